/*
 * Shows a list of issue records in a RecyclerView, one row per Search_Issue_List_Model in
 * list_Data. onCreateViewHolder reads a theme color string into colorTheme before it builds each
 * ViewHolder, because the holder's constructor uses that string to tint the issue number and the
 * selection checkbox. onBindViewHolder fills a row from its model: status colors, meeting-type
 * icons, HTML issue text, and optional fields that are hidden when blank. Row taps go to
 * Recyler_View_item_Click and checkbox taps go to OnCheckListner, each with the bound position.
 * The flag given to the second constructor decides whether checkboxes are shown, and updateData
 * replaces the list contents in place and redraws every row.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnCheckListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Recyler_View_item_Click;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Add_Reference_Point_Mode;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Search_Issue_List_Adaptor extends RecyclerView.Adapter<Search_Issue_List_Adaptor.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * The list is held by reference, so the caller and this adapter share it, and updateData
     * changes the caller's list too.
     */
    public ArrayList<Search_Issue_List_Model> list_Data;
    private Context context;
    private Recyler_View_item_Click item_click;
    /**
     * Holds the position of the last checkbox tap, written just before it is passed to
     * onCheckListner.onChecked.
     */
    Integer pos;
    private OnCheckListner onCheckListner;
    /**
     * Theme color string from SPCL_UniversalFunctions.globalTheme(), set in onCreateViewHolder and
     * read by the ViewHolder constructor through the outer instance. It must be a string
     * Color.parseColor accepts, or building a holder throws.
     */
    private String colorTheme;
    private ArrayList<Add_Reference_Point_Mode> referencePoinArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Controls whether each row's checkbox is visible. It is set only by the five-argument
     * constructor, so it stays false with the four-argument one.
     */
    boolean flag = false;

    // data is passed into the constructor
    public Search_Issue_List_Adaptor(Context context, Recyler_View_item_Click item_click, ArrayList<Search_Issue_List_Model> list_Data, OnCheckListner onCheckListner) {
        // The list is stored as given, not copied; later changes to it show up after the next
        // notify call.
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.item_click = item_click;
        this.list_Data = list_Data;
        this.onCheckListner = onCheckListner;
    }

    // data is passed into the constructor
    public Search_Issue_List_Adaptor(Context context, Recyler_View_item_Click item_click, ArrayList<Search_Issue_List_Model> list_Data, OnCheckListner onCheckListner, boolean flag) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.item_click = item_click;
        this.list_Data = list_Data;
        this.onCheckListner = onCheckListner;
        // Passing true here makes every bound row show its selection checkbox.
        this.flag = flag;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new helper is built for each created holder, and its theme string is stored in the
        // shared colorTheme field.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.serach_issue_list_item, null);
        // This assignment has to come before the ViewHolder is constructed on the next line, since
        // the constructor parses colorTheme right away.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new ViewHolder(view);
    }

    /**
     * Replaces the rows with the contents of newData and redraws the whole list.
     */
    public void updateData(ArrayList<Search_Issue_List_Model> newData) {
        // Clearing happens in place on the shared list. If newData is the same object as
        // list_Data, this also empties newData, and the adapter ends up with no rows.
        list_Data.clear(); // Clear existing data
        list_Data.addAll(newData); // Add new data
        notifyDataSetChanged(); // Notify the adapter of the data change
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The model's status and meeting type must be non-null, because equalsIgnoreCase and
        // equals are called on them directly below.
        Search_Issue_List_Model data = list_Data.get(position);
        holder.txtview_Issue_Number.setText(data.getIssueNumber());
        holder.txtview_Status.setText(data.getStatus());
        holder.txt_status.setText(data.getStatus());
        holder.txtview_Raised_by_Name.setText(data.getRaisedByName());
        holder.txtview_Reported_Date.setText(data.getCreatedDate());

        // "Open" in any letter case, such as "OPEN", gets the open color and background; every
        // other status, including "Closed", gets the ongoing style.
        if (data.getStatus().equalsIgnoreCase("Open")) {
            holder.txt_status.setText(data.getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.open_color));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_open_status));
        } else {
            holder.txt_status.setText(data.getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_ongoing));

        }

        // The boolean actionNeeded is shown as the literal text "Yes" or "No".
        if(list_Data.get(position).isActionNeeded()){
            holder.txtview_neededAction.setText("Yes");
        }
        else{
            holder.txtview_neededAction.setText("No");
        }
        // The pending tag is updated only when the issue text is non-null. For a null issue, the
        // recycled view keeps the tag visibility from its previous binding.
        if(data.getIssue() != null){
            if (data.getIssue().equalsIgnoreCase("Pending")){
                holder.pendingStatusTag.setVisibility(View.VISIBLE);
            }else{
                holder.pendingStatusTag.setVisibility(View.GONE);
            }
        }


        Search_Issue_List_Model issue = list_Data.get(position);
        Log.d("data selected is", String.valueOf(issue.isSelected()));
        Log.d("msg", "ffdfdsf=" + issue.getMeetingType() + "\n" + issue.isInfomativePointd());
        String meeting_type = issue.getMeetingType();
        String iid = issue.getObservationTypeName();
        // A program-wide flag, not the row's own data, picks the label in front of the issue text,
        // so every row gets the same label.
        if (Constants.IS_Meeting) {
            holder.issueName.setText("Point/Observation: ");

        } else {
            holder.issueName.setText("Defect Description Details:");
        }
        // Matching is exact and case-sensitive: "meeting" falls into the final else branch. Each
        // of the four known types shows the meeting bar and its own icon, and adds the informative
        // icon when isInfomativePointd() is true.
        if (meeting_type.equals("Meeting")) {
            if (issue.isInfomativePointd()) {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.VISIBLE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.inspe_icon.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
            } else {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.inspe_icon.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
            }

        } else if (meeting_type.equals("Audit")) {

            if (issue.isInfomativePointd()) {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.auditIcon.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.informativeIcon.setVisibility(View.VISIBLE);
                holder.inspe_icon.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
            } else {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.auditIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.GONE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.inspe_icon.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
            }

        } else if (meeting_type.equals("Training")) {

            if (issue.isInfomativePointd()) {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.trainingIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.inspe_icon.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
            } else {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.trainingIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.GONE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.inspe_icon.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
            }

        } else if (meeting_type.equals("Inspection")) {
            if (issue.isInfomativePointd()) {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.informativeIcon.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.inspe_icon.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
                // For example, an informative inspection whose observation type is "nc" ends with
                // meetingll, informativeIcon and nc visible and all other icons gone. A null or
                // unmatched type shows no badge.
                if (iid != null && iid.equalsIgnoreCase("SOSR")) {
                    holder.sosr.setVisibility(View.VISIBLE);
                } else if (iid != null && iid.equalsIgnoreCase("NC")) {
                    holder.nc.setVisibility(View.VISIBLE);
                } else if (iid != null && iid.equalsIgnoreCase("SWN")) {
                    holder.swn.setVisibility(View.VISIBLE);
                } else if (iid != null && iid.equalsIgnoreCase("BP")) {
                    holder.bestp.setVisibility(View.VISIBLE);
                }
            } else {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.informativeIcon.setVisibility(View.GONE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.inspe_icon.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
                if (iid != null && iid.equalsIgnoreCase("SOSR")) {
                    holder.sosr.setVisibility(View.VISIBLE);
                } else if (iid != null && iid.equalsIgnoreCase("NC")) {
                    holder.nc.setVisibility(View.VISIBLE);
                } else if (iid != null && iid.equalsIgnoreCase("SWN")) {
                    holder.swn.setVisibility(View.VISIBLE);
                } else if (iid != null && iid.equalsIgnoreCase("BP")) {
                    holder.bestp.setVisibility(View.VISIBLE);
                }

            }

        } else {
            // Any other or unknown type hides the meeting bar and all its icons.
            holder.meetingll.setVisibility(View.GONE);
            holder.meetingIcon.setVisibility(View.GONE);
            holder.auditIcon.setVisibility(View.GONE);
            holder.trainingIcon.setVisibility(View.GONE);
            holder.informativeIcon.setVisibility(View.GONE);
            holder.bestp.setVisibility(View.GONE);
            holder.nc.setVisibility(View.GONE);
            holder.sosr.setVisibility(View.GONE);
            holder.swn.setVisibility(View.GONE);

            System.out.println("#@ 3 " + issue.getActionMeetingId());
        }
        // The issue text is parsed as HTML, and a null issue becomes an empty string, so the row
        // shows nothing instead of failing.
        Spanned spanned = Html.fromHtml(data.getIssue() != null ? data.getIssue() : "");
        // LinkMovementMethod makes links inside the parsed HTML respond to taps in this TextView.
        holder.txtview_Issue_Name.setMovementMethod(LinkMovementMethod.getInstance());
        holder.txtview_Issue_Name.setText(spanned);


        // Priority
        if (data.getPriority() == null || data.getPriority().equals("") || data.getPriority().isEmpty()) {
            holder.issuePriority.setVisibility(View.GONE);
            holder.txtview_Priority.setVisibility(View.GONE);
        } else {
            holder.issuePriority.setVisibility(View.VISIBLE);
            holder.txtview_Priority.setVisibility(View.VISIBLE);
            holder.txtview_Priority.setText(data.getPriority());
        }

        // Username
        if (data.getUsername() == null || data.getUsername().equals("") || data.getUsername().isEmpty()) {
            holder.issueusername.setVisibility(View.GONE);
            holder.txtview_Issue_UserName.setVisibility(View.GONE);
        } else {
            holder.issueusername.setVisibility(View.VISIBLE);
            holder.txtview_Issue_UserName.setVisibility(View.VISIBLE);
            holder.txtview_Issue_UserName.setText(data.getUsername());
        }

        // Completed Date
        if (data.getCompleteByDateString() == null || data.getCompleteByDateString().equals("") || data.getCompleteByDateString().isEmpty()) {
            holder.CompletedDate.setVisibility(View.GONE);
            holder.txtview_Completed_Date.setVisibility(View.GONE);
        } else {
            holder.CompletedDate.setVisibility(View.VISIBLE);
            holder.txtview_Completed_Date.setVisibility(View.VISIBLE);
            holder.txtview_Completed_Date.setText(data.getCompleteByDateString());
        }

        // The inner layout and the whole row both report the position captured at bind time to the
        // same item click callback.
        holder.lllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item_click.onClick_Recyclerview_Lisner(position);

            }
        });

        // The box is set from the model on each bind, so a recycled row never keeps the checked
        // state of the item it showed before.
        holder.check_item_list.setChecked(data.isSelected());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item_click.onClick_Recyclerview_Lisner(position);
            }
        });
        if (flag) {
            holder.check_item_list.setVisibility(View.VISIBLE);
        } else {
            holder.check_item_list.setVisibility(View.GONE);
        }
        // A tap only reports the position. The adapter does not change isSelected itself, so the
        // listener has to update the model if the checked state should survive rebinding.
        holder.check_item_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = position;
                onCheckListner.onChecked(pos);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Every size query is written to the log under the tag "list_Data".
        Log.d("list_Data", String.valueOf(list_Data.size()));
        return list_Data.size();

    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        View viewMain;
        private TextView issueName;
        private TextView usertype;

        private TextView txtview_Issue_Name, pendingStatusTag;
        private TextView txtview_Issue_UserName;

        private TextView txtview_Issue_Number;
        private TextView txtview_Status;
        private TextView txtview_Priority;
        private TextView txtview_Raised_by_Name;
        private TextView txtview_Reported_Date;
        private TextView txtview_Completed_Date;
        private LinearLayout lllayout;
        private RelativeLayout rlFooter;
        private TextView txt_status;
        LinearLayout meetingll, lin_status;
        private TextView issuePriority;
        private TextView issueusername;
        private TextView CompletedDate;
        CheckBox check_item_list;
        private TextView txtview_neededAction;
        private TextView txtview_user_type;
        private ImageView imgbcak;
        private TextView meetingIcon;
        private TextView auditIcon, trainingIcon;
        private TextView inspe_icon, sosr, nc, swn, bestp;
        private ImageView informativeIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            viewMain = itemView.findViewById(R.id.viewMain);
            issueName = itemView.findViewById(R.id.issueName);
            usertype = itemView.findViewById(R.id.usertype);
            txtview_Issue_Name = (TextView) itemView.findViewById(R.id.txtview_Issue_Name);
            pendingStatusTag = (TextView) itemView.findViewById(R.id.pendingStatusTag);
            txtview_Issue_UserName = (TextView) itemView.findViewById(R.id.txtview_Issue_UserName);
            txtview_Issue_Number = (TextView) itemView.findViewById(R.id.txtview_Issue_Number);
            txtview_Status = (TextView) itemView.findViewById(R.id.txtview_Status);
            txtview_Priority = (TextView) itemView.findViewById(R.id.txtview_Priority);
            txtview_Raised_by_Name = (TextView) itemView.findViewById(R.id.txtview_Raised_by_Name);
            txtview_Reported_Date = (TextView) itemView.findViewById(R.id.txtview_Reported_Date);
            txtview_Completed_Date = (TextView) itemView.findViewById(R.id.txtview_Completed_Date);
            lllayout = (itemView.findViewById(R.id.lllayout));
            rlFooter = (RelativeLayout) itemView.findViewById(R.id.rlFooter);
            txt_status = itemView.findViewById(R.id.txt_status);
            lllayout = itemView.findViewById(R.id.lllayout);
            lin_status = itemView.findViewById(R.id.lin_status);
            issuePriority = itemView.findViewById(R.id.issuePriority);
            issueusername = itemView.findViewById(R.id.issueusername);
            CompletedDate = itemView.findViewById(R.id.CompletedDate);
            meetingll = itemView.findViewById(R.id.meetingll);
            check_item_list = itemView.findViewById(R.id.check_item_list);
            txtview_neededAction = itemView.findViewById(R.id.txtview_neededAction);
            txtview_user_type = itemView.findViewById(R.id.txtview_user_type);

            meetingIcon = itemView.findViewById(R.id.meeting_icon);
            auditIcon = itemView.findViewById(R.id.audit_icon);
            trainingIcon = itemView.findViewById(R.id.training_icon);
            informativeIcon = itemView.findViewById(R.id.informative_icon);
            inspe_icon = itemView.findViewById(R.id.inspe_icon);
            sosr = itemView.findViewById(R.id.sosr);
            nc = itemView.findViewById(R.id.nc);
            swn = itemView.findViewById(R.id.swn);
            bestp = itemView.findViewById(R.id.bestp);

            // Both tints use the theme string fixed in onCreateViewHolder, so holders made before
            // a theme change keep the old color.
            txtview_Issue_Number.setTextColor(Color.parseColor(colorTheme));
            check_item_list.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            // The user type label and value are hidden for every row and are never shown again in
            // onBindViewHolder.
            usertype.setVisibility(View.GONE);
            txtview_user_type.setVisibility(View.GONE);

        }
    }

    /**
     * Returns the text with HTML markup stripped and entities decoded. For example, "<b>A &amp;
     * B</b>" becomes "A & B".
     */
    public static String html2text(String html) {
        // The Spanned result is flattened to a String, so formatting and link spans are dropped
        // and only the visible characters remain.
        return Html.fromHtml(html).toString();
    }
}
