/*
 * Fills a list with a fixed three rows of one layout and binds no data to them. Tapping any row
 * swaps the shared body container for a new document-info fragment and pushes it on the back
 * stack, so Back returns to this list. The context given to the constructor must be an
 * AppCompatActivity, because the click handler casts it.
 */
package zenvario.spcl.mobileapp.adapter.dms_search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.dms.search.DMS_Search_doc_info_Fragment;

public class DMS_DocumentList_View_Adapter extends RecyclerView.Adapter<DMS_DocumentList_View_Adapter.MyViewHolder>  {

    Context mContext;
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View itemView) {
            super(itemView);

        }
    }

    public DMS_DocumentList_View_Adapter(Context context) {
        this.mContext = context;

    }
    @Override
    public DMS_DocumentList_View_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.dms_view_adapter_layout,null);
        return new DMS_DocumentList_View_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DMS_DocumentList_View_Adapter.MyViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws ClassCastException if the adapter was built with any context other than
                // an AppCompatActivity.
                AppCompatActivity appCompatActivity = (AppCompatActivity) (mContext);
                DMS_Search_doc_info_Fragment myFragment = new DMS_Search_doc_info_Fragment();
                // A fresh fragment is created on every tap, and replace plus addToBackStack lets
                // Back restore the list.
                appCompatActivity.getSupportFragmentManager().beginTransaction().replace(R.id.body_container, myFragment).addToBackStack(null).commit();
            }

        });
    }

    @Override
    public int getItemCount() {
        // Returns a constant, so the list always shows three rows whatever data exists.
        return 3;
    }
}
