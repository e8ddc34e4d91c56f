package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import zenvario.spcl.mobileapp.fragments.action.modelclass.SubmittedReqModel;

/**
 * Taps on a submitted request: its status, or its view button.
 */
public interface ClickOnStatusListner {

    void onClickOfStatus(SubmittedReqModel request);

    void onClickOnView(SubmittedReqModel request);
}
