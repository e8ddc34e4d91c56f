/*
 * Holds one report-of option: its id, its display name and whether it is selected, read and
 * written through plain accessors.
 */
package zenvario.spcl.mobileapp.model;

public class ReportOfModel {
    private String reportOfID;
    private String reportOfName;
    /**
     * Starts false, so a new option is unselected until setTypeSelected(true) is called.
     */
    private boolean typeSelected;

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
