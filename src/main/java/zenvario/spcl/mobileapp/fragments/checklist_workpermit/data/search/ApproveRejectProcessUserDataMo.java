/*
 * Two plain data holders with no behaviour beyond storing and returning values. The outer class
 * carries review-step data: submission, reviewer, level, position, function, check-point group,
 * stage and status IDs, audit fields, several ID lists, a remark and a selection flag. The static
 * nested EditCheckListObservationModel carries a much wider set of submission, member, remark and
 * extra-question fields, plus lists of child models. No method reads another field, validates or
 * converts, so each getter returns what the last setter stored, or the Java default (0, false or
 * null) if none ran. Nothing depends on call order, and the nested class keeps no reference to an
 * outer instance.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search;

import android.database.Observable;

import java.util.List;

/**
 * Fields are declared partly at the top and partly after the accessors, from versionNo on. Java
 * lets a method use a field declared later in the class, so this split has no effect on behaviour.
 */
public class ApproveRejectProcessUserDataMo {

    /**
     * The elements are untyped Objects, so readers of this list and the other List<Object> fields
     * must cast each element themselves. The setter keeps the caller's list reference, so later
     * changes to that list show through the getter.
     */
    private List<Object> checkPointGroupIds;
    /**
     * The field name is capitalised while its accessors are getRemark/setRemark, so anything that
     * reads this class by field name must use the form Remark.
     */
    private String Remark;
    /**
     * Unlike most fields of the outer class this one is package-private, so classes in this
     * package can change it directly as well as through setItemSelected. It starts as false.
     */
    boolean isItemSelected;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    /**
     * The review date is kept as a String exactly as given, so any parsing or formatting is left
     * to the caller. It is null until set.
     */
    private String reviewDate;

    public String getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    /**
     * Returns the stored list itself, not a copy, or null if setFunctionIds was never called.
     */
    public List<Object> getFunctionIds() {
        return functionIds;
    }

    public void setFunctionIds(List<Object> functionIds) {
        this.functionIds = functionIds;
    }

    /**
     * The accessor pair carries an Is prefix while the field is isActive, declared near the end of
     * the class. The value is false until set.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean IsActive) {
        this.isActive = IsActive;
    }

    public List<Object> getCheckPointGroupIds() {
        return checkPointGroupIds;
    }

    public void setCheckPointGroupIds(List<Object> checkPointGroupIds) {
        this.checkPointGroupIds = checkPointGroupIds;
    }

    /**
     * This and the other long fields default to 0 until a setter runs. Nothing here tells a stored
     * 0 from a value that was never set.
     */
    public long getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(long VersionNo) {
        this.versionNo = VersionNo;
    }

    public long getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(long ModifiedBy) {
        this.modifiedBy = ModifiedBy;
    }

    /**
     * modifiedDate and createdDate are Strings stored as given; this class does not check their
     * format.
     */
    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String ModifiedDate) {
        this.modifiedDate = ModifiedDate;
    }

    /**
     * This single ID is stored apart from the checkPointGroupIds list, and no method here keeps
     * the two in step.
     */
    public long getCheckPointGroupId() {
        return checkPointGroupId;
    }

    public void setCheckPointGroupId(long CheckPointGroupId) {
        this.checkPointGroupId = CheckPointGroupId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String FunctionName) {
        this.functionName = FunctionName;
    }

    /**
     * The list positionIds and the single positionId further down are separate fields; setting one
     * leaves the other unchanged.
     */
    public List<Object> getPositionIds() {
        return positionIds;
    }

    public void setPositionIds(List<Object> positionIds) {
        this.positionIds = positionIds;
    }

    /**
     * stage is a plain long with no range check, so any value passed in is stored.
     */
    public long getStage() {
        return stage;
    }

    public void setStage(long Stage) {
        this.stage = Stage;
    }

    /**
     * functionId is a single value, independent of the functionIds list returned by
     * getFunctionIds.
     */
    public long getFunctionId() {
        return functionId;
    }

    public void setFunctionId(long FunctionId) {
        this.functionId = FunctionId;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long CreatedBy) {
        this.createdBy = CreatedBy;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String PositionName) {
        this.positionName = PositionName;
    }

    /**
     * Same Is-prefixed accessor form as getIsActive; isEnabled starts as false.
     */
    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean IsEnabled) {
        this.isEnabled = IsEnabled;
    }

    public long getPositionId() {
        return positionId;
    }

    public void setPositionId(long PositionId) {
        this.positionId = PositionId;
    }

    public long getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(long GroupNumber) {
        this.groupNumber = GroupNumber;
    }

    /**
     * The reviewer user ID is stored as given, with no link to createdBy or modifiedBy.
     */
    public long getReviewerUserId() {
        return reviewerUserId;
    }

    public void setReviewerUserId(long ReviewerUserId) {
        this.reviewerUserId = ReviewerUserId;
    }

    /**
     * submissionReviewProcessId and submissionId are separate longs, and neither is derived from
     * the other.
     */
    public long getSubmissionReviewProcessId() {
        return submissionReviewProcessId;
    }

    public void setSubmissionReviewProcessId(long SubmissionReviewProcessId) {
        this.submissionReviewProcessId = SubmissionReviewProcessId;
    }

    public long getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(long SubmissionId) {
        this.submissionId = SubmissionId;
    }

    /**
     * The list levelIds is held apart from the single levelId, with the same reference-keeping as
     * the other list setters.
     */
    public List<Object> getLevelIds() {
        return levelIds;
    }

    public void setLevelIds(List<Object> levelIds) {
        this.levelIds = levelIds;
    }

    /**
     * The private fields from here to isActive back the accessors placed above and below them.
     */
    private long versionNo;

    private long modifiedBy;

    private String modifiedDate;

    private long checkPointGroupId;

    private String functionName;

    private List<Object> functionIds;

    private List<Object> positionIds;

    private long stage;

    private long functionId;

    private long createdBy;

    private String positionName;

    private boolean isEnabled;

    private long positionId;

    private long groupNumber;

    private long reviewerUserId;

    private long submissionReviewProcessId;

    private long submissionId;

    private List<Object> levelIds;

    private String createdDate;

    private String levelName;

    private long statusId;

    private long levelId;

    private boolean isActive;

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.createdDate = CreatedDate;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String LevelName) {
        this.levelName = LevelName;
    }

    /**
     * The status ID is a raw long. This class attaches no meaning to its values and never updates
     * it from levelId or stage.
     */
    public long getStatusId() {
        return statusId;
    }

    public void setStatusId(long StatusId) {
        this.statusId = StatusId;
    }

    public long getLevelId() {
        return levelId;
    }

    public void setLevelId(long LevelId) {
        this.levelId = LevelId;
    }

    /**
     * This class extends android.database.Observable, imported above, not java.util.Observable as
     * CHKWPSubmissionAdditionalInfoDto does. It inherits observer registration, but none of its
     * setters notifies observers, so a registered observer hears nothing when these setters run.
     * Being static, it can be created without an outer instance.
     */
    public static class EditCheckListObservationModel extends Observable {

        /**
         * OtherQuestionSubmissionID and OtherQuestionId are long fields distinct from the int
         * fields otherQuestionSubmissionID and otherQuestionID below. Java names are
         * case-sensitive, so each pair holds two separate values, and this class never copies
         * between them.
         */
        long OtherQuestionSubmissionID;
        long OtherQuestionId;
        /**
         * Both remark IDs are longs kept apart from the int submissionID and from
         * memberSubmissionId.
         */
        long SubmissionRemarkId;
        long SubmissionIdRemark;
        long checkPointQuestionId;
        /**
         * IsReviewer and IsCreator are private, while most neighbouring fields have package
         * access, so code in this package can read those others without the accessors.
         */
        private boolean IsReviewer;
        boolean isAttachmentApplicable;
        /**
         * The response text is stored as a raw String; nothing here parses it.
         */
        String APIResponse;
        private boolean IsCreator;
        boolean isWithDrawable;
        String status;
        int CHKWPTypeId;
        String memberType;
        int memberUserID;
        String SubmissionNumber;
        String memberUserName;
        String memberEmail;
        private List<ChkwpDefinationListEditModel> chkwpDefinationListEditModels;
        /**
         * The field has the same name as its type. In the getter and setter the simple name
         * resolves to the field, because Java prefers a variable over a type when a name could be
         * either.
         */
        CHKWPSubmissionAdditionalInfoDto CHKWPSubmissionAdditionalInfoDto;
        private List<EditQuestionModel> editQuestionModelList;
        private List<CHKWPSubmissionAdditionalInfoDto> editAdditionalInfoList;
        private List<EditCHKWPCheckpointInfoDto> editCheckpointsList;
        /**
         * This is a String field even though its name starts with get, which gives the accessors
         * the names getGetAttachmentDTO and setGetAttachmentDTO.
         */
        private String getAttachmentDTO;
        String projectLocationDetail;
        /**
         * These IDs are ints, separate from the long IDs above. An int holds at most
         * 2,147,483,647, while the long fields can hold larger values, and each int starts at 0.
         */
        int submissionID, templateID, templateCategoryID, functionID, levelID, verticalID, regionID, projectID, locationID, subLocationID, statusID, projectManagerID, primarySiteEngineerID, secondarySiteEngineerID;
        int otherQuestionID, otherQuestionSubmissionID, otherReportedByUserID, addedByUserID;
        /**
         * The date strings are stored as given, with no check that requiredFromDate comes before
         * requiredToDate.
         */
        String captureDate, requiredFromDate, requiredToDate;
        /**
         * All of these flags start as false and are only changed through their setters or by
         * direct access from the package.
         */
        boolean isSubmitted, isSyncSuccessfullyFromMobile, isAddedFromMobile, isUpdatedFromMobile, otherIsActive, isCheckSPCPL, isCheckExternal;
        String mobileGUID, mobileDeviceNumber, otherQuestion, otherRemark, otherReportedDate, otherReportedByUserName;
        int submissionMemberId;
        int submissionIdMember;
        /**
         * These are long fields, while submissionMemberId and submissionIdMember above are ints;
         * no code here relates them.
         */
        long memberPresentId, memberSubmissionId, responseDetailId;

        public long getResponseDetailId() {
            return responseDetailId;
        }

        public void setResponseDetailId(long responseDetailId) {
            this.responseDetailId = responseDetailId;
        }

        public long getCheckPointQuestionId() {
            return checkPointQuestionId;
        }

        public void setCheckPointQuestionId(long checkPointQuestionId) {
            this.checkPointQuestionId = checkPointQuestionId;
        }

        public long getMemberPresentId() {
            return memberPresentId;
        }

        public void setMemberPresentId(long memberPresentId) {
            this.memberPresentId = memberPresentId;
        }

        public long getMemberSubmissionId() {
            return memberSubmissionId;
        }

        public void setMemberSubmissionId(long memberSubmissionId) {
            this.memberSubmissionId = memberSubmissionId;
        }


        /**
         * This pair uses the long field OtherQuestionId. getOtherQuestionID/setOtherQuestionID
         * further down use the int field otherQuestionID, so a value set through one pair is not
         * seen through the other.
         */
        public long getOtherQuestionId() {
            return OtherQuestionId;
        }

        public void setOtherQuestionId(long otherQuestionId) {
            OtherQuestionId = otherQuestionId;
        }

        /**
         * Returns the long OtherQuestionSubmissionID. Its name differs from
         * getOtherQuestionSubmissionID, which returns the int field. For example, after
         * setOtherQuestionSubmissionID(5L) this returns 5, while getOtherQuestionSubmissionID()
         * still returns 0.
         */
        public long getOtherQuestionSubmissioID() {
            return OtherQuestionSubmissionID;
        }

        /**
         * This overloads setOtherQuestionSubmissionID(int) below. A long argument picks this
         * method and fills the long field. An int argument such as 7 picks the exact int match and
         * fills the int field instead, leaving this one unchanged.
         */
        public void setOtherQuestionSubmissionID(long otherQuestionSubmissionID) {
            OtherQuestionSubmissionID = otherQuestionSubmissionID;
        }

        public long getSubmissionRemarkId() {
            return SubmissionRemarkId;
        }

        public void setSubmissionRemarkId(long submissionRemarkId) {
            SubmissionRemarkId = submissionRemarkId;
        }

        public long getSubmissionIdRemark() {
            return SubmissionIdRemark;
        }

        public void setSubmissionIdRemark(long submissionIdRemark) {
            SubmissionIdRemark = submissionIdRemark;
        }

        /**
         * isReviewer and isCreator read the private IsReviewer and IsCreator flags. Both are false
         * until their setters are called.
         */
        public boolean isReviewer() {
            return IsReviewer;
        }

        public void setReviewer(boolean reviewer) {
            IsReviewer = reviewer;
        }

        public boolean isCreator() {
            return IsCreator;
        }

        public void setCreator(boolean creator) {
            IsCreator = creator;
        }

        public String getAPIResponse() {
            return APIResponse;
        }

        public void setAPIResponse(String APIResponse) {
            this.APIResponse = APIResponse;
        }

        public boolean isAttachmentApplicable() {
            return isAttachmentApplicable;
        }

        public void setAttachmentApplicable(boolean attachmentApplicable) {
            isAttachmentApplicable = attachmentApplicable;
        }

        public String getGetAttachmentDTO() {
            return getAttachmentDTO;
        }

        public void setGetAttachmentDTO(String getAttachmentDTO) {
            this.getAttachmentDTO = getAttachmentDTO;
        }

        /**
         * The list setters and getters below store and hand back the same list reference, so a
         * caller that edits a returned list edits the model's list.
         */
        public List<CHKWPSubmissionAdditionalInfoDto> getEditAdditionalInfoList() {
            return editAdditionalInfoList;
        }

        public void setEditAdditionalInfoList(List<CHKWPSubmissionAdditionalInfoDto> editAdditionalInfoList) {
            this.editAdditionalInfoList = editAdditionalInfoList;
        }

        public List<EditCHKWPCheckpointInfoDto> getEditCheckpointsList() {
            return editCheckpointsList;
        }

        public void setEditCheckpointsList(List<EditCHKWPCheckpointInfoDto> editCheckpointsList) {
            this.editCheckpointsList = editCheckpointsList;
        }

        public List<ChkwpDefinationListEditModel> getChkwpDefinationListEditModels() {
            return chkwpDefinationListEditModels;
        }

        public void setChkwpDefinationListEditModels(List<ChkwpDefinationListEditModel> chkwpDefinationListEditModels) {
            this.chkwpDefinationListEditModels = chkwpDefinationListEditModels;
        }

        public List<EditQuestionModel> getEditQuestionModelList() {
            return editQuestionModelList;
        }

        public void setEditQuestionModelList(List<EditQuestionModel> editQuestionModelList) {
            this.editQuestionModelList = editQuestionModelList;
        }

        /**
         * Returns the single additional-info object, which is independent of any entry in
         * editAdditionalInfoList.
         */
        public CHKWPSubmissionAdditionalInfoDto getCHKWPSubmissionAdditionalInfoDto() {
            return CHKWPSubmissionAdditionalInfoDto;
        }

        public void setCHKWPSubmissionAdditionalInfoDto(CHKWPSubmissionAdditionalInfoDto CHKWPSubmissionAdditionalInfoDto) {
            this.CHKWPSubmissionAdditionalInfoDto = CHKWPSubmissionAdditionalInfoDto;
        }

        public String getSubmissionNumber() {
            return SubmissionNumber;
        }

        public void setSubmissionNumber(String submissionNumber) {
            SubmissionNumber = submissionNumber;
        }

        public int getCHKWPTypeId() {
            return CHKWPTypeId;
        }

        public void setCHKWPTypeId(int CHKWPTypeId) {
            this.CHKWPTypeId = CHKWPTypeId;
        }

        public String getProjectLocationDetail() {
            return projectLocationDetail;
        }

        public void setProjectLocationDetail(String projectLocationDetail) {
            this.projectLocationDetail = projectLocationDetail;
        }

        /**
         * getSubmissionID returns the int submissionID, not SubmissionIdRemark, memberSubmissionId
         * or submissionIdMember.
         */
        public int getSubmissionID() {
            return submissionID;
        }

        public void setSubmissionID(int submissionID) {
            this.submissionID = submissionID;
        }

        public int getTemplateID() {
            return templateID;
        }

        public void setTemplateID(int templateID) {
            this.templateID = templateID;
        }

        public int getTemplateCategoryID() {
            return templateCategoryID;
        }

        public void setTemplateCategoryID(int templateCategoryID) {
            this.templateCategoryID = templateCategoryID;
        }

        public int getFunctionID() {
            return functionID;
        }

        public void setFunctionID(int functionID) {
            this.functionID = functionID;
        }

        public int getLevelID() {
            return levelID;
        }

        public void setLevelID(int levelID) {
            this.levelID = levelID;
        }

        public int getVerticalID() {
            return verticalID;
        }

        public void setVerticalID(int verticalID) {
            this.verticalID = verticalID;
        }

        public int getRegionID() {
            return regionID;
        }

        public void setRegionID(int regionID) {
            this.regionID = regionID;
        }

        public int getProjectID() {
            return projectID;
        }

        public void setProjectID(int projectID) {
            this.projectID = projectID;
        }

        public int getLocationID() {
            return locationID;
        }

        public void setLocationID(int locationID) {
            this.locationID = locationID;
        }

        public int getSubLocationID() {
            return subLocationID;
        }

        public void setSubLocationID(int subLocationID) {
            this.subLocationID = subLocationID;
        }

        public int getStatusID() {
            return statusID;
        }

        public void setStatusID(int statusID) {
            this.statusID = statusID;
        }

        public int getProjectManagerID() {
            return projectManagerID;
        }

        public void setProjectManagerID(int projectManagerID) {
            this.projectManagerID = projectManagerID;
        }

        public int getPrimarySiteEngineerID() {
            return primarySiteEngineerID;
        }

        public void setPrimarySiteEngineerID(int primarySiteEngineerID) {
            this.primarySiteEngineerID = primarySiteEngineerID;
        }

        public int getSecondarySiteEngineerID() {
            return secondarySiteEngineerID;
        }

        public void setSecondarySiteEngineerID(int secondarySiteEngineerID) {
            this.secondarySiteEngineerID = secondarySiteEngineerID;
        }

        public String getCaptureDate() {
            return captureDate;
        }

        public void setCaptureDate(String captureDate) {
            this.captureDate = captureDate;
        }

        public String getRequiredFromDate() {
            return requiredFromDate;
        }

        public void setRequiredFromDate(String requiredFromDate) {
            this.requiredFromDate = requiredFromDate;
        }

        public String getRequiredToDate() {
            return requiredToDate;
        }

        public void setRequiredToDate(String requiredToDate) {
            this.requiredToDate = requiredToDate;
        }

        /**
         * The status text is stored apart from statusID, and neither setter updates the other.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * isWithDrawable and the mobile flags below are plain stored booleans; no method here
         * computes them from status or dates.
         */
        public boolean isWithDrawable() {
            return isWithDrawable;
        }

        public void setWithDrawable(boolean withDrawable) {
            isWithDrawable = withDrawable;
        }

        public boolean isSubmitted() {
            return isSubmitted;
        }

        public void setSubmitted(boolean submitted) {
            isSubmitted = submitted;
        }

        public boolean isSyncSuccessfullyFromMobile() {
            return isSyncSuccessfullyFromMobile;
        }

        public void setSyncSuccessfullyFromMobile(boolean syncSuccessfullyFromMobile) {
            isSyncSuccessfullyFromMobile = syncSuccessfullyFromMobile;
        }

        /**
         * mobileGUID is stored as given; this class never generates or checks it.
         */
        public String getMobileGUID() {
            return mobileGUID;
        }

        public void setMobileGUID(String mobileGUID) {
            this.mobileGUID = mobileGUID;
        }

        public String getMobileDeviceNumber() {
            return mobileDeviceNumber;
        }

        public void setMobileDeviceNumber(String mobileDeviceNumber) {
            this.mobileDeviceNumber = mobileDeviceNumber;
        }

        public boolean isAddedFromMobile() {
            return isAddedFromMobile;
        }

        public void setAddedFromMobile(boolean addedFromMobile) {
            isAddedFromMobile = addedFromMobile;
        }

        public boolean isUpdatedFromMobile() {
            return isUpdatedFromMobile;
        }

        public void setUpdatedFromMobile(boolean updatedFromMobile) {
            isUpdatedFromMobile = updatedFromMobile;
        }

        /**
         * submissionMemberId and submissionIdMember are two separate ints, held apart from the
         * long memberSubmissionId.
         */
        public int getSubmissionMemberId() {
            return submissionMemberId;
        }

        public void setSubmissionMemberId(int submissionMemberId) {
            this.submissionMemberId = submissionMemberId;
        }

        public int getSubmissionIdMember() {
            return submissionIdMember;
        }

        public void setSubmissionIdMember(int submissionIdMember) {
            this.submissionIdMember = submissionIdMember;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public int getMemberUserID() {
            return memberUserID;
        }

        public void setMemberUserID(int memberUserID) {
            this.memberUserID = memberUserID;
        }

        public String getMemberUserName() {
            return memberUserName;
        }

        public void setMemberUserName(String memberUserName) {
            this.memberUserName = memberUserName;
        }

        public String getMemberEmail() {
            return memberEmail;
        }

        public void setMemberEmail(String memberEmail) {
            this.memberEmail = memberEmail;
        }

        public int getAddedByUserID() {
            return addedByUserID;
        }

        public void setAddedByUserID(int addedByUserID) {
            this.addedByUserID = addedByUserID;
        }

        /**
         * These flag accessors drop the is prefix from the setter names, following the pattern of
         * the other boolean fields.
         */
        public boolean isCheckSPCPL() {
            return isCheckSPCPL;
        }

        public void setCheckSPCPL(boolean checkSPCPL) {
            isCheckSPCPL = checkSPCPL;
        }

        public boolean isCheckExternal() {
            return isCheckExternal;
        }

        public void setCheckExternal(boolean checkExternal) {
            isCheckExternal = checkExternal;
        }

        /**
         * This is the int pair matching the long OtherQuestionId near the top. Values set here are
         * not visible through getOtherQuestionId.
         */
        public int getOtherQuestionID() {
            return otherQuestionID;
        }

        public void setOtherQuestionID(int otherQuestionID) {
            this.otherQuestionID = otherQuestionID;
        }

        public int getOtherQuestionSubmissionID() {
            return otherQuestionSubmissionID;
        }

        /**
         * This is the int overload, which Java picks for int arguments. It writes only
         * otherQuestionSubmissionID and leaves the long OtherQuestionSubmissionID unchanged.
         */
        public void setOtherQuestionSubmissionID(int otherQuestionSubmissionID) {
            this.otherQuestionSubmissionID = otherQuestionSubmissionID;
        }

        public String getOtherQuestion() {
            return otherQuestion;
        }

        public void setOtherQuestion(String otherQuestion) {
            this.otherQuestion = otherQuestion;
        }

        public String getOtherRemark() {
            return otherRemark;
        }

        public void setOtherRemark(String otherRemark) {
            this.otherRemark = otherRemark;
        }

        public int getOtherReportedByUserID() {
            return otherReportedByUserID;
        }

        public void setOtherReportedByUserID(int otherReportedByUserID) {
            this.otherReportedByUserID = otherReportedByUserID;
        }

        public String getOtherReportedDate() {
            return otherReportedDate;
        }

        public void setOtherReportedDate(String otherReportedDate) {
            this.otherReportedDate = otherReportedDate;
        }

        /**
         * The getter name keeps the field name otherIsActive after an is prefix; it returns false
         * until set.
         */
        public boolean isOtherIsActive() {
            return otherIsActive;
        }

        public void setOtherIsActive(boolean otherIsActive) {
            this.otherIsActive = otherIsActive;
        }

        public String getOtherReportedByUserName() {
            return otherReportedByUserName;
        }

        public void setOtherReportedByUserName(String otherReportedByUserName) {
            this.otherReportedByUserName = otherReportedByUserName;
        }
    }
}
