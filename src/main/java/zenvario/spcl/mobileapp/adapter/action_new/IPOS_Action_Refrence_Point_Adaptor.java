/*
 * Shows a list of reference points as cards in a RecyclerView and lets the user open or delete
 * them through a listener supplied by the host. onCreateViewHolder reads the theme colour into the
 * adapter field colorTheme before building each holder, and both the holder constructor and the
 * delete dialog parse that colour, so a holder must not be built before it is set.
 * onBindViewHolder fills each card from a Search_Issue_List_Model, using fallback fields where a
 * primary one is null and hiding rows that end up empty. Card taps and confirmed deletes go back
 * out through ReferancePointListner, and two static flags in Constants decide the label text and
 * whether card taps are forwarded.
 */
package zenvario.spcl.mobileapp.adapter.action_new;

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

import androidx.annotation.NonNull;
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

/**
 * Each row is backed by one entry of refrenceList, and getItemCount reports its size, so changes
 * made to that list elsewhere are not shown until a notify call reaches the RecyclerView.
 */
public class IPOS_Action_Refrence_Point_Adaptor extends RecyclerView.Adapter<IPOS_Action_Refrence_Point_Adaptor.RefrencePointViewHolder> {
    /**
     * Used for colour and drawable lookups in onBindViewHolder and as the host of the delete
     * bottom sheet.
     */
    Context context;
    /**
     * Holds the very list object passed to the constructor, so the clear and addAll in updateData
     * also change the caller's list.
     */
    ArrayList<Search_Issue_List_Model> refrenceList = new ArrayList<>();
    ReferancePointListner referancePointListner;
    /**
     * Recreated on every onCreateViewHolder call from the parent's context, and used there only to
     * read the theme.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string as returned by globalTheme, passed to Color.parseColor, which throws
     * IllegalArgumentException on a string it cannot parse. It stays null until the first
     * onCreateViewHolder call.
     */
    private String colorTheme;


    /**
     * Stores references only and reads no theme, so colorTheme stays unset until the RecyclerView
     * asks for the first holder.
     */
    public IPOS_Action_Refrence_Point_Adaptor(Context context, ArrayList<Search_Issue_List_Model> arrrefrence, ReferancePointListner referancePointListner) {
        this.context = context;
        this.refrenceList = arrrefrence;
        this.referancePointListner = referancePointListner;
    }

    @NonNull
    @Override
    public RefrencePointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The theme is loaded here and must be in place before the holder is created at the end of
        // this method, because the RefrencePointViewHolder constructor parses colorTheme.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_reference_list_view, parent, false);
        return new RefrencePointViewHolder(view);
    }

    /**
     * Replaces the contents in place rather than swapping the reference, so the adapter keeps
     * sharing the list object it was built with, and notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void updateData(ArrayList<Search_Issue_List_Model> newRefrencList) {
        refrenceList.clear();
        refrenceList.addAll(newRefrencList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RefrencePointViewHolder holder, int position) {
        final Search_Issue_List_Model addData = refrenceList.get(position);
        // Constants.IS_Meeting is static state shared across the app, so the label reflects its
        // value at bind time, and rows bound under different values can show different labels
        // until they are rebound.
        if(Constants.IS_Meeting){
            holder.textView_Project_label.setText("Point / Observation");
        }else{
            holder.textView_Project_label.setText("Defect Description Details");
        }
        // Despite its name, textView_Number_label holds the textView_Number_Value view, so this
        // shows the issue number itself.
        holder.textView_Number_label.setText(addData.getIssueNumber());
        String obs = addData.getObservationTypeName();
        // A null issue becomes an empty string so Html.fromHtml always gets input, and the
        // LinkMovementMethod set on the next line makes any links in the HTML tappable.
        Spanned htmlSpan = Html.fromHtml(addData.getIssue() != null ? addData.getIssue() : "");
        holder.text_issueDescription.setMovementMethod(LinkMovementMethod.getInstance());
        holder.text_issueDescription.setText(htmlSpan);
        holder.textView_Priority.setText(addData.getPriority());
        holder.textView_RaisedBy_Value.setText(addData.getRaisedByName());
        // A missing remark and the literal text "null" in any letter case both show as blank, so
        // "NULL" gives "".
        if(addData.getRemark() != null){
            if( addData.getRemark().equalsIgnoreCase("null")){
                holder.textView_Remark_Value.setText("");
            }else {
                holder.textView_Remark_Value.setText(addData.getRemark());
            }

        } else {
            holder.textView_Remark_Value.setText("");
        }

        // Each of these three pairs prefers the first getter and falls back to the second only
        // when the first returns null; an empty string from the first is kept as it is, not
        // replaced.
        if (addData.getIssueCreatedDateTime() != null) {
            holder.textView_Created_On.setText(addData.getIssueCreatedDateTime());
        } else {
            holder.textView_Created_On.setText(addData.getCreatedDate());
        }

        if (addData.getIssueCompleteByDate() != null) {
            holder.textView_CompleteBy_Value.setText(addData.getIssueCompleteByDate());
        } else {
            holder.textView_CompleteBy_Value.setText(addData.getCompleteByDateString());
        }

        if (addData.getActionBy() != null) {
            holder.textView_Type.setText(addData.getActionBy());
        } else {
            holder.textView_Type.setText(addData.getUsername());
        }


        // Visibility is worked out from the text just set on each view, so fallbacks count: with
        // getActionBy null and getUsername "  ", the trimmed length is 0 and the action-by row is
        // hidden. Every branch sets visibility explicitly because holders are reused and would
        // otherwise keep a previous row's state.
        if (holder.textView_Type.getText().toString().trim().length() < 1) {
            holder.rlActionBy.setVisibility(View.GONE);
        } else {
            holder.rlActionBy.setVisibility(View.VISIBLE);
        }

        if (holder.textView_CompleteBy_Value.getText().toString().trim().length() < 1) {
            holder.rlCompleteBy.setVisibility(View.GONE);
        } else {
            holder.rlCompleteBy.setVisibility(View.VISIBLE);
        }
        if (holder.textView_Priority.getText().toString().trim().length() < 1) {
            holder.rlPriority.setVisibility(View.GONE);
        } else {
            holder.rlPriority.setVisibility(View.VISIBLE);
        }


        // The comparison ignores case, so "open" and "OPEN" get the open colours, and any other
        // status text gets the ongoing colour and background. The status text is shown unchanged
        // in both cases.
        if (addData.getStatus().equalsIgnoreCase("Open")) {

            holder.txt_status.setText(addData.getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.open_color));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_open_status));

        } else {

            holder.txt_status.setText(addData.getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_ongoing));
        }

        // Only items flagged as new show the delete icon, so only they can be deleted from this
        // list.
        if (addData.isNew()) {
            holder.img_deleteItem.setVisibility(View.VISIBLE);
        } else {
            holder.img_deleteItem.setVisibility(View.GONE);
        }

        holder.img_deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On devices below API level 21 (Lollipop) the tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    showBottomSheetDialog(referancePointListner, addData);
                }
            }
        });


        // position is captured when the row is bound and passed to onCardClickListner unchanged,
        // while Constants.isReferencePointClickable is read at tap time, so toggling it affects
        // rows that are already bound.
        holder.simpleCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.isReferencePointClickable) {
                    referancePointListner.onCardClickListner(position);
                }
            }
        });


        Log.d("ActionRefPoint Meeting", "ffdfdsf=" + addData.getMeetingType() + "\n" + addData.isInfomativePointd());


        // Picks the badge row by an exact, case-sensitive match of the meeting type against
        // Meeting, Audit, Training and Inspection, and any other value hides the whole meetingll
        // row. Each matched branch sets every badge view, since a recycled holder may still show
        // badges from another type.
        String strprojectDatails =   addData.getMeetingType();
        android.util.Log.d("RefPoint Frag Add", addData.getMeetingType());
        final  Search_Issue_List_Model temp = refrenceList.get(position);

        if (strprojectDatails.equals("Meeting")) {
            // informativeIcon is shown beside the type icon only for informative points, and apart
            // from that the two branches are identical.
            if (temp.isInfomativePointd()) {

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

        } else if (strprojectDatails.equals("Audit")) {

            if (temp.isInfomativePointd()) {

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


        } else if (strprojectDatails.equals("Training")) {


            if (temp.isInfomativePointd()) {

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
        } else if (strprojectDatails.equals("Inspection")) {
            // Inspection rows show no type icon. Instead, the observation type name picks at most
            // one of the SOSR, NC, SWN or BP badges, ignoring case and taking the first match, so
            // "nc" shows only nc. A null or unmatched name leaves all four hidden.
            if (temp.isInfomativePointd()) {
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
                if (obs != null && obs.equalsIgnoreCase("SOSR"))
                    holder.sosr.setVisibility(View.VISIBLE);
                else if (obs != null && obs.equalsIgnoreCase("NC"))
                    holder.nc.setVisibility(View.VISIBLE);
                else if (obs != null && obs.equalsIgnoreCase("SWN"))
                    holder.swn.setVisibility(View.VISIBLE);
                else if (obs != null && obs.equalsIgnoreCase("BP"))
                    holder.bestp.setVisibility(View.VISIBLE);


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
                if (obs != null && obs.equalsIgnoreCase("SOSR"))
                    holder.sosr.setVisibility(View.VISIBLE);
                else if (obs != null && obs.equalsIgnoreCase("NC"))
                    holder.nc.setVisibility(View.VISIBLE);
                else if (obs != null && obs.equalsIgnoreCase("SWN"))
                    holder.swn.setVisibility(View.VISIBLE);
                else if (obs != null && obs.equalsIgnoreCase("BP"))
                    holder.bestp.setVisibility(View.VISIBLE);

            }
        } else {


            // Hiding the meetingll container also hides every badge inside it.
            holder.meetingll.setVisibility(View.GONE);
            holder.meetingIcon.setVisibility(View.GONE);
            holder.auditIcon.setVisibility(View.GONE);
            holder.trainingIcon.setVisibility(View.GONE);
            holder.informativeIcon.setVisibility(View.GONE);
            holder.bestp.setVisibility(View.GONE);
            holder.nc.setVisibility(View.GONE);
            holder.sosr.setVisibility(View.GONE);
            holder.swn.setVisibility(View.GONE);
            System.out.println("#@ 3 " + temp.getActionMeetingId());

        }

    }

    /**
     * The count follows refrenceList directly, with no extra header or footer rows.
     */
    @Override
    public int getItemCount() {
        return refrenceList.size();
    }

    /**
     * Field names do not always match the view ids they hold: textView_Priority holds
     * textView_Date_Value, textView_Created_On holds textView_Region_Value, rlActionBy holds
     * rlType and rlPriority holds rlDate.
     */
    public class RefrencePointViewHolder extends RecyclerView.ViewHolder {
        TextView textView_Number_label, textView_Number_Value, richtext_IssueName, textView_Created_On, textView_Priority,
                textView_Status_Value, textView_RaisedBy_Value, text_issueDescription, textView_CompleteBy_Value,
                textView_Remark_Value, textView_Type, textView_StatusBold_Value, txt_status, textView_isse_label;
        CustomTextView textView_Project_label;
        LinearLayout meetingll;

        TextView meetingIcon, auditIcon, trainingIcon, inspe_icon, nc, swn, sosr,bestp;
        ImageView informativeIcon, img_deleteItem;

        CardView simpleCardView;
        LinearLayout lin_status;
        RelativeLayout rlActionBy, rlCompleteBy, rlPriority;

        public RefrencePointViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_Number_label = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textView_isse_label = (TextView) itemView.findViewById(R.id.textView_Project_Value);
            textView_Created_On = (TextView) itemView.findViewById(R.id.textView_Region_Value);
            textView_Type = (TextView) itemView.findViewById(R.id.textView_Type);
            textView_Priority = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textView_Status_Value = (TextView) itemView.findViewById(R.id.textView_Status_Value);
            text_issueDescription = itemView.findViewById(R.id.text_issueDescription);
            textView_CompleteBy_Value = (TextView) itemView.findViewById(R.id.textView_CompleteBy_Value);
            textView_RaisedBy_Value = (TextView) itemView.findViewById(R.id.textView_RaisedBy_Value);
            textView_StatusBold_Value = (TextView) itemView.findViewById(R.id.textView_StatusBold_Value);
            textView_Remark_Value = (TextView) itemView.findViewById(R.id.textView_Remark_Value);
            img_deleteItem = (ImageView) itemView.findViewById(R.id.img_deleteItem);
            simpleCardView = itemView.findViewById(R.id.simpleCardView);
            lin_status = itemView.findViewById(R.id.lin_status);
            textView_Project_label = (CustomTextView) itemView.findViewById(R.id.textView_Project_label);
            txt_status = itemView.findViewById(R.id.txt_status);
            inspe_icon = itemView.findViewById(R.id.inspe_icon);
            meetingll = itemView.findViewById(R.id.meetingll);
            meetingIcon = itemView.findViewById(R.id.meeting_icon);
            auditIcon = itemView.findViewById(R.id.audit_icon);
            trainingIcon = itemView.findViewById(R.id.training_icon);
            informativeIcon = itemView.findViewById(R.id.informative_icon);
            sosr = itemView.findViewById(R.id.sosr);
            nc = itemView.findViewById(R.id.nc);
            swn = itemView.findViewById(R.id.swn);
            bestp = itemView.findViewById(R.id.bestp);
            // Relies on the enclosing adapter's colorTheme having been set by onCreateViewHolder.
            // The theme colour tints the issue number and the delete icon once per holder, not on
            // each bind.
            textView_Number_label.setTextColor(Color.parseColor(colorTheme));
            img_deleteItem.setColorFilter(Color.parseColor(colorTheme));

            rlCompleteBy = (RelativeLayout) itemView.findViewById(R.id.rlCompleteBy);
            rlActionBy = (RelativeLayout) itemView.findViewById(R.id.rlType);
            rlPriority = (RelativeLayout) itemView.findViewById(R.id.rlDate);

        }
    }

    /**
     * Asks for confirmation before a delete: the model is handed to onDeletClickListner only when
     * Yes is tapped, and either button closes the sheet.
     */
    private void showBottomSheetDialog(ReferancePointListner referancePointListner, Search_Issue_List_Model refModel) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        // design_bottom_sheet is the frame that the Material BottomSheetDialog puts its content
        // in, and forcing STATE_EXPANDED shows the whole sheet at once instead of at a peek
        // height.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title, txt_heading, txt_yes, txt_cancel;
        txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);



        // The green background is wrapped and tinted with the theme colour so the Yes button
        // follows the theme, and Cancel gets the same colour for its text.
        Drawable drawable = DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.background_space_green));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        txt_yes.setBackground(drawable);
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Confirm!");
        txt_heading.setText("Are you sure you want to delete ?");
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener passed into this method, not the field, receives the model. This
                // adapter does not remove the row itself, so any change to the list has to come
                // back through updateData.
                referancePointListner.onDeletClickListner(refModel);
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

    /**
     * Parses the HTML with Html.fromHtml and returns only its text, dropping links and styling, so
     * "<b>Hi</b>" gives "Hi".
     */
    public static String html2text(String html) {
        return Html.fromHtml(html).toString();
    }
}
