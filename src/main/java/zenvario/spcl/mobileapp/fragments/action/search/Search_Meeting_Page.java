/*
 * Entry page with one search control: tapping the textView_serchm view opens
 * Search_Meeting_List_Fragment over the activity's body_container. That transaction records a
 * back-stack entry named "Search_Meeting_List", so Back returns to this page.
 */
package zenvario.spcl.mobileapp.fragments.action.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;

public class Search_Meeting_Page extends Fragment implements View.OnClickListener {

    private TextView textView_Search_Meeting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_meeting_page, null);
        init(view);
        return view;
    }

    private void init(View view) {

        textView_Search_Meeting = view.findViewById(R.id.textView_serchm);

        textView_Search_Meeting.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_serchm:
                // add keeps this page underneath. The tag "Search_Meeting_List_Fragment" differs
                // from the back-stack name, so lookups and pops must use the right one.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.body_container, new Search_Meeting_List_Fragment(), "Search_Meeting_List_Fragment")
                        .addToBackStack("Search_Meeting_List")
                        .commit();
                break;
        }
    }
}
