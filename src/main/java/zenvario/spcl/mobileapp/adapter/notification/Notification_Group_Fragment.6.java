package zenvario.spcl.mobileapp.adapter.notification;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_HSE_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that handles the notification callbacks and opens the quality or HSE observation update
 * dialog for the selected entry.
 */
public class Notification_Group_Fragment extends Fragment implements Interface_getNotification_List
        , View.OnClickListener, NotificationListAdaptor.OnclickNotification, OnViewedInspection
        , onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface
        , list_Serach_Issue, OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification,
        Notification_page_sync, ModuleNotificationAdapter.NotificationUpdateListener {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private FragmentManager fragmentManager;
    JSONObject observationDetailObject;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();

    /**
     * Stays false until a successful details response sets it, and keeps its previous value when a
     * later response fails or cannot be parsed.
     */
    private boolean isClosureCommitmentRequestPresent = false;
    private String InsId;
    /**
     * One index is used for both the quality and the HSE observation lists, so it must be in range
     * for whichever list the dialog reads.
     */
    private int globalposition;


    //--------------------------------------------------------------QUALITY INSPECTION OBSERVATION SETTING UP---------------------------------------------------
    private void callTo_NextScreen() {
        Bundle b = new Bundle();
        b.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        b.putString("regionId", updateQualityInspectionModel.getRegionID());
        b.putBoolean("NC_FORM", false);
        b.putBoolean("SWN_FORM", false);
        b.putString("projectId", updateQualityInspectionModel.getProjectID());
        b.putString("locationId", updateQualityInspectionModel.getLocationID());
        b.putString("inspectionTypeID", InsId);
        b.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());

        // Only JSONException is caught here. If either key is missing, the type fields are left
        // out of the bundle and the dialog still opens.
        try {
            b.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            b.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.putInt("index", globalposition);
        // This throws IndexOutOfBoundsException when globalposition is outside the list. The
        // "index" and "object" entries must describe the same observation.
        b.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        // The loader is hidden before the dialog is shown, so it does not stay on screen behind
        // the dialog.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_Quality_Internal_Observation_MainFragment fagment_observation = new Update_Quality_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        fagment_observation.setArguments(b);
        // Request code 102 sends results back to this fragment. Both the quality and HSE dialogs
        // use the same code.
        fagment_observation.setTargetFragment(Notification_Group_Fragment.this, 102);
        fagment_observation.setStyle(0, R.style.CustomDialog);
        fagment_observation.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));


    }
    //--------------------------------------------------------------QUALITY INSPECTION OBSERVATION SETTING UP---------------------------------------------------


    //--------------------------------------------------------------HSE INSPECTION OBSERVATION SETTING UP---------------------------------------------------
    private void callTo_HSENextScreen() {
        Bundle b = new Bundle();
        b.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        b.putString("regionId", updateQualityHSEModel.getRegionID());
        b.putBoolean("NC_FORM", false);
        b.putBoolean("SWN_FORM", false);
        b.putString("projectId", updateQualityHSEModel.getProjectID());
        b.putString("locationId", updateQualityHSEModel.getLocationID());
        b.putString("inspectionTypeID", InsId);
        b.putString("inspectionTypeName", updateQualityHSEModel.getInspectionTypeName());

        try {
            b.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            b.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.putInt("index", globalposition);
        b.putSerializable("object", inspectionObservationsArrayListHSE.get(globalposition));
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // This global flag is set before the HSE dialog is created, so its setup already sees
        // "YES". The quality path shown here never sets it.
        Constants.fromHSE = "YES";
        Update_HSE_Internal_Observation_MainFragment fagment_observation = new Update_HSE_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        fagment_observation.setArguments(b);
        fagment_observation.setTargetFragment(Notification_Group_Fragment.this, 102);
        fagment_observation.setStyle(0, R.style.CustomDialog);
        fagment_observation.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

    }

    @Override
    public void getListAllIssue(boolean intIsSuccessful, String response) {
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jdata = new JSONObject(response);

            boolean resCode = jdata.getBoolean("IsSuccessful");
            // The message value is discarded, but a missing "Message" key throws and skips the
            // rest of the parsing.
            jdata.getString("Message");

            if (resCode == true) {

                JSONObject data = jdata.getJSONObject("Data");

                // These are static values shared across the app, and each successful details
                // response overwrites them.
                Constants.isActionBy = data.getBoolean("isActionByUser");
                Constants.isRaisedBy = data.getBoolean("isRaisedByUser");
                System.out.println("by values :" + Constants.isActionBy + "  " + Constants.isRaisedBy);


                JSONObject observationDetailObject = data.getJSONObject("Observation");
                JSONObject obserationClouser = observationDetailObject.getJSONObject("ClosureCommitment");
                // The flag is read from Data.Observation.ClosureCommitment. Any missing level
                // throws before the flag is changed.
                isClosureCommitmentRequestPresent = obserationClouser.getBoolean("isClosureCommitmentRequestPresent");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--------------------------------------------------------------HSE INSPECTION OBSERVATION SETTING UP---------------------------------------------------


    //--------------------------------------------------------------------UPDATED INSPECTION -------------------------------------------------
    @Override
    public void onUpdatedInspection(boolean intIsSuccessful, String response) {
        // The loader is hidden whatever the response holds.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Null, empty and the literal text "null" are all treated as no response, and nothing is
        // shown for them.
        if ((response != null && !response.isEmpty() && !response.equals("null"))) {
            try {
                JSONObject jInitialObj = new JSONObject(response);

                String message = jInitialObj.getString("Message");


                // The server message is shown whether the update succeeded or failed.
                toastMsg(message);
                System.out.println("TOAST_UpdateInspection" + message);

                // The token check runs only on failure, and an invalid token logs the user out.
                if (!intIsSuccessful) {
                    if (spcl_universalFunctions.checkForTokenInvalid(jInitialObj.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }
}
