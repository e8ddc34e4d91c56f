/*
 * Shows a list of file paths as closable chips in a RecyclerView, with each chip trimmed to its
 * file name. Each bound chip carries its position as a tag. Tapping the close icon reads that tag,
 * removes the matching string and redraws every row. The list is held by reference, so removals
 * also change the caller's list; setData swaps in a new list and refreshes.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.talvotix.kms.R;

import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.ViewHolder> {

    private List<String> selectedPaths;
    Context mcontext;

    public AttachmentAdapter(List<String> selectedPaths, Context mcontext) {
        this.selectedPaths = selectedPaths;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position){

        Log.d("SELECTED PATHS==>ADDED", selectedPaths.get(position) );

        // Paths that contain a slash show only the tail: for "/sdcard/Docs/report.pdf" lastIndexOf
        // gives 12, so the text is "report.pdf". Strings with no slash are shown whole.
        if (selectedPaths.get(position).contains("/")){
            String fileName = selectedPaths.get(position).substring(selectedPaths.get(position).lastIndexOf("/") + 1);
            holder.chipFileName.setText(fileName);

        } else {
            holder.chipFileName.setText(selectedPaths.get(position).toString());
        }

        // The tag is reset on every bind, so the close listener, which is set once per holder,
        // acts on the row the chip shows now.
        holder.chipFileName.setTag(position);

    }

    @Override
    public int getItemCount() {
        return selectedPaths.size();
    }


    public void setData(List<String> selectedPaths){
        this.selectedPaths = selectedPaths;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        Chip chipFileName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            chipFileName = itemView.findViewById(R.id.chipFileName);
            chipFileName.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // Removes by value, so if the list holds duplicate paths the first equal entry
                    // goes, which may not be this row's.
                    selectedPaths.remove(selectedPaths.get(position));
                    notifyDataSetChanged();
                }
            });
        }
    }
}
