/*
 * Shows and edits the closing part of a quality observation: the closure remarks, the analysed
 * root cause and its description, plus escalation to NCR or SWN. Its data lives in an
 * UpdateQualityInternalObservationModel taken from the application object, so typed text reaches
 * that shared model when the page is hidden or Save is tapped. onCreateView finds the views, asks
 * the server for the observation and fills the three boxes from the reply. setUserVisibleHint then
 * copies text between the boxes and the model each time the page is shown or hidden. Save runs a
 * chain of model checks and, when they pass, posts a save event on EventBus, while the two
 * escalate buttons send their own request.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.EscalatedAPI_Inspection_Async;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the four buttons and as the callback object for the observation
 * fetch and the escalation request, so each of those calls passes this fragment in.
 */
public class Closer_remark_observation_section extends Fragment implements View.OnClickListener, Observer, OnFetchedAllDataInspection, OnViewedQualityObservation,Cloneable, Closure_Remark_Interface {

    /**
     * Root view inflated in onCreateView; initializeUI and intiReadMore look up their children
     * through it, so it must be set first.
     */
    private View view;
    /**
     * These buttons come from the com.rey.material widget library, not android.widget, and all
     * four send their taps to this fragment's onClick.
     */
    private Button btnObservationLog, btnEscalatedToNC, btnEscalatedToSWN, btnSaveObservation;
    private RadioGroup radioGroupEscalate;
    /**
     * Read on Save: when either is checked, Save goes through the escalation confirm dialog
     * instead of saving directly.
     */
    private RadioButton rbEscalateToNCR, rbEscalateToSWN;
    private LinearLayout rlCardMain;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_Application spcl_application;
    /**
     * Shared model held by SPCL_Application; this fragment both reads and writes it, so its values
     * outlive this page.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private LinearLayout linearLayoutElevateDate, linearLayoutObservationNumberSection, linearLayoutCBElevateNC;
    private TextView textViewEscalateDate, textViewEscalateDateLabel, textViewObservationNumber, textViewObservationNumberLabel;
    private EditText editTextClosureRemarks, editTextAnalysedRootcause, editTextAnalysedRootCauseDescription;
    private final boolean loading = false;
    private final boolean isLastPage = false;
    /**
     * Request objects for the escalation call; CallEscalatedToNCAPI builds fresh ones on every
     * call, and callToGetObservationDetails uses its own local object of the same name instead.
     */
    private JSONObject fetchDataRequestObject, sessionObject;
    private ViewPager viewPager;
    private ProgressBar progressBar;
    /**
     * Theme colour string from globalTheme; applyTheme and the Save confirm dialog both pass it to
     * Color.parseColor.
     */
    private String colorTheme;
    /**
     * Built without arguments in onCreateView and used for the theme, the token check and logout;
     * initializeUI builds a separate instance with the activity for the hints.
     */
    SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Read-more links under the three boxes; each opens the full text of its box in a
     * ReadMoreDialog.
     */
    private TextView Read_More_Closure_Remarks, Read_More_Analysed_Rootcause, Read_More_RootCauseDescription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions();
        view = inflater.inflate(R.layout.fragment_closer_remark_observation_section, container, false);

        // getActivity() is non-null while the view is being created; the cast expects the app's
        // Application object to be an SPCL_Application.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        //----Setting of M-Model----
        updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
        // Registers this fragment in the model's Observable list, so the model can call update()
        // on it.
        updateQualityInternalObservationModel.addObserver(this);
        //---For Edit purpose of Quality Observation Details----
        Constants.getObservationID = updateQualityInternalObservationModel.getObservationID();

        // Uses the activity's manager, so the replace into quality_container done by the
        // Observation Log button acts on the activity's container rather than on a child of this
        // fragment.
        fragmentManager = getActivity().getSupportFragmentManager();

        // Must run before initializeUI, which enables the read-more links and would throw
        // NullPointerException if they were not yet found.
        intiReadMore(view);

        // Binds the buttons, radio group and boxes; applyTheme and every handler below rely on
        // these fields being set.
        initializeUI();

        // Starts the server fetch now; the boxes are filled later when the reply arrives, and that
        // setText replaces anything typed in the meantime.
        callToGetObservationDetails();
        //----Apply Theme----
        colorTheme = spcl_universalFunctions.globalTheme();
        // Runs after initializeUI because it colours the four buttons found there.
        applyTheme(colorTheme);
        return view;
    }

    /**
     * The handlers read the boxes only at tap time, so they see the current text even though the
     * boxes themselves are found later, in initializeUI.
     */
    private void intiReadMore(View view) {

        Read_More_Closure_Remarks = view.findViewById(R.id.textView_Read_More_Closure_Remarks);
        Read_More_Analysed_Rootcause = view.findViewById(R.id.textView_Read_More_Analysed_Rootcause);
        Read_More_RootCauseDescription = view.findViewById(R.id.textView_Read_More_RootCauseDescription);

        Read_More_Closure_Remarks.setVisibility(View.VISIBLE);
        Read_More_Analysed_Rootcause.setVisibility(View.VISIBLE);
        Read_More_RootCauseDescription.setVisibility(View.VISIBLE);

        Read_More_Closure_Remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box makes the tap do nothing, so no empty dialog opens.
                if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    // ReadMoreDialog gets its content from the "text" and "Title" arguments; the
                    // three handlers differ only in which box and which title they pass.
                    bundle.putString("text", editTextClosureRemarks.getText().toString());
                    bundle.putString("Title", "Closure Remarks");
                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    // All three dialogs share the tag " Check", so the tag does not tell them
                    // apart.
                    readMoreDialog.show(getFragmentManager(), " Check");
                }
            }
        });
        Read_More_Analysed_Rootcause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editTextAnalysedRootcause.getText().toString())) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", editTextAnalysedRootcause.getText().toString());
                    bundle.putString("Title", "Analysed Root Cause");
                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");
                }
            }
        });
        Read_More_RootCauseDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editTextAnalysedRootCauseDescription.getText().toString())) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", editTextAnalysedRootCauseDescription.getText().toString());
                    bundle.putString("Title", "Analysed Root Cause Description");
                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");
                }
            }
        });

    }

    private void initializeUI() {
        rbEscalateToNCR = view.findViewById(R.id.checkbox_Escalate_To_NCR);
        rbEscalateToSWN = view.findViewById(R.id.checkbox_Escalate_To_SWN);
        progressBar = view.findViewById(R.id.progressBar);
        btnObservationLog = view.findViewById(R.id.button_Observation_Log);
        // All four buttons share this fragment's onClick, which tells them apart by view id.
        btnObservationLog.setOnClickListener(this);
        btnEscalatedToNC = view.findViewById(R.id.button_Escalated_To_NC);
        btnEscalatedToNC.setOnClickListener(this);
        btnSaveObservation = view.findViewById(R.id.button_Save_Observation);
        btnSaveObservation.setOnClickListener(this);
        btnEscalatedToSWN = view.findViewById(R.id.button_Escalated_To_SWN);
        btnEscalatedToSWN.setOnClickListener(this);

        rlCardMain = view.findViewById(R.id.rl_CardMain);

        radioGroupEscalate = view.findViewById(R.id.radioGroup_Escalate);

        // Choosing NCR or SWN writes the target type into the shared model at once, before Save is
        // tapped.
        radioGroupEscalate.setOnCheckedChangeListener(escalateCheckChangeListener);

        //---------- For Date---------
        textViewEscalateDateLabel = view.findViewById(R.id.textView_Escalate_Date_Label);
        textViewEscalateDate = view.findViewById(R.id.textView_Escalate_Date_Value);
        linearLayoutObservationNumberSection = view.findViewById(R.id.rl_Observation_Number);
        linearLayoutElevateDate = view.findViewById(R.id.rl_Escalate_Date);
        textViewObservationNumberLabel = view.findViewById(R.id.textView_Observation_Number_Label);
        textViewObservationNumber = view.findViewById(R.id.textView_Observation_Number);

        // This local instance, built with the activity, shadows the field of the same name within
        // this method; only the hint calls below use it.
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        editTextClosureRemarks = view.findViewById(R.id.editText_Closure_Remarks);

        // getHint() must be non-null, so the layout has to give this box a hint; the trimmed hint
        // is passed through setCompulsoryAsterisk and set back. The description box further down
        // gets no such call.
        editTextClosureRemarks.setHint(spcl_universalFunctions.setCompulsoryAsterisk(editTextClosureRemarks.getHint().toString().trim()));
        editTextClosureRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These box click handlers only ever make the link visible, and intiReadMore has
                // already shown all three links, so tapping a box leaves them shown.
                if (!editTextClosureRemarks.getText().toString().isEmpty()) {
                    Read_More_Closure_Remarks.setVisibility(View.VISIBLE);
                }
            }
        });
        Read_More_Closure_Remarks.setEnabled(true);
        Read_More_Closure_Remarks.setClickable(true);

        editTextAnalysedRootcause = view.findViewById(R.id.editText_Analysed_Rootcause);
        editTextAnalysedRootcause.setHint(spcl_universalFunctions.setCompulsoryAsterisk(editTextAnalysedRootcause.getHint().toString().trim()));
        editTextAnalysedRootcause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editTextAnalysedRootcause.getText().toString().isEmpty()) {
                    Read_More_Analysed_Rootcause.setVisibility(View.VISIBLE);
                }
            }
        });
        Read_More_Analysed_Rootcause.setEnabled(true);
        Read_More_Analysed_Rootcause.setClickable(true);
        editTextAnalysedRootCauseDescription = view.findViewById(R.id.editText_AnalysedRootCauseDescription);
        editTextAnalysedRootCauseDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editTextAnalysedRootCauseDescription.getText().toString().isEmpty()) {
                    Read_More_RootCauseDescription.setVisibility(View.VISIBLE);
                }
            }
        });
        Read_More_RootCauseDescription.setEnabled(true);
        Read_More_RootCauseDescription.setClickable(true);

    }

    // Escalated Button Logic
    public RadioGroup.OnCheckedChangeListener escalateCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The index is the checked button's position among the group's children, so reordering
            // them in the layout swaps which type is written. When the check is cleared, checkedId
            // is -1, the lookup finds no view and indexOfChild gives -1, which matches no case and
            // leaves the model unchanged.
            View radioButton = radioGroupEscalate.findViewById(checkedId);
            int index = radioGroupEscalate.indexOfChild(radioButton);

            switch (index) {
                case 0: // first button

                    textViewEscalateDateLabel.setText("Date Escalate to NCR");
                    textViewObservationNumberLabel.setText("Observation Number for Escalate to NCR");
                    // Writes type ID "90" with the name "NCR"; the second case writes "91" with
                    // the SWN name from Constants. The date and number labels change to match the
                    // choice.
                    updateQualityInternalObservationModel.setElevatedToObservationTypeID("90");
                    updateQualityInternalObservationModel.setElevatedToObservationTypeName("NCR");
                    break;
                case 1: // second button
                    textViewEscalateDateLabel.setText("Date Escalate to SWN");
                    textViewObservationNumberLabel.setText("Observation Number for Escalate to SWN");
                    updateQualityInternalObservationModel.setElevatedToObservationTypeID("91");
                    updateQualityInternalObservationModel.setElevatedToObservationTypeName(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME);
                    break;

            }

        }
    };


    @Override
    public void update(Observable o, Object arg) {
        //----called when any property set/get from Update M-Model class----
    }

    /**
     * Timestamp of the last accepted tap, shared by Observation Log, Escalated to NC and Save, so
     * a tap on any of them blocks all three for one second. For example, Save accepted at elapsed
     * time 5000 ms makes an NC tap at 5600 ms return early, since 600 is less than 1000.
     */
    private long mLastClickTime = 0;
    /**
     * Separate timestamp for the SWN escalate button, so it is throttled on its own and a recent
     * NC, Save or log tap does not block it.
     */
    private long LastClickTime = 0;

    @Override
    public void onClick(View v) {
        // Each case applies the one-second guard first and stores the new time before doing its
        // work, so a repeat tap during that work is still turned away.
        switch (v.getId()) {
            case R.id.button_Observation_Log:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Observation_Log_Fragment observation_log_fragment = new Observation_Log_Fragment();
                fragmentTransaction = fragmentManager.beginTransaction();
                getActivity().getSupportFragmentManager().beginTransaction();
                // Replaces the content of quality_container with a new log fragment and adds the
                // step to the back stack under the same name as its tag, so Back returns here.
                fragmentTransaction.replace(R.id.quality_container, observation_log_fragment, "Update_Quality_Internal_Observation_MainFragment");
                fragmentTransaction.addToBackStack("Update_Quality_Internal_Observation_MainFragment");
                fragmentTransaction.commit();

                break;
            case R.id.button_Escalated_To_NC:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // isNC tells the escalation request which kind it is: true from this NC button,
                // false from the SWN button, and both then call the same method.
                isNC=true;
                CallEscalatedToNCAPI();
                break;
            case R.id.button_Escalated_To_SWN:
                if (SystemClock.elapsedRealtime() - LastClickTime < 1000) {
                    return;
                }
                LastClickTime = SystemClock.elapsedRealtime();
                isNC=false;
                CallEscalatedToNCAPI();
                break;

            case R.id.button_Save_Observation:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Every check here reads the shared model, not the text boxes. This page's three
                // text fields are copied into the model first, so the checks see what is typed
                // now. The checks run in a fixed order and only the first failure shows its toast.
                updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                updateQualityInternalObservationModel.setAnalysedRootCause(editTextAnalysedRootcause.getText().toString().trim());
                updateQualityInternalObservationModel.setAnalysedRootCauseDescription(editTextAnalysedRootCauseDescription.getText().toString().trim());
                // Each helper returns true only for non-empty model text; the status name is
                // passed in but does not change what they return. It must be non-null, since
                // equalsIgnoreCase is called on it.
                if (checkForCloseRemark(updateQualityInternalObservationModel.getObservationStatusName())) {
                    if (checkForAnalyseRootCause(updateQualityInternalObservationModel.getObservationStatusName())) {
                        if (checkForAnalyseRootCauseDescription(updateQualityInternalObservationModel.getObservationStatusName())) {
                            // This if has no braces, so it governs the whole if-else that follows,
                            // and the else showing the employee-name toast further down pairs with
                            // it.
                            if (checkForActionByValidation(updateQualityInternalObservationModel))
                                if (!updateQualityInternalObservationModel.getObservationDescription().isEmpty()) {
                                    if (!updateQualityInternalObservationModel.getDefectName().isEmpty()) {
                                        // The match is case-sensitive: only a root cause named
                                        // exactly "Other" also needs OtherRootCause text, while
                                        // any other name, "other" included, goes to the branch
                                        // that checks only the target date. Both branches then
                                        // reach the same escalate-or-save step.
                                        if (updateQualityInternalObservationModel.getRootCauseName().equals("Other")) {
                                            if (!updateQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                                if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                    // A checked NCR or SWN button sends the save through
                                                    // a confirm dialog; with neither checked, the save
                                                    // goes ahead without asking.
                                                    if (rbEscalateToNCR.isChecked() || rbEscalateToSWN.isChecked()) {

                                                        //------------------Escalate To NCR Alert Validations----------
                                                        AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(getActivity());
                                                        LayoutInflater myLayout = getLayoutInflater();
                                                        // Inflated with a null parent because the dialog,
                                                        // not this fragment, hosts the view; the lint
                                                        // warning for that is suppressed.
                                                        @SuppressLint("InflateParams") final View dialogView = myLayout.inflate(R.layout.custom_layout_for_escalation, null);
                                                        alertDialog1.setView(dialogView);
                                                        // Not cancelable, so Back or a tap outside does not
                                                        // close it; only CONFIRM or CANCEL does.
                                                        alertDialog1.setCancelable(false);

                                                        alertDialog1.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // IsElevated must be non-null. On the first
                                                                // escalation ("0") the model is marked elevated with
                                                                // ProcessID "2" and today's date as the elevated
                                                                // date; on later ones ProcessID and the date keep
                                                                // whatever the model already holds.
                                                                if (updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("0")) {
                                                                    // -- if Observation Is not Elevated Means Its First Time Calling the API --
                                                                    System.out.println("Other Root Cause Set Elevate to 1");
                                                                    updateQualityInternalObservationModel.setIsElevated("1");
                                                                    updateQualityInternalObservationModel.setProcessID("2");
                                                                    // ---- Setting Current Date As the Elevate Date ------
                                                                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                                                    Calendar calendar = Calendar.getInstance();
                                                                    // The pattern dd/MM/yyyy gives a two-digit day, a
                                                                    // two-digit month and a four-digit year separated by
                                                                    // slashes, taken from the device's default time
                                                                    // zone.
                                                                    String elevateDate = dateFormat.format(calendar.getTime());
                                                                    updateQualityInternalObservationModel.setElevatedDate(elevateDate);
                                                                } else if (updateQualityInternalObservationModel.getElevatedToObservationTypeID() != null && updateQualityInternalObservationModel.getElevatedFromObservationTypeID() != null && !updateQualityInternalObservationModel.getElevatedFromObservationTypeID().isEmpty()) {
                                                                    // ---- if Observation is already elevated
                                                                    updateQualityInternalObservationModel.getElevatedFromObservationTypeID().equals("null");
                                                                }
                                                                // Both confirm paths end here: the cancel option is
                                                                // turned off in the model and a save event carrying
                                                                // "Saved" is posted on the default EventBus. This
                                                                // class sends no request on Save, so the handler of
                                                                // that event does the saving.
                                                                updateQualityInternalObservationModel.setShowCancel(false);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            }
                                                        });
                                                        alertDialog1.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // CANCEL only closes the dialog; the copied text and
                                                                // the chosen escalation type stay in the model.
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        AlertDialog alert11 = alertDialog1.create();
                                                        alert11.show();
                                                        // getButton returns null until the dialog is shown,
                                                        // so the colours are set only after show(). The
                                                        // dialog on the non-Other branch below skips this
                                                        // step and keeps the default button colours.
                                                        alert11.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(colorTheme));
                                                        alert11.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
                                                        //-------------End Logic-----------------
                                                    } else {
                                                        // Without escalation, an Open observation saves with
                                                        // ProcessID "1"; any other status also needs closure
                                                        // remarks, which the first check in the chain has
                                                        // already required.
                                                        if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                            updateQualityInternalObservationModel.setProcessID("1");
                                                            updateQualityInternalObservationModel.setShowCancel(false);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        } else {
                                                            if (!TextUtils.isEmpty(updateQualityInternalObservationModel.getClosureRemarks())) {
                                                                updateQualityInternalObservationModel.setProcessID("1");
                                                                updateQualityInternalObservationModel.setShowCancel(false);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            } else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                            }
                                                        }
                                                        // ---- in Case Of Open Typed Observation Save Done Directly ----
                                                    }

                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_error_msg));
                                            }


                                        } else {

                                            // Same target-date, escalation and save steps as the
                                            // Other branch, reached for any root cause name other
                                            // than "Other".
                                            if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                if (rbEscalateToNCR.isChecked() || rbEscalateToSWN.isChecked()) {

                                                    //------------------Escalate To NCR Alert Validations----------
                                                    AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(getActivity());
                                                    LayoutInflater myLayout = getLayoutInflater();
                                                    @SuppressLint("InflateParams") final View dialogView = myLayout.inflate(R.layout.custom_layout_for_escalation, null);
                                                    alertDialog1.setView(dialogView);
                                                    alertDialog1.setCancelable(false);

                                                    alertDialog1.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Same handling as the Other branch's dialog: the
                                                            // first escalation sets IsElevated "1", ProcessID
                                                            // "2" and today's date.
                                                            if (updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("0")) {
                                                                // -- if Observation Is not Elevated Means Its First Time Calling the API --
                                                                System.out.println("Other Root Cause Set Elevate to 1");
                                                                updateQualityInternalObservationModel.setIsElevated("1");
                                                                updateQualityInternalObservationModel.setProcessID("2");
                                                                // ---- Setting Current Date As the Elevate Date ------
                                                                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                                                Calendar calendar = Calendar.getInstance();
                                                                String elevateDate = dateFormat.format(calendar.getTime());
                                                                updateQualityInternalObservationModel.setElevatedDate(elevateDate);
                                                            } else if (updateQualityInternalObservationModel.getElevatedToObservationTypeID() != null && updateQualityInternalObservationModel.getElevatedFromObservationTypeID() != null && !updateQualityInternalObservationModel.getElevatedFromObservationTypeID().isEmpty()) {
                                                                // ---- if Observation is already elevated
                                                                updateQualityInternalObservationModel.getElevatedFromObservationTypeID().equals("null");
                                                            }
                                                            updateQualityInternalObservationModel.setShowCancel(false);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        }
                                                    });
                                                    alertDialog1.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    AlertDialog alert11 = alertDialog1.create();
                                                    alert11.show();
                                                    //-------------End Logic-----------------
                                                } else {
                                                    if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                        updateQualityInternalObservationModel.setProcessID("1");
                                                        updateQualityInternalObservationModel.setShowCancel(false);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        if (!TextUtils.isEmpty(updateQualityInternalObservationModel.getClosureRemarks())) {
                                                            updateQualityInternalObservationModel.setProcessID("1");
                                                            updateQualityInternalObservationModel.setShowCancel(false);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                        }
                                                    }
                                                    // ---- in Case Of Open Typed Observation Save Done Directly ----
                                                }

                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                            }
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_defect_error_msg));
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_defect_description_error_msg));
                                }
                            else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.analyse_root_cause_description_error_msg_Hsl));
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.analyse_root_cause_error_msg_Hsl));
                    }
                } else {
                    // Reached when closure remarks are empty, the first check in the chain; each
                    // else in the chain shows one toast for the first failed check and leaves the
                    // model as it is.
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                }

                break;
        }
    }

    /**
     * Both branches return the same test, so the result depends only on the model's closure
     * remarks: status "Closed" with blank remarks gives false, and Save shows the closure remarks
     * toast.
     */
    private boolean checkForCloseRemark(String observationStatusName) {
        if (observationStatusName.equalsIgnoreCase("Open")) {
            return !TextUtils.isEmpty(updateQualityInternalObservationModel.getClosureRemarks());
        } else {
            return !TextUtils.isEmpty(updateQualityInternalObservationModel.getClosureRemarks());
        }
    }

    /**
     * As with closure remarks, the status only picks a branch, and both give true exactly when
     * AnalysedRootCause is non-empty.
     */
    private boolean checkForAnalyseRootCause(String observationStatusName) {
        if (observationStatusName.equalsIgnoreCase("Open")) {
            return !TextUtils.isEmpty(updateQualityInternalObservationModel.getAnalysedRootCause());
        } else {
            return !TextUtils.isEmpty(updateQualityInternalObservationModel.getAnalysedRootCause());
        }
    }

    /**
     * True exactly when AnalysedRootCauseDescription is non-empty, whatever the status.
     */
    private boolean checkForAnalyseRootCauseDescription(String observationStatusName) {
        if (observationStatusName.equalsIgnoreCase("Open")) {
            return !TextUtils.isEmpty(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
        } else {
            return !TextUtils.isEmpty(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
        }
    }

    /**
     * The ViewPager calls this on page changes, possibly before onCreateView. The null checks skip
     * the copy until onCreateView has set spcl_application and the model, and that same call finds
     * the boxes, so past these checks the boxes are set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //-----called when page changes and when data is initialized---
        if (!isVisibleToUser) {
            //-----called when page is going out of screen--
            if (spcl_application != null && updateQualityInternalObservationModel != null) {
                //-----Set data to M-Model--
                updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                // Text is trimmed before it reaches the model, so "  done " is stored as "done"
                // and a box holding only spaces stores an empty string, which Save then rejects.
                updateQualityInternalObservationModel.setAnalysedRootCause(editTextAnalysedRootcause.getText().toString().trim());
                updateQualityInternalObservationModel.setAnalysedRootCauseDescription(editTextAnalysedRootCauseDescription.getText().toString().trim());
            }
        } else {
            //-----called when page is open on screen------
            //-----Set data in UI Components---
            if (spcl_application != null && updateQualityInternalObservationModel != null) {

                // On show, the two root-cause boxes are filled from AnalysedRootCause and
                // AnalysedRootCauseDescription, the same fields that hiding writes, so text
                // written on hide is what refills these boxes.
                editTextClosureRemarks.setText(updateQualityInternalObservationModel.getClosureRemarks());
                editTextAnalysedRootcause.setText(updateQualityInternalObservationModel.getAnalysedRootCause());
                editTextAnalysedRootCauseDescription.setText(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                // Prints the three model values to standard output each time the page is shown.
                System.out.println("Closure Remark :- " + updateQualityInternalObservationModel.getClosureRemarks());
                System.out.println("AnalysedRootCause :- " + updateQualityInternalObservationModel.getAnalysedRootCause());
                System.out.println("AnalysedRootCauseDescription :- " + updateQualityInternalObservationModel.getAnalysedRootCauseDescription());

            }
        }
    }

    /**
     * When isActionBy is true, ActionByID must be non-empty and not the word "null" in any case,
     * so "NULL" fails; otherwise the free-text OtherActionBy must be non-empty. A false result
     * leads to the employee-name toast in onClick.
     */
    private boolean checkForActionByValidation(UpdateQualityInternalObservationModel updateQualityInternalObservationModel) {
        if (updateQualityInternalObservationModel.isActionBy()) {

            return !TextUtils.isEmpty(updateQualityInternalObservationModel.getActionByID()) && !updateQualityInternalObservationModel.getActionByID().equalsIgnoreCase("null") ;
        } else {
            return !TextUtils.isEmpty(updateQualityInternalObservationModel.getOtherActionBy());
        }
    }

    private boolean checkForTargetDateValidations() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date strDate = dateFormat.parse(updateQualityInternalObservationModel.getTargetDate());
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
            Calendar calendar1 = Calendar.getInstance();
            String elevateDate1 = dateFormat1.format(calendar1.getTime());
            Date observationCreatedOnDate = dateFormat1.parse(elevateDate1);
            return strDate.after(observationCreatedOnDate) || strDate.equals(observationCreatedOnDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
    /*---------------Method To Call Escalated To NC API-------------------------*/
    private boolean isNC=false;
    /**
     * Builds the escalation request: SessionData holding the user ID and the department "Quality",
     * the observation ID that onCreateView copied into Constants.getObservationID, the process
     * name "Observation", and isNC as set by the button just tapped. This fragment is passed as
     * the callback for the reply.
     */
    private void CallEscalatedToNCAPI() {
        sessionObject = new JSONObject();
        fetchDataRequestObject = new JSONObject();
        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "Quality");
            fetchDataRequestObject.put("SessionData", sessionObject);
            fetchDataRequestObject.put("observationId", Constants.getObservationID);
            fetchDataRequestObject.put("Processname", "Observation");
            // Written as a JSON boolean: true from the NC button, false from the SWN button.
            fetchDataRequestObject.put("isNC", isNC);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no connection only a toast is shown and nothing is sent; the request built above
        // stays in the fields until the next call replaces it.
        if (Connectivity.isConnected(getActivity())) {
            EscalatedAPI_Inspection_Async escalatedAPI_inspection_async = new EscalatedAPI_Inspection_Async();
            escalatedAPI_inspection_async.EscalatedAPI(getActivity(), fetchDataRequestObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * Shows the reply's message, read under Constants.KEY_MESSAGE, for success and failure alike.
     * A null, empty or "null" result shows nothing, and a reply that is not valid JSON or lacks
     * the message key is dropped without a toast, since the catch is empty.
     */
    @Override
    public void onFetchedAllDataInspection(boolean isSuccess, String result) {
        if (result != null && !result.isEmpty() && !result.equals("null")) {
            try {
                JSONObject responseObject = new JSONObject(result);
                new GlobalToast().showToastMessage(getActivity(), responseObject.getString(Constants.KEY_MESSAGE));
                if (isSuccess) {
                    responseObject.getJSONObject("Data");
                }
            } catch (JSONException e) {

            }
        }
    }
    /**
     * Asks the server for one observation, identified by Constants.InspectionID and
     * Constants.ObservationID together with the user and role IDs; the escalation request uses
     * Constants.getObservationID instead, which onCreateView copies from the model.
     */
    public void callToGetObservationDetails() {
        JSONObject fetchDataRequestObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            fetchDataRequestObject.put("UserId", Constants.USER_ID);
            fetchDataRequestObject.put("RoleId", Constants.ROLE_ID);
            fetchDataRequestObject.put("DepartmentName", "Quality");
            fetchDataRequestObject.put("InspectionId", Constants.InspectionID);
            fetchDataRequestObject.put("ObservationId", Constants.ObservationID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            View_Quality_Observation_Async add_quality_observation_async = new View_Quality_Observation_Async();
            // This fragment is passed for both listener parameters.
            add_quality_observation_async.fetchSpecificObservationAPI(getActivity(), fetchDataRequestObject, this, this);

        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    @Override
    public void onViewedQualityObservation(boolean isSuccess, String result) {
        // A null, empty or "null" reply is skipped with no toast; any other reply must parse as
        // JSON with a "Message" key, and that message is shown whether or not the call succeeded.
        if (result != null && !result.isEmpty() && !result.equals("null")) {
            try {
                JSONObject responseObject = new JSONObject(result);
                new GlobalToast().showToastMessage(getActivity(), responseObject.getString("Message"));
                // A missing key throws and stops the filling, so boxes after it keep their old
                // text. The description box is filled from OtherRootCause. These values reach the
                // model when the page is next hidden or Save is tapped.
                if (isSuccess) {
                    JSONObject dataObject = responseObject.getJSONObject("Data");
                    JSONObject objClosureCommitment = dataObject.getJSONObject("ClosureCommitment");
                    JSONObject objObservationType = dataObject.getJSONObject("ObservationType");


                    // Fills the boxes from two nested objects: ClosureRemark from
                    // ClosureCommitment, and RootcauseName from ObservationType.
                    editTextClosureRemarks.setText(objClosureCommitment.getString("ClosureRemark"));
                    editTextAnalysedRootcause.setText(objObservationType.getString("RootcauseName"));
                    editTextAnalysedRootCauseDescription.setText(objObservationType.getString("OtherRootCause"));

                } else {
                    // On failure the message text decides whether to log out: when
                    // checkForTokenInvalid returns true for it, logout runs with the activity.
                    if (spcl_universalFunctions.checkForTokenInvalid(responseObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void Closure_Remark_Interface(boolean isSuccess, String result) {

    }

    /**
     * Colours the toolbar through toolBarBgColor and gives all four buttons the same background,
     * so the buttons must already be found. A colour string that Color.parseColor cannot read
     * throws IllegalArgumentException, while a form such as "#RRGGBB" is accepted.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        btnObservationLog.setBackgroundColor(Color.parseColor(colorTheme));
        btnEscalatedToNC.setBackgroundColor(Color.parseColor(colorTheme));
        btnSaveObservation.setBackgroundColor(Color.parseColor(colorTheme));
        btnEscalatedToSWN.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
