/*
 * Shows and edits the trainer, date, time and attendee fields of the second tab of a hand skill
 * training update screen, using a model object that the Application holds and shares. onCreateView
 * inflates the layout and registers this fragment as an observer of that model. It marks the
 * required labels and then locks the controls according to the model's feedback and creator
 * fields. The field values are not filled here: setUserVisibleHint copies them from the model each
 * time the tab becomes visible. onDestroyView removes the observer that onCreateView added.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.update.UpdateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class Update_HST_Tab_Two_Fragment extends Fragment implements Observer {
    private View view;
    private LinearLayout rlCardMain;
    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextView textViewTrainingDateLabel,textViewTimeLabel,textViewNoOfAttendeesLabel,textViewTrainerLabel, textViewTrainingDate,textViewFromTime,textViewToTime;
    /**
     * Package-private, unlike the other views; these three EditTexts hold the editable trainer and
     * attendee values.
     */
    EditText textViewAttendeeNumber,textViewTrainerName,textViewTrainerDesignation;
    private SPCL_Application spcl_application;
    private UpdateHandSkillTrainingModel updateHandSkillTrainingModel;

    public Update_HST_Tab_Two_Fragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_hst_tab_two, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        fragmentManager=getActivity().getSupportFragmentManager();
        spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();

        // Every tab reads this same instance from the Application, so values shown here are the
        // ones other tabs have stored in it.
        updateHandSkillTrainingModel=spcl_application.getUpdateHandSkillTrainingModel();
        // Observable keeps a reference to each registered observer, so this has to stay paired
        // with the deleteObserver call in onDestroyView.
        updateHandSkillTrainingModel.addObserver(this);

        initializeUI();
        // Once feedback is submitted, every descendant of the card gets setEnabled(false) and
        // loses focus and click handling.
        if (updateHandSkillTrainingModel.isFeedbackSubmitted()) {
            disableAllControls(false, rlCardMain);
        }
        // The creator check is case-insensitive. Here the views stay enabled (state true) but
        // still become non-focusable and non-clickable. If both conditions hold, this call runs
        // last, so the views end up enabled but still not focusable.
        if(!updateHandSkillTrainingModel.getCreatedBy().equalsIgnoreCase(Constants.USER_ID)){
            disableAllControls(true, rlCardMain);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so the shared model does not keep notifying a
        // fragment whose view is gone.
        updateHandSkillTrainingModel.deleteObserver(this);
        super.onDestroyView();
    }
    private void initializeUI() {
        rlCardMain = (LinearLayout) view.findViewById(R.id.rl_CardMain);

        textViewTrainingDateLabel=(CustomTextView)view.findViewById(R.id.textView_Training_Date_Label);
        textViewTimeLabel=(CustomTextView)view.findViewById(R.id.textView_Time_Label);

        textViewNoOfAttendeesLabel=(CustomTextView)view.findViewById(R.id.textView_No_Of_Attendees_Label);
        textViewTrainerLabel =(CustomTextView)view.findViewById(R.id.textView_Trainer_Label);
        textViewTrainerName=(EditText)view.findViewById(R.id.textView_TrainerName);
        textViewTrainerDesignation=(EditText)view.findViewById(R.id.textView_TrainerDesignation);
        textViewTrainingDate =(CustomTextView)view.findViewById(R.id.textView_Incident_Reporting_Non_Changable_Date_Value);
        textViewFromTime =(CustomTextView)view.findViewById(R.id.textView_Start_Time_Value);
        textViewToTime =(CustomTextView)view.findViewById(R.id.textView_End_Time_Value);
        textViewAttendeeNumber=(EditText)view.findViewById(R.id.textView_No_Of_Attendees);

        // Each required label's trimmed text is passed through setCompulsoryAsterisk and the
        // result replaces it, which marks the date, time, attendee and trainer fields as
        // compulsory.
        textViewTrainingDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTrainingDateLabel.getText().toString().trim()));
        textViewTimeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTimeLabel.getText().toString().trim()));
        textViewNoOfAttendeesLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewNoOfAttendeesLabel.getText().toString().trim()));
        textViewTrainerLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTrainerLabel.getText().toString().trim()));
    }
    /**
     * Left empty, so notifications from the model do not refresh the fields. They are only
     * refreshed when the tab becomes visible.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView has run, when spcl_application and the model
        // are still null. The null checks skip filling the fields in that case.
        if (isVisibleToUser && spcl_application != null && updateHandSkillTrainingModel != null) {
            textViewTrainerName.setText(updateHandSkillTrainingModel.getTrainerName());
            textViewTrainerDesignation.setText(updateHandSkillTrainingModel.getTrainerDesignation());
            textViewTrainingDate.setText(updateHandSkillTrainingModel.getTrainingDate());
            textViewFromTime.setText(updateHandSkillTrainingModel.getTimeFrom());
            textViewToTime.setText(updateHandSkillTrainingModel.getTimeTo());
            textViewAttendeeNumber.setText(updateHandSkillTrainingModel.getAttendeeCount());
        }
    }

    /**
     * Walks the view tree depth-first, applying the enabled flag to each child and recursing into
     * nested ViewGroups. Whatever the flag is, every child loses focusability, its key listener
     * and clickability.
     */
    private void disableAllControls(boolean state, ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            child.setEnabled(state);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(state, (ViewGroup) child);
            }
        }
    }
}
