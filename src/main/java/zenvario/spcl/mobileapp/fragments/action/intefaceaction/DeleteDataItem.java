package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;

/**
 * Result of a reference-point delete, with the row that was deleted.
 */
public interface DeleteDataItem {

    void onDeleteData(boolean isSuccessful, String response, Action_Point_Refrance_Details_Model deleted);
}
