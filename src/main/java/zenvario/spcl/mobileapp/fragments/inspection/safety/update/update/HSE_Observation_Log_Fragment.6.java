package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Observation_Log_Click;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.OnClickOfObservationLog;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DialogFragment that shows one observation's log in a bottom sheet and answers its many callback
 * interfaces itself.
 */
public class HSE_Observation_Log_Fragment extends DialogFragment implements View.OnClickListener, OnFetchedAllDataInspection, OnViewedInspection,
        OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface
        , OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {

    ImageView dismissDialog;

    TextView actionOn_lbl;
    TextView analysedRootCauseDescription_Value, analysedRootCauseDescription_read_more_lbl;
    TextView analysedRootCause_Value, analysedRootCause_read_more_lbl;
    TextView closureRemarkOrActionTaken_Value, closure_read_more_lbl;
    TextView Status_Value, actionOn_Value, reason_Value,reason_read_more_lbl;
    RelativeLayout actionOn_layout,reason_layout;

    /**
     * Must be set before callToGetObservationDetails runs. A null id is not sent at all, because
     * JSONObject.put with a null value removes the key.
     */
    String escalatedNCORSWNToObservationId, inspectionID;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    /**
     * Every lookup returns null if the sheet's content view lacks that id, so this must run after
     * the bottom sheet's layout is set. Until then all these fields stay null.
     */
    private void initBottomSheet(BottomSheetDialog dialog) {


        actionOn_layout = dialog.findViewById(R.id.actionOn_layout);
        reason_layout = dialog.findViewById(R.id.reason_layout);

        actionOn_lbl = dialog.findViewById(R.id.actionOn_lbl);

        Status_Value = dialog.findViewById(R.id.Status_Value);
        dismissDialog = dialog.findViewById(R.id.dismissDialog);
        actionOn_Value = dialog.findViewById(R.id.actionOn_Value);
        closureRemarkOrActionTaken_Value = dialog.findViewById(R.id.closureRemarkOrActionTaken_Value);
        analysedRootCause_Value = dialog.findViewById(R.id.analysedRootCause_Value);
        analysedRootCauseDescription_Value = dialog.findViewById(R.id.analysedRootCauseDescription_Value);
        reason_Value = dialog.findViewById(R.id.reason_Value);

        closure_read_more_lbl = dialog.findViewById(R.id.closure_read_more_lbl);
        analysedRootCause_read_more_lbl = dialog.findViewById(R.id.analysedRootCause_read_more_lbl);
        analysedRootCauseDescription_read_more_lbl = dialog.findViewById(R.id.analysedRootCauseDescription_read_more_lbl);
        reason_read_more_lbl = dialog.findViewById(R.id.reason_read_more_lbl);
    }


    public void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.cancel_dialog_message))
                .setTitle("Warning");
        builder.setPositiveButton(getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Closes this whole fragment, not just the confirmation alert.
                dismiss();
            }
        });
        //No button
        builder.setNegativeButton(getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Closes only the alert and leaves the observation log open.
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        // The buttons exist only once the dialog has been shown
        dialog.show();
        // colorTheme must be set to a string Color.parseColor accepts, such as "#1E88E5". A null
        // or malformed value throws here, after the alert is already on screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }


    public void callToGetObservationDetails(){
        JSONObject object = new JSONObject();
        try {System.out.println("callToGetObservationDetails");
            object.put("UserId", Constants.USER_ID);

            object.put("RoleId", Constants.ROLE_ID);
            object.put("DepartmentName", "Quality");
            object.put("InspectionId", inspectionID);
            object.put("ObservationId", escalatedNCORSWNToObservationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loader is shown only when a request is actually started, so the offline path leaves
        // nothing spinning.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            View_Quality_Observation_Async viewQualityObservationAsync = new View_Quality_Observation_Async();
            // The fragment fills both listener arguments, so the response arrives through the
            // callbacks this class implements.
            viewQualityObservationAsync.fetchSpecificObservationAPI(getActivity(), object, this, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
        }
    }

}
