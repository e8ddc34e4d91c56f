/*
 * Binds an adapter-owned list of strings to RecyclerView rows. onCreateViewHolder inflates the
 * platform's simple_list_item_1 row, the ViewHolder caches its text1 view, and onBindViewHolder
 * fills that view and wires the tap to the click callback.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Recyler_View_item_Click;

import java.util.ArrayList;

/**
 * Rows of the legacy meeting list (Search_Meeting_List_Fragment). That screen fetches no meetings,
 * so the list starts empty; a tapped row reports its position to the item-click listener.
 */
public class Serach_metting_issue_Adptor extends RecyclerView.Adapter<Serach_metting_issue_Adptor.ViewHolder> {
    private final Context context;
    private final Recyler_View_item_Click item_click;
    /**
     * The only data source: getItemCount and onBindViewHolder both read it, so its size decides
     * how many rows exist.
     */
    private final ArrayList<String> meetings = new ArrayList<>();

    public Serach_metting_issue_Adptor(Context context, Recyler_View_item_Click item_click) {
        this.context = context;
        this.item_click = item_click;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textTopic.setText(meetings.get(position));
        // The listener gets the position as it was when this row was bound.
        holder.itemView.setOnClickListener(v -> item_click.onClick_Recyclerview_Lisner(position));
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textTopic;

        public ViewHolder(View itemView) {
            super(itemView);
            // text1 is the TextView id of the simple_list_item_1 layout inflated in
            // onCreateViewHolder.
            textTopic = itemView.findViewById(android.R.id.text1);
        }
    }
}
