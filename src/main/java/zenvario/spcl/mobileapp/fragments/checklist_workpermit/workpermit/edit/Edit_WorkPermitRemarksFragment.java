/*
 * Runs the remarks page of a work permit edit flow. It loads the saved remark and the reviewer
 * stages from the API response held in the shared edit model. It then shows or hides the Draft,
 * Submit, Withdraw, Approve, Reject, Log and Add Observation buttons from the user's role flags
 * and the submission status. Each action reads the answers from the question host fragment, found
 * by tag, and removes duplicate responses. It writes those answers and the remark into the
 * application-wide save model, then sends that model through an async call or queues it in the
 * local database when offline. Result callbacks queue attachments and leave the screen, while
 * other pages feed selections in as EventBus events.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

import android.annotation.SuppressLint;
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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync.SaveChecklistDetailsAsync;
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
 * Implements onSubmitChecklistWokrPermit so SaveChecklistDetailsAsync can report results here, and
 * ApproveRejectSubmissionReviwerData so the stage adapter can report a picked row. It is
 * registered as an Observer on both shared models, but its update method does nothing, so that
 * registration only has to be paired with the removals in onDestroyView.
 */
public class Edit_WorkPermitRemarksFragment extends Fragment implements Observer, View.OnClickListener, onSubmitChecklistWokrPermit , ApproveRejectSubmissionReviwerData {
    // region ***************************************** properties ***********************************
    public SwitchToPreviousFragment switchToPreviousFragment;
    /**
     * Root of the inflated layout. Every findViewById in initializeViews goes through it, so it
     * must be assigned before initializeViews runs.
     */
    private View view;
    CustomTextView tvPreviewCheckList, tvSubmitCheckList, tvDraftCheckList,tvLog , tvRemarks ,tvAddPointObservation,tvApprove,tvReject;
    private ConstraintLayout clMainContainerLayout;
    private ViewPager mPager;
    private TextInputEditText etAddRemarks;
    private SPCL_Application spcl_application;
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SharedPreferences.Editor editor;
    private AppCompatTextView tvTextCount;
    private static final int MAX_CHARACTER_LIMIT = 1000;
    private FragmentManager fragmentManager;
    private ArrayList<CheckListQuestions> questionListFromDatabase;
    private ArrayList<CheckListMembers> membersListFromDatabase;
    LogAdapter logAdapter;
    private String colorTheme;

    /**
     * Generated once in initializeViews and used as both guid and mapping id for each offline
     * request and each queued attachment row from this fragment instance. Queued files and the
     * queued request therefore share one key.
     */
    private String GUID;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Owned by the application object, so it outlives this fragment and carries data written by
     * the other pages of the flow. Every action here overwrites its status, remark and mobile
     * flags before sending it.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private ArrayList<ChecklistDataModel> checkListFieldDataList;
    private ChecklistDataModel checklistDataModel;
    private AppCompatTextView tvReadMore;
    String remarksText;
    private CustomTextView tvWithDraw;
    String submissionStatus;
    /**
     * Turned on only by the reopen branches of manageEditViewAccess. It makes submitWorkpermit
     * send the status "Resubmitted" with the key at index 5 of the status list, instead of
     * "Submitted" with the key at index 1.
     */
    boolean isReSubmitted = false;

    private NestedScrollView rlCardMain;

    String selectedProjectValue, selectedProjectId;

    String selectedFunctionValue = "HSE";
    String selectedFunctionID;
    String selectedVerticalValue, selectedRegionValue, selectedLocationValue, selectedDateValue, selectedCheckListNameValue;
    String selectedVerticalId, selectedRegionID, selectedLocationId;
    String getAPIResponseString;
    /**
     * One remark object is reused by every action on this screen. Each action method sets all of
     * its fields again before attaching it to the save model, so values from an earlier action do
     * not leak into the next request.
     */
    CHKWPSubmissionRemarkDtoObservationModel chkwpSubmissionRemarkDtoObservationModel = new CHKWPSubmissionRemarkDtoObservationModel();
    /**
     * Only the user id is filled, in onCreateView. setUserVisibleHint hands this object to the
     * save model when the page is hidden.
     */
    SessionDataObservationModel sessionDataObservationModel = new SessionDataObservationModel();
    String checklistType;
    /**
     * Stays 0 until a draft, approve or reject response stores the first returned submission id.
     * The callbacks test for 0 so that the Submit button is disabled only on the first successful
     * response.
     */
    long getSubmissionProcessID = 0;
    long submissionID = 0;
    boolean isOnSubmitChecklist = false;
    /**
     * Copied from the remark field in onClick just before an action starts. Each action method
     * reads this field, not the text box, when it fills the remark object.
     */
    private String submissionRemarks = "";
    EditCheckListObservationModel editCheckListObservationModel;
    ApproveRejectReviewProcessUserAdapter approveRejectReviewProcessUserAdapter;
    private List<ApproveRejectProcessUserDataMo> approveRejectProcessUserDataMoList = new ArrayList<>();
    private List<CHKWPSubmissionLogDtoListModel> chkwpSubmissionLogDtoListModelArrayList = new ArrayList<>();

    /**
     * Last stage row picked in the approve or reject list. It is mirrored onto the save model,
     * which is where the pop-up submit checks look.
     */
    long getsubmissionReviewProcessId;
    long getStageValue;

    /**
     * Results computed by manageEditViewAccess. initializeViews then applies them through
     * setEditable and showHideActionButtons, so they must be final before those calls.
     */
    boolean isFieldEditable = false;
    boolean isWithDrawButtonVisible = false;
    /**
     * Guards the withdraw, approve and reject pop-ups so a double tap cannot stack two sheets.
     * Each sheet's dismiss listener clears it again.
     */
    private boolean isDialogShowing = false;
    // endregion

    // region ********************************************* Life cycle events ************************
    @Override
    public void onCreate(Bundle savedInstanceState){
        // Registered here and again in onResume after a pause; EventBus throws if the same
        // subscriber registers twice.
        super.onCreate(savedInstanceState);
        //Register Evenbus
        registerEventBus();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }
    /**
     * Unregistering here means events posted while the fragment is paused or stopped are not
     * delivered to the subscribers below. onResume registers again.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Unregister from the event
        unregisterEventBus();
    }
    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_edit__work_permit_remarks, container, false);
        // Order matters. initializeViews sets colorTheme, which applyTheme parses. Through
        // populateRemarksField it also fills getAPIResponseString, which getApproveRejectData
        // parses. Calling either of those before initializeViews would hand them a null value.
        initializeViews();
        initializeClickListeners();
        applyTheme(colorTheme);
        getApproveRejectData();
        // Only this field of the session object is set on this screen. The object reaches the save
        // model later, in setUserVisibleHint.
        sessionDataObservationModel.setUserId(Constants.USER_ID);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Both models live on the application and outlive this view, so this fragment is removed
        // from them here. This relies on initializeViews having assigned both fields during
        // onCreateView.
        saveChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Builds one stage row per entry of Data.ApproveRejectReviewProcessDtoList and appends it to
     * the field list. Every key is read with getLong or getString, so one missing key raises a
     * JSONException, which is rethrown unchecked and stops view creation. An empty array gives an
     * adapter with no rows, which leaves the approve and reject pop-ups unable to pass their stage
     * check.
     */
    private void getApproveRejectData() {
        try {
            JSONObject mainObject = new JSONObject(getAPIResponseString);
            JSONObject dataObject = mainObject.getJSONObject("Data");
            JSONArray approveRejectArray = dataObject.getJSONArray("ApproveRejectReviewProcessDtoList");
            System.out.println("GET APPROVE REJECT OBJECT"+approveRejectArray);
            for (int i = 0; i < approveRejectArray.length(); i++) {
                JSONObject approveRejectObject = approveRejectArray.getJSONObject(i);
                ApproveRejectProcessUserDataMo approveRejectProcessUserDataMo = new ApproveRejectProcessUserDataMo();
                approveRejectProcessUserDataMo.setStage(approveRejectObject.getLong("Stage"));
                approveRejectProcessUserDataMo.setSubmissionReviewProcessId(approveRejectObject.getLong("SubmissionReviewProcessId"));
                approveRejectProcessUserDataMo.setLevelName(approveRejectObject.getString("LevelName"));
                approveRejectProcessUserDataMo.setFunctionName(approveRejectObject.getString("FunctionName"));
                approveRejectProcessUserDataMo.setPositionName(approveRejectObject.getString("PositionName"));
                approveRejectProcessUserDataMo.setReviewDate(approveRejectObject.getString("ReviewDate"));
                approveRejectProcessUserDataMo.setRemark(approveRejectObject.getString("Remark"));
                approveRejectProcessUserDataMoList.add(approveRejectProcessUserDataMo);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Passing this fragment as the listener is what routes a tapped row to
        // onApproveRejectSubmissionReviwerData. That method writes the pick onto the save model.
        approveRejectReviewProcessUserAdapter = new ApproveRejectReviewProcessUserAdapter(getActivity(), approveRejectProcessUserDataMoList, this);
        // The save model is application-wide, so zeroing both values here also discards a stage
        // chosen on an earlier visit to this screen.
        saveChecklistObservationModel.setSubmissionReviwerProcessIdFromMobile(0L);
        saveChecklistObservationModel.setStageValue(0L);
    }

    /**
     * Sets button visibility and the two flags from the role and status on the edit model. One of
     * three role branches runs: creator and reviewer, creator only, or reviewer only. A user with
     * neither flag keeps the layout defaults. Two overrides then run for every user. Withdraw
     * visibility is replaced by isWithDrawable, and the admin block hides Draft and Submit and
     * shows Log. For example, a reviewer-only user on an Approved permit first gets Approve and
     * Reject shown, then hidden by the terminal-status check, with the field read-only.
     */
    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess"+editCheckListObservationModel.isCreator());
        // In this branch everything starts hidden and the remark is cleared; each status below
        // turns on only the controls it allows. Statuses not listed keep this all-hidden state
        // with the field editable.
        if (editCheckListObservationModel.isCreator() && editCheckListObservationModel.isReviewer() == true){
            tvApprove.setVisibility(View.GONE);
            tvReject.setVisibility(View.GONE);
            tvAddPointObservation.setVisibility(View.GONE);
            tvDraftCheckList.setVisibility(View.GONE);
            tvSubmitCheckList.setVisibility(View.GONE);
            tvWithDraw.setVisibility(View.GONE);
            etAddRemarks.setText("");
            isFieldEditable = true;
            isWithDrawButtonVisible = false;
            // Draft is the only status in this branch that shows both Draft and Submit and hides
            // Log. The withdraw choice made here is still replaced by the isWithDrawable override
            // further down.
            if (editCheckListObservationModel.getStatus().equals(Constants.CW_STATUS_DRAFT)){
                System.out.println("INSIDE DRAFT LOGIC"+Constants.CW_STATUS_DRAFT);
                tvDraftCheckList.setVisibility(View.VISIBLE);
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.GONE);
                isFieldEditable = true;
                isWithDrawButtonVisible = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)){
                tvWithDraw.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                etAddRemarks.setText("");
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)){
                etAddRemarks.setText("");
                tvApprove.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                tvAddPointObservation.setVisibility(View.VISIBLE);
                isFieldEditable = true;
                if (editCheckListObservationModel.isWithDrawable() == true){
                    tvWithDraw.setVisibility(View.VISIBLE);
                    isWithDrawButtonVisible = true;
                } else {
                    tvWithDraw.setVisibility(View.GONE);
                    isWithDrawButtonVisible = false;
                }
                // Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE is a static flag set outside this
                // class. When it is false, every action except Log is hidden and the field becomes
                // read-only, whatever the status set above.
                if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE == false){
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
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)){
                tvLog.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                etAddRemarks.setText("");
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            } else if (editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_REOPEN) || editCheckListObservationModel.getStatus().trim().equalsIgnoreCase("ReOpened")){
                tvLog.setVisibility(View.VISIBLE);
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvDraftCheckList.setVisibility(View.GONE);
                etAddRemarks.setText("");
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                isFieldEditable = true;
                isWithDrawButtonVisible = false;
                isReSubmitted = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)){
                tvWithDraw.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                etAddRemarks.setText("");
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = true;
                if (editCheckListObservationModel.isWithDrawable() == true){
                    tvWithDraw.setVisibility(View.VISIBLE);
                    isWithDrawButtonVisible = true;
                } else {
                    tvWithDraw.setVisibility(View.GONE);
                    isWithDrawButtonVisible = false;
                }

            }else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)){
                tvLog.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)){
                tvLog.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                etAddRemarks.setText("");
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            }

        } else if (editCheckListObservationModel.isCreator() == true){
            tvApprove.setVisibility(View.GONE);
            tvReject.setVisibility(View.GONE);
            tvAddPointObservation.setVisibility(View.GONE);

            if (editCheckListObservationModel.getStatus().equals(Constants.CW_STATUS_DRAFT)){
                System.out.println("INSIDE DRAFT LOGIC"+Constants.CW_STATUS_DRAFT);
                tvDraftCheckList.setVisibility(View.VISIBLE);
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.GONE);
                isFieldEditable = true;
                isWithDrawButtonVisible = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)){
                tvWithDraw.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                etAddRemarks.setText("");
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                // For a creator in Submitted the field stays editable and setEditable is applied
                // at once. initializeViews applies it again afterwards with the final flag.
                isFieldEditable = true;
                setEditable(isFieldEditable);
                isWithDrawButtonVisible = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)){
                tvLog.setVisibility(View.VISIBLE);
                etAddRemarks.setText("");
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                // The field is enabled twice here, directly and through setEditable. setEditable
                // also sets the black text colour.
                isFieldEditable = true;
                etAddRemarks.setEnabled(true);
                setEditable(isFieldEditable);
                if (editCheckListObservationModel.isWithDrawable()== true){
                    tvWithDraw.setVisibility(View.VISIBLE);
                    isWithDrawButtonVisible = true;
                } else {
                    tvWithDraw.setVisibility(View.GONE);
                    isWithDrawButtonVisible = false;
                }
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)){
                tvLog.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            } else if (editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_REOPEN) || editCheckListObservationModel.getStatus().trim().equalsIgnoreCase("ReOpened")){
                tvLog.setVisibility(View.VISIBLE);
                tvSubmitCheckList.setVisibility(View.VISIBLE);
                tvDraftCheckList.setVisibility(View.GONE);
                etAddRemarks.setText("");
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                isFieldEditable = true;
                isWithDrawButtonVisible = false;
                isReSubmitted = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)){
                tvWithDraw.setVisibility(View.VISIBLE);
                tvLog.setVisibility(View.VISIBLE);
                etAddRemarks.setText("");
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = true;
                if (editCheckListObservationModel.isWithDrawable() == true){
                    tvWithDraw.setVisibility(View.VISIBLE);
                    isWithDrawButtonVisible = true;
                } else {
                    tvWithDraw.setVisibility(View.GONE);
                    isWithDrawButtonVisible = false;
                }

            }else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)){
                tvLog.setVisibility(View.VISIBLE);
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)){
                tvLog.setVisibility(View.VISIBLE);
                etAddRemarks.setText("");
                tvWithDraw.setVisibility(View.GONE);
                tvAddPointObservation.setVisibility(View.GONE);
                tvSubmitCheckList.setVisibility(View.GONE);
                tvDraftCheckList.setVisibility(View.GONE);
                isFieldEditable = false;
                isWithDrawButtonVisible = false;
            }
        } else if (editCheckListObservationModel.isReviewer() == true){
            tvApprove.setVisibility(View.VISIBLE);
            tvReject.setVisibility(View.VISIBLE);
            tvLog.setVisibility(View.VISIBLE);
            tvAddPointObservation.setVisibility(View.VISIBLE);
            etAddRemarks.setText("");
            tvDraftCheckList.setVisibility(View.GONE);
            tvSubmitCheckList.setVisibility(View.GONE);
            tvWithDraw.setVisibility(View.GONE);
            isFieldEditable = true;
            isWithDrawButtonVisible = false;
            // For reopened, approved, closed or withdrawn permits, a reviewer keeps only Log. For
            // example, " Closed" still matches here because the status is trimmed first.
            if (editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_REOPEN) || editCheckListObservationModel.getStatus().trim().equalsIgnoreCase("ReOpened") ||
                    editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_APPROVED) || editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_CLOSED) ||
                    editCheckListObservationModel.getStatus().trim().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)){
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
            if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE == false){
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
        // This block runs for every role and replaces every earlier withdraw decision. Only
        // isWithDrawable from the edit model counts at this point, apart from the admin rule
        // below.
        if (editCheckListObservationModel.isWithDrawable() == true) {
            tvWithDraw.setVisibility(View.VISIBLE);
            isWithDrawButtonVisible = true;
        } else {
            tvWithDraw.setVisibility(View.GONE);
            isWithDrawButtonVisible = false;
        }
        // Admin rules run last. Draft and Submit are always hidden, and Log is shown except for
        // drafts. Withdraw is forced visible for Submitted, Review In Progress and Resubmitted,
        // even if isWithDrawable was false.
        if (editCheckListObservationModel.isAdmin() == true) {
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
     * Applies the final isWithDrawButtonVisible to the Withdraw button. It gives the same result
     * manageEditViewAccess has just left, because every change to the flag there also sets the
     * button.
     */
    private void showHideActionButtons() {
        if (isWithDrawButtonVisible == true){
            System.out.println("Inside isWithDrawButtonVisible logic");
            tvWithDraw.setVisibility(View.VISIBLE);
        } else {
            tvWithDraw.setVisibility(View.GONE);
        }
    }

    /**
     * Color.parseColor accepts strings such as "#1E88E5" or "#801E88E5" and throws
     * IllegalArgumentException for anything else. One wrapped drawable is created and tinted, and
     * that same instance is set as the background of all seven buttons.
     */
    private void applyTheme(String colorTakenFromTheme) {
        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.button_click_effect, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTakenFromTheme));
        tvDraftCheckList.setBackground(wrappedDrawable);
        tvSubmitCheckList.setBackground(wrappedDrawable);
        tvReject.setBackground(wrappedDrawable);
        tvApprove.setBackground(wrappedDrawable);
        tvAddPointObservation.setBackground(wrappedDrawable);
        tvLog.setBackground(wrappedDrawable);
        tvWithDraw.setBackground(wrappedDrawable);
        tvReadMore.setTextColor(Color.parseColor(colorTakenFromTheme));
        tvRemarks.setTextColor(Color.parseColor(colorTakenFromTheme));
    }

    /**
     * Order inside matters. The theme colour and views come first, then both shared models are
     * fetched and observed. Next populateRemarksField loads the remark and ids, and only then does
     * manageEditViewAccess read the status and clear the field where it must. Finally the computed
     * flags are applied to the text box and the Withdraw button.
     */
    private void initializeViews() {
        questionListFromDatabase = new ArrayList<>();
        membersListFromDatabase = new ArrayList<>();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        checkListFieldDataList = new ArrayList<>();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // The theme colour is read once here and reused by applyTheme and by each pop-up that
        // colours its buttons.
        colorTheme = spcl_universalFunctions.globalTheme();
        tvSubmitCheckList = view.findViewById(R.id.tvSubmitCheckList);
        tvDraftCheckList = view.findViewById(R.id.tvDraftCheckList);
        tvLog = view.findViewById(R.id.tvLog);
        tvLog.setOnClickListener(this);
        tvAddPointObservation = view.findViewById(R.id.tvAddPointObservation);
        tvAddPointObservation.setOnClickListener(this);
        tvRemarks = view.findViewById(R.id.tvRemarks);
        tvWithDraw = view.findViewById(R.id.tvWithDraw);
        tvApprove = view.findViewById(R.id.tvApprove);
        tvReject = view.findViewById(R.id.tvReject);
        etAddRemarks = view.findViewById(R.id.etAddRemarks);
        tvTextCount = view.findViewById(R.id.tvTextCount);
        tvReadMore =    view.findViewById(R.id.tvReadMore);
        clMainContainerLayout = view.findViewById(R.id.clMainContainerLayout);
        rlCardMain = view.findViewById(R.id.rlCardMain);
        GUID = UUID.randomUUID().toString();
        // Shared preferences and their editor are kept so the offline branches can mark lastSync
        // as false after queueing a request.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        fragmentManager = requireActivity().getSupportFragmentManager();
        // getSaveChecklistObservationModel and getEditCheckListModel return objects held by the
        // application, so every page in the flow sees the same instances.
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
        // Must run before manageEditViewAccess, because that method clears the remark field for
        // most statuses. The loaded remark survives only for a creator-only user in Draft,
        // Approved or Withdrawn, and for users with neither role flag.
        populateRemarksField();
        manageEditViewAccess();
        setEditable(isFieldEditable);
        showHideActionButtons();
    }

    /**
     * Enables or disables the remark box and greys it out when it is locked. The colours come from
     * the app's resources: black when editable, the light grey entry when not. getContext must be
     * non-null, so this only runs while the fragment is attached.
     */
    private void setEditable(Boolean isFieldEditable) { // EnableDisable Starts.
        etAddRemarks.setClickable(isFieldEditable);
        etAddRemarks.setEnabled(isFieldEditable);
        if (isFieldEditable) {
            etAddRemarks.setTextColor(getContext().getResources().getColor(R.color.black));
        } else {
            etAddRemarks.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
        }
    }

    /**
     * Copies the API response string from the edit model into getAPIResponseString, which
     * getApproveRejectData reads later. It then reads Data.CHKWPSubmissionRemarkDto from that
     * string. A missing Data, remark object or key throws a RuntimeException out of view creation.
     */
    private void populateRemarksField() {
        getAPIResponseString = editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString"+getAPIResponseString);
        try {
            JSONObject jsonObject = new JSONObject(getAPIResponseString);
            JSONObject dataObject = jsonObject.getJSONObject("Data");
            JSONObject chkwpSubmissionRemarkDto = dataObject.getJSONObject("CHKWPSubmissionRemarkDto");
            // In org.json, getString on a JSON null returns the text "null", so that text is what
            // this test rejects. For example, {"Remark":null} leaves the box empty with the hint
            // "Remarks", while {"Remark":"ok"} puts "ok" in the box.
            if (!chkwpSubmissionRemarkDto.getString("Remark").equals("null")){
                etAddRemarks.setText(chkwpSubmissionRemarkDto.getString("Remark"));
            } else {
                etAddRemarks.setHint("Remarks");
            }
            // These two ids are stored on the edit model so that the approve, reject, draft and
            // submit methods can address the existing remark record in their requests.
            editCheckListObservationModel.setSubmissionRemarkId(chkwpSubmissionRemarkDto.getLong("SubmissionRemarkId"));
            editCheckListObservationModel.setSubmissionIdRemark(chkwpSubmissionRemarkDto.getLong("SubmissionId"));
            System.out.println("GET setSubmissionRemarkId"+chkwpSubmissionRemarkDto.getLong("SubmissionRemarkId"));
            System.out.println("GET setSubmissionIdRemark"+chkwpSubmissionRemarkDto.getLong("SubmissionId"));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The Log and Add Observation buttons got their listeners in initializeViews. The two
     * containers get swipe detectors, and each detector consumes the touches it receives.
     */
    private void initializeClickListeners() {
        tvSubmitCheckList.setOnClickListener(this);
        tvDraftCheckList.setOnClickListener(this);
        tvWithDraw.setOnClickListener(this);
        tvReadMore.setOnClickListener(this);
        tvApprove.setOnClickListener(this);
        tvReject.setOnClickListener(this);
        clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
    }
    private void setRemarksEdiTextCharLimit(){
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etAddRemarks.setFilters(filterArray);
    }
    private void initializeTextWatcher(){
        etAddRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do before text changes
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Update character count
                int currentLength = s.length();
                remarksText = s.toString();
                tvTextCount.setText(String.valueOf(currentLength)+"/"+"200");
                submissionRemarks = remarksText;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing to do after text changes
            }
        });
    }
    private boolean validateField(String Text, String messageKey ) {
        if (Text == null || Text.isEmpty()) {
            GlobalToast toast = null;
            toast = new GlobalToast();
            toast.showToastMessage(getActivity(), messageKey);
            return false;
        }
        return true;
    }

    /**
     * Each action copies the remark text into submissionRemarks before it runs, so the request
     * carries the text as it was at the tap. Only Reject and Withdraw require a remark; Approve
     * and Draft accept an empty one.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Submit first asks for confirmation. The remark is copied only when the user
            // confirms, inside the dialog's listener.
            case R.id.tvSubmitCheckList:
                showBottomConfirmationDialog();
                break;
            case R.id.tvDraftCheckList:
                // Clears the submit marker so this action is recorded as a draft save.
                isOnSubmitChecklist = false;
                submissionRemarks = etAddRemarks.getText().toString();
                draftWorkpermit();
                break;
            case R.id.tvReadMore:
                showReadMoreDialog();
                 break;
            case R.id.tvLog:
                call_LogAPI();
                 break;
            case R.id.tvAddPointObservation:
                goToActionObservation();
                break;
            case R.id.tvApprove:
                submissionRemarks = etAddRemarks.getText().toString();
                showApprovePopUp();
                break;
            // The remark is trimmed for this test, so a remark of spaces only is refused for
            // Reject.
            case R.id.tvReject:
                if (!etAddRemarks.getText().toString().trim().isEmpty()) {
                    submissionRemarks = etAddRemarks.getText().toString();
                    showRejectPopUp();
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), "Remarks is required field");
                }
                break;
            // Withdraw refuses an empty remark. The text is not trimmed here, so spaces alone
            // count as a remark.
            case R.id.tvWithDraw:
                submissionRemarks = etAddRemarks.getText().toString();
                if (submissionRemarks.equals("") || submissionRemarks.equals(null)){
                    GlobalToast toast = null;
                    toast = new GlobalToast();
                    toast.showToastMessage(getContext(), "Remark is required field.");
                }else {
                    showWithdrawPopUp();
                }
                break;
        }
    }

    /**
     * Reuses the delete-confirmation sheet layout and relabels its title, heading and buttons for
     * submitting. Setting STATE_EXPANDED on the sheet's behaviour opens it fully instead of
     * peeking.
     */
    private void showBottomConfirmationDialog() {
        BottomSheetDialog delete_reference_bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        delete_reference_bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        FrameLayout frameLayout = delete_reference_bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<View> from = BottomSheetBehavior.from(frameLayout);
        from.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txtTitle, txtHeading, txtDelete, txtCancel;
        txtTitle = delete_reference_bottomSheetDialog.findViewById(R.id.txt_title);
        txtHeading = delete_reference_bottomSheetDialog.findViewById(R.id.txt_heading);
        txtDelete = delete_reference_bottomSheetDialog.findViewById(R.id.txt_yes);
        txtCancel = delete_reference_bottomSheetDialog.findViewById(R.id.txt_cancel);
        txtDelete.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));
        txtTitle.setText("Confirm");
        txtHeading.setText(getResources().getString(R.string.submit_workpermit));
        txtDelete.setText("YES, SUBMIT");
        txtCancel.setText("CANCEL");
        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the request is built. isOnSubmitChecklist is set
                // to true here, and submitWorkpermit sets it back to false once the answers are
                // written.
                delete_reference_bottomSheetDialog.dismiss();
                isOnSubmitChecklist = true;
                submissionRemarks = etAddRemarks.getText().toString();
                submitWorkpermit();
                System.out.println("GET getSubmissionProcessID-----------------------"+getSubmissionProcessID);
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete_reference_bottomSheetDialog.dismiss();
            }
        });

        delete_reference_bottomSheetDialog.show();
    }
    /**
     * The submission id is passed as a String under the key "submitionId", spelled this way. The
     * log bottom sheet must read that exact key. It is shown through the child fragment manager,
     * so it is tied to this fragment's lifecycle.
     */
    private void call_LogAPI() {
        Edit_ChecklistWorkPermit_Log_BottomSheet logBottomSheetFragment = new Edit_ChecklistWorkPermit_Log_BottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("submitionId",String.valueOf(editCheckListObservationModel.getSubmissionID()));
        logBottomSheetFragment.setArguments(bundle);
        logBottomSheetFragment.show(getChildFragmentManager(), "ChecklistWorkPemitPop");
    }
    /**
     * The submission id and the "WORKPERMIT" marker are handed to the next activity through static
     * fields on Constants, not through the intent. The bundle carries only the isWorkPermit flag.
     */
    private void goToActionObservation() {
            Constants.CHECKLIST_WORKPERMIT_SUBMITIONID = editCheckListObservationModel.getSubmissionID();
            Constants.CHECKLIST_WORKPERMIT_OBSERVATION = "WORKPERMIT";
            Intent intent = new Intent(getContext(), Action_Create_Request_Issue.class);
            Bundle bun = new Bundle();
            bun.putBoolean("isWorkPermit", true);
            intent.putExtras(bun);
            startActivity(intent);
    }
    private void showLogs() {
        if (isDialogShowing) {
            return;
        }
        isDialogShowing = true;

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.layout_workpermit_log_pop_up);
        FrameLayout frameLayout = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<View> from = BottomSheetBehavior.from(frameLayout);
        from.setState(BottomSheetBehavior.STATE_EXPANDED);

        RecyclerView rvStageUser = dialog.findViewById(R.id.rvStageUser);
        initializeReviewLogAdapter(rvStageUser);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShowing = false;
            }
        });
        dialog.show();
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }
    private void initializeReviewLogAdapter(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(logAdapter);
    }
    /**
     * Shows the withdraw confirmation only if no pop-up is open. Confirming calls
     * withDrawWorkpermit, which sends the remark copied in onClick.
     */
    private void showWithdrawPopUp() {
        if (isDialogShowing){
            return;
        }
        isDialogShowing = true;
        BottomSheetDialog popUpDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        popUpDialog.setContentView(R.layout.delete_reference_bottomsheet);
        FrameLayout frameLayout = popUpDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<View> from = BottomSheetBehavior.from(frameLayout);
        from.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txtTitle, txtHeading, txtDelete, txtCancel;
        txtTitle = popUpDialog.findViewById(R.id.txt_title);
        txtHeading = popUpDialog.findViewById(R.id.txt_heading);
        txtDelete = popUpDialog.findViewById(R.id.txt_yes);
        txtCancel = popUpDialog.findViewById(R.id.txt_cancel);
        txtDelete.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));
        txtTitle.setText("Confirm");
        txtHeading.setText("Do you want to Withdraw Work Permit ?");
        // Removing the transformation method drops any all-caps style from the layout, so
        // "Confirm" is shown exactly as written.
        txtDelete.setTransformationMethod(null);
        txtDelete.setText("Confirm");
        txtCancel.setText("Cancel");


        popUpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShowing = false;
            }
        });
        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpDialog.dismiss();
                // Cleared here as well as in the dismiss listener, so the flag is already false
                // when withDrawWorkpermit starts.
                isDialogShowing = false;
                withDrawWorkpermit();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpDialog.dismiss();
            }
        });
        popUpDialog.show();
    }

    /**
     * Opens the stage list for approval. The sheet is shown before its views are looked up, and
     * they are then themed and bound to the shared stage adapter. The submit button proceeds only
     * after a stage row has been picked, and then calls approveWorkpermit.
     */
    private void showApprovePopUp() {
        if (isDialogShowing){
            return;
        }
        isDialogShowing = true;
        BottomSheetDialog popUpDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        popUpDialog.setContentView(R.layout.layout_approve_reject_pop_up);
        FrameLayout frameLayout = popUpDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<View> from = BottomSheetBehavior.from(frameLayout);
        from.setState(BottomSheetBehavior.STATE_EXPANDED);
        popUpDialog.show();
        TextView tvListLabel, txtCancel, tvSubmit;
        RecyclerView rvStageUser;
        tvListLabel = popUpDialog.findViewById(R.id.tvListLabel);
        rvStageUser = popUpDialog.findViewById(R.id.rvStageUser);
        txtCancel = popUpDialog.findViewById(R.id.txt_cancel);
        tvSubmit = popUpDialog.findViewById(R.id.tvSubmit);
        tvSubmit.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));
        tvListLabel.setTextColor(Color.parseColor(colorTheme));
        initializePopUpAdapter(rvStageUser);
        popUpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShowing = false;
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero in either field means no stage has been picked. The selection lives on the
                // shared save model and is cleared when the stage list is built, so only a pick
                // made in this screen's list passes this check.
                if (saveChecklistObservationModel.getSubmissionReviwerProcessIdFromMobile() == 0 || saveChecklistObservationModel.getStageValue() == 0) {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getContext(), "Please select stage");
                } else {
                    popUpDialog.dismiss();
                    approveWorkpermit();
                }
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpDialog.dismiss();
            }
        });
    }
    /**
     * Same sheet, adapter and stage check as the approve pop-up, but a valid pick calls
     * rejectWorkpermit. The trimmed remark was already required in onClick.
     */
    private void showRejectPopUp() {
        if (isDialogShowing){
            return;
        }
        isDialogShowing = true;
        BottomSheetDialog popUpDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        popUpDialog.setContentView(R.layout.layout_approve_reject_pop_up);
        FrameLayout frameLayout = popUpDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<View> from = BottomSheetBehavior.from(frameLayout);
        from.setState(BottomSheetBehavior.STATE_EXPANDED);
        popUpDialog.show();
        TextView tvListLabel, txtCancel, tvSubmit;
        RecyclerView rvStageUser;
        tvListLabel = popUpDialog.findViewById(R.id.tvListLabel);
        rvStageUser = popUpDialog.findViewById(R.id.rvStageUser);
        txtCancel = popUpDialog.findViewById(R.id.txt_cancel);
        tvSubmit = popUpDialog.findViewById(R.id.tvSubmit);
        tvSubmit.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));
        tvListLabel.setTextColor(Color.parseColor(colorTheme));
        initializePopUpAdapter(rvStageUser);
        popUpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShowing = false;
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same zero test as for approval. A real pick comes only through
                // onApproveRejectSubmissionReviwerData, which writes both values.
                if (saveChecklistObservationModel.getSubmissionReviwerProcessIdFromMobile() == 0 || saveChecklistObservationModel.getStageValue() == 0) {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getContext(), "Please select stage");
                } else {
                    popUpDialog.dismiss();
                    rejectWorkpermit();
                }
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpDialog.dismiss();
            }
        });
    }
    /**
     * The same adapter instance is attached to the new RecyclerView of each pop-up, so rows and
     * any selection state in the adapter carry over between openings. reverseLayout true lays
     * position 0 out at the bottom of the list.
     */
    private void initializePopUpAdapter(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(approveRejectReviewProcessUserAdapter);
    }
    /**
     * Builds and sends an approval. It reads every question from the host fragment, removes
     * duplicate responses, and writes each response into the matching shared checkpoint entry. The
     * questions are stored on the save model as JSON strings. Status, submission id, remark and
     * mobile flags are then set, and the model is sent online or queued offline. The status key
     * and label come from index 3 of the database handler's status list, so that list's order must
     * keep the approval entry at position 3.
     */
    private void approveWorkpermit() {
        // The host fragment must be in the activity's fragment manager under the
        // new_checklist_fragment tag and be an EditWorkPermitQuestionAnswerHostFragment. Otherwise
        // the cast or the next call throws.
        EditWorkPermitQuestionAnswerHostFragment questionAnswerListFragment = (EditWorkPermitQuestionAnswerHostFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        ArrayList<QuestionResponsesModel> qrList = questionAnswerListFragment.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < qrList.size(); i++
            ) {
                QuestionResponsesModel questionResponsesModel = qrList.get(i);
                JSONObject questionJsonObject = new JSONObject();

                questionJsonObject.put("CheckPointQuestionId", questionResponsesModel.getQuestionID());
                questionJsonObject.put("Remark", questionResponsesModel.getQuestionRemark());
                questionJsonObject.put("groupName", questionResponsesModel.getGroupName());
                questionJsonObject.put("subGroupName", questionResponsesModel.getSubGroupName());
                questionJsonObject.put("Question", questionResponsesModel.getQuestionName());

                // Walks the responses from last to first and keeps the first one seen for each
                // ResponseTypeID and SequenceNo pair, so the last occurrence wins and the kept
                // list comes out reversed. For example, [A/1 old, B/1, A/1 new] gives [A/1 new,
                // B/1]. The new list replaces the one inside the host fragment's model.
                ArrayList<AnswerResponse> uniqueList = new ArrayList<AnswerResponse>();
                //Here we are removing duplication by traversing ArrayList from bottom to top
                for (int x = questionResponsesModel.getAnswerResponseArrayList().size() - 1; x >= 0; x--) {
                    boolean flag = false;

                    //for loop is for checking if an element is already present in unique list
                    for (int y = 0; y < uniqueList.size(); y++) {
                        if (questionResponsesModel.getAnswerResponseArrayList().get(x).getResponseTypeID().equals(uniqueList.get(y).getResponseTypeID())
                                && questionResponsesModel.getAnswerResponseArrayList().get(x).getSequenceNo().equals(uniqueList.get(y).getSequenceNo())) {
                            flag = true;
                        }
                    }

                    // If an element is not found in uniqueList,then it is added into uniqueList
                    if (flag == false)
                        uniqueList.add(questionResponsesModel.getAnswerResponseArrayList().get(x));

                }
                //Return the uniquelist with removed duplicates
                questionResponsesModel.setAnswerResponseArrayList(uniqueList);
                JSONArray chkwpDefinationList = new JSONArray();

                for (int j = 0; j < questionResponsesModel.getAnswerResponseArrayList().size(); j++) {
                    JSONObject responseJsonObject = new JSONObject();
                    responseJsonObject.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    // Every double quote is stripped and a null value becomes an empty string. For
                    // example, a value of "\"Yes\"" is sent as Yes.
                    responseJsonObject.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ?
                            questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                    responseJsonObject.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName() != null ? questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", "") : "");

                    // The raw cast needs the model's list to be an ArrayList at runtime. The
                    // entries found are changed in place, so the save model carries the edited
                    // values.
                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsListObservationModelList = (ArrayList) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();

                    for (int k = 0; k < chkwpSubmissionCheckpointsListObservationModelList.size(); k++) {
                        CHKWPSubmissionCheckpointsListObservationModel chkwpSubmissionCheckpointsListObservationModel = chkwpSubmissionCheckpointsListObservationModelList.get(k);

                        // IDs are compared as text. A question id "12" matches a checkpoint whose
                        // long id is 12, because String.valueOf gives "12"; " 12" would not match.
                        if (questionResponsesModel.getQuestionID().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getCheckPointQuestionId())) &&
                                questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getResponseTypeID()))) {
                            // The value is copied only when the sequence number matches as well.
                            // The question remark below is copied on any question and type match,
                            // even with a different sequence.
                            if (questionResponsesModel.getAnswerResponseArrayList().get(j).getSequenceNo().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getSequenceNo()))) {
                                chkwpSubmissionCheckpointsListObservationModel.setResponseValue(questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ?
                                        questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");

                            }
                            if (questionResponsesModel.getQuestionRemark() != null)
                                chkwpSubmissionCheckpointsListObservationModel.setQuestionRemark(questionResponsesModel.getQuestionRemark().toString());
                        }
                    }

                    // Quotes are stripped from each option before it is added to the array, in the
                    // same way as the value above.
                    if (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                        String[] saResponseOption = new String[questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length];
                        for (int m = 0; m < saResponseOption.length; m++) {
                            saResponseOption[m] = questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses()[m].replaceAll("\"", "");
                        }
                        JSONArray joResponseOptions = new JSONArray();
                        for (int n = 0; n < saResponseOption.length; n++) {

                            joResponseOptions.put(saResponseOption[n]);
                        }
                        responseJsonObject.put("ResponseQuestionOptions", joResponseOptions);

                    } else {
                        // With org.json, putting null removes the key, so responses without
                        // options are sent with no ResponseQuestionOptions field at all.
                        responseJsonObject.put("ResponseQuestionOptions", null);

                    }
                    chkwpDefinationList.put(responseJsonObject);
                }
                questionJsonObject.put("ChkwpDefinationList", chkwpDefinationList);
                // Each question is stored as its own JSON string. setStringArrayList replaces the
                // model's list with these strings.
                stringArrayList.add(questionJsonObject.toString());
            }
        } catch (JSONException e) {
            // A JSONException ends the loop early. The questions already added are still sent,
            // because the code below runs anyway.
            e.printStackTrace();
        }
        saveChecklistObservationModel.setStringArrayList(stringArrayList);
        System.out.println("GET WITHDRAWN SUBMIT ID ELSE" + editCheckListObservationModel.getSubmissionID());
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(3).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(3).getValue());
        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionIdRemark());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionRemarkId(editCheckListObservationModel.getSubmissionRemarkId());
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        // The audit fields of the remark are always sent as zero ids, an inactive flag and the
        // date string 0001-01-01T00:00:00. This is the same in every action on this screen.
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");
        // Each send gets a fresh random mobile GUID, unlike the GUID field, which stays fixed for
        // the fragment and is used only for offline rows.
        saveChecklistObservationModel.setMobileGUID(UUID.randomUUID().toString());
        saveChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        saveChecklistObservationModel.setIsSyncSuccessfullyFromMobile(false);
        saveChecklistObservationModel.setIsUpdatedFromMobile(false);
        saveChecklistObservationModel.setIsAddedFromMobile(true);
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(false);

        // saveChecklistObservationModel has already been used many times above, so this test is
        // always true when it is reached.
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        // The loader is shown only on the online path, and the onApprove callback hides it. The
        // request string built here is only printed; the async call receives the model itself.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            String jsonRequest = saveChecklistObservationModel.generateJSONRequest().toString().replaceAll("\\\\","");
            System.out.println("GENRATED REQUEST: " + jsonRequest.toString());
            new SaveChecklistDetailsAsync().approveCheckListWorkpermit(getActivity(), saveChecklistObservationModel, this);

        } else {
            // Offline, the full JSON request is saved as a pending row keyed by GUID so it can be
            // sent later. The user sees the saved message, and Submit is disabled so the same
            // request is not queued twice.
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://portal.example/CheckListWorkPermit/SaveUpdateDetails/");
            genericRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Checklist");
            genericRequestModel.setMappingID(GUID);
            spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
            // commit writes the preference synchronously, so the lastSync false marker is stored
            // before the toast appears.
            editor.putBoolean("lastSync", false);
            editor.commit();
            GlobalToast toast = null;
            toast = new GlobalToast();
            toast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }
    /**
     * Same assembly as approveWorkpermit, using the same duplicate rule on type and sequence. Here
     * the status comes from index 4 of the status list, with the label taken from
     * getValueConstant. The model is sent through rejectCheckListWorkpermit, and
     * onRejectWorkpermit handles the result.
     */
    private void rejectWorkpermit() {
        EditWorkPermitQuestionAnswerHostFragment questionAnswerListFragment = (EditWorkPermitQuestionAnswerHostFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        ArrayList<QuestionResponsesModel> qrList = questionAnswerListFragment.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < qrList.size(); i++
            ) {
                QuestionResponsesModel questionResponsesModel = qrList.get(i);
                JSONObject questionJsonObject = new JSONObject();

                questionJsonObject.put("CheckPointQuestionId", questionResponsesModel.getQuestionID());
                questionJsonObject.put("Remark", questionResponsesModel.getQuestionRemark());
                questionJsonObject.put("groupName", questionResponsesModel.getGroupName());
                questionJsonObject.put("subGroupName", questionResponsesModel.getSubGroupName());
                questionJsonObject.put("Question", questionResponsesModel.getQuestionName());

                ArrayList<AnswerResponse> uniqueList = new ArrayList<AnswerResponse>();
                //Here we are removing duplication by traversing ArrayList from bottom to top
                for (int x = questionResponsesModel.getAnswerResponseArrayList().size() - 1; x >= 0; x--) {
                    boolean flag = false;

                    //for loop is for checking if an element is already present in unique list
                    for (int y = 0; y < uniqueList.size(); y++) {
                        if (questionResponsesModel.getAnswerResponseArrayList().get(x).getResponseTypeID().equals(uniqueList.get(y).getResponseTypeID())
                                && questionResponsesModel.getAnswerResponseArrayList().get(x).getSequenceNo().equals(uniqueList.get(y).getSequenceNo())) {
                            flag = true;
                        }
                    }

                    // If an element is not found in uniqueList,then it is added into uniqueList
                    if (flag == false)
                        uniqueList.add(questionResponsesModel.getAnswerResponseArrayList().get(x));

                }
                //Return the uniquelist with removed duplicates
                questionResponsesModel.setAnswerResponseArrayList(uniqueList);
                JSONArray chkwpDefinationList = new JSONArray();

                for (int j = 0; j < questionResponsesModel.getAnswerResponseArrayList().size(); j++) {
                    JSONObject responseJsonObject = new JSONObject();
                    responseJsonObject.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    responseJsonObject.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ?
                            questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                    responseJsonObject.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName() != null ? questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", "") : "");

                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsListObservationModelList = (ArrayList) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();

                    for (int k = 0; k < chkwpSubmissionCheckpointsListObservationModelList.size(); k++) {
                        CHKWPSubmissionCheckpointsListObservationModel chkwpSubmissionCheckpointsListObservationModel = chkwpSubmissionCheckpointsListObservationModelList.get(k);

                        if (questionResponsesModel.getQuestionID().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getCheckPointQuestionId())) &&
                                questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getResponseTypeID()))) {
                            if (questionResponsesModel.getAnswerResponseArrayList().get(j).getSequenceNo().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getSequenceNo()))) {
                                chkwpSubmissionCheckpointsListObservationModel.setResponseValue(questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ?
                                        questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");

                            }
                            if (questionResponsesModel.getQuestionRemark() != null)
                                chkwpSubmissionCheckpointsListObservationModel.setQuestionRemark(questionResponsesModel.getQuestionRemark().toString());
                        }
                    }

                    if (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                        String[] saResponseOption = new String[questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length];
                        for (int m = 0; m < saResponseOption.length; m++) {
                            saResponseOption[m] = questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses()[m].replaceAll("\"", "");
                        }
                        JSONArray joResponseOptions = new JSONArray();
                        for (int n = 0; n < saResponseOption.length; n++) {

                            joResponseOptions.put(saResponseOption[n]);
                        }
                        responseJsonObject.put("ResponseQuestionOptions", joResponseOptions);

                    } else {
                        responseJsonObject.put("ResponseQuestionOptions", null);

                    }
                    chkwpDefinationList.put(responseJsonObject);
                }
                questionJsonObject.put("ChkwpDefinationList", chkwpDefinationList);
                stringArrayList.add(questionJsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveChecklistObservationModel.setStringArrayList(stringArrayList);
        System.out.println("GET WITHDRAWN SUBMIT ID ELSE" + editCheckListObservationModel.getSubmissionID());
        // Index 4 of the status list supplies the reject key. Its label comes from
        // getValueConstant, not getValue as the other actions use.
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(4).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(4).getValueConstant());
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
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(false);

        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        // The loader is shown only when online; onRejectWorkpermit hides it again.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new SaveChecklistDetailsAsync().rejectCheckListWorkpermit(getActivity(), saveChecklistObservationModel, this);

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
            GlobalToast toast = null;
            toast = new GlobalToast();
            toast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
        
    }

    //region ***************************************Rest Client Listeners******************************

    @Override
    public void onDraftChecklist(boolean status, String responseString) {
        // Hides the loader and shows the server's Message. On success it disables the draft
        // controls, stores the first returned submission id, queues attachments under that id,
        // deletes local checklist and member data, and pops back to the search list. On failure it
        // logs out when the message marks the token as invalid. A null, empty or "null" response
        // does nothing after the loader is hidden.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast toast = new GlobalToast();

        if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                String message = jsonObject.getString("Message");
                toast.showToastMessage(getActivity(), message);
                if (status) {
                    // getSubmissionProcessID is still 0 only on the first successful response. So
                    // Submit is locked and the Draft button relabelled "Add Observation" only
                    // once.
                    if (getSubmissionProcessID == 0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                        tvDraftCheckList.setText("Add Observation");
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);

                    JSONObject DataObject = jsonObject.getJSONObject("Data");
                    // Here Data.SubmissionId is an array. Only its first element is used, read as
                    // an int and widened to the long field.
                    JSONArray DataArray = DataObject.getJSONArray("SubmissionId");
                    getSubmissionProcessID = DataArray.getInt(0);
                    System.out.println("ENCRYPT SUBMISSION ID :- "+spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmissionProcessID)));
                    System.out.println("ENCRYPT USER ID :- "+spcl_universalFunctions.getEncryptedID(Constants.USER_ID));
                    System.out.println("GET SUBMISSION PROCESS ID-----------"+getSubmissionProcessID);
                    // Attachments are read from the save model, not from the local tables, so
                    // deleting local data on the next lines does not lose them.
                    uploadChecklistAttachment(status, String.valueOf(getSubmissionProcessID), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                    spcl_databaseHandler.deleteWorkPermitLocalMemberAddedData();
                    // POP_BACK_STACK_INCLUSIVE removes the "WorkPermitSearchListFragment" entry
                    // itself along with everything above it. If no entry has that name, nothing is
                    // popped.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("WorkPermitSearchListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * On success, the remark field is emptied and local checklist data deleted, then attachments
     * are queued for each returned id and the screen is left.
     */
    @Override
    public void onSubmitChecklist(boolean status, String responseString) {
        // Hides the loader, shows the server message, and on success clears the remark and locks
        // Draft, plus Submit on the first success. How Data.SubmissionId is read depends on the
        // status on the save model.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast toast = new GlobalToast();
        if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                String message = jsonObject.getString("Message");
                toast.showToastMessage(getActivity(), message);
                if (status) {
                    etAddRemarks.clearFocus();
                    etAddRemarks.setText("");
                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();

                    if (getSubmissionProcessID == 0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    JSONObject DataObject = jsonObject.getJSONObject("Data");
                    System.out.println("ENCRYPT SUBMISSION ID :- "+spcl_universalFunctions.getEncryptedID(String.valueOf(getSubmissionProcessID)));
                    System.out.println("ENCRYPT USER ID :- "+spcl_universalFunctions.getEncryptedID(Constants.USER_ID));
                    System.out.println("GET SUBMISSION PROCESS ID-----------"+getSubmissionProcessID);

                    spcl_databaseHandler.deleteWorkPermitLocalMemberAddedData();
                    // For "Approved", "Reopen" or "Reopened", Data.SubmissionId is read as a
                    // single int. For any other status it is read as an array. A response whose
                    // shape does not match throws a JSONException, which is caught and printed.
                    if (saveChecklistObservationModel.getStatus().equals("Approved") || saveChecklistObservationModel.getStatus().equals("Reopen") || saveChecklistObservationModel.getStatus().equals("Reopened")) {
                        getSubmissionProcessID = DataObject.getInt("SubmissionId");
                                uploadChecklistAttachment(status, String.valueOf(getSubmissionProcessID), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                        // Constants.COMMON_SEARCH_ISREDIRECT means the screen was opened from
                        // common search, so the whole activity is finished. Otherwise
                        // checklistWorkPermitRedirection may finish it, and the back stack is
                        // popped to the search list in either case.
                        if (Constants.COMMON_SEARCH_ISREDIRECT) {
                            getActivity().finish();
                        } else {
                            if (Constants.checklistWorkPermitRedirection) {
                                getActivity().finish();
                            }
                            getActivity().getSupportFragmentManager().popBackStackImmediate("WorkPermitSearchListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    } else {
                    JSONArray DataArray = DataObject.getJSONArray("SubmissionId");

                    // Attachments are queued once for each returned id, so with two ids each
                    // attachment row is written twice, once under each id.
                    for (int i = 0; i < DataArray.length(); i++) {
                        int getSubmissionIds = DataObject.getJSONArray("SubmissionId").getInt(i);
                        System.out.println("GET SUBMIT SUBMISSION IDS-----------"+getSubmissionIds);
                        uploadChecklistAttachment(status, String.valueOf(getSubmissionIds), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                        if (Constants.COMMON_SEARCH_ISREDIRECT) {
                            getActivity().finish();
                        } else {
                            if (Constants.checklistWorkPermitRedirection) {
                                getActivity().finish();
                            }
                            getActivity().getSupportFragmentManager().popBackStackImmediate("WorkPermitSearchListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                 }
                } else if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onWithDrawCheckList(boolean status, String responseString) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast toast = new GlobalToast();
        if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                String message = jsonObject.getString("Message");
                toast.showToastMessage(getActivity(), message);
                if (status) {
                    etAddRemarks.clearFocus();
                    etAddRemarks.setText("");
                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                    // This runs before any value is assigned, because this callback never sets
                    // getSubmissionProcessID. So Withdraw is locked only if no earlier draft,
                    // approve or reject response set it.
                    if (getSubmissionProcessID == 0) {
                        tvWithDraw.setClickable(false);
                        tvWithDraw.setEnabled(false);
                        tvWithDraw.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    JSONObject DataObject = jsonObject.getJSONObject("Data");
                    JSONArray DataArray = DataObject.getJSONArray("SubmissionId");
                    for (int i = 0; i < DataArray.length(); i++) {
                        int getSubmissionIds = DataObject.getJSONArray("SubmissionId").getInt(i);
                        uploadChecklistAttachment(status, String.valueOf(getSubmissionIds), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    }
                    getActivity().getSupportFragmentManager().popBackStackImmediate("WorkPermitSearchListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onApprove(boolean status, String responseString) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast toast = new GlobalToast();

        if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                String message = jsonObject.getString("Message");
                toast.showToastMessage(getActivity(), message);
                if (status) {
                    if (getSubmissionProcessID == 0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                        tvDraftCheckList.setText("Add Observation");
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);

                    JSONObject DataObject = jsonObject.getJSONObject("Data");
                    JSONArray DataArray = DataObject.getJSONArray("SubmissionId");
                    getSubmissionProcessID = DataArray.getInt(0);
                    uploadChecklistAttachment(status, String.valueOf(getSubmissionProcessID), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    Intent nextScreen = new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
                    startActivity(nextScreen);
                } else if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onRejectWorkpermit(boolean status, String responseString) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast toast = new GlobalToast();

        if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                String message = jsonObject.getString("Message");
                toast.showToastMessage(getActivity(), message);
                if (status) {
                    if (getSubmissionProcessID == 0) {
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        tvSubmitCheckList.setKeyListener(null);
                        tvDraftCheckList.setText("Add Observation");
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);

                    JSONObject DataObject = jsonObject.getJSONObject("Data");
                    JSONArray DataArray = DataObject.getJSONArray("SubmissionId");
                    getSubmissionProcessID = DataArray.getInt(0);
                    uploadChecklistAttachment(status, String.valueOf(getSubmissionProcessID), String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    Intent nextScreen = new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
                    startActivity(nextScreen);
                } else if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds the withdraw request from the host fragment's answers. Unlike the other actions,
     * duplicates are removed by ResponseTypeID alone. The status comes from index 6 of the status
     * list, and the remark record is addressed with getSubmissionID rather than the stored remark
     * submission id. The loader is shown before the connectivity test, and only the offline branch
     * hides it here.
     */
    private void withDrawWorkpermit() {
        EditWorkPermitQuestionAnswerHostFragment questionAnswerListFragment = (EditWorkPermitQuestionAnswerHostFragment)
                getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        ArrayList<QuestionResponsesModel> qrList = questionAnswerListFragment.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < qrList.size(); i++
            ) {
                QuestionResponsesModel questionResponsesModel = qrList.get(i);
                JSONObject questionJsonObject = new JSONObject();

                questionJsonObject.put("CheckPointQuestionId", questionResponsesModel.getQuestionID());
                questionJsonObject.put("Remark", questionResponsesModel.getQuestionRemark());
                questionJsonObject.put("groupName", questionResponsesModel.getGroupName());
                questionJsonObject.put("subGroupName", questionResponsesModel.getSubGroupName());
                questionJsonObject.put("Question", questionResponsesModel.getQuestionName());

                ArrayList<AnswerResponse> uniqueList = new ArrayList<AnswerResponse>();
                //Here we are removing duplication by traversing ArrayList from bottom to top
                for (int x = questionResponsesModel.getAnswerResponseArrayList().size() - 1; x >= 0; x--) {
                    boolean flag = false;

                    //for loop is for checking if an element is already present in unique list
                    for (int y = 0; y < uniqueList.size(); y++) {
                        // Only the type is compared here, so two responses of one type with
                        // different sequence numbers collapse into one. For example, [A/1, A/2]
                        // becomes [A/2].
                        if (questionResponsesModel.getAnswerResponseArrayList().get(x).getResponseTypeID().equals(uniqueList.get(y).getResponseTypeID())) {
                            flag = true;
                        }
                    }

                    // If an element is not found in uniqueList,then it is added into uniqueList
                    if (flag == false)
                        uniqueList.add(questionResponsesModel.getAnswerResponseArrayList().get(x));

                }
                //Return the uniquelist with removed duplicates
                questionResponsesModel.setAnswerResponseArrayList(uniqueList);
                JSONArray chkwpDefinationList = new JSONArray();

                for (int j = 0; j < questionResponsesModel.getAnswerResponseArrayList().size(); j++) {
                    JSONObject responseJsonObject = new JSONObject();
                    responseJsonObject.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    responseJsonObject.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ?
                            questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                    responseJsonObject.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName() != null ? questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", "") : "");

                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsListObservationModelList = (ArrayList) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();

                    for (int k = 0; k < chkwpSubmissionCheckpointsListObservationModelList.size(); k++) {
                        CHKWPSubmissionCheckpointsListObservationModel chkwpSubmissionCheckpointsListObservationModel = chkwpSubmissionCheckpointsListObservationModelList.get(k);

                        if (questionResponsesModel.getQuestionID().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getCheckPointQuestionId())) &&
                                questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getResponseTypeID()))) {
                            if (questionResponsesModel.getAnswerResponseArrayList().get(j).getSequenceNo().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getSequenceNo()))) {
                                chkwpSubmissionCheckpointsListObservationModel.setResponseValue(questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ?
                                        questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");

                            }
                            if (questionResponsesModel.getQuestionRemark() != null)
                                chkwpSubmissionCheckpointsListObservationModel.setQuestionRemark(questionResponsesModel.getQuestionRemark().toString());
                        }
                    }

                    if (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                        String[] saResponseOption = new String[questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length];
                        for (int m = 0; m < saResponseOption.length; m++) {
                            saResponseOption[m] = questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses()[m].replaceAll("\"", "");
                        }
                        JSONArray joResponseOptions = new JSONArray();
                        for (int n = 0; n < saResponseOption.length; n++) {

                            joResponseOptions.put(saResponseOption[n]);
                        }
                        responseJsonObject.put("ResponseQuestionOptions", joResponseOptions);

                    } else {
                        responseJsonObject.put("ResponseQuestionOptions", null);

                    }
                    chkwpDefinationList.put(responseJsonObject);
                }
                questionJsonObject.put("ChkwpDefinationList", chkwpDefinationList);
                stringArrayList.add(questionJsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveChecklistObservationModel.setStringArrayList(stringArrayList);
        System.out.println("GET WITHDRAWN SUBMIT ID ELSE"+editCheckListObservationModel.getSubmissionID());
        // Index 6 of the status list supplies both the withdraw key and its label.
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(6).getKey());
        saveChecklistObservationModel.setStatus(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(6).getValue());
        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());
        // Withdraw also sets the submission number on the save model, which approve and reject
        // leave as they found it.
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionID());
        saveChecklistObservationModel.setSubmissionNumber(editCheckListObservationModel.getSubmissionNumber());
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
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(false);
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        // onWithDrawCheckList hides this loader on the online path; the offline branch hides it
        // itself.
        spcl_universalFunctions.showSpaceLoader(getContext());

        if (Connectivity.isConnected(getActivity())) {
            new SaveChecklistDetailsAsync().withDrawChecklistWorkPermit(getActivity(), saveChecklistObservationModel, this);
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
            GlobalToast toast = null;
            toast = new GlobalToast();
            toast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
        
    }

    /**
     * Saves a draft through draftChecklistDetails, after checkForOptions confirms that the model's
     * responses are complete. The status key comes from index 0 of the status list and the label
     * is the literal "Draft". Project manager id and submission number are copied from the edit
     * model. If the check fails, the loader is hidden and the mandatory-responses message is shown
     * without sending anything.
     */
    private void draftWorkpermit() {
        EditWorkPermitQuestionAnswerHostFragment questionAnswerListFragment = (EditWorkPermitQuestionAnswerHostFragment)
                getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        ArrayList<QuestionResponsesModel> qrList = questionAnswerListFragment.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < qrList.size(); i++
            ) {
                QuestionResponsesModel questionResponsesModel = qrList.get(i);
                JSONObject questionJsonObject = new JSONObject();

                questionJsonObject.put("CheckPointQuestionId", questionResponsesModel.getQuestionID());
                questionJsonObject.put("Remark", questionResponsesModel.getQuestionRemark());
                questionJsonObject.put("groupName", questionResponsesModel.getGroupName());
                questionJsonObject.put("subGroupName", questionResponsesModel.getSubGroupName());
                questionJsonObject.put("Question", questionResponsesModel.getQuestionName());

                ArrayList<AnswerResponse> uniqueList = new ArrayList<AnswerResponse>();
                //Here we are removing duplication by traversing ArrayList from bottom to top
                for (int x = questionResponsesModel.getAnswerResponseArrayList().size() - 1; x >= 0; x--) {
                    boolean flag = false;

                    //for loop is for checking if an element is already present in unique list
                    for (int y = 0; y < uniqueList.size(); y++) {
                        if (questionResponsesModel.getAnswerResponseArrayList().get(x).getResponseTypeID().equals(uniqueList.get(y).getResponseTypeID())
                                && questionResponsesModel.getAnswerResponseArrayList().get(x).getSequenceNo().equals(uniqueList.get(y).getSequenceNo())) {
                            flag = true;
                        }
                    }

                    // If an element is not found in uniqueList,then it is added into uniqueList
                    if (flag == false)
                        uniqueList.add(questionResponsesModel.getAnswerResponseArrayList().get(x));

                }
                //Return the uniquelist with removed duplicates
                questionResponsesModel.setAnswerResponseArrayList(uniqueList);
                JSONArray chkwpDefinationList = new JSONArray();

                for (int j = 0; j < questionResponsesModel.getAnswerResponseArrayList().size(); j++) {
                    JSONObject responseJsonObject = new JSONObject();
                    responseJsonObject.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    responseJsonObject.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ?
                            questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                    responseJsonObject.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName() != null ? questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", "") : "");

                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsListObservationModelList = (ArrayList) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();

                    for (int k = 0; k < chkwpSubmissionCheckpointsListObservationModelList.size(); k++) {
                        CHKWPSubmissionCheckpointsListObservationModel chkwpSubmissionCheckpointsListObservationModel = chkwpSubmissionCheckpointsListObservationModelList.get(k);

                        if (questionResponsesModel.getQuestionID().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getCheckPointQuestionId())) &&
                                questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getResponseTypeID()))) {
                            if (questionResponsesModel.getAnswerResponseArrayList().get(j).getSequenceNo().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getSequenceNo()))) {
                                chkwpSubmissionCheckpointsListObservationModel.setResponseValue(questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ?
                                        questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");

                            }
                            if (questionResponsesModel.getQuestionRemark() != null)
                                chkwpSubmissionCheckpointsListObservationModel.setQuestionRemark(questionResponsesModel.getQuestionRemark().toString());
                        }
                    }

                    if (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                        String[] saResponseOption = new String[questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length];
                        for (int m = 0; m < saResponseOption.length; m++) {
                            saResponseOption[m] = questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses()[m].replaceAll("\"", "");
                        }
                        JSONArray joResponseOptions = new JSONArray();
                        for (int n = 0; n < saResponseOption.length; n++) {

                            joResponseOptions.put(saResponseOption[n]);
                        }
                        responseJsonObject.put("ResponseQuestionOptions", joResponseOptions);

                    } else {
                        responseJsonObject.put("ResponseQuestionOptions", null);

                    }
                    chkwpDefinationList.put(responseJsonObject);
                }
                // Prints the response array built for each question before it is attached.
                System.out.println("WITHDRWASSS:"+chkwpDefinationList.toString());
                questionJsonObject.put("ChkwpDefinationList", chkwpDefinationList);
                stringArrayList.add(questionJsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveChecklistObservationModel.setStringArrayList(stringArrayList);
        System.out.println("GET DRAFT SUBMISSION ID"+editCheckListObservationModel.getSubmissionID());
        ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsListObservationModelArrayList = (ArrayList) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(0).getKey());
        saveChecklistObservationModel.setStatus("Draft");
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
        // Only the draft path copies the project manager id onto the save model.
        saveChecklistObservationModel.setProjectManagerId(editCheckListObservationModel.getProjectManagerID());
        saveChecklistObservationModel.setSubmissionNumber(editCheckListObservationModel.getSubmissionNumber());
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(false);
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }

        spcl_universalFunctions.showSpaceLoader(getContext());

        // checkForOptions runs after the loader is shown, so both outcomes must hide it. The
        // online result arrives in a callback, which does so.
        if (saveChecklistObservationModel.checkForOptions(getActivity())) {
            if (Connectivity.isConnected(getActivity())) {
                System.out.println("SAVE AS DRAFT REQUEST: " + saveChecklistObservationModel.generateJSONRequest().toString().replaceAll("\\\\", ""));
                new SaveChecklistDetailsAsync().draftChecklistDetails(getActivity(), saveChecklistObservationModel, this);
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
                GlobalToast toast = null;
                toast = new GlobalToast();
                toast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                tvSubmitCheckList.setClickable(false);
                tvSubmitCheckList.setEnabled(false);
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }
        } else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            GlobalToast toast = null;
            toast = new GlobalToast();
            toast.showToastMessage(getActivity(), getResources().getString(R.string.all_responses_mandatory_msg_for_workpermit));
        }
    }

    /**
     * Sends a submission or resubmission through the same draftChecklistDetails call used for
     * drafts, with the status decided by isReSubmitted. It also copies the required from and to
     * dates and the submission number. It does not reset the mobile GUID, device number or mobile
     * flags, so those keep whatever the save model last held. Offline, the queued row's request
     * type is "Workpermit" instead of "Checklist".
     */
    private void submitWorkpermit() {
        EditWorkPermitQuestionAnswerHostFragment questionAnswerListFragment = (EditWorkPermitQuestionAnswerHostFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.new_checklist_fragment));
        ArrayList<QuestionResponsesModel> qrList = questionAnswerListFragment.getQRList();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < qrList.size(); i++
            ) {
                QuestionResponsesModel questionResponsesModel = qrList.get(i);
                JSONObject questionJsonObject = new JSONObject();

                questionJsonObject.put("CheckPointQuestionId", questionResponsesModel.getQuestionID());
                questionJsonObject.put("Remark", questionResponsesModel.getQuestionRemark());
                questionJsonObject.put("groupName", questionResponsesModel.getGroupName());
                questionJsonObject.put("subGroupName", questionResponsesModel.getSubGroupName());
                questionJsonObject.put("Question", questionResponsesModel.getQuestionName());

                ArrayList<AnswerResponse> uniqueList = new ArrayList<AnswerResponse>();
                //Here we are removing duplication by traversing ArrayList from bottom to top
                for (int x = questionResponsesModel.getAnswerResponseArrayList().size() - 1; x >= 0; x--) {
                    boolean flag = false;

                    //for loop is for checking if an element is already present in unique list
                    for (int y = 0; y < uniqueList.size(); y++) {
                        if (questionResponsesModel.getAnswerResponseArrayList().get(x).getResponseTypeID().equals(uniqueList.get(y).getResponseTypeID())
                                && questionResponsesModel.getAnswerResponseArrayList().get(x).getSequenceNo().equals(uniqueList.get(y).getSequenceNo())) {
                            flag = true;
                        }
                    }

                    // If an element is not found in uniqueList,then it is added into uniqueList
                    if (flag == false)
                        uniqueList.add(questionResponsesModel.getAnswerResponseArrayList().get(x));

                }
                //Return the uniquelist with removed duplicates
                questionResponsesModel.setAnswerResponseArrayList(uniqueList);
                JSONArray chkwpDefinationList = new JSONArray();

                for (int j = 0; j < questionResponsesModel.getAnswerResponseArrayList().size(); j++) {
                    JSONObject responseJsonObject = new JSONObject();
                    responseJsonObject.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    responseJsonObject.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ?
                            questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                    responseJsonObject.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName() != null ? questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", "") : "");

                    ArrayList<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsListObservationModelList = (ArrayList) saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList();

                    for (int k = 0; k < chkwpSubmissionCheckpointsListObservationModelList.size(); k++) {
                        CHKWPSubmissionCheckpointsListObservationModel chkwpSubmissionCheckpointsListObservationModel = chkwpSubmissionCheckpointsListObservationModelList.get(k);

                        if (questionResponsesModel.getQuestionID().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getCheckPointQuestionId())) &&
                                questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getResponseTypeID()))) {
                            if (questionResponsesModel.getAnswerResponseArrayList().get(j).getSequenceNo().equals(String.valueOf(chkwpSubmissionCheckpointsListObservationModel.getSequenceNo()))) {
                                chkwpSubmissionCheckpointsListObservationModel.setResponseValue(questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ?
                                        questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");

                            }
                            if (questionResponsesModel.getQuestionRemark() != null)
                                chkwpSubmissionCheckpointsListObservationModel.setQuestionRemark(questionResponsesModel.getQuestionRemark().toString());
                        }
                    }

                    if (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                        String[] saResponseOption = new String[questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length];
                        for (int m = 0; m < saResponseOption.length; m++) {
                            saResponseOption[m] = questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses()[m].replaceAll("\"", "");
                        }
                        JSONArray joResponseOptions = new JSONArray();
                        for (int n = 0; n < saResponseOption.length; n++) {

                            joResponseOptions.put(saResponseOption[n]);
                        }
                        responseJsonObject.put("ResponseQuestionOptions", joResponseOptions);

                    } else {
                        responseJsonObject.put("ResponseQuestionOptions", null);

                    }
                    chkwpDefinationList.put(responseJsonObject);
                }
                questionJsonObject.put("ChkwpDefinationList", chkwpDefinationList);
                stringArrayList.add(questionJsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveChecklistObservationModel.setStringArrayList(stringArrayList);
        // Cleared once the answers are written, even though the confirm dialog set it true just
        // before the call.
        isOnSubmitChecklist = false;
        System.out.println("inside submitChecklist"+editCheckListObservationModel.getSubmissionID());
        saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(1).getKey());
        saveChecklistObservationModel.setStatus("Submitted");
        // A reopened permit is sent as "Resubmitted" with the key at index 5, replacing the
        // "Submitted" values just set.
        if (isReSubmitted == true){
            saveChecklistObservationModel.setStatus("Resubmitted");
            saveChecklistObservationModel.setStatusId(spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(5).getKey());
        }
        saveChecklistObservationModel.setCHKWPSubmissionId(editCheckListObservationModel.getSubmissionID());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionIdRemark());
        saveChecklistObservationModel.setRequiredFromDate(editCheckListObservationModel.getRequiredFromDate());
        saveChecklistObservationModel.setRequiredToDate(editCheckListObservationModel.getRequiredToDate());
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionRemarkId(editCheckListObservationModel.getSubmissionRemarkId());
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        saveChecklistObservationModel.setSubmissionNumber(editCheckListObservationModel.getSubmissionNumber());
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");
        saveChecklistObservationModel.setSaveAsDraftAndSubmitFromMobile(false);
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        // The loader is hidden by the result callback online, and by the offline branch below.
        spcl_universalFunctions.showSpaceLoader(getContext());
        if (Connectivity.isConnected(getActivity())) {
            new SaveChecklistDetailsAsync().draftChecklistDetails(getActivity(), saveChecklistObservationModel, this);
        } else {
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://portal.example/CheckListWorkPermit/SaveUpdateDetails/");
            genericRequestModel.setJsonRequest(saveChecklistObservationModel.generateJSONRequest().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Workpermit");
            genericRequestModel.setMappingID(GUID);
            spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
            editor.putBoolean("lastSync", false);
            editor.commit();
            GlobalToast toast = null;
            toast = new GlobalToast();
            toast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }

    //endregion

    //region *****************************upload checklist with image Attachments******************
    private void uploadChecklistAttachment(boolean status, String getSubmissionProcessID, String checkListTemplateId) {
        ArrayList<DocumentAttachmentModel> spcl_documentAttachmentModelArrayList = new ArrayList<>();
        ArrayList<ImageAttachmentModel> spcl_imageAttachmentModelArrayList = new ArrayList<>();

        if (saveChecklistObservationModel.getCWImageAttachment() != null)
            spcl_imageAttachmentModelArrayList = saveChecklistObservationModel.getCWImageAttachment();
        if (saveChecklistObservationModel.getCWDocumentAttachment() != null)
            spcl_documentAttachmentModelArrayList = saveChecklistObservationModel.getCWDocumentAttachment();

        if (status) {
            try {
                // CHKLIST IMAGE ATTACHMENT
                for (int i = 0; i < spcl_imageAttachmentModelArrayList.size(); i++
                ) {
                    try {
                        UploadCWImageModel uploadImageModel = new UploadCWImageModel();
                        uploadImageModel.setBase64String(spcl_imageAttachmentModelArrayList.get(i).getImageBase64());
                        uploadImageModel.setFileName(spcl_imageAttachmentModelArrayList.get(i).getFileName());
                        uploadImageModel.setProjectId(String.valueOf(saveChecklistObservationModel.getProjectId()));
                        uploadImageModel.setProcessId(getSubmissionProcessID);
                        uploadImageModel.setProcessName("CHKWP_Submission");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(spcl_imageAttachmentModelArrayList.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("Workpermit");
                        uploadImageModel.setCheckListId("0");
                        uploadImageModel.setRegionId(String.valueOf(saveChecklistObservationModel.getRegionId()));
                        uploadImageModel.setSection("");
                        // The "true" argument marks the row as an image; the document loop below
                        // passes "false".
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true",
                                uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // CHKLIST DOCUMENT ATTACHMENT
                for (int i = 0; i < spcl_documentAttachmentModelArrayList.size(); i++) {
                    try {
                        UploadCWImageModel uploadImageModel = new UploadCWImageModel();
                        uploadImageModel.setBase64String(spcl_documentAttachmentModelArrayList.get(i).getFileBase64());
                        uploadImageModel.setFileName(spcl_documentAttachmentModelArrayList.get(i).getFileName());
                        uploadImageModel.setProjectId(String.valueOf(saveChecklistObservationModel.getProjectId()));
                        uploadImageModel.setProcessId(getSubmissionProcessID);
                        uploadImageModel.setProcessName("CHKWP_Submission");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(spcl_documentAttachmentModelArrayList.get(i).getDescription());
                        uploadImageModel.setDepartmentName("Workpermit");
                        uploadImageModel.setSection("");
                        uploadImageModel.setCheckListId("0");

                        uploadImageModel.setRegionId(String.valueOf(saveChecklistObservationModel.getRegionId()));
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false",
                                uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Start the ExecuteAttachmentService to handle the uploads
                if (Connectivity.isConnectedWifi(getActivity())) {
                    final Intent executeAttachmentService = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(executeAttachmentService);
                }
                // Cleared after the attachments are queued, whatever the connection type.
                Constants.checkForDialog = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //endregion

    //region ********************************************* show Read More dialog *******************************
    private void showReadMoreDialog() {
        // Passes the current text of the remark box to ReadMoreDialog under the key "text", with
        // the title "Remark", and shows it full screen in the MyTheme style.
        ReadMoreDialog readMoreDialog = new ReadMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", etAddRemarks.getText().toString());
        bundle.putString("title", "Remark");
        readMoreDialog.setArguments(bundle);
        readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        readMoreDialog.show(getFragmentManager(), " Check");
    }
    //endregion

    //region *******************************************data from events*******************************
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedFunction(FunctionEventData _event) {
        // A blank function value resets the name to "HSE" but leaves selectedFunctionID as it was.
        // The other selection handlers below follow the same rule, resetting the name to an empty
        // string and keeping the id.
        if (!_event.getFunctionValue().trim().isEmpty())  // Check event is not receiving empty data
        {
            selectedFunctionValue = _event.getFunctionValue();
            selectedFunctionID = _event.getFunctionID();
        } else {
            selectedFunctionValue = "HSE";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedVertical(VerticalEventData _event) {
        // The vertical id arrives as a number and is stored as text through String.valueOf.
        if (!_event.getVerticalValue().trim().isEmpty())  // Check event is not receiving empty data
        {
            selectedVerticalValue = _event.getVerticalValue();
            selectedVerticalId = String.valueOf(_event.getVerticalID());
        } else {
            selectedVerticalValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedRegion(RegionEventData _event) {
        if (!_event.getRegionValue().trim().isEmpty())  // Check event is not receiving empty data
        {
            selectedRegionValue = _event.getRegionValue();
            selectedRegionID = _event.getRegionID();
        } else {
            selectedRegionValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedProject(ProjectEventData _event) {
        if (!_event.getProjectValue().trim().isEmpty())  // Check event is not receiving empty data
        {
            selectedProjectValue = _event.getProjectValue();
            selectedProjectId = _event.getProjectID();
        } else {
            selectedProjectValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedLocation(LocationEventData _event) {
        if (!_event.getLocationValue().trim().isEmpty())  // Check event is not receiving empty data
        {
            selectedLocationValue = _event.getLocationValue();
            selectedLocationId = _event.getLocationID();
        } else {
            selectedLocationValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListCapturedDate(DateEventData _event) {
        // A blank date clears the stored date; there is no id to keep here.
        if (!_event.getCheckListDate().trim().isEmpty())  // Check event is not receiving empty data
        {
            selectedDateValue = _event.getCheckListDate();
        } else {
            selectedDateValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListType(CheckListTypeEventData _event) {
        if (!_event.getCheckListType().trim().isEmpty())  // Check event is not receiving empty data
        {
            checklistType = _event.getCheckListType();
        } else {
            checklistType = "";
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListNameDate(CheckListNameEventData _event) {
        if (!_event.getCheckListName().trim().isEmpty())  // Check event is not receiving empty data
        {
            selectedCheckListNameValue = _event.getCheckListName();
        } else {
            selectedCheckListNameValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuestionsList(CheckListQuestionsEventsData _event) {
        // An empty question list is ignored, so the last non-empty list received stays in place.
        // The members handler below follows the same rule.
        if (!_event.getQuestionsLisData().isEmpty())  // Check event is not receiving empty data
        {
            questionListFromDatabase = _event.getQuestionsLisData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMembersList(CheckListMembersEventsData _event) {
        if (!_event.getCheckListMembersData().isEmpty())  // Check event is not receiving empty data
        {
            membersListFromDatabase = _event.getCheckListMembersData();
        }
    }
    //endregion

   @Override
    public void onResume() {
       super.onResume();
       // isRegistered prevents a second registration when onCreate has already registered and no
       // pause has happened since.
       if (!EventBus.getDefault().isRegistered(this)) {
           registerEventBus();
       }
       // The fragment is passed as the lifecycle owner. The dispatcher therefore uses this enabled
       // callback only while the fragment is started, and removes it when the fragment is
       // destroyed.
       requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
           @Override
           public void handleOnBackPressed() {
               // Back presses are swallowed on this screen
           }
       });
   }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A ViewPager calls this when the page changes, and it can be called before onCreateView.
        // The null test covers the case where the save model has not been fetched yet.
        super.setUserVisibleHint(isVisibleToUser);

        // Store session data once the fragment is no longer visible.
        if (!isVisibleToUser) {
            if (saveChecklistObservationModel != null) {
                saveChecklistObservationModel.setSessionData(sessionDataObservationModel);
            }
        }
    }

    /**
     * Required by Observer. Changes to either shared model cause no refresh here; the screen reads
     * the models only at setup and when an action runs.
     */
    @Override
    public void update(Observable o, Object arg) {
        // No implementation needed
    }


    /**
     * Turns fling gestures on the main container and the card into left or right swipe calls,
     * using a GestureDetector fed from onTouch.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        public boolean onTouch(View view, MotionEvent motionEvent) {
            return gestureDetector.onTouchEvent(motionEvent);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true for the down event is what lets the detector receive the rest of the
             * gesture and report a fling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
                boolean result = false;
                if (downEvent != null && moveEvent != null) {
                    float distanceX = moveEvent.getX() - downEvent.getX();
                    float distanceY = moveEvent.getY() - downEvent.getY();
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

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }

    }

    @Override
    public void onApproveRejectSubmissionReviwerData(long submissionReviewProcessId, long stageValue) {
        System.out.println("getsubmissionReviewProcessId"+getsubmissionReviewProcessId+" NOT SELECTED: "+saveChecklistObservationModel.getSubmissionReviwerProcessIdFromMobile());
        System.out.println("getStageValue"+getStageValue);
            getsubmissionReviewProcessId = submissionReviewProcessId;
            getStageValue = stageValue;
            saveChecklistObservationModel.setSubmissionReviwerProcessIdFromMobile(getsubmissionReviewProcessId);
            saveChecklistObservationModel.setStageValue(getStageValue);

    }
}
