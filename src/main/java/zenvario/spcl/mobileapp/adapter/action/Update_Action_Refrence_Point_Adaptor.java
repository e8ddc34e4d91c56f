/*
 * Shows a list of action point references as cards, one Action_Point_Refrance_Details_Model per
 * row inflated from add_reference_list_view, and lets the user open or delete a reference.
 * onCreateViewHolder loads the theme helper and colour before constructing each holder, since the
 * holder constructor colours the number label with it. onBindViewHolder fills the text fields,
 * chooses which type and observation badges to show from the meeting type, observation type name
 * and informative flag, and styles the status chip. Card taps go straight to the
 * ReferancePointListner with the row position. Delete taps first pass through a confirmation
 * bottom sheet built by showBottomSheetDialog.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.ReferancePointListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

public class Update_Action_Refrence_Point_Adaptor extends RecyclerView.Adapter<Update_Action_Refrence_Point_Adaptor.UpdateRefrencePointViewHolder> {
    Context context;
    /**
     * The empty initial list is replaced by the argument in both constructors, so the adapter
     * reads the caller's list by reference.
     */
    ArrayList<Action_Point_Refrance_Details_Model> refrenceList = new ArrayList<>();
    ReferancePointListner referancePointListner;
    boolean deleteIsVisibleOrNot;
    boolean deleteFlag;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    public Update_Action_Refrence_Point_Adaptor(Context context, ArrayList<Action_Point_Refrance_Details_Model> refrenceList, ReferancePointListner referancePointListner) {
        this.context = context;
        this.refrenceList = refrenceList;
        this.referancePointListner = referancePointListner;
    }

    public Update_Action_Refrence_Point_Adaptor(Context context, ArrayList<Action_Point_Refrance_Details_Model> refrenceList, ReferancePointListner referancePointListner, boolean deleteIsVisibleOrNot, boolean deleteFlag) {
        this.context = context;
        this.refrenceList = refrenceList;
        this.referancePointListner = referancePointListner;
        this.deleteIsVisibleOrNot = deleteIsVisibleOrNot;
        this.deleteFlag = deleteFlag;
    }

    @Override
    public UpdateRefrencePointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The helper, font theme and colour are fetched before inflating so that colorTheme is
        // already set when the holder constructor passes it to Color.parseColor. With the order
        // reversed, the first holder would hand parseColor a null string.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_reference_list_view, parent, false);
        UpdateRefrencePointViewHolder updateRefrencePointViewHolder = new UpdateRefrencePointViewHolder(view);
        return updateRefrencePointViewHolder;
    }

    @Override
    public void onBindViewHolder(UpdateRefrencePointViewHolder holder, final int position) {
        final Action_Point_Refrance_Details_Model addData = refrenceList.get(position);
        holder.textView_Number_label.setText(addData.getIssueNumber());
        // The description is stored as HTML. html2text reduces it to plain text, so formatting and
        // links are dropped here, unlike the spanned, clickable text used by
        // SubmittedReqListAdaptor.
        String txtIssueDescription=addData.getIssueDescription();
        holder.text_issueDescription.setText(html2text(txtIssueDescription));
        holder.textView_Created_On.setText(addData.getIssueCreatedDateTime());
        holder.textView_Priority.setText(addData.getPriority());
        // The action-by name goes into the view held as textView_Type_label, which is looked up
        // from R.id.textView_Type.
        holder.textView_Type_label.setText(addData.getActionBy());

        String meetingType = addData.getMeetingType();
        String observationTypeName=addData.getObservationTypeName();

        // Badge selection by meeting type is case-sensitive, and meetingType must not be null.
        // Meeting, Audit and Training show the container with only their own icon, and the
        // informative icon follows isInfomativePointd. Each branch sets every badge explicitly
        // because holders are recycled, and a badge left VISIBLE by an earlier row would otherwise
        // stay on screen.
        if (meetingType.equals("Meeting")) {
                if(addData.isInfomativePointd()){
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
                }else {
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
        } else if (meetingType.equals("Audit")) {
                if(addData.isInfomativePointd()){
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
                }else{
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

        } else if (meetingType.equals("Training")) {
              if(addData.isInfomativePointd()){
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

              }
              else{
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

        } else  if (meetingType.equals("Inspection")) {
            if(addData.isInfomativePointd()){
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
                if(observationTypeName != null && observationTypeName.equalsIgnoreCase("SOSR")) {
                    holder.sosr.setVisibility(View.VISIBLE);
                }else if(observationTypeName != null && observationTypeName.equalsIgnoreCase("NC")) {
                    holder.nc.setVisibility(View.VISIBLE);
                }else if(observationTypeName != null && observationTypeName.equalsIgnoreCase("SWN")) {
                    holder.swn.setVisibility(View.VISIBLE);
                }else if(observationTypeName != null && observationTypeName.equalsIgnoreCase("BP")) {
                    holder.bestp.setVisibility(View.VISIBLE);
                }
            }
            else{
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

                if(observationTypeName != null && observationTypeName.equalsIgnoreCase("SOSR")) {
                    holder.sosr.setVisibility(View.VISIBLE);
                }else if(observationTypeName != null && observationTypeName.equalsIgnoreCase("NC")) {
                    holder.nc.setVisibility(View.VISIBLE);
                }else if(observationTypeName != null && observationTypeName.equalsIgnoreCase("SWN")) {
                    holder.swn.setVisibility(View.VISIBLE);
                }else if(observationTypeName != null && observationTypeName.equalsIgnoreCase("BP")) {
                    holder.bestp.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any other meeting type hides the whole badge container along with each icon inside
            // it.
            holder.meetingll.setVisibility(View.GONE);
            holder.meetingIcon.setVisibility(View.GONE);
            holder.auditIcon.setVisibility(View.GONE);
            holder.trainingIcon.setVisibility(View.GONE);
            holder.informativeIcon.setVisibility(View.GONE);
            holder.bestp.setVisibility(View.GONE);
            holder.nc.setVisibility(View.GONE);
            holder.sosr.setVisibility(View.GONE);
            holder.swn.setVisibility(View.GONE);
        }

        holder.textView_CompleteBy_Value.setText(addData.getIssueCompleteByDate());
        holder.textView_RaisedBy_Value.setText(addData.getRaisedBy());

        // The remark is shown only when it is present, non-empty and not the text "Null" in any
        // case, so null, "NULL" or "" all clear the field. Clearing is needed so a recycled holder
        // does not keep an earlier row's remark.
        if (addData.getRemark() != null && !addData.getRemark().equalsIgnoreCase("Null") && !addData.getRemark().isEmpty()) {
            holder.textView_Remark_Value.setText(addData.getRemark());
        } else {
            holder.textView_Remark_Value.setText("");
        }

        //the delete button is shown only when isUpdate is true
        if (addData.isUpdate()) {
            holder.img_deleteItem.setVisibility(View.VISIBLE);
        } else {
            holder.img_deleteItem.setVisibility(View.GONE);
        }

        // Only a status equal to "Open", ignoring case, gets the open colours; every other value
        // gets the ongoing text colour and background. getStatus must not be null. Both branches
        // set text, colour and background, so a recycled chip never keeps the other style.
        if(addData.getStatus().equalsIgnoreCase("Open")){
            holder.txt_status.setText(addData.getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.open_color));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_open_status));
        }
        else{
            holder.txt_status.setText(addData.getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(context, R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_ongoing));

        }


        // On API levels below Lollipop the tap is ignored and no dialog appears. Otherwise
        // deletion waits for confirmation in the bottom sheet.
        holder.img_deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    showBottomSheetDialog( referancePointListner, addData);
                }
            }
        });
        // Reports the position captured when this row was bound rather than the model itself. That
        // value is refreshed only when the row is bound again.
        holder.simpleCardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                referancePointListner.onCardClickListner(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return refrenceList.size();
    }

    /**
     * Builds a confirmation sheet for one reference and hands the model to onDeletClickListner
     * only on the positive choice. The adapter never removes the item from refrenceList itself, so
     * updating the list and notifying the adapter are left to the listener.
     */
    private void showBottomSheetDialog(ReferancePointListner referancePointListner, Action_Point_Refrance_Details_Model addData) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        // design_bottom_sheet is the Material library's container inside BottomSheetDialog.
        // Forcing its behaviour to STATE_EXPANDED opens the sheet at full height, so the buttons
        // are visible without dragging.
        FrameLayout bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView titleView = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView headingView = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView positiveView = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView negativeView = bottomSheetDialog.findViewById(R.id.txt_cancel);

        titleView.setText("Confirm!");
        headingView.setText("Are you sure you want to delete ?");


        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the sheet is dismissed, and it receives the model
                // captured at bind time rather than a position.
                referancePointListner.onDeletClickListner(addData);
                bottomSheetDialog.dismiss();
            }
        });
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; nothing is reported to the listener.
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();

    }

    /**
     * Holds the looked-up child views for one card. The constructor runs inside onCreateViewHolder
     * and colours the number label once from the enclosing adapter's colorTheme, which must
     * already be set.
     */
    public class UpdateRefrencePointViewHolder extends RecyclerView.ViewHolder {
        //TextViews
        TextView textView_Number_label, textView_CompleteBy_Value, textView_RaisedBy_Value, textView_StatusBold_Value, textView_Remark_Value, textView_Type_label, textView_isse_label, textView_Created_On, textView_Priority, textView_Status_Value;
        RichEditor richtext_IssueName;
        TextView text_issueDescription;

        //ImageView
        ImageView img_deleteItem, informativeIcon;

        //CardView
        CardView simpleCardView;

        LinearLayout lin_status;

        TextView txt_status;
        LinearLayout meetingll;
        TextView sosr,nc,swn,bestp,inspe_icon;
        TextView meetingIcon,auditIcon,trainingIcon;


        public UpdateRefrencePointViewHolder(View itemView) {
            super(itemView);
            //TextView
            inspe_icon=itemView.findViewById(R.id.inspe_icon);
            sosr=itemView.findViewById(R.id.sosr);
            nc=itemView.findViewById(R.id.nc);
            swn=itemView.findViewById(R.id.swn);
            bestp=itemView.findViewById(R.id.bestp);
            informativeIcon=itemView.findViewById(R.id.informative_icon);

            // Several views are looked up under ids whose names differ from the field names; for
            // example, textView_Created_On comes from textView_Region_Value and textView_Priority
            // from textView_Date_Value. Binding goes by the field, so the layout ids decide where
            // each value appears.
            textView_Number_label = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textView_isse_label = (TextView) itemView.findViewById(R.id.textView_Project_Value);
            textView_Created_On = (TextView) itemView.findViewById(R.id.textView_Region_Value);
            textView_Type_label = (TextView) itemView.findViewById(R.id.textView_Type);
            textView_Priority = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textView_Status_Value = (TextView) itemView.findViewById(R.id.textView_Status_Value);

            //TextView
            text_issueDescription = itemView.findViewById(R.id.text_issueDescription);
            richtext_IssueName = itemView.findViewById(R.id.richtext_IssueName);
            textView_CompleteBy_Value = (TextView) itemView.findViewById(R.id.textView_CompleteBy_Value);
            textView_RaisedBy_Value = (TextView) itemView.findViewById(R.id.textView_RaisedBy_Value);
            textView_StatusBold_Value = (TextView) itemView.findViewById(R.id.textView_StatusBold_Value);
            textView_Remark_Value = (TextView) itemView.findViewById(R.id.textView_Remark_Value);
            img_deleteItem = itemView.findViewById(R.id.img_deleteItem);
            simpleCardView = itemView.findViewById(R.id.simpleCardView);

            lin_status = itemView.findViewById(R.id.lin_status);

            txt_status = itemView.findViewById(R.id.txt_status);

            meetingll=itemView.findViewById(R.id.meetingll);
            meetingIcon=itemView.findViewById(R.id.meeting_icon);
            auditIcon=itemView.findViewById(R.id.audit_icon);
            trainingIcon=itemView.findViewById(R.id.training_icon);

            /*FOR GLOBAL COLOR*/
            textView_Number_label.setTextColor(Color.parseColor(colorTheme));
        }
    }
    /**
     * Html.fromHtml parses the markup and decodes entities, and toString drops the spans, leaving
     * only the visible characters. For example, "<b>Leak</b> &amp; <i>pump</i>" becomes "Leak &
     * pump". The method is static, so it holds no adapter state.
     */
    public static String html2text(String html) {return Html.fromHtml(html).toString();}

}
