/*
 * Shows a list of incident report records as themed cards inside a RecyclerView, for the safety
 * details list fragment. RecyclerView calls onCreateViewHolder to inflate a card and read the
 * theme colour string. It calls onBindViewHolder to copy one record's number, date, man-days-lost
 * count and description into that card, and getItemCount to size the list. The colour reaches each
 * holder through the shared colorTheme field, so it must be assigned before a holder is built.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.safety;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.IncidentReportDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Searched_Dashboard_Details_Incident_ListAdapter extends RecyclerView.Adapter<Searched_Dashboard_Details_Incident_ListAdapter.DataObjectHolder> {
    private List<IncidentReportDetail> inspectionArrayList;
    private Dashboard_Safety_Details_ListFragment mContext;
    private FragmentManager fragmentManager;
    /**
     * Looks up the card's text views once per inflated row so that binding a recycled row only
     * sets text. It reads the outer adapter's colorTheme field while it is being built.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewNumber;
        TextView textViewDate;
        TextView textViewManDaysLost;
        TextView textViewDescription;
        TextView textViewReportAvailable;
        CardView cardViewIncident;
        TextView textViewType;

        public DataObjectHolder(View itemView) {
            super(itemView);
            textViewNumber = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textViewDescription = (TextView) itemView.findViewById(R.id.textView_Description_Value);
            textViewManDaysLost = (TextView) itemView.findViewById(R.id.textView_ManDaysLost_Value);
            textViewDate = (TextView) itemView.findViewById(R.id.textView_Date_Value);

            // Color.parseColor throws for a string it cannot parse, and a null string fails as
            // well, so colorTheme must already hold a valid colour here.
            textViewNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private long mLastClickTime = 0;
    private String colorTheme;

    public Searched_Dashboard_Details_Incident_ListAdapter(Dashboard_Safety_Details_ListFragment contextApp, List<IncidentReportDetail> inspectionArrayList) {
        mContext = contextApp;
        this.inspectionArrayList = inspectionArrayList;
    }

    @Override
    public Searched_Dashboard_Details_Incident_ListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_cardview_dashboard_details_search_incident_list_item, parent, false);
        // Assigned before the holder is constructed because the holder constructor reads it; if
        // the order were swapped, the first row would parse a null value.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(Searched_Dashboard_Details_Incident_ListAdapter.DataObjectHolder holder, final int position) {
        // String concatenation turns each getter result into text, so a null value shows as "null"
        // and a number such as 3 shows as "3".
        holder.textViewNumber.setText("" + inspectionArrayList.get(position).getIncidentReportNumber());
        holder.textViewDate.setText("" + inspectionArrayList.get(position).getDate());
        holder.textViewManDaysLost.setText("" + inspectionArrayList.get(position).getManDaysLostCount());
        holder.textViewDescription.setText("" + inspectionArrayList.get(position).getDescription());


    }

    @Override
    public int getItemCount() {
        // The list is kept by reference from the constructor, so edits the caller makes to it
        // reach the screen only after the caller notifies the adapter.
        return inspectionArrayList.size();
    }

}
