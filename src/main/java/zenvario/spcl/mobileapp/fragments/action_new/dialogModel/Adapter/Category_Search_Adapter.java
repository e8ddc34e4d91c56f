/*
 * Lists UserGroups rows, each with a name and a checkbox, and keeps the keys of the selected rows
 * as strings in below_status_selected. That list, together with the name tag, is passed to
 * get_click_data on every bind and on every checkbox change. originalArrayList is the displayed
 * list. filterArrayList is a separate copy of the initial rows that ValueFilter searches.
 * Publishing a filter result replaces the displayed list and keeps one row per key. colorTheme is
 * set in onCreateViewHolder before each view holder is built, because the holder's constructor
 * reads it.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dialogModel.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Category_Search_Adapter extends RecyclerView.Adapter<Category_Search_Adapter.Category_ViewHolder> {

    private Context mContext = null;
    private ArrayList<UserGroups> originalArrayList = new ArrayList<UserGroups>();
    ValueFilter valueFilter1;
    private List<UserGroups> filterArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private Map<Integer, Boolean> checkState;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    /**
     * Selected keys as strings, for example "7" for key 7. The whole list is handed to the
     * callback, not only the change.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    get_click_data get_click_data;
    /**
     * Passed back with every callback so the receiver can tell which list the selection came from.
     */
    String name;

    public Category_Search_Adapter(Context mContext,
                                   ArrayList<UserGroups> arrayList,
                                   OnRecylerViewClickable onRecylerViewClickable,
                                   get_click_data get_click_data,
                                   String name,
                                   boolean doShowCheckbox) {

        this.mContext = mContext;
        // The caller's list is kept by reference, so selection flags set here are visible to the
        // caller.
        this.originalArrayList = arrayList;

        // A separate list, so the filter still has rows to search after publishResults has swapped
        // the displayed list.
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(arrayList);

        this.onRecylerViewClickable = onRecylerViewClickable;

        this.get_click_data = get_click_data;

        this.name = name;

        this.doShowCheckbox = doShowCheckbox;

    }

    @Override
    public Category_ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.category_search_filter, viewGroup, false);


        // Must be assigned before the holder below is constructed, because its constructor parses
        // colorTheme for the checkbox tint.
        colorTheme = spcl_universalFunctions.globalTheme();

        Category_ViewHolder categoryViewHolder = new Category_ViewHolder(itemView);

        return categoryViewHolder;
    }

    @Override
    public void onBindViewHolder(Category_ViewHolder holder, int position) {

        final UserGroups mCategory = originalArrayList.get(position);

        holder.textView_cat_name_fil.setText(mCategory.getValue());

        // Detaches the listener of a recycled holder first, so setChecked below does not fire it
        // and change the selection of whichever row the holder showed before.
        holder.checkbox_Selection_cat_fil.setOnCheckedChangeListener(null);

        holder.checkbox_Selection_cat_fil.setChecked(mCategory.getSelected());

        // The tag carries this row's model to the listener, which reads it back from the checkbox.
        holder.checkbox_Selection_cat_fil.setTag(mCategory);

        // Brings the key list in line with the model's flag: a selected row's key is added once,
        // and an unselected row's key is removed.
        if(originalArrayList.get(position).getSelected()){

            // Rebinding the same row must not add its key twice
            if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))) {
                below_status_selected.add(String.valueOf(originalArrayList.get(position).getKey()));
            }
        }else{
            below_status_selected.remove(String.valueOf(originalArrayList.get(position).getKey()));
        }

        // Runs on every bind, so the callback also fires while the list scrolls, not only on user
        // clicks.
        get_click_data.getFunction(below_status_selected,name);

        holder.checkbox_Selection_cat_fil.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton chk, boolean ischecked) {

                CheckBox mcheckBox = (CheckBox) chk;
                UserGroups contact = (UserGroups) mcheckBox.getTag();
                contact.setSelected(mcheckBox.isChecked());
                // Writes the new state into the list entry at the holder's current adapter
                // position.
                originalArrayList.get(holder.getAdapterPosition()).setSelected(contact.getSelected());


                // Toggles the key rather than reading ischecked: an absent key is added and a
                // present one is removed. For example, checking key 7 adds "7", and unchecking it
                // again removes "7".
                if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))) {

                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getKey()));

                }  else if (below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))) {
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getKey()));

                }

                System.out.println("Selected Data: " + originalArrayList.get(position).getKey() + " " + originalArrayList.get(position).getValue());

                get_click_data.getFunction(below_status_selected,name);

            }
        });


    }

    public ArrayList<UserGroups> getOriginalArrayList() {

        return this.originalArrayList;
    }

    /**
     * Creates one ValueFilter on first use and returns that same instance afterwards.
     */
    public Filter getFilter() {

        if (valueFilter1 == null) {
            valueFilter1 = new ValueFilter();
        }

        return valueFilter1;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class Category_ViewHolder extends RecyclerView.ViewHolder {

        TextView textView_cat_name_fil;
        CheckBox checkbox_Selection_cat_fil;

        public Category_ViewHolder(View view) {

            super(view);

            // Replaces the adapter's context with the view's context; publishResults later uses it
            // for the toast.
            mContext = view.getContext();


            textView_cat_name_fil = view.findViewById(R.id.textView_cat_name_fil);
            checkbox_Selection_cat_fil = view.findViewById(R.id.checkbox_Selection_cat_fil);


            checkbox_Selection_cat_fil.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }


    public class ValueFilter extends Filter {

        // Invoked in a worker thread to filter the data according to the
        // constraint.
        @SuppressLint("DefaultLocale")
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();


            // We implement here the filter logic
            if (constraint == null || constraint.length() <= 0) {
                // No filter implemented we return all the list
                results.values = filterArrayList;
                // An empty or null constraint returns the full searchable list itself as the
                // result.
                results.count = filterArrayList.size();
            } else {
                // We perform filtering operation
                List<UserGroups> nPlanetList = new ArrayList<>();

                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring match: both strings are upper-cased, so "adm"
                    // matches "Admin".
                    if (filterArrayList.get(i).getValue().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        nPlanetList.add(filterArrayList.get(i));
                    }
                }
                results.values = nPlanetList;
                results.count = nPlanetList.size();
            }

            return results;

        }

        // Invoked in the UI thread to publish the filtering results in the
        // user interface.
        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults _results) {
            // The result list becomes the displayed list, so getItemCount and onBindViewHolder now
            // read from it.
            originalArrayList = (ArrayList<UserGroups>) _results.values;

            // The LinkedHashMap keeps keys in the order they were first seen, while a later
            // element with the same key replaces the stored value. For keys [3, 5, 3], the rows
            // come out ordered 3, 5, and row 3 is the last element with that key.
            Map<Integer, UserGroups> myModelMap = new LinkedHashMap();
            for (UserGroups element : originalArrayList) {
                myModelMap.put(element.getKey(), element);
            }

            originalArrayList.clear();
            originalArrayList.addAll(myModelMap.values());

            notifyDataSetChanged();


            // A toast tells the user that no row matched the search.
            if (originalArrayList.size() == 0) {

                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext,
                        mContext.getResources().getString(R.string.no_records_found));
            }
        }

    }

}
