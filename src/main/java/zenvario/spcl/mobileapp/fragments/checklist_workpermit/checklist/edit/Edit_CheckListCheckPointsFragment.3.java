package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionCheckpointsListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.model.AnswerResponse;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.model.TempModel;
import zenvario.spcl.mobileapp.model.UIModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class Edit_CheckListCheckPointsFragment extends DialogFragment implements Observer  {

    private View view;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    List<CHKWPSubmissionCheckpointsListObservationModel> checkPointsQuestionList = new ArrayList<>();
    boolean isFieldEditable = false;
    EditCheckListObservationModel editCheckListObservationModel;
    private HashMap<TempModel,String> integerStringHashMap = new HashMap<>();
    private HashMap<UIModel,View> uiModelViewHashMap = new HashMap<>();
    private Calendar myCalendarStartDate;
    private ArrayList<AnswerResponse> answerResponseArrayList=new ArrayList<>();
    private QuestionResponsesModel questionResponsesModel;
    private int datePosition;
    private int timePosition;

    /**
     * Treats null, empty and the literal text "null" alike and returns an empty string. Any other
     * value is returned as is.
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
     * Remembers the row so the date listener can find it. myCalendarStartDate must be set before
     * this is called, because it supplies the initial date.
     */
    private void openDatePicker(final int position) {
        this.datePosition = position;
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate
                .get(Calendar.YEAR),
                myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void openTimePicker(final int position) {
        this.timePosition = position;
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        int second = mcurrentTime.get(Calendar.SECOND);

        TimePickerDialog mTimePicker;
        // The dialog starts at the current time in 24-hour mode. The seconds value is not passed
        // to it.
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                String hour = "";
                String min = "";
                // Pads hour and minute to two digits, e.g. 9 and 5 give "09:05".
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
                        // timePosition is read when the user confirms, so it refers to the picker
                        // opened last.
                        if (timePosition == uiModel.position) {
                            txtView_Time.setText(hour + ":" + min);
                            TempModel tempModel1 = new TempModel();
                            // Stored as not required. setUserVisibleHint rebuilds the map from the
                            // views before building answers.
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
     * Only the creator may edit, and only while the status is draft or reopen. A status matching
     * none of the listed constants leaves isFieldEditable unchanged. The status must be non-null.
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

    /**
     * Observable updates are not acted on here.
     */
    @Override
    public void update(Observable observable, Object o) {
    }

    /**
     * When the page becomes hidden, this merges the page's checkpoints into the shared save model
     * and publishes the collected answers. Becoming visible does nothing beyond the superclass
     * call.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if(!visible){

            if(saveChecklistObservationModel != null){
                if(checkPointsQuestionList.size() > 0){
                    System.out.println("GET CHECKPOINTS"+checkPointsQuestionList);
                    List<CHKWPSubmissionCheckpointsListObservationModel> questionStringModels = new ArrayList<>();
                    List<CHKWPSubmissionCheckpointsListObservationModel> resultList = new ArrayList<>();
                    // Without saved checkpoints, the current list becomes the whole result.
                    if(saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList() != null) {
                        questionStringModels.addAll(saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList());
                        // Only the first current checkpoint's question id decides which saved
                        // answers are dropped, so every item in checkPointsQuestionList is
                        // expected to belong to that same question.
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
                        for (CHKWPSubmissionCheckpointsListObservationModel items : checkPointsQuestionList) {

                            resultList.add(items);

                        }
                    }
                    saveChecklistObservationModel.setChkwpSubmissionCheckpointsResponseDetailDtoList(resultList);
                }

            }

            // Runs only when the map already holds entries. It is then emptied and rebuilt from
            // the on-screen fields, so values stored by the time picker with required false are
            // replaced by ones read back from the views with required true.
            if(integerStringHashMap != null && integerStringHashMap.size() > 0) {
                integerStringHashMap.clear();

                checkForEdittextValues();

                // Walks backwards so that removing an element does not shift the indices still to
                // be visited. Text, Numeric, Date and Time answers are dropped here because they
                // are added again from the rebuilt map below. Any other response type stays in the
                // list. The names are matched case-sensitively.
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

                Iterator iterator = integerStringHashMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<TempModel, String> pair = (Map.Entry) iterator.next();
                    TempModel tem = pair.getKey();

                    // Only entries marked required become answers. An OPTIONS entry is handled the
                    // same way if one is present.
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

            // HashMap iteration gives no fixed order, so the answers are ordered here by sequence
            // number. Collections.sort is stable, so entries with equal sequence numbers keep
            // their relative order. This also runs when no field values were collected.
            Collections.sort(answerResponseArrayList, new Comparator<AnswerResponse>(){
                public int compare(AnswerResponse obj1, AnswerResponse obj2) {
                    // Ascending order by sequence number
                    return new Integer(obj1.getSequenceNo()).compareTo(new Integer(obj2.getSequenceNo()));
                }
            });

            // Answers are published only when a question model is set. Otherwise the sorted list
            // stays in this fragment.
            if(questionResponsesModel != null)
            {
                questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                EventBus.getDefault().post(questionResponsesModel);

            }
        }

    }

    /**
     * Reads every NUMERIC, TEXT, DATE and TIME row from its view and stores it as a required
     * text-field entry keyed by a new TempModel. Each row view must contain the matching id:
     * editText_Challan_No for numeric and text, textView_To_Date for date, textView_Time for time.
     * Other field names are ignored.
     */
    private void checkForEdittextValues(){
        Iterator iterator = uiModelViewHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UIModel,View> pair = (Map.Entry)iterator.next();
            UIModel uiModel = pair.getKey();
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
