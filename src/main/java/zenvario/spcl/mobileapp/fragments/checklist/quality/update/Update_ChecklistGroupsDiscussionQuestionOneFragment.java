/*
 * Displays one checklist question with its recorded responses as a read-only form. initializeUI
 * builds a ScrollView around a vertical LinearLayout. parseDataForFieldsGeneration then appends
 * rows in a fixed order: optional group and subgroup headers, the question text, a response label,
 * one row per entry in "CheckListDefinationList", and a remarks row. Each response row is chosen
 * by its "ResponseTypeName", and option lists fill a four-button radio group, checking the button
 * whose text matches the stored value. Every response and remark row is recorded against a
 * UIModel, and disableEnableControls finally makes the whole tree non-interactive.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.update;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.UIModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class Update_ChecklistGroupsDiscussionQuestionOneFragment extends Fragment {

    private ScrollView scrollView;
    /**
     * Shared by the ScrollView, the inner LinearLayout and every row, so all of them use
     * MATCH_PARENT with the same margins.
     */
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout linearLayout;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LayoutInflater layoutInflater;
    /**
     * Reassigned for every inflated row; only the latest one is held.
     */
    private View view;


    /**
     * Text, numeric, date, time and remark rows are stored under UIModels carrying the running
     * index, while option rows carry the matched option position instead.
     */
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();
    /**
     * Advanced only by non-option rows and the remark row. Being a field, it keeps counting if the
     * fragment's view is rebuilt.
     */
    private int index = 0;


    public Update_ChecklistGroupsDiscussionQuestionOneFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        layoutInflater = inflater;

        initializeUI();
        // The ScrollView built in code is the fragment's root; the container is not used.
        return scrollView;
    }


    private void initializeUI() {
        scrollView = new ScrollView(getActivity());

        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Margins are in pixels, not density-scaled units.
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        // A ScrollView takes one direct child, so every row goes into linearLayout.
        scrollView.addView(linearLayout, layoutParams);

        parseDataForFieldsGeneration();
    }

    /**
     * Requires the "data" argument. Without it nothing is added, not even the group headers, yet
     * the disabling pass at the end still runs.
     */
    private void parseDataForFieldsGeneration() {
        Bundle bundle = this.getArguments();
        if (bundle != null && bundle.containsKey("data")) {
            // The headers sit outside the try block, so they appear even when the "data" JSON
            // fails to parse.
            if (bundle.containsKey("groupName")) {
                view = layoutInflater.inflate(R.layout.group_name_layout, null);
                CustomTextView customTextViewLabelGroupName = (CustomTextView) view.findViewById(R.id.textView_Checklist_Group_Name);
                customTextViewLabelGroupName.setText(bundle.getString("groupName"));
                linearLayout.addView(view, layoutParams);
            }

            if (bundle.containsKey("subGroupName")) {
                view = layoutInflater.inflate(R.layout.subgroup_name_layout, null);
                CustomTextView customTextViewLabelSubGroupName = (CustomTextView) view.findViewById(R.id.textView_Checklist_Sub_Group_Name);
                customTextViewLabelSubGroupName.setText(bundle.getString("subGroupName"));
                linearLayout.addView(view, layoutParams);
            }

            try {
                int chechListFieldTypeID;

                // "data" must be a JSON object with "Question", "ResponseOptions" and
                // "CheckListDefinationList"; a missing key throws and skips every later row,
                // including the remarks row.
                JSONObject jsonObject = new JSONObject(bundle.getString("data"));

                view = layoutInflater.inflate(R.layout.question_name_layout, null);
                CustomTextView customTextViewLabelQuestionName = (CustomTextView) view.findViewById(R.id.textView_Question_Name);
                customTextViewLabelQuestionName.setText(jsonObject.getString("Question"));
                linearLayout.addView(view, layoutParams);

                // The response label layout is added as inflated, with no text set here.
                view = layoutInflater.inflate(R.layout.response_label_layout, null);
                linearLayout.addView(view, layoutParams);

                // The top-level "ResponseOptions" string is what the remarks row at the end
                // displays.
                String remarks = jsonObject.getString("ResponseOptions");
                String responseTypeName = "";


                JSONArray jsonArray = jsonObject.getJSONArray("CheckListDefinationList");
                int jasonArraySize = jsonArray.length();

                String[] stringArrayResponseOptions = null;

                for (int j = 0; j < jasonArraySize; j++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(j);
                    // ResponseTypeID fills both the type ID and the field ID of every UIModel
                    // built for this entry.
                    int checkListDefinitionId = jsonObject2.getInt("ResponseTypeID");
                    responseTypeName = jsonObject2.getString("ResponseTypeName");
                    String responseValue = jsonObject2.getString("ResponseValue");

                    // Map the response type name to the layout to be generated
                    switch (responseTypeName) {
                        // These codes differ from those in the additional-information fragment,
                        // where Numeric is 3; they only pick a case in the switch below. An
                        // unknown name maps to -1 and adds no row.
                        case "Text":
                            chechListFieldTypeID = 0;
                            break;
                        case "Numeric":
                            chechListFieldTypeID = 1;
                            break;
                        case "Date":
                            chechListFieldTypeID = 2;
                            break;
                        case "Time":
                            chechListFieldTypeID = 3;
                            break;
                        case "Options":
                            chechListFieldTypeID = 4;
                            break;
                        default:
                            chechListFieldTypeID = -1;
                            break;
                    }

                    switch (chechListFieldTypeID) {
                        case 0: // Text
                            // Only the edit field is filled; the label view in text_layout is not
                            // touched here, so it keeps what the layout defines.
                            view = layoutInflater.inflate(R.layout.text_layout, null);
                            CustomEditText editTextChallanNo = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                            editTextChallanNo.setText(responseValue);
                            linearLayout.addView(view, layoutParams);
                            UIModel uiModelEditText = new UIModel(checkListDefinitionId, j, checkListDefinitionId, "",
                                    index++, "");
                            uiModelViewHashMap.put(uiModelEditText, view);
                            break;

                        case 1: // Numeric
                            // Numeric rows are handled the same way as Text rows, with the same
                            // layout and view IDs.
                            view = layoutInflater.inflate(R.layout.text_layout, null);
                            CustomEditText editTextChallanNoNumeric = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                            editTextChallanNoNumeric.setText(responseValue);
                            linearLayout.addView(view, layoutParams);
                            UIModel uiModelNumericText = new UIModel(checkListDefinitionId, j, checkListDefinitionId, "",
                                    index++, "");
                            uiModelViewHashMap.put(uiModelNumericText, view);
                            break;

                        case 2: // Date
                            view = layoutInflater.inflate(R.layout.date_layout, null);
                            CustomTextView customTextViewLabelCalendar = (CustomTextView) view.findViewById(R.id.textView_To_Date_Label);
                            CustomTextView customTextViewDate = (CustomTextView) view.findViewById(R.id.textView_To_Date);
                            // Date and Time rows label themselves with the response type name, so
                            // the label reads "Date" or "Time".
                            customTextViewLabelCalendar.setText(responseTypeName);
                            customTextViewDate.setText(responseValue);
                            linearLayout.addView(view, layoutParams);
                            UIModel uiModelCalendar = new UIModel(checkListDefinitionId, j, checkListDefinitionId, "",
                                    index++, "");
                            uiModelViewHashMap.put(uiModelCalendar, view);
                            break;

                        case 3: // Time
                            view = layoutInflater.inflate(R.layout.time_layout, null);
                            CustomTextView customTextViewLabelTime = (CustomTextView) view.findViewById(R.id.textView_Time_Label);
                            CustomTextView customTextViewTime = (CustomTextView) view.findViewById(R.id.textView_Time);
                            customTextViewLabelTime.setText(responseTypeName);
                            customTextViewTime.setText(responseValue);
                            linearLayout.addView(view, layoutParams);
                            UIModel uiModelClock = new UIModel(checkListDefinitionId, j, checkListDefinitionId, "",
                                    index++, "");
                            uiModelViewHashMap.put(uiModelClock, view);
                            break;

                        case 4: // Options
                            // Re-reads entry j, the same object as jsonObject2. Its
                            // "ResponseOptions" must be an object holding a "ResponseOptions"
                            // array of JSON strings, because each element is cast to String. Any
                            // other element type throws ClassCastException, which the
                            // JSONException handler does not catch.
                            JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                            JSONArray jsonArray1 = jsonObject1.getJSONObject("ResponseOptions").getJSONArray("ResponseOptions");
                            int jsonArray1Length = jsonArray1.length();
                            stringArrayResponseOptions = new String[jsonArray1Length];
                            for (int h = 0; h < jsonArray1.length(); h++) {
                                stringArrayResponseOptions[h] = (String) jsonArray1.get(h);
                            }

                            Log.v("Length", " : " + jsonArray1Length);
                            // The layout always holds four radio buttons and four value labels;
                            // the branches below hide the ones not needed.
                            view = layoutInflater.inflate(R.layout.three_radio_buttons_layout, null);
                            RadioGroupPlus radioGroupPlusResponceOptions = (RadioGroupPlus) view.findViewById(R.id.radio_group_plus);
                            RadioButton radioButtonOk = (RadioButton) view.findViewById(R.id.radioOk);
                            RadioButton radioButtonNotOk = (RadioButton) view.findViewById(R.id.radioNotOk);
                            RadioButton radioButtonNA = (RadioButton) view.findViewById(R.id.radioNA);
                            RadioButton radioButtonFour = (RadioButton) view.findViewById(R.id.radioFour);

                            CustomTextView customTextViewOk = (CustomTextView) view.findViewById(R.id.textView_Ok_Value);
                            CustomTextView customTextViewNotOk = (CustomTextView) view.findViewById(R.id.textView_radioNotOk_Value);
                            CustomTextView customTextViewNA = (CustomTextView) view.findViewById(R.id.textView_NA_Value);
                            CustomTextView customTextViewFour = (CustomTextView) view.findViewById(R.id.textView_radioFour_Value);

                            customTextViewOk.setSelected(true);
                            customTextViewNotOk.setSelected(true);
                            customTextViewNA.setSelected(true);
                            customTextViewFour.setSelected(true);

                            // With 1 to 4 options, the first N labels get the option text with
                            // double quotes removed, and the remaining buttons and labels are
                            // hidden; two options, for example, hide NA and Four. Any other count
                            // hides nothing and sets no label text.
                            if (jsonArray1Length == 1) {
                                customTextViewOk.setText(stringArrayResponseOptions[0].replaceAll("\"", ""));
                                radioButtonNotOk.setVisibility(View.GONE);
                                radioButtonNA.setVisibility(View.GONE);
                                radioButtonFour.setVisibility(View.GONE);

                                customTextViewNotOk.setVisibility(View.GONE);
                                customTextViewNA.setVisibility(View.GONE);
                                customTextViewFour.setVisibility(View.GONE);
                            } else if (jsonArray1Length == 2) {
                                customTextViewOk.setText(stringArrayResponseOptions[0].replaceAll("\"", ""));
                                customTextViewNotOk.setText(stringArrayResponseOptions[1].replaceAll("\"", ""));
                                radioButtonNA.setVisibility(View.GONE);
                                radioButtonFour.setVisibility(View.GONE);

                                customTextViewNA.setVisibility(View.GONE);
                                customTextViewFour.setVisibility(View.GONE);
                            } else if (jsonArray1Length == 3) {
                                customTextViewOk.setText(stringArrayResponseOptions[0].replaceAll("\"", ""));
                                customTextViewNotOk.setText(stringArrayResponseOptions[1].replaceAll("\"", ""));
                                customTextViewNA.setText(stringArrayResponseOptions[2].replaceAll("\"", ""));
                                radioButtonFour.setVisibility(View.GONE);
                                customTextViewFour.setVisibility(View.GONE);
                            } else if (jsonArray1Length == 4) {
                                customTextViewOk.setText(stringArrayResponseOptions[0].replaceAll("\"", ""));
                                customTextViewNotOk.setText(stringArrayResponseOptions[1].replaceAll("\"", ""));
                                customTextViewNA.setText(stringArrayResponseOptions[2].replaceAll("\"", ""));
                                customTextViewFour.setText(stringArrayResponseOptions[3].replaceAll("\"", ""));
                            }

                            // Both the option and the stored value are stripped of double quotes
                            // and backslashes and then compared case-insensitively. count rises in
                            // step with h, so it equals the matched position. For options
                            // ["OK","Not OK","NA"] and a stored value "not ok", the match is at h
                            // = 1, so stringResponse becomes 1. With no match, stringResponse
                            // stays 0.
                            int count = 0;
                            int stringResponse = 0;

                            for (int h = 0; h < jsonArray1Length; h++) {
                                String stringOptions = stringArrayResponseOptions[h].replaceAll("\"", "").replaceAll("\\\\", "").replaceAll("\"", "");
                                String responseValueFinal = responseValue.replaceAll("\\\\", "").replaceAll("\"", "");
                                if (stringOptions.replaceAll("\"", "").equalsIgnoreCase(responseValueFinal)) {
                                    stringResponse = count;
                                    break;
                                }
                                count++;
                            }

                            // Position 0 checks the first button, so an unmatched value also shows
                            // the first option as checked. Position 3 can only occur when four
                            // options exist.
                            switch (stringResponse) {
                                case 0:
                                    radioButtonOk.setChecked(true);
                                    break;
                                case 1:
                                    radioButtonNotOk.setChecked(true);
                                    break;
                                case 2:
                                    radioButtonNA.setChecked(true);
                                    break;
                                case 3:
                                    radioButtonFour.setChecked(true);
                                    break;
                            }
                            linearLayout.addView(view, layoutParams);
                            // This UIModel takes the matched position where other rows take the
                            // running index, and index is not advanced for option rows.
                            UIModel radioButtonRadioUIModel = new UIModel(checkListDefinitionId, j, checkListDefinitionId, "",
                                    stringResponse, "");
                            uiModelViewHashMap.put(radioButtonRadioUIModel, view);
                            break;
                    }
                }
                // The remarks row is appended after all response rows whenever the loop finishes
                // without an exception.
                view = layoutInflater.inflate(R.layout.remark_layout, null);
                CustomEditText customEditTextRemarks = (CustomEditText) view.findViewById(R.id.editText_Remarks);
                // Both an empty string and the literal text "null" leave the remarks field blank.
                if (remarks != null) {
                    if (!remarks.isEmpty() && !remarks.equals("null")) {
                        customEditTextRemarks.setText(remarks);
                    } else {
                        customEditTextRemarks.setText("");
                    }
                } else {
                    customEditTextRemarks.setText("");
                }

                linearLayout.addView(view, layoutParams);
                // The remark row uses 111 in both ID slots and position 0; the running counter
                // still advances.
                UIModel uiModelRemarks = new UIModel(111, 0, 111, "",
                        index++, "");
                uiModelViewHashMap.put(uiModelRemarks, view);
            } catch (JSONException ex) {
                // Errors are only printed; rows added before the failure stay visible.
                ex.printStackTrace();
            }
        }
        // Runs even when no data was given, and it also disables the radio buttons checked above,
        // so they only display the recorded answer.
        disableEnableControls(false, linearLayout);

    }

    /**
     * Depth-first walk; only the enabled state follows the argument, while focus, clicks and key
     * listeners are cleared on every descendant.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);

            }
        }
    }
}
