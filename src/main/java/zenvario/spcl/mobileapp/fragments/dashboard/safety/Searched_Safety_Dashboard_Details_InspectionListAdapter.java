/*
 * Shows a list of inspection records as themed cards inside a RecyclerView for the safety details
 * list fragment. The constructor stores the fragment, a context, the list and a click callback.
 * onCreateViewHolder inflates a card and reads the theme colour string into a shared field, which
 * the holder constructor then uses to tint the inspection number. onBindViewHolder fills one card
 * with a record's number, date, open and closed observation counts and best-practice count, and
 * getItemCount returns the list size.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.safety;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Searched_Safety_Dashboard_Details_InspectionListAdapter extends RecyclerView.Adapter<Searched_Safety_Dashboard_Details_InspectionListAdapter.DataObjectHolder> {
    private List<InspectionDetail> inspectionArrayList;
    private Context context;
    private Dashboard_Safety_Details_ListFragment mContext;
    private FragmentManager fragmentManager;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Caches the card's value views once per inflated row, so rebinding a recycled row only
     * changes text.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewRegion;
        TextView textViewProject;
        TextView textViewInspectionNumber;
        TextView textViewInspectionDate;
        TextView textViewOpenObservationCount;
        TextView textViewCloseObservationCount;
        TextView textViewBestPracticeCount;
        CardView cardViewInspection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            textViewInspectionNumber = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textViewInspectionDate = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textViewOpenObservationCount = (TextView) itemView.findViewById(R.id.textView_Open_Observation_Count_Value);
            textViewCloseObservationCount = (TextView) itemView.findViewById(R.id.textView_Close_Observation_Count_Value);
            textViewBestPracticeCount = (TextView) itemView.findViewById(R.id.textView_Best_Practice_Count_Value);
            // Depends on colorTheme being set by onCreateViewHolder before this constructor runs;
            // Color.parseColor throws on a null or unparseable string.
            textViewInspectionNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private long mLastClickTime = 0;
    private String colorTheme;

    /**
     * The list and callback are stored as given, not copied, so the caller still shares the same
     * list object with this adapter.
     */
    public Searched_Safety_Dashboard_Details_InspectionListAdapter(Dashboard_Safety_Details_ListFragment contextApp, Context contextAppCon, List<InspectionDetail> inspectionArrayList, OnRecylerViewClickable recylerViewClickable) {
        mContext = contextApp;
        context = contextAppCon;
        this.inspectionArrayList = inspectionArrayList;
        onRecylerViewClickable = recylerViewClickable;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_cardview_quality_dashboard_details_search_inspection_list_item, parent, false);
        // Must run before the holder is created on the next line, because the holder's constructor
        // parses this value.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        // Concatenating with an empty string converts each value to text, so a count of 0 shows as
        // "0" and a null value shows as "null".
        holder.textViewInspectionNumber.setText("" + inspectionArrayList.get(position).getInspectionNumber());
        holder.textViewInspectionDate.setText("" + inspectionArrayList.get(position).getInspectionDate());
        holder.textViewOpenObservationCount.setText("" + inspectionArrayList.get(position).getOpenObservationCount());
        holder.textViewCloseObservationCount.setText("" + inspectionArrayList.get(position).getCloseObservationCount());
        holder.textViewBestPracticeCount.setText("" + inspectionArrayList.get(position).getBestPracticeCount());


    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor would make this throw as soon as RecyclerView asks
        // for the size.
        return inspectionArrayList.size();
    }

}
