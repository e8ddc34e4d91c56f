/*
 * Shows an issue's complete-by date and priority on a read-only page. onCreateView reads the issue
 * details from the fragment arguments. init binds the views, fills them from those details and
 * locks every control under the main layout. applyTheme then tints the header, labels, date icon
 * and radio buttons with the global theme colour. The order matters because each step reads fields
 * the earlier one sets: the details must be read before init, and both init and the lookups of the
 * three header icons must finish before applyTheme. The bottom card, the header Done, cancel and
 * back icons and the status text are always hidden.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Update_Issue_Action_By_Process  extends Fragment{

    private TextView textView_Title,textView_Priority_lbl,textView_Status,textView_Start_Date_Value, txt_next, txt_lable_Action_By;
    private RelativeLayout rlTop, llMain;
    private ImageView img_Done, img_cancel, img_Back;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RadioButton radio_Low, radio_High;
    private RadioGroup radioGroup_Priority;
    String colorTheme;
    private Bundle bundle;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private CardView cardViewbottom;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions= new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view= inflater.inflate(R.layout.update_action_process_layout,null);
        bundle=getArguments();
            // getArguments() is dereferenced directly, so the fragment must be created with an
            // arguments Bundle. If that Bundle has no "Data" entry, the details stay null and init
            // leaves the page unfilled and editable.
            saerch_issue_deatils_point= (Saerch_Issue_Deatils_Point) bundle.getSerializable("Data");

        // init runs before the header icons below are looked up, so it must not touch img_Done,
        // img_cancel or img_Back.
        init(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //this is to protect from below click
            }
        });

        img_Done =  view.findViewById(R.id.img_Done);
        img_cancel =  view.findViewById(R.id.img_cancel);
        img_Back =  view.findViewById(R.id.img_Back);
        img_Done.setVisibility(View.GONE);
        img_cancel.setVisibility(View.GONE);
        img_Back.setVisibility(View.GONE);
        textView_Status.setVisibility(View.GONE);
        Drawable drawable=spcl_universalFunctions.globalImageTheme(getContext());
        rlTop.setBackgroundDrawable(drawable);
        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);
        return view;
    }
    /**
     * colorTheme must be a string Color.parseColor accepts, such as "#RRGGBB". Otherwise the first
     * parseColor call throws IllegalArgumentException and the remaining views stay untinted. Every
     * view touched here must already be bound, so this cannot run before init and the header icon
     * lookups.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        img_Done.setColorFilter(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_cancel.setColorFilter(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        Drawable cal_drawable = VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null);
        DrawableCompat.setTint(DrawableCompat.wrap(cal_drawable), Color.parseColor(Constants.COLOR_HASH_CODE));

        // Below API 23 the date's compound drawable keeps its layout tint, because this setter
        // does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                //setting the compound drawable tint in Mobile Version 6 or above.
            textView_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                                            }
        // Both radio buttons get the theme tint whatever their checked state.
        radio_High.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_Low.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }

    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        textView_Title = view.findViewById(R.id.textView_Title);
        txt_next =  view.findViewById(R.id.txt_next);
        textView_Start_Date_Value = view.findViewById(R.id.textView_Start_Date_Value);
        radioGroup_Priority = view.findViewById(R.id.radioGroup_Priority);
        txt_lable_Action_By = view.findViewById(R.id.txt_lable_Action_By);
        radio_Low = view.findViewById(R.id.radio_Low);
        radio_High = view.findViewById(R.id.radio_High);
        textView_Status= view.findViewById(R.id.textView_Status);
        // setCompulsoryAsterisk takes the label's current layout text and its result replaces that
        // text, marking Action By and Priority as required fields.
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
         textView_Priority_lbl = view.findViewById(R.id.textView_Priority_lbl);
        textView_Priority_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Priority_lbl.getText().toString()));

        cardViewbottom = view.findViewById(R.id.cardViewbottom);
        llMain = (RelativeLayout) view.findViewById(R.id.llMain);

        //set all values from the passed issue details
        if (saerch_issue_deatils_point!=null){
            // An empty or null date leaves the layout's default text and colour. A present date is
            // shown in the gray used for filled values.
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getCompleteByDate())){
                textView_Start_Date_Value.setText(saerch_issue_deatils_point.getCompleteByDate());
                textView_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
            }
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getPriorityName())){
                // Matching ignores case, so "HIGH" or "high" checks High. Any other non-empty
                // name, for example "Medium", falls back to Low, and an empty name leaves neither
                // button checked.
                if (saerch_issue_deatils_point.getPriorityName().equalsIgnoreCase("High")){
                    radioGroup_Priority.check(R.id.radio_High);
                } else {
                    radioGroup_Priority.check(R.id.radio_Low);
                }
            }
            // Passing false disables the whole tree under llMain, so the page becomes read-only
            // once it shows real data. Without details, the controls stay usable.
            disableAllControls(false, llMain);
        }
        // Hidden whether or not details were passed.
        cardViewbottom.setVisibility(View.GONE);
    }
    /*<summary>
    //Recursively sets the enabled state of all child views and makes them non-focusable and non-clickable.
    //</summary>*/
    private void disableAllControls(boolean flag, ViewGroup layout) {
        // Walks the tree depth first, changing each child before its own children. For a
        // RadioGroup holding two RadioButtons, the group is disabled and then both buttons. Only
        // the enabled state follows flag. Focusability, the key listener and clickability are
        // cleared on every call, so passing true would re-enable views but leave them unclickable.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);

            //Use below all line to disable all control in layout...
            child.setEnabled(flag);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(flag, (ViewGroup) child);
            }  }
    }
}
