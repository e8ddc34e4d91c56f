/*
 * Binds environmental review search results to RecyclerView cards. Each card shows the review
 * number, project, region, two review date values and the creator's name. onCreateViewHolder
 * stores the theme colour in colorTheme before it builds each holder, and the inner holder reads
 * that field in its constructor to tint the review number. Rows here are display-only:
 * onBindViewHolder sets text and attaches no click listener, so taps never reach the
 * CommonSearchResultClick given to the constructor.
 */
package zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter;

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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchEnvironmentalReviewResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchEnvironmentalReviewResultList_Adapter  extends RecyclerView.Adapter<CommonSearchEnvironmentalReviewResultList_Adapter.CommonSearchEnvironmentalReviewResultList_ViewHolder>{

    Context context;
    /**
     * The constructor swaps this empty list for the caller's list reference; a null argument would
     * make getItemCount throw.
     */
    ArrayList<CommonSearchEnvironmentalReviewResultList_Model> searchResultModule_array = new ArrayList<>();
    CommonSearchResultClick commonSearchResultClick;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Assigned in onCreateViewHolder and read by each holder's constructor; it is null before the
     * first holder exists.
     */
    private String colorTheme;


    public CommonSearchEnvironmentalReviewResultList_Adapter (Context context, ArrayList<CommonSearchEnvironmentalReviewResultList_Model> searchResultModule_array, CommonSearchResultClick commonSearchResultClick){
        this.context = context;
        this.searchResultModule_array = searchResultModule_array;
        this.commonSearchResultClick = commonSearchResultClick;
    }

    @NonNull
    @Override
    public CommonSearchEnvironmentalReviewResultList_Adapter.CommonSearchEnvironmentalReviewResultList_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new helper and a fontTheme() call happen on every holder creation.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_environmental_review_result_list, parent , false);
        // Must be set before the holder below is created, since the holder constructor passes
        // colorTheme to Color.parseColor, which cannot handle a null or unrecognised string.
        colorTheme = spcl_universalFunctions.globalTheme();
        CommonSearchEnvironmentalReviewResultList_Adapter.CommonSearchEnvironmentalReviewResultList_ViewHolder viewHolder = new CommonSearchEnvironmentalReviewResultList_ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonSearchEnvironmentalReviewResultList_Adapter.CommonSearchEnvironmentalReviewResultList_ViewHolder holder, int position) {
        // Every text view is written on each bind, so a recycled holder shows nothing left over
        // from its earlier row.
        holder.textViewReviewNumber.setText(searchResultModule_array.get(position).getReviewNumber());

        holder.textViewProjectNameValue.setText(searchResultModule_array.get(position).getProjectName());

        holder.textViewRegionNameValue.setText(searchResultModule_array.get(position).getRegionName());
        holder.textViewReviewDateValue.setText(searchResultModule_array.get(position).getReviewDate());
        holder.textViewReviewDateStartValue.setText(searchResultModule_array.get(position).getReviewDateStr());
        holder.textViewCreatedByNameValue.setText(searchResultModule_array.get(position).getCreatedByName());
    }

    @Override
    public int getItemCount() {
        // Row count tracks the caller's list size, so the adapter must be notified after that list
        // changes.
        return searchResultModule_array.size();
    }

    public class CommonSearchEnvironmentalReviewResultList_ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewReviewNumber, textViewProjectNameValue,textViewRegionNameValue,textViewReviewDateValue, textViewReviewDateStartValue, textViewCreatedByNameValue;

        CardView card;
        public CommonSearchEnvironmentalReviewResultList_ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewReviewNumber = itemView.findViewById(R.id.textViewReviewNumber);

            textViewProjectNameValue = itemView.findViewById(R.id.textViewProjectNameValue);
            textViewRegionNameValue = itemView.findViewById(R.id.textViewRegionNameValue);
            textViewReviewDateValue = itemView.findViewById(R.id.textViewReviewDateValue);
            textViewReviewDateStartValue = itemView.findViewById(R.id.textViewReviewDateStartValue);
            textViewCreatedByNameValue = itemView.findViewById(R.id.textViewCreatedByNameValue);

            card = itemView.findViewById(R.id.card);
            // This depends on colorTheme having been set just before construction; only the review
            // number is recoloured.
            textViewReviewNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
}
