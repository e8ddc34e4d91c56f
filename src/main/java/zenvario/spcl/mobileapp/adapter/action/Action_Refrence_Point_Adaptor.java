/*
 * Renders a list of issue or reference-point records as cards in a RecyclerView and reports card
 * taps and confirmed deletions back through a ReferancePointListner. onCreateViewHolder reads the
 * app's theme colour into a shared field before building each holder, and both the holder
 * constructor and the delete dialog tint their views with that colour. onBindViewHolder copies
 * model values into the card, hides optional rows that end up blank, styles the status badge and
 * picks which meeting-type and observation icons to show. A delete tap opens a bottom sheet, and
 * only its confirm button forwards the record to the listener.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.ReferancePointListner;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Action_Refrence_Point_Adaptor extends RecyclerView.Adapter<Action_Refrence_Point_Adaptor.RefrencePointViewHolder> {
    /**
     * Replaced by the constructor with the caller's own list object, so later changes the caller
     * makes to that list show up here once the adapter is notified.
     */
    ArrayList<Search_Issue_List_Model> refrenceList = new ArrayList<>();
    /**
     * Used for resolving colours and drawables in binding and as the host context of the delete
     * bottom sheet.
     */
    Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ReferancePointListner referancePointListner;
    /**
     * Theme colour string given to Color.parseColor; it stays null until the first
     * onCreateViewHolder call, and the holder constructor and the delete dialog both read it.
     */
    private String colorTheme;

    /**
     * Keeps the context, list and listener; no theme work happens here, so the colour is only
     * available after the RecyclerView has created its first holder.
     */
    public Action_Refrence_Point_Adaptor(Context context, ArrayList<Search_Issue_List_Model> refrenceList, ReferancePointListner referancePointListner) {
        this.context = context;
        this.refrenceList = refrenceList;
        this.referancePointListner = referancePointListner;
    }

    @Override
    public RefrencePointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call builds a fresh helper from the parent's context and reloads the theme, so
        // colorTheme always holds the value current at the most recent inflation.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // Must run before the holder is constructed below, because the holder constructor parses
        // colorTheme right away.
        colorTheme = spcl_universalFunctions.globalTheme();
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still lets the layout's own layout parameters apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_reference_list_view, parent, false);
        return new RefrencePointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RefrencePointViewHolder holder, final int position) {
        // position indexes the list passed to the constructor, so it has to match what
        // getItemCount reported.
        final Search_Issue_List_Model addData = refrenceList.get(position);
        // A global flag, not a per-item field, chooses the heading, so all rows bound at the same
        // time share the same label.
        if (Constants.IS_Meeting) {
            holder.textView_Project_label.setText("Point / Observation");
        } else {
            holder.textView_Project_label.setText("Defect Description Details");
        }
        holder.textView_Number_label.setText(addData.getIssueNumber());
        // Descriptions may contain HTML markup, so they are turned into styled text, and the link
        // movement method set on the next line makes any links in it respond to taps.
        Spanned spanned_description = Html.fromHtml(addData.getIssue());
        holder.text_issueDescription.setMovementMethod(LinkMovementMethod.getInstance());
        holder.text_issueDescription.setText(spanned_description);
        holder.textView_Priority.setText(addData.getPriority());
        holder.textView_RaisedBy_Value.setText(addData.getRaisedByName());

        // Remark is set with no fallback and no hiding of its row, unlike created-on, complete-by
        // and action-by, which each fall back to a second getter when the first returns null.
        holder.textView_Remark_Value.setText(addData.getRemark());
        // The newer created-date-time field takes priority; for example, a record with only the
        // older created-date string still shows that string.
        if(addData.getIssueCreatedDateTime()!=null)
        holder.textView_Created_On.setText(addData.getIssueCreatedDateTime());
        else
        holder.textView_Created_On.setText(addData.getCreatedDate());

        if(addData.getIssueCompleteByDate()!=null)
        holder.textView_CompleteBy_Value.setText(addData.getIssueCompleteByDate());
        else
        holder.textView_CompleteBy_Value.setText(addData.getCompleteByDateString());

        // Action-by falls back to the username, and if both are empty the row is hidden by the
        // check below.
        if(addData.getActionBy()!=null)
            holder.textView_Type.setText(addData.getActionBy());
        else
        holder.textView_Type.setText(addData.getUsername());

        // Recycled views may have been hidden before, so restore visibility when there is a value
        if (holder.textView_Type.getText().toString().trim().length() < 1)
            holder.rlActionBy.setVisibility(View.GONE);
        else
            holder.rlActionBy.setVisibility(View.VISIBLE);
        // Checks the text as it was set, after trimming, so a value made only of spaces also hides
        // the complete-by row.
        if (holder.textView_CompleteBy_Value.getText().toString().trim().length() < 1)
            holder.rlCompleteBy.setVisibility(View.GONE);
        else
            holder.rlCompleteBy.setVisibility(View.VISIBLE);

        if (holder.textView_Priority.getText().toString().trim().length() < 1)
            holder.rlPriority.setVisibility(View.GONE);
        else
            holder.rlPriority.setVisibility(View.VISIBLE);

        // Only a status equal to "Open", ignoring case, gets the open colour and background; every
        // other status value, whatever it is, gets the ongoing style.
        if (addData.getStatus().equalsIgnoreCase("Open")) {
            holder.txt_status.setText(addData.getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.open_color));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_open_status));

        } else {
            holder.txt_status.setText(addData.getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_ongoing));

        }

        // The listener captures this row's model, so the dialog later deletes the record that was
        // bound here, even if the list has changed since.
        holder.img_deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API levels below Lollipop the tap does nothing and no dialog appears.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    showBottomSheetDialog(referancePointListner, addData);
                }
            }
        });

        // The position captured at bind time is what gets reported, and the tap is ignored unless
        // the global clickable flag is set when it happens.
        holder.simpleCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.isReferencePointClickable) {
                    referancePointListner.onCardClickListner(position);
                }
            }
        });
        ///// Meeting Data /////
        String string_MeetingType = addData.getMeetingType();
        // Only used in the Inspection branch to choose one of the four observation badges.
        String string_ObservationType = addData.getObservationTypeName();
        Log.d("ActionRefPoint Meeting", "ffdfdsf=" + string_MeetingType + "\n" + addData.isInfomativePointd());
        Log.d("RefPoint Frag Add", addData.getMeetingType());
        // Meeting types are compared exactly and case-sensitively. Each branch sets every icon in
        // the group on its own because holders are reused, so a badge left visible by an earlier
        // row would otherwise stay on screen.
        if (string_MeetingType.equals("Meeting")) {
            // For Meeting, Audit and Training the type's own icon is shown, and the informative
            // icon appears only when the record is flagged as informative.
            if (addData.isInfomativePointd()) {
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
        } else if (string_MeetingType.equals("Audit")) {
            // Same layout as the Meeting branch, with the audit icon taking the place of the
            // meeting icon.
            if (addData.isInfomativePointd()) {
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

        } else if (string_MeetingType.equals("Training")) {
            // Same layout as the Meeting branch, with the training icon taking the place of the
            // meeting icon.
            if (addData.isInfomativePointd()) {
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

        } else if (string_MeetingType.equals("Inspection")) {
            // For Inspection the inspection icon itself stays hidden; the informative flag only
            // toggles the informative icon, and the observation type adds one badge.
            if (addData.isInfomativePointd()) {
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
                // At most one badge is shown, tested in the order SOSR, NC, SWN, BP and ignoring
                // case; for example "nc" shows the NC badge, while a null or unknown type leaves
                // all four hidden.
                if (string_ObservationType != null && string_ObservationType.equalsIgnoreCase("SOSR")) {
                    holder.sosr.setVisibility(View.VISIBLE);
                } else if (string_ObservationType != null && string_ObservationType.equalsIgnoreCase("NC")) {
                    holder.nc.setVisibility(View.VISIBLE);
                } else if (string_ObservationType != null && string_ObservationType.equalsIgnoreCase("SWN")) {
                    holder.swn.setVisibility(View.VISIBLE);
                } else if (string_ObservationType != null && string_ObservationType.equalsIgnoreCase("BP")) {
                    holder.bestp.setVisibility(View.VISIBLE);
                }
            } else {
                // Same badge choice as the informative case, only with the informative icon
                // hidden.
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
                if (string_ObservationType != null && string_ObservationType.equalsIgnoreCase("SOSR")) {
                    holder.sosr.setVisibility(View.VISIBLE);
                } else if (string_ObservationType != null && string_ObservationType.equalsIgnoreCase("NC")) {
                    holder.nc.setVisibility(View.VISIBLE);
                } else if (string_ObservationType != null && string_ObservationType.equalsIgnoreCase("SWN")) {
                    holder.swn.setVisibility(View.VISIBLE);
                } else if (string_ObservationType != null && string_ObservationType.equalsIgnoreCase("BP")) {
                    holder.bestp.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Any other meeting type, such as a plain issue, hides the whole icon container
            // together with the icons listed here.
            holder.meetingll.setVisibility(View.GONE);
            holder.meetingIcon.setVisibility(View.GONE);
            holder.auditIcon.setVisibility(View.GONE);
            holder.trainingIcon.setVisibility(View.GONE);
            holder.informativeIcon.setVisibility(View.GONE);
            holder.bestp.setVisibility(View.GONE);
            holder.nc.setVisibility(View.GONE);
            holder.sosr.setVisibility(View.GONE);
            holder.swn.setVisibility(View.GONE);
            System.out.println("#@ 3 " + addData.getActionMeetingId());
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list held by the adapter, so the caller must notify the adapter after
        // changing that list.
        return refrenceList.size();
    }

    /**
     * An inner, non-static class, so its constructor can read the adapter's colorTheme field
     * directly.
     */
    public class RefrencePointViewHolder extends RecyclerView.ViewHolder {
        TextView textView_Number_label, textView_isse_label, textView_Created_On, textView_Priority, textView_Status_Value, text_issueDescription,
                textView_CompleteBy_Value, richtext_IssueName,
                textView_RaisedBy_Value, textView_StatusBold_Value, textView_Number_Value, textView_Type;
        ImageView img_deleteItem;
        TextView textView_Remark_Value, txt_status;
        LinearLayout lin_status, meetingll;
        CardView simpleCardView;
        CustomTextView textView_Project_label;
        TextView meetingIcon, auditIcon, trainingIcon, inspe_icon, sosr, nc, bestp, swn;
        ImageView informativeIcon;
        RelativeLayout rlCompleteBy, rlActionBy, rlPriority;

        /**
         * Looks up all child views once for each inflated row, so binding does not have to search
         * the view tree again.
         */
        public RefrencePointViewHolder(View itemView) {
            super(itemView);
            textView_Number_label = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textView_isse_label = (TextView) itemView.findViewById(R.id.textView_Project_Value);
            // The created-on text, the priority text and the action-by and priority rows are bound
            // to view ids with other names, so the layout ids and these field names do not line
            // up.
            textView_Created_On = (TextView) itemView.findViewById(R.id.textView_Region_Value);
            textView_Type = (TextView) itemView.findViewById(R.id.textView_Type);
            textView_Priority = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textView_Status_Value = (TextView) itemView.findViewById(R.id.textView_Status_Value);
            text_issueDescription = (TextView) itemView.findViewById(R.id.text_issueDescription);
            textView_CompleteBy_Value = (TextView) itemView.findViewById(R.id.textView_CompleteBy_Value);
            textView_RaisedBy_Value = (TextView) itemView.findViewById(R.id.textView_RaisedBy_Value);
            textView_StatusBold_Value = (TextView) itemView.findViewById(R.id.textView_StatusBold_Value);
            textView_Remark_Value = (TextView) itemView.findViewById(R.id.textView_Remark_Value);
            img_deleteItem = (ImageView) itemView.findViewById(R.id.img_deleteItem);
            simpleCardView = (CardView) itemView.findViewById(R.id.simpleCardView);
            lin_status = (LinearLayout) itemView.findViewById(R.id.lin_status);
            textView_Project_label = (CustomTextView) itemView.findViewById(R.id.textView_Project_label);
            txt_status = (TextView) itemView.findViewById(R.id.txt_status);
            meetingll = (LinearLayout) itemView.findViewById(R.id.meetingll);
            meetingIcon = (TextView) itemView.findViewById(R.id.meeting_icon);
            auditIcon = (TextView) itemView.findViewById(R.id.audit_icon);
            trainingIcon = (TextView) itemView.findViewById(R.id.training_icon);
            informativeIcon = (ImageView) itemView.findViewById(R.id.informative_icon);
            inspe_icon = (TextView) itemView.findViewById(R.id.inspe_icon);
            sosr = (TextView) itemView.findViewById(R.id.sosr);
            nc = (TextView) itemView.findViewById(R.id.nc);
            swn = (TextView) itemView.findViewById(R.id.swn);
            bestp = (TextView) itemView.findViewById(R.id.bestp);
            // Parses the theme colour the adapter set just before inflating, so colorTheme must
            // hold a colour string that Color.parseColor accepts, or this throws.
            textView_Number_label.setTextColor(Color.parseColor(colorTheme));
            img_deleteItem.setColorFilter(Color.parseColor(colorTheme));
            rlCompleteBy = (RelativeLayout) itemView.findViewById(R.id.rlCompleteBy);
            rlActionBy = (RelativeLayout) itemView.findViewById(R.id.rlType);
            rlPriority = (RelativeLayout) itemView.findViewById(R.id.rlDate);
        }

    }

    /**
     * Builds a new dialog on each delete tap; the record is passed in so that the confirm button
     * can hand it back to the listener.
     */
    private void showBottomSheetDialog(final ReferancePointListner referancePointListner, final Search_Issue_List_Model addData) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.delete_reference_bottomsheet);
        // design_bottom_sheet is the sheet container that the Material BottomSheetDialog creates,
        // and forcing it to the expanded state shows the whole confirmation at once instead of a
        // partly raised peek height.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txt_heading = dialog.findViewById(R.id.txt_heading);
        TextView txt_yes = dialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);

        // The background is wrapped before tinting so that setTint works on older API levels too,
        // with the theme colour replacing the drawable's own green.
        Drawable drawable = DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.background_space_green));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        txt_yes.setBackground(drawable);
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Confirm!");
        txt_heading.setText("Are you sure you want to delete ?");
        // The record goes to the listener first, then the dialog closes; the adapter itself does
        // not remove the item or notify the RecyclerView.
        txt_yes.setOnClickListener(v -> {
            referancePointListner.onDeletClickListner(addData);
            dialog.dismiss();
        });
        txt_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Nothing is displayed until show is called, which comes after all views and listeners are
        // set up.
        dialog.show();
    }

    /**
     * Drops all markup and returns only the visible text, for example "<b>Leak</b>" becomes
     * "Leak".
     */
    public static String html2text(String html) {
        return Html.fromHtml(html).toString();
    }

}
