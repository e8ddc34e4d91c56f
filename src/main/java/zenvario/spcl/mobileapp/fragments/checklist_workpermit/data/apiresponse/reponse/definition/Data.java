/*
 * Groups the parts of a definition response: five flags saying which sections apply, and three
 * lists of section entries, one of which holds CHKWPSubmissionAdditionalInfoDto objects. It is a
 * plain holder with getters and setters. No method reads one field to decide another, so this
 * class does not keep a flag and its list consistent; a flag may be false while its list is
 * filled, or true while its list is null.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.definition;

import java.util.List;

class Data {
    /**
     * All five flags default to false, so a section counts as not applicable until its setter is
     * called with true.
     */
    private boolean isOtherQuestionSectionApplicable;
    private boolean isReviewProcessApplicable;
    private boolean isAttachmentSectionApplicable;
    private boolean isStatusSectionApplicable;
    private boolean isMemberPresentSectionApplicable;

    /**
     * The three lists are null until set, not empty, so callers must test for null before
     * iterating. Each setter keeps the caller's list object itself, so later changes to that list
     * show through the getter.
     */
    private List<CHKWPCheckpointInfoDto> chkwpCheckpointInfoDto;
    private List<CHKWPReviewerProcessDto> chkwpReviewerProcessDto;
    private List<CHKWPSubmissionAdditionalInfoDto> chkwpSubmissionAdditionalInfoDto;

    public List<CHKWPCheckpointInfoDto> getChkwpCheckpointInfoDto() {
        return chkwpCheckpointInfoDto;
    }

    public void setChkwpCheckpointInfoDto(List<CHKWPCheckpointInfoDto> chkwpCheckpointInfoDto) {
        this.chkwpCheckpointInfoDto = chkwpCheckpointInfoDto;
    }

    public boolean getIsOtherQuestionSectionApplicable() {
        return isOtherQuestionSectionApplicable;
    }

    public void setIsOtherQuestionSectionApplicable(boolean isOtherQuestionSectionApplicable) {
        this.isOtherQuestionSectionApplicable = isOtherQuestionSectionApplicable;
    }

    public boolean getIsReviewProcessApplicable() {
        return isReviewProcessApplicable;
    }

    public void setIsReviewProcessApplicable(boolean isReviewProcessApplicable) {
        this.isReviewProcessApplicable = isReviewProcessApplicable;
    }

    public List<CHKWPReviewerProcessDto> getChkwpReviewerProcessDto() {
        return chkwpReviewerProcessDto;
    }

    public void setChkwpReviewerProcessDto(List<CHKWPReviewerProcessDto> chkwpReviewerProcessDto) {
        this.chkwpReviewerProcessDto = chkwpReviewerProcessDto;
    }

    public boolean getIsAttachmentSectionApplicable() {
        return isAttachmentSectionApplicable;
    }

    public void setIsAttachmentSectionApplicable(boolean isAttachmentSectionApplicable) {
        this.isAttachmentSectionApplicable = isAttachmentSectionApplicable;
    }

    public boolean getIsStatusSectionApplicable() {
        return isStatusSectionApplicable;
    }

    public void setIsStatusSectionApplicable(boolean isStatusSectionApplicable) {
        this.isStatusSectionApplicable = isStatusSectionApplicable;
    }

    /**
     * Returns the stored list or null; each element is a CHKWPSubmissionAdditionalInfoDto whose
     * own fields may also be unset.
     */
    public List<CHKWPSubmissionAdditionalInfoDto> getChkwpSubmissionAdditionalInfoDto() {
        return chkwpSubmissionAdditionalInfoDto;
    }

    public void setChkwpSubmissionAdditionalInfoDto(List<CHKWPSubmissionAdditionalInfoDto> chkwpSubmissionAdditionalInfoDto) {
        this.chkwpSubmissionAdditionalInfoDto = chkwpSubmissionAdditionalInfoDto;
    }

    public boolean getIsMemberPresentSectionApplicable() {
        return isMemberPresentSectionApplicable;
    }

    public void setIsMemberPresentSectionApplicable(boolean isMemberPresentSectionApplicable) {
        this.isMemberPresentSectionApplicable = isMemberPresentSectionApplicable;
    }
}
