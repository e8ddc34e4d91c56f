package zenvario.spcl.mobileapp.model.incidentReporting;

/**
 * Plain holder for one witness entry. Every field is null until its setter is called; no setter
 * checks or changes its input.
 */
public class AddWitnessDetails {

    private String witnessID;
    private String witnessType;
    private String witnessName;
    private String witnessAddress;
    /**
     * Kept as a String, as in ExistingWitnessList, so a ten-digit number and leading zeros are held
     * as entered.
     */
    private String witnessPhoneNumber;
    private String witnessEmployer;
    private String witnessOccupation;

    public String getWitnessID() {
        return witnessID;
    }

    public void setWitnessID(String witnessID) {
        this.witnessID = witnessID;
    }

    public String getWitnessType() {
        return witnessType;
    }

    public void setWitnessType(String witnessType) {
        this.witnessType = witnessType;
    }

    public String getWitnessName() {
        return witnessName;
    }

    public void setWitnessName(String witnessName) {
        this.witnessName = witnessName;
    }

    public String getWitnessAddress() {
        return witnessAddress;
    }

    public void setWitnessAddress(String witnessAddress) {
        this.witnessAddress = witnessAddress;
    }

    public String getWitnessPhoneNumber() {
        return witnessPhoneNumber;
    }

    public void setWitnessPhoneNumber(String witnessPhoneNumber) {
        this.witnessPhoneNumber = witnessPhoneNumber;
    }

    public String getWitnessEmployer() {
        return witnessEmployer;
    }

    public void setWitnessEmployer(String witnessEmployer) {
        this.witnessEmployer = witnessEmployer;
    }

    public String getWitnessOccupation() {
        return witnessOccupation;
    }

    public void setWitnessOccupation(String witnessOccupation) {
        this.witnessOccupation = witnessOccupation;
    }
}
