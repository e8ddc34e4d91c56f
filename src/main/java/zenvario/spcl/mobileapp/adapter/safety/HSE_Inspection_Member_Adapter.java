/*
 * Shows the members chosen for an HSE inspection as rows with a name and a discard icon tinted in
 * the app's theme colour. Tapping the icon on Lollipop or later opens an expanded bottom sheet
 * that asks the user to confirm. Confirming removes that member from the fragment's own list and
 * refreshes every row. When the list becomes empty, the fragment's updateUI is called. The theme
 * colour is read in onCreateViewHolder and used for the icon tint and for the buttons of both
 * confirmation dialogs.
 */
package zenvario.spcl.mobileapp.adapter.safety;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.Create_HSE_InspectionMembers_Fragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class HSE_Inspection_Member_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Filled from globalTheme each time onCreateViewHolder runs; Color.parseColor throws if it is
     * not a colour string such as "#RRGGBB", and the icon tint, the AlertDialog and the bottom
     * sheet all parse it.
     */
    private String colorTheme;

    private Double total;
    private Create_HSE_InspectionMembers_Fragment activity;
    private Context context;
    /**
     * This is the same list object the fragment passed in, not a copy, so deletions made here
     * change the fragment's data as well.
     */
    private List<ActionByDetail> original_Member_ListItems;
    /**
     * When true this hides the discard icon, but onBindViewHolder checks isShowCancel afterwards
     * and that check sets the icon's final visibility.
     */
    private boolean isCloseNotShow;
    private Context mContext;
    private View parentView;

    private boolean delete = true;
    private int newQty;
    private int oldPosition;
    private static final int TYPE_EDITTEXT = 0;
    private static final int TYPE_TEXTVIEW = 1;

    public HSE_Inspection_Member_Adapter(Create_HSE_InspectionMembers_Fragment activity, Context context, List<ActionByDetail> original_ListItems, boolean isCloseNotShow) {
        this.activity = activity;
        this.context = context;
        this.original_Member_ListItems = original_ListItems;
        this.isCloseNotShow = isCloseNotShow;
    }

    class VHItem extends RecyclerView.ViewHolder {
        TextView textViewName, textViewDesignation;
        ImageView imageViewDiscard;

        public VHItem(View itemView) {
            super(itemView);

            textViewName = (TextView) itemView.findViewById(R.id.textView_Name);
            textViewDesignation = (TextView) itemView.findViewById(R.id.textView_Designation);

            imageViewDiscard = (ImageView) itemView.findViewById(R.id.imageView_Discard);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView always creates a holder before binding it, so colorTheme is set here before
        // onBindViewHolder or either dialog parses it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        this.parentView = parent;
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_add_new_inspection_member_textview_list_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new VHItem(view);

    }

    private ActionByDetail getItem(int position) {
        return original_Member_ListItems.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof VHItem) {
            VHItem vhItem = (VHItem) holder;
           final ActionByDetail model = getItem(position);
            vhItem.textViewName.setText(model.getActionByName());
            if (isCloseNotShow) {
                vhItem.imageViewDiscard.setVisibility(View.GONE);
            } else {
                vhItem.imageViewDiscard.setVisibility(View.VISIBLE);
            }
            // This runs last, so a model with isShowCancel true shows the icon even when
            // isCloseNotShow is set.
            if (model.isShowCancel()) {
                vhItem.imageViewDiscard.setVisibility(View.VISIBLE);
            } else {
                vhItem.imageViewDiscard.setVisibility(View.GONE);
            }
            // Each bind wraps a fresh drawable, so the tint applies to this row's icon only.
            Drawable discardWrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null));
            DrawableCompat.setTint(discardWrappedDrawable, Color.parseColor(colorTheme));
            vhItem.imageViewDiscard.setImageDrawable(discardWrappedDrawable);
            vhItem.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("msg==","my_dialog_box==");

                    // Below Lollipop the tap is only logged and no dialog opens, so the member
                    // cannot be removed there.
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        // position was captured at bind time; every removal calls
                        // notifyDataSetChanged, which rebinds all rows, so each listener then
                        // holds its row's current index.
                        showBackBottomSheetDialog(position);
                    }
                }

            });


        }
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 returns 0 and any other position returns 1; onCreateViewHolder ignores
        // viewType, so both inflate the same layout.
        if (isPositionHeader(position)) {
            return TYPE_EDITTEXT;
        }
        return TYPE_TEXTVIEW;
    }

    @Override
    public int getItemCount() {
        return original_Member_ListItems.size();
    }

    /**
     * An AlertDialog form of the removal prompt; its confirm path removes the member and notifies
     * the fragment in the same way as the bottom sheet's.
     */
    private void callToCloseDialog(int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.delete_member)).setTitle("Warning");

        builder.setPositiveButton((context.getResources().getString(R.string.cancel_dialog_yes_button)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // remove(int) shifts the following members up: with members at 0, 1 and 2,
                // removing 1 moves the old 2 to index 1.
                original_Member_ListItems.remove(pos);
                notifyDataSetChanged();
                if(original_Member_ListItems.size() == 0)
                {
                    activity.updateUI();
                }
            }
        });
        builder.setNegativeButton((context.getResources().getString(R.string.cancel_dialog_no_button)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        // The dialog buttons only exist once the dialog has been shown
        alertDialog.show();

        // getButton returns a button only after show(), so this styling has to follow the call
        // above.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public void showBackBottomSheetDialog(final int pos) {
        // Built again on each tap, with the BottomSheetDialog style applied.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        // design_bottom_sheet is the Material container holding the content view; setting it to
        // STATE_EXPANDED opens the sheet at full height.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        // The delete_reference_bottomsheet layout must contain all four ids, or these lookups
        // return null and the calls below throw.
        TextView Title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        TextView detail = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);

        TextView yes = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView cancel = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);


        yes.setBackgroundColor(Color.parseColor(colorTheme));
        cancel.setTextColor(Color.parseColor(colorTheme));


        Title.setText("Warning");
        detail.setText(context.getResources().getString(R.string.delete_member));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the list changes, so the refresh happens with the
                // sheet already closing.
                bottomSheetDialog.dismiss();
                original_Member_ListItems.remove(pos);
                notifyDataSetChanged();
                // updateUI is called only when this removal empties the list; otherwise the
                // refreshed list is the only change.
                if(original_Member_ListItems.size() == 0)
                {
                    activity.updateUI();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

            }
        });

        bottomSheetDialog.show();
    }
}
