/*
 * Holds the fields of one checklist or work-permit submission that is being edited, as a plain
 * mutable holder. The fields cover identifiers for the submission, template and organisational
 * placement, people and member details, status and date text, role and mobile-sync flags,
 * other-question data, and lists of checkpoints, questions, definitions and additional info. Each
 * setter only assigns its field and each getter only returns it, with no validation, conversion or
 * copying. Unset numbers read as 0, flags as false, and strings and lists as null. The class
 * extends Observable, but no setter calls setChanged or notifyObservers, so storing a value alone
 * sends nothing to registered observers.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search;

import java.util.List;
import java.util.Observable;

/**
 * Most fields are package-private, so classes in this package can read or write them directly and
 * bypass the accessors. The private ones (status date and time, ProjectManager, the three role
 * flags, the attachment text and four of the lists) can be reached from other classes only through
 * their methods.
 */
public class EditCheckListObservationModel extends Observable {

    /**
     * Writes the long field OtherQuestionSubmissionID. The int overload further down writes the
     * separate field otherQuestionSubmissionID, and Java picks between them by argument type.
     * setOtherQuestionSubmissionID(5) goes to the int version and leaves this field at 0, while
     * setOtherQuestionSubmissionID(5L) lands here.
     */
    public void setOtherQuestionSubmissionID(long otherQuestionSubmissionID) {
        OtherQuestionSubmissionID = otherQuestionSubmissionID;
    }

    /**
     * SubmissionRemarkId and SubmissionIdRemark are two independent long fields with similar
     * names. A value set through one accessor pair never shows through the other.
     */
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
    long SubmissionRemarkId;
    long SubmissionIdRemark;

    /**
     * Reads the long OtherQuestionId. getOtherQuestionID further down differs only in the case of
     * its last letter and returns the separate int otherQuestionID.
     */
    public long getOtherQuestionId() {
        return OtherQuestionId;
    }

    public void setOtherQuestionId(long otherQuestionId) {
        OtherQuestionId = otherQuestionId;
    }

    long OtherQuestionId;

    /**
     * These long member ids are kept apart from the int submissionMemberId and submissionIdMember
     * handled lower down, and setting one set leaves the other unchanged.
     */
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

    long memberPresentId;
    long memberSubmissionId;
    long  OtherQuestionSubmissionID;

    public long getCheckPointQuestionId() {
        return checkPointQuestionId;
    }

    public void setCheckPointQuestionId(long checkPointQuestionId) {
        this.checkPointQuestionId = checkPointQuestionId;
    }

    long checkPointQuestionId;

    public long getResponseDetailId() {
        return responseDetailId;
    }

    public void setResponseDetailId(long responseDetailId) {
        this.responseDetailId = responseDetailId;
    }

    long responseDetailId;

    /**
     * Status date and time are held as two separate strings with no parsing. Any format check, or
     * combining them into one moment, is left to the caller. statusID and status further down are
     * further independent fields.
     */
    public String getStatusTime() {
        return StatusTime;
    }

    public void setStatusTime(String statusTime) {
        StatusTime = statusTime;
    }

    public String getStatusDate() {
        return StatusDate;
    }

    public void setStatusDate(String statusDate) {
        StatusDate = statusDate;
    }

    private String StatusTime;
    private String StatusDate;

    /**
     * These accessors bind to the capitalised ProjectManager field. projectManager on the line
     * after it is a separate field with its own value.
     */
    public String getProjectManager() {
        return ProjectManager;
    }

    public void setProjectManager(String projectManager) {
        ProjectManager = projectManager;
    }

    private String ProjectManager;
    String projectManager;

    /**
     * locationDetails is one of three strings declared together below. projectLocationDetail,
     * locationID and subLocationID are stored separately and are never derived from it.
     */
    public String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    String locationDetails,primarySiteEngineer,secondarySiteEngineer;

    /**
     * capturedDateTime and captureDate further down are distinct string fields, and neither
     * accessor pair touches the other.
     */
    public String getCapturedDateTime() {
        return capturedDateTime;
    }

    public void setCapturedDateTime(String capturedDateTime) {
        this.capturedDateTime = capturedDateTime;
    }

    String capturedDateTime;

    /**
     * Only the getter sits here. The matching setCHKWPTypeId appears further down and assigns the
     * same int field, which reads 0 until it is set.
     */
    public int getCHKWPTypeId() {
        return CHKWPTypeId;
    }


    int CHKWPTypeId;

    /**
     * The reviewer, creator and admin flags are independent booleans, each false until set.
     * Nothing here prevents more than one of them being true at once.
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

    public boolean isAdmin() {
        return IsAdmin;
    }

    public void setAdmin(boolean admin) {
        IsAdmin = admin;
    }

    private boolean IsReviewer;

    private  boolean IsCreator;

    private  boolean IsAdmin;

    /**
     * APIResponse is declared further down and holds raw text, which this class never parses.
     */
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

    boolean isAttachmentApplicable;

    /**
     * Despite its name, the attachment data is a String rather than a typed object, and it is
     * returned unchanged.
     */
    public String getGetAttachmentDTO() {
        return getAttachmentDTO;
    }

    public void setGetAttachmentDTO(String getAttachmentDTO) {
        this.getAttachmentDTO = getAttachmentDTO;
    }

    private String getAttachmentDTO;

    String APIResponse;

    /**
     * Returns the private list declared further down, which is null until
     * setEditAdditionalInfoList is called. The setter keeps the caller's list reference rather
     * than a copy, so later changes to that list show through this getter.
     */
    public List<CHKWPSubmissionAdditionalInfoDto> getEditAdditionalInfoList() {
        return editAdditionalInfoList;
    }

    public void setEditAdditionalInfoList(List<CHKWPSubmissionAdditionalInfoDto> editAdditionalInfoList) {
        this.editAdditionalInfoList = editAdditionalInfoList;
    }

    /**
     * Holds a single additional-info object, kept apart from editAdditionalInfoList. Its accessors
     * appear further down.
     */
    CHKWPSubmissionAdditionalInfoDto CHKWPSubmissionAdditionalInfoDto ;

    /**
     * Like every list accessor in this class, these pass the stored reference straight through, so
     * callers must handle null before iterating.
     */
    public List<EditCHKWPCheckpointInfoDto> getEditCheckpointsList() {
        return editCheckpointsList;
    }

    public void setEditCheckpointsList(List<EditCHKWPCheckpointInfoDto> editCheckpointsList) {
        this.editCheckpointsList = editCheckpointsList;
    }

    private List<EditCHKWPCheckpointInfoDto> editCheckpointsList;

    public List<ChkwpDefinationListEditModel> getChkwpDefinationListEditModels() {
        return chkwpDefinationListEditModels;
    }

    public void setChkwpDefinationListEditModels(List<ChkwpDefinationListEditModel> chkwpDefinationListEditModels) {
        this.chkwpDefinationListEditModels = chkwpDefinationListEditModels;
    }

    private  List<ChkwpDefinationListEditModel> chkwpDefinationListEditModels;

    public List<EditQuestionModel> getEditQuestionModelList() {
        return editQuestionModelList;
    }

    public void setEditQuestionModelList(List<EditQuestionModel> editQuestionModelList) {
        this.editQuestionModelList = editQuestionModelList;
    }

    private  List<EditQuestionModel> editQuestionModelList;

    /**
     * Returns the single object stored in the field that shares its type's name. The return type
     * is spelt with its full package name.
     */
    public zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.CHKWPSubmissionAdditionalInfoDto getCHKWPSubmissionAdditionalInfoDto() {
        return CHKWPSubmissionAdditionalInfoDto;
    }

    public void setCHKWPSubmissionAdditionalInfoDto(zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.CHKWPSubmissionAdditionalInfoDto CHKWPSubmissionAdditionalInfoDto) {
        this.CHKWPSubmissionAdditionalInfoDto = CHKWPSubmissionAdditionalInfoDto;
    }

    private List<CHKWPSubmissionAdditionalInfoDto> editAdditionalInfoList;

    /**
     * SubmissionNumber is text and independent of the int submissionID, so setting one never fills
     * in the other.
     */
    String SubmissionNumber;

    public String getSubmissionNumber() {
        return SubmissionNumber;
    }

    /**
     * Returns the long OtherQuestionSubmissionID written by the long overload of
     * setOtherQuestionSubmissionID. getOtherQuestionSubmissionID, spelt differently, returns the
     * int field instead.
     */
    public long getOtherQuestionSubmissioID() {
        return OtherQuestionSubmissionID;
    }

    public void setSubmissionNumber(String submissionNumber) {
        SubmissionNumber = submissionNumber;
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

    String projectLocationDetail;

    /**
     * submissionID and the organisational ids below are int, while several ids above are long. A
     * long id beyond the int range changes value when a caller narrows it: (int) 3000000000L
     * becomes -1294967296.
     */
    public int getSubmissionID() {
        return submissionID;
    }

    public void setSubmissionID(int submissionID) {
        this.submissionID = submissionID;
    }

    int submissionID;

    public int getTemplateID() {
        return templateID;
    }

    public void setTemplateID(int templateID) {
        this.templateID = templateID;
    }

    int templateID;

    public int getTemplateCategoryID() {
        return templateCategoryID;
    }

    public void setTemplateCategoryID(int templateCategoryID) {
        this.templateCategoryID = templateCategoryID;
    }

    int templateCategoryID;

    public int getFunctionID() {
        return functionID;
    }

    public void setFunctionID(int functionID) {
        this.functionID = functionID;
    }

    int functionID;

    public int getLevelID() {
        return levelID;
    }

    public void setLevelID(int levelID) {
        this.levelID = levelID;
    }

    int levelID;

    public int getVerticalID() {
        return verticalID;
    }

    public void setVerticalID(int verticalID) {
        this.verticalID = verticalID;
    }

    int verticalID;

    public int getRegionID() {
        return regionID;
    }

    public void setRegionID(int regionID) {
        this.regionID = regionID;
    }

    int regionID;

    public int getProjectID() {
        return projectID;
    }

    public void setProjectID(int projectID) {
        this.projectID = projectID;
    }

    int projectID;

    public int getLocationID() {
        return locationID;
    }

    public void setLocationID(int locationID) {
        this.locationID = locationID;
    }

    int locationID;

    public int getSubLocationID() {
        return subLocationID;
    }

    public void setSubLocationID(int subLocationID) {
        this.subLocationID = subLocationID;
    }

    int subLocationID;

    public int getStatusID() {
        return statusID;
    }

    public void setStatusID(int statusID) {
        this.statusID = statusID;
    }

    int statusID;

    /**
     * People are kept both as int ids here and as name strings elsewhere (ProjectManager,
     * primarySiteEngineer, secondarySiteEngineer). The class does not keep each pair in step, so
     * updating one leaves the other as it was.
     */
    public int getProjectManagerID() {
        return projectManagerID;
    }

    public void setProjectManagerID(int projectManagerID) {
        this.projectManagerID = projectManagerID;
    }

    int projectManagerID;

    public int getPrimarySiteEngineerID() {
        return primarySiteEngineerID;
    }

    public void setPrimarySiteEngineerID(int primarySiteEngineerID) {
        this.primarySiteEngineerID = primarySiteEngineerID;
    }

    int primarySiteEngineerID;

    public int getSecondarySiteEngineerID() {
        return secondarySiteEngineerID;
    }

    public void setSecondarySiteEngineerID(int secondarySiteEngineerID) {
        this.secondarySiteEngineerID = secondarySiteEngineerID;
    }

    int secondarySiteEngineerID;



    /**
     * Four strings are declared together here, and their accessors follow. The required-from and
     * required-to dates are plain text, so no ordering between them is checked.
     */
    String captureDate,requiredFromDate,requiredToDate,status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * isWithDrawable and isSubmitted are independent flags. Nothing here ties them to statusID or
     * status.
     */
    public boolean isWithDrawable() {
        return isWithDrawable;
    }

    public void setWithDrawable(boolean withDrawable) {
        isWithDrawable = withDrawable;
    }

    boolean isWithDrawable;

    public boolean isSubmitted() {
        return isSubmitted;
    }

    public void setSubmitted(boolean submitted) {
        isSubmitted = submitted;
    }

    boolean isSubmitted;

    /**
     * The mobile-origin fields (sync result, GUID, device number, added and updated flags) are
     * declared together below and each is set on its own. For example, isAddedFromMobile and
     * isUpdatedFromMobile can both be true at once.
     */
    public boolean isSyncSuccessfullyFromMobile() {
        return isSyncSuccessfullyFromMobile;
    }

    public void setSyncSuccessfullyFromMobile(boolean syncSuccessfullyFromMobile) {
        isSyncSuccessfullyFromMobile = syncSuccessfullyFromMobile;
    }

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

    boolean isSyncSuccessfullyFromMobile;
    String mobileGUID;
    String mobileDeviceNumber;
    boolean isAddedFromMobile;
    boolean isUpdatedFromMobile;

    /**
     * Member details are single scalar fields, so each instance carries the details of one member
     * only.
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

    int submissionMemberId;
    int submissionIdMember;
    String memberType;
    int memberUserID;
    String memberUserName;
    String memberEmail;
    int addedByUserID;

    /**
     * Two independent check flags, both false until set.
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

    public boolean isOtherIsActive() {
        return otherIsActive;
    }

    public void setOtherIsActive(boolean otherIsActive) {
        this.otherIsActive = otherIsActive;
    }

    boolean isCheckSPCPL;
    boolean isCheckExternal;

    /**
     * The int other-question fields from here down are a group separate from the long
     * OtherQuestionId and OtherQuestionSubmissionID above. To read a value back, use the getter
     * whose case and type match the setter that wrote it.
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

    /**
     * The reported date is stored as unparsed text.
     */
    public String getOtherReportedDate() {
        return otherReportedDate;
    }

    public void setOtherReportedDate(String otherReportedDate) {
        this.otherReportedDate = otherReportedDate;
    }

    boolean otherIsActive;

    public String getOtherReportedByUserName() {
        return otherReportedByUserName;
    }

    public void setOtherReportedByUserName(String otherReportedByUserName) {
        this.otherReportedByUserName = otherReportedByUserName;
    }

    int otherQuestionID;
    int otherQuestionSubmissionID;
    String otherQuestion;
    String otherRemark;
    int otherReportedByUserID;
    String otherReportedDate;
    String otherReportedByUserName;

    /**
     * primarySiteEngineer and secondarySiteEngineer come from the shared declaration beside
     * locationDetails. They hold names as strings, separate from the int ids set through
     * setPrimarySiteEngineerID and setSecondarySiteEngineerID.
     */
    public String getPrimarySiteEngineer() {
        return primarySiteEngineer;
    }

    public void setPrimarySiteEngineer(String primarySiteEngineer) {
        this.primarySiteEngineer = primarySiteEngineer;
    }

    public String getSecondarySiteEngineer() {
        return secondarySiteEngineer;
    }

    public void setSecondarySiteEngineer(String secondarySiteEngineer) {
        this.secondarySiteEngineer = secondarySiteEngineer;
    }


}
