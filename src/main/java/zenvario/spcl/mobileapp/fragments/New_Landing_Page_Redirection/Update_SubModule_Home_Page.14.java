package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
import zenvario.spcl.mobileapp.fragments.inspection.quality.Quality_Main_Page;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.safety.HSE_Main_Page;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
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
 * Receives the responses of several search and view requests and routes each record to the HSE or
 * Quality main page. spcl_universalFunctions, spcl_application, moduleName and the list fields are
 * dereferenced without null checks, so they must be set before any callback runs.
 */
public class Update_SubModule_Home_Page extends Fragment implements
        Sub_Module_Response, Observer, list_Serach_Issue, Closure_Remark_Interface,
        OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist,
        OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack,
        CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change,
        CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick,MeetingDetails_Interface {

    private String member_comments;
    SPCL_Application spcl_application;
    private boolean isHSE_QUALITY_INSPECTION;
    private String moduleName, InsId, ObsId;
    private ArrayList<ActionByDetail> inspectionMembersArrayList, PassinspectionMembersArrayList;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE;
    private Bundle bundle;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * This method is Interface method is used to get the Response of
     *  Incident Reporting Details
     * @param isSuccess (boolean value of response status returns true or false)
     * @param result  used for showing response of the success
     */

    @Override
    public void onViewedIncidentReproting(boolean isSuccess, String result) {

        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Null, empty and the literal text "null" are all treated as no response. The loader has
        // already been hidden, so nothing else happens.
        if (result != null && !result.isEmpty() && !result.equals("null")) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                if (isSuccess) {

                new GlobalToast().showToastMessage(getActivity(),
                        jsonObject.getString(Constants.KEY_MESSAGE));
                Bundle bundle = new Bundle();
                // Only the "Data" object is forwarded, serialised back to text because the bundle
                // carries strings. The "incident" flag marks which record type the nested bundle
                // holds.
                JSONObject Dajsonobject = jsonObject.getJSONObject("Data");
                bundle.putString("data", Dajsonobject.toString());
                bundle.putString("incident","true");
                Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                intent.putExtra("incidentData", bundle);

                startActivity(intent);

                } else {

                    // On failure, the server message is checked for an invalid token and the user
                    // is logged out if so. If "Message" is missing, the JSONException skips this
                    // check.
                    boolean responseCode = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                    if(responseCode){
                        spcl_universalFunctions.logout(getActivity());

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *This method is Interface method is used to get the Response of
     *  Checklist Details
     * @param isSuccess (boolean value of response status returns true or false)
     * @param result  used for showing response of the success
     */
    @Override
    public void onViewedChecklist(boolean isSuccess, String result) {
        toastMsg("Clicked");
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // These two checks are separate ifs that compare case-sensitively, unlike
        // onViewedInspection. Any other value only hides the loader; a null moduleName throws.
        if (moduleName.equals("HSE")) {
            if (result != null && !result.isEmpty() && !result.equals("null")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The message toast appears before the success check, so it shows on both
                    // outcomes. A missing message key skips the rest through the catch.
                    new GlobalToast().showToastMessage(getActivity(),
                            jsonObject.getString(Constants.KEY_MESSAGE));

                    if (isSuccess) {

                        Bundle bundle = new Bundle();
                        System.out.println("HSECHECKLISTCALL:" + result);
                        // The whole raw response is passed on here, not just its "Data" object as
                        // in the incident callback.
                        bundle.putString("checklistDetails", result);
                        bundle.putString("commonSearch", "true");
                        Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                        intent.putExtra("checklistData", bundle);

                        startActivity(intent);
                    }else {

                        boolean responseCode = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                        if(responseCode){
                            spcl_universalFunctions.logout(getActivity());

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (moduleName.equals("QUALITY")) {

            if (result != null && !result.isEmpty() && !result.equals("null")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    new GlobalToast().showToastMessage(getActivity(),
                            jsonObject.getString(Constants.KEY_MESSAGE));

                    if (isSuccess) {

                        Bundle bundle = new Bundle();
                        bundle.putString("checklistDetails", result);
                        bundle.putString("commonSearch", "true");
                        Intent intent = new Intent(getContext(), Quality_Main_Page.class);
                        intent.putExtra("checklistData", bundle);

                        startActivity(intent);
                    }else {
                        boolean responseCode = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                        if(responseCode){
                            spcl_universalFunctions.logout(getActivity());

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     *This method is Interface method is used to get the Response of
     *  WorkPermit Details
     * @param isSuccess (boolean value of response status returns true or false)
     * @param result  used for showing response of the success
     */
    @Override
    public void onViewedWorkPermit(boolean isSuccess, String result) {

        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (result != null && !result.isEmpty() && !result.equals("null")) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                // fails on a response without a "Data" object
                jsonObject.getJSONObject("Data");

                new GlobalToast().showToastMessage(getActivity(),
                        jsonObject.getString("Message"));
                if (isSuccess) {

                    Bundle bundle = new Bundle();
                    // The full response is forwarded, and the record is marked as not a draft.
                    bundle.putString("data", result);
                    bundle.putBoolean("isDraftRecord", false);
                    bundle.putString("workpermit","true");
                    Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                    intent.putExtra("workPermitData", bundle);

                    startActivity(intent);
                } else {
                    boolean responseCode = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                    if(responseCode){
                        spcl_universalFunctions.logout(getActivity());

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * This method is Interface method is used to get the Response of
     *  Inspection Details
     * @param isSuccess (boolean value of response status returns true or false)
     * @param result  used for showing response of the success
     */
    @Override
    public void onViewedInspection(boolean isSuccess, String result) {
        toastMsg("Clicked");
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // When this flag is set, the inspection page is opened directly from the response.
        // Otherwise closure data and observation details are fetched for ObsId first.
        if (isHSE_QUALITY_INSPECTION) {
            if (moduleName.equalsIgnoreCase("QUALITY")) {

                if (result != null && !result.isEmpty() && !result.equals("null")) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String Message = jsonObject.getString("Message");
                        // This branch has no isSuccess check: the page opens whenever "Data" and
                        // its nested fields parse.
                        toastMsg(Message);

                        JSONObject Dajsonobject = jsonObject.getJSONObject("Data");

                        JSONObject Dajsonobject1 = Dajsonobject.getJSONObject("InspectionDetails");
                        JSONArray jsonArray = Dajsonobject1.getJSONArray("ObservationIdList");

                        // Each pass overwrites Constants.isMainObservationType, so after the loop
                        // it holds the last entry's type name. An empty list leaves the earlier
                        // value in place.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String observation_Type_Name = jsonObject1.getString("ObservationTypeName");
                            Constants.isMainObservationType = observation_Type_Name;
                        }

                        Bundle bundl=new Bundle();
                        // The Data JSON goes through SPCL_Application rather than the intent, and
                        // the bundle carries only the "inspection" flag. Keep this call before
                        // startActivity.
                        SPCL_Application.setInspectionData(Dajsonobject.toString());
                        bundl.putString("inspection","true");
                        Intent intent = new Intent(getContext(), Quality_Main_Page.class);
                        intent.putExtra("inspectionData", bundl);

                        startActivity(intent);
                    } catch (JSONException e) {
                        // In this branch a malformed response surfaces as a RuntimeException
                        // instead of being logged as in the other callbacks.
                        throw new RuntimeException(e);


                    }
                }

            } else {

                if (result != null && !result.isEmpty() && !result.equals("null")) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String Message = jsonObject.getString("Message");
                        toastMsg(Message);

                        JSONObject Dajsonobject = jsonObject.getJSONObject("Data");

                        JSONObject Dajsonobject1 = Dajsonobject.getJSONObject("InspectionDetails");
                        JSONArray jsonArray = Dajsonobject1.getJSONArray("ObservationIdList");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String observation_Type_Name = jsonObject1.getString("ObservationTypeName");
                            Constants.isMainObservationType = observation_Type_Name;

                        }
                        // Only this HSE branch sets fromHSE; the QUALITY branch above does not
                        // touch it, so a value left by an earlier HSE call stays.
                        Constants.fromHSE = "YES";
                        Bundle bundl=new Bundle();
                        SPCL_Application.setInspectionData(Dajsonobject.toString());
                        bundl.putString("inspection","true");
                        Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                        intent.putExtra("inspectionData", bundl);
                        startActivity(intent);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        } else {

        if (moduleName.equalsIgnoreCase("QUALITY")) {

            if (result != null && !result.isEmpty() && !result.equals("null")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The closure request goes out before "Data" is parsed, so it is sent even
                    // when the rest of the response fails to parse.
                    GetCLosureData();
                    JSONObject Dajsonobject = jsonObject.getJSONObject("Data");
                    parseData(Dajsonobject.toString());

                    String Message = jsonObject.getString("Message");
                    toastMsg(Message);

                    if (isSuccess) {
                        // The observation fetch runs only on success, after the model has been
                        // filled from "Data".
                        callToGetObservationDetails();
                    }else {

                        boolean responseCode = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                        if(responseCode){
                            spcl_universalFunctions.logout(getActivity());

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {

            if (result != null && !result.isEmpty() && !result.equals("null")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    GetCLosureData();
                    JSONObject Dajsonobject = jsonObject.getJSONObject("Data");
                    parseHSEData(Dajsonobject.toString());

                    String Message = jsonObject.getString("Message");
                    toastMsg(Message);

                    if (isSuccess) {
                        callToGetObservationDetails();
                    }else {
                        boolean responseCode = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                        if(responseCode){
                            spcl_universalFunctions.logout(getActivity());

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    }

    /**
     * Requests the details of observation ObsId within inspection InsId for the current module. A
     * JSONException is only logged, and the request is still sent with the fields already put. The
     * loader is shown only when the request is actually dispatched.
     */
    public void callToGetObservationDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            jsonObject.put("DepartmentName", moduleName);
            jsonObject.put("InspectionId", InsId);
            jsonObject.put("ObservationId", ObsId);
            // Side effect: the global inspection id is updated even when there is no connection.
            Constants.InspectionID = InsId;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            // This fragment is passed as both listener arguments.
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject, this, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }

    /**
     * Sends the closure request for ObsId. The key here is "observationId" with a lower-case o.
     * DepartmentName is normalised to upper case for HSE and Quality, and is left out for any
     * other module name.
     */
    private void GetCLosureData() {
        try {
            JSONObject mainobj1 = new JSONObject();
            mainobj1.put("observationId", ObsId);
            JSONObject sesobj1 = new JSONObject();
            sesobj1.put("UserId", Constants.USER_ID);
            if (moduleName.equalsIgnoreCase("HSE")) {
                sesobj1.put("DepartmentName", "HSE");
            } else if (moduleName.equalsIgnoreCase("Quality")) {
                sesobj1.put("DepartmentName", "QUALITY");
            }
            mainobj1.put("SessionData", sesobj1);
            System.out.println("#@ get closure request object main: "+mainobj1);
            // Connectivity is checked differently here than in callToGetObservationDetails, and no
            // loader is shown for this request.
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {

                SerachIssueListTask serachIssueList = new SerachIssueListTask();
                serachIssueList.Closure_request(getActivity(),mainobj1,this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Fills the shared UpdateHSEInspectionModel from the application and several Constants fields
     * from the "Data" object. Every key is read with a throwing getter, so the first missing key
     * stops parsing there and leaves the model partly updated.
     */
    private void parseHSEData(String response) {

        try {
            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();
            JSONObject dataObject = new JSONObject(response);

            Constants.isInsActionBy = dataObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = dataObject.getBoolean("isRaisedByUser");

            JSONObject object = dataObject.getJSONObject("InspectionDetails");

            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(object.getString("InspectionId"));
            Constants.isCompleteObsInsID = object.getString("InspectionId");
            updateQualityHSEModel.setInspectionCreatedBy(object.getString("CapturedBy"));
            updateQualityHSEModel.setInspectionName(object.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(object.getString("InspectionFrequencyId"));
            Constants.isfreqID = object.getString("InspectionFrequencyId");
            // The type name repeats InspectionName, and the type id repeats the frequency id, as
            // for the previous inspection below.
            updateQualityHSEModel.setInspectionTypeName(object.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(object.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(object.getString("InspectionFrequencyName"));
            updateQualityHSEModel.setInspectionNumber(object.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(object.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(object.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = object.getString("InspectionStatusName");
            updateQualityHSEModel.setInspectionByRole(object.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(object.getString("InspectionDateString"));
            updateQualityHSEModel.setRegionID(object.getString("RegionId"));
            updateQualityHSEModel.setRegionName(object.getString("RegionName"));
            updateQualityHSEModel.setProjectID(object.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(object.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(object.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(object.getString("ProjectLocationName"));
            // This name is overwritten further down by ProjectManagerName, so the later value
            // wins. With CapturedByName "A" and ProjectManagerName "B", the model ends up holding
            // "B", while Constants.isRaisedbyName keeps "A".
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(object.getString("CapturedByName"));
            Constants.isRaisedbyName = object.getString("CapturedByName");
            updateQualityHSEModel.setCurrentInspectionClosedObsCount(object.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(object.getString("CurrentInspectionOpenObsCount"));

            updateQualityHSEModel.setInspectionProjectManagerInChargeId(object.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(object.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(object.getString("Comments"));
            member_comments = object.getString("Comments");
            updateQualityHSEModel.setInspectionImagesCount(object.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(object.getString("CurrentInspectionDocCount"));

            if (!object.isNull("InspectionMembers")) {

                JSONArray memberArray = object.getJSONArray("InspectionMembers");
                // Both member lists are cleared only when "InspectionMembers" is present and not
                // null. Otherwise their earlier contents are handed to the model unchanged.
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();

                for (int i = 0; i < memberArray.length(); i++) {

                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(memberArray.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(memberArray.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(memberArray.getJSONObject(i).getString("Designation"));

                    // This relies on Constants.isCompleteObsStatus having been set from this same
                    // response a few lines above, so keep that assignment before the member loop.
                    // Members of a "Closed" inspection (any case) get no cancel option.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        actionByDetail.setShowCancel(false);
                    }else {
                        actionByDetail.setShowCancel(true);
                    }

                    inspectionMembersArrayList.add(actionByDetail);
                    // Both lists hold the same ActionByDetail instances, so changing an item
                    // through one list shows through the other.
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }


            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            if (!object.isNull("ObservationIdList")) {

                JSONArray jsonArray = object.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + jsonArray.length());

                for (int i = 0; i < jsonArray.length(); i++) {

                    Quality_Inspection_Observation_Model observation_modelHSE = new Quality_Inspection_Observation_Model();

                    observation_modelHSE.setObservationID(jsonArray.getJSONObject(i).getString("ObservationId"));
                    observation_modelHSE.setObservationTypeName(jsonArray.getJSONObject(i).getString("ObservationTypeName"));
                    observation_modelHSE.setObservationNumber(jsonArray.getJSONObject(i).getString("ObservationNumber"));
                    observation_modelHSE.setIsObservationLogAvailable(jsonArray.getJSONObject(i).getString("isObservationLogAvailable"));

                    // Best-practice observations store their text in a separate field; the type
                    // name is compared ignoring case.
                    if (jsonArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(
                            Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {

                        observation_modelHSE.setBestPracticeDescription(jsonArray.getJSONObject(i).getString("ObservationDescription"));

                    } else {

                        observation_modelHSE.setDescription(jsonArray.getJSONObject(i).getString("ObservationDescription"));
                    }
                    // Entries are appended without clearing the list first, so it still holds
                    // whatever earlier calls on this fragment added.
                    inspectionObservationsArrayListHSE.add(observation_modelHSE);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayListHSE.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);

            if (!dataObject.isNull("PreviousInspectionDetail")) {

                JSONObject jsonObject1 = dataObject.getJSONObject("PreviousInspectionDetail");
                updateQualityHSEModel.setPreviousInspectionId(jsonObject1.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(jsonObject1.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(jsonObject1.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(jsonObject1.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(jsonObject1.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(jsonObject1.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(jsonObject1.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(jsonObject1.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(jsonObject1.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(jsonObject1.getString("CapturedByName"));
                if (!jsonObject1.isNull("ObservationIdList")) {
                    // The count is the length of the previous ObservationIdList as text, so 4
                    // entries give "4". A null or absent list leaves the earlier count in place.
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount("" + jsonObject1.getJSONArray("ObservationIdList").length());
                }
                // This flag is set only after every previous-inspection field has parsed; a
                // missing key throws before it and leaves the flag at its earlier value.
                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }

            // Looks up the observation whose id matches ObsId, ignoring case; the first match
            // wins. With no match, Constants.isLogAvailable keeps its earlier value. parseBoolean
            // yields true only for "true" in any case, so "True" gives true and "1" gives false.
            for (int i = 0; i < inspectionObservationsArrayListHSE.size(); i++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(i).getObservationID())) {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(i).getIsObservationLogAvailable());
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
