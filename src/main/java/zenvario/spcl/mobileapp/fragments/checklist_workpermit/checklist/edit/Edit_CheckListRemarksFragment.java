/*
 * Edits the overall remark of a checklist or work-permit submission and drives its lifecycle
 * actions: save as draft, submit, withdraw, approve and reject. When the view is created, it
 * parses the stored API response held by the shared edit model to fill the remark and the review
 * log. It builds the reviewer stage list later, on first use. It then picks the visible buttons
 * and whether the remark is editable from the user's creator or reviewer role and the submission
 * status. Each action gathers the current answers from the question host fragment and writes them,
 * with a status and the remark, into the application-wide save model. The model is then sent
 * through SaveWorkpermitDetailsAsync, whose results return through the on… callbacks, or it is
 * queued as an offline request in the local database. Successful callbacks queue attachments once
 * per returned submission id, and EventBus subscribers record selections posted by other pages.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit.ApproveRejectReviewProcessUserAdapter;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit.LogAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync.SaveWorkpermitDetailsAsync;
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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.ApproveRejectProcessUserDataMo;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.CHKWPSubmissionLogDtoListModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.ApproveRejectSubmissionReviwerData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.onSubmitChecklistWokrPermit;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionCheckpointsListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionRemarkDtoObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SessionDataObservationModel;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;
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
 * Besides being a page, it registers as Observer on two application-held models and listens to
 * clicks on every action button. It receives the async save results through
 * onSubmitChecklistWokrPermit and the reviewer row chosen in the approve/reject sheet through
 * ApproveRejectSubmissionReviwerData.
 */
public class Edit_CheckListRemarksFragment extends Fragment implements Observer, View.OnClickListener, onSubmitChecklistWokrPermit, ApproveRejectSubmissionReviwerData {


    private View view;
    private ViewPager mPager;
    CustomTextView tvSubmitCheckList, tvLog,tvApprove, tvReject, tvDraftCheckList, tvAddPointObservation,tvRemarks;
    private CustomTextView tvWithDraw;
    private CustomEditText etAddRemarks;

    private AppCompatTextView tvTextCount, tvReadMore;
    /**
     * Installed as an InputFilter.LengthFilter on the remark field, so typed or pasted text past
     * 1000 characters is cut off, not rejected.
     */
    private static final int MAX_CHARACTER_LIMIT = 1000;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Application-held model shared with the other pages of this flow; every action writes its
     * status and remark into it and sends it, so project, region, checkpoint and attachment values
     * set elsewhere travel with the remark.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private ConstraintLayout clMainContainerLayout;
    private NestedScrollView rlCardMain;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<ChecklistDataModel> checkListFieldDataList;
    private FragmentManager fragmentManager;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SPCL_Application spcl_application;
    /**
     * Supplies the raw API response, the creator/reviewer flags, the status and the submission
     * ids; populateRemarksField also writes the remark ids back into it so the actions can read
     * them.
     */
    EditCheckListObservationModel editCheckListObservationModel;
    private ChecklistDataModel checklistDataModel;
    /**
     * Created once per fragment instance in initializeViews; every offline request and attachment
     * row this instance queues uses it as both guid and mapping id, so they can be tied together
     * later.
     */
    private String GUID;
    /**
     * Latest remark text seen by the TextWatcher; showReadMoreDialog passes it to the dialog.
     */
    String remarksText;
    private ArrayList<CheckListQuestions> questionListFromDatabase;
    private ArrayList<CheckListMembers> membersListFromDatabase;
    String selectedRegionID;
    String selectedFunctionID;
    String selectedLocationId;
    String selectedVerticalId;
    String selectedCheckListNameValue;
    String checklistNumber;
    String checklistType;
    String selectedDateValue;
    String selectedRegionValue;
    String selectedLocationValue;
    String selectedVerticalValue;
    String selectedProjectValue;
    String selectedProjectId;

    String annexureNumValue;
    String processNumValue;

    String selectedLevelId;
    String selectedLevelValue;

    String subtypeValue;
    String frequencyValue;
    String weightageValue;

    String submissionStatus;
    /**
     * Set by populateRemarksField and parsed again by getLogsData and getApproveRejectData, so
     * both need populateRemarksField to have run first.
     */
    String getAPIResponseString;

    long getsubmissionReviewProcessId;
    long getStageValue;

    /**
     * Backing list handed to LogAdapter; getLogsData clears it before refilling so a repeat call
     * does not duplicate entries.
     */
    private List<CHKWPSubmissionLogDtoListModel> chkwpSubmissionLogDtoListModelArrayList = new ArrayList<>();
    LogAdapter logAdapter;

    ApproveRejectReviewProcessUserAdapter approveRejectReviewProcessUserAdapter;
    public SwitchToPreviousFragment switchToPreviousFragment;
    /**
     * Default function name, restored whenever a blank FunctionEventData arrives.
     */
    String selectedFunctionValue = "HSE";
    /**
     * One remark DTO reused by every action; each action overwrites all of its fields before
     * attaching it to the save model, so nothing leaks from an earlier action.
     */
    CHKWPSubmissionRemarkDtoObservationModel chkwpSubmissionRemarkDtoObservationModel = new CHKWPSubmissionRemarkDtoObservationModel();
    /**
     * Receives the logged-in user id in onCreateView and is pushed into the save model when the
     * page becomes hidden.
     */
    SessionDataObservationModel sessionDataObservationModel = new SessionDataObservationModel();
    /**
     * Stays 0 until a successful draft, approve or reject response stores the first returned id;
     * the callbacks treat 0 as "first success" and only then disable the submit button.
     */
    long getSubmissionProcessID = 0;
    long submissionID = 0;
    /**
     * Set true by the submit click and reset to false inside submitWorkpermit; false for drafts.
     */
    boolean isOnSubmitChecklist = false;

    /**
     * Computed by manageEditViewAccess, then applied by setEditable; false unless a branch there
     * sets it.
     */
    boolean isFieldEditable = false;
    /**
     * Computed by manageEditViewAccess, then applied by showHideActionButtons to the withdraw
     * button.
     */
    boolean isWithDrawButtonVisible = false;
    /**
     * Guards showLogs so repeated taps open only one log sheet; cleared by the sheet's dismiss
     * listener.
     */
    private boolean isDialogShowing = false;



    /**
     * Remark text sent with every action; seeded from the API response and then replaced on each
     * keystroke by the TextWatcher.
     */
    private String submissionRemarks = "";
    /**
     * Filled by getApproveRejectData, which only appends; it is built once because callers skip it
     * when the adapter already exists.
     */
    private List<ApproveRejectProcessUserDataMo> approveRejectProcessUserDataMoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering here means subscriber methods receive selections posted by other pages from
        // creation on; onPause unregisters, and nothing here registers again on resume.
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        // After this, EventBus events posted by other pages no longer reach this fragment's
        // subscriber methods.
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order below matters: initializeViews reads the API response, sets colorTheme and the
        // access flags. The listeners need the views, applyTheme needs colorTheme, and getLogsData
        // needs getAPIResponseString.
        view = inflater.inflate(R.layout.fragment_edit__work_permit_remarks, container, false);
        initializeViews();
        initializeClickListeners();
        applyTheme(colorTheme);
        getLogsData();
        // Only the user id is set here; setUserVisibleHint copies this session object into the
        // save model when the page is hidden.
        sessionDataObservationModel.setUserId(Constants.USER_ID);
        return view;
    }

    /**
     * Reads Data.CHKWPSubmissionLogDtoList from the stored response and maps each entry's Event,
     * ActionByUser, ActionDatestr and Remark into a log row. Every key must exist; a missing key
     * or malformed JSON becomes a RuntimeException that aborts view creation. The adapter is built
     * even when the array is empty.
     */
    private void getLogsData() {
        try {
            JSONObject root = new JSONObject(getAPIResponseString);
            JSONObject dataObj = root.getJSONObject("Data");
            JSONArray chkwpSubmissionLogDtoList = dataObj.getJSONArray("CHKWPSubmissionLogDtoList");
            System.out.println("GET APPROVE REJECT OBJECT" + chkwpSubmissionLogDtoList);
            // Clearing first keeps the list in step with the response if this runs more than once.
            chkwpSubmissionLogDtoListModelArrayList.clear();

            for (int i = 0; i < chkwpSubmissionLogDtoList.length(); i++) {
                JSONObject logObj = chkwpSubmissionLogDtoList.getJSONObject(i);
                CHKWPSubmissionLogDtoListModel logItem = new CHKWPSubmissionLogDtoListModel();

                logItem.setEvent(logObj.getString("Event"));
                logItem.setActionByUser(logObj.getString("ActionByUser"));
                logItem.setActionDatestr(logObj.getString("ActionDatestr"));
                logItem.setRemark(logObj.getString("Remark"));

                chkwpSubmissionLogDtoListModelArrayList.add(logItem);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The adapter is built after the loop so it starts with the full list; showLogs reuses
        // this instance every time.
        logAdapter = new LogAdapter(getActivity(), chkwpSubmissionLogDtoListModelArrayList, this);
    }


    private void showLogs() {
        // Prevent multiple dialog instances
        if (isDialogShowing) return;
        isDialogShowing = true;

        // Create the bottom sheet dialog
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.layout_workpermit_log_pop_up);

        // Get the bottom sheet behavior
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        );
        // Forcing the expanded state makes the sheet open at full height instead of its peek
        // height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Show the dialog
        bottomSheetDialog.show();

        // Initialize RecyclerView
        RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.rvStageUser);
        initializeReviewLogAdapter(recyclerView);

        // Handle dismiss event
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs for every kind of dismissal, including back press and outside touch, so the
                // guard is always released.
                isDialogShowing = false;
            }
        });
    }


    private void initializeReviewLogAdapter(RecyclerView rvStageUser) {
        // reverseLayout is true, so item 0 is drawn at the bottom and the newest-last order of the
        // list appears top-down reversed.
        rvStageUser.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
        rvStageUser.setAdapter(logAdapter);
    }

    /**
     * Reads Data.ApproveRejectReviewProcessDtoList and maps Stage and SubmissionReviewProcessId as
     * longs, plus the level, function, position and review date strings. It appends to the list
     * without clearing. onClick calls it only while the adapter is null, so it fills the list once
     * per fragment. Bad JSON throws RuntimeException from the click handler.
     */
    private void getApproveRejectData() {

        try {
            JSONObject root = new JSONObject(getAPIResponseString);
            JSONObject dataObj = root.getJSONObject("Data");
            JSONArray stageUsers = dataObj.getJSONArray("ApproveRejectReviewProcessDtoList");
            System.out.println("GET APPROVE REJECT OBJECT" + stageUsers);

            for (int i = 0; i < stageUsers.length(); i++) {
                JSONObject userObj = stageUsers.getJSONObject(i);

                ApproveRejectProcessUserDataMo user = new ApproveRejectProcessUserDataMo();
                user.setStage(userObj.getLong("Stage"));
                user.setSubmissionReviewProcessId(userObj.getLong("SubmissionReviewProcessId"));
                user.setLevelName(userObj.getString("LevelName"));
                user.setFunctionName(userObj.getString("FunctionName"));
                user.setPositionName(userObj.getString("PositionName"));
                user.setReviewDate(userObj.getString("ReviewDate"));
                approveRejectProcessUserDataMoList.add(user);
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Passing this as the listener makes row taps call onApproveRejectSubmissionReviwerData,
        // which records the chosen stage for the approve and reject requests.
        approveRejectReviewProcessUserAdapter = new ApproveRejectReviewProcessUserAdapter(getActivity(), approveRejectProcessUserDataMoList, this);
    }

    /**
     * Sets button visibility and the two flags from role and status. The creator branch is checked
     * before the reviewer branch, so a user who is both gets the creator buttons. If neither flag
     * is set, or no status matches, the layout defaults stay and both flags stay false.
     * setEditable and showHideActionButtons must run after this to apply the flags.
     */
    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess" + editCheckListObservationModel.isCreator());

        // Creators never approve or reject their own submission, so those buttons are hidden
        // before the status is checked.
        if (editCheckListObservationModel.isCreator()) {
            tvApprove.setVisibility(View.GONE);
            tvReject.setVisibility(View.GONE);

            // Draft is compared case-sensitively with equals; the other creator statuses use
            // equalsIgnoreCase.
            if (editCheckListObservationModel.getStatus().equals(Constants.CW_STATUS_DRAFT)) {
                System.out.println("INSIDE DRAFT LOGIC" + Constants.CW_STATUS_DRAFT);
                tvDraftCheckList.setVisibility(View.VISIBLE);
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                isFieldEditable = true;
                isWithDrawButtonVisible = false;

            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                isFieldEditable = false;
                isWithDrawButtonVisible = true;
                tvAddPointObservation.setVisibility(View.VISIBLE);
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);

            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                isFieldEditable = false;
                isWithDrawButtonVisible = true;
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)) {
                tvDraftCheckList.setVisibility(View.VISIBLE);
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                isFieldEditable = true;
                isWithDrawButtonVisible = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                tvLog.setVisibility(View.VISIBLE);
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                tvLog.setVisibility(View.VISIBLE);
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            }
        } else if (editCheckListObservationModel.isReviewer()) {
            tvApprove.setVisibility(View.VISIBLE);
            tvReject.setVisibility(View.VISIBLE);
            tvDraftCheckList.setVisibility(View.GONE);
            tvSubmitCheckList.setVisibility(View.GONE);
            tvLog.setVisibility(View.VISIBLE);
            tvAddPointObservation.setVisibility(View.VISIBLE);
            isFieldEditable = true;
            // The literal "ReOpened" is checked next to CW_STATUS_REOPEN so either spelling of the
            // status matches.
            if (editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_REOPEN) ||
                    editCheckListObservationModel.getStatus().trim().equalsIgnoreCase("ReOpened") ||
                    editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_APPROVED) ||
                    editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_CLOSED) ||
                    editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                tvLog.setVisibility(View.VISIBLE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                tvReject.setVisibility(View.GONE);
                tvApprove.setVisibility(View.GONE);
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            }
        }
    }

    /**
     * Applies isWithDrawButtonVisible; it must run after manageEditViewAccess has set the flag.
     */
    private void showHideActionButtons() {
        if (isWithDrawButtonVisible) {
            System.out.println("Inside isWithDrawButtonVisible logic");
            tvWithDraw.setVisibility(View.VISIBLE);
        } else {
            tvWithDraw.setVisibility(View.GONE);
        }
    }


    /**
     * Tints the shared button drawable with the theme colour and colours two text labels. All
     * seven buttons get the same wrapped Drawable instance. colorTheme must be a string
     * Color.parseColor accepts, else it throws IllegalArgumentException and view creation fails.
     */
    private void applyTheme(String colorTheme) {
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.button_click_effect, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        tvDraftCheckList.setBackground(wrappedDrawable);
        tvSubmitCheckList.setBackground(wrappedDrawable);
        tvReject.setBackground(wrappedDrawable);
        tvApprove.setBackground(wrappedDrawable);
        tvAddPointObservation.setBackground(wrappedDrawable);
        tvLog.setBackground(wrappedDrawable);
        tvWithDraw.setBackground(wrappedDrawable);
        tvReadMore.setTextColor(Color.parseColor(colorTheme));
        tvRemarks.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Binds views and helpers, loads both shared models, then fills the remark and applies role
     * and status access. The last four calls depend on the earlier ones: the remark parse needs
     * the edit model, the access check needs the bound buttons, and the last two read the flags
     * the access check sets.
     */
    private void initializeViews() {
        questionListFromDatabase = new ArrayList<>();
        membersListFromDatabase = new ArrayList<>();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        checkListFieldDataList = new ArrayList<>();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // fontTheme is called for its effect only, before globalTheme supplies the colour used by
        // applyTheme and the pop-ups.
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        tvSubmitCheckList = view.findViewById(R.id.tvSubmitCheckList);
        tvDraftCheckList = view.findViewById(R.id.tvDraftCheckList);
        tvLog = view.findViewById(R.id.tvLog);
        tvAddPointObservation = view.findViewById(R.id.tvAddPointObservation);
        tvWithDraw = view.findViewById(R.id.tvWithDraw);
        tvApprove = view.findViewById(R.id.tvApprove);
        tvReject = view.findViewById(R.id.tvReject);
        etAddRemarks = view.findViewById(R.id.etAddRemarks);
        tvTextCount = view.findViewById(R.id.tvTextCount);
        tvReadMore = view.findViewById(R.id.tvReadMore);
        tvRemarks = view.findViewById(R.id.tvRemarks);
        clMainContainerLayout = view.findViewById(R.id.clMainContainerLayout);
        rlCardMain = view.findViewById(R.id.rlCardMain);
        GUID = UUID.randomUUID().toString();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // requireActivity throws IllegalStateException if the fragment is not attached, unlike the
        // getActivity calls above.
        fragmentManager = requireActivity().getSupportFragmentManager();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        // update is empty, so notifications from this model do not refresh this screen.
        saveChecklistObservationModel.addObserver(this);
        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        // Same as above: changes to the edit model are observed but not acted on here.
        editCheckListObservationModel.addObserver(this);
        populateRemarksField();
        manageEditViewAccess();
        setEditable(isFieldEditable);
        showHideActionButtons();
    }

    /**
     * Enables or disables the remark field and greys its text when it is locked, so a read-only
     * remark is visibly different.
     */
    private void setEditable(Boolean isFieldEditable) {
        etAddRemarks.setClickable(isFieldEditable);
        etAddRemarks.setEnabled(isFieldEditable);
        if (isFieldEditable) {
            etAddRemarks.setTextColor(getContext().getResources().getColor(R.color.black));
        } else {
            etAddRemarks.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
        }
    }

    /**
     * Parses Data.CHKWPSubmissionRemarkDto from the edit model's response. It fills the field and
     * submissionRemarks with the stored remark, and copies SubmissionRemarkId and SubmissionId
     * back into the edit model, where every action reads them. Malformed JSON or a missing key
     * throws RuntimeException.
     */
    private void populateRemarksField() {
        getAPIResponseString = editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString" + getAPIResponseString);
        JSONObject CHKWPSubmission = null;
        JSONObject CHKWPSubmissionRemarkDto = null;
        try {
            CHKWPSubmission = new JSONObject(getAPIResponseString);
            JSONObject Data = CHKWPSubmission.getJSONObject("Data");
            CHKWPSubmissionRemarkDto = Data.getJSONObject("CHKWPSubmissionRemarkDto");
            // org.json's getString turns a JSON null into the text "null", so that string means
            // "no remark yet" and only a hint is shown.
            if (!CHKWPSubmissionRemarkDto.getString("Remark").equals("null")) {
                etAddRemarks.setText(CHKWPSubmissionRemarkDto.getString("Remark"));
                submissionRemarks = CHKWPSubmissionRemarkDto.getString("Remark");
            } else {
                etAddRemarks.setHint("Remarks");
            }
            // set the remark values in the editcheckListobservation and pass this observation value to save checklist entire data model class
            editCheckListObservationModel.setSubmissionRemarkId(CHKWPSubmissionRemarkDto.getLong("SubmissionRemarkId"));
            editCheckListObservationModel.setSubmissionIdRemark(CHKWPSubmissionRemarkDto.getLong("SubmissionId"));
            System.out.println("GET setSubmissionRemarkId" + CHKWPSubmissionRemarkDto.getLong("SubmissionRemarkId"));
            System.out.println("GET setSubmissionIdRemark" + CHKWPSubmissionRemarkDto.getLong("SubmissionId"));
        } catch (JSONException e1) {
            throw new RuntimeException(e1);
        }
    }


    /**
     * Also sets up the remark length limit and the text watcher, and attaches swipe detection to
     * both containers.
     */
    private void initializeClickListeners() {
        tvSubmitCheckList.setOnClickListener(this);
        tvDraftCheckList.setOnClickListener(this);
        tvLog.setOnClickListener(this);
        tvWithDraw.setOnClickListener(this);
        tvReadMore.setOnClickListener(this);
        tvApprove.setOnClickListener(this);
        tvReject.setOnClickListener(this);
        setRemarksEdiTextCharLimit();
        initializeTextWatcher();
        // Separate listener instances for the outer layout and the scroll card, each with its own
        // GestureDetector.
        clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
    }

    private void setRemarksEdiTextCharLimit() {
        // Limit the remarks to MAX_CHARACTER_LIMIT characters
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        // setFilters replaces the whole filter array, so any filter declared on the view in the
        // layout is dropped.
        etAddRemarks.setFilters(filterArray);
    }

    /**
     * Keeps remarksText and submissionRemarks equal to the field on every change. Programmatic
     * setText calls fire this too, which is how the actions clear submissionRemarks after sending.
     */
    private void initializeTextWatcher() {
        etAddRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed before text changed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the current total length of the field, not the size of the change.
                int characterCount = s.length();
                remarksText = s.toString();
                tvTextCount.setText(String.valueOf(characterCount) + "/200");
                submissionRemarks = remarksText;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No action needed after text changed
            }
        });
    }


    /**
     * Routes every button click to its action. The log and read-more buttons both open the log
     * sheet. Approve and reject build the stage list on first use before showing their sheet.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tvSubmitCheckList:
                // Marks a submit; submitWorkpermit resets the flag to false once the request is
                // built.
                isOnSubmitChecklist = true;
                submitWorkpermit();
                break;
            case R.id.tvDraftCheckList:
                isOnSubmitChecklist = false;
                draftCheckList();
                break;
            case R.id.tvLog:
                showLogs();
                break;
            case R.id.tvReadMore:
                showLogs();
                break;
            case R.id.tvApprove:
                // Building lazily means the stage list is parsed only when a reviewer first opens
                // approve or reject; later taps reuse it.
                if (approveRejectReviewProcessUserAdapter == null) {
                    getApproveRejectData();
                }
                showApprovePopUp();
                break;
            case R.id.tvReject:
                if (approveRejectReviewProcessUserAdapter == null) {
                    getApproveRejectData();
                }
                showRejectPopUp();
                break;
            case R.id.tvWithDraw:
                withDrawWorkpermit();
                break;
        }
    }

    // Approve pop-up listing the review stages
    private void showApprovePopUp() {
        // Uses the same pop-up layout and stage adapter as the reject sheet; only the submit
        // action differs.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.layout_approve_reject_pop_up);

        //get the bottom sheet behavior
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetDialog.findViewById(R.id.design_bottom_sheet));

        //modify the initial state of the bottom sheet
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetDialog.show();

        // Views are found after show(), when the dialog content is attached; the submit and cancel
        // views must exist in the layout or the calls below throw NullPointerException.
        RecyclerView rv = bottomSheetDialog.findViewById(R.id.rvStageUser);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);
        TextView tvSubmit = bottomSheetDialog.findViewById(R.id.tvSubmit);
        tvSubmit.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        initializePopUpAdapter(rv);
        // Submit starts the approve request but does not dismiss the sheet; only cancel closes it.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                approveWorkpermit();
            }
        });

        //on cancel button pressed
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    // Reject pop-up listing the review stages
    private void showRejectPopUp() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.layout_approve_reject_pop_up);

        //get the bottom sheet behavior
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetDialog.findViewById(R.id.design_bottom_sheet));

        //modify the initial state of the bottom sheet
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetDialog.show();

        RecyclerView rv = bottomSheetDialog.findViewById(R.id.rvStageUser);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);
        TextView tvSubmit = bottomSheetDialog.findViewById(R.id.tvSubmit);
        tvSubmit.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        initializePopUpAdapter(rv);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rejectWorkpermit();
            }
        });

        //on cancel button pressed
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * Shares one adapter between the approve and reject sheets, so a stage picked in one is the
     * stage shown selected in the other; reverseLayout is true as in the log list.
     */
    private void initializePopUpAdapter(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
        rv.setAdapter(approveRejectReviewProcessUserAdapter);
    }


    // Approve by the logged-in reviewer
    private void approveWorkpermit() {
        // The host fragment must be registered under the new_checklist_fragment tag; if the lookup
        // returns null, the next line throws NullPointerException.
        Edit_ChecklistQuestionAnswerHostFragment fragment = (Edit_ChecklistQuestionAnswerHostFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        ArrayList<QuestionResponsesModel> qrList = fragment.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            // Each question becomes one JSON string holding its id, remark, group names, text and
            // a list of answer entries. For example, a question with two response types yields one
            // object whose ChkwpDefinationList has two entries.
            for (int i = 0; i < qrList.size(); i++) {
                QuestionResponsesModel qrModel = qrList.get(i);
                JSONObject chkwpDefinationDto = new JSONObject();
                chkwpDefinationDto.put("CheckPointQuestionId", qrModel.getQuestionID());
                chkwpDefinationDto.put("Remark", qrModel.getQuestionRemark());
                chkwpDefinationDto.put("groupName", qrModel.getGroupName());
                chkwpDefinationDto.put("subGroupName", qrModel.getSubGroupName());
                chkwpDefinationDto.put("Question", qrModel.getQuestionName());
                JSONArray chkwpDefinationList = new JSONArray();
                for (int j = 0; j < qrModel.getAnswerResponseArrayList().size(); j++) {
                    JSONObject chkwpDefinationListObject = new JSONObject();
                    chkwpDefinationListObject.put("ResponseTypeID", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    // Double quotes are stripped from the value, so a stored "Yes" with quotes
                    // becomes Yes; a null value is sent as an empty string.
                    chkwpDefinationListObject.put("ResponseValue", qrModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                    chkwpDefinationListObject.put("ResponseTypeName", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeName() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", "") : "");
                    if (qrModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                        int responsesSize = qrModel.getAnswerResponseArrayList().get(j).getResponses().length;
                        String[] responses = new String[responsesSize];
                        for (int k = 0; k < responsesSize; k++) {
                            responses[k] = qrModel.getAnswerResponseArrayList().get(j).getResponses()[k].replaceAll("\"", "");
                        }
                        JSONArray responsesArray = new JSONArray();
                        for (int q = 0; q < responsesSize; q++)
                            responsesArray.put(responses[q]);
                        chkwpDefinationListObject.put("ResponseQuestionOptions", responsesArray);
                    } else {
                        // org.json removes the key when put is given null, so entries without
                        // options omit ResponseQuestionOptions entirely.
                        chkwpDefinationListObject.put("ResponseQuestionOptions", null);

                    }

                    chkwpDefinationList.put(chkwpDefinationListObject);
                }
                chkwpDefinationDto.put("ChkwpDefinationList", chkwpDefinationList);
                stringArrayList.add(chkwpDefinationDto.toString());
                Log.e("stringArrayList1", String.valueOf(stringArrayList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveChecklistObservationModel.setStringArrayList(stringArrayList);

        System.out.println("GET WITHDRAWN SUBMIT ID ELSE" + editCheckListObservationModel.getSubmissionID());
        // Key and value come from the same list entry at index 3, so the id and the status name
        // stay paired; the status list must hold at least four entries or get throws
        // IndexOutOfBoundsException.
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(3).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(3).getValue());
        // The submission id comes from the edit model, so the server updates the existing
        // submission rather than creating one.
        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());

        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionIdRemark());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionRemarkId(editCheckListObservationModel.getSubmissionRemarkId());
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        // Audit fields are fixed to zero and IsActive to false; the dates are fixed placeholder
        // strings.
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        // 000 is an octal literal, equal to 0.
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(000);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        // A fresh random GUID per request, unlike the per-fragment GUID field used for offline
        // rows.
        saveChecklistObservationModel.setMobileGUID(UUID.randomUUID().toString());
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);

        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        // The loader is hidden by onApprove when online, or at the end of the offline branch.
        spcl_universalFunctions.showSpaceLoader(getContext());
        if (Connectivity.isConnected(getActivity())) {
            etAddRemarks.clearFocus();
            // setText fires the TextWatcher, so submissionRemarks becomes empty after the remark
            // was already copied into the DTO.
            etAddRemarks.setText("");
            // Local checklist data is deleted before the request is sent, so it is gone even if
            // the server call fails.
            spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
            SaveWorkpermitDetailsAsync saveWorkpermitDetailsAsync = new SaveWorkpermitDetailsAsync();
            // The result arrives in onApprove through this fragment as the callback.
            saveWorkpermitDetailsAsync.approveCheckListWorkpermit(getActivity(), saveChecklistObservationModel, this);
        } else {
            // Offline, the full JSON request is queued in the local database under this fragment's
            // GUID, to be sent by the app's sync later.
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://app.portal.example/CheckListWorkPermit/SaveUpdateDetails/");
            genericRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Checklist");
            genericRequestModel.setMappingID(GUID);
            spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
            // commit writes synchronously, so the "not synced" flag is stored before the toast
            // appears.
            editor.putBoolean("lastSync", false);
            editor.commit();
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            // Disabling submit stops the same change being queued twice from this screen.
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }


    // Reject by the logged-in reviewer
    private void rejectWorkpermit() {
        // Same pipeline as approveWorkpermit; only the status entry (index 4) and the async call
        // differ, and the result returns to onRejectWorkpermit.
        Edit_ChecklistQuestionAnswerHostFragment fragment = (Edit_ChecklistQuestionAnswerHostFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        ArrayList<QuestionResponsesModel> qrList = fragment.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < qrList.size(); i++) {
                QuestionResponsesModel qrModel = qrList.get(i);
                JSONObject chkwpDefinationDto = new JSONObject();
                chkwpDefinationDto.put("CheckPointQuestionId", qrModel.getQuestionID());
                chkwpDefinationDto.put("Remark", qrModel.getQuestionRemark());
                chkwpDefinationDto.put("groupName", qrModel.getGroupName());
                chkwpDefinationDto.put("subGroupName", qrModel.getSubGroupName());
                chkwpDefinationDto.put("Question", qrModel.getQuestionName());
                JSONArray chkwpDefinationList = new JSONArray();
                for (int j = 0; j < qrModel.getAnswerResponseArrayList().size(); j++) {
                    JSONObject chkwpDefinationListObject = new JSONObject();
                    chkwpDefinationListObject.put("ResponseTypeID", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    chkwpDefinationListObject.put("ResponseValue", qrModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                    chkwpDefinationListObject.put("ResponseTypeName", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeName() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", "") : "");
                    if (qrModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                        int responsesSize = qrModel.getAnswerResponseArrayList().get(j).getResponses().length;
                        String[] responses = new String[responsesSize];
                        for (int k = 0; k < responsesSize; k++) {
                            responses[k] = qrModel.getAnswerResponseArrayList().get(j).getResponses()[k].replaceAll("\"", "");
                        }
                        JSONArray responsesArray = new JSONArray();
                        for (int q = 0; q < responsesSize; q++)
                            responsesArray.put(responses[q]);
                        chkwpDefinationListObject.put("ResponseQuestionOptions", responsesArray);
                    } else {
                        chkwpDefinationListObject.put("ResponseQuestionOptions", null);
                    }

                    // Each answer entry is appended in the order of the answer list, so the server
                    // receives responses in display order.
                    chkwpDefinationList.put(chkwpDefinationListObject);
                }
                chkwpDefinationDto.put("ChkwpDefinationList", chkwpDefinationList);
                stringArrayList.add(chkwpDefinationDto.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveChecklistObservationModel.setStringArrayList(stringArrayList);

        System.out.println("GET WITHDRAWN SUBMIT ID ELSE" + editCheckListObservationModel.getSubmissionID());
        // Uses the status list entry at index 4 for both key and value; the list must hold at
        // least five entries.
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(4).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(4).getValue());
        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());

        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionIdRemark());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionRemarkId(editCheckListObservationModel.getSubmissionRemarkId());
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        // Audit fields fixed to zero and IsActive false, exactly as for approve.
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        saveChecklistObservationModel.setMobileGUID(UUID.randomUUID().toString());
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);

        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        spcl_universalFunctions.showSpaceLoader(getContext());
        if (Connectivity.isConnected(getActivity())) {
            etAddRemarks.clearFocus();
            // Clearing the field resets submissionRemarks through the TextWatcher after the DTO
            // holds the text.
            etAddRemarks.setText("");
            // Local checklist data is removed before the reject call is made.
            spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
            SaveWorkpermitDetailsAsync saveWorkpermitDetailsAsync = new SaveWorkpermitDetailsAsync();
            // The server response is delivered to onRejectWorkpermit.
            saveWorkpermitDetailsAsync.rejectCheckListWorkpermit(getActivity(), saveChecklistObservationModel, this);
        } else {
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            // The offline queue entry has the same shape as for approve; the status inside the
            // JSON is what distinguishes it.
            genericRequestModel.setRequestURL("https://app.portal.example/CheckListWorkPermit/SaveUpdateDetails/");
            genericRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Checklist");
            genericRequestModel.setMappingID(GUID);
            spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
            editor.putBoolean("lastSync", false);
            editor.commit();
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }

    /**
     * Result of draftCheckList. Hides the loader, then skips all handling when the response is
     * null, empty or the text "null". Otherwise it toasts the server Message. On success it locks
     * the buttons, stores the first SubmissionId and queues attachments for it. On failure it logs
     * out if the message marks the token invalid. JSON errors are printed and leave the buttons as
     * they were.
     */
    @Override
    public void onDraftChecklist(boolean isSuccess, String responseString) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
            try {
                JSONObject response = new JSONObject(responseString);
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), response.getString("Message"));
                if (isSuccess) {
                    // Only on the first success does submit get disabled and the draft button
                    // relabelled; later drafts in the same fragment skip this.
                    if (getSubmissionProcessID == 0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        // Removing the key listener keeps the button from reacting to hardware
                        // keys as well as taps.
                        tvSubmitCheckList.setKeyListener(null);
                        tvDraftCheckList.setText("Add Observation");
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    JSONObject dataObject = response.getJSONObject("Data");
                    // Only the first id of the SubmissionId array is used; an empty array throws
                    // JSONException and skips the rest.
                    int submissionProcessIds = dataObject.getJSONArray("SubmissionId").getInt(0);
                    getSubmissionProcessID = submissionProcessIds;
                    // The encrypted ids are only printed; nothing else uses them.
                    String encryptedProjectId = spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmissionProcessID));
                    System.out.println("ENCRYPT SUBMISSION ID :- " + encryptedProjectId);
                    String encryptedProjectId1 = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
                    System.out.println("ENCRYPT USER ID :- " + encryptedProjectId1);
                    System.out.println("GET SUBMISSION PROCESS ID-----------" + getSubmissionProcessID);
                    // Attachments are queued against the stored id, so a draft with three images
                    // adds three file rows under this fragment's GUID.
                    uploadChecklistAttachment(isSuccess, String.valueOf(getSubmissionProcessID), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    // Local checklist and member data are deleted only after a successful draft
                    // response.
                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                    spcl_databaseHandler.deleteWorkPermitLocalMemberAddedData();
                } else {
                    String message = response.getString("Message");
                    // Only a message recognised as an invalid token leads to logout; other
                    // failures just show the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Result of submitWorkpermit. It is handled like the draft result, but it does not store a
     * submission id and it queues attachments once for every id the server returns.
     */
    @Override
    public void onSubmitChecklist(boolean isSuccess, String responseString) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
            try {
                JSONObject response = new JSONObject(responseString);
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), response.getString("Message"));
                if (isSuccess) {
                    // getSubmissionProcessID is not updated here, so this stays true while no
                    // draft, approve or reject has succeeded first.
                    if (getSubmissionProcessID == 0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    JSONObject dataObject = response.getJSONObject("Data");
                    // These prints use getSubmissionProcessID, not the ids in this response.
                    String encryptedProjectId = spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmissionProcessID));
                    System.out.println("ENCRYPT SUBMISSION ID :- " + encryptedProjectId);
                    String encryptedProjectId1 = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
                    System.out.println("ENCRYPT USER ID :- " + encryptedProjectId1);
                    System.out.println("GET SUBMISSION PROCESS ID-----------" + getSubmissionProcessID);
                    // Attachments are queued for each returned id: with SubmissionId [11, 12] and
                    // two images, four file rows are added.
                    JSONArray submissionIdArray = dataObject.getJSONArray("SubmissionId");
                    for (int i = 0; i < submissionIdArray.length(); i++) {
                        int submissionId = dataObject.getJSONArray("SubmissionId").getInt(i);
                        System.out.println("GET SUBMIT SUBMISSION IDS-----------" + submissionId);
                        uploadChecklistAttachment(isSuccess, String.valueOf(submissionId), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    }
                    // Local checklist and member data are removed after every successful submit
                    // response.
                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                    spcl_databaseHandler.deleteWorkPermitLocalMemberAddedData();
                } else {
                    String message = response.getString("Message");
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Result of withDrawWorkpermit. On success it disables withdraw (only while
     * getSubmissionProcessID is 0) and draft, then queues attachments for every returned id.
     * Unlike submit, it does not delete local data or store an id.
     */
    @Override
    public void onWithDrawCheckList(boolean isSuccess, String responseString) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
            try {
                JSONObject response = new JSONObject(responseString);
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), response.getString("Message"));
                if (isSuccess) {
                    if (getSubmissionProcessID == 0) {
                        tvWithDraw.setClickable(false);
                        tvWithDraw.setEnabled(false);
                        tvWithDraw.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    JSONObject dataObject = response.getJSONObject("Data");
                    JSONArray submissionIdArray = dataObject.getJSONArray("SubmissionId");
                    for (int i = 0; i < submissionIdArray.length(); i++) {
                        int submissionId = dataObject.getJSONArray("SubmissionId").getInt(i);
                        // Same per-id attachment queuing as submit, using the save model's
                        // checklist name id.
                        uploadChecklistAttachment(isSuccess, String.valueOf(submissionId), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    }
                } else {
                    String message = response.getString("Message");
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Result of approveWorkpermit. It handles the response like a draft, storing the first
     * returned id and queuing attachments for it. On success it then opens
     * CheckListWorkPermitParentActivity.
     */
    @Override
    public void onApprove(boolean isSuccess, String responseString) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
            try {
                JSONObject response = new JSONObject(responseString);
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), response.getString("Message"));
                if (isSuccess) {
                    if (getSubmissionProcessID == 0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                        tvDraftCheckList.setText("Add Observation");
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    JSONObject dataObject = response.getJSONObject("Data");
                    // getInt(0) throws when the array is empty, which skips the attachments and
                    // the navigation.
                    int submissionProcessIds = dataObject.getJSONArray("SubmissionId").getInt(0);
                    getSubmissionProcessID = submissionProcessIds;
                    uploadChecklistAttachment(isSuccess, String.valueOf(getSubmissionProcessID), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    // Navigation happens after attachments are queued, so the queued rows are
                    // already in the database when the parent activity starts.
                    Intent intent = new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
                    startActivity(intent);
                } else {
                    String message = response.getString("Message");
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Result of rejectWorkpermit; identical handling to onApprove, including storing the first id
     * and opening the parent activity on success.
     */
    @Override
    public void onRejectWorkpermit(boolean isSuccess, String responseString) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
            try {
                JSONObject response = new JSONObject(responseString);
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), response.getString("Message"));
                if (isSuccess) {
                    if (getSubmissionProcessID == 0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                        tvDraftCheckList.setText("Add Observation");
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    JSONObject dataObject = response.getJSONObject("Data");
                    // Stores only the first returned id, as onApprove does.
                    int submissionProcessIds = dataObject.getJSONArray("SubmissionId").getInt(0);
                    getSubmissionProcessID = submissionProcessIds;
                    uploadChecklistAttachment(isSuccess, String.valueOf(getSubmissionProcessID), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    // Starts the parent activity without finishing the current one; the back stack
                    // is left to the intent's default flags.
                    Intent intent = new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
                    startActivity(intent);
                } else {
                    String message = response.getString("Message");
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same answer-serialising pipeline as approve, with the status entry at index 6. It does not
     * delete local data before sending. The result returns to onWithDrawCheckList.
     */
    private void withDrawWorkpermit() {
        Edit_ChecklistQuestionAnswerHostFragment fragment = (Edit_ChecklistQuestionAnswerHostFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        // Needs the host fragment under the new_checklist_fragment tag; a null lookup throws
        // NullPointerException here.
        ArrayList<QuestionResponsesModel> qrList = fragment.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < qrList.size(); i++) {
                QuestionResponsesModel qrModel = qrList.get(i);
                JSONObject chkwpDefinationDto = new JSONObject();
                chkwpDefinationDto.put("CheckPointQuestionId", qrModel.getQuestionID());
                chkwpDefinationDto.put("Remark", qrModel.getQuestionRemark());
                chkwpDefinationDto.put("groupName", qrModel.getGroupName());
                chkwpDefinationDto.put("subGroupName", qrModel.getSubGroupName());
                chkwpDefinationDto.put("Question", qrModel.getQuestionName());
                JSONArray chkwpDefinationList = new JSONArray();
                for (int j = 0; j < qrModel.getAnswerResponseArrayList().size(); j++) {
                    JSONObject chkwpDefinationListObject = new JSONObject();
                    chkwpDefinationListObject.put("ResponseTypeID", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    // Quotes are stripped and null values become empty strings, as in the other
                    // actions.
                    chkwpDefinationListObject.put("ResponseValue", qrModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                    chkwpDefinationListObject.put("ResponseTypeName", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeName() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", "") : "");
                    if (qrModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                        int responsesSize = qrModel.getAnswerResponseArrayList().get(j).getResponses().length;
                        String[] responses = new String[responsesSize];
                        for (int k = 0; k < responsesSize; k++) {
                            responses[k] = qrModel.getAnswerResponseArrayList().get(j).getResponses()[k].replaceAll("\"", "");
                        }
                        JSONArray responsesArray = new JSONArray();
                        for (int q = 0; q < responsesSize; q++)
                            responsesArray.put(responses[q]);
                        chkwpDefinationListObject.put("ResponseQuestionOptions", responsesArray);
                    } else {
                        // put with null removes the key, so entries without options carry no
                        // ResponseQuestionOptions.
                        chkwpDefinationListObject.put("ResponseQuestionOptions", null);
                    }

                    chkwpDefinationList.put(chkwpDefinationListObject);
                }
                chkwpDefinationDto.put("ChkwpDefinationList", chkwpDefinationList);
                stringArrayList.add(chkwpDefinationDto.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveChecklistObservationModel.setStringArrayList(stringArrayList);

        System.out.println("GET WITHDRAWN SUBMIT ID ELSE" + editCheckListObservationModel.getSubmissionID());
        // The status list must hold at least seven entries for index 6; key and value come from
        // the same entry.
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(6).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(6).getValue());
        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());

        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionIdRemark());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionRemarkId(editCheckListObservationModel.getSubmissionRemarkId());
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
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

        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        spcl_universalFunctions.showSpaceLoader(getContext());
        if (Connectivity.isConnected(getActivity())) {
            etAddRemarks.clearFocus();
            etAddRemarks.setText("");
            SaveWorkpermitDetailsAsync saveWorkpermitDetailsAsync = new SaveWorkpermitDetailsAsync();
            // The async result is delivered to onWithDrawCheckList.
            saveWorkpermitDetailsAsync.withDrawChecklistWorkPermit(getActivity(), saveChecklistObservationModel, this);
        } else {
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://app.portal.example/CheckListWorkPermit/SaveUpdateDetails/");
            genericRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Checklist");
            genericRequestModel.setMappingID(GUID);
            spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
            editor.putBoolean("lastSync", false);
            editor.commit();
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }

    /**
     * Serialises the answers like the other actions, and also copies each current answer value and
     * question remark into the matching checkpoint entry of the save model. It then sends the
     * result with status "Draft". Online, the result returns to onDraftChecklist; offline, it is
     * queued like the others.
     */
    private void draftCheckList() {
        Log.e("draftCheckList", "draftCheckList");
        // The host fragment must exist under the new_checklist_fragment tag or getQRList throws
        // NullPointerException.
        Edit_ChecklistQuestionAnswerHostFragment fragment = (Edit_ChecklistQuestionAnswerHostFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        ArrayList<QuestionResponsesModel> qrList = fragment.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < qrList.size(); i++) {
                QuestionResponsesModel qrModel = qrList.get(i);
                JSONObject chkwpDefinationDto = new JSONObject();
                chkwpDefinationDto.put("CheckPointQuestionId", qrModel.getQuestionID());
                chkwpDefinationDto.put("Remark", qrModel.getQuestionRemark());
                chkwpDefinationDto.put("groupName", qrModel.getGroupName());
                chkwpDefinationDto.put("subGroupName", qrModel.getSubGroupName());
                chkwpDefinationDto.put("Question", qrModel.getQuestionName());
                JSONArray chkwpDefinationList = new JSONArray();
                for (int j = 0; j < qrModel.getAnswerResponseArrayList().size(); j++) {
                    JSONObject chkwpDefinationListObject = new JSONObject();
                    chkwpDefinationListObject.put("ResponseTypeID", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    chkwpDefinationListObject.put("ResponseValue", qrModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                    chkwpDefinationListObject.put("ResponseTypeName", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeName() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", "") : "");
                    // Copy the current answer and remark into the matching saved checkpoint entry
                    List<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsResponseDetailDtoList = saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();
                    for (int k = 0; k < chkwpSubmissionCheckpointsResponseDetailDtoList.size(); k++) {
                        CHKWPSubmissionCheckpointsListObservationModel chkwpSubmissionCheckpointsListObservationModel = chkwpSubmissionCheckpointsResponseDetailDtoList.get(k);
                        // An entry matches when both ids are equal as strings: question "42" with
                        // response type "3" updates only the checkpoint whose CheckPointQuestionId
                        // is 42 and ResponseTypeID is 3.
                        if (qrModel.getQuestionID().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getCheckPointQuestionId())) &&
                                qrModel.getAnswerResponseArrayList().get(j).getResponseTypeID().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getResponseTypeID()))) {
                            // The value is quote-stripped and null-safe, the same as in the JSON
                            // entry built above.
                            chkwpSubmissionCheckpointsListObservationModel.setResponseValue(qrModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                            // The remark is copied only when present, so a null remark leaves the
                            // checkpoint's earlier remark in place.
                            if (qrModel.getQuestionRemark() != null) {
                                chkwpSubmissionCheckpointsListObservationModel.setQuestionRemark(qrModel.getQuestionRemark().toString());
                            }
                        }
                    }
                    if (qrModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                        int responsesSize = qrModel.getAnswerResponseArrayList().get(j).getResponses().length;
                        String[] responses = new String[responsesSize];
                        for (int k = 0; k < responsesSize; k++) {
                            responses[k] = qrModel.getAnswerResponseArrayList().get(j).getResponses()[k].replaceAll("\"", "");
                        }
                        JSONArray responsesArray = new JSONArray();
                        for (int q = 0; q < responsesSize; q++)
                            responsesArray.put(responses[q]);
                        chkwpDefinationListObject.put("ResponseQuestionOptions", responsesArray);
                    } else {
                        chkwpDefinationListObject.put("ResponseQuestionOptions", null);

                    }
                    chkwpDefinationList.put(chkwpDefinationListObject);
                }
                chkwpDefinationDto.put("ChkwpDefinationList", chkwpDefinationList);
                stringArrayList.add(chkwpDefinationDto.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveChecklistObservationModel.setStringArrayList(stringArrayList);

        System.out.println("GET DRAFT SUBMISSION ID" + editCheckListObservationModel.getSubmissionID());
        Log.e("GET DRAFT", "SUBMISSION ID : " + editCheckListObservationModel.getSubmissionID());
        Log.e("getCHKWPTypeId : ", String.valueOf(editCheckListObservationModel.getCHKWPTypeId()));
        // The key comes from status entry 0, but the status name is set to the literal "Draft".
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(0).getKey());
        saveChecklistObservationModel.setStatus("Draft");
        // Reuses the existing submission id so the draft updates the same submission.
        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());

        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionIdRemark());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionRemarkId(editCheckListObservationModel.getSubmissionRemarkId());
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        // 000 is an octal literal equal to 0.
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(000);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        // Each draft gets a fresh mobile GUID and is flagged as added from mobile and not yet
        // synced.
        saveChecklistObservationModel.setMobileGUID(UUID.randomUUID().toString());
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);

        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        spcl_universalFunctions.showSpaceLoader(getContext());
        if (Connectivity.isConnected(getActivity())) {
            etAddRemarks.clearFocus();
            // Clearing fires the TextWatcher, so submissionRemarks is emptied after being copied
            // into the DTO.
            etAddRemarks.setText("");
            SaveWorkpermitDetailsAsync saveWorkpermitDetailsAsync = new SaveWorkpermitDetailsAsync();
            // The async result is delivered to onDraftChecklist.
            saveWorkpermitDetailsAsync.draftChecklistDetails(getActivity(), saveChecklistObservationModel, this);
        } else {
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://app.portal.example/CheckListWorkPermit/SaveUpdateDetails/");
            genericRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Checklist");
            genericRequestModel.setMappingID(GUID);
            spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
            editor.putBoolean("lastSync", false);
            editor.commit();
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }

    /**
     * Serialises the answers like the other actions and sends them with status "Submitted". Unlike
     * the others, it leaves the mobile GUID, device number and sync flags as they already are on
     * the shared save model. Online, the result returns to onSubmitChecklist.
     */
    private void submitWorkpermit() {
        Edit_ChecklistQuestionAnswerHostFragment fragment = (Edit_ChecklistQuestionAnswerHostFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        // The host fragment must be found under the new_checklist_fragment tag, else this throws
        // NullPointerException.
        ArrayList<QuestionResponsesModel> qrList = fragment.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < qrList.size(); i++) {
                QuestionResponsesModel qrModel = qrList.get(i);
                JSONObject chkwpDefinationDto = new JSONObject();
                chkwpDefinationDto.put("CheckPointQuestionId", qrModel.getQuestionID());
                chkwpDefinationDto.put("Remark", qrModel.getQuestionRemark());
                chkwpDefinationDto.put("groupName", qrModel.getGroupName());
                chkwpDefinationDto.put("subGroupName", qrModel.getSubGroupName());
                chkwpDefinationDto.put("Question", qrModel.getQuestionName());
                JSONArray chkwpDefinationList = new JSONArray();
                for (int j = 0; j < qrModel.getAnswerResponseArrayList().size(); j++) {
                    JSONObject chkwpDefinationListObject = new JSONObject();
                    chkwpDefinationListObject.put("ResponseTypeID", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    chkwpDefinationListObject.put("ResponseValue", qrModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                    chkwpDefinationListObject.put("ResponseTypeName", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeName() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", "") : "");
                    if (qrModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                        int responsesSize = qrModel.getAnswerResponseArrayList().get(j).getResponses().length;
                        String[] responses = new String[responsesSize];
                        for (int k = 0; k < responsesSize; k++) {
                            responses[k] = qrModel.getAnswerResponseArrayList().get(j).getResponses()[k].replaceAll("\"", "");
                        }
                        JSONArray responsesArray = new JSONArray();
                        for (int q = 0; q < responsesSize; q++)
                            responsesArray.put(responses[q]);
                        chkwpDefinationListObject.put("ResponseQuestionOptions", responsesArray);
                    } else {
                        chkwpDefinationListObject.put("ResponseQuestionOptions", null);

                    }

                    chkwpDefinationList.put(chkwpDefinationListObject);
                }
                chkwpDefinationDto.put("ChkwpDefinationList", chkwpDefinationList);
                stringArrayList.add(chkwpDefinationDto.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveChecklistObservationModel.setStringArrayList(stringArrayList);
        // The flag set by the submit click is reset as soon as the answers are serialised.
        isOnSubmitChecklist = false;
        System.out.println("inside submitChecklist" + editCheckListObservationModel.getSubmissionID());
        // The key comes from status entry 1 while the name is the literal "Submitted".
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(1).getKey());
        saveChecklistObservationModel.setStatus("Submitted");

        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());

        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionIdRemark());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionRemarkId(editCheckListObservationModel.getSubmissionRemarkId());
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(000);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        spcl_universalFunctions.showSpaceLoader(getContext());
        if (Connectivity.isConnected(getActivity())) {
            etAddRemarks.clearFocus();
            // A single space, not an empty string, is written, so the TextWatcher leaves
            // submissionRemarks as " " after the send.
            etAddRemarks.setText(" ");
            SaveWorkpermitDetailsAsync saveWorkpermitDetailsAsync = new SaveWorkpermitDetailsAsync();
            // The async result is delivered to onSubmitChecklist.
            saveWorkpermitDetailsAsync.submitChecklistDetails(getActivity(), saveChecklistObservationModel, this);
        } else {
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://app.portal.example/CheckListWorkPermit/SaveUpdateDetails/");
            genericRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Checklist");
            genericRequestModel.setMappingID(GUID);
            spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
            editor.putBoolean("lastSync", false);
            editor.commit();
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }

    // Queues image and document attachments as offline file requests; uploads start right away only on Wi-Fi
    private void uploadChecklistAttachment(boolean isSuccess, String submissionId, String checklistNameId) {
        // Empty lists are the default, so missing image or document lists on the save model simply
        // add no rows.
        ArrayList<ImageAttachmentModel> imageAttachmentModelArrayList = new ArrayList<>();
        ArrayList<DocumentAttachmentModel> documentAttachmentModelArrayList = new ArrayList<>();
        if (saveChecklistObservationModel.getCWImageAttachment() != null) {
            imageAttachmentModelArrayList = saveChecklistObservationModel.getCWImageAttachment();
        }
        if (saveChecklistObservationModel.getCWDocumentAttachment() != null) {
            documentAttachmentModelArrayList = saveChecklistObservationModel.getCWDocumentAttachment();
        }
        // Nothing is queued when the save failed.
        if (isSuccess) {
            try {
                // Each image becomes one offline file row carrying its base64 data, name,
                // description, project, region, checklist id and the given submission id. For
                // example, two images and one document for submission 11 add three rows.
                for (int i = 0; i < imageAttachmentModelArrayList.size(); i++) {
                    try {
                        UploadCWImageModel uploadCWImageModel = new UploadCWImageModel();
                        uploadCWImageModel.setBase64String(imageAttachmentModelArrayList.get(i).getImageBase64());
                        uploadCWImageModel.setFileName(imageAttachmentModelArrayList.get(i).getFileName());
                        uploadCWImageModel.setProjectId(String.valueOf(saveChecklistObservationModel.getProjectId()));
                        uploadCWImageModel.setProcessId(submissionId);
                        uploadCWImageModel.setProcessName("CheckList/WorkPermit");
                        uploadCWImageModel.setModuleId("0");
                        uploadCWImageModel.setModuleName("");
                        uploadCWImageModel.setModuleStatus("");
                        uploadCWImageModel.setUserId(Constants.USER_ID);
                        uploadCWImageModel.setAttachmentDescription(imageAttachmentModelArrayList.get(i).getImageDescription());
                        uploadCWImageModel.setDepartmentName("CheckList");
                        uploadCWImageModel.setCheckListId(checklistNameId);
                        uploadCWImageModel.setRegionId(String.valueOf(saveChecklistObservationModel.getRegionId()));
                        uploadCWImageModel.setSection("");
                        // The "true" argument marks the row as an image; documents pass "false"
                        // below. All rows share this fragment's GUID.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadCWImageModel.generateJSONRequest().toString(), GUID, "true", uploadCWImageModel.getModuleId(), uploadCWImageModel.getModuleName(), uploadCWImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < documentAttachmentModelArrayList.size(); i++) {
                    try {
                        UploadCWImageModel uploadCWImageModel = new UploadCWImageModel();
                        uploadCWImageModel.setBase64String(documentAttachmentModelArrayList.get(i).getFileBase64());
                        uploadCWImageModel.setFileName(documentAttachmentModelArrayList.get(i).getFileName());
                        uploadCWImageModel.setProjectId(String.valueOf(saveChecklistObservationModel.getProjectId()));
                        uploadCWImageModel.setProcessId(submissionId);
                        uploadCWImageModel.setProcessName("CheckList/WorkPermit");
                        uploadCWImageModel.setModuleId("0");
                        uploadCWImageModel.setModuleName("");
                        uploadCWImageModel.setModuleStatus("");
                        uploadCWImageModel.setUserId(Constants.USER_ID);
                        uploadCWImageModel.setAttachmentDescription(documentAttachmentModelArrayList.get(i).getDescription());
                        // Documents use the department name "Workpermit" while images use
                        // "CheckList"; the rest of the fields match.
                        uploadCWImageModel.setDepartmentName("Workpermit");
                        uploadCWImageModel.setSection("");
                        uploadCWImageModel.setCheckListId(checklistNameId);
                        uploadCWImageModel.setRegionId(String.valueOf(saveChecklistObservationModel.getRegionId()));
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadCWImageModel.generateJSONRequest().toString(), GUID, "false", uploadCWImageModel.getModuleId(), uploadCWImageModel.getModuleName(), uploadCWImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The upload service starts only on Wi-Fi; on other connections the rows wait in
                // the database for a later run.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);
                }

                // Global flag reset after queuing; it lives in Constants, so the change is visible
                // to any other code reading it.
                Constants.checkForDialog = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows ReadMoreDialog full-style with remarksText and a fixed title; remarksText is null
     * until the field has changed at least once.
     */
    private void showReadMoreDialog() {
        ReadMoreDialog readMoreDialog = new ReadMoreDialog();
        Bundle argument = new Bundle();
        argument.putString("text", remarksText);
        argument.putString("Title", "Location Details");
        readMoreDialog.setArguments(argument);
        readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        readMoreDialog.show(getFragmentManager(), " Check");
    }

    /**
     * EventBus delivers this on the main thread, so the fields can be read by the click handlers
     * without extra synchronisation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedFunction(FunctionEventData getFunctionValue) {
        // A blank value resets the name to "HSE" but keeps the previously stored function id.
        if (!getFunctionValue.getFunctionValue().trim().isEmpty()) {
            selectedFunctionValue = getFunctionValue.getFunctionValue();
            selectedFunctionID = getFunctionValue.getFunctionID();
        } else {
            selectedFunctionValue = "HSE";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedVertical(VerticalEventData getVerticalData) {
        // A blank vertical clears the name only; selectedVerticalId keeps its earlier value.
        if (!getVerticalData.getVerticalValue().trim().isEmpty()) {
            selectedVerticalValue = getVerticalData.getVerticalValue();
            selectedVerticalId = String.valueOf(getVerticalData.getVerticalID());
        } else {
            selectedVerticalValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedRegion(RegionEventData getRegionData) {
        // A blank region clears the name while selectedRegionID is left unchanged.
        if (!getRegionData.getRegionValue().trim().isEmpty()) {
            selectedRegionValue = getRegionData.getRegionValue();
            selectedRegionID = getRegionData.getRegionID();
        } else {
            selectedRegionValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedProject(ProjectEventData getProjectData) {
        // A blank project clears the name; the project id keeps its last value.
        if (!getProjectData.getProjectValue().trim().isEmpty()) {
            selectedProjectValue = getProjectData.getProjectValue();
            selectedProjectId = getProjectData.getProjectID();
        } else {
            selectedProjectValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedLocation(LocationEventData getLocationData) {
        // A blank location clears the name; the location id is not reset.
        if (!getLocationData.getLocationValue().trim().isEmpty()) {
            selectedLocationValue = getLocationData.getLocationValue();
            selectedLocationId = getLocationData.getLocationID();
        } else {
            selectedLocationValue = "";
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListCapturedDate(DateEventData dateEventData) {
        // Whitespace-only dates are treated as empty and stored as "".
        if (!dateEventData.getCheckListDate().trim().isEmpty()) {
            selectedDateValue = dateEventData.getCheckListDate();
        } else {
            selectedDateValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListType(CheckListTypeEventData getCheckListType) {
        if (!getCheckListType.getCheckListType().trim().isEmpty()) {
            // A blank checklist type is normalised to an empty string.
            checklistType = getCheckListType.getCheckListType();
        } else {
            checklistType = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListNameDate(CheckListNameEventData checkListNameEventData) {
        // A blank checklist name is stored as an empty string.
        if (!checkListNameEventData.getCheckListName().trim().isEmpty()) {
            selectedCheckListNameValue = checkListNameEventData.getCheckListName();
        } else {
            selectedCheckListNameValue = "";
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuestionsList(CheckListQuestionsEventsData checkListQuestionsEventsData) {
        // An empty list is ignored, so the last non-empty question list received stays in place.
        if (!checkListQuestionsEventsData.getQuestionsLisData().isEmpty()) {
            ArrayList<CheckListQuestions> questionsList = new ArrayList<>();
            questionsList = checkListQuestionsEventsData.getQuestionsLisData();
            // Stores the list returned by the event object itself rather than building a new one.
            questionListFromDatabase = questionsList;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMembersList(CheckListMembersEventsData checkListQuestionsEventsData) {
        // An empty members list is ignored, keeping the previous one.
        if (!checkListQuestionsEventsData.getCheckListMembersData().isEmpty()) {
            ArrayList<CheckListMembers> membersList = new ArrayList<>();
            membersList = checkListQuestionsEventsData.getCheckListMembersData();
            membersListFromDatabase = membersList;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Back presses are consumed and ignored while this fragment is shown
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) { // fragment is no longer visible
            // The model is null before initializeViews has run, so the check avoids a
            // NullPointerException on early visibility changes.
            if (saveChecklistObservationModel != null) {
                saveChecklistObservationModel.setSessionData(sessionDataObservationModel);
            }
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }


    /**
     * Turns horizontal flings on the page containers into swipe calls; both swipe handlers are
     * empty, so a swipe is detected and consumed without further effect.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns the detector's verdict, which is true for a down event because onDown
            // returns true, so these containers claim touch sequences that start on them.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true is required for the detector to keep tracking the gesture and
                // later report onFling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Either event can be null when the detector missed the start of the gesture, in
                // which case nothing is handled.
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    if (Math.abs(diffX) > Math.abs(diffY)
                            && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD
                            && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                }
                return false;
            }
        }

        /**
         * Empty, so a right swipe is consumed with no action.
         */
        public void onSwipeRight() {

        }

        /**
         * Empty, so a left swipe is consumed with no action.
         */
        public void onSwipeLeft() {

        }
    }

    @Override
    public void onApproveRejectSubmissionReviwerData(long getSubmissionReviewProcessId, long getStageValue) {
        System.out.println("getsubmissionReviewProcessId"+this.getsubmissionReviewProcessId);
        System.out.println("getStageValue"+this.getStageValue);
        this.getsubmissionReviewProcessId = getSubmissionReviewProcessId;
        this.getStageValue = getStageValue;

        // Setting these on the shared save model is what ties the chosen review stage to the
        // approve or reject that follows; without a selection, the model keeps whatever values it
        // already holds.
        saveChecklistObservationModel.setSubmissionReviwerProcessIdFromMobile(getSubmissionReviewProcessId);
        saveChecklistObservationModel.setStageValue(this.getStageValue);
    }
}
