/*
 * Binds a list of checklist search results to RecyclerView cards. Each card shows the checklist
 * number, project, region, two capture date values, and the raised-by and action-by names.
 * onCreateViewHolder stores the theme colour in the adapter field colorTheme before it builds a
 * holder. The inner holder reads that field in its constructor to tint the checklist number.
 * Tapping a card sends the row position, the row's object id as text and its redirect flag to the
 * CommonSearchResultClick callback given to the constructor.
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchCheckListResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchCheckListResultList_Adapter extends RecyclerView.Adapter<CommonSearchCheckListResultList_Adapter.CommonSearchCheckListResultList_ViewHolder> {

    Context context;
    /**
     * The constructor overwrites this empty list with the caller's list reference, so rows come
     * from that list as it is now; a null argument would make getItemCount throw.
     */
    ArrayList<CommonSearchCheckListResultList_Model> searchResultModule_array = new ArrayList<>();
    CommonSearchResultClick commonSearchResultClick;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set on every onCreateViewHolder call and read by each new holder's constructor; it is null
     * until the first holder is created.
     */
    private String colorTheme;

    public CommonSearchCheckListResultList_Adapter(Context context,ArrayList<CommonSearchCheckListResultList_Model> searchResultModule_array, CommonSearchResultClick commonSearchResultClick) {
        this.context = context;
        this.searchResultModule_array = searchResultModule_array;
        this.commonSearchResultClick = commonSearchResultClick;
    }

    @NonNull
    @Override
    public CommonSearchCheckListResultList_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new helper is built and fontTheme() is called for every holder created, not once per
        // adapter.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_checklist_result_list, parent, false);
        // This has to run before the holder is constructed on the next line, because the holder's
        // constructor passes colorTheme to Color.parseColor, which cannot parse a null or
        // unrecognised colour string.
        colorTheme = spcl_universalFunctions.globalTheme();
        CommonSearchCheckListResultList_ViewHolder viewHolder = new CommonSearchCheckListResultList_ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonSearchCheckListResultList_ViewHolder holder, int position) {
        //Set Data
        holder.textViewCheckListNumber.setText(searchResultModule_array.get(position).getCheckListNumber());
        holder.textViewProject.setText(searchResultModule_array.get(position).getProjectName());
        holder.textViewRegion.setText(searchResultModule_array.get(position).getRegionName());
        holder.textViewCaptureDateValue.setText(searchResultModule_array.get(position).getCaptureDate());
        holder.textViewCaptureDateStartValue.setText(searchResultModule_array.get(position).getCaptureDateStr());
        holder.textViewRaisedByNameValue.setText(searchResultModule_array.get(position).getRaisedByName());
        holder.textViewActionByNameValue.setText(searchResultModule_array.get(position).getActionByName());

        // The listener captures the position passed to this bind, so a click reports the index the
        // row had when it was last bound.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The object id, turned into text, fills the first id argument and the two other
                // text arguments are empty strings; the redirect flag is passed on unchanged from
                // the row.
                commonSearchResultClick.onSearchResultClick(position,  String.valueOf(searchResultModule_array.get(position).getObjectId()) ,"", "", searchResultModule_array.get(position).isAllowToRedirect());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so the adapter must be notified whenever
        // the caller changes that list.
        return searchResultModule_array.size();
    }

    public class CommonSearchCheckListResultList_ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewCheckListNumber, textViewProject, textViewRegion, textViewCaptureDateValue, textViewCaptureDateStartValue, textViewRaisedByNameValue, textViewActionByNameValue;

        CardView card;
        public CommonSearchCheckListResultList_ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewCheckListNumber = itemView.findViewById(R.id.textViewCheckListNumber);
            textViewProject = itemView.findViewById(R.id.textViewProject);
            textViewRegion = itemView.findViewById(R.id.textViewRegion);
            textViewCaptureDateValue = itemView.findViewById(R.id.textViewCaptureDateValue);
            textViewCaptureDateStartValue = itemView.findViewById(R.id.textViewCaptureDateStartValue);
            textViewRaisedByNameValue = itemView.findViewById(R.id.textViewRaisedByNameValue);
            textViewActionByNameValue = itemView.findViewById(R.id.textViewActionByNameValue);


            card = itemView.findViewById(R.id.card);
            // This relies on onCreateViewHolder having set colorTheme already; only the checklist
            // number is recoloured here.
            textViewCheckListNumber.setTextColor(Color.parseColor(colorTheme));

        }
    }
}
