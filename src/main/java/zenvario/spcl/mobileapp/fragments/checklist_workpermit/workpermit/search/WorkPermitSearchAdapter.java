/*
 * Binds each WorkPermitDetail row into a card showing its number, type, date, status, project and
 * region. It colours the status by its value, shows a draft banner for draft rows, and passes taps
 * to the OnRecylerViewClickable listener. The listener gets the position, the draft flag as text
 * and the row's stored JSON request. Holder creation writes the fields colorTheme and mContext,
 * and binding reads them, so a holder must be created before any bind; RecyclerView always does
 * this.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.search;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.WorkPermitDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class WorkPermitSearchAdapter extends RecyclerView.Adapter<WorkPermitSearchAdapter.DataObjectHolder> {

    private List<WorkPermitDetail> workPermitDetailList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    Context mContext = null;
    private long mLastClickTime = 0;
    private String colorTheme;

    /**
     * The first argument is not stored. Only the list reference and the listener are kept, so the
     * adapter reads the caller's list directly and sees rows the caller appends once it is
     * notified.
     */
    public WorkPermitSearchAdapter(WorkPermitSearchListFragment workPermitSearchListFragment, List<WorkPermitDetail> workPermitDetailList, OnRecylerViewClickable onRecylerViewClickable) {
        this.workPermitDetailList = workPermitDetailList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new helper is built for each holder created, using the parent's context, so that the
        // theme colour can be read before the holder exists.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_work_permit_search_list_item, parent, false);
        // This must run before the holder is constructed on the next line. DataObjectHolder's
        // constructor passes colorTheme to Color.parseColor, which throws IllegalArgumentException
        // for null or for any string that is not a colour it accepts.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position)
    {
        holder.textViewNumber.setText(workPermitDetailList.get(position).getWorkPermitNumber());
        holder.textViewType.setText(workPermitDetailList.get(position).getType());
        holder.textViewDateTime.setText(workPermitDetailList.get(position).getDate());
        holder.textViewStatus.setText(workPermitDetailList.get(position).getStatus());
        holder.textViewProjectName.setText(workPermitDetailList.get(position).getProjectName());
        holder.textViewRegionName.setText(workPermitDetailList.get(position).getRegionName());

        // apply status color
        if (workPermitDetailList.get(position).getStatus().equalsIgnoreCase("Issued")) {
            // Status is matched case-insensitively, so "issued" and "ISSUED" both get the open
            // style. getStatus must not be null, because equalsIgnoreCase is called on it.
            holder.textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.open_color));
            holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_open_status));
        } else {
            // Every non-Issued status is first given the grey ongoing style, which the Cancelled
            // or Draft branch may then overwrite. For example, "cancelled" fails the Issued test,
            // turns grey, then matches Cancelled and ends as accent_dark on pink, while "Closed"
            // stays grey.
            holder.textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ongoing));
            holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.color.lightgray));
            if (workPermitDetailList.get(position).getStatus().equalsIgnoreCase("Cancelled")) {
                holder.textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.accent_dark));
                holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.color.pink_lightest_card));
            } else {
                holder.textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ongoing));
                holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.color.lightgray));
                if (workPermitDetailList.get(position).getStatus().equalsIgnoreCase("Draft")) {
                    holder.textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_draft));
                    holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_space_light_blue));
                } else {
                    holder.textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ongoing));
                    holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.color.lightgray));
                }
            }
        }

        // Visibility is set in both branches because holders are recycled, and a holder that
        // showed a draft row would otherwise keep its banner.
        if (workPermitDetailList.get(position).isDraftRecord()) {
            holder.relativeLayoutDraft.setVisibility(View.VISIBLE);
        } else {
            holder.relativeLayoutDraft.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and captures the bound position. The draft flag
        // is sent as "true" or "false", which the fragment reads back with Boolean.parseBoolean.
        holder.cardViewInspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position, String.valueOf(workPermitDetailList.get(position).isDraftRecord()), workPermitDetailList.get(position).getJsonRequest());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so it includes local drafts plus every
        // server page appended so far.
        return workPermitDetailList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder
    {
        TextView textViewNumber;
        TextView textViewType;
        TextView textViewDateTime;
        TextView textViewStatus;
        RelativeLayout relativeLayoutDraft;
        CardView cardViewInspection;
        LinearLayout linearlayout;

        TextView textViewProjectName;
        TextView textViewRegionName;

        public DataObjectHolder(View itemView) {
            super(itemView);

            // This sets the adapter-level context that onBindViewHolder uses for colours and
            // drawables.
            mContext = itemView.getContext();
            relativeLayoutDraft = (RelativeLayout) itemView.findViewById(R.id.rlReissue);
            textViewNumber = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textViewType = (TextView) itemView.findViewById(R.id.textView_Type);
            textViewDateTime = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textViewStatus = (TextView) itemView.findViewById(R.id.textView_Status_Value);
            cardViewInspection = (CardView) itemView.findViewById(R.id.cardView_Inspection);

            textViewProjectName = (TextView) itemView.findViewById(R.id.textView_Project_Value);
            textViewRegionName = (TextView) itemView.findViewById(R.id.textView_Region_Value);
            linearlayout = (LinearLayout) itemView.findViewById(R.id.lin_status);
            // The permit number gets the theme colour once, at creation, so it is not reset on
            // each bind.
            textViewNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
}
