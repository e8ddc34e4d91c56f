package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

/**
 * Posted on the EventBus when a checklist or work permit name is chosen, with the id of its
 * template, so the question, member and remark pages can show the chosen name.
 */
public class CheckListNameEventData {
    private String checkListName;
    private long templateID;

    public CheckListNameEventData(String checkListName, long templateID) {
        this.checkListName = checkListName;
        this.templateID = templateID;
    }

    public String getCheckListName() {
        return checkListName;
    }

    public long getTemplateID() {
        return templateID;
    }
}
