/*
 * A selectable list of filter options that shows only items whose category is Location,
 * Designation or Department. Every other item is kept in the list but collapsed to a hidden
 * zero-size row, so adapter positions still match listdata indexes. A category header is drawn
 * above the first row of each run of equal categories. A tap on a row flips its checkbox, writes
 * the new state into the item and reports it through OnItemCheckListener.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseFilter;
import com.talvotix.kms.R;

import java.util.List;

//Checkbox select list
public class AdvanceFilterSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Fragment context;
    /**
     * Rows index straight into this list, so its order decides how the headers group; setDataClear
     * replaces the reference rather than copying.
     */
    List<ResponseFilter> listdata;
    private OnItemCheckListener onItemClick;

    public AdvanceFilterSelectionAdapter(List<ResponseFilter> listdata, Fragment context, OnItemCheckListener onItemCheckListener) {
        this.listdata = listdata;
        this.context = context;

        this.onItemClick = onItemCheckListener;
    }

    /**
     * Receives the item after setChecked has already been updated to match the checkbox.
     */
    public interface OnItemCheckListener {
        void onItemCheck(ResponseFilter item);

        void onItemUncheck(ResponseFilter item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.row_filter_selection, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(listItem, context);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final ResponseFilter responseFilter = listdata.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;

        myHolder.txtcategoryname.setVisibility(View.VISIBLE);


        // These three categories are shown; any other category falls to the else branch and is
        // hidden with zero size.
        if (responseFilter.getCategoryname().equals("Location") || responseFilter.getCategoryname().equals("Designation")
                || responseFilter.getCategoryname().equals("Department")) {
            holder.itemView.setVisibility(View.VISIBLE);
            // Width and height are reset on every visible bind because a recycled holder may still
            // carry the 0x0 params from a hidden item.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            myHolder.checkBox.setText(responseFilter.getTitle());
            myHolder.checkBox.setChecked(responseFilter.isChecked());
            // The header shows only when the previous item's category differs, so items must be
            // grouped by category: for Location, Skill, Location the third row repeats the
            // Location header even though the Skill row between them is hidden.
            if (position != 0 && responseFilter.getCategoryname().equals(listdata.get(position-1).getCategoryname()))
                myHolder.txtcategoryname.setVisibility(View.GONE);
            else {
                myHolder.txtcategoryname.setVisibility(View.VISIBLE);
                myHolder.txtcategoryname.setText(responseFilter.getCategoryname());
            }
        }
        else{
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }


        // The listener is set again on each bind so the captured responseFilter is the row's
        // current item after recycling.
        myHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyViewHolder) holder).checkBox.setChecked(!((MyViewHolder) holder).checkBox.isChecked());
                if (((MyViewHolder) holder).checkBox.isChecked()) {
                    responseFilter.setChecked(true);
                    onItemClick.onItemCheck(responseFilter);
                } else {
                    responseFilter.setChecked(false);
                    onItemClick.onItemUncheck(responseFilter);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView txtcategoryname;

        public MyViewHolder(View itemView, final Fragment context) {
            super(itemView);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            this.txtcategoryname = (TextView) itemView.findViewById(R.id.txtcategoryname);
            // Direct taps on the checkbox are disabled, so every toggle goes through the row click
            // listener set in onBindViewHolder.
            checkBox.setClickable(false);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }

    }

    /**
     * Rebinds every row, taking each check mark from the item's isChecked.
     */
    public void setDataClear(List<ResponseFilter> list) {
        this.listdata = list;
        notifyDataSetChanged();
    }
}
