/*
 * Binds document search results to RecyclerView cards. Each card shows the document number, file
 * name, document and last-updated dates, the last updater, the region/project text, and the
 * project, record and page counts. onCreateViewHolder stores the theme colour in colorTheme before
 * it creates each holder, and the inner holder's constructor uses that colour to tint the document
 * number. Tapping a card sends the row position, document number, object id as text and redirect
 * flag to the CommonSearchResultClick callback.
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchDMSResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchDMSResultList_Adapter extends RecyclerView.Adapter<CommonSearchDMSResultList_Adapter.CommonSearchDMSResultList_ViewHolder> {

    Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference; a null argument
     * would make getItemCount throw.
     */
    ArrayList<CommonSearchDMSResultList_Model> searchResultModule_array = new ArrayList<>();
    CommonSearchResultClick commonSearchResultClick;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Written on every onCreateViewHolder call before a holder is built, and read inside the
     * holder's constructor; it stays null until the first holder is created.
     */
    private String colorTheme;

    public CommonSearchDMSResultList_Adapter(Context context,ArrayList<CommonSearchDMSResultList_Model> searchResultModule_array, CommonSearchResultClick commonSearchResultClick) {
        this.context = context;
        this.searchResultModule_array = searchResultModule_array;
        this.commonSearchResultClick = commonSearchResultClick;
    }

    @NonNull
    @Override
    public CommonSearchDMSResultList_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each created holder gets a fresh helper and a fresh fontTheme() call.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_dms_result_list, parent, false);
        // Must precede the holder construction on the next line, because the holder constructor
        // hands colorTheme to Color.parseColor, which cannot parse a null or unrecognised colour
        // string.
        colorTheme = spcl_universalFunctions.globalTheme();
        CommonSearchDMSResultList_ViewHolder viewHolder = new CommonSearchDMSResultList_ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonSearchDMSResultList_ViewHolder holder, int position) {
        //Set Data
        holder.textViewDocumentNumber.setText(searchResultModule_array.get(position).getDocumentNumber());
        holder.textViewDocumentFileNameValue.setText(searchResultModule_array.get(position).getDocumentFileName());
        holder.textViewDocumentDateValue.setText(searchResultModule_array.get(position).getDocumentDate());

        // The document date string is written only when it is non-null. When it is null the view
        // is left untouched, so a recycled holder keeps the text from the row it showed before.
        if(searchResultModule_array.get(position).getDocumentDateStr() != null){
            holder.textViewDocumentDateStartValue.setText(searchResultModule_array.get(position).getDocumentDateStr());
        }

        holder.textViewLastUpdatedDateValue.setText(searchResultModule_array.get(position).getLastUpdatedDate());
        holder.textViewLastUpdatedDateStrValue.setText(searchResultModule_array.get(position).getLastUpdatedDateStr());
        holder.textViewLastUpdatedByValue.setText(searchResultModule_array.get(position).getLastUpdatedBy());
        holder.textViewRegionProjectValue.setText(searchResultModule_array.get(position).getRegionProject());
        // String.valueOf turns each count into text before setText; for example, a project count
        // of 3 shows as "3".
        holder.textViewrlProjectCountValue.setText(String.valueOf(searchResultModule_array.get(position).getProjectCount()));
        holder.textViewTotalNumberOfRecordsValue.setText(String.valueOf(searchResultModule_array.get(position).getTotalNumberOfRecords()));
        holder.textViewNoofPagesValue.setText(String.valueOf(searchResultModule_array.get(position).getNoofPages()));

        // The click reports the position captured at this bind, not a position looked up when the
        // tap happens.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the checklist adapter, this one puts the document number in the first id
                // argument and the object id, as text, in the second; the third argument is always
                // an empty string.
                commonSearchResultClick.onSearchResultClick(position, searchResultModule_array.get(position).getDocumentNumber() ,String.valueOf(searchResultModule_array.get(position).getObjectId()) , "", searchResultModule_array.get(position).isAllowToRedirect());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size comes straight from the caller's list, so any change to that list must be
        // followed by an adapter notification.
        return searchResultModule_array.size();
    }

    public class CommonSearchDMSResultList_ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewDocumentNumber,textViewDocumentFileNameValue,textViewDocumentDateValue,textViewDocumentDateStartValue;
        TextView textViewLastUpdatedDateValue,textViewLastUpdatedDateStrValue, textViewLastUpdatedByValue,textViewRegionProjectValue;
        TextView  textViewrlProjectCountValue,textViewTotalNumberOfRecordsValue,textViewNoofPagesValue;

        CardView card;
        public CommonSearchDMSResultList_ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewDocumentNumber = itemView.findViewById(R.id.textViewDocumentNumber);
            textViewDocumentFileNameValue = itemView.findViewById(R.id.textViewDocumentFileNameValue);
            textViewDocumentDateValue = itemView.findViewById(R.id.textViewDocumentDateValue);
            textViewDocumentDateStartValue = itemView.findViewById(R.id.textViewDocumentDateStartValue);
            textViewLastUpdatedDateValue = itemView.findViewById(R.id.textViewLastUpdatedDateValue);
            textViewLastUpdatedDateStrValue = itemView.findViewById(R.id.textViewLastUpdatedDateStrValue);
            textViewLastUpdatedByValue = itemView.findViewById(R.id.textViewLastUpdatedByValue);
            textViewRegionProjectValue = itemView.findViewById(R.id.textViewRegionProjectValue);
            textViewrlProjectCountValue = itemView.findViewById(R.id.textViewrlProjectCountValue);
            textViewTotalNumberOfRecordsValue = itemView.findViewById(R.id.textViewTotalNumberOfRecordsValue);
            textViewNoofPagesValue = itemView.findViewById(R.id.textViewNoofPagesValue);

            card = itemView.findViewById(R.id.card);
            // colorTheme is already set by onCreateViewHolder at this point; only the document
            // number gets the theme colour.
            textViewDocumentNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
}
