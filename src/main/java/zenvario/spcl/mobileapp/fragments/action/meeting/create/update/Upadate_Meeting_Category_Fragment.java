/*
 * Shows the category step of the meeting update flow. When the view is created, it marks five
 * labels (category, type, topic, description and location) as compulsory. For each label it reads
 * the text that came from the inflated layout, passes it through setCompulsoryAsterisk, and writes
 * the result back. The fragment reads no user input here; it only changes how the labels look.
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

public class Upadate_Meeting_Category_Fragment extends Fragment {
    private TextView textView_Category_Label;
    private TextView textView_Type_Label;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_Topic_Label;
    private TextView textView_Meeting_Description_Label;
    private TextView textView_Meeting_Location_Label;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_meeting_category_fragment, null);
        // The helper must exist before init runs, because init calls it for every label; it is
        // built from the hosting activity each time the view is created.
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        init(view);

        return view;

    }

    /**
     * Each label is looked up and then rewritten with its own current text, so the lookup must
     * come first. Because every onCreateView inflates a new view, the asterisk is applied once to
     * each fresh label.
     */
    private void init(View view) {
        textView_Category_Label=(TextView)view.findViewById(R.id.textView_Category_Label);
        textView_Category_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Category_Label.getText().toString()));
        textView_Type_Label=(TextView)view.findViewById(R.id.textView_Type_Label);
        textView_Type_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Type_Label.getText().toString()));
        textView_Topic_Label=(TextView)view.findViewById(R.id.textView_Topic_Label);
        textView_Topic_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Topic_Label.getText().toString()));
        textView_Meeting_Description_Label=(TextView)view.findViewById(R.id.textView_Meeting_Description_Label);
        textView_Meeting_Description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Meeting_Description_Label.getText().toString()));
        textView_Meeting_Location_Label=(TextView)view.findViewById(R.id.textView_Meeting_Location_Label);
        textView_Meeting_Location_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Meeting_Location_Label.getText().toString()));
    }

}
