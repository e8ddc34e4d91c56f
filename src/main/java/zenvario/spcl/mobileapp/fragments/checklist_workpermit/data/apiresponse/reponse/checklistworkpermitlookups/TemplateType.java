/*
 * Holds a lookup entry with the same six fields and types as the value, key, sort and filter part
 * of ChkwpSubmissionStatus, without its scope fields or selection flag. It has only getters and
 * setters; the numeric fields read 0 until set, and nothing here orders entries by sortSequence.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups;

public class TemplateType {

    /**
     * valueConstant and value are independent strings; neither is derived from the other.
     */
    private String valueConstant;
    private String value;
    private long sortSequence;
    private long filterId;
    private long key;
    private int categoryId;

    public String getValueConstant() {
        return valueConstant;
    }

    public void setValueConstant(String valueConstant) {
        this.valueConstant = valueConstant;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getSortSequence() {
        return sortSequence;
    }

    public void setSortSequence(long sortSequence) {
        this.sortSequence = sortSequence;
    }

    public long getFilterId() {
        return filterId;
    }

    public void setFilterId(long filterId) {
        this.filterId = filterId;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
