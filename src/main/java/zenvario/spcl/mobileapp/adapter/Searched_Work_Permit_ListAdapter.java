/*
 * Shows searched work permits as cards with number, type, date, status, project and region, one
 * per WorkPermitDetail. Each status gets its own text colour and badge background, and a reissue
 * badge appears for draft records. A card tap passes the position, the draft flag as text and the
 * stored JSON request to the OnRecylerViewClickable listener. The context used to resolve colours
 * is taken from the first holder's view, and the theme colour must be fetched before each holder
 * is constructed.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Searched_Work_Permit_ListFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.WorkPermitDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Searched_Work_Permit_ListAdapter extends RecyclerView.Adapter<Searched_Work_Permit_ListAdapter.DataObjectHolder> {
    /**
     * Assigned from the item view in every holder constructor and used during binding to resolve
     * colours and drawables; it stays null until the first holder is created.
     */
    Context mContext = null;
    private List<WorkPermitDetail> workPermitDetailList;
    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private OnRecylerViewClickable onRecylerViewClickable;
    private String colorTheme;
    private long mLastClickTime = 0;

    public Searched_Work_Permit_ListAdapter(Searched_Work_Permit_ListFragment context, List<WorkPermitDetail> workpermitList,
                                            OnRecylerViewClickable onRecylerViewClickable) {
        workPermitDetailList = workpermitList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewNumber;
        TextView textViewType, textViewDateTime, textViewStatus, textViewProjectName,
                textViewRegionName;
        CardView cardViewInspection;
        RelativeLayout relativeLayoutDraft;
        LinearLayout linearlayout;

        public DataObjectHolder(View itemView) {
            super(itemView);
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
            // Reads colorTheme, which onCreateViewHolder sets before calling this constructor;
            // Color.parseColor throws IllegalArgumentException for unparseable text.
            textViewNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }

    @NonNull
    @Override
    public Searched_Work_Permit_ListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_work_permit_search_list_item, parent, false);
        // Has to run before the holder is built on the next line, because the holder constructor
        // colours the permit number with it.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new Searched_Work_Permit_ListAdapter.DataObjectHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Searched_Work_Permit_ListAdapter.DataObjectHolder holder, final int position) {
        holder.textViewNumber.setText(workPermitDetailList.get(position).getWorkPermitNumber());
        holder.textViewType.setText(workPermitDetailList.get(position).getType());
        holder.textViewDateTime.setText(workPermitDetailList.get(position).getDate());
        holder.textViewStatus.setText(workPermitDetailList.get(position).getStatus());
        holder.textViewProjectName.setText(workPermitDetailList.get(position).getProjectName());
        holder.textViewRegionName.setText(workPermitDetailList.get(position).getRegionName());
        // getStatus must not be null because equalsIgnoreCase is called on it; matching ignores
        // case, so issued and ISSUED both take the open colour and open background.
        if (workPermitDetailList.get(position).getStatus().equalsIgnoreCase("Issued")) {
            holder.textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.open_color));
            holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_open_status));

        } else {
            // Defaults are set first and overwritten by the nested checks. Every path leaves both
            // a text colour and a background set, which keeps a recycled holder from showing an
            // earlier row's status styling.
            holder.textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ongoing));
            holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.color.lightgray));
            // Cancelled permits use the dark accent text on the lightest pink background.
            if (workPermitDetailList.get(position).getStatus().equalsIgnoreCase("Cancelled")) {
                holder.textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.accent_dark));
                holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.color.pink_lightest_card));

            } else {
                holder.textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ongoing));
                holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.color.lightgray));
                // Example: status Draft fails the Issued and Cancelled checks and ends with
                // color_draft on the light-blue background, while a status such as Pending falls
                // through to the ongoing colour on light gray.
                if (workPermitDetailList.get(position).getStatus().equalsIgnoreCase("Draft")) {
                    holder.textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_draft));
                    holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_space_light_blue));

                } else {
                    holder.textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ongoing));
                    holder.linearlayout.setBackground(ContextCompat.getDrawable(mContext, R.color.lightgray));
                }
            }
        }
        // Both branches set visibility, so a recycled holder never carries the reissue badge over
        // from another row.
        if (workPermitDetailList.get(position).isDraftRecord()) {
            holder.relativeLayoutDraft.setVisibility(View.VISIBLE);
        } else {
            holder.relativeLayoutDraft.setVisibility(View.GONE);
        }

        holder.cardViewInspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position3 = position;
                // The draft flag goes out as the text true or false, followed by the stored JSON
                // request, with the position first.
                onRecylerViewClickable.onRecyclerItemClicked(position, workPermitDetailList.get(position3).isDraftRecord() + "", workPermitDetailList.get(position3).getJsonRequest());
            }
        });

    }

    @Override
    public int getItemCount() {
        return workPermitDetailList.size();
    }

}
