package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.action.request.SaveRevisedOrProposedDate;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingRequestIdLitner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.LetestRequestModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import java.util.ArrayList;
import java.util.Observer;
import org.json.JSONObject;

/**
 * Fragment for updating a point's outcome (resolution, forward, or wrongly assigned). It also lays
 * out the complete-by date propose, revise, approve and reject modes, based on the flags below.
 */
public class Update_IPOS_Outcome_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener, onIssuefetchDeatils, Observer, onAddIssue, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList
        , GetDisplayDialogDetailsListner, GetPendingRequestIdLitner
        , LetestReqestListner
        , BestPractice_ApproveReject_Interface {
    private RadioGroup radio_Point;
    private RadioGroup radioGroup;
    private EditText edittext_ImmediateCorrection, edittext_RootCause, edittext_CorrectiveAction, edittext_Reason_WronglyAssing;
    private EditText edittext_Resolution_Notes;
    private EditText etRootCauseDesc;
    private TextView edittext_Reason_Forword;
    private TextView textView_Action_By_Value;
    private TextView textView_Email_Value;
    CustomTextView txt_agenda_count_meet;
    private String colorTheme;
    private String UserId;
    private String selected_Function, selected_Level, selected_Project, selected_Region, selected_Vertical;
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;


    private EditText edit_Reason;
    TextView ProposedOrReviseCompletedByDateLbl, ReviseCompletedByDateLbl, ProposedOrReviseCompletedByDateValue, ReviseCompletedByDateValue, currentCompletedByDateLbl, currentCompletedByDateValue, ReasonLbl, RemarkLbl, CancelOrRejectBtn;
    LinearLayout ll_edit_Remark;
    EditText edit_Remark;
    boolean isProposeCompletedBydate;
    boolean isReviseCompletedBydate;
    boolean isProposeCompletedBydateWithApproveReject;
    String PreviousCompletByDate;
    RelativeLayout ReviseCompletedByDateLayout, PendingReqNoteLayout;
    private TextView SaveOrApproveBtn;
    private TextView textview_Time;
    private String selectedTimef, strSelectedDate;
    int CompleteByDateChangeRequestId;
    LetestRequestModel letestRequestdata;
    /**
     * When true, a resolution with meeting details needs only notes and a date.
     */
    private boolean isResolationCombyByDate = false;
    private boolean isFromApproveOnlyFromPending = false;
    private boolean isFromRejectOnlyFromPending = false;
    /**
     * True only in Propose mode when the latest request status is "Pending". It is set in
     * getLetestRequestDetails.
     */
    private boolean havePendingReq = false;
    /**
     * Set to "Propose" or "AutoApproval" by displayDesign() for the two editable date modes.
     */
    private String ProposeOrReviseAccess;

    private void displayDesign() {
        // The mode flags are tested in this order and the first true one wins. If more than one
        // flag is set, later modes never render.
        if (isProposeCompletedBydate) {
            //isproposedcomplete >> existing pending request >> disable approve || reject

            currentCompletedByDateLbl.setText(getString(R.string.CurrentCompleteByDate));
            ProposedOrReviseCompletedByDateLbl.setText(Html.fromHtml(getString(R.string.ProposCompleted)));
            ReasonLbl.setText(Html.fromHtml(getString(R.string.Reason)));
            SaveOrApproveBtn.setText(getString(R.string.Save));
            CancelOrRejectBtn.setText(getString(R.string.Cancel));
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            RemarkLbl.setVisibility(View.GONE);
            ll_edit_Remark.setVisibility(View.GONE);
            edit_Remark.setVisibility(View.GONE);

            ProposedOrReviseCompletedByDateValue.setEnabled(true);//enable propose date fields
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            edit_Reason.setTextColor(getResources().getColor(R.color.black));
            if (havePendingReq) {//show >> propose with pending request
                PendingReqNoteLayout.setVisibility(View.VISIBLE);
            } else {//without pending request
                PendingReqNoteLayout.setVisibility(View.GONE);
            }
            // ProposeOrReviseAccess is only written in the Propose and Revise branches. The
            // approve, reject and fallback modes keep whatever value it held before.
            ProposeOrReviseAccess = "Propose";
        } else if (isReviseCompletedBydate) {
            txt_agenda_count_meet.setVisibility(View.VISIBLE);

            // Each pass through this branch adds one more watcher, since addTextChangedListener
            // appends rather than replaces. They all write the same counter text, so stacked
            // watchers still show one consistent value.
            addTextWatcher();

            currentCompletedByDateLbl.setText(getString(R.string.CurrentCompleteByDate));
            ProposedOrReviseCompletedByDateLbl.setText(Html.fromHtml(getString(R.string.ReviseCompleted)));
            ReasonLbl.setText(Html.fromHtml(getString(R.string.Reason)));

            SaveOrApproveBtn.setText(getString(R.string.Save));
            CancelOrRejectBtn.setText(getString(R.string.Cancel));

            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            RemarkLbl.setVisibility(View.GONE);
            ll_edit_Remark.setVisibility(View.GONE);
            edit_Remark.setVisibility(View.GONE);
            PendingReqNoteLayout.setVisibility(View.GONE);

            ProposedOrReviseCompletedByDateValue.setEnabled(true);//enable propose date fields
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            edit_Reason.setTextColor(getResources().getColor(R.color.black));

            ProposeOrReviseAccess = "AutoApproval";
        } else if (isProposeCompletedBydateWithApproveReject) {
            //isproposedcomplete >> existing pending request >> to approve or reject

            currentCompletedByDateLbl.setText(getString(R.string.CurrentCompleteByDate));
            ProposedOrReviseCompletedByDateLbl.setText(getString(R.string.ProposedCompleteByDate));
            ReasonLbl.setText(getString(R.string.Reason_notCompulsory));
            SaveOrApproveBtn.setText(getString(R.string.Approve));
            CancelOrRejectBtn.setText(getString(R.string.Reject));
            ReviseCompletedByDateLbl.setText(Html.fromHtml(getString(R.string.ReviseCompleted)));
            RemarkLbl.setText(Html.fromHtml(getString(R.string.hints_remark)));

            ReviseCompletedByDateLayout.setVisibility(View.VISIBLE);
            RemarkLbl.setVisibility(View.VISIBLE);
            ll_edit_Remark.setVisibility(View.VISIBLE);
            edit_Remark.setVisibility(View.VISIBLE);
            PendingReqNoteLayout.setVisibility(View.GONE);

            ProposedOrReviseCompletedByDateValue.setEnabled(false);//disable propose date fields and reason
            edit_Reason.setEnabled(false);//disable propose date fields and reason
            edit_Reason.setTextColor(getResources().getColor(R.color.gray));//disable propose date fields and reason
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            edit_Remark.setTextColor(getResources().getColor(R.color.black));
            ReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));
        } else if (isFromApproveOnlyFromPending) {
            currentCompletedByDateLbl.setText(getString(R.string.CurrentCompleteByDate));
            ProposedOrReviseCompletedByDateLbl.setText(getString(R.string.ProposedCompleteByDate));
            ReasonLbl.setText(getString(R.string.Reason_notCompulsory));
            ReviseCompletedByDateLbl.setText(Html.fromHtml(getString(R.string.ReviseCompleted)));
            RemarkLbl.setText(Html.fromHtml(getString(R.string.hints_remark)));

            ReviseCompletedByDateLayout.setVisibility(View.VISIBLE);
            RemarkLbl.setVisibility(View.VISIBLE);
            ll_edit_Remark.setVisibility(View.VISIBLE);
            edit_Remark.setVisibility(View.VISIBLE);
            PendingReqNoteLayout.setVisibility(View.GONE);

            SaveOrApproveBtn.setText(getString(R.string.Approve));
            CancelOrRejectBtn.setVisibility(View.GONE);

            ProposedOrReviseCompletedByDateValue.setEnabled(false);//disable propose date fields and reason
            edit_Reason.setEnabled(false);
            edit_Reason.setTextColor(getResources().getColor(R.color.gray));
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));//current date label and val
            edit_Remark.setTextColor(getResources().getColor(R.color.black));//remark val
            ReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));//revise date fields val

        } else {
            currentCompletedByDateLbl.setText(getString(R.string.CurrentCompleteByDate));
            ProposedOrReviseCompletedByDateLbl.setText(getString(R.string.ProposedCompleteByDate));
            ReasonLbl.setText(getString(R.string.Reason_notCompulsory));
            ReviseCompletedByDateLbl.setText(Html.fromHtml(getString(R.string.ReviseCompleted)));
            RemarkLbl.setText(Html.fromHtml(getString(R.string.hints_remark)));

            ReviseCompletedByDateLayout.setVisibility(View.VISIBLE);
            RemarkLbl.setVisibility(View.VISIBLE);
            ll_edit_Remark.setVisibility(View.VISIBLE);
            edit_Remark.setVisibility(View.VISIBLE);
            PendingReqNoteLayout.setVisibility(View.GONE);

            // This GONE overrides the VISIBLE set a few lines above, so in this fallback mode the
            // revise date row stays hidden while the remark field stays shown.
            ReviseCompletedByDateLayout.setVisibility(View.GONE);//no action on propose or revise date
            SaveOrApproveBtn.setVisibility(View.GONE);
            CancelOrRejectBtn.setText(getString(R.string.Reject));

            ProposedOrReviseCompletedByDateValue.setEnabled(false);//disable propose date fields and reason
            edit_Reason.setEnabled(false);
            edit_Reason.setTextColor(getResources().getColor(R.color.gray));
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));//current date label and val
            edit_Remark.setTextColor(getResources().getColor(R.color.black));//remark val
            ReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));//revise date fields val
        }

    }

    private void addTextWatcher() {

        edit_Reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int count = 0;
                // A null Editable counts as zero characters, so the counter reads "0/1000".
                if (editable != null) {
                    count = editable.length();
                }
                // Shows the current reason length against 1000, e.g. 42 typed characters give
                // "42/1000". The 1000 is only displayed here and is not enforced.
                txt_agenda_count_meet.setText(count + "/1000");
            }
        });
    }

    @Override
    public void getLetestRequestDetails(LetestRequestModel letestRequestdata, boolean isHavingCompleteByDateChangeRequesObject) {
        if (isHavingCompleteByDateChangeRequesObject) {
            this.letestRequestdata = letestRequestdata;
            // Kept so a later approve, reject or save can refer to the same change request.
            CompleteByDateChangeRequestId = letestRequestdata.getCompleteByDateChangeRequestId();

            currentCompletedByDateValue.setText(letestRequestdata.getCurrentCompleteByDateString());

            // havePendingReq must be set before displayDesign() runs, because the Propose branch
            // reads it to show the pending note. Any status spelling such as "PENDING" matches,
            // and getRequestStatus() must not return null here.
            if (isProposeCompletedBydate && letestRequestdata.getRequestStatus().equalsIgnoreCase("Pending")) {//pending request
                havePendingReq = true;
            } else {
                havePendingReq = false;
            }

            displayDesign();

            // The proposed date and reason of the latest request are filled in only for the review
            // modes. This runs after displayDesign() has disabled and greyed those fields, so they
            // show read-only data.
            if (isProposeCompletedBydateWithApproveReject || isFromApproveOnlyFromPending || isFromRejectOnlyFromPending) {
                ProposedOrReviseCompletedByDateValue.setText(letestRequestdata.getProposedCompleteByDateString());
                edit_Reason.setText(letestRequestdata.getRequestReason());
            }
        } else {
            currentCompletedByDateValue.setText(PreviousCompletByDate);
            displayDesign();
        }

    }

    public void showReadMore(TextView briefTextView, TextView fullTextView) {
        briefTextView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first so the check runs only on the first
                        // pre-draw pass.
                        briefTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The line count is read before the two-line cap is applied, so it
                        // reflects the full text. The full view is shown only when the text needs
                        // three or more lines.
                        if (briefTextView.getLineCount() <= 2) {
                            fullTextView.setVisibility(View.GONE);
                            briefTextView.setMaxLines(2);
                        } else {
                            fullTextView.setVisibility(View.VISIBLE);
                            briefTextView.setMaxLines(2);
                        }
                        // Returning true lets the current frame draw.
                        return true;
                    }
                });
    }


    public void showBackBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.propose_complete_by_bottomsheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        // Expanded at once so the Yes/Cancel buttons are visible without dragging the sheet up.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);

        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        // colorTheme must be a color string that Color.parseColor accepts, such as "#1E88E5".
        // Otherwise opening the sheet throws.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Alert");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the save request starts, so a second tap on Yes cannot
                // reach this handler again.
                bottomSheetDialog.dismiss();

                // The flag is set before the request is sent, so it is already true when the call
                // to listner reports back.
                Constants.dateIssue = true;

                JSONObject mainObj = getRequestForProposedOrRevisedCompletedByDate(false);

                new SaveRevisedOrProposedDate().saveReviseOrProposedDate(getContext(), UserId, mainObj, listner);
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
     * The three checks below are plain ifs, but a RadioGroup holds at most one checked id, so at
     * most one block runs. If nothing is checked (-1), nothing is saved and no message is shown.
     */
    private void onCheckvalidation() {
        Update_Issue_Point_Closure update_issue_point_closure = new Update_Issue_Point_Closure();
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Resolution) {
            // Without point details or meeting type/sub-type names, only the notes and the date
            // are required. The time is sent as selectedTimef, which may still be null.
            if (saerch_issue_deatils_point == null || saerch_issue_deatils_point.getMeetingTypeName() == null || saerch_issue_deatils_point.getMeetingSubTypeName() == null) {
                // TextUtils.isEmpty treats both null and "" as empty. Text made only of spaces
                // passes.
                if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                    if (!TextUtils.isEmpty(strSelectedDate)) {
                        update_issue_point_closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                        update_issue_point_closure.setResolutionDate(strSelectedDate);
                        // The time is passed through without a check in this path.
                        update_issue_point_closure.setResolutionTime(selectedTimef);
                        update_issue_point_closure.setResolvedPoint(true);
                        // Every successful path builds a fresh closure object, calls
                        // request_Update on it, and then hands that same object to
                        // onNextScreenCall.
                        update_issue_point_closure.request_Update(update_issue_point_closure);
                        onNextScreenCall(update_issue_point_closure);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");

                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), " Please Enter Resolution Note ");

                }
            } else {
                // With isResolationCombyByDate set, the short check (notes and date) applies even
                // when meeting details are present.
                if (!isResolationCombyByDate) {
                    if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                        // The root cause is read from the loaded point details, not from the
                        // screen. It must be non-null, since toString() is called on it.
                        if (!TextUtils.isEmpty(saerch_issue_deatils_point.getRootCause().toString())) {
                            if (!TextUtils.isEmpty(etRootCauseDesc.getText().toString())) {
                                if (!TextUtils.isEmpty(strSelectedDate)) {
                                    // The time check reads the label text after trimming, so
                                    // whitespace alone counts as empty. The value actually sent is
                                    // selectedTimef.
                                    if (!TextUtils.isEmpty(textview_Time.getText().toString().trim())) {
                                        update_issue_point_closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                                        update_issue_point_closure.setImmediateCorrection(edittext_ImmediateCorrection.getText().toString());
                                        update_issue_point_closure.setRootCasue(edittext_RootCause.getText().toString());
                                        update_issue_point_closure.setCorrectiveAction(edittext_CorrectiveAction.getText().toString());
                                        update_issue_point_closure.setResolutionDate(strSelectedDate);
                                        update_issue_point_closure.setResolutionTime(selectedTimef);
                                        update_issue_point_closure.setResolvedPoint(true);
                                        update_issue_point_closure.request_Update(update_issue_point_closure);
                                        onNextScreenCall(update_issue_point_closure);

                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), " Please Select Time ");

                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                                }


                            } else {
                                new GlobalToast().showToastMessage(getActivity(), " Please Enter Root case Description ");

                            }


                        } else {
                            new GlobalToast().showToastMessage(getActivity(), " Please Enter Root Cause ");
                        }

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), " Please Enter Resolation Note ");
                    }
                } else {
                    if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                        if (!TextUtils.isEmpty(strSelectedDate)) {
                            update_issue_point_closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                            update_issue_point_closure.setResolutionDate(strSelectedDate);
                            update_issue_point_closure.setResolutionTime(selectedTimef);
                            update_issue_point_closure.setResolvedPoint(true);
                            update_issue_point_closure.request_Update(update_issue_point_closure);
                            onNextScreenCall(update_issue_point_closure);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");

                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), " Please Enter Resolution Note ");

                    }

                }

            }
        }
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Forward) {


            // Only the SPCL user option is handled. Any other choice in radioGroup saves nothing
            // and shows no message.
            if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {

                // The checks run in this order, so the toast names the first missing field: Action
                // By, Function, Project, Region, Vertical, then Reason.
                if (!TextUtils.isEmpty(UserId)) {
                    // Project is checked through checkProjectVal() instead of an empty-string test
                    // like the other fields.
                    if (!TextUtils.isEmpty(selected_Function)) { if (checkProjectVal()) {
                        if (!TextUtils.isEmpty(selected_Region)) {
                            if (!TextUtils.isEmpty(selected_Vertical)) {
                                if (!TextUtils.isEmpty(edittext_Reason_Forword.getText().toString())) {

                                    update_issue_point_closure.setReason(edittext_Reason_Forword.getText().toString());
                                    update_issue_point_closure.setForwardPoint(true);
                                    update_issue_point_closure.setSPCPLEmployee(true);
                                    update_issue_point_closure.setActionBy(UserId);
                                    update_issue_point_closure.setActionByEmail(textView_Email_Value.getText().toString());
                                    update_issue_point_closure.setActionByName(textView_Action_By_Value.getText().toString());

                                    // selected_Level is sent without a check and may be null or
                                    // empty.
                                    update_issue_point_closure.setLevelId(selected_Level);
                                    update_issue_point_closure.setFunctionIdsArray(selected_Function);
                                    update_issue_point_closure.setProjectIdsArray(selected_Project);
                                    update_issue_point_closure.setRegionIdsArray(selected_Region);
                                    update_issue_point_closure.setVerticalIdsArray(selected_Vertical);

                                    // Both the selected lists and the cascading lists are sent,
                                    // along with the comma-joined selections above.
                                    update_issue_point_closure.setList_Verticals(list_Vertical);
                                    update_issue_point_closure.setListCascading_Verticals(listCascading_Vertical);
                                    update_issue_point_closure.setList_Regions(list_Region);
                                    update_issue_point_closure.setListCascading_Regions(listCascading_Region);
                                    update_issue_point_closure.setList_Projects(list_Project);
                                    update_issue_point_closure.setListCascading_Projects(listCascading_Project);
                                    update_issue_point_closure.setListFuctions(listFuction);
                                    update_issue_point_closure.setListFuction_casateds(listFuction_casated);
                                    update_issue_point_closure.setListLevels(listLevelon);

                                    update_issue_point_closure.request_Update(update_issue_point_closure);
                                    onNextScreenCall(update_issue_point_closure);
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), " Please Enter Reason ");


                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), "Vertical is mandatory field.");

                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), "Region is mandatory field.");

                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Project is mandatory field.");

                    }

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Function is mandatory field.");

                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Action By is mandatory field.");

                }

            }
        }
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Wrongly_Assigned) {
            // A wrongly assigned point needs only a non-empty reason.
            if (!TextUtils.isEmpty(edittext_Reason_WronglyAssing.getText().toString())) {

                update_issue_point_closure.setReason(edittext_Reason_WronglyAssing.getText().toString());
                update_issue_point_closure.setWronglyAssignedPoint(true);

                update_issue_point_closure.request_Update(update_issue_point_closure);
                onNextScreenCall(update_issue_point_closure);
            } else {
                new GlobalToast().showToastMessage(getActivity(), " Please Enter Reason ");

            }
        }
    }
}
