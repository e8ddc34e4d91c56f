package zenvario.spcl.mobileapp.adapter.todos;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.ActionListDeatils;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class TodoActionListAdaptor extends RecyclerView.Adapter<TodoActionListAdaptor.ViewHolder> {


    Context mContext;
    /**
     * The list is held by reference: the constructor stores the caller's list as given, and
     * getItemCount reads its size on every call, so changes the caller makes appear once the
     * adapter is notified.
     */
    ArrayList<ActionListDeatils> listDeatilsArrayList;
    /**
     * Colour string returned by globalTheme. It is set on each onCreateViewHolder call and passed
     * to Color.parseColor during binding, and it is null until the first row has been created.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public TodoActionListAdaptor(Context mContext, final ArrayList<ActionListDeatils> listDeatilsArrayList) {
        this.mContext = mContext;
        this.listDeatilsArrayList = listDeatilsArrayList;
    }

    @NonNull
    @Override
    public TodoActionListAdaptor.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new helper is built for every row created, using the parent's context rather than
        // mContext, and it reloads the font and theme each time.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(mContext).inflate(R.layout.todo_action_list, null);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TodoActionListAdaptor.ViewHolder holder, int position) {
        // position indexes the list directly, so it must lie between 0 and size-1, the range
        // implied by getItemCount.
        final ActionListDeatils actionListDeatils = listDeatilsArrayList.get(position);
        holder.txtview_Issue_Name.setText(actionListDeatils.getIssue());
        holder.txtview_Issue_UserName.setText(actionListDeatils.getUsername());
        holder.txtview_Issue_Number.setText(actionListDeatils.getIssueNumber());
        holder.txtview_Status.setText(actionListDeatils.getStatus());
        // The same status string fills two views, txtview_Status and txt_status.
        holder.txt_status.setText(actionListDeatils.getStatus());
        holder.txtview_Priority.setText(actionListDeatils.getPriority());
        holder.txtview_Raised_by_Name.setText(actionListDeatils.getRaisedByName());
        holder.txtview_Reported_Date.setText(actionListDeatils.getReportedDateString());
        holder.txtview_Completed_Date.setText(actionListDeatils.getCompleteByDateString());
        holder.txtview_Issue_Number.setTextColor(Color.parseColor(colorTheme));
        // When the issue status is null, neither branch runs, and the tag keeps whatever
        // visibility the recycled row last had.
        if (actionListDeatils.getIssueStatus() != null) {
            // Case is ignored, so "pending" and "PENDING" also show the tag.
            if (actionListDeatils.getIssueStatus().equalsIgnoreCase("Pending")) {
                holder.pendingStatusTag.setVisibility(View.VISIBLE);
            } else {
                holder.pendingStatusTag.setVisibility(View.GONE);
            }

        }
        // Unlike the pending check, these comparisons are case-sensitive: "meeting" falls through
        // to the last branch and hides all three icons.
        String meetingType = actionListDeatils.getMeetingType();

        // Every branch sets all three icons because a recycled row may still show the icon from
        // its previous item, and setting only one would leave two visible.
        if (meetingType.equals("Meeting")) {
            holder.meetingIcon.setVisibility(View.VISIBLE);
            holder.auditIcon.setVisibility(View.GONE);
            holder.trainingIcon.setVisibility(View.GONE);
        } else if (meetingType.equals("Audit")) {
            holder.auditIcon.setVisibility(View.VISIBLE);
            holder.meetingIcon.setVisibility(View.GONE);
            holder.trainingIcon.setVisibility(View.GONE);
        } else if (meetingType.equals("Training")) {
            holder.trainingIcon.setVisibility(View.VISIBLE);
            holder.meetingIcon.setVisibility(View.GONE);
            holder.auditIcon.setVisibility(View.GONE);

        } else {
            holder.meetingIcon.setVisibility(View.GONE);
            holder.auditIcon.setVisibility(View.GONE);
            holder.trainingIcon.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return listDeatilsArrayList.size();
    }

    /**
     * Looks up each row's child views once when the holder is created, so binding does not repeat
     * findViewById for every item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtview_Issue_Name, txtview_Issue_UserName, txtview_Issue_Number, txtview_Priority, txtview_Status, txtview_Raised_by_Name,
                txtview_Reported_Date, txtview_Completed_Date, txt_status, pendingStatusTag;
        private LinearLayout lllayout;
        private ImageView imgbcak;
        private RelativeLayout rlFooter;

        private LinearLayout meetingll;
        private TextView meetingIcon, trainingIcon, auditIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtview_Issue_Name = itemView.findViewById(R.id.txtview_Issue_Name);
            pendingStatusTag = itemView.findViewById(R.id.pendingStatusTag);
            txtview_Issue_UserName = itemView.findViewById(R.id.txtview_Issue_UserName);
            txtview_Issue_Number = itemView.findViewById(R.id.txtview_Issue_Number);
            txtview_Status = itemView.findViewById(R.id.txtview_Status);
            txtview_Priority = itemView.findViewById(R.id.txtview_Priority);
            txtview_Raised_by_Name = itemView.findViewById(R.id.txtview_Raised_by_Name);
            txtview_Reported_Date = itemView.findViewById(R.id.txtview_Reported_Date);
            txtview_Completed_Date = itemView.findViewById(R.id.txtview_Completed_Date);
            lllayout = itemView.findViewById(R.id.lllayout);
            rlFooter = itemView.findViewById(R.id.rlFooter);
            txt_status = itemView.findViewById(R.id.txt_status);

            meetingll = (LinearLayout) itemView.findViewById(R.id.meetingll);
            meetingIcon = (TextView) itemView.findViewById(R.id.meeting_icon);
            auditIcon = (TextView) itemView.findViewById(R.id.audit_icon);
            trainingIcon = (TextView) itemView.findViewById(R.id.training_icon);
        }
    }
}
