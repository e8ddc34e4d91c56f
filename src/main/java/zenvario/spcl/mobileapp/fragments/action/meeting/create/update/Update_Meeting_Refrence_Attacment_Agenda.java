/*
 * Shows the references and attachments step of the meeting update flow. It only inflates its
 * layout and holds no state or listeners.
 */
package zenvario.spcl.mobileapp.fragments.action.meeting.create.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;

public class Update_Meeting_Refrence_Attacment_Agenda extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_meeting_refrence_attachment_agenda, null);
        return view;

    }
}
