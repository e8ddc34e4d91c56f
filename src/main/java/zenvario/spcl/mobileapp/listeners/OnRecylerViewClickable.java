/*
 * Click callback giving the clicked position, its name and a question ID string.
 */
package zenvario.spcl.mobileapp.listeners;

public interface OnRecylerViewClickable {

    public void onRecyclerItemClicked(int position,String name, String questionID);
}
