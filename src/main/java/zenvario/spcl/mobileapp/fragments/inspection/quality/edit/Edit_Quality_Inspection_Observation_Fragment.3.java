package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Close_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edit screen for an inspection's observations. It adds new ones through the create dialog and
 * opens existing ones by fetching their details and then showing the update dialog. It can also
 * close the whole inspection.
 */
public class Edit_Quality_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed, OnSendEmailNotification, Closure_Remark_Interface {

    /**
     * Static, so one flag is shared by every instance of this fragment. While it is true, a tapped
     * row shows the wait toast instead of fetching again.
     */
    public static boolean isClick;

    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private AppCompatActivity activity;
    private FragmentManager fragmentManager;

    private ImageView imageViewAddObservation;

    private TextView textView_open_Observation_Value,
            textView_closed_Observation_Value;

    private String observationTypeId,
            observationTypeName;

    /**
     * Milliseconds from SystemClock.elapsedRealtime. Zero lets the first tap through.
     */
    private long mLastClickTime = 0;

    private Spinner spinnerObservationTypes;

    private Button buttonCompleteInspection;

    /**
     * Entries match the spinner items one to one by position.
     */
    private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<>();

    /**
     * Rows of the observation list. A position from onRecyclerItemClicked indexes this list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    private String globalobservationTypeID="";
    private String globalobservationTypeName="";
    private int globalposition;
    private int elevationIndex=0;

    private boolean isElevated;

    private void init(View view) {

        textView_closed_Observation_Value = (TextView) view.findViewById(R.id.textView_closed_Observation_Value);
        textView_open_Observation_Value = (TextView) view.findViewById(R.id.textView_open_Observation_Value);

        // The leading space separates each count from its label. Both counts come from the shared
        // update model, not from the list in this fragment.
        textView_closed_Observation_Value.setText(" " + updateQualityInspectionModel.getCurrentInspectionClosedObsCount());
        textView_open_Observation_Value.setText(" " + updateQualityInspectionModel.getCurrentInspectionOpenObsCount());
    }

    /**
     * Each control is disabled, made unfocusable and unclickable, and loses its key listener, so
     * neither touch nor keyboard can trigger it.
     */
    private void disableControls() {
        spinnerObservationTypes.setEnabled(false);
        spinnerObservationTypes.setFocusable(false);
        spinnerObservationTypes.setOnKeyListener(null);
        spinnerObservationTypes.setClickable(false);

        imageViewAddObservation.setEnabled(false);
        imageViewAddObservation.setFocusable(false);
        imageViewAddObservation.setOnKeyListener(null);
        imageViewAddObservation.setClickable(false);

        buttonCompleteInspection.setEnabled(false);
        buttonCompleteInspection.setFocusable(false);
        buttonCompleteInspection.setOnKeyListener(null);
        buttonCompleteInspection.setClickable(false);
    }

    @Override
    public void onRecyclerItemClicked(int position, String observationTypeID, String observationTypeName) {
        // Records the tapped row, together with the type id and name that the update dialog will
        // receive.
        this.elevationIndex = position;
        this.observationTypeId = observationTypeID;
        this.observationTypeName = observationTypeName;
        // The tapped position is stored on the model itself so that it travels with the object
        // serialized into the update dialog's bundle.
        inspectionObservationsArrayList.get(position).setIndex(position);
        // This is a global flag that other screens read. parseBoolean gives true only for "true"
        // in any case, so a null or any other text becomes false.
        Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(position).getIsObservationLogAvailable());
        System.out.println("Go To Observation Id :- " + inspectionObservationsArrayList.get(position).getObservationID());
        globalobservationTypeID = observationTypeID;
        globalobservationTypeName = observationTypeName;
        // callToUpdateScreen reads globalposition to choose the object to send. It must be set
        // before the detail fetch starts.
        globalposition = position;
        spcl_application.setNewActionByName(false);
        callToGetObservationDetails(position);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.imageView_AddObservation:
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The timestamp is updated only after a tap passes the debounce. elapsedRealtime
                // is monotonic, so clock changes cannot reopen the window early.
                mLastClickTime = SystemClock.elapsedRealtime();
                // This is a second guard on top of the one-second debounce. It is reset inside
                // callToCreateScreen just before the dialog is shown, so it only blocks re-entry
                // during that synchronous call.
                if(!isAddClick) {
                    isAddClick = true;
                    // The spinner position indexes observationTypeArrayList directly, so the list
                    // must keep the same order as the spinner entries. With an empty list or no
                    // selection (position -1), get throws.
                    observationTypeId = observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId();
                    observationTypeName = observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName();
                    callToCreateScreen();
                }
                break;

            case R.id.button_Complete_Inspection:
                // The loader is shown only when a request is actually sent, so offline taps leave
                // the screen usable.
                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    // true and this are passed through to the close call. This fragment receives
                    // the outcome through OnInspectionClosed.
                    new Close_Quality_Inspection_Async().closeInspectionAPI(getActivity(), updateQualityInspectionModel, true, Edit_Quality_Inspection_Observation_Fragment.this);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
        }

    }

    private boolean isAddClick = false;

    /**
     * Opens the create dialog for the observation type selected in the spinner. The inspection's
     * region, project, location and type are passed along so the new observation belongs to this
     * inspection.
     */
    private void callToCreateScreen() {
        System.out.println("=================================== Go To Create New Observation =====================================");
        isElevated = false;
        Create_Quality_Internal_Observation_MainFragment mainFragment = new Create_Quality_Internal_Observation_MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
        bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
        bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
        bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
        bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
        bundle.putString("typeID", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId());
        bundle.putString("typeName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName());
        bundle.putBoolean("newObservation", true);
        bundle.putBoolean("showCancel", false);
        bundle.putBoolean("IsFromUpdate", true);
        // Cleared before show(), not on dialog dismissal.
        isAddClick = false;
        mainFragment.setArguments(bundle);
        // Request code 101 marks a result from the create dialog. The update dialogs use 102, so a
        // result handler can tell the two apart.
        mainFragment.setTargetFragment(Edit_Quality_Inspection_Observation_Fragment.this, 101);
        mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // This call uses getFragmentManager(), while the update dialogs use the fragmentManager
        // field.
        mainFragment.show(getFragmentManager(), getResources().getString(R.string.add_observation_dialog_title));
    }

    /**
     * Builds the request for a single observation. If put throws, the error is only logged and the
     * request still goes out with the fields added so far.
     */
    private void callToGetObservationDetails(int position) {
        // Only one observation-detail fetch may run at a time. The flag is set here, so it must be
        // cleared elsewhere before another row can be opened.
        if (!isClick) {
            isClick = true;
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("UserId", Constants.USER_ID);
                jsonObject.put("RoleId", Constants.ROLE_ID);
                // The department is fixed, so this screen only ever asks for quality observations.
                jsonObject.put("DepartmentName", "Quality");
                jsonObject.put("InspectionId", updateQualityInspectionModel.getInspectionID());
                jsonObject.put("ObservationId",  inspectionObservationsArrayList.get(position).getObservationID());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                // The loader is shown first, and the response is delivered to the callback objects
                // passed here.
                new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject, viewedQualityObservation, Edit_Quality_Inspection_Observation_Fragment.this);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else {
            new GlobalToast().showToastMessage(getContext(), "Please Wait...Page is Loading...");
        }
    }

    /**
     * Picks a branch by inspection type name. Every branch opens the same update dialog with the
     * same bundle keys and request code 102, and the branches differ only in their log line.
     * getInspectionTypeName must not be null, or equals throws here.
     */
    private void callToUpdateScreen() {
        if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
            System.out.println("=================================== Go To Update Internal Observation =====================================");
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
            bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
            bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
            bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            bundle.putString("typeID", observationTypeId);
            bundle.putString("typeName", observationTypeName);
            bundle.putInt("index", globalposition);
            // The object sent is the one at globalposition, which is the last row tapped, not the
            // row whose details were fetched most recently if the two differ.
            bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));

            if (!Constants.fromHSE.equals("YES")) {
                Update_Quality_Internal_Observation_MainFragment mainFragment = new Update_Quality_Internal_Observation_MainFragment();
                mainFragment.setArguments(bundle);
                mainFragment.setTargetFragment(this, 102);
                mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
            } else {
                Update_Quality_Internal_Observation_MainFragment mainFragment = new Update_Quality_Internal_Observation_MainFragment();
                mainFragment.setArguments(bundle);
                mainFragment.setTargetFragment(this, 102);
                mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
            }

        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            System.out.println("=================================== Go To Update Customer Complaint =====================================");
            Update_Quality_Internal_Observation_MainFragment mainFragment = new Update_Quality_Internal_Observation_MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
            bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
            bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
            bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            bundle.putString("typeID", observationTypeId);
            bundle.putString("typeName", observationTypeName);
            bundle.putInt("index", globalposition);
            bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            System.out.println("Send to Observation Details Main Fragment Customer Name :- " + inspectionObservationsArrayList.get(0).getCustomerName());

            mainFragment.setArguments(bundle);
            mainFragment.setTargetFragment(this, 102);
            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
            System.out.println("=================================== Go To Update Walk With Client =====================================");
            Update_Quality_Internal_Observation_MainFragment mainFragment = new Update_Quality_Internal_Observation_MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
            bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
            bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
            bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            bundle.putString("typeID", observationTypeId);
            bundle.putString("typeName", observationTypeName);
            bundle.putInt("index", globalposition);
            bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            mainFragment.setArguments(bundle);
            mainFragment.setTargetFragment(this, 102);
            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
        } else {
            System.out.println("=================================== Go To Update User Defined =====================================");
            Update_Quality_Internal_Observation_MainFragment mainFragment = new Update_Quality_Internal_Observation_MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
            bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
            bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
            bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            bundle.putString("typeID", observationTypeId);
            bundle.putString("typeName", observationTypeName);
            bundle.putInt("index", globalposition);
            bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            mainFragment.setArguments(bundle);
            mainFragment.setTargetFragment(this, 102);
            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
        }
    }
}
