/*
 * Builds a themed form from fragment_revised_completed_by_date. onCreateView creates the helper,
 * inflates, binds views in initView, sets the header drawable and hands the global colour to
 * applyTheme. applyTheme reads fields that only initView assigns, so the calls must keep that
 * order.
 */
package zenvario.spcl.mobileapp.fragments.action.request;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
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

public class RevisedCompletedByDateFragment extends Fragment {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_Title;
    private String colorTheme;
    private RelativeLayout rlTop;
    /**
     * Each of these three views is looked up under its own id and receives the theme tint on its
     * compound drawables in applyTheme.
     */
    private TextView from_date, from_date_two,from_date_three;
    private TextView  saveRevisedDate, Cancel;

    TextView proposeCompletedLbl, reviseCompletedLbl, ResonLbl, Remark;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_revised_completed_by_date, container, false);
        initView(view);
        // Depends on rlTop, which initView assigned just above.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;

    }

    private void initView(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        textView_Title = view.findViewById(R.id.textView_Title);
        from_date = view.findViewById(R.id.from_date);
        from_date_two = view.findViewById(R.id.from_date_two);
        from_date_three = view.findViewById(R.id.from_date_three);
        saveRevisedDate = view.findViewById(R.id.saveRevisedDate);
        Cancel = view.findViewById(R.id.Cancel);
        reviseCompletedLbl = view.findViewById(R.id.reviseCompletedLbl);
        ResonLbl = view.findViewById(R.id.ResonLbl);
        proposeCompletedLbl = view.findViewById(R.id.proposeCompletedLbl);
        Remark = view.findViewById(R.id.Remark);

         // Only these two labels get HTML-rendered text; the other labels keep whatever text the
         // layout gives them.
         reviseCompletedLbl.setText(Html.fromHtml(getString(R.string.ReviseCompleted)));
        Remark.setText(Html.fromHtml(getString(R.string.hints_remark)));

    }

    /**
     * color must be accepted by Color.parseColor, such as "#43A047", or IllegalArgumentException
     * is thrown before any later view is tinted.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        textView_Title.setTextColor(Color.parseColor(color));
        // Each tint call is guarded for API 23 (M), where setCompoundDrawableTintList first
        // appears; older devices skip all three.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            from_date.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            from_date_two.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            from_date_three.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }

        saveRevisedDate.setBackgroundColor(Color.parseColor(color));
        Cancel.setBackgroundColor(Color.parseColor(color));


    }


}
