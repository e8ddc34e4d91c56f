/*
 * Displays incident report search results as cards in a RecyclerView, one per
 * IncidentReportDetail. onCreateViewHolder reads the theme colour string into colorTheme before it
 * builds each DataObjectHolder, whose constructor tints the report number with that colour.
 * onBindViewHolder writes six values into the card, five of them turned into text by string
 * concatenation. A card tap is handed to the OnRecylerViewClickable callback with the position,
 * report number and report id.
 */
package zenvario.spcl.mobileapp.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SearchResultModule;
import zenvario.spcl.mobileapp.fragments.incident.safety.search.IncidentReportingSearchListFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IncidentReportDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Searched_Incident_Report_ListAdapter extends RecyclerView.Adapter<Searched_Incident_Report_ListAdapter.DataObjectHolder> {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private OnRecylerViewClickable onRecylerViewClickable;
    private IncidentReportingSearchListFragment mContext;
    private FragmentManager fragmentManager;
    private String colorTheme;
    private List<IncidentReportDetail> inspectionArrayList;
    private long mLastClickTime = 0;
    private SearchResultModule SearchModuleContext = null;


    /**
     * Inner class: its constructor reads the adapter's colorTheme, so that field has to be set
     * before any holder is created.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewNumber, textViewProject, textViewRegion, textViewDate,
                textViewType, textViewReportAvailable;
        CardView cardViewIncident;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Each lookup is cast to the widget type of its field, so a view of another type under
            // that id fails when the holder is built rather than at bind time.
            textViewNumber = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textViewProject = (TextView) itemView.findViewById(R.id.textView_Project_Value);
            textViewRegion = (TextView) itemView.findViewById(R.id.textView_Region_Value);
            textViewDate = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textViewType = (TextView) itemView.findViewById(R.id.textView_Type_Value);
            textViewReportAvailable = (TextView) itemView.findViewById(R.id.textView_Report_Available_Value);
            cardViewIncident = (CardView) itemView.findViewById(R.id.cardView_Incident);
            textViewNumber.setTextColor(Color.parseColor(colorTheme));
        }

    }

    /**
     * Takes only the fragment, the list and the callback; the list is held by reference, not
     * copied.
     */
    public Searched_Incident_Report_ListAdapter(IncidentReportingSearchListFragment mContext, List<IncidentReportDetail> inspectionArrayList, OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = mContext;
        this.inspectionArrayList = inspectionArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_cardview_incident_reporting_search_list_item, parent, false);
        // Set after inflation but before the holder is built on the next line. Moving it below
        // that line would leave colorTheme null for the first holder's parseColor call.
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        // The "" + prefix makes a String of each value, so a numeric 42 shows as "42" and a null
        // shows as "null". The project is set without this conversion.
        holder.textViewNumber.setText("" + inspectionArrayList.get(position).getIncidentReportNumber());
        holder.textViewProject.setText(inspectionArrayList.get(position).getProject());
        holder.textViewRegion.setText("" + inspectionArrayList.get(position).getRegion());
        holder.textViewDate.setText("" + inspectionArrayList.get(position).getDate());
        holder.textViewType.setText("" + inspectionArrayList.get(position).getType());
        holder.textViewReportAvailable.setText("" + inspectionArrayList.get(position).getReportAvailable());
        // The listener reads the row at the position captured at this bind and passes that row's
        // report number and report id.
        holder.cardViewIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position, inspectionArrayList.get(position).getIncidentReportNumber(), inspectionArrayList.get(position).getIncidentReportId());
            }
        });

    }


    @Override
    public int getItemCount() {
        // Zero when the search list is empty, so the RecyclerView shows no cards.
        return inspectionArrayList.size();
    }


}
