/*
 * Lists manpower search results as RecyclerView cards, one per model in the list given to the
 * constructor. onCreateViewHolder inflates the card layout and loads the theme color into
 * colorTheme before it creates the holder, whose constructor applies that color to the manpower
 * number. onBindViewHolder only copies seven text values from the model at the bound position,
 * including the SPCPL and contractor counts; it attaches no tap handler. The list is the caller's
 * own reference, so edits to it need a matching notify call.
 */
package zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchManpowerResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchManpowerResultList_Adapter extends RecyclerView.Adapter<CommonSearchManpowerResultList_Adapter.CommonSearchManpowerResultList_ViewHolder> {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    Context context;
    CommonSearchResultClick commonSearchResultClick;
    /**
     * Replaced by the constructor's argument and not copied; getItemCount calls size() on it, so
     * the list must not be null.
     */
    ArrayList<CommonSearchManpowerResultList_Model> searchResultModule_array = new ArrayList<CommonSearchManpowerResultList_Model>();
    /**
     * Written by onCreateViewHolder and read by the holder constructor; that write-then-read order
     * is what makes each new holder pick up the current theme.
     */
    private String colorTheme="";

    public CommonSearchManpowerResultList_Adapter(Context context, ArrayList<CommonSearchManpowerResultList_Model> searchResultModule_array, CommonSearchResultClick myCardViewClick) {

        this.context = context;
        this.searchResultModule_array = searchResultModule_array;
        this.commonSearchResultClick = myCardViewClick;
    }

    @NonNull
    @Override
    public CommonSearchManpowerResultList_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new helper is built per holder; fontTheme() is called for its side effect only.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_man_power_result_list, parent, false);
        // Must stay ahead of the holder construction below, which reads colorTheme in its
        // constructor.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new CommonSearchManpowerResultList_ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull CommonSearchManpowerResultList_ViewHolder holder, final int position) {

        // The getters' values go straight to setText; no formatting or null handling is done here.
        holder.textViewManPowerNumber.setText(searchResultModule_array.get(position).getManPowerNumber());
        holder.textViewProjectNameValue.setText(searchResultModule_array.get(position).getProjectName());
        holder.textViewRegionNameValue.setText(searchResultModule_array.get(position).getRegionName());
        holder.textViewManPowerDateValue.setText(searchResultModule_array.get(position).getManPowerDate());
        holder.textViewManPowerDateStartValue.setText(searchResultModule_array.get(position).getManPowerDateStr());
        holder.textViewSPCPLCountValue.setText(searchResultModule_array.get(position).getSPCPLCount());
        holder.textViewContractorCountValue.setText(searchResultModule_array.get(position).getContractorCount());
    }

    @Override
    public int getItemCount() {
        return searchResultModule_array.size();
    }

    /**
     * Non-static inner class so the constructor can reach the adapter's colorTheme.
     */
    public class CommonSearchManpowerResultList_ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewManPowerNumber, textViewProjectNameValue, textViewRegionNameValue, textViewManPowerDateValue, textViewManPowerDateStartValue,
                textViewSPCPLCountValue, textViewContractorCountValue;
        CardView card;

        public CommonSearchManpowerResultList_ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewManPowerNumber = itemView.findViewById(R.id.textViewManPowerNumber);
            textViewProjectNameValue = itemView.findViewById(R.id.textViewProjectNameValue);
            textViewRegionNameValue = itemView.findViewById(R.id.textViewRegionNameValue);
            textViewManPowerDateValue = itemView.findViewById(R.id.textViewManPowerDateValue);
            textViewManPowerDateStartValue = itemView.findViewById(R.id.textViewManPowerDateStartValue);
            textViewSPCPLCountValue = itemView.findViewById(R.id.textViewSPCPLCountValue);
            textViewContractorCountValue = itemView.findViewById(R.id.textViewContractorCountValue);
            card = itemView.findViewById(R.id.card);

            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
            // theme value must be a valid color.
            textViewManPowerNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
}
