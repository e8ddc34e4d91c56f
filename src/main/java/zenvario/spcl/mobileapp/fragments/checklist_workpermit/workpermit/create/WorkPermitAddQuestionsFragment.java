/*
 * Shows a dialog screen where the user types a question and a response, stores each pair through
 * the database handler, and lists the stored questions in a RecyclerView. The fragment registers
 * on EventBus in onCreate to receive the checklist name. The view is built in a fixed order:
 * widgets, click listeners, then initializeAdapter. initializeAdapter reads questions from the
 * database, posts that list on EventBus and picks which panel to show. Saving inserts the new
 * question and calls initializeAdapter again. When the fragment is hidden, it copies all stored
 * questions into the application-wide observation model it observes until onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create;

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

public class WorkPermitAddQuestionsFragment extends DialogFragment implements View.OnClickListener, CheckListQuestionsAdapter.OnItemRemoved, Observer {
    private CustomTextView tvAddQuestion, tvShowQuestionsList, tvSaveQuestions, tvCheckListName, tvCheckListScreenName;
    private LinearLayout llAddQuestions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextInputEditText etQuestion, etResponse;
    private RecyclerView rvQuestionsList;
    private LinearLayoutCompat llRecyclerview;
    AppCompatTextView tvExistingQuestions;
    private String colorTheme;
    private View view;
    /**
     * Holds questions waiting to be inserted; initializeAdapter recreates it empty after each
     * save, so insertCheckListQuestionsList receives only the question just entered.
     */
    private ArrayList<CHKWPSubmissionOtherQuestionDtoListObservationModel> questionsList;
    private CheckListQuestionsAdapter checkListQuestionsAdapter;
    /**
     * Replaced by the database result on every initializeAdapter call; its size drives both count
     * labels and whether the Questions tab responds.
     */
    private List<CHKWPSubmissionOtherQuestionDtoListObservationModel> questionListFromDatabase;
    private int questionId;
    private String questionInput;
    private String responseInput;
    String selectedCheckListNameValue;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private SPCL_Application spcl_application;

    private TextWatcher textWatcher;
    /**
     * Cap applied by setRemarksEdiTextCharLimit to both input fields.
     */
    private static final int MAX_CHARACTER_LIMIT = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onPause; EventBus requires the
        // @Subscribe method below to exist for register to succeed.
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

    /**
     * Delivered on the main thread. A name such as "Hot Work" becomes "hot work" and the label
     * reads "Monitoring hot work". A blank or whitespace-only name stores the fallback text and
     * leaves the label unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListName(CheckListNameEventData checkListNameEventData) {
        if (!(checkListNameEventData.getCheckListName()).trim().isEmpty()) {
            selectedCheckListNameValue = checkListNameEventData.getCheckListName().toLowerCase();
            tvCheckListName.setText("Monitoring" + " " + selectedCheckListNameValue);
            Log.d("selectedNameValue", selectedCheckListNameValue);
        } else {
            selectedCheckListNameValue = "Monitoring Checklist";
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_check_list_add_questions, container, false);

        // initializeViews must run first because it sets colorTheme, the database handler and
        // every view field that the later steps use.
        initializeViews();
        initializeClickListeners();
        initializeAdapter();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The observation model lives in the application object and outlives this view, so the
        // fragment detaches here to stop receiving its notifications.
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Tints the Add tab and the save button with the theme colour and puts the Questions tab in
     * grey with black text. Color.parseColor throws IllegalArgumentException if colorTheme is not
     * a parsable colour string.
     */
    private void applyTheme(String colorTheme) {
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        tvAddQuestion.setBackground(wrappedDrawable);
        tvShowQuestionsList.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvAddQuestion.setTextColor(Color.parseColor("#FFFFFF"));
        tvShowQuestionsList.setTextColor(Color.parseColor("#000000"));

        Drawable confirmButton = VectorDrawableCompat.create(getResources(), R.drawable.button_click_effect, null);
        Drawable confirmButtonBackground = DrawableCompat.wrap(confirmButton);
        DrawableCompat.setTint(confirmButtonBackground, Color.parseColor(colorTheme));
        tvSaveQuestions.setBackground(confirmButtonBackground);
        tvCheckListName.setTextColor(Color.parseColor(colorTheme));

        tvCheckListScreenName.setTextColor(Color.parseColor(colorTheme));

    }

    /**
     * Reads the theme colour, creates the database handler, looks up the views and subscribes to
     * the shared save model taken from the application.
     */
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
        tvExistingQuestions = view.findViewById(R.id.tvExistingQuestions);
        // The cast throws ClassCastException unless the host application class is
        // SPCL_Application.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
    }

    private void initializeClickListeners() {
        tvAddQuestion.setOnClickListener(this);
        tvShowQuestionsList.setOnClickListener(this);
        tvSaveQuestions.setOnClickListener(this);
    }

    /**
     * One LengthFilter array is shared by both fields; setFilters replaces any filters the fields
     * already had.
     */
    private void setRemarksEdiTextCharLimit() {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etQuestion.setFilters(filterArray);
        etResponse.setFilters(filterArray);

    }

    /**
     * Runs at view creation, after each save and after each removal. Each run rebuilds the adapter
     * from a fresh database read, so the counts and the list always match storage.
     */
    private void initializeAdapter() {
        questionsList = new ArrayList<>();
        questionListFromDatabase = new ArrayList<>();
        questionListFromDatabase = spcl_databaseHandler.getCheckListQuestionsListUpdated();
        // Broadcasts the same list this adapter displays, so other EventBus subscribers see the
        // current questions.
        EventBus.getDefault().post(questionListFromDatabase);
        checkListQuestionsAdapter = new CheckListQuestionsAdapter(getActivity(), questionListFromDatabase, true);
        checkListQuestionsAdapter.setCallback(this);
        // reverseLayout true lays position 0 out at the bottom, so later entries in the list
        // appear above earlier ones.
        rvQuestionsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
        rvQuestionsList.setAdapter(checkListQuestionsAdapter);
        int questionsListSize = questionListFromDatabase.size();
        // For example, three stored questions give "Questions (3)" and "Existing Questions (3)".
        tvShowQuestionsList.setText("Questions" + " (" + questionsListSize + ")");
        tvExistingQuestions.setText("Existing Questions" + " (" + questionsListSize + ")");
        // With no stored questions the add form opens; otherwise the list is shown first.
        if (questionListFromDatabase.size() == 0) {
            displayAddQuestionLayout();
        } else {
            displayQuestionsList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddQuestion:
                displayAddQuestionLayout();
                break;
            case R.id.tvShowQuestionsList:
                // The list tab does nothing while no questions are stored, which keeps an empty
                // list from being shown.
                if (questionListFromDatabase.size() > 0) {
                    displayQuestionsList();
                }
                break;
            case R.id.tvSaveQuestions:
                saveNewQuestion();
                break;
            default:
                // Only the three views registered in initializeClickListeners are expected to
                // reach this method.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    private void saveNewQuestion() {
        String questionInput = etQuestion.getText().toString();
        String responseInput = etResponse.getText().toString();
        // The && short-circuits, so when the question is empty only the question toast appears and
        // the response is not checked.
        if (validateField(questionInput, "Please enter question") && validateField(responseInput, "Please enter answer")) {
            CHKWPSubmissionOtherQuestionDtoListObservationModel chkwpSubmissionOtherQuestionDtoListObservationModel = new CHKWPSubmissionOtherQuestionDtoListObservationModel();
            chkwpSubmissionOtherQuestionDtoListObservationModel.setQuestion(questionInput);
            chkwpSubmissionOtherQuestionDtoListObservationModel.setRemark(responseInput);
            chkwpSubmissionOtherQuestionDtoListObservationModel.setIsActive(true);
            chkwpSubmissionOtherQuestionDtoListObservationModel.setExisting(true);
            // Long.parseLong throws NumberFormatException if Constants.USER_ID is not a plain
            // integer string.
            chkwpSubmissionOtherQuestionDtoListObservationModel.setCreatedBy(Long.parseLong(Constants.USER_ID));
            questionsList.add(chkwpSubmissionOtherQuestionDtoListObservationModel);
            llRecyclerview.setVisibility(View.VISIBLE);
            etQuestion.setText("");
            etResponse.setText("");
            // The fields are cleared and the list is shown before the insert; initializeAdapter
            // then reloads from the database and chooses the panel again based on the fresh count.
            displayQuestionsList();
            spcl_databaseHandler.insertCheckListQuestionsList(questionsList);
            initializeAdapter();
        }
    }

    /**
     * Mirror of displayQuestionsList with the tab roles swapped: it highlights Add, greys
     * Questions and shows the form instead of the list.
     */
    private void displayAddQuestionLayout() {
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        tvAddQuestion.setBackground(wrappedDrawable);
        tvShowQuestionsList.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvAddQuestion.setTextColor(Color.parseColor("#FFFFFF"));
        tvShowQuestionsList.setTextColor(Color.parseColor("#000000"));
        llAddQuestions.setVisibility(View.VISIBLE);
        llRecyclerview.setVisibility(View.GONE);
    }


    private void displayQuestionsList() {
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        tvShowQuestionsList.setBackground(wrappedDrawable);
        tvAddQuestion.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvShowQuestionsList.setTextColor(Color.parseColor("#FFFFFF"));
        tvAddQuestion.setTextColor(Color.parseColor("#000000"));
        llAddQuestions.setVisibility(View.GONE);
        llRecyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * Rejects only null or zero-length input; a value made only of spaces passes and is saved as
     * entered.
     */
    private boolean validateField(String input, String message) {
        if (input == null || input.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        }
        return true;
    }


    /**
     * Adapter callback after a row is removed; the adapter is then rebuilt from the database so
     * the labels show the new count.
     */
    @Override
    public void onItemRemoved(int position) {
        Log.d("onItemRemoved", String.valueOf(position));
        checkListQuestionsAdapter.notifyItemRemoved(position);
        initializeAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (saveChecklistObservationModel != null) {
                List<CHKWPSubmissionOtherQuestionDtoListObservationModel> chkwpSubmissionOtherQuestionDtoListObservationModelsList = new ArrayList<>();
                chkwpSubmissionOtherQuestionDtoListObservationModelsList = spcl_databaseHandler.getAllQuestionsFromCKWP();

                saveChecklistObservationModel.setChkwpSubmissionOtherQuestionDtoList(chkwpSubmissionOtherQuestionDtoListObservationModelsList);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
