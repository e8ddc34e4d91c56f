/*
 * Feeds a RecyclerView from a list of path strings. For each row it inflates layout_image_adapter
 * and writes the whole string, untrimmed, into the row's chipFileName view. The row count and each
 * row's text come straight from the list given at construction. Later changes to that list show up
 * only after the owner notifies the adapter.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.kms.R;

import java.util.List;

public class Attachment2adapter extends RecyclerView.Adapter<Attachment2adapter.ViewHolder> {

        private List<String> selectedPaths;

    public Attachment2adapter(List selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position){
        // Shows the full stored string, whereas AttachmentAdapter cuts it down to the part after
        // the last slash.
        holder.tvSelectedFiles.setText(selectedPaths.get(position).toString());
    }

    @Override
    public int getItemCount() {
        return selectedPaths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView mImageRecyclerView;
        TextView tvSelectedFiles;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSelectedFiles = itemView.findViewById(R.id.chipFileName);
        }
    }
}
