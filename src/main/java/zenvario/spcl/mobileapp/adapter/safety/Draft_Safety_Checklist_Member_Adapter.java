/*
 * Shows a list of ActionByDetail members as rows with the member's name and a discard icon tinted
 * in the app's theme colour. Tapping the icon opens an AlertDialog, and confirming removes that
 * member from the list the fragment passed in. When that list becomes empty, the fragment's
 * updateUI is called. The theme colour is read in onCreateViewHolder, and binding and the dialog
 * both use it.
 */
package zenvario.spcl.mobileapp.adapter.safety;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.checklist.safety.draft.Draft_Inspection_Members_Fragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Draft_Safety_Checklist_Member_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set from globalTheme in onCreateViewHolder and passed to Color.parseColor, so it must be a
     * colour string that parseColor accepts, such as "#RRGGBB", or parsing throws.
     */
    private String colorTheme;

    private Double total;
    private Draft_Inspection_Members_Fragment activity;
    private Context context;
    /**
     * The constructor stores the caller's list itself, so removing a member here also removes it
     * from the list the fragment holds.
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

    public Draft_Safety_Checklist_Member_Adapter(Draft_Inspection_Members_Fragment activity, Context context, List<ActionByDetail> original_ListItems, boolean isCloseNotShow) {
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
        // onCreateViewHolder runs again for each new holder and refreshes colorTheme each time, so
        // the colour is always set before any row is bound.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        this.parentView = parent;
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView attaches rows itself; parent is still passed
        // so the row's layout params are resolved against it.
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
            // This runs after the isCloseNotShow branch, so the model's isShowCancel flag decides
            // whether the icon is shown.
            if (model.isShowCancel()) {
                vhItem.imageViewDiscard.setVisibility(View.VISIBLE);
            } else {
                vhItem.imageViewDiscard.setVisibility(View.GONE);
            }
            // A new wrapped drawable is made on every bind, so tinting it leaves the shared vector
            // resource untouched.
            Drawable discardWrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null));
            DrawableCompat.setTint(discardWrappedDrawable, Color.parseColor(colorTheme));
            vhItem.imageViewDiscard.setImageDrawable(discardWrappedDrawable);
            vhItem.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured here is the one from bind time; after a deletion
                    // notifyDataSetChanged rebinds every row, so each listener then holds the
                    // row's new position.
                    callToCloseDialog(position);
                }

            });


        }
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 returns 0 and any other position returns 1, but onCreateViewHolder ignores
        // viewType, so both values inflate the same row layout.
        if (isPositionHeader(position)) {
            return TYPE_EDITTEXT;
        }
        return TYPE_TEXTVIEW;
    }

    @Override
    public int getItemCount() {
        return original_Member_ListItems.size();
    }

    private void callToCloseDialog(int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");

        builder.setPositiveButton((context.getResources().getString(R.string.cancel_dialog_yes_button)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // remove(int) shifts later members up by one: in a list of three, confirming on
                // row 1 removes it, and the old row 2 becomes row 1.
                original_Member_ListItems.remove(pos);
                notifyDataSetChanged();
                // The fragment is told only when the last member has been removed; earlier
                // removals just refresh the list.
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

        // The positive button gets the theme colour as its background fill, while the negative
        // button only takes it as its text colour.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


}
