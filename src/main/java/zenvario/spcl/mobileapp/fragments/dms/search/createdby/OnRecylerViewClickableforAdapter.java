/*
 * Callback for a list row click, carrying its title, id, position and an auto flag.
 */
package zenvario.spcl.mobileapp.fragments.dms.search.createdby;

public interface OnRecylerViewClickableforAdapter {
    void onRecyclerItemClicked(String title, String id, int onClickPosition, boolean auto);
}
