/*
 * Holds the state of one checklist or work-permit submission as a java.util.Observable and turns
 * it into JSON request bodies. Most setters store a value and then call notifChangeInDataModel, so
 * registered observers hear about each change at once. Several accessor pairs with different
 * suffixes share one backing field (createdBy, modifiedBy, createdDate, modifiedDate, isActive,
 * submissionId), so whichever setter ran last decides what all of them return and what the
 * builders send. Three builders produce the create, edit and approve-or-reject requests from these
 * fields and four child lists. Two checks return only a boolean over the stored answers.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist;

import android.content.Context;
import android.util.Log;

import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.DocumentAttachmentModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ImageAttachmentModel;
import zenvario.spcl.mobileapp.model.SampleModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observable supplies addObserver and the changed flag. notifChangeInDataModel calls
 * notifyObservers with no argument, so each observer's update receives null as its argument and
 * must read the new state back through the getters.
 */
public class SaveChecklistWorkpermitObservationModel extends Observable {
    /**
     * Status date and time are kept as plain strings. Each builder sends them unchanged under
     * StatusDate and StatusTime, or JSON null when they are null, so the key is present either
     * way.
     */
    private String statusDate;
    private String statusTime;
    /**
     * Each builder sends these as ProcessNumber and AnnexureNumber, turning null into JSON null
     * rather than dropping the key.
     */
    private String processNumber;
    private String annexureNumber;

    /**
     * Backing field for setCHKWPSubmissionId and for the AdditionalInfo and MemberDto
     * submission-id accessors. generateJSONRequest copies it into the top-level DTO and into each
     * additional-info and member entry; the two edit builders put their updateDraft argument in
     * the DTO instead.
     */
    private long submissionId;
    /**
     * generateJSONRequest sends this as SubLocationId with 0 turned into JSON null; the edit
     * builders take their SubLocationId argument instead and apply the same 0-to-null rule to it.
     */
    private long subLocationId;
    /**
     * Sent as StatusId by each builder; 0 stays a numeric 0 rather than becoming JSON null.
     */
    private long statusId;
    /**
     * One flag behind four accessor pairs: submission, additional info, checkpoints and member
     * DTO. Setting any of them changes what the other three getters return. Each builder writes
     * the DTO's IsActive key as true whatever this flag holds.
     */
    private boolean isActive;

    /**
     * Backs getInformation and setInformation. The additional-info entries the builders send take
     * Information from each list element, not from this field.
     */
    private String information;

    /**
     * These four are longs, including the two whose names end in Name. The builders send
     * GetWPTypeName and GetCHKTypeName as numbers, and reuse getWPTypeName and getWPTypeId for
     * WPType and WPTypeId, where 0 becomes JSON null instead of staying 0.
     */
    private long getCHKTypeId;
    private long getCHKTypeName;
    private long getWPTypeId;
    private long getWPTypeName;
    private long createdByCHKWPSubmissionCheckpoints;
    private OffsetDateTime modifiedDateCHKWPSubmissionCheckpoints;
    /**
     * Checkpoint entries in the requests take IsArchived from each list element; this field backs
     * getIsArchived and setIsArchived.
     */
    private boolean isArchived;
    private OffsetDateTime createdDate;
    private long modifiedByCHKWPSubmissionCheckpoints;
    /**
     * Member entries are sent with IschkSPCPL true and IschkExternal false as constants, whatever
     * this field and ischkSPCPL hold.
     */
    private boolean ischkExternal;
    /**
     * Written through setRowIdCHKWPSubmissionMemberDto and copied unchanged into RowId on each
     * member entry. getRowId and setRowId use rowIdCHKWPSubmissionOtherQuestionDto instead, so the
     * two accessor pairs do not see each other's values.
     */
    private long rowId;
    private long rowIdCHKWPSubmissionOtherQuestionDto;
    /**
     * Stored as a number rather than a boolean and sent unchanged as IsDeleted on each member
     * entry. getIsDeleted and setIsDeleted use isDeletedCHKWPSubmissionOtherQuestionDto instead,
     * and other-question entries are sent with IsDeleted 0.
     */
    private long isDeleted;
    private boolean isActiveCHKWPSubmissionOtherQuestionDto;
    private long checkPointQuestionId;
    private long createdByCHKWPSubmissionOtherQuestionDto;
    private long otherQuestionId;
    private String remark;
    private OffsetDateTime createdDateCHKWPSubmissionCheckpoints;
    /**
     * generateJSONRequest sends this as ProjectId with 0 turned into JSON null. In the edit
     * builders an int parameter of the same name shadows it, so they send the argument.
     */
    private long projectId;
    private boolean isActiveCHKWPSubmissionAdditionalInfo;
    private long isDeletedCHKWPSubmissionOtherQuestionDto;
    private long modifiedByCHKWPSubmissionOtherQuestionDto;
    private boolean ischkSPCPL;
    private long fieldTypeId;
    /**
     * Shared by four accessor pairs (submission, additional info, checkpoints, member DTO).
     * generateJSONRequest and both edit builders send it as the DTO's ModifiedBy and as ModifiedBy
     * on each member entry, so one value is used for all of them.
     */
    private long modifiedBy;
    private OffsetDateTime modifiedDate;
    /**
     * generateJSONRequest turns 0 into JSON null for ProjectManagerId. The edit builders send
     * their projectManagerId argument as passed, so 0 stays 0 there.
     */
    private long projectManagerId;
    private String secondarySiteEngineerName;
    /**
     * generateJSONRequest sends this as CHKWPTypeId with 0 mapped to JSON null; the edit builders
     * send their checkListTypeID argument under that key instead.
     */
    private long chkwpTypeId;
    private long functionId;
    /**
     * Put into the DTO without a null check. org.json's put removes the key when the value is
     * null, so an unset GUID leaves MobileGUID out of the request entirely.
     */
    private String mobileGUID;
    /**
     * Package-private, and its setter does not notify observers. generateJSONRequest and
     * generateJSONRequestEditCheckList send it as Stage with 0 mapped to JSON null; the
     * approve-or-reject builder sends its stage argument instead.
     */
    long stageValue;
    private long levelId;
    private long responseControlIdCHKWPSubmissionCheckpoints;
    private long dataTypeId;
    /**
     * Each builder reads this as Status. The create and edit builders send JSON null for a null
     * status; the approve-or-reject builder puts it raw, so a null status drops the key there.
     */
    private String status;
    /**
     * Sent as PrimarySiteEngineer, with JSON null when null; the numeric id travels separately as
     * PrimarySiteEngineerId from primarySiteEngineerId or the primarySiteId argument.
     */
    private String primarySiteEngineer;
    private boolean isWithdrawable;
    private String memberType;
    private long createdByCHKWPSubmissionMemberDto;
    /**
     * Each builder sends this twice, under SecondarySiteEngineerId and SecorndarySiteEngineerId,
     * with 0 turned into JSON null under both keys.
     */
    private long secondarySiteEngineerId;
    private OffsetDateTime modifiedDateCHKWPSubmissionOtherQuestionDto;
    /**
     * Read only by generateJSONRequestEditCheckList, which sends it as ReportedByUserId on each
     * other-question entry and falls back to Constants.USER_ID when it is 0.
     */
    private long reportedByUserId;
    private long regionId;
    /**
     * When null, the builders send a fixed date literal under SubmissionDate; otherwise they store
     * the OffsetDateTime object itself in the JSON.
     */
    private OffsetDateTime submissionDate;
    private long additionalInfoConfigurationId;
    private String question;
    /**
     * Sent raw as CaptureDate, so a null value drops the key. captureDateTime goes under
     * CaptureDateTime with JSON null instead of a missing key.
     */
    private String captureDate;
    /**
     * Its setter does not notify observers. Each builder sends it as SubType, using JSON null when
     * it is null.
     */
    private String subtype;
    private String locationDetails;
    /**
     * Copied into AddedByUserId on each member entry; 0 stays 0, so all members in one request
     * share this value.
     */
    private long addedByUserId;
    private long materialId;
    private long submissionIdCHKWPSubmissionMemberDto;
    private OffsetDateTime modifiedDateCHKWPSubmissionMemberDto;
    private boolean isSubmited;
    private long chkTypeId;
    private String functionName;
    private String captureDateTime;
    /**
     * Handled like submissionDate: a null value becomes the fixed date literal under
     * SubmissionDateTime.
     */
    private OffsetDateTime submissionDateTime;
    /**
     * An int rather than a long. generateJSONRequest sends it unchanged as TemplateId, while the
     * edit builders send their precheckId argument under that key.
     */
    private int templateId;
    /**
     * Checkpoint answers. Each builder maps each element to one entry of
     * CHKWPSubmissionCheckpointsResponseDetailDtoList; the key is present even for an empty list
     * but absent when the list is null.
     */
    private List<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsResponseDetailDtoList;
    /**
     * Sent as IsSyncSuccessfullyFromMobile by each builder without any conversion.
     */
    private boolean isSyncSuccessfullyFromMobile;
    private ChkwpCheckpointQuestionResponseObservationModel chkwpCheckpointQuestionResponse;
    private String frequency;
    private String memberUserName;
    private boolean isAddedFromMobile;
    private boolean isUpdatedFromMobile;
    /**
     * Additional-info rows. The builders add the CHKWPSubmissionAdditionalInfoList key inside
     * their loop, so an empty or null list leaves the key out. checkForMaterialMandatory also
     * scans this list.
     */
    private List<CHKWPSubmissionAdditionalInfoListObservationModel> chkwpSubmissionAdditionalInfoList;
    private String memberEmail;
    /**
     * Member rows. Each builder sends one member entry per element, but the audit fields in those
     * entries come from this model's shared fields, not from the element.
     */
    private List<CHKWPSubmissionMemberDtoListObservationModel> chkwpSubmissionMemberDtoList;
    private String mobileDeviceNumber;
    /**
     * Package-private with a capitalised name, and its setter does not notify observers.
     * generateJSONRequest writes IsSubmittedFromMobile as the constant true rather than reading
     * this flag.
     */
    boolean IsSubmitFromMobile;
    private long additionalInformationId;
    private long createdByCHKWPSubmissionAdditionalInfo;
    private OffsetDateTime createdDateCHKWPSubmissionAdditionalInfo;
    private OffsetDateTime createdDateCHKWPSubmissionMemberDto;
    private OffsetDateTime createdDateCHKWPSubmissionOtherQuestionDto;
    private boolean isActiveCHKWPSubmissionCheckpoints;
    private boolean isActiveCHKWPSubmissionMemberDto;
    private long modifiedByCHKWPSubmissionMemberDto;
    private long submissionIdCHKWPSubmissionAdditionalInfo;
    private long submissionIdCHKWPSubmissionOtherQuestionDto;
    private long submissionMemberId;
    private String requiredToDate;

    public boolean isSubmitFromMobile() {
        return IsSubmitFromMobile;
    }

    public void setSubmitFromMobile(boolean submitFromMobile) {
        IsSubmitFromMobile = submitFromMobile;
    }

    /**
     * Sent as IsSaveAsDraftAndSubmitFromMobile by generateJSONRequest and
     * generateJSONRequestEditCheckList; the approve-or-reject builder does not include that key.
     */
    public boolean isSaveAsDraftAndSubmitFromMobile() {
        return IsSaveAsDraftAndSubmitFromMobile;
    }

    public void setSaveAsDraftAndSubmitFromMobile(boolean saveAsDraftAndSubmitFromMobile) {
        this.IsSaveAsDraftAndSubmitFromMobile = saveAsDraftAndSubmitFromMobile;
        notifChangeInDataModel();
    }

    boolean IsSaveAsDraftAndSubmitFromMobile;
    /**
     * One JSON string per checkpoint question, parsed by checkForOptions. It has to be set through
     * setStringArrayList before that call, because checkForOptions iterates it without a null
     * check.
     */
    private ArrayList<String> stringArrayList;
    private List<CHKWPSubmissionOtherQuestionDtoListObservationModel> chkwpSubmissionOtherQuestionDtoList;
    /**
     * Set and observed through setSessionData. Each builder fills SessionData with UserId from
     * Constants.USER_ID rather than from this object or the userId field.
     */
    private SessionDataObservationModel sessionDataObservationModel;
    /**
     * A string id whose setter does not notify observers. In the edit builders an int parameter
     * called userId shadows it.
     */
    private String userId;
    /**
     * Attachment lists with setters that do not notify observers; the builders do not put them
     * into any request.
     */
    ArrayList<ImageAttachmentModel> list_Image_Attach;
    ArrayList<DocumentAttachmentModel> list_Doc_Attach;
    /**
     * Its setter does not notify observers. Each builder sends it as Weightage, using JSON null
     * when it is null.
     */
    private String Weightage;
    private long primarySiteEngineerId;
    /**
     * Package-private with a non-notifying setter. generateJSONRequest and
     * generateJSONRequestEditCheckList send it as SubmissionReviewProcessIdFromMobile with 0
     * turned into JSON null; the approve-or-reject builder sends its own argument instead.
     */
    long submissionReviwerProcessIdFromMobile;

    /**
     * The backing field is declared just below. generateJSONRequest sends a single space when it
     * is null or blank; the edit builders send their date argument under SubmissionNumber instead.
     */
    public String getSubmissionNumber() {
        return submissionNumber;
    }

    /**
     * Unlike most setters here, this one does not notify observers.
     */
    public void setSubmissionNumber(String submissionNumber) {
        this.submissionNumber = submissionNumber;
    }

    String submissionNumber;

    public long getSubmissionReviwerProcessIdFromMobile() {
        return submissionReviwerProcessIdFromMobile;
    }

    public void setSubmissionReviwerProcessIdFromMobile(long submissionReviwerProcessIdFromMobile) {
        this.submissionReviwerProcessIdFromMobile = submissionReviwerProcessIdFromMobile;
    }

    /**
     * getStageValue and setStageValue neither validate nor notify; 0 is the value the builders
     * treat as unset.
     */
    public long getStageValue() {
        return stageValue;
    }

    public void setStageValue(long stageValue) {
        this.stageValue = stageValue;
    }

    /**
     * Replaces the whole list and notifies. checkForOptions reads the list afresh on each call, so
     * setting it again before the next check is enough.
     */
    public void setStringArrayList(ArrayList<String> stringArrayList) {
        this.stringArrayList = stringArrayList;
        notifChangeInDataModel();
    }

    /**
     * Returns the same list reference as getChkwpSubmissionAdditionalInfoList, so changes made
     * through either are visible through both.
     */
    public List<CHKWPSubmissionAdditionalInfoListObservationModel> getAdditionalDTOModelArrayList() {
        return chkwpSubmissionAdditionalInfoList;
    }

    /**
     * Created anew from the given Context on each checkForOptions call and used there to show and
     * hide the loader.
     */
    SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * No field has an initializer, so ids start at 0, flags at false and strings, dates and lists
     * at null. The builders treat 0 and null as unset values.
     */
    public SaveChecklistWorkpermitObservationModel() {
        super();
    }

    public String getWeightage() {
        return Weightage;
    }

    public void setWeightage(String weightage) {
        this.Weightage = weightage;
    }

    public String getSubtype() {
        return subtype;
    }


    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }


    /**
     * setChanged must come first: Observable.notifyObservers does nothing unless the changed flag
     * is set, and it clears the flag after notifying. Observers run on the calling thread before
     * the setter returns.
     */
    public void notifChangeInDataModel() {
        setChanged();
        notifyObservers();
    }

    public boolean getIsSubmited() {
        return isSubmited;
    }

    /**
     * Notifies observers, but each builder sends IsSubmited as the constant false whatever this
     * flag holds.
     */
    public void setIsSubmited(boolean isSubmited) {
        this.isSubmited = isSubmited;
        notifChangeInDataModel();
    }

    public long getPrimarySiteEngineerId() {
        return primarySiteEngineerId;
    }

    /**
     * generateJSONRequest sends PrimarySiteEngineerId as stored, keeping 0 as 0; the edit builders
     * send their primarySiteId argument instead.
     */
    public void setPrimarySiteEngineerId(long primarySiteEngineerId) {
        this.primarySiteEngineerId = primarySiteEngineerId;
        notifChangeInDataModel();
    }

    public long getSubLocationId() {
        return subLocationId;
    }

    public void setSubLocationId(long subLocationId) {
        this.subLocationId = subLocationId;
        notifChangeInDataModel();
    }

    private long verticalId;
    private long checklistNameId;

    public long getChecklistNameId() {
        return checklistNameId;
    }

    /**
     * Each builder sends this as ChecklistNameId with 0 mapped to JSON null. WorkPermitNameId is
     * sent as 0 whatever workPermitNameId holds.
     */
    public void setChecklistNameId(long checklistNameId) {
        this.checklistNameId = checklistNameId;
        notifChangeInDataModel();
    }

    public String getPrimarySiteEngineer() {
        return primarySiteEngineer;
    }

    public void setPrimarySiteEngineer(String primarySiteEngineer) {
        this.primarySiteEngineer = primarySiteEngineer;
        notifChangeInDataModel();
    }

    public void setChkwpTypeId(long chkwpTypeId) {
        this.chkwpTypeId = chkwpTypeId;
        notifChangeInDataModel();
    }

    public long getChkwpTypeId() {
        return chkwpTypeId;
    }

    /**
     * The doubled get comes from the field itself being named getCHKTypeId.
     */
    public long getGetCHKTypeId() {
        return getCHKTypeId;
    }

    public void setGetCHKTypeId(long getCHKTypeId) {
        this.getCHKTypeId = getCHKTypeId;
        notifChangeInDataModel();
    }

    public OffsetDateTime getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(OffsetDateTime submissionDate) {
        this.submissionDate = submissionDate;
        notifChangeInDataModel();
    }

    /**
     * Reads the shared modifiedBy field, the same one the AdditionalInfo, Checkpoints and
     * MemberDto modified-by accessors use.
     */
    public long getCHKWPSubmissionModifiedby() {
        return modifiedBy;
    }

    /**
     * Overwrites modifiedBy for all four accessor pairs at once. Whatever value is in place when a
     * builder runs goes both to the DTO and to each member entry.
     */
    public void setCHKWPSubmissionModifiedby(long modifiedBy) {
        this.modifiedBy = modifiedBy;
        notifChangeInDataModel();
    }

    public boolean getIsSyncSuccessfullyFromMobile() {
        return isSyncSuccessfullyFromMobile;
    }

    /**
     * Writes the field without this, since the parameter has a different name; observers are
     * notified afterwards.
     */
    public void setIsSyncSuccessfullyFromMobile(boolean syncSuccessfullyFromMobile) {
        isSyncSuccessfullyFromMobile = syncSuccessfullyFromMobile;
        notifChangeInDataModel();
    }

    public long getProjectManagerId() {
        return projectManagerId;
    }

    public void setProjectManagerId(long projectManagerId) {
        this.projectManagerId = projectManagerId;
        notifChangeInDataModel();
    }

    /**
     * Stored and observed, but each builder sends VendorList as an empty JSONArray and VendorId as
     * 0 whatever this list and vendorId hold.
     */
    private List<Object> vendorList;

    public List<Object> getVendorList() {
        return vendorList;
    }

    /**
     * Stores the caller's list reference; later in-place changes to it do not notify observers.
     */
    public void setVendorList(List<Object> vendorList) {
        this.vendorList = vendorList;
        notifChangeInDataModel();
    }

    public String getProcessNumber() {
        return processNumber;
    }

    public void setProcessNumber(String processNumber) {
        this.processNumber = processNumber;
        notifChangeInDataModel();
    }

    public boolean getIsUpdatedFromMobile() {
        return isUpdatedFromMobile;
    }

    public void setIsUpdatedFromMobile(boolean updatedFromMobile) {
        isUpdatedFromMobile = updatedFromMobile;
        notifChangeInDataModel();
    }

    public long getFunctionId() {
        return functionId;
    }

    public void setFunctionId(long functionId) {
        this.functionId = functionId;
        notifChangeInDataModel();
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
        notifChangeInDataModel();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifChangeInDataModel();
    }

    public long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
        notifChangeInDataModel();
    }

    private long createdBy;

    /**
     * Reads createdBy, which the AdditionalInfo, Checkpoints and MemberDto created-by setters also
     * write.
     */
    public long getCHKWPSubmissionCreatedBy() {
        return createdBy;
    }

    /**
     * Overwrites the shared createdBy. The create and edit builders send it as the DTO's CreatedBy
     * and as CreatedBy on each member entry; other-question entries take CreatedBy from their own
     * element instead.
     */
    public void setCHKWPSubmissionCreatedBy(long createdBy) {
        this.createdBy = createdBy;
        notifChangeInDataModel();
    }

    public String getAnnexureNumber() {
        return annexureNumber;
    }

    public void setAnnexureNumber(String annexureNumber) {
        this.annexureNumber = annexureNumber;
        notifChangeInDataModel();
    }

    /**
     * Stored and observed, but each builder sends MaterialList as an empty JSONArray and
     * MaterialId as 0.
     */
    private List<Object> materialList;

    public List<Object> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<Object> materialList) {
        this.materialList = materialList;
        notifChangeInDataModel();
    }

    public String getMobileGUID() {
        return mobileGUID;
    }

    /**
     * A null GUID set here makes each builder omit MobileGUID, because org.json's put drops null
     * values.
     */
    public void setMobileGUID(String mobileGUID) {
        this.mobileGUID = mobileGUID;
        notifChangeInDataModel();
    }

    /**
     * The builders send requiredFromDate, not this field, under the RequiredFromDateTime key.
     */
    private String requiredFromDateTime;

    public String getRequiredFromDateTime() {
        return requiredFromDateTime;
    }

    public void setRequiredFromDateTime(String requiredFromDateTime) {
        this.requiredFromDateTime = requiredFromDateTime;
        notifChangeInDataModel();
    }

    /**
     * generateJSONRequest sends this under both ProjectManager and ProjectManagerName; the edit
     * builders send only ProjectManager. A null value becomes a single space in each case.
     */
    private String projectManager;

    public String getProjectManager() {
        return projectManager;
    }

    public void setProjectManager(String projectManager) {
        this.projectManager = projectManager;
        notifChangeInDataModel();
    }

    public OffsetDateTime getSubmissionDateTime() {
        return submissionDateTime;
    }

    public void setSubmissionDateTime(OffsetDateTime submissionDateTime) {
        this.submissionDateTime = submissionDateTime;
        notifChangeInDataModel();
    }

    public boolean getIsAddedFromMobile() {
        return isAddedFromMobile;
    }

    public void setIsAddedFromMobile(boolean addedFromMobile) {
        isAddedFromMobile = addedFromMobile;
        notifChangeInDataModel();
    }

    /**
     * A getter without the get prefix. Each builder sends the value as CHKTypeId, with 0 turned
     * into JSON null.
     */
    public long chkTypeId() {
        return chkTypeId;
    }

    public void setchkTypeId(long chkTypeId) {
        this.chkTypeId = chkTypeId;
        notifChangeInDataModel();
    }

    /**
     * Returns the shared createdDate, which the AdditionalInfo, Checkpoints and MemberDto
     * created-date setters also write.
     */
    public OffsetDateTime getCreatedDate() {
        return createdDate;
    }

    /**
     * The create and edit builders send createdDate as the DTO's CreatedDate and on each member
     * entry, using a fixed date literal when it is null.
     */
    public void setCHKWPSubmissionCreatedDate(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
        notifChangeInDataModel();
    }

    public long getStatusId() {
        return statusId;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
        notifChangeInDataModel();
    }

    public String getSecondarySiteEngineerName() {
        return secondarySiteEngineerName;
    }

    public void setSecondarySiteEngineerName(String secondarySiteEngineerName) {
        this.secondarySiteEngineerName = secondarySiteEngineerName;
        notifChangeInDataModel();
    }

    public String getMobileDeviceNumber() {
        return mobileDeviceNumber;
    }

    public void setMobileDeviceNumber(String mobileDeviceNumber) {
        this.mobileDeviceNumber = mobileDeviceNumber;
        notifChangeInDataModel();
    }

    /**
     * generateJSONRequest sends this as VerticalId, keeping 0 as 0; the edit builders send their
     * verticalid argument instead.
     */
    public long getVerticalId() {
        return verticalId;
    }

    public void setVerticalId(long verticalId) {
        this.verticalId = verticalId;
        notifChangeInDataModel();
    }

    public boolean getCHKWPSubmissionIsActive() {
        return isActive;
    }

    /**
     * Writes the shared isActive flag, which three other accessor pairs also read.
     */
    public void setCHKWPSubmissionIsActive(boolean isActive) {
        this.isActive = isActive;
        notifChangeInDataModel();
    }

    /**
     * Stored and observed; each builder sends VendorId as the constant 0.
     */
    private long vendorId;

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
        notifChangeInDataModel();
    }

    /**
     * Sent twice by each builder, under RequiredFromDateTime and RequiredFromDate. For a null
     * value, generateJSONRequest drops both keys, while the edit builders send JSON null under
     * RequiredFromDateTime and drop RequiredFromDate.
     */
    private String requiredFromDate;

    public String getRequiredFromDate() {
        return requiredFromDate;
    }

    public void setRequiredFromDate(String requiredFromDate) {
        this.requiredFromDate = requiredFromDate;
        notifChangeInDataModel();
    }

    public OffsetDateTime getModifiedDate() {
        return modifiedDate;
    }

    /**
     * The DTO's ModifiedDate is written as a fixed date literal by each builder; this value
     * reaches the request only as ModifiedDate on member entries.
     */
    public void setCHKWPSubmissionModifiedDate(OffsetDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
        notifChangeInDataModel();
    }

    /**
     * Sent as CaptureDateTime by each builder, with JSON null for a null value instead of a
     * missing key.
     */
    public String getCaptureDateTime() {
        return captureDateTime;
    }

    public void setCaptureDateTime(String captureDateTime) {
        this.captureDateTime = captureDateTime;
        notifChangeInDataModel();
    }

    public boolean getIsWithdrawable() {
        return isWithdrawable;
    }

    /**
     * Notifies observers, but each builder sends IsWithdrawable as the constant false.
     */
    public void setIsWithdrawable(boolean withdrawable) {
        isWithdrawable = withdrawable;
        notifChangeInDataModel();
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
        notifChangeInDataModel();
    }

    /**
     * The field is a long despite its name, so this returns a number, and the builders send it as
     * GetWPTypeName's counterpart GetCHKTypeName.
     */
    public long getGetCHKTypeName() {
        return getCHKTypeName;
    }

    public void setGetCHKTypeName(long getCHKTypeName) {
        this.getCHKTypeName = getCHKTypeName;
        notifChangeInDataModel();
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
        notifChangeInDataModel();
    }

    /**
     * Sent as TemplateCategory by each builder, using JSON null when it is null; the id goes
     * separately as TemplateCategoryId with 0 mapped to JSON null.
     */
    private String templateCategoryName;

    public String getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
        notifChangeInDataModel();
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
        notifChangeInDataModel();
    }

    /**
     * The backing field is declared after its accessors. generateJSONRequest sends it as
     * LocationId with 0 turned into JSON null; the edit builders use a locationId parameter that
     * shadows it.
     */
    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
        notifChangeInDataModel();
    }

    private long locationId;

    public String getCaptureDate() {
        return captureDate;
    }

    public void setCaptureDate(String captureDate) {
        this.captureDate = captureDate;
        notifChangeInDataModel();
    }

    /**
     * Backs both GetWPTypeId and WPTypeId in each builder: the first keeps 0 as 0, the second
     * turns 0 into JSON null.
     */
    public long getGetWPTypeId() {
        return getWPTypeId;
    }

    public void setGetWPTypeId(long getWPTypeId) {
        this.getWPTypeId = getWPTypeId;
        notifChangeInDataModel();
    }

    public String getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
        notifChangeInDataModel();
    }

    /**
     * The builders send requiredToDate, not this field, under the RequiredToDateTime key.
     */
    private String requiredToDateTime;

    public String getRequiredToDateTime() {
        return requiredToDateTime;
    }

    public void setRequiredToDateTime(String requiredToDateTime) {
        this.requiredToDateTime = requiredToDateTime;
        notifChangeInDataModel();
    }

    public long getSecondarySiteEngineerId() {
        return secondarySiteEngineerId;
    }

    public void setSecondarySiteEngineerId(long secondarySiteEngineerId) {
        this.secondarySiteEngineerId = secondarySiteEngineerId;
        notifChangeInDataModel();
    }

    public long getTemplateCategoryId() {
        return templateCategoryId;
    }

    public void setTemplateCategoryId(long templateCategoryId) {
        this.templateCategoryId = templateCategoryId;
        notifChangeInDataModel();
    }

    /**
     * Backing field for TemplateCategoryId; 0 is sent as JSON null.
     */
    private long templateCategoryId;

    public String getTemplateCategoryName() {
        return templateCategoryName;
    }

    public void setTemplateCategoryName(String templateCategoryName) {
        this.templateCategoryName = templateCategoryName;
        notifChangeInDataModel();
    }

    /**
     * Handled like requiredFromDate: sent under RequiredToDateTime and RequiredToDate, with the
     * null rule depending on the builder.
     */
    public String getRequiredToDate() {
        return requiredToDate;
    }

    public void setRequiredToDate(String requiredToDate) {
        this.requiredToDate = requiredToDate;
        notifChangeInDataModel();
    }

    public long getWorkPermitNameId() {
        return workPermitNameId;
    }

    public void setWorkPermitNameId(long workPermitNameId) {
        this.workPermitNameId = workPermitNameId;
        notifChangeInDataModel();
    }

    /**
     * Stored and observed; each builder sends WorkPermitNameId as 0 whatever this field holds.
     */
    private long workPermitNameId;

    /**
     * Returns the shared submissionId, also read by the AdditionalInfo and MemberDto submission-id
     * getters.
     */
    public long getCHKWPSubmissionId() {
        return submissionId;
    }

    public void setCHKWPSubmissionId(long submissionId) {
        this.submissionId = submissionId;
        notifChangeInDataModel();
    }

    /**
     * A long despite its name. Each builder sends it as GetWPTypeName, keeping 0, and again as
     * WPType, where 0 becomes JSON null.
     */
    public long getGetWPTypeName() {
        return getWPTypeName;
    }

    public void setGetWPTypeName(long getWPTypeName) {
        this.getWPTypeName = getWPTypeName;
        notifChangeInDataModel();
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
        notifChangeInDataModel();
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
        notifChangeInDataModel();
    }

    public long getLevelId() {
        return levelId;
    }

    public void setLevelId(long levelId) {
        this.levelId = levelId;
        notifChangeInDataModel();
    }

    public long getDataTypeId() {
        return dataTypeId;
    }

    public void setDataTypeId(long dataTypeId) {
        this.dataTypeId = dataTypeId;
        notifChangeInDataModel();
    }

    /**
     * Reads the same responseControlId field as getResponseControlId, so the two accessor pairs
     * are interchangeable.
     */
    public long getCHKWPResponseControlId() {
        return responseControlId;
    }

    public void setCHKWPResponseControlId(long responseControlId) {
        this.responseControlId = responseControlId;
        notifChangeInDataModel();
    }

    private long responseControlId;

    /**
     * Reads the shared createdBy, so it returns whatever any of the four created-by setters stored
     * last.
     */
    public long getCreatedByCHKWPSubmissionAdditionalInfo() {
        return createdBy;
    }

    public void setCreatedByCHKWPSubmissionAdditionalInfo(long createdBy) {
        this.createdBy = createdBy;
        notifChangeInDataModel();
    }

    /**
     * Backing field for getResponseTypeID. The builders take ResponseTypeID from each checkpoint
     * element, not from this field.
     */
    private long responseTypeID;

    public long getAdditionalInformationId() {
        return additionalInformationId;
    }

    public void setAdditionalInformationId(long additionalInformationId) {
        this.additionalInformationId = additionalInformationId;
        notifChangeInDataModel();
    }

    public long getFieldTypeId() {
        return fieldTypeId;
    }

    public void setFieldTypeId(long fieldTypeId) {
        this.fieldTypeId = fieldTypeId;
        notifChangeInDataModel();
    }

    /**
     * Returns the shared isActive flag, not a separate additional-info flag.
     */
    public boolean getIsActiveCHKWPSubmissionAdditionalInfo() {
        return isActive;
    }

    public void setIsActiveCHKWPSubmissionAdditionalInfo(boolean isActive) {
        this.isActive = isActive;
        notifChangeInDataModel();
    }

    private String questionRemark;
    /**
     * Reads and writes the shared submissionId, so setting it also changes getCHKWPSubmissionId
     * and the DTO SubmissionId sent by generateJSONRequest.
     */
    public long getSubmissionIdCHKWPSubmissionAdditionalInfo() {
        return submissionId;
    }

    public void setSubmissionIdCHKWPSubmissionAdditionalInfo(long submissionId) {
        this.submissionId = submissionId;
        notifChangeInDataModel();
    }

    /**
     * Returns the shared createdDate used by the submission, checkpoint and member-DTO accessors
     * too.
     */
    public OffsetDateTime getCreatedDateCHKWPSubmissionAdditionalInfo() {
        return createdDate;
    }

    public void setCreatedDateCHKWPSubmissionAdditionalInfo(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
        notifChangeInDataModel();
    }

    public long getAdditionalInfoConfigurationId() {
        return additionalInfoConfigurationId;
    }

    public void setAdditionalInfoConfigurationId(long additionalInfoConfigurationId) {
        this.additionalInfoConfigurationId = additionalInfoConfigurationId;
        notifChangeInDataModel();
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
        notifChangeInDataModel();
    }

    private long modifiedByCHKWPSubmissionAdditionalInfo;

    /**
     * Reads modifiedBy, the same field getCHKWPSubmissionModifiedby returns.
     */
    public long getModifiedByCHKWPSubmissionAdditionalInfo() {
        return modifiedBy;
    }

    public void setModifiedByCHKWPSubmissionAdditionalInfo(long modifiedBy) {
        this.modifiedBy = modifiedBy;
        notifChangeInDataModel();
    }

    private OffsetDateTime modifiedDateCHKWPSubmissionAdditionalInfo;

    /**
     * Returns the shared modifiedDate, which is what member entries send as ModifiedDate.
     */
    public OffsetDateTime getModifiedDateCHKWPSubmissionAdditionalInfo() {
        return modifiedDate;
    }

    public void setModifiedDateCHKWPSubmissionAdditionalInfo(OffsetDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
        notifChangeInDataModel();
    }

    /**
     * Stored and observed. The builders build each chkwpCheckpointQuestionResponse object from the
     * checkpoint element or from fixed values, not from this field.
     */
    public ChkwpCheckpointQuestionResponseObservationModel getChkwpCheckpointQuestionResponse() {
        return chkwpCheckpointQuestionResponse;
    }

    public void setChkwpCheckpointQuestionResponse(ChkwpCheckpointQuestionResponseObservationModel chkwpCheckpointQuestionResponse) {
        this.chkwpCheckpointQuestionResponse = chkwpCheckpointQuestionResponse;
        notifChangeInDataModel();
    }

    /**
     * Another view of the shared createdBy field.
     */
    public long getCreatedByCHKWPSubmissionCheckpoints() {
        return createdBy;
    }

    public void setCreatedByCHKWPSubmissionCheckpoints(long createdBy) {
        this.createdBy = createdBy;
        notifChangeInDataModel();
    }

    public long getCheckPointQuestionId() {
        return checkPointQuestionId;
    }

    public void setCheckPointQuestionId(long checkPointQuestionId) {
        this.checkPointQuestionId = checkPointQuestionId;
        notifChangeInDataModel();
    }

    /**
     * Another view of the shared isActive flag.
     */
    public boolean getIsActiveCHKWPSubmissionCheckpoints() {
        return isActive;
    }

    public void setIsActiveCHKWPSubmissionCheckpoints(boolean isActive) {
        this.isActive = isActive;
        notifChangeInDataModel();
    }

    /**
     * Backing field for getResponseDetailId; checkpoint entries take ResponseDetailId from their
     * own element.
     */
    private long responseDetailId;

    public long getResponseDetailId() {
        return responseDetailId;
    }

    public void setResponseDetailId(long responseDetailId) {
        this.responseDetailId = responseDetailId;
        notifChangeInDataModel();
    }

    /**
     * Returns the shared modifiedBy, as the submission and member-DTO modified-by getters do.
     */
    public long getModifiedByCHKWPSubmissionCheckpoints() {
        return modifiedBy;
    }

    public void setModifiedByCHKWPSubmissionCheckpoints(long modifiedBy) {
        this.modifiedBy = modifiedBy;
        notifChangeInDataModel();
    }

    /**
     * Returns the shared modifiedDate.
     */
    public OffsetDateTime getModifiedDateCHKWPSubmissionCheckpoints() {
        return modifiedDate;
    }

    public void setModifiedDateCHKWPSubmissionCheckpoints(OffsetDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
        notifChangeInDataModel();
    }

    /**
     * Backing field for getResponse; checkpoint entries take Response from the element's
     * getResponseValue or getResponse, depending on the builder.
     */
    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
        notifChangeInDataModel();
    }

    public boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(boolean isArchived) {
        this.isArchived = isArchived;
        notifChangeInDataModel();
    }

    /**
     * Returns the shared createdDate.
     */
    public OffsetDateTime getCreatedDateCHKWPSubmissionCheckpoints() {
        return createdDate;
    }

    public void setCreatedDateCHKWPSubmissionCheckpoints(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
        notifChangeInDataModel();
    }

    /**
     * Same field as getCHKWPResponseControlId.
     */
    public long getResponseControlId() {
        return responseControlId;
    }

    public void setResponseControlId(long responseControlId) {
        this.responseControlId = responseControlId;
        notifChangeInDataModel();
    }

    public long getResponseTypeID() {
        return responseTypeID;
    }

    public void setResponseTypeID(long responseTypeID) {
        this.responseTypeID = responseTypeID;
        notifChangeInDataModel();
    }

    public String getQuestionRemark() {
        return questionRemark;
    }

    public void setQuestionRemark(String questionRemark) {
        this.questionRemark = questionRemark;
        notifChangeInDataModel();
    }

    /**
     * Reads rowId, the field sent as RowId on member entries; getRowId reads a different field.
     */
    public long getRowIdCHKWPSubmissionMemberDto() {
        return rowId;
    }

    public void setRowIdCHKWPSubmissionMemberDto(long rowId) {
        this.rowId = rowId;
        notifChangeInDataModel();
    }

    /**
     * Reads isDeleted, the field sent as IsDeleted on member entries; getIsDeleted reads a
     * different field.
     */
    public long getIsDeletedCHKWPSubmissionMemberDto() {
        return isDeleted;
    }

    public void setIsDeletedCHKWPSubmissionMemberDto(long isDeleted) {
        this.isDeleted = isDeleted;
        notifChangeInDataModel();
    }

    /**
     * Another view of the shared createdBy field, which member entries send as CreatedBy.
     */
    public long getCreatedByCHKWPSubmissionMemberDto() {
        return createdBy;
    }

    public void setCreatedByCHKWPSubmissionMemberDto(long createdBy) {
        this.createdBy = createdBy;
        notifChangeInDataModel();
    }

    public long getSubmissionMemberId() {
        return submissionMemberId;
    }

    public void setSubmissionMemberId(long submissionMemberId) {
        this.submissionMemberId = submissionMemberId;
        notifChangeInDataModel();
    }

    /**
     * Another view of the shared isActive flag. Member entries take IsActive from each list
     * element, not from here.
     */
    public boolean getIsActiveCHKWPSubmissionMemberDto() {
        return isActive;
    }

    public void setIsActiveCHKWPSubmissionMemberDto(boolean isActive) {
        this.isActive = isActive;
        notifChangeInDataModel();
    }

    /**
     * Returns the shared modifiedBy, which each member entry sends as ModifiedBy.
     */
    public long getModifiedByCHKWPSubmissionMemberDto() {
        return modifiedBy;
    }

    public void setModifiedByCHKWPSubmissionMemberDto(long modifiedBy) {
        this.modifiedBy = modifiedBy;
        notifChangeInDataModel();
    }

    /**
     * Returns the shared modifiedDate, which each member entry sends as ModifiedDate.
     */
    public OffsetDateTime getModifiedDateCHKWPSubmissionMemberDto() {
        return modifiedDate;
    }

    public void setModifiedDateCHKWPSubmissionMemberDto(OffsetDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
        notifChangeInDataModel();
    }

    /**
     * Backing field for getMemberUserId; member entries take MemberUserId from each list element.
     */
    private long memberUserId;

    public long getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(long memberUserId) {
        this.memberUserId = memberUserId;
        notifChangeInDataModel();
    }

    public String getMemberUserName() {
        return memberUserName;
    }

    public void setMemberUserName(String memberUserName) {
        this.memberUserName = memberUserName;
        notifChangeInDataModel();
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
        notifChangeInDataModel();
    }

    public String getMemberEmail() {
        return memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
        notifChangeInDataModel();
    }

    /**
     * Returns the shared submissionId; setting it through the paired setter also changes the DTO
     * SubmissionId in generateJSONRequest.
     */
    public long getSubmissionIdCHKWPSubmissionMemberDto() {
        return submissionId;
    }

    public void setSubmissionIdCHKWPSubmissionMemberDto(long submissionId) {
        this.submissionId = submissionId;
        notifChangeInDataModel();
    }

    /**
     * Returns the shared createdDate.
     */
    public OffsetDateTime getCreatedDateCHKWPSubmissionMemberDto() {
        return createdDate;
    }

    public void setCreatedDateCHKWPSubmissionMemberDto(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
        notifChangeInDataModel();
    }

    public boolean getIschkExternal() {
        return ischkExternal;
    }

    public void setIschkExternal(boolean ischkExternal) {
        this.ischkExternal = ischkExternal;
        notifChangeInDataModel();
    }

    public long getAddedByUserId() {
        return addedByUserId;
    }

    public void setAddedByUserId(long addedByUserId) {
        this.addedByUserId = addedByUserId;
        notifChangeInDataModel();
    }

    public boolean getIschkSPCPL() {
        return ischkSPCPL;
    }

    public void setIschkSPCPL(boolean ischkSPCPL) {
        this.ischkSPCPL = ischkSPCPL;
        notifChangeInDataModel();
    }

    /**
     * Unlike getRowIdCHKWPSubmissionMemberDto, this reads rowIdCHKWPSubmissionOtherQuestionDto.
     * Other-question entries are sent with RowId 0.
     */
    public long getRowId() {
        return rowIdCHKWPSubmissionOtherQuestionDto;
    }

    public void setRowId(long rowId) {
        this.rowIdCHKWPSubmissionOtherQuestionDto = rowId;
        notifChangeInDataModel();
    }

    /**
     * Reads isDeletedCHKWPSubmissionOtherQuestionDto rather than isDeleted, which member entries
     * send.
     */
    public long getIsDeleted() {
        return isDeletedCHKWPSubmissionOtherQuestionDto;
    }

    public void setIsDeleted(long isDeleted) {
        this.isDeletedCHKWPSubmissionOtherQuestionDto = isDeleted;
        notifChangeInDataModel();
    }

    public long getOtherQuestionId() {
        return otherQuestionId;
    }

    public void setOtherQuestionId(long otherQuestionId) {
        this.otherQuestionId = otherQuestionId;
        notifChangeInDataModel();
    }

    /**
     * Has its own backing field, unlike the created-by accessors that share createdBy.
     */
    public long getCreatedByCHKWPSubmissionOtherQuestionDto() {
        return createdByCHKWPSubmissionOtherQuestionDto;
    }

    public void setCreatedByCHKWPSubmissionOtherQuestionDto(long createdByCHKWPSubmissionOtherQuestionDto) {
        this.createdByCHKWPSubmissionOtherQuestionDto = createdByCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }

    public boolean getIsActiveCHKWPSubmissionOtherQuestionDto() {
        return isActiveCHKWPSubmissionOtherQuestionDto;
    }

    public void setIsActiveCHKWPSubmissionOtherQuestionDto(boolean isActiveCHKWPSubmissionOtherQuestionDto) {
        this.isActiveCHKWPSubmissionOtherQuestionDto = isActiveCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }

    public long getModifiedByCHKWPSubmissionOtherQuestionDto() {
        return modifiedByCHKWPSubmissionOtherQuestionDto;
    }

    public void setModifiedByCHKWPSubmissionOtherQuestionDto(long modifiedByCHKWPSubmissionOtherQuestionDto) {
        this.modifiedByCHKWPSubmissionOtherQuestionDto = modifiedByCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }

    public OffsetDateTime getModifiedDateCHKWPSubmissionOtherQuestionDto() {
        return modifiedDateCHKWPSubmissionOtherQuestionDto;
    }

    public void setModifiedDateCHKWPSubmissionOtherQuestionDto(OffsetDateTime modifiedDateCHKWPSubmissionOtherQuestionDto) {
        this.modifiedDateCHKWPSubmissionOtherQuestionDto = modifiedDateCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }

    /**
     * Reads the remark field. Other-question entries take Remark from each list element instead.
     */
    public String getRemarkCHKWPSubmissionOtherQuestionDto() {
        return remark;
    }

    public void setRemarkCHKWPSubmissionOtherQuestionDto(String remark) {
        this.remark = remark;
        notifChangeInDataModel();
    }

    /**
     * Writes to reportedByUserId, which only generateJSONRequestEditCheckList reads.
     */
    public long getReportedByUserIdCHKWPSubmissionOtherQuestionDto() {
        return reportedByUserId;
    }

    public void setReportedByUserIdCHKWPSubmissionOtherQuestionDto(long reportedByUserId) {
        this.reportedByUserId = reportedByUserId;
        notifChangeInDataModel();
    }

    public long getSubmissionIdCHKWPSubmissionOtherQuestionDto() {
        return submissionIdCHKWPSubmissionOtherQuestionDto;
    }

    public void setSubmissionIdCHKWPSubmissionOtherQuestionDto(long submissionIdCHKWPSubmissionOtherQuestionDto) {
        this.submissionIdCHKWPSubmissionOtherQuestionDto = submissionIdCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }

    public OffsetDateTime getCreatedDateCHKWPSubmissionOtherQuestionDto() {
        return createdDateCHKWPSubmissionOtherQuestionDto;
    }

    public void setCreatedDateCHKWPSubmissionOtherQuestionDto(OffsetDateTime createdDateCHKWPSubmissionOtherQuestionDto) {
        this.createdDateCHKWPSubmissionOtherQuestionDto = createdDateCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
        notifChangeInDataModel();
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stores without notifying observers, unlike most setters in this model.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The attachment accessors neither copy the list nor notify observers; callers share the list
     * reference.
     */
    public ArrayList<ImageAttachmentModel> getCWImageAttachment() {
        return list_Image_Attach;
    }

    public void setCWImageAttachment(ArrayList<ImageAttachmentModel> list_Image_Attach) {
        this.list_Image_Attach = list_Image_Attach;
    }

    public ArrayList<DocumentAttachmentModel> getCWDocumentAttachment() {
        return list_Doc_Attach;
    }

    public void setCWDocumentAttachment(ArrayList<DocumentAttachmentModel> list_Doc_Attach) {
        this.list_Doc_Attach = list_Doc_Attach;
    }

    /**
     * Returns the list reference the builders iterate, so in-place changes reach the next request
     * without notifying observers.
     */
    public List<CHKWPSubmissionOtherQuestionDtoListObservationModel> getChkwpSubmissionOtherQuestionDtoList() {
        return chkwpSubmissionOtherQuestionDtoList;
    }


    /**
     * Returns the object stored by setSessionData, which notifies on each call.
     */
    public SessionDataObservationModel getSessionData() {
        return sessionDataObservationModel;
    }

    public void setSessionData(SessionDataObservationModel sessionDataObservationModel) {
        this.sessionDataObservationModel = sessionDataObservationModel;

        notifChangeInDataModel();
    }

    public void setChkwpSubmissionOtherQuestionDtoList(List<CHKWPSubmissionOtherQuestionDtoListObservationModel> chkwpSubmissionOtherQuestionDtoList) {
        this.chkwpSubmissionOtherQuestionDtoList = chkwpSubmissionOtherQuestionDtoList;

        notifChangeInDataModel();
    }

    public List<CHKWPSubmissionAdditionalInfoListObservationModel> getChkwpSubmissionAdditionalInfoList() {
        return chkwpSubmissionAdditionalInfoList;
    }

    public void setChkwpSubmissionAdditionalInfoList(List<CHKWPSubmissionAdditionalInfoListObservationModel> chkwpSubmissionAdditionalInfoList) {
        this.chkwpSubmissionAdditionalInfoList = chkwpSubmissionAdditionalInfoList;
        notifChangeInDataModel();
    }


    /**
     * This object must be set before any builder runs: each one reads its getters without a null
     * check, and the JSONException handler does not catch a NullPointerException.
     */
    public CHKWPSubmissionRemarkDtoObservationModel getChkwpSubmissionRemarkDto() {
        return chkwpSubmissionRemarkDto;
    }

    public void setChkwpSubmissionRemarkDto(CHKWPSubmissionRemarkDtoObservationModel chkwpSubmissionRemarkDto) {
        this.chkwpSubmissionRemarkDto = chkwpSubmissionRemarkDto;
        notifChangeInDataModel();

    }

    private CHKWPSubmissionRemarkDtoObservationModel chkwpSubmissionRemarkDto;

    public List<CHKWPSubmissionCheckpointsListObservationModel> getChkwpSubmissionCheckpointsResponseDetailDtoList() {
        return chkwpSubmissionCheckpointsResponseDetailDtoList;
    }

    public void setChkwpSubmissionCheckpointsResponseDetailDtoList(List<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsResponseDetailDtoList) {
        this.chkwpSubmissionCheckpointsResponseDetailDtoList = chkwpSubmissionCheckpointsResponseDetailDtoList;

        notifChangeInDataModel();
    }

    /**
     * Stored and observed. The builders assemble AddCHKWPSubmissionDto afresh from the scalar
     * fields rather than from this object.
     */
    private AddCHKWPSubmissionDtoObservationModel addCHKWPSubmissionDto;

    public AddCHKWPSubmissionDtoObservationModel getAddCHKWPSubmissionDto() {
        return addCHKWPSubmissionDto;
    }

    public void setAddCHKWPSubmissionDto(AddCHKWPSubmissionDtoObservationModel addCHKWPSubmissionDto) {
        this.addCHKWPSubmissionDto = addCHKWPSubmissionDto;

        notifChangeInDataModel();
    }

    public List<CHKWPSubmissionMemberDtoListObservationModel> getChkwpSubmissionMemberDtoList() {
        return chkwpSubmissionMemberDtoList;
    }

    /**
     * Replaces the member list and notifies; the builders read the list at call time.
     */
    public void setChkwpSubmissionMemberDtoList(List<CHKWPSubmissionMemberDtoListObservationModel> chkwpSubmissionMemberDtoList) {
        this.chkwpSubmissionMemberDtoList = chkwpSubmissionMemberDtoList;

        notifChangeInDataModel();
    }

    // Create JSON Request
    public JSONObject generateJSONRequest() {
        // Builds the create request from fields: AddCHKWPSubmissionDto, then the additional-info,
        // checkpoint, member and other-question arrays when their lists are non-null, then
        // CHKWPSubmissionRemarkDto and SessionData. Returns null after logging if org.json throws
        // JSONException.
        try {
            JSONObject jsonObject = new JSONObject();

            JSONObject addCHKWPSubmissionDtoobj = new JSONObject();

            // x == 0 ? 0 : x yields x unchanged; the pattern marks keys where 0 is sent as a
            // number, unlike the keys below that turn 0 into JSON null.
            addCHKWPSubmissionDtoobj.put("SubmissionId", submissionId == 0 ? 0 : submissionId);

            // ProjectId, LocationId and SubLocationId become JSON null at 0, while FunctionId,
            // LevelId, VerticalId and RegionId keep 0. For projectId 0 and functionId 0 the DTO
            // holds "ProjectId": null and "FunctionId": 0.
            addCHKWPSubmissionDtoobj.put("ProjectId", projectId == 0 ? JSONObject.NULL : projectId);
            addCHKWPSubmissionDtoobj.put("LocationId", locationId == 0 ? JSONObject.NULL : locationId);
            addCHKWPSubmissionDtoobj.put("SubLocationId", subLocationId == 0 ? JSONObject.NULL : subLocationId);
            addCHKWPSubmissionDtoobj.put("FunctionId", functionId == 0 ? 0 : functionId);
            addCHKWPSubmissionDtoobj.put("LevelId", levelId == 0 ? 0 : levelId);
            addCHKWPSubmissionDtoobj.put("VerticalId", verticalId == 0 ? 0 : verticalId);
            addCHKWPSubmissionDtoobj.put("RegionId", regionId == 0 ? 0 : regionId);

            // The Name keys carry long values here because the backing fields are longs.
            addCHKWPSubmissionDtoobj.put("GetWPTypeId", getWPTypeId == 0 ? 0 : getWPTypeId);
            addCHKWPSubmissionDtoobj.put("GetWPTypeName", getWPTypeName == 0 ? 0 : getWPTypeName);

            addCHKWPSubmissionDtoobj.put("GetCHKTypeId", getCHKTypeId == 0 ? 0 : getCHKTypeId);
            addCHKWPSubmissionDtoobj.put("GetCHKTypeName", getCHKTypeName == 0 ? 0 : getCHKTypeName);

            // Trimmed when non-blank, otherwise empty. For example "  A1 " is sent as "A1", and "
            // " or null as "".
            addCHKWPSubmissionDtoobj.put("LocationDetails", locationDetails != null && locationDetails.trim().length() > 0 ? locationDetails.trim().toString() : "");
            addCHKWPSubmissionDtoobj.put("TemplateId", templateId == 0 ? 0 : templateId);
            // Null or blank becomes a single space; a non-blank value is sent untrimmed. For
            // example "  " gives " ", while " S1" stays " S1".
            addCHKWPSubmissionDtoobj.put("SubmissionNumber", submissionNumber != null && submissionNumber.trim().length() > 0 ? submissionNumber : " ");

            // When captureDateTime is null, JSON null is sent.
            addCHKWPSubmissionDtoobj.put("CaptureDateTime", captureDateTime == null ? JSONObject.NULL : captureDateTime);
            // Both keys are filled from requiredFromDate and requiredToDate, not from the
            // ...DateTime fields. org.json drops a key whose value is null, so an unset date
            // leaves its key out.
            addCHKWPSubmissionDtoobj.put("RequiredFromDateTime", requiredFromDate);
            addCHKWPSubmissionDtoobj.put("RequiredToDateTime", requiredToDate);

            // A null date becomes a fixed date literal; otherwise the OffsetDateTime object itself
            // goes into the JSON.
            addCHKWPSubmissionDtoobj.put("SubmissionDate", submissionDate == null ? "0001-01-01T00:00:00" : submissionDate);

            addCHKWPSubmissionDtoobj.put("SubmissionDateTime", submissionDateTime == null ? "0001-01-01T00:00:00" : submissionDateTime);

            addCHKWPSubmissionDtoobj.put("StatusId", statusId == 0 ? 0 : statusId);
            // ProjectManagerId and SecondarySiteEngineerId turn 0 into JSON null, while
            // PrimarySiteEngineerId keeps 0.
            addCHKWPSubmissionDtoobj.put("ProjectManagerId", projectManagerId == 0 ? JSONObject.NULL : projectManagerId);
            addCHKWPSubmissionDtoobj.put("PrimarySiteEngineerId", primarySiteEngineerId == 0 ? 0 : primarySiteEngineerId);
            addCHKWPSubmissionDtoobj.put("SecondarySiteEngineerId", secondarySiteEngineerId == 0 ? JSONObject.NULL : secondarySiteEngineerId);

            // GroupGUID is always JSON null and IsActive always true in this DTO, regardless of
            // the model's fields.
            addCHKWPSubmissionDtoobj.put("GroupGUID", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("IsActive", true);
            // Audit fields come from the shared createdBy, createdDate and modifiedBy, so they
            // reflect whichever accessor pair wrote them last.
            addCHKWPSubmissionDtoobj.put("CreatedBy", createdBy == 0 ? 0 : createdBy);
            addCHKWPSubmissionDtoobj.put("CreatedDate", createdDate == null ? "0001-01-01T00:00:00" : createdDate);
            addCHKWPSubmissionDtoobj.put("ModifiedBy", modifiedBy == 0 ? 0 : modifiedBy);

            // ModifiedDate is a fixed date literal whatever modifiedDate holds. The keys that
            // follow are sent as JSON null constants.
            addCHKWPSubmissionDtoobj.put("ModifiedDate", "0001-01-01T00:00:00");
            addCHKWPSubmissionDtoobj.put("Regions", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("Projects", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectLocations", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("Levels", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("Functions", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectSubLocations", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("Verticals", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("RegionsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectLocationsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("LevelsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("FunctionsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectSubLocationsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("VerticalsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectLocationDetail", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("CHKType", JSONObject.NULL);
            // CHKTypeId and CHKWPTypeId turn 0 into JSON null, unlike GetCHKTypeId above, which
            // keeps 0.
            addCHKWPSubmissionDtoobj.put("CHKTypeId", chkTypeId == 0 ? JSONObject.NULL : chkTypeId);
            addCHKWPSubmissionDtoobj.put("CHKWPTypeId", chkwpTypeId == 0 ? JSONObject.NULL : chkwpTypeId);

            // The same getWPTypeName and getWPTypeId values go out a second time, now with 0
            // turned into JSON null.
            addCHKWPSubmissionDtoobj.put("WPType", getWPTypeName == 0 ? JSONObject.NULL : getWPTypeName);
            addCHKWPSubmissionDtoobj.put("WPTypeId", getWPTypeId == 0 ? JSONObject.NULL : getWPTypeId);
            addCHKWPSubmissionDtoobj.put("CHKWPName", JSONObject.NULL);

            addCHKWPSubmissionDtoobj.put("CHKWPNameId", JSONObject.NULL);
            // For these optional strings, null becomes JSON null so the key stays present.
            addCHKWPSubmissionDtoobj.put("SubType", subtype == null ? JSONObject.NULL : subtype);
            addCHKWPSubmissionDtoobj.put("Frequency", frequency == null ? JSONObject.NULL : frequency);

            addCHKWPSubmissionDtoobj.put("Weightage", Weightage == null ? JSONObject.NULL : Weightage);
            addCHKWPSubmissionDtoobj.put("ProcessNumber", processNumber == null ? JSONObject.NULL : processNumber);
            addCHKWPSubmissionDtoobj.put("AnnexureNumber", annexureNumber == null ? JSONObject.NULL : annexureNumber);
            addCHKWPSubmissionDtoobj.put("TemplateCategory", templateCategoryName == null ? JSONObject.NULL : templateCategoryName);
            addCHKWPSubmissionDtoobj.put("TemplateCategoryId", templateCategoryId == 0 ? JSONObject.NULL : templateCategoryId);
            addCHKWPSubmissionDtoobj.put("CheckListNumber", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("WorkPermitNumber", JSONObject.NULL);

            // Put without a null fallback, so a null captureDate drops the key. RequiredFromDate
            // and RequiredToDate below follow the same rule.
            addCHKWPSubmissionDtoobj.put("CaptureDate", captureDate);

            addCHKWPSubmissionDtoobj.put("RequiredFromDate", requiredFromDate);
            addCHKWPSubmissionDtoobj.put("RequiredToDate", requiredToDate);
            // The secondary engineer's name goes out twice: as SecorndarySiteEngineer with JSON
            // null for null, and as SecondarySiteEngineerName with a single space for null.
            addCHKWPSubmissionDtoobj.put("SecorndarySiteEngineer", secondarySiteEngineerName == null ? JSONObject.NULL : secondarySiteEngineerName);
            addCHKWPSubmissionDtoobj.put("SecorndarySiteEngineerId", secondarySiteEngineerId == 0 ? JSONObject.NULL : secondarySiteEngineerId);
            addCHKWPSubmissionDtoobj.put("ChecklistNameId", checklistNameId == 0 ? JSONObject.NULL : checklistNameId);
            addCHKWPSubmissionDtoobj.put("WorkPermitNameId", 0);
            addCHKWPSubmissionDtoobj.put("SecondarySiteEngineerName", secondarySiteEngineerName == null ? " " : secondarySiteEngineerName);
            addCHKWPSubmissionDtoobj.put("Status", status == null ? JSONObject.NULL : status);
            addCHKWPSubmissionDtoobj.put("StatusDate", statusDate == null ? JSONObject.NULL : statusDate);
            addCHKWPSubmissionDtoobj.put("StatusTime", statusTime == null ? JSONObject.NULL : statusTime);
            // Only this builder adds ProjectManagerName, a copy of ProjectManager with the same
            // single-space fallback.
            addCHKWPSubmissionDtoobj.put("ProjectManager", projectManager == null ? " " : projectManager);
            addCHKWPSubmissionDtoobj.put("ProjectManagerName", projectManager == null ? " " : projectManager);
            addCHKWPSubmissionDtoobj.put("PrimarySiteEngineer", primarySiteEngineer == null ? JSONObject.NULL : primarySiteEngineer);
            // Vendor and material keys, IsWithdrawable and IsSubmited are constants here whatever
            // the matching fields hold.
            addCHKWPSubmissionDtoobj.put("VendorId", 0);
            addCHKWPSubmissionDtoobj.put("VendorList", new JSONArray());
            addCHKWPSubmissionDtoobj.put("MaterialId", 0);
            addCHKWPSubmissionDtoobj.put("MaterialList", new JSONArray());
            addCHKWPSubmissionDtoobj.put("IsWithdrawable", false);
            addCHKWPSubmissionDtoobj.put("IsSubmited", false);
            // Sent without a null fallback, so a null mobileGUID or mobileDeviceNumber drops its
            // key.
            addCHKWPSubmissionDtoobj.put("IsSyncSuccessfullyFromMobile", isSyncSuccessfullyFromMobile);
            addCHKWPSubmissionDtoobj.put("MobileGUID", mobileGUID);
            addCHKWPSubmissionDtoobj.put("MobileDeviceNumber", mobileDeviceNumber);
            addCHKWPSubmissionDtoobj.put("IsAddedFromMobile", isAddedFromMobile);
            addCHKWPSubmissionDtoobj.put("IsUpdatedFromMobile", isUpdatedFromMobile);
            // Both turn 0 into JSON null.
            addCHKWPSubmissionDtoobj.put("SubmissionReviewProcessIdFromMobile", submissionReviwerProcessIdFromMobile == 0 ? JSONObject.NULL : submissionReviwerProcessIdFromMobile);
            addCHKWPSubmissionDtoobj.put("Stage", stageValue == 0 ? JSONObject.NULL : stageValue);

            addCHKWPSubmissionDtoobj.put("IsSaveAsDraftAndSubmitFromMobile", IsSaveAsDraftAndSubmitFromMobile);
            // IsSubmittedFromMobile is added only by this builder and is always true.
            addCHKWPSubmissionDtoobj.put("IsSubmittedFromMobile", true);


            // The DTO object is attached before the arrays are built; later keys do not depend on
            // it.
            jsonObject.put("AddCHKWPSubmissionDto", addCHKWPSubmissionDtoobj);

            JSONArray jsonArray = new JSONArray();

            // The list key is put inside the loop, so it appears only when at least one element
            // exists. SubmissionId on each entry is the model's submissionId, not the element's
            // own value.
            if (chkwpSubmissionAdditionalInfoList != null) {
                for (int i = 0; i < chkwpSubmissionAdditionalInfoList.size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("AdditionalInformationId", chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInformationId() == 0 ? 0 : chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInformationId());
                    json.put("SubmissionId", submissionId == 0 ? 0 : submissionId);
                    json.put("AdditionalInfoConfigurationId", chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInfoConfigurationId() == 0 ? 0 : chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInfoConfigurationId());
                    json.put("Information", chkwpSubmissionAdditionalInfoList.get(i).getInformation());
                    json.put("IsActive", chkwpSubmissionAdditionalInfoList.get(i).getIsActive());
                    json.put("CreatedBy", chkwpSubmissionAdditionalInfoList.get(i).getCreatedBy());
                    json.put("CreatedDate", chkwpSubmissionAdditionalInfoList.get(i).getCreatedDate());
                    json.put("ModifiedBy", chkwpSubmissionAdditionalInfoList.get(i).getModifiedBy() == 0 ? 0 : chkwpSubmissionAdditionalInfoList.get(i).getModifiedBy());
                    json.put("ModifiedDate", chkwpSubmissionAdditionalInfoList.get(i).getModifiedDate());
                    json.put("FieldTypeId", chkwpSubmissionAdditionalInfoList.get(i).getFieldTypeId());
                    json.put("FieldType", chkwpSubmissionAdditionalInfoList.get(i).getFieldType());
                    json.put("FieldName", chkwpSubmissionAdditionalInfoList.get(i).getFieldName());
                    jsonArray.put(json);
                    jsonObject.put("CHKWPSubmissionAdditionalInfoList", jsonArray);
                    // Logs the model-level additionalInfoConfigurationId, not the element's value
                    // sent just above.
                    System.out.println("GET ADDITIONAL INFORMATION ID-------------------" + additionalInfoConfigurationId);
                }
            }

            JSONArray jsonArray1 = new JSONArray();

            // Response and the nested ResponseValue both come from getResponseValue. Unlike the
            // additional-info key, this array key is put after the loop, so an empty list still
            // sends [].
            if (chkwpSubmissionCheckpointsResponseDetailDtoList != null) {
                for (int i = 0; i < chkwpSubmissionCheckpointsResponseDetailDtoList.size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("ResponseDetailId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseDetailId());
                    json.put("CheckPointQuestionId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCheckPointQuestionId());
                    json.put("Response", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseValue());
                    json.put("QuestionRemark", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getQuestionRemark());
                    json.put("IsArchived", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getIsArchived());
                    json.put("IsActive", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getIsActive());
                    json.put("CreatedBy", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCreatedBy());
                    json.put("CreatedDate", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCreatedDate());
                    json.put("ModifiedBy", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getModifiedBy());
                    json.put("ModifiedDate", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getModifiedDate());
                    json.put("ResponseControlId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseControlId());
                    json.put("ResponseTypeID", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseTypeID());

                    // Nested answer object built from the same element: Remark falls back to JSON
                    // null, DataTypeId repeats getResponseTypeID and ResponseOptions is always
                    // JSON null.
                    JSONObject responseJson = new JSONObject();
                    responseJson.put("Remark", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getQuestionRemark() != null ? chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getQuestionRemark() : JSONObject.NULL);
                    responseJson.put("ResponseControlId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseControlId());
                    responseJson.put("DataTypeId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseTypeID());
                    responseJson.put("ResponseValue", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseValue());

                    responseJson.put("ResponseOptions", JSONObject.NULL);
                    json.put("chkwpCheckpointQuestionResponse", responseJson);

                    jsonArray1.put(json);

                }
                jsonObject.put("CHKWPSubmissionCheckpointsResponseDetailDtoList", jsonArray1);

                // Logs the whole request as built so far, including the DTO.
                System.out.println("GET CHECKPOINT QUESTION ID" + jsonObject.toString());

            }

            JSONArray jsonArrayMemberList = new JSONArray();

            // Member data comes from two places: identity fields (id, type, user id, name, email,
            // IsActive) from the element, and SubmissionId plus audit fields from this model,
            // shared by all entries.
            if (chkwpSubmissionMemberDtoList != null) {
                for (int i = 0; i < chkwpSubmissionMemberDtoList.size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("SubmissionMemberId", chkwpSubmissionMemberDtoList.get(i).getSubmissionMemberId());
                    json.put("SubmissionId", submissionId == 0 ? 0 : submissionId);
                    json.put("MemberType", chkwpSubmissionMemberDtoList.get(i).getMemberType());
                    json.put("UserList", JSONObject.NULL);
                    json.put("MemberUserId", chkwpSubmissionMemberDtoList.get(i).getMemberUserId());
                    // A null name or email is sent as an empty string rather than dropped.
                    json.put("MemberUserName", chkwpSubmissionMemberDtoList.get(i).getMemberUserName() != null ? chkwpSubmissionMemberDtoList.get(i).getMemberUserName() : "");
                    json.put("MemberEmail", chkwpSubmissionMemberDtoList.get(i).getMemberEmail() != null ? chkwpSubmissionMemberDtoList.get(i).getMemberEmail() : "");

                    json.put("AddedByUserId", addedByUserId == 0 ? 0 : addedByUserId);
                    json.put("AddedDate", JSONObject.NULL);
                    json.put("IsActive", chkwpSubmissionMemberDtoList.get(i).getIsActive());

                    // Created and modified values are the model's shared fields; null dates become
                    // the fixed date literal.
                    json.put("CreatedBy", createdBy == 0 ? 0 : createdBy);
                    json.put("CreatedDate", createdDate == null ? "0001-01-01T00:00:00" : createdDate);

                    json.put("ModifiedBy", modifiedBy == 0 ? 0 : modifiedBy);
                    json.put("ModifiedDate", modifiedDate == null ? "0001-01-01T00:00:00" : modifiedDate);

                    // RowId and IsDeleted come from the member-DTO fields rowId and isDeleted, the
                    // same values for all members.
                    json.put("RowId", rowId == 0 ? 0 : rowId);
                    json.put("IsDeleted", isDeleted == 0 ? 0 : isDeleted);

                    // Constants; ischkSPCPL and ischkExternal fields are not read.
                    json.put("IschkSPCPL", true);
                    json.put("IschkExternal", false);

                    jsonArrayMemberList.put(json);


                }
                jsonObject.put("CHKWPSubmissionMemberDtoList", jsonArrayMemberList);
                System.out.println("CHKWPSubmissionMemberDtoList" + jsonArrayMemberList);
            }


            JSONArray jsonArrayOtherQuestion = new JSONArray();
            // Other-question entries take ids, text and CreatedBy from the element.
            // ReportedByUserId repeats the element's getCreatedBy, and the remaining audit values
            // are fixed constants.
            if (chkwpSubmissionOtherQuestionDtoList != null) {
                for (int i = 0; i < chkwpSubmissionOtherQuestionDtoList.size(); i++) {
                    JSONObject json = new JSONObject();

                    json.put("OtherQuestionId", chkwpSubmissionOtherQuestionDtoList.get(i).getOtherQuestionId() == 0 ? 0 : chkwpSubmissionOtherQuestionDtoList.get(i).getOtherQuestionId());
                    json.put("SubmissionId", chkwpSubmissionOtherQuestionDtoList.get(i).getSubmissionId() == 0 ? 0 : chkwpSubmissionOtherQuestionDtoList.get(i).getSubmissionId());

                    System.out.println("SubmissionId-----------------" + submissionId);

                    json.put("Question", chkwpSubmissionOtherQuestionDtoList.get(i).getQuestion());
                    json.put("Remark", chkwpSubmissionOtherQuestionDtoList.get(i).getRemark());
                    json.put("ReportedByUserId", chkwpSubmissionOtherQuestionDtoList.get(i).getCreatedBy());
                    json.put("ReportedDate", JSONObject.NULL);
                    json.put("IsActive", chkwpSubmissionOtherQuestionDtoList.get(i).getIsActive());
                    json.put("CreatedBy", chkwpSubmissionOtherQuestionDtoList.get(i).getCreatedBy());
                    json.put("ReportedByUserName", JSONObject.NULL);
                    // CreatedDate and ModifiedDate are the fixed date literal, ModifiedBy, RowId
                    // and IsDeleted are 0, for each entry.
                    json.put("CreatedDate", "0001-01-01T00:00:00");
                    json.put("ModifiedBy", 0);
                    json.put("ModifiedDate", "0001-01-01T00:00:00");
                    json.put("RowId", 0);
                    json.put("IsDeleted", 0);
                    jsonArrayOtherQuestion.put(json);
                }
                jsonObject.put("CHKWPSubmissionOtherQuestionDtoList", jsonArrayOtherQuestion);
                System.out.println("otherQuestionDtoList" + jsonArrayOtherQuestion);
            }


            // Requires chkwpSubmissionRemarkDto to be non-null; its getters are called directly.
            JSONObject chkwpSubmissionRemarkDtoobj = new JSONObject();


            chkwpSubmissionRemarkDtoobj.put("SubmissionRemarkId", chkwpSubmissionRemarkDto.getSubmissionRemarkId() == 0 ? 0 : chkwpSubmissionRemarkDto.getSubmissionRemarkId());
            chkwpSubmissionRemarkDtoobj.put("SubmissionId", chkwpSubmissionRemarkDto.getSubmissionId() == 0 ? 0 : chkwpSubmissionRemarkDto.getSubmissionId());

            // A null remark is sent as an empty string, while SubmissionRemarkId, SubmissionId and
            // ReportedByUserId keep 0 as 0.
            chkwpSubmissionRemarkDtoobj.put("Remark", chkwpSubmissionRemarkDto.getRemark() != null ? chkwpSubmissionRemarkDto.getRemark() : "");
            chkwpSubmissionRemarkDtoobj.put("ReportedByUserId", chkwpSubmissionRemarkDto.getReportedByUserId() == 0 ? 0 : chkwpSubmissionRemarkDto.getReportedByUserId());
            chkwpSubmissionRemarkDtoobj.put("ReportedDate", JSONObject.NULL);
            chkwpSubmissionRemarkDtoobj.put("IsActive", chkwpSubmissionRemarkDto.getIsActive());
            chkwpSubmissionRemarkDtoobj.put("CreatedBy", chkwpSubmissionRemarkDto.getCreatedBy());
            chkwpSubmissionRemarkDtoobj.put("CreatedDate", chkwpSubmissionRemarkDto.getCreatedDate());
            chkwpSubmissionRemarkDtoobj.put("ModifiedBy", chkwpSubmissionRemarkDto.getModifiedBy());
            chkwpSubmissionRemarkDtoobj.put("ModifiedDate", chkwpSubmissionRemarkDto.getModifiedDate());


            jsonObject.put("CHKWPSubmissionRemarkDto", chkwpSubmissionRemarkDtoobj);
            System.out.println("CHKWPSubmissionRemarkDto" + chkwpSubmissionRemarkDtoobj);

            // SessionData carries only UserId, taken from Constants.USER_ID.
            JSONObject sessionDataObj = new JSONObject();

            sessionDataObj.put("UserId", Constants.USER_ID);

            jsonObject.put("SessionData", sessionDataObj);
            System.out.println("SessionData" + sessionDataObj);


            return jsonObject;
        } catch (JSONException e) {
            // After logging, control falls through to return null, so callers must handle a null
            // request.
            e.printStackTrace();
            System.out.println("GET RESPONSE EXCEPTION" + e.getLocalizedMessage());
            System.out.println("GET RESPONSE EXCEPTION" + e.getMessage());
        }
        return null;
    }

    /**
     * Builds the edit request in the same shape as generateJSONRequest, but SubmissionId, location
     * ids, TemplateId, SubmissionNumber, manager and engineer ids and CHKWPTypeId come from the
     * arguments. Parameters named projectId, levelId, locationId, regionId, functionId,
     * projectManagerId, userId and status shadow fields, so unqualified uses below read the
     * arguments.
     */
    public JSONObject generateJSONRequestEditCheckList(int checkListTypeID, int projectId, int verticalid, int levelId, int locationId, int precheckId, int regionId, int functionId, int updateDraft, int SubLocationId, int projectManagerId, int primarySiteId, int edit, int userId, String status, String date, int submissionReviewProcessIdFromMobile, int stage) {
        try {
            JSONObject jsonObject = new JSONObject();

            JSONObject addCHKWPSubmissionDtoobj = new JSONObject();

            // The updateDraft argument is sent as SubmissionId here and on each member entry.
            addCHKWPSubmissionDtoobj.put("SubmissionId", updateDraft);

            // The 0-to-JSON-null rule still applies to the ProjectId, LocationId and SubLocationId
            // arguments; the other ids keep 0.
            addCHKWPSubmissionDtoobj.put("ProjectId", projectId == 0 ? JSONObject.NULL : projectId);
            addCHKWPSubmissionDtoobj.put("LocationId", locationId == 0 ? JSONObject.NULL : locationId);
            addCHKWPSubmissionDtoobj.put("SubLocationId", SubLocationId == 0 ? JSONObject.NULL : SubLocationId);
            addCHKWPSubmissionDtoobj.put("FunctionId", functionId == 0 ? 0 : functionId);
            addCHKWPSubmissionDtoobj.put("LevelId", levelId == 0 ? 0 : levelId);
            addCHKWPSubmissionDtoobj.put("VerticalId", verticalid == 0 ? 0 : verticalid);
            addCHKWPSubmissionDtoobj.put("RegionId", regionId == 0 ? 0 : regionId);

            addCHKWPSubmissionDtoobj.put("GetWPTypeId", getWPTypeId == 0 ? 0 : getWPTypeId);
            addCHKWPSubmissionDtoobj.put("GetWPTypeName", getWPTypeName == 0 ? 0 : getWPTypeName);

            addCHKWPSubmissionDtoobj.put("GetCHKTypeId", getCHKTypeId == 0 ? 0 : getCHKTypeId);
            addCHKWPSubmissionDtoobj.put("GetCHKTypeName", getCHKTypeName == 0 ? 0 : getCHKTypeName);

            addCHKWPSubmissionDtoobj.put("LocationDetails", locationDetails != null && locationDetails.trim().length() > 0 ? locationDetails.trim().toString() : "");
            // TemplateId and SubmissionNumber come from precheckId and date without the
            // blank-to-space fallback used by generateJSONRequest.
            addCHKWPSubmissionDtoobj.put("TemplateId", precheckId);
            addCHKWPSubmissionDtoobj.put("SubmissionNumber", date);

            addCHKWPSubmissionDtoobj.put("CaptureDateTime", captureDateTime == null ? JSONObject.NULL : captureDateTime);
            // Here a null requiredFromDate or requiredToDate gets JSON null under the ...DateTime
            // keys. RequiredFromDate and RequiredToDate further down are still removed when null.
            addCHKWPSubmissionDtoobj.put("RequiredFromDateTime", requiredFromDate == null ? JSONObject.NULL : requiredFromDate);
            addCHKWPSubmissionDtoobj.put("RequiredToDateTime", requiredToDate == null ? JSONObject.NULL : requiredToDate);

            addCHKWPSubmissionDtoobj.put("SubmissionDate", submissionDate == null ? "0001-01-01T00:00:00" : submissionDate);

            addCHKWPSubmissionDtoobj.put("SubmissionDateTime", submissionDateTime == null ? "0001-01-01T00:00:00" : submissionDateTime);

            addCHKWPSubmissionDtoobj.put("StatusId", statusId == 0 ? 0 : statusId);
            // Sent as passed, so 0 stays 0 rather than becoming JSON null as in
            // generateJSONRequest.
            addCHKWPSubmissionDtoobj.put("ProjectManagerId", projectManagerId);
            addCHKWPSubmissionDtoobj.put("PrimarySiteEngineerId", primarySiteId);
            addCHKWPSubmissionDtoobj.put("SecondarySiteEngineerId", secondarySiteEngineerId == 0 ? JSONObject.NULL : secondarySiteEngineerId);

            addCHKWPSubmissionDtoobj.put("GroupGUID", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("IsActive", true);
            addCHKWPSubmissionDtoobj.put("CreatedBy", createdBy == 0 ? 0 : createdBy);
            addCHKWPSubmissionDtoobj.put("CreatedDate", createdDate == null ? "0001-01-01T00:00:00" : createdDate);
            addCHKWPSubmissionDtoobj.put("ModifiedBy", modifiedBy == 0 ? 0 : modifiedBy);

            addCHKWPSubmissionDtoobj.put("ModifiedDate", "0001-01-01T00:00:00");
            addCHKWPSubmissionDtoobj.put("Regions", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("Projects", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectLocations", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("Levels", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("Functions", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectSubLocations", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("Verticals", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("RegionsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectLocationsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("LevelsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("FunctionsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectSubLocationsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("VerticalsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectLocationDetail", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("CHKType", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("CHKTypeId", chkTypeId == 0 ? JSONObject.NULL : chkTypeId);
            // checkListTypeID is sent as given; 0 is not turned into JSON null here.
            addCHKWPSubmissionDtoobj.put("CHKWPTypeId", checkListTypeID);

            addCHKWPSubmissionDtoobj.put("WPType", getWPTypeName == 0 ? JSONObject.NULL : getWPTypeName);
            addCHKWPSubmissionDtoobj.put("WPTypeId", getWPTypeId == 0 ? JSONObject.NULL : getWPTypeId);
            addCHKWPSubmissionDtoobj.put("CHKWPName", JSONObject.NULL);

            addCHKWPSubmissionDtoobj.put("CHKWPNameId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("SubType", subtype == null ? JSONObject.NULL : subtype);
            addCHKWPSubmissionDtoobj.put("Frequency", frequency == null ? JSONObject.NULL : frequency);

            addCHKWPSubmissionDtoobj.put("Weightage", Weightage == null ? JSONObject.NULL : Weightage);
            addCHKWPSubmissionDtoobj.put("ProcessNumber", processNumber == null ? JSONObject.NULL : processNumber);
            addCHKWPSubmissionDtoobj.put("AnnexureNumber", annexureNumber == null ? JSONObject.NULL : annexureNumber);
            addCHKWPSubmissionDtoobj.put("TemplateCategory", templateCategoryName == null ? JSONObject.NULL : templateCategoryName);
            addCHKWPSubmissionDtoobj.put("TemplateCategoryId", templateCategoryId == 0 ? JSONObject.NULL : templateCategoryId);
            addCHKWPSubmissionDtoobj.put("CheckListNumber", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("WorkPermitNumber", JSONObject.NULL);

            addCHKWPSubmissionDtoobj.put("CaptureDate", captureDate);

            addCHKWPSubmissionDtoobj.put("RequiredFromDate", requiredFromDate);
            addCHKWPSubmissionDtoobj.put("RequiredToDate", requiredToDate);
            addCHKWPSubmissionDtoobj.put("SecorndarySiteEngineer", secondarySiteEngineerName == null ? JSONObject.NULL : secondarySiteEngineerName);
            addCHKWPSubmissionDtoobj.put("SecorndarySiteEngineerId", secondarySiteEngineerId == 0 ? JSONObject.NULL : secondarySiteEngineerId);
            addCHKWPSubmissionDtoobj.put("ChecklistNameId", checklistNameId == 0 ? JSONObject.NULL : checklistNameId);
            addCHKWPSubmissionDtoobj.put("WorkPermitNameId", 0);
            addCHKWPSubmissionDtoobj.put("SecondarySiteEngineerName", secondarySiteEngineerName == null ? " " : secondarySiteEngineerName);
            // this.status is qualified because the status parameter shadows the field; a null
            // field becomes JSON null.
            addCHKWPSubmissionDtoobj.put("Status", this.status == null ? JSONObject.NULL : this.status);
            addCHKWPSubmissionDtoobj.put("StatusDate", statusDate == null ? JSONObject.NULL : statusDate);
            addCHKWPSubmissionDtoobj.put("StatusTime", statusTime == null ? JSONObject.NULL : statusTime);
            // No ProjectManagerName key in this builder, only ProjectManager.
            addCHKWPSubmissionDtoobj.put("ProjectManager", projectManager == null ? " " : projectManager);
            addCHKWPSubmissionDtoobj.put("PrimarySiteEngineer", primarySiteEngineer == null ? JSONObject.NULL : primarySiteEngineer);
            addCHKWPSubmissionDtoobj.put("VendorId", 0);
            addCHKWPSubmissionDtoobj.put("VendorList", new JSONArray());
            addCHKWPSubmissionDtoobj.put("MaterialId", 0);
            addCHKWPSubmissionDtoobj.put("MaterialList", new JSONArray());
            addCHKWPSubmissionDtoobj.put("IsWithdrawable", false);
            addCHKWPSubmissionDtoobj.put("IsSubmited", false);
            addCHKWPSubmissionDtoobj.put("IsSyncSuccessfullyFromMobile", isSyncSuccessfullyFromMobile);
            addCHKWPSubmissionDtoobj.put("MobileGUID", mobileGUID);
            addCHKWPSubmissionDtoobj.put("MobileDeviceNumber", mobileDeviceNumber);
            addCHKWPSubmissionDtoobj.put("IsAddedFromMobile", isAddedFromMobile);
            addCHKWPSubmissionDtoobj.put("IsUpdatedFromMobile", isUpdatedFromMobile);
            // Review-process id and Stage come from the fields with 0 turned into JSON null.
            addCHKWPSubmissionDtoobj.put("SubmissionReviewProcessIdFromMobile", submissionReviwerProcessIdFromMobile == 0 ? JSONObject.NULL : submissionReviwerProcessIdFromMobile);
            addCHKWPSubmissionDtoobj.put("Stage", stageValue == 0 ? JSONObject.NULL : stageValue);
            // IsSubmittedFromMobile is not added in this builder.
            addCHKWPSubmissionDtoobj.put("IsSaveAsDraftAndSubmitFromMobile", IsSaveAsDraftAndSubmitFromMobile);


            jsonObject.put("AddCHKWPSubmissionDto", addCHKWPSubmissionDtoobj);

            JSONArray jsonArray = new JSONArray();

            // Unlike generateJSONRequest, SubmissionId on each additional-info entry is the
            // element's own value.
            if (chkwpSubmissionAdditionalInfoList != null) {
                for (int i = 0; i < chkwpSubmissionAdditionalInfoList.size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("AdditionalInformationId", chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInformationId() == 0 ? 0 : chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInformationId());
                    json.put("SubmissionId", chkwpSubmissionAdditionalInfoList.get(i).getSubmissionId() == 0 ? 0 : chkwpSubmissionAdditionalInfoList.get(i).getSubmissionId());
                    json.put("AdditionalInfoConfigurationId", chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInfoConfigurationId() == 0 ? 0 : chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInfoConfigurationId());
                    json.put("Information", chkwpSubmissionAdditionalInfoList.get(i).getInformation());
                    json.put("IsActive", chkwpSubmissionAdditionalInfoList.get(i).getIsActive());
                    json.put("CreatedBy", chkwpSubmissionAdditionalInfoList.get(i).getCreatedBy());
                    json.put("CreatedDate", chkwpSubmissionAdditionalInfoList.get(i).getCreatedDate());
                    json.put("ModifiedBy", chkwpSubmissionAdditionalInfoList.get(i).getModifiedBy() == 0 ? 0 : chkwpSubmissionAdditionalInfoList.get(i).getModifiedBy());
                    json.put("ModifiedDate", chkwpSubmissionAdditionalInfoList.get(i).getModifiedDate());
                    json.put("FieldTypeId", chkwpSubmissionAdditionalInfoList.get(i).getFieldTypeId());
                    json.put("FieldType", chkwpSubmissionAdditionalInfoList.get(i).getFieldType());
                    json.put("FieldName", chkwpSubmissionAdditionalInfoList.get(i).getFieldName());
                    jsonArray.put(json);
                    jsonObject.put("CHKWPSubmissionAdditionalInfoList", jsonArray);
                    System.out.println("GET ADDITIONAL INFORMATION ID-------------------" + additionalInfoConfigurationId);
                }
            }

            JSONArray jsonArray1 = new JSONArray();

            // Checkpoint entries copy the element's values, but the nested response object is
            // filled with fixed values instead.
            if (chkwpSubmissionCheckpointsResponseDetailDtoList != null) {
                for (int i = 0; i < chkwpSubmissionCheckpointsResponseDetailDtoList.size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("ResponseDetailId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseDetailId());
                    System.out.println("GET CHECKPOINT QUESTION ID" + chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCheckPointQuestionId());
                    json.put("CheckPointQuestionId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCheckPointQuestionId());
                    json.put("Response", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseValue());
                    json.put("QuestionRemark", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getQuestionRemark());
                    json.put("IsArchived", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getIsArchived());
                    json.put("IsActive", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getIsActive());
                    json.put("CreatedBy", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCreatedBy());
                    json.put("CreatedDate", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCreatedDate());
                    json.put("ModifiedBy", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getModifiedBy());
                    json.put("ModifiedDate", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getModifiedDate());
                    json.put("ResponseControlId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseControlId());
                    json.put("ResponseTypeID", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseTypeID());

                    // Fixed nested answer: Remark, ResponseValue and ResponseOptions JSON null,
                    // ResponseControlId and DataTypeId 0, whatever the element holds.
                    JSONObject jsonObjectNew = new JSONObject();
                    jsonObjectNew.put("Remark", JSONObject.NULL);
                    jsonObjectNew.put("ResponseControlId", 0);
                    jsonObjectNew.put("DataTypeId", 0);
                    jsonObjectNew.put("ResponseValue", JSONObject.NULL);
                    jsonObjectNew.put("ResponseOptions", JSONObject.NULL);


                    json.put("chkwpCheckpointQuestionResponse", jsonObjectNew);
                    jsonArray1.put(json);
                }
                jsonObject.put("CHKWPSubmissionCheckpointsResponseDetailDtoList", jsonArray1);
            }

            JSONArray jsonArrayMemberList = new JSONArray();

            // Member entries use updateDraft for SubmissionId; audit fields still come from the
            // model's shared fields.
            if (chkwpSubmissionMemberDtoList != null) {
                for (int i = 0; i < chkwpSubmissionMemberDtoList.size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("SubmissionMemberId", chkwpSubmissionMemberDtoList.get(i).getSubmissionMemberId() == 0 ? 0 : chkwpSubmissionMemberDtoList.get(i).getSubmissionMemberId());
                    json.put("SubmissionId", updateDraft);
                    json.put("MemberType", chkwpSubmissionMemberDtoList.get(i).getMemberType());
                    json.put("UserList", JSONObject.NULL);
                    json.put("MemberUserId", chkwpSubmissionMemberDtoList.get(i).getMemberUserId());
                    json.put("MemberUserName", chkwpSubmissionMemberDtoList.get(i).getMemberUserName() != null ? chkwpSubmissionMemberDtoList.get(i).getMemberUserName() : "");
                    json.put("MemberEmail", chkwpSubmissionMemberDtoList.get(i).getMemberEmail() != null ? chkwpSubmissionMemberDtoList.get(i).getMemberEmail() : "");

                    json.put("AddedByUserId", addedByUserId == 0 ? 0 : addedByUserId);
                    json.put("AddedDate", JSONObject.NULL);
                    json.put("IsActive", chkwpSubmissionMemberDtoList.get(i).getIsActive());

                    json.put("CreatedBy", createdBy == 0 ? 0 : createdBy);
                    json.put("CreatedDate", createdDate == null ? "0001-01-01T00:00:00" : createdDate);

                    json.put("ModifiedBy", modifiedBy == 0 ? 0 : modifiedBy);
                    json.put("ModifiedDate", modifiedDate == null ? "0001-01-01T00:00:00" : modifiedDate);

                    json.put("RowId", rowId == 0 ? 0 : rowId);
                    json.put("IsDeleted", isDeleted == 0 ? 0 : isDeleted);

                    json.put("IschkSPCPL", true);
                    json.put("IschkExternal", false);

                    jsonArrayMemberList.put(json);


                }
                jsonObject.put("CHKWPSubmissionMemberDtoList", jsonArrayMemberList);
                System.out.println("CHKWPSubmissionMemberDtoList" + jsonArrayMemberList);
            }


            JSONArray jsonArrayOtherQuestion = new JSONArray();
            // OtherQuestionId is read from getOtherQuestionSubmissionID here, while the other two
            // builders use getOtherQuestionId.
            if (chkwpSubmissionOtherQuestionDtoList != null) {
                for (int i = 0; i < chkwpSubmissionOtherQuestionDtoList.size(); i++) {
                    JSONObject json = new JSONObject();

                    json.put("OtherQuestionId", chkwpSubmissionOtherQuestionDtoList.get(i).getOtherQuestionSubmissionID() == 0 ? 0 : chkwpSubmissionOtherQuestionDtoList.get(i).getOtherQuestionSubmissionID());
                    json.put("SubmissionId", chkwpSubmissionOtherQuestionDtoList.get(i).getSubmissionId() == 0 ? 0 : chkwpSubmissionOtherQuestionDtoList.get(i).getSubmissionId());

                    System.out.println("SubmissionId-----------------" + submissionId);

                    json.put("Question", chkwpSubmissionOtherQuestionDtoList.get(i).getQuestion());
                    json.put("Remark", chkwpSubmissionOtherQuestionDtoList.get(i).getRemark());
                    // Falls back to Constants.USER_ID when reportedByUserId is 0. With 0 the entry
                    // gets Constants.USER_ID; with 42 it gets 42.
                    json.put("ReportedByUserId", reportedByUserId == 0 ? Constants.USER_ID : reportedByUserId);
                    json.put("ReportedDate", JSONObject.NULL);
                    json.put("IsActive", chkwpSubmissionOtherQuestionDtoList.get(i).getIsActive());
                    json.put("CreatedBy", chkwpSubmissionOtherQuestionDtoList.get(i).getCreatedBy());
                    json.put("ReportedByUserName", JSONObject.NULL);
                    json.put("CreatedDate", "0001-01-01T00:00:00");
                    json.put("ModifiedBy", 0);
                    json.put("ModifiedDate", "0001-01-01T00:00:00");
                    json.put("RowId", 0);
                    json.put("IsDeleted", 0);
                    jsonArrayOtherQuestion.put(json);
                }
                jsonObject.put("CHKWPSubmissionOtherQuestionDtoList", jsonArrayOtherQuestion);
                System.out.println("otherQuestionDtoList" + jsonArrayOtherQuestion);
            }


            // The remark DTO is serialized as in generateJSONRequest and needs the same non-null
            // chkwpSubmissionRemarkDto.
            JSONObject chkwpSubmissionRemarkDtoobj = new JSONObject();


            chkwpSubmissionRemarkDtoobj.put("SubmissionRemarkId", chkwpSubmissionRemarkDto.getSubmissionRemarkId() == 0 ? 0 : chkwpSubmissionRemarkDto.getSubmissionRemarkId());
            chkwpSubmissionRemarkDtoobj.put("SubmissionId", chkwpSubmissionRemarkDto.getSubmissionId() == 0 ? 0 : chkwpSubmissionRemarkDto.getSubmissionId());

            chkwpSubmissionRemarkDtoobj.put("Remark", chkwpSubmissionRemarkDto.getRemark() != null ? chkwpSubmissionRemarkDto.getRemark() : "");
            chkwpSubmissionRemarkDtoobj.put("ReportedByUserId", chkwpSubmissionRemarkDto.getReportedByUserId() == 0 ? 0 : chkwpSubmissionRemarkDto.getReportedByUserId());
            chkwpSubmissionRemarkDtoobj.put("ReportedDate", JSONObject.NULL);
            chkwpSubmissionRemarkDtoobj.put("IsActive", chkwpSubmissionRemarkDto.getIsActive());
            chkwpSubmissionRemarkDtoobj.put("CreatedBy", chkwpSubmissionRemarkDto.getCreatedBy());
            chkwpSubmissionRemarkDtoobj.put("CreatedDate", chkwpSubmissionRemarkDto.getCreatedDate());
            chkwpSubmissionRemarkDtoobj.put("ModifiedBy", chkwpSubmissionRemarkDto.getModifiedBy());
            chkwpSubmissionRemarkDtoobj.put("ModifiedDate", chkwpSubmissionRemarkDto.getModifiedDate());


            jsonObject.put("CHKWPSubmissionRemarkDto", chkwpSubmissionRemarkDtoobj);
            System.out.println("CHKWPSubmissionRemarkDto" + chkwpSubmissionRemarkDtoobj);

            JSONObject sessionDataObj = new JSONObject();

            sessionDataObj.put("UserId", Constants.USER_ID);

            jsonObject.put("SessionData", sessionDataObj);
            System.out.println("SessionData" + sessionDataObj);


            return jsonObject;
        } catch (JSONException e) {
            // On JSONException the method returns null after logging.
            e.printStackTrace();
            System.out.println("GET RESPONSE EXCEPTION" + e.getLocalizedMessage());
            System.out.println("GET RESPONSE EXCEPTION" + e.getMessage());
        }
        return null;
    }
    /**
     * Builds the approve-or-reject request like generateJSONRequestEditCheckList, with the same
     * shadowing parameters. It differs in that Status is put raw, the review-process id and Stage
     * come from the arguments, IsSaveAsDraftAndSubmitFromMobile is left out, checkpoints use
     * getResponse, and member SubmissionId comes from each element.
     */
    public JSONObject generateJSONRequestEditCheckListApproveReject(int checkListTypeID, int projectId, int verticalid, int levelId, int locationId, int precheckId, int regionId, int functionId, int updateDraft, int SubLocationId, int projectManagerId, int primarySiteId, int edit, int userId, String status, String date,
                                                                    int submissionReviewProcessIdFromMobile, int stage) {
        try {
            JSONObject jsonObject = new JSONObject();

            JSONObject addCHKWPSubmissionDtoobj = new JSONObject();

            // updateDraft becomes the DTO's SubmissionId.
            addCHKWPSubmissionDtoobj.put("SubmissionId", updateDraft);

            addCHKWPSubmissionDtoobj.put("ProjectId", projectId == 0 ? JSONObject.NULL : projectId);
            addCHKWPSubmissionDtoobj.put("LocationId", locationId == 0 ? JSONObject.NULL : locationId);
            addCHKWPSubmissionDtoobj.put("SubLocationId", SubLocationId == 0 ? JSONObject.NULL : SubLocationId);
            addCHKWPSubmissionDtoobj.put("FunctionId", functionId == 0 ? 0 : functionId);
            addCHKWPSubmissionDtoobj.put("LevelId", levelId == 0 ? 0 : levelId);
            addCHKWPSubmissionDtoobj.put("VerticalId", verticalid == 0 ? 0 : verticalid);
            addCHKWPSubmissionDtoobj.put("RegionId", regionId == 0 ? 0 : regionId);

            addCHKWPSubmissionDtoobj.put("GetWPTypeId", getWPTypeId == 0 ? 0 : getWPTypeId);
            addCHKWPSubmissionDtoobj.put("GetWPTypeName", getWPTypeName == 0 ? 0 : getWPTypeName);

            addCHKWPSubmissionDtoobj.put("GetCHKTypeId", getCHKTypeId == 0 ? 0 : getCHKTypeId);
            addCHKWPSubmissionDtoobj.put("GetCHKTypeName", getCHKTypeName == 0 ? 0 : getCHKTypeName);

            addCHKWPSubmissionDtoobj.put("LocationDetails", locationDetails != null && locationDetails.trim().length() > 0 ? locationDetails.trim().toString() : "");
            addCHKWPSubmissionDtoobj.put("TemplateId", precheckId);
            addCHKWPSubmissionDtoobj.put("SubmissionNumber", date);

            addCHKWPSubmissionDtoobj.put("CaptureDateTime", captureDateTime == null ? JSONObject.NULL : captureDateTime);
            addCHKWPSubmissionDtoobj.put("RequiredFromDateTime", requiredFromDate == null ? JSONObject.NULL : requiredFromDate);
            addCHKWPSubmissionDtoobj.put("RequiredToDateTime", requiredToDate == null ? JSONObject.NULL : requiredToDate);

            addCHKWPSubmissionDtoobj.put("SubmissionDate", submissionDate == null ? "0001-01-01T00:00:00" : submissionDate);

            addCHKWPSubmissionDtoobj.put("SubmissionDateTime", submissionDateTime == null ? "0001-01-01T00:00:00" : submissionDateTime);

            addCHKWPSubmissionDtoobj.put("StatusId", statusId == 0 ? 0 : statusId);
            addCHKWPSubmissionDtoobj.put("ProjectManagerId", projectManagerId);
            addCHKWPSubmissionDtoobj.put("PrimarySiteEngineerId", primarySiteId);
            addCHKWPSubmissionDtoobj.put("SecondarySiteEngineerId", secondarySiteEngineerId == 0 ? JSONObject.NULL : secondarySiteEngineerId);

            addCHKWPSubmissionDtoobj.put("GroupGUID", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("IsActive", true);
            addCHKWPSubmissionDtoobj.put("CreatedBy", createdBy == 0 ? 0 : createdBy);
            addCHKWPSubmissionDtoobj.put("CreatedDate", createdDate == null ? "0001-01-01T00:00:00" : createdDate);
            addCHKWPSubmissionDtoobj.put("ModifiedBy", modifiedBy == 0 ? 0 : modifiedBy);

            addCHKWPSubmissionDtoobj.put("ModifiedDate", "0001-01-01T00:00:00");
            addCHKWPSubmissionDtoobj.put("Regions", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("Projects", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectLocations", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("Levels", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("Functions", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectSubLocations", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("Verticals", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("RegionsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectLocationsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("LevelsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("FunctionsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectSubLocationsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("VerticalsId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("ProjectLocationDetail", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("CHKType", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("CHKTypeId", chkTypeId == 0 ? JSONObject.NULL : chkTypeId);
            addCHKWPSubmissionDtoobj.put("CHKWPTypeId", checkListTypeID);

            addCHKWPSubmissionDtoobj.put("WPType", getWPTypeName == 0 ? JSONObject.NULL : getWPTypeName);
            addCHKWPSubmissionDtoobj.put("WPTypeId", getWPTypeId == 0 ? JSONObject.NULL : getWPTypeId);
            addCHKWPSubmissionDtoobj.put("CHKWPName", JSONObject.NULL);

            addCHKWPSubmissionDtoobj.put("CHKWPNameId", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("SubType", subtype == null ? JSONObject.NULL : subtype);
            addCHKWPSubmissionDtoobj.put("Frequency", frequency == null ? JSONObject.NULL : frequency);

            addCHKWPSubmissionDtoobj.put("Weightage", Weightage == null ? JSONObject.NULL : Weightage);
            addCHKWPSubmissionDtoobj.put("ProcessNumber", processNumber == null ? JSONObject.NULL : processNumber);
            addCHKWPSubmissionDtoobj.put("AnnexureNumber", annexureNumber == null ? JSONObject.NULL : annexureNumber);
            addCHKWPSubmissionDtoobj.put("TemplateCategory", templateCategoryName == null ? JSONObject.NULL : templateCategoryName);
            addCHKWPSubmissionDtoobj.put("TemplateCategoryId", templateCategoryId == 0 ? JSONObject.NULL : templateCategoryId);
            addCHKWPSubmissionDtoobj.put("CheckListNumber", JSONObject.NULL);
            addCHKWPSubmissionDtoobj.put("WorkPermitNumber", JSONObject.NULL);

            addCHKWPSubmissionDtoobj.put("CaptureDate", captureDate);

            addCHKWPSubmissionDtoobj.put("RequiredFromDate", requiredFromDate);
            addCHKWPSubmissionDtoobj.put("RequiredToDate", requiredToDate);
            addCHKWPSubmissionDtoobj.put("SecorndarySiteEngineer", secondarySiteEngineerName == null ? JSONObject.NULL : secondarySiteEngineerName);
            addCHKWPSubmissionDtoobj.put("SecorndarySiteEngineerId", secondarySiteEngineerId == 0 ? JSONObject.NULL : secondarySiteEngineerId);
            addCHKWPSubmissionDtoobj.put("ChecklistNameId", checklistNameId == 0 ? JSONObject.NULL : checklistNameId);
            addCHKWPSubmissionDtoobj.put("WorkPermitNameId", 0);
            addCHKWPSubmissionDtoobj.put("SecondarySiteEngineerName", secondarySiteEngineerName == null ? " " : secondarySiteEngineerName);
            // Put raw without a JSON-null fallback, so a null status drops the Status key in this
            // builder.
            addCHKWPSubmissionDtoobj.put("Status", this.status);
            addCHKWPSubmissionDtoobj.put("StatusDate", statusDate == null ? JSONObject.NULL : statusDate);
            addCHKWPSubmissionDtoobj.put("StatusTime", statusTime == null ? JSONObject.NULL : statusTime);
            addCHKWPSubmissionDtoobj.put("ProjectManager", projectManager == null ? " " : projectManager);
            addCHKWPSubmissionDtoobj.put("PrimarySiteEngineer", primarySiteEngineer == null ? JSONObject.NULL : primarySiteEngineer);
            addCHKWPSubmissionDtoobj.put("VendorId", 0);
            addCHKWPSubmissionDtoobj.put("VendorList", new JSONArray());
            addCHKWPSubmissionDtoobj.put("MaterialId", 0);
            addCHKWPSubmissionDtoobj.put("MaterialList", new JSONArray());
            addCHKWPSubmissionDtoobj.put("IsWithdrawable", false);
            addCHKWPSubmissionDtoobj.put("IsSubmited", false);
            addCHKWPSubmissionDtoobj.put("IsSyncSuccessfullyFromMobile", isSyncSuccessfullyFromMobile);
            addCHKWPSubmissionDtoobj.put("MobileGUID", mobileGUID);
            addCHKWPSubmissionDtoobj.put("MobileDeviceNumber", mobileDeviceNumber);
            addCHKWPSubmissionDtoobj.put("IsAddedFromMobile", isAddedFromMobile);
            addCHKWPSubmissionDtoobj.put("IsUpdatedFromMobile", isUpdatedFromMobile);
            // Both come from the arguments as passed, so 0 stays 0. No
            // IsSaveAsDraftAndSubmitFromMobile key follows.
            addCHKWPSubmissionDtoobj.put("SubmissionReviewProcessIdFromMobile", submissionReviewProcessIdFromMobile);
            addCHKWPSubmissionDtoobj.put("Stage", stage);


            jsonObject.put("AddCHKWPSubmissionDto", addCHKWPSubmissionDtoobj);

            JSONArray jsonArray = new JSONArray();

            // Same per-element SubmissionId as the edit builder.
            if (chkwpSubmissionAdditionalInfoList != null) {
                for (int i = 0; i < chkwpSubmissionAdditionalInfoList.size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("AdditionalInformationId", chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInformationId() == 0 ? 0 : chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInformationId());
                    json.put("SubmissionId", chkwpSubmissionAdditionalInfoList.get(i).getSubmissionId() == 0 ? 0 : chkwpSubmissionAdditionalInfoList.get(i).getSubmissionId());
                    json.put("AdditionalInfoConfigurationId", chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInfoConfigurationId() == 0 ? 0 : chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInfoConfigurationId());
                    json.put("Information", chkwpSubmissionAdditionalInfoList.get(i).getInformation());
                    json.put("IsActive", chkwpSubmissionAdditionalInfoList.get(i).getIsActive());
                    json.put("CreatedBy", chkwpSubmissionAdditionalInfoList.get(i).getCreatedBy());
                    json.put("CreatedDate", chkwpSubmissionAdditionalInfoList.get(i).getCreatedDate());
                    json.put("ModifiedBy", chkwpSubmissionAdditionalInfoList.get(i).getModifiedBy() == 0 ? 0 : chkwpSubmissionAdditionalInfoList.get(i).getModifiedBy());
                    json.put("ModifiedDate", chkwpSubmissionAdditionalInfoList.get(i).getModifiedDate());
                    json.put("FieldTypeId", chkwpSubmissionAdditionalInfoList.get(i).getFieldTypeId());
                    json.put("FieldType", chkwpSubmissionAdditionalInfoList.get(i).getFieldType());
                    json.put("FieldName", chkwpSubmissionAdditionalInfoList.get(i).getFieldName());
                    jsonArray.put(json);
                    jsonObject.put("CHKWPSubmissionAdditionalInfoList", jsonArray);
                    System.out.println("GET ADDITIONAL INFORMATION ID-------------------" + additionalInfoConfigurationId);
                }
            }

            JSONArray jsonArray1 = new JSONArray();

            if (chkwpSubmissionCheckpointsResponseDetailDtoList != null) {
                for (int i = 0; i < chkwpSubmissionCheckpointsResponseDetailDtoList.size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("ResponseDetailId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseDetailId());
                    System.out.println("GET CHECKPOINT QUESTION ID" + chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCheckPointQuestionId());
                    json.put("CheckPointQuestionId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCheckPointQuestionId());
                    // Response comes from getResponse rather than getResponseValue, as used by the
                    // other two builders.
                    json.put("Response", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponse());
                    json.put("QuestionRemark", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getQuestionRemark());
                    json.put("IsArchived", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getIsArchived());
                    json.put("IsActive", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getIsActive());
                    json.put("CreatedBy", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCreatedBy());
                    json.put("CreatedDate", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCreatedDate());
                    json.put("ModifiedBy", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getModifiedBy());
                    json.put("ModifiedDate", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getModifiedDate());
                    json.put("ResponseControlId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseControlId());
                    json.put("ResponseTypeID", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseTypeID());

                    // Same fixed nested answer object as in the edit builder.
                    JSONObject jsonObjectNew = new JSONObject();
                    jsonObjectNew.put("Remark", JSONObject.NULL);
                    jsonObjectNew.put("ResponseControlId", 0);
                    jsonObjectNew.put("DataTypeId", 0);
                    jsonObjectNew.put("ResponseValue", JSONObject.NULL);
                    jsonObjectNew.put("ResponseOptions", JSONObject.NULL);


                    json.put("chkwpCheckpointQuestionResponse", jsonObjectNew);
                    jsonArray1.put(json);
                }
                jsonObject.put("CHKWPSubmissionCheckpointsResponseDetailDtoList", jsonArray1);
            }

            JSONArray jsonArrayMemberList = new JSONArray();

            if (chkwpSubmissionMemberDtoList != null) {
                for (int i = 0; i < chkwpSubmissionMemberDtoList.size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("SubmissionMemberId", chkwpSubmissionMemberDtoList.get(i).getSubmissionMemberId() == 0 ? 0 : chkwpSubmissionMemberDtoList.get(i).getSubmissionMemberId());
                    // SubmissionId on each member entry is the element's own value here, not
                    // updateDraft.
                    json.put("SubmissionId", chkwpSubmissionMemberDtoList.get(i).getSubmissionId() == 0 ? 0 : chkwpSubmissionMemberDtoList.get(i).getSubmissionId());
                    json.put("MemberType", chkwpSubmissionMemberDtoList.get(i).getMemberType());
                    json.put("UserList", JSONObject.NULL);
                    json.put("MemberUserId", chkwpSubmissionMemberDtoList.get(i).getMemberUserId());
                    json.put("MemberUserName", chkwpSubmissionMemberDtoList.get(i).getMemberUserName() != null ? chkwpSubmissionMemberDtoList.get(i).getMemberUserName() : "");
                    json.put("MemberEmail", chkwpSubmissionMemberDtoList.get(i).getMemberEmail() != null ? chkwpSubmissionMemberDtoList.get(i).getMemberEmail() : "");

                    json.put("AddedByUserId", addedByUserId == 0 ? 0 : addedByUserId);
                    json.put("AddedDate", JSONObject.NULL);
                    json.put("IsActive", chkwpSubmissionMemberDtoList.get(i).getIsActive());

                    json.put("CreatedBy", createdBy == 0 ? 0 : createdBy);
                    json.put("CreatedDate", createdDate == null ? "0001-01-01T00:00:00" : createdDate);

                    json.put("ModifiedBy", modifiedBy == 0 ? 0 : modifiedBy);
                    json.put("ModifiedDate", modifiedDate == null ? "0001-01-01T00:00:00" : modifiedDate);

                    json.put("RowId", rowId == 0 ? 0 : rowId);
                    json.put("IsDeleted", isDeleted == 0 ? 0 : isDeleted);

                    json.put("IschkSPCPL", true);
                    json.put("IschkExternal", false);

                    jsonArrayMemberList.put(json);


                }
                jsonObject.put("CHKWPSubmissionMemberDtoList", jsonArrayMemberList);
                System.out.println("CHKWPSubmissionMemberDtoList" + jsonArrayMemberList);
            }


            JSONArray jsonArrayOtherQuestion = new JSONArray();
            if (chkwpSubmissionOtherQuestionDtoList != null) {
                for (int i = 0; i < chkwpSubmissionOtherQuestionDtoList.size(); i++) {
                    JSONObject json = new JSONObject();

                    // Uses getOtherQuestionId and the element's getCreatedBy for ReportedByUserId,
                    // as generateJSONRequest does.
                    json.put("OtherQuestionId", chkwpSubmissionOtherQuestionDtoList.get(i).getOtherQuestionId() == 0 ? 0 : chkwpSubmissionOtherQuestionDtoList.get(i).getOtherQuestionId());
                    json.put("SubmissionId", chkwpSubmissionOtherQuestionDtoList.get(i).getSubmissionId() == 0 ? 0 : chkwpSubmissionOtherQuestionDtoList.get(i).getSubmissionId());

                    System.out.println("SubmissionId-----------------" + submissionId);

                    json.put("Question", chkwpSubmissionOtherQuestionDtoList.get(i).getQuestion());
                    json.put("Remark", chkwpSubmissionOtherQuestionDtoList.get(i).getRemark());
                    json.put("ReportedByUserId", chkwpSubmissionOtherQuestionDtoList.get(i).getCreatedBy());
                    json.put("ReportedDate", JSONObject.NULL);
                    json.put("IsActive", chkwpSubmissionOtherQuestionDtoList.get(i).getIsActive());
                    json.put("CreatedBy", chkwpSubmissionOtherQuestionDtoList.get(i).getCreatedBy());
                    json.put("ReportedByUserName", JSONObject.NULL);
                    json.put("CreatedDate", "0001-01-01T00:00:00");
                    json.put("ModifiedBy", 0);
                    json.put("ModifiedDate", "0001-01-01T00:00:00");
                    json.put("RowId", 0);
                    json.put("IsDeleted", 0);
                    jsonArrayOtherQuestion.put(json);
                }
                jsonObject.put("CHKWPSubmissionOtherQuestionDtoList", jsonArrayOtherQuestion);
                System.out.println("otherQuestionDtoList" + jsonArrayOtherQuestion);
            }


            JSONObject chkwpSubmissionRemarkDtoobj = new JSONObject();


            // Requires a non-null chkwpSubmissionRemarkDto, as in the other builders.
            chkwpSubmissionRemarkDtoobj.put("SubmissionRemarkId", chkwpSubmissionRemarkDto.getSubmissionRemarkId() == 0 ? 0 : chkwpSubmissionRemarkDto.getSubmissionRemarkId());
            chkwpSubmissionRemarkDtoobj.put("SubmissionId", chkwpSubmissionRemarkDto.getSubmissionId() == 0 ? 0 : chkwpSubmissionRemarkDto.getSubmissionId());

            chkwpSubmissionRemarkDtoobj.put("Remark", chkwpSubmissionRemarkDto.getRemark() != null ? chkwpSubmissionRemarkDto.getRemark() : "");
            chkwpSubmissionRemarkDtoobj.put("ReportedByUserId", chkwpSubmissionRemarkDto.getReportedByUserId() == 0 ? 0 : chkwpSubmissionRemarkDto.getReportedByUserId());
            chkwpSubmissionRemarkDtoobj.put("ReportedDate", JSONObject.NULL);
            chkwpSubmissionRemarkDtoobj.put("IsActive", chkwpSubmissionRemarkDto.getIsActive());
            chkwpSubmissionRemarkDtoobj.put("CreatedBy", chkwpSubmissionRemarkDto.getCreatedBy());
            chkwpSubmissionRemarkDtoobj.put("CreatedDate", chkwpSubmissionRemarkDto.getCreatedDate());
            chkwpSubmissionRemarkDtoobj.put("ModifiedBy", chkwpSubmissionRemarkDto.getModifiedBy());
            chkwpSubmissionRemarkDtoobj.put("ModifiedDate", chkwpSubmissionRemarkDto.getModifiedDate());


            jsonObject.put("CHKWPSubmissionRemarkDto", chkwpSubmissionRemarkDtoobj);
            System.out.println("CHKWPSubmissionRemarkDto" + chkwpSubmissionRemarkDtoobj);

            JSONObject sessionDataObj = new JSONObject();

            sessionDataObj.put("UserId", Constants.USER_ID);

            jsonObject.put("SessionData", sessionDataObj);
            System.out.println("SessionData" + sessionDataObj);


            return jsonObject;
        } catch (JSONException e) {
            // Returns null after logging when org.json throws.
            e.printStackTrace();
            System.out.println("GET RESPONSE EXCEPTION" + e.getLocalizedMessage());
            System.out.println("GET RESPONSE EXCEPTION" + e.getMessage());
        }
        return null;
    }

    // Returns false if any checkpoint response (response types 13-16 excluded) has an empty value.
    public boolean checkForOptions(Context context) {
        // Parses each string of stringArrayList as one checkpoint question and returns false at
        // the first kept definition whose ResponseValue is empty, or on a JSONException; otherwise
        // true. The JSON objects it assembles on the way are only logged, so the boolean is the
        // sole result. An empty list returns true.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);

        try {
            // Shown before the scan; each return path below calls hideSpaceLoader first.
            spcl_universalFunctions.showSpaceLoader(context);
            for (int i = 0; i < stringArrayList.size(); i++) {
                // CheckPointQuestionId and Question are read with getString, so a missing key
                // throws JSONException and the method returns false. Remark defaults to an empty
                // string when absent.
                JSONObject newJsonObject3 = new JSONObject(stringArrayList.get(i));
                JSONObject newJsonObject5 = new JSONObject();
                newJsonObject5.put("CheckPointQuestionId", newJsonObject3.getString("CheckPointQuestionId"));

                if (newJsonObject3.has("Remark")) {
                    newJsonObject5.put("Remark", newJsonObject3.getString("Remark"));
                } else {
                    newJsonObject5.put("Remark", "");
                }

                // GroupName is copied only when present.
                if (newJsonObject3.has("GroupName")) {
                    newJsonObject5.put("GroupName", newJsonObject3.getString("GroupName"));
                }

                newJsonObject5.put("Question", newJsonObject3.getString("Question"));
                Log.e("Question1", "Question1" + newJsonObject5);

                JSONArray newJsonArray4 = new JSONArray();
                // ChkwpDefinationList is required; getJSONArray throws JSONException, giving
                // false, when it is absent.
                JSONArray newJsonArray3 = newJsonObject3.getJSONArray("ChkwpDefinationList");
                // Keyed by the parsed ResponseTypeID, holding one definition per response type.
                HashMap<Integer, SampleModel> hashMap2 = new HashMap<>();

                for (int j = 0; j < newJsonArray3.length(); j++) {
                    // ResponseTypeID is parsed from its string form on each comparison; for
                    // example "7" is kept while "14" is skipped.
                    if (Integer.parseInt(newJsonArray3.getJSONObject(j).getString("ResponseTypeID")) != 13
                            && Integer.parseInt(newJsonArray3.getJSONObject(j).getString("ResponseTypeID")) != 14
                            && Integer.parseInt(newJsonArray3.getJSONObject(j).getString("ResponseTypeID")) != 15
                            && Integer.parseInt(newJsonArray3.getJSONObject(j).getString("ResponseTypeID")) != 16) {
                        SampleModel sampleModel = new SampleModel();
                        sampleModel.setResponseTypeID(newJsonArray3.getJSONObject(j).getString("ResponseTypeID"));
                        sampleModel.setResponseValue(newJsonArray3.getJSONObject(j).getString("ResponseValue"));

                        if (newJsonArray3.getJSONObject(j).has("ResponseOptions")) {
                            sampleModel.setResponseOptions(newJsonArray3.getJSONObject(j).getJSONArray("ResponseQuestionOptions"));
                        }

                        // Keeps the first definition of each type unless its value is empty, in
                        // which case a later one replaces it. For type 3 with values "" then
                        // "Yes", the map ends with "Yes".
                        if (hashMap2.containsKey(Integer.parseInt(newJsonArray3.getJSONObject(j).getString("ResponseTypeID")))) {
                            SampleModel sampleModel1 = hashMap2.get(Integer.parseInt(newJsonArray3.getJSONObject(j).getString("ResponseTypeID")));
                            if (sampleModel1.getResponseValue().isEmpty()) {
                                hashMap2.put(Integer.parseInt(newJsonArray3.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                            }
                        } else {
                            hashMap2.put(Integer.parseInt(newJsonArray3.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                        }
                    }

                    Log.e("hashMap2", "hashMap2" + hashMap2);
                }

                // HashMap iteration order is undefined, so these entries do not follow the input
                // order.
                for (Map.Entry<Integer, SampleModel> entry : hashMap2.entrySet()) {
                    JSONObject questionJsonObject = new JSONObject();
                    questionJsonObject.put("ResponseTypeID", entry.getValue().getResponseTypeID());
                    questionJsonObject.put("ResponseValue", entry.getValue().getResponseValue());
                    newJsonArray4.put(questionJsonObject);
                    Log.e("questionJsonObject", "questionJsonObject" + questionJsonObject);
                }

                // Second pass over the same definitions in input order; this is where validation
                // happens.
                for (int j = 0; j < newJsonArray3.length(); j++) {
                    if (Integer.parseInt(newJsonArray3.getJSONObject(j).getString("ResponseTypeID")) != 13
                            && Integer.parseInt(newJsonArray3.getJSONObject(j).getString("ResponseTypeID")) != 14
                            && Integer.parseInt(newJsonArray3.getJSONObject(j).getString("ResponseTypeID")) != 15
                            && Integer.parseInt(newJsonArray3.getJSONObject(j).getString("ResponseTypeID")) != 16) {
                        JSONObject newJsonObject6 = new JSONObject();
                        newJsonObject6.put("ResponseTypeID", newJsonArray3.getJSONObject(j).getString("ResponseTypeID"));
                        newJsonObject6.put("ResponseValue", newJsonArray3.getJSONObject(j).getString("ResponseValue"));

                        // With definitions of type 3 "Yes", type 13 "" and type 5 "", type 13 is
                        // skipped and type 5 is empty, so the method returns false.
                        if (newJsonArray3.getJSONObject(j).getString("ResponseValue").isEmpty()) {
                            spcl_universalFunctions.hideSpaceLoader(context);
                            System.out.println("JSON REQUEST: " + newJsonArray3.toString());
                            return false;
                        }

                        // Options are copied only when a ResponseOptions key exists, and the text
                        // is read from ResponseQuestionOptions.
                        if (newJsonArray3.getJSONObject(j).has("ResponseOptions")) {
                            newJsonObject6.put("ResponseOptions", newJsonArray3.getJSONObject(j).getString("ResponseQuestionOptions"));
                            newJsonArray4.put(newJsonObject6);
                        }
                    }

                    Log.e("newJsonArray4", "newJsonArray4" + newJsonArray4);
                }

                // The rebuilt question is logged; nothing outside the method receives it.
                newJsonObject5.put("ChkwpDefinationList", newJsonArray4);
                Log.e("newJsonObject5", "newJsonObject5" + newJsonObject5);
            }
        } catch (JSONException e) {
            // Any JSONException, such as a missing key or wrong type, hides the loader and reports
            // the check as failed.
            e.printStackTrace();
            spcl_universalFunctions.hideSpaceLoader(context);
            Log.e("checkForOptions", "JSONException" + e);
            return false;
        }

        // Reached only when no kept definition had an empty value in any question.
        spcl_universalFunctions.hideSpaceLoader(context);
        return true;
    }

    /**
     * Returns false when an additional-info row whose field type equals Material, ignoring case,
     * has an empty field name; otherwise true, including for a null or empty list. Rows with other
     * types are not checked.
     */
    public boolean checkForMaterialMandatory() {
        if (chkwpSubmissionAdditionalInfoList != null) {
            for (int i = 0; i < chkwpSubmissionAdditionalInfoList.size(); i++) {
                // Types that are null, empty or the literal text null are skipped, so such rows
                // never fail the check.
                if (chkwpSubmissionAdditionalInfoList.get(i).getFieldType() != null && !chkwpSubmissionAdditionalInfoList.get(i).getFieldType().isEmpty() && !chkwpSubmissionAdditionalInfoList.get(i).getFieldType().equals("null")) {
                    if (chkwpSubmissionAdditionalInfoList.get(i).getFieldType().equalsIgnoreCase("Material")) {
                        // For example a row with type "material" and name "" returns false at
                        // once, while a row with type "Material" and name "Steel" passes.
                        if (chkwpSubmissionAdditionalInfoList.get(i).getFieldName().isEmpty()) {

                            return false;
                        }
                    }
                }
            }
        }
        // No Material row had an empty name, so the check passes.
        return true;
    }

}
