/*
 * Builds the meeting agenda as a list of topics. Each tap on save takes the text in
 * edit_text_topic, appends it to mAgenda and clears the field; an empty field gets a toast
 * instead. Meeting_Topic_Adaptor renders mAgenda and reports deletions through
 * notes_Delete_Position. Every change to the list is followed by notifyDataSetChanged.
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
import zenvario.spcl.mobileapp.adapter.action.Meeting_Topic_Adaptor;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Notes_Delete_Item;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Update_Meeting_Agenda_Fragment extends Fragment implements View.OnClickListener, Notes_Delete_Item {
    private TextView textview_Label_Agenda;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RecyclerView recyclerview_Topic;
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager layoutManager;
    private EditText edit_text_topic;
    private TextView txView_Save;
    /**
     * Held by the fragment and shared by reference with the adapter, so the topics survive a
     * rebuilt view and the adapter always sees the current list.
     */
    private ArrayList<String> mAgenda = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_meeting_agenda, null);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        inti(view);
        return view;

    }

    private void inti(View view) {
        textview_Label_Agenda=(TextView)view.findViewById(R.id.textview_Label_Agenda);
        textview_Label_Agenda.setText(spcl_universalFunctions.setCompulsoryAsterisk(textview_Label_Agenda.getText().toString()));
        recyclerview_Topic = (RecyclerView) view.findViewById(R.id.recyclerview_Topic);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview_Topic.setLayoutManager(layoutManager);
        // The fragment passes itself as the Notes_Delete_Item, so removals come back to this class
        // to edit mAgenda.
        adapter = new Meeting_Topic_Adaptor(getActivity(), mAgenda, this);
        txView_Save = (TextView) view.findViewById(R.id.txview_save);
        recyclerview_Topic.setAdapter(adapter);
        txView_Save.setOnClickListener(this);
        edit_text_topic = (EditText) view.findViewById(R.id.edit_text_topic);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txview_save) {
            // Blank input is refused. Text of only spaces is not empty under TextUtils.isEmpty, so
            // it is accepted as a topic.
            if (TextUtils.isEmpty(edit_text_topic.getText().toString())) {
                new GlobalToast().showToastMessage(getActivity(), " Please Type Agenda ");
            } else {
                mAgenda.add(edit_text_topic.getText().toString());
                edit_text_topic.setText("");
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void notes_Delete_Position(int position) {
        // The index from the adapter must be in range for mAgenda, or ArrayList.remove throws
        // IndexOutOfBoundsException. After removal, the rows below it shift up one place.
        mAgenda.remove(position);
        adapter.notifyDataSetChanged();
    }
}
