/*
 * Pairs a project value with a project ID string, both set at construction; the setters change
 * either one independently, so callers must update both to keep them matched.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class ProjectEventData {
    private String projectValue;
    private String projectID;

    public ProjectEventData(String projectValue, String projectID) {
        this.projectValue = projectValue;
        this.projectID = projectID;
    }

    public String getProjectValue() {
        return projectValue;
    }

    public void setProjectValue(String projectValue) {
        this.projectValue = projectValue;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }
}
