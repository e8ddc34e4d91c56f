/*
 * Shows checklist search results as cards in a RecyclerView, one row per model in the given list.
 * onCreateViewHolder reads the theme color before creating each holder, and the holder's
 * constructor paints the checklist name and the draft icon with it. onBindViewHolder fills the
 * text fields, shows a draft marker only for drafted records, and passes card taps to the listener
 * with the row's position, draft flag and response ID.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_Checklist_Search_Item_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class SD_Checklist_Search_List_Adapter extends RecyclerView.Adapter<SD_Checklist_Search_List_Adapter.DataObjectHolder> {

    private Context mContext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private List<SD_Checklist_Search_Item_Model> sd_checklist_search_item_modelList;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Theme color string set in onCreateViewHolder; the holder constructor passes it to
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
     */
    private String colorTheme;
    /**
     * The theme is read before the holder is built because DataObjectHolder uses colorTheme in its
     * constructor; reversing these steps would leave it unset for the first holder.
     */
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_checklist_search_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(view);
    }
    /**
     * Keeps the caller's list by reference; getItemCount and every bind read it directly, so
     * changes to it show once the adapter is notified.
     */
    public SD_Checklist_Search_List_Adapter(Context context, List<SD_Checklist_Search_Item_Model> TargetList, OnRecylerViewClickable mOnRecylerViewClickable) {
        this.mContext = context;
        this.sd_checklist_search_item_modelList = TargetList;
        this.onRecylerViewClickable = mOnRecylerViewClickable;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        // Prefixing with "" converts each getter's value to a String, so a null value appears as
        // the text "null".
        holder.textViewChecklistName.setText("" + sd_checklist_search_item_modelList.get(position).getCheckListName());
        holder.textViewProjectName.setText(sd_checklist_search_item_modelList.get(position).getProjectName());
        holder.textViewRegionName.setText("" + sd_checklist_search_item_modelList.get(position).getRegionName());
        holder.textViewLocationName.setText("" + sd_checklist_search_item_modelList.get(position).getProjectLocationName());
        holder.textViewCaptureDate.setText("" + sd_checklist_search_item_modelList.get(position).getCaptureDate());

        // Null, empty and the literal string "null" all count as not drafted, and checking null
        // first keeps the calls below from running on a null value.
        if(sd_checklist_search_item_modelList.get(position).isDraftedRecord()!=null && !sd_checklist_search_item_modelList
                .get(position)
                .isDraftedRecord().isEmpty() && !sd_checklist_search_item_modelList.get(position)
                .isDraftedRecord().equals("null")) {
            // Only "true" in any letter case shows the marker: "TRUE" shows it, while "false" or
            // "yes" hide it. Every other branch hides it too, so a recycled row never keeps an
            // earlier row's marker.
            if (sd_checklist_search_item_modelList.get(position).isDraftedRecord().equalsIgnoreCase
                    ("true")) {

                holder.relativeLayoutDraft.setVisibility(View.VISIBLE);
            } else {
                holder.relativeLayoutDraft.setVisibility(View.GONE);
            }
        }else {
            holder.relativeLayoutDraft.setVisibility(View.GONE);
        }


        // The listener keeps the position given to this bind and sends the raw draft string, not a
        // boolean, so the receiver has to interpret it.
        holder.cardViewObservation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        sd_checklist_search_item_modelList.get(position).isDraftedRecord(),
                        sd_checklist_search_item_modelList.get(position).getCheckListResponseId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return sd_checklist_search_item_modelList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewChecklistName, textViewProjectName, textViewRegionName, textViewLocationName, textViewCaptureDate;
        CheckBox checkBoxClose;
        CardView cardViewObservation;
        private RelativeLayout relativeLayoutDraft;
        private ImageView imageViewDraftChecklist;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's shared mContext with this row's context, so the most recently
            // created holder decides its value.
            mContext = itemView.getContext();
            textViewChecklistName = (TextView) itemView.findViewById(R.id.textView_Checklist_Name);
            textViewProjectName = (TextView) itemView.findViewById(R.id.textView_Project_Value);
            textViewRegionName = (TextView) itemView.findViewById(R.id.textView_Region_Value);
            textViewLocationName = (TextView) itemView.findViewById(R.id.textView_Location_Value);
            textViewCaptureDate = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            cardViewObservation = (CardView) itemView.findViewById(R.id.cardView_Observation);
            relativeLayoutDraft=(RelativeLayout)itemView.findViewById(R.id.rlDraft);
            imageViewDraftChecklist=(ImageView)itemView.findViewById(R.id.imageViewDraftChecklist);

            // The theme color is applied once per holder rather than on every bind, using the
            // value onCreateViewHolder stored just before construction.
            textViewChecklistName.setTextColor(Color.parseColor(colorTheme));

            imageViewDraftChecklist.setColorFilter(Color.parseColor
                    (colorTheme));
        }

    }
}
