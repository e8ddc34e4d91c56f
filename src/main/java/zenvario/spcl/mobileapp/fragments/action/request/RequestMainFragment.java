/*
 * Shows a themed menu with two tappable rows, one for pending requests and one for submitted
 * requests. onCreateView builds the helper, inflates fragment_request_main, binds views and
 * listeners in init, then applies the global theme. A tap goes through onClick, which stacks the
 * matching list fragment over this one in Action_issue_container, using the fragment manager this
 * fragment belongs to. The transaction adds a slide animation and a back-stack entry, so Back
 * returns here.
 */
package zenvario.spcl.mobileapp.fragments.action.request;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class RequestMainFragment extends Fragment implements View.OnClickListener {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_Title;
    private String colorTheme;
    private RelativeLayout rlTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_request_main, container, false);
        init(view);
        // rlTop is set in init, so init must run before this line.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Both rows send their clicks to this fragment's onClick, where the switch tells them apart by
     * view id.
     */
    LinearLayout pending_request;
    LinearLayout submitted_request;
    private ImageView imageViewPendingRequest, imageViewSubmmitedRequest;

    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        textView_Title = view.findViewById(R.id.textView_Title);
        imageViewPendingRequest=view.findViewById(R.id.imageViewPendingRequest);
        imageViewSubmmitedRequest=view.findViewById(R.id.imageViewSubmmitedRequest);


        pending_request = view.findViewById(R.id.pending_request);
        submitted_request = view.findViewById(R.id.submitted_request);


        pending_request.setOnClickListener(this);
        submitted_request.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Any id other than the two rows matches no case and nothing happens.
        switch (v.getId()) {

            case R.id.pending_request:
                PendingRequestListFragment featureParentFragment_objlookupCategory =
                        new PendingRequestListFragment();
                // add rather than replace keeps this fragment alive underneath. The tag and
                // back-stack name are the same string, so the entry can be found with
                // findFragmentByTag or popped by that name.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_issue_container, featureParentFragment_objlookupCategory,
                                "pendingRequest")
                        .addToBackStack("pendingRequest")
                        .commit();
                break;

            case R.id.submitted_request:
                SubmitedRequestFragment featureParentFragment =
                        new SubmitedRequestFragment();
                // Same pattern as the pending branch, keyed on "submitedRequest" for both tag and
                // back-stack name.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_issue_container, featureParentFragment, "submitedRequest")
                        .addToBackStack("submitedRequest")
                        .commit();
                break;



        }
    }
    /**
     * color must parse with Color.parseColor or IllegalArgumentException is thrown. setColorFilter
     * tints both row icons with that single colour, matching the title text.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        textView_Title.setTextColor(Color.parseColor(color));
        imageViewPendingRequest.setColorFilter(Color.parseColor(color));
        imageViewSubmmitedRequest.setColorFilter(Color.parseColor(color));



    }
}
