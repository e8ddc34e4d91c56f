/*
 * Describes one field by its id, name and type id and name, carries its entered value as a string,
 * and holds an int ordering. Each field has a plain getter and setter, with no checks or
 * conversion.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An additional-information field of a checklist or work permit and its entered value.
 */
public class CustomAdditionalModel implements Serializable {

    private String fieldID;
    private String fieldName;
    private String fieldTypeID;
    private String fieldTypeName;
    /**
     * Held as a String whatever the field's type; nothing here parses or validates it.
     */
    private String fieldValue;
    /**
     * Defaults to 0 until set; this class does no sorting of its own.
     */
    private int ordering;

    public String getFieldID() {
        return fieldID;
    }

    public void setFieldID(String fieldID) {
        this.fieldID = fieldID;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldTypeID() {
        return fieldTypeID;
    }

    public void setFieldTypeID(String fieldTypeID) {
        this.fieldTypeID = fieldTypeID;
    }

    public String getFieldTypeName() {
        return fieldTypeName;
    }

    public void setFieldTypeName(String fieldTypeName) {
        this.fieldTypeName = fieldTypeName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }
}
