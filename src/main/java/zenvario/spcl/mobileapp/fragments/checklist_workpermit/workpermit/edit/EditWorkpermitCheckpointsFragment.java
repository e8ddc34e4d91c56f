/*
 * Builds a scrollable form for one work-permit checkpoint question from JSON in the fragment
 * arguments, and reports its answers when the user pages away. onCreateView wires up the shared
 * application models and calls initializeUI. That method decides editability, then builds one row
 * per response definition (text, numeric, date, time, or a set of fifteen fixed radio buttons)
 * plus a remark box, storing each row's view under a UIModel in uiModelViewHashMap. A second pass
 * over that map seeds AnswerResponse objects and attaches the date, time and radio listeners,
 * which write picks back into the views and into integerStringHashMap. When setUserVisibleHint
 * reports the page hidden, the checkpoint entries are merged into the shared save model, text-like
 * answers are rebuilt from the views, and the sorted answers are posted on EventBus inside
 * questionResponsesModel.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionCheckpointsListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.model.AnswerResponse;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.model.TempModel;
import zenvario.spcl.mobileapp.model.UIModel;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.TimePickerDialog;
import android.widget.TimePicker;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;
import java.util.Observable;

/**
 * Fragment that builds and manages the checkpoints editing screen for a work permit checklist.
 */
public class EditWorkpermitCheckpointsFragment extends DialogFragment implements Observer {

    /**
     * Filled by the EventBus String subscribers below, so it holds the last String posted on the
     * default bus while the fragment was started.
     */
    String getQuestionsSize;
    String getGroupName;
    /**
     * Overwritten with each definition's Remark while parsing, so after the loop it holds the last
     * definition's remark. The remark row itself is filled from the question-level Remark instead.
     */
    String getQuestionRemarks;
    private View view;
    /**
     * One entry per built response row plus the remark row, keyed by the UIModel that describes
     * it. The pickers, the answer-seeding pass and checkForEdittextValues all read current values
     * back out of these views. Being a HashMap, its iteration order is not the order in which rows
     * were added.
     */
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();
    private Calendar myCalendarStartDate;
    private LinearLayout linearLayout;
    /**
     * Submission entries for this question, one per response definition, filled once while parsing
     * and merged into the shared save model when the page is hidden.
     */
    List<CHKWPSubmissionCheckpointsListObservationModel> checkPointsQuestionList = new ArrayList<>();
    /**
     * Answers attached to questionResponsesModel on hide. Options entries are updated in place by
     * their radio listeners, while Text, Numeric, Date and Time entries are removed and rebuilt
     * from the views on hide.
     */
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();


    private LayoutInflater layoutInflater;
    /**
     * Running counter handed to each UIModel constructor as a row is registered, incremented once
     * per row in build order, with the remark row last.
     */
    private int index = 0;
    /**
     * Position of the row whose time picker is open. The time callback compares it with each Time
     * row's UIModel position to find the row to write into.
     */
    private int timePosition;
    /**
     * One-based month of the last picked date, derived from the picker's zero-based month.
     */
    private int startMonth;
    private ScrollView scrollView;

    private ViewPager viewPager;
    private SPCL_Application spcl_application;
    private LinearLayout.LayoutParams layoutParams;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private QuestionResponsesModel questionResponsesModel;

    private int datePosition;

    /**
     * Application-wide model shared across pages. This fragment observes it and, on hide, replaces
     * this question's entries in its checkpoint list.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private CreateChecklistObservationModel createChecklistObservationModel;

    EditCheckListObservationModel editCheckListObservationModel;

    /**
     * Decided by manageEditViewAccess before any row is built. Each row reads it when created, and
     * the date, time and radio paths read it again on each tap. It stays false for non-creators.
     */
    boolean isFieldEditable = false;

    /**
     * The container is cast to ViewPager, so the fragment must be hosted directly in one or the
     * cast throws. Observers and the theme are set up before initializeUI because building rows
     * reads colorTheme and both models. The ScrollView built there is returned as the root view
     * rather than an inflated layout.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        viewPager = (ViewPager) viewGroup;
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);

        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);

        questionResponsesModel = new QuestionResponsesModel();
        this.layoutInflater = layoutInflater;
        // Starts at the current date; the startDate listener moves it to each picked date, so
        // later dialogs open there.
        myCalendarStartDate = Calendar.getInstance();
        colorTheme = spcl_universalFunctions.globalTheme();
        initializeUI();
        return scrollView;
    }

    /**
     * Undoes both addObserver calls from onCreateView, so the application-lifetime models stop
     * holding this fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        saveChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * EventBus registration spans onStart to onStop, so the String subscribers only receive events
     * posted while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    /**
     * Runs on the main thread for every String posted on the default bus while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String s) {
        getQuestionsSize = s;
    }

    /**
     * Subscribes to the same String event type as onEvent. EventBus therefore calls both methods
     * for each posted String, and the two fields receive the same value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGroupName(String s) {
        getGroupName = s;
    }


    /**
     * Builds a ScrollView holding one vertical LinearLayout that every later row is appended to,
     * then adds the themed heading. manageEditViewAccess must run before
     * parseDataForFieldsGeneration, because rows read isFieldEditable as they are created and
     * would otherwise be built with a stale flag.
     */
    private void initializeUI() {
        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // These params are kept in the field and reused for every row added during parsing. Each
        // row gets side margins of 20 and vertical margins of 3.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout, layoutParams);

        // Separate wrap-content params used only for the heading, with a larger top margin than
        // the rows.
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewLayoutParams.setMargins(20, 30, 0, 0);

        TextView textViewCheckPoints = new TextView(getActivity());
        textViewCheckPoints.setText("Checkpoints");
        textViewCheckPoints.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textViewCheckPoints.setLayoutParams(viewLayoutParams);
        linearLayout.addView(textViewCheckPoints);
        // colorTheme must be a string Color.parseColor accepts, or it throws here and at every
        // later tint that uses it.
        textViewCheckPoints.setTextColor(Color.parseColor(colorTheme));

        manageEditViewAccess();
        parseDataForFieldsGeneration();
    }

    /**
     * Only a creator can get an editable screen. Draft and Reopen make fields editable, and the
     * other six listed statuses make them read-only. A status matching none of them leaves the
     * flag unchanged, and non-creators skip every check, so they keep the flag's current value,
     * false by default.
     */
    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess"+ editCheckListObservationModel.isCreator());
        if (editCheckListObservationModel.isCreator()) {
            // Status names are compared ignoring case against the constants.
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)) {
                System.out.println("INSIDE DRAFT LOGIC");
                System.out.println("INSIDE DRAFT LOGIC"+ Constants.CW_STATUS_DRAFT);
                isFieldEditable = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)) {
                isFieldEditable = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                isFieldEditable = false;
            }
        }


    }

    /**
     * Current values of the text, numeric, date and time fields, keyed by a TempModel describing
     * the field. Entries with required false come from the initial build and the pickers.
     * checkForEdittextValues adds entries with required true, and only those become answers when
     * the page is hidden.
     */
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();

    /**
     * Date picker callback shared by every date row. datePosition, set by openDatePicker, tells it
     * which row opened the dialog, and the picked date is also stored in myCalendarStartDate.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // The picker's month is zero-based, so one is added for display: monthOfYear 2 gives
            // startMonth 3.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Day and month are zero-padded to two digits, so day 5 and month 3 render as 05/03/
            // followed by the four-digit year.
            String days;
            if (dayOfMonth < 10) {
                days = "0" + dayOfMonth;
            } else {
                days = "" + dayOfMonth;
            }

            String months;
            if (startMonth < 10) {
                months = "0" + startMonth;
            } else {
                months = "" + startMonth;
            }


            // Write the picked date into the date field at the selected position and record it
            for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                UIModel uiModel1 = entry.getKey();

                // Upper-casing and then matching ignoring case accepts any casing of DATE. Every
                // Date row is looked up, but only the row whose position equals datePosition is
                // written.
                if (uiModel1.fieldName.toUpperCase().trim().equalsIgnoreCase("DATE")) {
                    CustomTextView dateTextView = (CustomTextView) entry.getValue().findViewById(R.id.textView_To_Date);
                    if (datePosition == uiModel1.position) {

                        dateTextView.setText(days + "/" + months + "/" + year);

                        // Recorded with required false, which mainly makes the map non-empty.
                        // setUserVisibleHint clears this entry and reads the fresh text from the
                        // view instead.
                        TempModel tempModel = new TempModel();
                        tempModel.setReuqired(false);
                        tempModel.setId(uiModel1.additionalFieldTypeId);
                        tempModel.setValue(dateTextView.getText().toString());
                        tempModel.setFieldTypeName(uiModel1.fieldName);
                        tempModel.setSequenceNo(uiModel1.sequenceNo);
                        integerStringHashMap.put(tempModel, dateTextView.getText().toString());
                    }
                }

            }
        }
    };

    /**
     * Builds the question's rows from the "data" JSON in the arguments, then walks the built rows
     * to seed answerResponseArrayList and attach picker and radio listeners. Without arguments or
     * a data key, no rows are added and the second pass runs over an empty map. A JSONException
     * anywhere in the parse, such as a missing key, stops building at that point and keeps the
     * rows and list entries made so far.
     */
    private void parseDataForFieldsGeneration() {

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("data")) {
            System.out.println("getGroupName" + bundle.getString("groupName"));
            // Bundle.getInt yields 0 when the index key is absent, so the indexing then becomes
            // "0".
            questionResponsesModel.setIndexing("" + bundle.getInt("index"));
            if (bundle.containsKey("groupName")) {
                // Group and subgroup headers are added only when their keys are present, and each
                // name is also stored on questionResponsesModel.
                View groupLayoutView = layoutInflater.inflate(R.layout.group_name_layout, null);
                CustomTextView textViewGroupName = groupLayoutView.findViewById(R.id.textView_Checklist_Group_Name);
                textViewGroupName.setText(bundle.getString("groupName"));
                questionResponsesModel.setGroupName(bundle.getString("groupName"));
                linearLayout.addView(groupLayoutView, layoutParams);
            }
            if (bundle.containsKey("subGroupName")) {
                View subGroupLayoutView = layoutInflater.inflate(R.layout.subgroup_name_layout, null);
                CustomTextView textViewSubGroupName =
                        subGroupLayoutView.findViewById(R.id.textView_Checklist_Sub_Group_Name);
                textViewSubGroupName.setText(bundle.getString("subGroupName"));
                questionResponsesModel.setSubGroupName(bundle.getString("subGroupName"));
                linearLayout.addView(subGroupLayoutView, layoutParams);
            }

            try {
                // The data string must parse as a JSON object. Otherwise a JSONException is caught
                // below, and only the group headers will have been added.
                JSONObject jsonObject = new JSONObject(bundle.getString("data"));

                View questionNameLayoutView = layoutInflater.inflate(R.layout.question_name_layout, null);
                CustomTextView textViewChecklistQuestions =
                        questionNameLayoutView.findViewById(R.id.textView_Question_Name);

                ImageView additionalInfoImageView =
                        questionNameLayoutView.findViewById(R.id.shortDescriptionIcon);
                // getString throws if ShortInformation is missing, and Android's org.json returns
                // a JSON null as the text "null", so excluding that text keeps the icon from being
                // made visible. Visibility is only ever set to visible here; otherwise the icon
                // keeps the layout's own visibility.
                String checklistAdditionalInfoValue = jsonObject.getString("ShortInformation");
                additionalInfoImageView.setImageResource(R.drawable.ckwp_info_icon);
                additionalInfoImageView.setColorFilter(Color.parseColor(colorTheme));
                if (checklistAdditionalInfoValue.length() > 0 && !checklistAdditionalInfoValue.equals("null")) {
                    additionalInfoImageView.setVisibility(View.VISIBLE);

                }

                // The dialog shows the ShortInformation value captured at build time in a freshly
                // inflated layout, with the label in the theme color. Each tap creates and shows a
                // new dialog.
                additionalInfoImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

                        // Get the layout inflater
                        LayoutInflater inflater = LayoutInflater.from(requireContext());

                        // Inflate and set the layout for the dialog
                        View dialogView = inflater.inflate(R.layout.ckwp_question_addition_info_layout, null);
                        builder.setView(dialogView);

                        CustomTextView textViewAdditionalInfoLabel = dialogView.findViewById(R.id.textView_AdditionalInfo_Label);
                        textViewAdditionalInfoLabel.setTextColor(Color.parseColor(colorTheme));
                        CustomTextView textViewAdditionalInfoValue = dialogView.findViewById(R.id.textView_AdditionalInfo_Value);
                        textViewAdditionalInfoValue.setText(checklistAdditionalInfoValue);

                        builder.create().show();
                    }
                });

                // Question id and name go onto questionResponsesModel, which is posted on the bus
                // when the page is hidden.
                questionResponsesModel.setQuestionID(jsonObject.getString("CheckPointQuestionId"));
                textViewChecklistQuestions.setText(jsonObject.getString("Question"));
                System.out.println("GET CHECKLIST QUESTION_______" + jsonObject.getString("Question"));
                questionResponsesModel.setQuestionName(jsonObject.getString("Question"));
                linearLayout.addView(questionNameLayoutView, layoutParams);

                //response label
                View responseLayoutView = layoutInflater.inflate(R.layout.response_label_layout, null);
                linearLayout.addView(responseLayoutView, layoutParams);

                // Each entry of ChkwpDefinationList is one response definition for this question.
                // getJSONArray throws if the key is missing or does not hold an array.
                JSONArray jsonArray = jsonObject.getJSONArray("ChkwpDefinationList");
                // Posts the number of definitions once per entry, each entry being read as an object
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The posted event is an Integer, so it reaches Integer subscribers and not
                    // this fragment's String ones. With three definitions, the value 3 is posted
                    // three times.
                    EventBus.getDefault().post(jsonArray.length());
                    jsonArray.getJSONObject(i);
                }
                // Second pass that builds the rows. The loop index i, the entry's position in the
                // array, is passed to each UIModel.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectx = jsonArray.getJSONObject(i);
                    int responseTypeID = jsonObjectx.getInt("ResponseTypeID");
                    String responseTypeName = jsonObjectx.getString("ResponseTypeName");
                    String sequenceNo = jsonObjectx.getString("SequenceNo");
                    String responseValue = jsonObjectx.getString("ResponseValue");
                    getQuestionRemarks = jsonObjectx.getString("Remark");

                    // Every definition gets a submission entry whatever its type name, filled with
                    // values as read from JSON. Nothing in this class changes these entries
                    // afterwards, so the entries merged on hide carry these values.
                    CHKWPSubmissionCheckpointsListObservationModel model = new CHKWPSubmissionCheckpointsListObservationModel();
                    model.setCheckPointQuestionId(jsonObjectx.getLong("CheckPointQuestionId"));
                    model.setResponse(jsonObjectx.getString("ResponseValue"));
                    model.setResponseTypeID(jsonObjectx.getInt("ResponseTypeID"));
                    model.setResponseDetailId(jsonObjectx.getLong("ResponseDetailId"));
                    model.setQuestionRemark(jsonObjectx.getString("Remark"));
                    model.setIsActive(jsonObjectx.getBoolean("IsActive"));
                    model.setResponseControlId(jsonObjectx.getInt("ResponseControlId"));
                    model.setSequenceNo(jsonObjectx.getString("SequenceNo"));

                    checkPointsQuestionList.add(model);

                    // Names are upper-cased and trimmed here and matched case-insensitively in
                    // the loop at the end. A definition with any other type name gets no row and
                    // no UIModel, yet stays in checkPointsQuestionList.
                    if (responseTypeName.toUpperCase().trim().equals("TEXT")) {
                        View textLayoutView = layoutInflater.inflate(R.layout.text_layout, null);
                        CustomEditText editTextChallanNumber =
                                textLayoutView.findViewById(R.id.editText_Challan_No);
                        // The field is disabled and given a lighter text color when read-only. The
                        // following setText shows the saved value, with null, empty and "null"
                        // shown as empty text.
                        editTextChallanNumber.setEnabled(isFieldEditable);
                        if (!isFieldEditable) {
                            editTextChallanNumber.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                        }
                        editTextChallanNumber.setText(checkIsNullValue(responseValue));
                        linearLayout.addView(textLayoutView, layoutParams);
                        // Text and Numeric rows both keep their input under editText_Challan_No,
                        // which is how the later passes read either back.
                        uiModelViewHashMap.put(new UIModel(responseTypeID, i, responseTypeID, responseTypeName, index++,
                                sequenceNo), textLayoutView);

                    } else if (responseTypeName.toUpperCase().trim().equals("NUMERIC")) {
                        View numericLayoutView = layoutInflater.inflate(R.layout.numeric_layout, null);
                        CustomEditText editTextChallanNumber =
                                numericLayoutView.findViewById(R.id.editText_Challan_No);
                        editTextChallanNumber.setEnabled(isFieldEditable);
                        if (!isFieldEditable) {
                            editTextChallanNumber.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                        }
                        editTextChallanNumber.setText(checkIsNullValue(responseValue));

                        linearLayout.addView(numericLayoutView, layoutParams);
                        uiModelViewHashMap.put(new UIModel(responseTypeID, i, responseTypeID, responseTypeName, index++,
                                sequenceNo), numericLayoutView);

                    } else if (responseTypeName.toUpperCase().trim().equals("DATE")) {
                        View datelayoutView = layoutInflater.inflate(R.layout.new_date_layout, null);
                        CustomTextView textViewLabel = datelayoutView.findViewById(R.id.textView_To_Date_Label);
                        CustomTextView textViewDate = datelayoutView.findViewById(R.id.textView_To_Date);
                        // Only the text view is disabled. Taps go to the surrounding
                        // textView_Date_Layout, whose listener checks isFieldEditable itself.
                        textViewDate.setEnabled(isFieldEditable);
                        textViewDate.setText(checkIsNullValue(responseValue));
                        AppCompatImageView imageView = datelayoutView.findViewById(R.id.ivCalender);
                        // The theme is re-read before tinting the calendar icon. In the read-only
                        // branch the icon is wrapped again and tinted with a fixed color instead.
                        colorTheme = spcl_universalFunctions.globalTheme();
                        VectorDrawableCompat drawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.ic_cal_small, null);
                        Drawable drawable = DrawableCompat.wrap(drawableCompat);
                        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));

                        imageView.setImageDrawable(drawable);
                        if (!isFieldEditable) {
                            textViewDate.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                            Drawable drawable2 = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(drawable2, Color.parseColor("#c2c2c2"));
                            imageView.setImageDrawable(drawable2);

                        }

                        // The label shows the type name exactly as it came from JSON.
                        textViewLabel.setText(responseTypeName);
                        linearLayout.addView(datelayoutView, layoutParams);
                        uiModelViewHashMap.put(new UIModel(responseTypeID, i, responseTypeID, responseTypeName, index++,
                                sequenceNo), datelayoutView);
                    } else if (responseTypeName.toUpperCase().trim().equals("TIME")) {

                        // Mirrors the date row, but taps go to textView_Time_Linear_Layout and the
                        // clock icon uses the theme color read at creation.
                        View timelayoutView = layoutInflater.inflate(R.layout.time_layout, null);
                        CustomTextView textViewLabel = timelayoutView.findViewById(R.id.textView_Time_Label);
                        CustomTextView textViewTime = timelayoutView.findViewById(R.id.textView_Time);
                        textViewTime.setText(checkIsNullValue(responseValue));
                        textViewTime.setEnabled(isFieldEditable);
                        AppCompatImageView imageView = timelayoutView.findViewById(R.id.ivClock);
                        VectorDrawableCompat drawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.clock_black, null);
                        Drawable drawable = DrawableCompat.wrap(drawableCompat);
                        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));

                        imageView.setImageDrawable(drawable);
                        if (!isFieldEditable) {
                            textViewTime.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                            Drawable drawable2 = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(drawable2, Color.parseColor("#c2c2c2"));
                            imageView.setImageDrawable(drawable2);
                        }
                        textViewLabel.setText(responseTypeName);
                        linearLayout.addView(timelayoutView, layoutParams);
                        uiModelViewHashMap.put(new UIModel(responseTypeID, i, responseTypeID, responseTypeName, index++,
                                sequenceNo), timelayoutView);
                    } else if (responseTypeName.toUpperCase().trim().equals("OPTIONS")) {
                        // Option labels are recovered from the array's JSON text: brackets are
                        // removed, the text is split on commas, then backslashes and quotes are
                        // stripped from each label. For ["OK","Not OK","NA"] this yields OK, Not
                        // OK and NA. A label containing a comma or bracket is split or altered,
                        // and an empty array gives one empty label, since splitting an empty
                        // string returns one element.
                        JSONObject jsonResponseOptionsObject = jsonObjectx.getJSONObject("ResponseOptions");
                        JSONArray jsonResponseQuestionOptionsJsonArray =
                                jsonResponseOptionsObject.getJSONArray("ResponseQuestionOptions");
                        String responseQuestionOptionsStringArray =
                                jsonResponseQuestionOptionsJsonArray.toString().replace("[", "").replace("]", "");
                        String[] split = responseQuestionOptionsStringArray.split(",");

                        View threeRadioButtonLayoutView =
                                layoutInflater.inflate(R.layout.three_radio_buttons_layout, null);
                        // The layout holds fifteen fixed buttons and fifteen labels, paired by
                        // index, so both arrays must stay in the same order.
                        RadioButton[] radioButtons = {
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radioOk),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radioNotOk),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radioNA),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radioFour),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radioFive),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radioSix),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radio7),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radio8),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radio9),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radio10),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radio11),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radio12),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radio13),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radio14),
                                (RadioButton) threeRadioButtonLayoutView.findViewById(R.id.radio15)
                        };
                        CustomTextView[] optionTextViews = {
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_Ok_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radioNotOk_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_NA_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radioFour_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radioFive_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radioSix_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radio7_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radio8_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radio9_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radio10_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radio11_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radio12_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radio13_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radio14_Value),
                                (CustomTextView) threeRadioButtonLayoutView.findViewById(R.id.textView_radio15_Value)
                        };
                        for (CustomTextView optionTextView : optionTextViews) {
                            optionTextView.setSelected(true);
                        }
                        // Buttons are enabled or disabled together, and read-only buttons all get
                        // the same fixed tint.
                        for (RadioButton radioButton : radioButtons) {
                            radioButton.setEnabled(isFieldEditable);
                        }
                        if (!isFieldEditable) {
                            for (RadioButton radioButton : radioButtons) {
                                CompoundButtonCompat.setButtonTintList(radioButton,
                                        ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                            }
                        }

                        // Between 1 and 15 options: fill their labels and hide the unused buttons
                        if (split.length >= 1 && split.length <= radioButtons.length) {
                            for (int j = 0; j < radioButtons.length; j++) {
                                if (j < split.length) {
                                    optionTextViews[j].setText(split[j].replaceAll("\\\\", "").replaceAll("\"", ""));
                                } else {
                                    radioButtons[j].setVisibility(View.GONE);
                                    optionTextViews[j].setVisibility(View.GONE);
                                }
                            }
                            // This branch only prints a label and changes nothing on screen.
                            if (split.length <= 3) {
                                CustomTextView printedTextView = split.length == 1 ? optionTextViews[0] : optionTextViews[1];
                                System.out.println("THISIS VALUE" + split.length + ":"
                                        + printedTextView.getText().toString());
                            }
                        }

                        // Check the first option whose label matches the saved response
                        for (int j = 0; j < optionTextViews.length; j++) {
                            // Compares against the raw saved response, trimmed and ignoring case,
                            // so a saved "null" is compared literally and hidden pairs are still
                            // scanned with their layout text. The check happens before the
                            // listeners are attached in the second pass, so it fires none of them.
                            if (responseValue.trim().equalsIgnoreCase(optionTextViews[j].getText().toString().trim())) {
                                radioButtons[j].setChecked(true);
                                CompoundButtonCompat.setButtonTintList(radioButtons[j],
                                        ColorStateList.valueOf(Color.parseColor(colorTheme)));
                                break;
                            }
                        }

                        linearLayout.addView(threeRadioButtonLayoutView, layoutParams);
                        uiModelViewHashMap.put(new UIModel(responseTypeID, i, responseTypeID, responseTypeName, index++,
                                sequenceNo), threeRadioButtonLayoutView);
                    }
                }

                // The remark row is filled from the question-level Remark, not a definition's. The
                // text is set before the watcher is attached, so the initial value never reaches
                // questionResponsesModel; only user edits do.
                View remarkLayoutView = layoutInflater.inflate(R.layout.remark_layout, null);
                CustomEditText editTextRemarks = remarkLayoutView.findViewById(R.id.editText_Remarks);
                System.out.println("getRemarks" + getQuestionRemarks);
                editTextRemarks.setText(checkIsNullValue(jsonObject.getString("Remark")));
                editTextRemarks.setEnabled(isFieldEditable);
                if (!isFieldEditable) {
                    editTextRemarks.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                }
                editTextRemarks.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        questionResponsesModel.setQuestionRemark(editable.toString());
                    }
                });
                // Runs on both gaining and losing focus, each time asking the window to resize for
                // the keyboard and show it.
                editTextRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    }
                });
                linearLayout.addView(remarkLayoutView, layoutParams);
                // The remark row is registered with fixed values and the type name Edittext. That
                // name matches none of the branches below or in checkForEdittextValues, so it
                // never becomes an AnswerResponse.
                uiModelViewHashMap.put(new UIModel(111, 0, 111, "Edittext", index++, "100"), remarkLayoutView);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Second pass over every built row, in HashMap order. It seeds one AnswerResponse per
        // Date, Time, Options, Text or Numeric row from the current view values and wires the
        // pickers and radio listeners. The order here does not matter for the posted result,
        // because the list is sorted by sequence number on hide.
        for (Map.Entry<UIModel, View> hsm : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = hsm.getKey();
            if (uiModel.fieldName.equalsIgnoreCase("Date")) {
                View v = hsm.getValue();
                CustomTextView textViewDate = v.findViewById(R.id.textView_To_Date);
                AnswerResponse answerResponse = new AnswerResponse();
                // Date, Time, Text and Numeric answers take additionalFieldTypeId as their type
                // id, while Options answers take fieldTypeID.
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setResponseValue(textViewDate.getText().toString().trim());
                answerResponse.setResponses(null);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);

                answerResponseArrayList.add(answerResponse);
                // A tap anywhere on the date layout opens the picker for this row's position, but
                // only while the screen is editable.
                View textView = v.findViewById(R.id.textView_Date_Layout);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFieldEditable) {
                            openDatePicker(uiModel.position);
                        }
                    }
                });
            } else if (uiModel.fieldName.equalsIgnoreCase("Time")) {
                View v = hsm.getValue();
                CustomTextView textViewTime = v.findViewById(R.id.textView_Time);
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setResponseValue(textViewTime.getText().toString().trim());
                answerResponse.setResponses(null);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);

                answerResponseArrayList.add(answerResponse);
                // As with dates, the whole time layout is the tap target and the editable check
                // happens on each tap.
                View linearTimeView = v.findViewById(R.id.textView_Time_Linear_Layout);

                linearTimeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFieldEditable) {
                            openTimePicker(uiModel.position);
                        }

                    }
                });
            } else if (uiModel.fieldName.equalsIgnoreCase("Options")) {
                View options = hsm.getValue();
                // Get references to child views
                RadioButton[] radioButtons = {
                        (RadioButton) options.findViewById(R.id.radioOk),
                        (RadioButton) options.findViewById(R.id.radioNotOk),
                        (RadioButton) options.findViewById(R.id.radioNA),
                        (RadioButton) options.findViewById(R.id.radioFour),
                        (RadioButton) options.findViewById(R.id.radioFive),
                        (RadioButton) options.findViewById(R.id.radioSix),
                        (RadioButton) options.findViewById(R.id.radio7),
                        (RadioButton) options.findViewById(R.id.radio8),
                        (RadioButton) options.findViewById(R.id.radio9),
                        (RadioButton) options.findViewById(R.id.radio10),
                        (RadioButton) options.findViewById(R.id.radio11),
                        (RadioButton) options.findViewById(R.id.radio12),
                        (RadioButton) options.findViewById(R.id.radio13),
                        (RadioButton) options.findViewById(R.id.radio14),
                        (RadioButton) options.findViewById(R.id.radio15)
                };
                // Editable buttons get the theme tint here. The build step applied the fixed tint
                // only to read-only buttons, and the checked button already has the theme tint.
                if (isFieldEditable) {
                    colorTheme = spcl_universalFunctions.globalTheme();
                    for (RadioButton radioButton : radioButtons) {
                        CompoundButtonCompat.setButtonTintList(radioButton,
                                ColorStateList.valueOf(Color.parseColor(colorTheme)));
                    }
                }
                CustomTextView[] optionTextViews = {
                        (CustomTextView) options.findViewById(R.id.textView_Ok_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radioNotOk_Value),
                        (CustomTextView) options.findViewById(R.id.textView_NA_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radioFour_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radioFive_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radioSix_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radio7_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radio8_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radio9_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radio10_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radio11_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radio12_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radio13_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radio14_Value),
                        (CustomTextView) options.findViewById(R.id.textView_radio15_Value)
                };
                // This single AnswerResponse is captured by the listeners below and also added to
                // the list, so later taps update the list entry in place.
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.fieldTypeID + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);
                // Set click listeners for radio buttons: a checked option stores its label and unchecks the others
                for (int j = 0; j < radioButtons.length; j++) {
                    final int checkedPosition = j;
                    // Checking a button stores its label and unchecks every other button. Those
                    // uncheck calls fire the other listeners with isChecked false, which do
                    // nothing, so the loop does not recurse.
                    radioButtons[j].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                answerResponse.setResponseValue(
                                        optionTextViews[checkedPosition].getText().toString().trim());
                                for (int k = 0; k < radioButtons.length; k++) {
                                    if (k != checkedPosition) {
                                        radioButtons[k].setChecked(!isChecked);
                                    }
                                }
                            }

                        }
                    });
                }
                // Seeds the value from the button checked during the build. If no label matched
                // the saved response, the value stays unset until a tap.
                for (int j = 0; j < radioButtons.length; j++) {
                    if (radioButtons[j].isChecked()) {
                        answerResponse.setResponseValue(optionTextViews[j].getText().toString().trim());
                    }
                }
                // Responses run from the first option up to the last option with a label
                int responseCount = 1;
                // Counts up to the last non-empty label, with a minimum of one. With labels OK,
                // Not OK and NA and empty text after them, the last non-empty index is 2, so
                // responseCount is 3. A hidden pair whose layout text is not empty also extends
                // the count.
                for (int j = 1; j < optionTextViews.length; j++) {
                    if (!optionTextViews[j].getText().toString().trim().isEmpty()) {
                        responseCount = j + 1;
                    }
                }
                String[] responses = new String[responseCount];
                for (int j = 0; j < responseCount; j++) {
                    responses[j] = optionTextViews[j].getText().toString().trim();
                }
                answerResponse.setResponses(responses);
                answerResponseArrayList.add(answerResponse);
            } else if (uiModel.fieldName.equalsIgnoreCase("Text")) {
                View v = hsm.getValue();
                CustomEditText editTextChallanNumber = v.findViewById(R.id.editText_Challan_No);
                // The required-false TempModel makes integerStringHashMap non-empty, which lets
                // setUserVisibleHint refresh text-like answers on hide. The AnswerResponse holds
                // only the text as it was at build time.
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editTextChallanNumber.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editTextChallanNumber.getText().toString());
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setResponseValue(editTextChallanNumber.getText().toString());
                answerResponse.setResponses(null);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);
                answerResponseArrayList.add(answerResponse);

            } else if (uiModel.fieldName.equalsIgnoreCase("Numeric")) {
                // Same as the Text branch; only the stored type name differs.
                View v = hsm.getValue();
                CustomEditText editTextChallanNumber = v.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editTextChallanNumber.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setSequenceNo(uiModel.sequenceNo);

                integerStringHashMap.put(tempModel, editTextChallanNumber.getText().toString());
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setResponseValue(editTextChallanNumber.getText().toString());
                answerResponse.setResponses(null);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);

                answerResponseArrayList.add(answerResponse);
            }
        }
    }


    /**
     * Records the row position for startDate, then opens a dialog on myCalendarStartDate: today's
     * date for the first pick, the last picked date after that.
     */
    private void openDatePicker(int position) {
        datePosition = position;
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Opens a 24-hour picker that starts at the current time on every open, not at the row's shown
     * value. The callback finds the Time row whose position equals timePosition.
     */
    private void openTimePicker(int position) {
        timePosition = position;
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        c.get(Calendar.SECOND);

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Hour and minute are zero-padded, so 9 and 5 render as 09:05.
                String hours = (hourOfDay < 10) ? "0" + hourOfDay : String.valueOf(hourOfDay);
                String mins = (minute < 10) ? "0" + minute : String.valueOf(minute);

                // write the picked time into the time field that opened the picker
                for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                    UIModel uiModel = entry.getKey();
                    if (uiModel.fieldName.equalsIgnoreCase("Time")) {
                        View view_temp = entry.getValue();
                        CustomTextView textView_Time = view_temp.findViewById(R.id.textView_Time);
                        if (timePosition == uiModel.position) {
                            textView_Time.setText(hours + ":" + mins);
                            // Recorded with required false, like a picked date, so it only marks
                            // the map as non-empty until the refresh on hide.
                            TempModel tempModel = new TempModel();
                            tempModel.setReuqired(false);
                            tempModel.setId(uiModel.additionalFieldTypeId);
                            tempModel.setValue(textView_Time.getText().toString());
                            tempModel.setFieldTypeName(uiModel.fieldName);
                            tempModel.setSequenceNo(uiModel.sequenceNo);
                            integerStringHashMap.put(tempModel, textView_Time.getText().toString());
                        }
                    }
                }
            }
        }, mHour, mMinute, true);
        timePickerDialog.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        timePickerDialog.show();

    }


    /**
     * Receives notifications from both observed models and takes no action on them.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Acts only when the page becomes hidden, as a ViewPager reports when the user pages away. If
     * it is called before onCreateView, the save model and questionResponsesModel are still null,
     * so both the merge and the post are skipped and nothing is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {

            // replace the saved answers of this checkpoint question with the current ones
            if (saveChecklistObservationModel != null && checkPointsQuestionList.size() > 0) {
                System.out.println("GET CHECKPOINTS" + checkPointsQuestionList);
                List<CHKWPSubmissionCheckpointsListObservationModel> temp = new ArrayList<>();
                List<CHKWPSubmissionCheckpointsListObservationModel> reArrangedList = new ArrayList<>();
                if (saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList() != null) {
                    temp.addAll(saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList());
                    // Saved entries of other questions keep their order, every saved entry with
                    // the same question id as this list's first entry is dropped, and this list is
                    // appended. With saved A1, B1, B2 and this question B holding B1', B2', the
                    // result is A1, B1', B2'.
                    CHKWPSubmissionCheckpointsListObservationModel checkpointModel = checkPointsQuestionList.get(0);
                    for (CHKWPSubmissionCheckpointsListObservationModel observationModel : temp) {
                        if (observationModel.getCheckPointQuestionId() != checkpointModel.getCheckPointQuestionId()) {
                            reArrangedList.add(observationModel);
                        }
                    }
                    for (CHKWPSubmissionCheckpointsListObservationModel checkpointsModel : checkPointsQuestionList) {
                        reArrangedList.add(checkpointsModel);
                    }
                } else {
                    for (CHKWPSubmissionCheckpointsListObservationModel observationModel : checkPointsQuestionList) {
                        reArrangedList.add(observationModel);
                    }
                }
                saveChecklistObservationModel.setChkwpSubmissionCheckpointsResponseDetailDtoList(reArrangedList);
            }

            // The refresh runs only when the map already holds something, which happens when a
            // Text or Numeric row was built or a date or time was picked. A page with only Date,
            // Time or Options rows and no picks keeps its build-time answers.
            if (integerStringHashMap != null && integerStringHashMap.size() > 0) {

                // Clearing first drops the required-false markers, so only the fresh required
                // entries from checkForEdittextValues remain.
                integerStringHashMap.clear();
                checkForEdittextValues();
                // Iterating backwards keeps indices valid while removing. Type names are compared
                // here with exact case, and Options answers are kept because their listeners
                // already keep them current.
                for (int i = answerResponseArrayList.size() - 1; i >= 0; i--) {
                    if (answerResponseArrayList.get(i).getResponseTypeName().equals("Text") || answerResponseArrayList.get(i).getResponseTypeName().equals("Numeric")
                            || answerResponseArrayList.get(i).getResponseTypeName().equals("Date") || answerResponseArrayList.get(i).getResponseTypeName().equals("Time")) {
                        answerResponseArrayList.remove(i);
                    }
                }
                // Every refreshed entry is required, so each Numeric, Text, Date and Time row
                // yields one new answer carrying the view's current text and its sequence number.
                for (Map.Entry<TempModel, String> entry : integerStringHashMap.entrySet()) {
                    TempModel tempModel = entry.getKey();
                    if (Objects.equals(tempModel.getFieldTypeName().toUpperCase().trim(), "Numeric".toUpperCase())) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse sd = new AnswerResponse();
                            sd.setResponseTypeID("" + tempModel.getId());
                            sd.setResponseTypeName(tempModel.getFieldTypeName());
                            sd.setResponseValue(entry.getValue());
                            sd.setResponses(null);
                            sd.setOrdering(tempModel.getOrdering());
                            sd.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(sd);
                        }
                    } else if (tempModel.getFieldTypeName().equalsIgnoreCase("Text")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse sd = new AnswerResponse();
                            sd.setResponseTypeID("" + tempModel.getId());
                            sd.setResponseTypeName(tempModel.getFieldTypeName());
                            sd.setResponseValue(entry.getValue());
                            sd.setResponses(null);
                            sd.setOrdering(tempModel.getOrdering());
                            sd.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(sd);
                        }
                    } else if (tempModel.getValue().equalsIgnoreCase("OPTIONS")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse sd = new AnswerResponse();
                            sd.setResponseTypeID("" + tempModel.getId());
                            sd.setResponseTypeName(tempModel.getFieldTypeName());
                            sd.setResponseValue(entry.getValue());
                            sd.setResponses(null);
                            sd.setOrdering(tempModel.getOrdering());
                            sd.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(sd);
                        }
                    } else if (tempModel.getFieldTypeName().equalsIgnoreCase("Date")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse sd = new AnswerResponse();
                            sd.setResponseTypeID("" + tempModel.getId());
                            sd.setResponseTypeName(tempModel.getFieldTypeName());
                            sd.setResponseValue(entry.getValue());
                            sd.setResponses(null);
                            sd.setOrdering(tempModel.getOrdering());
                            sd.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(sd);
                        }
                    } else if (tempModel.getFieldTypeName().equalsIgnoreCase("Time")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse sd = new AnswerResponse();
                            sd.setResponseTypeID("" + tempModel.getId());
                            sd.setResponseTypeName(tempModel.getFieldTypeName());
                            sd.setResponseValue(entry.getValue());
                            sd.setResponses(null);
                            sd.setOrdering(tempModel.getOrdering());
                            sd.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(sd);
                        }
                    }
                }
            }

            // Sequence numbers are parsed as integers, so "10" sorts after "9". A sequence number
            // that is not an integer throws NumberFormatException here. Collections.sort is
            // stable, so equal numbers keep their current relative order.
            Collections.sort(answerResponseArrayList, new Comparator<AnswerResponse>() {
                @Override
                public int compare(AnswerResponse o1, AnswerResponse o2) {
                    return new Integer(o1.getSequenceNo()).compareTo(new Integer(o2.getSequenceNo()));
                }
            });

            // The whole list is attached and the model is posted on the default bus each time the
            // page is hidden, including hides where nothing changed.
            if (questionResponsesModel != null) {
                questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                EventBus.getDefault().post(questionResponsesModel);
            }
        }

    }

    /*
     * Returns the string itself, or an empty string when it is null, empty or "null".
     */
    private String checkIsNullValue(String s) {

        // The check is case-sensitive, so "NULL" is returned unchanged.
        if (s != null && s.length() > 0 && !s.equals("null")) {
            return s;
        }
        return "";
    }

    // collects the current values of the numeric, text, date and time fields
    private void checkForEdittextValues() {
        // Each field gets a new TempModel with required and textfield set to true, and
        // setUserVisibleHint turns only required entries into answers. Values come straight from
        // the views, so they include edits and picks made since the build.
        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = entry.getKey();
            if (uiModel.fieldName.equalsIgnoreCase("Numeric")) {
                View view_temp = entry.getValue();
                CustomEditText editTextChallanNumber = view_temp.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editTextChallanNumber.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editTextChallanNumber.getText().toString());
            } else if (uiModel.fieldName.equalsIgnoreCase("Text")) {
                View view_temp = entry.getValue();
                CustomEditText editTextChallanNumber = view_temp.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editTextChallanNumber.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editTextChallanNumber.getText().toString());
            } else if (uiModel.fieldName.equalsIgnoreCase("Date")) {
                View view_temp = entry.getValue();
                CustomTextView editTextChallanNumber = view_temp.findViewById(R.id.textView_To_Date);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editTextChallanNumber.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editTextChallanNumber.getText().toString());
            } else if (uiModel.fieldName.equalsIgnoreCase("Time")) {
                View view_temp = entry.getValue();
                CustomTextView editTextChallanNumber = view_temp.findViewById(R.id.textView_Time);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editTextChallanNumber.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editTextChallanNumber.getText().toString());
            }
        }
    }
}
