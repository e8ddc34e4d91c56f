/*
 * Runs the remark step of a checklist or work permit, where the user saves it as a draft, submits
 * it, or withdraws it. Draft and withdraw both read the answers from the host fragment found by
 * tag, turn each question into a JSON string and fill the save model taken from the application
 * object. Online, SaveChecklistDetailsAsync sends the request and calls back into onDraftChecklist
 * or onWithDrawCheckList. Offline, the request is stored in the local database. Submit is a chain:
 * draft first, then a details fetch for the submission number, then the submit request, whose
 * reply reaches onSubmitChecklist. Successful replies queue image and document attachments against
 * the returned submission ids, and EventBus events fill the selection fields.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

import android.app.Activity;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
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
 * Registers with the shared save model as an Observer and receives the results of the async
 * requests through the onSubmitChecklistWokrPermit callbacks. The action methods all write into
 * the same save model and the same remark model before sending.
 */
public class CheckListAddRemarksFragment extends Fragment implements Observer, View.OnClickListener, onSubmitChecklistWokrPermit {

    private View view;

    private ChecklistDataModel checklistDataModel;
    private ArrayList<ChecklistDataModel> checkListFieldDataList;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private TextInputEditText etAddRemarks;
    private AppCompatTextView tvTextCount,tvReadMore;
    /**
     * Upper bound for the remark length. The counter label in the text watcher hard-codes the same
     * 2000.
     */
    private static final int MAX_CHARACTER_LIMIT = 2000;
    private String colorTheme;
    private SPCL_Application spcl_application;
    /**
     * Random id made once per view creation in initializeViews. The same value is written as the
     * guid and mapping id of every offline request built here and as the key of every attachment
     * row queued by this instance, so those records share it.
     */
    private String  GUID;
    private FragmentManager fragmentManager;
    private ConstraintLayout clMainContainerLayout;
    private AppCompatActivity activity;
    CustomTextView tvRemarks;
    CustomTextView tvPreviewCheckList;
    CustomTextView tvAddPointObservation;
    CustomTextView tvDraftCheckList,tvWithDraw;
    CustomTextView tvSubmitCheckList;
    String remarksText;
    String selectedProjectValue,selectedLocationValue,selectedLevelValue,selectedDateValue,selectedVerticalValue,selectedVerticalId;
    /**
     * Starts as HSE and goes back to HSE whenever a blank function event arrives.
     */
    String selectedCheckListNameValue,selectedFunctionValue = "HSE",selectedRegionValue,selectedFunctionID;
    String selectedRegionID;

    String  selectedProjectId,selectedLocationId,selectedLevelId;

    String frequencyValue,annexureNumValue,weightageValue,subtypeValue,checklistType,processNumValue,checklistNumber,submissionStatus;
    private ArrayList<CheckListQuestions> questionListFromDatabase;
    private ArrayList<CheckListMembers> membersListFromDatabase;
    /**
     * Shared save model obtained from the application object in initializeViews. Every action here
     * overwrites fields on it before sending it. It stays null until the view has been created.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    public SwitchToPreviousFragment switchToPreviousFragment;
    private ViewPager mPager;
    /**
     * Created once per fragment instance. Each draft, submit or withdraw refills it before
     * attaching it to the save model, so values from an earlier request are overwritten, not
     * merged.
     */
    CHKWPSubmissionRemarkDtoObservationModel chkwpSubmissionRemarkDtoObservationModel = new CHKWPSubmissionRemarkDtoObservationModel();
    /**
     * Only the user id is set on it, in onCreateView. It is attached to the save model when the
     * fragment becomes invisible.
     */
    SessionDataObservationModel sessionDataObservationModel = new SessionDataObservationModel();
    /**
     * Zero until onDraftChecklist stores the first id returned by a successful draft. Button
     * disabling tests it against zero, and onSubmitChecklist compares returned ids with it so it
     * does not queue attachments twice for the draft.
     */
    long getSubmissionProcessID = 0;
    /**
     * Set by the button the user pressed: false for draft, and true once the submit confirmation
     * is accepted. submitChecklistAfterDraft resets it to false, so the draft-then-submit chain
     * runs only once per confirmation.
     */
    boolean isOnSubmitChecklist = false;
    private NestedScrollView rlCardMain;
    /**
     * Remark text kept for the submit request. The draft step clears the input field before the
     * submit request is built, so the text must survive here.
     */
    private String submissionRemarks = "";
    /**
     * Filled from the details response in submitChecklistAfterDraft. submitCheckList then sends it
     * as the submission number.
     */
    private String SubmissionNumberFromAPI = "";
    /**
     * Guards showWithdrawPopUp so repeated taps do not open a second sheet while one is already
     * visible.
     */
    private boolean isDialogShowing = false;
  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here once per instance, and onPause removes it. The @Subscribe
        // handlers below therefore receive only events posted between creation and the first
        // pause.
        registerEventBus();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The bus registration ends at the first pause. Nothing in this class registers the
        // fragment again afterwards.
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_work_permit_add_remarks, container, false);
        // initializeViews must run first. It finds the views and reads colorTheme, and the next
        // two calls need both.
        initializeViews();
        initializeClickListeners();
        applyTheme(colorTheme);
        // The user id is read from the static Constants field when the view is built, not when the
        // session data is later attached to the model.
        sessionDataObservationModel.setUserId(Constants.USER_ID);
        // The network is checked once, when the view is created. If there is no network at that
        // moment, the submit button is hidden for this view.
        if(!isNetworkAvailable(getContext())){
            tvSubmitCheckList.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with addObserver in initializeViews, so the shared model drops its reference to
        // this fragment when the view goes away.
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Returns true only when an active network exists and reports itself connected. A missing
     * active network gives false instead of failing.
     */
    public boolean isNetworkAvailable(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void applyTheme(String theme){
        // One tinted drawable instance is set as the background of all four buttons, so they all
        // show the same theme color.
        Drawable drawable=DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                R.drawable.button_click_effect, null));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        // colorTheme must therefore be a valid color string here and in both bottom sheets.
        DrawableCompat.setTint(drawable, Color.parseColor(theme));
        tvDraftCheckList.setBackground(drawable);
        tvSubmitCheckList.setBackground(drawable);

        tvAddPointObservation.setBackground(drawable);
        tvWithDraw.setBackground(drawable);
        tvReadMore.setTextColor(Color.parseColor(theme));
        tvRemarks.setTextColor(Color.parseColor(theme));
    }

    /**
     * Finds every view and prepares the helpers, lists and GUID that the action methods use. It
     * also attaches this fragment to the shared save model. It depends on view already being
     * inflated and on activity already being set by onAttach.
     */
    private void initializeViews() {
        questionListFromDatabase = new ArrayList<>();
        membersListFromDatabase = new ArrayList<>();
        // getActivity() must already be attached. This runs from onCreateView, after onAttach has
        // stored activity, and the fragment manager lookup below also relies on that.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        checkListFieldDataList = new ArrayList<>();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // colorTheme is read here, which is why applyTheme can only be called after this method.
        colorTheme=spcl_universalFunctions.globalTheme();
        tvSubmitCheckList=(CustomTextView)view.findViewById(R.id.tvSubmitCheckList);
        tvDraftCheckList=(CustomTextView)view.findViewById(R.id.tvDraftCheckList);
        etAddRemarks = (TextInputEditText) view.findViewById(R.id.etAddRemarks);
        tvTextCount = (AppCompatTextView) view.findViewById(R.id.tvTextCount);
        tvReadMore = (AppCompatTextView) view.findViewById(R.id.tvReadMore);
        tvRemarks = (CustomTextView) view.findViewById(R.id.tvRemarks);
        tvAddPointObservation = (CustomTextView) view.findViewById(R.id.tvAddPointObservation);
        tvWithDraw = (CustomTextView) view.findViewById(R.id.tvWithDraw);
        clMainContainerLayout = (ConstraintLayout) view.findViewById(R.id.clMainContainerLayout);
        rlCardMain = (NestedScrollView) view.findViewById(R.id.rlCardMain);
        // A fresh GUID is made each time the view is created, so a recreated view writes offline
        // records under a new key.
        GUID = UUID.randomUUID().toString();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        fragmentManager = requireActivity().getSupportFragmentManager();

        fragmentManager= activity.getSupportFragmentManager();
        // The model is taken from the application object rather than created here. Whatever it
        // already holds is kept and sent along with each request built below.
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        // Registered as an observer here and removed in onDestroyView. The update callback below
        // ignores the notifications.
        saveChecklistObservationModel.addObserver(this);
    }

    /**
     * Routes the five buttons to onClick on this fragment and attaches a swipe detector to the two
     * large containers.
     */
    private void initializeClickListeners() {
        tvSubmitCheckList.setOnClickListener(this);
        tvDraftCheckList.setOnClickListener(this);
        tvReadMore.setOnClickListener(this);
        tvWithDraw.setOnClickListener(this);
        tvAddPointObservation.setOnClickListener(this);
        // Both the container and the scroll view get their own swipe detector. The swipe handlers
        // are empty, so a detected fling has no visible effect.
        clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
    }

    /**
     * Caps input at MAX_CHARACTER_LIMIT through a LengthFilter. setFilters replaces any filters
     * already set on the field.
     */
    private void setRemarksEdiTextCharLimit() {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etAddRemarks.setFilters(FilterArray);
    }

    private void initializeTextWatcher() {
        etAddRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter and copies the text into submissionRemarks. For example, 15
                // typed characters show 15/2000.
                int currentCharacterLength= s.length();
                remarksText = s.toString();
                tvTextCount.setText(String.valueOf(currentCharacterLength)+"/2000");
                submissionRemarks = remarksText;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // This method is checking whether field is null and shows toast.
    private boolean validateField(String value, String showToast) {
        // Null and empty text both count as missing, but text made only of spaces passes.
        if (value == null || value.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), showToast);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Draft runs at once with the submit flag cleared. Submit sets the flag only after the
        // bottom-sheet confirmation. Both paths start in draftSubmitChecklist and differ only by
        // that flag.
        switch (v.getId()) {
            case R.id.tvDraftCheckList:
                isOnSubmitChecklist = false;
                draftSubmitChecklist();
                break;
            case R.id.tvSubmitCheckList:
                showBottomConfirmationDialog();
                break;
            case R.id.tvAddPointObservation:
                goToActionObservation();
                break;
            case R.id.tvWithDraw:
                showWithdrawPopUp();
                break;
            case R.id.tvReadMore:
                showReadMoreDialog();
                break;
        }
    }

    /**
     * Asks for confirmation before submitting. Only the yes button starts the draft-then-submit
     * chain. Unlike the withdraw sheet, there is no guard against opening it twice.
     */
    private void showBottomConfirmationDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);

        // inflate a layout to set as the contents of the dialog
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        FrameLayout frameLayout = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
        // Forces the sheet fully open so both buttons are visible without dragging.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txtHeading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txtYes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txtCancel= bottomSheetDialog.findViewById(R.id.txt_cancel);
        txtYes.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));
        txtTitle.setText("Confirm");
        txtHeading.setText(getResources().getString(R.string.submit_checklist));
        txtYes.setText("YES, SUBMIT");
        txtCancel.setText("CANCEL");

        // Activate the Yes Button
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss the dialog
                bottomSheetDialog.dismiss();
                // Setting the flag before draftSubmitChecklist makes onDraftChecklist continue
                // into submitChecklistAfterDraft instead of closing the screen.
                isOnSubmitChecklist = true;
                // Captured before draftSubmitChecklist clears the field, so submitCheckList can
                // still send the remark that was typed.
                submissionRemarks = etAddRemarks.getText().toString();
                draftSubmitChecklist();

            }
        });

        // Activate the Cancel Button
        txtCancel.setOnClickListener(new View.OnClickListener() {
            // Cancelling leaves isOnSubmitChecklist unchanged and sends nothing.
            @Override
            public void onClick(View view) {
                // Dismiss the dialog
                bottomSheetDialog.dismiss();

            }
        });

        // display the dialog
        bottomSheetDialog.show();
    }

    /**
     * Opens the issue-creation screen with isWorkPermit set to true. The screen is started without
     * asking for a result, so nothing comes back to this fragment.
     */
    private void goToActionObservation() {
    Intent goToCapture=new Intent(getContext(), Action_Create_Request_Issue.class);
    Bundle goToCaptureBundle=new Bundle();
    goToCaptureBundle.putBoolean("isWorkPermit", true);
    goToCapture.putExtras(goToCaptureBundle);
    startActivity(goToCapture);
    }

    /**
     * Shows a confirmation sheet for withdrawing and calls withDrawChecklist only when the user
     * confirms.
     */
    private void showWithdrawPopUp() {
        if (isDialogShowing) {
            // If a dialog is already showing, do nothing
            return;
        }
        // Set the flag to indicate that a dialog is being shown
        isDialogShowing = true;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);

        // inflate a layout to set as the contents of the dialog
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        FrameLayout frameLayout = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txtHeading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txtYes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txtCancel= bottomSheetDialog.findViewById(R.id.txt_cancel);
        txtYes.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));
        txtTitle.setText("Confirm");
        txtHeading.setText("Do you want to Withdraw");
        // Clears the text transformation so the label shows exactly as Withdraw, without any
        // transformation the style would apply.
        txtYes.setTransformationMethod(null);
        txtYes.setText("Withdraw");
        txtCancel.setText("Cancel");

        // Resetting the flag in the dismiss listener covers every way the sheet closes, including
        // back press and outside taps, not only the two buttons.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reset the flag when the dialog is dismissed
                isDialogShowing = false;
            }
        });
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSheetDialog.dismiss();
                // Cleared here as well, so the flag is already false when withDrawChecklist
                // starts, without waiting for the dismiss listener.
                isDialogShowing = false;
               withDrawChecklist();
            }
        });

        // Activate the Cancel Button
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // display the dialog
        bottomSheetDialog.show();
    }

    /**
     * Builds the withdraw request the same way draftSubmitChecklist builds a draft. It uses the
     * status at index 6 of the stored status list and puts the current draft id on the remark,
     * then sends the request or stores it offline.
     */
    private void withDrawChecklist() {
        // The fragment found under the new_checklist_fragment tag must exist and be a
        // ChecklistQuestionAnswerHostFragment. Otherwise the cast or the getQRList call fails.
        ArrayList<QuestionResponsesModel> qrList = ((ChecklistQuestionAnswerHostFragment) (getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment)))).getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        QuestionResponsesModel questionResponsesModel;
        JSONObject question ;
        JSONArray answerArray;
        JSONObject answerObject ;
        // A JSONException stops the loop at the failing question. The strings collected up to that
        // point are still stored on the model below.
        try {
            for (int k = 0; k < qrList.size(); k++) {
                questionResponsesModel = qrList.get(k);
                question = new JSONObject();
                question.put("CheckPointQuestionId", questionResponsesModel.getQuestionID());
                question.put("Remark", questionResponsesModel.getQuestionRemark());
                question.put("groupName", questionResponsesModel.getGroupName());
                question.put("subGroupName", questionResponsesModel.getSubGroupName());
                question.put("Question", questionResponsesModel.getQuestionName());

                // REMOVING THE DUPLICATE ANSWERS
                ArrayList<AnswerResponse> filteredArrayList = new ArrayList<>();
                // Walks the answers from last to first and keeps the first one seen for each pair
                // of response type id and sequence number, so the latest entry wins. Example:
                // [A(type 1, seq 1), B(type 2, seq 1), C(type 1, seq 1)] gives [C, B]. C and B are
                // kept, and A matches C so it is dropped. The kept list comes out in reverse
                // order.
                for (int i = questionResponsesModel.getAnswerResponseArrayList().size()-1; i >= 0; i--) {
                    boolean isDuplicate = false;
                    for (int j = 0; j < filteredArrayList.size(); j++) {


                        // Both ids are compared with equals on the values the getters return, so
                        // entries are duplicates only when both fields are equal.
                        if (questionResponsesModel.getAnswerResponseArrayList().get(i).getResponseTypeID().equals(filteredArrayList.get(j).getResponseTypeID()) &&
                                questionResponsesModel.getAnswerResponseArrayList().get(i).getSequenceNo().equals(filteredArrayList.get(j).getSequenceNo()) ) {
                            isDuplicate = true;
                        }
                    }
                    if (!isDuplicate) {
                        filteredArrayList.add(questionResponsesModel.getAnswerResponseArrayList().get(i));
                    }
                }

                // Writes the filtered list back onto the QuestionResponsesModel taken from qrList.
                // The loops below read the answers from there.
                questionResponsesModel.setAnswerResponseArrayList(filteredArrayList);

                answerArray = new JSONArray();
                for (int j = 0; j < questionResponsesModel.getAnswerResponseArrayList().size(); j++) {
                    answerObject = new JSONObject();
                    answerObject.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    // Double quotes are removed from the value and the type name, and a null
                    // becomes an empty string, so these two keys never hold null in the JSON.
                    answerObject.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue()!=null?questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", ""):"");
                    answerObject.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName()!=null?questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", ""):"");

                    // The same checkpoint list is fetched for every answer and searched from start
                    // to end for entries of this question and response type.
                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> auditCheckpointsDetailsModelList = (ArrayList<CHKWPSubmissionCheckpointsListObservationModel>) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();

                    for (int i = 0; i < auditCheckpointsDetailsModelList.size(); i++) {
                        CHKWPSubmissionCheckpointsListObservationModel auditCheckpointsDetailsModel = auditCheckpointsDetailsModelList.get(i);
                        // Question id and response type id are compared as strings, so the numeric
                        // ids of the checkpoint entry are turned into text first. For example, 42
                        // becomes "42".
                        if (questionResponsesModel.getQuestionID().equals(String.valueOf(auditCheckpointsDetailsModel.getCheckPointQuestionId())) && questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID().equals(String.valueOf(auditCheckpointsDetailsModel.getResponseTypeID()))) {
                                // The value is copied only when the sequence number also matches.
                                // The question remark below is copied onto every entry of the same
                                // question and response type, whatever its sequence.
                                if (questionResponsesModel.getAnswerResponseArrayList().get(j).getSequenceNo().equals(String.valueOf(auditCheckpointsDetailsModel.getSequenceNo()))) {
                                    auditCheckpointsDetailsModel.setResponseValue(questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue()!=null?questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", ""):"");
                                }

                            if (questionResponsesModel.getQuestionRemark() != null) {
                                auditCheckpointsDetailsModel.setQuestionRemark(questionResponsesModel.getQuestionRemark().toString());
                            }
                        }
                    }

                        // Quotes are removed from each option before the options are put into a
                        // JSON array, in the same order as the source array.
                        if (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                            String[] answersOptionArrays = new String[questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length];
                            for (int l = 0; l < questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length; l++) {
                                answersOptionArrays[l] = questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses()[l].replaceAll("\"", "");
                            }

                            JSONArray optionsArray = new JSONArray();
                            for (int l = 0; l < answersOptionArrays.length; l++) {
                                optionsArray.put(answersOptionArrays[l]);
                            }
                        answerObject.put("ResponseQuestionOptions", optionsArray);

                    } else {
                        // org.json removes a key when put is given null. An answer without options
                        // therefore has no ResponseQuestionOptions key at all.
                        answerObject.put("ResponseQuestionOptions", null);
                    }

                    answerArray.put(answerObject);
                }
                // The answers go under ChkwpDefinationList, and each question is stored as a
                // serialized JSON string, not as an object.
                question.put("ChkwpDefinationList", answerArray);
                stringArrayList.add(question.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The question strings replace whatever list the model held before.
        saveChecklistObservationModel.setStringArrayList(stringArrayList);

        System.out.println("GET DRAFT SUBMIT ID ELSE" + getSubmissionProcessID);
        // Both the status id and the name come from index 6 of the list the database returns. The
        // list must hold at least seven entries, or get throws IndexOutOfBoundsException.
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(6).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(6).getValue());

        // Withdraw sends the id of the draft saved by this instance, or 0 if none was saved.
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(getSubmissionProcessID);
        chkwpSubmissionRemarkDtoObservationModel.setRemark(etAddRemarks.getText().toString());
        // Reporter, creator and modifier ids are sent as zero and both timestamps as one fixed
        // default string. draftSubmitChecklist and submitCheckList do the same.
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        // Each request gets a new mobile GUID, separate from the GUID field used for offline
        // records.
        saveChecklistObservationModel.setMobileGUID(UUID.randomUUID().toString());
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        // The request is flagged as added from mobile, neither updated nor already synced.
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);
        if(saveChecklistObservationModel!=null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        // Every local branch below hides the loader shown here. On the online branch it stays up
        // until onWithDrawCheckList handles a reply.
        spcl_universalFunctions.showSpaceLoader(getContext());
        // checkForOptions decides whether the answers are complete enough to send. If it fails,
        // nothing is sent and the work-permit version of the mandatory-responses message is shown.
        if (saveChecklistObservationModel.checkForOptions(getActivity())) {
            if (Connectivity.isConnected(getActivity())) {

                // The field is cleared and the local draft data is deleted before the async call,
                // so both are gone even if the request later fails.
                etAddRemarks.clearFocus();
                etAddRemarks.setText("");
                spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                // The reply comes back to onWithDrawCheckList on this fragment.
                new SaveChecklistDetailsAsync().withDrawChecklistWorkPermitCreate(getActivity(), saveChecklistObservationModel, this);
            } else {
                // Offline, the JSON of the request is stored in the local database with request
                // type Checklist, the GUID field as both guid and mapping id, and an attachment
                // count of 1.
                GenericRequestModel saveChecklistRequestModel = new GenericRequestModel();
                saveChecklistRequestModel.setRequestURL("https://app.example/CheckListWorkPermit/SaveUpdateDetails/");
                saveChecklistRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
                saveChecklistRequestModel.setGuid(GUID);
                saveChecklistRequestModel.setNoOfAttachments(1);
                saveChecklistRequestModel.setRequestType("Checklist");
                saveChecklistRequestModel.setMappingID(GUID);
                spcl_databaseHandler.addOfflineNewCheckListRequest(saveChecklistRequestModel);
                // lastSync is set to false and saved with commit. commit writes synchronously, so
                // the flag is stored before the toast appears.
                editor.putBoolean("lastSync", false);
                editor.commit();
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                // Only the submit button is disabled here. The withdraw and draft buttons stay
                // enabled.
                tvSubmitCheckList.setClickable(false);
                tvSubmitCheckList.setEnabled(false);
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }
        } else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.all_responses_mandatory_msg_for_workpermit));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes an AppCompatActivity, and any other Activity throws ClassCastException.
        // activity is used later for the fragment manager, the device id, the connectivity checks
        // and the attachment service.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onSubmitChecklist(boolean isOnSubmitScuucess, String ApiResponse) {
        if (ApiResponse != null && !ApiResponse.isEmpty() && !ApiResponse.equals("null")) {
            try {
                JSONArray SubmissionIdJSONArray;
                JSONObject apiResponseobject = new JSONObject(ApiResponse);
                // The server's Message is shown for both a successful and a failed reply.
                new GlobalToast().showToastMessage(getActivity(), apiResponseobject.getString("Message"));
                if (isOnSubmitScuucess) {
                    // If a draft id is stored, the submit button is left as it is, and it is
                    // disabled only when no draft was recorded. The draft button is disabled in
                    // both cases.
                    if(getSubmissionProcessID==0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        // setKeyListener(null) also removes keyboard input from the view, on top
                        // of the click and enable flags.
                        tvSubmitCheckList.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);

                    JSONObject Array = apiResponseobject.getJSONObject("Data");
                    System.out.println("ENCRYPT SUBMISSION ID :- "+spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmissionProcessID)));
                    System.out.println("ENCRYPT USER ID :- "+spcl_universalFunctions.getEncryptedID(Constants.USER_ID));
                    System.out.println("GET SUBMISSION PROCESS ID-----------"+getSubmissionProcessID);
                    // The draft id is stored in a static field, so the value outlives this
                    // fragment.
                    Constants.CHECKLIST_WORKPERMIT_SUBMITIONID = getSubmissionProcessID;
                    // Data.SubmissionId must be present and be an array. Otherwise getJSONArray
                    // throws JSONException and the screen is not finished.
                    SubmissionIdJSONArray =  Array.getJSONArray("SubmissionId");

                    // Attachments are queued once for every id returned in SubmissionId other than
                    // the draft id, which onDraftChecklist already queued. With 2 new ids and 3
                    // images, 6 image rows are queued.
                    for (int i = 0; i < SubmissionIdJSONArray.length(); i++) {
                    int getSubmitSubmissionIds = Array.getJSONArray("SubmissionId").getInt(i);

                    System.out.println("GET SUBMIT SUBMISSION IDS-----------"+getSubmitSubmissionIds);
                        if (getSubmitSubmissionIds != getSubmissionProcessID) {
                            uploadChecklistAttachment(isOnSubmitScuucess,String.valueOf(getSubmitSubmissionIds),String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                        }

                    }
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    Constants.USER_ACTION = "";
                    // finish is wrapped, so a failure there is only logged and the parent activity
                    // is still started.
                    try {
                        getActivity().finish();
                    }
                    catch (Exception ex){
                        Log.d("Exception Finish", ex.toString());
                    }
                    // After finishing, a new CheckListWorkPermitParentActivity is started. This is
                    // the same end state as a plain draft save.
                    Intent  goToParent=new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
                    startActivity(goToParent);

                } else {
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    // A failed reply logs the user out when its Message is recognised as an
                    // invalid token. Otherwise only the toast above is shown.
                    if (spcl_universalFunctions.checkForTokenInvalid(apiResponseobject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows either the post-submit buttons (add observation and withdraw) or the pre-submit ones
     * (submit and draft). It also sets the static USER_ACTION and, for submit,
     * CHECKLIST_WORKPERMIT_OBSERVATION.
     */
    private void visibleButtons(boolean IsSubmit,String audetviewStatus,String position){
        if(IsSubmit){
            Constants.USER_ACTION = "SUBMIT";
            tvAddPointObservation.setVisibility(View.VISIBLE);
            tvWithDraw.setVisibility(View.VISIBLE);
            tvSubmitCheckList.setVisibility(View.GONE);
            tvDraftCheckList.setVisibility(View.GONE);
            Constants.CHECKLIST_WORKPERMIT_OBSERVATION ="CHECKLIST";
        }
        else {
            Constants.USER_ACTION = "";
            tvAddPointObservation.setVisibility(View.GONE);
            tvWithDraw.setVisibility(View.GONE);
            tvSubmitCheckList.setVisibility(View.VISIBLE);
            tvDraftCheckList.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onWithDrawCheckList(boolean isOnWithDrawScuucess, String ApiResponse) {
        if (ApiResponse != null && !ApiResponse.isEmpty() && !ApiResponse.equals("null")) {
            try {
                JSONArray SubmissionIdJSONArray;
                JSONObject apiResponseobject = new JSONObject(ApiResponse);
                new GlobalToast().showToastMessage(getActivity(), apiResponseobject.getString("Message"));
                // On success the draft button is always disabled, and the withdraw button only
                // when no draft id was stored.
                if (isOnWithDrawScuucess) {
                    if(getSubmissionProcessID==0) {
                        tvWithDraw.setClickable(false);
                        tvWithDraw.setEnabled(false);
                        tvWithDraw.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);

                    JSONObject Array = apiResponseobject.getJSONObject("Data");

                    SubmissionIdJSONArray =  Array.getJSONArray("SubmissionId");
                    for (int i = 0; i < SubmissionIdJSONArray.length(); i++) {
                        // Each id is read with getInt. A non-numeric entry throws JSONException,
                        // which skips the rest of the loop and the return to the parent screen.
                        int getSubmitSubmissionIds = Array.getJSONArray("SubmissionId").getInt(i);

                        uploadChecklistAttachment(isOnWithDrawScuucess,String.valueOf(getSubmitSubmissionIds),String.valueOf(saveChecklistObservationModel.getChecklistNameId()));

                    }
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    Constants.USER_ACTION = "";
                    getActivity().finish();
                    Intent intent=new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
                    startActivity(intent);

                } else {
                    // On failure the loader is hidden, and the user is logged out only when the
                    // Message reports an invalid token.
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    if (spcl_universalFunctions.checkForTokenInvalid(apiResponseobject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the details of the draft that was just saved to learn its submission number, then
     * calls submitCheckList with the draft id. The flag is cleared first, so a later
     * onDraftChecklist reply does not start this chain again.
     */
    private void submitChecklistAfterDraft(long  getSubmitSubmissionIds) {
        isOnSubmitChecklist = false;

        spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmitSubmissionIds) + "/" + spcl_universalFunctions.getEncryptedID(Constants.USER_ID));

        // Asny_Object supplies the HTTP client. The handler callbacks below run when the GET
        // completes, after this method has returned.
        AsyncHttpClient asyncHttpClient = Asny_Object.ObjectAsynhttpClient();
        try {
            // Both path segments are encrypted with getEncryptedID: first the submission id, then
            // Constants.USER_ID. requireContext throws IllegalStateException if the fragment is
            // already detached.
            asyncHttpClient.get(requireContext(),"https://app.example/CheckListWorkPermit/GetSubmissionDetails/" + spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmitSubmissionIds)) + "/"+spcl_universalFunctions.getEncryptedID(Constants.USER_ID), new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                            // Handle the response data here
                            String responseString = response.toString();
                            try {
                                //"Data":{"AddCHKWPSubmissionDto":{
                                JSONObject responseObject = new JSONObject(response.toString());
                                JSONObject mainObject = responseObject.getJSONObject("Data");
                                JSONObject dataObject = mainObject.getJSONObject("AddCHKWPSubmissionDto");

                                SubmissionNumberFromAPI = dataObject.getString("SubmissionNumber");

                            // submitCheckList runs only after the number is stored, because it
                            // copies SubmissionNumberFromAPI into the request.
                            submitCheckList(getSubmitSubmissionIds);
                            } catch (JSONException e) {
                                // A response without Data.AddCHKWPSubmissionDto.SubmissionNumber
                                // hides the loader and shows a message. In that case the submit request is
                                // never sent.
                                e.printStackTrace();
                                onSubmitAfterDraftFailed();
                            }
                            Log.d("Response : ", responseString);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // On failure the loader is hidden and a message is shown. The draft stays saved on the server but
                    // is not submitted.
                    super.onFailure(statusCode, headers, responseString, throwable);
                    onSubmitAfterDraftFailed();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A JSON error body takes the same path as a plain-text failure.
                    onSubmitAfterDraftFailed();
                }

            });

        } catch (Exception e) {
            // Any exception while starting the request is rethrown as a RuntimeException rather
            // than reported through onSubmitAfterDraftFailed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Shared by every failure of the details fetch. It does not reset any button, so the draft
     * button stays disabled as set by onDraftChecklist.
     */
    private void onSubmitAfterDraftFailed() {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getActivity(), "Checklist saved as draft but could not be submitted.");
    }

    /**
     * Builds and sends the submit request for a draft already saved on the server. It uses the
     * status at index 1 of the stored list and puts the draft id and the fetched submission number
     * on the save model. The remark comes from submissionRemarks. The reply arrives in
     * onSubmitChecklist.
     */
    private void submitCheckList(long getSubmitSubmissionIds) {
        System.out.println("inside submitChecklist"+getSubmitSubmissionIds);
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(1).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(1).getValue());
        saveChecklistObservationModel.setCHKWPSubmissionId(getSubmitSubmissionIds);
        // The remark model gets submission id 0 here, while the save model itself carries the
        // draft id.
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(0);
        saveChecklistObservationModel.setSubmissionNumber(SubmissionNumberFromAPI);
        // The remark was captured when the user confirmed, because the input field was already
        // cleared by the draft step.
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        saveChecklistObservationModel.setMobileGUID(UUID.randomUUID().toString());
        // Uses the activity field stored in onAttach for the device id, the connectivity check and
        // the async call.
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(activity));
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);
        // true only on this second request of the chain. draftSubmitChecklist sends false.
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(true);
        if(saveChecklistObservationModel!=null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        // The loader is shown again for this request and is hidden by onSubmitChecklist or by the
        // offline branch below.
        spcl_universalFunctions.showSpaceLoader(getContext());
        if (Connectivity.isConnected(activity)) {
            etAddRemarks.clearFocus();
            // The field is set to a single space here, while the other two paths empty it.
            etAddRemarks.setText(" ");
            spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
            new SaveChecklistDetailsAsync().submitChecklistDetails(activity, saveChecklistObservationModel, this);
        } else {
            // Offline, the submit request is stored the same way as the draft and withdraw ones,
            // under the same GUID field.
            GenericRequestModel saveChecklistRequestModel = new GenericRequestModel();
            saveChecklistRequestModel.setRequestURL("https://app.example/CheckListWorkPermit/SaveUpdateDetails/");
            saveChecklistRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            saveChecklistRequestModel.setGuid(GUID);
            saveChecklistRequestModel.setNoOfAttachments(1);
            saveChecklistRequestModel.setRequestType("Checklist");
            saveChecklistRequestModel.setMappingID(GUID);
            spcl_databaseHandler.addOfflineNewCheckListRequest(saveChecklistRequestModel);
            editor.putBoolean("lastSync", false);
            editor.commit();
            new GlobalToast().showToastMessage(activity, getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }

    @Override
    public void onDraftChecklist(boolean isOnDraftScuucess, String ApiResponse) {
        if (ApiResponse != null && !ApiResponse.isEmpty() && !ApiResponse.equals("null")) {
            try {
                JSONObject apiResponseobject = new JSONObject(ApiResponse);
                if (isOnDraftScuucess) {
                    // The buttons are disabled before the reply is read further, so a second tap
                    // cannot send another draft while the chain runs.
                    if(getSubmissionProcessID==0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);

                    JSONObject Array = apiResponseobject.getJSONObject("Data");

                    // Only element 0 is read. An empty SubmissionId array throws JSONException,
                    // and nothing after this line runs.
                    getSubmissionProcessID =  Array.getJSONArray("SubmissionId").getInt(0);

                    if (isOnSubmitChecklist){
                        // The loader stays up through the chain and is hidden later by
                        // onSubmitChecklist or onSubmitAfterDraftFailed.
                        submitChecklistAfterDraft(getSubmissionProcessID);
                        System.out.println("inside if--------");
                        System.out.println("ENCRYPT SUBMISSION ID :- "+spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmissionProcessID)));
                        System.out.println("ENCRYPT USER ID :- "+spcl_universalFunctions.getEncryptedID(Constants.USER_ID));
                        System.out.println("GET SUBMISSION PROCESS ID-----------"+getSubmissionProcessID);
                        // On the submit path, attachments are queued against the draft id here
                        // while the submit request is still in flight. onSubmitChecklist then
                        // skips that id and queues only the other ids it receives.
                        uploadChecklistAttachment(isOnDraftScuucess,String.valueOf(getSubmissionProcessID),String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    }
                    else {
                        // On the plain draft path the message is shown here. On the submit path
                        // only the later submit reply is shown.
                        new GlobalToast().showToastMessage(getActivity(), apiResponseobject.getString("Message"));
                        System.out.println("inside else---------");
                            spcl_universalFunctions.hideSpaceLoader(getContext());
                            System.out.println("ENCRYPT SUBMISSION ID :- "+spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmissionProcessID)));
                            System.out.println("ENCRYPT USER ID :- "+spcl_universalFunctions.getEncryptedID(Constants.USER_ID));
                            System.out.println("GET SUBMISSION PROCESS ID-----------"+getSubmissionProcessID);
                            // Attachments are queued against the draft id before the screen is
                            // finished and the parent activity started.
                            uploadChecklistAttachment(isOnDraftScuucess,String.valueOf(getSubmissionProcessID),String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                            Constants.USER_ACTION = "";
                            getActivity().finish();
                        Intent  goToParent=new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
                        startActivity(goToParent);
                    }
                } else {
                    // A failed draft hides the loader, shows the message and logs out only when
                    // the Message reports an invalid token.
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    new GlobalToast().showToastMessage(getActivity(), apiResponseobject.getString("Message"));
                    if (spcl_universalFunctions.checkForTokenInvalid(apiResponseobject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the draft request from the host fragment's answers, with the same per-question JSON
     * and duplicate removal as withDrawChecklist, then sends it online or stores it offline. It
     * serves both the draft button and the first step of submit. isOnSubmitChecklist decides
     * SubmitFromMobile and what onDraftChecklist does with the reply.
     */
    private void draftSubmitChecklist() {
        ArrayList<QuestionResponsesModel> qrList = ((ChecklistQuestionAnswerHostFragment) (getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment)))).getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        QuestionResponsesModel questionResponsesModel;
        JSONObject question ;
        JSONArray answerArray;
        JSONObject answerObject ;
        try {
            for (int k = 0; k < qrList.size(); k++) {
                questionResponsesModel = qrList.get(k);
                question = new JSONObject();
                question.put("CheckPointQuestionId", questionResponsesModel.getQuestionID());
                question.put("Remark", questionResponsesModel.getQuestionRemark());
                question.put("groupName", questionResponsesModel.getGroupName());
                question.put("subGroupName", questionResponsesModel.getSubGroupName());
                question.put("Question", questionResponsesModel.getQuestionName());

                // REMOVING THE DUPLICATE ANSWERS
                ArrayList<AnswerResponse> filteredArrayList = new ArrayList<>();
                // The same last-wins duplicate removal as in withDrawChecklist, keyed on response
                // type id and sequence number.
                for (int i = questionResponsesModel.getAnswerResponseArrayList().size()-1; i >= 0; i--) {
                    boolean isDuplicate = false;
                    for (int j = 0; j < filteredArrayList.size(); j++) {


                            if (questionResponsesModel.getAnswerResponseArrayList().get(i).getResponseTypeID().equals(filteredArrayList.get(j).getResponseTypeID()) &&
                                    questionResponsesModel.getAnswerResponseArrayList().get(i).getSequenceNo().equals(filteredArrayList.get(j).getSequenceNo()) ) {
                                isDuplicate = true;
                            }
                    }
                    if (!isDuplicate) {
                        filteredArrayList.add(questionResponsesModel.getAnswerResponseArrayList().get(i));
                    }
                }

                questionResponsesModel.setAnswerResponseArrayList(filteredArrayList);

                answerArray = new JSONArray();
                for (int j = 0; j < questionResponsesModel.getAnswerResponseArrayList().size(); j++) {
                    answerObject = new JSONObject();
                    answerObject.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    answerObject.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue()!=null?questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", ""):"");
                    answerObject.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName()!=null?questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", ""):"");

                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> auditCheckpointsDetailsModelList = (ArrayList<CHKWPSubmissionCheckpointsListObservationModel>) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();

                    for (int i = 0; i < auditCheckpointsDetailsModelList.size(); i++) {
                        CHKWPSubmissionCheckpointsListObservationModel auditCheckpointsDetailsModel = auditCheckpointsDetailsModelList.get(i);
                        // The checkpoint entries are updated in place, so the save model carries
                        // the new values even though only the question strings are built here.
                        if (questionResponsesModel.getQuestionID().equals(String.valueOf(auditCheckpointsDetailsModel.getCheckPointQuestionId())) && questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID().equals(String.valueOf(auditCheckpointsDetailsModel.getResponseTypeID()))) {
                            if (questionResponsesModel.getAnswerResponseArrayList().get(j).getSequenceNo().equals(String.valueOf(auditCheckpointsDetailsModel.getSequenceNo()))) {
                                auditCheckpointsDetailsModel.setResponseValue(questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue()!=null?questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", ""):"");
                            }
                            if (questionResponsesModel.getQuestionRemark() != null) {
                                auditCheckpointsDetailsModel.setQuestionRemark(questionResponsesModel.getQuestionRemark().toString());
                            }
                        }
                    }

                    if (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                        String[] answersOptionArrays = new String[questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length];
                        for (int l = 0; l < questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length; l++) {
                            answersOptionArrays[l] = questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses()[l].replaceAll("\"", "");
                        }

                        JSONArray optionsArray = new JSONArray();
                        for (int l = 0; l < answersOptionArrays.length; l++) {
                            optionsArray.put(answersOptionArrays[l]);
                        }
                        answerObject.put("ResponseQuestionOptions", optionsArray);

                    } else {
                        // The null put removes the key, so answers without options carry no
                        // ResponseQuestionOptions entry.
                        answerObject.put("ResponseQuestionOptions", null);
                    }

                    answerArray.put(answerObject);
                }
                question.put("ChkwpDefinationList", answerArray);
                stringArrayList.add(question.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The question strings replace the model's previous list before any send.
        saveChecklistObservationModel.setStringArrayList(stringArrayList);
        ArrayList<CHKWPSubmissionCheckpointsListObservationModel> auditCheckpointsDetailsModelList = (ArrayList<CHKWPSubmissionCheckpointsListObservationModel>) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();


        // Prepare Data to API
        System.out.println("GET DRAFT SUBMIT ID ELSE"+getSubmissionProcessID);
        System.out.println("GET DRAFT STATUS ID"+spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(0).getKey());
        // The status at index 0 of the stored list is sent both for a draft and for the first step
        // of submit.
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(0).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(0).getValue());
        // The remark here always carries submission id 0, unlike withdraw, which passes the stored
        // draft id.
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(0);
        chkwpSubmissionRemarkDtoObservationModel.setRemark(etAddRemarks.getText().toString());
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        saveChecklistObservationModel.setMobileGUID(UUID.randomUUID().toString());
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);
        // Project manager id 0 and a single-space name are set only in this builder.
        saveChecklistObservationModel.setProjectManagerId(0);
        // false here. submitCheckList sets it to true for the second request of the submit chain.
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(false);
        saveChecklistObservationModel.setProjectManager(" ");
        // SubmitFromMobile mirrors the flag, so an offline submit stores a draft request that
        // already carries it as true.
        if(isOnSubmitChecklist){
          saveChecklistObservationModel.setSubmitFromMobile(true);
        }
        else {
            saveChecklistObservationModel.setSubmitFromMobile(false);
        }
        if(saveChecklistObservationModel!=null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        spcl_universalFunctions.showSpaceLoader(getContext());
        // When the check fails, the general mandatory-responses message is shown, not the
        // work-permit one used by withdraw.
        if (saveChecklistObservationModel.checkForOptions(getActivity())) {
            if (Connectivity.isConnected(getActivity())) {

                etAddRemarks.clearFocus();
                etAddRemarks.setText("");
                spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                // The reply goes to onDraftChecklist on this fragment.
                new SaveChecklistDetailsAsync().draftChecklistDetails(getActivity(), saveChecklistObservationModel, this);
            } else {
                // Offline, the draft request is stored and, unlike withdraw and submit, the screen
                // is finished and the parent activity started at once. On the submit path no
                // follow-up request is made, because onDraftChecklist is not called.
                GenericRequestModel saveChecklistRequestModel = new GenericRequestModel();
                saveChecklistRequestModel.setRequestURL("https://app.example/CheckListWorkPermit/SaveUpdateDetails/");
                saveChecklistRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
                saveChecklistRequestModel.setGuid(GUID);
                saveChecklistRequestModel.setNoOfAttachments(1);
                saveChecklistRequestModel.setRequestType("Checklist");
                saveChecklistRequestModel.setMappingID(GUID);
                spcl_databaseHandler.addOfflineNewCheckListRequest(saveChecklistRequestModel);
                editor.putBoolean("lastSync", false);
                editor.commit();
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                tvSubmitCheckList.setClickable(false);
                tvSubmitCheckList.setEnabled(false);
                spcl_universalFunctions.hideSpaceLoader(getContext());
                Constants.USER_ACTION = "";
                getActivity().finish();
                Intent  goToParent=new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
                startActivity(goToParent);
            }
        } else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.all_responses_mandatory_msg));
        }
    }

    /**
     * Interface callbacks that this screen leaves empty.
     */
    @Override
    public void onApprove(boolean isOnApproveRejectScuucess, String ApiResponse) {

    }

    @Override
    public void onRejectWorkpermit(boolean isOnRejectScucess, String ApiResponse) {

    }

    private boolean checkIsNull(String text) {
        return !text.isEmpty() && text != null;
    }

    /**
     * Queues one local database row for each image and each document taken from the save model,
     * each tied to ProcessId and the GUID field, and only when IsScuucess is true. Each row holds
     * the JSON of an UploadCWImageModel. Images are stored with the flag "true" and documents with
     * "false".
     */
    private void uploadChecklistAttachment(boolean IsScuucess,String ProcessId,String CheckListId) {
        ArrayList<ImageAttachmentModel> imageAttachmentModelSharedArrayList=new ArrayList<>();
        ArrayList<DocumentAttachmentModel> documentAttachmentModels=new ArrayList<>();
        // Null lists are treated as empty, so an absent attachment list queues nothing.
        if (saveChecklistObservationModel.getCWImageAttachment() != null) {
            imageAttachmentModelSharedArrayList = saveChecklistObservationModel.getCWImageAttachment();
            System.out.println("ImageFile " + imageAttachmentModelSharedArrayList.size());
            System.out.println("ImageFile SIZE" + imageAttachmentModelSharedArrayList);
        }
        if (saveChecklistObservationModel.getCWDocumentAttachment() != null) {
            documentAttachmentModels = saveChecklistObservationModel.getCWDocumentAttachment();
            System.out.println("DocFile " + documentAttachmentModels.size());
            System.out.println("DocFile SIZE" + documentAttachmentModels);
        }
        if(IsScuucess){
            try {
                for (int i = 0; i < imageAttachmentModelSharedArrayList.size(); i++) {
                    try {
                        // Each file has its own try block, so a failing item is logged and the
                        // others are still queued.
                        UploadCWImageModel uploadCheckListAttachmentsGenericRequestModel = new UploadCWImageModel();
                        uploadCheckListAttachmentsGenericRequestModel.setBase64String(imageAttachmentModelSharedArrayList.get(i).getImageBase64());
                        uploadCheckListAttachmentsGenericRequestModel.setFileName(imageAttachmentModelSharedArrayList.get(i).getFileName());
                        uploadCheckListAttachmentsGenericRequestModel.setProjectId(String.valueOf(saveChecklistObservationModel.getProjectId()));
                        uploadCheckListAttachmentsGenericRequestModel.setProcessId(ProcessId);
                        uploadCheckListAttachmentsGenericRequestModel.setProcessName("CHKWP_Submission");
                        uploadCheckListAttachmentsGenericRequestModel.setUserId(Constants.USER_ID);
                        System.out.println("GET ATTACHMENT DESCRIPTION"+imageAttachmentModelSharedArrayList.get(i).getImageDescription());
                        uploadCheckListAttachmentsGenericRequestModel.setAttachmentDescription(imageAttachmentModelSharedArrayList.get(i).getImageDescription());
                        // Images take the function name from the model as department, while
                        // documents below use the fixed value CW.
                        uploadCheckListAttachmentsGenericRequestModel.setDepartmentName(saveChecklistObservationModel.getFunctionName());
                        // The checklist id is sent as "0" for every file.
                        uploadCheckListAttachmentsGenericRequestModel.setCheckListId("0");
                        uploadCheckListAttachmentsGenericRequestModel.setSection("");
                        uploadCheckListAttachmentsGenericRequestModel.setRegionId(String.valueOf(saveChecklistObservationModel.getRegionId()));
                        uploadCheckListAttachmentsGenericRequestModel.setPointActionById("[]");
                        // The module id, name and status for images come from the model's getters
                        // without being set above. Documents set them to "0" and empty strings
                        // first.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadCheckListAttachmentsGenericRequestModel.generateJSONRequest().toString(), GUID, "true", uploadCheckListAttachmentsGenericRequestModel.getModuleId(), uploadCheckListAttachmentsGenericRequestModel.getModuleName(), uploadCheckListAttachmentsGenericRequestModel.getModuleStatus());
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                for (int i = 0; i < documentAttachmentModels.size(); i++) {
                    try {
                        UploadCWImageModel uploadCheckListAttachmentsGenericRequestModel = new UploadCWImageModel();
                        uploadCheckListAttachmentsGenericRequestModel.setBase64String(documentAttachmentModels.get(i).getFileBase64());
                        uploadCheckListAttachmentsGenericRequestModel.setFileName(documentAttachmentModels.get(i).getFileName());
                        uploadCheckListAttachmentsGenericRequestModel.setProjectId(String.valueOf(saveChecklistObservationModel.getProjectId()));
                        uploadCheckListAttachmentsGenericRequestModel.setProcessId(ProcessId);
                        uploadCheckListAttachmentsGenericRequestModel.setProcessName("CHKWP_Submission");
                        uploadCheckListAttachmentsGenericRequestModel.setModuleId(String.valueOf("0"));
                        uploadCheckListAttachmentsGenericRequestModel.setModuleName("");
                        uploadCheckListAttachmentsGenericRequestModel.setModuleStatus("");
                        uploadCheckListAttachmentsGenericRequestModel.setUserId(Constants.USER_ID);
                        uploadCheckListAttachmentsGenericRequestModel.setAttachmentDescription(documentAttachmentModels.get(i).getDescription());
                        uploadCheckListAttachmentsGenericRequestModel.setDepartmentName("CW");
                        uploadCheckListAttachmentsGenericRequestModel.setSection("");
                        uploadCheckListAttachmentsGenericRequestModel.setCheckListId(String.valueOf("0"));
                        uploadCheckListAttachmentsGenericRequestModel.setRegionId(String.valueOf(saveChecklistObservationModel.getRegionId()));

                        spcl_databaseHandler.addNewOfflineFileRequest(uploadCheckListAttachmentsGenericRequestModel.generateJSONRequest().toString(), GUID, "false", uploadCheckListAttachmentsGenericRequestModel.getModuleId(), uploadCheckListAttachmentsGenericRequestModel.getModuleName(), uploadCheckListAttachmentsGenericRequestModel.getModuleStatus());
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
                }


                // Queued attachments are uploaded right away only on Wi-Fi
                if (Connectivity.isConnectedWifi(activity)) {
                    Intent executeService = new Intent(activity, ExecuteAttachmentsService.class);
                    activity.startService(executeService);
                }

                // Constants.checkForDialog is cleared whether or not the service was started.
                Constants.checkForDialog = false;
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Opens ReadMoreDialog with the current remark text and the title Remark, shown with the
     * MyTheme style.
     */
    private void showReadMoreDialog(){
        ReadMoreDialog readMoreDialog=new ReadMoreDialog();
        Bundle extras=new Bundle();
        extras.putString("text",etAddRemarks.getText().toString());
        extras.putString("title","Remark");
        readMoreDialog.setArguments(extras);
        readMoreDialog.setStyle(0, R.style.MyTheme);
        readMoreDialog.show(getFragmentManager(), " Check");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedFunction(FunctionEventData functionData) {
        if(!functionData.getFunctionValue().trim().isEmpty()){
            selectedFunctionValue=functionData.getFunctionValue();
            selectedFunctionID=functionData.getFunctionID();
        }
        else {
            selectedFunctionValue="HSE";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getSelectedVertical(VerticalEventData verticalEventData){
        if(!verticalEventData.getVerticalValue().trim().isEmpty()){
            selectedVerticalValue=verticalEventData.getVerticalValue();
            selectedVerticalId=String.valueOf(verticalEventData.getVerticalID());
        }
        else {
            selectedVerticalValue="";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getSelectedRegion(RegionEventData regionEventData){
        if(!regionEventData.getRegionValue().trim().isEmpty()){
            selectedRegionValue=regionEventData.getRegionValue();
            selectedRegionID =regionEventData.getRegionID();
        }
        else {
            selectedRegionValue="";
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getSelectedProject(ProjectEventData projectEventData){
        if(!projectEventData.getProjectValue().trim().isEmpty()){
            selectedProjectValue=projectEventData.getProjectValue();
            selectedProjectId=projectEventData.getProjectID();
        }
        else {
            selectedProjectValue="";
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getSelectedLocation(LocationEventData locationEventData){
        if(!locationEventData.getLocationValue().trim().isEmpty()){
            selectedLocationValue=locationEventData.getLocationValue();
            selectedLocationId=locationEventData.getLocationID();
        }
        else {
            selectedLocationValue="";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getCheckListCapturedDate(DateEventData dateEventData){
        if(!dateEventData.getCheckListDate().trim().isEmpty()){
            selectedDateValue=dateEventData.getCheckListDate();
        }
        else {
            selectedDateValue="";
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getCheckListType(CheckListTypeEventData checkListTypeEventData){
        if(!checkListTypeEventData.getCheckListType().trim().isEmpty()){
            checklistType=checkListTypeEventData.getCheckListType();
        }
        else {
            checklistType ="";
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getCheckListNameDate(CheckListNameEventData checkListNameEventData){
        if(!checkListNameEventData.getCheckListName().trim().isEmpty()){
            selectedCheckListNameValue=checkListNameEventData.getCheckListName();
        }
        else {
            selectedCheckListNameValue ="";
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getQuestionsList(CheckListQuestionsEventsData checkListTypeEventData){
        if(!checkListTypeEventData.getQuestionsLisData().isEmpty()){
            questionListFromDatabase=checkListTypeEventData.getQuestionsLisData();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getMembersList(CheckListMembersEventsData checkListMembersData){
        if(!checkListMembersData.getCheckListMembersData().isEmpty()){
            membersListFromDatabase=checkListMembersData.getCheckListMembersData();
        }

    }

    @Override
    public void update(Observable observable, Object o) {}

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if(!visible){
            if(saveChecklistObservationModel!=null){
                saveChecklistObservationModel.setSessionData(sessionDataObservationModel);
            }
        }
    }

    /**
     * Turns touches into fling detection through GestureDetector and routes horizontal flings to
     * onSwipeRight or onSwipeLeft.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns what the detector reports. Because onDown returns true, a down event is
            // reported as handled.
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * Both swipe handlers are empty, so detected swipes change nothing.
         */
        public void onSwipeRight() {

        }

        public void onSwipeLeft() {
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Thresholds are in pixels and pixels per second, the units GestureDetector uses for
             * positions and fling velocity.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // If either event is null, the fling is not handled.
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // A fling counts only if it moves more horizontally than vertically and passes
                    // both thresholds. Example: from x 50 to x 250, with y moving 30 at 500 px/s,
                    // gives distanceX 200, so it is a right swipe. A move of 80 px fails the
                    // distance test.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0)
                            onSwipeRight();
                        else
                            onSwipeLeft();
                        result = true;
                    }
                }
                return result;
            }

        }
    }
}
