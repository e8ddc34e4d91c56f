/*
 * Holds one selectable report-of option: an id, a name and whether it is selected. The only
 * constructor sets all three together, and the setters can change each one later.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

public class IncidentReportOfModel {

    private String reportOfID;
    private String reportOfName;
    private boolean typeSelected;

    /**
     * There is no no-argument constructor, so every instance must be given all three values. A
     * null id or name is stored as given.
     */
    public IncidentReportOfModel(String reportOfID, String reportOfName, boolean typeSelected) {
        this.reportOfID = reportOfID;
        this.reportOfName = reportOfName;
        this.typeSelected = typeSelected;
    }

    public String getReportOfID() {
        return reportOfID;
    }

    public void setReportOfID(String reportOfID) {
        this.reportOfID = reportOfID;
    }

    public String getReportOfName() {
        return reportOfName;
    }

    public void setReportOfName(String reportOfName) {
        this.reportOfName = reportOfName;
    }

    public boolean isTypeSelected() {
        return typeSelected;
    }

    public void setTypeSelected(boolean typeSelected) {
        this.typeSelected = typeSelected;
    }
}
