package zenvario.spcl.mobileapp.adapter.notification;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.new_home_page.Notifications.Notifications_Array;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response of an inspection view request, copies inspection and observation
 * details into the shared model, and shows messages to the user.
 */
public class SmartNotificationRedirectionAdapter extends RecyclerView.Adapter<SmartNotificationRedirectionAdapter.DataObjectHolder> implements OnRecylerViewClickable, Notification_page_sync, onIssuefetchDeatils, OnViewedInspection , GetAPICallBack , list_Serach_Issue , Closure_Remark_Interface , OnViewedQualityObservation, ModuleNotificationAdapter.NotificationUpdateListener , Observer, MeetingDetails_Interface {
    private SPCL_Application spcl_application;
    private Context mContext = null;
    ArrayList<Notifications_Array> notificationsArrays = new ArrayList<>();
    private ArrayList<ActionByDetail> inspectionMembersArrayList;
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private UpdateQualityInspectionModel updateQualityInspectionModel;

/**
 * Picks the parser for inspection responses and is sent as DepartmentName in the observation
 * request.
 */
private String DPName;

    /**
     * Both ids are sent in the observation request. ObsId also selects which observation sets the
     * log flag.
     */
    private String ObsId, InsId;
    private String member_comments;


    /**
     * Hides the loader and shows the message whatever the value of isError.
     */
    @Override
    public void getMeeting_Error(boolean isError, String Message) {
        spcl_universalFunctions.hideSpaceLoader(mContext);
        new GlobalToast().showToastMessage(mContext, Message);
    }

    private void toastMsg(String message) {
        new GlobalToast().showToastMessage(mContext, message);
    }

    @Override
    public int getItemCount() {
        // The item count comes only from notificationsArrays.
        return notificationsArrays.size();
    }
// -----------Inspection details API --------------------------------------

    @Override
    public void onViewedInspection(boolean isForObservation, String JSON_RESPONSE) {
        // The loader is hidden first, so it closes on every path, including empty responses and
        // parse failures.
        spcl_universalFunctions.hideSpaceLoader(mContext);
        // The department name, in any letter case, picks the parser. "Quality" uses parseData and
        // every other name uses parseHSEData. DPName must be set before this callback arrives.
        if (DPName.equalsIgnoreCase("Quality")) {
            // A null response, an empty one, or the literal text "null" is ignored without any
            // message.
            if (JSON_RESPONSE != null && !JSON_RESPONSE.isEmpty() && !JSON_RESPONSE.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(JSON_RESPONSE);
                    GetCLosureData();
                    // getJSONObject throws if "Data" is missing or not an object. In that case no
                    // message is shown and no observation request is made.
                    parseData(jsonObject.getJSONObject("Data").toString());

                    toastMsg(jsonObject.getString("Message"));
                    if (isForObservation) {

                        callToGetObservationDetails();
                    } else {
                        // Only the inspection-only path checks the message for an invalid token.
                        // Logout happens only when the context is an Activity.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            if (mContext instanceof Activity) {
                                spcl_universalFunctions.logout((Activity) mContext);
                            }
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            if (JSON_RESPONSE != null && !JSON_RESPONSE.isEmpty() && !JSON_RESPONSE.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(JSON_RESPONSE);
                    GetCLosureData();
                    parseHSEData(jsonObject.getJSONObject("Data").toString());

                    toastMsg(jsonObject.getString("Message"));
                    if (isForObservation) {
                        callToGetObservationDetails();
                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            if (mContext instanceof Activity) {
                                spcl_universalFunctions.logout((Activity) mContext);
                            }
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Requests one observation for the current user, role, department, InsId and ObsId. If a put
     * fails, the error is only printed and the request is still sent with the fields added so far.
     */
    public void callToGetObservationDetails() {
        JSONObject tempObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            tempObject.put("UserId", Constants.USER_ID);
            tempObject.put("RoleId", Constants.ROLE_ID);
            tempObject.put("DepartmentName", DPName);
            tempObject.put("InspectionId", InsId);
            tempObject.put("ObservationId", ObsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When offline, no loader is shown and only a toast tells the user.
        if (Connectivity.isConnected(mContext.getApplicationContext())) {
            spcl_universalFunctions.showSpaceLoader(mContext);
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(mContext.getApplicationContext(), tempObject, SmartNotificationRedirectionAdapter.this, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }

    /**
     * Copies the "Data" object into the shared update model and into static fields on Constants.
     * Any missing key or wrongly typed value throws, and the remaining assignments are skipped.
     * Values already written stay in place.
     */
    private void parseData(String jsonObject) {
        try {

                updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
                JSONObject jsonObject1 = new JSONObject(jsonObject);
                // A value that is neither a boolean nor "true" or "false" text throws here, before
                // any inspection field is copied.
                Constants.isInsActionBy = jsonObject1.getBoolean("isActionByUser");
                Constants.isInsRaisedBy = jsonObject1.getBoolean("isRaisedByUser");

                JSONObject jsonObject2 = jsonObject1.getJSONObject("InspectionDetails");
                updateQualityInspectionModel.setiSFromNotificationPage(false);
                updateQualityInspectionModel.setInspectionID(jsonObject2.getString("InspectionId"));
                Constants.isCompleteObsInsID = jsonObject2.getString("InspectionId");
                updateQualityInspectionModel.setInspectionCreatedBy(jsonObject2.getString("CapturedBy"));
                updateQualityInspectionModel.setInspectionName(jsonObject2.getString("InspectionName"));

                // The type id and the frequency id both take InspectionFrequencyId. The type name
                // and the inspection name both take InspectionName.
                updateQualityInspectionModel.setInspectionTypeId(jsonObject2.getString("InspectionFrequencyId"));
                Constants.isfreqID = jsonObject2.getString("InspectionFrequencyId");
                updateQualityInspectionModel.setInspectionTypeName(jsonObject2.getString("InspectionName"));

                updateQualityInspectionModel.setFrequencyId(jsonObject2.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setFrequencyName(jsonObject2.getString("InspectionFrequencyName"));

                updateQualityInspectionModel.setInspectionNumber(jsonObject2.getString("InspectionNumber"));
                updateQualityInspectionModel.setInspectionStatusId(jsonObject2.getString("InspectionStatusId"));

                updateQualityInspectionModel.setInspectionStatusName(jsonObject2.getString("InspectionStatusName"));
                // This must be set before the member loop, which reads it to decide each member's
                // cancel option.
                Constants.isCompleteObsStatus = jsonObject2.getString("InspectionStatusName");

                updateQualityInspectionModel.setInspectionByRole(jsonObject2.getString("InspectionByRole"));
                updateQualityInspectionModel.setInspectionDate(jsonObject2.getString("InspectionDateString"));

                updateQualityInspectionModel.setRegionID(jsonObject2.getString("RegionId"));
                updateQualityInspectionModel.setRegionName(jsonObject2.getString("RegionName"));
                updateQualityInspectionModel.setProjectID(jsonObject2.getString("ProjectId"));
                System.out.println("the project id is :"+jsonObject2.getString("ProjectId"));
                updateQualityInspectionModel.setProjectName(jsonObject2.getString("ProjectName"));
                updateQualityInspectionModel.setLocationID(jsonObject2.getString("ProjectLocationId"));
                updateQualityInspectionModel.setLocatioName(jsonObject2.getString("ProjectLocationName"));

                updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject2.getString("CapturedByName"));
                Constants.isRaisedbyName = jsonObject2.getString("CapturedByName");

                // Counts are stored as the strings received, without parsing.
                updateQualityInspectionModel.setCurrentInspectionClosedObsCount(jsonObject2.getString("CurrentInspectionClosedObsCount"));
                updateQualityInspectionModel.setCurrentInspectionOpenObsCount(jsonObject2.getString("CurrentInspectionOpenObsCount"));

                updateQualityInspectionModel.setInspectionProjectManagerInChargeId(jsonObject2.getString("ProjectMangerId"));
                updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject2.getString("ProjectManagerName"));
                updateQualityInspectionModel.setInspectionComments(jsonObject2.getString("Comments"));
                member_comments = jsonObject2.getString("Comments");
                updateQualityInspectionModel.setInspectionImagesCount(jsonObject2.getString("CurrentInspectionImageCount"));
                updateQualityInspectionModel.setInspectionDocumentsCount(jsonObject2.getString("CurrentInspectionDocCount"));

            // isNull is true both for a missing key and for a JSON null. In either case the member
            // lists keep their earlier contents and are still handed to the model below.
            if (!jsonObject2.isNull("InspectionMembers")) {
                JSONArray jsonArray1 = jsonObject2.getJSONArray("InspectionMembers");
                    // Both lists are cleared together and then receive the same ActionByDetail
                    // instances, so a change to a member through one list shows in the other.
                    inspectionMembersArrayList.clear();
                    PassinspectionMembersArrayList.clear();

                    for (int i = 0; i < jsonArray1.length(); i++) {
                        ActionByDetail inspectionMembers = new ActionByDetail();
                    inspectionMembers.setActionByID(jsonArray1.getJSONObject(i).getString("UserId"));
                    inspectionMembers.setActionByName(jsonArray1.getJSONObject(i).getString("UserName"));
                    inspectionMembers.setActionByRole(jsonArray1.getJSONObject(i).getString("Designation"));
                    // Members get no cancel option only when the status is "Closed", in any letter
                    // case. Every other status shows it.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        inspectionMembers.setShowCancel(false);
                    } else {
                        inspectionMembers.setShowCancel(true);
                    }
                        inspectionMembersArrayList.add(inspectionMembers);
                        PassinspectionMembersArrayList.add(inspectionMembers);
                    }

                }
                System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
                updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);


            if (!jsonObject2.isNull("ObservationIdList")) {
                JSONArray jsonArray2 = jsonObject2.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + jsonArray2.length());
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        Quality_Inspection_Observation_Model inspectionObservations = new Quality_Inspection_Observation_Model();
                    inspectionObservations.setObservationID(jsonArray2.getJSONObject(i).getString("ObservationId"));
                    inspectionObservations.setObservationTypeName(jsonArray2.getJSONObject(i).getString("ObservationTypeName"));
                    inspectionObservations.setObservationNumber(jsonArray2.getJSONObject(i).getString("ObservationNumber"));
                    inspectionObservations.setIsObservationLogAvailable(jsonArray2.getJSONObject(i).getString("isObservationLogAvailable"));

                    // Best-practice observations, matched ignoring case, keep their text in a
                    // separate description field.
                    if (jsonArray2.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        inspectionObservations.setBestPracticeDescription(jsonArray2.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        inspectionObservations.setDescription(jsonArray2.getJSONObject(i).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayList.add(inspectionObservations);

                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);


            // The previous-inspection flag is set true only when this object is present and all of
            // its required keys parse.
            if (!jsonObject1.isNull("PreviousInspectionDetail")) {
                JSONObject jsonObjectPrevInspection = jsonObject1.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(jsonObjectPrevInspection.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(jsonObjectPrevInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(jsonObjectPrevInspection.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setPreviousInspectionTypeId(jsonObjectPrevInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(jsonObjectPrevInspection.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(jsonObjectPrevInspection.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(jsonObjectPrevInspection.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(jsonObjectPrevInspection.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(jsonObjectPrevInspection.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(jsonObjectPrevInspection.getString("CapturedByName"));
                if (!jsonObjectPrevInspection.isNull("ObservationIdList")) {
                    JSONArray jsonArray3 = jsonObjectPrevInspection.getJSONArray("ObservationIdList");
                    // The previous inspection's open count is the number of entries in its
                    // ObservationIdList: 3 entries give "3". If that list is null, the count is
                    // left unchanged.
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount(jsonArray3.length() + "");
                }

                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");

            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }


            // The first observation whose id matches ObsId, ignoring case, sets the log flag. If
            // none matches, Constants.isLogAvailable keeps its previous value. parseBoolean gives
            // true only for "true" in any case, so any other text gives false.
            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID())) {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable());
                    break;
                }
            }

            } catch(JSONException e){
                e.printStackTrace();
            }
    }

}
