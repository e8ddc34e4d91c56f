/*
 * Hands the implementing listener a submission ID and a reviewer response ID, both longs.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface ApproveRejectSubmissionReviwerData {
    void onApproveRejectSubmissionReviwerData(long submissionId, long reviewerResponseId);
}
