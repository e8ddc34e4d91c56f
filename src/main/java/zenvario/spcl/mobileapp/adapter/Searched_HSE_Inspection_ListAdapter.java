/*
 * Shows inspection search results in a RecyclerView for one of two host fragments, the HSE list
 * fragment or a SearchResultModule, chosen by which constructor is used. Each row shows project,
 * region, number, date and three counts. Tapping the row forwards its position, number and ID to
 * the OnRecylerViewClickable. Tapping the open-observation count opens
 * Quality_Inspection_OpenObservation_DialogFragment on the host with the inspection's ID and
 * status, or shows a toast when the count is not above zero. One click timestamp debounces the
 * count taps of all rows.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SearchResultModule;
import zenvario.spcl.mobileapp.fragments.inspection.quality.search.Quality_Inspection_OpenObservation_DialogFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.search.Searched_HSE_Inspection_ListFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Searched_HSE_Inspection_ListAdapter extends RecyclerView.Adapter<Searched_HSE_Inspection_ListAdapter.DataObjectHolder>
{
    private FragmentManager fragmentManager;
    private List<InspectionDetail> inspectionArrayList;
    /**
     * Only the list-fragment constructor assigns this; the SearchResultModule constructor leaves
     * it null and assigns searchResultModuleContext instead.
     */
    private Searched_HSE_Inspection_ListFragment mContext = null;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private Context context;
    /**
     * One timestamp serves the whole adapter, so a count tap on any row blocks count taps on every
     * other row for the next 1000 ms.
     */
    private long mLastClickTime = 0;
    private SearchResultModule searchResultModuleContext;

    /**
     * Used from a SearchResultModule; mContext stays null, which the count tap checks to pick the
     * host.
     */
    public Searched_HSE_Inspection_ListAdapter(SearchResultModule searchResultModuleContext, Context context, List<InspectionDetail> inspectionArrayList, OnRecylerViewClickable onRecylerViewClickable) {
        this.searchResultModuleContext = searchResultModuleContext;
        this.context = context;
        this.inspectionArrayList = inspectionArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }


    /**
     * Used from the list fragment; searchResultModuleContext stays null and mContext becomes the
     * host.
     */
    public Searched_HSE_Inspection_ListAdapter(Searched_HSE_Inspection_ListFragment mContext, Context context, List<InspectionDetail> inspectionArrayList, OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = mContext;
        this.context = context;
        this.inspectionArrayList = inspectionArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_quality_inspection_search_list_item, parent, false);
        // Must be set before DataObjectHolder is created, since its constructor parses colorTheme;
        // each new holder reloads it.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        holder.textViewProject.setText(inspectionArrayList.get(position).getProject());
        // Concatenating with "" turns each value into text, so a null shows as "null".
        holder.textViewRegion.setText("" + inspectionArrayList.get(position).getRegion());
        holder.textViewInspectionNumber.setText("" + inspectionArrayList.get(position).getInspectionNumber());
        holder.textViewInspectionDate.setText("" + inspectionArrayList.get(position).getInspectionDate());
        holder.textViewOpenObservationCount.setText("" + inspectionArrayList.get(position).getOpenObservationCount());
        holder.textViewCloseObservationCount.setText("" + inspectionArrayList.get(position).getCloseObservationCount());
        holder.textViewBestPracticeCount.setText("" + inspectionArrayList.get(position).getBestPracticeCount());

        // Each bind replaces the listeners and captures this bind's position, which stays valid
        // while the list is unchanged since the last notify call.
        holder.cardViewInspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the row's position plus that row's inspection number and
                // ID.
                onRecylerViewClickable.onRecyclerItemClicked(position, inspectionArrayList.get(position).getInspectionNumber(), inspectionArrayList.get(position).getInspectionID());
            }
        });

        holder.textViewOpenObservationCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The timestamp is taken before the count check, so a tap on a zero-count row also
                // starts the 1000 ms window.
                mLastClickTime = SystemClock.elapsedRealtime();

                // Integer.parseInt throws NumberFormatException for null or non-numeric text; "3"
                // opens the dialog, while "0" or "-1" shows the toast.
                if (Integer.parseInt(inspectionArrayList.get(position).getOpenObservationCount()) > 0) {
                    Bundle args = new Bundle();
                    args.putString("inspectionId", inspectionArrayList.get(position).getInspectionID());
                    args.putString("inspectionStatus", inspectionArrayList.get(position).getInspectionStatus());
                    // Uses the fragment manager and resources of the fragment that built this
                    // adapter: the list fragment or the search result module.
                    Fragment host = mContext != null ? mContext : searchResultModuleContext;
                    FragmentManager fragmentManager = host.getFragmentManager();
                    Quality_Inspection_OpenObservation_DialogFragment openObservationDialogFragment = new Quality_Inspection_OpenObservation_DialogFragment();
                    openObservationDialogFragment.setArguments(args);
                    // The dialog reports back to that fragment through the target fragment, with
                    // request code 102.
                    openObservationDialogFragment.setTargetFragment(host, 102);
                    openObservationDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    // The header string from the host's resources is the tag under which the
                    // dialog is added to the fragment manager.
                    openObservationDialogFragment.show(fragmentManager, host.getResources().getString(R.string.sd_inspection_open_observations_pop_up_header_label));
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    // The toast uses the Context given to the constructor rather than the host
                    // fragment.
                    globalToast.showToastMessage(context, context.getResources().getString(R.string.no_observation_to_close_msg));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return inspectionArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewProject, textViewRegion, textViewInspectionNumber, textViewInspectionDate, textViewOpenObservationCount, textViewCloseObservationCount, textViewBestPracticeCount;
        LinearLayout cardViewInspection;
        public DataObjectHolder(View itemView) {
            super(itemView);
            textViewInspectionNumber = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textViewProject = (TextView) itemView.findViewById(R.id.textView_Project_Value);
            textViewRegion = (TextView) itemView.findViewById(R.id.textView_Region_Value);
            textViewInspectionDate = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textViewOpenObservationCount = (TextView) itemView.findViewById(R.id.textView_Open_Observation_Count_Value);
            textViewCloseObservationCount = (TextView) itemView.findViewById(R.id.textView_Close_Observation_Count_Value);
            textViewBestPracticeCount = (TextView) itemView.findViewById(R.id.textView_Best_Practice_Count_Value);
            cardViewInspection = (LinearLayout) itemView.findViewById(R.id.cardView_Inspection);
            // Only the inspection number is coloured with the theme; Color.parseColor throws
            // IllegalArgumentException if colorTheme is not a colour string it accepts.
            textViewInspectionNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
}
