/*
 * Holds one process number as a string rather than a number, so leading zeros or non-digit text
 * are kept exactly as given.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class ProcessNumEventData {
    private String processNumValue;

    public ProcessNumEventData(String processNumValue) {
        this.processNumValue = processNumValue;
    }

    public String getProcessNumValue() {
        return processNumValue;
    }

    public void setProcessNumValue(String processNumValue) {
        this.processNumValue = processNumValue;
    }
}
