package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

/**
 * The pending complete-by-date request of an action point. It is handed to
 * DisplayDialogDetailsAsync.getPendingReqId, which answers through LetestReqestListner.
 */
public interface GetPendingRequestIdLitner extends LetestReqestListner {

    void onGetRequestId(int requestId, boolean isPending);
}
