/*
 * Keeps one witness row, with a getter and a setter for each field and no checks in any of them.
 * toString prints all eleven fields on a single line.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

/**
 * Holds one witness entry with several separate ids. As in AddWitnessDetails, the phone number
 * here is a String, so leading zeros and a leading "+" are kept.
 */
public class ExistingWitnessList {

    /**
     * The four int ids start at 0, so an unset id cannot be told apart from an id of 0. The seven
     * String fields start at null.
     */
    private int witnessColumnId;
    private int SpectatorId;
    private int witnessNameId;
    private String witnessType;
    private String externalWitness;
    private String witnessAddress;
    private String witnessPhoneNumber;
    private String witnessEmployer;
    private String witnessOccupation;
    private int SpectatorUserId;
    /**
     * isNew is text rather than boolean, so values such as "true", "1" or null are kept as given
     * and nothing here interprets them.
     */
    private String isNew;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not. A null String prints as
        // 'null' through concatenation, so a fresh object yields
        // "ExistingWitnessList{witnessColumnId=0, SpectatorId=0, ..., witnessType='null', ...}".
        return "ExistingWitnessList{" +
                "witnessColumnId=" + witnessColumnId +
                ", SpectatorId=" + SpectatorId +
                ", witnessNameId=" + witnessNameId +
                ", witnessType='" + witnessType + '\'' +
                ", externalWitness='" + externalWitness + '\'' +
                ", witnessAddress='" + witnessAddress + '\'' +
                ", witnessPhoneNumber='" + witnessPhoneNumber + '\'' +
                ", witnessEmployer='" + witnessEmployer + '\'' +
                ", witnessOccupation='" + witnessOccupation + '\'' +
                ", SpectatorUserId=" + SpectatorUserId +
                ", isNew='" + isNew + '\'' +
                '}';
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public int getWitnessColumnId() {
        return witnessColumnId;
    }

    public void setWitnessColumnId(int witnessColumnId) {
        this.witnessColumnId = witnessColumnId;
    }

    public int getSpectatorId() {
        return SpectatorId;
    }

    /**
     * Field and parameter differ only in case, so the assignment without "this." writes the field
     * SpectatorId; setSpectatorUserId works the same way.
     */
    public void setSpectatorId(int spectatorId) {
        SpectatorId = spectatorId;
    }

    public int getWitnessNameId() {
        return witnessNameId;
    }

    /**
     * Unlike the other setters, this one returns the value it was given: int id =
     * w.setWitnessNameId(5) stores 5 and gives back 5.
     */
    public int setWitnessNameId(int witnessNameId) {
        this.witnessNameId = witnessNameId;
        return witnessNameId;
    }

    public String getExternalWitness() {
        return externalWitness;
    }

    public void setExternalWitness(String externalWitness) {
        this.externalWitness = externalWitness;
    }

    public String getWitnessType() {
        return witnessType;
    }

    public void setWitnessType(String witnessType) {
        this.witnessType = witnessType;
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

    public int getSpectatorUserId() {
        return SpectatorUserId;
    }

    public void setSpectatorUserId(int spectatorUserId) {
        SpectatorUserId = spectatorUserId;
    }
}
