/*
 * Shows the log entries of an issue in a RecyclerView, and each entry has its date, reason, actor
 * and status. Reason text has its HTML removed; Audit entries with status Reviewed keep their line
 * breaks. A change-request status picks a status icon, or hides the icon when that status is null.
 * Tapping the icon passes the bound IssueLog to IssueLogStauesListner.
 */
package zenvario.spcl.mobileapp.adapter.action;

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

public class Issue_Log_Adaptor extends RecyclerView.Adapter<Issue_Log_Adaptor.ViewHolder> {
    private ArrayList<IssueLog> list_IssueLog;
    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    IssueLogStauesListner listner;
    private String colorTheme;

    public Issue_Log_Adaptor(Context context, ArrayList<IssueLog> list_IssueLog, IssueLogStauesListner listner) {
        this.context = context;
        this.list_IssueLog = list_IssueLog;
        this.listner = listner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // Has to come before the holder is built, because the ViewHolder constructor parses
        // colorTheme to colour its status labels.
        colorTheme = spcl_universalFunctions.globalTheme();
        // Inflated with no parent, so the root layout parameters from the item XML are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_issue_log, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IssueLog issueLog = list_IssueLog.get(position);
        holder.textview_value_date.setText(issueLog.getActionPointLogDate());
        // Only an Audit entry whose status is Reviewed, with case ignored, uses the
        // newline-preserving strip; Reopen, every other status and every other meeting type go
        // through Html.fromHtml.
        if (issueLog.getMeetingType().equalsIgnoreCase("Audit")) {
            if (issueLog.getLogStatus().equalsIgnoreCase("Reviewed")) {
                String str = stripHtmlPreserveNewlines(issueLog.getReason());
                holder.textview_value_Reason.setText(str);
            } else if (issueLog.getLogStatus().equalsIgnoreCase("Reopen")) {
                String str = stripHtml(issueLog.getReason());
                holder.textview_value_Reason.setText(str);
            } else {
                String str = stripHtml(issueLog.getReason());
                holder.textview_value_Reason.setText(str);
            }
        } else {
            String str = stripHtml(issueLog.getReason());
            holder.textview_value_Reason.setText(str);
        }
        holder.textview_value_ActionBy.setText(issueLog.getActionBy());
        holder.textview_value_status.setText(issueLog.getLogStatus());
        holder.img_status.setVisibility(View.VISIBLE);
        // Icon choice: Pending, SelfApproved, Approved and Rejected ignore case, while Expired
        // must match exactly. Any other non-null value leaves the icon visible with the drawable
        // it already held.
        if (issueLog.getChangeRequestStatus() != null) {
            if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Pending")) {
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.pending));
            } else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("SelfApproved")) {
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.approved_green));
            } else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Approved")) {
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.approved_blue));
            } else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Rejected")) {
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.rejected));
            } else if (issueLog.getChangeRequestStatus().equals("Expired")) {
                holder.img_status.setImageDrawable(context.getResources().getDrawable(R.drawable.expired));
            }
        } else {
            holder.img_status.setVisibility(View.GONE);
        }
        holder.img_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // issueLog is taken from the list at bind time, so the callback gets the entry
                // that was shown when this row was bound.
                listner.onClickofStatuse(issueLog);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_IssueLog.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textview_value_Reason, textview_value_date;
        TextView textview_value_ActionBy, textview_value_status, tv_hed_value_status;
        ImageView img_status;

        public ViewHolder(View view) {
            super(view);
            textview_value_date = view.findViewById(R.id.textview_value_date);
            textview_value_Reason = view.findViewById(R.id.textview_value_Reason);
            textview_value_ActionBy = view.findViewById(R.id.textview_value_ActionBy);
            textview_value_status = view.findViewById(R.id.textview_value_status);
            tv_hed_value_status = view.findViewById(R.id.tv_hed_value_status);
            img_status = view.findViewById(R.id.img_status);
            tv_hed_value_status.setTextColor(Color.parseColor(colorTheme));
            textview_value_status.setTextColor(Color.parseColor(colorTheme));

        }
    }

    public String stripHtml(String html) {
        // Html.fromHtml removes tags and decodes entities, and it treats plain newlines as
        // whitespace, which is why Reviewed audit reasons use the other method.
        return Html.fromHtml(html).toString();
    }

    /**
     * Works on the text with regular expressions alone. For example, "Line1<br/> <b>x</b>" turns
     * into "Line1\n x" and then into "Line1\nx" once each line is trimmed. Entities such as &amp;
     * are kept as written.
     */
    public static String stripHtmlPreserveNewlines(String html) {
        // Replace <br> or <br/> or <br /> with "\n"
        String text = html.replaceAll("(?i)<br */?>", "\n");
        // Remove all other HTML tags
        text = text.replaceAll("<[^>]+>", "");

        // Trim each line
        StringBuilder cleaned = new StringBuilder();
        // A String.split with no limit drops trailing empty strings, and the final trim removes
        // the newline added after the last line.
        for (String line : text.split("\n")) {
            cleaned.append(line.trim()).append("\n");
        }

        return cleaned.toString().trim();
    }
}
