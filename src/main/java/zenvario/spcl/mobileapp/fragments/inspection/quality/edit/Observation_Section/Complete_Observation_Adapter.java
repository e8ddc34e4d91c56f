/*
 * Lists the people chosen for an observation's action as a RecyclerView, one row per
 * ActionByDetail showing its action-by name. Each row has a discard icon, which is hidden when
 * isCloseNotShow is true. Tapping the icon opens a yes/no dialog, and confirming removes the entry
 * from the list. When the last entry is removed, the adapter calls the owning
 * Complete_Observation_Member_Class so it can update its screen.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.ActionByDetail;

import java.util.List;

public class Complete_Observation_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * This is the very List object the caller passed in, so removals made here are visible to the
     * caller too.
     */
    private List<ActionByDetail> original_Member_ListItems;

    /**
     * getItemViewType returns these values, but onCreateViewHolder does not branch on them.
     */
    private static final int TYPE_EDITTEXT = 0, TYPE_TEXTVIEW = 1;

    private Context context, mContext;
    private View parentView;

    private Complete_Observation_Member_Class activity;
    private int oldPosition;
    private int newQty;
    private Double total;

    /**
     * When isCloseNotShow is true, every row hides its discard icon, so no entry can be removed
     * through this adapter.
     */
    private boolean delete = true, isCloseNotShow;

    public Complete_Observation_Adapter(Complete_Observation_Member_Class activity, Context context, List<ActionByDetail> original_Member_ListItems
            , boolean isCloseNotShow) {
        this.activity = activity;
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
        this.isCloseNotShow = isCloseNotShow;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        parentView = parent;
        mContext = parent.getContext();
        // Every view type gets this same row layout and a VHItem holder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_add_new_inspection_member_textview_list_item, parent, false);
        return new VHItem(v);
    }


    private ActionByDetail getItem(int position) {
        return original_Member_ListItems.get(position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            VHItem itemHolder = (VHItem) holder;

            final ActionByDetail item = getItem(position);
            itemHolder.textViewName.setText(item.getActionByName());

            if(isCloseNotShow){
                itemHolder.imageViewDiscard.setVisibility(View.GONE);
            }else{
                itemHolder.imageViewDiscard.setVisibility(View.VISIBLE);
            }
            itemHolder.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("msg==","my_dialog_box==");
                    // The position passed is the one given to this bind call, not one looked up
                    // when the icon is tapped.
                    callToCloseDialog(position);
                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row counts as the header. For example, position 0 gives 0 (TYPE_EDITTEXT)
        // and position 3 gives 1 (TYPE_TEXTVIEW).
        if (isPositionHeader(position))
            return TYPE_EDITTEXT;

        return TYPE_TEXTVIEW;
    }

    @Override
    public int getItemCount() {
        return original_Member_ListItems.size();
    }


    class VHItem extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row

        TextView textViewName, textViewDesignation;
        ImageView imageViewDiscard;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public VHItem(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            textViewName = (TextView) itemView.findViewById(R.id.textView_Name);
            textViewDesignation = (TextView) itemView.findViewById(R.id.textView_Designation);
            imageViewDiscard = (ImageView) itemView.findViewById(R.id.imageView_Discard);
        }
    }


    private void callToCloseDialog(final int position) {
        // The dialog is built with the Context given to the constructor, not the parent's context
        // captured in onCreateViewHolder.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage(context.getResources().getString(R.string.delete_member)).setTitle("Warning");
        dialog.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // List.remove(int) throws IndexOutOfBoundsException if position is no
                        // longer below the list size.
                        original_Member_ListItems.remove(position);
                        // A full refresh rebinds every row, so the remaining rows get click
                        // handlers with their new positions.
                        notifyDataSetChanged();
                        // The activity is told only when the list becomes empty. Removing one of
                        // three entries, for example, leaves two and does not call updateUI.
                        if(original_Member_ListItems.size() == 0)
                            activity.updateUI();
                    }
                });
        dialog.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling leaves the list untouched.
                        dialog.dismiss();
                    }
                });
        dialog.create().show();
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}
