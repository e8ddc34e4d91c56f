/*
 * Shows a list of author names in a RecyclerView, one card_author row per string, with the text
 * put into the row's txtAuthors view.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.kms.R;

import java.util.List;

public class AuthorAdapter extends RecyclerView.Adapter<AuthorAdapter.ViewHolder> {
    List<String> author;
    Context context;
    /**
     * Keeps the list reference, so the list must be non-null because getItemCount calls size on
     * it. When the list changes, the RecyclerView redraws only after a notify call on this
     * adapter.
     */
    public AuthorAdapter(Context context, List<String> author) {
        this.context = context;
        this.author=author;
    }
    @NonNull
    @Override
    public AuthorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_author, parent, false);
        return new AuthorAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorAdapter.ViewHolder holder, int position) {
        holder.txtAuthors.setText(author.get(position));
    }

    @Override
    public int getItemCount() {
        return author.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtAuthors;

        public ViewHolder(View view) {
            super(view);
            txtAuthors= view.findViewById(R.id.txtAuthors);
            }
    }
}
