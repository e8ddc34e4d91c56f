/*
 * Holds one download history entry as five nullable Strings: when, by whom, from which address or
 * computer name, user id and email. It has only plain getters and setters, with no parsing or
 * validation.
 */
package zenvario.spcl.mobileapp.model.dms;

public class Download_History {
    private String DownloadedOn;
    private String DownloadedBy;
    private String IPAddressComputerName;
    /**
     * UserId is a String here, so comparing it with the numeric Integer ids found in Datum needs a
     * conversion.
     */
    private String UserId;
    private String Email;

    public String getDownloadedOn() {
        return DownloadedOn;
    }

    public void setDownloadedOn(String downloadedOn) {
        DownloadedOn = downloadedOn;
    }

    public String getDownloadedBy() {
        return DownloadedBy;
    }

    public void setDownloadedBy(String downloadedBy) {
        DownloadedBy = downloadedBy;
    }

    public String getIPAddressComputerName() {
        return IPAddressComputerName;
    }

    public void setIPAddressComputerName(String IPAddressComputerName) {
        this.IPAddressComputerName = IPAddressComputerName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
