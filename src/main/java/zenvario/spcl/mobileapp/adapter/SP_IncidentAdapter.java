/*
 * Displays incidents as animated cards in a RecyclerView and supports case-insensitive search by
 * incident name. Two list fields start as the same object: originalSp_incidentListItems is what
 * gets counted and bound, while filterSp_incidentListItems stays the full source that every filter
 * pass searches. ValueFilter builds a matching list off the UI thread. publishResults then swaps
 * that list in as the displayed list, refreshes, and shows a toast when nothing matched. An empty
 * or null query restores the full list.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SP_IncidentListItem;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.ArrayList;
import java.util.List;

public class SP_IncidentAdapter extends RecyclerView.Adapter<SP_IncidentAdapter.MyViewHolder> implements Filterable {

    private List<SP_IncidentListItem> originalSp_incidentListItems;
    private List<SP_IncidentListItem> filterSp_incidentListItems;
    private Context context;
    /**
     * Index of the last bound row, starting at -1 so the first bind counts as moving downward.
     */
    private int lastPosition = -1;
    private ValueFilter valueFilter;

    public SP_IncidentAdapter(Context context, List<SP_IncidentListItem> sp_incidentListItems) {
        this.context = context;
        this.originalSp_incidentListItems = sp_incidentListItems;
        this.filterSp_incidentListItems = sp_incidentListItems;
    }

    @Override
    public void onViewDetachedFromWindow(final MyViewHolder holder) {
        holder.clearAnimation();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.cardview_incident_list_item_safety_dept, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final SP_IncidentListItem item = originalSp_incidentListItems.get(position);

        holder.title.setText(item.getIncidentName());

        // The animation follows scroll direction: binding 5 after 4 uses up_from_bottom, and
        // binding 3 after 10 uses down_from_top.
        final Animation animation = AnimationUtils.loadAnimation(context,
                (position > lastPosition)
                        ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.cardView.startAnimation(animation);
        lastPosition = position;
    }

    @Override
    public int getItemCount() {
        return originalSp_incidentListItems.size();
    }

    @Override
    public Filter getFilter() {
        // One ValueFilter is created lazily and reused for later calls.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.cardView);
            title = (TextView) view.findViewById(R.id.textView_Incident_Name);
        }

        public void clearAnimation() {
            cardView.clearAnimation();
        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (constraint != null && constraint.length() > 0) {
                ArrayList<SP_IncidentListItem> list = new ArrayList<>();
                for (int i = 0; i < filterSp_incidentListItems.size(); i++) {
                    // Matching is a substring test on upper-cased text, so the query "fir" matches
                    // "Fire in store".
                    if ((filterSp_incidentListItems.get(i).getIncidentName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Each match is a new object with just the ID and name copied over.
                        SP_IncidentListItem contacts = new SP_IncidentListItem();
                        contacts.setIncidentID(filterSp_incidentListItems.get(i).getIncidentID());
                        contacts.setIncidentName(filterSp_incidentListItems.get(i).getIncidentName());
                        list.add(contacts);
                    }

                }

                results.count = list.size();
                results.values = list;
            } else {
                results.count = filterSp_incidentListItems.size();
                // The full list is returned itself, not a copy, so the displayed list and the
                // source become the same object again.
                results.values = filterSp_incidentListItems;
            }
            return results;

        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            originalSp_incidentListItems = (ArrayList<SP_IncidentListItem>) results.values;
            notifyDataSetChanged();

            // The check runs after the refresh, so the empty list is already shown when the toast
            // appears.
            if (originalSp_incidentListItems.size() == 0) {
                new GlobalToast().showToastMessage(context, context.getResources().getString(R.string.no_records_found));
            }
        }
    }
}
