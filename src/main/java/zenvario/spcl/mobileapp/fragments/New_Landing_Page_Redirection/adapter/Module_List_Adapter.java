/*
 * Shows one card per module entry with its display name, count and rounded completion percentage,
 * and reports card taps to the supplied ModuleClickListener. Each holder snapshots the card
 * background, icon drawable and icon colour filter as inflated. Binding first restores that
 * snapshot, then restyles rows whose display name matches Action, CHECKLIST or "Work Permit " with
 * a left-to-right gradient and a white-tinted icon. The shared mContext field is filled by the
 * holder constructor, so the gradient helpers and icon lookups depend on a holder having been
 * created first.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.adapter;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.ModuleClickListener;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Module_Data_On_Selection;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Module_List_Adapter extends RecyclerView.Adapter<Module_List_Adapter.ModuleView_Holder> {

    /**
     * Assigned from each holder's item view in ModuleView_Holder, so it holds the context of the
     * most recently created holder; the adapter constructor does not store its context argument.
     */
    Context mContext;
    /**
     * Last inflated row view, overwritten by every onCreateViewHolder call.
     */
    View view;
    /**
     * The caller's list reference is kept as is, so items are read by adapter position on every
     * bind and click.
     */
    private List<Module_Data_On_Selection> commonSearchHomePageDetailList;
    ModuleClickListener moduleClickListener;
    SPCL_UniversalFunctions spcl_universalFunctions;
    String colorTheme;
    /**
     * Holds the gradient built by the most recent Gradient* call; each call replaces it.
     */
    GradientDrawable gradientDrawable;

    public Module_List_Adapter(Context context, List<Module_Data_On_Selection> commonSearchHomePageDetailList, ModuleClickListener moduleClickListener) {
        this.commonSearchHomePageDetailList = commonSearchHomePageDetailList;
        this.moduleClickListener = moduleClickListener;
    }

    @NonNull
    @Override
    public ModuleView_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Font theme is applied for each new holder before its row layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // Passing parent with attachToRoot false lets the row's XML layout params resolve against
        // the RecyclerView, which attaches the view itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_list_view, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new ModuleView_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleView_Holder holder, int position) {
        holder.textViewModuleName.setText(commonSearchHomePageDetailList.get(position).getModuleDisplayName());
        holder.tv_moduleCount.setText(String.valueOf(commonSearchHomePageDetailList.get(position).getModuleCount()));
        // Math.round rounds half up before display, e.g. 66.5 gives "(67%)" and 33.4 gives
        // "(33%)".
        int percentage = (int) Math.round(commonSearchHomePageDetailList.get(position).getPercentageOfCompletion());
        holder.tv_percentage.setText("(" + percentage + "%)");
        // Reset to the inflated look first: a recycled holder may still carry the gradient and
        // white icon of an earlier Action or Checklist row, and without this reset a plain module
        // would inherit that style.
        holder.cardViewHomePage.setBackground(holder.defaultBackground);
        holder.imageViewModuleImage.setImageDrawable(holder.defaultImage);
        holder.imageViewModuleImage.setColorFilter(holder.defaultColorFilter);

        // Names are compared ignoring case; a null name skips every branch and keeps the defaults.
        // At most one branch can match because the three strings differ.
        if (commonSearchHomePageDetailList.get(position).getModuleDisplayName() != null && commonSearchHomePageDetailList.get(position).getModuleDisplayName().equalsIgnoreCase("Action")) {
            GradientColorAction(holder.itemView);
            holder.imageViewModuleImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_action));
            holder.imageViewModuleImage.setColorFilter(mContext.getResources().getColor(R.color.white));
        }
        if (commonSearchHomePageDetailList.get(position).getModuleDisplayName() != null && commonSearchHomePageDetailList.get(position).getModuleDisplayName().equalsIgnoreCase("CHECKLIST")) {

            GradientChecklist(holder.itemView);
            holder.imageViewModuleImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_checklist_3));
            holder.imageViewModuleImage.setColorFilter(mContext.getResources().getColor(R.color.white));
        }
        // The comparison includes the trailing space, so "work permit " matches but "Work Permit"
        // does not; this branch reuses the checklist icon with the DMS gradient.
        if (commonSearchHomePageDetailList.get(position).getModuleDisplayName() != null && commonSearchHomePageDetailList.get(position).getModuleDisplayName().equalsIgnoreCase("Work Permit ")) {

            GradientColorDMS(holder.itemView);

            holder.imageViewModuleImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_checklist_3));
            holder.imageViewModuleImage.setColorFilter(mContext.getResources().getColor(R.color.white));
        }


        // The listener is replaced on every bind and reports the module name, sub-module name and
        // the position given to this bind.
        holder.cardViewHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moduleClickListener.onModule_Click(commonSearchHomePageDetailList.get(position).getModuleName(), commonSearchHomePageDetailList.get(position).getSubModuleName(), position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return commonSearchHomePageDetailList.size();
    }

    /**
     * Caches child views once per holder so binding avoids repeated findViewById calls.
     */
    public class ModuleView_Holder extends RecyclerView.ViewHolder {
        private ImageView imageViewModuleImage;
        private CardView cardViewHomePage;
        private TextView tv_moduleCount;
        TextView textViewModuleName, textViewModuleResultCount, tv_percentage;
        private LinearLayout main_LL;
        ConstraintLayout main_layout;
        private Drawable defaultBackground, defaultImage;
        private ColorFilter defaultColorFilter;

        public ModuleView_Holder(View itemView) {
            super(itemView);
            // Writes the adapter-wide mContext, which binding and the gradient helpers read.
            mContext = itemView.getContext();
            textViewModuleName = itemView.findViewById(R.id.textViewModuleName);
            tv_moduleCount = itemView.findViewById(R.id.tv_moduleCount);
            cardViewHomePage = itemView.findViewById(R.id.cardViewHomePage);
            tv_percentage = itemView.findViewById(R.id.tv_percentage);
            imageViewModuleImage = itemView.findViewById(R.id.imageViewModuleImage);
            main_LL = itemView.findViewById(R.id.main_LL);
            main_layout = itemView.findViewById(R.id.main_layout);
            // Captured in the constructor before any bind, so these reflect the layout's own
            // values; onBindViewHolder restores them for rows that match no module name.
            defaultBackground = cardViewHomePage.getBackground();
            defaultImage = imageViewModuleImage.getDrawable();
            defaultColorFilter = imageViewModuleImage.getColorFilter();

        }

    }

    /**
     * Each Gradient* helper builds four evenly spaced stops with the middle colour repeated, so
     * that colour holds steady across the central third. It looks up cardViewHomePage inside the
     * given view, so the row root must be passed, and mContext must already be set.
     */
    public void GradientColorHSE(View view) {
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ContextCompat.getColor(mContext, R.color.dashboard_hse_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_hse_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_hse_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_hse_end_color)});
        (view.findViewById(R.id.cardViewHomePage)).setBackground(gradientDrawable);
    }

    public void GradientColorQuality(View view) {
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ContextCompat.getColor(mContext, R.color.dashboard_quality_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_quality_end_color)});
        (view.findViewById(R.id.cardViewHomePage)).setBackground(gradientDrawable);
    }

    public void GradientColorAction(View view) {
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ContextCompat.getColor(mContext, R.color.dashboard_action_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_action_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_action_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_action_end_color)});
        (view.findViewById(R.id.cardViewHomePage)).setBackground(gradientDrawable);
    }

    public void GradientColorDMS(View view) {
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ContextCompat.getColor(mContext, R.color.dashboard_dms_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_dms_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_dms_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_dms_end_color)});
        (view.findViewById(R.id.cardViewHomePage)).setBackground(gradientDrawable);
    }

    public void GradientColorIncident(View view) {
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ContextCompat.getColor(mContext, R.color.dashboard_incident_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_incident_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_incident_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_incident_end_color)});
        (view.findViewById(R.id.cardViewHomePage)).setBackground(gradientDrawable);
    }

    /**
     * Used for CHECKLIST rows; it follows the same four-stop pattern with the CHKWP colours.
     */
    public void GradientChecklist(View view) {
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ContextCompat.getColor(mContext, R.color.dashboard_CHKWP_start_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_CHKWP_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_CHKWP_middle_color),
                        ContextCompat.getColor(mContext, R.color.dashboard_CHKWP_end_color)});
        (view.findViewById(R.id.cardViewHomePage)).setBackground(gradientDrawable);
    }


}
