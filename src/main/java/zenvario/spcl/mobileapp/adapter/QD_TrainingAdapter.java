/*
 * Feeds training names into a RecyclerView as animated cards and lets the list be narrowed by a
 * case-insensitive text search. Two list references start out pointing at the same list.
 * filterSp_incidentListItems stays the source that every search scans, while
 * originalSp_incidentListItems is what binding and counting read, and it is replaced by each
 * filter result. Binding tracks the last bound position so cards slide up when scrolling down and
 * slide down when scrolling back. Animations are cleared when a card leaves the window.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.QD_TrainingDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.ArrayList;
import java.util.List;

public class QD_TrainingAdapter extends RecyclerView.Adapter<QD_TrainingAdapter.MyViewHolder> implements Filterable {

    /**
     * Created lazily by getFilter and reused for every later search.
     */
    private ValueFilter valueFilter;
    private List<QD_TrainingDetails> originalSp_incidentListItems, filterSp_incidentListItems;
    private Context context;
    /**
     * Starts at -1 so the first bound card, position 0, counts as moving downward and gets the
     * up-from-bottom animation.
     */
    private int lastPosition = -1;

    public QD_TrainingAdapter(Context context, List<QD_TrainingDetails> originalSp_incidentListItem) {
        this.context = context;
        this.originalSp_incidentListItems = originalSp_incidentListItem;
        this.filterSp_incidentListItems = originalSp_incidentListItem;
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Stops any running card animation so a detached holder does not carry it into its next
        // binding.
        holder.clearAnimation();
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

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_incident_list_item_safety_dept, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        QD_TrainingDetails item = originalSp_incidentListItems.get(position);
        holder.title.setText(item.getTrainingName());
        // Example: binding position 5 after 4 picks up_from_bottom; binding 3 after 5 picks
        // down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.cardView.startAnimation(animation);
        lastPosition = position;

    }

    @Override

    public int getItemCount() {

        // Counts the currently shown list, which after a search is the filtered result rather than
        // the full source.
        return originalSp_incidentListItems.size();

    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override

        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // A null or empty constraint restores the whole source list; any other text keeps
            // names containing it, both upper-cased first, so "safe" matches "Fire Safety".
            if (constraint != null && constraint.length() > 0) {

                ArrayList<QD_TrainingDetails> filterList = new ArrayList<>();

                for (int i = 0; i < filterSp_incidentListItems.size(); i++) {

                    // Scans the unchanged source list, so each new search starts from all
                    // trainings rather than from the previous result.
                    if ((filterSp_incidentListItems.get(i).getTrainingName().toUpperCase())

                            .contains(constraint.toString().toUpperCase())) {

                        // Each match is a new object carrying only the ID and name, so other
                        // fields of the source items are not set in the filtered list.
                        QD_TrainingDetails contacts = new QD_TrainingDetails();
                        contacts.setTrainingID(filterSp_incidentListItems.get(i).getTrainingID());
                        contacts.setTrainingName(filterSp_incidentListItems.get(i).getTrainingName());
                        filterList.add(contacts);
                    }
                }

                results.count = filterList.size();
                results.values = filterList;

            } else {
                results.count = filterSp_incidentListItems.size();
                results.values = filterSp_incidentListItems;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The shown list is swapped for the filter result and the whole RecyclerView is
            // rebound.
            originalSp_incidentListItems = (ArrayList<QD_TrainingDetails>) results.values;
            notifyDataSetChanged();

            // An empty result still refreshes the list to blank and also tells the user that no
            // records were found.
            if (originalSp_incidentListItems.size() == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(context, context.getResources().getString(R.string.no_records_found));
            }

        }
    }

}
