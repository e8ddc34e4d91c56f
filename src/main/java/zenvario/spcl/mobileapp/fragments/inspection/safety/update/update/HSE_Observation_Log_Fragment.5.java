package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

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
 * Dialog fragment for HSE observation logs. The part here builds a bottom sheet showing one
 * observation log entry's closure-commitment status and its texts.
 */
public class HSE_Observation_Log_Fragment extends DialogFragment implements View.OnClickListener, OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {



    /**
     * Views inside the status bottom sheet. showBottomSheetDialog uses them right after
     * initBottomSheet, so they must be bound to the current sheet's content by then, or the calls
     * below hit views of an older sheet or null.
     */
    TextView Status_Value, actionOn_Value,  reason_Value, closureRemarkOrActionTaken_Value, analysedRootCause_Value, analysedRootCauseDescription_Value ;

    TextView analysedRootCause_read_more_lbl, analysedRootCauseDescription_read_more_lbl ;

    TextView  actionOn_lbl , closure_read_more_lbl, reason_read_more_lbl ;

    RelativeLayout reason_layout, actionOn_layout ;

    ImageView dismissDialog;

       /**
        * Opens a non-cancelable, fully expanded bottom sheet for one log entry. The status string
        * picks which rows show, the row label, the status text and tint, and what each "read more"
        * label opens. The fragment must be attached: getContext() and getActivity() are used
        * directly.
        */
       private void showBottomSheetDialog(ObservationLog_Model observationLogModel) {


        final BottomSheetDialog bottomSheetDialog;

        // getContext() is null once the fragment is detached, so this must run while it is
        // attached.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);

        // Back press and outside taps do not close the sheet. The only dismiss call in this method
        // is the dismissDialog click, so that view must be present in the layout.
        bottomSheetDialog.setCancelable(false);
        // The content must be set before looking up design_bottom_sheet and before
        // initBottomSheet. Until then the sheet's views do not exist.
        bottomSheetDialog.setContentView(R.layout.tooltip_observation_log_status);

        // design_bottom_sheet is the Material container that wraps the content. Forcing
        // STATE_EXPANDED opens the sheet at full height instead of the peek height.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        // This must come before the listener and setText calls below, which all go through the
        // view fields.
        initBottomSheet(bottomSheetDialog);


        // This closes only the bottom sheet. The hosting DialogFragment stays as it is.
        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The status is compared without regard to case, so "approved" and "APPROVED" take the
        // same branch. A null status throws here. A status matching none of the six branches sets
        // no text and no listeners, but the sheet is still shown with the layout's defaults.
        if (observationLogModel.getClosureCommitmentRequestStatus().equalsIgnoreCase("Created")) {

            actionOn_layout.setVisibility(View.VISIBLE);
            // The reason row is hidden, yet reason_Value is still filled below. Showing the row
            // again later needs no extra setText.
            reason_layout.setVisibility(View.GONE);


            // The label is set per branch because the same view is reused for approval, rejection
            // and expiry dates.
            actionOn_lbl.setText("Approved On: ");

            // The status shown is a fixed string per branch, not the raw value. Any casing of
            // "created" displays as "Created".
            Status_Value.setText("Created");

            reason_Value.setText(observationLogModel.getReason());

            //`date
            actionOn_Value.setText(observationLogModel.getObservationLogDateString());

            closureRemarkOrActionTaken_Value.setText(observationLogModel.getActionTakenRemark());

            analysedRootCause_Value.setText(observationLogModel.getAnalyseRootCause());

            analysedRootCauseDescription_Value.setText(observationLogModel.getAnalyseRootCauseDescription());

            // The tint colour comes from the activity's resources, so getActivity() must be
            // non-null here too.
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.blue)));

            // Each read-more listener captures the model and calls its getter on tap, not when the
            // sheet is built. The dialog shows the model's value at click time, which can differ
            // from the TextView text set above.
            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    // Bundle keys are case-sensitive. "text" and "Title" must be spelt exactly as
                    // the receiving dialog expects.
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    // Shown through the child fragment manager, so the dialog belongs to this
                    // fragment. Every read-more label uses the same tag "Check", so the tag alone
                    // cannot tell which text is open, and repeated taps add more instances.
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

        }
        else if (observationLogModel.getClosureCommitmentRequestStatus().equalsIgnoreCase("Approved")) {

            // Same rows and label as "Created". Only the status text and the green tint differ.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.GONE);

            actionOn_lbl.setText("Approved On: ");

            actionOn_Value.setText(observationLogModel.getObservationLogDateString());

            closureRemarkOrActionTaken_Value.setText(observationLogModel.getActionTakenRemark());

            analysedRootCause_Value.setText(observationLogModel.getAnalyseRootCause());

            analysedRootCauseDescription_Value.setText(observationLogModel.getAnalyseRootCauseDescription());

            reason_Value.setText(observationLogModel.getReason());

            Status_Value.setText("Approved");

            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

        }else if(observationLogModel.getClosureCommitmentRequestStatus().equalsIgnoreCase("SelfApproved"))
        {

            // A self-approved entry displays exactly like an approved one: text "Approved" with
            // the same green tint. The sheet does not show the difference.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.GONE);

            actionOn_lbl.setText("Approved On: ");

            actionOn_Value.setText(observationLogModel.getObservationLogDateString());

            closureRemarkOrActionTaken_Value.setText(observationLogModel.getActionTakenRemark());

            analysedRootCause_Value.setText(observationLogModel.getAnalyseRootCause());

            analysedRootCauseDescription_Value.setText(observationLogModel.getAnalyseRootCauseDescription());

            reason_Value.setText(observationLogModel.getReason());

            // The raw status "SelfApproved" is never displayed. Only this fixed text is.
            Status_Value.setText("Approved");

            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

        } else if (observationLogModel.getClosureCommitmentRequestStatus().equalsIgnoreCase("Pending")) {

            // Both the date row and the reason row are hidden for a pending entry. Their values
            // are still filled in below.
            actionOn_layout.setVisibility(View.GONE);
            reason_layout.setVisibility(View.GONE);

            Status_Value.setText("Pending");


            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Pending)));

            analysedRootCause_Value.setText(observationLogModel.getAnalyseRootCause());

            closureRemarkOrActionTaken_Value.setText(observationLogModel.getActionTakenRemark());

            actionOn_Value.setText(observationLogModel.getObservationLogDateString());

            analysedRootCauseDescription_Value.setText(observationLogModel.getAnalyseRootCauseDescription());

            reason_Value.setText(observationLogModel.getReason());

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");

                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");

                }
            });


            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });


            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

        } else if (observationLogModel.getClosureCommitmentRequestStatus().equalsIgnoreCase("Rejected")) {


            // Both rows are visible. The reason row here carries the rejection reason, not
            // getReason().
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.VISIBLE);

            actionOn_lbl.setText("Rejection On: ");

            actionOn_Value.setText(observationLogModel.getObservationLogDateString());

            closureRemarkOrActionTaken_Value.setText(observationLogModel.getActionTakenRemark());

            analysedRootCause_Value.setText(observationLogModel.getAnalyseRootCause());

            analysedRootCauseDescription_Value.setText(observationLogModel.getAnalyseRootCauseDescription());

            // getRejectionReason() is used only in this branch. All other branches fill the reason
            // row from getReason().
            reason_Value.setText(observationLogModel.getRejectionReason());

            Status_Value.setText("Rejected");

            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Reject)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            // This read-more opens getRejectionReason(), matching what reason_Value shows in this
            // branch. Its title stays "Reason : ".
            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getRejectionReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

        } else if (observationLogModel.getClosureCommitmentRequestStatus().equalsIgnoreCase("Expired")) {

            // The reason row is visible for an expired entry, filled from getReason(). Unlike the
            // rejected branch, it does not use the rejection reason.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.VISIBLE);

            actionOn_Value.setText(observationLogModel.getObservationLogDateString());

            closureRemarkOrActionTaken_Value.setText(observationLogModel.getActionTakenRemark());

            analysedRootCause_Value.setText(observationLogModel.getAnalyseRootCause());

            analysedRootCauseDescription_Value.setText(observationLogModel.getAnalyseRootCauseDescription());

            reason_Value.setText(observationLogModel.getReason());

            // The label is set after the values here. The order does not matter, since it is a
            // separate view from actionOn_Value.
            actionOn_lbl.setText("Expired On: ");

            Status_Value.setText("Expired");


            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Expier)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

        }//expire
        
        // This runs after whichever branch matched, or none, so the sheet always opens once the
        // status has been read without throwing.
        bottomSheetDialog.show();
    }
}
