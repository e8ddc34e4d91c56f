/*
 * Lists regions in a RecyclerView, each row with a name and a checkbox, where several regions can
 * be checked at once. Each check change updates that region's flag and the list of selected region
 * ID strings, then passes the list with the adapter's name to get_click_data. Tapping a name
 * forwards the bound position, name and ID to OnRecylerViewClickable. The Filter works as a
 * case-insensitive name match against a snapshot taken at construction, removes duplicate IDs and
 * shows a toast on an empty result. onCreateViewHolder sets colorTheme before the holder is built,
 * because the holder tints its checkbox with it.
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
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericRegionSearchAdapter extends RecyclerView.Adapter<GenericRegionSearchAdapter.DataObjectHolder> implements Filterable {
    /**
     * Created on the first getFilter call and reused after that.
     */
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private Context mContext = null;
    private OnRecylerViewClickable onRecylerViewClickable;
    private ArrayList<RegionDetail> originalArrayList; // list currently shown
    /**
     * Snapshot that filtering reads from; it shares its RegionDetail objects with the shown list,
     * so checked flags carry over between filter passes.
     */
    private ArrayList<RegionDetail> filterArrayList;
    get_click_data get_click_data;
    /**
     * Selected IDs as strings, kept unique by the contains checks in the listener.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    String name;

    public GenericRegionSearchAdapter(Context context, ArrayList<RegionDetail> originalArrayList, OnRecylerViewClickable onRecylerViewClickable,get_click_data get_click_data, String name, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox=doShowCheckbox;
    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        LayoutInflater inflater= LayoutInflater.from(parent.getContext());
        View view=inflater.inflate(R.layout.sd_custom_cardview_for_walk_list_item,parent,false);
        // Must come before the holder is constructed, which parses this value.
        colorTheme=spcl_universalFunctions.globalTheme();
        return  new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getRegionName());

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time.
                onRecylerViewClickable.onRecyclerItemClicked(position,originalArrayList.get(position).getRegionName(), originalArrayList.get(position).getRegionID());
            }
        });
        if (doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        }else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        Log.d("isselected", String.valueOf(doShowCheckbox));
        // Removes a recycled row's old listener so the next setChecked does not toggle the
        // previous region.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        // Checked state comes only from the model flag; unlike binding with a radio button,
        // binding here never changes or reports the ID list.
        holder.checkBoxSelection.setChecked((originalArrayList.get(position)).isRegionSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        Log.d("isRegionSelected", String.valueOf(originalArrayList.get(position).isRegionSelected()));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The cast matches the CheckBox type that the holder finds in its layout.
                CheckBox checkBox = (CheckBox) buttonView;
                RegionDetail regionDetail = (RegionDetail) checkBox.getTag();


                // Writes the new state to the tagged region and then to the item at the bound
                // position; when the row is current these are the same object.
                regionDetail.setRegionSelected(checkBox.isChecked());
                originalArrayList.get(position).setRegionSelected(regionDetail.isRegionSelected());
                // toggle the region id in the selection list
                if (isChecked && !below_status_selected.contains(String.valueOf(originalArrayList.get(position).getRegionID()))) {
                     below_status_selected.add(String.valueOf(originalArrayList.get(position).getRegionID()));
                }
                else if(!isChecked && below_status_selected.contains(String.valueOf(originalArrayList.get(position).getRegionID()))) {
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getRegionID()));
                }

                // Reports after every toggle, even when the ID list did not change.
                get_click_data.getFunction(below_status_selected, name);
            }
        });

    }

    public ArrayList<RegionDetail> getOriginalArrayList(){
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            //constraint is the result from text you want to filter against.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<RegionDetail> filterList = new ArrayList<>();
                // Upper-cases both name and constraint, so matching ignores case.
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ( (filterArrayList.get(i).getRegionName().toUpperCase() )
                            .contains(constraint.toString().toUpperCase())) {
                        RegionDetail mContacts = filterArrayList.get(i);
                        filterList.add(mContacts);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                results.values = new ArrayList<>(filterArrayList);
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            Map<String, RegionDetail> remove_duplicate_region = new LinkedHashMap<>();

            // Each result is a fresh list, so the clear below leaves the snapshot filterArrayList
            // untouched.
            originalArrayList = (ArrayList<RegionDetail>) results.values;

            // Keeps first-seen order per ID, with a later duplicate replacing the value: [A(id 1),
            // B(id 2), C(id 1)] becomes [C, B].
            for (RegionDetail regionDetail: originalArrayList) {
                remove_duplicate_region.put(regionDetail.getRegionID(), regionDetail);
            }

            // The map holds the kept references, so clearing the list before refilling it loses
            // none of them.
            originalArrayList.clear();

            originalArrayList.addAll(remove_duplicate_region.values());

            notifyDataSetChanged();
            // Shows the no-records toast when nothing is left after duplicates are removed.
            if(originalArrayList.size() == 0){
                new GlobalToast().showToastMessage(mContext,mContext.getResources().getString(R.string.no_records_found));

            }
        }

    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the row's context, which the toast in
            // publishResults then uses.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            // colorTheme must already hold a colour string that Color.parseColor accepts.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }


}
