/*
 * Builds one checklist question's answer form at runtime and sends the collected answers over
 * EventBus when the page is hidden. onCreateView reads the Bundle arguments and the question's
 * JSON, then adds a header, one input block per response definition (option buttons, text,
 * numeric, date, time) and a remarks box to a vertical LinearLayout inside a ScrollView. A second
 * pass over the built views adds listeners and seeds answer records. Date and time pickers write
 * their values into a shared map. setUserVisibleHint(false) merges the text, numeric, date and
 * time values with the option answers, sorts them by sequence number and posts the
 * QuestionResponsesModel.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.create;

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
 * Registers as an Observer of the shared CreateChecklistObservationModel while its view exists,
 * but update does nothing, so notifications have no effect here.
 */
public class ChecklistGroupsDiscussionQuestionOneFragment extends Fragment implements Observer {

    private CreateChecklistObservationModel createChecklistObservationModel;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LayoutInflater layoutInflater;
    private ViewPager viewPager;
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout linearLayout;
    private View view;
    private ScrollView scrollView;
    /**
     * Each generated input block keyed by its UIModel, so later passes can find the views for a
     * field by type and position. It is a HashMap, so iterating it does not follow the order the
     * fields were added.
     */
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();
    /**
     * Answer records for this question: option-button answers plus text, numeric, date and time
     * entries, which setUserVisibleHint rebuilds before posting.
     */
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();
    /**
     * Running counter passed to each new UIModel; incremented once per block, the remarks box
     * included, and reset in onCreateView.
     */
    private int index = 0;
    private QuestionResponsesModel questionResponsesModel;
    /**
     * Current values of the text, numeric, date and time fields, keyed by a TempModel that holds
     * the field's type ID, name, sequence number and a required flag.
     */
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();
    /**
     * Shared by every date field, so each date dialog opens on the last date picked in any of
     * them.
     */
    private Calendar myCalendarStartDate;
    private int startMonth;
    /**
     * The position of the field whose picker is open; the dialog callbacks use it to choose which
     * view gets the picked value.
     */
    private int timePosition, datePosition;

    public ChecklistGroupsDiscussionQuestionOneFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container must be a ViewPager; any other parent makes this cast throw
        // ClassCastException.
        viewPager = (ViewPager) container;
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView, so the shared model drops this fragment
        // once its view is gone.
        createChecklistObservationModel.addObserver(this);
        questionResponsesModel = new QuestionResponsesModel();
        // The fields outlive the view, so a ViewPager that builds the view again would otherwise
        // keep views and answers from the earlier layout next to the new ones.
        uiModelViewHashMap.clear();
        integerStringHashMap.clear();
        answerResponseArrayList = new ArrayList<>();
        index = 0;
        layoutInflater = inflater;
        myCalendarStartDate = Calendar.getInstance();
        initializeUI();

        // The ScrollView made in initializeUI is the fragment's root view; container is not used
        // as a parent for inflation.
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {

        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // One LayoutParams object is shared by the scroll view and every child added later;
        // setMargins takes pixels, so the 20 and 3 margins do not scale with screen density.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout, layoutParams);
        parseDataForFieldsGeneration();
    }

    /**
     * Without a Bundle holding "data", only the generic pass at the end runs, over an empty map,
     * and the page stays blank.
     */
    private void parseDataForFieldsGeneration() {

        JSONArray fieldMetaArray;
        JSONObject tempObject;

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                try {
                    // Bundle.getInt returns 0 when "index" is missing, so the indexing then
                    // becomes "0".
                    questionResponsesModel.setIndexing(String.valueOf(bundle.getInt("index")));
                    if (bundle.containsKey("groupName")) {
                        View view = layoutInflater.inflate(R.layout.group_name_layout, null);
                        CustomTextView textView = view.findViewById(R.id.textView_Checklist_Group_Name);
                        textView.setText(bundle.getString("groupName"));
                        questionResponsesModel.setGroupName(bundle.getString("groupName"));
                        linearLayout.addView(view, layoutParams);
                    }

                    if (bundle.containsKey("subGroupName")) {
                        View view = layoutInflater.inflate(R.layout.subgroup_name_layout, null);
                        CustomTextView textView = view.findViewById(R.id.textView_Checklist_Sub_Group_Name);
                        textView.setText(bundle.getString("subGroupName"));
                        questionResponsesModel.setSubGroupName(bundle.getString("subGroupName"));
                        linearLayout.addView(view, layoutParams);
                    }

                    // The "data" string must be a JSON object with CheckListQuestionID, Question
                    // and CheckListDefinationList; a missing key throws JSONException and stops
                    // building at that point.
                    JSONObject fieldMetaObjectData = new JSONObject(bundle.getString("data"));
                    View view = layoutInflater.inflate(R.layout.question_name_layout, null);

                    CustomTextView customTextView = view.findViewById(R.id.textView_Question_Name);
                    questionResponsesModel.setQuestionID(fieldMetaObjectData.getString("CheckListQuestionID"));
                    customTextView.setText(fieldMetaObjectData.getString("Question"));
                    questionResponsesModel.setQuestionName(fieldMetaObjectData.getString("Question"));
                    linearLayout.addView(view, layoutParams);

                    view = layoutInflater.inflate(R.layout.response_label_layout, null);
                    linearLayout.addView(view, layoutParams);

                    fieldMetaArray = fieldMetaObjectData.getJSONArray("CheckListDefinationList");

                    // Each definition adds one block in array order; a ResponseTypeID outside 13
                    // to 17 matches no case and adds nothing.
                    for (int loop = 0, count = fieldMetaArray.length(); loop < count; loop++) {

                        tempObject = fieldMetaArray.getJSONObject(loop);

                        int responseTypeID = tempObject.getInt("ResponseTypeID");
                        String responseTypeName = tempObject.getString("ResponseTypeName");
                        String sequenceNo = tempObject.getString("SequenceNo");
                        // 13 text, 14 date, 15 time, 16 numeric, 17 option buttons
                        switch (responseTypeID) {
                            case 17:
                                // Options are read element by element from the JSON array, so an
                                // option that contains a comma stays whole. The label lines strip
                                // quotes and backslashes. An empty array gives one empty element,
                                // so length is 1.
                                JSONArray responseOptionJsonArray = tempObject.getJSONObject("ResponseOptions").getJSONArray("ResponseOptions");
                                String[] responseOptionArray = new String[Math.max(1, responseOptionJsonArray.length())];
                                responseOptionArray[0] = "";
                                for (int opt = 0; opt < responseOptionJsonArray.length(); opt++) {
                                    responseOptionArray[opt] = responseOptionJsonArray.getString(opt);
                                }

                                // One layout holds four buttons with a label each, and the option
                                // count decides how many stay visible.
                                View threeRadiosView = layoutInflater.inflate(R.layout.three_radio_buttons_layout, null);

                                final RadioGroupPlus threeRadioButtonsRadioGroupPlus = threeRadiosView.findViewById(R.id.radio_group_plus);
                                final RadioButton radioButtonThreeOk = threeRadiosView.findViewById(R.id.radioOk);
                                final RadioButton radioButtonThreeNotOk = threeRadiosView.findViewById(R.id.radioNotOk);
                                final RadioButton radioButtonThreeNA = threeRadiosView.findViewById(R.id.radioNA);
                                final RadioButton fourRadioButton = threeRadiosView.findViewById(R.id.radioFour);
                                final CustomTextView customTextViewThreeOk = threeRadiosView.findViewById(R.id.textView_Ok_Value);
                                final CustomTextView customTextViewThreeNotOk = threeRadiosView.findViewById(R.id.textView_radioNotOk_Value);
                                final CustomTextView customTextViewThreeNA = threeRadiosView.findViewById(R.id.textView_NA_Value);
                                final CustomTextView customTextViewFour = threeRadiosView.findViewById(R.id.textView_radioFour_Value);

                                customTextViewThreeOk.setSelected(true);
                                customTextViewThreeNotOk.setSelected(true);
                                customTextViewThreeNA.setSelected(true);
                                customTextViewFour.setSelected(true);


                                // Two options, for example, set the first two labels and hide the
                                // third and fourth button and label. More than four options match
                                // no branch, so no label is set and no button is hidden.
                                if (responseOptionArray.length == 1) {

                                    customTextViewThreeOk.setText(responseOptionArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    radioButtonThreeNotOk.setVisibility(View.GONE);
                                    radioButtonThreeNA.setVisibility(View.GONE);
                                    fourRadioButton.setVisibility(fourRadioButton.GONE);
                                    customTextViewThreeNotOk.setVisibility(View.GONE);
                                    customTextViewThreeNA.setVisibility(View.GONE);
                                    customTextViewFour.setVisibility(fourRadioButton.GONE);
                                } else if (responseOptionArray.length == 2) {
                                    customTextViewThreeOk.setText(responseOptionArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    customTextViewThreeNotOk.setText(responseOptionArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    radioButtonThreeNA.setVisibility(View.GONE);
                                    fourRadioButton.setVisibility(fourRadioButton.GONE);
                                    customTextViewThreeNA.setVisibility(View.GONE);
                                    customTextViewFour.setVisibility(fourRadioButton.GONE);
                                } else if (responseOptionArray.length == 3) {

                                    customTextViewThreeOk.setText(responseOptionArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    customTextViewThreeNotOk.setText(responseOptionArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    customTextViewThreeNA.setText(responseOptionArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    fourRadioButton.setVisibility(fourRadioButton.GONE);
                                    customTextViewFour.setVisibility(fourRadioButton.GONE);
                                } else if (responseOptionArray.length == 4) {

                                    customTextViewThreeOk.setText(responseOptionArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    customTextViewThreeNotOk.setText(responseOptionArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    customTextViewThreeNA.setText(responseOptionArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    customTextViewFour.setText(responseOptionArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                }

                                // The block is added before it is stored, so its place on screen
                                // follows the definition order even though the map does not keep
                                // that order.
                                linearLayout.addView(threeRadiosView, layoutParams);
                                final UIModel uiModel = new UIModel(responseTypeID, loop, responseTypeID, responseTypeName, index++, sequenceNo);
                                uiModelViewHashMap.put(uiModel, threeRadiosView);
                                break;
                            case 13:
                                // The text block is stored with no listener;
                                // checkForEdittextValues reads its edit text when the page is
                                // hidden.
                                view = layoutInflater.inflate(R.layout.text_layout, null);

                                CustomTextView textView_Challan_Number_Label = view.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText editText_Challan_No = view.findViewById(R.id.editText_Challan_No);

                                linearLayout.addView(view, layoutParams);
                                uiModelViewHashMap.put(new UIModel(responseTypeID, loop, responseTypeID, responseTypeName, index++, sequenceNo), view);
                                break;

                            case 16:

                                // The numeric layout uses the same editText_Challan_No id as the
                                // text layout, so the later passes read both types through one
                                // lookup.
                                view = layoutInflater.inflate(R.layout.numeric_layout, null);

                                CustomTextView textView_Challan_Number_Label_Amount = view.findViewById(R.id.textView_Challan_Number_Label);

                                linearLayout.addView(view, layoutParams);
                                uiModelViewHashMap.put(new UIModel(responseTypeID, loop, responseTypeID, responseTypeName, index++, sequenceNo), view);
                                break;

                            case 14:
                                // The date label shows the response type name; the clickable date
                                // text gets its listener in the second pass below.
                                view = layoutInflater.inflate(R.layout.date_layout, null);

                                CustomTextView textView_To_Date_Label = view.findViewById(R.id.textView_To_Date_Label);
                                textView_To_Date_Label.setText(responseTypeName);
                                linearLayout.addView(view, layoutParams);
                                uiModelViewHashMap.put(new UIModel(responseTypeID, loop, responseTypeID, responseTypeName, index++, sequenceNo), view);
                                break;

                            case 15:
                                view = layoutInflater.inflate(R.layout.time_layout, null);

                                CustomTextView textView_Time_Label = view.findViewById(R.id.textView_Time_Label);
                                textView_Time_Label.setText(responseTypeName);
                                linearLayout.addView(view, layoutParams);
                                uiModelViewHashMap.put(new UIModel(responseTypeID, loop, responseTypeID, responseTypeName, index++, sequenceNo), view);
                                break;

                        }
                    }

                    // The remarks box goes after all response blocks, so it is always the last
                    // block on the page.
                    view = layoutInflater.inflate(R.layout.remark_layout, null);

                    CustomEditText editText_Remarks = view.findViewById(R.id.editText_Remarks);

                    editText_Remarks.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The remark reaches the model through this watcher on each edit, not
                            // through the answer list.
                            questionResponsesModel.setQuestionRemark(s.toString());
                        }
                    });

                    editText_Remarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Setting the window to show the keyboard and resize keeps the remarks
                            // box in view when it is at the foot of a long form.
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        }
                    });

                    linearLayout.addView(view, layoutParams);
                    // The remarks block gets a fixed sequence number of "100" and type 111, which
                    // none of the type checks in the later passes match.
                    uiModelViewHashMap.put(new UIModel(111, 0, 111, "Edittext", index++, "100"), view);

                } catch (JSONException e) {
                    // On bad JSON the error is only printed; the blocks added before the failure
                    // stay, and the second pass still wires them.
                    e.printStackTrace();
                }
            }
        }

        // Second pass: after all blocks exist, this loop attaches behaviour and seeds records by
        // the type stored in each UIModel key. Because the map is a HashMap, records are added in
        // hash order, which is why setUserVisibleHint sorts them before posting.
        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
            final UIModel uiModel = entry.getKey();
            if (uiModel.fieldTypeID == 14) {
                final View view = entry.getValue();
                // A date record starts with an empty value; the picked date reaches the posted
                // list only when setUserVisibleHint rebuilds it from the map.
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID("" + uiModel.additionalFieldTypeId);
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setResponseValue("");
                answerResponse.setResponses(null);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);
                answerResponseArrayList.add(answerResponse);

                view.findViewById(R.id.textView_To_Date).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The UIModel position tells the dialog callback which date field opened
                        // it.
                        openDatePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeID == 15) {
                final View view = entry.getValue();
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID("" + uiModel.additionalFieldTypeId);
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setResponseValue("");
                answerResponse.setResponses(null);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);
                answerResponseArrayList.add(answerResponse);

                view.findViewById(R.id.textView_Time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Like the date fields, the time field passes its stored position so the
                        // dialog writes to the right view.
                        openTimePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeID == 17) {

                final View view = entry.getValue();
                final RadioButton radioButtonThreeOk = view.findViewById(R.id.radioOk);
                final RadioButton radioButtonThreeNotOk = view.findViewById(R.id.radioNotOk);
                final RadioButton radioButtonThreeNA = view.findViewById(R.id.radioNA);
                final RadioButton fourRadioButton = view.findViewById(R.id.radioFour);
                final CustomTextView customTextViewThreeOk = view.findViewById(R.id.textView_Ok_Value);
                final CustomTextView customTextViewThreeNotOk = view.findViewById(R.id.textView_radioNotOk_Value);
                final CustomTextView customTextViewThreeNA = view.findViewById(R.id.textView_NA_Value);
                final CustomTextView customTextViewFour = view.findViewById(R.id.textView_radioFour_Value);


                // One record is shared by the four listeners below and added to the list once, so
                // a later check changes the value in the listed record itself.
                final AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID("" + uiModel.fieldTypeID);
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);

                // Checking one button sets the record's value to its label's trimmed text and
                // unchecks the other three; their listeners then see isChecked false and do
                // nothing, so the calls do not loop.
                radioButtonThreeOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked) {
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
                        if(isChecked) {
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
                        if(isChecked) {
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
                        if(isChecked) {
                            answerResponse.setResponseValue(customTextViewFour.getText().toString().trim());
                            radioButtonThreeOk.setChecked(!isChecked);
                            radioButtonThreeNotOk.setChecked(!isChecked);
                            radioButtonThreeNA.setChecked(!isChecked);
                        }
                    }
                });

                // The offered options are the labels with trailing blanks left out. With labels
                // "Yes", "No", "", "" the second test passes and the array is {"Yes", "No"}; with
                // "Yes" and three blanks only {"Yes"} is kept.
                if (customTextViewThreeNotOk.getText().toString().trim().isEmpty() &&
                        customTextViewThreeNA.getText().toString().trim().isEmpty() &&
                        customTextViewFour.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{customTextViewThreeOk.getText().toString().trim()});
                } else {
                    if (customTextViewThreeNA.getText().toString().trim().isEmpty() &&
                            customTextViewFour.getText().toString().trim().isEmpty()) {
                        answerResponse.setResponses(new String[]{customTextViewThreeOk.getText().toString().trim(),
                                customTextViewThreeNotOk.getText().toString().trim()});
                    } else {
                        if (customTextViewFour.getText().toString().trim().isEmpty()) {
                            answerResponse.setResponses(new String[]{customTextViewThreeOk.getText().toString().trim(),
                                    customTextViewThreeNotOk.getText().toString().trim(), customTextViewThreeNA.getText().toString().trim()});
                        } else {
                            answerResponse.setResponses(new String[]{customTextViewThreeOk.getText().toString().trim(),
                                    customTextViewThreeNotOk.getText().toString().trim(), customTextViewThreeNA.getText().toString().trim(),
                                    customTextViewFour.getText().toString().trim()});
                        }
                    }

                }

                // Until a button is checked, the record's value stays as AnswerResponse leaves it,
                // while its options are already set.
                answerResponseArrayList.add(answerResponse);


            } else if (uiModel.fieldTypeID == 13) {
                final View view = entry.getValue();

                CustomEditText editText_Challan_No = view.findViewById(R.id.editText_Challan_No);

                // The text field is recorded with required false; setUserVisibleHint rebuilds only
                // from entries marked required, so these seed values make the map non-empty rather
                // than being posted.
                TempModel temp = new TempModel();
                temp.setReuqired(false);
                temp.setId(uiModel.additionalFieldTypeId);
                temp.setValue(editText_Challan_No.getText().toString());
                temp.setFieldTypeName(uiModel.fieldName);
                temp.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(temp, editText_Challan_No.getText().toString());

            } else if (uiModel.fieldTypeID == 16) {
                final View view = entry.getValue();

                CustomEditText editText_Challan_No = view.findViewById(R.id.editText_Challan_No);
                TempModel temp = new TempModel();
                temp.setReuqired(false);
                temp.setId(uiModel.additionalFieldTypeId);
                temp.setValue(editText_Challan_No.getText().toString());
                temp.setFieldTypeName(uiModel.fieldName);
                temp.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(temp, editText_Challan_No.getText().toString());

            }
        }
    }

    /**
     * Shared by every date field's dialog; datePosition, set in openDatePicker, picks the field
     * that receives the date.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // DatePicker months run from 0, so 1 is added for display; the Calendar keeps the
            // 0-based value.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dayOfMonthss;
            String monthOfYearss;

            // Day and month get a leading zero: day 5 and monthOfYear 2 give "05/03/" followed by
            // the year.
            if (dayOfMonth < 10) {
                dayOfMonthss = "0" + dayOfMonth;
            } else {
                dayOfMonthss = "" + dayOfMonth;
            }
            if (startMonth < 10) {
                monthOfYearss = "0" + startMonth;
            } else {
                monthOfYearss = "" + startMonth;
            }

            // Only the date field whose position equals datePosition is updated; others are left
            // as they are.
            for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                UIModel model = entry.getKey();
                if (model.fieldTypeID == 14) {
                    View viewT = entry.getValue();
                    CustomTextView textView_To_Date = viewT.findViewById(R.id.textView_To_Date);

                    if (datePosition == model.position) {
                        textView_To_Date.setText(dayOfMonthss + "/" + monthOfYearss + "/" + year);

                        TempModel temp = new TempModel();
                        temp.setReuqired(false);
                        temp.setId(model.additionalFieldTypeId);
                        temp.setValue(textView_To_Date.getText().toString());
                        temp.setFieldTypeName(model.fieldName);
                        temp.setSequenceNo(model.sequenceNo);
                        // The picked date is stored with required false, so it makes the map
                        // non-empty but is itself replaced when setUserVisibleHint reads the view
                        // again.
                        integerStringHashMap.put(temp, textView_To_Date.getText().toString());
                    }
                }
            }
        }

    };

    /**
     * The dialog opens on myCalendarStartDate, which is today for the first pick and the last
     * picked date after that.
     */
    private void openDatePicker(int position) {
        this.datePosition = position;

        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate
                .get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void openTimePicker(int position) {

        this.timePosition = position;

        // Hour and minute seed the dialog; the second is taken when the dialog opens and is added
        // to the text, because the picker gives only hour and minute.
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        int second = mcurrentTime.get(Calendar.SECOND);

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timepicker, int selectedHour,
                                          int selectedMinute) {

                        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                            UIModel model = entry.getKey();
                            if (model.fieldTypeID == 15) {
                                View view = entry.getValue();
                                CustomTextView textView_Time = view.findViewById(R.id.textView_Time);

                                if (timePosition == model.position) {
                                    // Parts are not zero-padded: hour 9, minute 5 and second 7
                                    // give "9:5:7".
                                    textView_Time.setText(selectedHour + ":" + selectedMinute + ":" + second);

                                    TempModel temp = new TempModel();
                                    temp.setReuqired(false);
                                    temp.setId(model.additionalFieldTypeId);
                                    temp.setValue(textView_Time.getText().toString());
                                    temp.setFieldTypeName(model.fieldName);
                                    temp.setSequenceNo(model.sequenceNo);
                                    integerStringHashMap.put(temp, textView_Time.getText().toString());
                                }
                            }
                        }
                    }
                }, hour, minute, true);
        // The final true argument above makes the picker use a 24-hour clock.
        timePickerDialog.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        timePickerDialog.show();
    }

    /**
     * A ViewPager calls this as pages change; only the call that hides this page collects and
     * posts answers. It can also be called before onCreateView, which the null check on
     * questionResponsesModel below allows for.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {

            // When the map is empty (no text or numeric field and no date or time picked), this
            // rebuild is skipped and the list is posted as seeded, date and time records still
            // holding empty values.
            if (integerStringHashMap != null && integerStringHashMap.size() > 0) {
                integerStringHashMap.clear();
                // Clearing first and then reading every field from its view gives one required
                // entry per field with its current text, dropping the seeds and earlier picks.
                checkForEdittextValues();

                // Walking from the end lets remove(loop) shift only entries already checked. Only
                // option-button records stay, so the entries added below do not duplicate.
                for (int loop = answerResponseArrayList.size() - 1; loop >= 0; loop--) {
                    if (Integer.parseInt(answerResponseArrayList.get(loop).getResponseTypeID()) == 13 ||
                            Integer.parseInt(answerResponseArrayList.get(loop).getResponseTypeID()) == 16 ||
                            Integer.parseInt(answerResponseArrayList.get(loop).getResponseTypeID()) == 14 ||
                            Integer.parseInt(answerResponseArrayList.get(loop).getResponseTypeID()) == 15) {
                        answerResponseArrayList.remove(loop);
                    }
                }

                // Each required entry becomes a record whose type ID is its TempModel id, with no
                // options list.
                for (Map.Entry<TempModel, String> entry : integerStringHashMap.entrySet()) {
                    TempModel model = entry.getKey();
                    if (model.getId() == 16) {

                        if (model.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID("" + model.getId());
                            answerResponse.setResponseTypeName(model.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(model.getOrdering());
                            answerResponse.setSequenceNo(model.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (model.getId() == 13) {

                        if (model.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID("" + model.getId());
                            answerResponse.setResponseTypeName(model.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(model.getOrdering());
                            answerResponse.setSequenceNo(model.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (model.getId() == 13) {

                        if (model.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID("" + model.getId());
                            answerResponse.setResponseTypeName(model.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(model.getOrdering());
                            answerResponse.setSequenceNo(model.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (model.getId() == 14) {

                        if (model.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID("" + model.getId());
                            answerResponse.setResponseTypeName(model.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(model.getOrdering());
                            answerResponse.setSequenceNo(model.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (model.getId() == 15) {

                            if (model.isReuqired()) {
                                AnswerResponse answerResponse = new AnswerResponse();
                                answerResponse.setResponseTypeID("" + model.getId());
                                answerResponse.setResponseTypeName(model.getFieldTypeName());
                                answerResponse.setResponseValue(entry.getValue());
                                answerResponse.setResponses(null);
                                answerResponse.setOrdering(model.getOrdering());
                                answerResponse.setSequenceNo(model.getSequenceNo());
                                answerResponseArrayList.add(answerResponse);
                            }
                    }
                }
            }

            // Sorting by sequence number puts records back in definition order after the
            // hash-ordered passes, for example "1", "2", "3".
            Collections.sort(answerResponseArrayList, new Comparator<AnswerResponse>() {

                @Override
                public int compare(AnswerResponse obj1, AnswerResponse obj2) {
                    // Each sequence number is parsed as an Integer, so a non-numeric value throws
                    // NumberFormatException here.
                    return new Integer(obj1.getSequenceNo()).compareTo(new Integer(obj2.getSequenceNo()));
                }
            });

            // The posted model carries the indexing, group names, question, remark and the sorted
            // answers; a receiver on EventBus gets it each time the page is hidden.
            if (questionResponsesModel != null) {
                questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                EventBus.getDefault().post(questionResponsesModel);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Reads every text, numeric, date and time field straight from its view, marking each entry
     * required, so setUserVisibleHint posts what is on screen at that moment, even text typed with
     * no listener.
     */
    private void checkForEdittextValues() {
        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
            final UIModel uiModel = entry.getKey();

            if (uiModel.fieldTypeID == 16) {
                final View view = entry.getValue();

                CustomEditText editText_Challan_No = view.findViewById(R.id.editText_Challan_No);
                TempModel temp = new TempModel();
                // Required true is the flag setUserVisibleHint checks before turning an entry into
                // an answer record.
                temp.setReuqired(true);
                temp.setId(uiModel.additionalFieldTypeId);
                temp.setValue(editText_Challan_No.getText().toString());
                temp.setFieldTypeName(uiModel.fieldName);
                temp.setTextfield(true);
                temp.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(temp, editText_Challan_No.getText().toString());
            } else if (uiModel.fieldTypeID == 13) {
                final View view = entry.getValue();

                CustomEditText editText_Challan_No = view.findViewById(R.id.editText_Challan_No);
                TempModel temp = new TempModel();
                temp.setReuqired(true);
                temp.setId(uiModel.additionalFieldTypeId);
                temp.setValue(editText_Challan_No.getText().toString());
                temp.setFieldTypeName(uiModel.fieldName);
                temp.setTextfield(true);
                temp.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(temp, editText_Challan_No.getText().toString());
            } else if (uiModel.fieldTypeID == 14) {
                final View view = entry.getValue();

                // Date and time fields are read from their display text, so a field never picked
                // gives whatever text its layout shows.
                CustomTextView textView_To_Date = view.findViewById(R.id.textView_To_Date);
                TempModel temp = new TempModel();
                temp.setReuqired(true);
                temp.setId(uiModel.additionalFieldTypeId);
                temp.setValue(textView_To_Date.getText().toString());
                temp.setFieldTypeName(uiModel.fieldName);
                temp.setTextfield(true);
                temp.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(temp, textView_To_Date.getText().toString());
            } else if (uiModel.fieldTypeID == 15) {
                final View view = entry.getValue();

                CustomTextView textView_Time = view.findViewById(R.id.textView_Time);
                TempModel temp = new TempModel();
                temp.setReuqired(true);
                temp.setId(uiModel.additionalFieldTypeId);
                temp.setValue(textView_Time.getText().toString());
                temp.setFieldTypeName(uiModel.fieldName);
                temp.setTextfield(true);
                temp.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(temp, textView_Time.getText().toString());
            }
        }
    }
}
