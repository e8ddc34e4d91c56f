/*
 * Shows who raised an issue action, with name and email, on a read-only page. onCreateView reads
 * the issue details from the arguments. init binds the value and label views, fills name and email
 * from the details and disables everything under the main layout. onCreateView then binds and
 * hides the header controls and applies the theme colour. init must run after the details are read
 * and after spcl_universalFunctions exists, since it reads both, and applyTheme must run after the
 * header views below are found.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Update_Issue_Action_Raised_By  extends Fragment{
    private TextView textView_Title,textView_Action_By_Value,textView_Email_Value,txtview_Label_Spcpl_Extenal, txtview_Label_Raised_By;
    private ImageView img_cancel, img_Back, img_Done,imageView_Action_By_Arrow;
    private CardView cardView_redirect;
    private RelativeLayout rlTop, llMain;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RadioButton radio_btn_SpclUser,radio_btn_External;
    private Bundle bundle;
    private String colorTheme;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions= new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view= inflater.inflate(R.layout.edit_raised_by_layout,null);
        bundle=getArguments();
        // The arguments Bundle is required here because it is dereferenced. A missing "Data" entry
        // leaves the details null, and the page stays unfilled and enabled.
        saerch_issue_deatils_point= (Saerch_Issue_Deatils_Point) bundle.getSerializable("Data");
        init(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //this is to protect from below click
            }
        });
        rlTop =  view.findViewById(R.id.rlTop);
        textView_Title =  view.findViewById(R.id.textView_Title);
        radio_btn_SpclUser =  view.findViewById(R.id.radio_btn_SpclUser);
        img_Done =  view.findViewById(R.id.img_Done);
        img_cancel =  view.findViewById(R.id.img_cancel);
        img_Back =  view.findViewById(R.id.img_Back);
        cardView_redirect =  view.findViewById(R.id.cardView_redirect);
        img_Done.setVisibility(View.GONE);
        cardView_redirect.setVisibility(View.GONE);
        img_cancel.setVisibility(View.GONE);
        img_Back.setVisibility(View.GONE);
        imageView_Action_By_Arrow = view.findViewById(R.id.imageView_Action_By_Arrow);
        // INVISIBLE rather than GONE hides the arrow but keeps its space in the layout.
        imageView_Action_By_Arrow.setVisibility(View.INVISIBLE);
        // A second helper instance replaces the one init used, and the theme drawable and colour
        // below come from this new instance.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        Drawable drawable = spcl_universalFunctions.globalImageTheme(getContext());
        rlTop.setBackgroundDrawable(drawable);
        colorTheme = spcl_universalFunctions.globalTheme();

        // In this page the toolbar colour is set here in onCreateView, so applyTheme only tints
        // individual views.
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);

        applyTheme(colorTheme);

        return view;
    }
    /**
     * Each Color.parseColor call needs a valid colour string such as "#RRGGBB", or it throws
     * IllegalArgumentException. The SPCL-user radio is tinted only if it is checked when this
     * runs, and a later change of selection does not retint it. The External radio is never tinted
     * here.
     */
    public void applyTheme(String colorTheme) {
        img_Done.setColorFilter(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_cancel.setColorFilter(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        if (radio_btn_SpclUser.isChecked()){
            radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    private void init(View view) {
        textView_Action_By_Value = (TextView)view.findViewById(R.id.textView_Action_By_Value);
        textView_Email_Value = (TextView)view.findViewById(R.id.textView_Email_Value);
        llMain =(RelativeLayout) view.findViewById(R.id.llMain);
        txtview_Label_Spcpl_Extenal = (TextView)view.findViewById(R.id.txtview_Label_Spcpl_Extenal);
        // Both labels keep their layout text plus the helper's required-field marker.
        txtview_Label_Spcpl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Spcpl_Extenal.getText().toString()));

        txtview_Label_Raised_By = (TextView)view.findViewById(R.id.txtview_Label_Raised_By);
        txtview_Label_Raised_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Raised_By.getText().toString()));

        //set all values from the passed issue details
        if (saerch_issue_deatils_point!=null){
            // Name and email are filled independently, so either can be set while the other keeps
            // its layout default. A filled value is drawn in the filled-value gray.
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionRaisedByName())){
                textView_Action_By_Value.setText(saerch_issue_deatils_point.getActionRaisedByName());
                textView_Action_By_Value.setTextColor(Color.parseColor("#717173"));
            }
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionRaisedByEmail())){
                textView_Email_Value.setText(saerch_issue_deatils_point.getActionRaisedByEmail());
                System.out.println("ac email :"+saerch_issue_deatils_point.getActionRaisedByEmail());
                textView_Email_Value.setTextColor(Color.parseColor("#717173"));
            }
            // Runs only when details exist, so a page without data stays editable, though its
            // labels above still carry the required marker.
            disableAllControls(false, llMain);
        }


    }
    /*<summary>
    //Recursively sets the enabled state of all child views and makes them non-focusable and non-clickable.
    //</summary>*/
    private void disableAllControls(boolean flag, ViewGroup layout) {
        // Walks llMain's tree depth first. The enabled state follows flag, but focusability, the
        // key listener and clickability are cleared on every call, so a true flag would not make
        // views clickable again.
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
