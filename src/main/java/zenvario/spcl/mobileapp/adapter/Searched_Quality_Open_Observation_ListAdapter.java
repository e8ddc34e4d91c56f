/*
 * Shows searched quality open observations as cards, each with description, project, region,
 * number, date, type, status, an optional elevation line and a close checkbox. onBindViewHolder
 * derives the elevation line and the checkbox's state and clickability from the row's observation
 * and inspection status. It then writes checkbox changes back into the list items and reports them
 * through OnSelection. A card tap reports position, observation number and observation id through
 * OnRecylerViewClickable, and getObservationList hands back the same list carrying the close flags
 * the user toggled.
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
import java.util.List;

public class Searched_Quality_Open_Observation_ListAdapter extends RecyclerView.Adapter<Searched_Quality_Open_Observation_ListAdapter.DataObjectHolder> {
    /**
     * Kept by reference; checkbox changes mutate its items in place, and getObservationList
     * returns this same object.
     */
    private List<Quality_OpenObservationDetail> inspectionArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Replaced by each holder's item-view context in the DataObjectHolder constructor.
     */
    private Context mContext;
    private String colorTheme;
    private OnRecylerViewClickable onRecylerViewClickable;
    private OnSelection onSelection;


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_quality_inspection_open_observation_list_item, parent, false);

        // Must be set before the holder is constructed on the next line, because the holder
        // constructor parses it to colour the observation number.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    public Searched_Quality_Open_Observation_ListAdapter(Context mContext, List<Quality_OpenObservationDetail> observation_detailsModelList, OnRecylerViewClickable onRecylerViewClickable, OnSelection onSelection1) {
        this.mContext = mContext;
        this.inspectionArrayList = observation_detailsModelList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.onSelection = onSelection1;
    }


    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        // Appending "" turns each value into a String, so a null getter result shows as the text
        // null.
        holder.textViewObservationDescription.setText(inspectionArrayList.get(position).getObservationDescription() + "");
        holder.textViewProject.setText(inspectionArrayList.get(position).getProject());
        holder.textViewRegion.setText(inspectionArrayList.get(position).getRegion() + "");
        holder.textViewObservationNumber.setText(inspectionArrayList.get(position).getObservationNumber() + "");
        holder.textViewObservationDate.setText(inspectionArrayList.get(position).getObservationDate() + "");
        holder.textViewObservationType.setText(inspectionArrayList.get(position).getObservationType() + "");
        holder.textViewObservationStatus.setText(inspectionArrayList.get(position).getObservationStatusName() + "");
        // An NCR elevation takes priority over an SWN one. When the NCR value is non-null,
        // non-empty and not exactly "null", only the NCR pair is shown; otherwise the SWN value is
        // tested the same way, and with neither present all four views are hidden. Each branch
        // sets all four visibilities so a recycled holder keeps nothing from its previous row.
        if (((inspectionArrayList.get(position).getElevateNCR() != null) && !inspectionArrayList.get(position).getElevateNCR().isEmpty()) && !(inspectionArrayList.get(position).getElevateNCR().equals("null"))) {
            holder.textViewElevateNC.setText(inspectionArrayList.get(position).getElevateNCR() + "");
            holder.textViewElevateNCDate.setText(inspectionArrayList.get(position).getElevateNCRDate() + "");
            holder.textViewElevateNC.setVisibility(View.VISIBLE);
            holder.textViewElevateNCDate.setVisibility(View.VISIBLE);
            holder.textViewElevateSWN.setVisibility(View.GONE);
            holder.textViewElevateSWNDate.setVisibility(View.GONE);

        } else if ((inspectionArrayList.get(position).getElevateSWN() != null) && !inspectionArrayList.get(position).getElevateSWN().isEmpty() && !(inspectionArrayList.get(position).getElevateSWN().equals("null"))) {
            holder.textViewElevateSWN.setText(inspectionArrayList.get(position).getElevateSWN() + "");
            holder.textViewElevateSWNDate.setText(inspectionArrayList.get(position).getElevateSWNDate() + "");
            holder.textViewElevateSWN.setVisibility(View.VISIBLE);
            holder.textViewElevateSWNDate.setVisibility(View.VISIBLE);
            holder.textViewElevateNC.setVisibility(View.GONE);
            holder.textViewElevateNCDate.setVisibility(View.GONE);

        } else {
            holder.textViewElevateNC.setVisibility(View.GONE);
            holder.textViewElevateNCDate.setVisibility(View.GONE);
            holder.textViewElevateSWN.setVisibility(View.GONE);
            holder.textViewElevateSWNDate.setVisibility(View.GONE);
        }
        // Detaching the listener first keeps the setChecked calls during binding from firing the
        // listener left from this holder's previous row, which would write into that row's model
        // and call onSelection.
        holder.checkBoxClose.setOnCheckedChangeListener(null);
        //if true, your checkbox will be selected, else unselected
        if (inspectionArrayList.get(position).isClose()) {
            holder.checkBoxClose.setChecked(inspectionArrayList.get(position).isClose());
        } else {
            holder.checkBoxClose.setChecked(inspectionArrayList.get(position).isClose());
        }
        // Requires a non-null status name and a status id that Integer.parseInt accepts, or
        // binding throws. A row counts as closed when its status name is Closed in any case or its
        // id equals OBSERVATION_CLOSED_STATUS_ID_KEY. Closed rows are shown checked without
        // changing their model's close flag, because the listener is detached at this point.
        if ((!inspectionArrayList.get(position).getObservationStatusName().equalsIgnoreCase("Closed")) && !(Integer.parseInt(inspectionArrayList.get(position).getObservationStatusId()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY)) {
            holder.checkBoxClose.setChecked(inspectionArrayList.get(position).isClose());
            holder.checkBoxClose.setClickable(true);
            holder.checkBoxClose.setFocusable(true);
        } else {// Closed status.
            holder.checkBoxClose.setChecked(true);
            holder.checkBoxClose.setClickable(false);
            holder.checkBoxClose.setFocusable(false);
        }
        // This check runs after the closed-status block and decides clickability on its own: an
        // inspection status of Open, in any case, locks the checkbox, and any other status makes
        // it clickable, closed rows included. Requires a non-null inspection status.
        if (inspectionArrayList.get(position).getInspectionStatus().equalsIgnoreCase("Open")) {
            holder.checkBoxClose.setClickable(false);
            holder.checkBoxClose.setFocusable(false);
        } else {
            holder.checkBoxClose.setClickable(true);
            holder.checkBoxClose.setFocusable(true);

        }
        // The row's model travels on the checkbox tag so that the listener updates the object that
        // was bound.
        holder.checkBoxClose.setTag(inspectionArrayList.get(position));
        holder.checkBoxClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) buttonView;
                // Both the tagged model and the item at the captured position get the new close
                // flag, and then OnSelection receives the checked state together with that
                // position.
                Quality_OpenObservationDetail detailModel = (Quality_OpenObservationDetail) cb.getTag();
                detailModel.setClose(cb.isChecked());
                inspectionArrayList.get(position).setClose(cb.isChecked());
                onSelection.onSelection(cb.isChecked(), position);
            }
        });

        holder.cardViewObservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A card tap passes the position, observation number and observation id to the
                // click listener.
                onRecylerViewClickable.onRecyclerItemClicked(position, inspectionArrayList.get(position).getObservationNumber(), inspectionArrayList.get(position).getObservationID());
            }
        });

    }

    @Override
    public int getItemCount() {
        return inspectionArrayList.size();
    }


    /**
     * Casts rather than copies, so it throws ClassCastException if the constructor received a List
     * that is not an ArrayList; callers get the live list with the close flags set by the
     * checkboxes.
     */
    public ArrayList<Quality_OpenObservationDetail> getObservationList() {
        return (ArrayList<Quality_OpenObservationDetail>) inspectionArrayList;
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewObservationDescription, textViewProject, textViewRegion, textViewObservationNumber, textViewObservationDate, textViewObservationType, textViewElevateNC, textViewElevateNCDate, textViewElevateSWN, textViewElevateSWNDate, textViewObservationStatus;

        CheckBox checkBoxClose;
        CardView cardViewObservation;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Overwrites the adapter's mContext with this item view's context every time a holder
            // is created.
            mContext = itemView.getContext();

            textViewObservationDescription = itemView.findViewById(R.id.textView_Description_Value);
            textViewProject = itemView.findViewById(R.id.textView_Project_Value);
            textViewRegion = itemView.findViewById(R.id.textView_Region_Value);
            textViewObservationNumber = itemView.findViewById(R.id.textView_Number_Value);
            textViewObservationDate = itemView.findViewById(R.id.textView_Date_Value);
            textViewObservationType = itemView.findViewById(R.id.textView_Type_Value);
            textViewElevateNC = itemView.findViewById(R.id.textView_Elevate_NCR_Value);
            textViewElevateNCDate = itemView.findViewById(R.id.textView_Elevate_NCR_Date_Value);
            textViewElevateSWN = itemView.findViewById(R.id.textView_Elevate_SWN_Value);
            textViewElevateSWNDate = itemView.findViewById(R.id.textView_Elevate_SWN_Date_Value);
            textViewObservationStatus = itemView.findViewById(R.id.textView_Status_Value);
            checkBoxClose = itemView.findViewById(R.id.checkbox_Close);
            cardViewObservation = itemView.findViewById(R.id.cardView_Observation);

            // Only the observation number takes the theme colour, which onCreateViewHolder sets
            // just before this constructor runs.
            textViewObservationNumber.setTextColor(Color.parseColor(colorTheme));

        }
    }


}
