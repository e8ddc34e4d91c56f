/*
 * The complement of AdvanceFilterSelectionAdapter: a selectable filter list that hides Location,
 * Designation and Department items and shows every other item. Items with a category get a header
 * above the first row of each run of equal categories. Items with a null or empty category are
 * shown without a header. A row tap flips the checkbox, stores the new state in the item and calls
 * OnItemCheckListener.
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
public class FilterSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Fragment context;
    List<ResponseFilter> listdata;
    /**
     * Public, so the caller can replace the listener after construction.
     */
    public OnItemCheckListener onItemClick;

    public FilterSelectionAdapter(List<ResponseFilter> listdata, Fragment context, OnItemCheckListener onItemCheckListener) {
        this.listdata = listdata;
        this.context = context;

        this.onItemClick = onItemCheckListener;
    }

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

        // Items with a null or empty category skip the grouping logic and go to the else branch,
        // where they never get a header.
        if (responseFilter.getCategoryname() != null && !responseFilter.getCategoryname().isEmpty()) {

            MyViewHolder myHolder = (MyViewHolder) holder;

            myHolder.txtcategoryname.setVisibility(View.VISIBLE);


            if (responseFilter.getCategoryname().equals("Location") || responseFilter.getCategoryname().equals("Designation")
                    || responseFilter.getCategoryname().equals("Department")) {
                // Hidden rows keep their position but take no space, so positions still match
                // listdata indexes.
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
            else{
                holder.itemView.setVisibility(View.VISIBLE);
                // Full-width params are restored because a recycled holder may have been collapsed
                // to 0x0 by a hidden item.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                myHolder.checkBox.setText(responseFilter.getTitle());
                myHolder.checkBox.setChecked(responseFilter.isChecked());
                // The comparison uses the immediately previous item even when that item is hidden,
                // so for Skill, Location, Skill the third row shows the Skill header again.
                if (position != 0 && responseFilter.getCategoryname().equals(listdata.get(position - 1).getCategoryname()))
                    myHolder.txtcategoryname.setVisibility(View.GONE);
                else {
                    myHolder.txtcategoryname.setVisibility(View.VISIBLE);
                    myHolder.txtcategoryname.setText(responseFilter.getCategoryname());
                }
            }

        }
        else {

            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.txtcategoryname.setVisibility(View.GONE);
            // This branch also resets visibility and size, because the recycled holder may have
            // come from a hidden row.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            myHolder.checkBox.setText(responseFilter.getTitle());

            // Both states are set explicitly so a recycled row never keeps a stale check mark.
            if (responseFilter.isChecked()) {
                myHolder.checkBox.setChecked(true);
            }
            else
                myHolder.checkBox.setChecked(false);

        }

        ((MyViewHolder) holder).setOnClickListener(new View.OnClickListener() {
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
            // Disabling direct taps on the checkbox means the row click listener is the only path
            // that changes the checked state.
            checkBox.setClickable(false);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }

    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setDataClear(List<ResponseFilter> list) {
        this.listdata = list;
        notifyDataSetChanged();
    }
}
