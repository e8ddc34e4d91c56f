/*
 * Mutable holder for one template entry: string ID, type ID, name, frequency, module name and
 * status, a numeric category and a selection flag. Every setter stores its argument unchanged.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general;

public class CheckListWorkpermitTemplateModel {
    /**
     * templateTypeID is a String while templateCategory is a long; the two are set independently.
     */
    private String templateTypeID;

    public long getTemplateCategory() {
        return templateCategory;
    }

    public void setTemplateCategory(long templateCategory) {
        this.templateCategory = templateCategory;
    }

    /**
     * Defaults to 0 until set, so a category of 0 cannot be told apart from an unset one.
     */
    private long templateCategory;


    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    private String templateID;



    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    private String templateName;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * False by default; only setSelected changes it.
     */
    private boolean selected;

    public String getTemplateFrequency() {
        return templateFrequency;
    }

    public void setTemplateFrequency(String templateFrequency) {
        this.templateFrequency = templateFrequency;
    }

    private String templateFrequency;

    public String getTemplateTypeID() {
        return templateTypeID;
    }

    public void setTemplateTypeID(String templateTypeID) {
        this.templateTypeID = templateTypeID;
    }

    public String getTemplateModuleName() {
        return templateModuleName;
    }

    public void setTemplateModuleName(String templateModuleName) {
        this.templateModuleName = templateModuleName;
    }

    public String getTemplateStatus() {
        return templateStatus;
    }

    public void setTemplateStatus(String templateStatus) {
        this.templateStatus = templateStatus;
    }

    /**
     * Both start null. getTemplateStatus returns whatever string was last stored, with no check
     * against a set of allowed values.
     */
    private String templateModuleName,templateStatus;
}
