/*
 * Lists inspection search results as RecyclerView cards, one per model in the list given to the
 * constructor. Each onCreateViewHolder call inflates the card layout, stores the theme color in
 * colorTheme and then builds a holder, which reads that field to color the inspection number.
 * onBindViewHolder fills seven text views from the model at that position and attaches a tap
 * handler that reports the row to CommonSearchResultClick. Because the adapter keeps the caller's
 * list rather than a copy, changes to that list must be followed by a notify call.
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchInspectionResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchInspectionResultList_Adapter extends RecyclerView.Adapter<CommonSearchInspectionResultList_Adapter.CommonSearchInspectionResultList_ViewHolder> {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    Context context;
    CommonSearchResultClick commonSearchResultClick;
    /**
     * The constructor overwrites this with the caller's list reference; getItemCount reads its
     * size, so a null list would fail there.
     */
    ArrayList<CommonSearchInspectionResultList_Model> searchResultModule_array = new ArrayList<CommonSearchInspectionResultList_Model>();
    /**
     * Theme color written in onCreateViewHolder and read by the inner holder's constructor, so the
     * write must happen first.
     */
    private String colorTheme="";

    public CommonSearchInspectionResultList_Adapter(Context context, ArrayList<CommonSearchInspectionResultList_Model> searchResultModule_array, CommonSearchResultClick myCardViewClick) {

        this.context = context;
        this.searchResultModule_array = searchResultModule_array;
        this.commonSearchResultClick = myCardViewClick;
    }

    @NonNull
    @Override
    public CommonSearchInspectionResultList_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A helper is created for every new holder; the call to fontTheme() is made for its effect
        // and its return value is ignored.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_inspection_result_list, parent, false);
        // Read before the holder is built on the next line, since the holder's constructor uses
        // colorTheme immediately.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new CommonSearchInspectionResultList_ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull CommonSearchInspectionResultList_ViewHolder holder, final int position) {

        holder.textViewInspectionNumber.setText(searchResultModule_array.get(position).getInspectionNumber());
        holder.textViewProjectNameValue.setText(searchResultModule_array.get(position).getProjectName());
        holder.textViewRegionValue.setText(searchResultModule_array.get(position).getRegionName());
        holder.textViewInspectionDateValue.setText(searchResultModule_array.get(position).getInspectionDate());
        holder.textViewInspectionDateStartValue.setText(searchResultModule_array.get(position).getInspectionDateStr());
        holder.textViewRaisedByNameValue.setText(searchResultModule_array.get(position).getRaisedByName());
        holder.textViewActionByNameValue.setText(searchResultModule_array.get(position).getActionByName());

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is dropped if the list reference is null when it happens.
                if (searchResultModule_array != null) {
                    // The object id is sent as text in both the second and third arguments, the
                    // fourth is empty, and the model's isAllowToRedirect flag comes last. The
                    // position is the one captured at bind time and goes stale if rows move
                    // without a rebind.
                    commonSearchResultClick.onSearchResultClick(position,String.valueOf(searchResultModule_array.get(position).getObjectId()),
                            String.valueOf(searchResultModule_array.get(position).getObjectId()), "", searchResultModule_array.get(position).isAllowToRedirect());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchResultModule_array.size();
    }

    /**
     * Inner, not static, so it can read the adapter's colorTheme.
     */
    public class CommonSearchInspectionResultList_ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewInspectionNumber, textViewProjectNameValue, textViewRegionValue, textViewInspectionDateValue, textViewInspectionDateStartValue,
                textViewRaisedByNameValue, textViewActionByNameValue;
        CardView card;

        public CommonSearchInspectionResultList_ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewInspectionNumber = itemView.findViewById(R.id.textViewInspectionNumber);
            textViewProjectNameValue = itemView.findViewById(R.id.textViewProjectNameValue);
            textViewRegionValue = itemView.findViewById(R.id.textViewRegionValue);
            textViewInspectionDateValue = itemView.findViewById(R.id.textViewInspectionDateValue);
            textViewInspectionDateStartValue = itemView.findViewById(R.id.textViewInspectionDateStartValue);
            textViewRaisedByNameValue = itemView.findViewById(R.id.textViewRaisedByNameValue);
            textViewActionByNameValue = itemView.findViewById(R.id.textViewActionByNameValue);
            card = itemView.findViewById(R.id.card);

            // Color.parseColor throws IllegalArgumentException if globalTheme() returns a string
            // it cannot parse as a color.
            textViewInspectionNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
}
