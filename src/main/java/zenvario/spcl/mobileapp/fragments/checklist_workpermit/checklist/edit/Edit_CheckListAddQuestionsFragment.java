/*
 * Shows and edits the extra questions attached to a checklist submission, driven by the shared
 * edit model's stored API response and a local database table. On first view creation the server's
 * question list is parsed, written into the local table and bound to a RecyclerView; later reloads
 * and the rows the user adds both go through that table. Role and status from the edit model
 * decide whether the inputs are enabled, and two header tabs switch between the add form and the
 * list. When the fragment is hidden, the table's contents are copied into the shared save model
 * for submission.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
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

public class Edit_CheckListAddQuestionsFragment extends DialogFragment implements View.OnClickListener, CheckListQuestionsAdapter.OnItemRemoved, Observer {
    EditCheckListObservationModel editCheckListObservationModel;
    /**
     * Starts false and is set only by manageEditViewAccess; the adapter, the add tab and the input
     * fields all read it.
     */
    boolean isFieldEditable = false;
    String getAPIResponseString;
    /**
     * Both hold the ids of the last row parsed in initializeAdapter (0 when the server list is
     * empty) and are copied into each new question in saveNewQuestion.
     */
    private int otherQuestionID = 0;
    private int submitionId = 0;
    private TextWatcher textWatcher;
    private SPCL_Application spcl_application;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private View view;
    private CustomTextView tvCheckListName, tvAddQuestion, tvShowQuestionsList, tvCheckListScreenName,
            tvSaveQuestions;
    private RecyclerView rvQuestionsList;
    private LinearLayout llAddQuestions;
    private TextInputEditText etQuestion, etResponse;
    private CheckListQuestionsAdapter checkListQuestionsAdapter;
    /**
     * Holds only rows added since the last reload, because initializeAdapter and display both
     * replace it with an empty list; questionListFromDatabase is what the adapter shows.
     */
    private ArrayList<CHKWPSubmissionOtherQuestionDtoListObservationModel> questionsList;
    private String questionInput, responseInput;
    private int questionId;
    private LinearLayoutCompat llRecyclerview;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private List<CHKWPSubmissionOtherQuestionDtoListObservationModel> questionListFromDatabase;
    private static final int MAX_CHARACTER_LIMIT = 1000;
    /**
     * Lives on the fragment instance, so it survives view recreation but is false again for a new
     * fragment instance.
     */
    private boolean isLocalTableSeeded = false;
    String selectedCheckListNameValue;
    AppCompatTextView tvExistingQuestions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once here; onPause removes the registration, so CheckListNameEventData
        // arriving after the first pause is not delivered to this instance.
        registerEventBus();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListName(CheckListNameEventData checkListNameEventData){
        // A blank name only sets the fallback value and leaves the header text as it was; a name
        // such as "Daily" becomes "Monitoring daily" after lowercasing.
        if(!checkListNameEventData.getCheckListName().trim().isEmpty()){
            selectedCheckListNameValue = checkListNameEventData.getCheckListName().toLowerCase();
            tvCheckListName.setText("Monitoring " + selectedCheckListNameValue);
            Log.d("selectedNameValue", selectedCheckListNameValue);
        }else{
            selectedCheckListNameValue = "Monitoring Checklist";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_check_list_add_questions, container, false);
        // The order matters: initializeViews sets colorTheme and the edit flag, initializeAdapter
        // fills questionListFromDatabase, and applyTheme then reads both.
        initializeViews();
        initializeClickListeners();
        initializeAdapter();
        applyTheme(colorTheme);
        tvCheckListScreenName.setTextColor(Color.parseColor(colorTheme));
        Log.e("Edit_CheckList", "AddQuestionsFragment");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the addObserver calls in initializeViews so the shared application-level models
        // stop holding this fragment once its view is gone.
        saveChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void applyTheme(String colorTheme) {
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.button_click_effect, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        tvSaveQuestions.setBackground(drawable);
        tvCheckListName.setTextColor(Color.parseColor(colorTheme));
        // An empty list opens the add form only when editing is allowed; read-only users still
        // land on the (empty) list tab.
        if(questionListFromDatabase.size() == 0){
            if (isFieldEditable){
                displayAddQuestionLayout();
            }else{
                displayQuestionsList();
            }
        }else{
            displayQuestionsList();
        }
    }

    private void initializeViews() {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.fontTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        tvAddQuestion = view.findViewById(R.id.tvAddQuestion);
        tvShowQuestionsList = view.findViewById(R.id.tvShowQuestionsList);
        tvCheckListScreenName = view.findViewById(R.id.tvCheckListScreenName);
        rvQuestionsList = view.findViewById(R.id.rvQuestionsList);
        llAddQuestions = view.findViewById(R.id.llAddQuestions);
        tvSaveQuestions = view.findViewById(R.id.tvSaveQuestions);
        etQuestion = view.findViewById(R.id.etQuestion);
        etResponse = view.findViewById(R.id.etResponse);
        tvCheckListName = view.findViewById(R.id.tvCheckListName);
        llRecyclerview = view.findViewById(R.id.llRecyclerview);
        tvExistingQuestions = view.findViewById(R.id.tvExistingQuestions);

        // Both models come from the Application object, so every fragment that reads them sees the
        // same instances and state.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);

        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
        // The flag must be computed before manageFieldsEditViewAccess enables or disables the
        // inputs with it.
        manageEditViewAccess();
        manageFieldsEditViewAccess();

    }

    /**
     * Derives isFieldEditable from role and status. A user who is both creator and reviewer, or
     * only reviewer, can edit only in review-in-progress and only while the global editable
     * constant is true. A creator alone can edit in draft or reopen. Any status not matched leaves
     * the flag unchanged (false on the first pass).
     */
    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess"+editCheckListObservationModel.isCreator());

        if (editCheckListObservationModel.isCreator() && editCheckListObservationModel.isReviewer()){

            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)){

                if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE){
                    isFieldEditable = true;
                }else{
                    isFieldEditable = false;
                }

            }


        } else if (editCheckListObservationModel.isCreator()) {
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)){

                System.out.println("INSIDE DRAFT LOGIC");
                System.out.println("INSIDE DRAFT LOGIC"+Constants.CW_STATUS_DRAFT);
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
            }else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                isFieldEditable = false;
            }else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                isFieldEditable = false;
            }

        } else if (editCheckListObservationModel.isReviewer()) {

            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)){

                if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE){
                    isFieldEditable = true;
                }else{
                    isFieldEditable = false;
                }

            }
        }else{
            isFieldEditable = false;
        }
    }


    /**
     * Runs after initializeViews has set colorTheme, which displayQuestionsList needs for its
     * tint.
     */
    private void manageFieldsEditViewAccess() {
        etQuestion.setEnabled(isFieldEditable);
        etResponse.setEnabled(isFieldEditable);
        tvSaveQuestions.setEnabled(isFieldEditable);
        displayQuestionsList();
    }

    private void initializeClickListeners() {
        tvAddQuestion.setOnClickListener(this);
        tvShowQuestionsList.setOnClickListener(this);
        tvSaveQuestions.setOnClickListener(this);

    }

    private void setRemarksEdiTextCharLimit() {

        // Caps the question field at MAX_CHARACTER_LIMIT (1000) characters at input time; the
        // response field gets no filter here.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etQuestion.setFilters(FilterArray);
    }

    /**
     * Reloads the list from the local table rather than the API response, rebuilds the adapter and
     * posts the list on the EventBus. It is called after a save and after a removal, so both
     * counters show the table's current row count.
     */
    private void display() {
        questionListFromDatabase = new ArrayList<>();
        questionListFromDatabase.clear();
        rvQuestionsList.setAdapter(null);
        getAPIResponseString = editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString" + getAPIResponseString);
        questionsList = new ArrayList<>();
        questionListFromDatabase = spcl_databaseHandler.getCheckListQuestionsListUpdated();
        System.out.println("DATA:" + questionListFromDatabase.size());
        EventBus.getDefault().post(questionListFromDatabase);
        checkListQuestionsAdapter = new CheckListQuestionsAdapter(getActivity(), questionListFromDatabase, isFieldEditable);
        checkListQuestionsAdapter.setCallback(this);
        // With reverseLayout true the first list item sits at the bottom, so the most recently
        // appended row appears at the top.
        rvQuestionsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true));
        rvQuestionsList.setAdapter(checkListQuestionsAdapter);
        checkListQuestionsAdapter.notifyDataSetChanged();
        int questionSize = questionListFromDatabase.size();
        tvShowQuestionsList.setText("Questions (" + questionSize + ")");
        tvExistingQuestions.setText("Existing Questions (" + questionSize + ")");
        if (questionListFromDatabase.size() == 0) {
            displayAddQuestionLayout();
        }
    }

    /**
     * Parses Data.CHKWPSubmissionOtherQuestionDtoList from the stored API response into models
     * marked as not newly added. A missing key or bad JSON surfaces as a RuntimeException, and a
     * non-numeric ReportedByUserId fails in Long.parseLong.
     */
    private void initializeAdapter() {
        questionListFromDatabase = new ArrayList<>();
        questionListFromDatabase.clear();
        rvQuestionsList.setAdapter(null);
        getAPIResponseString = editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString" + getAPIResponseString);
        try {
            JSONObject jsonObject = new JSONObject(getAPIResponseString);
            JSONObject DataObject = jsonObject.getJSONObject("Data");
            JSONArray CHKWPSubmissionOtherQuestionDtoList = DataObject.getJSONArray("CHKWPSubmissionOtherQuestionDtoList");

            for (int j = 0; j < CHKWPSubmissionOtherQuestionDtoList.length(); j++) {
                JSONObject CHKWPSubmissionOtherQuestionDtoListJsonModel = CHKWPSubmissionOtherQuestionDtoList.getJSONObject(j);
                CHKWPSubmissionOtherQuestionDtoListObservationModel chkwpSubmissionOtherQuestionDtoListModel = new CHKWPSubmissionOtherQuestionDtoListObservationModel();
                chkwpSubmissionOtherQuestionDtoListModel.setQuestion(CHKWPSubmissionOtherQuestionDtoListJsonModel.getString("Question"));
                chkwpSubmissionOtherQuestionDtoListModel.setRemark(CHKWPSubmissionOtherQuestionDtoListJsonModel.getString("Remark"));
                chkwpSubmissionOtherQuestionDtoListModel.setReportedByUserId(CHKWPSubmissionOtherQuestionDtoListJsonModel.getString("ReportedByUserName"));
                chkwpSubmissionOtherQuestionDtoListModel.setCreatedBy(Long.parseLong(CHKWPSubmissionOtherQuestionDtoListJsonModel.getString("ReportedByUserId")));
                chkwpSubmissionOtherQuestionDtoListModel.setIsActive(CHKWPSubmissionOtherQuestionDtoListJsonModel.getBoolean("IsActive"));
                chkwpSubmissionOtherQuestionDtoListModel.setSubmissionId(CHKWPSubmissionOtherQuestionDtoListJsonModel.getLong("SubmissionId"));
                // Overwritten on every pass, so after the loop only the last entry's ids remain;
                // with three entries the third one's SubmissionId and OtherQuestionId are kept.
                submitionId = (int) CHKWPSubmissionOtherQuestionDtoListJsonModel.getLong("SubmissionId");
                chkwpSubmissionOtherQuestionDtoListModel.setOtherQuestionId(CHKWPSubmissionOtherQuestionDtoListJsonModel.getLong("OtherQuestionId"));
                otherQuestionID = (int) CHKWPSubmissionOtherQuestionDtoListJsonModel.getLong("OtherQuestionId");
                chkwpSubmissionOtherQuestionDtoListModel.setExisting(false);
                questionListFromDatabase.add(chkwpSubmissionOtherQuestionDtoListModel);

            }

            // The local table is wiped and refilled from the server copy the first time the view is
            // created. Later recreations reload from the table so locally added rows are kept.
            if (!isLocalTableSeeded) {
                spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                spcl_databaseHandler.insertCheckListQuestionsList(questionListFromDatabase);
                isLocalTableSeeded = true;
            } else {
                questionListFromDatabase = spcl_databaseHandler.getCheckListQuestionsListUpdated();
            }

            // Other subscribers receive the same list instance the adapter is given, not a copy.
            EventBus.getDefault().post(questionListFromDatabase);
            questionsList = new ArrayList<>();

            checkListQuestionsAdapter = new CheckListQuestionsAdapter(getActivity(), questionListFromDatabase, isFieldEditable);
            checkListQuestionsAdapter.setCallback(this);
            rvQuestionsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true));
            rvQuestionsList.setAdapter(checkListQuestionsAdapter);
            checkListQuestionsAdapter.notifyDataSetChanged();

            int questionSize = questionListFromDatabase.size();
            tvShowQuestionsList.setText("Questions (" + questionSize + ")");
            tvExistingQuestions.setText("Existing Questions (" + questionSize + ")");
            if (questionListFromDatabase.size() == 0) {
                displayAddQuestionLayout();
            } else {
                displayQuestionsList();
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public void onClick(View view) {
        // Only the three views registered in initializeClickListeners call this, so the default
        // branch is not reached by them.
        switch (view.getId()) {
            case R.id.tvAddQuestion:
                if (isFieldEditable) {
                    displayAddQuestionLayout();
                }
                break;
            case R.id.tvShowQuestionsList:
                // With no questions, tapping the list tab does nothing and the current tab stays
                // selected.
                if (questionListFromDatabase.size() > 0) {
                    displayQuestionsList();
                }
                break;
            case R.id.tvSaveQuestions:
                saveNewQuestion();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Validates the question and then the answer, stopping at the first one that is empty;
     * whitespace-only text passes. The new row gets OtherQuestionId 0, the current user's id and
     * the submission ids from the last parsed server row, and is marked as newly added.
     */
    private void saveNewQuestion() {
        String questionInput = etQuestion.getText().toString();
        String responseInput = etResponse.getText().toString();

        if (!validateField(questionInput, "Please enter question")) {
            return;
        }

        if (!validateField(responseInput, "Please enter answer")) {
            return;
        }

        CHKWPSubmissionOtherQuestionDtoListObservationModel chkwpSubmissionOtherQuestionDtoListModel = new CHKWPSubmissionOtherQuestionDtoListObservationModel();
        chkwpSubmissionOtherQuestionDtoListModel.setOtherQuestionId(0L);
        chkwpSubmissionOtherQuestionDtoListModel.setOtherQuestionSubmissionID(otherQuestionID);
        chkwpSubmissionOtherQuestionDtoListModel.setQuestion(questionInput);
        chkwpSubmissionOtherQuestionDtoListModel.setRemark(responseInput);
        chkwpSubmissionOtherQuestionDtoListModel.setSubmissionId(submitionId);
        chkwpSubmissionOtherQuestionDtoListModel.setIsActive(true);
        chkwpSubmissionOtherQuestionDtoListModel.setCreatedBy(Long.parseLong(Constants.USER_ID));
        chkwpSubmissionOtherQuestionDtoListModel.setExisting(true);
        // Because the previous reload left questionsList empty, the insert below writes only this
        // one row to the table.
        questionsList.add(chkwpSubmissionOtherQuestionDtoListModel);

        llRecyclerview.setVisibility(View.VISIBLE);
        etQuestion.setText("");
        etResponse.setText("");

        displayQuestionsList();

        spcl_databaseHandler.insertCheckListQuestionsList(questionsList);

        // Rebuilding from the table afterwards puts the new row in the adapter and raises both
        // counters by one, for example from 3 to 4.
        display();

    }

    /**
     * The two display methods work as a pair of tabs: the active one gets the tinted rounded
     * background and white text, the other grey and black, and only one of the two panels is
     * visible at a time.
     */
    private void displayAddQuestionLayout() {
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
        // Only null or empty text is rejected, and the toast uses the caller's message.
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
        display();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // The model is assigned in initializeViews just after the database handler, so a
            // non-null model also means the handler exists; before the view is created this check
            // skips the copy.
            if (saveChecklistObservationModel != null) {
                // Every row in the local table, server and newly added alike, replaces the save
                // model's question list whenever the fragment becomes hidden.
                List<CHKWPSubmissionOtherQuestionDtoListObservationModel> CHKWPSubmissionOtherQuestionDtoList = spcl_databaseHandler.getAllQuestionsFromCKWP();
                saveChecklistObservationModel.setChkwpSubmissionOtherQuestionDtoList(CHKWPSubmissionOtherQuestionDtoList);
            }
        }
    }
    /**
     * Notifications from either model are ignored; the fragment reads their state directly when it
     * builds its views.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

}
