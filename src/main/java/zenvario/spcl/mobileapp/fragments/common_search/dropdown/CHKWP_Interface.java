/*
 * Callback contract receiving the position, display value and key of a clicked list item.
 */
package zenvario.spcl.mobileapp.fragments.common_search.dropdown;

public interface CHKWP_Interface {

    public void onRecyclerItemClicked(int position, String value, String key);
}
