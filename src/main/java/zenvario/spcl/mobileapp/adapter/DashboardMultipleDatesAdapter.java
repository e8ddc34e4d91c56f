/*
 * Binds each CustomDateModel's date into a row and handles removal by position. The adapter and
 * its caller share one mutable list, so the caller must notify the adapter after any change it
 * makes itself.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.CustomDateModel;

import java.util.ArrayList;

/**
 * The dates picked in a dashboard filter. It shows the caller's own list, so dates the caller
 * appends appear after notifyDataSetChanged; the remove icon takes a date out of that list and
 * reports it to the listener as ("Remove", date).
 */
public class DashboardMultipleDatesAdapter extends RecyclerView.Adapter<DashboardMultipleDatesAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so removals here change the caller's list too.
     */
    private final ArrayList<CustomDateModel> datesList;
    /**
     * May be null; the date is still removed, and only the callback is skipped.
     */
    private final OnRecylerViewClickable listener;

    public DashboardMultipleDatesAdapter(Context context, ArrayList<CustomDateModel> datesList, OnRecylerViewClickable listener) {
        this.context = context;
        this.datesList = datesList;
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewDate;
        final ImageView imageViewRemove;

        ViewHolder(View itemView) {
            super(itemView);
            textViewDate = itemView.findViewById(R.id.textView_Multiple_Date);
            imageViewRemove = itemView.findViewById(R.id.imageView_Remove_Date);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_multiple_dates_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.textViewDate.setText(datesList.get(position).getDate());
        holder.imageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than using the bound position, because earlier
                // removals shift rows without rebinding them; for example, after row 0 is removed,
                // the row bound at 2 sits at 1.
                int pos = holder.getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or a layout is pending; a tap
                // then does nothing.
                if (pos == RecyclerView.NO_POSITION) return;
                CustomDateModel removed = datesList.remove(pos);
                // Must follow the list change so the item count matches; it animates only this row
                // instead of refreshing all.
                notifyItemRemoved(pos);
                // The reported position is the one the date had before it was removed.
                if (listener != null) listener.onRecyclerItemClicked(pos, "Remove", removed.getDate());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datesList.size();
    }
}
