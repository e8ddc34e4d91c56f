/*
 * Shows the first tab for editing the SWN part of a quality internal observation: the Issued To
 * user, the project manager, the location and its details, plus a customer name row for customer
 * complaints. Values come from the UpdateQualityInternalObservationModel held by the application;
 * picker dialogs return choices through setTargetFragment into onActivityResult. Picks live in the
 * views and in two static ID fields until setUserVisibleHint copies them into the model when the
 * tab is hidden, and reloads them from it when the tab is shown. The observation number, status,
 * creator and the Constants.isRaisedBy and isActionBy flags decide which controls stay editable.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class Update_Quality_Internal_Observation_SWN_Tab_One_Fragment extends Fragment implements View.OnClickListener, Observer {
    private CustomTextView customTextViewLocation;
    private TextInputEditText customEditTextLocationDetails;
    private String colorTheme;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private FragmentManager fragmentManager;
    private SharedPreferences sharedPreferences;
    private CreateQualityInspectionModel createQualityInspectionModel;
    /**
     * Elapsed-time stamp of the last accepted picker tap; the Issued To and project manager cases
     * share it, so one debounce covers both.
     */
    private long mLastClickTime = 0;
    /**
     * Static, so the current IDs are shared by every instance of this fragment and readable from
     * other classes; they hold a pick between its dialog result and the write-back to the model
     * when the tab is hidden.
     */
    public static String engineerSupervisorId, projectManagerId;
    private ViewPager viewPager;
    private View view;
    private LinearLayout rlCardMain;
    private TextView txt_read_more_for_LocationDetails,
            textViewNameEngineerSupervisorLabel, textViewNameEngineerSupervisor,
            textViewProjectManager, textViewDescriptionLabel, textViewSuggestionLabel,
            textViewConstructionActivityLabel;
    private TextView textViewCustomerNameLabel, textViewCustomerName;
    private LinearLayout llCustomerName;

    /**
     * Set to true just before the location picker opens and passed to it as an argument, then
     * reset to false when result 103 arrives.
     */
    boolean SelectLocationFlag = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)

    {

        // Created before inflation because initializeUI uses it to add asterisks to the compulsory
        // labels.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observation_swn_tab_one_fragment, container, false);
        // Assumes the fragment sits directly inside a ViewPager; any other container type throws
        // ClassCastException on this cast.
        viewPager = (ViewPager) container;
        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
        // Both models get this fragment as an observer here, and onDestroyView removes it, so
        // registration lasts exactly as long as the view.
        updateQualityInternalObservationModel.addObserver(this);

        createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
        createQualityInspectionModel.addObserver(this);


        // Must be loaded before initializeUI, whose creator check reads the "USERID" preference.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // Needs the inflated view, the model, the preferences and the universal functions, all set
        // above.
        initializeUI();

        // A closed observation, or one created by another user who is neither raised-by nor
        // action-by, gets the whole card disabled, except the read-more link. The status name and
        // creator ID must not be null here.
        if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Closed"))
            disableAllControls(false, rlCardMain);

        // Compares the creator with Constants.USER_ID, while initializeUI compares it with the
        // "USERID" preference.
        if (!updateQualityInternalObservationModel.getObCreatedByUserId().equalsIgnoreCase(Constants.USER_ID)
                && !Constants.isRaisedBy && !Constants.isActionBy) {
            disableAllControls(false, rlCardMain);
        }

        customEditTextLocationDetails.setText(updateQualityInternalObservationModel.getLocationDetails());

        String locationName = updateQualityInternalObservationModel.getLocationName();

        // Replaces the location text set at the end of initializeUI; an empty name becomes the
        // "Select Location" prompt with ID "0", stored in the model as well.
        if (TextUtils.isEmpty(locationName)) {
            customTextViewLocation.setText("Select Location");
            updateQualityInternalObservationModel.setLocationID("0");
            updateQualityInternalObservationModel.setLocationName("Select Location");

        } else {
            customTextViewLocation.setText(locationName);
            updateQualityInternalObservationModel.setLocationID(updateQualityInternalObservationModel.getLocationID());
            updateQualityInternalObservationModel.setLocationName(locationName);

        }


        // The link stays usable even on a locked card, because disableAllControls turns it back on
        // each time it runs.
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                // The dialog receives the field's current text, so edits not yet written to the
                // model also show.
                bundle.putString("text", customEditTextLocationDetails.getText().toString());
                bundle.putString("Title", "Location Details");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });

        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // Color.parseColor throws IllegalArgumentException if the theme string is not a colour it
        // can parse.
        txt_read_more_for_LocationDetails.setTextColor(Color.parseColor(colorTheme));
        return view;

    }

    @Override
    public void onDestroyView()
    {
        // java.util.Observable keeps a reference to each observer, so without these calls the
        // models would go on holding this destroyed fragment.
        updateQualityInternalObservationModel.deleteObserver(this);
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Looks up the views, fills them from the model and sets which ones can be edited; the last
     * step of the permission logic may lock the whole card.
     */
    private void initializeUI() {
        rlCardMain = view.findViewById(R.id.rl_CardMain);

        llCustomerName = view.findViewById(R.id.rl_CustomerName);
        textViewCustomerNameLabel = view.findViewById(R.id.textView_CustomerName_Label);
        // The label's layout text is trimmed and passed through setCompulsoryAsterisk to mark the
        // field as required.
        textViewCustomerNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCustomerNameLabel.getText().toString().trim()));
        textViewCustomerName = view.findViewById(R.id.textView_CustomerName);

        // The customer row is shown only when the inspection type name matches the customer
        // complaint type, ignoring case; the model's type name must not be null.
        if (updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

            llCustomerName.setVisibility(View.VISIBLE);
            textViewCustomerName.setText(updateQualityInternalObservationModel.getCustomerName());
        } else {

            llCustomerName.setVisibility(View.GONE);
        }

        textViewNameEngineerSupervisorLabel = view.findViewById(R.id.textView_Engineer_Supervisor_Label);
        textViewNameEngineerSupervisorLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewNameEngineerSupervisorLabel.getText().toString().trim()));
        textViewNameEngineerSupervisor = view.findViewById(R.id.textView_Engineer_Supervisor_Value);
        textViewNameEngineerSupervisor.setOnClickListener(this);
        textViewProjectManager = view.findViewById(R.id.textView_Project_Manager_Value);
        textViewProjectManager.setOnClickListener(this);

        // The stored Issued To name is shown when present, otherwise the select-user prompt. It is
        // refreshed again when the tab becomes visible.
        if (updateQualityInternalObservationModel.getSwnEnggSupervisorName() != null && !updateQualityInternalObservationModel.getSwnEnggSupervisorName().equalsIgnoreCase("null")) {
            textViewNameEngineerSupervisor.setText(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
        } else {
            textViewNameEngineerSupervisor.setText(getString(R.string.select_user));
        }

        // The static IDs are seeded from the model so that a hide without any new pick writes the
        // same IDs back.
        engineerSupervisorId = updateQualityInternalObservationModel.getSwnEnggSupervisorID();

        textViewProjectManager.setText(updateQualityInternalObservationModel.getSwnProjectManagerName());
        projectManagerId = updateQualityInternalObservationModel.getSwnProjectManagerID();

        customTextViewLocation = view.findViewById(R.id.textView_Location);
        customEditTextLocationDetails = view.findViewById(R.id.editText_LocationDetails);
        customTextViewLocation.setOnClickListener(this);

        txt_read_more_for_LocationDetails = view.findViewById(R.id.txt_read_more_for_LocationDetails);


        // An observation number that is present, non-empty and not the text "null" puts the tab in
        // edit mode, where the project manager is always locked and the rest depends on who the
        // user is.
        if (updateQualityInternalObservationModel.getObservationNumber() != null
                && !updateQualityInternalObservationModel.getObservationNumber().isEmpty()
                && !updateQualityInternalObservationModel.getObservationNumber().equals("null"))

        {
            customTextViewLocation.setEnabled(true);
            customTextViewLocation.setClickable(true);
            customEditTextLocationDetails.setEnabled(true);
            customEditTextLocationDetails.setClickable(true);
            textViewProjectManager.setEnabled(false);
            textViewProjectManager.setClickable(false);
            // The creator may change Issued To but not the location or its details.
            if (updateQualityInternalObservationModel.getObCreatedByUserId().equalsIgnoreCase(sharedPreferences.getString("USERID", "")))
            {
                textViewNameEngineerSupervisor.setClickable(true);
                textViewNameEngineerSupervisor.setEnabled(true);
                customTextViewLocation.setEnabled(false);
                customTextViewLocation.setClickable(false);
                customEditTextLocationDetails.setEnabled(false);
                customEditTextLocationDetails.setClickable(false);
            }
            else {
                // A raised-by user gets the creator's rights; the details field also loses touch
                // focus.
                if (Constants.isRaisedBy) {
                    textViewNameEngineerSupervisor.setClickable(true);
                    textViewNameEngineerSupervisor.setEnabled(true);
                    customTextViewLocation.setEnabled(false);
                    customTextViewLocation.setClickable(false);
                    customEditTextLocationDetails.setEnabled(false);
                    customEditTextLocationDetails.setClickable(false);
                    customEditTextLocationDetails.setFocusableInTouchMode(false);
                } else if (Constants.isActionBy) {
                    textViewNameEngineerSupervisor.setClickable(false);
                    customTextViewLocation.setEnabled(false);
                    customTextViewLocation.setClickable(false);
                    customEditTextLocationDetails.setEnabled(false);
                    customEditTextLocationDetails.setClickable(false);
                    customEditTextLocationDetails.setFocusableInTouchMode(false);
                }
                // A user who is neither creator, raised-by nor action-by gets the whole card
                // locked; the read-more link was already found above, which disableAllControls
                // needs.
                if (Constants.isRaisedBy == false && Constants.isActionBy == false) {
                    disableAllControls(false, rlCardMain);
                }
            }
        }
        else {
            // With no observation number, only the location fields are locked; Issued To and
            // project manager keep their click listeners.
            customTextViewLocation.setEnabled(false);
            customTextViewLocation.setClickable(false);
            customEditTextLocationDetails.setEnabled(false);
            customEditTextLocationDetails.setClickable(false);
        }

        customTextViewLocation.setText(updateQualityInternalObservationModel.getLocationName());
        customEditTextLocationDetails.setText(updateQualityInternalObservationModel.getLocationDetails());
    }

    @Override
    public void onClick(View v) {
        // Each case opens a picker dialog whose choice comes back to onActivityResult under the
        // request code set with setTargetFragment.
        switch (v.getId()) {
            case R.id.textView_Engineer_Supervisor_Value:
                // Checking for double tap
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Example: a tap accepted at 5000 ms, then another at 5600 ms, gives 600 < 1000
                // and is ignored; one at 6100 ms gives 1100 and opens the dialog.
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle engineerSupervisorArgs = new Bundle();
                engineerSupervisorArgs.putString("department", "Quality");
                engineerSupervisorArgs.putString("my_flag", "1");
                engineerSupervisorArgs.putString("title", "Select Issued To :");
                ActionByListWithOutHeaderFragment engineerSupervisorListDialogFragment = new ActionByListWithOutHeaderFragment();
                engineerSupervisorListDialogFragment.setArguments(engineerSupervisorArgs);
                // Request code 107 sends the chosen employee to the Issued To case in
                // onActivityResult.
                engineerSupervisorListDialogFragment.setTargetFragment(this, 107);
                engineerSupervisorListDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                engineerSupervisorListDialogFragment.show(fragmentManager, getResources().getString(R.string.action_by_list_screen_name));
                break;

            case R.id.textView_Project_Manager_Value:
                // Checking for double tap
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle projectManagerArgs = new Bundle();
                // The picker is scoped to the model's project, so the project ID should be set
                // before this tab is used.
                projectManagerArgs.putString("projectID", updateQualityInternalObservationModel.getProjectID());
                projectManagerArgs.putString("department", "Quality");
                ProjectManagerListFragment projectManagerListDialogFragment = new ProjectManagerListFragment();
                projectManagerListDialogFragment.setArguments(projectManagerArgs);
                projectManagerListDialogFragment.setTargetFragment(this, Constants.PROJECT_MANAGER_KEY);
                projectManagerListDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                projectManagerListDialogFragment.show(fragmentManager, "Select Project Manager");
                break;

            case R.id.textView_Location:
                // If the location text equals the none label, a "no records found" toast is shown
                // instead of the picker; this case has no double-tap check.
                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {

                    SelectLocationFlag = true;

                    Bundle locationArgs = new Bundle();
                    locationArgs.putString("projectID", updateQualityInternalObservationModel.getProjectID());
                    // The argument key is spelled as the picker reads it; changing it here alone
                    // would break the lookup.
                    locationArgs.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    LocationListFragment locationListDialogFragment = new LocationListFragment();
                    locationListDialogFragment.setArguments(locationArgs);
                    locationListDialogFragment.setTargetFragment(Update_Quality_Internal_Observation_SWN_Tab_One_Fragment.this, 103);
                    locationListDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListDialogFragment.show(getFragmentManager(), "Select Location");

                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));

                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case reads extras from data without a null check, so each picker must return an
        // Intent.
        switch (requestCode) {
            case 107: {
                // An empty name shows the select-user prompt but is stored in the model as
                // returned; the hide write-back later replaces it with the view text.
                String employeeName = data.getStringExtra("employeeName");
                if (TextUtils.isEmpty(data.getStringExtra("employeeName")))
                    textViewNameEngineerSupervisor.setText(getString(R.string.select_user));
                else
                    textViewNameEngineerSupervisor.setText(employeeName);
                engineerSupervisorId = data.getStringExtra("employeeID");

                updateQualityInternalObservationModel.setSwnEnggSupervisorName(employeeName);
                updateQualityInternalObservationModel.setSwnEnggSupervisorID(engineerSupervisorId);

            }
            break;
            // Only the view and the static ID change here; the model gets the project manager when
            // setUserVisibleHint runs with false.
            case 110: {
                if (TextUtils.isEmpty(data.getStringExtra("employeeName")))
                    textViewProjectManager.setText("Select");
                else
                    textViewProjectManager.setText(data.getStringExtra("employeeName"));
                projectManagerId = data.getStringExtra("employeeID");
            }
            break;

            case 103: {

                // An empty location name shows the prompt and stores ID "0"; otherwise the
                // returned name and ID are used.
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                    customTextViewLocation.setText("Select Location");
                    updateQualityInternalObservationModel.setLocationID("0");
                } else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    updateQualityInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                }
                // The returned name goes into the model as is, so an empty result stores an empty
                // name even though the view shows the prompt.
                updateQualityInternalObservationModel.setLocationName(data.getStringExtra("locationName"));

                // Resets the flag passed to the picker so the next open starts from false again.
                SelectLocationFlag = false;
            }
            break;


        }
    }


    /**
     * A ViewPager calls this as pages change and may call it before onCreateView, so the fields
     * are checked for null before any view is touched.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // spcl_application is assigned only in onCreateView, so a non-null value here means
            // the views were created.
            if (spcl_application != null && updateQualityInternalObservationModel != null) {

                // These lines print the model's values to standard output before they are
                // overwritten.
                System.out.println("Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                System.out.println("Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                System.out.println("Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                System.out.println("Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                // The names are taken from the view text, not from the last dialog result, so a
                // view still showing the select-user prompt stores that prompt as the Issued To
                // name.
                updateQualityInternalObservationModel.setSwnEnggSupervisorID(engineerSupervisorId);
                updateQualityInternalObservationModel.setSwnEnggSupervisorName(textViewNameEngineerSupervisor.getText().toString().trim());
                updateQualityInternalObservationModel.setSwnProjectManagerID(projectManagerId);
                updateQualityInternalObservationModel.setSwnProjectManagerName(textViewProjectManager.getText().toString().trim());

            }

            if (updateQualityInternalObservationModel != null) {
                if (updateQualityInternalObservationModel.getSwnEnggSupervisorID() != null && !updateQualityInternalObservationModel.getSwnEnggSupervisorID().isEmpty() && !updateQualityInternalObservationModel.getSwnEnggSupervisorID().equals("null")) {
                }


            }
        } else {

            if (spcl_application != null) {
                if (updateQualityInternalObservationModel != null) {
                    System.out.println("User Visible Supervisor Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                    System.out.println("User Visible PM Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                    // The stored Issued To name is shown again, as in initializeUI.
                    textViewNameEngineerSupervisor.setText(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                    // Unlike initializeUI, no null or "null" check is made here, so the view shows
                    // the stored name exactly as the model holds it.
                    engineerSupervisorId = updateQualityInternalObservationModel.getSwnEnggSupervisorID();
                    textViewProjectManager.setText(updateQualityInternalObservationModel.getSwnProjectManagerName());
                    projectManagerId = updateQualityInternalObservationModel.getSwnProjectManagerID();


                    // Repeats the customer row choice from initializeUI in case the inspection
                    // type or customer changed while the tab was hidden.
                    if (updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                        System.out.println("Customer Name :- " + updateQualityInternalObservationModel.getCustomerName());

                        llCustomerName.setVisibility(View.VISIBLE);
                        textViewCustomerName.setText(updateQualityInternalObservationModel.getCustomerName());
                    } else {

                        llCustomerName.setVisibility(View.GONE);
                    }


                    if (updateQualityInternalObservationModel != null) {
                        if (updateQualityInternalObservationModel.getSwnEnggSupervisorID() != null && !updateQualityInternalObservationModel.getSwnEnggSupervisorID().isEmpty() && !updateQualityInternalObservationModel.getSwnEnggSupervisorID().equals("null")) {
                        }

                    }
                }
            }
        }
    }

    /**
     * Walks the view tree depth first, setting enabled to the given value and turning off focus,
     * key listeners and clicks on every descendant of the group.
     */
    private void disableAllControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            // Nested layouts are handled by recursion, so controls at any depth are reached, not
            // only direct children.
            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
        }
        // Runs after every call, including the recursive ones, so the read-more link always ends
        // enabled and clickable; it must already be looked up or this throws NullPointerException.
        txt_read_more_for_LocationDetails.setEnabled(true);
        txt_read_more_for_LocationDetails.setClickable(true);

    }

    /**
     * Required by the Observer interface; the body is empty, so changes announced by either model
     * do not update this tab.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

}
