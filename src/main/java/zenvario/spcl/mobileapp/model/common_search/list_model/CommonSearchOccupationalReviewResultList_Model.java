/*
 * Holds one occupational review search row as plain mutable fields with getters and setters. It
 * records a single creator name rather than separate raised-by and action-by names. No value is
 * checked or derived, so getters return the last stored value, or false, 0 or null by default.
 */
package zenvario.spcl.mobileapp.model.common_search.list_model;

public class CommonSearchOccupationalReviewResultList_Model {
    /**
     * False by default. Its accessors form the bean property allowToRedirect.
     */
    private boolean IsAllowToRedirect;

    public boolean isAllowToRedirect() {
        return IsAllowToRedirect;
    }

    public void setAllowToRedirect(boolean allowToRedirect) {
        IsAllowToRedirect = allowToRedirect;
    }

    private int RecordId;
    /**
     * ObjectId is a long while RecordId is an int, so copying ObjectId into an int field needs a
     * cast.
     */
    private long ObjectId;
    private int TotalCount;
    private String ReviewNumber;
    private String ProjectName;
    private String RegionName;
    /**
     * ReviewDate and ReviewDateStr are filled separately, with no conversion linking them.
     */
    private String ReviewDate;
    private String ReviewDateStr;
    private String CreatedByName;
    /**
     * The page number is a String that stays null until set.
     */
    private String pageNumber;

    public int getRecordId() {
        return RecordId;
    }

    public void setRecordId(int recordId) {
        RecordId = recordId;
    }

    public long getObjectId() {
        return ObjectId;
    }

    public void setObjectId(long objectId) {
        ObjectId = objectId;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getReviewNumber() {
        return ReviewNumber;
    }

    public void setReviewNumber(String reviewNumber) {
        ReviewNumber = reviewNumber;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getReviewDate() {
        return ReviewDate;
    }

    public void setReviewDate(String reviewDate) {
        ReviewDate = reviewDate;
    }

    public String getReviewDateStr() {
        return ReviewDateStr;
    }

    public void setReviewDateStr(String reviewDateStr) {
        ReviewDateStr = reviewDateStr;
    }

    public String getCreatedByName() {
        return CreatedByName;
    }

    public void setCreatedByName(String createdByName) {
        CreatedByName = createdByName;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Covers every field except IsAllowToRedirect and pageNumber. An unset ReviewDate appears as
     * ReviewDate='null' and an unset TotalCount appears as TotalCount=0.
     */
    @Override
    public String toString() {
        return "CommonSearchOccupationalReviewResultList_Model{" +
                "RecordId=" + RecordId +
                ", ObjectId=" + ObjectId +
                ", TotalCount=" + TotalCount +
                ", ReviewNumber='" + ReviewNumber + '\'' +
                ", ProjectName='" + ProjectName + '\'' +
                ", RegionName='" + RegionName + '\'' +
                ", ReviewDate='" + ReviewDate + '\'' +
                ", ReviewDateStr='" + ReviewDateStr + '\'' +
                ", CreatedByName='" + CreatedByName + '\'' +
                '}';
    }
}
