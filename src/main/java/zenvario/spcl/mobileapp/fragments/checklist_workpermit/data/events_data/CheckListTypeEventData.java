/*
 * Holds one checklist type string, given to the constructor and replaceable later by the setter;
 * there is no validation, so null or empty values pass through.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class CheckListTypeEventData {
    private String checkListType;

    public CheckListTypeEventData(String checkListType) {
        this.checkListType = checkListType;
    }

    public String getCheckListType() {
        return checkListType;
    }

    public void setCheckListType(String checkListType) {
        this.checkListType = checkListType;
    }
}
