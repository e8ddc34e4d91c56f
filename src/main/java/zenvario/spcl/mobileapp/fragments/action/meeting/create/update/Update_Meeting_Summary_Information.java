/*
 * Shows the summary step of the meeting update flow. Its one clickable text opens the meeting
 * preview on top of the current screen.
 */
package zenvario.spcl.mobileapp.fragments.action.meeting.create.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;

public class Update_Meeting_Summary_Information extends Fragment {
    private TextView txview_Priview_Metting;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_meeting_summary_information, null);
        init(view);
        return view;


    }

    private void init(View view) {
        txview_Priview_Metting=(TextView)view.findViewById(R.id.txview_priview_metting);
        txview_Priview_Metting.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds Preview_Meeting_Page into body_container over the existing content
                        // rather than replacing it. The tag Preview_Page lets it be found later
                        // through findFragmentByTag. No back-stack entry is recorded for this
                        // transaction.
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .add(R.id.body_container,new Preview_Meeting_Page(),
                                        "Preview_Page")
                                .commit();
                    }
                }
        );

    }
}
