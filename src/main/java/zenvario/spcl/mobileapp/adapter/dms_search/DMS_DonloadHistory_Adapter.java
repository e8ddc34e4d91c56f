/*
 * Shows three rows of the history layout with no data bound to them. Creation only inflates the
 * layout, and binding does nothing.
 */
package zenvario.spcl.mobileapp.adapter.dms_search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;

public class DMS_DonloadHistory_Adapter extends RecyclerView.Adapter<DMS_DonloadHistory_Adapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);

        }
    }

    Context mContext;

    public DMS_DonloadHistory_Adapter(Context context) {
        this.mContext = context;


    }

    @Override
    public DMS_DonloadHistory_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without a parent, so the holder has only the inflated view and no
        // binding step fills it.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.document_history_adapter_lay, null);
        return new DMS_DonloadHistory_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DMS_DonloadHistory_Adapter.MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Returns a constant, so exactly three identical rows are shown.
        return 3;
    }
}
