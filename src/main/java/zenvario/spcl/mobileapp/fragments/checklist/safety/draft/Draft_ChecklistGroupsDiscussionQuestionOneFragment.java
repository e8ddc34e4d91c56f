/*
 * Builds one draft checklist question page inside a ViewPager from the JSON string in the "data"
 * argument, and reports its answers when the page is hidden. onCreateView resets the fragment's
 * state and creates a ScrollView. parseDataForFieldsGeneration then inflates one view per
 * response, records each in uiModelViewHashMap, and seeds answerResponseArrayList and
 * integerStringHashMap from the drafted values. The date and time pickers write the chosen value
 * back into the tapped field and into integerStringHashMap. When setUserVisibleHint reports the
 * page hidden, text, numeric, date and time answers are re-read from the views if
 * integerStringHashMap holds entries. They are then merged with the radio answers, sorted by
 * sequence number and posted through EventBus inside questionResponsesModel.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.draft;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import zenvario.spcl.mobileapp.model.AnswerResponse;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.model.TempModel;
import zenvario.spcl.mobileapp.model.UIModel;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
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
 * Registered as an Observer of the application's CreateChecklistObservationModel from onCreateView
 * until onDestroyView; update ignores every notification.
 */
public class Draft_ChecklistGroupsDiscussionQuestionOneFragment extends Fragment implements Observer {

    /**
     * Set by casting the container passed to onCreateView, so this fragment's parent must be a
     * ViewPager or onCreateView throws ClassCastException.
     */
    private ViewPager viewPager;

    /** Hash Map to store each UI field model with its layout view */
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();

    /**
     * Answers for this question. Radio answers stay here for the life of the view and keep their
     * listener-updated value. Text, numeric, date and time answers are removed and re-added each
     * time the page is hidden with a non-empty integerStringHashMap. The list is sorted by
     * sequence number before it is posted.
     */
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();
    /** Universal functions object */
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private SPCL_Application spcl_application;

    /**
     * Observed from onCreateView until onDestroyView; deleteObserver there keeps the registration
     * count paired with view creation.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;

    /** Linear layout params */
    private LinearLayout.LayoutParams layoutParams;

    /** Linear layout */
    private LinearLayout linearLayout;

    private View view;

    /** Scroll view object */
    private ScrollView scrollView;
    /**
     * Running counter passed to each new UIModel in creation order; reset to 0 in onCreateView so
     * a recreated view numbers its fields from 0 again.
     */
    private int index = 0;

    /** Question Response model object */
    private QuestionResponsesModel questionResponsesModel;

    /**
     * Current values of text, numeric, date and time fields, keyed by a TempModel carrying the
     * field's id and sequence number. A non-empty map is what makes setUserVisibleHint rebuild
     * those answers; at that point the map is cleared and refilled from the views.
     */
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The universal functions helper is created and its font theme applied before any view is
        // inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        viewPager = (ViewPager) container;

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Each onCreateView adds this fragment as an observer and each onDestroyView removes it,
        // so the two calls stay paired across view recreation.
        createChecklistObservationModel.addObserver(this);

        // A fresh model and cleared collections on every view creation keep fields from an earlier
        // view of this fragment out of the maps and the answer list; index restarts at 0 for the
        // same reason.
        questionResponsesModel = new QuestionResponsesModel();
        uiModelViewHashMap.clear();
        integerStringHashMap.clear();
        answerResponseArrayList = new ArrayList<>();
        index = 0;

        // Must be stored before initializeUI, because parseDataForFieldsGeneration inflates every
        // layout through this field.
        layoutInflater = inflater;

        // One calendar is shared by all date fields of this page. Each picker opens at the last
        // date chosen on the page, or at today's date if none has been chosen yet.
        myCalendarStartDate = Calendar.getInstance();

        // Initialize UI fields
        initializeUI();

        // The ScrollView built in initializeUI is the fragment's root view; the container is not
        // used as its parent here.
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Initialize UI fields
     */
    private void initializeUI() {
        // Initialize scroll view object
        scrollView = new ScrollView(getActivity());
        // Initialize linear layout
        linearLayout = new LinearLayout(getActivity());
        // Set linear layout orientation
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Linear layout params shared by the scroll view and the generated fields
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // This one params object, MATCH_PARENT in both directions with 20 px left and right and 3
        // px top and bottom margins, is reused for the scroll view and for every view added to the
        // linear layout.
        layoutParams.setMargins(20, 3, 20, 3);
        // Add layout params to the scroll view
        scrollView.setLayoutParams(layoutParams);
        // Add linearLayout to the scroll view
        scrollView.addView(linearLayout, layoutParams);

        // Parse the Response to Generate the UI fields according
        parseDataForFieldsGeneration();
    }

    // Layout Inflater
    private LayoutInflater layoutInflater;

    /**
     * Parse and add UI fields
     */
    private void parseDataForFieldsGeneration() {

        JSONObject object;

        // Without a "data" argument nothing is inflated and the page shows an empty layout; the
        // listener loop below then finds no fields.
        if (getArguments() != null && getArguments().containsKey("data")) {

            try {
                // A missing required key throws JSONException and ends building at that point.
                // Required keys are CheckListQuestionID, Question and QuestionResponses, or in a
                // response ResponseTypeID, ResponseValue, ResponseTypeName and SequenceNo. Views
                // added so far stay on screen, and the remark field is not added.
                object = new JSONObject(getArguments().getString("data")); // Convert the response to JSONObject

                // groupName and subGroupName are optional; when present, each is shown above the
                // question and copied into questionResponsesModel.
                if (object.has("groupName")) {
                    View groupNameLayout = layoutInflater.inflate(R.layout.group_name_layout, null);
                    CustomTextView groupName = (CustomTextView) groupNameLayout.findViewById(R.id.textView_Checklist_Group_Name);
                    groupName.setText(object.getString("groupName"));
                    questionResponsesModel.setGroupName(object.getString("groupName"));
                    linearLayout.addView(groupNameLayout, layoutParams);
                }

                if (object.has("subGroupName")) {
                    View subNameLayout = layoutInflater.inflate(R.layout.subgroup_name_layout, null);
                    CustomTextView subGroupName = (CustomTextView) subNameLayout.findViewById(R.id.textView_Checklist_Sub_Group_Name);
                    subGroupName.setText(object.getString("subGroupName"));
                    questionResponsesModel.setSubGroupName(object.getString("subGroupName"));
                    linearLayout.addView(subNameLayout, layoutParams);
                }

                // Question Name Layout
                View questionNameLayout = layoutInflater.inflate(R.layout.question_name_layout, null);
                CustomTextView questionName = (CustomTextView) questionNameLayout.findViewById(R.id.textView_Question_Name);
                // The question id and name are copied into questionResponsesModel, which is the
                // object posted when the page is hidden.
                questionResponsesModel.setQuestionID(object.getString("CheckListQuestionID"));
                questionName.setText(object.getString("Question")); // Set Question Name
                questionResponsesModel.setQuestionName(object.getString("Question"));
                linearLayout.addView(questionNameLayout, layoutParams); // Add question name to the parent layout

                // Response Label Layout
                View responseLabelLayout = layoutInflater.inflate(R.layout.response_label_layout, null);
                linearLayout.addView(responseLabelLayout, layoutParams); // Add Response label view to the parent layout

                // Get response Values
                JSONArray responseArray = object.getJSONArray("QuestionResponses"); // Get Responses Array

                // Loop Through the Response Array Values
                for (int i = 0; i < responseArray.length(); i++) {
                    JSONObject CheckListResponseObject = responseArray.getJSONObject(i); // Get Indexed Object
                    int responseTypeID = CheckListResponseObject.getInt("ResponseTypeID"); // Get Response Type
                    String responseValue = CheckListResponseObject.getString("ResponseValue"); // Get Response Value
                    String responseName = CheckListResponseObject.getString("ResponseTypeName"); // Get Response Type Name
                    // SequenceNo is kept as a string and later parsed as an integer when answers
                    // are sorted, so it must hold an integer.
                    String sequenceNo = CheckListResponseObject.getString("SequenceNo");

                    // The response type id picks the layout: 13 and 16 an edit field, 14 a date
                    // field, 15 a time field, 17 up to four radio options. Any other id adds no
                    // view and no UIModel.
                    switch (responseTypeID) {
                        // Text field: only the edit text is filled from the draft, and no listener
                        // is attached. Its content is read from the view when the page is hidden.
                        case 13:
                            View textReportLayout = layoutInflater.inflate(R.layout.text_layout, null);
                            CustomTextView textReportName = (CustomTextView) textReportLayout.findViewById(R.id.textView_Challan_Number_Label);
                            CustomEditText textReport = (CustomEditText) textReportLayout.findViewById(R.id.editText_Challan_No);
                            textReport.setText(responseValue);
                            linearLayout.addView(textReportLayout, layoutParams);

                            // Each field is recorded with the loop position i and its sequence
                            // number; index++ gives each UIModel a distinct running number in
                            // creation order.
                            uiModelViewHashMap.put(new UIModel(responseTypeID, i, responseTypeID, "", index++, sequenceNo), textReportLayout);

                            break;

                        // The label shows the response type name and the clickable text holds the
                        // date; its click listener is attached in the loop after parsing.
                        case 14:
                            View toDateLayout = layoutInflater.inflate(R.layout.date_layout, null);
                            CustomTextView fromDateLabel = (CustomTextView) toDateLayout.findViewById(R.id.textView_To_Date_Label);
                            fromDateLabel.setText(responseName);

                            /*Custom Text view for click*/
                            CustomTextView fromDate = (CustomTextView) toDateLayout.findViewById(R.id.textView_To_Date);
                            // The drafted date text is shown unchanged until the date picker's
                            // listener writes a new one.
                            fromDate.setText(responseValue);

                            linearLayout.addView(toDateLayout, layoutParams);

                            uiModelViewHashMap.put(new UIModel(responseTypeID, i, responseTypeID, "", index++, sequenceNo), toDateLayout);

                            break;

                        case 15:
                            View timeLayout = layoutInflater.inflate(R.layout.time_layout, null);
                            CustomTextView timeLabel = (CustomTextView) timeLayout.findViewById(R.id.textView_Time_Label);
                            timeLabel.setText(responseName);

                            CustomTextView time = (CustomTextView) timeLayout.findViewById(R.id.textView_Time);
                            // The drafted time text is shown unchanged until the time picker's
                            // listener writes a new one.
                            time.setText(responseValue);

                            linearLayout.addView(timeLayout, layoutParams);

                            uiModelViewHashMap.put(new UIModel(responseTypeID, i, responseTypeID, "", index++, sequenceNo), timeLayout);

                            break;

                        // Numeric fields use the same edit-field id as text fields, and from here
                        // on they are handled like them, with their answers rebuilt as type 16.
                        case 16:
                            View textView = layoutInflater.inflate(R.layout.numeric_layout, null);
                            CustomEditText numeric_1 = (CustomEditText) textView.findViewById(R.id.editText_Challan_No);
                            numeric_1.setText(responseValue);
                            linearLayout.addView(textView, layoutParams);

                            uiModelViewHashMap.put(new UIModel(responseTypeID, i, responseTypeID, "", index++, sequenceNo), textView);

                            break;

                        case 17:

                            // ResponseOptions is read element by element, as on the create page,
                            // so an option that contains a comma stays whole. Quotes and
                            // backslashes are stripped below.
                            JSONArray resValJsonArray = new JSONArray(CheckListResponseObject.getString("ResponseOptions"));
                            // Sized at least 1 so that index 0 exists even for an empty options
                            // array; for example, ["Yes","No"] gives a two-element array and the
                            // two-option branch below.
                            String resValArray[] = new String[Math.max(1, resValJsonArray.length())];
                            // Placeholder for the empty-array case; the first option overwrites it
                            // when there is one.
                            resValArray[0] = "";
                            for (int opt = 0; opt < resValJsonArray.length(); opt++) {
                                resValArray[opt] = resValJsonArray.getString(opt);
                            }

                            // One layout with four radio buttons and four labels serves each
                            // option count from 1 to 4; unused buttons and labels are hidden
                            // below.
                            View threeOKponseLayout = layoutInflater.inflate(R.layout.three_radio_buttons_layout, null);

                            RadioGroupPlus rgp = (RadioGroupPlus) threeOKponseLayout.findViewById(R.id.radio_group_plus);
                            RadioButton radioButton_1 = (RadioButton) threeOKponseLayout.findViewById(R.id.radioOk);
                            RadioButton radioButton_2 = (RadioButton) threeOKponseLayout.findViewById(R.id.radioNotOk);
                            RadioButton radioButton_3 = (RadioButton) threeOKponseLayout.findViewById(R.id.radioNA);
                            RadioButton radioButton_4 = (RadioButton) threeOKponseLayout.findViewById(R.id.radioFour);

                            CustomTextView threeValue_1 = (CustomTextView) threeOKponseLayout.findViewById(R.id.textView_Ok_Value);
                            CustomTextView threeValue_2 = (CustomTextView) threeOKponseLayout.findViewById(R.id.textView_radioNotOk_Value);
                            CustomTextView threeValue_3 = (CustomTextView) threeOKponseLayout.findViewById(R.id.textView_NA_Value);
                            CustomTextView threeValue_4 = (CustomTextView) threeOKponseLayout.findViewById(R.id.textView_radioFour_Value);

                            // resValArray always has at least one element, so an empty options
                            // array falls into the one-option branch with an empty label.
                            if (resValArray.length == 1) {
                                // Labels drop every backslash and double quote from the option
                                // text, so an option stored with surrounding quote marks shows
                                // without them.
                                threeValue_1.setText(resValArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                radioButton_2.setVisibility(View.GONE);
                                radioButton_3.setVisibility(View.GONE);
                                radioButton_4.setVisibility(View.GONE);

                                threeValue_2.setVisibility(View.GONE);
                                threeValue_3.setVisibility(View.GONE);
                                threeValue_4.setVisibility(View.GONE);
                            } else if (resValArray.length == 2) {
                                threeValue_1.setText(resValArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                threeValue_2.setText(resValArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                radioButton_3.setVisibility(View.GONE);
                                radioButton_4.setVisibility(View.GONE);

                                threeValue_3.setVisibility(View.GONE);
                                threeValue_4.setVisibility(View.GONE);
                            } else if (resValArray.length == 3) {
                                threeValue_1.setText(resValArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                threeValue_2.setText(resValArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                threeValue_3.setText(resValArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                radioButton_4.setVisibility(View.GONE);

                                threeValue_4.setVisibility(View.GONE);
                            } else if (resValArray.length == 4) {
                                threeValue_1.setText(resValArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                threeValue_2.setText(resValArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                threeValue_3.setText(resValArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                threeValue_4.setText(resValArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                            }

                            // An empty drafted value leaves every button unchecked.
                            if (!responseValue.isEmpty()) {
                                int j;
                                for (j = 0; j < resValArray.length; j++) {
                                    String res = resValArray[j].replaceAll("\"", "");
                                    res = res.replaceAll("\\\\", "");
                                    res = res.replaceAll("\"", "");
                                    // The saved value is cleaned the same way as each option, so
                                    // both sides compare without backslashes or quotes.
                                    responseValue = responseValue.replaceAll("\\\\", "");
                                    responseValue = responseValue.replaceAll("\"", "");
                                    // The first option whose cleaned, trimmed text equals the
                                    // saved value is checked. If none matches, none is checked.
                                    if (res.trim().equals(responseValue.trim())) {
                                        break;
                                    }
                                }

                                // j is the matched option's index, or the option count when
                                // nothing matched. For example, options A, B, C with saved value B
                                // stop at j = 1 and check the second button.
                                switch (j) {
                                    case 0:
                                        radioButton_1.setChecked(true);
                                        break;

                                    case 1:
                                        radioButton_2.setChecked(true);
                                        break;

                                    case 2:
                                        radioButton_3.setChecked(true);
                                        break;

                                    case 3:
                                        radioButton_4.setChecked(true);
                                        break;
                                }
                            }
                            linearLayout.addView(threeOKponseLayout, layoutParams);

                            // Recorded after the check state is set, and before any listener
                            // exists, so the listener loop below reads the drafted choice through
                            // isChecked.
                            uiModelViewHashMap.put(new UIModel(responseTypeID, i, responseTypeID, "", index++, sequenceNo), threeOKponseLayout);

                            break;
                    }
                }

                // Remark Layout
                View remarkLayout = layoutInflater.inflate(R.layout.remark_layout, null);
                CustomEditText remarks = (CustomEditText) remarkLayout.findViewById(R.id.editText_Remarks);
                // The drafted remark is copied into the model trimmed, before the watcher is
                // attached; later edits reach the model through the watcher untrimmed.
                if (object.has("QuestionRemark")) {
                    remarks.setText(object.getString("QuestionRemark"));
                    questionResponsesModel.setQuestionRemark(remarks.getText().toString().trim());
                }
                remarks.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Runs after every edit, so the model holds the field's current text
                        // without waiting for the page to be hidden.
                        questionResponsesModel.setQuestionRemark(s.toString());
                    }
                });

                // The listener runs on both gaining and losing focus and sets the same window mode
                // each time.
                remarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Resize the window so the edit field stays visible when the keyboard appears.
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    }
                });
                linearLayout.addView(remarkLayout, layoutParams); // Add remark view

                // Adding the remark view to the UI and HashMap for field name
                uiModelViewHashMap.put(new UIModel(111, 0, 111, "", index++, "100"), remarkLayout);
            } catch (JSONException e) {
                // The stack trace is the only record of bad JSON; the partly built page is still
                // returned.
                e.printStackTrace();
            }

        }

        // Second pass over the recorded fields: it wires listeners and seeds the answer list and
        // integerStringHashMap. HashMap iteration follows no field order, so entries land in
        // answerResponseArrayList unordered until the sort in setUserVisibleHint.
        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
            final UIModel uiModel = entry.getKey();
            if (uiModel.fieldTypeID == 14) {
                View view = entry.getValue();

                // Date and time fields get a placeholder answer built from UIModel values.
                // setUserVisibleHint removes these entries and adds the current field text in
                // their place when integerStringHashMap holds entries.
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseValue(uiModel.fieldName);
                answerResponse.setResponses(null);
                answerResponse.setSequenceNo(uiModel.sequenceNo);
                answerResponseArrayList.add(answerResponse);

                // uiModel.position is captured so the picker result is written back to the field
                // that was tapped.
                view.findViewById(R.id.textView_To_Date).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDatePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeID == 15) {
                View view1 = entry.getValue();

                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseValue(uiModel.fieldName);
                answerResponse.setResponses(null);
                answerResponse.setSequenceNo(uiModel.sequenceNo);
                answerResponseArrayList.add(answerResponse);

                view1.findViewById(R.id.textView_Time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTimePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeID == 17) {
                View view1 = entry.getValue();

                RadioButton rb1 = (RadioButton) view1.findViewById(R.id.radioOk);
                RadioButton rb2 = (RadioButton) view1.findViewById(R.id.radioNotOk);
                RadioButton rb3 = (RadioButton) view1.findViewById(R.id.radioNA);
                RadioButton rb4 = (RadioButton) view1.findViewById(R.id.radioFour);

                CustomTextView threeValue_1 = (CustomTextView) view1.findViewById(R.id.textView_Ok_Value);
                CustomTextView threeValue_2 = (CustomTextView) view1.findViewById(R.id.textView_radioNotOk_Value);
                CustomTextView threeValue_3 = (CustomTextView) view1.findViewById(R.id.textView_NA_Value);
                CustomTextView threeValue_4 = (CustomTextView) view1.findViewById(R.id.textView_radioFour_Value);

                threeValue_1.setSelected(true);

                threeValue_2.setSelected(true);
                threeValue_3.setSelected(true);
                threeValue_4.setSelected(true);

                // This one AnswerResponse is captured by all four listeners, so a later tap
                // changes the value already held in answerResponseArrayList without rebuilding it.
                final AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.fieldTypeID + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);

                // Picks up the choice checked from the draft above; with no button checked, no
                // value is set here.
                if (rb1.isChecked()) {
                    answerResponse.setResponseValue(threeValue_1.getText().toString().trim());
                } else if (rb2.isChecked()) {
                    answerResponse.setResponseValue(threeValue_2.getText().toString().trim());
                } else if (rb3.isChecked()) {
                    answerResponse.setResponseValue(threeValue_3.getText().toString().trim());
                } else if (rb4.isChecked()) {
                    answerResponse.setResponseValue(threeValue_4.getText().toString().trim());
                }

                // Checking one button stores its label and unchecks the other three, so these
                // listeners keep at most one checked. Unchecking reaches the other listeners with
                // isChecked false, where they do nothing, so the calls do not loop.
                rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(threeValue_1.getText().toString().trim());
                            rb2.setChecked(!isChecked);
                            rb3.setChecked(!isChecked);
                            rb4.setChecked(!isChecked);
                        }
                    }
                });

                rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(threeValue_2.getText().toString().trim());
                            rb1.setChecked(!isChecked);
                            rb3.setChecked(!isChecked);
                            rb4.setChecked(!isChecked);
                        }
                    }
                });

                rb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(threeValue_3.getText().toString().trim());
                            rb1.setChecked(!isChecked);
                            rb2.setChecked(!isChecked);
                            rb4.setChecked(!isChecked);
                        }
                    }
                });

                rb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(threeValue_4.getText().toString().trim());
                            rb1.setChecked(!isChecked);
                            rb2.setChecked(!isChecked);
                            rb3.setChecked(!isChecked);
                        }
                    }
                });

                // The offered options list stops at the last filled label, tested from the fourth
                // label down. For example, labels Yes, No and two empty ones give {Yes, No}.
                if (threeValue_2.getText().toString().trim().isEmpty() && threeValue_3.getText().toString().trim().isEmpty() && threeValue_4.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{threeValue_1.getText().toString().trim()});
                } else if (threeValue_3.getText().toString().trim().isEmpty() && threeValue_4.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{threeValue_1.getText().toString().trim(), threeValue_2.getText().toString().trim()});
                } else if (threeValue_4.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{threeValue_1.getText().toString().trim(), threeValue_2.getText().toString().trim(), threeValue_3.getText().toString().trim()});
                } else {
                    answerResponse.setResponses(new String[]{threeValue_1.getText().toString().trim(), threeValue_2.getText().toString().trim(), threeValue_3.getText().toString().trim(), threeValue_4.getText().toString().trim()});
                }

                answerResponseArrayList.add(answerResponse);
            } else if (uiModel.fieldTypeID == 13) {
                View view1 = entry.getValue();

                CustomEditText customEditText = (CustomEditText) view1.findViewById(R.id.editText_Challan_No);
                // Text and numeric fields enter the map with their drafted text and
                // setReuqired(false). setUserVisibleHint discards these entries, but their
                // presence makes it rebuild the answers.
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(customEditText.getText().toString());
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, customEditText.getText().toString());
            } else if (uiModel.fieldTypeID == 16) {
                View view1 = entry.getValue();

                CustomEditText customEditText = (CustomEditText) view1.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(customEditText.getText().toString());
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, customEditText.getText().toString());
            }
        }
    }


    private Calendar myCalendarStartDate;
    /**
     * Month of the chosen date counted from 1, derived from the picker's 0-based monthOfYear.
     */
    private int startMonth;

    /*Open Date picker*/

    private int datePosition;

    /**
     * Remembers which date field asked, then opens the picker at the shared calendar's date; the
     * result arrives in startDate.
     */
    private void openDatePicker(int position) {
        this.datePosition = position;

        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Writes the chosen date into the field whose position matches datePosition and stores it in
     * integerStringHashMap with setReuqired(false).
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // DatePicker months run from 0 to 11, so 1 is added for display while the calendar
            // keeps the 0-based value.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Day and month are zero-padded to two digits: day 5 with monthOfYear 2 gives "05" and
            // "03", shown as 05/03/ followed by the year.
            String date = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String month = startMonth < 10 ? "0" + startMonth : "" + startMonth;

            for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                UIModel uiModel = entry.getKey();
                if (uiModel.fieldTypeID == 14) {
                    View view1 = entry.getValue();

                    CustomTextView fromDate = (CustomTextView) view1.findViewById(R.id.textView_To_Date);
                    // Only the date field that opened the picker is updated
                    if (datePosition == uiModel.position) {
                        fromDate.setText(date + "/" + month + "/" + year);

                        TempModel tempModel = new TempModel();
                        tempModel.setReuqired(false);
                        tempModel.setId(uiModel.additionalFieldTypeId);
                        tempModel.setValue(fromDate.getText().toString());
                        tempModel.setFieldTypeName(uiModel.fieldName);
                        tempModel.setSequenceNo(uiModel.sequenceNo);
                        // setUserVisibleHint clears this map and re-reads the field text, so what
                        // carries over from this entry is that the map is non-empty when the page
                        // is hidden.
                        integerStringHashMap.put(tempModel, fromDate.getText().toString());
                    }
                }
            }
        }
    };

    /*Open Time picker*/

    private int timePosition;

    /**
     * The picker starts at the current hour and minute, not at the field's drafted time.
     */
    private void openTimePicker(int position) {
        this.timePosition = position;

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The seconds are read when the picker opens and appended to whatever hour and minute are
        // then chosen.
        int second = calendar.get(Calendar.SECOND);

        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                    UIModel uiModel = entry.getKey();
                    if (uiModel.fieldTypeID == 15) {
                        View view = entry.getValue();

                        CustomTextView time = (CustomTextView) view.findViewById(R.id.textView_Time);
                        // Only the time field that opened the picker is updated
                        if (timePosition == uiModel.position) {
                            // Hour and minute are not zero-padded: 9 h and 5 min with second 7
                            // give 9:5:7.
                            time.setText(selectedHour + ":" + selectedMinute + ":" + second);

                            TempModel tempModel = new TempModel();
                            tempModel.setReuqired(false);
                            tempModel.setId(uiModel.additionalFieldTypeId);
                            tempModel.setValue(time.getText().toString());
                            tempModel.setFieldTypeName(uiModel.fieldName);
                            tempModel.setSequenceNo(uiModel.sequenceNo);
                            integerStringHashMap.put(tempModel, time.getText().toString());
                        }
                    }
                }
            }
        }, hour, minute, true);// 24 hour time
        // The last constructor argument sets 24-hour mode; the title comes from a string resource.
        mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        mTimePicker.show();

    }

    /**
     * Does its work only when the page becomes hidden. If this runs before onCreateView,
     * questionResponsesModel is still null and nothing is posted, though the list is still sorted.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {

            // The rebuild happens only while the map holds entries. A page with text or numeric
            // fields qualifies from parsing onward, while one with only date or time fields
            // qualifies after a picker has been used. Otherwise the answer list is posted as
            // built.
            if (integerStringHashMap != null && integerStringHashMap.size() > 0) {
                // Cleared before re-reading, so earlier draft and picker entries are dropped and
                // every entry now carries setReuqired(true).
                integerStringHashMap.clear();
                // Refills the map from the current views; the map is left filled afterwards, so
                // the next hide also rebuilds.
                checkForEdittextValues();

                // Runs backwards so that removing an element does not shift the next one to check.
                // Every text, numeric, date and time answer is dropped here and re-added below
                // from the fresh map, leaving the radio answers untouched.
                for (int i = answerResponseArrayList.size() - 1; i >= 0; i--) {
                    if (Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 13) {
                        answerResponseArrayList.remove(i);
                    } else if (Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 16) {
                        answerResponseArrayList.remove(i);
                    } else if (Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 14) {
                        answerResponseArrayList.remove(i);
                    } else if (Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 15) {
                        answerResponseArrayList.remove(i);
                    }
                }
                // Only entries flagged by setReuqired(true) are added, which after
                // checkForEdittextValues is all of them; each answer's value is the field text
                // read just now.
                for (Map.Entry<TempModel, String> entry : integerStringHashMap.entrySet()) {
                    TempModel tempModel = entry.getKey();
                    if (tempModel.getId() == 16) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(tempModel.getId() + "");
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());
                            answerResponse.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }

                    } else if (tempModel.getId() == 13) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(tempModel.getId() + "");
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());
                            answerResponse.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (tempModel.getId() == 13) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(tempModel.getId() + "");
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());
                            answerResponse.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (tempModel.getId() == 14) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(tempModel.getId() + "");
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());
                            answerResponse.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (tempModel.getId() == 15) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(tempModel.getId() + "");
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());
                            answerResponse.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    }
                }
            }

            // Orders answers by numeric sequence number, so "2" comes before "10"; a SequenceNo
            // that is not an integer string makes the Integer constructor throw
            // NumberFormatException.
            Collections.sort(answerResponseArrayList, new Comparator<AnswerResponse>() {
                @Override
                public int compare(AnswerResponse answerResponse1, AnswerResponse answerResponse2) {
                    return (new Integer(answerResponse1.getSequenceNo())).compareTo(new Integer(answerResponse2.getSequenceNo()));
                }
            });
            if (questionResponsesModel != null) {
                questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                // Posted to EventBus subscribers of QuestionResponsesModel each time the page is
                // hidden, even when no answer changed.
                EventBus.getDefault().post(questionResponsesModel);
            }
        }
    }

    /**
     * Reads the current text of every text, numeric, date and time field into integerStringHashMap
     * with setReuqired(true) and setTextfield(true). Each entry is tagged with its UIModel's id,
     * field name and sequence number.
     */
    private void checkForEdittextValues() {

        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = entry.getKey();
            if (uiModel.fieldTypeID == 16) {
                View view1 = entry.getValue();

                CustomEditText customEditText = (CustomEditText) view1.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(customEditText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, customEditText.getText().toString());
            } else if (uiModel.fieldTypeID == 13) {
                View view1 = entry.getValue();

                CustomEditText customEditText = (CustomEditText) view1.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(customEditText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, customEditText.getText().toString());
            } else if (uiModel.fieldTypeID == 14) {
                View view1 = entry.getValue();

                // For date and time fields the displayed text is read, so a field never picked
                // reports its drafted value.
                CustomTextView customEditText = (CustomTextView) view1.findViewById(R.id.textView_To_Date);

                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(customEditText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, customEditText.getText().toString());
            } else if (uiModel.fieldTypeID == 15) {
                View view1 = entry.getValue();

                CustomTextView customEditText = (CustomTextView) view1.findViewById(R.id.textView_Time);

                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(customEditText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, customEditText.getText().toString());
            }
        }
    }

    /**
     * Notifications from the observed model are ignored; being registered has no effect on this
     * page.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
}
