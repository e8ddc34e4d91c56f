/*
 * Shows a list of searched inspections as cards, one per InspectionDetail, with the project,
 * region, number, date and three observation counts. A card tap hands the row's position,
 * inspection number and inspection ID to the OnRecylerViewClickable listener. A tap on the
 * open-observation count opens an Open_Observations_ListFragment dialog when that count is above
 * zero, and shows a toast otherwise. The theme colour is fetched in onCreateViewHolder and read by
 * the holder constructor, so that order must hold. The dialog is shown through the owning search
 * fragment and reports back to it.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.inspection.safety.search.Open_Observations_ListFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.search.Searched_Safety_Inspection_ListFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Searched_Safety_Inspection_ListAdapter extends RecyclerView.Adapter<Searched_Safety_Inspection_ListAdapter.DataObjectHolder> {
    /**
     * Rows are read by position in every bind and click, and getItemCount returns this list's
     * size; the list passed in is kept by reference, not copied.
     */
    private List<InspectionDetail> inspectionArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    /**
     * Elapsed-realtime stamp of the last accepted open-count tap. One field serves all rows, so
     * the one-second guard also blocks a quick tap on a different row.
     */
    private long mLastClickTime = 0;
    /**
     * Owning search fragment: supplies the fragment manager, the resources for the dialog tag and
     * the target that receives the dialog result.
     */
    private Searched_Safety_Inspection_ListFragment mContext = null;
    /**
     * Theme colour string, filled in onCreateViewHolder and read by each new holder's constructor.
     */
    private String colorTheme;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewInspectionNumber;
        TextView textViewProject, textViewRegion, textViewInspectionDate,
                textViewOpenObservationCount, textViewCloseObservationCount, textViewBestPracticeCount;
        CardView cardViewInspection;


        public DataObjectHolder(View itemView) {
            super(itemView);

            textViewInspectionNumber = itemView.findViewById(R.id.textView_Number_Value);
            textViewProject = itemView.findViewById(R.id.textView_Project_Value);
            textViewRegion = itemView.findViewById(R.id.textView_Region_Value);
            textViewInspectionDate = itemView.findViewById(R.id.textView_Date_Value);
            textViewOpenObservationCount = itemView.findViewById(R.id.textView_Open_Observation_Count_Value);
            textViewCloseObservationCount = itemView.findViewById(R.id.textView_Close_Observation_Count_Value);
            textViewBestPracticeCount = itemView.findViewById(R.id.textView_Best_Practice_Count_Value);
            cardViewInspection = itemView.findViewById(R.id.cardView_Inspection);
            // Relies on colorTheme being set before this constructor runs; Color.parseColor throws
            // IllegalArgumentException for text it cannot parse.
            textViewInspectionNumber.setTextColor(Color.parseColor(colorTheme));

        }
    }

    public Searched_Safety_Inspection_ListAdapter(Searched_Safety_Inspection_ListFragment context, Context ctx, List<InspectionDetail> inspectionList,
                                           OnRecylerViewClickable onRecylerViewClickable) {
        mContext = context;
        this.context = ctx;
        inspectionArrayList = inspectionList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A fresh helper is built for each new holder from the parent's context, and it also
        // applies the font theme.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_safety_inspection_search_list_item, parent, false);
        // Must be assigned before the holder is built on the next line, because its constructor
        // colours the inspection number with this value.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final DataObjectHolder holder, final int position) {
        holder.textViewProject.setText(inspectionArrayList.get(position).getProject());
        // Concatenating with an empty string turns non-string values into text; a null value
        // becomes the text null.
        holder.textViewRegion.setText("" + inspectionArrayList.get(position).getRegion());
        holder.textViewInspectionNumber.setText("" + inspectionArrayList.get(position).getInspectionNumber());
        holder.textViewInspectionDate.setText("" + inspectionArrayList.get(position).getInspectionDate());
        holder.textViewOpenObservationCount.setText("" + inspectionArrayList.get(position).getOpenObservationCount());
        holder.textViewCloseObservationCount.setText("" + inspectionArrayList.get(position).getCloseObservationCount());
        holder.textViewBestPracticeCount.setText("" + inspectionArrayList.get(position).getBestPracticeCount());

        holder.cardViewInspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position3 = position;
                // The listener gets the position, inspection number and inspection ID; what opens
                // on a card tap is decided there.
                onRecylerViewClickable.onRecyclerItemClicked(position, inspectionArrayList.get(position3).
                        getInspectionNumber(), inspectionArrayList.get(position3).getInspectionID());
            }
        });

        holder.textViewOpenObservationCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Stamped only after a tap passes the guard. Example: an accepted tap at 5000 ms,
                // then one at 5600 gives 600 < 1000 and is dropped, and one at 6100 gives 1100 and
                // is accepted.
                mLastClickTime = SystemClock.elapsedRealtime();

                // The open count is held as text and parsed here, so it must be a plain integer or
                // Integer.parseInt throws NumberFormatException. A count of zero or less shows the
                // toast instead of the dialog.
                if (Integer.parseInt( inspectionArrayList.get(position).getOpenObservationCount()) > 0) {


            // The dialog receives the inspection ID and status as arguments under these two keys.
            Bundle b2 = new Bundle();
            b2.putString("inspectionID", inspectionArrayList.get(position).getInspectionID());
            b2.putString("inspectionStatus", inspectionArrayList.get(position).getInspectionStatus());
            fragmentManager = mContext.getFragmentManager();
                    Open_Observations_ListFragment fragment2 = new Open_Observations_ListFragment();
            fragment2.setArguments(b2);
            // Back press and outside taps do not dismiss this dialog.
            fragment2.setCancelable(false);
            // Request code 102 marks results from this dialog when they return to the search
            // fragment through the target-fragment mechanism.
            fragment2.setTargetFragment(mContext, 102);
            fragment2.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // The header string doubles as the transaction tag for the shown dialog.
            fragment2.show(fragmentManager, mContext.getResources().getString(R.string.sd_inspection_open_observations_pop_up_header_label));
                }else{
                    new GlobalToast().showToastMessage(context, context.getResources().getString(R.string.no_observation_to_close_msg));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return inspectionArrayList.size();
    }
}
