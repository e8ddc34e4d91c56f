/*
 * Builds a themed form screen from fragment_proposed_completed_by. onCreateView creates the
 * SPCL_UniversalFunctions helper, inflates the layout and binds views in initView. It then paints
 * the header background and passes the global theme colour to applyTheme. Every field that
 * applyTheme reads is assigned in initView, so initView must run first.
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

public class ProposedCompletedByFragment extends Fragment {

    /**
     * Created anew on each onCreateView with the hosting activity; both the header drawable and
     * the theme colour string come from it.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_Title;
    private String colorTheme;
    private RelativeLayout rlTop;
    private TextView from_date, from_date_two;
    TextView saveRevisedDate, Cancel;

    TextView proposeCompletedLbl, reviseCompletedLbl, ResonLbl, Remark;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_proposed_completed_by, container, false);
        initView(view);
        // rlTop is assigned only inside initView, so this line has to stay after that call or it
        // fails with a NullPointerException.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    private void initView(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        textView_Title = view.findViewById(R.id.textView_Title);
        from_date = view.findViewById(R.id.textView_Title);
        from_date_two = view.findViewById(R.id.textView_Title);
        saveRevisedDate = view.findViewById(R.id.saveRevisedDate);
        Cancel = view.findViewById(R.id.Cancel);
        reviseCompletedLbl = view.findViewById(R.id.reviseCompletedLbl);
        ResonLbl = view.findViewById(R.id.ResonLbl);
        proposeCompletedLbl = view.findViewById(R.id.proposeCompletedLbl);
        Remark = view.findViewById(R.id.Remark);

        // Html.fromHtml renders any markup held in these string resources, so the labels show
        // styled text rather than raw tags.
        ResonLbl.setText(Html.fromHtml(getString(R.string.Reason)));
        proposeCompletedLbl.setText(Html.fromHtml(getString(R.string.ReviseCompleted)));
        Remark.setText(Html.fromHtml(getString(R.string.hints_remark)));

    }


    /**
     * color must be a string Color.parseColor accepts, such as "#1E88E5"; any other value makes
     * parseColor throw IllegalArgumentException. The same colour goes to the toolbar, the title
     * text and both button backgrounds.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        textView_Title.setTextColor(Color.parseColor(color));
        saveRevisedDate.setBackgroundColor(Color.parseColor(color));
        Cancel.setBackgroundColor(Color.parseColor(color));
        // setCompoundDrawableTintList exists only from API 23 (M), so below that the compound
        // drawables keep their own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            from_date.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            from_date_two.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }

    }

}
