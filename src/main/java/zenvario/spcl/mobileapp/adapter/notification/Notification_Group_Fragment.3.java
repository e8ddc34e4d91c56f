package zenvario.spcl.mobileapp.adapter.notification;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.action.View_Issue_Activity;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen fragment that acts as the listener for notification list, inspection, issue and email
 * callbacks, so async results land back in this class.
 */
public class Notification_Group_Fragment extends Fragment implements
        Interface_getNotification_List, View.OnClickListener,
        NotificationListAdaptor.OnclickNotification, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation,
        Closure_Remark_Interface, list_Serach_Issue, OnRecylerViewClickable,
        OnUpdatedInspection, OnSendEmailNotification, Notification_page_sync, ModuleNotificationAdapter.NotificationUpdateListener {

    private SPCL_UniversalFunctions spcl_universalFunctions;


    /**
     * Held as a field and reused across calls rather than rebuilt per response.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Department name and inspection and observation ids sent by callToGetObservationDetails; they
     * need to be set before that call.
     */
    private String DPName,InsId,ObsId;


    /**
     * Builds the request from the current user, role and the stored department, inspection and
     * observation ids; with org.json, a null id removes that key instead of sending it.
     */
    public void callToGetObservationDetails(){
        JSONObject obj = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            obj.put("UserId",Constants.USER_ID);
            obj.put("RoleId",Constants.ROLE_ID);
            obj.put("DepartmentName",DPName);
            obj.put("InspectionId",InsId);
            obj.put("ObservationId",ObsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Offline, no loader is shown and no request is sent, only a toast.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            // The fragment is passed twice because it serves as both callbacks the async call
            // expects.
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), obj, Notification_Group_Fragment.this,Notification_Group_Fragment.this);
        }
        else {
            toastMsg("Please Check Internet Connection.");
        }
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Parses an issue-details response into one Saerch_Issue_Deatils_Point and opens
     * View_Issue_Activity with it; any missing required key aborts the launch.
     */
    @Override
    public void getDeatils(boolean isSuccessful, String message) {
        try {
            // Cleared on every callback so references from an earlier issue are not mixed into
            // this one.
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null){
                ActionPointReferenceDetails.clear();
            }


            // A failed transport call parses nothing and only hides the loader.
            if (isSuccessful) {
                JSONObject jsonObject = new JSONObject(message);
                boolean isSuccess = jsonObject.getBoolean("IsSuccessful");
                String strMessage = jsonObject.getString("Message");
                System.out.println("The data is "+message);

                // A response body with IsSuccessful false leads to a logout only when the message
                // is the token-invalid one; any other failure closes the loader silently.
                if (isSuccess) {

                    Saerch_Issue_Deatils_Point saerchIssueDeatilsPoints = new Saerch_Issue_Deatils_Point();

                    JSONObject jsonData = jsonObject.getJSONObject("Data");
                    // addActionPointDto, its ActionPointAccess, SelectedPointByDetailsDto and
                    // actionReferencePointDto must all be JSON objects here, or parsing stops.
                    JSONObject jsonActionPointData = jsonData.getJSONObject("addActionPointDto");
                    JSONObject jsonActionPointAccess = jsonActionPointData.getJSONObject("ActionPointAccess");
                    JSONObject jsonSelectedPoint = jsonData.getJSONObject("SelectedPointByDetailsDto");
                    JSONObject jsonActionRefrance = jsonData.getJSONObject("actionReferencePointDto");

                    saerchIssueDeatilsPoints.setCyrrent_Date(jsonData.getString("CurrentDate"));
                    saerchIssueDeatilsPoints.setActionPointId(jsonActionPointData.getString("ActionPointId"));
                    saerchIssueDeatilsPoints.setActionPointIds(jsonActionPointData.getString("ActionPointIds"));
                    saerchIssueDeatilsPoints.setPointNumber(jsonActionPointData.getString("PointNumber"));
                    saerchIssueDeatilsPoints.setActionMeetingId(jsonActionPointData.getString("ActionMeetingId"));
                    saerchIssueDeatilsPoints.setPointDiscussed(jsonActionPointData.getString("PointDiscussed"));
                    saerchIssueDeatilsPoints.setActionNeeded(jsonActionPointData.getBoolean("IsActionNeeded"));
                    saerchIssueDeatilsPoints.setActionSuggested(jsonActionPointData.getString("ActionSuggested"));
                    saerchIssueDeatilsPoints.setCompleteByDate(jsonActionPointData.getString("CompleteByDate"));
                    saerchIssueDeatilsPoints.setPriorityId(jsonActionPointData.getString("PriorityId"));
                    saerchIssueDeatilsPoints.setCreatedDate(jsonActionPointData.getString("CreatedDate"));
                    saerchIssueDeatilsPoints.setPointStatusId(jsonActionPointData.getString("PointStatusId"));
                    saerchIssueDeatilsPoints.setPointStatus(jsonActionPointData.getString("PointStatus"));
                    saerchIssueDeatilsPoints.setActionRaisedByIsSPCPL(jsonActionPointData.getBoolean("ActionRaisedByIsSPCPL"));
                    saerchIssueDeatilsPoints.setActionRaisedBy(jsonActionPointData.getString("ActionRaisedBy"));
                    saerchIssueDeatilsPoints.setActionRaisedByName(jsonActionPointData.getString("ActionRaisedByName"));
                    saerchIssueDeatilsPoints.setRaisedByUserTitle(jsonActionPointData.getString("RaisedByUserTitle"));
                    saerchIssueDeatilsPoints.setActionRaisedByEmail(jsonActionPointData.getString("ActionRaisedByEmail"));
                    saerchIssueDeatilsPoints.setEditable(jsonActionPointData.getBoolean("IsEditable"));
                    saerchIssueDeatilsPoints.setCurrentActionBy(jsonActionPointData.getString("CurrentActionBy"));
                    saerchIssueDeatilsPoints.setCurrentActionByEmailId(jsonActionPointData.getString("CurrentActionByEmailId"));
                    saerchIssueDeatilsPoints.setCurrentActionByName(jsonActionPointData.getString("CurrentActionByName"));
                    saerchIssueDeatilsPoints.setPriorityName(jsonActionPointData.getString("PriorityName"));

                    saerchIssueDeatilsPoints.setLevelId(jsonSelectedPoint.getString("LevelId"));
                    saerchIssueDeatilsPoints.setLevelName(jsonSelectedPoint.getString("LevelName"));

                    // These three access flags come from ActionPointAccess, not from the action
                    // point itself.
                    saerchIssueDeatilsPoints.setDoActionPointResolved(jsonActionPointAccess.getBoolean("IsDoActionPointResolved"));
                    saerchIssueDeatilsPoints.setDoActionPointForward(jsonActionPointAccess.getBoolean("IsDoActionPointForward"));
                    saerchIssueDeatilsPoints.setDoActionPointWronglyAssigned(jsonActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));

                    saerchIssueDeatilsPoints.setResolutionDate(jsonActionPointData.getString("ResolutionDate"));
                    saerchIssueDeatilsPoints.setResolutionNotes(jsonActionPointData.getString("ResolutionNotes"));
                    saerchIssueDeatilsPoints.setResolutionTime(jsonActionPointData.getString("ResolutionTime"));
                    saerchIssueDeatilsPoints.setMeetingTypeName(jsonActionPointData.getString("MeetingType"));
                    saerchIssueDeatilsPoints.setMeetingSubTypeName(jsonActionPointData.getString("MeetingSubType"));
                    // All four arrays are required; a missing key throws and aborts the whole
                    // parse before any screen opens.
                    JSONArray jsonArray1 = jsonSelectedPoint.getJSONArray("Vertical");
                    JSONArray jsonArray2 = jsonSelectedPoint.getJSONArray("Region");
                    JSONArray jsonArray3 = jsonSelectedPoint.getJSONArray("Project");
                    JSONArray jsonArray4 = jsonSelectedPoint.getJSONArray("Function");

                    ArrayList<Details_Dropdown> list_Vertical = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Region = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Project = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Function = new ArrayList<>();


                    // Each entry becomes one Key/Value dropdown item, keeping server order; the
                    // same mapping is repeated for Region, Project and Function.
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jo1 = jsonArray1.getJSONObject(i);
                        Details_Dropdown obj = new Details_Dropdown();
                        obj.setKey((jo1.getString("Key")));
                        obj.setValue((jo1.getString("Value")));
                        list_Vertical.add(obj);
                    }

                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jo1 = jsonArray2.getJSONObject(i);
                        Details_Dropdown obj = new Details_Dropdown();
                        obj.setKey((jo1.getString("Key")));
                        obj.setValue((jo1.getString("Value")));
                        list_Region.add(obj);
                    }

                    for (int i = 0; i < jsonArray3.length(); i++) {
                        JSONObject jo1 = jsonArray3.getJSONObject(i);
                        Details_Dropdown obj = new Details_Dropdown();
                        obj.setKey((jo1.getString("Key")));
                        obj.setValue((jo1.getString("Value")));
                        list_Project.add(obj);
                    }

                    for (int i = 0; i < jsonArray4.length(); i++) {
                        JSONObject jo1 = jsonArray4.getJSONObject(i);
                        Details_Dropdown obj = new Details_Dropdown();
                        obj.setKey((jo1.getString("Key")));
                        obj.setValue((jo1.getString("Value")));
                        list_Function.add(obj);
                    }

                    saerchIssueDeatilsPoints.setList_Show_Function(list_Function);
                    saerchIssueDeatilsPoints.setList_Show_Project(list_Project);
                    saerchIssueDeatilsPoints.setList_Show_Region(list_Region);
                    saerchIssueDeatilsPoints.setList_Show_Vertical(list_Vertical);


                    // The image and document lists are set only when the array exists and has at
                    // least one entry; otherwise the model's attachment setters are never called.
                    if (!jsonData.isNull("actionPointAttachmentDtoList")) {
                        if (jsonData.has("actionPointAttachmentDtoList")) {
                            if (jsonData.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> document = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> image = new ArrayList<>();

                                for (int i = 0; i < jsonData.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                    JSONObject obj = jsonData.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                                    // The comparison ignores case, so ".jpg", ".jpeg" and ".png"
                                    // in any case count as images; every other extension,
                                    // including an empty one, is treated as a document.
                                    if (obj.getString("FileExtension").equalsIgnoreCase(".png") ||
                                            obj.getString("FileExtension").equalsIgnoreCase(".JPEG")
                                            || obj.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                        SD_Best_Practices_Image_Attachments_Model obj_image = new SD_Best_Practices_Image_Attachments_Model();
                                        obj_image.setFileName(obj.getString("AttachmentFileName"));
                                        obj_image.setFileUrl(obj.getString("FilePath"));
                                        // The server can send the literal text "null" as a
                                        // description; it is treated like an empty one and stored
                                        // as "".
                                        if (!TextUtils.isEmpty(obj.getString("AttachmentDescription")) && !obj.getString("AttachmentDescription").equalsIgnoreCase("null")){
                                            obj_image.setImageDescription(obj.getString("AttachmentDescription"));
                                        }else {
                                            obj_image.setImageDescription("");
                                        }
                                        // The attachment content is stored as the base64 string
                                        // sent by the server, alongside its URL.
                                        obj_image.setImageBase64(obj.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- "+obj.getString("MobilAttachmentString"));

                                        image.add(obj_image);




                                    } else {

                                        SD_Best_Practices_Document_Attachments_Model obj_document = new SD_Best_Practices_Document_Attachments_Model();
                                        obj_document.setFileName(obj.getString("AttachmentFileName"));
                                        obj_document.setFileUrl(obj.getString("FilePath"));
                                        if (!TextUtils.isEmpty(obj.getString("AttachmentDescription")) && !obj.getString("AttachmentDescription").equalsIgnoreCase("null")){
                                            obj_document.setDescription(obj.getString("AttachmentDescription"));
                                        }else {
                                            obj_document.setDescription("");
                                        }
                                        obj_document.setFileBase64(obj.getString("MobilAttachmentString"));

                                        System.out.println("Document Base 64 :- "+obj.getString("MobilAttachmentString"));


                                        document.add(obj_document);
                                    }



                                }
                                System.out.println("Set Image Array List Size :- "+image.size());
                                System.out.println("Set Document Array List Size :- "+document.size());

                                saerchIssueDeatilsPoints.setSd_best_practices_document(document);
                                saerchIssueDeatilsPoints.setSd_best_practices_image(image);


                            }
                        }
                    }

                    if (!jsonData.isNull("actionReferencePointDto")) {
                        // The reference list is attached only when the array key is present and
                        // non-null; an empty array still attaches the already cleared, empty list.
                        if (!jsonActionRefrance.isNull("ActionPointReferenceDetails") && jsonActionRefrance.has("ActionPointReferenceDetails")) {


                            if (jsonActionRefrance.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONArray jArray = jsonActionRefrance.getJSONArray("ActionPointReferenceDetails");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject json = jArray.getJSONObject(i);
                                    Action_Point_Refrance_Details_Model obj = new Action_Point_Refrance_Details_Model();
                                    obj.setPointReferenceId(json.getInt("PointReferenceId"));
                                    obj.setMeetingType(json.getString("MeetingType"));
                                    obj.setFromActionPointId(json.getInt("FromActionPointId"));
                                    obj.setToActionPointId(json.getInt("ToActionPointId"));
                                    obj.setDeleted(json.getBoolean("IsDeleted"));
                                    obj.setDeletedBy(json.getString("DeletedBy"));
                                    obj.setDeletedByName(json.getString("DeletedByName"));
                                    obj.setDeletedDate(json.getString("DeletedDate"));
                                    obj.setActive(json.getBoolean("IsActive"));
                                    obj.setCreatedBy(json.getInt("CreatedBy"));
                                    obj.setCreatedDate(json.getString("CreatedDate"));
                                    obj.setModifiedBy(json.getInt("ModifiedBy"));
                                    obj.setModifiedDate(json.getString("ModifiedDate"));
                                    obj.setRemark(json.getString("Remark"));
                                    obj.setIssueNumber(json.getString("IssueNumber"));
                                    obj.setIssueDescription(json.getString("IssueDescription"));
                                    obj.setIssueCreatedDateTime(json.getString("IssueCreatedDateTime"));
                                    obj.setRaisedBy(json.getString("RaisedBy"));
                                    obj.setActionBy(json.getString("ActionBy"));
                                    obj.setPriority(json.getString("Priority"));
                                    obj.setStatus(json.getString("Status"));
                                    obj.setIssueId(json.getInt("IssueId"));
                                    obj.setIssueCompleteByDate(json.getString("IssueCompleteByDate"));


                                    ActionPointReferenceDetails.add(obj);
                                }
                            }
                            System.out.println("Size of action refrence Details "+ActionPointReferenceDetails.size());

                            // The model keeps a reference to the fragment's own list, not a copy,
                            // so the clear at the start of the next getDeatils call also empties
                            // the list held by the previously opened issue.
                            saerchIssueDeatilsPoints.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        }
                        // This change-request object is read only when actionReferencePointDto is
                        // non-null, but once inside it is required; if it is missing, the
                        // exception skips the screen launch and only the loader is hidden.
                        JSONObject jsonObject1 = jsonData.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                        saerchIssueDeatilsPoints.setCompleteByDateChangeRequestId(jsonObject1.getInt("CompleteByDateChangeRequestId"));
                        // The issue id comes from the change-request model's ActionPointId, not
                        // from addActionPointDto.
                        saerchIssueDeatilsPoints.setIssueId(jsonObject1.getInt("ActionPointId"));
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("CompleteByDateProposedDetails");
                        saerchIssueDeatilsPoints.setPreviousCompleteByDate(jsonObject2.getString("PreviousCompleteByDate"));
                        if (!jsonObject1.isNull("ProposeOrReviseAccess")) {
                            saerchIssueDeatilsPoints.setProposeOrReviseAccess(jsonObject1.getString("ProposeOrReviseAccess"));
                        } else {
                            // "non" marks absent propose/revise access when the server sends JSON
                            // null.
                            saerchIssueDeatilsPoints.setProposeOrReviseAccess("non");
                        }
                        saerchIssueDeatilsPoints.setSpaceAdmin(jsonObject1.getBoolean("IsSpaceAdmin"));
                    }

                    // The flag is a shared static, so it is reset here before being copied into
                    // the extras; the issue screen therefore always opens with ViewOnly set to
                    // false from this path.
                    CheckBoxAvailability.flag = false;

                    Intent intent = new Intent(getActivity(), View_Issue_Activity.class);
                    Bundle extras = new Bundle();
                    extras.putBoolean("ViewOnly",CheckBoxAvailability.flag);
                    ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerchIssueDeatilsPoints);
                    intent.putExtras(extras);
                    startActivity(intent);


                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(strMessage)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs after the catch too, so the loader is hidden even when parsing throws part-way and
        // no screen is opened.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

}
