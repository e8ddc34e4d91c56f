/*
 * Feeds a RecyclerView with attendee cards and a name search. The constructor keeps two references
 * to the same list. The shown list is read by getItemCount and onBindViewHolder. The full list is
 * scanned by ValueFilter on every query. publishResults swaps the matching subset into the shown
 * field and triggers a full rebind. onCreateViewHolder reads the theme colour before constructing
 * each holder, which the holder's checkbox tint depends on. A slide-in animation plays only for
 * positions beyond the highest already shown.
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
import zenvario.spcl.mobileapp.model.QD_AttendeeDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class QD_AttendeeAdapter extends RecyclerView.Adapter<QD_AttendeeAdapter.MyViewHolder> implements Filterable {

    /**
     * Largest position that has animated. Starting at -1 makes position 0 count as unseen on the
     * first bind.
     */
    private int lastPosition = -1;

    private Context context;

    /**
     * Rows currently displayed; each filter result replaces this reference.
     */
    private List<QD_AttendeeDetails> originalSp_incidentListItems;

    /**
     * Keeps the constructor's list, so every query searches all attendees and clearing the query
     * restores them.
     */
    private List<QD_AttendeeDetails> filterSp_incidentListItems;

    /**
     * Built lazily by getFilter and then shared across calls.
     */
    private ValueFilter valueFilter;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Theme colour string that onCreateViewHolder writes before each holder constructor reads it.
     */
    private String colorTheme;

    public QD_AttendeeAdapter(Context context, List<QD_AttendeeDetails> originalIncidentDetailsList) {
        this.context = context;
        this.originalSp_incidentListItems = originalIncidentDetailsList;
        // Until the first filter publishes, both fields point at one list object.
        this.filterSp_incidentListItems = originalIncidentDetailsList;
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
            // Only a checkbox that the layout leaves checked gets tinted. An unparseable theme
            // string makes Color.parseColor throw IllegalArgumentException.
            if (checkBoxAttendeeSelection.isChecked()) {
                checkBoxAttendeeSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }

        public void clearAnimation() {
            cardView.clearAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow(QD_AttendeeAdapter.MyViewHolder holder) {
        // Clears a running slide-in when the card leaves the window, so the reused view starts its
        // next bind unanimated.
        holder.clearAnimation();
    }

    @Override
    public QD_AttendeeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qd_cardview_attendee_item, parent, false);
        // Needs to happen before the next line, since the holder constructor consumes colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new QD_AttendeeAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final QD_AttendeeAdapter.MyViewHolder holder, final int position) {
        // Indexes the shown list, which may be a filtered copy.
        QD_AttendeeDetails qd_attendeeDetails = originalSp_incidentListItems.get(position);
        holder.textViewAttendeeName.setText(qd_attendeeDetails.getAttendeeName());
        setAnimation(holder.cardView, position);
    }

    /**
     * Example: after positions 0 to 4 have been bound, lastPosition is 4. Rebinding 2 on an upward
     * scroll skips the animation, while binding 5 plays it and sets lastPosition to 5.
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
        return originalSp_incidentListItems.size();
    }

    @Override
    public Filter getFilter() {
        // Only one ValueFilter exists per adapter.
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
            // A null or zero-length query yields the full list unchanged.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<QD_AttendeeDetails> filterList = new ArrayList<>();
                for (int i = 0; i < filterSp_incidentListItems.size(); i++) {
                    // Both the name and the query are upper-cased, so "ann" matches "Joanne".
                    if ((filterSp_incidentListItems.get(i).getAttendeeName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        // Matches are fresh objects holding just the ID and name of the full-list
                        // entry.
                        QD_AttendeeDetails incidentListItems = new QD_AttendeeDetails();
                        incidentListItems.setAttendeeID(filterSp_incidentListItems.get(i).getAttendeeID());
                        incidentListItems.setAttendeeName(filterSp_incidentListItems.get(i).getAttendeeName());
                        filterList.add(incidentListItems);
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
            // Both branches above put a list into values, so this cast succeeds. The full list is
            // not modified.
            originalSp_incidentListItems = ((ArrayList<QD_AttendeeDetails>) results.values);
            notifyDataSetChanged();
            // After rebinding to an empty list, a "no records" toast tells the user nothing
            // matched.
            if (originalSp_incidentListItems.size() == 0) {
                new GlobalToast().showToastMessage(context, context.getResources().getString(R.string.no_records_found));
            }
        }
    }
}
