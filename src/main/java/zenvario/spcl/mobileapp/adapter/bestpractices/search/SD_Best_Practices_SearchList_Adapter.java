/*
 * Shows best-practice search results in a RecyclerView as cards, one card per observation record.
 * onCreateViewHolder reads the global theme colour into colorTheme before it builds each holder,
 * so the holder constructor and onBindViewHolder can both parse it. onBindViewHolder copies one
 * record's fields into the card's text views, sets the close checkbox from the record and tints it
 * with that colour. A tap anywhere on a card passes the row position, description and observation
 * id to the listener given at construction.
 */
package zenvario.spcl.mobileapp.adapter.bestpractices.search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InternalObservationDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class SD_Best_Practices_SearchList_Adapter extends RecyclerView.Adapter<SD_Best_Practices_SearchList_Adapter.DataObjectHolder> {

    /**
     * Held by reference from the constructor; its size is the item count, and each adapter
     * position indexes it directly.
     */
    private List<InternalObservationDetail> inspectionArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private Context mContext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Colour string passed to Color.parseColor; it is filled in onCreateViewHolder and read by
     * both the holder constructor and onBindViewHolder.
     */
    private String colorTheme;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_cardview_safety_best_practices_search_list_item, parent, false);
        // Set before the holder is created because the DataObjectHolder constructor may parse
        // colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);

        return dataObjectHolder;
    }

    public SD_Best_Practices_SearchList_Adapter(Context context, List<InternalObservationDetail> inspectionModelArrayList,
                                                OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = context;
        this.inspectionArrayList = inspectionModelArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.textViewObservationDescription.setText(inspectionArrayList.get(position).getObservationDescription() + "");
        holder.textViewProject.setText(inspectionArrayList.get(position).getProject());
        holder.textViewRegion.setText(inspectionArrayList.get(position).getRegion() + "");
        holder.textViewObservationNumber.setText(inspectionArrayList.get(position).getObservationNumber() + "");
        holder.textViewObservationDate.setText(inspectionArrayList.get(position).getObservationDate() + "");
        holder.textViewObservationType.setText(inspectionArrayList.get(position).getObservationType() + "");
        holder.textViewElevateNC.setText(inspectionArrayList.get(position).getElvateNC() + "");
        holder.textViewElevateNCDate.setText(inspectionArrayList.get(position).getElvateNCDate() + "");
        holder.textViewElevateSWN.setText(inspectionArrayList.get(position).getElevateSWN() + "");
        holder.textViewElevateSWNDate.setText(inspectionArrayList.get(position).getElevateSWNDate() + "");
        holder.textViewObservationStatus.setText(inspectionArrayList.get(position).getObservationStatus() + "");
        // The checked state comes from the record's close flag, and the tint is applied again on
        // every bind so that recycled cards keep the theme colour.
        holder.checkBoxClose.setChecked(inspectionArrayList.get(position).isClose());
        holder.checkBoxClose.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        // Each bind replaces the card's listener with one that captures the position being bound,
        // so a recycled card reports the row it currently shows.
        holder.cardViewObservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position, inspectionArrayList.get(position).getObservationDescription(),
                        inspectionArrayList.get(position).getObservationID() );
            }
        });


    }

    @Override
    public int getItemCount() {
        return inspectionArrayList.size();
    }

    /**
     * Looks up every card view once when the holder is created, so binding only has to set values.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewObservationDescription;
        TextView textViewProject;
        TextView textViewRegion;
        TextView textViewObservationNumber;
        TextView textViewObservationDate;
        TextView textViewObservationType;
        TextView textViewElevateNC;
        TextView textViewElevateNCDate;
        TextView textViewElevateSWN;
        TextView textViewElevateSWNDate;
        TextView textViewObservationStatus;
        CheckBox checkBoxClose;
        CardView cardViewObservation;


        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's mContext with the item view's context.
            mContext = itemView.getContext();
            textViewObservationDescription = (TextView) itemView.findViewById(R.id.textView_Description);
            textViewProject = (TextView) itemView.findViewById(R.id.textView_Project_Value);
            textViewRegion = (TextView) itemView.findViewById(R.id.textView_Region_Value);
            textViewObservationNumber = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textViewObservationDate = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textViewObservationType = (TextView) itemView.findViewById(R.id.textView_Type_Value);
            textViewElevateNC = (TextView) itemView.findViewById(R.id.textView_Elevate_NC_Value);
            textViewElevateNCDate = (TextView) itemView.findViewById(R.id.textView_Elevate_NC_Date_Value);
            textViewElevateSWN = (TextView) itemView.findViewById(R.id.textView_Elevate_SWN_Value);
            textViewElevateSWNDate = (TextView) itemView.findViewById(R.id.textView_Elevate_SWN_Date_Value);
            textViewObservationStatus = (TextView) itemView.findViewById(R.id.textView_Status_Value);
            checkBoxClose = (CheckBox) itemView.findViewById(R.id.checkbox_Close);
            cardViewObservation = (CardView) itemView.findViewById(R.id.cardView_Observation);

            //region Code to set Global color for the checkbox
            if (checkBoxClose.isChecked() == true) {
                // colorTheme is already set here, because onCreateViewHolder reads it just before
                // it constructs this holder.
                checkBoxClose.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
            //endregion


        }
    }
}
