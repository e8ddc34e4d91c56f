/*
 * Shows the members of an inspection as cards, each with a name and a discard icon, and removes a
 * member once the user confirms in a dialog. The caller's list is held by reference and changed in
 * place, so the caller sees each removal. A discard tap passes through up to three checks before
 * the dialog opens. It picks whichever inspection model was supplied, then checks whether the
 * stored "USERID" preference matches the inspection's creator, then whether the inspection has the
 * closed status. With the three-argument constructor no model is set, so every tap goes straight
 * to the dialog.
 */
package zenvario.spcl.mobileapp.adapter;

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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class View_HSE_Inspection_Member_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ActionByDetail> original_Member_ListItems;
    /**
     * When true, the discard icon starts hidden on each row, though a row whose item reports
     * isShowCancel() still shows it.
     */
    private boolean isCloseNotShow;

    private View parentView;
    private Context mContext;
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder ignores them and inflates
     * one layout for every row.
     */
    private static final int TYPE_EDITTEXT = 0;
    private static final int TYPE_TEXTVIEW = 1;
    private boolean delete = true;
    private int newQty;
    private Double total;
    private int oldPosition;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Set only by the safety-model constructor; when it is non-null, the first branch of the
     * discard check is used.
     */
    SD_UpdateInspectionModel sd_updateInspectionModel = null;
    private SharedPreferences sharedPreferences = null;
    /**
     * Set only by the constructor taking an UpdateHSEInspectionModel, and consulted only when
     * sd_updateInspectionModel is null.
     */
    UpdateHSEInspectionModel updateQualityInspectionModel = null;

    /**
     * No model or preferences are kept, so the discard check falls through to the confirmation
     * dialog on every tap.
     */
    public View_HSE_Inspection_Member_Adapter(Context context,
            List<ActionByDetail> original_Member_ListItems,
            boolean isCloseNotShow) {
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow = isCloseNotShow;
    }

    /**
     * Supplying the safety model makes discard taps depend on its creator and status.
     */
    public View_HSE_Inspection_Member_Adapter(Context context,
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

    /**
     * Supplying the HSE model makes discard taps depend on its creator and status, as long as no
     * safety model is set.
     */
    public View_HSE_Inspection_Member_Adapter(Context context,
            List<ActionByDetail> original_Member_ListItems,
            boolean isCloseNotShow,
            UpdateHSEInspectionModel updateQualityInspectionModel,
            SharedPreferences sharedPreferences) {
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow = isCloseNotShow;
        this.updateQualityInspectionModel = updateQualityInspectionModel;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Font and theme are resolved from the parent's context each time a holder is made; the
        // icon tint in VHItem uses a fixed constant rather than colorTheme.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        parentView             = parent;
        mContext               = parent.getContext();
        // The same card layout is inflated whatever viewType is passed.
        View view5             = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_add_new_inspection_member_textview_list_item, parent, false);
        colorTheme             = spcl_universalFunctions.globalTheme();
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

            // Visibility is first set from isCloseNotShow and then forced visible when the item
            // asks for its cancel control. Holders are recycled, so both steps must run on every
            // bind, or a reused row would keep the previous item's visibility.
            if (isCloseNotShow == true) {
                VHitem.imageViewDiscard.setVisibility(View.GONE);

            } else if (isCloseNotShow == false) {
                VHitem.imageViewDiscard.setVisibility(View.VISIBLE);
            }

            if (memberDetailSet.isShowCancel() == true) {
                VHitem.imageViewDiscard.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on every bind; setOnClickListener also makes the view
            // clickable again, which undoes an earlier setClickable(false) on a recycled row.
            VHitem.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // instanceof is false for null, so this branch runs only when a safety model
                    // was passed in; otherwise the HSE model is checked below.
                    if (sd_updateInspectionModel instanceof SD_UpdateInspectionModel) {
                        if (sd_updateInspectionModel != null && sharedPreferences != null) {
                            // The creator id and the stored USERID preference are compared
                            // ignoring case; a user who did not create the inspection only has the
                            // icon made non-clickable, and no dialog opens.
                            if (sd_updateInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                                // A closed inspection cannot lose members: the tap disables the
                                // icon instead of opening the dialog.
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

    /**
     * Holds the row's views and gives the discard icon a tinted cancel vector.
     */
    class VHItem extends RecyclerView.ViewHolder {
        TextView textViewName;
        TextView textViewDesignation;
        ImageView imageViewDiscard;

        public VHItem(View itemView) {
            super(itemView);
            textViewName            = itemView.findViewById(R.id.textView_Name);
            textViewDesignation     = itemView.findViewById(R.id.textView_Designation);
            imageViewDiscard        = itemView.findViewById(R.id.imageView_Discard);

            // Uses the adapter's context field, so the adapter must have been given a non-null
            // context.
            Drawable drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null);
            // The drawable is wrapped so that DrawableCompat tinting works across API levels.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, Color.parseColor(Constants.COLOR_HASH_CODE));
            imageViewDiscard.setImageDrawable(drawable);
        }
    }

    /**
     * Position 0 reports TYPE_EDITTEXT and every other position reports TYPE_TEXTVIEW. Because
     * viewType is ignored, both types look the same; the distinct types only keep RecyclerView
     * from pooling the first row's holder with the others.
     */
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
     * Confirms a removal before making it; only the positive button changes data. For example,
     * with members [A, B, C] and position 1, confirming leaves [A, C].
     */
    private void callToCloseDialog(final int position) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.delete_member))
                .setTitle("Warning");
        builder.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                original_Member_ListItems.remove(position);
                // Every row is rebound, so each discard listener picks up the position its item
                // now has.
                notifyDataSetChanged();
            }
        });

        builder.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only the first row counts as the header.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}
