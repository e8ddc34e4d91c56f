/*
 * Shows a list of incident employees in a RecyclerView, each row holding a name that reports
 * clicks to OnRecylerViewClickable and an optional checkbox that sets the employee's selection
 * flag. The constructor keeps a private copy of the caller's list as the full search set.
 * publishResults rewrites the caller's own list in place with the matches, so the caller sees the
 * filtered contents through its reference and through getEmployeeList. Searching by name always
 * starts from the copy, and an empty query restores all entries.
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
import zenvario.spcl.mobileapp.model.IncidentEmployeeDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

public class GenericIncidentEmployeeListAdapter extends RecyclerView.Adapter<GenericIncidentEmployeeListAdapter.DataObjectHolder>
        implements Filterable {
    private Context mContext;
    private ArrayList<IncidentEmployeeDetail> originalArrayList;
    private ArrayList<IncidentEmployeeDetail> filterArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;

    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private boolean doShowCheckbox;

    public GenericIncidentEmployeeListAdapter (Context context, ArrayList<IncidentEmployeeDetail> originalArrayList,
                                               OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = originalArrayList;
        // A separate list holding the same element objects. The copy is needed because
        // publishResults clears originalArrayList, and without the copy the full set would be lost
        // after the first search.
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Rebuilt for each new holder. Its theme string is shared by all rows' checkbox handlers.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Set before the holder is constructed on the next line, because the constructor parses it
        // when the checkbox starts checked.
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
        holder.textViewWalkName.setText(originalArrayList.get(position).getEmployeeName());

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time against the current contents of
                // originalArrayList.
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        originalArrayList.get(position).getEmployeeName(),
                        originalArrayList.get(position).getEmployeeID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // A click listener rather than a checked-change listener is used, so setting the state
        // here on rebind does not fire the handler.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isEmployeeSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                CheckBox checkbox = (CheckBox) view;
                // Color.parseColor throws IllegalArgumentException if colorTheme is not a
                // parseable colour.
                checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                // The tag holds the employee object bound to this row. Filtering keeps the same
                // objects, so the flag set here is also seen in filterArrayList.
                IncidentEmployeeDetail incidentEmployeeDetail = (IncidentEmployeeDetail) checkbox.getTag();
                incidentEmployeeDetail.setEmployeeSelected(checkbox.isChecked());
                // Sets the flag on the entry at the bound position in the list as it is now, which
                // matches the tagged object when the list is unchanged.
                originalArrayList.get(position).setEmployeeSelected(checkbox.isChecked());
            }
        }   );
    }

    /**
     * Returns the shown list. After a search it holds only the matching entries.
     */
    public ArrayList<IncidentEmployeeDetail> getEmployeeList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }



    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the item view's context, and that context is
            // later used for the no-records toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // Tints only a checkbox that is checked as inflated. Later checks are tinted in the
            // click handler.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }

        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();

            //If search constraint is null or empty return the full list
            if(constraint != null && constraint.length() > 0) {
                ArrayList<IncidentEmployeeDetail> filterList=new ArrayList<IncidentEmployeeDetail>();

                // Scans the constructor-time copy, so each query sees all employees regardless of
                // earlier searches.
                for(int i=0; i<filterArrayList.size(); i++) {
                    // Case-insensitive substring match: "an" matches "Ryan" and "ANITA" alike.
                    if( (filterArrayList.get(i).getEmployeeName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Matches are the original objects, so the selection flag is shared with
                        // the full list.
                        IncidentEmployeeDetail contacts = filterArrayList.get(i);

                        contacts.setEmployeeID(filterArrayList.get(i).getEmployeeID());
                        contacts.setEmployeeName(filterArrayList.get(i).getEmployeeName());
                        contacts.setEmployeeAge(filterArrayList.get(i).getEmployeeAge());
                        contacts.setEmployeeCadre(filterArrayList.get(i).getEmployeeCadre());
                        contacts.setEmployeeDepartmentID(filterArrayList.get(i).getEmployeeDepartmentID());
                        contacts.setEmployeeDepartmentName(filterArrayList.get(i).getEmployeeDepartmentName());

                        filterList.add(contacts);

                    }
                }
                // The count comes from the matches list, so it equals the number of rows
                // published.
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // Hands over the copy itself. publishResults only reads from it, so the copy stays
                // intact.
                results.values = filterArrayList;
            }
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Clears and refills the caller's list instead of reassigning the field, so any holder
            // of that reference sees the filtered contents.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<IncidentEmployeeDetail>) results.values);
            notifyDataSetChanged();

            Log.v("Size"," : " +originalArrayList.size());

            // An empty result still clears the rows, and the toast explains the blank list.
            if(originalArrayList.size()==0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext ,mContext.getResources().getString(R.string.no_records_found));
            }
        }

    }


}
