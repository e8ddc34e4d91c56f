/*
 * Carries the summary of one inspection for display: its number, date and weekday, counts of open
 * and closed observations and of best practices, who raised it, the project and region names, and
 * its id. All ten values are Strings with no logic, so the counts come in and go out as text, and
 * each stays null until set.
 */
package zenvario.spcl.mobileapp.model;

public class OngoingDetailsModel {
    private String InspectionNumber;
    private String InspectionDate;
    /**
     * Kept apart from InspectionDate; nothing here derives the weekday from the date, so the
     * caller must set both.
     */
    private String InspectionDateInWeek;
    /**
     * The counts are text, so a caller doing arithmetic must parse them: Integer.parseInt("3")
     * gives 3, while a null or empty value throws NumberFormatException.
     */
    private String InspectionOpenObservationCount;
    private String InspectionClosedObservationCount;
    private String InspectionBestPracticeCount;
    private String InspectionRaisedByName;
    /**
     * Project and region are held as names only; this class carries no project or region id.
     */
    private String InspectionProjectName;
    private String InspectionRegionName;
    /**
     * The field repeats the Inspection prefix, which gives the accessor name
     * getInspectionInspectionId; callers must use that exact name.
     */
    private String InspectionInspectionId;

    public String getInspectionNumber() {
        return InspectionNumber;
    }

    public void setInspectionNumber(String inspectionNumber) {
        InspectionNumber = inspectionNumber;
    }

    public String getInspectionDate() {
        return InspectionDate;
    }

    public void setInspectionDate(String inspectionDate) {
        InspectionDate = inspectionDate;
    }

    public String getInspectionDateInWeek() {
        return InspectionDateInWeek;
    }

    public void setInspectionDateInWeek(String inspectionDateInWeek) {
        InspectionDateInWeek = inspectionDateInWeek;
    }

    public String getInspectionOpenObservationCount() {
        return InspectionOpenObservationCount;
    }

    public void setInspectionOpenObservationCount(String inspectionOpenObservationCount) {
        InspectionOpenObservationCount = inspectionOpenObservationCount;
    }

    public String getInspectionClosedObservationCount() {
        return InspectionClosedObservationCount;
    }

    public void setInspectionClosedObservationCount(String inspectionClosedObservationCount) {
        InspectionClosedObservationCount = inspectionClosedObservationCount;
    }

    public String getInspectionBestPracticeCount() {
        return InspectionBestPracticeCount;
    }

    public void setInspectionBestPracticeCount(String inspectionBestPracticeCount) {
        InspectionBestPracticeCount = inspectionBestPracticeCount;
    }

    public String getInspectionRaisedByName() {
        return InspectionRaisedByName;
    }

    public void setInspectionRaisedByName(String inspectionRaisedByName) {
        InspectionRaisedByName = inspectionRaisedByName;
    }

    public String getInspectionProjectName() {
        return InspectionProjectName;
    }

    public void setInspectionProjectName(String inspectionProjectName) {
        InspectionProjectName = inspectionProjectName;
    }

    public String getInspectionRegionName() {
        return InspectionRegionName;
    }

    public void setInspectionRegionName(String inspectionRegionName) {
        InspectionRegionName = inspectionRegionName;
    }

    public String getInspectionInspectionId() {
        return InspectionInspectionId;
    }

    public void setInspectionInspectionId(String inspectionInspectionId) {
        InspectionInspectionId = inspectionInspectionId;
    }
}
