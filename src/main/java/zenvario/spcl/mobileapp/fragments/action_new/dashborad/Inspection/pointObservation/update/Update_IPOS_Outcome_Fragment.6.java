package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.action.request.DisplayDialogDetailsAsync;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingRequestIdLitner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.DisplayDialogDetailsModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.LetestRequestModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.Observer;
import org.json.JSONObject;

/**
 * Fragment for a complete-by-date change request on an action point. It looks up the pending
 * request id, loads that request's details, checks the propose, revise, approve and reject inputs,
 * and shows the request in a bottom sheet.
 */
public class Update_IPOS_Outcome_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener, onIssuefetchDeatils, Observer, onAddIssue, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList,GetDisplayDialogDetailsListner, GetPendingRequestIdLitner, LetestReqestListner, BestPractice_ApproveReject_Interface {

    TextView
            /******************************************************* Second Pannel**************************************************** */
            ProposedOrReviseCompletedByDateValue,
            DiffrenceDate_SecondPanel_Value,
            DiffrenceDate_SecondPanel_lbl,
            expiredOn_remark_lbl,
            ReviseCompletedByDate_lbl,
            RejectedOrApprovedBy_lbl,
            ExpiredOrApprovedOn_lbl,
            /****************************** second Panel ****************************************/
            ExpiredOrApprovedOnOn_Value,
            RejectedOrApprovedBy_Value,
            ReviseCompletedByDate_Value,
            expiredOn_remark_Value,
            currentCompletedByDateValue,
            ReviseCompletedByDateValue
            ;

    TextView
    RequestedByOrApprovedBy_lbl,
    ApproveOrRequestOn_lbl,
    ProposeOrReviseCompletedByDate_lbl,
    PreviousCompletedByDate_lbl,
    ReasonOrRemark_lbl,
    DiffrenceDate_lbl,
    RequestedByOrApprovedBy_Value,
    ApproveOrRequestOn_Value,
    PreviousCompletedByDate_Value,
    ProposeOrReviseCompletedByDate_Value,
    DiffrenceDate_Value,
    ReasonOrRemark_Value,
    read_more_lbl,
    Status_Value,
    issueNo_Value,
    expiredOn_read_more_lbl;
    RelativeLayout
/*********************************** second panel ************8****************************************/
    ReviseCompletedByDateDialogLayout,
    ApprovedOrRejectedByLayout,
    expiredOrRejectedOnLayout,
    Remark_SecondPanalLayout,
    DiffrenceDate_secondPanelLayout;

    ImageView dismissDialog;
    View Divider;

    private EditText edit_Reason;
    EditText edit_Remark;

    /**
     * Set only by onGetRequestId for a pending request, and 0 until then. getJsonReq sends
     * whatever value this holds when it runs.
     */
    int CompleteByDateChangeRequestId;

    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    /**
     * Returns true only when both the proposed or revised date and the reason are non-empty after
     * trimming. The date is checked first, so at most one toast appears per call. The flag only
     * picks which date message is shown.
     */
    public boolean saveCancelButtonValidation(boolean flag) {
        String Proposed_Rivise_Date, Remark;

        Proposed_Rivise_Date = ProposedOrReviseCompletedByDateValue.getText().toString().trim();
        Remark = edit_Reason.getText().toString().trim();

        if (!Proposed_Rivise_Date.isEmpty()) {
            if (!Remark.isEmpty()) {
                return true;
            } else {
                toastMsg("Reason is a mandatory.");
                return false;
            }

        } else {
            if (flag)
                toastMsg("Revise complete by date is a mandatory field.");
            else toastMsg("Propose Complete By Date is a mandatory.");

            return false;
        }
    }

    /**
     * A true flag drops the revised-date requirement, but the remark is still required. With a
     * false flag and no revised date, the date message wins even if the remark is also empty.
     */
    public boolean approveRejectButtonValidation(boolean flag) {
        String Revised_By_Date, Remark;

        Revised_By_Date = ReviseCompletedByDateValue.getText().toString().trim();
        Remark = edit_Remark.getText().toString().trim();

        if (!Revised_By_Date.isEmpty() || flag) {
            if (!Remark.isEmpty()) {
                return true;
            } else {
                toastMsg("Remark is a mandatory.");
                return false;
            }

        } else {
            toastMsg("Revise complete by date is a mandatory field.");
            return false;
        }
    }

    /**
     * If put throws, the exception is only printed and the partly filled object is still returned.
     */
    public JSONObject getJsonReq() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ActionPointId", saerch_issue_deatils_point.getActionPointId());
            // Always true when built here, whatever screen triggered the call.
            jsonObject.put("isFromRequestsScreen", true);
            jsonObject.put("CompleteByDateChangeRequestId", CompleteByDateChangeRequestId);
            jsonObject.put("userId", Constants.USER_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    @Override
    public void getDisplayDetailsCallback(DisplayDialogDetailsModel model) {
        currentCompletedByDateValue.setText(model.getPreviousCompleteByDate());
        displayDesign();
        ProposedOrReviseCompletedByDateValue.setText(model.getProposedCompleteByDate());
        edit_Reason.setText(model.getRequestReason());

    }

    /**
     * The id is turned into a String and encrypted before it is sent. The result comes back to
     * onGetRequestId because this fragment is passed as the listener.
     */
    private void getPendingRequestId(int actionPointId) {

        String encrypedActionPointid = spcl_universalFunctions.getEncryptedID(String.valueOf(actionPointId));
        System.out.println("#@ Action point Id : " + actionPointId + " : " + encrypedActionPointid);
        new DisplayDialogDetailsAsync().getPendingReqId(getActivity(), encrypedActionPointid, this);
    }

    @Override
    public void onGetRequestId(int requestId, boolean isPending) {
        // Only a pending result stores the id and starts the details fetch. Any other result
        // leaves the previous id in place and does nothing.
        if (isPending) {
            // Must be stored before displayDetailApi, because getJsonReq reads this field to build
            // the request.
            CompleteByDateChangeRequestId = requestId;
            displayDetailApi();
        }
    }

    private void displayDetailApi() {
        JSONObject jsonObject = getJsonReq();
        new DisplayDialogDetailsAsync().getDisplayDetails(getActivity(), jsonObject, this);
    }

    private void showBottomSheetDialog(LetestRequestModel model) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
        dialog.setContentView(R.layout.tooltip_for_pending_layout);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // Opens the sheet fully expanded, not at its peek height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // Must run before any field below is touched. Each call rebinds the shared view fields to
        // the views of this new dialog.
        initBottomSheet(dialog);
        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));

        dismissDialog.setOnClickListener(view -> dialog.dismiss());

        expiredOn_read_more_lbl.setOnClickListener(view -> {
            // The label's own text is the toggle state, so this string must match the text set in
            // both branches exactly.
            if (expiredOn_read_more_lbl.getText().toString().equals("Read More")) {
                // 100 lines serves as expanded. Collapsing returns the expired remark to 1 line.
                expiredOn_remark_Value.setMaxLines(100);
                expiredOn_read_more_lbl.setText("Read Less");
            } else {
                expiredOn_remark_Value.setMaxLines(1);
                expiredOn_read_more_lbl.setText("Read More");
            }
        });

        read_more_lbl.setOnClickListener(view -> {
            if (read_more_lbl.getText().toString().equals("Read More")) {
                ReasonOrRemark_Value.setMaxLines(100);
                read_more_lbl.setText("Read Less");
            } else {
                // The reason collapses to 2 lines, not 1 like the expired remark.
                ReasonOrRemark_Value.setMaxLines(2);
                read_more_lbl.setText("Read More");
            }
        });

        // Matched case-insensitively. For any other status the labels, values and panel visibility
        // stay as the layout defines them.
        if (model.getRequestStatus().equalsIgnoreCase("Pending")) {
            // Visibility Of Layout
            Divider.setVisibility(View.GONE);
            // A pending request has no second-panel outcome yet, so the approval, rejection,
            // revised-date and remark rows are hidden.
            expiredOrRejectedOnLayout.setVisibility(View.GONE);
            ApprovedOrRejectedByLayout.setVisibility(View.GONE);
            ReviseCompletedByDateDialogLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.GONE);

            // Set Label On Proparty
            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By Date: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By Date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            ReasonOrRemark_lbl.setText("Reason: ");

            //Set Value On Proparty
            issueNo_Value.setText(model.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(model.getActionByName());
            ApproveOrRequestOn_Value.setText(model.getRequestedOnDateString());
            PreviousCompletedByDate_Value.setText(model.getPreviousCompleteByDateString());
            ProposeOrReviseCompletedByDate_Value.setText(model.getProposedCompleteByDateString());
            // Always shown as an extension, for example 5 becomes "+5 Days".
            DiffrenceDate_Value.setText("+" + model.getProposedDifferanceDays() + " Days");
            ReasonOrRemark_Value.setText(model.getRequestReason());
            // Called after the text is set, so it sees the full reason.
            showReadMore(ReasonOrRemark_Value, read_more_lbl);
            Status_Value.setText("Pending");
            // The status chip is tinted with the Pending colour resource, not the theme colour.
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Pending)));
        }
        dialog.show();
    }

    private void initBottomSheet(BottomSheetDialog dialog) {
        /************************************ Initialization Start ****************************************/
        colorTheme = spcl_universalFunctions.globalTheme();
        RequestedByOrApprovedBy_lbl = dialog.findViewById(R.id.RequestedByOrApprovedBy_lbl);
        ApproveOrRequestOn_lbl = dialog.findViewById(R.id.ApproveOrRequestOn_lbl);
        ProposeOrReviseCompletedByDate_lbl = dialog.findViewById(R.id.ProposeOrReviseCompletedByDate_lbl);
        PreviousCompletedByDate_lbl = dialog.findViewById(R.id.PreviousCompletedByDate_lbl);
        ReasonOrRemark_lbl = dialog.findViewById(R.id.ReasonOrRemark_lbl);
        DiffrenceDate_lbl = dialog.findViewById(R.id.DiffrenceDate_lbl);
        DiffrenceDate_SecondPanel_lbl = dialog.findViewById(R.id.DiffrenceDate_SecondPanel_lbl);
        ExpiredOrApprovedOn_lbl = dialog.findViewById(R.id.ExpiredOrApprovedOn_lbl);
        RejectedOrApprovedBy_lbl = dialog.findViewById(R.id.RejectedOrApprovedBy_lbl);
        ReviseCompletedByDate_lbl = dialog.findViewById(R.id.ReviseCompletedByDate_lbl);
        expiredOn_remark_lbl = dialog.findViewById(R.id.expiredOn_remark_lbl);

        RequestedByOrApprovedBy_Value = dialog.findViewById(R.id.RequestedByOrApprovedBy_Value);
        ApproveOrRequestOn_Value = dialog.findViewById(R.id.ApproveOrRequestOn_Value);
        PreviousCompletedByDate_Value = dialog.findViewById(R.id.PreviousCompletedByDate_Value);
        ProposeOrReviseCompletedByDate_Value = dialog.findViewById(R.id.ProposeOrReviseCompletedByDate_Value);
        DiffrenceDate_Value = dialog.findViewById(R.id.DiffrenceDate_Value);
        ReasonOrRemark_Value = dialog.findViewById(R.id.ReasonOrRemark_Value);
        ExpiredOrApprovedOnOn_Value = dialog.findViewById(R.id.ExpiredOrApprovedOnOn_Value);
        RejectedOrApprovedBy_Value = dialog.findViewById(R.id.RejectedOrApprovedBy_Value);
        ReviseCompletedByDate_Value = dialog.findViewById(R.id.ReviseCompletedByDate_Value);
        DiffrenceDate_SecondPanel_Value = dialog.findViewById(R.id.DiffrenceDate_SecondPanel_Value);
        expiredOn_remark_Value = dialog.findViewById(R.id.expiredOn_remark_Value);
        issueNo_Value = dialog.findViewById(R.id.issueNo_Value);
        Status_Value = dialog.findViewById(R.id.Status_Value);

        expiredOrRejectedOnLayout = dialog.findViewById(R.id.expiredOrRejectedOnLayout);
        ApprovedOrRejectedByLayout = dialog.findViewById(R.id.ApprovedOrRejectedByLayout);
        // The field name differs from the layout id ReviseCompletedByDateLayout.
        ReviseCompletedByDateDialogLayout = dialog.findViewById(R.id.ReviseCompletedByDateLayout);
        Remark_SecondPanalLayout = dialog.findViewById(R.id.Remark_SecondPanalLayout);
        DiffrenceDate_secondPanelLayout = dialog.findViewById(R.id.DiffrenceDate_secondPanelLayout);

        Divider = dialog.findViewById(R.id.Divider);

        read_more_lbl = dialog.findViewById(R.id.read_more_lbl);
        expiredOn_read_more_lbl = dialog.findViewById(R.id.expiredOn_read_more_lbl);
        dismissDialog = dialog.findViewById(R.id.dismissDialog);
        /*********************************Initilization End ***********************************************************/



        /********************************* Color Theme ***********************************************/
        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        issueNo_Value.setTextColor(Color.parseColor(colorTheme));
        dismissDialog.setColorFilter(Color.parseColor(colorTheme));
    }

}
