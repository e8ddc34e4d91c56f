/*
 * Builds in code a scrollable form for one checklist checkpoint question that arrives as a JSON
 * string argument. The form has one input row per response definition (text, numeric, date, time
 * or options) plus a remark box, and it is editable only for the creator in certain statuses. Each
 * row's view is stored in uiModelViewHashMap under a UIModel. A second pass over that map attaches
 * the picker and option handlers and records the starting answers. When the page is hidden,
 * setUserVisibleHint merges the loaded definitions into the shared save model, re-reads the field
 * values, sorts the answers by sequence number and posts them on EventBus.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionCheckpointsListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.model.AdditionalDTOModel;
import zenvario.spcl.mobileapp.model.AnswerResponse;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.model.TempModel;
import zenvario.spcl.mobileapp.model.UIModel;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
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
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.TimePickerDialog;
import android.widget.TimePicker;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Observable;

/**
 * Implements Observer only so it can register with the save and edit models, and the update
 * callback is empty, so their notifications change nothing here. All per-view state lives in
 * instance fields that onCreateView resets, so each new view starts from an empty row map, answer
 * list and index counter.
 */
public class Edit_CheckListCheckPointsFragment extends DialogFragment implements Observer {
    /**
     * One submission entry per response definition of the shown question, filled in
     * parseDataForFieldsGeneration with the values as loaded from the JSON. setUserVisibleHint
     * merges these entries into the shared save model, replacing saved entries that carry the
     * question id of the first entry here.
     */
    List<CHKWPSubmissionCheckpointsListObservationModel> checkPointsQuestionList = new ArrayList<>();
    /**
     * Decides whether rows are enabled and theme-tinted or disabled and gray. manageEditViewAccess
     * sets it before any row is built, each row reads it once while being built, and the date and
     * time click handlers check it again at click time.
     */
    boolean isFieldEditable = false;
    private View view;
    /**
     * Date the next date picker opens on: set to now in onCreateView and moved to each picked date
     * by the startDate listener, so every date row shares it.
     */
    private Calendar myCalendarStartDate;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Gathers indexing, group and subgroup names, question id and text, the remark and, on hide,
     * the answer list; a new one is made in each onCreateView and posted on EventBus by
     * setUserVisibleHint.
     */
    private QuestionResponsesModel questionResponsesModel;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private CreateChecklistObservationModel createChecklistObservationModel;
    EditCheckListObservationModel editCheckListObservationModel;
    private LayoutInflater layoutInflater;
    private ScrollView scrollView;
    private LinearLayout linearLayout;
    /**
     * One params object with margins is reused for the scroll content and for every row appended
     * to linearLayout.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Collects TempModel entries for text, numeric, date and time values. The build pass and the
     * pickers add entries marked not required. setUserVisibleHint clears it and
     * checkForEdittextValues refills it with required entries read from the views, and only those
     * required entries become answers. The map being non-empty is also what triggers that rebuild
     * on hide.
     */
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();
    /**
     * Maps each generated row to its view. As a HashMap it iterates in no fixed order, so answers
     * built by walking it come out unordered and are sorted by sequence number before they are
     * posted.
     */
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();
    private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList = new ArrayList<>();
    private long mLastClickTime = 0;
    /**
     * datePosition and timePosition remember which row opened the shared date or time picker, so
     * its listener can find that row again. index is a running counter handed to each new UIModel
     * and reset in onCreateView. All four start at 0.
     */
    private int startMonth, timePosition, datePosition, index = 0;
    /**
     * Answers for the shown question. They are first built by the second pass in
     * parseDataForFieldsGeneration, then partly rebuilt and sorted in setUserVisibleHint before
     * being set on questionResponsesModel.
     */
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();
    /**
     * Registers as observer with both application-held models, then clears every list and map and
     * resets index, so a recreated view does not carry rows or answers from the previous one. The
     * theme colour is read before initializeUI, which uses it for the header and icons. Returns
     * the ScrollView built in code, so no layout file backs the root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        editCheckListObservationModel =   spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
        questionResponsesModel = new QuestionResponsesModel();
        checkPointsQuestionList.clear();
        answerResponseArrayList.clear();
        uiModelViewHashMap.clear();
        integerStringHashMap.clear();
        index = 0;
        layoutInflater = inflater;
        myCalendarStartDate = Calendar.getInstance();
        colorTheme = spcl_universalFunctions.globalTheme();

        initializeUI();
        Log.e("Edit_CheckList", "CheckListCheckPointsFragment");
        return scrollView;
    }

    /**
     * Unregisters from the two models that onCreateView registered with, so these shared models,
     * which are held by the application and outlive the view, stop calling back into this
     * fragment.
     */
    @Override
    public void onDestroyView() {
        saveChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Builds the root as a ScrollView wrapping one vertical LinearLayout, and every later row is
     * appended to it in order, starting with a themed header. manageEditViewAccess must run before
     * parseDataForFieldsGeneration, because each row reads isFieldEditable once while it is
     * created; in the other order every row would be built with the initial value false.
     */
    private void initializeUI() {
        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // setMargins takes raw pixels, so these margins are not scaled by screen density.
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout, layoutParams);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(20, 30, 0, 0);
        TextView textView = new TextView(getActivity());
        textView.setText("Checkpoints");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setLayoutParams(params1);
        linearLayout.addView(textView);
        textView.setTextColor(Color.parseColor(colorTheme));
        manageEditViewAccess();
        parseDataForFieldsGeneration();
    }



    /**
     * Shared date listener for every date row. The picker reports the month zero-based, so one is
     * added for display, and day and month are padded to two digits and joined with the year by
     * slashes. For example, day 7 with monthOfYear 8 gives the parts 07 and 09. The picked date is
     * also stored in myCalendarStartDate, so the next picker opens on it.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String month = startMonth < 10 ? "0" + startMonth : "" + startMonth;

            // Only the DATE row whose position equals the one stored by openDatePicker is updated.
            // Its new text is also recorded in integerStringHashMap as a not-required entry, which
            // leaves that map non-empty and so makes setUserVisibleHint rebuild the answers from
            // the views.
            for (Map.Entry<UIModel, View> map : uiModelViewHashMap.entrySet()) {
                UIModel uiModel = map.getKey();
                // Upper-casing before a case-insensitive compare has no extra effect; the trim is
                // what lets a type name with surrounding spaces still match.
                if (uiModel.fieldName.toUpperCase().trim().equalsIgnoreCase("DATE")) {
                    CustomTextView tv_fromdate = (CustomTextView) map.getValue().findViewById(R.id.textView_To_Date);
                    if (datePosition == uiModel.position) {
                        tv_fromdate.setText(day + "/" + month + "/" + year);
                        TempModel tempModel = new TempModel();
                        tempModel.setReuqired(false);
                        tempModel.setId(uiModel.additionalFieldTypeId);
                        tempModel.setValue(tv_fromdate.getText().toString());
                        tempModel.setFieldTypeName(uiModel.fieldName);
                        tempModel.setSequenceNo(uiModel.sequenceNo);
                        integerStringHashMap.put(tempModel,tv_fromdate.getText().toString());
                    }
                }
            }
        }
    };


    /**
     * Reads the bundle set by the caller: data holds the question as a JSON string, index sets the
     * indexing, and the optional groupName and subGroupName add header rows. Without arguments or
     * without a data key nothing is built, and the view shows only the Checkpoints header. Rows
     * are appended in reading order: group, subgroup, question, response label, one row per
     * definition, then the remark.
     */
    private void parseDataForFieldsGeneration() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Log.e("CHKWPCheckpointInfoDto:", "Edit_CheckList :" + arguments.containsKey("data") + "\n");
            if (arguments.containsKey("data")) {
                Log.e("getGroupName", arguments.getString("groupName") + "\n");
                // Bundle.getInt returns 0 when the key is absent, so a missing index is stored as
                // the text 0.
                questionResponsesModel.setIndexing(String.valueOf(arguments.getInt("index")));

                if (arguments.containsKey("groupName")) {
                    View view = layoutInflater.inflate(R.layout.group_name_layout, null);
                    CustomTextView textView_group_name = view.findViewById(R.id.textView_Checklist_Group_Name);
                    textView_group_name.setText(arguments.getString("groupName"));
                    questionResponsesModel.setGroupName(arguments.getString("groupName"));
                    linearLayout.addView(view, layoutParams);
                }
                if (arguments.containsKey("subGroupName")) {
                    View view = layoutInflater.inflate(R.layout.subgroup_name_layout, null);
                    CustomTextView textView_sub_group_name = view.findViewById(R.id.textView_Checklist_Sub_Group_Name);
                    textView_sub_group_name.setText(arguments.getString("subGroupName"));
                    questionResponsesModel.setSubGroupName(arguments.getString("subGroupName"));
                    linearLayout.addView(view, layoutParams);
                }
                String responseValue = "";
                try {
                    // Each getString, getInt, getLong and getBoolean below throws JSONException
                    // when its key is missing or its value cannot be converted. The catch at the
                    // end then stops building, but rows already added stay on screen, and the
                    // answer pass after the catch still runs over them.
                    JSONObject object = new JSONObject(arguments.getString("data"));
                    View view = layoutInflater.inflate(R.layout.question_name_layout, null);
                    CustomTextView textView_question_name = view.findViewById(R.id.textView_Question_Name);
                    ImageView shortDecriptionImg = view.findViewById(R.id.shortDescriptionIcon);
                    // org.json's getString returns the text null for a JSON null, which is why the
                    // icon is made visible only when the information is non-empty and not that
                    // word.
                    final String shortInformation = object.getString("ShortInformation");
                    shortDecriptionImg.setImageResource(R.drawable.ckwp_info_icon);
                    shortDecriptionImg.setColorFilter(Color.parseColor(colorTheme));
                    if (shortInformation.length() > 0 && !shortInformation.equals("null")) {
                        shortDecriptionImg.setVisibility(View.VISIBLE);
                    }
                    // The dialog is built fresh on each tap from the captured text, with the label
                    // tinted in the theme colour; it adds no buttons of its own.
                    shortDecriptionImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                            View v1 = LayoutInflater.from(requireContext()).inflate(R.layout.ckwp_question_addition_info_layout, null);
                            builder.setView(v1);
                            CustomTextView additionalInfoLabel = v1.findViewById(R.id.textView_AdditionalInfo_Label);
                            additionalInfoLabel.setTextColor(Color.parseColor(colorTheme));
                            CustomTextView additionalInfoDesc = v1.findViewById(R.id.textView_AdditionalInfo_Value);
                            additionalInfoDesc.setText(shortInformation);
                            final AlertDialog alert = builder.create();
                            alert.show();
                        }
                    });
                    textView_question_name.setText(object.getString("Question"));
                    linearLayout.addView(view, layoutParams);
                    // The question id and text are stored once per question; each definition below
                    // carries its own CheckPointQuestionId, read separately.
                    questionResponsesModel.setQuestionID(object.getString("CheckPointQuestionId"));
                    questionResponsesModel.setQuestionName(object.getString("Question"));
                    System.out.println("GET CHECKLIST QUESTION_______" + object.getString("Question"));

                    View view1 = layoutInflater.inflate(R.layout.response_label_layout, null);
                    linearLayout.addView(view1, layoutParams);
                    // ChkwpDefinationList must be present as an array; each element describes one
                    // response the question expects.
                    JSONArray jsonArray = object.getJSONArray("ChkwpDefinationList");
                    for (int k = 0; k < jsonArray.length(); k++) {
                        int len = jsonArray.length();
                        EventBus.getDefault().post(len);
                    }
                    System.out.println("GET QUESTION ANSWER LIST" + checkPointsQuestionList);
                    int jsonLength = jsonArray.length();
                    System.out.println("GET DEFINITION SIZE" + jsonLength);
                    // One pass per response definition. Every definition is first copied into
                    // checkPointsQuestionList whatever its type. A row is then built only if the
                    // type name, upper-cased and trimmed, is TEXT, NUMERIC, DATE, TIME or OPTIONS;
                    // a definition of any other type stays in the list but gets no row.
                    for (int i = 0; i < jsonLength; i++) {
                        JSONObject responseJsonObject = jsonArray.getJSONObject(i);
                        Log.e("responseJsonObject", String.valueOf(responseJsonObject));
                        int responseTypeId = responseJsonObject.getInt("ResponseTypeID");
                        String responseTypeName = responseJsonObject.getString("ResponseTypeName");
                        responseValue = responseJsonObject.getString("ResponseValue");
                        String seqNo = responseJsonObject.getString("SequenceNo");
                        responseJsonObject.getString("Remark");
                        CHKWPSubmissionCheckpointsListObservationModel map = new CHKWPSubmissionCheckpointsListObservationModel();

                        // The submission entry copies the loaded values only; later edits in the
                        // rows are not written back into it.
                        map.setCheckPointQuestionId(responseJsonObject.getLong("CheckPointQuestionId"));
                        map.setResponse(responseJsonObject.getString("ResponseValue"));
                        map.setResponseTypeID(responseJsonObject.getInt("ResponseTypeID"));
                        map.setResponseDetailId(responseJsonObject.getLong("ResponseDetailId"));
                        map.setQuestionRemark(responseJsonObject.getString("Remark"));
                        map.setIsActive(responseJsonObject.getBoolean("IsActive"));
                        map.setResponseControlId(responseJsonObject.getInt("ResponseControlId"));
                        map.setSequenceNo(responseJsonObject.getString("SequenceNo"));
                        checkPointsQuestionList.add(map);
                        System.out.println("GET SEQUENCE OF CHECKLIST CHECKPOINTS" + seqNo);
                        System.out.println("GET QUESTIONRESPONSE OF CHECKLIST CHECKPOINTS" + jsonLength);

                        Log.e("responseTypeName", "Checklist :" + responseTypeName.toUpperCase().trim());
                        switch (responseTypeName.toUpperCase().trim()) {
                            case "TEXT":
                            case "NUMERIC":
                                Log.e("responseTypeName", "Checklist Inside :" + responseTypeName.toUpperCase().trim());
                                // TEXT and NUMERIC differ only in the layout inflated. Both
                                // layouts carry an edit field with the same id, so everything
                                // after the inner switch serves both.
                                View view2 = null;
                                switch (responseTypeName.toUpperCase().trim()) {
                                    case "TEXT":
                                        view2 = layoutInflater.inflate(R.layout.text_layout, null);
                                        break;
                                    case "NUMERIC":
                                        view2 = layoutInflater.inflate(R.layout.numeric_layout, null);
                                        break;
                                }

                                CustomEditText editText_responseValue = view2.findViewById(R.id.editText_Challan_No);
                                // checkIsNullValue turns a missing or literal null value into an
                                // empty field. In read-only mode the field is disabled and greyed;
                                // otherwise it keeps the layout's own text colour.
                                editText_responseValue.setText(checkIsNullValue(responseValue));
                                editText_responseValue.setEnabled(isFieldEditable ? true : false);
                                if (!isFieldEditable)
                                    editText_responseValue.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

                                linearLayout.addView(view2, layoutParams);
                                // Each row's UIModel is built from the type id, the definition
                                // index i, the type name, the next index value and the sequence
                                // number, and is stored with its view for the second pass and the
                                // pickers.
                                UIModel model = new UIModel(Math.toIntExact(responseTypeId), i,
                                        Math.toIntExact(responseTypeId), responseTypeName,
                                        index++, seqNo);
                                uiModelViewHashMap.put(model, view2);

                                break;
                            case "DATE":
                                Log.e("responseTypeName", "Checklist Inside :" + responseTypeName.toUpperCase().trim());
                                View vieww = layoutInflater.inflate(R.layout.new_date_layout, null);
                                CustomTextView textView_Date_Label = vieww.findViewById(R.id.textView_To_Date_Label);
                                CustomTextView textView_Date = vieww.findViewById(R.id.textView_To_Date);
                                AppCompatImageView ivCalender = vieww.findViewById(R.id.ivCalender);
                                colorTheme = spcl_universalFunctions.globalTheme();
                                // The calendar icon is tinted with the theme. In read-only mode
                                // the tinted drawable is wrapped again and tinted grey, so the
                                // icon matches the disabled date text.
                                Drawable calenderVector = VectorDrawableCompat.create(getResources(), R.drawable.ic_cal_small, null);
                                Drawable wrapDrawable = DrawableCompat.wrap(calenderVector);
                                DrawableCompat.setTint(wrapDrawable, Color.parseColor(colorTheme));
                                ivCalender.setImageDrawable(wrapDrawable);
                                textView_Date.setText(checkIsNullValue(responseValue));
                                textView_Date.setEnabled(isFieldEditable ? true : false);
                                if (!isFieldEditable) {
                                    textView_Date.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                                    Drawable wrap = DrawableCompat.wrap(wrapDrawable);
                                    DrawableCompat.setTint(wrap, Color.parseColor("#c2c2c2"));
                                    ivCalender.setImageDrawable(wrap);
                                }
                                linearLayout.addView(vieww, layoutParams);
                                UIModel model1 = new UIModel(Math.toIntExact(responseTypeId), i,
                                        Math.toIntExact(responseTypeId), responseTypeName,
                                        index++, seqNo);
                                uiModelViewHashMap.put(model1, vieww);
                                break;

                            // Same as the DATE row but with a clock icon. The click handler that
                            // opens the time picker is attached later, in the pass over
                            // uiModelViewHashMap.
                            case "TIME":
                                Log.e("responseTypeName", "Checklist Inside :" + responseTypeName.toUpperCase().trim());
                                View view3 = layoutInflater.inflate(R.layout.time_layout, null);
                                CustomTextView textView_TimeLabel = view3.findViewById(R.id.textView_Time_Label);
                                CustomTextView textView_Time = view3.findViewById(R.id.textView_Time);
                                AppCompatImageView ivClock = view3.findViewById(R.id.ivClock);
                                Drawable clock_vector_drawable = VectorDrawableCompat.create(getResources(), R.drawable.clock_black, null);
                                Drawable clock_wrapDrawable = DrawableCompat.wrap(clock_vector_drawable);
                                DrawableCompat.setTint(clock_wrapDrawable, Color.parseColor(colorTheme));
                                ivClock.setImageDrawable(clock_wrapDrawable);
                                textView_Time.setText(checkIsNullValue(responseValue));
                                textView_Time.setEnabled(isFieldEditable ? true : false);
                                if (!isFieldEditable) {
                                    textView_Time.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                                    Drawable wrap = DrawableCompat.wrap(clock_wrapDrawable);
                                    DrawableCompat.setTint(wrap, Color.parseColor("#c2c2c2"));
                                    ivClock.setImageDrawable(wrap);
                                }
                                linearLayout.addView(view3, layoutParams);
                                UIModel model2 = new UIModel(Math.toIntExact(responseTypeId), i,
                                        Math.toIntExact(responseTypeId), responseTypeName,
                                        index++, seqNo);
                                uiModelViewHashMap.put(model2, view3);
                                break;
                            // The option layout has fifteen fixed button slots, each paired with a
                            // label view. Options are placed into slots by their index in the
                            // list, and unused slots are hidden.
                            case "OPTIONS":
                                Log.e("responseTypeName", "Checklist Inside :" + responseTypeName.toUpperCase().trim());
                                View view4 = layoutInflater.inflate(R.layout.three_radio_buttons_layout, null);
                                JSONObject responsejsonObject = responseJsonObject.getJSONObject("ResponseOptions");
                                JSONArray responseOptions = responsejsonObject.getJSONArray("ResponseQuestionOptions");
                                // Labels come from the JSON text of the array, not from its
                                // elements: brackets are dropped and the rest is split at commas.
                                // For ["Yes","No"] the pieces are "Yes" and "No" with their
                                // quotes, which are removed below. A label containing a comma or
                                // bracket is therefore cut or altered. An empty array still yields
                                // one empty piece, so one slot stays visible with no label.
                                String str = responseOptions.toString();

                                String s1 = str.replace("[", "");
                                String s2 = s1.replace("]", "");
                                String[] split = s2.split(",");

                                final RadioButton radioOk = view4.findViewById(R.id.radioOk);
                                final RadioButton radioNotOk = view4.findViewById(R.id.radioNotOk);
                                final RadioButton radioNA = view4.findViewById(R.id.radioNA);
                                final RadioButton radioFour = view4.findViewById(R.id.radioFour);
                                final RadioButton radioFive = view4.findViewById(R.id.radioFive);
                                final RadioButton radioSix = view4.findViewById(R.id.radioSix);

                                RadioButton seven = view4.findViewById(R.id.radio7);
                                RadioButton eight = view4.findViewById(R.id.radio8);
                                RadioButton nine = view4.findViewById(R.id.radio9);
                                RadioButton ten = view4.findViewById(R.id.radio10);
                                RadioButton eleven = view4.findViewById(R.id.radio11);
                                RadioButton twelve = view4.findViewById(R.id.radio12);
                                RadioButton thirteen = view4.findViewById(R.id.radio13);
                                RadioButton fourteen = view4.findViewById(R.id.radio14);
                                RadioButton fifteen = view4.findViewById(R.id.radio15);


                                final CustomTextView radioOknameTextView = view4.findViewById(R.id.textView_Ok_Value);
                                final CustomTextView radioNotOknameTextView = view4.findViewById(R.id.textView_radioNotOk_Value);
                                final CustomTextView radioNAnameTextView = view4.findViewById(R.id.textView_NA_Value);
                                final CustomTextView radioFournameTextView = view4.findViewById(R.id.textView_radioFour_Value);
                                final CustomTextView radioFivenameTextView = view4.findViewById(R.id.textView_radioFive_Value);
                                final CustomTextView radioSixnameTextView = view4.findViewById(R.id.textView_radioSix_Value);
                                final CustomTextView seventextView = view4.findViewById(R.id.textView_radio7_Value);
                                final CustomTextView eighttextView = view4.findViewById(R.id.textView_radio8_Value);
                                final CustomTextView ninetextView = view4.findViewById(R.id.textView_radio9_Value);
                                final CustomTextView tentextView = view4.findViewById(R.id.textView_radio10_Value);
                                final CustomTextView eleventextView = view4.findViewById(R.id.textView_radio11_Value);
                                final CustomTextView twelvetextView = view4.findViewById(R.id.textView_radio12_Value);
                                final CustomTextView thirteentextView = view4.findViewById(R.id.textView_radio13_Value);
                                final CustomTextView fourteentextView = view4.findViewById(R.id.textView_radio14_Value);
                                final CustomTextView fifteentextView = view4.findViewById(R.id.textView_radio15_Value);

                                Log.e("ResponseValue", "Radio :"+responseValue);

                                radioOknameTextView.setSelected(true);
                                radioNotOknameTextView.setSelected(true);
                                radioNAnameTextView.setSelected(true);
                                radioFournameTextView.setSelected(true);
                                radioFivenameTextView.setSelected(true);
                                radioSixnameTextView.setSelected(true);
                                seventextView.setSelected(true);
                                eighttextView.setSelected(true);
                                ninetextView.setSelected(true);
                                tentextView.setSelected(true);
                                eleventextView.setSelected(true);
                                twelvetextView.setSelected(true);
                                thirteentextView.setSelected(true);
                                fourteentextView.setSelected(true);
                                fifteentextView.setSelected(true);

                                // Every button follows isFieldEditable regardless of whether its
                                // slot is hidden below.
                                fifteen.setEnabled(isFieldEditable ? true : false);
                                fourteen.setEnabled(isFieldEditable ? true : false);
                                thirteen.setEnabled(isFieldEditable ? true : false);
                                twelve.setEnabled(isFieldEditable ? true : false);
                                eleven.setEnabled(isFieldEditable ? true : false);
                                ten.setEnabled(isFieldEditable ? true : false);
                                nine.setEnabled(isFieldEditable ? true : false);
                                eight.setEnabled(isFieldEditable ? true : false);
                                seven.setEnabled(isFieldEditable ? true : false);
                                radioSix.setEnabled(isFieldEditable ? true : false);
                                radioFive.setEnabled(isFieldEditable ? true : false);
                                radioFour.setEnabled(isFieldEditable ? true : false);
                                radioNA.setEnabled(isFieldEditable ? true : false);
                                radioNotOk.setEnabled(isFieldEditable ? true : false);
                                radioOk.setEnabled(isFieldEditable ? true : false);

                                if (!isFieldEditable) {
                                    // Grey tint marks a read-only form. The pre-selected button
                                    // further down is re-tinted with the theme even in this mode,
                                    // so the saved choice still stands out.
                                    ColorStateList defaultTint = ColorStateList.valueOf(Color.parseColor("#c2c2c2"));
                                    CompoundButtonCompat.setButtonTintList(radioOk, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(radioNotOk, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(radioNA, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(radioFour, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(radioFive, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(radioSix, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(seven, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(eight, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(nine, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(ten, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(eleven, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(twelve, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(thirteen, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(fourteen, defaultTint);
                                    CompoundButtonCompat.setButtonTintList(fifteen, defaultTint);
                                }

                                // Option labels are only filled in when they fit the fifteen slots of the layout
                                for (int k = 0; k < split.length; k++) {
                                    // The length check sits inside the loop, so with more than
                                    // fifteen pieces no label is written at all. Because the
                                    // hiding loop below starts at the piece count, it then hides
                                    // nothing either, and all fifteen slots stay visible with
                                    // whatever text the layout gives them.
                                    if (split.length <= 15) {
                                        // Backslashes appear when the JSON text escapes a
                                        // character, for example a slash written as \/; removing
                                        // them, then the quotes, leaves the plain label.
                                        String data = split[k].replaceAll("\\\\", "");
                                        String patternstr = data.replaceAll("\"", "");
                                        switch (k) {
                                            case 0:
                                                radioOknameTextView.setText(patternstr);
                                                break;
                                            case 1:
                                                radioNotOknameTextView.setText(patternstr);
                                                break;
                                            case 2:
                                                radioNAnameTextView.setText(patternstr);
                                                break;
                                            case 3:
                                                radioFournameTextView.setText(patternstr);
                                                break;
                                            case 4:
                                                radioFivenameTextView.setText(patternstr);
                                                break;
                                            case 5:
                                                radioSixnameTextView.setText(patternstr);
                                                break;
                                            case 6:
                                                seventextView.setText(patternstr);
                                                break;
                                            case 7:
                                                eighttextView.setText(patternstr);
                                                break;
                                            case 8:
                                                ninetextView.setText(patternstr);
                                                break;
                                            case 9:
                                                tentextView.setText(patternstr);
                                                break;
                                            case 10:
                                                eleventextView.setText(patternstr);
                                                break;
                                            case 11:
                                                twelvetextView.setText(patternstr);
                                                break;
                                            case 12:
                                                thirteentextView.setText(patternstr);
                                                break;
                                            case 13:
                                                fourteentextView.setText(patternstr);
                                                break;
                                            case 14:
                                                fifteentextView.setText(patternstr);
                                                break;
                                        }

                                    }
                                }
                                // Hides every slot from the option count up to the fifteenth, the
                                // button and its label together. With three options, slots 3 to 14
                                // are hidden and slots 0 to 2 remain.
                                for (int k = split.length; k < 15; k++) {
                                    switch (k) {
                                        case 0:
                                            radioOk.setVisibility(View.GONE);
                                            radioOknameTextView.setVisibility(View.GONE);
                                            break;
                                        case 1:
                                            radioNotOk.setVisibility(View.GONE);
                                            radioNotOknameTextView.setVisibility(View.GONE);
                                            break;
                                        case 2:
                                            radioNA.setVisibility(View.GONE);
                                            radioNAnameTextView.setVisibility(View.GONE);
                                            break;
                                        case 3:
                                            radioFour.setVisibility(View.GONE);
                                            radioFournameTextView.setVisibility(View.GONE);
                                            break;
                                        case 4:
                                            radioFive.setVisibility(View.GONE);
                                            radioFivenameTextView.setVisibility(View.GONE);
                                            break;
                                        case 5:
                                            radioSix.setVisibility(View.GONE);
                                            radioSixnameTextView.setVisibility(View.GONE);
                                            break;
                                        case 6:
                                            seven.setVisibility(View.GONE);
                                            seventextView.setVisibility(View.GONE);
                                            break;
                                        case 7:
                                            eight.setVisibility(View.GONE);
                                            eighttextView.setVisibility(View.GONE);
                                            break;
                                        case 8:
                                            nine.setVisibility(View.GONE);
                                            ninetextView.setVisibility(View.GONE);
                                            break;
                                        case 9:
                                            ten.setVisibility(View.GONE);
                                            tentextView.setVisibility(View.GONE);
                                            break;
                                        case 10:
                                            eleven.setVisibility(View.GONE);
                                            eleventextView.setVisibility(View.GONE);
                                            break;
                                        case 11:
                                            twelve.setVisibility(View.GONE);
                                            twelvetextView.setVisibility(View.GONE);
                                            break;
                                        case 12:
                                            thirteen.setVisibility(View.GONE);
                                            thirteentextView.setVisibility(View.GONE);
                                            break;
                                        case 13:
                                            fourteen.setVisibility(View.GONE);
                                            fourteentextView.setVisibility(View.GONE);
                                            break;
                                        case 14:
                                            fifteen.setVisibility(View.GONE);
                                            fifteentextView.setVisibility(View.GONE);
                                            break;
                                    }

                                }

                                // Check the first option whose label matches the saved response
                                RadioButton[] optionButtons = {radioOk, radioNotOk, radioNA, radioFour, radioFive, radioSix,
                                        seven, eight, nine, ten, eleven, twelve, thirteen, fourteen, fifteen};
                                CustomTextView[] optionTextViews = {radioOknameTextView, radioNotOknameTextView,
                                        radioNAnameTextView, radioFournameTextView, radioFivenameTextView,
                                        radioSixnameTextView, seventextView, eighttextView, ninetextView, tentextView,
                                        eleventextView, twelvetextView, thirteentextView, fourteentextView, fifteentextView};
                                // The match is trimmed and case-insensitive, so a saved ok checks
                                // a label OK. No check-change listener from this code is attached
                                // yet, so these calls fire nothing; the second pass later reads
                                // isChecked to seed the answer. When no label matches, for example
                                // because the saved value is empty, no button is checked.
                                for (int k = 0; k < optionButtons.length; k++) {
                                    if (responseValue.trim().equalsIgnoreCase(optionTextViews[k].getText().toString().trim())) {
                                        optionButtons[k].setChecked(true);
                                        CompoundButtonCompat.setButtonTintList(optionButtons[k],
                                                ColorStateList.valueOf(Color.parseColor(colorTheme)));
                                        break;
                                    }
                                }

                                linearLayout.addView(view4, layoutParams);
                                UIModel model4 = new UIModel(Math.toIntExact(responseTypeId), i,
                                        Math.toIntExact(responseTypeId), responseTypeName,
                                        index++, seqNo);
                                uiModelViewHashMap.put(model4, view4);
                                break;

                        }

                    }

                    // The remark row is fed from the question object's Remark, not from any
                    // definition.
                    final View view5 = layoutInflater.inflate(R.layout.remark_layout, null);
                    final CustomEditText editText_Remark = view5.findViewById(R.id.editText_Remarks);
                    // The watcher copies each change straight into questionResponsesModel, so the
                    // remark travels on that model rather than in the answer list. The setText
                    // call below runs after the watcher is attached, so the loaded remark is
                    // copied in as well.
                    editText_Remark.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            questionResponsesModel.setQuestionRemark(s.toString());
                        }
                    });
                    // Runs on both gaining and losing focus and sets the activity window to show
                    // the keyboard and resize around it; the setting stays on the window until
                    // something changes it.
                    editText_Remark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Show the keyboard
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        }
                    });
                    editText_Remark.setText(checkIsNullValue(object.getString("Remark")));
                    editText_Remark.setEnabled(isFieldEditable ? true : false);
                    if (!isFieldEditable)
                        editText_Remark.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                    linearLayout.addView(view5, layoutParams);

                    // The remark row is stored with fixed values instead of ones from the JSON,
                    // and it still uses up the next index value.
                    final UIModel model5 = new UIModel(111, 0, 111, "Edittext", index++, String.valueOf(100));

                    uiModelViewHashMap.put(model5, view5);


                } catch (JSONException e) {
                    // A parse failure is only logged, so the form shows whatever rows were built
                    // before it.
                    e.printStackTrace();
                }
                // Second pass over the built rows, in HashMap order. It records a starting
                // AnswerResponse for each date, time, option, text and numeric row and attaches
                // the handlers that keep these current. It runs even when parsing stopped early,
                // and then covers only the rows built so far.
                uiModelViewHashMap.entrySet().forEach(entrySet -> {
                    UIModel uiModel = entrySet.getKey();
                    if (uiModel.fieldName.equalsIgnoreCase("DATE")) {
                        View view1 = entrySet.getValue();

                        // DATE and TIME answers carry no list of responses. Their value is the
                        // text shown in their own row.
                        AnswerResponse answerResponse = new AnswerResponse();
                        answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                        answerResponse.setResponseTypeName(uiModel.fieldName);
                        // The answer holds the date text shown at build time. A later pick updates
                        // the view and integerStringHashMap, not this object; the new value
                        // reaches the posted list through the rebuild in setUserVisibleHint.
                        answerResponse.setResponseValue(((CustomTextView) view1.findViewById(R.id.textView_To_Date)).getText().toString());
                        answerResponse.setResponses(null);
                        answerResponse.setOrdering(uiModel.ordering);
                        answerResponse.setSequenceNo(uiModel.sequenceNo);

                        answerResponseArrayList.add(answerResponse);
                        // The whole date layout is the click target. The picker opens only while
                        // the form is editable, and the position passed tells the shared startDate
                        // listener which row to fill.
                        view1.findViewById(R.id.textView_Date_Layout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isFieldEditable) {
                                    openDatePicker(uiModel.position);
                                }

                            }
                        });
                    } else if (uiModel.fieldName.equalsIgnoreCase("TIME")) {
                        View view1 = entrySet.getValue();
                        AnswerResponse answerResponse = new AnswerResponse();
                        answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                        answerResponse.setResponseTypeName(uiModel.fieldName);
                        answerResponse.setResponseValue(((CustomTextView) view1.findViewById(R.id.textView_Time)).getText().toString());
                        answerResponse.setResponses(null);
                        answerResponse.setOrdering(uiModel.ordering);
                        answerResponse.setSequenceNo(uiModel.sequenceNo);

                        answerResponseArrayList.add(answerResponse);
                        // Same as the date handler: the stored position routes the shared time
                        // listener to this row, and nothing opens in read-only mode.
                        view1.findViewById(R.id.textView_Time_Linear_Layout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isFieldEditable) {
                                    openTimePicker(uiModel.position);
                                }

                            }
                        });
                    } else if (uiModel.fieldName.equalsIgnoreCase("OPTIONS")) {
                        View view1 = entrySet.getValue();
                        RadioButton radioOk = view1.findViewById(R.id.radioOk);
                        RadioButton radioNotOk = view1.findViewById(R.id.radioNotOk);
                        RadioButton radioNA = view1.findViewById(R.id.radioNA);
                        RadioButton radioFour = view1.findViewById(R.id.radioFour);
                        RadioButton radioFive = view1.findViewById(R.id.radioFive);
                        RadioButton radioSix = view1.findViewById(R.id.radioSix);
                        RadioButton seven = view1.findViewById(R.id.radio7);
                        RadioButton eight = view1.findViewById(R.id.radio8);
                        RadioButton nine = view1.findViewById(R.id.radio9);
                        RadioButton ten = view1.findViewById(R.id.radio10);
                        RadioButton eleven = view1.findViewById(R.id.radio11);
                        RadioButton twelve = view1.findViewById(R.id.radio12);
                        RadioButton thirteen = view1.findViewById(R.id.radio13);
                        RadioButton fourteen = view1.findViewById(R.id.radio14);
                        RadioButton fifteen = view1.findViewById(R.id.radio15);
                        // Editable option rows are re-tinted with the theme, replacing the
                        // layout's tint; read-only rows keep the grey tint set while building.
                        if (isFieldEditable) {
                            colorTheme = spcl_universalFunctions.globalTheme();

                            ColorStateList myColorStateList = ColorStateList.valueOf(Color.parseColor(colorTheme));
                            CompoundButtonCompat.setButtonTintList(radioOk, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(radioNotOk, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(radioNA, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(radioFour, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(radioFive, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(radioSix, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(seven, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(eight, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(nine, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(ten, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(eleven, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(twelve, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(thirteen, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(fourteen, myColorStateList);
                            CompoundButtonCompat.setButtonTintList(fifteen, myColorStateList);


                        }
                        CustomTextView radioOknameTextView = view1.findViewById(R.id.textView_Ok_Value);
                        CustomTextView radioNotOknameTextView = view1.findViewById(R.id.textView_radioNotOk_Value);
                        CustomTextView radioNAnameTextView = view1.findViewById(R.id.textView_NA_Value);
                        CustomTextView radioFournameTextView = view1.findViewById(R.id.textView_radioFour_Value);
                        CustomTextView radioFivenameTextView = view1.findViewById(R.id.textView_radioFive_Value);
                        CustomTextView radioSixnameTextView = view1.findViewById(R.id.textView_radioSix_Value);
                        CustomTextView seventextView = view1.findViewById(R.id.textView_radio7_Value);
                        CustomTextView eighttextView = view1.findViewById(R.id.textView_radio8_Value);
                        CustomTextView ninetextView = view1.findViewById(R.id.textView_radio9_Value);
                        CustomTextView tentextView = view1.findViewById(R.id.textView_radio10_Value);
                        CustomTextView eleventextView = view1.findViewById(R.id.textView_radio11_Value);
                        CustomTextView twelvetextView = view1.findViewById(R.id.textView_radio12_Value);
                        CustomTextView thirteentextView = view1.findViewById(R.id.textView_radio13_Value);
                        CustomTextView fourteentextView = view1.findViewById(R.id.textView_radio14_Value);
                        CustomTextView fifteentextView = view1.findViewById(R.id.textView_radio15_Value);

                        // One AnswerResponse per option row, shared by all fifteen listeners
                        // below; whichever button becomes checked writes its trimmed label into
                        // it.
                        AnswerResponse answerResponse = new AnswerResponse();
                        answerResponse.setResponseTypeID(uiModel.fieldTypeID + "");
                        answerResponse.setResponseTypeName(uiModel.fieldName);
                        answerResponse.setOrdering(uiModel.ordering);
                        answerResponse.setSequenceNo(uiModel.sequenceNo);
                        // Each listener acts only when its button becomes checked. It stores its
                        // label and unchecks the other fourteen, keeping at most one selected.
                        // Unchecking fires those buttons' listeners with false, which they ignore,
                        // so the calls do not cascade.
                        radioOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(radioOknameTextView.getText().toString().trim());
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });

                        radioNotOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(radioNotOknameTextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        radioNA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(radioNAnameTextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        radioFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(radioFournameTextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        radioFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(radioFivenameTextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        radioSix.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(radioSixnameTextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        seven.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(seventextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        eight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(eighttextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        nine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(ninetextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        ten.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(tentextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        eleven.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(eleventextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        twelve.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(twelvetextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        thirteen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(thirteentextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    fourteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        fourteen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(fourteentextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fifteen.setChecked(!b);
                                }
                            }
                        });
                        fifteen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    answerResponse.setResponseValue(fifteentextView.getText().toString().trim());
                                    radioOk.setChecked(!b);
                                    radioNotOk.setChecked(!b);
                                    radioNA.setChecked(!b);
                                    radioFour.setChecked(!b);
                                    radioFive.setChecked(!b);
                                    radioSix.setChecked(!b);
                                    seven.setChecked(!b);
                                    eight.setChecked(!b);
                                    nine.setChecked(!b);
                                    ten.setChecked(!b);
                                    eleven.setChecked(!b);
                                    twelve.setChecked(!b);
                                    thirteen.setChecked(!b);
                                    fourteen.setChecked(!b);
                                }
                            }
                        });

                        // The offered responses run up to the last non-empty option label (at least the first one)
                        CustomTextView[] optionTextViews = {radioOknameTextView, radioNotOknameTextView,
                                radioNAnameTextView, radioFournameTextView, radioFivenameTextView,
                                radioSixnameTextView, seventextView, eighttextView, ninetextView, tentextView,
                                eleventextView, twelvetextView, thirteentextView, fourteentextView, fifteentextView};
                        // With labels A, B, C and twelve empty ones, the backward scan first meets
                        // text at k = 2, so optionCount is 3 and responses holds A, B and C. An
                        // empty label between filled ones is kept as an empty string, and whether
                        // a slot is hidden is not consulted.
                        int optionCount = 1;
                        for (int k = optionTextViews.length - 1; k > 0; k--) {
                            if (!optionTextViews[k].getText().toString().trim().isEmpty()) {
                                optionCount = k + 1;
                                break;
                            }
                        }
                        String[] responses = new String[optionCount];
                        for (int k = 0; k < optionCount; k++) {
                            responses[k] = optionTextViews[k].getText().toString().trim();
                        }
                        answerResponse.setResponses(responses);

                        // Seeds the answer from the button the pre-selection checked. At most one
                        // is checked, so the order of these tests does not matter. If none is
                        // checked, no response value is set here until the user picks one.
                        if (radioOk.isChecked()) {
                            answerResponse.setResponseValue(radioOknameTextView.getText().toString().trim());
                        }
                        if (radioNotOk.isChecked()) {
                            answerResponse.setResponseValue(radioNotOknameTextView.getText().toString().trim());
                        }
                        if (radioNA.isChecked()) {
                            answerResponse.setResponseValue(radioNAnameTextView.getText().toString().trim());
                        }

                        if (radioFour.isChecked()) {
                            answerResponse.setResponseValue(radioFournameTextView.getText().toString().trim());
                        }

                        if (radioFive.isChecked()) {
                            answerResponse.setResponseValue(radioFivenameTextView.getText().toString().trim());
                        }

                        if (radioSix.isChecked()) {
                            answerResponse.setResponseValue(radioSixnameTextView.getText().toString().trim());
                        }

                        if (seven.isChecked()) {
                            answerResponse.setResponseValue(seventextView.getText().toString().trim());
                        }

                        if (eight.isChecked()) {
                            answerResponse.setResponseValue(eighttextView.getText().toString().trim());
                        }
                        if (nine.isChecked()) {
                            answerResponse.setResponseValue(ninetextView.getText().toString().trim());
                        }

                        if (ten.isChecked()) {
                            answerResponse.setResponseValue(tentextView.getText().toString().trim());
                        }

                        if (eleven.isChecked()) {
                            answerResponse.setResponseValue(eleventextView.getText().toString().trim());
                        }

                        if (twelve.isChecked()) {
                            answerResponse.setResponseValue(twelvetextView.getText().toString().trim());
                        }

                        if (thirteen.isChecked()) {
                            answerResponse.setResponseValue(thirteentextView.getText().toString().trim());
                        }

                        if (fourteen.isChecked()) {
                            answerResponse.setResponseValue(fourteentextView.getText().toString().trim());
                        }

                        if (fifteen.isChecked()) {
                            answerResponse.setResponseValue(fifteentextView.getText().toString().trim());
                        }

                        // Option answers are added here once and are never removed by the rebuild
                        // in setUserVisibleHint; their listeners keep the same object up to date.
                        answerResponseArrayList.add(answerResponse);
                    } else {
                        // Text and numeric rows put a not-required TempModel into
                        // integerStringHashMap and add an answer with the text as loaded. Because
                        // the map is then non-empty, setUserVisibleHint will rebuild these answers
                        // from the views when the page is hidden.
                        if (uiModel.fieldName.equalsIgnoreCase("TEXT")) {
                            View view1 = entrySet.getValue();
                            CustomEditText editText_text = view1.findViewById(R.id.editText_Challan_No);

                            TempModel tempModel = new TempModel();
                            tempModel.setReuqired(false);
                            tempModel.setId(uiModel.additionalFieldTypeId);
                            tempModel.setValue(editText_text.getText().toString());
                            tempModel.setFieldTypeName(uiModel.fieldName);
                            tempModel.setSequenceNo(uiModel.sequenceNo);

                            integerStringHashMap.put(tempModel, editText_text.getText().toString());
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                            answerResponse.setResponseTypeName(uiModel.fieldName);
                            answerResponse.setResponseValue(editText_text.getText().toString());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(uiModel.ordering);
                            answerResponse.setSequenceNo(uiModel.sequenceNo);

                            answerResponseArrayList.add(answerResponse);
                        } else if (uiModel.fieldName.equalsIgnoreCase("NUMERIC")) {
                            View view1 = entrySet.getValue();
                            CustomEditText editText_text = view1.findViewById(R.id.editText_Challan_No);

                            TempModel tempModel = new TempModel();
                            tempModel.setReuqired(false);
                            tempModel.setId(uiModel.additionalFieldTypeId);
                            tempModel.setValue(editText_text.getText().toString());
                            tempModel.setFieldTypeName(uiModel.fieldName);
                            tempModel.setSequenceNo(uiModel.sequenceNo);

                            integerStringHashMap.put(tempModel, editText_text.getText().toString());
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                            answerResponse.setResponseTypeName(uiModel.fieldName);
                            answerResponse.setResponseValue(editText_text.getText().toString());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(uiModel.ordering);
                            answerResponse.setSequenceNo(uiModel.sequenceNo);

                            answerResponseArrayList.add(answerResponse);
                        }
                    }
                });
            }
        }
    }


    /**
     * Normalises a loaded value for display: null, empty and the literal text null, which org.json
     * returns for a JSON null, all become an empty string; anything else is returned unchanged.
     */
    private String checkIsNullValue(String value) {
        String counter = "";
        if(value == null || value.length() <= 0 || value.equals("null")) {
            return counter;
        }
        else {
            return value;
        }
    }

    /**
     * Stores the row's position for the shared startDate listener, then opens the picker on
     * myCalendarStartDate. That is the current date for a new view and the last picked date
     * afterwards, not the date already shown in the row.
     */
    private void openDatePicker(final int position) {
        this.datePosition = position;
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate
                .get(Calendar.YEAR),
                myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Stores the row position for the time listener, then opens a 24-hour picker at the current
     * hour and minute. Unlike the date picker, it does not start from the last picked time.
     */
    private void openTimePicker(final int position) {
        this.timePosition = position;
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        int second = mcurrentTime.get(Calendar.SECOND);

        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                // Pads hour and minute to two digits: 9 and 5 become 09:05, while 14 and 30 stay
                // 14:30. These local strings shadow the int hour and minute used to open the
                // picker.
                String hour = "";
                String min = "";
                if (selectedHour < 10) {
                    hour = "0" + selectedHour;
                } else {
                    hour = String.valueOf(selectedHour);
                }
                if (selectedMinute < 10) {
                    min = "0" + selectedMinute;
                } else {
                    min = String.valueOf(selectedMinute);
                }

                Iterator iterator = uiModelViewHashMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<UIModel,View> pair = (Map.Entry)iterator.next();
                    UIModel uiModel = pair.getKey();
                    if(uiModel.fieldName.equalsIgnoreCase("TIME")){
                        CustomTextView txtView_Time = (CustomTextView) pair.getValue().findViewById(R.id.textView_Time);
                        // Only the TIME row at the stored position is updated. Its new text is
                        // also recorded as a not-required entry in integerStringHashMap, which
                        // makes setUserVisibleHint rebuild the answers from the views.
                        if (timePosition == uiModel.position) {
                            txtView_Time.setText(hour + ":" + min);
                            TempModel tempModel1 = new TempModel();
                            tempModel1.setReuqired(false);
                            tempModel1.setId(uiModel.additionalFieldTypeId);
                            tempModel1.setValue(txtView_Time.getText().toString());
                            tempModel1.setFieldTypeName(uiModel.fieldName);

                            tempModel1.setSequenceNo(uiModel.sequenceNo);
                            integerStringHashMap.put(tempModel1,txtView_Time.getText().toString());
                        }
                    }
                }
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        mTimePicker.show();
    }

    /**
     * Only the creator may edit, and only while the status equals the draft or reopen constant,
     * compared without regard to case. The other listed statuses make the form read-only. A status
     * that matches no constant leaves isFieldEditable unchanged, which is false for a new
     * instance. Anyone who is not the creator always gets a read-only form.
     */
    private void manageEditViewAccess(){
        System.out.println("INSIDE manageEditViewAccess"+editCheckListObservationModel.isCreator());
        if(editCheckListObservationModel.isCreator()){

            if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)){
                System.out.println("INSIDE DRAFT LOGIC "+Constants.CW_STATUS_DRAFT+" : "+editCheckListObservationModel.getStatus());
                isFieldEditable = true;
                System.out.println("INSIDE DRAFT LOGIC"+isFieldEditable);
            }else  if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                isFieldEditable = false;
            }else  if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                isFieldEditable = false;
            }else  if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                isFieldEditable = false;
            }else  if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)) {
                isFieldEditable = true;
            }else  if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                isFieldEditable = false;
            }else  if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                isFieldEditable = false;
            }else  if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                isFieldEditable = false;
            }

        }else{
            isFieldEditable = false;
        }

    }

    @Override
    public void update(Observable observable, Object o) {
    }

    /**
     * Runs the save path when the page is reported as no longer visible, as a pager does when the
     * user moves away; becoming visible does nothing. The steps are: merge this question's entries
     * into the save model, rebuild the text, numeric, date and time answers from the views, sort
     * all answers by sequence number, and post questionResponsesModel on EventBus.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if(!visible){

            // The null check covers a call that arrives before onCreateView has fetched the save
            // model; in that case the merge is skipped but the later steps still run on the empty
            // lists.
            if(saveChecklistObservationModel != null){
                if(checkPointsQuestionList.size() > 0){
                    System.out.println("GET CHECKPOINTS"+checkPointsQuestionList);
                    List<CHKWPSubmissionCheckpointsListObservationModel> questionStringModels = new ArrayList<>();
                    List<CHKWPSubmissionCheckpointsListObservationModel> resultList = new ArrayList<>();
                    if(saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList() != null) {
                        questionStringModels.addAll(saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList());
                        // Only the first current entry's question id is compared. Saved entries
                        // with another id are kept in their order, saved entries with this id are
                        // dropped, and the current entries are appended, so visiting the same
                        // question again replaces its entries instead of duplicating them. With
                        // saved entries for questions 4 and 7 and a current id of 7, the result is
                        // question 4's entries followed by this page's entries.
                        CHKWPSubmissionCheckpointsListObservationModel checkPointsQuestion = checkPointsQuestionList.get(0);
                        // Keep saved answers of other questions, then add the current ones
                        for (CHKWPSubmissionCheckpointsListObservationModel items : questionStringModels) {
                            if (items.getCheckPointQuestionId() == checkPointsQuestion.getCheckPointQuestionId()) {
                            }
                            else
                            {
                                resultList.add(items);
                            }
                        }

                        for (CHKWPSubmissionCheckpointsListObservationModel items : checkPointsQuestionList) {

                            resultList.add(items);

                        }
                    }
                    else
                    {
                        // With nothing saved yet, the current entries alone become the saved list.
                        for (CHKWPSubmissionCheckpointsListObservationModel items : checkPointsQuestionList) {

                            resultList.add(items);

                        }
                    }
                    saveChecklistObservationModel.setChkwpSubmissionCheckpointsResponseDetailDtoList(resultList);
                }

            }

            // The rebuild runs only when integerStringHashMap holds entries, which happens when
            // the question has a text or numeric row or a date or time was picked. Otherwise the
            // answers recorded by the second pass are sorted and posted as they are.
            if(integerStringHashMap != null && integerStringHashMap.size() > 0) {
                integerStringHashMap.clear();

                // Clearing first drops the not-required entries from the build pass and the
                // pickers. checkForEdittextValues then refills the map from the views with every
                // entry marked required, so the loop below turns only fresh values into answers.
                checkForEdittextValues();

                // Removes the stale text, numeric, date and time answers before they are re-added.
                // The comparison is exact and case-sensitive, and the walk goes backwards so a
                // removal does not shift entries still to be checked.
                for (int i =answerResponseArrayList.size()-1; i >= 0; i--)
                {
                    if(answerResponseArrayList.get(i).getResponseTypeName().equals("Text") ||
                            answerResponseArrayList.get(i).getResponseTypeName().equals("Numeric") ||
                            answerResponseArrayList.get(i).getResponseTypeName().equals("Date") ||
                            answerResponseArrayList.get(i).getResponseTypeName().equals("Time"))
                    {
                        answerResponseArrayList.remove(i);
                    }

                }

                // Turns each required entry back into an answer, with the value taken from the map
                // entry and no option list attached.
                Iterator iterator = integerStringHashMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<TempModel, String> pair = (Map.Entry) iterator.next();
                    TempModel tem = pair.getKey();

                    if (tem.getFieldTypeName().equalsIgnoreCase("Numeric")) {
                        if (tem.isReuqired()) {
                            AnswerResponse options = new AnswerResponse();
                            options.setResponseTypeID(tem.getId() + "");
                            options.setResponseTypeName(tem.getFieldTypeName());
                            options.setResponseValue(pair.getValue());
                            options.setResponses(null);
                            options.setOrdering(tem.getOrdering());
                            options.setSequenceNo(tem.getSequenceNo());
                            answerResponseArrayList.add(options);
                        }
                    } else if (tem.getFieldTypeName().equalsIgnoreCase("Text")) {
                        if (tem.isReuqired()) {
                            AnswerResponse options = new AnswerResponse();
                            options.setResponseTypeID(tem.getId() + "");
                            options.setResponseTypeName(tem.getFieldTypeName());
                            options.setResponseValue(pair.getValue());
                            options.setResponses(null);
                            options.setOrdering(tem.getOrdering());
                            options.setSequenceNo(tem.getSequenceNo());
                            answerResponseArrayList.add(options);
                        }
                    } else if (tem.getFieldTypeName().equalsIgnoreCase("OPTIONS")) {
                        if (tem.isReuqired()) {
                            AnswerResponse options = new AnswerResponse();
                            options.setResponseTypeID(tem.getId() + "");
                            options.setResponseTypeName(tem.getFieldTypeName());
                            options.setResponseValue(pair.getValue());
                            options.setResponses(null);
                            options.setOrdering(tem.getOrdering());
                            options.setSequenceNo(tem.getSequenceNo());
                            answerResponseArrayList.add(options);
                        }
                    } else if (tem.getFieldTypeName().equalsIgnoreCase("Date")) {
                        if (tem.isReuqired()) {
                            AnswerResponse options = new AnswerResponse();
                            options.setResponseTypeID(tem.getId() + "");
                            options.setResponseTypeName(tem.getFieldTypeName());
                            options.setResponseValue(pair.getValue());
                            options.setResponses(null);
                            options.setOrdering(tem.getOrdering());
                            options.setSequenceNo(tem.getSequenceNo());
                            answerResponseArrayList.add(options);
                        }
                    } else if (tem.getFieldTypeName().equalsIgnoreCase("Time")) {
                        if (tem.isReuqired()) {
                            AnswerResponse options = new AnswerResponse();
                            options.setResponseTypeID(tem.getId() + "");
                            options.setResponseTypeName(tem.getFieldTypeName());
                            options.setResponseValue(pair.getValue());
                            options.setResponses(null);
                            options.setOrdering(tem.getOrdering());
                            options.setSequenceNo(tem.getSequenceNo());
                            answerResponseArrayList.add(options);
                        }
                    }
                }
            }

            // Sequence numbers are parsed as integers, so "2", "10" and "1" sort as 1, 2, 10
            // rather than as text. A sequence number that is not a whole-number string makes the
            // Integer constructor throw NumberFormatException.
            Collections.sort(answerResponseArrayList, new Comparator<AnswerResponse>(){
                public int compare(AnswerResponse obj1, AnswerResponse obj2) {
                    // Ascending order by sequence number
                    return new Integer(obj1.getSequenceNo()).compareTo(new Integer(obj2.getSequenceNo()));
                }
            });

            // Posts questionResponsesModel, which now carries the indexing, group names, question,
            // remark and sorted answers, to EventBus subscribers every time the page is hidden.
            if(questionResponsesModel != null)
            {
                questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                EventBus.getDefault().post(questionResponsesModel);

            }
        }

    }

    /**
     * Reads the current value of every text, numeric, date and time row straight from its view
     * into integerStringHashMap, marking each entry required and as a text field. Option rows are
     * not read here, because their listeners keep their answer object up to date.
     * setUserVisibleHint calls this right after clearing the map.
     */
    private void checkForEdittextValues(){
        Iterator iterator = uiModelViewHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UIModel,View> pair = (Map.Entry)iterator.next();
            UIModel uiModel = pair.getKey();
            // Numeric and text rows share the edit field id, while date and time rows are read
            // from the text views that their pickers update.
            if(uiModel.fieldName.equalsIgnoreCase("NUMERIC")){
                CustomEditText editText = (CustomEditText) pair.getValue().findViewById(R.id.editText_Challan_No);
                TempModel tempModel1 = new TempModel();
                tempModel1.setReuqired(true);
                tempModel1.setId(uiModel.additionalFieldTypeId);
                tempModel1.setValue(editText.getText().toString());
                tempModel1.setFieldTypeName(uiModel.fieldName);
                tempModel1.setTextfield(true);                tempModel1.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel1,editText.getText().toString());
            }else  if (uiModel.fieldName.equalsIgnoreCase("TEXT")){
                CustomEditText editText = (CustomEditText) pair.getValue().findViewById(R.id.editText_Challan_No);
                TempModel tempModel1 = new TempModel();
                tempModel1.setReuqired(true);
                tempModel1.setId(uiModel.additionalFieldTypeId);
                tempModel1.setValue(editText.getText().toString());
                tempModel1.setFieldTypeName(uiModel.fieldName);
                tempModel1.setTextfield(true);                tempModel1.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel1,editText.getText().toString());
            }else  if (uiModel.fieldName.equalsIgnoreCase("DATE")){
                CustomTextView edittxtView_To_Date = (CustomTextView) pair.getValue().findViewById(R.id.textView_To_Date);
                TempModel tempModel1 = new TempModel();
                tempModel1.setReuqired(true);
                tempModel1.setId(uiModel.additionalFieldTypeId);
                tempModel1.setValue(edittxtView_To_Date.getText().toString());
                tempModel1.setFieldTypeName(uiModel.fieldName);
                tempModel1.setTextfield(true);                tempModel1.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel1,edittxtView_To_Date.getText().toString());
            }else  if (uiModel.fieldName.equalsIgnoreCase("TIME")){
                CustomTextView txtView_Time = (CustomTextView) pair.getValue().findViewById(R.id.textView_Time);
                TempModel tempModel1 = new TempModel();
                tempModel1.setReuqired(true);
                tempModel1.setId(uiModel.additionalFieldTypeId);
                tempModel1.setValue(txtView_Time.getText().toString());
                tempModel1.setFieldTypeName(uiModel.fieldName);
                tempModel1.setTextfield(true);                tempModel1.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel1,txtView_Time.getText().toString());
            }
        }
    }
}
