package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Close_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.Create_Safety_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_HSE_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

// HSE inspection observation screen: handles observation list clicks, the add-observation and
// complete-inspection buttons, and opens the create or update dialogs for an observation.
public class Edit_HSE_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener,
        OnRecylerViewClickable, Observer, OnCreatedInspection,
        OnUpdatedInspection,
        OnInspectionClosed, OnSendEmailNotification, Closure_Remark_Interface {

    //---------------- Create Global Object For Update Qualtiy Model ---------->>>>>>>>>>
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    //---------------- Create Global Object For Application ---------->>>>>>>>>>
    private SPCL_Application spcl_application;

    //---------------- Create Global Object For Common Methods ---------->>>>>>>>>>
    private SPCL_UniversalFunctions  spcl_universalFunctions;

    //---------------- Create Global Object For Context ---------->>>>>>>>>>
    private AppCompatActivity activity;
    //---------------- Guards Against Opening An Observation While One Is Loading ---------->>>>>>>>>>
    public static boolean isClick = false;
    //---------------- Create Global Object For ObservationType ArrayList ---------->>>>>>>>>>
    private  ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<>();
    //---------------- Create Global Object For Inspection Observations ArrayList ---------->>>>>>>>>>
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    //---------------- Create Global Object For ObservationType ID ---------->>>>>>>>>>
    private String observationTypeId;
    //---------------- Create Global Object For ObservationType Name ---------->>>>>>>>>>
    private String observationTypeName;
    //---------------- Create Global FragmentMangers ---------->>>>>>>>>>
    private FragmentManager fragmentManager;
    //---------------- Create Global Object For Layout ---------->>>>>>>>>>
    private Button buttonCompleteInspection;
    private ImageView imageViewAddObservation;
    private Spinner spinnerObservationTypes;
    private TextView textView_closed_Observation_Value;
    private TextView textView_open_Observation_Value;
    //---------------- Create Global Object For Last Click Time ---------->>>>>>>>>
    private long mLastClickTime = 0;
    //---------------- Create Global Objects For Selected Observation ---------->>>>>>>>>
    private String globalobservationTypeID = "";
    private String globalobservationTypeName = "";
    private int globalposition;
    private int elevationIndex =0 ;
    private boolean isElevated;

    //----------------- Init Function For View ------------------>>>>>>>>>>>>>>>
    private void init(final View view) {

      //------------------------ Assign ID's ---------------------------------->>>>>
        textView_closed_Observation_Value = view.findViewById(R.id.textView_closed_Observation_Value);
        textView_open_Observation_Value = view.findViewById(R.id.textView_open_Observation_Value);

        // The leading space separates the count from its label. String concatenation turns the
        // count into text.
        textView_closed_Observation_Value.setText(" "+updateQualityInspectionModel.getCurrentInspectionClosedObsCount());
        textView_open_Observation_Value.setText(" "+updateQualityInspectionModel.getCurrentInspectionOpenObsCount());

    }

    /**
     * Turns off the type spinner, the add icon and the complete button. Key listeners are cleared
     * and clickability is dropped as well as enabled state, so neither touch nor hardware keys can
     * act on them.
     */
    private void disableControls() {
        //-------------------------- Controls Disable ----->>>>>>>>>>>.
        spinnerObservationTypes.setEnabled(false);
        spinnerObservationTypes.setFocusable(false);
        spinnerObservationTypes.setOnKeyListener(null);
        spinnerObservationTypes.setClickable(false);
        //-------------------------- Image View Disable Add And Set Click Listener --------------->>>>>>>
        imageViewAddObservation.setEnabled(false);
        imageViewAddObservation.setFocusable(false);
        imageViewAddObservation.setOnKeyListener(null);
        imageViewAddObservation.setClickable(false);
        //-------------------------- Button Disable Add And Set Click Listener --------------->>>>>>>
        buttonCompleteInspection.setEnabled(false);
        buttonCompleteInspection.setFocusable(false);
        buttonCompleteInspection.setOnKeyListener(null);
        buttonCompleteInspection.setClickable(false);
    }

    /**
     * Records the tapped row, then starts the detail fetch. The update dialog opens only once that
     * fetch finishes.
     */
    @Override
    public void onRecyclerItemClicked(int ElevationIndex,String observationID, String observationName) {

        this.elevationIndex = ElevationIndex;
        this.observationTypeId = observationID;
        this.observationTypeName = observationName;

        // Stamps the row position onto its model before the fetch. The model later sent to the
        // update dialog then carries the same index as the "index" argument.
        inspectionObservationsArrayList.get(ElevationIndex).setIndex(ElevationIndex);

        // Shared flag taken from the row's text value. Boolean.parseBoolean yields true only for
        // "true" in any case; null or any other text gives false.
        Constants.isLogAvailable =  Boolean.parseBoolean(inspectionObservationsArrayList.get(ElevationIndex).getIsObservationLogAvailable());

        System.out.println("Go To Observation Id :- "+inspectionObservationsArrayList.get(ElevationIndex).getObservationID());

        // These three fields hold the selection across the async fetch. callToUpdateScreen reads
        // globalposition, not the parameter.
        globalobservationTypeID = observationID;
        globalobservationTypeName = observationName;
        globalposition = ElevationIndex;
        spcl_application.setNewActionByName(false);

        callToGetObservationDetails(ElevationIndex);

    }

    @Override
    public void onClick(View v) {
        //------------------------- Switch Case ------->>>>>>>>>>
        switch (v.getId()) {
            case R.id.button_Complete_Inspection:
                if(Connectivity.isConnected(activity)){
                    //---------------- Call To API For Close Inspection ---------------->>>>>>>>>>>>.
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    // The loader is shown before the close call, and this fragment is passed as
                    // the OnInspectionClosed callback.
                    new Close_Quality_Inspection_Async().closeInspectionAPIUpdateForHSE(getActivity(), updateQualityInspectionModel, true, this);
                }else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.imageView_AddObservation:

                // Debounce: a tap within 1000 ms of the previous accepted tap leaves onClick at
                // once. For example, taps at 5000 ms and 5600 ms open one dialog. This return
                // exits the whole method, not just this case.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Second guard against double adds. It is cleared in callToCreateScreen just
                // before the dialog is shown.
                if(isAddClick == false){
                isAddClick = true;
                //---------------------- Assign Values --------------------->>>>>>>>
                observationTypeId = observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId();
                observationTypeName = observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName();
                //---------------------- Call Function To Show Dialog --------------------->>>>>>>>
                callToCreateScreen();

            }
                break;
        }
    }

    private boolean isAddClick =false;
    //------------- Create Function To Go To Create Observation Screen --------------->>>>>>>>>>>
    private void callToCreateScreen() {

        System.out.println("=================================== Go To Create New Observation =====================================");

        // Create and update dialogs share this screen. This marks the next result as coming from
        // create.
        isElevated = false;

        Create_Safety_Internal_Observation_MainFragment fragment = new Create_Safety_Internal_Observation_MainFragment();
        Bundle args = new Bundle();
        args.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        args.putString("regionId", updateQualityInspectionModel.getRegionID());
        args.putString("projectId", updateQualityInspectionModel.getProjectID());
        args.putString("locationId", updateQualityInspectionModel.getLocationID());
        args.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
        args.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
        // Type id and name are read again from the spinner rather than from observationTypeId, so
        // both come from the current selection.
        args.putString("typeID", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId());
        args.putString("typeName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName());
        // The create dialog opens as a new observation started from the update flow, with its
        // cancel option hidden.
        args.putBoolean("newObservation", true);
        args.putBoolean("showCancel", false);
        args.putBoolean("IsFromUpdate", true);
        fragment.setArguments(args);

        // Request code 101 marks results from the create dialog; the update dialogs use 102.
        fragment.setTargetFragment(this, 101);
        fragment.setStyle(0,R.style.CustomDialog);
        // Cleared before show(), so after this point only the one-second debounce holds back a
        // repeat add.
        isAddClick = false;
        fragment.show(getFragmentManager(), getResources().getString(R.string.add_observation_dialog_title));
    }

    //---------------- Create Function For Get Observation Details -------------->>>>>>>>>
    private void callToGetObservationDetails(int position) {

        // Only one detail fetch may run at a time. The flag is static, so it spans every instance
        // of this fragment.
        if(isClick == false){
            isClick = true;

            //-------------------- Call To API For Get Observation Details ----------------->>>>>>>>
            JSONObject attributeObject = new JSONObject();
            try {
                attributeObject.put("UserId", Constants.USER_ID);
                attributeObject.put("RoleId", Constants.ROLE_ID);
                attributeObject.put("DepartmentName","HSE");
                attributeObject.put("InspectionId", updateQualityInspectionModel.getInspectionID());
                // position must be a valid index into inspectionObservationsArrayList.
                attributeObject.put("ObservationId", inspectionObservationsArrayList.get(position).getObservationID());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (Connectivity.isConnected(getActivity())){
                // This fragment is passed as the callback, and the fetched detail then leads to
                // callToUpdateScreen.
                new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), attributeObject, viewedQualityObservation, this);
            }else {
                // Cleared on the offline path so the user can tap again once connected.
                isClick = false;
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }else {
            // Reached while a previous fetch still holds isClick.
            new GlobalToast().showToastMessage(getContext(),"Please Wait...Page is Loading...");
        }
    }
    //-------------- Create Function For Update Screen ------------->>>>>>>>>>>>
    private void callToUpdateScreen() {

        // Released on entry so another observation can be opened after this dialog. On the online
        // path this is the only place the flag is released.
        isClick = false;

        // equals is called on the inspection type name, so it must not be null. The comparison is
        // exact and case-sensitive, and any unmatched name falls through to the last branch.
        if(updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)){

            System.out.println("=================================== Go To Update Internal Observation =====================================");
            //---------------------- Objects Define -------------->>>>>>>>>
            Update_HSE_Internal_Observation_MainFragment fragment = new Update_HSE_Internal_Observation_MainFragment();
            //----------------------- Set Bundle For Values ------------->>>>>>>>
            Bundle args = new Bundle();
            args.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            args.putString("regionId", updateQualityInspectionModel.getRegionID());
            args.putString("projectId", updateQualityInspectionModel.getProjectID());
            args.putString("locationId", updateQualityInspectionModel.getLocationID());
            args.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            args.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            args.putString("typeID", observationTypeId);
            args.putString("typeName", observationTypeName);
            // Index and model come from globalposition, which was set when the row was tapped. The
            // list must still hold that row when the fetch returns.
            args.putInt("index", globalposition);
            // The model travels in the Bundle as a Serializable, so it must stay serializable.
            args.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            fragment.setArguments(args);
            //---------------------- Show Update Dialog ----------->>>>>>>>.
            fragment.setTargetFragment(this, 102);
            fragment.setStyle(0,R.style.CustomDialog);
            fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

        }else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

            System.out.println("=================================== Go To Update Customer Complaint =====================================");
            //---------------------- Objects Define -------------->>>>>>>>>
            Update_HSE_Internal_Observation_MainFragment fragment = new Update_HSE_Internal_Observation_MainFragment();
            //----------------------- Set Bundle For Values ------------->>>>>>>>
            Bundle args = new Bundle();
            args.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            args.putString("regionId", updateQualityInspectionModel.getRegionID());
            args.putString("projectId", updateQualityInspectionModel.getProjectID());
            args.putString("locationId", updateQualityInspectionModel.getLocationID());
            args.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            args.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            args.putString("typeID",observationTypeId);
            args.putString("typeName", observationTypeName);
            args.putInt("index", globalposition);
            args.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            // Logs the customer name of the first row, which may differ from the row being opened.
            System.out.println("Send to Observation Details Main Fragment Customer Name :- "+inspectionObservationsArrayList.get(0).getCustomerName());
            fragment.setArguments(args);
            //---------------------- Show Update Dialog ----------->>>>>>>>.
            fragment.setTargetFragment(this, 102);
            fragment.setStyle(0,R.style.CustomDialog);
            fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

        }
        else if(updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)){

            System.out.println("=================================== Go To Update Walk With Client =====================================");
            //---------------------- Objects Define -------------->>>>>>>>>
            Update_HSE_Internal_Observation_MainFragment fragment = new Update_HSE_Internal_Observation_MainFragment();
            //----------------------- Set Bundle For Values ------------->>>>>>>>
            Bundle args = new Bundle();
            args.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            args.putString("regionId", updateQualityInspectionModel.getRegionID());
            args.putString("projectId", updateQualityInspectionModel.getProjectID());
            args.putString("locationId", updateQualityInspectionModel.getLocationID());
            args.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            args.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            args.putString("typeID", observationTypeId);
            args.putString("typeName", observationTypeName);
            args.putInt("index", globalposition);
            args.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            fragment.setArguments(args);
            //---------------------- Show Update Dialog ----------->>>>>>>>.
            fragment.setTargetFragment(this, 102);
            fragment.setStyle(0,R.style.CustomDialog);
            fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
        }
        else {

            // Any inspection type not matched above opens the same update dialog with the same
            // arguments.
            System.out.println("=================================== Go To Update User Defined =====================================");
            //---------------------- Objects Define -------------->>>>>>>>>
            Update_HSE_Internal_Observation_MainFragment fragment = new Update_HSE_Internal_Observation_MainFragment();
            //----------------------- Set Bundle For Values ------------->>>>>>>>
            Bundle args = new Bundle();
            args.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            args.putString("regionId", updateQualityInspectionModel.getRegionID());
            args.putString("projectId", updateQualityInspectionModel.getProjectID());
            args.putString("locationId", updateQualityInspectionModel.getLocationID());
            args.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            args.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            args.putString("typeID",  observationTypeId);
            args.putString("typeName", observationTypeName);
            args.putInt("index", globalposition);
            args.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            fragment.setArguments(args);
            //---------------------- Show Update Dialog ----------->>>>>>>>.
            fragment.setTargetFragment(this, 102);
            fragment.setStyle(0,R.style.CustomDialog);
            fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
        }
    }

}
