/*
 * Callback delivering a success flag together with question data serialized as one string.
 */
package zenvario.spcl.mobileapp.interfaces.safety.work_permit.common;

public interface OnFetchWorkPermitTypeQuestionaries {

    void onFetchWorkPermitTypeQuestionaries(boolean isSuccessful, String questionSerializedString);

}
