/*
 * Shows ongoing HSE inspections as cards in a RecyclerView, one card per OngoingDetailsModel in
 * the list given to the constructor. onCreateViewHolder inflates the card layout and reads the
 * theme colour string before it builds each DataObjectHolder, whose constructor uses that colour
 * for the inspection number text. onBindViewHolder copies seven model values into the card. It
 * also sends a tap on the card to the OnRecylerViewClickable callback with the position,
 * inspection number and inspection id. The list is kept by reference, so getItemCount follows its
 * current size.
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
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.OngoinInspectionFragmentForHSE;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.OngoingDetailsModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Searched_HSE_OngoingInspection_ListAdapter extends RecyclerView.Adapter<Searched_HSE_OngoingInspection_ListAdapter.DataObjectHolder> {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private OnRecylerViewClickable onRecylerViewClickable;
    private OngoinInspectionFragmentForHSE mContext;
    private Context context;
    private FragmentManager fragmentManager;
    private String colorTheme;
    private List<OngoingDetailsModel> ongoingDetailsArrayList;
    private long mLastClickTime = 0;


    /**
     * Inner rather than static, so its constructor can read the adapter's colorTheme field. That
     * field must already hold a colour string such as "#RRGGBB" when a holder is built.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        CardView cardView_ongoing_inspection;
        TextView textView_Number_Value, textView_WeekDate_Value, textView_InspectionDate_Value,
                textView_OpenObservation_Value, textView_ClosedObservation_Value, textView_Best_Practice_Value,
                textView_RaisedBy_Value;
        public DataObjectHolder(View itemView) {
            super(itemView);
            textView_Number_Value = itemView.findViewById(R.id.textView_Number_Value);
            textView_WeekDate_Value = itemView.findViewById(R.id.textView_WeekDate_Value);
            textView_InspectionDate_Value = itemView.findViewById(R.id.textView_InspectionDate_Value);
            textView_OpenObservation_Value = itemView.findViewById(R.id.textView_OpenObservation_Value);
            textView_ClosedObservation_Value = itemView.findViewById(R.id.textView_ClosedObservation_Value);
            textView_Best_Practice_Value = itemView.findViewById(R.id.textView_Best_Practice_Value);
            textView_RaisedBy_Value = itemView.findViewById(R.id.textView_RaisedBy_Value);
            cardView_ongoing_inspection = itemView.findViewById(R.id.cardView_ongoing_inspection);

            // Only the inspection number takes the theme colour, and it is set once per holder
            // here rather than on every bind.
            textView_Number_Value.setTextColor(Color.parseColor(colorTheme));
        }

    }
    /**
     * Stores the caller's list without copying it, so later edits to that list show up once the
     * caller notifies the adapter.
     */
    public Searched_HSE_OngoingInspection_ListAdapter(OngoinInspectionFragmentForHSE mContext, Context context, List<OngoingDetailsModel> ongoingDetailsArrayList, OnRecylerViewClickable onReccylerViewClickable) {
        this.mContext = mContext;
        this.context = context;
        this.ongoingDetailsArrayList = ongoingDetailsArrayList;
        this.onRecylerViewClickable = onReccylerViewClickable;
    }
    @Override
    public Searched_HSE_OngoingInspection_ListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new SPCL_UniversalFunctions is built from the parent's context for every created
        // holder, and fontTheme is called on it before inflation.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ongoing_inspection_cardlayout, parent, false);
        // Must come before the holder is constructed on the next line, because the
        // DataObjectHolder constructor passes colorTheme to Color.parseColor. Swapping the two
        // lines would give parseColor a null for the first holder.
        colorTheme = spcl_universalFunctions.globalTheme();
        Searched_HSE_OngoingInspection_ListAdapter.DataObjectHolder dataObjectHolder = new Searched_HSE_OngoingInspection_ListAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(Searched_HSE_OngoingInspection_ListAdapter.DataObjectHolder holder, final int position) {
        // Holders are recycled, so every text field is set on each bind; a field left unset would
        // keep the text of an earlier row.
        holder.textView_Number_Value.setText(ongoingDetailsArrayList.get(position).getInspectionNumber());
        holder.textView_WeekDate_Value.setText(ongoingDetailsArrayList.get(position).getInspectionDateInWeek());
        holder.textView_InspectionDate_Value.setText(ongoingDetailsArrayList.get(position).getInspectionDate());
        holder.textView_OpenObservation_Value.setText(ongoingDetailsArrayList.get(position).getInspectionOpenObservationCount());
        holder.textView_ClosedObservation_Value.setText(ongoingDetailsArrayList.get(position).getInspectionClosedObservationCount());
        holder.textView_Best_Practice_Value.setText(ongoingDetailsArrayList.get(position).getInspectionBestPracticeCount());
        holder.textView_RaisedBy_Value.setText(ongoingDetailsArrayList.get(position).getInspectionRaisedByName());
        // The listener uses the position captured at this bind. Tapping the row bound at position
        // 3 sends 3 along with that row's inspection number and inspection id.
        holder.cardView_ongoing_inspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position, ongoingDetailsArrayList.get(position).getInspectionNumber(), ongoingDetailsArrayList.get(position).getInspectionInspectionId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, in which case no holder is created or bound.
        return ongoingDetailsArrayList.size();
    }
}
