/*
 * Lists incident search results as RecyclerView cards, one per model in the list given to the
 * constructor. onCreateViewHolder inflates the card layout and reads the theme color into
 * colorTheme before it builds the holder, whose constructor tints the incident number with that
 * color. onBindViewHolder copies seven text values from the model at the bound position and sends
 * card taps to the CommonSearchResultClick callback. The adapter keeps the caller's list itself,
 * so the caller must call RecyclerView's notify methods after changing it.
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchIncidentResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchIncidentResultList_Adapter extends RecyclerView.Adapter<CommonSearchIncidentResultList_Adapter.CommonSearchIncidentResultList_ViewHolder> {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    Context context;
    CommonSearchResultClick commonSearchResultClick;
    /**
     * The constructor replaces this with the caller's list reference, not a copy; getItemCount
     * calls size() on it, so it must be non-null.
     */
    ArrayList<CommonSearchIncidentResultList_Model> searchResultModule_array = new ArrayList<CommonSearchIncidentResultList_Model>();
    /**
     * Shared with the inner holder class, and refreshed in each onCreateViewHolder call just
     * before a holder is built.
     */
    private String colorTheme="";

    public CommonSearchIncidentResultList_Adapter(Context context, ArrayList<CommonSearchIncidentResultList_Model> searchResultModule_array, CommonSearchResultClick myCardViewClick) {

        this.context = context;
        this.searchResultModule_array = searchResultModule_array;
        this.commonSearchResultClick = myCardViewClick;
    }

    @NonNull
    @Override
    public CommonSearchIncidentResultList_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new helper is made for each holder; fontTheme() runs only for its side effect, since
        // its result is not kept.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_incident_result_list, parent, false);
        // This must come before the holder is constructed below, because the holder's constructor
        // reads colorTheme to tint the incident number.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new CommonSearchIncidentResultList_ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull CommonSearchIncidentResultList_ViewHolder holder, final int position) {

        holder.textViewIncidentNumber.setText(searchResultModule_array.get(position).getIncidentNumber());
        holder.textViewProjectNameValue.setText(searchResultModule_array.get(position).getProjectName());
        holder.textViewRegionNameValue.setText(searchResultModule_array.get(position).getRegionName());
        holder.textViewIncidentDateValue.setText(searchResultModule_array.get(position).getIncidentDate());
        holder.textViewIncidentDateStartValue.setText(searchResultModule_array.get(position).getIncidentDateStr());
        holder.textViewRaisedByNameValue.setText(searchResultModule_array.get(position).getRaisedByName());
        holder.textViewActionByNameValue.setText(searchResultModule_array.get(position).getActionByName());

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, so inserts or removals need a
                // rebind to keep it right. The object id goes as text, the next two arguments are
                // empty, and the model's isAllowToRedirect flag is passed last.
                commonSearchResultClick.onSearchResultClick(position, String.valueOf(searchResultModule_array.get(position).getObjectId()), "", "", searchResultModule_array.get(position).isAllowToRedirect());
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchResultModule_array.size();
    }

    /**
     * Declared non-static so its constructor can read the adapter's colorTheme field.
     */
    public class CommonSearchIncidentResultList_ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewIncidentNumber, textViewProjectNameValue, textViewRegionNameValue, textViewIncidentDateValue, textViewIncidentDateStartValue,
                textViewRaisedByNameValue, textViewActionByNameValue;
        CardView card;

        public CommonSearchIncidentResultList_ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewIncidentNumber = itemView.findViewById(R.id.textViewIncidentNumber);
            textViewProjectNameValue = itemView.findViewById(R.id.textViewProjectNameValue);
            textViewRegionNameValue = itemView.findViewById(R.id.textViewRegionNameValue);
            textViewIncidentDateValue = itemView.findViewById(R.id.textViewIncidentDateValue);
            textViewIncidentDateStartValue = itemView.findViewById(R.id.textViewIncidentDateStartValue);
            textViewRaisedByNameValue = itemView.findViewById(R.id.textViewRaisedByNameValue);
            textViewActionByNameValue = itemView.findViewById(R.id.textViewActionByNameValue);
            card = itemView.findViewById(R.id.card);

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // globalTheme() must return a valid color string such as a hex code.
            textViewIncidentNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
}
