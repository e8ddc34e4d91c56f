/*
 * Shows one issue point on a read-only screen, taken from the fragment arguments as a Serializable
 * under key "data". onCreateView reads that object before calling init, because init dereferences
 * it while binding views, filling the two rich-text editors and setting the radio groups.
 * HideinAudit then shows either the classification rows or the need-action question, depending on
 * meeting type and subtype. applyTheme runs last, since it tints only the radio buttons that init
 * has already checked. The static flags Constants.isClick and Constants.CLICK_ON_DIALOG are shared
 * state that this fragment both sets and reads.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.dailog.Rich_Text_Dailog;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Both listener interfaces are served by the fragment itself: the Next image routes to onClick,
 * and the need-action RadioGroup routes to onCheckedChanged.
 */
public class Update_Issue_Frist_Page extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private RelativeLayout rlTop;
    /**
     * Back arrow; its listener sets Constants.isClick before delegating to the activity's back
     * handling.
     */
    ImageView img_Back;
    private TextView text_title;
    private ImageView imageView_Next;
    private RadioGroup radioGroup;
    private RadioButton radio_btn_Yes;
    private LinearLayout ll_Point_Issue;
    private TextView txt_view_Point_IssueReadMore;
    LinearLayout ll_action_suggested_block;
    private TextView txtview_action_suggestion_lbl;
    private TextView txt_view_Action_SuggestionReadMore;
    private Bundle bundle;
    private LinearLayout mainRelative;
    private TextView textView_Function_Value;
    private TextView textView_Standard_Value;
    private TextView textView_Clause_Value;
    private TextView textView_Sub_Clause_Value;
    private TextView textView_Process_Number_Value;
    private TextView textView_Annexure_Number_Value;
    private TextView textView_Start_Date_Value;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RadioGroup radioGroup_Conformance;
    private RadioButton radio_btn_Non_Conformance;
    private RadioButton radio_btn_Conformance;
    private TextView txtview_label_point_issue;
    private TextView txtview_Label_Function;
    private TextView txtview_Label_Standard;
    private TextView txtview_Label_Clause;
    private TextView txtview_Label_SubClause;
    private TextView txtview_Label_Process_Number;
    private TextView txtview_Label_Annexure_Number;
    private RichEditor edit_Action_Suggestion;
    private RichEditor edit_Point_Issue;
    /**
     * The issue being displayed, deserialized once in onCreateView; every view filled in init and
     * HideinAudit reads from it.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private TextView txt_view_needAction_label;
    /**
     * yesRadio and radio_btn_Yes are both looked up with R.id.radio_btn_Yes, so they refer to the
     * same button in this layout.
     */
    RadioButton yesRadio;
    RadioButton noRadio;
    /**
     * rel1 to rel6 are the rows holding the six classification values; they are hidden together
     * unless the meeting is an IMS audit.
     */
    private RelativeLayout rel1;
    private RelativeLayout rel2;
    private RelativeLayout rel3;
    private RelativeLayout rel4;
    private RelativeLayout rel5;
    private RelativeLayout rel6;
    ImageView img_Done;
    /**
     * Mirrors the need-action radio selection; onCheckedChanged keeps it in step with each check
     * call made in init.
     */
    private boolean isActionSuggestion = true;
    /**
     * Colour string from globalTheme, kept so applyTheme receives the same value that was parsed
     * for tinting.
     */
    String colorTheme;
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The helper is created first because init uses it for setCompulsoryAsterisk and the theme
        // calls below use it too.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        Log.d("onCreateView","onCreateView");
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.issue_edit_deatils_page, null);
        bundle = getArguments();
        // getArguments and the "data" entry are used without a check, so the caller must always
        // supply both.
        saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("data");
        init(view);
        // Registering a listener makes the root view clickable, so touches on empty areas are
        // consumed here instead of reaching views behind this fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.isClick = true;
                (getActivity()).onBackPressed();
            }
        });
        // The Done icon is looked up here rather than in init and hidden, because nothing on this
        // screen can be saved.
        img_Done = view.findViewById(R.id.img_Done);
        img_Done.setVisibility(View.GONE);
        // Must follow init, since it changes the visibility of views that init looked up.
        HideinAudit();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // Runs after init has set the radio states, since applyTheme tints only buttons that are
        // already checked.
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Parses the theme string with Color.parseColor, which throws IllegalArgumentException for any
     * value it cannot read, so a malformed theme fails at the first call.
     */
    public void applyTheme(String theme){
        img_Back.setColorFilter(Color.parseColor(theme));
        text_title.setTextColor(Color.parseColor(theme));
        txt_view_Point_IssueReadMore.setTextColor(Color.parseColor(theme));
        txt_view_Action_SuggestionReadMore.setTextColor(Color.parseColor(theme));
        // Only checked buttons are tinted; unchecked ones keep the default tint, so calling this
        // before the groups are set would tint nothing.
        if (radio_btn_Conformance.isChecked()) {
            radio_btn_Conformance.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        // radio_btn_Yes and yesRadio are the same view, so this check and the next both tint the
        // same button when Yes is selected.
        if (radio_btn_Yes.isChecked()) {
            radio_btn_Yes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        if (yesRadio.isChecked()) {
            yesRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        if (noRadio.isChecked()) {
            noRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }

        if (radio_btn_Non_Conformance.isChecked()) {
            radio_btn_Non_Conformance.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
    }

    /**
     * Picks which block to show from the meeting type and subtype: an IMS audit shows conformance
     * and classification and hides the need-action question; any other case does the reverse.
     */
    private void HideinAudit() {
        // If the item or either name is null, control falls to the final else, which handles the
        // item like any non-audit meeting.
        if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
            // Both comparisons are exact and case-sensitive, so for example type "Audit" with
            // subtype "Other" takes the else branch and hides the classification rows.
            if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {
                radioGroup.setVisibility(View.GONE);
                // Only the need-action radio group and its label are hidden here; the
                // action-suggested block keeps the visibility set in init.
                txt_view_needAction_label.setVisibility(View.GONE);

                // Each list's first element is read, so an empty list throws
                // IndexOutOfBoundsException; the catch below leaves the values unfilled and keeps
                // the screen up.
                try {
                    // All six first values must pass before any of them is shown, so one missing
                    // value leaves every classification field with its layout text.
                    if (saerch_issue_deatils_point.getList_DepartmentDto().get(0).getValue() != null && !saerch_issue_deatils_point.getList_DepartmentDto().get(0).getValue().equals(0) &&
                            saerch_issue_deatils_point.getList_StandardDto().get(0).getValue() != null && !saerch_issue_deatils_point.getList_StandardDto().get(0).getValue().equals(0) &&
                            saerch_issue_deatils_point.getList_ClauseDto().get(0).getValue() != null && !saerch_issue_deatils_point.getList_ClauseDto().get(0).getValue().equals(0) &&
                            saerch_issue_deatils_point.getList_SubClauseDto().get(0).getValue() != null && !saerch_issue_deatils_point.getList_SubClauseDto().get(0).getValue().equals(0) &&
                            saerch_issue_deatils_point.getList_AnnexureDto().get(0).getValue() != null && !saerch_issue_deatils_point.getList_AnnexureDto().get(0).getValue().equals(0) &&
                            saerch_issue_deatils_point.getList_ProcessDto().get(0).getValue() != null && !saerch_issue_deatils_point.getList_ProcessDto().get(0).getValue().equals(0)) {


                        textView_Function_Value.setText(saerch_issue_deatils_point.getList_DepartmentDto().get(0).getValue());
                        textView_Standard_Value.setText(saerch_issue_deatils_point.getList_StandardDto().get(0).getValue());
                        textView_Clause_Value.setText(saerch_issue_deatils_point.getList_ClauseDto().get(0).getValue());
                        textView_Sub_Clause_Value.setText(saerch_issue_deatils_point.getList_SubClauseDto().get(0).getValue());
                        textView_Process_Number_Value.setText(saerch_issue_deatils_point.getList_ProcessDto().get(0).getValue());
                        textView_Annexure_Number_Value.setText(saerch_issue_deatils_point.getList_AnnexureDto().get(0).getValue());

                        // Values, and the text in both editors, are drawn in one fixed grey so
                        // they read as display-only.
                        textView_Function_Value.setTextColor(Color.parseColor("#717173"));
                        textView_Standard_Value.setTextColor(Color.parseColor("#717173"));
                        textView_Clause_Value.setTextColor(Color.parseColor("#717173"));
                        textView_Sub_Clause_Value.setTextColor(Color.parseColor("#717173"));
                        textView_Process_Number_Value.setTextColor(Color.parseColor("#717173"));
                        textView_Standard_Value.setTextColor(Color.parseColor("#717173"));
                        textView_Annexure_Number_Value.setTextColor(Color.parseColor("#717173"));
                        edit_Point_Issue.setTextColor(Color.parseColor("#717173"));
                        edit_Action_Suggestion.setTextColor(Color.parseColor("#717173"));

                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                // Non-audit case: the conformance radios, the six value rows and their six labels
                // are hidden together, so none of the classification block stays visible.
                radioGroup_Conformance.setVisibility(View.GONE);
                rel1.setVisibility(View.GONE);
                rel2.setVisibility(View.GONE);
                rel3.setVisibility(View.GONE);
                rel4.setVisibility(View.GONE);
                rel5.setVisibility(View.GONE);
                rel6.setVisibility(View.GONE);
                txtview_Label_Function.setVisibility(View.GONE);
                txtview_Label_Standard.setVisibility(View.GONE);
                txtview_Label_Clause.setVisibility(View.GONE);
                txtview_Label_SubClause.setVisibility(View.GONE);
                txtview_Label_Process_Number.setVisibility(View.GONE);
                txtview_Label_Annexure_Number.setVisibility(View.GONE);

            }
        } else {
            // Same hiding as the non-audit branch, applied when the item or its meeting names are
            // missing.
            radioGroup_Conformance.setVisibility(View.GONE);
            rel1.setVisibility(View.GONE);
            rel2.setVisibility(View.GONE);
            rel3.setVisibility(View.GONE);
            rel4.setVisibility(View.GONE);
            rel5.setVisibility(View.GONE);
            rel6.setVisibility(View.GONE);
            txtview_Label_Function.setVisibility(View.GONE);
            txtview_Label_Standard.setVisibility(View.GONE);
            txtview_Label_Clause.setVisibility(View.GONE);
            txtview_Label_SubClause.setVisibility(View.GONE);
            txtview_Label_Process_Number.setVisibility(View.GONE);
            txtview_Label_Annexure_Number.setVisibility(View.GONE);

        }

        // Set after either branch runs, so the flag is true every time this method returns
        // normally.
        Constants.isClick = true;


    }
    /**
     * Looks up every view and fills them from the issue; it runs before HideinAudit and
     * applyTheme, which both depend on the views and radio states set here.
     */
    private void init(View view) {
        Log.d("init","init");
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        mainRelative = (LinearLayout) view.findViewById(R.id.mainRelative);
        text_title = (TextView) view.findViewById(R.id.text_title);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        // The title is fixed text and does not depend on the issue.
        text_title.setText("Point / Observation Description");

        imageView_Next = (ImageView) view.findViewById(R.id.imageView_Next);

        ll_action_suggested_block = (LinearLayout) view.findViewById(R.id.ll_action_suggested_block);
        txt_view_needAction_label = (TextView) view.findViewById(R.id.txt_view_needAction_label);
        txtview_label_point_issue = (TextView) view.findViewById(R.id.txtview_label_point_issue);
        txtview_action_suggestion_lbl = (TextView) view.findViewById(R.id.txtview_action_suggestion_lbl);


        // The action-suggested block is shown only when the issue needs action; for example
        // isActionNeeded false hides it completely.
        if (saerch_issue_deatils_point.isActionNeeded()) {
            ll_action_suggested_block.setVisibility(View.VISIBLE);
        } else {
            ll_action_suggested_block.setVisibility(View.GONE);
        }
        imageView_Next.setOnClickListener(this);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        // The listener is attached before the check calls below, so each check fires
        // onCheckedChanged and updates isActionSuggestion.
        radioGroup.setOnCheckedChangeListener(this);
        yesRadio = (RadioButton) view.findViewById(R.id.radio_btn_Yes);
        noRadio = (RadioButton) view.findViewById(R.id.radio_btn_No);
        // Default selection; the later check from the issue overrides it, and with a listener
        // attached, selecting No afterwards changes isActionSuggestion to false.
        radioGroup.check(R.id.radio_btn_Yes);
        edit_Point_Issue = (RichEditor) view.findViewById(R.id.edit_Point_Issue);
        edit_Action_Suggestion = (RichEditor) view.findViewById(R.id.edit_Action_Suggestion);
        edit_Point_Issue.setHorizontalScrollBarEnabled(true);
        // Each label is rebuilt by passing its current layout text through setCompulsoryAsterisk.
        txt_view_needAction_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_view_needAction_label.getText().toString()));
        txtview_label_point_issue.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_point_issue.getText().toString()));
        txtview_action_suggestion_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_suggestion_lbl.getText().toString()));

        if (saerch_issue_deatils_point != null) {
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getPointDiscussed())) {
                // The editor is cleared and JavaScript enabled before content is loaded into it.
                edit_Point_Issue.setHtml("");
                edit_Point_Issue.getSettings().setJavaScriptEnabled(true);
                final String data = saerch_issue_deatils_point.getPointDiscussed();
                edit_Point_Issue.setHtml(data);
                // Input is disabled so the point text is shown but cannot be typed into.
                edit_Point_Issue.setInputEnabled(false);
                edit_Point_Issue.requestFocus();
                // The HTML is set again once the editor reports its initial load, so the text
                // still appears if the first setHtml ran before the editor page was ready.
                edit_Point_Issue.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                    @Override
                    public void onAfterInitialLoad(boolean isReady) {
                        edit_Point_Issue.setHtml(data);
                    }
                });
            }

            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionSuggested())) {
                edit_Action_Suggestion.setHtml("");
                edit_Action_Suggestion.getSettings().setJavaScriptEnabled(true);
                final String data = saerch_issue_deatils_point.getActionSuggested();
                // checkNotNullValue turns a null, empty or literal "null" (any case) into an empty
                // string; for example "NULL" yields "" and "Fix pump" passes through.
                edit_Action_Suggestion.setHtml(checkNotNullValue(data));
                edit_Action_Suggestion.setInputEnabled(false);
                edit_Action_Suggestion.requestFocus();
                edit_Action_Suggestion.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                    @Override
                    public void onAfterInitialLoad(boolean isReady) {
                        // Repeats the filtered content after initial load for the same reason as
                        // the point editor.
                        edit_Action_Suggestion.setHtml(checkNotNullValue(data));
                    }
                });
            }
            // Non-editable issues also disable both editor views on top of the input lock above.
            if (!saerch_issue_deatils_point.isEditable()) {
                edit_Action_Suggestion.setEnabled(false);
                edit_Point_Issue.setEnabled(false);
            }
            if (saerch_issue_deatils_point.isActionNeeded()) {
                radioGroup.check(R.id.radio_btn_Yes);
            } else {
                radioGroup.check(R.id.radio_btn_No);
            }
            // The Yes/No choice comes only from the issue, so the user cannot change it.
            yesRadio.setEnabled(false);
            noRadio.setEnabled(false);
        }

        ll_Point_Issue = (LinearLayout) view.findViewById(R.id.ll_Point_Issue);
        txt_view_Point_IssueReadMore = (TextView) view.findViewById(R.id.txt_view_Point_IssueReadMore);

        txtview_Label_Function = (TextView) view.findViewById(R.id.txtview_Label_Function);
        txtview_Label_Standard = (TextView) view.findViewById(R.id.txtview_Label_Standard);
        txtview_Label_Clause = (TextView) view.findViewById(R.id.txtview_Label_Clause);
        txtview_Label_SubClause = (TextView) view.findViewById(R.id.txtview_Label_SubClause);
        txtview_Label_Process_Number = (TextView) view.findViewById(R.id.txtview_Label_Process_Number);
        txtview_Label_Annexure_Number = (TextView) view.findViewById(R.id.txtview_Label_Annexure_Number);

        radioGroup_Conformance = (RadioGroup) view.findViewById(R.id.radioGroup_Conformance);
        radio_btn_Conformance = (RadioButton) view.findViewById(R.id.radio_btn_Conformance);
        radio_btn_Non_Conformance = (RadioButton) view.findViewById(R.id.radio_btn_Non_Conformance);
        radio_btn_Yes = (RadioButton) view.findViewById(R.id.radio_btn_Yes);

        rel1 = (RelativeLayout) view.findViewById(R.id.rel1);
        rel2 = (RelativeLayout) view.findViewById(R.id.rel2);
        rel3 = (RelativeLayout) view.findViewById(R.id.rel3);
        rel4 = (RelativeLayout) view.findViewById(R.id.rel4);
        rel5 = (RelativeLayout) view.findViewById(R.id.rel5);
        rel6 = (RelativeLayout) view.findViewById(R.id.rel6);

        textView_Function_Value = (TextView) view.findViewById(R.id.textView_Function_Value);
        textView_Standard_Value = (TextView) view.findViewById(R.id.textView_Standard_Value);
        textView_Clause_Value = (TextView) view.findViewById(R.id.textView_Clause_Value);
        textView_Sub_Clause_Value = (TextView) view.findViewById(R.id.textView_Sub_Clause_Value);
        textView_Process_Number_Value = (TextView) view.findViewById(R.id.textView_Process_Number_Value);
        textView_Annexure_Number_Value = (TextView) view.findViewById(R.id.textView_Annexure_Number_Value);

        // Conformance is derived from the same flag: action needed selects Non_Conformance, no
        // action needed selects Conformance.
        if (saerch_issue_deatils_point.isActionNeeded()) {
            radioGroup_Conformance.check(R.id.radio_btn_Non_Conformance);
        } else {
            radioGroup_Conformance.check(R.id.radio_btn_Conformance);
        }
        // Both conformance buttons are disabled, so the derived choice cannot be altered here.
        radio_btn_Conformance.setEnabled(false);
        radio_btn_Non_Conformance.setEnabled(false);

        txtview_Label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Function.getText().toString()));
        txtview_Label_Standard.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Standard.getText().toString()));
        txtview_Label_Clause.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Clause.getText().toString()));
        txtview_Label_SubClause.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_SubClause.getText().toString()));
        txtview_Label_Process_Number.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Process_Number.getText().toString()));
        txtview_Label_Annexure_Number.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Annexure_Number.getText().toString()));

        txt_view_Action_SuggestionReadMore = (TextView) view.findViewById(R.id.txt_view_Action_SuggestionReadMore);
        txt_view_Action_SuggestionReadMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // CLICK_ON_DIALOG is cleared before the dialog opens, so further taps do nothing
                // until some other code sets it true again; this blocks duplicate dialogs.
                if (Constants.CLICK_ON_DIALOG) {
                    Constants.CLICK_ON_DIALOG = false;
                    Rich_Text_Dailog dialog = new Rich_Text_Dailog();
                    Bundle bundle = new Bundle();
                    // The dialog receives the raw action text under "text" and its heading under
                    // "Title"; this path does not apply the checkNotNullValue filter.
                    bundle.putString("text", saerch_issue_deatils_point.getActionSuggested());
                    bundle.putString("Title", "Action Suggested");
                    dialog.setArguments(bundle);
                    dialog.setStyle(DialogFragment.STYLE_NORMAL,
                            R.style.MyTheme);
                    // getFragmentManager is the fragment's own manager, so the dialog opens over
                    // the host activity.
                    dialog.show(getFragmentManager(),
                            " Check");
                }
            }
        });

        txt_view_Point_IssueReadMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Shares the same global CLICK_ON_DIALOG gate as the action-suggested dialog, so
                // opening either one blocks both.
                if (Constants.CLICK_ON_DIALOG) {
                    Constants.CLICK_ON_DIALOG = false;
                    Rich_Text_Dailog dialog = new Rich_Text_Dailog();
                    Bundle bundle = new Bundle();
                    bundle.putString("Title", "Point / Observation");
                    // Passes the unfiltered point text, the same string loaded into the point
                    // editor.
                    bundle.putString("text", saerch_issue_deatils_point.getPointDiscussed());
                    dialog.setArguments(bundle);
                    dialog.setStyle(DialogFragment.STYLE_NORMAL,
                            R.style.MyTheme);
                    dialog.show(getFragmentManager(),
                            "Check");
                }
            }
        });

    }

    /**
     * Returns the value unchanged only when it is non-null, non-empty and not the word "null" in
     * any case; every other input becomes "".
     */
    private String checkNotNullValue(String value) {
        if (value != null && value.length() > 0 && !value.equalsIgnoreCase("null")) {
            return value;
        } else {
            return "";
        }
    }

    /**
     * Handles clicks on the Next image, which init registers with this fragment; no view id is
     * handled here, so a tap has no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    /**
     * Maps the checked id to isActionSuggestion: Yes sets true, No sets false, and any other id
     * leaves it unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_btn_Yes:
                isActionSuggestion = true;
                break;
            case R.id.radio_btn_No:
                isActionSuggestion = false;
                break;
        }
    }
}
