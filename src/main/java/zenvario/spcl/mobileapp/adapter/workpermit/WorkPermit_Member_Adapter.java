/*
 * Lists members added on the work permit inspection screen, with a discard icon on each row that
 * opens a bottom sheet to confirm removal. Confirming closes the sheet and removes the member from
 * the list the fragment passed in. It then redraws every row and calls the fragment's updateUI
 * once no members remain. The theme colour stored when rows are created tints the icon and the
 * sheet's buttons, so it is already set whenever a row is bound or its icon is tapped.
 */
package zenvario.spcl.mobileapp.adapter.workpermit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.workpermit.create.Work_Permit_InspectionMembersFragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class WorkPermit_Member_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder inflates the same layout
     * whatever the type, so every row looks alike.
     */
    private final static int TYPE_EDITTEXT = 0;
    private final static int TYPE_TEXTVIEW = 1;
    /**
     * Held by reference from the fragment; removals through the bottom sheet or the dialog change
     * that same list.
     */
    private List<ActionByDetail> original_Member_ListItems;

    private Context context;
    private Work_Permit_InspectionMembersFragment activity;
    private int oldPosition;
    private boolean delete = true;
    private int newQty;
    private Double total;
    private View parentView;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private boolean isCloseNotShow;
    private Context mContext;

    public WorkPermit_Member_Adapter(Work_Permit_InspectionMembersFragment activity, Context context, List<ActionByDetail> objects, boolean isCloseNotShow) {
        this.activity = activity;
        this.context = context;
        this.original_Member_ListItems = objects;
        this.isCloseNotShow = isCloseNotShow;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        this.parentView = parent;
        mContext = parent.getContext();
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_add_new_inspection_member_textview_list_item, parent, false);
        // Read once per created row and kept for binding and for the bottom sheet's button
        // colours.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new VHItem(cell);
    }


    private ActionByDetail getItem(int position) {
        return original_Member_ListItems.get(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder returns only VHItem, so every holder takes this branch.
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

            // Each bind builds a new drawable from the vector resource; wrapping it lets
            // DrawableCompat.setTint colour it with the theme colour.
            Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null));
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            vhItem.imageViewDiscard.setImageDrawable(drawable);

            vhItem.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On API levels below 21 the tap does nothing, so members cannot be removed
                    // there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The position is captured at bind time; it stays correct because each
                        // removal calls notifyDataSetChanged, which rebinds every row with fresh
                        // listeners.
                        showBackBottomSheetDialog(position);
                    }

                }
            });
        }


    }


    @Override
    public int getItemViewType(int position) {
        // Only the first position reports TYPE_EDITTEXT; a list of two members gives types 0 and
        // 1.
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
     * Builds a Yes/No AlertDialog whose Yes handler runs the same removal steps as the bottom
     * sheet: remove at position, redraw all rows, and call updateUI when the list is empty.
     */
    private void callToCloseDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Do you want to delete added member ").setTitle("Warning");
        builder.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index-based removal shifts later items down, so the position must still match
                // the bound row, which holds because every removal rebinds all rows.
                original_Member_ListItems.remove(position);
                notifyDataSetChanged();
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
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
        alert.show();

    }


    //this function is for bottom sheet dialog
    public void showBackBottomSheetDialog(final int position) {
        // The sheet uses the BottomSheetDialog style and the delete_reference_bottomsheet layout,
        // and the views below can only be looked up after setContentView.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        // design_bottom_sheet is the container the Material BottomSheetDialog places its content
        // in; setting STATE_EXPANDED opens the sheet at full height instead of its collapsed peek
        // height.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);


        // These ids must exist in delete_reference_bottomsheet. findViewById returns null for a
        // missing id, and the calls that follow would then throw.
        TextView txt_title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);

        // colorTheme was set when this row was created, which happened before the icon that opened
        // this sheet could be tapped.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Warning");
        txt_heading.setText(context.getResources().getString(R.string.delete_member));

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of steps: close the sheet, remove the member at the bound position, redraw
                // every row, then notify the fragment if nothing is left.
                bottomSheetDialog.dismiss();
                // With [A, B, C] and position 2, C is removed, leaving [A, B], and getItemCount
                // then reports 2.
                original_Member_ListItems.remove(position);
                notifyDataSetChanged();
                // updateUI is called only when the removal empties the list; removing one of
                // several members does not call it.
                if (original_Member_ListItems.size() == 0) {
                    activity.updateUI();
                }

            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet and leaves the list unchanged.
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();

    }

}
