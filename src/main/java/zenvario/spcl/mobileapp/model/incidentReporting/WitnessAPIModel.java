/*
 * Holds one spectator record as a mutable bean. The record covers category, ids, type, user name,
 * contact details, employment details, an active flag, and creation and modification audit fields.
 * Every field is private and reached only through a matching getter and setter pair, with no
 * validation or derived values. A caller therefore fills it field by field and reads back exactly
 * what it stored.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

public class WitnessAPIModel {

    private String SpectatorCategory;
    /**
     * Int fields such as this id and the user, creator and modifier ids read as 0 until a setter
     * runs, while String fields read as null.
     */
    private int SpectatorId;
    private String SpectatorType;
    private int SpectatorUserId;
    private String SpectatorUserName;
    private String SpectatorAddress;
    private String SpectatorPhone;
    private String Employer;
    private String Occupation;
    private String Designation;
    private String Section;
    /**
     * Exposed as the bean property active through isActive and setActive, not under the field's
     * own name.
     */
    private boolean IsActive;
    private int CreatedBy;
    /**
     * Both dates are kept as plain strings, and nothing here parses or checks their format, so any
     * ordering or comparison must happen where they are read.
     */
    private String CreatedDate;
    private int ModifiedBy;
    private String ModifiedDate;


    public String getSpectatorCategory() {
        return SpectatorCategory;
    }

    public void setSpectatorCategory(String spectatorCategory) {
        SpectatorCategory = spectatorCategory;
    }

    public int getSpectatorId() {
        return SpectatorId;
    }

    public void setSpectatorId(int spectatorId) {
        SpectatorId = spectatorId;
    }

    public String getSpectatorType() {
        return SpectatorType;
    }

    public void setSpectatorType(String spectatorType) {
        SpectatorType = spectatorType;
    }

    public int getSpectatorUserId() {
        return SpectatorUserId;
    }

    public void setSpectatorUserId(int spectatorUserId) {
        SpectatorUserId = spectatorUserId;
    }

    public String getSpectatorAddress() {
        return SpectatorAddress;
    }

    public void setSpectatorAddress(String spectatorAddress) {
        SpectatorAddress = spectatorAddress;
    }

    public String getSpectatorPhone() {
        return SpectatorPhone;
    }

    public void setSpectatorPhone(String spectatorPhone) {
        SpectatorPhone = spectatorPhone;
    }

    public String getEmployer() {
        return Employer;
    }

    public void setEmployer(String employer) {
        Employer = employer;
    }

    public String getOccupation() {
        return Occupation;
    }

    public void setOccupation(String occupation) {
        Occupation = occupation;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public int getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(int modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    /**
     * The user name accessors sit after the audit fields but behave like the others, storing and
     * returning the value unchanged.
     */
    public String getSpectatorUserName() {
        return SpectatorUserName;
    }

    public void setSpectatorUserName(String spectatorUserName) {
        SpectatorUserName = spectatorUserName;
    }
}
