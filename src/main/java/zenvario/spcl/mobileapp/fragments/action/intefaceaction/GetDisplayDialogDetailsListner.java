package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import zenvario.spcl.mobileapp.fragments.action.modelclass.DisplayDialogDetailsModel;

/**
 * Details of a complete-by-date request shown in the view dialog.
 */
public interface GetDisplayDialogDetailsListner {

    void getDisplayDetailsCallback(DisplayDialogDetailsModel model);
}
