/*
 * One callback passing the list position of the item clicked for deletion.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface List_Of_Shared_Clicked {
    void onDeleteClick(int position);
}
