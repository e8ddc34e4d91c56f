/*
 * Shows a saved checklist draft's header as read-only views and feeds its values into the
 * application-wide create-checklist model. onCreateView gets the shared model from the
 * application, registers as its observer and stores the saved user ID in it. initializeUI then
 * binds the views and passes the five label texts through setCompulsoryAsterisk. When the
 * arguments carry a CheckListResponse string, parseData fills the text views and copies the type
 * ID, name, checklist ID and both dates into the model. onDestroyView removes the observer
 * registration, and the fragment ignores notifications.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.draft;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class Draft_New_CheckList_Fragment extends Fragment implements Observer {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private View view;
    private FragmentManager fragmentManager;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private SharedPreferences sharedPreferences;
    private CustomTextView customTextViewChecklistType, textViewChecklist, customTextViewNewChecklist, customTextViewFrequency,customTextViewSystemDate,customTextViewManualDate;
    /**
     * Label views whose layout text is read back and rewritten once per inflated view in
     * initializeUI.
     */
    private CustomTextView customTextViewTypeLabel, customTextViewNameLabel, customTextViewFrequencyLabel, customTextViewSystemDateLabel, customTextViewManualDateLabel;
    private CustomEditText customEditTextReason;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.draft_fragment_create_safety_checklist_new_checklist, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the Application object, so other fragments in the flow read and
        // write this same instance. It must be fetched before initializeUI because parseData
        // writes into it.
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        createChecklistObservationModel.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // An absent USERID preference stores an empty string as the user ID rather than null.
        createChecklistObservationModel.setUserID(sharedPreferences.getString("USERID", ""));
        initializeUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the registration made in onCreateView, so the long-lived model stops referencing
        // this fragment once its view is gone. Each recreated view registers again.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {

        customTextViewChecklistType = (CustomTextView) view.findViewById(R.id.textView_CheckList_Type);
        textViewChecklist = (CustomTextView) view.findViewById(R.id.textView_Checklist_Name_Value);
        customTextViewNewChecklist = (CustomTextView) view.findViewById(R.id.textView_New_Checklist_Label);
        customTextViewFrequency = (CustomTextView) view.findViewById(R.id.textView_CheckList_Frequency);
        customTextViewSystemDate = (CustomTextView) view.findViewById(R.id.textView_CheckList_Date);
        customTextViewManualDate = (CustomTextView) view.findViewById(R.id.textView_CheckList_Manual_Date);
        customEditTextReason = (CustomEditText) view.findViewById(R.id.editText_Reason);

        customTextViewTypeLabel = (CustomTextView) view.findViewById(R.id.textView_Type_Label);
        customTextViewNameLabel = (CustomTextView) view.findViewById(R.id.textView_Checklist_Name_Label);
        customTextViewFrequencyLabel = (CustomTextView) view.findViewById(R.id.textView_CheckList_Frequency_Label);
        customTextViewSystemDateLabel = (CustomTextView) view.findViewById(R.id.textView_System_Date_Label);
        customTextViewManualDateLabel = (CustomTextView) view.findViewById(R.id.textView_CheckList_Manual_Date_Label);

        customTextViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewTypeLabel.getText().toString().trim()));
        customTextViewNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewNameLabel.getText().toString().trim()));
        customTextViewFrequencyLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewFrequencyLabel.getText().toString().trim()));
        customTextViewSystemDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewSystemDateLabel.getText().toString().trim()));
        customTextViewManualDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewManualDateLabel.getText().toString().trim()));

        Bundle bundle = getArguments();
        // Without a CheckListResponse argument the views keep their layout defaults, and the only
        // thing this fragment gives the model is the user ID.
        if (bundle != null && bundle.containsKey("CheckListResponse")) {
            parseData(bundle.getString("CheckListResponse"));
        }

    }

    private void parseData(String checklist_data) {

        try {
            // getString throws JSONException for any missing key it reads, which jumps to the
            // catch and skips every later step. For example, a missing CaptureDateString leaves
            // the manual date, the reason field and all five model fields unset.
            JSONObject jsonObject =new JSONObject(checklist_data);
            customTextViewChecklistType.setText(jsonObject.getString("ChecklistTypeName"));
            textViewChecklist.setText(jsonObject.getString("ChecklistName"));
            // The frequency key is optional. When it is absent the view is cleared explicitly
            // rather than left with its layout text.
            if (jsonObject.has("ChecklistFequency")) {
                customTextViewFrequency.setText(jsonObject.getString("ChecklistFequency"));
            } else {
                customTextViewFrequency.setText("");
            }
            customTextViewSystemDate.setText(jsonObject.getString("SystemCaptureDateString"));
            customTextViewManualDate.setText(jsonObject.getString("CaptureDateString"));

            // The delay description key is read with getString, so it must be present. When it is
            // non-empty the reason field is shown and locked: not focusable, no key listener, not
            // clickable and disabled.
            if (!jsonObject.getString(Constants.KEY_WORK_PERMIT_DELAY_DESCRIPTION).isEmpty()) {
                customEditTextReason.setVisibility(View.VISIBLE);
                customEditTextReason.setText(jsonObject.getString(Constants.KEY_WORK_PERMIT_DELAY_DESCRIPTION));
                customEditTextReason.setFocusable(false);
                customEditTextReason.setKeyListener(null);
                customEditTextReason.setClickable(false);
                customEditTextReason.setEnabled(false);
            }

            // A non-empty CheckListResponse replaces any delay description text set above and is
            // the only value passed to setReasonOfDelay. This branch does not change the field's
            // editability itself.
            if (jsonObject.has("CheckListResponse") && !jsonObject.getString("CheckListResponse").isEmpty()) {
                customEditTextReason.setVisibility(View.VISIBLE);
                customEditTextReason.setText(jsonObject.getString("CheckListResponse"));
                createChecklistObservationModel.setReasonOfDelay(jsonObject.getString("CheckListResponse"));
            }

            // These model writes run only after every view update above succeeded. The name and
            // dates match what is displayed.
            createChecklistObservationModel.setChecklistTypeID(jsonObject.getString("ChecklistTypeId"));
            createChecklistObservationModel.setChecklistName(jsonObject.getString("ChecklistName"));
            createChecklistObservationModel.setChecklistID(jsonObject.getString("CheckListId"));
            createChecklistObservationModel.setChecklistDate(jsonObject.getString("SystemCaptureDateString"));
            createChecklistObservationModel.setChecklistManualDate(jsonObject.getString("CaptureDateString"));

        }catch (JSONException e){
            // Parse failures are only logged, so the screen can stay partly filled.
            e.printStackTrace();
        }
    }

    /**
     * Notifications from the model are received but change nothing here.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
}
