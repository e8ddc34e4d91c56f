/*
 * Shows one pending closure-commitment request for a quality observation and lets the user who
 * raised it approve it, reject it with a remark, or escalate it to an NC or SWN form. When the
 * view is created, two requests start: one for the inspection details and one for the closure
 * request. Their callbacks fill the shared UpdateQualityInspectionModel and the on-screen texts.
 * Rejecting opens a bottom sheet. Continue sends the rejection. NC or SWN first fetches the full
 * observation, merges it into inspectionObservationsArrayList, and then opens the update dialog
 * fragment with it. The static Constants role flags decide which controls are usable. The
 * observation callback must set globalposition and observationDetailObject before
 * callTo_NextScreen reads them.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.quality.internal_observation.view.InternalObservationModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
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
 * Implements several callback interfaces so that the async tasks, which are handed this fragment,
 * can report back into it. getListAllIssue and getApproveReject carry the closure-request and
 * approve/reject responses, and onViewedInspection carries the inspection details. The Observer
 * registration on the shared internal-observation model is paired with a removal in onDestroyView.
 */
public class New_Closure_Request_Fragment extends Fragment implements Observer, list_Serach_Issue, approve_reject_interface, OnViewedInspection, Closure_Remark_Interface {

    CustomTextView textView_Action_By_Value, textView_Date_Time_Value, textView_Root_Cause_Details, textView_Closure_Action_Taken, textView_Closure_Action_read_more;
    CustomTextView textView_root_cause_read_more, textView_attach_count;
    /**
     * Filled from ClosureCommitmentRequestAttachmentList in getListAllIssue and shown by
     * ShowAttachment. Entries are only ever appended, so every parsed closure response adds its
     * attachments after whatever the list already holds.
     */
    public ArrayList<Attachment_Model_Class> attachment_model_classes = new ArrayList<>();
    ImageView img_reject, img_approve;
    private Toolbar toolbar;
    LinearLayout lin_attch_count;
    /**
     * Set true by the approve icon and false by the reject icon before anything is sent.
     * ApproveClosureRequest copies it into the request body, so one endpoint carries both
     * decisions and the last icon tapped decides which one is sent.
     */
    boolean isApproveRequest;
    Intent intent;
    /**
     * rejectionRemark starts empty. The approve icon resets it to "" and the bottom sheet's
     * Continue button fills it from the reason field. rootCauseDesc and closureRemarkDesc keep the
     * full server texts for the read-more dialogs; while they are null or empty those dialogs do
     * not open.
     */
    String rootCauseDesc, rejectionRemark = "", closureRemarkDesc;
    FragmentManager frmngr;
    private String Insptiondata;
    Bundle bundle = new Bundle();
    /**
     * Holds the ObservationDetail object from the latest observation-details response.
     * callTo_NextScreen reads ObservationTypeId and ObservationTypeName from it, so it has to be
     * assigned by that callback before the next screen is built.
     */
    JSONObject observationDetailObject;
    Update_Quality_Internal_Observation_MainFragment updateQualityInternalObservationMainFragment;
    BottomSheetDialog bottomSheetDialog;
    String regionId, ProjectId, ProjectLocationId, inspectionTypeID, inspectionTypeName, typeID, typeName;
    private String colorTheme;
    /**
     * ClosureCommitmentRequestId is echoed back in the approve/reject body.
     * ClosureAttachmentsCount is the server's count string: it is shown as the badge text and also
     * gates the attachment dialog, which stays closed while it is null or "0".
     */
    String ClosureCommitmentRequestId, ClosureAttachmentsCount;
    String obData = "";

    /**
     * Uptime stamp from SystemClock.elapsedRealtime for a one-second double-tap guard shared by
     * callToGetInspectionDetails and the NC button. onCreateView calls callToGetInspectionDetails,
     * which stamps it. An NC tap 600 ms after the view opens is therefore ignored (600 < 1000),
     * while a tap at 1200 ms goes through.
     */
    private long mLastClickTime = 0;
    /**
     * Index in inspectionObservationsArrayList of the observation being escalated. It is set when
     * the observation details arrive, and is passed to the next screen.
     */
    private int globalposition;
    Context context;
    JSONObject fetchDetailsRequestObject;
    RelativeLayout rlMain, rlappRej;

    /**
     * Set as an opposite pair by the NC and SWN escalation buttons and passed on as NC_FORM and
     * SWN_FORM. Before any escalation tap both are false.
     */
    public boolean nc_FORM = false;
    public boolean swn_Form = false;
    /**
     * Copies Constants.initFirstTime at view creation. onViewedInspection then either only records
     * region, project, location and type (true) or opens the edit inspection screen (false).
     */
    boolean model_unfilled = false;
    private String InsName = "";
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * parseData fills this with one summary model per ObservationIdList entry. The
     * observation-details callback then replaces the matching entry or appends a new one. The same
     * list object is handed to updateQualityInspectionModel after each change.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    /**
     * Built only in the model_unfilled branch of onViewedInspection. It gets one
     * InternalObservationModel per ObservationIdList entry, holding the number, type name and type
     * id.
     */
    private ArrayList<InternalObservationModel> observationDATAArr = new ArrayList<>();

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    /**
     * Observation id sent in the closure, approve/reject and observation-details requests. It
     * comes from the "observationID" argument, or, when there are no arguments at all, from the
     * shared model through Integer.valueOf. Integer.valueOf throws NumberFormatException if that
     * text is not numeric.
     */
    Integer ob_id;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    New_Closure_Request_Fragment newClosureRequestFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that ShowAttachment can give the attachment adapter a context.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Created first because the theme colour, the loaders and the compulsory-asterisk hint
        // used later all go through this helper.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_new_closure_request, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        fragmentManager = getChildFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        newClosureRequestFragment = this;

        textView_Action_By_Value = view.findViewById(R.id.textView_Action_By_Value);
        textView_Date_Time_Value = view.findViewById(R.id.textView_Date_Time_Value);
        textView_Root_Cause_Details = view.findViewById(R.id.textView_Root_Cause_Details);
        textView_Closure_Action_Taken = view.findViewById(R.id.textView_Closure_Action_Taken);
        textView_root_cause_read_more = view.findViewById(R.id.textView_root_cause_read_more);
        textView_Closure_Action_read_more = view.findViewById(R.id.textView_Closure_Action_read_more);
        img_reject = view.findViewById(R.id.img_reject);
        img_approve = view.findViewById(R.id.img_approve);
        textView_attach_count = view.findViewById(R.id.textView_attach_count);
        lin_attch_count = view.findViewById(R.id.lin_attch_count);
        rlMain = view.findViewById(R.id.rlMain);
        rlappRej = view.findViewById(R.id.rlappRej);

        updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
        // Registers on the shared internal-observation model; onDestroyView removes it so the
        // model does not keep notifying this fragment once the view is gone.
        updateQualityInternalObservationModel.addObserver(this);

        // Both branches fetch the same shared inspection model; only model_unfilled differs. For
        // example, with initFirstTime true the inspection response only stores the location and
        // type ids, and no edit screen is opened.
        if (Constants.initFirstTime) {
            model_unfilled = true;
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        } else {
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
            model_unfilled = false;
        }

        // This local hides the bundle field. With no arguments the id comes from the shared model.
        // With arguments that lack observationID, ob_id keeps its current value, which is null on
        // a new instance. obData falls back to "".
        Bundle bundle = getArguments();

        if (bundle != null) {
            if (bundle.containsKey("observationID")) {
                ob_id = bundle.getInt("observationID");
            }
            if (bundle.containsKey("obData")) {
                obData = bundle.getString("obData");
            } else {
                obData = "";
            }
        } else {
            ob_id = Integer.valueOf(updateQualityInternalObservationModel.getObservationID());
        }

        // Starts the inspection-details request, which also stamps mLastClickTime, and then the
        // closure-request load. Each response arrives through its own callback.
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

        // The attachment list opens only when the server count is non-null and not "0". For
        // example, a count of "3" opens the dialog and "0" does nothing.
        lin_attch_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClosureAttachmentsCount != null && !ClosureAttachmentsCount.equalsIgnoreCase("0")) {
                    ShowAttachment attachment = new ShowAttachment();
                    attachment.showAttach(getActivity());
                }
            }
        });


        // Reject marks the pending decision as a rejection and opens the reason and escalation
        // sheet. Nothing is sent until a button inside the sheet is used.
        img_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isApproveRequest = false;
                // The sheet is shown only on API 21 and above; on older versions the tap only
                // clears isApproveRequest.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    showBottomSheetDialog();
                }
            }
        });

        // Approve clears any remark typed earlier, so the body carries an empty rejectionRemark.
        // The request itself goes out only when the confirmation dialog is confirmed.
        img_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectionRemark = "";
                isApproveRequest = true;
                ViewDialog viewDialog = new ViewDialog();
                viewDialog.showDialog(getActivity(), "Do you want to Approve Closure Commitment Request?");
            }
        });

        // isActionBy is tested first, so when both role flags are set the action-by layout wins.
        // The approve/reject row is hidden and the read-more links stop responding, but the
        // attachment badge stays tappable. With only isRaisedBy, the row is shown and everything
        // is clickable.
        if (Constants.isActionBy) {
            lin_attch_count.setClickable(true);
            rlappRej.setVisibility(View.GONE);
            img_approve.setClickable(false);
            img_reject.setClickable(false);
            textView_root_cause_read_more.setClickable(false);
            textView_Closure_Action_read_more.setClickable(false);
        } else if (Constants.isRaisedBy) {
            lin_attch_count.setClickable(true);
            rlappRej.setVisibility(View.VISIBLE);
            img_approve.setClickable(true);
            img_reject.setClickable(true);
            textView_root_cause_read_more.setClickable(true);
            textView_Closure_Action_read_more.setClickable(true);
        }
        // With neither role flag set, every view under rlMain is disabled recursively, including
        // the badge and the links.
        if (!Constants.isActionBy && !Constants.isRaisedBy) {
            disableAllControls(false, rlMain);
        }

        // globalTheme returns a colour string that tints both read-more links. Color.parseColor
        // throws IllegalArgumentException for text it does not recognise as a colour.
        String themement = spcl_universalFunctions.globalTheme();
        colorTheme = themement;

        textView_root_cause_read_more.setTextColor(Color.parseColor(themement));

        textView_Closure_Action_read_more.setTextColor(Color.parseColor(colorTheme));


        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops the observer before the view is torn down, matching the addObserver call in
        // onCreateView.
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Shows the full analysed root cause in a Rich_Text_Dailog on the activity's fragment manager,
     * styled with MyTheme and tagged "Check". It does nothing until getListAllIssue has stored a
     * non-empty text; with no request present that text is "". Constants.CLICK_ON_DIALOG is set
     * false just before the dialog is shown.
     */
    public void rootcauseReadMore() {
        if (!TextUtils.isEmpty(rootCauseDesc)) {
            Constants.CLICK_ON_DIALOG = false;
            Rich_Text_Dailog dailog = new Rich_Text_Dailog();
            Bundle args = new Bundle();
            args.putString("Title", "Analyzed Root Cause Details:");
            args.putString("text", rootCauseDesc);
            dailog.setArguments(args);
            dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            dailog.show(getActivity().getSupportFragmentManager(), "Check");

        }
    }

    /**
     * Same flow as rootcauseReadMore, but for the closure remark/action taken text. It follows the
     * same rule: null or empty text opens no dialog.
     */
    public void closureRemarkReadMore() {
        if (!TextUtils.isEmpty(closureRemarkDesc)) {
            Constants.CLICK_ON_DIALOG = false;
            Rich_Text_Dailog dailog = new Rich_Text_Dailog();
            Bundle args = new Bundle();
            args.putString("Title", "Closure Remark/Action Taken:");
            args.putString("text", closureRemarkDesc);
            dailog.setArguments(args);
            dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            dailog.show(getActivity().getSupportFragmentManager(), "Check");

        }
    }

    /**
     * Opens Update_Quality_Internal_Observation_MainFragment as a dialog for the observation at
     * globalposition. Its only caller here is the observation-details callback, right after it
     * merges that observation. regionId, ProjectId, ProjectLocationId and the inspection type come
     * from onViewedInspection's model_unfilled branch; if that branch did not run they go into the
     * arguments as null.
     */
    private void callTo_NextScreen() {
        Bundle args = new Bundle();
        args.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        args.putString("regionId", regionId);
        args.putBoolean("NC_FORM", nc_FORM);
        args.putBoolean("SWN_FORM", swn_Form);
        args.putString("projectId", ProjectId);
        args.putString("locationId", ProjectLocationId);
        args.putString("inspectionTypeID", inspectionTypeID);
        args.putString("inspectionTypeName", inspectionTypeName);
        // If ObservationTypeId is missing, neither type argument is set. If only
        // ObservationTypeName is missing, typeID is already stored and only typeName is absent. In
        // both cases the exception is printed and the screen still opens.
        try {
            args.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            args.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        args.putInt("index", globalposition);
        // The serialized model is the entry the callback has just inserted or replaced, so the
        // next screen gets the freshly fetched details.
        args.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        updateQualityInternalObservationMainFragment = new Update_Quality_Internal_Observation_MainFragment();
        // Uses the static childFragmentManager of Update_Quality_Internal_Observation_MainFragment
        // while it is alive, and this fragment's parent manager once it has been destroyed.
        if (Update_Quality_Internal_Observation_MainFragment.childFragmentManager.isDestroyed()) {
            frmngr = getParentFragmentManager();
            updateQualityInternalObservationMainFragment.setTargetFragment(new Update_Quality_Internal_Observation_MainFragment(), 107);
        } else {
            frmngr = Update_Quality_Internal_Observation_MainFragment.childFragmentManager;
        }

        updateQualityInternalObservationMainFragment.setArguments(args);
        // Makes this fragment the target with request code 107, so the result comes back to
        // onActivityResult, which closes the bottom sheet.
        updateQualityInternalObservationMainFragment.setTargetFragment(this, 107);
        updateQualityInternalObservationMainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        updateQualityInternalObservationMainFragment.show(frmngr, getResources().getString(R.string.nc_swipe_screens));
        // Marks that the dialog was launched from the bottom sheet. onActivityResult case 107
        // checks this flag and clears it before dismissing bottomSheetDialog.
        Constants.from_bottom_sheet = "YES";

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the closure-commitment data as {"observationId": ob_id, "SessionData": {"UserId",
     * "DepartmentName": "QUALITY"}}. When connected, it shows the loader and hands the request to
     * SerachIssueListTask with this fragment as the listener. When offline, it hides the loader
     * and shows a toast instead. JSON or task exceptions are only printed.
     */
    private void GetCLosureData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("observationId", ob_id);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("UserId", Constants.USER_ID);
            jsonObject1.put("DepartmentName", "QUALITY");
            jsonObject.put("SessionData", jsonObject1);
            System.out.println("#@ get closure request object : " + jsonObject);
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                SerachIssueListTask serachIssueListTask = new SerachIssueListTask();
                serachIssueListTask.Closure_request(getActivity(), jsonObject, this);
            } else {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), "Please check Internet Connection ");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getListAllIssue(boolean isSuccess, String json) {
        System.out.println("closure string :" + json);
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            String mess = jsonObject.getString("Message");
            if (isSuccessful) {
                JSONObject data = jsonObject.getJSONObject("Data");
                JSONObject observation = data.getJSONObject("Observation");
                JSONObject closurecommitment = observation.getJSONObject("ClosureCommitment");
                boolean isClosureCommitmentRequestPresent = closurecommitment.getBoolean("isClosureCommitmentRequestPresent");
                if (isClosureCommitmentRequestPresent) {
                    JSONObject CosureCommitmentRequest = observation.getJSONObject("ClosureCommitmentRequest");
                    String ClosureRemark = CosureCommitmentRequest.getString("ClosureRemark");
                    String ClosureDate = CosureCommitmentRequest.getString("ClosureDate");
                    String AnalysedRootCauseDescription = CosureCommitmentRequest.getString("AnalysedRootCauseDescription");
                    String RequestBy = CosureCommitmentRequest.getString("RequestBy");
                    String RequestDate = CosureCommitmentRequest.getString("RequestDate");
                    // The badge shows this server string rather than the size of the attachment
                    // list, and the same string gates the attachment dialog.
                    ClosureAttachmentsCount = CosureCommitmentRequest.getString("ClosureAttachmentsCount");
                    ClosureCommitmentRequestId = CosureCommitmentRequest.getString("ClosureCommitmentRequestId");
                    boolean isApproveRejectAccess = CosureCommitmentRequest.getBoolean("isApproveRejectAccess");
                    JSONArray attachmentList = CosureCommitmentRequest.getJSONArray("ClosureCommitmentRequestAttachmentList");
                    // Each attachment entry becomes one Attachment_Model_Class with file name,
                    // description, extension and path. A missing key throws, which ends the whole
                    // method in the catch.
                    for (int i = 0; i < attachmentList.length(); i++) {
                        JSONObject jsonObject1 = attachmentList.getJSONObject(i);
                        Attachment_Model_Class attachment_model_class = new Attachment_Model_Class();
                        attachment_model_class.setAttachmentFileName(jsonObject1.getString("AttachmentFileName"));
                        attachment_model_class.setAttachmentDescription(jsonObject1.getString("AttachmentDescription"));
                        attachment_model_class.setFileExtension(jsonObject1.getString("FileExtension"));
                        attachment_model_class.setFilePath(jsonObject1.getString("FilePath"));
                        attachment_model_classes.add(attachment_model_class);

                    }

                    // These views are filled only after the attachment loop has finished. A
                    // malformed attachment therefore leaves every text view as it was, while the
                    // attachments parsed before it stay in the list.
                    textView_attach_count.setText(ClosureAttachmentsCount);
                    rootCauseDesc = AnalysedRootCauseDescription;
                    closureRemarkDesc = ClosureRemark;
                    textView_Action_By_Value.setText(RequestBy);
                    textView_Closure_Action_Taken.setText(ClosureRemark);
                    textView_Root_Cause_Details.setText(AnalysedRootCauseDescription);
                    textView_Date_Time_Value.setText(RequestDate);


                } else {
                    // With no pending request, every field shows "NA" and both descriptions are
                    // emptied, so the read-more links open nothing.
                    rootCauseDesc = "";
                    closureRemarkDesc = "";
                    textView_Action_By_Value.setText("NA");
                    textView_Closure_Action_Taken.setText("NA");
                    textView_Root_Cause_Details.setText("NA");
                    textView_Date_Time_Value.setText("NA");

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the decision as {UserId, observationId, closureCommitmentRequestId, rejectionRemark,
     * isApproveRequest}. For example, a rejection with the reason "Pending rework" sends
     * isApproveRequest false with that remark, and an approval sends true with "". No loader is
     * shown; when offline there is only a toast.
     */
    private void ApproveClosureRequest(String remark) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("observationId", ob_id);
            jsonObject.put("closureCommitmentRequestId", ClosureCommitmentRequestId);
            jsonObject.put("rejectionRemark", remark);
            jsonObject.put("isApproveRequest", isApproveRequest);
            System.out.println("#@ get approve reject request object : " + jsonObject);

            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                SerachIssueListTask serachIssueListTask = new SerachIssueListTask();
                serachIssueListTask.Approve_request(getActivity(), jsonObject, this);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), "Please check Internet Connection ");

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void getApproveReject(String json) {
        try {

            JSONObject jsonObject = new JSONObject(json);
            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            String mess = jsonObject.getString("Message");
            if (isSuccessful) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public void onViewedInspection(boolean isSuccess, String message) {
        // Ignores a null or empty message and the literal text "null". parseData runs before
        // isSuccess is checked, so any response with a Data object updates the shared inspection
        // model.
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            try {


                JSONObject jsonObject = new JSONObject(message);
                JSONObject mainObj = jsonObject.getJSONObject("Data");
                Insptiondata = jsonObject.getJSONObject("Data").toString();
                parseData(Insptiondata);

                JSONObject inspectionDetails = mainObj.getJSONObject("InspectionDetails");
                // A missing InspectionDetails or ObservationIdList throws JSONException here. That
                // skips both the branch below and the failure handling.
                JSONArray jsonArray777 = inspectionDetails.getJSONArray("ObservationIdList");
                if (isSuccess) {

                    Bundle bundle1 = new Bundle();

                    bundle1.putString("data", jsonObject.getJSONObject("Data").toString());

                    // In this branch the ids needed later by callTo_NextScreen are stored and
                    // observationDATAArr is filled. The method then returns before any navigation
                    // or success toast.
                    if (model_unfilled) {
                        regionId = inspectionDetails.getString("RegionId");
                        ProjectId = inspectionDetails.getString("ProjectId");
                        ProjectLocationId = inspectionDetails.getString("ProjectLocationId");
                        inspectionTypeID = inspectionDetails.getString("InspectionFrequencyId");
                        inspectionTypeName = inspectionDetails.getString("InspectionName");

                        for (int j = 0; j < jsonArray777.length(); j++) {
                            JSONObject obser = jsonArray777.getJSONObject(j);
                            InternalObservationModel obser_model = new InternalObservationModel(
                                    obser.getString("ObservationNumber"),
                                    obser.getString("ObservationTypeName"),
                                    obser.getString("ObservationTypeID"));
                            observationDATAArr.add(obser_model);
                        }

                        Log.e("MAC_REGIONID", regionId.toString());
                        return;
                    }


                    // Otherwise it replaces quality_container with the edit-inspection fragment,
                    // passing the whole Data object as "data", and adds it to the back stack.
                    // commitAllowingStateLoss lets the commit proceed even after the activity
                    // state was saved.
                    Edit_Quality_Inspection_MainFragment fragment = new Edit_Quality_Inspection_MainFragment();
                    fragment.setArguments(bundle1);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.quality_container, fragment, getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.commitAllowingStateLoss();
                    // Setting initFirstTime makes the next instance of this fragment take the
                    // model_unfilled branch.
                    Constants.initFirstTime = true;
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));

                } else {
                    // On failure, if the server message is recognised as an invalid token, the
                    // user is logged out; any other failure is silent.
                    boolean tokenInvalid = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                    if (tokenInvalid) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Confirmation dialog for approval. setCancelable(false) keeps back and outside taps from
     * closing it. Confirm sends ApproveClosureRequest with the current rejectionRemark and then
     * dismisses; cancel closes it without sending anything.
     */
    public class ViewDialog {

        public void showDialog(Activity activity, String msg) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_closure_dialog_box);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button dialogButton = dialog.findViewById(R.id.btn_confirm);
            Button btn_cancle = dialog.findViewById(R.id.btn_cancel);

            TextView tv_description = dialog.findViewById(R.id.tv_description);
            tv_description.setText(msg);

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApproveClosureRequest(rejectionRemark);
                    dialog.dismiss();
                }
            });

            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();

                }
            });

            dialog.show();

        }
    }

    /**
     * Lists attachment_model_classes in a RecyclerView inside a plain dialog. The adapter gets the
     * context stored in onAttach and this fragment's child fragment manager. Because the dialog is
     * not cancelable, only the cancel icon closes it.
     */
    public class ShowAttachment {

        public void showAttach(Activity activity) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_download_attachment_list);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView imgCancel = dialog.findViewById(R.id.img_cancel);

            RecyclerView rec_Document = dialog.findViewById(R.id.rec_FileData);
            rec_Document.setLayoutManager(new LinearLayoutManager(getActivity()));
            Attachment_Dialog_Adapter attachment_dialog_adapter = new Attachment_Dialog_Adapter(context, attachment_model_classes, getChildFragmentManager());
            rec_Document.setAdapter(attachment_dialog_adapter);

            imgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });

            dialog.show();

        }
    }


    /**
     * Builds a new BottomSheetDialog on every reject tap and keeps it in the field, so Continue
     * and onActivityResult dismiss the current sheet. The sheet is forced into the expanded state
     * so all the buttons are visible at once. The reason field's hint gets the compulsory
     * asterisk.
     */
    private void showBottomSheetDialog() {
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.reject_dialog_bottomsheet);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        CustomEditText edt_reject_reason = bottomSheet.findViewById(R.id.edt_reject_reason);
        Button button_Escalate_To_NC = bottomSheet.findViewById(R.id.button_Escalate_To_NC);
        Button button_Escalate_To_SWN = bottomSheet.findViewById(R.id.button_Escalate_To_SWN);
        Button button_Continue_Current_Observation = bottomSheet.findViewById(R.id.button_Continue_Current_Observation);

        edt_reject_reason.setHint(spcl_universalFunctions.setCompulsoryAsterisk(edt_reject_reason.getHint().toString()));

        // The visibility rules apply in order, each later one overriding the earlier. For example,
        // raised-by with both hide flags false shows both buttons. Raised-by with only
        // isHideShowNC shows only SWN, because no later branch matches. Raised-by with
        // isHideShowSWN hides both.
        if (Constants.isHideShowNC) {
            button_Escalate_To_SWN.setVisibility(View.VISIBLE);
            button_Escalate_To_NC.setVisibility(View.GONE);
        }

        if (Constants.isHideShowSWN && !Constants.isActionBy) {
            button_Escalate_To_NC.setVisibility(View.GONE);
            button_Escalate_To_SWN.setVisibility(View.GONE);
        }

        if (!Constants.isHideShowSWN && !Constants.isHideShowNC && Constants.isActionBy) {
            button_Escalate_To_NC.setVisibility(View.GONE);
            button_Escalate_To_SWN.setVisibility(View.GONE);
        } else if (Constants.isHideShowSWN && !Constants.isHideShowNC && Constants.isRaisedBy) {
            button_Escalate_To_NC.setVisibility(View.GONE);
            button_Escalate_To_SWN.setVisibility(View.GONE);
        } else if (!Constants.isHideShowSWN && !Constants.isHideShowNC && Constants.isRaisedBy) {
            button_Escalate_To_NC.setVisibility(View.VISIBLE);
            button_Escalate_To_SWN.setVisibility(View.VISIBLE);
        }

        // Action-by users never see either escalation button, whatever the hide flags are.
        if (Constants.isActionBy) {
            button_Escalate_To_NC.setVisibility(View.GONE);
            button_Escalate_To_SWN.setVisibility(View.GONE);
        }

        button_Escalate_To_NC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap within one second of the last stamp. The inspection-details call
                // made in onCreateView shares this stamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Marks an NC escalation, both here and in the static escalation_option, and then
                // fetches the full observation. The next screen opens from the fetch callback, not
                // from here.
                nc_FORM = true;
                swn_Form = false;
                Constants.escalation_option = "NC";
                //CALL TO GET THE OBSERVATION DETAILS
                callToGetObservationDetails();
            }

        });

        button_Escalate_To_SWN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as NC, but marks an SWN escalation.
                nc_FORM = false;
                swn_Form = true;
                Constants.escalation_option = "SWN";

                //CALL TO GET THE OBSERVATION DETAILS
                callToGetObservationDetails();
            }
        });

        button_Continue_Current_Observation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty reason is refused with a toast; whitespace-only text is
                // sent as the remark. The sheet is dismissed in both cases, so after the toast the
                // user has to tap reject again.
                rejectionRemark = edt_reject_reason.getText().toString();
                if (rejectionRemark.equals("")) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_reason_required));
                } else {
                    ApproveClosureRequest(rejectionRemark);
                }
                bottomSheetDialog.dismiss();


            }
        });

        bottomSheetDialog.show();
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Requests one observation with UserId, RoleId, DepartmentName "Quality",
     * Constants.InspectionID and ob_id. The loader shown here is hidden first thing in
     * viewedQualityObservation. When offline there is only a toast and no loader.
     */
    public void callToGetObservationDetails() {

        JSONObject sessionDataContent = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            sessionDataContent.put("UserId", Constants.USER_ID);
            sessionDataContent.put("RoleId", Constants.ROLE_ID);
            sessionDataContent.put("DepartmentName", "Quality");
            sessionDataContent.put("InspectionId", Constants.InspectionID);
            sessionDataContent.put("ObservationId", ob_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {

            spcl_universalFunctions.showSpaceLoader(getContext());

            View_Quality_Observation_Async asyncTask = new View_Quality_Observation_Async();
            asyncTask.fetchSpecificObservationAPI(getActivity(), sessionDataContent, viewedQualityObservation, this);

        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Turns the observation-details response into a full Quality_Inspection_Observation_Model.
     * Each Data section is optional and is skipped when null. The model is merged into
     * inspectionObservationsArrayList, the list is pushed to the shared model, and
     * callTo_NextScreen opens the update dialog. The server message is toasted for any response
     * that parses.
     */
    OnViewedQualityObservation viewedQualityObservation = new OnViewedQualityObservation() {
        @Override
        public void onViewedQualityObservation(boolean isSuccess, String message) {
            spcl_universalFunctions.hideSpaceLoader(getContext());

            if (message != null && !message.isEmpty() && !message.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));
                    if (isSuccess) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("Data");

                        Quality_Inspection_Observation_Model observation_model = new Quality_Inspection_Observation_Model();

                        // The status comes from the shared inspection model, which parseData fills
                        // from the inspection-details response.
                        observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());


                        // Without ObservationDetail, the observation id stays unset and
                        // observationDetailObject keeps its previous value. TextUtils.equals
                        // treats two nulls as equal, so the merge below can only match an entry
                        // whose id is also unset.
                        if (!jsonObject1.isNull("ObservationDetail")) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = jsonObject1.getJSONObject("ObservationDetail");
                            observation_model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            observation_model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            observation_model.setObservationID(observationDetailObject.getString("ObservationId"));
                            //Taking Inspection Type From Inspection object
                            observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            observation_model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            observation_model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            observation_model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            observation_model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            observation_model.setRegionID(observationDetailObject.getString("RegionId"));
                            observation_model.setRegionName(observationDetailObject.getString("RegionName"));
                            observation_model.setProjectID(observationDetailObject.getString("ProjectId"));
                            observation_model.setProjectName(observationDetailObject.getString("ProjectName"));
                            observation_model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            observation_model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            observation_model.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            observation_model.setSourceType(observationDetailObject.getString("SourceType"));
                            observation_model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            observation_model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            observation_model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            observation_model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            observation_model.setIsElevated(observationDetailObject.getString("IsElevated"));
                            System.out.println("Set Parsed Observation Type Id :- "+observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- "+observationDetailObject.getString("ObservationTypeName"));

                        }

                        if (!jsonObject1.isNull("ObservationType")) {
                            JSONObject observationType = new JSONObject();
                            observationType = jsonObject1.getJSONObject("ObservationType");
                            // The customer name is kept only for inspections whose type name
                            // matches the customer-complaint constant, ignoring case; other
                            // inspections get "".
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- "+observationType.getString("CustomerName"));
                                observation_model.setCustomerName(observationType.getString("CustomerName"));
                            } else {
                                observation_model.setCustomerName("");
                            }
                            observation_model.setConstructionActivityID(observationType.getString("ConstructionActivityId"));
                            observation_model.setConstructionActivityName(observationType.getString("ConstructiveActivityName"));
                            observation_model.setCategoryID(observationType.getString("ObservationCategoryId"));
                            observation_model.setCategoryName(observationType.getString("ObservationcategoryName"));
                            observation_model.setDescription(observationType.getString("ObservationDescription"));
                            observation_model.setQualityDefectName(observationType.getString("DefectName"));
                            observation_model.setQualityDefectID(observationType.getString("DefectId"));
                            observation_model.setRootCauseID(observationType.getString("RootCauseId"));
                            observation_model.setRootCauseName(observationType.getString("RootcauseName"));
                            observation_model.setOtherRootCause(observationType.getString("OtherRootCause"));
                            observation_model.setRootCauseDescription(observationType.getString("Comment"));
                            observation_model.setCorrectiveActionID(observationType.getString("CorrectiveActionId"));
                            observation_model.setCorrectiveActionName(observationType.getString("CorrectiveActionName"));
                            observation_model.setOtherCorrectiveAction(observationType.getString("OtherCorrectiveAction"));
                            observation_model.setCorrectiveActionDescription(observationType.getString("CorrectiveActionDescription"));
                            observation_model.setSubActivity(observationType.getString("SubActivity"));
                            observation_model.setActionByID(observationType.getString("ActionBy"));
                            observation_model.setActionByName(observationType.getString("ActionByName"));
                            System.out.println("Set Other Action By :- "+observationType.getString("OtherActionBy"));
                            observation_model.setOtherActionBy(observationType.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- "+observationType.getString("ActionByName"));
                            observation_model.setTargetDate(observationType.getString("TargetDate"));
                            observation_model.setImpactID(observationType.getString("ImpactId"));
                            observation_model.setLikelihoodID(observationType.getString("LikelihoodId"));


                            // The attachment lists are set only when the array exists and is
                            // non-empty; otherwise the model's lists keep whatever the model
                            // starts with.
                            if (!observationType.isNull("ObservationAttachments") && observationType.has("ObservationAttachments")) {
                                if (observationType.getJSONArray("ObservationAttachments").length() > 0) {


                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<SD_Best_Practices_Image_Attachments_Model>();


                                    for (int i = 0; i < observationType.getJSONArray("ObservationAttachments").length(); i++) {
                                        JSONObject jsonObject2 = observationType.getJSONArray("ObservationAttachments").getJSONObject(i);
                                        // Each check ignores case, so ".jpg", ".JPG" and ".Jpeg"
                                        // all count as images, while ".pdf" or ".gif" becomes a
                                        // document.
                                        if (jsonObject2.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject2.getString("FileExtension").equalsIgnoreCase(".JPEG") || jsonObject2.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            image_attachments_model.setFileName(jsonObject2.getString("AttachmentFileName"));
                                            image_attachments_model.setFileUrl(jsonObject2.getString("FilePath"));
                                            image_attachments_model.setImageDescription(jsonObject2.getString("AttachmentDescription"));
                                            image_attachments_model.setImageBase64(jsonObject2.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- "+jsonObject2.getString("MobilAttachmentString"));
                                            imageAttachmentsArrayList.add(image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                            document_attachments_model.setFileName(jsonObject2.getString("AttachmentFileName"));
                                            document_attachments_model.setFileUrl(jsonObject2.getString("FilePath"));
                                            document_attachments_model.setDescription(jsonObject2.getString("AttachmentDescription"));
                                            document_attachments_model.setFileBase64(jsonObject2.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- "+jsonObject2.getString("MobilAttachmentString"));
                                            documentAttachmentsArrayList.add(document_attachments_model);
                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- "+imageAttachmentsArrayList.size());
                                    System.out.println("Set Document Array List Size :- "+documentAttachmentsArrayList.size());
                                    observation_model.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    observation_model.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);

                                }
                            }


                        }

                        // Copies the best-practice section. The approver fields are blanked while
                        // the status name is "Pending Approval", ignoring case.
                        if (!jsonObject1.isNull("BestPractice")) {
                            JSONObject bestPractices = new JSONObject();
                            bestPractices = jsonObject1.getJSONObject("BestPractice");
                            observation_model.setBestPracticeLevelName(bestPractices.getString("BestPracticeLevel"));
                            observation_model.setBestPracticeStatusId(bestPractices.getString("BestPracticeStatusId"));
                            observation_model.setBestPracticeStatusName(bestPractices.getString("BestPractiseStatusName"));
                            observation_model.setBestPracticeClosureRemark(bestPractices.getString("ClosureRemark"));
                            System.out.println("Set Best Practice Status Id :- "+bestPractices.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- "+bestPractices.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- "+bestPractices.getBoolean("isBestPracticeApprover"));
                            observation_model.setBestPracticeApprover(bestPractices.getBoolean("isBestPracticeApprover"));
                            observation_model.setBestPracticeDescription(bestPractices.getString("BestPracticeDescription"));
                            observation_model.setBestPracticeClosureRemark(bestPractices.getString("ClosureRemark"));
                            if (bestPractices.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                observation_model.setBestPracticeApprovedById("");
                                observation_model.setBestPracticeApprovedByName("");
                                observation_model.setBestPracticeApprovedByRole("");
                                observation_model.setBestPracticeApprovedOn("");
                            } else {
                                observation_model.setBestPracticeApprovedById(bestPractices.getString("BestPracticeApprovedBy"));
                                observation_model.setBestPracticeApprovedByName(bestPractices.getString("BestPracticeApprovedByName"));
                                observation_model.setBestPracticeApprovedByRole(bestPractices.getString("BestPracticeApprovedByDesignation"));
                                // The date is converted to the standard format only when it is a
                                // real value; an empty string or the text "null" is stored
                                // unchanged.
                                if (bestPractices.getString("BestPracticeApprovedDate") != null && !bestPractices.getString("BestPracticeApprovedDate").isEmpty() && !bestPractices.getString("BestPracticeApprovedDate").equals("null"))
                                    observation_model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(bestPractices.getString("BestPracticeApprovedDate")));
                                else
                                    observation_model.setBestPracticeApprovedOn(bestPractices.getString("BestPracticeApprovedDate"));
                            }
                            // Best-practice attachments are split into images and documents with
                            // the same extension test, here lower-case and compared ignoring case.
                            if (!bestPractices.isNull("BestPracticeAttachments") && bestPractices.has("BestPracticeAttachments")) {
                                if (bestPractices.getJSONArray("BestPracticeAttachments").length() > 0) {


                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<SD_Best_Practices_Image_Attachments_Model>();


                                    for (int i = 0; i < bestPractices.getJSONArray("BestPracticeAttachments").length(); i++) {
                                        JSONObject jsonObject2 = bestPractices.getJSONArray("BestPracticeAttachments").getJSONObject(i);
                                        if (jsonObject2.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject2.getString("FileExtension").equalsIgnoreCase(".jpg") || jsonObject2.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            image_attachments_model.setFileName(jsonObject2.getString("AttachmentFileName"));
                                            image_attachments_model.setFileUrl(jsonObject2.getString("FilePath"));
                                            image_attachments_model.setImageDescription(jsonObject2.getString("AttachmentDescription"));
                                            image_attachments_model.setImageBase64(jsonObject2.getString("MobilAttachmentString"));
                                            imageAttachmentsArrayList.add(image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                            document_attachments_model.setFileName(jsonObject2.getString("AttachmentFileName"));
                                            document_attachments_model.setFileUrl(jsonObject2.getString("FilePath"));
                                            document_attachments_model.setDescription(jsonObject2.getString("AttachmentDescription"));
                                            document_attachments_model.setFileBase64(jsonObject2.getString("MobilAttachmentString"));
                                            documentAttachmentsArrayList.add(document_attachments_model);
                                        }
                                    }


                                    observation_model.setBestPracticeDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    observation_model.setBestPracticeImageAttachmentsArrayList(imageAttachmentsArrayList);


                                }
                            }

                        }

                        // Copies the SWN recipient and project manager ids and names when an SWN
                        // section exists.
                        if (!jsonObject1.isNull("SWN")) {
                            JSONObject swn = new JSONObject();
                            swn = jsonObject1.getJSONObject("SWN");
                            observation_model.setSwnEnggSupervisorID(swn.getString("SWNTo"));
                            observation_model.setSwnEnggSupervisorName(swn.getString("SWNToName"));
                            observation_model.setSwnEnggSupervisorRole(swn.getString("SWNToDesignation"));
                            observation_model.setSwnProjectManagerID(swn.getString("SWNProjectManagerId"));
                            observation_model.setSwnProjectManagerName(swn.getString("SWNProjectManagerName"));

                        }

                        // Copies the closure attachments and the closure remark. A missing
                        // ClosureRemark throws after the attachments were already set.
                        if (!jsonObject1.isNull("ClosureCommitment")) {
                            JSONObject closureCommitment = new JSONObject();
                            closureCommitment = jsonObject1.getJSONObject("ClosureCommitment");


                            if (!closureCommitment.isNull("ClosureAttachments") && closureCommitment.has("ClosureAttachments")) {
                                if (closureCommitment.getJSONArray("ClosureAttachments").length() > 0) {


                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<SD_Best_Practices_Image_Attachments_Model>();


                                    for (int i = 0; i < closureCommitment.getJSONArray("ClosureAttachments").length(); i++) {
                                        JSONObject jsonObject2 = closureCommitment.getJSONArray("ClosureAttachments").getJSONObject(i);
                                        if (jsonObject2.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject2.getString("FileExtension").equalsIgnoreCase(".jpg") || jsonObject2.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            image_attachments_model.setFileName(jsonObject2.getString("AttachmentFileName"));
                                            image_attachments_model.setFileUrl(jsonObject2.getString("FilePath"));
                                            image_attachments_model.setImageDescription(jsonObject2.getString("AttachmentDescription"));
                                            image_attachments_model.setImageBase64(jsonObject2.getString("MobilAttachmentString"));
                                            imageAttachmentsArrayList.add(image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                            document_attachments_model.setFileName(jsonObject2.getString("AttachmentFileName"));
                                            document_attachments_model.setFileUrl(jsonObject2.getString("FilePath"));
                                            document_attachments_model.setDescription(jsonObject2.getString("AttachmentDescription"));
                                            document_attachments_model.setFileBase64(jsonObject2.getString("MobilAttachmentString"));
                                            documentAttachmentsArrayList.add(document_attachments_model);
                                        }
                                    }


                                    observation_model.setClosureDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    observation_model.setClosureImageAttachmentsArrayList(imageAttachmentsArrayList);


                                }
                            }

                            observation_model.setClosureRemarks(closureCommitment.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- "+closureCommitment.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- "+observation_model.getClosureRemarks());

                        }

                        if (!jsonObject1.isNull("Elevate")) {
                            JSONObject elevate = new JSONObject();
                            elevate = jsonObject1.getJSONObject("Elevate");
                            observation_model.setElevatedToObservationTypeID(elevate.getString("ElevatedToObservationTypeId"));
                            observation_model.setElevatedToObservationTypeName(elevate.getString("ElevateToObservationTypeName"));
                            observation_model.setElevatedToObservationID(elevate.getString("ElevatedToObservationId"));
                            observation_model.setElevatedToObservationNumber(elevate.getString("ElevatedToObservationNumber"));
                            observation_model.setElevatedFromObservationID(elevate.getString("ElevatedFromObservationId"));
                            observation_model.setElevatedObConstant(elevate.getString("ElevateToObservationTypeNameConstant"));
                            // Same date rule as the best-practice approval date: convert real
                            // values, and keep empty or "null" as it is.
                            if (elevate.getString("ElevatedDate") != null && !elevate.getString("ElevatedDate").isEmpty() && !elevate.getString("ElevatedDate").equals("null"))
                                observation_model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevate.getString("ElevatedDate")));
                            else
                                observation_model.setElevatedDate(elevate.getString("ElevatedDate"));
                            observation_model.setElevatedBy(elevate.getString("ElevatedBy"));

                        }

                        // Entries built by this callback never show a cancel control.
                        observation_model.setShowCancel(false);

                        //Replacing Updated Observation
                        System.out.println("============================== Update Observation Details ======================================");


                        // This replaces the entry with the same observation id, found in the list
                        // filled by parseData from the inspection-details response. When no entry
                        // matches, the observation is appended instead.
                        int foundPosition = -1;
                        for (int p = 0; p < inspectionObservationsArrayList.size(); p++) {
                            if (TextUtils.equals(inspectionObservationsArrayList.get(p).getObservationID(), observation_model.getObservationID())) {
                                foundPosition = p;
                                break;
                            }
                        }
                        // For example, in a list of three entries with no id match, the new model
                        // is appended at index 3 and globalposition becomes 3. A match at index 1
                        // replaces that entry and sets globalposition to 1.
                        if (foundPosition < 0) {
                            inspectionObservationsArrayList.add(observation_model);
                            globalposition = inspectionObservationsArrayList.size() - 1;
                        } else {
                            globalposition = foundPosition;
                            inspectionObservationsArrayList.set(globalposition, observation_model);
                        }

                        System.out.println("Added Observation List Size :- "+inspectionObservationsArrayList.size());

                        // Keeps the shared model on the same updated list before the next screen
                        // reads it.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- "+inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }
                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- "+inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }


                        // Opens the update dialog now that globalposition and
                        // observationDetailObject refer to this observation.
                        callTo_NextScreen();


                    } else {
                        // On failure, if the server message is recognised as an invalid token, the
                        // user is logged out.
                        boolean tokenInvalid = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                        if (tokenInvalid) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Fetches the inspection named by Constants.InspectionID; the response comes back through
     * onViewedInspection. The request is debounced on mLastClickTime and shows no loader.
     */
    public void callToGetInspectionDetails() {

        // For example, two calls 300 ms apart only send the first; a call 1500 ms later goes
        // through.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        fetchDetailsRequestObject = new JSONObject();
        try {
            System.out.println("callToGetInspectionDetails");
            fetchDetailsRequestObject.put("UserId", Constants.USER_ID);
            fetchDetailsRequestObject.put("RoleId", Constants.ROLE_ID);
            fetchDetailsRequestObject.put("DepartmentName", "Quality");
            fetchDetailsRequestObject.put("InspectionId", Constants.InspectionID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {
            View_Quality_Inspection_Async asyncTask = new View_Quality_Inspection_Async();
            asyncTask.fetchSpecificInspectionAPI(getActivity(), fetchDetailsRequestObject, this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void Closure_Remark_Interface(boolean isSuccess, String message) {

    }

    /**
     * Copies InspectionDetails into the shared inspection model. InspectionName is used for both
     * the name and the type name, and InspectionFrequencyId for both the type id and the frequency
     * id. The member list is cleared and refilled. Observation summaries are appended to the
     * existing list, unlike the members. Any missing key stops the rest of the parse, with the
     * fields already set left in place.
     */
    private void parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            JSONObject InspectionDetailsObject = jsonObject.getJSONObject("InspectionDetails");
            InsName = InspectionDetailsObject.getString("InspectionName");

            // Marks the shared model as not opened from the notification page.
            updateQualityInspectionModel.setiSFromNotificationPage(false);

            updateQualityInspectionModel.setInspectionID(InspectionDetailsObject.getString("InspectionId"));
            updateQualityInspectionModel.setInspectionCreatedBy(InspectionDetailsObject.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(InspectionDetailsObject.getString("InspectionName"));
            updateQualityInspectionModel.setInspectionTypeId(InspectionDetailsObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setInspectionTypeName(InspectionDetailsObject.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(InspectionDetailsObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(InspectionDetailsObject.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(InspectionDetailsObject.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(InspectionDetailsObject.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(InspectionDetailsObject.getString("InspectionStatusName"));
            updateQualityInspectionModel.setInspectionByRole(InspectionDetailsObject.getString("InspectionByRole"));

            updateQualityInspectionModel.setInspectionDate(InspectionDetailsObject.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(InspectionDetailsObject.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(InspectionDetailsObject.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(InspectionDetailsObject.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(InspectionDetailsObject.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(InspectionDetailsObject.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(InspectionDetailsObject.getString("ProjectLocationName"));
            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(InspectionDetailsObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(InspectionDetailsObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(InspectionDetailsObject.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(InspectionDetailsObject.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(InspectionDetailsObject.getString("Comments"));
            updateQualityInspectionModel.setInspectionImagesCount(InspectionDetailsObject.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(InspectionDetailsObject.getString("CurrentInspectionDocCount"));

            //Getting Inspection Inspection Member List

            if (!InspectionDetailsObject.isNull("InspectionMembers")) {
                JSONArray inspectionMembersArray = new JSONArray();
                inspectionMembersArray = InspectionDetailsObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                for (int w = 0; w < inspectionMembersArray.length(); w++) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(inspectionMembersArray.getJSONObject(w).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMembersArray.getJSONObject(w).getString("UserName"));
                    actionByDetail.setActionByRole(inspectionMembersArray.getJSONObject(w).getString("Designation"));
                    actionByDetail.setShowCancel(true);
                    inspectionMembersArrayList.add(actionByDetail);
                }
            }
            System.out.println("Member Array List Size :- "+inspectionMembersArrayList.size());
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);
            //Observation/Category Array
            if (!InspectionDetailsObject.isNull("ObservationIdList")) {
                JSONArray observationArray = new JSONArray();
                observationArray = InspectionDetailsObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- "+observationArray.length());
                for (int s = 0; s < observationArray.length(); s++) {
                    Quality_Inspection_Observation_Model observation_model = new Quality_Inspection_Observation_Model();
                    observation_model.setObservationID(observationArray.getJSONObject(s).getString("ObservationId"));
                    observation_model.setObservationTypeName(observationArray.getJSONObject(s).getString("ObservationTypeName"));
                    observation_model.setObservationNumber(observationArray.getJSONObject(s).getString("ObservationNumber"));
                    if (observationArray.getJSONObject(s).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        observation_model.setBestPracticeDescription(observationArray.getJSONObject(s).getString("ObservationDescription"));
                    } else {
                        observation_model.setDescription(observationArray.getJSONObject(s).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayList.add(observation_model);
                }
                System.out.println("Number of Observation :- "+inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- "+inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);


            //Previous Inspection Details
            if (!jsonObject.isNull("PreviousInspectionDetail")) {
                JSONObject previousInspectionObject = jsonObject.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(previousInspectionObject.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(previousInspectionObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(previousInspectionObject.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setPreviousInspectionTypeId(previousInspectionObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(previousInspectionObject.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(previousInspectionObject.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(previousInspectionObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(previousInspectionObject.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionObject.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionObject.getString("CapturedByName"));
                if (!previousInspectionObject.isNull("ObservationIdList")) {
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + previousInspectionObject.getJSONArray("ObservationIdList").length());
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

    /**
     * Looks up the activity's toolbar and tints the standard back arrow with colorPrimary using
     * SRC_ATOP. It then enables home-as-up on the AppBaseActivity action bar; the cast requires
     * the host to be that activity.
     */
    private void setHeader(String headerTitle) {
        toolbar = requireActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Code 107 comes back from the update dialog: if it was opened from the bottom sheet, the flag
     * is cleared and the sheet is dismissed. Code 102 pops the parent fragment manager's back
     * stack.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 107:
                boolean check = data.getBooleanExtra("secondTimeShow", false);
                if (Constants.from_bottom_sheet.equals("YES")) {
                    Constants.from_bottom_sheet = "";
                    bottomSheetDialog.dismiss();
                }
                break;

            case 102:
                getParentFragmentManager().popBackStackImmediate();
                break;
        }
    }

    /**
     * Walks every descendant of vg depth-first, but not vg itself. Each one gets the enable flag,
     * loses focus and click handling, and has its key listener removed. Focus and clickability are
     * set false whatever enable is, so passing true re-enables the views but leaves them
     * unclickable.
     */
    private void disableAllControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
        }
    }
}
