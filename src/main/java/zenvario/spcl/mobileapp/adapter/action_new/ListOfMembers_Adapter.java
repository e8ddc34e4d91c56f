/*
 * Shows the members (stakeholders) of an action request meeting in a RecyclerView, one row each
 * with type, name, email, role, an attendance switch with a radio pair, and a delete icon.
 * onCreateViewHolder pulls the shared ActionRequestDetails_Model and the theme colour from the
 * application, and it must run before each holder is built, because the holder's constructor tints
 * views with that colour. onBindViewHolder decides for each row which controls are shown or
 * enabled, using the member's user id and role and the meeting's status and access flags.
 * Attendance changes and confirmed deletions are not applied here; they go to the
 * DeleteMember_interface callback with the row's action request id and stakeholder id.
 */
package zenvario.spcl.mobileapp.adapter.action_new;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.action_inspection.DeleteMember_interface;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.StakeholderDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ListOfMembers_Adapter extends RecyclerView.Adapter<ListOfMembers_Adapter.ListOfMembersViewHolder> {

    private Context context;
    /**
     * Backing list, read by position during binding and again inside every click handler, so the
     * ids sent to the callback come from the list as it stands when the user taps.
     */
    private ArrayList<StakeholderDetails> stakeholderDetailsList;
    /**
     * Receives attendance changes through isCheckMemberIsPresent and confirmed removals through
     * onDeleteMember.
     */
    private DeleteMember_interface deleteMember_interface;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * colorTheme holds a colour string that is passed to Color.parseColor for the delete icon, the
     * radio tints and the dialog buttons.
     */
    private String userMailId,colorTheme;
    private SPCL_Application spcl_application;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Taken from the parent's context, which must be an Activity whose application is an
     * SPCL_Application, or the casts in onCreateViewHolder throw.
     */
    Activity activity;

    /**
     * Meeting-level state shared by every row: its status and two access flags decide whether
     * delete and attendance editing are allowed.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;



    public ListOfMembers_Adapter(Context context, ArrayList<StakeholderDetails> stakeholderDetailsList, DeleteMember_interface deleteMember_interface) {
        this.stakeholderDetailsList = stakeholderDetailsList;
        this.context = context;
        this.deleteMember_interface = deleteMember_interface;
    }

    @NonNull
    @Override
    public ListOfMembers_Adapter.ListOfMembersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row loses its root layout params; the holder
        // constructor sets width MATCH_PARENT and height WRAP_CONTENT to make up for this.
        View view = LayoutInflater.from(context).inflate(R.layout.action_inspection_members_list, null);
        spcl_databaseHandler = new SPCL_DatabaseHandler(context);
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        activity = (Activity) parent.getContext();
        spcl_application = (SPCL_Application) activity.getApplication();
        // Re-read from the application each time a holder is created, and every row bound
        // afterwards uses this one model.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();

        spcl_universalFunctions.fontTheme();
        // Must be set before the holder is built on the next line, because the holder's
        // constructor parses colorTheme for its tints.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new ListOfMembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListOfMembersViewHolder holder, int position) {

        StakeholderDetails stakeholderDetails = stakeholderDetailsList.get(position);

        // Members flagged as employees show "SPCPL"; all others show "External".
        if (stakeholderDetails.isSPCPLEmployee()) {
            holder.tv_memberType.setText("SPCPL");
        } else {
            holder.tv_memberType.setText("External");
        }
        holder.tv_memberName.setText(stakeholderDetails.getStakeholderName());
        holder.tv_memberEmailId.setText(stakeholderDetails.getEmailId());

        // TO CHECK MEMBER ROLE
        if (!stakeholderDetails.getRoleName().equals("Distribution")) {
            // The action area is hidden only for the exact, case-sensitive role name
            // "Distribution"; every other role keeps it visible.
            holder.ll_action.setVisibility(View.VISIBLE);
        } else {
            holder.ll_action.setVisibility(View.GONE);
        }

        holder.tv_memberRole.setText(stakeholderDetails.getRoleName());

        // TO CHECK MEMBER ATTENDENT ON MEETING OR NOT
        if(stakeholderDetailsList.get(position).isPresentInMeeting()) {
            // Both buttons are set explicitly, so a recycled row never keeps the previous member's
            // choice.
            holder.radio_btn_Yes.setChecked(true);
            holder.radio_btn_No.setChecked(false);
        } else {
            holder.radio_btn_Yes.setChecked(false);
            holder.radio_btn_No.setChecked(true);
        }


        // The old listener is removed first; otherwise setChecked on a recycled holder would fire
        // it and report the value to the previous member's ids.
        holder.switchButtons.setOnCheckedChangeListener(null);
        holder.switchButtons.setChecked(stakeholderDetailsList.get(position).isPresentInMeeting());

        // Starts from the absent state and switches to present if the member attended. Example:
        // when isPresentInMeeting is false, absentText stays visible.
        holder.absentText.setVisibility(View.VISIBLE);
        if (holder.switchButtons.isChecked()){
            holder.presentText.setVisibility(View.VISIBLE);
            holder.absentText.setVisibility(View.GONE);
        }



        // TO CHECK IF THE CURRENT USER WANT TO DELETE OWN ACCOUNT
        if (stakeholderDetails.getUserId().equals(Constants.USER_ID)) {
            // A member can't delete themselves: the icon is hidden when the row's user id equals
            // Constants.USER_ID.
            holder.cancelIcon.setVisibility(View.GONE);
        } else {
            holder.cancelIcon.setVisibility(View.VISIBLE);
        }

        // Each check from here on can only hide the icon and never shows it again, so any single
        // matching condition removes delete for the row.
        if (stakeholderDetails.getRoleName().equalsIgnoreCase(Constants.CreatorRole) ||
                stakeholderDetails.getRoleName().equalsIgnoreCase(Constants.DistributionRole)){
            holder.cancelIcon.setVisibility(View.GONE);
        }

        // Status matching here is case-sensitive, unlike the "Ongoing" check further down, which
        // ignores case.
        if(actionRequestDetails_model.getMeetingStatus().equals("Completed") || actionRequestDetails_model.getMeetingStatus().equals("Closed") || actionRequestDetails_model.getMeetingStatus().equals("Cancelled")){
            holder.cancelIcon.setVisibility(View.GONE);
        }

        if(!actionRequestDetails_model.isEditAccessAvailable_UnderData() || !actionRequestDetails_model.isAccessAvailable_UnderData()){
            holder.cancelIcon.setVisibility(View.GONE);
        }

        holder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the confirmation sheet, passing the row's action request id and
                // stakeholder id (read from the list at tap time) as meetingID and
                // meetingMemberId.
                showBottomSheetDialog(0,
                        stakeholderDetailsList.get(position).getActionRequestId(),
                        stakeholderDetailsList.get(position).getStakeholderId());
            }
        });

        // Attendance can be edited only for other members. The block first enables the controls
        // and attaches listeners, then disables them again if the meeting status or the access
        // flags forbid it.
        if (!stakeholderDetails.getUserId().equals(Constants.USER_ID)) {

            holder.radio_btn_No.setClickable(true);
            holder.radio_btn_Yes.setClickable(true);
            holder.switchButtons.setClickable(true);
            // Alpha 1 restores full opacity on a recycled row that was dimmed for a different
            // member.
            holder.switchButtons.setAlpha(1f);

            holder.radio_btn_No.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    System.out.println("PRESENT YSE");

                    // The No button reports absence (false) to the callback; the Yes button below
                    // reports presence (true).
                    deleteMember_interface.isCheckMemberIsPresent(stakeholderDetailsList.get(position).getActionRequestId(), stakeholderDetailsList.get(position).getStakeholderId(), false );

                }
            });

            holder.radio_btn_Yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    deleteMember_interface.isCheckMemberIsPresent(stakeholderDetailsList.get(position).getActionRequestId(), stakeholderDetailsList.get(position).getStakeholderId(), true );

                }
            });

            holder.switchButtons.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reports the new state, then flips the labels locally so the row shows the
                    // change before the list is rebound.
                    deleteMember_interface.isCheckMemberIsPresent(stakeholderDetailsList.get(position).getActionRequestId(), stakeholderDetailsList.get(position).getStakeholderId(), isChecked );
                    holder.presentText.setVisibility(View.GONE);
                    holder.absentText.setVisibility(View.GONE);
                    if (isChecked){
                        holder.presentText.setVisibility(View.VISIBLE);
                    }else{
                        holder.absentText.setVisibility(View.VISIBLE);
                    }
                }
            });



            // Outside an ongoing meeting (compared ignoring case), the controls stay visible but
            // can't be tapped, and the switch is dimmed. Example: status "Completed" ends with
            // setClickable(false) and alpha 0.5.
            if (!actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {

                holder.radio_btn_No.setClickable(false);
                holder.radio_btn_Yes.setClickable(false);
                holder.switchButtons.setClickable(false);
                holder.switchButtons.setAlpha(0.5f);

            }

            // Missing either access flag locks the controls the same way, whatever the meeting
            // status.
            if(!actionRequestDetails_model.isEditAccessAvailable_UnderData() || !actionRequestDetails_model.isAccessAvailable_UnderData()) {
                holder.radio_btn_No.setClickable(false);
                holder.radio_btn_Yes.setClickable(false);
                holder.switchButtons.setClickable(false);
                holder.switchButtons.setAlpha(0.5f);
            }

        }else {
            // On the current user's own row the radio listeners are cleared; the switch listener
            // was already cleared above, so this row sends no attendance updates.
            holder.radio_btn_No.setOnClickListener(null);
            holder.radio_btn_Yes.setOnClickListener(null);
            holder.radio_btn_No.setClickable(false);
            holder.radio_btn_Yes.setClickable(false);
            holder.switchButtons.setClickable(false);
            holder.switchButtons.setAlpha(0.5f);
        }
    }

    @Override
    public int getItemCount() {
        return stakeholderDetailsList.size();
    }

    public class ListOfMembersViewHolder extends RecyclerView.ViewHolder {

        TextView tv_memberType, tv_memberName, tv_memberEmailId, tv_memberRole, witnessTypeLabel;
        ImageView cancelIcon;
        RadioButton radio_btn_No,radio_btn_Yes;

        LinearLayout ll_action;

        SwitchCompat switchButtons;
        TextView presentText, absentText;

        public ListOfMembersViewHolder(@NonNull View view) {
            super(view);

            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            tv_memberType = view.findViewById(R.id.tv_memberType);
            tv_memberName = view.findViewById(R.id.tv_memberName);
            tv_memberEmailId = view.findViewById(R.id.tv_memberEmailId);
            tv_memberRole = view.findViewById(R.id.tv_memberRole);
            cancelIcon = view.findViewById(R.id.cancelIcon);
            radio_btn_Yes = view.findViewById(R.id.radio_btn_Yes);
            ll_action = view.findViewById(R.id.ll_action);
            radio_btn_No = view.findViewById(R.id.radio_btn_No);
            // Color.parseColor throws if colorTheme is not a valid colour string, so the theme
            // must already be loaded.
            cancelIcon.setColorFilter(Color.parseColor(colorTheme));

            radio_btn_No.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            radio_btn_Yes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));


            switchButtons = view.findViewById(R.id.switchButton);
            presentText = view.findViewById(R.id.presentText);
            absentText = view.findViewById(R.id.absentText);

        }
    }

    /**
     * Builds a confirmation bottom sheet each time it is called. Only the YES button reports the
     * deletion; CANCEL, or dismissing the sheet, sends nothing to the callback.
     */
    private void showBottomSheetDialog(int typeFor, int meetingID, int meetingMemberId) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        bottomSheetDialog.setCancelable(true);
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // design_bottom_sheet is the Material dialog's own container; its behaviour is set to
        // expanded so the sheet opens fully instead of at peek height.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title, txt_heading, txt_yes, txt_cancel;

        txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Confirm");
        txt_heading.setText("Do you want to delete this member?");
        txt_yes.setText("YES");
        txt_cancel.setText("CANCEL");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the global checkForDialog flag before the callback runs, then dismisses
                // the sheet.
                Constants.checkForDialog = false;
                deleteMember_interface.onDeleteMember(meetingID, meetingMemberId);
                bottomSheetDialog.dismiss();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();

    }
}
