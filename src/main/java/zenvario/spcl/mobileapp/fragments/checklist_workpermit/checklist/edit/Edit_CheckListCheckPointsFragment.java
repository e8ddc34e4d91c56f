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

public class Edit_CheckListCheckPointsFragment extends DialogFragment implements Observer {
    List<CHKWPSubmissionCheckpointsListObservationModel> checkPointsQuestionList = new ArrayList<>();
    boolean isFieldEditable = false;
    private View view;
    private Calendar myCalendarStartDate;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private QuestionResponsesModel questionResponsesModel;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private CreateChecklistObservationModel createChecklistObservationModel;
    EditCheckListObservationModel editCheckListObservationModel;
    private LayoutInflater layoutInflater;
    private ScrollView scrollView;
    private LinearLayout linearLayout;
    private LinearLayout.LayoutParams layoutParams;
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();
    private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList = new ArrayList<>();
    private long mLastClickTime = 0;
    private int startMonth, timePosition, datePosition, index = 0;
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        // Registers with both the save and the edit checklist models, so this fragment is notified
        // when either one changes.
        saveChecklistObservationModel.addObserver(this);
        editCheckListObservationModel =   spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
        questionResponsesModel = new QuestionResponsesModel();
        layoutInflater = inflater;
        myCalendarStartDate = Calendar.getInstance();
        colorTheme = spcl_universalFunctions.globalTheme();

        initializeUI();
        Log.e("Edit_CheckList", "CheckListCheckPointsFragment");
        return scrollView;
    }

    /**
     * Builds the form in code: a vertical LinearLayout inside a ScrollView with a "Checkpoints"
     * header, then the generated fields below it.
     */
    private void initializeUI() {
        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // setMargins takes pixels, so these margins do not scale with screen density.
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
        // Needs colorTheme to be a colour string that Color.parseColor accepts, so onCreateView
        // must set it before this method runs.
        textView.setTextColor(Color.parseColor(colorTheme));
        manageEditViewAccess();
        parseDataForFieldsGeneration();
    }



    /**
     * Writes the picked date into the matching date field and records it for submission. Only the
     * field whose position equals datePosition is changed, so datePosition has to point at the
     * tapped field before the picker opens.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based; adding 1 gives the calendar month shown to the
            // user, e.g. monthOfYear 2 becomes 3.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Day and month are zero-padded to two digits, so day 7 of month index 2 is shown as
            // "07/03/" followed by the year.
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String month = startMonth < 10 ? "0" + startMonth : "" + startMonth;

            for (Map.Entry<UIModel, View> map : uiModelViewHashMap.entrySet()) {
                UIModel uiModel = map.getKey();
                // Matches any casing of "DATE" and ignores surrounding spaces in the field name.
                if (uiModel.fieldName.toUpperCase().trim().equalsIgnoreCase("DATE")) {
                    CustomTextView tv_fromdate = (CustomTextView) map.getValue().findViewById(R.id.textView_To_Date);
                    if (datePosition == uiModel.position) {
                        tv_fromdate.setText(day + "/" + month + "/" + year);
                        // The stored value is the exact text now shown in the field, in dd/MM/yyyy
                        // form, and the entry is marked as not required.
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

}
