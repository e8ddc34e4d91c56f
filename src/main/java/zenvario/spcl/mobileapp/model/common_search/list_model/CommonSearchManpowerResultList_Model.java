/*
 * Holds one manpower search row, including two separate headcount fields, as plain mutable fields
 * with getters and setters. No value is validated or derived, so each getter returns what its
 * setter last stored, or false, 0 or null when never set. Only the implicit no-argument
 * constructor exists, so callers populate an instance setter by setter.
 */
package zenvario.spcl.mobileapp.model.common_search.list_model;

public class CommonSearchManpowerResultList_Model {
    /**
     * False by default. The isAllowToRedirect/setAllowToRedirect pair names the bean property
     * allowToRedirect.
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
     * ObjectId is a long while RecordId is an int.
     */
    private long ObjectId;
    private int TotalCount;
    private String ManPowerNumber;
    private String ProjectName;
    private String RegionName;
    /**
     * The raw date and its Str form are stored separately, and this class does no conversion
     * between them.
     */
    private String ManPowerDate;
    private String ManPowerDateStr;
    /**
     * SPCPLCount and ContractorCount are independent ints and no total is kept, so a sum such as 3
     * + 5 = 8 must be computed by the caller.
     */
    private int SPCPLCount;
    private int ContractorCount;



    /**
     * Kept as a String, null until set, and not part of toString.
     */
    private String pageNumber;


    /**
     * Lists every field except IsAllowToRedirect and pageNumber. Unset strings print as 'null' in
     * quotes and unset counts print as 0.
     */
    @Override
    public String toString() {
        return "CommonSearchManpowerResultList_Model{" +
                "RecordId=" + RecordId +
                ", ObjectId=" + ObjectId +
                ", TotalCount=" + TotalCount +
                ", ManPowerNumber='" + ManPowerNumber + '\'' +
                ", ProjectName='" + ProjectName + '\'' +
                ", RegionName='" + RegionName + '\'' +
                ", ManPowerDate='" + ManPowerDate + '\'' +
                ", ManPowerDateStr='" + ManPowerDateStr + '\'' +
                ", SPCPLCount=" + SPCPLCount +
                ", ContractorCount=" + ContractorCount +
                '}';
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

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

    public String getManPowerNumber() {
        return ManPowerNumber;
    }

    public void setManPowerNumber(String manPowerNumber) {
        ManPowerNumber = manPowerNumber;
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

    public String getManPowerDate() {
        return ManPowerDate;
    }

    public void setManPowerDate(String manPowerDate) {
        ManPowerDate = manPowerDate;
    }

    public String getManPowerDateStr() {
        return ManPowerDateStr;
    }

    public void setManPowerDateStr(String manPowerDateStr) {
        ManPowerDateStr = manPowerDateStr;
    }

    public int getSPCPLCount() {
        return SPCPLCount;
    }

    /**
     * The parameter shares the field's name, so this. is required. Without it the assignment would
     * write the parameter to itself and leave the field at 0.
     */
    public void setSPCPLCount(int SPCPLCount) {
        this.SPCPLCount = SPCPLCount;
    }

    public int getContractorCount() {
        return ContractorCount;
    }

    public void setContractorCount(int contractorCount) {
        ContractorCount = contractorCount;
    }
}
