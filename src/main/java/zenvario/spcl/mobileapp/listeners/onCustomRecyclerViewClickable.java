/*
 * Click callback carrying position, item name, item ID and an action-type string together.
 */
package zenvario.spcl.mobileapp.listeners;

public interface onCustomRecyclerViewClickable {
    public void onCustomRecyclerviewClickable(int pos, String itemName, String itemID, String actionType);
}
