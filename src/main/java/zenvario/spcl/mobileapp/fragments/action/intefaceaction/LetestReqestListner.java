package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import zenvario.spcl.mobileapp.fragments.action.modelclass.LetestRequestModel;

/**
 * The latest complete-by-date request of an action point and the reply's WasSuccessful flag.
 */
public interface LetestReqestListner {

    void getLetestRequestDetails(LetestRequestModel model, boolean wasSuccessful);
}
