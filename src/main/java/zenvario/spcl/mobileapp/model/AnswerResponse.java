/*
 * Holds one answer to a question: question and response-type IDs, a single response value, an
 * optional array of responses, an ordering, a text-field flag and three string identifiers. Only
 * plain getters and setters act on the fields, with no validation, defaults beyond Java's own, or
 * derived values.
 */
package zenvario.spcl.mobileapp.model;

public class AnswerResponse {
    private String questionID, responseTypeID, responseValue, responseTypeName;
    /**
     * setResponses stores the caller's array reference itself, so later changes to that array show
     * through getResponses, and the caller sees changes made to the returned array.
     */
    private String[] responses;
    private int ordering;
    /**
     * Accessed as isTextfield and setTextfield, so bean-style tools see a property named
     * textfield; it stays false until set.
     */
    private boolean isTextfield;
    /**
     * sequenceNo is a String, so any text is accepted and nothing parses it or checks its range.
     */
    private String uniqueID, sequenceNo,workPermitResponseID;

    public String getWorkPermitResponseID() {
        return workPermitResponseID;
    }

    public void setWorkPermitResponseID(String workPermitResponseID) {
        this.workPermitResponseID = workPermitResponseID;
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

    public String getResponseTypeName() {
        return responseTypeName;
    }

    public void setResponseTypeName(String responseTypeName) {
        this.responseTypeName = responseTypeName;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getResponseTypeID() {
        return responseTypeID;
    }

    public void setResponseTypeID(String responseTypeID) {
        this.responseTypeID = responseTypeID;
    }

    public String getResponseValue() {
        return responseValue;
    }

    public void setResponseValue(String responseValue) {
        this.responseValue = responseValue;
    }

    public String[] getResponses() {
        return responses;
    }

    public void setResponses(String[] responses) {
        this.responses = responses;
    }
}
