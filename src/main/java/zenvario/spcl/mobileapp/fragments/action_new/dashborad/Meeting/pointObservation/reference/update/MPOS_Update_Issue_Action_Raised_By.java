/*
 * Shows who raised an action point, by name and email, as a read-only form. onCreateView reads the
 * "Data" issue details, and init fills in the name and email, adds compulsory asterisks to two
 * labels and disables every control inside llMain. onCreateView then hides the done, cancel and
 * back icons, the redirect card and the action-by arrow, sets the toolbar colour and tints the
 * header views with the global theme.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class MPOS_Update_Issue_Action_Raised_By extends Fragment {
    private Bundle bundle;
    private TextView textView_Action_By_Value, textView_Email_Value, textView_Title, txtview_Label_Spcpl_Extenal,
            txtview_Label_Raised_By;
    private ImageView img_Done, img_cancel, img_Back, imageView_Action_By_Arrow;
    private RadioButton radio_btn_SpclUser, radio_btn_External;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private CardView cardView_redirect;
    private RelativeLayout llMain,rlTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.edit_raised_by_layout, null);
        bundle = getArguments();
        // getArguments must be non-null, or this throws NullPointerException.
        saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("Data");
        // init uses only its own views and the helper created above, so it can run before the
        // header views below are looked up.
        init(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // These lookups must come before applyTheme, which dereferences the title, the three icons
        // and the SPCL-user radio.
        rlTop = (RelativeLayout)view.findViewById(R.id.rlTop);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        radio_btn_SpclUser = (RadioButton) view.findViewById(R.id.radio_btn_SpclUser);
        img_Done = (ImageView) view.findViewById(R.id.img_Done);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        cardView_redirect = (CardView) view.findViewById(R.id.cardView_redirect);
        img_Done.setVisibility(View.GONE);
        cardView_redirect.setVisibility(View.GONE);
        img_cancel.setVisibility(View.GONE);
        img_Back.setVisibility(View.GONE);
        imageView_Action_By_Arrow = (ImageView) view.findViewById(R.id.imageView_Action_By_Arrow);
        // INVISIBLE, unlike GONE, keeps the arrow's space in the layout, so the name row keeps its
        // width.
        imageView_Action_By_Arrow.setVisibility(View.INVISIBLE);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme =spcl_universalFunctions.globalTheme();
        // The toolbar colour is set here directly; this applyTheme does not set it.
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Tints the title and the three header icons. The SPCL-user radio is tinted only if it is
     * already checked when this runs; this class never checks it, so that depends on the layout's
     * starting state.
     */
    public void applyTheme(String color) {
        img_Done.setColorFilter(Color.parseColor(color));
        img_Back.setColorFilter(Color.parseColor(color));
        img_cancel.setColorFilter(Color.parseColor(color));
        textView_Title.setTextColor(Color.parseColor(color));
        if (radio_btn_SpclUser.isChecked()) {
            radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
    }

    private void init(View view) {
        textView_Action_By_Value = (TextView) view.findViewById(R.id.textView_Action_By_Value);
        textView_Email_Value = (TextView) view.findViewById(R.id.textView_Email_Value);
        llMain = (RelativeLayout)view.findViewById(R.id.llMain);
        txtview_Label_Spcpl_Extenal = (TextView) view.findViewById(R.id.txtview_Label_Spcpl_Extenal);
        txtview_Label_Spcpl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Spcpl_Extenal.getText().toString()));
        txtview_Label_Raised_By = (TextView) view.findViewById(R.id.txtview_Label_Raised_By);
        txtview_Label_Raised_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Raised_By.getText().toString()));
        // If no details were passed, both values keep their layout text and the controls stay
        // enabled, because disableAllControls is called only inside this branch.
        if (saerch_issue_deatils_point != null) {
            // Each value is set, and given the fixed colour, only when non-empty; an empty name or
            // email keeps the layout's text and colour.
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionRaisedByName())) {
                textView_Action_By_Value.setText(saerch_issue_deatils_point.getActionRaisedByName());
                textView_Action_By_Value.setTextColor(Color.parseColor("#717173"));
            }
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionRaisedByEmail())) {
                textView_Email_Value.setText(saerch_issue_deatils_point.getActionRaisedByEmail());
                System.out.println("ac email :" + saerch_issue_deatils_point.getActionRaisedByEmail());
                textView_Email_Value.setTextColor(Color.parseColor("#717173"));
            }
            disableAllControls(false, llMain);
        }
    }

    /**
     * Walks all descendants of vg depth-first but leaves vg itself alone. enabled follows the
     * flag, but focus and clickability are always turned off and key listeners removed.
     */
    private void disableAllControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
        }
    }

}
