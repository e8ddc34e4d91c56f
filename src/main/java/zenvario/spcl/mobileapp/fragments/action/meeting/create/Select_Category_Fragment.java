/*
 * Forms the first wizard page, a meeting category form that marks five field labels as required.
 * For each label, init reads the text set in the layout and passes it through
 * setCompulsoryAsterisk. The returned value is written back into the same view.
 */
package zenvario.spcl.mobileapp.fragments.action.meeting.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Select_Category_Fragment extends Fragment {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView                textView_Category_Label,textView_Type_Label,textView_Topic_Label,textView_Meeting_Description_Label,textView_Meeting_Location_Label;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null parent, so root layout attributes are not resolved against the
        // pager container.
        View view = inflater.inflate(R.layout.select_category_metting, null);
        // The helper must exist before init, which calls it for every label.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        init(view);
        return view;
    }

    private void init(View view)
    {
        textView_Category_Label = (TextView) view.findViewById(R.id.textView_Category_Label);
        // Each label's starting text comes from the inflated layout, so the helper decorates
        // whatever text the XML supplies. The same read-transform-write step repeats for the four
        // labels below.
        textView_Category_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Category_Label.getText().toString()));

        textView_Type_Label = (TextView) view.findViewById(R.id.textView_Type_Label);
        textView_Type_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Type_Label.getText().toString()));

        textView_Topic_Label = (TextView) view.findViewById(R.id.textView_Topic_Label);
        textView_Topic_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Topic_Label.getText().toString()));

        textView_Meeting_Description_Label = (TextView) view.findViewById(R.id.textView_Meeting_Description_Label);
        textView_Meeting_Description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Meeting_Description_Label.getText().toString()));

        textView_Meeting_Location_Label = (TextView) view.findViewById(R.id.textView_Meeting_Location_Label);
        textView_Meeting_Location_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Meeting_Location_Label.getText().toString()));

    }
}
