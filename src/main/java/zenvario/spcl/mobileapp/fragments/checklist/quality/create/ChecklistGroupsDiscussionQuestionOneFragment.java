/*
 * Builds one checklist question page at runtime from a JSON definition in the fragment arguments.
 * It adds an optional group header, the question text, one response row per definition entry and a
 * remark box to a vertical layout inside a ScrollView. Each row's view is kept in
 * uiModelViewHashMap under its UIModel, and pickers and listeners find rows through that map by
 * field type and position. Choice rows update AnswerResponse objects already held in
 * answerResponseArrayList, while text, numeric, date and time values are collected as TempModel
 * entries in integerStringHashMap. When the page stops being visible, setUserVisibleHint refreshes
 * those values into answers, sorts them by ordering and posts the QuestionResponsesModel on the
 * default EventBus.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.create;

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
 * Registers as an Observer of the application-wide CreateChecklistObservationModel in onCreateView
 * and removes itself in onDestroyView; update does nothing, so the registration carries no data
 * into the page.
 */
public class ChecklistGroupsDiscussionQuestionOneFragment extends Fragment implements Observer {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ViewPager viewPager;
    private SPCL_Application spcl_application;
    /**
     * Holds whichever row was inflated most recently while the page is built; each step uses it
     * only right after inflating.
     */
    private View view;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private ScrollView scrollView;
    private LinearLayout linearLayout;

    private LinearLayout.LayoutParams layoutParams;

    private LayoutInflater layoutInflater;

    /**
     * Row views keyed by their UIModel. A HashMap keeps no build order, so every loop over it
     * picks entries by fieldTypeID and position, never by iteration order.
     */
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();

    private QuestionResponsesModel questionResponsesModel;
    /**
     * Answers posted with the question. Type 17 entries are added once at build time and then
     * changed in place by their radio listeners, while entries with type IDs 13 to 16 are dropped
     * and re-added each time the page is hidden.
     */
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();

    /**
     * Current values of text, numeric, date and time rows as TempModel entries. setUserVisibleHint
     * refreshes these answers only while this map has at least one entry, and the String value
     * repeats the TempModel's own value.
     */
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();

    /**
     * Position of the date row whose dialog was opened last; onDateSet writes only to the type 14
     * row with this position, so opening a second date dialog retargets the first.
     */
    private int datePosition;
    /**
     * Position of the time row whose dialog was opened last; onTimeSet fills only the type 15 row
     * with this position.
     */
    private int timePosition;
    /**
     * One-based month of the last picked date, used only to build the zero-padded text.
     */
    private int startMonth;
    /**
     * Starting date for every date dialog; onDateSet stores each pick here, so the next dialog
     * opens on the previous choice rather than today.
     */
    private Calendar myCalendarStartDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // The cast assumes the page sits directly in a ViewPager; any other non-null container
        // throws ClassCastException here.
        viewPager = (ViewPager) container;

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView, so the observable stops holding this
        // fragment once its view is gone.
        createChecklistObservationModel.addObserver(this);

        // Filled during the build with index, group names, question ID and text, and later by the
        // remark watcher.
        questionResponsesModel = new QuestionResponsesModel();
        uiModelViewHashMap.clear();
        integerStringHashMap.clear();
        // A fresh list rather than clear(), so a list handed out in an earlier post is left as it
        // was.
        answerResponseArrayList = new ArrayList<>();

        layoutInflater = inflater;

        myCalendarStartDate = Calendar.getInstance();

        // initializeUI assigns scrollView, so it must run before the return below.
        initializeUI();

        return scrollView;
    }

    /**
     * Wraps a vertical LinearLayout in a ScrollView and shares one LayoutParams object for the
     * scroll view, the inner layout and every row added later, then fills the layout from the
     * arguments.
     */
    private void initializeUI(){
        scrollView = new ScrollView(ChecklistGroupsDiscussionQuestionOneFragment.this.getActivity());
        linearLayout = new LinearLayout(ChecklistGroupsDiscussionQuestionOneFragment.this.getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // setMargins takes pixels, so these margins do not scale with screen density.
        layoutParams.setMargins(20,3,20,3);

        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout,layoutParams);

        parseDataForFieldsGeneration();
    }

    /**
     * Reads the Bundle keys data (the question JSON), index, and the optional groupName and
     * subGroupName. Without data no rows are built and the wiring loop at the end runs over an
     * empty map, leaving both answer containers empty.
     */
    private void parseDataForFieldsGeneration(){

        Bundle b = getArguments();

        if(b != null && b.containsKey("data")){
            // Stored as text; getInt gives 0 when the index key is absent.
            questionResponsesModel.setIndexing(String.valueOf(b.getInt("index")));

            if(b.containsKey("groupName")){
                // Inflating with a null parent ignores the layout root's own params; the shared
                // layoutParams passed to addView apply instead.
                view = layoutInflater.inflate(R.layout.group_name_layout,null);
                CustomTextView groupNameLabel = (CustomTextView) view.findViewById(R.id.textView_Checklist_Group_Name);
                groupNameLabel.setText(b.getString("groupName"));
                questionResponsesModel.setGroupName(b.getString("groupName"));
                linearLayout.addView(view,layoutParams);
            }

            if(b.containsKey("subGroupName")){
                view = layoutInflater.inflate(R.layout.subgroup_name_layout,null);
                CustomTextView subGroupNameLabel = (CustomTextView) view.findViewById(R.id.textView_Checklist_Sub_Group_Name);
                subGroupNameLabel.setText(b.getString("subGroupName"));
                questionResponsesModel.setSubGroupName(b.getString("subGroupName"));
                linearLayout.addView(view,layoutParams);
            }

            // A missing key or malformed JSON jumps to the catch, so rows added before the failure
            // stay on screen and the remark box is not added.
            try {
                JSONObject jsonObject =  new JSONObject(b.getString("data"));

                view = layoutInflater.inflate(R.layout.question_name_layout,null);
                CustomTextView questionLabel = (CustomTextView) view.findViewById(R.id.textView_Question_Name);

                // getString throws JSONException when CheckListQuestionID or Question is missing.
                questionResponsesModel.setQuestionID(jsonObject.getString("CheckListQuestionID"));
                questionLabel.setText(jsonObject.getString("Question"));
                questionResponsesModel.setQuestionName(jsonObject.getString("Question"));

                linearLayout.addView(view,layoutParams);


                view = layoutInflater.inflate(R.layout.response_label_layout,null);
                linearLayout.addView(view,layoutParams);

                // Every definition entry needs ResponseTypeID, ResponseTypeName and SequenceNo;
                // SequenceNo becomes the ordering used to sort answers before they are posted.
                JSONArray checkListDefinitionArray = jsonObject.getJSONArray("CheckListDefinationList");
                int checkListDefinitionArrayLength = checkListDefinitionArray.length();
                // The index passed to UIModel counts every entry, including entries whose type is
                // skipped, so the indexes of built rows can have gaps.
                for(int i=0;i<checkListDefinitionArrayLength;i++){
                    JSONObject jo = checkListDefinitionArray.getJSONObject(i);
                    int rtypedi = jo.getInt("ResponseTypeID");
                    String rtypename = jo.getString("ResponseTypeName");
                    int orderingValue = jo.getInt("SequenceNo");

                    // IDs 13 to 17 each inflate a row and register it in uiModelViewHashMap; any
                    // other ID adds nothing.
                    switch (rtypedi){
                        case 13:
                            view = layoutInflater.inflate(R.layout.text_layout,null);
                            CustomTextView textViewLabel = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                            CustomEditText textEditText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                            linearLayout.addView(view,layoutParams);
                            uiModelViewHashMap.put(new UIModel(rtypedi,i,rtypedi,rtypename,orderingValue,""),view);
                            break;
                        case 14:
                            view = layoutInflater.inflate(R.layout.date_layout,null);
                            CustomTextView textViewLabelDate = (CustomTextView) view.findViewById(R.id.textView_To_Date_Label);
                            // The definition's name becomes the date row's label.
                            textViewLabelDate.setText(rtypename);
                            linearLayout.addView(view,layoutParams);
                            uiModelViewHashMap.put(new UIModel(rtypedi,i,rtypedi,rtypename,orderingValue,""),view);
                            break;
                        case 15:
                            view = layoutInflater.inflate(R.layout.time_layout,null);
                            CustomTextView textViewLabelTime = (CustomTextView) view.findViewById(R.id.textView_Time_Label);
                            textViewLabelTime.setText(rtypename);
                            linearLayout.addView(view,layoutParams);
                            uiModelViewHashMap.put(new UIModel(rtypedi,i,rtypedi,rtypename,orderingValue,""),view);
                            break;
                        case 16:
                            // Later code reads this row's value through the id
                            // editText_Challan_No, so numeric_layout must contain a view with that
                            // id.
                            view = layoutInflater.inflate(R.layout.numeric_layout,null);
                            linearLayout.addView(view,layoutParams);
                            uiModelViewHashMap.put(new UIModel(rtypedi,i,rtypedi,rtypename,orderingValue,""),view);
                            break;
                        case 17:
                            // Options are read element by element from the JSONArray, so an
                            // option that contains a comma or a bracket stays whole. The replaces
                            // below strip quotes and backslashes. An empty array gives one empty
                            // piece, so one blank choice is shown.
                            JSONArray responseOptions = jo.getJSONObject("ResponseOptions").getJSONArray("ResponseOptions");
                            // Sized to the option count with a minimum of one; for example two
                            // options give a two-slot array and the two-button branch below.
                            String[] separated = new String[Math.max(1,responseOptions.length())];
                            // Covers zero options: the loop below does not run, and this slot
                            // would otherwise stay null when replaceAll is called on it.
                            separated[0] = "";
                            for(int opt=0;opt<responseOptions.length();opt++){
                                // getString coerces non-string elements to text, so numeric
                                // options still display.
                                separated[opt] = responseOptions.getString(opt);
                            }

                            view = layoutInflater.inflate(R.layout.three_radio_buttons_layout,null);
                            RadioGroupPlus radioGroupPlus = (RadioGroupPlus) view.findViewById(R.id.radio_group_plus);
                            RadioButton radioButtonOk = (RadioButton) view.findViewById(R.id.radioOk);
                            RadioButton radioButtonNotOk = (RadioButton) view.findViewById(R.id.radioNotOk);
                            RadioButton radioButtonNA = (RadioButton) view.findViewById(R.id.radioNA);
                            RadioButton radioButtonFour = (RadioButton) view.findViewById(R.id.radioFour);
                            CustomTextView customTextViewOkValue = (CustomTextView) view.findViewById(R.id.textView_Ok_Value);
                            CustomTextView customTextViewNotOkValue = (CustomTextView) view.findViewById(R.id.textView_radioNotOk_Value);
                            CustomTextView customTextViewNA = (CustomTextView) view.findViewById(R.id.textView_NA_Value);
                            CustomTextView customTextViewFourValue = (CustomTextView) view.findViewById(R.id.textView_radioFour_Value);
                            // A TextView set to marquee ellipsizing scrolls only while it is
                            // selected, so each option label is put in the selected state.
                            customTextViewOkValue.setSelected(true);
                            customTextViewNotOkValue.setSelected(true);
                            customTextViewNA.setSelected(true);
                            customTextViewFourValue.setSelected(true);

                            // The option count decides how many of the four buttons stay visible:
                            // the first n labels get their option with backslashes and double
                            // quotes removed, and the remaining buttons and labels are set to
                            // GONE. For example three options hide only radioFour and its label.
                            if(separated.length == 1){
                                customTextViewOkValue.setText(separated[0].replaceAll("\\\\","").replaceAll("\"",""));
                                radioButtonNotOk.setVisibility(View.GONE);
                                radioButtonNA.setVisibility(View.GONE);
                                radioButtonFour.setVisibility(View.GONE);
                                customTextViewNotOkValue.setVisibility(View.GONE);
                                customTextViewNA.setVisibility(View.GONE);
                                customTextViewFourValue.setVisibility(View.GONE);
                            }else if(separated.length == 2){
                                customTextViewOkValue.setText(separated[0].replaceAll("\\\\","").replaceAll("\"",""));
                                customTextViewNotOkValue.setText(separated[1].replaceAll("\\\\","").replaceAll("\"",""));
                                radioButtonNA.setVisibility(View.GONE);
                                radioButtonFour.setVisibility(View.GONE);
                                customTextViewNA.setVisibility(View.GONE);
                                customTextViewFourValue.setVisibility(View.GONE);
                            }else if(separated.length == 3){
                                customTextViewOkValue.setText(separated[0].replaceAll("\\\\","").replaceAll("\"",""));
                                customTextViewNotOkValue.setText(separated[1].replaceAll("\\\\","").replaceAll("\"",""));
                                customTextViewNA.setText(separated[2].replaceAll("\\\\","").replaceAll("\"",""));
                                radioButtonFour.setVisibility(View.GONE);
                                customTextViewFourValue.setVisibility(View.GONE);
                            }else if(separated.length == 4){
                                customTextViewOkValue.setText(separated[0].replaceAll("\\\\","").replaceAll("\"",""));
                                customTextViewNotOkValue.setText(separated[1].replaceAll("\\\\","").replaceAll("\"",""));
                                customTextViewNA.setText(separated[2].replaceAll("\\\\","").replaceAll("\"",""));
                                customTextViewFourValue.setText(separated[3].replaceAll("\\\\","").replaceAll("\"",""));
                            }

                            linearLayout.addView(view,layoutParams);
                            uiModelViewHashMap.put(new UIModel(rtypedi,i,rtypedi,rtypename,orderingValue,""),view);
                            break;
                        default:
                            break;
                    }
                }

                // The remark box is added after all response rows.
                view = layoutInflater.inflate(R.layout.remark_layout,null);
                CustomEditText remarkTextView = (CustomEditText) view.findViewById(R.id.editText_Remarks);
                remarkTextView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The remark goes straight to the question model on every edit, not
                        // through either map.
                        questionResponsesModel.setQuestionRemark(s.toString());
                    }
                });

                remarkTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Runs on both gaining and losing focus, so once the remark box has been
                        // touched the window keeps the visible, resizing keyboard mode.
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                });
                linearLayout.addView(view,layoutParams);
                // Type 111 matches none of the branches that read the map, so this entry only
                // keeps the remark view listed with the response rows.
                uiModelViewHashMap.put(new UIModel(111,0,111,"Edittext",99,"100"),view);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Wires each row once the layout exists: date and time rows get an empty placeholder
        // answer and a click that opens their picker, choice rows get an answer filled in by their
        // buttons, and text and numeric rows seed integerStringHashMap.
        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = entry.getKey();
            if(uiModel.fieldTypeID == 14){
                final View view = entry.getValue();

                // This placeholder takes additionalFieldTypeId as its type ID and gets no
                // ordering; setUserVisibleHint drops entries whose type ID is 13 to 16 before it
                // re-adds current values.
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(""+uiModel.additionalFieldTypeId);
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setResponseValue("");
                answerResponse.setResponses(null);

                answerResponseArrayList.add(answerResponse);

                CustomTextView fromDate = (CustomTextView) view.findViewById(R.id.textView_To_Date);
                fromDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's position lets the shared date listener find this row again.
                        openDatePicker(uiModel.position);
                    }
                });
            }else if(uiModel.fieldTypeID == 15){
                final View view = entry.getValue();

                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(""+uiModel.additionalFieldTypeId);
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setResponseValue("");
                answerResponse.setResponses(null);

                answerResponseArrayList.add(answerResponse);

                CustomTextView fromDate = (CustomTextView) view.findViewById(R.id.textView_Time);
                fromDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's position lets the time listener find this row again.
                        openTimePicker(uiModel.position);
                    }
                });
            }else if(uiModel.fieldTypeID == 17){
                final View view = entry.getValue();

                final RadioButton radioButtonThreeOk = (RadioButton) view.findViewById(R.id.radioOk);
                final RadioButton radioButtonThreeNotOk = (RadioButton) view.findViewById(R.id.radioNotOk);
                final RadioButton radioButtonThreeNA = (RadioButton) view.findViewById(R.id.radioNA);
                final RadioButton radioButtonFour = (RadioButton) view.findViewById(R.id.radioFour);
                final CustomTextView customTextViewOk = (CustomTextView) view.findViewById(R.id.textView_Ok_Value);
                final CustomTextView customTextViewNotOk = (CustomTextView) view.findViewById(R.id.textView_radioNotOk_Value);
                final CustomTextView customTextViewNA = (CustomTextView) view.findViewById(R.id.textView_NA_Value);
                final CustomTextView customTextViewFour = (CustomTextView) view.findViewById(R.id.textView_radioFour_Value);

                // Added to the list with no value; each checked button writes its label into this
                // same object, so the list sees the latest choice without being rebuilt.
                final AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(""+uiModel.fieldTypeID);
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setOrdering(uiModel.ordering);

                // Each listener acts only on a check: it records its label text and unchecks the
                // other three, whose listeners then get false and do nothing. This keeps the four
                // buttons to a single choice while each is handled on its own.
                CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isButtonChecked) {
                        if (isButtonChecked) {
                            answerResponse.setResponseValue(customTextViewOk.getText().toString().trim());
                            radioButtonThreeNotOk.setChecked(!isButtonChecked);
                            radioButtonThreeNA.setChecked(!isButtonChecked);
                            radioButtonFour.setChecked(!isButtonChecked);
                        }
                    }
                };

                radioButtonThreeOk.setOnCheckedChangeListener(listener);

                radioButtonThreeNotOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isButtonChecked) {
                        if (isButtonChecked) {
                            answerResponse.setResponseValue(customTextViewNotOk.getText().toString().trim());
                            radioButtonThreeOk.setChecked(!isButtonChecked);
                            radioButtonThreeNA.setChecked(!isButtonChecked);
                            radioButtonFour.setChecked(!isButtonChecked);
                        }
                    }
                });

                radioButtonThreeNA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isButtonChecked) {
                        if (isButtonChecked) {
                            answerResponse.setResponseValue(customTextViewNA.getText().toString().trim());
                            radioButtonThreeOk.setChecked(!isButtonChecked);
                            radioButtonThreeNotOk.setChecked(!isButtonChecked);
                            radioButtonFour.setChecked(!isButtonChecked);
                        }
                    }
                });

                radioButtonFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isButtonChecked) {
                        if (isButtonChecked) {
                            answerResponse.setResponseValue(customTextViewFour.getText().toString().trim());
                            radioButtonThreeOk.setChecked(!isButtonChecked);
                            radioButtonThreeNotOk.setChecked(!isButtonChecked);
                            radioButtonThreeNA.setChecked(!isButtonChecked);
                        }
                    }
                });

                // The offered options are inferred from which trimmed labels are blank, testing
                // from the last labels backward; for example Ok and NotOk filled with NA and Four
                // blank give a two-element array.
                if(customTextViewNotOk.getText().toString().trim().isEmpty() &&
                        customTextViewNA.getText().toString().trim().isEmpty() &&
                        customTextViewFour.getText().toString().trim().isEmpty()){

                    String[] ansOpts = {
                            customTextViewOk.getText().toString().trim()
                    };
                    answerResponse.setResponses(ansOpts);
                }else if(customTextViewNA.getText().toString().trim().isEmpty() &&
                        customTextViewFour.getText().toString().trim().isEmpty()){
                    String[] ansOpts = {
                            customTextViewOk.getText().toString().trim(),
                            customTextViewNotOk.getText().toString().trim()
                    };
                    answerResponse.setResponses(ansOpts);
                }else if(customTextViewFour.getText().toString().trim().isEmpty()){
                    String[] ansOpts = {
                            customTextViewOk.getText().toString().trim(),
                            customTextViewNotOk.getText().toString().trim(),
                            customTextViewNA.getText().toString().trim()
                    };
                    answerResponse.setResponses(ansOpts);
                }else{
                    String[] ansOpts = {
                            customTextViewOk.getText().toString().trim(),
                            customTextViewNotOk.getText().toString().trim(),
                            customTextViewNA.getText().toString().trim(),
                            customTextViewFour.getText().toString().trim()
                    };
                    answerResponse.setResponses(ansOpts);
                }

                // Unlike the date and time placeholders, this entry carries type ID 17 and its
                // ordering, so it survives the 13 to 16 clean-up and sorts by its SequenceNo.
                answerResponseArrayList.add(answerResponse);
            }else if(uiModel.fieldTypeID == 13){
                final View view = entry.getValue();
                CustomEditText customEditText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);

                // Seeded with required false and the text as it stands at build time. The entry
                // makes integerStringHashMap non-empty, which is what setUserVisibleHint checks
                // before rebuilding answers; the map is cleared there before values are read
                // again.
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(customEditText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setOrdering(uiModel.ordering);

                integerStringHashMap.put(tempModel,customEditText.getText().toString());
            }else if(uiModel.fieldTypeID == 16){
                final View view = entry.getValue();
                CustomEditText customEditText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);

                // Same seeding as the text row, with the numeric value read from
                // editText_Challan_No.
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(customEditText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setOrdering(uiModel.ordering);

                integerStringHashMap.put(tempModel,customEditText.getText().toString());
            }
        }
    }

    /**
     * Records which date row the dialog belongs to, then opens it on myCalendarStartDate; the
     * result arrives in startDate.
     */
    private void openDatePicker(int dateSelected) {
        datePosition = dateSelected;
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Records which time row to fill and opens a 24-hour dialog set to the current hour and
     * minute.
     */
    private void openTimePicker(int timeSelected){
        timePosition = timeSelected;

        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        final int minute = mcurrentTime.get(Calendar.MINUTE);
        // Sampled when the dialog opens and reused in the result, since the dialog offers no
        // seconds.
        int second = mcurrentTime.get(Calendar.SECOND);
        TimePickerDialog timePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Scans every row because the map is keyed by UIModel, not by position; only the
                // type 15 row whose position equals timePosition changes.
                for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                    UIModel uiModel = entry.getKey();
                    if(uiModel.fieldTypeID == 15){
                        final View view = entry.getValue();
                        CustomTextView customTextView = (CustomTextView) view.findViewById(R.id.textView_Time);

                        if(timePosition == uiModel.position) {
                            // Parts are not zero-padded: picking hour 9 and minute 5 with second 7
                            // gives 9:5:7.
                            customTextView.setText(selectedHour + ":" + selectedMinute + ":" + second);

                            // A new TempModel with required false is put on each pick;
                            // setUserVisibleHint later clears the map and reads the time back from
                            // the view.
                            TempModel tempModel = new TempModel();
                            tempModel.setReuqired(false);
                            tempModel.setId(uiModel.additionalFieldTypeId);
                            tempModel.setValue(customTextView.getText().toString());
                            tempModel.setFieldTypeName(uiModel.fieldName);
                            tempModel.setOrdering(uiModel.ordering);

                            integerStringHashMap.put(tempModel, customTextView.getText().toString());
                        }
                    }
                }
            }
        }, hour, minute, true);
        // Sets the dialog title from a string resource.
        timePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        timePicker.show();
    }

    /**
     * Shared by every date row; datePosition decides which row receives the picked date.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months start at 0, so 1 is added for display: day 5 with monthOfYear 2
            // gives 05/03 followed by the year.
            startMonth = monthOfYear + 1;
            // Saving the pick makes the next dialog open on this date.
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String monthStr = "";
            String dateStr = "";
            // Day and month are padded to two digits; the year is used as given.
            if(dayOfMonth < 10){
                dateStr = "0"+dayOfMonth+"";
            }else{
                dateStr = "" + dayOfMonth;
            }

            if(startMonth < 10){
                monthStr = "0"+startMonth+"";
            }else{
                monthStr = "" + startMonth;
            }

            // Scans every row; only the type 14 row whose position equals datePosition changes.
            for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                UIModel uiModel = entry.getKey();
                if(uiModel.fieldTypeID == 14){
                    final View view = entry.getValue();
                    CustomTextView customTextView = (CustomTextView) view.findViewById(R.id.textView_To_Date);

                    if(datePosition == uiModel.position) {
                        // The text is day/month/year, and checkForEdittextValues later reads this
                        // same text back from the view.
                        customTextView.setText(dateStr + "/" + monthStr + "/" + year);

                        TempModel tempModel = new TempModel();
                        tempModel.setReuqired(false);
                        tempModel.setId(uiModel.additionalFieldTypeId);
                        tempModel.setValue(customTextView.getText().toString());
                        tempModel.setFieldTypeName(uiModel.fieldName);
                        tempModel.setOrdering(uiModel.ordering);

                        integerStringHashMap.put(tempModel, customTextView.getText().toString());
                    }
                }
            }
        }
    };

    /**
     * Notifications from the observation model are ignored.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (createChecklistObservationModel != null) {
            createChecklistObservationModel.deleteObserver(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {

            // Text, numeric, date and time answers are refreshed only when integerStringHashMap
            // has an entry, which a text or numeric row or a picked date or time provides;
            // otherwise the list is sorted and posted as it stands.
            if(integerStringHashMap != null && integerStringHashMap.size() > 0){
                // Cleared first so checkForEdittextValues leaves only fresh entries, all marked
                // required, which the add loop below therefore accepts.
                integerStringHashMap.clear();

                checkForEdittextValues();

                //Remove previous text, numeric, date and time answers
                for(int i = answerResponseArrayList.size() - 1;i >= 0;i --){
                    // Walking from the end keeps the remaining indexes valid while removing; every
                    // type ID shown here was built from an int, so parseInt gets numeric text.
                    if(Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 13){
                        answerResponseArrayList.remove(i);
                    }else if(Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 16){
                        answerResponseArrayList.remove(i);
                    }else if(Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 14){
                        answerResponseArrayList.remove(i);
                    }else if(Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 15){
                        answerResponseArrayList.remove(i);
                    }
                }

                //Add answers for mandatory fields
                for (Map.Entry<TempModel, String> entry : integerStringHashMap.entrySet()) {
                    TempModel tempModel = entry.getKey();
                    // Each branch turns a required entry into an answer carrying the value read
                    // from its view, its ordering and null responses.
                    if(tempModel.getId() == 16){
                        if(tempModel.isReuqired()){
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(""+tempModel.getId());
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());

                            answerResponseArrayList.add(answerResponse);
                        }
                    }else if(tempModel.getId() == 13){
                        if(tempModel.isReuqired()){
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(""+tempModel.getId());
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());

                            answerResponseArrayList.add(answerResponse);
                        }
                    }else if(tempModel.getId() == 13){
                        if(tempModel.isReuqired()){
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(""+tempModel.getId());
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());

                            answerResponseArrayList.add(answerResponse);
                        }
                    }else if(tempModel.getId() == 14){
                        if(tempModel.isReuqired()){
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(""+tempModel.getId());
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());

                            answerResponseArrayList.add(answerResponse);
                        }
                    }else if(tempModel.getId() == 15){
                        if(tempModel.isReuqired()){
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(""+tempModel.getId());
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(entry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());

                            answerResponseArrayList.add(answerResponse);
                        }
                    }
                }
            }

            //Sorting array list
            Collections.reverse(answerResponseArrayList);
            // Collections.sort is stable, so reversing first leaves answers with equal ordering in
            // the opposite of their list order; otherwise orderings such as 3, 1, 2 come out as 1,
            // 2, 3.
            Collections.sort(answerResponseArrayList, new Comparator<AnswerResponse>() {
                @Override
                public int compare(AnswerResponse answerResponse1, AnswerResponse answerResponse2) {
                    return new Integer(answerResponse1.getOrdering()).compareTo(new Integer(answerResponse2.getOrdering()));
                }
            });

            //Finally fire event and pass answer array list
            if(questionResponsesModel != null) {
                // The same list object is set on the model on every post, and the model goes to
                // subscribers of QuestionResponsesModel on the default EventBus.
                questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                EventBus.getDefault().post(questionResponsesModel);
            }
        }
    }

    /**
     * Reads the current text of every text, numeric, date and time row into integerStringHashMap
     * as required entries; the caller clears the map first, so these are its only entries
     * afterwards. A date or time row that was never picked gives whatever text its view shows.
     */
    private void checkForEdittextValues(){
        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = entry.getKey();
            if(uiModel.fieldTypeID == 16){
                final View view = entry.getValue();
                CustomEditText customEditText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);

                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(customEditText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                // setTextfield(true) is set only in this method, not in the build-time or picker
                // entries.
                tempModel.setTextfield(true);
                tempModel.setOrdering(uiModel.ordering);

                integerStringHashMap.put(tempModel, customEditText.getText().toString());
            }else if(uiModel.fieldTypeID == 13){
                final View view = entry.getValue();
                CustomEditText customEditText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);

                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(customEditText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setOrdering(uiModel.ordering);

                integerStringHashMap.put(tempModel, customEditText.getText().toString());
            }else if(uiModel.fieldTypeID == 14){
                final View view = entry.getValue();
                CustomTextView customTextView = (CustomTextView) view.findViewById(R.id.textView_To_Date);

                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(customTextView.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setOrdering(uiModel.ordering);

                integerStringHashMap.put(tempModel, customTextView.getText().toString());
            }else if(uiModel.fieldTypeID == 15){
                final View view = entry.getValue();
                CustomTextView customTextView = (CustomTextView) view.findViewById(R.id.textView_Time);

                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(customTextView.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setOrdering(uiModel.ordering);

                integerStringHashMap.put(tempModel, customTextView.getText().toString());
            }
        }
    }
}
