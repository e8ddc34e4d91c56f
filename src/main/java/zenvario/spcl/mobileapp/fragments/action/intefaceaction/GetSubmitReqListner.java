package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import java.util.ArrayList;

import zenvario.spcl.mobileapp.fragments.action.modelclass.SubmittedReqModel;

/**
 * One page of the user's submitted requests; filter is true when the list must be cleared first.
 */
public interface GetSubmitReqListner {

    void getSubmittedReqList(ArrayList<SubmittedReqModel> list, boolean filter);
}
