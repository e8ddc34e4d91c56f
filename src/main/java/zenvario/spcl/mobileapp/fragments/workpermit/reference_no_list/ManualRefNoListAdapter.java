/*
 * Binds reference-number entries to RecyclerView rows, showing each entry's value as text and
 * forwarding a tap on that text to the listener with the entry's position, key, filter id, value
 * and value constant. It reads the list it was given rather than a copy, and one flag fixed at
 * construction shows or hides the checkbox in every row.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.reference_no_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ManualRefNoListAdapter extends RecyclerView.Adapter<ManualRefNoListAdapter.DataObjectHolder> {


    private Context mContext = null;

    /**
     * The constructor replaces this initial list with the caller's list itself, so item count and
     * bindings follow whatever the owner puts in it.
     */
    public ArrayList<AdditionalInfoRefNoList_Model> refNoList = new ArrayList<>();

    private OnClickOnRefNoListListner onClickOnRefNoListListner;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * When false every row's checkbox is GONE, so it takes no layout space.
     */
    private boolean doShowCheckbox;

    public ManualRefNoListAdapter(Context mContext, OnClickOnRefNoListListner onClickOnRefNoListListner, ArrayList<AdditionalInfoRefNoList_Model> refNoList, boolean doShowCheckbox) {
        this.onClickOnRefNoListListner = onClickOnRefNoListListner;
        this.mContext = mContext;
        this.doShowCheckbox = doShowCheckbox;
        this.refNoList = refNoList;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A fresh helper is created on each row creation and fontTheme is called on it before the
        // row layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        ManualRefNoListAdapter.DataObjectHolder dataObjectHolder = new ManualRefNoListAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {

        AdditionalInfoRefNoList_Model additionalInfoRefNoListModel = refNoList.get(position);
        holder.textViewWalkName.setText(additionalInfoRefNoListModel.getValue());

        // The listener captures the position and entry from this bind, so a tap reports the entry
        // shown when the row was last bound.
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOnRefNoListListner.onClickRefNoList(position, additionalInfoRefNoListModel.getKey(),additionalInfoRefNoListModel.getFilterId(),additionalInfoRefNoListModel.getValue(),additionalInfoRefNoListModel.getValueConstant());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return refNoList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Each new holder replaces the adapter's context with its row view's context.
            mContext = itemView.getContext();

            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
        }
    }
}
