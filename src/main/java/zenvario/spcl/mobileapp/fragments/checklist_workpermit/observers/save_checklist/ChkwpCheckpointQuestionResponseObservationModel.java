/*
 * Holds one response to a checkpoint question: the ids of the response control and its data type,
 * plus a free-text remark. The two ids default to 0 and the remark to null until set, and the
 * accessors only store and return them.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist;

import android.database.Observable;

public class ChkwpCheckpointQuestionResponseObservationModel extends Observable {
    private long responseControlId;
    private long dataTypeId;
    private String responseRemark;

    public String getResponseRemark() {
        return responseRemark;
    }

    public void setResponseRemark(String responseRemark) {
        this.responseRemark = responseRemark;
    }

    public long getDataTypeId() {
        return dataTypeId;
    }

    public void setDataTypeId(long dataTypeId) {
        this.dataTypeId = dataTypeId;
    }

    public long getResponseControlId() {
        return responseControlId;
    }

    public void setResponseControlId(long responseControlId) {
        this.responseControlId = responseControlId;
    }
}
