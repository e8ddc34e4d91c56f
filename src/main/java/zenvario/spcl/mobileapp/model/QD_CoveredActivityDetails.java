/*
 * Mutable holder pairing a covered activity ID with its name, both kept as strings and exposed
 * through accessors with no checks.
 */
package zenvario.spcl.mobileapp.model;

public class QD_CoveredActivityDetails {

    /**
     * Starts null; the class has only the default constructor, so callers must call
     * setCoveredActivityID.
     */
    private String coveredActivityID;
    private String coveredActivityName;

    public String getCoveredActivityID() {
        return coveredActivityID;
    }

    public void setCoveredActivityID(String coveredActivityID) {
        this.coveredActivityID = coveredActivityID;
    }

    public String getCoveredActivityName() {
        return coveredActivityName;
    }

    public void setCoveredActivityName(String coveredActivityName) {
        this.coveredActivityName = coveredActivityName;
    }
}
