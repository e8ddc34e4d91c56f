/*
 * Lets a user review and edit the root-cause part of an HSE internal observation being updated:
 * category and sub activity, defect, probable root cause with its descriptions, and, for stop-work
 * notifications, the location. All values live in the update model owned by the application.
 * onCreateView copies them into the views, then locks or unlocks controls from the nc_form
 * argument, the static role flags in Constants and the observation status. Tapping a selector
 * opens a picker dialog with this fragment as target, and onActivityResult writes the pick to both
 * view and model, clearing choices that depend on it: a new category clears defect and root cause,
 * and a new defect clears the root cause. When the page is hidden, setUserVisibleHint copies the
 * edited text back to the model, and when it is shown again it reloads the views from that model.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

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
import zenvario.spcl.mobileapp.fragments.spinner.CategoryListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.DefectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProdableRootCause1;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements OnClickListener so the category, defect, root-cause and location views all go through
 * the single onClick switch below. Implements Observer so it can be registered on the
 * application's models from onCreateView until onDestroyView.
 */
public class Update_HSE_Internal_Observation_RootCause_Fragment extends Fragment implements View.OnClickListener, Observer
{
    /**
     * Used as the fragment tag when the location picker is shown; it has the same text as the
     * placeholder written when no location is set.
     */
    private static final String SELECT_LOCATION = "Select Location";
    private View view;

    private Context context = getActivity();
    /**
     * Update model taken from the application; it outlives this fragment, so it is both the source
     * the views are filled from and the place edits are saved to.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    /**
     * Only registered and unregistered as an observer in this class; none of its values are read
     * here.
     */
    private CreateHSEInspectionModel createQualityInspectionModel;

    private SPCL_Application spcl_application;
    private LinearLayout rlCardMain;
    private TextView textViewCategory,
            probable_root_cause_TV;
    private TextView textViewtextViewDefectValue;
    CustomTextView textView_Defect_Label;
    private LinearLayout llCustomerName,
            rlRooCauseDescription,
            rlLocationDetails;
    private TextView textViewCustomerName,
            textViewCustomerNameLabel,
            textViewTypeLabel,
            textViewConstructionActivityLabel,
            textViewDescriptionLabel,
            textViewRootCauseLabel,
            textViewDefect, txt_read_more;
    private FragmentManager fragmentManager;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Spinner spinnerRootCauses;
    private LinearLayout rlSubActivity;
    private TextInputEditText editTextDefectDescription;
    private TextInputEditText customEditTextLocationDetails;
    private LinearLayout rlLocation;
    private CustomTextView customTextViewLocation;
    private TextInputEditText editText_SubActivity;
    private SD_WalkRootCauseAdapter sd_walkRootCauseAdapter;
    /**
     * Root causes of type Quality read from the local database; stays empty when the database
     * returns null, and is the very list the root-cause spinner's adapter wraps.
     */
    private ArrayList<RootCauseDetails> rootCauseArrayList = new ArrayList<>();
    /**
     * Last position picked in the root-cause spinner, written by rootCauseSelectedListener.
     */
    private int selectedPosition = 0;
    private LinearLayout rlOtherRootCause;
    private TextInputEditText editTextOtherRootCause;
    private TextInputEditText editTextRootCauseDescription;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string from globalTheme, handed to applyTheme at the end of onCreateView.
     */
    private String colorTheme;
    private int selectedRootCausePosition;
    /**
     * ID of the chosen category, passed to the defect and root-cause pickers; replaced by a
     * category result (code 106) and reloaded from the model when the page becomes visible.
     */
    private String constructionActivityId = "";
    /**
     * True only while the location picker is open; it is passed to that dialog and reset when its
     * result (code 103) arrives.
     */
    boolean SelectLocationFlag = false;

    private TextView txt_read_more_for_LocationDetails;
    private TextView txt_read_more_other_root;
    private TextView txt_read_more_other_root_description;
    private TextView txt_read_more_sub;

    /**
     * Elapsed-realtime stamp of the last accepted picker tap, used to ignore repeat taps within
     * one second.
     */
    private long mLastClickTime = 0;
    /**
     * ID of the chosen defect, sent to the root-cause picker; cleared to empty when a new category
     * is picked.
     */
    private String DefectId = "";
    private RelativeLayout probable_rootCause_RV;
    /**
     * Set to true once a defect (code 105) or category (code 106) result arrives. Being static,
     * they are shared by every instance of this fragment, and no code here sets them back to
     * false.
     */
    public static boolean defectIDFlag = false;
    public static boolean constrActFlag = false;
    /**
     * Read from the arguments in onCreateView; when true every field is unlocked, unless the role
     * check that runs later disables the card.
     */
    boolean nc_form = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Created before inflation because initializeUI uses it to add asterisks to required
        // labels.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_hse_internal_observation_root_cause, container, false);
        // The cast requires the host activity's application to be SPCL_Application. Both models
        // are registered as observers here and removed again in onDestroyView.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);

        createQualityInspectionModel = spcl_application.getCreateHSEInspectionModel();
        createQualityInspectionModel.addObserver(this);
        // Arguments are required: a fragment created without a bundle throws on the next line. A
        // missing nc_form key reads as false.
        Bundle bundle=getArguments();
        nc_form=bundle.getBoolean("nc_form");

        // Must run before anything below, since it looks up most of the views used here. It also
        // reads the inspection type from the model, so the model has to be fetched first.
        initializeUI();

        rlSubActivity = (LinearLayout) view.findViewById(R.id.rlSubActivity);
        rlSubActivity.setVisibility(View.VISIBLE);
        editText_SubActivity = (TextInputEditText) view.findViewById(R.id.editText_SubActivity);

        customTextViewLocation = ((CustomTextView) view.findViewById(R.id.textView_Location));
        customTextViewLocation.setOnClickListener(this);

        // Location rows are shown only for stop-work notifications, matched by either the short or
        // the full type name, ignoring case.
        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SWN") || updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Stop Work Notification (SWN)"))
        {
            rlLocation.setVisibility(View.VISIBLE);
            rlLocationDetails.setVisibility(View.VISIBLE);
        }
        // An empty stored name becomes the Select Location placeholder with location ID 0. This is
        // the same convention onActivityResult uses when the picker returns no name.
        if (rlLocation.getVisibility() == View.VISIBLE)
        {
            String strUserName = updateQualityInternalObservationModel.getLocationName();
            if (TextUtils.isEmpty(strUserName))
            {
                customTextViewLocation.setText("Select Location");
                updateQualityInternalObservationModel.setLocationID("0");
                updateQualityInternalObservationModel.setLocationName("Select Location");
            } else
            {
                customTextViewLocation.setText(strUserName);
                updateQualityInternalObservationModel.setLocationID(updateQualityInternalObservationModel.getLocationID());
                updateQualityInternalObservationModel.setLocationName(updateQualityInternalObservationModel.getLocationName());
            }

        }
        if (rlLocationDetails.getVisibility() == View.VISIBLE) {
            customEditTextLocationDetails.setText(updateQualityInternalObservationModel.getLocationDetails());
        }

        // Fills the views from the model. Missing text arrives as the literal string null, which
        // is why several values are compared against it instead of being shown.
        if (spcl_application != null) {
            if (updateQualityInternalObservationModel != null)
            {
                textViewCategory.setText(updateQualityInternalObservationModel.getCategoryName());
                // Sub activity text prefers the other-category description, then the sub activity,
                // else blank. Example: description "null" and sub activity "Scaffold" shows
                // Scaffold; both "null" shows an empty field.
                if (!updateQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("null") ){
                    editText_SubActivity.setText(updateQualityInternalObservationModel.getOtherCategoryActivityDescription());
                } else {
                    if (updateQualityInternalObservationModel.getSubActivity().equalsIgnoreCase("null")){
                        editText_SubActivity.setText("");
                    } else {
                        editText_SubActivity.setText(updateQualityInternalObservationModel.getSubActivity());
                    }
                }

                // Kept in fields because onClick passes them to the defect and root-cause pickers.
                constructionActivityId = (updateQualityInternalObservationModel.getConstructionActivityID());
                DefectId = updateQualityInternalObservationModel.getDefectId();

                textViewtextViewDefectValue.setText(updateQualityInternalObservationModel.getDefectName());
                editTextDefectDescription.setText(updateQualityInternalObservationModel.getObservationDescription());
                editTextOtherRootCause.setText(updateQualityInternalObservationModel.getOtherRootCause());
                editTextRootCauseDescription.setText(updateQualityInternalObservationModel.getRootCauseDescription());

                probable_root_cause_TV.setText(updateQualityInternalObservationModel.getRootCauseName());
                // Publishes the root-cause text in a static field for use outside this class: the
                // other-root-cause text when it is non-empty, otherwise the root-cause
                // description.
                if (!updateQualityInternalObservationModel.getOtherRootCause().equalsIgnoreCase("")) {
                    Constants.isRootCauseDescription = updateQualityInternalObservationModel.getOtherRootCause();
                } else {
                    Constants.isRootCauseDescription = updateQualityInternalObservationModel.getRootCauseDescription();
                }
                // Stored statically so setUserVisibleHint can later check whether the root cause
                // is Other.
                SPCL_Application.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());

            }
        }

        // Raiser lock: every selector and text field is locked except the defect description,
        // which is only made clickable and is not disabled here.
        if (Constants.isRaisedBy) {
            customTextViewLocation.setClickable(false);
            customTextViewLocation.setEnabled(false);
            customEditTextLocationDetails.setClickable(false);
            customEditTextLocationDetails.setEnabled(false);
            customEditTextLocationDetails.setFocusableInTouchMode(false);

            textViewCategory.setClickable(false);
            textViewCategory.setEnabled(false);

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
            // The row around the root-cause label is itself a click target (see initializeUI), so
            // it is disabled along with the label.
            probable_rootCause_RV.setEnabled(false);
            probable_rootCause_RV.setClickable(false);
            editText_SubActivity.setClickable(false);
            editText_SubActivity.setEnabled(false);
            editText_SubActivity.setFocusableInTouchMode(false);

        } else if (Constants.isActionBy) {
            customTextViewLocation.setClickable(false);
            customTextViewLocation.setEnabled(false);
            customEditTextLocationDetails.setClickable(false);
            customEditTextLocationDetails.setEnabled(false);
            customEditTextLocationDetails.setFocusableInTouchMode(false);

            textViewCategory.setClickable(false);
            textViewCategory.setEnabled(false);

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

            editTextDefectDescription.setClickable(false);
            editTextDefectDescription.setFocusableInTouchMode(false);
            probable_rootCause_RV.setEnabled(false);
            probable_rootCause_RV.setClickable(false);
            editText_SubActivity.setClickable(false);
            editText_SubActivity.setEnabled(false);
            editText_SubActivity.setFocusableInTouchMode(false);
        }


        // Must run before disableAllControls and applyTheme, both of which use the read-more link
        // fields and would fail if they were still unset.
        initReadmoe(view);

            //NC form keeps every field editable
        if (nc_form){
            customTextViewLocation.setClickable(true);
            customTextViewLocation.setEnabled(true);
            customEditTextLocationDetails.setClickable(true);
            customEditTextLocationDetails.setEnabled(true);
            customEditTextLocationDetails.setFocusableInTouchMode(true);

            textViewCategory.setClickable(true);
            textViewCategory.setEnabled(true);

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

        }  else {
            // Outside an NC form, a Closed observation disables the whole card tree and greys the
            // main texts; the read-more links stay usable.
            if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Closed")) {
                disableAllControls(false, rlCardMain);
                editText_SubActivity.setTextColor(getResources().getColor(R.color.lightgray02));
                editTextDefectDescription.setTextColor(getResources().getColor(R.color.lightgray02));
                editTextRootCauseDescription.setTextColor(getResources().getColor(R.color.lightgray02));
            } else if (updateQualityInternalObservationModel.getInspectionStatusName().equalsIgnoreCase("Open")) {
                Log.e("RootCause", "Enablity_Button");
            }
        }

        // Runs after the nc_form block, so a user with neither role flag gets a read-only card
        // even for an NC form.
        if(!Constants.isRaisedBy && !Constants.isActionBy) {
            disableAllControls(false, rlCardMain);
            editText_SubActivity.setTextColor(getResources().getColor(R.color.lightgray02));
            editTextDefectDescription.setTextColor(getResources().getColor(R.color.lightgray02));
            editTextRootCauseDescription.setTextColor(getResources().getColor(R.color.lightgray02));
        }

        // Escalation option SWN hides both location rows, overriding the observation-type check
        // near the top.
        if (Constants.escalation_option.equals("SWN")) {
            rlLocation.setVisibility(View.GONE);
            rlLocationDetails.setVisibility(View.GONE);
        }




        // Theme is applied last, after initReadmoe has created the links that applyTheme colours.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        // Removes the registrations made in onCreateView. The models belong to the application and
        // would otherwise keep a reference to this fragment after its view is gone.
        updateQualityInternalObservationModel.deleteObserver(this);
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Wires five read-more links. Each click reads its field's text at that moment, so the dialog
     * shows the current edits rather than the text loaded at start. Both root-cause links use the
     * same dialog title.
     */
    private void initReadmoe(View view) {

        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog regionList = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", customEditTextLocationDetails.getText().toString());
                bundle.putString("Title", "Location Details");
                regionList.setArguments(bundle);
                regionList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                regionList.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more=(TextView)view.findViewById(R.id.txt_read_more);
        txt_read_more.setVisibility(View.VISIBLE);
        txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog regionList = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text",editTextDefectDescription.getText().toString());
                bundle.putString("Title","Defect Description");
                regionList.setArguments(bundle);
                regionList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                regionList.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more_other_root = (TextView) view.findViewById(R.id.txt_read_more_other_root);
        txt_read_more_other_root.setVisibility(View.VISIBLE);
        txt_read_more_other_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog regionList = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextOtherRootCause.getText().toString());
                bundle.putString("Title","Probable Root Cause – Description" );
                regionList.setArguments(bundle);
                regionList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                regionList.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more_other_root_description = (TextView) view.findViewById(R.id.txt_read_more_other_root_description);
        txt_read_more_other_root_description.setVisibility(View.VISIBLE);
        txt_read_more_other_root_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog regionList = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextRootCauseDescription.getText().toString());
                bundle.putString("Title","Probable Root Cause – Description" );
                regionList.setArguments(bundle);
                regionList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                regionList.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more_sub = (TextView) view.findViewById(R.id.txt_read_more_sub);
        txt_read_more_sub.setVisibility(View.VISIBLE);
        txt_read_more_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog regionList = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editText_SubActivity.getText().toString());
                bundle.putString("Title","Category Description" );
                regionList.setArguments(bundle);
                regionList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                regionList.show(getFragmentManager(), " Check");
            }
        });
    }


    /**
     * Looks up views, marks required labels and sets up the root-cause spinner. It reads the
     * update model, so updateQualityInternalObservationModel must already be assigned when this
     * runs.
     */
    private void initializeUI()
    {

        rlCardMain = (LinearLayout) view.findViewById(R.id.rl_CardMain);

        probable_rootCause_RV = (RelativeLayout) view.findViewById(R.id.probable_rootCause_RV);
        probable_rootCause_RV.setOnClickListener(this);

        // The root-cause label has the view id proposed_action_lbl, and that id is the case
        // onClick switches on for it.
        probable_root_cause_TV = (TextView) view.findViewById(R.id.proposed_action_lbl);
        probable_root_cause_TV.setOnClickListener(this);

        // Same view id as textViewtextViewDefectValue below, so both fields refer to one view.
        textViewDefect = (TextView) view.findViewById(R.id.textView_Defect_Value);
        customEditTextLocationDetails = (TextInputEditText) view.findViewById(R.id.editText_LocationDetails);
        customEditTextLocationDetails.setHint(getActivity().getResources().getString(R.string.safety_observation_locationDetails_label));
        customEditTextLocationDetails.setHintTextColor(getActivity().getResources().getColor(R.color.lightgray02 ));

        rlLocation = (LinearLayout) view.findViewById(R.id.rlLocation);
        rlLocationDetails = (LinearLayout) view.findViewById(R.id.rlLocationDetails);
        rlRooCauseDescription = (LinearLayout) view.findViewById(R.id.rl_RooCauseDescription);
        llCustomerName = (LinearLayout) view.findViewById(R.id.rl_CustomerName);
        textViewCustomerNameLabel = (TextView) view.findViewById(R.id.textView_CustomerName_Label);
        // setCompulsoryAsterisk marks the label as a required field; the other mandatory labels
        // below get the same treatment.
        textViewCustomerNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCustomerNameLabel.getText().toString().trim()));
        textViewCustomerName = (TextView) view.findViewById(R.id.textView_CustomerName);
        // Customer name is shown only for customer-complaint inspections whose observation type is
        // not SWN; every other combination hides the row.
        if (updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME))
        {
            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        // Keeps the empty initial list when the database returns null, so the spinner adapter
        // always receives a list.
        if (spcl_databaseHandler.getAllRootCauses("Quality") != null)
        {

            rootCauseArrayList = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getAllRootCauses("Quality");
        }

        textViewTypeLabel = (TextView) view.findViewById(R.id.textView_Type_Label);
        textViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTypeLabel.getText()
                .toString().trim()));

        textViewConstructionActivityLabel = (TextView) view
                .findViewById(R.id.textView_Construction_Activity_Label);
        textViewConstructionActivityLabel.setText(spcl_universalFunctions
                .setCompulsoryAsterisk(textViewConstructionActivityLabel.getText().toString().trim()));
        textViewDescriptionLabel = (TextView) view.findViewById(R.id.textView_Description_Label);
        textViewDescriptionLabel.setText(spcl_universalFunctions
                .setCompulsoryAsterisk(textViewDescriptionLabel.getText().toString().trim()));
        textViewRootCauseLabel = (TextView) view.findViewById(R.id.textView_Root_Cause_Label);
        textViewRootCauseLabel.setText(spcl_universalFunctions
                .setCompulsoryAsterisk(textViewRootCauseLabel.getText().toString().trim()));
        editTextDefectDescription = (TextInputEditText)
                view.findViewById(R.id.editText_Defect_Description);


        textView_Defect_Label = (CustomTextView) view.findViewById(R.id.textView_Defect_Label);
        textView_Defect_Label.setText(spcl_universalFunctions
                .setCompulsoryAsterisk(textView_Defect_Label.getText().toString().trim()));

        textViewCategory = (TextView) view.findViewById(R.id.textView_Construction_Activity_Value);
        textViewCategory.setOnClickListener(this);

        textViewtextViewDefectValue = (TextView) view.findViewById(R.id.textView_Defect_Value);
        textViewtextViewDefectValue.setOnClickListener(this);

        // The adapter wraps rootCauseArrayList itself, so the list must be loaded before this
        // line.
        spinnerRootCauses = (Spinner) view.findViewById(R.id.spinner_Root_Causes_Type);
        sd_walkRootCauseAdapter = new SD_WalkRootCauseAdapter(getActivity(),
                R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value,
                rootCauseArrayList);
        spinnerRootCauses.setAdapter(sd_walkRootCauseAdapter);


        spinnerRootCauses.setOnItemSelectedListener(rootCauseSelectedListener);
        rlOtherRootCause = (LinearLayout) view.findViewById(R.id.rl_Other_RootCause);
        editTextOtherRootCause = (TextInputEditText) view.findViewById(R.id.editText_Other_Root_Cause);
        editTextRootCauseDescription = (TextInputEditText) view
                .findViewById(R.id.editText_Root_Cause_Description);

    }


    /**
     * Records the chosen spinner position. Either branch hides the other-root-cause row; choosing
     * Other also clears its hint and hides the root-cause description row.
     */
    AdapterView.OnItemSelectedListener rootCauseSelectedListener = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            selectedPosition = position;
            // Indexing by position works because the adapter wraps this same list, so spinner
            // positions match list indexes.
            if ((rootCauseArrayList.get(position).getRootCauseName())
                    .equals("Other"))
            {
                editTextOtherRootCause.setHint("");
                rlOtherRootCause.setVisibility(View.GONE);
                rlRooCauseDescription.setVisibility(View.GONE);
            } else
            {
                rlOtherRootCause.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
    };

    /**
     * Called by a pager-style host when this page is hidden or shown. Hiding saves the current
     * field texts into the model; showing reloads the views from the model, picking up changes
     * made elsewhere.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser)
        {
            if (spcl_application != null)
            {
                if (updateQualityInternalObservationModel != null)
                {
                    if ((SPCL_Application.getRootCauseName())
                            .equals("Other"))
                    {
                        updateQualityInternalObservationModel
                                .setOtherRootCause(editTextOtherRootCause.getText().toString().trim());
                    } else
                    {
                        updateQualityInternalObservationModel
                                .setOtherRootCause("");
                    }
                    updateQualityInternalObservationModel.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                    // Category, defect and root-cause names are saved from the label texts. Their
                    // IDs were already written by onActivityResult when a pick was made.
                    updateQualityInternalObservationModel.setCategoryName(textViewCategory.getText().toString().trim());
                    updateQualityInternalObservationModel.setDefectName(textViewtextViewDefectValue.getText().toString().trim());
                    updateQualityInternalObservationModel.setDefectId(updateQualityInternalObservationModel.getDefectId());
                    // The defect description text is saved as both the defect description and the
                    // observation description.
                    updateQualityInternalObservationModel.setDefectDescription(editTextDefectDescription.getText().toString().trim());
                    updateQualityInternalObservationModel.setObservationDescription(editTextDefectDescription.getText().toString().trim());
                    updateQualityInternalObservationModel.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                    updateQualityInternalObservationModel.setRootCauseName(probable_root_cause_TV.getText().toString());
                    updateQualityInternalObservationModel.setRootCauseDescription(editTextRootCauseDescription.getText().toString().trim());
                    updateQualityInternalObservationModel.setOtherRootCause(editTextOtherRootCause.getText().toString().trim());
                    // The sub activity text is saved into both fields, so on the next load the
                    // other-category description, which is checked first, supplies the text.
                    updateQualityInternalObservationModel.setSubActivity(editText_SubActivity.getText().toString());
                    updateQualityInternalObservationModel.setOtherCategoryActivityDescription(editText_SubActivity.getText().toString());
                }
            }
        }
        else
        {
            if (spcl_application != null)
            {
                if (updateQualityInternalObservationModel != null)
                {
                    // Hides the other-root-cause row when the model's root-cause ID matches a
                    // database entry; the name check below then sets the final visibility of both
                    // rows.
                    for (int i = 0; i < rootCauseArrayList.size(); i++)
                    {
                        if (updateQualityInternalObservationModel != null) {
                            if (updateQualityInternalObservationModel.getRootCauseID()
                                    .equals(rootCauseArrayList.get(i).getRootCauseID())) {
                                rlOtherRootCause.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                spinnerRootCauses.setSelection(selectedRootCausePosition);
                    // Root cause Other shows the free-text row and hides the description row; any
                    // other name does the reverse.
                    if (updateQualityInternalObservationModel.getRootCauseName().equals("Other"))
                    {
                        rlOtherRootCause.setVisibility(View.VISIBLE);
                        rlRooCauseDescription.setVisibility(View.GONE);
                    }else {
                        rlRooCauseDescription.setVisibility(View.VISIBLE);
                        rlOtherRootCause.setVisibility(View.GONE);
                    }

                // Reloads the IDs passed to the pickers so they match the model.
                constructionActivityId = updateQualityInternalObservationModel.getConstructionActivityID();
                DefectId = updateQualityInternalObservationModel.getDefectId();
                textViewCategory.setText(updateQualityInternalObservationModel.getCategoryName());
                textViewtextViewDefectValue.setText(updateQualityInternalObservationModel.getDefectName());
                editTextDefectDescription.setText(updateQualityInternalObservationModel.getObservationDescription());
                // Same fallback as in onCreateView: other-category description, then sub activity,
                // then blank, treating the string null as missing.
                if (!updateQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("null") ){
                    editText_SubActivity.setText(updateQualityInternalObservationModel.getOtherCategoryActivityDescription());
                } else {
                    if (!updateQualityInternalObservationModel.getSubActivity().equalsIgnoreCase("null")){
                        editText_SubActivity.setText(updateQualityInternalObservationModel.getSubActivity());
                    } else {
                        editText_SubActivity.setText("");
                    }
                }

                editTextOtherRootCause.setText(updateQualityInternalObservationModel.getOtherRootCause());
                editTextRootCauseDescription.setText(updateQualityInternalObservationModel.getRootCauseDescription());

                if (!updateQualityInternalObservationModel.getOtherRootCause().equalsIgnoreCase("")) {
                    editTextOtherRootCause.setText(updateQualityInternalObservationModel.getOtherRootCause());
                }

                // Repeats the customer-name rule from initializeUI, since the model may have
                // changed while this page was hidden.
                if (updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME))
                {
                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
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
     * Recursively walks the subtree of parentView, setting each child's enabled state and removing
     * focus, key handling and clicks. Callers pass false, so the whole card becomes read-only.
     */
    private void disableAllControls(boolean enabled, ViewGroup parentView)
    {

        for (int i = 0; i < parentView.getChildCount(); i++)
        {
            View child = parentView.getChildAt(i);
            child.setEnabled(enabled);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup)
            {
                disableAllControls(enabled, (ViewGroup) child);
            }
        }
        // Runs at every recursion level, so after the outermost call the five read-more links are
        // enabled and clickable. This requires initReadmoe to have run first.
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

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        switch (id) {
            case R.id.proposed_action_lbl:
                // Tap debounce: a tap less than 1000 ms after the last accepted picker tap is
                // ignored. Example: accepted at 5000 ms, next tap at 5600 ms gives 600 < 1000 and
                // returns. The stamp is shared, so it also blocks the other two pickers.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }

                // Root-cause picker, opened with the current category and defect IDs; its result
                // returns under request code 107.
                ProdableRootCause1 regionList = new ProdableRootCause1();
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.probable_rootCause_lbl));
                if (defectIDFlag) {
                    bundle.putString("constrActIDSelected", constructionActivityId);
                    bundle.putString("defectIDForSelection", DefectId);
                } else {
                    bundle.putString("constrActIDSelected", constructionActivityId);
                    bundle.putString("defectIDForSelection", DefectId);
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                String title = "Select Defect";
                bundle.putString("title", title);
                regionList.setArguments(bundle);
                regionList.setTargetFragment(this, 107);
                regionList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                regionList.show(getFragmentManager(), getResources().getString(R.string.probable_rootCause_lbl));
                break;

            // Category picker; its result returns under request code 106.
            case R.id.textView_Construction_Activity_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundleCategory = new Bundle();
                bundleCategory.putString("title", "Select Construction Activity");

                CategoryListFragment catgoryLst = new CategoryListFragment();
                catgoryLst.setArguments(bundleCategory);
                catgoryLst.setTargetFragment(this, 106);
                catgoryLst.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                catgoryLst.show(getFragmentManager(), getResources().getString(R.string.category_list_screen_name));
                break;

            // Defect picker, opened with the current category ID; its result returns under request
            // code 105.
            case R.id.textView_Defect_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                DefectListFragment distributionDivision = new DefectListFragment();
                Bundle selectedBundle = new Bundle();
                if (constrActFlag) {
                    selectedBundle.putString("constrActIDSelected", constructionActivityId);
                } else {
                    selectedBundle.putString("constrActIDSelected", constructionActivityId);
                }
                selectedBundle.putString("title", "Select Defect");
                distributionDivision.setArguments(selectedBundle);
                mLastClickTime = SystemClock.elapsedRealtime();
                distributionDivision.setTargetFragment(this, 105);
                distributionDivision.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                distributionDivision.show(getFragmentManager(), getResources()
                        .getString(R.string.sd_defect_list_screen_name));
                break;
            // The location picker is skipped, with a no-records toast, when the location label
            // shows the none text; this case has no tap debounce. Its result returns under code
            // 103.
            case R.id.textView_Location:
                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label)))
                {

                    SelectLocationFlag = true;
                    Bundle bundleLocation = new Bundle();
                    bundleLocation.putString("projectID", updateQualityInternalObservationModel.getProjectID());
                    bundleLocation.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    String title1 = "Select Location";
                    bundleLocation.putString("title", title1);
                    LocationListFragment locationlist = new LocationListFragment();
                    locationlist.setArguments(bundleLocation);
                    locationlist.setTargetFragment(this, 103);
                    locationlist.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationlist.show(getFragmentManager(), SELECT_LOCATION);
                } else
                {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
        }
    }

    /**
     * Results from the picker dialogs, dispatched by the request code each picker was given in
     * onClick. data is used without a null check, so every picker must return an intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Defect chosen: stores its ID, name and description, and resets the root-cause label
            // and ID, since the root-cause picker is opened with the defect ID.
            case 105:
                textViewDefect.setText(data.getStringExtra("qualitydefectName"));
                DefectId = data.getStringExtra("qualitydefectID");

                updateQualityInternalObservationModel.setDefectId(data.getStringExtra("qualitydefectID"));
                updateQualityInternalObservationModel.setDefectName(data.getStringExtra("qualitydefectName"));
                updateQualityInternalObservationModel.setDefectDescription(data.getStringExtra("qualitydefectDescription"));

                probable_root_cause_TV.setText(R.string.probable_rootCause_lbl);
                updateQualityInternalObservationModel.setRootCauseID("");
                defectIDFlag = true;
                break;

            // Category chosen: category Other makes Sub Activity a required hint; otherwise the
            // hint reads Category Description. Defect and root cause are cleared because both
            // pickers are opened with the category ID.
            case 106:
                textViewCategory.setText(data.getStringExtra("categoryName"));
                if (data.getStringExtra("categoryName").equals("Other")) {
                    editText_SubActivity.setHint(spcl_universalFunctions.setCompulsoryAsterisk("Sub Activity"));
                } else {
                    editText_SubActivity.setHint("Category Description");
                    editText_SubActivity.setHintTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                }
                constructionActivityId = data.getStringExtra("categoryID");

                updateQualityInternalObservationModel.setConstructionActivityID(data.getStringExtra("categoryID"));
                updateQualityInternalObservationModel.setConstructionActivityName(data.getStringExtra("categoryName"));
                textViewDefect.setText(R.string.sd_defect_list_screen_name1);
                probable_root_cause_TV.setText(R.string.probable_rootCause_lbl);
                DefectId = "";
                updateQualityInternalObservationModel.setDefectId("");
                updateQualityInternalObservationModel.setRootCauseID("");
                constrActFlag = true;
                break;

            // Root cause chosen: ID and name go to the model, and a name of Other, compared
            // ignoring case, marks the description hint as required.
            case 107:

                probable_root_cause_TV.setText(data.getStringExtra("RootCauseName"));
                updateQualityInternalObservationModel.setRootCauseID(data.getStringExtra("RootCauseID"));
                updateQualityInternalObservationModel.setRootCauseName(data.getStringExtra("RootCauseName"));
                if (data.getStringExtra("RootCauseName").equalsIgnoreCase("Other")) {
                    editTextRootCauseDescription.setHint(spcl_universalFunctions.setCompulsoryAsterisk(getActivity().getString(R.string.customer_complaint_type_probable_root_cause_description_label)));
                } else {
                    editTextRootCauseDescription.setHint(getActivity().getResources().getString(R.string.customer_complaint_type_probable_root_cause_description_label));
                }
                break;
            // Location chosen: an empty name falls back to the placeholder with ID 0. The name is
            // copied to the model only while the location row is visible.
            case 103:
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                    customTextViewLocation.setText("Select Location");
                    updateQualityInternalObservationModel.setLocationID("0");
                } else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    updateQualityInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                }
                if(rlLocation.getVisibility() == View.VISIBLE){
                    updateQualityInternalObservationModel.setLocationName(customTextViewLocation.getText().toString().trim());
                }
                SelectLocationFlag = false;
                break;

            default:
                break;

        }
    }

    /**
     * Colours the toolbar and the five read-more links with the theme colour. Color.parseColor
     * throws IllegalArgumentException on an unparseable colour string, and the links must already
     * exist, which onCreateView ensures by calling initReadmoe first.
     */
    public void applyTheme(String themeColorCode)
    {
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeColorCode);
        txt_read_more.setTextColor(Color.parseColor(themeColorCode));
        txt_read_more_other_root.setTextColor(Color.parseColor(themeColorCode));
        txt_read_more_other_root_description.setTextColor(Color.parseColor(themeColorCode));

        txt_read_more_sub.setTextColor(Color.parseColor(themeColorCode));
        txt_read_more_for_LocationDetails.setTextColor(Color.parseColor(themeColorCode));

    }

    @Override
    public void update(Observable observable, Object data)
    {

    }
}
