/*
 * One callback passing a status flag, an access date string and a list position.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface Request_Accept_Reject_API {
    void onAcceptRejectRequest(boolean isStatus, String accessDate,int position);
}
