/*
 * Supplies the rows of a spinner-style list from a list of FilterSpinner items, inflating a fresh
 * sort_by_spinner_card for each position and filling its text and image from the item at that
 * index. A null list is reported as zero rows, so nothing is drawn.
 */
package com.example.sparkapplication.sparkapplication.Home.CustomFilteration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvotix.kms.R;

import java.util.List;

public class FilterSpinnerAdapter  extends BaseAdapter {
    private Context context;
    private List<FilterSpinner> filterSpinnerList;

    public FilterSpinnerAdapter(Context context , List<FilterSpinner> filterSpinnerList){
        this.context = context;
        this.filterSpinnerList = filterSpinnerList;
    }
    @Override
    public int getCount() {
        return filterSpinnerList != null ? filterSpinnerList.size() : 0;
    }

    /**
     * Returns the position index itself, boxed, rather than the FilterSpinner; callers wanting the
     * item must look it up in the list.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call, and the recycled view passed in is ignored, so
        // each row always reflects the current list contents.
        View mView =  LayoutInflater.from(context).inflate(R.layout.sort_by_spinner_card, viewGroup, false);
        TextView nameSpinnerFilter = mView.findViewById(R.id.name);
        ImageView imageView = (ImageView) mView.findViewById(R.id.image);

            nameSpinnerFilter.setText(filterSpinnerList.get(i).getName());
            imageView.setImageResource(filterSpinnerList.get(i).getImage());

        return mView;
    }
}
