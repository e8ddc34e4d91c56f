/*
 * Lists quality inspection observations as cards and lets the user mark them for closing with a
 * checkbox. Each tick or untick is written to the model's close flag and reported through
 * OnSelection with the row position. A card click reports the position, description and
 * observation ID through OnRecylerViewClickable. Observations already closed, judged by status
 * name or status ID, show a ticked checkbox that cannot be changed. The holder constructor reads
 * the theme color that onCreateViewHolder stores, so that order must be kept.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.OnSelection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Quality_OpenObservationDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Quality_Open_Observation_ListAdapter extends RecyclerView.Adapter<Quality_Open_Observation_ListAdapter.DataObjectHolder>  {

    private Context mContext;
    /**
     * Rows to display; the adapter reads and updates close flags in these objects but never adds
     * or removes entries.
     */
    private ArrayList<Quality_OpenObservationDetail> observationArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private OnSelection onSelection;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme color from globalTheme(); it stays null until the first onCreateViewHolder call.
     */
    private  String colorTheme;
    /**
     * Holds one card's views; its constructor also replaces mContext with the item view's context.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewObservationDescription, textViewProject, textViewRegion, textViewObservationNumber, textViewObservationDate, textViewObservationType ,textViewElevateNCR,
                textViewElevateNCRDate,textViewElevateSWN,textViewElevateSWNDate,textViewStatus;
        CheckBox checkBoxClose;
        CardView cardViewObservation;
        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext=itemView.getContext();
            textViewObservationDescription = (TextView) itemView.findViewById(R.id.textView_Description_Value);
            textViewProject = (TextView) itemView.findViewById(R.id.textView_Project_Value);
            textViewRegion = (TextView) itemView.findViewById(R.id.textView_Region_Value);
            textViewObservationNumber = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textViewObservationDate = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textViewObservationType = (TextView) itemView.findViewById(R.id.textView_Type_Value);
            textViewElevateNCR = (TextView) itemView.findViewById(R.id.textView_Elevate_NCR_Value);
            textViewElevateNCRDate = (TextView) itemView.findViewById(R.id.textView_Elevate_NCR_Date_Value);
            textViewElevateSWN = (TextView) itemView.findViewById(R.id.textView_Elevate_SWN_Value);
            textViewElevateSWNDate = (TextView) itemView.findViewById(R.id.textView_Elevate_SWN_Date_Value);
            textViewStatus = (TextView) itemView.findViewById(R.id.textView_Status_Value);
            checkBoxClose=(CheckBox) itemView.findViewById(R.id.checkbox_Close);
            cardViewObservation = (CardView) itemView.findViewById(R.id.cardView_Observation);

            // Parses colorTheme, so the color must already be set when a holder is built.
            textViewObservationNumber.setTextColor(Color.parseColor(colorTheme));

        }

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_cardview_quality_inspection_open_observation_list_item, parent, false);
        // Stored before the holder constructor runs, because that constructor parses it.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    public Quality_Open_Observation_ListAdapter(Context mContext, ArrayList<Quality_OpenObservationDetail> observationArrayList,
                                                OnRecylerViewClickable onRecylerViewClickable, OnSelection onSelection) {
        this.mContext = mContext;
        this.observationArrayList = observationArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.onSelection = onSelection;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        // Concatenating with "" turns a null value into the text "null" instead of passing null to
        // setText.
        holder.textViewObservationDescription.setText("" + observationArrayList.get(position).getObservationDescription());
        holder.textViewProject.setText(observationArrayList.get(position).getProject());
        holder.textViewRegion.setText("" + observationArrayList.get(position).getRegion());
        holder.textViewObservationNumber.setText(observationArrayList.get(position).getObservationNumber());
        holder.textViewObservationDate.setText(observationArrayList.get(position).getObservationDate());
        holder.textViewObservationType.setText(observationArrayList.get(position).getObservationType());
        holder.textViewStatus.setText("" + observationArrayList.get(position).getObservationStatusName());
        // The old listener is removed first, so setting this row's checked state does not fire the
        // listener left over from the row this holder showed before.
        holder.checkBoxClose.setOnCheckedChangeListener(null);
        holder.checkBoxClose.setChecked(observationArrayList.get(position).isClose());

        // Only the exact status name "Open" gets the green background.
        if (observationArrayList.get(position).getObservationStatusName().equals("Open")){

            holder.textViewStatus.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }

        // NCR elevation takes priority over SWN. A value counts only when it is non-null,
        // non-empty and not the literal text "null", and if both are set, only the NCR pair is
        // shown.
        if(observationArrayList.get(position).getElevateNCR() != null && !observationArrayList.get(position).getElevateNCR().isEmpty()
                && !(observationArrayList.get(position).getElevateNCR()).equals("null"))
        {
            holder.textViewElevateNCR.setVisibility(View.VISIBLE);
            holder.textViewElevateNCRDate.setVisibility(View.VISIBLE);
            holder.textViewElevateNCR.setText(""+observationArrayList.get(position).getElevateNCR());
            holder.textViewElevateNCRDate.setText(""+observationArrayList.get(position).getElevateNCRDate());
            holder.textViewElevateSWN.setVisibility(View.GONE);
            holder.textViewElevateSWNDate.setVisibility(View.GONE);
        }
        else if(observationArrayList.get(position).getElevateSWN() != null && !observationArrayList.get(position).getElevateSWN().isEmpty()
                && !(observationArrayList.get(position).getElevateSWN()).equals("null"))
        {
            holder.textViewElevateSWN.setVisibility(View.VISIBLE);
            holder.textViewElevateSWNDate.setVisibility(View.VISIBLE);
            holder.textViewElevateSWN.setText(""+observationArrayList.get(position).getElevateSWN());
            holder.textViewElevateSWNDate.setText(""+observationArrayList.get(position).getElevateSWNDate());
            holder.textViewElevateNCR.setVisibility(View.GONE);
            holder.textViewElevateNCRDate.setVisibility(View.GONE);
        }
        else
        {
            // Every branch sets the visibility of all four elevation views, so a recycled holder
            // never keeps the elevation views of its previous row.
            holder.textViewElevateNCR.setVisibility(View.GONE);
            holder.textViewElevateNCRDate.setVisibility(View.GONE);
            holder.textViewElevateSWN.setVisibility(View.GONE);
            holder.textViewElevateSWNDate.setVisibility(View.GONE);
        }

        holder.checkBoxClose.setOnCheckedChangeListener(null);
        if (observationArrayList.get(position).isClose()){
            holder.checkBoxClose.setChecked(observationArrayList.get(position).isClose());
        }
        else{
            holder.checkBoxClose.setChecked(observationArrayList.get(position).isClose());
        }

        // A row counts as closed when its status name is "Closed" in any case, or its status ID
        // parsed as an int equals OBSERVATION_CLOSED_STATUS_ID_KEY. The name test short-circuits,
        // so the ID is parsed only when the name is not "Closed", and a non-numeric ID then throws
        // NumberFormatException.
        if (observationArrayList.get(position).getObservationStatusName().equalsIgnoreCase("Closed")
                || Integer.parseInt(observationArrayList.get(position).getObservationStatusId()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY ) {
            // Closed rows show as ticked and ignore taps.
            holder.checkBoxClose.setChecked(true);
            holder.checkBoxClose.setClickable(false);
            holder.checkBoxClose.setFocusable(false);
        }
        else{
            // Open rows follow the model's flag and become clickable again, since the holder may
            // last have shown a closed row.
            holder.checkBoxClose.setChecked(observationArrayList.get(position).isClose());
            holder.checkBoxClose.setClickable(true);
            holder.checkBoxClose.setFocusable(true);
        }

        // The model is stored as the tag so the listener can reach it through the view it
        // receives.
        holder.checkBoxClose.setTag(observationArrayList.get(position));
        // Attached after every setChecked call above, so the bind-time updates do not trigger it.
        holder.checkBoxClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                CheckBox checkbox = (CheckBox) buttonView;
                ((Quality_OpenObservationDetail) checkbox.getTag()).setClose((checkbox.isChecked()));
                // The flag is written both through the tag and at the captured position; then
                // OnSelection receives the new state and that position.
                observationArrayList.get(position).setClose(checkbox.isChecked());

                onSelection.onSelection(checkbox.isChecked(), position);
            }
        });

        // Implement onClick for the Card item click
        holder.cardViewObservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arguments are passed in the order position, description, then observation ID.
                onRecylerViewClickable.onRecyclerItemClicked(
                        position,
                        observationArrayList.get(position).getObservationDescription(),
                        observationArrayList.get(position).getObservationID());
            }
        });
    }



    @Override
    public int getItemCount() {
        // The count comes straight from the list, which this adapter never resizes.
        return observationArrayList.size();
    }

}
