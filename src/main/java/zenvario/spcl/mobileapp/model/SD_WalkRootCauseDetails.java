/*
 * Pairs a root cause's identifier with its name as two strings, read and written through accessors
 * with no validation or conversion.
 */
package zenvario.spcl.mobileapp.model;

public class SD_WalkRootCauseDetails {
    private String rootCauseID;
    private String rootCauseName;

    public String getRootCauseID() {
        return rootCauseID;
    }

    public void setRootCauseID(String rootCauseID) {
        this.rootCauseID = rootCauseID;
    }

    public String getRootCauseName() {
        return rootCauseName;
    }

    public void setRootCauseName(String rootCauseName) {
        this.rootCauseName = rootCauseName;
    }
}
