/*
 * Binds fire drill search results to RecyclerView cards. Each card shows the fire drill number,
 * project, region, two fire drill date values and the drill objective. onCreateViewHolder stores
 * the theme colour in colorTheme before it builds each holder, and the inner holder's constructor
 * uses that colour to tint the fire drill number. onBindViewHolder only sets text and attaches no
 * click listener, so the CommonSearchResultClick passed in is kept but never called.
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchFireDrillResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

    public class CommonSearchFireDrillResultList_Adapter extends RecyclerView.Adapter<CommonSearchFireDrillResultList_Adapter.CommonSearchFireDrillResultList_ViewHolder> {

        Context context;
        /**
         * The constructor replaces this empty list with the caller's list reference; a null
         * argument would make getItemCount throw.
         */
        ArrayList<CommonSearchFireDrillResultList_Model> searchResultModule_array = new ArrayList<>();
        CommonSearchResultClick commonSearchResultClick;

        private SPCL_UniversalFunctions spcl_universalFunctions;
        /**
         * Set in each onCreateViewHolder call and read by the holder constructor; it is null until
         * the first holder is created.
         */
        private String colorTheme;

        public CommonSearchFireDrillResultList_Adapter(Context context,ArrayList<CommonSearchFireDrillResultList_Model> searchResultModule_array, CommonSearchResultClick commonSearchResultClick) {
            this.context = context;
            this.searchResultModule_array = searchResultModule_array;
            this.commonSearchResultClick = commonSearchResultClick;
        }

        @NonNull
        @Override
        public CommonSearchFireDrillResultList_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A new helper is built and fontTheme() is applied for every holder created.
            spcl_universalFunctions = new SPCL_UniversalFunctions(context);
            spcl_universalFunctions.fontTheme();
            View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_fire_drill_result_list, parent, false);
            // Has to come before the holder is built on the next line, because its constructor
            // passes colorTheme to Color.parseColor, which cannot parse a null or unrecognised
            // colour string.
            colorTheme = spcl_universalFunctions.globalTheme();
            CommonSearchFireDrillResultList_ViewHolder viewHolder = new CommonSearchFireDrillResultList_ViewHolder(listItem);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CommonSearchFireDrillResultList_ViewHolder holder, int position) {
            // All six text views are overwritten on each bind, so recycled holders carry no text
            // over from the rows they showed before.
            holder.textViewFireDrillNumber.setText(searchResultModule_array.get(position).getFireDrillNumber());
            holder.textViewProjectNameValue.setText(searchResultModule_array.get(position).getProjectName());
            holder.textViewRegionNameValue.setText(searchResultModule_array.get(position).getRegionName());
            holder.textViewFireDrillDateValue.setText(searchResultModule_array.get(position).getFireDrillDate());
            holder.textViewFireDrillDateStartValue.setText(searchResultModule_array.get(position).getFireDrillDateStr());
            holder.textViewFireDrillObjectiveValue.setText(searchResultModule_array.get(position).getFireDrillObjective());

        }

        @Override
        public int getItemCount() {
            // Reflects the caller's list size at call time, so the adapter must be notified after
            // that list is modified.
            return searchResultModule_array.size();
        }

        public class CommonSearchFireDrillResultList_ViewHolder extends RecyclerView.ViewHolder {

            private TextView textViewFireDrillNumber, textViewProjectNameValue, textViewRegionNameValue, textViewFireDrillDateValue, textViewFireDrillDateStartValue, textViewFireDrillObjectiveValue;

            CardView card;
            public CommonSearchFireDrillResultList_ViewHolder(@NonNull View itemView) {
                super(itemView);
                textViewFireDrillNumber = itemView.findViewById(R.id.textViewFireDrillNumber);
                textViewProjectNameValue = itemView.findViewById(R.id.textViewProjectNameValue);
                textViewRegionNameValue = itemView.findViewById(R.id.textViewRegionNameValue);
                textViewFireDrillDateValue = itemView.findViewById(R.id.textViewFireDrillDateValue);
                textViewFireDrillDateStartValue = itemView.findViewById(R.id.textViewFireDrillDateStartValue);
                textViewFireDrillObjectiveValue = itemView.findViewById(R.id.textViewFireDrillObjectiveValue);

                card = itemView.findViewById(R.id.card);
                // Relies on onCreateViewHolder having assigned colorTheme; only the fire drill
                // number gets the theme colour.
                textViewFireDrillNumber.setTextColor(Color.parseColor(colorTheme));
            }
        }
    }
