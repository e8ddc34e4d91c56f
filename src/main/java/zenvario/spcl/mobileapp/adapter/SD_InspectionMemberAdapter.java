/*
 * Shows inspection members as animated cards in a RecyclerView and narrows them with a
 * case-insensitive search on member name. The constructor's list is kept in two fields: one is the
 * full source that filtering always scans, and the other is the list on screen. Filtering replaces
 * the list on screen, and every bind and count reads it. Each card tints its warning icon with the
 * app's theme colour, which onCreateViewHolder reads before the holder is built. A card slides in
 * from below or from above depending on whether its position comes after the previously bound one.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_InspectionMemberDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class SD_InspectionMemberAdapter extends RecyclerView.Adapter<SD_InspectionMemberAdapter.MyViewHolder> implements Filterable {

    private ValueFilter valueFilter;
    /**
     * Displayed list. It starts as the same object as the full list, and publishResults swaps it
     * for the filter output.
     */
    private List<SD_InspectionMemberDetails> original_Member_ListItems;
    /**
     * Full source list. Filtering always scans this one, so each new query starts again from every
     * member rather than from the last result.
     */
    private List<SD_InspectionMemberDetails> filter_Member_ListItems;
    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Position bound most recently. It starts at -1 so that the first bind counts as moving down.
     */
    private int lastPosition = -1;

    private String colorTheme;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView textViewMemberName, getTextViewMemberRole;
        public ImageView imageViewWarning;

        public MyViewHolder(View view) {
            super(view);

            cardView = (CardView) view.findViewById(R.id.cardView);
            textViewMemberName = (TextView) view.findViewById(R.id.textView_Member_Name);
            getTextViewMemberRole = (TextView) view.findViewById(R.id.textView_Member_Role);
            imageViewWarning = (ImageView) view.findViewById(R.id.imageView_Warning);

            // colorTheme must already hold a colour string here, because Color.parseColor throws
            // on a string it cannot parse; onCreateViewHolder sets it before calling this
            // constructor.
            Drawable drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null);
            // Wrapping lets DrawableCompat apply the tint the same way on every API level.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            imageViewWarning.setImageDrawable(drawable);

        }

        public void clearAnimation() {
            cardView.clearAnimation();
        }
    }

    /**
     * Stops a card's slide-in animation when the card leaves the window, so a recycled card does
     * not carry an unfinished animation onto its next item.
     */
    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        ((MyViewHolder) holder).clearAnimation();
    }

    public SD_InspectionMemberAdapter(Context context, List<SD_InspectionMemberDetails> moviesList) {
        this.context = context;
        this.original_Member_ListItems = moviesList;
        this.filter_Member_ListItems = moviesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_cardview_ispection_member_list_item, parent, false);
        // Must run before the holder below is constructed, because the holder's constructor reads
        // colorTheme to tint the icon.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SD_InspectionMemberDetails movie = original_Member_ListItems.get(position);
        holder.textViewMemberName.setText(movie.getMemberName());
        holder.getTextViewMemberRole.setText(movie.getMemberRole());

        // Example: binding 4 after 3 plays up_from_bottom, and then binding 2 after 4 plays
        // down_from_top. An equal position also picks down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.cardView.startAnimation(animation);
        // Recorded after the animation is chosen, so the next bind compares against this position.
        lastPosition = position;


    }


    @Override
    public int getItemCount() {
        return original_Member_ListItems.size();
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
            // A null or empty query skips matching and restores the whole source list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SD_InspectionMemberDetails> filterList = new ArrayList<>();
                for (int i = 0; i < filter_Member_ListItems.size(); i++) {
                    // Both sides are upper-cased, so the match ignores case; for example, the
                    // query "an" matches "Joanne".
                    if ((filter_Member_ListItems.get(i).getMemberName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {

                        // Each match is a new object that holds only the member ID and name, not
                        // the source item itself.
                        SD_InspectionMemberDetails contacts = new SD_InspectionMemberDetails();
                        contacts.setMemberID(filter_Member_ListItems.get(i).getMemberID());
                        contacts.setMemberName(filter_Member_ListItems.get(i).getMemberName());
                        filterList.add(contacts);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filter_Member_ListItems.size();
                results.values = filter_Member_ListItems;
            }
            return results;

        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Replaces only the displayed list. The source list is left as it was, so clearing the
            // query brings every member back.
            original_Member_ListItems = (ArrayList<SD_InspectionMemberDetails>) results.values;
            notifyDataSetChanged();

            // An empty result still refreshes the list to blank, and a toast then tells the user
            // that no records were found.
            if (original_Member_ListItems.size() == 0) {

                new GlobalToast().showToastMessage(context, context.getResources().getString(R.string.no_records_found));

            }
        }
    }

}
