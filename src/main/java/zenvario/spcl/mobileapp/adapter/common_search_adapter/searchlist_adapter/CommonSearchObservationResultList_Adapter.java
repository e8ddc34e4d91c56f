/*
 * Lists observation search results as RecyclerView cards, one per model in the list given to the
 * constructor. onCreateViewHolder inflates the card layout, fetches the theme color into
 * colorTheme and then creates the holder, which tints the observation number with it.
 * onBindViewHolder sets seven text values from the model at the bound position and hooks the card
 * tap to CommonSearchResultClick, passing both the observation's object id and its inspection id.
 * The adapter uses the caller's list directly, so the caller must notify it after any change.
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchObservationResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchObservationResultList_Adapter extends RecyclerView.Adapter<CommonSearchObservationResultList_Adapter.CommonSearchObservationResultList_ViewHolder> {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    Context context;
    CommonSearchResultClick commonSearchResultClick;
    /**
     * The constructor swaps in the caller's list reference without copying; getItemCount depends
     * on it being non-null.
     */
    ArrayList<CommonSearchObservationResultList_Model> searchResultModule_array = new ArrayList<CommonSearchObservationResultList_Model>();
    /**
     * Filled in onCreateViewHolder before each holder is created, and read by that holder's
     * constructor.
     */
    private String colorTheme="";

    public CommonSearchObservationResultList_Adapter(Context context, ArrayList<CommonSearchObservationResultList_Model> searchResultModule_array, CommonSearchResultClick myCardViewClick) {

        this.context = context;
        this.searchResultModule_array = searchResultModule_array;
        this.commonSearchResultClick = myCardViewClick;
    }

    @NonNull
    @Override
    public CommonSearchObservationResultList_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One helper per created holder; fontTheme() is invoked for its effect and its result is
        // discarded.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_observation_result_list, parent, false);
        // Kept before the holder construction on the next line, because the holder reads
        // colorTheme as soon as it is built.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new CommonSearchObservationResultList_ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull CommonSearchObservationResultList_ViewHolder holder, final int position) {

        holder.textViewObservationNumber.setText(searchResultModule_array.get(position).getObservationNumber());
        holder.textViewProjectNameValue.setText(searchResultModule_array.get(position).getProjectName());
        holder.textViewRegionNameValue.setText(searchResultModule_array.get(position).getRegionName());
        holder.textViewObservationDateValue.setText(searchResultModule_array.get(position).getObservationDate());
        holder.textViewObservationDateStartValue.setText(searchResultModule_array.get(position).getObservationDateStr());
        holder.textViewRaisedByNameValue.setText(searchResultModule_array.get(position).getRaisedByName());
        holder.textViewActionByNameValue.setText(searchResultModule_array.get(position).getActionByName());

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other search adapters, the third argument here carries the model's
                // inspection id, after the object id; the fourth is empty and the
                // isAllowToRedirect flag is last. The position is the one captured at bind time,
                // so rows that move need rebinding.
                commonSearchResultClick.onSearchResultClick(position, String.valueOf(searchResultModule_array.get(position).getObjectId()),
                        String.valueOf(searchResultModule_array.get(position).getInspectionId()), "", searchResultModule_array.get(position).isAllowToRedirect());
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchResultModule_array.size();
    }

    /**
     * Non-static so it can read colorTheme from the enclosing adapter.
     */
    public class CommonSearchObservationResultList_ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewObservationNumber, textViewProjectNameValue, textViewRegionNameValue, textViewObservationDateValue, textViewObservationDateStartValue,
                textViewRaisedByNameValue, textViewActionByNameValue;
        CardView card;

        public CommonSearchObservationResultList_ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewObservationNumber = itemView.findViewById(R.id.textViewObservationNumber);
            textViewProjectNameValue = itemView.findViewById(R.id.textViewProjectNameValue);
            textViewRegionNameValue = itemView.findViewById(R.id.textViewRegionNameValue);
            textViewObservationDateValue = itemView.findViewById(R.id.textViewObservationDateValue);
            textViewObservationDateStartValue = itemView.findViewById(R.id.textViewObservationDateStartValue);
            textViewRaisedByNameValue = itemView.findViewById(R.id.textViewRaisedByNameValue);
            textViewActionByNameValue = itemView.findViewById(R.id.textViewActionByNameValue);
            card = itemView.findViewById(R.id.card);

            // Color.parseColor throws IllegalArgumentException if the theme string is not a color
            // it can parse.
            textViewObservationNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
}
