/*
 * Plain public-field holder filled only through its constructors, with no accessors or checks. The
 * longer constructor also stores a string field ID, while the shorter one leaves fieldID null.
 */
package zenvario.spcl.mobileapp.model;

public class AdditionalUIModel {
    /**
     * All fields are public and mutable, so callers can change any value after construction.
     */
    public int fieldTypeID,position,ordering,additionalFieldTypeId;
    public String fieldName,fieldTypeName,previousValue,fieldID;
    /**
     * Argument order differs from field order: ordering comes sixth, after the two name strings,
     * so callers must pass it there.
     */
    public AdditionalUIModel(int fieldTypeID, int position,int additionalFieldTypeId, String fieldName, String fieldTypeName, int ordering,String previousValue) {
        this.fieldTypeID = fieldTypeID;
        this.position = position;
        this.additionalFieldTypeId = additionalFieldTypeId;
        this.fieldName = fieldName;
        this.fieldTypeName = fieldTypeName;
        this.ordering = ordering;
        this.previousValue=previousValue;
    }

    public AdditionalUIModel(String fieldID,int fieldTypeID, int position,int additionalFieldTypeId, String fieldName, String fieldTypeName, int ordering,String previousValue) {
        this.fieldID=fieldID;
        this.fieldTypeID = fieldTypeID;
        this.position = position;
        this.additionalFieldTypeId = additionalFieldTypeId;
        this.fieldName = fieldName;
        this.fieldTypeName = fieldTypeName;
        this.ordering = ordering;
        this.previousValue=previousValue;
    }
}
