/*
 * Builds a scrollable answer form for one work-permit checklist question from the JSON string
 * passed in the fragment arguments under "data", and posts the answers on the default EventBus
 * whenever the page stops being visible. onCreateView resets the per-view state and calls
 * initializeUI, which adds group, subgroup and question headings plus one inflated row per
 * recognised response type (13 to 17), registering each row in uiModelViewHashMap. A second pass
 * over that map seeds answerResponseArrayList, wires the date, time and radio listeners, and
 * records text and numeric rows in integerStringHashMap. Picker callbacks swap a field's answer
 * for a new object, radio listeners edit theirs in place, and setUserVisibleHint(false) rereads
 * the edit texts, replaces their answers and posts questionResponsesModel.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.draft;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.model.AdditionalUIModel;
import zenvario.spcl.mobileapp.model.AnswerResponse;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.model.TempModel;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * All form state lives in instance fields, so the rows, the answer list and the pickers' target
 * positions always belong to the most recent onCreateView.
 */
public class Draft_WorkPermit_ChecklistGroupsDiscussionQuestionOneFragment extends Fragment implements Observer {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    private ViewPager viewPager;
    /**
     * Obtained from the application object, so other screens can reach the same instance; this
     * fragment is registered as its observer only while its view exists.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;
    /**
     * Created fresh for each view and filled with group name, subgroup name, question id and
     * question text while parsing; the answer list is attached only when posting.
     */
    private QuestionResponsesModel questionResponsesModel;
    private SPCL_Application spcl_application;
    private LayoutInflater layoutInflater;
    private LinearLayout linearLayout;
    /**
     * One instance is reused for every child row, so all rows share the same MATCH_PARENT size and
     * the 20 by 3 pixel margins.
     */
    private LinearLayout.LayoutParams layoutParams;
    private ScrollView scrollView;

    /**
     * Maps each built response row's model to its inflated view; it is filled only while parsing
     * and read by the second pass, both picker callbacks and checkForEdittextValues. Being a
     * HashMap, its iteration order does not follow the JSON order.
     */
    private HashMap<AdditionalUIModel, View> uiModelViewHashMap = new HashMap<>();
    /**
     * Position of the date row whose dialog is open; the single shared date listener uses it to
     * find which row to update.
     */
    private int datePosition;
    /**
     * Position of the time row whose dialog is open, compared against each row's position in
     * onTimeSet.
     */
    private int timePosition;
    /**
     * One-based month of the last picked date, derived from the picker's zero-based month.
     */
    private int startMonth;
    /**
     * Shared by all date rows, so every date dialog opens on the last date picked in any of them,
     * or on today before any pick.
     */
    private Calendar myCalendarStartDate;
    /**
     * Answers posted with the question. Date and time picks replace the field's earlier entry,
     * while choice answers are updated in place.
     */
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();
    /**
     * Links each date or time row's model to the AnswerResponse currently in
     * answerResponseArrayList for it, so a new pick can remove exactly that entry before adding
     * its replacement.
     */
    private HashMap<AdditionalUIModel, AnswerResponse> pickerAnswerHashMap = new HashMap<>();
    /**
     * Reset when the view is rebuilt. Each recognised field takes the next value.
     */
    private int index = 0;
    /**
     * Holds text and numeric rows keyed by TempModel, with the entered text as value. The entries
     * made while building carry required false; checkForEdittextValues replaces them with required
     * true entries, and only those become answers.
     */
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();

    /**
     * Resets the per-view state before building, because the fragment instance can outlive its
     * view and its fields would otherwise still hold rows and answers from the previous build.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // The container is cast to ViewPager, so the fragment must be placed directly in one; any
        // other parent throws ClassCastException here.
        viewPager = (ViewPager) container;

        // ADJUST_PAN makes the window pan to keep a focused edit text visible instead of resizing
        // the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView, so each view lifetime adds exactly one
        // registration.
        createChecklistObservationModel.addObserver(this);

        questionResponsesModel = new QuestionResponsesModel();
        uiModelViewHashMap.clear();
        integerStringHashMap.clear();
        answerResponseArrayList = new ArrayList<>();
        index = 0;

        layoutInflater = inflater;

        myCalendarStartDate = Calendar.getInstance();

        initializeUI();

        // The ScrollView built in initializeUI is returned as the root; nothing is inflated into
        // container.
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        // Removes the registration made in onCreateView, so the shared model stops holding this
        // fragment once its view is gone.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Creates the ScrollView root with a vertical LinearLayout inside it, then fills that layout
     * from the arguments.
     */
    private void initializeUI() {
        scrollView = new ScrollView(getActivity());

        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.addView(linearLayout, layoutParams);

        parseDataForFieldsGeneration();
    }

    /**
     * Works in two passes: the first reads the JSON and inflates one row per recognised response
     * type, and the second walks uiModelViewHashMap to create answers and attach listeners.
     * Because listeners are attached only in the second pass, the radio preselection made during
     * parsing triggers none of them and is simply read back.
     */
    private void parseDataForFieldsGeneration() {

        // Without a "data" argument nothing is inflated, the map stays empty and the second pass
        // does nothing, leaving an empty scroll view.
        if (getArguments() != null && getArguments().containsKey("data")) {
            try {
                // A JSONException anywhere below, for example a missing WorkPermitQuestionId,
                // Question or QuestionResponses key, stops the building; rows added before it stay
                // on screen and still get the second pass.
                JSONObject jsonObject = new JSONObject(getArguments().getString("data"));

                // groupName and subGroupName are optional; when either is absent, neither its
                // heading nor the matching model field is set.
                if (jsonObject.has("groupName")) {
                    View groupNameLayout = layoutInflater.inflate(R.layout.group_name_layout, null);
                    CustomTextView textView_Checklist_Group_Name = groupNameLayout.findViewById(R.id.textView_Checklist_Group_Name);
                    textView_Checklist_Group_Name.setText(jsonObject.getString("groupName"));
                    questionResponsesModel.setGroupName(jsonObject.getString("groupName"));
                    linearLayout.addView(groupNameLayout, layoutParams);
                }

                if (jsonObject.has("subGroupName")) {
                    View subGroupNameLayout = layoutInflater.inflate(R.layout.subgroup_name_layout, null);
                    CustomTextView textView_Checklist_Sub_Group_Name = subGroupNameLayout.findViewById(R.id.textView_Checklist_Sub_Group_Name);
                    textView_Checklist_Sub_Group_Name.setText(jsonObject.getString("subGroupName"));
                    questionResponsesModel.setSubGroupName(jsonObject.getString("subGroupName"));
                    linearLayout.addView(subGroupNameLayout, layoutParams);
                }

                // WorkPermitQuestionId and Question are required here, since getString throws when
                // a key is missing.
                View questionNameLayout = layoutInflater.inflate(R.layout.question_name_layout, null);
                CustomTextView textView_Question_Name = questionNameLayout.findViewById(R.id.textView_Question_Name);
                questionResponsesModel.setQuestionID(jsonObject.getString("WorkPermitQuestionId"));
                textView_Question_Name.setText(jsonObject.getString("Question"));
                questionResponsesModel.setQuestionName(jsonObject.getString("Question"));
                linearLayout.addView(questionNameLayout, layoutParams);

                View responseLabelLayout = layoutInflater.inflate(R.layout.response_label_layout, null);
                linearLayout.addView(responseLabelLayout, layoutParams);

                JSONArray jsonArray = jsonObject.getJSONArray("QuestionResponses");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject options = jsonArray.getJSONObject(i);

                    // ResponseTypeID picks the row type, ResponseTypeName becomes the label and
                    // ResponseValue the prefilled value; a missing key throws and ends the loop
                    // through the catch below.
                    final int id = options.getInt("ResponseTypeID");
                    String fieldTypeName = options.getString("ResponseTypeName");
                    String fieldValue = options.getString("ResponseValue");

                    switch (id) {

                        // Type 13 is a free-text row; its answer is taken from the edit text only
                        // when the page is hidden.
                        case 13:
                            final View editttextLayout = layoutInflater.inflate(R.layout.text_layout, null);
                            CustomTextView textView_Challan_Number_Label = editttextLayout.findViewById(R.id.textView_Challan_Number_Label);
                            CustomEditText editText_Challan_No = editttextLayout.findViewById(R.id.editText_Challan_No);
                            textView_Challan_Number_Label.setText(fieldTypeName);
                            editText_Challan_No.setText(fieldValue);
                            linearLayout.addView(editttextLayout, layoutParams);

                            // index++ gives each recognised row a distinct position in JSON array
                            // order, which the date and time pickers later use to find their row.
                            uiModelViewHashMap.put(new AdditionalUIModel(id, 0, id, fieldValue, fieldTypeName, index++, ""), editttextLayout);

                            break;

                        // Type 14 shows the prefilled date in a text view that the second pass
                        // turns into a date-picker trigger.
                        case 14:
                            View datepickerLayout = layoutInflater.inflate(R.layout.date_layout, null);
                            CustomTextView textView_To_Date_Label = datepickerLayout.findViewById(R.id.textView_To_Date_Label);
                            CustomTextView textView_To_Date = datepickerLayout.findViewById(R.id.textView_To_Date);
                            textView_To_Date_Label.setText(fieldTypeName);
                            textView_To_Date.setText(fieldValue);
                            linearLayout.addView(datepickerLayout, layoutParams);

                            uiModelViewHashMap.put(new AdditionalUIModel(id, 0, id, fieldValue, fieldTypeName, index++, ""), datepickerLayout);

                            break;

                        // Type 15 is the time row, built like the date row but opened with a time
                        // picker.
                        case 15:
                            View timePickerLayout = layoutInflater.inflate(R.layout.time_layout, null);
                            CustomTextView textView_Time_Label = timePickerLayout.findViewById(R.id.textView_Time_Label);
                            CustomTextView textView_Time = timePickerLayout.findViewById(R.id.textView_Time);
                            textView_Time_Label.setText(fieldTypeName);
                            textView_Time.setText(fieldValue);
                            linearLayout.addView(timePickerLayout, layoutParams);

                            uiModelViewHashMap.put(new AdditionalUIModel(id, 0, id, fieldValue, fieldTypeName, index++, ""), timePickerLayout);

                            break;

                        // Type 16 uses the numeric layout with the same view ids as type 13, so
                        // both are read through editText_Challan_No.
                        case 16:
                            final View numeric_Layout = layoutInflater.inflate(R.layout.numeric_layout, null);
                            CustomTextView textView_Challan_Number_Label1 = numeric_Layout.findViewById(R.id.textView_Challan_Number_Label);
                            CustomEditText editText_Challan_No1 = numeric_Layout.findViewById(R.id.editText_Challan_No);
                            textView_Challan_Number_Label1.setText(fieldTypeName);
                            editText_Challan_No1.setText(fieldValue);
                            linearLayout.addView(numeric_Layout, layoutParams);

                            uiModelViewHashMap.put(new AdditionalUIModel(id, 0, id, fieldValue, fieldTypeName, index++, ""), numeric_Layout);
                            break;

                        case 17:
                            // Worked example: ["A","B"] is read element by element into A and B,
                            // so an option containing a comma stays whole. Quotes and backslashes
                            // are stripped when shown. An empty list gives one empty string and
                            // takes the one-option branch.
                            String fieldResponses = options.getString("ResponseOptions");
                            // An empty ResponseOptions string is parsed as an empty array instead
                            // of failing; a string that is not a JSON array throws.
                            JSONArray responseOptionArray = new JSONArray(fieldResponses.isEmpty() ? "[]" : fieldResponses);
                            // Math.max keeps at least one slot, so arrayResponses[0] can always be
                            // assigned.
                            final String[] arrayResponses = new String[Math.max(1, responseOptionArray.length())];
                            arrayResponses[0] = "";
                            for (int opt = 0; opt < responseOptionArray.length(); opt++) {
                                arrayResponses[opt] = responseOptionArray.getString(opt);
                            }
                            final View threeRadioButton = layoutInflater.inflate(R.layout.three_radio_buttons_layout, null);
                            RadioGroupPlus radio_group_plus = threeRadioButton.findViewById(R.id.radio_group_plus);
                            final RadioButton radioButtonThreeOk = threeRadioButton.findViewById(R.id.radioOk);
                            final RadioButton radioButtonThreeNotOk = threeRadioButton.findViewById(R.id.radioNotOk);
                            final RadioButton radioButtonThreeNA = threeRadioButton.findViewById(R.id.radioNA);
                            final RadioButton fourRadioButton = threeRadioButton.findViewById(R.id.radioFour);
                            final CustomTextView customTextViewThreeOk = threeRadioButton.findViewById(R.id.textView_Ok_Value);
                            final CustomTextView customTextViewThreeNotOk = threeRadioButton.findViewById(R.id.textView_radioNotOk_Value);
                            final CustomTextView customTextViewThreeNA = threeRadioButton.findViewById(R.id.textView_NA_Value);
                            final CustomTextView customTextViewFour = threeRadioButton.findViewById(R.id.textView_radioFour_Value);

                            // The option count decides which buttons and labels stay visible: one
                            // option hides buttons two to four, two hides three and four, three
                            // hides the fourth, and four shows all. Any other count changes
                            // nothing here.
                            if (arrayResponses.length == 1) {
                                customTextViewThreeOk.setText(arrayResponses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                radioButtonThreeNotOk.setVisibility(View.GONE);
                                radioButtonThreeNA.setVisibility(View.GONE);
                                fourRadioButton.setVisibility(View.GONE);
                                customTextViewThreeNotOk.setVisibility(View.GONE);
                                customTextViewThreeNA.setVisibility(View.GONE);
                                customTextViewFour.setVisibility(View.GONE);

                            } else if (arrayResponses.length == 2) {
                                customTextViewThreeOk.setText(arrayResponses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                customTextViewThreeNotOk.setText(arrayResponses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                radioButtonThreeNA.setVisibility(View.GONE);
                                fourRadioButton.setVisibility(View.GONE);
                                customTextViewThreeNA.setVisibility(View.GONE);
                                customTextViewFour.setVisibility(View.GONE);

                            } else if (arrayResponses.length == 3) {
                                customTextViewThreeOk.setText(arrayResponses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                customTextViewThreeNotOk.setText(arrayResponses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                customTextViewThreeNA.setText(arrayResponses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                fourRadioButton.setVisibility(View.GONE);
                                customTextViewFour.setVisibility(View.GONE);

                            } else if (arrayResponses.length == 4) {
                                customTextViewThreeOk.setText(arrayResponses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                customTextViewThreeNotOk.setText(arrayResponses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                customTextViewThreeNA.setText(arrayResponses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                customTextViewFour.setText(arrayResponses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                            }

                            // An empty stored value leaves every radio button unchecked, so the
                            // answer built in the second pass gets no response value.
                            if (!fieldValue.isEmpty()) {
                                int j;
                                // Option and stored value are both stripped of quotes and
                                // backslashes, and matching uses contains, so the first option
                                // whose text contains the value wins. Example: value Ok against
                                // options Ok and Not Ok stops at j = 0, while value Not Ok fails
                                // at j = 0 and stops at j = 1.
                                for (j = 0; j < arrayResponses.length; j++) {
                                    String strCheckValue = arrayResponses[j].replaceAll("\"", "").replaceAll("\\\\", "").replaceAll("\"", "");

                                    // Repeating this on every pass changes nothing after the
                                    // first, since a stripped string has no quotes or backslashes
                                    // left.
                                    fieldValue = fieldValue.replaceAll("\\\\", "").replaceAll("\"", "");

                                    if (strCheckValue.contains(fieldValue)) {
                                        break;
                                    }
                                }

                                // Without a matching option the first one is selected
                                if (j == arrayResponses.length) {
                                    j = 0;
                                }

                                // j maps to the buttons in layout order; an index past the fourth
                                // option checks none of them.
                                switch (j) {
                                    case 0:
                                        radioButtonThreeOk.setChecked(true);
                                        break;

                                    case 1:
                                        radioButtonThreeNotOk.setChecked(true);
                                        break;

                                    case 2:
                                        radioButtonThreeNA.setChecked(true);
                                        break;

                                    case 3:
                                        fourRadioButton.setChecked(true);
                                        break;
                                }
                            }
                            // The radio row's model gets an empty value; its answer comes from
                            // whichever button is checked.
                            linearLayout.addView(threeRadioButton, layoutParams);

                            uiModelViewHashMap.put(new AdditionalUIModel(id, 0, id, "", fieldTypeName, index++, ""), threeRadioButton);

                            break;

                        // Unknown response types get no row and consume no index.
                        default:

                            break;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Second pass. HashMap iteration order, not JSON order, decides the order in which answers
        // are appended to answerResponseArrayList.
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {

            final AdditionalUIModel uiModel = entry.getKey();

            if (uiModel.fieldTypeID == 14) {
                final View datepickerLayout = entry.getValue();

                // Each date row gets one answer up front, so the posted list holds the prefilled
                // date even if the picker is never opened.
                final AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID("" + uiModel.additionalFieldTypeId);
                answerResponse.setResponseTypeName(uiModel.fieldTypeName);

                // The first answer carries the prefilled date. A later pick replaces this entry
                // with a new one.
                answerResponse.setResponseValue(uiModel.fieldName);

                answerResponse.setResponses(null);
                answerResponseArrayList.add(answerResponse);
                pickerAnswerHashMap.put(uiModel, answerResponse);

                CustomTextView textView_To_Date = datepickerLayout.findViewById(R.id.textView_To_Date);

                textView_To_Date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's position is passed so the shared date listener can find this
                        // row again.
                        openDatePicker(uiModel.position);
                    }
                });

            } else if (uiModel.fieldTypeID == 15) {
                // Time rows follow the date pattern: a prefilled answer, a pickerAnswerHashMap
                // entry for later replacement, and a click that opens the time picker for this
                // position.
                final View datepickerLayout = entry.getValue();

                final AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID("" + uiModel.additionalFieldTypeId);
                answerResponse.setResponseTypeName(uiModel.fieldTypeName);

                answerResponse.setResponseValue(uiModel.fieldName);

                answerResponse.setResponses(null);
                answerResponseArrayList.add(answerResponse);
                pickerAnswerHashMap.put(uiModel, answerResponse);

                CustomTextView textView_Time = datepickerLayout.findViewById(R.id.textView_Time);

                textView_Time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTimePicker(uiModel.position);
                    }
                });

            } else if (uiModel.fieldTypeID == 17) {

                final View threeRadioButton = entry.getValue();
                final RadioButton radioButtonThreeOk = threeRadioButton.findViewById(R.id.radioOk);
                final RadioButton radioButtonThreeNotOk = threeRadioButton.findViewById(R.id.radioNotOk);
                final RadioButton radioButtonThreeNA = threeRadioButton.findViewById(R.id.radioNA);
                final RadioButton fourRadioButton = threeRadioButton.findViewById(R.id.radioFour);
                final CustomTextView customTextViewThreeOk = threeRadioButton.findViewById(R.id.textView_Ok_Value);
                final CustomTextView customTextViewThreeNotOk = threeRadioButton.findViewById(R.id.textView_radioNotOk_Value);
                final CustomTextView customTextViewThreeNA = threeRadioButton.findViewById(R.id.textView_NA_Value);
                final CustomTextView customTextViewFour = threeRadioButton.findViewById(R.id.textView_radioFour_Value);

                // One answer object per radio row is shared by all four listeners below and stays
                // in answerResponseArrayList, so changing the selection updates the list without
                // replacing the entry.
                final AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID("" + uiModel.fieldTypeID);
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setOrdering(uiModel.ordering);

                // Reads back the selection made during parsing; if no button is checked the value
                // stays unset.
                if (radioButtonThreeOk.isChecked()) {
                    answerResponse.setResponseValue(customTextViewThreeOk.getText().toString().trim());

                } else if (radioButtonThreeNotOk.isChecked()) {
                    answerResponse.setResponseValue(customTextViewThreeNotOk.getText().toString().trim());

                } else if (radioButtonThreeNA.isChecked()) {
                    answerResponse.setResponseValue(customTextViewThreeNA.getText().toString().trim());

                } else if (fourRadioButton.isChecked()) {
                    answerResponse.setResponseValue(customTextViewFour.getText().toString().trim());
                }

                // Each listener sets the answer to its own label and unchecks the other three,
                // keeping at most one selected. Unchecking fires the other listeners with
                // isChecked false, which do nothing, so the calls do not recurse.
                radioButtonThreeOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(customTextViewThreeOk.getText().toString().trim());
                            radioButtonThreeNotOk.setChecked(!isChecked);
                            radioButtonThreeNA.setChecked(!isChecked);
                            fourRadioButton.setChecked(!isChecked);
                        }
                    }
                });

                radioButtonThreeNotOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(customTextViewThreeNotOk.getText().toString().trim());
                            radioButtonThreeOk.setChecked(!isChecked);
                            radioButtonThreeNA.setChecked(!isChecked);
                            fourRadioButton.setChecked(!isChecked);
                        }
                    }
                });

                radioButtonThreeNA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(customTextViewThreeNA.getText().toString().trim());
                            radioButtonThreeOk.setChecked(!isChecked);
                            radioButtonThreeNotOk.setChecked(!isChecked);
                            fourRadioButton.setChecked(!isChecked);
                        }
                    }
                });

                fourRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(customTextViewFour.getText().toString().trim());
                            radioButtonThreeOk.setChecked(!isChecked);
                            radioButtonThreeNotOk.setChecked(!isChecked);
                            radioButtonThreeNA.setChecked(!isChecked);
                        }
                    }
                });

                // The offered options are rebuilt from the labels after trimming. If NotOk, NA and
                // Four are all empty there is one option; else if NA and Four are empty there are
                // two; else if only Four is empty there are three; otherwise four. Example: labels
                // Yes, No, empty, empty give responses Yes and No.
                if (customTextViewThreeNotOk.getText().toString().trim().isEmpty() && customTextViewThreeNA.getText().toString().trim().isEmpty()
                        && customTextViewFour.getText().toString().trim().isEmpty()) {

                    String[] arr = {customTextViewThreeOk.getText().toString().trim()};
                    answerResponse.setResponses(arr);

                } else if (customTextViewThreeNA.getText().toString().trim().isEmpty() && customTextViewFour.getText().toString().trim().isEmpty()) {
                    String[] arr = {customTextViewThreeOk.getText().toString().trim(), customTextViewThreeNotOk.getText().toString().trim()};
                    answerResponse.setResponses(arr);

                } else if (customTextViewFour.getText().toString().trim().isEmpty()) {
                    String[] arr = {
                            customTextViewThreeOk.getText().toString().trim(),
                            customTextViewThreeNotOk.getText().toString().trim(),
                            customTextViewThreeNA.getText().toString().trim()
                    };
                    answerResponse.setResponses(arr);

                } else {
                    String[] arr = {
                            customTextViewThreeOk.getText().toString().trim(),
                            customTextViewThreeNotOk.getText().toString().trim(),
                            customTextViewThreeNA.getText().toString().trim(),
                            customTextViewFour.getText().toString().trim()
                    };
                    answerResponse.setResponses(arr);
                }

                // Added once here; later selection changes reach the list through the shared
                // object.
                answerResponseArrayList.add(answerResponse);

            } else if (uiModel.fieldTypeID == 13) {

                // Text rows only record their current text here, marked required false, which
                // makes integerStringHashMap non-empty so setUserVisibleHint later rereads the
                // values; no answer is added yet.
                final CustomEditText editText_Challan_No = entry.getValue().findViewById(R.id.editText_Challan_No);

                TempModel tempModel = new TempModel();
                tempModel.setFieldTypeName(uiModel.fieldTypeName);
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText_Challan_No.getText().toString());
                integerStringHashMap.put(tempModel, editText_Challan_No.getText().toString());

            } else if (uiModel.fieldTypeID == 16) {

                // Numeric rows are recorded exactly like text rows.
                final CustomEditText editText_Challan_No = entry.getValue().findViewById(R.id.editText_Challan_No);

                TempModel tempModel = new TempModel();
                tempModel.setFieldTypeName(uiModel.fieldTypeName);
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText_Challan_No.getText().toString());
                integerStringHashMap.put(tempModel, editText_Challan_No.getText().toString());
            }
        }
    }

    /**
     * Remembers which date row asked, then opens the dialog on the date held in
     * myCalendarStartDate.
     */
    private void openDatePicker(int position) {
        datePosition = position;
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shared by every date row. Formats the pick as day/month/year with two-digit day and month:
     * dayOfMonth 7 and monthOfYear 0 give 07/01 followed by the year. Storing the pick in
     * myCalendarStartDate makes the next dialog start there.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so one is added for display.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String strDate = "";
            String strMonth = "";
            if (dayOfMonth < 10) {
                strDate = "0" + dayOfMonth;
            } else {
                strDate = "" + dayOfMonth;
            }
            if (startMonth < 10) {
                strMonth = "0" + startMonth;
            } else {
                strMonth = "" + startMonth;
            }

            // Only the row whose position equals datePosition changes; other date rows keep their
            // text and answers.
            for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {

                AdditionalUIModel uiModel = entry.getKey();

                if (uiModel.fieldTypeID == 14) {
                    final View childView = entry.getValue();
                    final CustomTextView textView_To_Date = childView.findViewById(R.id.textView_To_Date);
                    if (datePosition == uiModel.position) {
                        textView_To_Date.setText(strDate + "/" + strMonth + "/" + year);

                        final AnswerResponse answerResponse = new AnswerResponse();
                        answerResponse.setResponseTypeID("" + uiModel.additionalFieldTypeId);
                        answerResponse.setResponseTypeName(uiModel.fieldTypeName);

                        // The value is read back from the text view just set, so the answer
                        // matches what is shown.
                        answerResponse.setResponseValue(textView_To_Date.getText().toString().trim());

                        answerResponse.setResponses(null);
                        // The field's earlier answer is removed before this one is added.
                        answerResponseArrayList.remove(pickerAnswerHashMap.get(uiModel));
                        answerResponseArrayList.add(answerResponse);
                        // The new answer becomes the entry to remove at this row's next pick.
                        pickerAnswerHashMap.put(uiModel, answerResponse);
                    }
                }
            }
        }
    };

    /**
     * Opens a 24-hour time picker starting at the current hour and minute. The current seconds are
     * captured when the dialog opens and appended to whatever time is picked.
     */
    private void openTimePicker(int position) {
        timePosition = position;
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);
        final int second = cal.get(Calendar.SECOND);

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {

                    AdditionalUIModel uiModel = entry.getKey();

                    if (uiModel.fieldTypeID == 15) {
                        final View childView = entry.getValue();
                        final CustomTextView textView_Time = childView.findViewById(R.id.textView_Time);
                        if (timePosition == uiModel.position) {
                            // Parts are not zero-padded: hour 9, minute 5 and captured second 7
                            // give 9:5:7.
                            textView_Time.setText(hourOfDay + ":" + minute + ":" + second);

                            final AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID("" + uiModel.additionalFieldTypeId);
                            answerResponse.setResponseTypeName(uiModel.fieldTypeName);

                            answerResponse.setResponseValue(textView_Time.getText().toString().trim());

                            answerResponse.setResponses(null);
                            // Removes this row's previous answer, whether the prefilled one or an
                            // earlier pick, so each time row keeps one entry in the list.
                            answerResponseArrayList.remove(pickerAnswerHashMap.get(uiModel));
                            answerResponseArrayList.add(answerResponse);
                            pickerAnswerHashMap.put(uiModel, answerResponse);
                        }
                    }
                }
            }

        }, hour, minutes, true);

        timePickerDialog.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        timePickerDialog.show();
    }

    /**
     * Posts the question's answers each time the page stops being visible. A call before
     * onCreateView finds questionResponsesModel null and integerStringHashMap empty, so it posts
     * nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {

            // Runs only when the form has at least one text or numeric row; otherwise the list is
            // posted as it stands.
            if (integerStringHashMap != null && integerStringHashMap.size() > 0) {

                // Rereads every edit text so the posted answers reflect the latest typing, marking
                // each entry required.
                checkForEdittextValues();

                // Drops text and numeric answers left from an earlier hide before adding fresh
                // ones, so repeated hides do not pile up duplicates; iterating backwards keeps the
                // remaining indices valid while removing.
                for (int i = answerResponseArrayList.size() - 1; i >= 0; i--) {
                    if (Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 13 ||
                            Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 16) {
                        answerResponseArrayList.remove(i);
                    }
                }

                for (Map.Entry<TempModel, String> entry : integerStringHashMap.entrySet()) {

                    TempModel tempModel = entry.getKey();

                    // TempModel ids come from additionalFieldTypeId, and only entries marked
                    // required become answers, which after checkForEdittextValues is every entry.
                    if (tempModel.getId() == 13) {

                        if (tempModel.isReuqired()) {
                            final AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID("" + tempModel.getId());
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (tempModel.getId() == 16) {

                        if (tempModel.isReuqired()) {
                            final AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID("" + tempModel.getId());
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponseArrayList.add(answerResponse);
                        }
                    }
                }
            }

            // The same list object is posted on every hide; by then date and time answers have
            // been swapped by the pickers and radio answers updated by their listeners.
            if (questionResponsesModel != null) {
                questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                // Subscribers on the default EventBus receive the model carrying this question's
                // id, names and current answers.
                EventBus.getDefault().post(questionResponsesModel);
            }
        }
    }

    /**
     * Clears the map and rebuilds one TempModel per text or numeric row from its current edit
     * text, with required true, which the caller uses to pick the entries that become answers.
     */
    private void checkForEdittextValues() {
        integerStringHashMap.clear();
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {

            final AdditionalUIModel uiModel = entry.getKey();

            if (uiModel.fieldTypeID == 13) {

                final CustomEditText editText_Challan_No = entry.getValue().findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setFieldTypeName(uiModel.fieldTypeName);
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText_Challan_No.getText().toString());
                integerStringHashMap.put(tempModel, editText_Challan_No.getText().toString());
            } else if (uiModel.fieldTypeID == 16) {
                final CustomEditText editText_Challan_No = entry.getValue().findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setFieldTypeName(uiModel.fieldTypeName);
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText_Challan_No.getText().toString());
                integerStringHashMap.put(tempModel, editText_Challan_No.getText().toString());
            }
        }
    }

    /**
     * Required by Observer; notifications from the checklist observation model are ignored.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
}
