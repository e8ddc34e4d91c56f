/*
 * One callback passing a clicked position, an inner action string and an int action type.
 */
package zenvario.spcl.mobileapp.interfaces.commonsearch;

public interface MainModule_RecyclerViewclickListner {
    void commonSearch_onRecyclerItemClicked(int position, String innerDataAction, int actionType);
}
