/*
 * Shows saved inspection observations as theme-coloured cards in a RecyclerView, with a text
 * filter on category name and a confirm-to-remove close icon. Two list fields share state: the
 * displayed list, which binding, counting, clicks and removal all use, and the source list, which
 * filtering searches; both start as the same list object. Filtering swaps the displayed list for a
 * match list or back to the source list, and removal edits whichever list is displayed at that
 * moment. Card taps go to the OnRecylerViewClickable passed in, and confirmed removals are
 * reported to an optional ClosedOb.
 */
package zenvario.spcl.mobileapp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class InspectionSavedObservationsAdapter extends RecyclerView.Adapter<InspectionSavedObservationsAdapter.MyViewHolder> implements Filterable {
    private Context context;
    /**
     * The list that is bound and counted; filtering replaces it, and the close dialog removes from
     * it.
     */
    private List<Inspection_Observation_Model> originalSp_incidentListItems;
    /**
     * The full source list that every filter pass searches; it is the same object as the displayed
     * list until a non-empty filter runs.
     */
    private List<Inspection_Observation_Model> filterSp_incidentListItems;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private InspectionSavedObservationsAdapter.ValueFilter valueFilter;
    /**
     * Set in onCreateViewHolder and read by the MyViewHolder constructor and the close dialog;
     * Color.parseColor throws IllegalArgumentException if it is not a colour string.
     */
    private String colorTheme;
    private int lastPosition = -1;
    private ClosedOb closedOb;

    @Override
    public void onViewDetachedFromWindow(InspectionSavedObservationsAdapter.MyViewHolder holder) {
        holder.clearAnimation();
    }

    /**
     * Registers the listener called after a confirmed removal; with none registered, removals
     * happen silently.
     */
    public void ClosedObRefresh(ClosedOb closedOb) {
        this.closedOb = closedOb;

    }

    @Override
    public InspectionSavedObservationsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new helper is built for each view holder created, and fontTheme is applied before the
        // row is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_safety_observation_list_item, parent, false);
        // colorTheme has to be assigned before the MyViewHolder constructor runs, because that
        // constructor parses it to tint the number text and the close icon.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new InspectionSavedObservationsAdapter.MyViewHolder(itemView);
    }

    public InspectionSavedObservationsAdapter(Context context, List<Inspection_Observation_Model> originalSp_incidentListItems, OnRecylerViewClickable onRecylerViewClickable) {
        this.context = context;
        this.originalSp_incidentListItems = originalSp_incidentListItems;
        filterSp_incidentListItems = originalSp_incidentListItems;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public void onBindViewHolder(final InspectionSavedObservationsAdapter.MyViewHolder holder, final int position) {
        Inspection_Observation_Model inspection_observation_model = originalSp_incidentListItems.get(position);
        // Best-practice observations, matched case-insensitively under either type spelling, show
        // their best-practice description; every other type shows the plain description.
        if (inspection_observation_model.getObservationTypeName().equalsIgnoreCase("BestPractice") || inspection_observation_model.getObservationTypeName().equalsIgnoreCase("Best Practice (BP)")) {
            holder.customTextViewtitle.setText(inspection_observation_model.getBestPracticeDescription());
            SPCL_DatabaseHandler sPCL_DatabaseHandler = new SPCL_DatabaseHandler(context);
            // The type label is looked up in the database under "HSE" and the stored type name; an
            // empty result falls back to showing the raw type name.
            String ObservationTypeName = sPCL_DatabaseHandler.getAllObservationType("HSE", inspection_observation_model.getObservationTypeName());
            if (TextUtils.isEmpty(ObservationTypeName)) {
                holder.customTextViewType.setText(inspection_observation_model.getObservationTypeName());
            } else {
                holder.customTextViewType.setText(ObservationTypeName);
            }
        } else {
            holder.customTextViewtitle.setText(inspection_observation_model.getDescription());
            SPCL_DatabaseHandler sPCL_DatabaseHandler = new SPCL_DatabaseHandler(context);
            String ObservationTypeName = sPCL_DatabaseHandler.getAllObservationType("HSE", inspection_observation_model.getObservationTypeName());
            if (TextUtils.isEmpty(ObservationTypeName)) {
                holder.customTextViewType.setText(inspection_observation_model.getObservationTypeName());
            } else {
                holder.customTextViewType.setText(ObservationTypeName);
            }
        }

        lastPosition = position;
        // Visibility is set both ways on every bind, so a recycled holder never keeps the close
        // icon from a previous row.
        if (inspection_observation_model.isShowCancel()) {
            holder.imageViewClose.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewClose.setVisibility(View.GONE);
        }
        holder.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time; after a removal, notifyDataSetChanged rebinds
                // the rows so each listener gets its current position.
                callToCloseDialog(position);
            }
        });
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is read from the displayed list when the card is tapped, so under a
                // filter the position and type fields refer to the filtered row.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalSp_incidentListItems.get(position).getObservationTypeID(), originalSp_incidentListItems.get(position).getObservationTypeName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return originalSp_incidentListItems.size();
    }

    @Override
    public Filter getFilter() {
        // A single filter instance is created on first use and reused after that.
        if (valueFilter == null) {
            valueFilter = new InspectionSavedObservationsAdapter.ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Inspection_Observation_Model> filterList = new ArrayList<>();
                // Each pass searches the full source list rather than the last results, so typing
                // a shorter query widens the matches again.
                for (int i = 0; i < filterSp_incidentListItems.size(); i++) {
                    // Upper-casing both sides makes the match a case-insensitive substring test:
                    // the query "fire" becomes "FIRE", which occurs in "FIRE SAFETY", so category
                    // "Fire Safety" matches.
                    if ((filterSp_incidentListItems.get(i).getCategoryName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Matches are the saved models themselves, with all their fields.
                        filterList.add(filterSp_incidentListItems.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty query returns the source list object itself, not a copy, so the
                // displayed and source lists become the same object again.
                results.count = filterSp_incidentListItems.size();
                results.values = filterSp_incidentListItems;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list now refers to the result; while a filter is active, removals
            // apply to the match list only, so clearing the filter brings removed items back from
            // the source list.
            originalSp_incidentListItems = (ArrayList<Inspection_Observation_Model>) results.values;
            notifyDataSetChanged();
            // A toast tells the user when the filter leaves nothing to show.
            if (originalSp_incidentListItems.size() == 0) {
                new GlobalToast().showToastMessage(context, context.getResources().getString(R.string.no_records_found));
            }
        }
    }

    /**
     * Holds the card's views; its constructor reads colorTheme from the adapter, so it relies on
     * onCreateViewHolder having set that value first.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CustomTextView customTextViewtitle, customTextViewType, textView_Observation_Number;
        public CardView cardView;
        public ImageView imageViewClose;


        public MyViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            customTextViewtitle = itemView.findViewById(R.id.textView_Description);
            customTextViewType = itemView.findViewById(R.id.textView_Observation_Type);
            textView_Observation_Number = itemView.findViewById(R.id.textView_Observation_Number);
            imageViewClose = itemView.findViewById(R.id.imageView_Close);
            textView_Observation_Number.setTextColor(Color.parseColor(colorTheme));
            // The cancel vector is wrapped so the tint applies to this drawable, and it is tinted
            // with the theme colour before being set on the icon.
            Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null));
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            imageViewClose.setImageDrawable(drawable);
        }

        /**
         * Called from onViewDetachedFromWindow so a card leaving the screen does not keep running
         * an animation.
         */
        public void clearAnimation() {
            cardView.clearAnimation();
        }

    }

    /**
     * Asks for confirmation before removing the row at position; declining just dismisses the
     * dialog.
     */
    private void callToCloseDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.cancel_dialog_message))
                .setTitle("Warning");

        builder.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Removes from the displayed list, then redraws every row so the positions
                // captured in listeners match the shortened list.
                originalSp_incidentListItems.remove(position);
                notifyDataSetChanged();
                if (closedOb != null) {
                    closedOb.clickOnClosed();
                }
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        // Buttons exist only once the dialog has been shown
        alertDialog.show();
        // The positive button gets a theme-coloured background and the negative button
        // theme-coloured text.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Callback fired after a row is removed through the close dialog.
     */
    public interface ClosedOb {
        public void clickOnClosed();
    }
}
