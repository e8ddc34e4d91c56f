/*
 * Serializable holder for one additional-information field: its IDs, field type ID, field name,
 * type name, ordering and two text values. All IDs are kept as Strings while ordering is an int,
 * so unset IDs read null but an unset ordering reads 0. Accessors copy values in and out with no
 * checks.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

public class AdditionalDTOModel implements Serializable {

    private String checkListAdditionalInformationFieldId ;
    private String fieldTypeID;
    private String fieldName;
    /**
     * A primitive int, so objects that never receive an ordering read as 0 and sort alongside
     * entries really set to zero.
     */
    private int ordering;
    private String checkListAdditionalInformationId;
    /**
     * information and fieldValue are separate strings; setting one leaves the other unchanged, so
     * a caller filling one must not expect the other to follow.
     */
    private String information;
    private String fieldValue;
    private String fieldTypeName;

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getCheckListAdditionalInformationId() {
        return checkListAdditionalInformationId;
    }

    public void setCheckListAdditionalInformationId(String checkListAdditionalInformationId) {
        this.checkListAdditionalInformationId = checkListAdditionalInformationId;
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

    public String getCheckListAdditionalInformationFieldId() {
        return checkListAdditionalInformationFieldId;
    }

    public void setCheckListAdditionalInformationFieldId(String checkListAdditionalInformationFieldId) {
        this.checkListAdditionalInformationFieldId = checkListAdditionalInformationFieldId;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
