/*
 * Shows best-practice names as animated cards in a RecyclerView and narrows them with a
 * case-insensitive text search. Two lists are kept: filterSd_bestPracticesDetailsList always
 * refers to the full list given to the constructor, while originalSd_bestPracticesDetailsList
 * holds what is currently displayed and is what binding and the item count read. ValueFilter
 * searches the full list on a worker thread, and publishResults swaps the displayed list on the UI
 * thread and refreshes the view. Each card slides in from below or from above, depending on
 * whether its position comes after the last one bound.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_BestPracticesDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.ArrayList;
import java.util.List;

public class SD_BestPracticesAdapter extends RecyclerView.Adapter<SD_BestPracticesAdapter.MyViewHolder> implements Filterable {
    private Context context;
    /**
     * The list rows are bound from; publishResults replaces it with each search result.
     */
    private List<SD_BestPracticesDetails> originalSd_bestPracticesDetailsList;
    /**
     * Never reassigned after the constructor, so every search runs against the full list rather
     * than narrowing the previous result.
     */
    private List<SD_BestPracticesDetails> filterSd_bestPracticesDetailsList;
    /**
     * Created lazily by getFilter and then reused, so all searches go through one Filter instance.
     */
    private ValueFilter valueFilter;
    /**
     * Position of the most recently bound row; it starts at -1, so the first bind always picks the
     * bottom-up animation.
     */
    private int lastPosition = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView title;
        public ImageView imageViewBestPractice;

        public MyViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            title = (TextView) itemView.findViewById(R.id.textView_Best_Practice);
            imageViewBestPractice = (ImageView) itemView.findViewById(R.id.imageView_Best_Practice);
        }

        /**
         * Stops any animation still running on the card; onViewDetachedFromWindow calls it when
         * the row leaves the window.
         */
        public void clearAnimation() {
            cardView.clearAnimation();
        }
    }


    public SD_BestPracticesAdapter(Context context, List<SD_BestPracticesDetails> original_sd_bestPracticesDetailsList) {
        this.context = context;
        this.originalSd_bestPracticesDetailsList = original_sd_bestPracticesDetailsList;
        this.filterSd_bestPracticesDetailsList = original_sd_bestPracticesDetailsList;
    }

    @Override
    public void onViewDetachedFromWindow(SD_BestPracticesAdapter.MyViewHolder holder) {
        holder.clearAnimation();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_cardview_best_practices_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SD_BestPracticesDetails sd_bestPracticesDetails = originalSd_bestPracticesDetailsList.get(position);
        holder.title.setText(sd_bestPracticesDetails.getBestPracticesName());

        // Example: after row 4 is bound, binding row 5 picks up_from_bottom, while binding row 3,
        // or row 4 again, picks down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context,
                (position > lastPosition)
                        ? R.anim.up_from_bottom
                        : R.anim.down_from_top);
        holder.cardView.startAnimation(animation);
        lastPosition = position;

    }

    @Override
    public int getItemCount() {
        return originalSd_bestPracticesDetailsList.size();
    }


    @Override
    public Filter getFilter() {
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
            // Null or empty text counts as no filter and publishes the full list unchanged.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SD_BestPracticesDetails> filterList = new ArrayList<>();
                for (int i = 0; i < filterSd_bestPracticesDetailsList.size(); i++) {
                    // Both sides are upper-cased before a substring test, so "saf" matches "Safety
                    // Walk" and also a name that only contains it in the middle.
                    if ((filterSd_bestPracticesDetailsList.get(i).getBestPracticesName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Only the ID and name are copied into the new object; any other field
                        // keeps whatever the no-argument constructor gives it.
                        SD_BestPracticesDetails sd_bestPracticesDetails = new SD_BestPracticesDetails();
                        sd_bestPracticesDetails.setBestPracticesID(filterSd_bestPracticesDetailsList.get(i).getBestPracticesID());
                        sd_bestPracticesDetails.setBestPracticesName(filterSd_bestPracticesDetailsList.get(i).getBestPracticesName());
                        filterList.add(sd_bestPracticesDetails);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterSd_bestPracticesDetailsList.size();
                results.values = filterSd_bestPracticesDetailsList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // After this assignment, binding and getItemCount read the result, while the full list
            // stays in filterSd_bestPracticesDetailsList for the next search.
            originalSd_bestPracticesDetailsList = (ArrayList<SD_BestPracticesDetails>) results.values;
            notifyDataSetChanged();
            // An empty result both empties the cards and shows the no_records_found text as a
            // toast.
            if (originalSd_bestPracticesDetailsList.size() == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(context, (String) context.getResources().getString(R.string.no_records_found));
            }
        }

    }
}
