/*
 * Holds a single project value string given to the constructor, replaceable through the setter and
 * returned as stored.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class ProjectEventData {

    private String projectValue;

    public ProjectEventData(String projectValue) {
        this.projectValue = projectValue;
    }

    public String getProjectValue() {
        return projectValue;
    }

    public void setProjectValue(String projectValue) {
        this.projectValue = projectValue;
    }
}
