/*
 * Binds a list of work-permit search results to cards in a RecyclerView and forwards a tap on a
 * card to a CommonSearchResultClick callback. onCreateViewHolder builds an SPCL_UniversalFunctions
 * helper, applies its font theme, inflates the row layout and stores the theme colour in
 * colorTheme. The ViewHolder constructor reads that colour to tint the permit number, so it must
 * be set first. onBindViewHolder fills seven text fields from the model and attaches the click
 * listener.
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchWorkPermitResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchWorkPermitResultList_Adapter extends RecyclerView.Adapter<CommonSearchWorkPermitResultList_Adapter.CommonSearchWorkPermitResultList_ViewHolder> {
    Context context;
    /**
     * Replaced in the constructor by the caller's list, so this adapter reads and counts that same
     * list.
     */
    ArrayList<CommonSearchWorkPermitResultList_Model> searchResultModule_array = new ArrayList<>();
    CommonSearchResultClick commonSearchResultClick;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Written by onCreateViewHolder and read by the inner holder's constructor; it stays null
     * until the first holder is created.
     */
    private String colorTheme;

    public CommonSearchWorkPermitResultList_Adapter(Context context, ArrayList<CommonSearchWorkPermitResultList_Model> searchResultModule_array, CommonSearchResultClick commonSearchResultClick) {
        this.context = context;
        this.searchResultModule_array = searchResultModule_array;
        this.commonSearchResultClick= commonSearchResultClick;
    }

    @NonNull
    @Override
    public CommonSearchWorkPermitResultList_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A fresh helper is built for every created holder, and its font theme is applied before
        // inflation.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_work_permit_result_list,parent,false);
        // Set before the holder is constructed on the next line, because the constructor parses
        // this value with Color.parseColor.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new CommonSearchWorkPermitResultList_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonSearchWorkPermitResultList_ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Every field is read from the model at this position and set as text; no formatting is
        // applied here.
        holder.textViewWorkPermitNumber.setText(searchResultModule_array.get(position).getWorkPermitNumber());
        holder.textViewProjectNameValue.setText(searchResultModule_array.get(position).getProjectName());
        holder.textViewRegionNameValue.setText(searchResultModule_array.get(position).getRegionName());
        holder.textViewIssueDateValue.setText(searchResultModule_array.get(position).getIssueDate());
        holder.textViewIssueDateStartValue.setText(searchResultModule_array.get(position).getIssueDateStr());
        holder.textViewRaisedByNameValue.setText(searchResultModule_array.get(position).getRaisedByName());
        holder.textViewActionByNameValue.setText(searchResultModule_array.get(position).getActionByName());

        // The listener is replaced on each bind and reports the position value this bind received.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the object id, project id and record id, each turned into a string by
                // String.valueOf, together with the allow-to-redirect flag.
                commonSearchResultClick.onSearchResultClick(position, String.valueOf(searchResultModule_array.get(position).getObjectId()),
                        String.valueOf(searchResultModule_array.get(position).getProjectId()),
                        String.valueOf(searchResultModule_array.get(position).getRecordId()),
                        searchResultModule_array.get(position).isAllowToRedirect());
            }
        });

    }


    @Override
    public int getItemCount() {
        // Follows the shared list's current size.
        return searchResultModule_array.size();
    }

    /**
     * Finds the row's seven text views and its card once, and tints the permit number with the
     * theme colour.
     */
    public class CommonSearchWorkPermitResultList_ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewWorkPermitNumber, textViewProjectNameValue,
                textViewRegionNameValue,
                textViewIssueDateValue,
                textViewIssueDateStartValue,
                textViewRaisedByNameValue,
                textViewActionByNameValue;
        CardView card;

        public CommonSearchWorkPermitResultList_ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewWorkPermitNumber = itemView.findViewById(R.id.textViewWorkPermitNumber);
            textViewProjectNameValue = itemView.findViewById(R.id.textViewProjectNameValue);
            textViewRegionNameValue = itemView.findViewById(R.id.textViewRegionNameValue);
            textViewIssueDateValue  = itemView.findViewById(R.id.textViewIssueDateValue);
            textViewIssueDateStartValue = itemView.findViewById(R.id.textViewIssueDateStartValue);
            textViewRaisedByNameValue = itemView.findViewById(R.id.textViewRaisedByNameValue);
            textViewActionByNameValue = itemView.findViewById(R.id.textViewActionByNameValue);
            card = itemView.findViewById(R.id.card);

            // Color.parseColor throws IllegalArgumentException if colorTheme cannot be parsed as a
            // colour.
            textViewWorkPermitNumber.setTextColor(Color.parseColor(colorTheme));

        }
    }


}
