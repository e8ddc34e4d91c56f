/*
 * Click callback giving the clicked position together with its name and string ID.
 */
package zenvario.spcl.mobileapp.listeners;

public interface OnCommonSearchSubModulesRecyclerViewClickable {

    public void onRecyclerItemClickedSubModule(int position,String name, String ID);
}
