/*
 * Shows a list of ActionByDetail members as cards, each with a name and a theme-tinted discard
 * icon, and removes a member after the user confirms in an alert dialog. onCreateViewHolder reads
 * the theme color into colorTheme, which onBindViewHolder and callToCloseDialog then parse, so
 * binding depends on a holder having been created first. A removal edits the fragment's list in
 * place and rebinds every row. Once the list becomes empty, the fragment's updateUI is called.
 */
package zenvario.spcl.mobileapp.adapter.quality;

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
import zenvario.spcl.mobileapp.fragments.checklist.quality.draft.Draft_Inspection_Members_Fragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Draft_Quality_Checklist_Member_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder ignores viewType, so both
     * codes get the same layout.
     */
    private static final int TYPE_EDITTEXT =0;
    private static final int TYPE_TEXTVIEW = 1;

    private Context context,mContext;
    /**
     * The list reference passed in by the fragment, not a copy, so removals made here also change
     * the fragment's list.
     */
    private List<ActionByDetail> original_Member_ListItems;
    private Draft_Inspection_Members_Fragment activity;
    private int newQty;
    private Double total;
    private boolean delete = true;
    private int oldPosition;
    private String colorTheme;
    private View parentView;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set by the caller to hide the discard icon, but onBindViewHolder overwrites that visibility
     * with the item's isShowCancel flag.
     */
    private boolean isCloseNotShow;





    public Draft_Quality_Checklist_Member_Adapter(Draft_Inspection_Members_Fragment activity, Context context, List<ActionByDetail> original_Member_ListItems,boolean isCloseNotShow) {
        this.activity = activity;
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow = isCloseNotShow;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // colorTheme is refreshed from globalTheme on every holder creation and must be a string
        // Color.parseColor accepts, such as "#1E88E5"; otherwise parseColor throws
        // IllegalArgumentException when rows bind or the dialog colors its buttons.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        this.parentView = parent;
        this.mContext = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the card the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_add_new_inspection_member_textview_list_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();

        return (RecyclerView.ViewHolder) new VHItem(view);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list size.
     */
    private ActionByDetail getItem(int position) {
        return original_Member_ListItems.get(position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final  int position) {
        if (holder instanceof Draft_Quality_Checklist_Member_Adapter.VHItem) {
           final Draft_Quality_Checklist_Member_Adapter.VHItem item = (Draft_Quality_Checklist_Member_Adapter.VHItem) holder;

            final ActionByDetail actionByDetail = getItem(position);


            // Only the name is filled in; textViewDesignation is left as the layout defines it.
            item.textViewName.setText(actionByDetail.getActionByName());

           // This visibility is overwritten by the isShowCancel check below, so the icon ends up
           // following isShowCancel alone; for example, isCloseNotShow true with isShowCancel true
           // still shows the icon.
           if(isCloseNotShow){
               item.imageViewDiscard.setVisibility(View.GONE);
           }else {
               item.imageViewDiscard.setVisibility(View.VISIBLE);

           }

            if(actionByDetail.isShowCancel()){
                item.imageViewDiscard.setVisibility(View.VISIBLE);

            }else {
                item.imageViewDiscard.setVisibility(View.GONE);
            }

            // A new wrapped drawable is made on each bind so the tint applies to this row's copy;
            // DrawableCompat lets the tint work on older API levels.
            Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null));
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            item.imageViewDiscard.setImageDrawable(drawable);
            // The listener captures the position at bind time, and it stays correct only because
            // every removal rebinds all rows.
            item.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    callToCloseDialog(position);


                }
            });


        }
    }

    /**
     * Position 0 reports TYPE_EDITTEXT and every other position TYPE_TEXTVIEW; for three members
     * the types are 0, 1, 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_EDITTEXT;

        return TYPE_TEXTVIEW;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return original_Member_ListItems.size();

    }


    class VHItem extends RecyclerView.ViewHolder {

        TextView textViewName,textViewDesignation;
        ImageView imageViewDiscard;



        public VHItem(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textView_Name);
            textViewDesignation = itemView.findViewById(R.id.textView_Designation);
            imageViewDiscard = itemView.findViewById(R.id.imageView_Discard);


        }
    }

    /**
     * The position passed in is the index that is removed from original_Member_ListItems if the
     * user confirms.
     */
    private void callToCloseDialog(final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        builder.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //Yes button clicked: remove the member
                        original_Member_ListItems.remove(position);

                        // A full refresh rebinds every visible row so that each click listener
                        // captures its shifted index; removing index 1 of 3 makes the old index 2
                        // rebind as 1.
                        notifyDataSetChanged();

                        // The fragment is told only when the last member has been removed.
                        if(original_Member_ListItems.size() == 0){

                            activity.updateUI();

                        }

                    }
                });
        // Choosing No only dismisses the dialog and leaves the list unchanged.
        builder.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //No button clicked
                        dialog.dismiss();
                    }
                });
        //Create the alert dialog using alert dialog builder
        final AlertDialog dialog = builder.create();

        dialog.show();  //Finally show the dialog

        //The buttons exist only once the dialog is shown; color them with the theme color
        dialog.getButton(dialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        dialog.getButton(dialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));

    }


}
