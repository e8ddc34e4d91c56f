/*
 * Displays a fragment whose whole content is the review log layout, inflated without attaching it
 * to the container; no data is loaded or bound here.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;

public class CheckListReviewLog extends Fragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_check_list_review_log, container, false);
        return view;
    }
}
