/*
 * Shows and edits the root-cause section of an existing quality internal observation: construction
 * activity, defect, probable root cause with its description or "Other" text, sub activity,
 * location and location details. onCreateView fills the views from the shared
 * UpdateQualityInternalObservationModel held by SPCL_Application. It then enables or greys out
 * controls from Constants.isRaisedBy, Constants.isActionBy, the nc_form argument and the
 * observation status. Tapping the activity, defect, root-cause or location fields opens a picker
 * dialog targeted at this fragment with request codes 106, 105, 107 and 103, and onActivityResult
 * writes each pick back into the views and the model. When the page is hidden, setUserVisibleHint
 * copies the view text into the model, and when it is shown again it copies the model back into
 * the views.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_WalkRootCauseAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.ConstructionActivityListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.DefectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProdableRootCause1;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements OnClickListener for the picker fields and Observer so it can register with the two
 * models; its update callback is empty, so data moves only through direct reads and writes on the
 * model.
 */
public class Update_Quality_Internal_Observation_RootCause_Fragment extends Fragment implements View.OnClickListener,Observer
{

    private RelativeLayout probable_rootCause_RV;
    private Context context = getActivity();
    private SPCL_Application spcl_application;
    private SD_WalkRootCauseAdapter sd_walkRootCauseAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<RootCauseDetails> rootCauseArrayList = new ArrayList<RootCauseDetails>();
    /**
     * Only selectedPosition is written, by the spinner listener; selectedRootCausePosition keeps
     * Java's default 0 and is the value setUserVisibleHint passes to the spinner.
     */
    private int selectedRootCausePosition, selectedPosition = 0;
    private Spinner spinnerRootCauses;
    private LinearLayout rlCardMain,rlOtherRootCause,rlLocation,rlLocationDetails;
    private TextInputEditText editTextOtherRootCause,editTextDefectDescription;
    /**
     * Static, so the values outlive this fragment instance and other classes can read them; each
     * is set to true when a construction activity or a defect is picked in onActivityResult and is
     * not reset anywhere in this class.
     */
    public static boolean constrActFlag, defectIDFlag;
    private FragmentManager fragmentManager;
    private CreateQualityInspectionModel createQualityInspectionModel;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    /**
     * Local copy of the model's construction activity ID, sent as "constrActIDSelected" to the
     * defect and root-cause pickers; it is cleared only by reassigning it from the model or from a
     * picker result.
     */
    private String constructionActivityId = "";
    private TextView textViewDefect,textViewRootCauseLabel,textViewDescriptionLabel,textViewConstructionActivityLabel,textViewtextViewDefectValue,textViewCustomerName,textViewCustomerNameLabel;
    private TextView textViewTypeLabel,textViewConstructionActivity;
    CustomTextView textView_Defect_Label;
    private LinearLayout rlRooCauseDescription,llCustomerName;
    private TextView probable_root_cause_TV, txt_read_more, txt_read_more_other_root, txt_read_more_other_root_description, txt_read_more_sub, txt_read_more_for_LocationDetails;
    private TextInputEditText editTextRootCauseDescription, editText_SubActivity,customEditTextLocationDetails;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Root of the inflated layout; initializeUI looks up every view through this field, so it must
     * be assigned before initializeUI runs.
     */
    private View view;
    /**
     * Used as the fragment tag when the location picker dialog is shown.
     */
    private static final String SELECT_LOCATION = "Select Location";
    /**
     * Set to true just before the location picker opens and passed to it as "selecteLocationfalg";
     * set back to false when request 103 returns.
     */
    boolean SelectLocationFlag = false;
    /**
     * elapsedRealtime of the last accepted picker tap; the activity, defect and root-cause cases
     * drop any tap that comes within 1000 ms of it.
     */
    private long mLastClickTime = 0;
    /**
     * Local copy of the model's defect ID, sent to the root-cause picker as
     * "defectIDForSelection"; picking a new activity clears it to "".
     */
    private String DefectId = "";
    /**
     * Read from the fragment arguments; when true, every field is re-enabled after the role checks
     * in onCreateView.
     */
    boolean nc_form = false;
    private CustomTextView customTextViewLocation;
    private LinearLayout rlSubActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observation_root_cause, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both models are shared objects owned by the application, so the same data survives
        // across the pages that edit one observation; the observers added here are removed in
        // onDestroyView so the models stop holding this fragment.
        updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);
        createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
        createQualityInspectionModel.addObserver(this);
        // getArguments() must be non-null here; Bundle.getBoolean returns false when the "nc_form"
        // key is absent.
        nc_form = getArguments().getBoolean("nc_form");

        //initializeUI  method for initializing global variables
        initializeUI();

        rlSubActivity = view.findViewById(R.id.rlSubActivity);
        rlSubActivity.setVisibility(View.VISIBLE);
        editText_SubActivity = view.findViewById(R.id.editText_SubActivity);
        customTextViewLocation = view.findViewById(R.id.textView_Location);
        customTextViewLocation.setOnClickListener(this);

        // Hiding the location rows for SWN types before the visibility checks below means their
        // prefill is skipped for those observations.
        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SWN")||updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Stop Work Notification (SWN)"))
        {
            rlLocation.setVisibility(View.GONE);
            rlLocationDetails.setVisibility(View.GONE);
        }

        // With an empty stored name, the placeholder "Select Location" and ID "0" are written into
        // the model, so the later save sees a defined default instead of an empty value.
        if (rlLocation.getVisibility() == View.VISIBLE)
        {
            String locationName = updateQualityInternalObservationModel.getLocationName();
            if (TextUtils.isEmpty(locationName))
            {
                customTextViewLocation.setText("Select Location");
                updateQualityInternalObservationModel.setLocationID("0");
                updateQualityInternalObservationModel.setLocationName("Select Location");
            }
            else
            {
                customTextViewLocation.setText(locationName);
                updateQualityInternalObservationModel.setLocationID(updateQualityInternalObservationModel.getLocationID());
                updateQualityInternalObservationModel.setLocationName(updateQualityInternalObservationModel.getLocationName());
            }
        }
        if(rlLocationDetails.getVisibility() == View.VISIBLE)
        {
            customEditTextLocationDetails.setText(updateQualityInternalObservationModel.getLocationDetails());
        }
        // Copies every stored field into its view and keeps the activity and defect IDs locally,
        // so the pickers opened from onClick receive the current values.
        if (spcl_application != null && updateQualityInternalObservationModel != null)
        {
            textViewConstructionActivity.setText(updateQualityInternalObservationModel.getConstructionActivityName());
            textViewtextViewDefectValue.setText(updateQualityInternalObservationModel.getDefectName());
            editTextDefectDescription.setText(updateQualityInternalObservationModel.getObservationDescription());
            editText_SubActivity.setText(updateQualityInternalObservationModel.getSubActivity());
            editTextOtherRootCause.setText(updateQualityInternalObservationModel.getOtherRootCause());
            editTextRootCauseDescription.setText(updateQualityInternalObservationModel.getRootCauseDescription());
            probable_root_cause_TV.setText(updateQualityInternalObservationModel.getRootCauseName());
            constructionActivityId = updateQualityInternalObservationModel.getConstructionActivityID();
            DefectId = updateQualityInternalObservationModel.getDefectId();

            // Constants.isRootCauseDescription gets the "Other" text when it is set, otherwise the
            // chosen cause's description; for example other = "Poor curing" gives "Poor curing",
            // while other = "" and description = "Shutter gap" gives "Shutter gap".
            // getOtherRootCause must be non-null or this call throws.
            if (!updateQualityInternalObservationModel.getOtherRootCause().equalsIgnoreCase(""))
            {
                Constants.isRootCauseDescription = updateQualityInternalObservationModel.getOtherRootCause();
            }
            else
            {
                Constants.isRootCauseDescription = updateQualityInternalObservationModel.getRootCauseDescription();
            }
            // Stored statically on the application; setUserVisibleHint(false) reads it to decide
            // whether the "Other" text is kept or cleared.
            SPCL_Application.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
        }

        // Raised-by users get the pickers, location details, root-cause texts and sub activity
        // disabled, while the defect description stays clickable and editable.
        if(Constants.isRaisedBy)
        {
            customTextViewLocation.setClickable(false);
            customTextViewLocation.setEnabled(false);
            customEditTextLocationDetails.setClickable(false);
            customEditTextLocationDetails.setEnabled(false);
            customEditTextLocationDetails.setFocusableInTouchMode(false);
            textViewConstructionActivity.setClickable(false);
            textViewConstructionActivity.setEnabled(false);
            textViewDefect.setClickable(false);
            textViewDefect.setEnabled(false);
            probable_root_cause_TV.setClickable(false);
            probable_root_cause_TV.setEnabled(false);
            editTextRootCauseDescription.setClickable(false);
            editTextRootCauseDescription.setEnabled(false);
            editTextRootCauseDescription.setFocusableInTouchMode(false);
            editTextOtherRootCause.setClickable(false);
            editTextOtherRootCause.setEnabled(false);
            editTextOtherRootCause.setFocusableInTouchMode(false);
            editTextDefectDescription.setClickable(true);
            editTextDefectDescription.setFocusableInTouchMode(true);
            probable_rootCause_RV.setEnabled(false);
            probable_rootCause_RV.setClickable(false);
            editText_SubActivity.setClickable(false);
            editText_SubActivity.setEnabled(false);
            editText_SubActivity.setFocusableInTouchMode(false);
        }

        else if (Constants.isActionBy)
        {
            // Action-by users only lose clickability and focus, and the views stay enabled, so
            // they look normal but cannot be tapped or typed into; unlike the raised-by branch,
            // the defect description is locked too.
            customTextViewLocation.setClickable(false);
            customEditTextLocationDetails.setClickable(false);
            customEditTextLocationDetails.setFocusableInTouchMode(false);
            textViewConstructionActivity.setClickable(false);
            textViewDefect.setClickable(false);
            probable_root_cause_TV.setClickable(false);
            editTextRootCauseDescription.setClickable(false);
            editTextRootCauseDescription.setFocusableInTouchMode(false);
            editTextOtherRootCause.setClickable(false);
            probable_rootCause_RV.setClickable(false);
            editTextOtherRootCause.setFocusableInTouchMode(false);
            editTextDefectDescription.setClickable(false);
            editTextDefectDescription.setFocusableInTouchMode(false);
            editText_SubActivity.setClickable(false);
            editText_SubActivity.setFocusableInTouchMode(false);
        }
        // Must run before any disableAllControls call below, because that method re-enables the
        // read-more links through these fields and would throw if they were still null.
        initReadmoe(view);
        // Runs after the role branches so it overrides them; the closed-status branch is an else
        // of this one, so a closed observation opened as an NC form stays editable here.
        if (nc_form)
        {
            customTextViewLocation.setClickable(true);
            customTextViewLocation.setEnabled(true);
            customEditTextLocationDetails.setClickable(true);
            customEditTextLocationDetails.setEnabled(true);
            customEditTextLocationDetails.setFocusableInTouchMode(true);
            textViewConstructionActivity.setClickable(true);
            textViewConstructionActivity.setEnabled(true);
            textViewDefect.setClickable(true);
            textViewDefect.setEnabled(true);
            probable_root_cause_TV.setClickable(true);
            probable_root_cause_TV.setEnabled(true);
            editTextRootCauseDescription.setClickable(true);
            editTextRootCauseDescription.setEnabled(true);
            editTextRootCauseDescription.setFocusableInTouchMode(true);
            editTextOtherRootCause.setClickable(true);
            editTextOtherRootCause.setEnabled(true);
            editTextOtherRootCause.setFocusableInTouchMode(true);
            editTextDefectDescription.setClickable(true);
            probable_rootCause_RV.setEnabled(true);
            probable_rootCause_RV.setClickable(true);
            editText_SubActivity.setClickable(true);
            editText_SubActivity.setEnabled(true);
            editText_SubActivity.setFocusableInTouchMode(true);
        } else if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Closed")) {
            // Closed observations have every control in the card disabled, and three text fields
            // are greyed, since disabling alone leaves their text colour unchanged.
            disableAllControls(false, rlCardMain);
            editText_SubActivity.setTextColor(getResources().getColor(R.color.lightgray02));
            editTextDefectDescription.setTextColor(getResources().getColor(R.color.lightgray02));
            editTextRootCauseDescription.setTextColor(getResources().getColor(R.color.lightgray02));
        }
        else if(updateQualityInternalObservationModel.getInspectionStatusName().equalsIgnoreCase("Open"))
        {
            // Open inspections change nothing beyond the role settings above; this branch only
            // logs.
            Log.e("RootCause","Enablity_Button");
        }

        // Runs last, so a user who is neither raiser nor action owner gets every control disabled,
        // even if nc_form re-enabled them above.
        if (!Constants.isRaisedBy && !Constants.isActionBy)
        {
            disableAllControls(false, rlCardMain);
            editText_SubActivity.setTextColor(getResources().getColor(R.color.lightgray02));
            editTextDefectDescription.setTextColor(getResources().getColor(R.color.lightgray02));
            editTextRootCauseDescription.setTextColor(getResources().getColor(R.color.lightgray02));
        }
        // A second SWN check based on Constants.escalation_option; it runs after the prefill, so
        // any location values already written to the model remain there.
        if (Constants.escalation_option.equals("SWN"))
        {
            rlLocation.setVisibility(View.GONE);
            rlLocationDetails.setVisibility(View.GONE);
        }

        // The theme string goes to Color.parseColor, which accepts forms such as "#RRGGBB" and
        // throws IllegalArgumentException for text it cannot parse.
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_read_more.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_other_root.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_other_root_description.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_sub.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_for_LocationDetails.setTextColor(Color.parseColor(colorTheme));

        return view;
    }

    @Override
    public void onDestroyView()
    {
        // Pairs with the addObserver calls in onCreateView.
        updateQualityInternalObservationModel.deleteObserver(this);
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Each read-more link opens a ReadMoreDialog holding the full text of one field and a title;
     * the text is read at tap time, so it shows unsaved edits as well.
     */
    private void initReadmoe(View view) {
        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreFragment = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("text", customEditTextLocationDetails.getText().toString());
                args.putString("Title", "Location Details");
                readMoreFragment.setArguments(args);
                readMoreFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreFragment.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more = (TextView) view.findViewById(R.id.txt_read_more);
        txt_read_more.setVisibility(View.VISIBLE);
        txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReadMoreDialog readMoreFragment = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("text", editTextDefectDescription.getText().toString());
                args.putString("Title", "Defect Description");
                readMoreFragment.setArguments(args);
                readMoreFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreFragment.show(getFragmentManager(), " Check");

            }
        });
        txt_read_more_other_root = (TextView) view.findViewById(R.id.txt_read_more_other_root);
        txt_read_more_other_root.setVisibility(View.VISIBLE);
        txt_read_more_other_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReadMoreDialog readMoreFragment = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("text", editTextOtherRootCause.getText().toString());
                // Uses the same title as the description link below, so the two dialogs are told
                // apart only by their text.
                args.putString("Title", "Probable Root Cause \u2013 Description");
                readMoreFragment.setArguments(args);
                readMoreFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreFragment.show(getFragmentManager(), " Check");

            }
        });

        txt_read_more_other_root_description = (TextView) view.findViewById(R.id.txt_read_more_other_root_description);
        txt_read_more_other_root_description.setVisibility(View.VISIBLE);
        txt_read_more_other_root_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReadMoreDialog readMoreFragment = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("text", editTextRootCauseDescription.getText().toString());
                args.putString("Title", "Probable Root Cause \u2013 Description");
                readMoreFragment.setArguments(args);
                readMoreFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreFragment.show(getFragmentManager(), " Check");

            }
        });
        txt_read_more_sub = (TextView) view.findViewById(R.id.txt_read_more_sub);
        txt_read_more_sub.setVisibility(View.VISIBLE);
        txt_read_more_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReadMoreDialog readMoreFragment = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("text", editText_SubActivity.getText().toString());
                args.putString("Title", "SubActivity");
                readMoreFragment.setArguments(args);
                readMoreFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreFragment.show(getFragmentManager(), " Check");

            }
        });
    }

    /**
     * Finds the views, marks required labels with an asterisk, decides whether the customer-name
     * row is shown and loads the "Quality" root causes from the local database into the spinner.
     */
    private void initializeUI()
    {
        rlCardMain = (LinearLayout) view.findViewById(R.id.rl_CardMain);
        probable_rootCause_RV = (RelativeLayout) view.findViewById(R.id.probable_rootCause_RV);
        probable_rootCause_RV.setOnClickListener(this);
        probable_root_cause_TV = (TextView) view.findViewById(R.id.proposed_action_lbl);
        probable_root_cause_TV.setOnClickListener(this);
        // Same view ID as textViewtextViewDefectValue below, so both fields point to one view;
        // onActivityResult writes the defect through this field and setUserVisibleHint reads it
        // through the other.
        textViewDefect = (TextView) view.findViewById(R.id.textView_Defect_Value);
        customEditTextLocationDetails = view.findViewById(R.id.editText_LocationDetails);
        customEditTextLocationDetails.setHint(getActivity().getResources().getString(R.string.safety_observation_locationDetails_label));
        rlLocation = view.findViewById(R.id.rlLocation);
        rlLocationDetails = view.findViewById(R.id.rlLocationDetails);
        rlRooCauseDescription = (LinearLayout) view.findViewById(R.id.rl_RooCauseDescription);
        llCustomerName = (LinearLayout) view.findViewById(R.id.rl_CustomerName);
        textViewCustomerNameLabel = (TextView)view.findViewById(R.id.textView_CustomerName_Label);
        textViewCustomerNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCustomerNameLabel.getText().toString().trim()));
        textViewCustomerName = (TextView)view.findViewById(R.id.textView_CustomerName);
        // The customer-name row appears only for customer-complaint inspections, and within those
        // it is hidden for the SWN observation type.
        if(updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME))
        {
            if(updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
            {
                llCustomerName.setVisibility(View.GONE);
            }
            else
            {
                llCustomerName.setVisibility(View.VISIBLE);
                textViewCustomerName.setText(updateQualityInternalObservationModel.getCustomerName());
            }
        }
        else
        {
            llCustomerName.setVisibility(View.GONE);
        }
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // A null result leaves the empty list created in the field, so the adapter gets an empty
        // list; the cast assumes the returned list is an ArrayList.
        if (spcl_databaseHandler.getAllRootCauses("Quality") != null) {
            rootCauseArrayList = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getAllRootCauses("Quality");
        }
        textViewTypeLabel = (TextView) view.findViewById(R.id.textView_Type_Label);
        textViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTypeLabel.getText().toString().trim()));

        textViewConstructionActivityLabel = (TextView) view.findViewById(R.id.textView_Construction_Activity_Label);
        textViewConstructionActivityLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewConstructionActivityLabel.getText().toString().trim()));

        textViewDescriptionLabel = (TextView) view.findViewById(R.id.textView_Description_Label);
        textViewDescriptionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewDescriptionLabel.getText().toString().trim()));

        textViewRootCauseLabel = (TextView) view.findViewById(R.id.textView_Root_Cause_Label);
        textViewRootCauseLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRootCauseLabel.getText().toString().trim()));

        editTextDefectDescription = (TextInputEditText) view.findViewById(R.id.editText_Defect_Description);
        textView_Defect_Label = (CustomTextView) view.findViewById(R.id.textView_Defect_Label);
        textView_Defect_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Defect_Label.getText().toString().trim()));
        textViewConstructionActivity = (TextView) view.findViewById(R.id.textView_Construction_Activity_Value);
        textViewConstructionActivity.setOnClickListener(this);
        textViewtextViewDefectValue = (TextView) view.findViewById(R.id.textView_Defect_Value);
        textViewtextViewDefectValue.setOnClickListener(this);

        spinnerRootCauses = view.findViewById(R.id.spinner_Root_Causes_Type);
        // The adapter wraps rootCauseArrayList, so a spinner position indexes that list directly,
        // which the selection listener relies on.
        sd_walkRootCauseAdapter = new SD_WalkRootCauseAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, rootCauseArrayList);
        spinnerRootCauses.setAdapter(sd_walkRootCauseAdapter);
        spinnerRootCauses.setOnItemSelectedListener(rootCauseSelectedListener);
        rlOtherRootCause = (LinearLayout) view.findViewById(R.id.rl_Other_RootCause);
        editTextOtherRootCause = (TextInputEditText) view.findViewById(R.id.editText_Other_Root_Cause);
        editTextRootCauseDescription = (TextInputEditText) view.findViewById(R.id.editText_Root_Cause_Description);
    }

    /**
     * Called by a paging parent when this page gains or loses visibility, possibly before
     * onCreateView; the spcl_application check skips the work until the view exists, because that
     * field is set only in onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser)
        {
            if (spcl_application != null && updateQualityInternalObservationModel != null)
            {
                // An exact, case-sensitive match on "Other" keeps the free text; any other cause
                // clears the "Other" text in the model.
                if (SPCL_Application.getRootCauseName().equals("Other"))
                {
                    updateQualityInternalObservationModel.setOtherRootCause(editTextOtherRootCause.getText().toString().trim());
                }
                else
                {
                    updateQualityInternalObservationModel.setOtherRootCause("");
                }
                updateQualityInternalObservationModel.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                updateQualityInternalObservationModel.setConstructionActivityName(textViewConstructionActivity.getText().toString().trim());
                updateQualityInternalObservationModel.setDefectName(textViewtextViewDefectValue.getText().toString().trim());
                updateQualityInternalObservationModel.setDefectId(updateQualityInternalObservationModel.getDefectId());
                updateQualityInternalObservationModel.setDefectDescription(editTextDefectDescription.getText().toString().trim());
                // The defect description text is stored both as the defect description and as the
                // observation description.
                updateQualityInternalObservationModel.setObservationDescription(editTextDefectDescription.getText().toString().trim());
                updateQualityInternalObservationModel.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                // The root-cause name is taken from the label text, so after an activity or defect
                // change with no new pick it stores the placeholder label string.
                updateQualityInternalObservationModel.setRootCauseName(probable_root_cause_TV.getText().toString());
                updateQualityInternalObservationModel.setRootCauseDescription(editTextRootCauseDescription.getText().toString().trim());
                updateQualityInternalObservationModel.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                // Unlike the other text fields, the sub activity is stored without trimming.
                updateQualityInternalObservationModel.setSubActivity(editText_SubActivity.getText().toString());
            }
        }
        else
        {
            if (spcl_application != null)
            {
                if (updateQualityInternalObservationModel != null)
                {
                    // Hides the "Other" row when the model's root-cause ID matches any loaded
                    // cause; getRootCauseID must be non-null for equals.
                    for (int i = 0; i < rootCauseArrayList.size(); i++)
                    {
                        if (updateQualityInternalObservationModel != null)
                        {
                            if (updateQualityInternalObservationModel.getRootCauseID().equals(rootCauseArrayList.get(i).getRootCauseID()))
                            {
                                rlOtherRootCause.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Restores the spinner to selectedRootCausePosition, which fires the selection
                // listener when the position differs from the current one.
                spinnerRootCauses.setSelection(selectedRootCausePosition);

                // This runs after the loop and the spinner call, so it decides the final
                // visibility: "Other" shows the free-text row and hides the description, any other
                // name does the reverse.
                if (updateQualityInternalObservationModel.getRootCauseName().equals("Other"))
                {
                    rlOtherRootCause.setVisibility(View.VISIBLE);
                    rlRooCauseDescription.setVisibility(View.GONE);
                }
                else
                {
                    rlRooCauseDescription.setVisibility(View.VISIBLE);
                    rlOtherRootCause.setVisibility(View.GONE);
                }

                // Reloads the local IDs from the model so picker dialogs opened after returning to
                // this page get the current activity and defect.
                constructionActivityId = updateQualityInternalObservationModel.getConstructionActivityID();
                DefectId = updateQualityInternalObservationModel.getDefectId();
                textViewConstructionActivity.setText(updateQualityInternalObservationModel.getConstructionActivityName());
                textViewtextViewDefectValue.setText(updateQualityInternalObservationModel.getDefectName());
                editTextDefectDescription.setText(updateQualityInternalObservationModel.getObservationDescription());
                editText_SubActivity.setText(updateQualityInternalObservationModel.getSubActivity());

                editTextOtherRootCause.setText(updateQualityInternalObservationModel.getOtherRootCause());
                editTextRootCauseDescription.setText(updateQualityInternalObservationModel.getRootCauseDescription());
                if (!updateQualityInternalObservationModel.getOtherRootCause().equalsIgnoreCase(""))
                    {
                        editTextOtherRootCause.setText(updateQualityInternalObservationModel.getOtherRootCause());
                    }
                // Repeats the customer-name visibility rule from initializeUI, since the model may
                // have changed while the page was hidden.
                if(updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME))
                {
                    if(updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
                    {
                        llCustomerName.setVisibility(View.GONE);
                    }
                    else
                    {
                        System.out.println("Customer Name :- "+updateQualityInternalObservationModel.getCustomerName());
                        llCustomerName.setVisibility(View.VISIBLE);
                        textViewCustomerName.setText(updateQualityInternalObservationModel.getCustomerName());
                    }
                }
                else
                {
                    llCustomerName.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * i indexes rootCauseArrayList through the adapter; the listener records it in
     * selectedPosition and hides the "Other" row in both branches, while an "Other" pick also
     * hides the description row and clears the hint.
     */
    AdapterView.OnItemSelectedListener rootCauseSelectedListener = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
        {
            if (rootCauseArrayList.get(i).getRootCauseName().equals("Other"))
            {
                selectedPosition = i;
                editTextOtherRootCause.setHint("");
                rlOtherRootCause.setVisibility(View.GONE);
                rlRooCauseDescription.setVisibility(View.GONE);
            }
            else
            {
                selectedPosition = i;
                rlOtherRootCause.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView)
        {

        }
    };

    /**
     * Notifications from both models are ignored; the views are refreshed only by onCreateView and
     * setUserVisibleHint.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Walks the tree depth first: every descendant of viewGroup, but not viewGroup itself, gets
     * enabled set to flag and loses focus, click and key handling. For example card, then an inner
     * LinearLayout, then its EditText are each disabled in turn. The five read-more links are then
     * turned back on so full texts can still be opened.
     */
    private void disableAllControls(boolean flag, ViewGroup viewGroup) {
        for (int index = 0; index < viewGroup.getChildCount(); ++index) {
            View view = viewGroup.getChildAt(index);
            view.setEnabled(flag);
            view.setFocusable(false);
            view.setOnKeyListener(null);
            view.setClickable(false);
            if (view instanceof ViewGroup)
                disableAllControls(flag, (ViewGroup) view);
        }
        // These fields are assigned in initReadmoe, which must have run before this method is
        // called.
        txt_read_more.setEnabled(true);
        txt_read_more_other_root.setEnabled(true);
        txt_read_more_other_root_description.setEnabled(true);
        txt_read_more_sub.setEnabled(true);
        txt_read_more_for_LocationDetails.setEnabled(true);

        txt_read_more.setClickable(true);
        txt_read_more_other_root.setClickable(true);
        txt_read_more_other_root_description.setClickable(true);
        txt_read_more_sub.setClickable(true);
        txt_read_more_for_LocationDetails.setClickable(true);
    }

    /**
     * The three picker cases are debounced against mLastClickTime: taps at 5000 ms and 5600 ms
     * open one dialog, since 600 is under 1000, and a tap at 6100 ms opens another, because only
     * accepted taps update the time and 6100 − 5000 = 1100.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.proposed_action_lbl:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The root-cause dialog receives the current activity and defect IDs; its pick
                // comes back through request code 107 in onActivityResult.
                ProdableRootCause1 dialogFragment = new ProdableRootCause1();
                Bundle bundle = new Bundle();
                bundle.putString("constrActIDSelected", constructionActivityId);
                bundle.putString("defectIDForSelection", DefectId);
                bundle.putString("title", "Select Defect");
                dialogFragment.setArguments(bundle);
                dialogFragment.setTargetFragment(this, 107);
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dialogFragment.show(getFragmentManager(), getResources().getString(R.string.probable_rootCause_lbl));
                break;

            case R.id.textView_Construction_Activity_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "Select Construction Activity");
                ConstructionActivityListFragment dialogFragment1 = new ConstructionActivityListFragment();
                dialogFragment1.setArguments(bundle1);
                // Its pick comes back through request code 106.
                dialogFragment1.setTargetFragment(this, 106);
                dialogFragment1.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dialogFragment1.show(getFragmentManager(), getResources().getString(R.string.construction_activity_list_screen_name));
                break;

            case R.id.textView_Defect_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }

                DefectListFragment defectListFragment = new DefectListFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("constrActIDSelected", constructionActivityId);
                bundle2.putString("title", "Select Defect");
                defectListFragment.setArguments(bundle2);
                // Here the click time is recorded after the dialog is built and before it is
                // shown, which gives the same 1000 ms window as the other cases.
                mLastClickTime = SystemClock.elapsedRealtime();
                // Its pick comes back through request code 105.
                defectListFragment.setTargetFragment(this, 105);
                defectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                defectListFragment.show(getFragmentManager(), getResources().getString(R.string.sd_defect_list_screen_name));
                break;

            case R.id.textView_Location:
                // The location picker opens only when the label is not the "none" string;
                // otherwise a no-records toast is shown, and this case is not debounced.
                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label)))
                {
                    SelectLocationFlag = true;
                    Bundle locationbundle = new Bundle();
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationbundle.putString("projectID", updateQualityInternalObservationModel.getProjectID());
                    locationbundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    locationbundle.putString("title", "Select Location");
                    locationListFragment.setArguments(locationbundle);
                    // Its pick comes back through request code 103.
                    locationListFragment.setTargetFragment(this, 103);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    locationListFragment.show(getFragmentManager(), SELECT_LOCATION);
                }
                else
                {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;

            default:
                break;
        }
    }

    /**
     * The picker dialogs deliver results here because this fragment is their target; resultCode is
     * not checked and data must be non-null, so every result is applied as a selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 105:
                // Picking a defect updates the label, local ID and model ID, name and description,
                // and resets only the root-cause label; the model's root-cause ID and name are
                // left as they were.
                textViewDefect.setText(data.getStringExtra("qualitydefectName"));
                DefectId = data.getStringExtra("qualitydefectID");
                updateQualityInternalObservationModel.setDefectId(data.getStringExtra("qualitydefectID"));
                updateQualityInternalObservationModel.setDefectName(data.getStringExtra("qualitydefectName"));
                updateQualityInternalObservationModel.setDefectDescription(data.getStringExtra("qualitydefectDescription"));
                probable_root_cause_TV.setText(R.string.probable_rootCause_lbl);
                defectIDFlag = true;
                break;
            case 103:
                // An empty location name restores the placeholder and ID "0"; the name is written
                // to the model only while the location row is visible.
                if (TextUtils.isEmpty(data.getStringExtra("locationName")))
                {
                    customTextViewLocation.setText("Select Location");
                    updateQualityInternalObservationModel.setLocationID("0");
                }
                else
                {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    updateQualityInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                }
                if (rlLocation.getVisibility() == View.VISIBLE)
                {
                    updateQualityInternalObservationModel.setLocationName(customTextViewLocation.getText().toString().trim());
                }

                SelectLocationFlag = false;
                break;

            case 106:
                textViewConstructionActivity.setText(data.getStringExtra("constructionActivityName"));
                // An "Other" activity marks the sub-activity hint as required; the activity name
                // extra must be non-null or equals throws.
                if (data.getStringExtra("constructionActivityName").equals("Other"))
                {
                    editText_SubActivity.setHint(spcl_universalFunctions.setCompulsoryAsterisk("Sub Activity"));

                } else {
                    editText_SubActivity.setHint("SubActivity");
                    editText_SubActivity.setHintTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                }
                constructionActivityId = data.getStringExtra("constructionActivityID");
                updateQualityInternalObservationModel.setConstructionActivityID(data.getStringExtra("constructionActivityID"));
                updateQualityInternalObservationModel.setConstructionActivityName(data.getStringExtra("constructionActivityName"));
                // A new construction activity resets both the defect and the root cause to their
                // placeholders, because each depends on the one before. The model's root cause ID
                // is not reset here.
                textViewDefect.setText(R.string.sd_defect_list_screen_name1);
                DefectId = "";
                updateQualityInternalObservationModel.setDefectId("");
                probable_root_cause_TV.setText(R.string.probable_rootCause_lbl);
                constrActFlag = true;
                break;

            case 107:
                // An "Other" cause, matched case-insensitively here, marks the description hint as
                // required; setUserVisibleHint matches "Other" case-sensitively against the stored
                // name.
                probable_root_cause_TV.setText(data.getStringExtra("RootCauseName"));
                updateQualityInternalObservationModel.setRootCauseID(data.getStringExtra("RootCauseID"));
                updateQualityInternalObservationModel.setRootCauseName(data.getStringExtra("RootCauseName"));
                if (data.getStringExtra("RootCauseName").equalsIgnoreCase("Other"))
                {
                    editTextRootCauseDescription.setHint(spcl_universalFunctions.setCompulsoryAsterisk(getActivity().getString(R.string.customer_complaint_type_probable_root_cause_description_label)));
                }
                else
                {
                    editTextRootCauseDescription.setHint(getActivity().getResources().getString(R.string.customer_complaint_type_probable_root_cause_description_label));
                }
                break;

            default:
                break;
        }
    }
}
