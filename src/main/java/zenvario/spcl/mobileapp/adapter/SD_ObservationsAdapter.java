/*
 * Shows safety observations as cards with name, category and type, and narrows them with a
 * case-insensitive search on observation name. The constructor's list is held in two fields. One
 * is the full source that each search scans; the other is the displayed list, which binding and
 * counting read and which publishResults replaces. Each card's close icon is tinted with the theme
 * colour that onCreateViewHolder reads just before building the holder. Search results reuse the
 * source objects, so every bound field stays available after filtering.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_ObservationDetails;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class SD_ObservationsAdapter extends RecyclerView.Adapter<SD_ObservationsAdapter.MyViewHolder> implements Filterable {
    private ValueFilter valueFilter;
    /**
     * Displayed list. It is the same object as the source until a search swaps it.
     */
    private List<SD_ObservationDetails> originalSp_incidentListItems;
    /**
     * Full source list that every search starts from, so queries never narrow one after another.
     */
    private List<SD_ObservationDetails> filterSp_incidentListItems;
    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private int lastPosition = -1;

    private String colorTheme;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public CustomTextView customTextViewtitle,customTextViewCategory,customTextViewType;
        public ImageView imageViewWarning,imageViewClose;

        public MyViewHolder(View view) {
            super(view);

            cardView = (CardView) view.findViewById(R.id.cardView);
            customTextViewtitle = (CustomTextView) view.findViewById(R.id.textView_Incident_Name);
            customTextViewCategory = (CustomTextView) view.findViewById(R.id.textView_Category);
            customTextViewType = (CustomTextView) view.findViewById(R.id.textView_Observation_Type);
            imageViewClose = (ImageView) view.findViewById(R.id.imageView_Close);
            imageViewWarning = (ImageView) view.findViewById(R.id.imageView_Warning);

            // Relies on onCreateViewHolder having already set colorTheme; Color.parseColor throws
            // on a string it cannot parse.
            Drawable drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null);
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            imageViewClose.setImageDrawable(drawable);
        }

        public void clearAnimation() {
            cardView.clearAnimation();
        }
    }

    /**
     * Clears any animation left on the card when it detaches, so the animation does not continue
     * on a recycled view.
     */
    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        ((MyViewHolder) holder).clearAnimation();
    }

    public SD_ObservationsAdapter(Context context, List<SD_ObservationDetails> sp_incidentListItems) {
        this.context = context;
        this.originalSp_incidentListItems = sp_incidentListItems;
        this.filterSp_incidentListItems = sp_incidentListItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_safety_observation_list_item, parent, false);
        // Must come before the constructor call below, which reads colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Reads the displayed list, so after a search the position refers to the filtered results.
        SD_ObservationDetails movie = originalSp_incidentListItems.get(position);
        holder.customTextViewtitle.setText(movie.getObservationName());
        holder.customTextViewCategory.setText(movie.getObservationCategory());
        holder.customTextViewType.setText(movie.getObservationType());
        lastPosition = position;
    }


    @Override
    public int getItemCount() {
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

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the source list itself, which restores every
            // observation.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SD_ObservationDetails> filterList = new ArrayList<>();
                for (int i = 0; i < filterSp_incidentListItems.size(); i++) {
                    // A case-insensitive substring match; for example, "spill" matches "Oil Spill
                    // Near Gate".
                    if ((filterSp_incidentListItems.get(i).getObservationName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {

                        // Each match is the source observation itself, so category and type are
                        // kept for binding.
                        filterList.add(filterSp_incidentListItems.get(i));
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


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Swaps only the displayed list; the source stays complete for the next search.
            originalSp_incidentListItems = (ArrayList<SD_ObservationDetails>) results.values;
            notifyDataSetChanged();

            // Zero matches leave an empty list on screen and show a no-records toast.
            if (originalSp_incidentListItems.size() == 0) {

                new GlobalToast().showToastMessage(context, context.getResources().getString(R.string.no_records_found));

            }
        }
    }

}
