/*
 * One inspection item inside a search response. It holds ids for the inspection, project, region
 * and status, open, closed and best-practice counts, text for the date, weekday, status, region,
 * project and inspection number, and a record total kept as a string. Setters are grouped ahead of
 * getters, each a direct field copy, and toString renders all fourteen fields for logging. Nothing
 * ties related fields together or checks their values.
 */
package zenvario.spcl.mobileapp.model.common_search;

public class SearchResult_DataItem {

    /**
     * Kept as text, unlike the integer counts below, so it may be null and must be parsed before
     * arithmetic.
     */
    private String totalRecordCount;
    private String inspectionDate;
    private String projectName;
    /**
     * The int ids and counts that follow default to 0 when the source omits them, so 0 can mean
     * either missing or a real zero.
     */
    private int inspectionId;
    private int projectId;
    /**
     * Set independently of the inspectionStatus text further down; nothing here keeps the numeric
     * id and the label consistent.
     */
    private int inspectionStatusId;
    /**
     * The open and closed counts are stored separately; no total or ratio is derived from them.
     */
    private int openObservationCount;
    private int closedObservationCount;
    /**
     * A separate String from inspectionDate; the class does not compute it from the date.
     */
    private String dateInWeek;
    private String inspectionStatus;
    private String regionName;
    private int bestPracticeCount;
    private int regionId;
    private String inspectionNumber;


    public void setTotalRecordCount(String totalRecordCount) {
        this.totalRecordCount = totalRecordCount;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setInspectionId(int inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setInspectionStatusId(int inspectionStatusId) {
        this.inspectionStatusId = inspectionStatusId;
    }

    public void setOpenObservationCount(int openObservationCount) {
        this.openObservationCount = openObservationCount;
    }

    public void setClosedObservationCount(int closedObservationCount) {
        this.closedObservationCount = closedObservationCount;
    }

    public void setDateInWeek(String dateInWeek) {
        this.dateInWeek = dateInWeek;
    }

    public void setInspectionStatus(String inspectionStatus) {
        this.inspectionStatus = inspectionStatus;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setBestPracticeCount(int bestPracticeCount) {
        this.bestPracticeCount = bestPracticeCount;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setInspectionNumber(String inspectionNumber) {
        this.inspectionNumber = inspectionNumber;
    }

    public String getTotalRecordCount() {
        return totalRecordCount;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getInspectionId() {
        return inspectionId;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getInspectionStatusId() {
        return inspectionStatusId;
    }

    public int getOpenObservationCount() {
        return openObservationCount;
    }

    public int getClosedObservationCount() {
        return closedObservationCount;
    }

    public String getDateInWeek() {
        return dateInWeek;
    }

    public String getInspectionStatus() {
        return inspectionStatus;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getBestPracticeCount() {
        return bestPracticeCount;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getInspectionNumber() {
        return inspectionNumber;
    }

    @Override
    public String toString() {
        // Labels the text ResponseForSearchResult and wraps every value in quotes, including ints,
        // so inspectionId 42 prints as ",inspectionId = '42'". Fields are joined with a leading
        // comma and no space before the name.
        return
                "ResponseForSearchResult{" +
                        "totalRecordCount = '" + totalRecordCount + '\'' +
                        ",inspectionDate = '" + inspectionDate + '\'' +
                        ",projectName = '" + projectName + '\'' +
                        ",inspectionId = '" + inspectionId + '\'' +
                        ",projectId = '" + projectId + '\'' +
                        ",inspectionStatusId = '" + inspectionStatusId + '\'' +
                        ",openObservationCount = '" + openObservationCount + '\'' +
                        ",closedObservationCount = '" + closedObservationCount + '\'' +
                        ",dateInWeek = '" + dateInWeek + '\'' +
                        ",inspectionStatus = '" + inspectionStatus + '\'' +
                        ",regionName = '" + regionName + '\'' +
                        ",bestPracticeCount = '" + bestPracticeCount + '\'' +
                        ",regionId = '" + regionId + '\'' +
                        ",inspectionNumber = '" + inspectionNumber + '\'' +
                        "}";
    }
}
