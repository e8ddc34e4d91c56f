/*
 * Shows a meeting preview screen by inflating a fixed layout; the fragment holds no state and
 * attaches no listeners, so everything it displays comes from that layout.
 */
package zenvario.spcl.mobileapp.fragments.action.meeting.create.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;

public class Preview_Meeting_Page extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.preview_meeting_page, null);
        return view;

    }
}
