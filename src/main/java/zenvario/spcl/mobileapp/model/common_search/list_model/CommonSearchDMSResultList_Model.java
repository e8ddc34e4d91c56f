/*
 * Holds one document row of a common-search result list: an int object id, document number, file
 * name and date, last-update date and user, a region or project string with a project count,
 * paging totals, a page number and a redirect flag. Each method only stores or returns a field.
 * The record total, page count and page number are all kept as given; nothing here computes one
 * from another or checks that they agree.
 */
package zenvario.spcl.mobileapp.model.common_search.list_model;

public class CommonSearchDMSResultList_Model {

    /**
     * ObjectId is an int here, whereas the other result models in this package use long.
     * TotalNumberOfRecords and NoofPages are independent values that default to 0.
     */
    private int ObjectId,ProjectCount,TotalNumberOfRecords,NoofPages;
    /**
     * pageNumber shares this declaration and, like the rest, is null until set. Each date and its
     * Str counterpart are unlinked strings.
     */
    private String DocumentNumber,DocumentFileName,DocumentDate,DocumentDateStr,
            LastUpdatedDate,LastUpdatedDateStr,LastUpdatedBy,RegionProject,pageNumber;

    @Override
    public String toString() {
        // Leaves out pageNumber and IsAllowToRedirect.
        return "CommonSearchDMSResultList_Model{" +
                "ObjectId=" + ObjectId +
                ", DocumentNumber='" + DocumentNumber + '\'' +
                ", DocumentFileName='" + DocumentFileName + '\'' +
                ", DocumentDate='" + DocumentDate + '\'' +
                ", DocumentDateStr='" + DocumentDateStr + '\'' +
                ", LastUpdatedDate='" + LastUpdatedDate + '\'' +
                ", LastUpdatedDateStr='" + LastUpdatedDateStr + '\'' +
                ", LastUpdatedBy='" + LastUpdatedBy + '\'' +
                ", RegionProject='" + RegionProject + '\'' +
                ", ProjectCount=" + ProjectCount +
                ", TotalNumberOfRecords=" + TotalNumberOfRecords +
                ", NoofPages=" + NoofPages +
                '}';
    }

    public boolean isAllowToRedirect() {
        return IsAllowToRedirect;
    }

    public void setAllowToRedirect(boolean allowToRedirect) {
        IsAllowToRedirect = allowToRedirect;
    }

    /**
     * False unless setAllowToRedirect(true) has been called.
     */
    private boolean IsAllowToRedirect;

    public int getObjectId() {
        return ObjectId;
    }

    public void setObjectId(int objectId) {
        ObjectId = objectId;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public String getDocumentFileName() {
        return DocumentFileName;
    }

    public void setDocumentFileName(String documentFileName) {
        DocumentFileName = documentFileName;
    }

    public String getDocumentDate() {
        return DocumentDate;
    }

    public void setDocumentDate(String documentDate) {
        DocumentDate = documentDate;
    }

    public String getDocumentDateStr() {
        return DocumentDateStr;
    }

    public void setDocumentDateStr(String documentDateStr) {
        DocumentDateStr = documentDateStr;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public String getLastUpdatedDateStr() {
        return LastUpdatedDateStr;
    }

    public void setLastUpdatedDateStr(String lastUpdatedDateStr) {
        LastUpdatedDateStr = lastUpdatedDateStr;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        LastUpdatedBy = lastUpdatedBy;
    }

    /**
     * RegionProject and ProjectCount are set separately, and nothing ties the count to the text.
     */
    public String getRegionProject() {
        return RegionProject;
    }

    public void setRegionProject(String regionProject) {
        RegionProject = regionProject;
    }

    public int getProjectCount() {
        return ProjectCount;
    }

    public void setProjectCount(int projectCount) {
        ProjectCount = projectCount;
    }

    public int getTotalNumberOfRecords() {
        return TotalNumberOfRecords;
    }

    public void setTotalNumberOfRecords(int totalNumberOfRecords) {
        TotalNumberOfRecords = totalNumberOfRecords;
    }

    public int getNoofPages() {
        return NoofPages;
    }

    public void setNoofPages(int noofPages) {
        NoofPages = noofPages;
    }

    /**
     * Returned as the stored String, so callers needing a number must parse it and allow for null.
     */
    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }
}
