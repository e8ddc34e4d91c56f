/*
 * Final step of creating a work permit: takes a free-text remark and sends the permit as a draft,
 * as a submission, or as a withdrawal. Each send first rebuilds one JSON string per question from
 * the answers held by the host question fragment. It then fills the application-wide
 * SaveChecklistWorkpermitObservationModel and either hands it to SaveChecklistDetailsAsync or,
 * without a connection, queues the request and its attachments in the local database under one
 * GUID. Submitting runs in a fixed order: draftSubmitChecklist, onDraftChecklist, submitChecklist,
 * submitCheckListFinal, then onSubmitChecklist. EventBus handlers keep the chosen function,
 * vertical, region, project, location, date, type and name in fields.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action.Action_Create_Request_Issue;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync.SaveChecklistDetailsAsync;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListMembersEventsData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListNameEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListQuestionsEventsData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListTypeEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.DateEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.FunctionEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.LocationEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.ProjectEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.RegionEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.VerticalEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListMembers;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListQuestions;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ChecklistDataModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.DocumentAttachmentModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ImageAttachmentModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.UploadCWImageModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.onSubmitChecklistWokrPermit;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionCheckpointsListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionRemarkDtoObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SessionDataObservationModel;
import zenvario.spcl.mobileapp.model.AnswerResponse;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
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

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives send results through the onSubmitChecklistWokrPermit callbacks, button taps through
 * onClick, and is registered as an Observer of the shared model. getSubmissionProcessID and
 * isOnSubmitChecklist carry state from a send to its later callback, so they live in fields rather
 * than in locals of the sending method.
 */
public class WorkPermitAddRemarksFragment extends Fragment implements Observer, View.OnClickListener, onSubmitChecklistWokrPermit {

    /**
     * Root of the inflated layout; it is set in onCreateView before initializeViews, which looks
     * up every child view through it.
     */
    private View view;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    CustomTextView tvRemarks;
    private NestedScrollView rlCardMain;
    private TextInputEditText etAddRemarks;
    private ConstraintLayout clMainContainerLayout;
    CustomTextView tvSubmitCheckList;
    /**
     * Color string from globalTheme, set in initializeViews and parsed with Color.parseColor in
     * applyTheme and in both bottom sheets, so it must be set before any of them run.
     */
    private String colorTheme;
    /**
     * Starts as HSE and falls back to HSE again when a FunctionEventData arrives with a blank
     * value; the other selection names fall back to an empty string instead.
     */
    String selectedFunctionValue = "HSE";
    /**
     * Most selection fields below are filled by the EventBus handlers near the end of the class;
     * an ID field keeps its old value when a later event carries a blank name.
     */
    String selectedVerticalValue;
    String selectedRegionValue;
    String selectedProjectValue;
    String selectedRegionID;
    String selectedProjectId;
    String selectedLevelValue;
    String selectedDateValue;
    String checklistType;
    String selectedCheckListNameValue;
    String subtypeValue;
    String weightageValue;
    String frequencyValue;
    String processNumValue;
    String annexureNumValue;
    String selectedFunctionID;
    String selectedVerticalId;
    String selectedLocationValue;
    private SPCL_Application spcl_application;
    /**
     * Replaced by getQuestionsList whenever a non-empty list arrives; an empty list leaves the
     * previous one, which starts as an empty ArrayList.
     */
    private ArrayList<CheckListQuestions> questionListFromDatabase;
    private ArrayList<CheckListMembers> membersListFromDatabase;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ChecklistDataModel checklistDataModel;
    private ArrayList<ChecklistDataModel> checkListFieldDataList;
    /**
     * The application-wide model returned by SPCL_Application. Every send writes into this one
     * instance, so values it already holds, such as the checkpoint detail list and the attachment
     * lists read below, are sent along with the fields set here.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    /**
     * Generated in initializeViews. The offline request row and every offline file row use it as
     * their key, which links queued attachments to the queued request; all sends from the same
     * view share it.
     */
    private String GUID;
    String selectedLevelId;
    String selectedLocationId;
    private AppCompatTextView tvReadMore;
    private AppCompatTextView tvTextCount;
    String remarksText;
    /**
     * Maximum length of the remark box, applied by setRemarksEdiTextCharLimit.
     */
    private static final int MAX_CHARACTER_LIMIT = 1000;
    private ViewPager mPager;
    CustomTextView tvDraftCheckList;

    CustomTextView tvWithDraw;
    CustomTextView tvAddPointObservation;
    /**
     * Carries the user id set in onCreateView; it is handed to the shared model when the fragment
     * stops being visible, in setUserVisibleHint.
     */
    SessionDataObservationModel sessionDataObservationModel = new SessionDataObservationModel();
    String checklistNumber;
    String submissionStatus;

    /**
     * One remark DTO reused by every send; each send path overwrites all eight of its fields
     * before attaching it to the shared model.
     */
    CHKWPSubmissionRemarkDtoObservationModel chkwpSubmissionRemarkDtoObservationModel = new CHKWPSubmissionRemarkDtoObservationModel();

    //Interfaces for fetching response
    public SwitchToPreviousFragment switchToPreviousFragment;
    private FragmentManager fragmentManager;
    /**
     * Submission id returned by the first draft response, 0 until onDraftChecklist reads
     * Data.SubmissionId. While it is 0 the callbacks disable Submit or Withdraw, and the withdraw
     * path sends it as the remark's submission id.
     */
    long getSubmissionProcessID = 0;

    long submissionID = 0;
    /**
     * True only between the Yes tap in the submit confirmation and the start of submitChecklist.
     * draftSubmitChecklist copies it into SubmitFromMobile, and onDraftChecklist uses it to choose
     * between going on to submitChecklist and finishing as a plain draft.
     */
    boolean isOnSubmitChecklist = false;
    /**
     * Remark sent in the DTO. The click handlers set it to the trimmed box text just before a
     * send; the text watcher, when attached, also keeps it equal to the untrimmed text.
     */
    private String submissionRemarks = "";
    /**
     * Set from Data.AddCHKWPSubmissionDto.SubmissionNumber in submitChecklist and read by
     * submitCheckListFinal right after; it stays empty until that response arrives.
     */
    private String SubmissionNumberFromAPI = "";
    /**
     * Keeps showWithdrawPopUp from opening a second sheet while one is on screen; the sheet's
     * dismiss listener clears it.
     */
    private boolean isDialogShowing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // this method is created for the Eventbus
        registerEventBus();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        // this method is to unregister the eventbus----------------------
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initializeViews must find the views and set colorTheme before applyTheme
        // tints them and before the listeners are attached.
        view = inflater.inflate(R.layout.fragment_work_permit_add_remarks, container, false);
        initializeViews();
        initializeClickListeners();
        applyTheme(colorTheme);
        // Copies the user id into the session model so setUserVisibleHint can pass it on later.
        sessionDataObservationModel.setUserId(Constants.USER_ID);
        // Connectivity is checked once, at view creation. Submit is hidden when offline, while
        // Draft stays visible and can still queue the request for a later sync.
        if (!isNetworkAvailable(getContext())) {
            tvSubmitCheckList.setVisibility(view.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the observer added in initializeViews, so the application-wide model stops
        // holding a reference to this fragment once its view is gone.
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }
    /**
     * Returns false when there is no active network; a network that exists but is not connected
     * also counts as unavailable.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return  activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * One tinted drawable is built and the same instance is set as the background of all four
     * buttons. Color.parseColor throws IllegalArgumentException if colorTheme is not a color
     * string it understands.
     */
    private void applyTheme(String colorTheme) {
        // Set the color theme
        @SuppressLint("RestrictedApi") Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.button_click_effect, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        tvDraftCheckList.setBackground(drawable);
        tvSubmitCheckList.setBackground(drawable);
        tvWithDraw.setBackground(drawable);
        tvAddPointObservation.setBackground(drawable);
        tvReadMore.setTextColor(Color.parseColor(colorTheme));
        tvRemarks.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Needs an attached activity, since it reads the application, database and preferences through
     * getActivity(); it is called from onCreateView, where that holds.
     */
    private void initializeViews() {

        questionListFromDatabase = new ArrayList<>();
        membersListFromDatabase = new ArrayList<>();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        checkListFieldDataList = new ArrayList<>();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Sets colorTheme, which applyTheme reads right after initializeViews returns.
        colorTheme= spcl_universalFunctions.globalTheme();

        tvSubmitCheckList = view.findViewById(R.id.tvSubmitCheckList);
        tvDraftCheckList = view.findViewById(R.id.tvDraftCheckList);
        etAddRemarks = view.findViewById(R.id.etAddRemarks);
        tvTextCount = view.findViewById(R.id.tvTextCount);
        tvReadMore = view.findViewById(R.id.tvReadMore);
        tvRemarks = view.findViewById(R.id.tvRemarks);
        tvWithDraw = view.findViewById(R.id.tvWithDraw);
        tvAddPointObservation = view.findViewById(R.id.tvAddPointObservation);
        clMainContainerLayout = view.findViewById(R.id.clMainContainerLayout);
        rlCardMain = view.findViewById(R.id.rlCardMain);
        // A view rebuilt after returning to this fragment gets a different key, so offline rows
        // queued before and after the rebuild are not linked to each other.
        GUID = UUID.randomUUID().toString();

        this.sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.editor = this.sharedPreferences.edit();
        fragmentManager = requireActivity().getSupportFragmentManager();
        // Fetches the shared model and registers this fragment with it; update takes no action on
        // notifications, but the registration keeps this fragment in the model's observer list
        // until onDestroyView.
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
    }

    private void initializeClickListeners() {
        tvSubmitCheckList.setOnClickListener(this);
        tvDraftCheckList.setOnClickListener(this);
        tvReadMore.setOnClickListener(this);
        tvWithDraw.setOnClickListener(this);
        tvAddPointObservation.setOnClickListener(this);
        // Both containers get swipe detection. The swipe hooks are empty, but because onDown
        // returns true the containers take each touch sequence that starts on them.
        clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
    }
    /**
     * Replaces any filters on the remark box with a single length filter, so input beyond 1000
     * characters is cut off as it is typed or pasted.
     */
    private void setRemarksEdiTextCharLimit() {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etAddRemarks.setFilters(filterArray);
    }

    private void initializeTextWatcher() {
        etAddRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length over a fixed 200 label; typing Valve ok,
                // for example, shows 8/200.
                int length=s.length();
                // set the text count as per the number of max characters entry
                remarksText=s.toString();
                tvTextCount.setText(String.valueOf(length) + "/200");
                // Unlike the click handlers, this copy is not trimmed, so a remark ending in
                // spaces keeps them until a button trims it.
                submissionRemarks= remarksText;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    /**
     * Only null and empty strings fail; a single space passes because the check does not trim. On
     * failure the given message is shown as a toast and false is returned.
     */
    private boolean validateField(String fieldName, String errorMessage) {
        if (fieldName == null || fieldName.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), errorMessage);
            return false;
        }
        return true;
    }
    private void showBottomConfirmationDialog() {
        // Shown for the Submit button. Yes closes the sheet and starts the two-step submit; Cancel
        // only closes it.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);

        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // Opened fully expanded so the Yes and Cancel buttons are visible without dragging.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Confirm");
        txt_heading.setText(getResources().getString(R.string.submit_workpermit));
        txt_yes.setText("YES, SUBMIT");
        txt_cancel.setText("CANCEL");
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The flag must be set before draftSubmitChecklist runs, because that method
                // copies it into SubmitFromMobile and onDraftChecklist later reads it to go on to
                // submitChecklist.
                isOnSubmitChecklist = true;
               // The remark is captured now; draftSubmitChecklist empties the box before the
               // request goes out.
               submissionRemarks = etAddRemarks.getText().toString().trim();
                draftSubmitChecklist();
                System.out.println("GET getSubmissionProcessID-----------------------"+ getSubmissionProcessID);


            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the view id across the five buttons registered in
        // initializeClickListeners.
        switch (v.getId()) {
            case R.id.tvAddPointObservation:
                goToActionObservation();
                break;
            case R.id.tvDraftCheckList:
                // Cleared explicitly, so a flag left true by an earlier submit whose draft
                // response did not complete does not turn this plain draft into a submit.
                isOnSubmitChecklist = false;
                submissionRemarks = etAddRemarks.getText().toString().trim();
                System.out.println("GET SUBMISSION ID-----------"+ getSubmissionProcessID);
                draftSubmitChecklist();
                break;
            case R.id.tvReadMore:
                showReadMoreDialog();
                break;
            case R.id.tvSubmitCheckList:
                showBottomConfirmationDialog();
                break;
            case R.id.tvWithDraw:
                // The remark is taken before the sheet opens, since withDrawWorkpermit reads
                // submissionRemarks rather than the box.
                submissionRemarks = etAddRemarks.getText().toString().trim();
                showWithdrawPopUp();
                break;
        }
    }

    private void goToActionObservation() {
        // Opens the observation screen with isWorkPermit set to true; this activity is not
        // finished, so going back returns here.
        Intent intent = new Intent(getContext(), Action_Create_Request_Issue.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWorkPermit", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showWithdrawPopUp() {

        // A second tap while a sheet is open returns here without stacking another sheet.
        if (isDialogShowing) {
            return; // Dialog is already showing, don't show another one
        }

        isDialogShowing = true; // Set flag indicating the dialog is showing

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Confirm");
        txt_heading.setText("Do you want to Withdraw");
        // Removing the transformation method, such as an all-caps style from the layout, shows
        // Withdraw exactly as written, unlike the labels in the submit sheet.
        txt_yes.setTransformationMethod(null);
        txt_yes.setText("Withdraw");
        txt_cancel.setText("Cancel");

        // Resetting in the dismiss listener covers every way out: Cancel, a tap outside, back, and
        // the explicit dismiss from Withdraw.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShowing = false; // Reset flag when the dialog is dismissed
            }
        });

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Reset directly as well, before the withdraw starts; the dismiss listener sets
                // the same value.
                isDialogShowing = false; // Reset flag when the dialog is dismissed
                withDrawWorkpermit();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Builds the same per-question payload as draftSubmitChecklist, then sends it with the status
     * at index 6 of the stored submission-status list and with the draft id in the remark. Online,
     * the result comes back through onWithDrawCheckList; offline, the request and attachments are
     * queued and the screen stays open.
     */
    private void withDrawWorkpermit() {
        ArrayList<QuestionResponsesModel> questionResponsesModels;
        // The host fragment must be registered under the new_checklist_fragment tag; if
        // findFragmentByTag returns null, the getQRList call throws a NullPointerException.
        questionResponsesModels=((WorkpermitQuestionAnswerHostFragment)getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment))).getQRList();

        // Each element is one question's JSON object turned into a string, in the order of the
        // host's question list.
        ArrayList<String> question_answer_hashmap=new ArrayList<>();
        try {

            for (int questionIndex = 0; questionIndex < questionResponsesModels.size(); questionIndex++) {
                QuestionResponsesModel currentQuestion = questionResponsesModels.get(questionIndex);
                JSONObject question_details = new JSONObject();

                question_details.put("CheckPointQuestionId", currentQuestion.getQuestionID());
                question_details.put("Remark", currentQuestion.getQuestionRemark());
                question_details.put("groupName", currentQuestion.getGroupName());
                question_details.put("subGroupName", currentQuestion.getSubGroupName());
                question_details.put("Question", currentQuestion.getQuestionName());

                // Walks the answers from last to first and keeps one per pair of ResponseTypeID
                // and SequenceNo, so the answer added last wins and the kept list is in reverse
                // order. Example: A(type 5, seq 1), B(type 5, seq 1), C(type 7, seq 1) gives C
                // then B; A matches B and is dropped.
                ArrayList<AnswerResponse> response_list_without_duplicates = new ArrayList<>();
                for (int response_counter = (currentQuestion.getAnswerResponseArrayList().size() - 1); response_counter >= 0; response_counter--) {
                    boolean found_duplicate_flag = false;
                    for (int response_counter2 = 0; response_counter2 < response_list_without_duplicates.size(); response_counter2++) {
                        if (currentQuestion.getAnswerResponseArrayList().get(response_counter).getResponseTypeID().equals(response_list_without_duplicates.get(response_counter2).getResponseTypeID())) {
                            if (currentQuestion.getAnswerResponseArrayList().get(response_counter).getSequenceNo().equals(response_list_without_duplicates.get(response_counter2).getSequenceNo())) {
                                found_duplicate_flag = true;
                            }
                        }
                    }
                    if (found_duplicate_flag == false) {
                        response_list_without_duplicates.add(currentQuestion.getAnswerResponseArrayList().get(response_counter));
                    }
                }
                // The question now holds the filtered list, and every read below goes through it.
                currentQuestion.setAnswerResponseArrayList(response_list_without_duplicates);

                JSONArray response_jsonArray = new JSONArray();
                for (int responseIndex = 0; responseIndex < currentQuestion.getAnswerResponseArrayList().size(); responseIndex++) {
                    JSONObject responses = new JSONObject();
                    responses.put("ResponseTypeID", currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseTypeID());
                    // Double quotes are removed from the value and the type name, and a null
                    // becomes an empty string; a value written as 2 "inch" is sent as 2 inch.
                    responses.put("ResponseValue",  currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseValue()!=null?currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseValue().replaceAll("\"",""):"");
                    responses.put("ResponseTypeName", currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseTypeName()!=null?currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseTypeName().replaceAll("\"",""):"");

                    // The detail list comes from the shared model and is fetched again for each
                    // answer; the cast requires it to be an ArrayList.
                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsResponseDetailDtoList = (ArrayList<CHKWPSubmissionCheckpointsListObservationModel>) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();

                    // Writes the answer back into matching detail entries. Ids are compared as
                    // strings, so a detail whose numeric question id is 12 matches the question id
                    // 12. The value is copied only when the sequence number also matches, but the
                    // question remark is copied whenever question and response type match.
                    for (int count = 0; count < chkwpSubmissionCheckpointsResponseDetailDtoList.size(); count++) {
                        CHKWPSubmissionCheckpointsListObservationModel currentModelDetails = chkwpSubmissionCheckpointsResponseDetailDtoList.get(count);

                        if (currentQuestion.getQuestionID().equals(String.valueOf(currentModelDetails.getCheckPointQuestionId()))) {

                            if (currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseTypeID().equals(String.valueOf(currentModelDetails.getResponseTypeID()))) {

                                    if (currentQuestion.getAnswerResponseArrayList().get(responseIndex).getSequenceNo().equals(String.valueOf(currentModelDetails.getSequenceNo())))
                                    {
                                        currentModelDetails.setResponseValue(currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseValue() != null?currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseValue().replaceAll("\"",""):"");
                                    }
                                    if (currentQuestion.getQuestionRemark() != null) {
                                        currentModelDetails.setQuestionRemark(currentQuestion.getQuestionRemark().toString());
                                    }

                            }

                        }
                    }
                    // Option lists are copied with double quotes stripped. When there are none,
                    // putting a null value into an org.json object removes the key, so
                    // ResponseQuestionOptions is left out of the output rather than written as
                    // null.
                    if (currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponses() != null) {

                        int noOfResponses = currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponses().length;
                        String aa[] = new String[noOfResponses];
                        for (int abc = 0; abc < noOfResponses; abc++) {
                            aa[abc] = currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponses()[abc].replaceAll("\"","");

                        }
                        JSONArray responsesArray = new JSONArray();
                        for (int i = 0; i < aa.length; i++) {
                            responsesArray.put(aa[i]);
                        }
                        responses.put("ResponseQuestionOptions", responsesArray);
                    } else {
                        responses.put("ResponseQuestionOptions", null);
                    }

                    response_jsonArray.put(responses);
                }

                question_details.put("ChkwpDefinationList", response_jsonArray);
                question_answer_hashmap.add(question_details.toString());
            }


        }catch (JSONException e) {
            // A JSONException ends the loop early; the list keeps the questions built so far, and
            // the send below still runs with them.
            e.printStackTrace();
        }

        // Stores the per-question strings in the shared model as the answer payload of this send.
        saveChecklistObservationModel.setStringArrayList(question_answer_hashmap);
        System.out.println("GET DRAFT SUBMIT ID ELSE" + getSubmissionProcessID);
        // Status id and name come from the entry at index 6 of the list read from the local
        // database; the list must hold at least seven entries, and it is read twice.
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(6).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(6).getValue());

        // Ties the remark to the draft id from onDraftChecklist, which is 0 when no draft response
        // has been read in this fragment. The remaining DTO fields get fixed zeros, false and a
        // constant timestamp string.
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(getSubmissionProcessID);
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        // A fresh MobileGUID is made for each send, unlike the GUID field, which stays the same
        // for the whole view and keys the offline rows.
        saveChecklistObservationModel.setMobileGUID(UUID.randomUUID().toString());
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);

        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        // On the online branch the loader stays up and is left to the result callback; the other
        // two branches hide it here.
        spcl_universalFunctions.showSpaceLoader(getContext());
        // When checkForOptions returns false, nothing is sent or queued; the loader is hidden and
        // the all-responses-mandatory message is shown.
        if (saveChecklistObservationModel.checkForOptions(getActivity())) {
            if (Connectivity.isConnected(getActivity())) {
                // The box is emptied and the local work-permit data deleted before the request
                // starts, so a failed response finds both already gone; the remark itself lives on
                // in the DTO.
                etAddRemarks.clearFocus();
                etAddRemarks.setText("");
                spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                new SaveChecklistDetailsAsync().withDrawChecklistWorkPermitCreate(getActivity(), saveChecklistObservationModel,this);
            }
            else {
                // Offline, the whole JSON request is stored for a later sync with GUID as both
                // guid and mapping id, type Checklist, and an attachment count of 1 however many
                // files there are.
                GenericRequestModel requestModel = new GenericRequestModel();
                requestModel.setRequestURL("https://app.example/CheckListWorkPermit/SaveUpdateDetails/");
                requestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
                requestModel.setGuid(GUID);
                requestModel.setNoOfAttachments(1);
                requestModel.setRequestType("Checklist");
                requestModel.setMappingID(GUID);
                spcl_databaseHandler.addOfflineNewCheckListRequest(requestModel);
                // The attachments are queued under the same GUID; no submission id exists yet.
                uploadChecklistAttachment(true, "", String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                // lastSync is set to false and committed synchronously, right after the request
                // and file rows are written.
                editor.putBoolean("lastSync", false);
                editor.commit();
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                // The offline withdraw disables Submit and leaves the user on this screen, whereas
                // the offline draft path finishes and reopens the list activity.
                tvSubmitCheckList.setClickable(false);
                tvSubmitCheckList.setEnabled(false);
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }
        }
        else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.all_responses_mandatory_msg_for_workpermit));
        }
    }

    /**
     * Serves both the Draft button and the first step of Submit. Builds the per-question payload
     * the same way withDrawWorkpermit does, sets the Draft status and mobile flags, and sends with
     * draftChecklistDetails, whose result arrives in onDraftChecklist.
     */
    private void draftSubmitChecklist() {
        ArrayList<QuestionResponsesModel> questionResponsesModels;
        // Same host-fragment lookup as the withdraw path; it fails the same way when no fragment
        // carries the tag.
        questionResponsesModels=((WorkpermitQuestionAnswerHostFragment)getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment))).getQRList();

        ArrayList<String> question_answer_hashmap=new ArrayList<>();
        try {

            for (int questionIndex = 0; questionIndex < questionResponsesModels.size(); questionIndex++) {
                QuestionResponsesModel currentQuestion = questionResponsesModels.get(questionIndex);
                JSONObject question_details = new JSONObject();

                question_details.put("CheckPointQuestionId", currentQuestion.getQuestionID());
                question_details.put("Remark", currentQuestion.getQuestionRemark());
                question_details.put("groupName", currentQuestion.getGroupName());
                question_details.put("subGroupName", currentQuestion.getSubGroupName());
                question_details.put("Question", currentQuestion.getQuestionName());

                // Duplicate answers per response type and sequence are collapsed here too, keeping
                // the one added last and reversing the order.
                ArrayList<AnswerResponse> response_list_without_duplicates = new ArrayList<>();
                for (int response_counter = (currentQuestion.getAnswerResponseArrayList().size() - 1); response_counter >= 0; response_counter--) {
                    boolean found_duplicate_flag = false;
                    for (int response_counter2 = 0; response_counter2 < response_list_without_duplicates.size(); response_counter2++) {
                        if (currentQuestion.getAnswerResponseArrayList().get(response_counter).getResponseTypeID().equals(response_list_without_duplicates.get(response_counter2).getResponseTypeID())) {
                            if (currentQuestion.getAnswerResponseArrayList().get(response_counter).getSequenceNo().equals(response_list_without_duplicates.get(response_counter2).getSequenceNo())) {
                                found_duplicate_flag = true;
                            }
                        }
                    }
                    if (found_duplicate_flag == false) {
                        response_list_without_duplicates.add(currentQuestion.getAnswerResponseArrayList().get(response_counter));
                    }
                }
                currentQuestion.setAnswerResponseArrayList(response_list_without_duplicates);

                JSONArray response_jsonArray = new JSONArray();
                for (int responseIndex = 0; responseIndex < currentQuestion.getAnswerResponseArrayList().size(); responseIndex++) {
                    JSONObject responses = new JSONObject();
                    responses.put("ResponseTypeID", currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseTypeID());
                    responses.put("ResponseValue",  currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseValue()!=null?currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseValue().replaceAll("\"",""):"");
                    responses.put("ResponseTypeName", currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseTypeName()!=null?currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseTypeName().replaceAll("\"",""):"");

                    // Detail entries in the shared model are refreshed from the answers by the
                    // same string comparison of ids as in the withdraw path.
                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsResponseDetailDtoList = (ArrayList<CHKWPSubmissionCheckpointsListObservationModel>) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();

                    for (int count = 0; count < chkwpSubmissionCheckpointsResponseDetailDtoList.size(); count++) {
                        CHKWPSubmissionCheckpointsListObservationModel currentModelDetails = chkwpSubmissionCheckpointsResponseDetailDtoList.get(count);

                        if (currentQuestion.getQuestionID().equals(String.valueOf(currentModelDetails.getCheckPointQuestionId()))) {

                            if (currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseTypeID().equals(String.valueOf(currentModelDetails.getResponseTypeID()))) {

                                    if (currentQuestion.getAnswerResponseArrayList().get(responseIndex).getSequenceNo().equals(String.valueOf(currentModelDetails.getSequenceNo())))
                                    {
                                        currentModelDetails.setResponseValue(currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseValue() != null?currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponseValue().replaceAll("\"",""):"");
                                    }
                                    if (currentQuestion.getQuestionRemark() != null) {
                                        currentModelDetails.setQuestionRemark(currentQuestion.getQuestionRemark().toString());
                                    }

                            }

                        }
                    }
                    // Options without quotes, or no ResponseQuestionOptions key at all when the
                    // answer has none.
                    if (currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponses() != null) {

                        int noOfResponses = currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponses().length;
                        String aa[] = new String[noOfResponses];
                        for (int abc = 0; abc < noOfResponses; abc++) {
                            aa[abc] = currentQuestion.getAnswerResponseArrayList().get(responseIndex).getResponses()[abc].replaceAll("\"","");

                        }
                        JSONArray responsesArray = new JSONArray();
                        for (int i = 0; i < aa.length; i++) {
                            responsesArray.put(aa[i]);
                        }
                        responses.put("ResponseQuestionOptions", responsesArray);
                    } else {
                        responses.put("ResponseQuestionOptions", null);
                    }

                    response_jsonArray.put(responses);
                }

                question_details.put("ChkwpDefinationList", response_jsonArray);
                question_answer_hashmap.add(question_details.toString());
            }


        }catch (JSONException e) {
            // On a JSONException the questions built before it are still sent.
            e.printStackTrace();
        }

        saveChecklistObservationModel.setStringArrayList(question_answer_hashmap);// passing the selected question and the answers in string format

        System.out.println("GET DRAFT SUBMIT ID ELSE" + getSubmissionProcessID);
        // The status is a fixed id paired with the name Draft, set directly rather than read from
        // the status list as the withdraw and final submit paths do.
        saveChecklistObservationModel.setStatusId(13994);
        saveChecklistObservationModel.setStatus("Draft");
        // The remark's submission id is 0 here, since the draft has no id until its response
        // arrives.
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(0);
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        // ---------------------------------------------------------Mobile Data save section--------------------------------------------------
        saveChecklistObservationModel.setMobileGUID(UUID.randomUUID().toString());
        // The device number comes from getDeviceMacAddress, and the three sync flags mark the
        // record as added from the mobile side and not yet synced.
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);
        // Project manager fields are fixed to id 0 and a name of a single space.
        saveChecklistObservationModel.setProjectManagerId(0);
        saveChecklistObservationModel.setProjectManager(" ");
        // SaveAsDraftAndSubmitFromMobile stays false in this step; submitCheckListFinal sets it
        // true for the second step.
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(false);

        // SubmitFromMobile mirrors isOnSubmitChecklist, so a draft started from the Submit
        // confirmation already says so in the first request.
        if(isOnSubmitChecklist){
            saveChecklistObservationModel.setSubmitFromMobile(true);
        }
        else{
            saveChecklistObservationModel.setSubmitFromMobile(false);
        }
        //---------------------------------------------------------------------------------------------------------------------------------------

        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        spcl_universalFunctions.showSpaceLoader(getContext());
        if (saveChecklistObservationModel.checkForOptions(getActivity())) {
            // Online, draftChecklistDetails reports back to onDraftChecklist with this fragment as
            // the listener.
            if (Connectivity.isConnected(getActivity())) {
                etAddRemarks.clearFocus();
                etAddRemarks.setText("");
                spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                new SaveChecklistDetailsAsync().draftChecklistDetails(getActivity(), saveChecklistObservationModel,this);
            }
            else {
                // Offline, a confirmed submit also ends in this branch: the queued request carries
                // SubmitFromMobile true, and submitChecklist is never reached.
                GenericRequestModel requestModel = new GenericRequestModel();
                requestModel.setRequestURL("https://app.example/CheckListWorkPermit/SaveUpdateDetails/");
                requestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
                requestModel.setGuid(GUID);
                requestModel.setNoOfAttachments(1);
                requestModel.setRequestType("Checklist");
                requestModel.setMappingID(GUID);
                spcl_databaseHandler.addOfflineNewCheckListRequest(requestModel);
                // The attachments are queued under the same GUID; no submission id exists yet.
                uploadChecklistAttachment(true, "", String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                editor.putBoolean("lastSync", false);
                editor.commit();
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                tvSubmitCheckList.setClickable(false);
                tvSubmitCheckList.setEnabled(false);
                spcl_universalFunctions.hideSpaceLoader(getContext());
                // USER_ACTION is a static value cleared before leaving; visibleButtons sets it to
                // SUBMIT.
                Constants.USER_ACTION = "";
                // The current activity is finished and the parent list activity is started fresh.
                getActivity().finish();

                Intent intent = new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
                startActivity(intent);
            }
        }
        else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.all_responses_mandatory_msg_for_workpermit));
        }
    }
    /**
     * Second step of Submit, run from onDraftChecklist with the new draft id. It fetches the
     * submission details for that id and the current user, both passed through getEncryptedID in
     * the request path, and hands the returned submission number on to submitCheckListFinal.
     */
    private void submitChecklist (long SubmissionId) {
        // Cleared first, so a later draft response does not chain into another submit.
        isOnSubmitChecklist = false;
        String encrytId = spcl_universalFunctions.getEncryptedID(String.valueOf(SubmissionId) + "/" + spcl_universalFunctions.getEncryptedID(Constants.USER_ID));
        AsyncHttpClient CHKWPSubmissionIdSynchttpClient = Asny_Object.ObjectAsynhttpClient();

        try {
            // requireContext is inside the try, so a detached fragment ends in the catch below and
            // its IllegalStateException is rethrown wrapped in a RuntimeException.
            CHKWPSubmissionIdSynchttpClient.get(requireContext(), "https://app.example/CheckListWorkPermit/GetSubmissionDetails/" + spcl_universalFunctions.getEncryptedID(String.valueOf(SubmissionId)) + "/" + spcl_universalFunctions.getEncryptedID(Constants.USER_ID), new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String apiResponse = response.toString();
                    JSONObject jsonObj = null;
                    // If Data, AddCHKWPSubmissionDto or SubmissionNumber is missing, the loader is
                    // hidden and a message says the draft was saved but not submitted. So
                    // submitCheckListFinal only runs when all three are present.
                    try {
                        jsonObj = new JSONObject(response.toString());
                        JSONObject jsonObject = jsonObj.getJSONObject("Data");
                        JSONObject jsonObject1 = jsonObject.getJSONObject("AddCHKWPSubmissionDto");
                        // The submission number goes into a field rather than a parameter;
                        // submitCheckListFinal reads it from there.
                        SubmissionNumberFromAPI  = jsonObject1.getString("SubmissionNumber");
                        submitCheckListFinal(SubmissionId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        onSubmitAfterDraftFailed();
                    }
                    Log.d("Response : ",apiResponse);
                }
                // The two onFailure overloads cover a plain-text and a JSON error body; both end
                // in onSubmitAfterDraftFailed.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    onSubmitAfterDraftFailed();
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onSubmitAfterDraftFailed();
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the final submit from the shared model already filled by draftSubmitChecklist: only
     * the status, taken from index 1 of the stored status list, the submission id and number, the
     * remark DTO and the draft-and-submit flag change. The per-question payload is not rebuilt.
     */
    private void submitCheckListFinal(long SubmissionId) {
        System.out.println("inside submitChecklist"+ SubmissionId);
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(1).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(1).getValue());
        // The draft id and its submission number from the details request go into this request.
        saveChecklistObservationModel.setCHKWPSubmissionId(SubmissionId);
        saveChecklistObservationModel.setSubmissionNumber(SubmissionNumberFromAPI);


        // The remark DTO gets submission id 0 again, not the draft id; only the model itself
        // carries the id.
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(0);
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        // Marks this request as the second half of draft-then-submit; the first half sent false.
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(true);

        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        spcl_universalFunctions.showSpaceLoader(getContext());
        if (Connectivity.isConnected(getActivity())) {
            etAddRemarks.clearFocus();
            // The box is set to a single space rather than emptied; the remark was already copied
            // into the DTO above, so the payload is unchanged.
            etAddRemarks.setText(" ");
            spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
            // The result arrives in onSubmitChecklist.
            new SaveChecklistDetailsAsync().submitChecklistDetails(getActivity(), saveChecklistObservationModel,this);
        }
        else {
            GenericRequestModel requestModel = new GenericRequestModel();
            requestModel.setRequestURL("https://app.example/CheckListWorkPermit/SaveUpdateDetails/");
            requestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            requestModel.setGuid(GUID);
            requestModel.setNoOfAttachments(1);
            // Here the queued request type is Workpermit, while the offline draft and withdraw
            // paths use Checklist.
            requestModel.setRequestType("Workpermit");
            requestModel.setMappingID(GUID);
            spcl_databaseHandler.addOfflineNewCheckListRequest(requestModel);
            // The attachments are queued under the same GUID; no submission id exists yet.
            uploadChecklistAttachment(true, "", String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
            editor.putBoolean("lastSync", false);
            editor.commit();
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
            Constants.USER_ACTION = "";
            getActivity().finish();

            Intent intent = new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Queues every image and document as an offline file row under the fragment GUID. The flag is
     * "true" for images and "false" for documents, and processId is the submission id, or empty
     * when the request itself is queued offline. Nothing is queued unless success is true. Null
     * attachment lists count as empty.
     */
    private void uploadChecklistAttachment(boolean success, String processId, String moduleId) {
        ArrayList<ImageAttachmentModel> imageModelList=new ArrayList<>();
        ArrayList<DocumentAttachmentModel> documentModelList=new ArrayList<>();
        UploadCWImageModel uploadCWImageModel;


        if(saveChecklistObservationModel.getCWImageAttachment()!=null){
            imageModelList= saveChecklistObservationModel.getCWImageAttachment();
        }

        if(saveChecklistObservationModel.getCWDocumentAttachment()!=null){
            documentModelList= saveChecklistObservationModel.getCWDocumentAttachment();
        }
        try{
            if(success) {
                // Each image becomes one file row keyed by GUID; an exception for one file is
                // printed and the loop moves on, so one bad file does not block the rest.
                for (int count = 0; count < imageModelList.size(); count++) {
                    try {
                        uploadCWImageModel = new UploadCWImageModel();
                        uploadCWImageModel.setBase64String(imageModelList.get(count).getImageBase64());
                        uploadCWImageModel.setFileName(imageModelList.get(count).getFileName());
                        // Project and region ids are read from the shared model and turned into
                        // strings; module and checklist ids are fixed to 0, with empty module
                        // name, status and section.
                        uploadCWImageModel.setProjectId(String.valueOf(saveChecklistObservationModel.getProjectId()));
                        uploadCWImageModel.setProcessId(processId);
                        uploadCWImageModel.setProcessName("CHKWP_Submission");
                        uploadCWImageModel.setModuleId("0");
                        uploadCWImageModel.setModuleName("");
                        uploadCWImageModel.setModuleStatus("");
                        uploadCWImageModel.setUserId(Constants.USER_ID);
                        uploadCWImageModel.setAttachmentDescription(imageModelList.get(count).getImageDescription());
                        uploadCWImageModel.setDepartmentName("Workpermit");
                        uploadCWImageModel.setCheckListId("0");
                        uploadCWImageModel.setRegionId(String.valueOf(saveChecklistObservationModel.getRegionId()));
                        uploadCWImageModel.setSection("");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadCWImageModel.generateJSONRequest().toString(), GUID, "true", uploadCWImageModel.getModuleId(), uploadCWImageModel.getModuleName(), uploadCWImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Documents are built the same way from the document getters and are stored with
                // the flag false.
                for (int count = 0; count < documentModelList.size(); count++) {
                    try {
                        uploadCWImageModel = new UploadCWImageModel();
                        uploadCWImageModel.setBase64String(documentModelList.get(count).getFileBase64());
                        uploadCWImageModel.setFileName(documentModelList.get(count).getFileName());
                        uploadCWImageModel.setProjectId(String.valueOf(saveChecklistObservationModel.getProjectId()));
                        uploadCWImageModel.setProcessId(processId);
                        uploadCWImageModel.setProcessName("CHKWP_Submission");
                        uploadCWImageModel.setModuleId("0");
                        uploadCWImageModel.setModuleName("");
                        uploadCWImageModel.setModuleStatus("");
                        uploadCWImageModel.setUserId(Constants.USER_ID);
                        uploadCWImageModel.setAttachmentDescription(documentModelList.get(count).getDescription());
                        uploadCWImageModel.setDepartmentName("Workpermit");
                        uploadCWImageModel.setSection("");
                        uploadCWImageModel.setCheckListId("0");
                        uploadCWImageModel.setRegionId(String.valueOf(saveChecklistObservationModel.getRegionId()));

                        spcl_databaseHandler.addNewOfflineFileRequest(uploadCWImageModel.generateJSONRequest().toString(), GUID, "false", uploadCWImageModel.getModuleId(), uploadCWImageModel.getModuleName(), uploadCWImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The attachment service is started only on Wi-Fi; on any other connection the
                // rows just stay in the database.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intentProtest = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intentProtest);
                }
                // checkForDialog is a static value cleared every time this runs with success true,
                // whether or not any file was queued.
                Constants.checkForDialog = false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Step two failed after the draft was saved: hides the loader and says so. Draft and Submit
     * stay disabled, since another submit would save a second draft.
     */
    private void onSubmitAfterDraftFailed() {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getActivity(), "Work permit saved as draft but could not be submitted.");
    }

    /**
     * Hides the loader, enables Draft and Submit again and tells the user to retry.
     */
    private void resetSubmitButtons() {
        // Only the JSONException handler in onDraftChecklist calls this; it undoes the button
        // disabling done there just before the id read.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        tvDraftCheckList.setClickable(true);
        tvDraftCheckList.setEnabled(true);
        tvSubmitCheckList.setClickable(true);
        tvSubmitCheckList.setEnabled(true);
        new GlobalToast().showToastMessage(getActivity(), "Unable to save, please try again");
    }

    private void showReadMoreDialog() {
        // Shows the whole remark in a full-style dialog; the text is read at tap time, so it
        // matches what the box holds now.
        ReadMoreDialog readMoreDialog = new ReadMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", etAddRemarks.getText().toString());
        bundle.putString("title", "Remark");
        readMoreDialog.setArguments(bundle);
        readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        readMoreDialog.show(getFragmentManager(), " Check");
    }

    //Eventbus for getting the function
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void getSelectedFunction(FunctionEventData functionEventData) {
        // Blank means empty after trimming. On a blank value the name falls back to HSE and the
        // previous ID stays; a null value from the event would throw when trimmed.
        if (!functionEventData.getFunctionValue().trim().isEmpty()) {
            selectedFunctionValue = functionEventData.getFunctionValue();
            selectedFunctionID = functionEventData.getFunctionID();
        }
        else {
            selectedFunctionValue = "HSE";
        }
    }
    //Eventbus for getting the vertical
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void getSelectedVertical(VerticalEventData verticalEventDta) {
        // Example: an event with vertical id 7 named Civil sets the name and the ID to the string
        // 7; a later event with a blank name empties the name and keeps the ID 7.
        if (!verticalEventDta.getVerticalValue().trim().isEmpty()) {
            selectedVerticalValue = verticalEventDta.getVerticalValue();
            selectedVerticalId = String.valueOf(verticalEventDta.getVerticalID());
        }
        else {
            selectedVerticalValue = "";
        }
    }
    //Eventbus for getting the region
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void getSelectedRegion(RegionEventData regionEventData) {
        // A blank region name empties the stored name; the region ID keeps its old value.
        if (!regionEventData.getRegionValue().trim().isEmpty()) {
            selectedRegionValue = regionEventData.getRegionValue();
            selectedRegionID = regionEventData.getRegionID();
        }
        else {
            selectedRegionValue = "";
        }
    }

    //Eventbus for getting the project
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void getSelectedProject(ProjectEventData projectEventData) {
        // Same rule for the project: a blank name empties the stored name and the project ID is
        // kept.
        if (!projectEventData.getProjectValue().trim().isEmpty()) {
            selectedProjectValue = projectEventData.getProjectValue();
            selectedProjectId = projectEventData.getProjectID();
        }
        else {
            selectedProjectValue = "";
        }
    }

    //Eventbus for getting the location
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void getSelectedLocation(LocationEventData locationEventData) {
        // Same rule for the location: a blank name empties the stored name and the location ID is
        // kept.
        if (!locationEventData.getLocationValue().trim().isEmpty()) {
            selectedLocationValue = locationEventData.getLocationValue();
            selectedLocationId = locationEventData.getLocationID();
        }
        else {
            selectedLocationValue = "";
        }
    }

    //Eventbus for getting the ChecklistDate
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void getCheckListCapturedDate(DateEventData dateEventData) {
        // Dates carry no ID; a blank date clears the stored value.
        if (!dateEventData.getCheckListDate().trim().isEmpty()) {
            selectedDateValue = dateEventData.getCheckListDate();
        }
        else {
            selectedDateValue = "";
        }
    }

    //Eventbus for getting the ChecklistType
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void getCheckListType(CheckListTypeEventData checkListTypeEventData) {
        // A blank type clears the stored type; a null type would throw when trimmed.
        if (!checkListTypeEventData.getCheckListType().trim().isEmpty()) {
            checklistType = checkListTypeEventData.getCheckListType();
        }
        else {
            checklistType = "";
        }
    }

    //Eventbus for getting the checklistName
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void getCheckListNameDate(CheckListNameEventData checkListNameEventData) {
        // A blank checklist name clears the stored name.
        if (!checkListNameEventData.getCheckListName().trim().isEmpty()) {
            selectedCheckListNameValue = checkListNameEventData.getCheckListName();
        }
        else {
            selectedCheckListNameValue = "";
        }
    }

    //EventBus for getting the CheckListQuestion list
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void getQuestionsList(CheckListQuestionsEventsData questionsEventsData){
        // An empty incoming list is ignored, so the last non-empty list stays; a non-empty one
        // replaces the field's reference.
        if(!questionsEventsData.getQuestionsLisData().isEmpty()){
            questionListFromDatabase = questionsEventsData.getQuestionsLisData();
        }
    }
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void getMembersList(CheckListMembersEventsData checkListMembersEventsData){
        // Members follow the same rule as questions: an empty list leaves the previous one in
        // place.
        if(!checkListMembersEventsData.getCheckListMembersData().isEmpty()){
            membersListFromDatabase = checkListMembersEventsData.getCheckListMembersData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The enabled callback with an empty handler swallows back presses while this fragment is
        // at least started. Bound to this fragment's lifecycle, it is removed when the fragment is
        // destroyed; each resume adds another such callback, and all of them do nothing.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
    /**
     * Turns fling gestures on a view into calls to onSwipeLeft or onSwipeRight, both of which do
     * nothing in this class.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns what the detector reports; since onDown returns true, the view keeps
            // receiving the rest of each gesture.
            return gestureDetector.onTouchEvent(event);
        }
        public void onSwipeLeft() {
        }
        public void onSwipeRight() {
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Minimum horizontal travel in pixels and minimum horizontal speed in pixels per
             * second for a fling to count as a swipe.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;


            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event is what lets the detector go on to report
                // flings for this gesture.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // The platform can pass a null start event; no swipe is reported then.
                if (e1 == null || e2 == null) {
                    return false; // Return false if any of the events is null
                }
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();

                // Only mostly horizontal flings count. Example: a move of 150 right and 40 down at
                // 300 pixels per second is a right swipe; 80 right fails the distance check and
                // returns false.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                }
                return result;
            }
        }
    }

    /**
     * Notifications from the shared model arrive here and cause no action.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * A null, empty or literal "null" response is ignored with no UI change. On failure, the
     * loader is hidden and an invalid-token message logs out.
     */
    @Override
    public void onDraftChecklist(boolean success, String response) {
        if (response == null || response.isEmpty() || response.equals("null")) {
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (success) {
                    // Submit is disabled only on the first draft response of this fragment, while
                    // the id is still 0; Draft is disabled on every successful response.
                    if(getSubmissionProcessID == 0){
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    // The buttons above are disabled before this read. If Data.SubmissionId is
                    // missing or empty, the JSONException is caught below, which hides the loader
                    // and enables those buttons again. The int from the response is widened to long.
                    getSubmissionProcessID = jsonObject.getJSONObject("Data").getJSONArray("SubmissionId").getInt(0);
                    // On the submit path the loader stays up and control passes to
                    // submitChecklist; the Draft button only changes its label.
                    if(isOnSubmitChecklist){
                        submitChecklist(getSubmissionProcessID);
                        System.out.println("inside if---------");
                        tvDraftCheckList.setText("Add Observation");

                    }else {
                        // Plain draft: the message from the response is shown, attachments are
                        // queued under the new id, and the list activity is reopened.
                        new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                        spcl_universalFunctions.hideSpaceLoader(getContext());
                        uploadChecklistAttachment(success, String.valueOf(getSubmissionProcessID), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                        System.out.println("inside else---------");
                        Constants.USER_ACTION = "";
                        getActivity().finish();
                        Intent intent = new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
                        startActivity(intent);
                    }

                    System.out.println("ENCRYPT SUBMISSION ID :- "+ spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmissionProcessID)));
                    System.out.println("ENCRYPT USER ID :- "+ spcl_universalFunctions.getEncryptedID(Constants.USER_ID));
                    System.out.println("GET SUBMISSION PROCESS ID-----------"+ getSubmissionProcessID);

                } else {
                    // On failure the buttons keep their state; an invalid-token message also logs
                    // the user out.
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                resetSubmitButtons();
            }
        }
    }
    @Override
    public void onSubmitChecklist(boolean success, String response) {
        // The loader is hidden first, even for an empty response, and again on the success and
        // failure paths below.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response == null || response.isEmpty() || response.equals("null")) {
        } else{
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The message is shown before the success check, so a response without Message
                // ends in the catch with nothing else done.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));

                if (success) {
                    if(getSubmissionProcessID == 0){
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);

                    JSONObject jsonObject1 = jsonObject.getJSONObject("Data");

                    System.out.println("ENCRYPT SUBMISSION ID :- "+ spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmissionProcessID)));
                    System.out.println("ENCRYPT USER ID :- "+ spcl_universalFunctions.getEncryptedID(Constants.USER_ID));
                    System.out.println("GET SUBMISSION PROCESS ID-----------"+ getSubmissionProcessID);

                    // The static CHECKLIST_WORKPERMIT_SUBMITIONID gets the draft id from
                    // onDraftChecklist, not an id from this response.
                    Constants.CHECKLIST_WORKPERMIT_SUBMITIONID = getSubmissionProcessID;
                    // Attachments are queued once per returned id, all under the same GUID.
                    // Example: SubmissionId [41, 42] with three images and no documents queues six
                    // file rows.
                    JSONArray jsonArray = jsonObject1.getJSONArray("SubmissionId");
                    for (int count = 0; count < jsonArray.length(); count++) {
                        int SubmitSubmissionId = jsonObject1.getJSONArray("SubmissionId").getInt(count);

                        System.out.println("GET SUBMIT SUBMISSION IDS-----------"+ SubmitSubmissionId);
                        uploadChecklistAttachment(success, String.valueOf(SubmitSubmissionId), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    }
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    Constants.USER_ACTION = "";
                    getActivity().finish();
                    Intent intent = new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
                    startActivity(intent);

                } else{
                    // On failure the loader is hidden, and an invalid-token message logs the user
                    // out.
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches between two button sets. With true, Add Observation and Withdraw show, Submit and
     * Draft hide, and USER_ACTION becomes SUBMIT; with false, the reverse applies and USER_ACTION
     * is cleared.
     */
    private void visibleButtons(boolean isTestMethod, String reportabilityTime, String observationId){
        if(isTestMethod){
            Constants.USER_ACTION = "SUBMIT";
            tvAddPointObservation.setVisibility(view.VISIBLE);
            tvWithDraw.setVisibility(view.VISIBLE);
            tvSubmitCheckList.setVisibility(view.GONE);
            tvDraftCheckList.setVisibility(view.GONE);
            // The observation marker is set only in the true branch; the false branch leaves it as
            // it was.
            Constants.CHECKLIST_WORKPERMIT_OBSERVATION = "WORKPERMIT";
        }else{
            Constants.USER_ACTION = "";
            tvAddPointObservation.setVisibility(view.GONE);  // Now invisible
            tvWithDraw.setVisibility(view.GONE);
            tvSubmitCheckList.setVisibility(view.VISIBLE);
            tvDraftCheckList.setVisibility(view.VISIBLE);
        }
    }

    /**
     * Approve and reject results from the listener interface are ignored by this fragment.
     */
    @Override
    public void onApprove(boolean success, String response) {

    }

    @Override
    public void onRejectWorkpermit(boolean success, String response) {

    }

    /**
     * On success, attachments are queued for each returned submission id, and the parent activity
     * is restarted. The token check runs after that navigation. The failure branch shows the
     * toast, hides the loader and logs out on an invalid token.
     */
    @Override
    public void onWithDrawCheckList(boolean success, String response) {
        if (response == null || response.isEmpty() || response.equals("null")) {
        } else{
            try {
                JSONObject jsonObject = new JSONObject(response);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));

                if (success) {
                    // Withdraw is disabled only when no draft id was read in this fragment; Draft
                    // is disabled on every success.
                    if(getSubmissionProcessID == 0){
                        tvWithDraw.setClickable(false);
                        tvWithDraw.setEnabled(false);
                        tvWithDraw.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);

                    JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                    // As with submit, each returned id queues the full set of attachments again
                    // under GUID.
                    JSONArray jsonArray = jsonObject1.getJSONArray("SubmissionId");
                    for (int count = 0; count < jsonArray.length(); count++) {
                        int SubmitSubmissionId = jsonObject1.getJSONArray("SubmissionId").getInt(count);
                        uploadChecklistAttachment(success, String.valueOf(SubmitSubmissionId), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    }
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    Constants.USER_ACTION = "";
                    getActivity().finish();
                    Intent intent = new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
                    startActivity(intent);

                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                } else{
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ViewPager can call this before onCreateView, so the shared model may still be null. When the
     * page is hidden, the session model holding the user id is stored in the shared model.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser)
        {
            if(saveChecklistObservationModel!=null)
            {
               saveChecklistObservationModel.setSessionData(sessionDataObservationModel);
            }
        }
    }
}
