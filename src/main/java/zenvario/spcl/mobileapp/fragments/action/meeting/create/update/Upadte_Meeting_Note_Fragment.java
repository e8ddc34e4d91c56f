/*
 * Collects meeting notes in pairs. The user types an opening note and a concluding note and taps
 * save; both fields must be non-empty. The pair is then appended to mlist_Notes as one entry and
 * both fields are cleared. Update_Notes_Adaptor shows that same list and calls back through
 * Notes_Delete_Item with a row position when the user removes a row. Each change to the list is
 * followed by notifyDataSetChanged so the visible rows match it.
 */
package zenvario.spcl.mobileapp.fragments.action.meeting.create.update;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Update_Notes_Adaptor;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Notes_Delete_Item;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Upadte_Meeting_Note_Fragment extends Fragment implements View.OnClickListener, Notes_Delete_Item {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textview_Label_Notes;
    private RecyclerView recyclerview_Notes;
    private LinearLayoutManager layoutManager;
    /**
     * Lives with the fragment instance, not the view, so entries added earlier stay in place when
     * the view is rebuilt and handed to a new adapter.
     */
    private ArrayList<String> mlist_Notes = new ArrayList<>();
    private Update_Notes_Adaptor update_notes_adaptor;
    private EditText edit_Opening_Note;
    private EditText edit_Concluding_Note;
    private TextView txview_Save;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_meeting_note_fargment, null);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        init(view);
        return view;
    }

    private void init(View view) {
        textview_Label_Notes = (TextView) view.findViewById(R.id.textview_Label_Notes);
        textview_Label_Notes.setText(spcl_universalFunctions.setCompulsoryAsterisk(textview_Label_Notes.getText().toString()));
        recyclerview_Notes = (RecyclerView) view.findViewById(R.id.recyclerview_Topic);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview_Notes.setLayoutManager(layoutManager);
        // The adapter gets the list itself, not a copy, so the add and remove calls below are what
        // the adapter reads after each notify.
        update_notes_adaptor = new Update_Notes_Adaptor(getActivity(), mlist_Notes, this);
        recyclerview_Notes.setAdapter(update_notes_adaptor);
        edit_Opening_Note = (EditText) view.findViewById(R.id.edit_Opening_Note);
        edit_Concluding_Note = (EditText) view.findViewById(R.id.edit_Concluding_Note);
        txview_Save = (TextView) view.findViewById(R.id.txview_save);
        txview_Save.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txview_save) {
            onSaveData();
        }
    }

    private void onSaveData() {
        // The pair is saved only when both fields hold text; if either is empty, nothing is added
        // and a toast asks for notes. For example, opening "x" with an empty concluding note is
        // rejected.
        if (!TextUtils.isEmpty(edit_Opening_Note.getText().toString())
                && !TextUtils.isEmpty(edit_Concluding_Note.getText().toString())) {
            String openningNoteStr = edit_Opening_Note.getText().toString();
            String concludinhNoteStr = edit_Concluding_Note.getText().toString();
            // The two notes are stored as one string joined by the unit separator character
            // (U+001F), which the notes' own text does not contain. For example, "a" and "b"
            // become "a", U+001F, "b".
            mlist_Notes.add(openningNoteStr + "\u001F" + concludinhNoteStr);
            // Notifies before the inputs are cleared, so the new row appears whatever the edit
            // fields do next.
            update_notes_adaptor.notifyDataSetChanged();
            edit_Opening_Note.setText("");
            edit_Concluding_Note.setText("");
        } else {
            new GlobalToast().showToastMessage(getActivity(), " Please Enter Notes.");
        }
    }

    @Override
    public void notes_Delete_Position(int position) {
        // The position comes from the adapter and must lie between 0 and size minus 1; otherwise
        // ArrayList.remove throws IndexOutOfBoundsException.
        mlist_Notes.remove(position);
        update_notes_adaptor.notifyDataSetChanged();
    }
}
