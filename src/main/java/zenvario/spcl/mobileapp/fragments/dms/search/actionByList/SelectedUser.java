/*
 * Receives the chosen user and the option set through onSelectUser.
 */
package zenvario.spcl.mobileapp.fragments.dms.search.actionByList;

import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;

public interface SelectedUser {
    void onSelectedForUser(DMS_User_Data data, int option);
}
