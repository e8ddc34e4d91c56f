package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;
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
 * DialogFragment showing one observation's log in a bottom sheet. It is itself the listener for
 * the fetch and update callbacks it implements.
 */
public class Observation_Log_Fragment extends DialogFragment implements View.OnClickListener, OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {

    RelativeLayout actionOn_layout, reason_layout;
    TextView actionOn_lbl;

    TextView Status_Value;
    ImageView dismissDialog;

    TextView actionOn_Value, closureRemarkOrActionTaken_Value;
    TextView analysedRootCause_Value, analysedRootCauseDescription_Value, reason_Value;

    TextView closure_read_more_lbl, analysedRootCause_read_more_lbl, analysedRootCauseDescription_read_more_lbl, reason_read_more_lbl;

    String inspectionID;
    String escalatedNCORSWNToObservationId;

    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * findViewById returns null for any id missing from the sheet's layout, so this must run after
     * the sheet's content view is set.
     */
    private void initBottomSheet(BottomSheetDialog mBottomSheetDialog) {
        actionOn_layout = (RelativeLayout) mBottomSheetDialog.findViewById(R.id.actionOn_layout);
        reason_layout = (RelativeLayout) mBottomSheetDialog.findViewById(R.id.reason_layout);

        actionOn_lbl = (TextView) mBottomSheetDialog.findViewById(R.id.actionOn_lbl);

        Status_Value = (TextView) mBottomSheetDialog.findViewById(R.id.Status_Value);
        dismissDialog = (ImageView) mBottomSheetDialog.findViewById(R.id.dismissDialog);

        actionOn_Value = (TextView) mBottomSheetDialog.findViewById(R.id.actionOn_Value);
        closureRemarkOrActionTaken_Value = (TextView) mBottomSheetDialog.findViewById(R.id.closureRemarkOrActionTaken_Value);
        analysedRootCause_Value = (TextView) mBottomSheetDialog.findViewById(R.id.analysedRootCause_Value);
        analysedRootCauseDescription_Value = (TextView) mBottomSheetDialog.findViewById(R.id.analysedRootCauseDescription_Value);
        reason_Value = (TextView) mBottomSheetDialog.findViewById(R.id.reason_Value);

        closure_read_more_lbl = (TextView) mBottomSheetDialog.findViewById(R.id.closure_read_more_lbl);
        analysedRootCause_read_more_lbl = (TextView) mBottomSheetDialog.findViewById(R.id.analysedRootCause_read_more_lbl);
        analysedRootCauseDescription_read_more_lbl = (TextView) mBottomSheetDialog.findViewById(R.id.analysedRootCauseDescription_read_more_lbl);
        reason_read_more_lbl = (TextView) mBottomSheetDialog.findViewById(R.id.reason_read_more_lbl);
    }

    /**
     * Asks for confirmation before closing the log, using the theme colour on both buttons.
     */
    public void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.cancel_dialog_message))
                .setTitle("Warning");
        builder.setPositiveButton(getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // This dismisses the whole fragment, not just the confirmation, so the log closes
                // only when the user confirms.
                dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // This closes only the confirmation and leaves the log fragment open.
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        // The buttons only exist once the dialog has been shown
        dialog.show();
        // colorTheme must hold a colour string that Color.parseColor accepts, such as "#RRGGBB",
        // before this runs. Otherwise parseColor throws and the confirmation stays on screen
        // without styling.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    public void callToGetObservationDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            jsonObject.put("DepartmentName", "Quality");
            jsonObject.put("InspectionId", inspectionID);
            // JSONObject.put with a null value removes the key. If inspectionID or
            // escalatedNCORSWNToObservationId is unset, the request goes out without that field.
            jsonObject.put("ObservationId", escalatedNCORSWNToObservationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When offline, no loader is shown and no request is made, so the user only sees the
        // toast.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            // The fragment is passed twice because it implements the callback interfaces the fetch
            // expects.
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject, Observation_Log_Fragment.this, Observation_Log_Fragment.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }
}
