/*
 * Lists root-cause names in a RecyclerView, each with an optional selection checkbox, and narrows
 * them by a case-insensitive substring filter. The list given to the constructor is both what is
 * displayed and what filtering rewrites: a copy taken at construction is the search base, and each
 * published result clears and refills the caller's list in place before notifyDataSetChanged.
 * Matches are the same objects as in the copy, so flags set while filtered survive when the filter
 * is cleared. getProjectList hands back the caller's list with whatever the last filter left in
 * it.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class RootCauseAdapter extends RecyclerView.Adapter<RootCauseAdapter.DataObjectHolder> implements Filterable {
    private ArrayList<RootCauseDetails> originalArrayList,filterArrayList;
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private ValueFilter valueFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set from globalTheme() and parsed by Color.parseColor, which throws IllegalArgumentException
     * on a string it cannot parse.
     */
    private String colorTheme;
    private boolean doShowCheckbox;

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Assigned before the holder is built because the holder constructor reads colorTheme when
        // the inflated checkbox starts checked.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(view);
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder
    {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the item view's context; the empty-result toast
            // uses whichever was set last.
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection =  itemView.findViewById(R.id.checkbox_Selection);
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter=new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * projectNameList is kept by reference as the displayed list and copied once into
     * filterArrayList. Items the caller adds later are not in the copy, so the next filter pass
     * drops them.
     */
    public RootCauseAdapter(Context ctx, ArrayList<RootCauseDetails> projectNameList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox){
        mContext = ctx;
        originalArrayList = projectNameList;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(projectNameList);
        this.onRecylerViewClickable  = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(@NonNull final DataObjectHolder holder, final int position) {
        // Every lookup uses the bind-time position into the current displayed list. After a filter
        // pass, notifyDataSetChanged rebinds all rows, so the captured position matches the
        // filtered contents.
        holder.textViewWalkName.setText(originalArrayList.get(position).getRootCauseName());
        holder.textViewWalkName.setOnClickListener(view -> onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getRootCauseName(),
                originalArrayList.get(position).getRootCauseID()));

        if (doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        }else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The state is restored before the listener is set, and it is a click listener. So
        // setChecked on a recycled holder writes nothing back into any item.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isDefectSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(view -> {
            CheckBox cb = (CheckBox) view;
            cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            RootCauseDetails contact = (RootCauseDetails) cb.getTag();
            contact.setDefectSelected(cb.isChecked());
            // Updates both the tagged item and the item at the bound position. These are one
            // object unless the list changed without a rebind.
            originalArrayList.get(position).setDefectSelected(cb.isChecked());
        });
    }

    public ArrayList<RootCauseDetails> getProjectList(){
        return originalArrayList;
    }


    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();
            // Example: with names "Fall", "Falling Object" and "Noise", the constraint "fall"
            // becomes "FALL" and matches the first two, so count is 2. A null or empty constraint
            // returns the snapshot list itself.
            if(constraint!=null && constraint.length()>0)
            {
                ArrayList<RootCauseDetails> filterList=new ArrayList<>();
                for (int i=0;i<filterArrayList.size();i++)
                {
                    if ((filterArrayList.get(i).getRootCauseName().toUpperCase())
                            .contains(constraint.toString().toUpperCase()))
                    {
                        // Matches are the snapshot's own objects, so all fields,
                        // including the selection flag, are shared with the full list.
                        RootCauseDetails walkProjectDetails=filterArrayList.get(i);
                        filterList.add(walkProjectDetails);
                    }
                }
                results.count=filterList.size();
                results.values=filterList;
            }else {
                results.count=filterArrayList.size();
                results.values=filterArrayList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing first is sound because results.values is never originalArrayList: it is
            // either a new match list or the snapshot.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<RootCauseDetails>)results.values);
            notifyDataSetChanged();
            Log.v("Size" ," : "+originalArrayList.size());
            // An empty result still empties the display, and the no_records_found string is also
            // shown as a toast.
            if(originalArrayList.size()==0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}
