package zenvario.spcl.mobileapp.fragments.action.modelclass;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extending java.util.Observable lets Observer instances register with addObserver and be called
 * when clearData runs. Observable is not Serializable, so Java serialization of an instance leaves
 * out the registered observers. Reading it back runs Observable's no-argument constructor, which
 * gives an empty observer list. describeContents and writeToParcel are the only Parcelable members
 * declared here.
 */
public class Saerch_Issue_Deatils_Point extends Observable implements Serializable, Parcelable{

    /**
     * The point and meeting identifiers are held as text. SaveEscalateToNCOrSWN copies
     * ActionPointId into addActionPointDto as it is. getJsonRequest_Inspection_Update parses it
     * with Integer.parseInt, so "15" becomes 15, and a non-numeric value makes that builder return
     * an empty object.
     */
    private String ActionPointId;
    /**
     * clearData clears this together with ActionPointId, but none of the three request builders
     * reads it.
     */
    private String ActionPointIds;
    private String PointNumber;
    private String MeetingType;
    private String ActionMeetingId;
    /**
     * PointDiscussed, ActionSuggested, CompleteByDate and PriorityId go into addActionPointDto
     * unchanged in every builder. A null value leaves its key out, because org.json removes the
     * mapping when put is given a Java null. After clearData the same fields are "" and are sent
     * as empty strings.
     */
    private String PointDiscussed;
    /**
     * SaveEscalateToNCOrSWN and getJsonRequest_BestPractice send this flag as IsActionNeeded.
     * getJsonRequest_Inspection_Update sends IsActionNeeded_main under that same key, so setting
     * only this flag does not change an inspection update.
     */
    private boolean IsActionNeeded=false;
    private String ActionSuggested;
    private String CompleteByDate;
    private String PriorityId;
    private String PointStatusId;
    private String PointStatus;
    /**
     * Every builder copies this flag into addActionPointDto. SaveEscalateToNCOrSWN and
     * getJsonRequest_Inspection_Update also reuse it as actionPointByDto.IsSPCPLEmployee in their
     * individual-assignee branch. getJsonRequest_BestPractice uses the first MultiActionByModel's
     * own flag there instead.
     */
    private boolean ActionRaisedByIsSPCPL=false;
    /**
     * ActionRaisedBy, ActionRaisedByName and ActionRaisedByEmail are sent as stored in every
     * builder, and a null value drops its key.
     */
    private String ActionRaisedBy;
    private String ActionRaisedByName;
    private String RaisedByUserTitle;
    private String ActionRaisedByEmail;
    private boolean IsEditable=false;
    private String CurrentActionBy;
    private String CurrentActionByName;
    private String CurrentActionByEmailId;
    private String PriorityName;
    /**
     * Holds a single level, vertical, region, project and function selection with ids and display
     * names. The request builders do not read these fields. The per-assignee level and id lists
     * they send come from each MultiActionByModel. These fields are separate from the lower-case
     * regionID, regionName and projectName declared further down. Of those, only regionID has its
     * own accessors, so getRegionName and getProjectName always return the fields declared here.
     */
    private String LevelId;
    private String LevelName;
    private String VerticalId;
    private String VerticalName;
    private String RegionId;
    private String RegionName;
    private String ProjectId;
    private String ProjectName;
    private String FunctionId;
    private String FunctionName;

    /**
     * These resolution choices start false, clearData sets them back to false, and no request
     * built here includes them.
     */
    private boolean IsDoActionPointResolved=false;
    private boolean IsDoActionPointForward=false;
    private boolean IsDoActionPointWronglyAssigned=false;
    private String ResolutionNotes;
    private String ResolutionDate;
    private String ResolutionTime;
    private String CreatedDate;
    private boolean isFromNotification=false;
    private String Cyrrent_Date;
    private String PreviousCompleteByDate;
    private String ProposeOrReviseAccess;
    /**
     * Starts at 0 and clearData sets it back to 0. No builder here sends it.
     */
    private int CompleteByDateChangeRequestId=0;
    private boolean IsSpaceAdmin=false;
    /**
     * Two accessor pairs back onto this list: getListLevelis/setListLevelis and
     * getListLevels/setListLevels read and replace the same reference. The list starts null, and
     * clearData calls clear() on it. It must therefore be assigned before clearData runs, or that
     * call throws a NullPointerException.
     */
    private ArrayList<Level_Data> listLevels;
    /**
     * Each cascading-selection list is also reachable through two accessor pairs, for example
     * getListFuction and getListFuctions both return listFuctions. All of them start null and
     * clearData clears every one, so each must be assigned before clearData runs.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuctions;
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casateds;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Projects;
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Projects;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Regions;
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Regions;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals;
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Verticals;
    /**
     * Comma-separated id strings held at point level. The builders do not read them: they split
     * the same-named strings of each MultiActionByModel. Inside the builders, local JSONArray
     * variables named ProjectIdsArray, FunctionIdsArray and RegionIdsArray hide these fields.
     * clearData sets all four to "".
     */
    private String FunctionIdsArray;
    private String ProjectIdsArray;
    private String RegionIdsArray;
    private String VerticalIdsArray;
    private String ActionGroupName;
    /**
     * Every builder writes the literal 0 as actionPointByDto.PointActionById, not this value.
     */
    private int PointActionById;
    /**
     * These six attachment lists are marked transient, so Java serialization skips them and they
     * are null in a deserialized copy. clearData leaves them untouched, and no builder sends them.
     */
    private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> observationDocumentAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticeImageAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticeDocumentAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> closureImageAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> closureDocumentAttachmentsArrayList;
    /**
     * Package-private attachment and reference lists with no initial value. clearData calls
     * clear() on all three, so each must be assigned before clearData runs.
     */
    ArrayList<SD_Best_Practices_Image_Attachments_Model> list_Image_Attach;
    ArrayList<SD_Best_Practices_Document_Attachments_Model> list_Doc_Attach;
    ArrayList<Add_Reference_Point_Mode> list_referanc_point;
    /**
     * Sets the shape of actionReferencePointDto in every builder. When true, the builder sends one
     * entry per item of seleced_IssueData; when false, it sends a single placeholder entry holding
     * JSON nulls. Builders read this flag from the object they are called on, not from their point
     * argument.
     */
    private boolean defaultFlag=false;
    /**
     * Starts as an empty list, so with defaultFlag true the builders send an empty
     * ActionPointReferenceList rather than failing. Like defaultFlag, the builders read it from
     * the receiver. clearData does not empty it.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    /**
     * All three builders send this unchanged as IsCallingFromMeeting in addActionPointDto.
     */
    private boolean IsCallingFromMeeting;
    /**
     * Must hold digits or be empty, because each builder sends ImpactId as Integer.parseInt of
     * this text. "4" becomes 4, and "" or null becomes a JSON null. Anything else, such as "4a",
     * throws, and the builder returns an empty object.
     */
    private String impactID_new;
    private String CorrectiveActionId;
    /**
     * Only getJsonRequest_BestPractice reads this description. The other two builders send
     * OtherCorrectiveAction under the same ProposedCorrectiveActionDescription key.
     */
    private String ProposedCorrectiveActionDescription;
    /**
     * SaveEscalateToNCOrSWN sends this as text and drops the key when it is null. The inspection
     * and best-practice builders parse it to an int, and there a non-numeric value empties the
     * whole request. clearData does not reset this field.
     */
    private String ProposedCorrectiveActionId;
    /**
     * getOtherCorrectiveAction returns this field. The lower-case otherCorrectiveAction declared
     * further down is a separate field, and clearData resets only that one, so this value survives
     * a clear.
     */
    private String OtherCorrectiveAction;
    private String ConstructiveActivityName;
    /**
     * clearData resets ObservationCategoryId and ObservationcategoryName, but no builder sends
     * them. The CategoryId in each request comes from the text field categoryID.
     */
    private int ObservationCategoryId;
    private String ObservationcategoryName;
    private String ObservationDescription;
    private int ObservationId;
    private String ObservationNumber;
    private String ObservationDate;
    private String ObservationDateDt;
    /**
     * Sent as ObservationSectionId: empty or null gives 0, and other text goes through
     * Integer.parseInt, so "12" gives 12. A value that is not a whole number throws, and every
     * builder catches that only at its outer level, returning an empty object. clearData does not
     * reset this field.
     */
    private String ObservationSectionId;
    /**
     * SaveEscalateToNCOrSWN calls equals("NC") on this value, so it must be non-null there, or
     * that builder returns an empty object. clearData does not reset it, so the last value stays
     * in place.
     */
    private String ObervationName;
    /**
     * The builders treat ProjectLocationId in two ways. SaveEscalateToNCOrSWN sends 0 as a JSON
     * null and any other number as text, for example "42". getJsonRequest_Inspection_Update and
     * getJsonRequest_BestPractice always send the int, 0 included.
     */
    private int ProjectLocationId;
    private String ProjectLocationName;
    /**
     * The inspection and best-practice builders always send ProjectSubLocationId as an int.
     * SaveEscalateToNCOrSWN ignores it and always sends SubLocationId as a JSON null.
     */
    private int ProjectSubLocationId;
    private String ProjectSubLocationName;
    private String SourceType;
    /**
     * Every builder sends this as ObservationTypeId. The empty checks around it turn the int into
     * text first, and an int's text is never empty, so the number itself is always sent, 0
     * included.
     */
    private int ObservationTypeId;
    /**
     * getObservationTypeName returns this field, not the lower-case observationTypeName further
     * down. getJsonRequest_Inspection_Update looks for "NC" or "SOSR" anywhere in it to decide
     * IssuedToUserId. getJsonRequest_BestPractice sends it as ObservationType.
     */
    private String ObservationTypeName;
    private String ObservationTypeNameConstant;
    private int ObservationStatusId;
    private String ObservationStatusName;
    /**
     * SaveEscalateToNCOrSWN and getJsonRequest_Inspection_Update send this as the boolean
     * IsActive. A boolean's text is "true" or "false", so their JSON-null branch is never taken.
     * getJsonRequest_BestPractice does not send it.
     */
    private boolean IsActive;
    private String ProjectCode;
    private int IsElevated;
    private boolean ObservationStatus;
    private boolean temp_isEditOrNot;
    /**
     * Always sent as its int value, and after clearData that value is 0, because the empty check
     * on its text never succeeds.
     */
    private int CreatedBy;
    private String ActionBy;
    private String CreatedByUser;
    private String InspectionId;
    private String LocationDetails;
    private int CapturedById;
    private String CapturedByName;
    private boolean IsloggedInUserCreator;
    /**
     * This field is public as well as having accessors, so code can change it without going
     * through the setter.
     */
    public String SWN_IssuedToName;
    private String Comment;
    private String AttachmentString;
    private String ObservationAttachments;
    /**
     * A value of 0 means no likelihood was chosen. SaveEscalateToNCOrSWN and
     * getJsonRequest_BestPractice then put a Java null, which removes LikelihoodId from the JSON,
     * and they send any other value as text, so 3 becomes "3". getJsonRequest_Inspection_Update
     * always sends the int, 0 included.
     */
    private int LikelihoodId;
    /**
     * Every builder sends DefectId as its int value, 0 included. DefectName is not sent.
     */
    private int DefectId;
    private String DefectName;
    /**
     * No builder sends RootCauseId or RootcauseName. SaveEscalateToNCOrSWN and
     * getJsonRequest_Inspection_Update take ProbableRootCauseId from the text field rootCauseID.
     * getJsonRequest_BestPractice takes it from ProbableRootCauseId.
     */
    private int RootCauseId;
    private String RootcauseName;
    /**
     * All three builders send this unchanged in addActionPointDto.
     */
    private boolean IsloggedInUserMeetingCreator;
    /**
     * Dropdown lists for department, standard, clause, sub-clause, process and annexure. They
     * start null, clearData does not touch them, and no request built here includes them.
     */
    private ArrayList<Details_Dropdown> list_DepartmentDto;
    private ArrayList<Details_Dropdown> list_StandardDto;
    private ArrayList<Details_Dropdown> list_ClauseDto;
    private ArrayList<Details_Dropdown> list_SubClauseDto;
    private ArrayList<Details_Dropdown> list_ProcessDto;
    private ArrayList<Details_Dropdown> list_AnnexureDto;
    private String StandardName;
    private String ClauseName;
    private String SubClauseName;

    public void setStandardName(String standardName) {
        StandardName = standardName;
    }

    public String getAuditFunctionName() {
        return AuditFunctionName;
    }
    public void setAuditFunctionName(String auditFunctionName) {
        AuditFunctionName = auditFunctionName;
    }
    private String AuditFunctionName;
    public String getStandardName() {
        return StandardName;
    }public String getSubClauseName() {
        return SubClauseName;
    }

    public void setSubClauseName(String subClauseName) {
        SubClauseName = subClauseName;
    }

    public String getClauseName() {
        return ClauseName;
    }

    public void setClauseName(String clauseName) {
        ClauseName = clauseName;
    }

    private String ProcessNumber;

    public String getProcessNumber() {
        return ProcessNumber;
    }

    public void setProcessNumber(String processNumber) {
        ProcessNumber = processNumber;
    }

    public String getAnnexureNumber() {
        return AnnexureNumber;
    }

    public void setAnnexureNumber(String annexureNumber) {
        AnnexureNumber = annexureNumber;
    }

    private String AnnexureNumber;
    private boolean isLandingPage=false;
    private String MeetingStatus;
    private boolean isReferencePoint_ReadOnly;
    private boolean isObservation_BestPractice;
    private boolean isLoggedInUserRaisedByUser;
    private boolean IsDeleteActionPoint;
    private boolean IsActionPointIndividual;

    public boolean isLandingPage() {
        return isLandingPage;
    }

    public void setLandingPage(boolean landingPage) {
        isLandingPage = landingPage;
    }

    public String getMeetingStatus() {
        return MeetingStatus;
    }

    public void setMeetingStatus(String meetingStatus) {
        MeetingStatus = meetingStatus;
    }

    public boolean isReferencePoint_ReadOnly() {
        return isReferencePoint_ReadOnly;
    }

    public void setReferencePoint_ReadOnly(boolean referencePoint_ReadOnly) {
        isReferencePoint_ReadOnly = referencePoint_ReadOnly;
    }

    /**
     * Only getJsonRequest_BestPractice reads BestPracticeLevel and BestPracticeLevelId. The other
     * two builders read the lower-case bestPracticeLevelID and bestPracticeLevelName, and
     * clearData resets only that lower-case pair.
     */
    private String BestPracticeLevel;

    public String getBestPracticeLevel() {
        return BestPracticeLevel;
    }

    public void setBestPracticeLevel(String bestPracticeLevel) {
        BestPracticeLevel = bestPracticeLevel;
    }

    /**
     * This getter differs from getBestPracticeLevelID only in letter case and returns a different
     * field. Use the one that the intended builder reads.
     */
    public String getBestPracticeLevelId() {
        return BestPracticeLevelId;
    }

    public void setBestPracticeLevelId(String bestPracticeLevelId) {
        BestPracticeLevelId = bestPracticeLevelId;
    }

    private String BestPracticeLevelId;

    public String getActionPointStatus() {
        return ActionPointStatus;
    }

    public void setActionPointStatus(String actionPointStatus) {
        ActionPointStatus = actionPointStatus;
    }

    private String ActionPointStatus;

    public boolean isObservation_BestPractice() {
        return isObservation_BestPractice;
    }

    public void setObservation_BestPractice(boolean observation_BestPractice) {
        isObservation_BestPractice = observation_BestPractice;
    }

    public boolean isLoggedInUserRaisedByUser() {
        return isLoggedInUserRaisedByUser;
    }

    public void setLoggedInUserRaisedByUser(boolean loggedInUserRaisedByUser) {
        isLoggedInUserRaisedByUser = loggedInUserRaisedByUser;
    }

    public boolean isDeleteActionPoint() {
        return IsDeleteActionPoint;
    }

    public void setDeleteActionPoint(boolean deleteActionPoint) {
        IsDeleteActionPoint = deleteActionPoint;
    }

    public boolean isActionPointIndividual() {
        return IsActionPointIndividual;
    }

    public void setActionPointIndividual(boolean actionPointIndividual) {
        IsActionPointIndividual = actionPointIndividual;
    }

    public boolean isIsloggedInUserCreator() {
        return IsloggedInUserCreator;
    }

    public void setIsloggedInUserCreator(boolean isloggedInUserCreator) {
        IsloggedInUserCreator = isloggedInUserCreator;
    }

    public String getSWN_IssuedToName() {
        return SWN_IssuedToName;
    }

    public void setSWN_IssuedToName(String SWN_IssuedToName) {
        this.SWN_IssuedToName = SWN_IssuedToName;
    }

    /**
     * When not empty, this value goes through Integer.parseInt, so it must be digits. When it is
     * empty or null, the builders send Constants.USER_ID instead. clearData does not reset it.
     */
    private String ModifiedBy;
    private String ActionByEmail;
    /**
     * The int ActionByGroupID here and the String ActionByGroupId declared below are separate
     * fields whose accessor names differ only in case. The builders send the String one as
     * actionPointByDto.ActionByGroupID.
     */
    private int ActionByGroupID;
    /**
     * When a builder takes the group branch of actionPointByDto, it reads this flag through the
     * unqualified isSPCPLEmployee(). The value therefore comes from the receiver, not from the
     * point argument.
     */
    private boolean IsSPCPLEmployee;
    /**
     * Only getJsonRequest_Inspection_Update reads this flag, sending it as IsActionNeeded.
     * clearData does not reset it.
     */
    private boolean IsActionNeeded_main;
    private boolean IsDoActionPointEditable;

    public boolean isDoActionPointEditable() {
        return IsDoActionPointEditable;
    }

    public void setDoActionPointEditable(boolean doActionPointEditable) {
        IsDoActionPointEditable = doActionPointEditable;
    }

    public boolean isActionNeeded_main() {
        return IsActionNeeded_main;
    }

    public void setActionNeeded_main(boolean actionNeeded_main) {
        IsActionNeeded_main = actionNeeded_main;
    }

    public boolean isActionByUser() {
        return isActionByUser;
    }

    public void setActionByUser(boolean actionByUser) {
        isActionByUser = actionByUser;
    }

    private boolean isActionByUser;

    public boolean isRaisedByUser() {
        return isRaisedByUser;
    }

    public void setRaisedByUser(boolean raisedByUser) {
        isRaisedByUser = raisedByUser;
    }

    private boolean isRaisedByUser;
    /**
     * clearData resets this flag, but no builder checks it. The branch choice uses isSpCpl_User or
     * the first MultiActionByModel.
     */
    private boolean isSpcpl_Group;

    public boolean isEscalateToNCSWN() {
        return isEscalateToNCSWN;
    }

    public void setEscalateToNCSWN(boolean escalateToNCSWN) {
        isEscalateToNCSWN = escalateToNCSWN;
    }

    private boolean isEscalateToNCSWN;
    /**
     * Selects the individual branch of actionPointByDto in SaveEscalateToNCOrSWN and
     * getJsonRequest_BestPractice. When true, those builders read element 0 of
     * multiActionByModelArrayList, so the list must hold at least one entry or the builder returns
     * an empty object. clearData sets this back to false.
     */
    private boolean isSpCpl_User;
    /**
     * Sent as ActionByGroupID in the group branch. A null value drops the key rather than sending
     * a JSON null.
     */
    private String ActionByGroupId;
    /**
     * Starts as an empty list. Each entry becomes one actionPointByWithDetailsDtos object, and in
     * the individual branch element 0 also fills actionPointByDto. The builders read this field
     * directly as point.multiActionByModelArrayList, which is the same list the getter returns.
     * clearData does not empty it.
     */
    ArrayList<MultiActionByModel> multiActionByModelArrayList =new ArrayList<>();
    private boolean isReviewNoAccess;
    private boolean isReviewEdit;
    private boolean isReviewView;
    private boolean isReviewer;

    public boolean isReviewNoAccess() {
        return isReviewNoAccess;
    }

    public void setReviewNoAccess(boolean reviewNoAccess) {
        isReviewNoAccess = reviewNoAccess;
    }

    public boolean isReviewView() {
        return isReviewView;
    }

    public void setReviewView(boolean reviewView) {
        isReviewView = reviewView;
    }

    public boolean isReviewEdit() {
        return isReviewEdit;
    }

    public void setReviewEdit(boolean reviewEdit) {
        isReviewEdit = reviewEdit;
    }

    public boolean isReviewer() {
        return isReviewer;
    }

    /**
     * The setter for isReviewer is named setReviwer, so a search for setReviewer finds nothing.
     */
    public void setReviwer(boolean reviwer) {
        isReviewer = reviwer;
    }

    public boolean isSPCPLEmployee() {
        return IsSPCPLEmployee;
    }
    public void setSPCPLEmployee(boolean SPCPLEmployee) {
        IsSPCPLEmployee = SPCPLEmployee;
    }

    public String getActionByGroupId() {
        return ActionByGroupId;
    }

    public void setActionByGroupId(String actionByGroupId) {
        ActionByGroupId = actionByGroupId;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes what the builders send.
     */
    public ArrayList<MultiActionByModel> getMultiActionByModelArrayList() {
        return multiActionByModelArrayList;
    }

    /**
     * Replaces the list reference. If the new value is null, every builder throws a
     * NullPointerException at its first use of the list and returns an empty object.
     */
    public void setMultiActionByModelArrayList(ArrayList<MultiActionByModel> multiActionByModelArrayList) {
        this.multiActionByModelArrayList = multiActionByModelArrayList;
    }

    public String getActionGroupName() {
        return ActionGroupName;
    }
    public void setActionGroupName(String actionGroupName) {
        ActionGroupName = actionGroupName;
    }

    /**
     * Returns the same field as getList_Verticals. The singular and plural accessor pairs for
     * verticals, regions and projects can be used interchangeably.
     */
    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Vertical() {
        return list_Verticals;
    }

    public void setList_Vertical(ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals) {
        this.list_Verticals = list_Verticals;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Vertical() {
        return listCascading_Verticals;
    }

    public void setListCascading_Vertical(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Verticals) {
        this.listCascading_Verticals = listCascading_Verticals;
    }



    public String getVerticalIdsArray() {
        return VerticalIdsArray;
    }

    public void setVerticalIdsArray(String verticalIdsArray) {
        VerticalIdsArray = verticalIdsArray;
    }

    public String getRegionIdsArray() {
        return RegionIdsArray;
    }

    public void setRegionIdsArray(String regionIdsArray) {
        RegionIdsArray = regionIdsArray;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Region() {
        return list_Regions;
    }

    public void setList_Region(ArrayList<Deatils_Assigment_Cascading_Model> list_Regions) {
        this.list_Regions = list_Regions;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Region() {
        return listCascading_Regions;
    }

    public void setListCascading_Region(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Regions) {
        this.listCascading_Regions = listCascading_Regions;
    }



    public String getProjectIdsArray() {
        return ProjectIdsArray;
    }

    public void setProjectIdsArray(String projectIdsArray) {
        ProjectIdsArray = projectIdsArray;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Project() {
        return listCascading_Projects;
    }

    public void setListCascading_Project(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Projects) {
        this.listCascading_Projects = listCascading_Projects;
    }

    public String getFunctionIdsArray() {
        return FunctionIdsArray;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Project() {
        return list_Projects;
    }

    public void setList_Project(ArrayList<Deatils_Assigment_Cascading_Model> list_Projects) {
        this.list_Projects = list_Projects;
    }

    public void setFunctionIdsArray(String functionIdsArray) {
        FunctionIdsArray = functionIdsArray;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListFuction_casated() {
        return listFuction_casateds;
    }

    public void setListFuction_casated(ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casateds) {
        this.listFuction_casateds = listFuction_casateds;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListFuction() {
        return listFuctions;
    }

    public void setListFuction(ArrayList<Deatils_Assigment_Cascading_Model> listFuctions) {
        this.listFuctions = listFuctions;
    }

    public ArrayList<Level_Data> getListLevelis() {
        return listLevels;
    }

    public void setListLevelis(ArrayList<Level_Data> listLevels) {
        this.listLevels = listLevels;
    }

    public boolean isSpCpl_User() {
        return isSpCpl_User;
    }

    public void setSpCpl_User(boolean spCpl_User) {
        isSpCpl_User = spCpl_User;
    }

    public boolean isSpcpl_Group() {
        return isSpcpl_Group;
    }

    public void setSpcpl_Group(boolean spcpl_Group) {
        isSpcpl_Group = spcpl_Group;
    }


    public ArrayList<Level_Data> getListLevels() {
        return listLevels;
    }

    public void setListLevels(ArrayList<Level_Data> listLevels) {
        this.listLevels = listLevels;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListFuctions() {
        return listFuctions;
    }

    public void setListFuctions(ArrayList<Deatils_Assigment_Cascading_Model> listFuctions) {
        this.listFuctions = listFuctions;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListFuction_casateds() {
        return listFuction_casateds;
    }

    public void setListFuction_casateds(ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casateds) {
        this.listFuction_casateds = listFuction_casateds;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Projects() {
        return list_Projects;
    }

    public void setList_Projects(ArrayList<Deatils_Assigment_Cascading_Model> list_Projects) {
        this.list_Projects = list_Projects;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Projects() {
        return listCascading_Projects;
    }

    public void setListCascading_Projects(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Projects) {
        this.listCascading_Projects = listCascading_Projects;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Regions() {
        return list_Regions;
    }

    public void setList_Regions(ArrayList<Deatils_Assigment_Cascading_Model> list_Regions) {
        this.list_Regions = list_Regions;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Regions() {
        return listCascading_Regions;
    }

    public void setListCascading_Regions(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Regions) {
        this.listCascading_Regions = listCascading_Regions;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Verticals() {
        return list_Verticals;
    }

    public void setList_Verticals(ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals) {
        this.list_Verticals = list_Verticals;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Verticals() {
        return listCascading_Verticals;
    }

    public void setListCascading_Verticals(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Verticals) {
        this.listCascading_Verticals = listCascading_Verticals;
    }

    public String getObervationName() {
        return ObervationName;
    }

    public void setObervationName(String obervationName) {
        ObervationName = obervationName;
    }

    public boolean isTemp_isEditOrNot() {
        return temp_isEditOrNot;
    }

    public void setTemp_isEditOrNot(boolean temp_isEditOrNot) {
        this.temp_isEditOrNot = temp_isEditOrNot;
    }

    public int getPointActionById() {
        return PointActionById;
    }

    public void setPointActionById(int pointActionById) {
        PointActionById = pointActionById;
    }

    public String getProposedCorrectiveActionDescription() {
        return ProposedCorrectiveActionDescription;
    }

    public void setProposedCorrectiveActionDescription(String proposedCorrectiveActionDescription) {
        ProposedCorrectiveActionDescription = proposedCorrectiveActionDescription;
    }

    /**
     * BestPracticeActionBy and BestPracticeActionDate are declared further down. Every builder
     * sends the action-by as a JSON null when it is empty, but sends the date as an empty string
     * "" when it is empty.
     */
    public String getBestPracticeActionBy() {
        return BestPracticeActionBy;
    }

    public void setBestPracticeActionBy(String bestPracticeActionBy) {
        BestPracticeActionBy = bestPracticeActionBy;
    }

    public String getBestPracticeActionDate() {
        return BestPracticeActionDate;
    }

    public void setBestPracticeActionDate(String bestPracticeActionDate) {
        BestPracticeActionDate = bestPracticeActionDate;
    }

    /**
     * Only getJsonRequest_BestPractice reads ProbableRootCauseId, parsing it to an int and sending
     * ProbableRootCauseDescription with it. clearData resets neither field.
     */
    public String getProbableRootCauseId() {
        return ProbableRootCauseId;
    }

    public void setProbableRootCauseId(String probableRootCauseId) {
        ProbableRootCauseId = probableRootCauseId;
    }

    public String getProbableRootCauseDescription() {
        return ProbableRootCauseDescription;
    }

    public void setProbableRootCauseDescription(String probableRootCauseDescription) {
        ProbableRootCauseDescription = probableRootCauseDescription;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getActionByEmail() {
        return ActionByEmail;
    }

    public void setActionByEmail(String actionByEmail) {
        ActionByEmail = actionByEmail;
    }

    public int getActionByGroupID() {
        return ActionByGroupID;
    }

    public void setActionByGroupID(int actionByGroupID) {
        ActionByGroupID = actionByGroupID;
    }



    public String getProposedCorrectiveActionId() {
        return ProposedCorrectiveActionId;
    }

    public void setProposedCorrectiveActionId(String proposedCorrectiveActionId) {
        ProposedCorrectiveActionId = proposedCorrectiveActionId;
    }

    public String getObservationSectionId() {
        return ObservationSectionId;
    }

    public void setObservationSectionId(String observationSectionId) {
        ObservationSectionId = observationSectionId;
    }

    public boolean isIsloggedInUserMeetingCreator() {
        return IsloggedInUserMeetingCreator;
    }

    public void setIsloggedInUserMeetingCreator(boolean isloggedInUserMeetingCreator) {
        IsloggedInUserMeetingCreator = isloggedInUserMeetingCreator;
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getList_Image_Attach() {
        return list_Image_Attach;
    }

    public void setList_Image_Attach(ArrayList<SD_Best_Practices_Image_Attachments_Model> list_Image_Attach) {
        this.list_Image_Attach = list_Image_Attach;
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getList_Doc_Attach() {
        return list_Doc_Attach;
    }

    public void setList_Doc_Attach(ArrayList<SD_Best_Practices_Document_Attachments_Model> list_Doc_Attach) {
        this.list_Doc_Attach = list_Doc_Attach;
    }

    public ArrayList<Add_Reference_Point_Mode> getList_referanc_point() {
        return list_referanc_point;
    }

    public void setList_referanc_point(ArrayList<Add_Reference_Point_Mode> list_referanc_point) {
        this.list_referanc_point = list_referanc_point;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    /**
     * Returns the list the builders loop over when defaultFlag is true, not a copy.
     */
    public ArrayList<Search_Issue_List_Model> getSeleced_IssueData() {
        return seleced_IssueData;
    }

    /**
     * If this is set to null, a builder called while defaultFlag is true returns an empty object,
     * because its loop calls size() on the list.
     */
    public void setSeleced_IssueData(ArrayList<Search_Issue_List_Model> seleced_IssueData) {
        this.seleced_IssueData = seleced_IssueData;
    }

    public boolean isCallingFromMeeting() {
        return IsCallingFromMeeting;
    }

    public void setCallingFromMeeting(boolean callingFromMeeting) {
        IsCallingFromMeeting = callingFromMeeting;
    }

    public String getImpactID_new() {
        return impactID_new;
    }

    public void setImpactID_new(String impactID_new) {
        this.impactID_new = impactID_new;
    }

    public String getCorrectiveActionId() {
        return CorrectiveActionId;
    }

    public void setCorrectiveActionId(String correctiveActionId) {
        CorrectiveActionId = correctiveActionId;
    }

    public String getConstructiveActivityName() {
        return ConstructiveActivityName;
    }

    public void setConstructiveActivityName(String constructiveActivityName) {
        ConstructiveActivityName = constructiveActivityName;
    }

    public int getObservationCategoryId() {
        return ObservationCategoryId;
    }

    public void setObservationCategoryId(int observationCategoryId) {
        ObservationCategoryId = observationCategoryId;
    }

    public String getObservationcategoryName() {
        return ObservationcategoryName;
    }

    public void setObservationcategoryName(String observationcategoryName) {
        ObservationcategoryName = observationcategoryName;
    }

    public String getObservationDescription() {
        return ObservationDescription;
    }

    public void setObservationDescription(String observationDescription) {
        ObservationDescription = observationDescription;
    }

    public int getDefectId() {
        return DefectId;
    }

    public void setDefectId(int defectId) {
        DefectId = defectId;
    }

    public int getRootCauseId() {
        return RootCauseId;
    }

    public void setRootCauseId(int rootCauseId) {
        RootCauseId = rootCauseId;
    }

    public String getRootcauseName() {
        return RootcauseName;
    }

    public void setRootcauseName(String rootcauseName) {
        RootcauseName = rootcauseName;
    }

    public int getLikelihoodId() {
        return LikelihoodId;
    }

    public void setLikelihoodId(int likelihoodId) {
        LikelihoodId = likelihoodId;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getAttachmentString() {
        return AttachmentString;
    }

    public void setAttachmentString(String attachmentString) {
        AttachmentString = attachmentString;
    }

    public String getObservationAttachments() {
        return ObservationAttachments;
    }

    public void setObservationAttachments(String observationAttachments) {
        ObservationAttachments = observationAttachments;
    }

    public String getDefectName() {
        return DefectName;
    }

    public void setDefectName(String defectName) {
        DefectName = defectName;
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getObservationImageAttachmentsArrayList() {
        return observationImageAttachmentsArrayList;
    }

    public void setObservationImageAttachmentsArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList) {
        this.observationImageAttachmentsArrayList = observationImageAttachmentsArrayList;
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getObservationDocumentAttachmentsArrayList() {
        return observationDocumentAttachmentsArrayList;
    }

    public void setObservationDocumentAttachmentsArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> observationDocumentAttachmentsArrayList) {
        this.observationDocumentAttachmentsArrayList = observationDocumentAttachmentsArrayList;
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getBestPracticeImageAttachmentsArrayList() {
        return bestPracticeImageAttachmentsArrayList;
    }

    public void setBestPracticeImageAttachmentsArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticeImageAttachmentsArrayList) {
        this.bestPracticeImageAttachmentsArrayList = bestPracticeImageAttachmentsArrayList;
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getBestPracticeDocumentAttachmentsArrayList() {
        return bestPracticeDocumentAttachmentsArrayList;
    }

    public void setBestPracticeDocumentAttachmentsArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticeDocumentAttachmentsArrayList) {
        this.bestPracticeDocumentAttachmentsArrayList = bestPracticeDocumentAttachmentsArrayList;
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getClosureImageAttachmentsArrayList() {
        return closureImageAttachmentsArrayList;
    }

    public void setClosureImageAttachmentsArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> closureImageAttachmentsArrayList) {
        this.closureImageAttachmentsArrayList = closureImageAttachmentsArrayList;
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getClosureDocumentAttachmentsArrayList() {
        return closureDocumentAttachmentsArrayList;
    }

    public void setClosureDocumentAttachmentsArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> closureDocumentAttachmentsArrayList) {
        this.closureDocumentAttachmentsArrayList = closureDocumentAttachmentsArrayList;
    }

    public String getSubActivity() {
        return SubActivity;
    }

    public void setSubActivity(String subActivity) {
        SubActivity = subActivity;
    }

    /**
     * A second set of text fields, mostly lower-case twins of fields declared above. The builders
     * read SubActivity, departmentID, categoryID, OtherCategoryActivityDescription, rootCauseID,
     * otherRootCause, constructionActivityID, bestPracticeLevelID, bestPracticeLevelName,
     * bestPracticeStatusId and swnProjectManagerID. These fields are null until set. clearData
     * sets most of them to "", but not SubActivity, closureRemarks, the AnalysedRootCause pair,
     * bestPracticeClosureRemark, BestPracticeActionBy, BestPracticeActionDate or the
     * ProbableRootCause pair.
     */
    private String userID;
    private String SubActivity;
    private String inspectionTypeId;
    private String currentRoleName;
    /**
     * Every builder sends this unchanged, as text, as addActionPointDto.DepartmentId.
     */
    private String departmentID;
    private String departmentName;
    private String observationID;
    private String observationName;
    private String observationNumber;
    private String observationTypeName;
    private String regionID;
    private String regionName;
    private String projectName;
    private String locationID;
    private String locationName;
    private String locationDetails;
    private String sourceType;
    private String observationDate;
    private String customerName;
    /**
     * Every builder sends this under the key CunstructionActivityId, spelled that way. Each
     * builder handles null and non-numeric text differently.
     */
    private String constructionActivityID;
    private String constructionActivityName;
    private String qualityDefectID;
    private String qualityDefectName;
    /**
     * Parsed to an int for CategoryId. Only SaveEscalateToNCOrSWN guards the parse, sending a JSON
     * null for text such as "x1". The other two builders return an empty object for such text.
     */
    private String categoryID;
    private String categoryName;
    /**
     * Sent as CategoryDescription, with a JSON null when empty or null.
     */
    private String OtherCategoryActivityDescription;
    private String description;
    /**
     * SaveEscalateToNCOrSWN and getJsonRequest_Inspection_Update parse this into
     * ProbableRootCauseId and send otherRootCause as its description. It must be digits or empty,
     * because neither parse is guarded.
     */
    private String rootCauseID;
    private String rootCauseName;
    private String otherRootCause;
    private String rootCauseDescription;
    private String actionByID;
    private String actionByName;
    private String actionByRole;
    private String otherActionBy;
    private String correctiveActionID;
    private String correctiveActionName;
    /**
     * No getter returns this lower-case field, because getOtherCorrectiveAction returns
     * OtherCorrectiveAction. Among the shown methods, only clearData writes it.
     */
    private String otherCorrectiveAction;
    private String correctiveActionDescription;
    private String targetDate;
    private String comments;
    private String impactName;
    private String likelihoodName;
    private String bestPracticeLevelID;
    private String bestPracticeLevelName;
    private String bestPracticeDescription;
    /**
     * Every builder sends this as text without parsing it, with a JSON null when it is empty.
     */
    private String bestPracticeStatusId;
    private String bestPracticeStatusName;
    private String bestPracticeApprovedById;
    private String bestPracticeApprovedByName;
    private String bestPracticeApprovedByRole;
    private String bestPracticeApprovedOn;
    private String swnEnggSupervisorID;
    private String swnEnggSupervisorName;
    private String swnEnggSupervisorRole;
    /**
     * When this is empty or null, ProjectManagerId falls back to the number 1. Otherwise it is
     * sent as the stored text, so "7" goes out as "7".
     */
    private String swnProjectManagerID;
    private String swnProjectManagerName;
    private String observationStatusID;
    private boolean isShowCancel;
    private int index;
    private String elevatedToObservationTypeID;
    private String elevatedToObservationTypeName;
    private String elevatedToObservationID;
    private String elevatedToObservationNumber;
    private String elevatedFromObservationTypeID;
    private String elevatedFromObservationID;
    private String elevatedFromObservationName;
    private String closureRemarks;
    private String AnalysedRootCauseId;
    private String AnalysedRootCauseDescription;
    private String bestPracticeClosureRemark;
    private String inspectionTypeName;
    private String BestPracticeActionBy;
    private String BestPracticeActionDate;
    private String ProbableRootCauseId;
    private String ProbableRootCauseDescription;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getInspectionTypeId() {
        return inspectionTypeId;
    }

    public void setInspectionTypeId(String inspectionTypeId) {
        this.inspectionTypeId = inspectionTypeId;
    }

    public String getCurrentRoleName() {
        return currentRoleName;
    }

    public void setCurrentRoleName(String currentRoleName) {
        this.currentRoleName = currentRoleName;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
    }

    public String getObservationName() {
        return observationName;
    }

    public void setObservationName(String observationName) {
        this.observationName = observationName;
    }

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getConstructionActivityID() {
        return constructionActivityID;
    }

    public void setConstructionActivityID(String constructionActivityID) {
        this.constructionActivityID = constructionActivityID;
    }

    public String getConstructionActivityName() {
        return constructionActivityName;
    }

    public void setConstructionActivityName(String constructionActivityName) {
        this.constructionActivityName = constructionActivityName;
    }

    public String getQualityDefectID() {
        return qualityDefectID;
    }

    public void setQualityDefectID(String qualityDefectID) {
        this.qualityDefectID = qualityDefectID;
    }

    public String getQualityDefectName() {
        return qualityDefectName;
    }

    public void setQualityDefectName(String qualityDefectName) {
        this.qualityDefectName = qualityDefectName;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getOtherCategoryActivityDescription() {
        return OtherCategoryActivityDescription;
    }

    public void setOtherCategoryActivityDescription(String otherCategoryActivityDescription) {
        OtherCategoryActivityDescription = otherCategoryActivityDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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

    public String getOtherRootCause() {
        return otherRootCause;
    }

    public void setOtherRootCause(String otherRootCause) {
        this.otherRootCause = otherRootCause;
    }

    public String getRootCauseDescription() {
        return rootCauseDescription;
    }

    public void setRootCauseDescription(String rootCauseDescription) {
        this.rootCauseDescription = rootCauseDescription;
    }

    public String getActionByID() {
        return actionByID;
    }

    public void setActionByID(String actionByID) {
        this.actionByID = actionByID;
    }

    public String getActionByName() {
        return actionByName;
    }

    public void setActionByName(String actionByName) {
        this.actionByName = actionByName;
    }

    public String getActionByRole() {
        return actionByRole;
    }

    public void setActionByRole(String actionByRole) {
        this.actionByRole = actionByRole;
    }

    public String getOtherActionBy() {
        return otherActionBy;
    }

    public void setOtherActionBy(String otherActionBy) {
        this.otherActionBy = otherActionBy;
    }

    public String getCorrectiveActionID() {
        return correctiveActionID;
    }

    public void setCorrectiveActionID(String correctiveActionID) {
        this.correctiveActionID = correctiveActionID;
    }

    public String getCorrectiveActionName() {
        return correctiveActionName;
    }

    public void setCorrectiveActionName(String correctiveActionName) {
        this.correctiveActionName = correctiveActionName;
    }

    public String getCorrectiveActionDescription() {
        return correctiveActionDescription;
    }

    public void setCorrectiveActionDescription(String correctiveActionDescription) {
        this.correctiveActionDescription = correctiveActionDescription;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getImpactName() {
        return impactName;
    }

    public void setImpactName(String impactName) {
        this.impactName = impactName;
    }

    public String getLikelihoodName() {
        return likelihoodName;
    }

    public void setLikelihoodName(String likelihoodName) {
        this.likelihoodName = likelihoodName;
    }

    public String getBestPracticeLevelID() {
        return bestPracticeLevelID;
    }

    public void setBestPracticeLevelID(String bestPracticeLevelID) {
        this.bestPracticeLevelID = bestPracticeLevelID;
    }

    public String getBestPracticeLevelName() {
        return bestPracticeLevelName;
    }

    public void setBestPracticeLevelName(String bestPracticeLevelName) {
        this.bestPracticeLevelName = bestPracticeLevelName;
    }

    public String getBestPracticeDescription() {
        return bestPracticeDescription;
    }

    public void setBestPracticeDescription(String bestPracticeDescription) {
        this.bestPracticeDescription = bestPracticeDescription;
    }

    public String getBestPracticeStatusId() {
        return bestPracticeStatusId;
    }

    public void setBestPracticeStatusId(String bestPracticeStatusId) {
        this.bestPracticeStatusId = bestPracticeStatusId;
    }

    public String getBestPracticeStatusName() {
        return bestPracticeStatusName;
    }

    public void setBestPracticeStatusName(String bestPracticeStatusName) {
        this.bestPracticeStatusName = bestPracticeStatusName;
    }

    public String getBestPracticeApprovedById() {
        return bestPracticeApprovedById;
    }

    public void setBestPracticeApprovedById(String bestPracticeApprovedById) {
        this.bestPracticeApprovedById = bestPracticeApprovedById;
    }

    public String getBestPracticeApprovedByName() {
        return bestPracticeApprovedByName;
    }

    public void setBestPracticeApprovedByName(String bestPracticeApprovedByName) {
        this.bestPracticeApprovedByName = bestPracticeApprovedByName;
    }

    public String getBestPracticeApprovedByRole() {
        return bestPracticeApprovedByRole;
    }

    public void setBestPracticeApprovedByRole(String bestPracticeApprovedByRole) {
        this.bestPracticeApprovedByRole = bestPracticeApprovedByRole;
    }

    public String getBestPracticeApprovedOn() {
        return bestPracticeApprovedOn;
    }

    public void setBestPracticeApprovedOn(String bestPracticeApprovedOn) {
        this.bestPracticeApprovedOn = bestPracticeApprovedOn;
    }

    public String getSwnEnggSupervisorID() {
        return swnEnggSupervisorID;
    }

    public void setSwnEnggSupervisorID(String swnEnggSupervisorID) {
        this.swnEnggSupervisorID = swnEnggSupervisorID;
    }

    public String getSwnEnggSupervisorName() {
        return swnEnggSupervisorName;
    }

    public void setSwnEnggSupervisorName(String swnEnggSupervisorName) {
        this.swnEnggSupervisorName = swnEnggSupervisorName;
    }

    public String getSwnEnggSupervisorRole() {
        return swnEnggSupervisorRole;
    }

    public void setSwnEnggSupervisorRole(String swnEnggSupervisorRole) {
        this.swnEnggSupervisorRole = swnEnggSupervisorRole;
    }

    public String getSwnProjectManagerID() {
        return swnProjectManagerID;
    }

    public void setSwnProjectManagerID(String swnProjectManagerID) {
        this.swnProjectManagerID = swnProjectManagerID;
    }

    public String getSwnProjectManagerName() {
        return swnProjectManagerName;
    }

    public void setSwnProjectManagerName(String swnProjectManagerName) {
        this.swnProjectManagerName = swnProjectManagerName;
    }

    public String getObservationStatusID() {
        return observationStatusID;
    }

    public void setObservationStatusID(String observationStatusID) {
        this.observationStatusID = observationStatusID;
    }

    public boolean isShowCancel() {
        return isShowCancel;
    }

    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getElevatedToObservationTypeID() {
        return elevatedToObservationTypeID;
    }

    public void setElevatedToObservationTypeID(String elevatedToObservationTypeID) {
        this.elevatedToObservationTypeID = elevatedToObservationTypeID;
    }

    public String getElevatedToObservationTypeName() {
        return elevatedToObservationTypeName;
    }

    public void setElevatedToObservationTypeName(String elevatedToObservationTypeName) {
        this.elevatedToObservationTypeName = elevatedToObservationTypeName;
    }

    public String getElevatedToObservationID() {
        return elevatedToObservationID;
    }

    public void setElevatedToObservationID(String elevatedToObservationID) {
        this.elevatedToObservationID = elevatedToObservationID;
    }

    public String getElevatedToObservationNumber() {
        return elevatedToObservationNumber;
    }

    public void setElevatedToObservationNumber(String elevatedToObservationNumber) {
        this.elevatedToObservationNumber = elevatedToObservationNumber;
    }

    public String getElevatedFromObservationTypeID() {
        return elevatedFromObservationTypeID;
    }

    public void setElevatedFromObservationTypeID(String elevatedFromObservationTypeID) {
        this.elevatedFromObservationTypeID = elevatedFromObservationTypeID;
    }

    public String getElevatedFromObservationID() {
        return elevatedFromObservationID;
    }

    public void setElevatedFromObservationID(String elevatedFromObservationID) {
        this.elevatedFromObservationID = elevatedFromObservationID;
    }

    public String getElevatedFromObservationName() {
        return elevatedFromObservationName;
    }

    public void setElevatedFromObservationName(String elevatedFromObservationName) {
        this.elevatedFromObservationName = elevatedFromObservationName;
    }

    public String getClosureRemarks() {
        return closureRemarks;
    }

    public void setClosureRemarks(String closureRemarks) {
        this.closureRemarks = closureRemarks;
    }

    public String getAnalysedRootCauseId() {
        return AnalysedRootCauseId;
    }

    public void setAnalysedRootCauseId(String analysedRootCauseId) {
        AnalysedRootCauseId = analysedRootCauseId;
    }

    public String getAnalysedRootCauseDescription() {
        return AnalysedRootCauseDescription;
    }

    public void setAnalysedRootCauseDescription(String analysedRootCauseDescription) {
        AnalysedRootCauseDescription = analysedRootCauseDescription;
    }

    public String getBestPracticeClosureRemark() {
        return bestPracticeClosureRemark;
    }

    public void setBestPracticeClosureRemark(String bestPracticeClosureRemark) {
        this.bestPracticeClosureRemark = bestPracticeClosureRemark;
    }

    public String getInspectionTypeName() {
        return inspectionTypeName;
    }

    public void setInspectionTypeName(String inspectionTypeName) {
        this.inspectionTypeName = inspectionTypeName;
    }

    public String getOtherCorrectiveAction() {
        return OtherCorrectiveAction;
    }

    public void setOtherCorrectiveAction(String otherCorrectiveAction) {
        OtherCorrectiveAction = otherCorrectiveAction;
    }

    public int getObservationId() {
        return ObservationId;
    }

    public void setObservationId(int observationId) {
        ObservationId = observationId;
    }

    public String getObservationNumber() {
        return ObservationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        ObservationNumber = observationNumber;
    }

    public String getObservationDate() {
        return ObservationDate;
    }

    public void setObservationDate(String observationDate) {
        ObservationDate = observationDate;
    }

    public String getObservationDateDt() {
        return ObservationDateDt;
    }

    public void setObservationDateDt(String observationDateDt) {
        ObservationDateDt = observationDateDt;
    }

    public int getProjectLocationId() {
        return ProjectLocationId;
    }

    public void setProjectLocationId(int projectLocationId) {
        ProjectLocationId = projectLocationId;
    }

    public String getProjectLocationName() {
        return ProjectLocationName;
    }

    public void setProjectLocationName(String projectLocationName) {
        ProjectLocationName = projectLocationName;
    }

    public int getProjectSubLocationId() {
        return ProjectSubLocationId;
    }

    public void setProjectSubLocationId(int projectSubLocationId) {
        ProjectSubLocationId = projectSubLocationId;
    }

    public String getProjectSubLocationName() {
        return ProjectSubLocationName;
    }

    public void setProjectSubLocationName(String projectSubLocationName) {
        ProjectSubLocationName = projectSubLocationName;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public int getObservationTypeId() {
        return ObservationTypeId;
    }

    public void setObservationTypeId(int observationTypeId) {
        ObservationTypeId = observationTypeId;
    }

    public String getObservationTypeName() {
        return ObservationTypeName;
    }

    public void setObservationTypeName(String observationTypeName) {
        ObservationTypeName = observationTypeName;
    }

    public String getObservationTypeNameConstant() {
        return ObservationTypeNameConstant;
    }

    public void setObservationTypeNameConstant(String observationTypeNameConstant) {
        ObservationTypeNameConstant = observationTypeNameConstant;
    }

    public int getObservationStatusId() {
        return ObservationStatusId;
    }

    public void setObservationStatusId(int observationStatusId) {
        ObservationStatusId = observationStatusId;
    }

    public String getObservationStatusName() {
        return ObservationStatusName;
    }

    public void setObservationStatusName(String observationStatusName) {
        ObservationStatusName = observationStatusName;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(String projectCode) {
        ProjectCode = projectCode;
    }

    public int getIsElevated() {
        return IsElevated;
    }

    public void setIsElevated(int isElevated) {
        IsElevated = isElevated;
    }

    public boolean isObservationStatus() {
        return ObservationStatus;
    }

    public void setObservationStatus(boolean observationStatus) {
        ObservationStatus = observationStatus;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public String getActionBy() {
        return ActionBy;
    }

    public void setActionBy(String actionBy) {
        ActionBy = actionBy;
    }

    public String getCreatedByUser() {
        return CreatedByUser;
    }

    public void setCreatedByUser(String createdByUser) {
        CreatedByUser = createdByUser;
    }

    public String getInspectionId() {
        return InspectionId;
    }

    public void setInspectionId(String inspectionId) {
        InspectionId = inspectionId;
    }

    public String getLocationDetails() {
        return LocationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        LocationDetails = locationDetails;
    }

    public int getCapturedById() {
        return CapturedById;
    }

    public void setCapturedById(int capturedById) {
        CapturedById = capturedById;
    }

    public String getCapturedByName() {
        return CapturedByName;
    }

    public void setCapturedByName(String capturedByName) {
        CapturedByName = capturedByName;
    }

    public boolean isObservationLogAvailable() {
        return isObservationLogAvailable;
    }

    public void setObservationLogAvailable(boolean observationLogAvailable) {
        isObservationLogAvailable = observationLogAvailable;
    }

    private boolean isObservationLogAvailable;

    public String getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(String meetingType) {
        MeetingType = meetingType;
    }

    /**
     * Source of IssuedToUserId. The int is sent as it is, 0 included, unless SaveEscalateToNCOrSWN
     * or getJsonRequest_Inspection_Update picks its JSON-null branch based on the observation name
     * or type.
     */
    private int  issueId;

    public int getIssueId() {
        return issueId;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public boolean isSpaceAdmin() {
        return IsSpaceAdmin;
    }

    public void setSpaceAdmin(boolean spaceAdmin) {
        IsSpaceAdmin = spaceAdmin;
    }

    public String getPreviousCompleteByDate() {
        return PreviousCompleteByDate;
    }

    public void setPreviousCompleteByDate(String previousCompleteByDate) {
        PreviousCompleteByDate = previousCompleteByDate;
    }

    public String getProposeOrReviseAccess() {
        return ProposeOrReviseAccess;
    }

    public void setProposeOrReviseAccess(String proposeOrReviseAccess) {
        ProposeOrReviseAccess = proposeOrReviseAccess;
    }

    public int getCompleteByDateChangeRequestId() {
        return CompleteByDateChangeRequestId;
    }

    public void setCompleteByDateChangeRequestId(int completeByDateChangeRequestId) {
        CompleteByDateChangeRequestId = completeByDateChangeRequestId;
    }

    public String getCyrrent_Date() {
        return Cyrrent_Date;
    }

    public void setCyrrent_Date(String cyrrent_Date) {
        Cyrrent_Date = cyrrent_Date;
    }

    public boolean isFromNotification() {
        return isFromNotification;
    }

    public void setFromNotification(boolean fromNotification) {
        isFromNotification = fromNotification;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getResolutionNotes() {
        return ResolutionNotes;
    }

    public void setResolutionNotes(String resolutionNotes) {
        ResolutionNotes = resolutionNotes;
    }

    public String getResolutionDate() {
        return ResolutionDate;
    }

    public void setResolutionDate(String resolutionDate) {
        ResolutionDate = resolutionDate;
    }

    public String getResolutionTime() {
        return ResolutionTime;
    }

    public void setResolutionTime(String resolutionTime) {
        ResolutionTime = resolutionTime;
    }

    public String getMeetingTypeName() {
        return MeetingTypeName;
    }

    public void setMeetingTypeName(String meetingTypeName) {
        MeetingTypeName = meetingTypeName;
    }

    public String getMeetingSubTypeName() {
        return MeetingSubTypeName;
    }

    public void setMeetingSubTypeName(String meetingSubTypeName) {
        MeetingSubTypeName = meetingSubTypeName;
    }

    private String ImmediateCorrection;

    private String RootCause;
    private String CorrectiveAction;
    private String MeetingTypeName;
    private String MeetingSubTypeName;

    public String getImmediateCorrection() {
        return ImmediateCorrection;
    }

    public void setImmediateCorrection(String immediateCorrection) {
        ImmediateCorrection = immediateCorrection;
    }

    public String getRootCause() {
        return RootCause;
    }

    public void setRootCause(String rootCause) {
        RootCause = rootCause;
    }

    public String getCorrectiveAction() {
        return CorrectiveAction;
    }

    public void setCorrectiveAction(String correctiveAction) {
        CorrectiveAction = correctiveAction;
    }

    public ArrayList<Details_Dropdown> getList_DepartmentDto() {
        return list_DepartmentDto;
    }

    public void setList_DepartmentDto(ArrayList<Details_Dropdown> list_DepartmentDto) {
        this.list_DepartmentDto = list_DepartmentDto;
    }

    public ArrayList<Details_Dropdown> getList_StandardDto() {
        return list_StandardDto;
    }

    public void setList_StandardDto(ArrayList<Details_Dropdown> list_StandardDto) {
        this.list_StandardDto = list_StandardDto;
    }

    public ArrayList<Details_Dropdown> getList_ClauseDto() {
        return list_ClauseDto;
    }

    public void setList_ClauseDto(ArrayList<Details_Dropdown> list_ClauseDto) {
        this.list_ClauseDto = list_ClauseDto;
    }

    public ArrayList<Details_Dropdown> getList_SubClauseDto() {
        return list_SubClauseDto;
    }

    public void setList_SubClauseDto(ArrayList<Details_Dropdown> list_SubClauseDto) {
        this.list_SubClauseDto = list_SubClauseDto;
    }

    public ArrayList<Details_Dropdown> getList_ProcessDto() {
        return list_ProcessDto;
    }

    public void setList_ProcessDto(ArrayList<Details_Dropdown> list_ProcessDto) {
        this.list_ProcessDto = list_ProcessDto;
    }

    public ArrayList<Details_Dropdown> getList_AnnexureDto() {
        return list_AnnexureDto;
    }

    public void setList_AnnexureDto(ArrayList<Details_Dropdown> list_AnnexureDto) {
        this.list_AnnexureDto = list_AnnexureDto;
    }

    public ArrayList<Action_Point_Refrance_Details_Model> getActionPointReferenceDetails() {
        return ActionPointReferenceDetails;
    }

    public void setActionPointReferenceDetails(ArrayList<Action_Point_Refrance_Details_Model> actionPointReferenceDetails) {
        ActionPointReferenceDetails = actionPointReferenceDetails;
    }

    /**
     * Starts as an empty list. The reference entries the builders send come from
     * seleced_IssueData, not from this list.
     */
    private ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();

    public boolean isDoActionPointResolved() {
        return IsDoActionPointResolved;
    }

    public void setDoActionPointResolved(boolean doActionPointResolved) {
        IsDoActionPointResolved = doActionPointResolved;
    }

    public boolean isDoActionPointForward() {
        return IsDoActionPointForward;
    }

    public void setDoActionPointForward(boolean doActionPointForward) {
        IsDoActionPointForward = doActionPointForward;
    }

    public boolean isDoActionPointWronglyAssigned() {
        return IsDoActionPointWronglyAssigned;
    }

    public void setDoActionPointWronglyAssigned(boolean doActionPointWronglyAssigned) {
        IsDoActionPointWronglyAssigned = doActionPointWronglyAssigned;
    }

    /**
     * These display lists start null, clearData does not clear them, and no builder sends them.
     */
    private ArrayList<Details_Dropdown> list_Show_Function;

    public ArrayList<Details_Dropdown> getList_Show_Function() {
        return list_Show_Function;
    }

    public void setList_Show_Function(ArrayList<Details_Dropdown> list_Show_Function) {
        this.list_Show_Function = list_Show_Function;
    }

    public ArrayList<Details_Dropdown> getList_Show_Project() {
        return list_Show_Project;
    }

    public void setList_Show_Project(ArrayList<Details_Dropdown> list_Show_Project) {
        this.list_Show_Project = list_Show_Project;
    }

    public ArrayList<Details_Dropdown> getList_Show_Region() {
        return list_Show_Region;
    }

    public void setList_Show_Region(ArrayList<Details_Dropdown> list_Show_Region) {
        this.list_Show_Region = list_Show_Region;
    }

    public ArrayList<Details_Dropdown> getList_Show_Vertical() {
        return list_Show_Vertical;
    }

    public void setList_Show_Vertical(ArrayList<Details_Dropdown> list_Show_Vertical) {
        this.list_Show_Vertical = list_Show_Vertical;
    }


    private ArrayList<Details_Dropdown> list_Show_Project;
    private ArrayList<Details_Dropdown> list_Show_Region;
    private ArrayList<Details_Dropdown> list_Show_Vertical;
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image;

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getSd_best_practices_document() {
        return sd_best_practices_document;
    }

    public void setSd_best_practices_document(ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document) {
        this.sd_best_practices_document = sd_best_practices_document;
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getSd_best_practices_image() {
        return sd_best_practices_image;
    }

    public void setSd_best_practices_image(ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image) {
        this.sd_best_practices_image = sd_best_practices_image;
    }

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String levelId) {
        LevelId = levelId;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public String getVerticalId() {
        return VerticalId;
    }

    public void setVerticalId(String verticalId) {
        VerticalId = verticalId;
    }

    public String getVerticalName() {
        return VerticalName;
    }

    public void setVerticalName(String verticalName) {
        VerticalName = verticalName;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getFunctionId() {
        return FunctionId;
    }

    public void setFunctionId(String functionId) {
        FunctionId = functionId;
    }

    public String getFunctionName() {
        return FunctionName;
    }

    public void setFunctionName(String functionName) {
        FunctionName = functionName;
    }

    public String getPriorityName() {
        return PriorityName;
    }

    public void setPriorityName(String priorityName) {
        PriorityName = priorityName;
    }

    public String getActionPointId() {
        return ActionPointId;
    }

    public void setActionPointId(String actionPointId) {
        ActionPointId = actionPointId;
    }

    public String getActionPointIds() {
        return ActionPointIds;
    }

    public void setActionPointIds(String actionPointIds) {
        ActionPointIds = actionPointIds;
    }

    public String getPointNumber() {
        return PointNumber;
    }

    public void setPointNumber(String pointNumber) {
        PointNumber = pointNumber;
    }

    public String getActionMeetingId() {
        return ActionMeetingId;
    }

    public void setActionMeetingId(String actionMeetingId) {
        ActionMeetingId = actionMeetingId;
    }

    public String getPointDiscussed() {
        return PointDiscussed;
    }

    public void setPointDiscussed(String pointDiscussed) {
        PointDiscussed = pointDiscussed;
    }

    public boolean isActionNeeded() {
        return IsActionNeeded;
    }

    public void setActionNeeded(boolean actionNeeded) {
        IsActionNeeded = actionNeeded;
    }

    public String getActionSuggested() {
        return ActionSuggested;
    }

    public void setActionSuggested(String actionSuggested) {
        ActionSuggested = actionSuggested;
    }

    public String getCompleteByDate() {
        return CompleteByDate;
    }

    public void setCompleteByDate(String completeByDate) {
        CompleteByDate = completeByDate;
    }

    public String getPriorityId() {
        return PriorityId;
    }

    public void setPriorityId(String priorityId) {
        PriorityId = priorityId;
    }

    public String getPointStatusId() {
        return PointStatusId;
    }

    public void setPointStatusId(String pointStatusId) {
        PointStatusId = pointStatusId;
    }

    public String getPointStatus() {
        return PointStatus;
    }

    public void setPointStatus(String pointStatus) {
        PointStatus = pointStatus;
    }

    public boolean isActionRaisedByIsSPCPL() {
        return ActionRaisedByIsSPCPL;
    }

    public void setActionRaisedByIsSPCPL(boolean actionRaisedByIsSPCPL) {
        ActionRaisedByIsSPCPL = actionRaisedByIsSPCPL;
    }

    public String getActionRaisedBy() {
        return ActionRaisedBy;
    }

    public void setActionRaisedBy(String actionRaisedBy) {
        ActionRaisedBy = actionRaisedBy;
    }

    public String getActionRaisedByName() {
        return ActionRaisedByName;
    }

    public void setActionRaisedByName(String actionRaisedByName) {
        ActionRaisedByName = actionRaisedByName;
    }

    public String getRaisedByUserTitle() {
        return RaisedByUserTitle;
    }

    public void setRaisedByUserTitle(String raisedByUserTitle) {
        RaisedByUserTitle = raisedByUserTitle;
    }

    public String getActionRaisedByEmail() {
        return ActionRaisedByEmail;
    }

    public void setActionRaisedByEmail(String actionRaisedByEmail) {
        ActionRaisedByEmail = actionRaisedByEmail;
    }

    public boolean isEditable() {
        return IsEditable;
    }

    public void setEditable(boolean editable) {
        IsEditable = editable;
    }

    public String getCurrentActionBy() {
        return CurrentActionBy;
    }

    public void setCurrentActionBy(String currentActionBy) {
        CurrentActionBy = currentActionBy;
    }

    public String getCurrentActionByName() {
        return CurrentActionByName;
    }

    public void setCurrentActionByName(String currentActionByName) {
        CurrentActionByName = currentActionByName;
    }

    public String getCurrentActionByEmailId() {
        return CurrentActionByEmailId;
    }

    public void setCurrentActionByEmailId(String currentActionByEmailId) {
        CurrentActionByEmailId = currentActionByEmailId;
    }

    public boolean isCurrentActionByIsSpcplEmployee() {
        return CurrentActionByIsSpcplEmployee;
    }

    public void setCurrentActionByIsSpcplEmployee(boolean currentActionByIsSpcplEmployee) {
        CurrentActionByIsSpcplEmployee = currentActionByIsSpcplEmployee;
    }

    private boolean CurrentActionByIsSpcplEmployee;

    //     <------- Saving JSON Object ------->

    public JSONObject SaveEscalateToNCOrSWN(Saerch_Issue_Deatils_Point point){
        // Builds the request body from point, with an observation part that tolerates missing
        // values. Parse failures in CategoryId and CunstructionActivityId become JSON nulls, a
        // zero location becomes a JSON null, a zero likelihood is left out, and SubLocationId is
        // always null. The reference list and the group-branch IsSPCPLEmployee flag come from the
        // receiver. Anything that throws outside the two inner try blocks, such as a non-numeric
        // ObservationSectionId or a null ObervationName, is printed, and the method returns an
        // empty JSONObject.
        JSONObject jsonReq_AddPoint = new JSONObject();
        JSONObject jsonReq_ActionBy = new JSONObject();
        JSONObject jsonReq_Observation = new JSONObject();
        JSONArray actionPointByWithDetailsDtos =  new JSONArray();
        JSONObject jsonObject_Session_User_Detail = new JSONObject();
        JSONObject jsonObject_SelectPoint = new JSONObject();

        // Created first but filled only at the end of the try block, so an exception before that
        // point leaves it empty.
        JSONObject jsonPofPostData = new JSONObject();
        try {
            // addActionPointDto copies the point's values unchanged. When a getter returns null,
            // the key is left out, because put removes the mapping for a Java null;
            // JSONObject.NULL, by contrast, writes an explicit null.
            jsonReq_AddPoint.put("ActionMeetingId",point.getActionMeetingId());
            jsonReq_AddPoint.put("ActionPointId",point.getActionPointId());
            jsonReq_AddPoint.put("PointDiscussed",point.getPointDiscussed());
            jsonReq_AddPoint.put("IsActionNeeded",point.isActionNeeded());
            jsonReq_AddPoint.put("ActionSuggested",point.getActionSuggested());
            jsonReq_AddPoint.put("CompleteByDate",point.getCompleteByDate());
            jsonReq_AddPoint.put("PriorityId",point.getPriorityId());
            jsonReq_AddPoint.put("ActionRaisedByIsSPCPL",point.isActionRaisedByIsSPCPL());
            jsonReq_AddPoint.put("ActionRaisedBy",point.getActionRaisedBy());
            jsonReq_AddPoint.put("ActionRaisedByName",point.getActionRaisedByName());
            jsonReq_AddPoint.put("ActionRaisedByEmail",point.getActionRaisedByEmail());
            jsonReq_AddPoint.put("IsCallingFromMeeting",point.isCallingFromMeeting());
            jsonReq_AddPoint.put("IsloggedInUserMeetingCreator",point.isIsloggedInUserMeetingCreator());
            jsonReq_AddPoint.put("DepartmentId",point.getDepartmentID());

            // Individual branch: names the first assignee from multiActionByModelArrayList. get(0)
            // throws on an empty list, which ends the method with an empty result.
            if (point.isSpCpl_User()){
                jsonReq_ActionBy.put("PointActionById",0);
                jsonReq_ActionBy.put("ActionPointId",point.getActionPointId());
                jsonReq_ActionBy.put("ActionBy",point.getMultiActionByModelArrayList().get(0).getActionBy());
                jsonReq_ActionBy.put("ActionByName",point.getMultiActionByModelArrayList().get(0).getActionByName());
                jsonReq_ActionBy.put("ActionByEmail",point.getMultiActionByModelArrayList().get(0).getActionByEmail());
                // Written as an explicit JSON null, so the key is present even though no group is
                // set.
                jsonReq_ActionBy.put("ActionByGroupID", JSONObject.NULL);
                jsonReq_ActionBy.put("IsSPCPLEmployee",point.isActionRaisedByIsSPCPL());
            }else {
                // Group branch: the individual fields are explicit JSON nulls and the group id is
                // sent instead. This branch does not read the list's first element, so an empty
                // multiActionByModelArrayList still produces a body here.
                jsonReq_ActionBy.put("PointActionById",0);
                jsonReq_ActionBy.put("ActionPointId",point.getActionPointId());
                jsonReq_ActionBy.put("ActionBy",JSONObject.NULL);
                jsonReq_ActionBy.put("ActionByName",JSONObject.NULL);
                jsonReq_ActionBy.put("ActionByEmail",JSONObject.NULL);
                jsonReq_ActionBy.put("ActionByGroupID", point.getActionByGroupId());
                // The call is unqualified, so the flag comes from the receiver, not from point.
                jsonReq_ActionBy.put("IsSPCPLEmployee",isSPCPLEmployee());

            }
            // Builds one detail object per assignee, in list order. An empty list sends an empty
            // actionPointByWithDetailsDtos array.
            for (int a = 0; a < point.getMultiActionByModelArrayList().size(); a++) {
                JSONObject jsonReq_ActionBy_Detail = new JSONObject();

                MultiActionByModel model = point.multiActionByModelArrayList.get(a);
                jsonReq_ActionBy_Detail.put("ActionBy",model.getActionBy());
                jsonReq_ActionBy_Detail.put("ActionByName",model.getActionByName());
                jsonReq_ActionBy_Detail.put("ActionByEmail",model.getActionByEmail());
                // An empty or null level id becomes an explicit JSON null.
                jsonReq_ActionBy_Detail.put("levelId",TextUtils.isEmpty(model.getLevelId())?JSONObject.NULL:model.getLevelId());

                // These are local arrays. Three of them share names with this class's string
                // fields and hide those fields inside the loop.
                JSONArray Vertical_Id = new JSONArray();
                JSONArray ProjectIdsArray = new JSONArray();
                JSONArray FunctionIdsArray = new JSONArray();
                JSONArray RegionIdsArray = new JSONArray();

                // Splits the comma-separated ids into a JSON array of strings. "3,7,9" gives
                // ["3","7","9"], a single "5" gives ["5"], and empty or null gives []. The ids
                // stay text and are not converted to numbers.
                if (!TextUtils.isEmpty(model.getVerticalIdsArray())){
                    if (model.getVerticalIdsArray().contains(",")){
                        String[] mArray = model.getVerticalIdsArray().split(",");
                        for (int s = 0; s < mArray.length ; s++) {
                            Vertical_Id.put(mArray[s]);
                        }
                    }else {
                        Vertical_Id.put(model.getVerticalIdsArray());
                    }
                }

                if (!TextUtils.isEmpty(model.getProjectIdsArray())){
                    if (model.getProjectIdsArray().contains(",")){
                        // String.split drops trailing empty pieces, so "4,5," gives ["4","5"]. An
                        // inner gap such as "4,,5" keeps an empty string between the two ids.
                        String[] mArray = model.getProjectIdsArray().split(",");
                        for (int s = 0; s < mArray.length ; s++) {
                            ProjectIdsArray.put(mArray[s]);
                        }
                    }else {
                        ProjectIdsArray.put(model.getProjectIdsArray());
                    }
                }

                if (!TextUtils.isEmpty(model.getFunctionIdsArray())){
                    if (model.getFunctionIdsArray().contains(",")){
                        String[] mArray = model.getFunctionIdsArray().split(",");
                        for (int s = 0; s < mArray.length ; s++) {
                            FunctionIdsArray.put(mArray[s]);
                        }
                    }else {
                        FunctionIdsArray.put(model.getFunctionIdsArray());
                    }
                }
                if (!TextUtils.isEmpty(model.getRegionIdsArray())){
                    if (model.getRegionIdsArray().contains(",")){
                        String[] mArray = model.getRegionIdsArray().split(",");
                        for (int s = 0; s < mArray.length ; s++) {
                            RegionIdsArray.put(mArray[s]);
                        }
                    }else {
                        RegionIdsArray.put(model.getRegionIdsArray());
                    }
                }

                // All four keys are always present, and each holds [] when the model had no ids of
                // that kind.
                jsonReq_ActionBy_Detail.put("VerticalIdsArray",Vertical_Id);
                jsonReq_ActionBy_Detail.put("ProjectIdsArray",ProjectIdsArray);
                jsonReq_ActionBy_Detail.put("FunctionIdsArray",FunctionIdsArray);
                jsonReq_ActionBy_Detail.put("RegionIdsArray",RegionIdsArray);

                // The array keeps the order of multiActionByModelArrayList.
                actionPointByWithDetailsDtos.put(jsonReq_ActionBy_Detail);
            }

            // sessionDto carries only the static Constants.USER_ID, not any field of the point.
            jsonObject_Session_User_Detail.put("UserId",Constants.USER_ID);

            // Reads defaultFlag and seleced_IssueData from the receiver, so when point is a
            // different instance, its own selection is ignored.
            if(isDefaultFlag()) {
                JSONArray JsonArray_ReferenceArray = new JSONArray();

                for (int a = 0; a < seleced_IssueData.size(); a++) {
                    JSONObject jsonObject_referance_array = new JSONObject();

                    // Each selected issue becomes an object with ActionPointReferenceId and
                    // Remark. With two selected issues the list holds two entries, and with none
                    // it is [].
                    jsonObject_referance_array.put("ActionPointReferenceId", seleced_IssueData.get(a).getIssueId());
                    jsonObject_referance_array.put("Remark", seleced_IssueData.get(a).getRemark());

                    JsonArray_ReferenceArray.put(jsonObject_referance_array);
                }
                jsonObject_SelectPoint.put("ActionPointReferenceList", JsonArray_ReferenceArray);
            }else {
                // Without the flag, the builder sends a single placeholder entry with both values
                // as JSON null, so on this path the list is never empty.
                JSONArray JsonArray_ReferenceArray = new JSONArray();

                JSONObject jsonObject_referance_array = new JSONObject();
                jsonObject_referance_array.put("ActionPointReferenceId", JSONObject.NULL);
                jsonObject_referance_array.put("Remark", JSONObject.NULL);

                JsonArray_ReferenceArray.put(jsonObject_referance_array);
                jsonObject_SelectPoint.put("ActionPointReferenceList", JsonArray_ReferenceArray);
            }
            // Empty or null gives 0, "12" gives 12, and text such as "12a" throws, which empties
            // the whole result.
            jsonReq_Observation.put("ObservationSectionId", TextUtils.isEmpty(point.getObservationSectionId()) ? 0 : Integer.parseInt(point.getObservationSectionId()));
            // An empty id becomes the number 0, while a present id is sent as the stored text, so
            // "15" goes out as "15", not 15.
            jsonReq_Observation.put("ActionPointId", TextUtils.isEmpty(point.getActionPointId()) ? 0 : point.getActionPointId());
            jsonReq_Observation.put("ObservationTypeId", TextUtils.isEmpty(String.valueOf(point.getObservationTypeId())) ? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getObservationTypeId())));
            // Sent here as the stored text, so "" stays "" and null drops the key. The other two
            // builders parse this value to an int.
            jsonReq_Observation.put("ProposedCorrectiveActionId", point.getProposedCorrectiveActionId());
            jsonReq_Observation.put("ProposedCorrectiveActionDescription",TextUtils.isEmpty(point.getOtherCorrectiveAction())? JSONObject.NULL : point.getOtherCorrectiveAction());
            // Turns the int location into text so the empty check below can send a JSON null. A
            // location of 0 gives null, and 42 gives "42" as a string.
            String mLocatuon= null;
            if (point.getProjectLocationId() == 0){
                mLocatuon=null;
            }else {
                mLocatuon=String.valueOf(point.getProjectLocationId());
            }
            jsonReq_Observation.put("ProjectLocationId", TextUtils.isEmpty(mLocatuon)? JSONObject.NULL : mLocatuon);
            // In this builder, SubLocationId is always a JSON null, whatever ProjectSubLocationId
            // holds.
            jsonReq_Observation.put("SubLocationId", JSONObject.NULL);
            // Reads the capitalised LocationDetails field. The lower-case locationDetails declared
            // further down is not sent.
            jsonReq_Observation.put("LocationDetails", TextUtils.isEmpty(point.getLocationDetails())? JSONObject.NULL : point.getLocationDetails());
            jsonReq_Observation.put("BestPracticeLevelId", TextUtils.isEmpty(point.getBestPracticeLevelID())? JSONObject.NULL : point.getBestPracticeLevelID());
            jsonReq_Observation.put("BestPracticeLevel", TextUtils.isEmpty(point.getBestPracticeLevelName())? JSONObject.NULL : point.getBestPracticeLevelName());
            jsonReq_Observation.put("BestPracticeStatusId", TextUtils.isEmpty(point.getBestPracticeStatusId())? JSONObject.NULL : point.getBestPracticeStatusId());
            jsonReq_Observation.put("BestPracticeActionBy", TextUtils.isEmpty(point.getBestPracticeActionBy())? JSONObject.NULL : point.getBestPracticeActionBy());
            // An empty date is sent as "" rather than as a JSON null, unlike the neighbouring
            // fields.
            jsonReq_Observation.put("BestPracticeActionDate",  TextUtils.isEmpty(point.getBestPracticeActionDate()) ? "" : point.getBestPracticeActionDate());

            // Exact, case-sensitive match on ObervationName. "NC" sends a JSON null, and anything
            // else sends issueId. A null name throws here, and the method returns an empty object.
            if (point.getObervationName().equals("NC")){
                jsonReq_Observation.put("IssuedToUserId", JSONObject.NULL);
            }else {
                // The int's text is never empty, so this always sends issueId, 0 included.
                jsonReq_Observation.put("IssuedToUserId", TextUtils.isEmpty(String.valueOf(point.getIssueId())) ? JSONObject.NULL : point.getIssueId());
            }

            // An empty manager id is replaced by the number 1, and a present id is sent as its
            // stored text.
            jsonReq_Observation.put("ProjectManagerId", TextUtils.isEmpty(point.getSwnProjectManagerID()) ? 1 : point.getSwnProjectManagerID());
            jsonReq_Observation.put("DefectId", TextUtils.isEmpty(String.valueOf(point.getDefectId())) ? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getDefectId())));

            // This guarded parse, like the one for CunstructionActivityId, turns a non-numeric
            // categoryID such as "x1" into a JSON null instead of emptying the result.
            try {
                jsonReq_Observation.put("CategoryId",
                        TextUtils.isEmpty(point.getCategoryID()) ? JSONObject.NULL : Integer.parseInt(point.getCategoryID()));
            }catch (Exception e){
                jsonReq_Observation.put("CategoryId", JSONObject.NULL);
            }


            jsonReq_Observation.put("CategoryDescription", TextUtils.isEmpty(point.getOtherCategoryActivityDescription()) ? JSONObject.NULL : point.getOtherCategoryActivityDescription());
            // rootCauseID is parsed without a guard, so non-numeric text ends the method with an
            // empty object. otherRootCause is sent as its description.
            jsonReq_Observation.put("ProbableRootCauseId", TextUtils.isEmpty(point.getRootCauseID()) ? JSONObject.NULL : Integer.parseInt(point.getRootCauseID()));
            jsonReq_Observation.put("ProbableRootCauseDescription", TextUtils.isEmpty(point.getOtherRootCause()) ? JSONObject.NULL : point.getOtherRootCause());
            jsonReq_Observation.put("ImpactId", TextUtils.isEmpty(point.getImpactID_new()) ? JSONObject.NULL : Integer.parseInt(point.getImpactID_new()));

            // Putting a Java null removes the key, so a zero likelihood leaves LikelihoodId out of
            // the JSON rather than sending null. A likelihood of 3 is sent as "3".
            if (point.getLikelihoodId() ==0){
                jsonReq_Observation.put("LikelihoodId", null);
            }else {
                jsonReq_Observation.put("LikelihoodId", String.valueOf(point.getLikelihoodId()));
            }

            // String.valueOf turns a null id into the text "null", which passes the empty check
            // and then fails to parse, so the catch sends a JSON null. "" also gives a JSON null,
            // and "8" gives 8.
            try {
                jsonReq_Observation.put("CunstructionActivityId",
                        TextUtils.isEmpty(String.valueOf(point.getConstructionActivityID())) ? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getConstructionActivityID())));
            }catch (Exception e){
                jsonReq_Observation.put("CunstructionActivityId", JSONObject.NULL);
            }

            // clearData never resets SubActivity, so its last value is still sent after a clear.
            jsonReq_Observation.put("SubActivity", TextUtils.isEmpty(point.getSubActivity()) ? JSONObject.NULL : point.getSubActivity());
            jsonReq_Observation.put("IsActive", TextUtils.isEmpty(String.valueOf(point.isActive())) ? JSONObject.NULL : Boolean.parseBoolean(String.valueOf(point.isActive())));
            jsonReq_Observation.put("CreatedBy", TextUtils.isEmpty(String.valueOf(point.getCreatedBy())) ? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getCreatedBy())));
            // CreatedDate is sent as the stored text, with a JSON null when it is empty or null.
            jsonReq_Observation.put("CreatedDate", TextUtils.isEmpty(point.getCreatedDate()) ? JSONObject.NULL : point.getCreatedDate());
            // An empty ModifiedBy falls back to Constants.USER_ID, and a present one must parse as
            // an int.
            jsonReq_Observation.put("ModifiedBy", TextUtils.isEmpty(point.getModifiedBy()) ? Constants.USER_ID : Integer.parseInt(point.getModifiedBy()));

            // The six parts are attached only after every field above has been written. Any
            // earlier exception skips all of them.
            jsonPofPostData.put("addActionPointDto", jsonReq_AddPoint);
            jsonPofPostData.put("actionPointByDto", jsonReq_ActionBy);
            jsonPofPostData.put("actionPointByWithDetailsDtos", actionPointByWithDetailsDtos);
            jsonPofPostData.put("actionObservationModel", jsonReq_Observation);
            jsonPofPostData.put("sessionDto", jsonObject_Session_User_Detail);
            jsonPofPostData.put("actionReferencePointDto", jsonObject_SelectPoint);

        }catch (Exception e){
            // The exception is printed and swallowed, so the caller only sees a body without these
            // keys.
            e.printStackTrace();
        }
        return jsonPofPostData;
    }

    // <------- Clearing Data ------->

    public void clearData() {
        // Resets the point for reuse: text fields become "" (not null), numbers become 0 and flags
        // false, lists are emptied in place, and observers are then notified. Because text is ""
        // afterwards, builders send "" for directly copied fields such as ActionSuggested, where a
        // never-set null would have dropped the key. Fields not assigned here keep their values,
        // for example multiActionByModelArrayList, seleced_IssueData, ModifiedBy,
        // ObservationSectionId, ObervationName, IsActionNeeded_main and the transient attachment
        // lists.
        ActionPointId="";
        ActionPointIds="";
        PointNumber="";
        MeetingType="";
        // After this, getJsonRequest_Inspection_Update and getJsonRequest_BestPractice return
        // empty objects until ActionMeetingId is set to digits again. Both parse it, and "" is not
        // a number; the inspection builder treats only the text "null" as a special case.
        ActionMeetingId="";
        PointDiscussed="";
        IsActionNeeded = false;
        ActionSuggested="";
        CompleteByDate="";
        PriorityId="";
        PointStatusId="";
        PointStatus="";
        ActionRaisedByIsSPCPL=false;
        ActionRaisedBy="";
        ActionRaisedByName="";
        RaisedByUserTitle="";
        ActionRaisedByEmail="";
        IsEditable=false;
        CurrentActionBy="";
        CurrentActionByName="";
        CurrentActionByEmailId="";
        PriorityName="";
         LevelId="";
         LevelName ="";
         VerticalId ="";
         VerticalName ="";
         RegionId ="";
         RegionName ="";
         ProjectId ="";
         ProjectName ="";
         FunctionId ="";
         FunctionName ="";
         IsDoActionPointResolved = false;
         IsDoActionPointForward = false;
         IsDoActionPointWronglyAssigned = false;
         ResolutionNotes ="";
         ResolutionDate ="";
         ResolutionTime ="";
         CreatedDate ="";
         isFromNotification=false;
         Cyrrent_Date ="";
         PreviousCompleteByDate ="";
         ProposeOrReviseAccess ="";
         CompleteByDateChangeRequestId =0;
         IsSpaceAdmin=false;
        // issueId 0 is still sent as IssuedToUserId 0 by builders that do not take their null
        // branch.
        issueId=0;
      ObservationId=0;
         ObservationNumber ="";
         ObservationDate ="";
         ObservationDateDt ="";
         ProjectLocationId =0;
         ProjectLocationName ="";
         ProjectSubLocationId =0;
         ProjectSubLocationName ="";
         SourceType ="";
         ObservationTypeId =0;
         ObservationTypeName ="";
         ObservationTypeNameConstant ="";
         ObservationStatusId =0;
         ObservationStatusName ="";
         IsActive=false;
         ProjectCode ="";
         IsElevated=0;
         ObservationStatus = false;
         CreatedBy =0;
         ActionBy ="";
         CreatedByUser ="";
         InspectionId ="";
         LocationDetails ="";
         CapturedById =0;
         CapturedByName ="";
         CorrectiveActionId ="";
         inspectionTypeName ="";
         userID ="";
         inspectionTypeId ="";
         currentRoleName ="";
         departmentID ="";
         departmentName ="";
         observationID ="";
         observationName ="";
         observationNumber ="";
         observationTypeName ="";
         regionID ="";
         regionName ="";
         projectName ="";
         locationID ="";
         locationName ="";
         locationDetails ="";
         sourceType ="";
         observationDate ="";
         customerName ="";
         constructionActivityID ="";
         constructionActivityName ="";
         qualityDefectID ="";
         qualityDefectName ="";
         categoryID ="";
         categoryName ="";
         OtherCategoryActivityDescription ="";
         description ="";
         rootCauseID ="";
         rootCauseName ="";
         otherRootCause ="";
         rootCauseDescription ="";
         actionByID ="";
         actionByName ="";
         actionByRole ="";
         otherActionBy ="";
         correctiveActionID ="";
         correctiveActionName ="";
         otherCorrectiveAction ="";
         correctiveActionDescription ="";
         targetDate ="";
         comments ="";
         // With impactID_new set to "", every builder sends ImpactId as a JSON null.
         impactID_new ="";
         impactName ="";
         likelihoodName ="";
         bestPracticeLevelID ="";
         bestPracticeLevelName ="";
         bestPracticeDescription ="";
         bestPracticeStatusId ="";
         bestPracticeStatusName ="";
         bestPracticeApprovedById ="";
         bestPracticeApprovedByName ="";
         bestPracticeApprovedByRole ="";
         bestPracticeApprovedOn ="";
         swnEnggSupervisorID ="";
         swnEnggSupervisorName ="";
         swnEnggSupervisorRole ="";
         swnProjectManagerID ="";
         swnProjectManagerName ="";
         observationStatusID ="";
         isShowCancel=false;
         index=0;
         elevatedToObservationTypeID ="";
         elevatedToObservationTypeName ="";
         elevatedToObservationID ="";
         elevatedToObservationNumber ="";
         elevatedFromObservationTypeID ="";
         elevatedFromObservationID ="";
         elevatedFromObservationName ="";
         ConstructiveActivityName ="";
         ObservationCategoryId=0;
         ObservationcategoryName ="";
         ObservationDescription ="";
         DefectId=0;
         RootCauseId=0;
         RootcauseName ="";
         // With LikelihoodId at 0, SaveEscalateToNCOrSWN and getJsonRequest_BestPractice drop the
         // key, while the inspection update sends 0.
         LikelihoodId=0;
         Comment ="";
         AttachmentString ="";
         ObservationAttachments ="";
         DefectName ="";
        // With defaultFlag false, the builders send the single placeholder reference entry holding
        // nulls.
        defaultFlag=false;
        // Each of these lists must be assigned before clear() is called. A null list throws
        // NullPointerException: the remaining steps are skipped and observers are not notified,
        // while fields already reset stay reset. The lists are emptied in place, so any reference
        // obtained from a getter also sees an empty list.
        list_Image_Attach.clear();
        list_Doc_Attach.clear();
        list_referanc_point.clear();
        // With both flags false, SaveEscalateToNCOrSWN and getJsonRequest_BestPractice take the
        // group branch afterwards.
        isSpCpl_User=false;
        isSpcpl_Group=false;
        listLevels.clear();
        listFuctions.clear();
        listFuction_casateds.clear();
        FunctionIdsArray = "";
        list_Projects.clear();
        listCascading_Projects.clear();
        ProjectIdsArray = "";
        list_Regions.clear();
        listCascading_Regions.clear();
        RegionIdsArray = "";
        VerticalIdsArray = "";
        list_Verticals.clear();
        listCascading_Verticals.clear();
        ActionGroupName="";
        // setChanged must come first, because Observable.notifyObservers does nothing unless the
        // changed flag is set. notifyObservers() passes null as the argument to each Observer's
        // update method and then clears the flag.
        setChanged();
        notifyObservers();
    }

    //     <------- Update Inspection Point Deatils ------->

   public JSONObject getJsonRequest_Inspection_Update(Saerch_Issue_Deatils_Point point){
       // Builds the six-part body for updating an inspection point, with stricter number handling
       // than SaveEscalateToNCOrSWN. ActionMeetingId, ActionPointId, ProposedCorrectiveActionId,
       // CategoryId, both location ids and LikelihoodId go out as ints, and none of the parses is
       // guarded. multiActionByModelArrayList must be non-empty, because the branch choice reads
       // element 0 unconditionally. As in the other builders, an exception is printed and an empty
       // JSONObject is returned.
       JSONObject jsonReq_AddPoint = new JSONObject();
       JSONObject jsonReq_ActionBy = new JSONObject();
       JSONObject jsonReq_Observation = new JSONObject();
       JSONArray actionPointByWithDetailsDtos =  new JSONArray();
       JSONObject jsonObject_Session_User_Detail = new JSONObject();
       JSONObject jsonObject_SelectPoint = new JSONObject();

       JSONObject jsonPofPostData = new JSONObject();
       try {
           // Only the exact text "null" is turned into "", and "27" gives 27. An empty string or
           // other non-number throws, and a null ActionMeetingId throws on equals; both end with
           // an empty result.
           jsonReq_AddPoint.put("ActionMeetingId",point.getActionMeetingId().equals("null")?"":Integer.parseInt(point.getActionMeetingId()));
           // A null id becomes "" here instead of a dropped key. A present value must parse as an
           // int, so "" itself fails.
           jsonReq_AddPoint.put("ActionPointId",point.getActionPointId() != null?Integer.parseInt(point.getActionPointId()):"");
           jsonReq_AddPoint.put("PointDiscussed",point.getPointDiscussed());
           jsonReq_AddPoint.put("IsActionNeeded",point.isActionNeeded_main());
           jsonReq_AddPoint.put("ActionSuggested",point.getActionSuggested());
           jsonReq_AddPoint.put("CompleteByDate",point.getCompleteByDate());
           jsonReq_AddPoint.put("PriorityId",point.getPriorityId());
           jsonReq_AddPoint.put("ActionRaisedByIsSPCPL",point.isActionRaisedByIsSPCPL());
           jsonReq_AddPoint.put("ActionRaisedBy",point.getActionRaisedBy());
           jsonReq_AddPoint.put("ActionRaisedByName",point.getActionRaisedByName());
           jsonReq_AddPoint.put("ActionRaisedByEmail",point.getActionRaisedByEmail());
           jsonReq_AddPoint.put("IsCallingFromMeeting",point.isCallingFromMeeting());
           jsonReq_AddPoint.put("IsloggedInUserMeetingCreator",point.isIsloggedInUserMeetingCreator());
           jsonReq_AddPoint.put("DepartmentId",point.getDepartmentID());

           // Branches on element 0's own isSPCPLEmployee, not on isSpCpl_User. An empty list
           // throws before either branch runs.
           if (point.getMultiActionByModelArrayList().get(0).isSPCPLEmployee()){
               jsonReq_ActionBy.put("PointActionById",0);
               jsonReq_ActionBy.put("ActionPointId",point.getActionPointId());
               jsonReq_ActionBy.put("ActionBy",point.getMultiActionByModelArrayList().get(0).getActionBy());
               jsonReq_ActionBy.put("ActionByName",point.getMultiActionByModelArrayList().get(0).getActionByName());
               jsonReq_ActionBy.put("ActionByEmail",point.getMultiActionByModelArrayList().get(0).getActionByEmail());
               jsonReq_ActionBy.put("ActionByGroupID", JSONObject.NULL);
               jsonReq_ActionBy.put("IsSPCPLEmployee",point.isActionRaisedByIsSPCPL());
           }else {
               jsonReq_ActionBy.put("PointActionById",0);
               jsonReq_ActionBy.put("ActionPointId",point.getActionPointId());
               jsonReq_ActionBy.put("ActionBy",JSONObject.NULL);
               jsonReq_ActionBy.put("ActionByName",JSONObject.NULL);
               jsonReq_ActionBy.put("ActionByEmail",JSONObject.NULL);
               jsonReq_ActionBy.put("ActionByGroupID", point.getActionByGroupId());
               jsonReq_ActionBy.put("IsSPCPLEmployee",isSPCPLEmployee());

           }
           // Same per-assignee expansion as in SaveEscalateToNCOrSWN: one detail object per list
           // entry, with the comma-separated ids split into string arrays.
           for (int a = 0; a < point.getMultiActionByModelArrayList().size(); a++) {
               JSONObject jsonReq_ActionBy_Detail = new JSONObject();

               MultiActionByModel model = point.multiActionByModelArrayList.get(a);
               jsonReq_ActionBy_Detail.put("ActionBy",model.getActionBy());
               jsonReq_ActionBy_Detail.put("ActionByName",model.getActionByName());
               jsonReq_ActionBy_Detail.put("ActionByEmail",model.getActionByEmail());
               jsonReq_ActionBy_Detail.put("levelId",TextUtils.isEmpty(model.getLevelId())?JSONObject.NULL:model.getLevelId());

               JSONArray Vertical_Id = new JSONArray();
               JSONArray ProjectIdsArray = new JSONArray();
               JSONArray FunctionIdsArray = new JSONArray();
               JSONArray RegionIdsArray = new JSONArray();

               // These flags only hold the TextUtils.isEmpty result. Null and "" both skip the
               // split and leave the array empty.
               boolean isVerticalIdNull = TextUtils.isEmpty(model.getVerticalIdsArray());
               if (!isVerticalIdNull){
                   if (model.getVerticalIdsArray().contains(",")){
                       String[] mArray = model.getVerticalIdsArray().split(",");
                       for (int s = 0; s < mArray.length ; s++) {
                           Vertical_Id.put(mArray[s]);
                       }
                   }else {
                       Vertical_Id.put(model.getVerticalIdsArray());
                   }
               }

               boolean isProjectIdsNull = TextUtils.isEmpty(model.getProjectIdsArray());
               if (!isProjectIdsNull){
                   if (model.getProjectIdsArray().contains(",")){
                       String[] mArray = model.getProjectIdsArray().split(",");
                       for (int s = 0; s < mArray.length ; s++) {
                           ProjectIdsArray.put(mArray[s]);
                       }
                   }else {
                       ProjectIdsArray.put(model.getProjectIdsArray());
                   }
               }

               boolean isFunctionIdsArray = TextUtils.isEmpty(model.getFunctionIdsArray());
               if (!isFunctionIdsArray){
                   if (model.getFunctionIdsArray().contains(",")){
                       String[] mArray = model.getFunctionIdsArray().split(",");
                       for (int s = 0; s < mArray.length ; s++) {
                           FunctionIdsArray.put(mArray[s]);
                       }
                   }else {
                       FunctionIdsArray.put(model.getFunctionIdsArray());
                   }
               }
               boolean isRegionIdsArray = TextUtils.isEmpty(model.getRegionIdsArray());
               if (!isRegionIdsArray){
                   if (model.getRegionIdsArray().contains(",")){
                       String[] mArray = model.getRegionIdsArray().split(",");
                       for (int s = 0; s < mArray.length ; s++) {
                           RegionIdsArray.put(mArray[s]);
                       }
                   }else {
                       RegionIdsArray.put(model.getRegionIdsArray());
                   }
               }

               jsonReq_ActionBy_Detail.put("VerticalIdsArray",Vertical_Id);
               jsonReq_ActionBy_Detail.put("ProjectIdsArray",ProjectIdsArray);
               jsonReq_ActionBy_Detail.put("FunctionIdsArray",FunctionIdsArray);
               jsonReq_ActionBy_Detail.put("RegionIdsArray",RegionIdsArray);
               actionPointByWithDetailsDtos.put(jsonReq_ActionBy_Detail);
           }

           jsonObject_Session_User_Detail.put("UserId",Constants.USER_ID);

           // Builds the reference list from the receiver's defaultFlag and seleced_IssueData, the
           // same way as SaveEscalateToNCOrSWN.
           if(isDefaultFlag()) {
               JSONArray JsonArray_ReferenceArray = new JSONArray();

               for (int a = 0; a < seleced_IssueData.size(); a++) {
                   JSONObject jsonObject_referance_array = new JSONObject();

                   jsonObject_referance_array.put("ActionPointReferenceId", seleced_IssueData.get(a).getIssueId());
                   jsonObject_referance_array.put("Remark", seleced_IssueData.get(a).getRemark());

                   JsonArray_ReferenceArray.put(jsonObject_referance_array);
               }
               jsonObject_SelectPoint.put("ActionPointReferenceList", JsonArray_ReferenceArray);
           }else {
               JSONArray JsonArray_ReferenceArray = new JSONArray();

               JSONObject jsonObject_referance_array = new JSONObject();
               jsonObject_referance_array.put("ActionPointReferenceId", JSONObject.NULL);
               jsonObject_referance_array.put("Remark", JSONObject.NULL);

               JsonArray_ReferenceArray.put(jsonObject_referance_array);
               jsonObject_SelectPoint.put("ActionPointReferenceList", JsonArray_ReferenceArray);
           }
           jsonReq_Observation.put("ObservationSectionId", TextUtils.isEmpty(point.getObservationSectionId()) ? 0 : Integer.parseInt(point.getObservationSectionId()));
           jsonReq_Observation.put("ActionPointId", TextUtils.isEmpty(point.getActionPointId()) ? 0 : point.getActionPointId());
           jsonReq_Observation.put("ObservationTypeId", TextUtils.isEmpty(String.valueOf(point.getObservationTypeId())) ? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getObservationTypeId())));
           // Parsed here, so "5" goes out as 5 and "" or null as a JSON null. Non-numeric text
           // empties the result.
           jsonReq_Observation.put("ProposedCorrectiveActionId", TextUtils.isEmpty(point.getProposedCorrectiveActionId()) ? JSONObject.NULL :  Integer.parseInt(point.getProposedCorrectiveActionId()));
           jsonReq_Observation.put("ProposedCorrectiveActionDescription",TextUtils.isEmpty(point.getOtherCorrectiveAction())? JSONObject.NULL : point.getOtherCorrectiveAction());
           // Always sends the int, so a location of 0 is sent as 0, where SaveEscalateToNCOrSWN
           // sends a JSON null.
           jsonReq_Observation.put("ProjectLocationId", TextUtils.isEmpty(String.valueOf(point.getProjectLocationId()))? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getProjectLocationId())));
           // SubLocationId carries ProjectSubLocationId as an int, 0 included.
           jsonReq_Observation.put("SubLocationId", TextUtils.isEmpty(String.valueOf(point.getProjectSubLocationId())) ? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getProjectSubLocationId())));
           jsonReq_Observation.put("LocationDetails", TextUtils.isEmpty(point.getLocationDetails())? JSONObject.NULL : point.getLocationDetails());
           jsonReq_Observation.put("BestPracticeLevelId", TextUtils.isEmpty(point.getBestPracticeLevelID())? JSONObject.NULL : point.getBestPracticeLevelID());
           jsonReq_Observation.put("BestPracticeLevel", TextUtils.isEmpty(point.getBestPracticeLevelName())? JSONObject.NULL : point.getBestPracticeLevelName());
           jsonReq_Observation.put("BestPracticeStatusId", TextUtils.isEmpty(point.getBestPracticeStatusId())? JSONObject.NULL : point.getBestPracticeStatusId());
           jsonReq_Observation.put("BestPracticeActionBy", TextUtils.isEmpty(point.getBestPracticeActionBy())? JSONObject.NULL : point.getBestPracticeActionBy());
           jsonReq_Observation.put("BestPracticeActionDate", TextUtils.isEmpty(point.getBestPracticeActionDate()) ? "" : point.getBestPracticeActionDate());

           // A case-sensitive substring test on the type name: any name containing "NC" or "SOSR"
           // sends a JSON null. A null name falls to the else branch and sends issueId.
           if (point.getObservationTypeName() != null
                   && (point.getObservationTypeName().contains("NC")|| point.getObservationTypeName().contains("SOSR"))){
               jsonReq_Observation.put("IssuedToUserId", JSONObject.NULL);
           }else {
               jsonReq_Observation.put("IssuedToUserId", TextUtils.isEmpty(String.valueOf(point.getIssueId())) ? JSONObject.NULL : point.getIssueId());
           }

           jsonReq_Observation.put("ProjectManagerId", TextUtils.isEmpty(point.getSwnProjectManagerID()) ? 1 : point.getSwnProjectManagerID());
           jsonReq_Observation.put("DefectId", TextUtils.isEmpty(String.valueOf(point.getDefectId())) ? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getDefectId())));
           // The parse is not guarded, so a non-numeric categoryID ends the method with an empty
           // object.
           jsonReq_Observation.put("CategoryId", TextUtils.isEmpty(point.getCategoryID()) ? JSONObject.NULL : Integer.parseInt(point.getCategoryID()));
           jsonReq_Observation.put("CategoryDescription", TextUtils.isEmpty(point.getOtherCategoryActivityDescription()) ? JSONObject.NULL : point.getOtherCategoryActivityDescription());
           jsonReq_Observation.put("ProbableRootCauseId", TextUtils.isEmpty(point.getRootCauseID()) ? JSONObject.NULL : Integer.parseInt(point.getRootCauseID()));
           jsonReq_Observation.put("ProbableRootCauseDescription", TextUtils.isEmpty(point.getOtherRootCause()) ? JSONObject.NULL : point.getOtherRootCause());
           jsonReq_Observation.put("ImpactId", TextUtils.isEmpty(point.getImpactID_new()) ? JSONObject.NULL : Integer.parseInt(point.getImpactID_new()));

           // LikelihoodId always goes out as the int, so 0 is sent as 0.
           jsonReq_Observation.put("LikelihoodId", TextUtils.isEmpty(String.valueOf(point.getLikelihoodId()))? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getLikelihoodId())));
           // The stored text is sent without parsing: "" gives a JSON null and "8" gives "8". A
           // null value passes the check as the text "null" and then drops the key.
           jsonReq_Observation.put("CunstructionActivityId", TextUtils.isEmpty(String.valueOf(point.getConstructionActivityID()))? JSONObject.NULL : point.getConstructionActivityID());
           jsonReq_Observation.put("SubActivity", TextUtils.isEmpty(point.getSubActivity()) ? JSONObject.NULL : point.getSubActivity());
           jsonReq_Observation.put("IsActive", TextUtils.isEmpty(String.valueOf(point.isActive())) ? JSONObject.NULL : Boolean.parseBoolean(String.valueOf(point.isActive())));
           jsonReq_Observation.put("CreatedBy", TextUtils.isEmpty(String.valueOf(point.getCreatedBy())) ? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getCreatedBy())));
           jsonReq_Observation.put("CreatedDate", TextUtils.isEmpty(point.getCreatedDate()) ? JSONObject.NULL : point.getCreatedDate());
           jsonReq_Observation.put("ModifiedBy", TextUtils.isEmpty(point.getModifiedBy()) ? Constants.USER_ID : Integer.parseInt(point.getModifiedBy()));

           jsonPofPostData.put("addActionPointDto", jsonReq_AddPoint);
           jsonPofPostData.put("actionPointByDto", jsonReq_ActionBy);
           jsonPofPostData.put("actionPointByWithDetailsDtos", actionPointByWithDetailsDtos);
           jsonPofPostData.put("actionObservationModel", jsonReq_Observation);
           jsonPofPostData.put("sessionDto", jsonObject_Session_User_Detail);
           jsonPofPostData.put("actionReferencePointDto", jsonObject_SelectPoint);

       }catch (Exception e){
           e.printStackTrace();
       }
       return jsonPofPostData;
   }

    //     <------- Update BestPractice Point Deatils ------->

   public JSONObject getJsonRequest_BestPractice(Saerch_Issue_Deatils_Point point){
       // Builds the six-part body for a best-practice point. It reads fields the other builders
       // ignore: BestPracticeLevel, BestPracticeLevelId, ProposedCorrectiveActionDescription and
       // the ProbableRootCause pair. It also adds ObservationType, omits IsActive, sends
       // actionPointByDto.ActionPointId as the text "null" and leaves actionPointByWithDetailsDtos
       // out of the result. ActionMeetingId must parse as an int, and in the individual branch the
       // list must hold an entry; otherwise an empty JSONObject comes back.
       JSONObject jsonReq_AddPoint = new JSONObject();
       JSONObject jsonReq_ActionBy = new JSONObject();
       JSONObject jsonReq_Observation = new JSONObject();
       JSONArray actionPointByWithDetailsDtos =  new JSONArray();
       JSONObject jsonObject_Session_User_Detail = new JSONObject();
       JSONObject jsonObject_SelectPoint = new JSONObject();

       JSONObject jsonPofPostData = new JSONObject();
       try {
           // Parsed with no null check, so "31" gives 31, while null or "" throws and empties the
           // result.
           jsonReq_AddPoint.put("ActionMeetingId",Integer.parseInt(point.getActionMeetingId()));
           // Sent as the stored text, and a null value drops the key.
           jsonReq_AddPoint.put("ActionPointId",point.getActionPointId());
           jsonReq_AddPoint.put("PointDiscussed",point.getPointDiscussed());
           jsonReq_AddPoint.put("IsActionNeeded",point.isActionNeeded());
           jsonReq_AddPoint.put("ActionSuggested",point.getActionSuggested());
           jsonReq_AddPoint.put("CompleteByDate",point.getCompleteByDate());
           jsonReq_AddPoint.put("PriorityId",point.getPriorityId());
           jsonReq_AddPoint.put("ActionRaisedByIsSPCPL",point.isActionRaisedByIsSPCPL());
           jsonReq_AddPoint.put("ActionRaisedBy",point.getActionRaisedBy());
           jsonReq_AddPoint.put("ActionRaisedByName",point.getActionRaisedByName());
           jsonReq_AddPoint.put("ActionRaisedByEmail",point.getActionRaisedByEmail());
           jsonReq_AddPoint.put("IsCallingFromMeeting",point.isCallingFromMeeting());
           jsonReq_AddPoint.put("IsloggedInUserMeetingCreator",point.isIsloggedInUserMeetingCreator());
           jsonReq_AddPoint.put("DepartmentId",point.getDepartmentID());

           // Same branch test on isSpCpl_User as in SaveEscalateToNCOrSWN.
           if (point.isSpCpl_User()){
               jsonReq_ActionBy.put("PointActionById",0);
               // This is the four-letter string "null", not JSONObject.NULL, so the JSON holds
               // "null" in quotes.
               jsonReq_ActionBy.put("ActionPointId","null");
               jsonReq_ActionBy.put("ActionBy",point.getMultiActionByModelArrayList().get(0).getActionBy());
               jsonReq_ActionBy.put("ActionByName",point.getMultiActionByModelArrayList().get(0).getActionByName());
               jsonReq_ActionBy.put("ActionByEmail",point.getMultiActionByModelArrayList().get(0).getActionByEmail());
               jsonReq_ActionBy.put("ActionByGroupID", JSONObject.NULL);
               // Here the flag comes from element 0 of the list, not from the raiser flag that the
               // other two builders use.
               jsonReq_ActionBy.put("IsSPCPLEmployee",point.getMultiActionByModelArrayList().get(0).isSPCPLEmployee());
           }else {
               jsonReq_ActionBy.put("PointActionById",0);
               jsonReq_ActionBy.put("ActionPointId","null");
               jsonReq_ActionBy.put("ActionBy",JSONObject.NULL);
               jsonReq_ActionBy.put("ActionByName",JSONObject.NULL);
               jsonReq_ActionBy.put("ActionByEmail",JSONObject.NULL);
               jsonReq_ActionBy.put("ActionByGroupID", point.getActionByGroupId());
               jsonReq_ActionBy.put("IsSPCPLEmployee",isSPCPLEmployee());

           }
           // The loop still runs and reads every assignee, so a null list still makes this method
           // return an empty object, even though the loop's output is not sent.
           for (int a = 0; a < point.getMultiActionByModelArrayList().size(); a++) {
               JSONObject jsonReq_ActionBy_Detail = new JSONObject();

               MultiActionByModel model = point.multiActionByModelArrayList.get(a);
               jsonReq_ActionBy_Detail.put("ActionBy",model.getActionBy());
               jsonReq_ActionBy_Detail.put("ActionByName",model.getActionByName());
               jsonReq_ActionBy_Detail.put("ActionByEmail",model.getActionByEmail());
               jsonReq_ActionBy_Detail.put("levelId",TextUtils.isEmpty(model.getLevelId())?JSONObject.NULL:model.getLevelId());

               JSONArray Vertical_Id = new JSONArray();
               JSONArray ProjectIdsArray = new JSONArray();
               JSONArray FunctionIdsArray = new JSONArray();
               JSONArray RegionIdsArray = new JSONArray();

               if (!TextUtils.isEmpty(model.getVerticalIdsArray())){
                   if (model.getVerticalIdsArray().contains(",")){
                       String[] mArray = model.getVerticalIdsArray().split(",");
                       for (int s = 0; s < mArray.length ; s++) {
                           Vertical_Id.put(mArray[s]);
                       }
                   }else {
                       Vertical_Id.put(model.getVerticalIdsArray());
                   }
               }

               if (!TextUtils.isEmpty(model.getProjectIdsArray())){
                   if (model.getProjectIdsArray().contains(",")){
                       String[] mArray = model.getProjectIdsArray().split(",");
                       for (int s = 0; s < mArray.length ; s++) {
                           ProjectIdsArray.put(mArray[s]);
                       }
                   }else {
                       ProjectIdsArray.put(model.getProjectIdsArray());
                   }
               }

               if (!TextUtils.isEmpty(model.getFunctionIdsArray())){
                   if (model.getFunctionIdsArray().contains(",")){
                       String[] mArray = model.getFunctionIdsArray().split(",");
                       for (int s = 0; s < mArray.length ; s++) {
                           FunctionIdsArray.put(mArray[s]);
                       }
                   }else {
                       FunctionIdsArray.put(model.getFunctionIdsArray());
                   }
               }
               if (!TextUtils.isEmpty(model.getRegionIdsArray())){
                   if (model.getRegionIdsArray().contains(",")){
                       String[] mArray = model.getRegionIdsArray().split(",");
                       for (int s = 0; s < mArray.length ; s++) {
                           RegionIdsArray.put(mArray[s]);
                       }
                   }else {
                       RegionIdsArray.put(model.getRegionIdsArray());
                   }
               }

               jsonReq_ActionBy_Detail.put("VerticalIdsArray",Vertical_Id);
               jsonReq_ActionBy_Detail.put("ProjectIdsArray",ProjectIdsArray);
               jsonReq_ActionBy_Detail.put("FunctionIdsArray",FunctionIdsArray);
               jsonReq_ActionBy_Detail.put("RegionIdsArray",RegionIdsArray);

               actionPointByWithDetailsDtos.put(jsonReq_ActionBy_Detail);
           }

           jsonObject_Session_User_Detail.put("UserId",Constants.USER_ID);

           if(isDefaultFlag()) {
               JSONArray JsonArray_ReferenceArray = new JSONArray();

               for (int a = 0; a < seleced_IssueData.size(); a++) {
                   JSONObject jsonObject_referance_array = new JSONObject();

                   jsonObject_referance_array.put("ActionPointReferenceId", seleced_IssueData.get(a).getIssueId());
                   jsonObject_referance_array.put("Remark", seleced_IssueData.get(a).getRemark());

                   JsonArray_ReferenceArray.put(jsonObject_referance_array);
               }
               jsonObject_SelectPoint.put("ActionPointReferenceList", JsonArray_ReferenceArray);
           }else {
               JSONArray JsonArray_ReferenceArray = new JSONArray();

               JSONObject jsonObject_referance_array = new JSONObject();
               jsonObject_referance_array.put("ActionPointReferenceId", JSONObject.NULL);
               jsonObject_referance_array.put("Remark", JSONObject.NULL);

               JsonArray_ReferenceArray.put(jsonObject_referance_array);
               jsonObject_SelectPoint.put("ActionPointReferenceList", JsonArray_ReferenceArray);
           }
           jsonReq_Observation.put("ObservationSectionId", TextUtils.isEmpty(point.getObservationSectionId()) ? 0 : Integer.parseInt(point.getObservationSectionId()));
           jsonReq_Observation.put("ActionPointId", TextUtils.isEmpty(point.getActionPointId()) ? 0 : point.getActionPointId());
           // The int is sent directly, 0 included, because the empty check on its text never
           // succeeds.
           jsonReq_Observation.put("ObservationTypeId", TextUtils.isEmpty(String.valueOf(point.getObservationTypeId())) ? JSONObject.NULL : point.getObservationTypeId());
           // Only this builder sends the type name, as ObservationType, with a JSON null when it
           // is empty.
           jsonReq_Observation.put("ObservationType", TextUtils.isEmpty(point.getObservationTypeName()) ? JSONObject.NULL : point.getObservationTypeName());
           jsonReq_Observation.put("ProposedCorrectiveActionId", TextUtils.isEmpty(point.getProposedCorrectiveActionId()) ? JSONObject.NULL : Integer.parseInt(point.getProposedCorrectiveActionId()));
           jsonReq_Observation.put("ProposedCorrectiveActionDescription",TextUtils.isEmpty(point.getProposedCorrectiveActionDescription())? JSONObject.NULL : point.getProposedCorrectiveActionDescription());
           // Both location and sub-location go out as ints, 0 included.
           jsonReq_Observation.put("ProjectLocationId", TextUtils.isEmpty(String.valueOf(point.getProjectLocationId()))? JSONObject.NULL :  Integer.parseInt(String.valueOf(point.getProjectLocationId())));
           jsonReq_Observation.put("SubLocationId", TextUtils.isEmpty(String.valueOf(point.getProjectSubLocationId())) ? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getProjectSubLocationId())));
           jsonReq_Observation.put("LocationDetails", TextUtils.isEmpty(point.getLocationDetails())? JSONObject.NULL : point.getLocationDetails());
           jsonReq_Observation.put("BestPracticeLevelId", TextUtils.isEmpty(point.getBestPracticeLevelId())? JSONObject.NULL : point.getBestPracticeLevelId());
           jsonReq_Observation.put("BestPracticeLevel", TextUtils.isEmpty(point.getBestPracticeLevel())? JSONObject.NULL : point.getBestPracticeLevel());
           jsonReq_Observation.put("BestPracticeStatusId", TextUtils.isEmpty(point.getBestPracticeStatusId())? JSONObject.NULL : point.getBestPracticeStatusId());
           jsonReq_Observation.put("BestPracticeActionBy", TextUtils.isEmpty(point.getBestPracticeActionBy())? JSONObject.NULL : point.getBestPracticeActionBy());
           jsonReq_Observation.put("BestPracticeActionDate", TextUtils.isEmpty(point.getBestPracticeActionDate()) ? "" : point.getBestPracticeActionDate());
           // There is no type test here, so IssuedToUserId is always the int issueId, 0 included.
           jsonReq_Observation.put("IssuedToUserId", TextUtils.isEmpty(String.valueOf(point.getIssueId())) ? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getIssueId())));
           jsonReq_Observation.put("ProjectManagerId", TextUtils.isEmpty(point.getSwnProjectManagerID()) ? 1 : point.getSwnProjectManagerID());
           jsonReq_Observation.put("DefectId", TextUtils.isEmpty(String.valueOf(point.getDefectId())) ? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getDefectId())));
           jsonReq_Observation.put("CategoryId", TextUtils.isEmpty(point.getCategoryID()) ? JSONObject.NULL : Integer.parseInt(point.getCategoryID()));
           jsonReq_Observation.put("CategoryDescription", TextUtils.isEmpty(point.getOtherCategoryActivityDescription()) ? JSONObject.NULL : point.getOtherCategoryActivityDescription());
           // The parse of ProbableRootCauseId is not guarded, so non-numeric text empties the
           // result.
           jsonReq_Observation.put("ProbableRootCauseId", TextUtils.isEmpty(point.getProbableRootCauseId()) ? JSONObject.NULL : Integer.parseInt(point.getProbableRootCauseId()));
           jsonReq_Observation.put("ProbableRootCauseDescription", TextUtils.isEmpty(point.getProbableRootCauseDescription()) ? JSONObject.NULL : point.getProbableRootCauseDescription());
           jsonReq_Observation.put("ImpactId", TextUtils.isEmpty(point.getImpactID_new()) ? JSONObject.NULL : Integer.parseInt(point.getImpactID_new()));

           // Same as in SaveEscalateToNCOrSWN: 0 leaves LikelihoodId out, and any other value is
           // sent as text.
           if (point.getLikelihoodId() ==0){
               jsonReq_Observation.put("LikelihoodId", null);
           }else {
               jsonReq_Observation.put("LikelihoodId", String.valueOf(point.getLikelihoodId()));
           }
           // Checked on the raw string, so null and "" both give a JSON null, and "8" is sent as
           // "8".
           jsonReq_Observation.put("CunstructionActivityId", TextUtils.isEmpty(point.getConstructionActivityID()) ? JSONObject.NULL : point.getConstructionActivityID());
           jsonReq_Observation.put("SubActivity", TextUtils.isEmpty(point.getSubActivity()) ? JSONObject.NULL : point.getSubActivity());
           // This body has no IsActive key.
           jsonReq_Observation.put("CreatedBy", TextUtils.isEmpty(String.valueOf(point.getCreatedBy())) ? JSONObject.NULL : Integer.parseInt(String.valueOf(point.getCreatedBy())));
           jsonReq_Observation.put("CreatedDate", TextUtils.isEmpty(point.getCreatedDate()) ? JSONObject.NULL : point.getCreatedDate());
           jsonReq_Observation.put("ModifiedBy", TextUtils.isEmpty(point.getModifiedBy()) ? Constants.USER_ID : Integer.parseInt(point.getModifiedBy()));

           jsonPofPostData.put("addActionPointDto", jsonReq_AddPoint);
           jsonPofPostData.put("actionPointByDto", jsonReq_ActionBy);
           // Putting a Java null removes the mapping, so the returned JSON has no
           // actionPointByWithDetailsDtos key at all.
           jsonPofPostData.put("actionPointByWithDetailsDtos", null);
           jsonPofPostData.put("actionObservationModel", jsonReq_Observation);
           jsonPofPostData.put("sessionDto", jsonObject_Session_User_Detail);
           jsonPofPostData.put("actionReferencePointDto", jsonObject_SelectPoint);

       }catch (Exception e){
           e.printStackTrace();
       }
       return jsonPofPostData;
   }
    /**
     * Returns 0, meaning the parcel contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
