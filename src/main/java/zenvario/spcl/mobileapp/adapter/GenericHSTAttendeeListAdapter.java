/*
 * Shows a list of HST_EmployeeDetailsModel attendees in a RecyclerView, each row with a name, a
 * category label and an optional selection checkbox, and filters the rows by attendee name. The
 * list passed to the constructor is the displayed list, and each filter pass clears and refills it
 * in place, while a copy taken at construction is what the filter searches. When a row is bound,
 * its category label appears only if no earlier row in the current list has that category, so each
 * of the three known categories shows its label once. Name taps go to the OnRecylerViewClickable
 * callback, and checkbox clicks store the selection on the attendee object.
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
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

public class GenericHSTAttendeeListAdapter extends RecyclerView.Adapter<GenericHSTAttendeeListAdapter.DataObjectHolder> implements Filterable {

    private Context mContext;
    /**
     * This is the same list object the caller passed in. Filtering edits it in place, so the
     * caller's list always reflects the current filter.
     */
    private ArrayList<HST_EmployeeDetailsModel> originalArrayList;
    /**
     * Full-list snapshot from the constructor that every filter pass searches. Later changes to
     * the caller's list do not reach it.
     */
    private ArrayList<HST_EmployeeDetailsModel> filterArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set in onCreateViewHolder before the holder is built, and read through Color.parseColor by
     * the holder constructor and the checkbox listener.
     */
    private String colorTheme;
    /**
     * These record whether an earlier row in the list has each category. They are recomputed on
     * every bind.
     */
    boolean isNMR;
    boolean isProject_Based;
    boolean isSPCPL_User;


    public GenericHSTAttendeeListAdapter(Context context, ArrayList<HST_EmployeeDetailsModel> arrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = arrayList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(arrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        // Must be assigned before the new holder below is created, because its constructor may
        // parse it.
        colorTheme = spcl_universalFunctions.globalTheme();

        DataObjectHolder dataObjectHolder = new DataObjectHolder(v);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getAttendeeName());
        // The text is set on every row, so only its visibility decides whether the label appears.
        holder.categoryText.setText(originalArrayList.get(position).getCategory());

        // The label is shown only on the first row in the list for each of "SPCPL User", "Project-Based"
        // and "NMR". Later rows of a category already seen, and any other category text, hide it.
        // The comparison is exact and case-sensitive.
        isSPCPL_User = hasCategoryBefore(position, "SPCPL User");
        // Example with categories SPCPL User, SPCPL User, NMR, Project-Based, NMR in rows 0 to 4:
        // rows 0, 2 and 3 show the label, and rows 1 and 4 hide it because hasCategoryBefore finds
        // the same category earlier. The scan reads the current list, so after filtering, the
        // first match of each category gets the label.
        isProject_Based = hasCategoryBefore(position, "Project-Based");
        isNMR = hasCategoryBefore(position, "NMR");
        if (originalArrayList.get(position).getCategory() != null) {
            if (originalArrayList.get(position).getCategory().equals("SPCPL User") && !isSPCPL_User) {
                holder.categoryText.setVisibility(View.VISIBLE);
                isSPCPL_User = true;
            } else if (originalArrayList.get(position).getCategory().equals("Project-Based") && !isProject_Based) {
                holder.categoryText.setVisibility(View.VISIBLE);
                isProject_Based = true;
            } else if (originalArrayList.get(position).getCategory().equals("NMR") && !isNMR) {
                holder.categoryText.setVisibility(View.VISIBLE);
                isNMR = true;
            } else {
                holder.categoryText.setVisibility(View.GONE);
            }
        }

        // The position is captured at bind time and used on tap to read the name and employee ID
        // from the list.
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getAttendeeName(), originalArrayList.get(position).getAttendeeEmployeeID());
            }
        });

        if (doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // The saved state is restored before the listener is attached, and setChecked does not
        // fire an OnClickListener, so binding writes nothing to the model.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isAttendeeSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox checkBox = (CheckBox) v;
                // The theme tint is applied on click, so a checkbox that starts unchecked has no
                // theme tint until then.
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                HST_EmployeeDetailsModel employeeDetailsModel = (HST_EmployeeDetailsModel) checkBox.getTag();

                // The tag and the element at the captured position are normally the same attendee.
                // The flag is therefore stored on the model and outlives view recycling and
                // filtering.
                employeeDetailsModel.setAttendeeSelected(checkBox.isChecked());
                originalArrayList.get(position).setAttendeeSelected(checkBox.isChecked());
            }
        });

    }

    /**
     * Scans rows 0 to position minus one, so binding row n costs n comparisons and row 0 always
     * returns false. Calling equals on the given category keeps a null row category from throwing,
     * and a null simply never matches.
     */
    private boolean hasCategoryBefore(int position, String category) {
        for (int i = 0; i < position; i++) {
            if (category.equals(originalArrayList.get(i).getCategory()))
                return true;
        }
        return false;
    }

    /**
     * Returns the live displayed list, not the full snapshot, so after a filter it holds only the
     * matching attendees and their selection flags.
     */
    public ArrayList<HST_EmployeeDetailsModel> getEmployeeList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    @Override
    public Filter getFilter() {
        // A single filter instance is created on first use and reused.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName, categoryText;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's mContext with this row's context, which publishResults later
            // uses for the toast and the string lookup.
            mContext = itemView.getContext();

            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            categoryText = (TextView) itemView.findViewById(R.id.categoryText);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            // Tinted at creation only if the inflated checkbox starts checked.
            if (checkBoxSelection.isChecked())
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the whole snapshot. Otherwise matching is a
            // case-insensitive substring test on the attendee name: "mem" matches "Crew Member"
            // because "CREW MEMBER" contains "MEM". Each snapshot attendee needs a non-null name
            // here.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<HST_EmployeeDetailsModel> filterList = new ArrayList<HST_EmployeeDetailsModel>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getAttendeeName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        // The matching attendee itself is added, so category and the selection
                        // flag carry over.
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


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Clearing first never empties the results being added back, because results.values is
            // either a new list or the separate snapshot.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<HST_EmployeeDetailsModel>) results.values);
            // A full rebind is needed because each row's label visibility depends on every earlier
            // row, and the filter may have changed those rows.
            notifyDataSetChanged();

            Log.v("Size", " : " + originalArrayList.size());

            // An empty result still replaces the list, leaving the view empty, and also shows the
            // no-records toast.
            if (originalArrayList.size() == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }

        }
    }
}
