/*
 * Lists construction activities in a RecyclerView, with an optional selection checkbox per row and
 * filtering by name. The constructor keeps the given list as the displayed list and copies its
 * items into filterArrayList, which every filter pass searches. ValueFilter builds the matches;
 * publishResults makes them the displayed list after dropping repeated activity IDs, and shows a
 * toast when nothing remains. Tapping a name reports its position, name and ID to the
 * OnRecylerViewClickable callback. Toggling a checkbox writes the selection back to the model,
 * which getOriginalArrayList exposes.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Constraction_Activit_List_Adaptor extends RecyclerView.Adapter<Constraction_Activit_List_Adaptor.DataObjectHolder> implements Filterable {

    private Context mContext;
    /**
     * originalArrayList is what the rows show and is replaced on each filter publish;
     * filterArrayList holds the items the constructor received and is searched by every filter.
     */
    private ArrayList<QD_CC_ConstructionActivityModel> originalArrayList, filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Fixed in the constructor; it shows or hides the checkbox on every row.
     */
    private boolean doShowCheckbox;
    /**
     * Theme color string set in onCreateViewHolder and parsed whenever a checkbox is tinted.
     */
    private String colorTheme;
    private ValueFilter valueFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public class DataObjectHolder extends RecyclerView.ViewHolder{
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;
        public DataObjectHolder(View itemView) {
            super(itemView);
            // Each new holder replaces the adapter's context with its row's context.
            mContext = itemView.getContext();
            textViewWalkName = (TextView)itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection=(CheckBox)itemView.findViewById(R.id.checkbox_Selection);

            // Parses colorTheme, so onCreateViewHolder must set it before building the holder; the
            // tint applies only if the checkbox starts out checked.
            if(checkBoxSelection.isChecked()){
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(final ViewGroup viewGroup, int i)
    {
        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, viewGroup, false);

        // Set before the holder below is constructed, because the holder's constructor parses this
        // color.
        colorTheme = spcl_universalFunctions.globalTheme();


        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }
    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so every getFilter call returns the same filter.
        if(valueFilter == null)
        {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }


    public Constraction_Activit_List_Adaptor(Context myContext, ArrayList<QD_CC_ConstructionActivityModel> myDataset, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = myContext;
        this.originalArrayList = myDataset;
        // A separate list holding the same items, which each filter pass searches.
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }
    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position)
    {
        // Rows read from originalArrayList, so after a filter the positions index the filtered
        // list.
        holder.textViewWalkName.setText(originalArrayList.get(position).getConstructionActivityName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time; the callback receives that index plus the
                // row's name and ID.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getConstructionActivityName(), originalArrayList.get(position).getConstructionActivityID());
            }
        });
        if(doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        }else{
            holder.checkBoxSelection.setVisibility(View.GONE);
        }


        // Removing the listener first stops setChecked on a recycled row from firing the previous
        // row's listener and overwriting another model's selection.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isConstructionActivitySelected());
        // The tag carries this row's model so the listener updates exactly the item now bound.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                CheckBox cb = (CheckBox) compoundButton;
                // Every toggle, on or off, applies the theme tint.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ((QD_CC_ConstructionActivityModel) cb.getTag()).setConstructionActivitySelected(cb.isChecked());

                // Also writes the flag through the captured position, which reaches the same model
                // unless the displayed list has changed since this bind.
                originalArrayList.get(position).setConstructionActivitySelected(cb.isChecked());
            }
        });
    }
    /**
     * Returns the live list rather than a copy, so callers see current selections and the current
     * filter result.
     */
    public ArrayList<QD_CC_ConstructionActivityModel> getOriginalArrayList() {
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
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the whole filterArrayList object itself rather
            // than a copy.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<QD_CC_ConstructionActivityModel> filterList = new ArrayList<QD_CC_ConstructionActivityModel>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring match: "conc" matches "Concrete Pour" because
                    // both are upper-cased before contains runs.
                    if ((filterArrayList.get(i).getConstructionActivityName().toUpperCase())
                            .contains(constraint.toString().toUpperCase()))

                    {
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result list becomes the displayed list directly.
            originalArrayList = (ArrayList<QD_CC_ConstructionActivityModel>) results.values;
            // Drop duplicate entries by activity ID, keeping the original order
            Map<String, QD_CC_ConstructionActivityModel> elements = new LinkedHashMap<String, QD_CC_ConstructionActivityModel>();
            for(QD_CC_ConstructionActivityModel element: originalArrayList){
                // A repeated ID replaces the stored model but keeps its first slot: IDs A, B, A
                // yield A, B, with A holding the later model.
                elements.put(element.getConstructionActivityID(), element);
            }
            // Refills the same list object in place with the unique entries.
            originalArrayList.clear();
            originalArrayList.addAll(elements.values());
            notifyDataSetChanged();
            // The toast follows the refresh whenever no activity remains, such as when a search
            // matches nothing.
            if(originalArrayList.size()==0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}
