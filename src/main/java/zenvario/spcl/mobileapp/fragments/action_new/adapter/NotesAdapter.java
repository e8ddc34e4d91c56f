/*
 * Shows meeting notes as rows, each holding the note's opening text and its concluding text from
 * the list passed to the constructor. Rows are inflated without a parent and bound by position,
 * and the row count follows the size of that list.
 */
package zenvario.spcl.mobileapp.fragments.action_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.action_meeting.NotesDetail;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;

import java.util.ArrayList;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NotesViewHolder> {
    /**
     * The constructor replaces this with the caller's list, kept by reference, so changes to that
     * list show once the adapter is notified.
     */
    ArrayList<NotesDetail> notesDetails = new ArrayList<>();

    public NotesAdapter(Context context, ArrayList<NotesDetail> notesDetails) {
        this.notesDetails = notesDetails;
    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_notes_view, null);
        NotesViewHolder vh = new NotesViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(NotesViewHolder holder, int position) {
        // Each bind sets both texts, so a recycled row never keeps text from an earlier note.
        final NotesDetail notesDetail=notesDetails.get(position);
        holder.txt_open_note_disc.setText(notesDetail.getOpeningNote());
        holder.close_note_desc.setText(notesDetail.getConcludeNote());
    }

    @Override
    public int getItemCount() {
        return notesDetails.size();
    }

    class NotesViewHolder extends RecyclerView.ViewHolder{
        CustomTextView txt_open_note_disc,close_note_desc;
        ImageView iv_deleteAgenda;
        public NotesViewHolder(View itemView) {
            super(itemView);

            txt_open_note_disc=itemView.findViewById(R.id.txt_open_note_disc);
            close_note_desc=itemView.findViewById(R.id.close_note_desc);
            iv_deleteAgenda=itemView.findViewById(R.id.iv_deleteAgenda);
        }
    }
}
