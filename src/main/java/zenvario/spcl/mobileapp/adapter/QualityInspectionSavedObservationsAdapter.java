/*
 * Shows saved quality inspection observations as cards, choosing each card's heading and body from
 * a database lookup keyed by the observation type, and lets the list be narrowed by category name
 * through a Filter. The displayed list and the filter's source list start as the same object.
 * Publishing a filter result replaces only the displayed reference, so each later filter searches
 * the source list again. Card clicks go to an OnRecylerViewClickable with the type ID and name,
 * and a confirmed removal deletes the row and then calls the optional clickToClosed callback.
 * onCreateViewHolder must run before a holder is built or a dialog is shown, because both read the
 * theme color it stores.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class QualityInspectionSavedObservationsAdapter extends RecyclerView.Adapter<QualityInspectionSavedObservationsAdapter.MyViewHolder> implements Filterable {

    private int lastPosition = -1;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Context context;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Rows currently shown; binding, counting, clicks and removal all index into this list, so
     * once a filter result is published, positions are positions in the filtered view.
     */
    private List<Quality_Inspection_Observation_Model> originalSp_incidentListItems;
    /**
     * Source list the filter searches; it keeps the list passed to the constructor and is never
     * reassigned.
     */
    private List<Quality_Inspection_Observation_Model> filterSp_incidentListItems;
    /**
     * Theme color string from SPCL_UniversalFunctions.globalTheme(), parsed with Color.parseColor;
     * it stays null until the first onCreateViewHolder call.
     */
    private String colorTheme;
    private ValueFilter valueFilter;
    /**
     * Optional listener set through ClosedButton; callToCloseDialog checks it for null before
     * calling it.
     */
    private clickToClosed toClosed;

    public QualityInspectionSavedObservationsAdapter(Context context, List<Quality_Inspection_Observation_Model> originalSp_incidentListItems,
                                                     OnRecylerViewClickable clickable) {
        this.context = context;
        this.originalSp_incidentListItems = originalSp_incidentListItems;
        // Both fields point at the same list until a filter publishes a new one, so removing a row
        // before any filtering also removes it from the filter's source.
        this.filterSp_incidentListItems = originalSp_incidentListItems;
        this.onRecylerViewClickable = clickable;
    }

    public void ClosedButton(clickToClosed toClosed) {
        this.toClosed = toClosed;
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Stops any running card animation when a row leaves the window, so the animation is not
        // carried into the view's next binding.
        holder.clearAnimation();
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_safety_observation_list_item, parent, false);
        // Stored before the holder is constructed, because the MyViewHolder constructor parses
        // this color.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        Quality_Inspection_Observation_Model model = originalSp_incidentListItems.get(position);

        if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {

            System.out.println("Set ObservationDescription :- " + model.getObservationTypeName());

            // The text returned for category "Quality" and this type name sets the layout: when it
            // is non-empty, it takes the observation number's place in the heading.
            String ObservationDescription = new SPCL_DatabaseHandler(context).
                    getAllObservationType("Quality", model.getObservationTypeName());

            // Best-practice rows hide the type label whichever branch follows.
            holder.textViewType.setVisibility(View.GONE);

            // No looked-up text, so the card falls back to the stored observation number and the
            // general description.
            if (TextUtils.isEmpty(ObservationDescription)) {

                holder.textViewnumber.setText(model.getObservationNumber());
                holder.textViewDescription.setText(model.getDescription());
                holder.textViewType.setVisibility(View.GONE);

            } else {

                holder.textViewnumber.setText(ObservationDescription);
                // With looked-up text, the body shows the best-practice description instead of the
                // general one.
                holder.textViewDescription.setText(model.getBestPracticeDescription());
                holder.textViewType.setVisibility(View.GONE);

            }

        } else {

            System.out.println("Set ObservationDescription :- " + model.getObservationTypeName());

            String ObservationDescription = new SPCL_DatabaseHandler(context).
                    getAllObservationType("Quality", model.getObservationTypeName());

            // For other types, an empty lookup shows the number and description and also makes the
            // type name visible as a label.
            if (TextUtils.isEmpty(ObservationDescription)) {

                holder.textViewnumber.setText(model.getObservationNumber());
                holder.textViewDescription.setText(model.getDescription());
                holder.textViewType.setText(model.getObservationTypeName());
                holder.textViewType.setVisibility(View.VISIBLE);

            } else {

                holder.textViewnumber.setText(ObservationDescription);
                // Found text is paired with the quality-defect description, and the type label is
                // hidden.
                holder.textViewDescription.setText(model.getQualityDefectDescription());
                holder.textViewType.setVisibility(View.GONE);

            }

        }

        lastPosition = position;

        if (model.isShowCancel()) {
            holder.imageViewClose.setVisibility(View.GONE);
        } else {
            holder.imageViewClose.setVisibility(View.GONE);
        }

        // The close icon opens the removal confirmation for the position captured at bind time.
        holder.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callToCloseDialog(position);
            }
        });

        // Reports the row's type ID and type name, read from the displayed list at the captured
        // position.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        originalSp_incidentListItems.get(position).getObservationTypeID(),
                        originalSp_incidentListItems.get(position).getObservationTypeName());
            }
        });

    }

    @Override
    public int getItemCount() {
        return originalSp_incidentListItems.size();
    }

    @Override
    public Filter getFilter() {
        // One ValueFilter is created on the first request and reused after that.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Asks for confirmation before removing a row: Yes deletes the item at the given position from
     * the displayed list, redraws the whole list and notifies clickToClosed if it is set, while No
     * only dismisses the dialog.
     */
    private void callToCloseDialog(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(context.getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        builder.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                originalSp_incidentListItems.remove(position);
                // notifyDataSetChanged rebinds every row, so each listener gets the row's current
                // position after the list shrinks.
                notifyDataSetChanged();

                if (toClosed != null) {
                    toClosed.clickClosed();
                }

            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert11 = builder.create();

        // show() comes first because AlertDialog creates its buttons only when it is shown;
        // getButton returns null before that.
        alert11.show();
        alert11.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Holds one card's views; its constructor reads the adapter's colorTheme, so it can only be
     * built after onCreateViewHolder has stored it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageViewClose;
        public CardView cardView;
        public TextView textViewnumber, textViewDescription, textViewType;

        public MyViewHolder(View view) {
            super(view);

            cardView = (CardView) view.findViewById(R.id.cardView);
            textViewnumber = (TextView) view.findViewById(R.id.textView_Observation_Number);
            textViewDescription = (TextView) view.findViewById(R.id.textView_Observation_Description);
            textViewType = (TextView) view.findViewById(R.id.textView_Observation_Type);
            imageViewClose = (ImageView) view.findViewById(R.id.imageView_Close);

            textViewnumber.setTextColor(Color.parseColor(colorTheme));

            // The cancel icon is loaded as a vector drawable and wrapped so DrawableCompat can
            // tint it with the theme color.
            Drawable img = DrawableCompat.wrap(VectorDrawableCompat.create(itemView.getResources(),
                    R.drawable.ic_cancel_1, null));

            DrawableCompat.setTint(img, Color.parseColor(colorTheme));
            imageViewClose.setImageDrawable(img);

        }

        public void clearAnimation() {
            cardView.clearAnimation();
        }
    }

    /**
     * Callback fired by callToCloseDialog after a confirmed removal.
     */
    public interface clickToClosed {
        public void clickClosed();
    }

    /**
     * Case-insensitive substring filter on category name over the source list; for example, the
     * constraint "con" keeps an item with category "Concrete" because "CONCRETE" contains "CON".
     */
    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the source list itself rather than a copy, which
            // restores the unfiltered view.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Quality_Inspection_Observation_Model> filterList = new ArrayList<Quality_Inspection_Observation_Model>();
                for (int i = 0; i < filterSp_incidentListItems.size(); i++) {
                    if ((filterSp_incidentListItems.get(i).getCategoryName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {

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
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Only the displayed reference is swapped, not the source, so the next filter still
            // searches everything; a zero-size result shows a no-records toast after the redraw.
            originalSp_incidentListItems = (ArrayList<Quality_Inspection_Observation_Model>) results.values;
            notifyDataSetChanged();

            if (originalSp_incidentListItems.size() == 0) {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(context, context.getResources().getString(R.string.no_records_found));
            }
        }
    }
}
