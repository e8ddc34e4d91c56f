/*
 * Builds one page of a checklist or work-permit form from a question JSON passed in the fragment
 * arguments, then collects that page's answers when the page is hidden. onCreateView fetches the
 * shared save model from the application and resets per-view state. initializeUI and
 * parseDataForFieldsGeneration then add titles, the question, one row per response definition
 * (text, numeric, date, time, or up to fifteen radio options) and a remarks box, keying each row
 * view by a UIModel in uiModelViewHashMap. The same parse builds checkpoint entries, and a second
 * pass over the map creates AnswerResponse objects and wires the picker and radio listeners, which
 * write picks back into the rows and into integerStringHashMap. When setUserVisibleHint reports
 * the page hidden, the checkpoints are merged into the save model, text-like answers are re-read,
 * all answers are sorted by sequence number and the QuestionResponsesModel is posted on the
 * EventBus.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Observer and registers with the shared save model between onCreateView and
 * onDestroyView. The update body is empty, so notifications from that model change nothing here.
 * All real work is driven by onCreateView, the picker callbacks and setUserVisibleHint.
 */
public class WorkpermitConfiguredGroupQuestionsFragment extends DialogFragment implements Observer {

    /**
     * One LayoutParams instance is reused for the scroll view, its inner layout and every row
     * added to it. It is MATCH_PARENT both ways, with 20 px left and right margins and 3 px top
     * and bottom margins, so every row gets the same spacing.
     */
    private LinearLayout.LayoutParams layoutParams;
    private ScrollView scrollView;
    /**
     * Vertical container inside scrollView. It receives the heading, titles, question, response
     * rows and the remarks row, in the order they are built.
     */
    private LinearLayout linearLayout;
    private ViewPager viewPager;
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string from globalTheme, fed to Color.parseColor for the heading, icons and
     * radio tints. parseColor throws IllegalArgumentException for text it cannot read, so every
     * tinting step depends on this holding a valid colour string.
     */
    private String colorTheme;
    private SPCL_Application spcl_application;
    /**
     * Application-wide save model taken from SPCL_Application in onCreateView. setUserVisibleHint
     * writes the merged checkpoint list into it. It is null until onCreateView has run, which is
     * why setUserVisibleHint checks it.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    /**
     * One entry per element of ChkwpDefinationList for this page's question, filled during parsing
     * and cleared in onCreateView. setUserVisibleHint merges these entries into the save model.
     */
    List<CHKWPSubmissionCheckpointsListObservationModel> checkPointsQuestionList = new ArrayList<>();


    /**
     * Maps each row's UIModel to its inflated row view. Every later pass (answer setup, both
     * pickers, checkForEdittextValues) finds rows by scanning this map and testing the model's
     * fieldName. As a HashMap it has no defined iteration order, so the answers built from it are
     * sorted before posting.
     */
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();
    /**
     * Answers posted with the QuestionResponsesModel. Date, time and option answers are added once
     * during setup; text, numeric, date and time answers are swapped for fresh ones when the
     * hide-time refresh runs. The list is sorted by sequence number before each post.
     */
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();
    private CreateChecklistObservationModel createChecklistObservationModel;

    /**
     * Running counter passed into each UIModel and post-incremented per row, so rows get
     * consecutive values in build order. onCreateView does not reset it, so a rebuilt view
     * continues counting from where the previous build stopped.
     */
    private int index = 0;

    private LayoutInflater layoutInflater;
    /**
     * Values captured for text, numeric, date and time rows, keyed by TempModel. Entries made at
     * setup and by the pickers carry required false. setUserVisibleHint clears the map, refills it
     * through checkForEdittextValues with required true, and turns only required entries into
     * answers.
     */
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();
    /**
     * Date the date dialog opens on. It is the current date when the view is created, then the
     * last date chosen, because startDate writes each pick back into it. One calendar serves every
     * date row of the page.
     */
    private Calendar myCalendarStartDate;
    /**
     * 1-based month of the last date pick, used for the displayed text.
     */
    private int startMonth;
    /**
     * Position of the date row whose dialog is open. openDatePicker sets it before showing the
     * dialog, and startDate reads it to pick the row to fill, since one listener serves all date
     * rows.
     */
    private int datePosition;
    /**
     * Position of the time row whose dialog is open, set by openTimePicker and read by its
     * callback to find the row to fill.
     */
    private int timePosition;

    /**
     * Collects the group and subgroup names, question id, question name, indexing and remark
     * during setup. It receives the sorted answers before being posted on the EventBus. It is null
     * until onCreateView creates it, which setUserVisibleHint checks.
     */
    private QuestionResponsesModel questionResponsesModel;

    /**
     * One listener shared by every date row. datePosition, set by openDatePicker just before the
     * dialog opens, tells it which row the picked date belongs to.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // DatePicker reports months 0-based as Calendar does, so 1 is added for display: a
            // pick in the first month arrives as 0 and is shown as 01.
            startMonth = monthOfYear + 1;
            // Storing the pick in the shared calendar makes the next date dialog, for any date
            // row, open on this date.
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Two-digit zero padding for day and month: day 5 becomes "05" while day 12 stays
            // "12". With the year appended, day 5 of the first month shows as 05/01/ followed by
            // the year.
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String month = startMonth < 10 ? "0" + startMonth : "" + startMonth;

            // The map cannot be looked up by position, so every row is scanned and the type and
            // position tests below select the one to update.
            for (Map.Entry<UIModel, View> entry1 : uiModelViewHashMap.entrySet()) {
                UIModel uiModel = entry1.getKey();

                if (uiModel.fieldName.equalsIgnoreCase("DATE")) {

                    // Each date row view has its own textView_To_Date, so findViewById on the
                    // stored row view reaches only that row's text.
                    final CustomTextView textViewDate = entry1.getValue().findViewById(R.id.textView_To_Date);

                    // Only the row whose dialog was opened matches; other date rows keep their
                    // text.
                    if (datePosition == uiModel.position) {

                        textViewDate.setText(day + "/" + month + "/" + year);
                        // Records the shown text with required false. setUserVisibleHint turns
                        // only required entries into answers, so this entry's role is to make the
                        // map non-empty, which is the condition for the hide-time refresh that
                        // re-reads this row's text.
                        TempModel tempModel = new TempModel();
                        tempModel.setReuqired(false);
                        tempModel.setId(uiModel.additionalFieldTypeId);
                        tempModel.setValue(textViewDate.getText().toString());
                        tempModel.setFieldTypeName(uiModel.fieldName);
                        tempModel.setSequenceNo(uiModel.sequenceNo);

                        // The key is a new TempModel on every pick. Whether an earlier pick's
                        // entry is replaced depends on TempModel's equals and hashCode, but
                        // setUserVisibleHint clears the map before reading values, so stale
                        // entries never reach the answers.
                        integerStringHashMap.put(tempModel, textViewDate.getText().toString());
                    }
                }
            }
        }
    };

    /**
     * Resets per-view state, connects to the shared save model and builds the UI, returning the
     * scroll view that initializeUI creates as the fragment's root. The container is cast to
     * ViewPager, so a non-null parent of any other type throws ClassCastException; a null
     * container passes the cast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewPager = (ViewPager) container;

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        // The helper must exist before fontTheme and globalTheme are called on it, hence its
        // creation on the line above.
        spcl_universalFunctions.fontTheme();

        // The cast requires the activity's application to be SPCL_Application. Taking the save
        // model from the application means every instance of this fragment works on the same model
        // object.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();

        // Registered here and removed in onDestroyView, so the fragment is an observer only while
        // a view exists.
        saveChecklistObservationModel.addObserver(this);
        // A fresh model per view. The titles, question data and remark collected below all go into
        // this instance, and setUserVisibleHint posts it.
        questionResponsesModel = new QuestionResponsesModel();

        // Saved for parseDataForFieldsGeneration, which inflates every row with it.
        this.layoutInflater = inflater;
        myCalendarStartDate = Calendar.getInstance();
        // Clearing these collections and replacing the answer list keeps rows, checkpoints and
        // answers from an earlier view of this fragment out of the rebuilt page.
        // integerStringHashMap and index are not reset here.
        checkPointsQuestionList.clear();
        uiModelViewHashMap.clear();
        answerResponseArrayList = new ArrayList<>();
        // Read before initializeUI, which needs the colour for the heading and the
        // short-information icon.
        colorTheme = spcl_universalFunctions.globalTheme();
        // initializeUI builds the whole tree and assigns scrollView, so this call must come before
        // the return below.
        initializeUI();
        return scrollView;
    }

    /**
     * Removes this fragment from the save model's observers before the view goes away. This pairs
     * with addObserver in onCreateView, so a rebuilt view does not register a second time.
     */
    @Override
    public void onDestroyView() {
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Creates the scroll view and its vertical content layout, adds a themed "Checkpoints" heading
     * and fills the rest through parseDataForFieldsGeneration. scrollView is the view onCreateView
     * returns.
     */
    private void initializeUI() {

        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        // The same params object goes on the scroll view and on its child, so both get
        // MATCH_PARENT with the 20 px and 3 px margins.
        scrollView.addView(linearLayout, layoutParams);
        LinearLayout.LayoutParams headingParams;

        // The heading uses its own WRAP_CONTENT params, with a 20 px left margin and a 30 px top
        // margin, instead of the shared row params.
        headingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headingParams.setMargins(20, 30, 0, 0);

        TextView textView = new TextView(getActivity());

        textView.setText("Checkpoints");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setLayoutParams(headingParams);
        linearLayout.addView(textView);
        // Color.parseColor needs colorTheme to be a valid colour string, so onCreateView must read
        // the theme before this method runs.
        textView.setTextColor(Color.parseColor(colorTheme));

        // Called last, so every built row lands below the heading.
        parseDataForFieldsGeneration();
    }

    /**
     * Reads the fragment arguments and builds everything below the heading: titles, the question
     * with its optional info icon, one row per response definition and a remarks box. A second
     * pass over uiModelViewHashMap then registers answers and listeners. With no arguments or no
     * "data" key nothing is built, and the second pass runs over the map that onCreateView
     * emptied.
     */
    private void parseDataForFieldsGeneration() {
        final Bundle bundle = getArguments();
        if (bundle != null) {

            // Everything that depends on the question, including the "index" and the titles, is
            // read only when the "data" JSON string is present.
            if (bundle.containsKey("data")) {
                System.out.println("getGroupName" + bundle.getString("groupName"));

                // Bundle.getInt returns 0 for an absent key, so a missing "index" is stored as
                // "0".
                questionResponsesModel.setIndexing(String.valueOf(bundle.getInt("index")));

                // Each title row appears only when its key is present, so the page can show the
                // group title, the subgroup title, both or neither above the question.
                if (bundle.containsKey("groupName")) {
                    final View parentLayout = layoutInflater.inflate(R.layout.group_name_layout, null);
                    final CustomTextView customTextView = parentLayout.findViewById(R.id.textView_Checklist_Group_Name);
                    customTextView.setText(bundle.getString("groupName"));
                    // The group name goes both to the screen and into the posted model.
                    questionResponsesModel.setGroupName(bundle.getString("groupName"));

                    linearLayout.addView(parentLayout, layoutParams);
                }
                // Subgroup title follows the same pattern as the group title and sits below it.
                if (bundle.containsKey("subGroupName")) {
                    final View parentLayout = layoutInflater.inflate(R.layout.subgroup_name_layout, null);
                    final CustomTextView customTextView = parentLayout.findViewById(R.id.textView_Checklist_Sub_Group_Name);
                    customTextView.setText(bundle.getString("subGroupName"));
                    questionResponsesModel.setSubGroupName(bundle.getString("subGroupName"));
                    linearLayout.addView(parentLayout, layoutParams);
                }
                try {
                    // getString and getJSONArray on this object throw JSONException for a missing
                    // key. The handler at the end only prints the trace, so rows added before the
                    // failing key stay on screen and the rows after it are never built.
                    final JSONObject object = new JSONObject(bundle.getString("data"));

                    // Inflated with a null parent; the shared row params are applied when it is
                    // added to linearLayout.
                    final View parentLayout = layoutInflater.inflate(R.layout.question_name_layout, null);
                    final CustomTextView customTextView = parentLayout.findViewById(R.id.textView_Question_Name);

                    // The question id is stored in the model as the JSON string; the checkpoint
                    // entries below parse their own ids to long.
                    questionResponsesModel.setQuestionID(object.getString("CheckPointQuestionId"));

                    customTextView.setText(object.getString("Question"));

                    final ImageView imageView;
                    imageView = parentLayout.findViewById(R.id.shortDescriptionIcon);

                    // Held in a final local so the click listener below can capture it.
                    final String shortInformation = object.getString("ShortInformation");

                    imageView.setImageResource(R.drawable.ckwp_info_icon);
                    // The info icon is tinted with the theme colour whether or not it becomes
                    // visible.
                    imageView.setColorFilter(Color.parseColor(colorTheme));

                    // The icon is made visible only for non-empty text other than the literal
                    // "null", which is how a JSON null reads through getString on Android.
                    // Otherwise its visibility is whatever the inflated layout sets.
                    if (shortInformation.length() > 0 && !shortInformation.equals("null")) {
                        imageView.setVisibility(View.VISIBLE);
                    }

                    // The listener is attached whatever the icon's visibility. A tap shows the
                    // short information in a dialog with a themed label; requireContext throws
                    // IllegalStateException if the fragment is no longer attached.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                            View view = LayoutInflater.from(requireContext()).inflate(R.layout.ckwp_question_addition_info_layout, null);
                            builder.setView(view);

                            final CustomTextView labelTextView = view.findViewById(R.id.textView_AdditionalInfo_Label);
                            labelTextView.setTextColor(Color.parseColor(colorTheme));

                            final CustomTextView valueTextView = view.findViewById(R.id.textView_AdditionalInfo_Value);
                            // The dialog text is the raw short information, including any spacing
                            // from the JSON.
                            valueTextView.setText(shortInformation);

                            builder.create().show();
                        }
                    });

                    // The question name is stored only after the info icon is wired, so a failure
                    // reading ShortInformation leaves the name unset in the model.
                    questionResponsesModel.setQuestionName(object.getString("Question"));

                    // The question row goes in before the response rows, so it always sits above
                    // them.
                    linearLayout.addView(parentLayout, layoutParams);

                    final View optionsParentLayout = layoutInflater.inflate(R.layout.response_label_layout, null);

                    linearLayout.addView(optionsParentLayout, layoutParams);

                    // Each element defines one response field. The array is walked twice: first to
                    // build checkpoint entries for submission, then to build the matching input
                    // rows.
                    final JSONArray questionResponseJsonArray = object.getJSONArray("ChkwpDefinationList");

                    System.out.println("questionResponseJsonArray" + questionResponseJsonArray);

                    // Collect the checkpoint responses of this question for submission
                    for (int i = 0; i < questionResponseJsonArray.length(); i++) {
                        // Every key read below is required; a missing one throws JSONException and
                        // stops both loops, leaving the checkpoints gathered so far in the list.
                        final JSONObject checkpointObject = questionResponseJsonArray.getJSONObject(i);

                        CHKWPSubmissionCheckpointsListObservationModel checkpointsListObservationModel = new CHKWPSubmissionCheckpointsListObservationModel();

                        System.out.println("CHECKPOINT QUESTION ID" + checkpointObject.getString("CheckPointQuestionId"));

                        // The id arrives as text and is parsed to a long, so it must hold digits
                        // only. parseLong reports other text with NumberFormatException, which the
                        // JSONException handler at the end does not cover.
                        checkpointsListObservationModel.setCheckPointQuestionId(Long.parseLong(checkpointObject.getString("CheckPointQuestionId")));
                        // ResponseName is the stored response text, while the row-building loop
                        // below reads ResponseTypeName to choose the input type.
                        checkpointsListObservationModel.setResponse(checkpointObject.getString("ResponseName"));
                        checkpointsListObservationModel.setResponseTypeID(checkpointObject.getInt("ResponseTypeID"));
                        checkpointsListObservationModel.setResponseDetailId(checkpointObject.getInt("ResponseDetailId"));
                        checkpointsListObservationModel.setQuestionRemark(checkpointObject.getString("Remark"));
                        checkpointsListObservationModel.setIsActive(checkpointObject.getBoolean("IsActive"));
                        checkpointsListObservationModel.setResponseControlId(checkpointObject.getInt("ResponseControlId"));
                        // The sequence number is kept as the raw string from the JSON, unlike the
                        // integer fields above.
                        checkpointsListObservationModel.setSequenceNo(checkpointObject.getString("SequenceNo"));

                        // Entries keep array order. setUserVisibleHint takes the first entry's
                        // question id to decide which saved entries this page replaces.
                        checkPointsQuestionList.add(checkpointsListObservationModel);
                    }
                    // The loop index i and the running index counter both go into each UIModel.
                    // The row type comes from ResponseTypeName upper-cased and trimmed, so "Date"
                    // and "date " both build a date row. A name that matches no case adds no row,
                    // though its checkpoint entry from the first loop remains.
                    for (int i = 0; i < questionResponseJsonArray.length(); i++) {
                        final JSONObject optionNameObject = questionResponseJsonArray.getJSONObject(i);

                        final int responseTypeId = optionNameObject.getInt("ResponseTypeID");

                        final String optionName = optionNameObject.getString("ResponseTypeName");
                        // Kept as a string and passed into the UIModel. The answer sort later
                        // parses sequence numbers with new Integer, so it has to be a decimal
                        // integer for every row that yields an answer.
                        final String SequenceNo = optionNameObject.getString("SequenceNo");

                        // Upper-casing uses the default locale.
                        switch (optionName.toUpperCase().trim()) {
                            case "TEXT":

                                // Text rows get no listener; their value is read from
                                // editText_Challan_No in the second pass and again by
                                // checkForEdittextValues at hide time.
                                View childLayout = layoutInflater.inflate(R.layout.text_layout, null);

                                CustomTextView textView1 = childLayout.findViewById(R.id.textView_Challan_Number_Label);

                                CustomEditText editText1 = childLayout.findViewById(R.id.editText_Challan_No);

                                linearLayout.addView(childLayout, layoutParams);

                                // Text and numeric rows share the editText_Challan_No id, so later
                                // passes tell them apart only by the model's fieldName.
                                uiModelViewHashMap.put(new UIModel(responseTypeId, i, responseTypeId, optionName, index++, SequenceNo), childLayout);

                                break;

                            case "NUMERIC":

                                // numeric_layout also carries an editText_Challan_No, read the
                                // same way as a text row's field.
                                View childLayout2 = layoutInflater.inflate(R.layout.numeric_layout, null);

                                CustomTextView textView2 = childLayout2.findViewById(R.id.textView_Challan_Number_Label);

                                linearLayout.addView(childLayout2, layoutParams);

                                uiModelViewHashMap.put(new UIModel(responseTypeId, i, responseTypeId, optionName, index++, SequenceNo), childLayout2);


                                break;

                            case "DATE":

                                // The date row is only built here. The second pass attaches its
                                // tap handler and creates its starting answer.
                                final View childLayout3 = layoutInflater.inflate(R.layout.new_date_layout, null);

                                final CustomTextView textView3 = childLayout3.findViewById(R.id.textView_To_Date_Label);

                                AppCompatImageView imageView1 = childLayout3.findViewById(R.id.ivCalender);

                                // Re-reading the theme refreshes colorTheme just before it tints
                                // the calendar icon.
                                colorTheme = spcl_universalFunctions.globalTheme();

                                Drawable img1 = VectorDrawableCompat.create(getResources(), R.drawable.ic_cal_small, null);

                                // Wrapping with DrawableCompat lets setTint colour the vector icon
                                // on every API level.
                                Drawable dd1 = DrawableCompat.wrap((Drawable) img1);

                                DrawableCompat.setTint(dd1, Color.parseColor(colorTheme));

                                imageView1.setImageDrawable(dd1);

                                // The date row's label shows the ResponseTypeName, the same text
                                // that selected this case.
                                textView3.setText(optionName);

                                linearLayout.addView(childLayout3, layoutParams);

                                uiModelViewHashMap.put(new UIModel(responseTypeId, i, responseTypeId, optionName, index++, SequenceNo), childLayout3);


                                break;

                            case "TIME":

                                // Built like the date row, with a clock icon. The second pass
                                // attaches the handler that opens openTimePicker for this row.
                                final View childLayout4 = layoutInflater.inflate(R.layout.time_layout, null);

                                final CustomTextView textView41 = childLayout4.findViewById(R.id.textView_Time_Label);

                                final CustomTextView textView4 = childLayout4.findViewById(R.id.textView_Time);

                                AppCompatImageView imageView2 = childLayout4.findViewById(R.id.ivClock);

                                Drawable img3 = VectorDrawableCompat.create(getResources(), R.drawable.clock_black, null);

                                Drawable dd3 = DrawableCompat.wrap((Drawable) img3);

                                // Unlike the date case, colorTheme is not re-read here; it holds
                                // the value from onCreateView or from the last date row.
                                DrawableCompat.setTint(dd3, Color.parseColor(colorTheme));

                                imageView2.setImageDrawable(dd3);

                                // The label shows the ResponseTypeName, as for date rows.
                                textView41.setText(optionName);
                                linearLayout.addView(childLayout4, layoutParams);

                                uiModelViewHashMap.put(new UIModel(responseTypeId, i, responseTypeId, optionName, index++, SequenceNo), childLayout4);


                                break;

                            // The inflated layout holds fifteen radio buttons with value labels.
                            // Option labels fill them in order and the unused buttons are hidden.
                            // radioOk, the first button, is not looked up in this case, and none
                            // of the branches below hide it.
                            case "OPTIONS":

                                String[] optionsArray;

                                final View childLayout5 = layoutInflater.inflate(R.layout.three_radio_buttons_layout, null);

                                final RadioButton radioNotOk = childLayout5.findViewById(R.id.radioNotOk);
                                final RadioButton radioNA = childLayout5.findViewById(R.id.radioNA);
                                final RadioButton radioFour = childLayout5.findViewById(R.id.radioFour);
                                final RadioButton radioFive = childLayout5.findViewById(R.id.radioFive);
                                final RadioButton radioSix = childLayout5.findViewById(R.id.radioSix);
                                final RadioButton radio7 = childLayout5.findViewById(R.id.radio7);
                                final RadioButton radio8 = childLayout5.findViewById(R.id.radio8);
                                final RadioButton radio9 = childLayout5.findViewById(R.id.radio9);
                                final RadioButton radio10 = childLayout5.findViewById(R.id.radio10);
                                final RadioButton radio11 = childLayout5.findViewById(R.id.radio11);
                                final RadioButton radio12 = childLayout5.findViewById(R.id.radio12);
                                final RadioButton radio13 = childLayout5.findViewById(R.id.radio13);
                                final RadioButton radio14 = childLayout5.findViewById(R.id.radio14);
                                final RadioButton radio15 = childLayout5.findViewById(R.id.radio15);

                                // Label lookups follow the same order as the buttons, so label n
                                // belongs to button n.
                                final CustomTextView textViewOK = childLayout5.findViewById(R.id.textView_Ok_Value);
                                final CustomTextView textViewNGOOD = childLayout5.findViewById(R.id.textView_radioNotOk_Value);
                                final CustomTextView textViewNA = childLayout5.findViewById(R.id.textView_NA_Value);
                                final CustomTextView textViewRadioFour = childLayout5.findViewById(R.id.textView_radioFour_Value);
                                final CustomTextView textViewRadioFive = childLayout5.findViewById(R.id.textView_radioFive_Value);
                                final CustomTextView textViewRadioSix = childLayout5.findViewById(R.id.textView_radioSix_Value);
                                final CustomTextView textViewRadioSeven = childLayout5.findViewById(R.id.textView_radio7_Value);
                                final CustomTextView textViewRadioEight = childLayout5.findViewById(R.id.textView_radio8_Value);
                                final CustomTextView textViewRadioNine = childLayout5.findViewById(R.id.textView_radio9_Value);
                                final CustomTextView textViewRadioTen = childLayout5.findViewById(R.id.textView_radio10_Value);
                                final CustomTextView textViewRadioEleven = childLayout5.findViewById(R.id.textView_radio11_Value);
                                final CustomTextView textViewRadioTwelve = childLayout5.findViewById(R.id.textView_radio12_Value);
                                final CustomTextView textViewRadioThirteen = childLayout5.findViewById(R.id.textView_radio13_Value);
                                final CustomTextView textViewRadioFourteen = childLayout5.findViewById(R.id.textView_radio14_Value);
                                final CustomTextView textViewRadioFifteen = childLayout5.findViewById(R.id.textView_radio15_Value);

                                // TextView marquee scrolling runs only on a selected view, so
                                // every label is marked selected. Whether a label actually scrolls
                                // depends on its ellipsize setting in the layout.
                                textViewOK.setSelected(true);
                                textViewNGOOD.setSelected(true);
                                textViewNA.setSelected(true);
                                textViewRadioFour.setSelected(true);
                                textViewRadioFive.setSelected(true);
                                textViewRadioSix.setSelected(true);
                                textViewRadioSeven.setSelected(true);
                                textViewRadioEight.setSelected(true);
                                textViewRadioNine.setSelected(true);
                                textViewRadioTen.setSelected(true);
                                textViewRadioEleven.setSelected(true);
                                textViewRadioTwelve.setSelected(true);
                                textViewRadioThirteen.setSelected(true);
                                textViewRadioFourteen.setSelected(true);
                                textViewRadioFifteen.setSelected(true);

                                // Option labels: the strings of the JSON array, in order
                                JSONArray optionsJsonArray = optionNameObject.getJSONObject("ResponseOptions").getJSONArray("ResponseQuestionOptions");
                                // A zero-length JSON array would give a zero-length Java array,
                                // which has no slot 0 for the line below; Math.max rules that out.
                                optionsArray = new String[Math.max(1, optionsJsonArray.length())];
                                optionsArray[0] = "";
                                // Each label is taken from its array position, so the JSON order
                                // decides which button shows which option.
                                for (int k = 0; k < optionsJsonArray.length(); k++) {
                                    optionsArray[k] = optionsJsonArray.getString(k);
                                }

                                // Example: options ["Ok","Not Ok","NA"] give the three labels Ok,
                                // Not Ok and NA. Quotes and backslashes are stripped from each
                                // label as it is set. An empty array yields a single empty
                                // label. With one label, every radio after the first is hidden.
                                if (optionsArray.length == 1) {
                                    // With a single label, buttons two to fifteen are hidden. Of
                                    // their value labels, only the second to fourth are hidden
                                    // here; the rest keep the visibility the layout gives them.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radioNotOk.setVisibility(View.GONE);
                                    textViewNGOOD.setVisibility(View.GONE);

                                    radioNA.setVisibility(View.GONE);
                                    textViewNA.setVisibility(View.GONE);

                                    radioFour.setVisibility(View.GONE);
                                    textViewRadioFour.setVisibility(View.GONE);

                                    radioFive.setVisibility(View.GONE);

                                    radioSix.setVisibility(View.GONE);

                                    radio7.setVisibility(View.GONE);

                                    radio8.setVisibility(View.GONE);

                                    radio9.setVisibility(View.GONE);

                                    radio10.setVisibility(View.GONE);

                                    radio11.setVisibility(View.GONE);

                                    radio12.setVisibility(View.GONE);

                                    radio13.setVisibility(View.GONE);

                                    radio14.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);


                                } else if (optionsArray.length == 2) {

                                    // Two labels: the first two buttons stay and both labels are
                                    // set; buttons and labels from the third on are hidden. Each
                                    // longer branch below keeps one more button and label pair in
                                    // the same way.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radioNA.setVisibility(View.GONE);
                                    textViewNA.setVisibility(View.GONE);

                                    radioFour.setVisibility(View.GONE);
                                    textViewRadioFour.setVisibility(View.GONE);

                                    radioFive.setVisibility(View.GONE);
                                    textViewRadioFive.setVisibility(View.GONE);

                                    radioSix.setVisibility(View.GONE);
                                    textViewRadioSix.setVisibility(View.GONE);

                                    radio7.setVisibility(View.GONE);
                                    textViewRadioSeven.setVisibility(View.GONE);

                                    radio8.setVisibility(View.GONE);
                                    textViewRadioEight.setVisibility(View.GONE);

                                    radio9.setVisibility(View.GONE);
                                    textViewRadioNine.setVisibility(View.GONE);

                                    radio10.setVisibility(View.GONE);
                                    textViewRadioTen.setVisibility(View.GONE);

                                    radio11.setVisibility(View.GONE);
                                    textViewRadioEleven.setVisibility(View.GONE);

                                    radio12.setVisibility(View.GONE);
                                    textViewRadioTwelve.setVisibility(View.GONE);

                                    radio13.setVisibility(View.GONE);
                                    textViewRadioThirteen.setVisibility(View.GONE);

                                    radio14.setVisibility(View.GONE);
                                    textViewRadioFourteen.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);
                                } else if (optionsArray.length == 3) {
                                    // Three labels fill buttons one to three; four to fifteen and
                                    // their labels are hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    radioFour.setVisibility(View.GONE);
                                    textViewRadioFour.setVisibility(View.GONE);

                                    radioFive.setVisibility(View.GONE);
                                    textViewRadioFive.setVisibility(View.GONE);

                                    radioSix.setVisibility(View.GONE);
                                    textViewRadioSix.setVisibility(View.GONE);

                                    radio7.setVisibility(View.GONE);
                                    textViewRadioSeven.setVisibility(View.GONE);

                                    radio8.setVisibility(View.GONE);
                                    textViewRadioEight.setVisibility(View.GONE);

                                    radio9.setVisibility(View.GONE);
                                    textViewRadioNine.setVisibility(View.GONE);

                                    radio10.setVisibility(View.GONE);
                                    textViewRadioTen.setVisibility(View.GONE);

                                    radio11.setVisibility(View.GONE);
                                    textViewRadioEleven.setVisibility(View.GONE);

                                    radio12.setVisibility(View.GONE);
                                    textViewRadioTwelve.setVisibility(View.GONE);

                                    radio13.setVisibility(View.GONE);
                                    textViewRadioThirteen.setVisibility(View.GONE);

                                    radio14.setVisibility(View.GONE);
                                    textViewRadioFourteen.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);
                                } else if (optionsArray.length == 4) {
                                    // Four labels: buttons five to fifteen and their labels are
                                    // hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFour.setText(optionsArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radioFive.setVisibility(View.GONE);
                                    textViewRadioFive.setVisibility(View.GONE);

                                    radioSix.setVisibility(View.GONE);
                                    textViewRadioSix.setVisibility(View.GONE);

                                    radio7.setVisibility(View.GONE);
                                    textViewRadioSeven.setVisibility(View.GONE);

                                    radio8.setVisibility(View.GONE);
                                    textViewRadioEight.setVisibility(View.GONE);

                                    radio9.setVisibility(View.GONE);
                                    textViewRadioNine.setVisibility(View.GONE);

                                    radio10.setVisibility(View.GONE);
                                    textViewRadioTen.setVisibility(View.GONE);

                                    radio11.setVisibility(View.GONE);
                                    textViewRadioEleven.setVisibility(View.GONE);

                                    radio12.setVisibility(View.GONE);
                                    textViewRadioTwelve.setVisibility(View.GONE);

                                    radio13.setVisibility(View.GONE);
                                    textViewRadioThirteen.setVisibility(View.GONE);

                                    radio14.setVisibility(View.GONE);
                                    textViewRadioFourteen.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);
                                } else if (optionsArray.length == 5) {
                                    // Five labels: buttons six to fifteen and their labels are
                                    // hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFour.setText(optionsArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFive.setText(optionsArray[4].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radioSix.setVisibility(View.GONE);
                                    textViewRadioSix.setVisibility(View.GONE);

                                    radio7.setVisibility(View.GONE);
                                    textViewRadioSeven.setVisibility(View.GONE);

                                    radio8.setVisibility(View.GONE);
                                    textViewRadioEight.setVisibility(View.GONE);

                                    radio9.setVisibility(View.GONE);
                                    textViewRadioNine.setVisibility(View.GONE);

                                    radio10.setVisibility(View.GONE);
                                    textViewRadioTen.setVisibility(View.GONE);

                                    radio11.setVisibility(View.GONE);
                                    textViewRadioEleven.setVisibility(View.GONE);

                                    radio12.setVisibility(View.GONE);
                                    textViewRadioTwelve.setVisibility(View.GONE);

                                    radio13.setVisibility(View.GONE);
                                    textViewRadioThirteen.setVisibility(View.GONE);

                                    radio14.setVisibility(View.GONE);
                                    textViewRadioFourteen.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);
                                } else if (optionsArray.length == 6) {
                                    // Six labels: buttons seven to fifteen and their labels are
                                    // hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFour.setText(optionsArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFive.setText(optionsArray[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSix.setText(optionsArray[5].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radio7.setVisibility(View.GONE);
                                    textViewRadioSeven.setVisibility(View.GONE);

                                    radio8.setVisibility(View.GONE);
                                    textViewRadioEight.setVisibility(View.GONE);

                                    radio9.setVisibility(View.GONE);
                                    textViewRadioNine.setVisibility(View.GONE);

                                    radio10.setVisibility(View.GONE);
                                    textViewRadioTen.setVisibility(View.GONE);

                                    radio11.setVisibility(View.GONE);
                                    textViewRadioEleven.setVisibility(View.GONE);

                                    radio12.setVisibility(View.GONE);
                                    textViewRadioTwelve.setVisibility(View.GONE);

                                    radio13.setVisibility(View.GONE);
                                    textViewRadioThirteen.setVisibility(View.GONE);

                                    radio14.setVisibility(View.GONE);
                                    textViewRadioFourteen.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);
                                } else if (optionsArray.length == 7) {
                                    // Seven labels: buttons eight to fifteen and their labels are
                                    // hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFour.setText(optionsArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFive.setText(optionsArray[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSix.setText(optionsArray[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSeven.setText(optionsArray[6].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radio8.setVisibility(View.GONE);
                                    textViewRadioEight.setVisibility(View.GONE);

                                    radio9.setVisibility(View.GONE);
                                    textViewRadioNine.setVisibility(View.GONE);

                                    radio10.setVisibility(View.GONE);
                                    textViewRadioTen.setVisibility(View.GONE);

                                    radio11.setVisibility(View.GONE);
                                    textViewRadioEleven.setVisibility(View.GONE);

                                    radio12.setVisibility(View.GONE);
                                    textViewRadioTwelve.setVisibility(View.GONE);

                                    radio13.setVisibility(View.GONE);
                                    textViewRadioThirteen.setVisibility(View.GONE);

                                    radio14.setVisibility(View.GONE);
                                    textViewRadioFourteen.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);
                                } else if (optionsArray.length == 8) {
                                    // Eight labels: buttons nine to fifteen and their labels are
                                    // hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFour.setText(optionsArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFive.setText(optionsArray[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSix.setText(optionsArray[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSeven.setText(optionsArray[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEight.setText(optionsArray[7].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radio9.setVisibility(View.GONE);
                                    textViewRadioNine.setVisibility(View.GONE);

                                    radio10.setVisibility(View.GONE);
                                    textViewRadioTen.setVisibility(View.GONE);

                                    radio11.setVisibility(View.GONE);
                                    textViewRadioEleven.setVisibility(View.GONE);

                                    radio12.setVisibility(View.GONE);
                                    textViewRadioTwelve.setVisibility(View.GONE);

                                    radio13.setVisibility(View.GONE);
                                    textViewRadioThirteen.setVisibility(View.GONE);

                                    radio14.setVisibility(View.GONE);
                                    textViewRadioFourteen.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);
                                } else if (optionsArray.length == 9) {
                                    // Nine labels: buttons ten to fifteen and their labels are
                                    // hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFour.setText(optionsArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFive.setText(optionsArray[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSix.setText(optionsArray[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSeven.setText(optionsArray[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEight.setText(optionsArray[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioNine.setText(optionsArray[8].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radio10.setVisibility(View.GONE);
                                    textViewRadioTen.setVisibility(View.GONE);

                                    radio11.setVisibility(View.GONE);
                                    textViewRadioEleven.setVisibility(View.GONE);

                                    radio12.setVisibility(View.GONE);
                                    textViewRadioTwelve.setVisibility(View.GONE);

                                    radio13.setVisibility(View.GONE);
                                    textViewRadioThirteen.setVisibility(View.GONE);

                                    radio14.setVisibility(View.GONE);
                                    textViewRadioFourteen.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);

                                } else if (optionsArray.length == 10) {
                                    // Ten labels: buttons eleven to fifteen and their labels are
                                    // hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFour.setText(optionsArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFive.setText(optionsArray[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSix.setText(optionsArray[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSeven.setText(optionsArray[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEight.setText(optionsArray[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioNine.setText(optionsArray[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioTen.setText(optionsArray[9].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radio11.setVisibility(View.GONE);
                                    textViewRadioEleven.setVisibility(View.GONE);

                                    radio12.setVisibility(View.GONE);
                                    textViewRadioTwelve.setVisibility(View.GONE);

                                    radio13.setVisibility(View.GONE);
                                    textViewRadioThirteen.setVisibility(View.GONE);

                                    radio14.setVisibility(View.GONE);
                                    textViewRadioFourteen.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);
                                } else if (optionsArray.length == 11) {
                                    // Eleven labels: buttons twelve to fifteen and their labels
                                    // are hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFour.setText(optionsArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFive.setText(optionsArray[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSix.setText(optionsArray[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSeven.setText(optionsArray[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEight.setText(optionsArray[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioNine.setText(optionsArray[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioTen.setText(optionsArray[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEleven.setText(optionsArray[10].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radio12.setVisibility(View.GONE);
                                    textViewRadioTwelve.setVisibility(View.GONE);

                                    radio13.setVisibility(View.GONE);
                                    textViewRadioThirteen.setVisibility(View.GONE);

                                    radio14.setVisibility(View.GONE);
                                    textViewRadioFourteen.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);
                                } else if (optionsArray.length == 12) {
                                    // Twelve labels: buttons thirteen to fifteen and their labels
                                    // are hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFour.setText(optionsArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFive.setText(optionsArray[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSix.setText(optionsArray[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSeven.setText(optionsArray[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEight.setText(optionsArray[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioNine.setText(optionsArray[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioTen.setText(optionsArray[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEleven.setText(optionsArray[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioTwelve.setText(optionsArray[11].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radio13.setVisibility(View.GONE);
                                    textViewRadioThirteen.setVisibility(View.GONE);

                                    radio14.setVisibility(View.GONE);
                                    textViewRadioFourteen.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);
                                } else if (optionsArray.length == 13) {
                                    // Thirteen labels: buttons fourteen and fifteen and their
                                    // labels are hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFour.setText(optionsArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFive.setText(optionsArray[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSix.setText(optionsArray[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSeven.setText(optionsArray[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEight.setText(optionsArray[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioNine.setText(optionsArray[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioTen.setText(optionsArray[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEleven.setText(optionsArray[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioTwelve.setText(optionsArray[11].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioThirteen.setText(optionsArray[12].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radio14.setVisibility(View.GONE);
                                    textViewRadioFourteen.setVisibility(View.GONE);

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);
                                } else if (optionsArray.length == 14) {
                                    // Fourteen labels: only button fifteen and its label are
                                    // hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFour.setText(optionsArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFive.setText(optionsArray[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSix.setText(optionsArray[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSeven.setText(optionsArray[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEight.setText(optionsArray[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioNine.setText(optionsArray[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioTen.setText(optionsArray[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEleven.setText(optionsArray[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioTwelve.setText(optionsArray[11].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioThirteen.setText(optionsArray[12].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFourteen.setText(optionsArray[13].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    radio15.setVisibility(View.GONE);
                                    textViewRadioFifteen.setVisibility(View.GONE);

                                } else if (optionsArray.length == 15) {

                                    // Fifteen labels fill every button and hide none. With more
                                    // than fifteen labels no branch matches, so no label text is
                                    // set here and no button is hidden.
                                    textViewOK.setText(optionsArray[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNGOOD.setText(optionsArray[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNA.setText(optionsArray[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFour.setText(optionsArray[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFive.setText(optionsArray[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSix.setText(optionsArray[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioSeven.setText(optionsArray[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEight.setText(optionsArray[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioNine.setText(optionsArray[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioTen.setText(optionsArray[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioEleven.setText(optionsArray[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioTwelve.setText(optionsArray[11].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioThirteen.setText(optionsArray[12].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFourteen.setText(optionsArray[13].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewRadioFifteen.setText(optionsArray[14].replaceAll("\\\\", "").replaceAll("\"", ""));
                                }

                                // Label texts are set before the row is added, and the second pass
                                // reads them back from this view to build the list of offered
                                // responses.
                                linearLayout.addView(childLayout5, layoutParams);

                                // Every options row reuses the same view ids inside its own
                                // inflated layout, so lookups on the stored row view reach only
                                // that row's buttons.
                                uiModelViewHashMap.put(new UIModel(responseTypeId, i, responseTypeId, optionName, index++, SequenceNo), childLayout5);

                                break;
                        }

                    }

                    // Added once per question after all response rows; it is the only input row
                    // not driven by the JSON definitions.
                    final View childLayout = layoutInflater.inflate(R.layout.remark_layout, null);
                    final CustomEditText editText1 = childLayout.findViewById(R.id.editText_Remarks);

                    // Each edit writes the whole text into questionResponsesModel, so the posted
                    // remark is always the latest text. An untouched box leaves the remark as the
                    // model starts it.
                    editText1.addTextChangedListener(new TextWatcher() {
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

                    // On any focus change, gained or lost, the window is set to resize for the
                    // soft keyboard and to show it, so the remarks box is not covered by the
                    // keyboard.
                    editText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // getActivity is read when the focus event fires, not when the
                            // listener is created.
                            getActivity().getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        }
                    });
                    // The remarks row is added last, so it sits below every response row.
                    linearLayout.addView(childLayout, layoutParams);

                    // Keyed with fixed numbers and sequence "100" instead of JSON values. Its text
                    // reaches questionResponsesModel through the TextWatcher above.
                    uiModelViewHashMap.put(new UIModel(111, 0, 111, "Edittext", index++, "100"), childLayout);

                } catch (JSONException e) {
                    // A parse failure only prints the stack trace. The page keeps the rows added
                    // before it, and the second pass below still runs over them.
                    e.printStackTrace();
                }
            }
        }

        // Second pass, run after every row exists so label texts set in the first pass can be read
        // back. It creates the starting AnswerResponse for date, time and options rows, wires
        // their listeners, and records the current text of text and numeric rows.
        for (Map.Entry<UIModel, View> entry1 : uiModelViewHashMap.entrySet()) {

            UIModel uiModel = entry1.getKey();

            // Row types are told apart only by fieldName, matched ignoring case.
            if (uiModel.fieldName.equalsIgnoreCase("DATE")) {

                View view1 = entry1.getValue();

                final CustomTextView textView1 = view1.findViewById(R.id.textView_To_Date_Label);
                final CustomTextView textView11 = view1.findViewById(R.id.textView_To_Date);

                // The date answer snapshots the row text as inflated, since nothing has been
                // picked yet. Later picks do not touch this object; only the hide-time refresh,
                // when it runs, replaces date answers with the row's current text.
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setResponseValue(textView11.getText().toString());
                // Free-value answers carry no list of offered responses, so responses is null;
                // only options answers fill it.
                answerResponse.setResponses(null);
                answerResponse.setOrdering(uiModel.ordering);
                // The sequence number decides this answer's place after the sort in
                // setUserVisibleHint.
                answerResponse.setSequenceNo(uiModel.sequenceNo);

                answerResponseArrayList.add(answerResponse);

                // The tap target is the date layout container, so a tap anywhere in it opens the
                // picker.
                View dateLayout = view1.findViewById(R.id.textView_Date_Layout);

                // uiModel is a fresh local on each loop turn, so each listener keeps its own row's
                // position.
                dateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Passing the position lets the shared startDate listener find this row
                        // again among all date rows.
                        openDatePicker(uiModel.position);
                    }
                });

            } else if (uiModel.fieldName.equalsIgnoreCase("TIME")) {

                View view1 = entry1.getValue();

                final CustomTextView textViewTimeLabel = view1.findViewById(R.id.textView_Time_Label);
                final CustomTextView textViewTime = view1.findViewById(R.id.textView_Time);

                // Built like the date answer: a snapshot of the inflated time text, left in the
                // list until a hide-time refresh removes time answers.
                final AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setResponseValue(textViewTime.getText().toString());
                answerResponse.setResponses(null);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);

                answerResponseArrayList.add(answerResponse);

                // The whole time layout is the tap target, as with the date row.
                View timeLayout = view1.findViewById(R.id.textView_Time_Linear_Layout);

                timeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // timePosition is set from this row before the dialog opens, so the
                        // callback fills this row.
                        openTimePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldName.equalsIgnoreCase("OPTIONS")) {

                // All fifteen buttons are looked up here, including radioOk, which the first pass
                // never hides.
                View optionsView = entry1.getValue();

                final RadioButton radioOk = optionsView.findViewById(R.id.radioOk);
                final RadioButton radioNotOk = optionsView.findViewById(R.id.radioNotOk);
                final RadioButton radioNA = optionsView.findViewById(R.id.radioNA);
                final RadioButton radioFour = optionsView.findViewById(R.id.radioFour);
                final RadioButton radioFive = optionsView.findViewById(R.id.radioFive);
                final RadioButton radioSix = optionsView.findViewById(R.id.radioSix);
                final RadioButton radio7 = optionsView.findViewById(R.id.radio7);
                final RadioButton radio8 = optionsView.findViewById(R.id.radio8);
                final RadioButton radio9 = optionsView.findViewById(R.id.radio9);
                final RadioButton radio10 = optionsView.findViewById(R.id.radio10);
                final RadioButton radio11 = optionsView.findViewById(R.id.radio11);
                final RadioButton radio12 = optionsView.findViewById(R.id.radio12);
                final RadioButton radio13 = optionsView.findViewById(R.id.radio13);
                final RadioButton radio14 = optionsView.findViewById(R.id.radio14);
                final RadioButton radio15 = optionsView.findViewById(R.id.radio15);

                // Theme re-read so the tints below use the current colour. ColorStateList.valueOf
                // gives one colour for every state, so checked and unchecked buttons share it.
                colorTheme = spcl_universalFunctions.globalTheme();

                CompoundButtonCompat.setButtonTintList(radioOk, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioNotOk, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioNA, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioFour, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioFive, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioSix, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radio7, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radio8, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radio9, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radio10, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radio11, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radio12, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radio13, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radio14, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radio15, ColorStateList.valueOf(Color.parseColor(colorTheme)));

                // Labels are read from the row after the first pass set them; their texts become
                // both the offered responses and the chosen value.
                final CustomTextView textViewOK = optionsView.findViewById(R.id.textView_Ok_Value);
                final CustomTextView textViewNGOOD = optionsView.findViewById(R.id.textView_radioNotOk_Value);
                final CustomTextView textViewNA = optionsView.findViewById(R.id.textView_NA_Value);
                final CustomTextView textViewRadioFour = optionsView.findViewById(R.id.textView_radioFour_Value);
                final CustomTextView textViewRadioFive = optionsView.findViewById(R.id.textView_radioFive_Value);
                final CustomTextView textViewRadioSix = optionsView.findViewById(R.id.textView_radioSix_Value);
                final CustomTextView textViewRadioSeven = optionsView.findViewById(R.id.textView_radio7_Value);
                final CustomTextView textViewRadioEight = optionsView.findViewById(R.id.textView_radio8_Value);
                final CustomTextView textViewRadioNine = optionsView.findViewById(R.id.textView_radio9_Value);
                final CustomTextView textViewRadioTen = optionsView.findViewById(R.id.textView_radio10_Value);
                final CustomTextView textViewRadioEleven = optionsView.findViewById(R.id.textView_radio11_Value);
                final CustomTextView textViewRadioTwelve = optionsView.findViewById(R.id.textView_radio12_Value);
                final CustomTextView textViewRadioThirteen = optionsView.findViewById(R.id.textView_radio13_Value);
                final CustomTextView textViewRadioFourteen = optionsView.findViewById(R.id.textView_radio14_Value);
                final CustomTextView textViewRadioFifteen = optionsView.findViewById(R.id.textView_radio15_Value);

                // One answer object per options row. It is added to answerResponseArrayList once
                // below, and the listeners keep changing its value, so the list holds the latest
                // choice without re-adding.
                final AnswerResponse answerResponse = new AnswerResponse();
                // Options answers take their type id from fieldTypeID, while date and time answers
                // use additionalFieldTypeId.
                answerResponse.setResponseTypeID(uiModel.fieldTypeID + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);

                // The buttons act as one group by hand: checking one stores its trimmed label as
                // the value and unchecks the other fourteen. Unchecking fires those buttons'
                // listeners with isChecked false, which do nothing, so the calls do not cascade.
                radioOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewOK.getText().toString().trim());

                            // setChecked(false) on a button already off fires no listener, so in
                            // practice only the previously checked button changes.
                            radioNotOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });

                // Same exclusive rule for the second button. With labels Ok, Not Ok and NA,
                // checking it stores "Not Ok" and clears the other buttons.
                radioNotOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            answerResponse.setResponseValue(textViewNGOOD.getText().toString().trim());

                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);

                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });

                // Third button: with the same labels, checking it stores "NA".
                radioNA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewNA.getText().toString().trim());

                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);

                        }
                    }
                });

                // The stored value is the label text, not a button index, so two buttons with
                // equal labels yield the same answer value.
                radioFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewRadioFour.getText().toString().trim());

                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });

                // Listeners are also attached to buttons hidden in the first pass; a gone view
                // receives no taps, so those listeners only fire if the button is set checked in
                // code.
                radioFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewRadioFive.getText().toString().trim());
                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });

                // Sixth button, same rule: store its label, clear the rest.
                radioSix.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewRadioSix.getText().toString().trim());
                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });

                // Seventh button, same rule.
                radio7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewRadioSeven.getText().toString().trim());

                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });
                // Eighth button, same rule.
                radio8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewRadioEight.getText().toString().trim());

                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });

                // Ninth button, same rule.
                radio9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewRadioNine.getText().toString().trim());

                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });

                // Tenth button, same rule.
                radio10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewRadioTen.getText().toString().trim());

                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });

                // Eleventh button, same rule.
                radio11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewRadioEleven.getText().toString().trim());

                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });

                // Twelfth button, same rule.
                radio12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewRadioTwelve.getText().toString().trim());
                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });

                // Thirteenth button, same rule.
                radio13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewRadioThirteen.getText().toString().trim());
                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });

                // Fourteenth button, same rule.
                radio14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewRadioFourteen.getText().toString().trim());
                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio15.setChecked(!isChecked);
                        }
                    }
                });


                // Fifteenth button, same rule; it clears the first fourteen.
                radio15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewRadioFifteen.getText().toString().trim());

                            radioNotOk.setChecked(!isChecked);
                            radioOk.setChecked(!isChecked);
                            radioNA.setChecked(!isChecked);
                            radioFour.setChecked(!isChecked);
                            radioFive.setChecked(!isChecked);
                            radioSix.setChecked(!isChecked);
                            radio7.setChecked(!isChecked);
                            radio8.setChecked(!isChecked);
                            radio9.setChecked(!isChecked);
                            radio10.setChecked(!isChecked);
                            radio11.setChecked(!isChecked);
                            radio12.setChecked(!isChecked);
                            radio13.setChecked(!isChecked);
                            radio14.setChecked(!isChecked);
                        }
                    }
                });

                // The offered responses are all option labels up to the last non-empty one
                if ((textViewNGOOD.getText().toString().trim().isEmpty()) && (textViewNA.getText().toString().trim().isEmpty())
                        && (textViewRadioFour.getText().toString().trim().isEmpty())
                        && (textViewRadioFive.getText().toString().trim().isEmpty())
                        && (textViewRadioSix.getText().toString().trim().isEmpty())
                        && (textViewRadioSeven.getText().toString().trim().isEmpty())
                        && (textViewRadioEight.getText().toString().trim().isEmpty())
                        && (textViewRadioNine.getText().toString().trim().isEmpty())
                        && (textViewRadioTen.getText().toString().trim().isEmpty()) && (textViewRadioEleven.getText().toString().trim().isEmpty())
                        && (textViewRadioTwelve.getText().toString().trim().isEmpty()) && (textViewRadioThirteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFourteen.getText().toString().trim().isEmpty()) && (textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {

                    // Only the first label is set, so the row offers a one-entry array. An empty
                    // options list gives the blank first label, trimmed to "".
                    String[] resArr = {textViewOK.getText().toString().trim()};

                    answerResponse.setResponses(resArr);

                } else if ((textViewNA.getText().toString().trim().isEmpty())
                        && (textViewRadioFour.getText().toString().trim().isEmpty()) && (textViewRadioFive.getText().toString().trim().isEmpty())
                        && (textViewRadioSix.getText().toString().trim().isEmpty())
                        && (textViewRadioSeven.getText().toString().trim().isEmpty())
                        && (textViewRadioEight.getText().toString().trim().isEmpty())
                        && (textViewRadioNine.getText().toString().trim().isEmpty())
                        && (textViewRadioTen.getText().toString().trim().isEmpty()) && (textViewRadioEleven.getText().toString().trim().isEmpty())
                        && (textViewRadioTwelve.getText().toString().trim().isEmpty()) && (textViewRadioThirteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFourteen.getText().toString().trim().isEmpty()) && (textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {
                    // Two entries. The first label is never tested in any branch, so it is
                    // included even when blank.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim()};
                    answerResponse.setResponses(resArr);
                } else if ((textViewRadioFour.getText().toString().trim().isEmpty())
                        && (textViewRadioFive.getText().toString().trim().isEmpty())
                        && (textViewRadioSix.getText().toString().trim().isEmpty())
                        && (textViewRadioSeven.getText().toString().trim().isEmpty())
                        && (textViewRadioEight.getText().toString().trim().isEmpty())
                        && (textViewRadioNine.getText().toString().trim().isEmpty())
                        && (textViewRadioTen.getText().toString().trim().isEmpty())
                        && (textViewRadioEleven.getText().toString().trim().isEmpty())
                        && (textViewRadioTwelve.getText().toString().trim().isEmpty())
                        && (textViewRadioThirteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFourteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {
                    // Worked case: labels Ok, Not Ok and NA with all later labels empty. The first
                    // test fails because the second label is set, the second fails because NA is
                    // set, and this one passes, giving [Ok, Not Ok, NA].
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(), textViewNA.getText().toString().trim()};
                    answerResponse.setResponses(resArr);
                } else if ((textViewRadioFive.getText().toString().trim().isEmpty())
                        && (textViewRadioSix.getText().toString().trim().isEmpty()) && (textViewRadioSeven.getText().toString().trim().isEmpty())
                        && (textViewRadioEight.getText().toString().trim().isEmpty()) && (textViewRadioNine.getText().toString().trim().isEmpty())
                        && (textViewRadioTen.getText().toString().trim().isEmpty()) && (textViewRadioEleven.getText().toString().trim().isEmpty())
                        && (textViewRadioTwelve.getText().toString().trim().isEmpty()) && (textViewRadioThirteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFourteen.getText().toString().trim().isEmpty()) && (textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {
                    // Blank labels before the last non-empty one are kept: labels A, blank, C, D
                    // give [A, "", C, D], because every test before this one finds a non-empty
                    // label among the later ones.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(),
                            textViewNA.getText().toString().trim(), textViewRadioFour.getText().toString().trim()};
                    answerResponse.setResponses(resArr);
                } else if ((textViewRadioSix.getText().toString().trim().isEmpty()) && (textViewRadioSeven.getText().toString().trim().isEmpty())
                        && (textViewRadioEight.getText().toString().trim().isEmpty()) && (textViewRadioNine.getText().toString().trim().isEmpty())
                        && (textViewRadioTen.getText().toString().trim().isEmpty()) && (textViewRadioEleven.getText().toString().trim().isEmpty())
                        && (textViewRadioTwelve.getText().toString().trim().isEmpty()) && (textViewRadioThirteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFourteen.getText().toString().trim().isEmpty()) && (textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {
                    // Five entries, when labels six to fifteen are all empty.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(),
                            textViewNA.getText().toString().trim(), textViewRadioFour.getText().toString().trim(), textViewRadioFive.getText().toString().trim()};
                    answerResponse.setResponses(resArr);
                } else if ((textViewRadioSeven.getText().toString().trim().isEmpty())
                        && (textViewRadioEight.getText().toString().trim().isEmpty())
                        && (textViewRadioNine.getText().toString().trim().isEmpty())
                        && (textViewRadioTen.getText().toString().trim().isEmpty())
                        && (textViewRadioEleven.getText().toString().trim().isEmpty())
                        && (textViewRadioTwelve.getText().toString().trim().isEmpty())
                        && (textViewRadioThirteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFourteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {
                    // Six entries, when labels seven to fifteen are all empty.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(),
                            textViewNA.getText().toString().trim(), textViewRadioFour.getText().toString().trim(),
                            textViewRadioFive.getText().toString().trim(), textViewRadioSix.getText().toString().trim()};
                    answerResponse.setResponses(resArr);
                } else if ((textViewRadioEight.getText().toString().trim().isEmpty())
                        && (textViewRadioNine.getText().toString().trim().isEmpty())
                        && (textViewRadioTen.getText().toString().trim().isEmpty())
                        && (textViewRadioEleven.getText().toString().trim().isEmpty())
                        && (textViewRadioTwelve.getText().toString().trim().isEmpty())
                        && (textViewRadioThirteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFourteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {
                    // Seven entries, when labels eight to fifteen are all empty.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(),
                            textViewNA.getText().toString().trim(), textViewRadioFour.getText().toString().trim(),
                            textViewRadioFive.getText().toString().trim(), textViewRadioSix.getText().toString().trim(),
                            textViewRadioSeven.getText().toString().trim()};
                    answerResponse.setResponses(resArr);

                } else if ((textViewRadioNine.getText().toString().trim().isEmpty())
                        && (textViewRadioTen.getText().toString().trim().isEmpty())
                        && (textViewRadioEleven.getText().toString().trim().isEmpty())
                        && (textViewRadioTwelve.getText().toString().trim().isEmpty())
                        && (textViewRadioThirteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFourteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {
                    // Eight entries, when labels nine to fifteen are all empty.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(),
                            textViewNA.getText().toString().trim(), textViewRadioFour.getText().toString().trim(),
                            textViewRadioFive.getText().toString().trim(), textViewRadioSix.getText().toString().trim(),
                            textViewRadioSeven.getText().toString().trim(), textViewRadioEight.getText().toString().trim()};
                    answerResponse.setResponses(resArr);

                } else if ((textViewRadioTen.getText().toString().trim().isEmpty())
                        && (textViewRadioEleven.getText().toString().trim().isEmpty())
                        && (textViewRadioTwelve.getText().toString().trim().isEmpty())
                        && (textViewRadioThirteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFourteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {

                    // Nine entries, when labels ten to fifteen are all empty.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(),
                            textViewNA.getText().toString().trim(), textViewRadioFour.getText().toString().trim(),
                            textViewRadioFive.getText().toString().trim(), textViewRadioSix.getText().toString().trim(),
                            textViewRadioSeven.getText().toString().trim(), textViewRadioEight.getText().toString().trim(),
                            textViewRadioNine.getText().toString().trim()};
                    answerResponse.setResponses(resArr);
                } else if ((textViewRadioEleven.getText().toString().trim().isEmpty())
                        && (textViewRadioTwelve.getText().toString().trim().isEmpty())
                        && (textViewRadioThirteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFourteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFifteen.getText().toString().trim().isEmpty())

                ) {

                    // Ten entries, when labels eleven to fifteen are all empty.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(),
                            textViewNA.getText().toString().trim(), textViewRadioFour.getText().toString().trim(),
                            textViewRadioFive.getText().toString().trim(), textViewRadioSix.getText().toString().trim(),
                            textViewRadioSeven.getText().toString().trim(), textViewRadioEight.getText().toString().trim(),
                            textViewRadioNine.getText().toString().trim(), textViewRadioTen.getText().toString().trim()};
                    answerResponse.setResponses(resArr);
                } else if ((textViewRadioTwelve.getText().toString().trim().isEmpty())
                        && (textViewRadioThirteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFourteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {

                    // Eleven entries, when labels twelve to fifteen are all empty.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(),
                            textViewNA.getText().toString().trim(), textViewRadioFour.getText().toString().trim(),
                            textViewRadioFive.getText().toString().trim(), textViewRadioSix.getText().toString().trim(),
                            textViewRadioSeven.getText().toString().trim(), textViewRadioEight.getText().toString().trim(),
                            textViewRadioNine.getText().toString().trim(), textViewRadioTen.getText().toString().trim(),
                            textViewRadioEleven.getText().toString().trim()};
                    answerResponse.setResponses(resArr);
                } else if ((textViewRadioThirteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFourteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {

                    // Twelve entries, when labels thirteen to fifteen are all empty.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(),
                            textViewNA.getText().toString().trim(), textViewRadioFour.getText().toString().trim(),
                            textViewRadioFive.getText().toString().trim(), textViewRadioSix.getText().toString().trim(),
                            textViewRadioSeven.getText().toString().trim(), textViewRadioEight.getText().toString().trim(),
                            textViewRadioNine.getText().toString().trim(), textViewRadioTen.getText().toString().trim(),
                            textViewRadioEleven.getText().toString().trim(), textViewRadioTwelve.getText().toString().trim()};
                    answerResponse.setResponses(resArr);
                } else if ((textViewRadioFourteen.getText().toString().trim().isEmpty())
                        && (textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {

                    // Thirteen entries, when labels fourteen and fifteen are empty.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(),
                            textViewNA.getText().toString().trim(), textViewRadioFour.getText().toString().trim(),
                            textViewRadioFive.getText().toString().trim(), textViewRadioSix.getText().toString().trim(),
                            textViewRadioSeven.getText().toString().trim(), textViewRadioEight.getText().toString().trim(),
                            textViewRadioNine.getText().toString().trim(), textViewRadioTen.getText().toString().trim(),
                            textViewRadioEleven.getText().toString().trim(), textViewRadioTwelve.getText().toString().trim(),
                            textViewRadioThirteen.getText().toString().trim()};
                    answerResponse.setResponses(resArr);
                } else if ((textViewRadioFifteen.getText().toString().trim().isEmpty())
                ) {

                    // Fourteen entries, when only the fifteenth label is empty.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(),
                            textViewNA.getText().toString().trim(), textViewRadioFour.getText().toString().trim(),
                            textViewRadioFive.getText().toString().trim(), textViewRadioSix.getText().toString().trim(),
                            textViewRadioSeven.getText().toString().trim(), textViewRadioEight.getText().toString().trim(),
                            textViewRadioNine.getText().toString().trim(), textViewRadioTen.getText().toString().trim(),
                            textViewRadioEleven.getText().toString().trim(), textViewRadioTwelve.getText().toString().trim(),
                            textViewRadioThirteen.getText().toString().trim(), textViewRadioFourteen.getText().toString().trim()};
                    answerResponse.setResponses(resArr);
                } else {
                    // The fifteenth label is set, so all fifteen labels are offered.
                    String[] resArr = new String[]{textViewOK.getText().toString().trim(), textViewNGOOD.getText().toString().trim(),
                            textViewNA.getText().toString().trim(), textViewRadioFour.getText().toString().trim(),
                            textViewRadioFive.getText().toString().trim(), textViewRadioSix.getText().toString().trim(),
                            textViewRadioSeven.getText().toString().trim(), textViewRadioEight.getText().toString().trim(),
                            textViewRadioNine.getText().toString().trim(), textViewRadioTen.getText().toString().trim(),
                            textViewRadioEleven.getText().toString().trim(), textViewRadioTwelve.getText().toString().trim(),
                            textViewRadioThirteen.getText().toString().trim(), textViewRadioFourteen.getText().toString().trim(),
                            textViewRadioFifteen.getText().toString().trim()};
                    answerResponse.setResponses(resArr);
                }

                // Starting value from any button already checked when the row is built. The checks
                // run in button order, so if several were checked the last one wins; with none
                // checked the value stays as AnswerResponse starts it until a tap.
                if (radioOk.isChecked()) {
                    answerResponse.setResponseValue(textViewOK.getText().toString().trim());
                }

                if (radioNotOk.isChecked()) {
                    answerResponse.setResponseValue(textViewNGOOD.getText().toString().trim());
                }

                if (radioNA.isChecked()) {
                    answerResponse.setResponseValue(textViewNA.getText().toString().trim());
                }

                if (radioFour.isChecked()) {
                    answerResponse.setResponseValue(textViewRadioFour.getText().toString().trim());
                }

                if (radioFive.isChecked()) {
                    answerResponse.setResponseValue(textViewRadioFive.getText().toString().trim());
                }

                if (radioSix.isChecked()) {
                    answerResponse.setResponseValue(textViewRadioSix.getText().toString().trim());
                }

                if (radio7.isChecked()) {
                    answerResponse.setResponseValue(textViewRadioSeven.getText().toString().trim());
                }

                if (radio8.isChecked()) {
                    answerResponse.setResponseValue(textViewRadioEight.getText().toString().trim());
                }

                if (radio9.isChecked()) {
                    answerResponse.setResponseValue(textViewRadioNine.getText().toString().trim());
                }

                if (radio10.isChecked()) {
                    answerResponse.setResponseValue(textViewRadioTen.getText().toString().trim());
                }

                if (radio11.isChecked()) {
                    answerResponse.setResponseValue(textViewRadioEleven.getText().toString().trim());
                }

                if (radio12.isChecked()) {
                    answerResponse.setResponseValue(textViewRadioTwelve.getText().toString().trim());
                }

                if (radio13.isChecked()) {
                    answerResponse.setResponseValue(textViewRadioThirteen.getText().toString().trim());
                }

                if (radio14.isChecked()) {
                    answerResponse.setResponseValue(textViewRadioFourteen.getText().toString().trim());
                }

                if (radio15.isChecked()) {
                    answerResponse.setResponseValue(textViewRadioFifteen.getText().toString().trim());
                }


                // Added once, after the responses and starting value are in place; later taps
                // change this same object.
                answerResponseArrayList.add(answerResponse);
            } else if (uiModel.fieldName.equalsIgnoreCase("TEXT")) {

                // Text rows are looked up through the same editText_Challan_No id as numeric rows.
                View datumView = entry1.getValue();

                final CustomEditText editText = datumView.findViewById(R.id.editText_Challan_No);

                // Recorded with required false. As with picks, such an entry's role is to make the
                // map non-empty so the hide-time refresh runs; the answer itself comes from that
                // refresh.
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setSequenceNo(uiModel.sequenceNo);

                integerStringHashMap.put(tempModel, editText.getText().toString());

            } else if (uiModel.fieldName.equalsIgnoreCase("NUMERIC")) {
                View view2 = entry1.getValue();

                final CustomEditText editText1 = view2.findViewById(R.id.editText_Challan_No);

                // Same capture as a text row, so a page with only numeric inputs still triggers
                // the hide-time refresh.
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText1.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setSequenceNo(uiModel.sequenceNo);

                integerStringHashMap.put(tempModel, editText1.getText().toString());
            }


        }

    }

    /**
     * Stores the row position for startDate and opens a date dialog on myCalendarStartDate, which
     * holds the current date or the last date picked on any date row of this page.
     */
    private void openDatePicker(int position) {
        datePosition = position;
        // The calendar's month is 0-based, the form DatePickerDialog expects, so no conversion is
        // needed here.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                startDate,
                myCalendarStartDate.get(Calendar.YEAR),
                myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Opens a 24-hour time dialog preset to the current time on every call, unlike the date
     * dialog, which reopens on the last pick. The callback writes the padded time into the row at
     * timePosition and records it in integerStringHashMap.
     */
    private void openTimePicker(int position) {

        // Set before the dialog opens, so the callback below fills the row that was tapped.
        timePosition = position;

        Calendar mcurrentTime = Calendar.getInstance();

        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        int second = mcurrentTime.get(Calendar.SECOND);

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {

                String hour = "";
                String minute = selectedMinute + "";


                // Zero padding: 9 hours and 5 minutes become 09:05, while 14 and 30 stay 14:30.
                if (selectedHour < 10) {
                    hour = "0" + selectedHour;
                } else {
                    hour = String.valueOf(selectedHour);
                }

                if (selectedMinute < 10) {
                    minute = "0" + selectedMinute;
                } else {
                    minute = String.valueOf(selectedMinute);
                }


                // Like the date listener, scans all rows and updates only the TIME row whose
                // position equals timePosition.
                for (Map.Entry<UIModel, View> entry1 : uiModelViewHashMap.entrySet()) {
                    UIModel uiModel = entry1.getKey();

                    if (uiModel.fieldName.equalsIgnoreCase("TIME")) {

                        View view1 = entry1.getValue();

                        final CustomTextView textViewDate = view1.findViewById(R.id.textView_Time);

                        if (timePosition == uiModel.position) {

                            CustomTextView textViewTime = view1.findViewById(R.id.textView_Time);
                            // The displayed time uses hours:minutes with both parts two digits.
                            textViewTime.setText(hour + ":" + minute);
                            // Entry with required false; it marks the map non-empty so the
                            // hide-time refresh re-reads this row.
                            TempModel tempModel = new TempModel();
                            tempModel.setReuqired(false);
                            tempModel.setId(uiModel.additionalFieldTypeId);
                            tempModel.setValue(textViewTime.getText().toString());
                            tempModel.setFieldTypeName(uiModel.fieldName);
                            tempModel.setSequenceNo(uiModel.sequenceNo);

                            integerStringHashMap.put(tempModel, textViewTime.getText().toString());
                        }
                    }
                }
            }
        },
                hour, minute, true); // 24-hour format

        // The title comes from string resources. A new dialog and listener are made on each tap,
        // tied to a row only through timePosition.
        timePickerDialog.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        timePickerDialog.show();
    }

    /**
     * Runs the save step when the page stops being visible: merges checkpoints into the shared
     * save model, refreshes the free-value answers, sorts all answers and posts the question
     * model. Becoming visible does nothing beyond the superclass call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Most fields used below are set only in onCreateView, so a hint that arrives before the
        // view exists finds them null and the null checks skip those steps; the sort then runs on
        // an empty list.
        if (!isVisibleToUser) {

            if (saveChecklistObservationModel != null) {

                // The saved list is copied, filtered and rebuilt, then stored back with one setter
                // call.
                final List<CHKWPSubmissionCheckpointsListObservationModel> tempCheckPointsList = new ArrayList<>();

                List<CHKWPSubmissionCheckpointsListObservationModel> tempCheckPointsListTemp = new ArrayList<>();

                if (saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList() != null) {
                    // The saved entries are copied first so the model's own list is only read,
                    // never changed, while filtering.
                    tempCheckPointsList.addAll(saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList());

                    // The question id is taken from the first parsed checkpoint. When
                    // ChkwpDefinationList was empty, every saved entry is kept.
                    CHKWPSubmissionCheckpointsListObservationModel checkpointsListObservationModel = checkPointsQuestionList.isEmpty() ? null : checkPointsQuestionList.get(0);

                    // Replace the saved entries of this question with the current ones
                    for (CHKWPSubmissionCheckpointsListObservationModel checkpointsListObservationModel1 : tempCheckPointsList) {
                        if (checkpointsListObservationModel == null || checkpointsListObservationModel1.getCheckPointQuestionId() != checkpointsListObservationModel.getCheckPointQuestionId())
                            tempCheckPointsListTemp.add(checkpointsListObservationModel1);
                    }

                    // Worked case: saved entries for question ids 7, 9 and 9 with this page's
                    // checkpoints for id 9 give the entry for 7 followed by this page's entries.
                    // Hiding the page again therefore does not pile up duplicates.
                    for (CHKWPSubmissionCheckpointsListObservationModel checkpointsListObservationModel1 : checkPointsQuestionList) {
                        tempCheckPointsListTemp.add(checkpointsListObservationModel1);
                    }

                } else {
                    // With no saved list yet, this page's checkpoints become the whole list.
                    for (CHKWPSubmissionCheckpointsListObservationModel checkpointsListObservationModel1 : checkPointsQuestionList) {
                        tempCheckPointsListTemp.add(checkpointsListObservationModel1);
                    }
                }

                // Stored on every hide, even when the resulting list is empty.
                saveChecklistObservationModel.setChkwpSubmissionCheckpointsResponseDetailDtoList(tempCheckPointsListTemp);
            }

            // The refresh runs only when the map already holds something, that is, when the page
            // has a text or numeric row or a date or time was picked. A page with only options and
            // unpicked date or time rows skips it and keeps the date and time answers built at
            // setup.
            if (integerStringHashMap != null && integerStringHashMap.size() > 0) {
                // Cleared first so the map holds only the required entries that
                // checkForEdittextValues adds next, each read from its row's current text.
                integerStringHashMap.clear();

                // Must run before the loops below, which turn its entries into answers.
                checkForEdittextValues();
                // Removes the earlier text, numeric, date and time answers, so that each is added
                // once from the fresh snapshot below. Option answers stay in the list untouched.
                // The loop runs backwards so that removing index i never shifts an entry that has
                // not been visited yet. Names are matched against these words ignoring case.
                for (int i = answerResponseArrayList.size() - 1; i >= 0; i--) {
                    if (answerResponseArrayList.get(i).getResponseTypeName().equalsIgnoreCase("TEXT") ||
                            answerResponseArrayList.get(i).getResponseTypeName().equalsIgnoreCase("NUMERIC") ||
                            answerResponseArrayList.get(i).getResponseTypeName().equalsIgnoreCase("DATE") ||
                            answerResponseArrayList.get(i).getResponseTypeName().equalsIgnoreCase("TIME")
                    ) {
                        answerResponseArrayList.remove(i);
                    }

                }

                // Only required entries become answers, and after the refresh every entry is
                // required. There is an OPTIONS branch, but checkForEdittextValues adds no options
                // entries, so option answers come only from the setup pass.
                for (Map.Entry<TempModel, String> stringTempModelEntry : integerStringHashMap.entrySet()) {
                    TempModel tempModel = stringTempModelEntry.getKey();

                    // The name is trimmed and upper-cased before an equalsIgnoreCase test, so "
                    // numeric" and "Numeric" both match.
                    if (tempModel.getFieldTypeName().trim().toUpperCase().equalsIgnoreCase("NUMERIC")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(tempModel.getId() + "");
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(stringTempModelEntry.getValue());
                            answerResponse.setResponses(null);
                            // Ordering comes from TempModel, which checkForEdittextValues never
                            // sets, so these answers carry whatever TempModel starts with. The
                            // sort below uses sequence numbers, not ordering.
                            answerResponse.setOrdering(tempModel.getOrdering());
                            answerResponse.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (tempModel.getFieldTypeName().trim().toUpperCase().equalsIgnoreCase("TEXT")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(tempModel.getId() + "");
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(stringTempModelEntry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());
                            answerResponse.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (tempModel.getFieldTypeName().trim().toUpperCase().equalsIgnoreCase("OPTIONS")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(tempModel.getId() + "");
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(stringTempModelEntry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());
                            answerResponse.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (tempModel.getFieldTypeName().trim().toUpperCase()
                            .equalsIgnoreCase("DATE")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(tempModel.getId() + "");
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(stringTempModelEntry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());
                            answerResponse.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    } else if (tempModel.getFieldTypeName().trim().toUpperCase()
                            .equalsIgnoreCase("TIME")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID(tempModel.getId() + "");
                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                            answerResponse.setResponseValue(stringTempModelEntry.getValue());
                            answerResponse.setResponses(null);
                            answerResponse.setOrdering(tempModel.getOrdering());
                            answerResponse.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(answerResponse);
                        }
                    }
                }
            }

            // Sorts by the numeric value of each sequence number: "2", "10" and "1" sort as 1, 2,
            // 10, where a string sort would give 1, 10, 2. This fixes the answer order regardless
            // of the map's iteration order. new Integer throws NumberFormatException for a null or
            // non-numeric sequence number.
            Collections.sort(answerResponseArrayList, new Comparator<AnswerResponse>() {
                @Override
                public int compare(AnswerResponse o1, AnswerResponse o2) {
                    // ascending by sequence number
                    return (new Integer(o1.getSequenceNo())).compareTo(new Integer(o2.getSequenceNo()));
                }
            });

            // Posted only once the view has been created. Subscribers receive the same model
            // object on every hide, carrying the freshly sorted answers.
            if (questionResponsesModel != null) {
                questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                EventBus.getDefault().post(questionResponsesModel);
            }
        }
    }


    /**
     * Snapshots the current text of every numeric, text, date and time row into
     * integerStringHashMap with required and textfield set, so setUserVisibleHint turns each into
     * an answer. Options rows are not touched. Date and time rows give their displayed text, which
     * is the layout's initial text if nothing was picked.
     */
    private void checkForEdittextValues() {

        for (Map.Entry<UIModel, View> entry1 : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = entry1.getKey();

            if (uiModel.fieldName.equalsIgnoreCase("NUMERIC")) {
                View view2 = entry1.getValue();

                CustomEditText editText = view2.findViewById(R.id.editText_Challan_No);

                TempModel tempModel = new TempModel();

                // Required true is what lets setUserVisibleHint create an answer from this entry.
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editText.getText().toString());
            } else if (uiModel.fieldName.equalsIgnoreCase("TEXT")) {
                View view2 = entry1.getValue();

                CustomEditText editText = view2.findViewById(R.id.editText_Challan_No);

                TempModel tempModel = new TempModel();

                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editText.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);

                integerStringHashMap.put(tempModel, editText.getText().toString());
            } else if (uiModel.fieldName.equalsIgnoreCase("DATE")) {

                View view1 = entry1.getValue();

                // The value is the date text, so an unpicked row contributes the layout's starting
                // text.
                final CustomTextView textView1 = view1.findViewById(R.id.textView_To_Date);

                TempModel tempModel = new TempModel();

                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(textView1.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);

                integerStringHashMap.put(tempModel, textView1.getText().toString());

            } else if (uiModel.fieldName.equalsIgnoreCase("TIME")) {

                View view1 = entry1.getValue();

                // The value comes from the time text, not from the label looked up next to it.
                final CustomTextView textViewDate = view1.findViewById(R.id.textView_Time);
                final CustomTextView textView1 = view1.findViewById(R.id.textView_Time_Label);

                TempModel tempModel = new TempModel();

                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(textViewDate.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);

                integerStringHashMap.put(tempModel, textViewDate.getText().toString());

            }
        }
    }


    /**
     * Observer callback for the save model; the body is empty, so notifications are ignored.
     */
    @Override
    public void update(Observable observable, Object o) {
    }

}
