package zenvario.spcl.mobileapp.fragments.inspection.safety.update.Observation_Section;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.Edit_HSE_Inspection_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_HSE_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.quality.internal_observation.view.InternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that requests HSE inspection and observation details and opens the matching edit
 * screen. The async helpers report back through the callback interfaces it implements.
 */
public class FirstActivity_HSE_Observation_Section extends Fragment implements View.OnClickListener,
        OnViewedInspection,
        OnViewedQualityObservation,
        OnFetchedAllDataInspection,
        OnUpdatedInspection,
        OnSendEmailNotification,
        list_Serach_Issue,
        Closure_Remark_Interface {

    /**
     * Identifies results that come back from the observation update dialog.
     */
    private static final int OBSERVATION_VIEW_UPDATE_REQUEST = 102;
    private long mLastClickTime = 0;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private JSONObject fetchDetailsRequestObject;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private SharedPreferences sharedPreferences;

    private int globalposition;
    private AppCompatActivity activity;
    private String Insptiondata;
    private String Observationdata;
    public static boolean model_unfilled;
    private java.util.ArrayList<InternalObservationModel> observationDATAArr = new java.util.ArrayList<>();
    String regionId, ProjectId, ProjectLocationId, inspectionTypeID, inspectionTypeName;


    JSONObject observationDetailObject;
    /**
     * Passed on as "NC_FORM" and "SWN_FORM". Either one being true sends the observation response
     * to callTo_NextScreen.
     */
    public boolean nc_FORM = false;
    public boolean swn_Form = false;

    @Override
    public void onFetchedAllDataInspection(boolean isSuccess, String data) {
        if (data != null && data.isEmpty() == false && !data.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                if (isSuccess) {
                    jsonObject.getJSONObject("Data");
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * This method shows no loader itself. It relies on the one left visible by
     * callToGetInspectionDetails.
     */
    public void callToGetObservationDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            jsonObject.put("DepartmentName", "HSE");
            jsonObject.put("InspectionId", Constants.InspectionID);
            jsonObject.put("ObservationId", Constants.ObservationID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject, viewedQualityObservation, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    /**
     * The SWN request differs from the plain request. UserId and DepartmentName sit under
     * "SessionData", the id key is lowercase "observationId", and isNC is sent as false.
     */
    public void call_For_SWN_ObservationDetails() {
        JSONObject jsonObject = new JSONObject();
        JSONObject sessionData = new JSONObject();
        try {
            sessionData.put("UserId", Constants.USER_ID);
            sessionData.put("DepartmentName", "HSE");
            jsonObject.put("SessionData", sessionData);
            jsonObject.put("observationId", Constants.ObservationID);
            jsonObject.put("Processname", "Observation");
            jsonObject.put("isNC", false);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject, viewedQualityObservation, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    public void callToGetInspectionDetails() {
        // Debounce: a call within 1000 ms of the last accepted call is dropped. Only accepted
        // calls move mLastClickTime forward.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        fetchDetailsRequestObject = new JSONObject();
        try {
            System.out.println("callToGetInspectionDetails");
            fetchDetailsRequestObject.put("UserId", Constants.USER_ID);
            fetchDetailsRequestObject.put("RoleId", Constants.ROLE_ID);
            fetchDetailsRequestObject.put("DepartmentName", "HSE");
            fetchDetailsRequestObject.put("InspectionId", Constants.InspectionID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            // The loader is shown only when a request is actually sent. onViewedInspection hides
            // it, or hands it on to the observation request.
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), fetchDetailsRequestObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    private void callTo_NextScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", this.getResources().getString(R.string.safety_internal_observation_screen_name));

        bundle.putString("regionId", regionId);

        bundle.putBoolean("NC_FORM", nc_FORM);
        bundle.putBoolean("SWN_FORM", swn_Form);

        bundle.putString("projectId", ProjectId);

        bundle.putString("locationId", ProjectLocationId);
        bundle.putString("inspectionTypeID", inspectionTypeID);
        bundle.putString("inspectionTypeName", inspectionTypeName);
        try {
            // observationDetailObject must be non-null here. A missing key is only logged, and the
            // bundle then lacks typeID/typeName.
            bundle.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putInt("index", globalposition);
        // globalposition must be a valid index into inspectionObservationsArrayList, otherwise get
        // throws IndexOutOfBoundsException.
        bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        spcl_universalFunctions.hideSpaceLoader(getContext());

        Update_HSE_Internal_Observation_MainFragment newFragment = new Update_HSE_Internal_Observation_MainFragment();

        fragmentManager = getActivity().getSupportFragmentManager();


        newFragment.setArguments(bundle);
        // Request code 102 routes the dialog's result back to this fragment.
        newFragment.setTargetFragment(FirstActivity_HSE_Observation_Section.this, OBSERVATION_VIEW_UPDATE_REQUEST);
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        newFragment.show(fragmentManager, this.getResources().getString(R.string.add_observation_dialog_title));
    }


    @Override
    public void onViewedInspection(boolean isSuccess, String data) {
        if (data != null && data.isEmpty() == false && !data.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A missing "Data", "InspectionDetails" or "ObservationIdList" throws here and
                // jumps to the catch. parseData and GetCLosureData run before isSuccess is
                // checked.
                JSONObject res = jsonObject.getJSONObject("Data");
                Insptiondata = jsonObject.getJSONObject("Data").toString();
                parseData(Insptiondata);
                GetCLosureData();
                JSONObject jsonInspection = res.getJSONObject("InspectionDetails");
                JSONArray json_observation = jsonInspection.getJSONArray("ObservationIdList");
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", jsonObject.getJSONObject("Data").toString());
                    // model_unfilled is static, so its value is shared by every instance of this
                    // fragment.
                    if (model_unfilled) {
                        regionId = jsonInspection.getString("RegionId");
                        ProjectId = jsonInspection.getString("ProjectId");

                        ProjectLocationId = jsonInspection.getString("ProjectLocationId");
                        inspectionTypeID = jsonInspection.getString("InspectionFrequencyId");
                        inspectionTypeName = jsonInspection.getString("InspectionName");

                        // observationDATAArr is appended to and never cleared here. Each
                        // successful response adds its rows again.
                        for (int i = 0; i < json_observation.length(); i++) {
                            JSONObject row = json_observation.getJSONObject(i);
                            observationDATAArr.add(new InternalObservationModel(row.getString("ObservationNumber"), row.getString("ObservationTypeName"), row.getString("ObservationTypeID")));
                        }

                        Log.e("MAC_REGIONID", regionId.toString());

                        // The loader stays visible until the observation details arrive
                        callToGetObservationDetails();
                        return;
                    } else {

                        Edit_HSE_Inspection_MainFragment edit_inspection_mainFragment = new Edit_HSE_Inspection_MainFragment();
                        edit_inspection_mainFragment.setArguments(bundle);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.hse_container, edit_inspection_mainFragment, this.getResources().getString(R.string.sd_independent_observations_closure_header_label));
                        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                        // The response arrives asynchronously, possibly after onSaveInstanceState.
                        // commitAllowingStateLoss avoids the IllegalStateException a plain commit
                        // would throw then.
                        fragmentTransaction.commitAllowingStateLoss();
                        Constants.initFirstTime = true;
                        new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                    }
                } else {
                    // A failed response whose message marks the token as invalid logs the user
                    // out.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
                spcl_universalFunctions.hideSpaceLoader(getContext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs on every path except the early return above, including empty data and a parse
        // failure.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // The host must be an AppCompatActivity. Any other Activity makes this cast throw
            // ClassCastException.
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the static closure flag once this screen is visible again.
        if (Constants.isAddScreenClosure) {
            Constants.isAddScreenClosure = false;
        }
        // This uses the activity stored in onAttach. ADJUST_PAN pans the window for the keyboard
        // instead of resizing it.
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }


    @Override
    public void onViewedQualityObservation(boolean isSuccess, String data) {
        if (data != null && data.isEmpty() == false && !data.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                System.out.println("flag is :" + data);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    Fragment newFragment = new Update_HSE_Internal_Observation_MainFragment();
                    // "Object" carries the raw Data string. The next line also requires Data to be
                    // a JSON object, else it throws.
                    bundle.putString("Object", jsonObject.getString("Data"));
                    Observationdata = jsonObject.getJSONObject("Data").toString();
                    newFragment.setArguments(bundle);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // add, not replace, keeps this fragment underneath. The back-stack entry lets
                    // Back remove the added screen.
                    fragmentTransaction.add(R.id.hse_container, newFragment, this.getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.commitAllowingStateLoss();

                    // NC and SWN forms also open the update dialog, on top of the fragment just
                    // added.
                    if (swn_Form || nc_FORM) {
                        callTo_NextScreen();
                    } else {
                        updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""));
                    }

                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
                spcl_universalFunctions.hideSpaceLoader(getContext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }

    }


}
