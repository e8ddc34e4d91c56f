/*
 * Pairs a cause of injury id with its name, both kept as strings and set together by the
 * constructor.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class IncidentCauseOfInjuryModel {

    private String causeOfInjuryID;
    private String causeOfInjuryName;

    /**
     * The id stays text, so "5" is never converted to a number here, and null or non-numeric ids
     * pass through unchecked.
     */
    public IncidentCauseOfInjuryModel(String causeOfInjuryID, String causeOfInjuryName) {
        this.causeOfInjuryID = causeOfInjuryID;
        this.causeOfInjuryName = causeOfInjuryName;
    }

    public String getCauseOfInjuryID() {
        return causeOfInjuryID;
    }

    public void setCauseOfInjuryID(String causeOfInjuryID) {
        this.causeOfInjuryID = causeOfInjuryID;
    }

    public String getCauseOfInjuryName() {
        return causeOfInjuryName;
    }

    public void setCauseOfInjuryName(String causeOfInjuryName) {
        this.causeOfInjuryName = causeOfInjuryName;
    }
}
