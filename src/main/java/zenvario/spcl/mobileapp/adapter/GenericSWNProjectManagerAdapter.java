/*
 * Shows project-manager names in a RecyclerView with an optional checkbox per row, and narrows the
 * rows by a search string through its Filter. The displayed list is the caller's own list object,
 * and a copy taken at construction is the source every search matches against. Each search
 * rewrites the displayed list in place, so the caller's list and the reference from
 * getProjectManagerList show the current rows. Ticking a checkbox stores the PM-selected flag on
 * the model objects, which the snapshot, the displayed list and the search results share, and
 * tapping a name reports its position, name and project ID to the row-click listener.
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
import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class GenericSWNProjectManagerAdapter extends RecyclerView.Adapter<GenericSWNProjectManagerAdapter.DataObjectHolder> implements Filterable {

    /**
     * Created anew in each onCreateViewHolder; it supplies the theme colour string.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Overwritten by each holder with its item view's context; the filter uses it for the
     * no-records toast.
     */
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Copy taken at construction; every search matches against it, so a cleared query brings every
     * row back.
     */
    private ArrayList<SWNProjectManagerModel> filterArrayList;
    /**
     * The same object as the caller's list; publishResults clears and refills it in place rather
     * than replacing it.
     */
    private ArrayList<SWNProjectManagerModel> originalArrayList;
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;
    /**
     * Colour string from globalTheme(), parsed with Color.parseColor for the checkbox tint.
     */
    private String colorTheme;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Each holder replaces the adapter's context with its own view context.
            mContext=itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // Tints only if the checkbox is already checked when the holder is built; otherwise
            // the click listener applies the tint on the first click.
            if(checkBoxSelection.isChecked())
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    @Override
    public GenericSWNProjectManagerAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions= new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Must run before the holder is created, because the holder constructor may parse
        // colorTheme.
        colorTheme=spcl_universalFunctions.globalTheme();
        return new GenericSWNProjectManagerAdapter.DataObjectHolder(view);
    }


    @Override
    public Filter getFilter() {
        // Created on first request and then reused.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }
    public GenericSWNProjectManagerAdapter(Context mContext, ArrayList<SWNProjectManagerModel>  arrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext=mContext;
        this.originalArrayList=arrayList;
        this.filterArrayList = new ArrayList<SWNProjectManagerModel>();
        // A separate copy, so the in-place rewrite in publishResults does not shrink the search
        // source.
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable=onRecylerViewClickable;
        this.doShowCheckbox=doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position)
    {
        holder.textViewWalkName.setText(originalArrayList.get(position).getSwnProjectManagerName());


        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the manager's project ID with the name, reading the element at the
                // position captured at bind time.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getSwnProjectManagerName(), originalArrayList.get(position).getSwnProjectManagerProjectID());
            }
        });

        if(doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // Calling setChecked here does not fire the OnClickListener below, which runs only on user
        // clicks, so binding never changes a model's flag.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isPMSelected());
        // The row's model rides on the checkbox so the click handler can update it directly.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CheckBox cb = (CheckBox) v;
                // CompoundButton toggles its state before calling the click listener, so
                // isChecked() below already gives the new state.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                SWNProjectManagerModel userLogedIn = (SWNProjectManagerModel) cb.getTag();
                userLogedIn.setPMSelected(cb.isChecked());
                // Writes the same flag to the element at the bound position, which is the tagged
                // object unless the list changed after binding.
                originalArrayList.get(position).setPMSelected(cb.isChecked());
            }
        });



    }

    /**
     * Returns the live displayed list, so after a search it holds only the current matches.
     */
    public ArrayList<SWNProjectManagerModel> getProjectManagerList(){
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    //region Filter Class
    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matches names case-insensitively as substrings of the snapshot; for example, the
            // query "lead" becomes "LEAD" and matches "Site Lead".
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SWNProjectManagerModel> filterList = new ArrayList<SWNProjectManagerModel>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getSwnProjectManagerName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {

                        // Matches are the backing entries themselves, so the PM-selected flag and
                        // project ID carry into filtered rows, and ticking one marks the shared
                        // object.
                        SWNProjectManagerModel emp = filterArrayList.get(i);
                        emp.setSwnProjectManagerID(filterArrayList.get(i).getSwnProjectManagerID());
                        emp.setSwnProjectManagerName(filterArrayList.get(i).getSwnProjectManagerName());
                        filterList.add(emp);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // Hands back the snapshot object itself; it is never the displayed list, so
                // publishResults can still clear that list first.
                results.values = filterArrayList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing first loses nothing, because results.values is either a new match list or
            // the snapshot copy and never this list.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<SWNProjectManagerModel> ) results.values);

            // Redraws every row, since the whole list may have changed.
            notifyDataSetChanged();
            Log.v("Size"," : "+ originalArrayList.size());
            // Tells the user when a search leaves no rows, provided a context is held.
            if(originalArrayList.size() == 0 && mContext!=null)
            {
                GlobalToast globalToast=new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));

            }
        }
    }
    //endregion
}
