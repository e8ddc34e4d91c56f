/*
 * Shows an issue's current "action by" assignment: name, email, level, and the function, project,
 * region and vertical selections. onCreateView reads the serialized issue and the UpdateReadOnly
 * flag from the fragment arguments, inflates the layout, and has init fill every field from the
 * issue and wire the listeners; theming follows and depends on views init looks up. Tapping one of
 * the four selection fields opens an Update_Action_By_BottomSheet with that field's list, while
 * the radio group switches between the user panel and the group panel. When the issue is not
 * editable, every control inside the radio group is disabled and the four selection fields are
 * locked.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

/**
 * Implements both listener interfaces so the fragment itself can be registered on the radio group
 * and on the four selection TextViews, routing all input through onCheckedChanged and onClick.
 */
public class Upadte_Issue_Action_By_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RadioGroup radioGroup;
    private RelativeLayout llMain, rl_project, rlTop;
    private TextView txtview_Lable_Spacl_Extenal, textView_Vertical_Value, textView_Region_Value, textView_Project_Value, textView_Fuction_Value,
            textView_Action_By_Value, textView_Email_Value, textView_Level_Value, txtview_label_Function, txtview_Label_Vertical, txview_label_region,
            txtview_label_Level, txt_lable_Action_By, textView_Title_ActionBy, textView_Title, txtview_project_Function;
    private LinearLayout ll_spclUser, spclGroup;
    private ImageView img_Done;
    private Bundle bundle;
    /**
     * Read once in onCreateView from the "Data" argument; it is the source of every displayed
     * value and of the lists handed to the bottom sheet.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Holds the most recently opened bottom sheet; each tap on a selection field replaces it with
     * a new instance.
     */
    Update_Action_By_BottomSheet update_action_by_bottomSheet;
    /**
     * Theme colour string from globalTheme, parsed with Color.parseColor in applyTheme and
     * onCheckedChanged, so it must be in a form parseColor accepts, such as "#RRGGBB".
     */
    String colorTheme;
    /**
     * Not used for display here; it is copied unchanged into each bottom sheet's arguments under
     * the same key.
     */
    private boolean UpdateReadOnly;
    RadioButton radio_btn_SpclUser, radio_btn_Spcl_Group;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflated with a null parent; the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.edit_issue_action_by, null);
        bundle=getArguments();
        // getArguments must have been set before the fragment is shown, otherwise bundle is null
        // and this call throws a NullPointerException.
        saerch_issue_deatils_point= (Saerch_Issue_Deatils_Point) bundle.getSerializable("Data");
        // Bundle.getBoolean returns false when the key is absent, so a missing flag means not
        // read-only.
        UpdateReadOnly=bundle.getBoolean("UpdateReadOnly");
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        img_Done = view.findViewById(R.id.img_Done);
        // The done icon stays hidden on this screen even though applyTheme still tints it.
        img_Done.setVisibility(View.GONE);

        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // init must run before applyTheme and before rlTop is used, because those views are only
        // looked up inside init.
        init(view);
        applyTheme(colorTheme);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        return view;
    }

    /**
     * Tints the title, done icon and both radio buttons with one parsed colour; it relies on init
     * having assigned those views, or it throws a NullPointerException.
     */
    public void applyTheme(String color) {
        textView_Title_ActionBy.setTextColor(Color.parseColor(color));
        img_Done.setColorFilter(Color.parseColor(color));
        img_Done.setColorFilter(Color.parseColor(color));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
        radio_btn_Spcl_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }

    private void init(View view) {
        llMain = view.findViewById(R.id.llMain);
        rl_project = view.findViewById(R.id.rl_project);
        rlTop = view.findViewById(R.id.rlTop);
        txtview_project_Function = view.findViewById(R.id.txtview_project_Function);
        // The label text comes from the layout and is replaced by the version from
        // setCompulsoryAsterisk; each required label below goes through the same step.
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));
        ll_spclUser = view.findViewById(R.id.ll_spclUser);
        spclGroup = view.findViewById(R.id.spclGroup);
        radioGroup = view.findViewById(R.id.radioGroup);

        txtview_Lable_Spacl_Extenal = view.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        txtview_Lable_Spacl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Lable_Spacl_Extenal.getText().toString()));
        txt_lable_Action_By = view.findViewById(R.id.txt_lable_Action_By);
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        txtview_label_Level = view.findViewById(R.id.txtview_label_Level);
        txtview_label_Level.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Level.getText().toString()));
        txtview_label_Function = view.findViewById(R.id.txtview_label_Function);
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));
        txview_label_region = view.findViewById(R.id.txview_label_region);
        txview_label_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txview_label_region.getText().toString()));
        txtview_Label_Vertical = view.findViewById(R.id.txtview_Label_Vertical);
        txtview_Label_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Vertical.getText().toString()));



        // Registering on the group is enough: the group reports checks for every radio button
        // inside it, so the buttons need no listeners of their own.
        radioGroup.setOnCheckedChangeListener(this);

        textView_Action_By_Value = view.findViewById(R.id.textView_Action_By_Value);
        textView_Email_Value = view.findViewById(R.id.textView_Email_Value);
        textView_Level_Value = view.findViewById(R.id.textView_Level_Value);
        textView_Fuction_Value = view.findViewById(R.id.textView_Fuction_Value);
        textView_Project_Value = view.findViewById(R.id.textView_Project_Value);
        textView_Region_Value = view.findViewById(R.id.textView_Region_Value);
        textView_Vertical_Value = view.findViewById(R.id.textView_Vertical_Value);

        textView_Title = view.findViewById(R.id.textView_Title);
        textView_Title_ActionBy = view.findViewById(R.id.textView_Title_ActionBy);

        radio_btn_SpclUser = view.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_Spcl_Group = view.findViewById(R.id.radio_btn_Spcl_Group);

        // Only these four selection fields react to taps; the name, email and level values are
        // display only.
        textView_Vertical_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);

        // With a null issue every value keeps its layout placeholder and nothing is disabled.
        if (saerch_issue_deatils_point != null) {

            // TextUtils.isEmpty treats null and "" alike, so either leaves the placeholder in
            // place; filled values are shown in the grey #717173.
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getCurrentActionByName())) {
                textView_Action_By_Value.setText(saerch_issue_deatils_point.getCurrentActionByName());
                textView_Action_By_Value.setTextColor(Color.parseColor("#717173"));
            }
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getCurrentActionByEmailId())) {
                textView_Email_Value.setText(saerch_issue_deatils_point.getCurrentActionByEmailId());
                textView_Email_Value.setTextColor(Color.parseColor("#717173"));
            }

            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getLevelName())) {
                // The server may send the literal text "null" for a missing level
                if (saerch_issue_deatils_point.getLevelName().equalsIgnoreCase("null")) {
                    textView_Level_Value.setText("Select");
                    textView_Level_Value.setTextColor(Color.parseColor("#717173"));
                } else {
                    textView_Level_Value.setText(saerch_issue_deatils_point.getLevelName());
                    textView_Level_Value.setTextColor(Color.parseColor("#717173"));
                }

            }

            // Summary rule shared by function, project, region and vertical: one entry shows its
            // value, several show a count (three entries give "3 Selected"), and a null or empty
            // list leaves the placeholder.
            if (saerch_issue_deatils_point.getList_Show_Function() != null && saerch_issue_deatils_point.getList_Show_Function().size() > 0) {

                if (saerch_issue_deatils_point.getList_Show_Function().size() == 1) {
                    // Only the first element's getValue is shown, which is the whole list when
                    // size is 1.
                    textView_Fuction_Value.setText(saerch_issue_deatils_point.getList_Show_Function().get(0).getValue());
                    textView_Fuction_Value.setTextColor(Color.parseColor("#717173"));
                } else {
                    textView_Fuction_Value.setText(saerch_issue_deatils_point.getList_Show_Function().size() + " Selected");
                    textView_Fuction_Value.setTextColor(Color.parseColor("#717173"));
                }

            }
            // Project is handled apart from the others because a missing project list at Corporate
            // or Region level hides the project row and its label entirely; at any other level the
            // row stays with its placeholder.
            if (saerch_issue_deatils_point.getList_Show_Project() != null) {

                if (saerch_issue_deatils_point.getList_Show_Project().size() > 0) {
                    if (saerch_issue_deatils_point.getList_Show_Project().size() == 1) {
                        textView_Project_Value.setText(saerch_issue_deatils_point.getList_Show_Project().get(0).getValue());
                        textView_Project_Value.setTextColor(Color.parseColor("#717173"));
                    } else {
                        textView_Project_Value.setText(saerch_issue_deatils_point.getList_Show_Project().size() + " Selected");
                        textView_Project_Value.setTextColor(Color.parseColor("#717173"));
                    }
                } else {
                    // equalsIgnoreCase is called on the literal, so "region" also matches and a
                    // null level name simply fails the match.
                    if ("Corporate".equalsIgnoreCase(saerch_issue_deatils_point.getLevelName())||
                            "Region".equalsIgnoreCase(saerch_issue_deatils_point.getLevelName())){
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                    }

                }
            }else{
                // Same hiding rule as the empty-list branch above, applied when the project list
                // is null.
                if ("Corporate".equalsIgnoreCase(saerch_issue_deatils_point.getLevelName())||
                        "Region".equalsIgnoreCase(saerch_issue_deatils_point.getLevelName())){
                    rl_project.setVisibility(View.GONE);
                    txtview_project_Function.setVisibility(View.GONE);
                }
            }

            if (saerch_issue_deatils_point.getList_Show_Region() != null && saerch_issue_deatils_point.getList_Show_Region().size() > 0) {
                if (saerch_issue_deatils_point.getList_Show_Region().size() == 1) {
                    textView_Region_Value.setText(saerch_issue_deatils_point.getList_Show_Region().get(0).getValue());
                    textView_Region_Value.setTextColor(Color.parseColor("#717173"));
                } else {
                    textView_Region_Value.setText(saerch_issue_deatils_point.getList_Show_Region().size() + " Selected");
                    textView_Region_Value.setTextColor(Color.parseColor("#717173"));
                }
            }

            if (saerch_issue_deatils_point.getList_Show_Vertical() != null && saerch_issue_deatils_point.getList_Show_Vertical().size() > 0) {
                if (saerch_issue_deatils_point.getList_Show_Vertical().size() == 1) {
                    textView_Vertical_Value.setText(saerch_issue_deatils_point.getList_Show_Vertical().get(0).getValue());
                    textView_Vertical_Value.setTextColor(Color.parseColor("#717173"));
                } else {
                    textView_Vertical_Value.setText(saerch_issue_deatils_point.getList_Show_Vertical().size() + " Selected");
                    textView_Vertical_Value.setTextColor(Color.parseColor("#717173"));
                }
            }

            // The walk starts at radioGroup, so only views nested inside it are disabled
            // recursively; the four selection fields are locked explicitly within
            // disableAllControls.
            if (!saerch_issue_deatils_point.isEditable()) {
                disableAllControls(false, radioGroup);
            }
        }


    }

    // Recursively disables every child of the group, then locks the dropdown fields
    private void disableAllControls(boolean enable, ViewGroup vg) {
        // Depth-first walk: each child is enabled or disabled per the argument, but it always
        // loses focusability, key listener and clickability, so calling with true would not make
        // children clickable again.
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
        // These run after the loop of every ViewGroup visited, nested calls included, so the
        // selection fields end up disabled whether or not they sit inside the walked tree; a
        // disabled view does not perform clicks, so onClick never opens a sheet for a non-editable
        // issue.
        textView_Fuction_Value.setEnabled(false);
        textView_Project_Value.setEnabled(false);
        textView_Region_Value.setEnabled(false);
        textView_Vertical_Value.setEnabled(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Exactly one of the two panels is visible after each check: the user panel for the user
        // button and the group panel for the group button.
        switch (checkedId) {
            case R.id.radio_btn_SpclUser:
                // Re-applies the theme tint to the newly checked button; the other button keeps
                // the tint it received in applyTheme.
                radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ll_spclUser.setVisibility(View.VISIBLE);
                spclGroup.setVisibility(View.GONE);

                break;
            case R.id.radio_btn_Spcl_Group:
                ll_spclUser.setVisibility(View.GONE);
                spclGroup.setVisibility(View.VISIBLE);
                radio_btn_Spcl_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case opens a sheet only when that field's list is non-null and non-empty; otherwise
        // the tap does nothing.
        switch (v.getId()) {

            case R.id.textView_Fuction_Value:

                if (saerch_issue_deatils_point.getList_Show_Function() != null && saerch_issue_deatils_point.getList_Show_Function().size() > 0) {
                    // A new sheet is built per tap, with arguments "title" naming the field,
                    // "hint" for its search box, the read-only flag, and "listData" holding the
                    // issue's own list for that field.
                    update_action_by_bottomSheet = new Update_Action_By_BottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Function");
                    bundle.putString("hint", "Search");
                    bundle.putBoolean("UpdateReadOnly",UpdateReadOnly);
                    bundle.putSerializable("listData", saerch_issue_deatils_point.getList_Show_Function());
                    update_action_by_bottomSheet.setArguments(bundle);
                    // Shown through the child fragment manager with an empty tag, so the sheet
                    // lives within this fragment's lifecycle.
                    update_action_by_bottomSheet.show(getChildFragmentManager(), "");
                }
                break;

            case R.id.textView_Project_Value:

                // Project uses the same non-empty check as the other fields, so when the project
                // list is empty or null the tap does nothing, whether or not the row was hidden in
                // init.
                if (saerch_issue_deatils_point.getList_Show_Project() != null && saerch_issue_deatils_point.getList_Show_Project().size() > 0) {
                    update_action_by_bottomSheet = new Update_Action_By_BottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Project");
                    bundle.putString("hint", "Search");
                    bundle.putBoolean("UpdateReadOnly",UpdateReadOnly);
                    bundle.putSerializable("listData", saerch_issue_deatils_point.getList_Show_Project());
                    update_action_by_bottomSheet.setArguments(bundle);
                    update_action_by_bottomSheet.show(getChildFragmentManager(), "");
                }
                break;

            case R.id.textView_Region_Value:
                // The region and vertical cases below repeat the function case, differing only in
                // the title string and the list passed as "listData".
                if (saerch_issue_deatils_point.getList_Show_Region() != null && saerch_issue_deatils_point.getList_Show_Region().size() > 0) {
                    update_action_by_bottomSheet = new Update_Action_By_BottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Region");
                    bundle.putString("hint", "Search");
                    bundle.putBoolean("UpdateReadOnly",UpdateReadOnly);
                    bundle.putSerializable("listData", saerch_issue_deatils_point.getList_Show_Region());
                    update_action_by_bottomSheet.setArguments(bundle);
                    update_action_by_bottomSheet.show(getChildFragmentManager(), "");
                }
                break;

            case R.id.textView_Vertical_Value:
                if (saerch_issue_deatils_point.getList_Show_Vertical() != null && saerch_issue_deatils_point.getList_Show_Vertical().size() > 0) {
                    update_action_by_bottomSheet = new Update_Action_By_BottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Vertical");
                    bundle.putString("hint", "Search");
                    bundle.putBoolean("UpdateReadOnly",UpdateReadOnly);
                    bundle.putSerializable("listData", saerch_issue_deatils_point.getList_Show_Vertical());
                    update_action_by_bottomSheet.setArguments(bundle);
                    update_action_by_bottomSheet.show(getChildFragmentManager(), "");
                }
                break;
        }
    }






}
