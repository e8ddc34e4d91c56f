package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionCheckpointsListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.model.AnswerResponse;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.model.TempModel;
import zenvario.spcl.mobileapp.model.UIModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog fragment for editing the checkpoint answers of a work permit. When it stops being
 * visible, it writes the current answers back into the shared save model and posts the question's
 * responses on the EventBus.
 */
public class EditWorkpermitCheckpointsFragment extends DialogFragment implements Observer {

    private QuestionResponsesModel questionResponsesModel;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    List<CHKWPSubmissionCheckpointsListObservationModel> checkPointsQuestionList = new ArrayList<>();
    private View view;
    private Calendar myCalendarStartDate;

    private int datePosition, timePosition;

    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();
    private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();
    private HashMap<TempModel, String> integerStringHashMap = new HashMap<>();


    /**
     * myCalendarStartDate must be set before this is called, because it supplies the dialog's
     * initial date. Calendar.MONTH is zero-based, as DatePickerDialog expects.
     */
    private void openDatePicker(int position) {
        // The position is remembered so that the chosen date can be matched to the field that
        // opened the picker.
        datePosition = position;
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void openTimePicker(int position) {
        // Kept in a field because the callback runs later and matches it against UIModel.position.
        timePosition = position;
        // The picker always starts at the current clock time, not at the field's existing value.
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        c.get(Calendar.SECOND);

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Pads to two digits, e.g. 9 hours and 5 minutes becomes "09:05".
                String hours = (hourOfDay < 10) ? "0" + hourOfDay : String.valueOf(hourOfDay);
                String mins = (minute < 10) ? "0" + minute : String.valueOf(minute);

                // write the picked time into the time field that opened the picker
                for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
                    UIModel uiModel = entry.getKey();
                    if (uiModel.fieldName.equalsIgnoreCase("Time")) {
                        View view_temp = entry.getValue();
                        CustomTextView textView_Time = view_temp.findViewById(R.id.textView_Time);
                        // Only the Time field whose position matches the one that opened the
                        // picker is updated. Other Time fields are left untouched.
                        if (timePosition == uiModel.position) {
                            textView_Time.setText(hours + ":" + mins);
                            TempModel tempModel = new TempModel();
                            tempModel.setReuqired(false);
                            tempModel.setId(uiModel.additionalFieldTypeId);
                            tempModel.setValue(textView_Time.getText().toString());
                            tempModel.setFieldTypeName(uiModel.fieldName);
                            tempModel.setSequenceNo(uiModel.sequenceNo);
                            integerStringHashMap.put(tempModel, textView_Time.getText().toString());
                        }
                    }
                }
            }
        }, mHour, mMinute, true);
        timePickerDialog.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        timePickerDialog.show();

    }


    /**
     * Notifications from observed objects are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // All write-back happens only when the fragment becomes hidden. Becoming visible does
        // nothing beyond the superclass call.
        if (!isVisibleToUser) {

            // replace the saved answers of this checkpoint question with the current ones
            if (saveChecklistObservationModel != null && checkPointsQuestionList.size() > 0) {
                System.out.println("GET CHECKPOINTS" + checkPointsQuestionList);
                List<CHKWPSubmissionCheckpointsListObservationModel> temp = new ArrayList<>();
                List<CHKWPSubmissionCheckpointsListObservationModel> reArrangedList = new ArrayList<>();
                if (saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList() != null) {
                    temp.addAll(saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList());
                    CHKWPSubmissionCheckpointsListObservationModel checkpointModel = checkPointsQuestionList.get(0);
                    for (CHKWPSubmissionCheckpointsListObservationModel observationModel : temp) {
                        // Saved entries of other questions keep their relative order and come
                        // first. This question's current entries are appended last, replacing its
                        // earlier ones.
                        if (observationModel.getCheckPointQuestionId() != checkpointModel.getCheckPointQuestionId()) {
                            reArrangedList.add(observationModel);
                        }
                    }
                    for (CHKWPSubmissionCheckpointsListObservationModel checkpointsModel : checkPointsQuestionList) {
                        reArrangedList.add(checkpointsModel);
                    }
                } else {
                    for (CHKWPSubmissionCheckpointsListObservationModel observationModel : checkPointsQuestionList) {
                        reArrangedList.add(observationModel);
                    }
                }
                saveChecklistObservationModel.setChkwpSubmissionCheckpointsResponseDetailDtoList(reArrangedList);
            }

            // Field values are re-collected only when the map already holds at least one entry,
            // such as one added by the time picker.
            if (integerStringHashMap != null && integerStringHashMap.size() > 0) {

                // The map is emptied before it is refilled from the views, so the not-required
                // entry stored by the time picker is discarded. The picked time survives only
                // through the text view it was written into.
                integerStringHashMap.clear();
                checkForEdittextValues();
                // Walks backwards so that removing an element does not shift indices not yet
                // visited. Responses of other types are kept as they are.
                for (int i = answerResponseArrayList.size() - 1; i >= 0; i--) {
                    if (answerResponseArrayList.get(i).getResponseTypeName().equals("Text") || answerResponseArrayList.get(i).getResponseTypeName().equals("Numeric")
                            || answerResponseArrayList.get(i).getResponseTypeName().equals("Date") || answerResponseArrayList.get(i).getResponseTypeName().equals("Time")) {
                        answerResponseArrayList.remove(i);
                    }
                }
                for (Map.Entry<TempModel, String> entry : integerStringHashMap.entrySet()) {
                    TempModel tempModel = entry.getKey();
                    // Numeric is matched case-insensitively after trimming. The other types are
                    // compared with equalsIgnoreCase only.
                    if (Objects.equals(tempModel.getFieldTypeName().toUpperCase().trim(), "Numeric".toUpperCase())) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse sd = new AnswerResponse();
                            sd.setResponseTypeID("" + tempModel.getId());
                            sd.setResponseTypeName(tempModel.getFieldTypeName());
                            sd.setResponseValue(entry.getValue());
                            sd.setResponses(null);
                            sd.setOrdering(tempModel.getOrdering());
                            sd.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(sd);
                        }
                    } else if (tempModel.getFieldTypeName().equalsIgnoreCase("Text")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse sd = new AnswerResponse();
                            sd.setResponseTypeID("" + tempModel.getId());
                            sd.setResponseTypeName(tempModel.getFieldTypeName());
                            sd.setResponseValue(entry.getValue());
                            sd.setResponses(null);
                            sd.setOrdering(tempModel.getOrdering());
                            sd.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(sd);
                        }
                    } else if (tempModel.getValue().equalsIgnoreCase("OPTIONS")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse sd = new AnswerResponse();
                            sd.setResponseTypeID("" + tempModel.getId());
                            sd.setResponseTypeName(tempModel.getFieldTypeName());
                            sd.setResponseValue(entry.getValue());
                            sd.setResponses(null);
                            sd.setOrdering(tempModel.getOrdering());
                            sd.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(sd);
                        }
                    } else if (tempModel.getFieldTypeName().equalsIgnoreCase("Date")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse sd = new AnswerResponse();
                            sd.setResponseTypeID("" + tempModel.getId());
                            sd.setResponseTypeName(tempModel.getFieldTypeName());
                            sd.setResponseValue(entry.getValue());
                            sd.setResponses(null);
                            sd.setOrdering(tempModel.getOrdering());
                            sd.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(sd);
                        }
                    } else if (tempModel.getFieldTypeName().equalsIgnoreCase("Time")) {
                        if (tempModel.isReuqired()) {
                            AnswerResponse sd = new AnswerResponse();
                            sd.setResponseTypeID("" + tempModel.getId());
                            sd.setResponseTypeName(tempModel.getFieldTypeName());
                            sd.setResponseValue(entry.getValue());
                            sd.setResponses(null);
                            sd.setOrdering(tempModel.getOrdering());
                            sd.setSequenceNo(tempModel.getSequenceNo());
                            answerResponseArrayList.add(sd);
                        }
                    }
                }
            }

            // Orders the responses by ascending sequence number. Collections.sort is stable, so
            // equal numbers keep their insertion order.
            Collections.sort(answerResponseArrayList, new Comparator<AnswerResponse>() {
                @Override
                public int compare(AnswerResponse o1, AnswerResponse o2) {
                    return new Integer(o1.getSequenceNo()).compareTo(new Integer(o2.getSequenceNo()));
                }
            });

            // Without a question model, the rebuilt answers are kept in this fragment but not
            // posted.
            if (questionResponsesModel != null) {
                questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);
                EventBus.getDefault().post(questionResponsesModel);
            }
        }

    }

    /*
     * Returns the string itself, or an empty string when it is null, empty or "null".
     */
    private String checkIsNullValue(String s) {

        if (s != null && s.length() > 0 && !s.equals("null")) {
            return s;
        }
        return "";
    }

    // collects the current values of the numeric, text, date and time fields
    private void checkForEdittextValues() {
        for (Map.Entry<UIModel, View> entry : uiModelViewHashMap.entrySet()) {
            UIModel uiModel = entry.getKey();
            if (uiModel.fieldName.equalsIgnoreCase("Numeric")) {
                View view_temp = entry.getValue();
                // Numeric and Text fields read the same edit text id, while Date and Time read
                // their own text views.
                CustomEditText editTextChallanNumber = view_temp.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editTextChallanNumber.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editTextChallanNumber.getText().toString());
            } else if (uiModel.fieldName.equalsIgnoreCase("Text")) {
                View view_temp = entry.getValue();
                CustomEditText editTextChallanNumber = view_temp.findViewById(R.id.editText_Challan_No);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editTextChallanNumber.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editTextChallanNumber.getText().toString());
            } else if (uiModel.fieldName.equalsIgnoreCase("Date")) {
                View view_temp = entry.getValue();
                CustomTextView editTextChallanNumber = view_temp.findViewById(R.id.textView_To_Date);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editTextChallanNumber.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editTextChallanNumber.getText().toString());
            } else if (uiModel.fieldName.equalsIgnoreCase("Time")) {
                View view_temp = entry.getValue();
                CustomTextView editTextChallanNumber = view_temp.findViewById(R.id.textView_Time);
                TempModel tempModel = new TempModel();
                tempModel.setReuqired(true);
                tempModel.setId(uiModel.additionalFieldTypeId);
                tempModel.setValue(editTextChallanNumber.getText().toString());
                tempModel.setFieldTypeName(uiModel.fieldName);
                tempModel.setTextfield(true);
                tempModel.setSequenceNo(uiModel.sequenceNo);
                integerStringHashMap.put(tempModel, editTextChallanNumber.getText().toString());
            }
        }
    }

}
