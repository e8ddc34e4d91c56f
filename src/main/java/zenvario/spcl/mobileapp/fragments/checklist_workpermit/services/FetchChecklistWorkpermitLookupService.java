/*
 * Pulls checklist and work-permit lookup data on a background-priority worker thread and writes it
 * to the local database. onHandleIntent loads the shared preferences and editor, then hands the
 * context and the onFetchChecklistWorkpermitLookup callback to
 * FetchChecklistWorkpermitLookUpAsync. The callback writes through those preference fields, so it
 * depends on onHandleIntent having set them first. On a success flag it parses seven arrays under
 * "Data" (TemplateName is read twice) in a fixed order, inserting each batch and reporting
 * progress, then starts Fetch_Checklist_Material_ListLookup_New. On a failure flag it may send the
 * user to login and records failed sync flags with a timestamp, and a JSON error marks the same
 * flags failed.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync.FetchChecklistWorkpermitLookUpAsync;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.TemplateDetail;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListWorkpermitTemplateModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.onFetchChecklistWorkpermitLookup;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Material_ListLookup_New;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchChecklistWorkpermitLookupService extends IntentService {
    /**
     * Refers to this service instance; the database handler and helper fields below are built from
     * it during field initialization, when the object is constructed and before onHandleIntent
     * runs.
     */
    private Context context = FetchChecklistWorkpermitLookupService.this;
    /**
     * Left null until onHandleIntent assigns it; the callback and callToBackgroundServices read it
     * afterwards.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Single editor shared by the failure and JSON-error branches of the callback, assigned in
     * onHandleIntent.
     */
    private SharedPreferences.Editor editor;
    private SPCL_DatabaseHandler  spcl_databaseHandler=new SPCL_DatabaseHandler(context);
    private SPCL_UniversalFunctions  spcl_universalFunctions=new SPCL_UniversalFunctions(context);
    /**
     * Shared singleton that receives the progress values reported after each insert stage.
     */
    private SPCPL_Notification spcpl_notification=SPCPL_Notification.getInstance();

    /**
     * IntentService needs a name for its worker thread, passed here as the class name.
     */
    public FetchChecklistWorkpermitLookupService() {
        super("FetchChecklistWorkpermitLookupService");
    }
    @Override
    protected void onHandleIntent(Intent workIntent) {
        // Lowers the priority of the IntentService worker thread so the sync competes less with
        // the UI thread.
        int threadPriority = Process.THREAD_PRIORITY_BACKGROUND;
        Process.setThreadPriority(threadPriority);
        // Must run before the fetch starts, because the callback uses editor and would otherwise
        // hit a null field.
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        FetchChecklistWorkpermitLookUpAsync fetchChecklistWorkpermitLookUpAsync=new FetchChecklistWorkpermitLookUpAsync();
        // The response arrives in the onFetchChecklistWorkpermitLookup field below, with a success
        // flag and the raw response text.
        fetchChecklistWorkpermitLookUpAsync.fetchChecklistWorkpermitLookupData(context,onFetchChecklistWorkpermitLookup);
    }

    /**
     * Public callback field, created with the service instance and passed to the async fetch in
     * onHandleIntent.
     */
    public onFetchChecklistWorkpermitLookup onFetchChecklistWorkpermitLookup = new onFetchChecklistWorkpermitLookup() {
        @Override
        public void onFetchChecklistWorkPermitLookupListener(boolean p_nFlag, String p_SResponse) {
            // A null body, an empty body or the literal text "null" is ignored completely: no
            // database writes, no preference changes and no progress update.
            if(p_SResponse!=null && !p_SResponse.isEmpty() && !p_SResponse.equals("null")) {
                try {
                    JSONObject jsonRootObject = new JSONObject(p_SResponse.toString());
                    // getString throws JSONException when "Message" is missing, so a response
                    // without it goes to the catch block even when the flag reports success.
                    System.out.println("onFetchCW :-" + jsonRootObject.getString("Message"));
                    // The flag from the async fetch, not the JSON body, chooses between the import
                    // path and the failure path.
                    if (p_nFlag == true) {
                        JSONObject dataObj = jsonRootObject.getJSONObject("Data");
                        // Each stage reads its keys with getLong, getString, getInt or getBoolean,
                        // which throw on a missing key; stages already inserted stay written and
                        // every later stage is skipped.
                        JSONArray arrayOfTemplateName_templateType = dataObj.getJSONArray("TemplateName");
                        List<CheckListWorkpermitTemplateModel> templateNameList = new ArrayList<>();
                        // Maps each TemplateName entry to a template model; for example Key 12 and
                        // FilterId 3 give templateID "12" and templateTypeID "3", with a
                        // single-space frequency and the fixed module name "Checklist/WorkPermit".
                        for (int size1 = 0; size1 < arrayOfTemplateName_templateType.length(); size1++) {
                            CheckListWorkpermitTemplateModel m1 = new CheckListWorkpermitTemplateModel();
                            m1.setTemplateID(String.valueOf(arrayOfTemplateName_templateType.getJSONObject(size1).getLong("Key")));
                            m1.setTemplateName(arrayOfTemplateName_templateType.getJSONObject(size1).getString("Value"));
                            m1.setTemplateFrequency(" ");
                            m1.setTemplateTypeID(String.valueOf(arrayOfTemplateName_templateType.getJSONObject(size1).getLong("FilterId")));
                            m1.setTemplateModuleName("Checklist/WorkPermit");
                            // Every template takes the same status from
                            // Constants.getSetChecklistStatus(), whatever the entry contains.
                            m1.setTemplateStatus(Constants.getSetChecklistStatus());
                            templateNameList.add(m1);
                        }
                        spcl_databaseHandler.insertAllTemplateData(templateNameList);

                        JSONArray arrayOfTemplateTypevalue_templateType = dataObj.getJSONArray("TemplateType");
                        List<ChkwpSubmissionStatus> templateTypeValueList = new ArrayList<>();
                        for (int i = 0; i < arrayOfTemplateTypevalue_templateType.length(); i++) {
                            ChkwpSubmissionStatus s = new ChkwpSubmissionStatus();
                            s.setValueConstant(arrayOfTemplateTypevalue_templateType.getJSONObject(i).getString("ValueConstant"));
                            s.setValue(arrayOfTemplateTypevalue_templateType.getJSONObject(i).getString("Value"));
                            s.setSortSequence(arrayOfTemplateTypevalue_templateType.getJSONObject(i).getLong("SortSequence"));
                            s.setFilterId(arrayOfTemplateTypevalue_templateType.getJSONObject(i).getLong("FilterId"));
                            s.setKey(arrayOfTemplateTypevalue_templateType.getJSONObject(i).getLong("Key"));
                            templateTypeValueList.add(s);
                            Log.v("getTemplateTypeValue", arrayOfTemplateTypevalue_templateType.getJSONObject(i).getString("Value"));
                        }
                        // Before each later insert, Trascationend is called ahead of the insert
                        // call; only the function-list stage calls it after inserting.
                        spcl_databaseHandler.Trascationend();
                        spcl_databaseHandler.insertTemplateType(templateTypeValueList);
                        // Reports progress with the value 10; this happens after the type,
                        // category, name, status, details and function-list stages, six calls in
                        // all.
                        spcpl_notification.updateProcess(10);

                        JSONArray arrayOfTemplateCategory_templateCategory = dataObj.getJSONArray("TemplateCategory");
                        List<ChkwpSubmissionStatus> templateCategoryList = new ArrayList<>();
                        for (int i = 0; i < arrayOfTemplateCategory_templateCategory.length(); i++) {
                            ChkwpSubmissionStatus s = new ChkwpSubmissionStatus();
                            s.setValueConstant(arrayOfTemplateCategory_templateCategory.getJSONObject(i).getString("ValueConstant"));
                            s.setValue(arrayOfTemplateCategory_templateCategory.getJSONObject(i).getString("Value"));
                            s.setSortSequence(arrayOfTemplateCategory_templateCategory.getJSONObject(i).getLong("SortSequence"));
                            s.setFilterId(arrayOfTemplateCategory_templateCategory.getJSONObject(i).getLong("FilterId"));
                            s.setKey(arrayOfTemplateCategory_templateCategory.getJSONObject(i).getLong("Key"));
                            templateCategoryList.add(s);
                            Log.d("getTemplateCategory", arrayOfTemplateCategory_templateCategory.getJSONObject(i).getString("Value"));
                        }
                        spcl_databaseHandler.Trascationend();
                        spcl_databaseHandler.insertTemplateCategory(templateCategoryList);
                        spcpl_notification.updateProcess(10);

                        // Reads the same TemplateName array a second time, now keeping the scoping
                        // fields (category, function, level, vertical, region, project and the
                        // IsForAll flags) for insertTemplateName.
                        JSONArray arrayOfTemplateNames_templateName = dataObj.getJSONArray("TemplateName");
                        List<ChkwpSubmissionStatus> templateNamesList = new ArrayList<>();
                        for (int i = 0; i < arrayOfTemplateNames_templateName.length(); i++) {
                            ChkwpSubmissionStatus s = new ChkwpSubmissionStatus();
                            s.setKey(arrayOfTemplateNames_templateName.getJSONObject(i).getLong("Key"));
                            s.setValue(arrayOfTemplateNames_templateName.getJSONObject(i).getString("Value"));
                            s.setFilterId(arrayOfTemplateNames_templateName.getJSONObject(i).getLong("FilterId"));
                            s.setSortSequence(arrayOfTemplateNames_templateName.getJSONObject(i).getLong("SortSequence"));
                            // CategoryId, FunctionId and LevelId are read as ints while
                            // VerticalId, RegionId and ProjectId are read as strings, so the
                            // server may send the latter three in either form.
                            s.setCategoryId(arrayOfTemplateNames_templateName.getJSONObject(i).getInt("CategoryId"));
                            s.setFunctionId(arrayOfTemplateNames_templateName.getJSONObject(i).getInt("FunctionId"));
                            s.setLevelId(arrayOfTemplateNames_templateName.getJSONObject(i).getInt("LevelId"));
                            s.setVerticalId(arrayOfTemplateNames_templateName.getJSONObject(i).getString("VerticalId"));
                            s.setRegionId(arrayOfTemplateNames_templateName.getJSONObject(i).getString("RegionId"));
                            s.setProjectId(arrayOfTemplateNames_templateName.getJSONObject(i).getString("ProjectId"));
                            s.setForAllVerticals(arrayOfTemplateNames_templateName.getJSONObject(i).getBoolean("IsForAllVerticals"));
                            s.setForAllRegions(arrayOfTemplateNames_templateName.getJSONObject(i).getBoolean("IsForAllRegions"));
                            s.setForAllProjects(arrayOfTemplateNames_templateName.getJSONObject(i).getBoolean("IsForAllProjects"));
                            templateNamesList.add(s);
                        }
                        Log.d("getNamesList", String.valueOf(templateNamesList));
                        spcl_databaseHandler.Trascationend();
                        spcl_databaseHandler.insertTemplateName(templateNamesList);
                        spcpl_notification.updateProcess(10);

                        JSONArray arrayOfStatus_status = dataObj.getJSONArray("Status");
                        List<ChkwpSubmissionStatus> statusValueList = new ArrayList<>();
                        for (int i = 0; i < arrayOfStatus_status.length(); i++) {
                            ChkwpSubmissionStatus s = new ChkwpSubmissionStatus();
                            s.setValue(arrayOfStatus_status.getJSONObject(i).getString("Value"));
                            s.setValueConstant(arrayOfStatus_status.getJSONObject(i).getString("ValueConstant"));
                            s.setSortSequence(arrayOfStatus_status.getJSONObject(i).getLong("SortSequence"));
                            s.setFilterId(arrayOfStatus_status.getJSONObject(i).getLong("FilterId"));
                            s.setKey(arrayOfStatus_status.getJSONObject(i).getLong("Key"));
                            statusValueList.add(s);
                            Log.d("getStatusValue", arrayOfStatus_status.getJSONObject(i).getString("Value"));
                        }
                        spcl_databaseHandler.Trascationend();
                        spcl_databaseHandler.insertTemplateStatus(statusValueList);
                        spcpl_notification.updateProcess(10);

                        // TemplateDetails keys entries by TemplateId, which lets each detail row
                        // line up with a template inserted from TemplateName.
                        JSONArray arrayOfTemplateDetails = dataObj.getJSONArray("TemplateDetails");
                        Log.d("getTemplateDetails", arrayOfTemplateDetails.toString());
                        List<TemplateDetail> templateDetailsList = new ArrayList<>();
                        for (int i = 0; i < arrayOfTemplateDetails.length(); i++) {
                            TemplateDetail s = new TemplateDetail();
                            s.setTemplateId(arrayOfTemplateDetails.getJSONObject(i).getLong("TemplateId"));
                            s.setSubType(arrayOfTemplateDetails.getJSONObject(i).getString("SubType"));
                            s.setFrequency(arrayOfTemplateDetails.getJSONObject(i).getString("Frequency"));
                            s.setAnnexureNumber(arrayOfTemplateDetails.getJSONObject(i).getString("AnnexureNumber"));
                            s.setProcessNumber(arrayOfTemplateDetails.getJSONObject(i).getString("ProcessNumber"));
                            // Weightage is kept as text, not parsed as a number.
                            s.setWeightage(arrayOfTemplateDetails.getJSONObject(i).getString("Weightage"));
                            templateDetailsList.add(s);
                        }
                        spcl_databaseHandler.Trascationend();
                        spcl_databaseHandler.insertTemplateDetails(templateDetailsList);
                        spcpl_notification.updateProcess(10);

                        JSONArray chkwpSubmissionStatus = dataObj.getJSONArray("CHKWPSubmissionStatus");
                        List<ChkwpSubmissionStatus> chkwpSubmissionStatusList = new ArrayList<>();
                        for (int i = 0; i < chkwpSubmissionStatus.length(); i++) {
                            ChkwpSubmissionStatus s = new ChkwpSubmissionStatus();
                            s.setKey(chkwpSubmissionStatus.getJSONObject(i).getLong("Key"));
                            s.setValue(chkwpSubmissionStatus.getJSONObject(i).getString("Value"));
                            s.setFilterId(chkwpSubmissionStatus.getJSONObject(i).getLong("FilterId"));
                            s.setSortSequence(chkwpSubmissionStatus.getJSONObject(i).getLong("SortSequence"));
                            s.setValueConstant(chkwpSubmissionStatus.getJSONObject(i).getString("ValueConstant"));
                            chkwpSubmissionStatusList.add(s);
                        }
                        spcl_databaseHandler.Trascationend();
                        // No progress value is reported after the submission-status insert, unlike
                        // the stages before and after it.
                        spcl_databaseHandler.insertSubmissionStatus(chkwpSubmissionStatusList);
                        JSONArray CHKWPFunctionList = dataObj.getJSONArray("CHKWPFunctionList");
                        System.out.println("CHKWPFunctionList: " + CHKWPFunctionList.toString());
                        List<ChkwpSubmissionStatus> CHKWPFunctionListarray = new ArrayList<>();
                        for (int i = 0; i < CHKWPFunctionList.length(); i++) {
                            ChkwpSubmissionStatus s = new ChkwpSubmissionStatus();
                            s.setKey(CHKWPFunctionList.getJSONObject(i).getLong("Key"));
                            s.setValue(CHKWPFunctionList.getJSONObject(i).getString("Value"));
                            // FilterId here is read with getString into the separate FilterId_new
                            // field, whereas every other stage reads FilterId with getLong.
                            s.setFilterId_new(CHKWPFunctionList.getJSONObject(i).getString("FilterId"));
                            s.setSortSequence(CHKWPFunctionList.getJSONObject(i).getLong("SortSequence"));
                            s.setValueConstant(CHKWPFunctionList.getJSONObject(i).getString("ValueConstant"));
                            CHKWPFunctionListarray.add(s);
                        }
                        spcl_databaseHandler.insertCHKWPFunction(CHKWPFunctionListarray);
                        spcl_databaseHandler.Trascationend();
                        spcpl_notification.updateProcess(10);
                        // Chains the next lookup service only after every stage above has parsed
                        // and inserted without a JSONException.
                        Intent intent = new Intent(context, Fetch_Checklist_Material_ListLookup_New.class);
                        startService(intent);
                        callToBackgroundServices();

                    } else {
                        // On the failure path the server message decides whether the session token
                        // is treated as invalid.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonRootObject.getString("Message"))) {
                            SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
                            // IS_FIRST_TIME_LOGIN is cleared only when Constants.isTokenLogout is
                            // set; the login screen opens for any invalid-token message.
                            if (Constants.isTokenLogout) {
                                sharedPreferencesEditor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                                sharedPreferencesEditor.commit();
                                sharedPreferencesEditor.apply();
                            }
                            Intent intent = new Intent(context, New_SPCL_LoginActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                            // service context; CLEAR_TOP removes activities above an existing
                            // login screen in its task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                        // Both sync flags are marked failed whether or not the token check
                        // matched, and the success path never writes them in this class.
                        editor.putBoolean("isAllDDPulledSuccessfully", false);
                        editor.putBoolean("isAllCheckWPDataSuccessfully", false);
                        // The timestamp uses the device clock and the pattern "yyyy-MM-dd
                        // HH:mm:ss", so it reads as year-month-day then 24-hour time; it is
                        // written only on this failure path.
                        editor.putString("lastSyncTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
                        editor.commit();
                        callToBackgroundServices();
                    }
                } catch (JSONException e) {
                    // Any missing key or malformed JSON ends here with progress 100 and failed
                    // sync flags, without a lastSyncTime update, a login redirect or the next
                    // lookup service.
                    spcpl_notification.updateProcess(100);
                    editor.putBoolean("isAllDDPulledSuccessfully", false);
                    editor.putBoolean("isAllCheckWPDataSuccessfully", false);
                    editor.commit();
                    e.printStackTrace();
                    System.out.println("Exception on " + e.toString());
                }
            }
        }
    };

    /**
     * Called at the end of both the success and failure branches, using the sharedPreferences
     * field set in onHandleIntent.
     */
    private void callToBackgroundServices(){
        sharedPreferences.contains("Checklist_Workpermit_LOOKUP");
    }

}
