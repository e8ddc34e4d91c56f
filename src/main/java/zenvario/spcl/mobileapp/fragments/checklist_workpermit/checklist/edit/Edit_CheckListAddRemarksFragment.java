/*
 * Drives the last page of editing an existing checklist or work permit. It shows the remark box
 * and the Draft, Submit, Withdraw, Approve, Reject, Log and Add Observation buttons. The user's
 * role flags and the submission status in the shared edit model decide which buttons show and
 * whether the remark can be edited. On view creation it parses the stored API response for the
 * saved remark, the review stages and the log, and observes two application-wide models. Each
 * action takes the answers from the question host fragment found by tag, removes duplicates, and
 * writes them into the shared save model with a status picked by position from the database status
 * list. It then sends the model online or queues it offline, and the server callbacks show the
 * message, queue attachments against the returned submission ids and navigate away.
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
import android.widget.FrameLayout;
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
import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit.ApproveRejectReviewProcessUserAdapter;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit.LogAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action.Action_Create_Request_Issue;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync.SaveWorkpermitDetailsAsync;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.bottompopup.Edit_ChecklistWorkPermit_Log_BottomSheet;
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
 * Implements Observer so it can attach to the two application models, the submit interface so
 * SaveWorkpermitDetailsAsync can report results back, and the reviewer-data interface so the stage
 * adapter can report the picked stage and review process id.
 */
public class Edit_CheckListAddRemarksFragment extends Fragment implements Observer, View.OnClickListener, onSubmitChecklistWokrPermit, ApproveRejectSubmissionReviwerData {
    CustomTextView tvDraftCheckList;
    CustomTextView tvSubmitCheckList;
    CustomTextView tvAddPointObservation;
    CustomTextView tvLog;
    CustomTextView tvReject;
    CustomTextView tvRemarks;
    CustomTextView tvApprove;
    /**
     * Shared edit model from the application: it supplies role flags, status, submission ids and
     * the raw API response, and it also receives the remark ids parsed by populateRemarksField.
     */
    EditCheckListObservationModel editCheckListObservationModel;
    private TextInputEditText etAddRemarks;
    private AppCompatTextView tvReadMore;
    private AppCompatTextView tvTextCount;
    private ViewPager mPager;
    /**
     * Preferences opened under Constants.SHARED_PREFERENCES_NAME; the editor below writes lastSync
     * as false whenever an action is queued offline instead of sent.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private View view;
    long submissionID = 0;
    private ArrayList<ChecklistDataModel> checkListFieldDataList;
    private ChecklistDataModel checklistDataModel;
    private String colorTheme;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    /**
     * Application-wide save model that every action fills and sends; it also carries the
     * checkpoint list, the attachments and the stage picked in the reject pop-up, so values set on
     * other pages of the flow travel through it.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Guard shared by the withdraw and reject sheets so a double tap cannot stack two sheets; the
     * dismiss listeners reset it.
     */
    private boolean isDialogShowing = false;
    private NestedScrollView rlCardMain;
    String remarksText;
    /**
     * Upper bound applied by setRemarksEdiTextCharLimit through an InputFilter.LengthFilter.
     */
    private static final int MAX_CHARACTER_LIMIT = 1000;
    private ConstraintLayout clMainContainerLayout;
    LogAdapter logAdapter;
    ApproveRejectReviewProcessUserAdapter approveRejectReviewProcessUserAdapter;
    /**
     * Filled by getLogsData from the stored response and handed to LogAdapter as the same list
     * instance.
     */
    private List<CHKWPSubmissionLogDtoListModel> chkwpSubmissionLogDtoListModelArrayList = new ArrayList<>();
    /**
     * Selection fields are written by the EventBus subscribers at the bottom; getAPIResponseString
     * is set by populateRemarksField and read by both JSON parsers, so it must be set before they
     * run. selectedFunctionValue starts as HSE, matching the fallback in getSelectedFunction.
     */
    String selectedProjectId, selectedRegionID, selectedVerticalId, selectedLocationId, checklistType, selectedDateValue, selectedFunctionID,
            selectedFunctionValue = "HSE", selectedRegionValue, selectedVerticalValue,
            selectedProjectValue,  selectedCheckListNameValue, selectedLocationValue,
            getAPIResponseString, selectedLevelId, selectedLevelValue, submissionStatus;
    /**
     * One GUID per view creation, reused by every offline request and attachment row queued from
     * this screen.
     */
    private String GUID;
    private  ArrayList<CheckListMembers> membersListFromDatabase;
    private  ArrayList<CheckListQuestions> questionListFromDatabase;

    /**
     * A single remark DTO reused by all five actions; each action overwrites its ids, text and
     * audit fields before attaching it to the save model.
     */
    CHKWPSubmissionRemarkDtoObservationModel chkwpSubmissionRemarkDtoObservationModel = new CHKWPSubmissionRemarkDtoObservationModel();
    /**
     * Gets the user id in onCreateView and is pushed into the save model when the page is reported
     * hidden.
     */
    SessionDataObservationModel sessionDataObservationModel = new SessionDataObservationModel();
    /**
     * Zero until a draft, approve or reject response stores the first returned id; the callbacks
     * test it against zero before locking buttons.
     */
    long getSubmissionProcessID = 0;
    /**
     * Last stage and review process id reported by the stage adapter; copied into the save model,
     * which the reject sheet checks.
     */
    private long getStageValue;
    private long getsubmissionReviewProcessId;

    /**
     * isFieldEditable and isWithDrawButtonVisible are computed by manageEditViewAccess and applied
     * afterwards by setEditable and showHideActionButtons in initializeViews.
     */
    boolean isOnSubmitChecklist = false, isFieldEditable = false, isWithDrawButtonVisible = false;
    private CustomTextView tvWithDraw;
    /**
     * Remark text sent with every action; it is refreshed from the box at tap time by onClick and
     * the confirmation sheet, and on every keystroke when the text watcher is attached.
     */
    private String submissionRemarks = "";
    private List<ApproveRejectProcessUserDataMo> approveRejectProcessUserDataMoList = new ArrayList<>();
    /**
     * Set by the Reopen branches of manageEditViewAccess; makes submitWorkpermit send the
     * resubmitted status instead of the submitted one.
     */
    private boolean isReSubmitted = false;
    public SwitchToPreviousFragment switchToPreviousFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens once per fragment instance here, so the subscriber methods receive
        // selection events from creation onwards.
        registerEventBus();
    }
    private void registerEventBus() {
        EventBus eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration from onCreate; after the first pause no selection events reach
        // this fragment unless a new instance registers.
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        EventBus eventBus = EventBus.getDefault();
        eventBus.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_work_permit_add_remarks, container, false);
        // initializeViews must run first: it binds the views, reads colorTheme and stores the API
        // response string that applyTheme and both parsers depend on; called earlier they would
        // meet null views or a null JSON source.
        initializeViews();
        initializeClickListeners();
        applyTheme(colorTheme);
        // Both parsers read the same stored response and build the adapters used by the pop-ups; a
        // missing key throws a RuntimeException, which aborts view creation.
        getApproveRejectData();
        getLogsData();
        // The id stored here reaches the save model only when setUserVisibleHint reports the page
        // hidden.
        sessionDataObservationModel.setUserId(Constants.USER_ID);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the observers added in initializeViews; the models belong to the application and
        // outlive this view, so without this they would keep referencing the fragment.
        saveChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Reads Data.ApproveRejectReviewProcessDtoList into one ApproveRejectProcessUserDataMo per
     * entry, each field read with getLong or getString so a missing key raises JSONException,
     * which is rethrown unchecked. An empty array gives an empty list and an empty stage sheet.
     * The adapter built at the end is the one both the approve and reject sheets show.
     */
    private void getApproveRejectData() {
        try {
            JSONObject jsonObject = new JSONObject(getAPIResponseString);
            JSONObject dataObject = jsonObject.getJSONObject("Data");
            JSONArray chkwpSubmissionRemarkDtoArray = dataObject.getJSONArray("ApproveRejectReviewProcessDtoList");
            System.out.println("GET APPROVE REJECT OBJECT"+chkwpSubmissionRemarkDtoArray);
            for (int i = 0; i < chkwpSubmissionRemarkDtoArray.length(); i++) {
                ApproveRejectProcessUserDataMo approveRejectProcessUserDataMo= new ApproveRejectProcessUserDataMo();

                JSONObject chkwpSubmissionRemarkDtoObject = chkwpSubmissionRemarkDtoArray.getJSONObject(i);
                approveRejectProcessUserDataMo.setStage(chkwpSubmissionRemarkDtoObject.getLong("Stage"));
                approveRejectProcessUserDataMo.setSubmissionReviewProcessId(chkwpSubmissionRemarkDtoObject.getLong("SubmissionReviewProcessId"));
                approveRejectProcessUserDataMo.setLevelName(chkwpSubmissionRemarkDtoObject.getString("LevelName"));
                approveRejectProcessUserDataMo.setFunctionName(chkwpSubmissionRemarkDtoObject.getString("FunctionName"));
                approveRejectProcessUserDataMo.setPositionName(chkwpSubmissionRemarkDtoObject.getString("PositionName"));
                approveRejectProcessUserDataMo.setReviewDate(chkwpSubmissionRemarkDtoObject.getString("ReviewDate"));
                approveRejectProcessUserDataMo.setRemark(chkwpSubmissionRemarkDtoObject.getString("Remark"));
                approveRejectProcessUserDataMoList.add(approveRejectProcessUserDataMo);


                // Preferences are rewritten on every pass, so after the loop MySharedPref holds
                // the process id and stage of the last entry; with entries for stages 1 and then
                // 2, the stored Stage is 2. The int cast keeps only the low 32 bits of each long.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEdit = sharedPreferences.edit();
                myEdit.putInt("SubmissionReviewProcessIdFromMobile", (int) chkwpSubmissionRemarkDtoObject.getLong("SubmissionReviewProcessId"));
                Log.e("SubmissionReview", "ProcessIdFromMobile" + (int)chkwpSubmissionRemarkDtoObject.getLong("SubmissionReviewProcessId"));
                myEdit.putInt("Stage", (int)chkwpSubmissionRemarkDtoObject.getLong("Stage"));
                Log.e("Stage", "Stage" + (int)chkwpSubmissionRemarkDtoObject.getLong("Stage"));
                // commit writes the edits synchronously; the apply that follows submits the same,
                // already written edits once more.
                myEdit.commit();
                myEdit.apply();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Passing this as the listener lets a stage tap inside the adapter reach
        // onApproveRejectSubmissionReviwerData.
        approveRejectReviewProcessUserAdapter = new ApproveRejectReviewProcessUserAdapter(getActivity(), approveRejectProcessUserDataMoList,this);
    }
    /**
     * Builds the log entries from Data.CHKWPSubmissionLogDtoList, copying event, acting user, date
     * string and remark for each entry in server order; a missing key is rethrown unchecked. The
     * resulting LogAdapter is attached by initializeReviewLogAdapter.
     */
    private void getLogsData() {
        try {
            JSONObject jsonObject = new JSONObject(getAPIResponseString);
            JSONObject dataObject = jsonObject.getJSONObject("Data");
            JSONArray chkwpSubmissionRemarkDtoArray = dataObject.getJSONArray("CHKWPSubmissionLogDtoList");
            System.out.println("GET APPROVE REJECT OBJECT"+chkwpSubmissionRemarkDtoArray);
            for (int i = 0; i < chkwpSubmissionRemarkDtoArray.length(); i++) {

                JSONObject chkwpSubmissionRemarkDtoObject = chkwpSubmissionRemarkDtoArray.getJSONObject(i);
                CHKWPSubmissionLogDtoListModel chkwpSubmissionLogDtoListModel = new CHKWPSubmissionLogDtoListModel();
                chkwpSubmissionLogDtoListModel.setEvent(chkwpSubmissionRemarkDtoObject.getString("Event"));
                chkwpSubmissionLogDtoListModel.setActionByUser(chkwpSubmissionRemarkDtoObject.getString("ActionByUser"));
                chkwpSubmissionLogDtoListModel.setActionDatestr(chkwpSubmissionRemarkDtoObject.getString("ActionDatestr"));
                chkwpSubmissionLogDtoListModel.setRemark(chkwpSubmissionRemarkDtoObject.getString("Remark"));
                chkwpSubmissionLogDtoListModelArrayList.add(chkwpSubmissionLogDtoListModel);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        logAdapter = new LogAdapter(getActivity(), chkwpSubmissionLogDtoListModelArrayList,this);
    }

    /**
     * Sets button visibility, the editable flag and the withdraw flag from the role flags and the
     * status string. The three role branches exclude each other: creator and reviewer together,
     * creator alone, reviewer alone. A user with none of these leaves the other buttons at their
     * layout defaults and isFieldEditable false. Two blocks at the end then override withdraw for
     * every user and add admin rules, and initializeViews applies the resulting flags afterwards.
     */
    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess" + editCheckListObservationModel.isCreator());

        // Creator who is also reviewer: every action is hidden first, then each status branch
        // shows only what that status allows. Draft is matched case-sensitively with equals in the
        // role branches, while the other statuses ignore case.
        if (editCheckListObservationModel.isCreator() && editCheckListObservationModel.isReviewer()) {

            tvApprove.setVisibility(View.GONE);
            tvReject.setVisibility(View.GONE);
            tvAddPointObservation.setVisibility(View.GONE);
            tvDraftCheckList.setVisibility(View.GONE);
            tvSubmitCheckList.setVisibility(View.GONE);
            tvWithDraw.setVisibility(View.GONE);
            // populateRemarksField has already filled the box. This clear drops the loaded remark
            // for every status except Draft of a user who is both creator and reviewer.
            if (!editCheckListObservationModel.getStatus().equals(Constants.CW_STATUS_DRAFT)) {
                etAddRemarks.setText("");
            }
            // Defaults kept when the status matches none of the branches below: the box stays
            // editable and withdraw stays hidden.
            isFieldEditable = true;
            isWithDrawButtonVisible = false;

            // Draft: draft, submit and withdraw are offered and the box is editable; the log
            // button is hidden in this state.
            if (editCheckListObservationModel.getStatus().equals(Constants.CW_STATUS_DRAFT)) {
                System.out.println("INSIDE DRAFT LOGIC" + Constants.CW_STATUS_DRAFT);
                tvDraftCheckList.setVisibility(View.VISIBLE);
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.GONE);
                isFieldEditable = true;
                isWithDrawButtonVisible = true;

            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                // Submitted: only withdraw and log stay visible; the remark is cleared and locked.
                tvWithDraw.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                etAddRemarks.setText("");
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = true;


            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                // Review in progress with reviewer rights: approve, reject, log and add
                // observation appear, and the box is unlocked at once through setEditable as well
                // as through the flag.
                etAddRemarks.setText("");
                tvApprove.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                tvAddPointObservation.setVisibility(View.VISIBLE);
                isFieldEditable = true;
                setEditable(isFieldEditable);


                // Withdraw here follows the model's isWithDrawable flag; the block after the role
                // branches repeats this check for every role.
                if (editCheckListObservationModel.isWithDrawable()) {
                    tvWithDraw.setVisibility(View.VISIBLE);
                    isWithDrawButtonVisible = true;
                } else {
                    tvWithDraw.setVisibility(View.GONE);
                    isWithDrawButtonVisible = false;
                }

                // A global read-only flag overrides the reviewer actions: when
                // IS_CHECKLIST_WORKPERMIT_EDITABLE is false, only log remains and the box is
                // locked.
                if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE == false) {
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


            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                // Approved: log only, remark cleared and box locked.
                tvLog.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                etAddRemarks.setText("");
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            } else if (editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)
                    || editCheckListObservationModel.getStatus().trim().equalsIgnoreCase("ReOpened")) {

                // Reopen matches either the constant or the literal ReOpened after trimming. Only
                // submit and log show, the box is editable, and isReSubmitted makes
                // submitWorkpermit use the status at position 5 instead of position 1.
                tvLog.setVisibility(View.VISIBLE);
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvDraftCheckList.setVisibility(View.GONE);
                etAddRemarks.setText("");
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                isFieldEditable = true;
                isWithDrawButtonVisible = false;
                isReSubmitted = true;

            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                // Resubmitted: log and withdraw, box locked; the nested check lets isWithDrawable
                // hide withdraw again.
                tvWithDraw.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                etAddRemarks.setText("");
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = true;


                if (editCheckListObservationModel.isWithDrawable()) {
                    tvWithDraw.setVisibility(View.VISIBLE);
                    isWithDrawButtonVisible = true;
                } else {
                    tvWithDraw.setVisibility(View.GONE);
                    isWithDrawButtonVisible = false;
                }


            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                // Withdrawn: log only and the box is locked.
                tvLog.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                // Closed: log only, remark cleared and box locked.
                tvLog.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                etAddRemarks.setText("");
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            }

        } else if (editCheckListObservationModel.isCreator()) {
            // Creator without reviewer rights never sees approve, reject or add observation,
            // whatever the status.
            tvApprove.setVisibility(View.GONE);
            tvReject.setVisibility(View.GONE);
            tvAddPointObservation.setVisibility(View.GONE);

            // Draft for the creator: draft, submit and withdraw, log hidden, box editable.
            if (editCheckListObservationModel.getStatus().equals(Constants.CW_STATUS_DRAFT)) {
                System.out.println("INSIDE DRAFT LOGIC" + Constants.CW_STATUS_DRAFT);
                tvDraftCheckList.setVisibility(View.VISIBLE);
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.GONE);
                isFieldEditable = true;
                isWithDrawButtonVisible = true;

            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                // Unlike the creator-and-reviewer case, Submitted leaves the box editable here,
                // through both the flag and an immediate setEditable call.
                tvWithDraw.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                etAddRemarks.setText("");
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = true;
                setEditable(isFieldEditable);
                isWithDrawButtonVisible = true;


            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                // Review in progress for the creator: log and, when isWithDrawable, withdraw; the
                // remark is cleared but the box stays editable.
                tvLog.setVisibility(View.VISIBLE);
                etAddRemarks.setText("");
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = true;
                setEditable(isFieldEditable);

                if (editCheckListObservationModel.isWithDrawable()) {
                    tvWithDraw.setVisibility(View.VISIBLE);
                    isWithDrawButtonVisible = true;
                } else {
                    tvWithDraw.setVisibility(View.GONE);
                    isWithDrawButtonVisible = false;
                }


            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                // Approved for the creator: log only, cleared and locked.
                tvLog.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                etAddRemarks.setText("");
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            } else if (editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)
                    || editCheckListObservationModel.getStatus().trim().equalsIgnoreCase("ReOpened")) {

                // Reopen for the creator, with the same trimmed match of the constant or ReOpened:
                // submit and log show and isReSubmitted is set for submitWorkpermit.
                tvLog.setVisibility(View.VISIBLE);
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvDraftCheckList.setVisibility(View.GONE);
                etAddRemarks.setText("");
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                isFieldEditable = true;
                isWithDrawButtonVisible = false;
                isReSubmitted = true;

            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                // Resubmitted for the creator: log plus withdraw subject to isWithDrawable, box
                // locked.
                tvWithDraw.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                etAddRemarks.setText("");
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = true;

                if (editCheckListObservationModel.isWithDrawable()) {
                    tvWithDraw.setVisibility(View.VISIBLE);
                    isWithDrawButtonVisible = true;
                } else {
                    tvWithDraw.setVisibility(View.GONE);
                    isWithDrawButtonVisible = false;
                }


            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                // Withdrawn for the creator: log only and locked; unlike Approved and Closed, the
                // loaded remark text is not cleared in this branch.
                tvLog.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                // Closed for the creator: log only, cleared and locked.
                tvLog.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                etAddRemarks.setText("");
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            }

        }
        //FOR REVIEWER ONLY
        else if (editCheckListObservationModel.isReviewer()) {


            // Reviewer only: approve, reject, log and add observation show by default, the box is
            // cleared and editable; there is no separate Draft case here.
            tvApprove.setVisibility(View.VISIBLE);
            tvReject.setVisibility(View.VISIBLE);
            tvLog.setVisibility(View.VISIBLE);
            tvAddPointObservation.setVisibility(View.VISIBLE);
            tvDraftCheckList.setVisibility(View.GONE);
            tvSubmitCheckList.setVisibility(View.GONE);
            tvWithDraw.setVisibility(View.GONE);
            etAddRemarks.setText("");
            isFieldEditable = true;
            isWithDrawButtonVisible = false;

            if (editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_REOPEN) || editCheckListObservationModel.getStatus().trim().equalsIgnoreCase("ReOpened") ||
                    editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_APPROVED) ||
                    editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_CLOSED) ||
                    editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {

                // For Reopen, ReOpened, Approved, Closed and Withdrawn the reviewer keeps only the
                // log and the box is locked.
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
            // The global read-only flag hides every reviewer action regardless of status, leaving
            // only the log.
            if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE == false) {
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
        // Runs after every role branch: withdraw visibility is finally set by isWithDrawable
        // alone, overriding the branches. Example: creator and reviewer on Draft shows withdraw in
        // the branch, but with isWithDrawable false it is hidden here.
        if (editCheckListObservationModel.isWithDrawable()) {
            tvWithDraw.setVisibility(View.VISIBLE);
            isWithDrawButtonVisible = true;
        } else {
            tvWithDraw.setVisibility(View.GONE);
            isWithDrawButtonVisible = false;
        }
        // Admins lose draft and submit and see the log except on Draft; for Submitted, Review in
        // progress and Resubmitted they get withdraw back even when isWithDrawable hid it just
        // above.
        if (editCheckListObservationModel.isAdmin()) {
            tvDraftCheckList.setVisibility(View.GONE);
            tvSubmitCheckList.setVisibility(View.GONE);
            tvLog.setVisibility(View.VISIBLE);

            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)) {
                tvLog.setVisibility(View.GONE);
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                tvWithDraw.setVisibility(View.VISIBLE);
                isWithDrawButtonVisible = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                tvWithDraw.setVisibility(View.VISIBLE);
                isWithDrawButtonVisible = true;

            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                tvWithDraw.setVisibility(View.VISIBLE);
                isWithDrawButtonVisible = true;

            }

        }
    }


    /**
     * Tints one button_click_effect drawable with the theme colour and sets that same instance as
     * the background of all seven buttons, so they share it. Color.parseColor throws
     * IllegalArgumentException on a colour string it cannot read, which would stop view creation.
     */
    private void applyTheme(String themeColor) {
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.button_click_effect, null));
        DrawableCompat.setTint(drawable, Color.parseColor(themeColor));
        tvDraftCheckList.setBackground(drawable);
        tvSubmitCheckList.setBackground(drawable);
        tvReject.setBackground(drawable);
        tvApprove.setBackground(drawable);
        tvAddPointObservation.setBackground(drawable);
        tvLog.setBackground(drawable);
        tvWithDraw.setBackground(drawable);
        tvReadMore.setTextColor(Color.parseColor(themeColor));
        tvRemarks.setTextColor(Color.parseColor(themeColor));
    }

    /**
     * Binds views and helpers, wires both application models and runs the access logic. Order
     * matters: populateRemarksField fills the box and stores the response string before
     * manageEditViewAccess may clear the box. setEditable and showHideActionButtons then apply the
     * flags that manageEditViewAccess has just computed.
     */
    private void initializeViews() {
        System.out.println("GET SUBMISSION ACCESS"+Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE);
        questionListFromDatabase = new ArrayList<>();
        membersListFromDatabase = new ArrayList<>();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        checkListFieldDataList = new ArrayList<>();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // colorTheme has to be read here, before applyTheme runs in onCreateView.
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
        // Offline requests and attachment rows queued from this screen all carry this GUID, which
        // links them in the local database.
        GUID = UUID.randomUUID().toString();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        fragmentManager = requireActivity().getSupportFragmentManager();
        // The same model instances are shared with the other pages of the flow; the observer
        // registrations made here are removed in onDestroyView.
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
        populateRemarksField();
        manageEditViewAccess();
        setEditable(isFieldEditable);
        showHideActionButtons();


    }

    /**
     * Applies the final withdraw flag to the view so it matches isWithDrawButtonVisible after
     * manageEditViewAccess has run.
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
     * Enables or disables the remark box and switches its text colour between black and light
     * grey; a disabled box cannot take focus or input.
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
     * Stores the edit model's raw API response for the later parsers and reads
     * Data.CHKWPSubmissionRemarkDto. Android's org.json returns the text null for a JSON null,
     * which is why the remark is compared with that string before being shown; otherwise only a
     * hint is set.
     */
    private void populateRemarksField() {
        getAPIResponseString = editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString" + getAPIResponseString);
        try {
            JSONObject jsonObject = new JSONObject(getAPIResponseString);
            JSONObject dataObject = jsonObject.getJSONObject("Data");
            JSONObject getCheckpointsData = dataObject.getJSONObject("CHKWPSubmissionRemarkDto");
            if (!getCheckpointsData.getString("Remark").equals("null")) {
                etAddRemarks.setText(getCheckpointsData.getString("Remark"));
            } else {
                etAddRemarks.setHint("Remarks");
            }
            // These two ids are written back to the edit model and every action later copies them
            // into the remark DTO, so they must be set before any button is used.
            editCheckListObservationModel.setSubmissionRemarkId(getCheckpointsData.getLong("SubmissionRemarkId"));
            editCheckListObservationModel.setSubmissionIdRemark(getCheckpointsData.getLong("SubmissionId"));
            System.out.println("GET setSubmissionRemarkId" + getCheckpointsData.getLong("SubmissionRemarkId"));
            System.out.println("GET setSubmissionIdRemark" + getCheckpointsData.getLong("SubmissionId"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The fragment is the one click handler for all eight controls, and onClick routes by view id.
     * Both containers also get swipe detectors, whose swipe callbacks do nothing.
     */
    private void initializeClickListeners() {
        tvSubmitCheckList.setOnClickListener(this);
        tvDraftCheckList.setOnClickListener(this);
        tvWithDraw.setOnClickListener(this);
        tvReadMore.setOnClickListener(this);
        tvApprove.setOnClickListener(this);
        tvReject.setOnClickListener(this);
        tvLog.setOnClickListener(this);
        tvAddPointObservation.setOnClickListener(this);
        clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
    }

    /**
     * Replaces any filters on the box with one LengthFilter, so text typed or pasted past 1000
     * characters is cut at that length.
     */
    private void setRemarksEdiTextCharLimit() {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etAddRemarks.setFilters(filters);
    }

    /**
     * Keeps remarksText and submissionRemarks in step with each change to the box and refreshes
     * the counter label.
     */
    private void initializeTextWatcher() {

        // Add TextWatcher to the EditText
        etAddRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Update the character count display
                int currentLength = s.length();
                remarksText = s.toString();
                // The label shows the current length over a fixed 200, so 35 characters gives
                // 35/200.
                tvTextCount.setText(String.valueOf(currentLength) + "/200");
                submissionRemarks = remarksText;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Intentionally left empty
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Intentionally left empty
            }
        });
    }


    /**
     * Turns touches into horizontal swipe detection through a GestureDetector; onTouch returns the
     * detector's result, so the view consumes a gesture once onDown has accepted it.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true on down keeps the rest of the gesture flowing to the detector;
             * otherwise onFling would never be reached.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * A fling counts as a swipe only when horizontal travel exceeds vertical travel and
             * both the distance and the horizontal speed exceed 100. Example: start x 50, end x
             * 200, vertical drift 30 and velocityX 500 give a right swipe; ending at x 120 travels
             * only 70 and returns false.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // The start event can be null for some gestures, so both events are checked before
                // their coordinates are read.
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0) {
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

        /**
         * Both swipe callbacks are empty, so a detected swipe is consumed without effect.
         */
        public void onSwipeRight() {
        }

        public void onSwipeLeft() {

        }
    }

    /**
     * Returns false and shows the given message when the text is null or empty; text made only of
     * spaces passes.
     */
    private boolean validateField(String field, String errorMessage) {
        if (field == null || field.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), errorMessage);
            return false;
        }
        return true;
    }


    /**
     * Confirmation sheet for submit, using the shared confirm layout and opened fully expanded so
     * both buttons are visible at once.
     */
    private void showBottomConfirmationDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txtHeading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txtYes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txtCancel = bottomSheetDialog.findViewById(R.id.txt_cancel);
        txtYes.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));
        txtTitle.setText("Confirm");
        txtHeading.setText(getResources().getString(R.string.submit_checklist));
        txtYes.setText("YES, SUBMIT");
        txtCancel.setText("CANCEL");

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                // The remark is read when the user confirms, so edits made while the sheet was
                // open are included; isOnSubmitChecklist is set just before submitWorkpermit,
                // which resets it.
                submissionRemarks = etAddRemarks.getText().toString().trim();
                isOnSubmitChecklist = true;
                submitWorkpermit();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Routes button taps. Approve and Draft accept an empty remark, while Reject and Withdraw
     * refuse to continue without one; Submit goes through the confirmation sheet first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddPointObservation:
                goToActionObservation();
                break;
            case R.id.tvApprove:
                // Captures the current remark, possibly empty, before the stage list sheet opens.
                submissionRemarks = etAddRemarks.getText().toString().trim();

                showApprovePopUp();
                break;

            case R.id.tvDraftCheckList:
                // Save the remarks from the typing box and store it for the checklist object
                submissionRemarks = etAddRemarks.getText().toString().trim();
                isOnSubmitChecklist = false;
                draftCheckList();
                break;
            case R.id.tvLog:
                call_LogAPI();
                break;

            case R.id.tvReadMore:
                showReadMoreDialog();
                break;

            case R.id.tvReject:
                // Reject needs a remark that is not blank after trimming, so spaces alone are
                // refused with a toast.
                if ((etAddRemarks.getText().toString().trim().isEmpty())) {
                    new GlobalToast().showToastMessage(getActivity(), "Remarks is required field");
                } else {
                    submissionRemarks = etAddRemarks.getText().toString().trim();
                    showRejectPopUp();
                }
                break;

            case R.id.tvSubmitCheckList:
                showBottomConfirmationDialog();
                break;

            case R.id.tvWithDraw:
                submissionRemarks = etAddRemarks.getText().toString().trim();
                // A blank remark stops the withdraw with a toast; otherwise the confirmation sheet
                // decides.
                if (submissionRemarks.equals("") || submissionRemarks.equals(null)) {
                    new GlobalToast().showToastMessage(getContext(), "Remark is required field.");
                } else {
                    showWithdrawPopUp();
                }
                break;
        }
    }

    /**
     * Opens the log sheet and hands it the current submission id as text under the key
     * submitionId; it is shown through the child fragment manager, so it belongs to this fragment.
     */
    private void call_LogAPI() {
        Edit_ChecklistWorkPermit_Log_BottomSheet edit_checklistWorkPermit_log_bottomSheet = new Edit_ChecklistWorkPermit_Log_BottomSheet();
        Bundle bundle = new Bundle();
        // Set the value to the bundle
        bundle.putString("submitionId", String.valueOf(editCheckListObservationModel.getSubmissionID()));

        // Set the arguments to the DialogFragment
        edit_checklistWorkPermit_log_bottomSheet.setArguments(bundle);

        edit_checklistWorkPermit_log_bottomSheet.show(getChildFragmentManager(), "ChecklistWorkPemitPop");
    }


    /**
     * Confirmation sheet for withdrawing. isDialogShowing blocks a second sheet while one is open;
     * the dismiss listener resets it, so cancel, confirm and outside taps all release the guard.
     */
    private void showWithdrawPopUp() {
        if (isDialogShowing) { // Check if dialog is already showing
            return;
        }

        isDialogShowing = true;

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txtHeading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txtYes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txtCancel = bottomSheetDialog.findViewById(R.id.txt_cancel);
        txtYes.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));
        txtTitle.setText("Confirm");
        txtHeading.setText("Do you want to Withdraw Checklist ?");
        // Clearing the transformation method shows the button text exactly as set instead of any
        // caps styling from the layout.
        txtYes.setTransformationMethod(null);
        txtYes.setText("Confirm");
        txtCancel.setText("Cancel");

        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reset the flag when the dialog is dismissed
                isDialogShowing = false;
            }
        });

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Cleared here too, before withDrawWorkpermit starts, so the flag is already free
                // whatever the order of the dismiss callback.
                isDialogShowing = false;
                withDrawWorkpermit();

            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

            }
        });

        bottomSheetDialog.show();


    }

    /**
     * Passes the submission id and the CHECKLIST source to the observation screen through static
     * Constants fields plus an isWorkPermit extra; the static values stay set after that screen
     * closes.
     */
    private void goToActionObservation() {
        Constants.CHECKLIST_WORKPERMIT_SUBMITIONID = editCheckListObservationModel.getSubmissionID();
        Constants.CHECKLIST_WORKPERMIT_OBSERVATION = "CHECKLIST";
        Intent i = new Intent(getContext(), Action_Create_Request_Issue.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWorkPermit", true);
        i.putExtras(bundle);
        startActivity(i);

    }

    /**
     * With reverseLayout true the first list item sits at the bottom and later items stack above
     * it.
     */
    private void initializeReviewLogAdapter(RecyclerView rvStageUser) {
        rvStageUser.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true));
        rvStageUser.setAdapter(logAdapter);
    }


    /**
     * Shows the stage list in an expanded sheet. Submitting shows the loader, which
     * approveWorkpermit does not show itself, and starts the approval; unlike the reject sheet, no
     * stage pick is checked first.
     */
    private void showApprovePopUp() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.layout_approve_reject_pop_up);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.show();
        TextView tvListLabel = bottomSheetDialog.findViewById(R.id.tvListLabel);
        RecyclerView rvStageUser = (RecyclerView) bottomSheetDialog.findViewById(R.id.rvStageUser);
        final TextView txtCancel = bottomSheetDialog.findViewById(R.id.txt_cancel);
        final TextView txtSubmit = bottomSheetDialog.findViewById(R.id.tvSubmit);
        //Recyclerview
        initializePopUpAdapter(rvStageUser);
        txtSubmit.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));
        tvListLabel.setTextColor(Color.parseColor(colorTheme));

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spcl_universalFunctions.showSpaceLoader(getContext());

                bottomSheetDialog.dismiss();
                approveWorkpermit();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * Same stage sheet as approve, guarded by isDialogShowing like the withdraw sheet.
     */
    private void showRejectPopUp() {
        if (isDialogShowing) { // Check if dialog is already showing
            return;
        }

        isDialogShowing = true;

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.layout_approve_reject_pop_up);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.show();
        TextView tvListLabel = bottomSheetDialog.findViewById(R.id.tvListLabel);
        RecyclerView rvStageUser = (RecyclerView) bottomSheetDialog.findViewById(R.id.rvStageUser);
        final TextView txtCancel = bottomSheetDialog.findViewById(R.id.txt_cancel);
        final TextView txtSubmit = bottomSheetDialog.findViewById(R.id.tvSubmit);
        txtSubmit.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));
        tvListLabel.setTextColor(Color.parseColor(colorTheme));
        //Recyclerview
        initializePopUpAdapter(rvStageUser);


        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reset the flag when the dialog is dismissed
                isDialogShowing = false;
            }
        });
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero in either value means the adapter has not yet reported a stage through
                // onApproveRejectSubmissionReviwerData, so the sheet stays open with a prompt.
                if (saveChecklistObservationModel.getSubmissionReviwerProcessIdFromMobile() == 0 || saveChecklistObservationModel.getStageValue() == 0) {
                    new GlobalToast().showToastMessage(getContext(), "Please select stage");
                } else {
                    // Dismiss the bottom sheet dialog
                    bottomSheetDialog.dismiss();
                    rejectWorkpermit();
                }
            }
        });

        txtCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
    }

    /**
     * Both sheets reuse the single adapter built in getApproveRejectData, so a stage picked
     * earlier stays in the save model across openings.
     */
    private void initializePopUpAdapter(RecyclerView rvStageUser) {
        rvStageUser.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true));
        rvStageUser.setAdapter(approveRejectReviewProcessUserAdapter);

    }


    /**
     * Builds the approval request. The answers come from the question host fragment registered
     * under the new_checklist_fragment tag, which must be present and of that type for the cast
     * and getQRList to work. Each question becomes one JSON string in stringArrayList, and
     * matching values are also copied into the save model's checkpoint list before the model is
     * sent or queued.
     */
    private void approveWorkpermit() {
        Fragment fragment = getActivity().getSupportFragmentManager()
                .findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        Edit_ChecklistQuestionAnswerHostFragment checkListQuestion = (Edit_ChecklistQuestionAnswerHostFragment) fragment;
        ArrayList<QuestionResponsesModel> questionResponsesModels = checkListQuestion.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < questionResponsesModels.size(); i++) {
                QuestionResponsesModel questionResponsesModel = questionResponsesModels.get(i);
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("CheckPointQuestionId", questionResponsesModel.getQuestionID());
                jsonObject.put("Remark", questionResponsesModel.getQuestionRemark());

                //Add group name to object
                jsonObject.put("groupName", questionResponsesModel.getGroupName());
                jsonObject.put("subGroupName", questionResponsesModel.getSubGroupName());
                jsonObject.put("Question", questionResponsesModel.getQuestionName());
                ArrayList<AnswerResponse> finalAnswerResponseArrayList = new ArrayList<>();
                // Walks the answers from last to first and keeps the first one seen for each pair
                // of ResponseTypeID and SequenceNo, so the latest duplicate wins and the kept list
                // is reversed. Example: A(type 1, seq 1), B(type 2, seq 1), C(type 1, seq 1) gives
                // [C, B].
                for (int k = questionResponsesModel.getAnswerResponseArrayList().size() - 1; k >= 0; k--) {
                    boolean flag = false;
                    for (int m = 0; m < finalAnswerResponseArrayList.size(); m++) {
                        //ResponseTypeID comparison
                        if (questionResponsesModel.getAnswerResponseArrayList().get(k).getResponseTypeID().equals(finalAnswerResponseArrayList.get(m).getResponseTypeID())
                                && questionResponsesModel.getAnswerResponseArrayList().get(k).getSequenceNo().equals(finalAnswerResponseArrayList.get(m).getSequenceNo())) {
                            flag = true;
                        }
                    }
                    if (!flag)
                        finalAnswerResponseArrayList.add(questionResponsesModel.getAnswerResponseArrayList().get(k));
                }
                // The deduplicated list replaces the one on the host's model object, so the host
                // fragment sees the change as well.
                questionResponsesModel.setAnswerResponseArrayList(finalAnswerResponseArrayList);

                JSONArray jsonArrayChkwpDefinationList = new JSONArray();

                for (int l = 0; l < questionResponsesModel.getAnswerResponseArrayList().size(); l++) {
                    JSONObject jsonObjectChkwpDefination = new JSONObject();
                    jsonObjectChkwpDefination.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeID());
                    // Double quotes are stripped from value and type name, and a null becomes an
                    // empty string.
                    jsonObjectChkwpDefination.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue().replaceAll("\"", "") : "");
                    jsonObjectChkwpDefination.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeName() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeName().replaceAll("\"", "") : "");


                    // Copies the answer into the matching checkpoint of the save model. Question
                    // id and response type must match as strings; the value is copied only when
                    // the sequence number matches too, while the question remark is copied on the
                    // type match alone.
                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsListObservationModels = (ArrayList<CHKWPSubmissionCheckpointsListObservationModel>) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();
                    for (int m = 0; m < chkwpSubmissionCheckpointsListObservationModels.size(); m++) {
                        CHKWPSubmissionCheckpointsListObservationModel submissionPointListObservationModel = chkwpSubmissionCheckpointsListObservationModels.get(m);
                        if (questionResponsesModel.getQuestionID().equals(String.valueOf(submissionPointListObservationModel.getCheckPointQuestionId())) && questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeID().equals(submissionPointListObservationModel.getResponseTypeID() + "")) {
                            if (questionResponsesModel.getAnswerResponseArrayList().get(l).getSequenceNo().equals(String.valueOf(submissionPointListObservationModel.getSequenceNo())))
                                submissionPointListObservationModel.setResponseValue(questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue().replaceAll("\"", "") : "");
                            if (questionResponsesModel.getQuestionRemark() != null) {
                                submissionPointListObservationModel.setQuestionRemark(questionResponsesModel.getQuestionRemark().toString());
                            }


                        }
                    }
                    //check if response values are not null, for dropdown answers are undefined
                    if (questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses() != null) {
                        // Each option is copied with its quotes removed into a JSON array in the
                        // same order.
                        int stringOptionArrayLength = questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses().length;
                        String[] stringOptionArray = new String[stringOptionArrayLength];

                        for (int j = 0; j < stringOptionArrayLength; j++) {
                            stringOptionArray[j] = questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses()[j].replaceAll("\"", "");
                        }

                        JSONArray jsonElements = new JSONArray();
                        for (int k = 0; k < stringOptionArrayLength; k++) {
                            jsonElements.put(stringOptionArray[k]);
                        }
                        jsonObjectChkwpDefination.put("ResponseQuestionOptions", jsonElements);
                    } else {
                        // org.json removes a key when put receives null, so an answer without
                        // options carries no ResponseQuestionOptions key.
                        jsonObjectChkwpDefination.put("ResponseQuestionOptions", null);
                    }
                    jsonArrayChkwpDefinationList.put(jsonObjectChkwpDefination);
                }

                jsonObject.put("ChkwpDefinationList", jsonArrayChkwpDefinationList);
                stringArrayList.add(jsonObject.toString());
            }
        } catch (JSONException e) {
            // The catch wraps the whole question loop: a JSON error stops processing at that
            // question, and the strings built so far are still stored and sent.
            e.printStackTrace();
        }

        saveChecklistObservationModel.setStringArrayList(stringArrayList);
        System.out.println("GET WITHDRAWN SUBMIT ID ELSE" + editCheckListObservationModel.getSubmissionID());
        // The approve status is taken from position 3 of the database status list, both key and
        // display value, so this depends on that list keeping its order.
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(3).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(3).getValue());

        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());
        // The shared remark DTO gets the ids read by populateRemarksField and the remark captured
        // at tap time; user ids are zero, IsActive is false and both timestamps are fixed constant
        // strings.
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionIdRemark());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionRemarkId(editCheckListObservationModel.getSubmissionRemarkId());
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0L);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0L);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0L);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        // A fresh UUID per action identifies this mobile save; it is separate from the screen GUID
        // used for offline queueing and attachments.
        UUID uuid = UUID.randomUUID();
        String randomUUIDString = uuid.toString();
        saveChecklistObservationModel.setMobileGUID(randomUUIDString);
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(false);
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }

        // Connectivity check
        if ((Connectivity.isConnected(getActivity()))) {
            // Online: the box is cleared and local checklist data deleted before the async call,
            // whose result arrives in onApprove.
            etAddRemarks.clearFocus();
            etAddRemarks.setText("");
            spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
            SaveWorkpermitDetailsAsync saveWorkpermitDetailsAsync = new SaveWorkpermitDetailsAsync();
            saveWorkpermitDetailsAsync.approveCheckListWorkpermit(getActivity(), saveChecklistObservationModel, this);
        } else {
            // Offline: the model's JSON is queued under the screen GUID with request type
            // Checklist, lastSync is set false, submit is disabled, and the loader shown by the
            // sheet is hidden here.
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://portal.example/CheckListWorkPermit/SaveUpdateDetails/");
            genericRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Checklist");
            genericRequestModel.setMappingID(GUID);

            spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
            editor.putBoolean("lastSync", false);
            editor.commit();
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }

    /**
     * Builds the reject request the same way as approve, with the status at position 4. Its
     * display value comes from getValueConstant rather than getValue, and the loader is shown
     * inside this method rather than by the sheet.
     */
    private void rejectWorkpermit() {

        Fragment fragment = getActivity().getSupportFragmentManager()
                .findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        Edit_ChecklistQuestionAnswerHostFragment checkListQuestion = (Edit_ChecklistQuestionAnswerHostFragment) fragment;
        ArrayList<QuestionResponsesModel> questionResponsesModels = checkListQuestion.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < questionResponsesModels.size(); i++) {
                QuestionResponsesModel questionResponsesModel = questionResponsesModels.get(i);
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("CheckPointQuestionId", questionResponsesModel.getQuestionID());
                jsonObject.put("Remark", questionResponsesModel.getQuestionRemark());

                //Add group name to object
                jsonObject.put("groupName", questionResponsesModel.getGroupName());
                jsonObject.put("subGroupName", questionResponsesModel.getSubGroupName());
                jsonObject.put("Question", questionResponsesModel.getQuestionName());
                ArrayList<AnswerResponse> finalAnswerResponseArrayList = new ArrayList<>();
                // Same last-wins deduplication by ResponseTypeID and SequenceNo as the approve
                // request, with the same reversed result.
                for (int k = questionResponsesModel.getAnswerResponseArrayList().size() - 1; k >= 0; k--) {
                    boolean flag = false;
                    for (int m = 0; m < finalAnswerResponseArrayList.size(); m++) {
                        //ResponseTypeID comparison
                        if (questionResponsesModel.getAnswerResponseArrayList().get(k).getResponseTypeID().equals(finalAnswerResponseArrayList.get(m).getResponseTypeID())
                                && questionResponsesModel.getAnswerResponseArrayList().get(k).getSequenceNo().equals(finalAnswerResponseArrayList.get(m).getSequenceNo())) {
                            flag = true;
                        }
                    }
                    if (!flag)
                        finalAnswerResponseArrayList.add(questionResponsesModel.getAnswerResponseArrayList().get(k));
                }
                questionResponsesModel.setAnswerResponseArrayList(finalAnswerResponseArrayList);

                JSONArray jsonArrayChkwpDefinationList = new JSONArray();

                for (int l = 0; l < questionResponsesModel.getAnswerResponseArrayList().size(); l++) {
                    JSONObject jsonObjectChkwpDefination = new JSONObject();
                    jsonObjectChkwpDefination.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeID());
                    jsonObjectChkwpDefination.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue().replaceAll("\"", "") : "");
                    jsonObjectChkwpDefination.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeName() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeName().replaceAll("\"", "") : "");


                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsListObservationModels = (ArrayList<CHKWPSubmissionCheckpointsListObservationModel>) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();
                    for (int m = 0; m < chkwpSubmissionCheckpointsListObservationModels.size(); m++) {
                        CHKWPSubmissionCheckpointsListObservationModel submissionPointListObservationModel = chkwpSubmissionCheckpointsListObservationModels.get(m);
                        if (questionResponsesModel.getQuestionID().equals(String.valueOf(submissionPointListObservationModel.getCheckPointQuestionId())) && questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeID().equals(submissionPointListObservationModel.getResponseTypeID() + "")) {
                            if (questionResponsesModel.getAnswerResponseArrayList().get(l).getSequenceNo().equals(String.valueOf(submissionPointListObservationModel.getSequenceNo())))
                                submissionPointListObservationModel.setResponseValue(questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue().replaceAll("\"", "") : "");
                            if (questionResponsesModel.getQuestionRemark() != null) {
                                submissionPointListObservationModel.setQuestionRemark(questionResponsesModel.getQuestionRemark().toString());
                            }


                        }
                    }
                    //check if response values are not null, for dropdown answers are undefined
                    if (questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses() != null) {
                        int stringOptionArrayLength = questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses().length;
                        String[] stringOptionArray = new String[stringOptionArrayLength];

                        for (int j = 0; j < stringOptionArrayLength; j++) {
                            stringOptionArray[j] = questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses()[j].replaceAll("\"", "");
                        }

                        JSONArray jsonElements = new JSONArray();
                        for (int k = 0; k < stringOptionArrayLength; k++) {
                            jsonElements.put(stringOptionArray[k]);
                        }
                        jsonObjectChkwpDefination.put("ResponseQuestionOptions", jsonElements);
                    } else {
                        jsonObjectChkwpDefination.put("ResponseQuestionOptions", null);
                    }
                    jsonArrayChkwpDefinationList.put(jsonObjectChkwpDefination);
                }

                jsonObject.put("ChkwpDefinationList", jsonArrayChkwpDefinationList);
                stringArrayList.add(jsonObject.toString());
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        saveChecklistObservationModel.setStringArrayList(stringArrayList);
        System.out.println("GET WITHDRAWN SUBMIT ID ELSE" + editCheckListObservationModel.getSubmissionID());
        // Reject status taken from position 4 of the database status list.
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(4).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(4).getValueConstant());

        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionIdRemark());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionRemarkId(editCheckListObservationModel.getSubmissionRemarkId());
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0L);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0L);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0L);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        UUID uuid = UUID.randomUUID();
        String randomUUIDString = uuid.toString();
        saveChecklistObservationModel.setMobileGUID(randomUUIDString);
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        // The draft-and-submit flag is not set in this method, so it keeps whatever value the
        // shared model already holds.
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }

        // Connectivity check
        spcl_universalFunctions.showSpaceLoader(getContext());
        if ((Connectivity.isConnected(getActivity()))) {
            etAddRemarks.clearFocus();
            etAddRemarks.setText("");
            spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
            SaveWorkpermitDetailsAsync saveWorkpermitDetailsAsync = new SaveWorkpermitDetailsAsync();
            // The result arrives in onRejectWorkpermit.
            saveWorkpermitDetailsAsync.rejectCheckListWorkpermit(getActivity(), saveChecklistObservationModel, this);


        } else {
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://portal.example/CheckListWorkPermit/SaveUpdateDetails/");
            genericRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Checklist");
            genericRequestModel.setMappingID(GUID);

            spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
            editor.putBoolean("lastSync", false);
            editor.commit();
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }


    /**
     * Handles the draft save result. A null, empty or literal null body only hides the loader. On
     * success the first returned submission id gets the attachments and the back stack is popped;
     * on failure a token-invalid message logs the user out.
     */
    @Override
    public void onDraftChecklist(boolean isSuccess, String result) {


        spcl_universalFunctions.hideSpaceLoader(getContext());
        if ((result != null) && (!result.isEmpty()) && (!result.equals("null"))) {
            try {
                JSONObject data = new JSONObject(result);
                new GlobalToast().showToastMessage(getActivity(), data.getString("Message"));
                if (isSuccess == true) {

                    JSONObject jsonObject = data.getJSONObject("Data");
                    JSONArray submitArray = jsonObject.getJSONArray("SubmissionId");
                    // Only the first id of the array is used; it is kept in
                    // getSubmissionProcessID, which later callbacks test against zero.
                    getSubmissionProcessID = submitArray.getInt(0);
                    System.out.println("ENCRYPT SUBMISSION ID :- " + spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmissionProcessID)));
                    System.out.println("ENCRYPT USER ID :- " + spcl_universalFunctions.getEncryptedID(Constants.USER_ID));
                    System.out.println("GET SUBMISSION PROCESS ID-----------" + getSubmissionProcessID);

                    uploadChecklistAttachment(isSuccess, String.valueOf(getSubmissionProcessID),
                            String.valueOf(saveChecklistObservationModel.getChecklistNameId()));

                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the search list entry
                    // is popped together with everything above it.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("WorkPermitSearchListFragment", 1);

                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(data.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());

                    }
                }
            } catch (JSONException e) {

                e.printStackTrace();
            }


        }
    }


    /**
     * When isVisible, hides all six action buttons and, for the DRAFT action, shows withdraw,
     * draft and submit and sets the global USER_ACTION to SUBMIT; any other action leaves them all
     * hidden. When not visible, draft and submit show and withdraw is hidden.
     */
    private void visibleButtons(boolean isVisible, String status, String action) {

        if (isVisible) {
            tvDraftCheckList.setVisibility(View.GONE);
            tvSubmitCheckList.setVisibility(View.GONE);
            tvApprove.setVisibility(View.GONE);
            tvReject.setVisibility(View.GONE);
            tvAddPointObservation.setVisibility(View.GONE);
            tvWithDraw.setVisibility(View.GONE);

            switch (action) {
                case "DRAFT":
                    Constants.USER_ACTION = "SUBMIT";
                    tvWithDraw.setVisibility(View.VISIBLE);
                    tvDraftCheckList.setVisibility(View.VISIBLE);
                    tvSubmitCheckList.setVisibility(View.VISIBLE);
                    break;

            }

        } else {
            tvWithDraw.setVisibility(View.GONE);
            tvDraftCheckList.setVisibility(View.VISIBLE);
            tvSubmitCheckList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the submit result. The box is cleared and local data deleted as soon as a non-empty
     * body arrives, before success is known. On success the buttons are locked, attachments are
     * queued per returned id, and the activity is finished or the back stack popped.
     */
    @Override
    public void onSubmitChecklist(boolean isSuccess, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if ((result != null) && (!result.isEmpty()) && (!result.equals("null"))) {
            try {
                etAddRemarks.clearFocus();
                etAddRemarks.setText("");
                spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();

                JSONObject data = new JSONObject(result);
                new GlobalToast().showToastMessage(getActivity(), data.getString("Message"));
                if (isSuccess == true) {
                    etAddRemarks.clearFocus();
                    etAddRemarks.setText("");
                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();

                    // Submit is locked only while no id has been stored by an earlier draft,
                    // approve or reject callback on this instance.
                    if (getSubmissionProcessID == 0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    JSONObject jsonObject = data.getJSONObject("Data");
                    System.out.println("ENCRYPT SUBMISSION ID :- " + spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmissionProcessID)));
                    System.out.println("ENCRYPT USER ID :- " + spcl_universalFunctions.getEncryptedID(Constants.USER_ID));
                    System.out.println("GET SUBMISSION PROCESS ID-----------" + getSubmissionProcessID);


                    // For Approved, Reopen and Reopened in the save model, Data.SubmissionId is
                    // read as a single number; any other status reads it as an array.
                    if (saveChecklistObservationModel.getStatus().equals("Approved") ||
                            saveChecklistObservationModel.getStatus().equals("Reopen") || saveChecklistObservationModel.getStatus().equals("Reopened")) {
                        getSubmissionProcessID = jsonObject.getInt("SubmissionId");
                        uploadChecklistAttachment(isSuccess, String.valueOf(getSubmissionProcessID),
                                String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                        // COMMON_SEARCH_ISREDIRECT finishes the activity; otherwise
                        // checklistWorkPermitRedirection may finish it, and the back stack is then
                        // popped inclusively to the search list.
                        if (Constants.COMMON_SEARCH_ISREDIRECT) {
                            getActivity().finish();
                        } else {
                            if (Constants.checklistWorkPermitRedirection) {
                                getActivity().finish();
                            }
                            getActivity().getSupportFragmentManager().popBackStackImmediate("WorkPermitSearchListFragment", 1);
                        }


                    } else {
                        JSONArray submitArray = jsonObject.getJSONArray("SubmissionId");
                        // Upload and navigation run inside the loop, once per returned id; with
                        // ids 10 and 11 the same attachments are queued twice, once under each id.
                        for (int i = 0; i < submitArray.length(); i++) {
                            int getSubmissionProcessIDS = jsonObject.getJSONArray("SubmissionId").getInt(i);
                            System.out.println("GET SUBMIT SUBMISSION IDS-----------" + String.valueOf(getSubmissionProcessIDS));
                            uploadChecklistAttachment(isSuccess, String.valueOf(getSubmissionProcessIDS),
                                    String.valueOf(saveChecklistObservationModel.getChecklistNameId()));

                            if (Constants.COMMON_SEARCH_ISREDIRECT) {
                                getActivity().finish();
                            } else {
                                if (Constants.checklistWorkPermitRedirection) {
                                    getActivity().finish();
                                }
                                getActivity().getSupportFragmentManager().popBackStackImmediate("WorkPermitSearchListFragment", 1);
                            }

                        }

                    }


                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(data.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());

                    }
                }

            } catch (JSONException e) {
                // On a parse error the activity is still finished when redirection is set.
                if (Constants.checklistWorkPermitRedirection) {
                    getActivity().finish();
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Withdraw result: shows the message, on success locks withdraw (when no id was stored) and
     * draft, and queues the attachments for every returned id; there is no navigation, so the user
     * stays on this page.
     */
    @Override
    public void onWithDrawCheckList(boolean isSuccess, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if ((result != null) && (!result.isEmpty()) && (!result.equals("null"))) {
            try {
                JSONObject data = new JSONObject(result);
                new GlobalToast().showToastMessage(getActivity(), data.getString("Message"));
                if (isSuccess == true) {
                    if (getSubmissionProcessID == 0) {
                        tvWithDraw.setClickable(false);
                        tvWithDraw.setEnabled(false);
                        tvWithDraw.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    JSONObject jsonObject = data.getJSONObject("Data");
                    JSONArray submitArray = jsonObject.getJSONArray("SubmissionId");
                    for (int i = 0; i < submitArray.length(); i++) {
                        int getSubmissionProcessIDS = jsonObject.getJSONArray("SubmissionId").getInt(i);
                        uploadChecklistAttachment(isSuccess, String.valueOf(getSubmissionProcessIDS),
                                String.valueOf(saveChecklistObservationModel.getChecklistNameId()));

                    }

                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(data.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Approve result: on success locks submit and draft, relabels the draft button when no id was
     * stored, queues attachments for the first returned id and opens
     * CheckListWorkPermitParentActivity.
     */
    @Override
    public void onApprove(boolean isSuccess, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if ((result != null) && (!result.isEmpty()) && (!result.equals("null"))) {
            try {
                JSONObject data = new JSONObject(result);
                new GlobalToast().showToastMessage(getActivity(), data.getString("Message"));
                if (isSuccess == true) {
                    if (getSubmissionProcessID == 0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                        tvDraftCheckList.setText("Add Observation");
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    JSONObject jsonObject = data.getJSONObject("Data");
                    JSONArray submitArray = jsonObject.getJSONArray("SubmissionId");
                    getSubmissionProcessID = submitArray.getInt(0);

                    uploadChecklistAttachment(isSuccess, String.valueOf(getSubmissionProcessID),
                            String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    // The parent activity is started on top; the current activity is not finished
                    // here.
                    startActivity(new Intent(getActivity(), CheckListWorkPermitParentActivity.class));


                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(data.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Handles reject results with the same steps as onApprove: lock buttons, queue attachments for
     * the first id, open the parent activity, or log out on an invalid token.
     */
    @Override
    public void onRejectWorkpermit(boolean isSuccess, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if ((result != null) && (!result.isEmpty()) && (!result.equals("null"))) {
            try {
                JSONObject data = new JSONObject(result);
                new GlobalToast().showToastMessage(getActivity(), data.getString("Message"));
                if (isSuccess == true) {
                    if (getSubmissionProcessID == 0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                        tvDraftCheckList.setText("Add Observation");
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    JSONObject jsonObject = data.getJSONObject("Data");
                    JSONArray submitArray = jsonObject.getJSONArray("SubmissionId");
                    getSubmissionProcessID = submitArray.getInt(0);

                    uploadChecklistAttachment(isSuccess, String.valueOf(getSubmissionProcessID),
                            String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    startActivity(new Intent(getActivity(), CheckListWorkPermitParentActivity.class));


                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(data.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds the draft request with the status key from position 0 and the literal Draft. Before
     * anything is sent or queued, the save model's checkForOptions must pass; if it fails, the
     * loader is hidden and a mandatory-responses toast appears.
     */
    private void draftCheckList() {
        Fragment fragment = getActivity().getSupportFragmentManager()
                .findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        Edit_ChecklistQuestionAnswerHostFragment checkListQuestion = (Edit_ChecklistQuestionAnswerHostFragment) fragment;
        ArrayList<QuestionResponsesModel> questionResponsesModels = checkListQuestion.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < questionResponsesModels.size(); i++) {
                QuestionResponsesModel questionResponsesModel = questionResponsesModels.get(i);
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("CheckPointQuestionId", questionResponsesModel.getQuestionID());
                jsonObject.put("Remark", questionResponsesModel.getQuestionRemark());

                //Add group name to object
                jsonObject.put("groupName", questionResponsesModel.getGroupName());
                jsonObject.put("subGroupName", questionResponsesModel.getSubGroupName());
                jsonObject.put("Question", questionResponsesModel.getQuestionName());
                ArrayList<AnswerResponse> finalAnswerResponseArrayList = new ArrayList<>();
                // Same last-wins deduplication by ResponseTypeID and SequenceNo as the approve
                // request.
                for (int k = questionResponsesModel.getAnswerResponseArrayList().size() - 1; k >= 0; k--) {
                    boolean flag = false;
                    for (int m = 0; m < finalAnswerResponseArrayList.size(); m++) {
                        //ResponseTypeID comparison
                        if (questionResponsesModel.getAnswerResponseArrayList().get(k).getResponseTypeID().equals(finalAnswerResponseArrayList.get(m).getResponseTypeID())
                                && questionResponsesModel.getAnswerResponseArrayList().get(k).getSequenceNo().equals(finalAnswerResponseArrayList.get(m).getSequenceNo())) {
                            flag = true;
                        }
                    }
                    if (!flag)
                        finalAnswerResponseArrayList.add(questionResponsesModel.getAnswerResponseArrayList().get(k));
                }
                questionResponsesModel.setAnswerResponseArrayList(finalAnswerResponseArrayList);

                JSONArray jsonArrayChkwpDefinationList = new JSONArray();

                for (int l = 0; l < questionResponsesModel.getAnswerResponseArrayList().size(); l++) {
                    JSONObject jsonObjectChkwpDefination = new JSONObject();
                    jsonObjectChkwpDefination.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeID());
                    jsonObjectChkwpDefination.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue().replaceAll("\"", "") : "");
                    jsonObjectChkwpDefination.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeName() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeName().replaceAll("\"", "") : "");


                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsListObservationModels = (ArrayList<CHKWPSubmissionCheckpointsListObservationModel>) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();
                    for (int m = 0; m < chkwpSubmissionCheckpointsListObservationModels.size(); m++) {
                        CHKWPSubmissionCheckpointsListObservationModel submissionPointListObservationModel = chkwpSubmissionCheckpointsListObservationModels.get(m);
                        if (questionResponsesModel.getQuestionID().equals(String.valueOf(submissionPointListObservationModel.getCheckPointQuestionId())) && questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeID().equals(submissionPointListObservationModel.getResponseTypeID() + "")) {
                            if (questionResponsesModel.getAnswerResponseArrayList().get(l).getSequenceNo().equals(String.valueOf(submissionPointListObservationModel.getSequenceNo())))
                                submissionPointListObservationModel.setResponseValue(questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue().replaceAll("\"", "") : "");
                            if (questionResponsesModel.getQuestionRemark() != null) {
                                submissionPointListObservationModel.setQuestionRemark(questionResponsesModel.getQuestionRemark().toString());
                            }


                        }
                    }
                    //check if response values are not null, for dropdown answers are undefined
                    if (questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses() != null) {
                        int stringOptionArrayLength = questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses().length;
                        String[] stringOptionArray = new String[stringOptionArrayLength];

                        for (int j = 0; j < stringOptionArrayLength; j++) {
                            stringOptionArray[j] = questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses()[j].replaceAll("\"", "");
                        }

                        JSONArray jsonElements = new JSONArray();
                        for (int k = 0; k < stringOptionArrayLength; k++) {
                            jsonElements.put(stringOptionArray[k]);
                        }
                        jsonObjectChkwpDefination.put("ResponseQuestionOptions", jsonElements);
                    } else {
                        jsonObjectChkwpDefination.put("ResponseQuestionOptions", null);
                    }
                    jsonArrayChkwpDefinationList.put(jsonObjectChkwpDefination);
                }

                jsonObject.put("ChkwpDefinationList", jsonArrayChkwpDefinationList);
                stringArrayList.add(jsonObject.toString());
                Log.e("stringArrayList1", String.valueOf(stringArrayList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        saveChecklistObservationModel.setStringArrayList(stringArrayList);
        System.out.println("GET DRAFT SUBMISSION ID" + editCheckListObservationModel.getSubmissionID());
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(0).getKey());
        saveChecklistObservationModel.setStatus("Draft");

        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionIdRemark());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionRemarkId(editCheckListObservationModel.getSubmissionRemarkId());
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0L);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0L);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0L);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");

        UUID uuid = UUID.randomUUID();
        String randomUUIDString = uuid.toString();
        saveChecklistObservationModel.setMobileGUID(randomUUIDString);
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(false);
        Log.e("chkwpSubmissionRemark", "DtoObservationModel :" + chkwpSubmissionRemarkDtoObservationModel);
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }

        // Connectivity check
        spcl_universalFunctions.showSpaceLoader(getContext());
        if (saveChecklistObservationModel.checkForOptions(getActivity())) {

            // Online drafts are answered in onDraftChecklist; offline ones are queued under the
            // screen GUID like the other actions.
            if ((Connectivity.isConnected(getActivity()))) {
                etAddRemarks.clearFocus();
                etAddRemarks.setText("");
                spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                SaveWorkpermitDetailsAsync saveWorkpermitDetailsAsync = new SaveWorkpermitDetailsAsync();
                saveWorkpermitDetailsAsync.draftChecklistDetails(getActivity(), saveChecklistObservationModel, this);
                Log.e("Connectivity", "Connectivity Block");

            } else {
                GenericRequestModel genericRequestModel = new GenericRequestModel();
                genericRequestModel.setRequestURL("https://portal.example/CheckListWorkPermit/SaveUpdateDetails/");
                genericRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
                genericRequestModel.setGuid(GUID);
                genericRequestModel.setNoOfAttachments(1);
                genericRequestModel.setRequestType("Checklist");
                genericRequestModel.setMappingID(GUID);

                spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
                editor.putBoolean("lastSync", false);
                editor.commit();
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                tvSubmitCheckList.setClickable(false);
                tvSubmitCheckList.setEnabled(false);
                spcl_universalFunctions.hideSpaceLoader(getContext());
                Log.e("GenericRequestModel", "Save Draft :" + genericRequestModel);
            }
        } else {

            spcl_universalFunctions.hideSpaceLoader(getContext());
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.all_responses_mandatory_msg_for_checklist));
        }
    }

    /**
     * Builds the submit request. The status is Submitted from position 1, or Resubmitted from
     * position 5 when manageEditViewAccess saw a Reopen status; submission number and required
     * dates are copied from the edit model as well.
     */
    private void submitWorkpermit() {
        Fragment fragment = getActivity().getSupportFragmentManager()
                .findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        Edit_ChecklistQuestionAnswerHostFragment checkListQuestion = (Edit_ChecklistQuestionAnswerHostFragment) fragment;

        ArrayList<QuestionResponsesModel> questionResponsesModels = checkListQuestion.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < questionResponsesModels.size(); i++) {
                QuestionResponsesModel questionResponsesModel = questionResponsesModels.get(i);
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("CheckPointQuestionId", questionResponsesModel.getQuestionID());
                jsonObject.put("Remark", questionResponsesModel.getQuestionRemark());

                //Add group name to object
                jsonObject.put("groupName", questionResponsesModel.getGroupName());
                jsonObject.put("subGroupName", questionResponsesModel.getSubGroupName());
                jsonObject.put("Question", questionResponsesModel.getQuestionName());
                ArrayList<AnswerResponse> finalAnswerResponseArrayList = new ArrayList<>();
                // Same last-wins deduplication by ResponseTypeID and SequenceNo as the approve
                // request.
                for (int k = questionResponsesModel.getAnswerResponseArrayList().size() - 1; k >= 0; k--) {
                    boolean flag = false;
                    for (int m = 0; m < finalAnswerResponseArrayList.size(); m++) {
                        //ResponseTypeID comparison
                        if (questionResponsesModel.getAnswerResponseArrayList().get(k).getResponseTypeID().equals(finalAnswerResponseArrayList.get(m).getResponseTypeID())
                                && questionResponsesModel.getAnswerResponseArrayList().get(k).getSequenceNo().equals(finalAnswerResponseArrayList.get(m).getSequenceNo())) {
                            flag = true;
                        }
                    }
                    if (!flag)
                        finalAnswerResponseArrayList.add(questionResponsesModel.getAnswerResponseArrayList().get(k));
                }
                questionResponsesModel.setAnswerResponseArrayList(finalAnswerResponseArrayList);

                JSONArray jsonArrayChkwpDefinationList = new JSONArray();

                for (int l = 0; l < questionResponsesModel.getAnswerResponseArrayList().size(); l++) {
                    JSONObject jsonObjectChkwpDefination = new JSONObject();
                    jsonObjectChkwpDefination.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeID());
                    jsonObjectChkwpDefination.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue().replaceAll("\"", "") : "");
                    jsonObjectChkwpDefination.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeName() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeName().replaceAll("\"", "") : "");


                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsListObservationModels = (ArrayList<CHKWPSubmissionCheckpointsListObservationModel>) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();
                    for (int m = 0; m < chkwpSubmissionCheckpointsListObservationModels.size(); m++) {
                        CHKWPSubmissionCheckpointsListObservationModel submissionPointListObservationModel = chkwpSubmissionCheckpointsListObservationModels.get(m);
                        if (questionResponsesModel.getQuestionID().equals(String.valueOf(submissionPointListObservationModel.getCheckPointQuestionId())) && questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeID().equals(submissionPointListObservationModel.getResponseTypeID() + "")) {
                            if (questionResponsesModel.getAnswerResponseArrayList().get(l).getSequenceNo().equals(String.valueOf(submissionPointListObservationModel.getSequenceNo())))
                                submissionPointListObservationModel.setResponseValue(questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue().replaceAll("\"", "") : "");
                            if (questionResponsesModel.getQuestionRemark() != null) {
                                submissionPointListObservationModel.setQuestionRemark(questionResponsesModel.getQuestionRemark().toString());
                            }


                        }
                    }
                    //check if response values are not null, for dropdown answers are undefined
                    if (questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses() != null) {
                        int stringOptionArrayLength = questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses().length;
                        String[] stringOptionArray = new String[stringOptionArrayLength];

                        for (int j = 0; j < stringOptionArrayLength; j++) {
                            stringOptionArray[j] = questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses()[j].replaceAll("\"", "");
                        }

                        JSONArray jsonElements = new JSONArray();
                        for (int k = 0; k < stringOptionArrayLength; k++) {
                            jsonElements.put(stringOptionArray[k]);
                        }
                        jsonObjectChkwpDefination.put("ResponseQuestionOptions", jsonElements);
                    } else {
                        jsonObjectChkwpDefination.put("ResponseQuestionOptions", null);
                    }
                    jsonArrayChkwpDefinationList.put(jsonObjectChkwpDefination);
                }

                jsonObject.put("ChkwpDefinationList", jsonArrayChkwpDefinationList);
                stringArrayList.add(jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        saveChecklistObservationModel.setStringArrayList(stringArrayList);
        // Resets the flag raised by the confirmation sheet.
        isOnSubmitChecklist = false;
        System.out.println("inside submitChecklist" + editCheckListObservationModel.getSubmissionID());
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(1).getKey());
        saveChecklistObservationModel.setStatus("Submitted");
        if (isReSubmitted) {
            saveChecklistObservationModel.setStatus("Resubmitted");
            saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(5).getKey());
        }
        saveChecklistObservationModel.setSubmissionNumber(editCheckListObservationModel.getSubmissionNumber());
        saveChecklistObservationModel.setRequiredFromDate(editCheckListObservationModel.getRequiredFromDate());
        saveChecklistObservationModel.setRequiredToDate(editCheckListObservationModel.getRequiredToDate());
        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionIdRemark());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionRemarkId(editCheckListObservationModel.getSubmissionRemarkId());
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0L);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0L);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0L);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(false);
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }

        // Connectivity check
        spcl_universalFunctions.showSpaceLoader(getContext());
        if ((Connectivity.isConnected(getActivity()))) {
            etAddRemarks.clearFocus();
            // The box is set to a single space rather than emptied; the code here trims the box
            // text before use, so it reads as empty.
            etAddRemarks.setText(" ");
            spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
            SaveWorkpermitDetailsAsync saveWorkpermitDetailsAsync = new SaveWorkpermitDetailsAsync();
            // The result arrives in onSubmitChecklist.
            saveWorkpermitDetailsAsync.submitChecklistDetails(getActivity(), saveChecklistObservationModel, this);

        } else {
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://portal.example/CheckListWorkPermit/SaveUpdateDetails/");
            genericRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Checklist");
            genericRequestModel.setMappingID(GUID);

            spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
            editor.putBoolean("lastSync", false);
            editor.commit();
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());

        }

    }


    /**
     * Builds the withdraw request with the status key and value at position 6 and the submission
     * number; the result arrives in onWithDrawCheckList, or the request is queued offline.
     */
    private void withDrawWorkpermit() {


        Fragment fragment = getActivity().getSupportFragmentManager()
                .findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        Edit_ChecklistQuestionAnswerHostFragment checkListQuestion = (Edit_ChecklistQuestionAnswerHostFragment) fragment;
        ArrayList<QuestionResponsesModel> questionResponsesModels = checkListQuestion.getQRList();

        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < questionResponsesModels.size(); i++) {
                QuestionResponsesModel questionResponsesModel = questionResponsesModels.get(i);
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("CheckPointQuestionId", questionResponsesModel.getQuestionID());
                jsonObject.put("Remark", questionResponsesModel.getQuestionRemark());

                //Add group name to object
                jsonObject.put("groupName", questionResponsesModel.getGroupName());
                jsonObject.put("subGroupName", questionResponsesModel.getSubGroupName());
                jsonObject.put("Question", questionResponsesModel.getQuestionName());
                ArrayList<AnswerResponse> finalAnswerResponseArrayList = new ArrayList<>();
                // Same last-wins deduplication by ResponseTypeID and SequenceNo as the approve
                // request.
                for (int k = questionResponsesModel.getAnswerResponseArrayList().size() - 1; k >= 0; k--) {
                    boolean flag = false;
                    for (int m = 0; m < finalAnswerResponseArrayList.size(); m++) {
                        //ResponseTypeID comparison
                        if (questionResponsesModel.getAnswerResponseArrayList().get(k).getResponseTypeID().equals(finalAnswerResponseArrayList.get(m).getResponseTypeID())
                                && questionResponsesModel.getAnswerResponseArrayList().get(k).getSequenceNo().equals(finalAnswerResponseArrayList.get(m).getSequenceNo())) {
                            flag = true;
                        }
                    }
                    if (!flag)
                        finalAnswerResponseArrayList.add(questionResponsesModel.getAnswerResponseArrayList().get(k));
                }
                questionResponsesModel.setAnswerResponseArrayList(finalAnswerResponseArrayList);

                JSONArray jsonArrayChkwpDefinationList = new JSONArray();

                for (int l = 0; l < questionResponsesModel.getAnswerResponseArrayList().size(); l++) {
                    JSONObject jsonObjectChkwpDefination = new JSONObject();
                    jsonObjectChkwpDefination.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeID());
                    jsonObjectChkwpDefination.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue().replaceAll("\"", "") : "");
                    jsonObjectChkwpDefination.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeName() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeName().replaceAll("\"", "") : "");


                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsListObservationModels = (ArrayList<CHKWPSubmissionCheckpointsListObservationModel>) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();
                    for (int m = 0; m < chkwpSubmissionCheckpointsListObservationModels.size(); m++) {
                        CHKWPSubmissionCheckpointsListObservationModel submissionPointListObservationModel = chkwpSubmissionCheckpointsListObservationModels.get(m);
                        if (questionResponsesModel.getQuestionID().equals(String.valueOf(submissionPointListObservationModel.getCheckPointQuestionId())) && questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseTypeID().equals(submissionPointListObservationModel.getResponseTypeID() + "")) {
                            if (questionResponsesModel.getAnswerResponseArrayList().get(l).getSequenceNo().equals(String.valueOf(submissionPointListObservationModel.getSequenceNo())))
                                submissionPointListObservationModel.setResponseValue(questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(l).getResponseValue().replaceAll("\"", "") : "");
                            if (questionResponsesModel.getQuestionRemark() != null) {
                                submissionPointListObservationModel.setQuestionRemark(questionResponsesModel.getQuestionRemark().toString());
                            }


                        }
                    }
                    //check if response values are not null, for dropdown answers are undefined
                    if (questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses() != null) {
                        int stringOptionArrayLength = questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses().length;
                        String[] stringOptionArray = new String[stringOptionArrayLength];

                        for (int j = 0; j < stringOptionArrayLength; j++) {
                            stringOptionArray[j] = questionResponsesModel.getAnswerResponseArrayList().get(l).getResponses()[j].replaceAll("\"", "");
                        }

                        JSONArray jsonElements = new JSONArray();
                        for (int k = 0; k < stringOptionArrayLength; k++) {
                            jsonElements.put(stringOptionArray[k]);
                        }
                        jsonObjectChkwpDefination.put("ResponseQuestionOptions", jsonElements);
                    } else {
                        jsonObjectChkwpDefination.put("ResponseQuestionOptions", null);
                    }
                    jsonArrayChkwpDefinationList.put(jsonObjectChkwpDefination);
                }

                jsonObject.put("ChkwpDefinationList", jsonArrayChkwpDefinationList);
                stringArrayList.add(jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        saveChecklistObservationModel.setStringArrayList(stringArrayList);
        System.out.println("GET WITHDRAWN SUBMIT ID ELSE" + editCheckListObservationModel.getSubmissionID());
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(6).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(6).getValue());
        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionIdRemark());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionRemarkId(editCheckListObservationModel.getSubmissionRemarkId());
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        saveChecklistObservationModel.setSubmissionNumber(editCheckListObservationModel.getSubmissionNumber());

        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0L);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0L);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0L);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");
        UUID uuid = UUID.randomUUID();
        String randomUUIDString = uuid.toString();
        saveChecklistObservationModel.setMobileGUID(randomUUIDString);
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(false);
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }

        // Connectivity check
        spcl_universalFunctions.showSpaceLoader(getContext());
        if ((Connectivity.isConnected(getActivity()))) {
            etAddRemarks.clearFocus();
            etAddRemarks.setText("");
            spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
            SaveWorkpermitDetailsAsync saveWorkpermitDetailsAsync = new SaveWorkpermitDetailsAsync();
            saveWorkpermitDetailsAsync.withDrawChecklistWorkPermit(getActivity(), saveChecklistObservationModel, this);


        } else {
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://portal.example/CheckListWorkPermit/SaveUpdateDetails/");
            genericRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Checklist");
            genericRequestModel.setMappingID(GUID);

            spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
            editor.putBoolean("lastSync", false);
            editor.commit();
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());

        }
    }


    //After Submitted
    //save Image and Document
    private void uploadChecklistAttachment(boolean isSuccess, String processId, String checklistNameId) {
        // Queues every image and document held in the save model as an offline file row tagged
        // with the returned process id and the screen GUID, images with the flag true and
        // documents with false. Nothing is queued unless isSuccess is true.
        ArrayList<ImageAttachmentModel> imageAttachmentBitmapList = new ArrayList<>();
        ArrayList<DocumentAttachmentModel> documentAttachmentBitmapList = new ArrayList<>();

        // Null attachment lists fall back to the empty lists created above, so the loops then do
        // nothing.
        if (saveChecklistObservationModel.getCWImageAttachment() != null) {
            imageAttachmentBitmapList = saveChecklistObservationModel.getCWImageAttachment();
            System.out.println("ImageArray Size : " + String.valueOf(imageAttachmentBitmapList.size()));

        }
        if (saveChecklistObservationModel.getCWDocumentAttachment() != null) {
            documentAttachmentBitmapList = saveChecklistObservationModel.getCWDocumentAttachment();
            System.out.println("DocArray Size : " + String.valueOf(documentAttachmentBitmapList.size()));

        }


        if (isSuccess == true) {
            try {
                // Each item has its own try, so a failing item is skipped and the remaining ones
                // are still queued.
                for (int i = 0; i < imageAttachmentBitmapList.size(); i++) {
                    try {
                        UploadCWImageModel uploadCWImageModel = new UploadCWImageModel();
                        uploadCWImageModel.setBase64String(imageAttachmentBitmapList.get(i).getImageBase64());
                        uploadCWImageModel.setFileName(imageAttachmentBitmapList.get(i).getFileName());
                        uploadCWImageModel.setProjectId(String.valueOf(saveChecklistObservationModel.getProjectId()));
                        uploadCWImageModel.setProcessId(processId);
                        uploadCWImageModel.setProcessName("CHKWP_Submission");
                        uploadCWImageModel.setModuleId("0");
                        uploadCWImageModel.setModuleName("");
                        uploadCWImageModel.setModuleStatus("");
                        uploadCWImageModel.setUserId(Constants.USER_ID);
                        uploadCWImageModel.setAttachmentDescription(imageAttachmentBitmapList.get(i).getImageDescription());
                        uploadCWImageModel.setDepartmentName("Workpermit");
                        uploadCWImageModel.setCheckListId("0");
                        uploadCWImageModel.setRegionId(String.valueOf(saveChecklistObservationModel.getRegionId()));
                        uploadCWImageModel.setSection("");

                        spcl_databaseHandler.addNewOfflineFileRequest(uploadCWImageModel.generateJSONRequest().toString(), GUID, "true",
                                uploadCWImageModel.getModuleId(), uploadCWImageModel.getModuleName(), uploadCWImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < documentAttachmentBitmapList.size(); i++) {
                    try {
                        UploadCWImageModel uploadCWImageModel = new UploadCWImageModel();
                        uploadCWImageModel.setBase64String(documentAttachmentBitmapList.get(i).getFileBase64());
                        uploadCWImageModel.setFileName(documentAttachmentBitmapList.get(i).getFileName());
                        uploadCWImageModel.setProjectId(String.valueOf(saveChecklistObservationModel.getProjectId()));
                        uploadCWImageModel.setProcessId(processId);
                        uploadCWImageModel.setProcessName("CHKWP_Submission");
                        uploadCWImageModel.setModuleId("0");
                        uploadCWImageModel.setModuleName("");
                        uploadCWImageModel.setModuleStatus("");
                        uploadCWImageModel.setUserId(Constants.USER_ID);
                        uploadCWImageModel.setAttachmentDescription(documentAttachmentBitmapList.get(i).getDescription());
                        uploadCWImageModel.setDepartmentName("Workpermit");
                        uploadCWImageModel.setSection("");
                        uploadCWImageModel.setCheckListId("0");
                        uploadCWImageModel.setRegionId(String.valueOf(saveChecklistObservationModel.getRegionId()));

                        spcl_databaseHandler.addNewOfflineFileRequest(uploadCWImageModel.generateJSONRequest().toString(), GUID, "false",
                                uploadCWImageModel.getModuleId(), uploadCWImageModel.getModuleName(), uploadCWImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The upload service is started at once only on Wi-Fi; otherwise the rows stay in
                // the database for a later run.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);
                }
                Constants.checkForDialog = false;


            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }


    /**
     * Shows the full trimmed remark in a dialog titled Remark with the MyTheme style.
     */
    private void showReadMoreDialog() {
        ReadMoreDialog readMoreDialog = new ReadMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", etAddRemarks.getText().toString().trim());
        bundle.putString("title", "Remark");
        readMoreDialog.setArguments(bundle);
        readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        readMoreDialog.show(getFragmentManager(), " Check");

    }

    //-------------------------------Data From User--------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedFunction(FunctionEventData functionEventData) {
        // Runs on the main thread for each function pick. A blank value resets the name to HSE but
        // keeps the previous id; picking a function and then sending a blank one leaves that
        // function's id with the name HSE.
        if (!functionEventData.getFunctionValue().trim().isEmpty()) {
            selectedFunctionValue = functionEventData.getFunctionValue();
            selectedFunctionID = functionEventData.getFunctionID();
        } else {
            selectedFunctionValue = "HSE";
        }

    }

    /**
     * Vertical, region, project and location follow the same pattern: a non-blank value sets both
     * name and id, while a blank one clears only the name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedVertical(VerticalEventData verticalEventData) {
        if (!verticalEventData.getVerticalValue().trim().isEmpty()) {
            selectedVerticalValue = verticalEventData.getVerticalValue();
            selectedVerticalId = String.valueOf(verticalEventData.getVerticalID());
        } else {
            selectedVerticalValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedRegion(RegionEventData regionEventData) {
        if (!regionEventData.getRegionValue().trim().isEmpty()) {
            selectedRegionValue = regionEventData.getRegionValue();
            selectedRegionID = regionEventData.getRegionID();
        } else {
            selectedRegionValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedProject(ProjectEventData projectEventData) {
        if (!projectEventData.getProjectValue().trim().isEmpty()) {
            selectedProjectValue = projectEventData.getProjectValue();
            selectedProjectId = projectEventData.getProjectID();
        } else {
            selectedProjectValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedLocation(LocationEventData locationEventData) {
        if (!locationEventData.getLocationValue().trim().isEmpty()) {
            selectedLocationValue = locationEventData.getLocationValue();
            selectedLocationId = locationEventData.getLocationID();
        } else {
            selectedLocationValue = "";
        }
    }

    /**
     * A blank date clears the stored date text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListCapturedDate(DateEventData dateEventData) {
        if (!dateEventData.getCheckListDate().trim().isEmpty()) {
            selectedDateValue = dateEventData.getCheckListDate();
        } else {
            selectedDateValue = "";
        }
    }

    /**
     * A blank checklist type clears the stored type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListType(CheckListTypeEventData checkListTypeEventData) {
        if (!checkListTypeEventData.getCheckListType().trim().isEmpty()) {
            checklistType = checkListTypeEventData.getCheckListType();
        } else {
            checklistType = "";
        }
    }

    /**
     * A blank checklist name clears the stored name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListNameDate(CheckListNameEventData checkListNameEventData) {
        if (!checkListNameEventData.getCheckListName().trim().isEmpty()) {
            selectedCheckListNameValue = checkListNameEventData.getCheckListName();
        } else {
            selectedCheckListNameValue = "";
        }
    }

    /**
     * Question and member lists are replaced only by non-empty lists, so an empty event keeps the
     * earlier list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuestionsList(CheckListQuestionsEventsData checkListQuestionsEventsData) {
        if (!checkListQuestionsEventsData.getQuestionsLisData().isEmpty()) {
            questionListFromDatabase = checkListQuestionsEventsData.getQuestionsLisData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMembersList(CheckListMembersEventsData checkListMembersEventsData) {
        if (!checkListMembersEventsData.getCheckListMembersData().isEmpty()) {
            membersListFromDatabase = checkListMembersEventsData.getCheckListMembersData();

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Adds a back callback that swallows the back key. A new one is added on each resume, and
        // each is bound to this fragment's lifecycle, so it is inactive while the fragment is
        // stopped and removed when it is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Back press is consumed and ignored
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Notifications from both observed models are ignored; their values are read directly when an
     * action needs them.
     */
    @Override
    public void update(Observable observable, Object arg) {
    }

    /**
     * When a pager reports this page hidden, the session data holding the user id goes into the
     * save model; the null check covers calls made before initializeViews fetched the model.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (saveChecklistObservationModel != null) {
                saveChecklistObservationModel.setSessionData(sessionDataObservationModel);
            }
        }
    }


    /**
     * Called by the stage adapter when a stage is picked. The prints show the previous values
     * before the new ones are stored; the save model copy is what the reject sheet checks and what
     * the requests carry.
     */
    @Override
    public void onApproveRejectSubmissionReviwerData(long submissionReviewProcessId, long stageValue) {

        System.out.println("getsubmissionReviewProcessId" + getsubmissionReviewProcessId);
        System.out.println("getStageValue" + getStageValue);
        getsubmissionReviewProcessId = submissionReviewProcessId;
        getStageValue = stageValue;
        saveChecklistObservationModel.setSubmissionReviwerProcessIdFromMobile(getsubmissionReviewProcessId);
        saveChecklistObservationModel.setStageValue(getStageValue);


    }
}
