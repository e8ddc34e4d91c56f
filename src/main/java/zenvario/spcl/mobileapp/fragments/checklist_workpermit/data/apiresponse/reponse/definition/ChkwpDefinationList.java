/*
 * Describes one response definition of a question: its ids, a response type id and name, a
 * sequence number, an active flag and a ResponseOptions object. Question holds a list of these,
 * and this class only stores and returns the values.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.definition;

class ChkwpDefinationList {
    private long checklistResponseDefinationId;
    private long responseControlId;
    private long responseTypeID;
    /**
     * sequenceNo is stored as given, and nothing here sorts by it or checks it, so any ordering by
     * this value is up to the caller.
     */
    private long sequenceNo;

    private String responseTypeName;
    /**
     * Null until setResponseOptions is called. The getter returns the stored reference itself, so
     * changes made through it are seen by this object.
     */
    private ResponseOptions responseOptions;
    private boolean isActive;

    public long getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(long sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public long getChecklistResponseDefinationId() {
        return checklistResponseDefinationId;
    }

    public void setChecklistResponseDefinationId(long checklistResponseDefinationId) {
        this.checklistResponseDefinationId = checklistResponseDefinationId;
    }

    public long getResponseControlId() {
        return responseControlId;
    }

    public void setResponseControlId(long responseControlId) {
        this.responseControlId = responseControlId;
    }

    public String getResponseTypeName() {
        return responseTypeName;
    }

    public void setResponseTypeName(String responseTypeName) {
        this.responseTypeName = responseTypeName;
    }

    public long getResponseTypeID() {
        return responseTypeID;
    }

    public void setResponseTypeID(long responseTypeID) {
        this.responseTypeID = responseTypeID;
    }

    public ResponseOptions getResponseOptions() {
        return responseOptions;
    }

    public void setResponseOptions(ResponseOptions responseOptions) {
        this.responseOptions = responseOptions;
    }
}
