/*
 * Shows the members of a safety inspection as a list of name rows, each with an optional tinted
 * cancel icon that removes that member after the user confirms in a bottom sheet. The list object
 * passed to the constructor is held and changed in place, so a removal here also changes the
 * caller's list. After each removal the adapter calls notifyDataSetChanged, and it calls the
 * owning fragment's updateUI once the list becomes empty. onCreateViewHolder reads the theme
 * colour string into a field, and binding and both dialogs depend on it, so that field is only set
 * once a holder has been created.
 */
package zenvario.spcl.mobileapp.adapter.safety;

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
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.InspectionMembersFragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Safety_Inspection_Member_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int newQty;
    private int oldPosition;
    private View parentView;

    private boolean delete = true;
    private Context mContext;
    /**
     * Theme colour string from globalTheme(), set in onCreateViewHolder and passed to
     * Color.parseColor for the icon tint and the dialog buttons; a string that parseColor rejects
     * makes it throw IllegalArgumentException.
     */
    private String colorTheme;
    private Double total;

    private Context context;
    /**
     * Held by reference rather than copied, so remove() calls below change the list the fragment
     * passed in.
     */
    private List<ActionByDetail> original_Member_ListItems;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Gets updateUI() once the last member has been removed.
     */
    private InspectionMembersFragment activity;

    private static final int TYPE_TEXTVIEW = 1;
    private static final int TYPE_EDITTEXT = 0;

    /**
     * When true, no row shows the cancel icon, whatever the item's own isShowCancel() says.
     */
    private boolean isCloseNotShow;

    public Safety_Inspection_Member_Adapter(InspectionMembersFragment activity, Context context, List<ActionByDetail> original_Member_ListItems,boolean isCloseNotShow) {
        this.activity = activity;
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow=isCloseNotShow;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // A new helper is built each time a holder is created, and fontTheme() runs before the
        // theme colour is read from it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        parentView = parent;
        mContext = parent.getContext();
        // Every view type inflates this same layout, so the value from getItemViewType does not
        // change how a row looks.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_add_new_inspection_member_textview_list_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return  new VHItem(view);

    }

    private ActionByDetail getItem(int position) {
        return original_Member_ListItems.get(position);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof VHItem) {


            final VHItem VHitem = (VHItem) holder;
            // The position is used directly as an index into the member list, and the same
            // position is captured for the click handler below.
            final ActionByDetail stockItem = getItem(position);
            VHitem.textViewName.setText(stockItem.getActionByName());

            if(isCloseNotShow){
                VHitem.imageViewDiscard.setVisibility(View.GONE);
            }else{
                VHitem.imageViewDiscard.setVisibility(View.VISIBLE);
            }
            // This check sets the icon's final visibility: it shows only when isCloseNotShow is
            // false and the item's isShowCancel() is true, for example false and true gives
            // VISIBLE, while true and true gives GONE.
            if(!isCloseNotShow && stockItem.isShowCancel()){
                VHitem.imageViewDiscard.setVisibility(View.VISIBLE);
            }else{
                VHitem.imageViewDiscard.setVisibility(View.GONE);
            }

            // The vector icon is wrapped before tinting so the theme colour applies to this
            // drawable on older API levels as well.
            Drawable drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null);
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            VHitem.imageViewDiscard.setImageDrawable(drawable);
            VHitem.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The confirmation sheet only opens on API 21 (Lollipop) or later; on older
                    // versions tapping the icon does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        showBackBottomSheetDialog(position);
                    }

                }
            });

        }
    }

    /**
     * Position 0 reports TYPE_EDITTEXT (0) and every other position reports TYPE_TEXTVIEW (1).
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

    class VHItem extends RecyclerView.ViewHolder {
        TextView textViewName,textViewDesignation;
        ImageView imageViewDiscard;

        public VHItem(View itemView) {
            super(itemView);
            textViewName = (TextView)itemView.findViewById( R.id.textView_Name);
            textViewDesignation = (TextView)itemView.findViewById( R.id.textView_Designation);
            imageViewDiscard = (ImageView)itemView.findViewById( R.id.imageView_Discard);


        }
    }

    private boolean isPositionHeader(int position) {

        return position == 0;
    }



    /**
     * Alert-dialog form of the delete confirmation: Yes removes the member at the given index and
     * refreshes the list, and No only closes the dialog.
     */
    private void callToCloseDialog(final int position) {
        final AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage(context.getResources().getString(R.string.delete_member)).setTitle("Warning");
        builder1.setPositiveButton(
                context.getResources().getString(R.string.cancel_dialog_yes_button),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // notifyDataSetChanged rebinds every visible row, so the rows that move
                        // down one index pick up their new positions for their click handlers.
                        original_Member_ListItems.remove(position);
                        notifyDataSetChanged();
                        // The fragment is only told once the list is empty, not after every
                        // removal.
                        if(original_Member_ListItems.size()==0) {
                            activity.updateUI();
                        }

                    }
                });
        builder1.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert11 = builder1.create();
        // The positive button gets the theme colour as its background and the negative button gets
        // it as its text colour, the same styling the bottom sheet uses.
        alert11.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
        alert11.show();
    }

    /**
     * Opens a bottom sheet that asks the user to confirm removing the member at the given index
     * and removes it only when Yes is tapped.
     */
    public void showBackBottomSheetDialog(final  int position) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        // design_bottom_sheet is the Material container inside BottomSheetDialog, and setting its
        // behavior to expanded makes the whole sheet show at once instead of peeking.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Warning");
        txt_heading.setText(context.getResources().getString(R.string.delete_member));

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first, then the member is removed, the rows are rebound, and
                // the fragment is notified if no members remain.
                bottomSheetDialog.dismiss();
                original_Member_ListItems.remove(position);
                notifyDataSetChanged();
                if(original_Member_ListItems.size()==0) {
                    activity.updateUI();
                }

            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }


}
