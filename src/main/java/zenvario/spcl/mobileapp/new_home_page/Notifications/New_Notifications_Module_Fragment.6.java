package zenvario.spcl.mobileapp.new_home_page.Notifications;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.notification.NotificationListAdaptor;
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
 * Fragment that receives several API callbacks and opens the quality or HSE observation update
 * dialog for the entry at globalposition.
 */
public class New_Notifications_Module_Fragment extends Fragment
        implements
        Interface_getNotification_List,
        View.OnClickListener,
        NotificationListAdaptor.OnclickNotification,
        OnViewedInspection,
        onIssuefetchDeatils,
        GetAPICallBack,
        OnViewedQualityObservation,
        Closure_Remark_Interface,
        list_Serach_Issue,
        OnRecylerViewClickable,
        OnUpdatedInspection,
        OnSendEmailNotification,
        Notification_page_sync {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    JSONObject observationDetailObject;
    private FragmentManager fragmentManager;

    /**
     * Index into inspectionObservationsArrayList on the quality path or
     * inspectionObservationsArrayListHSE on the HSE path; it must be within range of that list
     * before a dialog is opened.
     */
    private int globalposition;

    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();

    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private boolean isClosureCommitmentRequestPresent = false;
    private String InsId;

    private void callTo_NextScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
        bundle.putBoolean("NC_FORM", false);
        bundle.putBoolean("SWN_FORM", false);

        bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
        bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
        bundle.putString("inspectionTypeID", InsId);
        bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
        // If ObservationTypeId is missing, typeName is skipped too, and the dialog still opens
        // without either key.
        try {
            bundle.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putInt("index", globalposition);
        // Throws IndexOutOfBoundsException if globalposition is outside the list; "index" and
        // "object" always refer to the same entry.
        bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_Quality_Internal_Observation_MainFragment fragment = new Update_Quality_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        fragment.setArguments(bundle);
        // Both dialogs report back to this fragment with the same request code 102, so results
        // cannot be told apart by code alone.
        fragment.setTargetFragment(this, 102);
        fragment.setStyle(0, R.style.CustomDialog);
        fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

    }

    private void callTo_HSENextScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", updateQualityHSEModel.getRegionID());
        bundle.putBoolean("NC_FORM", false);
        bundle.putBoolean("SWN_FORM", false);

        bundle.putString("projectId", updateQualityHSEModel.getProjectID());
        bundle.putString("locationId", updateQualityHSEModel.getLocationID());
        bundle.putString("inspectionTypeID", InsId);
        bundle.putString("inspectionTypeName", updateQualityHSEModel.getInspectionTypeName());
        try {
            bundle.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putInt("index", globalposition);
        bundle.putSerializable("object", inspectionObservationsArrayListHSE.get(globalposition));
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // This global flag is set on the HSE path only, before the dialog is created; the quality
        // path leaves it as it was.
        Constants.fromHSE = "YES";
        Update_HSE_Internal_Observation_MainFragment fragment = new Update_HSE_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        fragment.setArguments(bundle);
        fragment.setTargetFragment(this, 102);
        fragment.setStyle(0, R.style.CustomDialog);
        fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

    }

    @Override
    public void getListAllIssue(boolean isError, String errorMsg) {
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            // errorMsg carries the whole response body as JSON, and isError is not consulted; the
            // loader is hidden first so it closes even when parsing fails.
            JSONObject jo = new JSONObject(errorMsg);
            boolean flag = jo.getBoolean("IsSuccessful");
            // The value is discarded, but a missing "Message" key still throws and skips the rest.
            jo.getString("Message");
            if (flag) {
                JSONObject job = jo.getJSONObject("Data");
                // Global flags are written before the nested objects are read, so a later parse
                // failure leaves them updated while isClosureCommitmentRequestPresent keeps its
                // previous value.
                Constants.isActionBy = job.getBoolean("isActionByUser");
                Constants.isRaisedBy = job.getBoolean("isRaisedByUser");
                System.out.println("by values :" + Constants.isActionBy + "  " + Constants.isRaisedBy);
                JSONObject observation = job.getJSONObject("Observation");

                JSONObject closureCommitment = observation.getJSONObject("ClosureCommitment");
                isClosureCommitmentRequestPresent = closureCommitment.getBoolean("isClosureCommitmentRequestPresent");

            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }


    @Override
    public void onUpdatedInspection(boolean isError, String errorMsg) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Skips a null body, an empty body, and the literal text "null".
        if (errorMsg != null && !errorMsg.isEmpty() && !errorMsg.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(errorMsg);
                // The server message is shown whether or not isError is set.
                toastMsg(jsonObject.getString("Message"));
                System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));
                if (!isError) {
                    // The token check runs only on non-error responses; a matching message logs
                    // the user out of the hosting activity.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
