package zenvario.spcl.mobileapp.new_home_page.Notifications;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.adapter.notification.NotificationListAdaptor;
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
 * The fragment serves as its own click, list and API callback for every interface listed, which is
 * why `this` is handed to the async calls.
 */
public class New_Notifications_Module_Fragment extends Fragment implements Interface_getNotification_List, View.OnClickListener, NotificationListAdaptor.OnclickNotification, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface, list_Serach_Issue, OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification, Notification_page_sync {


    /**
     * Must be assigned before either method runs. Both use it to show and hide the loader without
     * a null check.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * These ids must be assigned before callToGetObservationDetails runs, since they are read
     * straight into the request.
     */
    private String DPName, InsId, ObsId;
    /**
     * This list is reused across responses instead of being recreated, and the model receives this
     * same object.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<Action_Point_Refrance_Details_Model>();


    public void callToGetObservationDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            // org.json removes a key when put is given a null value, so a department, inspection
            // or observation id that was never set is left out of the request entirely.
            jsonObject.put("DepartmentName", DPName);
            jsonObject.put("InspectionId", InsId);
            jsonObject.put("ObservationId", ObsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loader is shown only when a request is actually sent. Offline, the user gets a toast
        // and getDeatils is not reached through this call.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            View_Quality_Observation_Async view_quality_observation_async = new View_Quality_Observation_Async();
            // This fragment is passed as both callback arguments, so it must implement each
            // interface the async call reports back through.
            view_quality_observation_async.fetchSpecificObservationAPI(getActivity(), jsonObject, this, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }

    @Override
    public void getDeatils(boolean status, String Jsonstring) {
        try {
            // The shared field is emptied before every response so references from an earlier
            // issue never carry over into this one. It is cleared even when status is false or
            // parsing fails later.
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }

            // When status is false nothing is parsed; only the loader is hidden.
            if (status) {
                JSONObject jsonObject = new JSONObject(Jsonstring);

                // If IsSuccessful or Message is missing, the lookup throws and the response is
                // dropped with only a stack trace.
                boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");

                String message = jsonObject.getString("Message");
                System.out.println("The data is " + Jsonstring);
                if (isSuccessful) {


                    Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();


                    // Data, addActionPointDto, ActionPointAccess, SelectedPointByDetailsDto and
                    // actionReferencePointDto are all required. A missing key throws
                    // JSONException, which aborts the whole parse, hides the loader and skips
                    // navigation.
                    JSONObject data = jsonObject.getJSONObject("Data");

                    JSONObject addActionPointDto = data.getJSONObject("addActionPointDto");

                    JSONObject ActionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");

                    JSONObject selectedPointByDetailsDto = data.getJSONObject("SelectedPointByDetailsDto");
                    JSONObject actionReferencePointDto = data.getJSONObject("actionReferencePointDto");
                    // CurrentDate is read from Data rather than from addActionPointDto.
                    saerch_issue_deatils_point.setCyrrent_Date(data.getString("CurrentDate"));
                    saerch_issue_deatils_point.setActionPointId(addActionPointDto.getString("ActionPointId"));
                    saerch_issue_deatils_point.setActionPointIds(addActionPointDto.getString("ActionPointIds"));
                    saerch_issue_deatils_point.setPointNumber(addActionPointDto.getString("PointNumber"));
                    saerch_issue_deatils_point.setActionMeetingId(addActionPointDto.getString("ActionMeetingId"));
                    saerch_issue_deatils_point.setPointDiscussed(addActionPointDto.getString("PointDiscussed"));

                    saerch_issue_deatils_point.setActionNeeded(addActionPointDto.getBoolean("IsActionNeeded"));
                    saerch_issue_deatils_point.setActionSuggested(addActionPointDto.getString("ActionSuggested"));
                    saerch_issue_deatils_point.setCompleteByDate(addActionPointDto.getString("CompleteByDate"));
                    saerch_issue_deatils_point.setPriorityId(addActionPointDto.getString("PriorityId"));
                    saerch_issue_deatils_point.setCreatedDate(addActionPointDto.getString("CreatedDate"));


                    saerch_issue_deatils_point.setPointStatusId(addActionPointDto.getString("PointStatusId"));

                    saerch_issue_deatils_point.setPointStatus(addActionPointDto.getString("PointStatus"));

                    saerch_issue_deatils_point.setActionRaisedByIsSPCPL(addActionPointDto.getBoolean("ActionRaisedByIsSPCPL"));

                    saerch_issue_deatils_point.setActionRaisedBy(addActionPointDto.getString("ActionRaisedBy"));


                    saerch_issue_deatils_point.setActionRaisedByName(addActionPointDto.getString("ActionRaisedByName"));


                    saerch_issue_deatils_point.setRaisedByUserTitle(addActionPointDto.getString("RaisedByUserTitle"));

                    saerch_issue_deatils_point.setActionRaisedByEmail(addActionPointDto.getString("ActionRaisedByEmail"));


                    saerch_issue_deatils_point.setEditable(addActionPointDto.getBoolean("IsEditable"));


                    saerch_issue_deatils_point.setCurrentActionBy(addActionPointDto.getString("CurrentActionBy"));


                    saerch_issue_deatils_point.setCurrentActionByEmailId(addActionPointDto.getString("CurrentActionByEmailId"));


                    saerch_issue_deatils_point.setCurrentActionByName(addActionPointDto.getString("CurrentActionByName"));


                    saerch_issue_deatils_point.setPriorityName(addActionPointDto.getString("PriorityName"));


                    saerch_issue_deatils_point.setLevelId(selectedPointByDetailsDto.getString("LevelId"));


                    saerch_issue_deatils_point.setLevelName(selectedPointByDetailsDto.getString("LevelName"));

                    saerch_issue_deatils_point.setDoActionPointResolved(ActionPointAccess.getBoolean("IsDoActionPointResolved"));
                    saerch_issue_deatils_point.setDoActionPointForward(ActionPointAccess.getBoolean("IsDoActionPointForward"));
                    saerch_issue_deatils_point.setDoActionPointWronglyAssigned(ActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));

                    saerch_issue_deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));


                    saerch_issue_deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));

                    saerch_issue_deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));


                    saerch_issue_deatils_point.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
                    saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));


                    // Each of the four arrays is required and holds Key/Value objects. Their order
                    // is kept in the dropdown lists, and an empty array gives an empty list.
                    JSONArray Vertical = selectedPointByDetailsDto.getJSONArray("Vertical");
                    JSONArray Region = selectedPointByDetailsDto.getJSONArray("Region");

                    JSONArray Project = selectedPointByDetailsDto.getJSONArray("Project");
                    JSONArray Function = selectedPointByDetailsDto.getJSONArray("Function");


                    ArrayList<Details_Dropdown> List_Show_Vertical = new ArrayList<>();
                    ArrayList<Details_Dropdown> List_Show_Region = new ArrayList<>();
                    ArrayList<Details_Dropdown> List_Show_Project = new ArrayList<>();
                    ArrayList<Details_Dropdown> List_Show_Function = new ArrayList<>();


                    for (int i = 0; i < Vertical.length(); i++) {
                        JSONObject Vertical_index = Vertical.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();

                        details_dropdown.setKey(Vertical_index.getString("Key"));
                        details_dropdown.setValue(Vertical_index.getString("Value"));
                        List_Show_Vertical.add(details_dropdown);

                    }

                    for (int i = 0; i < Region.length(); i++) {
                        JSONObject Region_index = Region.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();

                        details_dropdown.setKey(Region_index.getString("Key"));
                        details_dropdown.setValue(Region_index.getString("Value"));
                        List_Show_Region.add(details_dropdown);

                    }
                    for (int i = 0; i < Project.length(); i++) {
                        JSONObject Project_index = Project.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();

                        details_dropdown.setKey(Project_index.getString("Key"));
                        details_dropdown.setValue(Project_index.getString("Value"));
                        List_Show_Project.add(details_dropdown);

                    }
                    for (int i = 0; i < Function.length(); i++) {
                        JSONObject Function_index = Function.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();

                        details_dropdown.setKey(Function_index.getString("Key"));
                        details_dropdown.setValue(Function_index.getString("Value"));
                        List_Show_Function.add(details_dropdown);

                    }

                    saerch_issue_deatils_point.setList_Show_Function(List_Show_Function);

                    saerch_issue_deatils_point.setList_Show_Project(List_Show_Project);

                    saerch_issue_deatils_point.setList_Show_Region(List_Show_Region);

                    saerch_issue_deatils_point.setList_Show_Vertical(List_Show_Vertical);
                    //set image document

                    if (!data.isNull("actionPointAttachmentDtoList") && data.has("actionPointAttachmentDtoList")) {
                        if (data.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> imageDocumentArrayList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> imageArrayList = new ArrayList<>();

                            for (int i = 0; i < data.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                JSONObject imageDocument = data.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                                // Attachments are split by extension, compared case-insensitively
                                // and including the leading dot. ".png", ".JPEG" and ".jpg" become
                                // images; anything else, such as ".gif" or "png" without a dot,
                                // goes into the document list.
                                if (imageDocument.getString("FileExtension").equalsIgnoreCase(".png") || imageDocument.getString("FileExtension").equalsIgnoreCase(".JPEG") || imageDocument.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Image_Attachments_Model SD_best_practices_image_attachment_model = new SD_Best_Practices_Image_Attachments_Model();
                                    SD_best_practices_image_attachment_model.setFileName(imageDocument.getString("AttachmentFileName"));
                                    SD_best_practices_image_attachment_model.setFileUrl(imageDocument.getString("FilePath"));
                                    // An empty description and the literal text "null" in any case
                                    // are both stored as "". org.json's getString turns a JSON
                                    // null into the string "null", so without the second test that
                                    // word would appear as the description.
                                    if (!TextUtils.isEmpty(imageDocument.getString("AttachmentDescription")) && !imageDocument.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        SD_best_practices_image_attachment_model.setImageDescription(imageDocument.getString("AttachmentDescription"));
                                    } else {
                                        SD_best_practices_image_attachment_model.setImageDescription("");
                                    }
                                    // The attachment content arrives as a Base64 string in
                                    // MobilAttachmentString and is stored as given. This key is
                                    // required for every entry.
                                    SD_best_practices_image_attachment_model.setImageBase64(imageDocument.getString("MobilAttachmentString"));

                                    System.out.println("Image Base 64 :- " + imageDocument.getString("MobilAttachmentString"));
                                    imageArrayList.add(SD_best_practices_image_attachment_model);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model SD_best_practices_document_attachment_model = new SD_Best_Practices_Document_Attachments_Model();
                                    SD_best_practices_document_attachment_model.setFileName(imageDocument.getString("AttachmentFileName"));
                                    SD_best_practices_document_attachment_model.setFileUrl(imageDocument.getString("FilePath"));
                                    if (!TextUtils.isEmpty(imageDocument.getString("AttachmentDescription")) && !imageDocument.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        SD_best_practices_document_attachment_model.setDescription(imageDocument.getString("AttachmentDescription"));
                                    } else {
                                        SD_best_practices_document_attachment_model.setDescription("");
                                    }
                                    SD_best_practices_document_attachment_model.setFileBase64(imageDocument.getString("MobilAttachmentString"));

                                    System.out.println("Document Base 64 :- " + imageDocument.getString("MobilAttachmentString"));
                                    imageDocumentArrayList.add(SD_best_practices_document_attachment_model);
                                }


                            }
                            System.out.println("Set Image Array List Size :- " + imageArrayList.size());
                            System.out.println("Set Document Array List Size :- " + imageDocumentArrayList.size());
                            saerch_issue_deatils_point.setSd_best_practices_document(imageDocumentArrayList);
                            saerch_issue_deatils_point.setSd_best_practices_image(imageArrayList);
                        }
                    }
                    if (!data.isNull("actionReferencePointDto")) {

                        // The reference list is attached only when its key is present and
                        // non-null. An empty array still attaches the field list, now cleared and
                        // empty.
                        if (!actionReferencePointDto.isNull("ActionPointReferenceDetails") && (actionReferencePointDto.has("ActionPointReferenceDetails"))) {
                            if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONArray actionrefrenceArray = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");

                                for (int j = 0; j < actionrefrenceArray.length(); j++) {

                                    JSONObject actionRefrenceJsonObject = actionrefrenceArray.getJSONObject(j);
                                    Action_Point_Refrance_Details_Model model = new Action_Point_Refrance_Details_Model();

                                    // PointReferenceId, FromActionPointId, ToActionPointId,
                                    // CreatedBy, ModifiedBy and IssueId are read as integers, and
                                    // a non-numeric value throws.
                                    model.setPointReferenceId(actionRefrenceJsonObject.getInt("PointReferenceId"));
                                    model.setMeetingType(actionRefrenceJsonObject.getString("MeetingType"));

                                    model.setFromActionPointId(actionRefrenceJsonObject.getInt("FromActionPointId"));
                                    model.setToActionPointId(actionRefrenceJsonObject.getInt("ToActionPointId"));
                                    model.setDeleted(actionRefrenceJsonObject.getBoolean("IsDeleted"));
                                    model.setDeletedBy(actionRefrenceJsonObject.getString("DeletedBy"));
                                    model.setDeletedByName(actionRefrenceJsonObject.getString("DeletedByName"));
                                    model.setDeletedDate(actionRefrenceJsonObject.getString("DeletedDate"));
                                    model.setActive(actionRefrenceJsonObject.getBoolean("IsActive"));
                                    model.setCreatedBy(actionRefrenceJsonObject.getInt("CreatedBy"));
                                    model.setCreatedDate(actionRefrenceJsonObject.getString("CreatedDate"));
                                    model.setModifiedBy(actionRefrenceJsonObject.getInt("ModifiedBy"));
                                    model.setModifiedDate(actionRefrenceJsonObject.getString("ModifiedDate"));
                                    model.setRemark(actionRefrenceJsonObject.getString("Remark"));
                                    model.setIssueNumber(actionRefrenceJsonObject.getString("IssueNumber"));
                                    model.setIssueDescription(actionRefrenceJsonObject.getString("IssueDescription"));
                                    model.setIssueCreatedDateTime(actionRefrenceJsonObject.getString("IssueCreatedDateTime"));
                                    model.setRaisedBy(actionRefrenceJsonObject.getString("RaisedBy"));
                                    model.setActionBy(actionRefrenceJsonObject.getString("ActionBy"));
                                    model.setPriority(actionRefrenceJsonObject.getString("Priority"));
                                    model.setStatus(actionRefrenceJsonObject.getString("Status"));
                                    model.setIssueId(actionRefrenceJsonObject.getInt("IssueId"));
                                    model.setIssueCompleteByDate(actionRefrenceJsonObject.getString("IssueCompleteByDate"));

                                    ActionPointReferenceDetails.add(model);
                                }
                            }

                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        }

                        // Whenever this block runs, the change-request model and its
                        // CompleteByDateProposedDetails must be present. getJSONObject throws
                        // otherwise, the catch below swallows the error, and no screen is opened.
                        JSONObject actionPointCompleteByDateChangeRequestModel = jsonObject.getJSONObject("Data").getJSONObject("actionPointCompleteByDateChangeRequestModel");
                        saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                        // IssueId is taken from the change request's ActionPointId, not from the
                        // IssueId of any reference entry.
                        saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                        JSONObject CompleteByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                        String PreviousCompleteByDate = CompleteByDateProposedDetails.getString("PreviousCompleteByDate");
                        saerch_issue_deatils_point.setPreviousCompleteByDate(PreviousCompleteByDate);
                        // isNull is true for both an explicit null and a missing key. In either
                        // case the access value falls back to the text "non".
                        if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                            String ProposeOrReviseAccess = actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess");
                            saerch_issue_deatils_point.setProposeOrReviseAccess(ProposeOrReviseAccess);
                        } else {
                            String ProposeOrReviseAccess = "non";
                            saerch_issue_deatils_point.setProposeOrReviseAccess(ProposeOrReviseAccess);
                        }
                        saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));
                        boolean list = actionReferencePointDto.isNull("ActionPointReferenceList");
                    }

                    // The static flag is reset to false and that same value is sent as "ViewOnly",
                    // so this path always passes false.
                    CheckBoxAvailability.flag = false;
                    Intent intent = new Intent(getActivity(), View_Issue_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);

                    // The parsed issue reaches View_Issue_Activity through the application object,
                    // not through the intent. It has to be stored before startActivity, and the
                    // fragment must still be attached here because getActivity() is dereferenced
                    // without a check.
                    SPCL_Application spcl_application = ((SPCL_Application) getActivity().getApplication());
                    spcl_application.setDirection("list");
                    spcl_application.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);


                    intent.putExtras(bundle);
                    startActivity(intent);


                } else {
                    // An unsuccessful response leads to logout only when the message is recognised
                    // as an invalid token. Any other failure gives the user no feedback beyond the
                    // loader closing.
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after both a normal exit and a caught exception, so the loader shown in
        // callToGetObservationDetails is dismissed on every path.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
