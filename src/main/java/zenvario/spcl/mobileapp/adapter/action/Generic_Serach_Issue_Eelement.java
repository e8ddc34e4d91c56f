/*
 * Shows search-issue element entries as checkable rows, filters them by text, and reports the
 * checked keys together with a function key given at construction. filterArrayList is a separate
 * copy of the caller's list, and checkbox changes come through an OnCheckedChangeListener that is
 * removed before the bound state is restored. Each change updates the model, adds or removes the
 * key in below_status_selected, and calls getFunction with that list and name. publishResults
 * replaces the displayed list with the filter result and then drops entries whose keys repeat.
 */
package zenvario.spcl.mobileapp.adapter.action;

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
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Generic_Serach_Issue_Eelement extends RecyclerView.Adapter<Generic_Serach_Issue_Eelement.DataObjectHolder> implements Filterable {

    private Context mContext = null;

    private ArrayList<Issue_Search_Model_Project> originalArrayList;
    private ArrayList<Issue_Search_Model_Project> filterArrayList;

    private OnRecylerViewClickable onRecylerViewClickable;

    /*Font and theme*/
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    private boolean doShowCheckbox;
    private ValueFilter valueFilter;
    get_click_data get_click_data;

    public Generic_Serach_Issue_Eelement(Context context, ArrayList<Issue_Search_Model_Project> itemArrayList,
                                         OnRecylerViewClickable onRecylerViewClickable, zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data clickData, String fucntionKey, boolean doShowCheckbox){
        mContext = context;
        originalArrayList = itemArrayList;
        // The search source is a separate copy taken here, so later changes to the caller's list
        // are not seen by the filter.
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(itemArrayList);

        this.onRecylerViewClickable = onRecylerViewClickable;

        this.get_click_data=clickData;

        // This key is sent unchanged with every getFunction call.
        this.name =fucntionKey;

        this.doShowCheckbox = doShowCheckbox;
    }
    @Override
    public Generic_Serach_Issue_Eelement.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /*Apply font theme*/
        spcl_universalFunctions=new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        colorTheme = spcl_universalFunctions.globalTheme();

        Generic_Serach_Issue_Eelement.DataObjectHolder dataObjectHolder = new Generic_Serach_Issue_Eelement.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new Generic_Serach_Issue_Eelement.ValueFilter();
        }
        return valueFilter;
    }
    /**
     * Keys of the rows currently checked, kept as strings. The same list object goes to
     * getFunction after every change.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    String name="";


    @Override
    public void onBindViewHolder(Generic_Serach_Issue_Eelement.DataObjectHolder holder, int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the second and third arguments are the entry's value.
                onRecylerViewClickable.onRecyclerItemClicked((position), originalArrayList.get(position).getValue(),originalArrayList.get(position).getValue());
            }
        });


        if (doShowCheckbox)

            holder.checkBoxSelection.setVisibility(View.VISIBLE);

        else

            holder.checkBoxSelection.setVisibility(View.GONE);

        // The old listener is removed first so that setChecked on a recycled row does not fire the
        // listener of the row it showed before and alter that model or the key list.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);

        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isCheck());

        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        // Fires for user clicks and also for any later programmatic setChecked while this listener
        // is attached.
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) buttonView;
                Issue_Search_Model_Project pmodel = (Issue_Search_Model_Project) cb.getTag();

                pmodel.setCheck(cb.isChecked());

                // pmodel came from originalArrayList.get(position) at bind, so this copies its new
                // flag to the same list element.
                originalArrayList.get((position)).setCheck(pmodel.isCheck());

                // The key is added when the row is checked and removed when it is unchecked.
                if (isChecked && !below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getKey()));

                }else if (!isChecked){
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getKey()));
                }
                // Called on every change with the same list object and the constructor's key.
                get_click_data.getFunction(below_status_selected,name);

            }
        });
    }

    /**
     * Returns the list currently shown, which is the filtered, de-duplicated subset after a
     * search.
     */
    public ArrayList<Issue_Search_Model_Project> getOriginalArrayList() {
        return originalArrayList;
    }
    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            // Same matching as the status adapter: empty or null shows all, otherwise
            // case-insensitive substring.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Issue_Search_Model_Project> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getValue().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        // Matches are the source's own objects, so their checked flags are shared
                        // with filterArrayList.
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
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

            originalArrayList = (ArrayList<Issue_Search_Model_Project>) results.values;
            // LinkedHashMap keeps each key's first position but the last object put for it. Keys
            // A, B, A holding objects A1, B, A2 become A2, B.
            Map<String, Issue_Search_Model_Project> map = new LinkedHashMap <>();
            for(Issue_Search_Model_Project obj : originalArrayList){
                map.put(obj.getKey(),obj); // drop duplicate keys, keeping order
            }

            // The values are already held by the map, so clearing does not lose them. When the
            // constraint was empty, originalArrayList is filterArrayList itself, so this rewrite
            // also de-duplicates the search source.
            originalArrayList.clear();
            originalArrayList.addAll(map.values());
            notifyDataSetChanged();

            // The toast uses mContext, which holders overwrite with their item view's context.
            if (originalArrayList.size() == 0)

                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
        }

    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBoxSelection;
        private TextView textViewWalkName;

        /**
         * Relies on colorTheme having been set in onCreateViewHolder before this runs, since the
         * tint parses it.
         */
        public DataObjectHolder(View view) {
            super(view);
            mContext = itemView.getContext();
            textViewWalkName = (TextView) view.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) view.findViewById(R.id.checkbox_Selection);

            /*=================Update the theme color of the checkbox according to global theme preferences======================*/
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }


    }
}
