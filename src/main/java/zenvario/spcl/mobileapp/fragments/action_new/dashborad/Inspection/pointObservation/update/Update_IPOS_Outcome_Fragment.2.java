package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingRequestIdLitner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.RootCauseDropDownFragment;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.Observer;

/**
 * Screen for recording the outcome of a point observation: a resolution, a forward or a
 * wrongly-assigned report. Each outcome has its own layout, and there are two tabs, one for
 * resolution entry and one for the proposed completion date.
 */
public class Update_IPOS_Outcome_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener,
        onIssuefetchDeatils, Observer, onAddIssue, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList,
        GetDisplayDialogDetailsListner, GetPendingRequestIdLitner, LetestReqestListner, BestPractice_ApproveReject_Interface {

   private LinearLayout addMemberTab, existingWitnessTab;
    private LinearLayout ll_bestPractice_approveReject;
    private LinearLayout ll_resolationtab;
    private LinearLayout ll_proposedCompleteDate;
    private boolean UpdateReadOnly;
    private TextView txt_add_member, txt_existing_member;
    TextView  currentCompletedByDateLbl;
   TextView   ProposedOrReviseCompletedByDateLbl;
    private TextView tv_approveBestPracticeResolation;
    private TextView tv_rejectBestPracticeResolation;
    TextView   ReviseCompletedByDateLbl,ReasonLbl,RemarkLbl;
    RelativeLayout currentCompletedByDateLayout;
    RelativeLayout ReviseCompletedByDateLayout;
     RelativeLayout PendingReqNoteLayout;
     private RelativeLayout rlTop, llMain;
     private View layout_resolution_info, issue_forward, layout_issue_wrongly_assing;
     private EditText edittext_Resolution_Notes;
     private RadioGroup radio_Point;
     private RadioButton rd_Resolution, rd_Forwaord, rd_Wrongly;
     private ImageView img_Back;
     private ImageView img_Done;
     CustomTextView txt_agenda_count_meet;
    private TextView tv_saveResolation, textView_Title, textView_Status;
    TextView currentCompletedByDateValue,ProposedOrReviseCompletedByDateValue
            ,ReviseCompletedByDateValue,CancelOrRejectBtn;
    private TextView SaveOrApproveBtn;
    ImageView img_DoneView, pending_req_icon;
    private EditText edit_Reason;
    EditText edit_Remark;
    LinearLayout ll_edit_Remark;

    SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String UserId, colorTheme;
    RelativeLayout imageView_Previous;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private TextView ImmediateCorrection, RootCause, CorrectiveAction, ResolutionNote, textView_root_cause_Value;
    private TextView rootCauseTextCount;
    private EditText edittext_ImmediateCorrection, edittext_RootCause, edittext_CorrectiveAction; // Immediate Correction, Root cause, Corrective Action
    private View view1, view2, view3; // Immediate Correction, Root cause, Corrective Action
    private Bundle bundle;
     private EditText etRootCauseDesc;

    /**
     * Binds every view, then wires listeners, then runs the layout helpers. The helpers run after
     * the bindings because they read fields set here.
     */
    private void init(View view) {


        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        llMain = (RelativeLayout) view.findViewById(R.id.llMain);

        img_Done = (ImageView) view.findViewById(R.id.img_Done);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        radio_Point = (RadioGroup) view.findViewById(R.id.radio_Point);
        rd_Forwaord = (RadioButton) view.findViewById(R.id.radio_Forward);
        rd_Resolution = (RadioButton) view.findViewById(R.id.radio_Resolution);
        rd_Wrongly = (RadioButton) view.findViewById(R.id.radio_Wrongly_Assigned);
        layout_resolution_info = (View) view.findViewById(R.id.layout_resolution_info);

        // The label string holds markup, so it is rendered through Html.fromHtml and not shown as
        // plain text.
        TextView txt = (TextView) layout_resolution_info.findViewById(R.id.Resolution_Information_lbl);
        txt.setText(Html.fromHtml(getString(R.string.Resolution_Notes)));

        issue_forward = (View) view.findViewById(R.id.layout_issue_forward);
        layout_issue_wrongly_assing = (View) view.findViewById(R.id.layout_issue_wrongly_assing);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        textView_Status = (TextView) view.findViewById(R.id.textView_Status);
        txt_add_member = (TextView) view.findViewById(R.id.txt_add_member);
        txt_existing_member = (TextView) view.findViewById(R.id.txt_existing_member);
        edit_Reason = (EditText) view.findViewById(R.id.edit_Reason);
        tv_approveBestPracticeResolation = (TextView) view.findViewById(R.id.tv_approveBestPracticeResolation);
        tv_rejectBestPracticeResolation = (TextView) view.findViewById(R.id.tv_rejectBestPracticeResolation);
        tv_approveBestPracticeResolation.setOnClickListener(this);
        tv_rejectBestPracticeResolation.setOnClickListener(this);
        ll_bestPractice_approveReject = (LinearLayout) view.findViewById(R.id.ll_bestPractice_approveReject);
        ll_proposedCompleteDate = (LinearLayout) view.findViewById(R.id.ll_proposedCompleteDate);

        addMemberTab = (LinearLayout) view.findViewById(R.id.addMemberTab);
        existingWitnessTab = (LinearLayout) view.findViewById(R.id.existingWitnessTab);
        ll_resolationtab = (LinearLayout) view.findViewById(R.id.ll_resolationtab);

        currentCompletedByDateValue = view.findViewById(R.id.currentCompletedByDateValue);
        ProposedOrReviseCompletedByDateValue=    view.findViewById(R.id.ProposedOrReviseCompletedByDateValue);
        ReviseCompletedByDateValue= view.findViewById(R.id.ReviseCompletedByDateValue);

        ProposedOrReviseCompletedByDateValue.setOnClickListener(this);
        ReviseCompletedByDateValue.setOnClickListener(this);

        // While this shared static flag is set, the three outcome choices and the resolution save
        // are locked. Both clickable and enabled are set, so the views stop taking taps and also
        // draw as disabled.
        if (CheckBoxAvailability.flag) {
            rd_Forwaord.setClickable(false);
            rd_Forwaord.setEnabled(false);
            rd_Resolution.setClickable(false);
            rd_Resolution.setEnabled(false);
            rd_Wrongly.setClickable(false);
            rd_Wrongly.setEnabled(false);
            layout_resolution_info.setClickable(false);
            tv_saveResolation.setClickable(false);

            layout_resolution_info.setEnabled(false);
            tv_saveResolation.setEnabled(false);

        } else {
            rd_Forwaord.setClickable(true);
            rd_Forwaord.setEnabled(true);
            rd_Resolution.setClickable(true);
            rd_Resolution.setEnabled(true);
            rd_Wrongly.setClickable(true);
            rd_Wrongly.setEnabled(true);
            tv_saveResolation.setClickable(true);
            layout_resolution_info.setClickable(true);
            layout_resolution_info.setEnabled(true);
            tv_saveResolation.setEnabled(true);
        }

        img_Done.setOnClickListener(this);
        radio_Point.setOnCheckedChangeListener(this);
        // Consume touches so they do not reach the views underneath
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

        txt_existing_member = (TextView) view.findViewById(R.id.txt_existing_member);

        currentCompletedByDateLbl = view.findViewById(R.id.currentCompletedByDateLbl);
        ProposedOrReviseCompletedByDateLbl=    view.findViewById(R.id.ProposedOrReviseCompletedByDateLbl);
        ReasonLbl=    view.findViewById(R.id.ReasonLbl);
        ReviseCompletedByDateLbl= view.findViewById(R.id.ReviseCompletedByDateLbl);
        RemarkLbl= view.findViewById(R.id.RemarkLbl);
        txt_agenda_count_meet = view.findViewById(R.id.txt_agenda_count_meet);



        SaveOrApproveBtn = view.findViewById(R.id.SaveOrApproveBtn);
        edit_Reason = (EditText) view.findViewById(R.id.edit_Reason);
        edit_Remark = (EditText) view.findViewById(R.id.edit_Remark);
        ll_edit_Remark = view.findViewById(R.id.ll_edit_Remark);
        pending_req_icon = (ImageView) view.findViewById(R.id.pending_req_icon);

         currentCompletedByDateValue = view.findViewById(R.id.currentCompletedByDateValue);
         ProposedOrReviseCompletedByDateValue=    view.findViewById(R.id.ProposedOrReviseCompletedByDateValue);
         ReviseCompletedByDateValue= view.findViewById(R.id.ReviseCompletedByDateValue);
         SaveOrApproveBtn= view.findViewById(R.id.SaveOrApproveBtn);
         CancelOrRejectBtn= view.findViewById(R.id.CancelOrRejectBtn);
         currentCompletedByDateLayout= view.findViewById(R.id.currentCompletedByDateLayout);
         ReviseCompletedByDateLayout= view.findViewById(R.id.ReviseCompletedByDateLayout);
         PendingReqNoteLayout=view.findViewById(R.id.PendingReqNoteLayout);
        PendingReqNoteLayout.setOnClickListener(this);

         imageView_Previous=view.findViewById(R.id.imageView_Previous);
        img_DoneView = view.findViewById(R.id.img_DoneView);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The change listener was attached above, so if this call changes the selection,
        // onCheckedChanged runs right away with the resolution option.
        radio_Point.check(R.id.radio_Resolution);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        init_layout_resolution_info(layout_resolution_info);
        init_layout_issue_wrongly_assing(layout_issue_wrongly_assing);
        initResolution(layout_resolution_info);
        intiwrongly(layout_issue_wrongly_assing);
        onDataCheck();
        onScreenShown();
        intiForword(issue_forward);
        // IMS audits use the immediate correction / root cause / corrective action fields instead of resolution notes
        if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
            // Matching is exact and case-sensitive. Only type "Audit" with subtype "IMSAudit" gets
            // the three-field layout.
            if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {

                ResolutionNote.setVisibility(View.GONE);
                edittext_Resolution_Notes.setVisibility(View.GONE);
            } else {

                ImmediateCorrection.setVisibility(View.GONE);
                RootCause.setVisibility(View.GONE);
                CorrectiveAction.setVisibility(View.GONE);
                edittext_ImmediateCorrection.setVisibility(View.GONE);
                edittext_RootCause.setVisibility(View.GONE);
                edittext_CorrectiveAction.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
            }
        } else {

            ImmediateCorrection.setVisibility(View.GONE);
            RootCause.setVisibility(View.GONE);
            CorrectiveAction.setVisibility(View.GONE);
            edittext_ImmediateCorrection.setVisibility(View.GONE);
            edittext_RootCause.setVisibility(View.GONE);
            edittext_CorrectiveAction.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        }
        System.out.println("ColserREMOARK :::::::::" + UpdateReadOnly);

         // Each edit is written straight into the point model, so the model always holds the
         // current text without a separate save step.
         etRootCauseDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The model keeps the trimmed text, but the counter counts the raw text. For
                // example, "abc  " is stored as "abc" while the counter shows "5/250". The 250 is
                // only displayed here, not enforced.
                saerch_issue_deatils_point.setOtherRootCause(s.toString().trim());
                rootCauseTextCount.setText(s.toString().length() + "/250");
            }
        });
        textView_root_cause_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A defect id of 0 means no defect is chosen yet. Root causes are listed per
                // defect, so the picker opens only once a defect exists.
                if (saerch_issue_deatils_point.getDefectId() != 0) {
                    RootCauseDropDownFragment rootCauseDropDownFragment = new RootCauseDropDownFragment();
                    Bundle args = new Bundle();
                    args.putString("title", "Select Root Cause");
                    // The picker receives the defect id as a string argument, not as an int.
                    args.putString("defectID", String.valueOf(saerch_issue_deatils_point.getDefectId()));
                    rootCauseDropDownFragment.setArguments(args);
                    // The chosen root cause comes back to this fragment under request code 109, so
                    // the receiving handler must check for that same code.
                    rootCauseDropDownFragment.setTargetFragment(Update_IPOS_Outcome_Fragment.this, 109);
                    // Full-style dialog with the app theme, so the picker fills the screen like a
                    // normal page.
                    rootCauseDropDownFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    rootCauseDropDownFragment.show(getFragmentManager(), "Select Root Cause");
                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select Defect first");
                }

            }
        });
        SaveOrApproveBtn.setOnClickListener(this);
        CancelOrRejectBtn.setOnClickListener(this);

        addMemberTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oncompletedByDate();
            }
        });

        existingWitnessTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Best-practice observations have no completion date to revise. The tap only shows
                // a message and the tabs stay as they are.
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    new GlobalToast().showToastMessage(getContext(), "No Action needed.");
                } else {
                    resolationByDate();
                }
            }
        });

        img_DoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the screen by popping the back stack, without saving anything here.
                getParentFragmentManager().popBackStack();
            }
        });
    }

    private void toastMsg(String s) {
        new GlobalToast().showToastMessage(getContext(), s);
    }

    /**
     * Selects the completion-date tab: it gets the tinted theme background and white text, and the
     * other tab goes grey with black text. Only the date section stays visible.
     */
    private void resolationByDate() {

        // The drawable is wrapped before tinting so DrawableCompat can apply the tint on every API
        // level the app supports.
        Drawable buttonDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
        // colorTheme must be a colour string that Color.parseColor accepts, such as "#1E88E5"; any
        // other value makes this throw.
        DrawableCompat.setTint(buttonDrawable, Color.parseColor(colorTheme));
        existingWitnessTab.setBackground(buttonDrawable);

        addMemberTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_add_member.setTextColor(Color.parseColor("#000000"));
        txt_existing_member.setTextColor(Color.parseColor("#FFFFFF"));
        ll_proposedCompleteDate.setVisibility(View.VISIBLE);
        ll_resolationtab.setVisibility(View.GONE);
    }

    /**
     * Mirror of resolationByDate: selects the resolution tab and hides the completion-date
     * section. Keep the two methods in step when changing colours or visibility.
     */
    private void oncompletedByDate() {
        Drawable buttonDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(buttonDrawable, Color.parseColor(colorTheme));
        addMemberTab.setBackground(buttonDrawable);
        existingWitnessTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_add_member.setTextColor(Color.parseColor("#FFFFFF"));
        txt_existing_member.setTextColor(Color.parseColor("#000000"));
        ll_proposedCompleteDate.setVisibility(View.GONE);
        ll_resolationtab.setVisibility(View.VISIBLE);

    }

    /**
     * Normalises a value for display. Null, the literal text "null" and an empty string all return
     * an empty string; any other value is returned unchanged. For example, "null" gives "" and
     * "abc" gives "abc".
     */
    public String checkNotNullValue(String value) {
        String str = "";
        if (value != null && !value.equals("null") && value.length() > 0) {
            str = value;
        }
        return str;
    }
}
