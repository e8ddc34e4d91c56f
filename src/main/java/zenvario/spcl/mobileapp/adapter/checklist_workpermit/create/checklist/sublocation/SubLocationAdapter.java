/*
 * Shows a list of AssignmentBasedUser items in a RecyclerView, each as a name row with an optional
 * selection checkbox, and narrows the list with a text filter. The adapter keeps two lists:
 * originalArrayList is the very list object passed in and holds the rows on screen, while
 * filterArrayList is a copy of its starting contents that every filter pass searches. Publishing a
 * filter result rewrites originalArrayList in place, so the caller's list and getLocationList both
 * see the filtered rows. Taps on a name go to the OnRecylerViewClickable callback, and checkbox
 * taps write the selection flag into the item objects, which both lists share.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.sublocation;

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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

public class SubLocationAdapter extends RecyclerView.Adapter<SubLocationAdapter.DataObjectHolder> implements Filterable {
    /**
     * Rows currently displayed. This is the same object passed to the constructor, and it is
     * cleared and refilled on each filter publish.
     */
    private ArrayList<AssignmentBasedUser> originalArrayList;
    /**
     * Full set captured at construction and not changed afterward in this class, so every filter
     * pass starts from all items.
     */
    private ArrayList<AssignmentBasedUser> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private Context mContext;
    private boolean doShowCheckbox;
    /**
     * Colour string from the global theme, read in onCreateViewHolder and parsed with
     * Color.parseColor when a checkbox is tinted.
     */
    private String colorTheme;
    private ValueFilter valueFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Read before the holder is built on the next line, because the DataObjectHolder
        // constructor may parse colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();

        DataObjectHolder holder = new DataObjectHolder(view);
        return holder;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused, so repeated getFilter calls return the same
        // Filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Case-insensitive substring match on getValue(). For example, constraint "ab" matches
            // the value "Cab Gate". A null or empty constraint returns the full list object
            // itself.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<AssignmentBasedUser> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getValue().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Matches are the same objects as in the full list, so they share the
                        // selection flag.
                        AssignmentBasedUser model = filterArrayList.get(i);
                        filterList.add(model);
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
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling keeps the displayed list object, so the caller's reference
            // stays valid. results.values is always either a new list or filterArrayList, never
            // this list, so clearing it does not empty the source.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<AssignmentBasedUser>) results.values);
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            // An empty result shows the no-records toast, but only when a Context is known.
            if (originalArrayList.size() == 0 && mContext != null) {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

    public SubLocationAdapter(Context mContext, ArrayList<AssignmentBasedUser> myDataset, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = myDataset;
        this.filterArrayList = new ArrayList<AssignmentBasedUser>();
        this.filterArrayList.addAll(myDataset);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }


    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tapped position together with the item's value and its key converted
                // to a String.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(), String.valueOf(originalArrayList.get(position).getKey()));
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The checked state is read from the item on each bind, so a recycled row does not keep
        // the previous item's tick.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isEntitySelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                // The tint is applied only once the box is tapped. The item is taken from the tag
                // set at bind time.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                AssignmentBasedUser entity = (AssignmentBasedUser) cb.getTag();
                entity.setIsEntitySelected(cb.isChecked());
                originalArrayList.get(position).setIsEntitySelected(cb.isChecked());
            }
        });
    }

 public  ArrayList<AssignmentBasedUser> getLocationList(){

     return  originalArrayList;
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
            // Overwrites the adapter's context with the row's context, which the empty-result
            // toast then uses.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            //If View is previously Checked then set tint color Instantly
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }

        }
    }
}
