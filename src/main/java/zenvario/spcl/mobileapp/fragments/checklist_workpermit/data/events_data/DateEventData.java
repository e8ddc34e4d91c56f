/*
 * Holds a checklist date as a plain string; no parsing or format check happens, so any text, null
 * included, is stored and returned as given.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class DateEventData {
    private String checkListDate;

    public DateEventData(String checkListDate) {
        this.checkListDate = checkListDate;
    }

    public String getCheckListDate() {
        return checkListDate;
    }

    public void setCheckListDate(String checkListDate) {
        this.checkListDate = checkListDate;
    }
}
