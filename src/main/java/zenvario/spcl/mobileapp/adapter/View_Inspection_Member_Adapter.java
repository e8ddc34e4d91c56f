/*
 * Shows an inspection's members as cards, each with a name and a theme-coloured discard icon, and
 * deletes a member after the user confirms in a dialog. The list passed in is kept by reference
 * and edited in place, so the caller's list loses confirmed members too. A discard tap first picks
 * whichever model was supplied, the safety model taking precedence over the quality model. It then
 * compares the model's creator with the stored "USERID" preference and checks whether the status
 * is closed. Only an open inspection viewed by its creator, or an adapter built without a model,
 * reaches the dialog. The global theme colour is read when holders are created and again when the
 * dialog opens, and it styles both the icon and the dialog buttons.
 */
package zenvario.spcl.mobileapp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class View_Inspection_Member_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ActionByDetail> original_Member_ListItems;
    /**
     * True hides the discard icon on each row unless that row's item reports isShowCancel().
     */
    private boolean isCloseNotShow;

    private View parentView;
    private Context mContext;
    /**
     * Codes returned by getItemViewType; holders are created the same way for either value.
     */
    private static final int TYPE_EDITTEXT = 0;
    private static final int TYPE_TEXTVIEW = 1;
    private boolean delete = true;
    private int newQty;
    private Double total;
    private int oldPosition;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string read from SPCL_UniversalFunctions; VHItem parses it for the icon tint,
     * so it must hold a valid colour before any holder is built.
     */
    private String colorTheme;
    /**
     * Only the safety-model constructor sets this; a non-null value means the quality model is
     * never consulted.
     */
    SD_UpdateInspectionModel sd_updateInspectionModel = null;
    private SharedPreferences sharedPreferences = null;
    /**
     * Only the quality-model constructor sets this, and the discard check reads it only while
     * sd_updateInspectionModel is null.
     */
    UpdateQualityInspectionModel updateQualityInspectionModel = null;

    /**
     * With neither model nor preferences, every discard tap opens the confirmation dialog.
     */
    public View_Inspection_Member_Adapter(Context context,
                                          List<ActionByDetail> original_Member_ListItems,
                                          boolean isCloseNotShow) {
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow = isCloseNotShow;
    }

    /**
     * The quality model's creator and status decide whether a discard tap opens the dialog.
     */
    public View_Inspection_Member_Adapter(Context context,
                                          List<ActionByDetail> original_Member_ListItems,
                                          boolean isCloseNotShow,
                                          UpdateQualityInspectionModel updateQualityInspectionModel,
                                          SharedPreferences sharedPreferences) {
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow = isCloseNotShow;
        this.updateQualityInspectionModel = updateQualityInspectionModel;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The safety model's creator and status decide whether a discard tap opens the dialog.
     */
    public View_Inspection_Member_Adapter(Context context,
                                          List<ActionByDetail> original_Member_ListItems,
                                          boolean isCloseNotShow,
                                          SD_UpdateInspectionModel sd_updateInspectionModel,
                                          SharedPreferences sharedPreferences) {
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow = isCloseNotShow;
        this.sd_updateInspectionModel = sd_updateInspectionModel;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // spcl_universalFunctions must be created here before callToCloseDialog runs, since the
        // dialog reads the theme through it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        parentView             = parent;
        mContext               = parent.getContext();
        View view5             = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_add_new_inspection_member_textview_list_item, parent, false);
        // colorTheme has to be assigned before the VHItem below is constructed, because its
        // constructor parses this string to tint the icon.
        colorTheme             = spcl_universalFunctions.globalTheme();
        // Every row gets a VHItem, whatever viewType was requested.
        RecyclerView.ViewHolder vh5                 = new VHItem(view5);

        return vh5;
    }

    private ActionByDetail getItem(int position) {
        return original_Member_ListItems.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VHItem) {
            final VHItem VHitem             = (VHItem) holder;
            ActionByDetail memberDetailSet = getItem(position);
            VHitem.textViewName.setText(memberDetailSet.getActionByName());

            // Both visibility steps run on every bind, so a recycled holder never keeps another
            // item's icon state; a true isShowCancel() overrides the hidden default.
            if (isCloseNotShow == true) {
                VHitem.imageViewDiscard.setVisibility(View.GONE);

            } else if (isCloseNotShow == false) {
                VHitem.imageViewDiscard.setVisibility(View.VISIBLE);
            }

            if (memberDetailSet.isShowCancel() == true) {
                VHitem.imageViewDiscard.setVisibility(View.VISIBLE);
            }

            // Attaching the listener again on each bind also restores clickability that a previous
            // tap may have turned off.
            VHitem.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // instanceof yields false for a null field, so this branch is taken only when
                    // the safety model was supplied.
                    if (sd_updateInspectionModel instanceof SD_UpdateInspectionModel) {
                        if (sd_updateInspectionModel != null && sharedPreferences != null) {
                            // The creator is compared with the saved USERID ignoring case; anyone
                            // else only has the icon disabled.
                            if (sd_updateInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                                // Closed inspections keep their members: the tap disables the icon
                                // instead of opening the dialog.
                                if (sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                                    VHitem.imageViewDiscard.setClickable(false);
                                } else {
                                    callToCloseDialog(position);
                                }
                            } else {
                                VHitem.imageViewDiscard.setClickable(false);
                            }
                        } else {
                            callToCloseDialog(position);
                        }
                    } else {
                        if (updateQualityInspectionModel != null && sharedPreferences != null) {
                            if (updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                                if (updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                                    VHitem.imageViewDiscard.setClickable(false);
                                } else {
                                    callToCloseDialog(position);
                                }
                            } else {
                                VHitem.imageViewDiscard.setClickable(false);
                            }
                        } else {
                            callToCloseDialog(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_EDITTEXT;

        return TYPE_TEXTVIEW;
    }

    @Override
    public int getItemCount() {
        return original_Member_ListItems.size();
    }

    /**
     * Removal happens only in the positive button's handler; the negative button just dismisses.
     * For example, with [A, B, C] and position 2, confirming removes C and leaves two rows.
     */
    private void callToCloseDialog(final int position) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.delete_member))
                .setTitle("Warning");
        builder.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                original_Member_ListItems.remove(position);
                // Every row is rebound afterwards, so the remaining listeners capture their
                // shifted positions.
                notifyDataSetChanged();
            }
        });

        builder.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        android.app.AlertDialog alert = builder.create();
        // The theme is read again so the buttons use the current global colour rather than the one
        // from holder creation.
        colorTheme = spcl_universalFunctions.globalTheme();

        // The dialog's buttons only exist once it has been shown
        alert.show();

        // parseColor throws IllegalArgumentException for a string it cannot read, so the theme
        // value must be a colour string such as "#RRGGBB".
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Only position 0 is treated as the header.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    /**
     * Looks up the card's views and gives the discard icon a cancel vector tinted with the
     * adapter's current colorTheme.
     */
    class VHItem extends RecyclerView.ViewHolder {
        TextView textViewName;
        TextView textViewDesignation;
        ImageView imageViewDiscard;
        CardView cardView;

        public VHItem(View itemView) {
            super(itemView);
            cardView                = itemView.findViewById(R.id.cardView);
            textViewName            = itemView.findViewById(R.id.textView_Name);
            textViewDesignation     = itemView.findViewById(R.id.textView_Designation);
            imageViewDiscard        = itemView.findViewById(R.id.imageView_Discard);

            // Loaded through the adapter's context field, which the constructors set from their
            // argument.
            Drawable drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null);
            // The drawable is wrapped so DrawableCompat can apply the tint on every API level.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));

            imageViewDiscard.setImageDrawable(drawable);
        }
    }
}
