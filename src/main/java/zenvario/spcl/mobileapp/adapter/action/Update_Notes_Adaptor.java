/*
 * Shows a list of note strings as rows of update_meeting_notes_item, each split into an opening
 * and a concluding note. The adapter keeps the caller's list by reference and only reads it, so
 * rows change only after the caller edits that list and notifies the adapter. Tapping a row's
 * cancel image passes that row's position to the Notes_Delete_Item callback given at construction.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Notes_Delete_Item;

import java.util.ArrayList;

public class Update_Notes_Adaptor  extends RecyclerView.Adapter<Update_Notes_Adaptor.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textview_notes_Opening_Note,textview_Concluding_Note;
        ImageView img_cancel;
        public ViewHolder(View v) {
            super(v);
            textview_notes_Opening_Note = (TextView) v.findViewById(R.id.textview_notes_Opening_Note);
            textview_Concluding_Note = (TextView) v.findViewById(R.id.textview_Concluding_Note);
            img_cancel = (ImageView) v.findViewById(R.id.img_cancel);

        }
    }

    private Context context;
    private Notes_Delete_Item notes_delete_item;

    public Update_Notes_Adaptor(Context context, ArrayList<String> mListNotes, Notes_Delete_Item notes_delete_item) {
        this.context = context;
        this.mListNotes = mListNotes;
        this.notes_delete_item = notes_delete_item;
    }

    private ArrayList<String> mListNotes;
    @Override
    public Update_Notes_Adaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_width and layout_height of the item's
        // root, so RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.update_meeting_notes_item, null);
        Update_Notes_Adaptor.ViewHolder viewHolder = new Update_Notes_Adaptor.ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(Update_Notes_Adaptor.ViewHolder holder, final int position) {
        // Each entry holds the opening and concluding notes separated by the unit separator
        // character, which typed text does not contain
        String[] sKey = mListNotes.get(position).split("\u001F");
        // Each entry must contain the separator, or index 1 does not exist. For example,
        // "Start", U+001F, "End" shows "Opening Note :Start" and "Concluding Note :End".
        holder.textview_Concluding_Note.setText("Concluding Note :" + sKey[1]);
        holder.textview_notes_Opening_Note.setText("Opening Note :" + sKey[0]);
        // The listener keeps the position this row was bound with; the callback receives that
        // value, not one read at tap time.
        holder.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notes_delete_item.notes_Delete_Position(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size on each call, so entries the caller adds or removes change
        // the count directly.
        return mListNotes.size();
    }
}
