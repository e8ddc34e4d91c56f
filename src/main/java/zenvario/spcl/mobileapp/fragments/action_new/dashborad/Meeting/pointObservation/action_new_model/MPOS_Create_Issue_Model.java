/*
 * Holds the data for one action point being created: its discussion text, who raised it, who must
 * act, linked reference points and, for inspection and best-practice entries, an observation
 * block. Callers fill it through setters, then call one of four builders that copy the values into
 * a nested JSONObject request body with addActionPointDto, actionPointByDto, one
 * actionPointByWithDetailsDtos entry per MultiActionByModel, sessionDto and
 * actionReferencePointDto. Three of the builders also add actionObservationModel. Each builder
 * reads most values from its argument but reads the default flag, the selected issues and the
 * employee flag from the receiver, so argument and receiver should be the same object. clearData
 * resets the state and is the only method here that notifies Observable observers.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model;

import android.text.TextUtils;

import zenvario.spcl.mobileapp.fragments.action.modelclass.Add_Reference_Point_Mode;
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
 * Extends java.util.Observable, but none of the setters call setChanged, so observers hear only
 * about clearData. Observable is not Serializable, so under Java serialization rules its observer
 * list is not written out, and a deserialized copy starts with no observers. Serializing an
 * instance also requires every element type held in the lists below to be Serializable.
 */
public class MPOS_Create_Issue_Model extends Observable implements Serializable {
    /**
     * Only the observation builders read this, and they send the int 0 when it is null or empty.
     * addActionPointDto always carries a hard-coded ActionPointId of 0, whatever this holds.
     */
    private String ActionPointId;
    /**
     * Sent as PointDiscussed. Android's JSONObject.put removes the key for a null value, so while
     * this is unset the key is simply missing from addActionPointDto.
     */
    private String PointDiscussed;
    /**
     * A primitive, so it defaults to false and is always present in addActionPointDto; clearData
     * sets it back to false.
     */
    private boolean IsActionNeeded;
    private String ActionSuggested;
    /**
     * Passed through as text with no date parsing or format check anywhere in this class.
     */
    private String CompleteByDate;
    private String PriorityId;
    private String ObservationType;
    /**
     * Sent as ActionRaisedByIsSPCPL. Like the other booleans it is reset to false by clearData
     * rather than to an unset state.
     */
    private boolean ActionRaisedByIsSPCPL;
    private String ActionRaisedBy;
    private String ActionRaisedByName;
    private String ActionRaisedByEmail;
    private String PointActionById;
    private String ActionPointIdPointByDto;
    /**
     * In every builder's non-SPCPL-user branch, actionPointByDto.IsSPCPLEmployee comes from this
     * field on the receiver (this), not from the argument model.
     */
    private boolean IsSPCPLEmployee;
    /**
     * Filled from the first MultiActionByModel by setMultiActionByModelArrayList. The builders do
     * not read this field: they take ActionBy straight from entry 0 of the list.
     */
    private String ActionBy;
    private String ActionByName;
    private String ActionByEmail;
    private String PointActionByIdByDetails;
    private String ActionPointIdByDetails;
    /**
     * These four comma-separated id strings and levelId are only stored and cleared here. The
     * builders read the same-named values from each MultiActionByModel instead.
     */
    private String VerticalIdsArray;
    private String ProjectIdsArray;
    private String RegionIdsArray;
    private String FunctionIdsArray;
    private String levelId;
    /**
     * Chooses the actionPointByDto shape in every builder. When true, entry 0 of
     * multiActionByModelArrayList supplies the person; when false, ActionByGroupId is sent and the
     * person fields are JSON null.
     */
    private boolean isSpCpl_User;
    /**
     * Not read by any builder; only its accessors and clearData touch it.
     */
    private boolean isSpcpl_Group;
    /**
     * Sent as ActionByGroupID only when isSpCpl_User is false; otherwise ActionByGroupID is JSON
     * null.
     */
    private String ActionByGroupId;
    private String ActionGroupName;
    /**
     * When true, the builders send one reference entry per item in the receiver's
     * seleced_IssueData. When false, they send a single placeholder entry with null id and remark.
     */
    private boolean defaultFlag;
    /**
     * Kept as text. getJsonRequest and getJsonRequest_InspeactionOld send it unchanged, but
     * getJsonRequest_Inspeaction and getJsonRequest_BestPractice run Integer.parseInt on it. In
     * those two builders it must be plain decimal digits, such as "42".
     */
    private String ActionMeetingId;
    private boolean IsCallingFromMeeting;
    private boolean IsloggedInUserMeetingCreator;
    /**
     * An int, so it is sent as 0 when never set, and clearData resets it to 0.
     */
    private int DepartmentId;
    /**
     * From here to MeetingType the fields feed actionObservationModel. An empty or null value
     * becomes JSON null, 0, 1, "" or the user id depending on the field and the builder; the
     * builder methods note each case.
     */
    private String ObservationSectionId;
    private String ObservationTypeId;
    private String ProposedCorrectiveActionId;
    private String ProposedCorrectiveActionDescription;
    private String ProjectLocationId;
    private String SubLocationId;
    private String LocationDetails;
    private String BestPracticeLevelId;
    private String BestPracticeLevel;
    private String BestPracticeStatusId;
    private String BestPracticeActionBy;
    private String BestPracticeActionDate;
    private String IssuedToUserId;
    /**
     * The two newer observation builders send the int 1 when this is empty and otherwise the raw
     * string, so the JSON type depends on whether it is set.
     */
    private String ProjectManagerId;
    private String DefectId;
    private String CategoryId;
    private String CategoryDescription;
    private String ProbableRootCauseId;
    private String ProbableRootCauseDescription;
    private String ImpactId;
    private String LikelihoodId;
    private String CunstructionActivityId;
    private String SubActivity;
    /**
     * Held as text. getJsonRequest_Inspeaction and getJsonRequest_BestPractice turn it into a JSON
     * boolean with Boolean.parseBoolean, and getJsonRequest_InspeactionOld sends the text.
     */
    private String IsActive;
    private String CreatedBy;
    private String CreatedDate;
    /**
     * When empty, the two newer observation builders send Constants.USER_ID in its place. When
     * set, they parse it as an int.
     */
    private String ModifiedBy;
    private String MeetingType;

    /**
     * These three lists and multiActionByModelArrayList are package-private rather than private,
     * so classes in this package can reach them without the accessors. None of them is serialized
     * into the request JSON by the builders here.
     */
    ArrayList<SD_Best_Practices_Image_Attachments_Model> list_Image_Attach = new ArrayList<>();
    ArrayList<SD_Best_Practices_Document_Attachments_Model> list_Doc_Attach = new ArrayList<>();
    ArrayList<Add_Reference_Point_Mode> list_referanc_point = new ArrayList<>();

    /**
     * This group of lists is only stored, returned and emptied in this class; the builders send
     * none of their contents.
     */
    private ArrayList<Level_Data> listLevels = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuctions = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casateds = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Projects = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Projects = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Regions = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Regions = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Verticals = new ArrayList<>();
    /**
     * Read from the receiver, not the argument, when defaultFlag is true. Each item supplies
     * getIssueId and getRemark for one ActionPointReferenceList entry.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    /**
     * Drives actionPointByWithDetailsDtos, one JSON object per entry in list order. When
     * isSpCpl_User is true it must hold at least one entry, because the builders call get(0).
     * clearData does not empty this list.
     */
    ArrayList<MultiActionByModel> multiActionByModelArrayList = new ArrayList<>();

    /**
     * Every list field is already set to a new empty ArrayList where it is declared. The list
     * getters therefore return null only after a setter has been given null.
     */
    public MPOS_Create_Issue_Model() {

    }

    public String getObservationType() {
        return ObservationType;
    }

    public void setObservationType(String observationType) {
        ObservationType = observationType;
    }

    public String getObservationSectionId() {
        return ObservationSectionId;
    }

    public void setObservationSectionId(String observationSectionId) {
        ObservationSectionId = observationSectionId;
    }

    public String getObservationTypeId() {
        return ObservationTypeId;
    }

    public void setObservationTypeId(String observationTypeId) {
        ObservationTypeId = observationTypeId;
    }

    public String getProposedCorrectiveActionId() {
        return ProposedCorrectiveActionId;
    }

    public void setProposedCorrectiveActionId(String proposedCorrectiveActionId) {
        ProposedCorrectiveActionId = proposedCorrectiveActionId;
    }

    public String getProposedCorrectiveActionDescription() {
        return ProposedCorrectiveActionDescription;
    }

    public void setProposedCorrectiveActionDescription(String proposedCorrectiveActionDescription) {
        ProposedCorrectiveActionDescription = proposedCorrectiveActionDescription;
    }

    public String getProjectLocationId() {
        return ProjectLocationId;
    }

    public void setProjectLocationId(String projectLocationId) {
        ProjectLocationId = projectLocationId;
    }

    public String getSubLocationId() {
        return SubLocationId;
    }

    public void setSubLocationId(String subLocationId) {
        SubLocationId = subLocationId;
    }

    public String getLocationDetails() {
        return LocationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        LocationDetails = locationDetails;
    }

    public String getBestPracticeLevelId() {
        return BestPracticeLevelId;
    }

    public void setBestPracticeLevelId(String bestPracticeLevelId) {
        BestPracticeLevelId = bestPracticeLevelId;
    }

    public String getBestPracticeLevel() {
        return BestPracticeLevel;
    }

    public void setBestPracticeLevel(String bestPracticeLevel) {
        BestPracticeLevel = bestPracticeLevel;
    }

    public String getBestPracticeStatusId() {
        return BestPracticeStatusId;
    }

    public void setBestPracticeStatusId(String bestPracticeStatusId) {
        BestPracticeStatusId = bestPracticeStatusId;
    }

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

    public String getIssuedToUserId() {
        return IssuedToUserId;
    }

    public void setIssuedToUserId(String issuedToUserId) {
        IssuedToUserId = issuedToUserId;
    }

    public String getProjectManagerId() {
        return ProjectManagerId;
    }

    public void setProjectManagerId(String projectManagerId) {
        ProjectManagerId = projectManagerId;
    }

    public String getDefectId() {
        return DefectId;
    }

    public void setDefectId(String defectId) {
        DefectId = defectId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryDescription() {
        return CategoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        CategoryDescription = categoryDescription;
    }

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

    public String getImpactId() {
        return ImpactId;
    }

    public void setImpactId(String impactId) {
        ImpactId = impactId;
    }

    public String getLikelihoodId() {
        return LikelihoodId;
    }

    public void setLikelihoodId(String likelihoodId) {
        LikelihoodId = likelihoodId;
    }

    public String getCunstructionActivityId() {
        return CunstructionActivityId;
    }

    public void setCunstructionActivityId(String cunstructionActivityId) {
        CunstructionActivityId = cunstructionActivityId;
    }

    public String getSubActivity() {
        return SubActivity;
    }

    public void setSubActivity(String subActivity) {
        SubActivity = subActivity;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public boolean isIsloggedInUserMeetingCreator() {
        return IsloggedInUserMeetingCreator;
    }

    public void setIsloggedInUserMeetingCreator(boolean isloggedInUserMeetingCreator) {
        IsloggedInUserMeetingCreator = isloggedInUserMeetingCreator;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public String getActionMeetingId() {
        return ActionMeetingId;
    }

    /**
     * Accepts any text. The two builders that parse this with Integer.parseInt fail on null, "" or
     * " 42", and their catch then returns an empty body.
     */
    public void setActionMeetingId(String actionMeetingId) {
        ActionMeetingId = actionMeetingId;
    }

    public boolean isCallingFromMeeting() {
        return IsCallingFromMeeting;
    }

    public void setCallingFromMeeting(boolean callingFromMeeting) {
        IsCallingFromMeeting = callingFromMeeting;
    }

    public String getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(String meetingType) {
        MeetingType = meetingType;
    }

    /**
     * Returns the live list, not a copy. Entries added through it are seen by the builders, but
     * ActionBy is only refreshed by the setter.
     */
    public ArrayList<MultiActionByModel> getMultiActionByModelArrayList() {
        return multiActionByModelArrayList;
    }

    /** The first entry's user is the point's action by, which the save checks read. */
    public void setMultiActionByModelArrayList(ArrayList<MultiActionByModel> multiActionByModelArrayList) {
        // The argument must be non-null, since isEmpty is called on it directly. The list is
        // stored by reference, so later changes made by the caller show up in the request.
        this.multiActionByModelArrayList = multiActionByModelArrayList;
        // An empty list leaves ActionBy at whatever value it held before rather than clearing it.
        if (!multiActionByModelArrayList.isEmpty()) setActionBy(multiActionByModelArrayList.get(0).getActionBy());
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public ArrayList<Search_Issue_List_Model> getSeleced_IssueData() {
        return seleced_IssueData;
    }

    /**
     * Stored by reference. clearData later calls clear() on it, which also empties the list object
     * the caller passed in.
     */
    public void setSeleced_IssueData(ArrayList<Search_Issue_List_Model> seleced_IssueData) {
        this.seleced_IssueData = seleced_IssueData;
    }

    public ArrayList<Add_Reference_Point_Mode> getList_referanc_point() {
        return list_referanc_point;
    }

    /**
     * The reference-point list is stored as given; clearData empties it in place.
     */
    public void setList_referanc_point(ArrayList<Add_Reference_Point_Mode> list_referanc_point) {
        this.list_referanc_point = list_referanc_point;
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getList_Image_Attach() {
        return list_Image_Attach;
    }

    /**
     * As with the other list setters, a null here is tolerated by clearData, which null-checks
     * before clearing.
     */
    public void setList_Image_Attach(ArrayList<SD_Best_Practices_Image_Attachments_Model> list_Image_Attach) {
        this.list_Image_Attach = list_Image_Attach;
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getList_Doc_Attach() {
        return list_Doc_Attach;
    }

    public void setList_Doc_Attach(ArrayList<SD_Best_Practices_Document_Attachments_Model> list_Doc_Attach) {
        this.list_Doc_Attach = list_Doc_Attach;
    }

    public String getActionGroupName() {
        return ActionGroupName;
    }

    public void setActionGroupName(String actionGroupName) {
        ActionGroupName = actionGroupName;
    }

    public boolean isSpcpl_Group() {
        return isSpcpl_Group;
    }

    public void setSpcpl_Group(boolean spcpl_Group) {
        isSpcpl_Group = spcpl_Group;
    }

    public ArrayList<Level_Data> getListLevelis() {
        return listLevels;
    }

    /**
     * Replaces listLevels; the getter of the same odd name returns it unchanged.
     */
    public void setListLevelis(ArrayList<Level_Data> listLevelis) {
        this.listLevels = listLevelis;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListFuction() {
        return listFuctions;
    }

    public void setListFuction(ArrayList<Deatils_Assigment_Cascading_Model> listFuction) {
        this.listFuctions = listFuction;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListFuction_casated() {
        return listFuction_casateds;
    }

    public void setListFuction_casated(ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated) {
        this.listFuction_casateds = listFuction_casated;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Project() {
        return list_Projects;
    }

    public void setList_Project(ArrayList<Deatils_Assigment_Cascading_Model> list_Project) {
        this.list_Projects = list_Project;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Project() {
        return listCascading_Projects;
    }

    public void setListCascading_Project(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project) {
        this.listCascading_Projects = listCascading_Project;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Region() {
        return list_Regions;
    }

    public void setList_Region(ArrayList<Deatils_Assigment_Cascading_Model> list_Region) {
        this.list_Regions = list_Region;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Region() {
        return listCascading_Regions;
    }

    public void setListCascading_Region(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region) {
        this.listCascading_Regions = listCascading_Region;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Vertical() {
        return list_Verticals;
    }

    public void setList_Vertical(ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical) {
        this.list_Verticals = list_Vertical;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Vertical() {
        return listCascading_Verticals;
    }

    public void setListCascading_Vertical(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical) {
        this.listCascading_Verticals = listCascading_Vertical;
    }

    public String getActionByGroupId() {
        return ActionByGroupId;
    }

    public void setActionByGroupId(String actionByGroupId) {
        ActionByGroupId = actionByGroupId;
    }

    public boolean isSpCpl_User() {
        return isSpCpl_User;
    }

    public void setSpCpl_User(boolean spCpl_User) {
        isSpCpl_User = spCpl_User;
    }

    public String getActionPointId() {
        return ActionPointId;
    }

    public void setActionPointId(String actionPointId) {
        ActionPointId = actionPointId;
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

    public String getActionRaisedByEmail() {
        return ActionRaisedByEmail;
    }

    public void setActionRaisedByEmail(String actionRaisedByEmail) {
        ActionRaisedByEmail = actionRaisedByEmail;
    }

    public String getPointActionById() {
        return PointActionById;
    }

    public void setPointActionById(String pointActionById) {
        PointActionById = pointActionById;
    }

    public String getActionPointIdPointByDto() {
        return ActionPointIdPointByDto;
    }

    public void setActionPointIdPointByDto(String actionPointIdPointByDto) {
        ActionPointIdPointByDto = actionPointIdPointByDto;
    }

    public boolean isSPCPLEmployee() {
        return IsSPCPLEmployee;
    }

    public void setSPCPLEmployee(boolean SPCPLEmployee) {
        IsSPCPLEmployee = SPCPLEmployee;
    }

    public String getActionBy() {
        return ActionBy;
    }

    public void setActionBy(String actionBy) {
        ActionBy = actionBy;
    }

    public String getActionByName() {
        return ActionByName;
    }

    public void setActionByName(String actionByName) {
        ActionByName = actionByName;
    }

    public String getActionByEmail() {
        return ActionByEmail;
    }

    public void setActionByEmail(String actionByEmail) {
        ActionByEmail = actionByEmail;
    }

    public String getPointActionByIdByDetails() {
        return PointActionByIdByDetails;
    }

    public void setPointActionByIdByDetails(String pointActionByIdByDetails) {
        PointActionByIdByDetails = pointActionByIdByDetails;
    }

    public String getActionPointIdByDetails() {
        return ActionPointIdByDetails;
    }

    public void setActionPointIdByDetails(String actionPointIdByDetails) {
        ActionPointIdByDetails = actionPointIdByDetails;
    }

    public String getVerticalIdsArray() {
        return VerticalIdsArray;
    }

    public void setVerticalIdsArray(String verticalIdsArray) {
        VerticalIdsArray = verticalIdsArray;
    }

    public String getProjectIdsArray() {
        return ProjectIdsArray;
    }

    public void setProjectIdsArray(String projectIdsArray) {
        ProjectIdsArray = projectIdsArray;
    }

    public String getRegionIdsArray() {
        return RegionIdsArray;
    }

    public void setRegionIdsArray(String regionIdsArray) {
        RegionIdsArray = regionIdsArray;
    }

    public String getFunctionIdsArray() {
        return FunctionIdsArray;
    }

    public void setFunctionIdsArray(String functionIdsArray) {
        FunctionIdsArray = functionIdsArray;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    /**
     * Builds the plain action-point request with no observation block. It fills addActionPointDto,
     * then actionPointByDto, then one details object per action-by entry, then sessionDto and the
     * reference list. main is only filled at the very end of the try block. If anything throws
     * before that, such as get(0) on an empty list, the catch logs it and the method returns an
     * empty JSONObject.
     */
    public JSONObject getJsonRequest(MPOS_Create_Issue_Model model) {
        JSONObject jsonObj_addActionPointDto = new JSONObject();
        JSONObject jsonObj_SingleactionPointByDto = new JSONObject();
        JSONObject jsonObj_MultiactionPointByDto = new JSONObject();

        JSONArray jsonArray_actionPointByWithDetailsDtos = new JSONArray();
        JSONObject jsonObject_user = new JSONObject();
        JSONObject actionReferencePointDto = new JSONObject();
        JSONObject main = new JSONObject();
        // Everything is inside one try, so a failure at any step discards all the work already
        // done. No partial body is returned.
        try {
            // Sent as the raw string here. Because put drops null values, a missing meeting id
            // leaves the key out instead of sending null.
            jsonObj_addActionPointDto.put("ActionMeetingId", model.getActionMeetingId());
            // Always 0 for a new point, regardless of the model's ActionPointId field.
            jsonObj_addActionPointDto.put("ActionPointId", 0);
            jsonObj_addActionPointDto.put("PointDiscussed", model.getPointDiscussed());
            jsonObj_addActionPointDto.put("IsActionNeeded", model.isActionNeeded());
            jsonObj_addActionPointDto.put("ActionSuggested", model.getActionSuggested());
            jsonObj_addActionPointDto.put("CompleteByDate", model.getCompleteByDate());
            jsonObj_addActionPointDto.put("PriorityId", model.getPriorityId());
            jsonObj_addActionPointDto.put("ActionRaisedByIsSPCPL", model.isActionRaisedByIsSPCPL());
            jsonObj_addActionPointDto.put("ActionRaisedBy", model.getActionRaisedBy());
            jsonObj_addActionPointDto.put("ActionRaisedByName", model.getActionRaisedByName());
            jsonObj_addActionPointDto.put("ActionRaisedByEmail", model.getActionRaisedByEmail());
            jsonObj_addActionPointDto.put("IsCallingFromMeeting", model.isCallingFromMeeting());
            jsonObj_addActionPointDto.put("IsloggedInUserMeetingCreator", model.isIsloggedInUserMeetingCreator());
            // Sent as an int; 0 when the department was never set.
            jsonObj_addActionPointDto.put("DepartmentId", model.getDepartmentId());

            // Picks between a single named person (first list entry) and a group id for
            // actionPointByDto.
            if (model.isSpCpl_User()) {
                jsonObj_SingleactionPointByDto.put("PointActionById", 0);
                // This is the four-character text "null", a JSON string, unlike the
                // JSONObject.NULL values used for the other absent fields. The same literal
                // appears in both branches.
                jsonObj_SingleactionPointByDto.put("ActionPointId", "null");
                // Requires at least one MultiActionByModel. With an empty list, get(0) throws
                // IndexOutOfBoundsException, the catch swallows it, and the caller receives an
                // empty JSONObject.
                jsonObj_SingleactionPointByDto.put("ActionBy", model.getMultiActionByModelArrayList().get(0).getActionBy());
                jsonObj_SingleactionPointByDto.put("ActionByName", model.getMultiActionByModelArrayList().get(0).getActionByName());
                jsonObj_SingleactionPointByDto.put("ActionByEmail", model.getMultiActionByModelArrayList().get(0).getActionByEmail());
                jsonObj_SingleactionPointByDto.put("ActionByGroupID", JSONObject.NULL);
                // Taken from the first entry's own isSPCPLEmployee, not from this model's
                // IsSPCPLEmployee field.
                jsonObj_SingleactionPointByDto.put("IsSPCPLEmployee", model.getMultiActionByModelArrayList().get(0).isSPCPLEmployee());
            } else {
                jsonObj_SingleactionPointByDto.put("PointActionById", 0);
                jsonObj_SingleactionPointByDto.put("ActionPointId", "null");
                // JSONObject.NULL is written out as a literal JSON null, whereas putting a Java
                // null would remove the key.
                jsonObj_SingleactionPointByDto.put("ActionBy", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("ActionByName", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("ActionByEmail", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("ActionByGroupID", model.getActionByGroupId());
                // Reads the receiver's IsSPCPLEmployee. When the receiver and argument are
                // different objects, this value does not come from the argument.
                jsonObj_SingleactionPointByDto.put("IsSPCPLEmployee", this.isSPCPLEmployee());
            }

            // One details object per action-by entry, appended in list order. An empty list yields
            // an empty actionPointByWithDetailsDtos array, but in that case the SPCPL branch above
            // has already failed.
            for (int i = 0; i < model.getMultiActionByModelArrayList().size(); i++) {
                JSONObject jsonObject_actionBy = new JSONObject();
                MultiActionByModel multiActionByModel = model.getMultiActionByModelArrayList().get(i);
                jsonObject_actionBy.put("ActionBy", multiActionByModel.getActionBy());
                jsonObject_actionBy.put("ActionByName", multiActionByModel.getActionByName());
                jsonObject_actionBy.put("ActionByEmail", multiActionByModel.getActionByEmail());
                // An empty or null level id becomes JSON null; any other value is sent as the
                // string.
                jsonObject_actionBy.put("levelId", TextUtils.isEmpty(multiActionByModel.getLevelId())
                        ? JSONObject.NULL
                        : multiActionByModel.getLevelId());

                // Fresh arrays per entry, so ids from one action-by person never leak into the
                // next person's object.
                JSONArray array_vertical = new JSONArray();
                JSONArray array_projectids = new JSONArray();
                JSONArray array_FunctionIdsArray = new JSONArray();
                JSONArray array_RegionIdsArray = new JSONArray();

                // Turns a comma-separated id string into a JSON array of strings. For example,
                // "4,9,12" becomes ["4","9","12"], "7" becomes ["7"], and null or "" becomes [].
                // The pieces are not trimmed or converted to numbers, so "4, 9" gives "4" and "
                // 9".
                if (!TextUtils.isEmpty(multiActionByModel.getVerticalIdsArray())) {
                    if (multiActionByModel.getVerticalIdsArray().contains(",")) {
                        // String.split drops trailing empty pieces but keeps leading ones, so
                        // "4,9," gives ["4","9"] while ",4" gives ["","4"].
                        String[] splitVertical = multiActionByModel.getVerticalIdsArray().split(",");
                        for (int s = 0; s < splitVertical.length; s++) {
                            array_vertical.put(splitVertical[s]);
                        }
                    } else {
                        array_vertical.put(multiActionByModel.getVerticalIdsArray());
                    }
                }

                // Same splitting rule as the vertical ids, applied to project ids.
                if (!TextUtils.isEmpty(multiActionByModel.getProjectIdsArray())) {
                    if (multiActionByModel.getProjectIdsArray().contains(",")) {
                        String[] splitProject = multiActionByModel.getProjectIdsArray().split(",");
                        for (int s = 0; s < splitProject.length; s++) {
                            array_projectids.put(splitProject[s]);
                        }
                    } else {
                        array_projectids.put(multiActionByModel.getProjectIdsArray());
                    }
                }
                // Same splitting rule for function ids; the local is named splitProject but holds
                // function ids.
                if (!TextUtils.isEmpty(multiActionByModel.getFunctionIdsArray())) {
                    if (multiActionByModel.getFunctionIdsArray().contains(",")) {
                        String[] splitProject = multiActionByModel.getFunctionIdsArray().split(",");
                        for (int s = 0; s < splitProject.length; s++) {
                            array_FunctionIdsArray.put(splitProject[s]);
                        }
                    } else {
                        array_FunctionIdsArray.put(multiActionByModel.getFunctionIdsArray());
                    }
                }
                // Same splitting rule for region ids.
                if (!TextUtils.isEmpty(multiActionByModel.getRegionIdsArray())) {
                    if (multiActionByModel.getRegionIdsArray().contains(",")) {
                        String[] splitProject = multiActionByModel.getRegionIdsArray().split(",");
                        for (int s = 0; s < splitProject.length; s++) {
                            array_RegionIdsArray.put(splitProject[s]);
                        }
                    } else {
                        array_RegionIdsArray.put(multiActionByModel.getRegionIdsArray());
                    }
                }

                // The four arrays are always present, empty when the source string was empty, so
                // the server never sees these keys missing.
                jsonObject_actionBy.put("VerticalIdsArray", array_vertical);
                jsonObject_actionBy.put("ProjectIdsArray", array_projectids);
                jsonObject_actionBy.put("FunctionIdsArray", array_FunctionIdsArray);
                jsonObject_actionBy.put("RegionIdsArray", array_RegionIdsArray);
                jsonArray_actionPointByWithDetailsDtos.put(jsonObject_actionBy);
            }



            // The session user comes from the global Constants.USER_ID, not from any field of this
            // model.
            jsonObject_user.put("UserId", Constants.USER_ID);
            // Reads defaultFlag and seleced_IssueData from this, not from model. With defaultFlag
            // true and no selected issues, the list is an empty array.
            if (this.isDefaultFlag()) {
                JSONArray referancePointsDto = new JSONArray();
                for (int i = 0; i < this.seleced_IssueData.size(); i++) {
                    JSONObject jsonObject_actionReferencePointDto = new JSONObject();
                    // Each selected issue contributes its id and remark. A null remark makes put
                    // drop the Remark key for that entry.
                    jsonObject_actionReferencePointDto.put("ActionPointReferenceId", seleced_IssueData.get(i).getIssueId());
                    jsonObject_actionReferencePointDto.put("Remark", seleced_IssueData.get(i).getRemark());
                    referancePointsDto.put(jsonObject_actionReferencePointDto);
                }
                actionReferencePointDto.put("ActionPointReferenceList", referancePointsDto);
            } else {
                // With the flag off, the server still receives a list, holding exactly one entry
                // whose id and remark are both JSON null.
                JSONArray referancePointsDto = new JSONArray();
                JSONObject jsonObject_actionReferencePointDto = new JSONObject();
                jsonObject_actionReferencePointDto.put("ActionPointReferenceId", JSONObject.NULL);
                jsonObject_actionReferencePointDto.put("Remark", JSONObject.NULL);
                referancePointsDto.put(jsonObject_actionReferencePointDto);
                actionReferencePointDto.put("ActionPointReferenceList", referancePointsDto);
            }

            // The five top-level parts are attached only here, after every piece has been built
            // without error.
            main.put("addActionPointDto", jsonObj_addActionPointDto);
            main.put("actionPointByDto", jsonObj_SingleactionPointByDto);
            main.put("actionPointByWithDetailsDtos", jsonArray_actionPointByWithDetailsDtos);
            main.put("sessionDto", jsonObject_user);
            main.put("actionReferencePointDto", actionReferencePointDto);


        } catch (Exception e) {
            // The exception is printed and not rethrown. Callers must treat an empty returned
            // object as the failure signal.
            e.printStackTrace();
        }
        return main;
    }

    /**
     * Builds the same body as getJsonRequest plus an actionObservationModel block. Unlike the two
     * newer observation builders, it parses nothing: ActionMeetingId and every observation value
     * are sent as the stored strings. An empty or null string becomes JSON null, except
     * ActionPointId, which becomes 0. Without Integer.parseInt calls, the only failure left is an
     * empty action-by list when isSpCpl_User is true.
     */
    public JSONObject getJsonRequest_InspeactionOld(MPOS_Create_Issue_Model model) {
        JSONObject jsonObj_addActionPointDto = new JSONObject();
        JSONObject jsonObj_SingleactionPointByDto = new JSONObject();

        JSONArray jsonArray_actionPointByWithDetailsDtos = new JSONArray();
        JSONObject jsonObject_user = new JSONObject();
        JSONObject actionReferencePointDto = new JSONObject();


        JSONObject actionObservationModel = new JSONObject();
        JSONObject main = new JSONObject();

        try {
            // Not parsed here, so a non-numeric meeting id goes through as text instead of
            // failing.
            jsonObj_addActionPointDto.put("ActionMeetingId", model.getActionMeetingId());
            jsonObj_addActionPointDto.put("ActionPointId", 0);
            jsonObj_addActionPointDto.put("PointDiscussed", model.getPointDiscussed());
            jsonObj_addActionPointDto.put("IsActionNeeded", model.isActionNeeded());
            jsonObj_addActionPointDto.put("ActionSuggested", model.getActionSuggested());
            jsonObj_addActionPointDto.put("CompleteByDate", model.getCompleteByDate());
            jsonObj_addActionPointDto.put("PriorityId", model.getPriorityId());
            jsonObj_addActionPointDto.put("ActionRaisedByIsSPCPL", model.isActionRaisedByIsSPCPL());
            jsonObj_addActionPointDto.put("ActionRaisedBy", model.getActionRaisedBy());
            jsonObj_addActionPointDto.put("ActionRaisedByName", model.getActionRaisedByName());
            jsonObj_addActionPointDto.put("ActionRaisedByEmail", model.getActionRaisedByEmail());
            jsonObj_addActionPointDto.put("IsCallingFromMeeting", model.isCallingFromMeeting());
            jsonObj_addActionPointDto.put("IsloggedInUserMeetingCreator", model.isIsloggedInUserMeetingCreator());
            jsonObj_addActionPointDto.put("DepartmentId", model.getDepartmentId());

            // Same two-way choice as in getJsonRequest: the first list entry's person, or the
            // group id with null person fields.
            if (model.isSpCpl_User()) {
                jsonObj_SingleactionPointByDto.put("PointActionById", 0);
                // Again the text "null", not JSON null.
                jsonObj_SingleactionPointByDto.put("ActionPointId", "null");
                jsonObj_SingleactionPointByDto.put("ActionBy", model.getMultiActionByModelArrayList().get(0).getActionBy());
                jsonObj_SingleactionPointByDto.put("ActionByName", model.getMultiActionByModelArrayList().get(0).getActionByName());
                jsonObj_SingleactionPointByDto.put("ActionByEmail", model.getMultiActionByModelArrayList().get(0).getActionByEmail());
                jsonObj_SingleactionPointByDto.put("ActionByGroupID", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("IsSPCPLEmployee", model.getMultiActionByModelArrayList().get(0).isSPCPLEmployee());
            } else {
                jsonObj_SingleactionPointByDto.put("PointActionById", 0);
                jsonObj_SingleactionPointByDto.put("ActionPointId", "null");
                jsonObj_SingleactionPointByDto.put("ActionBy", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("ActionByName", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("ActionByEmail", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("ActionByGroupID", model.getActionByGroupId());
                // Reads the receiver's IsSPCPLEmployee, as in getJsonRequest.
                jsonObj_SingleactionPointByDto.put("IsSPCPLEmployee", this.isSPCPLEmployee());
            }

            // Builds one details object per action-by entry, in order, as in getJsonRequest.
            for (int i = 0; i < model.getMultiActionByModelArrayList().size(); i++) {
                JSONObject jsonObject_actionBy = new JSONObject();
                MultiActionByModel multiActionByModel = model.getMultiActionByModelArrayList().get(i);
                jsonObject_actionBy.put("ActionBy", multiActionByModel.getActionBy());
                jsonObject_actionBy.put("ActionByName", multiActionByModel.getActionByName());
                jsonObject_actionBy.put("ActionByEmail", multiActionByModel.getActionByEmail());
                jsonObject_actionBy.put("levelId", TextUtils.isEmpty(multiActionByModel.getLevelId())
                        ? JSONObject.NULL
                        : multiActionByModel.getLevelId());

                JSONArray array_vertical = new JSONArray();
                JSONArray array_projectids = new JSONArray();
                JSONArray array_FunctionIdsArray = new JSONArray();
                JSONArray array_RegionIdsArray = new JSONArray();

                // Caching the emptiness test in a local does not change the result. Null or ""
                // still gives an empty VerticalIdsArray.
                boolean isnullVertical = TextUtils.isEmpty(multiActionByModel.getVerticalIdsArray());

                if (!isnullVertical) {
                    // For example, "2,5" is split into ["2","5"], and text with no comma becomes a
                    // one-element array.
                    if (multiActionByModel.getVerticalIdsArray().contains(",")) {
                        String[] splitVertical = multiActionByModel.getVerticalIdsArray().split(",");
                        for (int s = 0; s < splitVertical.length; s++) {
                            array_vertical.put(splitVertical[s]);
                        }
                    } else {
                        array_vertical.put(multiActionByModel.getVerticalIdsArray());
                    }
                }

                // Project ids follow the same empty-check and split rule.
                boolean isnullProject = TextUtils.isEmpty(multiActionByModel.getProjectIdsArray());
                if (!isnullProject) {
                    if (multiActionByModel.getProjectIdsArray().contains(",")) {
                        String[] splitProject = multiActionByModel.getProjectIdsArray().split(",");
                        for (int s = 0; s < splitProject.length; s++) {
                            array_projectids.put(splitProject[s]);
                        }
                    } else {
                        array_projectids.put(multiActionByModel.getProjectIdsArray());
                    }
                }

                // Function ids follow the same rule; the split result is stored in a variable
                // named splitProject.
                boolean isnullFun = TextUtils.isEmpty(multiActionByModel.getFunctionIdsArray());
                if (!isnullFun) {
                    if (multiActionByModel.getFunctionIdsArray().contains(",")) {
                        String[] splitProject = multiActionByModel.getFunctionIdsArray().split(",");
                        for (int s = 0; s < splitProject.length; s++) {
                            array_FunctionIdsArray.put(splitProject[s]);
                        }
                    } else {
                        array_FunctionIdsArray.put(multiActionByModel.getFunctionIdsArray());
                    }
                }
                // Region ids follow the same rule.
                boolean isnullReg = TextUtils.isEmpty(multiActionByModel.getRegionIdsArray());
                if (!isnullReg) {
                    if (multiActionByModel.getRegionIdsArray().contains(",")) {
                        String[] splitProject = multiActionByModel.getRegionIdsArray().split(",");
                        for (int s = 0; s < splitProject.length; s++) {
                            array_RegionIdsArray.put(splitProject[s]);
                        }
                    } else {
                        array_RegionIdsArray.put(multiActionByModel.getRegionIdsArray());
                    }
                }

                // All four id arrays are always attached, possibly empty.
                jsonObject_actionBy.put("VerticalIdsArray", array_vertical);
                jsonObject_actionBy.put("ProjectIdsArray", array_projectids);
                jsonObject_actionBy.put("FunctionIdsArray", array_FunctionIdsArray);
                jsonObject_actionBy.put("RegionIdsArray", array_RegionIdsArray);
                jsonArray_actionPointByWithDetailsDtos.put(jsonObject_actionBy);
            }


            jsonObject_user.put("UserId", Constants.USER_ID);
            // Reference points come from the receiver's defaultFlag and seleced_IssueData, exactly
            // as in getJsonRequest.
            if (this.isDefaultFlag()) {
                JSONArray referancePointsDto = new JSONArray();
                for (int i = 0; i < this.seleced_IssueData.size(); i++) {
                    JSONObject jsonObject_actionReferencePointDto = new JSONObject();
                    jsonObject_actionReferencePointDto.put("ActionPointReferenceId", seleced_IssueData.get(i).getIssueId());
                    jsonObject_actionReferencePointDto.put("Remark", seleced_IssueData.get(i).getRemark());
                    referancePointsDto.put(jsonObject_actionReferencePointDto);
                }
                actionReferencePointDto.put("ActionPointReferenceList", referancePointsDto);
            } else {
                // Placeholder branch: a single entry with null id and remark.
                JSONArray referancePointsDto = new JSONArray();
                JSONObject jsonObject_actionReferencePointDto = new JSONObject();
                jsonObject_actionReferencePointDto.put("ActionPointReferenceId", JSONObject.NULL);
                jsonObject_actionReferencePointDto.put("Remark", JSONObject.NULL);
                referancePointsDto.put(jsonObject_actionReferencePointDto);
                actionReferencePointDto.put("ActionPointReferenceList", referancePointsDto);
            }


            // Each observation value is sent as its stored string, or as JSON null when null or
            // empty. Writing JSONObject.NULL keeps the key present, which a plain Java null would
            // not.
            actionObservationModel.put("ObservationSectionId", TextUtils.isEmpty(model.getObservationSectionId()) ? JSONObject.NULL : model.getObservationSectionId());
            // Unlike its neighbours, an empty ActionPointId becomes the number 0, not null. A set
            // value is sent as its string, so the JSON type varies, for example 0 versus "15".
            actionObservationModel.put("ActionPointId", TextUtils.isEmpty(model.getActionPointId()) ? 0 : model.getActionPointId());
            actionObservationModel.put("ObservationTypeId", TextUtils.isEmpty(model.getObservationTypeId()) ? JSONObject.NULL : model.getObservationTypeId());
            actionObservationModel.put("ProposedCorrectiveActionId", TextUtils.isEmpty(model.getProposedCorrectiveActionId()) ? JSONObject.NULL : model.getProposedCorrectiveActionId());
            actionObservationModel.put("ProposedCorrectiveActionDescription", TextUtils.isEmpty(model.getProposedCorrectiveActionDescription()) ? JSONObject.NULL : model.getProposedCorrectiveActionDescription());
            actionObservationModel.put("ProjectLocationId", TextUtils.isEmpty(model.getProjectLocationId()) ? JSONObject.NULL : model.getProjectLocationId());
            actionObservationModel.put("SubLocationId", TextUtils.isEmpty(model.getSubLocationId()) ? JSONObject.NULL : model.getSubLocationId());

            actionObservationModel.put("LocationDetails", TextUtils.isEmpty(model.getLocationDetails()) ? JSONObject.NULL : model.getLocationDetails());
            actionObservationModel.put("BestPracticeLevelId", TextUtils.isEmpty(model.getBestPracticeLevelId()) ? JSONObject.NULL : model.getBestPracticeLevelId());
            actionObservationModel.put("BestPracticeLevel", TextUtils.isEmpty(model.getBestPracticeLevel()) ? JSONObject.NULL : model.getBestPracticeLevel());
            actionObservationModel.put("BestPracticeStatusId", TextUtils.isEmpty(model.getBestPracticeStatusId()) ? JSONObject.NULL : model.getBestPracticeStatusId());
            actionObservationModel.put("BestPracticeActionBy", TextUtils.isEmpty(model.getBestPracticeActionBy()) ? JSONObject.NULL : model.getBestPracticeActionBy());
            actionObservationModel.put("BestPracticeActionDate", TextUtils.isEmpty(model.getBestPracticeActionDate()) ? JSONObject.NULL : model.getBestPracticeActionDate());
            // IssuedToUserId stays a string here, whereas the newer builders convert it to an int.
            actionObservationModel.put("IssuedToUserId", TextUtils.isEmpty(model.getIssuedToUserId()) ? JSONObject.NULL : model.getIssuedToUserId());
            // No default of 1 in this builder: an empty ProjectManagerId is sent as JSON null.
            actionObservationModel.put("ProjectManagerId", TextUtils.isEmpty(model.getProjectManagerId()) ? JSONObject.NULL : model.getProjectManagerId());
            actionObservationModel.put("DefectId", TextUtils.isEmpty(model.getDefectId()) ? JSONObject.NULL : model.getDefectId());
            actionObservationModel.put("CategoryId", TextUtils.isEmpty(model.getCategoryId()) ? JSONObject.NULL : model.getCategoryId());

            actionObservationModel.put("CategoryDescription", TextUtils.isEmpty(model.getCategoryDescription()) ? JSONObject.NULL : model.getCategoryDescription());
            actionObservationModel.put("ProbableRootCauseId", TextUtils.isEmpty(model.getProbableRootCauseId()) ? JSONObject.NULL : model.getProbableRootCauseId());
            actionObservationModel.put("ProbableRootCauseDescription", TextUtils.isEmpty(model.getProbableRootCauseDescription()) ? JSONObject.NULL : model.getProbableRootCauseDescription());
            actionObservationModel.put("ImpactId", TextUtils.isEmpty(model.getImpactId()) ? JSONObject.NULL : model.getImpactId());
            actionObservationModel.put("LikelihoodId", TextUtils.isEmpty(model.getLikelihoodId()) ? JSONObject.NULL : model.getLikelihoodId());
            actionObservationModel.put("CunstructionActivityId", TextUtils.isEmpty(model.getCunstructionActivityId()) ? JSONObject.NULL : model.getCunstructionActivityId());
            actionObservationModel.put("SubActivity", TextUtils.isEmpty(model.getSubActivity()) ? JSONObject.NULL : model.getSubActivity());
            // IsActive is sent as its raw text, for example "true", not as a JSON boolean.
            actionObservationModel.put("IsActive", TextUtils.isEmpty(model.getIsActive()) ? JSONObject.NULL : model.getIsActive());
            actionObservationModel.put("CreatedBy", TextUtils.isEmpty(model.getCreatedBy()) ? JSONObject.NULL : model.getCreatedBy());
            actionObservationModel.put("CreatedDate", TextUtils.isEmpty(model.getCreatedDate()) ? JSONObject.NULL : model.getCreatedDate());
            // An empty ModifiedBy is sent as JSON null here; the newer builders substitute
            // Constants.USER_ID.
            actionObservationModel.put("ModifiedBy", TextUtils.isEmpty(model.getModifiedBy()) ? JSONObject.NULL : model.getModifiedBy());


            // actionObservationModel is attached alongside the five parts shared with
            // getJsonRequest.
            main.put("addActionPointDto", jsonObj_addActionPointDto);
            main.put("actionPointByDto", jsonObj_SingleactionPointByDto);
            main.put("actionPointByWithDetailsDtos", jsonArray_actionPointByWithDetailsDtos);
            main.put("actionObservationModel", actionObservationModel);
            main.put("sessionDto", jsonObject_user);
            main.put("actionReferencePointDto", actionReferencePointDto);


        } catch (Exception e) {
            // As in the other builders, the caller gets an empty JSONObject on any failure.
            e.printStackTrace();
        }
        return main;
    }

    /**
     * Builds the inspection request: the same shared parts as getJsonRequest plus an
     * actionObservationModel in which most id fields are converted to JSON numbers with
     * Integer.parseInt. Any set id that is not plain decimal text throws NumberFormatException,
     * which the catch swallows, and the whole body comes back empty. Empty values get per-field
     * defaults: 0, 1, "", Constants.USER_ID or JSON null.
     */
    public JSONObject getJsonRequest_Inspeaction(MPOS_Create_Issue_Model model) {
        JSONObject jsonObj_addActionPointDto = new JSONObject();
        JSONObject jsonObj_SingleactionPointByDto = new JSONObject();

        JSONArray jsonArray_actionPointByWithDetailsDtos = new JSONArray();
        JSONObject jsonObject_user = new JSONObject();
        JSONObject actionReferencePointDto = new JSONObject();
        JSONObject actionObservationModel = new JSONObject();
        JSONObject main = new JSONObject();
        try {
            // Parsed to a JSON number, so ActionMeetingId must be set and numeric. With null, ""
            // or "M12" the method returns an empty object.
            jsonObj_addActionPointDto.put("ActionMeetingId", Integer.parseInt(model.getActionMeetingId()));
            jsonObj_addActionPointDto.put("ActionPointId", 0);
            jsonObj_addActionPointDto.put("PointDiscussed", model.getPointDiscussed());
            jsonObj_addActionPointDto.put("IsActionNeeded", model.isActionNeeded());
            jsonObj_addActionPointDto.put("ActionSuggested", model.getActionSuggested());
            jsonObj_addActionPointDto.put("CompleteByDate", model.getCompleteByDate());
            jsonObj_addActionPointDto.put("PriorityId", model.getPriorityId());
            jsonObj_addActionPointDto.put("ActionRaisedByIsSPCPL", model.isActionRaisedByIsSPCPL());
            jsonObj_addActionPointDto.put("ActionRaisedBy", model.getActionRaisedBy());
            jsonObj_addActionPointDto.put("ActionRaisedByName", model.getActionRaisedByName());
            jsonObj_addActionPointDto.put("ActionRaisedByEmail", model.getActionRaisedByEmail());
            jsonObj_addActionPointDto.put("IsCallingFromMeeting", model.isCallingFromMeeting());
            jsonObj_addActionPointDto.put("IsloggedInUserMeetingCreator", model.isIsloggedInUserMeetingCreator());
            jsonObj_addActionPointDto.put("DepartmentId", model.getDepartmentId());

            // Same SPCPL-user branch as the other builders; get(0) needs a non-empty action-by
            // list.
            if (model.isSpCpl_User()) {
                jsonObj_SingleactionPointByDto.put("PointActionById", 0);
                // The text "null" again, unchanged from the other builders.
                jsonObj_SingleactionPointByDto.put("ActionPointId", "null");
                jsonObj_SingleactionPointByDto.put("ActionBy", model.getMultiActionByModelArrayList().get(0).getActionBy());
                jsonObj_SingleactionPointByDto.put("ActionByName", model.getMultiActionByModelArrayList().get(0).getActionByName());
                jsonObj_SingleactionPointByDto.put("ActionByEmail", model.getMultiActionByModelArrayList().get(0).getActionByEmail());
                jsonObj_SingleactionPointByDto.put("ActionByGroupID", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("IsSPCPLEmployee", model.getMultiActionByModelArrayList().get(0).isSPCPLEmployee());
            } else {
                jsonObj_SingleactionPointByDto.put("PointActionById", 0);
                jsonObj_SingleactionPointByDto.put("ActionPointId", "null");
                jsonObj_SingleactionPointByDto.put("ActionBy", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("ActionByName", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("ActionByEmail", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("ActionByGroupID", model.getActionByGroupId());
                // Reads the receiver's IsSPCPLEmployee.
                jsonObj_SingleactionPointByDto.put("IsSPCPLEmployee", this.isSPCPLEmployee());
            }

            // Details objects are built exactly as in getJsonRequest. levelId and the four id
            // arrays stay strings, with no numeric parsing.
            for (int i = 0; i < model.getMultiActionByModelArrayList().size(); i++) {
                JSONObject jsonObject_actionBy = new JSONObject();
                MultiActionByModel multiActionByModel = model.getMultiActionByModelArrayList().get(i);
                jsonObject_actionBy.put("ActionBy", multiActionByModel.getActionBy());
                jsonObject_actionBy.put("ActionByName", multiActionByModel.getActionByName());
                jsonObject_actionBy.put("ActionByEmail", multiActionByModel.getActionByEmail());
                jsonObject_actionBy.put("levelId", TextUtils.isEmpty(multiActionByModel.getLevelId())
                        ? JSONObject.NULL
                        : multiActionByModel.getLevelId());

                JSONArray array_vertical = new JSONArray();
                JSONArray array_projectids = new JSONArray();
                JSONArray array_FunctionIdsArray = new JSONArray();
                JSONArray array_RegionIdsArray = new JSONArray();

                // Vertical ids such as "3,8" become ["3","8"] as strings; null or empty gives [].
                if (!TextUtils.isEmpty(multiActionByModel.getVerticalIdsArray())) {
                    if (multiActionByModel.getVerticalIdsArray().contains(",")) {
                        String[] splitVertical = multiActionByModel.getVerticalIdsArray().split(",");
                        for (int s = 0; s < splitVertical.length; s++) {
                            array_vertical.put(splitVertical[s]);
                        }
                    } else {
                        array_vertical.put(multiActionByModel.getVerticalIdsArray());
                    }
                }

                // Project ids use the same split.
                if (!TextUtils.isEmpty(multiActionByModel.getProjectIdsArray())) {
                    if (multiActionByModel.getProjectIdsArray().contains(",")) {
                        String[] splitProject = multiActionByModel.getProjectIdsArray().split(",");
                        for (int s = 0; s < splitProject.length; s++) {
                            array_projectids.put(splitProject[s]);
                        }
                    } else {
                        array_projectids.put(multiActionByModel.getProjectIdsArray());
                    }
                }
                // Function ids use the same split.
                if (!TextUtils.isEmpty(multiActionByModel.getFunctionIdsArray())) {
                    if (multiActionByModel.getFunctionIdsArray().contains(",")) {
                        String[] splitProject = multiActionByModel.getFunctionIdsArray().split(",");
                        for (int s = 0; s < splitProject.length; s++) {
                            array_FunctionIdsArray.put(splitProject[s]);
                        }
                    } else {
                        array_FunctionIdsArray.put(multiActionByModel.getFunctionIdsArray());
                    }
                }
                // Region ids use the same split.
                if (!TextUtils.isEmpty(multiActionByModel.getRegionIdsArray())) {
                    if (multiActionByModel.getRegionIdsArray().contains(",")) {
                        String[] splitProject = multiActionByModel.getRegionIdsArray().split(",");
                        for (int s = 0; s < splitProject.length; s++) {
                            array_RegionIdsArray.put(splitProject[s]);
                        }
                    } else {
                        array_RegionIdsArray.put(multiActionByModel.getRegionIdsArray());
                    }
                }

                // The four arrays are attached even when empty.
                jsonObject_actionBy.put("VerticalIdsArray", array_vertical);
                jsonObject_actionBy.put("ProjectIdsArray", array_projectids);
                jsonObject_actionBy.put("FunctionIdsArray", array_FunctionIdsArray);
                jsonObject_actionBy.put("RegionIdsArray", array_RegionIdsArray);

                jsonArray_actionPointByWithDetailsDtos.put(jsonObject_actionBy);
            }





            // Session user from Constants.USER_ID.
            jsonObject_user.put("UserId", Constants.USER_ID);
            // Reference points come from the receiver's flag and list, as in the other builders.
            if (this.isDefaultFlag()) {
                JSONArray referancePointsDto = new JSONArray();
                for (int i = 0; i < this.seleced_IssueData.size(); i++) {
                    JSONObject jsonObject_actionReferencePointDto = new JSONObject();
                    jsonObject_actionReferencePointDto.put("ActionPointReferenceId", seleced_IssueData.get(i).getIssueId());
                    jsonObject_actionReferencePointDto.put("Remark", seleced_IssueData.get(i).getRemark());
                    referancePointsDto.put(jsonObject_actionReferencePointDto);
                }
                actionReferencePointDto.put("ActionPointReferenceList", referancePointsDto);
            } else {
                // Single null placeholder entry when the flag is off.
                JSONArray referancePointsDto = new JSONArray();
                JSONObject jsonObject_actionReferencePointDto = new JSONObject();
                jsonObject_actionReferencePointDto.put("ActionPointReferenceId", JSONObject.NULL);
                jsonObject_actionReferencePointDto.put("Remark", JSONObject.NULL);
                referancePointsDto.put(jsonObject_actionReferencePointDto);
                actionReferencePointDto.put("ActionPointReferenceList", referancePointsDto);
            }

            // An empty section id becomes 0 rather than null; otherwise it is parsed, so "6" is
            // sent as 6.
            actionObservationModel.put("ObservationSectionId", TextUtils.isEmpty(model.getObservationSectionId()) ? 0 : Integer.parseInt(model.getObservationSectionId()));
            // ActionPointId is not parsed: 0 when empty, else the original string.
            actionObservationModel.put("ActionPointId", TextUtils.isEmpty(model.getActionPointId()) ? 0 : model.getActionPointId());
            // These id fields are parsed to ints when set and sent as JSON null when empty.
            actionObservationModel.put("ObservationTypeId", TextUtils.isEmpty(model.getObservationTypeId()) ? JSONObject.NULL : Integer.parseInt(model.getObservationTypeId()));
            actionObservationModel.put("ProposedCorrectiveActionId", TextUtils.isEmpty(model.getProposedCorrectiveActionId()) ? JSONObject.NULL : Integer.parseInt(model.getProposedCorrectiveActionId()));
            // Description text stays a string, with JSON null when empty.
            actionObservationModel.put("ProposedCorrectiveActionDescription", TextUtils.isEmpty(model.getProposedCorrectiveActionDescription()) ? JSONObject.NULL : model.getProposedCorrectiveActionDescription());
            // Both location ids are converted to ints; a set value must be numeric.
            actionObservationModel.put("ProjectLocationId", TextUtils.isEmpty(model.getProjectLocationId()) ? JSONObject.NULL : Integer.parseInt(model.getProjectLocationId()));
            actionObservationModel.put("SubLocationId", TextUtils.isEmpty(model.getSubLocationId()) ? JSONObject.NULL : Integer.parseInt(model.getSubLocationId()));

            // From LocationDetails to BestPracticeActionBy the values stay strings, and empty
            // becomes JSON null.
            actionObservationModel.put("LocationDetails", TextUtils.isEmpty(model.getLocationDetails()) ? JSONObject.NULL : model.getLocationDetails());
            actionObservationModel.put("BestPracticeLevelId", TextUtils.isEmpty(model.getBestPracticeLevelId()) ? JSONObject.NULL : model.getBestPracticeLevelId());
            actionObservationModel.put("BestPracticeLevel", TextUtils.isEmpty(model.getBestPracticeLevel()) ? JSONObject.NULL : model.getBestPracticeLevel());
            actionObservationModel.put("BestPracticeStatusId", TextUtils.isEmpty(model.getBestPracticeStatusId()) ? JSONObject.NULL : model.getBestPracticeStatusId());
            actionObservationModel.put("BestPracticeActionBy", TextUtils.isEmpty(model.getBestPracticeActionBy()) ? JSONObject.NULL : model.getBestPracticeActionBy());
            // Unlike the other fields, an empty best-practice date is sent as an empty string, not
            // null.
            actionObservationModel.put("BestPracticeActionDate", TextUtils.isEmpty(model.getBestPracticeActionDate()) ? "" : model.getBestPracticeActionDate());
            // Parsed to an int when set.
            actionObservationModel.put("IssuedToUserId", TextUtils.isEmpty(model.getIssuedToUserId()) ? JSONObject.NULL : Integer.parseInt(model.getIssuedToUserId()));
            // An empty project manager id becomes the int 1; a set value is sent as its unparsed
            // string.
            actionObservationModel.put("ProjectManagerId", TextUtils.isEmpty(model.getProjectManagerId()) ? 1 : model.getProjectManagerId());
            // DefectId and CategoryId are parsed to ints when set.
            actionObservationModel.put("DefectId", TextUtils.isEmpty(model.getDefectId()) ? JSONObject.NULL : Integer.parseInt(model.getDefectId()));
            actionObservationModel.put("CategoryId", TextUtils.isEmpty(model.getCategoryId()) ? JSONObject.NULL : Integer.parseInt(model.getCategoryId()));

            actionObservationModel.put("CategoryDescription", TextUtils.isEmpty(model.getCategoryDescription()) ? JSONObject.NULL : model.getCategoryDescription());
            // Root cause, impact and likelihood ids are parsed to ints when set; their
            // descriptions stay text.
            actionObservationModel.put("ProbableRootCauseId", TextUtils.isEmpty(model.getProbableRootCauseId()) ? JSONObject.NULL : Integer.parseInt(model.getProbableRootCauseId()));
            actionObservationModel.put("ProbableRootCauseDescription", TextUtils.isEmpty(model.getProbableRootCauseDescription()) ? JSONObject.NULL : model.getProbableRootCauseDescription());
            actionObservationModel.put("ImpactId", TextUtils.isEmpty(model.getImpactId()) ? JSONObject.NULL : Integer.parseInt(model.getImpactId()));
            actionObservationModel.put("LikelihoodId", TextUtils.isEmpty(model.getLikelihoodId()) ? JSONObject.NULL : Integer.parseInt(model.getLikelihoodId()));
            // The construction activity id is sent as a string, not parsed like the other ids.
            actionObservationModel.put("CunstructionActivityId", TextUtils.isEmpty(model.getCunstructionActivityId()) ? JSONObject.NULL : model.getCunstructionActivityId());
            actionObservationModel.put("SubActivity", TextUtils.isEmpty(model.getSubActivity()) ? JSONObject.NULL : model.getSubActivity());
            // Boolean.parseBoolean accepts "true" in any letter case as true and anything else,
            // such as "1" or "yes", as false. Only an empty value becomes null.
            actionObservationModel.put("IsActive", TextUtils.isEmpty(model.getIsActive()) ? JSONObject.NULL : Boolean.parseBoolean(model.getIsActive()));

            // A set CreatedBy must be numeric.
            actionObservationModel.put("CreatedBy", TextUtils.isEmpty(model.getCreatedBy()) ? JSONObject.NULL : Integer.parseInt(model.getCreatedBy()));
            actionObservationModel.put("CreatedDate", TextUtils.isEmpty(model.getCreatedDate()) ? JSONObject.NULL : model.getCreatedDate());
            // An empty ModifiedBy falls back to the logged-in user id from Constants.USER_ID; a
            // set value must parse as an int.
            actionObservationModel.put("ModifiedBy", TextUtils.isEmpty(model.getModifiedBy()) ? Constants.USER_ID : Integer.parseInt(model.getModifiedBy()));


            // Assembled only after every conversion above has succeeded.
            main.put("addActionPointDto", jsonObj_addActionPointDto);
            main.put("actionPointByDto", jsonObj_SingleactionPointByDto);
            main.put("actionPointByWithDetailsDtos", jsonArray_actionPointByWithDetailsDtos);
            main.put("actionObservationModel", actionObservationModel);
            main.put("sessionDto", jsonObject_user);
            main.put("actionReferencePointDto", actionReferencePointDto);


        } catch (Exception e) {
            // Any parse failure ends here and the empty main is returned.
            e.printStackTrace();
        }
        return main;
    }

    /**
     * Builds the best-practice request. It matches getJsonRequest_Inspeaction field for field,
     * with the same parsing and defaults, and adds the ObservationType text to
     * actionObservationModel. ActionMeetingId and most ids go through Integer.parseInt. Any
     * malformed set value, or an empty action-by list when isSpCpl_User is true, makes the method
     * print the exception and return an empty JSONObject.
     */
    public JSONObject getJsonRequest_BestPractice(MPOS_Create_Issue_Model model) {
        JSONObject jsonObj_addActionPointDto = new JSONObject();
        JSONObject jsonObj_SingleactionPointByDto = new JSONObject();

        JSONArray jsonArray_actionPointByWithDetailsDtos = new JSONArray();
        JSONObject jsonObject_user = new JSONObject();
        JSONObject actionReferencePointDto = new JSONObject();

        JSONObject actionObservationModel = new JSONObject();
        JSONObject main = new JSONObject();
        try {
            // Must be numeric text; otherwise the whole request body comes back empty.
            jsonObj_addActionPointDto.put("ActionMeetingId", Integer.parseInt(model.getActionMeetingId()));
            jsonObj_addActionPointDto.put("ActionPointId", 0);
            jsonObj_addActionPointDto.put("PointDiscussed", model.getPointDiscussed());
            jsonObj_addActionPointDto.put("IsActionNeeded", model.isActionNeeded());
            jsonObj_addActionPointDto.put("ActionSuggested", model.getActionSuggested());
            jsonObj_addActionPointDto.put("CompleteByDate", model.getCompleteByDate());
            jsonObj_addActionPointDto.put("PriorityId", model.getPriorityId());
            jsonObj_addActionPointDto.put("ActionRaisedByIsSPCPL", model.isActionRaisedByIsSPCPL());
            jsonObj_addActionPointDto.put("ActionRaisedBy", model.getActionRaisedBy());
            jsonObj_addActionPointDto.put("ActionRaisedByName", model.getActionRaisedByName());
            jsonObj_addActionPointDto.put("ActionRaisedByEmail", model.getActionRaisedByEmail());
            jsonObj_addActionPointDto.put("IsCallingFromMeeting", model.isCallingFromMeeting());
            jsonObj_addActionPointDto.put("IsloggedInUserMeetingCreator", model.isIsloggedInUserMeetingCreator());
            jsonObj_addActionPointDto.put("DepartmentId", model.getDepartmentId());

            // Named-person or group branch, identical to the other builders.
            if (model.isSpCpl_User()) {
                jsonObj_SingleactionPointByDto.put("PointActionById", 0);
                // The text "null", not JSON null.
                jsonObj_SingleactionPointByDto.put("ActionPointId", "null");
                jsonObj_SingleactionPointByDto.put("ActionBy", model.getMultiActionByModelArrayList().get(0).getActionBy());
                jsonObj_SingleactionPointByDto.put("ActionByName", model.getMultiActionByModelArrayList().get(0).getActionByName());
                jsonObj_SingleactionPointByDto.put("ActionByEmail", model.getMultiActionByModelArrayList().get(0).getActionByEmail());
                jsonObj_SingleactionPointByDto.put("ActionByGroupID", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("IsSPCPLEmployee", model.getMultiActionByModelArrayList().get(0).isSPCPLEmployee());
            } else {
                jsonObj_SingleactionPointByDto.put("PointActionById", 0);
                jsonObj_SingleactionPointByDto.put("ActionPointId", "null");
                jsonObj_SingleactionPointByDto.put("ActionBy", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("ActionByName", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("ActionByEmail", JSONObject.NULL);
                jsonObj_SingleactionPointByDto.put("ActionByGroupID", model.getActionByGroupId());
                // Reads IsSPCPLEmployee from the receiver.
                jsonObj_SingleactionPointByDto.put("IsSPCPLEmployee", this.isSPCPLEmployee());
            }

            // One details object per action-by entry, in list order.
            for (int i = 0; i < model.getMultiActionByModelArrayList().size(); i++) {
                JSONObject jsonObject_actionBy = new JSONObject();
                MultiActionByModel multiActionByModel = model.getMultiActionByModelArrayList().get(i);
                jsonObject_actionBy.put("ActionBy", multiActionByModel.getActionBy());
                jsonObject_actionBy.put("ActionByName", multiActionByModel.getActionByName());
                jsonObject_actionBy.put("ActionByEmail", multiActionByModel.getActionByEmail());
                jsonObject_actionBy.put("levelId", TextUtils.isEmpty(multiActionByModel.getLevelId())
                        ? JSONObject.NULL
                        : multiActionByModel.getLevelId());

                JSONArray array_vertical = new JSONArray();
                JSONArray array_projectids = new JSONArray();
                JSONArray array_FunctionIdsArray = new JSONArray();
                JSONArray array_RegionIdsArray = new JSONArray();

                // Null or empty vertical ids yield an empty array.
                boolean isnullVertical = TextUtils.isEmpty(multiActionByModel.getVerticalIdsArray());

                if (!isnullVertical) {
                    // For example, "1,4" becomes ["1","4"] and "9" becomes ["9"].
                    if (multiActionByModel.getVerticalIdsArray().contains(",")) {
                        String[] splitVertical = multiActionByModel.getVerticalIdsArray().split(",");
                        for (int s = 0; s < splitVertical.length; s++) {
                            array_vertical.put(splitVertical[s]);
                        }
                    } else {
                        array_vertical.put(multiActionByModel.getVerticalIdsArray());
                    }
                }

                // Project ids use the same rule.
                boolean isnullProject = TextUtils.isEmpty(multiActionByModel.getProjectIdsArray());
                if (!isnullProject) {
                    if (multiActionByModel.getProjectIdsArray().contains(",")) {
                        String[] splitProject = multiActionByModel.getProjectIdsArray().split(",");
                        for (int s = 0; s < splitProject.length; s++) {
                            array_projectids.put(splitProject[s]);
                        }
                    } else {
                        array_projectids.put(multiActionByModel.getProjectIdsArray());
                    }
                }

                // Function ids use the same rule.
                boolean isnullFun = TextUtils.isEmpty(multiActionByModel.getFunctionIdsArray());
                if (!isnullFun) {
                    if (multiActionByModel.getFunctionIdsArray().contains(",")) {
                        String[] splitProject = multiActionByModel.getFunctionIdsArray().split(",");
                        for (int s = 0; s < splitProject.length; s++) {
                            array_FunctionIdsArray.put(splitProject[s]);
                        }
                    } else {
                        array_FunctionIdsArray.put(multiActionByModel.getFunctionIdsArray());
                    }
                }
                // Region ids use the same rule.
                boolean isnullReg = TextUtils.isEmpty(multiActionByModel.getRegionIdsArray());
                if (!isnullReg) {
                    if (multiActionByModel.getRegionIdsArray().contains(",")) {
                        String[] splitProject = multiActionByModel.getRegionIdsArray().split(",");
                        for (int s = 0; s < splitProject.length; s++) {
                            array_RegionIdsArray.put(splitProject[s]);
                        }
                    } else {
                        array_RegionIdsArray.put(multiActionByModel.getRegionIdsArray());
                    }
                }

                // The id arrays are always present, possibly empty.
                jsonObject_actionBy.put("VerticalIdsArray", array_vertical);
                jsonObject_actionBy.put("ProjectIdsArray", array_projectids);
                jsonObject_actionBy.put("FunctionIdsArray", array_FunctionIdsArray);
                jsonObject_actionBy.put("RegionIdsArray", array_RegionIdsArray);

                jsonArray_actionPointByWithDetailsDtos.put(jsonObject_actionBy);
            }


            // Session user from Constants.USER_ID.
            jsonObject_user.put("UserId", Constants.USER_ID);
            // Uses the receiver's flag and selected issues.
            if (this.isDefaultFlag()) {
                JSONArray referancePointsDto = new JSONArray();
                for (int i = 0; i < this.seleced_IssueData.size(); i++) {
                    JSONObject jsonObject_actionReferencePointDto = new JSONObject();
                    jsonObject_actionReferencePointDto.put("ActionPointReferenceId", seleced_IssueData.get(i).getIssueId());
                    jsonObject_actionReferencePointDto.put("Remark", seleced_IssueData.get(i).getRemark());
                    referancePointsDto.put(jsonObject_actionReferencePointDto);
                }
                actionReferencePointDto.put("ActionPointReferenceList", referancePointsDto);
            } else {
                // Single null placeholder entry when the flag is off.
                JSONArray referancePointsDto = new JSONArray();
                JSONObject jsonObject_actionReferencePointDto = new JSONObject();
                jsonObject_actionReferencePointDto.put("ActionPointReferenceId", JSONObject.NULL);
                jsonObject_actionReferencePointDto.put("Remark", JSONObject.NULL);
                referancePointsDto.put(jsonObject_actionReferencePointDto);
                actionReferencePointDto.put("ActionPointReferenceList", referancePointsDto);
            }

            // The same conversion rules as getJsonRequest_Inspeaction: an empty section id becomes
            // 0, and a set one is parsed to an int.
            actionObservationModel.put("ObservationSectionId", TextUtils.isEmpty(model.getObservationSectionId()) ? 0 : Integer.parseInt(model.getObservationSectionId()));
            actionObservationModel.put("ActionPointId", TextUtils.isEmpty(model.getActionPointId()) ? 0 : model.getActionPointId());
            actionObservationModel.put("ObservationTypeId", TextUtils.isEmpty(model.getObservationTypeId()) ? JSONObject.NULL : Integer.parseInt(model.getObservationTypeId()));
            // The one field this builder adds: the observation type name as text, or JSON null
            // when empty.
            actionObservationModel.put("ObservationType", TextUtils.isEmpty(model.getObservationType()) ? JSONObject.NULL : model.getObservationType());
            actionObservationModel.put("ProposedCorrectiveActionId", TextUtils.isEmpty(model.getProposedCorrectiveActionId()) ? JSONObject.NULL : Integer.parseInt(model.getProposedCorrectiveActionId()));
            actionObservationModel.put("ProposedCorrectiveActionDescription", TextUtils.isEmpty(model.getProposedCorrectiveActionDescription()) ? JSONObject.NULL : model.getProposedCorrectiveActionDescription());
            // Location ids are parsed to ints when set.
            actionObservationModel.put("ProjectLocationId", TextUtils.isEmpty(model.getProjectLocationId()) ? JSONObject.NULL :Integer.parseInt(model.getProjectLocationId()));
            actionObservationModel.put("SubLocationId", TextUtils.isEmpty(model.getSubLocationId()) ? JSONObject.NULL :Integer.parseInt(model.getSubLocationId()));

            actionObservationModel.put("LocationDetails", TextUtils.isEmpty(model.getLocationDetails()) ? JSONObject.NULL : model.getLocationDetails());
            actionObservationModel.put("BestPracticeLevelId", TextUtils.isEmpty(model.getBestPracticeLevelId()) ? JSONObject.NULL : model.getBestPracticeLevelId());
            actionObservationModel.put("BestPracticeLevel", TextUtils.isEmpty(model.getBestPracticeLevel()) ? JSONObject.NULL : model.getBestPracticeLevel());
            actionObservationModel.put("BestPracticeStatusId", TextUtils.isEmpty(model.getBestPracticeStatusId()) ? JSONObject.NULL : model.getBestPracticeStatusId());
            actionObservationModel.put("BestPracticeActionBy", TextUtils.isEmpty(model.getBestPracticeActionBy()) ? JSONObject.NULL : model.getBestPracticeActionBy());
            // An empty best-practice date becomes "" rather than null.
            actionObservationModel.put("BestPracticeActionDate", TextUtils.isEmpty(model.getBestPracticeActionDate()) ? "" : model.getBestPracticeActionDate());
            actionObservationModel.put("IssuedToUserId", TextUtils.isEmpty(model.getIssuedToUserId()) ? JSONObject.NULL : Integer.parseInt(model.getIssuedToUserId()));
            // Defaults to the int 1 when empty; otherwise the raw string.
            actionObservationModel.put("ProjectManagerId", TextUtils.isEmpty(model.getProjectManagerId()) ? 1 : model.getProjectManagerId());
            actionObservationModel.put("DefectId", TextUtils.isEmpty(model.getDefectId()) ? JSONObject.NULL : Integer.parseInt(model.getDefectId()));
            actionObservationModel.put("CategoryId", TextUtils.isEmpty(model.getCategoryId()) ? JSONObject.NULL : Integer.parseInt(model.getCategoryId()));

            actionObservationModel.put("CategoryDescription", TextUtils.isEmpty(model.getCategoryDescription()) ? JSONObject.NULL : model.getCategoryDescription());
            actionObservationModel.put("ProbableRootCauseId", TextUtils.isEmpty(model.getProbableRootCauseId()) ? JSONObject.NULL : Integer.parseInt(model.getProbableRootCauseId()));
            actionObservationModel.put("ProbableRootCauseDescription", TextUtils.isEmpty(model.getProbableRootCauseDescription()) ? JSONObject.NULL : model.getProbableRootCauseDescription());
            actionObservationModel.put("ImpactId", TextUtils.isEmpty(model.getImpactId()) ? JSONObject.NULL : Integer.parseInt(model.getImpactId()));
            actionObservationModel.put("LikelihoodId", TextUtils.isEmpty(model.getLikelihoodId()) ? JSONObject.NULL : Integer.parseInt(model.getLikelihoodId()));
            actionObservationModel.put("CunstructionActivityId", TextUtils.isEmpty(model.getCunstructionActivityId()) ? JSONObject.NULL : model.getCunstructionActivityId());
            actionObservationModel.put("SubActivity", TextUtils.isEmpty(model.getSubActivity()) ? JSONObject.NULL : model.getSubActivity());
            // Parsed with Boolean.parseBoolean, so only "true" in any letter case gives true.
            actionObservationModel.put("IsActive", TextUtils.isEmpty(model.getIsActive()) ? JSONObject.NULL : Boolean.parseBoolean(model.getIsActive()));

            actionObservationModel.put("CreatedBy", TextUtils.isEmpty(model.getCreatedBy()) ? JSONObject.NULL : Integer.parseInt(model.getCreatedBy()));
            actionObservationModel.put("CreatedDate", TextUtils.isEmpty(model.getCreatedDate()) ? JSONObject.NULL : model.getCreatedDate());
            // Falls back to Constants.USER_ID when empty.
            actionObservationModel.put("ModifiedBy", TextUtils.isEmpty(model.getModifiedBy()) ? Constants.USER_ID : Integer.parseInt(model.getModifiedBy()));


            // The six parts are attached together only after everything above has succeeded.
            main.put("addActionPointDto", jsonObj_addActionPointDto);
            main.put("actionPointByDto", jsonObj_SingleactionPointByDto);
            main.put("actionPointByWithDetailsDtos", jsonArray_actionPointByWithDetailsDtos);
            main.put("actionObservationModel", actionObservationModel);
            main.put("sessionDto", jsonObject_user);
            main.put("actionReferencePointDto", actionReferencePointDto);


        } catch (Exception e) {
            // Failures are logged and swallowed; an empty object is returned.
            e.printStackTrace();
        }
        return main;
    }


    /**
     * Returns the model to its just-constructed state so it can be reused for the next point:
     * strings become null, booleans false and DepartmentId 0. Every list except
     * multiActionByModelArrayList is emptied in place. Then observers are notified. Because the
     * lists are cleared rather than replaced, any list object a caller handed to a setter is
     * emptied as well.
     */
    public void clearData() {
        // ActionPointId through DepartmentId: every scalar field of the action point is reset.
        ActionPointId = null;
        PointDiscussed = null;
        IsActionNeeded = false;
        ActionSuggested = null;
        CompleteByDate = null;
        PriorityId = null;
        ObservationType = null;
        ActionRaisedByIsSPCPL = false;
        ActionRaisedBy = null;
        ActionRaisedByName = null;
        ActionRaisedByEmail = null;
        PointActionById = null;
        ActionPointIdPointByDto = null;
        IsSPCPLEmployee = false;
        ActionBy = null;
        // MeetingType is reset along with the action-by fields; its position in the sequence has
        // no effect.
        MeetingType=null;
        ActionByName = null;
        ActionByEmail = null;
        PointActionByIdByDetails = null;
        ActionPointIdByDetails = null;
        VerticalIdsArray = null;
        ProjectIdsArray = null;
        RegionIdsArray = null;
        FunctionIdsArray = null;
        levelId = null;
        isSpCpl_User = false;
        isSpcpl_Group = false;
        ActionByGroupId = null;
        ActionGroupName = null;
        defaultFlag = false;
        ActionMeetingId = null;
        IsCallingFromMeeting = false;
        IsloggedInUserMeetingCreator = false;
        // Reset to 0, the same value an unset int field has, so the builders then send
        // DepartmentId 0.
        DepartmentId = 0;

        // The observation fields are all reset to null, so the observation builders fall back to
        // their empty-value defaults.
        ObservationSectionId = null;
        ObservationTypeId = null;
        ProposedCorrectiveActionId = null;
        ProposedCorrectiveActionDescription = null;
        ProjectLocationId = null;
        SubLocationId = null;
        LocationDetails = null;
        BestPracticeLevelId = null;
        BestPracticeLevel = null;
        BestPracticeStatusId = null;
        BestPracticeActionBy = null;
        BestPracticeActionDate = null;
        IssuedToUserId = null;
        ProjectManagerId = null;
        DefectId = null;
        CategoryId = null;
        CategoryDescription = null;
        ProbableRootCauseId = null;
        ProbableRootCauseDescription = null;
        ImpactId = null;
        LikelihoodId = null;
        CunstructionActivityId = null;
        SubActivity = null;
        IsActive = null;
        CreatedBy = null;
        CreatedDate = null;
        ModifiedBy = null;

        // Each list is null-checked because a setter may have stored null. clear() keeps the same
        // list object, so references obtained earlier through the getters remain valid and become
        // empty.
        if(list_Image_Attach!=null){
            list_Image_Attach.clear();
        }

        if(list_Doc_Attach!=null){
            list_Doc_Attach.clear();
        }

        if(list_referanc_point!=null){
            list_referanc_point.clear();
        }
        // The level and cascading lists are emptied in place like the attachment lists.
        if(listLevels!=null){
            listLevels.clear();
        }
        if(listFuctions!=null){
            listFuctions.clear();
        }
        if(listFuction_casateds!=null){
            listFuction_casateds.clear();
        }
        if(list_Projects!=null){
            list_Projects.clear();
        }
        if(listCascading_Projects!=null){
            listCascading_Projects.clear();
        }

        if(list_Regions!=null){
            list_Regions.clear();
        }
        if(listCascading_Regions!=null){
            listCascading_Regions.clear();
        }

        if(list_Verticals!=null){
            list_Verticals.clear();
        }
        if(listCascading_Verticals!=null){
            listCascading_Verticals.clear();
        }

        // Emptying the selected issues means a later build with defaultFlag true would send an
        // empty reference list. defaultFlag itself has already been reset to false above.
        if(seleced_IssueData!=null){
            seleced_IssueData.clear();
        }
        // Observable.notifyObservers does nothing unless hasChanged is true, so without this call
        // observers would never hear about the reset.
        setChanged();
        // Calls each registered observer's update with a null argument on the current thread.
        // notifyObservers then clears the changed flag.
        notifyObservers();
    }
}
