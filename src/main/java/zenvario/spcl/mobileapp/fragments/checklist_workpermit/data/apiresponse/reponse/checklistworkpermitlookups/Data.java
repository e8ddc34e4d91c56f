/*
 * Groups the lookup lists into one holder: five lists of ChkwpSubmissionStatus entries (status,
 * chkwpSubmissionStatus, templateCategory, templateName, templateType) and one list of
 * TemplateDetail. The class has no public modifier, so only code in this package can name it. Each
 * getter returns the list reference it holds, not a copy, so changes a caller makes to that list
 * show through here.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups;

import java.util.List;

class Data {

    /**
     * Every list starts as null, not empty, so a caller iterating a getter's result must check for
     * null when the list was never set.
     */
    private List<ChkwpSubmissionStatus> status = null;
    private List<TemplateDetail> templateDetails = null;
    private List<ChkwpSubmissionStatus> chkwpSubmissionStatus = null;
    private List<ChkwpSubmissionStatus> templateCategory = null;
    private List<ChkwpSubmissionStatus> templateName = null;
    /**
     * templateType holds ChkwpSubmissionStatus items, not the TemplateType class from this
     * package.
     */
    private List<ChkwpSubmissionStatus> templateType = null;

    public List<ChkwpSubmissionStatus> getStatus() {
        return status;
    }

    public void setStatus(List<ChkwpSubmissionStatus> status) {
        this.status = status;
    }

    public List<TemplateDetail> getTemplateDetails() {
        return templateDetails;
    }

    public void setTemplateDetails(List<TemplateDetail> templateDetails) {
        this.templateDetails = templateDetails;
    }

    public List<ChkwpSubmissionStatus> getChkwpSubmissionStatus() {
        return chkwpSubmissionStatus;
    }

    public void setChkwpSubmissionStatus(List<ChkwpSubmissionStatus> chkwpSubmissionStatus) {
        this.chkwpSubmissionStatus = chkwpSubmissionStatus;
    }

    public List<ChkwpSubmissionStatus> getTemplateCategory() {
        return templateCategory;
    }

    public void setTemplateCategory(List<ChkwpSubmissionStatus> templateCategory) {
        this.templateCategory = templateCategory;
    }

    public List<ChkwpSubmissionStatus> getTemplateName() {
        return templateName;
    }

    public void setTemplateName(List<ChkwpSubmissionStatus> templateName) {
        this.templateName = templateName;
    }

    public List<ChkwpSubmissionStatus> getTemplateType() {
        return templateType;
    }

    public void setTemplateType(List<ChkwpSubmissionStatus> templateType) {
        this.templateType = templateType;
    }
}
