/*
 * Drives the probable-root-cause page of a ViewPager flow that builds a quality internal
 * observation, keeping its values in a model object held by the application. When its view is
 * created, the fragment finds its views, loads and sorts the quality root causes into a spinner,
 * and then fills the form. It fills it either from an observation passed in the arguments or, when
 * there is none, by defaulting the construction activity and defect IDs to the first database
 * rows. Taps on the construction activity, defect, location and probable root cause fields open
 * picker dialogs, and their choices come back through onActivityResult keyed by request codes 103,
 * 105, 106 and 107. Two static flags set there decide which IDs the next picker receives. When the
 * page stops being visible, setUserVisibleHint copies the on-screen values into the model.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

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
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;

public class Create_Quality_Internal_Observation_RootCause_Fragment extends Fragment implements View.OnClickListener, Observer {

    /**
     * Static, so every instance shares it. It is set true each time onCreateView runs and after a
     * defect is picked (105), and false after a construction activity is picked (106). While true,
     * the probable root cause picker receives the current construction activity and defect IDs;
     * otherwise it receives empty strings.
     */
    public static boolean defectIDFlag=false;
    /**
     * Static and shared by every instance; it becomes true once a construction activity has been
     * picked (106), and nothing in this class sets it back to false. While true, the defect picker
     * receives constructionActivityId; otherwise it receives an empty string.
     */
    public static boolean constrActFlag=false;

    /**
     * Static list that initializeUI replaces with the database's "Quality" root causes, sorted by
     * name ignoring case. The spinner adapter is built over this same list, so a spinner position
     * is also an index into it, which is how the listener and setUserVisibleHint read names by
     * position.
     */
    public static ArrayList<RootCauseDetails> rootCauseArrayList = new ArrayList<>();
    /**
     * Static reference taken from the application in onCreateView, so it keeps pointing at the
     * application's model after the view is gone. All selections and field values for the
     * observation being built are written here.
     */
    public static CreateQualityInternalObservationModel createQualityInternalObservationModel;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private ViewPager viewPager;
    private View view;
    CardView cardViewfive,cardViewfour;
    RelativeLayout probable_rootCause_RV;
    private SD_WalkRootCauseAdapter sd_walkRootCauseAdapter;
    /**
     * True only while the location picker is being opened. Its value travels to the picker as
     * "selecteLocationfalg" and is reset to false when result 103 arrives.
     */
    boolean SelectLocationFlag = false;
    boolean SelectDefectFlag = false;

    private CardView cardView;
    private CardView cardView1;
    private CreateQualityInspectionModel createQualityInspectionModel;
    private CustomTextView customTextViewLocation;
    private TextInputEditText customEditTextLocationDetails, editTextOtherRootCause;
    private TextView textView_LocationDetails_Label,textView_Location_Label;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LinearLayout rlCardMain;
    private LinearLayout rlOtherRootCause;
    private TextView SubActivityLabel;
    private LinearLayout llCustomerName;
    private TextView textViewCustomerNameLabel;
    private EditText editTextCustomerName;
    private Context context = getActivity();
    private TextView textViewConstructionActivity;
    private TextView probable_root_cause_TV;
    private TextView textView_Root_Cause_Description_lbl;
    private TextView textViewTypeLabel;
    private TextView textViewConstructionActivityLabel;
    private TextView textViewDefectLabel;
    private TextView textViewDescriptionLabel;
    private TextView textViewRootCauseLabel;
    private TextView textViewDefect;
    private String colorTheme;
    /**
     * Last spinner position reported by rootCauseSelectedListener. It starts at 0, so
     * setUserVisibleHint reads the first root cause until the spinner reports a selection.
     */
    private int selectedPosition = 0;
    private TextInputEditText editTextConstructionActivityDescription;
    private TextInputEditText editTextRootCauseDescription;
    private TextInputEditText editText_SubActivity;
    private LinearLayout rlSubActivity, rlLocation, rlLocationDetails;
    private String str_SubActivity,DefectId;
    /**
     * This records the position and shows the other-root-cause row only while "Other" is
     * selected.
     */
    AdapterView.OnItemSelectedListener rootCauseSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Spinner positions match rootCauseArrayList indices because the adapter is built over
            // that list, so get(position) returns the entry the user picked.
            selectedPosition = position;
            if (!rootCauseArrayList.get(position).getRootCauseName().equals("Other")) {
                rlOtherRootCause.setVisibility(View.GONE);
            } else {
                rlOtherRootCause.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    private Spinner spinnerRootCauses;
    /**
     * Holds elapsedRealtime of the last accepted tap and is shared by all four clickable fields,
     * so a tap on one field also blocks a quick tap on another. It starts at zero, so the first
     * tap passes.
     */
    private long mLastClickTime = 0;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Index of the root cause whose name matches the passed-in observation. It stays 0 when
     * nothing matches.
     */
    private int selectedRootCausePosition = 0;
    private int currentPageNumber = 0;
    private Bundle bundle;

    /**
     * ID of the current construction activity. It comes from the passed observation, from the
     * first construction activity row in the database, or from picker result 106. It is sent to
     * the defect and root cause pickers and written to the model when the page is hidden.
     */
    private String constructionActivityId;
    private TextView txt_read_more,txt_read_more_other_root,txt_read_more_other_root_description,txt_read_more_for_LocationDetails,txt_read_more_sub;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_quality_internal_observation_root_cause, container, false);
        // The cast requires the container to be the ViewPager that hosts this page; any other
        // container type throws ClassCastException here.
        viewPager = (ViewPager) container;
        currentPageNumber = viewPager.getCurrentItem();
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInternalObservationModel = spcl_application.getQualityCreateInternalObservationModel();
        // Both model registrations are undone in onDestroyView, so the models stop referring to
        // this fragment once its view is gone.
        createQualityInternalObservationModel.addObserver(this);
        // This resets the static flag on every view creation, so the root cause picker receives
        // real IDs until the user picks a new construction activity.
        defectIDFlag=true;
        createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
        createQualityInspectionModel.addObserver(this);

        // initializeUI must run before the code below because the SWN check and the argument
        // handling read rlLocation, rlLocationDetails and rootCauseArrayList, which it sets.
        initializeUI();

        // For a Stop Work Notification observation type the location rows are hidden. This runs
        // before the argument block, which copies location values only into visible rows, so an
        // SWN observation never gets a location from the arguments.
        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SWN")||createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Stop Work Notification (SWN)")){
            rlLocation.setVisibility(View.GONE);
            rlLocationDetails.setVisibility(View.GONE);
        }
        
        bundle = new Bundle();
        // The empty Bundle created just above is replaced at once; getArguments returns null when
        // the fragment was created without arguments, which sends control to the last else branch.
        bundle = getArguments();
        if (bundle != null) {
            // Clearing happens before "object" is read, so a passed observation can still fill the
            // construction activity and defect fields on screen. The model IDs are filled in later
            // from constructionActivityId and DefectId by setUserVisibleHint.
            if (bundle.getBoolean("clear_model_id")) {
                createQualityInternalObservationModel.setConstructionActivityID("");
                createQualityInternalObservationModel.setDefectID("");
            }

            // This is the edit path: a serialized Quality_Inspection_Observation_Model supplies
            // the values, which go both into the model and into the views.
            if (bundle.containsKey("object")) {
                Quality_Inspection_Observation_Model inspection_observation_model = (Quality_Inspection_Observation_Model)
                        bundle.getSerializable("object");
                createQualityInternalObservationModel.setObservationDate(inspection_observation_model.getObservationDate());
                createQualityInternalObservationModel.setLocationDetails(inspection_observation_model.getLocationDetails());
                createQualityInternalObservationModel.setLocationName(inspection_observation_model.getLocationName());
                createQualityInternalObservationModel.setDefectDescription(inspection_observation_model.getQualityDefectDescription());
                createQualityInternalObservationModel.setCorrectiveActionName(inspection_observation_model.getCorrectiveActionName());
                if (createQualityInternalObservationModel.getInspectionTypeName().
                        equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    editTextCustomerName.setText(inspection_observation_model.getCustomerName());
                }

                System.out.println("Location Details from Observation:- " +inspection_observation_model.getLocationDetails());
                if (rlLocation.getVisibility() == View.VISIBLE) {
                    String str_location_name = inspection_observation_model.getLocationName();
                // An empty or null location name falls back to the "Select Location" text with
                // location ID "0", so the model never keeps an empty ID from this path.
                if (TextUtils.isEmpty(str_location_name)) {
                    customTextViewLocation.setText("Select Location");
                    customTextViewLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    createQualityInternalObservationModel.setLocationID("0");
                    createQualityInternalObservationModel.setLocationName("Select Location");
                } else {
                    customTextViewLocation.setText(str_location_name);
                    customTextViewLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    createQualityInternalObservationModel.setLocationID(inspection_observation_model.getLocationID());
                    createQualityInternalObservationModel.setLocationName(inspection_observation_model.getLocationName());
                }
                }
                if (rlLocationDetails.getVisibility() == View.VISIBLE) {
                    customEditTextLocationDetails.setText(inspection_observation_model.getLocationDetails());
                }
                    editText_SubActivity.setText(inspection_observation_model.getSubActivity());
                textViewConstructionActivity.setText(inspection_observation_model.getConstructionActivityName());
                textViewConstructionActivity.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                textViewDefect.setText(inspection_observation_model.getQualityDefectName());
                textViewDefect.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                constructionActivityId=inspection_observation_model.getConstructionActivityID();
                DefectId=inspection_observation_model.getQualityDefectID();
                editTextOtherRootCause.setText(inspection_observation_model.getOtherRootCause());
                editTextRootCauseDescription.setText(inspection_observation_model.getRootCauseDescription());
                probable_root_cause_TV.setText(inspection_observation_model.getRootCauseName());
                probable_root_cause_TV.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                constructionActivityId=inspection_observation_model.getConstructionActivityID();
                DefectId=inspection_observation_model.getQualityDefectID();

                // A construction activity named exactly "Other" makes the sub activity field
                // compulsory, shown by the asterisk added to its hint.
                if(textViewConstructionActivity.getText().toString().equals("Other")){
                    editText_SubActivity.setHint(spcl_universalFunctions.setCompulsoryAsterisk("Sub Activity"));

                }else {
                    editText_SubActivity.setHint("Sub Activity");

                }
                // A probable root cause of exactly "Other" makes its description compulsory, shown
                // by the asterisk on the label; any other value only resets the description hint.
                if(probable_root_cause_TV.getText().toString().equals("Other")){
                    textView_Root_Cause_Description_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Probable Root Cause Description"));
                }else {
                    editTextRootCauseDescription.setHint(getActivity().getResources().getString(R.string.customer_complaint_type_probable_root_cause_description_label));
                }

                Log.e("TAG", "onCreateView:here for editview ");
                editTextConstructionActivityDescription.setText(inspection_observation_model.getQualityDefectDescription());
                if (createQualityInternalObservationModel.getInspectionTypeName().
                        equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    editTextCustomerName.setText(inspection_observation_model.getCustomerName());
                }
                // The last case-insensitive match wins. For example, with sorted names [Design,
                // Other, Workmanship] and a stored name "other", the index becomes 1; with no
                // match it stays 0.
                for (int i = 0; i < rootCauseArrayList.size(); i++) {
                    if (inspection_observation_model.getRootCauseName().
                            equalsIgnoreCase(rootCauseArrayList.get(i).getRootCauseName())) {
                        selectedRootCausePosition = i;
                    }
                }
                // The listener runs after this selection is applied, updating selectedPosition and
                // the other-root-cause row from the spinner's entry.
                spinnerRootCauses.setSelection(selectedRootCausePosition);
                // The other-root-cause row is shown only when the stored root cause name equals
                // "Other", ignoring case.
                if (inspection_observation_model.getRootCauseName().equalsIgnoreCase("Other")) {
                    rlOtherRootCause.setVisibility(View.VISIBLE);
                } else {
                    rlOtherRootCause.setVisibility(View.GONE);
                }
            } else {
                // With no "object" argument the IDs default to the first row of each table. This
                // requires both the construction activity and the defect tables to be non-empty,
                // or get(0) throws IndexOutOfBoundsException.
                constructionActivityId = spcl_databaseHandler.getAllConstructionActivity().get(0).getConstructionActivityID();
                Log.d("msg", "d_id=1=" +spcl_databaseHandler.getAllQUALITYDefectDetails().get(0).getQualityObservationDefects_ID());
                DefectId = spcl_databaseHandler.getAllQUALITYDefectDetails().get(0).getQualityObservationDefects_ID();
                Log.d("msg", "d_id==" + DefectId);
            }
        } else {
            // No arguments at all gets the same first-row defaults as the branch above, with the
            // same need for non-empty tables.
            constructionActivityId = spcl_databaseHandler.getAllConstructionActivity().get(0).getConstructionActivityID();
            DefectId = spcl_databaseHandler.getAllQUALITYDefectDetails().get(0).getQualityObservationDefects_ID();
        }

        // initReadmoe must run before applyTheme, because applyTheme sets the text colour of the
        // five read-more views that initReadmoe looks up.
        initReadmoe(view);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the observers before super.onDestroyView stops the application-held models from
        // keeping this fragment after its view is destroyed.
        createQualityInternalObservationModel.deleteObserver(this);
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }
    /**
     * Sets up five read-more links. Each one opens a ReadMoreDialog with a fixed title and the
     * text its field holds at the moment of the tap, not at setup, so later edits are shown.
     */
    private void initReadmoe(View view) {
        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", customEditTextLocationDetails.getText().toString());
                bundle.putString("Title","Location Details");
                readMoreDialog.setArguments(bundle);
                // Style and theme must be set before show, since the dialog reads them when it
                // creates its window.
                int style = DialogFragment.STYLE_NORMAL, theme = R.style.MyTheme;
                readMoreDialog.setStyle(style, theme);
                readMoreDialog.show(getFragmentManager(), "Check");

            }
        });

        txt_read_more = view.findViewById(R.id.txt_read_more);
        txt_read_more.setVisibility(View.VISIBLE);
        txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextConstructionActivityDescription.getText().toString());
                bundle.putString("Title","Defect Description");
                readMoreDialog.setArguments(bundle);
                int style = DialogFragment.STYLE_NORMAL, theme = R.style.MyTheme;
                readMoreDialog.setStyle(style, theme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });
        txt_read_more_other_root = view.findViewById(R.id.txt_read_more_other_root);
        txt_read_more_other_root.setVisibility(View.VISIBLE);
        txt_read_more_other_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextOtherRootCause.getText().toString());
                bundle.putString("Title","Other Root Cause");
                readMoreDialog.setArguments(bundle);
                int style = DialogFragment.STYLE_NORMAL, theme = R.style.MyTheme;
                readMoreDialog.setStyle(style, theme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });
        txt_read_more_other_root_description = view.findViewById(R.id.txt_read_more_other_root_description);
        txt_read_more_other_root_description.setVisibility(View.VISIBLE);
        txt_read_more_other_root_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextRootCauseDescription.getText().toString());
                bundle.putString("Title","Probable Root Cause Description");
                readMoreDialog.setArguments(bundle);
                int style = DialogFragment.STYLE_NORMAL, theme = R.style.MyTheme;
                readMoreDialog.setStyle(style, theme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more_sub = view.findViewById(R.id.txt_read_more_sub);
        txt_read_more_sub.setVisibility(View.VISIBLE);
        txt_read_more_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editText_SubActivity.getText().toString());
                bundle.putString("Title","Sub Activity");
                readMoreDialog.setArguments(bundle);
                int style = DialogFragment.STYLE_NORMAL, theme = R.style.MyTheme;
                readMoreDialog.setStyle(style, theme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });
    }
    /**
     * Looks up every view and adds compulsory asterisks to labels. It decides whether the customer
     * name and card rows are shown, and loads, sorts and binds the root cause list to the spinner.
     * It runs on a freshly inflated view, so label text read here is the layout's own text and the
     * asterisk is added only once per view.
     */
    private void initializeUI() {
        llCustomerName = view.findViewById(R.id.rl_CustomerName);
        textView_Root_Cause_Description_lbl = view.findViewById(R.id.textView_Root_Cause_Description_lbl);
        cardViewfive= view.findViewById(R.id.cardViewfive);
        cardViewfour= view.findViewById(R.id.cardViewfour);

        textView_Location_Label = view.findViewById(R.id.textView_Location_Label);
        textView_LocationDetails_Label = view.findViewById(R.id.textView_LocationDetails_Label);
        SubActivityLabel = view.findViewById(R.id.textView_Sub_Activity_Value_lbl);
        textViewCustomerNameLabel = view.findViewById(R.id.textView_CustomerName_Label);
        textViewCustomerNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCustomerNameLabel.getText().toString().trim()));
        editTextCustomerName = view.findViewById(R.id.editText_CustomerName);
        customTextViewLocation = view.findViewById(R.id.textView_Location);
        customTextViewLocation.setOnClickListener(this);
        customEditTextLocationDetails = view.findViewById(R.id.editText_LocationDetails);
        customEditTextLocationDetails.setHint(getActivity().getResources().getString(R.string.safety_observation_locationDetails_label));
        // The customer name row is shown only for a customer complaint inspection whose
        // observation type is not SWN. setUserVisibleHint applies the same rule before saving the
        // name.
        if (createQualityInternalObservationModel.getInspectionTypeName()
                .equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

           if (createQualityInternalObservationModel.getObservationTypeName().
                   equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                llCustomerName.setVisibility(View.GONE);
            } else {
                llCustomerName.setVisibility(View.VISIBLE);
            }
        } else {
            llCustomerName.setVisibility(View.GONE);
        }
        rlCardMain = view.findViewById(R.id.rl_CardMain);
        textViewTypeLabel = view.findViewById(R.id.textView_Type_Label);
        textViewTypeLabel.setText(spcl_universalFunctions.
                setCompulsoryAsterisk(textViewTypeLabel.getText().toString().trim()));
        textViewConstructionActivityLabel = view.findViewById(R.id.textView_Construction_Activity_Label);
        textViewConstructionActivityLabel.setText(spcl_universalFunctions.
                setCompulsoryAsterisk(textViewConstructionActivityLabel.getText().toString().trim()));
        textViewDefectLabel = view.findViewById(R.id.textView_Defect_Label);
        textViewDefectLabel.setText(spcl_universalFunctions.
                setCompulsoryAsterisk(textViewDefectLabel.getText().toString().trim()));
        textViewDescriptionLabel = view.findViewById(R.id.textView_Description_Label);
        textViewDescriptionLabel.setText(spcl_universalFunctions.
                setCompulsoryAsterisk(textViewDescriptionLabel.getText().toString().trim()));
        textViewRootCauseLabel = view.findViewById(R.id.textView_Root_Cause_Label);
        textViewRootCauseLabel.setText(spcl_universalFunctions.
                setCompulsoryAsterisk(textViewRootCauseLabel.getText().toString().trim()));
        editTextConstructionActivityDescription = view.findViewById(R.id.editText_Defect_Description);
        editTextConstructionActivityDescription.setHint(getActivity().getResources().getString(R.string.safety_observation_defect_descrption_label));
        editTextRootCauseDescription = view.findViewById(R.id.editText_Root_Cause_Description);
        // The list is sorted before the adapter is built, so spinner positions follow the sorted
        // order that the position lookups rely on.
        rootCauseArrayList = (ArrayList<RootCauseDetails>)
                spcl_databaseHandler.getAllRootCauses("Quality");
        sortTheRootCauseDetailsList();
        textViewConstructionActivity = view.findViewById(R.id.textView_Construction_Activity_Value);
        textViewConstructionActivity.setOnClickListener(this);
        textViewDefect = view.findViewById(R.id.textView_Defect_Value);
        probable_root_cause_TV = view.findViewById(R.id.proposed_action_lbl);
        probable_rootCause_RV = view.findViewById(R.id.probable_rootCause_RV);
        probable_rootCause_RV.setOnClickListener(this);
        textViewDefect.setOnClickListener(this);
        rlSubActivity = view.findViewById(R.id.rlSubActivity);
        rlSubActivity.setVisibility(View.VISIBLE);
        editText_SubActivity = view.findViewById(R.id.editText_SubActivity);
        editText_SubActivity.setHint("Sub Activity");
        spinnerRootCauses = view.findViewById(R.id.spinner_Root_Causes_Type);
        sd_walkRootCauseAdapter = new SD_WalkRootCauseAdapter(getActivity(),
                R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value,
                rootCauseArrayList);
        spinnerRootCauses.setAdapter(sd_walkRootCauseAdapter);
        spinnerRootCauses.setOnItemSelectedListener(rootCauseSelectedListener);
        rlOtherRootCause = view.findViewById(R.id.rl_Other_RootCause);
        editTextOtherRootCause = view.findViewById(R.id.editText_Other_Root_Cause);
        editTextOtherRootCause.setHint(getActivity().getResources().getString(
                R.string.customer_complaint_type_root_cause_other_label));
        editTextRootCauseDescription.setHint(getActivity().getResources().getString(
                R.string.customer_complaint_type_probable_root_cause_description_label));

        // Runs before onCreateView fills any field, so this check and the one below see only the
        // text the layout starts with.
        if(editTextConstructionActivityDescription.getText().toString().equals("Other")){
            textView_Root_Cause_Description_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Probable Root Cause Description"));
        }else {
            editTextRootCauseDescription.setHint(getActivity().getResources().getString(R.string.customer_complaint_type_probable_root_cause_description_label));
            textView_Root_Cause_Description_lbl.setText("Probable Root Cause Description");

        }



        editTextRootCauseDescription.setHint(getActivity().getResources().getString(R.string.customer_complaint_type_probable_root_cause_description_label));

        if(probable_root_cause_TV.getText().toString().equals("Other")){
            textView_Root_Cause_Description_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Probable Root Cause Description"));
        }else {
            editTextRootCauseDescription.setHint(getActivity().getResources().getString(R.string.customer_complaint_type_probable_root_cause_description_label));
            textView_Root_Cause_Description_lbl.setText("Probable Root Cause Description");

        }

        rlLocation =  view.findViewById(R.id.rlLocation);
        rlLocationDetails =  view.findViewById(R.id.rlLocationDetails);

        // The static inspection type name picks the card: cardViewfive for a Stop Work
        // Notification, cardViewfour for anything else.
        if(Constants.New_Inspection_TypeName.equalsIgnoreCase("Stop Work Notification (SWN)")){
            cardViewfive.setVisibility(View.VISIBLE);
            cardViewfour.setVisibility(View.GONE);
        }else {
            cardViewfive.setVisibility(View.GONE);
            cardViewfour.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Each field opens a picker dialog with this fragment as target and a request code (106
     * activity, 105 defect, 103 location, 107 root cause) that onActivityResult switches on.
     */
    @Override
    public void onClick(View view) {
        // Each case ignores taps that come within one second of the previous one
        switch (view.getId()) {
            case R.id.textView_Construction_Activity_Value:
                // A tap less than 1000 ms after the last accepted one is dropped. For example,
                // taps at 5000 and 5600 ms open one dialog; a tap at 6100 ms opens another.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle bundleoflaocation3 = new Bundle();
                bundleoflaocation3.putString("title", "Construction Activity");
                ConstructionActivityListFragment constructionActivityListFragment3 = new ConstructionActivityListFragment();
                constructionActivityListFragment3.setArguments(bundleoflaocation3);
                constructionActivityListFragment3.setTargetFragment(this, 106);
                constructionActivityListFragment3.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                constructionActivityListFragment3.show(getFragmentManager(), getResources().getString(R.string.construction_activity_list_screen_name));
                break;
            case R.id.textView_Defect_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                DefectListFragment defectListFragment = new DefectListFragment();
                Log.e("TAG", "onClick: "+constrActFlag );
                Bundle bundle_ = new Bundle();
                // Passes the current construction activity ID under "constrActIDSelected" only
                // after an activity has been picked in this session; otherwise it passes an empty
                // string.
                if(constrActFlag) {
                    bundle_.putString("constrActIDSelected", constructionActivityId);
                    bundle_.putString("title", "Defect Name");
                }else {
                    bundle_.putString("constrActIDSelected", "");
                    bundle_.putString("title", "Defect Name");
                }
                defectListFragment.setArguments(bundle_);
                // The timestamp is taken after the bundle is built but still before show, so the
                // one-second window starts from this accepted tap.
                mLastClickTime = SystemClock.elapsedRealtime();
                defectListFragment.setTargetFragment(this, 105);
                defectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                defectListFragment.show(getFragmentManager(), getResources().getString(R.string.sd_defect_list_screen_name));
                break;
            case R.id.textView_Location:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                String str_locationValue = customTextViewLocation.getText().toString().trim();
                // The location picker opens only when the location text is not the "none" label;
                // otherwise a no-records toast is shown and no dialog appears.
                if (!str_locationValue.equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    SelectLocationFlag = true;
                    Bundle bundleoflaocation1 = new Bundle();
                    bundleoflaocation1.putString("projectID", createQualityInternalObservationModel.getProjectID());
                    bundleoflaocation1.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    bundleoflaocation1.putString("title", "Location");
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(bundleoflaocation1);
                    locationListFragment.setTargetFragment(this, 103);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(getFragmentManager(), "Select Location");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
            case R.id.probable_rootCause_RV:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                ProdableRootCause1 prodableRootCause = new ProdableRootCause1();

                Bundle bundle_r = new Bundle();
                bundle_r.putString("title","Probable Root Cause");
                    // defectIDFlag is false right after a new construction activity is picked, so
                    // the root cause picker then gets empty IDs until a defect is chosen.
                    if(defectIDFlag) {
                        bundle_r.putString("constrActIDSelected", constructionActivityId);
                        bundle_r.putString("defectIDForSelection", DefectId);
                    }else {
                        bundle_r.putString("constrActIDSelected", "");
                        bundle_r.putString("defectIDForSelection", "");
                    }
                prodableRootCause.setArguments(bundle_r);
                mLastClickTime = SystemClock.elapsedRealtime();
                prodableRootCause.setTargetFragment(this, 107);
                prodableRootCause.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                prodableRootCause.show(getFragmentManager(), getResources().getString(R.string.probable_rootCause_lbl));
                break;
        }
    }

    /**
     * Every case reads extras from data without checking resultCode, so each picker must return a
     * non-null Intent with the expected extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Picking a construction activity stores it and resets the defect and root cause texts
            // to their grey placeholders, since earlier choices may not fit the new activity. For
            // example, after choosing "Other" the sub activity label gains an asterisk, and
            // constrActFlag becomes true while defectIDFlag becomes false.
            case 106:
                textViewConstructionActivity.setText(data.getStringExtra("constructionActivityName"));
                textViewConstructionActivity.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                if(data.getStringExtra("constructionActivityName").equals("Other")){
                    SubActivityLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(SubActivityLabel.getText().toString().trim()));
                }else {
                    editText_SubActivity.setHint("SubActivity");
                    SubActivityLabel.setText("Sub Activity");
                }
                constructionActivityId = data.getStringExtra("constructionActivityID");
                createQualityInternalObservationModel.setConstructionActivityID(data.getStringExtra("constructionActivityID"));
                createQualityInternalObservationModel.setConstructionActivityName(data.getStringExtra("constructionActivityName"));
                textViewDefect.setText(R.string.sd_defect_list_screen_name1);
                probable_root_cause_TV.setText(R.string.probable_rootCause_lbl);
                textViewDefect.setTextColor(ContextCompat.getColor(getActivity(), R.color.lightgray02));
                probable_root_cause_TV.setTextColor(ContextCompat.getColor(getActivity(), R.color.lightgray02));
                constrActFlag=true;
                defectIDFlag=false;
                break;
            // An empty location name resets the text to "Select Location" and the model ID to "0".
            // The visible text is copied to the model's location name only while the location row
            // is shown.
            case 103:
                String str_locationNameID = data.getStringExtra("locationName");
                if (TextUtils.isEmpty(str_locationNameID)) {
                    customTextViewLocation.setText("Select Location");
                    createQualityInternalObservationModel.setLocationID("0");
                } else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    customTextViewLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    createQualityInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                }
                if (rlLocation.getVisibility() == View.VISIBLE) {
                    createQualityInternalObservationModel.setLocationName(customTextViewLocation.getText().toString());
                }
                SelectLocationFlag = false;
                break;
            // Picking a defect stores its ID, name and description, and resets the root cause text
            // to its placeholder. It sets defectIDFlag again so the next root cause picker
            // receives both IDs.
            case 105:
                textViewDefect.setText(data.getStringExtra("qualitydefectName"));
                textViewDefect.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                DefectId = data.getStringExtra("qualitydefectID");
                createQualityInternalObservationModel.setDefectID(data.getStringExtra("qualitydefectID"));
                createQualityInternalObservationModel.setDefectName(data.getStringExtra("qualitydefectName"));
                createQualityInternalObservationModel.setDefectDescription(data.getStringExtra("qualitydefectDescription"));
                probable_root_cause_TV.setText(R.string.probable_rootCause_lbl);
                editTextRootCauseDescription.setHint(getActivity().getResources().getString(R.string.customer_complaint_type_probable_root_cause_description_label));
                defectIDFlag=true;
                break;

            // The root cause ID and name go straight into the model. A name of "Other", ignoring
            // case, marks the description label as compulsory; any other name restores the plain
            // label and hint.
            case 107:
                probable_root_cause_TV.setText(data.getStringExtra("RootCauseName"));
                probable_root_cause_TV.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

                createQualityInternalObservationModel.setRootCauseID(data.getStringExtra("RootCauseID"));
                createQualityInternalObservationModel.setRootCauseName(data.getStringExtra("RootCauseName"));
                if(data.getStringExtra("RootCauseName").equalsIgnoreCase("Other")){

                    textView_Root_Cause_Description_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Probable Root Cause Description"));
                }else {
                    textView_Root_Cause_Description_lbl.setText("Probable Root Cause Description");
                    editTextRootCauseDescription.setHint(getActivity().getResources().getString(R.string.customer_complaint_type_probable_root_cause_description_label));
                }
                break;
        }
    }

    /**
     * Sorts in place by name, ignoring case. For example, "beam", "Column" and "anchor" become
     * anchor, beam, Column. Every entry needs a non-null name for compareToIgnoreCase.
     */
    public void sortTheRootCauseDetailsList() {
        Collections.sort(rootCauseArrayList, (left, right) -> left.getRootCauseName().compareToIgnoreCase(right.getRootCauseName()));
    }

    /**
     * Copies the page's values into the model when the page is hidden. The null checks skip this
     * when the call arrives before onCreateView has set the application and the model, which a
     * ViewPager can do.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (spcl_application != null && createQualityInternalObservationModel != null) {
                // The other-root-cause text is kept when either the spinner entry is exactly
                // "Other" or the picked root cause text is "Other" ignoring case; otherwise the
                // model's value is cleared. This needs rootCauseArrayList to hold an entry at
                // selectedPosition.
                if (rootCauseArrayList.get(selectedPosition).getRootCauseName().equals("Other")
                        || probable_root_cause_TV.getText().toString().equalsIgnoreCase("Other")) {
                    createQualityInternalObservationModel.setOtherRootCause(editTextOtherRootCause.getText().toString().trim());
                } else {
                    createQualityInternalObservationModel.setOtherRootCause("");
                }
                // Location details are saved only while their row is visible, so SWN observations
                // keep whatever the model already had.
                if (rlLocationDetails.getVisibility() == View.VISIBLE) {
                    createQualityInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
                }

                createQualityInternalObservationModel.setConstructionActivityID(constructionActivityId);
                createQualityInternalObservationModel.setConstructionActivityName(textViewConstructionActivity.getText().toString().trim());
                createQualityInternalObservationModel.setDefectName(textViewDefect.getText().toString().trim());
                createQualityInternalObservationModel.setDefectID(DefectId);
                createQualityInternalObservationModel.setSubActivity(editText_SubActivity.getText().toString().trim());

                createQualityInternalObservationModel.setDefectDescription(editTextConstructionActivityDescription.getText().toString().trim());
                createQualityInternalObservationModel.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                // The name is taken from the text view as shown, so if no root cause was picked
                // the placeholder label text is stored.
                createQualityInternalObservationModel.setRootCauseName(probable_root_cause_TV.getText().toString());
                createQualityInternalObservationModel.setRootCauseDescription(editTextRootCauseDescription.getText().toString().trim());



                // Same condition as the customer name row's visibility in initializeUI, so a
                // hidden field never overwrites the stored name.
                if (createQualityInternalObservationModel.getInspectionTypeName().
                        equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME) &&
                        !createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    createQualityInternalObservationModel.setCustomerName(editTextCustomerName.getText().toString().trim());
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object o) {
    }

    /**
     * Walks vg depth-first and sets every descendant's enabled state to isEnable. Focus and click
     * are turned off and key listeners removed whatever isEnable is.
     */
    private void disableAllControls(boolean isEnable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(isEnable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(isEnable, (ViewGroup) child);
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as an
     * empty theme value. Every read-more view must already be set by initReadmoe before this call.
     */
    public void applyTheme(String mColor) {
       spcl_universalFunctions.toolBarBgColor(getActivity(),mColor);
       txt_read_more.setTextColor(Color.parseColor(mColor));
       txt_read_more_other_root.setTextColor(Color.parseColor(mColor));
       txt_read_more_other_root_description.setTextColor(Color.parseColor(mColor));
       txt_read_more_sub.setTextColor(Color.parseColor(mColor));
       txt_read_more_for_LocationDetails.setTextColor(Color.parseColor(mColor));
    }
}
