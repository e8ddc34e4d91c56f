/*
 * Reads the quality observation update model that the application shares with the other tabs. From
 * it, it works out which elevation applies (NC or SWN) and whether that elevation is already
 * saved, then sets the radio buttons and the number and date sections to match. A radio click
 * writes the chosen type ID into the same model. The save button does one of three things: asks to
 * confirm a new elevation, blocks a non-open observation that has no closure remarks, or marks a
 * plain update. Both saving paths only set model fields and post the event; the save itself is
 * left to whoever listens.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.rey.material.widget.Button;

import org.greenrobot.eventbus.EventBus;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

/**
 * Last tab of the quality observation update: shows whether the observation is elevated to NC or SWN
 * (number and date), lets an observation that is not yet elevated be elevated, and saves. Saving
 * posts Inspection_Observation_Save_Event, which Update_Quality_Internal_Observation_MainFragment
 * turns into the result for its target; process "2" marks an elevation, "1" a plain update.
 */
public class Update_Quality_Internal_Observation_Elevations_Tab_Fragment extends Fragment implements View.OnClickListener {

    /**
     * This model is held by SPCL_Application and shared with the other update tabs, so values set
     * here are seen by the fragment that saves.
     */
    private UpdateQualityInternalObservationModel model;
    private RadioButton radioButtonElevateNC, radioButtonElevateSWN;
    private LinearLayout linearLayoutCBElevateNC, linearLayoutNCNumberSection, linearLayoutSWNNumberSection,
            linearLayoutNCElevateDate, linearLayoutSWNElevateDate;
    private Button buttonCloseObservation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.update_internal_observation_elevations_tab_fragment, container, false);
        model = ((SPCL_Application) getActivity().getApplication()).getQualityUpdateInternalObservationModel();

        linearLayoutCBElevateNC = view.findViewById(R.id.llCBEscalateNC);
        linearLayoutNCNumberSection = view.findViewById(R.id.llElevateNCNumberSection);
        linearLayoutSWNNumberSection = view.findViewById(R.id.llElevateSWNNumberSection);
        linearLayoutNCElevateDate = view.findViewById(R.id.llNCElevateDate);
        linearLayoutSWNElevateDate = view.findViewById(R.id.llSWNElevateDate);
        radioButtonElevateNC = view.findViewById(R.id.checkbox_Elevate_To_NC);
        radioButtonElevateSWN = view.findViewById(R.id.checkbox_Elevate_To_SWN);
        buttonCloseObservation = view.findViewById(R.id.button_Close_Internal_Observation);
        CustomTextView ncNumber = view.findViewById(R.id.textView_Elevate_To_NC_Number);
        CustomTextView swnNumber = view.findViewById(R.id.textView_Elevate_To_SWN_Number);
        CustomTextView ncDate = view.findViewById(R.id.textView_Date_Elevate_To_NC);
        CustomTextView swnDate = view.findViewById(R.id.textView_Date_Elevate_To_SWN);

        radioButtonElevateNC.setOnClickListener(this);
        radioButtonElevateSWN.setOnClickListener(this);
        buttonCloseObservation.setOnClickListener(this);

        // The model holds a single elevated number and date, so the NC and SWN fields show the
        // same values. showSections makes at most one of the two pairs visible.
        ncNumber.setText(present(model.getElevatedToObservationNumber()) ? model.getElevatedToObservationNumber() : "");
        swnNumber.setText(ncNumber.getText());
        ncDate.setText(present(model.getElevatedDate()) ? model.getElevatedDate() : "");
        swnDate.setText(ncDate.getText());

        // An NC observation can only be elevated to SWN.
        if ("NC".equalsIgnoreCase(model.getObservationTypeName())) {
            linearLayoutCBElevateNC.setVisibility(View.GONE);
        }
        // The saved constant takes priority. Only when it is absent is the elevated type ID
        // mapped: "101" gives NC, "102" gives SWN, and any other ID gives no elevation.
        String elevatedTo = model.getElevetedObConstant();
        if (!present(elevatedTo) && present(model.getElevatedToObservationTypeID())) {
            elevatedTo = "101".equals(model.getElevatedToObservationTypeID()) ? "NC" : "102".equals(model.getElevatedToObservationTypeID()) ? "SWN" : null;
        }
        boolean nc = "NC".equalsIgnoreCase(elevatedTo), swn = "SWN".equalsIgnoreCase(elevatedTo);
        // The sections show only for a saved elevation, but the radios also reflect a type ID that
        // was chosen and not yet saved. For example, an empty constant, type ID "102" and
        // isElevated "0" give swn true and saved false. The SWN radio is then checked and still
        // clickable, and no number or date section shows.
        boolean saved = present(model.getElevetedObConstant()) || "1".equals(model.getIsElevated());
        showSections(nc && saved, swn && saved);
        radioButtonElevateNC.setChecked(nc);
        radioButtonElevateSWN.setChecked(swn);
        if (saved && (nc || swn)) {
            // An elevation that is already saved cannot be changed.
            radioButtonElevateNC.setClickable(false);
            radioButtonElevateSWN.setClickable(false);
        }

        String colorTheme = spcl_universalFunctions.globalTheme();
        radioButtonElevateNC.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radioButtonElevateSWN.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        buttonCloseObservation.setBackgroundColor(Color.parseColor(colorTheme));
        return view;
    }

    /**
     * Treats null, the empty string and the literal text "null" all as no value, so a field
     * holding "null" counts as unset.
     */
    private static boolean present(String value) {
        return value != null && !value.isEmpty() && !value.equals("null");
    }

    private void showSections(boolean nc, boolean swn) {
        linearLayoutNCNumberSection.setVisibility(nc ? View.VISIBLE : View.GONE);
        linearLayoutNCElevateDate.setVisibility(nc ? View.VISIBLE : View.GONE);
        linearLayoutSWNNumberSection.setVisibility(swn ? View.VISIBLE : View.GONE);
        linearLayoutSWNElevateDate.setVisibility(swn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Each radio records its type ID in the model and unchecks the other radio itself, so only
        // one elevation is selected at a time.
        switch (v.getId()) {
            case R.id.checkbox_Elevate_To_NC:
                model.setElevatedToObservationTypeID("101");
                radioButtonElevateSWN.setChecked(false);
                break;
            case R.id.checkbox_Elevate_To_SWN:
                model.setElevatedToObservationTypeID("102");
                radioButtonElevateNC.setChecked(false);
                break;
            case R.id.button_Close_Internal_Observation:
                // A new elevation must be confirmed first. Confirm sets isElevated "1" and process
                // "2" before posting, so a later save skips this dialog. Cancel leaves the model
                // unchanged.
                boolean alreadyElevated = "1".equals(model.getIsElevated());
                if (!alreadyElevated && (radioButtonElevateNC.isChecked() || radioButtonElevateSWN.isChecked())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setView(getLayoutInflater().inflate(R.layout.custom_layout_for_escalation, null));
                    builder.setCancelable(false);
                    builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            model.setIsElevated("1");
                            model.setProcessID("2");
                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                        }
                    });
                    builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else if (!"Open".equalsIgnoreCase(model.getObservationStatusName()) && TextUtils.isEmpty(model.getClosureRemarks())) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                } else {
                    // Process "1" marks a plain update, which is posted through the same event as
                    // an elevation.
                    model.setProcessID("1");
                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                }
                break;
        }
    }
}
