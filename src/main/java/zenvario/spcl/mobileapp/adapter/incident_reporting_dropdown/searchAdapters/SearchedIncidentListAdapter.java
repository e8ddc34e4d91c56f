/*
 * Binds incident report search results to cards in a RecyclerView. Each card shows the report
 * fields and a status badge and icon chosen from the row's primary investigation access value.
 * Clicking a card stores that access value in Constants.incidentStatus and then hands the report
 * number and ID to the click listener. The theme colour is read once per created holder and used
 * to tint the report number text and the action icon.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.searchAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IncidentReportDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class SearchedIncidentListAdapter extends RecyclerView.Adapter<SearchedIncidentListAdapter.DataObjectHolder> {
    private Context context;
    private List<IncidentReportDetail> inspectionArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    /**
     * These are the status labels shown in the badge. Each maps from one access value: ADD to
     * Open, EDIT to Inprogress, VIEW to Closed.
     */
    private final String OPEN = "Open", CLOSED = "Closed", INPROGRESS = "Inprogress";

    /**
     * The list is kept by reference, so the caller's changes show up after a notify call.
     */
    public SearchedIncidentListAdapter(Context context, List<IncidentReportDetail> inspectionArrayList, OnRecylerViewClickable onRecylerViewClickable) {
        this.context = context;
        this.inspectionArrayList = inspectionArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();

        View retailerGroupListView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.incident_reporting_search_list_item, viewGroup, false);

        // This must be assigned before the holder is built, because the DataObjectHolder
        // constructor parses it to colour the report number.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(retailerGroupListView);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The whole result list is logged on every row bind.
        Log.d("inspectionArrayList", inspectionArrayList.toString());
        holder.textViewNumber.setText(inspectionArrayList.get(position).getIncidentReportNumber() + "");
        holder.textViewProject.setText(inspectionArrayList.get(position).getProject());
        holder.textViewRegion.setText(inspectionArrayList.get(position).getRegion() + "");
        holder.textViewDate.setText(inspectionArrayList.get(position).getDate() + "");
        holder.textViewType.setText(inspectionArrayList.get(position).getType() + "");
        holder.textViewCreatedDate.setText(inspectionArrayList.get(position).getCreatedDate() + "");

        Boolean isEditable = Boolean.parseBoolean(inspectionArrayList.get(position).getIsPrimaryInvestigationEditable());
        String primaryInvestigationAccess = inspectionArrayList.get(position).getPrimaryInvestigationAccess();

        // The access string decides the status text, its colour, the badge background and the
        // action icon. The comparison is exact and case-sensitive.
        if (primaryInvestigationAccess.equals("ADD")) {
            holder.tv_status.setText(OPEN);
            holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.open_color));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_open_status));
            holder.ImgPrimaryInvestigation.setImageResource(R.drawable.ic_add_circle_1);
            // The icon resource set just above is replaced by this wrapped copy. Wrapping lets the
            // tint take effect without changing the shared resource.
            Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_add_circle_1, null));
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            holder.ImgPrimaryInvestigation.setImageDrawable(drawable);
        } else if (primaryInvestigationAccess.equals("EDIT")) {
            holder.tv_status.setText(INPROGRESS);
            holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_ongoing));
            holder.ImgPrimaryInvestigation.setImageResource(R.drawable.edit_view);
            Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(), R.drawable.edit_view, null));
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            holder.ImgPrimaryInvestigation.setImageDrawable(drawable);
        } else if (primaryInvestigationAccess.equals("VIEW")) {
            // For VIEW the icon is set before the status text, but the end state matches the other
            // branches: status styled and a tinted icon.
            holder.ImgPrimaryInvestigation.setImageResource(R.drawable.viewer_icon);
            holder.tv_status.setText(CLOSED);
            holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.bar_red));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_cancelled));
            Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(), R.drawable.viewer_icon, null));
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            holder.ImgPrimaryInvestigation.setImageDrawable(drawable);
        }
        // If the access value is none of ADD, EDIT or VIEW, the badge and icon keep whatever the
        // recycled holder showed last.
        holder.cardViewIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is stored before the callback runs, so the handler can read the
                // clicked row's access level from Constants.
                Constants.incidentStatus = primaryInvestigationAccess;
                // The report number and report ID go to the listener. The captured position refers
                // to the list as it was at bind time.
                onRecylerViewClickable.onRecyclerItemClicked(position, inspectionArrayList.get(position).getIncidentReportNumber(), inspectionArrayList.get(position).getIncidentReportId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return inspectionArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewReportAvailable, textViewNumber, textViewProject, textViewRegion, textViewDate, textViewType,tv_status, textViewCreatedDate;
        LinearLayout lin_status;
        AppCompatImageView ImgPrimaryInvestigation;
        CardView cardViewIncident;

        public DataObjectHolder(View itemView) {
            super(itemView);
            textViewNumber = itemView.findViewById(R.id.textView_Number_Value);
            textViewProject = itemView.findViewById(R.id.textView_Project_Value);
            textViewRegion = itemView.findViewById(R.id.textView_Region_Value);
            textViewDate = itemView.findViewById(R.id.textView_Date_Value);
            textViewType = itemView.findViewById(R.id.textView_Type_Value);
            tv_status = itemView.findViewById(R.id.tv_status);
            lin_status = itemView.findViewById(R.id.lin_status);
            textViewCreatedDate = itemView.findViewById(R.id.textView_Created_Date_Value);
            ImgPrimaryInvestigation = itemView.findViewById(R.id.imgIcon);
            cardViewIncident = itemView.findViewById(R.id.cardView_Incident);
            // Only the report number takes the theme colour; the other text views keep their
            // layout styling.
            textViewNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
}
