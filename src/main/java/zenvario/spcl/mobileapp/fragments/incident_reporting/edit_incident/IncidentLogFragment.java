/*
 * Shows the review log of an incident being edited and drives the final save or submit of that
 * edit. Log entries arrive as JSON, either from the "data" argument when the view is built or from
 * the async review-log call, and are parsed into ReviewLogModel rows shown in a reversed
 * RecyclerView. A submit event from the EventBus opens a bottom sheet; its Save or Submit button
 * sends the application-held update model through Save_Incident_Reporting_Async, and the result
 * comes back to onUpdatedIncidentReporting. On success, pending image and document attachments are
 * moved from static lists in Constants into offline rows in the local database, and the upload
 * service is started on Wi-Fi. The fragment shares state through static Constants flags and
 * request models held by SPCL_Application, and relies on its parent fragment for page switching.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.CustomViewPager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.searchAdapters.IncidentLogAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.incident_reporting.APIAsync.Save_Incident_Reporting_Async;
import zenvario.spcl.mobileapp.fragments.incident_reporting.IncidentReportingFragment;
import zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident.ReviewLogAPI.Get_Incident_Review_Log_Async;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.GetAllIncidentReviewLog;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.create.OnCreatedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.update.OnUpdatedIncidentReporting;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.UpdateIncidentReportingRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.Update_incident_ButtonClickEvent;
import zenvario.spcl.mobileapp.model.incidentReporting.search.ReviewLogModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the log page inside the edit-incident pager: it receives review-log results, observes
 * the shared request models, hears EventBus button events and receives the save result.
 */
public class IncidentLogFragment extends Fragment implements View.OnClickListener, GetAllIncidentReviewLog, Observer, OnUpdatedIncidentReporting {

    /**
     * Both callbacks are the parent fragment, cast and stored in onAttach; swiping right uses the
     * previous-page one.
     */
    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    private LinearLayout mainLinearLayout;

    /**
     * Rows are only appended here, so each parse with isFirstTime true adds to whatever is already
     * listed.
     */
    private ArrayList<ReviewLogModel> reviewLogArrayList = new ArrayList<>();
    private ReviewLogModel reviewLogModel;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mrecyclerView;
    private IncidentLogAdapter adapter;
    private CardView cardView;
    private RelativeLayout submit_button_layout, previous_button;
    private CustomTextView submit_button, incidentLogHeader;
    private String colorTheme;
    private SPCL_Application spcl_application;
    private View view;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout rlCardMainLayout;
    /**
     * Built before the fragment is attached, when getActivity() is still null; onCreate replaces
     * it with an instance built from the attached activity.
     */
    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;
    private UpdateIncidentReportingRequestModel updateIncidentReportingRequestModel;
    /**
     * A new random value on each onCreateView; every attachment row queued by executeAttachments
     * is stored under it.
     */
    private String GUID = "";

    /**
     * The container passed to onCreateView, cast directly, so this page must be hosted inside a
     * CustomViewPager.
     */
    private CustomViewPager viewPager;

    /**
     * Static, so it is shared by all instances; loadFragment sets it when it switches to the
     * incident list.
     */
    static String frg_name;
    /**
     * Kept true while the confirm sheet is open so that callAPI does not stack a second sheet.
     */
    boolean isBottomSheetShowing = false;

    public IncidentLogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Registration here is paired with the unregister in onDestroy, so getButtonClick receives
        // events for the whole life of the fragment, not only while its view exists.
        EventBus.getDefault().register(this);

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_incident_reporting_log, container, false);
        // Throws ClassCastException if the container is any other ViewGroup.
        viewPager = (CustomViewPager) container;


        spcl_universalFunctions.fontTheme();
        // The theme string is later passed to Color.parseColor, which throws
        // IllegalArgumentException if it is not a valid color string.
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        // Both models belong to the application and outlive this view, so the observers added here
        // are removed in onDestroyView.
        incidentReportingCreateRequest.addObserver(this);

        updateIncidentReportingRequestModel = spcl_application.getUpdateIncidentReportingRequestModel();
        updateIncidentReportingRequestModel.addObserver(this);

        // Must run before getData below, because getData calls notifyDataSetChanged on the adapter
        // that initializeUI creates.
        initializeUI();
        Bundle args = new Bundle();
        args = this.getArguments();
        // A "data" argument is parsed as first-time data, so its log rows are added to the list at
        // once.
        if (args != null && args.containsKey("data")) {
            getData(true, args.getString("data"));
        }


        GUID = UUID.randomUUID().toString();
        mainLinearLayout = view.findViewById(R.id.llMainLayout);
        // The same swipe listener is attached to the main layout and to the card layout, so a
        // horizontal fling on either one can go back a page.
        mainLinearLayout.setOnTouchListener(new IncidentLogFragment.OnSwipeTouchListener(getActivity()));

        rlCardMainLayout = view.findViewById(R.id.rlCardMain);
        rlCardMainLayout.setOnTouchListener(new IncidentLogFragment.OnSwipeTouchListener(getActivity()));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the observers added in onCreateView so the application-held models stop
        // referring to this fragment once its view is gone.
        incidentReportingCreateRequest.deleteObserver(this);
        updateIncidentReportingRequestModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {


        cardView = view.findViewById(R.id.cardView);
        cardView.setVisibility(View.GONE);
        submit_button_layout = view.findViewById(R.id.submitButtonLayout);
        submit_button_layout.setOnClickListener(this);
        previous_button = view.findViewById(R.id.previous_button);
        previous_button.setOnClickListener(this);

        submit_button = view.findViewById(R.id.submit_button);
        incidentLogHeader = view.findViewById(R.id.reportingLog_title);
        // colorTheme must already be set, which onCreateView does before it calls this method.
        incidentLogHeader.setTextColor(Color.parseColor(colorTheme));

        initializeRecyclerview();

    }

    private void initializeRecyclerview(){
        // reverseLayout is true, so item 0 is laid out at the bottom and later items stack above
        // it.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        mrecyclerView = view.findViewById(R.id.recyclerView_incident_reported_log);
        // The adapter gets the list that getData and getAllIncidentReviewLog append to; they call
        // notifyDataSetChanged after adding rows.
        adapter= new IncidentLogAdapter(reviewLogArrayList, getActivity());
        mrecyclerView.setLayoutManager(mLayoutManager);
        mrecyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent fragment must implement both SwitchToNextFragment and
        // SwitchToPreviousFragment, or attaching fails with ClassCastException.
        if (!(getParentFragment() instanceof SwitchToNextFragment)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement SwitchToNextFragment");
        }

        switchToNextFragment = (SwitchToNextFragment) getParentFragment();

        if (!(getParentFragment() instanceof SwitchToPreviousFragment)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement SwitchToPreviousFragment");
        }

        switchToPreviousFragment = (SwitchToPreviousFragment) getParentFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Shows the loader only when there is a connection; the result arrives in
     * getAllIncidentReviewLog, which hides it. Offline, only a toast is shown.
     */
    public void callToGetReviewLogDetails(String incidentId) {

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new Get_Incident_Review_Log_Async().fetchIncidentReviewLogAPI(getActivity(), incidentId, this);

        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * Parses a review-log response: it hides the loader, toasts the message stored under
     * Constants.KEY_MESSAGE, and, when isFirstTime is true, appends one ReviewLogModel per element
     * of "Data". Null, empty or the literal "null" is ignored. A JSONException on one element
     * stops the loop: with three elements where the second lacks "Remark", the first is added, the
     * rest are skipped and notifyDataSetChanged is not reached.
     */
    private void getData(boolean isFirstTime, String data) {

        System.out.println("incidentReportingReviewLog :" + data);
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (data != null && !data.isEmpty() && !data.equals("null")) {
            JSONObject jObject;

            try {
                jObject = new JSONObject(data);
                // getString throws if the message key is missing, which skips the whole parse,
                // rows included.
                String responseResult = jObject.getString(Constants.KEY_MESSAGE);
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), responseResult);

                if (isFirstTime) {
                    try {
                        JSONArray feedArray = jObject.getJSONArray("Data");
                        for (int i = 0; i < feedArray.length(); i++) {
                            ReviewLogModel reviewLogModel = new ReviewLogModel();
                            JSONObject feedObj = feedArray.getJSONObject(i);

                            reviewLogModel.setReviewLogId(feedObj.getInt("ReviewLogId"));
                            reviewLogModel.setIncidentId(feedObj.getInt("IncidentId"));
                            reviewLogModel.setEventId(feedObj.getInt("EventId"));
                            reviewLogModel.setStatus(feedObj.getString("EventStatus"));
                            reviewLogModel.setActionByUser(feedObj.getString("ActionByUserId"));
                            // setActionByUser runs twice in this block; the later call with
                            // "ActionByUser" sets the value the model keeps.
                            reviewLogModel.setActionByUserId(feedObj.getInt("ActionByUserId"));
                            reviewLogModel.setActionByUser(feedObj.getString("ActionByUser"));
                            reviewLogModel.setActionDateTime(feedObj.getString("ActionDateTime"));
                            reviewLogModel.setRemark(feedObj.getString("Remark"));
                            reviewLogModel.setSection(feedObj.getString("Section"));
                            reviewLogModel.setLogConstant(feedObj.getString("LogConstant"));
                            reviewLogModel.setDetails(feedObj.getString("Details"));
                            reviewLogModel.setMobileGUID(feedObj.getString("MobileGUID"));
                            reviewLogModel.setMobileDeviceNumber(feedObj.getString("MobileDeviceNumber"));
                            reviewLogModel.setAddedFromMobile(feedObj.getBoolean("IsAddedFromMobile"));
                            reviewLogModel.setCreatedBy(feedObj.getInt("CreatedBy"));
                            reviewLogModel.setCreatedDate(feedObj.getString("CreatedDate"));
                            reviewLogModel.setReviewLogs(feedObj.getString("reviewLogs"));

                            reviewLogArrayList.add(reviewLogModel);

                        }
                        for (ReviewLogModel reviewLog : reviewLogArrayList) {
                            System.out.println("incidentReviewLogArrayList :" + reviewLog);
                        }
                        // Runs only after every element has parsed, so the list is redrawn once
                        // per response.
                        adapter.notifyDataSetChanged();
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callback from Get_Incident_Review_Log_Async after callToGetReviewLogDetails; it parses the
     * response with the same rules and field mapping as getData.
     */
    @Override
    public void getAllIncidentReviewLog(boolean isFirstTime, String data) {
        System.out.println("incidentReportingReviewLog :" + data);
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (data != null && !data.isEmpty() && !data.equals("null")) {
            JSONObject jObject;

            try {
                jObject = new JSONObject(data);
                String responseResult = jObject.getString(Constants.KEY_MESSAGE);
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), responseResult);

                if (isFirstTime) {
                    try {
                        JSONArray feedArray = jObject.getJSONArray("Data");
                        for (int i = 0; i < feedArray.length(); i++) {
                            ReviewLogModel reviewLogModel = new ReviewLogModel();
                            JSONObject feedObj = feedArray.getJSONObject(i);

                            reviewLogModel.setReviewLogId(feedObj.getInt("ReviewLogId"));
                            reviewLogModel.setIncidentId(feedObj.getInt("IncidentId"));
                            reviewLogModel.setEventId(feedObj.getInt("EventId"));
                            reviewLogModel.setStatus(feedObj.getString("EventStatus"));
                            reviewLogModel.setActionByUser(feedObj.getString("ActionByUserId"));
                            reviewLogModel.setActionByUserId(feedObj.getInt("ActionByUserId"));
                            reviewLogModel.setActionByUser(feedObj.getString("ActionByUser"));
                            reviewLogModel.setActionDateTime(feedObj.getString("ActionDateTime"));
                            reviewLogModel.setRemark(feedObj.getString("Remark"));
                            reviewLogModel.setSection(feedObj.getString("Section"));
                            reviewLogModel.setLogConstant(feedObj.getString("LogConstant"));
                            reviewLogModel.setDetails(feedObj.getString("Details"));
                            reviewLogModel.setMobileGUID(feedObj.getString("MobileGUID"));
                            reviewLogModel.setMobileDeviceNumber(feedObj.getString("MobileDeviceNumber"));
                            reviewLogModel.setAddedFromMobile(feedObj.getBoolean("IsAddedFromMobile"));
                            reviewLogModel.setCreatedBy(feedObj.getInt("CreatedBy"));
                            reviewLogModel.setCreatedDate(feedObj.getString("CreatedDate"));
                            reviewLogModel.setReviewLogs(feedObj.getString("reviewLogs"));

                            reviewLogArrayList.add(reviewLogModel);

                        }
                        for (ReviewLogModel reviewLog : reviewLogArrayList) {
                            System.out.println("incidentReviewLogArrayList :" + reviewLog);
                        }
                        // Skipped when any element fails to parse, though rows added before the
                        // failure stay in the list.
                        adapter.notifyDataSetChanged();
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds the confirm sheet: Submit calls callIncidentAPI(true) and Save calls
     * callIncidentAPI(false). Both record the device MAC address on the create request model, show
     * the loader and clear the CreateIncident and SearchIncident flags before the call.
     */
    private void showBottomSheetDialog(Context context) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.delete_reference_bottomsheet);
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // Opens the sheet fully expanded instead of at its peek height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtHeading = dialog.findViewById(R.id.txt_heading);
        TextView txt_yes = dialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));


        txtTitle.setText("Confirm");
        txtHeading.setText("Do you want to Submit the incident?");
        txt_yes.setText("Submit");
        txt_cancel.setText("Save");
        txt_cancel.setAllCaps(true);

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBottomSheetShowing = false;
                // Only the Save path clears checkForDialog here; on Submit it is cleared in
                // onUpdatedIncidentReporting, and only on success.
                Constants.checkForDialog = false;
                dialog.dismiss();
                Constants.CreateIncident = false;
                Constants.SearchIncident = false;
                incidentReportingCreateRequest.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                spcl_universalFunctions.showSpaceLoader(getContext());
                callIncidentAPI(false);
            }
        });

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBottomSheetShowing = false;
                dialog.dismiss();
                incidentReportingCreateRequest.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                spcl_universalFunctions.showSpaceLoader(getContext());
                Constants.CreateIncident = false;
                Constants.SearchIncident = false;
                callIncidentAPI(true);
            }
        });

        // Also runs on back press or a tap outside the sheet, so the guard flag is reset and
        // callAPI can open the sheet again.
        dialog.setOnDismissListener(dialog1 -> {
            dialog.dismiss();
            dialog.dismiss();
            isBottomSheetShowing = false;
        });

        dialog.show();
        // Set after show, so callAPI refuses to open a second sheet until this one is dismissed.
        isBottomSheetShowing = true;
    }

    /**
     * isRegister is true for Submit and false for Save. The async call receives the update model
     * and this fragment as its listener, so the result comes back to onUpdatedIncidentReporting;
     * the JSON built here is only printed.
     */
    private void callIncidentAPI(boolean isRegister){

            JSONObject jObject = updateIncidentReportingRequestModel.generateJSONRequestForSave(isRegister);
            System.out.println("THIS IS MY REQUEST:" + jObject);


            Save_Incident_Reporting_Async save_incident_reporting_async = new Save_Incident_Reporting_Async();
            save_incident_reporting_async.saveIncidentReportingSaveAPI(getActivity(), isRegister, updateIncidentReportingRequestModel,IncidentLogFragment.this);
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Handles the save or submit result. It hides the loader and toasts the message as plain text.
     * On success it queues attachments, clears the witness data, leaves this screen and sets
     * SearchIncident. On failure it may finish a common-search activity and logs out when the
     * message says the token is invalid.
     */
    @Override
    public void onUpdatedIncidentReporting(boolean isSucess, String data) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (data != null && !data.isEmpty() && !data.equals("null")) {
            JSONObject jObject;

            try {
                jObject = new JSONObject(data);
                String responseResult = jObject.getString(Constants.KEY_MESSAGE);
                GlobalToast toast = new GlobalToast();
                // Html.fromHtml with flags exists from API 24, so below that level no toast is
                // shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Spanned spanned = Html.fromHtml(responseResult, 0);
                    responseResult = spanned.toString().trim();
                    toast.showToastMessage(getActivity(), responseResult);
                }


                if (isSucess) {
                    // Runs first, while the fragment is still attached, because it reads
                    // getActivity() and the update model's ids.
                    executeAttachments();
                    Constants.checkForDialog = false;
                    Constants.existingWitnessListFromDatabase.clear();
                    // The in-memory witness list and its database table are both cleared, so stale
                    // witnesses are not shown for the next incident.
                    spcl_databaseHandler.clearExistingWitnessTable();
                    if (Constants.ISCOMMONSEARCH_NAVIGATION) {
                        Constants.ISCOMMONSEARCH_NAVIGATION = false;
                        // When opened from common search, the whole activity is finished; the back
                        // stack is still popped afterwards.
                        getActivity().finish();
                    }
                    getActivity().getSupportFragmentManager().popBackStack();
                    Constants.CreateIncident = false;
                    Constants.SearchIncident = true;


                } else {
                    if (Constants.ISCOMMONSEARCH_NAVIGATION) {
                        Constants.ISCOMMONSEARCH_NAVIGATION = false;
                        getActivity().getSupportFragmentManager().popBackStack();
                        getActivity().finish();
                    }
                    // This check reads the "Message" key directly and calls logout when
                    // checkForTokenInvalid returns true for it.
                    if (spcl_universalFunctions.checkForTokenInvalid(jObject.getString("Message"))) {

                        spcl_universalFunctions.logout(getActivity());

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

    }

    /**
     * Moves the images and documents held in the static Constants lists into offline file-request
     * rows tagged with this fragment's GUID. The lists are copied and then cleared, so the same
     * attachments are not queued again. Documents whose file name is null, empty or "null" are
     * skipped: two images plus three documents, one named "null", give four rows.
     */
    private void executeAttachments() {
        Log.d("ImageArrayList", String.valueOf(Constants.incidentEditImageAttachmentList.size()));
        Log.d("FileArrayList", String.valueOf(Constants.incidentEditDocumentAttachmentList.size()));
        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsList = new ArrayList<>();
        imageAttachmentsList.clear();
        imageAttachmentsList.addAll(Constants.incidentEditImageAttachmentList);
        Constants.incidentEditImageAttachmentList.clear();
        if (imageAttachmentsList.size() > 0) {
            for (int i = 0; i < imageAttachmentsList.size(); i++) {
                Log.d("imageAttachmentsList", imageAttachmentsList.toString());
                UploadImageModel imageModel = new UploadImageModel();
                imageModel.setBase64String(imageAttachmentsList.get(i).getImageBase64());
                imageModel.setFileName(imageAttachmentsList.get(i).getFileName());
                imageModel.setProjectId(updateIncidentReportingRequestModel.getProjectId());
                // Process id and module id both carry the incident id as a string.
                imageModel.setProcessId(String.valueOf(updateIncidentReportingRequestModel.getIncidentId()));
                imageModel.setProcessName("IncidentReporting");
                imageModel.setModuleId(String.valueOf(updateIncidentReportingRequestModel.getIncidentId()));
                imageModel.setCheckListId(String.valueOf(0));
                imageModel.setActionPointLIst(new JSONArray());
                imageModel.setUserId(Constants.USER_ID);
                imageModel.setAttachmentDescription(imageAttachmentsList.get(i).getImageDescription());
                //FOR HSE
                imageModel.setDepartmentName("HSE");
                imageModel.setSection("INCIDENT_REPORT");


                JSONObject imageData = imageModel.generateJSONRequest();
                // Stores the request JSON in the local database; the upload itself is left to
                // ExecuteAttachmentsService.
                spcl_databaseHandler.addNewOfflineFileRequest(imageData.toString(), GUID, "false", imageModel.getModuleId(), imageModel.getModuleName(), imageModel.getModuleStatus());
            }
        }

        ArrayList<SD_Best_Practices_Document_Attachments_Model> fileAttachmentsList = new ArrayList<>();
        fileAttachmentsList.clear();
        fileAttachmentsList.addAll(Constants.incidentEditDocumentAttachmentList);
        Constants.incidentEditDocumentAttachmentList.clear();
        if (fileAttachmentsList.size() > 0) {
            for (int i = 0; i < fileAttachmentsList.size(); i++) {
                String fileUploadString = fileAttachmentsList.get(i).getFileName();
                // The same null, empty and "null" test used for response strings elsewhere in this
                // fragment.
                if (fileUploadString != null && !fileUploadString.isEmpty() && !fileUploadString.equals("null")) {

                    SD_Best_Practices_Document_Attachments_Model documentModel = new SD_Best_Practices_Document_Attachments_Model();
                    Log.d("imageDocumentsList", fileAttachmentsList.toString());
                    documentModel.setFileBase64(fileAttachmentsList.get(i).getFileBase64());
                    documentModel.setImageFile(false);
                    documentModel.setFileName(fileAttachmentsList.get(i).getFileName());
                    documentModel.setDescription(fileAttachmentsList.get(i).getDescription());
                    documentModel.setProjectId(updateIncidentReportingRequestModel.getProjectId());
                    documentModel.setProcessId(String.valueOf(updateIncidentReportingRequestModel.getIncidentId()));
                    documentModel.setProcessName("IncidentReporting");
                    documentModel.setModuleId(String.valueOf(updateIncidentReportingRequestModel.getIncidentId()));
                    documentModel.setCheckListId(String.valueOf(0));
                    documentModel.setActionPointLIst(new JSONArray());
                    documentModel.setUserId(Constants.USER_ID);
                    //FOR HSE
                    documentModel.setDepartmentName("HSE");
                    documentModel.setSection("INCIDENT_REPORT");
                    // Unlike the image rows, document rows get an explicit module name, which is
                    // then passed into the database row.
                    documentModel.setModuleName("Incident");

                    JSONObject fileData = documentModel.generateJSONRequest();
                    spcl_databaseHandler.addNewOfflineFileRequest(fileData.toString(), GUID, "false", documentModel.getModuleId(), documentModel.getModuleName(), documentModel.getModuleStatus());
                }
            }
        }
        // On Wi-Fi the upload service starts now; otherwise the rows simply remain in the
        // database.
        if (Connectivity.isConnectedWifi(getActivity())) {
            Intent executeToSendBackgroundAttachment =
                    new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(executeToSendBackgroundAttachment);
        }
    }

    /**
     * Replaces the contents of incident_reporting_container with the given fragment. It returns
     * false and does nothing for null, and records "incident_list" in frg_name when the target is
     * IncidentReportingFragment.
     */
    private boolean loadFragment(Fragment fragment) {
        //switching fragment
        if (fragment != null) {

            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.incident_reporting_container, fragment)
                    .commit();

            if (fragment instanceof IncidentReportingFragment) {
                frg_name = "incident_list";
            }
            return true;
        }
        return false;
    }

    /**
     * Needs submit_button, so it can be called only after onCreateView has run initializeUI.
     */
    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
        submit_button.setTextColor(Color.parseColor(theme));
    }

    /**
     * Turns a horizontal fling on the attached view into a page change: a right swipe asks the
     * parent for the previous page.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are in pixels: distance for the first, pixels per second for the
             * second.
             */
            private static final int SWIPE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // The start event can be null when the detector missed the down event, so such
                // flings are ignored.
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight();
                                Log.d("onSwipeRight", "onSwipeRight");
                            } else {
                                onSwipeLeft();
                                Log.d("onSwipeRight", "onSwipeLeft");
                            }
                            result = true;
                        }
                    }
                }
                return result;
            }
        }

        public void onSwipeRight() {
            // The callback is set in onAttach; the check keeps a swipe from failing before that
            // has run.
            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.SwitchToPreviousFragment();
            }
        }

        public void onSwipeLeft() {


        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns the detector's result, so the touch is consumed only when the detector
            // handles it.
            return gestureDetector.onTouchEvent(event);
        }


    }

    /**
     * Runs on the main thread. Submit value 0 with back value -1 starts the submit flow unless the
     * model's submitted flag is already set. Any other pair goes back: from page 2 the pager moves
     * to page 1, and on page 0 the activity handles back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getButtonClick(Update_incident_ButtonClickEvent event) {
        int clickSubmitValue = event.getClickSubmitValue();
        int clickBackValue = event.getClickBackValue();
        Log.d("fssf", String.valueOf(clickSubmitValue));
        if (clickSubmitValue == 0 && clickBackValue == -1) {

            if (!updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {
                callAPI();
            }

        } else {
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            } else {
                getActivity().onBackPressed();
            }

        }

    }

    /**
     * Opens the confirm sheet only if none is showing, so repeated submit events do not stack
     * sheets.
     */
    private void callAPI() {

        if (!isBottomSheetShowing) {
            showBottomSheetDialog(getContext());
        }
    }
}
