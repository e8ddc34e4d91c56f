/*
 * Fetches the definition of one work-permit template on a background-priority worker thread.
 * onHandleIntent reads the template ID saved under "TemplateID" in shared preferences and passes
 * it with the fetchChecklistWorkpermitDefinition callback to FetchWorkpermitDefinitionAsync. The
 * callback stores the raw response text in the database under the template ID it receives, then
 * walks the JSON "Data" sections, reading IDs, question texts and section flags. Reads that are
 * guarded by has() tolerate absent keys, but a missing required key inside an array element raises
 * a JSONException that is printed and ends the walk.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync.FetchWorkpermitDefinitionAsync;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.FetchChecklistWorkpermitDefinition;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchWorkpermitDefinitionService extends IntentService {

    private Context context = FetchWorkpermitDefinitionService.this;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();
    /**
     * Holds the template ID, first from preferences in onHandleIntent and then replaced by the ID
     * the callback receives.
     */
    String  getTemplateID;

    /**
     * IntentService needs a name for its worker thread, passed here as the class name.
     */
    public FetchWorkpermitDefinitionService() {
        super("FetchWorkpermitDefinitionService");
    }
    @Override
    protected void onHandleIntent(Intent workIntent) {
        // Lowers the priority of the IntentService worker thread so the fetch competes less with
        // the UI thread.
        int threadPriority = Process.THREAD_PRIORITY_BACKGROUND;
        Process.setThreadPriority(threadPriority);
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Falls back to an empty string when no template ID has been saved, and that empty value
        // is still passed to the fetch.
        getTemplateID = sharedPreferences.getString("TemplateID", "");
        System.out.println("templateID>>" + getTemplateID);
        System.out.println("onHandleIntent" + getTemplateID);
        FetchWorkpermitDefinitionAsync fetchWorkpermitDefinitionAsync = new FetchWorkpermitDefinitionAsync();
        fetchWorkpermitDefinitionAsync.fetchWorkpermitDefinition(context, getTemplateID, fetchChecklistWorkpermitDefinition);
    }

    /**
     * Public callback field, created with the service instance and passed to the async fetch in
     * onHandleIntent.
     */
    public FetchChecklistWorkpermitDefinition fetchChecklistWorkpermitDefinition = new FetchChecklistWorkpermitDefinition() {
        @Override
        public void onFetchCheckListWorkpermitDefinition(boolean isSuccessful, String response, String TemplateID) {
            // Overwrites the ID read from preferences with the one the fetch reports for this
            // response.
            getTemplateID = TemplateID;
            // Store the raw definition response for this template
            spcl_databaseHandler.addWorkpermitDefinitionDetails(TemplateID, response);
            System.out.println("templateID------: "+getTemplateID);

            // The raw response was already handed to the database before this check, so a null,
            // empty or "null" response is still passed on for storage while parsing is skipped.
            if (response != null && !response.isEmpty() && !response.equals("null")) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response.toString());
                    // When the body carries IsSuccessful it replaces the flag passed in, but only
                    // inside this method.
                    if (jsonRootObject.has("IsSuccessful")) {
                        isSuccessful = jsonRootObject.getBoolean("IsSuccessful");
                        System.out.println("onFetchCheckListWorkpermitDefinition: " + isSuccessful);
                    }
                    if (jsonRootObject.has("Message")) {
                        String responseMessage = jsonRootObject.getString("Message");
                        System.out.println("responseMessage: " + responseMessage);
                    }
                    // Without a "Data" object nothing past the message is read.
                    if (jsonRootObject.has("Data")) {
                        JSONObject dataObject = jsonRootObject.getJSONObject("Data");
                        System.out.println("dataObject: " + dataObject);
                        if (dataObject.has("CHKWPSubmissionAdditionalInfoDto")) {
                            JSONArray CHKWPSubmissionAdditionalInfoDto_array = dataObject.getJSONArray("CHKWPSubmissionAdditionalInfoDto");
                            for (int i = 0; i < CHKWPSubmissionAdditionalInfoDto_array.length(); i++) {
                                JSONObject additionDto_obj = CHKWPSubmissionAdditionalInfoDto_array.getJSONObject(i);
                                // AdditionalInformationId is required in every element; if one
                                // lacks it, getInt throws and the remaining sections are not read.
                                int AdditionalInformationId = additionDto_obj.getInt("AdditionalInformationId");
                            }
                        }
                        if (dataObject.has("CHKWPCheckpointInfoDto")) {
                            JSONArray CHKWPCheckpointInfoDto_array = dataObject.getJSONArray("CHKWPCheckpointInfoDto");
                            for (int i = 0; i < CHKWPCheckpointInfoDto_array.length(); i++) {
                                JSONObject CheckpointInfoDto_obj = CHKWPCheckpointInfoDto_array.getJSONObject(i);
                                // CheckPointGroupId is required for each checkpoint group, while
                                // its Questions array is optional.
                                int CheckPointGroupId = CheckpointInfoDto_obj.getInt("CheckPointGroupId");
                                if (CheckpointInfoDto_obj.has("Questions")) {
                                    JSONArray Questions_array = CheckpointInfoDto_obj.getJSONArray("Questions");
                                    for (int j = 0; j < Questions_array.length(); j++) {
                                        JSONObject question_obj = Questions_array.getJSONObject(j);
                                        // Each question object must have a "Question" key,
                                        // otherwise the walk stops with a JSONException.
                                        String Question = question_obj.getString("Question");
                                    }
                                }
                            }
                        }

                        if (dataObject.has("CHKWPReviewerProcessDto")) {
                            JSONArray CHKWPReviewerProcessDto_array = dataObject.getJSONArray("CHKWPReviewerProcessDto");
                            for (int i = 0; i < CHKWPReviewerProcessDto_array.length(); i++) {
                                JSONObject CHKWPReviewerProcessDto_obj = CHKWPReviewerProcessDto_array.getJSONObject(i);
                                // ReviewProcessId is required in every reviewer-process element.
                                int reviewProcessId = CHKWPReviewerProcessDto_obj.getInt("ReviewProcessId");
                            }
                        }
                        // Each section flag is read only when present, so an absent flag raises no
                        // error.
                        if (dataObject.has("IsAttachmentSectionApplicable")) {
                            boolean IsAttachmentSectionApplicable = dataObject.getBoolean("IsAttachmentSectionApplicable");
                        }
                        if (dataObject.has("IsStatusSectionApplicable")) {
                            boolean IsStatusSectionApplicable = dataObject.getBoolean("IsStatusSectionApplicable");
                        }
                        if (dataObject.has("IsOtherQuestionSectionApplicable")) {
                            boolean IsOtherQuestionSectionApplicable = dataObject.getBoolean("IsOtherQuestionSectionApplicable");
                        }
                        if (dataObject.has("IsMemberPresentSectionApplicable")) {
                            boolean IsMemberPresentSectionApplicable = dataObject.getBoolean("IsMemberPresentSectionApplicable");
                        }
                        if (dataObject.has("IsReviewProcessApplicable")) {
                            boolean IsReviewProcessApplicable = dataObject.getBoolean("IsReviewProcessApplicable");
                        }
                    }

                } catch (JSONException e) {
                    // The exception is printed and swallowed; the raw response stored earlier
                    // stays in the database and no preference or progress value is changed.
                    e.printStackTrace();
                }
            }

        }
    };

}
