/*
 * Binds a list of internal quality observations into cards with status colouring, NCR or SWN
 * escalation details and a close checkbox, and reports user actions through two callbacks.
 * onCreateViewHolder inflates a row and reads the theme colour before building a DataObjectHolder,
 * which also replaces the adapter's mContext with the row's context. onBindViewHolder fills the
 * texts, then decides the checkbox state and clickability in a fixed order of rules. Ticking a box
 * writes the new flag into the observation itself and calls OnSelection, and a card tap goes to
 * OnRecylerViewClickable. getObservationList hands back the same list, so the caller can read the
 * flags the user changed.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.OnSelection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.QualityInternalObservationDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Searched_Quality_Observation_ListAdapter extends RecyclerView.Adapter<Searched_Quality_Observation_ListAdapter.DataObjectHolder> {

    /**
     * Set by the constructor, then replaced by each new holder with its row view's context;
     * binding uses it to load colours and drawables.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, and may be null after the constructor; checkbox changes are
     * written into its items.
     */
    private ArrayList<QualityInternalObservationDetail> observationsArrayList = new ArrayList<>();
    private OnRecylerViewClickable onRecylerViewClickable;
    private OnSelection onSelection;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Overwritten on every onCreateViewHolder from globalTheme, and read by the holder constructor
     * to tint the observation number.
     */
    private String colorTheme;

    public Searched_Quality_Observation_ListAdapter(Context context, ArrayList<QualityInternalObservationDetail> quality_observationsArrayList, OnRecylerViewClickable onRecylerViewClickable, OnSelection onSelection) {
        this.mContext = context;
        this.observationsArrayList = quality_observationsArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.onSelection = onSelection;
    }

    /**
     * A new SPCL_UniversalFunctions is built for each holder from the parent's context, and
     * fontTheme runs before the row layout is inflated.
     */
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final DataObjectHolder holder;
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_quality_internal_observation_list_item, parent, false);
        // the holder reads colorTheme, so it must be set first
        colorTheme = spcl_universalFunctions.globalTheme();
        holder = new DataObjectHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final Searched_Quality_Observation_ListAdapter.DataObjectHolder holder, final int position) {

        // With a null list the holder is returned untouched and keeps whatever the recycled row
        // showed.
        if (observationsArrayList != null) {
            // The "" + prefix turns a null field into the text "null"; the project line has no
            // prefix and passes its value straight to setText.
            holder.textViewObservationDescription.setText("" + observationsArrayList.get(position).getObservationDescription());
            holder.textViewProject.setText(observationsArrayList.get(position).getProject());
            holder.textViewRegion.setText("" + observationsArrayList.get(position).getRegion());
            holder.textViewObservationNumber.setText("" + observationsArrayList.get(position).getObservationNumber());
            holder.textViewObservationDate.setText("" + observationsArrayList.get(position).getObservationDate());
            holder.textViewObservationType.setText("" + observationsArrayList.get(position).getObservationType());

            holder.textViewElevateNCR.setText("" + observationsArrayList.get(position).getElevateNCR());
            holder.textViewElevateSWN.setText("" + observationsArrayList.get(position).getElevateSWN());

            holder.textViewObservationStatus.setText("" + observationsArrayList.get(position).getObservationStatusName());

            // The status name must be non-null here. Only "Open", in any case, gets the open
            // colour and background; every other status gets the ongoing colour, and the else
            // branch leaves the background as it was.
            if (observationsArrayList.get(position).getObservationStatusName().equalsIgnoreCase("Open")) {
                holder.textViewObservationStatus.setText(observationsArrayList.get(position).getObservationStatusName());
                holder.textViewObservationStatus.setTextColor(ContextCompat.getColor(mContext, R.color.open_color));
                holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_open_status));
            } else {
                holder.textViewObservationStatus.setText(observationsArrayList.get(position).getObservationStatusName());
                holder.textViewObservationStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ongoing));
            }

            // NCR wins: when both NCR and SWN are set, only the NCR views are made visible, and
            // the SWN views keep their earlier visibility. When neither is set, all four views are
            // hidden.
            if (observationsArrayList.get(position).getElevateNCR() != null) {
                holder.textViewElevateNCR.setText(observationsArrayList.get(position).getElevateNCR());
                holder.textViewElevateNCR.setVisibility(View.VISIBLE);
                if (observationsArrayList != null) {
                    if (observationsArrayList.get(position).getElevateNCRDate() != null) {
                        holder.textViewElevateNCRDate.setText(observationsArrayList.get(position).getElevateNCRDate());
                        holder.textViewElevateNCRDate.setVisibility(View.VISIBLE);
                    } else {
                        holder.textViewElevateNCRDate.setVisibility(View.GONE);
                    }
                }
            } else if (observationsArrayList.get(position).getElevateSWN() != null) {
                holder.textViewElevateSWN.setText(observationsArrayList.get(position).getElevateSWN());
                holder.textViewElevateSWN.setVisibility(View.VISIBLE);
                if (observationsArrayList != null) {
                    if (observationsArrayList.get(position).getElevateSWNDate() != null) {
                        holder.textViewElevateSWNDate.setText(observationsArrayList.get(position).getElevateSWNDate());
                        holder.textViewElevateSWNDate.setVisibility(View.VISIBLE);
                    } else {
                        holder.textViewElevateSWNDate.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.textViewElevateNCR.setVisibility(View.GONE);
                holder.textViewElevateNCRDate.setVisibility(View.GONE);
                holder.textViewElevateSWN.setVisibility(View.GONE);
                holder.textViewElevateSWNDate.setVisibility(View.GONE);
            }

            // Removed before setChecked so that restoring this row's state cannot fire the
            // listener left from the item this recycled holder showed before, which would change
            // that item and call onSelection with its position.
            holder.checkBoxClose.setOnCheckedChangeListener(null);
            // The box first mirrors the item's isClose flag; the status rule below may override
            // it.
            if (observationsArrayList.get(position).isClose()) {
                holder.checkBoxClose.setChecked(observationsArrayList.get(position).isClose());
            } else {
                holder.checkBoxClose.setChecked(observationsArrayList.get(position).isClose());
            }

            // A row counts as closed when the name is "Closed" in any case or the numeric status
            // ID equals the constant. Because || short-circuits, parseInt runs only when the name
            // is not "Closed", and then the ID must parse as an int or a NumberFormatException is
            // thrown. A closed row shows ticked whatever isClose says.
            if (observationsArrayList.get(position).getObservationStatusName().equalsIgnoreCase("Closed") || Integer.parseInt(observationsArrayList.get(position).getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                holder.checkBoxClose.setChecked(true);
                holder.checkBoxClose.setClickable(false);
                holder.checkBoxClose.setFocusable(false);
            } else {
                holder.checkBoxClose.setChecked(observationsArrayList.get(position).isClose());
                holder.checkBoxClose.setClickable(true);
                holder.checkBoxClose.setFocusable(true);
            }

            // Clickability is decided in order: the status block, then this inspection-close
            // flag, then the BestPractice check. The flag unlocks only rows that are not closed,
            // so a closed row stays locked.
            if (observationsArrayList.get(position).isInspectionClose()
                    && !(observationsArrayList.get(position).getObservationStatusName().equalsIgnoreCase("Closed") || Integer.parseInt(observationsArrayList.get(position).getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY)) {
                 holder.checkBoxClose.setClickable(true);
                 holder.checkBoxClose.setFocusable(true);
            }
            else {
                holder.checkBoxClose.setClickable(false);
                holder.checkBoxClose.setFocusable(false);
            }

            // The tag carries the bound item, so the listener reads its model from the view rather
            // than from the adapter's state.
            holder.checkBoxClose.setTag(observationsArrayList.get(position));
            holder.checkBoxClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CheckBox check_Box = (CheckBox) buttonView;
                    QualityInternalObservationDetail model = (QualityInternalObservationDetail) check_Box.getTag();
                    model.setClose(check_Box.isChecked());
                    observationsArrayList.get(position).setClose(check_Box.isChecked());
                    onSelection.onSelection(check_Box.isChecked(), position);
                }
            });
            // The card passes the bind-time position, observation number and observation ID to the
            // click callback.
            holder.cardViewObservation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecylerViewClickable.onRecyclerItemClicked(position, observationsArrayList.get(position).getObservationNumber(), observationsArrayList.get(position).getObservationID());
                }
            });

            // This runs last, so a BestPractice row stays locked even when the inspection-close
            // rule made it clickable; its checked state is left as set above. The type name
            // constant must be non-null.
            if (observationsArrayList.get(position).getObservationTypeNameConstant().equalsIgnoreCase("BestPractice")){
                holder.checkBoxClose.setClickable(false);
                holder.checkBoxClose.setFocusable(false);
            }
        }
    }

    /**
     * The list must be non-null here, since size() is called on it.
     */
    @Override
    public int getItemCount() {
            return observationsArrayList.size();
    }

    /**
     * Returns the adapter's own list, so the caller sees the close flags that checkbox taps wrote.
     */
    public ArrayList<QualityInternalObservationDetail> getObservationList() {
        return observationsArrayList;
    }

    /**
     * An inner class, so it can read colorTheme and write mContext on the adapter that created it.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewObservationDescription, textViewRegion, textViewProject, textViewObservationNumber,
                textViewObservationDate, textViewObservationType, textViewElevateNCR, textViewElevateNCRDate,
                textViewElevateSWN,textViewElevateSWNDate, textViewObservationStatus;
        CheckBox checkBoxClose;
        CardView cardViewObservation;
        LinearLayout linearlayout;


        public DataObjectHolder(View itemView) {
            super(itemView);
            // Binding after this loads colours and drawables through the row view's context
            // instead of the one passed to the constructor.
            mContext = itemView.getContext();
            linearlayout = (LinearLayout) itemView.findViewById(R.id.linerLayoutMainScreen);
            textViewObservationDescription = (TextView) itemView.findViewById(R.id.textView_Description);
            textViewProject = (TextView) itemView.findViewById(R.id.textView_Project_Value);
            textViewRegion = (TextView) itemView.findViewById(R.id.textView_Region_Value);
            textViewObservationNumber = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textViewObservationDate = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textViewObservationType = (TextView) itemView.findViewById(R.id.textView_Type_Value);
            textViewElevateNCR = (TextView) itemView.findViewById(R.id.textView_Elevate_NC_Value);
            textViewElevateNCRDate = (TextView) itemView.findViewById(R.id.textView_Elevate_NC_Date_Value);
            textViewElevateSWN = (TextView) itemView.findViewById(R.id.textView_Elevate_SWN_Value);
            textViewElevateSWNDate = (TextView) itemView.findViewById(R.id.textView_Elevate_SWN_Date_Value);
            textViewObservationStatus = (TextView) itemView.findViewById(R.id.textView_Status_Value);
            checkBoxClose = (CheckBox) itemView.findViewById(R.id.checkbox_Close);
            cardViewObservation = (CardView) itemView.findViewById(R.id.cardView_Observation);
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour and throws
            // IllegalArgumentException otherwise.
            textViewObservationNumber.setTextColor(Color.parseColor(colorTheme));
        }

    }
}
