/*
 * Binds a list of InternalObservationDetail items to card rows in a RecyclerView: it fills the
 * text fields, picks which escalation pair (NC or SWN) to show, and drives a close checkbox on
 * each row. Toggling that box writes the new flag back into the bound item and reports it, with
 * the row position, through OnSelection. A tap on the card reports position, observation number
 * and ID through OnRecylerViewClickable. onCreateViewHolder must set colorTheme before it builds a
 * holder, because the holder constructor and the checkbox listener both parse it as a color.
 * getObservationList returns the same list object the adapter edits, so callers see the current
 * close flags.
 */
package zenvario.spcl.mobileapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.OnSelection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InternalObservationDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class Searched_Observation_ListAdapter extends RecyclerView.Adapter<Searched_Observation_ListAdapter.DataObjectHolder> {
    /**
     * Overwritten with the item view's context each time a holder is built, so after the first
     * onCreateViewHolder it no longer holds the constructor's value.
     */
    private Context mContext;
    /**
     * Color string from globalTheme(). It is null until the first onCreateViewHolder and is parsed
     * by Color.parseColor in the holder constructor and in the checkbox listener.
     */
    private String colorTheme;
    /**
     * The list being shown; its items are changed in place when a close checkbox toggles.
     */
    private List<InternalObservationDetail> inspectionArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private OnSelection onSelection;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Caches a row's views so each bind can fill them without repeated findViewById lookups.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewObservationDescription;
        TextView textViewObservationNumber;
        TextView textViewObservationDate;
        TextView textViewObservationType;
        TextView textViewProject;
        TextView textViewRegion;
        TextView textViewElevateNC;
        TextView textViewElevateNCDate;
        TextView textViewElevateSWN;
        TextView textViewElevateSWNDate;
        CheckBox checkBoxClose;
        TextView textViewObservationStatus;
        CardView cardViewObservation;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewObservationDescription = itemView.findViewById(R.id.textView_Description);
            textViewProject = itemView.findViewById(R.id.textView_Project_Value);
            textViewRegion = itemView.findViewById(R.id.textView_Region_Value);
            textViewObservationNumber = itemView.findViewById(R.id.textView_Number_Value);
            textViewObservationDate = itemView.findViewById(R.id.textView_Date_Value);
            textViewObservationType = itemView.findViewById(R.id.textView_Type_Value);
            textViewElevateNC = itemView.findViewById(R.id.textView_Elevate_NC_Value);
            textViewElevateNCDate = itemView.findViewById(R.id.textView_Elevate_NC_Date_Value);
            textViewElevateSWN = itemView.findViewById(R.id.textView_Elevate_SWN_Value);
            textViewElevateSWNDate = itemView.findViewById(R.id.textView_Elevate_SWN_Date_Value);
            textViewObservationStatus = itemView.findViewById(R.id.textView_Status_Value);
            checkBoxClose = itemView.findViewById(R.id.checkbox_Close);
            cardViewObservation = itemView.findViewById(R.id.cardView_Observation);

            // set Global theme color
            if (checkBoxClose.isChecked()) {
                // Reached only if the checkbox is checked as inflated from the layout; boxes
                // checked later get their tint in the change listener instead.
                checkBoxClose.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // attachToRoot is false because RecyclerView attaches the row itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_internal_observation_list_item, parent, false);

        // set Global theme color
        colorTheme = spcl_universalFunctions.globalTheme();

        DataObjectHolder dataObjectHolder = new DataObjectHolder(listItem);
        return dataObjectHolder;
    }


    /**
     * Keeps the caller's list by reference without copying or null-checking it, so edits on either
     * side show in both.
     */
    public Searched_Observation_ListAdapter(Context mContext, List<InternalObservationDetail> inspectionArrayList,
                                            OnRecylerViewClickable onRecylerViewClickable, OnSelection onSelection) {
        this.mContext = mContext;
        this.inspectionArrayList = inspectionArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.onSelection = onSelection;
    }

    /**
     * A recycled holder still carries the previous row's state, so this method resets texts,
     * escalation visibility, checked state, clickability and both listeners.
     */
    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, @SuppressLint("RecyclerView") int position) {
        // Prefixing "" turns a null field into the text "null" instead of passing null to setText;
        // lines without the prefix pass the getter's value as is.
        holder.textViewObservationDescription.setText("" + inspectionArrayList.get(position).getObservationDescription());
        holder.textViewProject.setText(inspectionArrayList.get(position).getProject());
        holder.textViewRegion.setText("" + inspectionArrayList.get(position).getRegion());
        holder.textViewObservationNumber.setText("" + inspectionArrayList.get(position).getObservationNumber());
        holder.textViewObservationDate.setText("" + inspectionArrayList.get(position).getObservationDate());
        holder.textViewObservationType.setText("" + inspectionArrayList.get(position).getObservationType());
        holder.textViewObservationStatus.setText("" + inspectionArrayList.get(position).getObservationStatus());
        holder.textViewElevateNC.setText(inspectionArrayList.get(position).getIsEscalatedToNCR());
        holder.textViewElevateSWN.setText(inspectionArrayList.get(position).getIsEscalatedToSWN());

        // A value counts only if it is non-null, non-empty and not the literal text "null", and NC
        // is tested first. For example, elevateNCR "" with elevateSWN "Y" falls to the second
        // branch and fills the SWN views.
        if (inspectionArrayList.get(position).getElevateNCR() != null && !inspectionArrayList.get(position).getElevateNCR().isEmpty() && !inspectionArrayList.get(position).getElevateNCR().equals("null")) {
            holder.textViewElevateNC.setText(inspectionArrayList.get(position).getIsEscalatedToNCR());
            holder.textViewElevateNCDate.setText("" + inspectionArrayList.get(position).getElvateNCDate());
            holder.textViewElevateNC.setVisibility(View.VISIBLE);
            holder.textViewElevateNCDate.setVisibility(View.VISIBLE);
        } else if (inspectionArrayList.get(position).getElevateSWN() != null && !inspectionArrayList.get(position).getElevateSWN().isEmpty() && !inspectionArrayList.get(position).getElevateSWN().equals("null")) {
            holder.textViewElevateSWN.setText(inspectionArrayList.get(position).getIsEscalatedToSWN());
            holder.textViewElevateSWNDate.setText("" + inspectionArrayList.get(position).getElevateSWNDate());
            holder.textViewElevateSWN.setVisibility(View.VISIBLE);
            holder.textViewElevateSWNDate.setVisibility(View.VISIBLE);
        } else {
            // Neither escalation is set, so all four escalation views are hidden.
            holder.textViewElevateNC.setVisibility(View.GONE);
            holder.textViewElevateNCDate.setVisibility(View.GONE);
            holder.textViewElevateSWN.setVisibility(View.GONE);
            holder.textViewElevateSWNDate.setVisibility(View.GONE);
        }

        // Detached before any setChecked below, so restoring this row's state on a recycled holder
        // does not fire the previous row's listener, which would write the flag into another item
        // and call onSelection.
        holder.checkBoxClose.setOnCheckedChangeListener(null);
        // Both branches set the box to the item's own close flag.
        if (inspectionArrayList.get(position).isClose()) {
            holder.checkBoxClose.setChecked(inspectionArrayList.get(position).isClose());
        } else {
            holder.checkBoxClose.setChecked(inspectionArrayList.get(position).isClose());
        }

        // Disable "Close" functionality for observation, if it is already closed

        if (inspectionArrayList.get(position).getObservationStatus().equalsIgnoreCase("Closed")
                || Integer.parseInt(inspectionArrayList.get(position).getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
            // A closed observation shows as checked even when its close flag is false. No listener
            // is attached yet, so the item is not updated and onSelection is not called.
            // getObservationStatusID must parse as an int, or parseInt throws
            // NumberFormatException.
            holder.checkBoxClose.setChecked(true);
            holder.checkBoxClose.setClickable(false);
            holder.checkBoxClose.setFocusable(false);
        } else {
            holder.checkBoxClose.setChecked(inspectionArrayList.get(position).isClose());
            holder.checkBoxClose.setClickable(true);
            holder.checkBoxClose.setFocusable(true);
        }
        // This runs after the closed check. An inspection status of "Open" or "false" locks the box
        // even for open observations; any other status leaves a closed observation locked.
        if (inspectionArrayList.get(position).getInspectionStatus().equalsIgnoreCase("Open") || inspectionArrayList.get(position).getInspectionStatus().equalsIgnoreCase("false")) {
            // Trace: an inspection status of "OPEN" with observation status "Pending" is unlocked
            // by the block above and then locked again here.
            holder.checkBoxClose.setClickable(false);
            holder.checkBoxClose.setFocusable(false);
        } else if (!(inspectionArrayList.get(position).getObservationStatus().equalsIgnoreCase("Closed")
                || Integer.parseInt(inspectionArrayList.get(position).getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY)) {
            // Reached only when the inspection status is neither "Open" nor "false" and the
            // observation is not closed, so the box stays unlocked.
            holder.checkBoxClose.setClickable(true);
            holder.checkBoxClose.setFocusable(true);
        }

        // The item travels on the checkbox, so the listener can read the object from the view
        // itself.
        holder.checkBoxClose.setTag(inspectionArrayList.get(position));

        // Attached only after all state is set, so it fires for user toggles and not for the
        // restores above. It uses the position captured when this bind ran, which the
        // @SuppressLint on the parameter permits.
        holder.checkBoxClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                CheckBox cb = (CheckBox) buttonView;
                // The tint is applied on every change, including an uncheck, and needs colorTheme
                // to be set already.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                InternalObservationDetail observationDetail = (InternalObservationDetail) cb.getTag();
                // Both the tagged item and the list entry at position are updated; they are the
                // same object unless the list changed after this bind.
                observationDetail.setClose(cb.isChecked());
                inspectionArrayList.get(position).setClose(cb.isChecked());
                onSelection.onSelection(cb.isChecked(), position);
            }
        });

        holder.cardViewObservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes position, observation number and observation ID to the click handler.
                onRecylerViewClickable.onRecyclerItemClicked(position, inspectionArrayList.get(position).getObservationNumber(), inspectionArrayList.get(position).getObservationID());
            }
        });

        // Checked last, so it overrides any unlock above. A BestPractice observation keeps its
        // checked state but cannot be toggled, and a null type constant skips this step.
        if ((inspectionArrayList.get(position).getObservationTypeNameConstant() != null)
                && inspectionArrayList.get(position).getObservationTypeNameConstant().equalsIgnoreCase("BestPractice")) {
            holder.checkBoxClose.setClickable(false);
            holder.checkBoxClose.setFocusable(false);
        }
    }


    @Override
    public int getItemCount() {
        return inspectionArrayList.size();
    }

    /**
     * Returns the adapter's own list cast to ArrayList; the list given to the constructor must be
     * an ArrayList, or the cast throws ClassCastException.
     */
    public ArrayList<InternalObservationDetail> getObservationList(){
        return (ArrayList<InternalObservationDetail>) inspectionArrayList;
    }
}
