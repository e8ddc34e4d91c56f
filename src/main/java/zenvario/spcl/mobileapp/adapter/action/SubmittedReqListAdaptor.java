/*
 * Binds a list of submitted request records to scrollable rows, one SubmittedReqModel per row
 * inflated from submited_request_layout. onCreateViewHolder builds the shared
 * SPCL_UniversalFunctions helper before constructing each holder, and the holder constructor reads
 * the theme colour from that helper, so this order must be kept. onBindViewHolder fills the text
 * fields, picks a status image and a meeting-type badge, and forwards taps on the status image and
 * the view button to the ClickOnStatusListner given at construction.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.ClickOnStatusListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SubmittedReqModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SubmittedReqListAdaptor extends RecyclerView.Adapter<SubmittedReqListAdaptor.SubmittedReqViewHolder> {
    Context context;
    ArrayList<SubmittedReqModel> submittedReqList;
    ClickOnStatusListner listner;
    /**
     * Assigned in onCreateViewHolder and read by the holder constructor; it stays null until the
     * first holder is being created.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string written by the holder constructor; it must be in a form Color.parseColor
     * accepts, such as "#1E88E5", or that constructor throws IllegalArgumentException.
     */
    private String colorTheme;

    /**
     * Keeps the given list by reference; getItemCount and onBindViewHolder read it directly, so a
     * caller that changes the list must notify the adapter itself.
     */
    public SubmittedReqListAdaptor(Context context, ArrayList<SubmittedReqModel> submittedReqList, ClickOnStatusListner listner) {
        this.context = context;
        this.submittedReqList = submittedReqList;
        this.listner = listner;
    }

    @Override
    public SubmittedReqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A new helper is made on every holder creation and replaces the shared field. This must
        // happen before the holder is built below, because the holder's constructor calls
        // globalTheme on this field.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(context).inflate(R.layout.submited_request_layout, parent, false);
        SubmittedReqViewHolder submittedReqVH = new SubmittedReqViewHolder(view);
        return submittedReqVH;
    }

    @Override
    public void onBindViewHolder(final SubmittedReqViewHolder holder, int position) {
        final SubmittedReqModel submittedReqData = submittedReqList.get(position);

        holder.point_issue_no_value.setText(submittedReqData.getIssueNumber());
        holder.point_issue_value.setText(submittedReqData.getIssue());
        // The issue text is parsed as HTML, and the resulting spans replace the plain text set
        // just above. LinkMovementMethod lets links inside that text respond to taps.
        Spanned spanned = Html.fromHtml(submittedReqData.getIssue());
        holder.point_issue_value.setMovementMethod(LinkMovementMethod.getInstance());
        holder.point_issue_value.setText(spanned);
        holder.RaisedBy_value.setText(submittedReqData.getRaisedByName());
        holder.ActionBy_value.setText(submittedReqData.getUsername());
        holder.CreatedOn_value.setText(submittedReqData.getCreatedDateString());
        holder.CompletedBy_value.setText(submittedReqData.getCompleteByDateString());
        holder.txt_status.setText(submittedReqData.getStatus());
        holder.RequestedOn_value.setText(submittedReqData.getRequestedOnDateString());


        // Status matching ignores case, so "pending" and "PENDING" both get the pending image. Any
        // value other than the four named ones falls through to the expired image.
        // getRequestStatus must not return null, since equalsIgnoreCase is called on it.
        if (submittedReqData.getRequestStatus().equalsIgnoreCase("Pending")) {
            holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.pending));
        } else if (submittedReqData.getRequestStatus().equalsIgnoreCase("SelfApproved")) {
            holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.approved_green));
        } else if (submittedReqData.getRequestStatus().equalsIgnoreCase("Approved")) {
            holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.approved_blue));
        } else if (submittedReqData.getRequestStatus().equalsIgnoreCase("Rejected")) {
            holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.rejected));
        } else {
            holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.expired));
        }

        // Listeners are set again on every bind and capture this row's model, so a recycled holder
        // always reports the item it currently shows.
        holder.img_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onClickOfStatus(submittedReqData);
            }
        });

        holder.view_Request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onClickOnView(submittedReqData);
            }
        });

        // Unlike the status check, these comparisons are case-sensitive. Each branch sets all
        // three badges because holders are recycled; without the explicit GONE calls, a badge left
        // visible by an earlier row would remain. meetingType must not be null, as equals is
        // called on it.
        String meetingType = submittedReqData.getMeetingType();

        if(meetingType.equals("Meeting")){
            holder.meetingIcon.setVisibility(View.VISIBLE);
            holder.auditIcon.setVisibility(View.GONE);
            holder.trainingIcon.setVisibility(View.GONE);
        }else if(meetingType.equals("Audit")){
            holder.auditIcon.setVisibility(View.VISIBLE);
            holder.meetingIcon.setVisibility(View.GONE);
            holder.trainingIcon.setVisibility(View.GONE);
        }else if(meetingType.equals("Training")){
            holder.trainingIcon.setVisibility(View.VISIBLE);
            holder.meetingIcon.setVisibility(View.GONE);
            holder.auditIcon.setVisibility(View.GONE);
        }else{
            holder.meetingIcon.setVisibility(View.GONE);
            holder.auditIcon.setVisibility(View.GONE);
            holder.trainingIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return submittedReqList.size();
    }


    public class SubmittedReqViewHolder extends RecyclerView.ViewHolder {

        TextView point_issue_no_value, point_issue_value, RaisedBy_value, ActionBy_value, Status_value, RequestedOn_value, CreatedOn_value, CompletedBy_value, txt_status;
        LinearLayout lin_status,meetingll;
        ImageView img_status, view_Request;
        TextView meetingIcon,auditIcon,trainingIcon;


        public SubmittedReqViewHolder(View itemView) {
            super(itemView);

            point_issue_no_value = itemView.findViewById(R.id.point_issue_no_value);
            point_issue_value = itemView.findViewById(R.id.point_issue_value);
            RaisedBy_value = itemView.findViewById(R.id.RaisedBy_value);
            ActionBy_value = itemView.findViewById(R.id.ActionBy_value);
            Status_value = itemView.findViewById(R.id.Status_value);
            RequestedOn_value = itemView.findViewById(R.id.RequestedOn_value);
            img_status = itemView.findViewById(R.id.img_status);

            //view_Request button
            view_Request = itemView.findViewById(R.id.view_Request);

            CreatedOn_value = itemView.findViewById(R.id.CreatedOn_value);
            CompletedBy_value = itemView.findViewById(R.id.CompletedBy_value);

            //status view
            txt_status = itemView.findViewById(R.id.txt_status);
            lin_status = itemView.findViewById(R.id.lin_status);

            //to set meeting icon
            meetingll=itemView.findViewById(R.id.meetingll);
            meetingIcon=itemView.findViewById(R.id.meeting_icon);
            auditIcon=itemView.findViewById(R.id.audit_icon);
            trainingIcon=itemView.findViewById(R.id.training_icon);

            /*FOR GLOBAL COLOR*/
            colorTheme = spcl_universalFunctions.globalTheme();
            point_issue_no_value.setTextColor(Color.parseColor(colorTheme));
            view_Request.setColorFilter(Color.parseColor(colorTheme));


        }
    }
}
