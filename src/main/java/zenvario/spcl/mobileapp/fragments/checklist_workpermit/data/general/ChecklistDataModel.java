/*
 * Immutable holder for one checklist's header fields. Every field is final and set once in the
 * constructor, and each getter returns its field exactly as passed, nulls and empty strings
 * included, with no defaults or checks. Most values come in id/name pairs (function, level,
 * vertical, region, project, location), followed by the checklist's own details. The getters
 * mirror the fields one to one, which lets the database handler write each value to its own
 * column.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general;

/**
 * The header fields of a checklist as entered on the create/edit pages, kept by
 * SPCL_DatabaseHandler.insertCheckListFieldsData in TABLE_NEW_CHECKLIST_FEILDS_DATA, one column
 * per getter. The constructor takes them in the order its caller collects them; its 22nd value
 * (notKept, passed as "") has no column and is not kept.
 */
public class ChecklistDataModel {
    /**
     * Each id is followed by its name. locationDetailName has no id partner, and the checklist
     * fields from checkListName on stand alone.
     */
    private final String functionID;
    private final String functionName;
    private final String levelID;
    private final String levelName;
    private final String verticalID;
    private final String verticalName;
    private final String regionID;
    private final String regionName;
    private final String projectID;
    private final String projectName;
    private final String locationID;
    private final String locationName;
    private final String locationDetailName;
    private final String checkListName;
    private final String checkListType;
    private final String checklistSubType;
    private final String checklistFrequency;
    private final String checklistAnnexureNum;
    private final String checklistWeightage;
    private final String checklistProcessNum;
    private final String checklistNumber;
    private final String checkListCaptureDate;
    private final String checkListRemarks;

    /**
     * Takes 24 strings but keeps 23. Because every parameter is a String, passing values in the
     * wrong order still compiles and silently puts data under the wrong field, so callers must
     * follow this exact sequence. For example, swapping the capture date and the remarks would
     * store each in the other's column.
     */
    public ChecklistDataModel(String functionID, String functionName, String levelID, String levelName,
                              String verticalID, String verticalName, String regionID, String regionName,
                              String projectID, String projectName, String locationID, String locationName,
                              String locationDetailName, String checkListName, String checkListType, String checklistSubType,
                              String checklistFrequency, String checklistAnnexureNum, String checklistWeightage, String checklistProcessNum,
                              String checklistNumber, String notKept, String checkListCaptureDate, String checkListRemarks) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.levelID = levelID;
        this.levelName = levelName;
        this.verticalID = verticalID;
        this.verticalName = verticalName;
        this.regionID = regionID;
        this.regionName = regionName;
        this.projectID = projectID;
        this.projectName = projectName;
        this.locationID = locationID;
        this.locationName = locationName;
        this.locationDetailName = locationDetailName;
        this.checkListName = checkListName;
        this.checkListType = checkListType;
        this.checklistSubType = checklistSubType;
        this.checklistFrequency = checklistFrequency;
        this.checklistAnnexureNum = checklistAnnexureNum;
        this.checklistWeightage = checklistWeightage;
        this.checklistProcessNum = checklistProcessNum;
        // notKept sits between checklistNumber and checkListCaptureDate. Whatever is passed there
        // is dropped, so the capture date comes from the 23rd argument and the remarks from the
        // 24th.
        this.checklistNumber = checklistNumber;
        this.checkListCaptureDate = checkListCaptureDate;
        this.checkListRemarks = checkListRemarks;
    }

    /**
     * Getters only read. A value that needs changing means building a new instance, since the
     * fields can't be reassigned.
     */
    public String getFunctionID() {
        return functionID;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getLevelID() {
        return levelID;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getVerticalID() {
        return verticalID;
    }

    public String getVerticalName() {
        return verticalName;
    }

    public String getRegionID() {
        return regionID;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getProjectID() {
        return projectID;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getLocationID() {
        return locationID;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationDetailName() {
        return locationDetailName;
    }

    public String getCheckListName() {
        return checkListName;
    }

    public String getCheckListType() {
        return checkListType;
    }

    public String getChecklistSubType() {
        return checklistSubType;
    }

    public String getChecklistFrequency() {
        return checklistFrequency;
    }

    public String getChecklistAnnexureNum() {
        return checklistAnnexureNum;
    }

    public String getChecklistWeightage() {
        return checklistWeightage;
    }

    public String getChecklistProcessNum() {
        return checklistProcessNum;
    }

    public String getChecklistNumber() {
        return checklistNumber;
    }

    /**
     * Returned as the raw string given to the constructor; no date parsing or formatting happens
     * here.
     */
    public String getCheckListCaptureDate() {
        return checkListCaptureDate;
    }

    public String getCheckListRemarks() {
        return checkListRemarks;
    }
}
