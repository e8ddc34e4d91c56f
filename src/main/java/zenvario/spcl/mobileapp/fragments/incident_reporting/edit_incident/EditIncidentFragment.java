/*
 * Loads one incident report from the server and shows it as an eight-page edit wizard in a paged
 * view, with a row of step circles above it. When the arguments carry "comSearch" set to true, the
 * access-status request runs first and stores the incident status in Constants.incidentStatus
 * before the details request; without "comSearch" the details request runs directly. parseData
 * copies the details into the application-wide UpdateIncidentReportingRequestModel and saves
 * witnesses and attachments to the local database, then requests the review log. Only a successful
 * review-log response builds the child pages and the UI, in that order. Child pages push entered
 * values back through the implemented callbacks and EventBus events, and the Next and Previous
 * handlers validate those cached values before moving the pager.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.CreateSnippetViewPagerAdapter;
import com.example.sparkapplication.sparkapplication.Helper.CustomViewPager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.incident_reporting.view.View_Incident_Reporting_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident.ReviewLogAPI.Get_Incident_Review_Log_Async;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.GetAccessComm_Serach_Incident;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.GetAllIncidentReviewLog;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.model.incidentReporting.ExistingWitnessList;
import zenvario.spcl.mobileapp.model.incidentReporting.UpdateIncidentReportingRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.NextButtonClick;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.NotApplicableButtonClickEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.RadioButtonEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.Update_incident_ButtonClickEvent;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every implemented interface is a callback that a child page or an async request uses to hand a
 * value or a response back to this host, which keeps the latest value in a field until a Next
 * click checks it.
 */
public class EditIncidentFragment extends Fragment implements View.OnClickListener, 
        Edit_IncidentReportingInvestigationSectionFragment.OnDataPassListener,
        Edit_IncidentReportingTabOneFragment.GetValueForValidation,
        Edit_IncidentReportingTabTwoFragment.GetIncidentDateValueForValidation,
        Edit_IncidentInjuredPersonDetailsTabOneFragment.GetValueForValidationForThirdScreen,
        Edit_IncidentInjuredPersonDetailsTabTwoFragment.GetValueForValidationForForthScreen,
        Observer, SwitchToNextFragment, SwitchToPreviousFragment,
        Edit_IncidentReportingInvestigationSectionFragment.GetValueForValidationOfPrimaryScreen, OnViewedIncidentReporting,
        GetAllIncidentReviewLog, GetAccessComm_Serach_Incident
{
    /**
     * Root view inflated in onCreateView; initializeUI looks up every widget in it later, once the
     * network responses have arrived, so widget fields stay null until then.
     */
    private View view;
    private Toolbar toolbar;
    private CustomViewPager viewPager;
    private RelativeLayout imageViewNext;
    private RelativeLayout imageViewPrevious;
    /**
     * Built in addFragmentsToViewPager and attached to mPager in initializeUI, so it must exist
     * before initializeUI runs; getAllIncidentReviewLog calls the two methods in that order.
     */
    CreateSnippetViewPagerAdapter customViewPagerAdapter;
    private String frg_name;
    private CardView firstScreenCardView;
    private RelativeLayout imageViewSubmit;
    private ImageView img_Back;
    private ImageView llCancel;

    /**
     * One circle per pager index 0 to 7, restyled by setTopHeader on every scroll callback.
     */
    private TextView first_circle, second_circle, third_circle, forth_circle, fifth_circle, six_circle, seven_circle, eighth_circle;
    /**
     * Connector lines between the circles; initializeUI looks up lin_per_det to lin_per_det7 and
     * setTopHeader styles those seven.
     */
    private LinearLayout lin_per_det, lin_per_det2, lin_per_det3, lin_per_det4, lin_per_det5, lin_per_det6, lin_per_det7, lin_per_det8;

    //Context
    private Context context = getActivity();
    private CustomTextView submit_button;
    private CustomTextView customTextViewModuleHeader;
    private TextView textView_User_Name, txt_back, txt_next;
    private RelativeLayout rlTop;
    /**
     * The pager that every navigation method moves; it is assigned only in initializeUI, so the
     * click handlers and the SwitchTo callbacks rely on the UI having been built first.
     */
    public CustomViewPager mPager;
    /**
     * This field and the string fields after it hold the latest values that child pages report
     * through the callbacks; each stays null until its callback fires, and the validators treat
     * null the same as empty.
     */
    private String getDangeranceOccuranceSelectedValue;
    private String getOccupationalDiseaseSelectedvalue;
    private String SPCPLRadioButtonValue, contractorRadioButtonValue, otherRadioButtonValue;
    private String getInjuredPersonPhoneNumber, getPresentAddressValue;
    private String getInjuredPersonValue, getInjuredPersonContractorName, getInjuredPersonContractorEmployeeName, getContractorDepartmentValue;
    private String getInjuredPersonNameValue, getIncidentDateValue, getTypeValue, getProjectValue,
            getRegionValue, getVerticalValue, getLevelValue, getFunctionValue, getCorrectiveActionValue, selectedCauseOfIncidentValue, selectedReportOfValue;
    private String statusAfterFirstIdValue, getOtherEmployeeName, getOtherAgeValue, getOtherContractorName, getOtherContractorSAPCode;
    /**
     * Guards the automatic page-advance helpers: getAllFieldsValues sets it true once the first
     * page passes, and from then on switchToNextPage does nothing.
     */
    private boolean isBackPressed = false;
    private String currentDate;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Shared model taken from SPCL_Application, so it outlives this fragment; parseData fills it
     * from the server response, and showArrows and the primary-section check read its submitted
     * flag and incident type name.
     */
    private UpdateIncidentReportingRequestModel updateIncidentReportingRequestModel;

    /**
     * Label of the injured-person radio button last reported;
     * checkIfAllFieldsAreFilledForThirdPage compares it with "SPCPL", "Contractor" or "Other".
     */
    private String radioButtonClicked;
    /**
     * Starts at 1, so until a radio callback reports another id the third-page check takes its
     * SPCPL branch.
     */
    private int radioButtonIdUpdate = 1;
    /**
     * Set by the automatic-advance helpers once the incident date or injured person name has
     * passed, so those checks are not repeated.
     */
    private boolean isIncidentReportingDateFilled = false, isInjuredPersonNameValueFilled = false;
    private SPCL_Application spcl_application;

    /*
     * Variables
     */
    private String getDangerousOccuranceOtherValue;
    private String getoccupationaldiseaseOtherValue;
    /**
     * Visibility flags reported by the investigation page; validationAccordingToType uses them to
     * decide which extra fields are required before leaving page 6.
     */
    private Boolean isDangerousOccurrenceViewVisible = false, isOccupationalDiseaseViewVisible = false,
            isDangerousOccurrenceOtherViewVisible = false, isOccupationalDiseaseOtherViewVisible = false;
    /*
     * Classes
     */
    private Bundle bundle;
    private Edit_IncidentReportingTabOneFragment editIncidentReportingTabOneFragment;
    private Edit_IncidentReportingTabTwoFragment editIncidentReportingTabTwoFragment;
    private Edit_IncidentInjuredPersonDetailsTabOneFragment edit_IncidentInjuredPersonDetailsTabOneFragment;
    private Edit_IncidentInjuredPersonDetailsTabTwoFragment edit_IncidentInjuredPersonDetailsTabTwoFragment;
    private Edit_WitnessFragment editWitnessFragment;
    private Edit_IncidentReportingAttachmentFragment edit_IncidentReportingAttachmentFragment;
    private Edit_IncidentReportingInvestigationSectionFragment edit_IncidentReportingInvestigationFragment;
    private IncidentLogFragment incidentLogFragment;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Read by showArrows, which compares page index + 1 with its size, and by
     * ScreenSlidePagerAdapter; the pager itself is fed by customViewPagerAdapter instead.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    /**
     * Debounce flag for the cancel arrow: cleared when the discard sheet opens and set again 500
     * ms later, so a quick second tap opens no second sheet.
     */
    private boolean bottomSheetOpen = true;
    /**
     * Reflect the last applicable and not-applicable radio events received over EventBus; the Next
     * click on page 2 uses them to choose between validating and skipping.
     */
    private Boolean applicableButtonClickEvent = false, notApplicableButtonClick = false;
    /*
     Colors
     */
    private String colorTheme;
    /**
     * Raw review-log response text; addFragmentsToViewPager passes it to IncidentLogFragment under
     * the "data" key.
     */
    private String incidentLog = null;

    public EditIncidentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(EditIncidentFragment.this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Unregisters from EventBus, which otherwise would keep this fragment reachable and keep
     * delivering radio events to it after destruction.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(EditIncidentFragment.this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built per view creation with the activity; initializeUI, the loader calls and the logout
        // path all go through this instance.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        spcl_universalFunctions.fontTheme();

        // initialize layout
        view = inflater.inflate(R.layout.fragment_edit_incident_pager, container, false);

        // Local store for the witnesses and attachments that parseData writes, so the witness and
        // attachment pages can work from local rows.
        spcl_databaseHandler = new SPCL_DatabaseHandler(requireActivity());

        // Global flag kept in Constants; set true here and by the back arrow, and set false when
        // the user confirms discard in the bottom sheet.
        Constants.checkForDialog = true;
        // The request model is taken from the application object so that every page of the wizard
        // works on the same instance.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateIncidentReportingRequestModel = spcl_application.getUpdateIncidentReportingRequestModel();
        // Registers as an observer of the shared model; update is empty, so notifications have no
        // effect, and onDestroyView removes the registration.
        updateIncidentReportingRequestModel.addObserver(this);


        bundle = new Bundle();
        // The new Bundle is replaced at once by the arguments, so bundle may be null and is
        // checked before use.
        bundle = this.getArguments();
        if (null != bundle) {
            if (bundle.containsKey("incidentId")) {
                String incidentId = bundle.getString("incidentId");

                // A "comSearch" key routes through the access-status request first; when that key
                // is present but false, neither request is made and the loader never shows.
                if (bundle.containsKey("comSearch")) {
                    if (bundle.getBoolean("comSearch")) {
                        CallAccessStatusAPI(incidentId);
                    }
                } else {
                    callToFetchIncidentDetails(incidentId);
                }
            }

        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The model lives in the Application and outlives this view, so the observer must be
        // removed here or the model keeps a reference to this fragment.
        updateIncidentReportingRequestModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Shows the loader and starts the details request; the reply arrives in
     * onViewedIncidentReproting. Offline, only a toast is shown and the loader is not started.
     */
    public void callToFetchIncidentDetails(String incidentId) {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Incident_Reporting_Async().fetchSpecificIncidentReportingAPI(getActivity(), incidentId, EditIncidentFragment.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Shows the loader and asks for the incident's access status; a reply arrives in onSuccess or
     * onError. Offline, only a toast is shown.
     */
    public void CallAccessStatusAPI(String incidentId) {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new Get_Incident_Review_Log_Async().fetchGetIncidentAccessStatus(getContext(), incidentId, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Reads the "Data" string of the access-status reply into Constants.incidentStatus, which
     * parseData later maps to the submitted flag, then chains the details request with the loader
     * still showing. A null, empty or literal "null" reply requests nothing more.
     */
    @Override
    public void onSuccess(boolean success, String responseMessage, String incidentId) {
        if (responseMessage != null && !responseMessage.isEmpty() && !responseMessage.equals("null")) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(responseMessage);
                Constants.incidentStatus = jsonObject.getString("Data");
                new View_Incident_Reporting_Async().fetchSpecificIncidentReportingAPI(getActivity(), incidentId, EditIncidentFragment.this);

            } catch (JSONException e) {
                // A reply that is not JSON or has no "Data" key ends up here and is rethrown
                // unchecked, which stops the load with an exception.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Failure of the access-status request: hides the loader and shows the server's message as a
     * toast.
     */
    @Override
    public void onError(boolean success, String responseMessage) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), responseMessage);
    }

    /**
     * Reply to the details request. On success the "Data" object is handed to parseData as text;
     * otherwise the loader is hidden, the KEY_MESSAGE text is shown, and a "Message" recognised by
     * checkForTokenInvalid logs the user out.
     */
    @Override
    public void onViewedIncidentReproting(boolean isSuccess, String message) {

        if (null != message && !message.isEmpty() && !message.equals("null")) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(message);

                if (isSuccess) {

                    parseData(jsonObject.getJSONObject("Data").toString());
                } else {
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                // A malformed reply is only logged here, so the loader stays up until another path
                // hides it.
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the detail reply into the shared model and local database. It reads three objects
     * (IncidentDto, InjuredWorkerDto, PrimaryInvistigationDto) and two arrays with the throwing
     * getters, so any missing key or wrong type jumps to the catch block. There the loader is
     * hidden and the review log is never requested, which means the pages are never built.
     */
    private void parseData(String message) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message);
            JSONObject jsonObject1 = jsonObject.getJSONObject("IncidentDto");

            // The incident id set here is the one later passed to callToGetReviewLogDetails.
            updateIncidentReportingRequestModel.setIncidentId(jsonObject1.getInt("IncidentId"));

            // Maps Constants.incidentStatus to the submitted flag: "ADD" and "EDIT" give false,
            // and "VIEW" gives true, which later hides the Submit label on page 7 and lets page 6
            // advance without validation. Any other value leaves the flag as it already was on the
            // shared model. On the direct path the status is whatever value Constants already
            // held.
            if (Constants.incidentStatus.equals("ADD")) {
                updateIncidentReportingRequestModel.setGetAPIIsSubmittedFlagValue(false);
            }

            if (Constants.incidentStatus.equals("EDIT")) {
                updateIncidentReportingRequestModel.setGetAPIIsSubmittedFlagValue(false);
            }

            if (Constants.incidentStatus.equals("VIEW")) {
                updateIncidentReportingRequestModel.setGetAPIIsSubmittedFlagValue(true);
            }

            updateIncidentReportingRequestModel.setRegionId(jsonObject1.getInt("RegionId"));
            updateIncidentReportingRequestModel.setRegionName(jsonObject1.getString("RegionName"));

            updateIncidentReportingRequestModel.setLevelId(jsonObject1.getInt("LevelId"));
            updateIncidentReportingRequestModel.setLevelName(jsonObject1.getString("LevelName"));

            updateIncidentReportingRequestModel.setVerticalId(jsonObject1.getInt("VerticalId"));

            updateIncidentReportingRequestModel.setVerticalName(jsonObject1.getString("VerticalName"));

            updateIncidentReportingRequestModel.setFunctionId(jsonObject1.getInt("FunctionId"));

            updateIncidentReportingRequestModel.setFunctionName(jsonObject1.getString("FunctionName"));

            updateIncidentReportingRequestModel.setIncidentTypeId(jsonObject1.getInt("IncidentTypeId"));

            updateIncidentReportingRequestModel.setIncidentTypeName(jsonObject1.getString("IncidentTypeName"));

            // Project and project-location ids are read as strings, while region, level, vertical,
            // function and type ids are read as ints.
            updateIncidentReportingRequestModel.setProjectId(jsonObject1.getString("ProjectId"));

            updateIncidentReportingRequestModel.setProjectName(jsonObject1.getString("ProjectName"));

            updateIncidentReportingRequestModel.setProjectLocationId(jsonObject1.getString("ProjectLocationId"));

            updateIncidentReportingRequestModel.setProjectLocationName(jsonObject1.getString("ProjectLocationName"));

            updateIncidentReportingRequestModel.setLocationDetails(jsonObject1.getString("LocationDetails"));

            updateIncidentReportingRequestModel.setReportingDate(jsonObject1.getString("ReportingDate"));

            updateIncidentReportingRequestModel.setIncidentDate(jsonObject1.getString("IncidentDate"));

            // The time comes from the "IncidentTimeString" key, not from a separate time field.
            updateIncidentReportingRequestModel.setIncidentTime(jsonObject1.getString("IncidentTimeString"));

            updateIncidentReportingRequestModel.setIncidentDetails(jsonObject1.getString("IncidentDetails"));

            // The injured-worker block carries the three person kinds as separate booleans,
            // IsSPCPLEmployee and IsOtherEmployee, along with the contractor fields.
            JSONObject jsonObjectInjuredPersonDetails = jsonObject.getJSONObject("InjuredWorkerDto");

            updateIncidentReportingRequestModel.setSPCPLEmployee(jsonObjectInjuredPersonDetails.getBoolean("IsSPCPLEmployee"));

            updateIncidentReportingRequestModel.setInjuredPersonId(jsonObjectInjuredPersonDetails.getInt("InjuredPersonId"));

            updateIncidentReportingRequestModel.setEmployeeId(jsonObjectInjuredPersonDetails.getString("EmployeeId"));

            updateIncidentReportingRequestModel.setEmployeeType(jsonObjectInjuredPersonDetails.getString("EmployeeType"));

            updateIncidentReportingRequestModel.setContractorId(jsonObjectInjuredPersonDetails.getInt("ContractorId"));

            updateIncidentReportingRequestModel.setContractorCode(jsonObjectInjuredPersonDetails.getString("ContractorCode"));

            updateIncidentReportingRequestModel.setPresentAddress(jsonObjectInjuredPersonDetails.getString("PresentAddress"));

            updateIncidentReportingRequestModel.setPhone(jsonObjectInjuredPersonDetails.getString("Phone"));

            updateIncidentReportingRequestModel.setEmployeeName(jsonObjectInjuredPersonDetails.getString("EmployeeName"));

            updateIncidentReportingRequestModel.setAge(jsonObjectInjuredPersonDetails.getString("Age"));

            updateIncidentReportingRequestModel.setCadre(jsonObjectInjuredPersonDetails.getString("Cadre"));

            updateIncidentReportingRequestModel.setPersonHospitalized(jsonObjectInjuredPersonDetails.getBoolean("IsPersonHospitalized"));

            updateIncidentReportingRequestModel.setDepartmentId(jsonObjectInjuredPersonDetails.getString("DepartmentId"));

            updateIncidentReportingRequestModel.setNatureofBusinessId(jsonObjectInjuredPersonDetails.getInt("NatureofBusinessId"));

            updateIncidentReportingRequestModel.setOtherEmployee(jsonObjectInjuredPersonDetails.getBoolean("IsOtherEmployee"));

            updateIncidentReportingRequestModel.setContractorName(jsonObjectInjuredPersonDetails.getString("ContractorName"));

            updateIncidentReportingRequestModel.setSPCPLEmployeeName(jsonObjectInjuredPersonDetails.getString("SPCPLEmployeeName"));

            updateIncidentReportingRequestModel.setDepartmentName(jsonObjectInjuredPersonDetails.getString("DepartmentName"));

            updateIncidentReportingRequestModel.setNatureofBusinessname(jsonObjectInjuredPersonDetails.getString("NatureofBusinessname"));

            // Each array entry becomes one ExistingWitnessList. SpectatorUserId goes to the
            // witness name id, and SpectatorUserName goes to the external-witness name. Every
            // witness loaded here is marked with isNew "false".
            JSONArray witnessListArray = jsonObject.getJSONArray("IncidentWitnesses");

            List<ExistingWitnessList> witnessDetailsArrayList = new ArrayList<>();
            // Store the existing witnesses in the database for editing
            for (int i = 0; i < witnessListArray.length(); i++) {

                ExistingWitnessList witness = new ExistingWitnessList();

                JSONObject jsonObject1Witness = witnessListArray.getJSONObject(i);
                Log.d("jsonObject..", jsonObject1Witness.toString());

                witness.setSpectatorId(jsonObject1Witness.getInt("SpectatorId"));
                witness.setWitnessNameId(jsonObject1Witness.getInt("SpectatorUserId"));
                witness.setWitnessType(jsonObject1Witness.getString("SpectatorType"));
                witness.setExternalWitness(jsonObject1Witness.getString("SpectatorUserName"));
                witness.setWitnessAddress(jsonObject1Witness.getString("SpectatorAddress"));
                witness.setWitnessPhoneNumber(jsonObject1Witness.getString("SpectatorPhone"));
                witness.setWitnessEmployer(jsonObject1Witness.getString("Employer"));
                witness.setWitnessOccupation(jsonObject1Witness.getString("Occupation"));
                witness.setIsNew("false");

                witnessDetailsArrayList.add(witness);
            }
            // The whole list is saved in one call after the loop; an empty "IncidentWitnesses"
            // array passes an empty list.
            spcl_databaseHandler.addWitnessDetails(witnessDetailsArrayList);

            // The investigation block key is spelled "PrimaryInvistigationDto" in the reply, and
            // the lookup must match that spelling exactly.
            JSONObject jsonObjectReportInvestigation = jsonObject.getJSONObject("PrimaryInvistigationDto");

            updateIncidentReportingRequestModel.setInvestigationId(jsonObjectReportInvestigation.getInt("InvestigationId"));

            updateIncidentReportingRequestModel.setReportTypeId(jsonObjectReportInvestigation.getInt("ReportTypeId"));

            updateIncidentReportingRequestModel.setReportType(jsonObjectReportInvestigation.getString("ReportType"));

            updateIncidentReportingRequestModel.setCauseofIncidentId(jsonObjectReportInvestigation.getInt("CauseofIncidentId"));

            updateIncidentReportingRequestModel.setCauseOfIncident(jsonObjectReportInvestigation.getString("CauseofIncident"));

            updateIncidentReportingRequestModel.setRootCause(jsonObjectReportInvestigation.getString("RootCause"));

            updateIncidentReportingRequestModel.setCorrectiveActions(jsonObjectReportInvestigation.getString("CorrectiveActions"));

            updateIncidentReportingRequestModel.setNatureofIncidentId(jsonObjectReportInvestigation.getInt("NatureofIncidentId"));

            updateIncidentReportingRequestModel.setNatureofIncident(jsonObjectReportInvestigation.getString("NatureofIncident"));

            updateIncidentReportingRequestModel.setFitnessId(jsonObjectReportInvestigation.getInt("FitnessId"));

            updateIncidentReportingRequestModel.setFitnessStatusName(jsonObjectReportInvestigation.getString("FitnessStatusName"));

            updateIncidentReportingRequestModel.setStatusNameofFirstAidId(jsonObjectReportInvestigation.getInt("StatusNameofFirstAidId"));

            updateIncidentReportingRequestModel.setStatusNameofFirstAd(jsonObjectReportInvestigation.getString("StatusNameofFirstAd"));

            updateIncidentReportingRequestModel.setInvestigationApplicabilityId(jsonObjectReportInvestigation.getInt("InvestigationApplicabilityId"));

            updateIncidentReportingRequestModel.setInvestigationApplicabilityName(jsonObjectReportInvestigation.getString("InvestigationApplicabilityName"));

            updateIncidentReportingRequestModel.setHSEOfficerId(jsonObjectReportInvestigation.getInt("HSEOfficerId"));

            updateIncidentReportingRequestModel.setHSEOfficer(jsonObjectReportInvestigation.getString("HSEOfficer"));

            // The edit-mode flag comes from the investigation block, not from
            // Constants.incidentStatus.
            updateIncidentReportingRequestModel.setEditMode(jsonObjectReportInvestigation.getBoolean("isEditMode"));

            // The id arrays are kept as their JSON text: for example an array [3, 7] is stored as
            // the string "[3,7]".
            updateIncidentReportingRequestModel.setOccupationalDiseasesIds(jsonObjectReportInvestigation.getJSONArray("OccupationalDiseasesIds").toString());

            updateIncidentReportingRequestModel.setDangerousOccurrenceIds(jsonObjectReportInvestigation.getJSONArray("DangerousOccurrenceIds").toString());

            updateIncidentReportingRequestModel.setOtherOccureances(jsonObjectReportInvestigation.getString("OtherOccurrences").toString());

            updateIncidentReportingRequestModel.setOtherDiseases(jsonObjectReportInvestigation.getString("OtherDiseases").toString());


            // Existing attachments are copied into the same model class used for new image
            // attachments, so the attachment page can list both kinds together.
            JSONArray imagesListArray = jsonObject.getJSONArray("IncidentattachmentDtoForAPI");
            System.out.println("fsfa:" + imagesListArray);

            ArrayList<SD_Best_Practices_Image_Attachments_Model> imagesListArrayList = new ArrayList<>();
            //For add existing attachments in edit mode
            for (int i = 0; i < imagesListArray.length(); i++) {

                SD_Best_Practices_Image_Attachments_Model image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();

                JSONObject jsonObjectImageDetails = imagesListArray.getJSONObject(i);

                image_attachments_model.setAttachmentID(jsonObjectImageDetails.getInt("AttachmentId"));
                image_attachments_model.setImageDescription(jsonObjectImageDetails.getString("AttachmentDescription"));
                image_attachments_model.setFileName(jsonObjectImageDetails.getString("AttachmentFileName"));
                // The server file path is placed in the base64 field of the model rather than in a
                // separate path field.
                image_attachments_model.setImageBase64(jsonObjectImageDetails.getString("FilePath"));

                imagesListArrayList.add(image_attachments_model);
            }
            // Saved in one call after the loop, as with the witnesses.
            spcl_databaseHandler.addAttachmentInDatabase(imagesListArrayList);

            // Chains the third request; only its successful reply builds the pager, so the loader
            // keeps showing until initializeUI hides it.
            callToGetReviewLogDetails(String.valueOf(updateIncidentReportingRequestModel.getIncidentId()));

        } catch (JSONException e) {
            e.printStackTrace();
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }

    /**
     * Starts the review-log request, whose reply arrives in getAllIncidentReviewLog. Offline, only
     * a toast is shown and the loader from the earlier requests keeps showing.
     */
    public void callToGetReviewLogDetails(String incidentId) {
        if (Connectivity.isConnected(getActivity())) {
            new Get_Incident_Review_Log_Async().fetchIncidentReviewLogAPI(getActivity(), incidentId, EditIncidentFragment.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void getAllIncidentReviewLog(boolean isSuccess, String message) {

        System.out.println("incidentReportingReviewLog :" + message);

        // The message is stored before it is checked, so incidentLog holds even an empty or failed
        // reply.
        incidentLog = message;

        if (null != message && !message.isEmpty() && !message.equals("null")) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(message);

                // Only a successful reply builds the UI. addFragmentsToViewPager must come first
                // because initializeUI attaches the adapter it creates; a failed reply leaves the
                // screen without pages.
                if (isSuccess) {
                    incidentLog = message;
                    addFragmentsToViewPager();
                    initializeUI();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by a child page to move forward one page; it refreshes the arrows and reapplies
     * disableScroll(true), as the button path does.
     */
    @Override
    public void SwitchToNextFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        showArrows(mPager.getCurrentItem());
        mPager.disableScroll(true);
    }

    /**
     * Jumps straight to index 2, the first injured-person page, whatever page is current.
     */
    @Override
    public void SwitchPriviousFragment() {
        mPager.setCurrentItem(2);
    }

    /**
     * Called by a child page to go back one page; at index 0 ViewPager clamps the target to 0.
     */
    @Override
    public void SwitchToPreviousFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        showArrows(mPager.getCurrentItem());
    }

    /**
     * This callback and the investigation callbacks after it store what the page-6 fields
     * currently hold; checkIfAllFieldsAreFilledForPrimarySectionPage and validationAccordingToType
     * read them on the Next click.
     */
    @Override
    public void getPrimaryScreenReportOfValue(String getReportOfValue) {
        selectedReportOfValue = getReportOfValue;
    }

    @Override
    public void getCauseOfIncidentValue(String getCauseOfIncidentValue) {
        selectedCauseOfIncidentValue = getCauseOfIncidentValue;
    }

    @Override
    public void getPrimaryScreenRootCauseValue(String getRootCauseValue) {
        this.getRootCauseValue = getRootCauseValue;
    }
    /**
     * Backing field for the root-cause callback above; validationAccordingToType requires it to be
     * non-empty.
     */
    private String getRootCauseValue;

    @Override
    public void getPrimaryScreenCorrectiveActionValue(String getCorrectiveActionValue) {
        this.getCorrectiveActionValue = getCorrectiveActionValue;
    }

    @Override
    public void getStatusAfterFirstAid(String getStatusAfterFirstAid) {
        statusAfterFirstIdValue = getStatusAfterFirstAid;
    }

    @Override
    public void getInjuredPersonValue(String getInjuredPersonValue) {
        this.getInjuredPersonValue = getInjuredPersonValue;
    }

    /**
     * When this flag is true, validationAccordingToType requires a dangerous-occurrence selection,
     * and that check takes precedence over the occupational-disease one.
     */
    @Override
    public void isDangerousOccurenceViewVisible(Boolean isDangerousOccurenceViewVisible) {
        isDangerousOccurrenceViewVisible = isDangerousOccurenceViewVisible;
    }

    @Override
    public void isOccupationalDiseaseViewVisible(Boolean isOccupationalDiseaseViewVisible) {
        this.isOccupationalDiseaseViewVisible = isOccupationalDiseaseViewVisible;
    }

    @Override
    public void getDangerousOccurrenceSelectedValue(String getDangeranceOccurrance) {
        getDangeranceOccuranceSelectedValue = getDangeranceOccurrance;
    }

    @Override
    public void getOccupationalDiseaseSelectedValue(String getOccupationalDisease) {
        getOccupationalDiseaseSelectedvalue = getOccupationalDisease;
    }

    /**
     * Only consulted after a dangerous-occurrence value passed; when true, the "Other" text is
     * also required.
     */
    @Override
    public void getDangerousOccuranceOtherViewVisible(Boolean isDangerousOccuranceOtherViewVisible) {
        isDangerousOccurrenceOtherViewVisible = isDangerousOccuranceOtherViewVisible;
    }

    @Override
    public void getDangerousOccurrenceOtherValue(String getDangerousOccuranceOther) {
        getDangerousOccuranceOtherValue = getDangerousOccuranceOther;
    }

    /**
     * Only consulted after an occupational-disease value passed; when true, the "Other" text is
     * also required.
     */
    @Override
    public void getOccupationalDiseaseOtherViewVisible(Boolean isOccupationalDiseaseOtherViewVisible) {
        this.isOccupationalDiseaseOtherViewVisible = isOccupationalDiseaseOtherViewVisible;
    }

    @Override
    public void getOccupationalDiseaseOtherValue(String getOccupationalDiseaseOther) {
        getoccupationaldiseaseOtherValue = getOccupationalDiseaseOther;
    }

    /**
     * Runs once the review log has arrived: it looks up widgets, applies the theme, and wires the
     * pager. Every later navigation method depends on these lookups.
     */
    private void initializeUI() {
        firstScreenCardView = view.findViewById(R.id.firstScreenCardView);
        rlTop = view.findViewById(R.id.rlTop);
        textView_User_Name = view.findViewById(R.id.textView_User_Name);
        txt_next = view.findViewById(R.id.txt_next);
        // txt_back is bound to the txtview_Lable_Spacl_Extenal view.
        txt_back = view.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        imageViewNext = view.findViewById(R.id.next_button);
        img_Back = view.findViewById(R.id.img_Back);
        imageViewPrevious = view.findViewById(R.id.previous_button);
        imageViewSubmit = view.findViewById(R.id.submit_button);
        llCancel = view.findViewById(R.id.cancel_arrow);
        llCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        // The header back arrow sets the dialog flag and then leaves through the activity's normal
        // back handling.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
            }
        });

        // step indicator circles and connecting lines
        first_circle = view.findViewById(R.id.first_circle);
        second_circle = view.findViewById(R.id.second_circle);
        third_circle = view.findViewById(R.id.third_circle);
        forth_circle = view.findViewById(R.id.forth_circle);
        fifth_circle = view.findViewById(R.id.fifth_circle);
        six_circle = view.findViewById(R.id.sixth_circle);
        seven_circle = view.findViewById(R.id.seventh_circle);
        eighth_circle = view.findViewById(R.id.eighth_circle);
        lin_per_det = view.findViewById(R.id.lin_per_det);
        lin_per_det2 = view.findViewById(R.id.lin_per_det2);
        lin_per_det3 = view.findViewById(R.id.lin_per_det3);
        lin_per_det4 = view.findViewById(R.id.lin_per_det4);
        lin_per_det5 = view.findViewById(R.id.lin_per_det5);
        lin_per_det6 = view.findViewById(R.id.lin_per_det6);
        lin_per_det7 = view.findViewById(R.id.lin_per_det7);

        // applyTheme below reads textView_User_Name, txt_next, llCancel and img_Back, so all of
        // them must be looked up before this point.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // The theme colour is later passed to Color.parseColor here and in the bottom sheet, so it
        // must be a colour string that parseColor accepts, otherwise an IllegalArgumentException
        // is thrown.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // The formatted time is kept in currentDate; the return value is not used here.
        calculateCurrentDateAndTime();

        mPager = view.findViewById(R.id.viewPager_home_screen_activity);
        // The listener is attached before the adapter, so the first scroll callbacks already
        // update the header and arrows.
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(customViewPagerAdapter);
        // With eight pages, an offscreen limit of 8 keeps every page alive, so values entered on
        // one page survive moving to any other.
        mPager.setOffscreenPageLimit(8);
        // disableScroll(true) is applied after every button move; only the automatic date and name
        // checks pass false.
        mPager.disableScroll(true);

        // The loader is hidden after a fixed 4000 ms, whether or not the pages have finished
        // drawing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }
        }, 4000);
    }

    /**
     * Creates the eight pages and a fresh adapter. The order of addFrag calls fixes the indices
     * used everywhere else: 0 and 1 are the two incident tabs, 2 and 3 the injured-person tabs, 4
     * witnesses, 5 attachments, 6 investigation, and 7 the review log.
     */
    private void addFragmentsToViewPager() {
//Fragments
        editIncidentReportingTabOneFragment = new Edit_IncidentReportingTabOneFragment();
        editIncidentReportingTabTwoFragment = new Edit_IncidentReportingTabTwoFragment();
        edit_IncidentInjuredPersonDetailsTabOneFragment = new Edit_IncidentInjuredPersonDetailsTabOneFragment();
        edit_IncidentInjuredPersonDetailsTabTwoFragment = new Edit_IncidentInjuredPersonDetailsTabTwoFragment();
        editWitnessFragment = new Edit_WitnessFragment();
        edit_IncidentReportingAttachmentFragment = new Edit_IncidentReportingAttachmentFragment();
        edit_IncidentReportingInvestigationFragment = new Edit_IncidentReportingInvestigationSectionFragment();

        // A local bundle that shadows the field; it carries only the review-log text to
        // IncidentLogFragment.
        Bundle bundle = new Bundle();
        System.out.println("DDATA::::" + incidentLog);
        bundle.putString("data", incidentLog);
        incidentLogFragment = new IncidentLogFragment();
        incidentLogFragment.setArguments(bundle);


//ADAPTERS ****PAGER
        customViewPagerAdapter = new CreateSnippetViewPagerAdapter(getChildFragmentManager());

        // The adapter uses the child fragment manager, so the pages belong to this fragment and go
        // away with it.
        customViewPagerAdapter.addFrag(editIncidentReportingTabOneFragment);
        customViewPagerAdapter.addFrag(editIncidentReportingTabTwoFragment);
        customViewPagerAdapter.addFrag(edit_IncidentInjuredPersonDetailsTabOneFragment);
        customViewPagerAdapter.addFrag(edit_IncidentInjuredPersonDetailsTabTwoFragment);
        customViewPagerAdapter.addFrag(editWitnessFragment);
        customViewPagerAdapter.addFrag(edit_IncidentReportingAttachmentFragment);
        customViewPagerAdapter.addFrag(edit_IncidentReportingInvestigationFragment);
        customViewPagerAdapter.addFrag(incidentLogFragment);

    }

    private void setTopHeader(int position) {
        switch (position) {
            // Each case sets every circle and line, so the result depends only on the position and
            // not on which page was styled before.
            case 0:
                // A new wrapped vector drawable is created for every circle on every call, so no
                // drawable is shared between circles.
                Drawable drawableMain = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                first_circle.setBackground(drawableMain);
                first_circle.setTextColor(Color.parseColor("#008000"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                second_circle.setBackground(icon2);
                second_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                third_circle.setBackground(icon3);
                third_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det3.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon4 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                forth_circle.setBackground(icon4);
                forth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(icon5);
                fifth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                six_circle.setBackground(icon6);
                six_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det6.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon7 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                seven_circle.setBackground(icon7);
                seven_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det7.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon8 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                eighth_circle.setBackground(icon8);
                eighth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            case 1:
                Drawable drawableMain1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawableMain1);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon1_1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                second_circle.setBackground(icon1_1);

                second_circle.setTextColor(Color.parseColor("#008000"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon1_2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                third_circle.setBackground(icon1_2);
                third_circle.setTextColor(Color.parseColor("#747474"));

                lin_per_det3.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon1_3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                forth_circle.setBackground(icon1_3);
                forth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon1_4 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(icon1_4);
                fifth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon1_5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                six_circle.setBackground(icon1_5);
                six_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det6.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon1_6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                seven_circle.setBackground(icon1_6);
                seven_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det7.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon1_7 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                eighth_circle.setBackground(icon1_7);
                eighth_circle.setTextColor(Color.parseColor("#747474"));
                break;

            case 2:
                Drawable drawableMain2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawableMain2);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon2_1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(icon2_1);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon2_2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                third_circle.setBackground(icon2_2);
                third_circle.setTextColor(Color.parseColor("#008000"));

                lin_per_det3.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon2_3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                forth_circle.setBackground(icon2_3);
                forth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon2_4 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(icon2_4);
                fifth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon2_5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                six_circle.setBackground(icon2_5);
                six_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det6.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon2_6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                seven_circle.setBackground(icon2_6);
                seven_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det7.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon2_7 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                eighth_circle.setBackground(icon2_7);
                eighth_circle.setTextColor(Color.parseColor("#747474"));
                break;

            case 3:
                Drawable drawableMain4 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawableMain4);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon4_1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(icon4_1);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon4_2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(icon4_2);
                third_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det3.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon4_3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                forth_circle.setBackground(icon4_3);
                forth_circle.setTextColor(Color.parseColor("#008000"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon4_4 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(icon4_4);
                fifth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon4_5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                six_circle.setBackground(icon4_5);
                six_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det6.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon4_6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                seven_circle.setBackground(icon4_6);
                seven_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det7.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon4_7 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                eighth_circle.setBackground(icon4_7);
                eighth_circle.setTextColor(Color.parseColor("#747474"));
                break;

            case 4:
                Drawable drawableMain5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawableMain5);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon5_1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(icon5_1);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon5_2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(icon5_2);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                lin_per_det3.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon5_3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                forth_circle.setBackground(icon5_3);
                forth_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon5_4 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                fifth_circle.setBackground(icon5_4);
                fifth_circle.setTextColor(Color.parseColor("#008000"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon5_5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                six_circle.setBackground(icon5_5);
                six_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det6.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon5_6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                seven_circle.setBackground(icon5_6);
                seven_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det7.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon5_7 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                eighth_circle.setBackground(icon5_7);
                eighth_circle.setTextColor(Color.parseColor("#747474"));
                break;

            case 5:
                Drawable drawableMain6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawableMain6);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon6_1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(icon6_1);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon6_2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(icon6_2);
                third_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det3.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon6_3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                forth_circle.setBackground(icon6_3);
                forth_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon6_4 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                fifth_circle.setBackground(icon6_4);
                fifth_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon6_5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                six_circle.setBackground(icon6_5);
                six_circle.setTextColor(Color.parseColor("#008000"));
                lin_per_det6.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon6_6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                seven_circle.setBackground(icon6_6);
                seven_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det7.setBackgroundColor(Color.parseColor("#E5E5E5"));

                Drawable icon6_7 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                eighth_circle.setBackground(icon6_7);
                eighth_circle.setTextColor(Color.parseColor("#747474"));
                break;

            case 6:
                Drawable drawableMain7 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawableMain7);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon7_1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(icon7_1);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon7_2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(icon7_2);
                third_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det3.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon7_3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                forth_circle.setBackground(icon7_3);
                forth_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon7_4 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                fifth_circle.setBackground(icon7_4);
                fifth_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon7_5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                six_circle.setBackground(icon7_5);
                six_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det6.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon7_6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                seven_circle.setBackground(icon7_6);
                seven_circle.setTextColor(Color.parseColor("#008000"));
                lin_per_det7.setBackgroundColor(Color.parseColor("#00A24F"));
                Drawable icon7_7 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                eighth_circle.setBackground(icon7_7);
                eighth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            // Last page: all seven lines and the first seven circles show as reached, and the
            // eighth circle is ringed.
            case 7:
                Drawable drawableMain8 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawableMain8);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon8_1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(icon8_1);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon8_2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(icon8_2);
                third_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det3.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon8_3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                forth_circle.setBackground(icon8_3);
                forth_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon8_4 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                fifth_circle.setBackground(icon8_4);
                fifth_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon8_5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                six_circle.setBackground(icon8_5);
                six_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det6.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon8_6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                seven_circle.setBackground(icon8_6);
                seven_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det7.setBackgroundColor(Color.parseColor("#00A24F"));

                Drawable icon8_7 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                eighth_circle.setBackground(icon8_7);
                eighth_circle.setTextColor(Color.parseColor("#008000"));
                break;

            default:
                break;
        }
    }


    /*
   CLICK EVENT
     */
    @Override
    public void onClick(View view) {
        // Three buttons are handled: the cancel arrow opens the discard sheet, previous steps
        // back, and next runs the check for the current page before moving on.
        int id = view.getId();
        if (id == R.id.cancel_arrow) {
            // A tap while the flag is false is ignored, but each tap still schedules a reset, so
            // the flag is true again 500 ms after the latest tap.
            if (bottomSheetOpen) {
                bottomSheetOpen = false;
                showBottomSheetDialog();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomSheetOpen = true;
                }
            }, 500);
        } else if (id == R.id.previous_button) {
            // On the review-log page, previous does not move the pager; it posts
            // Update_incident_ButtonClickEvent with 0 and -1. On page 0 it falls back to the
            // activity's back handling.
            if (mPager.getCurrentItem() == 7) {
                EventBus.getDefault().post(new Update_incident_ButtonClickEvent(0, -1, getContext()));
            } else if (mPager.getCurrentItem() > 0) {
                mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                showArrows(mPager.getCurrentItem());
            } else {
                getActivity().onBackPressed();
            }
        } else if (id == R.id.next_button) {
            // Pages 0 and 1 advance without checks. Page 2 advances at once for "Near Miss" or
            // "Dangerous Occurrence", and otherwise validates only after an applicable event. Page
            // 3 checks the phone number under the same type rule. Pages 4 and 5 advance freely,
            // page 6 runs the primary-section checks, and page 7 posts the update event.
            if (mPager.getCurrentItem() == 0) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                showArrows(mPager.getCurrentItem());
                mPager.disableScroll(true);
            } else if (mPager.getCurrentItem() == 1) {
                checkIfAllFieldsAreFilledForSecondPage();
            } else if (mPager.getCurrentItem() == 2) {
                // A null type takes the same route as a type other than the two named ones.
                if (getTypeValue != null) {
                    if (getTypeValue.equals("Near Miss") || getTypeValue.equals("Dangerous Occurrence")) {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                        showArrows(mPager.getCurrentItem());
                    } else {
                        // The not-applicable branch and the final else both advance the same way;
                        // only an applicable event triggers validation of the injured-person
                        // fields.
                        if (applicableButtonClickEvent) {
                            checkIfAllFieldsAreFilledForThirdPage(radioButtonIdUpdate);
                        } else if (notApplicableButtonClick) {
                            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                            showArrows(mPager.getCurrentItem());
                        } else {
                            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                            showArrows(mPager.getCurrentItem());
                        }
                    }
                } else {
                    if (applicableButtonClickEvent) {
                        checkIfAllFieldsAreFilledForThirdPage(radioButtonIdUpdate);
                    } else if (notApplicableButtonClick) {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                        showArrows(mPager.getCurrentItem());
                    } else {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                        showArrows(mPager.getCurrentItem());
                    }
                }
            } else if (mPager.getCurrentItem() == 3) {
                if (getTypeValue != null) {
                    if (getTypeValue.equals("Near Miss") || getTypeValue.equals("Dangerous Occurrence")) {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                        showArrows(mPager.getCurrentItem());
                    } else {
                        checkIfAllFieldsAreFilledForForthPage();
                    }
                } else {
                    checkIfAllFieldsAreFilledForForthPage();
                }
            } else if (mPager.getCurrentItem() == 6) {
                checkIfAllFieldsAreFilledForPrimarySectionPage();
            } else if (mPager.getCurrentItem() == 7) {
                // On the last page, next posts Update_incident_ButtonClickEvent with -1 and 0, the
                // reverse pair from the previous button.
                EventBus.getDefault().post(new Update_incident_ButtonClickEvent(-1, 0, getContext()));

            } else {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                showArrows(mPager.getCurrentItem());
            }
        }
    }

    /*
     LISTENERS
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getApplicableButtonClickValue(RadioButtonEventData buttonEventData) {
        // A true event selects applicable and clears not-applicable. A false event clears only
        // applicable and leaves not-applicable as it was.
        if (buttonEventData.getRadioButtonClicked()) {
            notApplicableButtonClick = false;
            applicableButtonClickEvent = buttonEventData.getRadioButtonClicked();
        } else {
            applicableButtonClickEvent = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotApplicableButtonClickValue(NotApplicableButtonClickEventData notApplicableButtonClickEventData) {
        // The mirror of the listener above: true selects not-applicable and clears applicable, and
        // false also clears applicable, so after a false not-applicable event both flags can end
        // up false.
        if (notApplicableButtonClickEventData.getNotApplicableRadioButtonClicked()) {
            applicableButtonClickEvent = false;
            notApplicableButtonClick = notApplicableButtonClickEventData.getNotApplicableRadioButtonClicked();
        } else {
            applicableButtonClickEvent = false;
        }
    }
    /*
     BOTTOM SHEET
     */

    private void showBottomSheetDialog() {
        // Tries the activity first; if building the dialog with it throws, it retries with
        // getContext and logs the exception.
        BottomSheetDialog bottomSheetDialog;
        try {
            bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        } catch (Exception e) {
            bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
            Log.d("BottomSheetContext", e.toString());
        }
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);//Warning Content
        // design_bottom_sheet is the Material container inside BottomSheetDialog; forcing
        // STATE_EXPANDED shows the whole warning at once instead of a peek height.
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title = bottomSheetDialog//Title
                .findViewById(R.id.txt_title);

        TextView txt_heading_Yes = bottomSheetDialog
                .findViewById(R.id.txt_heading);//Heading

        TextView yes = bottomSheetDialog
                .findViewById(R.id.txt_yes);

        TextView no = bottomSheetDialog
                .findViewById(R.id.txt_cancel);

        // Both buttons take the theme colour, which must be a colour string that Color.parseColor
        // accepts.
        yes.setBackgroundColor(Color.parseColor(colorTheme));
        no.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Warning");
        txt_heading_Yes.setText(this.getResources().getString(R.string.discard_transaction));
        yes.setText("YES,DISCARD");
        no.setText("CANCEL");

        // Anonymous listeners can only capture effectively final locals, and bottomSheetDialog is
        // assigned in two branches, so this final copy is what the listeners use.
        BottomSheetDialog finalBottomSheetDialog = bottomSheetDialog;
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming discard clears the dialog flag before leaving. After a common-search
                // entry, the whole activity is finished and the navigation flag reset; otherwise
                // only this fragment's back-stack entry is popped.
                Constants.checkForDialog = false;
                finalBottomSheetDialog.dismiss();

                if (Constants.ISCOMMONSEARCH_NAVIGATION) {
                    Constants.ISCOMMONSEARCH_NAVIGATION = false;
                    getActivity().finish();
                } else {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalBottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }


    /*
    VIEWPAGER METHODS
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        // ViewPager reports onPageScrolled repeatedly during every scroll, including those started
        // by setCurrentItem, with the index of the leftmost visible page, so the header and arrows
        // follow both button moves and swipes.
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            showArrows(i);
            setTopHeader(i);

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Recomputes the footer for a page. The Next label becomes "Submit" on page 7 and turns
     * INVISIBLE (keeping its space) when the model's submitted flag is set. When index + 1 equals
     * fragmentArrayList's size, the next button and card are hidden; page 0 hides previous.
     */
    private void showArrows(int currentPageIndex) {

        // Visibility is reset first, so hiding Submit on page 7 does not carry over to other
        // pages.
        txt_next.setVisibility(View.VISIBLE);

        if (currentPageIndex == 7) {
            txt_next.setText("Submit");

            if (updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {
                txt_next.setVisibility(View.INVISIBLE);
            }

        } else {
            txt_next.setText("Next");
        }

        if ((currentPageIndex + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
            firstScreenCardView.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
            firstScreenCardView.setVisibility(View.VISIBLE);
        }
        // Applied last, so on page 0 this setting wins over the size check above: previous
        // INVISIBLE, next and the card visible.
        if (currentPageIndex < 1) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
            firstScreenCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The cancel icon is tinted with Constants.COLOR_HASH_CODE and then given a colour filter of
     * the theme colour, the same filter as the back arrow. Every parseColor here throws
     * IllegalArgumentException for an unparsable colour string.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);//bg header
        textView_User_Name.setTextColor(Color.parseColor(color));//txt_headerName
        txt_next.setTextColor(Color.parseColor(color));//txt_next
        Drawable cancel = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));//cross icon
        DrawableCompat.setTint(cancel, Color.parseColor(Constants.COLOR_HASH_CODE));
        llCancel.setImageDrawable(cancel);
        img_Back.setColorFilter(Color.parseColor(color));
        llCancel.setColorFilter(Color.parseColor(color));
    }

    /*
     UNIVERSAL METHODS
    */
    @Override
    public void getFunctionValue(String function) {
        // This callback and the ones after it store the first two pages' values; of these, only
        // getTypeValue affects button navigation, while the automatic-advance helpers check
        // function, level, vertical, region, type and incident date.
        getFunctionValue = function;
    }

    @Override
    public void getLevelValue(String level) {
        getLevelValue = level;
    }

    @Override
    public void getVerticalValue(String vertical) {
        getVerticalValue = vertical;
    }

    @Override
    public void getRegionValue(String region) {
        getRegionValue = region;
    }

    @Override
    public void getProjectValue(String getProjectValue) {
        this.getProjectValue = getProjectValue;
    }

    @Override
    public void getTypeValue(String type) {
        getTypeValue = type;
    }

    @Override
    public void getIncidentDateValue(String getIncidentDateValue) {
        this.getIncidentDateValue = getIncidentDateValue;
    }

    @Override
    public void getInjuredPersonSPCPLNameValue(String getName) {
        // Name used by the SPCPL branch of the third-page check and by the automatic
        // injured-person advance.
        getInjuredPersonNameValue= getName;
    }

    @Override
    public void getInjuredPersonContractorEmployeeValue(String mEmployee) {
        Log.d("ccccc", mEmployee);
        // Used by the Contractor branch of the third-page check, with the contractor department
        // and contractor name.
        getInjuredPersonContractorEmployeeName = mEmployee;
        Log.d("bbbbb", mEmployee);
    }

    @Override
    public void getInjuredPersonContractorDepartmentValue(String mEmployee) {
        getContractorDepartmentValue = mEmployee;
    }

    @Override
    public void getInjuredPersonContractorNameValue(String getContractorNameValue) {
        getInjuredPersonContractorName = getContractorNameValue;
    }

    @Override
    public void getInjuredPersonOtherNameValue(String mName) {
        Log.d("wwww", mName);
        // Name and age from the "Other" fields; the Contractor branch also requires this age
        // value.
        getOtherEmployeeName = mName;

    }

    @Override
    public void getInjuredPersonOtherAgeValue(String mAge) {
        getOtherAgeValue = mAge;
    }

    @Override
    public void getInjuredPersonOtherContractorValue(String getContractorNameValue) {
        getOtherContractorName = getContractorNameValue;
    }

    @Override
    public void getInjuredPersonOtherContractorSAPValue(String mSapCode) {
        getOtherContractorSAPCode = mSapCode;
    }

    /**
     * The three radio callbacks write the same two fields, so whichever fires last decides the
     * branch. The id selects a case in checkIfAllFieldsAreFilledForThirdPage, and the label must
     * also match that case. For example, id 2 with label "SPCPL" enters case 2, matches no label,
     * and advances without checks.
     */
    @Override
    public void getContractorRadioSelectionValue(String radioButtonClicked, int radioButtonId) {
        Log.d("radioButtonSelection..", radioButtonClicked);
        Log.d("radioButtonId..", String.valueOf(radioButtonId));
        this.radioButtonClicked = radioButtonClicked;
        this.radioButtonIdUpdate = radioButtonId;
    }

    @Override
    public void getOtherRadioSelectionValue(String radioButtonClicked, int radioButtonId) {
        Log.d("radioButtonSelection..", radioButtonClicked);
        Log.d("radioButtonId..", String.valueOf(radioButtonId));
        this.radioButtonClicked = radioButtonClicked;
        this.radioButtonIdUpdate = radioButtonId;
    }

    @Override
    public void getSPCPLRadioSelectionValue(String radioButtonClicked, int radioButtonId) {
        Log.d("radioButtonSelection..", radioButtonClicked);
        Log.d("radioButtonId..", String.valueOf(radioButtonId));
        this.radioButtonClicked = radioButtonClicked;
        this.radioButtonIdUpdate = radioButtonId;
    }

    @Override
    public void getPresentAddressValueValue(String getPresentAddressValueValue) {
        this.getPresentAddressValue = getPresentAddressValueValue;
    }

    @Override
    public void getPhoneNumberValue(String getPhoneNumber) {
        // Phone number checked by checkIfAllFieldsAreFilledForForthPage; null or empty passes, and
        // anything else must be exactly ten digits.
        this.getInjuredPersonPhoneNumber = getPhoneNumber;
    }

    @Override
    public void onDataPassed() {

    }

    /*
    AUTOMATICALY SWIPE
     */
    private void swipeViewpagerAutomatically() {
        // Posts switchToNextPage to the handler's thread every 1000 ms starting at once, on a
        // Timer that this method does not cancel.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                switchToNextPage();
            }
        };
        Timer swipeTimer = new Timer();
        swipeTimer.schedule(new

                                    TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(update);
                                        }
                                    }, 0, 1000);

    }

    private void switchToNextPage() {
        // One tick can advance several pages. If page 0 passes, the pager moves to 1; the date
        // check then sees page 1 and can move to 2, and the name check can move to 3. Once page 0
        // has passed, isBackPressed stops all later ticks.
        if (!isBackPressed) {
            if (mPager.getCurrentItem() == 0) {
                getAllFieldsValues();
            }

            if (!isIncidentReportingDateFilled) {
                if (mPager.getCurrentItem() == 1) {
                    checkValidationForIncidentDate();
                }
            }

            if (!isInjuredPersonNameValueFilled) {
                if (mPager.getCurrentItem() == 2) {
                    checkValidationForInjuredPersonFirstPage();
                }
            }
        }
    }

    private void getAllFieldsValues() {
        // The first page advances only when function, level, vertical, region and type are all
        // non-null and non-empty.
        if (validateFieldForSwipe(getFunctionValue) && validateFieldForSwipe(getLevelValue) &&
                validateFieldForSwipe(getVerticalValue) && validateFieldForSwipe(getRegionValue) &&
                validateFieldForSwipe(getTypeValue)) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            isBackPressed = true;
            mPager.disableScroll(true);
        }
    }

    private void checkValidationForIncidentDate() {
        // The date check re-enables scrolling with false, unlike the button path.
        if (validateFieldForSwipe(getIncidentDateValue)) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            isIncidentReportingDateFilled = true;
            mPager.disableScroll(false);
        }
    }

    private void checkValidationForInjuredPersonFirstPage() {
        if (validateFieldForSwipe(getInjuredPersonNameValue)) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            isInjuredPersonNameValueFilled = true;
            mPager.disableScroll(false);
        }
    }

    /*
    VALIDATION METHODS
     */
    private void checkIfAllFieldsAreFieldForFirstPage() {
        // Advances without checking any field; the same holds for the second-page method below.
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        showArrows(mPager.getCurrentItem());
        mPager.disableScroll(true);
    }

    private void checkIfAllFieldsAreFilledForSecondPage() {

        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        showArrows(mPager.getCurrentItem());
        mPager.disableScroll(true);
    }

    private void checkIfAllFieldsAreFilledForThirdPage(int radioButtonIdUpdate) {
        // Each case checks its fields in order and returns at the first empty one, leaving the
        // pager where it is after a toast. Ids other than 1, 2 and 3 skip all checks.
        switch (radioButtonIdUpdate) {
            case 1:
                if (radioButtonClicked != null && radioButtonClicked.equals("SPCPL")) {
                    if (!validateFieldOnNextButtonClick(getInjuredPersonNameValue, "Name Of Injured is required field")) {
                        return;
                    }
                }
                break;
            case 2:
                if (radioButtonClicked != null && radioButtonClicked.equals("Contractor")) {
                    if (!validateFieldOnNextButtonClick(getInjuredPersonContractorEmployeeName, "Name Of Injured is required field")) {
                        return;
                    }

                    if (!validateFieldOnNextButtonClick(getContractorDepartmentValue, "Department is required field")) {
                        return;
                    }

                    if (!validateFieldOnNextButtonClick(getOtherAgeValue, "Age is required field")) {
                        return;
                    }

                    if (!validateFieldOnNextButtonClick(getInjuredPersonContractorName, "Contractor Name is required field")) {
                        return;
                    }
                }
                break;

            case 3:
                // when other is checked
                if (radioButtonClicked != null && radioButtonClicked.equals("Other")) {
                    if (!validateFieldOnNextButtonClick(getOtherEmployeeName, "Name Of Injured is required field")) {
                        return;

                    }
                    if (!validateFieldOnNextButtonClick(getOtherAgeValue, "Age is required field")) {
                        return;

                    }
                    if (!validateFieldOnNextButtonClick(getOtherContractorName, "Contractor Name is required field")) {
                        return;

                    }
                    if (!validateFieldOnNextButtonClick(getOtherContractorSAPCode, "Contractor SAP Code is required field")) {
                        return;

                    }
                }
                break;
        }

        // Reached when every required field in the chosen case passed, or when no case applied.
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        showArrows(mPager.getCurrentItem());
        mPager.disableScroll(true);
    }

    private void checkIfAllFieldsAreFilledForForthPage() {

        // Null and empty phone numbers both advance; only a non-empty value is format-checked.
        if (getInjuredPersonPhoneNumber == null) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            showArrows(mPager.getCurrentItem());
            mPager.disableScroll(true);
        } else if (getInjuredPersonPhoneNumber.length() > 0) {

            if (!validateFieldForNumber(getInjuredPersonPhoneNumber, "Please enter valid phone no")) {
                return;
            }

            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            showArrows(mPager.getCurrentItem());
            mPager.disableScroll(true);
        } else {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            showArrows(mPager.getCurrentItem());
            mPager.disableScroll(true);
        }
    }

    private boolean validateFieldForNumber(String objectToValidate, String message) {

        // matches() tests the whole string, so only exactly ten ASCII digits pass: "0123456789"
        // passes, while "012345" and "+910123456789" fail with the toast.
        if (!objectToValidate.matches("[0-9]{10}")) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        }

        return true;
    }

    private void checkIfAllFieldsAreFilledForPrimarySectionPage() {
        // A submitted incident skips every check, advances, and posts NextButtonClick(true).
        // Otherwise "Near Miss" and "Dangerous Occurrence" skip the Report Of requirement. The
        // type here comes from the model's server value, not from getTypeValue.
        if (!updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {
            if (updateIncidentReportingRequestModel.getIncidentTypeName().equals("Near Miss") || updateIncidentReportingRequestModel.getIncidentTypeName().equals("Dangerous Occurrence")) {
                validationAccordingToType();
            } else {
                if (validateFieldOnNextButtonClick(selectedReportOfValue, "Report Of is required field")) {
                    validationAccordingToType();
                }
            }
        } else {
            viewPagerScroll();
            EventBus.getDefault().post(new NextButtonClick(true));
        }
    }

    private void validationAccordingToType() {

        // Cause, root cause and corrective action are required in that order; the first empty one
        // shows its toast and stops.
        if (!validateFieldOnNextButtonClick(selectedCauseOfIncidentValue, "Cause Of Incident is required field")) {
            return;
        }
        if (!validateFieldOnNextButtonClick(getRootCauseValue, "Root Cause is required field")) {
            return;
        }
        if (!validateFieldOnNextButtonClick(getCorrectiveActionValue, "Corrective Action is required field")) {
            return;
        }
        // if dangerous occurance type is selected
        if (isDangerousOccurrenceViewVisible) {
            // The dangerous-occurrence checks run whenever that view is visible, so the
            // occupational-disease checks run only when it is not.
            if (!validateFieldOnNextButtonClick(getDangeranceOccuranceSelectedValue, "Dangerous Occurrence is required field")) {
                return;
            } else {
                if (isDangerousOccurrenceOtherViewVisible) {
                    if (!validateFieldOnNextButtonClick(getDangerousOccuranceOtherValue, "Other is required field")) {
                        return;
                    } else {
                        viewPagerScroll();

                        EventBus.getDefault().post(new NextButtonClick(true));
                    }
                } else {
                    viewPagerScroll();

                    EventBus.getDefault().post(new NextButtonClick(true));
                }
            }
            // IF DISEASE IS VISIBLE
        } else if (isOccupationalDiseaseViewVisible) {
            if (!validateFieldOnNextButtonClick(getOccupationalDiseaseSelectedvalue, "Occupational Disease is required field")) {
                return;
            } else {
                if (isOccupationalDiseaseOtherViewVisible) {
                    if (!validateFieldOnNextButtonClick(getoccupationaldiseaseOtherValue, "Other is required field")) {
                        return;
                    } else {
                        viewPagerScroll();
                        EventBus.getDefault().post(new NextButtonClick(true));
                    }
                } else {
                    viewPagerScroll();
                    EventBus.getDefault().post(new NextButtonClick(true));
                }
            }

        } else {
            // When neither extra view is visible, the page advances without posting
            // NextButtonClick, unlike the other success branches.
            viewPagerScroll();
        }
    }

    /**
     * The common forward step: next page, refresh the footer, keep disableScroll(true).
     */
    private void viewPagerScroll() {
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        showArrows(mPager.getCurrentItem());
        mPager.disableScroll(true);
    }

    private boolean validateFieldOnNextButtonClick(String objectToValidate, String message) {

        // Only null and "" fail; a value of only spaces counts as filled because isEmpty does not
        // trim.
        if (objectToValidate == null || objectToValidate.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        } else {
            return true;
        }
    }

    private boolean validateFieldOnNextButtonClickForDate(String objectToValidate, String objectToMatch,
                                                          String message) {

        // Passes only when both strings are equal after trimming, so " a " matches "a"; a mismatch
        // shows the toast.
        if (!objectToValidate.trim().toString().equals(objectToMatch.trim().toString())) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        } else {

            return true;
        }
    }

    private boolean validateFieldForSwipe(String objectToValidate) {

        // Same rule as validateFieldOnNextButtonClick, null or "" fails, but silent, for the
        // automatic-advance helpers.
        if (objectToValidate == null || objectToValidate.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    private String calculateCurrentDateAndTime() {
        // The pattern gives day/month/year with a 24-hour clock; the default locale can change the
        // digits used in the output.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        String currentDateAndTime = sdf.format(new Date());
        Log.d("currentDateAndTime", currentDateAndTime);
        currentDate = currentDateAndTime;
        return currentDate;
    }

    /**
     * Observer callback from the shared model, registered in onCreateView; the body is empty, so
     * model changes trigger nothing here.
     */
    @Override
    public void update(Observable observable, Object o) {
    }

    /*
     UTILITY CLASSES
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Serves pages from fragmentArrayList by position and reports its size as the page count;
         * mPager uses CreateSnippetViewPagerAdapter instead.
         */
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }
    }

    public class IncidentWitness {

        /**
         * Public fields mirror the Spectator keys read in parseData, for example spectatorPhone
         * for "SpectatorPhone"; the created and modified fields and incidentId have no counterpart
         * in that parse, which fills ExistingWitnessList instead.
         */
        public int spectatorId;
        public String spectatorType;
        public int spectatorUserId;
        public String spectatorUserName;
        public String spectatorAddress;
        public String spectatorPhone;
        public String employer;
        public String occupation;
        public String spectatorCategory;
        public Object designation;
        public Object section;
        public int incidentId;
        public boolean isActive;
        public int createdBy;
        public Date createdDate;
        public int modifiedBy;
        public Date modifiedDate;
        public Object spectatorModels;

    }
}
