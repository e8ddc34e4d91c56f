/*
 * Click callback giving position, name, and integer sub-category and category IDs together.
 */
package zenvario.spcl.mobileapp.listeners;

public interface OnHorizontalRecyclerViewClickable {

    public void onRecyclerItemClickedHorizontalView(int position,String name,int sub_category_ID, int Category_ID);
}
