/*
 * Lists locations by name in a RecyclerView, reports a tapped name back through an
 * OnRecylerViewClickable listener, and narrows the list with a case-insensitive name search. Two
 * fields start as the same list. One is the full source that filtering always scans. The other is
 * the displayed list, which binding, counting and click handling read and which publishResults
 * replaces. onCreateViewHolder reads the theme colour before each holder is built, because the
 * holder's constructor may use it to tint its checkbox.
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
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SD_LocationsAdapter extends RecyclerView.Adapter<SD_LocationsAdapter.DataObjectHolder>
        implements Filterable{

    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Context mContext;
    private String colorTheme;
    /**
     * The first list is what is shown and clicked; the second is the full set that every search
     * starts from.
     */
    private ArrayList<SD_LocationDetails> originalLocationDetailsArrayList,filterLocationDetailsArrayList;


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Set before the DataObjectHolder below is created, because that constructor can parse
        // colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    public SD_LocationsAdapter(Context mContext,
                               ArrayList<SD_LocationDetails> walkDetailsArrayListallincidentDetailsArrayList,
                               OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = mContext;
        this.originalLocationDetailsArrayList = walkDetailsArrayListallincidentDetailsArrayList;
        this.filterLocationDetailsArrayList = walkDetailsArrayListallincidentDetailsArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalLocationDetailsArrayList.get(position).getLocationName());

        // The listener sits on the name text only, not on the whole row, and each rebind replaces
        // the previous listener.
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position, name and ID from the displayed list, so after a search the
                // position refers to the filtered list rather than the full one.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalLocationDetailsArrayList.get(position).getLocationName(),
                        originalLocationDetailsArrayList.get(position).getLocationID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return originalLocationDetailsArrayList.size();
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full source list itself, which undoes any earlier
            // search.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SD_LocationDetails> filterList = new ArrayList<>();
                for (int i = 0; i < filterLocationDetailsArrayList.size(); i++) {
                    // Both sides are upper-cased, so the match ignores case; for example, the
                    // query "gate" matches "North Gate".
                    if ((filterLocationDetailsArrayList.get(i).getLocationName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        // Each match is copied with only its ID and name set, which are the two
                        // fields that bind and click read.
                        SD_LocationDetails contacts = new SD_LocationDetails();
                        contacts.setLocationID(filterLocationDetailsArrayList.get(i).getLocationID());
                        contacts.setLocationName(filterLocationDetailsArrayList.get(i).getLocationName());
                        filterList.add(contacts);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterLocationDetailsArrayList.size();
                results.values = filterLocationDetailsArrayList;
            }
            return results;

        }


        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Only the displayed list is swapped; the source list stays whole for the next query.
            originalLocationDetailsArrayList = (ArrayList<SD_LocationDetails>) results.values;
            notifyDataSetChanged();
            Log.v("Size", " : " + originalLocationDetailsArrayList.size());

            // When nothing matches, the list refreshes empty and a toast says that no records were
            // found.
            if (originalLocationDetailsArrayList.size() == 0) {

                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));

            }
        }
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        CheckBox checkbox_Selection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the item view's own context, which the toast in
            // publishResults then uses.
            mContext = itemView.getContext();

            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);

            checkbox_Selection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // The tint is applied only if the checkbox is already checked when the holder is
            // built; nothing here changes it later.
            if (checkbox_Selection.isChecked()){
                checkbox_Selection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }
}
