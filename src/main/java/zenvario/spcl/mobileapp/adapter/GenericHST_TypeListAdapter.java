/*
 * Shows a list of training types in a RecyclerView, each row holding a name that reports clicks to
 * OnRecylerViewClickable and an optional checkbox. Checkbox clicks set the item's selection flag,
 * toggle the item's ID in a string list, and send that whole list with name to get_click_data.
 * ValueFilter searches the list given to the constructor by name. publishResults then points the
 * adapter at the matching items, so binding, getItemCount and getHSTTypeList all read the filtered
 * list.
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
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.HST_TrainingTypesModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class GenericHST_TypeListAdapter extends RecyclerView.Adapter<GenericHST_TypeListAdapter.DataObjectHolder>
implements Filterable
{
    private Context mContext = null;
    private ArrayList<HST_TrainingTypesModel> originalArrayList;
    private ArrayList<HST_TrainingTypesModel> filterArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Training type IDs as strings. Each checkbox click adds the clicked ID if it is absent and
     * removes it if present. The adapter never clears this list.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    get_click_data get_click_data;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Passed back unchanged with every selection callback, alongside the ID list.
     */
    String name;

    private boolean doShowCheckbox;

    public GenericHST_TypeListAdapter(Context context, ArrayList<HST_TrainingTypesModel> originalArrayList,
                                      OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data,
                                      String name, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = originalArrayList;
        // Both fields start as the same list object. Because publishResults only reassigns
        // originalArrayList, filterArrayList keeps pointing at the list passed in and stays the
        // full set for every search.
        this.filterArrayList = originalArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Rebuilt each time a holder is created. The theme string read from it is shared by every
        // row's click handler.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Must be assigned before the holder is built on the next line, because the holder
        // constructor parses colorTheme when its checkbox starts checked.
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);

        return dataObjectHolder;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter=new ValueFilter();
        }
        return valueFilter;
    }


    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getTrainingTypeName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, and the item is looked
                // up in whichever list originalArrayList holds at click time.
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        originalArrayList.get(position).getTrainingTypeName(),
                        originalArrayList.get(position).getTrainingTypeID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // A click listener rather than a checked-change listener is used, so this programmatic
        // setChecked on rebind does not fire the toggle below.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isTypeSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CheckBox checkbox = (CheckBox) view;
                // Color.parseColor throws IllegalArgumentException if colorTheme is not a colour
                // string it can parse.
                checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                // The tag is the item bound to this row. The next two lines set the same flag on
                // it and on the item now at position in originalArrayList.
                HST_TrainingTypesModel hst_trainingTypesModel = (HST_TrainingTypesModel) checkbox.getTag();
                hst_trainingTypesModel.setTypeSelected(checkbox.isChecked());
                originalArrayList.get(position).setTypeSelected(checkbox.isChecked());

                // This toggles by membership, not by the checkbox state. Clicking the row with ID
                // 7 twice gives ["7"] and then [].
                if(!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getTrainingTypeID())))
                {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getTrainingTypeID()));
                }
                else if(below_status_selected.contains(String.valueOf(originalArrayList.get(position).getTrainingTypeID())))
                {
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getTrainingTypeID()));
                }

                // The full accumulated list is sent after every click, not just the changed ID.
                get_click_data.getFunction(below_status_selected,name);
            }
        }   );
    }

    /**
     * After a search this holds only the matching items, because publishResults replaces the
     * reference.
     */
    public ArrayList<HST_TrainingTypesModel> getHSTTypeList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount()
    {
        return originalArrayList.size();
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder
    {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;


        public DataObjectHolder(View itemView)
        {
            super(itemView);
            // Overwrites the adapter's context with the item view's context, and publishResults
            // uses it for the empty-result toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // Applies only if the inflated layout starts with the checkbox checked. Rows checked
            // later are tinted in the click handler.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }

        }
    }


    private class ValueFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results=new FilterResults();

            //If search constraint is null or empty return the full list
            if(constraint != null && constraint.length() > 0)
            {
                ArrayList<HST_TrainingTypesModel> filterList=new ArrayList<HST_TrainingTypesModel>();

                // Each query scans the full list from the constructor, so typing a new term never
                // narrows an earlier result.
                for (int i = 0; i < filterArrayList.size(); i++)
                {
                    // Matching is a case-insensitive substring test: "walk" matches "Night Walk",
                    // since both sides are upper-cased.
                    if ( (filterArrayList.get(i).getTrainingTypeName().toUpperCase()).contains(constraint.toString().toUpperCase()))
                    {
                        // Matches are the same objects as in the full list, so selection state is shared.
                        HST_TrainingTypesModel contacts = filterArrayList.get(i);

                        filterList.add(contacts);

                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            }
            else
            {
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Replaces the reference rather than copying into it, so the caller's list keeps its
            // contents.
            originalArrayList = (ArrayList<HST_TrainingTypesModel>) results.values;
            notifyDataSetChanged();

            Log.v("Size"," : " +originalArrayList.size());

            // Shows a toast when a search matches nothing. The empty list is still published, so
            // the view becomes blank.
            if(originalArrayList.size()==0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext ,mContext.getResources().getString(R.string.no_records_found));
            }
        }

    }

}
