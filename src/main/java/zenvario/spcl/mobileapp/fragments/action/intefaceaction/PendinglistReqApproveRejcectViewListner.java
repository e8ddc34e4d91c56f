package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import zenvario.spcl.mobileapp.fragments.action.modelclass.PendingListModel;

/**
 * Approve, reject or view a pending request row.
 */
public interface PendinglistReqApproveRejcectViewListner {

    void onApproveClick(PendingListModel request);

    void onRejectClick(PendingListModel request);

    void onViewClick(PendingListModel request);
}
