/*
 * Describes one form field entry: string ids and a sequence number, a type name, an int ordering
 * and id, flags for text input and for required, and the entered value.
 */
package zenvario.spcl.mobileapp.model;

public class TempModel {

    private String fieldId;
    private String sequenceNo;
    private String uniqueID;
    private boolean isTextfield;
    private String fieldTypeName;
    /**
     * Ordering is an int while sequenceNo is a string, so sorting by each can give different
     * orders: as text "10" sorts before "9", while ordering 9 comes before 10.
     */
    private int ordering;

    /**
     * Read by isReuqired and written by setReuqired; it starts false, so a field counts as not
     * required until set.
     */
    private boolean isReuqired;
    private int id;
    private String value;


    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public boolean isTextfield() {
        return isTextfield;
    }

    public void setTextfield(boolean textfield) {
        isTextfield = textfield;
    }


    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public String getFieldTypeName() {
        return fieldTypeName;
    }

    public void setFieldTypeName(String fieldTypeName) {
        this.fieldTypeName = fieldTypeName;
    }

    public boolean isReuqired() {
        return isReuqired;
    }

    public void setReuqired(boolean reuqired) {
        isReuqired = reuqired;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
