/*
 * Shows the members picked for a safety checklist as rows with a name and a discard icon tinted in
 * the app's theme colour. On Lollipop or later, tapping the icon opens an expanded bottom sheet
 * that asks for confirmation. Confirming removes that member from the list shared with the
 * fragment and rebinds all rows. When no members remain, the fragment's updateUI is called.
 * onCreateViewHolder sets the theme colour, and binding and the dialogs read it afterwards.
 */
package zenvario.spcl.mobileapp.adapter.safety;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.checklist.safety.create.Inspection_Members_Fragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Safety_Checklist_Member_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Holds the string from globalTheme and is passed to Color.parseColor for the tint and the
     * dialog buttons; a value parseColor rejects, for example one without a leading "#", makes it
     * throw.
     */
    private String colorTheme;

    private Double total;
    private Inspection_Members_Fragment activity;
    private Context context;
    /**
     * The caller's list is stored without copying, so a member deleted here also disappears from
     * the fragment's list.
     */
    private List<ActionByDetail> original_Member_ListItems;
    /**
     * Hides the discard icon when true, but the isShowCancel check that follows in
     * onBindViewHolder sets the icon's final visibility.
     */
    private boolean isCloseNotShow;
    private Context mContext;
    private View parentView;

    private boolean delete = true;
    private int newQty;
    private int oldPosition;
    private static final int TYPE_EDITTEXT = 0;
    private static final int TYPE_TEXTVIEW = 1;

    public Safety_Checklist_Member_Adapter(Inspection_Members_Fragment activity, Context context, List<ActionByDetail> original_ListItems, boolean isCloseNotShow) {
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
        // Runs for every new holder and always before that holder is bound, which guarantees
        // colorTheme is set when onBindViewHolder parses it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        this.parentView = parent;
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView attaches each row itself.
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
            // Applied after the isCloseNotShow branch, so the model's own flag decides whether the
            // icon appears.
            if (model.isShowCancel()) {
                vhItem.imageViewDiscard.setVisibility(View.VISIBLE);
            } else {
                vhItem.imageViewDiscard.setVisibility(View.GONE);
            }
            // Wrapping a new drawable on each bind keeps the tint on this row's icon alone.
            Drawable discardWrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null));
            DrawableCompat.setTint(discardWrappedDrawable, Color.parseColor(colorTheme));
            vhItem.imageViewDiscard.setImageDrawable(discardWrappedDrawable);
            vhItem.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On versions below Lollipop the tap does nothing, so members cannot be
                    // removed there.
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        // This uses the bind-time position; notifyDataSetChanged after each
                        // removal rebinds all rows, so listeners are updated to the new indices.
                        showBackBottomSheetDialog(position);
                    }
                }

            });


        }
    }


    @Override
    public int getItemViewType(int position) {
        // Gives 0 for the first row and 1 for the rest; onCreateViewHolder ignores viewType, so
        // every row uses the same layout.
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
     * An AlertDialog way of asking for the same removal, with cancel_dialog_message as its text
     * and the same remove, refresh and empty check on confirm.
     */
    private void callToCloseDialog(int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");

        builder.setPositiveButton((context.getResources().getString(R.string.cancel_dialog_yes_button)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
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

        // getButton returns the buttons only after the dialog has been shown, so these lines must
        // come after show().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * pos must still be a valid index when Yes is tapped, because remove(int) throws for an index
     * at or beyond the list size.
     */
    public void showBackBottomSheetDialog(final int pos ) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        // design_bottom_sheet is the Material container for the content; forcing STATE_EXPANDED
        // shows the whole sheet at once.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        // All four ids must exist in delete_reference_bottomsheet, or the null results make the
        // calls below throw.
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
                bottomSheetDialog.dismiss();
                // Later members move up one place: removing index 0 from [A, B, C] leaves [B, C].
                original_Member_ListItems.remove(pos);
                notifyDataSetChanged();
                // The fragment's updateUI is called only when this removal empties the list.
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
