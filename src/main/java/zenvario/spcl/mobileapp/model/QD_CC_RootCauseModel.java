/*
 * Mutable holder pairing a root cause ID with its name; both strings are set and read through
 * plain accessors.
 */
package zenvario.spcl.mobileapp.model;

public class QD_CC_RootCauseModel {

    /**
     * Null until its setter runs, since only the default constructor exists.
     */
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
