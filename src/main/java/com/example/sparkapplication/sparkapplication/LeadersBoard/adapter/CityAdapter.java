/*
 * Shows a row of region icons loaded as SVGs from the portal. The selected icon is tinted with
 * selectedcitycolor and the others grey. The constructor appends an "All" entry with region ID 0
 * to the caller's own list, so that list grows by one and "All" sits last. selectedItemPosition
 * starts at 0, so the first region is highlighted before any tap. A tap stores the new position,
 * rebinds every row so the highlight moves, and then reports the item to OnCLick.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.GetRegionListResponseDataClass;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener;
import com.talvotix.kms.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {


    OnCLick mOnCLick;
    boolean isChecked = false;
    /**
     * Index of the highlighted icon. The default of 0 marks the first list entry, not the "All"
     * entry that is appended at the end.
     */
    private int selectedItemPosition = 0;
    Context mContext;
    /**
     * The caller's list object itself, not a copy, so the "All" entry added in the constructor
     * also appears in the caller's list.
     */
    List<GetRegionListResponseDataClass.RegionImgListItem> regionImgListItemList;

    public CityAdapter(Context mContext, List<GetRegionListResponseDataClass.RegionImgListItem> regionImgListItemList, OnCLick onClick) {
        this.mContext=mContext;
        this.mOnCLick=onClick;
        this.regionImgListItemList=regionImgListItemList;

        // Add All option
        GetRegionListResponseDataClass.RegionImgListItem obj = new GetRegionListResponseDataClass.RegionImgListItem();
        // Region ID 0 identifies the "All" option to whoever handles the click callback. Its icon
        // path is a fixed portal-relative SVG.
        obj.setRegionId(0);
        obj.setImagePath("/Content/icons/city-icons/all.svg");

        // To add at last position
        regionImgListItemList.add(obj);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cities, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GetRegionListResponseDataClass.RegionImgListItem regionImgListItem = regionImgListItemList.get(position);
        // The tilde is removed and the path is appended to the portal root: "~/Content/a.svg"
        // becomes root + "/Content/a.svg".
        String imgPath="https://portal.example/"+regionImgListItem.getImagePath().replace("~","");
        Log.d("IMAGEPATH","https://portal.example/"+regionImgListItem.getImagePath().replace("~",""));
      holder.ll_cities.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Reads the holder's current adapter position at tap time instead of the bound
              // position, which may be stale if the list changed after binding.
              selectedItemPosition = holder.getAdapterPosition();
              // A full refresh is needed so the previously selected row rebinds with the grey
              // tint, not only the newly tapped one.
              notifyDataSetChanged();
              mOnCLick.mOnclickView(regionImgListItem);
              Log.d("ISCHECKED",""+isChecked);
          }
      });
        // The tint is applied through the view's layer paint in onResourceReady, so it takes
        // effect only after the SVG loads. A failed load leaves the view as it was.
        if(selectedItemPosition==position){
            Log.d("POSITION",""+position);
            GlideToVectorYou
                    .init()
                    .with(mContext)
                            .withListener(new GlideToVectorYouListener() {
                                @Override
                                public void onLoadFailed() {
                                }
                                @Override
                                public void onResourceReady() {
                                    Paint p = new Paint();
                                    // SRC_ATOP keeps the icon's shape but replaces its drawn
                                    // colour with the selection colour.
                                    p.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(holder.imgcity.getContext(), R.color.selectedcitycolor), PorterDuff.Mode.SRC_ATOP));
                                    holder.imgcity.setLayerPaint(p);
                                }
                            })
                    .load(Uri.parse(imgPath), holder.imgcity);
        } else {
            GlideToVectorYou
                    .init()
                    .with(mContext)
                            .withListener(new GlideToVectorYouListener() {
                                @Override
                                public void onLoadFailed() {
                                }
                                @Override
                                public void onResourceReady() {
                                    Paint p = new Paint();
                                    p.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(holder.imgcity.getContext(), R.color.grey_text), PorterDuff.Mode.SRC_ATOP));
                                    holder.imgcity.setLayerPaint(p);
                                }
                            })
                    .load(Uri.parse(imgPath), holder.imgcity);
        }
    }

    @Override
    public int getItemCount() {
        // Includes the "All" entry added in the constructor, so the count is the caller's region
        // count plus one.
        return regionImgListItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgcity;
        LinearLayout ll_cities;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgcity=itemView.findViewById(R.id.img_city);
            ll_cities=itemView.findViewById(R.id.ll_city);
        }
    }

    /**
     * Receives the tapped region item, whose region ID is 0 for the "All" option.
     */
    public interface OnCLick {

        void mOnclickView(GetRegionListResponseDataClass.RegionImgListItem regionImgListItem);
    }
}
