package zenvario.spcl.mobileapp.new_home_page.Notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;

import java.util.ArrayList;

public class New_Notifications_Adapter extends RecyclerView.Adapter<New_Notifications_Adapter.DataObjectHolder> {
    ArrayList<Notifications_Array> notificationsArrays;
    private OnRecylerViewClickable onRecylerViewClickable;
    private Context mContext = null;

    public New_Notifications_Adapter(Context mContext, ArrayList<Notifications_Array> notificationsArrays, OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = mContext;
        this.notificationsArrays = notificationsArrays;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public New_Notifications_Adapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_item_layout, parent, false);

        New_Notifications_Adapter.DataObjectHolder dataObjectHolder = new New_Notifications_Adapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final New_Notifications_Adapter.DataObjectHolder holder, final int position) {
        holder.txt_noti_module.setText(notificationsArrays.get(position).getValue());
        holder.txt_noti_count.setText(notificationsArrays.get(position).getValueConstant());

        holder.lin_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position, notificationsArrays.get(position).getValue(), notificationsArrays.get(position).getFilterId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return notificationsArrays.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView txt_noti_count;
        TextView txt_noti_module;
        LinearLayout lin_name;
        private ImageView imageViewAdd;

        public DataObjectHolder(View itemView) {

            super(itemView);
            txt_noti_count = itemView.findViewById(R.id.txt_noti_count);
            txt_noti_module = itemView.findViewById(R.id.txt_noti_module);
            lin_name = (LinearLayout) itemView.findViewById(R.id.lin_name);
        }

    }
}
