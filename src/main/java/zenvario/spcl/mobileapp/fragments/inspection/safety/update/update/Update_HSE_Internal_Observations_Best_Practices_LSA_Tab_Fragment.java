/*
 * Shows and edits the best-practice tab of an HSE internal observation update screen. Every value
 * it shows comes from a shared UpdateHSEInternalObservationModel held by the application object,
 * and the user's choices are written back into that model. onCreateView loads level and status
 * rows from the local database into two spinners and restores location, description, approver and
 * approval date from the model. It then decides which controls stay usable from the inspection and
 * observation status. Spinner picks and the location returned by LocationListFragment go straight
 * into the model. setUserVisibleHint refreshes the views when the tab is shown and saves the
 * spinner and location-details values when it is hidden. The fragment registers as an observer of
 * two application models in onCreateView and unregisters in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Level_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Status_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Level_Details_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Status_Details_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements OnClickListener only for the location field and Observer so it can be registered on
 * the application models; its update callback holds no code, so model values reach the views only
 * through onCreateView and setUserVisibleHint.
 */
public class Update_HSE_Internal_Observations_Best_Practices_LSA_Tab_Fragment extends Fragment implements View.OnClickListener, Observer
{

    private TextView textViewLevelLabel, textViewStatusLabel;
    private EditText editTextDescription;
    private CustomTextView textViewApprovedBy,textView_Raised_By_Value;
    private TextView txt_read_more_other;
    private CustomTextView textViewApprovedOnDate;
    /**
     * Backs the level spinner: a spinner position is used directly as an index into this list, so
     * the trimming in onCreateView changes which level each position means.
     */
    private ArrayList<SD_Best_Practices_Level_Details_Model> bestPracticesLevelArrayList = new ArrayList<>();
    private ArrayList<String> bpLevelDetailsArray = new ArrayList<String>();
    /**
     * Backs the status spinner; it is replaced by the database rows only when there are any,
     * otherwise it stays empty.
     */
    private ArrayList<SD_Best_Practices_Status_Details_Model> bestPracticesStatusArrayList = new ArrayList<>();
    private SD_Best_Practices_Level_Adapter bestPracticeLevelAdapter;
    private SD_Best_Practices_Status_Adapter bestPracticeStatusAdapter;
    private Spinner spinnerLevel;
    private Spinner spinnerStatus;
    /**
     * Last status index matched by name in setUserVisibleHint; when nothing matches it keeps the
     * value from the previous call.
     */
    private int selectedStatusPosition=0;
    /**
     * Level counterpart of selectedStatusPosition, also filled only in setUserVisibleHint and kept
     * when no name matches.
     */
    private int getSelectedLevelPosition=0;
    /**
     * Shared model from the application object; this tab reads its saved best-practice and
     * location values from it and writes the user's choices back into it.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    private CreateQualityInspectionModel createQualityInspectionModel;
    private View view;
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textViewCustomerName, textViewCustomerNameLabel;
    private LinearLayout llCustomerName;
    private SPCL_Application spcl_application,safety_observation_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    CustomTextView customTextViewLocation;
    private CustomEditText customEditTextLocationDetails;
    private LinearLayout rlCardMain;

    Inspection_Observation_Model inspection_observation_model = new Inspection_Observation_Model();
    /**
     * Set to true just before the location picker opens and sent to it in the bundle, then reset
     * to false once the picker's result arrives.
     */
    boolean SelectLocationFlag=false;
    /**
     * First level index whose name equals the saved level name during onCreateView; stays 0 when
     * there is no match.
     */
    int selectedLevelPosition = 0;
    private String statusSelectedName = "";
    private String bpLevelName = "";
    /**
     * Second application model; this tab only registers and unregisters as its observer and reads
     * nothing from it.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Helper built on the host activity; it supplies the font theme, the compulsory-asterisk
        // label text and the theme colour string used at the end of onCreateView.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_hse_internal_observation_best_practices_lsa_tab_fragment, container, false);
        // Wires the two read-more links before anything else so that txt_read_more_other and
        // txt_read_more_for_LocationDetails exist when disableAllControls and the colour setup
        // touch them later.
        initReadMore(view);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        // Registering here must be matched by deleteObserver in onDestroyView, otherwise the
        // shared model keeps a reference to this fragment after its view is gone.
        updateQualityInternalObservationModel.addObserver(this);

        updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
        updateQualityInspectionModel.addObserver(this);

        llCustomerName = (LinearLayout) view.findViewById(R.id.rl_CustomerName);
        textViewCustomerNameLabel = (TextView) view.findViewById(R.id.textView_CustomerName_Label);
        // The label text from the layout is trimmed and passed through setCompulsoryAsterisk to
        // mark the field as required; the level and status labels get the same treatment below.
        textViewCustomerNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCustomerNameLabel.getText().toString().trim()));
        textViewCustomerName = (TextView) view.findViewById(R.id.textView_CustomerName);
        textView_Raised_By_Value = (CustomTextView)view.findViewById(R.id.textView_Raised_By_Value);

        // The customer name row is shown only when the inspection type equals the
        // customer-complaint type name, compared ignoring case; setUserVisibleHint repeats the
        // same check each time the tab is shown.
        if (updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            llCustomerName.setVisibility(View.VISIBLE);
            textViewCustomerName.setText(updateQualityInternalObservationModel.getCustomerName());
        } else {
            llCustomerName.setVisibility(View.GONE);
        }
        rlCardMain = (LinearLayout) view.findViewById(R.id.rlCardMain);

        // The database is queried once for the size and again for the rows; when it returns no
        // rows the spinner keeps the empty default list.
        if (spcl_databaseHandler.getAllBestPracticesStatus().size() > 0) {
            bestPracticesStatusArrayList = (ArrayList<SD_Best_Practices_Status_Details_Model>) spcl_databaseHandler.getAllBestPracticesStatus();
        }

        if (spcl_databaseHandler.getAllBestPracticesLevel().size() > 0)
        {
            bestPracticesLevelArrayList = (ArrayList<SD_Best_Practices_Level_Details_Model>) spcl_databaseHandler.getAllBestPracticesLevel();
            System.out.println("bestPracticesLevelArrayList:::"+bestPracticesLevelArrayList.toString());
            SD_Best_Practices_Level_Details_Model d = new SD_Best_Practices_Level_Details_Model();
            // Trim the level list depending on which level is currently saved
            for (int i = 0;i<bestPracticesLevelArrayList.size();i++)
            {
                System.out.println("bestPracticesLevelArrayList:::"+bestPracticesLevelArrayList.get(i).getLevelName().toString());

                // The comparisons always read entries 0, 1 and 2 of the list, whatever i is, but
                // entries 1 and 2 are compared only when the list holds them. Removing an entry
                // shifts the later ones down
                // while the loop is still running, so the indexes compared on the next pass refer
                // to different names.
                if (updateQualityInternalObservationModel.getBestPracticeLevelName().equalsIgnoreCase(bestPracticesLevelArrayList.get(0).getLevelName()))
                {
                    d = bestPracticesLevelArrayList.get(i);
                }
                else if (bestPracticesLevelArrayList.size() > 1 && updateQualityInternalObservationModel.getBestPracticeLevelName().equalsIgnoreCase(bestPracticesLevelArrayList.get(1).getLevelName()))
                {
                    // Worked example with levels A, B, C and saved level B: on pass 0 entry 1
                    // matches, so A is removed, leaving B, C; on pass 1 entry 0 matches, nothing
                    // changes and the spinner offers B and C. A saved level of A, or a name not in
                    // the list, removes nothing.
                    bestPracticesLevelArrayList.remove(0);
                }
                else if (bestPracticesLevelArrayList.size() > 2 && updateQualityInternalObservationModel.getBestPracticeLevelName().equalsIgnoreCase(bestPracticesLevelArrayList.get(2).getLevelName()))
                {
                    // Worked example with levels A, B, C and saved level C: pass 0 matches entry 2
                    // and removes B, leaving A, C; pass 1 matches entry 1 and removes A, leaving
                    // only C; the loop then stops because i equals the size.
                    bestPracticesLevelArrayList.remove(1);
                }
            }
        }

        spinnerLevel = (Spinner) view.findViewById(R.id.spinner_Level);
        // The adapter gets the list after trimming, so spinner position 0 is the first level that
        // survived the loop above.
        bestPracticeLevelAdapter = new SD_Best_Practices_Level_Adapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, bestPracticesLevelArrayList);
        spinnerLevel.setAdapter(bestPracticeLevelAdapter);

        spinnerStatus = (Spinner) view.findViewById(R.id.spinner_Status);
        bestPracticeStatusAdapter = new SD_Best_Practices_Status_Adapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, bestPracticesStatusArrayList);
        spinnerStatus.setAdapter(bestPracticeStatusAdapter);
        System.out.println("ActionByTab:::"+updateQualityInternalObservationModel.isActionBy());

        // A spinner calls onItemSelected after its first layout and after each setSelection as
        // well as on user picks, so the model's status name is overwritten with whatever position
        // is current; only the name is written here, and the id is saved when the tab is hidden.
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                System.out.println("&&&&&&&:::"+i);
                statusSelectedName = bestPracticesStatusArrayList.get(i).getStatusName();
                updateQualityInternalObservationModel.setBestPracticeStatusName(statusSelectedName);
                System.out.println("statusSelectedName:::"+statusSelectedName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                System.out.println("&&&&&&&:::"+i);
                // Same pattern as the status listener: the selected position indexes the trimmed
                // level list and only the level name goes into the model here.
                bpLevelName = bestPracticesLevelArrayList.get(i).getLevelName();
                updateQualityInternalObservationModel.setBestPracticeLevelName(bpLevelName);
                System.out.println("bpLevelName:::"+bpLevelName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        textViewApprovedBy = (CustomTextView) view.findViewById(R.id.textView_Approved_By_Value);
        textViewLevelLabel = (CustomTextView) view.findViewById(R.id.textView_Level_Label);
        textViewLevelLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewLevelLabel.getText().toString().trim()));
        textViewStatusLabel = (CustomTextView) view.findViewById(R.id.textView_Status_Label);
        textViewStatusLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewStatusLabel.getText().toString().trim()));
        editTextDescription = (CustomEditText) view.findViewById(R.id.editText_Description);
        // The description box is not clickable; its full text is reached through the read-more
        // link wired in initReadMore.
        editTextDescription.setClickable(false);
        textViewApprovedOnDate = (CustomTextView) view.findViewById(R.id.textView_ApprovedOn_Value);

        customTextViewLocation = (CustomTextView) view.findViewById(R.id.textView_Location);
        customEditTextLocationDetails = (CustomEditText) view.findViewById(R.id.editText_LocationDetails);
        // Location clicks are routed to this fragment's onClick, which opens the location picker.
        customTextViewLocation.setOnClickListener(this);

        String savedLocationName = updateQualityInternalObservationModel.getLocationName();
        // The raised-by value comes from a static field on Constants, not from the model, and is
        // set again each time the tab is shown.
        textView_Raised_By_Value.setText(Constants.isRaisedbyName);

        // After this block the model's location name is never empty: a missing name becomes the
        // placeholder text with location id "0", and a saved name is written back with its
        // existing id.
        if (TextUtils.isEmpty(savedLocationName))
        {
            customTextViewLocation.setText("Select Location");
            updateQualityInternalObservationModel.setLocationID("0");
            updateQualityInternalObservationModel.setLocationName("Select Location");
        }
        else
        {
            customTextViewLocation.setText(savedLocationName);
            updateQualityInternalObservationModel.setLocationID(updateQualityInternalObservationModel.getLocationID());
            updateQualityInternalObservationModel.setLocationName(savedLocationName);
        }
        customEditTextLocationDetails.setText(updateQualityInternalObservationModel.getLocationDetails());
        editTextDescription.setText(updateQualityInternalObservationModel.getBestPracticeDescription());
        textViewApprovedBy.setText(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
        textViewApprovedOnDate.setText(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
        Log.d("Location Detail[BP]:-", "" + updateQualityInternalObservationModel.getLocationDetails());

        System.out.println("Is Approver :- " + updateQualityInternalObservationModel.isBestPracticeApprover());

        // Outcome of the checks: a closed inspection whose user is the best-practice approver
        // leaves only the two spinners and the read-more links usable. Every other case disables
        // all controls except the read-more links. A closed observation then disables the spinners
        // again even for the approver, because the second call runs last.
        if (updateQualityInternalObservationModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {

            if (updateQualityInternalObservationModel.isBestPracticeApprover()) {
                disableAllControls(false, rlCardMain, true);
            } else {
                disableAllControls(false, rlCardMain, false);
            }

        } else {
            disableAllControls(false, rlCardMain, false);
        }

        if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Closed")) {
            disableAllControls(false, rlCardMain, false);
        }

        if (spcl_application != null && updateQualityInternalObservationModel != null) {

            System.out.println("========================================= On Create =========================================");
            System.out.println("Best Practice Status Id :- " + updateQualityInternalObservationModel.getBestPracticeStatusId());
            System.out.println("Best Practice Status Name :- " + updateQualityInternalObservationModel.getBestPracticeStatusName());
        }

        // Finds the first level whose name equals the saved one, ignoring case; any exception
        // while comparing an entry is printed and the loop moves on to the next entry.
        if (bestPracticesLevelArrayList != null && bestPracticesLevelArrayList.size() > 0) {

            for (int i = 0; i < bestPracticesLevelArrayList.size(); i++) {
                try {
                    if (updateQualityInternalObservationModel.getBestPracticeLevelName().equalsIgnoreCase(bestPracticesLevelArrayList.get(i).getLevelName())) {
                        selectedLevelPosition = i;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // setSelection fires the level listener, which writes the selected level's name back
            // into the model.
            spinnerLevel.setSelection(selectedLevelPosition);
        }

        if (bestPracticesStatusArrayList != null && bestPracticesStatusArrayList.size() > 0) {

            // Status is picked by fixed ids: id 83 selects position 0, 84 position 1 and 85
            // position 2; any other id leaves the spinner at its default position 0. Each
            // setSelection also fires the status listener, which copies that row's name into the
            // model.
            if (updateQualityInternalObservationModel.getBestPracticeStatusId().equalsIgnoreCase("83") )
            {
                spinnerStatus.setSelection(0);
            }

            if (updateQualityInternalObservationModel.getBestPracticeStatusId().equalsIgnoreCase("84"))
            {
                spinnerStatus.setSelection(1);
            }

            if (updateQualityInternalObservationModel.getBestPracticeStatusId().equalsIgnoreCase("85"))
            {
                spinnerStatus.setSelection(2);
            }


        }

        // These print positions 0 to 2 only when at least three status rows are loaded.
        if (bestPracticesStatusArrayList.size() > 2) {
        System.out.println("Status_Name:: " + bestPracticesStatusArrayList.get(0).getStatusName());
        System.out.println("Status_Name1:: " + bestPracticesStatusArrayList.get(1).getStatusName());
        System.out.println("Status_Name2:: " + bestPracticesStatusArrayList.get(2).getStatusName());
        }

        // globalTheme returns a colour string that Color.parseColor turns into an int; parseColor
        // throws IllegalArgumentException for a string it cannot read, so both links and the date
        // icon depend on that value.
        colorTheme = spcl_universalFunctions.globalTheme();
        txt_read_more_for_LocationDetails.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_other.setTextColor(Color.parseColor(colorTheme));
        // setCompoundDrawableTintList exists only from API level 23, so older devices keep the
        // drawable's own colour.
        if (Build.VERSION.SDK_INT >= 23) {
            textViewApprovedOnDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes both registrations made in onCreateView so neither shared model keeps notifying
        // this fragment after its view is destroyed.
        updateQualityInternalObservationModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }




    /**
     * Assigned in initReadMore, which onCreateView calls before it sets the link's colour or
     * disableAllControls re-enables it.
     */
    private TextView txt_read_more_for_LocationDetails;
    /**
     * Both links open a full-screen ReadMoreDialog with a title and the field's text; the text is
     * read when the link is clicked, so the dialog shows the field's current contents rather than
     * the value loaded at creation.
     */
    private void initReadMore(View view) {
        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", customEditTextLocationDetails.getText().toString());
                bundle.putString("Title", "Location Details");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });
        txt_read_more_other = (TextView) view.findViewById(R.id.txt_read_more_other);
        txt_read_more_other.setVisibility(View.VISIBLE);
        txt_read_more_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextDescription.getText().toString());
                bundle.putString("Title", "Description");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });
    }

    private void addStatus() {
        SD_Best_Practices_Status_Details_Model d = new SD_Best_Practices_Status_Details_Model();
        d.setStatusID("1");
        d.setStatusName("Pending Approval");
        bestPracticesStatusArrayList.add(d);

        d = new SD_Best_Practices_Status_Details_Model();
        d.setStatusID("2");
        d.setStatusName("Approved");
        bestPracticesStatusArrayList.add(d);

        d = new SD_Best_Practices_Status_Details_Model();
        d.setStatusID("3");
        d.setStatusName("Rejected");
        bestPracticesStatusArrayList.add(d);


    }

    /**
     * Only the location field is handled. If its text equals the "none" label a no-records toast
     * is shown; otherwise the picker opens with the project id and the selection flag.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.textView_Location:
                if(!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label)))
                {
                    SelectLocationFlag =  true;
                    Bundle bundle = new Bundle();
                    bundle.putString("projectID",updateQualityInternalObservationModel.getProjectID());
                    bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(bundle);
                    // Request code 103 ties the picker's result to the matching case in
                    // onActivityResult; the two values must stay equal.
                    locationListFragment.setTargetFragment(this, 103);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL,R.style.MyTheme);
                    locationListFragment.show(getFragmentManager(), "Select Location");

                }
                else
                {
                    new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_records_found));
                }
        }
    }

    /**
     * Handles the location picker result. An empty name shows the placeholder and sets location id
     * "0", otherwise the returned name and id are used. In both cases the model's location name
     * receives the returned name as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 103:

                {

                    if(TextUtils.isEmpty(data.getStringExtra("locationName")))
                    {
                        customTextViewLocation.setText("Select Location");
                        updateQualityInternalObservationModel.setLocationID("0");
                    }
                    else
                    {
                        customTextViewLocation.setText(data.getStringExtra("locationName"));
                        updateQualityInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                    }

                    updateQualityInternalObservationModel.setLocationName(data.getStringExtra("locationName"));
                    SelectLocationFlag = false;

                }
                break;
        }
    }

    /**
     * Called when the tab's visibility changes. Becoming visible reloads the views and spinner
     * positions from the model. Becoming hidden saves the location details and the selected level
     * and status into the model so the shared model holds this tab's state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (spcl_application != null && updateQualityInternalObservationModel != null) {

                customTextViewLocation.setText(updateQualityInternalObservationModel.getLocationName());
                customEditTextLocationDetails.setText(updateQualityInternalObservationModel.getLocationDetails());
                editTextDescription.setText(updateQualityInternalObservationModel.getBestPracticeDescription());
                textViewApprovedBy.setText(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                textViewApprovedOnDate.setText(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                textView_Raised_By_Value.setText(Constants.isRaisedbyName);

                System.out.println("Best Practice Approved By :- " + updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                System.out.println("Best Practice Status Id :- " + updateQualityInternalObservationModel.getBestPracticeStatusId());
                System.out.println("Best Practice Status Name :- " + updateQualityInternalObservationModel.getBestPracticeStatusName());

                // Matching is by name, ignoring case, and the last matching index wins; if no row
                // matches, the position left from an earlier call is reused.
                for (int i = 0 ; i < bestPracticesStatusArrayList.size();i++)
                {
                    if (updateQualityInternalObservationModel.getBestPracticeStatusName().equalsIgnoreCase(bestPracticesStatusArrayList.get(i).getStatusName()))
                    {
                        selectedStatusPosition = i;
                    }
                }
                spinnerStatus.setSelection(selectedStatusPosition);

                // Level lookup works like the status loop above; because it indexes the trimmed
                // list, a saved level of C with levels A, B, C resolves to position 0.
                for (int i = 0 ; i < bestPracticesLevelArrayList.size();i++)
                {
                    if (updateQualityInternalObservationModel.getBestPracticeLevelName().equalsIgnoreCase(bestPracticesLevelArrayList.get(i).getLevelName()))
                    {
                        getSelectedLevelPosition = i;
                    }
                }
                spinnerLevel.setSelection(getSelectedLevelPosition);

                if (updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME))
                {
                    System.out.println("Customer Name :- " + updateQualityInternalObservationModel.getCustomerName());
                    llCustomerName.setVisibility(View.VISIBLE);
                    textViewCustomerName.setText(updateQualityInternalObservationModel.getCustomerName());
                }
                else
                {
                    llCustomerName.setVisibility(View.GONE);
                }


            }
        } else {

            if (spcl_application != null) {
                if (updateQualityInternalObservationModel != null)
                {
                    // Location details are trimmed before saving; the description box is refreshed
                    // from the model here and its text is not saved back.
                    updateQualityInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
                    editTextDescription.setText(updateQualityInternalObservationModel.getBestPracticeDescription());

                    // The branch depends on the database row count, not on the in-memory list.
                    // When rows exist, the level at the spinner's current position supplies both
                    // id and name; for example position 1 of a trimmed list B, C saves C.
                    if (spcl_databaseHandler.getAllBestPracticesLevel().size() > 0)
                    {
                        updateQualityInternalObservationModel.setBestPracticeLevelID(bestPracticesLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelID());
                        updateQualityInternalObservationModel.setBestPracticeLevelName(bestPracticesLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelName());
                    }
                    else
                    {
                        updateQualityInternalObservationModel.setBestPracticeLevelID("");
                        updateQualityInternalObservationModel.setBestPracticeLevelName("");
                    }

                    // Status id and name are taken from the row at the spinner's position; with no
                    // status rows in the database both are cleared to empty strings.
                    if (spcl_databaseHandler.getAllBestPracticesStatus().size() > 0)
                    {
                        updateQualityInternalObservationModel.setBestPracticeStatusId(bestPracticesStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
                        updateQualityInternalObservationModel.setBestPracticeStatusName(bestPracticesStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
                    }
                    else
                    {
                        updateQualityInternalObservationModel.setBestPracticeStatusId("");
                        updateQualityInternalObservationModel.setBestPracticeStatusName("");
                    }

                }
            }
        }

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Walks every descendant of vg recursively, setting its enabled flag and clearing
     * focusability, clickability and any key listener. The spinner and read-more re-enabling runs
     * after the loop so it overrides the walk. Because the method calls itself for each nested
     * group, those final steps run once per group visited.
     */
    public void disableAllControls(boolean enabled, ViewGroup vg, boolean keepSpinnersEnabled) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enabled);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enabled, (ViewGroup) child, keepSpinnersEnabled);
            }
        }
        // Only the spinners are re-enabled for approvers, so they remain the sole editable fields
        // on an otherwise locked tab.
        if (keepSpinnersEnabled) {
            spinnerStatus.setEnabled(true);
            spinnerStatus.setFocusable(true);
            spinnerStatus.setClickable(true);
            spinnerLevel.setEnabled(true);
            spinnerLevel.setFocusable(true);
            spinnerLevel.setClickable(true);
        }
        // The read-more links are always made usable again, so full description and location text
        // can still be viewed while editing is blocked.
        txt_read_more_other.setEnabled(true);
        txt_read_more_other.setClickable(true);
        txt_read_more_for_LocationDetails.setEnabled(true);
        txt_read_more_for_LocationDetails.setClickable(true);
    }
}
