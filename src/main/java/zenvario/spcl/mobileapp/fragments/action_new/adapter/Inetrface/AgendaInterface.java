/*
 * Callback contract reporting an edit-icon click with a status string and an item position.
 */
package zenvario.spcl.mobileapp.fragments.action_new.adapter.Inetrface;

public interface AgendaInterface {

    public void on_Edit_IconClick(String edit_status, int position);
}
