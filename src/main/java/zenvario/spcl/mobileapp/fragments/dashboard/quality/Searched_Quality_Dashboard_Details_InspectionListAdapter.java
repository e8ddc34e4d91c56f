/*
 * Binds a list of inspection records into cards, one per item, showing the number, the date and
 * the open, closed and best-practice counts. onCreateViewHolder loads font and theme settings
 * through SPCL_UniversalFunctions and stores the theme colour in a field that the holder's
 * constructor then reads, so the theme must be fetched before each holder is built. The list is
 * held by reference, so changes to it appear only after the caller notifies the adapter.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.quality;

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
import zenvario.spcl.mobileapp.model.InspectionDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Searched_Quality_Dashboard_Details_InspectionListAdapter extends RecyclerView.Adapter<Searched_Quality_Dashboard_Details_InspectionListAdapter.DataObjectHolder> {
    private Context context;

    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private long mLastClickTime = 0;
    private FragmentManager fragmentManager;

    private List<InspectionDetail> inspectionArrayList;
    private Dashboard_Quality_Details_ListFragment mContext;


    /**
     * The fragment goes into the field named mContext and the Context argument into context. The
     * list is stored as given, not copied.
     */
    public Searched_Quality_Dashboard_Details_InspectionListAdapter(Dashboard_Quality_Details_ListFragment fragment,Context mContext, List<InspectionDetail> inspectionArrayList) {

        this.mContext = fragment;

        this.context = mContext;
        this.inspectionArrayList = inspectionArrayList;

    }

    @Override
    public DataObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // A new helper is created for each view holder, so fontTheme and globalTheme run once per
        // inflated card rather than once per adapter.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.custom_cardview_quality_dashboard_details_search_inspection_list_item, parent, false);
        // This must be assigned before the new DataObjectHolder below, because the holder's
        // constructor parses this string as its text colour.
        colorTheme = spcl_universalFunctions.globalTheme();


        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;

    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {



        // Appending "" turns each value into text, so a null value displays as the word null.
        holder.textViewInspectionNumber.setText(inspectionArrayList.get(position).getInspectionNumber() + "");
        holder.textViewInspectionDate.setText(inspectionArrayList.get(position).getInspectionDate() + "");
        holder.textViewOpenObservationCount.setText(inspectionArrayList.get(position).getOpenObservationCount() + "");
        holder.textViewCloseObservationCount.setText(inspectionArrayList.get(position).getCloseObservationCount() + "");
        holder.textViewBestPracticeCount.setText(inspectionArrayList.get(position).getBestPracticeCount() + "");



    }

    @Override
    public int getItemCount() {
        return inspectionArrayList.size();
    }



    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewInspectionNumber;
        TextView textViewInspectionDate;
        CardView cardViewInspection;
        TextView textViewProject;
        TextView textViewRegion;
        TextView textViewOpenObservationCount,textViewCloseObservationCount,textViewBestPracticeCount;


        public DataObjectHolder(View itemView) {
            super(itemView);


            textViewInspectionNumber = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textViewInspectionDate = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textViewOpenObservationCount = (TextView) itemView.findViewById(R.id.textView_Open_Observation_Count_Value);
            textViewCloseObservationCount = (TextView) itemView.findViewById(R.id.textView_Close_Observation_Count_Value);
            textViewBestPracticeCount = (TextView) itemView.findViewById(R.id.textView_Best_Practice_Count_Value);


            // Color.parseColor accepts forms such as #RRGGBB or a named colour and throws
            // IllegalArgumentException for anything else, so the theme string must be in one of
            // those forms.
            textViewInspectionNumber.setTextColor(Color.parseColor(colorTheme));



        }


    }


}
