/*
 * Shows and edits the first tab of an HSE internal observation SWN update: customer name,
 * issued-to user, project manager and location. Values are read from the application-wide update
 * model when the view is built and again whenever the tab becomes visible, and are written back to
 * it when the tab is hidden, so the other pages of the ViewPager see the edits. Taps on the user,
 * project manager and location fields open picker dialogs targeted at this fragment, and their
 * choices come back through onActivityResult, keyed by request code. Which fields stay editable
 * depends on the observation's status, whether it has a number, who created it, and the raised-by
 * and action-by flags in Constants.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProjectManagerListFragment;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class Update_HSE_Internal_Observation_SWN_Tab_One_Fragment extends Fragment implements View.OnClickListener, Observer {

    /**
     * These are static, so they are shared by every instance of this class and outlive view
     * recreation. They are loaded from the model in initializeUI and when the tab becomes visible,
     * replaced by picker results, and copied back into the model when the tab is hidden.
     */
    public static String engineerSupervisorId, projectManagerId;
    /**
     * Set to true just before the location picker opens, where it is passed as
     * "selecteLocationfalg". It is reset to false when result 103 arrives.
     */
    boolean SelectLocationFlag = false;
    private View view;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    private CreateHSEInspectionModel createQualityInspectionModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SharedPreferences sharedPreferences;

    private TextView txt_read_more_for_LocationDetails;

    /**
     * One timestamp is shared by both user pickers, so a tap on either is ignored within 1000 ms
     * of a tap on the other. For example, a tap at 5000 ms followed by one at 5600 ms gives a gap
     * of 600, which is under 1000, so the second tap is dropped.
     */
    private long mLastClickTime = 0;
    private CustomTextView customTextViewLocation;
    private TextView textViewNameEngineerSupervisor, textViewProjectManager;
    private TextInputEditText customEditTextLocationDetails;
    private TextView textViewSuggestionLabel, textViewDescriptionLabel, textViewConstructionActivityLabel;
    private TextView textViewNameEngineerSupervisorLabel;
    private TextView textViewCustomerNameLabel, textViewCustomerName;
    private LinearLayout rlCardMain, llCustomerName;

    @Override
    public View onCreateView(LayoutInflater  inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_hse_internal_observation_swn_tab_one_fragment, container, false);


        // The cast requires the fragment's container to be the ViewPager itself; any other parent
        // throws ClassCastException here.
        viewPager = (ViewPager) container;

        fragmentManager = getFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = ((SPCL_Application) getActivity().getApplication());
        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        // The registrations with both shared models are removed in onDestroyView. Each new view
        // therefore adds exactly one registration, and a destroyed view is not kept referenced by
        // the models.
        updateQualityInternalObservationModel.addObserver(this);


        createQualityInspectionModel = spcl_application.getCreateHSEInspectionModel();
        createQualityInspectionModel.addObserver(this);

        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // initializeUI must run before the status check below, because disableAllControls uses
        // rlCardMain and the read-more link, and both are assigned there.
        initializeUI();

        // A closed observation locks the whole card, while the read-more link stays usable. The
        // status name must be non-null, or equalsIgnoreCase throws.
        if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Closed")) {
            disableAllControls(false, rlCardMain);
        }

        customEditTextLocationDetails.setText(updateQualityInternalObservationModel.getLocationDetails());

        String LocationName = updateQualityInternalObservationModel.getLocationName();
        // An empty location name is replaced by the placeholder and ID "0" in both the view and
        // the model. Location result 103 uses the same "0" for no selection.
        if (TextUtils.isEmpty(LocationName)) {
            customTextViewLocation.setText("Select Location");
            updateQualityInternalObservationModel.setLocationID("0");
            updateQualityInternalObservationModel.setLocationName("Select Location");
        } else {
            customTextViewLocation.setText(LocationName);
            updateQualityInternalObservationModel.setLocationID(updateQualityInternalObservationModel.getLocationID());
            updateQualityInternalObservationModel.setLocationName(LocationName);
        }

        // The link is shown in every case. The dialog receives the field's text at the moment of
        // the tap, not at view creation.
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog dialog = new ReadMoreDialog();

                Bundle b = new Bundle();
                b.putString("text", customEditTextLocationDetails.getText().toString());
                b.putString("Title", "Location Details");
                dialog.setArguments(b);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                dialog.show(getFragmentManager(), " Check");
            }
        });


        return view;
    }

    private void initializeUI() {

        rlCardMain = (LinearLayout) view.findViewById(R.id.rl_CardMain);

        llCustomerName = (LinearLayout) view.findViewById(R.id.rl_CustomerName);
        textViewCustomerNameLabel = (TextView) view.findViewById(R.id.textView_CustomerName_Label);
        // The label keeps its layout text and gains the compulsory marker from
        // SPCL_UniversalFunctions.
        textViewCustomerNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCustomerNameLabel.getText().toString().trim()));

        textViewCustomerName = (TextView) view.findViewById(R.id.textView_CustomerName);

        // The customer row appears only for the customer-complaint inspection type.
        // setUserVisibleHint repeats this check each time the tab is shown, so a type change made
        // elsewhere is picked up.
        if (updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            llCustomerName.setVisibility(View.VISIBLE);
            textViewCustomerName.setText(updateQualityInternalObservationModel.getCustomerName());
        } else {
            llCustomerName.setVisibility(View.GONE);
        }


        textViewNameEngineerSupervisorLabel = (TextView) view.findViewById(R.id.textView_Engineer_Supervisor_Label);
        textViewNameEngineerSupervisorLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewNameEngineerSupervisorLabel.getText().toString().trim()));
        textViewNameEngineerSupervisor = (TextView) view.findViewById(R.id.textView_Engineer_Supervisor_Value);
        textViewNameEngineerSupervisor.setOnClickListener(this);

        textViewProjectManager = (TextView) view.findViewById(R.id.textView_Project_Manager_Value);
        textViewProjectManager.setOnClickListener(this);

        // The placeholder is chosen from the action-by name, which counts as absent when it is
        // null or the literal string "null". Otherwise the SWN supervisor name is displayed.
        if (updateQualityInternalObservationModel.getActionByName() == null || updateQualityInternalObservationModel.getActionByName().equalsIgnoreCase("null")) {
            textViewNameEngineerSupervisor.setText(getString(R.string.select_user));
        } else {
            textViewNameEngineerSupervisor.setText(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
        }
        // The ID is copied whatever the name check decided, so it may be null or "null" while the
        // placeholder is shown.
        engineerSupervisorId = updateQualityInternalObservationModel.getSwnEnggSupervisorID();

        textViewProjectManager.setText(updateQualityInternalObservationModel.getSwnProjectManagerName());
        projectManagerId = updateQualityInternalObservationModel.getSwnProjectManagerID();


        customTextViewLocation = (CustomTextView) view.findViewById(R.id.textView_Location);
        customEditTextLocationDetails = (TextInputEditText) view.findViewById(R.id.editText_LocationDetails);
        customTextViewLocation.setOnClickListener(this);

        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);

        // An observation counts as already saved only when its number is non-null, non-empty and
        // not the literal "null". Only then do the creator and role rules below apply. The project
        // manager field is locked in every branch of this path.
        if (updateQualityInternalObservationModel.getObservationNumber() != null
                && !updateQualityInternalObservationModel.getObservationNumber().isEmpty()
                && !updateQualityInternalObservationModel.getObservationNumber().equals("null")) {
            customTextViewLocation.setEnabled(true);
            customTextViewLocation.setClickable(true);

            customEditTextLocationDetails.setEnabled(true);
            customEditTextLocationDetails.setClickable(true);

            textViewProjectManager.setEnabled(false);
            textViewProjectManager.setClickable(false);

            // The stored USERID defaults to "" when absent, so it never matches a non-empty
            // creator ID. The creator ID itself must be non-null, or the call throws.
            if (updateQualityInternalObservationModel.getObCreatedByUserId().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                textViewNameEngineerSupervisor.setClickable(true);

                customTextViewLocation.setEnabled(false);
                customTextViewLocation.setClickable(false);

                customEditTextLocationDetails.setEnabled(false);
                customEditTextLocationDetails.setClickable(false);
            } else {
                // isRaisedBy is tested first, so when both flags are true the raised-by rules win
                // and the supervisor field stays clickable.
                if (Constants.isRaisedBy) {

                    textViewNameEngineerSupervisor.setClickable(true);

                    customTextViewLocation.setEnabled(false);
                    customTextViewLocation.setClickable(false);

                    customEditTextLocationDetails.setEnabled(false);
                    customEditTextLocationDetails.setClickable(false);
                    // The two role branches also stop the details field from taking focus on
                    // touch, which disabling alone does not cover. The creator branch does not do
                    // this.
                    customEditTextLocationDetails.setFocusableInTouchMode(false);
                } else if (Constants.isActionBy) {
                    textViewNameEngineerSupervisor.setClickable(false);

                    customTextViewLocation.setEnabled(false);
                    customTextViewLocation.setClickable(false);

                    customEditTextLocationDetails.setEnabled(false);
                    customEditTextLocationDetails.setClickable(false);
                    customEditTextLocationDetails.setFocusableInTouchMode(false);
                }


                // With neither role flag set, the whole card is locked, except for the read-more
                // link.
                if (!Constants.isRaisedBy && !Constants.isActionBy) {
                    disableAllControls(false, rlCardMain);
                }

            }
        } else {
            // Without an observation number, only the location fields are locked. The supervisor
            // and project manager fields keep the click listeners set above.
            customTextViewLocation.setEnabled(false);
            customTextViewLocation.setClickable(false);

            customEditTextLocationDetails.setEnabled(false);
            customEditTextLocationDetails.setClickable(false);
        }
        // These lines run after every permission branch and overwrite the texts from the model.
        // onCreateView then applies its own location placeholder on top.
        customTextViewLocation.setText(updateQualityInternalObservationModel.getLocationName());
        customEditTextLocationDetails.setText(updateQualityInternalObservationModel.getLocationDetails());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.textView_Location:
                // The picker opens only when the field does not show the none label. In that case
                // a no-records toast is shown instead.
                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {

                    SelectLocationFlag = true;

                    Bundle b = new Bundle();
                    b.putString("projectID", updateQualityInternalObservationModel.getProjectID());
                    b.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    LocationListFragment dialog = new LocationListFragment();
                    dialog.setArguments(b);
                    // Request code 103 is the one handled by the location branch of
                    // onActivityResult.
                    dialog.setTargetFragment(this, 103);
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialog.show(getFragmentManager(), "Select Location");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;

            case R.id.textView_Engineer_Supervisor_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // In Java a local declared in a switch case stays in scope for the later cases.
                // The project manager case below therefore assigns this same variable instead of
                // declaring its own.
                Bundle b = new Bundle();
                b.putString("department", "HSE");
                b.putString("my_flag", "1");
                b.putString("title", "Select Issued To :");

                ActionByListWithOutHeaderFragment dialog = new ActionByListWithOutHeaderFragment();
                dialog.setArguments(b);
                // Request code 107 routes the chosen employee to the supervisor branch of
                // onActivityResult.
                dialog.setTargetFragment(this, 107);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                dialog.show(fragmentManager, getResources().getString(R.string.action_by_list_screen_name));
                break;
            case R.id.textView_Project_Manager_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                b = new Bundle();
                b.putString("projectID", updateQualityInternalObservationModel.getProjectID());
                b.putString("department", "HSE");

                ProjectManagerListFragment projectManagerListFragment = new ProjectManagerListFragment();
                projectManagerListFragment.setArguments(b);
                // The project manager picker's choice returns to onActivityResult under this
                // request code.
                projectManagerListFragment.setTargetFragment(this, Constants.PROJECT_MANAGER_KEY);
                projectManagerListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                projectManagerListFragment.show(fragmentManager, "Select Project Manager");
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not examined, and data is dereferenced in every handled branch. Each
        // picker must therefore return a non-null Intent.
        switch (requestCode) {

            case 107:

                // The name and ID go into the model immediately as well as into the view and the
                // static ID. If the name is empty, the view shows the placeholder while the model
                // stores the empty name.
                String engineerSName = data.getStringExtra("employeeName");

                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    textViewNameEngineerSupervisor.setText(getString(R.string.select_user));
                } else {
                    textViewNameEngineerSupervisor.setText(engineerSName);
                }

                engineerSupervisorId = data.getStringExtra("employeeID");

                updateQualityInternalObservationModel.setSwnEnggSupervisorName(engineerSName);
                updateQualityInternalObservationModel.setSwnEnggSupervisorID(engineerSupervisorId);

                break;

            // Only the view text and the static ID change here. The model is updated from them
            // when the tab is hidden.
            case 110:

                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    textViewProjectManager.setText("Select");
                } else {
                    textViewProjectManager.setText(data.getStringExtra("employeeName"));
                }
                projectManagerId = data.getStringExtra("employeeID");
                break;

            case 103:
                // An empty name shows the placeholder and sets ID "0". The model still receives
                // the name exactly as returned, which may be empty.
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                    customTextViewLocation.setText("Select Location");
                    updateQualityInternalObservationModel.setLocationID("0");
                } else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    updateQualityInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                }
                updateQualityInternalObservationModel.setLocationName(data.getStringExtra("locationName"));
                SelectLocationFlag = false;

                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onDestroyView() {
        // This undoes the pair of addObserver calls made in onCreateView.
        updateQualityInternalObservationModel.deleteObserver(this);
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {

            // spcl_application is assigned only in onCreateView. If it is non-null, the views read
            // below already exist, even though this hint can arrive before any view is built.
            if (spcl_application != null && updateQualityInternalObservationModel != null) {
                System.out.println("Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                System.out.println("Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());

                System.out.println("Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                System.out.println("Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                // The model receives the trimmed view text, placeholder included. For example, if
                // no supervisor was ever picked, the select_user string is stored as the
                // supervisor name.
                updateQualityInternalObservationModel.setSwnEnggSupervisorID(engineerSupervisorId);
                updateQualityInternalObservationModel.setSwnEnggSupervisorName(textViewNameEngineerSupervisor.getText().toString().trim());

                updateQualityInternalObservationModel.setSwnProjectManagerID(projectManagerId);
                updateQualityInternalObservationModel.setSwnProjectManagerName(textViewProjectManager.getText().toString().trim());

            }

            if (updateQualityInternalObservationModel != null) {
                if (updateQualityInternalObservationModel.getSwnEnggSupervisorID() != null && !updateQualityInternalObservationModel.getSwnEnggSupervisorID().isEmpty()) {

                    if (!updateQualityInternalObservationModel.getSwnEnggSupervisorID().equals("null")) {
                    }
                }
            }

        } else {
            if (spcl_application != null) {
                if (updateQualityInternalObservationModel != null) {
                    System.out.println("User Visible Supervisor Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                    System.out.println("User Visible PM Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());

                    // Showing the tab reloads the texts and static IDs from the model, replacing
                    // whatever the views held. Any edits made on other pages are shown here.
                    textViewNameEngineerSupervisor.setText(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                    engineerSupervisorId = updateQualityInternalObservationModel.getSwnEnggSupervisorID();
                    textViewProjectManager.setText(updateQualityInternalObservationModel.getSwnProjectManagerName());
                    projectManagerId = updateQualityInternalObservationModel.getSwnProjectManagerID();

                    // This is the same customer-complaint check as in initializeUI, repeated so
                    // the customer row follows the current inspection type.
                    if (updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                        System.out.println("Customer Name :- " + updateQualityInternalObservationModel.getCustomerName());

                        llCustomerName.setVisibility(View.VISIBLE);
                        textViewCustomerName.setText(updateQualityInternalObservationModel.getCustomerName());
                    } else {
                        llCustomerName.setVisibility(View.GONE);
                    }
                }

                if (updateQualityInternalObservationModel != null) {
                    if (updateQualityInternalObservationModel.getSwnEnggSupervisorID() != null && !updateQualityInternalObservationModel.getSwnEnggSupervisorID().isEmpty()) {

                        if (!updateQualityInternalObservationModel.getSwnEnggSupervisorID().equals("null")) {
                        }
                    }
                }
            }
        }
    }

    // Recursively disables every child view, leaving only the read-more link usable.
    private void disableAllControls(boolean condition, ViewGroup layout) {
        // The walk is depth-first. condition controls only the enabled state, while focus, click
        // and key handling are switched off in every case.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);

            child.setEnabled(condition);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableAllControls(condition, (ViewGroup) child);
            }
        }
        // Each recursive level re-enables the link, so it ends up usable even when it sits inside
        // a nested group. The link must already be assigned before the first call.
        txt_read_more_for_LocationDetails.setEnabled(true);
        txt_read_more_for_LocationDetails.setClickable(true);
    }
}
