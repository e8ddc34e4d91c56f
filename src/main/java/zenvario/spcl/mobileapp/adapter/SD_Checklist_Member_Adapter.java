/*
 * Lists the members added to a checklist as rows showing each member's name, with a cancel icon
 * that opens a yes/no confirmation before removing that member. The list passed in is edited in
 * place, so the caller's list reflects each removal. onCreateViewHolder reads the app's theme
 * colour into colorTheme before creating a row, and both the row's icon tint and the dialog's
 * buttons use that colour. Whether the icon shows is decided per item at bind time.
 */
package zenvario.spcl.mobileapp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class SD_Checklist_Member_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The same list object the caller passed in; confirming a deletion removes from it directly.
     */
    private List <ActionByDetail> original_Member_ListItems ;
    private boolean delete = true;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string set in onCreateViewHolder; it is parsed with Color.parseColor, which
     * throws IllegalArgumentException for an unrecognised value.
     */
    private String colorTheme;
    private Context mContext;
    private int oldPosition;
    private int newQty;
    private Double total;
    private View parentView;
    private boolean isCloseNotShow ;

    class VHItem extends RecyclerView.ViewHolder {
        TextView textViewName;
        TextView textViewDesignation;
        ImageView  imageViewDiscard;

        public VHItem(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textView_Name);
            textViewDesignation = itemView.findViewById(R.id.textView_Designation);
            imageViewDiscard =  itemView.findViewById(R.id.imageView_Discard);

            // A fresh vector drawable is created for each row, then wrapped and tinted with
            // colorTheme before it is set on the icon.
            Drawable discard = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null));
            DrawableCompat.setTint(discard, Color.parseColor(colorTheme));
            imageViewDiscard.setImageDrawable(discard);
        }
    }

    public SD_Checklist_Member_Adapter(Context context, List<ActionByDetail> original_Member_ListItems  , boolean isCloseNotShow) {
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow = isCloseNotShow;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentView = parent;
        mContext = parent.getContext();
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        RecyclerView.ViewHolder vh = null;

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_add_new_inspection_member_textview_list_item, parent, false);
        // The holder tints its icon with the theme colour, so it must be known first
        colorTheme = spcl_universalFunctions.globalTheme();
        vh = new VHItem(view);

        return vh;

    }

    private ActionByDetail getItem(int pos) {
        return original_Member_ListItems.get(pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parentHolder, int position) {

        // Holders come only from onCreateViewHolder, which builds a VHItem every time, so this
        // check passes for this adapter's own rows.
        if (parentHolder instanceof VHItem) {
            VHItem holderItem = (VHItem) parentHolder;

            final ActionByDetail quotationDetail_list_item = getItem(position);
            holderItem.textViewName.setText(quotationDetail_list_item.getActionByName());

            if (isCloseNotShow){
                holderItem.imageViewDiscard.setVisibility(View.GONE);
            }else {
                holderItem.imageViewDiscard.setVisibility(View.VISIBLE);
            }

            if (quotationDetail_list_item.isShowCancel()){
                holderItem.imageViewDiscard.setVisibility(View.VISIBLE);
            }else {
                holderItem.imageViewDiscard.setVisibility(View.GONE);
            }


            // The listener is set again on every bind, so a recycled row acts on the item now
            // bound to it, passing the bound position to the dialog.
            holderItem.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callToCloseDialog(position);
                }
            });
        }
    }

    /**
     * Position 0 reports TYPE_EDITTEXT and every other position reports TYPE_TEXTVIEW.
     */
    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        if (isPositionHeader(position)) {
            itemViewType = TYPE_EDITTEXT;
        } else {
            itemViewType = TYPE_TEXTVIEW;
        }

        return itemViewType;
    }

    @Override
    public int getItemCount() {
        return original_Member_ListItems.size();
    }

    private static final int TYPE_EDITTEXT = 0;
    private static final int TYPE_TEXTVIEW = 1;
    private boolean isPositionHeader(int position){
        return position == 0;
    }

    /**
     * Yes removes the entry at the given position and refreshes the list, while No only dismisses;
     * the positive button gets a theme-coloured background and the negative button theme-coloured
     * text.
     */
    private void callToCloseDialog(final int position) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage("Do you want to delete added member ?").setTitle("Warning");
        builder.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                original_Member_ListItems.remove(position);
                // Rebinding every row resets each click listener to its shifted position, so a
                // later delete targets the right entry.
                notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        final android.app.AlertDialog alert = builder.create();
        // Buttons exist only once the dialog has been shown
        alert.show();
        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setBackgroundColor(Color.parseColor(colorTheme));
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.parseColor(colorTheme));
    }

}
