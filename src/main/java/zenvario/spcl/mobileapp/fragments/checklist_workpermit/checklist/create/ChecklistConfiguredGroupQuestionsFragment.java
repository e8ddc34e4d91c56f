/*
 * Builds the answer form for one checkpoint question inside a ViewPager page, then hands the
 * collected answers to the rest of the checklist flow. onCreateView resets the per-view state.
 * Through initializeUI and parseDataForFieldsGeneration it turns the "data" JSON argument into a
 * scroll view holding text, numeric, date, time and option fields plus a remark box. Each field is
 * registered in uiModelViewHashMap and each definition in checkPointsQuestionList. While the page
 * is shown, date and time pickers, radio listeners and the remark watcher write the user's input
 * into shared maps, AnswerResponse objects and questionResponsesModel. When the page's visible
 * hint turns false, setUserVisibleHint merges the definitions into the application-wide save
 * model, rebuilds the typed answers from the live views, sorts them by sequence number and posts
 * the QuestionResponsesModel on the default EventBus.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
 * Registers itself as an Observer of the application's save model in onCreateView and unregisters
 * in onDestroyView. Its update method has an empty body, so a notification from that model changes
 * nothing here. All of the form's state lives in instance fields that are reset, partly, by each
 * onCreateView.
 */
public class ChecklistConfiguredGroupQuestionsFragment extends DialogFragment implements Observer {
    private ViewPager viewPager;
    private View view;
    private ScrollView scrollView;
    /**
     * The vertical column inside scrollView. Headers, the question row, the response label, one
     * view per recognised definition and the remark view are appended to it in build order, and
     * that order is what the user sees from top to bottom.
     */
    private LinearLayout linearLayout;
    /**
     * One MATCH_PARENT params object with 20 pixel side margins and 3 pixel top and bottom
     * margins, built in initializeUI. The scroll view, the column and every child added in
     * parseDataForFieldsGeneration are given this same instance, so editing it after the build
     * affects all of them at once.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Accumulates this question's index, group, subgroup, ID, name and remark while the form is
     * built and typed into. It receives the sorted answer list just before it is posted on
     * EventBus. A new one is created in each onCreateView, so it is null only until the first view
     * has been created, which the null check in setUserVisibleHint depends on.
     */
    private QuestionResponsesModel questionResponsesModel;
    private LayoutInflater layoutInflater;
    /**
     * Maps each generated field's UIModel descriptor to its inflated view. It is the one link
     * between the build step, the date and time callbacks and checkForEdittextValues: all of them
     * find a field's widgets by walking this map and matching on fieldName and position. Being a
     * HashMap, its iteration order need not follow the order in which fields were added.
     */
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();
    /**
     * The answers handed over in questionResponsesModel. DATE and TIME entries hold text read at
     * build time. Each OPTIONS entry is the same object its radio listeners later update, so a
     * selection made after the build shows up here without another pass. onCreateView replaces
     * this list with a new one rather than clearing it.
     */
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private SPCL_Application spcl_application;
    private CreateChecklistObservationModel createChecklistObservationModel;
    /**
     * Running counter passed into each UIModel and advanced once per generated field, the remark
     * included. onCreateView does not reset it, so a rebuilt view keeps counting from where the
     * previous build stopped; for example, a first build of three fields plus the remark leaves it
     * at 4 for the next build.
     */
    private int index = 0;
    /**
     * Despite its name it maps TempModel descriptors to a field's text. The build and the pickers
     * add entries flagged not required. setUserVisibleHint clears it and refills it through
     * checkForEdittextValues with required entries, then turns those into answers. It is created
     * once with the fragment and onCreateView does not clear it.
     */
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();
    /**
     * Month of the last picked date as 1 to 12, derived from the picker's zero-based month.
     */
    private int startMonth;
    /**
     * Seeds every date dialog and keeps the last picked date. All DATE fields share it, so after
     * one field is set, the next date dialog opens on that date rather than on today.
     */
    private Calendar myCalendarStartDate;
    /**
     * Position of the DATE field whose dialog was opened last. onDateSet matches fields against
     * this single value, so only the most recently opened date dialog is tracked.
     */
    private int datePosition;
    /**
     * Position of the TIME field whose dialog was opened last; onTimeSet compares each TIME
     * field's position with it to know which view to write.
     */
    private int timePosition;
    /**
     * Application-wide model obtained from SPCL_Application in onCreateView. setUserVisibleHint
     * reads its current definition list and replaces it with the merged one; this fragment also
     * observes it.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;

    /**
     * Submission models built from ChkwpDefinationList in JSON order. It is package-private rather
     * than private. setUserVisibleHint takes the question ID of its first entry to decide which
     * stored entries to replace, and appends all of its entries to the shared list.
     */
    List<CHKWPSubmissionCheckpointsListObservationModel> checkPointsQuestionList=new ArrayList<>();

    /**
     * Public no-argument constructor, which the fragment framework needs in order to recreate the
     * fragment; everything this page shows comes from the argument bundle read in
     * parseDataForFieldsGeneration.
     */
    public ChecklistConfiguredGroupQuestionsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is cast to ViewPager, so the page must be added to a pager. A container of
        // another view type throws ClassCastException here, while a null container casts to null
        // without error.
        viewPager = (ViewPager) container;
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel=spcl_application.getSaveChecklistObservationModel();
        // Pairs with deleteObserver in onDestroyView. java.util.Observable ignores adding an
        // observer that is already registered, so a repeated onCreateView does not register this
        // fragment twice.
        saveChecklistObservationModel.addObserver(this);
        questionResponsesModel = new QuestionResponsesModel();
        this.layoutInflater = layoutInflater;
        myCalendarStartDate = Calendar.getInstance();
        // Clearing here keeps a recreated view from adding its definitions and fields on top of
        // the previous build's. answerResponseArrayList is given a new list instead of being
        // cleared, so the previous list object is left untouched.
        checkPointsQuestionList.clear();
        uiModelViewHashMap.clear();
        answerResponseArrayList = new ArrayList<>();
        colorTheme = spcl_universalFunctions.globalTheme();
        // Dismisses the loading overlay once the page starts building; onResume does the same
        // whenever the fragment resumes.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        initializeUI();
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        // A ScrollView takes a single direct child, so the vertical LinearLayout built next is
        // that child and every form view is added to the LinearLayout instead.
        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // LayoutParams margins are in pixels, not density-independent units, so the 20 and 3
        // spacing looks smaller on denser screens.
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout, layoutParams);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The header gets its own wrap-content params with a 20 pixel left margin and a 30 pixel
        // top margin, separate from the shared layoutParams.
        linearParams.setMargins(20, 30, 0, 0);
        TextView textViewHeader = new TextView(getActivity());
        textViewHeader.setText("Checkpoints");
        textViewHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 16);
        textViewHeader.setLayoutParams(linearParams);
        linearLayout.addView(textViewHeader);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read as a
        // colour, so colorTheme must be a colour string such as a hash-prefixed hex value.
        textViewHeader.setTextColor(Color.parseColor(colorTheme));
        // Runs after the header has been added, so every generated view appears below the header.
        parseDataForFieldsGeneration();
    }

    /**
     * Works in two phases. The first reads the "data" JSON and appends views in order: group,
     * subgroup, question row, response label, one view per definition of a recognised type, then
     * the remark, registering each in uiModelViewHashMap. The second walks that map to attach
     * picker and radio listeners and to seed answerResponseArrayList and integerStringHashMap.
     * Without a "data" argument only the header is shown and the second phase finds an empty map.
     */
    private void parseDataForFieldsGeneration() {
        Bundle bundle = getArguments();
        JSONObject jsonObject;
        if (bundle != null && bundle.containsKey("data")) {
            System.out.println("getGroupName" + bundle.getString("groupName"));
            // Bundle.getInt returns 0 when "index" is missing, so a page without that key is
            // indexed as "0".
            questionResponsesModel.setIndexing(String.valueOf(bundle.getInt("index")));

            if (bundle.containsKey("groupName")) {
                // Inflating with a null parent discards the layout's root layout_* attributes,
                // which is why each inflated view is added with the shared layoutParams instead.
                View viewGroupname = layoutInflater.inflate(R.layout.group_name_layout, null);
                ((CustomTextView) viewGroupname.findViewById(R.id.textView_Checklist_Group_Name)).setText(bundle.getString("groupName"));
                questionResponsesModel.setGroupName(bundle.getString("groupName"));
                linearLayout.addView(viewGroupname, layoutParams);
            }
            if (bundle.containsKey("subGroupName")) {
                View viewSubGroupName = layoutInflater.inflate(R.layout.subgroup_name_layout, null);
                ((CustomTextView) viewSubGroupName.findViewById(R.id.textView_Checklist_Sub_Group_Name)).setText(bundle.getString("subGroupName"));
                questionResponsesModel.setSubGroupName(bundle.getString("subGroupName"));
                linearLayout.addView(viewSubGroupName, layoutParams);
            }
            try {
                // "data" must hold a JSON object as text. getString throws JSONException for a
                // missing key, and that ends the first phase early with whatever views were
                // already added.
                jsonObject = new JSONObject(bundle.getString("data"));
                View questionNameLayout = layoutInflater.inflate(R.layout.question_name_layout, null);
                CustomTextView questionTextView = questionNameLayout.findViewById(R.id.textView_Question_Name);
                ImageView shortDescriptionIcon = questionNameLayout.findViewById(R.id.shortDescriptionIcon);
                // Android's org.json getString turns a number into its text, so a numeric
                // CheckPointQuestionId is stored as a string here.
                questionResponsesModel.setQuestionID(jsonObject.getString("CheckPointQuestionId"));
                questionTextView.setText(jsonObject.getString("Question"));
                // ShortInformation must be present or the build stops at this key. It is captured
                // by the click listener below, which is why it is a local that never changes.
                String shortDescription = jsonObject.getString("ShortInformation");
                shortDescriptionIcon.setImageResource(R.drawable.ckwp_info_icon);
                shortDescriptionIcon.setColorFilter(Color.parseColor(colorTheme));
                // The icon is shown only when the text is non-empty and is not the word null;
                // getString returns that word for a JSON null. In other cases the icon keeps the
                // visibility its layout gives it.
                if (shortDescription.length() > 0) {
                    if (!shortDescription.equals("null")) {
                        shortDescriptionIcon.setVisibility(View.VISIBLE);
                    }
                }

                // A new dialog is built on each tap. requireContext throws IllegalStateException
                // if the fragment is no longer attached when the icon is tapped.
                shortDescriptionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                        LayoutInflater inflater = LayoutInflater.from(requireContext());
                        View dialogView = inflater.inflate(R.layout.ckwp_question_addition_info_layout, null);
                        builder.setView(dialogView);

                        CustomTextView tvAdditionalInfoLabel = dialogView.findViewById(R.id.textView_AdditionalInfo_Label);
                        tvAdditionalInfoLabel.setTextColor(Color.parseColor(colorTheme));

                        CustomTextView tvAdditionalInfoValue = dialogView.findViewById(R.id.textView_AdditionalInfo_Value);
                        tvAdditionalInfoValue.setText(shortDescription);

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });

                System.out.println("GET CHECKLIST QUESTION_______" + jsonObject.getString("Question"));
                questionResponsesModel.setQuestionName(jsonObject.getString("Question"));
                linearLayout.addView(questionNameLayout, layoutParams);

                // Static label view separating the question row from the generated response
                // fields.
                View responseLabelView = layoutInflater.inflate(R.layout.response_label_layout, null);
                linearLayout.addView(responseLabelView, layoutParams);

                // The key must exist, or the build stops here with the question row shown but no
                // fields.
                JSONArray jsonArray = jsonObject.getJSONArray("ChkwpDefinationList");

                // First pass over the definitions: it only records submission models and adds no
                // views. A definition with an unrecognised response type still gets a model here,
                // although the second pass creates no view for it.
                for (int l = 0; l < jsonArray.length(); l++) {

                    int length=jsonArray.length();
                    // Posts the boxed definition count on the default EventBus once per loop turn,
                    // so three definitions produce three posts of 3, and an empty array posts
                    // nothing.
                    EventBus.getDefault().post(length);
                    JSONObject chkwpDefinationList = jsonArray.getJSONObject(l);
                    CHKWPSubmissionCheckpointsListObservationModel chkwpSubmissionCheckpointsListObservationModel = new CHKWPSubmissionCheckpointsListObservationModel();
                    System.out.println("CHECKPOINT QUESTION ID"+chkwpDefinationList.getString("CheckPointQuestionId"));
                    // The ID is read as text and then parsed, so it must hold decimal digits that
                    // fit in a long.
                    chkwpSubmissionCheckpointsListObservationModel.setCheckPointQuestionId(Long.parseLong(chkwpDefinationList.getString("CheckPointQuestionId")));
                    chkwpSubmissionCheckpointsListObservationModel.setResponse(chkwpDefinationList.getString("ResponseName"));
                    chkwpSubmissionCheckpointsListObservationModel.setResponseTypeID(chkwpDefinationList.getInt("ResponseTypeID"));
                    chkwpSubmissionCheckpointsListObservationModel.setResponseDetailId(chkwpDefinationList.getInt("ResponseDetailId"));
                    chkwpSubmissionCheckpointsListObservationModel.setQuestionRemark(chkwpDefinationList.getString("Remark"));
                    chkwpSubmissionCheckpointsListObservationModel.setIsActive(chkwpDefinationList.getBoolean("IsActive"));
                    chkwpSubmissionCheckpointsListObservationModel.setResponseControlId(chkwpDefinationList.getInt("ResponseControlId"));
                    chkwpSubmissionCheckpointsListObservationModel.setSequenceNo(chkwpDefinationList.getString("SequenceNo"));
                    // checkPointsQuestionList is cleared in onCreateView, so it holds one entry per
                    // definition of the current build.
                    checkPointsQuestionList.add(chkwpSubmissionCheckpointsListObservationModel);
                }


                System.out.println("GET QUESTION ANSWER LIST" + checkPointsQuestionList);
                System.out.println("GET DEFINITION SIZE" + jsonArray.length());


                JSONObject jsonObjectDefinition;
                // Second pass over the same array, in the same order as the first pass. k is the
                // definition's index and is passed into the UIModel for that field.
                for (int k = 0; k < jsonArray.length(); k++) {
                    jsonObjectDefinition = jsonArray.getJSONObject(k);
                    Log.d("ResponseObjectCKWPGroup", jsonObjectDefinition.toString());
                    int responseTypeId = jsonObjectDefinition.getInt("ResponseTypeID");
                    String responseTypeName = jsonObjectDefinition.getString("ResponseTypeName");
                    // SequenceNo is kept as text here; setUserVisibleHint later sorts the answers
                    // by it as a whole number.
                    String sequenceNo = jsonObjectDefinition.getString("SequenceNo");
                    System.out.println("GET SEQUENCE OF CHECKLIST CHECKPOINTS" + sequenceNo);
                    System.out.println("GET QUESTIONRESPONSE OF CHECKLIST CHECKPOINTS" + jsonArray.length());


                    JSONArray jsonArrayDefinationListResponseOptions;
                    // The name is trimmed and upper-cased before matching, so " text " and "Text"
                    // both build a TEXT field. A name matching none of the five cases falls
                    // through the switch, creating no view and no UIModel.
                    switch (responseTypeName.trim().toUpperCase()) {
                        case "TEXT":
                            // The label shows the raw response type name. The edit text is located
                            // here but not used; its value is read later through the map and the
                            // editText_Challan_No ID.
                            View view = layoutInflater.inflate(R.layout.text_layout, null);
                            CustomTextView textViewChallanNumberLabel = view.findViewById(R.id.textView_Challan_Number_Label);
                            textViewChallanNumberLabel.setText(responseTypeName);
                            CustomEditText editTextChallanNo = view.findViewById(R.id.editText_Challan_No);
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new UIModel(responseTypeId, k, responseTypeId, responseTypeName, index++, sequenceNo), view);
                            break;
                        case "NUMERIC":
                            // The numeric layout is read later through the editText_Challan_No ID
                            // too, in the second phase and in checkForEdittextValues, so that ID
                            // has to exist in numeric_layout.
                            View view1 = layoutInflater.inflate(R.layout.numeric_layout, null);
                            CustomTextView textViewChallanNumberLabel1 = view1.findViewById(R.id.textView_Challan_Number_Label);
                            textViewChallanNumberLabel1.setText(responseTypeName);
                            linearLayout.addView(view1, layoutParams);
                            uiModelViewHashMap.put(new UIModel(responseTypeId, k, responseTypeId, responseTypeName, index++, sequenceNo), view1);
                            break;
                        case "DATE":
                            View newView = layoutInflater.inflate(R.layout.new_date_layout, null);
                            CustomTextView textViewToDateLabel = newView.findViewById(R.id.textView_To_Date_Label);
                            AppCompatImageView ivCalenderImg = newView.findViewById(R.id.ivCalender);
                            // The theme string is read again for the calendar tint, so a change to
                            // the global theme between builds shows on the next date field.
                            this.colorTheme = spcl_universalFunctions.globalTheme();
                            VectorDrawableCompat calendarDrawableIcon = VectorDrawableCompat.create(this.getResources(), R.drawable.ic_cal_small, null);
                            Drawable wrappedCalendarDrawable = DrawableCompat.wrap(calendarDrawableIcon);
                            DrawableCompat.setTint(wrappedCalendarDrawable, Color.parseColor(this.colorTheme));
                            ivCalenderImg.setImageDrawable(wrappedCalendarDrawable);

                            textViewToDateLabel.setText(responseTypeName);
                            linearLayout.addView(newView, layoutParams);
                            uiModelViewHashMap.put(new UIModel(responseTypeId, k, responseTypeId, responseTypeName, index++, sequenceNo), newView);
                            break;
                        case "TIME":
                            // textView_Time starts with its layout text and is overwritten when
                            // the user picks a time; that text is what the answer holds if no time
                            // is picked.
                            View viewTime = layoutInflater.inflate(R.layout.time_layout, null);
                            CustomTextView tvTime_Label = viewTime.findViewById(R.id.textView_Time_Label);
                            CustomTextView tvTime = viewTime.findViewById(R.id.textView_Time);
                            AppCompatImageView ivClock = viewTime.findViewById(R.id.ivClock);
                            Resources res = getResources();
                            Drawable vectorDrawableCompat = VectorDrawableCompat.create(res, R.drawable.clock_black, null);
                            Drawable wrappedDrawable = DrawableCompat.wrap(vectorDrawableCompat);
                            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(this.colorTheme));
                            ivClock.setImageDrawable(wrappedDrawable);

                            tvTime_Label.setText(responseTypeName);
                            linearLayout.addView(viewTime, layoutParams);
                            uiModelViewHashMap.put(new UIModel(responseTypeId, k, responseTypeId, responseTypeName, index++, sequenceNo), viewTime);
                            break;
                        case "OPTIONS":

                            // OPTIONS definitions must carry a ResponseOptions object holding a
                            // ResponseQuestionOptions array; a missing key stops the build at this
                            // field.
                            JSONObject jsonObjectDefinationListResponseOptions = jsonObjectDefinition.getJSONObject("ResponseOptions");
                            jsonArrayDefinationListResponseOptions = jsonObjectDefinationListResponseOptions.getJSONArray("ResponseQuestionOptions");
                            // Option labels are read element by element, so a label that
                            // contains a comma stays one option. An empty array still yields one
                            // item, the empty string, so the length is never below 1.
                            String[] responses = new String[Math.max(1, jsonArrayDefinationListResponseOptions.length())];
                            responses[0] = "";
                            for (int o = 0; o < jsonArrayDefinationListResponseOptions.length(); o++) {
                                // getString turns non-string elements into text, so numeric
                                // options become labels. For example, ["Yes","No","N/A"] gives a
                                // three-element array with those labels.
                                responses[o] = jsonArrayDefinationListResponseOptions.getString(o);
                            }
                            // The layout has a fixed set of fifteen buttons, radioOk through
                            // radio15, each with a matching label. The branches below hide those
                            // beyond the option count, and radioOk is hidden by none of them.
                            View viewOK = layoutInflater.inflate(R.layout.three_radio_buttons_layout, null);
                            RadioButton radioButtonNotOK = viewOK.findViewById(R.id.radioNotOk);
                            RadioButton radioButtonNA = viewOK.findViewById(R.id.radioNA);

                            RadioButton radioButtonFour = viewOK.findViewById(R.id.radioFour);
                            RadioButton radioButtonFive = viewOK.findViewById(R.id.radioFive);
                            RadioButton radioButtonSix = viewOK.findViewById(R.id.radioSix);
                            RadioButton radioButton7 = viewOK.findViewById(R.id.radio7);
                            RadioButton radioButton8 = viewOK.findViewById(R.id.radio8);
                            RadioButton radioButton9 = viewOK.findViewById(R.id.radio9);
                            RadioButton radioButton10 = viewOK.findViewById(R.id.radio10);
                            RadioButton radioButton11 = viewOK.findViewById(R.id.radio11);
                            RadioButton radioButton12 = viewOK.findViewById(R.id.radio12);
                            RadioButton radioButton13 = viewOK.findViewById(R.id.radio13);
                            RadioButton radioButton14 = viewOK.findViewById(R.id.radio14);
                            RadioButton radioButton15 = viewOK.findViewById(R.id.radio15);

                            CustomTextView textViewOkLabel = viewOK.findViewById(R.id.textView_Ok_Value);
                            CustomTextView textViewNotOkLabel = viewOK.findViewById(R.id.textView_radioNotOk_Value);
                            CustomTextView textViewNALabel = viewOK.findViewById(R.id.textView_NA_Value);

                            CustomTextView textViewFourLabel = viewOK.findViewById(R.id.textView_radioFour_Value);
                            CustomTextView textViewFiveLabel = viewOK.findViewById(R.id.textView_radioFive_Value);
                            CustomTextView textViewSixLabel = viewOK.findViewById(R.id.textView_radioSix_Value);
                            CustomTextView textView7Label = viewOK.findViewById(R.id.textView_radio7_Value);
                            CustomTextView textView8Label = viewOK.findViewById(R.id.textView_radio8_Value);
                            CustomTextView textView9Label = viewOK.findViewById(R.id.textView_radio9_Value);
                            CustomTextView textView10Label = viewOK.findViewById(R.id.textView_radio10_Value);
                            CustomTextView textView11Label = viewOK.findViewById(R.id.textView_radio11_Value);
                            CustomTextView textView12Label = viewOK.findViewById(R.id.textView_radio12_Value);
                            CustomTextView textView13Label = viewOK.findViewById(R.id.textView_radio13_Value);
                            CustomTextView textView14Label = viewOK.findViewById(R.id.textView_radio14_Value);
                            CustomTextView textView15Label = viewOK.findViewById(R.id.textView_radio15_Value);

                            // A TextView in the selected state runs its marquee when its ellipsize
                            // mode is marquee, which lets long option labels scroll instead of
                            // being cut off.
                            textViewOkLabel.setSelected(true);
                            textViewNotOkLabel.setSelected(true);
                            textViewNALabel.setSelected(true);
                            textViewFourLabel.setSelected(true);
                            textViewFiveLabel.setSelected(true);
                            textViewSixLabel.setSelected(true);
                            textView7Label.setSelected(true);
                            textView8Label.setSelected(true);
                            textView9Label.setSelected(true);
                            textView10Label.setSelected(true);
                            textView11Label.setSelected(true);
                            textView12Label.setSelected(true);
                            textView13Label.setSelected(true);
                            textView14Label.setSelected(true);
                            textView15Label.setSelected(true);

                            // Hide the radio buttons and labels beyond the number of configured options
                            if (responses.length == 1) {
                                // With a single option only radioOk and its label stay visible;
                                // this is also what an empty option array produces.
                                radioButtonNotOK.setVisibility(View.GONE);
                                radioButtonNA.setVisibility(View.GONE);
                                radioButtonFour.setVisibility(View.GONE);
                                radioButtonFive.setVisibility(View.GONE);
                                radioButtonSix.setVisibility(View.GONE);
                                radioButton7.setVisibility(View.GONE);
                                radioButton8.setVisibility(View.GONE);
                                radioButton9.setVisibility(View.GONE);
                                radioButton10.setVisibility(View.GONE);
                                radioButton11.setVisibility(View.GONE);
                                radioButton12.setVisibility(View.GONE);
                                radioButton13.setVisibility(View.GONE);
                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);

                                textViewNotOkLabel.setVisibility(View.GONE);
                                textViewNALabel.setVisibility(View.GONE);
                                textViewFourLabel.setVisibility(View.GONE);
                                textViewFiveLabel.setVisibility(View.GONE);
                                textViewSixLabel.setVisibility(View.GONE);
                                textView7Label.setVisibility(View.GONE);
                                textView8Label.setVisibility(View.GONE);
                                textView9Label.setVisibility(View.GONE);
                                textView10Label.setVisibility(View.GONE);
                                textView11Label.setVisibility(View.GONE);
                                textView12Label.setVisibility(View.GONE);
                                textView13Label.setVisibility(View.GONE);
                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);
                            } else if (responses.length == 2) {
                                // Pattern for every branch: a count of n keeps the first n buttons
                                // and labels and hides the rest. For example, two options show
                                // radioOk and radioNotOk.
                                radioButtonNA.setVisibility(View.GONE);
                                radioButtonFour.setVisibility(View.GONE);
                                radioButtonFive.setVisibility(View.GONE);
                                radioButtonSix.setVisibility(View.GONE);
                                radioButton7.setVisibility(View.GONE);
                                radioButton8.setVisibility(View.GONE);
                                radioButton9.setVisibility(View.GONE);
                                radioButton10.setVisibility(View.GONE);
                                radioButton11.setVisibility(View.GONE);
                                radioButton12.setVisibility(View.GONE);
                                radioButton13.setVisibility(View.GONE);
                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);

                                textViewNALabel.setVisibility(View.GONE);
                                textViewFourLabel.setVisibility(View.GONE);
                                textViewFiveLabel.setVisibility(View.GONE);
                                textViewSixLabel.setVisibility(View.GONE);
                                textView7Label.setVisibility(View.GONE);
                                textView8Label.setVisibility(View.GONE);
                                textView9Label.setVisibility(View.GONE);
                                textView10Label.setVisibility(View.GONE);
                                textView11Label.setVisibility(View.GONE);
                                textView12Label.setVisibility(View.GONE);
                                textView13Label.setVisibility(View.GONE);
                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);
                            } else if (responses.length == 3) {
                                radioButtonFour.setVisibility(View.GONE);
                                radioButtonFive.setVisibility(View.GONE);
                                radioButtonSix.setVisibility(View.GONE);
                                radioButton7.setVisibility(View.GONE);
                                radioButton8.setVisibility(View.GONE);
                                radioButton9.setVisibility(View.GONE);
                                radioButton10.setVisibility(View.GONE);
                                radioButton11.setVisibility(View.GONE);
                                radioButton12.setVisibility(View.GONE);
                                radioButton13.setVisibility(View.GONE);
                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);


                                textViewFourLabel.setVisibility(View.GONE);
                                textViewFiveLabel.setVisibility(View.GONE);
                                textViewSixLabel.setVisibility(View.GONE);
                                textView7Label.setVisibility(View.GONE);
                                textView8Label.setVisibility(View.GONE);
                                textView9Label.setVisibility(View.GONE);
                                textView10Label.setVisibility(View.GONE);
                                textView11Label.setVisibility(View.GONE);
                                textView12Label.setVisibility(View.GONE);
                                textView13Label.setVisibility(View.GONE);
                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);
                            } else if (responses.length == 4) {

                                radioButtonFive.setVisibility(View.GONE);
                                radioButtonSix.setVisibility(View.GONE);
                                radioButton7.setVisibility(View.GONE);
                                radioButton8.setVisibility(View.GONE);
                                radioButton9.setVisibility(View.GONE);
                                radioButton10.setVisibility(View.GONE);
                                radioButton11.setVisibility(View.GONE);
                                radioButton12.setVisibility(View.GONE);
                                radioButton13.setVisibility(View.GONE);
                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);


                                textViewFiveLabel.setVisibility(View.GONE);
                                textViewSixLabel.setVisibility(View.GONE);
                                textView7Label.setVisibility(View.GONE);
                                textView8Label.setVisibility(View.GONE);
                                textView9Label.setVisibility(View.GONE);
                                textView10Label.setVisibility(View.GONE);
                                textView11Label.setVisibility(View.GONE);
                                textView12Label.setVisibility(View.GONE);
                                textView13Label.setVisibility(View.GONE);
                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);
                            } else if (responses.length == 5) {

                                radioButtonSix.setVisibility(View.GONE);
                                radioButton7.setVisibility(View.GONE);
                                radioButton8.setVisibility(View.GONE);
                                radioButton9.setVisibility(View.GONE);
                                radioButton10.setVisibility(View.GONE);
                                radioButton11.setVisibility(View.GONE);
                                radioButton12.setVisibility(View.GONE);
                                radioButton13.setVisibility(View.GONE);
                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);


                                textViewSixLabel.setVisibility(View.GONE);
                                textView7Label.setVisibility(View.GONE);
                                textView8Label.setVisibility(View.GONE);
                                textView9Label.setVisibility(View.GONE);
                                textView10Label.setVisibility(View.GONE);
                                textView11Label.setVisibility(View.GONE);
                                textView12Label.setVisibility(View.GONE);
                                textView13Label.setVisibility(View.GONE);
                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);
                            } else if (responses.length == 6) {
                                radioButton7.setVisibility(View.GONE);
                                radioButton8.setVisibility(View.GONE);
                                radioButton9.setVisibility(View.GONE);
                                radioButton10.setVisibility(View.GONE);
                                radioButton11.setVisibility(View.GONE);
                                radioButton12.setVisibility(View.GONE);
                                radioButton13.setVisibility(View.GONE);
                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);


                                textView7Label.setVisibility(View.GONE);
                                textView8Label.setVisibility(View.GONE);
                                textView9Label.setVisibility(View.GONE);
                                textView10Label.setVisibility(View.GONE);
                                textView11Label.setVisibility(View.GONE);
                                textView12Label.setVisibility(View.GONE);
                                textView13Label.setVisibility(View.GONE);
                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);

                            } else if (responses.length == 7) {


                                radioButton8.setVisibility(View.GONE);
                                radioButton9.setVisibility(View.GONE);
                                radioButton10.setVisibility(View.GONE);
                                radioButton11.setVisibility(View.GONE);
                                radioButton12.setVisibility(View.GONE);
                                radioButton13.setVisibility(View.GONE);
                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);


                                textView8Label.setVisibility(View.GONE);
                                textView9Label.setVisibility(View.GONE);
                                textView10Label.setVisibility(View.GONE);
                                textView11Label.setVisibility(View.GONE);
                                textView12Label.setVisibility(View.GONE);
                                textView13Label.setVisibility(View.GONE);
                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);
                            } else if (responses.length == 8) {


                                radioButton9.setVisibility(View.GONE);
                                radioButton10.setVisibility(View.GONE);
                                radioButton11.setVisibility(View.GONE);
                                radioButton12.setVisibility(View.GONE);
                                radioButton13.setVisibility(View.GONE);
                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);


                                textView9Label.setVisibility(View.GONE);
                                textView10Label.setVisibility(View.GONE);
                                textView11Label.setVisibility(View.GONE);
                                textView12Label.setVisibility(View.GONE);
                                textView13Label.setVisibility(View.GONE);
                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);


                            } else if (responses.length == 9) {


                                radioButton10.setVisibility(View.GONE);
                                radioButton11.setVisibility(View.GONE);
                                radioButton12.setVisibility(View.GONE);
                                radioButton13.setVisibility(View.GONE);
                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);


                                textView10Label.setVisibility(View.GONE);
                                textView11Label.setVisibility(View.GONE);
                                textView12Label.setVisibility(View.GONE);
                                textView13Label.setVisibility(View.GONE);
                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);

                            } else if (responses.length == 10) {


                                radioButton11.setVisibility(View.GONE);
                                radioButton12.setVisibility(View.GONE);
                                radioButton13.setVisibility(View.GONE);
                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);

                                textView11Label.setVisibility(View.GONE);
                                textView12Label.setVisibility(View.GONE);
                                textView13Label.setVisibility(View.GONE);
                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);

                            } else if (responses.length == 11) {


                                radioButton12.setVisibility(View.GONE);
                                radioButton13.setVisibility(View.GONE);
                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);

                                textView12Label.setVisibility(View.GONE);
                                textView13Label.setVisibility(View.GONE);
                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);

                            } else if (responses.length == 12) {


                                radioButton13.setVisibility(View.GONE);
                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);

                                textView13Label.setVisibility(View.GONE);
                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);

                            } else if (responses.length == 13) {


                                radioButton14.setVisibility(View.GONE);
                                radioButton15.setVisibility(View.GONE);

                                textView14Label.setVisibility(View.GONE);
                                textView15Label.setVisibility(View.GONE);

                            } else if (responses.length == 14) {


                                // A count of fourteen hides only the fifteenth button and label. A
                                // count of fifteen, or more, matches no branch, so all fifteen
                                // stay visible.
                                radioButton15.setVisibility(View.GONE);

                                textView15Label.setVisibility(View.GONE);

                            }


                            // Case n fills the first n labels. Each text first loses every
                            // backslash (the pattern is the regex for one backslash) and then
                            // every double quote. For example, an option stored as a backslash, a
                            // quote, Yes, a backslash and a quote is shown as Yes. Counts above
                            // fifteen match no case, so the labels keep their layout text.
                            switch (responses.length) {
                                case 1:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    break;
                                case 2:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    break;
                                case 3:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    break;
                                case 4:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFourLabel.setText(responses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    break;
                                case 5:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFourLabel.setText(responses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFiveLabel.setText(responses[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    break;
                                case 6:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFourLabel.setText(responses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFiveLabel.setText(responses[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewSixLabel.setText(responses[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    break;
                                case 7:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFourLabel.setText(responses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFiveLabel.setText(responses[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewSixLabel.setText(responses[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView7Label.setText(responses[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    break;
                                case 8:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFourLabel.setText(responses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFiveLabel.setText(responses[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewSixLabel.setText(responses[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView7Label.setText(responses[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView8Label.setText(responses[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    break;
                                case 9:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFourLabel.setText(responses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFiveLabel.setText(responses[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewSixLabel.setText(responses[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView7Label.setText(responses[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView8Label.setText(responses[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView9Label.setText(responses[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    break;
                                case 10:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFourLabel.setText(responses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFiveLabel.setText(responses[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewSixLabel.setText(responses[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView7Label.setText(responses[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView8Label.setText(responses[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView9Label.setText(responses[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView10Label.setText(responses[9].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    break;
                                case 11:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFourLabel.setText(responses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFiveLabel.setText(responses[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewSixLabel.setText(responses[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView7Label.setText(responses[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView8Label.setText(responses[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView9Label.setText(responses[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView10Label.setText(responses[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView11Label.setText(responses[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    break;
                                case 12:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFourLabel.setText(responses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFiveLabel.setText(responses[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewSixLabel.setText(responses[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView7Label.setText(responses[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView8Label.setText(responses[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView9Label.setText(responses[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView10Label.setText(responses[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView11Label.setText(responses[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView12Label.setText(responses[11].replaceAll("\\\\", "").replaceAll("\"", ""));


                                    break;
                                case 13:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFourLabel.setText(responses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFiveLabel.setText(responses[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewSixLabel.setText(responses[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView7Label.setText(responses[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView8Label.setText(responses[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView9Label.setText(responses[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView10Label.setText(responses[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView11Label.setText(responses[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView12Label.setText(responses[11].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView13Label.setText(responses[12].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    break;
                                case 14:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFourLabel.setText(responses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFiveLabel.setText(responses[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewSixLabel.setText(responses[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView7Label.setText(responses[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView8Label.setText(responses[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView9Label.setText(responses[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView10Label.setText(responses[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView11Label.setText(responses[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView12Label.setText(responses[11].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView13Label.setText(responses[12].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView14Label.setText(responses[13].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    break;
                                case 15:
                                    textViewOkLabel.setText(responses[0].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNotOkLabel.setText(responses[1].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewNALabel.setText(responses[2].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFourLabel.setText(responses[3].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewFiveLabel.setText(responses[4].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textViewSixLabel.setText(responses[5].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView7Label.setText(responses[6].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView8Label.setText(responses[7].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView9Label.setText(responses[8].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView10Label.setText(responses[9].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView11Label.setText(responses[10].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView12Label.setText(responses[11].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView13Label.setText(responses[12].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView14Label.setText(responses[13].replaceAll("\\\\", "").replaceAll("\"", ""));
                                    textView15Label.setText(responses[14].replaceAll("\\\\", "").replaceAll("\"", ""));

                                    break;
                            }

                            linearLayout.addView(viewOK, layoutParams);
                            // Registered after the labels are set because the second phase reads
                            // the label texts back from this view to build the offered responses
                            // and the selected value.
                            uiModelViewHashMap.put(new UIModel(responseTypeId, k, responseTypeId, responseTypeName, index++, sequenceNo), viewOK);
                            break;
                    }

                }
                // The remark does not become an AnswerResponse. Its text goes straight into
                // questionResponsesModel through the watcher below, so it reaches the posted model
                // without the answer list.
                View viewRemark = layoutInflater.inflate(R.layout.remark_layout, null);
                CustomEditText etRemarks = viewRemark.findViewById(R.id.editText_Remarks);
                etRemarks.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores the full text after every edit, so clearing the box leaves an
                        // empty remark rather than the previous one.
                        questionResponsesModel.setQuestionRemark(s.toString());
                    }
                });
                etRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Runs on both gaining and losing focus and sets the mode on the
                        // activity's window. The adjust-resize and always-visible keyboard setting
                        // therefore stays in force for the whole activity after the first focus
                        // change.
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                });
                linearLayout.addView(viewRemark, layoutParams);
                // Fixed IDs of 111, the name "Edittext" and sequence "100". The name matches none
                // of the type checks in the second phase, the picker callbacks or
                // checkForEdittextValues, so the remark view is registered in the map but never
                // read through it.
                uiModelViewHashMap.put(new UIModel(111, 0, 111, "Edittext", index++, "100"), viewRemark);
            } catch (JSONException e) {
                // A JSONException is printed and ends the first phase at the failing key. Views
                // added so far stay on screen, and the second phase below still processes whatever
                // was registered.
                e.printStackTrace();
            }
        }
        // Second phase. It iterates in HashMap order, so the first entries in
        // answerResponseArrayList need not follow field order; the sort in setUserVisibleHint
        // restores sequence order before the list is posted.
        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = entry.getKey();
            if (uiModel.fieldName.equalsIgnoreCase("DATE")) {
                View view = entry.getValue();
                CustomTextView textViewToDateLabel = view.findViewById(R.id.textView_To_Date_Label);
                CustomTextView textViewToDate = view.findViewById(R.id.textView_To_Date);

                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                // In a fresh build this is the text the date layout starts with, since no date has
                // been picked yet; a picked date reaches the answers only through
                // checkForEdittextValues when the page is hidden.
                answerResponse.setResponseValue(textViewToDate.getText().toString().trim());
                answerResponse.setResponses(null);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);
                String id = answerResponse.getResponseTypeID();

                Boolean isAlreadyExits = false;
                int position = -1;

                // Finds the last existing entry with the same type ID string, whatever its type
                // name. For example, with entries A and B both at "7", only B at index 1 is
                // removed, the new entry is appended and the list becomes A then the new one.
                for (int i = 0; i < answerResponseArrayList.size(); i++) {
                    if (id.equals(answerResponseArrayList.get(i).getResponseTypeID())) {
                        position = i;
                        isAlreadyExits = true;
                    }

                }

                if (isAlreadyExits) {
                    answerResponseArrayList.remove(position);
                }

                answerResponseArrayList.add(answerResponse);

                // uiModel is declared inside the loop body, so each listener keeps its own field's
                // position and the dialog result is written back to that field.
                view.findViewById(R.id.textView_Date_Layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDatePicker(uiModel.position);
                    }
                });

            } else if (uiModel.fieldName.equalsIgnoreCase("TIME")) {
                View view = entry.getValue();
                CustomTextView textViewToTimeLabel = view.findViewById(R.id.textView_Time_Label);
                CustomTextView textViewToTime = view.findViewById(R.id.textView_Time);

                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.additionalFieldTypeId + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                // As with dates, this is the time text the layout starts with; later picks reach
                // the answers through checkForEdittextValues.
                answerResponse.setResponseValue(textViewToTime.getText().toString().trim());
                answerResponse.setResponses(null);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);
                String id = answerResponse.getResponseTypeID();

                Boolean isAlreadyExits = false;
                int position = -1;

                // Same replacement rule as for dates. Because entries are matched on the ID string
                // alone, a TIME field can replace an earlier DATE entry that has the same ID.
                for (int i = 0; i < answerResponseArrayList.size(); i++) {
                    if (id.equals(answerResponseArrayList.get(i).getResponseTypeID())) {
                        position = i;
                        isAlreadyExits = true;
                    }

                }

                if (isAlreadyExits) {
                    answerResponseArrayList.remove(position);
                }

                answerResponseArrayList.add(answerResponse);

                // A tap anywhere on the time row opens the picker for this field's position.
                view.findViewById(R.id.textView_Time_Linear_Layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTimePicker(uiModel.position);
                    }
                });

            } else if (uiModel.fieldName.equalsIgnoreCase("OPTIONS")) {
                View view = entry.getValue();


                RadioButton tvOkLabel = view.findViewById(R.id.radioOk);
                RadioButton tvNotOkLabel = view.findViewById(R.id.radioNotOk);
                RadioButton tvNALabel = view.findViewById(R.id.radioNA);

                RadioButton radioButtonFourLabel = view.findViewById(R.id.radioFour);
                RadioButton radioButtonFiveLabel = view.findViewById(R.id.radioFive);
                RadioButton radioButtonSixLabel = view.findViewById(R.id.radioSix);
                RadioButton radioButton7Label = view.findViewById(R.id.radio7);
                RadioButton radioButton8Label = view.findViewById(R.id.radio8);
                RadioButton radioButton9Label = view.findViewById(R.id.radio9);
                RadioButton radioButton10Label = view.findViewById(R.id.radio10);
                RadioButton radioButton11Label = view.findViewById(R.id.radio11);
                RadioButton radioButton12Label = view.findViewById(R.id.radio12);
                RadioButton radioButton13Label = view.findViewById(R.id.radio13);
                RadioButton radioButton14Label = view.findViewById(R.id.radio14);
                RadioButton radioButton15Label = view.findViewById(R.id.radio15);


                // The theme is re-read and applied to all fifteen buttons, hidden ones included,
                // so a button keeps its tint if it is shown later.
                colorTheme = spcl_universalFunctions.globalTheme();
                CompoundButtonCompat.setButtonTintList(tvOkLabel, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(tvNotOkLabel, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(tvNALabel, ColorStateList.valueOf(Color.parseColor(colorTheme)));

                CompoundButtonCompat.setButtonTintList(radioButtonFourLabel, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioButtonFiveLabel, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioButtonSixLabel, ColorStateList.valueOf(Color.parseColor(colorTheme)));


                CompoundButtonCompat.setButtonTintList(radioButton7Label, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioButton8Label, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioButton9Label, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioButton10Label, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioButton11Label, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioButton12Label, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioButton13Label, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioButton14Label, ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CompoundButtonCompat.setButtonTintList(radioButton15Label, ColorStateList.valueOf(Color.parseColor(colorTheme)));


                CustomTextView textViewOk = (CustomTextView) view.findViewById(R.id.textView_Ok_Value);
                CustomTextView textViewNotOk = (CustomTextView) view.findViewById(R.id.textView_radioNotOk_Value);
                CustomTextView textViewNA = (CustomTextView) view.findViewById(R.id.textView_NA_Value);

                CustomTextView textView4 = (CustomTextView) view.findViewById(R.id.textView_radioFour_Value);
                CustomTextView textView5 = (CustomTextView) view.findViewById(R.id.textView_radioFive_Value);
                CustomTextView textView6 = (CustomTextView) view.findViewById(R.id.textView_radioSix_Value);
                CustomTextView textView7 = (CustomTextView) view.findViewById(R.id.textView_radio7_Value);
                CustomTextView textView8 = (CustomTextView) view.findViewById(R.id.textView_radio8_Value);
                CustomTextView textView9 = (CustomTextView) view.findViewById(R.id.textView_radio9_Value);
                CustomTextView textView10 = (CustomTextView) view.findViewById(R.id.textView_radio10_Value);
                CustomTextView textView11 = (CustomTextView) view.findViewById(R.id.textView_radio11_Value);
                CustomTextView textView12 = (CustomTextView) view.findViewById(R.id.textView_radio12_Value);
                CustomTextView textView13 = (CustomTextView) view.findViewById(R.id.textView_radio13_Value);
                CustomTextView textView14 = (CustomTextView) view.findViewById(R.id.textView_radio14_Value);
                CustomTextView textView15 = (CustomTextView) view.findViewById(R.id.textView_radio15_Value);

                // One AnswerResponse per OPTIONS field. Its type ID comes from fieldTypeID, where
                // the DATE and TIME answers use additionalFieldTypeId. The value stays unset until
                // a button is checked or found checked below.
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(uiModel.fieldTypeID + "");
                answerResponse.setResponseTypeName(uiModel.fieldName);
                answerResponse.setOrdering(uiModel.ordering);
                answerResponse.setSequenceNo(uiModel.sequenceNo);

                // The buttons are kept mutually exclusive by hand: checking one records its label
                // and unchecks the other fourteen. The isChecked guard stops recursion, because
                // unchecking another button fires that button's listener with false, which then
                // does nothing. CompoundButton also skips its listener when the state does not
                // change. For example, tapping the third button stores the N/A label and clears
                // the first two.
                tvOkLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            answerResponse.setResponseValue(textViewOk.getText().toString().trim());
                            tvNotOkLabel.setChecked(!isChecked);

                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                // Same rule for the second button: its label becomes the value and the remaining
                // fourteen are unchecked.
                tvNotOkLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewNotOk.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);

                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                tvNALabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textViewNA.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);

                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });

                // From here on radioFour to radio15 follow the same rule, each storing the text of
                // its matching label from textView4 to textView15.
                radioButtonFourLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView4.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);
                            tvNALabel.setChecked(!isChecked);


                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                radioButtonFiveLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView5.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);
                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);


                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                radioButtonSixLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView6.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);
                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);

                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                radioButton7Label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView7.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);
                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);


                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                radioButton8Label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView8.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);
                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);

                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                radioButton9Label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView9.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);
                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);

                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                radioButton10Label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView10.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);
                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);

                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                radioButton11Label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView11.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);
                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);

                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                radioButton12Label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView12.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);
                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);

                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                radioButton13Label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView13.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);
                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);

                            radioButton14Label.setChecked(!isChecked);
                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                radioButton14Label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView14.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);
                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);

                            radioButton15Label.setChecked(!isChecked);

                        }
                    }
                });
                radioButton15Label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answerResponse.setResponseValue(textView15.getText().toString().trim());
                            tvOkLabel.setChecked(!isChecked);
                            tvNotOkLabel.setChecked(!isChecked);
                            tvNALabel.setChecked(!isChecked);
                            radioButtonFourLabel.setChecked(!isChecked);
                            radioButtonFiveLabel.setChecked(!isChecked);
                            radioButtonSixLabel.setChecked(!isChecked);
                            radioButton7Label.setChecked(!isChecked);
                            radioButton8Label.setChecked(!isChecked);
                            radioButton9Label.setChecked(!isChecked);
                            radioButton10Label.setChecked(!isChecked);
                            radioButton11Label.setChecked(!isChecked);
                            radioButton12Label.setChecked(!isChecked);
                            radioButton13Label.setChecked(!isChecked);
                            radioButton14Label.setChecked(!isChecked);


                        }
                    }
                });


                // The offered responses run up to the last option label that has text
                if (textViewNotOk.getText().toString().trim().isEmpty() && textViewNA.getText().toString().trim().isEmpty() && textView4.getText().toString().trim().isEmpty() && textView5.getText().toString().trim().isEmpty() && textView6.getText().toString().trim().isEmpty() && textView7.getText().toString().trim().isEmpty() && textView8.getText().toString().trim().isEmpty() && textView9.getText().toString().trim().isEmpty() && textView10.getText().toString().trim().isEmpty() && textView11.getText().toString().trim().isEmpty() && textView12.getText().toString().trim().isEmpty() && textView13.getText().toString().trim().isEmpty() && textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    // Reached when every label after the first is blank, so the offered responses
                    // hold just the first label, which may itself be empty for an empty option
                    // array.
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim()});
                } else if (textViewNA.getText().toString().trim().isEmpty() && textView4.getText().toString().trim().isEmpty() && textView5.getText().toString().trim().isEmpty() && textView6.getText().toString().trim().isEmpty() && textView7.getText().toString().trim().isEmpty() && textView8.getText().toString().trim().isEmpty() && textView9.getText().toString().trim().isEmpty() && textView10.getText().toString().trim().isEmpty() && textView11.getText().toString().trim().isEmpty() && textView12.getText().toString().trim().isEmpty() && textView13.getText().toString().trim().isEmpty() && textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim()});
                } else if (textView4.getText().toString().trim().isEmpty() && textView5.getText().toString().trim().isEmpty() && textView6.getText().toString().trim().isEmpty() && textView7.getText().toString().trim().isEmpty() && textView8.getText().toString().trim().isEmpty() && textView9.getText().toString().trim().isEmpty() && textView10.getText().toString().trim().isEmpty() && textView11.getText().toString().trim().isEmpty() && textView12.getText().toString().trim().isEmpty() && textView13.getText().toString().trim().isEmpty() && textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    // For example, labels Yes, No and N/A with the rest blank reach this branch
                    // and give those three responses. A blank label between filled ones is kept:
                    // Yes, blank, Maybe gives three responses with an empty middle one.
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim()});
                } else if (textView5.getText().toString().trim().isEmpty() && textView6.getText().toString().trim().isEmpty() && textView7.getText().toString().trim().isEmpty() && textView8.getText().toString().trim().isEmpty() && textView9.getText().toString().trim().isEmpty() && textView10.getText().toString().trim().isEmpty() && textView11.getText().toString().trim().isEmpty() && textView12.getText().toString().trim().isEmpty() && textView13.getText().toString().trim().isEmpty() && textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim(), textView4.getText().toString().trim()});
                } else if (textView6.getText().toString().trim().isEmpty() && textView7.getText().toString().trim().isEmpty() && textView8.getText().toString().trim().isEmpty() && textView9.getText().toString().trim().isEmpty() && textView10.getText().toString().trim().isEmpty() && textView11.getText().toString().trim().isEmpty() && textView12.getText().toString().trim().isEmpty() && textView13.getText().toString().trim().isEmpty() && textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim(), textView4.getText().toString().trim(), textView5.getText().toString().trim()});
                } else if (textView7.getText().toString().trim().isEmpty() && textView8.getText().toString().trim().isEmpty() && textView9.getText().toString().trim().isEmpty() && textView10.getText().toString().trim().isEmpty() && textView11.getText().toString().trim().isEmpty() && textView12.getText().toString().trim().isEmpty() && textView13.getText().toString().trim().isEmpty() && textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim(), textView4.getText().toString().trim(), textView5.getText().toString().trim(), textView6.getText().toString().trim()});
                } else if (textView8.getText().toString().trim().isEmpty() && textView9.getText().toString().trim().isEmpty() && textView10.getText().toString().trim().isEmpty() && textView11.getText().toString().trim().isEmpty() && textView12.getText().toString().trim().isEmpty() && textView13.getText().toString().trim().isEmpty() && textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim(), textView4.getText().toString().trim(), textView5.getText().toString().trim(), textView6.getText().toString().trim(), textView7.getText().toString().trim()});
                } else if (textView9.getText().toString().trim().isEmpty() && textView10.getText().toString().trim().isEmpty() && textView11.getText().toString().trim().isEmpty() && textView12.getText().toString().trim().isEmpty() && textView13.getText().toString().trim().isEmpty() && textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim(), textView4.getText().toString().trim(), textView5.getText().toString().trim(), textView6.getText().toString().trim(), textView7.getText().toString().trim(), textView8.getText().toString().trim()});
                } else if (textView10.getText().toString().trim().isEmpty() && textView11.getText().toString().trim().isEmpty() && textView12.getText().toString().trim().isEmpty() && textView13.getText().toString().trim().isEmpty() && textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim(), textView4.getText().toString().trim(), textView5.getText().toString().trim(), textView6.getText().toString().trim(), textView7.getText().toString().trim(), textView8.getText().toString().trim(), textView9.getText().toString().trim()});
                } else if (textView11.getText().toString().trim().isEmpty() && textView12.getText().toString().trim().isEmpty() && textView13.getText().toString().trim().isEmpty() && textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim(), textView4.getText().toString().trim(), textView5.getText().toString().trim(), textView6.getText().toString().trim(), textView7.getText().toString().trim(), textView8.getText().toString().trim(), textView9.getText().toString().trim(), textView10.getText().toString().trim()});
                } else if (textView12.getText().toString().trim().isEmpty() && textView13.getText().toString().trim().isEmpty() && textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim(), textView4.getText().toString().trim(), textView5.getText().toString().trim(), textView6.getText().toString().trim(), textView7.getText().toString().trim(), textView8.getText().toString().trim(), textView9.getText().toString().trim(), textView10.getText().toString().trim(), textView11.getText().toString().trim()});
                } else if (textView13.getText().toString().trim().isEmpty() && textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim(), textView4.getText().toString().trim(), textView5.getText().toString().trim(), textView6.getText().toString().trim(), textView7.getText().toString().trim(), textView8.getText().toString().trim(), textView9.getText().toString().trim(), textView10.getText().toString().trim(), textView11.getText().toString().trim(), textView12.getText().toString().trim()});
                } else if (textView14.getText().toString().trim().isEmpty() && textView15.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim(), textView4.getText().toString().trim(), textView5.getText().toString().trim(), textView6.getText().toString().trim(), textView7.getText().toString().trim(), textView8.getText().toString().trim(), textView9.getText().toString().trim(), textView10.getText().toString().trim(), textView11.getText().toString().trim(), textView12.getText().toString().trim(), textView13.getText().toString().trim()});
                } else if (textView15.getText().toString().trim().isEmpty()) {
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim(), textView4.getText().toString().trim(), textView5.getText().toString().trim(), textView6.getText().toString().trim(), textView7.getText().toString().trim(), textView8.getText().toString().trim(), textView9.getText().toString().trim(), textView10.getText().toString().trim(), textView11.getText().toString().trim(), textView12.getText().toString().trim(), textView13.getText().toString().trim(), textView14.getText().toString().trim()});
                } else {
                    // Reached only when the fifteenth label has text, in which case all fifteen
                    // labels are offered in button order.
                    answerResponse.setResponses(new String[]{textViewOk.getText().toString().trim(), textViewNotOk.getText().toString().trim(), textViewNA.getText().toString().trim(), textView4.getText().toString().trim(), textView5.getText().toString().trim(), textView6.getText().toString().trim(), textView7.getText().toString().trim(), textView8.getText().toString().trim(), textView9.getText().toString().trim(), textView10.getText().toString().trim(), textView11.getText().toString().trim(), textView12.getText().toString().trim(), textView13.getText().toString().trim(), textView14.getText().toString().trim(), textView15.getText().toString().trim()});
                }

                // Picks up a button that is already checked when the view is built. Later checks
                // overwrite earlier ones, so if several are checked the highest-numbered button
                // wins; if none is, the value stays unset.
                if (tvOkLabel.isChecked())
                    answerResponse.setResponseValue(textViewOk.getText().toString().trim());
                if (tvNotOkLabel.isChecked())
                    answerResponse.setResponseValue(textViewNotOk.getText().toString().trim());
                if (tvNALabel.isChecked())
                    answerResponse.setResponseValue(textViewNA.getText().toString().trim());
                if (radioButtonFourLabel.isChecked())
                    answerResponse.setResponseValue(textView4.getText().toString().trim());
                if (radioButtonFiveLabel.isChecked())
                    answerResponse.setResponseValue(textView5.getText().toString().trim());
                if (radioButtonSixLabel.isChecked())
                    answerResponse.setResponseValue(textView6.getText().toString().trim());
                if (radioButton7Label.isChecked())
                    answerResponse.setResponseValue(textView7.getText().toString().trim());
                if (radioButton8Label.isChecked())
                    answerResponse.setResponseValue(textView8.getText().toString().trim());
                if (radioButton9Label.isChecked())
                    answerResponse.setResponseValue(textView9.getText().toString().trim());
                if (radioButton10Label.isChecked())
                    answerResponse.setResponseValue(textView10.getText().toString().trim());
                if (radioButton11Label.isChecked())
                    answerResponse.setResponseValue(textView11.getText().toString().trim());
                if (radioButton12Label.isChecked())
                    answerResponse.setResponseValue(textView12.getText().toString().trim());
                if (radioButton13Label.isChecked())
                    answerResponse.setResponseValue(textView13.getText().toString().trim());
                if (radioButton14Label.isChecked())
                    answerResponse.setResponseValue(textView14.getText().toString().trim());
                if (radioButton15Label.isChecked())
                    answerResponse.setResponseValue(textView15.getText().toString().trim());

                // Appended without the ID replacement used for DATE and TIME, so two OPTIONS
                // fields with the same type each keep their own entry.
                answerResponseArrayList.add(answerResponse);
            } else if (uiModel.fieldName.equalsIgnoreCase("TEXT")) {
                View view = entry.getValue();
                CustomEditText textViewTextValue = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                // No AnswerResponse is made here. The entry, flagged not required, makes
                // integerStringHashMap non-empty, and that is the condition setUserVisibleHint
                // checks before rebuilding the typed answers from the live views.
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(textViewTextValue.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, textViewTextValue.getText().toString());
            } else if (uiModel.fieldName.equalsIgnoreCase("NUMERIC")) {
                View view = entry.getValue();
                CustomEditText textViewTextValue = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                // NUMERIC fields are recorded exactly like TEXT fields, with their current edit
                // text and the not-required flag.
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(false);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(textViewTextValue.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, textViewTextValue.getText().toString());
            }
        }
    }


    /**
     * Stores the field's position for the callback, then opens the dialog on the date held in
     * myCalendarStartDate: today on the first open, and afterwards the last date picked for any
     * field. The result arrives in the startDate listener.
     */
    private void openDatePicker(int position) {
        datePosition = position;
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), startDate,
                myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }

    /**
     * Stores the field's position, then opens a 24-hour dialog on the current hour and minute each
     * time, not on the field's previous value.
     */
    private void openTimePicker(int position) {
        timePosition = position;
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int currentSecond = calendar.get(Calendar.SECOND);

        TimePickerDialog myTimePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker timepicker, int selectedHour, int selectedMinute) {
                // Pads to two digits, so hour 9 and minute 5 give "09:05", and 14 and 30 give
                // "14:30".
                String finalHour = selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour);
                String finalMinute = selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute);

                // Finds the TIME field whose position equals timePosition and writes the time into
                // it. The answer list is not updated here; the shown text reaches it when the page
                // is hidden.
                for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                    UIModel uiModel = entry.getKey();
                    if (uiModel.fieldName.toString().trim().toUpperCase().equals("TIME")) {
                        View view = entry.getValue();
                        CustomTextView textViewTimeLabel = (CustomTextView) view.findViewById(R.id.textView_Time);
                        CustomTextView textViewTime = (CustomTextView) view.findViewById(R.id.textView_Time);
                        if (timePosition == uiModel.position) {
                            textViewTime.setText(finalHour + ":" + finalMinute);

                            TempModel tempModel = new TempModel();
                            tempModel.setReuqired(false);
                            tempModel.setId(uiModel.additionalFieldTypeId);
                            tempModel.setValue(textViewTime.getText().toString());
                            tempModel.setFieldTypeName(uiModel.fieldName);
                            tempModel.setSequenceNo(uiModel.sequenceNo);
                            // A new TempModel is stored on every pick, flagged not required, which
                            // also makes the map non-empty for the rebuild in setUserVisibleHint.
                            integerStringHashMap.put(tempModel, textViewTime.getText().toString());
                        }
                    }
                }
            }
        }, currentHour, currentMinute, true);//Yes 24 hour time
        myTimePickerDialog.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        myTimePickerDialog.show();
    }

    /**
     * Created with the fragment instance and shared by every date dialog; the target field is
     * chosen through datePosition, not through the dialog.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // DatePicker months are zero-based, so monthOfYear 0 is January and becomes 1 here.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String finalDate = "";
            String finalMonth = "";

            // Two-digit padding: day 5 with monthOfYear 2 gives "05" and "03", while day 12 with
            // monthOfYear 10 gives "12" and "11".
            if (dayOfMonth < 10) {
                finalDate = "0" + dayOfMonth;
            } else {
                finalDate = "" + dayOfMonth;
            }

            if (startMonth < 10) {
                finalMonth = "0" + startMonth;
            } else {
                finalMonth = "" + startMonth;
            }

            for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                UIModel uiModel = entry.getKey();

                if (uiModel.fieldName.toUpperCase().trim().equals("DATE")) {
                    View view1 = entry.getValue();
                    CustomTextView textViewDate = (CustomTextView) view1.findViewById(R.id.textView_To_Date);
                    if (datePosition == uiModel.position) {
                        // Writes day/month/year, for example "05/03/" followed by the year as
                        // given, and keeps that text in the view for checkForEdittextValues to
                        // read.
                        textViewDate.setText(finalDate + "/" + finalMonth + "/" + year);
                        TempModel tempModel = new TempModel();
                        tempModel.setReuqired(false);
                        tempModel.setId(uiModel.additionalFieldTypeId);
                        tempModel.setValue(textViewDate.getText().toString());
                        tempModel.setFieldTypeName(uiModel.fieldName);
                        tempModel.setSequenceNo(uiModel.sequenceNo);
                        // Records the picked text flagged not required; like the time callback, it
                        // marks the map as non-empty without touching answerResponseArrayList.
                        integerStringHashMap.put(tempModel, textViewDate.getText().toString());
                    }
                }
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Null until the first onCreateView has run, so a hint set on a page that has not been
            // built skips the merge.
            if(saveChecklistObservationModel!=null){

                System.out.println("GET CHECKPOINTS"+checkPointsQuestionList);

                // A new list is built and handed back through the setter instead of editing the
                // stored list in place.
                List<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsResponseDetailDtoList=new ArrayList<>();

                if (saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList()!=null) {
                    chkwpSubmissionCheckpointsResponseDetailDtoList.addAll(saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList());
                    // The question ID is taken from the first definition. With an empty
                    // ChkwpDefinationList no stored entry is removed.
                    CHKWPSubmissionCheckpointsListObservationModel checkPointsModel=checkPointsQuestionList.isEmpty() ? null : checkPointsQuestionList.get(0);
                    // Every stored entry whose question ID equals this question's first
                    // definition's ID is removed; the loop below then appends all of this
                    // question's entries. The loop runs backwards so that removing index i does not
                    // shift entries still to be visited.
                    for (int i = chkwpSubmissionCheckpointsResponseDetailDtoList.size() - 1; i >= 0; i--){
                        if(checkPointsModel!=null && chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCheckPointQuestionId()==checkPointsModel.getCheckPointQuestionId()){
                            chkwpSubmissionCheckpointsResponseDetailDtoList.remove(i);
                        }
                    }

                    // For example, a stored list holding two entries for question 5 and one for
                    // question 8, seen from question 5's page, becomes the question 8 entry
                    // followed by this page's two fresh entries.
                    for (CHKWPSubmissionCheckpointsListObservationModel responseDetailDto1 : checkPointsQuestionList){
                        chkwpSubmissionCheckpointsResponseDetailDtoList.add(responseDetailDto1);
                    }
                }
                else {
                    // With nothing stored yet, the shared list becomes just this question's
                    // definition entries.
                    for (CHKWPSubmissionCheckpointsListObservationModel responseDetailDto1 : checkPointsQuestionList){
                        chkwpSubmissionCheckpointsResponseDetailDtoList.add(responseDetailDto1);
                    }
                }
                saveChecklistObservationModel.setChkwpSubmissionCheckpointsResponseDetailDtoList(chkwpSubmissionCheckpointsResponseDetailDtoList);
            }
            // The map is created with the fragment, so it is not null. Its size is above zero once
            // a TEXT or NUMERIC field was built or a date or time was picked. Otherwise the DATE
            // and TIME answers keep the text read at build time.
            if (integerStringHashMap != null) {
                if (integerStringHashMap.size() > 0) {
                    // Clearing before refilling drops the not-required entries from the build and
                    // the pickers; checkForEdittextValues then adds one required entry per TEXT,
                    // NUMERIC, DATE and TIME field with the text those views show now.
                    integerStringHashMap.clear();
                    checkForEdittextValues();
                    // The loop runs backwards so that removing index i does not shift entries
                    // still to be visited. Names are matched ignoring case: only entries whose
                    // stored type name is TEXT, NUMERIC, DATE or TIME are dropped.
                    // OPTIONS entries stay and keep their live selection.
                    for (int i = answerResponseArrayList.size() - 1; i >= 0; i--) {
                        if (answerResponseArrayList.get(i).getResponseTypeName().equalsIgnoreCase("TEXT") || answerResponseArrayList.get(i).getResponseTypeName().equalsIgnoreCase("NUMERIC") || answerResponseArrayList.get(i).getResponseTypeName().equalsIgnoreCase("DATE") || answerResponseArrayList.get(i).getResponseTypeName().equalsIgnoreCase("TIME")) {
                            answerResponseArrayList.remove(i);
                        }
                    }

                    // Turns each required entry into an AnswerResponse with no offered responses.
                    // Entries come out in HashMap order, which the sort below then settles.
                    for (Map.Entry<TempModel, String> entry : integerStringHashMap.entrySet()) {
                        TempModel tempModel = entry.getKey();
                        String value = entry.getValue();

                        if (tempModel.getFieldTypeName().trim().toUpperCase().equals("NUMERIC")) {

                            // Every entry added by checkForEdittextValues is flagged required, so
                            // each such field yields an answer even when its text is empty.
                            if (tempModel.isReuqired()) {

                                AnswerResponse answerResponse = new AnswerResponse();
                                answerResponse.setResponseTypeID(tempModel.getId() + "");
                                answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                                answerResponse.setResponseValue(value);
                                answerResponse.setResponses(null);
                                answerResponse.setOrdering(tempModel.getOrdering());
                                answerResponse.setSequenceNo(tempModel.getSequenceNo());
                                answerResponseArrayList.add(answerResponse);
                            }

                        } else if (tempModel.getFieldTypeName().trim().toUpperCase().equals("TEXT")) {

                            if (tempModel.isReuqired()) {
                                AnswerResponse answerResponse = new AnswerResponse();
                                answerResponse.setResponseTypeID(tempModel.getId() + "");
                                answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                                answerResponse.setResponseValue(value);
                                answerResponse.setResponses(null);
                                answerResponse.setOrdering(tempModel.getOrdering());
                                answerResponse.setSequenceNo(tempModel.getSequenceNo());
                                answerResponseArrayList.add(answerResponse);

                            }

                        } else if (tempModel.getFieldTypeName().trim().toUpperCase().equals("OPTIONS")) {

                            if (tempModel.isReuqired()) {
                                AnswerResponse answerResponse = new AnswerResponse();
                                answerResponse.setResponseTypeID(tempModel.getId() + "");
                                answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                                answerResponse.setResponseValue(value);
                                answerResponse.setResponses(null);
                                answerResponse.setOrdering(tempModel.getOrdering());
                                answerResponse.setSequenceNo(tempModel.getSequenceNo());
                                answerResponseArrayList.add(answerResponse);
                            }

                        } else if (tempModel.getFieldTypeName().trim().toUpperCase().equals("DATE")) {

                            if (tempModel.isReuqired()) {

                                AnswerResponse answerResponse = new AnswerResponse();
                                answerResponse.setResponseTypeID(tempModel.getId() + "");
                                answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                                answerResponse.setResponseValue(value);
                                answerResponse.setResponses(null);
                                answerResponse.setOrdering(tempModel.getOrdering());
                                answerResponse.setSequenceNo(tempModel.getSequenceNo());
                                answerResponseArrayList.add(answerResponse);
                            }

                        } else if (tempModel.getFieldTypeName().trim().toUpperCase().equalsIgnoreCase("TIME")) {

                            if (tempModel.isReuqired()) {
                                AnswerResponse answerResponse = new AnswerResponse();
                                answerResponse.setResponseTypeID(tempModel.getId() + "");
                                answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
                                answerResponse.setResponseValue(value);
                                answerResponse.setResponses(null);
                                answerResponse.setOrdering(tempModel.getOrdering());
                                answerResponse.setSequenceNo(tempModel.getSequenceNo());
                                answerResponseArrayList.add(answerResponse);
                            }

                        }
                    }


                }

                // Sorts by sequence number as an Integer. If the sequence number is held as text,
                // it is parsed as a decimal integer, so "10" sorts after "9" rather than before
                // it, and text that is not a whole number throws NumberFormatException.
                // Collections.sort is stable, so entries with equal numbers keep their current
                // order.
                Collections.sort(answerResponseArrayList, new Comparator<AnswerResponse>() {
                    @Override
                    public int compare(AnswerResponse s1, AnswerResponse s2) {
                        return new Integer(s1.getSequenceNo()).compareTo(new Integer(s2.getSequenceNo()));
                    }
                });

                // Null only before the first onCreateView. The same model object is posted again
                // each time this page is hidden, carrying the current remark and the freshly
                // sorted list.
                if (questionResponsesModel != null) {
                    questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                    EventBus.getDefault().post(questionResponsesModel);
                    Log.d("ArrayList Valuee", answerResponseArrayList.toString());
                }

            }
        }
    }

    /**
     * Reads the text the TEXT, NUMERIC, DATE and TIME views show right now into
     * integerStringHashMap, flagged required and as a text field. OPTIONS fields and the remark
     * are skipped. It relies on setUserVisibleHint having cleared the map first.
     */
    private void checkForEdittextValues() {
        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = entry.getKey();
            // Trims and upper-cases the stored name before comparing, so type names with stray
            // spaces or mixed case still match.
            if (uiModel.fieldName.trim().toUpperCase().equals("NUMERIC")) {
                View view = entry.getValue();
                // TEXT and NUMERIC fields are both read through editText_Challan_No, the ID their
                // layouts share.
                CustomEditText textViewTextValue = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(textViewTextValue.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, textViewTextValue.getText().toString());
            } else if (uiModel.fieldName.trim().toUpperCase().equals("TEXT")) {
                View view = entry.getValue();
                CustomEditText textViewTextValue = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(textViewTextValue.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, textViewTextValue.getText().toString());
            } else if (uiModel.fieldName.trim().toUpperCase().equals("DATE")) {
                View view = entry.getValue();
                // The date text is the picked value or, if nothing was picked, the text the date
                // layout starts with.
                CustomTextView textViewTextValue = (CustomTextView) view.findViewById(R.id.textView_To_Date);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(textViewTextValue.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, textViewTextValue.getText().toString());
            } else if (uiModel.fieldName.trim().toUpperCase().equals("TIME")) {
                View view = entry.getValue();
                // The time text is read from textView_Time, the view the time callback writes to.
                CustomTextView textViewTextValue = (CustomTextView) view.findViewById(R.id.textView_Time);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(textViewTextValue.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, textViewTextValue.getText().toString());
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }
}
