/*
 * Shows a list of member names, each with a discard icon, and lets the user remove members from
 * the list the caller passed in. The constructor that is used decides which inspection model, if
 * any, controls the discard action. onBindViewHolder fills each row and wires the icon; its click
 * handler checks the SD model first, then the HSE model, and otherwise opens the confirmation
 * straight away. callToCloseDialog removes the entry from the shared list only after the user
 * confirms, then redraws every row. onCreateViewHolder runs before any binding, which matters
 * because it sets the theme colour that the icon tint reads.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.Observation_Section;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

/****
 * this adapter class use to show the member names with an option to remove them
 */
public class Hse_Member_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    // Constants
    private static final int TYPE_EDITTEXT = 0;
    /**
     * getItemViewType returns these view-type codes, but onCreateViewHolder ignores the type, so
     * both codes inflate the same text-row layout.
     */
    private static final int TYPE_TEXTVIEW = 1;
    // boolean
    private boolean isCloseNotShow;
    private boolean delete=true;
    // List
    private List<ActionByDetail> original_Member_ListItems;
    // context
    private Context context;
    /**
     * Set from the parent view in onCreateViewHolder; the delete dialog is built with the
     * constructor's context instead.
     */
    private Context mContext;
    private Double total;
    private int newQty;
    // SPCL_UniversalFunctions
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Null unless the SD constructor was used; when it is set, the discard click applies creator
     * and status checks against it.
     */
    SD_UpdateInspectionModel sd_updateInspectionModel=null;

    /**
     * With no model or preferences, every discard tap goes straight to the confirmation dialog.
     */
    public Hse_Member_Adapter( Context context, List<ActionByDetail> original_Member_ListItems, boolean isCloseNotShow)
    {
        this.context = context;
        // The list is kept by reference, so removals made here also change the caller's list.
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow = isCloseNotShow;

    }
    UpdateQualityInspectionModel updateQualityInspectionModel=null;
    /**
     * Supplies the current user's USERID, read with an empty-string default, which the discard
     * rules compare with the inspection's creator.
     */
    private SharedPreferences sharedPreferences=null;
    public Hse_Member_Adapter( Context context, List<ActionByDetail> original_Member_ListItems, boolean isCloseNotShow, UpdateQualityInspectionModel updateQualityInspectionModel, SharedPreferences sharedPreferences)
    {
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow = isCloseNotShow;
        this.updateQualityInspectionModel=updateQualityInspectionModel;
        this.sharedPreferences=sharedPreferences;

    }
    /**
     * Null unless the HSE constructor was used; it is consulted only when the SD model is null.
     */
    UpdateHSEInspectionModel updatehseQualityInspectionModel=null;

    public Hse_Member_Adapter( Context context, List<ActionByDetail> original_Member_ListItems, boolean isCloseNotShow, SD_UpdateInspectionModel sd_updateInspectionModel, SharedPreferences sharedPreferences)
    {
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow = isCloseNotShow;
        this.sd_updateInspectionModel=sd_updateInspectionModel;
        this.sharedPreferences=sharedPreferences;

    }
    public Hse_Member_Adapter( Context context, List<ActionByDetail> original_Member_ListItems, boolean isCloseNotShow, UpdateHSEInspectionModel updatehseQualityInspectionModel, SharedPreferences sharedPreferences)
    {
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow = isCloseNotShow;
        this.updatehseQualityInspectionModel=updatehseQualityInspectionModel;
        this.sharedPreferences=sharedPreferences;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // A new helper is made for each created holder; its globalTheme value becomes colorTheme,
        // which onBindViewHolder passes to Color.parseColor, and that call throws if the value is
        // not a valid colour string.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        this.parentView = parent;
        this.mContext = parent.getContext();
        View itemView=LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_add_new_inspection_member_textview_list_item,parent,false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new VHItem(itemView);
    }

    private View parentView;
    private String colorTheme;
    private int oldPosition;
    private ActionByDetail getItem(int position)
    {
        return original_Member_ListItems.get(position);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if(holder instanceof VHItem)
        {
            final VHItem VHitem = (VHItem) holder;
            ActionByDetail item = ((ActionByDetail) getItem(position));
            VHitem.imageViewDiscard.setColorFilter(Color.parseColor(colorTheme));
            VHitem.textViewName.setText(item.getActionByName());
            // isCloseNotShow hides the icon by default, but an item whose isShowCancel is true
            // shows it anyway, so the per-item flag wins.
            if (isCloseNotShow) {
                VHitem.imageViewDiscard.setVisibility(View.GONE);
            } else {
                VHitem.imageViewDiscard.setVisibility(View.VISIBLE);
            }
            if (item.isShowCancel())
                VHitem.imageViewDiscard.setVisibility(View.VISIBLE);
            // position is captured at each bind; after a removal, notifyDataSetChanged rebinds
            // every row, so the new listeners receive the shifted positions.
            VHitem.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The instanceof test is true only when the SD model is non-null, so an
                    // adapter built with the SD constructor always takes this branch.
                    if (sd_updateInspectionModel instanceof SD_UpdateInspectionModel) {
                        if (sd_updateInspectionModel != null && sharedPreferences != null) {
                            // Compares the inspection's creator with the stored USERID, ignoring
                            // case. A non-creator may delete only when Constants.isInsRaisedBy is
                            // true and the status does not match the closed-status constant; for
                            // example, creator "u2", user "u1", flag true and an open status lead
                            // to the dialog.
                            if (!sd_updateInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                                if ((Constants.isInsRaisedBy == true) && (!sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS))) {
                                    VHitem.imageViewDiscard.setClickable(true);
                                    callToCloseDialog(position);

                                } else
                                    VHitem.imageViewDiscard.setClickable(false);
                            } else {
                                // The creator may delete members on any inspection that is not
                                // closed.
                                if (sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS))
                                    VHitem.imageViewDiscard.setClickable(false);
                                else
                                    callToCloseDialog(position);
                            }
                        } else {
                            callToCloseDialog(position);
                        }
                    } else if(updatehseQualityInspectionModel != null && sharedPreferences != null) {
                        // The HSE model follows the same rules as the SD branch: a non-creator
                        // needs Constants.isInsRaisedBy and a non-closed status, while the creator
                        // needs only a non-closed status.
                        if (!updatehseQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            if ((Constants.isInsRaisedBy == true) && (!updatehseQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS))) {
                                VHitem.imageViewDiscard.setClickable(true);
                                callToCloseDialog(position);

                            } else
                                VHitem.imageViewDiscard.setClickable(false);
                        } else {
                            if (updatehseQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS))
                                VHitem.imageViewDiscard.setClickable(false);
                            else
                                callToCloseDialog(position);
                        }
                    }  else {
                        // When no model or no preferences were supplied, the dialog opens
                        // unconditionally.
                        callToCloseDialog(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Position 0 reports TYPE_EDITTEXT and every other position reports TYPE_TEXTVIEW.
        if(isPositionHeader(position))
            return TYPE_EDITTEXT;
        return TYPE_TEXTVIEW;
    }

    @Override
    public int getItemCount() {
        return original_Member_ListItems.size();
    }

    /**
     * Holds the row's name text, designation text and discard icon; binding fills only the name
     * and the icon.
     */
    class VHItem extends RecyclerView.ViewHolder {
        TextView textViewName,textViewDesignation;
        ImageView imageViewDiscard;
        public VHItem(final View itemView)
        {
            super(itemView);
            textViewName = (TextView) itemView.findViewById(R.id.textView_Name);
            textViewDesignation = (TextView) itemView.findViewById(R.id.textView_Designation);
            imageViewDiscard =(ImageView)itemView.findViewById(R.id.imageView_Discard);

        }
    }

    /***********************ALERT FOR DELETE MEMBER**************************/
    private void callToCloseDialog(final int position)
    {
        // Built with the constructor's context; it shows the delete_member message under a
        // "Warning" title.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.delete_member)).setTitle("Warning");
        builder.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id)
            {
                // Removes the item at the index captured when the row was bound, then
                // notifyDataSetChanged redraws all rows so the remaining items and their listeners
                // get current indices; for example, removing index 1 of three items moves the old
                // index 2 to index 1.
                original_Member_ListItems.remove(position);
                notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Choosing no only dismisses the dialog and leaves the list untouched.
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }



    //******************************************Position for header
    private boolean isPositionHeader(int position) {
        // True only for the first row.
        return position == 0;
    }

}
