/*
 * Lets the user add free-text questions with answers to a checklist and browse the questions
 * already stored. After binding its views, the fragment fills the adapter from
 * SPCL_DatabaseHandler and posts the current list on EventBus. It then opens on the add form when
 * no questions exist, or on the list otherwise. Saving writes the new question to the database and
 * rebuilds the adapter, which also refreshes the count labels. The fragment observes the
 * application-wide SaveChecklistWorkpermitObservationModel and, when hidden, copies every stored
 * question into it, while checklist name events from EventBus retitle the screen.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class CheckListAddQuestionsFragment extends DialogFragment implements View.OnClickListener, CheckListQuestionsAdapter.OnItemRemoved, Observer {

    /**
     * Length limit applied to both text fields by setRemarksEdiTextCharLimit.
     */
    private static final int MAX_CHARACTER_LIMIT = 1000;
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private CustomTextView tvShowQuestionsList, tvAddQuestion, tvSaveQuestions, tvCheckListName, tvCheckListScreenName;
    private LinearLayout llAddQuestions;
    private LinearLayoutCompat llRecyclerview;
    private TextInputEditText etQuestion, etResponse;
    /**
     * Questions queued for the next database insert. initializeAdapter replaces this with an empty
     * list, so each save inserts only the question just entered.
     */
    private ArrayList<CHKWPSubmissionOtherQuestionDtoListObservationModel> questionsList;
    private RecyclerView rvQuestionsList;
    private ConstraintLayout clMainContainerLayout;
    private ScrollView rlCardMain;
    private CheckListQuestionsAdapter checkListQuestionsAdapter;
    AppCompatTextView tvExistingQuestions;
    /**
     * Questions loaded from the database; this is the list the adapter shows and the count labels
     * report.
     */
    private List<CHKWPSubmissionOtherQuestionDtoListObservationModel> questionListFromDatabase;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String questionInput, responseInput;
    private int questionId;
    private SPCL_Application spcl_application;
    /**
     * Shared model owned by SPCL_Application. This fragment adds itself as an observer in
     * applyTheme and removes itself in onDestroyView.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private TextWatcher textWatcher;
    String selectedCheckListNameValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded in registerEventBus, so repeating it in onResume after onCreate
        // does not register the fragment twice.
        registerEventBus();
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
    }

    @Override
    public void onPause() {
        // Unregistering here means checklist name events reach the fragment only while it is
        // resumed; onResume registers it again.
        super.onPause();
        unregisterEventBus();
    }
    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates a view. A non-blank name is lowercased and shown
     * after "Monitoring", so "Hot Work" becomes "Monitoring hot work". A blank or whitespace-only
     * name just stores "Monitoring Checklist" and leaves the title as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListName(CheckListNameEventData checkListNameEventData) {
        if (!checkListNameEventData.getCheckListName().trim().isEmpty()) {
            selectedCheckListNameValue = checkListNameEventData.getCheckListName().toLowerCase();
            tvCheckListName.setText("Monitoring" + " " + selectedCheckListNameValue);
            Log.d("selectedNameValue", selectedCheckListNameValue);
        } else {
            selectedCheckListNameValue = "Monitoring Checklist";
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. initializeViews sets colorTheme and the database handler, which
        // initializeAdapter and applyTheme rely on, and initializeAdapter may already switch tabs,
        // which reads colorTheme.
        view = inflater.inflate(R.layout.fragment_create_check_list_add_questions, container, false);
        initializeViews();
        initializeClickListeners();
        initializeAdapter();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches from the shared Observable so that it no longer notifies this fragment once its
        // view is gone.
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void applyTheme(String theme) {
        // Besides tinting, this is where the shared observation model is fetched and the fragment
        // added as its observer. setUserVisibleHint copies questions only once this has run.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);

        // Tints the rectangle drawable with the theme color for the highlighted tab, here
        // tvAddQuestion, and leaves the other tab grey with black text.
        Drawable raw = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        final Drawable drawable = DrawableCompat.wrap(raw);
        DrawableCompat.setTint(drawable, Color.parseColor(theme));
        tvAddQuestion.setBackground(drawable);
        tvShowQuestionsList.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvAddQuestion.setTextColor(Color.parseColor("#FFFFFF"));
        tvShowQuestionsList.setTextColor(Color.parseColor("#000000"));


        Drawable rawSaveBtn = VectorDrawableCompat.create(getResources(), R.drawable.button_click_effect, null);
        final Drawable drawableSaveBtn = DrawableCompat.wrap(rawSaveBtn);
        DrawableCompat.setTint(drawableSaveBtn, Color.parseColor(theme));
        tvSaveQuestions.setBackground(drawableSaveBtn);
        tvCheckListName.setTextColor(Color.parseColor(theme));
        tvCheckListScreenName.setTextColor(Color.parseColor(theme));
    }

    private void initializeViews() {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.fontTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        tvAddQuestion = view.findViewById(R.id.tvAddQuestion);
        tvShowQuestionsList = view.findViewById(R.id.tvShowQuestionsList);
        rvQuestionsList = view.findViewById(R.id.rvQuestionsList);
        llAddQuestions = view.findViewById(R.id.llAddQuestions);
        tvSaveQuestions = view.findViewById(R.id.tvSaveQuestions);
        etQuestion = view.findViewById(R.id.etQuestion);
        etResponse = view.findViewById(R.id.etResponse);
        tvCheckListName = view.findViewById(R.id.tvCheckListName);
        tvCheckListScreenName = view.findViewById(R.id.tvCheckListScreenName);
        llRecyclerview = view.findViewById(R.id.llRecyclerview);
        tvExistingQuestions = view.findViewById(R.id.tvExistingQuestions);
        clMainContainerLayout = view.findViewById(R.id.clMainContainerLayout);
        rlCardMain = view.findViewById(R.id.rlCardMain);

    }

    private void initializeClickListeners() {
        tvAddQuestion.setOnClickListener(this);
        tvShowQuestionsList.setOnClickListener(this);
        tvSaveQuestions.setOnClickListener(this);
        clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
    }

    private void setRemarksEdiTextCharLimit() {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etQuestion.setFilters(filterArray);
        etResponse.setFilters(filterArray);
    }

    /**
     * Rebuilt after every save and removal. questionsList is reset, the questions are reloaded
     * from the database and posted on EventBus for any subscriber, and a new adapter replaces the
     * old one.
     */
    private void initializeAdapter() {
        questionsList = new ArrayList<>();
        questionsList.clear();
        questionListFromDatabase = new ArrayList<>();
        questionListFromDatabase.clear();

        questionListFromDatabase = spcl_databaseHandler.getCheckListQuestionsListUpdated();


        EventBus.getDefault().post(questionListFromDatabase);
        checkListQuestionsAdapter = new CheckListQuestionsAdapter(getActivity(), questionListFromDatabase, true);
        checkListQuestionsAdapter.setCallback(this);

        // reverseLayout is true, so the first item of the list is drawn at the bottom.
        rvQuestionsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true));
        rvQuestionsList.setAdapter(checkListQuestionsAdapter);
        // With three stored questions, the labels read "Questions (3)" and "Existing Questions
        // (3)".
        int questionSize = questionListFromDatabase.size();
        tvShowQuestionsList.setText("Questions" + " (" + questionSize + ")");
        tvExistingQuestions.setText("Existing Questions" + " (" + questionSize + ")");

        // An empty database opens the add form; otherwise the question list is shown.
        if (questionListFromDatabase.size() == 0) {
            displayAddQuestionLayout();
        } else {
            displayQuestionsList();

        }

    }

    /**
     * When the fragment becomes invisible, every question in the database is pushed into the
     * shared model. Before applyTheme has run the model is null, and nothing is copied.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (!visible) {
            if (saveChecklistObservationModel != null) {
                List<CHKWPSubmissionOtherQuestionDtoListObservationModel> chkwpSubmissionOtherQuestionDtoListObservationModels = spcl_databaseHandler.getAllQuestionsFromCKWP();
                saveChecklistObservationModel.setChkwpSubmissionOtherQuestionDtoList(chkwpSubmissionOtherQuestionDtoListObservationModels);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tvSaveQuestions:
                saveNewQuestion();
                break;
            case R.id.tvAddQuestion:
                displayAddQuestionLayout();
                break;
            case R.id.tvShowQuestionsList:
                // The list tab opens only when at least one question is stored.
                if (questionListFromDatabase.size() > 0) {
                    displayQuestionsList();
                }
                break;
            // Only the three registered views reach this method; any other id throws.
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }

    }

    /**
     * Both fields must be non-empty. The new question is marked active and existing, and its
     * creator is parsed from Constants.USER_ID, which throws NumberFormatException if that value
     * is not a number. The fields are cleared and the list tab shown before the insert, and
     * initializeAdapter then reloads so the new entry and counts appear.
     */
    private void saveNewQuestion() {
        String questionInput = etQuestion.getText().toString();
        String responseInput = etResponse.getText().toString();
        if (validateField(questionInput, "Please enter question", "Question character limit exceed") && validateField(responseInput, "Please enter answer", "Answer character limit exceed")) {
            CHKWPSubmissionOtherQuestionDtoListObservationModel checkListModel = new CHKWPSubmissionOtherQuestionDtoListObservationModel();
            checkListModel.setQuestion(questionInput);
            checkListModel.setRemark(responseInput);
            checkListModel.setIsActive(true);
            checkListModel.setExisting(true);
            checkListModel.setCreatedBy(Long.parseLong(Constants.USER_ID));
            questionsList.add(checkListModel);
            llRecyclerview.setVisibility(View.VISIBLE);

            etQuestion.setText("");
            etResponse.setText("");
            displayQuestionsList();
            spcl_databaseHandler.insertCheckListQuestionsList(questionsList);
            initializeAdapter();
        }
    }

    private void displayAddQuestionLayout() {
        Drawable raw = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        final Drawable drawable = DrawableCompat.wrap(raw);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        tvAddQuestion.setBackground(drawable);

        tvShowQuestionsList.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvAddQuestion.setTextColor(Color.parseColor("#FFFFFF"));
        tvShowQuestionsList.setTextColor(Color.parseColor("#000000"));
        llAddQuestions.setVisibility(View.VISIBLE);
        llRecyclerview.setVisibility(View.GONE);
    }

    private void displayQuestionsList() {
        Drawable raw = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        final Drawable drawable = DrawableCompat.wrap(raw);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        tvShowQuestionsList.setBackground(drawable);

        tvAddQuestion.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvShowQuestionsList.setTextColor(Color.parseColor("#FFFFFF"));
        tvAddQuestion.setTextColor(Color.parseColor("#000000"));

        llAddQuestions.setVisibility(View.GONE);
        llRecyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * Accepts any non-null, non-empty string, whitespace included; otherwise it shows
     * errorMessageEmpty as a toast and returns false.
     */
    private boolean validateField(String input, String errorMessageEmpty, String errorMessageLimit) {
        if (input != null && !input.isEmpty()) {
            return true;
        }
        new GlobalToast().showToastMessage(getActivity(), errorMessageEmpty);
        return false;
    }

    /**
     * Called by the adapter after a question is removed. The adapter is then rebuilt from the
     * database so that the list and the counts match what is stored.
     */
    @Override
    public void onItemRemoved(int position) {
        Log.d("onItemRemoved", String.valueOf(position));
        checkListQuestionsAdapter.notifyItemRemoved(position);
        initializeAdapter();

    }

    @Override
    public void update(Observable observable, Object arg) {

    }

    /**
     * To handle swipe event
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * Feeds every touch on the attached layout into the detector, whose return value tells
         * Android whether the touch was consumed.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true from onDown lets the detector go on to report the fling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * A fling counts as a swipe only when horizontal movement exceeds vertical movement
             * and both the distance and the horizontal speed exceed 100. For example, diffX 150,
             * diffY 40 and velocityX 300 give a right swipe, while diffX -150 gives a left swipe.
             * With diffX 80 the method returns false.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;

                // Either event can be null, and then no swipe is reported.
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight();
                                Log.d("onSwipeRight", "onSwipeRight");
                            } else {
                                onSwipeLeft();
                                Log.d("onSwipeRight", "onSwipeLeft");
                            }
                            result = true;
                        }
                    }
                }
                return result;
            }
        }

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }
    }

}
