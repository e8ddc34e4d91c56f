/*
 * Plain mutable holder for one selectable entry: a filter ID, a key, a display value, a constant
 * value, a sort sequence and a selection flag. Each has its own getter and setter, with no checks
 * or side effects.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general;

public class AssignmentBasedUser {
    private String valueConstant;

    public String getValueConstant() {
        return valueConstant;
    }

    public void setValueConstant(String valueConstant) {
        this.valueConstant = valueConstant;
    }

    /**
     * The long fields start at 0 and the flag at false until their setters run, so an unset ID
     * looks the same as a real 0.
     */
    private long filterID;
    private boolean isSelected;
    private String value;
    private long sortSequence;
    private long key;

    public long getFilterID() {
        return filterID;
    }

    public void setFilterID(long filterID) {
        this.filterID = filterID;
    }

    public boolean isEntitySelected() {
        return isSelected;
    }

    public void setIsEntitySelected(boolean selected) {
        isSelected = selected;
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

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }
}
