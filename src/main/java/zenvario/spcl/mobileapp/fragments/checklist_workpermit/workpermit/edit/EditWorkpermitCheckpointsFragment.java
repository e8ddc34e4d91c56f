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

/**
 * Fragment that builds and manages the checkpoints editing screen for a work permit checklist.
 */
public class EditWorkpermitCheckpointsFragment extends DialogFragment implements Observer {

    String getQuestionsSize;
    String getGroupName;
    String getQuestionRemarks;
    private View view;
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();
    private Calendar myCalendarStartDate;
    private LinearLayout linearLayout;
    List<CHKWPSubmissionCheckpointsListObservationModel> checkPointsQuestionList = new ArrayList<>();
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();


    private LayoutInflater layoutInflater;
    private int index = 0;
    private int timePosition;
    private int startMonth;
    private ScrollView scrollView;

    private ViewPager viewPager;
    private SPCL_Application spcl_application;
    private LinearLayout.LayoutParams layoutParams;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private QuestionResponsesModel questionResponsesModel;

    private int datePosition;

    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private CreateChecklistObservationModel createChecklistObservationModel;

    EditCheckListObservationModel editCheckListObservationModel;

    boolean isFieldEditable = false;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The container is cast to ViewPager, so this fragment must be added directly to a
        // ViewPager; any other parent throws ClassCastException here.
        viewPager = (ViewPager) viewGroup;
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        // Both models are held by the application object, so other screens share these same
        // instances and their notifications reach this fragment.
        saveChecklistObservationModel.addObserver(this);

        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);

        questionResponsesModel = new QuestionResponsesModel();
        this.layoutInflater = layoutInflater;
        myCalendarStartDate = Calendar.getInstance();
        colorTheme = spcl_universalFunctions.globalTheme();
        initializeUI();
        return scrollView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop; greenrobot EventBus throws if the
        // same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    /**
     * Both handlers take String, so every String posted on the default bus sets both
     * getQuestionsSize and getGroupName to the same value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String s) {
        getQuestionsSize = s;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGroupName(String s) {
        getGroupName = s;
    }


    /**
     * Builds the whole view tree in code. manageEditViewAccess runs before
     * parseDataForFieldsGeneration so that isFieldEditable already holds its final value when
     * fields are generated.
     */
    private void initializeUI() {
        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins are raw pixels, not dp.
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        // The same params object is shared by the ScrollView and its child.
        scrollView.addView(linearLayout, layoutParams);

        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewLayoutParams.setMargins(20, 30, 0, 0);

        TextView textViewCheckPoints = new TextView(getActivity());
        textViewCheckPoints.setText("Checkpoints");
        textViewCheckPoints.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textViewCheckPoints.setLayoutParams(viewLayoutParams);
        linearLayout.addView(textViewCheckPoints);
        // Color.parseColor throws IllegalArgumentException if the theme string is not a parsable
        // colour.
        textViewCheckPoints.setTextColor(Color.parseColor(colorTheme));

        manageEditViewAccess();
        parseDataForFieldsGeneration();
    }

    /**
     * Only the creator can edit, and only in draft or reopened status. Non-creators, and statuses
     * not listed here, leave the flag false. Status matching ignores case, and getStatus() must
     * not return null.
     */
    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess"+ editCheckListObservationModel.isCreator());
        if (editCheckListObservationModel.isCreator()) {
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
     * Holds picked values keyed by a TempModel that describes the field.
     */
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();

    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based. The value is shifted for display only, and
            // Calendar takes the raw monthOfYear.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String days;
            // Zero-pads to two digits. Day 5 and monthOfYear 2 give "05/03/" followed by the year.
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

                // Field names are matched after trimming and without regard to case.
                if (uiModel1.fieldName.toUpperCase().trim().equalsIgnoreCase("DATE")) {
                    // Every DATE field's view must contain textView_To_Date. The lookup runs for
                    // each DATE field, not only the matching one.
                    CustomTextView dateTextView = (CustomTextView) entry.getValue().findViewById(R.id.textView_To_Date);
                    // Only the field whose position equals datePosition is updated. datePosition
                    // must be set before the dialog is shown.
                    if (datePosition == uiModel1.position) {

                        dateTextView.setText(days + "/" + months + "/" + year);

                        TempModel tempModel = new TempModel();
                        // Picked dates are always recorded as not required.
                        tempModel.setReuqired(false);
                        tempModel.setId(uiModel1.additionalFieldTypeId);
                        tempModel.setValue(dateTextView.getText().toString());
                        tempModel.setFieldTypeName(uiModel1.fieldName);
                        tempModel.setSequenceNo(uiModel1.sequenceNo);
                        // The stored value is the formatted dd/MM/yyyy text read back from the
                        // view.
                        integerStringHashMap.put(tempModel, dateTextView.getText().toString());
                    }
                }

            }
        }
    };
}
