/*
 * Builds one question page of a paged form from a JSON question in the fragment arguments:
 * optional group and subgroup headers, the question text, a response label, and one response
 * widget chosen by the type name (time, date, text, numeric, or up to four options). onCreateView
 * resets all per-view state and calls initializeUI, which calls parseDataForFieldsGeneration. That
 * method inflates the widget, registers it in uiModelViewHashMap, and then wires it by the model's
 * numeric field type. Date, time and option answers go into answerResponseArrayList as the user
 * picks them, while text and numeric values are only snapshotted through integerStringHashMap when
 * the page is hidden. Each time setUserVisibleHint reports the page hidden, the answer list is
 * attached to the QuestionResponsesModel and posted on the default EventBus.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.InputType;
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
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Each instance serves one question page. A ViewPager can destroy and recreate the view of a
 * fragment it keeps, so the view-bound state in the fields below is reset in onCreateView rather
 * than relied on from construction.
 */
public class WorkPermit_ChecklistGroupsDiscussionQuestionOneFragment extends Fragment implements Observer {

    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private ViewPager viewPager;
    /**
     * Shared by every row added to linearLayout, so all rows get MATCH_PARENT width and the same
     * 20 pixel side and 3 pixel vertical margins.
     */
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout linearLayout;
    private ScrollView scrollView;
    /**
     * Links the model of the generated response widget to its inflated view.
     * parseDataForFieldsGeneration puts at most one entry per view creation, and the date and time
     * callbacks search it by position to find the text to fill.
     */
    private HashMap<AdditionalUIModel, View> uiModelViewHashMap = new HashMap<AdditionalUIModel, View>();
    /**
     * Answers attached to questionResponsesModel when the page is hidden. A date or time pick
     * replaces earlier entries of its type, the options widget adds one entry whose value its
     * radio listeners keep updating, and text values are added only on hide.
     */
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<AnswerResponse>();
    private QuestionResponsesModel questionResponsesModel;
    private LayoutInflater layoutInflater;
    /**
     * Date the date picker opens at: the current date when the view is created, then the last date
     * the user picked.
     */
    private Calendar myCalendarStartDate;
    private int index = 0;
    /**
     * One-based month of the last date pick, because DatePicker reports months counting from 0.
     */
    private int startMonth;
    /**
     * Position of the date field whose picker is open; the shared startDate listener compares it
     * with each model's position to choose the view to fill.
     */
    private int datePosition;
    /**
     * Same role as datePosition, for the time picker callback.
     */
    private int timePosition;
    /**
     * Snapshots of text and numeric inputs keyed by TempModel. Entries with the required flag
     * false are written once while the page is built, entries with it true are rewritten on every
     * hide, and only the true ones become answers.
     */
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<TempModel, String>();

    /**
     * Resets the per-view state before building, because onCreateView can run again for the same
     * fragment instance when the ViewPager recreates the page. Without the clears, widgets and
     * answers from the old view would be wired and posted again. The container must be the
     * ViewPager, or the cast throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        viewPager = (ViewPager) container;
        // Pans the window when the keyboard opens, so the field being edited stays visible instead
        // of the layout being resized.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        questionResponsesModel = new QuestionResponsesModel();
        uiModelViewHashMap.clear();
        integerStringHashMap.clear();
        answerResponseArrayList = new ArrayList<AnswerResponse>();
        layoutInflater = inflater;
        myCalendarStartDate = Calendar.getInstance();
        // initializeUI creates and fills scrollView, so it must run before scrollView is returned.
        initializeUI();
        return scrollView;
    }

    /**
     * Wraps a vertical LinearLayout in a ScrollView so a long question and its widget can scroll,
     * then generates the rows into that layout.
     */
    private void initializeUI() {
        scrollView = new ScrollView(getActivity());

        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(20, 3, 20, 3);

        // A ScrollView takes a single child, so every generated row goes into linearLayout rather
        // than into the ScrollView.
        scrollView.addView(linearLayout,layoutParams);

        parseDataForFieldsGeneration();
    }

    /**
     * Works in two passes. The first reads the arguments, inflates the header rows and one
     * response widget, and records the widget in uiModelViewHashMap. The second walks that map and
     * attaches behaviour by the model's numeric field type. Without a "data" argument only the
     * second pass runs, over the map cleared in onCreateView, so the page stays blank.
     */
    private void parseDataForFieldsGeneration() {

        View view;
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                RadioGroupPlus radioGroupPlus;
                RadioButton okRadioButton;
                RadioButton radioButtonThreeNotOk;
                RadioButton radioButtonThreeNA;
                RadioButton fourRadioButton;
                CustomTextView customTextViewThreeOk;
                CustomTextView customTextViewThreeNotOk;
                CustomTextView customTextViewThreeNA;
                CustomTextView customTextViewFour;
                CustomTextView customTextViewQuestionName, customTextView, customTVTimeLabel, customTVTime, customTVToDateLabel, customTextViewToDateValue;
                CustomTextView customTextViewCheckListGroupName, customTextViewCheckListSubGroupName;
                CustomEditText customEditText;
                int responseTypeId = 0;
                String responseTypeName = null;
                JSONObject responseDataObject = null;
                String[] str = null;
                // Bundle.getInt gives 0 when pageNumber is absent.
                questionResponsesModel.setPageNumber(bundle.getInt("pageNumber"));
                // The group and subgroup headers are optional; each is shown and stored on the
                // model only when its key is present.
                if (bundle.containsKey("groupName")) {
                    view = layoutInflater.inflate(R.layout.group_name_layout, null);
                    customTextViewCheckListGroupName = (CustomTextView) view.findViewById(R.id.textView_Checklist_Group_Name);
                    customTextViewCheckListGroupName.setText(bundle.getString("groupName"));
                    questionResponsesModel.setGroupName(bundle.getString("groupName"));
                    linearLayout.addView(view, layoutParams);
                }
                if (bundle.containsKey("subGroupName")) {
                    view = layoutInflater.inflate(R.layout.subgroup_name_layout, null);
                    customTextViewCheckListSubGroupName = (CustomTextView) view.findViewById(R.id.textView_Checklist_Sub_Group_Name);
                    customTextViewCheckListSubGroupName.setText(bundle.getString("subGroupName"));
                    questionResponsesModel.setSubGroupName(bundle.getString("subGroupName"));
                    linearLayout.addView(view, layoutParams);
                }
                try {
                    // A missing key or malformed JSON from here on jumps to the outer catch. Rows
                    // already added stay on screen, and no response widget is registered.
                    responseDataObject = new JSONObject(bundle.getString("data"));
                    // On screen the rows appear in the order of the addView calls: group,
                    // subgroup, question, response label, then the widget.
                    view = layoutInflater.inflate(R.layout.question_name_layout, null);
                    customTextViewQuestionName = (CustomTextView) view.findViewById(R.id.textView_Question_Name);
                    questionResponsesModel.setQuestionID(responseDataObject.getString("WorkPermitQuestionId"));
                    customTextViewQuestionName.setText(responseDataObject.getString("Question"));
                    questionResponsesModel.setQuestionName(responseDataObject.getString("Question"));
                    linearLayout.addView(view, layoutParams);
                    view = layoutInflater.inflate(R.layout.response_label_layout, null);
                    linearLayout.addView(view, layoutParams);
                    // ResponseTypeId is kept for the model, but the widget is chosen by
                    // ResponseTypeName, matched case-sensitively. A name outside the five cases
                    // adds no widget and leaves the map empty.
                    responseTypeId = responseDataObject.getInt("ResponseTypeId");
                    responseTypeName = responseDataObject.getString("ResponseTypeName");
                    switch (responseTypeName) {
                        // Each case inflates its layout, labels it with the type name and
                        // registers one AdditionalUIModel built with ResponseTypeId in two
                        // argument slots, so the second pass can find the widget by its field
                        // type.
                        case "Time":
                            view = layoutInflater.inflate(R.layout.time_layout, null);
                            customTVTimeLabel = (CustomTextView) view.findViewById(R.id.textView_Time_Label);
                            customTVTime = (CustomTextView) view.findViewById(R.id.textView_Time);
                            customTVTimeLabel.setText(responseTypeName);
                            linearLayout.addView(view, layoutParams);
                            AdditionalUIModel additionalUIModel = new AdditionalUIModel(responseTypeId, 0, responseTypeId, "", responseTypeName, 0, "");
                            uiModelViewHashMap.put(additionalUIModel, view);
                            break;
                        case "Date":
                            view = layoutInflater.inflate(R.layout.date_layout, null);
                            customTVToDateLabel = (CustomTextView) view.findViewById(R.id.textView_To_Date_Label);
                            customTextViewToDateValue = (CustomTextView) view.findViewById(R.id.textView_To_Date);
                            customTVToDateLabel.setText(responseTypeName);
                            linearLayout.addView(view, layoutParams);
                            additionalUIModel = new AdditionalUIModel(responseTypeId, 0, responseTypeId, "", responseTypeName, 0, "");
                            uiModelViewHashMap.put(additionalUIModel, view);
                            break;
                        // Text and Numeric use the same view ids, so the build pass and
                        // checkForEdittextValues find the edit text the same way for both.
                        case "Text":
                            view = layoutInflater.inflate(R.layout.text_layout, null);
                            customTextView = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                            customEditText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                            customTextView.setText(responseTypeName);
                            linearLayout.addView(view, layoutParams);
                            additionalUIModel = new AdditionalUIModel(responseTypeId, 0, responseTypeId, "", responseTypeName, 0, "");
                            uiModelViewHashMap.put(additionalUIModel, view);
                            break;
                        case "Numeric":
                            view = layoutInflater.inflate(R.layout.numeric_layout, null);
                            customTextView = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                            customEditText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                            // Only the Numeric widget limits the keyboard to digits; its value is
                            // still read and stored as a string.
                            customEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            customTextView.setText(responseTypeName);
                            linearLayout.addView(view, layoutParams);
                            additionalUIModel = new AdditionalUIModel(responseTypeId, 0, responseTypeId, "", responseTypeName, 0, "");
                            uiModelViewHashMap.put(additionalUIModel, view);
                            break;
                        case "Options":
                            // Options are read element by element, so an option containing a
                            // comma or a bracket stays whole. Quotes and backslashes are stripped
                            // when the labels are set. An empty array gives one blank piece.
                            JSONArray responseOptionArray = responseDataObject.getJSONObject("ResponseOptionsList").getJSONArray("ResponseOptions");
                            // For example, two options give str a length of 2, which selects the
                            // two-button arrangement below.
                            str = new String[Math.max(1, responseOptionArray.length())];
                            str[0] = "";
                            for (int opt = 0; opt < responseOptionArray.length(); opt++) {
                                str[opt] = responseOptionArray.getString(opt);
                            }
                            // One layout with four radio buttons and four labels serves every
                            // option count; unused buttons and labels are hidden rather than
                            // inflating a different layout.
                            view = layoutInflater.inflate(R.layout.three_radio_buttons_layout, null);
                            radioGroupPlus = (RadioGroupPlus) view.findViewById(R.id.radio_group_plus);
                            okRadioButton = (RadioButton) view.findViewById(R.id.radioOk);
                            radioButtonThreeNotOk = (RadioButton) view.findViewById(R.id.radioNotOk);
                            radioButtonThreeNA = (RadioButton) view.findViewById(R.id.radioNA);
                            fourRadioButton = (RadioButton) view.findViewById(R.id.radioFour);
                            customTextViewThreeOk = (CustomTextView) view.findViewById(R.id.textView_Ok_Value);
                            customTextViewThreeNotOk = (CustomTextView) view.findViewById(R.id.textView_radioNotOk_Value);
                            customTextViewThreeNA = (CustomTextView) view.findViewById(R.id.textView_NA_Value);
                            customTextViewFour = (CustomTextView) view.findViewById(R.id.textView_radioFour_Value);

                            // A missing ResponseValue in update mode is read as empty, so the
                            // options view is still shown and its answer is still registered.
                            try {
                                // The array length decides how many buttons stay visible: one
                                // option leaves only the first button and label, and four options
                                // leave all of them.
                                if (str.length == 1)
                                {
                                    customTextViewThreeOk.setText(str[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    radioButtonThreeNotOk.setVisibility(View.GONE);
                                    radioButtonThreeNA.setVisibility(View.GONE);
                                    fourRadioButton.setVisibility(View.GONE);
                                    customTextViewThreeNotOk.setVisibility(View.GONE);
                                    customTextViewThreeNA.setVisibility(View.GONE);
                                    customTextViewFour.setVisibility(View.GONE);
                                } else
                                    if (str.length == 2)
                                {
                                    customTextViewThreeOk.setText(str[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    customTextViewThreeNotOk.setText(str[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    radioButtonThreeNA.setVisibility(View.GONE);
                                    fourRadioButton.setVisibility(View.GONE);
                                    customTextViewThreeNA.setVisibility(View.GONE);
                                    customTextViewFour.setVisibility(View.GONE);
                                } else if(str.length == 3)
                                    {
                                    customTextViewThreeOk.setText(str[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    customTextViewThreeNotOk.setText(str[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    customTextViewThreeNA.setText(str[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    fourRadioButton.setVisibility(View.GONE);
                                    customTextViewFour.setVisibility(View.GONE);
                                } else if(str.length == 4)
                                {
                                    customTextViewThreeOk.setText(str[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    customTextViewThreeNotOk.setText(str[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    customTextViewThreeNA.setText(str[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    customTextViewFour.setText(str[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                }
                                // The update flag only decides whether a stored answer is
                                // preselected. Without the flag, or when it is false, every button
                                // starts unchecked.
                                bundle = getArguments();
                                if (bundle != null) {
                                    if (bundle.containsKey("isUpdate")) {
                                        if (bundle.getBoolean("isUpdate")) {
                                            String responseValue = responseDataObject.isNull("ResponseValue") ? "" : responseDataObject.getString("ResponseValue");
                                            // The first option whose cleaned text equals the
                                            // stored value, ignoring case, is checked. With
                                            // options ["Yes", "No"] and a stored "no", index 1
                                            // checks the second button; no match leaves -1 and
                                            // nothing checked.
                                            int selectedIndex = -1;
                                            for (int i = 0; i < str.length; i++) {
                                                if (str[i].replaceAll("\"", "").replaceAll("\\\\", "").replaceAll("\"", "").equalsIgnoreCase(responseValue.replaceAll("\\\\", "").replaceAll("\"", ""))) {
                                                    selectedIndex = i;
                                                    break;
                                                }
                                            }
                                            // These checks run before any listener is attached, so
                                            // they record no answer; the second pass reads
                                            // isChecked to seed the answer instead.
                                            switch (selectedIndex) {
                                                case 0:
                                                    okRadioButton.setChecked(true);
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
                                    }
                                }

                                linearLayout.addView(view, layoutParams);
                                // Registering the widget is what lets the second pass attach the
                                // option listeners and create its answer.
                                additionalUIModel = new AdditionalUIModel(responseTypeId, 0, responseTypeId, "", responseTypeName, 0, "");
                                uiModelViewHashMap.put(additionalUIModel, view);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // At most one entry is in the map here, so the branch below runs for this page's single
        // widget. Date, time and options add their answer now; text and numeric only store a
        // TempModel snapshot and produce an answer when the page is hidden.
        for (Map.Entry<AdditionalUIModel, View> hashEntry : uiModelViewHashMap.entrySet()) {
            AdditionalUIModel uiModel = hashEntry.getKey();
            // The branch is chosen by the model's numeric fieldTypeID, not by the type name that
            // picked the layout, so this branch expects its view to hold textView_To_Date.
            if (uiModel.fieldTypeID == 14) {
                final View dateView = hashEntry.getValue();
                // A blank placeholder answer is added at once, so the posted list includes this
                // field even when the user never opens the picker.
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseTypeName(uiModel.fieldTypeName);
                answerResponse.setResponseValue("");
                answerResponse.setResponses(null);
                answerResponseArrayList.add(answerResponse);
                dateView.findViewById(R.id.textView_To_Date).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The model's position is handed to the picker, which stores it in
                        // datePosition so the shared startDate listener fills this field.
                        openDatePicker(uiModel.position);
                    }
                });
            } else {
                // Mirrors the date branch: a blank placeholder answer, then a tap on the time text
                // opens the time picker for this field's position.
                if (uiModel.fieldTypeID == 15) {
                    final View timeView = hashEntry.getValue();
                    AnswerResponse answerResponse = new AnswerResponse();
                    answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                    answerResponse.setResponseTypeName(uiModel.fieldTypeName);
                    answerResponse.setResponseValue("");
                    answerResponse.setResponses(null);
                    answerResponseArrayList.add(answerResponse);
                    timeView.findViewById(R.id.textView_Time).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openTimePicker(uiModel.position);
                        }
                    });
                } else if (uiModel.fieldTypeID == 17) {
                    View view1 = hashEntry.getValue();
                    final RadioButton okRadioButton = (RadioButton) view1.findViewById(R.id.radioOk);
                    final RadioButton radioButtonThreeNotOk = (RadioButton) view1.findViewById(R.id.radioNotOk);
                    final RadioButton radioButtonThreeNA = (RadioButton) view1.findViewById(R.id.radioNA);
                    final RadioButton fourRadioButton = (RadioButton) view1.findViewById(R.id.radioFour);
                    final CustomTextView customTextViewThreeOk = (CustomTextView) view1.findViewById(R.id.textView_Ok_Value);
                    final CustomTextView customTextViewThreeNotOk = (CustomTextView) view1.findViewById(R.id.textView_radioNotOk_Value);
                    final CustomTextView customTextViewThreeNA = (CustomTextView) view1.findViewById(R.id.textView_NA_Value);
                    final CustomTextView customTextViewFour = (CustomTextView) view1.findViewById(R.id.textView_radioFour_Value);
                    // Unlike the date and time answers, this one takes its type ID from
                    // fieldTypeID and its name from fieldName, and carries the model's ordering.
                    final AnswerResponse answerResponse = new AnswerResponse();
                    answerResponse.setResponseTypeID(uiModel.fieldTypeID + "");
                    answerResponse.setResponseTypeName(uiModel.fieldName);
                    answerResponse.setOrdering(uiModel.ordering);
                    // In update mode the answer is seeded from the button preselected in the first
                    // pass; otherwise its value stays unset until a button is checked.
                    bundle = getArguments();
                    if (bundle != null) {
                        if (bundle.containsKey("isUpdate")) {
                            if (bundle.getBoolean("isUpdate")) {
                                if(okRadioButton.isChecked()){
                                    answerResponse.setResponseValue(customTextViewThreeOk.getText().toString().trim());
                                }else if(radioButtonThreeNotOk.isChecked()){
                                    answerResponse.setResponseValue(customTextViewThreeNotOk.getText().toString().trim());
                                }else if(radioButtonThreeNA.isChecked()){
                                    answerResponse.setResponseValue(customTextViewThreeNA.getText().toString().trim());
                                }else if(fourRadioButton.isChecked()){
                                    answerResponse.setResponseValue(customTextViewFour.getText().toString().trim());
                                }
                            }
                        }
                    }
                    // Each listener stores its label as the answer value and unchecks the other
                    // three buttons, so at most one stays checked. Unchecking fires the other
                    // listeners with false, and they return without changing anything.
                    okRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                answerResponse.setResponseValue(customTextViewThreeOk.getText().toString().trim());
                                radioButtonThreeNotOk.setChecked(!b);
                                radioButtonThreeNA.setChecked(!b);
                                fourRadioButton.setChecked(!b);
                            }
                        }
                    });
                    radioButtonThreeNotOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                answerResponse.setResponseValue(customTextViewThreeNotOk.getText().toString().trim());
                                okRadioButton.setChecked(!b);
                                radioButtonThreeNA.setChecked(!b);
                                fourRadioButton.setChecked(!b);
                            }
                        }
                    });
                    radioButtonThreeNA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                answerResponse.setResponseValue(customTextViewThreeNA.getText().toString().trim());
                                okRadioButton.setChecked(!b);
                                radioButtonThreeNotOk.setChecked(!b);
                                fourRadioButton.setChecked(!b);
                            }
                        }
                    });
                    fourRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                answerResponse.setResponseValue(customTextViewFour.getText().toString().trim());
                                okRadioButton.setChecked(!b);
                                radioButtonThreeNotOk.setChecked(!b);
                                radioButtonThreeNA.setChecked(!b);
                            }
                        }
                    });

                    // The offered options are rebuilt from the label texts, cutting trailing empty
                    // ones. Labels "Yes", "No", "", "" give the responses {"Yes", "No"}.
                    if (customTextViewThreeNotOk.getText().toString().trim().isEmpty() &&
                            customTextViewThreeNA.getText().toString().trim().isEmpty() &&
                            customTextViewFour.getText().toString().trim().isEmpty()) {
                        String string[] = {customTextViewThreeOk.getText().toString().trim()};
                        answerResponse.setResponses(string);
                    } else {
                        if (customTextViewThreeNA.getText().toString().trim().isEmpty() &&
                                customTextViewFour.getText().toString().trim().isEmpty()) {
                            String string[] = {customTextViewThreeOk.getText().toString().trim(), customTextViewThreeNotOk.getText().toString().trim()};
                            answerResponse.setResponses(string);
                        } else {
                            if (customTextViewFour.getText().toString().trim().isEmpty()) {
                                String string[] = {customTextViewThreeOk.getText().toString().trim(), customTextViewThreeNotOk.getText().toString().trim(), customTextViewThreeNA.getText().toString().trim()};
                                answerResponse.setResponses(string);
                            } else {
                                String string[] = {customTextViewThreeOk.getText().toString().trim(), customTextViewThreeNotOk.getText().toString().trim(), customTextViewThreeNA.getText().toString().trim(), customTextViewFour.getText().toString().trim()};
                                answerResponse.setResponses(string);
                            }
                        }
                    }

                    // Added once and then changed in place by the listeners, so the list shows the
                    // latest choice without the entry being removed and added again.
                    answerResponseArrayList.add(answerResponse);
                } else if (uiModel.fieldTypeID == 13) {
                    View textview = hashEntry.getValue();
                    CustomEditText customEditText = (CustomEditText) textview.findViewById(R.id.editText_Challan_No);
                    TempModel model = new TempModel();
                    model.setFieldTypeName(uiModel.fieldTypeName);
                    model.setReuqired(false);
                    model.setId(uiModel.additionalFieldTypeId);
                    model.setValue(customEditText.getText().toString());
                    integerStringHashMap.put(model, customEditText.getText().toString());
                } else if (uiModel.fieldTypeID == 16) {
                    View textview = hashEntry.getValue();
                    CustomEditText customEditText = (CustomEditText) textview.findViewById(R.id.editText_Challan_No);
                    TempModel model = new TempModel();
                    model.setFieldTypeName(uiModel.fieldTypeName);
                    model.setReuqired(false);
                    model.setId(uiModel.additionalFieldTypeId);
                    model.setValue(customEditText.getText().toString());
                    integerStringHashMap.put(model, customEditText.getText().toString());
                }
            }
        }
    }

    /**
     * Remembers which field asked for a date, then opens the dialog at myCalendarStartDate, so a
     * second opening starts at the date picked last time.
     */
    private void openDatePicker(int position) {
        datePosition = position;
        DatePickerDialog datePickerDialog = null;
        datePickerDialog = new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate
                .get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Shared by every date field; datePosition selects the one that receives the result. The
     * chosen date is stored back into myCalendarStartDate, and day and one-based month are padded
     * to two digits, so day 7 with month index 10 gives "07" and "11".
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            String monthOfYear;
            String dayOfMonth;
            startMonth = month + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, month);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, day);

            if (day < 10) {
                dayOfMonth = "0" + day;
            } else {
                dayOfMonth = "" + day;
            }
            if (startMonth < 10) {
                monthOfYear = "0" + (startMonth);
            } else {
                monthOfYear = "" + (startMonth);
            }
            CustomTextView customTextViewDate;
            // Only the entry whose position matches datePosition is changed; any other date field
            // keeps its text and answer.
            for (HashMap.Entry<AdditionalUIModel, View> hashEntry : uiModelViewHashMap.entrySet()) {
                AdditionalUIModel additionalUIModel = hashEntry.getKey();
                if (additionalUIModel.fieldTypeID == 14) {
                    View view1 = hashEntry.getValue();
                    customTextViewDate = (CustomTextView) view1.findViewById(R.id.textView_To_Date);
                    if (datePosition == additionalUIModel.position) {
                        // The shown text, day/month/year, becomes the answer value, read back from
                        // the view and trimmed.
                        customTextViewDate.setText(dayOfMonth + "/" + monthOfYear + "/" + year);
                        AnswerResponse answerResponse = new AnswerResponse();
                        answerResponse.setResponseTypeID(additionalUIModel.additionalFieldTypeId + "");
                        answerResponse.setResponseTypeName(additionalUIModel.fieldTypeName);
                        answerResponse.setResponseValue(customTextViewDate.getText().toString().trim());
                        answerResponse.setResponses(null);
                        // Every pick replaces the empty placeholder added when the page was
                        // built, and any earlier pick for the same field.
                        removeAnswersOfType(answerResponse.getResponseTypeID());
                        answerResponseArrayList.add(answerResponse);
                    }
                }
            }
        }
    };

    /**
     * Required by the Observer interface; the page does not react to notifications.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Called when the ViewPager changes the visible page; leaving the page is when answers are
     * finalised and published. A call made before onCreateView finds questionResponsesModel null
     * and posts nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {
            // The text snapshot runs only when the build pass stored a text or numeric baseline,
            // so pages with other widgets go straight to posting.
            if (integerStringHashMap != null && integerStringHashMap.size() > 0) {
                // Order matters: stale required snapshots and the answers made from them are
                // dropped first, then fresh snapshots are read from the edit texts. Hiding the
                // page several times therefore leaves one answer per field with the latest text,
                // not duplicates.
                clearRequiredTextEntries();
                removeAnswersOfType("13");
                removeAnswersOfType("16");
                checkForEdittextValues();
                // This loop removes answers whose type ID parses to 1 or 4; the type IDs must be
                // numeric strings, as Integer.parseInt throws NumberFormatException otherwise.
                for (int i = 0; i < answerResponseArrayList.size(); i++) {
                    if (Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 1 || Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 4) {
                        answerResponseArrayList.remove(i);
                    }
                }
                // Only snapshots marked required, the ones just taken by checkForEdittextValues,
                // become answers; the baseline entries from the build pass are skipped.
                for (HashMap.Entry<TempModel, String> hashEnty : integerStringHashMap.entrySet()) {
                    TempModel tempModel = hashEnty.getKey();
                    AnswerResponse answerResponse;
                    // The ID tested is the model's additionalFieldTypeId copied into the
                    // TempModel, so only snapshots with ID 13 or 16 produce answers.
                    if(tempModel.getId() == 13){
                        if(tempModel.isReuqired()) {
                            answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(tempModel.getId() + "");
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(hashEnty.getValue());
                            answerResponse.setResponses(null);
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else {
                        if(tempModel.getId() == 16) {
                            if (tempModel.isReuqired()) {
                                answerResponse = new AnswerResponse();
                                answerResponse.setResponseTypeID(tempModel.getId() + "");
                                answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                                answerResponse.setResponseValue(hashEnty.getValue());
                                answerResponse.setResponses(null);
                                answerResponseArrayList.add(answerResponse);
                            }

                        }
                    }
                }
            }
            // The answer list is attached and posted on the default EventBus on every hide,
            // whether or not anything changed since the last post.
            if (questionResponsesModel != null) {
                questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                EventBus.getDefault().post(questionResponsesModel);
            }
        }
    }

    /**
     * Takes a fresh snapshot of each text or numeric widget in the map. The required flag is set,
     * so setUserVisibleHint turns the snapshot into an answer and clearRequiredTextEntries removes
     * it before the next snapshot.
     */
    private void checkForEdittextValues() {
        for (HashMap.Entry<AdditionalUIModel, View> hashEntry : uiModelViewHashMap.entrySet()) {
            AdditionalUIModel uiModel = hashEntry.getKey();
            if (uiModel.fieldTypeID == 13) {
                View textview = hashEntry.getValue();
                CustomEditText customEditText = (CustomEditText) textview.findViewById(R.id.editText_Challan_No);
                TempModel model = new TempModel();
                model.setFieldTypeName(uiModel.fieldTypeName);
                model.setReuqired(true);
                model.setId(uiModel.additionalFieldTypeId);
                model.setValue(customEditText.getText().toString());
                integerStringHashMap.put(model, customEditText.getText().toString());
            } else if (uiModel.fieldTypeID == 16) {
                View textview = hashEntry.getValue();
                CustomEditText customEditText = (CustomEditText) textview.findViewById(R.id.editText_Challan_No);
                TempModel model = new TempModel();
                model.setFieldTypeName(uiModel.fieldTypeName);
                model.setReuqired(true);
                model.setId(uiModel.additionalFieldTypeId);
                model.setValue(customEditText.getText().toString());
                integerStringHashMap.put(model, customEditText.getText().toString());
            }
        }
    }

    /**
     * Walks backwards, so a removal does not shift an unchecked element into the current index.
     * For type IDs ["14", "17", "14"] and "14", both matches go and ["17"] remains. The argument
     * must not be null, since equals is called on it.
     */
    private void removeAnswersOfType(String responseTypeID) {
        for (int i = answerResponseArrayList.size() - 1; i >= 0; i--) {
            if (responseTypeID.equals(answerResponseArrayList.get(i).getResponseTypeID())) {
                answerResponseArrayList.remove(i);
            }
        }
    }

    /**
     * Removes through the iterator, because removing from the map directly inside the loop would
     * throw ConcurrentModificationException. Baseline entries with the flag false stay.
     */
    private void clearRequiredTextEntries() {
        Iterator<TempModel> iterator = integerStringHashMap.keySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isReuqired()) {
                iterator.remove();
            }
        }
    }

    /**
     * Records the requesting field's position and opens a 24-hour dialog preset to the current
     * hour and minute; unlike the date picker, it does not reopen at the last chosen value.
     */
    private void openTimePicker(int position) {
        timePosition = position;
        TimePickerDialog timePickerDialog = null;
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int currentSeconds = calendar.get(Calendar.SECOND);
        timePickerDialog = new TimePickerDialog(getActivity(),
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        CustomTextView customTextViewTime;
                        for (HashMap.Entry<AdditionalUIModel, View> hashEntry : uiModelViewHashMap.entrySet()) {
                            AdditionalUIModel uiModel = hashEntry.getKey();
                            if (uiModel.fieldTypeID == 15) {
                                View timeView = hashEntry.getValue();
                                customTextViewTime = (CustomTextView) timeView.findViewById(R.id.textView_Time);
                                // Hours and minutes are padded to two digits, so 9 and 5 are shown
                                // and stored as "09:05"; the pick replaces any earlier answer of
                                // the same type.
                                if(timePosition == uiModel.position){
                                    String hour;
                                    String minutee;
                                    if (hourOfDay < 10) {
                                        hour = 0 + "" + hourOfDay;
                                    } else {
                                        hour = "" + hourOfDay;
                                    }
                                    if (minute < 10) {
                                        minutee = 0 + "" + minute;
                                    } else {
                                        minutee = "" + minute;
                                    }
                                    customTextViewTime.setText(hour + ":" + minutee);
                                    AnswerResponse answerResponse = new AnswerResponse();
                                    answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                                    answerResponse.setResponseTypeName(uiModel.fieldTypeName);
                                    answerResponse.setResponseValue(customTextViewTime.getText().toString().trim());
                                    answerResponse.setResponses(null);
                                    removeAnswersOfType(answerResponse.getResponseTypeID());
                                    answerResponseArrayList.add(answerResponse);
                                }
                            }
                        }
                    }
                }, currentHour, currentMinute, true);
        timePickerDialog.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        timePickerDialog.show();
    }
}
