/*
 * Lists notification entries in a RecyclerView, showing the title, date and time of each but never
 * more than five rows. The adapter holds a reference to the caller's list. The holder inflates the
 * row layout and finds its three text views, and binding casts the generic holder back to that
 * type to fill them. setDataClear swaps in a new list and redraws.
 */
package com.example.sparkapplication.sparkapplication.LandingPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.kms.R;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private Context mContext;
    List<NotificationDataClass> list;


    public NotificationListAdapter(Context context, List<NotificationDataClass> products)
    {
        this.mContext = context;
        this.list = products;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {


        return new ViewHolder (this, parent, R.layout.row_notification);


    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {


        NotificationDataClass dataClass = (NotificationDataClass) list.get(position);
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder productHolder = (ViewHolder) holder;

        productHolder.txtTitle.setText(dataClass.getTitle());
        productHolder.txtDate.setText(dataClass.getDate());
        productHolder.txtTime.setText(dataClass.getTime());


    }

    @Override
    public int getItemCount()
    {
        // Caps the row count at five: a list of 8 entries shows positions 0 to 4, and a list of 3
        // shows all 3.
        if (list.size() > 5) {
            return 5;
        } else {
            return list.size();
        }

    }

    public void setDataClear(List<NotificationDataClass> products)
    {
        // Stores the reference itself, so later edits to the passed list appear after the next
        // notify.
        this.list = products;
        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        public TextView txtTitle;
        public TextView txtDate;
        public TextView txtTime;




        public ViewHolder(NotificationListAdapter adapter, ViewGroup parent, int layoutId)
        {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);

        }


    }


}
