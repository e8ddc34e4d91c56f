/*
 * Holds one member row of a checklist or work-permit submission as plain mutable properties. These
 * are ids linking the member to a submission, audit fields for who created or changed it and when,
 * the member's user id, name, type, email, location and column, and three flags. Every setter only
 * stores its argument and every getter returns it, with no validation, copying or observer
 * notification, so callers decide which values are valid. It extends android.database.Observable
 * and inherits its observer registration, but none of its own methods call into it.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist;

import android.database.Observable;

import java.time.OffsetDateTime;

public class CHKWPSubmissionMemberDtoListObservationModel extends Observable {
    private long rowId;
    private long submissionMemberId;
    private long submissionId;
    /**
     * The deletion marker is kept as a long, not a boolean, so callers compare it with a number; a
     * new instance starts at 0.
     */
    private long isDeleted;
    /**
     * Read through getIsActive and written through setIsActive rather than an is-prefixed getter;
     * defaults to false.
     */
    private boolean isActive;
    private long modifiedBy;
    private long addedByUserId;
    private long createdBy;
    /**
     * Both timestamps stay null until set; OffsetDateTime is immutable, so sharing the stored
     * instance with callers cannot change it.
     */
    private OffsetDateTime modifiedDate;
    private OffsetDateTime createdDate;
    /**
     * Held as an int while the other ids are long, so a caller with a long value must narrow it
     * before calling setMemberUserId.
     */
    private int memberUserId;
    private String memberUserName;
    private String memberType;
    private String memberEmail;
    private String memberLocation;
    private int memberColumnId;
    /**
     * Its accessors drop the is prefix and are isMemberExisting and setMemberExisting; a new
     * instance reports false.
     */
    private boolean isMemberExisting;

    /**
     * Both flags start false and use get-prefixed boolean accessors, getIschkExternal and
     * getIschkSPCPL, with matching setters.
     */
    private boolean ischkExternal;
    private boolean ischkSPCPL;

    public int getMemberColumnId() {
        return memberColumnId;
    }

    public void setMemberColumnId(int memberColumnId) {
        this.memberColumnId = memberColumnId;
    }

    public boolean isMemberExisting() {
        return isMemberExisting;
    }

    public void setMemberExisting(boolean memberExisting) {
        isMemberExisting = memberExisting;
    }


    public String getMemberLocation() {
        return memberLocation;
    }

    public void setMemberLocation(String memberLocation) {
        this.memberLocation = memberLocation;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public long getSubmissionMemberId() {
        return submissionMemberId;
    }

    public void setSubmissionMemberId(long submissionMemberId) {
        this.submissionMemberId = submissionMemberId;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public long getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(long modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public OffsetDateTime getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(OffsetDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(int memberUserId) {
        this.memberUserId = memberUserId;
    }

    public String getMemberUserName() {
        return memberUserName;
    }

    public void setMemberUserName(String memberUserName) {
        this.memberUserName = memberUserName;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberEmail() {
        return memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public long getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(long submissionId) {
        this.submissionId = submissionId;
    }

    public OffsetDateTime getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
    }

    public boolean getIschkExternal() {
        return ischkExternal;
    }

    public void setIschkExternal(boolean ischkExternal) {
        this.ischkExternal = ischkExternal;
    }

    public long getAddedByUserId() {
        return addedByUserId;
    }

    public void setAddedByUserId(long addedByUserId) {
        this.addedByUserId = addedByUserId;
    }

    public boolean getIschkSPCPL() {
        return ischkSPCPL;
    }

    public void setIschkSPCPL(boolean ischkSPCPL) {
        this.ischkSPCPL = ischkSPCPL;
    }
}
