/*
 * Second witness page of a multi-page incident report: it collects a corrective action and an HSE
 * officer, writes both into the CreateIncidentReportingModel that the application object shares
 * across all pages, then validates the whole report and submits it. The officer is picked in a
 * member-search dialog whose result returns through onActivityResult with request code 107. Saving
 * first checks the officer, then runs one of three validation chains chosen by the injured
 * person's employee type; each chain moves the pager back to the page holding the first missing
 * field. A valid report is sent by an async API call whose outcome arrives in
 * onCreatedIncidentReporting, or, when there is no connection, queued as an offline request in the
 * local database. The fragment observes the shared model between onCreateView and onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.create;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.incident_reporting.create.Create_Incident_Reporting_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.SD_Checklist_MemberList_Fragment;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.create.OnCreatedIncidentReporting;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, model observer and creation callback, so the dialog, the save
 * button and the async request all route back into this instance.
 */
public class WitnessTabTwoFragment extends Fragment implements View.OnClickListener, Observer, OnCreatedIncidentReporting {

    private View view;
    private EditText editTextCorrectiveAction;

    private SPCL_Application spcl_application;
    private CreateIncidentReportingModel createIncidentReportingModel;

    /**
     * Set to a fresh random UUID each time the view is created.
     */
    private String GUID = "";
    private Button buttonSaveObservations;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * textViewHSEOFFICER shows either the placeholder "Select" or the chosen officer's name.
     */
    private TextView textViewHSEOFFICER, textViewCorrectiveActionLabel;


    /**
     * Empty string means no officer has been chosen; onClick refuses to save while it is empty,
     * and onActivityResult keeps it in step with the model's HSE officer.
     */
    private String idHSEOfficer = "";

    /**
     * The pager that hosts this page, used by the validation methods to jump back to the page with
     * the failing field.
     */
    private ViewPager viewPager;

    private FragmentManager fragmentManager;

    private Context context = getActivity();

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    private InputMethodManager inputMethodManager;

    private CustomTextView customTextViewInspectionByLabel;

    private String colorTheme;

    /**
     * Time of the last accepted save click, read from SystemClock.elapsedRealtime so it is
     * unaffected by wall-clock changes.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        //Apply theme based on selected theme from settings.
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_incident_reporting_witness_tab_two, container, false);

        // The container passed in is cast straight to ViewPager, so this fragment must be inflated
        // directly inside a ViewPager or the cast throws ClassCastException.
        viewPager = (ViewPager) container;
        // Mode 0 is Context.MODE_PRIVATE; the editor created from it is used later to clear the
        // "lastSync" flag when a report is queued offline.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
        editor = sharedPreferences.edit();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        GUID = String.valueOf(UUID.randomUUID());
        fragmentManager = getFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the application rather than from arguments, so every page of the
        // pager reads and writes the same report object.
        createIncidentReportingModel = spcl_application.getCreateIncidentReportingModel();
        // Registration is undone in onDestroyView; without that the shared model would keep a
        // reference to this fragment after its view is gone.
        createIncidentReportingModel.addObserver(this);

        textViewCorrectiveActionLabel = (TextView) view.findViewById(R.id.textView_Corrective_Action_Label);

        buttonSaveObservations = (Button) view.findViewById(R.id.button_Save_Observations);
        buttonSaveObservations.setOnClickListener(this);

        customTextViewInspectionByLabel = (CustomTextView) view.findViewById(R.id.textView_Inspection_By_Label);
        // The label's own text is rebuilt with a compulsory marker, so the layout string must
        // already hold the plain label before this runs.
        customTextViewInspectionByLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewInspectionByLabel.getText().toString().trim()));

        editTextCorrectiveAction = (EditText) view.findViewById(R.id.editText_CorrectiveAction);

        textViewHSEOFFICER = (TextView) view.findViewById(R.id.textView_HSE_OFFICER_Value);

        // "Select" is the same placeholder that onActivityResult restores when the dialog returns
        // no employee.
        textViewHSEOFFICER.setText("Select");
        textViewHSEOFFICER.setOnClickListener(this);



        // applyTheme colours buttonSaveObservations, so it must run after that button has been
        // looked up above.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the observer before super keeps the shared model from notifying a fragment
        // whose views are being torn down.
        createIncidentReportingModel.deleteObserver(this);
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            // Opens the member search as a full-screen dialog with this fragment as its target, so
            // the chosen member comes back through onActivityResult.
            case R.id.textView_HSE_OFFICER_Value: {

                //Pick the HSE officer from the member search dialog
                SD_Checklist_MemberList_Fragment selectHSEOfficerFragment = new SD_Checklist_MemberList_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.hse_officer_name));
                bundle.putString("hint", getResources().getString(R.string.sd_checklist_member_name_hint));
                // Restricts the member list to the department passed under "departmentName".
                bundle.putString("departmentName", "HSE");

                selectHSEOfficerFragment.setArguments(bundle);
                // Request code 107 must match the case in onActivityResult, which is the only
                // place the selection is read.
                selectHSEOfficerFragment.setTargetFragment(WitnessTabTwoFragment.this, 107);
                selectHSEOfficerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                selectHSEOfficerFragment.show(fragmentManager, getResources().getString(R.string.checklist_member_name_label));
                break;
            }
            case R.id.button_Save_Observations:

                // Debounce: a click within 1000 ms of the last accepted one is ignored, e.g.
                // accepted at 5000 ms, a click at 5600 ms gives 600 < 1000 and returns, while one
                // at 6100 ms gives 1100 and proceeds; the timestamp only moves on accepted clicks,
                // and an ignored click also skips hiding the keyboard.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                /*get all the value from controls*/

                createIncidentReportingModel.setCorrectiveAction(editTextCorrectiveAction.getText().toString().trim());

                /* check the compulsory fields, depending on the injured person's employee type:
                SPCL employee, other employee or contractor employee.
                */
                if (!TextUtils.isEmpty(idHSEOfficer)) {
                    //On a failed required field the user is sent back to the tab holding it
                    if (createIncidentReportingModel.isSPCPLEmployee() == true) {
                        if (checkForSPCPLEmptyFields()) {
                            callToCreateIncident();
                        }
                    } else if (createIncidentReportingModel.isOtherEmployee() == true) {
                        if (checkForOthersEmptyFields()) {
                            callToCreateIncident();
                        }
                    } else {
                        if (checkForContractorEmptyFields()) {
                            callToCreateIncident();
                        }
                    }
                } else {//custom validation
                    // No page change here, because the officer field is on this page.
                    new GlobalToast().showToastMessage(getActivity(), "Please Select HSE Officer");
                }


                /*close the keyboard*/
                inputMethodManager.hideSoftInputFromWindow(editTextCorrectiveAction.getWindowToken(), 0);


                break;
        }
    }


    @Override
    public void update(Observable observable, Object data) {
    }


    /*on activity result, select HSE officer result*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 107:

                // An empty employeeID from the dialog clears the selection in all three places
                // (label, model and idHSEOfficer) so they cannot disagree.
                if(TextUtils.isEmpty(data.getStringExtra("employeeID"))){
                    textViewHSEOFFICER.setText("Select");

                    createIncidentReportingModel.setHseOfficer("");

                    idHSEOfficer = "";
                }else {
                    ActionByDetail empIDName = new ActionByDetail();
                    empIDName.setActionByID(data.getStringExtra("employeeID"));
                    empIDName.setActionByName(data.getStringExtra("employeeName"));
                    empIDName.setShowCancel(true);

                    textViewHSEOFFICER.setText(data.getStringExtra("employeeName"));

                    System.out.println("selected value is " + data.getStringExtra("employeeID") + "  " + data.getStringExtra("employeeName"));

                    // The same id goes into idHSEOfficer, which gates saving, and into the model,
                    // which is serialised into the request.
                    idHSEOfficer = data.getStringExtra("employeeID");

                    createIncidentReportingModel.setHseOfficer(idHSEOfficer);
                }


                break;
        }
    }


    /*call to create incident report*/
    public void callToCreateIncident() {

        // Online path: the device MAC address is added to the model just before sending, and the
        // loader shown here is hidden in onCreatedIncidentReporting when the async call reports
        // back.
        if (Connectivity.isConnected(getActivity())) {
            createIncidentReportingModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));

            spcl_universalFunctions.showSpaceLoader(getContext());
            new Create_Incident_Reporting_Async().createIncidentReportingAPI(getActivity(), createIncidentReportingModel, this);
        } else {

            // Offline path: the model's JSON at this moment is stored as a queued request with its
            // own random GUID, mapping id and observation GUID, and the attachment count is fixed
            // at 1.
            GenericRequestModel saveRequestToDatabase = new GenericRequestModel();
            String incidentID = UUID.randomUUID().toString();

            saveRequestToDatabase.setRequestURL("https://portal.example/Incident/Save/");
            saveRequestToDatabase.setJsonRequest(createIncidentReportingModel.generateJSONRequest().toString());
            saveRequestToDatabase.setGuid(UUID.randomUUID().toString());
            saveRequestToDatabase.setNoOfAttachments(1);
            saveRequestToDatabase.setRequestType("INCIDENT_REPORT");
            saveRequestToDatabase.setMappingID(UUID.randomUUID().toString());
            saveRequestToDatabase.setObservationGUID(incidentID);

            spcl_databaseHandler.addOfflineRequest(saveRequestToDatabase);
            Log.v("Save Offline Request", " : " + createIncidentReportingModel.generateJSONRequest().toString());

            //Mark data as not synced for offline storage.
            editor.putBoolean("lastSync", false);
            editor.commit();

            // Constants.checkForDialog is a static flag, so resetting it here is seen by other
            // screens that read it.
            Constants.checkForDialog = false;
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.incident_saved_successfully_msg));

            // Leaves the report screen straight away, since offline there is no server reply to
            // wait for.
            getActivity().onBackPressed();
        }
    }

    /*on incident creation callback*/
    @Override
    public void onCreatedIncidentReporting(boolean isCreated, String response) {

        // The loader is hidden first so it is cleared even when the response is empty or fails to
        // parse.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // A null, empty or literal "null" body is treated as no reply: nothing is shown and the
        // user stays on the page.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject actualResponse = new JSONObject(response);

                //Show message for both success & failure
                new GlobalToast().showToastMessage(getActivity(), actualResponse.getString(Constants.KEY_MESSAGE));

                // On success the screen closes, the same way as after an offline save.
                if (isCreated) {

                    Constants.checkForDialog = false;
                    getActivity().onBackPressed();
                } else {

                    //Perform task if token is getting expired.
                    if (spcl_universalFunctions.checkForTokenInvalid(actualResponse.getString("Message"))) {
                        //Save Token offline request to Database.
                        tokenOfflineData();

                        //Call for logout process.
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException jsonException) {
                // A malformed body is only printed; the loader is already gone and the user stays
                // on the page.
                jsonException.printStackTrace();
            }
        }
    }

    /*Empty fields check for SPCL employee*/
    public boolean checkForSPCPLEmptyFields() {

        /*check for project field*/
        if (!createIncidentReportingModel.getProjectName().equalsIgnoreCase("None")) {

            /*check for injured person*/
            if (!createIncidentReportingModel.getInjuredPersonId().isEmpty() && !createIncidentReportingModel.getInjuredPersonId().equalsIgnoreCase("")) {
                /*check for department name*/
                if (!createIncidentReportingModel.getDepartmentName().equalsIgnoreCase("Select")) {
                    /*check for injured employee age*/
                    if (!createIncidentReportingModel.getInjuredPersonAge().isEmpty()) {

                        /*Age should be greater than zero*/

                        if (Integer.parseInt(createIncidentReportingModel.getInjuredPersonAge()) > 0) {
                            /*check for witness one name*/
                            if (!createIncidentReportingModel.getWitness1Name().isEmpty()) {

                                /*check for witness one address*/

                                if (!createIncidentReportingModel.getWitness1Address().isEmpty()) {

                                    /*check for witness two name*/
                                    if (!createIncidentReportingModel.getWitness2Name().isEmpty()) {

                                        /*check for witness two address*/

                                        if (!createIncidentReportingModel.getWitness2Address().isEmpty()) {

                                            // Only this innermost branch returns true; every other
                                            // path falls through to the false at the end.
                                            return true;

                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), "Please enter witness 2 address");

                                            viewPager.setCurrentItem(4);
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), "Please enter witness 2 name");

                                        viewPager.setCurrentItem(4);
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), "Please enter witness 1 address");

                                    viewPager.setCurrentItem(4);
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), "Please enter witness 1 name");

                                viewPager.setCurrentItem(4);
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), "Age should be greater than 0");

                            viewPager.setCurrentItem(3);
                        }

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Please enter injured person age");

                        viewPager.setCurrentItem(3);
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Please select department");
                }

            } else {
                new GlobalToast().showToastMessage(getActivity(), "Injured person is mandatory field.");
                viewPager.setCurrentItem(2);
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), "Please select project");

            viewPager.setCurrentItem(0);
        }


        return false;
    }

    /*Empty fields check for contractor employee*/
    public boolean checkForContractorEmptyFields() {

        /*check for project field*/
        if (!createIncidentReportingModel.getProjectName().equalsIgnoreCase("None")) {

            /*Contractor field validation*/
            /*check for contractor name*/
            if (!createIncidentReportingModel.getContractorName().isEmpty()) {
                /*check for contractor code*/
                if (!createIncidentReportingModel.getContractorCode().isEmpty()) {

                    /*check for code length should be less than equal to 10*/

                    if (createIncidentReportingModel.getContractorCode().length() <= 10) {
                        /*check for injured person name*/
                        if (!createIncidentReportingModel.getInjuredPersonName().isEmpty()) {

                            /*check for department name*/

                            if (!createIncidentReportingModel.getDepartmentName().equalsIgnoreCase("Select")) {
                                /*check for injured employee age*/
                                if (!createIncidentReportingModel.getInjuredPersonAge().isEmpty()) {

                                    /*Age should be greater than zero*/

                                    if (Integer.parseInt(createIncidentReportingModel.getInjuredPersonAge()) > 0) {
                                        /*check for witness one name*/
                                        if (!createIncidentReportingModel.getWitness1Name().isEmpty()) {

                                            /*check for witness one address*/

                                            if (!createIncidentReportingModel.getWitness1Address().isEmpty()) {

                                                /*check for witness two name*/
                                                if (!createIncidentReportingModel.getWitness2Name().isEmpty()) {

                                                    /*check for witness two address*/

                                                    if (!createIncidentReportingModel.getWitness2Address().isEmpty()) {

                                                        return true;

                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), "Please enter witness 2 address");

                                                        viewPager.setCurrentItem(4);
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), "Please enter witness 2 name");

                                                    viewPager.setCurrentItem(4);
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), "Please enter witness 1 address");

                                                viewPager.setCurrentItem(4);
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), "Please enter witness 1 name");

                                            viewPager.setCurrentItem(4);
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), "Age should be greater than 0");

                                        viewPager.setCurrentItem(3);
                                    }

                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), "Please enter injured person age");

                                    viewPager.setCurrentItem(3);
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), "Please select department");

                                viewPager.setCurrentItem(2);
                            }


                        } else {
                            new GlobalToast().showToastMessage(getActivity(), "Please enter injured person name");

                            viewPager.setCurrentItem(2);
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Contractor code should be less than 10 letters");

                        viewPager.setCurrentItem(2);
                    }
                } else {
                    /*check for injured person name*/
                    if (!createIncidentReportingModel.getInjuredPersonName().isEmpty()) {

                        /*check for department name*/

                        if (!createIncidentReportingModel.getDepartmentName().equalsIgnoreCase("Select")) {
                            /*check for injured employee age*/
                            if (!createIncidentReportingModel.getInjuredPersonAge().isEmpty()) {

                                /*Age should be greater than zero*/
                                if (Integer.parseInt(createIncidentReportingModel.getInjuredPersonAge()) > 0) {
                                    /*check for witness one name*/
                                    if (!createIncidentReportingModel.getWitness1Name().isEmpty()) {

                                        /*check for witness one address*/

                                        if (!createIncidentReportingModel.getWitness1Address().isEmpty()) {

                                            /*check for witness two name*/
                                            if (!createIncidentReportingModel.getWitness2Name().isEmpty()) {

                                                /*check for witness two address*/

                                                if (!createIncidentReportingModel.getWitness2Address().isEmpty()) {

                                                    return true;
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), "Please enter witness 2 address");

                                                    viewPager.setCurrentItem(4);
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), "Please enter witness 2 name");

                                                viewPager.setCurrentItem(4);
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), "Please enter witness 1 address");

                                            viewPager.setCurrentItem(4);
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), "Please enter witness 1 name");

                                        viewPager.setCurrentItem(4);
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), "Age should be greater than 0");

                                    viewPager.setCurrentItem(3);
                                }

                            } else {
                                new GlobalToast().showToastMessage(getActivity(), "Please enter injured person age");

                                viewPager.setCurrentItem(3);
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), "Please select department");

                            viewPager.setCurrentItem(2);
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Please enter injured person name");

                        viewPager.setCurrentItem(2);
                    }
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please enter contractor name");

                viewPager.setCurrentItem(2);
            }

        } else {
            new GlobalToast().showToastMessage(getActivity(), "Please select project");

            viewPager.setCurrentItem(0);
        }

        return false;
    }

    /*Empty fields check for others*/
    public boolean checkForOthersEmptyFields() {

        /*check for project field*/
        if (!createIncidentReportingModel.getProjectName().equals("None")) {

            /*check for injured person name*/
            if (!createIncidentReportingModel.getInjuredPersonName().isEmpty()) {

                /*check for injured employee age*/
                if (!createIncidentReportingModel.getInjuredPersonAge().isEmpty()) {

                    /*Age should be greater than zero*/

                    if (Integer.parseInt(createIncidentReportingModel.getInjuredPersonAge()) > 0) {
                        /*check for witness one name*/
                        if (!createIncidentReportingModel.getWitness1Name().isEmpty()) {

                            /*check for witness one address*/

                            if (!createIncidentReportingModel.getWitness1Address().isEmpty()) {

                                /*check for witness two name*/
                                if (!createIncidentReportingModel.getWitness2Name().isEmpty()) {

                                    /*check for witness two address*/

                                    if (!createIncidentReportingModel.getWitness2Address().isEmpty()) {

                                        return true;

                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), "Please enter witness 2 address");

                                        viewPager.setCurrentItem(4);
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), "Please enter witness 2 name");

                                    viewPager.setCurrentItem(4);
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), "Please enter witness 1 address");

                                viewPager.setCurrentItem(4);
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), "Please enter witness 1 name");

                            viewPager.setCurrentItem(4);
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Age should be greater than 0");

                        viewPager.setCurrentItem(3);
                    }

                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Please enter injured person age");

                    viewPager.setCurrentItem(3);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please enter injured person name");

                viewPager.setCurrentItem(2);
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), "Please select project");

            viewPager.setCurrentItem(0);
        }

        return false;
    }

    /*Token offline creation*/
    private void tokenOfflineData() {

        GenericRequestModel saveRequestToDatabase = new GenericRequestModel();
        String incidentID = UUID.randomUUID().toString();

        saveRequestToDatabase.setRequestURL("https://portal.example/Incident/Save/");
        saveRequestToDatabase.setJsonRequest(createIncidentReportingModel.generateJSONRequest().toString());
        saveRequestToDatabase.setGuid(UUID.randomUUID().toString());
        saveRequestToDatabase.setNoOfAttachments(1);
        saveRequestToDatabase.setRequestType("INCIDENT_REPORT");
        saveRequestToDatabase.setMappingID(UUID.randomUUID().toString());
        saveRequestToDatabase.setObservationGUID(incidentID);

        spcl_databaseHandler.addOfflineRequest(saveRequestToDatabase);
        Log.v("Save Offline Request", " : " + createIncidentReportingModel.generateJSONRequest().toString());

        //Mark data as not synced for offline storage.
        editor.putBoolean("lastSync", false);
        // Committed synchronously so the flag is written before logout runs in the caller.
        editor.commit();

        Constants.checkForDialog = false;
    }


    /*apply theme for this structure*/
    public void applyTheme(String colorTheme)
    {
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        buttonSaveObservations.setBackgroundColor(Color.parseColor(colorTheme));
    }

}
