/*
 * Shows a list of ResponseFilter entries as checkbox rows in a RecyclerView and reports each
 * toggle to an OnItemCheckListener. Every bind redraws the checkbox from the item's checked flag.
 * A tap on the whole row flips the checkbox, copies the new state into that flag and then calls
 * the listener, so the list data keeps the checked state across recycling. setDataClear swaps in a
 * new list and redraws everything.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.kms.R;

import java.util.List;

public class FilterSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    List<ResponseFilter> listdata;
    Activity context;
    private OnItemCheckListener onItemClick;

    FilterSelectionAdapter(List<ResponseFilter> listdata, Activity context,OnItemCheckListener onItemClick)
    {
        this.listdata = listdata;
        this.context=context;
        this.onItemClick=onItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_selection,parent,false);
        RecyclerView.ViewHolder viewHolder=new MyViewHolder(view,context);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Checked state is reapplied from the model on each bind so a recycled row never keeps a
        // previous item's tick.
        ResponseFilter item = listdata.get(position);
        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.checkBox.setText(item.getTitle());
        if(item.isChecked())
        {
            holder.checkBox.setChecked(true);
        }
        else
        {
            holder.checkBox.setChecked(false);
        }

        // The row toggles the checkbox itself, since the checkbox is not clickable
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is flipped first and its new state is copied into the item, keeping the
                // two in step; the listener runs after the item is updated, so it sees the new
                // value.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                if (holder.checkBox.isChecked())
                {
                    item.setChecked(true);
                    onItemClick.onItemCheck(item);
                }
                else
                {
                    item.setChecked(false);
                    onItemClick.onItemUncheck(item);
                }
            }
        });
    }
    /**
     * Replaces the list reference rather than copying it, and refreshes every row at once.
     */
    public void setDataClear(List<ResponseFilter> items)
    {
        listdata = items;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        CheckBox checkBox;
        public MyViewHolder(@NonNull View itemView, Activity context)
        {
            super(itemView);

            checkBox=itemView.findViewById(R.id.checkBox);

            // With the checkbox's own clicks off, taps reach the row's listener, which is the only
            // place the item and the callback are updated.
            checkBox.setClickable(false);

        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }

    interface OnItemCheckListener
    {
        void onItemCheck(ResponseFilter item);
        void onItemUncheck(ResponseFilter item);
    }
}
