/*
 * Builds one checklist question page at runtime from a JSON string in the fragment arguments. It
 * adds group and subgroup headers, the question text, one input per listed response (text, date,
 * time, numeric, or a choice of up to four options) and a remarks box to a scrolling vertical
 * layout. Each generated layout is kept in a map keyed by UIModel, and a second pass over that map
 * wires the date and time pickers and the choice listeners and seeds a list of AnswerResponse
 * objects. Typed text and picked dates and times are staged as TempModel entries in a second map.
 * When the pager reports the page hidden, those values are rebuilt from the live views and merged
 * into the answer list, and the question model carrying the answers is posted on the default
 * EventBus.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.draft;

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
 * Implements Observer so it can be registered with the application-wide checklist observation
 * model while its view exists. The view is built entirely in code, with no XML root, and answers
 * leave the fragment only through the EventBus post made in setUserVisibleHint.
 */
public class Draft_ChecklistGroupsDiscussionQuestionOneFragment extends Fragment implements Observer {
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    private LinearLayout linearLayout;
    /**
     * One params object is shared by the scroll view, its inner layout and every row added later,
     * so all rows get the same margins and size rules.
     */
    private LinearLayout.LayoutParams layoutParams;
    private ScrollView scrollView;
    private LayoutInflater layoutInflater;
    /**
     * Collects group, subgroup, question id, question text, remark and the answer list for this
     * page; it is the object posted on the EventBus.
     */
    private QuestionResponsesModel questionResponsesModel;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private ViewPager viewPager;
    /**
     * Pairs each generated input row with its inflated layout. The code always walks all entries
     * instead of looking keys up, and as a HashMap the walk order does not follow the order the
     * rows were added.
     */
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();

    /**
     * Holds the last picked date for all date fields together, so each date picker opens on the
     * previous choice rather than on today.
     */
    private Calendar myCalendarStartDate;
    /**
     * startMonth is the picked month made one-based; datePosition remembers which date field the
     * open picker should write to, because the shared listener receives no field argument.
     */
    private int startMonth, datePosition;
    /**
     * Serves the time picker the way datePosition serves the date picker.
     */
    private int timePosition;
    /**
     * Answers handed to the question model. Choice entries are mutated in place by their
     * listeners, while text, numeric, date and time entries are removed and re-added on each hide.
     */
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();
    /**
     * Running counter handed to each UIModel as it is created; it is reset on every view creation
     * so counts start from zero for each build.
     */
    private int index = 0;
    /**
     * Staging area for text, numeric, date and time values keyed by TempModel, with the same
     * string stored again as the map value. A non-empty map is the condition that triggers the
     * rebuild when the page is hidden.
     */
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // The fragment is expected to sit in a ViewPager; any other non-null container makes this
        // cast throw ClassCastException.
        viewPager = (ViewPager)container;
        spcl_application = (SPCL_Application)getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Registration on an application-held model outlives this view, so it is balanced by
        // deleteObserver in onDestroyView.
        createChecklistObservationModel.addObserver(this);
        questionResponsesModel = new QuestionResponsesModel();
        // The pager can destroy and recreate this fragment's view while the instance and its
        // fields survive. Clearing here keeps rows and answers from an earlier build from being
        // counted again.
        uiModelViewHashMap.clear();
        integerStringHashMap.clear();
        answerResponseArrayList = new ArrayList<>();
        index = 0;
        layoutInflater = inflater;
        // Starts at the current date; openDatePicker reads it and onDateSet overwrites it.
        myCalendarStartDate = Calendar.getInstance();
        initializeUI();
        // The scroll view is returned unattached; the pager adds it to the container itself.
        return scrollView;
    }

    /**
     * Creates the scroll view and its vertical child layout and then fills the layout from the
     * arguments; the order matters because parseDataForFieldsGeneration adds rows to linearLayout.
     */
    private void initializeUI(){
        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // FILL_PARENT is the same constant as MATCH_PARENT, so both dimensions fill the parent.
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT
        );
        // LayoutParams margins are in pixels, so 20 left and right and 3 top and bottom are not
        // scaled for screen density.
        layoutParams.setMargins(20,3,20,3);
        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout,layoutParams);
        parseDataForFieldsGeneration();
    }

    /**
     * Reads the JSON question, inflates one row per element and records each in
     * uiModelViewHashMap, then walks the map to seed answers and attach listeners. Without a
     * bundle or a "data" key no rows are built, and the walk at the end runs over an empty map.
     */
    private void parseDataForFieldsGeneration(){
        Bundle bundle = getArguments();
        if (bundle != null) {
            if(bundle.containsKey("data")){
                try{
                    JSONObject jsonObject = new JSONObject(bundle.getString("data"));
                    if (jsonObject.has("groupName")){
                        // Inflated with no parent, so the layout's own root params are ignored and
                        // the shared layoutParams are applied when the row is added.
                        View layout_group_name = layoutInflater.inflate(R.layout.group_name_layout, null);
                        CustomTextView textView_Checklist_Group_Name = layout_group_name.findViewById(R.id.textView_Checklist_Group_Name);
                        textView_Checklist_Group_Name.setText(jsonObject.getString("groupName"));
                        questionResponsesModel.setGroupName(jsonObject.getString("groupName"));
                        linearLayout.addView(layout_group_name, layoutParams);
                    }
                    if (jsonObject.has("subGroupName")){
                        View layout_subgroup_name = layoutInflater.inflate(R.layout.subgroup_name_layout, null);
                        CustomTextView textView_Checklist_Sub_Group_Name = layout_subgroup_name.findViewById(R.id.textView_Checklist_Sub_Group_Name);
                        textView_Checklist_Sub_Group_Name.setText(jsonObject.getString("subGroupName"));
                        questionResponsesModel.setSubGroupName(jsonObject.getString("subGroupName"));
                        linearLayout.addView(layout_subgroup_name, layoutParams);
                    }
                    View layout_question_name = layoutInflater.inflate(R.layout.question_name_layout, null);
                    CustomTextView textView_Question_Name = layout_question_name.findViewById(R.id.textView_Question_Name);
                    // getString throws JSONException when CheckListQuestionID or Question is
                    // missing; the catch below then skips every later row, but the headers already
                    // added stay on screen.
                    questionResponsesModel.setQuestionID(jsonObject.getString("CheckListQuestionID"));
                    textView_Question_Name.setText(jsonObject.getString("Question"));
                    questionResponsesModel.setQuestionName(jsonObject.getString("Question"));
                    linearLayout.addView(layout_question_name, layoutParams);

                    View layout_response_label = layoutInflater.inflate(R.layout.response_label_layout, null);
                    linearLayout.addView(layout_response_label, layoutParams);

                    // QuestionResponses is required in the same way; a missing array ends the
                    // build here.
                    JSONArray questionResponses = jsonObject.getJSONArray("QuestionResponses");
                    int length = questionResponses.length();
                    for (int i=0;i<length;i++) {
                        JSONObject questionResponse = questionResponses.getJSONObject(i);
                        int ResponseTypeID = questionResponse.getInt("ResponseTypeID");
                        String ResponseValue = questionResponse.getString("ResponseValue");
                        String ResponseTypeName = questionResponse.getString("ResponseTypeName");

                        // Response type IDs outside 13 to 17 produce no row and no answer.
                        switch (ResponseTypeID) {
                            case 13: //Text Field
                                View layout_challan_no = layoutInflater.inflate(R.layout.text_layout, null);
                                CustomTextView textView_Challan_Number_Label = layout_challan_no.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText editText_Challan_No = layout_challan_no.findViewById(R.id.editText_Challan_No);
                                editText_Challan_No.setText(ResponseValue);
                                linearLayout.addView(layout_challan_no, layoutParams);
                                // Only the starting value goes into the UIModel; the edit text is
                                // not watched, and its current text is read back later by
                                // checkForEdittextValues.
                                uiModelViewHashMap.put(new UIModel(ResponseTypeID, i, ResponseTypeID, ResponseValue, index++,""), layout_challan_no);
                                break;
                            case 14: //Date Field
                                View layout_date = layoutInflater.inflate(R.layout.date_layout, null);
                                CustomTextView textView_To_Date_Label = layout_date.findViewById(R.id.textView_To_Date_Label);
                                textView_To_Date_Label.setText(ResponseTypeName);
                                CustomTextView textView_To_Date = layout_date.findViewById(R.id.textView_To_Date);
                                // The server value is shown as is; only a date picked in this page
                                // is reformatted, in onDateSet.
                                textView_To_Date.setText(ResponseValue);
                                linearLayout.addView(layout_date, layoutParams);
                                uiModelViewHashMap.put(new UIModel(ResponseTypeID, i, ResponseTypeID, ResponseValue, index++, ""), layout_date);
                                break;
                            case 15: //Time Field
                                View layout_time = layoutInflater.inflate(R.layout.time_layout, null);
                                CustomTextView textView_Time_Label = layout_time.findViewById(R.id.textView_Time_Label);
                                textView_Time_Label.setText(ResponseTypeName);
                                CustomTextView textView_Time = layout_time.findViewById(R.id.textView_Time);
                                textView_Time.setText(ResponseValue);
                                linearLayout.addView(layout_time, layoutParams);
                                uiModelViewHashMap.put(new UIModel(ResponseTypeID, i, ResponseTypeID, ResponseValue, index++, ""), layout_time);
                                break;
                            case 16: //Numeric Field
                                View layout_numeric_no = layoutInflater.inflate(R.layout.numeric_layout, null);
                                // The numeric layout reuses the editText_Challan_No id, which lets
                                // the text and numeric branches further down read both kinds of
                                // field with the same lookup.
                                CustomEditText numeric_Field = layout_numeric_no.findViewById(R.id.editText_Challan_No);
                                numeric_Field.setText(ResponseValue);
                                linearLayout.addView(layout_numeric_no, layoutParams);
                                uiModelViewHashMap.put(new UIModel(ResponseTypeID, i, ResponseTypeID, ResponseValue, index++, ""), layout_numeric_no);
                                break;
                            case 17:
                                String responseOptions = "";
                                responseOptions = questionResponse.getString("ResponseOptions");
                                // Options arrive as a JSON array string and are read element by
                                // element, so an option text containing a comma stays whole. For
                                // example, ["Yes","No"] becomes the two parts Yes and No, so len
                                // is 2. An empty or "[]" value still yields one empty part, so
                                // len is 1.
                                JSONArray responseOptionArray = new JSONArray(responseOptions.isEmpty() ? "[]" : responseOptions);
                                // Math.max keeps at least one slot, so parts[0] exists even with
                                // no options; the blank written next is overwritten when an option
                                // is present.
                                String[] parts = new String[Math.max(1, responseOptionArray.length())];
                                parts[0] = "";
                                for (int opt = 0; opt < responseOptionArray.length(); opt++) {
                                    parts[opt] = responseOptionArray.getString(opt);
                                }
                                int len = parts.length;
                                // The layout always holds four buttons and four labels; the
                                // branches below label the ones in use and hide the rest.
                                View layout_three_radio_buttons = layoutInflater.inflate(R.layout.three_radio_buttons_layout, null);
                                RadioGroupPlus radio_Group_Plus = layout_three_radio_buttons.findViewById(R.id.radio_group_plus);
                                RadioButton radioButton_Ok = layout_three_radio_buttons.findViewById(R.id.radioOk);
                                RadioButton radioButton_Not_Ok = layout_three_radio_buttons.findViewById(R.id.radioNotOk);
                                RadioButton radioButton_NA = layout_three_radio_buttons.findViewById(R.id.radioNA);
                                RadioButton radioButton_Four = layout_three_radio_buttons.findViewById(R.id.radioFour);
                                CustomTextView textView_Ok_Value = layout_three_radio_buttons.findViewById(R.id.textView_Ok_Value);
                                CustomTextView textView_radioNotOk_Value = layout_three_radio_buttons.findViewById(R.id.textView_radioNotOk_Value);
                                CustomTextView textView_radioFour_Value = layout_three_radio_buttons.findViewById(R.id.textView_radioFour_Value);
                                CustomTextView textView_NA_Value = layout_three_radio_buttons.findViewById(R.id.textView_NA_Value);
                                // Each label is marked selected; the buttons themselves are left
                                // as they are.
                                textView_Ok_Value.setSelected(true);
                                textView_radioNotOk_Value.setSelected(true);
                                textView_NA_Value.setSelected(true);
                                textView_radioFour_Value.setSelected(true);

                                // Each label is stripped of backslashes and double quotes; for
                                // example, a stored option of \"Good\" is shown as Good. Only one
                                // to four options are labelled; with five or more, none of these
                                // branches runs.
                                if(len == 1)
                                {
                                    textView_Ok_Value.setText(parts[0].replaceAll("\\\\","").replaceAll("\"",""));

                                    radioButton_Not_Ok.setVisibility(View.GONE);
                                    radioButton_NA.setVisibility(View.GONE);
                                    radioButton_Four.setVisibility(View.GONE);

                                    textView_radioNotOk_Value.setVisibility(View.GONE);
                                    textView_NA_Value.setVisibility(View.GONE);
                                    textView_radioFour_Value.setVisibility(View.GONE);
                                }
                                else if(len == 2)
                                {
                                    textView_Ok_Value.setText(parts[0].replaceAll("\\\\","").replaceAll("\"",""));
                                    textView_radioNotOk_Value.setText(parts[1].replaceAll("\\\\","").replaceAll("\"",""));

                                    radioButton_NA.setVisibility(View.GONE);
                                    radioButton_Four.setVisibility(View.GONE);

                                    textView_NA_Value.setVisibility(View.GONE);
                                    textView_radioFour_Value.setVisibility(View.GONE);
                                }
                                else if (len == 3)
                                {
                                    textView_Ok_Value.setText(parts[0].replaceAll("\\\\","").replaceAll("\"",""));
                                    textView_radioNotOk_Value.setText(parts[1].replaceAll("\\\\","").replaceAll("\"",""));
                                    textView_NA_Value.setText(parts[2].replaceAll("\\\\","").replaceAll("\"",""));

                                    radioButton_Four.setVisibility(View.GONE);
                                    textView_radioFour_Value.setVisibility(View.GONE);
                                }
                                else if (len == 4)
                                {
                                    textView_Ok_Value.setText(parts[0].replaceAll("\\\\","").replaceAll("\"",""));
                                    textView_radioNotOk_Value.setText(parts[1].replaceAll("\\\\","").replaceAll("\"",""));
                                    textView_NA_Value.setText(parts[2].replaceAll("\\\\","").replaceAll("\"",""));
                                    textView_radioFour_Value.setText(parts[3].replaceAll("\\\\","").replaceAll("\"",""));
                                }

                                // With an empty stored value nothing is checked. Otherwise the
                                // first option whose cleaned, trimmed text equals the value wins.
                                // If nothing matches, selected_index stays -1 and no button is
                                // checked.
                                if (!ResponseValue.isEmpty()){
                                    int selected_index = -1;
                                    // Only the first len options are compared, and the match index
                                    // maps onto the four buttons in order, Ok, Not Ok, NA and
                                    // Four.
                                    for (int j=0;j<len;j++){
                                        String response = parts[j];
                                        response = response.replaceAll("\"","");
                                        response = response.replaceAll("\\\\","");
                                        response = response.replaceAll("\"","");
                                        // ResponseValue is cleaned again on every pass; repeating
                                        // the removal changes nothing after the first pass.
                                        ResponseValue = ResponseValue.replaceAll("\\\\","");
                                        ResponseValue = ResponseValue.replaceAll("\"","");
                                        if (response.trim().equals(ResponseValue.trim())){
                                            selected_index = j;
                                            break;
                                        }
                                    }
                                    // This check happens before any listener is attached, so no
                                    // change listener fires and the checked state must be read
                                    // back in the second pass.
                                    switch (selected_index) {
                                        case 0:
                                            radioButton_Ok.setChecked(true);
                                            break;
                                        case 1:
                                            radioButton_Not_Ok.setChecked(true);
                                            break;
                                        case 2:
                                            radioButton_NA.setChecked(true);
                                            break;
                                        case 3:
                                            radioButton_Four.setChecked(true);
                                            break;
                                    }
                                }

                                linearLayout.addView(layout_three_radio_buttons, layoutParams);
                                // A choice row stores an empty value in its UIModel; its answer is
                                // taken from whichever button is checked.
                                uiModelViewHashMap.put(new UIModel(ResponseTypeID, i, ResponseTypeID, "", index++,""), layout_three_radio_buttons);
                                break;
                        }
                    }
                    View layout_remarks = layoutInflater.inflate(R.layout.remark_layout, null);
                    CustomEditText editText_remarks = layout_remarks.findViewById(R.id.editText_Remarks);
                    if (jsonObject.has("QuestionRemark")) {
                        editText_remarks.setText(jsonObject.getString("QuestionRemark"));
                        // The loaded remark is trimmed, while later edits are stored untrimmed by
                        // the watcher below.
                        questionResponsesModel.setQuestionRemark(editText_remarks.getText().toString().trim());
                    }
                    editText_remarks.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Updates the question model on every edit, so the remark is current
                            // whenever the model is posted.
                            questionResponsesModel.setQuestionRemark(editable.toString());
                        }
                    });
                    editText_remarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Runs on both gaining and losing focus, setting the window to show
                            // the keyboard and resize its content.
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        }
                    });
                    linearLayout.addView(layout_remarks, layoutParams);
                    // Type 111 marks the remarks row; no later loop handles 111, so the remark
                    // reaches the answers only through the question model.
                    uiModelViewHashMap.put(new UIModel(111, 0, 111, "", index++,""), layout_remarks);
                }
                catch (JSONException ex){
                    ex.printStackTrace();
                }
            }
        }

        // Second pass over the built rows, run after all of them exist. The answer list is filled
        // in the map's hash order, not on-screen order.
        for (HashMap.Entry<UIModel,View> view : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = view.getKey();
            View v = view.getValue();
            // A date answer starts with the UIModel's stored value and no option list.
            if (uiModel.fieldTypeID == 14) {
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseValue(uiModel.fieldName);
                answerResponse.setResponses(null);
                answerResponseArrayList.add(answerResponse);
                final CustomTextView textView_To_Date = v.findViewById(R.id.textView_To_Date);
                textView_To_Date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click passes this row's position, which onDateSet compares to find
                        // the row to update.
                        openDatePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeID == 15) {
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseValue(uiModel.fieldName);
                answerResponse.setResponses(null);
                answerResponseArrayList.add(answerResponse);
                final CustomTextView textView_Time = v.findViewById(R.id.textView_Time);
                textView_Time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openTimePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeID == 17) {
                final RadioButton radioButton_Ok = v.findViewById(R.id.radioOk);
                final RadioButton radioButton_Not_Ok = v.findViewById(R.id.radioNotOk);
                final RadioButton radioButton_NA = v.findViewById(R.id.radioNA);
                final RadioButton radioButton_Four = v.findViewById(R.id.radioFour);

                final CustomTextView textView_Ok_Value = v.findViewById(R.id.textView_Ok_Value);
                final CustomTextView textView_radioNotOk_Value = v.findViewById(R.id.textView_radioNotOk_Value);
                final CustomTextView textView_radioFour_Value = v.findViewById(R.id.textView_radioFour_Value);
                final CustomTextView textView_NA_Value = v.findViewById(R.id.textView_NA_Value);

                // Declared final so the button listeners can capture it; because the same object
                // sits in answerResponseArrayList, every later click updates the listed answer
                // directly.
                final AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.fieldTypeID + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setOrdering(uiModel.ordering);


                // Captures the selection made while the row was built, since the listeners below
                // were not attached then.
                if(radioButton_Ok.isChecked()) {
                    answerResponse.setResponseValue(textView_Ok_Value.getText().toString().trim());
                } else if(radioButton_Not_Ok.isChecked()) {
                    answerResponse.setResponseValue(textView_radioNotOk_Value.getText().toString().trim());
                } else if(radioButton_NA.isChecked()) {
                    answerResponse.setResponseValue(textView_NA_Value.getText().toString().trim());
                } else if(radioButton_Four.isChecked()) {
                    answerResponse.setResponseValue(textView_radioFour_Value.getText().toString().trim());
                }
                // The four listeners keep only one button checked. Unchecking the others calls
                // their listeners with isChecked false, which do nothing, so the calls do not loop
                // back.
                radioButton_Ok.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView_Ok_Value.getText().toString().trim());
                            radioButton_Not_Ok.setChecked(!isChecked);
                            radioButton_NA.setChecked(!isChecked);
                            radioButton_Four.setChecked(!isChecked);
                        }
                    }
                });
                radioButton_Not_Ok.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView_radioNotOk_Value.getText().toString().trim());
                            radioButton_Ok.setChecked(!isChecked);
                            radioButton_NA.setChecked(!isChecked);
                            radioButton_Four.setChecked(!isChecked);
                        }
                    }
                });
                radioButton_NA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView_NA_Value.getText().toString().trim());
                            radioButton_Ok.setChecked(!isChecked);
                            radioButton_Not_Ok.setChecked(!isChecked);
                            radioButton_Four.setChecked(!isChecked);
                        }
                    }
                });
                radioButton_Four.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView_radioFour_Value.getText().toString().trim());
                            radioButton_Ok.setChecked(!isChecked);
                            radioButton_Not_Ok.setChecked(!isChecked);
                            radioButton_NA.setChecked(!isChecked);
                        }
                    }
                });

                // The option list drops trailing blank labels by checking from the last label
                // back. For example, labels Yes, No, blank, blank give {Yes, No}, while A, blank,
                // C, blank give {A, blank, C}, because only the fourth is blank at the end.
                if (textView_radioNotOk_Value.getText().toString().trim().isEmpty() && textView_NA_Value.getText().toString().trim().isEmpty() && textView_radioFour_Value.getText().toString().trim().isEmpty()) {
                    String[] responses = {textView_Ok_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);
                }
                else
                {
                    if (textView_NA_Value.getText().toString().trim().isEmpty() && textView_radioFour_Value.getText().toString().trim().isEmpty()) {
                        String[] responses = {textView_Ok_Value.getText().toString().trim(), textView_radioNotOk_Value.getText().toString().trim()};
                        answerResponse.setResponses(responses);
                    }
                    else
                    {
                        if (textView_radioFour_Value.getText().toString().trim().isEmpty()) {
                            String[] responses = {textView_Ok_Value.getText().toString().trim(), textView_radioNotOk_Value.getText().toString().trim(), textView_NA_Value.getText().toString().trim()};
                            answerResponse.setResponses(responses);
                        }
                        else
                        {
                            String[] responses = {textView_Ok_Value.getText().toString().trim(), textView_radioNotOk_Value.getText().toString().trim(), textView_NA_Value.getText().toString().trim(),textView_radioFour_Value.getText().toString().trim()};
                            answerResponse.setResponses(responses);
                        }
                    }
                }

                answerResponseArrayList.add(answerResponse);

            }
            else if(uiModel.fieldTypeID == 13)
            {
                // Text rows are staged with the required flag false. These entries matter mainly
                // because they make integerStringHashMap non-empty, which lets setUserVisibleHint
                // run its rebuild.
                CustomEditText editText_Challan_No = v.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText_Challan_No.getText().toString());
                integerStringHashMap.put(tempModel, editText_Challan_No.getText().toString());
            }
            else if(uiModel.fieldTypeID == 16)
            {
                CustomEditText editText_Challan_No = v.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText_Challan_No.getText().toString());
                integerStringHashMap.put(tempModel, editText_Challan_No.getText().toString());
            }
        }
    }

    /**
     * Stores the row position for the shared startDate listener and opens the dialog on
     * myCalendarStartDate's day, month and year.
     */
    private void openDatePicker(int position){
        datePosition = position;
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * One listener serves every date row; datePosition, set just before the dialog opens, decides
     * which row receives the result.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear counts from zero, so one is added for display; myCalendarStartDate keeps
            // the zero-based value as Calendar expects.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Day and month are padded to two digits. For example, dayOfMonth 5 and monthOfYear 2
            // give 05/03 followed by the year.
            String date = (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
            String month = (startMonth < 10 ? "0" + startMonth : "" + startMonth);
            for (HashMap.Entry<UIModel, View> hashMap : uiModelViewHashMap.entrySet()) {
                UIModel uiModel = hashMap.getKey();
                if (uiModel.fieldTypeID == 14) {
                    View v = hashMap.getValue();
                    CustomTextView textView_To_Date = v.findViewById(R.id.textView_To_Date);
                    if (datePosition == uiModel.position) {
                        textView_To_Date.setText(date + "/" + month + "/" + year);
                        TempModel tempModel = new TempModel();
                        tempModel.setReuqired(false);
                        tempModel.setId(uiModel.additionalFieldTypeId);
                        tempModel.setValue(textView_To_Date.getText().toString());
                        tempModel.setFieldTypeName(uiModel.fieldName);
                        // The staged entry is not used as is: setUserVisibleHint clears the map
                        // and re-reads the date from this text view.
                        integerStringHashMap.put(tempModel, textView_To_Date.getText().toString());
                    }
                }
            }
        }
    };

    /**
     * Opens a 24-hour time picker on the current hour and minute and writes the result into the
     * row whose position matches timePosition.
     */
    private void openTimePicker(int position){
        timePosition = position;
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // The seconds are read once when the dialog opens, and that same value is appended to
        // whatever time is picked.
        int second = c.get(Calendar.SECOND);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                for (HashMap.Entry<UIModel, View> hashMap : uiModelViewHashMap.entrySet()) {
                    UIModel uiModel = hashMap.getKey();
                    if (uiModel.fieldTypeID == 15) {
                        View v = hashMap.getValue();
                        CustomTextView textView_Time = v.findViewById(R.id.textView_Time);
                        if (timePosition == uiModel.position) {
                            // Parts are not padded; hour 9, minute 5 and second 7 give 9:5:7.
                            textView_Time.setText(selectedHour + ":" + selectedMinute + ":" + second);
                            TempModel tempModel = new TempModel();
                            tempModel.setReuqired(false);
                            tempModel.setId(uiModel.additionalFieldTypeId);
                            tempModel.setValue(textView_Time.getText().toString());
                            tempModel.setFieldTypeName(uiModel.fieldName);
                            integerStringHashMap.put(tempModel, textView_Time.getText().toString());
                        }
                    }
                }
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        mTimePicker.show();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the shared model so it stops holding this fragment once the view is
        // gone.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Receives notifications from the shared checklist model while the view exists; the body takes
     * no action.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Runs only if something was staged, from text or numeric rows at build time or from a
            // picked date or time; otherwise date and time answers keep their starting values.
            if (integerStringHashMap != null && integerStringHashMap.size() > 0){
                // Emptied first so checkForEdittextValues can restage every text, numeric, date
                // and time row from its current view.
                integerStringHashMap.clear();
                checkForEdittextValues();
                // Walks backward so removing an element does not shift the elements still to be
                // checked.
                for (int i = answerResponseArrayList.size()-1;i>=0;i--){
                    // Drops all text, numeric, date and time answers, so only choice answers
                    // remain before the staged values are added back.
                    if ((Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 13 || Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 16) || (Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 14 || (Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 15))){
                        answerResponseArrayList.remove(i);
                    }
                }

                // Re-adds one answer per staged entry. Every entry staged by
                // checkForEdittextValues has the required flag set, so each of them is added.
                for (HashMap.Entry<TempModel, String> entry: integerStringHashMap.entrySet()) {
                    TempModel key = entry.getKey();
                    if (key.getId() == 16) {
                        if (key.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(key.getId() + "");
                            answerResponse.setResponseTypeName(key.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(key.getOrdering());
                            answerResponseArrayList.add(answerResponse);
                        }
                    }else if(key.getId() == 13){
                        if (key.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(key.getId() + "");
                            answerResponse.setResponseTypeName(key.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(key.getOrdering());
                            answerResponseArrayList.add(answerResponse);
                        }
                    }
                    else if(key.getId() == 13){
                        if (key.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(key.getId() + "");
                            answerResponse.setResponseTypeName(key.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(key.getOrdering());
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (key.getId() == 14){
                        if (key.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(key.getId() + "");
                            answerResponse.setResponseTypeName(key.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(key.getOrdering());
                            answerResponseArrayList.add(answerResponse);
                        }
                    }else if (key.getId() == 15){
                        if (key.isReuqired()){
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(key.getId() + "");
                            answerResponse.setResponseTypeName(key.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(key.getOrdering());
                            answerResponseArrayList.add(answerResponse);
                        }
                    }
                }
            }
            // Runs on every hide, whether or not the rebuild above ran, so the list order flips
            // each time the page is hidden.
            Collections.reverse(answerResponseArrayList);
            // Guards the case where the pager hides the page before onCreateView created the
            // model.
            if (questionResponsesModel != null){
                questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                // Posts the whole question model to EventBus subscribers; the answer list is set
                // on it just before.
                EventBus.getDefault().post(questionResponsesModel);
            }
        }
    }

    /**
     * Restages every text, numeric, date and time row from its current view content, marking each
     * entry required and as a text field and naming it with the UIModel's stored value.
     * setUserVisibleHint calls it right after clearing integerStringHashMap.
     */
    private void checkForEdittextValues() {
        for (HashMap.Entry<UIModel, View> hashMap : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = hashMap.getKey();
            if (uiModel.fieldTypeID == 16) {
                View v = hashMap.getValue();
                // Text and numeric rows share the editText_Challan_No id, so the same lookup
                // serves both branches.
                CustomEditText editText_Challan_No = v.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText_Challan_No.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                integerStringHashMap.put(tempModel, editText_Challan_No.getText().toString());
            } else if (uiModel.fieldTypeID == 13){
                View v = hashMap.getValue();
                CustomEditText editText_Challan_No = v.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText_Challan_No.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                integerStringHashMap.put(tempModel, editText_Challan_No.getText().toString());
            } else if (uiModel.fieldTypeID == 14){
                View v = hashMap.getValue();
                CustomTextView textView_To_Date = v.findViewById(R.id.textView_To_Date);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(textView_To_Date.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                integerStringHashMap.put(tempModel, textView_To_Date.getText().toString());
            }else if (uiModel.fieldTypeID == 15){
                View v = hashMap.getValue();
                CustomTextView textView_Time = v.findViewById(R.id.textView_Time);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(textView_Time.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                integerStringHashMap.put(tempModel, textView_Time.getText().toString());
            }
        }
    }
}
