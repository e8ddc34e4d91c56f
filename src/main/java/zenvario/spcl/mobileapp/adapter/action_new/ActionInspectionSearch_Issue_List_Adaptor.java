/*
 * Renders issue records as cards showing number, coloured status, whether action is needed, a
 * pending tag, meeting-type icons, an HTML description, and assignee and complete-by details.
 * onCreateViewHolder reads the theme colour into colorTheme before building each ViewHolder. The
 * ViewHolder constructor tints the issue number, checkbox and view icon with that colour, so that
 * order must stay. Taps on the card or its inner layout report the bound position through
 * Recyler_View_item_Click, and checkbox taps report it through OnCheckListner. The checkbox is
 * shown only when the five-argument constructor is given true.
 */
package zenvario.spcl.mobileapp.adapter.action_new;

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
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ActionInspectionSearch_Issue_List_Adaptor extends RecyclerView.Adapter<ActionInspectionSearch_Issue_List_Adaptor.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private Recyler_View_item_Click item_click;
    /**
     * Held by reference and public, so the rows show the caller's list, including any edits made
     * to it from outside.
     */
    public ArrayList<Search_Issue_List_Model> list_Data;
    private OnCheckListner onCheckListner;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Last position whose checkbox was tapped, set just before OnCheckListner is called.
     */
    Integer pos;
    private ArrayList<Add_Reference_Point_Mode> referencePoinArrayList = new ArrayList<>();
    /**
     * Controls checkbox visibility on every bind; stays false with the four-argument constructor.
     */
    boolean flag = false;

    public ActionInspectionSearch_Issue_List_Adaptor(Context context, Recyler_View_item_Click item_click, ArrayList<Search_Issue_List_Model> list_Data, OnCheckListner onCheckListner) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.item_click = item_click;
        this.list_Data = list_Data;
        this.onCheckListner = onCheckListner;
    }

    /**
     * Same as the four-argument constructor, with flag choosing whether rows show their
     * checkboxes.
     */
    public ActionInspectionSearch_Issue_List_Adaptor( Context context, Recyler_View_item_Click item_click, ArrayList<Search_Issue_List_Model> list_Data, OnCheckListner onCheckListner,boolean flag) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.item_click = item_click;
        this.list_Data = list_Data;
        this.onCheckListner = onCheckListner;
        this.flag=flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A helper is built for each new holder from the parent's context; fontTheme runs before
        // inflation.
        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();

        // Inflated without a parent, so the root's layout_width and layout_height are not applied
        // as RecyclerView layout params.
        View view = inflater.inflate(R.layout.action_inspection_serach_issue_list_item, null);
        // Must be set before the ViewHolder is built below: its constructor passes colorTheme to
        // Color.parseColor, which throws on a string it cannot read.
        colorTheme = spcl_universalFunctions.globalTheme();



        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getStatus() and getMeetingType() must return non-null values, since methods are called
        // on both below.
        Search_Issue_List_Model model = list_Data.get(position);
        holder.txtview_Issue_Number.setText(model.getIssueNumber());
        // The status text goes to both txtview_Status and txt_status; the block below sets
        // txt_status again along with its colours.
        holder.txtview_Status.setText(model.getStatus());
        holder.txt_status.setText(model.getStatus());
        holder.txtview_Raised_by_Name.setText(model.getRaisedByName());
        holder.txtview_Reported_Date.setText(model.getCreatedDate());
        // Only "Open", in any letter case, gets the open colours; every other status, such as
        // "Closed", uses the ongoing colour and background.
        if (model.getStatus().equalsIgnoreCase("Open")) {
            holder.txt_status.setText(model.getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.open_color));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context,R.drawable.background_open_status));
        } else {
            holder.txt_status.setText(model.getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context,R.drawable.background_space_ongoing));
        }

        // Yes or No follows the action-needed flag alone.
        if (list_Data.get(position).isActionNeeded()){
            holder.txtview_neededAction.setText("Yes");
        }else {
            holder.txtview_neededAction.setText("No");
        }



        // With a null issue the pending tag is left as the recycled row had it.
        if(model.getIssue() != null){
            // The tag appears when the issue text itself equals "Pending", ignoring case.
            if (model.getIssue().equalsIgnoreCase("Pending")){
                holder.pendingStatusTag.setVisibility(View.VISIBLE);
            }else {
                holder.pendingStatusTag.setVisibility(View.GONE);
            }
        }



        // This is the same model object as model above, read again by position.
        Search_Issue_List_Model searchIssueListModel = list_Data.get(position);
        Log.d("data selected is", String.valueOf(searchIssueListModel.isSelected()));

        Log.d("msg", "ffdfdsf=" + searchIssueListModel.getMeetingType() + "\n" + searchIssueListModel.isInfomativePointd());

        String meetingType = searchIssueListModel.getMeetingType();


        // The label is fixed; the issue text itself goes into txtview_Issue_Name further down.
        holder.issueName.setText("Defect / Description :");

        // Each known type shows the icon row with just its own icon, adding the informative icon
        // when isInfomativePointd() is true. Every branch sets all five views, so a recycled row
        // shows none of its old icons. Matching is case-sensitive: "Audit" with the informative
        // flag shows the audit and informative icons, while "audit" falls to the last branch and
        // hides the whole row.
        if (meetingType.equals("Meeting")) {

            if (searchIssueListModel.isInfomativePointd()) {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.VISIBLE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.trainingIcon.setVisibility(View.GONE);
            } else {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.trainingIcon.setVisibility(View.GONE);
            }
        } else if (meetingType.equals("Audit")) {
            if (searchIssueListModel.isInfomativePointd()) {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.auditIcon.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.informativeIcon.setVisibility(View.VISIBLE);
            } else {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.auditIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.GONE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.trainingIcon.setVisibility(View.GONE);
            }
        } else if (meetingType.equals("Training")) {

            if (searchIssueListModel.isInfomativePointd()) {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.trainingIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);

            } else {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.trainingIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.GONE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);
            }
        } else {
            holder.meetingll.setVisibility(View.GONE);
            holder.meetingIcon.setVisibility(View.GONE);
            holder.auditIcon.setVisibility(View.GONE);
            holder.trainingIcon.setVisibility(View.GONE);
            holder.informativeIcon.setVisibility(View.GONE);
            System.out.println("#@ 3 " + searchIssueListModel.getActionMeetingId());
        }

        // A null issue becomes an empty string before HTML parsing; LinkMovementMethod lets links
        // in the parsed text respond to taps.
        Spanned spanned = Html.fromHtml(model.getIssue() != null ? model.getIssue() : "");
        holder.txtview_Issue_Name.setMovementMethod(LinkMovementMethod.getInstance());
        holder.txtview_Issue_Name.setText(spanned);

        if (model.getPriority() != null && !model.getPriority().equals("") && !model.getPriority().isEmpty()) {
            holder.issuePriority.setVisibility(View.VISIBLE);
            holder.txtview_Priority.setVisibility(View.VISIBLE);
            holder.txtview_Priority.setText(model.getPriority());
        } else {
            holder.issuePriority.setVisibility(View.GONE);
            holder.txtview_Priority.setVisibility(View.GONE);
        }
        holder.issuePriority.setVisibility(View.GONE);
        holder.txtview_Priority.setVisibility(View.GONE);

        // Assignee views appear only for a non-empty user name. The name and user type are filled
        // only when action is needed, with the type "SPCPL" when isSpcpl() holds and "N/A"
        // otherwise.
        if (model.getUsername() != null && !model.getUsername().equals("") && !model.getUsername().isEmpty()) {
            holder.issueusername.setVisibility(View.VISIBLE);
            holder.txtview_Issue_UserName.setVisibility(View.VISIBLE);
            if (model.isActionNeeded()) {
                holder.txtview_Issue_UserName.setText(model.getUsername());
                if (model.isSpcpl()){
                    holder.txtview_user_type.setText("SPCPL");
                }else {
                    holder.txtview_user_type.setText("N/A");
                }
            } else {
                holder.txtview_Issue_UserName.setText("N/A");
                holder.txtview_user_type.setText("N/A");
            }
        } else {
            holder.issueusername.setVisibility(View.GONE);
            holder.txtview_Issue_UserName.setVisibility(View.GONE);
        }

        // The complete-by row appears only for a non-empty date, and shows the date only when
        // action is needed, else "N/A".
        if (model.getCompleteByDate() != null && !model.getCompleteByDate().equals("") && !model.getCompleteByDate().isEmpty()) {
            holder.CompletedDate.setVisibility(View.VISIBLE);
            holder.CompletedDate.setText("Complete By : ");
            holder.txtview_Completed_Date.setVisibility(View.VISIBLE);
            if (model.isActionNeeded()){
                holder.txtview_Completed_Date.setText(model.getCompleteByDate());
            }else {
                holder.txtview_Completed_Date.setText("N/A");
            }
        } else {
            holder.CompletedDate.setVisibility(View.GONE);
            holder.txtview_Completed_Date.setVisibility(View.GONE);
        }


        // A tap on this inner layout is handled here; taps elsewhere on the row reach the itemView
        // listener below, and both report the same bound position.
        holder.lllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item_click.onClick_Recyclerview_Lisner(position);
            }
        });

        // Set from the model on each bind because holders are reused. Nothing in this adapter
        // changes isSelected, so a tapped box shows the model's flag again at the next bind.
        holder.check_item_list.setChecked(model.isSelected());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item_click.onClick_Recyclerview_Lisner(position);
            }
        });
        if (flag) {
            holder.check_item_list.setVisibility(View.VISIBLE);
        } else {
            holder.check_item_list.setVisibility(View.GONE);
        }

        // The click passes only the position on; nothing here stores the new checked state.
        holder.check_item_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pos = position;
                onCheckListner.onChecked(pos);


            }
        });

        // These four views are hidden on every bind, so the reported date and raised-by name
        // filled above never appear.
        holder.textview_createdDateTime_label.setVisibility(View.GONE);
        holder.txtview_Reported_Date.setVisibility(View.GONE);
        holder.Raised_by_Name.setVisibility(View.GONE);
        holder.txtview_Raised_by_Name.setVisibility(View.GONE);


        // The icon is always visible; only its image changes, to edit_view for items the current
        // user can edit and ic_view otherwise.
        if(model.getIsEditableForCurrentUser()){
            holder.viewIcon.setVisibility(View.VISIBLE);
            holder.viewIcon.setImageResource(R.drawable.edit_view);
        } else {
            holder.viewIcon.setVisibility(View.VISIBLE);
            holder.viewIcon.setImageResource(R.drawable.ic_view);
        }

    }

    /**
     * Counts the shared list on each call, so it follows outside changes to list_Data.
     */
    @Override
    public int getItemCount() {
        Log.d("list_Data", String.valueOf(list_Data.size()));
        return list_Data.size();
    }

    /**
     * Looks up every row view once per holder so that binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        View viewMain;
        private TextView issueName;
        private TextView txtview_Issue_Name;
        private TextView pendingStatusTag;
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
        LinearLayout lin_status;
        private TextView issuePriority;
        private TextView issueusername;
        private TextView CompletedDate;
        LinearLayout meetingll;
        CheckBox check_item_list;
        private TextView txtview_neededAction;
        private TextView txtview_user_type;
        private TextView usertype;
        private TextView meetingIcon;
        private TextView auditIcon;
        private TextView trainingIcon;
        private ImageView informativeIcon;
        private TextView textview_createdDateTime_label;
        private TextView Raised_by_Name;
        private ImageView viewIcon;
        private ImageView imgbcak;

        public ViewHolder(View view) {
            super(view);

            viewMain = view.findViewById(R.id.viewMain);
            issueName = view.findViewById(R.id.issueName);
            txtview_Issue_Name = (TextView) view.findViewById(R.id.txtview_Issue_Name);
            pendingStatusTag = view.findViewById(R.id.pendingStatusTag);
            txtview_Issue_UserName = (TextView) view.findViewById(R.id.txtview_Issue_UserName);
            txtview_Issue_Number = (TextView) view.findViewById(R.id.txtview_Issue_Number);
            txtview_Status = (TextView) view.findViewById(R.id.txtview_Status);
            txtview_Priority = (TextView) view.findViewById(R.id.txtview_Priority);
            txtview_Raised_by_Name = (TextView) view.findViewById(R.id.txtview_Raised_by_Name);
            txtview_Reported_Date = (TextView) view.findViewById(R.id.txtview_Reported_Date);
            txtview_Completed_Date = (TextView) view.findViewById(R.id.txtview_Completed_Date);
            lllayout = (LinearLayout) view.findViewById(R.id.lllayout);
            rlFooter = (RelativeLayout) view.findViewById(R.id.rlFooter);
            txt_status = view.findViewById(R.id.txt_status);
            lllayout = view.findViewById(R.id.lllayout);
            lin_status = view.findViewById(R.id.lin_status);
            issuePriority = view.findViewById(R.id.issuePriority);
            issueusername = view.findViewById(R.id.issueusername);
            CompletedDate = view.findViewById(R.id.CompletedDate);
            meetingll = view.findViewById(R.id.meetingll);
            check_item_list = view.findViewById(R.id.check_item_list);
            txtview_neededAction = view.findViewById(R.id.txtview_neededAction);
            txtview_user_type = view.findViewById(R.id.txtview_user_type);
            usertype = view.findViewById(R.id.usertype);
            meetingIcon = view.findViewById(R.id.meeting_icon);
            auditIcon = view.findViewById(R.id.audit_icon);
            trainingIcon = view.findViewById(R.id.training_icon);
            informativeIcon = view.findViewById(R.id.informative_icon);
            // The created-date label field is bound to the ReportedDate view.
            textview_createdDateTime_label = view.findViewById(R.id.ReportedDate);
            Raised_by_Name = view.findViewById(R.id.Raised_by_Name);
            viewIcon = view.findViewById(R.id.viewIcon);

            // colorTheme is the adapter field set in onCreateViewHolder, so each holder takes the
            // value read just before it was built.
            txtview_Issue_Number.setTextColor(Color.parseColor(colorTheme));
            check_item_list.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            viewIcon.setColorFilter(Color.parseColor(colorTheme));

        }

    }

    /**
     * Converts HTML to plain text by parsing it with Html.fromHtml and dropping the spans through
     * toString().
     */
    public static String html2text(String html) {
        return Html.fromHtml(html).toString();
    }
}
