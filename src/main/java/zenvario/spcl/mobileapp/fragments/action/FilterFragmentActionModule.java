/*
 * A fragment that only inflates the filter_action_fragment layout, with no state or logic of its
 * own.
 */
package zenvario.spcl.mobileapp.fragments.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;

public class FilterFragmentActionModule extends Fragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means layout params on the layout's root are not resolved
        // against the container.
        view = inflater.inflate(R.layout.filter_action_fragment, null);

        /*used to inflate the layout for the fragment*/
        return view;
    }

}
