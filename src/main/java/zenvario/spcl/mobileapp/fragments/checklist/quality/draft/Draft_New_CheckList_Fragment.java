/*
 * Shows a saved draft checklist's header read-only and copies its values into the shared checklist
 * model. onCreateView takes the CreateChecklistObservationModel from the Application object,
 * registers this fragment as its observer, stores the user ID from shared preferences, then calls
 * initializeUI. initializeUI decorates the labels and passes the "CheckListResponse" argument
 * string to parseData. parseData fills the text views and writes the type ID, name, checklist ID
 * and both dates into the model. onDestroyView removes the observer registration made in
 * onCreateView.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.draft;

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

/**
 * Implements Observer only so it can register with the shared model; update is empty, so model
 * changes never refresh these views.
 */
public class Draft_New_CheckList_Fragment extends Fragment implements Observer
{


    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    private SPCL_Application spcl_application;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private FragmentManager fragmentManager;
    private CustomTextView customTextViewChecklistType;
    private CustomTextView textViewChecklist;
    private CustomTextView customTextViewFrequency;
    private CustomTextView customTextViewSystemDate;
    private CustomTextView customTextViewManualDate;
    private CustomTextView customTextViewTypeLabel;
    private CustomTextView customTextViewNameLabel;
    private CustomTextView customTextViewFrequencyLabel;
    private CustomTextView customTextViewSystemDateLabel;
    private CustomTextView customTextViewManualDateLabel;
    private CustomEditText customEditTextReason;
    private CustomTextView customTextViewNewChecklist;
    private SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.draft_fragment_create_safety_checklist_new_checklist, container, false);
        // The model is obtained from the Application object, not created here, so parseData writes
        // into that shared object rather than into fragment state.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView; each new view adds one registration, and
        // that call is what removes it once the view is gone.
        createChecklistObservationModel.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A missing USERID entry stores an empty string, not null.
        createChecklistObservationModel.setUserID(sharedPreferences.getString("USERID", ""));
        initializeUI();
        return view;
    }


    private void initializeUI()
    {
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
        // Each of these five labels keeps its layout text, trimmed and passed through
        // setCompulsoryAsterisk.
        customTextViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewTypeLabel.getText().toString().trim()));
        customTextViewNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewNameLabel.getText().toString().trim()));
        customTextViewFrequencyLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewFrequencyLabel.getText().toString().trim()));
        customTextViewSystemDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewSystemDateLabel.getText().toString().trim()));
        customTextViewManualDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewManualDateLabel.getText().toString().trim()));

        // With no arguments, or no CheckListResponse key, nothing is parsed: the views keep their
        // layout defaults and the model keeps whatever it already held.
        Bundle bundle=getArguments();
        String checklistDataResponse=null;
        if (bundle!=null)
        {if (bundle.containsKey("CheckListResponse"))
        {
            checklistDataResponse=bundle.getString("CheckListResponse");
            parseData(checklistDataResponse);
        }}
    }

    /**
     * Expects a JSON object string. getString throws JSONException for any absent key, and the
     * single catch ends parsing at that point, so views and model setters after the failing key
     * are left untouched. For example, a draft without ChecklistName still shows its type, but no
     * frequency, dates or model IDs are set.
     */
    private void parseData(String jsonObject) {
        try {
            JSONObject object= new JSONObject(jsonObject);
            customTextViewChecklistType.setText(object.getString("ChecklistTypeName"));
            textViewChecklist.setText(object.getString("ChecklistName"));
            // Frequency is the only optional key in this method, looked up under the payload's own
            // spelling; when it is absent the view is cleared instead of throwing.
            if (object.has("ChecklistFequency"))
            {
                customTextViewFrequency.setText(object.getString("ChecklistFequency"));
            }
            else
            {
                customTextViewFrequency.setText("");
            }

            customTextViewSystemDate.setText(object.getString("SystemCaptureDateString"));
            customTextViewManualDate.setText(object.getString("CaptureDateString"));
            // A non-empty delay description shows the reason box and locks it: with no key
            // listener and the view disabled, the user cannot edit the saved reason.
            if (!object.getString(Constants.KEY_WORK_PERMIT_DELAY_DESCRIPTION).isEmpty())
            {
                customEditTextReason.setVisibility(View.VISIBLE);
                customEditTextReason.setText(object.getString(Constants.KEY_WORK_PERMIT_DELAY_DESCRIPTION));
                customEditTextReason.setFocusable(false);
                customEditTextReason.setKeyListener(null);
                customEditTextReason.setClickable(false);
                customEditTextReason.setEnabled(false);
            }
            // When present and non-empty, CheckListResponse overwrites the reason text set just
            // above and is also stored as the model's reason of delay; any read-only state applied
            // above stays in place.
            if (object.has("CheckListResponse"))
            {
                if (!object.getString("CheckListResponse").isEmpty())
                {
                    customEditTextReason.setVisibility(View.VISIBLE);
                    customEditTextReason.setText(object.getString("CheckListResponse"));
                    createChecklistObservationModel.setReasonOfDelay(object.getString("CheckListResponse"));
                }
            }
            // These setters run only if every getString before them succeeded.
            createChecklistObservationModel.setChecklistTypeID(object.getString("ChecklistTypeId"));
            createChecklistObservationModel.setChecklistName(object.getString("ChecklistName"));
            createChecklistObservationModel.setChecklistID(object.getString("CheckListId"));
            createChecklistObservationModel.setChecklistDate(object.getString("SystemCaptureDateString"));
            createChecklistObservationModel.setChecklistManualDate(object.getString("CaptureDateString"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView()
    {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void update(Observable observable, Object o)
    {
    }

}
