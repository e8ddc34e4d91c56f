/*
 * Bundles layout data for one UI field in public fields that the constructor sets, taking
 * fieldTypeID before position; because both are ints, swapping those two arguments still compiles.
 */
package zenvario.spcl.mobileapp.model;

public class UIModel {

    public int position;
    public String fieldName;
    public int fieldTypeID;
    public int additionalFieldTypeId;
    public String sequenceNo;
    public int ordering;


    public UIModel(int fieldTypeID, int position, int additionalFieldTypeId, String fieldName, int Ordering, String sequenceNo) {
        this.fieldTypeID = fieldTypeID;
        this.position = position;
        this.additionalFieldTypeId = additionalFieldTypeId;
        this.fieldName = fieldName;
        this.ordering = Ordering;
        this.sequenceNo = sequenceNo;
    }
}
