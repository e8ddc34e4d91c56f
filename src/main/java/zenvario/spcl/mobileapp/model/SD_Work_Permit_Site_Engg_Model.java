/*
 * Pairs a site engineer id with a name; both are strings that stay null until set, and the setters
 * store values as given with no checks.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Work_Permit_Site_Engg_Model {

    private String siteEnggID;
    private String siteEnggName;

    public String getSiteEnggID() {
        return siteEnggID;
    }

    public void setSiteEnggID(String siteEnggID) {
        this.siteEnggID = siteEnggID;
    }

    public String getSiteEnggName() {
        return siteEnggName;
    }

    public void setSiteEnggName(String siteEnggName) {
        this.siteEnggName = siteEnggName;
    }
}
