/*
 * Shows a list of CommonSearchHomePage entries as cards, each with its module name and
 * searched-data count over a left-to-right gradient and a white-tinted icon that depend on the
 * module. The list is held by reference and read again on every bind and every tap. mContext is
 * set only when a DataObjectHolder is built, so the gradient helpers and icon lookups need
 * onCreateViewHolder to run first, as RecyclerView ensures. Taps go to the
 * OnHorizontalRecyclerViewClickable passed to the constructor.
 */
package zenvario.spcl.mobileapp.adapter.common_search_adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnHorizontalRecyclerViewClickable;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchHomePage;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class CommonSearchHomePageHorizontalPageListAdapter extends RecyclerView.Adapter<CommonSearchHomePageHorizontalPageListAdapter.DataObjectHolder> {
    /**
     * Context taken from an inflated item view in DataObjectHolder; it stays null until the first
     * holder exists, because the constructor does not store its context argument.
     */
    Context mContext = null;
    /**
     * Held by reference, not copied, and must be non-null, since getItemCount calls size() on it
     * without a check.
     */
    private List<CommonSearchHomePage> commonSearchHomePageDetailList;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    View view;
    GradientDrawable gradientDrawable;
    /**
     * Receives every card tap from the listener set in onBindViewHolder; it is assigned only in
     * the constructor.
     */
    private OnHorizontalRecyclerViewClickable onHorizontalRecyclerViewClickable;
    private OnRecylerViewClickable onRecylerViewClickable;

    /**
     * Stores only the list and the tap listener; the context parameter is ignored and mContext is
     * filled in later by the first view holder.
     */
    public CommonSearchHomePageHorizontalPageListAdapter(Context context, List<CommonSearchHomePage> commonSearchHomePageDetailList, OnHorizontalRecyclerViewClickable onHorizontalRecyclerViewClickable) {
        this.commonSearchHomePageDetailList = commonSearchHomePageDetailList;
        this.onHorizontalRecyclerViewClickable = onHorizontalRecyclerViewClickable;
    }

    /**
     * For each new holder, builds a helper on the parent's context and calls fontTheme and
     * globalTheme on it. It then inflates the card with attachToRoot false, because RecyclerView
     * attaches rows itself, and wraps the card in a DataObjectHolder whose constructor sets
     * mContext.
     */
    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_search_cardview_home_page_list_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(view);
    }

    /**
     * Writes the label and count first, then applies a style by comparing the module name,
     * ignoring case, with HSE, Quality, Action, DMS, INCIDENT and CHECKLISTWORKPERMIT. The name
     * must be non-null because equalsIgnoreCase is called on it. A name matching none of these
     * keeps the icon and background set by the layout or by an earlier binding of this holder.
     */
    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.textViewModuleName.setText(commonSearchHomePageDetailList.get(position).getModuleName());
        holder.tv_moduleCount.setText(String.valueOf(commonSearchHomePageDetailList.get(position).getSearchedDataCount()));

        if (commonSearchHomePageDetailList.get(position).getModuleName().equalsIgnoreCase("HSE")) {
            GradientColorHSE(holder.itemView);
            // setColorFilter paints the icon in the white colour resource, whatever colours the
            // drawable has itself.
            holder.imageViewModuleImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hse_1));
            holder.imageViewModuleImage.setColorFilter(mContext.getResources().getColor(R.color.white));
        }
        if (commonSearchHomePageDetailList.get(position).getModuleName().equalsIgnoreCase("Quality")) {
            GradientColorQuality(holder.itemView);
            holder.imageViewModuleImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_quality));
            holder.imageViewModuleImage.setColorFilter(mContext.getResources().getColor(R.color.white));
        }

        if (commonSearchHomePageDetailList.get(position).getModuleName().equalsIgnoreCase("Action")) {
            GradientColorAction(holder.itemView);
            holder.imageViewModuleImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_action));
            holder.imageViewModuleImage.setColorFilter(mContext.getResources().getColor(R.color.white));
        }
        if (commonSearchHomePageDetailList.get(position).getModuleName().equalsIgnoreCase("DMS")) {
            GradientColorDMS(holder.itemView);
            holder.imageViewModuleImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_dms));
            holder.imageViewModuleImage.setColorFilter(mContext.getResources().getColor(R.color.white));
        }
        if (commonSearchHomePageDetailList.get(position).getModuleName().equalsIgnoreCase("INCIDENT")) {
            GradientColorIncident(holder.itemView);
            holder.imageViewModuleImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_ir_1));
            holder.imageViewModuleImage.setColorFilter(mContext.getResources().getColor(R.color.white));
        }

        // Runs after the styling blocks and overwrites the raw name written at the top, so a row
        // named incident in any letter case shows Incident Reporting.
        if (commonSearchHomePageDetailList.get(position).getModuleName().equalsIgnoreCase("INCIDENT")) {
            holder.textViewModuleName.setText("Incident Reporting");
        }
        // This branch sets the icon, tint, gradient and display label together; its label replaces
        // the raw name written at the top.
        if (commonSearchHomePageDetailList.get(position).getModuleName().equalsIgnoreCase("CHECKLISTWORKPERMIT")) {
            holder.imageViewModuleImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_checklist_3));
            holder.imageViewModuleImage.setColorFilter(mContext.getResources().getColor(R.color.white));
            GradientChecklist(holder.itemView);
            holder.textViewModuleName.setText("Checklist / Work Permit");
        }

        // The listener keeps the position from bind time and reads the list again at tap time. It
        // passes the name with an empty string prepended, so a null name arrives as the text null,
        // along with the count and the department id.
        holder.cardViewHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHorizontalRecyclerViewClickable.onRecyclerItemClickedHorizontalView(position, "" + commonSearchHomePageDetailList.get(position).getModuleName(), commonSearchHomePageDetailList.get(position).getSearchedDataCount(), commonSearchHomePageDetailList.get(position).getDepartmentId());
            }
        });

    }

    /**
     * Equals the size of the current list with no filtering; a null list is not handled here.
     */
    @Override
    public int getItemCount() {
        return commonSearchHomePageDetailList.size();

    }

    /**
     * Replaces the list reference and makes RecyclerView rebind every row; the argument must be
     * non-null because its size is logged before the swap.
     */
    public void dataChanged(ArrayList<CommonSearchHomePage> commonSearchHomePageList) {
        Log.e("dataChanged", "dataChanged -->" + commonSearchHomePageList.size());
        this.commonSearchHomePageDetailList = commonSearchHomePageList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the four child views once per inflated card; its constructor also overwrites the
     * adapter-wide mContext with this item view's context.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewModuleName, tv_moduleCount;
        private CardView cardViewHomePage;
        private ImageView imageViewModuleImage;


        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewModuleName = itemView.findViewById(R.id.textViewModuleName);
            tv_moduleCount = itemView.findViewById(R.id.tv_moduleCount);
            cardViewHomePage = itemView.findViewById(R.id.cardViewHomePage);
            imageViewModuleImage = itemView.findViewById(R.id.imageViewModuleImage);

        }
    }

    /**
     * Creates a new drawable on each call and keeps it in the shared gradientDrawable field before
     * applying it, so every styled card gets its own background instance.
     */
    public void GradientColorHSE(View v) {
        // The four colours sit evenly at 0, 1/3, 2/3 and 1. Because the middle colour appears
        // twice, the band from 1/3 to 2/3 is a flat middle colour, with the start and end colours
        // blending into it from the edges.
        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(mContext, R.color.dashboard_hse_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_hse_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_hse_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_hse_end_color)

                });

        // The background goes on the cardViewHomePage found inside the given view, so the view
        // must contain that id.
        v.findViewById(R.id.cardViewHomePage).setBackground(gradientDrawable);
    }

    /**
     * Same four-stop scheme as GradientColorHSE, using the quality colour resources.
     */
    public void GradientColorQuality(View v) {
        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(mContext, R.color.dashboard_quality_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_quality_end_color)

                });

        v.findViewById(R.id.cardViewHomePage).setBackground(gradientDrawable);
    }


    public void GradientColorAction(View v) {
        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(mContext, R.color.dashboard_action_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_action_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_action_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_action_end_color)

                });

        v.findViewById(R.id.cardViewHomePage).setBackground(gradientDrawable);
    }

    public void GradientColorDMS(View v) {
        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(mContext, R.color.dashboard_dms_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_dms_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_dms_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_dms_end_color)

                });

        v.findViewById(R.id.cardViewHomePage).setBackground(gradientDrawable);
    }

    public void GradientColorIncident(View v) {
        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(mContext, R.color.dashboard_incident_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_incident_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_incident_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_incident_end_color)

                });

        v.findViewById(R.id.cardViewHomePage).setBackground(gradientDrawable);
    }

    /**
     * Same scheme again with the CHKWP colour resources; it is called only for CHECKLISTWORKPERMIT
     * rows.
     */
    public void GradientChecklist(View v) {
        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(mContext, R.color.dashboard_CHKWP_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_CHKWP_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_CHKWP_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_CHKWP_end_color)

                });

        v.findViewById(R.id.cardViewHomePage).setBackground(gradientDrawable);
    }
}
