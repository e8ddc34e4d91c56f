/*
 * Displays the names of inspection members in a RecyclerView, one text row per entry of the list
 * passed to the constructor. The adapter keeps a reference to that list rather than a copy, so
 * changes the caller makes to it appear once the caller notifies the adapter. Binding sets only
 * the member name.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_InspectionMemberDetails;

import java.util.ArrayList;
import java.util.List;

public class WorkPermit_AddMemberAdapter extends RecyclerView.Adapter<WorkPermit_AddMemberAdapter.DataObjectHolder> {
    private Context mContext;
    private List<SD_InspectionMemberDetails> memberListItems;
    private int oldPosition;
    private boolean delete = true;
    private View parentView;
    private Context context;


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewMemberName;

        public DataObjectHolder(View itemView) {

            super(itemView);
            // Replaces the adapter's stored context with the inflated row's context.
            mContext = itemView.getContext();
            textViewMemberName = (TextView) itemView.findViewById(R.id.textView_Name);

        }


    }

    public WorkPermit_AddMemberAdapter(Context context, ArrayList<SD_InspectionMemberDetails> dataObjectArrayList) {
        mContext = context;
        memberListItems = dataObjectArrayList;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.custom_cardview_create_work_permit_add_new_member_textview_list_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(itemView);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        holder.textViewMemberName.setText(memberListItems.get(position).getMemberName());
    }


    @Override
    public int getItemCount() {
        // The count follows the shared list, so adding or removing members there changes the row
        // count on the next layout.
        return this.memberListItems.size();
    }
}
