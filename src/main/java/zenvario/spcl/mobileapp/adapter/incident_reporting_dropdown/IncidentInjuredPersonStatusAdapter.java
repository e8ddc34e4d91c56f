/*
 * Shows injured-person entries in a RecyclerView with an optional tick box on each row and a
 * search on the person's name. The constructor keeps the caller's list as the rows on screen and
 * copies its entries into a second, full list. The filter scans that full list, and publishResults
 * refills the on-screen list in place, so the caller's list object changes with each search. A tap
 * on a name goes to the OnRecylerViewClickable listener. A tick updates the row's object and,
 * matched by ID, the entry in the full list.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.InjuredPersonModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class IncidentInjuredPersonStatusAdapter extends RecyclerView.Adapter<IncidentInjuredPersonStatusAdapter.DataObjectHolder> implements Filterable
{
    /**
     * Set once in the constructor; when false, every bound row's box is set to GONE, so it also
     * takes no layout space.
     */
    private boolean doShowCheckbox;
    /**
     * Each holder constructor replaces this with its item's context; publishResults uses it for
     * the no-records toast.
     */
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Colour string from the global theme, parsed with Color.parseColor for tints, which throws if
     * the string is not a colour it can parse.
     */
    private String colorTheme;
    /**
     * originalArrayList is the caller's own list and is what the rows show; filterArrayList is the
     * full set taken at construction and is the only list searched.
     */
    private ArrayList<InjuredPersonModel> originalArrayList,filterArrayList;
    private ValueFilter valueFilter;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        //Initializes universal function for typeface and global theme
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.type_list_item_layout,parent,false);
        // Must be set before the holder is built below, because the holder constructor may read
        // colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter()
    {
        // One filter is created on first request and reused for every later search.
        if(valueFilter==null) {valueFilter=new ValueFilter();}
        return valueFilter;
    }

    private class ValueFilter extends Filter
    {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full list itself, which brings back every entry.
            if (constraint != null && constraint.length() > 0)
            {
                ArrayList<InjuredPersonModel> typeTempList = new ArrayList<>();
                // search names in the full list, case-insensitively
                for (int i=0;i<filterArrayList.size();i++)
                {
                    // Case-insensitive substring test: the query "jo" becomes "JO", so "Ajo" and
                    // "Jon" match but "Ann" does not, giving a count of 2.
                    if (filterArrayList.get(i).getInjuredPersonName().toUpperCase().contains(constraint.toString().toUpperCase()))
                    {
                        // Each match is a new object carrying ID, name and selection. The click
                        // handler copies a tick to the full list's entry with the same ID.
                        InjuredPersonModel model = new InjuredPersonModel();
                        model.setInjuredPersonID(filterArrayList.get(i).getInjuredPersonID());
                        model.setInjuredPersonName(filterArrayList.get(i).getInjuredPersonName());
                        model.setInjuredPersonSelected(filterArrayList.get(i).isInjuredPersonSelected());
                        typeTempList.add(model);
                    }

                }

                results.count = typeTempList.size();
                results.values = typeTempList;
            }
            else {
                results.count = filterArrayList.size();
                results.values = filterArrayList;

            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // Clearing first is fine even for the empty query, because results.values is then the
            // separate full list, not this one.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<InjuredPersonModel>)results.values);
            notifyDataSetChanged();

            //show No Records Found if no entry matches the filter
            if(originalArrayList.size()==0)
            {
                if (mContext!=null)
                    new GlobalToast().showToastMessage(mContext,mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

    public IncidentInjuredPersonStatusAdapter(Context mContext, ArrayList<InjuredPersonModel> originalArrayList,
                                      OnRecylerViewClickable onRecylerViewClickable, final boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        filterArrayList=new ArrayList<>();
        filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;

    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position)
    {
        holder.textViewTypeName.setText(originalArrayList.get(position).getInjuredPersonName());

        holder.textViewTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position,originalArrayList.get(position).getInjuredPersonName(),originalArrayList.get(position).getInjuredPersonID());
            }
        });

        if(doShowCheckbox)holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else holder.checkBoxSelection.setVisibility(View.GONE);
        // setChecked does not fire the OnClickListener set below, so restoring a recycled row's
        // tick here writes nothing back to the models.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isInjuredPersonSelected());
        // The tag carries this row's model, so the click handler can update it without a lookup.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                CheckBox cb = (CheckBox) view;
                // Any click, whether ticking or unticking, tints the box with the theme colour.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                InjuredPersonModel cityDetails = (InjuredPersonModel) cb.getTag();

                cityDetails.setInjuredPersonSelected(cb.isChecked());
                originalArrayList.get(position).setInjuredPersonSelected(cb.isChecked());
                // Compares IDs as strings, so ticking a row whose ID is 7 updates each full-list
                // entry whose ID also reads "7".
                for (InjuredPersonModel fullModel : filterArrayList)
                {
                    if (String.valueOf(fullModel.getInjuredPersonID()).equals(String.valueOf(cityDetails.getInjuredPersonID())))
                        fullModel.setInjuredPersonSelected(cb.isChecked());
                }
            }
        });
    }

    /**
     * Returns the on-screen list, not the full one: after a non-empty search it holds only the
     * matching copies.
     */
    public ArrayList<InjuredPersonModel> getIncidentInjuredPersonStatusList()
    {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder
    {
        private TextView textViewTypeName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView)
        {
            super(itemView);
            // Overwrites the adapter's shared context with this item's context.
            mContext  = itemView.getContext();
            textViewTypeName = (TextView) itemView.findViewById(R.id.textView_type_Name_Value);
            checkBoxSelection= (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // A freshly inflated box is tinted only if it already starts out checked.
            if(checkBoxSelection.isChecked())
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}
