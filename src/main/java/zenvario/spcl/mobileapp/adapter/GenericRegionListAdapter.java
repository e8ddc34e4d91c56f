/*
 * Shows regions in a RecyclerView as name rows with an optional checkbox, and keeps each
 * checkbox's state in the selected flag of its RegionDetail. Tapping a name reports the position,
 * name and ID to OnRecylerViewClickable. Clicking the box updates the displayed entry and every
 * snapshot entry with the same ID. A search builds fresh RegionDetail copies of the matching
 * snapshot entries, so the snapshot is updated by ID rather than through shared objects. The theme
 * color read in onCreateViewHolder must be set before each holder is built.
 */
package zenvario.spcl.mobileapp.adapter;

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
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class GenericRegionListAdapter extends RecyclerView.Adapter<GenericRegionListAdapter.DataObjectHolder> implements Filterable {

    private OnRecylerViewClickable onRecylerViewClickable;

    private Context mContext;

    private ValueFilter valueFilter;

    private  SPCL_UniversalFunctions spcl_universalFunctions;

    private  String  colorTheme;
    private
    boolean doShowCheckbox;

    /**
     * Snapshot made in the constructor that holds the caller's original entries; searches read
     * from it and checkbox clicks copy their state into it.
     */
    private ArrayList<RegionDetail> filterArrayList;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext=itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            // Only a box that starts checked after inflation is tinted here; others get the tint
            // on their first click.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }


        }
    }

    public ArrayList<RegionDetail> getRegionList() {
        // After a search this returns only the matching rows, which may be copies; the selection
        // for the whole set is kept in filterArrayList by the click handler.
        return originalArrayList;
    }

    /**
     * The list passed to the constructor; publishResults clears and refills it, so the caller sees
     * each search result in place.
     */
    private ArrayList<RegionDetail> originalArrayList;


    public GenericRegionListAdapter(Context context, ArrayList<RegionDetail> projectList_,
            OnRecylerViewClickable onRecylerViewClickable_, boolean doShowCheckbox) {

        mContext = context;
        originalArrayList = projectList_;
        filterArrayList= new ArrayList<>();
        this.filterArrayList.addAll(originalArrayList);
        onRecylerViewClickable = onRecylerViewClickable_;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup,
                                               int viewType) {
         spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, viewGroup, false);
        // Must be set before the holder is built, because the holder constructor may parse
        // colorTheme.
        colorTheme=spcl_universalFunctions.globalTheme();

     return new DataObjectHolder(view);
    }


    @Override
    public Filter getFilter() {

        if (valueFilter == null) {
            valueFilter = new ValueFilter();

        }

        return valueFilter;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getRegionName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time and indexes the displayed list, which may be the
                // filtered copies.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getRegionName(), originalArrayList.get(position).getRegionID());
            }
        });

        if (doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // This setChecked runs no handler, since the box only reacts to click events, not
        // checked-change events.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isRegionSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                RegionDetail obj = (RegionDetail) checkBox.getTag();
                // obj is the displayed entry, the same object written on the next line, and may be
                // a filter copy.
                obj.setRegionSelected(checkBox.isChecked());
                originalArrayList.get(position).setRegionSelected(checkBox.isChecked());
                // keep the unfiltered list in sync; positions differ while a filter is active
                for (RegionDetail regionDetail : filterArrayList) {
                    // IDs are compared by their String.valueOf forms, so a filtered copy with ID 7
                    // updates every snapshot entry whose ID prints as 7.
                    if (String.valueOf(regionDetail.getRegionID()).equals(String.valueOf(originalArrayList.get(position).getRegionID()))) {
                        regionDetail.setRegionSelected(checkBox.isChecked());
                    }
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }
    private class ValueFilter extends Filter {


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (constraint != null && constraint.length() > 0) {

                ArrayList<RegionDetail> tempList = new ArrayList<RegionDetail>();

                for (int i = 0; i < filterArrayList.size(); i++) {

                    if (filterArrayList.get(i).getRegionName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        // Each match becomes a new object carrying only the ID, name and selected
                        // flag, so a click on a filtered row reaches the snapshot only through the
                        // ID loop in the click handler.
                        RegionDetail countryBean = new RegionDetail();

                        countryBean.setRegionID(filterArrayList.get(i).getRegionID());
                        countryBean.setRegionName(filterArrayList.get(i).getRegionName());
                        countryBean.setRegionSelected(filterArrayList.get(i).isRegionSelected());

                        tempList.add(countryBean);
                    }
                }
                results.count = tempList.size();
                results.values = tempList;

            } else {
                results.count = filterArrayList.size();
                // With no search text the snapshot list itself is returned, so the displayed rows
                // become the snapshot objects again with their current flags.
                results.values = filterArrayList;

            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // Clearing first does not empty the results, because results.values is never
            // originalArrayList.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<RegionDetail>) results.values);
            notifyDataSetChanged();
            // With no context no toast is shown, and a search with no matches just leaves an empty
            // list.
            if (originalArrayList.size() == 0) {
                if (mContext != null) {
                    new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                }
            }
        }
    }
}
