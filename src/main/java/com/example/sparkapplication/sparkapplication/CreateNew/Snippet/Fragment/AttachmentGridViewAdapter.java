/*
 * Binds a list of attachment paths or web addresses to grid cells. The holder looks up the icon
 * and name views once. Each bind sets the name from the path and then either loads the picture
 * with Glide or shows a fixed document icon.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvotix.kms.R;

import java.io.File;
import java.util.List;

/**
 * The preview's attachment grid: each attached file with its name, an image shown as itself and
 * any other file as a document icon.
 */
public class AttachmentGridViewAdapter extends RecyclerView.Adapter<AttachmentGridViewAdapter.ViewHolder> {

    private final Context context;
    /**
     * The caller's list is kept as given rather than copied, so later changes to it show once the
     * adapter is notified.
     */
    private final List<String> attachFiles;

    public AttachmentGridViewAdapter(Context context, List<String> attachFiles) {
        this.context = context;
        this.attachFiles = attachFiles;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_attachment_gridview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = attachFiles.get(position);
        // The name is the text after the last slash. A path with no slash, such as "report.pdf",
        // gives lastIndexOf -1, so the whole string is used.
        holder.txtFileUploadFormatName.setText(path.substring(path.lastIndexOf("/") + 1));
        // Lower-casing first lets "Photo.JPG" match, and the extension has to end the path.
        if (path.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$")) {
            // Anything starting with "http" (https included) loads as a web address; everything
            // else loads as a local file.
            Glide.with(context).load(path.startsWith("http") ? path : new File(path))
                    .placeholder(R.drawable.placeholder).into(holder.imvFileFormat);
        } else {
            holder.imvFileFormat.setImageResource(R.drawable.document_icon);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cell is ever bound.
        return attachFiles == null ? 0 : attachFiles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView imvFileFormat;
        AppCompatTextView txtFileUploadFormatName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imvFileFormat = itemView.findViewById(R.id.imvFileFormat);
            txtFileUploadFormatName = itemView.findViewById(R.id.txtFileUploadFormatName);
        }
    }
}
