package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Observation_Log_Click;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.OnClickOfObservationLog;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationLog_Model;

/**
 * Only the bottom-sheet builder for an observation log's closure status is shown among the many
 * callbacks this dialog fragment implements.
 */
public class Observation_Log_Fragment  extends DialogFragment implements View.OnClickListener, OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {
    /**
     * These views belong to the bottom sheet currently being built. They are reassigned by
     * initBottomSheet each time showBottomSheetDialog runs, so they refer to the newest sheet
     * only.
     */
    ImageView dismissDialog;
    TextView Status_Value,closureRemarkOrActionTaken_Value,analysedRootCause_Value,analysedRootCauseDescription_Value,closure_read_more_lbl,analysedRootCause_read_more_lbl,analysedRootCauseDescription_read_more_lbl,reason_read_more_lbl,reason_Value,actionOn_lbl,actionOn_Value;
    RelativeLayout reason_layout,actionOn_layout;

    /**
     * Shows the status bottom sheet for an observation log, filling its labels from the
     * log model and wiring the read-more links.
     */
    private void showBottomSheetDialog(ObservationLog_Model observationLog_model) {
        // getContext() must be non-null, which holds only while the fragment is attached.
        // R.style.SheetDialog supplies the sheet's theme.
        final BottomSheetDialog bottomSheetDialog =new BottomSheetDialog(getContext(),R.style.SheetDialog);
        // With cancelable off, the back key and taps outside the sheet do nothing. The
        // dismissDialog icon is the only way to close it, so that listener has to stay.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(R.layout.tooltip_observation_log_status);
        // design_bottom_sheet is the container id that the Material BottomSheetDialog wraps around
        // the content. It only exists once setContentView has run, so these two lines must stay in
        // this order.
        FrameLayout bottomSheet =bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Forcing STATE_EXPANDED opens the sheet at full height at once instead of at the peek
        // height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // This must run before anything below it. dismissDialog and every label and layout used
        // later are read from the fields, so they have to be bound to this dialog's views first.
        // If the call were moved after the listener, dismissDialog would point at another dialog's
        // view or be null.
        initBottomSheet(bottomSheetDialog);
        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        // The status must not be null, since equalsIgnoreCase is called on it. The matching
        // ignores case, so "approved" and "APPROVED" take the same branch. A status that matches
        // none of the six values runs no branch. The sheet is then shown with the labels,
        // visibility and click handlers as initBottomSheet left them.
        if(observationLog_model.getClosureCommitmentRequestStatus().equalsIgnoreCase("Created")){
            // Created, Approved, SelfApproved and Pending keep the reason row hidden, so its
            // read-more link is not reachable in those states even though a listener is attached.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.GONE);
            // Created uses the same "Approved On: " label and log date as the approved states,
            // while its status text and blue tint differ.
            actionOn_lbl.setText("Approved On: ");
            Status_Value.setText("Created");
            reason_Value.setText(observationLog_model.getReason());
            actionOn_Value.setText(observationLog_model.getObservationLogDateString());
            closureRemarkOrActionTaken_Value.setText(observationLog_model.getActionTakenRemark());
            analysedRootCause_Value.setText(observationLog_model.getAnalyseRootCause());
            analysedRootCauseDescription_Value.setText(observationLog_model.getAnalyseRootCauseDescription());
            // getActivity() must be non-null here, so this sheet can only be built while the
            // fragment is attached. The tint colour per status is blue for Created, Approve_green
            // for Approved and SelfApproved, Pending, Reject and Expier.
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.blue)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    // ReadMoreDialog receives the full text under the key "text" and a heading
                    // under "Title". Bundle keys are case-sensitive, so the spelling here must
                    // match whatever ReadMoreDialog reads.
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    // The style is set before show, because a DialogFragment applies its style
                    // when it creates its dialog.
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    // The child fragment manager ties the read-more dialog to this fragment, so it
                    // is removed along with it. All four links use the same tag "Check", so the
                    // tag does not say which field was opened.
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

        }else if(observationLog_model.getClosureCommitmentRequestStatus().equalsIgnoreCase("Approved")){
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.GONE);
            actionOn_lbl.setText("Approved On: ");
            actionOn_Value.setText(observationLog_model.getObservationLogDateString());
            closureRemarkOrActionTaken_Value.setText(observationLog_model.getActionTakenRemark());
            analysedRootCause_Value.setText(observationLog_model.getAnalyseRootCause());
            analysedRootCauseDescription_Value.setText(observationLog_model.getAnalyseRootCauseDescription());
            reason_Value.setText(observationLog_model.getReason());
            Status_Value.setText("Approved");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));

            // A view holds only one click listener. Each setOnClickListener call replaces whatever
            // handler the label had from an earlier sheet that shares these fields.
            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

        } else if(observationLog_model.getClosureCommitmentRequestStatus().equalsIgnoreCase("SelfApproved")){
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.GONE);
            actionOn_lbl.setText("Approved On: ");
            actionOn_Value.setText(observationLog_model.getObservationLogDateString());
            closureRemarkOrActionTaken_Value.setText(observationLog_model.getActionTakenRemark());
            analysedRootCause_Value.setText(observationLog_model.getAnalyseRootCause());
            analysedRootCauseDescription_Value.setText(observationLog_model.getAnalyseRootCauseDescription());
            reason_Value.setText(observationLog_model.getReason());
            Status_Value.setText("Approved");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });


        }else if(observationLog_model.getClosureCommitmentRequestStatus().equalsIgnoreCase("Pending")){
            // Pending hides both the action-on and reason rows, but still writes their values. A
            // row made visible later would show this log's date and reason rather than blank text.
            actionOn_layout.setVisibility(View.GONE);
            reason_layout.setVisibility(View.GONE);
            Status_Value.setText("Pending");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Pending)));
            analysedRootCause_Value.setText(observationLog_model.getAnalyseRootCause());
            closureRemarkOrActionTaken_Value.setText(observationLog_model.getActionTakenRemark());
            actionOn_Value.setText(observationLog_model.getObservationLogDateString());
            analysedRootCauseDescription_Value.setText(observationLog_model.getAnalyseRootCauseDescription());
            reason_Value.setText(observationLog_model.getReason());

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            // These handlers replace the four set just above. Each view keeps only its last
            // listener, and these open the same dialogs with the same text.
            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

        }
        else if(observationLog_model.getClosureCommitmentRequestStatus().equalsIgnoreCase("Rejected")){
            // Rejected is one of only two statuses that show the reason row. Here the row and its
            // read-more show getRejectionReason, not getReason as in every other branch.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.VISIBLE);
            // The action-on label carries the verb for each status: "Approved On: ", "Rejection
            // On: " or "Expired On: ". The date beneath it is always getObservationLogDateString.
            actionOn_lbl.setText("Rejection On: ");
            actionOn_Value.setText(observationLog_model.getObservationLogDateString());
            closureRemarkOrActionTaken_Value.setText(observationLog_model.getActionTakenRemark());
            analysedRootCause_Value.setText(observationLog_model.getAnalyseRootCause());
            analysedRootCauseDescription_Value.setText(observationLog_model.getAnalyseRootCauseDescription());
            reason_Value.setText(observationLog_model.getRejectionReason());
            Status_Value.setText("Rejected");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Reject)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    // The reason read-more for Rejected passes getRejectionReason, matching the
                    // value in the row above, under the same "Reason : " title.
                    bundle.putString("text",observationLog_model.getRejectionReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });
        } else if (observationLog_model.getClosureCommitmentRequestStatus().equalsIgnoreCase("Expired")) {
            // Expired also shows the reason row. Unlike Rejected, it fills the row from getReason.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.VISIBLE);
            actionOn_Value.setText(observationLog_model.getObservationLogDateString());
            closureRemarkOrActionTaken_Value.setText(observationLog_model.getActionTakenRemark());
            analysedRootCause_Value.setText(observationLog_model.getAnalyseRootCause());
            analysedRootCauseDescription_Value.setText(observationLog_model.getAnalyseRootCauseDescription());
            reason_Value.setText(observationLog_model.getReason());
            actionOn_lbl.setText("Expired On: ");
            Status_Value.setText("Expired");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Expier)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });
        }
        // The sheet is shown only after every branch has filled its labels and listeners, so it
        // never appears with stale or default content.
        bottomSheetDialog.show();
    }
}
