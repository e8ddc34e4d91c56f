/*
 * Lists the members added on the draft work permit inspection screen and lets the user remove one
 * after confirming in an AlertDialog. Items live in the list the fragment passes in. Removing a
 * member changes that same list, redraws every row, and calls the fragment's updateUI once the
 * list becomes empty. The theme colour read when rows are created tints the discard icon and the
 * dialog buttons, and it is always set before use because a row is created before it can be bound
 * or tapped.
 */
package zenvario.spcl.mobileapp.adapter.workpermit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import zenvario.spcl.mobileapp.fragments.workpermit.draft.Draft_Work_Permit_InspectionMembersFragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Draft_WorkPermit_Member_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder ignores the type and always
     * inflates the same layout, so both codes produce identical rows.
     */
    private final static int TYPE_EDITTEXT = 0;
    private final static int TYPE_TEXTVIEW = 1;
    /**
     * Shared with the fragment by reference, so removals made here change the fragment's list too.
     */
    private List<ActionByDetail> original_Member_ListItems;

    private Context context;
    private Draft_Work_Permit_InspectionMembersFragment activity;
    private int oldPosition;
    private boolean delete = true;
    private int newQty;
    private Double total;
    private View parentView;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private boolean isCloseNotShow;
    private Context mContext;

    public Draft_WorkPermit_Member_Adapter(Draft_Work_Permit_InspectionMembersFragment activity, Context context, List<ActionByDetail> objects, boolean isCloseNotShow) {
        this.activity = activity;
        this.context = context;
        this.original_Member_ListItems = objects;
        this.isCloseNotShow = isCloseNotShow;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // parentView and mContext are refreshed on every row creation, while binding and the
        // dialog use the context given to the constructor.
        this.parentView = parent;
        mContext = parent.getContext();
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_add_new_inspection_member_textview_list_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new VHItem(cell);
    }


    private ActionByDetail getItem(int position) {
        return original_Member_ListItems.get(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder creates only VHItem holders, so this check passes for every row.
        if (holder instanceof VHItem) {
            final VHItem vhItem = (VHItem) holder;
            final ActionByDetail entityItem = getItem(position);
            vhItem.textViewName.setText(entityItem.getActionByName());

            if (isCloseNotShow) {
                vhItem.imageViewDiscard.setVisibility(View.GONE);
            } else {
                vhItem.imageViewDiscard.setVisibility(View.VISIBLE);
            }
            // the item's own flag overrides the adapter-wide setting
            if (entityItem.isShowCancel()) {
                vhItem.imageViewDiscard.setVisibility(View.VISIBLE);
            } else {
                vhItem.imageViewDiscard.setVisibility(View.GONE);
            }

            // A new tinted drawable is built on every bind; wrapping it through DrawableCompat
            // makes setTint apply to the vector icon.
            Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null));
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            vhItem.imageViewDiscard.setImageDrawable(drawable);

            vhItem.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses the position captured at bind time. Every removal calls
                    // notifyDataSetChanged, which rebinds all rows, so each listener is replaced
                    // with one that holds the current position.
                    callToCloseDialog(position);

                }
            });
        }


    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 reports TYPE_EDITTEXT; a list of three members yields types 0, 1, 1.
        if (isPositionHeader(position))
            return TYPE_EDITTEXT;
        return TYPE_TEXTVIEW;
    }

    private boolean isPositionHeader(int position) {
        if (position == 0)
            return true;
        return false;
    }

    @Override
    public int getItemCount() {
        return original_Member_ListItems.size();
    }


    class VHItem extends RecyclerView.ViewHolder {
        TextView textViewName, textViewDesignation;
        ImageView imageViewDiscard;

        public VHItem(View cell) {
            super(cell);

            this.textViewName = cell.findViewById(R.id.textView_Name);
            this.textViewDesignation = cell.findViewById(R.id.textView_Designation);
            this.imageViewDiscard = cell.findViewById(R.id.imageView_Discard);

        }
    }

    /**
     * Builds a Yes/No confirmation from the cancel_dialog string resources; Yes removes the member
     * at position, No only dismisses.
     */
    private void callToCloseDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        builder.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // remove(int) shifts later members down by one: removing index 1 from [A, B, C]
                // leaves [A, C]. notifyDataSetChanged then rebinds every row with the new indexes.
                original_Member_ListItems.remove(position);
                notifyDataSetChanged();
                // updateUI is called only when the last member is removed, so the fragment is told
                // exactly when the list has become empty.
                if (original_Member_ListItems.size() == 0) {
                    activity.updateUI();
                }
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        // buttons exist only once the dialog is shown
        alert.show();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));

    }

}
