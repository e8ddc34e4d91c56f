/*
 * Shows and edits the extra questions attached to a checklist or work permit submission, in a
 * dialog with two tabs: a list of existing questions and a form to add one. On first view
 * creation, initializeAdapter parses the submission response held by the shared edit model,
 * rewrites the local question table with it and builds the list from that table. Later saves and
 * removals go through the table, and display() reloads from it. Whether the form and save button
 * work is decided once per view by manageEditViewAccess from the user's creator and reviewer roles
 * and the submission status. When the fragment stops being visible, every question in the table is
 * handed to the shared save model, and each reload also posts the current list on the EventBus.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.questions.CheckListQuestionsAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListNameEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionOtherQuestionDtoListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edit screen for a submission's extra questions. The server response is copied into the local
 * question table when the view is first built, and all later edits and reloads read that table.
 */
public class Edit_WorkPermitOtherQuestionsFragment extends DialogFragment implements View.OnClickListener, CheckListQuestionsAdapter.OnItemRemoved, Observer {
    private CustomTextView tvAddQuestion;
    private CustomTextView tvShowQuestionsList;
    private CustomTextView tvSaveQuestions;
    private int questionId;
    private RecyclerView rvQuestionsList;
    private CheckListQuestionsAdapter checkListQuestionsAdapter;
    /**
     * Rows currently shown in the list; each reload replaces it with a fresh read of the local
     * table, and the tab and count logic reads its size.
     */
    private List<CHKWPSubmissionOtherQuestionDtoListObservationModel> questionListFromDatabase;
    /**
     * Holds only questions waiting to be inserted: it is replaced with an empty list on every
     * reload, so each save inserts just the question it built.
     */
    private ArrayList<CHKWPSubmissionOtherQuestionDtoListObservationModel> questionsList;
    private String questionInput;
    private String responseInput;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private LinearLayout llAddQuestions;
    private TextInputEditText etQuestion;
    private TextInputEditText etResponse;
    private String colorTheme;
    private View view;
    private CustomTextView tvCheckListName;
    private CustomTextView tvCheckListScreenName;
    private LinearLayoutCompat llRecyclerview;
    private SPCL_Application spcl_application;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    EditCheckListObservationModel editCheckListObservationModel;
    String getAPIResponseString,selectedCheckListNameValue;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    AppCompatTextView tvExistingQuestions;
    private static final int MAX_CHARACTER_LIMIT = 1000;
    /**
     * Set by manageEditViewAccess; it starts false and is left unchanged when no role and status
     * case matches.
     */
    boolean isFieldEditable = false;
    /**
     * Taken from the last entry of the parsed response and copied into every new question; stays 0
     * when the response lists no questions.
     */
    private int submitionId = 0;
    /**
     * Also taken from the last parsed entry, and stored on new questions as their
     * OtherQuestionSubmissionID.
     */
    private int otherQuestionID=0;
    private boolean isLocalTableSeeded = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state marks the table as already seeded, so a recreated fragment keeps local
        // edits instead of copying the response over them again.
        isLocalTableSeeded = savedInstanceState != null;
        // Registration happens here, is dropped in onPause and made again in onResume.
        registerEventBus();
    }

    /**
     * <p>
     * Register the EventBus
     * </p>
     */
    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate has already registered before the first onResume, so the check avoids a second
        // register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            registerEventBus();
        }
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListName(CheckListNameEventData checkListNameEventData) {
        // A blank name leaves the header text untouched and only stores a default value.
        if (!checkListNameEventData.getCheckListName().trim().isEmpty()) {
            // For example, "Hot Work" is shown as "Monitoring hot work".
            selectedCheckListNameValue = checkListNameEventData.getCheckListName().toLowerCase();
            tvCheckListName.setText("Monitoring " + selectedCheckListNameValue);
            Log.d("selectedNameValue", selectedCheckListNameValue);
        } else {
            selectedCheckListNameValue = "Monitoring Checklist";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_create_check_list_add_questions, container, false);
        // Order matters: initializeViews sets colorTheme, the edit flag and the models that
        // initializeAdapter reads, and applyTheme needs the list that initializeAdapter loads.
        initializeViews();
        initializeClickListeners();
        initializeAdapter();

        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the two addObserver calls made in initializeViews, which run again each time the
        // view is rebuilt.
        saveChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void applyTheme(String colorTheme) {
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.button_click_effect, null);
        drawable = DrawableCompat.wrap(drawable);
        // Color.parseColor throws IllegalArgumentException if the theme string is not a colour it
        // can parse.
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        tvSaveQuestions.setBackground(drawable);
        tvCheckListName.setTextColor(Color.parseColor(colorTheme));
        tvCheckListScreenName.setTextColor(Color.parseColor(colorTheme));

        // Runs after initializeAdapter, so this choice overrides its tab pick: an empty list opens
        // the add form only when the user may edit; otherwise the list tab is shown.
        if (questionListFromDatabase.size() == 0) {
            if(isFieldEditable) {

                displayAddQuestionLayout();
            }
            else
            {
                displayQuestionsList();
            }

        } else {
            displayQuestionsList();
        }
    }

    private void initializeViews() {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.fontTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        tvAddQuestion = view.findViewById(R.id.tvAddQuestion);
        tvCheckListScreenName = view.findViewById(R.id.tvCheckListScreenName);
        tvShowQuestionsList = view.findViewById(R.id.tvShowQuestionsList);
        rvQuestionsList = view.findViewById(R.id.rvQuestionsList);
        llAddQuestions = view.findViewById(R.id.llAddQuestions);
        tvSaveQuestions = view.findViewById(R.id.tvSaveQuestions);
        etQuestion = view.findViewById(R.id.etQuestion);
        etResponse = view.findViewById(R.id.etResponse);
        tvCheckListName = view.findViewById(R.id.tvCheckListName);
        llRecyclerview = view.findViewById(R.id.llRecyclerview);
        tvExistingQuestions=view.findViewById(R.id.tvExistingQuestions);
        spcl_application = (SPCL_Application) getActivity().getApplication();

        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
        // Must run before manageFieldsEditViewAccess, which applies the flag set here;
        // displayQuestionsList there also needs colorTheme from above.
        manageEditViewAccess();
        manageFieldsEditViewAccess()
         ;
    }

    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess" + editCheckListObservationModel.isCreator());
        // A user who is both creator and reviewer, or only reviewer, may edit only while the
        // status matches CW_STATUS_REVIEW_IN_PROGRESS and IS_CHECKLIST_WORKPERMIT_EDITABLE is
        // true. A creator alone may edit only in draft or reopen status, and anyone else never.
        // Status comparison ignores case.
        if(editCheckListObservationModel.isCreator()&&editCheckListObservationModel.isReviewer())
        {
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS))
            {
                if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE) {
                    isFieldEditable = true;
                } else {
                    isFieldEditable = false;
                }
            }

        }
        else if (editCheckListObservationModel.isCreator()) {

            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)) {
                System.out.println("INSIDE DRAFT LOGIC");
                System.out.println("INSIDE DRAFT LOGIC"+Constants.CW_STATUS_DRAFT);
                isFieldEditable = true;
            }
            else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                isFieldEditable = false;
            }
            else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                isFieldEditable = false;
            }
            else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                isFieldEditable = false;
            }
            else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)) {
                isFieldEditable = true;
            }
            else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                isFieldEditable = false;
            }
            else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                isFieldEditable = false;
            }
            else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                isFieldEditable = false;
            }

        }
        else if (editCheckListObservationModel.isReviewer()) {
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE) {
                    isFieldEditable = true;
                } else {
                    isFieldEditable = false;
                }
            }
        }
        else
        {
            isFieldEditable = false;
        }

    }


    private void manageFieldsEditViewAccess() {
        // A disabled save button also keeps clicks from reaching saveNewQuestion, so saving
        // happens only in editable mode.
        etQuestion.setEnabled(isFieldEditable);
        etResponse.setEnabled(isFieldEditable);
        tvSaveQuestions.setEnabled(isFieldEditable); // Enable or disable the save button

        displayQuestionsList();
    }


    private void initializeClickListeners() {
        tvAddQuestion.setOnClickListener(this);
        tvShowQuestionsList.setOnClickListener(this);
        tvSaveQuestions.setOnClickListener(this);
        setRemarksEdiTextCharLimit();
    }
    private void setRemarksEdiTextCharLimit() {

        InputFilter[] filters = new InputFilter[1];
        // One LengthFilter instance serves both fields; text typed or pasted past 1000 characters
        // is cut off.
        filters[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etQuestion.setFilters(filters);
        etResponse.setFilters(filters);
    }

    private void display() {
        // Reloads from the local table only, unlike initializeAdapter, which parses the response;
        // the response read below is only logged.
        questionListFromDatabase = new ArrayList<>();
        questionListFromDatabase.clear();
        rvQuestionsList.setAdapter(null);
        getAPIResponseString=editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString"+getAPIResponseString);

        questionsList = new ArrayList<CHKWPSubmissionOtherQuestionDtoListObservationModel>();
        questionListFromDatabase = spcl_databaseHandler.getCheckListQuestionsListUpdated();
        System.out.println("DATA:" + questionListFromDatabase.size());
        // The same list reference is posted to subscribers and passed to the adapter.
        EventBus.getDefault().post(questionListFromDatabase);
        checkListQuestionsAdapter = new CheckListQuestionsAdapter(getActivity(), questionListFromDatabase,isFieldEditable);
        checkListQuestionsAdapter.setCallback(this);
        // reverseLayout true draws items from the bottom up, so the last item in the list sits at
        // the top.
        RecyclerView.LayoutManager rvLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        rvQuestionsList.setLayoutManager(rvLayoutManager);
        rvQuestionsList.setAdapter(checkListQuestionsAdapter);
        checkListQuestionsAdapter.notifyDataSetChanged();

        int questionsCount = questionListFromDatabase.size();
        tvShowQuestionsList.setText("Questions (" + questionsCount + ")");
        tvExistingQuestions.setText("Existing Questions (" + questionsCount + ")");

        // A non-empty list keeps whichever tab is already showing.
        if (questionListFromDatabase.size() == 0) {
            if(isFieldEditable) {

                displayAddQuestionLayout();
            }
            else
            {
                displayQuestionsList();
            }

        }
    }

    private void initializeAdapter() {
        questionListFromDatabase = new ArrayList<>();
        questionListFromDatabase.clear();
        rvQuestionsList.setAdapter(null);
        getAPIResponseString=editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString"+getAPIResponseString);
        try {
            // Expects Data.CHKWPSubmissionOtherQuestionDtoList; a missing key or wrong type raises
            // JSONException, which is rethrown unchecked and not handled here.
            JSONObject jsonObject = new JSONObject(getAPIResponseString);
            JSONObject dataObject = jsonObject.getJSONObject("Data");
            JSONArray otherQuestionsArray = dataObject.getJSONArray("CHKWPSubmissionOtherQuestionDtoList");

            for (int i = 0; i < otherQuestionsArray.length(); i++) {
                JSONObject questionObject = otherQuestionsArray.getJSONObject(i);
                CHKWPSubmissionOtherQuestionDtoListObservationModel otherQuestion = new CHKWPSubmissionOtherQuestionDtoListObservationModel();
                otherQuestion.setQuestion(questionObject.getString("Question"));
                otherQuestion.setSubmissionId(questionObject.getInt("SubmissionId"));
                otherQuestion.setOtherQuestionId(questionObject.getInt("OtherQuestionId"));
                otherQuestion.setRemark(questionObject.getString("Remark"));
                otherQuestion.setReportedByUserId(questionObject.getString("ReportedByUserName"));
                otherQuestion.setIsActive(questionObject.getBoolean("IsActive"));
                // ReportedByUserId is read as text and parsed; a non-numeric value throws
                // NumberFormatException.
                otherQuestion.setCreatedBy(Long.parseLong(questionObject.getString("ReportedByUserId")));
                // submitionId and otherQuestionID are overwritten on each entry, so after the loop
                // they hold the last entry's values.
                submitionId = questionObject.getInt("SubmissionId");
                otherQuestion.setReportedByUserId(questionObject.getString("ReportedByUserName"));
                otherQuestion.setSubmissionId(questionObject.getLong("SubmissionId"));
                otherQuestion.setOtherQuestionId(questionObject.getLong("OtherQuestionId"));
                otherQuestionID = (int)questionObject.getLong("OtherQuestionId");
                questionListFromDatabase.add(otherQuestion);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        // The local table is wiped and refilled from the response only the first time the view is
        // created, so questions added locally survive a view rebuild.
        if (!isLocalTableSeeded) {
            spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
            spcl_databaseHandler.insertCheckListQuestionsList(questionListFromDatabase);
            isLocalTableSeeded = true;
        }
        questionsList = new ArrayList<CHKWPSubmissionOtherQuestionDtoListObservationModel>();
        questionListFromDatabase.clear();
        questionListFromDatabase = spcl_databaseHandler.getCheckListQuestionsList(questionInput, responseInput, questionId);
        // The rows shown come from the table, not the parsed list, so locally added questions
        // still appear when seeding is skipped.
        questionListFromDatabase = spcl_databaseHandler.getCheckListQuestionsListUpdated();
        EventBus.getDefault().post(questionListFromDatabase);
        checkListQuestionsAdapter = new CheckListQuestionsAdapter(getActivity(), questionListFromDatabase,isFieldEditable);
        checkListQuestionsAdapter.setCallback(this);
        RecyclerView.LayoutManager rvLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        rvQuestionsList.setLayoutManager(rvLayoutManager);
        rvQuestionsList.setAdapter(checkListQuestionsAdapter);
        checkListQuestionsAdapter.notifyDataSetChanged();
        int questionsCount = questionListFromDatabase.size();
        tvShowQuestionsList.setText("Questions (" + questionsCount + ")");
        tvExistingQuestions.setText("Existing Questions (" + questionsCount + ")");
        // An empty list opens the add form here whatever the edit flag; applyTheme, called next
        // from onCreateView, decides again.
        if (questionListFromDatabase.size() == 0) {
            displayAddQuestionLayout();
        } else {

            displayQuestionsList();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvAddQuestion:
                if(isFieldEditable) {

                    displayAddQuestionLayout();
                }
                break;

            case R.id.tvShowQuestionsList:
                // The list tab does nothing while there are no questions.
                if (questionListFromDatabase.size() > 0) {
                    displayQuestionsList();
                }

                break;

            case R.id.tvSaveQuestions:
                saveNewQuestion();
                break;

            default:
                // Only the three views set up in initializeClickListeners use this listener, so
                // this branch is reached only if another view is given it.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    private void saveNewQuestion() {
        String question = etQuestion.getText().toString();
        String response = etResponse.getText().toString();
        Log.v("SubmitionID:", String.valueOf(submitionId));


                // The checks short-circuit, so a missing question shows only its own message;
                // whitespace-only text passes because nothing is trimmed.
                if (validateField(question, "Please enter question") &&
                        validateField(response, "Please enter answer")) {
                    CHKWPSubmissionOtherQuestionDtoListObservationModel newQuestion = new CHKWPSubmissionOtherQuestionDtoListObservationModel();
                    newQuestion.setQuestion(question);
                    newQuestion.setSubmissionId(submitionId);
                    // New rows get OtherQuestionId 0, while rows parsed from the response keep the
                    // id they came with.
                    newQuestion.setOtherQuestionId(0L);
                    newQuestion.setOtherQuestionSubmissionID(otherQuestionID);
                    newQuestion.setRemark(response);
                    newQuestion.setIsActive(true);
                    newQuestion.setExisting(true);
                    // Constants.USER_ID must hold a numeric string, or Long.parseLong throws.
                    newQuestion.setCreatedBy(Long.parseLong(Constants.USER_ID));

                    questionsList.add(newQuestion);
                    llRecyclerview.setVisibility(View.VISIBLE);
                    etQuestion.setText("");
                    etResponse.setText("");
                    displayQuestionsList();

                    // After the insert, display() reloads from the table and empties questionsList
                    // for the next save.
                    spcl_databaseHandler.insertCheckListQuestionsList(questionsList);
                    display();
                }


    }

    private void displayAddQuestionLayout() {
        // The chosen tab gets the theme-tinted background with white text, and the other gets a
        // flat fixed colour with black text; only the add form container is shown.
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        tvAddQuestion.setBackground(drawable);
        tvShowQuestionsList.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvAddQuestion.setTextColor(Color.parseColor("#FFFFFF"));
        tvShowQuestionsList.setTextColor(Color.parseColor("#000000"));
        llAddQuestions.setVisibility(View.VISIBLE);
        llRecyclerview.setVisibility(View.GONE);
    }

    private void displayQuestionsList() {
        // Mirror of displayAddQuestionLayout with the roles swapped: the list tab is highlighted
        // and only the list container is shown.
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        tvShowQuestionsList.setBackground(drawable);
        tvAddQuestion.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvShowQuestionsList.setTextColor(Color.parseColor("#FFFFFF"));
        tvAddQuestion.setTextColor(Color.parseColor("#000000"));
        llAddQuestions.setVisibility(View.GONE);
        llRecyclerview.setVisibility(View.VISIBLE);
    }



    private boolean validateField(String field, String errorMessage) {
        // Null or empty text fails with a toast carrying the given message.
        if (field == null || field.isEmpty()) {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), errorMessage);
            return false;
        }
        return true;
    }

    @Override
    public void onItemRemoved(int position) {
        Log.d("onItemRemoved", String.valueOf(position));
        // Animates the removal, though display() right after replaces the adapter with a fresh one
        // built from the table, so counts and tab follow the table.
        checkListQuestionsAdapter.notifyItemRemoved(position);
        display();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // свайпишь на другую вкладку (уходишь с этой)
        if (!isVisibleToUser && saveChecklistObservationModel != null) {
            List<CHKWPSubmissionOtherQuestionDtoListObservationModel> questionsLost = spcl_databaseHandler.getAllQuestionsFromCKWP();
            saveChecklistObservationModel.setChkwpSubmissionOtherQuestionDtoList(questionsLost);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}
