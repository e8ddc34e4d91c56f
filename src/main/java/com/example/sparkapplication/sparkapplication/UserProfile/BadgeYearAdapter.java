/*
 * Shows one badge image per BadgeYearData item, using each item's id as the image path on the
 * server and loading it with Glide. Every row also shows the current financial year as its title.
 * setDataClear swaps in a new list and redraws all rows.
 */
package com.example.sparkapplication.sparkapplication.UserProfile;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.talvotix.kms.R;

import java.util.List;

public class BadgeYearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<BadgeYearData> list;
    private Context mContext;


    public BadgeYearAdapter(Context mContext, List<BadgeYearData> list) {
        this.mContext = mContext;
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same badge layout.
        return new ViewHolder(parent, R.layout.row_year_badge_layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BadgeYearData object = list.get(position);
        Log.d("BADGEYEARID", object.getId() + "");
        final ViewHolder holder1 = (ViewHolder) holder;

        // Every row gets the same title, because it comes from the current financial year and not
        // from the item.
        holder1.txtTitle.setText("(FY "+Utility.getCurrentFinancialYearforUserProfile()+")");
        // A null or empty id skips the Glide call, so a recycled row keeps the image it showed
        // before.
        if (object.getId() != null && !object.getId().isEmpty()) {
            // Ids containing "~" are app-relative paths; others live under Content/
            if (object.getId().contains("~")) {
                Glide.with(mContext)
                        .load((object.getId() != null && object.getId() != "") ? "https://kms.example/" + object.getId().replace("~", "") : R.drawable.ic_badges)
                        .placeholder(R.drawable.ic_badges)
                        .into(holder1.imgBadgedata);
            } else {
                Glide.with(mContext)
                        .load((object.getId() != null && object.getId() != "") ? "https://kms.example/Content/" + object.getId() : R.drawable.ic_badges)
                        .placeholder(R.drawable.ic_badges)
                        .into(holder1.imgBadgedata);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setDataClear(List<BadgeYearData> list) {
        // The list reference is replaced, not copied, and notifyDataSetChanged rebinds every row.
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public ImageView imgBadgedata;

        public ViewHolder(ViewGroup parent, int LayoutId) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutId, parent, false));
            txtTitle = itemView.findViewById(R.id.txtTitle);
            imgBadgedata = itemView.findViewById(R.id.img_badge);

        }
    }


}
