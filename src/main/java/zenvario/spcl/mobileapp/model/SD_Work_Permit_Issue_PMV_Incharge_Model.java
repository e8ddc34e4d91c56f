/*
 * Holds an ID and a name, stored in the issueSiteEngg fields, as two strings with plain accessors.
 * Nothing is validated, and both start null.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Work_Permit_Issue_PMV_Incharge_Model {
    private String issueSiteEnggID;
    private String issueSiteEnggName;

    public String getIssueSiteEnggID() {
        return issueSiteEnggID;
    }

    public void setIssueSiteEnggID(String issueSiteEnggID) {
        this.issueSiteEnggID = issueSiteEnggID;
    }

    public String getIssueSiteEnggName() {
        return issueSiteEnggName;
    }

    public void setIssueSiteEnggName(String issueSiteEnggName) {
        this.issueSiteEnggName = issueSiteEnggName;
    }
}
