/*
 * Shows a list of issue log entries as review-log rows, each with a date, reason, author, log
 * status and an icon for its change request status. onCreateViewHolder applies the font and reads
 * the color theme into a field before it builds each holder. The holder's constructor reads that
 * field to tint the status heading and value, so the theme must be set first. onBindViewHolder
 * fills the row from the entry at that position and passes taps on the status icon to the listener
 * given to the constructor.
 */
package zenvario.spcl.mobileapp.fragments.action_new.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.IssueLogStauesListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.IssueLog;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Audit_Review_Log_Adapter extends RecyclerView.Adapter<Audit_Review_Log_Adapter.ViewHolder> {
    /**
     * Theme color string set in onCreateViewHolder and parsed in each new ViewHolder; it stays
     * null until the first holder is created.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    IssueLogStauesListner listner;

    private Context context;
    private ArrayList<IssueLog> list_IssueLog;

    public Audit_Review_Log_Adapter(Context context,ArrayList<IssueLog> list_IssueLog, IssueLogStauesListner listner){
        this.context=context;
        this.list_IssueLog=list_IssueLog;
        this.listner = listner;
    }


    @Override
    public Audit_Review_Log_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The theme is read again for every new holder, so a theme change shows on rows created
        // after it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        // SET FONT THEME FOR PARTICULAR APP
       spcl_universalFunctions.fontTheme();
        // SET COLOR THEME FOR PARTICULAR APP
        colorTheme = spcl_universalFunctions.globalTheme();
        View v= LayoutInflater.from(context).inflate(R.layout.search_audit_log_item,null);
        Audit_Review_Log_Adapter.ViewHolder vh2 = new Audit_Review_Log_Adapter.ViewHolder(v);
        return vh2;
    }

    @Override
    public void onBindViewHolder(Audit_Review_Log_Adapter.ViewHolder holder, int position) {
        final IssueLog issueLog= list_IssueLog.get(position);
        holder.textview_value_date.setText(issueLog.getActionPointLogDate());
        // The reason appears under a fixed heading line, and stripHtml removes its markup, so a
        // reason of "<b>Late</b> &amp; open" shows as "Late & open".
        holder.textview_value_Reason.setText("Review of Corrective Action and Verification of Effectiveness"+"\n"+(stripHtml(issueLog.getReason())));
        holder.textview_value_ActionBy.setText(issueLog.getActionBy());
        holder.textview_value_status.setText(issueLog.getLogStatus());
        // A null change request status hides the icon and any non-null value shows it. The
        // drawable is chosen by a case-insensitive match on the first four names, while Expired
        // must match exactly.
        if (issueLog.getChangeRequestStatus()!=null){
            // recycled holders may have been hidden by an earlier item
            holder.img_status.setVisibility(View.VISIBLE);
            if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Pending")){
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.pending));
            }
            else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("SelfApproved")){
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.approved_green));
            }
            else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Approved")){
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.approved_blue));
            }
            else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Rejected")){
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.rejected));
            }
            else if (issueLog.getChangeRequestStatus().equals("Expired")){
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.expired));
            }
        }
        else {
            holder.img_status.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so a recycled holder reports the entry now
        // bound to it, captured as the final issueLog.
        holder.img_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onClickofStatuse(issueLog);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_IssueLog.size();
    }

    /**
     * Keeps only the text of the markup and drops the tags. Entities such as &amp; become their
     * characters.
     */
    public String stripHtml(String html) {
        return Html.fromHtml(html).toString();
    }

    /**
     * Holds the row's views; its constructor parses colorTheme, so it is only built from
     * onCreateViewHolder after the theme has been read.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView textview_value_date,textview_value_Reason,textview_value_ActionBy,textview_value_status;
        TextView tv_hed_value_status;
        ImageView img_status;
        public ViewHolder(View itemView) {
            super(itemView);

            textview_value_date= itemView.findViewById(R.id.textview_value_date);
            textview_value_Reason= itemView.findViewById(R.id.textview_value_Reason);
            textview_value_ActionBy= itemView.findViewById(R.id.textview_value_ActionBy);
            textview_value_status= itemView.findViewById(R.id.textview_value_status);
            tv_hed_value_status= itemView.findViewById(R.id.tv_hed_value_status);
            img_status= itemView.findViewById(R.id.img_status);

            // Color.parseColor accepts strings such as #RRGGBB and throws IllegalArgumentException
            // on an unknown color string.
            tv_hed_value_status.setTextColor(Color.parseColor(colorTheme));


            textview_value_status.setTextColor(Color.parseColor(colorTheme));
        }
    }


}
