/*
 * Displays the current action owner of an issue point: name, email, level, and the function,
 * project, region and vertical selections. All values come from a Serializable details object in
 * the fragment arguments. init fills each value view from that object, and applyTheme then tints
 * the title and radio buttons with the global color theme. A radio group switches between two
 * panels. Tapping a populated selection opens a bottom sheet that lists its entries. If the
 * details object is not editable, everything inside the radio group is disabled.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Action_By_BottomSheet;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

/**
 * Registers itself as the radio group's listener and as the click listener for four value views,
 * so a single onCheckedChanged and a single onClick dispatch by view id.
 */
public class MPOS_Upadte_Issue_Action_By_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private RelativeLayout llMain;
    private RelativeLayout rl_project;
    private TextView txtview_project_Function;
    private LinearLayout ll_spclUser;
    private LinearLayout spclGroup;
    private RadioGroup radioGroup;
    private TextView txtview_Lable_Spacl_Extenal;
    private TextView txt_lable_Action_By;
    private TextView txtview_label_Level;
    private TextView txtview_label_Function;
    private TextView txview_label_region;
    private TextView txtview_Label_Vertical;
    private TextView textView_Action_By_Value;
    private TextView textView_Email_Value;
    private TextView textView_Level_Value;
    private TextView textView_Fuction_Value;
    private TextView textView_Project_Value;
    private TextView textView_Region_Value;
    private TextView textView_Vertical_Value;
    private TextView textView_Title;
    private TextView textView_Title_ActionBy;
    private ImageView img_Done;
    /**
     * Replaced by a new instance on each qualifying tap in onClick; only the most recently shown
     * sheet is referenced.
     */
    Update_Action_By_BottomSheet update_action_by_bottomSheet;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Read from the "Data" argument and used both for every displayed value and for the lists
     * handed to the bottom sheets; when it is null, init leaves all layout defaults in place.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    RadioButton radio_btn_SpclUser, radio_btn_Spcl_Group;
    /**
     * Read from the "UpdateReadOnly" argument and only forwarded to each bottom sheet, never
     * checked here.
     */
    private boolean UpdateReadOnly;
    /**
     * Parsed with Color.parseColor in applyTheme and onCheckedChanged, so it must be a color
     * string that method accepts, otherwise an IllegalArgumentException is thrown.
     */
    String colorTheme;
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.edit_issue_action_by, null);
        // getArguments is dereferenced directly, so the fragment must be created with arguments; a
        // missing "UpdateReadOnly" key reads as false.
        bundle = getArguments();
        saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("Data");
        UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Looked up here rather than in init and hidden at once, yet applyTheme still tints it, so
        // it must be assigned before applyTheme runs.
        img_Done = view.findViewById(R.id.img_Done);
        img_Done.setVisibility(View.GONE);
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // init must run before applyTheme because applyTheme uses the title and radio button
        // fields that init assigns; colorTheme is set first so the radio listener registered in
        // init can use it.
        init(view);
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Every call parses the color again; an unparsable theme string fails on the first parseColor
     * before any view is tinted.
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
        txtview_project_Function = view.findViewById(R.id.txtview_project_Function);
        // Each required label keeps its layout text and gains the marker from
        // setCompulsoryAsterisk.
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
        // The listener fires only on later selection changes, by which time init has assigned the
        // radio button fields used in onCheckedChanged.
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
        // Only these four value views open bottom sheets; the action-by, email and level views get
        // no click listener.
        textView_Vertical_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        // With no details object, every value keeps its layout placeholder and no control is
        // disabled.
        if (saerch_issue_deatils_point != null) {
            // TextUtils.isEmpty treats null and "" alike, so both leave the placeholder text and
            // color unchanged.
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getCurrentActionByName())) {
                textView_Action_By_Value.setText(saerch_issue_deatils_point.getCurrentActionByName());
                textView_Action_By_Value.setTextColor(Color.parseColor("#717173"));
            }
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getCurrentActionByEmailId())) {
                textView_Email_Value.setText(saerch_issue_deatils_point.getCurrentActionByEmailId());
                textView_Email_Value.setTextColor(Color.parseColor("#717173"));
            }
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getLevelName())) {
                // A level whose text is the literal word "null", in any case, is shown as "Select"
                // instead of being displayed.
                if (saerch_issue_deatils_point.getLevelName().equalsIgnoreCase("null")) {
                    textView_Level_Value.setText("Select");
                    textView_Level_Value.setTextColor(Color.parseColor("#717173"));
                } else {
                    textView_Level_Value.setText(saerch_issue_deatils_point.getLevelName());
                    textView_Level_Value.setTextColor(Color.parseColor("#717173"));
                }
            }
            // One entry shows its value and more show a count, e.g. three entries give "3
            // Selected"; a null or empty list keeps the placeholder. Project, region and vertical
            // follow the same rule.
            if (saerch_issue_deatils_point.getList_Show_Function() != null && saerch_issue_deatils_point.getList_Show_Function().size() > 0) {
                if (saerch_issue_deatils_point.getList_Show_Function().size() == 1) {
                    textView_Fuction_Value.setText(saerch_issue_deatils_point.getList_Show_Function().get(0).getValue());
                    textView_Fuction_Value.setTextColor(Color.parseColor("#000000"));
                } else {
                    textView_Fuction_Value.setText(saerch_issue_deatils_point.getList_Show_Function().size() + " Selected");
                    textView_Fuction_Value.setTextColor(Color.parseColor("#000000"));
                }
            }
            // project
            if (saerch_issue_deatils_point.getList_Show_Project() != null) {
                if (saerch_issue_deatils_point.getList_Show_Project().size() > 0) {
                    if (saerch_issue_deatils_point.getList_Show_Project().size() == 1) {
                        textView_Project_Value.setText(saerch_issue_deatils_point.getList_Show_Project().get(0).getValue());
                        textView_Project_Value.setTextColor(Color.parseColor("#000000"));
                    } else {
                        textView_Project_Value.setText(saerch_issue_deatils_point.getList_Show_Project().size() + " Selected");
                        textView_Project_Value.setTextColor(Color.parseColor("#000000"));
                    }
                } else {
                    // With an empty project list, the project row and its label are hidden only
                    // when the level is "Corporate" or "Region" (case-insensitive); any other
                    // level keeps the row with its placeholder.
                    if ("Corporate".equalsIgnoreCase(saerch_issue_deatils_point.getLevelName()) || "Region".equalsIgnoreCase(saerch_issue_deatils_point.getLevelName())) {
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                    }
                }
            } else {
                // A null project list is handled like an empty one; a null level name matches
                // neither string, so the row stays visible.
                if ("Corporate".equalsIgnoreCase(saerch_issue_deatils_point.getLevelName()) || "Region".equalsIgnoreCase(saerch_issue_deatils_point.getLevelName())) {
                    rl_project.setVisibility(View.GONE);
                    txtview_project_Function.setVisibility(View.GONE);
                }
            }

            //region

            if (saerch_issue_deatils_point.getList_Show_Region() != null && saerch_issue_deatils_point.getList_Show_Region().size() > 0) {
                if (saerch_issue_deatils_point.getList_Show_Region().size() == 1) {
                    textView_Region_Value.setText(saerch_issue_deatils_point.getList_Show_Region().get(0).getValue());
                    textView_Region_Value.setTextColor(Color.parseColor("#000000"));
                } else {
                    textView_Region_Value.setText(saerch_issue_deatils_point.getList_Show_Region().size() + " Selected");
                    textView_Region_Value.setTextColor(Color.parseColor("#000000"));

                }
            }
            //vertical
            if (saerch_issue_deatils_point.getList_Show_Vertical() != null && saerch_issue_deatils_point.getList_Show_Vertical().size() > 0) {
                if (saerch_issue_deatils_point.getList_Show_Vertical().size() == 1) {
                    textView_Vertical_Value.setText(saerch_issue_deatils_point.getList_Show_Vertical().get(0).getValue());
                    textView_Vertical_Value.setTextColor(Color.parseColor("#000000"));
                } else {
                    textView_Vertical_Value.setText(saerch_issue_deatils_point.getList_Show_Vertical().size() + " Selected");
                    textView_Vertical_Value.setTextColor(Color.parseColor("#000000"));
                }
            }

            // Only the radio group's descendants are disabled; the four value views stay clickable
            // and can still open their sheets, which receive the UpdateReadOnly flag.
            if (!saerch_issue_deatils_point.isEditable()) {
                disableAllControls(false, radioGroup);
            }
        }
    }

    // Recursively disables the children of the given group so they can no longer be clicked or focused
    private void disableAllControls(boolean enable, ViewGroup vg) {
        // Walks depth-first through nested groups; a group with no children returns at once.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            // Focus, key listener and clickability are cleared whatever enable says, so a call
            // with true would re-enable views without making them clickable again.
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A cleared selection arrives as -1 and falls to default, so both panels keep their
        // current visibility.
        switch (checkedId) {
            case R.id.radio_btn_SpclUser:
                // The two panels are mutually exclusive; whichever button is checked shows its own
                // panel, hides the other and reapplies the theme tint to itself.
                radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ll_spclUser.setVisibility(View.VISIBLE);

                spclGroup.setVisibility(View.GONE);
                break;
            case R.id.radio_btn_Spcl_Group:
                ll_spclUser.setVisibility(View.GONE);

                spclGroup.setVisibility(View.VISIBLE);
                radio_btn_Spcl_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case opens the same bottom sheet type with a different title and list; a view id
        // not listed here does nothing.
        switch (v.getId()) {
            case R.id.textView_Fuction_Value:
                // The sheet opens only for a non-empty list, so tapping a field that still shows
                // its placeholder does nothing.
                if (saerch_issue_deatils_point.getList_Show_Function() != null
                        && saerch_issue_deatils_point.getList_Show_Function().size() > 0) {
                    update_action_by_bottomSheet = new Update_Action_By_BottomSheet();
                    // This local bundle shadows the field holding the fragment's own arguments,
                    // which stay untouched.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Function");
                    bundle.putString("hint", "Search");
                    bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    // The sheet receives the list under "listData" together with the same
                    // read-only flag this fragment got.
                    bundle.putSerializable("listData", saerch_issue_deatils_point.getList_Show_Function());
                    update_action_by_bottomSheet.setArguments(bundle);
                    // Shown through the child fragment manager so the sheet is tied to this
                    // fragment; the empty tag means the sheet cannot be found by tag later.
                    update_action_by_bottomSheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Project_Value:
                if (saerch_issue_deatils_point.getList_Show_Project() != null
                        && saerch_issue_deatils_point.getList_Show_Project().size() > 0) {
                    // Same pattern for projects; when the row was hidden in init, the view cannot
                    // be tapped at all.
                    update_action_by_bottomSheet = new Update_Action_By_BottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Project");
                    bundle.putString("hint", "Search");
                    bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    bundle.putSerializable("listData", saerch_issue_deatils_point.getList_Show_Project());
                    update_action_by_bottomSheet.setArguments(bundle);
                    update_action_by_bottomSheet.show(getChildFragmentManager(), "");
                }
                break;

            case R.id.textView_Region_Value:
                if (saerch_issue_deatils_point.getList_Show_Region() != null
                        && saerch_issue_deatils_point.getList_Show_Region().size() > 0) {
                    // Same pattern for regions, titled "Region".
                    update_action_by_bottomSheet = new Update_Action_By_BottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Region");
                    bundle.putString("hint", "Search");
                    bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    bundle.putSerializable("listData", saerch_issue_deatils_point.getList_Show_Region());
                    update_action_by_bottomSheet.setArguments(bundle);
                    update_action_by_bottomSheet.show(getChildFragmentManager(), "");
                }
                break;

            case R.id.textView_Vertical_Value:
                if (saerch_issue_deatils_point.getList_Show_Vertical() != null
                        && saerch_issue_deatils_point.getList_Show_Vertical().size() > 0) {
                    // Same pattern for verticals, titled "Vertical".
                    update_action_by_bottomSheet = new Update_Action_By_BottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Vertical");
                    bundle.putString("hint", "Search");
                    bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    bundle.putSerializable("listData", saerch_issue_deatils_point.getList_Show_Vertical());
                    update_action_by_bottomSheet.setArguments(bundle);
                    update_action_by_bottomSheet.show(getChildFragmentManager(), "");
                }
                break;
        }
    }
}
