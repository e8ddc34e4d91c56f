/*
 * Shows a list of FlagResponse items as radio buttons in a RecyclerView and reports the item the
 * user picks through ItemClickListener. The chosen row index is kept in selectedPosition: binding
 * reads it to check only that row, and the click handler writes it. Each button carries its row
 * position as a tag, so the single listener per holder knows which item was tapped.
 */
package com.example.sparkapplication.sparkapplication.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.kms.R;

import java.util.List;

public class FlagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * -1 means no row is chosen yet, so every row binds unchecked until the first pick.
     */
    int selectedPosition = -1;

    List<FlagResponse> list;
    ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onClick(FlagResponse flagResponse);
    }

    public FlagAdapter(Context mContext, List<FlagResponse> list, ItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.list = list;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.row_radio_button_flag);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FlagResponse entryDataClass = list.get(position);

        ViewHolder billboard = (ViewHolder) holder;

        billboard.optButton.setText(entryDataClass.getName());

        billboard.optButton.setChecked(position == selectedPosition);

        // Holders are reused for other rows, so the position is refreshed on every bind instead of
        // being captured when the listener is created.
        billboard.optButton.setTag(position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton optButton;

        /**
         * row_policy_audit is the layout resource to inflate; onCreateViewHolder passes
         * row_radio_button_flag.
         */
        public ViewHolder(ViewGroup parent, int row_policy_audit) {
            super(LayoutInflater.from(parent.getContext()).inflate(row_policy_audit, parent, false));

            optButton = itemView.findViewById(R.id.optButton);

            optButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    int clickedPos = (Integer) view.getTag();
                    // A tap on a RadioButton checks it before this listener runs, so a normal tap
                    // passes this test, records the position and reports the item.
                    if (optButton.isChecked()) {
                        selectedPosition = clickedPos;
                        itemClickListener.onClick(list.get(clickedPos));
                    }
                }
            });
        }
    }

}
