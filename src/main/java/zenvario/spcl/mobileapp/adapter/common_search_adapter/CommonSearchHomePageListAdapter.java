/*
 * Turns a list of CommonSearchHomePage entries into cards, each labelled with its module name and
 * searched-data count and styled with a gradient and a white icon picked from the module name. The
 * constructor stores the list and a MainModule_RecyclerViewclickListner. mContext is filled in
 * when each DataObjectHolder is built, and the gradient helpers and icon lookups read it, so they
 * run only after a holder exists. A tap reports the position, module name and department id to the
 * listener.
 */
package zenvario.spcl.mobileapp.adapter.common_search_adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import zenvario.spcl.mobileapp.interfaces.commonsearch.MainModule_RecyclerViewclickListner;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchHomePage;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class CommonSearchHomePageListAdapter extends RecyclerView.Adapter<CommonSearchHomePageListAdapter.DataObjectHolder> {
    /**
     * Set from an item view's context in the DataObjectHolder constructor and null before then;
     * the context given to the adapter's constructor is not kept.
     */
    Context mContext = null;
    /**
     * Stored by reference, so later changes made by the caller appear at the next bind or tap
     * without a copy being taken.
     */
    private List<CommonSearchHomePage> commonSearchHomePageDetailList;
    /**
     * Target of every card tap; set once in the constructor.
     */
    private MainModule_RecyclerViewclickListner mainModule_recyclerViewclickListner;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    View view;
    GradientDrawable gradientDrawable;

    /**
     * Keeps the list and listener and ignores the context argument; mContext comes from the first
     * inflated view instead.
     */
    public CommonSearchHomePageListAdapter(Context context, ArrayList<CommonSearchHomePage> commonSearchHomePageList, MainModule_RecyclerViewclickListner mainModule_recyclerViewclickListner) {
        this.commonSearchHomePageDetailList = commonSearchHomePageList;
        this.mainModule_recyclerViewclickListner = mainModule_recyclerViewclickListner;
    }

    /**
     * Creates a helper for the parent's context on every call and runs fontTheme and globalTheme
     * on it. It then inflates the card unattached, leaving attachment to RecyclerView, and builds
     * the holder that sets mContext.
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
     * Sets the raw module name and the count, then checks the name without regard to case against
     * each known module in separate if blocks, so at most one style branch applies. Relabelling
     * for INCIDENT and CHECKLISTWORKPERMIT comes after all styling. The name must be non-null
     * because equalsIgnoreCase is called on it.
     */
    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.textViewModuleName.setText(commonSearchHomePageDetailList.get(position).getModuleName());
        // Prints the count to standard output each time a row is bound.
        System.out.println("commonSearchHomePageDetailList.get(position).getSearchedDataCount()::" + commonSearchHomePageDetailList.get(position).getSearchedDataCount());
        holder.tv_moduleCount.setText(String.valueOf(commonSearchHomePageDetailList.get(position).getSearchedDataCount()));

        // An unmatched name leaves the icon and background that the layout or an earlier binding
        // of this recycled holder set.
        if (commonSearchHomePageDetailList.get(position).getModuleName().equalsIgnoreCase("HSE")) {
            GradientColorHSE(holder.itemView);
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
        // Styling for CHECKLISTWORKPERMIT is kept apart from its relabelling further down, which
        // changes only the label text.
        if (commonSearchHomePageDetailList.get(position).getModuleName().equalsIgnoreCase("CHECKLISTWORKPERMIT")) {
            GradientChecklist(holder.itemView);
            holder.imageViewModuleImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_checklist_3));
            holder.imageViewModuleImage.setColorFilter(mContext.getResources().getColor(R.color.white));
        }
        // These two checks run last, so their fixed labels win over the raw name written at the
        // top, e.g. CHECKLISTWORKPERMIT shows Checklist / Work Permit.
        if (commonSearchHomePageDetailList.get(position).getModuleName().equalsIgnoreCase("INCIDENT")) {
            holder.textViewModuleName.setText("Incident Reporting");
        }
        if (commonSearchHomePageDetailList.get(position).getModuleName().equalsIgnoreCase("CHECKLISTWORKPERMIT")) {
            holder.textViewModuleName.setText("Checklist / Work Permit");
        }
        // The listener keeps the bind-time position and looks the entry up again at tap time. It
        // passes the name and department id, but not the count.
        holder.cardViewHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainModule_recyclerViewclickListner.commonSearch_onRecyclerItemClicked(position, commonSearchHomePageDetailList.get(position).getModuleName(), commonSearchHomePageDetailList.get(position).getDepartmentId());
            }
        });

    }

    /**
     * A null list yields zero rows instead of an exception.
     */
    @Override
    public int getItemCount() {
        return commonSearchHomePageDetailList == null ? 0 : commonSearchHomePageDetailList.size();

    }

    /**
     * Holds the child views found once per inflated card.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewModuleName, textViewModuleResultCount;
        private TextView tv_moduleCount;
        private CardView cardViewHomePage;
        private ImageView imageViewModuleImage;


        public DataObjectHolder(View itemView) {
            super(itemView);
            // Each new holder overwrites the shared mContext with its own item view's context.
            mContext = itemView.getContext();
            textViewModuleName = itemView.findViewById(R.id.textViewModuleName);
            tv_moduleCount = itemView.findViewById(R.id.tv_moduleCount);
            cardViewHomePage = itemView.findViewById(R.id.cardViewHomePage);
            imageViewModuleImage = itemView.findViewById(R.id.imageViewModuleImage);

        }
    }

    /**
     * Builds a fresh drawable on each call, stores it in the shared gradientDrawable field and
     * applies it, so styled cards do not share one background instance.
     */
    public void GradientColorHSE(View v) {
        // With four evenly spaced stops at 0, 1/3, 2/3 and 1, the doubled middle colour fills the
        // span from 1/3 to 2/3 unchanged, while the start and end colours blend in from the edges.
        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(mContext, R.color.dashboard_hse_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_hse_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_hse_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_hse_end_color)

                });

        // Looks up cardViewHomePage inside the passed view, so that view must contain the id.
        v.findViewById(R.id.cardViewHomePage).setBackground(gradientDrawable);
    }

    /**
     * Same layout of stops as GradientColorHSE, using the quality colour resources.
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
     * Uses the CHKWP colour resources; onBindViewHolder calls it only for CHECKLISTWORKPERMIT.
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
