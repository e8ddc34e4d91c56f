/*
 * Downloads the observation lookup lists in one request, copies each list into the local database,
 * then starts the checklist lookup download. onHandleIntent prepares the preferences editor and
 * starts the fetch with the onFetchedList callback. That callback parses the response's Data
 * object section by section: each section reads one JSON array, or an HSE/Quality pair of arrays,
 * builds model objects from the element fields and passes the whole list to one
 * SPCL_DatabaseHandler add method. On a full success it sets the progress notification to 100 and
 * starts Fetch_Checklist_Look_Ups_Service. On a failed response or a JSON error it writes
 * isAllDDPulledSuccessfully as false, and an invalid-token message also sends the user to the
 * login screen.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.common.FetchListAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.OnListFetched;
import zenvario.spcl.mobileapp.model.CategoryDetail;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.model.ImpactDetail;
import zenvario.spcl.mobileapp.model.LikelihoodDetail;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.model.QD_CC_HSEObservationDefectsModel;
import zenvario.spcl.mobileapp.model.QD_CC_QualityObservationDefectsModel;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
import zenvario.spcl.mobileapp.model.dropdownMappingDtosModel;
import zenvario.spcl.mobileapp.model.pickListMappingDTOsModel;
import zenvario.spcl.mobileapp.model.quality.customer_complaint.CustomerComplaintStatus;
import zenvario.spcl.mobileapp.model.quality.customer_complaint.CustomerComplaintType;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Level_Details_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Status_Details_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below are shared between onHandleIntent and the onFetchedList callback.
 */
public class Fetch_Observation_Look_Ups_Service extends IntentService {

    /**
     * Field initialisers run during construction, so context, the database handler and the
     * universal-functions helper all receive this service instance as their Context.
     */
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    /**
     * The progress notification is moved to 100 only after every lookup section has been handed to
     * the database handler.
     */
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();

    /**
     * Both are null until onHandleIntent assigns them, and only the failure paths of onFetchedList
     * read them, so the callback relies on onHandleIntent having run first for this instance.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;

    /**
     * IntentService takes a name for its worker thread, and this string is that name.
     */
    public Fetch_Observation_Look_Ups_Service() {
        super("Fetch_Observation_Look_Ups_Service");
    }


    /**
     * Runs on the IntentService worker thread for each start intent; the intent's contents are
     * never read, so every start triggers the same full download.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Lowers this worker thread's scheduling priority so the bulk download and parsing compete
        // less with the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0); // 0 for private mode
        // The editor is kept in the field because the failure branches of onFetchedList write the
        // isAllDDPulledSuccessfully flag through it.
        editor = sharedPreferences.edit();


        // Whatever FetchListAsync reports comes back through onFetchedList, which does all of the
        // parsing and storing.
        new FetchListAsync().getObservationLookUpData(context, onFetchedList);
    }


    /**
     * Receives isSuccess and the raw response text. The text is parsed as JSON in both cases,
     * because a failed response is still read for its Message field.
     */
    public OnListFetched onFetchedList = new OnListFetched() {
        @Override
        public void onFetchedList(boolean isSuccess, String result) {

            // A null, empty or literal "null" response is ignored entirely: nothing is parsed or
            // stored, and isAllDDPulledSuccessfully is left as it was.
            if (result != null && !result.isEmpty() && !result.equals("null")) {

                try {
                    // A body that is not a JSON object throws JSONException here, which goes
                    // straight to the catch and records the download as failed.
                    JSONObject jsonObject = new JSONObject(result.toString());

                    System.out.println("Constructed api for Activity :-" + jsonObject.toString());
                    // Both branches need the parsed object: the success path reads Data and the
                    // failure path reads Message.
                    if (isSuccess) {

                        // Every section below reads from this object, and each get call throws
                        // JSONException if its key is absent. Sections are stored one after
                        // another, so a missing key leaves the earlier sections already written
                        // and skips the rest. For example, if Categorys is absent, construction
                        // activities, both defect lists and the cascading mappings are saved, the
                        // later lists are not, and the flag is set false.
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");

                        /*Activity*/
                        {
                            // Each element's Key becomes the activity ID and its Value the
                            // activity name. An empty array yields an empty list, which is still
                            // passed to the handler.
                            JSONArray jsonArrayActivity = jsonObjectData.getJSONArray("ConstructionActivity");
                            List<QD_CC_ConstructionActivityModel> activityList = new ArrayList<QD_CC_ConstructionActivityModel>();

                            for (int i = 0; i < jsonArrayActivity.length(); i++) {
                                QD_CC_ConstructionActivityModel activityModel = new QD_CC_ConstructionActivityModel();
                                activityModel.setConstructionActivityID(jsonArrayActivity.getJSONObject(i).getString("Key"));
                                activityModel.setConstructionActivityName(jsonArrayActivity.getJSONObject(i).getString("Value"));
                                activityList.add(activityModel);
                            }

                            // The list goes to the handler in one call after the loop, so an
                            // element missing Key or Value throws before anything from this
                            // section is stored.
                            spcl_databaseHandler.addConstructionActivity(activityList);
                        }


                        /*HSE - Observation Defects*/
                        {
                            // HSE observation defects are built per element from Key, Value and
                            // further fields of that element, then stored as one list through
                            // addHSEObservationDefects.
                            JSONArray jsonArrayHSEObservationDefects = jsonObjectData.getJSONArray("HSEObservationDefects");
                            List<QD_CC_HSEObservationDefectsModel> hseObservationDefectList = new ArrayList<QD_CC_HSEObservationDefectsModel>();

                            for (int i = 0; i < jsonArrayHSEObservationDefects.length(); i++) {
                                QD_CC_HSEObservationDefectsModel defectModel = new QD_CC_HSEObservationDefectsModel();
                                defectModel.setHSEOBSERVATIONDEFECTID(jsonArrayHSEObservationDefects.getJSONObject(i).getString("Key"));
                                defectModel.setHSEOBSERVATIONDEFECTName(jsonArrayHSEObservationDefects.getJSONObject(i).getString("Value"));
                                defectModel.setHSEFilterId(jsonArrayHSEObservationDefects.getJSONObject(i).getString("FilterId"));

                                defectModel.setHSEFilterId(jsonArrayHSEObservationDefects.getJSONObject(i).getString("SortSequence"));
                                hseObservationDefectList.add(defectModel);
                            }

                            spcl_databaseHandler.addHSEObservationDefects(hseObservationDefectList);

                        }


                        /*Quality - Observation Defects*/
                        {
                            JSONArray jsonArrayQualityObservationDefects = jsonObjectData.getJSONArray("QualityObservationDefects");
                            List<QD_CC_QualityObservationDefectsModel> qualityObservationDefectList = new ArrayList<QD_CC_QualityObservationDefectsModel>();

                            for (int i = 0; i < jsonArrayQualityObservationDefects.length(); i++) {
                                QD_CC_QualityObservationDefectsModel defectModel = new QD_CC_QualityObservationDefectsModel();
                                defectModel.setQUALITYOBSERVATIONDEFECTID(jsonArrayQualityObservationDefects.getJSONObject(i).getString("Key"));
                                defectModel.setQUALITYOBSERVATIONDEFECTName(jsonArrayQualityObservationDefects.getJSONObject(i).getString("Value"));
                                // Quality defects also carry each element's FilterId, stored
                                // alongside the ID and name.
                                defectModel.setKEY_QUALITY_OBSERVATIONDEFECTS_FILTERID(jsonArrayQualityObservationDefects.getJSONObject(i).getString("FilterId"));

                                qualityObservationDefectList.add(defectModel);
                            }

                            spcl_databaseHandler.addQUALITYObservationDefects(qualityObservationDefectList);
                        }

                        /*Cascading Lookup*/
                        {
                            // The cascading mappings sit one level deeper, inside
                            // cascadingPickListMapping. That object holds two arrays, each stored
                            // through its own handler method.
                            JSONObject jsonCascadingMappingObj = jsonObjectData.getJSONObject("cascadingPickListMapping");

                            {
                                /*pickListMappingDTOs*/
                                JSONArray jsonPickListArray = jsonCascadingMappingObj.getJSONArray("pickListMappingDTOs");
                                List<pickListMappingDTOsModel> pickListModel = new ArrayList<pickListMappingDTOsModel>();

                                for (int i = 0; i < jsonPickListArray.length(); i++) {
                                    pickListMappingDTOsModel pickModel = new pickListMappingDTOsModel();
                                    // Each pick-list mapping row keeps three IDs exactly as read:
                                    // its own mapping ID and the parent and child pick-list item
                                    // IDs.
                                    pickModel.setPickListItemMappingId(jsonPickListArray.getJSONObject(i).getString("PickListItemMappingId"));
                                    pickModel.setPickListItemParentId(jsonPickListArray.getJSONObject(i).getString("PickListItemParentId"));
                                    pickModel.setPickListItemChildId(jsonPickListArray.getJSONObject(i).getString("PickListItemChildId"));
                                    pickListModel.add(pickModel);
                                }

                                spcl_databaseHandler.addpickListMappingDTOs(pickListModel);
                            }

                            {
                                /*dropdownMappingDtos*/
                                JSONArray jsonDropdownMappingDtos = jsonCascadingMappingObj.getJSONArray("dropdownMappingDtos");
                                List<dropdownMappingDtosModel> dropdownMappingDtosModel = new ArrayList<dropdownMappingDtosModel>();

                                for (int i = 0; i < jsonDropdownMappingDtos.length(); i++) {
                                    dropdownMappingDtosModel dm = new dropdownMappingDtosModel();
                                    dm.setKey(jsonDropdownMappingDtos.getJSONObject(i).getString("Key"));
                                    dm.setValue(jsonDropdownMappingDtos.getJSONObject(i).getString("Value"));
                                    dm.setFilterId(jsonDropdownMappingDtos.getJSONObject(i).getString("FilterId"));
                                    // Besides Key, Value and FilterId, each dropdown entry stores
                                    // ParentPickListItemMappingId as read; no lookup against the
                                    // mapping rows stored above happens here.
                                    dm.setParentPickListItemMappingId(jsonDropdownMappingDtos.getJSONObject(i).getString("ParentPickListItemMappingId"));
                                    dropdownMappingDtosModel.add(dm);
                                }

                                spcl_databaseHandler.adddropdownMappingDtos(dropdownMappingDtosModel);
                            }
                        }

                        /*Category*/
                        {
                            // The response key is spelled Categorys. Changing the spelling here
                            // without a matching change in the response would make getJSONArray
                            // throw and fail every section from here on.
                            JSONArray jsonArrayCategory = jsonObjectData.getJSONArray("Categorys");
                            List<CategoryDetail> categoryList = new ArrayList<CategoryDetail>();

                            for (int i = 0; i < jsonArrayCategory.length(); i++) {
                                CategoryDetail categoryModel = new CategoryDetail();
                                categoryModel.setCategoryID(jsonArrayCategory.getJSONObject(i).getString("Key"));
                                categoryModel.setCategoryName(jsonArrayCategory.getJSONObject(i).getString("Value"));
                                categoryList.add(categoryModel);
                            }

                            spcl_databaseHandler.addCategory(categoryList);
                        }


                        /*Best practice level*/
                        {
                            // Best-practice levels, best-practice statuses and observation
                            // statuses follow the same pattern: Key becomes the ID and Value the
                            // name, each list with its own handler method.
                            JSONArray jsonArrayLevel = jsonObjectData.getJSONArray("BestPracticeLevels");
                            List<SD_Best_Practices_Level_Details_Model> bestPracticeLevelList = new ArrayList<SD_Best_Practices_Level_Details_Model>();

                            for (int i = 0; i < jsonArrayLevel.length(); i++) {
                                SD_Best_Practices_Level_Details_Model levelModel = new SD_Best_Practices_Level_Details_Model();
                                levelModel.setLevelID(jsonArrayLevel.getJSONObject(i).getString("Key"));
                                levelModel.setLevelName(jsonArrayLevel.getJSONObject(i).getString("Value"));
                                bestPracticeLevelList.add(levelModel);
                            }

                            spcl_databaseHandler.addBestPracticesLevel(bestPracticeLevelList);
                        }


                        /*Best practice status*/
                        {
                            // The local name jsonArrayStatus is declared again in the next block.
                            // Each braced block gives its variables their own scope, which is what
                            // allows this.
                            JSONArray jsonArrayStatus = jsonObjectData.getJSONArray("BestPracticeStatus");
                            List<SD_Best_Practices_Status_Details_Model> bestPracticeStatusList = new ArrayList<SD_Best_Practices_Status_Details_Model>();

                            for (int i = 0; i < jsonArrayStatus.length(); i++) {
                                SD_Best_Practices_Status_Details_Model statusModel = new SD_Best_Practices_Status_Details_Model();
                                statusModel.setStatusID(jsonArrayStatus.getJSONObject(i).getString("Key"));
                                statusModel.setStatusName(jsonArrayStatus.getJSONObject(i).getString("Value"));
                                bestPracticeStatusList.add(statusModel);
                            }

                            spcl_databaseHandler.addBestPracticesStatus(bestPracticeStatusList);
                        }

                        /*Observation status*/
                        {
                            JSONArray jsonArrayStatus = jsonObjectData.getJSONArray("ObservationStatus");
                            List<Safety_Internal_Observation_StatusDetails> observationStatusList = new ArrayList<Safety_Internal_Observation_StatusDetails>();

                            for (int i = 0; i < jsonArrayStatus.length(); i++) {
                                Safety_Internal_Observation_StatusDetails statusModel = new Safety_Internal_Observation_StatusDetails();
                                statusModel.setStatusID(jsonArrayStatus.getJSONObject(i).getString("Key"));
                                statusModel.setStatusName(jsonArrayStatus.getJSONObject(i).getString("Value"));
                                observationStatusList.add(statusModel);
                            }

                            spcl_databaseHandler.addObservationStatus(observationStatusList);
                        }


                        /*Observation Type*/
                        {
                            // Both the HSE and Quality arrays are read before either loop, so a
                            // missing Quality array fails the section before any HSE entry is
                            // built. Entries from both arrays end up in one list stored with a
                            // single call.
                            JSONObject jsonObjObservationTypes = jsonObjectData.getJSONObject("ObservationTypes");
                            JSONArray jsonArrayObservationTypesHSE = jsonObjObservationTypes.getJSONArray("HSE");
                            JSONArray jsonArrayObservationTypesQuality = jsonObjObservationTypes.getJSONArray("Quality");
                            List<ObservationDetail> observationTypeList = new ArrayList<ObservationDetail>();

                            //HSE
                            for (int i = 0; i < jsonArrayObservationTypesHSE.length(); i++) {
                                ObservationDetail observationModel = new ObservationDetail();
                                // The module name records which source array each entry came from,
                                // since HSE and Quality types share one list and one storage call.
                                observationModel.setModuleName("HSE");
                                observationModel.setObservationId(jsonArrayObservationTypesHSE.getJSONObject(i).getString("Key"));
                                // Key is the ID, ValueConstant goes into the observation name and
                                // Value into the display name, so the two stored names can differ.
                                observationModel.setObservationName(jsonArrayObservationTypesHSE.getJSONObject(i).getString("ValueConstant"));
                                observationModel.setObservationDisplayName(jsonArrayObservationTypesHSE.getJSONObject(i).getString("Value"));
                                observationTypeList.add(observationModel);
                            }

                            //Quality
                            for (int i = 0; i < jsonArrayObservationTypesQuality.length(); i++) {
                                ObservationDetail observationModel = new ObservationDetail();
                                observationModel.setModuleName("Quality");
                                observationModel.setObservationId(jsonArrayObservationTypesQuality.getJSONObject(i).getString("Key"));
                                observationModel.setObservationName(jsonArrayObservationTypesQuality.getJSONObject(i).getString("ValueConstant"));
                                observationModel.setObservationDisplayName(jsonArrayObservationTypesQuality.getJSONObject(i).getString("Value"));
                                observationTypeList.add(observationModel);
                            }

                            spcl_databaseHandler.addObservationTypes(observationTypeList);
                        }

                        /*Impact*/
                        {
                            // Impacts, likelihoods, complaint types and complaint statuses each
                            // use the plain Key-to-ID, Value-to-name pattern with their own
                            // handler method.
                            JSONArray jsonArrayImpact = jsonObjectData.getJSONArray("Impacts");
                            List<ImpactDetail> impactList = new ArrayList<ImpactDetail>();

                            for (int i = 0; i < jsonArrayImpact.length(); i++) {
                                ImpactDetail impactModel = new ImpactDetail();
                                impactModel.setImpactID(jsonArrayImpact.getJSONObject(i).getString("Key"));
                                impactModel.setImpactName(jsonArrayImpact.getJSONObject(i).getString("Value"));
                                impactList.add(impactModel);
                            }

                            spcl_databaseHandler.addImpact(impactList);
                        }

                        /*Likelihood*/
                        {
                            JSONArray jsonArrayLikelihood = jsonObjectData.getJSONArray("Likelihoods");
                            List<LikelihoodDetail> likelihoodList = new ArrayList<LikelihoodDetail>();

                            for (int i = 0; i < jsonArrayLikelihood.length(); i++) {
                                LikelihoodDetail LikelihoodModel = new LikelihoodDetail();
                                LikelihoodModel.setLikelihoodID(jsonArrayLikelihood.getJSONObject(i).getString("Key"));
                                LikelihoodModel.setLikelihoodName(jsonArrayLikelihood.getJSONObject(i).getString("Value"));
                                likelihoodList.add(LikelihoodModel);
                            }

                            spcl_databaseHandler.addLikelihood(likelihoodList);
                        }

                        /*CUSTOMER COMPLAINT TYPE*/
                        {
                            JSONArray jsonArrayComplaintType = jsonObjectData.getJSONArray("ComplaintType");
                            List<CustomerComplaintType> CustomerComplaintTypeList = new ArrayList<CustomerComplaintType>();

                            for (int i = 0; i < jsonArrayComplaintType.length(); i++) {
                                CustomerComplaintType complaintTypeModel = new CustomerComplaintType();
                                complaintTypeModel.setComplaintTypeId(jsonArrayComplaintType.getJSONObject(i).getString("Key"));
                                complaintTypeModel.setComplaintTypeName(jsonArrayComplaintType.getJSONObject(i).getString("Value"));
                                CustomerComplaintTypeList.add(complaintTypeModel);
                            }

                            spcl_databaseHandler.addCustomerComplaintType(CustomerComplaintTypeList);
                        }


                        /*CUSTOMER COMPLAINT STATUS*/
                        {
                            JSONArray jsonArrayComplaintStatus = jsonObjectData.getJSONArray("ComplaintStatus");
                            List<CustomerComplaintStatus> customerComplaintStatusList = new ArrayList<CustomerComplaintStatus>();

                            for (int i = 0; i < jsonArrayComplaintStatus.length(); i++) {
                                CustomerComplaintStatus complaintStatusModel = new CustomerComplaintStatus();
                                complaintStatusModel.setComplaintStatusId(jsonArrayComplaintStatus.getJSONObject(i).getString("Key"));
                                complaintStatusModel.setComplaintStatusName(jsonArrayComplaintStatus.getJSONObject(i).getString("Value"));
                                customerComplaintStatusList.add(complaintStatusModel);
                            }

                            spcl_databaseHandler.addCustomerComplaintStatus(customerComplaintStatusList);
                        }

                        /*Root Cause*/
                        {
                            // Root causes use the same HSE/Quality structure as observation types,
                            // with the department set to the name of the source array.
                            JSONObject jsonObjRootCause = jsonObjectData.getJSONObject("ObservationRootCauses");
                            JSONArray jsonArrayRootCauseHSE = jsonObjRootCause.getJSONArray("HSE");
                            JSONArray jsonArrayRootCauseQuality = jsonObjRootCause.getJSONArray("Quality");
                            List<RootCauseDetails> rootCauseList = new ArrayList<RootCauseDetails>();

                            //HSE
                            for (int i = 0; i < jsonArrayRootCauseHSE.length(); i++) {
                                RootCauseDetails rootCauseModel = new RootCauseDetails();
                                rootCauseModel.setDepartment("HSE");
                                rootCauseModel.setRootCauseID(jsonArrayRootCauseHSE.getJSONObject(i).getString("Key"));
                                rootCauseModel.setRootCauseName(jsonArrayRootCauseHSE.getJSONObject(i).getString("Value"));
                                rootCauseList.add(rootCauseModel);
                            }

                            //Quality
                            for (int i = 0; i < jsonArrayRootCauseQuality.length(); i++) {
                                RootCauseDetails rootCauseModel = new RootCauseDetails();
                                rootCauseModel.setDepartment("Quality");
                                rootCauseModel.setRootCauseID(jsonArrayRootCauseQuality.getJSONObject(i).getString("Key"));
                                rootCauseModel.setRootCauseName(jsonArrayRootCauseQuality.getJSONObject(i).getString("Value"));
                                // Only Quality root causes read FilterId. HSE entries leave it
                                // unset, so that key is not required in the HSE array.
                                rootCauseModel.setKEY_ROOT_CAUSE_FILTERID(jsonArrayRootCauseQuality.getJSONObject(i).getString("FilterId"));
                                rootCauseList.add(rootCauseModel);
                            }
                            // Prints the combined count, for example 10 for 4 HSE and 6 Quality
                            // entries.
                            System.out.println("Total root caused " + rootCauseList.size());
                            spcl_databaseHandler.addRootCause(rootCauseList);
                        }

                        /*Corrective Action*/
                        {
                            // Corrective actions mirror root causes, except that entries from both
                            // arrays must carry FilterId or the section throws.
                            JSONObject jsonObjCorrectiveAction = jsonObjectData.getJSONObject("ObservationCorrectiveActions");
                            JSONArray jsonArrayCorrectiveActionHSE = jsonObjCorrectiveAction.getJSONArray("HSE");
                            JSONArray jsonArrayCorrectiveActionQuality = jsonObjCorrectiveAction.getJSONArray("Quality");
                            List<CorrectiveActionDetail> correctiveActionList = new ArrayList<CorrectiveActionDetail>();

                            //HSE
                            for (int i = 0; i < jsonArrayCorrectiveActionHSE.length(); i++) {
                                CorrectiveActionDetail correctiveActionModel = new CorrectiveActionDetail();
                                correctiveActionModel.setDepartment("HSE");
                                correctiveActionModel.setCorrectiveActionID(jsonArrayCorrectiveActionHSE.getJSONObject(i).getString("Key"));
                                correctiveActionModel.setCorrectiveActionName(jsonArrayCorrectiveActionHSE.getJSONObject(i).getString("Value"));
                                correctiveActionModel.setFilterId(jsonArrayCorrectiveActionHSE.getJSONObject(i).getString("FilterId"));

                                correctiveActionList.add(correctiveActionModel);
                            }

                            //Quality
                            for (int i = 0; i < jsonArrayCorrectiveActionQuality.length(); i++) {
                                CorrectiveActionDetail correctiveActionModel = new CorrectiveActionDetail();
                                correctiveActionModel.setDepartment("Quality");
                                correctiveActionModel.setCorrectiveActionID(jsonArrayCorrectiveActionQuality.getJSONObject(i).getString("Key"));
                                correctiveActionModel.setCorrectiveActionName(jsonArrayCorrectiveActionQuality.getJSONObject(i).getString("Value"));
                                correctiveActionModel.setFilterId(jsonArrayCorrectiveActionQuality.getJSONObject(i).getString("FilterId"));

                                correctiveActionList.add(correctiveActionModel);
                            }

                            // This is the last store. Reaching the next line means every section
                            // parsed and was handed to the database handler.
                            spcl_databaseHandler.addCorrectiveActions(correctiveActionList);
                        }


                        // Progress reaches 100 only on this fully successful path; this service
                        // never writes isAllDDPulledSuccessfully as true.
                        spcpl_notification.updateProcess(100);
                        // The checklist lookup service is started from here only after all
                        // observation lookups have been stored.
                        Intent intent = new Intent(context, Fetch_Checklist_Look_Ups_Service.class);
                        startService(intent);
                    } else {
                        if (!TextUtils.isEmpty(result)) {
                            // A failure body without a Message field throws JSONException, and the
                            // catch still records the failure.
                            String message = jsonObject.getString("Message");

                            // The helper decides from the message text alone whether the session
                            // token is no longer valid.
                            boolean isTokenInvalid = spcl_universalFunctions.checkForTokenInvalid(message);

                            if (isTokenInvalid) {
                                // These locals open a separate editor on the same preferences
                                // file; the editor field is still the one used further down for
                                // the failure flag.
                                SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                // IS_FIRST_TIME_LOGIN is cleared only when Constants.isTokenLogout
                                // is set, but the login screen opens either way.
                                if (Constants.isTokenLogout) {

                                    editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                                    editor.commit();
                                    editor.apply();
                                }
                                Intent intent = new Intent(context, New_SPCL_LoginActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is required because a service context has
                                // no activity task to start into. CLEAR_TOP closes any activities
                                // above an existing login activity in that task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }

                        // Every unsuccessful response, whether or not the token was the cause,
                        // marks the download as incomplete.
                        editor.putBoolean("isAllDDPulledSuccessfully", false);
                        editor.commit();
                    }
                } catch (JSONException e) {
                    // Malformed JSON or any missing key lands here, after any earlier sections
                    // were already stored, and the failure is recorded in preferences.
                    editor.putBoolean("isAllDDPulledSuccessfully", false);
                    editor.commit();
                    e.printStackTrace();
                }
            }
        }
    };


}
