/*
 * One callback delivers two lists together: DMS_User_Data objects and plain strings.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;

import java.util.ArrayList;

public interface GetAllDMS_UserList {
    void onGetAllDMS_user(ArrayList<DMS_User_Data> list, ArrayList<String> stringList);
}
