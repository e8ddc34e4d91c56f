/*
 * Second tab of the incident edit form: the corrective action field plus a read-only HSE officer
 * value, with a button that sends the whole edited incident. All tabs work on one
 * UpdateIncidentReportingModel held by the application object. When this tab is hidden,
 * setUserVisibleHint copies the typed corrective action into that model; when it is shown again,
 * the model's values are copied back into the views. Save checks connectivity and required fields,
 * fills in the remaining model fields, shows a loader and sends the model through
 * Updating_Incident_Reporting_Async. The result comes back in onUpdatedIncidentReporting, which
 * shows the server message and navigates back.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.edit;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.incident_reporting.update.Updating_Incident_Reporting_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.incident.safety.Incident_Button_ListFragment;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.update.OnUpdatedIncidentReporting;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.update.UpdateIncidentReportingModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class Edit_WitnessTabTwoFragment extends Fragment implements View.OnClickListener, Observer, OnUpdatedIncidentReporting {
    /**
     * Static, so it is shared by every instance; loadFragment is the only code shown that writes
     * it, and only when the loaded fragment is an Incident_Button_ListFragment.
     */
    static String frg_name;
    private FragmentManager fragmentManager;
    private View view;
    private Context context = getActivity();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Button buttonSaveObservations;
    private EditText editTextCorrectiveAction;
    private TextView textViewHSEOFFICER, textViewCorrectiveActionLabel;
    private CustomTextView textView_Inspection_By_Label;
    private SPCL_Application spcl_application;
    private UpdateIncidentReportingModel updateIncidentReportingModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * elapsedRealtime of the last save tap that was accepted; starting at 0 lets the first tap
     * through.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        //to set theme and color for fonts
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_incident_reporting_witness_tab_two, container, false);

        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        colorTheme = spcl_universalFunctions.globalTheme();

        // The model lives in the application object, so values set by the other tabs are visible
        // here; the observer added here is removed in onDestroyView.
        updateIncidentReportingModel = spcl_application.getUpdateIncidentReportingModel();
        updateIncidentReportingModel.addObserver(this);

        buttonSaveObservations = (Button) view.findViewById(R.id.button_Save_Observations);
        buttonSaveObservations.setOnClickListener(this);

        editTextCorrectiveAction = (EditText) view.findViewById(R.id.editText_CorrectiveAction);
        textViewHSEOFFICER = (TextView) view.findViewById(R.id.textView_HSE_OFFICER_Value);

        textViewCorrectiveActionLabel = (TextView) view.findViewById(R.id.textView_Corrective_Action_Label);
        // Adds the required-field marker to the label text from the layout; the same is done for
        // the inspection-by label below.
        textViewCorrectiveActionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCorrectiveActionLabel.getText().toString().trim()));

        textView_Inspection_By_Label = (CustomTextView) view.findViewById(R.id.textView_Inspection_By_Label);
        textView_Inspection_By_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Inspection_By_Label.getText().toString().trim()));

        // colorTheme must be a colour string that Color.parseColor accepts, or this throws
        // IllegalArgumentException.
        buttonSaveObservations.setBackgroundColor(Color.parseColor(colorTheme));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Without this, the application-scoped model would keep a reference to this fragment after
        // its view is gone.
        updateIncidentReportingModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Save_Observations:
                // Debounce: a tap within 1000 ms of the last accepted one is dropped. For example,
                // accepted at 5000 ms, a tap at 5600 ms (600 < 1000) is ignored and one at 6100 ms
                // is accepted. The timestamp updates even when the connectivity check or
                // validation then fails.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (Connectivity.isConnected(getActivity())) {
                    if (checkForEmptyField()) {
                        updateIncidentReportingModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                        // This copy is needed because setUserVisibleHint only stores the field
                        // when the tab is hidden, and Save is pressed while the tab is visible.
                        updateIncidentReportingModel.setCorrectiveAction(editTextCorrectiveAction.getText().toString().trim());
                        // The loader is hidden in onUpdatedIncidentReporting once the async call
                        // answers.
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new Updating_Incident_Reporting_Async().updateIncidentReportingAPI(getActivity(), updateIncidentReportingModel, this);
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
        }
    }

    /**
     * Returns true only when the trimmed corrective action is non-empty and the model's contractor
     * code is either empty or at most 10 characters long. For example, an 11-character code gives
     * a toast and false. Each failing path shows exactly one toast.
     */
    public boolean checkForEmptyField() {
        if (!updateIncidentReportingModel.getContractorCode().isEmpty()) {
            if (updateIncidentReportingModel.getContractorCode().length() <= 10) {
                if (!editTextCorrectiveAction.getText().toString().trim().isEmpty()) {
                    return true;
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Please enter corrective action");
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Contractor code should be less than 10 letters");
            }
        } else {
            if (!editTextCorrectiveAction.getText().toString().trim().isEmpty()) {
                return true;
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please enter corrective action");
            }
        }
        return false;
    }

    @Override
    public void onUpdatedIncidentReporting(boolean success, String responseData) {
        // The loader is hidden first, so it is dismissed whatever the response holds.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A detached fragment has no activity; returning here avoids the toast and back-stack
        // calls below.
        if (getActivity() == null) {
            return;
        }
        // An empty, null or literal "null" response produces no message and no navigation.
        if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                GlobalToast globalToast = new GlobalToast();
                // If the message key is missing, getString throws, and the navigation below is
                // skipped.
                globalToast.showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                if (success) {
                    Constants.checkForDialog = false;
                    // Pops every entry down to and including the one named "Search Incident"; if
                    // no entry has that name, nothing is popped.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("Search Incident", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    // On failure, an invalid-token message ends the session through logout.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
                // Runs after both the success and the failure branch once the response has parsed
                // as JSON.
                super.getActivity().onBackPressed();
            } catch (JSONException exe) {
                exe.printStackTrace();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (spcl_application != null && updateIncidentReportingModel != null) {
                updateIncidentReportingModel.setCorrectiveAction(editTextCorrectiveAction.getText().toString().trim());
            }
        } else {
            if (spcl_application != null && updateIncidentReportingModel != null) {
                // Reloads from the shared model, so values the model received while this tab was
                // hidden appear here.
                editTextCorrectiveAction.setText(updateIncidentReportingModel.getCorrectiveAction());
                textViewHSEOFFICER.setText(updateIncidentReportingModel.getHseOfficer());
            }
        }
    }

    // load fragment
    private boolean loadFragment(Fragment fragment) {
        // Swaps the hse_container content without adding to the back stack; returns false and does
        // nothing for a null fragment.
        if (fragment != null) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.hse_container, fragment).commit();
            if (fragment instanceof Incident_Button_ListFragment) {
                frg_name = "incident_list";
            }
            return true;
        }
        return false;
    }


    @Override
    public void update(Observable o, Object arg) {

    }
}
