/*
 * Callback reporting one attachment's outcome, echoing its index, observation id, image path and
 * origin.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnAttachmentSent {
    void onAttachmentSent(boolean isSuccess, String response, int index, String observationId, String imgPath, String isFrom);
}
