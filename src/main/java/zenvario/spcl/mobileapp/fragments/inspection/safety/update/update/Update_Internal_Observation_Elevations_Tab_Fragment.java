/*
 * Shows the elevation tab of an internal observation's update screen, where the user can elevate
 * the observation to NC or SWN and then save or close it. onCreateView inflates the layout,
 * registers the fragment as an observer of two shared models taken from the application object,
 * builds the controls in initializeUI and tints them in applyTheme; onDestroyView removes both
 * registrations. initializeUI fills the dates, numbers and radio choices from the serialized
 * observation in the arguments, then locks controls according to observation status, inspection
 * status and who created the inspection. A press on the close button runs a chain of checks
 * against the shared create model and, once they pass, sets process fields on it and posts a save
 * event on the default EventBus for a subscriber elsewhere to act on.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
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

/**
 * Serves as the click listener for its two radio buttons and the close button. Any state that must
 * outlive a single call is written into the shared create model rather than kept in the fragment.
 */
public class Update_Internal_Observation_Elevations_Tab_Fragment extends Fragment implements View.OnClickListener, Observer {


    private Button buttonCloseObservation;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ViewPager viewPager;
    private String colorTheme;
    private View view;
    private SPCL_Application spcl_application;
    private SharedPreferences sharedPreferences;
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    /**
     * These two buttons have separate click listeners, and onClick unchecks one by hand when the
     * other becomes checked.
     */
    private RadioButton radioButtonElevateNC, radioButtonElevateSWN;
    /**
     * linearLayoutMain is the root that disableAllControls walks. linearLayoutCBElevateNC is
     * hidden for observations that are already NC, and the confirm dialog reads that visibility to
     * decide whether an elevation is really taking place.
     */
    private LinearLayout linearLayoutNCElevateDate, linearLayoutSWNElevateDate, linearLayoutMain, linearLayoutNCNumberSection, linearLayoutSWNNumberSection, linearLayoutCBElevateNC;
    /**
     * The same instance comes from the application object, so values written here are seen by any
     * other code that holds that object.
     */
    private CreateInternalObservationModel createInternalObservationModel;
    private CustomTextView customTextViewElevateNCNumber, customTextViewElevateSWNNumber;
    private CustomTextView customTextViewElevatedToNCDate, customTextViewElevatedToSWNDate;

    /**
     * Order matters here: initializeUI assigns the view fields that applyTheme dereferences, so
     * theming has to run after it.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = layoutInflater.inflate(R.layout.update_internal_observation_elevations_tab_fragment, viewGroup, false);

        // The container is cast straight to ViewPager, so hosting this fragment in any other kind
        // of ViewGroup throws ClassCastException.
        viewPager = (ViewPager) viewGroup;

        spcl_application = (SPCL_Application) getActivity().getApplication();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        sd_updateInspectionModel = spcl_application.getSd_updateInspectionModel();
        // Each addObserver here is paired with a deleteObserver in onDestroyView; without that
        // pairing, the long-lived shared models would keep references to a fragment whose views
        // are gone.
        sd_updateInspectionModel.addObserver(this);
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        createInternalObservationModel.addObserver(this);

        //Initialize all the UI  Components
        initializeUI();

        //Apply Theme at runtime
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;

    }

    @Override
    public void onDestroyView() {
        // Both registrations are removed before the superclass tears down the view, which matches
        // the pair added in onCreateView.
        sd_updateInspectionModel.deleteObserver(this);
        createInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Finds the views, sets both date labels to today, and wires the click listeners. Only when
     * the arguments hold both "isOldInspection" and "object" does it load the stored observation;
     * the creator check at the end runs in every case. getArguments() must be non-null, or the
     * containsKey call throws.
     */
    private void initializeUI() {
        linearLayoutMain = view.findViewById(R.id.rlCardMain);
        linearLayoutNCNumberSection = view.findViewById(R.id.llElevateNCNumberSection);
        linearLayoutSWNNumberSection = view.findViewById(R.id.llElevateSWNNumberSection);
        linearLayoutNCElevateDate = view.findViewById(R.id.llNCElevateDate);
        linearLayoutSWNElevateDate = view.findViewById(R.id.llSWNElevateDate);
        linearLayoutCBElevateNC = view.findViewById(R.id.llCBEscalateNC);


        customTextViewElevatedToNCDate = view.findViewById(R.id.textView_Date_Elevate_To_NC);
        customTextViewElevatedToSWNDate = view.findViewById(R.id.textView_Date_Elevate_To_SWN);

        radioButtonElevateNC = view.findViewById(R.id.checkbox_Elevate_To_NC);
        radioButtonElevateSWN = view.findViewById(R.id.checkbox_Elevate_To_SWN);

        buttonCloseObservation = view.findViewById(R.id.button_Close_Internal_Observation);
        customTextViewElevateNCNumber = view.findViewById(R.id.textView_Elevate_To_NC_Number);
        customTextViewElevateSWNNumber = view.findViewById(R.id.textView_Elevate_To_SWN_Number);

        // The dd/MM/yyyy pattern gives a two-digit day and month and a four-digit year, joined by
        // slashes. For a stored observation this default is overwritten, even with an empty string
        // when no elevated date exists.
        customTextViewElevatedToNCDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
        customTextViewElevatedToSWNDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

        buttonCloseObservation.setOnClickListener(this);
        radioButtonElevateNC.setOnClickListener(this);
        radioButtonElevateSWN.setOnClickListener(this);

        //If old inspection
        if (getArguments().containsKey("isOldInspection") && getArguments().containsKey("object")) {
            // The "object" argument must hold a serializable Inspection_Observation_Model, or this
            // cast throws ClassCastException.
            Inspection_Observation_Model inspection_observation_model = (Inspection_Observation_Model) getArguments().getSerializable("object");

            // An observation that is already NC cannot be elevated to NC. Hiding the NC checkbox
            // row, date and number leaves SWN as the only choice, and the confirm dialog later
            // tests this hidden state.
            if (inspection_observation_model.getObservationTypeNameConstant().equalsIgnoreCase("NC")) {
                linearLayoutCBElevateNC.setVisibility(View.GONE);
                linearLayoutNCElevateDate.setVisibility(View.GONE);
                linearLayoutNCNumberSection.setVisibility(View.GONE);
            }

            //Set Escalated Observation Number
            if (inspection_observation_model.getElevatedToObservationNumber() != null && !inspection_observation_model.getElevatedToObservationNumber().isEmpty() && !inspection_observation_model.getElevatedToObservationNumber().equals("null")) {
                // The same number goes into both sections, because only one of them is left
                // visible by the type checks below. The literal string "null" counts as absent,
                // just like null or empty.
                customTextViewElevateNCNumber.setText(inspection_observation_model.getElevatedToObservationNumber());
                customTextViewElevateSWNNumber.setText(inspection_observation_model.getElevatedToObservationNumber());
            } else {
                customTextViewElevateNCNumber.setText("");
                customTextViewElevateSWNNumber.setText("");
            }

            //Set Escalated Date
            if (inspection_observation_model.getElevatedDate() != null && !inspection_observation_model.getElevatedDate().isEmpty() && !inspection_observation_model.getElevatedDate().equals("null")) {
                // Same rule as the number: null, empty or "null" clears both labels, which also
                // replaces the today default set earlier.
                customTextViewElevatedToNCDate.setText(inspection_observation_model.getElevatedDate());
                customTextViewElevatedToSWNDate.setText(inspection_observation_model.getElevatedDate());
            } else {
                customTextViewElevatedToNCDate.setText("");
                customTextViewElevatedToSWNDate.setText("");
            }

            //Set Escalate To
            createInternalObservationModel.setElevated(inspection_observation_model.isElevated());

            // parseInt throws NumberFormatException on any non-numeric type ID that gets past the
            // null, empty and "null" checks.
            if (inspection_observation_model.getElevatedToObservationTypeID() != null && !inspection_observation_model.getElevatedToObservationTypeID().isEmpty() && !inspection_observation_model.getElevatedToObservationTypeID().equals("null")) {

                // 101 checks the NC button and makes it neither clickable nor focusable, so the
                // stored choice cannot be undone. It also shows the NC number and date sections
                // and hides the SWN ones; 102 below does the mirror image. Any other value leaves
                // the layout unchanged.
                if (Integer.parseInt(inspection_observation_model.getElevatedToObservationTypeID()) == 101) {
                    radioButtonElevateNC.setChecked(true);
                    radioButtonElevateNC.setFocusable(false);
                    radioButtonElevateNC.setClickable(false);
                    linearLayoutNCNumberSection.setVisibility(View.VISIBLE);
                    linearLayoutSWNNumberSection.setVisibility(View.GONE);
                    linearLayoutNCElevateDate.setVisibility(View.VISIBLE);
                    linearLayoutSWNElevateDate.setVisibility(View.GONE);
                }
                if (Integer.parseInt(inspection_observation_model.getElevatedToObservationTypeID()) == 102) {
                    radioButtonElevateSWN.setChecked(true);
                    radioButtonElevateSWN.setClickable(false);
                    radioButtonElevateSWN.setFocusable(false);
                    linearLayoutNCNumberSection.setVisibility(View.GONE);
                    linearLayoutSWNNumberSection.setVisibility(View.VISIBLE);
                    linearLayoutNCElevateDate.setVisibility(View.GONE);
                    linearLayoutSWNElevateDate.setVisibility(View.VISIBLE);
                }

                // isElevated returns a String, and only the exact value "1" (in any case) copies
                // the elevated date, the observation ID as the from-type and the to-type ID into
                // the create model. The confirm dialog later uses a non-empty from-type to tell
                // that this observation was elevated before.
                if (inspection_observation_model.isElevated().equalsIgnoreCase("1")) {
                    createInternalObservationModel.setElevatedDate(inspection_observation_model.getElevatedDate());
                    createInternalObservationModel.setElevatedFromObservationTypeID(inspection_observation_model.getObservationID());
                    createInternalObservationModel.setElevatedToObservationTypeID(inspection_observation_model.getElevatedToObservationTypeID());
                }
            }

            // The type constant is checked after the numeric type ID. When both are present, the
            // visibility settings from this block are the ones left in effect; for example, ID 101
            // with constant "SWN" ends with both buttons checked and the SWN sections shown.
            String elevetedObType = inspection_observation_model.getElevetedObConstant();

            if (!TextUtils.isEmpty(elevetedObType)) {

                if (elevetedObType.equalsIgnoreCase("NC")) {
                    radioButtonElevateNC.setChecked(true);
                    radioButtonElevateNC.setFocusable(false);
                    radioButtonElevateNC.setClickable(false);
                    linearLayoutNCNumberSection.setVisibility(View.VISIBLE);
                    linearLayoutSWNNumberSection.setVisibility(View.GONE);
                    linearLayoutNCElevateDate.setVisibility(View.VISIBLE);
                    linearLayoutSWNElevateDate.setVisibility(View.GONE);

                }
                if (elevetedObType.equalsIgnoreCase("SWN")) {
                    radioButtonElevateSWN.setChecked(true);
                    radioButtonElevateSWN.setClickable(false);
                    radioButtonElevateSWN.setFocusable(false);
                    linearLayoutNCNumberSection.setVisibility(View.GONE);
                    linearLayoutSWNNumberSection.setVisibility(View.VISIBLE);
                    linearLayoutNCElevateDate.setVisibility(View.GONE);
                    linearLayoutSWNElevateDate.setVisibility(View.VISIBLE);
                }


            }


            // A closed observation loses its close button and has every control under the main
            // layout disabled.
            if (Integer.parseInt(inspection_observation_model.getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                buttonCloseObservation.setVisibility(View.GONE);
                disableAllControls(false, linearLayoutMain);
            }
            // When the inspection is not closed, everything is still disabled, but the close
            // button is then turned back on. Because this runs after the closed-observation block,
            // a closed observation inside an open inspection ends with the button visible and
            // enabled.
            if (!sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                disableAllControls(false, linearLayoutMain);
                buttonCloseObservation.setVisibility(View.VISIBLE);
                buttonCloseObservation.setEnabled(true);
                buttonCloseObservation.setFocusable(true);
                buttonCloseObservation.setClickable(true);
            }

        }

        // Runs for both new and stored observations, and last, so it overrides the button
        // re-enable above. If the inspection's creator does not match the "USERID" held in shared
        // preferences (an empty string when that key is missing), everything is locked and the
        // close button is hidden.
        if (sd_updateInspectionModel != null && !sd_updateInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
            disableAllControls(false, linearLayoutMain);
            buttonCloseObservation.setVisibility(View.GONE);
        }


    }

    /**
     * Recurses through every descendant of vg but leaves vg itself untouched. Only the enabled
     * flag follows the argument; focusable and clickable are always set false and key listeners
     * are always removed. So passing true re-enables views while still leaving them non-clickable.
     */
    private void disableAllControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
        }
    }


    /**
     * A RadioButton changes its checked state before its click listener runs, so isChecked here is
     * already the new state. For the close button, isSelected stays false and is not used.
     */
    public void onClick(View view) {
        boolean isSelected = false;
        // Is the view now checked?
        if (view instanceof RadioButton) {
            isSelected = ((RadioButton) view).isChecked();
        }


        switch (view.getId()) {
            // Selecting NC writes "101" as the elevated-to type in the shared model and unchecks
            // SWN; the SWN case writes "102" and unchecks NC.
            case R.id.checkbox_Elevate_To_NC:
                if (isSelected) {
                    createInternalObservationModel.setElevatedToObservationTypeID("101");
                    radioButtonElevateSWN.setChecked(false);

                }
                break;

            case R.id.checkbox_Elevate_To_SWN:
                if (isSelected) {
                    createInternalObservationModel.setElevatedToObservationTypeID("102");
                    radioButtonElevateNC.setChecked(false);

                }
                break;

            // Checks run in a fixed order: closure remarks, action-by, non-empty description, then
            // other root cause text (only when that option is selected), then a non-empty target
            // date. The first one that fails shows its own toast and stops the save. Both
            // root-cause paths end in the same elevation and save logic.
            case R.id.button_Close_Internal_Observation:
                if (checkforCloserRemark(createInternalObservationModel.getObservationStatus())) {
                    if (checkForActionByValidation(createInternalObservationModel)) {

                        if (!createInternalObservationModel.getDescription().isEmpty()) {
                            if (createInternalObservationModel.isOtherRootCauseSelected()) {
                                if (!createInternalObservationModel.getOtherRootCause().isEmpty()) {
                                    if (!createInternalObservationModel.getTargetDate().isEmpty()) {
                                        // If either elevation choice is checked, the save waits
                                        // for a confirm dialog. It is not cancelable, so only its
                                        // two buttons close it; with no choice checked, the save
                                        // goes ahead directly.
                                        if (radioButtonElevateNC.isChecked() || radioButtonElevateSWN.isChecked()) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setView(getLayoutInflater().inflate(R.layout.custom_layout_for_escalation, null));
                                            builder.setCancelable(false);
                                            builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // On confirm, when the elevated flag is "0", two
                                                    // cases apply. With the NC row hidden and SWN
                                                    // unchecked, no elevation happens: process "1" is
                                                    // set and the to-type is cleared. Otherwise the flag
                                                    // becomes "1" with process "2". For example, a
                                                    // non-NC observation with NC checked takes the
                                                    // second path. When the flag is not "0" and a
                                                    // from-type was loaded, ObservationID is reset to
                                                    // "0". The save event is posted in every case.
                                                    if (createInternalObservationModel.isElevated() != null && !createInternalObservationModel.isElevated().equals("null") && createInternalObservationModel.isElevated().equalsIgnoreCase("0")) {
                                                        if (linearLayoutCBElevateNC.getVisibility() == View.GONE && !radioButtonElevateSWN.isChecked()) {
                                                            createInternalObservationModel.setProcessID("1");
                                                            createInternalObservationModel.setElevatedToObservationTypeID("");
                                                        } else {
                                                            createInternalObservationModel.setElevated("1");
                                                            createInternalObservationModel.setProcessID("2");
                                                        }
                                                    } else if (createInternalObservationModel.getElevatedToObservationTypeID() != null && createInternalObservationModel.getElevatedFromObservationTypeID() != null && !createInternalObservationModel.getElevatedFromObservationTypeID().isEmpty() && !createInternalObservationModel.getElevatedFromObservationTypeID().equals("null")) {
                                                        createInternalObservationModel.setObservationID("0");
                                                    }

                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                }
                                            });
                                            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            AlertDialog alertDialog = builder.create();
                                            alertDialog.show();
                                        } else {
                                            // With no elevation chosen, an "Open" observation
                                            // saves with process "1". Any other status also needs
                                            // non-empty closure remarks before it saves; without
                                            // them, a toast is shown instead.
                                            if (createInternalObservationModel.getObservationStatus().equalsIgnoreCase("Open")) {
                                                createInternalObservationModel.setProcessID("1");
                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                            } else {
                                                if (!TextUtils.isEmpty(createInternalObservationModel.getClosureRemarks())) {
                                                    createInternalObservationModel.setProcessID("1");
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                }
                                            }


                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_error_msg));
                                }
                            } else {
                                // Mirrors the branch above, minus the other-root-cause
                                // requirement. Any change to the elevation or save logic has to be
                                // made in both places to keep them in step.
                                if (!createInternalObservationModel.getTargetDate().isEmpty()) {
                                    if (radioButtonElevateNC.isChecked() || radioButtonElevateSWN.isChecked()) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setView(getLayoutInflater().inflate(R.layout.custom_layout_for_escalation, null));
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                if (createInternalObservationModel.isElevated() != null && !createInternalObservationModel.isElevated().equals("null") && createInternalObservationModel.isElevated().equalsIgnoreCase("0")) {
                                                    if (linearLayoutCBElevateNC.getVisibility() == View.GONE && !radioButtonElevateSWN.isChecked()) {
                                                        createInternalObservationModel.setProcessID("1");
                                                        createInternalObservationModel.setElevatedToObservationTypeID("");
                                                    } else {
                                                        createInternalObservationModel.setElevated("1");
                                                        createInternalObservationModel.setProcessID("2");
                                                    }
                                                } else if (createInternalObservationModel.getElevatedToObservationTypeID() != null && createInternalObservationModel.getElevatedFromObservationTypeID() != null && !createInternalObservationModel.getElevatedFromObservationTypeID().isEmpty() && !createInternalObservationModel.getElevatedFromObservationTypeID().equals("null")) {
                                                    createInternalObservationModel.setObservationID("0");
                                                }

                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                            }
                                        });
                                        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                        AlertDialog alertDialog = builder.create();
                                        alertDialog.show();
                                    } else {
                                        if (createInternalObservationModel.getObservationStatus().equalsIgnoreCase("Open")) {
                                            createInternalObservationModel.setProcessID("1");
                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                        } else {
                                            if (!TextUtils.isEmpty(createInternalObservationModel.getClosureRemarks())) {
                                                createInternalObservationModel.setProcessID("1");
                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                            }
                                        }


                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                }
                            }

                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                }
                break;
        }
    }

    /**
     * Decides whether closure remarks are present where they are needed. For an "Open"
     * observation, remarks are required only when at least one closure document or image is
     * attached; for any other status they are always required. For example, "Open" with no
     * documents, two images and empty remarks returns false, and the caller shows the
     * closure-remarks toast.
     */
    private boolean checkforCloserRemark(String observationStatus) {
        if (observationStatus.equalsIgnoreCase("Open")) {
            if (createInternalObservationModel.getClosure_sd_best_practices_document_attachments_modelArrayList().size() > 0 || createInternalObservationModel.getClosure_sd_best_practices_image_attachments_modelArrayList().size() > 0) {
                return !TextUtils.isEmpty(createInternalObservationModel.getClosureRemarks());
            } else {
                return true;
            }
        } else {
            return !TextUtils.isEmpty(createInternalObservationModel.getClosureRemarks());
        }
    }

    /**
     * When isActionByOther is true, the check needs an action-by ID that is neither empty nor the
     * string "null". When it is false, the check needs a non-empty other employee name. The caller
     * shows the employee-name toast if this returns false.
     */
    private boolean checkForActionByValidation(CreateInternalObservationModel createInternalObservationModel) {
        if (createInternalObservationModel.isActionByOther()) {
            return !TextUtils.isEmpty(createInternalObservationModel.getActionByID()) && !createInternalObservationModel.getActionByID().equalsIgnoreCase("null");

        } else {
            return !TextUtils.isEmpty(createInternalObservationModel.getOtherEmployeeName());
        }
    }


    private boolean checkForTargetDateValidations() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        Date strDate = null;
        try {
            strDate = dateFormat.parse(createInternalObservationModel.getTargetDate());
            Date currentDate = dateFormat.parse(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
            if (strDate.after(currentDate) || strDate.equals(currentDate)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public void update(Observable observable, Object o) {

    }


    /**
     * s goes through Color.parseColor, so it must be a colour string that method accepts, or an
     * IllegalArgumentException is thrown. The same colour tints the toolbar, both radio buttons,
     * the date icons and the close button.
     */
    public void applyTheme(String s) {
        //Toolbar Color
        spcl_universalFunctions.toolBarBgColor(getActivity(), s);

        radioButtonElevateNC.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButtonElevateSWN.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        // setCompoundDrawableTintList exists only from API 23, so on older devices the date icons
        // keep their default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            customTextViewElevatedToNCDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            customTextViewElevatedToSWNDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));

        }


        // setBackgroundColor replaces the button's background drawable with a flat colour, so any
        // shape or ripple from the layout is lost.
        buttonCloseObservation.setBackgroundColor(Color.parseColor(s));
    }
}
