/*
 * Shows sort or filter options as a RecyclerView inside a bottom sheet, highlighting the row at
 * selectedPosition. When a row is tapped, the adapter reports the chosen index and its sort value
 * to one of three hosts and then closes the sheet. The constructor used decides the host: the
 * HomeSparkFragment one leaves pagetype at 0, while the two activity ones take pagetype
 * explicitly. Each ViewHolder picks its click listener once from pagetype. Every bind stores the
 * row position as a view tag, so that listener can tell which option was tapped.
 */
package com.example.sparkapplication.sparkapplication.Home.CustomFilteration;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.ContentData.ContentDataActivity;
import com.example.sparkapplication.sparkapplication.ContentData.SPSocialContentActivity;
import com.example.sparkapplication.sparkapplication.Home.HomeSparkFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvotix.kms.R;

import java.util.ArrayList;

public class SortByAndFilterAdapter extends RecyclerView.Adapter<SortByAndFilterAdapter.ViewHolder>{

    Context context;
    ArrayList<SortByAndFilterDataClass> sortByDataClassArrayList;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Index of the highlighted row, compared in onBindViewHolder; only the pagetype 0 listener
     * writes a new value here, the other listeners write the host's field instead.
     */
    int selectedPosition;
    HomeSparkFragment homeSparkFragment;
    ContentDataActivity contentDataActivity;
    SPSocialContentActivity spSocialContentActivity;
    boolean isSort;
    /**
     * Defaults to 0, which is what gives the fragment constructor the home-screen listener.
     */
    int pagetype = 0;

    public SortByAndFilterAdapter(Context context, ArrayList<SortByAndFilterDataClass> sortByDataClassArrayList, BottomSheetDialog bottomSheetDialog, int selectedPosition, HomeSparkFragment homeSparkFragment, boolean isSort){
        this.context=context;
        this.sortByDataClassArrayList=sortByDataClassArrayList;
        this.bottomSheetDialog=bottomSheetDialog;
        this.selectedPosition=selectedPosition;
        this.homeSparkFragment=homeSparkFragment;
        this.isSort=isSort;
    }

    /**
     * pagetype chooses the listener built in ViewHolder; any value other than 0 and 2 routes taps
     * to contentDataActivity.
     */
    public SortByAndFilterAdapter(Context context, ArrayList<SortByAndFilterDataClass> sortByDataClassArrayList, BottomSheetDialog bottomSheetDialog, int selectedPosition, ContentDataActivity contentDataActivity, boolean isSort,int pagetype){
        this.context=context;
        this.sortByDataClassArrayList=sortByDataClassArrayList;
        this.bottomSheetDialog=bottomSheetDialog;
        this.selectedPosition=selectedPosition;
        this.contentDataActivity=contentDataActivity;
        this.isSort=isSort;
        this.pagetype=pagetype;
    }
    /**
     * Used with pagetype 2, which routes taps to spSocialContentActivity.loaddata.
     */
    public SortByAndFilterAdapter(Context context, ArrayList<SortByAndFilterDataClass> sortByDataClassArrayList, BottomSheetDialog bottomSheetDialog, int selectedPosition, SPSocialContentActivity spSocialContentActivity, boolean isSort,int pagetype){
        this.context=context;
        this.sortByDataClassArrayList=sortByDataClassArrayList;
        this.bottomSheetDialog=bottomSheetDialog;
        this.selectedPosition=selectedPosition;
        this.spSocialContentActivity=spSocialContentActivity;
        this.isSort=isSort;
        this.pagetype=pagetype;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        SortByAndFilterDataClass dataClass = sortByDataClassArrayList.get(position);
        // The selected row gets purple text and the same purple at low alpha as its background;
        // every other row is reset to grey text on white, because holders are reused and would
        // otherwise keep an old highlight.
        if (selectedPosition == position) {
            holder.sortByNames.setTextColor(Color.parseColor("#6200EE"));
            holder.constraintMain.setBackgroundColor(Color.parseColor("#146200EE"));
        } else {
            holder.sortByNames.setTextColor(Color.parseColor("#99000000"));
            holder.constraintMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        holder.sortByNames.setText(dataClass.getSortByName());
        holder.img.setBackgroundResource(dataClass.image);
        // The tag is rewritten on every bind because the listener is created once per holder,
        // while the holder moves between positions as the list scrolls.
        holder.constraintMain.setTag(position);

    }

    @Override
    public int getItemCount() {
        return sortByDataClassArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView sortByNames;
        ImageView img;
        ConstraintLayout constraintMain;

        public ViewHolder(View itemView) {
            super(itemView);
            sortByNames = (TextView) itemView.findViewById(R.id.txtSortByName);
            img = (ImageView) itemView.findViewById(R.id.img);
            constraintMain =  (ConstraintLayout) itemView.findViewById(R.id.constraintMain);
            // pagetype is read in the holder constructor, so it must already be set when the
            // adapter creates holders, which every constructor ensures.
            if(pagetype==0)
            {
                constraintMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unboxes the Integer position stored by onBindViewHolder.
                        int pos = (int) view.getTag();

                        selectedPosition = pos;

                        // isSort separates the sort sheet from the filter sheet, so each remembers
                        // its own selection in the fragment.
                        if(isSort)
                        {
                            // For sorts, the fragment's current tab picks which stored position is
                            // updated: tab 0 updates selectedPositionSort, any other tab updates
                            // selectedPositionSPSocialSort.
                            if(homeSparkFragment.viewPagerTab.getCurrentItem()==0){
                                homeSparkFragment.selectedPositionSort = pos;

                            }else {
                                homeSparkFragment.selectedPositionSPSocialSort = pos;

                            }

                        }
                        else
                        {
                            homeSparkFragment.selectedPositionFilter=pos;
                        }

                        // Rebinding every row moves the highlight to the newly tapped option.
                        notifyDataSetChanged();
                        bottomSheetDialog.dismiss();

                        // Passes the tapped option's content type and sort value to the fragment
                        // loader; this runs after the sheet has already been dismissed.
                        homeSparkFragment.loadKnowledgeSortFilterApi(sortByDataClassArrayList.get(pos).getContentType(),sortByDataClassArrayList.get(pos).sort);

                    }
                });
            }
            else if(pagetype==2)
            {
                // for SP-social content data filter
                constraintMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) view.getTag();
                        // The host remembers the index, then reloads using the tapped option's
                        // sort value.
                        spSocialContentActivity.selectedPositionFilter=pos;
                        spSocialContentActivity.loaddata(sortByDataClassArrayList.get(pos).sort);
                        notifyDataSetChanged();
                        bottomSheetDialog.dismiss();
                    }
                });
            }
            else
            {
                //for content info filter api data
                if(contentDataActivity!=null)
                {
                    constraintMain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = (int) view.getTag();
                            contentDataActivity.selectedPositionFilter=pos;
                            contentDataActivity.loaddata(sortByDataClassArrayList.get(pos).sort);
                            notifyDataSetChanged();
                            bottomSheetDialog.dismiss();
                        }
                    });
                }
            }
        }
    }
}
