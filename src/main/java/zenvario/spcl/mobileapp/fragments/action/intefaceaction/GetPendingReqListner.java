package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import java.util.ArrayList;

import zenvario.spcl.mobileapp.fragments.action.modelclass.PendingListModel;

/**
 * One page of complete-by-date requests waiting for the user's approval.
 */
public interface GetPendingReqListner {

    void getPendingReqList(ArrayList<PendingListModel> list);
}
