/*
 * Holds one review row of a common-search result list: an int record id, a long object id, a total
 * count, review number, project and region names, a review date in two string forms, the creator's
 * name, a page number and a redirect flag. Each method only stores or returns a field, with no
 * parsing, checking or conversion.
 */
package zenvario.spcl.mobileapp.model.common_search.list_model;

public class CommonSearchEnvironmentalReviewResultList_Model {
    /**
     * Both ints default to 0; TotalCount is carried on each row.
     */
    private int RecordId,TotalCount;
    /**
     * Long id, unlike the int RecordId.
     */
    private long ObjectId;
    /**
     * ReviewDate and ReviewDateStr are separate strings; setting one leaves the other unchanged.
     * All are null until set.
     */
    private String ReviewNumber,ProjectName,RegionName,ReviewDate,ReviewDateStr, CreatedByName;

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

    @Override
    public String toString() {
        // Leaves out pageNumber and IsAllowToRedirect.
        return "CommonSearchEnvironmentalReviewResultList_Model{" +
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

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Kept as a String, so callers must parse it and allow for null.
     */
    private String pageNumber;

    public boolean isAllowToRedirect() {
        return IsAllowToRedirect;
    }

    public void setAllowToRedirect(boolean allowToRedirect) {
        IsAllowToRedirect = allowToRedirect;
    }

    /**
     * False by default.
     */
    private boolean IsAllowToRedirect;
}
