/*
 * Holds one reissue entry: its ID, a site engineer's ID and name, and a date, all as mutable
 * strings with plain getters and setters and no validation.
 */
package zenvario.spcl.mobileapp.model;

public class WP_ReIssueDetail {
    private String reIssueId;
    private String siteEngineerID;
    private String siteEngineerName;
    /**
     * Stored as text, so its format and any parsing are left to the caller.
     */
    private String reIssueDate;

    public String getReIssueId() {
        return reIssueId;
    }

    public void setReIssueId(String reIssueId) {
        this.reIssueId = reIssueId;
    }

    public String getSiteEngineerID() {
        return siteEngineerID;
    }

    public void setSiteEngineerID(String siteEngineerID) {
        this.siteEngineerID = siteEngineerID;
    }

    public String getSiteEngineerName() {
        return siteEngineerName;
    }

    public void setSiteEngineerName(String siteEngineerName) {
        this.siteEngineerName = siteEngineerName;
    }

    public String getReIssueDate() {
        return reIssueDate;
    }

    public void setReIssueDate(String reIssueDate) {
        this.reIssueDate = reIssueDate;
    }
}
