/*
 * Supplies a RecyclerView with activity cards and a search filter over activity names. The
 * constructor stores one list in two fields. The displayed list drives getItemCount and
 * onBindViewHolder. The full list is the source that every filter pass searches. ValueFilter
 * builds a matching subset and publishResults swaps it into the displayed field, then calls
 * notifyDataSetChanged so the view rebinds. onCreateViewHolder must set colorTheme before it
 * builds each holder, because the holder constructor reads it. Cards slide in only the first time
 * a higher position is bound.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.QD_ActivityDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class QD_ActivitiesAdapter extends RecyclerView.Adapter<QD_ActivitiesAdapter.MyViewHolder> implements Filterable {

    /**
     * Highest position animated so far. It starts at -1 so the first bind, at position 0, already
     * counts as new and animates.
     */
    private int lastPosition = -1;

    private Context context;

    /**
     * List currently shown; publishResults replaces it with each filter result, so bind positions
     * index into the filtered rows.
     */
    private List<QD_ActivityDetails> originalQd_activityDetailsList;

    /**
     * Stays the list given to the constructor, so a shorter query can widen the results again
     * after a narrower one.
     */
    private List<QD_ActivityDetails> filterQd_activityDetailsList;

    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private ValueFilter valueFilter;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Theme colour string; onCreateViewHolder refreshes it just before each holder is built.
     */
    private String colorTheme;

    /**
     * Both fields start as the same list reference, so before any filtering the full list and the
     * shown list are one object.
     */
    public QD_ActivitiesAdapter(Context context, List<QD_ActivityDetails> originalIncidentDetailsList) {
        this.context = context;
        this.originalQd_activityDetailsList = originalIncidentDetailsList;
        this.filterQd_activityDetailsList = originalIncidentDetailsList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewAttendeeName;
        public CardView cardView;
        public CheckBox checkBoxAttendeeSelection;

        public MyViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.cardView);
            textViewAttendeeName = (TextView) view.findViewById(R.id.textView_Attendee_Name);
            checkBoxAttendeeSelection = (CheckBox) view.findViewById(R.id.checkBox_Attendee_Selection);
            // The tint is applied only when the freshly inflated checkbox is already checked.
            // Color.parseColor throws IllegalArgumentException if the theme string is not a colour
            // it recognises.
            if (checkBoxAttendeeSelection.isChecked()) {
                checkBoxAttendeeSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }

        public void clearAnimation() {
            cardView.clearAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow(QD_ActivitiesAdapter.MyViewHolder holder) {
        // Stops any slide-in still running on a card that scrolls off, so the recycled view does
        // not carry the animation into its next bind.
        holder.clearAnimation();
    }

    @Override
    public QD_ActivitiesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qd_cardview_attendee_item, parent, false);
        // Must run before the holder is constructed below, because the holder constructor reads
        // colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new QD_ActivitiesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final QD_ActivitiesAdapter.MyViewHolder holder, final int position) {
        // Reads from the shown list, which after a search is the filtered copy rather than the
        // caller's list.
        QD_ActivityDetails qd_activityDetails = originalQd_activityDetailsList.get(position);
        holder.textViewAttendeeName.setText(qd_activityDetails.getActivityName());
        setAnimation(holder.cardView, position);
    }

    /**
     * Example: binding positions 0, 1 and 2 while scrolling down animates each and leaves
     * lastPosition at 2. Scrolling back to 1 then binds without animation. Reaching 3 animates
     * again.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return originalQd_activityDetailsList.size();
    }

    @Override
    public Filter getFilter() {
        // Lazy creation means every call returns the same ValueFilter instance.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        //Filtering operation
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full list itself, which restores every row.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<QD_ActivityDetails> filterList = new ArrayList<>();
                for (int i = 0; i < filterQd_activityDetailsList.size(); i++) {
                    // Case-insensitive substring match; for example, the query "wel" matches
                    // "Welding" because both sides are upper-cased before the comparison.
                    if ((filterQd_activityDetailsList.get(i).getActivityName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        // Each match is a new object carrying only the ID and name copied from the
                        // full-list entry.
                        QD_ActivityDetails qd_activityDetails = new QD_ActivityDetails();
                        qd_activityDetails.setActivityID(filterQd_activityDetailsList.get(i).getActivityID());
                        qd_activityDetails.setActivityName(filterQd_activityDetailsList.get(i).getActivityName());
                        filterList.add(qd_activityDetails);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterQd_activityDetailsList.size();
                results.values = filterQd_activityDetailsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because both branches of performFiltering store a list in
            // results.values. The full list is left untouched.
            originalQd_activityDetailsList = ((ArrayList<QD_ActivityDetails>) results.values);
            notifyDataSetChanged();
            // An empty result still rebinds to zero rows, and a toast is shown as well.
            if (originalQd_activityDetailsList.size() == 0) {
                new GlobalToast().showToastMessage(context, context.getResources().getString(R.string.no_records_found));
            }
        }
    }
}
