/*
 * Binds a list of ongoing quality inspections into cards that show the inspection number, week,
 * date, open, closed and best-practice counts and who raised it. onCreateViewHolder inflates each
 * card and sets the theme colour before building the DataObjectHolder, whose constructor uses it
 * to tint the number. onBindViewHolder copies the model's fields into the card and routes a card
 * tap to OnRecylerViewClickable with the position, inspection number and inspection ID. The list
 * is kept by reference, so changes the caller makes to it show up once the RecyclerView rebinds.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.OngoinInspectionFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.OngoingDetailsModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Searched_Quality_OngoingInspection_ListAdapter extends RecyclerView.Adapter<Searched_Quality_OngoingInspection_ListAdapter.DataObjectHolder> {

    private OngoinInspectionFragment mContext;
    private Context context;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Kept by reference from the constructor; getItemCount and binding both call it directly, so
     * it must be non-null.
     */
    private List<OngoingDetailsModel> ongoingDetailsArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Overwritten on every onCreateViewHolder from globalTheme, and read by the holder
     * constructor.
     */
    private String colorTheme;
    private FragmentManager fragmentManager;
    private long mLastClickTime = 0;

    public Searched_Quality_OngoingInspection_ListAdapter(OngoinInspectionFragment ongoinInspectionFragmentContext, Context context, List<OngoingDetailsModel> ongoingDetailsArrayList, OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = ongoinInspectionFragmentContext;
        this.context = context;
        this.ongoingDetailsArrayList = ongoingDetailsArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    /**
     * A fresh SPCL_UniversalFunctions is built from the parent's context for each new holder, and
     * fontTheme runs before the card layout is inflated.
     */
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Searched_Quality_OngoingInspection_ListAdapter.DataObjectHolder holder;
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ongoing_inspection_cardlayout, parent, false);
        // the holder reads colorTheme, so it must be set first
        colorTheme = spcl_universalFunctions.globalTheme();
        holder = new Searched_Quality_OngoingInspection_ListAdapter.DataObjectHolder(view);

        return holder;
    }

    /**
     * Every field is set on each bind, so a recycled card keeps nothing from the inspection it
     * showed before.
     */
    @Override
    public void onBindViewHolder(final Searched_Quality_OngoingInspection_ListAdapter.DataObjectHolder holder, final int position) {

        // Values go to setText as the model returns them, with no "" + prefix.
        holder.textView_Number_Value.setText(ongoingDetailsArrayList.get(position).getInspectionNumber());
        holder.textView_WeekDate_Value.setText(ongoingDetailsArrayList.get(position).getInspectionDateInWeek());
        holder.textView_InspectionDate_Value.setText(ongoingDetailsArrayList.get(position).getInspectionDate());
        holder.textView_OpenObservation_Value.setText(ongoingDetailsArrayList.get(position).getInspectionOpenObservationCount());
        holder.textView_ClosedObservation_Value.setText(ongoingDetailsArrayList.get(position).getInspectionClosedObservationCount());
        holder.textView_Best_Practice_Value.setText(ongoingDetailsArrayList.get(position).getInspectionBestPracticeCount());
        holder.textView_RaisedBy_Value.setText(ongoingDetailsArrayList.get(position).getInspectionRaisedByName());

        // The listener captures the bind-time position, so a tap reports the index and IDs of the
        // item bound last to this card.
        holder.cardView_ongoing_inspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position, ongoingDetailsArrayList.get(position).getInspectionNumber(), ongoingDetailsArrayList.get(position).getInspectionInspectionId());
            }
        });
    }

    /**
     * The count is the list size; an empty list shows no cards.
     */
    @Override
    public int getItemCount() {
        return ongoingDetailsArrayList.size();
    }

    /**
     * An inner class, so it can read the adapter's colorTheme while it is built.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textView_Number_Value, textView_WeekDate_Value, textView_InspectionDate_Value, textView_OpenObservation_Value, textView_ClosedObservation_Value, textView_Best_Practice_Value, textView_RaisedBy_Value;
        CardView cardView_ongoing_inspection;
        TextView textView_InspectionWeek_label, textView_InspectionDate_label, textView_OpenObservation_label, textView_ClosedObservation_label, textView_Best_Practice_label, textView_RaisedBy_label;

        public DataObjectHolder(View itemView) {
            super(itemView);

            // The value views are bound from the model on each bind, while the label views are
            // only looked up here.
            textView_Number_Value = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textView_WeekDate_Value = (TextView) itemView.findViewById(R.id.textView_WeekDate_Value);
            textView_InspectionDate_Value = (TextView) itemView.findViewById(R.id.textView_InspectionDate_Value);
            textView_OpenObservation_Value = (TextView) itemView.findViewById(R.id.textView_OpenObservation_Value);
            textView_ClosedObservation_Value = (TextView) itemView.findViewById(R.id.textView_ClosedObservation_Value);
            textView_Best_Practice_Value = (TextView) itemView.findViewById(R.id.textView_Best_Practice_Value);
            textView_RaisedBy_Value = (TextView) itemView.findViewById(R.id.textView_RaisedBy_Value);
            cardView_ongoing_inspection = (CardView) itemView.findViewById(R.id.cardView_ongoing_inspection);

            textView_InspectionWeek_label = (TextView) itemView.findViewById(R.id.textView_InspectionWeek_label);
            textView_InspectionDate_label = (TextView) itemView.findViewById(R.id.textView_InspectionDate_label);
            textView_OpenObservation_label = (TextView) itemView.findViewById(R.id.textView_OpenObservation_label);
            textView_ClosedObservation_label = (TextView) itemView.findViewById(R.id.textView_ClosedObservation_label);
            textView_Best_Practice_label = (TextView) itemView.findViewById(R.id.textView_Best_Practice_label);
            textView_RaisedBy_label = (TextView) itemView.findViewById(R.id.textView_RaisedBy_label);

            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour and throws
            // IllegalArgumentException otherwise.
            textView_Number_Value.setTextColor(Color.parseColor(colorTheme));
        }
    }
}
