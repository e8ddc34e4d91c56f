package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;
import zenvario.spcl.mobileapp.adapter.ObservationTypesAdapter;
import zenvario.spcl.mobileapp.adapter.QualityInspectionSavedObservationsAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Bundle;
import android.os.SystemClock;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Close_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.Create_Safety_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_HSE_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.util.Connectivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.UUID;
import org.json.JSONArray;
import android.content.Intent;
import android.text.TextUtils;
import zenvario.spcl.mobileapp.async.quality.inspection.create.Create_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Update_Quality_Inspection_Async;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.app.Activity;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import android.graphics.Color;
import androidx.fragment.app.DialogFragment;
import zenvario.spcl.mobileapp.async.common.SendEmailAsync;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_MainFragment;
import java.util.Observable;

/**
 * Implements java.util.Observer as well as the click and inspection callbacks, so one instance
 * receives list clicks, button clicks and Observable updates through update(Observable, Object).
 */
public class Edit_HSE_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener,
        OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed,
        OnSendEmailNotification, Closure_Remark_Interface {

    private View view;
    /**
     * Evaluated during construction, before the fragment is attached to an activity, when
     * getActivity() returns null, so this field starts out null.
     */
    private Context context = getActivity();
    private AppCompatActivity activity;
    private String colorTheme;
    private SPCL_Application spcl_application;
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<>();
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    /**
     * These lists are created with the fragment instance, so they exist before any view or
     * callback first reads them.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> sendNewInspectionObservationsArrayList = new ArrayList<>();

    private TextView textViewObservation;
    private ImageView imageViewAddObservation;
    private Spinner spinnerObservationTypes;

    private TextView textViewObservationTypeLabel;
    private TextView textView_open_Observation_Value;
    private TextView textView_closed_Observation_Value;

    private RecyclerView observationsRecyclerView;

    private LinearLayout rlCardMain;
    private RelativeLayout relativeLayoutHeader;
    private RelativeLayout rlButton;
    private Button buttonCompleteInspection;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private QualityInspectionSavedObservationsAdapter qualityInspectionSavedObservationsAdapter;
    private ObservationTypesAdapter observation_typesAdapter;
    private long mLastClickTime = 0;
    private FragmentTransaction fragmentTransaction;
    private CreateHSEInspectionModel createQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private String observationTypeId;
    private String observationTypeName;
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    /**
     * Defaults to the first entry.
     */
    private int selectedObservationPosition = 0;
    /**
     * These start as empty strings rather than null, so calling methods such as equals on them
     * before a value arrives does not throw NullPointerException.
     */
    private String globalobservationTypeID = "";
    private String globalobservationTypeName = "";
    private String executeCall = "";
    private String globalElevatedFromObservationID = "";
    private String GUID = "";
    /**
     * Like globalposition, this gets Java's default of 0 until it is assigned.
     */
    private int index;
    private int elevationIndex = 0;
    private int globalposition;
    /**
     * Defaults to false until it is set.
     */
    private boolean isElevated;
    private boolean isAddClick = false;



	/** ****************************************** On Observation Viewed ***************************************************** */
	public OnViewedQualityObservation viewedQualityObservation = new OnViewedQualityObservation()
	{
		@Override
		public void onViewedQualityObservation(boolean isFlag, String response)
		{
			// Both the flag and the loader are reset before any parsing. An empty, "null" or
			// unparseable reply therefore still ends the busy state.
			isClick = false;
			spcl_universalFunctions.hideSpaceLoader(getContext());
			// The literal text "null" counts as no reply. Then no toast is shown and the list is
			// left unchanged.
			if (response != null && !response.isEmpty() && !response.equals("null"))
			{
				try
				{
					JSONObject jsonObject = new JSONObject(response);
					// "Message" is shown for success and failure alike. If it is missing,
					// getString throws and nothing below runs.
					GlobalToast toast = new GlobalToast(); toast.showToastMessage(getActivity(), jsonObject.getString("Message"));
					if (isFlag)
					{
						JSONObject dataObject = jsonObject.getJSONObject("Data");
						Quality_Inspection_Observation_Model qualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

						// Status comes from the parent inspection, not from the reply, so every
						// observation carries the inspection's current status.
						qualityInspectionObservationModel.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
						qualityInspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
						// Each section of "Data" is optional: isNull is true for an absent key as
						// well as for JSON null, and then those fields keep the defaults of a new
						// model. Inside a present section every getString is required. One missing
						// key throws JSONException and abandons the whole update, so the list is
						// not touched and the screen is not refreshed.
						if (!dataObject.isNull("ObservationDetail"))
						{
							JSONObject basicObject = new JSONObject();
							basicObject = dataObject.getJSONObject("ObservationDetail");
							qualityInspectionObservationModel.setCreatedByUserId(basicObject.getString("CreatedBy"));
							qualityInspectionObservationModel.setCreatedByUserName(basicObject.getString("CreatedByUser"));
							qualityInspectionObservationModel.setObservationID(basicObject.getString("ObservationId"));

							qualityInspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
							qualityInspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
							qualityInspectionObservationModel.setObservationName(basicObject.getString("ObservationTypeName"));

							qualityInspectionObservationModel.setObservationNumber(basicObject.getString("ObservationNumber"));
							qualityInspectionObservationModel.setObservationTypeNameConstant(basicObject.getString("ObservationTypeNameConstant"));
							qualityInspectionObservationModel.setObservationDate(basicObject.getString("ObservationDate"));
							qualityInspectionObservationModel.setRegionID(basicObject.getString("RegionId"));
							qualityInspectionObservationModel.setRegionName(basicObject.getString("RegionName"));
							qualityInspectionObservationModel.setProjectID(basicObject.getString("ProjectId"));
							qualityInspectionObservationModel.setProjectName(basicObject.getString("ProjectName"));
							qualityInspectionObservationModel.setLocationID(basicObject.getString("ProjectLocationId"));
							qualityInspectionObservationModel.setLocationName(basicObject.getString("ProjectLocationName"));
							qualityInspectionObservationModel.setLocationDetails(basicObject.getString("LocationDetails"));
							qualityInspectionObservationModel.setSourceType(basicObject.getString("SourceType"));
							qualityInspectionObservationModel.setObservationTypeID(basicObject.getString("ObservationTypeId"));
							qualityInspectionObservationModel.setObservationTypeName(basicObject.getString("ObservationTypeName"));
							qualityInspectionObservationModel.setObservationStatusID(basicObject.getString("ObservationStatusId"));
							qualityInspectionObservationModel.setObservationStatusName(basicObject.getString("ObservationStatusName"));
							qualityInspectionObservationModel.setIsElevated(basicObject.getString("IsElevated"));
							System.out.println("Set Parsed Observation Type Id :- " + basicObject.getString("ObservationTypeId"));
							System.out.println("Set Parsed Observation Type Name :- " + basicObject.getString("ObservationTypeName"));
						}

						if (!dataObject.isNull("ObservationType"))
						{
							JSONObject observationObject = new JSONObject();
							observationObject = dataObject.getJSONObject("ObservationType");

							qualityInspectionObservationModel.setImpactID(observationObject.getString("ImpactId"));
							qualityInspectionObservationModel.setLikelihoodID(observationObject.getString("LikelihoodId"));
							// Customer name is read only for the customer complaint inspection
							// type. Other types store an empty string, so "CustomerName" need not
							// be present for them.
							if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME))
							{
								System.out.println("Set Customer Name :- " + observationObject.getString("CustomerName"));
								qualityInspectionObservationModel.setCustomerName(observationObject.getString("CustomerName"));
							}
							else
								qualityInspectionObservationModel.setCustomerName("");

							qualityInspectionObservationModel.setConstructionActivityID(observationObject.getString("ConstructionActivityId"));
							qualityInspectionObservationModel.setConstructionActivityName(observationObject.getString("ConstructiveActivityName"));
							qualityInspectionObservationModel.setCategoryID(observationObject.getString("ObservationCategoryId"));
							qualityInspectionObservationModel.setCategoryName(observationObject.getString("ObservationcategoryName"));
							qualityInspectionObservationModel.setOtherCategoryActivityDescription(observationObject.getString("OtherCategoryActivityDescription"));
							qualityInspectionObservationModel.setDescription(observationObject.getString("ObservationDescription"));
							qualityInspectionObservationModel.setQualityDefectName(observationObject.getString("DefectName"));
							qualityInspectionObservationModel.setQualityDefectID(observationObject.getString("DefectId"));
							qualityInspectionObservationModel.setRootCauseID(observationObject.getString("RootCauseId"));
							qualityInspectionObservationModel.setRootCauseName(observationObject.getString("RootcauseName"));
							qualityInspectionObservationModel.setOtherRootCause(observationObject.getString("OtherRootCause"));
							qualityInspectionObservationModel.setRootCauseDescription(observationObject.getString("Comment"));
							qualityInspectionObservationModel.setCorrectiveActionID(observationObject.getString("CorrectiveActionId"));
							qualityInspectionObservationModel.setCorrectiveActionName(observationObject.getString("CorrectiveActionName"));
							qualityInspectionObservationModel.setOtherCorrectiveAction(observationObject.getString("OtherCorrectiveAction"));
							qualityInspectionObservationModel.setCorrectiveActionDescription(observationObject.getString("CorrectiveActionDescription"));
							qualityInspectionObservationModel.setSubActivity(observationObject.getString("SubActivity"));
							qualityInspectionObservationModel.setActionByID(observationObject.getString("ActionBy"));
							qualityInspectionObservationModel.setActionByName(observationObject.getString("ActionByName"));
							System.out.println("Set Other Action By :- " + observationObject.getString("OtherActionBy"));
							qualityInspectionObservationModel.setOtherActionBy(observationObject.getString("OtherActionBy"));
							System.out.println("Set Action By Name :- " + observationObject.getString("ActionByName"));
							qualityInspectionObservationModel.setTargetDate(observationObject.getString("TargetDate"));
							qualityInspectionObservationModel.setImpactID(observationObject.getString("ImpactId"));
							qualityInspectionObservationModel.setLikelihoodID(observationObject.getString("LikelihoodId"));

							// An empty attachment array leaves both observation attachment lists
							// unset rather than setting empty lists.
							if (!observationObject.isNull("ObservationAttachments") && observationObject.has("ObservationAttachments"))
							{
								if (observationObject.getJSONArray("ObservationAttachments").length() > 0)
								{
									ArrayList<SD_Best_Practices_Document_Attachments_Model> attachmentsArrayList = new ArrayList<>();
									ArrayList<SD_Best_Practices_Image_Attachments_Model> imagesArrayList = new ArrayList<>();

									for (int i = 0; i < observationObject.getJSONArray("ObservationAttachments").length(); i++)
									{
										JSONObject object = new JSONObject();
										object = observationObject.getJSONArray("ObservationAttachments").getJSONObject(i);

										// Files are sorted by extension with the leading dot,
										// ignoring case. ".png", ".jpg" and ".jpeg" go to images,
										// and anything else goes to documents. For example ".JPG"
										// is an image, while ".pdf", ".gif" or an extension
										// without a dot is a document.
										if (object.getString("FileExtension").equalsIgnoreCase(".png") || object.getString("FileExtension").equalsIgnoreCase(".JPEG") || object.getString("FileExtension").equalsIgnoreCase(".JPG"))
										{
											SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
											imageAttachmentsModel.setFileName(object.getString("AttachmentFileName"));
											imageAttachmentsModel.setFileUrl(object.getString("FilePath"));
											imageAttachmentsModel.setImageDescription(object.getString("AttachmentDescription"));
											imageAttachmentsModel.setImageBase64(object.getString("MobilAttachmentString"));

											System.out.println("Image Base 64 :- " + object.getString("MobilAttachmentString"));

											imagesArrayList.add(imageAttachmentsModel);
										}
										else
										{
											SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
											documentAttachmentsModel.setFileName(object.getString("AttachmentFileName"));
											documentAttachmentsModel.setFileUrl(object.getString("FilePath"));
											documentAttachmentsModel.setDescription(object.getString("AttachmentDescription"));
											documentAttachmentsModel.setFileBase64(object.getString("MobilAttachmentString"));

											System.out.println("Document Base 64 :- " + object.getString("MobilAttachmentString"));

											attachmentsArrayList.add(documentAttachmentsModel);
										}
									}
									System.out.println("Set Image Array List Size :- " + imagesArrayList.size());
									System.out.println("Set Document Array List Size :- " + attachmentsArrayList.size());
									qualityInspectionObservationModel.setObservationDocumentAttachmentsArrayList(attachmentsArrayList);
									qualityInspectionObservationModel.setObservationImageAttachmentsArrayList(imagesArrayList);
								}
							}
						}

						if (!dataObject.isNull("BestPractice"))
						{
							JSONObject observationObject = new JSONObject();
							observationObject = dataObject.getJSONObject("BestPractice");

							qualityInspectionObservationModel.setBestPracticeLevelName(observationObject.getString("BestPracticeLevel"));
							qualityInspectionObservationModel.setBestPracticeStatusId(observationObject.getString("BestPracticeStatusId"));
							qualityInspectionObservationModel.setBestPracticeStatusName(observationObject.getString("BestPractiseStatusName"));
							qualityInspectionObservationModel.setBestPracticeClosureRemark(observationObject.getString("ClosureRemark"));

							System.out.println("Set Best Practice Status Id :- " + observationObject.getString("BestPracticeStatusId"));
							System.out.println("Set Best Practice Status Name :- " + observationObject.getString("BestPractiseStatusName"));
							System.out.println("Set Best Practice Approver :- " + observationObject.getBoolean("isBestPracticeApprover"));
							qualityInspectionObservationModel.setBestPracticeApprover(observationObject.getBoolean("isBestPracticeApprover"));
							qualityInspectionObservationModel.setBestPracticeDescription(observationObject.getString("BestPracticeDescription"));
							// This branch runs after ClosureRemark was already stored. For
							// "Pending Approval" it blanks the approver fields and overwrites that
							// remark with an empty string, so the order of these two steps decides
							// what is shown.
							if (observationObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval"))
							{
								qualityInspectionObservationModel.setBestPracticeApprovedById("");
								qualityInspectionObservationModel.setBestPracticeApprovedByName("");
								qualityInspectionObservationModel.setBestPracticeApprovedByRole("");
								qualityInspectionObservationModel.setBestPracticeApprovedOn("");
								qualityInspectionObservationModel.setBestPracticeClosureRemark("");
							}
							else
							{
								qualityInspectionObservationModel.setBestPracticeApprovedById(observationObject.getString("BestPracticeApprovedBy"));
								qualityInspectionObservationModel.setBestPracticeApprovedByName(observationObject.getString("BestPracticeApprovedByName"));
								qualityInspectionObservationModel.setBestPracticeApprovedByRole(observationObject.getString("BestPracticeApprovedByDesignation"));
								qualityInspectionObservationModel.setBestPracticeClosureRemark(observationObject.getString("ClosureRemark"));
								// Only a real date is reformatted. An empty value or the text
								// "null" is stored as it came.
								if (observationObject.getString("BestPracticeApprovedDate") != null && !observationObject.getString("BestPracticeApprovedDate").isEmpty() && !observationObject.getString("BestPracticeApprovedDate").equals("null"))
									qualityInspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(observationObject.getString("BestPracticeApprovedDate")));
								else
									qualityInspectionObservationModel.setBestPracticeApprovedOn(observationObject.getString("BestPracticeApprovedDate"));
							}
							// Best practice attachments follow the same image and document split,
							// and the same rule for an empty array.
							if (!observationObject.isNull("BestPracticeAttachments") && observationObject.has("BestPracticeAttachments"))
							{
								if (observationObject.getJSONArray("BestPracticeAttachments").length() > 0)
								{
									ArrayList<SD_Best_Practices_Document_Attachments_Model> attachmentsArrayList = new ArrayList<>();
									ArrayList<SD_Best_Practices_Image_Attachments_Model> imagesArrayList = new ArrayList<>();

									for (int i = 0; i < observationObject.getJSONArray("BestPracticeAttachments").length(); i++)
									{
										JSONObject object = new JSONObject();
										object = observationObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);

										if (object.getString("FileExtension").equalsIgnoreCase(".png") || object.getString("FileExtension").equalsIgnoreCase(".jpg") || object.getString("FileExtension").equalsIgnoreCase(".jpeg"))
										{
											SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
											imageAttachmentsModel.setFileName(object.getString("AttachmentFileName"));
											imageAttachmentsModel.setFileUrl(object.getString("FilePath"));
											imageAttachmentsModel.setImageDescription(object.getString("AttachmentDescription"));
											imageAttachmentsModel.setImageBase64(object.getString("MobilAttachmentString"));
											imagesArrayList.add(imageAttachmentsModel);
										}
										else
										{
											SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
											documentAttachmentsModel.setFileName(object.getString("AttachmentFileName"));
											documentAttachmentsModel.setFileUrl(object.getString("FilePath"));
											documentAttachmentsModel.setDescription(object.getString("AttachmentDescription"));
											documentAttachmentsModel.setFileBase64(object.getString("MobilAttachmentString"));
											attachmentsArrayList.add(documentAttachmentsModel);
										}
									}
									qualityInspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(attachmentsArrayList);
									qualityInspectionObservationModel.setBestPracticeImageAttachmentsArrayList(imagesArrayList);
								}
							}
						}

						if (!dataObject.isNull("SWN"))
						{
							JSONObject swnObject = new JSONObject();
							swnObject = dataObject.getJSONObject("SWN");

							qualityInspectionObservationModel.setSwnEnggSupervisorID(swnObject.getString("SWNTo"));
							qualityInspectionObservationModel.setSwnEnggSupervisorName(swnObject.getString("SWNToName"));
							qualityInspectionObservationModel.setSwnEnggSupervisorRole(swnObject.getString("SWNToDesignation"));
							qualityInspectionObservationModel.setSwnProjectManagerID(swnObject.getString("SWNProjectManagerId"));
							qualityInspectionObservationModel.setSwnProjectManagerName(swnObject.getString("SWNProjectManagerName"));
						}

						if (!dataObject.isNull("ClosureCommitment"))
						{
							JSONObject closureObject = new JSONObject();
							closureObject = dataObject.getJSONObject("ClosureCommitment");

							// There is no has() check here. isNull already returns true when
							// "ClosureAttachments" is absent, so a missing key skips the block.
							if (!closureObject.isNull("ClosureAttachments"))
							{
								if (closureObject.getJSONArray("ClosureAttachments").length() > 0)
								{
									ArrayList<SD_Best_Practices_Document_Attachments_Model> attachmentsArrayList = new ArrayList<>();
									ArrayList<SD_Best_Practices_Image_Attachments_Model> imagesArrayList = new ArrayList<>();

									for (int i = 0; i < closureObject.getJSONArray("ClosureAttachments").length(); i++)
									{
										JSONObject object = new JSONObject();
										object = closureObject.getJSONArray("ClosureAttachments").getJSONObject(i);

										if (object.getString("FileExtension").equalsIgnoreCase(".png") || object.getString("FileExtension").equalsIgnoreCase(".jpg") || object.getString("FileExtension").equalsIgnoreCase(".jpeg"))
										{
											SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
											imageAttachmentsModel.setFileName(object.getString("AttachmentFileName"));
											imageAttachmentsModel.setFileUrl(object.getString("FilePath"));
											imageAttachmentsModel.setImageDescription(object.getString("AttachmentDescription"));
											imageAttachmentsModel.setImageBase64(object.getString("MobilAttachmentString"));
											imagesArrayList.add(imageAttachmentsModel);
										}
										else
										{
											SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
											documentAttachmentsModel.setFileName(object.getString("AttachmentFileName"));
											documentAttachmentsModel.setFileUrl(object.getString("FilePath"));
											documentAttachmentsModel.setDescription(object.getString("AttachmentDescription"));
											documentAttachmentsModel.setFileBase64(object.getString("MobilAttachmentString"));
											attachmentsArrayList.add(documentAttachmentsModel);
										}
									}
									qualityInspectionObservationModel.setClosureDocumentAttachmentsArrayList(attachmentsArrayList);
									qualityInspectionObservationModel.setClosureImageAttachmentsArrayList(imagesArrayList);
								}
							}

							// ClosureRemark is required whenever a ClosureCommitment section is
							// present, even if it has no attachments.
							qualityInspectionObservationModel.setClosureRemarks(closureObject.getString("ClosureRemark"));
							// The analysed root cause fields are optional inside the closure
							// section. When they are absent they stay unset instead of aborting
							// the parse.
							if (closureObject.has("AnalysedRootCauseId"))
							{
								qualityInspectionObservationModel.setAnalysedRootCauseId(closureObject.getString("AnalysedRootCauseId"));
							}
							if (closureObject.has("AnalysedRootCauseDescription"))
							{
								qualityInspectionObservationModel.setAnalysedRootCauseDescription(closureObject.getString("AnalysedRootCauseDescription"));
							}

							System.out.println("Get Closure Remark :- " + closureObject.getString("ClosureRemark"));
							System.out.println("Set Closure Remark :- " + qualityInspectionObservationModel.getClosureRemarks());
						}

						if (!dataObject.isNull("Elevate"))
						{
							JSONObject elevateObject = new JSONObject();
							elevateObject = dataObject.getJSONObject("Elevate");

							qualityInspectionObservationModel.setElevatedToObservationTypeID(elevateObject.getString("ElevatedToObservationTypeId"));
							qualityInspectionObservationModel.setElevatedToObservationTypeName(elevateObject.getString("ElevateToObservationTypeName"));
							qualityInspectionObservationModel.setElevatedToObservationID(elevateObject.getString("ElevatedToObservationId"));
							qualityInspectionObservationModel.setElevatedToObservationNumber(elevateObject.getString("ElevatedToObservationNumber"));
							qualityInspectionObservationModel.setElevatedFromObservationID(elevateObject.getString("ElevatedFromObservationId"));
							qualityInspectionObservationModel.setElevatedObConstant(elevateObject.getString("ElevateToObservationTypeNameConstant"));
							// Same rule as the approval date: reformat only a non-empty value that
							// is not the text "null", otherwise store it unchanged.
							if (elevateObject.getString("ElevatedDate") != null && !elevateObject.getString("ElevatedDate").isEmpty() && !elevateObject.getString("ElevatedDate").equals("null"))
								qualityInspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevateObject.getString("ElevatedDate")));
							else
								qualityInspectionObservationModel.setElevatedDate(elevateObject.getString("ElevatedDate"));
							qualityInspectionObservationModel.setElevatedBy(elevateObject.getString("ElevatedBy"));
						}
						// A reloaded observation never shows the cancel option.
						qualityInspectionObservationModel.setShowCancel(false);

						/**
						 *  Update Observation List
						 * */

						System.out.println("============================== Update Observation Details ======================================");

						// The entry is replaced, not appended, so the list size stays the same. An
						// out-of-range globalposition throws IndexOutOfBoundsException, which the
						// JSONException handler below does not catch.
						inspectionObservationsArrayList.set(globalposition, qualityInspectionObservationModel);
						System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
						// The whole list is handed back so the parent model sees the replaced
						// entry.
						updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

						if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null)
							System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());

						if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null)
							System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());

						// The screen is refreshed only after a fully parsed reply has replaced the
						// entry.
						callToUpdateScreen();
					}
					else if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
						spcl_universalFunctions.logout(getActivity());
				}
				catch (JSONException e)
				{
					// A parse failure is only logged. The loader is already hidden and the
					// existing list entry is kept.
					e.printStackTrace();
				}
			}
		}
	};

    //---------------- Create Global Object For Update Qualtiy Model ---------->>>>>>>>>>
    //---------------- Create Global Object For Application ---------->>>>>>>>>>

    //---------------- Create Global Object For Common Methods ---------->>>>>>>>>>

    //---------------- Create Global Object For Context ---------->>>>>>>>>>
    //---------------- Guards Against Opening An Observation While One Is Loading ---------->>>>>>>>>>
    public static boolean isClick = false;
    //---------------- Create Global Object For ObservationType ArrayList ---------->>>>>>>>>>
    //---------------- Create Global Object For Inspection Observations ArrayList ---------->>>>>>>>>>
    //---------------- Create Global Object For ObservationType ID ---------->>>>>>>>>>
    //---------------- Create Global Object For ObservationType Name ---------->>>>>>>>>>
    //---------------- Create Global FragmentMangers ---------->>>>>>>>>>
    //---------------- Create Global Object For Layout ---------->>>>>>>>>>
    //---------------- Create Global Object For Last Click Time ---------->>>>>>>>>
    //---------------- Create Global Objects For Selected Observation ---------->>>>>>>>>

    //----------------- Init Function For View ------------------>>>>>>>>>>>>>>>
    private void init(final View view) {

      //------------------------ Assign ID's ---------------------------------->>>>>
        textView_closed_Observation_Value = view.findViewById(R.id.textView_closed_Observation_Value);
        textView_open_Observation_Value = view.findViewById(R.id.textView_open_Observation_Value);

        // The leading space separates the count from its label. String concatenation turns the
        // count into text.
        textView_closed_Observation_Value.setText(" "+updateQualityInspectionModel.getCurrentInspectionClosedObsCount());
        textView_open_Observation_Value.setText(" "+updateQualityInspectionModel.getCurrentInspectionOpenObsCount());

    }

    /**
     * Turns off the type spinner, the add icon and the complete button. Key listeners are cleared
     * and clickability is dropped as well as enabled state, so neither touch nor hardware keys can
     * act on them.
     */
    private void disableControls() {
        //-------------------------- Controls Disable ----->>>>>>>>>>>.
        spinnerObservationTypes.setEnabled(false);
        spinnerObservationTypes.setFocusable(false);
        spinnerObservationTypes.setOnKeyListener(null);
        spinnerObservationTypes.setClickable(false);
        //-------------------------- Image View Disable Add And Set Click Listener --------------->>>>>>>
        imageViewAddObservation.setEnabled(false);
        imageViewAddObservation.setFocusable(false);
        imageViewAddObservation.setOnKeyListener(null);
        imageViewAddObservation.setClickable(false);
        //-------------------------- Button Disable Add And Set Click Listener --------------->>>>>>>
        buttonCompleteInspection.setEnabled(false);
        buttonCompleteInspection.setFocusable(false);
        buttonCompleteInspection.setOnKeyListener(null);
        buttonCompleteInspection.setClickable(false);
    }

    /**
     * Records the tapped row, then starts the detail fetch. The update dialog opens only once that
     * fetch finishes.
     */
    @Override
    public void onRecyclerItemClicked(int ElevationIndex,String observationID, String observationName) {

        this.elevationIndex = ElevationIndex;
        this.observationTypeId = observationID;
        this.observationTypeName = observationName;

        // Stamps the row position onto its model before the fetch. The model later sent to the
        // update dialog then carries the same index as the "index" argument.
        inspectionObservationsArrayList.get(ElevationIndex).setIndex(ElevationIndex);

        // Shared flag taken from the row's text value. Boolean.parseBoolean yields true only for
        // "true" in any case; null or any other text gives false.
        Constants.isLogAvailable =  Boolean.parseBoolean(inspectionObservationsArrayList.get(ElevationIndex).getIsObservationLogAvailable());

        System.out.println("Go To Observation Id :- "+inspectionObservationsArrayList.get(ElevationIndex).getObservationID());

        // These three fields hold the selection across the async fetch. callToUpdateScreen reads
        // globalposition, not the parameter.
        globalobservationTypeID = observationID;
        globalobservationTypeName = observationName;
        globalposition = ElevationIndex;
        spcl_application.setNewActionByName(false);

        callToGetObservationDetails(ElevationIndex);

    }

    @Override
    public void onClick(View v) {
        //------------------------- Switch Case ------->>>>>>>>>>
        switch (v.getId()) {
            case R.id.button_Complete_Inspection:
                if(Connectivity.isConnected(activity)){
                    //---------------- Call To API For Close Inspection ---------------->>>>>>>>>>>>.
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    // The loader is shown before the close call, and this fragment is passed as
                    // the OnInspectionClosed callback.
                    new Close_Quality_Inspection_Async().closeInspectionAPIUpdateForHSE(getActivity(), updateQualityInspectionModel, true, this);
                }else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.imageView_AddObservation:

                // Debounce: a tap within 1000 ms of the previous accepted tap leaves onClick at
                // once. For example, taps at 5000 ms and 5600 ms open one dialog. This return
                // exits the whole method, not just this case.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Second guard against double adds. It is cleared in callToCreateScreen just
                // before the dialog is shown.
                if(isAddClick == false){
                isAddClick = true;
                //---------------------- Assign Values --------------------->>>>>>>>
                observationTypeId = observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId();
                observationTypeName = observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName();
                //---------------------- Call Function To Show Dialog --------------------->>>>>>>>
                callToCreateScreen();

            }
                break;
        }
    }

    //------------- Create Function To Go To Create Observation Screen --------------->>>>>>>>>>>
    private void callToCreateScreen() {

        System.out.println("=================================== Go To Create New Observation =====================================");

        // Create and update dialogs share this screen. This marks the next result as coming from
        // create.
        isElevated = false;

        Create_Safety_Internal_Observation_MainFragment fragment = new Create_Safety_Internal_Observation_MainFragment();
        Bundle args = new Bundle();
        args.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        args.putString("regionId", updateQualityInspectionModel.getRegionID());
        args.putString("projectId", updateQualityInspectionModel.getProjectID());
        args.putString("locationId", updateQualityInspectionModel.getLocationID());
        args.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
        args.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
        // Type id and name are read again from the spinner rather than from observationTypeId, so
        // both come from the current selection.
        args.putString("typeID", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId());
        args.putString("typeName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName());
        // The create dialog opens as a new observation started from the update flow, with its
        // cancel option hidden.
        args.putBoolean("newObservation", true);
        args.putBoolean("showCancel", false);
        args.putBoolean("IsFromUpdate", true);
        fragment.setArguments(args);

        // Request code 101 marks results from the create dialog; the update dialogs use 102.
        fragment.setTargetFragment(this, 101);
        fragment.setStyle(0,R.style.CustomDialog);
        // Cleared before show(), so after this point only the one-second debounce holds back a
        // repeat add.
        isAddClick = false;
        fragment.show(getFragmentManager(), getResources().getString(R.string.add_observation_dialog_title));
    }

    //---------------- Create Function For Get Observation Details -------------->>>>>>>>>
    private void callToGetObservationDetails(int position) {

        // Only one detail fetch may run at a time. The flag is static, so it spans every instance
        // of this fragment.
        if(isClick == false){
            isClick = true;

            //-------------------- Call To API For Get Observation Details ----------------->>>>>>>>
            JSONObject attributeObject = new JSONObject();
            try {
                attributeObject.put("UserId", Constants.USER_ID);
                attributeObject.put("RoleId", Constants.ROLE_ID);
                attributeObject.put("DepartmentName","HSE");
                attributeObject.put("InspectionId", updateQualityInspectionModel.getInspectionID());
                // position must be a valid index into inspectionObservationsArrayList.
                attributeObject.put("ObservationId", inspectionObservationsArrayList.get(position).getObservationID());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (Connectivity.isConnected(getActivity())){
                // This fragment is passed as the callback, and the fetched detail then leads to
                // callToUpdateScreen.
                new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), attributeObject, viewedQualityObservation, this);
            }else {
                // Cleared on the offline path so the user can tap again once connected.
                isClick = false;
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }else {
            // Reached while a previous fetch still holds isClick.
            new GlobalToast().showToastMessage(getContext(),"Please Wait...Page is Loading...");
        }
    }
    //-------------- Create Function For Update Screen ------------->>>>>>>>>>>>
    private void callToUpdateScreen() {

        // Released on entry so another observation can be opened after this dialog. On the online
        // path this is the only place the flag is released.
        isClick = false;

        // equals is called on the inspection type name, so it must not be null. The comparison is
        // exact and case-sensitive, and any unmatched name falls through to the last branch.
        if(updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)){

            System.out.println("=================================== Go To Update Internal Observation =====================================");
            //---------------------- Objects Define -------------->>>>>>>>>
            Update_HSE_Internal_Observation_MainFragment fragment = new Update_HSE_Internal_Observation_MainFragment();
            //----------------------- Set Bundle For Values ------------->>>>>>>>
            Bundle args = new Bundle();
            args.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            args.putString("regionId", updateQualityInspectionModel.getRegionID());
            args.putString("projectId", updateQualityInspectionModel.getProjectID());
            args.putString("locationId", updateQualityInspectionModel.getLocationID());
            args.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            args.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            args.putString("typeID", observationTypeId);
            args.putString("typeName", observationTypeName);
            // Index and model come from globalposition, which was set when the row was tapped. The
            // list must still hold that row when the fetch returns.
            args.putInt("index", globalposition);
            // The model travels in the Bundle as a Serializable, so it must stay serializable.
            args.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            fragment.setArguments(args);
            //---------------------- Show Update Dialog ----------->>>>>>>>.
            fragment.setTargetFragment(this, 102);
            fragment.setStyle(0,R.style.CustomDialog);
            fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

        }else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

            System.out.println("=================================== Go To Update Customer Complaint =====================================");
            //---------------------- Objects Define -------------->>>>>>>>>
            Update_HSE_Internal_Observation_MainFragment fragment = new Update_HSE_Internal_Observation_MainFragment();
            //----------------------- Set Bundle For Values ------------->>>>>>>>
            Bundle args = new Bundle();
            args.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            args.putString("regionId", updateQualityInspectionModel.getRegionID());
            args.putString("projectId", updateQualityInspectionModel.getProjectID());
            args.putString("locationId", updateQualityInspectionModel.getLocationID());
            args.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            args.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            args.putString("typeID",observationTypeId);
            args.putString("typeName", observationTypeName);
            args.putInt("index", globalposition);
            args.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            // Logs the customer name of the first row, which may differ from the row being opened.
            System.out.println("Send to Observation Details Main Fragment Customer Name :- "+inspectionObservationsArrayList.get(0).getCustomerName());
            fragment.setArguments(args);
            //---------------------- Show Update Dialog ----------->>>>>>>>.
            fragment.setTargetFragment(this, 102);
            fragment.setStyle(0,R.style.CustomDialog);
            fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

        }
        else if(updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)){

            System.out.println("=================================== Go To Update Walk With Client =====================================");
            //---------------------- Objects Define -------------->>>>>>>>>
            Update_HSE_Internal_Observation_MainFragment fragment = new Update_HSE_Internal_Observation_MainFragment();
            //----------------------- Set Bundle For Values ------------->>>>>>>>
            Bundle args = new Bundle();
            args.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            args.putString("regionId", updateQualityInspectionModel.getRegionID());
            args.putString("projectId", updateQualityInspectionModel.getProjectID());
            args.putString("locationId", updateQualityInspectionModel.getLocationID());
            args.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            args.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            args.putString("typeID", observationTypeId);
            args.putString("typeName", observationTypeName);
            args.putInt("index", globalposition);
            args.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            fragment.setArguments(args);
            //---------------------- Show Update Dialog ----------->>>>>>>>.
            fragment.setTargetFragment(this, 102);
            fragment.setStyle(0,R.style.CustomDialog);
            fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
        }
        else {

            // Any inspection type not matched above opens the same update dialog with the same
            // arguments.
            System.out.println("=================================== Go To Update User Defined =====================================");
            //---------------------- Objects Define -------------->>>>>>>>>
            Update_HSE_Internal_Observation_MainFragment fragment = new Update_HSE_Internal_Observation_MainFragment();
            //----------------------- Set Bundle For Values ------------->>>>>>>>
            Bundle args = new Bundle();
            args.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            args.putString("regionId", updateQualityInspectionModel.getRegionID());
            args.putString("projectId", updateQualityInspectionModel.getProjectID());
            args.putString("locationId", updateQualityInspectionModel.getLocationID());
            args.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            args.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            args.putString("typeID",  observationTypeId);
            args.putString("typeName", observationTypeName);
            args.putInt("index", globalposition);
            args.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            fragment.setArguments(args);
            //---------------------- Show Update Dialog ----------->>>>>>>>.
            fragment.setTargetFragment(this, 102);
            fragment.setStyle(0,R.style.CustomDialog);
            fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_quality_inspection_observation, container, false);
        rlCardMain = view.findViewById(R.id.rl_CardMain);

        // A new random GUID is generated each time the view is created, so it differs between two
        // openings of this screen.
        GUID = UUID.randomUUID().toString();
        fragmentManager = getFragmentManager();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, getActivity().MODE_PRIVATE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Getting inspection details from application
        createQualityInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        // These models come from the application object and are shared across screens. Registering
        // as an observer means update() on this fragment is called whenever any of them notifies,
        // including changes made from other screens.
        createQualityInternalObservationModel.addObserver(this);

        createQualityInspectionModel = spcl_application.getCreateHSEInspectionModel();
        createQualityInspectionModel.addObserver(this);

        updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
        updateQualityInspectionModel.addObserver(this);

        rlButton = view.findViewById(R.id.ll_Button);

        // The device MAC address is set on both the create and update models before either is used
        // from this screen.
        createQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        updateQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));

        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);

        observationsRecyclerView = view.findViewById(R.id.recyclerView_Observations);

        qualityInspectionSavedObservationsAdapter = new QualityInspectionSavedObservationsAdapter(getActivity(),
                inspectionObservationsArrayList, this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(mLayoutManager);
        observationsRecyclerView.setAdapter(qualityInspectionSavedObservationsAdapter);

        imageViewAddObservation = view.findViewById(R.id.imageView_AddObservation);

        textViewObservationTypeLabel = view.findViewById(R.id.textView_Type_Label);
        // The compulsory marker is built from the label's current layout text, trimmed, so the
        // label text in the layout must not already carry the asterisk.
        textViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewObservationTypeLabel.getText().toString().trim()));

        buttonCompleteInspection = view.findViewById(R.id.button_Complete_Inspection);
        buttonCompleteInspection.setOnClickListener(this);

        imageViewAddObservation.setOnClickListener(this);

        relativeLayoutHeader = view.findViewById(R.id.rl_header);
        textViewObservation = view.findViewById(R.id.textView_Observation_Label);

        originalObservationTypeArrayList.clear();

        // The database list is fetched with the "Quality" category. The branches below copy only
        // the types allowed for this inspection type into observationTypeArrayList, keeping the
        // database order.
        originalObservationTypeArrayList = (ArrayList<ObservationDetail>) spcl_databaseHandler.getAllObservationTypes("Quality");
        System.out.println("Inspection Type Name :- " + updateQualityInspectionModel.getInspectionTypeName());
        if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {

            // Each of the four inspection-type branches hides the button row.
            rlButton.setVisibility(View.GONE);

            System.out.println("=================================== Internal Observation =====================================");

            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                // Internal observation compares SOSR, NC, SWN and BP with exact case and SOSRAnd
                // ignoring case. A database name differing only in case is kept for SOSRAnd but
                // dropped for the others.
                if (originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_SOSR) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_SWN)
                        || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_BP) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSRAnd)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }

        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

            rlButton.setVisibility(View.GONE);

            System.out.println("=================================== Customer Complaint =====================================");

            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Obs ervation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                // Customer complaint accepts the same five types as internal observation, but all
                // compared ignoring case.
                if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSRAnd)) {
                    System.out.println("========================== Matches ==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }

        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {

            rlButton.setVisibility(View.GONE);

            System.out.println("=================================== Walk With Client =====================================");
            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                // Walk with client offers the literal name "Complaint" in place of SOSR and has no
                // SOSRAnd entry. All comparisons here are exact case.
                if (originalObservationTypeArrayList.get(i).getObservationName().equals("Complaint") || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_BP)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }

        } else {
            rlButton.setVisibility(View.GONE);
            System.out.println("=================================== User Defined =====================================");
            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                // Any other inspection type is treated as user defined and accepts the same five
                // types as customer complaint, ignoring case.
                if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSRAnd)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }
        }

        spinnerObservationTypes = view.findViewById(R.id.spinner_ObservationType);
        // The spinner is bound to the filtered list. Positions passed to setSelection must
        // therefore be indexes in observationTypeArrayList, not in
        // originalObservationTypeArrayList.
        observation_typesAdapter = new ObservationTypesAdapter(getActivity(), R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value, observationTypeArrayList);
        spinnerObservationTypes.setAdapter(observation_typesAdapter);

        if (updateQualityInspectionModel != null) {
            if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME) || updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                System.out.println("============================ Internal Observation / Customer Complaint =================================");

                for (int i = 0; i < observationTypeArrayList.size(); i++) {

                    // Constants.isObservationType is a static value shared with other screens. A
                    // full title is rewritten in place to its short name, for example "Non
                    // Conformity (NC)" becomes "NCR", so the shortened value stays in effect after
                    // this screen. Once shortened, no title branch matches again on later
                    // iterations.
                    if (Constants.isObservationType != null) {
                        // Map full observation type titles to their short names
                        if (Constants.isObservationType.equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
                            Constants.isObservationType = "SOSR";
                        } else if (Constants.isObservationType.equalsIgnoreCase("Non Conformity (NC)")) {
                            Constants.isObservationType = "NCR";
                        } else if (Constants.isObservationType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
                            Constants.isObservationType = "SWN";
                        } else if (Constants.isObservationType.equalsIgnoreCase("Best Practice (BP)")) {
                            Constants.isObservationType = "BestPractice";
                        }

                        // The match against the filtered list is case-insensitive, and index i is
                        // a position in observationTypeArrayList, the spinner's own list. If no
                        // name matches, no selection is set here.
                        if (Constants.isObservationType.equalsIgnoreCase(observationTypeArrayList.get(i).getObservationName())) {
                            spinnerObservationTypes.setSelection(i);
                            break;
                        }
                    }
                }

                // Internal observation and customer complaint inspections start with the type
                // spinner and add icon locked. The creator and status checks below decide whether
                // they are unlocked again.
                spinnerObservationTypes.setEnabled(false);
                spinnerObservationTypes.setFocusable(false);
                spinnerObservationTypes.setOnKeyListener(null);
                spinnerObservationTypes.setClickable(false);

                imageViewAddObservation.setEnabled(false);
                imageViewAddObservation.setFocusable(false);
                imageViewAddObservation.setOnKeyListener(null);
                // Removing the click listener as well as setting clickable false stops taps from
                // reaching onClick while locked. Unlocking must set the listener back, as the
                // branches below do.
                imageViewAddObservation.setOnClickListener(null);
                imageViewAddObservation.setClickable(false);


                // <Internal Observation Screen Views Visibilities>

                if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {

                    // For a user who did not create the inspection, editing is unlocked only when
                    // Constants.isInsRaisedBy is set and the status is not the closed status.
                    // Otherwise the controls are locked again.
                    if (Constants.isInsRaisedBy && !updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                        spinnerObservationTypes.setEnabled(true);
                        spinnerObservationTypes.setFocusable(true);
                        spinnerObservationTypes.setOnKeyListener(null);
                        spinnerObservationTypes.setClickable(true);

                        imageViewAddObservation.setEnabled(true);
                        imageViewAddObservation.setFocusable(true);
                        imageViewAddObservation.setOnKeyListener(null);
                        imageViewAddObservation.setOnClickListener(Edit_HSE_Inspection_Observation_Fragment.this);
                        imageViewAddObservation.setClickable(true);

                    } else {
                        spinnerObservationTypes.setEnabled(false);
                        spinnerObservationTypes.setFocusable(false);
                        spinnerObservationTypes.setOnKeyListener(null);
                        spinnerObservationTypes.setClickable(false);

                        imageViewAddObservation.setEnabled(false);
                        imageViewAddObservation.setFocusable(false);
                        imageViewAddObservation.setOnKeyListener(null);
                        imageViewAddObservation.setOnClickListener(null);
                        imageViewAddObservation.setClickable(false);
                    }

                } else if (updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                    // The creator may edit until the inspection is closed. A closed inspection
                    // keeps the spinner and the add icon locked.
                    if (updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {

                        spinnerObservationTypes.setEnabled(false);
                        spinnerObservationTypes.setFocusable(false);
                        spinnerObservationTypes.setOnKeyListener(null);
                        spinnerObservationTypes.setClickable(false);

                        imageViewAddObservation.setEnabled(false);
                        imageViewAddObservation.setFocusable(false);
                        imageViewAddObservation.setOnKeyListener(null);
                        imageViewAddObservation.setOnClickListener(null);
                        imageViewAddObservation.setClickable(false);
                    } else {
                        spinnerObservationTypes.setEnabled(true);
                        spinnerObservationTypes.setFocusable(true);
                        spinnerObservationTypes.setOnKeyListener(null);
                        spinnerObservationTypes.setClickable(true);

                        imageViewAddObservation.setEnabled(true);
                        imageViewAddObservation.setFocusable(true);
                        imageViewAddObservation.setOnKeyListener(null);
                        imageViewAddObservation.setOnClickListener(this);
                        imageViewAddObservation.setClickable(true);
                    }

                } else {
                    if (updateQualityInspectionModel.getInspectionStatusName().equals(Constants.INSPECTION_CLOSED_STATUS_NAME_KEY)) {
                        buttonCompleteInspection.setEnabled(false);
                        buttonCompleteInspection.setFocusable(false);
                        buttonCompleteInspection.setOnKeyListener(null);
                        buttonCompleteInspection.setClickable(false);
                    }
                }

            } else {

                // Walk with client and user defined inspections do not preselect a type from
                // Constants.isObservationType. The spinner keeps its default position.
                System.out.println("============================ Walk With Client / User Defined =================================");
                System.out.println("Observation List Size :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().size());
                // The size check keeps get(0) from being called on an empty observation list.
                if (updateQualityInspectionModel.getInspectionObservationsArrayList().size() > 0) {
                    System.out.println("Observation Type Id :- " + ((Quality_Inspection_Observation_Model) updateQualityInspectionModel.getInspectionObservationsArrayList().get(0)).getObservationTypeID());
                    System.out.println("Observation Type Name :- " + ((Quality_Inspection_Observation_Model) updateQualityInspectionModel.getInspectionObservationsArrayList().get(0)).getObservationTypeName());
                }

                // Another user may edit only when Constants.isInsRaisedBy is set and the
                // inspection is not closed. Otherwise the controls are disabled.
                if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                    if (Constants.isInsRaisedBy && !updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                        spinnerObservationTypes.setEnabled(true);
                        spinnerObservationTypes.setFocusable(true);
                        spinnerObservationTypes.setOnKeyListener(null);
                        spinnerObservationTypes.setClickable(true);

                        imageViewAddObservation.setEnabled(true);
                        imageViewAddObservation.setFocusable(true);
                        imageViewAddObservation.setOnKeyListener(null);
                        imageViewAddObservation.setOnClickListener(Edit_HSE_Inspection_Observation_Fragment.this);
                        imageViewAddObservation.setClickable(true);

                    } else {
                        disableControls();
                    }
                } else {

                    // For the creator, controls are disabled only when the status equals
                    // INSPECTION_CLOSED_STATUS_NAME_KEY. In every other status they keep their
                    // enabled state.
                    if (updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.INSPECTION_CLOSED_STATUS_NAME_KEY)) {
                        disableControls();
                    }
                }
            }
        }

        // Both click flags are cleared on every view creation so a tap from an earlier view does
        // not carry over. isClick is static, so this also clears it for any other instance.
        isAddClick = false;
        isClick = false;

        init(view);

        // The theme is applied last, after init, to the views whose states were set above.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        spcl_application.getHSEInternalObservationModel().deleteObserver(this);
        createQualityInspectionModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        spcl_application.getHSEUpdateInternalObservationModel().deleteObserver(this);
        super.onDestroyView();
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The header takes focus when the tab is hidden, so focus leaves the observation views
        // before the list is handed back.
        if (!visible) {
            if (relativeLayoutHeader != null) {
                relativeLayoutHeader.requestFocus();
            }
        }

        if (!visible) {
            if (spcl_application != null && updateQualityInspectionModel != null) {
                // The model gets null first and then this fragment's list, so it always ends up
                // holding the list as it is when the tab is hidden.
                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
            }
        } else {
            if (spcl_application != null && updateQualityInspectionModel != null) {
                // The list is filled from the model only while it is empty, so showing the tab
                // again never adds duplicates.
                if (inspectionObservationsArrayList.size() == 0) {
                    inspectionObservationsArrayList.addAll(updateQualityInspectionModel.getInspectionObservationsArrayList());
                    // The adapter must already exist here, or this throws whenever the model is
                    // present.
                    qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                }
                System.out.println("=========================================== Observation Fragment ================================================");
                System.out.println("Observation List Size:- " + updateQualityInspectionModel.getInspectionObservationsArrayList().size());
                for (int i = 0; i < updateQualityInspectionModel.getInspectionObservationsArrayList().size(); i++) {
                    if (updateQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList() != null) {
                        System.out.println("Observation " + (i + 1) + " Image List Size :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList().size());
                    }
                    if (updateQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList() != null) {
                        System.out.println("Observation " + (i + 1) + " Document List Size :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList().size());
                    }
                }
            }
        }
    }

    @Override
    public void onCreatedInspection(boolean isCreated, String result) {
        // The loader is hidden before the early return, so it is dismissed even when the response
        // is empty.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Null, empty and the literal text "null" are all treated as no response.
        if (result == null || result.isEmpty() || result.equals("null")) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
            if (isCreated) {
                JSONArray jsonArray = jsonObject.getJSONObject("Data").getJSONArray("ObservationIdList");
                int arrayLength = jsonArray.length();
                // The last entry of ObservationIdList is taken as the new observation. With three
                // entries, entry 2 is read. An empty array gives index -1, which throws a
                // JSONException that is caught below.
                inspectionObservationsArrayList.get(index).setObservationID(jsonArray.getJSONObject(arrayLength - 1).getString("ObservationId"));
                inspectionObservationsArrayList.get(index).setObservationNumber(jsonArray.getJSONObject(arrayLength - 1).getString("ObservationNumber"));
                inspectionObservationsArrayList.get(index).setElevatedFromObservationTypeID(jsonArray.getJSONObject(arrayLength - 1).getString("ObservationId"));
                inspectionObservationsArrayList.get(arrayLength - 1).setObservationNumber(jsonArray.getJSONObject(arrayLength - 1).getString("ObservationNumber"));
                // The tapped row gets the number only when the new observation was elevated from
                // it.
                if (inspectionObservationsArrayList.get(elevationIndex).getObservationID().equals(inspectionObservationsArrayList.get(index).getElevatedFromObservationID())) {
                    inspectionObservationsArrayList.get(elevationIndex).setElevatedToObservationNumber(jsonArray.getJSONObject(arrayLength - 1).getString("ObservationNumber"));
                }
                // The elevation fields on the edited observation are reset once its new ID and
                // number are stored.
                inspectionObservationsArrayList.get(index).setIsElevated("0");
                inspectionObservationsArrayList.get(index).setElevatedDate(null);
                inspectionObservationsArrayList.get(index).setElevatedBy(null);
                inspectionObservationsArrayList.get(index).setElevatedToObservationTypeID(null);
                inspectionObservationsArrayList.get(index).setElevatedToObservationTypeName(null);
                inspectionObservationsArrayList.get(index).setElevatedToObservationTypeID(null);
                System.out.println("New Observation ID :- " + inspectionObservationsArrayList.get(index).getObservationID());
                callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonArray.getJSONObject(arrayLength - 1).getString("ObservationId"), jsonArray.getJSONObject(arrayLength - 1).getString("BestPracticeStatus"), arrayLength - 1);
            } else {
                // A failed call only logs the user out when the message reports an invalid token.
                if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }





    // Request code 102 returns an updated observation, 101 a newly created one.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whether a result is handled depends only on an "observation" extra being present;
        // resultCode is never checked. Request codes other than 101 and 102 fall through the
        // switch untouched.
        switch (requestCode) {
            case 102:
                if (data != null && data.hasExtra("observation"))
                {
                    System.out.println("================================================ From Update Screen ==============================================");
                    // Inspection type names are compared case-sensitively. A name matching none of
                    // the internal-observation, customer-complaint or walk-with-client constants
                    // falls through to the user-defined branch.
                    if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Internal Observation ===========================================");
                        // In every update branch the extra must deserialize to
                        // UpdateHSEInternalObservationModel, or the cast throws
                        // ClassCastException.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                        System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                        System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());
                        System.out.println("Likehood Id :- " + updateQualityInternalObservationModel.getLikelihoodID());
                        System.out.println("Impact Id :- " + updateQualityInternalObservationModel.getImpactID());

                        // A fresh row object replaces the old one instead of the old one being
                        // modified. Inspection type and status come from the inspection;
                        // everything else comes from the returned observation.
                        Quality_Inspection_Observation_Model model=new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                        model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                        model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        updateQualityInternalObservationModel.getObservationTypeName();

                        // Looks up the display name for this observation type under the "HSE"
                        // category. An empty or null result falls back to the raw type name, so
                        // the row always has a name to show.
                        String observationType = spcl_databaseHandler.getAllObservationType("HSE", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                        } else {
                            model.setObName(observationType);

                        }
                        model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // In this branch the defect description field is filled from the
                        // observation description.
                        model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                        model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());
                        // Second lookup for the same type name. Its result is compared with the
                        // SWN name below, so a type that the database maps to SWN is treated like
                        // SWN itself.
                        String observationCon = spcl_databaseHandler.getAllObservationCon("HSE", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationCon)) {
                            // An empty or null lookup becomes the literal text "null", so the
                            // equalsIgnoreCase call below always has a non-null string to run on.
                            observationCon = "null";
                        }
                        // The type name must be non-null for this comparison; the match ignores
                        // case on both sides.
                        if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                                || observationCon.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            // Supervisor and project manager fields are copied only for SWN
                            // observations. Impact and likelihood are set again further down for
                            // every type, so they end up on the row regardless of this check.
                            model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                        model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                        model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        // Impact and likelihood are set here for every observation type, whatever
                        // the SWN check above decided.
                        model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        // The row carries the same index that the set call below uses to place it.
                        model.setIndex(updateQualityInternalObservationModel.getIndex());
                        model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                        // The string isElevated field and the elevated flag on the row come from
                        // the same value.
                        model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                        model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                        model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());



                        // Replaces the row at the index carried by the returned observation. The
                        // index must lie between 0 and size-1, or ArrayList.set throws
                        // IndexOutOfBoundsException; with five rows listed, 0 to 4 are accepted.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(),model);
                        // The list is refreshed before any network call, so the edit is visible
                        // even when the device is offline and no request goes out.
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        // Reads back the row just stored, so the single-entry list holds the very
                        // object now at that index.
                        newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                        createQualityInternalObservationModel = null;

                        // Only process ids "1", "3" and "4" trigger an update request, plus "2"
                        // when the elevated flag is "1". Any other id, including "2" without
                        // elevation, changes only the local list and the screen. Both the process
                        // id and, for "2", the elevated flag must be non-null for these
                        // comparisons.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            // The whole list goes out as the inspection's observations, and the
                            // single edited row goes out as the temp list.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // "" marks an update for process id "1".
                            executeCall = "";
                            System.out.println("================== Set Internal Observation Execute Call  ==========================");

                            // Stamps the current day as two-digit day, two-digit month and
                            // four-digit year separated by slashes, using the device's default
                            // time zone and locale.
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

                            // The offline flag is cleared before the connectivity check, so it
                            // stays false even when no request is sent.
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            // With no connection only a toast is shown; this code queues nothing
                            // and the loader is not shown.
                            if (Connectivity.isConnected(activity)) {
                                // The loader appears only when a request actually goes out.
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                // This fragment is passed as the listener for the update's
                                // outcome.
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // "1" marks an update for an elevated observation with process id "2".
                            executeCall = "1";
                            System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // "2" marks an update for process id "3".
                            executeCall = "2";
                            System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // "3" marks an update for process id "4".
                            executeCall = "3";
                            System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Customer Complaint ===========================================");
                        // The extra must again deserialize to UpdateHSEInternalObservationModel.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model model=new Quality_Inspection_Observation_Model();
                        model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                        model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                        model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        // Same "HSE" lookup with a fallback to the raw type name when the result
                        // is empty.
                        String observationType = spcl_databaseHandler.getAllObservationType("HSE", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                        } else {
                            model.setObName(observationType);

                        }
                        model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        // Only the customer-complaint branches copy the customer name onto the
                        // row.
                        model.setCustomerName(updateQualityInternalObservationModel.getCustomerName());
                        model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                        model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());
                        // No database mapping is consulted here, so only a type whose own name
                        // equals the SWN name, ignoring case, gets the supervisor and manager
                        // fields.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                        model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                        model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        // Impact and likelihood are set for every type, not only SWN.
                        model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        model.setIndex(updateQualityInternalObservationModel.getIndex());

                        model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());

                        model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        model.setIndex(updateQualityInternalObservationModel.getIndex());
                        model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                        model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                        model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                        model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                        // The returned index must again lie between 0 and size-1 for
                        // ArrayList.set.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        // Adds the row object directly; it is the same object just stored at the
                        // index.
                        newInspectionObservationsArrayList.add(model);

                        createQualityInternalObservationModel = null;
                        // Same dispatch as for internal observations: "1" gives "", "2" with
                        // elevation gives "1", "3" gives "2", "4" gives "3". Any other id sends
                        // nothing.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";
                            System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            // Offline, only a toast is shown and the edit stays local.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }

                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Walk With Client ===========================================");
                        // The extra must deserialize to UpdateHSEInternalObservationModel.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());


                        Quality_Inspection_Observation_Model model=new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Inspection comments are copied only in the walk-with-client and
                        // user-defined branches.
                        model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                        model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                        model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                        model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        // Same "HSE" lookup with a fallback to the raw type name.
                        String observationType = spcl_databaseHandler.getAllObservationType("HSE", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                        } else {

                            model.setObName(observationType);

                        }
                        System.out.println("Observation Status Name :- " + updateQualityInternalObservationModel.getObservationStatusName());
                        model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // Here the defect description comes from the observation's own defect
                        // description field.
                        model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());
                        // Only a type named SWN, ignoring case, gets the supervisor and manager
                        // fields; no database mapping is checked.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                            model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                        model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                        model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        model.setIndex(updateQualityInternalObservationModel.getIndex());

                        model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        model.setIndex(updateQualityInternalObservationModel.getIndex());
                        model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                        model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                        model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                        model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                        // The returned index must lie between 0 and size-1 for ArrayList.set.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        createQualityInternalObservationModel = null;
                        // Same process-id dispatch and executeCall values as the other update
                        // branches; unmatched ids send nothing.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";
                            System.out.println("================== Set Walk With Client Execute Call  ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";
                            System.out.println("================== Set Walk With Client Execute Call 1 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";
                            System.out.println("================== Set Walk With Client Execute Call 2 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";
                            System.out.println("================== Set Walk With Client Execute Call 3 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }

                    } else {
                        // Reached for every inspection type name other than the three named
                        // constants.
                        System.out.println("============================ Get Data from User Defined ===========================================");

                        // The extra must deserialize to UpdateHSEInternalObservationModel.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model model=new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                        model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                        model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                        model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        // Same "HSE" lookup with a fallback to the raw type name.
                        String observationType = spcl_databaseHandler.getAllObservationType("HSE", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                        } else {

                            model.setObName(observationType);

                        }

                        model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // Looks up the SWN mapping for this type under "HSE"; its result is
                        // compared on the next line.
                        String observationCon = spcl_databaseHandler.getAllObservationCon("HSE", updateQualityInternalObservationModel.getObservationTypeName());

                        // The supervisor and manager fields are copied when either the type name
                        // itself or its database mapping equals the SWN name, ignoring case.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ||
                                observationCon.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                        model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                        model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        // Impact and likelihood are set for every type, not only SWN.
                        model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                        model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());

                        model.setIndex(updateQualityInternalObservationModel.getIndex());
                        model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                        model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                        model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                        model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                        // The returned index must lie between 0 and size-1 for ArrayList.set.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                          qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        createQualityInternalObservationModel = null;
                        // Same process-id dispatch and executeCall values as the other update
                        // branches; unmatched ids send nothing.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";
                            System.out.println("================== Set User Defined Execute Call  ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";
                            System.out.println("================== Set User Defined Execute Call 1 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";
                            System.out.println("================== Set User Defined Execute Call 2 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";
                            System.out.println("================== Set User Defined Execute Call 3 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }
                }
                break;
            case 101:
                // Create results append a new row instead of replacing one, and send a create
                // request tied to the existing inspection.
                if (data != null && data.hasExtra("observation")) {
                    System.out.println("================================================ From Create Screen ==============================================");
                    // The create request takes the type name of the inspection being edited, so
                    // the branch chosen below follows the existing inspection's type rather than
                    // whatever the create model held before.
                    createQualityInspectionModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    System.out.println("=================================== After creating new observation =====================================");
                    if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        // Internal-observation creates always set isElevated to true, whatever the
                        // new observation's own flag.
                        isElevated = true;
                        System.out.println("================================ Get Data from Internal Observation ===============================");
                        // Copying the inspection id ties the new observation to the inspection
                        // being edited.
                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // The extra must deserialize to CreateHSEInternalObservationModel, or the
                        // cast throws ClassCastException.
                        createQualityInternalObservationModel = (CreateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        // An empty type id on the inspection leaves the create model's type id
                        // unchanged.
                        if (!TextUtils.isEmpty(updateQualityInspectionModel.getInspectionTypeId())){
                            createQualityInspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        }
                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        model.setObservationID(createQualityInternalObservationModel.getObservationID());
                        // Region and project come from the inspection; location, date and type
                        // come from the new observation.
                        model.setRegionID(updateQualityInspectionModel.getRegionID());
                        model.setProjectID(updateQualityInspectionModel.getProjectID());
                        model.setRegionName(updateQualityInspectionModel.getRegionName());
                        model.setProjectName(updateQualityInspectionModel.getProjectName());
                        model.setLocationID(createQualityInternalObservationModel.getLocationID());
                        model.setLocationName(createQualityInternalObservationModel.getLocationName());
                        model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        model.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        model.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        // The type's "HSE" display name, which the save request maps to its id. An
                        // empty result falls back to the raw type name.
                        String observationType = spcl_databaseHandler.getAllObservationType("HSE", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(createQualityInternalObservationModel.getObservationTypeName());

                        } else {
                            model.setObName(observationType);

                        }
                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        model.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());
                        // The type name must be non-null; a type named SWN, ignoring case, copies
                        // the supervisor and manager fields.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        model.setActionByID(createQualityInternalObservationModel.getActionByID());
                        model.setActionByName(createQualityInternalObservationModel.getActionByName());
                        model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        model.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        // Impact and likelihood are set for every type.
                        model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());

                        model.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        model.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());

                        model.setShowCancel(createQualityInternalObservationModel.isShowCancel());

                        // Only the internal-observation create branch marks the row as new.
                        model.setNewObservation(true);

                        // Best-practice observations take their attachments from the best-practice
                        // lists, and every other type from the observation lists. Either way they
                        // land in the row's observation attachment fields.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            // If both lists are null, hasAttachments becomes false. If at least
                            // one list has entries, hasAttachments becomes true and both lists are
                            // copied to the row. If both lists are present but empty,
                            // hasAttachments keeps its earlier value and the row gets no
                            // attachment lists.
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            }
                        } else {
                            // Same rule for non-best-practice types: both null gives false; any
                            // entry gives true and copies both lists; both present but empty
                            // leaves hasAttachments as it was.
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            }
                        }
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());
                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                        // The new row is appended to the end of the full list.
                        inspectionObservationsArrayList.add(model);

                        // The new row is appended at the end. With three rows already listed it
                        // lands at position 3, and indexOf reports 3 as long as no earlier row
                        // compares equal to it. The same number is stored on the row and in the
                        // index field.
                        model.setIndex((index = inspectionObservationsArrayList.indexOf(model)));
                        newInspectionObservationsArrayList.clear();
                        // The create request carries only this new row.
                        newInspectionObservationsArrayList.add(model);
                        System.out.println(" ==================================== New Observation Added ====================================");
                        // The row is shown before the request is sent, so it stays listed even
                        // when offline.
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                        createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                        // Drops the reference to the created observation once its data is on the
                        // row.
                        createQualityInternalObservationModel = null;
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                        // Same date format as the update requests: two-digit day and month,
                        // four-digit year.
                        createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        createQualityInspectionModel.setOfflineCreatedData(false);
                        // Offline, only a toast is shown; the new row stays in the local list.
                        if (Connectivity.isConnected(activity)) {
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            // This fragment is passed as the listener for the create request's
                            // outcome.
                            new Create_Quality_Inspection_Async().createInspectionAPIUpdateForHSE(getActivity(), createQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        // Customer-complaint creates, like internal-observation creates, always
                        // set isElevated to true.
                        isElevated = true;
                        System.out.println("=============================== Get Data from Customer Complaint =====================================");
                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // The extra must deserialize to CreateHSEInternalObservationModel.
                        createQualityInternalObservationModel = (CreateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        model.setObservationID(createQualityInternalObservationModel.getObservationID());
                        model.setRegionID(updateQualityInspectionModel.getRegionID());
                        model.setProjectID(updateQualityInspectionModel.getProjectID());
                        model.setRegionName(updateQualityInspectionModel.getRegionName());
                        model.setProjectName(updateQualityInspectionModel.getProjectName());
                        model.setLocationID(createQualityInternalObservationModel.getLocationID());
                        model.setLocationName(createQualityInternalObservationModel.getLocationName());
                        model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        model.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        model.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        // "HSE" lookup with a fallback to the raw type name.
                        String observationType = spcl_databaseHandler.getAllObservationType("HSE", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(createQualityInternalObservationModel.getObservationTypeName());

                        } else {
                            model.setObName(observationType);

                        }

                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        // Only customer-complaint rows carry the customer name.
                        model.setCustomerName(createQualityInternalObservationModel.getCustomerName());
                        model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        model.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());
                        model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());
                        // For SWN types this block copies the supervisor and manager fields.
                        // Impact and likelihood are set below for every type.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setTargetDate(createQualityInternalObservationModel.getTargetDate());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        model.setActionByID(createQualityInternalObservationModel.getActionByID());
                        model.setActionByName(createQualityInternalObservationModel.getActionByName());
                        model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        model.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());

                        model.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        model.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());

                        model.setShowCancel(createQualityInternalObservationModel.isShowCancel());


                        // Best-practice types take their attachments from the best-practice lists;
                        // other types from the observation lists.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            // Both null gives false; any entry gives true and copies both lists;
                            // both present but empty leaves hasAttachments as it was.
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            }
                        }

                        // Closure attachments are copied when at least one of the two lists is
                        // non-null; the other is copied as it is, null or not.
                        if (createQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {

                            model.setClosureImageAttachmentsArrayList(createQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            model.setClosureDocumentAttachmentsArrayList(createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        }
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());
                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                        // The new row is appended to the end of the full list.
                        inspectionObservationsArrayList.add(model);

                        // The appended position is stored on the row and in the index field; with
                        // n rows before the add, it is n.
                        model.setIndex((index = inspectionObservationsArrayList.indexOf(model)));
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);
                        System.out.println(" ==================================== New Observation Added ====================================");
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                        createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                        createQualityInternalObservationModel = null;
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                        createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        createQualityInspectionModel.setOfflineCreatedData(false);
                        if (Connectivity.isConnected(activity)) {
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            // This fragment is passed as the listener for the create request's
                            // outcome.
                            new Create_Quality_Inspection_Async().createInspectionAPIUpdateForHSE(getActivity(), createQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                        // Walk-with-client creates decide elevation from the new observation's own
                        // flag rather than always marking it elevated.
                        System.out.println("================================ Get Data from Walk With Client ===============================");
                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // The type id is copied here even when it is empty.
                        createQualityInspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        // The extra must deserialize to CreateHSEInternalObservationModel.
                        createQualityInternalObservationModel = (CreateHSEInternalObservationModel) data.getSerializableExtra("observation");

                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Walk-with-client rows also carry the inspection's comments.
                        model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                        model.setObservationID(createQualityInternalObservationModel.getObservationID());
                        model.setRegionID(updateQualityInspectionModel.getRegionID());
                        model.setProjectID(updateQualityInspectionModel.getProjectID());
                        model.setRegionName(updateQualityInspectionModel.getRegionName());
                        model.setProjectName(updateQualityInspectionModel.getProjectName());
                        model.setLocationID(createQualityInternalObservationModel.getLocationID());
                        model.setLocationName(createQualityInternalObservationModel.getLocationName());
                        model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        model.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        model.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        // "HSE" lookup with a fallback to the raw type name.
                        String observationType = spcl_databaseHandler.getAllObservationType("HSE", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(createQualityInternalObservationModel.getObservationTypeName());

                        } else {
                            model.setObName(observationType);

                        }

                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        model.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());
                        model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());
                        // A type named SWN, ignoring case, copies the supervisor, manager, impact
                        // and likelihood fields here; impact and likelihood are set again below
                        // for every type.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setImpactID(createQualityInternalObservationModel.getImapctID());
                            model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        model.setActionByID(createQualityInternalObservationModel.getActionByID());
                        model.setActionByName(createQualityInternalObservationModel.getActionByName());
                        model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        model.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        model.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        model.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());

                        model.setShowCancel(createQualityInternalObservationModel.isShowCancel());

                        // Best-practice types take their attachments from the best-practice lists;
                        // other types from the observation lists.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            // Both null gives false; any entry gives true and copies both lists;
                            // both present but empty leaves hasAttachments as it was.
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            }
                        }

                        // Closure attachments are copied when at least one of the two lists is
                        // non-null.
                        if (createQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {

                            model.setClosureImageAttachmentsArrayList(createQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            model.setClosureDocumentAttachmentsArrayList(createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        }
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());
                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The flag must be non-null, and only the text "1", ignoring case, counts
                        // as elevated. Either way the row is appended and sent; the branches
                        // differ only in isElevated, executeCall and whether the created
                        // observation reference is cleared.
                        if (createQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            isElevated = true;
                            System.out.println("======================== Saving New Elevated Observation ==========================");
                            // The elevated path leaves executeCall at whatever value an earlier
                            // result set.
                            inspectionObservationsArrayList.add(model);
                            // The appended position is stored on the row and in the index field.
                            model.setIndex((index = inspectionObservationsArrayList.indexOf(model)));
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(model);
                            System.out.println(" ==================================== New Observation Added ====================================");
                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            createQualityInternalObservationModel = null;
                            System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                // This fragment is passed as the listener for the create request's
                                // outcome.
                                new Create_Quality_Inspection_Async().createInspectionAPIUpdateForHSE(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else {
                            // Non-elevated creates set executeCall to "3", the same value the
                            // update branches use for process id "4".
                            isElevated = false;
                            inspectionObservationsArrayList.add(model);
                            // The appended position is stored on the row and in the index field;
                            // with n rows before the add, it is n.
                            model.setIndex((index = inspectionObservationsArrayList.indexOf(model)));
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(model);

                            System.out.println("============================= Saving New Observation ============================");
                            System.out.println("Observation Array List Size :- " + inspectionObservationsArrayList.size());

                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // "3" tags a non-elevated new observation.
                            executeCall = "3";
                            System.out.println("================== Set Walk with Client Execute Call 3 ==========================");
                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                // Offline, only a toast is shown and the row stays in the local
                                // list.
                                new Create_Quality_Inspection_Async().createInspectionAPIUpdateForHSE(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }

                    } else {
                        // Reached for every inspection type name other than the three named
                        // constants. It builds the row like walk-with-client creates, including
                        // the split on the elevated flag.
                        System.out.println("================================ Get Data from User Defined ===============================");
                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // The type id is copied here even when it is empty.
                        createQualityInspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        // The extra must deserialize to CreateHSEInternalObservationModel.
                        createQualityInternalObservationModel = (CreateHSEInternalObservationModel) data.getSerializableExtra("observation");

                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                        model.setObservationID(createQualityInternalObservationModel.getObservationID());
                        model.setRegionID(updateQualityInspectionModel.getRegionID());
                        model.setProjectID(updateQualityInspectionModel.getProjectID());
                        model.setRegionName(updateQualityInspectionModel.getRegionName());
                        model.setProjectName(updateQualityInspectionModel.getProjectName());
                        model.setLocationID(createQualityInternalObservationModel.getLocationID());
                        model.setLocationName(createQualityInternalObservationModel.getLocationName());
                        model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        model.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        model.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        // "HSE" lookup with a fallback to the raw type name.
                        String observationType = spcl_databaseHandler.getAllObservationType("HSE", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(createQualityInternalObservationModel.getObservationTypeName());

                        } else {
                            model.setObName(observationType);

                        }

                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        model.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());
                        model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());
                        // A type named SWN, ignoring case, copies the supervisor, manager, impact
                        // and likelihood fields; impact and likelihood are set again below for
                        // every type.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setImpactID(createQualityInternalObservationModel.getImapctID());
                            model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        model.setActionByID(createQualityInternalObservationModel.getActionByID());
                        model.setActionByName(createQualityInternalObservationModel.getActionByName());
                        model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        model.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        model.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        model.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());

                        model.setShowCancel(createQualityInternalObservationModel.isShowCancel());

                        // Best-practice types take their attachments from the best-practice lists;
                        // other types from the observation lists.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            // Both null gives false; any entry gives true and copies both lists;
                            // both present but empty leaves hasAttachments as it was.
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            }
                        }

                        // Closure attachments are copied when at least one of the two lists is
                        // non-null.
                        if (createQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {

                            model.setClosureImageAttachmentsArrayList(createQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            model.setClosureDocumentAttachmentsArrayList(createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        }
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());
                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The flag must be non-null; only "1", ignoring case, takes the elevated
                        // path.
                        if (createQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            isElevated = true;
                            System.out.println("========================= Saving New Elevated Observation ==========================");
                            // The elevated path leaves executeCall unchanged.
                            inspectionObservationsArrayList.add(model);
                            model.setIndex((index = inspectionObservationsArrayList.indexOf(model)));
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(model);
                            System.out.println(" ==================================== New Observation Added ====================================");
                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            createQualityInternalObservationModel = null;
                            System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Create_Quality_Inspection_Async().createInspectionAPIUpdateForHSE(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else {
                            // The non-elevated path appends and sends the row the same way, but
                            // sets executeCall to "3".
                            isElevated = false;
                            inspectionObservationsArrayList.add(model);
                            model.setIndex((index = inspectionObservationsArrayList.indexOf(model)));
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(model);

                            System.out.println("============================= Saving New Observation ============================");
                            System.out.println("Observation Array List Size :- " + inspectionObservationsArrayList.size());
                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // Same tag as the walk-with-client non-elevated create.
                            executeCall = "3";
                            System.out.println("================== Set User Defined Execute Call 3 ==========================");
                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                // This fragment is passed as the listener for the create request's
                                // outcome.
                                new Create_Quality_Inspection_Async().createInspectionAPIUpdateForHSE(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        }
                    }
                }
        }

    }




    /**
     * Handles the server's reply to closing an inspection. The loader is hidden first, so it is
     * cleared even when the reply is empty or cannot be parsed.
     */
    @Override
    public void onInspectionClosed(boolean isAnyError, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            // An empty reply, or the literal text "null", shows no toast and causes no navigation.
            if (response != null && !response.isEmpty() && !response.equals("null")) {
                JSONObject jsonObject = new JSONObject(response);
                GlobalToast globalToast = new GlobalToast();
                // A missing "Message" key throws JSONException, which is caught below, so nothing
                // after this line runs.
                globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));
                System.out.println("TOAST" + jsonObject.getString("Message"));

                // When the flag is true, the dialog flag is reset and the back stack is popped up
                // to and including the "Search" entry.
                if (isAnyError == true) {
                    Constants.checkForDialog = false;
                    getActivity().getSupportFragmentManager().popBackStackImmediate("Search", getActivity().getSupportFragmentManager().POP_BACK_STACK_INCLUSIVE);
                } else {
                    // Otherwise the message is checked for an invalid token, and in that case the
                    // user is logged out.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues every image and document attached to the observation at position as a separate
     * offline upload request. The position must be a valid index into
     * inspectionObservationsArrayList. A null list is skipped, and an empty list adds nothing.
     */
    private void callToStoreAttachements(String recordId, String compId, String moduName, int position) {
        SharedPreferences sp = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // compId is written to both processId and moduleId, and recordId goes into projectId.
        if (inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(recordId);
                uploadImageModel.setProcessId(compId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(compId);
                uploadImageModel.setModuleStatus(moduName);
                // When USERID was never stored, an empty user id is sent.
                uploadImageModel.setUserId(sp.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                // The observation type is matched without regard to case and decides the section
                // and module name. Best practices map to "BestPractice"/"BP", SWN maps to
                // "ObservationDetail"/"SWN", and every other type gets an empty module name. A
                // null type name throws NullPointerException.
                if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // Documents use the same type mapping as images, so the two branches must be kept in step.
        if (inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(recordId);
                uploadImageModel.setProcessId(compId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(compId);
                uploadImageModel.setModuleStatus(moduName);
                uploadImageModel.setUserId(sp.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }
        // The upload service is started only on Wi-Fi. On any other connection, or with no
        // connection, the requests stay queued in the database. This check relies on the activity
        // field set in onAttach.
        if (Connectivity.isConnectedWifi(activity)) {
            Intent serviceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(serviceIntent);
        }
    }

    /**
     * Queues the closure images and documents of one observation. Unlike the observation
     * attachments, their module name and status are always empty and their section is always
     * "ClosureCommitment". The user id is read from the sharedPreferences field rather than fresh
     * from preferences.
     */
    private void callToStoreClosureAttachements(String recordId, String compId, int position) {
        if (inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(recordId);
                uploadImageModel.setProcessId(compId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(compId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }
        if (inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(recordId);
                uploadImageModel.setProcessId(compId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(compId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        if (Connectivity.isConnectedWifi(activity)) {
            Intent serviceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(serviceIntent);
        }
    }

    /**
     * The activity field is set only when the context is an Activity. The cast requires the host
     * to be an AppCompatActivity and throws ClassCastException otherwise.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }


    /**
     * Save result: hides the loader, toasts the server message, and on success runs the follow-up
     * chosen by inspection type and executeCall. On failure it only checks for an invalid token.
     */
    @Override
    public void onUpdatedInspection(final boolean isSuccess, String response) {
        // The loader is hidden first so it is dismissed even when the response is empty, the
        // literal "null", or unparseable and nothing else runs.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // An empty body or the text "null" counts as no response. Nothing is shown and no local
        // state changes.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The server Message is toasted before isSuccess is checked, so both outcomes show
                // it. If Message is missing, getString throws, and the outer catch skips all
                // further handling, including the token check.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));
                // Only a successful response changes local state. Every success case below indexes
                // inspectionObservationsArrayList with globalposition, which must be a valid
                // index.
                if (isSuccess) {
                    // Resets the application-wide new-action-by-name flag to false once the server
                    // has accepted the update.
                    spcl_application.setNewActionByName(false);
                    // Chooses the branch by inspection type name. Internal observation, customer
                    // complaint and walk with client each have a branch, and any other name falls
                    // to the final else. The comparison is exact and case-sensitive, and
                    // getInspectionTypeName() must return a non-null value here.
                    if (updateQualityInspectionModel.getInspectionTypeName().
                            equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("=================================== Go To Create Internal Observation =====================================");
                        // executeCall picks the follow-up after a successful save. "" is a plain
                        // update. "1" elevates the edited row into a new observation. "2" sends
                        // the best-practice mail. "3" stores the attachments of the newest row and
                        // may then send the mail. Any other value does nothing beyond the toast.
                        // Each inspection-type branch below repeats these four cases.
                        if (executeCall.equalsIgnoreCase("")) {
                            /*Simple Case When Observation Is Updated*/
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            // A closure remark closes the row locally. Null, empty and the literal
                            // "null" all count as no remark.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                /*Observation Is Going To Close*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }
                            // Closure attachments also close the row, and they are uploaded only
                            // when at least one closure image or document exists. With no remark
                            // and no closure attachments, the row keeps its current status.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                    inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureDocumentAttachmentsArrayList().size());
                                    /*Observation Is Going To Close*/
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                            Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                            Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    // The status is set to closed before the upload call is made.
                                    // The upload is keyed by the inspection's project ID and the
                                    // row's existing ObservationID and position.
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                            inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                            globalposition);
                                }
                            }
                        } else if (!executeCall.equalsIgnoreCase("")) {
                            // Elevation copies the edited row into a new observation, closes the
                            // source row locally, uploads the source's closure attachments if any,
                            // and opens the create dialog with the copy.
                            if (executeCall.equalsIgnoreCase("1")) {
                                System.out.println("================== Execute Call 1 ==========================");
                                /*Go To Add New Observation*/
                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).
                                        getObservationID());
                                /*Assigning Old Observation Id As Elevated From Observation Id*/
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                // Fields are copied one by one from the source row. A field added
                                // to Quality_Inspection_Observation_Model stays unset on the copy
                                // unless it is also set here and in the other three elevation
                                // branches.
                                Quality_Inspection_Observation_Model observation_model = new Quality_Inspection_Observation_Model();
                                /*Preparing New Object To Create New Internal Observation*/
                                /*Setting Old Observation Id As Elevated From Observation Id*/
                                observation_model.setElevatedFromObservationID(
                                        inspectionObservationsArrayList.get(globalposition).getObservationID());
                                /*Setting Default Observation Id*/
                                observation_model.setObservationID("0");
                                /*Setting Old Observation Details*/
                                observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());
                                /*Setting Updated Observation Type Details*/
                                for (int j = 0; j < originalObservationTypeArrayList.size(); j++) {
                                    // Looks up the elevated-to type in the full type list,
                                    // matching by ID or by name, so either field alone is enough.
                                    // The first match wins. If nothing matches, the copy's type
                                    // fields stay unset, and the bundle carries whatever
                                    // globalobservationTypeID and globalobservationTypeName
                                    // already held, which is "" until the first match. Every
                                    // entry's getObservationId() must be non-null for equals to be
                                    // called on it.
                                    if (originalObservationTypeArrayList.get(j).getObservationId().equals(
                                            inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                            originalObservationTypeArrayList.get(j).getObservationName().equals(
                                                    inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                        observation_model.setObservationTypeID(originalObservationTypeArrayList.get(j).getObservationId());
                                        observation_model.setObservationTypeName(originalObservationTypeArrayList.get(j).getObservationName());
                                        System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).
                                                getElevatedToObservationTypeID());
                                        globalobservationTypeID = originalObservationTypeArrayList.get(j).getObservationId();
                                        globalobservationTypeName = originalObservationTypeArrayList.get(j).getObservationName();
                                        System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                        System.out.println("After setting Observation Name :- " + globalobservationTypeName);
                                        observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                        observation_model.setElevatedToObservationTypeName(globalobservationTypeName);
                                        // Stops at the first match. If one entry matches by ID and
                                        // a later one by name, the earlier entry is used.
                                        break;
                                    }
                                }
                                /*Setting Old Observation Inspection Type*/
                                observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                /*Default Status is Open*/
                                observation_model.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
                                // Together with the line above, this makes the
                                // internal-observation copy always start Open. The other three
                                // branches copy the source row's status ID instead.
                                observation_model.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);
                                /*Setting Old Observation Date and other details*/
                                observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                observation_model.setBestPracticeClosureRemark(inspectionObservationsArrayList.get(globalposition).getBestPracticeClosureRemark());
                                observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                // The copy keeps the source row's showCancel flag, while the
                                // bundle separately passes showCancel false to the dialog.
                                observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                /*Setting Is Elevated and other Details*/
                                observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                /*Setting Closure Remarks and other details*/
                                observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // This overrides the isElevated value copied a few lines up, so
                                // the new observation always starts with isElevated "0".
                                observation_model.setIsElevated("0");
                                /*Set Observation Attachments As Blank List*/
                                observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                // The copy starts with empty observation attachment lists, so the
                                // source row's images and documents are not carried over. Only the
                                // source row's closure attachments are uploaded below.
                                observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                /*Setting Observation Status To Closed*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                // The source row is closed only after every field has been copied.
                                // The complaint, walk-with-client and user-defined branches copy
                                // the source status ID onto the new observation, so closing first
                                // would make their copy start closed.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                /*Go To Add Internal Observation Fragment*/
                                Create_Quality_Internal_Observation_MainFragment create_quality_internal_observation_fragment =
                                        new Create_Quality_Internal_Observation_MainFragment();
                                // Region, project, location and inspection type in the bundle come
                                // from the inspection-level model, not from the source row. The
                                // serialized copy carries the row's own values.
                                Bundle bundle = new Bundle();
                                bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                                bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                                // typeID and typeName come from the type lookup above. If no entry
                                // matched, they carry the pair left from an earlier response.
                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);
                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                // Every elevation passes newObservation true and showCancel false.
                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);
                                // The source row's closure attachments are uploaded under its
                                // existing ObservationID before the dialog opens. The upload
                                // starts whatever the user then does in the dialog.
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                    if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                            inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                        callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                                inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                                globalposition);
                                    }
                                }
                                // The copy is passed under the key "object", so
                                // Quality_Inspection_Observation_Model must stay Serializable for
                                // this call to compile.
                                bundle.putSerializable("object", observation_model); /*Set New Observation Object As Serialized Object*/

                                // These checks only log the source row's attachment counts. The
                                // copy's lists were emptied above.
                                if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                    System.out.println("Go to New Observation Image List Size :- " +
                                            inspectionObservationsArrayList.get(globalposition).
                                                    getObservationImageAttachmentsArrayList().size());
                                }
                                if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                    System.out.println("Go to New Observation Document List Size :- " +
                                            inspectionObservationsArrayList.get(globalposition).
                                                    getObservationDocumentAttachmentsArrayList().size());
                                }
                                // Arguments are set before show(), because a fragment's arguments
                                // cannot be replaced once it has been added and its state saved.
                                create_quality_internal_observation_fragment.setArguments(bundle);
                                // Results the create dialog sends to its target come back to this
                                // fragment under request code 101.
                                create_quality_internal_observation_fragment.setTargetFragment(Edit_HSE_Inspection_Observation_Fragment.this, 101);
                                // The style must be set before show(), because DialogFragment
                                // applies it when it builds the dialog.
                                create_quality_internal_observation_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                // The dialog is shown through fragmentManager, so that field must
                                // be set before an elevation response arrives. The tag comes from
                                // a string resource.
                                create_quality_internal_observation_fragment.show(fragmentManager, getResources().
                                        getString(R.string.add_observation_dialog_title));

                            } else if (executeCall.equalsIgnoreCase("2")) {
                                // Mail only. No local row changes in this case.
                                System.out.println("================== Execute Call 2 ==========================");
                                /*Send Mail In Case Of Best Practice Observation*/
                                JSONObject jsonObj = null;
                                try {
                                    // The response is parsed again here. The outer parse already
                                    // succeeded, so a JSONException here comes from Data,
                                    // ObservationIdList or an entry being absent or of the wrong
                                    // type.
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // Reads the server entry at the edited row's position, so the
                                    // response list must keep the order of
                                    // inspectionObservationsArrayList. A position past the end of
                                    // the array throws JSONException, and no mail is sent.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    // The mail goes out only when BestPracticeStatus is present
                                    // and equals "Approved", ignoring case, so "approved" also
                                    // matches. Any other value sends nothing and changes nothing
                                    // locally.
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            // The loader shown here is hidden in
                                            // onSendEmailNotification, so each show on this path
                                            // relies on SendEmailAsync calling back to this
                                            // fragment.
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A parse failure here only prints the trace. The toast has
                                    // already been shown, and no mail is sent.
                                    e.printStackTrace();
                                }
                            } else if (executeCall.equalsIgnoreCase("3")) {
                                // Stores the newest row's attachments first, then decides on the
                                // mail from the edited row. These can be two different rows.
                                System.out.println("================== Execute Call 3 ==========================");
                                /*Store Attachments Of The Last Observation And Send Mail In Case of Best Practice*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // The server's ObservationIdList is treated as index-aligned
                                    // with inspectionObservationsArrayList. Its last entry is
                                    // taken as the newest local row, and the ObservationId the
                                    // server assigned is written onto that row before its
                                    // attachments are stored. With 4 entries, index 3 is used in
                                    // both lists. The list must hold at least one entry.
                                    inspectionObservationsArrayList.get(arraySize - 1).
                                            setObservationID(jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"));
                                    // Attachments are stored under the ID the server just
                                    // returned, not under whatever ID the local row held before
                                    // the save, so the write-back above must come first. If the
                                    // entry has no BestPracticeStatus key, getString throws
                                    // JSONException and the catch skips both the upload and the
                                    // mail check below.
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                            jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"),
                                            jsonArray.getJSONObject(arraySize - 1).getString("BestPracticeStatus"),
                                            arraySize - 1);
                                    // The mail decision reads the edited row at globalposition,
                                    // not the newest row used for the upload. With 4 entries and
                                    // globalposition 1, attachments go to entry 3 while the mail
                                    // check reads entry 1.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName().
                            equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        // The customer complaint elevation differs from the internal one in three
                        // ways: it also copies the source observation name and the customer name,
                        // and it takes the copy's status ID from the source row instead of setting
                        // Open.
                        System.out.println("=================================== Go To Create Customer Complaint =====================================");
                        if (executeCall.equalsIgnoreCase("")) {
                            /*Simple Case When Observation Is Updated*/
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            // Same closing rule as in the internal branch: a remark that is not
                            // null, empty or "null" closes the row locally.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                /*Observation Is Going To Close*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }
                            // Closure attachments close the row and are uploaded only when at
                            // least one image or document exists.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                    inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureDocumentAttachmentsArrayList().size());
                                    /*Observation Is Going To Close*/
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                            Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                            Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    // The row is marked closed before the upload call, keyed by
                                    // the project ID and the row's current ObservationID.
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                            inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                            globalposition);
                                }
                            }
                        } else if (!executeCall.equalsIgnoreCase("")) {
                            // Elevation for customer complaints. This branch does not set
                            // isElevated.
                            if (executeCall.equalsIgnoreCase("1")) {
                                System.out.println("================== Execute Call 1 ==========================");
                                /*Go To Add New Observation*/
                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).
                                        getObservationID());
                                /*Assigning Old Observation Id As Elevated From Observation Id*/
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                Quality_Inspection_Observation_Model observation_model = new Quality_Inspection_Observation_Model();
                                /*Preparing New Object To Create New Internal Observation*/
                                /*Setting Old Observation Id As Elevated From Observation Id*/
                                observation_model.setElevatedFromObservationID(
                                        inspectionObservationsArrayList.get(globalposition).getObservationID());
                                // Only the complaint branch records the source observation name on
                                // the copy.
                                observation_model.setElevatedFromObservationName(
                                        inspectionObservationsArrayList.get(globalposition).getObservationName());
                                /*Setting Default Observation Id*/
                                observation_model.setObservationID("0");
                                /*Setting Old Observation Details*/
                                observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());
                                /*Setting Updated Observation Type Details*/
                                for (int j = 0; j < originalObservationTypeArrayList.size(); j++) {
                                    System.out.println("Spinner Observation Id :- "
                                            + originalObservationTypeArrayList.get(j).getObservationId());
                                    System.out.println("Spinner Observation Name :- "
                                            + originalObservationTypeArrayList.get(j).getObservationName());
                                    System.out.println("Elevated From Observation Id :- " +
                                            inspectionObservationsArrayList.get(globalposition).
                                                    getElevatedToObservationTypeID());
                                    System.out.println("Elevated From Observation Name :- " +
                                            inspectionObservationsArrayList.get(globalposition).
                                                    getElevatedToObservationTypeName());
                                    // Same lookup as in the internal branch: ID or name match,
                                    // first match wins, and the previous type pair is kept when
                                    // nothing matches. The prints above run for every entry
                                    // scanned.
                                    if (originalObservationTypeArrayList.get(j).getObservationId().equals(
                                            inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                            originalObservationTypeArrayList.get(j).getObservationName().equals(
                                                    inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                        observation_model.setObservationTypeID(originalObservationTypeArrayList.get(j).getObservationId());
                                        observation_model.setObservationTypeName(originalObservationTypeArrayList.get(j).getObservationName());
                                        System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).
                                                getElevatedToObservationTypeID());
                                        globalobservationTypeID = originalObservationTypeArrayList.get(j).getObservationId();
                                        globalobservationTypeName = originalObservationTypeArrayList.get(j).getObservationName();
                                        System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                        System.out.println("After setting Observation Name :- " + globalobservationTypeName);
                                        observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                        observation_model.setElevatedToObservationTypeName(globalobservationTypeName);
                                        break;
                                    }
                                }
                                /*Setting Old Observation Inspection Type*/
                                observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // Copied before the source row is closed below, so the new
                                // observation starts with the source row's current status ID.
                                observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                /*Setting Old Observation Date and other details*/
                                observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                // Customer name is carried over only in the complaint branch.
                                observation_model.setCustomerName(inspectionObservationsArrayList.get(globalposition).getCustomerName());
                                observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                observation_model.setBestPracticeClosureRemark(inspectionObservationsArrayList.get(globalposition).getBestPracticeClosureRemark());
                                observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                /*Setting Is Elevated and other Details*/
                                observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                /*Setting Closure Remarks and other details*/
                                observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // Overrides the isElevated copied above, so the copy starts with
                                // "0".
                                observation_model.setIsElevated("0");
                                /*Set Observation Attachments As Blank List*/
                                observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                /*Setting Observation Status To Closed*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                // Must stay after the status copy above, or the copy would take
                                // the closed status.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                /*Go To Add Internal Observation Fragment*/
                                Create_Quality_Internal_Observation_MainFragment create_quality_internal_observation_fragment =
                                        new Create_Quality_Internal_Observation_MainFragment();
                                // Same bundle keys as in the internal branch. Key order in a
                                // Bundle does not matter.
                                Bundle bundle = new Bundle();
                                bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                                bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);
                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                    if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                            inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                        callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                                inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                                globalposition);
                                    }
                                }
                                // The copy is added after the closure upload call, which works
                                // only on the source row's ID and position.
                                bundle.putSerializable("object", observation_model); /*Set New Observation Object As Serialized Object*/
                                create_quality_internal_observation_fragment.setArguments(bundle);
                                create_quality_internal_observation_fragment.setTargetFragment(Edit_HSE_Inspection_Observation_Fragment.this, 101);
                                create_quality_internal_observation_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_internal_observation_fragment.show(fragmentManager, getResources().
                                        getString(R.string.add_observation_dialog_title));

                            } else if (executeCall.equalsIgnoreCase("2")) {
                                // Mail only, decided by the server entry at globalposition.
                                System.out.println("================== Execute Call 2 ==========================");
                                /*Send Mail In Case Of Best Practice Observation*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // The server list must be in the same order as the local rows
                                    // for this position to match the edited row.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (executeCall.equalsIgnoreCase("3")) {
                                // Stores the newest row's attachments, then checks the edited row
                                // for the mail.
                                System.out.println("================== Execute Call 3 ==========================");
                                /*Store Attachments Of The Last Observation And Send Mail In Case of Best Practice*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // The last server entry's ID is written onto the last local
                                    // row before its attachments are stored under that ID.
                                    inspectionObservationsArrayList.get(arraySize - 1).
                                            setObservationID(jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"));
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                            jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"),
                                            jsonArray.getJSONObject(arraySize - 1).getString("BestPracticeStatus"),
                                            arraySize - 1);
                                    // The mail check uses globalposition, which may differ from
                                    // the last index used for the upload.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName().
                            equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                        // Walk-with-client elevation follows the complaint branch without the
                        // customer and source-name fields, and it also sets isElevated.
                        System.out.println("=================================== Go To Create Walk With Client =====================================");
                        // Plain update: only the closure rules below apply.
                        if (executeCall.equalsIgnoreCase("")) {
                            /*Simple Case When Observation Is Updated*/
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                /*Observation Is Going To Close*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }
                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                    inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureDocumentAttachmentsArrayList().size());
                                    /*Observation Is Going To Close*/
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                            Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                            Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                            inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                            globalposition);
                                }
                            }
                        } else if (!executeCall.equalsIgnoreCase("")) {
                            if (executeCall.equalsIgnoreCase("1")) {
                                // Set in the walk-with-client and user-defined elevations. The
                                // internal and complaint elevations leave it unchanged.
                                isElevated = true;
                                System.out.println("================== Execute Call 1 ==========================");
                                /*Go To Add New Observation*/
                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).
                                        getObservationID());
                                /*Assigning Old Observation Id As Elevated From Observation Id*/
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                Quality_Inspection_Observation_Model observation_model = new Quality_Inspection_Observation_Model();
                                /*Preparing New Object To Create New Internal Observation*/
                                /*Setting Old Observation Id As Elevated From Observation Id*/
                                observation_model.setElevatedFromObservationID(
                                        inspectionObservationsArrayList.get(globalposition).getObservationID());
                                /*Setting Default Observation Id*/
                                observation_model.setObservationID("0");
                                /*Setting Old Observation Details*/
                                observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());
                                /*Setting Updated Observation Type Details*/
                                for (int j = 0; j < originalObservationTypeArrayList.size(); j++) {
                                    if (originalObservationTypeArrayList.get(j).getObservationId().equals(
                                            inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                            originalObservationTypeArrayList.get(j).getObservationName().equals(
                                                    inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                        observation_model.setObservationTypeID(originalObservationTypeArrayList.get(j).getObservationId());
                                        observation_model.setObservationTypeName(originalObservationTypeArrayList.get(j).getObservationName());
                                        System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).
                                                getElevatedToObservationTypeID());
                                        globalobservationTypeID = originalObservationTypeArrayList.get(j).getObservationId();
                                        globalobservationTypeName = originalObservationTypeArrayList.get(j).getObservationName();
                                        System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                        System.out.println("After setting Observation Name :- " + globalobservationTypeName);
                                        observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                        observation_model.setElevatedToObservationTypeName(globalobservationTypeName);
                                        break;
                                    }
                                }
                                /*Setting Old Observation Inspection Type*/
                                observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // Taken before the source row is closed below, so the copy keeps
                                // the source row's current status ID.
                                observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                /*Setting Old Observation Date and other details*/
                                observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                observation_model.setBestPracticeClosureRemark(inspectionObservationsArrayList.get(globalposition).getBestPracticeClosureRemark());
                                observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                /*Setting Is Elevated and other Details*/
                                observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                /*Setting Closure Remarks and other details*/
                                observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // Overrides the earlier isElevated copy, so the copy starts with
                                // "0".
                                observation_model.setIsElevated("0");
                                /*Set Observation Attachments As Blank List*/
                                observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                /*Setting Observation Status To Closed*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                // Must stay after the status copy above.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                /*Go To Add Internal Observation Fragment*/
                                Create_Quality_Internal_Observation_MainFragment create_quality_internal_observation_fragment =
                                        new Create_Quality_Internal_Observation_MainFragment();
                                // The bundle is built from the inspection-level model, as in the
                                // other branches.
                                Bundle bundle = new Bundle();
                                bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                                bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);
                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                    if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                            inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                        callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                                inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                                globalposition);
                                    }
                                }
                                // The copy is added after the closure upload starts. The upload
                                // touches only the source row.
                                bundle.putSerializable("object", observation_model); /*Set New Observation Object As Serialized Object*/
                                create_quality_internal_observation_fragment.setArguments(bundle);
                                create_quality_internal_observation_fragment.setTargetFragment(Edit_HSE_Inspection_Observation_Fragment.this, 101);
                                create_quality_internal_observation_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_internal_observation_fragment.show(fragmentManager, getResources().
                                        getString(R.string.add_observation_dialog_title));

                            } else if (executeCall.equalsIgnoreCase("2")) {
                                // Mail only, decided by the server entry at globalposition.
                                System.out.println("================== Execute Call 2 ==========================");
                                /*Send Mail In Case Of Best Practice Observation*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // The position assumes the server list keeps the local row
                                    // order.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (executeCall.equalsIgnoreCase("3")) {
                                // Newest row's attachments first, then the mail check on the
                                // edited row.
                                System.out.println("================== Execute Call 3 ==========================");
                                /*Store Attachments Of The Last Observation And Send Mail In Case of Best Practice*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // Writes the server ID onto the last local row before its
                                    // attachments are stored.
                                    inspectionObservationsArrayList.get(arraySize - 1).
                                            setObservationID(jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"));
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                            jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"),
                                            jsonArray.getJSONObject(arraySize - 1).getString("BestPracticeStatus"),
                                            arraySize - 1);
                                    // The mail decision uses the edited row, not the newest one.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Any inspection type name not matched above lands here. It behaves like
                        // walk with client, including setting isElevated on elevation.
                        System.out.println("=================================== Go To Create User Defined =====================================");
                        // Plain update: a closure remark or closure attachments close the row
                        // locally.
                        if (executeCall.equalsIgnoreCase("")) {
                            /*Simple Case When Observation Is Updated*/
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                /*Observation Is Going To Close*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }
                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                    inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureDocumentAttachmentsArrayList().size());
                                    /*Observation Is Going To Close*/
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                            Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                            Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                            inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                            globalposition);
                                }
                            }
                        } else if (!executeCall.equalsIgnoreCase("")) {
                            if (executeCall.equalsIgnoreCase("1")) {
                                // Elevation for the remaining types also sets isElevated.
                                isElevated = true;
                                System.out.println("================== Execute Call 1 ==========================");
                                /*Go To Add New Observation*/
                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).
                                        getObservationID());
                                /*Assigning Old Observation Id As Elevated From Observation Id*/
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                Quality_Inspection_Observation_Model observation_model = new Quality_Inspection_Observation_Model();
                                /*Preparing New Object To Create New Internal Observation*/
                                /*Setting Old Observation Id As Elevated From Observation Id*/
                                observation_model.setElevatedFromObservationID(
                                        inspectionObservationsArrayList.get(globalposition).getObservationID());
                                /*Setting Default Observation Id*/
                                observation_model.setObservationID("0");
                                /*Setting Old Observation Details*/
                                observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());
                                /*Setting Updated Observation Type Details*/
                                for (int j = 0; j < originalObservationTypeArrayList.size(); j++) {
                                    if (originalObservationTypeArrayList.get(j).getObservationId().equals(
                                            inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                            originalObservationTypeArrayList.get(j).getObservationName().equals(
                                                    inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                        observation_model.setObservationTypeID(originalObservationTypeArrayList.get(j).getObservationId());
                                        observation_model.setObservationTypeName(originalObservationTypeArrayList.get(j).getObservationName());
                                        System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).
                                                getElevatedToObservationTypeID());
                                        globalobservationTypeID = originalObservationTypeArrayList.get(j).getObservationId();
                                        globalobservationTypeName = originalObservationTypeArrayList.get(j).getObservationName();
                                        System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                        System.out.println("After setting Observation Name :- " + globalobservationTypeName);
                                        observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                        observation_model.setElevatedToObservationTypeName(globalobservationTypeName);
                                        break;
                                    }
                                }
                                /*Setting Old Observation Inspection Type*/
                                observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // Copied before the source row is closed, so the copy starts with
                                // the source status ID.
                                observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                /*Setting Old Observation Date and other details*/
                                observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                observation_model.setBestPracticeClosureRemark(inspectionObservationsArrayList.get(globalposition).getBestPracticeClosureRemark());
                                observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                /*Setting Is Elevated and other Details*/
                                observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                /*Setting Closure Remarks and other details*/
                                observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // Overrides the copied isElevated, so the copy starts with "0".
                                observation_model.setIsElevated("0");
                                /*Set Observation Attachments As Blank List*/
                                observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                /*Setting Observation Status To Closed*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                // Must stay after the status copy above.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                /*Go To Add Internal Observation Fragment*/
                                Create_Quality_Internal_Observation_MainFragment create_quality_internal_observation_fragment =
                                        new Create_Quality_Internal_Observation_MainFragment();
                                // The bundle is taken from the inspection-level model, and typeID
                                // and typeName come from the lookup.
                                Bundle bundle = new Bundle();
                                bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                                bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);
                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                bundle.putBoolean("newObservation", true); /*We are Creating new Response Object So Set It to true*/
                                bundle.putBoolean("showCancel", false);
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                    if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                            inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                        callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                                inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                                globalposition);
                                    }
                                }
                                // Added after the closure upload call, which uses the source row's
                                // ID.
                                bundle.putSerializable("object", observation_model); /*Set New Observation Object As Serialized Object*/
                                create_quality_internal_observation_fragment.setArguments(bundle);
                                create_quality_internal_observation_fragment.setTargetFragment(Edit_HSE_Inspection_Observation_Fragment.this, 101);
                                create_quality_internal_observation_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_internal_observation_fragment.show(fragmentManager, getResources().
                                        getString(R.string.add_observation_dialog_title));

                            } else if (executeCall.equalsIgnoreCase("2")) {
                                // Mail only, decided by the server entry at globalposition.
                                System.out.println("================== Execute Call 2 ==========================");
                                /*Send Mail In Case Of Best Practice Observation*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // Assumes the server list keeps the local row order.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (executeCall.equalsIgnoreCase("3")) {
                                // Newest row's attachments first, then the mail check on the
                                // edited row.
                                System.out.println("================== Execute Call 3 ==========================");
                                /*Store Attachments Of The Last Observation And Send Mail In Case of Best Practice*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // The server ID goes onto the last local row before the
                                    // attachment call uses it.
                                    inspectionObservationsArrayList.get(arraySize - 1).
                                            setObservationID(jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"));
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                            jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"),
                                            jsonArray.getJSONObject(arraySize - 1).getString("BestPracticeStatus"),
                                            arraySize - 1);
                                    // The edited row, not the newest one, decides the mail.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                } else {
                    // On failure, a message that checkForTokenInvalid accepts logs the user out.
                    // Any other failure only produces the toast already shown.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                // A parse failure only prints the trace. The loader is already hidden, so the
                // screen does not stay blocked.
                e.printStackTrace();
            }

        }
    }


    /**
     * Called when SendEmailAsync finishes. The response is not used.
     */
    @Override
    public void onSendEmailNotification(boolean isSuccess, String response) {
        // Hides the loader shown just before each mail send.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty() && !response.equals("null")) {

        }
    }

    /**
     * Closure-remark result; no action runs for it in this class.
     */
    @Override
    public void Closure_Remark_Interface(boolean isSuccess, String response) {

    }

    /**
     * Observer callback; no action runs for it in this class.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * selectedTheme must be a colour string that Color.parseColor accepts, such as "#1E88E5" or
     * "#FF1E88E5". Anything else throws IllegalArgumentException. The views must already be bound,
     * so call this after the view is created.
     */
    public void applyTheme(String selectedTheme) {
        // The toolbar takes the raw string, while the two views below take the parsed colour.
        spcl_universalFunctions.toolBarBgColor(getActivity(), selectedTheme);
        // Each view parses the string on its own. "#1E88E5" tints the add icon and colours the
        // label with the same value.
        imageViewAddObservation.setColorFilter(Color.parseColor(selectedTheme));
        textViewObservation.setTextColor(Color.parseColor(selectedTheme));
    }
}
