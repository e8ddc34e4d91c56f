/*
 * Holds the values of a new action point as they are filled in, and turns them into the JSON body
 * of a create request. Plain accessors store each value, and setMultiActionByModelArrayList also
 * copies the first assignee's user into ActionBy. getJsonRequest builds five sections: the point
 * itself; one action-by record chosen by isSpCpl_User; one details record per MultiActionByModel
 * entry; a session record with the current user id; and a reference list whose shape depends on
 * defaultFlag. Some values in that method come from the receiver and others from the argument, so
 * the result mixes two objects unless the same instance is passed. When isSpCpl_User is true, the
 * assignee list must hold at least one entry before the request is built.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Because it implements Serializable, every object held in its fields must also be serializable
 * for an instance to be written out with Java serialization.
 */
public class Create_Issue_Model implements Serializable {
    /**
     * getJsonRequest never reads the stored ActionPointId. It always sends 0 as the new point's
     * id.
     */
    private String  ActionPointId,   PointDiscussed;
    private boolean IsActionNeeded;
    private String  ActionSuggested ,   CompleteByDate ,  PriorityId;
    private boolean IsSPCPLEmployee;
    private boolean ActionRaisedByIsSPCPL;
    /**
     * These comma-separated id strings and the level id cover the point as a whole. getJsonRequest
     * reads the matching strings from each MultiActionByModel entry instead, so these fields never
     * reach the request.
     */
    private String  VerticalIdsArray , ProjectIdsArray , RegionIdsArray , FunctionIdsArray , levelId;
    private String  ActionRaisedByName ;
    private String  ActionRaisedByEmail ;
    /**
     * The reference points and the image and document attachment lists are only stored and
     * returned here. getJsonRequest includes none of them.
     */
    ArrayList<Add_Reference_Point_Mode> list_referanc_point ;
    ArrayList<SD_Best_Practices_Image_Attachments_Model> list_Image_Attach ;
    ArrayList<SD_Best_Practices_Document_Attachments_Model> list_Doc_Attach ;

    /**
     * The level list and the function, project, vertical and region lists below are held for the
     * caller through their accessors. None of them is read by getJsonRequest.
     */
    private ArrayList<Level_Data>                    listLevels;
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuctions;
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casateds;
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Projects;
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Verticals;
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Regions;

    private ArrayList<Deatils_Assigment_Cascading_Model> list_Projects;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Regions;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals;

    /**
     * isSpCpl_User picks which branch fills actionPointByDto: the individual branch takes the
     * first assignee's details, and the group branch takes ActionByGroupId. defaultFlag decides
     * whether the reference list is built from seleced_IssueData or from a single all-null entry.
     * isSpcpl_Group is not read by getJsonRequest.
     */
    private boolean isSpCpl_User,isSpcpl_Group,defaultFlag;
    /**
     * PointActionById is stored, but getJsonRequest always sends 0 for it.
     */
    private String  ActionByGroupId , PointActionById ;
    private String  ActionGroupName ;
    /**
     * This list starts empty, so the reference loop in getJsonRequest always has a list to walk.
     * When no issue was added, it produces an empty ActionPointReferenceList.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData=new ArrayList<>();
    /**
     * This list is package-private and starts empty. getJsonRequest reads it both through the
     * getter and directly through the field. When it is empty, the details array comes out empty,
     * and the individual branch fails at get(0).
     */
    ArrayList<MultiActionByModel> multiActionByModelArrayList =new ArrayList<>();
    private String  MeetingType;

    public String getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(String meetingType) {
        MeetingType = meetingType;
    }

    public ArrayList<MultiActionByModel> getMultiActionByModelArrayList() {
        return multiActionByModelArrayList;
    }

    /** The first entry's user is the point's action by, which the save checks read. */
    public void setMultiActionByModelArrayList(ArrayList<MultiActionByModel> multiActionByModelArrayList) {
        this.multiActionByModelArrayList = multiActionByModelArrayList;
        // The argument must not be null, because isEmpty is called on it first. An empty list
        // leaves the previous ActionBy in place rather than clearing it.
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

    public void setSeleced_IssueData(ArrayList<Search_Issue_List_Model> seleced_IssueData) {
        this.seleced_IssueData = seleced_IssueData;
    }

    public ArrayList<Add_Reference_Point_Mode> getList_referanc_point() {
        return list_referanc_point;
    }

    public void setList_referanc_point(ArrayList<Add_Reference_Point_Mode> list_referanc_point) {
        this.list_referanc_point = list_referanc_point;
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

    public void setListLevelis(ArrayList<Level_Data> listLevels) {
        this.listLevels = listLevels;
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

    public void setList_Project(ArrayList<Deatils_Assigment_Cascading_Model> list_Projects) {
        this.list_Projects = list_Projects;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Project() {
        return listCascading_Projects;
    }

    public void setListCascading_Project(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Projects) {
        this.listCascading_Projects = listCascading_Projects;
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
     * ActionBy is set here directly or copied from the first assignee entry. The ByDetails and
     * ByDto ids and the name and email fields are stored only, and getJsonRequest sends the
     * assignee entries' values instead.
     */
    private String  ActionBy ;
    private String  PointActionByIdByDetails  ;
    private String  ActionByName ;
    private String  ActionByEmail ;
    private String  ActionPointIdByDetails ;
    private String  ActionPointIdPointByDto ;

    private String  ActionRaisedBy ;

    /**
     * getJsonRequest builds the request body. The point text, flags and raiser come from data,
     * while isDefaultFlag(), seleced_IssueData and the group branch's isSPCPLEmployee() come from
     * this instance. The five sections are attached to jsonObj only after all of them are built.
     * So if anything inside the try throws, such as a JSONException or an
     * IndexOutOfBoundsException from get(0) on an empty assignee list, the error is printed and an
     * empty object is returned.
     */
    public JSONObject getJsonRequest(Create_Issue_Model data) {
        JSONObject jsonObj = new JSONObject();
        JSONObject addActionPointDto = new JSONObject();
        JSONObject actionPointByDto = new JSONObject();
        JSONArray actionPointByWithDetailsDtos = new JSONArray();
        JSONObject sessionDto = new JSONObject();
        JSONObject actionReferencePointDto = new JSONObject();

        try {
            // With Android's org.json, passing a Java null to put removes the key. Any getter
            // below that returns null therefore leaves its key out of the object. JSONObject.NULL,
            // by contrast, writes an explicit JSON null.
            addActionPointDto.put("ActionPointId", 0);
            addActionPointDto.put("PointDiscussed",data.getPointDiscussed());
            addActionPointDto.put("IsActionNeeded", data.isActionNeeded());
            addActionPointDto.put("ActionSuggested", data.getActionSuggested());
            addActionPointDto.put("CompleteByDate", data.getCompleteByDate());
            addActionPointDto.put("PriorityId", data.getPriorityId());
            addActionPointDto.put("ActionRaisedByIsSPCPL", data.isActionRaisedByIsSPCPL());
            addActionPointDto.put("ActionRaisedBy", data.getActionRaisedBy());
            addActionPointDto.put("ActionRaisedByName", data.getActionRaisedByName());
            addActionPointDto.put("ActionRaisedByEmail", data.getActionRaisedByEmail());

            // In the individual branch, the person fields come from the first assignee entry and
            // the group id is an explicit null. In the group branch, the person fields are
            // explicit nulls and the group id comes from data; a null group id drops the key
            // entirely.
            if (data.isSpCpl_User()){
                actionPointByDto.put("PointActionById", 0);
                // Both branches send the four-character string "null" here, not JSONObject.NULL.
                actionPointByDto.put("ActionPointId", "null");
                actionPointByDto.put("ActionBy", data.getMultiActionByModelArrayList().get(0).getActionBy());
                actionPointByDto.put("ActionByName", data.getMultiActionByModelArrayList().get(0).getActionByName());
                actionPointByDto.put("ActionByEmail", data.getMultiActionByModelArrayList().get(0).getActionByEmail());
                actionPointByDto.put("ActionByGroupID", JSONObject.NULL);
                actionPointByDto.put("IsSPCPLEmployee", data.getMultiActionByModelArrayList().get(0).isSPCPLEmployee());
            }else {
                actionPointByDto.put("PointActionById", 0);
                actionPointByDto.put("ActionPointId", "null");
                actionPointByDto.put("ActionBy", JSONObject.NULL);
                actionPointByDto.put("ActionByName", JSONObject.NULL);
                actionPointByDto.put("ActionByEmail", JSONObject.NULL);
                actionPointByDto.put("ActionByGroupID", data.getActionByGroupId());
                // This call reads isSPCPLEmployee() from this instance, not from data.
                actionPointByDto.put("IsSPCPLEmployee", isSPCPLEmployee());
            }

            // The loop produces one details object per assignee, in list order; for example, two
            // entries give a two-element actionPointByWithDetailsDtos array. The bound is read
            // through the getter and each element through the field; both refer to the same list.
            for (int index=0;index<data.getMultiActionByModelArrayList().size();index++){
                JSONObject object=new JSONObject();
                MultiActionByModel objectData= data.multiActionByModelArrayList.get(index);
                object.put("ActionBy", objectData.getActionBy());
                object.put("ActionByName", objectData.getActionByName());
                object.put("ActionByEmail", objectData.getActionByEmail());
                // A null or empty level id becomes an explicit JSON null, so the key is always
                // present.
                object.put("levelId", TextUtils.isEmpty(objectData.getLevelId())?JSONObject.NULL:objectData.getLevelId());
                JSONArray verticalArr=new JSONArray();
                JSONArray projectArr=new JSONArray();
                JSONArray functionArr=new JSONArray();
                JSONArray regionArr=new JSONArray();
                // Each id string becomes a JSON array of strings: "4,7" gives ["4","7"], "4" gives
                // ["4"], and null or "" gives []. String.split drops trailing empty pieces, so
                // "4,7," also gives ["4","7"], while ",4" gives ["","4"]. Pieces are not trimmed,
                // so "4, 7" keeps the leading space in " 7". The project, function and region
                // strings below follow the same steps.
                if (!TextUtils.isEmpty(objectData.getVerticalIdsArray())){
                    if (objectData.getVerticalIdsArray().contains(",")){
                        String[] splitvert = objectData.getVerticalIdsArray().split(",");
                        for (int i=0;i<splitvert.length;i++){
                            verticalArr.put(splitvert[i]);
                        }
                    }else {
                        verticalArr.put(objectData.getVerticalIdsArray());
                    }
                }
                if (!TextUtils.isEmpty(objectData.getProjectIdsArray())){
                    if (objectData.getProjectIdsArray().contains(",")){
                        String[] splitProject = objectData.getProjectIdsArray().split(",");
                        for (int i=0;i<splitProject.length;i++){
                            projectArr.put(splitProject[i]);
                        }
                    }else {
                        projectArr.put(objectData.getProjectIdsArray());
                    }
                }
                if (!TextUtils.isEmpty(objectData.getFunctionIdsArray())){
                    if (objectData.getFunctionIdsArray().contains(",")){
                        String[] splitFunction = objectData.getFunctionIdsArray().split(",");
                        for (int i=0;i<splitFunction.length;i++){
                            functionArr.put(splitFunction[i]);
                        }
                    }else {
                        functionArr.put(objectData.getFunctionIdsArray());
                    }
                }
                if (!TextUtils.isEmpty(objectData.getRegionIdsArray())){
                    if (objectData.getRegionIdsArray().contains(",")){
                        String[] splitRegion = objectData.getRegionIdsArray().split(",");
                        for (int i=0;i<splitRegion.length;i++){
                            regionArr.put(splitRegion[i]);
                        }
                    }else {
                        regionArr.put(objectData.getRegionIdsArray());
                    }
                }
                // All four arrays are put even when they are empty, so every details object
                // carries all four keys.
                object.put("VerticalIdsArray", verticalArr);
                object.put("ProjectIdsArray", projectArr);
                object.put("FunctionIdsArray", functionArr);
                object.put("RegionIdsArray", regionArr);
                actionPointByWithDetailsDtos.put(object);
            }

            // The user id comes from the static Constants.USER_ID, not from any field of this
            // model.
            sessionDto.put("UserId", Constants.USER_ID);
            // When defaultFlag is true, there is one entry per selected issue, holding its IssueId
            // and Remark: three selected issues give three entries, and none gives an empty array.
            // When it is false, there is exactly one entry whose id and remark are both explicit
            // nulls.
            if (isDefaultFlag()){
                JSONArray actionPointReferenceList=new JSONArray();
                for (int index=0;index<seleced_IssueData.size();index++){
                    JSONObject actionPointReferenceObj=new JSONObject();
                    actionPointReferenceObj.put("ActionPointReferenceId", seleced_IssueData.get(index).getIssueId());
                    actionPointReferenceObj.put("Remark", seleced_IssueData.get(index).getRemark());
                    actionPointReferenceList.put(actionPointReferenceObj);
                }
                actionReferencePointDto.put("ActionPointReferenceList", actionPointReferenceList);
            }else {
                JSONArray actionPointReferenceList=new JSONArray();
                JSONObject    actionPointReferenceObj=new JSONObject();
                actionPointReferenceObj.put("ActionPointReferenceId", JSONObject.NULL);
                actionPointReferenceObj.put("Remark", JSONObject.NULL);
                actionPointReferenceList.put(actionPointReferenceObj);
                actionReferencePointDto.put("ActionPointReferenceList", actionPointReferenceList);
            }
            jsonObj.put("addActionPointDto", addActionPointDto);
            jsonObj.put("actionPointByDto", actionPointByDto);
            jsonObj.put("actionPointByWithDetailsDtos", actionPointByWithDetailsDtos);
            jsonObj.put("sessionDto", sessionDto);
            jsonObj.put("actionReferencePointDto", actionReferencePointDto);
        } catch (Exception e) {
            // The exception is only printed. The caller's only sign of failure is an object with
            // none of the five section keys.
            e.printStackTrace();
        }
        return jsonObj;
    }
}
