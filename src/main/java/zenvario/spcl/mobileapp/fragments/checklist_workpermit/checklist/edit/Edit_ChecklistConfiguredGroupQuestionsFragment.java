/*
 * Builds an editable form for one checklist question from the fragment's arguments, and hands the
 * answers on when the page is hidden. parseDataForFieldsGeneration reads the question JSON and
 * records one checkpoint model per response definition. It inflates one row per definition (an
 * edit-text row, a date row, a time row or up to fifteen labelled radio buttons) plus a remark
 * box, then walks the resulting row map to create answer objects and attach picker and radio
 * listeners. Date and time pickers write the chosen value into the row and into
 * integerStringHashMap, while radio listeners update their row's shared answer object in place.
 * When setUserVisibleHint reports the fragment hidden, it passes the checkpoint list to the shared
 * save model, rebuilds edit-text, date and time answers from the views, sorts all answers by
 * sequence number and posts the question model on the default EventBus, which needs onCreateView
 * to have created the models, calendar and views first.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.DialogFragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionCheckpointsListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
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
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All working state lives in fields shared by the build, the picker callbacks and the hide
 * handler. The order that produces a posted answer set is: onCreateView, then
 * parseDataForFieldsGeneration, then user input, then setUserVisibleHint(false). The fragment
 * observes the shared save-checklist model and posts to the default EventBus, but it declares no
 * EventBus subscriber methods of its own.
 */
public class Edit_ChecklistConfiguredGroupQuestionsFragment extends DialogFragment implements Observer {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private View view;
    private LinearLayout linearLayout;
    private LinearLayout.LayoutParams layoutParams;
    private CreateChecklistObservationModel createChecklistObservationModel;
    /**
     * Theme colour string from globalTheme(), passed to Color.parseColor for the header, the icons
     * and the radio tints. It must be a string parseColor accepts, such as a #RRGGBB value, or
     * parseColor throws IllegalArgumentException and the build stops.
     */
    private String colorTheme;
    /**
     * Maps each row descriptor to its inflated row view. It is filled by the first pass of
     * parseDataForFieldsGeneration and read by its second pass, by both picker callbacks and by
     * checkForEdittextValues. Being a HashMap, it is iterated in no fixed order, so the answers
     * created from it are sorted by sequence number before they are posted.
     */
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();
    /**
     * Answers for date, time and radio rows, created by the second pass of the build.
     * setUserVisibleHint may replace the date and time entries and add edit-text ones, then sorts
     * the list and attaches it to questionResponsesModel.
     */
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();
    /**
     * Running counter passed to each UIModel as that row's ordering value. Nothing resets it, so a
     * rebuilt view keeps counting from where the last build stopped: a first build with three rows
     * plus the remark uses 0 to 3, and a second build uses 4 to 7.
     */
    private int index = 0;
    /**
     * Values of edit-text, numeric, date and time rows, keyed by a TempModel that also carries the
     * field id, label, sequence number and a required flag. parseDataForFieldsGeneration does not
     * clear it. Only setUserVisibleHint clears it, right before refilling it from the views.
     */
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private LayoutInflater layoutInflater;
    private ScrollView scrollView;
    /**
     * Gathers the group, subgroup, question id and name, index, remark and finally the answer
     * list. This is the object posted on the EventBus when the fragment is hidden.
     */
    private QuestionResponsesModel questionResponsesModel;
    /**
     * One entry per response definition of the current question, built straight from the JSON
     * arguments and handed whole to the save model each time the fragment is hidden.
     */
    List<CHKWPSubmissionCheckpointsListObservationModel> checkPointsQuestionList = new ArrayList<>();
    private ViewPager viewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the container the host passes in to be a ViewPager. A null container
        // stays null, and any other ViewGroup throws ClassCastException before anything is built.
        viewPager = (ViewPager) container;
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // The hosting activity's application must be an SPCL_Application. The save model taken
        // from it is shared application-wide, so whatever this fragment sets on it outlives the
        // fragment.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Subscribes this fragment to the shared save model as an Observer; update() is the method
        // it calls back.
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        // A fresh QuestionResponsesModel is made for each view creation, so a recreated view
        // starts with no remark and no answers until the user edits again.
        questionResponsesModel = new QuestionResponsesModel();
        this.layoutInflater = inflater;
        // The calendar must exist before any date row can open its picker. It then keeps the last
        // chosen date so the next picker opens on it.
        myCalendarStartDate = Calendar.getInstance();
        // Read before initializeUI, because the header colour is parsed from this value.
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // initializeUI creates scrollView and every row, so it must run before the return. The
        // programmatic ScrollView, not an inflated layout, is the fragment's root view.
        initializeUI();
        return scrollView;
    }

    /**
     * Creates the root ScrollView holding a vertical LinearLayout, adds a theme-coloured
     * Checkpoints header and then builds the question rows below it. It relies on colorTheme
     * already being set by onCreateView.
     */
    private void initializeUI() {
        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // This one params object (MATCH_PARENT, with margins of 20 and 3 pixels) is used for the
        // ScrollView, for the LinearLayout inside it, and later for every row added in
        // parseDataForFieldsGeneration.
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout, layoutParams);

        // A local variable with the field's name shadows it here, so only the Checkpoints header
        // gets WRAP_CONTENT with a 30-pixel top margin. Rows added later go through the field's
        // MATCH_PARENT params.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 30, 0, 0);
        TextView textView = new TextView(getActivity());
        textView.setText("Checkpoints");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        textView.setTextColor(Color.parseColor(colorTheme));
        // Runs after the header is added, so the question rows appear below it.
        parseDataForFieldsGeneration();
    }

    /**
     * Builds the form in two passes. The first pass reads the arguments and adds header rows for
     * group and subgroup, then the question, a checkpoint model per definition, one inflated row
     * per definition and the remark box, recording each input row in uiModelViewHashMap. The
     * second pass walks that map to create answers, attach listeners and record edit-text values.
     * It expects linearLayout, layoutParams, layoutInflater and questionResponsesModel to be set
     * already.
     */
    private void parseDataForFieldsGeneration() {
        // Without arguments, or without a data key, no rows are built and the row map stays empty.
        // The second pass then does nothing, and the fragment shows only the Checkpoints header.
        Bundle bundle = getArguments();
        // A rebuilt view starts from fresh rows, answers and checkpoints.
        uiModelViewHashMap.clear();
        answerResponseArrayList = new ArrayList<>();
        checkPointsQuestionList = new ArrayList<>();
        if (bundle != null && bundle.containsKey("data")) {
            System.out.println("getGroupName" + bundle.getString("groupName"));
            // Bundle.getInt returns 0 when the index key is absent, so such a question is indexed
            // as "0".
            questionResponsesModel.setIndexing(String.valueOf(bundle.getInt("index")));
            if (bundle.containsKey("groupName")) {
                // Group and subgroup rows are display-only. They are not put in
                // uiModelViewHashMap, so they never produce an answer.
                View view = layoutInflater.inflate(R.layout.group_name_layout, null);
                CustomTextView textView = view.findViewById(R.id.textView_Checklist_Group_Name);
                textView.setText(bundle.getString("groupName"));
                // The group name goes onto the model as well as onto the screen, so it travels
                // with the posted answers; the subgroup below is handled the same way.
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
            try {
                // A JSONException anywhere in this block stops the rest of it, whether from
                // malformed data, a missing key or a value of the wrong type. Rows already added
                // stay on screen, but the remark row is not added.
                JSONObject jsonObject = new JSONObject(bundle.getString("data"));
                View view = layoutInflater.inflate(R.layout.question_name_layout, null);
                CustomTextView textView = view.findViewById(R.id.textView_Question_Name);
                // The question id and text come from the top level of the data object, not from
                // the definitions inside it.
                questionResponsesModel.setQuestionID(jsonObject.getString("CheckPointQuestionId"));
                textView.setText(jsonObject.getString("Question"));
                System.out.println("GET CHECKLIST QUESTION_______" + jsonObject.getString("Question"));
                questionResponsesModel.setQuestionName(jsonObject.getString("Question"));
                linearLayout.addView(view, layoutParams);
                // The response label row sits directly under the question text and above every
                // response row.
                View responseLabelView = layoutInflater.inflate(R.layout.response_label_layout, null);
                linearLayout.addView(responseLabelView, layoutParams);

                // Each element describes one response row. The array is walked twice: first to
                // build checkpoint models, then to build views.
                JSONArray jsonarray = jsonObject.getJSONArray("ChkwpDefinationList");

                for (int j = 0; j < jsonarray.length(); j++) {
                    // Posts the definition count as an Integer event once per element. An array of
                    // three definitions yields three events, each carrying 3; an empty array posts
                    // nothing.
                    EventBus.getDefault().post(jsonarray.length());
                    JSONObject jsonobject = jsonarray.getJSONObject(j);
                    CHKWPSubmissionCheckpointsListObservationModel checkpointsListObservationModel = new CHKWPSubmissionCheckpointsListObservationModel();
                    System.out.println("CHECKPOINT QUESTION ID" + jsonobject.getString("CheckPointQuestionId"));
                    // Long.parseLong needs the id to be plain decimal text. A
                    // NumberFormatException is not a JSONException, so it is not handled by the
                    // catch at the end of this block.
                    checkpointsListObservationModel.setCheckPointQuestionId(Long.parseLong(jsonobject.getString("CheckPointQuestionId")));
                    // ResponseName, Remark and IsActive are copied exactly as received. The
                    // answers the user gives are kept in separate objects and are not written into
                    // these checkpoint models.
                    checkpointsListObservationModel.setResponse(jsonobject.getString("ResponseName"));
                    // getInt and getBoolean coerce numeric or boolean strings but throw
                    // JSONException for a missing key or an unconvertible value, which ends the
                    // whole build.
                    checkpointsListObservationModel.setResponseTypeID(jsonobject.getInt("ResponseTypeID"));
                    checkpointsListObservationModel.setResponseDetailId(jsonobject.getInt("ResponseDetailId"));
                    checkpointsListObservationModel.setQuestionRemark(jsonobject.getString("Remark"));
                    checkpointsListObservationModel.setIsActive(jsonobject.getBoolean("IsActive"));
                    checkpointsListObservationModel.setResponseControlId(jsonobject.getInt("ResponseControlId"));
                    // The list is renewed at the start of each build, so it holds one entry per definition.
                    // setUserVisibleHint hands the whole list to the save model.
                    checkPointsQuestionList.add(checkpointsListObservationModel);
                }

                System.out.println("GET QUESTION ANSWER LIST" + checkPointsQuestionList);
                int listSize = jsonarray.length();
                System.out.println("GET DEFINITION SIZE" + listSize);

                // Second walk over the same definitions. Here i is the definition's index, and it
                // is passed to each UIModel along with the type id.
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    // The type id selects the row layout. An id with no case below adds no row and
                    // no UIModel, so it yields no answer even though its checkpoint model was
                    // recorded in the first walk.
                    int ID = jsonobject.getInt("ResponseTypeID");
                    String fieldName = jsonobject.getString("ResponseTypeName");
                    // SequenceNo stays a string here. It is parsed as an integer only when the
                    // answers are sorted in setUserVisibleHint.
                    String sequenceNo = jsonobject.getString("SequenceNo");
                    System.out.println("GET SEQUENCE OF CHECKLIST CHECKPOINTS" + sequenceNo);
                    System.out.println("GET QUESTIONRESPONSE OF CHECKLIST CHECKPOINTS" + jsonarray.length());
                    switch (ID) {
                        case 13972:
                            // Edit-text row. Its value is read later through editText_Challan_No,
                            // an id this layout shares with numeric_layout.
                            view = layoutInflater.inflate(R.layout.text_layout, null);
                            textView = view.findViewById(R.id.textView_Challan_Number_Label);
                            textView.setText(fieldName);
                            CustomEditText editText = view.findViewById(R.id.editText_Challan_No);
                            linearLayout.addView(view, layoutParams);
                            // The UIModel receives the type id twice, then the definition index i,
                            // the label, the next ordering value and the sequence number. The
                            // picker callbacks later pick their target row by comparing
                            // uiModel.position.
                            uiModelViewHashMap.put(new UIModel((Integer.parseInt("" + String.valueOf(ID))), i, (Integer.parseInt("" + String.valueOf(ID))), fieldName, index++, sequenceNo), view);
                            break;
                        case 13973:
                            // Date row. Its calendar icon is tinted with the theme colour here,
                            // and its click handlers are attached in the second pass.
                            view = layoutInflater.inflate(R.layout.new_date_layout, null);
                            textView = view.findViewById(R.id.textView_To_Date_Label);
                            AppCompatImageView appCompatImageView = view.findViewById(R.id.ivCalender);

                            // Re-reads the theme just before the tint, so the icon uses the
                            // current value.
                            colorTheme = spcl_universalFunctions.globalTheme();

                            // The vector icon is wrapped so that DrawableCompat.setTint can apply
                            // the tint on older platform versions as well.
                            Drawable mDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cal_small, null);
                            Drawable drawable = DrawableCompat.wrap(mDrawable);
                            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
                            appCompatImageView.setImageDrawable(drawable);
                            textView.setText(fieldName);
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new UIModel(Integer.parseInt("" + String.valueOf(ID)), i, Integer.parseInt("" + String.valueOf(ID)), fieldName, index++, sequenceNo), view);
                            break;
                        case 13974:
                            // Time row. Its clock icon is tinted like the date row's icon, but in
                            // the second pass only the time text, not the icon, gets a click
                            // handler.
                            view = layoutInflater.inflate(R.layout.time_layout, null);
                            textView = view.findViewById(R.id.textView_Time_Label);
                            appCompatImageView = view.findViewById(R.id.ivClock);
                            drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.clock_black, null));
                            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
                            appCompatImageView.setImageDrawable(drawable);
                            textView.setText(fieldName);
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new UIModel(Integer.parseInt("" + String.valueOf(ID)), i, Integer.parseInt("" + String.valueOf(ID)), fieldName, index++, sequenceNo), view);
                            break;
                        case 13975:
                            // Numeric row. It is read through editText_Challan_No like the
                            // edit-text row and is treated the same way in every later pass.
                            view = layoutInflater.inflate(R.layout.numeric_layout, null);
                            textView = view.findViewById(R.id.textView_Challan_Number_Label);
                            textView.setText(fieldName);
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new UIModel(Integer.parseInt("" + String.valueOf(ID)), i, Integer.parseInt("" + String.valueOf(ID)), fieldName, index++, sequenceNo), view);
                            break;
                        case 13976:
                            // Radio row with up to fifteen options. The fourteen buttons looked up
                            // here run from radioNotOk to radio15, so ok_radio_button holds
                            // radioNotOk, not_ok_radio_button holds radioNA, and so on. As a
                            // result, the branches below never hide radioOk.
                            view = layoutInflater.inflate(R.layout.three_radio_buttons_layout, null);
                            RadioButton ok_radio_button = view.findViewById(R.id.radioNotOk);
                            RadioButton not_ok_radio_button = view.findViewById(R.id.radioNA);
                            RadioButton na_radio_button = view.findViewById(R.id.radioFour);
                            RadioButton four_radio_button = view.findViewById(R.id.radioFive);
                            RadioButton five_radio_button = view.findViewById(R.id.radioSix);
                            RadioButton six_radio_button = view.findViewById(R.id.radio7);
                            RadioButton seven_radio_button = view.findViewById(R.id.radio8);
                            RadioButton eight_radio_button = view.findViewById(R.id.radio9);
                            RadioButton nine_radio_button = view.findViewById(R.id.radio10);
                            RadioButton ten_radio_button = view.findViewById(R.id.radio11);
                            RadioButton eleven_radio_button = view.findViewById(R.id.radio12);
                            RadioButton twelve_radio_button = view.findViewById(R.id.radio13);
                            RadioButton thirteen_radio_button = view.findViewById(R.id.radio14);
                            RadioButton fourteen_radio_button = view.findViewById(R.id.radio15);

                            // Fifteen label views, from textView_Ok_Value to
                            // textView_radio15_Value. A button and its label are matched only by
                            // their position in these sequences.
                            CustomTextView textViewOk_Label_Value = view.findViewById(R.id.textView_Ok_Value);
                            CustomTextView textViewNot_Ok_Label_Value = view.findViewById(R.id.textView_radioNotOk_Value);
                            CustomTextView textViewNA_Label_Value = view.findViewById(R.id.textView_NA_Value);
                            CustomTextView textViewFour_Label_Value = view.findViewById(R.id.textView_radioFour_Value);
                            CustomTextView textViewFive_Label_Value = view.findViewById(R.id.textView_radioFive_Value);
                            CustomTextView textViewSix_Label_Value = view.findViewById(R.id.textView_radioSix_Value);
                            CustomTextView textView7_Label_Value = view.findViewById(R.id.textView_radio7_Value);
                            CustomTextView textView8_Label_Value = view.findViewById(R.id.textView_radio8_Value);
                            CustomTextView textView9_Label_Value = view.findViewById(R.id.textView_radio9_Value);
                            CustomTextView textView10_Label_Value = view.findViewById(R.id.textView_radio10_Value);
                            CustomTextView textView11_Label_Value = view.findViewById(R.id.textView_radio11_Value);
                            CustomTextView textView12_Label_Value = view.findViewById(R.id.textView_radio12_Value);
                            CustomTextView textView13_Label_Value = view.findViewById(R.id.textView_radio13_Value);
                            CustomTextView textView14_Label_Value = view.findViewById(R.id.textView_radio14_Value);
                            CustomTextView textView15_Label_Value = view.findViewById(R.id.textView_radio15_Value);

                            // Every label is marked selected. A TextView runs marquee scrolling
                            // only while selected, which matters if its layout ellipsizes with
                            // marquee.
                            textViewOk_Label_Value.setSelected(true);
                            textViewNot_Ok_Label_Value.setSelected(true);
                            textViewNA_Label_Value.setSelected(true);
                            textViewFour_Label_Value.setSelected(true);
                            textViewFive_Label_Value.setSelected(true);
                            textViewSix_Label_Value.setSelected(true);
                            textView7_Label_Value.setSelected(true);
                            textView8_Label_Value.setSelected(true);
                            textView9_Label_Value.setSelected(true);
                            textView10_Label_Value.setSelected(true);
                            textView11_Label_Value.setSelected(true);
                            textView12_Label_Value.setSelected(true);
                            textView13_Label_Value.setSelected(true);
                            textView14_Label_Value.setSelected(true);
                            textView15_Label_Value.setSelected(true);

                            // Option labels are read element by element from the JSON array,
                            // so a label holding a comma stays one option. An empty array
                            // leaves one empty string, so stockArr.length is 1, never 0.
                            JSONArray optionsArray = jsonobject.getJSONObject("ResponseOptions").getJSONArray("ResponseQuestionOptions");
                            String[] stockArr = new String[Math.max(optionsArray.length(), 1)];
                            stockArr[0] = "";
                            for (int k = 0; k < optionsArray.length(); k++) {
                                // JSONArray.getString turns a non-string element, such as a
                                // number, into its text, so numeric options still become labels.
                                stockArr[k] = optionsArray.getString(k);
                            }
                            // One label per response option; the unused option rows are hidden
                            if (stockArr.length == 1) {
                                // Backslashes are removed first, then any quotes. With a
                                // single option only its label
                                // is shown, and every other button and label is hidden. When there
                                // are more than 15 options, no branch matches, so no label text is
                                // set and nothing is hidden.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));

                                ok_radio_button.setVisibility(View.GONE);
                                not_ok_radio_button.setVisibility(View.GONE);
                                na_radio_button.setVisibility(View.GONE);
                                four_radio_button.setVisibility(View.GONE);
                                five_radio_button.setVisibility(View.GONE);
                                six_radio_button.setVisibility(View.GONE);
                                seven_radio_button.setVisibility(View.GONE);
                                eight_radio_button.setVisibility(View.GONE);
                                nine_radio_button.setVisibility(View.GONE);
                                ten_radio_button.setVisibility(View.GONE);
                                eleven_radio_button.setVisibility(View.GONE);
                                twelve_radio_button.setVisibility(View.GONE);
                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textViewNot_Ok_Label_Value.setVisibility(View.GONE);
                                textViewNA_Label_Value.setVisibility(View.GONE);
                                textViewFour_Label_Value.setVisibility(View.GONE);
                                textViewFive_Label_Value.setVisibility(View.GONE);
                                textViewSix_Label_Value.setVisibility(View.GONE);
                                textView7_Label_Value.setVisibility(View.GONE);
                                textView8_Label_Value.setVisibility(View.GONE);
                                textView9_Label_Value.setVisibility(View.GONE);
                                textView10_Label_Value.setVisibility(View.GONE);
                                textView11_Label_Value.setVisibility(View.GONE);
                                textView12_Label_Value.setVisibility(View.GONE);
                                textView13_Label_Value.setVisibility(View.GONE);
                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 2) {
                                // Two options: stockArr[0] and stockArr[1] fill the first two
                                // labels. Hiding starts at not_ok_radio_button, which holds
                                // radioNA, so radioOk and radioNotOk remain. A label sent as
                                // \"Yes\" shows as Yes once both replaceAll calls have run.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));

                                not_ok_radio_button.setVisibility(View.GONE);
                                na_radio_button.setVisibility(View.GONE);
                                four_radio_button.setVisibility(View.GONE);
                                five_radio_button.setVisibility(View.GONE);
                                six_radio_button.setVisibility(View.GONE);
                                seven_radio_button.setVisibility(View.GONE);
                                eight_radio_button.setVisibility(View.GONE);
                                nine_radio_button.setVisibility(View.GONE);
                                ten_radio_button.setVisibility(View.GONE);
                                eleven_radio_button.setVisibility(View.GONE);
                                twelve_radio_button.setVisibility(View.GONE);
                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textViewNA_Label_Value.setVisibility(View.GONE);
                                textViewFour_Label_Value.setVisibility(View.GONE);
                                textViewFive_Label_Value.setVisibility(View.GONE);
                                textViewSix_Label_Value.setVisibility(View.GONE);
                                textView7_Label_Value.setVisibility(View.GONE);
                                textView8_Label_Value.setVisibility(View.GONE);
                                textView9_Label_Value.setVisibility(View.GONE);
                                textView10_Label_Value.setVisibility(View.GONE);
                                textView11_Label_Value.setVisibility(View.GONE);
                                textView12_Label_Value.setVisibility(View.GONE);
                                textView13_Label_Value.setVisibility(View.GONE);
                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 3) {
                                // Three options: hiding starts at na_radio_button, which holds
                                // radioFour, so radioOk, radioNotOk and radioNA remain next to the
                                // first three labels.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));

                                na_radio_button.setVisibility(View.GONE);
                                four_radio_button.setVisibility(View.GONE);
                                five_radio_button.setVisibility(View.GONE);
                                six_radio_button.setVisibility(View.GONE);
                                seven_radio_button.setVisibility(View.GONE);
                                eight_radio_button.setVisibility(View.GONE);
                                nine_radio_button.setVisibility(View.GONE);
                                ten_radio_button.setVisibility(View.GONE);
                                eleven_radio_button.setVisibility(View.GONE);
                                twelve_radio_button.setVisibility(View.GONE);
                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textViewFour_Label_Value.setVisibility(View.GONE);
                                textViewFive_Label_Value.setVisibility(View.GONE);
                                textViewSix_Label_Value.setVisibility(View.GONE);
                                textView7_Label_Value.setVisibility(View.GONE);
                                textView8_Label_Value.setVisibility(View.GONE);
                                textView9_Label_Value.setVisibility(View.GONE);
                                textView10_Label_Value.setVisibility(View.GONE);
                                textView11_Label_Value.setVisibility(View.GONE);
                                textView12_Label_Value.setVisibility(View.GONE);
                                textView13_Label_Value.setVisibility(View.GONE);
                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 4) {
                                // Four options: four_radio_button holds radioFive and is the first
                                // button hidden; textViewFive_Label_Value is the first label
                                // hidden.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFour_Label_Value.setText(stockArr[3].replaceAll("\\\\", "").replaceAll("\"", ""));

                                four_radio_button.setVisibility(View.GONE);
                                five_radio_button.setVisibility(View.GONE);
                                six_radio_button.setVisibility(View.GONE);
                                seven_radio_button.setVisibility(View.GONE);
                                eight_radio_button.setVisibility(View.GONE);
                                nine_radio_button.setVisibility(View.GONE);
                                ten_radio_button.setVisibility(View.GONE);
                                eleven_radio_button.setVisibility(View.GONE);
                                twelve_radio_button.setVisibility(View.GONE);
                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textViewFive_Label_Value.setVisibility(View.GONE);
                                textViewSix_Label_Value.setVisibility(View.GONE);
                                textView7_Label_Value.setVisibility(View.GONE);
                                textView8_Label_Value.setVisibility(View.GONE);
                                textView9_Label_Value.setVisibility(View.GONE);
                                textView10_Label_Value.setVisibility(View.GONE);
                                textView11_Label_Value.setVisibility(View.GONE);
                                textView12_Label_Value.setVisibility(View.GONE);
                                textView13_Label_Value.setVisibility(View.GONE);
                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 5) {
                                // Five options: stockArr[4] fills the fifth label, and
                                // five_radio_button, which holds radioSix, is the first button
                                // hidden.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFour_Label_Value.setText(stockArr[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFive_Label_Value.setText(stockArr[4].replaceAll("\\\\", "").replaceAll("\"", ""));

                                five_radio_button.setVisibility(View.GONE);
                                six_radio_button.setVisibility(View.GONE);
                                seven_radio_button.setVisibility(View.GONE);
                                eight_radio_button.setVisibility(View.GONE);
                                nine_radio_button.setVisibility(View.GONE);
                                ten_radio_button.setVisibility(View.GONE);
                                eleven_radio_button.setVisibility(View.GONE);
                                twelve_radio_button.setVisibility(View.GONE);
                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textViewSix_Label_Value.setVisibility(View.GONE);
                                textView7_Label_Value.setVisibility(View.GONE);
                                textView8_Label_Value.setVisibility(View.GONE);
                                textView9_Label_Value.setVisibility(View.GONE);
                                textView10_Label_Value.setVisibility(View.GONE);
                                textView11_Label_Value.setVisibility(View.GONE);
                                textView12_Label_Value.setVisibility(View.GONE);
                                textView13_Label_Value.setVisibility(View.GONE);
                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 6) {
                                // Six options: six_radio_button, which holds radio7, is the first
                                // button hidden, and labels from textView7_Label_Value onward
                                // disappear.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFour_Label_Value.setText(stockArr[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFive_Label_Value.setText(stockArr[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewSix_Label_Value.setText(stockArr[5].replaceAll("\\\\", "").replaceAll("\"", ""));

                                six_radio_button.setVisibility(View.GONE);
                                seven_radio_button.setVisibility(View.GONE);
                                eight_radio_button.setVisibility(View.GONE);
                                nine_radio_button.setVisibility(View.GONE);
                                ten_radio_button.setVisibility(View.GONE);
                                eleven_radio_button.setVisibility(View.GONE);
                                twelve_radio_button.setVisibility(View.GONE);
                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textView7_Label_Value.setVisibility(View.GONE);
                                textView8_Label_Value.setVisibility(View.GONE);
                                textView9_Label_Value.setVisibility(View.GONE);
                                textView10_Label_Value.setVisibility(View.GONE);
                                textView11_Label_Value.setVisibility(View.GONE);
                                textView12_Label_Value.setVisibility(View.GONE);
                                textView13_Label_Value.setVisibility(View.GONE);
                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 7) {
                                // Seven options: hiding starts at seven_radio_button (radio8) and
                                // at textView8_Label_Value, so seven buttons and seven labels
                                // remain.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFour_Label_Value.setText(stockArr[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFive_Label_Value.setText(stockArr[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewSix_Label_Value.setText(stockArr[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView7_Label_Value.setText(stockArr[6].replaceAll("\\\\", "").replaceAll("\"", ""));

                                seven_radio_button.setVisibility(View.GONE);
                                eight_radio_button.setVisibility(View.GONE);
                                nine_radio_button.setVisibility(View.GONE);
                                ten_radio_button.setVisibility(View.GONE);
                                eleven_radio_button.setVisibility(View.GONE);
                                twelve_radio_button.setVisibility(View.GONE);
                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textView8_Label_Value.setVisibility(View.GONE);
                                textView9_Label_Value.setVisibility(View.GONE);
                                textView10_Label_Value.setVisibility(View.GONE);
                                textView11_Label_Value.setVisibility(View.GONE);
                                textView12_Label_Value.setVisibility(View.GONE);
                                textView13_Label_Value.setVisibility(View.GONE);
                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 8) {
                                // Eight options: eight_radio_button (radio9) is the first button
                                // hidden, and textView9_Label_Value is the first label hidden.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFour_Label_Value.setText(stockArr[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFive_Label_Value.setText(stockArr[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewSix_Label_Value.setText(stockArr[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView7_Label_Value.setText(stockArr[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView8_Label_Value.setText(stockArr[7].replaceAll("\\\\", "").replaceAll("\"", ""));

                                eight_radio_button.setVisibility(View.GONE);
                                nine_radio_button.setVisibility(View.GONE);
                                ten_radio_button.setVisibility(View.GONE);
                                eleven_radio_button.setVisibility(View.GONE);
                                twelve_radio_button.setVisibility(View.GONE);
                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textView9_Label_Value.setVisibility(View.GONE);
                                textView10_Label_Value.setVisibility(View.GONE);
                                textView11_Label_Value.setVisibility(View.GONE);
                                textView12_Label_Value.setVisibility(View.GONE);
                                textView13_Label_Value.setVisibility(View.GONE);
                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 9) {
                                // Nine options: hiding starts at nine_radio_button (radio10) and
                                // at textView10_Label_Value.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFour_Label_Value.setText(stockArr[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFive_Label_Value.setText(stockArr[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewSix_Label_Value.setText(stockArr[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView7_Label_Value.setText(stockArr[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView8_Label_Value.setText(stockArr[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView9_Label_Value.setText(stockArr[8].replaceAll("\\\\", "").replaceAll("\"", ""));

                                nine_radio_button.setVisibility(View.GONE);
                                ten_radio_button.setVisibility(View.GONE);
                                eleven_radio_button.setVisibility(View.GONE);
                                twelve_radio_button.setVisibility(View.GONE);
                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textView10_Label_Value.setVisibility(View.GONE);
                                textView11_Label_Value.setVisibility(View.GONE);
                                textView12_Label_Value.setVisibility(View.GONE);
                                textView13_Label_Value.setVisibility(View.GONE);
                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 10) {
                                // Ten options: the five buttons from ten_radio_button (radio11) to
                                // fourteen_radio_button (radio15) are hidden, along with labels 11
                                // to 15.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFour_Label_Value.setText(stockArr[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFive_Label_Value.setText(stockArr[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewSix_Label_Value.setText(stockArr[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView7_Label_Value.setText(stockArr[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView8_Label_Value.setText(stockArr[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView9_Label_Value.setText(stockArr[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView10_Label_Value.setText(stockArr[9].replaceAll("\\\\", "").replaceAll("\"", ""));

                                ten_radio_button.setVisibility(View.GONE);
                                eleven_radio_button.setVisibility(View.GONE);
                                twelve_radio_button.setVisibility(View.GONE);
                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textView11_Label_Value.setVisibility(View.GONE);
                                textView12_Label_Value.setVisibility(View.GONE);
                                textView13_Label_Value.setVisibility(View.GONE);
                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 11) {
                                // Eleven options: only radio12 to radio15 and labels 12 to 15 are
                                // hidden.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFour_Label_Value.setText(stockArr[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFive_Label_Value.setText(stockArr[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewSix_Label_Value.setText(stockArr[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView7_Label_Value.setText(stockArr[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView8_Label_Value.setText(stockArr[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView9_Label_Value.setText(stockArr[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView10_Label_Value.setText(stockArr[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView11_Label_Value.setText(stockArr[10].replaceAll("\\\\", "").replaceAll("\"", ""));

                                eleven_radio_button.setVisibility(View.GONE);
                                twelve_radio_button.setVisibility(View.GONE);
                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textView12_Label_Value.setVisibility(View.GONE);
                                textView13_Label_Value.setVisibility(View.GONE);
                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 12) {
                                // Twelve options: only radio13, radio14 and radio15 are hidden,
                                // along with their three labels.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFour_Label_Value.setText(stockArr[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFive_Label_Value.setText(stockArr[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewSix_Label_Value.setText(stockArr[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView7_Label_Value.setText(stockArr[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView8_Label_Value.setText(stockArr[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView9_Label_Value.setText(stockArr[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView10_Label_Value.setText(stockArr[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView11_Label_Value.setText(stockArr[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView12_Label_Value.setText(stockArr[11].replaceAll("\\\\", "").replaceAll("\"", ""));

                                twelve_radio_button.setVisibility(View.GONE);
                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textView13_Label_Value.setVisibility(View.GONE);
                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 13) {
                                // Thirteen options: only radio14 and radio15 are hidden, along
                                // with the last two labels.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFour_Label_Value.setText(stockArr[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFive_Label_Value.setText(stockArr[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewSix_Label_Value.setText(stockArr[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView7_Label_Value.setText(stockArr[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView8_Label_Value.setText(stockArr[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView9_Label_Value.setText(stockArr[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView10_Label_Value.setText(stockArr[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView11_Label_Value.setText(stockArr[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView12_Label_Value.setText(stockArr[11].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView13_Label_Value.setText(stockArr[12].replaceAll("\\\\", "").replaceAll("\"", ""));

                                thirteen_radio_button.setVisibility(View.GONE);
                                fourteen_radio_button.setVisibility(View.GONE);

                                textView14_Label_Value.setVisibility(View.GONE);
                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 14) {
                                // Fourteen options: only fourteen_radio_button (radio15) and the
                                // fifteenth label are hidden.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFour_Label_Value.setText(stockArr[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFive_Label_Value.setText(stockArr[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewSix_Label_Value.setText(stockArr[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView7_Label_Value.setText(stockArr[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView8_Label_Value.setText(stockArr[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView9_Label_Value.setText(stockArr[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView10_Label_Value.setText(stockArr[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView11_Label_Value.setText(stockArr[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView12_Label_Value.setText(stockArr[11].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView13_Label_Value.setText(stockArr[12].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView14_Label_Value.setText(stockArr[13].replaceAll("\\\\", "").replaceAll("\"", ""));

                                fourteen_radio_button.setVisibility(View.GONE);

                                textView15_Label_Value.setVisibility(View.GONE);

                            } else if (stockArr.length == 15) {

                                // Fifteen options: every label gets text and no button or label is
                                // hidden.
                                textViewOk_Label_Value.setText(stockArr[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNot_Ok_Label_Value.setText(stockArr[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewNA_Label_Value.setText(stockArr[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFour_Label_Value.setText(stockArr[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewFive_Label_Value.setText(stockArr[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textViewSix_Label_Value.setText(stockArr[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView7_Label_Value.setText(stockArr[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView8_Label_Value.setText(stockArr[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView9_Label_Value.setText(stockArr[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView10_Label_Value.setText(stockArr[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView11_Label_Value.setText(stockArr[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView12_Label_Value.setText(stockArr[11].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView13_Label_Value.setText(stockArr[12].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView14_Label_Value.setText(stockArr[13].replaceAll("\\\\", "").replaceAll("\"", ""));
                                textView15_Label_Value.setText(stockArr[14].replaceAll("\\\\", "").replaceAll("\"", ""));

                            }

                            // The row is added once its visibility is settled. Its answer object
                            // and checked-change listeners are created in the second pass.
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new UIModel(Integer.parseInt("" + String.valueOf(ID)), i, Integer.parseInt("" + String.valueOf(ID)), fieldName, index++, sequenceNo), view);
                            break;
                    }
                }
                // The remark row closes the form. It is reached only if the JSON parsed without
                // error up to this point.
                view = layoutInflater.inflate(R.layout.remark_layout, null);
                CustomEditText customEditText = view.findViewById(R.id.editText_Remarks);
                customEditText.addTextChangedListener(
                        new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Each edit overwrites the remark on questionResponsesModel, so
                                // the posted model holds the text as of the last keystroke without
                                // reading the view when hidden.
                                questionResponsesModel.setQuestionRemark(s.toString());
                            }
                        }
                );
                // Runs on both focus gain and focus loss. It changes the activity window's
                // soft-input mode to show the keyboard and resize the window, and that setting
                // stays after this fragment is gone.
                customEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                });
                linearLayout.addView(view, layoutParams);
                // Type 111 matches no branch in the second pass or in checkForEdittextValues, so
                // this row creates no answer. The remark reaches the posted model only through the
                // TextWatcher above.
                uiModelViewHashMap.put(new UIModel((Integer.parseInt("" + String.valueOf(111))), 0, (Integer.parseInt("" + String.valueOf(111))), "Edittext", index++, "100"), view);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Second pass over the finished rows. It creates answer placeholders, wires the pickers
        // and radio listeners, and records edit-text values. Because the map has no fixed order,
        // answerResponseArrayList is in arbitrary order until setUserVisibleHint sorts it.
        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = entry.getKey();
            // Date row: a placeholder answer with an empty value and no option list is added now.
            // setUserVisibleHint later replaces it, if it rebuilds answers, with one carrying the
            // shown date text.
            if (uiModel.fieldTypeID == 13973) {
                View view = entry.getValue();
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setResponseValue("");
                answerResponse.setResponses(null);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);
                answerResponseArrayList.add(answerResponse);

                // Both the date text and the calendar icon open the same picker for this row's
                // position. The lambda-like inner class captures uiModel, so each row opens its
                // own position.
                view.findViewById(R.id.textView_To_Date).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDatePicker(uiModel.position);
                    }
                });

                view.findViewById(R.id.ivCalender).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDatePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeID == 13974) {
                View view = entry.getValue();
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setResponseValue("");
                answerResponse.setResponses(null);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);
                answerResponseArrayList.add(answerResponse);
                view.findViewById(R.id.textView_Time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTimePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeID == 13976) {
                View view = entry.getValue();
                RadioButton ok_radio_button = view.findViewById(R.id.radioOk);
                RadioButton not_ok_radio_button = view.findViewById(R.id.radioNotOk);
                RadioButton na_radio_button = view.findViewById(R.id.radioNA);
                RadioButton four_radio_button = view.findViewById(R.id.radioFour);
                RadioButton five_radio_button = view.findViewById(R.id.radioFive);
                RadioButton six_radio_button = view.findViewById(R.id.radioSix);
                RadioButton seven_radio_button = view.findViewById(R.id.radio7);
                RadioButton eight_radio_button = view.findViewById(R.id.radio8);
                RadioButton nine_radio_button = view.findViewById(R.id.radio9);
                RadioButton ten_radio_button = view.findViewById(R.id.radio10);
                RadioButton eleven_radio_button = view.findViewById(R.id.radio11);
                RadioButton twelve_radio_button = view.findViewById(R.id.radio12);
                RadioButton thirteen_radio_button = view.findViewById(R.id.radio13);
                RadioButton fourteen_radio_button = view.findViewById(R.id.radio14);
                RadioButton fifften_radio_button = view.findViewById(R.id.radio15);
                // Every button is tinted with the theme colour, including buttons hidden in the
                // first pass.
                colorTheme = spcl_universalFunctions.globalTheme();
                CompoundButtonCompat.setButtonTintList(ok_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(na_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));

                CompoundButtonCompat.setButtonTintList(not_ok_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(four_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));

                CompoundButtonCompat.setButtonTintList(five_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(six_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));

                CompoundButtonCompat.setButtonTintList(seven_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(eight_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));

                CompoundButtonCompat.setButtonTintList(nine_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(ten_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));

                CompoundButtonCompat.setButtonTintList(eleven_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(twelve_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));

                CompoundButtonCompat.setButtonTintList(thirteen_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(fourteen_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));

                CompoundButtonCompat.setButtonTintList(fifften_radio_button, ColorStateList.valueOf(Color.parseColor(colorTheme)));

                CustomTextView textViewOk_Label_Value = view.findViewById(R.id.textView_Ok_Value);

                CustomTextView textViewNot_Ok_Label_Value = view.findViewById(R.id.textView_radioNotOk_Value);
                CustomTextView textViewNA_Label_Value = view.findViewById(R.id.textView_NA_Value);

                CustomTextView textViewFour_Label_Value = view.findViewById(R.id.textView_radioFour_Value);
                CustomTextView textViewFive_Label_Value = view.findViewById(R.id.textView_radioFive_Value);
                CustomTextView textViewSix_Label_Value = view.findViewById(R.id.textView_radioSix_Value);
                CustomTextView textView7_Label_Value = view.findViewById(R.id.textView_radio7_Value);
                CustomTextView textView8_Label_Value = view.findViewById(R.id.textView_radio8_Value);
                CustomTextView textView9_Label_Value = view.findViewById(R.id.textView_radio9_Value);
                CustomTextView textView10_Label_Value = view.findViewById(R.id.textView_radio10_Value);
                CustomTextView textView11_Label_Value = view.findViewById(R.id.textView_radio11_Value);
                CustomTextView textView12_Label_Value = view.findViewById(R.id.textView_radio12_Value);
                CustomTextView textView13_Label_Value = view.findViewById(R.id.textView_radio13_Value);

                CustomTextView textView14_Label_Value = view.findViewById(R.id.textView_radio14_Value);

                CustomTextView textView15_Label_Value = view.findViewById(R.id.textView_radio15_Value);

                // One answer object is shared by every listener of this row. Taps change its value
                // in place, so the entry added to answerResponseArrayList below reflects later
                // taps without being re-added.
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.fieldTypeID + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);

                // Checking a button unchecks the other fourteen. Each setChecked(false) calls that
                // button's listener with isChecked false, which does nothing, so the updates do
                // not cascade. Listeners for the first four buttons are written out here; the
                // other eleven come from bindRadioOption.
                CompoundButton.OnCheckedChangeListener okSelectedListener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // The stored value is the trimmed label text of the checked option,
                            // not its index.
                            answerResponse.setResponseValue(textViewOk_Label_Value.getText().toString().trim());
                            not_ok_radio_button.setChecked(!isChecked);
                            na_radio_button.setChecked(!isChecked);
                            four_radio_button.setChecked(!isChecked);
                            five_radio_button.setChecked(!isChecked);
                            six_radio_button.setChecked(!isChecked);
                            seven_radio_button.setChecked(!isChecked);
                            eight_radio_button.setChecked(!isChecked);
                            nine_radio_button.setChecked(!isChecked);
                            ten_radio_button.setChecked(!isChecked);
                            eleven_radio_button.setChecked(!isChecked);
                            twelve_radio_button.setChecked(!isChecked);
                            thirteen_radio_button.setChecked(!isChecked);
                            fourteen_radio_button.setChecked(!isChecked);
                            fifften_radio_button.setChecked(!isChecked);
                        }
                    }
                };

                ok_radio_button.setOnCheckedChangeListener(okSelectedListener);
                CompoundButton.OnCheckedChangeListener not_ok_Selected = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // radioNotOk follows the same rule: its label becomes the value and
                            // the other fourteen are cleared, in an order that does not affect the
                            // result.
                            answerResponse.setResponseValue(textViewNot_Ok_Label_Value.getText().toString().trim());
                            ok_radio_button.setChecked(!isChecked);
                            ten_radio_button.setChecked(!isChecked);
                            fourteen_radio_button.setChecked(!isChecked);
                            nine_radio_button.setChecked(!isChecked);
                            five_radio_button.setChecked(!isChecked);
                            eight_radio_button.setChecked(!isChecked);
                            thirteen_radio_button.setChecked(!isChecked);
                            seven_radio_button.setChecked(!isChecked);
                            twelve_radio_button.setChecked(!isChecked);
                            six_radio_button.setChecked(!isChecked);
                            eleven_radio_button.setChecked(!isChecked);
                            four_radio_button.setChecked(!isChecked);
                            na_radio_button.setChecked(!isChecked);
                            fifften_radio_button.setChecked(!isChecked);

                        }
                    }
                };
                not_ok_radio_button.setOnCheckedChangeListener(not_ok_Selected);

                CompoundButton.OnCheckedChangeListener na_selected = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // radioNA follows the same rule, using the third label's text.
                            answerResponse.setResponseValue(textViewNA_Label_Value.getText().toString().trim());
                            ok_radio_button.setChecked(!isChecked);
                            five_radio_button.setChecked(!isChecked);
                            not_ok_radio_button.setChecked(!isChecked);
                            ten_radio_button.setChecked(!isChecked);
                            six_radio_button.setChecked(!isChecked);
                            fifften_radio_button.setChecked(!isChecked);
                            seven_radio_button.setChecked(!isChecked);
                            eleven_radio_button.setChecked(!isChecked);
                            eight_radio_button.setChecked(!isChecked);
                            thirteen_radio_button.setChecked(!isChecked);
                            nine_radio_button.setChecked(!isChecked);
                            fourteen_radio_button.setChecked(!isChecked);
                            four_radio_button.setChecked(!isChecked);
                            twelve_radio_button.setChecked(!isChecked);

                        }
                    }
                };
                na_radio_button.setOnCheckedChangeListener(na_selected);
                CompoundButton.OnCheckedChangeListener four_selected = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // radioFour follows the same rule, using the fourth label's text.
                            answerResponse.setResponseValue(textViewFour_Label_Value.getText().toString().trim());
                            ok_radio_button.setChecked(!isChecked);
                            not_ok_radio_button.setChecked(!isChecked);
                            fifften_radio_button.setChecked(!isChecked);
                            na_radio_button.setChecked(!isChecked);
                            six_radio_button.setChecked(!isChecked);
                            thirteen_radio_button.setChecked(!isChecked);
                            eight_radio_button.setChecked(!isChecked);
                            ten_radio_button.setChecked(!isChecked);
                            five_radio_button.setChecked(!isChecked);
                            twelve_radio_button.setChecked(!isChecked);
                            nine_radio_button.setChecked(!isChecked);
                            fourteen_radio_button.setChecked(!isChecked);
                            seven_radio_button.setChecked(!isChecked);
                            eleven_radio_button.setChecked(!isChecked);
                        }
                    }
                };
                four_radio_button.setOnCheckedChangeListener(four_selected);
                // All fifteen buttons in option order. bindRadioOption clears every member except
                // the one just checked, so including each button in its own group is harmless.
                RadioButton[] radioGroup = {ok_radio_button, not_ok_radio_button, na_radio_button, four_radio_button, five_radio_button, six_radio_button, seven_radio_button, eight_radio_button, nine_radio_button, ten_radio_button, eleven_radio_button, twelve_radio_button, thirteen_radio_button, fourteen_radio_button, fifften_radio_button};
                bindRadioOption(five_radio_button, textViewFive_Label_Value, answerResponse, radioGroup);
                bindRadioOption(six_radio_button, textViewSix_Label_Value, answerResponse, radioGroup);
                bindRadioOption(seven_radio_button, textView7_Label_Value, answerResponse, radioGroup);
                bindRadioOption(eight_radio_button, textView8_Label_Value, answerResponse, radioGroup);
                bindRadioOption(nine_radio_button, textView9_Label_Value, answerResponse, radioGroup);
                bindRadioOption(ten_radio_button, textView10_Label_Value, answerResponse, radioGroup);
                bindRadioOption(eleven_radio_button, textView11_Label_Value, answerResponse, radioGroup);
                bindRadioOption(twelve_radio_button, textView12_Label_Value, answerResponse, radioGroup);
                bindRadioOption(thirteen_radio_button, textView13_Label_Value, answerResponse, radioGroup);
                bindRadioOption(fourteen_radio_button, textView14_Label_Value, answerResponse, radioGroup);
                bindRadioOption(fifften_radio_button, textView15_Label_Value, answerResponse, radioGroup);
                // Derives the option list from the labels by finding the last label with text and
                // taking every label up to it. For example, with labels 1 to 3 filled and 4 to 15
                // empty, the first two tests fail and the third passes, giving three responses.
                // When only the first label has text, the list holds just that one.
                if (textViewNot_Ok_Label_Value.getText().toString().trim().isEmpty() && textViewNA_Label_Value.getText().toString().trim().isEmpty() && textViewFour_Label_Value.getText().toString().trim().isEmpty() && textViewFive_Label_Value.getText().toString().trim().isEmpty() && textViewSix_Label_Value.getText().toString().trim().isEmpty() && textView7_Label_Value.getText().toString().trim().isEmpty() && textView8_Label_Value.getText().toString().trim().isEmpty() && textView9_Label_Value.getText().toString().trim().isEmpty() && textView10_Label_Value.getText().toString().trim().isEmpty() && textView11_Label_Value.getText().toString().trim().isEmpty() && textView12_Label_Value.getText().toString().trim().isEmpty() && textView13_Label_Value.getText().toString().trim().isEmpty() && textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textViewNA_Label_Value.getText().toString().trim().isEmpty() && textViewFour_Label_Value.getText().toString().trim().isEmpty() && textViewFive_Label_Value.getText().toString().trim().isEmpty() && textViewSix_Label_Value.getText().toString().trim().isEmpty() && textView7_Label_Value.getText().toString().trim().isEmpty() && textView8_Label_Value.getText().toString().trim().isEmpty() && textView9_Label_Value.getText().toString().trim().isEmpty() && textView10_Label_Value.getText().toString().trim().isEmpty() && textView11_Label_Value.getText().toString().trim().isEmpty() && textView12_Label_Value.getText().toString().trim().isEmpty() && textView13_Label_Value.getText().toString().trim().isEmpty() && textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    // The tests check only trailing labels. An empty label in front of a filled
                    // one stays in the list as an empty string, and the tests read label text, not
                    // visibility.
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textViewFour_Label_Value.getText().toString().trim().isEmpty() && textViewFive_Label_Value.getText().toString().trim().isEmpty() && textViewSix_Label_Value.getText().toString().trim().isEmpty() && textView7_Label_Value.getText().toString().trim().isEmpty() && textView8_Label_Value.getText().toString().trim().isEmpty() && textView9_Label_Value.getText().toString().trim().isEmpty() && textView10_Label_Value.getText().toString().trim().isEmpty() && textView11_Label_Value.getText().toString().trim().isEmpty() && textView12_Label_Value.getText().toString().trim().isEmpty() && textView13_Label_Value.getText().toString().trim().isEmpty() && textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    // Reached when the third label has text and labels 4 to 15 are empty: three
                    // responses.
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textViewFive_Label_Value.getText().toString().trim().isEmpty() && textViewSix_Label_Value.getText().toString().trim().isEmpty() && textView7_Label_Value.getText().toString().trim().isEmpty() && textView8_Label_Value.getText().toString().trim().isEmpty() && textView9_Label_Value.getText().toString().trim().isEmpty() && textView10_Label_Value.getText().toString().trim().isEmpty() && textView11_Label_Value.getText().toString().trim().isEmpty() && textView12_Label_Value.getText().toString().trim().isEmpty() && textView13_Label_Value.getText().toString().trim().isEmpty() && textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    // Reached when the fourth label has text and labels 5 to 15 are empty: four
                    // responses, in option order.
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim(), textViewFour_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textViewSix_Label_Value.getText().toString().trim().isEmpty() && textView7_Label_Value.getText().toString().trim().isEmpty() && textView8_Label_Value.getText().toString().trim().isEmpty() && textView9_Label_Value.getText().toString().trim().isEmpty() && textView10_Label_Value.getText().toString().trim().isEmpty() && textView11_Label_Value.getText().toString().trim().isEmpty() && textView12_Label_Value.getText().toString().trim().isEmpty() && textView13_Label_Value.getText().toString().trim().isEmpty() && textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim(), textViewFour_Label_Value.getText().toString().trim(), textViewFive_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textView7_Label_Value.getText().toString().trim().isEmpty() && textView8_Label_Value.getText().toString().trim().isEmpty() && textView9_Label_Value.getText().toString().trim().isEmpty() && textView10_Label_Value.getText().toString().trim().isEmpty() && textView11_Label_Value.getText().toString().trim().isEmpty() && textView12_Label_Value.getText().toString().trim().isEmpty() && textView13_Label_Value.getText().toString().trim().isEmpty() && textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim(), textViewFour_Label_Value.getText().toString().trim(), textViewFive_Label_Value.getText().toString().trim(), textViewSix_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textView8_Label_Value.getText().toString().trim().isEmpty() && textView9_Label_Value.getText().toString().trim().isEmpty() && textView10_Label_Value.getText().toString().trim().isEmpty() && textView11_Label_Value.getText().toString().trim().isEmpty() && textView12_Label_Value.getText().toString().trim().isEmpty() && textView13_Label_Value.getText().toString().trim().isEmpty() && textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim(), textViewFour_Label_Value.getText().toString().trim(), textViewFive_Label_Value.getText().toString().trim(), textViewSix_Label_Value.getText().toString().trim(), textView7_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textView9_Label_Value.getText().toString().trim().isEmpty() && textView10_Label_Value.getText().toString().trim().isEmpty() && textView11_Label_Value.getText().toString().trim().isEmpty() && textView12_Label_Value.getText().toString().trim().isEmpty() && textView13_Label_Value.getText().toString().trim().isEmpty() && textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    // Reached when the eighth label is the last one with text: eight responses.
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim(), textViewFour_Label_Value.getText().toString().trim(), textViewFive_Label_Value.getText().toString().trim(), textViewSix_Label_Value.getText().toString().trim(), textView7_Label_Value.getText().toString().trim(), textView8_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textView10_Label_Value.getText().toString().trim().isEmpty() && textView11_Label_Value.getText().toString().trim().isEmpty() && textView12_Label_Value.getText().toString().trim().isEmpty() && textView13_Label_Value.getText().toString().trim().isEmpty() && textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim(), textViewFour_Label_Value.getText().toString().trim(), textViewFive_Label_Value.getText().toString().trim(), textViewSix_Label_Value.getText().toString().trim(), textView7_Label_Value.getText().toString().trim(), textView8_Label_Value.getText().toString().trim(), textView9_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textView11_Label_Value.getText().toString().trim().isEmpty() && textView12_Label_Value.getText().toString().trim().isEmpty() && textView13_Label_Value.getText().toString().trim().isEmpty() && textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim(), textViewFour_Label_Value.getText().toString().trim(), textViewFive_Label_Value.getText().toString().trim(), textViewSix_Label_Value.getText().toString().trim(), textView7_Label_Value.getText().toString().trim(), textView8_Label_Value.getText().toString().trim(), textView9_Label_Value.getText().toString().trim(), textView10_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textView12_Label_Value.getText().toString().trim().isEmpty() && textView13_Label_Value.getText().toString().trim().isEmpty() && textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim(), textViewFour_Label_Value.getText().toString().trim(), textViewFive_Label_Value.getText().toString().trim(), textViewSix_Label_Value.getText().toString().trim(), textView7_Label_Value.getText().toString().trim(), textView8_Label_Value.getText().toString().trim(), textView9_Label_Value.getText().toString().trim(), textView10_Label_Value.getText().toString().trim(), textView11_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textView13_Label_Value.getText().toString().trim().isEmpty() && textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim(), textViewFour_Label_Value.getText().toString().trim(), textViewFive_Label_Value.getText().toString().trim(), textViewSix_Label_Value.getText().toString().trim(), textView7_Label_Value.getText().toString().trim(), textView8_Label_Value.getText().toString().trim(), textView9_Label_Value.getText().toString().trim(), textView10_Label_Value.getText().toString().trim(), textView11_Label_Value.getText().toString().trim(), textView12_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textView14_Label_Value.getText().toString().trim().isEmpty() && textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim(), textViewFour_Label_Value.getText().toString().trim(), textViewFive_Label_Value.getText().toString().trim(), textViewSix_Label_Value.getText().toString().trim(), textView7_Label_Value.getText().toString().trim(), textView8_Label_Value.getText().toString().trim(), textView9_Label_Value.getText().toString().trim(), textView10_Label_Value.getText().toString().trim(), textView11_Label_Value.getText().toString().trim(), textView12_Label_Value.getText().toString().trim(), textView13_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else if (textView15_Label_Value.getText().toString().trim().isEmpty()) {
                    // Reached when only the fifteenth label is empty: fourteen responses.
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim(), textViewFour_Label_Value.getText().toString().trim(), textViewFive_Label_Value.getText().toString().trim(), textViewSix_Label_Value.getText().toString().trim(), textView7_Label_Value.getText().toString().trim(), textView8_Label_Value.getText().toString().trim(), textView9_Label_Value.getText().toString().trim(), textView10_Label_Value.getText().toString().trim(), textView11_Label_Value.getText().toString().trim(), textView12_Label_Value.getText().toString().trim(), textView13_Label_Value.getText().toString().trim(), textView14_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                } else {
                    // All fifteen labels are taken when the fifteenth has text.
                    String[] responses = {textViewOk_Label_Value.getText().toString().trim(), textViewNot_Ok_Label_Value.getText().toString().trim(), textViewNA_Label_Value.getText().toString().trim(), textViewFour_Label_Value.getText().toString().trim(), textViewFive_Label_Value.getText().toString().trim(), textViewSix_Label_Value.getText().toString().trim(), textView7_Label_Value.getText().toString().trim(), textView8_Label_Value.getText().toString().trim(), textView9_Label_Value.getText().toString().trim(), textView10_Label_Value.getText().toString().trim(), textView11_Label_Value.getText().toString().trim(), textView12_Label_Value.getText().toString().trim(), textView13_Label_Value.getText().toString().trim(), textView14_Label_Value.getText().toString().trim(), textView15_Label_Value.getText().toString().trim()};
                    answerResponse.setResponses(responses);

                }
                // Picks up any button already checked when the row was built. The checks run in
                // option order, so if several are checked, the last one wins. If none is checked,
                // no value is set here, and the value stays unset until a tap.
                if (ok_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textViewOk_Label_Value.getText().toString().trim());
                }
                if (not_ok_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textViewNot_Ok_Label_Value.getText().toString().trim());
                }
                if (na_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textViewNA_Label_Value.getText().toString().trim());
                }
                if (four_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textViewFour_Label_Value.getText().toString().trim());
                }
                if (five_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textViewFive_Label_Value.getText().toString().trim());
                }
                if (six_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textViewSix_Label_Value.getText().toString().trim());
                }
                if (seven_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textView7_Label_Value.getText().toString().trim());
                }
                if (eight_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textView8_Label_Value.getText().toString().trim());
                }
                if (nine_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textView9_Label_Value.getText().toString().trim());
                }
                if (ten_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textView10_Label_Value.getText().toString().trim());
                }
                if (eleven_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textView11_Label_Value.getText().toString().trim());
                }
                if (twelve_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textView12_Label_Value.getText().toString().trim());
                }
                if (thirteen_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textView13_Label_Value.getText().toString().trim());
                }
                if (fourteen_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textView14_Label_Value.getText().toString().trim());
                }
                if (fifften_radio_button.isChecked()) {
                    answerResponse.setResponseValue(textView15_Label_Value.getText().toString().trim());
                }

                // Added after its option list is set. Later taps still change its value through
                // the shared object.
                answerResponseArrayList.add(answerResponse);
            } else if (uiModel.fieldTypeID == 13972) {
                // Edit-text rows get no answer here. Their current text goes into
                // integerStringHashMap with required false, which also makes the map non-empty,
                // and that is the condition setUserVisibleHint checks before rebuilding answers.
                View view = entry.getValue();
                CustomEditText editText = view.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editText.getText().toString());
            } else if (uiModel.fieldTypeID == 13975) {
                // Numeric rows are recorded exactly like edit-text rows.
                View view = entry.getValue();
                CustomEditText editText = view.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editText.getText().toString());
            }
        }
    }

    /********
     * Open date picker values
     ********/
    android.app.DatePickerDialog.OnDateSetListener startDate = new android.app.DatePickerDialog.OnDateSetListener() {
        // One listener serves every date row. datePosition, set by openDatePicker, decides which
        // row receives the chosen date.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picker reports months from 0 to 11, so one is added for display, while the
            // calendar below keeps the 0-based value.
            startMonth = monthOfYear + 1;
            // Storing the choice in the shared calendar makes the next picker, for any date row,
            // open on this date.
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String day, month;

            // Day and month are zero-padded to two digits: day 5 of month index 2 is shown as
            // 05/03/ followed by the year.
            if (dayOfMonth < 10)
                day = "0" + dayOfMonth;
            else
                day = "" + dayOfMonth;

            if (startMonth < 10)
                month = "0" + startMonth;
            else
                month = "" + startMonth;

            for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                UIModel uiModel = entry.getKey();
                if (uiModel.fieldTypeID == 13973) {
                    View view1 = entry.getValue();
                    CustomTextView textView = view1.findViewById(R.id.textView_To_Date);
                    // Only the row whose position matches datePosition is updated. Its new text is
                    // then stored as a TempModel entry with required false.
                    if (datePosition == uiModel.position) {
                        textView.setText(day + "/" + month + "/" + year);

                        TempModel tempModel = new TempModel();
                        tempModel.setReuqired(false);
                        tempModel.setId(uiModel.additionalFieldTypeId);
                        tempModel.setValue(textView.getText().toString());
                        tempModel.setFieldTypeName(uiModel.fieldName);
                        tempModel.setSequenceNo(uiModel.sequenceNo);
                        // setUserVisibleHint clears this map before building answers, so these
                        // picker entries only mark the map as non-empty; the answer takes the text
                        // shown in the row.
                        integerStringHashMap.put(tempModel, textView.getText().toString());
                    }
                }
            }
        }
    };

    private int startMonth;
    private Calendar myCalendarStartDate;
    /**
     * datePosition and timePosition remember which row opened the picker. Opening another picker
     * of the same kind before this one returns overwrites the value.
     */
    private int datePosition, timePosition;
    /**
     * Opens on the date last picked for any date row, or on the current date before any pick,
     * since the calendar starts from Calendar.getInstance().
     */
    private void openDatePicker(final int position) {
        this.datePosition = position;
        DatePickerDialog datePickerStartDialog = new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        datePickerStartDialog.show();
    }

    /**
     * Opens on the current hour and minute in 24-hour mode. The current second is captured when
     * the picker opens and is appended to the chosen time. No part is zero-padded: picking hour 9
     * and minute 5 when the clock read 7 seconds gives 9:5:7.
     */
    private void openTimePicker(final int position) {
        this.timePosition = position;
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        int second = mcurrentTime.get(Calendar.SECOND);
        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                    UIModel uiModel = entry.getKey();
                    if (uiModel.fieldTypeID == 13974) {
                        View view = entry.getValue();
                        CustomTextView textView = view.findViewById(R.id.textView_Time);
                        if (timePosition == uiModel.position) {
                            // Only the row whose position matches timePosition gets the text. It
                            // is then stored with required false, just as a date pick is.
                            textView.setText(selectedHour + ":" + selectedMinute + ":" + second);
                            TempModel tempModel = new TempModel();
                            tempModel.setReuqired(false);
                            tempModel.setId(uiModel.additionalFieldTypeId);
                            tempModel.setValue(textView.getText().toString());
                            tempModel.setFieldTypeName(uiModel.fieldName);
                            tempModel.setSequenceNo(uiModel.sequenceNo);
                            integerStringHashMap.put(tempModel, textView.getText().toString());
                        }
                    }
                }
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        mTimePicker.show();
    }

    /**
     * Acts only when the fragment is reported not visible. Before onCreateView,
     * saveChecklistObservationModel and questionResponsesModel are still null, so nothing is
     * handed over or posted, and sorting an empty list does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser == false) {

            if (saveChecklistObservationModel != null) {
                System.out.println("GET CHECKPOINTS" + checkPointsQuestionList);
                // Hands over the whole checkpoint list on every hide.
                saveChecklistObservationModel.setChkwpSubmissionCheckpointsResponseDetailDtoList(checkPointsQuestionList);
            }

            // The rebuild runs only when some edit-text, numeric, date or time value has been
            // recorded. A question with only radio rows skips it. So does one whose only inputs
            // are unpicked date or time rows, whose empty placeholders are then posted as they
            // are.
            if (integerStringHashMap != null && integerStringHashMap.size() > 0) {
                integerStringHashMap.clear();
                // With the map emptied first, checkForEdittextValues refills it from the views, so
                // only the values currently shown count.
                checkForEdittextValues();
                // Walks backwards so that removing an entry does not shift entries not yet
                // visited. Removing these four types before re-adding them means a second or third
                // hide replaces the previous set instead of adding duplicates; radio answers are
                // kept.
                for (int i = answerResponseArrayList.size() - 1; i >= 0; i--) {
                    // Every entry in this list was created with a numeric type id string, so the
                    // parse succeeds for each.
                    if (Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 13972) {
                        answerResponseArrayList.remove(i);
                    } else if (Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 13975) {
                        answerResponseArrayList.remove(i);
                    } else if (Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 13973) {
                        answerResponseArrayList.remove(i);
                    } else if (Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID()) == 13974) {
                        answerResponseArrayList.remove(i);
                    }
                }
                // Every entry now comes from checkForEdittextValues and is marked required. Each
                // one therefore yields an answer carrying the shown text, label and sequence
                // number. checkForEdittextValues sets no ordering, so getOrdering returns whatever
                // a fresh TempModel holds.
                for (Map.Entry<TempModel, String> entry : integerStringHashMap.entrySet()) {
                    TempModel tempModel = entry.getKey();
                    if (tempModel.getId() == 13975) {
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
                    } else if (tempModel.getId() == 13972) {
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
                    } else if (tempModel.getId() == 13972) {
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
                    } else if (tempModel.getId() == 13973) {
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
                    } else if (tempModel.getId() == 13974) {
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
            Collections.sort(answerResponseArrayList, new Comparator<AnswerResponse>() {
                public int compare(AnswerResponse m1, AnswerResponse m2) {
                    // Sorts numerically by SequenceNo, so "2" comes before "10", where string
                    // order would put "10" first. Every sequence number must be integer text; null
                    // or non-numeric text makes the Integer constructor throw
                    // NumberFormatException.
                    return new Integer(m1.getSequenceNo()).compareTo(new Integer(m2.getSequenceNo()));
                }
            });
            // The sorted list is attached and the whole question model is posted on the default
            // EventBus, once per hide.
            if (questionResponsesModel != null) {
                questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                EventBus.getDefault().post(questionResponsesModel);
            }
        }
    }

    /**
     * Reads the current text of every edit-text, numeric, date and time row into
     * integerStringHashMap, marking each entry as required and as a text field. Edit-text and
     * numeric rows are read from editText_Challan_No, date rows from textView_To_Date and time
     * rows from textView_Time. setUserVisibleHint calls it right after clearing the map.
     */
    private void checkForEdittextValues() {
        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = entry.getKey();
            if (uiModel.fieldTypeID == 13975) {
                View view = entry.getValue();
                CustomEditText editText = view.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editText.getText().toString());
            } else if (uiModel.fieldTypeID == 13972) {
                View view = entry.getValue();
                CustomEditText editText = view.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editText.getText().toString());
            } else if (uiModel.fieldTypeID == 13973) {
                View view = entry.getValue();
                // Date and time rows are read from their display text, which the pickers fill. An
                // unpicked row contributes whatever text the view holds.
                CustomTextView textView = view.findViewById(R.id.textView_To_Date);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(textView.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, textView.getText().toString());
            } else if (uiModel.fieldTypeID == 13974) {
                View view = entry.getValue();
                CustomTextView textView = view.findViewById(R.id.textView_Time);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(textView.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, textView.getText().toString());
            }
        }
    }


    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the loader again on every resume, not only when the view is created.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens once, in onCreate, while unregistering runs on every pause.
        registerEventBus();
    }

    private void registerEventBus() {
        try {
            // EventBus throws EventBusException when registering an object without subscriber
            // methods. Catching it lets onCreate continue.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // This class declares no subscriber methods; posting does not need registration.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        // Called from onPause. greenrobot EventBus logs a warning, rather than throwing, when
        // asked to unregister an object it does not hold.
        EventBus.getDefault().unregister(this);
    }

    /**
     * When the button is checked, sets the answer from its label and clears every other button.
     */
    private void bindRadioOption(RadioButton button, CustomTextView label, AnswerResponse answerResponse, RadioButton[] group) {
        // setOnCheckedChangeListener replaces any listener already on the button, so binding a
        // button twice leaves only the later binding.
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    answerResponse.setResponseValue(label.getText().toString().trim());
                    for (RadioButton other : group) {
                        // The button just checked is skipped so it stays checked. Each other
                        // button gets setChecked(false), whose own listener sees isChecked false
                        // and returns without changing the answer.
                        if (other != buttonView) {
                            other.setChecked(false);
                        }
                    }
                }
            }
        });
    }


}
