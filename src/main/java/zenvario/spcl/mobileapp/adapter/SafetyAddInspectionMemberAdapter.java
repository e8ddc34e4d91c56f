/*
 * Shows a list of inspection members in a RecyclerView, one card row per member with the member's
 * name and role. Every holder is a VHItem built from one layout, even though getItemViewType
 * reports position 0 as a separate type. Binding reads the member at the bound position from the
 * list passed to the constructor. That list is kept by reference, so changes the caller makes to
 * it show up after a notify call.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_InspectionMemberDetails;

import java.util.List;

public class SafetyAddInspectionMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SD_InspectionMemberDetails> original_Member_ListItems;
    private int newQty;
    private Double total;
    private int oldPosition;
    private boolean delete = true;
    private Context context;
    private View parentView;
    private Context mContext;
    private static final int TYPE_EDITTEXT = 0;
    private static final int TYPE_TEXTVIEW = 1;


    public SafetyAddInspectionMemberAdapter(Context context, List<SD_InspectionMemberDetails> original_Member_ListItems) {
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder overwrites parentView and mContext with the parent it is being created
        // for.
        parentView = parent;
        mContext = parent.getContext();
        // The viewType argument is not consulted, so the header type from getItemViewType still
        // gets the text row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_add_new_inspection_member_textview_list_item, parent, false);
        return new VHItem(view);
    }


    /* Data */
    private SD_InspectionMemberDetails getItem(int position) {
        // Positions come from RecyclerView and stay below getItemCount, so this lookup is in range
        // unless the list changes without a notify call.
        return original_Member_ListItems.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Always true here, since onCreateViewHolder only ever returns a VHItem.
        if (viewHolder instanceof VHItem) {
            final VHItem holder = (VHItem) viewHolder;
            final SD_InspectionMemberDetails memberDetail_getterSetter = getItem(position);
            holder.textViewName.setText(memberDetail_getterSetter.getMemberName());
            holder.textViewDesignation.setText(memberDetail_getterSetter.getMemberRole());
        }


    }

    @Override
    public int getItemViewType(int position) {
        // With three members the types are 0, 1, 1; only the first row differs in type.
        if (isPositionHeader(position)) {
            return TYPE_EDITTEXT;
        } else {
            return TYPE_TEXTVIEW;
        }
    }

    @Override
    public int getItemCount() {
        // No extra header row is counted, so position 0 is a real member as well.
        return original_Member_ListItems.size() ;
    }


    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    /* Item Row */
    class VHItem extends RecyclerView.ViewHolder {
        TextView textViewName;
        TextView textViewDesignation;
        ImageView imageView_Cancel;


        public VHItem(View itemView) {
            super(itemView);
            textViewName = (TextView) itemView.findViewById(R.id.textView_Name);
            textViewDesignation = (TextView) itemView.findViewById(R.id.textView_Designation);
            imageView_Cancel = (ImageView) itemView.findViewById(R.id.imageView_Cancel);
        }
    }


}
