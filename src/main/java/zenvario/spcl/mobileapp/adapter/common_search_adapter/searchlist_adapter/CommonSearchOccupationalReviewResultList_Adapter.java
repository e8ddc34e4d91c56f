/*
 * Lists occupational review search results as RecyclerView cards, one per model in the list given
 * to the constructor. onCreateViewHolder inflates the card layout and stores the theme color in
 * colorTheme, then builds the holder, whose constructor colors the review number with it.
 * onBindViewHolder fills six text values from the model at the bound position, ending with the
 * creator's name; it attaches no tap handler. Since the adapter holds the caller's list reference,
 * changes to that list must be followed by a notify call.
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchOccupationalReviewResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchOccupationalReviewResultList_Adapter extends RecyclerView.Adapter<CommonSearchOccupationalReviewResultList_Adapter.CommonSearchOccupationalReviewResultList_ViewHolder> {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    Context context;
    CommonSearchResultClick commonSearchResultClick;
    /**
     * The constructor replaces this with the caller's list, not a copy; getItemCount calls size()
     * on it, so it must be non-null.
     */
    ArrayList<CommonSearchOccupationalReviewResultList_Model> searchResultModule_array = new ArrayList<CommonSearchOccupationalReviewResultList_Model>();
    /**
     * Set in onCreateViewHolder and then read by the holder constructor, which relies on that
     * order to get the current theme.
     */
    private String colorTheme="";

    public CommonSearchOccupationalReviewResultList_Adapter(Context context, ArrayList<CommonSearchOccupationalReviewResultList_Model> searchResultModule_array, CommonSearchResultClick myCardViewClick) {

        this.context = context;
        this.searchResultModule_array = searchResultModule_array;
        this.commonSearchResultClick = myCardViewClick;
    }

    @NonNull
    @Override
    public CommonSearchOccupationalReviewResultList_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A helper is made for each new holder, and fontTheme() is called only for its side
        // effect.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_occupational_review_result_list, parent, false);
        // Runs before the holder is built below, since the holder's constructor reads colorTheme
        // straight away.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new CommonSearchOccupationalReviewResultList_ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull CommonSearchOccupationalReviewResultList_ViewHolder holder, final int position) {

        // Each getter's value is passed directly to setText, with no formatting or null handling
        // here.
        holder.textViewReviewNumber.setText(searchResultModule_array.get(position).getReviewNumber());
        holder.textViewProjectNameValue.setText(searchResultModule_array.get(position).getProjectName());
        holder.textViewRegionNameValue.setText(searchResultModule_array.get(position).getRegionName());
        holder.textViewReviewDateValue.setText(searchResultModule_array.get(position).getReviewDate());
        holder.textViewReviewDateStartValue.setText(searchResultModule_array.get(position).getReviewDateStr());
        holder.textViewCreatedByNameValue.setText(searchResultModule_array.get(position).getCreatedByName());

    }

    @Override
    public int getItemCount() {
        return searchResultModule_array.size();
    }

    /**
     * Declared as an inner class so its constructor can use the adapter's colorTheme.
     */
    public class CommonSearchOccupationalReviewResultList_ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewReviewNumber, textViewProjectNameValue, textViewRegionNameValue, textViewReviewDateValue, textViewReviewDateStartValue,
                textViewCreatedByNameValue;
        CardView card;

        public CommonSearchOccupationalReviewResultList_ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewReviewNumber = itemView.findViewById(R.id.textViewReviewNumber);
            textViewProjectNameValue = itemView.findViewById(R.id.textViewProjectNameValue);
            textViewRegionNameValue = itemView.findViewById(R.id.textViewRegionNameValue);
            textViewReviewDateValue = itemView.findViewById(R.id.textViewReviewDateValue);
            textViewReviewDateStartValue = itemView.findViewById(R.id.textViewReviewDateStartValue);
            textViewCreatedByNameValue = itemView.findViewById(R.id.textViewCreatedByNameValue);
            card = itemView.findViewById(R.id.card);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // globalTheme() must supply a valid color.
            textViewReviewNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
}
