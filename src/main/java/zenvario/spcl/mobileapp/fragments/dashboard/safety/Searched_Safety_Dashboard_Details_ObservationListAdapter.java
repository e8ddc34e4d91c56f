/*
 * Displays observation records as themed cards in a RecyclerView and lets the caller read back the
 * list it shows. onCreateViewHolder inflates a card and fetches the theme colour string into a
 * field. The holder constructor reads that field to tint the observation number, so the fetch has
 * to come first. onBindViewHolder copies one record's description, number, date and two elevate
 * values into the card, and getObservationList returns the same list object the adapter draws
 * from.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.safety;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.QualityInternalObservationDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Searched_Safety_Dashboard_Details_ObservationListAdapter extends RecyclerView.Adapter<Searched_Safety_Dashboard_Details_ObservationListAdapter.DataObjectHolder> {
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, so a null
     * argument makes getItemCount throw.
     */
    private ArrayList<QualityInternalObservationDetail> observationsArrayList = new ArrayList<>();
    /**
     * Holds the row's looked-up views so that binding a recycled card does not search the layout
     * again.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewRegion;
        TextView textViewProject;
        TextView textViewObservationNumber;
        TextView textViewObservationDate;
        TextView textViewObservationStatus;
        TextView textViewElevateNCRDate;
        TextView textViewObservationType;
        TextView textViewElevateSWNDate;
        TextView textViewObservationDescription;
        TextView textViewElevateNCR;
        TextView textViewElevateSWN;
        CardView cardViewObservation;
        CheckBox checkBoxClose;

        public DataObjectHolder(View itemView) {
            super(itemView);

            // Overwrites the context given to the adapter's constructor with the inflated row's
            // context each time a holder is created.
            mContext = itemView.getContext();
            textViewObservationDescription = (TextView) itemView.findViewById(R.id.textView_Description);
            textViewObservationNumber = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textViewObservationDate = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textViewElevateNCR = (TextView) itemView.findViewById(R.id.textView_Elevate_NC_Value);
            textViewElevateSWN = (TextView) itemView.findViewById(R.id.textView_Elevate_SWN_Value);
            cardViewObservation = (CardView) itemView.findViewById(R.id.cardView_Observation);
            // Color.parseColor fails on a null or unrecognised string, so this relies on
            // onCreateViewHolder having assigned colorTheme just before.
            textViewObservationNumber.setTextColor(Color.parseColor(colorTheme));
        }

    }
    private Context mContext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    public Searched_Safety_Dashboard_Details_ObservationListAdapter(Context contextApp, ArrayList<QualityInternalObservationDetail> observationsArrayList) {
        this.mContext = contextApp;
        this.observationsArrayList = observationsArrayList;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_cardview_quality_dashboard_details_observation_list_item, parent, false);
        // Set before the holder is built on the next line because the holder's constructor reads
        // it.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        // String concatenation turns every getter result into text, so a missing value is shown as
        // "null" rather than left blank.
        holder.textViewObservationDescription.setText("" + observationsArrayList.get(position).getObservationDescription());
        holder.textViewObservationNumber.setText("" + observationsArrayList.get(position).getObservationNumber());
        holder.textViewObservationDate.setText("" + observationsArrayList.get(position).getObservationDate());
        holder.textViewElevateNCR.setText("" + observationsArrayList.get(position).getElevateNCR());
        holder.textViewElevateSWN.setText("" + observationsArrayList.get(position).getElevateSWN());


    }

    @Override
    public int getItemCount() {
        return observationsArrayList.size();
    }


    /**
     * Returns the adapter's own list, not a copy, so any change the caller makes alters what the
     * adapter draws the next time it is notified.
     */
    public ArrayList<QualityInternalObservationDetail> getObservationList() {
        return observationsArrayList;
    }


}
