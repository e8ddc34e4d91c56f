/*
 * Shows the vertical step of the meeting update flow, where the vertical, region, date and time
 * labels are marked as compulsory. The view is created first, then the helper, then init. Each
 * label's own layout text is passed through setCompulsoryAsterisk and set back on it.
 */
package zenvario.spcl.mobileapp.fragments.action.meeting.create.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Upadte_Meeting_Vertical_Fragment extends Fragment {
    private TextView textView_Vertical_Label;
    private TextView textView_Region_Label;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_Date_Label;
    private TextView textView_Time_Label;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_meeting_vertical_page, null);
        // Created before init because init uses it for all four labels.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        init(view);

        return view;

    }

    /**
     * The four labels follow the same pattern: look the view up, then replace its text with
     * setCompulsoryAsterisk applied to the text it already has.
     */
    private void init(View view) {
        textView_Vertical_Label = (TextView) view.findViewById(R.id.textView_Vertical_Label);
        textView_Vertical_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Vertical_Label.getText().toString()));
        textView_Region_Label = (TextView) view.findViewById(R.id.textView_Region_Label);
        textView_Region_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Region_Label.getText().toString()));
        textView_Date_Label = (TextView) view.findViewById(R.id.textView_Date_Label);
        textView_Date_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Date_Label.getText().toString()));
        textView_Time_Label = (TextView) view.findViewById(R.id.textView_Time_Label);
        textView_Time_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Time_Label.getText().toString()));
    }
}
