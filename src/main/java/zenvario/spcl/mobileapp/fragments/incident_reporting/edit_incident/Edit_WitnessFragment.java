/*
 * Adds witnesses to an incident that is being edited, on one page of a parent fragment that moves
 * between report sections when the user swipes. An internal (SPCPL) witness is picked from a
 * dialog that returns its id through onActivityResult, while an external witness's name is typed
 * in. saveButtonClick validates the form, writes the witness through SPCL_DatabaseHandler and
 * reloads the list shown on the Existing Witness tab from the database. That list is kept in the
 * static Constants.existingWitnessListFromAPI, which the tab switcher and the count label both
 * read. The fragment registers as an Observer on two application-wide request models in
 * onCreateView and unregisters in onDestroyView; when the update model reports the report as
 * already submitted, the page opens on the existing list with its inputs disabled.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.searchAdapters.Edit_ExistingWitnessAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.IncidentWitnessNameFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SetCountOnOfExistingWitness;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;
import zenvario.spcl.mobileapp.model.incidentReporting.ExistingWitnessList;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.UpdateIncidentReportingRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.IncidentInjuredPersonName;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click handler for the tabs, the save button and the name picker, and receives size
 * changes from Edit_ExistingWitnessAdapter through SetCountOnOfExistingWitness.
 */
public class Edit_WitnessFragment extends Fragment implements Observer ,
        View.OnClickListener, SetCountOnOfExistingWitness {

    private RelativeLayout submitButtonLayout;
    /**
     * Field Declaration starts
     */
    private CustomTextView witnessNameLabel;
    private CustomEditText witnessAddressField, witnessPhoneNumberField, witnessEmployerField, witnessOccupationField;
    /**
     * This instance is created before the fragment is attached; onCreate replaces it with one
     * built from the attached activity, and all later code uses that one.
     */
    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
    private Context context = getActivity();
    private View view;
    private CustomEditText externalNameValue;
    private String witnessNameValue, witnessAddressValue, witnessPhoneNumberValue, witnessEmployerValue;
    private String witnessOccupationValue;
    Button saveIncidentButton;
    private CustomTextView witnessAddressLabel;
    private RelativeLayout mainRelativeLayout;
    private LinearLayout rlCardMainLayout;
    private LinearLayout mainViewLayout;
    private CardView cardView;
    private RelativeLayout previous_button;
    private TextView txtAddWitness, txtExistingWitness;
    private LinearLayout addWitnessLayout, addWitnessLayoutTab, existingWitnessLayoutTab;
    private RelativeLayout existingWitnessLayout;
    private RecyclerView mrecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private Edit_ExistingWitnessAdapter adapter;
    private ArrayList<CauseOfInjuryModel> causeOfInjuryModelArrayList = new ArrayList<>();
    private CustomTextView witnessSectionTitle, submit_button;
    /**
     * Each initializeRecyclerView call replaces this with an empty list, so when saveButtonClick
     * adds a witness and passes the list to addWitnessDetails, it holds only the witness just
     * entered.
     */
    private ArrayList<ExistingWitnessList> existingWitnessList = new ArrayList<>();
    private RadioButton radioSPCPL, radioExternal;
    private LinearLayout linearLayoutExternal, linearLayoutName;
    private RadioGroup witnessType;
    private CustomTextView witnessTypeLabel, externalWitnessNameLabel, externalNameLabel, witnessNameField;
    /**
     * Employee id returned by the name-picker dialog. It stays 0 until a pick is made, keeps the
     * last picked id until another pick, and is forced to 0 when an external witness is saved.
     */
    private int witnessNameId;
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    private String idHSEOfficer = "";
    private String GUID = "";
    private EditText editTextName;
    private LinearLayout witnessAddressLayout, witnessEmployerLayout, witnessOccupationLayout, phoneNumberLayout;
    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    private CustomTextView txtExistingWitnessCount;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ScrollView scrollView;
    private List<ExistingWitnessList> existingWitnessListFromDatabase = new ArrayList<>();
    private long mLastClickTime = 0;
    /**
     * stringWitnessType holds "SPCPL" or "EXTERNAL" and is stored as the type of each saved
     * witness; the radio clicks and the add-tab reset keep it in step with the form.
     */
    private String stringWitnessType,stringName;
    private UpdateIncidentReportingRequestModel updateIncidentReportingRequestModel;
    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;

    public Edit_WitnessFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Rebuilt here because getActivity() now returns the attached activity; onCreateView and
        // initializeUI use this instance.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle mIntent) {
        // Inflate the layout for this fragment
        spcl_universalFunctions.fontTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(requireActivity());
        view = mInflater.inflate(R.layout.fragment_edit_witness, mContainer, false);
        fragmentManager = getFragmentManager();
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_application = (SPCL_Application)getActivity().getApplication();
        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        // Both request models are shared through the application object, so the matching
        // deleteObserver calls in onDestroyView are needed to stop the models holding this
        // fragment after its view is gone.
        incidentReportingCreateRequest.addObserver(this);
        updateIncidentReportingRequestModel = spcl_application.getUpdateIncidentReportingRequestModel();
        updateIncidentReportingRequestModel.addObserver(this);

        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
        editor = sharedPreferences.edit();
        GUID = UUID.randomUUID().toString();

        mainRelativeLayout = (RelativeLayout) view.findViewById(R.id.witnessMainLayout);
        // The same swipe listener is attached to the root, the card and the scroll view, so a
        // horizontal fling that starts over any of them moves to the neighbouring section.
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        rlCardMainLayout = (LinearLayout) view.findViewById(R.id.rlCardMainWitnessLayout);
        rlCardMainLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        scrollView = (ScrollView)view.findViewById(R.id.witnessScrollView);
        scrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Runs last because initializeUI relies on view, scrollView, colorTheme,
        // spcl_databaseHandler and updateIncidentReportingRequestModel already being set.
        initializeUI();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the same two models that onCreateView registered with, before the
        // parent's view teardown.
        incidentReportingCreateRequest.deleteObserver(this);
        updateIncidentReportingRequestModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Looks up the views, applies the theme colour, sets the internal-witness default, loads the
     * stored list and then applies the submitted state. The submitted check runs last so it can
     * override the default tab colours set earlier.
     */
    private void initializeUI() {

        txtExistingWitnessCount = (CustomTextView) view.findViewById(R.id.txt_existing_witness);
        saveIncidentButton = (Button) view.findViewById(R.id.saveIncident);

        addWitnessLayoutTab = (LinearLayout) view.findViewById(R.id.addWitnessTab);
        addWitnessLayoutTab.setOnClickListener(this);
        txtAddWitness = (TextView) view.findViewById(R.id.txt_add_witness);
        existingWitnessLayoutTab = (LinearLayout) view.findViewById(R.id.existingWitnessTab);
        existingWitnessLayoutTab.setOnClickListener(this);
        txtExistingWitness = (TextView) view.findViewById(R.id.txt_existing_witness);

        witnessAddressLabel = (CustomTextView) view.findViewById(R.id.witnessAddressLabel);
        witnessAddressLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(witnessAddressLabel.getText().toString().trim()));
        witnessNameLabel = (CustomTextView) view.findViewById(R.id.witnessNameLabel);
        witnessNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(witnessNameLabel.getText().toString().trim()));

        addWitnessLayout = (LinearLayout) view.findViewById(R.id.addWitnessLayout);
        existingWitnessLayout = (RelativeLayout) view.findViewById(R.id.existingWitnessLayout);

        witnessNameField = (CustomTextView) view.findViewById(R.id.witnessNameText);
        witnessNameField.setHint("Select");
        witnessNameField.setHintTextColor(Color.parseColor("#c2c2c2"));

        witnessAddressField = (CustomEditText) view.findViewById(R.id.witnessAddress);
        witnessPhoneNumberField = (CustomEditText) view.findViewById(R.id.witnessPhoneNumber);
        witnessEmployerField = (CustomEditText) view.findViewById(R.id.witnessEmployer);
        witnessEmployerField.setText("Acme Builders Inc");
        witnessOccupationField = (CustomEditText) view.findViewById(R.id.witnessOccupationText);

        phoneNumberLayout = (LinearLayout) view.findViewById(R.id.phoneNumberLayout);
        radioSPCPL = (RadioButton) view.findViewById(R.id.radioSPCPL);
        radioExternal = (RadioButton) view.findViewById(R.id.radioExternal);

        linearLayoutExternal = (LinearLayout) view.findViewById(R.id.linearLayoutExternal);
        editTextName = (EditText) view.findViewById(R.id.editTextName);
        linearLayoutName = (LinearLayout) view.findViewById(R.id.linearLayoutName);
        linearLayoutName.setOnClickListener(this);

        witnessTypeLabel = (CustomTextView) view.findViewById(R.id.witness_type_label);
        witnessTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(witnessTypeLabel.getText().toString().trim()));
        externalWitnessNameLabel = (CustomTextView) view.findViewById(R.id.externalWitnessNameLabel);
        externalWitnessNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(externalWitnessNameLabel.getText().toString().trim()));
        // externalNameValue and editTextName refer to the same view; saves read the external name
        // through externalNameValue.
        externalNameValue = (CustomEditText) view.findViewById(R.id.editTextName);


        witnessAddressLayout = (LinearLayout) view.findViewById(R.id.witnessAddressLayout);
        witnessEmployerLayout = (LinearLayout) view.findViewById(R.id.witnessAddressLayout);
        witnessOccupationLayout = (LinearLayout) view.findViewById(R.id.witnessAddressLayout);

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
        // globalTheme must return a colour string such as "#RRGGBB".
        radioSPCPL.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radioExternal.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        // DrawableCompat.wrap returns a drawable whose tint can be set through
        // DrawableCompat.setTint, which lets the button background take the theme colour.
        VectorDrawableCompat vectorDrawableInit = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue_witness, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(vectorDrawableInit);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        saveIncidentButton.setBackground(wrappedDrawable);
        saveIncidentButton.setOnClickListener(this);

        witnessNameField.setOnClickListener(this);

        witnessSectionTitle = (CustomTextView) view.findViewById(R.id.witnessSectionTitle);
        witnessSectionTitle.setTextColor(Color.parseColor(colorTheme));

        // Initial tab state: the add tab is drawn as selected in the theme colour with light text,
        // and the existing tab in the fixed inactive colour with dark text.
        addWitnessLayoutTab.setBackgroundColor(Color.parseColor(colorTheme));
        txtAddWitness.setTextColor(Color.parseColor("#FFFFFF"));
        existingWitnessLayoutTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txtExistingWitness.setTextColor(Color.parseColor("#000000"));

        // Loads the stored witnesses and fills the count label before the submitted check below
        // may switch to that tab.
        initializeRecyclerView();

        // The default form is an internal witness: the name is chosen from the dropdown, and the
        // employer is set to the fixed in-house text and locked.
        radioSPCPL.setChecked(true);
        stringWitnessType = "SPCPL";
        linearLayoutName.setVisibility(View.VISIBLE);
        linearLayoutExternal.setVisibility(View.GONE);
        witnessEmployerField.setText("Acme Builders Inc");
        witnessEmployerField.setEnabled(false);

        // Switching to internal clears the free-text fields but leaves witnessNameField and
        // witnessNameId unchanged, so a name picked earlier stays selected.
        radioSPCPL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stringWitnessType = "SPCPL";
                linearLayoutName.setVisibility(View.VISIBLE);
                linearLayoutExternal.setVisibility(View.GONE);
                witnessEmployerField.setText("Acme Builders Inc");
                witnessEmployerField.setEnabled(false);

                witnessAddressField.setText("");
                witnessPhoneNumberField.setText("");
                witnessOccupationField.setText("");
            }
        });
        // Switching to external makes the employer editable and clears every field, including the
        // picked name. witnessNameId is not cleared here, but saving an external witness sets it
        // to 0.
        radioExternal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stringWitnessType = "EXTERNAL";
                linearLayoutExternal.setVisibility(View.VISIBLE);
                linearLayoutName.setVisibility(View.GONE);
                witnessEmployerField.setHint("Employer");
                witnessEmployerField.setText("");
                witnessEmployerField.setEnabled(true);

                witnessNameField.setText("");
                witnessAddressField.setText("");
                witnessPhoneNumberField.setText("");
                witnessEmployerField.setText("");
                witnessOccupationField.setText("");

            }
        });
        // Runs after the defaults are set, so a submitted report ends on the existing tab with its
        // inputs locked.
        setValueOnViewFromAPI();
    }

    /**
     * When isGetAPIIsSubmittedFlagValue is true, the page becomes view-only: the existing list is
     * shown, the add tab stops taking clicks, and the name, address, phone, employer and
     * occupation inputs are disabled. When it is false, nothing changes.
     */
    private void setValueOnViewFromAPI() {
        if (updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {
            addWitnessLayout.setVisibility(View.GONE);
            existingWitnessLayout.setVisibility(View.VISIBLE);

            VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
            Drawable wrappedDrawable1 = DrawableCompat.wrap(vectorDrawable);
            DrawableCompat.setTint(wrappedDrawable1, Color.parseColor(colorTheme));

            existingWitnessLayoutTab.setBackground(wrappedDrawable1);
            addWitnessLayoutTab.setBackgroundColor(Color.parseColor("#EAE9E9"));

            txtExistingWitness.setTextColor(Color.parseColor("#FFFFFF"));
            txtAddWitness.setTextColor(Color.parseColor("#000000"));

            // Only the add tab is made unclickable; the existing tab keeps its listener.
            addWitnessLayoutTab.setClickable(false);

            witnessNameField.setEnabled(false);
            linearLayoutName.setEnabled(false);
            linearLayoutExternal.setEnabled(false);
            externalWitnessNameLabel.setEnabled(false);
            editTextName.setEnabled(false);
            witnessAddressLayout.setEnabled(false);
            witnessAddressField.setEnabled(false);
            phoneNumberLayout.setEnabled(false);
            witnessPhoneNumberField.setEnabled(false);
            witnessEmployerLayout.setEnabled(false);
            witnessEmployerField.setEnabled(false);
            witnessOccupationField.setEnabled(false);
        }
    }

    /**
     * Reloads the witnesses from the database into the static
     * Constants.existingWitnessListFromAPI, builds a fresh adapter over that list and rewrites the
     * count label. saveButtonClick and setExistingWitnessCount both call this to show changes.
     */
    private void initializeRecyclerView() {
        existingWitnessList = new ArrayList<ExistingWitnessList>();
        Constants.existingWitnessListFromAPI = spcl_databaseHandler.getWitnessesFromDB() ;
        // With reverseLayout set to true, item 0 is drawn at the bottom and the last item at the
        // top.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        mrecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_existing_witness);

        // The adapter receives this fragment as its SetCountOnOfExistingWitness callback, which
        // leads back to setExistingWitnessCount.
        adapter = new Edit_ExistingWitnessAdapter(Constants.existingWitnessListFromAPI, getActivity(), Edit_WitnessFragment.this);
        mrecyclerView.setLayoutManager(mLayoutManager);
        mrecyclerView.setAdapter(adapter);

        scrollView.smoothScrollTo(0, 0);
        // With three stored witnesses, the label reads "Existing Witness ( 3 )".
        txtExistingWitnessCount.setText("Existing Witness ( " + Constants.existingWitnessListFromAPI.size() + " )");
    }

    /**
     * Stops quick repeated taps from opening the picker twice; it is cleared when the picker opens
     * and set back 500 ms later by makeBottomSheetTrue.
     */
    private Boolean openBottomSheet = true;

    /**
     * Shows IncidentWitnessNameFragment as a dialog; the target fragment and request code 104
     * route its result to onActivityResult below.
     */
    private void selectWitnessNameDropdown() {

        if (openBottomSheet) {
            openBottomSheet = false;
            Bundle dialogListningView = new Bundle();
            dialogListningView.putString("title", "Injured Employee");
            IncidentWitnessNameFragment edit_witnessNameFragment = new IncidentWitnessNameFragment();
            edit_witnessNameFragment.setTargetFragment(this, 104);
            edit_witnessNameFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            edit_witnessNameFragment.show(fragmentManager, "Select Injured Employee");
            makeBottomSheetTrue();
        }
    }

    /**
     * The parent fragment must implement both SwitchToNextFragment and SwitchToPreviousFragment,
     * or attaching throws ClassCastException; this is what the swipe handlers rely on.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment handles switching between the report pages
        if (!(getParentFragment() instanceof SwitchToNextFragment)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement SwitchToNextFragment");
        } else {
            switchToNextFragment = (SwitchToNextFragment) getParentFragment();
        }
        if (!(getParentFragment() instanceof SwitchToPreviousFragment)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement SwitchToPreviousFragment");
        } else {
            switchToPreviousFragment = (SwitchToPreviousFragment) getParentFragment();
        }
    }

    /**
     * A left swipe moves straight to the next section; no form field is checked first.
     */
    private void ValidationCheckOnLeftSwipe() {
        switchToNextFragment.SwitchToNextFragment();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {

            case R.id.addWitnessTab:
                clickOnAddWitnessTab();
                break;
            case R.id.existingWitnessTab:
                // With no stored witnesses there is nothing to list, so tapping the existing tab
                // opens the add form instead.
                if (Constants.existingWitnessListFromAPI.size() == 0) {
                    clickOnAddWitnessTab();
                } else {
                    clickOnExistingWitnessTab();
                }
                break;
            case R.id.saveIncident:
                // The employer is written again for an internal witness because a previous save
                // cleared the field, and the value saved must be the fixed in-house employer.
                if (radioSPCPL.isChecked()) {
                    witnessNameValue = witnessNameField.getText().toString();
                    witnessEmployerField.setText("Acme Builders Inc");
                    witnessEmployerField.setEnabled(false);
                    witnessEmployerValue = witnessEmployerField.getText().toString();
                }
                if (radioExternal.isChecked()) {
                    // An external witness has no employee id, so 0 replaces any id left over from
                    // an earlier pick.
                    witnessNameId = 0;
                    witnessNameValue = externalNameValue.getText().toString();
                    witnessEmployerValue = witnessEmployerField.getText().toString();
                }
                saveButtonClick();
                break;
            case R.id.linearLayoutName:
            // Both the name row and the name label open the same picker.
            case R.id.witnessNameText:
                selectWitnessNameDropdown();
                break;
        }
    }

    /**
     * Selects the add tab: it tints that tab, greys the other, resets the form to an internal
     * witness with the fixed employer and shows the add form. Text in the other fields is left as
     * it was.
     */
    private void clickOnAddWitnessTab() {
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(vectorDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        addWitnessLayoutTab.setBackground(wrappedDrawable);
        existingWitnessLayoutTab.setBackgroundColor(Color.parseColor("#EAE9E9"));

        txtAddWitness.setTextColor(Color.parseColor("#FFFFFF"));
        txtExistingWitness.setTextColor(Color.parseColor("#000000"));

        radioSPCPL.setChecked(true);
        radioExternal.setChecked(false);
        stringWitnessType = "SPCPL";
        addWitnessLayout.setVisibility(View.VISIBLE);
        existingWitnessLayout.setVisibility(View.GONE);

        witnessEmployerField.setText("Acme Builders Inc");
        witnessEmployerField.setEnabled(false);

        linearLayoutName.setVisibility(View.VISIBLE);
        linearLayoutExternal.setVisibility(View.GONE);
    }

    /**
     * Selects the existing tab and shows the list. The radio buttons are reset to internal, but
     * stringWitnessType and the employer field are left unchanged.
     */
    private void clickOnExistingWitnessTab() {

        VectorDrawableCompat vectorDrawable1 = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        Drawable wrappedDrawable1 = DrawableCompat.wrap(vectorDrawable1);
        DrawableCompat.setTint(wrappedDrawable1, Color.parseColor(colorTheme));

        existingWitnessLayoutTab.setBackground(wrappedDrawable1);
        addWitnessLayoutTab.setBackgroundColor(Color.parseColor("#EAE9E9"));

        txtExistingWitness.setTextColor(Color.parseColor("#FFFFFF"));
        txtAddWitness.setTextColor(Color.parseColor("#000000"));

        radioSPCPL.setChecked(true);
        radioExternal.setChecked(false);

        addWitnessLayout.setVisibility(View.GONE);
        existingWitnessLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables the picker after 500 ms on the thread that created the Handler, which is the main
     * thread here because this runs from a click.
     */
    private void makeBottomSheetTrue() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openBottomSheet = true;
            }
        }, 500);
    }

    /**
     * Name and address are required; the phone number is optional but, when given, must be exactly
     * ten digits. On success, the witness is stored with spectator id 0 and isNew "true", the
     * inputs are cleared, the list is reloaded and the existing tab is shown. On failure, a toast
     * names the problem and nothing is stored.
     */
    private void saveButtonClick() {
        ExistingWitnessList existingWitnessListObject = new ExistingWitnessList();
        witnessAddressValue  = witnessAddressField.getText().toString();
        witnessPhoneNumberValue = witnessPhoneNumberField.getText().toString();
        witnessOccupationValue = witnessOccupationField.getText().toString();

        // validateField short-circuits, so an empty name shows only the name message even when the
        // address is also empty.
        if(validateField(witnessNameValue,"Witness Name is required field") && validateField(witnessAddressValue,"Witness Address is required field")) {
            // For example, "9876543210" passes and is saved, "98765 43210" fails the check and
            // nothing is saved, and an empty phone skips the check and takes the else branch.
            if (witnessPhoneNumberValue.length() > 0) {
                if (validateFieldForNumber(witnessPhoneNumberValue, "Please enter valid phone no")) {
                    existingWitnessListObject.setSpectatorId(0);
                    existingWitnessListObject.setWitnessNameId(witnessNameId);
                    existingWitnessListObject.setWitnessType(stringWitnessType);
                    existingWitnessListObject.setExternalWitness(witnessNameValue);

                    existingWitnessListObject.setWitnessAddress(witnessAddressValue);
                    existingWitnessListObject.setWitnessPhoneNumber(witnessPhoneNumberValue);
                    existingWitnessListObject.setWitnessEmployer(witnessEmployerValue);
                    existingWitnessListObject.setWitnessOccupation(witnessOccupationValue);
                    existingWitnessListObject.setIsNew("true");

                    // addWitnessDetails receives a list holding only this witness, because
                    // initializeRecyclerView last replaced it with an empty one.
                    existingWitnessList.add(existingWitnessListObject);

                    spcl_databaseHandler.addWitnessDetails(existingWitnessList);

                    externalNameValue.setText("");
                    witnessNameField.setText("");
                    witnessAddressField.setText("");
                    witnessPhoneNumberField.setText("");
                    witnessEmployerField.setText("");
                    witnessOccupationField.setText("");

                    // Reloading replaces existingWitnessList again and refreshes the adapter and
                    // the count from the database, so the new row appears.
                    initializeRecyclerView();

                    addWitnessLayout.setVisibility(View.GONE);
                    existingWitnessLayout.setVisibility(View.VISIBLE);
                    addWitnessLayoutTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
                    txtAddWitness.setTextColor(Color.parseColor("#000000"));
                    // Here the selected existing tab gets a flat theme colour rather than the
                    // tinted drawable used by clickOnExistingWitnessTab.
                    existingWitnessLayoutTab.setBackgroundColor(Color.parseColor(colorTheme));
                    txtExistingWitness.setTextColor(Color.parseColor("#FFFFFF"));

                }
            }
                else{
                    // Performs the same save steps as above for a witness with no phone number,
                    // which is stored as an empty string.
                    existingWitnessListObject.setSpectatorId(0);
                    existingWitnessListObject.setWitnessNameId(witnessNameId);
                    existingWitnessListObject.setWitnessType(stringWitnessType);
                    existingWitnessListObject.setExternalWitness(witnessNameValue);

                    existingWitnessListObject.setWitnessAddress(witnessAddressValue);
                    existingWitnessListObject.setWitnessPhoneNumber(witnessPhoneNumberValue);
                    existingWitnessListObject.setWitnessEmployer(witnessEmployerValue);
                    existingWitnessListObject.setWitnessOccupation(witnessOccupationValue);
                    existingWitnessListObject.setIsNew("true");

                    existingWitnessList.add(existingWitnessListObject);

                    spcl_databaseHandler.addWitnessDetails(existingWitnessList);

                    externalNameValue.setText("");
                    witnessNameField.setText("");
                    witnessAddressField.setText("");
                    witnessPhoneNumberField.setText("");
                    witnessEmployerField.setText("");
                    witnessOccupationField.setText("");

                    initializeRecyclerView();

                    addWitnessLayout.setVisibility(View.GONE);
                    existingWitnessLayout.setVisibility(View.VISIBLE);
                    addWitnessLayoutTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
                    txtAddWitness.setTextColor(Color.parseColor("#000000"));
                    existingWitnessLayoutTab.setBackgroundColor(Color.parseColor(colorTheme));
                    txtExistingWitness.setTextColor(Color.parseColor("#FFFFFF"));

                }
            }
        }

    /**
     * Returns false and shows msg for a null or empty value; a value made only of spaces counts as
     * filled because it is not trimmed.
     */
    private boolean validateField(String value,String msg) {
             if(null == value || value.isEmpty()){
            (new GlobalToast()).showToastMessage(getActivity(), msg);
            return false;
        }
        return true;
    }
    /**
     * String.matches must match the whole value, so only exactly ten ASCII digits pass;
     * "+919876543210", with its plus sign and twelve digits, fails. Callers pass a non-null value.
     */
    private boolean validateFieldForNumber(String value,String msg) {
        if(!value.matches("[0-9]{10}"))
        {
            (new GlobalToast()).showToastMessage(getActivity(), msg);
            return false;
        }
        return true;
    }

    /**
     * Handles the picker result for request code 104; other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104) {
            // An empty employeeID clears the label text so the "Select" hint shows again.
            // witnessNameId keeps whatever id was picked before.
            if (TextUtils.isEmpty(data.getStringExtra("employeeID"))) {
                witnessNameField.setText("");
            } else {
                witnessNameField.setText(data.getStringExtra("employeeName"));
                Log.d("witnessNameId",data.getStringExtra("employeeID"));
                // parseInt requires the id to be a decimal integer string. The selected name is
                // then posted on the default EventBus as IncidentInjuredPersonName for any
                // subscribers.
                witnessNameId = Integer.parseInt(data.getStringExtra("employeeID"));
                EventBus.getDefault().post(new IncidentInjuredPersonName(data.getStringExtra("employeeName")));
            }
        }
    }

    /**
     * Observer callback for both request models; changes to them leave this page unchanged.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Last size reported by the adapter; it is read only right after being set.
     */
    private int listSize;
    /**
     * Called by the adapter with the current size. The list is reloaded from the database, and a
     * size of 0 switches to the add tab because there is nothing to list.
     */
    @Override
    public void setExistingWitnessCount(int size) {
        this.listSize  = size;
        initializeRecyclerView();
        if(listSize == 0)
        {
            clickOnAddWitnessTab();
        }
    }

    /**
     * Turns horizontal flings into section changes through the parent fragment; short or mostly
     * vertical flings trigger nothing.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Distances are in pixels and velocities in pixels per second, as GestureDetector
             * reports them. A fling counts only if it moves more than 100 px sideways, more
             * sideways than vertically, and faster than 100 px/s.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes onTouchEvent report the gesture as
                // handled, so the view keeps delivering the later events that a fling needs.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // GestureDetector can pass a null start event; the fling is ignored in that case.
                if (e1 == null || e2 == null)
                    return false;

                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // Example: a fling from x 300 to x 120, with y moving 40 and velocityX of -800,
                // gives distanceX -180. That is larger than 40 and than 100, and the speed is over
                // 100, so onSwipeLeft runs and the next section opens.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0) {
                        onSwipeRight();
                        Log.d("onSwipeRight", "onSwipeRight");
                    } else {
                        onSwipeLeft();
                        Log.d("onSwipeRight", "onSwipeLeft");
                    }
                    result = true;
                }
                return result;
            }
        }

        /**
         * A right swipe goes back a section; the null check covers the case where the reference
         * has not been set.
         */
        public void onSwipeRight() {
            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.SwitchToPreviousFragment();
            }
        }

        public void onSwipeLeft() {
            ValidationCheckOnLeftSwipe();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector alone decides the return value: true for down events and for recognised
            // flings.
            return gestureDetector.onTouchEvent(event);
        }
    }
}
