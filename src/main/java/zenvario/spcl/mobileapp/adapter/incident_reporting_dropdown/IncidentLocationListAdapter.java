/*
 * Lists location details in a RecyclerView with an optional tick box on each row and a search on
 * location name. The constructor keeps the caller's list as the rows shown and copies its entries
 * into a full list. The filter scans that full list, and publishResults refills the shown list in
 * place. Search matches are the very objects held in the full list, so a tick on a filtered row is
 * already stored there and remains after the search is cleared. A tap on a name goes to the
 * OnRecylerViewClickable listener with the row's position, name and ID.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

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

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class IncidentLocationListAdapter extends RecyclerView.Adapter<IncidentLocationListAdapter.DataObjectHolder> implements Filterable
{
    /**
     * Set once in the constructor; when false, every bound row's box is set to GONE and takes no
     * layout space.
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
     * Theme colour string used with Color.parseColor for tints; parsing throws if the string is
     * not a colour it can parse.
     */
    private String colorTheme;
    /**
     * originalArrayList is the caller's list and drives the rows; filterArrayList is the full set
     * copied at construction and is the only list searched.
     */
    private ArrayList<SD_LocationDetails> originalArrayList,filterArrayList;
    private ValueFilter valueFilter;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        //Initializes universal function for typeface and global theme
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item,parent,false);
        // Must be set before the holder below is built, because the holder constructor may read
        // it.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter()
    {
        // Created on first request and reused for every later search.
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
            // A null or empty query hands back the full list, which restores every location.
            if (constraint != null && constraint.length() > 0)
            {
                ArrayList<SD_LocationDetails> walkTempList = new ArrayList<>();

                // search location names in the full list, case-insensitively
                for (int i=0;i<filterArrayList.size();i++)
                {
                    // Case-insensitive substring test: "north" becomes "NORTH", so both "North
                    // Gate" and "Gate North" match.
                    if (filterArrayList.get(i).getLocationName().toUpperCase().contains(constraint.toString().toUpperCase()))
                    {
                        // Each match is the same object as in the full list, so selection state
                        // is shared.
                        SD_LocationDetails walkDetails = filterArrayList.get(i);
                        walkTempList.add(walkDetails);
                    }

                }

                results.count = walkTempList.size();
                results.values = walkTempList;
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
            // The caller's list is emptied and refilled in place; this is safe for the empty query
            // because the full list is a separate list.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<SD_LocationDetails>)results.values);
            notifyDataSetChanged();
            // Logs, at verbose level, how many rows are now shown.
            Log.v("Size"," : "+originalArrayList.size());
            //show No Records Found if no location matches the filter
            if(originalArrayList.size()==0)
            {
                if (mContext!=null)
                    new GlobalToast().showToastMessage(mContext,mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

    public IncidentLocationListAdapter(Context mContext, ArrayList<SD_LocationDetails> originalArrayList,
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
        // Rows are recycled, so the text, box visibility, tick and tag are all set again on every
        // bind.
        holder.textViewWalkName.setText(originalArrayList.get(position).getLocationName());

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                onRecylerViewClickable.onRecyclerItemClicked(position,originalArrayList.get(position).getLocationName(),originalArrayList.get(position).getLocationID());
            }
        });

        if(doShowCheckbox)holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else holder.checkBoxSelection.setVisibility(View.GONE);
        // setChecked does not trigger the click listener below, so restoring the tick writes
        // nothing back.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isLocationSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                CheckBox cb = (CheckBox) view;
                // Any click, ticking or unticking, tints the box with the theme colour.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                SD_LocationDetails walkDetails = (SD_LocationDetails) cb.getTag();

                // The tag and the row at this position are normally the same object, which the
                // full list also holds, so no ID lookup in filterArrayList is needed.
                walkDetails.setLocationSelected(cb.isChecked());
                originalArrayList.get(position).setLocationSelected(cb.isChecked());

            }
        });
    }


    /**
     * Returns the shown list; after a non-empty search it holds only the matching objects, which
     * are shared with the full list.
     */
    public ArrayList<SD_LocationDetails> getLocationList()
    {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder
    {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView)
        {
            super(itemView);
            // Overwrites the adapter's shared context with this item's context.
            mContext  = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection= (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // A freshly inflated box is tinted only if it already starts out checked.
            if(checkBoxSelection.isChecked())
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}
