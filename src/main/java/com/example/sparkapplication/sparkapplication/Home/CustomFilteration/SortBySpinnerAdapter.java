/*
 * Supplies the rows of a spinner-style list from a list of SortBySpinner items, inflating a fresh
 * sort_by_spinner_card per position and filling its name and image from that item. A null list
 * yields zero rows.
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

public class SortBySpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<SortBySpinner> sortBySpinnerList;

    public SortBySpinnerAdapter(Context context,List<SortBySpinner> sortBySpinnerList){
        this.context = context;
        this.sortBySpinnerList = sortBySpinnerList;
    }
    @Override
    public int getCount() {
        return sortBySpinnerList != null ? sortBySpinnerList.size() : 0;
    }

    /**
     * Returns the position index itself, boxed, not the SortBySpinner at that index.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return  i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new view for every call and ignores the recycled view argument.
        View mView =  LayoutInflater.from(context).inflate(R.layout.sort_by_spinner_card, viewGroup, false);
        TextView nameSpinner = mView.findViewById(R.id.name);
        ImageView imageView = (ImageView) mView.findViewById(R.id.image);

            nameSpinner.setText(sortBySpinnerList.get(i).getName());
            imageView.setImageResource(sortBySpinnerList.get(i).getImage());


        return mView;
    }
}
