/*
 * Shows the status-change log of one observation as a card list in a RecyclerView.
 * onCreateViewHolder reads the app's theme colour into the adapter, and each new DataObjectHolder
 * then tints its read-more label, attachment strip and view icon with it. onBindViewHolder fills
 * one card from an ObservationLog_Model: its status, who acted, the date, the reason, the
 * attachment count, the closure-request icon and the escalation number. Taps are passed out
 * through callbacks: attachments and the status icon go to OnClickOfObservationLog, the view icon
 * goes to Observation_Log_Click, and the read-more label opens a ReadMoreDialog on the given
 * FragmentManager.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section.Observation_Log_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Observation_Log_Click;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.OnClickOfObservationLog;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.HSE_Observation_Log_Fragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationLog_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Observation_Log_ListAdapter extends RecyclerView.Adapter<Observation_Log_ListAdapter.DataObjectHolder> {
    private Context context;
    private FragmentManager fragmentManager;
    private List<ObservationLog_Model> observationLogModelArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Each constructor sets only one of these two fragment references, so the other stays null.
     */
    private Observation_Log_Fragment mContext=null;
    private HSE_Observation_Log_Fragment HSEContext=null;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private long mLastClickTime=0;
    private OnClickOfObservationLog onClickOfObservationLog;
    private Observation_Log_Click observation_log_click;


    /**
     * Non-static so that its constructor can read the adapter's colorTheme, which
     * onCreateViewHolder must assign before it builds a holder.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textView_Status_Value;
        TextView textView_Action_By_Value;
        TextView textView_DateTime, textView_Reason, textView_readMore_label, attachmentCountText,textView_Esc_No;
        CardView cardView_Observation_Log;
        ImageView img_status,Observation_view;
        RelativeLayout subAttachment_layout,esc_layout;

        public DataObjectHolder(View itemView) {
            super(itemView);
            textView_Status_Value=itemView.findViewById(R.id.textView_Status_Value);
            textView_Action_By_Value=itemView.findViewById(R.id.textView_Action_By_Value);
            textView_DateTime=itemView.findViewById(R.id.textView_DateTime);
            textView_Reason=itemView.findViewById(R.id.textView_Reason);
            textView_readMore_label=itemView.findViewById(R.id.textView_readMore_label);
            attachmentCountText=itemView.findViewById(R.id.attachmentCountText);

            img_status=itemView.findViewById(R.id.img_status);
            Observation_view=itemView.findViewById(R.id.Observation_view);
            cardView_Observation_Log=itemView.findViewById(R.id.cardView_Observation_Log);
            subAttachment_layout=itemView.findViewById(R.id.subAttachment_layout);
            textView_Esc_No=itemView.findViewById(R.id.textView_Esc_No);
            esc_layout=itemView.findViewById(R.id.esc_layout);

            // Color.parseColor needs colorTheme to hold a colour string, so these three lines
            // depend on onCreateViewHolder having set it just before.
            textView_readMore_label.setTextColor(Color.parseColor(colorTheme));
            subAttachment_layout.setBackgroundColor(Color.parseColor(colorTheme));
            Observation_view.setColorFilter(Color.parseColor(colorTheme));

        }
    }

    /**
     * Used for the safety (HSE) log screen; it stores the fragment in HSEContext, and the
     * remaining arguments are stored exactly as in the quality-screen constructor.
     */
    public Observation_Log_ListAdapter(HSE_Observation_Log_Fragment mContext, Context context, FragmentManager fragmentManager,
                                       List<ObservationLog_Model> observationLogModelArrayList, OnRecylerViewClickable onRecylerViewClickable, OnClickOfObservationLog onClickOfObservationLog,
                                       Observation_Log_Click observation_log_click) {
        this.HSEContext=mContext;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.observationLogModelArrayList = observationLogModelArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.onClickOfObservationLog = onClickOfObservationLog;
        this.observation_log_click = observation_log_click;

    }

    /**
     * Used for the quality log screen; it stores the fragment in mContext and otherwise matches
     * the HSE constructor.
     */
    public Observation_Log_ListAdapter(Observation_Log_Fragment mContext, Context context, FragmentManager fragmentManager,
                                       List<ObservationLog_Model> observationLogModelArrayList, OnRecylerViewClickable onRecylerViewClickable, OnClickOfObservationLog onClickOfObservationLog,
                                       Observation_Log_Click observation_log_click) {

        this.mContext=mContext;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.observationLogModelArrayList = observationLogModelArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.onClickOfObservationLog = onClickOfObservationLog;
        this.observation_log_click = observation_log_click;

    }

    @Override
    public Observation_Log_ListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new SPCL_UniversalFunctions is made for every holder, using the parent's context, and
        // it supplies both the font theme and the colour string.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View dv = LayoutInflater.from(parent.getContext()).inflate(R.layout.observation_log_cardlayout, parent, false);
        // Assigned after inflation but before the holder is constructed, because the holder
        // constructor reads this field.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new Observation_Log_ListAdapter.DataObjectHolder(dv);
    }

    @Override
    public void onBindViewHolder(Observation_Log_ListAdapter.DataObjectHolder holder, int position) {

        // Kept final so that the click listeners below can use this row's model.
        final ObservationLog_Model issueLog = observationLogModelArrayList.get(position);

        holder.textView_Action_By_Value.setText(observationLogModelArrayList.get(position).getActionBy());
        holder.textView_DateTime.setText(observationLogModelArrayList.get(position).getObservationLogDateString());
        holder.textView_Reason.setText(observationLogModelArrayList.get(position).getReason());
        holder.cardView_Observation_Log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.textView_readMore_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the full reason text in a dialog with the title "Reason / Closure Remark :
                // ", using the position captured when the row was bound.
                DialogFragment dialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", observationLogModelArrayList.get(position).getReason());
                bundle.putString("Title", "Reason / Closure Remark : ");
                dialog.setArguments(bundle);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                dialog.show(fragmentManager, "Check");
            }
        });

        // Created and Forwarded entries hide the attachment strip, and every other status shows
        // it, but the attachment-count check that follows sets this same layout's visibility on
        // both of its paths.
        if (issueLog.getLogStatus().equalsIgnoreCase("Created")) {
            holder.subAttachment_layout.setVisibility(View.GONE);

        } else if(issueLog.getLogStatus().equalsIgnoreCase("Forwarded")){
            holder.subAttachment_layout.setVisibility(View.GONE);
        } else {
            holder.subAttachment_layout.setVisibility(View.VISIBLE);

        }

        // The strip is shown only when the model's attachment array is non-empty.
        if(issueLog.getAttachArray().length()== 0) {
            holder.subAttachment_layout.setVisibility(View.GONE);

        }
        else{

            holder.subAttachment_layout.setVisibility(View.VISIBLE);
            String attach_Count;
            // Both branches prefix the count with "0", so three attachments display as "03".
            if(issueLog.getAttachArray().length() == 1){
                attach_Count= String.valueOf(issueLog.getAttachArray().length());
                holder.attachmentCountText.setText("0"+attach_Count);
            } else {
                attach_Count= String.valueOf(issueLog.getAttachArray().length());
                holder.attachmentCountText.setText("0"+attach_Count);
            }


            /*Attachment Show*/
            if(!(String.valueOf(issueLog.getAttachArray().length()).equalsIgnoreCase("0"))) {
                // Passes the row position and that row's attachment array to the observation
                // callback.
                holder.subAttachment_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickOfObservationLog.onObservationAttachmentClick(position, issueLog.getAttachArray());
                    }
                });
            }
        }

        // A null closure-request status hides the icon. Otherwise Pending, SelfApproved, Approved
        // and Rejected are matched ignoring case, Expired is matched exactly, and each one shows
        // its own drawable.
        if(issueLog.getClosureCommitmentRequestStatus() == null){

            holder.img_status.setVisibility(View.GONE);

        } else {
            if (issueLog.getClosureCommitmentRequestStatus().equalsIgnoreCase("Pending")) {
                holder.img_status.setVisibility(View.VISIBLE);
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.pending));
            } else if (issueLog.getClosureCommitmentRequestStatus().equalsIgnoreCase("SelfApproved")) {

                holder.img_status.setVisibility(View.VISIBLE);
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.approved_blue));
            } else if (issueLog.getClosureCommitmentRequestStatus().equalsIgnoreCase("Approved")) {

                holder.img_status.setVisibility(View.VISIBLE);
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.approved_green));
            } else if (issueLog.getClosureCommitmentRequestStatus().equalsIgnoreCase("Rejected")) {

                holder.img_status.setVisibility(View.VISIBLE);
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.rejected));
            } else if (issueLog.getClosureCommitmentRequestStatus().equals("Expired")) {

                holder.img_status.setVisibility(View.VISIBLE);
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.expired));
            }
        }



        // Both escalation statuses show the escalation row, filled with the escalated-to
        // observation number, and every other status hides it. The status text is set on all three
        // paths.
        if(issueLog.getLogStatus().equalsIgnoreCase("Escalated To SWN")){
            holder.esc_layout.setVisibility(View.VISIBLE);
            holder.textView_Status_Value.setText(observationLogModelArrayList.get(position).getLogStatus());
            holder.textView_Esc_No.setText(observationLogModelArrayList.get(position).getEscalatedNCORSWNToObservationNumber());
        } else if(issueLog.getLogStatus().equalsIgnoreCase("Escalated To NC")){
            holder.textView_Status_Value.setText(observationLogModelArrayList.get(position).getLogStatus());
            holder.esc_layout.setVisibility(View.VISIBLE);
            holder.textView_Esc_No.setText(observationLogModelArrayList.get(position).getEscalatedNCORSWNToObservationNumber());
        } else{
            holder.esc_layout.setVisibility(View.GONE);
            holder.textView_Status_Value.setText(observationLogModelArrayList.get(position).getLogStatus());
        }


        holder.Observation_view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Sends the position, the inspection id, the escalated-to observation id and the
                // escalated-from observation number to the Observation_Log_Click listener.
                observation_log_click.getEscalatedStatus(position,issueLog.getInspectionId(),issueLog.getEscalatedNCORSWNToObservationId(),issueLog.getEscalatedNCORSWNFromObservationNumber());
            }
        });

        holder.img_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the closure status icon reports only the row position to the observation
                // callback.
                onClickOfObservationLog.onObservationItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the list passed in at construction, so any change to that list
        // must be followed by a notify call before the RecyclerView sees it.
        return observationLogModelArrayList.size();
    }
}
