package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing the observations of an HSE inspection. It keeps its own copy of the
 * observation list and pushes it back into the parent update model each time one entry is rebuilt
 * from a server response.
 */
public class Edit_HSE_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed, OnSendEmailNotification, Closure_Remark_Interface
{
	/**
	 * Index in inspectionObservationsArrayList of the observation being reloaded. It must still be
	 * a valid index when the view response arrives, because the entry at that index is replaced in
	 * place.
	 */
	private int globalposition;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private UpdateHSEInspectionModel updateQualityInspectionModel;
	private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

	/**
	 * Static, so every instance of this fragment shares one flag. It is cleared as soon as any
	 * view response arrives, whether it succeeds or fails.
	 */
	public static boolean isClick;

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

}
