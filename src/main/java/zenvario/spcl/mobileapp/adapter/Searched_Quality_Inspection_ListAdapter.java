/*
 * Binds InspectionDetail items to RecyclerView rows showing project, region, number, date and the
 * open, closed and best-practice observation counts. Tapping a row reports position, inspection
 * number and inspection ID through OnRecylerViewClickable. Tapping the open count shows
 * Quality_Inspection_OpenObservation_DialogFragment for that inspection when the count is above
 * zero, and a toast otherwise. The dialog is shown through the host fragment's FragmentManager
 * with that fragment as its target, while the plain Context serves the toast. onCreateViewHolder
 * must set colorTheme before building a holder, because the holder constructor parses it to color
 * the inspection number.
 */
package zenvario.spcl.mobileapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.inspection.quality.search.Quality_Inspection_OpenObservation_DialogFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.search.Searched_Quality_Inspection_ListFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Searched_Quality_Inspection_ListAdapter extends RecyclerView.Adapter<Searched_Quality_Inspection_ListAdapter.DataObjectHolder> {
    /**
     * The host list fragment, used for its FragmentManager and resources and as the dialog's
     * target.
     */
    private Searched_Quality_Inspection_ListFragment mContext;
    private Context context;
    private String colorTheme;
    private List<InspectionDetail> inspectionArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;

    // mLastClickTime is used to prevent multiple taps on "Open Observations" option
    private long mLastClickTime = 0L;


    /**
     * Caches the row views. The inspection number gets the theme color once, when the holder is
     * built, not on each bind.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewProject;
        TextView textViewRegion;
        TextView textViewInspectionNumber;
        TextView textViewInspectionDate;
        TextView textViewOpenObservationCount;
        TextView textViewCloseObservationCount;
        TextView textViewBestPracticeCount;
        LinearLayout cardViewInspection;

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

            // set Global theme color
            textViewInspectionNumber.setTextColor(Color.parseColor(colorTheme));

        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // attachToRoot is false because RecyclerView attaches the row itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_quality_inspection_search_list_item, parent, false);

        // set Global theme color
        colorTheme = spcl_universalFunctions.globalTheme();

        DataObjectHolder dataObjectHolder = new DataObjectHolder(listItem);
        return dataObjectHolder;
    }


    /**
     * Keeps the list by reference without copying it, so changes to it appear at the next bind.
     */
    public Searched_Quality_Inspection_ListAdapter(Searched_Quality_Inspection_ListFragment mContext, Context context,
                                                   List<InspectionDetail> inspectionArrayList, OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = mContext;
        this.context = context;
        this.inspectionArrayList = inspectionArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    /**
     * Sets both listeners again on every bind, replacing those left from the row this holder last
     * showed. Both use the position captured at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull Searched_Quality_Inspection_ListAdapter.DataObjectHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.textViewProject.setText(inspectionArrayList.get(position).getProject());
        // Prefixing "" turns a null field into the text "null"; project is passed to setText as
        // is.
        holder.textViewRegion.setText("" + inspectionArrayList.get(position).getRegion());
        holder.textViewInspectionNumber.setText("" + inspectionArrayList.get(position).getInspectionNumber());
        holder.textViewInspectionDate.setText("" + inspectionArrayList.get(position).getInspectionDate());
        holder.textViewOpenObservationCount.setText("" + inspectionArrayList.get(position).getOpenObservationCount());
        holder.textViewCloseObservationCount.setText("" + inspectionArrayList.get(position).getCloseObservationCount());
        holder.textViewBestPracticeCount.setText("" + inspectionArrayList.get(position).getBestPracticeCount());

        holder.cardViewInspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position, inspectionArrayList.get(position).getInspectionNumber(), inspectionArrayList.get(position).getInspectionID());
            }
        });


        holder.textViewOpenObservationCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // To prevent multiple taps on open observations
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    // Example: a tap at 5000 ms after one at 4400 ms is dropped (600 < 1000),
                    // while one at 5500 ms passes (1100). A dropped tap does not move the
                    // timestamp.
                    return;
                }
                // Stamped before the count check, so a tap that only shows the toast also starts
                // the one-second block.
                mLastClickTime = SystemClock.elapsedRealtime();

                // The count is a string and must parse as an int, or parseInt throws
                // NumberFormatException; a count of zero or below shows the toast.
                if ((Integer.parseInt(inspectionArrayList.get(position).getOpenObservationCount())) > 0) {
                    // The dialog receives the inspection ID and status under the keys
                    // "inspectionId" and "inspectionStatus".
                    Bundle bundle = new Bundle();
                    bundle.putString("inspectionId", inspectionArrayList.get(position).getInspectionID());
                    bundle.putString("inspectionStatus", inspectionArrayList.get(position).getInspectionStatus());
                    FragmentManager fragmentManager = mContext.getFragmentManager();
                    Quality_Inspection_OpenObservation_DialogFragment observation_dialogFragment = new Quality_Inspection_OpenObservation_DialogFragment();
                    observation_dialogFragment.setArguments(bundle);
                    // The host fragment becomes the dialog's target with request code 102, which
                    // the dialog can use to reach it.
                    observation_dialogFragment.setTargetFragment(mContext, 102);
                    observation_dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    // The header label string also serves as the fragment tag.
                    observation_dialogFragment.show(fragmentManager, mContext.getResources().getString(R.string.sd_inspection_open_observations_pop_up_header_label));

                } else {
                    // The inspection has no open observations, so no dialog is shown.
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
