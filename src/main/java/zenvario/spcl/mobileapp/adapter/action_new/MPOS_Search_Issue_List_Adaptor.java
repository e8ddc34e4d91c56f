/*
 * Shows a list of issue records (Search_Issue_List_Model) as cards in a RecyclerView.
 * onCreateViewHolder reads a theme color string before building each ViewHolder, whose constructor
 * uses it to tint the issue number, checkbox and view icon, so that order must hold.
 * onBindViewHolder fills each card's text, colors the status badge, picks type icons from the
 * meeting type, and shows or hides optional rows. Taps on a card report its position to
 * Recyler_View_item_Click, and taps on its checkbox report it to OnCheckListner. Checkboxes are
 * visible only when the five-argument constructor is given true.
 */
package zenvario.spcl.mobileapp.adapter.action_new;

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
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class MPOS_Search_Issue_List_Adaptor extends RecyclerView.Adapter<MPOS_Search_Issue_List_Adaptor.ViewHolder> {
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so a caller that
     * changes this list must notify the adapter before the RecyclerView binds again.
     */
    public ArrayList<Search_Issue_List_Model> list_Data;
    private LayoutInflater inflater;
    private Recyler_View_item_Click item_click;
    private Context context;
    private OnCheckListner onCheckListner;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme color string from globalTheme(). It is set in onCreateViewHolder and parsed by every
     * ViewHolder constructor, so it must be assigned before any holder is built.
     */
    private String colorTheme;
    private ArrayList<Add_Reference_Point_Mode> referencePoinArrayList = new ArrayList<>();
    /**
     * Position of the last checkbox tapped, set just before onCheckListner.onChecked is called
     * with it.
     */
    Integer pos;
    /**
     * When true, every row shows its selection checkbox. It stays false unless the five-argument
     * constructor sets it.
     */
    boolean flag = false;

    public MPOS_Search_Issue_List_Adaptor(Context context, Recyler_View_item_Click recyler_view_item_click, ArrayList<Search_Issue_List_Model> logActivityInspectionImagesList_data, OnCheckListner onCheckListner) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.item_click = recyler_view_item_click;
        this.list_Data = logActivityInspectionImagesList_data;
        this.onCheckListner = onCheckListner;

    }

    /**
     * Same setup as the four-argument constructor, plus flag, which onBindViewHolder uses to turn
     * on the row checkboxes.
     */
    public MPOS_Search_Issue_List_Adaptor(Context context, Recyler_View_item_Click recyler_view_item_click, ArrayList<Search_Issue_List_Model> logActivityInspectionImagesList_data, OnCheckListner onCheckListner, boolean flag) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.item_click = recyler_view_item_click;
        this.list_Data = logActivityInspectionImagesList_data;
        this.onCheckListner = onCheckListner;
        this.flag = flag;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new helper is created from the parent's context for every holder, and fontTheme() is
        // called on it before the row is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.serach_issue_list_item, null);
        // Must run before new ViewHolder(view) below, because the holder's constructor parses
        // colorTheme with Color.parseColor.
        colorTheme = spcl_universalFunctions.globalTheme();
        ViewHolder myViewHolder = new ViewHolder(view);
        return myViewHolder;


    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final MPOS_Search_Issue_List_Adaptor.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Most views are set in both branches of their checks, so a recycled holder does not keep
        // an earlier row's state. pendingStatusTag is the exception: it is updated only when
        // getIssue() is non-null.
        Search_Issue_List_Model assign_user_List_model = list_Data.get(position);

        holder.txtview_Issue_UserName.setText(assign_user_List_model.getUsername());
        holder.txtview_Issue_Number.setText(assign_user_List_model.getIssueNumber());

        holder.txtview_Status.setText(assign_user_List_model.getStatus());
        holder.txt_status.setText(assign_user_List_model.getStatus());
        holder.txtview_Raised_by_Name.setText(assign_user_List_model.getRaisedByName());
        holder.txtview_Reported_Date.setText(assign_user_List_model.getCreatedDate());
        String neededAct;


        // The action-needed boolean is shown as the word Yes or No.
        if (assign_user_List_model.isActionNeeded()) {
            neededAct = "Yes";

        } else {
            neededAct = "No";

        }
        holder.txtview_neededAction.setText(neededAct);
        // getStatus() must be non-null here, since equalsIgnoreCase is called on it. Any status
        // other than Open, in any letter case, gets the ongoing color and background.
        if (assign_user_List_model.getStatus().equalsIgnoreCase("Open")) {
            holder.txt_status.setText(assign_user_List_model.getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.open_color));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_open_status));
        } else {
            holder.txt_status.setText(assign_user_List_model.getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_ongoing));
        }

        if (assign_user_List_model.getIssue() != null) {
            if (assign_user_List_model.getIssue().equalsIgnoreCase("Pending")) {
                holder.pendingStatusTag.setVisibility(View.VISIBLE);
            } else {
                holder.pendingStatusTag.setVisibility(View.GONE);
            }
        }

        Search_Issue_List_Model model = list_Data.get(position);
        Log.d("data selected is", String.valueOf(model.isSelected()));
        //for visblity in meeting ,audit, training and informative issues
        Log.d("msg", "ffdfdsf=" + model.getMeetingType() + "\n" + model.isInfomativePointd());

        // getMeetingType() must be non-null here. Meeting, Audit and Training (exact case) each
        // show meetingll with their own icon, plus informativeIcon when isInfomativePointd() is
        // true. For example, an Audit row with the flag set shows meetingll, auditIcon and
        // informativeIcon and hides meetingIcon and trainingIcon. Any other type hides the whole
        // group.
        String type = model.getMeetingType();

        if (type.equals("Meeting")) {
            if (model.isInfomativePointd()) {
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
        } else if (type.equals("Audit")) {
            if (model.isInfomativePointd()) {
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
        } else if (type.equals("Training")) {
            if (model.isInfomativePointd()) {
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
            System.out.println("#@ 3 " + model.getActionMeetingId());
        }

        // Issue text is parsed as HTML, with a null issue treated as an empty string.
        // LinkMovementMethod lets links inside the text be tapped.
        Spanned response = Html.fromHtml(assign_user_List_model.getIssue() != null ? assign_user_List_model.getIssue() : "");
        holder.txtview_Issue_Name.setMovementMethod(LinkMovementMethod.getInstance());
        holder.txtview_Issue_Name.setText(response);

        // Priority views are shown here only for a non-null, non-empty priority, but the block
        // further down hides both of them again on every bind.
        if (((assign_user_List_model.getPriority() == null) || ((assign_user_List_model.getPriority()).equals("") || (assign_user_List_model.getPriority()).isEmpty()))) {
            holder.issuePriority.setVisibility(View.GONE);
            holder.txtview_Priority.setVisibility(View.GONE);
        } else {
            holder.issuePriority.setVisibility(View.VISIBLE);
            holder.txtview_Priority.setVisibility(View.VISIBLE);

            holder.txtview_Priority.setText(assign_user_List_model.getPriority());
        }

        // With no username, the name views are hidden and the user type reads N/A. Otherwise the
        // real name and the SPCPL type appear only when action is needed. For example, a row with
        // a username but isActionNeeded() false shows N/A for both.
        if (((assign_user_List_model.getUsername() == null) || ((assign_user_List_model.getUsername()).equals("") || (assign_user_List_model.getUsername()).isEmpty()))) {
            holder.issueusername.setVisibility(View.GONE);
            holder.txtview_Issue_UserName.setVisibility(View.GONE);
            holder.txtview_user_type.setText("N/A");
        } else {
            holder.issueusername.setVisibility(View.VISIBLE);
            holder.txtview_Issue_UserName.setVisibility(View.VISIBLE);

            if (assign_user_List_model.isActionNeeded()) {
                holder.txtview_Issue_UserName.setText(assign_user_List_model.getUsername());

                if (assign_user_List_model.isSpcpl()) {
                    holder.txtview_user_type.setText("SPCPL");
                } else {
                    holder.txtview_user_type.setText("N/A");
                }
            } else {
                holder.txtview_Issue_UserName.setText("N/A");
                holder.txtview_user_type.setText("N/A");
            }

        }

        // The complete-by row appears only when a date string is present. Its value is replaced by
        // N/A when no action is needed.
        if (((assign_user_List_model.getCompleteByDate() == null) || ((assign_user_List_model.getCompleteByDate()).equals("") || (assign_user_List_model.getCompleteByDate()).isEmpty()))) {
            holder.CompletedDate.setVisibility(View.GONE);
            holder.txtview_Completed_Date.setVisibility(View.GONE);
        } else {
            holder.CompletedDate.setVisibility(View.VISIBLE);
            holder.txtview_Completed_Date.setVisibility(View.VISIBLE);

            holder.CompletedDate.setText("Complete By : ");
            if (assign_user_List_model.isActionNeeded()) {
                holder.txtview_Completed_Date.setText(assign_user_List_model.getCompleteByDate());
            } else {
                holder.txtview_Completed_Date.setText("N/A");
            }
        }


        // Taps on the inner layout and on the whole row both report the same bound position to
        // item_click.
        holder.lllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item_click.onClick_Recyclerview_Lisner(position);

            }
        });
        // The checked state is taken from the model on each bind. The click below only reports the
        // position through onCheckListner and writes nothing back to the model, so the next bind
        // resets the box from isSelected().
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
        holder.check_item_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                onCheckListner.onChecked(pos);
            }
        });


        // Applied last, so these views end up hidden on every bind whatever the branches above
        // chose, including the priority views shown earlier.
        holder.textview_createdDateTime_label.setVisibility(View.GONE);
        holder.txtview_Reported_Date.setVisibility(View.GONE);
        holder.issuePriority.setVisibility(View.GONE);
        holder.txtview_Priority.setVisibility(View.GONE);
        holder.Raised_by_Name.setVisibility(View.GONE);
        holder.txtview_Raised_by_Name.setVisibility(View.GONE);
        holder.issuePriority.setVisibility(View.GONE);
        holder.txtview_Priority.setVisibility(View.GONE);


        // The view icon is visible in both cases. Only its image differs: an edit image for rows
        // the current user may edit, and a view image otherwise.
        if (assign_user_List_model.getIsEditableForCurrentUser()) {
            holder.viewIcon.setVisibility(View.VISIBLE);
            holder.viewIcon.setImageResource(R.drawable.edit_view);
        } else {
            holder.viewIcon.setVisibility(View.VISIBLE);
            holder.viewIcon.setImageResource(R.drawable.ic_view);
        }
    }


    @Override
    public int getItemCount() {
        // Logs the list size every time the count is requested.
        Log.d("list_Data", String.valueOf(list_Data.size()));
        return list_Data.size();
    }

    /**
     * Removes HTML markup by parsing the string with Html.fromHtml and returning the plain text of
     * the resulting Spanned.
     */
    public static String html2text(String html) {
        return Html.fromHtml(html).toString();
    }

    /**
     * Inner, non-static class, so its constructor can read the adapter's colorTheme. It looks up
     * every row view once, so onBindViewHolder needs no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtview_Issue_Name, txtview_Issue_UserName, txtview_Issue_Number, txtview_Status, txtview_Priority, txt_needAct, txtview_neededAction, Raised_by_Name, txtview_Raised_by_Name, txtview_Reported_Date, txtview_Completed_Date;
        private LinearLayout lllayout;
        private RelativeLayout rlFooter;
        private ImageView imgbcak;
        private TextView txt_status;
        View viewMain;
        LinearLayout lin_status;
        private TextView issuePriority;
        private TextView issueusername;
        private TextView CompletedDate;
        LinearLayout meetingll;
        CheckBox check_item_list;

        private TextView usertype, txtview_user_type;
        private TextView meetingIcon;
        private TextView auditIcon;
        private TextView trainingIcon;
        private TextView pendingStatusTag;
        private ImageView informativeIcon;
        private ImageView viewIcon;
        private TextView textview_createdDateTime_label;

        public ViewHolder(View itemView) {
            super(itemView);


            viewMain = itemView.findViewById(R.id.viewMain);
            txtview_Issue_Name = (TextView) itemView.findViewById(R.id.txtview_Issue_Name);
            pendingStatusTag = itemView.findViewById(R.id.pendingStatusTag);
            txtview_Issue_UserName = (TextView) itemView.findViewById(R.id.txtview_Issue_UserName);
            txtview_Issue_Number = (TextView) itemView.findViewById(R.id.txtview_Issue_Number);
            txtview_Status = (TextView) itemView.findViewById(R.id.txtview_Status);
            txtview_Priority = (TextView) itemView.findViewById(R.id.txtview_Priority);
            txt_needAct = (TextView) itemView.findViewById(R.id.txt_needAct);
            txtview_neededAction = (TextView) itemView.findViewById(R.id.txtview_neededAction);
            Raised_by_Name = (TextView) itemView.findViewById(R.id.Raised_by_Name);
            txtview_Raised_by_Name = (TextView) itemView.findViewById(R.id.txtview_Raised_by_Name);
            txtview_Reported_Date = (TextView) itemView.findViewById(R.id.txtview_Reported_Date);
            txtview_Completed_Date = (TextView) itemView.findViewById(R.id.txtview_Completed_Date);
            lllayout = (LinearLayout) itemView.findViewById(R.id.lllayout);
            rlFooter = itemView.findViewById(R.id.rlFooter);
            txt_status = itemView.findViewById(R.id.txt_status);
            lllayout = itemView.findViewById(R.id.lllayout);
            lin_status = itemView.findViewById(R.id.lin_status);

            issuePriority = itemView.findViewById(R.id.issuePriority);
            issueusername = itemView.findViewById(R.id.issueusername);
            CompletedDate = itemView.findViewById(R.id.CompletedDate);


            meetingll = itemView.findViewById(R.id.meetingll);

            check_item_list = itemView.findViewById(R.id.check_item_list);

            usertype = itemView.findViewById(R.id.usertype);
            txtview_user_type = itemView.findViewById(R.id.txtview_user_type);
            meetingIcon = itemView.findViewById(R.id.meeting_icon);
            auditIcon = itemView.findViewById(R.id.audit_icon);
            trainingIcon = itemView.findViewById(R.id.training_icon);
            informativeIcon = itemView.findViewById(R.id.informative_icon);
            viewIcon = itemView.findViewById(R.id.viewIcon);
            // This label field is bound to the view whose id is ReportedDate.
            textview_createdDateTime_label = itemView.findViewById(R.id.ReportedDate);

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // building a holder depends on globalTheme() returning a valid color.
            txtview_Issue_Number.setTextColor(Color.parseColor(colorTheme));
            check_item_list.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            viewIcon.setColorFilter(Color.parseColor(colorTheme));
        }
    }
}
