/*
 * Holds one entry from a keyed list: an int key and a display Value, plus category, status,
 * first-name sort text and a numeric sort sequence. Every member is a plain getter or setter, with
 * no logic of its own.
 */
package zenvario.spcl.mobileapp.model.dms;

public class DMS_User_Data {
    private int key;
    private String Value, Category, SortOrderByFirstName, Status;
    /**
     * As a primitive int, SortSequence reads as 0 until it is set, so sorting by it puts unset
     * entries alongside any real 0 entries.
     */
    private int SortSequence;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public int getSortSequence() {
        return SortSequence;
    }

    public void setSortSequence(int sortSequence) {
        SortSequence = sortSequence;
    }

    public String getSortOrderByFirstName() {
        return SortOrderByFirstName;
    }

    public void setSortOrderByFirstName(String sortOrderByFirstName) {
        SortOrderByFirstName = sortOrderByFirstName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
