/*
 * Two callbacks: success and failure each get a flag plus a String.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

public interface MeetingAttachments {
    void getAttachmentsSuccess(boolean isSuccess,String response);

    void getAttachmentsError(boolean isFail,String error);
}
