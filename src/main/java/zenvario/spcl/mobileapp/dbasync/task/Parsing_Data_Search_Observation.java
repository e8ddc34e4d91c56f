/*
 * Parses JSON observation text on a background thread into an Inspection_Observation_Model and
 * hands it, with the observation type ID, to a Parsing_Data_SearchOb_Interface callback.
 * onPreExecute shows a progress dialog. doInBackground reads the Data object's ObservationDetail
 * and ObservationType sections, plus the optional SWN, BestPractice, ClosureCommitment and Elevate
 * sections. onPostExecute then delivers the result and dismisses the dialog. The type ID passes
 * from doInBackground to onPostExecute through the observationTypeID field. A JSON error stops
 * parsing where it occurs, and the partly filled model is still delivered.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import zenvario.spcl.mobileapp.dbasync.dbinterface.Parsing_Data_SearchOb_Interface;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Parsing_Data_Search_Observation extends AsyncTask<Object, Object, Inspection_Observation_Model> {

    /**
     * Set at the start of doInBackground from Data.ObservationDetail.ObservationTypeId and read in
     * onPostExecute; it stays null if that path cannot be read, and the null is passed on to the
     * callback.
     */
    String observationTypeID;
    private Context context;
    /**
     * Raw JSON text parsed in doInBackground; without a Data object holding ObservationDetail, no
     * model field gets set.
     */
    private String message;
    private ProgressDialog progressBar;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Parsing_Data_SearchOb_Interface parsingDataSearchObInterface;

    /**
     * Only stores its arguments; parsing starts when the task is executed, and the BestPractice
     * and Elevate date conversions go through the spcl_universalFunctions given here.
     */
    public Parsing_Data_Search_Observation(String message, Context context,
                                           SPCL_UniversalFunctions spcl_universalFunctions, Parsing_Data_SearchOb_Interface parsingDataSearchObInterface) {
        this.message = message;
        this.context = context;
        this.spcl_universalFunctions = spcl_universalFunctions;
        this.parsingDataSearchObInterface = parsingDataSearchObInterface;
    }

    @Override
    protected void onPreExecute() {
        // Created on the UI thread before doInBackground runs and kept in a field so onPostExecute
        // can dismiss it.
        progressBar = new ProgressDialog(context);
        //here set message of progress bar
        progressBar.setMessage("Loading...");
        progressBar.show();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Inspection_Observation_Model inspection_observation_model) {
        super.onPostExecute(inspection_observation_model);
        // Runs on the UI thread before the dialog is dismissed, so the callback sees it still
        // showing; it gets the model even after a JSONException, together with observationTypeID,
        // which may then be null.
        parsingDataSearchObInterface.getObjectData(inspection_observation_model, observationTypeID);
        progressBar.dismiss();
    }

    @Override
    protected Inspection_Observation_Model doInBackground(Object... objects) {
        Inspection_Observation_Model model = new Inspection_Observation_Model();


        try {
            JSONObject jsonObject = new JSONObject(this.message);

            // Read before the section objects are taken, so the callback still gets the type ID
            // when a later key is missing; the same value is stored on the model again below.
            observationTypeID = jsonObject.getJSONObject("Data").getJSONObject("ObservationDetail").getString("ObservationTypeId");
            JSONObject jObject = jsonObject.getJSONObject("Data");
            JSONObject jsonObj = jObject.getJSONObject("ObservationDetail");
            // ObservationType is required: if Data lacks it, the JSONException comes before any
            // model setter has run.
            JSONObject obstionTypejs = jObject.getJSONObject("ObservationType");


            model.setObservationNumber(jsonObj.getString("ObservationNumber"));
            model.setRegionID(jsonObj.getString("RegionId"));
            model.setRegionName(jsonObj.getString("RegionName"));
            model.setProjectID(jsonObj.getString("ProjectId"));
            model.setProjectName(jsonObj.getString("ProjectName"));
            model.setLocationID(jsonObj.getString("ProjectLocationId"));
            model.setLocationName(jsonObj.getString("ProjectLocationName"));
            model.setObservationDate(jsonObj.getString("ObservationDate"));
            model.setObservationID(jsonObj.getString("ObservationId"));
            model.setObservationTypeID(jsonObj.getString("ObservationTypeId"));
            model.setObservationTypeName(jsonObj.getString("ObservationTypeName"));


            // Category, root cause, likelihood, impact, corrective action and action-by values
            // come from ObservationType, not ObservationDetail; its Comment key fills the
            // other-root-cause description.
            model.setCategoryID(obstionTypejs.getString("ObservationCategoryId"));
            model.setCategoryName(obstionTypejs.getString("ObservationcategoryName"));
            model.setDescription(obstionTypejs.getString("ObservationDescription"));
            model.setRootCauseID(obstionTypejs.getString("RootCauseId"));
            model.setRootCauseName(obstionTypejs.getString("RootcauseName"));
            model.setOtherRootCause(obstionTypejs.getString("OtherRootCause"));
            model.setOtherRootCauseDescription(obstionTypejs.getString("Comment"));
            model.setLikelihoodID(obstionTypejs.getString("LikelihoodId"));
            model.setLikelihoodName(obstionTypejs.getString("LikelihoodName"));
            model.setImapctID(obstionTypejs.getString("ImpactId"));
            model.setImapctName(obstionTypejs.getString("ImpactName"));
            model.setCorrectiveActionID(obstionTypejs.getString("CorrectiveActionId"));
            model.setCorrectiveActionName(obstionTypejs.getString("CorrectiveActionName"));
            model.setOtherCorrectiveAction(obstionTypejs.getString("OtherCorrectiveAction"));
            model.setOtherCorrectiveActionDescription(obstionTypejs.getString("CorrectiveActionDescription"));
            model.setTargetDate(obstionTypejs.getString("TargetDate"));
            model.setActionByID(obstionTypejs.getString("ActionBy"));
            model.setActionByName(obstionTypejs.getString("ActionByName"));
            model.setOtherEmployeeName(obstionTypejs.getString("OtherActionBy"));

            // Status and IsElevated are read from ObservationDetail only after every
            // ObservationType key has been found, so a missing ObservationType key also leaves
            // them unset.
            model.setObservationStatusID(jsonObj.getString("ObservationStatusId"));
            model.setObservationStatus(jsonObj.getString("ObservationStatusName"));
            model.setElevated(jsonObj.getString("IsElevated"));

            // Attachments are optional: the block is skipped when the key is absent, JSON null or
            // an empty array, and the model's attachment lists are then not set here.
            if (!obstionTypejs.isNull("ObservationAttachments") && obstionTypejs.has("ObservationAttachments")) {
                if (obstionTypejs.getJSONArray("ObservationAttachments").length() > 0) {
                    ArrayList<SD_Best_Practices_Document_Attachments_Model> dbest_comment_Attachments_models = new ArrayList<>();
                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_comment_image_attachment_models = new ArrayList<>();
                    for (int as = 0; as < obstionTypejs.getJSONArray("ObservationAttachments").length(); as++) {
                        JSONObject obj = obstionTypejs.getJSONArray("ObservationAttachments").getJSONObject(as);

                        // Extensions .png, .jpeg or .jpg, in any letter case and compared with the
                        // dot, go to the image list; any other, say .pdf, goes to the document
                        // list, each keeping file name, description and MobilAttachmentString.
                        if (obj.getString("FileExtension").equalsIgnoreCase(".png") || obj.getString("FileExtension").equalsIgnoreCase(".jpeg") || obj.getString("FileExtension").equalsIgnoreCase(".jpg")) {
                            SD_Best_Practices_Image_Attachments_Model model_image = new SD_Best_Practices_Image_Attachments_Model();
                            model_image.setFileName(obj.getString("AttachmentFileName"));
                            model_image.setImageDescription(obj.getString("AttachmentDescription"));
                            model_image.setImageBase64(obj.getString("MobilAttachmentString"));
                            sd_best_comment_image_attachment_models.add(model_image);

                        } else {
                            SD_Best_Practices_Document_Attachments_Model model_document = new SD_Best_Practices_Document_Attachments_Model();
                            model_document.setFileName(obj.getString("AttachmentFileName"));
                            model_document.setDescription(obj.getString("AttachmentDescription"));
                            model_document.setFileBase64(obj.getString("MobilAttachmentString"));
                            dbest_comment_Attachments_models.add(model_document);
                        }

                    }

                    // Both lists are set together, so one may be empty; for example two .jpg files
                    // and nothing else give a two-item image list and an empty document list.
                    model.setSd_best_practices_document_attachments_modelArrayList(dbest_comment_Attachments_models);
                    model.setSd_best_practices_image_attachments_modelArrayList(sd_best_comment_image_attachment_models);


                }
            }


            // SWN is skipped when missing or JSON null, but once present all four of its keys must
            // exist or parsing ends here.
            if (!jObject.isNull("SWN")) {
                final JSONObject swnjs = jObject.getJSONObject("SWN");

                model.setSwnEnggSupervisorID(swnjs.getString("SWNTo"));
                model.setSwnEnggSupervisorName(swnjs.getString("SWNToName"));
                model.setSwnProjectManagerID(swnjs.getString("SWNProjectManagerId"));
                model.setSwnProjectManagerName(swnjs.getString("SWNProjectManagerName"));
            }

            // BestPractice follows the same rule: optional as a whole, but each key inside it is
            // required.
            if (!jObject.isNull("BestPractice")) {
                final JSONObject best_practice = jObject.getJSONObject("BestPractice");


                model.setBestPracticeLevelName(best_practice.getString("BestPracticeLevel"));
                model.setBestPracticeDescription(best_practice.getString("BestPracticeDescription"));
                model.setBestPracticeStatusId(best_practice.getString("BestPracticeStatusId"));
                model.setBestPracticesStatusName(best_practice.getString("BestPractiseStatusName"));
                model.setBestPracticeApprovedByName(best_practice.getString("BestPracticeApprovedByName"));
                model.setBestPracticeClosureRemark(best_practice.getString("ClosureRemark"));
                // Converted through convertDateIntoStandardFormat only when non-empty and not the
                // text "null", which is how Android's getString returns a JSON null; otherwise the
                // raw value, such as "" or "null", is stored as it is.
                if (best_practice.getString("BestPracticeApprovedDate") != null && !best_practice.getString("BestPracticeApprovedDate").isEmpty() && !best_practice.getString("BestPracticeApprovedDate").equals("null")) {
                    model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(best_practice.getString("BestPracticeApprovedDate")));
                } else {
                    model.setBestPracticeApprovedOn(best_practice.getString("BestPracticeApprovedDate"));
                }
                // getBoolean accepts a JSON boolean or the text "true" or "false" and throws
                // JSONException otherwise, which would stop parsing before the attachments below.
                model.setBestPracticeApprover(best_practice.getBoolean("isBestPracticeApprover"));

                if (!best_practice.isNull("BestPracticeAttachments") && best_practice.has("BestPracticeAttachments")) {
                    if (best_practice.getJSONArray("BestPracticeAttachments").length() > 0) {
                        ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                        ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();

                        for (int a = 0; a < best_practice.getJSONArray("BestPracticeAttachments").length(); a++) {
                            JSONObject jobjectbest_practices = best_practice.getJSONArray("BestPracticeAttachments").getJSONObject(a);
                            if (jobjectbest_practices.getString("FileExtension").equalsIgnoreCase(".png") || jobjectbest_practices.getString("FileExtension").equalsIgnoreCase(".jpeg") || jobjectbest_practices.getString("FileExtension").equalsIgnoreCase(".jpg")) {
                                SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                sd_best_practices_image_attachments_model.setFileName(jobjectbest_practices.getString("AttachmentFileName"));
                                sd_best_practices_image_attachments_model.setImageDescription(jobjectbest_practices.getString("AttachmentDescription"));
                                sd_best_practices_image_attachments_model.setImageBase64(jobjectbest_practices.getString("MobilAttachmentString"));

                                sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                            } else {
                                SD_Best_Practices_Document_Attachments_Model document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                document_attachments_model.setFileName(jobjectbest_practices.getString("AttachmentFileName"));
                                document_attachments_model.setDescription(jobjectbest_practices.getString("AttachmentDescription"));
                                document_attachments_model.setFileBase64(jobjectbest_practices.getString("MobilAttachmentString"));

                                sd_best_practices_document_attachments_models.add(document_attachments_model);
                            }

                        }
                        // These are the same setters used for ObservationAttachments, so a
                        // non-empty BestPracticeAttachments array replaces the lists set there,
                        // while an empty or missing one leaves them as they were.
                        model.setSd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_models);
                        model.setSd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_models);
                    }
                }
            }


            // ClosureCommitment is optional; its attachments go to separate closure lists, so they
            // never replace the observation or best-practice lists.
            if (!jObject.isNull("ClosureCommitment")) {
                final JSONObject  ClosureCommitment = jObject.getJSONObject("ClosureCommitment");

                // isNull is true for a missing key as well as a JSON null, so an absent
                // ClosureAttachments array is skipped.
                if (!ClosureCommitment.isNull("ClosureAttachments")) {
                    if (ClosureCommitment.getJSONArray("ClosureAttachments").length() > 0) {
                        ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                        ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();

                        for (int a = 0; a < ClosureCommitment.getJSONArray("ClosureAttachments").length(); a++) {
                            JSONObject jobjectbest_practices = ClosureCommitment.getJSONArray("ClosureAttachments").getJSONObject(a);
                            // Here only .png, in any letter case, counts as an image; .jpg, .jpeg
                            // and every other extension go to the closure document list.
                            if (jobjectbest_practices.getString("FileExtension").equalsIgnoreCase(".png")) {
                                SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                sd_best_practices_image_attachments_model.setFileName(jobjectbest_practices.getString("AttachmentFileName"));
                                sd_best_practices_image_attachments_model.setImageDescription(jobjectbest_practices.getString("AttachmentDescription"));
                                sd_best_practices_image_attachments_model.setImageBase64(jobjectbest_practices.getString("MobilAttachmentString"));

                                sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                            } else {
                                SD_Best_Practices_Document_Attachments_Model document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                document_attachments_model.setFileName(jobjectbest_practices.getString("AttachmentFileName"));
                                document_attachments_model.setDescription(jobjectbest_practices.getString("AttachmentDescription"));
                                document_attachments_model.setFileBase64(jobjectbest_practices.getString("MobilAttachmentString"));

                                sd_best_practices_document_attachments_models.add(document_attachments_model);
                            }

                        }

                        model.setClosure_sd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_models);
                        model.setClosure_sd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_models);
                    }
                }

                // Read after the attachments whether or not they exist, so a missing ClosureRemark
                // throws only once the closure lists are already set.
                model.setClosureRemarks(ClosureCommitment.getString("ClosureRemark"));


            }

            // Elevate is optional, but its keys are required once it is present;
            // ElevatedFromObservationId fills the elevated-from type ID.
            if (!jObject.isNull("Elevate")) {
                final JSONObject elevate = jObject.getJSONObject("Elevate");

                model.setElevatedToObservationTypeID(elevate.getString("ElevatedToObservationTypeId"));
                model.setElevatedFromObservationTypeID(elevate.getString("ElevatedFromObservationId"));
                model.setElevatedToObservationNumber(elevate.getString("ElevatedToObservationNumber"));
                // Same date rule as the approved date: converted only when non-empty and not
                // "null", otherwise stored raw.
                if (elevate.getString("ElevatedDate") != null && !elevate.getString("ElevatedDate").isEmpty() && !elevate.getString("ElevatedDate").equals("null")) {
                    model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevate.getString("ElevatedDate")));
                } else {
                    model.setElevatedDate(elevate.getString("ElevatedDate"));
                }
            }


            // Reached only when every required key parsed, so after a JSONException showCancel is
            // not set here and keeps whatever value the model starts with.
            model.setShowCancel(false);

        } catch (JSONException e) {
            // The error is only printed; execution falls through to return the model built so far.
            e.printStackTrace();
        }


        // Never null, because the model is created before the try block, so the callback always
        // receives an object.
        return model;
    }
}
