package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A search screen that receives results through many callback interfaces. The handling shown here
 * stores inspection details in models held by the application and in static fields of Constants,
 * so other screens see every value it writes.
 */
public class New_SearchModule_Fragment extends Fragment
          implements    View.OnClickListener,
                        CommonSearchSubModule_onClicklistner,
                        CommonSearchResultClick,
                        OnViewedInspection,
                        list_Serach_Issue,
                        Closure_Remark_Interface,
                        OnViewedQualityObservation,
                        onIssuefetchDeatils,
                        OnViewedChecklist,
                        OnViewedWorkPermit, //View Work permit
                        GetAPICallBack,
                        CommonSearch_SearchResultModuleI_Interface,
                        OnViewedIncidentReporting,
                        OnUpdatedInspection,
                        Commonsearch_LeftSideFilterData,
                        Observer,
                        MeetingDetails_Interface {



    /**
     * Written only by getListAllIssue, and only when the response reports IsSuccessful as true.
     */
    private boolean isClosureCommitmentRequestPresent;

    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private SPCL_Application spcl_application;
    private UpdateHSEInspectionModel updateQualityHSEModel;

    private ArrayList<ActionByDetail> inspectionMembersArrayList;
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Must be set before either parse runs. The lookups at the end of both parse methods call
     * equalsIgnoreCase on it, and a NullPointerException is not a JSONException, so it escapes
     * their catch blocks.
     */
    String ObsId;
    private String member_comments;




    /**
     * Fills the shared quality inspection model from the response, which must be the inspection
     * data object (isActionByUser, InspectionDetails and so on). Every getString and getBoolean
     * throws on a missing key. The exception is only printed, so fields written before the failing
     * key stay written and the model ends up partly updated.
     */
    private void parseData(String response){
        try{
            // The model comes from the application object, so values written here outlive this
            // fragment. Any screen reading the same model sees them.
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();

            JSONObject jsonObject_data = new JSONObject(response);

            boolean isActionBy = jsonObject_data.getBoolean("isActionByUser");
            boolean isRaisedBy = jsonObject_data.getBoolean("isRaisedByUser");
            // These static flags are written before InspectionDetails is read. They stay changed
            // even if a later key is missing and the rest of the parse is abandoned.
            Constants.isInsActionBy = isActionBy;
            Constants.isInsRaisedBy = isRaisedBy;


            JSONObject inspectionDetailsObject = jsonObject_data.getJSONObject("InspectionDetails");

            // Records that this inspection was opened from here and not from the notification
            // page.
            updateQualityInspectionModel.setiSFromNotificationPage(false);
            updateQualityInspectionModel.setInspectionID(inspectionDetailsObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = inspectionDetailsObject.getString("InspectionId");
            updateQualityInspectionModel.setInspectionCreatedBy(inspectionDetailsObject.getString("CapturedBy"));

            updateQualityInspectionModel.setInspectionName(inspectionDetailsObject.getString("InspectionName"));
            updateQualityInspectionModel.setInspectionTypeId(inspectionDetailsObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = inspectionDetailsObject.getString("InspectionFrequencyId");
            updateQualityInspectionModel.setInspectionTypeName(inspectionDetailsObject.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(inspectionDetailsObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(inspectionDetailsObject.getString("InspectionFrequencyName"));


            updateQualityInspectionModel.setInspectionNumber(inspectionDetailsObject.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(inspectionDetailsObject.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(inspectionDetailsObject.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = inspectionDetailsObject.getString("InspectionStatusName");

            updateQualityInspectionModel.setInspectionByRole(inspectionDetailsObject.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(inspectionDetailsObject.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(inspectionDetailsObject.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(inspectionDetailsObject.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(inspectionDetailsObject.getString("ProjectId"));

            System.out.println("the project id is :" + inspectionDetailsObject.getString("ProjectId"));

            updateQualityInspectionModel.setProjectName(inspectionDetailsObject.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(inspectionDetailsObject.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(inspectionDetailsObject.getString("ProjectLocationName"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionDetailsObject.getString("CapturedByName"));
            Constants.isRaisedbyName = inspectionDetailsObject.getString("CapturedByName");

            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(inspectionDetailsObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(inspectionDetailsObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(inspectionDetailsObject.getString("ProjectMangerId"));
            // This overwrites the value set from CapturedByName above, so the model keeps
            // ProjectManagerName. Only Constants.isRaisedbyName keeps the captured-by name.
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionDetailsObject.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(inspectionDetailsObject.getString("Comments"));
            // Kept in a field as well as in the model. Both parse methods overwrite it.
            member_comments = inspectionDetailsObject.getString("Comments");
            updateQualityInspectionModel.setInspectionImagesCount(inspectionDetailsObject.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(inspectionDetailsObject.getString("CurrentInspectionDocCount"));

            // A missing or JSON-null InspectionMembers is skipped before the clear calls, so the
            // member lists keep whatever an earlier parse put there. An empty array clears them.
            if(!inspectionDetailsObject.isNull("InspectionMembers")){

                JSONArray inspectionMembersJSONArray = inspectionDetailsObject.getJSONArray("InspectionMembers");

                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();

                for(int index = 0; index < inspectionMembersJSONArray.length(); index++){

                    ActionByDetail actionByDetail = new ActionByDetail();


                    actionByDetail.setActionByID(inspectionMembersJSONArray.getJSONObject(index).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMembersJSONArray.getJSONObject(index).getString("UserName"));
                    actionByDetail.setActionByRole(inspectionMembersJSONArray.getJSONObject(index).getString("Designation"));

                    // This reads the status stored in Constants a few lines above, so that
                    // assignment has to stay before this loop. A status of "Closed", in any case,
                    // hides cancel for every member. Any other status shows it.
                    if(Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")){
                        actionByDetail.setShowCancel(false);
                    }else{
                        actionByDetail.setShowCancel(true);
                    }
                    // The same ActionByDetail instance goes into both lists, so changing one entry
                    // changes it in the other list as well.
                    inspectionMembersArrayList.add(actionByDetail);

                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }

            System.out.println("Member Array List Size :- "+inspectionMembersArrayList.size());
            // The same list instance is handed over on every parse.
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);


            if(!inspectionDetailsObject.isNull("ObservationIdList")){

                JSONArray inspectionObservationsJSONArray = inspectionDetailsObject.getJSONArray("ObservationIdList");

                System.out.println("Observation Array List Size :- "+inspectionObservationsJSONArray.length());


                for(int i = 0; i < inspectionObservationsJSONArray.length(); i++){

                    Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();

                    quality_inspection_observation_model.setObservationID(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationId"));
                    quality_inspection_observation_model.setObservationTypeName(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationTypeName"));
                    quality_inspection_observation_model.setObservationNumber(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationNumber"));

                    quality_inspection_observation_model.setIsObservationLogAvailable(inspectionObservationsJSONArray.getJSONObject(i).getString("isObservationLogAvailable"));

                    // Best-practice observations keep their text in a separate description field.
                    // The type name is compared ignoring case.
                    if((inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationTypeName")).equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)){
                        quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }else{
                        quality_inspection_observation_model.setDescription(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }

                    // Appended without clearing first, so repeated calls add up. For example,
                    // parsing two inspections with 3 and 2 observations leaves 5 entries, which
                    // are then set on the model.
                    inspectionObservationsArrayList.add(quality_inspection_observation_model);
                }

                System.out.println("Number of Observation :- "+inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- "+inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            // isNull is true both for a missing key and for JSON null, so either case marks the
            // previous inspection as unavailable.
            if(!jsonObject_data.isNull("PreviousInspectionDetail")){
                JSONObject previousInspectionJSONObject = jsonObject_data.getJSONObject("PreviousInspectionDetail");

                updateQualityInspectionModel.setPreviousInspectionId(previousInspectionJSONObject.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(previousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(previousInspectionJSONObject.getString("InspectionFrequencyName"));
                // The previous type id is taken from InspectionFrequencyId, just as the current
                // type id is above.
                updateQualityInspectionModel.setPreviousInspectionTypeId(previousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(previousInspectionJSONObject.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(previousInspectionJSONObject.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(previousInspectionJSONObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(previousInspectionJSONObject.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionJSONObject.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionJSONObject.getString("CapturedByName"));
                if(!previousInspectionJSONObject.isNull("ObservationIdList")){
                    // The open count is the size of the previous ObservationIdList as text. For
                    // example, 4 entries are stored as "4". If that list is absent or null, the
                    // count is not set and keeps its earlier value.
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount(previousInspectionJSONObject.getJSONArray("ObservationIdList").length()+"");
                }

                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");



            }else{
                System.out.println("Set Previous Inspection Available :- false");

                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }

                 // Takes the first observation whose id matches ObsId, ignoring case. If none
                 // matches, Constants.isLogAvailable keeps its previous value. Because the list is
                 // only appended to, entries from an earlier parse are searched too.
                 for(int index=0; index < inspectionObservationsArrayList.size(); index++)
            {
                if(ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(index).getObservationID()))
                {
                    // Boolean.parseBoolean gives true only for "true" in any case, so "True" gives
                    // true while "1" or "yes" give false.
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(index).getIsObservationLogAvailable());
                    break;
                }
            }

        }catch(JSONException exception){
            exception.printStackTrace();
        }
    }

    /**
     * Mirrors parseData but writes to the HSE inspection model and its own observation list. It
     * shares the member lists and the static Constants with parseData, so whichever of the two
     * runs last decides their contents.
     */
    private void parseHSEData(String response){
        try{
            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();

            JSONObject jsonObject_data = new JSONObject(response);

            boolean isActionBy =  jsonObject_data.getBoolean("isActionByUser");
            boolean isRaisedBy = jsonObject_data.getBoolean("isRaisedByUser");
            Constants.isInsActionBy = isActionBy;
            Constants.isInsRaisedBy = isRaisedBy;

            JSONObject inspectionDetailsObject = jsonObject_data.getJSONObject("InspectionDetails");

            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(inspectionDetailsObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = inspectionDetailsObject.getString("InspectionId");
            updateQualityHSEModel.setInspectionCreatedBy(inspectionDetailsObject.getString("CapturedBy"));

            updateQualityHSEModel.setInspectionName(inspectionDetailsObject.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(inspectionDetailsObject.getString("InspectionFrequencyId"));

            Constants.isfreqID = inspectionDetailsObject.getString("InspectionFrequencyId");
            updateQualityHSEModel.setInspectionTypeName(inspectionDetailsObject.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(inspectionDetailsObject.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(inspectionDetailsObject.getString("InspectionFrequencyName"));


            updateQualityHSEModel.setInspectionNumber(inspectionDetailsObject.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(inspectionDetailsObject.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(inspectionDetailsObject.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = inspectionDetailsObject.getString("InspectionStatusName");
            updateQualityHSEModel.setInspectionByRole(inspectionDetailsObject.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(inspectionDetailsObject.getString("InspectionDateString"));
            updateQualityHSEModel.setRegionID(inspectionDetailsObject.getString("RegionId"));
            updateQualityHSEModel.setRegionName(inspectionDetailsObject.getString("RegionName"));
            updateQualityHSEModel.setProjectID(inspectionDetailsObject.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(inspectionDetailsObject.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(inspectionDetailsObject.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(inspectionDetailsObject.getString("ProjectLocationName"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(inspectionDetailsObject.getString("CapturedByName"));
            Constants.isRaisedbyName = inspectionDetailsObject.getString("CapturedByName");
            updateQualityHSEModel.setCurrentInspectionClosedObsCount(inspectionDetailsObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(inspectionDetailsObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeId(inspectionDetailsObject.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(inspectionDetailsObject.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(inspectionDetailsObject.getString("Comments"));
            member_comments = inspectionDetailsObject.getString("Comments");
            updateQualityHSEModel.setInspectionImagesCount(inspectionDetailsObject.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(inspectionDetailsObject.getString("CurrentInspectionDocCount"));

            if(!inspectionDetailsObject.isNull("InspectionMembers")){

                JSONArray inspectionMembersJSONArray = inspectionDetailsObject.getJSONArray("InspectionMembers");

                // These are the same member lists that parseData fills. A quality parse followed
                // by an HSE parse leaves only the HSE members in them.
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();

                for(int index = 0; index < inspectionMembersJSONArray.length(); index++){

                    ActionByDetail actionByDetail = new ActionByDetail();




                    actionByDetail.setActionByID(inspectionMembersJSONArray.getJSONObject(index).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMembersJSONArray.getJSONObject(index).getString("UserName"));
                    actionByDetail.setActionByRole(inspectionMembersJSONArray.getJSONObject(index).getString("Designation"));

                    if(Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")){
                        actionByDetail.setShowCancel(false);
                    }else{
                        actionByDetail.setShowCancel(true);
                    }

                    inspectionMembersArrayList.add(actionByDetail);
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }

            System.out.println("Member Array List Size :- "+inspectionMembersArrayList.size());

            // The HSE model receives the shared member list instance, the same one the quality
            // model is given.
            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);
            if(!inspectionDetailsObject.isNull("ObservationIdList")){

                JSONArray inspectionObservationsJSONArray = inspectionDetailsObject.getJSONArray("ObservationIdList");

                System.out.println("Observation Array List Size :- "+inspectionObservationsJSONArray.length());


                for(int i = 0; i < inspectionObservationsJSONArray.length(); i++){

                    Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();

                    quality_inspection_observation_model.setObservationID(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationId"));
                    quality_inspection_observation_model.setObservationTypeName(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationTypeName"));
                    quality_inspection_observation_model.setObservationNumber(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationNumber"));

                    quality_inspection_observation_model.setIsObservationLogAvailable(inspectionObservationsJSONArray.getJSONObject(i).getString("isObservationLogAvailable"));

                    if((inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationTypeName")).equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)){
                        quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }else{
                        quality_inspection_observation_model.setDescription(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }

                    // Like the quality list, this one is appended to and never cleared in this
                    // class.
                    inspectionObservationsArrayListHSE.add(quality_inspection_observation_model);
                }

                System.out.println("Number of Observation :- "+inspectionObservationsArrayListHSE.size());
            }
            System.out.println("Added Observation List Size :- "+inspectionObservationsArrayListHSE.size());

            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);

            if(!jsonObject_data.isNull("PreviousInspectionDetail")){
                JSONObject previousInspectionJSONObject = jsonObject_data.getJSONObject("PreviousInspectionDetail");

                updateQualityHSEModel.setPreviousInspectionId(previousInspectionJSONObject.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(previousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(previousInspectionJSONObject.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(previousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(previousInspectionJSONObject.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(previousInspectionJSONObject.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(previousInspectionJSONObject.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(previousInspectionJSONObject.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionJSONObject.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionJSONObject.getString("CapturedByName"));

                // Same derivation as the quality parse: the list length as text, and left
                // unchanged when the list is absent.
                if(!previousInspectionJSONObject.isNull("ObservationIdList")){
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount(previousInspectionJSONObject.getJSONArray("ObservationIdList").length()+"");
                }

                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");



            }else{
                System.out.println("Set Previous Inspection Available :- false");

                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }

            // Same first-match rule as the quality lookup. If no id matches,
            // Constants.isLogAvailable is left as it was.
            for(int index =0 ; index<inspectionObservationsArrayListHSE.size(); index++)
            {
                if(ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(index).getObservationID()))
                {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(index).getIsObservationLogAvailable());
                    break;
                }
            }

        }catch(JSONException exception){
            exception.printStackTrace();
        }
    }

    /**
     * A new GlobalToast is created for each message. getContext() is null once the fragment is
     * detached.
     */
    private void toastMsg(String msg) {

        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(),msg);
    }


    /**
     * The loader is hidden before any parsing, so it disappears even when the response cannot be
     * read. isStatus is not consulted. Any Exception, not only JSONException, is caught and
     * printed.
     */
    @Override
    public void getListAllIssue(boolean isStatus, String responseMessage) {

        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jsonObject = new JSONObject(responseMessage);
            boolean isSuccess = jsonObject.getBoolean("IsSuccessful");
            // The value is discarded, but the call still throws when Message is missing, which
            // skips the rest of the handling.
            jsonObject.getString("Message");
            if (isSuccess) {
                JSONObject dataObject = jsonObject.getJSONObject("Data");
                // These are different static flags from isInsActionBy and isInsRaisedBy, which the
                // inspection parses set.
                Constants.isActionBy = dataObject.getBoolean("isActionByUser");
                Constants.isRaisedBy = dataObject.getBoolean("isRaisedByUser");
                System.out.println("by values :"+Constants.isActionBy+"  "+Constants.isRaisedBy);
                // If Observation, ClosureCommitment or the flag is missing, the exception comes
                // after the two Constants flags were already written. This field then keeps its
                // previous value.
                isClosureCommitmentRequestPresent = dataObject.getJSONObject("Observation").getJSONObject("ClosureCommitment").getBoolean("isClosureCommitmentRequestPresent");

            }


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Only hides the loader. Neither the status nor the response is read here.
     */
    @Override
    public void Closure_Remark_Interface(boolean isStatus, String responseMessage) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

}
