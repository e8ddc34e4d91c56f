/*
 * Shows the member step of the meeting update flow, with a compulsory label and a radio group. The
 * group switches between two member panels, ll_SPCL and ll_External. When the checked button
 * changes, one panel is shown and the other is set to GONE, so it takes no space.
 */
package zenvario.spcl.mobileapp.fragments.action.meeting.create.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Update_Metting_Add_Member_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup select_radio_grup;
    private LinearLayout ll_SPCL;
    private LinearLayout llExternal;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textview_Label_Member;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_meting_add_member_fragment, null);
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        init(view);
        return view;
    }

    private void init(View view) {
        select_radio_grup = (RadioGroup) view.findViewById(R.id.select_radio_grup);
        select_radio_grup.setOnCheckedChangeListener(this);
        ll_SPCL = (LinearLayout) view.findViewById(R.id.ll_SPCL);
        llExternal = (LinearLayout) view.findViewById(R.id.ll_External);
        textview_Label_Member=(TextView)view.findViewById(R.id.textview_Label_Member);
        // The label's layout text is passed through setCompulsoryAsterisk, which is why the helper
        // is created before init.
        textview_Label_Member.setText(spcl_universalFunctions.setCompulsoryAsterisk(textview_Label_Member.getText().toString()));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.radio_spcl) {
            ll_SPCL.setVisibility(View.VISIBLE);
            llExternal.setVisibility(View.GONE);
        } else if (i == R.id.radio_external) {
            ll_SPCL.setVisibility(View.GONE);
            llExternal.setVisibility(View.VISIBLE);
        }
    }
}
