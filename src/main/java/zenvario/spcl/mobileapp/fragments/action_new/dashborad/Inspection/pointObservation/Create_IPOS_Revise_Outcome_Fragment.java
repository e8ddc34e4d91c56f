/*
 * Builds the revise-outcome form screen. onCreateView sets the font theme, inflates the layout,
 * binds views in initView, puts the theme image behind the header, and then tints the title, both
 * buttons and two compound drawables with the theme colour from SPCL_UniversalFunctions. initView
 * must run before the header background and applyTheme, because both use fields that only initView
 * assigns. No click handling is set up here.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Create_IPOS_Revise_Outcome_Fragment extends Fragment {


    /**
     * Created fresh on each onCreateView; it supplies the theme colour string, the header drawable
     * and the toolbar colouring used below.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private String colorTheme;
    private RelativeLayout rlTop;
    private TextView textView_Title;
    private TextView from_date;
    private TextView from_date_two;
    TextView saveRevisedDate;

    TextView Cancel,reviseCompletedLbl,ResonLbl,proposeCompletedLbl,Remark;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View rootView = inflater.inflate(R.layout.fragment_revise_outcome, container, false);
        initView(rootView);
        // Runs after initView because rlTop is null until initView binds it.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return rootView;
    }

    private void initView(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);

        from_date = view.findViewById(R.id.textView_Title);
        from_date_two = view.findViewById(R.id.textView_Title);


        saveRevisedDate = view.findViewById(R.id.saveRevisedDate);

        Cancel = view.findViewById(R.id.Cancel);

// Labels
        reviseCompletedLbl = view.findViewById(R.id.reviseCompletedLbl);
        ResonLbl = view.findViewById(R.id.ResonLbl);
        proposeCompletedLbl = view.findViewById(R.id.proposeCompletedLbl);
        Remark = view.findViewById(R.id.Remark);

// Set required dynamic text
        ResonLbl.setText(Html.fromHtml(getString(R.string.Reason)));
        // These label strings go through Html.fromHtml, so markup inside the string resources
        // renders as styled text instead of showing as literal tags.
        proposeCompletedLbl.setText(Html.fromHtml(getString(R.string.ReviseCompleted)));
        Remark.setText(Html.fromHtml(getString(R.string.hints_remark)));
    }

    /**
     * The color must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB".
     * Anything else throws IllegalArgumentException at the first parse, before any view is tinted.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        textView_Title.setTextColor(Color.parseColor(color));

        saveRevisedDate.setBackgroundColor(Color.parseColor(color));
        Cancel.setBackgroundColor(Color.parseColor(color));
        // setCompoundDrawableTintList exists only from API 23 (M), so on older devices these
        // drawables keep their default tint.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            from_date.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }



        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            from_date_two.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }


    }
}
