/*
 * Shows an action point's complete-by date and priority as a read-only form. onCreateView reads
 * the "Data" issue details, and init fills in the date, checks the High or Low radio from the
 * priority name, then disables every control inside llMain. It then hides the done, cancel and
 * back icons, the status text and the bottom card, so the screen offers no save or navigation.
 * Last, the global theme colour tints the toolbar, labels, date icon and radio buttons.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class MPOS_Update_Issue_Action_By_Process extends Fragment {
    private Bundle bundle;
    private RelativeLayout rlTop,llMain;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private TextView textView_Title, txt_next, textView_Start_Date_Value, txt_lable_Action_By, textView_Priority_lbl;
    TextView textView_Status;
    private ImageView img_Done, img_cancel, img_Back;
    private RadioGroup radioGroup_Priority;
    private RadioButton radio_Low, radio_High;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CardView cardViewbottom;
    String colorTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.edit_action_process_layout, null);
        bundle = getArguments();
        // getArguments must be non-null, or this throws NullPointerException. Unlike the reopen
        // screen, the key is capitalised "Data".
        saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("Data");
        // init fills values from the issue details, so they must be read before it runs.
        init(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // These views are found after init, and applyTheme uses them, so it has to run after these
        // lookups.
        img_Done = (ImageView) view.findViewById(R.id.img_Done);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_Done.setVisibility(View.GONE);
        img_cancel.setVisibility(View.GONE);
        img_Back.setVisibility(View.GONE);
        textView_Status = (TextView) view.findViewById(R.id.textView_Status);
        textView_Status.setVisibility(View.GONE);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // The theme string goes to Color.parseColor in applyTheme, which throws for a value it
        // cannot parse.
        colorTheme =spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),color);
        img_Done.setColorFilter(Color.parseColor(color));
        img_Back.setColorFilter(Color.parseColor(color));
        img_cancel.setColorFilter(Color.parseColor(color));
        textView_Title.setTextColor(Color.parseColor(color));
        txt_next.setTextColor(Color.parseColor(color));
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null));
        DrawableCompat.setTint(drawable, Color.parseColor(Constants.COLOR_HASH_CODE));
        // setCompoundDrawableTintList exists only from API 23, so on older devices the date icon
        // keeps its default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
        // Both radios get the theme tint whether or not they are checked.
        radio_High.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
        radio_Low.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }

    private void init(View view) {
        rlTop = (RelativeLayout)view.findViewById(R.id.rlTop);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        textView_Start_Date_Value = (TextView) view.findViewById(R.id.textView_Start_Date_Value);
        radioGroup_Priority = (RadioGroup) view.findViewById(R.id.radioGroup_Priority);
        txt_lable_Action_By = (TextView) view.findViewById(R.id.txt_lable_Action_By);
        radio_Low = (RadioButton) view.findViewById(R.id.radio_Low);
        radio_High = (RadioButton) view.findViewById(R.id.radio_High);
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        textView_Priority_lbl = (TextView) view.findViewById(R.id.textView_Priority_lbl);
        textView_Priority_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Priority_lbl.getText().toString()));
        cardViewbottom = (CardView) view.findViewById(R.id.cardViewbottom);
        llMain = (RelativeLayout)view.findViewById(R.id.llMain);
        // The title gets a fixed 25dp left margin, probably to make room for the hidden back icon.
        setLeftMarginProgramatically(textView_Title);
        // If no details were passed, the date and priority keep their layout defaults and the
        // controls stay enabled, because disableAllControls is called only inside this branch.
        if(saerch_issue_deatils_point!=null){
            if(!TextUtils.isEmpty(saerch_issue_deatils_point.getCompleteByDate())){
                textView_Start_Date_Value.setText(saerch_issue_deatils_point.getCompleteByDate());
                textView_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
            }
            // Any non-empty name other than "High", compared without case, selects Low: "high"
            // gives High and "Medium" gives Low. An empty or null name leaves neither radio
            // checked.
            if(!TextUtils.isEmpty(saerch_issue_deatils_point.getPriorityName())) {
                if (saerch_issue_deatils_point.getPriorityName().equalsIgnoreCase("High")) {
                    radioGroup_Priority.check(R.id.radio_High);
                } else {
                    radioGroup_Priority.check(R.id.radio_Low);
                }
            }
            disableAllControls(false,llMain);
        }
        // The bottom card is hidden whether or not details were passed.
        cardViewbottom.setVisibility(View.GONE);
    }
    private void setLeftMarginProgramatically(View v) {
        // Converts 25dp to pixels and truncates the result: density 2.0 gives 50 px, and density
        // 1.5 gives 37.5, stored as 37.
        final float scale = getResources().getDisplayMetrics().density;int leftMarginInDp = (int)(25 * scale);
        // The cast needs the view's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)v.getLayoutParams();layoutParams.leftMargin = leftMarginInDp;v.setLayoutParams(layoutParams);
    }
    /**
     * Walks all descendants of vg depth-first but leaves vg itself alone. enabled follows the
     * flag, but focus and clickability are always turned off and key listeners removed, so passing
     * true would not make children clickable again.
     */
    private void disableAllControls(boolean enable, ViewGroup vg){
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup){
                disableAllControls(enable, (ViewGroup)child);
            }
        }
    }
}
