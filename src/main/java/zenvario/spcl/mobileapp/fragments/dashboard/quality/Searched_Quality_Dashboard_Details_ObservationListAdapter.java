/*
 * Binds quality observation records into cards showing the description, number, date and the two
 * elevate values, and gives callers the backing list through getObservationList.
 * onCreateViewHolder fetches the theme colour into a field before it builds the holder, and the
 * holder's constructor uses that colour for the observation number. Each holder's constructor also
 * replaces the adapter's mContext with its item view's context.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.quality;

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

public class Searched_Quality_Dashboard_Details_ObservationListAdapter extends RecyclerView.Adapter<Searched_Quality_Dashboard_Details_ObservationListAdapter.DataObjectHolder> {
    private Context mContext;

    private String colorTheme;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * The constructor always replaces this initial empty list with the list passed in.
     */
    private ArrayList<QualityInternalObservationDetail> observationsArrayList = new ArrayList<>();



    public Searched_Quality_Dashboard_Details_ObservationListAdapter(Context mContext,ArrayList<QualityInternalObservationDetail> observationArrayList) {
        this.mContext = mContext;
        this.observationsArrayList = observationArrayList;

    }

    @Override
    public DataObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // A helper is created for every inflated card, so the font and theme lookups repeat once
        // per view holder.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();


        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.custom_cardview_quality_dashboard_details_observation_list_item, parent, false);
        // This must be set before the holder is constructed below, because its constructor parses
        // colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();



        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;

    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {



        // Appending "" turns each value into text, so a null description, number, date or elevate
        // value shows as the word null.
        holder.textViewObservationDescription.setText(observationsArrayList.get(position).getObservationDescription() + "");
        holder.textViewObservationNumber.setText(observationsArrayList.get(position).getObservationNumber() + "");
        holder.textViewObservationDate.setText(observationsArrayList.get(position).getObservationDate() + "");
        holder.textViewElevateNCR.setText(observationsArrayList.get(position).getElevateNCR() + "");
        holder.textViewElevateSWN.setText(observationsArrayList.get(position).getElevateSWN() + "");



    }

    @Override
    public int getItemCount() {
        return observationsArrayList.size();
    }


    /**
     * Returns the same list the adapter binds from, so a caller that edits it changes what later
     * binds show and must notify the adapter to refresh visible rows.
     */
    public ArrayList<QualityInternalObservationDetail> getObservationList()
    {
        return observationsArrayList;
    }



    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewObservationDescription;
        TextView textViewObservationNumber;
        TextView textViewObservationDate;
        TextView textViewElevateNCR, textViewElevateSWN;
        TextView textViewObservationType;
        TextView textViewObservationStatus;
        TextView textViewElevateNCRDate;
        TextView textViewElevateSWNDate;
        CardView cardViewObservation;
        TextView textViewProject;
        TextView textViewRegion;
        CheckBox checkBoxClose;


        public DataObjectHolder(View itemView) {
            super(itemView);

             // Every holder built reassigns the outer adapter's mContext, so it ends up holding
             // the context of the most recently inflated item view.
             mContext = itemView.getContext();

            textViewObservationDescription = (TextView) itemView.findViewById(R.id.textView_Description);
            textViewObservationNumber = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textViewObservationDate = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textViewElevateNCR = (TextView) itemView.findViewById(R.id.textView_Elevate_NC_Value);
            textViewElevateSWN = (TextView) itemView.findViewById(R.id.textView_Elevate_SWN_Value);


            // Color.parseColor throws IllegalArgumentException unless the theme string is in a
            // form it accepts, such as #RRGGBB or a named colour.
            textViewObservationNumber.setTextColor(Color.parseColor(colorTheme));



        }


    }


}
