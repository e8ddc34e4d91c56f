/*
 * Shows observation types as a searchable list of names with optional checkboxes, reports name
 * taps to a listener, and stores each checkbox state on its model entry. The constructor points
 * both list fields at one source list. filterArrayList keeps that full list for searching, while
 * originalArrayList holds the rows that are bound and is replaced by each filter result in
 * publishResults. Because selection lives on the shared model objects, getObservationTypeList
 * returns the shown rows with their current flags.
 */
package zenvario.spcl.mobileapp.adapter;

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
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Generic_Observation_TypeListAdapter extends RecyclerView.Adapter<Generic_Observation_TypeListAdapter.DataObjectHolder> implements Filterable
{

    /**
     * Full list that every filter pass searches; it is not reassigned after the constructor.
     */
    private ArrayList<ObservationTypeModel> filterArrayList;
    /**
     * List currently shown and bound; it starts as the same object as filterArrayList and becomes
     * each filter's result list.
     */
    private ArrayList<ObservationTypeModel> originalArrayList;
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private ValueFilter valueFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Colour string from the global theme, parsed with Color.parseColor; it is null until
     * onCreateViewHolder first runs.
     */
    private String colorTheme;


    /**
     * The list is held by reference, not copied, so both fields see the caller's later changes to
     * it.
     */
    public Generic_Observation_TypeListAdapter(Context mContext, ArrayList<ObservationTypeModel> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox)
    {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = originalArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder
    {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView)
        {
            super(itemView);
            // Replaces the adapter's context with the row's context, which publishResults later
            // uses for its toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // Tints only if the freshly inflated checkbox starts checked; on bound rows the tint
            // is applied when the box is clicked.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }


    @Override
    public Filter getFilter()
    {
        // Created lazily and then reused, so every getFilter caller shares one filter.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    public Generic_Observation_TypeListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Must run before the holder is built on the next line, because the holder constructor may
        // parse colorTheme.
        this.colorTheme = spcl_universalFunctions.globalTheme();
        Generic_Observation_TypeListAdapter.DataObjectHolder dataObjectHolder = new Generic_Observation_TypeListAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(Generic_Observation_TypeListAdapter.DataObjectHolder holder, final int position)
    {
        // Reads from the shown list, so position indexes the filtered result, not the full list.
        holder.textViewWalkName.setText(originalArrayList.get(position).getTypeName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener gets the bind-time position together with the name and ID read from
                // the shown list at click time.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getTypeName(),originalArrayList.get(position).getTypeID());
            }
        });
        // Visibility is set on every bind because holders are recycled between rows.
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The checked state is restored from the model on every bind, so a recycled checkbox does
        // not keep another row's tick.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isTypeSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        /*As checkbox is shared, the ObservationTypeModel is saved as a tag so that when the checkbox is checked or unchecked
         * we can retrieve the ObservationTypeModel
         */

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                // The tint is applied on every click, whether the box becomes checked or
                // unchecked.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ObservationTypeModel observationTypeModel = (ObservationTypeModel) cb.getTag();

                // The tagged model is the entry that was at position when the row was bound; the
                // next write sets the same flag again through the captured index.
                observationTypeModel.setTypeSelected(cb.isChecked());

                originalArrayList.get(position).setTypeSelected(cb.isChecked());


            }
        });

    }

    @Override
    public int getItemCount()
    {
        // Counts the shown list, so after filtering this is the number of matches.
        return originalArrayList.size();
    }


    private class ValueFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full list itself, which undoes any earlier filter.
            if (constraint != null && constraint.length() > 0)
            {
                ArrayList<ObservationTypeModel> filterList = new ArrayList();
                for (int i = 0; i < filterArrayList.size(); i++)
                {
                    // Case-insensitive substring match: for the query "ab", a type named "Cable"
                    // matches because "CABLE" contains "AB".
                    if ((filterArrayList.get(i).getTypeName().toUpperCase())
                            .contains(constraint.toString().toUpperCase()))
                    {
                        // Matches are the source entries themselves, so selection changes on
                        // filtered rows are kept on the source entries.
                        ObservationTypeModel observationTypeModel = filterArrayList.get(i);


                        filterList.add(observationTypeModel);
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
            // The shown list becomes the result, and notifyDataSetChanged makes getItemCount and
            // onBindViewHolder read from it.
            originalArrayList = ((ArrayList<ObservationTypeModel>) results.values);
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());

            // On an empty result the list is still replaced and left empty, and a no-records toast
            // is shown using mContext.
            if (originalArrayList.size() == 0)

            {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }


        }

    }

    /**
     * Returns the shown list, which after a filter holds only the matches, each carrying the
     * selection flag set by its checkbox.
     */
    public ArrayList<ObservationTypeModel> getObservationTypeList() {
        return originalArrayList;
    }
}
