/*
 * Runs one page of a ViewPager that collects the category, defect, probable root cause, location
 * and descriptions for a new HSE internal observation, and stores them in a model object held by
 * the application. In onCreateView it builds the views and loads the root causes from the
 * database. It then either fills the fields from a serialized observation passed in the arguments,
 * or falls back to the first category row and the first defect row in the database. Taps open
 * pick-list dialogs, which report back through onActivityResult with request codes 103, 105, 106
 * and 107; each code updates both the screen and the shared model. The static flags constrActFlag
 * and defectIDFlag record that a category or defect was picked on this view, so the next dialog is
 * filtered by it. When the page is hidden, setUserVisibleHint copies the current field values back
 * into the shared model.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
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
import zenvario.spcl.mobileapp.fragments.spinner.CategoryListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.DefectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProdableRootCause1;
import zenvario.spcl.mobileapp.model.DefectDetails;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the click listener for the location, category, defect and probable root cause fields,
 * and as an Observer so it can register on both shared models while its view exists.
 */
public class Create_HSE_Internal_Observation_RootCause_Fragment extends Fragment implements View.OnClickListener, Observer {

    private LinearLayout llCustomerName, rlCardMain;
    private LinearLayout rlSubActivity;
    private EditText editTextCustomerName;
    private TextInputEditText editText_SubActivity;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textViewCustomerNameLabel, textViewTypeLabel, textViewConstructionActivityLabel, textViewDefectLabel, textViewRootCauseLabel, textViewConstructionActivity, textViewDefect, textViewDescriptionLabel, SubActivityLabel, textView_category_description_Value_lbl;
    private CustomTextView customTextViewLocation;
    private TextInputEditText customEditTextLocationDetails;
    private String colorTheme, constructionActivityId, DefectId;
    private SPCL_Application spcl_application;
    /**
     * SelectLocationFlag is set true just before the location dialog opens, passed to that dialog
     * in its arguments, and set back to false when the location result arrives.
     */
    boolean SelectLocationFlag = false, SelectDefectFlag = false;
    private TextInputEditText editTextConstructionActivityDescription, editTextRootCauseDescription, editTextOtherRootCause;
    private LinearLayout rlLocation, rlLocationDetails;
    private View view;
    private Bundle bundle;

    /**
     * Static, so every instance shares one list. initializeUI replaces it with the database root
     * causes for "HSE", sorted by name, and spinner positions and selectedPosition are indexes
     * into it.
     */
    public static ArrayList<RootCauseDetails> rootCauseArrayList = new ArrayList<RootCauseDetails>();
    private Context context = getActivity();
    /**
     * Index of the spinner item last selected. It starts at 0, so reading it in setUserVisibleHint
     * needs the root cause list to hold at least one entry.
     */
    private int selectedPosition = 0;
    private Spinner spinnerRootCauses;
    private SD_WalkRootCauseAdapter sd_walkRootCauseAdapter;
    private LinearLayout rlOtherRootCause;
    /**
     * Static reference to the application's HSE internal observation model, assigned again on each
     * onCreateView. It is the model that every pick and the hide-time save write into.
     */
    public static CreateHSEInternalObservationModel
            createQualityInternalObservationModel;
    /**
     * defectIDFlag is true only after a defect is picked on this view; while it is true, the root
     * cause dialog is filtered by the current category and defect IDs.
     */
    public static boolean defectIDFlag = false;
    /**
     * constrActFlag is true only after a category is picked on this view; while it is true, the
     * defect dialog is filtered by the current category ID.
     */
    public static boolean constrActFlag = false;
    private ViewPager viewPager;
    CardView cardViewfive, cardViewsix;
    private TextView txt_read_more, txt_read_more_sub, txt_read_more_for_LocationDetails, txt_read_more_other_root, txt_read_more_other_root_description;
    private CreateHSEInspectionModel
            createQualityInspectionModel;
    private TextView probable_root_cause_TV;
    RelativeLayout probable_rootCause_RV;
    /**
     * Records the chosen position and hides the other-root-cause row when the chosen name is not
     * exactly "Other". The check is case-sensitive here, and the listener never shows the row;
     * only the restore step in onCreateView does that.
     */
    AdapterView.OnItemSelectedListener rootCauseSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedPosition = position;
            if (!rootCauseArrayList.get(position).getRootCauseName().equals("Other")) {
                rlOtherRootCause.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime. A tap less than 1000 ms
     * after it is ignored: with a tap accepted at 5000 ms, a tap at 5600 ms gives 600 < 1000 and
     * returns, while one at 6100 ms opens the dialog.
     */
    private long mLastClickTime = 0;
    private int selectedRootCausePosition = 0;
    /**
     * Page index the ViewPager showed when this view was created.
     */
    private int currentPageNumber = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_hse_internal_observation_root_cause, container, false);
        // The container is cast to ViewPager, so the fragment must be hosted directly by one.
        // Another parent type throws ClassCastException, and a null container fails at
        // getCurrentItem.
        viewPager = (ViewPager) container;
        currentPageNumber = viewPager.getCurrentItem();
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        // Both models get this fragment as an observer here, and onDestroyView removes it again,
        // so a model never keeps a destroyed view's fragment registered.
        createQualityInternalObservationModel.addObserver(this);
        // The flags are reset on every view creation, so the defect and root cause dialogs start
        // unfiltered until a new pick is made.
        constrActFlag = false;
        defectIDFlag = false;
        createQualityInspectionModel = spcl_application.getCreateHSEInspectionModel();
        createQualityInspectionModel.addObserver(this);
        initializeUI();
        // Both the short and the long SWN name hide the two location rows. The restore and save
        // steps check those rows' visibility, so for SWN they skip location name and details too.
        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SWN") ||
                createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Stop Work Notification (SWN)")) {
            rlLocation.setVisibility(View.GONE);
            rlLocationDetails.setVisibility(View.GONE);
        }

        bundle = new Bundle();
        // The new Bundle is replaced at once by the arguments, so bundle is null when the fragment
        // was created without any.
        bundle = getArguments();
        if (bundle != null) {
            // With clear_model_id set, the category and defect IDs already in the shared model are
            // blanked before anything else is restored.
            if (bundle.getBoolean("clear_model_id")) {
                createQualityInternalObservationModel.setCategoryID("");
                createQualityInternalObservationModel.setDefectID("");
            }
            // An "object" entry carries a serialized observation to edit; its values are copied
            // into both the shared model and the views.
            if (bundle.containsKey("object")) {
                Quality_Inspection_Observation_Model quality_inspection_observation_model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
                createQualityInternalObservationModel.setObservationDate(quality_inspection_observation_model.getObservationDate());
                createQualityInternalObservationModel.setLocationDetails(quality_inspection_observation_model.getLocationDetails());
                createQualityInternalObservationModel.setLocationName(quality_inspection_observation_model.getLocationName());
                createQualityInternalObservationModel.setDefectDescription(quality_inspection_observation_model.getQualityDefectDescription());
                createQualityInternalObservationModel.setCorrectiveActionName(quality_inspection_observation_model.getCorrectiveActionName());

                if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    editTextCustomerName.setText(quality_inspection_observation_model.getCustomerName());
                }
                System.out.println("Location Details from Observation:- " + quality_inspection_observation_model.getLocationDetails());
                // Location is restored only while its row is visible. An empty name shows the
                // "Select Location" prompt and stores location ID "0" with that prompt as the
                // name.
                if (rlLocation.getVisibility() == View.VISIBLE) {
                    String LocName = quality_inspection_observation_model.getLocationName();
                    if (TextUtils.isEmpty(LocName)) {
                        customTextViewLocation.setText("Select Location");
                        customTextViewLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                        customTextViewLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                        createQualityInternalObservationModel.setLocationID("0");
                        createQualityInternalObservationModel.setLocationName("Select Location");
                    } else {
                        customTextViewLocation.setText(LocName);
                        customTextViewLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                        customTextViewLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                        createQualityInternalObservationModel.setLocationID(quality_inspection_observation_model.getLocationID());
                        createQualityInternalObservationModel.setLocationName(quality_inspection_observation_model.getLocationName());
                    }
                }

                // Location details are restored only into a visible row, matching the visibility
                // check used when saving.
                if (rlLocationDetails.getVisibility() == View.VISIBLE) {
                    customEditTextLocationDetails.setText(quality_inspection_observation_model.getLocationDetails());
                }
                editText_SubActivity.setText(quality_inspection_observation_model.getSubActivity());
                textViewConstructionActivity.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                textViewConstructionActivity.setText(quality_inspection_observation_model.getCategoryName());
                textViewConstructionActivity.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                textViewDefect.setText(quality_inspection_observation_model.getQualityDefectName());
                textViewDefect.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                textViewDefect.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                // These two fields, not the model, hold the category and defect IDs that
                // setUserVisibleHint later writes back.
                constructionActivityId = quality_inspection_observation_model.getCategoryID();
                DefectId = quality_inspection_observation_model.getQualityDefectID();
                editTextOtherRootCause.setText(quality_inspection_observation_model.getOtherRootCause());
                editTextRootCauseDescription.setText(quality_inspection_observation_model.getRootCauseDescription());
                probable_root_cause_TV.setText(quality_inspection_observation_model.getRootCauseName());
                probable_root_cause_TV.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                constructionActivityId = quality_inspection_observation_model.getCategoryID();
                DefectId = quality_inspection_observation_model.getQualityDefectID();
                editTextConstructionActivityDescription.setText(quality_inspection_observation_model.getQualityDefectDescription());

                if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    editTextCustomerName.setText(quality_inspection_observation_model.getCustomerName());
                }

                // Finds the restored root cause name in the sorted list, ignoring case. If several
                // entries match, the last one wins; if none match, the index stays 0.
                for (int i = 0; i < rootCauseArrayList.size(); i++) {
                    if (quality_inspection_observation_model.getRootCauseName().equalsIgnoreCase(rootCauseArrayList.get(i).getRootCauseName())) {
                        selectedRootCausePosition = i;
                    }
                }

                // The other-root-cause row is shown only when the stored root cause name equals
                // "Other", ignoring case. Any other value hides it.
                if (quality_inspection_observation_model.getRootCauseName().equalsIgnoreCase("Other")) {
                    rlOtherRootCause.setVisibility(View.VISIBLE);
                } else {
                    rlOtherRootCause.setVisibility(View.GONE);

                }
            } else {
                // With arguments but no "object", the first construction activity and the first
                // defect row from the database become the defaults. If either table is empty,
                // get(0) throws IndexOutOfBoundsException.
                constructionActivityId = ((QD_CC_ConstructionActivityModel) spcl_databaseHandler.getAllConstructionActivity().get(0)).getConstructionActivityID();
                DefectId = ((DefectDetails) spcl_databaseHandler.getAllQUALITYDefectDetails().get(0)).getQualityObservationDefects_ID();
            }
        } else {
            // Same default as above when there are no arguments at all; it also needs both tables
            // to be non-empty.
            constructionActivityId = ((QD_CC_ConstructionActivityModel) spcl_databaseHandler.getAllConstructionActivity().get(0)).getConstructionActivityID();
            DefectId = ((DefectDetails) spcl_databaseHandler.getAllQUALITYDefectDetails().get(0)).getQualityObservationDefects_ID();
        }
        // initReadmoe must run before applyTheme, because applyTheme sets the colour of the
        // read-more views that initReadmoe binds; the other order would dereference null fields.
        initReadmoe(view);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from both models so notifications stop reaching a fragment whose view is
        // gone.
        createQualityInternalObservationModel.deleteObserver(this);
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Binds five read-more links. Each one opens a ReadMoreDialog with a title and the text of its
     * field. The text is read when the link is tapped, so the dialog shows the current edit, not
     * the value at creation.
     */
    private void initReadmoe(final View view) {
        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", customEditTextLocationDetails
                        .getText().toString());
                bundle.putString("Title", "Location Details");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), "Check");

            }
        });
        txt_read_more = (TextView) view.findViewById(R.id.txt_read_more);
        txt_read_more.setVisibility(View.VISIBLE);
        txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextConstructionActivityDescription
                        .getText().toString());
                bundle.putString("Title", "Defect Description");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");

            }
        });
        txt_read_more_other_root = (TextView) view.findViewById(R.id.txt_read_more_other_root);
        txt_read_more_other_root.setVisibility(View.VISIBLE);
        txt_read_more_other_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextOtherRootCause
                        .getText().toString());
                bundle.putString("Title", "Other Root Cause");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");

            }
        });
        txt_read_more_other_root_description = (TextView) view.findViewById(R.id.txt_read_more_other_root_description);
        txt_read_more_other_root_description.setVisibility(View.VISIBLE);
        txt_read_more_other_root_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextRootCauseDescription
                        .getText().toString());
                bundle.putString("Title", "Probable Root Cause Description");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");

            }
        });

        txt_read_more_sub = (TextView) view.findViewById(R.id.txt_read_more_sub);
        txt_read_more_sub.setVisibility(View.VISIBLE);
        txt_read_more_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editText_SubActivity
                        .getText().toString());
                bundle.putString("Title", "Category Description");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");

            }
        });

    }

    /**
     * Binds the views, marks compulsory labels with an asterisk, loads and sorts the root cause
     * list, and chooses which rows and cards are visible. The customer name row is shown only for
     * the customer complaint inspection type when the observation type is not SWN.
     */
    private void initializeUI() {
        llCustomerName = (LinearLayout) view.findViewById(R.id.rl_CustomerName);
        textViewCustomerNameLabel = (TextView) view.findViewById(R.id.textView_CustomerName_Label);
        // setCompulsoryAsterisk is applied to the label's own trimmed text, so each label is
        // changed once per view creation.
        textViewCustomerNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCustomerNameLabel.getText().toString().trim()));
        editTextCustomerName = (EditText) view.findViewById(R.id.editText_CustomerName);
        customTextViewLocation = (CustomTextView) view.findViewById(R.id.textView_Location);
        customTextViewLocation.setOnClickListener(this);

        customEditTextLocationDetails = (TextInputEditText) view.findViewById(R.id.editText_LocationDetails);
        customEditTextLocationDetails.setHint(getActivity().getResources().getString(R.string.safety_observation_locationDetails_label));
        if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                llCustomerName.setVisibility(View.GONE);
            } else {
                llCustomerName.setVisibility(View.VISIBLE);
            }
        } else {
            llCustomerName.setVisibility(View.GONE);
        }

        rlCardMain = view.findViewById(R.id.rl_CardMain);
        textViewTypeLabel = (TextView) view.findViewById(R.id.textView_Type_Label);
        textViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTypeLabel.getText().toString().trim()));
        textViewConstructionActivityLabel = (TextView) view.findViewById(R.id.textView_Construction_Activity_Label);
        textView_category_description_Value_lbl = view.findViewById(R.id.textView_category_description_Value_lbl);
        textViewConstructionActivityLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewConstructionActivityLabel.getText().toString().trim()));
        textViewDefectLabel = (TextView) view.findViewById(R.id.textView_Defect_Label);
        textViewDefectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewDefectLabel.getText().toString().trim()));
        textViewRootCauseLabel = (TextView) view.findViewById(R.id.textView_Root_Cause_Label);
        textViewRootCauseLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRootCauseLabel.getText().toString().trim()));
        editTextConstructionActivityDescription = (TextInputEditText) view.findViewById(R.id.editText_Defect_Description);
        editTextConstructionActivityDescription.setHint(spcl_universalFunctions.setCompulsoryAsterisk(getActivity().getResources().getString(R.string.safety_observation_defect_descrption_label)));
        editTextRootCauseDescription = (TextInputEditText) view.findViewById(R.id.editText_Root_Cause_Description);
        editTextRootCauseDescription.setHint(getActivity().getResources().getString(R.string.customer_complaint_type_probable_root_cause_description_label));


        // The list is sorted before the adapter is built, so spinner order and list indexes agree
        // for selectedPosition and for the restore loop in onCreateView.
        rootCauseArrayList = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getAllRootCauses("HSE");
        sortTheRootCauseDetailsList();
        textViewConstructionActivity = (TextView) view.findViewById(R.id.textView_Construction_Activity_Value);
        textViewConstructionActivity.setOnClickListener(this);

        textViewDefect = (TextView) view.findViewById(R.id.textView_Defect_Value);
        probable_root_cause_TV = (TextView) view.findViewById(R.id.proposed_action_lbl);
        probable_rootCause_RV = (RelativeLayout) view.findViewById(R.id.probable_rootCause_RV);
        cardViewfive = (CardView) view.findViewById(R.id.cardViewfive);
        cardViewsix = (CardView) view.findViewById(R.id.cardViewsix);
        probable_rootCause_RV.setOnClickListener(this);
        textViewDefect.setOnClickListener(this);

        rlSubActivity = (LinearLayout) view.findViewById(R.id.rlSubActivity);
        rlSubActivity.setVisibility(View.VISIBLE);
        editText_SubActivity = (TextInputEditText) view.findViewById(R.id.editText_SubActivity);
        editText_SubActivity.setHint("Category Description");


        spinnerRootCauses = (Spinner) view.findViewById(R.id.spinner_Root_Causes_Type);
        // The adapter gets the list object that is current at this moment. Replacing
        // rootCauseArrayList later would not change what the spinner shows.
        sd_walkRootCauseAdapter = new SD_WalkRootCauseAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, rootCauseArrayList);
        spinnerRootCauses.setAdapter(sd_walkRootCauseAdapter);
        spinnerRootCauses.setOnItemSelectedListener(rootCauseSelectedListener);
        rlOtherRootCause = (LinearLayout) view.findViewById(R.id.rl_Other_RootCause);
        editTextOtherRootCause = (TextInputEditText) view.findViewById(R.id.editText_Other_Root_Cause);
        editTextOtherRootCause.setHint(spcl_universalFunctions.setCompulsoryAsterisk(getActivity().getResources().getString(R.string.customer_complaint_type_root_cause_other_label)));
        // The other-root-cause hint is compulsory and drawn in its own hint colour, unlike the
        // plain root cause description hint.
        editTextOtherRootCause.setHintTextColor(getActivity().getResources().getColor(R.color.Expier));

        rlLocation = (LinearLayout) view.findViewById(R.id.rlLocation);
        rlLocationDetails = (LinearLayout) view.findViewById(R.id.rlLocationDetails);

        // The card choice depends on the global Constants.New_Inspection_TypeName, not on the
        // model: card six for the long SWN name, card five for anything else.
        if (Constants.New_Inspection_TypeName.equalsIgnoreCase("Stop Work Notification (SWN)")) {
            cardViewsix.setVisibility(View.VISIBLE);
            cardViewfive.setVisibility(View.GONE);
        } else {
            cardViewsix.setVisibility(View.GONE);
            cardViewfive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void update(Observable observable, Object o) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.probable_rootCause_RV: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                ProdableRootCause1 prodable_rootCause =
                        new ProdableRootCause1();
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.probable_rootCause_lbl));
                // The root cause dialog receives the category and defect IDs only after a defect
                // pick on this view. Otherwise it gets empty strings for both.
                if (defectIDFlag) {
                    bundle.putString("constrActIDSelected", constructionActivityId);
                    bundle.putString("defectIDForSelection", DefectId);
                } else {
                    bundle.putString("constrActIDSelected", "");
                    bundle.putString("defectIDForSelection", "");
                }
                bundle.putString("title", "Select Probable Root Cause");
                prodable_rootCause.setArguments(bundle);
                // The timestamp is set only after the debounce check passes, so ignored taps do
                // not push the window forward.
                this.mLastClickTime = SystemClock.elapsedRealtime();
                prodable_rootCause.setTargetFragment(this, 107);
                prodable_rootCause.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                prodable_rootCause.show(getFragmentManager(), getResources().getString(R.string.probable_rootCause_lbl));
                break;
            }
            case R.id.textView_Construction_Activity_Value: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                this.mLastClickTime = SystemClock.elapsedRealtime();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Select Category");
                CategoryListFragment categoryListFragment = new CategoryListFragment();
                categoryListFragment.setArguments(bundle);
                categoryListFragment.setTargetFragment(this, 106);
                categoryListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                categoryListFragment.show(getFragmentManager(), getResources().getString(R.string.category_list_screen_name));
                break;
            }

            case R.id.textView_Defect_Value: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                DefectListFragment defectListFragment = new DefectListFragment();
                Bundle bundle = new Bundle();
                // The defect dialog is filtered by the category ID only once a category was picked
                // on this view; otherwise it gets an empty string.
                if (constrActFlag) {
                    bundle.putString("constrActIDSelected", constructionActivityId);
                } else {
                    bundle.putString("constrActIDSelected", "");
                }
                bundle.putString("title", "Select Defect");
                defectListFragment.setArguments(bundle);
                this.mLastClickTime = SystemClock.elapsedRealtime();
                defectListFragment.setTargetFragment(this, 105);
                defectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                defectListFragment.show(getFragmentManager(), getResources().getString(R.string.select_defect));
                break;
            }

            case R.id.textView_Location:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                this.mLastClickTime = SystemClock.elapsedRealtime();
                // The location dialog opens unless the location text equals the "none" label, in
                // which case a no-records toast is shown. The project ID comes from the HSE
                // inspection model, not the internal observation model.
                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    SelectLocationFlag = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("projectID", createQualityInspectionModel.getProjectID());
                    bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    bundle.putString("title", "Select Location");
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(bundle);
                    locationListFragment.setTargetFragment(this, 103);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(getFragmentManager(), "Select Location");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 107:
                probable_root_cause_TV.setText(data.getStringExtra("RootCauseName"));
                probable_root_cause_TV.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                createQualityInternalObservationModel.setRootCauseID(data.getStringExtra("RootCauseID"));
                createQualityInternalObservationModel.setRootCauseName(data.getStringExtra("RootCauseName"));

                // A root cause named "Other", ignoring case, turns the root cause description hint
                // into a compulsory one; any other name restores the plain hint.
                if (data.getStringExtra("RootCauseName").equalsIgnoreCase("Other")) {
                    editTextRootCauseDescription.setHint(spcl_universalFunctions.setCompulsoryAsterisk(getActivity().getString(R.string.customer_complaint_type_probable_root_cause_description_label)));
                } else {
                    editTextRootCauseDescription.setHint(getActivity().getResources().getString(R.string.customer_complaint_type_probable_root_cause_description_label));
                }
                break;

            case 103:
                // An empty location name falls back to the "Select Location" prompt with ID "0".
                // The shown text is saved as the location name only while the location row is
                // visible.
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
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

            // A new defect invalidates the earlier root cause choice, so the root cause label goes
            // back to its prompt. Setting defectIDFlag then makes the next root cause dialog
            // filter by this defect.
            case 105:
                textViewDefect.setText(data.getStringExtra("qualitydefectName"));
                textViewDefect.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                DefectId = data.getStringExtra("qualitydefectID");
                createQualityInternalObservationModel.setDefectID(data.getStringExtra("qualitydefectID"));
                createQualityInternalObservationModel.setDefectName(data.getStringExtra("qualitydefectName"));
                createQualityInternalObservationModel.setDefectDescription(data.getStringExtra("qualitydefectDescription"));
                probable_root_cause_TV.setText(R.string.probable_rootCause_lbl);
                defectIDFlag = true;
                break;

            // A new category resets the defect and root cause labels to grey prompts, since both
            // depend on the category. constrActFlag is set and defectIDFlag cleared, so defects
            // are filtered by this category and root causes stay unfiltered until a defect is
            // picked again.
            case 106:

                textViewConstructionActivity.setText(data.getStringExtra("categoryName"));
                textViewConstructionActivity.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                textViewConstructionActivity.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                // Only an exact "Other" category changes the category description label, by adding
                // the compulsory asterisk; other names set the plain hint on the description
                // field.
                if (data.getStringExtra("categoryName").equals("Other")) {
                    textView_category_description_Value_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_category_description_Value_lbl.getText().toString()));

                } else {
                    editText_SubActivity.setHint("Category Description");
                }
                constructionActivityId = data.getStringExtra("categoryID");
                createQualityInternalObservationModel.setCategoryID(data.getStringExtra("categoryID"));
                createQualityInternalObservationModel.setCategoryName(data.getStringExtra("categoryName"));
                textViewDefect.setText(R.string.sd_defect_list_screen_name1);
                probable_root_cause_TV.setText(R.string.probable_rootCause_lbl);
                textViewDefect.setTextColor(ContextCompat.getColor(getActivity(), R.color.lightgray02));
                probable_root_cause_TV.setTextColor(ContextCompat.getColor(getActivity(), R.color.lightgray02));
                constrActFlag = true;
                defectIDFlag = false;
                break;
        }
    }

    /**
     * Sorts the shared list in place by root cause name, ignoring case. For example, "equipment"
     * goes before "Other" because 'e' comes before 'o' when case is ignored.
     */
    public void sortTheRootCauseDetailsList() {
        Collections.sort(rootCauseArrayList, new Comparator<RootCauseDetails>() {
            @Override
            public int compare(RootCauseDetails rootCauseOne, RootCauseDetails rootCauseTwo) {
                return rootCauseOne.getRootCauseName().compareToIgnoreCase(rootCauseTwo.getRootCauseName());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (spcl_application != null) {
                if (createQualityInternalObservationModel != null) {

                    if (rootCauseArrayList.get(selectedPosition).getRootCauseName().equals("Other")) {
                        createQualityInternalObservationModel.setOtherRootCause(editTextOtherRootCause.getText().toString().trim());
                    } else {
                        createQualityInternalObservationModel.setOtherRootCause("");
                    }

                    // Location details are saved only when their row is visible, so for SWN the
                    // model keeps whatever value it already had.
                    if (rlLocationDetails.getVisibility() == View.VISIBLE) {
                        createQualityInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
                    }

                    // The IDs come from the fields, which hold the database defaults, the restored
                    // values or the latest picks, depending on how the page was reached.
                    createQualityInternalObservationModel.setCategoryID(constructionActivityId);
                    createQualityInternalObservationModel.setCategoryName(textViewConstructionActivity.getText().toString().trim());
                    createQualityInternalObservationModel.setDefectName(textViewDefect.getText().toString().trim());
                    createQualityInternalObservationModel.setDefectID(DefectId);
                    createQualityInternalObservationModel.setOtherCategoryActivityDescription(editText_SubActivity.getText().toString().trim());
                    createQualityInternalObservationModel.setDefectDescription(editTextConstructionActivityDescription.getText().toString().trim());
                    createQualityInternalObservationModel.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                    // The root cause name is read from the label text, so after a category or
                    // defect pick without a new root cause pick, it is the prompt string.
                    createQualityInternalObservationModel.setRootCauseName(probable_root_cause_TV.getText().toString());
                    createQualityInternalObservationModel.setOtherRootCause(editTextRootCauseDescription.getText().toString().trim());
                    createQualityInternalObservationModel.setRootCauseDescription(editTextRootCauseDescription.getText().toString().trim());
                    // Customer name is saved under the same condition that makes its row visible
                    // in initializeUI: customer complaint inspection type and a non-SWN
                    // observation type.
                    if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME) && !createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        createQualityInternalObservationModel.setCustomerName(editTextCustomerName.getText().toString().trim());
                    }
                }
            }
        }
    }


    private void disableAllControls(boolean enabled, ViewGroup vg) {
        for (
                int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enabled);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enabled, (ViewGroup) child);
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the theme string cannot be parsed. All
     * five read-more views must already be bound, because each one is coloured here.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_read_more.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_sub.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_for_LocationDetails.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_other_root.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_other_root_description.setTextColor(Color.parseColor(colorTheme));

    }

}
