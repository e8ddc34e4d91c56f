/*
 * Binds checklist and work-permit search results to the rows of a RecyclerView list. Each row
 * shows the item's number, category, name, capture date, required date (both reduced to
 * day/month/year), status and function name. It also shows a coloured status badge and an icon
 * chosen by the item's submission access. The theme colour is read when a row view is created and
 * applied by the holder constructor, so onCreateViewHolder must fetch it before building the
 * holder. Tapping the info icon opens a dialog with the item's location details, and tapping the
 * row hands the item's identifiers to the callback passed to the constructor.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.ChecklistSearchResponseItemModel;
import zenvario.spcl.mobileapp.interfaces.checklistworkpermit.Interface_ChecklistWorkPermit;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CheckListWorkPermitSearchAdapter extends RecyclerView.Adapter<CheckListWorkPermitSearchAdapter.holder> {
    /**
     * The caller's list object itself is kept rather than a copy, and getItemCount and every bind
     * read it directly, so changes the caller makes appear once the adapter is notified.
     */
    private ArrayList<ChecklistSearchResponseItemModel> checklistSearchResponseItemModelList;
    /**
     * Set by the constructor, then replaced with the item view's context each time a holder is
     * created; used for colours, drawables and the info dialog.
     */
    private Context context;
    Interface_ChecklistWorkPermit interface_checklistWorkPermit;
    /**
     * Theme colour string, refreshed in onCreateViewHolder and consumed by the holder constructor,
     * which parses it with Color.parseColor.
     */
    String colorTheme;
    SPCL_DatabaseHandler spcl_databaseHandler;
    ArrayList<FunctionDetails> functionList = new ArrayList<>();
    SPCL_UniversalFunctions spcl_universalFunctions;

    public CheckListWorkPermitSearchAdapter(Context context, ArrayList<ChecklistSearchResponseItemModel> checklistSearchResponseItemModelList, Interface_ChecklistWorkPermit interface_checklistWorkPermit) {
        this.checklistSearchResponseItemModelList = checklistSearchResponseItemModelList;
        this.context = context;
        this.interface_checklistWorkPermit = interface_checklistWorkPermit;
        spcl_databaseHandler = new SPCL_DatabaseHandler(context);
        // Reads the function list from the local database once, when the adapter is built; the
        // cast requires the handler to return an ArrayList.
        functionList = (ArrayList<FunctionDetails>) spcl_databaseHandler.getFunctionList();
    }

    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rebuilt for each new row view, so the theme is read with the parent's context.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checklist_workpermit_search_item, parent, false);
        // Must run before the holder is constructed on the next line, because the holder
        // constructor parses colorTheme to tint its views; until the first call the field is null.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, @SuppressLint("RecyclerView") int position) {

        // Appending an empty string turns the number into text, so the string overload of setText
        // is used.
        holder.textView_Number.setText(checklistSearchResponseItemModelList.get(position).getNumber() + "");
        String displaytext = CheckNull(checklistSearchResponseItemModelList.get(position).getCatagoryName());
        holder.textView_Category_Value.setText(displaytext);
        // Surrounding whitespace in the name is trimmed before display.
        displaytext = CheckNull(checklistSearchResponseItemModelList.get(position).getName().trim());
        holder.textView_Name_Value.setText(displaytext);
        displaytext = CheckNull(checklistSearchResponseItemModelList.get(position).getCaptureDateTime());
        // The capture time is expected as a date and a time joined by a T. SimpleDateFormat.parse
        // reads from the start of the string and ignores trailing text, so extra fractional
        // seconds still parse. Only the day/month/year part is shown, and a ParseException falls
        // back to the raw value.
        try {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = inputDateFormat.parse(displaytext);
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDateString = outputDateFormat.format(date);
            holder.textView_Date_Value.setText(formattedDateString);
        } catch (ParseException e) {
            holder.textView_Date_Value.setText(checklistSearchResponseItemModelList.get(position).getCaptureDateTime());
        }
        displaytext = CheckNull(checklistSearchResponseItemModelList.get(position).getDate());

        // The required date uses a different input form, day/month/year followed by hours and
        // minutes. The time is dropped the same way, and text that fails to parse is shown as
        // received.
        try {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date date = inputDateFormat.parse(displaytext);
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDateString = outputDateFormat.format(date);
            holder.textView_RequiredDate_Value.setText(formattedDateString);
        } catch (ParseException e) {
            holder.textView_RequiredDate_Value.setText(checklistSearchResponseItemModelList.get(position).getDate());
        }

        displaytext = CheckNull(checklistSearchResponseItemModelList.get(position).getStatus());
        holder.textView_Status_Value.setText(displaytext);
        holder.textView_Function_Value.setText(checklistSearchResponseItemModelList.get(position).getFunctionName());
        // The draft/view icon is made visible on every bind; only its image changes below.
        holder.imageViewDraftChecklist.setVisibility(View.VISIBLE);


        // Matching ignores case because the status is upper-cased for the switch, while the badge
        // shows the original text. Draft and reopened share the light blue background, and
        // submitted and resubmitted share orange. Any status not listed leaves the badge text,
        // colour and background as last set on this holder.
        String status = checklistSearchResponseItemModelList.get(position).getStatus();
        switch (status.toUpperCase()) {
            case "DRAFT":
                holder.txt_status.setText(status);
                holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_light_blue));
                break;
            case "REOPENED":
                holder.txt_status.setText(status);
                holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_light_blue));
                break;
            case "RESUBMITTED":
                holder.txt_status.setText(status);
                holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_orange));
                break;
            case "SUBMITTED":
                holder.txt_status.setText(status);
                holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_orange));
                break;
            case "APPROVED":
                holder.txt_status.setText(status);
                holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.open_color));
                holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_open_status));
                break;
            case "CLOSED":
                holder.txt_status.setText(status);
                holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.bar_red));
                holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_cancelled));
                break;
            case "WITHDRAWN":
                holder.txt_status.setText(status);
                holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_withdrawn_grey));
                break;
            case "REVIEW IN PROGRESS":
                holder.txt_status.setText(status);
                holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_ongoing));
                break;
        }

        // VIEW and NOACCESS, matched exactly and case-sensitively, get the viewer icon; every
        // other access value gets the edit icon.
        if (checklistSearchResponseItemModelList.get(position).getSubmissionAccess().equals("VIEW") || checklistSearchResponseItemModelList.get(position).getSubmissionAccess().equals("NOACCESS")) {
            holder.imageViewDraftChecklist.setImageResource(R.drawable.viewer_icon);
        } else {
            holder.imageViewDraftChecklist.setImageResource(R.drawable.ic_ckwp_edit_icon);
        }

        holder.imageViewFunctionIcon.setImageResource(R.drawable.ckwp_info_icon);

        // A new listener is attached on every bind, replacing the one left on the recycled view.
        // It reads the list at the position passed to this bind.
        holder.imageViewFunctionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Inflated with no parent because the dialog supplies the window; a fresh dialog
                // is built on each tap.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.checklistworkpermit_viewfunction_item, null);
                builder.setView(dialogView);

                CustomTextView textView_Level_Value = dialogView.findViewById(R.id.textView_Level_Value);
                CustomTextView textView_Vertical_Value = dialogView.findViewById(R.id.textView_Vertical_Value);
                CustomTextView textView_Region_Value = dialogView.findViewById(R.id.textView_Region_Value);
                CustomTextView textView_Project_Value = dialogView.findViewById(R.id.textView_Project_Value);
                CustomTextView textView_ProjectLocation_Value = dialogView.findViewById(R.id.textView_ProjectLocation_Value);

                // Level, vertical, region and project are set straight from the item, while the
                // project location passes through CheckNull.
                textView_Level_Value.setText(checklistSearchResponseItemModelList.get(position).getLevel());
                textView_Vertical_Value.setText(checklistSearchResponseItemModelList.get(position).getVertical());
                textView_Region_Value.setText(checklistSearchResponseItemModelList.get(position).getRegion());
                textView_Project_Value.setText(checklistSearchResponseItemModelList.get(position).getProject());
                textView_ProjectLocation_Value.setText(CheckNull(checklistSearchResponseItemModelList.get(position).getProjectLocation()));
                builder.create().show();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the submission id at error level before delegating to the callback.
                Log.e("SubmissionID : ", "Adapter :" + checklistSearchResponseItemModelList.get(position).getSubmissionId());
                // The callback receives the submission id, editable flag, access, category id and
                // category name, in that order. The category id arrives as a string and is
                // converted with Integer.parseInt, which throws NumberFormatException unless it is
                // a plain decimal integer.
                interface_checklistWorkPermit.onClick_checklist_Workpermit(checklistSearchResponseItemModelList.get(position).getSubmissionId(), checklistSearchResponseItemModelList.get(position).isEditable(), checklistSearchResponseItemModelList.get(position).getSubmissionAccess(), Integer.parseInt(checklistSearchResponseItemModelList.get(position).getCategoryId()), checklistSearchResponseItemModelList.get(position).getCatagoryName());
            }
        });
    }

    // Returns the value unchanged.
    public String CheckNull(String status) {
        return status;
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return checklistSearchResponseItemModelList.size();
    }

    /**
     * Caches a row's views once per inflated layout, so binding does not repeat the findViewById
     * lookups.
     */
    class holder extends RecyclerView.ViewHolder {
        TextView textView_Number;
        TextView textView_Function_Value;
        TextView textView_RequiredDate_Value;
        TextView textView_Name_Value;
        TextView textView_Date_Value;
        TextView textView_Status_Value;
        TextView textView_Category_Value;
        CardView cardViewObservation;
        private RelativeLayout relativeLayoutDraft;

        private ImageView imageViewDraftChecklist, imageViewFunctionIcon;

        TextView txt_status;
        LinearLayout lin_status;

        CheckBox checkBoxClose;
        LinearLayout lllayout;

        public holder(@NonNull View itemView) {
            super(itemView);
            // Assigns the outer adapter's context field, not a holder field, so every later bind
            // and dialog uses this view's context.
            context = itemView.getContext();
            textView_Number = itemView.findViewById(R.id.textView_Number);
            textView_Function_Value = itemView.findViewById(R.id.textView_Function_Value);
            textView_RequiredDate_Value = itemView.findViewById(R.id.textView_RequiredDate_Value);
            textView_Name_Value = itemView.findViewById(R.id.textView_Name_Value);
            textView_Date_Value = itemView.findViewById(R.id.textView_Date_Value);
            textView_Status_Value = itemView.findViewById(R.id.textView_Status_Value);
            textView_Category_Value = itemView.findViewById(R.id.textView_Category_Value);
            cardViewObservation = itemView.findViewById(R.id.cardView_Observation);
            relativeLayoutDraft = itemView.findViewById(R.id.rlDraft);
            imageViewDraftChecklist = itemView.findViewById(R.id.imageViewDraftChecklist);
            imageViewFunctionIcon = itemView.findViewById(R.id.imageViewFunctionIcon);

            // Tints the number and both icons with the theme colour. Color.parseColor throws
            // IllegalArgumentException if colorTheme is not a recognised colour string.
            textView_Number.setTextColor(Color.parseColor(colorTheme));
            imageViewDraftChecklist.setColorFilter(Color.parseColor(colorTheme));
            imageViewFunctionIcon.setColorFilter(Color.parseColor(colorTheme));

            // The status badge text and its container are the views the status switch in
            // onBindViewHolder colours.
            txt_status = itemView.findViewById(R.id.txt_status);
            lin_status = itemView.findViewById(R.id.lin_status);
        }
    }

}
