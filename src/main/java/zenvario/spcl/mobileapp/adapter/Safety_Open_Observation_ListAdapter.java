/*
 * Lists open observations for Safety_Inspection_OpenObservation_DialogFragment, each row with a
 * description, a category and a checkbox set from the item's close state. onCreateViewHolder
 * builds an SPCL_UniversalFunctions for the parent's context, applies its font theme and stores
 * globalTheme in colorTheme. Binding and the holder constructor then parse that string as a tint
 * colour.
 */
package zenvario.spcl.mobileapp.adapter;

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
import zenvario.spcl.mobileapp.fragments.inspection.safety.search.Safety_Inspection_OpenObservation_DialogFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Safety_OpenObservationDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Safety_Open_Observation_ListAdapter extends RecyclerView.Adapter<Safety_Open_Observation_ListAdapter.DataObjectHolder>
{
    private ArrayList<Safety_OpenObservationDetail> inspectionArrayList;
    private Safety_Inspection_OpenObservation_DialogFragment mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_safety_inspection_open_observation_list_item, parent, false);
        // Set before the holder is built because the DataObjectHolder constructor may read
        // colorTheme; each new holder also replaces it with the current theme.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    public Safety_Open_Observation_ListAdapter(Safety_Inspection_OpenObservation_DialogFragment mContext, ArrayList<Safety_OpenObservationDetail> inspectionArrayList, OnRecylerViewClickable onRecylerViewClickable)
    {
        this.mContext = mContext;
        this.inspectionArrayList = inspectionArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position)
    {
        // Concatenating with "" turns a null description into the text "null" instead of passing
        // null to setText.
        holder.textViewObservationDescription.setText("" + inspectionArrayList.get(position).getObservationDescription());
        holder.textViewCategory.setText(inspectionArrayList.get(position).getObservationCategory());
        // Set on every bind so a recycled holder does not keep the previous row's checked state.
        holder.checkBoxClose.setChecked(inspectionArrayList.get(position).isClose());
        // Color.parseColor throws IllegalArgumentException if colorTheme is not a colour string it
        // understands, such as "#RRGGBB".
        holder.checkBoxClose.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

    }

    @Override
    public int getItemCount()
    {
        return inspectionArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder
    {
        TextView textViewObservationDescription;
        TextView textViewCategory;
        CheckBox checkBoxClose;
        CardView cardViewObservation;
        public DataObjectHolder(View itemView)
        {
            super(itemView);
            textViewObservationDescription = (TextView)itemView.findViewById(R.id.textView_Description);
            textViewCategory = (TextView)itemView.findViewById(R.id.textView_Category);
            checkBoxClose = (CheckBox) itemView.findViewById(R.id.checkbox_Remember);
            // A fresh holder is tinted here only when the layout starts the checkbox checked;
            // binding tints it in every case.
            if(checkBoxClose.isChecked())
            {
                checkBoxClose.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }

        }
    }
}
