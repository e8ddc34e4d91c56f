/*
 * One row of search results. It carries a record id, an object id, a total count, inspection
 * number, project and region names, two date strings and two person names. It is not Serializable,
 * and apart from toString it only stores and returns values.
 */
package zenvario.spcl.mobileapp.model.common_search;

public class SearchResultModel {
    /**
     * The name is kept as spelled, with accessors getRecodeId and setRecodeId, so any code
     * matching fields by name must use that spelling.
     */
    private int recodeId;
    private int objectId;
    /**
     * Primitive int, so an unset count reads 0 and cannot be told apart from a real zero.
     */
    private int totalCount;
    private String inspectionNumber;
    private String projectName;
    private String regionName;
    /**
     * This date and inspectionDateStr are separate Strings; the class never derives one from the
     * other, so each must be set on its own.
     */
    private String inspectionDate;
    private String inspectionDateStr;
    private String raisedByName;
    private String actionByName;

    public int getRecodeId() {
        return recodeId;
    }

    public void setRecodeId(int recodeId) {
        this.recodeId = recodeId;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getInspectionNumber() {
        return inspectionNumber;
    }

    public void setInspectionNumber(String inspectionNumber) {
        this.inspectionNumber = inspectionNumber;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public String getInspectionDateStr() {
        return inspectionDateStr;
    }

    public void setInspectionDateStr(String inspectionDateStr) {
        this.inspectionDateStr = inspectionDateStr;
    }

    public String getRaisedByName() {
        return raisedByName;
    }

    public void setRaisedByName(String raisedByName) {
        this.raisedByName = raisedByName;
    }

    public String getActionByName() {
        return actionByName;
    }

    public void setActionByName(String actionByName) {
        this.actionByName = actionByName;
    }

    @Override
    public String toString() {
        // Lists every field with the strings in single quotes, so a null string prints as 'null'
        // inside quotes, for example projectName='null'.
        return "SearchResultModel{" +
                "recodeId=" + recodeId +
                ", objectId=" + objectId +
                ", totalCount=" + totalCount +
                ", inspectionNumber='" + inspectionNumber + '\'' +
                ", projectName='" + projectName + '\'' +
                ", regionName='" + regionName + '\'' +
                ", inspectionDate='" + inspectionDate + '\'' +
                ", inspectionDateStr='" + inspectionDateStr + '\'' +
                ", raisedByName='" + raisedByName + '\'' +
                ", actionByName='" + actionByName + '\'' +
                '}';
    }
}
