/*
 * Shows the pending closure commitment request of one HSE observation and lets the user approve
 * it, reject it with a remark, or escalate it. onCreateView resolves the observation id and starts
 * two requests. parseData copies the inspection response into the application-wide inspection
 * model and a summary observation list, while the closure response fills the text views and the
 * attachment list. Approval goes through a confirmation dialog and rejection through a bottom
 * sheet; both send ApproveClosureRequest, and a successful reply pops the back stack. The
 * escalation buttons fetch the full observation, merge it into the shared list at globalposition
 * and open the update dialog fragment, whose result with code 107 closes the sheet, while role
 * flags in Constants decide which controls are visible or enabled.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.dailog.Rich_Text_Dailog;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Edit_Quality_Inspection_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Attachment_Dialog_Adapter;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Attachment_Model_Class;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.approve_reject_interface;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.quality.internal_observation.view.InternalObservationModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment instance itself is passed as the callback to the closure fetch, the approve or
 * reject request and the inspection fetch, while the single observation fetch reports to the
 * viewedQualityObservation field. It is registered as an Observer of the shared internal
 * observation model for as long as its view exists.
 */
public class New_HSE_Closure_Request_Fragment extends Fragment implements Observer, list_Serach_Issue , approve_reject_interface, OnViewedInspection , Closure_Remark_Interface {

    private View view;
    /**
     * Application object that owns the shared update models this screen reads and writes.
     */
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Toolbar toolbar;
    private String colorTheme , Insptiondata;
    /**
     * Holds the ObservationDetail object of the last full observation reply; callTo_NextScreen
     * reads the observation type id and name from it when building the update screen's arguments.
     */
    JSONObject observationDetailObject;
    /**
     * Closure request fields filled by getListAllIssue. The two read-more views open the full root
     * cause and closure remark texts, and textView_attach_count shows the attachment count sent by
     * the server.
     */
    CustomTextView textView_Action_By_Value, textView_Date_Time_Value, textView_Closure_Action_read_more,textView_Root_Cause_Details, textView_Closure_Action_Taken,
            textView_root_cause_read_more ,textView_attach_count;
    /**
     * Reject opens the bottom sheet and approve opens the confirmation dialog; both paths end in
     * ApproveClosureRequest.
     */
    ImageView img_reject, img_approve;
    /**
     * Reject sheet, created anew by each showBottomSheetDialog call; the continue button and
     * onActivityResult with code 107 dismiss it.
     */
    BottomSheetDialog bottomSheetDialog;
    Intent intent;
    /**
     * rejectionRemark is the remark sent with the decision and is reset to empty on approve.
     * ClosureCommitmentRequestId and ClosureAttachmentsCount come from the closure reply: the id
     * goes into the approve or reject request and the count gates the attachment dialog.
     * rootCauseDesc and closureRemarkDesc feed the read-more dialogs. The region, project,
     * location and inspection type fields are filled only in the first-time branch of
     * onViewedInspection and are forwarded by callTo_NextScreen.
     */
    String rejectionRemark = "",ClosureCommitmentRequestId, ClosureAttachmentsCount , rootCauseDesc ,closureRemarkDesc,inspectionTypeID,inspectionTypeName,regionId,ProjectId,ProjectLocationId,typeID,typeName ;
    Bundle bundle = new Bundle();
    /**
     * True for approve, false for reject; set by the two click handlers and read when
     * ApproveClosureRequest builds its request.
     */
    boolean isApproveRequest;
    String obData = "";
    LinearLayout  lin_attch_count ;
    /**
     * Elapsed-realtime stamp shared by callToGetInspectionDetails and the NC escalation button;
     * each refuses to run within 1000 ms of the last accepted run of either.
     */
    private long mLastClickTime = 0;
    /**
     * Closure request attachments appended by getListAllIssue and listed by ShowAttachment through
     * Attachment_Dialog_Adapter.
     */
    public ArrayList<Attachment_Model_Class> attachment_model_classes = new ArrayList<>();
    /**
     * Observation list that parseData fills with summaries and viewedQualityObservation upgrades
     * entry by entry with full observations; it is also stored in the shared inspection model and
     * indexed by globalposition.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * Escalation choice: each escalation button sets one of these true and the other false, and
     * both are forwarded to the update screen.
     */
    public boolean nc_FORM = false, swn_Form = false;
    /**
     * True when Constants.initFirstTime was set at view creation; it selects the branch
     * onViewedInspection takes.
     */
    boolean model_unfilled = false;
    /**
     * Members parsed from InspectionMembers, cleared and refilled by each parse that finds that
     * key.
     */
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    /**
     * Index in inspectionObservationsArrayList of the observation just fetched; it is set before
     * callTo_NextScreen reads that entry.
     */
    private int globalposition;
    /**
     * Application-wide inspection model that parseData fills and viewedQualityObservation reads
     * status and type values from.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private ArrayList<InternalObservationModel> observationDATAArr = new ArrayList<>();

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * rlMain is the root that is disabled for users with neither role; rlappRej holds the approve
     * and reject buttons.
     */
    RelativeLayout rlMain ,  rlappRej;

    /**
     * Shared internal observation model: it supplies the observation id when the fragment has no
     * arguments and is observed while the view exists.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;

    JSONObject fetchDetailsRequestObject;

    /**
     * Observation whose closure request is shown and the observationId of every request this
     * screen sends. It stays null when arguments exist without an observationID key.
     */
    Integer ob_id;

    /**
     * Update dialog fragment opened by callTo_NextScreen, and the manager it is shown through.
     */
    Update_HSE_Internal_Observation_MainFragment updateQualityInternalObservationMainFragment;
    FragmentManager frmngr;

    public New_HSE_Closure_Request_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The helper object is needed by applyTheme and by the loader calls in the fetches below,
        // so it is created before anything else.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_new_closure_request, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        fragmentManager = getChildFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        textView_Action_By_Value = (CustomTextView)view.findViewById(R.id.textView_Action_By_Value);
        textView_Date_Time_Value = (CustomTextView)view.findViewById(R.id.textView_Date_Time_Value);
        textView_Root_Cause_Details = (CustomTextView)view.findViewById(R.id.textView_Root_Cause_Details);
        textView_Closure_Action_Taken = (CustomTextView)view.findViewById(R.id.textView_Closure_Action_Taken);
        textView_root_cause_read_more = (CustomTextView)view.findViewById(R.id.textView_root_cause_read_more);
        textView_Closure_Action_read_more = (CustomTextView)view.findViewById(R.id.textView_Closure_Action_read_more);
        img_reject = (ImageView)view.findViewById(R.id.img_reject);
        img_approve = (ImageView)view.findViewById(R.id.img_approve);
        textView_attach_count = (CustomTextView)view.findViewById(R.id.textView_attach_count);
        lin_attch_count = (LinearLayout)view.findViewById(R.id.lin_attch_count);
        rlMain = (RelativeLayout)view.findViewById(R.id.rlMain);
        rlappRej = (RelativeLayout)view.findViewById(R.id.rlappRej);

        // Registered here and removed in onDestroyView, so the shared model refers to this
        // fragment only while its view exists.
        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);

        // Both branches take the same model; only model_unfilled differs. When initFirstTime is
        // false, the later inspection reply replaces this screen with the inspection editor and
        // sets initFirstTime, so the next creation of this screen takes the true branch.
        if (Constants.initFirstTime){
            model_unfilled = true;
            updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
        }else{
            updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
            model_unfilled = false;
        }

        // With arguments, observationID fills ob_id when present and obData falls back to empty.
        // Without any arguments the id is parsed from the shared model's string, e.g. "42" gives
        // 42, and a string that is not a decimal integer makes Integer.valueOf throw
        // NumberFormatException.
        Bundle b1=getArguments();
        if(b1 != null) {
            if (b1.containsKey("observationID")) {
                ob_id = b1.getInt("observationID");
            }
            if (b1.containsKey("obData")){
                obData = b1.getString("obData");
            }else{
                obData = "";
            }
        } else {
            ob_id = Integer.valueOf(updateQualityInternalObservationModel.getObservationID());
        }

        // Both requests start back to back: the inspection callback fills the shared model and
        // observation list, and the closure callback fills the views. callToGetInspectionDetails
        // also stamps mLastClickTime, which blocks the NC escalation button for the next second.
        callToGetInspectionDetails();
        GetCLosureData();
        textView_root_cause_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootcauseReadMore();
            }
        });

        textView_Closure_Action_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closureRemarkReadMore();
            }
        });

        lin_attch_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the attachment list only when the server count is set and is not "0". With
                // "3" the dialog lists whatever getListAllIssue appended to
                // attachment_model_classes.
                if (ClosureAttachmentsCount != null && !ClosureAttachmentsCount.equalsIgnoreCase("0")) {
                    ShowAttachment showAttachment = new ShowAttachment();
                    showAttachment.showAttach(getActivity());
                }
            }
        });

        img_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared even when the sheet is not shown, so below API 21 a reject
                // tap changes this flag and nothing else.
                isApproveRequest = false;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    showBottomSheetDialog();
                }
            }
        });

        img_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The approve path always sends an empty remark, so text left over from an earlier
                // reject is dropped here.
                rejectionRemark = "";
                isApproveRequest = true;
                ViewDialog viewdialog = new ViewDialog();
                viewdialog.showDialog(getActivity(), "Do you want to Approve Closure Commitment Request?");
            }
        });

        // isActionBy is tested first, so when both role flags are set the approve/reject row is
        // hidden and the read-more links stop taking clicks. A raised-by user gets the row and the
        // links. With neither flag the whole rlMain tree is disabled below.
        if (Constants.isActionBy){
            lin_attch_count.setClickable(true);

            rlappRej.setVisibility(View.GONE);
            img_approve.setClickable(false);
            img_reject.setClickable(false);
            textView_root_cause_read_more.setClickable(false);
            textView_Closure_Action_read_more.setClickable(false);
        }else if(Constants.isRaisedBy){
            lin_attch_count.setClickable(true);
            rlappRej.setVisibility(View.VISIBLE);
            img_approve.setClickable(true);
            img_reject.setClickable(true);
            textView_root_cause_read_more.setClickable(true);
            textView_Closure_Action_read_more.setClickable(true);
        }
        // This runs after the click listeners are attached, because setOnClickListener makes a
        // view clickable again; with the order reversed, the listeners would re-enable the views.
        if (!Constants.isActionBy && !Constants.isRaisedBy){
            disableAllControls(false,rlMain);
        }

        // applyTheme colours views found above, so it must run after the findViewById calls.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the shared model stops notifying this fragment once its views
        // are gone.
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    public void rootcauseReadMore() {
        // rootCauseDesc is null until the closure reply arrives and empty when no request is
        // present; in both cases a tap does nothing.
        if (!TextUtils.isEmpty(rootCauseDesc)) {
            Constants.CLICK_ON_DIALOG = false;

            Rich_Text_Dailog dialogFragment = new Rich_Text_Dailog();
            Bundle bundle = new Bundle();
            bundle.putString("Title", "Analysed Root Caused Details");
            bundle.putString("text", rootCauseDesc);
            dialogFragment.setArguments(bundle);
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            dialogFragment.show(getActivity().getSupportFragmentManager(), "Check");
        }
    }

    public void closureRemarkReadMore() {
        // Same rule as the root cause link, applied to the closure remark text.
        if (!TextUtils.isEmpty(closureRemarkDesc)) {
            Constants.CLICK_ON_DIALOG = false;

            Rich_Text_Dailog dialogFragment = new Rich_Text_Dailog();
            Bundle bundle = new Bundle();
            bundle.putString("Title", "Closure Remark / Action Taken:");
            bundle.putString("text", closureRemarkDesc);
            dialogFragment.setArguments(bundle);
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            dialogFragment.show(getActivity().getSupportFragmentManager(), "Check");
        }
    }

    private void setHeader(String text) {

        toolbar = getActivity().findViewById(R.id.toolbar);
        Drawable upArrow;
        upArrow = ResourcesCompat.getDrawable(getResources(),
                R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    /**
     * Called from the single observation callback once globalposition is set; it opens the update
     * dialog for that observation and records that it was opened from the reject sheet.
     */
    private void callTo_NextScreen() {

        Bundle bundle = new Bundle();
        // regionId, ProjectId, ProjectLocationId and the inspection type fields are filled only in
        // the first-time branch of onViewedInspection; otherwise they go into the bundle as null.
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", regionId);
        bundle.putBoolean("NC_FORM",nc_FORM);
        bundle.putBoolean("SWN_FORM",swn_Form);
        bundle.putString("projectId", ProjectId);
        bundle.putString("locationId", ProjectLocationId);
        bundle.putString("inspectionTypeID", inspectionTypeID);
        bundle.putString("inspectionTypeName", inspectionTypeName);
        // The type keys come from the last ObservationDetail stored by the observation callback. A
        // JSONException leaves typeID and typeName out of the bundle, and the rest is still sent.
        try {
            bundle.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putInt("index", globalposition);
        // The serialized entry is the full observation the callback just merged, at the index it
        // recorded.
        bundle.putSerializable("object",inspectionObservationsArrayList.get(globalposition));
        updateQualityInternalObservationMainFragment = new Update_HSE_Internal_Observation_MainFragment();

        // When the static childFragmentManager of Update_HSE_Internal_Observation_MainFragment is
        // destroyed, the dialog is shown through this fragment's parent manager; otherwise it is
        // shown through that static manager.
        if (Update_HSE_Internal_Observation_MainFragment.childFragmentManager.isDestroyed()){
            frmngr = getParentFragmentManager();
            updateQualityInternalObservationMainFragment.setTargetFragment(
                    new Update_HSE_Internal_Observation_MainFragment(), 107);

        }else {
            frmngr = Update_HSE_Internal_Observation_MainFragment.childFragmentManager;
        }
        updateQualityInternalObservationMainFragment.setArguments(bundle);
        // This target replaces the one set in the destroyed-manager branch, so results come back
        // to this fragment with request code 107.
        updateQualityInternalObservationMainFragment.setTargetFragment(New_HSE_Closure_Request_Fragment.this, 107);
        updateQualityInternalObservationMainFragment.setStyle(DialogFragment.STYLE_NORMAL,
                R.style.CustomDialog);
        updateQualityInternalObservationMainFragment.show(frmngr,
                getResources().getString(R.string.nc_swipe_screens));


        // Set after the dialog is shown so that onActivityResult, on code 107, knows a reject
        // sheet is open and must be dismissed.
        Constants.from_bottom_sheet = "YES";

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 102 pops the parent back stack. Code 107, used for the update dialog,
        // closes the reject sheet once and clears the marker so a later result does not dismiss it
        // again. Other codes are ignored.
        switch (requestCode) {
            default:
                break;
            case 102:
                getParentFragmentManager().popBackStackImmediate();
                break;
            case 107:
                boolean ob_sccuess = data.getBooleanExtra("secondTimeShow", false);
                if (Constants.from_bottom_sheet.equals("YES")) {
                    Constants.from_bottom_sheet = "";
                    bottomSheetDialog.dismiss();
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void GetCLosureData() {
        // Fetch the closure commitment request of the current observation
        try{
            JSONObject deatailObj = new JSONObject();

            // If ob_id is null, JSONObject.put removes the key, and the request goes without
            // observationId.
            deatailObj.put("observationId", ob_id);

            JSONObject UserDetail = new JSONObject();
            UserDetail.put("UserId", Constants.USER_ID);
            // The department is fixed to HSE and nested under SessionData, unlike the flat UserId
            // in the approve request.
            UserDetail.put("DepartmentName", "HSE");

            deatailObj.put("SessionData", UserDetail);


            System.out.println("#@ get closure request object : "+deatailObj);

            // Without a connection only a toast is shown, and the views keep their layout text.
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                SerachIssueListTask fetchAllIssueListTask = new SerachIssueListTask();
                fetchAllIssueListTask.Closure_request(getActivity(),deatailObj,this);
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please check internet connection.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads IsSuccessful from the body rather than the success argument. The request block sits at
     * Data.Observation.ClosureCommitmentRequest and is read only when
     * Data.Observation.ClosureCommitment.isClosureCommitmentRequestPresent is true. A missing key
     * throws JSONException, which the catch swallows with the views unchanged, and a reply with
     * IsSuccessful false also changes nothing.
     */
    @Override
    public void getListAllIssue(boolean success, String resultResponse) {

        System.out.println("closure string :" +resultResponse);

        try {
            JSONObject resultObjRoot = new JSONObject(resultResponse);

            boolean IsSuccessful = resultObjRoot.getBoolean("IsSuccessful");
            String message = resultObjRoot.getString("Message");

            if (IsSuccessful) {

                JSONObject dataObj = resultObjRoot.getJSONObject("Data");
                JSONObject observationObj = dataObj.getJSONObject("Observation");
                JSONObject ClosureCommitmentObj = observationObj.getJSONObject("ClosureCommitment");

                boolean isClosureCommitmentRequestPresent = ClosureCommitmentObj.getBoolean("isClosureCommitmentRequestPresent");
                if (isClosureCommitmentRequestPresent) {

                    JSONObject ClosureCommitmentRequest = observationObj.getJSONObject("ClosureCommitmentRequest");

                    String ClosureRemark = ClosureCommitmentRequest.getString("ClosureRemark");
                    String ClosureDate = ClosureCommitmentRequest.getString("ClosureDate");
                    String AnalysedRootCauseDescription = ClosureCommitmentRequest.getString("AnalysedRootCauseDescription");
                    String RequestBy = ClosureCommitmentRequest.getString("RequestBy");
                    String RequestDate = ClosureCommitmentRequest.getString("RequestDate");

                    // Both values are kept in fields: the count gates the attachment dialog, and
                    // the id identifies the request in ApproveClosureRequest.
                    ClosureAttachmentsCount = ClosureCommitmentRequest.getString("ClosureAttachmentsCount");
                    ClosureCommitmentRequestId = ClosureCommitmentRequest.getString("ClosureCommitmentRequestId");
                    boolean isApproveRejectAccess = ClosureCommitmentRequest.getBoolean("isApproveRejectAccess");
                    JSONArray ClosureCommitmentRequestAttachmentList = ClosureCommitmentRequest.getJSONArray("ClosureCommitmentRequestAttachmentList");

                    // Entries are appended without clearing the list, so each processed reply adds
                    // its attachments to those already held.
                    for (int i = 0; i < ClosureCommitmentRequestAttachmentList.length(); i++) {
                        JSONObject attachment_obj = ClosureCommitmentRequestAttachmentList.getJSONObject(i);
                        Attachment_Model_Class attachment_model_classes1 = new Attachment_Model_Class();
                        attachment_model_classes1.setAttachmentFileName(attachment_obj.getString("AttachmentFileName"));
                        attachment_model_classes1.setAttachmentDescription(attachment_obj.getString("AttachmentDescription"));
                        attachment_model_classes1.setFileExtension(attachment_obj.getString("FileExtension"));
                        attachment_model_classes1.setFilePath(attachment_obj.getString("FilePath"));
                        attachment_model_classes.add(attachment_model_classes1);
                    }

                    // The badge shows the server's ClosureAttachmentsCount, not the length of the
                    // parsed list.
                    textView_attach_count.setText(ClosureAttachmentsCount);
                    rootCauseDesc = AnalysedRootCauseDescription;
                    closureRemarkDesc = ClosureRemark;
                    textView_Action_By_Value.setText(RequestBy);
                    textView_Closure_Action_Taken.setText(ClosureRemark);
                    textView_Root_Cause_Details.setText(AnalysedRootCauseDescription);
                    textView_Date_Time_Value.setText(RequestDate );
                }else {
                    // With no request present, both read-more texts become empty so their links do
                    // nothing, and each field shows NA.
                    rootCauseDesc = "";
                    closureRemarkDesc = "";
                    textView_Action_By_Value.setText("NA");
                    textView_Closure_Action_Taken.setText("NA");
                    textView_Root_Cause_Details.setText("NA");
                    textView_Date_Time_Value.setText("NA");

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shared by approve and reject; the caller sets isApproveRequest first. Approve sends an empty
     * rejectionRemark with isApproveRequest true, and rejecting with "Unsafe" sends that remark
     * with false. ClosureCommitmentRequestId is null until the closure reply has been parsed.
     */
    private void ApproveClosureRequest(String Remark){

        try {
            JSONObject approveObj = new JSONObject();
             approveObj.put("UserId", Constants.USER_ID);
             approveObj.put("observationId", ob_id);
             approveObj.put("closureCommitmentRequestId",ClosureCommitmentRequestId);
             approveObj.put("rejectionRemark",Remark);
             approveObj.put("isApproveRequest",isApproveRequest);

            System.out.println("#@ get approve reject request object : "+approveObj);

            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                SerachIssueListTask fetchAllIssueListTask = new SerachIssueListTask();
                fetchAllIssueListTask.Approve_request(getActivity(),approveObj,this);
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please check internet connection.");
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A successful reply pops the activity back stack at once, leaving this screen; otherwise the
     * screen stays as it is.
     */
    @Override
    public void getApproveReject(String resultResponse) {

        try{
            JSONObject approve_reject = new JSONObject(resultResponse);
            boolean IsSuccessful = approve_reject.getBoolean("IsSuccessful");
            String message = approve_reject.getString("Message");

            if (IsSuccessful) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Hides the loader started by callToGetInspectionDetails before parsing, and ignores a null,
     * empty or literal "null" body. Data and InspectionDetails are read and parseData runs before
     * the success test, so a reply without them throws JSONException and the token check below is
     * not reached.
     */
    @Override
    public void onViewedInspection(boolean success, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        if (result != null && !result.isEmpty() && !result.equals("null")) {

            try {

                JSONObject resultObjRoot = new JSONObject(result);

                JSONObject dataObj = resultObjRoot.getJSONObject("Data");
                Insptiondata = resultObjRoot.getJSONObject("Data").toString();
                // parseData fills the shared model and the summary list that the escalation path
                // later merges into.
                parseData(Insptiondata);

                JSONObject inspectionDetailsObject = dataObj.getJSONObject("InspectionDetails");
                JSONArray observationIDListArray = inspectionDetailsObject.getJSONArray("ObservationIdList");

                if (success) {


                    Bundle bundle = new Bundle();
                    bundle.putString("data", resultObjRoot.getJSONObject("Data").toString());
                    // First-time branch: it keeps the ids that callTo_NextScreen forwards and
                    // collects observation numbers and types into observationDATAArr.
                    if (model_unfilled){
                        regionId = inspectionDetailsObject.getString("RegionId");
                        ProjectId = inspectionDetailsObject.getString("ProjectId");
                        ProjectLocationId = inspectionDetailsObject.getString("ProjectLocationId");
                        inspectionTypeID = inspectionDetailsObject.getString("InspectionFrequencyId");
                        inspectionTypeName = inspectionDetailsObject.getString("InspectionName");
                        for (int i=0; i < observationIDListArray.length(); i++){
                            JSONObject observationObj = observationIDListArray.getJSONObject(i);

                            InternalObservationModel internalObservationModel =
                                    new InternalObservationModel(observationObj.getString("ObservationNumber"), observationObj.getString("ObservationTypeName"),observationObj.getString("ObservationTypeID"));
                            observationDATAArr.add(internalObservationModel);
                        }

                        Log.e("MAC_REGIONID",regionId.toString());
                    } else{
                        // Otherwise the inspection editor replaces this screen in body_container,
                        // with the raw Data as its argument, and initFirstTime is set so that the
                        // next creation of this screen takes the first-time branch.
                        // commitAllowingStateLoss lets the swap commit even if the activity state
                        // was already saved when the reply arrived.
                        Edit_Quality_Inspection_MainFragment edit_quality_inspection_mainFragment = new Edit_Quality_Inspection_MainFragment();
                        edit_quality_inspection_mainFragment.setArguments(bundle);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentTransaction = fragmentManager.beginTransaction();

                        fragmentTransaction.replace(R.id.body_container, edit_quality_inspection_mainFragment, getResources().getString(R.string.sd_independent_observations_closure_header_label));
                        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                        fragmentTransaction.commitAllowingStateLoss();

                        Constants.initFirstTime = true;
                        new GlobalToast().showToastMessage(getActivity(), resultObjRoot.getString("Message"));
                    }
                } else if (spcl_universalFunctions.checkForTokenInvalid(resultObjRoot.getString("Message"))) {
                    spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new sheet on each reject tap and expands it fully, so the remark field and buttons
     * show without dragging.
     */
    private void showBottomSheetDialog() {
        bottomSheetDialog  = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.reject_dialog_bottomsheet);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        CustomEditText edt_reject_reason = bottomSheet.findViewById(R.id.edt_reject_reason);
        Button button_Escalate_To_NC = bottomSheet.findViewById(R.id.button_Escalate_To_NC);
        Button button_Escalate_To_SWN = bottomSheet.findViewById(R.id.button_Escalate_To_SWN);
        Button button_Continue_Current_Observation = bottomSheet.findViewById(R.id.button_Continue_Current_Observation);

        // Marks the remark as required in its hint.
        edt_reject_reason.setHint(spcl_universalFunctions.setCompulsoryAsterisk(edt_reject_reason.getHint().toString()));

        button_Escalate_To_NC.setBackgroundColor(Color.parseColor(colorTheme));
        button_Escalate_To_SWN.setBackgroundColor(Color.parseColor(colorTheme));
        button_Continue_Current_Observation.setBackgroundColor(Color.parseColor(colorTheme));

        // Visibility traced through the checks below: isActionBy hides both escalation buttons
        // whatever else is set. Otherwise isHideShowSWN hides both. With only isHideShowNC, SWN
        // shows and NC is hidden. With neither hide flag and isRaisedBy, both show. With no flag
        // at all, the layout's own visibility stands.
        if (Constants.isHideShowNC) {
            button_Escalate_To_SWN.setVisibility(View.VISIBLE);
            button_Escalate_To_NC.setVisibility(View.GONE);
        }

        if(Constants.isHideShowSWN  && !Constants.isActionBy){
            button_Escalate_To_NC.setVisibility(View.GONE);
            button_Escalate_To_SWN.setVisibility(View.GONE);
        }

        if (!Constants.isHideShowSWN && !Constants.isHideShowNC  && Constants.isActionBy){
            button_Escalate_To_NC.setVisibility(View.GONE);
            button_Escalate_To_SWN.setVisibility(View.GONE);
        }else if (Constants.isHideShowSWN && !Constants.isHideShowNC  && Constants.isRaisedBy){
            button_Escalate_To_NC.setVisibility(View.GONE);
            button_Escalate_To_SWN.setVisibility(View.GONE);
        } else if (!Constants.isHideShowSWN && !Constants.isHideShowNC  && Constants.isRaisedBy){

            button_Escalate_To_NC.setVisibility(View.VISIBLE);
            button_Escalate_To_SWN.setVisibility(View.VISIBLE);
        }

        if (Constants.isActionBy){
            button_Escalate_To_NC.setVisibility(View.GONE);
            button_Escalate_To_SWN.setVisibility(View.GONE);
        }

        button_Escalate_To_NC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap within 1000 ms of the last accepted one. Because
                // callToGetInspectionDetails stamps the same field, a tap 600 ms after the
                // screen's fetch was accepted is ignored as well.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The flags reach the update screen through callTo_NextScreen, while
                // Constants.escalation_option carries the choice application-wide.
                nc_FORM = true;
                swn_Form = false ;
                Constants.escalation_option = "NC";
                callToGetObservationDetails();
            }
        });

        button_Escalate_To_SWN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike NC, this button has no double-tap guard, so rapid taps each start an
                // observation fetch.
                nc_FORM = false;
                swn_Form = true;
                Constants.escalation_option = "SWN";
                callToGetObservationDetails();
            }
        });

        button_Continue_Current_Observation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exactly empty remark is refused; a remark of spaces passes and is sent.
                // The sheet is dismissed in both cases, so after the toast the user must tap
                // reject again.
                rejectionRemark = edt_reject_reason.getText().toString();
                if (rejectionRemark.equals("")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_reason_required));
                } else {
                    ApproveClosureRequest(rejectionRemark);

                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Builds the request for one observation of the current inspection. If a put fails, the
     * request is still sent with the keys added so far. The reply goes to
     * viewedQualityObservation, which hides the loader shown here.
     */
    public void callToGetObservationDetails(){

        JSONObject detailsRequestObject = new JSONObject();

        try{


            System.out.println("callToGetObservationDetails");


            detailsRequestObject.put("UserId", Constants.USER_ID);
            detailsRequestObject.put("RoleId", Constants.ROLE_ID);

            detailsRequestObject.put("DepartmentName", "HSE");
            detailsRequestObject.put("InspectionId", Constants.InspectionID);

            detailsRequestObject.put("ObservationId", ob_id);

        }catch (JSONException jsonException){
            jsonException.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())){

            spcl_universalFunctions.showSpaceLoader(getContext());

            View_Quality_Observation_Async qualityObservationAsync = new View_Quality_Observation_Async();
            qualityObservationAsync.fetchSpecificObservationAPI(getActivity(), detailsRequestObject, viewedQualityObservation, this);

        }else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * The guard returns before anything is sent, so a call within a second of the last accepted
     * run, including an NC tap, is dropped with no message.
     */
    public void callToGetInspectionDetails(){

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // Holds the same user, role, department and inspection as the observation request, without
        // ObservationId.
        fetchDetailsRequestObject = new JSONObject();

        try{

            System.out.println("callToGetInspectionDetails");

            fetchDetailsRequestObject.put("UserId", Constants.USER_ID);
            fetchDetailsRequestObject.put("RoleId", Constants.ROLE_ID);
            fetchDetailsRequestObject.put("DepartmentName", "HSE");
            fetchDetailsRequestObject.put("InspectionId", Constants.InspectionID);

        }catch (JSONException jsonException){
            jsonException.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())){

            spcl_universalFunctions.showSpaceLoader(getContext());

            View_Quality_Inspection_Async qualityInspectionAsync = new View_Quality_Inspection_Async();
            qualityInspectionAsync.fetchSpecificInspectionAPI(getActivity(), fetchDetailsRequestObject, this);

        }else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Callback of the single observation fetch. It shows the server message for every parseable
     * reply, builds a full observation model section by section, merges it into the shared list
     * and opens the update dialog. A section is read only when its key is present and not JSON
     * null, since isNull is true in both cases.
     */
    OnViewedQualityObservation viewedQualityObservation = new OnViewedQualityObservation() {
        @Override
        public void onViewedQualityObservation(boolean success, String result) {

            spcl_universalFunctions.hideSpaceLoader(getContext());


            if (result != null && !result.isEmpty() && !result.equals("null")){

                try {
                    JSONObject resultObjRoot = new JSONObject(result);

                    new GlobalToast().showToastMessage(getActivity(), resultObjRoot.getString("Message"));

                    if (success) {

                        JSONObject dataObject = resultObjRoot.getJSONObject("Data");
                        Quality_Inspection_Observation_Model inspectionObservationModel = new Quality_Inspection_Observation_Model();

                        // Status comes from the shared inspection model, so it reflects whatever
                        // parseData last stored there.
                        inspectionObservationModel.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        inspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                        if (!dataObject.isNull("ObservationDetail")) {
                            // Stored in the field so callTo_NextScreen can read the observation
                            // type id and name. When the section is null, the previous value
                            // stays.
                            observationDetailObject = new JSONObject();
                            observationDetailObject = dataObject.getJSONObject("ObservationDetail");
                            inspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            inspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            inspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                            inspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            inspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            inspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            inspectionObservationModel.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            inspectionObservationModel.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            inspectionObservationModel.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            inspectionObservationModel.setRegionID(observationDetailObject.getString("RegionId"));
                            inspectionObservationModel.setRegionName(observationDetailObject.getString("RegionName"));
                            inspectionObservationModel.setProjectID(observationDetailObject.getString("ProjectId"));
                            inspectionObservationModel.setProjectName(observationDetailObject.getString("ProjectName"));
                            inspectionObservationModel.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            inspectionObservationModel.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            inspectionObservationModel.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            inspectionObservationModel.setSourceType(observationDetailObject.getString("SourceType"));
                            inspectionObservationModel.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            inspectionObservationModel.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            inspectionObservationModel.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            inspectionObservationModel.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            inspectionObservationModel.setIsElevated(observationDetailObject.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- "+observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- "+observationDetailObject.getString("ObservationTypeName"));
                        }

                        if (!dataObject.isNull("ObservationType")) {

                            JSONObject observationTypeObject ;

                            observationTypeObject = new JSONObject();
                            observationTypeObject = dataObject.getJSONObject("ObservationType");

                            // The customer name is kept only for the customer complaint inspection
                            // type; other types get an empty string.
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- "+observationTypeObject.getString("CustomerName"));
                                inspectionObservationModel.setCustomerName(observationTypeObject.getString("CustomerName"));
                            } else {
                                inspectionObservationModel.setCustomerName("");
                            }

                            inspectionObservationModel.setConstructionActivityID(observationTypeObject.getString("ConstructionActivityId"));
                            inspectionObservationModel.setConstructionActivityName(observationTypeObject.getString("ConstructiveActivityName"));
                            inspectionObservationModel.setCategoryID(observationTypeObject.getString("ObservationCategoryId"));
                            inspectionObservationModel.setCategoryName(observationTypeObject.getString("ObservationcategoryName"));
                            inspectionObservationModel.setOtherCategoryActivityDescription(observationTypeObject.getString("OtherCategoryActivityDescription"));
                            inspectionObservationModel.setDescription(observationTypeObject.getString("ObservationDescription"));
                            inspectionObservationModel.setQualityDefectName(observationTypeObject.getString("DefectName"));
                            inspectionObservationModel.setQualityDefectID(observationTypeObject.getString("DefectId"));
                            inspectionObservationModel.setRootCauseID(observationTypeObject.getString("RootCauseId"));
                            inspectionObservationModel.setRootCauseName(observationTypeObject.getString("RootcauseName"));
                            inspectionObservationModel.setOtherRootCause(observationTypeObject.getString("OtherRootCause"));
                            inspectionObservationModel.setRootCauseDescription(observationTypeObject.getString("Comment"));
                            inspectionObservationModel.setCorrectiveActionID(observationTypeObject.getString("CorrectiveActionId"));
                            inspectionObservationModel.setCorrectiveActionName(observationTypeObject.getString("CorrectiveActionName"));
                            inspectionObservationModel.setOtherCorrectiveAction(observationTypeObject.getString("OtherCorrectiveAction"));
                            inspectionObservationModel.setCorrectiveActionDescription(observationTypeObject.getString("CorrectiveActionDescription"));
                            inspectionObservationModel.setSubActivity(observationTypeObject.getString("SubActivity"));
                            inspectionObservationModel.setActionByID(observationTypeObject.getString("ActionBy"));
                            inspectionObservationModel.setActionByName(observationTypeObject.getString("ActionByName"));
                            System.out.println("Set Other Action By :- "+observationTypeObject.getString("OtherActionBy"));
                            inspectionObservationModel.setOtherActionBy(observationTypeObject.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- "+observationTypeObject.getString("ActionByName"));
                            inspectionObservationModel.setTargetDate(observationTypeObject.getString("TargetDate"));
                            inspectionObservationModel.setImpactID(observationTypeObject.getString("ImpactId"));
                            inspectionObservationModel.setLikelihoodID(observationTypeObject.getString("LikelihoodId"));

                            // An empty attachment array leaves the model's observation attachment
                            // lists unset.
                            if (!observationTypeObject.isNull("ObservationAttachments") && observationTypeObject.has("ObservationAttachments")) {
                                if (observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageList = new ArrayList<>();
                                    for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {
                                        JSONObject attachmentObject = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        // Images are told from documents by extension,
                                        // case-insensitively: .png, .JPEG and .JPG count as
                                        // images, so ".jpg" is an image while ".pdf" or ".gif"
                                        // becomes a document. Each entry keeps its Base64 payload
                                        // from MobilAttachmentString.
                                        if (attachmentObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || attachmentObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model subActivityImageModel = new SD_Best_Practices_Image_Attachments_Model();
                                            subActivityImageModel.setFileName(attachmentObject.getString("AttachmentFileName"));
                                            subActivityImageModel.setFileUrl(attachmentObject.getString("FilePath"));
                                            subActivityImageModel.setImageDescription(attachmentObject.getString("AttachmentDescription"));
                                            subActivityImageModel.setImageBase64(attachmentObject.getString("MobilAttachmentString"));

                                            System.out.println("Image Base 64 :- "+attachmentObject.getString("MobilAttachmentString"));

                                            imageList.add(subActivityImageModel);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model subActivityDocumentModel = new SD_Best_Practices_Document_Attachments_Model();
                                            subActivityDocumentModel.setFileName(attachmentObject.getString("AttachmentFileName"));
                                            subActivityDocumentModel.setFileUrl(attachmentObject.getString("FilePath"));
                                            subActivityDocumentModel.setDescription(attachmentObject.getString("AttachmentDescription"));
                                            subActivityDocumentModel.setFileBase64(attachmentObject.getString("MobilAttachmentString"));

                                            System.out.println("Document Base 64 :- "+attachmentObject.getString("MobilAttachmentString"));

                                            documentList.add(subActivityDocumentModel);
                                        }
                                    }
                                    System.out.println("Set Image Array List Size :- "+imageList.size());
                                    System.out.println("Set Document Array List Size :- "+documentList.size());
                                    inspectionObservationModel.setObservationDocumentAttachmentsArrayList(documentList);
                                    inspectionObservationModel.setObservationImageAttachmentsArrayList(imageList);
                                }
                            }
                        }

                        if (!dataObject.isNull("BestPractice")) {

                            JSONObject bestPracticeObject;

                            bestPracticeObject = new JSONObject();
                            bestPracticeObject = dataObject.getJSONObject("BestPractice");

                            inspectionObservationModel.setBestPracticeLevelName(bestPracticeObject.getString("BestPracticeLevel"));
                            inspectionObservationModel.setBestPracticeStatusId(bestPracticeObject.getString("BestPracticeStatusId"));
                            inspectionObservationModel.setBestPracticeStatusName(bestPracticeObject.getString("BestPractiseStatusName"));
                            inspectionObservationModel.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- "+bestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- "+bestPracticeObject.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- "+bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            inspectionObservationModel.setBestPracticeApprover(bestPracticeObject.getBoolean("isBestPracticeApprover"));
                            inspectionObservationModel.setBestPracticeDescription(bestPracticeObject.getString("BestPracticeDescription"));


                            // A pending best practice has no approver, so those fields are
                            // blanked; otherwise they are copied from the reply.
                            if (bestPracticeObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                inspectionObservationModel.setBestPracticeApprovedById("");
                                inspectionObservationModel.setBestPracticeApprovedByName("");
                                inspectionObservationModel.setBestPracticeApprovedByRole("");
                                inspectionObservationModel.setBestPracticeApprovedOn("");
                            } else{
                                inspectionObservationModel.setBestPracticeApprovedById(bestPracticeObject.getString("BestPracticeApprovedBy"));
                                inspectionObservationModel.setBestPracticeApprovedByName(bestPracticeObject.getString("BestPracticeApprovedByName"));
                                inspectionObservationModel.setBestPracticeApprovedByRole(bestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                inspectionObservationModel.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));
                                // getString returns the text "null" for a JSON null, so that text
                                // is treated like an empty value and stored raw instead of being
                                // converted.
                                if (bestPracticeObject.getString("BestPracticeApprovedDate") != null && !bestPracticeObject.getString("BestPracticeApprovedDate").isEmpty() && !bestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {
                                    inspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(bestPracticeObject.getString("BestPracticeApprovedDate")));
                                } else {
                                    inspectionObservationModel.setBestPracticeApprovedOn(bestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            // Same image and document split as for observation attachments, here
                            // applied to best practice attachments.
                            if (!bestPracticeObject.isNull("BestPracticeAttachments") && bestPracticeObject.has("BestPracticeAttachments")) {
                                if (bestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageList = new ArrayList<>();
                                    for (int i = 0; i < bestPracticeObject.getJSONArray("BestPracticeAttachments").length(); i++) {
                                        JSONObject attachmentObject = bestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                        if (attachmentObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentObject.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model subActivityImageModel = new SD_Best_Practices_Image_Attachments_Model();
                                            subActivityImageModel.setFileName(attachmentObject.getString("AttachmentFileName"));
                                            subActivityImageModel.setFileUrl(attachmentObject.getString("FilePath"));
                                            subActivityImageModel.setImageDescription(attachmentObject.getString("AttachmentDescription"));
                                            subActivityImageModel.setImageBase64(attachmentObject.getString("MobilAttachmentString"));

                                            imageList.add(subActivityImageModel);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model subActivityDocumentModel = new SD_Best_Practices_Document_Attachments_Model();
                                            subActivityDocumentModel.setFileName(attachmentObject.getString("AttachmentFileName"));
                                            subActivityDocumentModel.setFileUrl(attachmentObject.getString("FilePath"));
                                            subActivityDocumentModel.setDescription(attachmentObject.getString("AttachmentDescription"));
                                            subActivityDocumentModel.setFileBase64(attachmentObject.getString("MobilAttachmentString"));

                                            documentList.add(subActivityDocumentModel);
                                        }
                                    }
                                    inspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(documentList);
                                    inspectionObservationModel.setBestPracticeImageAttachmentsArrayList(imageList);
                                }
                            }
                        }

                        // The SWN section supplies the SWN recipient, designation and project
                        // manager fields.
                        if (!dataObject.isNull("SWN")) {

                            JSONObject swnObject = new JSONObject();
                            swnObject = dataObject.getJSONObject("SWN");

                            inspectionObservationModel.setSwnEnggSupervisorID(swnObject.getString("SWNTo"));
                            inspectionObservationModel.setSwnEnggSupervisorName(swnObject.getString("SWNToName"));
                            inspectionObservationModel.setSwnEnggSupervisorRole(swnObject.getString("SWNToDesignation"));
                            inspectionObservationModel.setSwnProjectManagerID(swnObject.getString("SWNProjectManagerId"));
                            inspectionObservationModel.setSwnProjectManagerName(swnObject.getString("SWNProjectManagerName"));
                        }

                        // Closure attachments use the same split, and the closure remark is read
                        // even when there are no attachments.
                        if (!dataObject.isNull("ClosureCommitment")) {

                            JSONObject closureCommitmentObject = new JSONObject();
                            closureCommitmentObject = dataObject.getJSONObject("ClosureCommitment");

                            if (!closureCommitmentObject.isNull("ClosureAttachments") && closureCommitmentObject.has("ClosureAttachments")) {
                                if (closureCommitmentObject.getJSONArray("ClosureAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageList = new ArrayList<>();
                                    for (int i = 0; i < closureCommitmentObject.getJSONArray("ClosureAttachments").length(); i++) {
                                        JSONObject attachmentObject = closureCommitmentObject.getJSONArray("ClosureAttachments").getJSONObject(i);

                                        if (attachmentObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentObject.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model subActivityImageModel = new SD_Best_Practices_Image_Attachments_Model();
                                            subActivityImageModel.setFileName(attachmentObject.getString("AttachmentFileName"));
                                            subActivityImageModel.setFileUrl(attachmentObject.getString("FilePath"));
                                            subActivityImageModel.setImageDescription(attachmentObject.getString("AttachmentDescription"));
                                            subActivityImageModel.setImageBase64(attachmentObject.getString("MobilAttachmentString"));

                                            imageList.add(subActivityImageModel);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model subActivityDocumentModel = new SD_Best_Practices_Document_Attachments_Model();
                                            subActivityDocumentModel.setFileName(attachmentObject.getString("AttachmentFileName"));
                                            subActivityDocumentModel.setFileUrl(attachmentObject.getString("FilePath"));
                                            subActivityDocumentModel.setDescription(attachmentObject.getString("AttachmentDescription"));
                                            subActivityDocumentModel.setFileBase64(attachmentObject.getString("MobilAttachmentString"));

                                            documentList.add(subActivityDocumentModel);
                                        }
                                    }
                                    inspectionObservationModel.setClosureDocumentAttachmentsArrayList(documentList);
                                    inspectionObservationModel.setClosureImageAttachmentsArrayList(imageList);
                                }
                            }
                            inspectionObservationModel.setClosureRemarks(closureCommitmentObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- "+closureCommitmentObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- "+inspectionObservationModel.getClosureRemarks());
                        }

                        // Elevation data: the date is converted only when it is neither empty nor
                        // the text "null".
                        if (!dataObject.isNull("Elevate")) {

                            JSONObject elevateObject = new JSONObject();
                            elevateObject = dataObject.getJSONObject("Elevate");

                            inspectionObservationModel.setElevatedToObservationTypeID(elevateObject.getString("ElevatedToObservationTypeId"));
                            inspectionObservationModel.setElevatedToObservationTypeName(elevateObject.getString("ElevateToObservationTypeName"));
                            inspectionObservationModel.setElevatedToObservationID(elevateObject.getString("ElevatedToObservationId"));
                            inspectionObservationModel.setElevatedToObservationNumber(elevateObject.getString("ElevatedToObservationNumber"));
                            inspectionObservationModel.setElevatedFromObservationID(elevateObject.getString("ElevatedFromObservationId"));
                            inspectionObservationModel.setElevatedObConstant(elevateObject.getString("ElevateToObservationTypeNameConstant"));
                            if (elevateObject.getString("ElevatedDate") != null && !elevateObject.getString("ElevatedDate").isEmpty() && !elevateObject.getString("ElevatedDate").equals("null")) {
                                inspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevateObject.getString("ElevatedDate")));
                            } else {
                                inspectionObservationModel.setElevatedDate(elevateObject.getString("ElevatedDate"));
                            }
                            inspectionObservationModel.setElevatedBy(elevateObject.getString("ElevatedBy"));
                        }

                        inspectionObservationModel.setShowCancel(false);
                        System.out.println("============================== Update Observation Details ======================================");

                        // This replaces the summary entry with the same observation id, built by
                        // parseData from the inspection response, with the full observation. When
                        // no entry matches, the observation is appended instead.
                        int foundPosition = -1;
                        for (int p = 0; p < inspectionObservationsArrayList.size(); p++) {
                            if (TextUtils.equals(inspectionObservationsArrayList.get(p).getObservationID(), inspectionObservationModel.getObservationID())) {
                                foundPosition = p;
                                break;
                            }
                        }
                        // Worked example: with the list holding ids "11" and "12", an incoming
                        // "12" gives foundPosition 1, so that entry is replaced and globalposition
                        // is 1, while "15" is appended at index 2. TextUtils.equals treats two
                        // nulls as equal.
                        if (foundPosition < 0) {
                            inspectionObservationsArrayList.add(inspectionObservationModel);
                            globalposition = inspectionObservationsArrayList.size() - 1;
                        } else {
                            globalposition = foundPosition;
                            inspectionObservationsArrayList.set(globalposition, inspectionObservationModel);
                        }
                        System.out.println("Added Observation List Size :- "+inspectionObservationsArrayList.size());
                        // The updated list is written back to the shared model before the update
                        // screen opens.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }
                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }

                        // Opens the update dialog for the entry at globalposition.
                        callTo_NextScreen();

                    } else if (spcl_universalFunctions.checkForTokenInvalid(resultObjRoot.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Copies InspectionDetails into the shared inspection model. Type id and frequency id both
     * come from InspectionFrequencyId, and type name and inspection name both come from
     * InspectionName. A missing key throws JSONException and stops the copy at that point, leaving
     * the earlier fields set.
     */
    private void parseData(String data) {

        try {

            JSONObject dataObject = new JSONObject(data);
            JSONObject inspectionDetailsObject = dataObject.getJSONObject("InspectionDetails");

            updateQualityInspectionModel.setiSFromNotificationPage(false);

            // ==================================================== Inspection Details ===============================================================================================//

            updateQualityInspectionModel.setInspectionID(inspectionDetailsObject.getString("InspectionId"));
            updateQualityInspectionModel.setInspectionCreatedBy(inspectionDetailsObject.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(inspectionDetailsObject.getString("InspectionName"));
            updateQualityInspectionModel.setInspectionTypeId(inspectionDetailsObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setInspectionTypeName(inspectionDetailsObject.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(inspectionDetailsObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(inspectionDetailsObject.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(inspectionDetailsObject.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(inspectionDetailsObject.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(inspectionDetailsObject.getString("InspectionStatusName"));
            updateQualityInspectionModel.setInspectionByRole(inspectionDetailsObject.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(inspectionDetailsObject.getString("InspectionDateString"));

            updateQualityInspectionModel.setRegionID(inspectionDetailsObject.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(inspectionDetailsObject.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(inspectionDetailsObject.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(inspectionDetailsObject.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(inspectionDetailsObject.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(inspectionDetailsObject.getString("ProjectLocationName"));
            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(inspectionDetailsObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(inspectionDetailsObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(inspectionDetailsObject.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionDetailsObject.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(inspectionDetailsObject.getString("Comments"));
            updateQualityInspectionModel.setInspectionImagesCount(inspectionDetailsObject.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(inspectionDetailsObject.getString("CurrentInspectionDocCount"));

            // Members are cleared before refilling, so a repeated parse replaces them; when the
            // key is null the earlier members remain.
            if (!inspectionDetailsObject.isNull("InspectionMembers")) {
                JSONArray membersArray = inspectionDetailsObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                for (int i=0; i < membersArray.length(); i++){
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(membersArray.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(membersArray.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(membersArray.getJSONObject(i).getString("Designation"));
                    actionByDetail.setShowCancel(true);
                    inspectionMembersArrayList.add(actionByDetail);
                }
            }
            System.out.println("Member Array List Size :- "+inspectionMembersArrayList.size());
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            // Unlike the members, the observation list is not cleared, so each parse appends its
            // summaries to the entries already held.
            if (!inspectionDetailsObject.isNull("ObservationIdList")) {
                JSONArray observationsArray = inspectionDetailsObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- "+observationsArray.length());
                for (int i=0; i < observationsArray.length(); i++) {
                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                    model.setObservationID(observationsArray.getJSONObject(i).getString("ObservationId"));
                    model.setObservationTypeName(observationsArray.getJSONObject(i).getString("ObservationTypeName"));
                    model.setObservationNumber(observationsArray.getJSONObject(i).getString("ObservationNumber"));

                    // A best practice observation stores its description as a best practice
                    // description; other types store a plain description.
                    if (observationsArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        model.setBestPracticeDescription(observationsArray.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        model.setDescription(observationsArray.getJSONObject(i).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayList.add(model);
                }
                System.out.println("Number of Observation :- "+inspectionObservationsArrayList.size());
            }
            System.out.println("Added Observation List Size :- "+inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            // ==================================================== Previous Inspection Details ===============================================================================================//

            if (!dataObject.isNull("PreviousInspectionDetail")) {

                // The previous inspection is optional: when present, its fields and the available
                // flag are set; when absent, only the flag is cleared.
                JSONObject previousInspectionDetailsObject = dataObject.getJSONObject("PreviousInspectionDetail");

                updateQualityInspectionModel.setPreviousInspectionId(previousInspectionDetailsObject.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(previousInspectionDetailsObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(previousInspectionDetailsObject.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setPreviousInspectionTypeId(previousInspectionDetailsObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(previousInspectionDetailsObject.getString("InspectionName"));

                updateQualityInspectionModel.setPreviousInspectionDate(previousInspectionDetailsObject.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(previousInspectionDetailsObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(previousInspectionDetailsObject.getString("InspectionByRole"));

                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionDetailsObject.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionDetailsObject.getString("CapturedByName"));

                if (!previousInspectionDetailsObject.isNull("ObservationIdList")) {
                    // The open count is the number of ids in the list, e.g. three entries give
                    // "3"; a null list leaves the count unset.
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + previousInspectionDetailsObject.getJSONArray("ObservationIdList").length());
                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Confirmation dialog for the approve button. It cannot be dismissed by back or outside taps,
     * so only confirm or cancel closes it.
     */
    public class ViewDialog {
        public void showDialog(Activity activity, String msg) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_closure_dialog_box);
            // Also reapplies the theme to the fragment's own toolbar and links before the buttons
            // are coloured.
            colorTheme = spcl_universalFunctions.globalTheme();
            applyTheme(colorTheme);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            TextView tv_description = dialog.findViewById(R.id.tv_description);

            btn_confirm.setBackgroundColor(Color.parseColor(colorTheme));
            btn_cancel.setBackgroundColor(Color.parseColor(colorTheme));
            tv_description.setText(msg);

            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){

                    // Sends rejectionRemark, which the approve handler has just set to empty, with
                    // isApproveRequest true.
                    ApproveClosureRequest(rejectionRemark);
                    dialog.dismiss();
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();

                }
            });

            dialog.show();

        }
    }

    /**
     * Attachment list dialog. It is not cancelable, so only the close icon dismisses it.
     */
    public class ShowAttachment {
        public void showAttach(Activity activity) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_download_attachment_list);
            colorTheme = spcl_universalFunctions.globalTheme();
            applyTheme(colorTheme);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LinearLayout linearLayoutAttachment = (LinearLayout) dialog.findViewById(R.id.linearLayoutAttachment);
            ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
            RecyclerView rec_FileData = dialog.findViewById(R.id.rec_FileData);

            img_cancel.setColorFilter(Color.parseColor(colorTheme));
            linearLayoutAttachment.setBackgroundColor(Color.parseColor(colorTheme));

            rec_FileData.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter receives attachment_model_classes itself, so it lists every entry
            // getListAllIssue has appended.
            rec_FileData.setAdapter(new Attachment_Dialog_Adapter(getActivity(), attachment_model_classes, getChildFragmentManager()));

            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });


            dialog.show();

        }
    }


    /**
     * Colours the toolbar, both read-more links and the attachment badge. It touches views found
     * in onCreateView, so it must not run before them. A colour string that Color.parseColor
     * cannot read throws IllegalArgumentException.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_root_cause_read_more.setTextColor(Color.parseColor(colorTheme));
        textView_Closure_Action_read_more.setTextColor(Color.parseColor(colorTheme));
        lin_attch_count.setBackgroundColor(Color.parseColor(colorTheme));

    }

    /**
     * Depth-first walk over every descendant of vg: rlMain, a LinearLayout inside it and the
     * TextViews inside that are all processed. Only setEnabled uses enable; focus, clicks and key
     * listeners are removed in every case.
     */
    private void disableAllControls(boolean enable, ViewGroup vg){
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup){
                disableAllControls(enable, (ViewGroup)child);
            }

        }
    }

    @Override
    public void Closure_Remark_Interface(boolean success, String result) {

    }

}
