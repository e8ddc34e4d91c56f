/*
 * Lists meeting topic strings in a RecyclerView, and each row has a delete icon. The adapter holds
 * the caller's list without copying it and does not remove items itself. A tap on the icon passes
 * the row's position to Notes_Delete_Item, and the caller has to change the list and notify the
 * adapter.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Notes_Delete_Item;

import java.util.ArrayList;

public class Meeting_Topic_Adaptor extends RecyclerView.Adapter<Meeting_Topic_Adaptor.ViewHolder> {
    private ArrayList<String> mList_Element;
    private Context context;
    private Notes_Delete_Item notes_delete_item;

    public Meeting_Topic_Adaptor(Context context, ArrayList<String> mList_Element, Notes_Delete_Item notes_delete_item) {
        this.context = context;
        this.mList_Element = mList_Element;
        this.notes_delete_item = notes_delete_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout parameters from XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notes, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textdescription.setText(mList_Element.get(position));
        holder.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // position is fixed when the row is bound, so it stays correct only if the
                    // caller rebinds after each removal, for example through notifyDataSetChanged.
                    notes_delete_item.notes_Delete_Position(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList_Element.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textdescription;
        ImageView img_cancel;

        public ViewHolder(View view) {
            super(view);
            textdescription = view.findViewById(R.id.textdescription);
            img_cancel = view.findViewById(R.id.img_cancel);
        }
    }
}
