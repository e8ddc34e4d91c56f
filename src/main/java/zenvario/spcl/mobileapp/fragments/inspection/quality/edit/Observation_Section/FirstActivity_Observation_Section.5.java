package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Edit_Quality_Inspection_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.quality.internal_observation.view.InternalObservationModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that drives the quality inspection edit flow through JSON callbacks. The inspection
 * response either loads the observation details or opens the inspection edit screen. The
 * observation response opens the observation edit screen.
 */
public class FirstActivity_Observation_Section extends Fragment implements View.OnClickListener, OnViewedInspection, OnViewedQualityObservation,
        OnFetchedAllDataInspection, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue, Closure_Remark_Interface{

    private long mLastClickTime = 0;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private AppCompatActivity activity;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private JSONObject fetchDetailsRequestObject;
     private ArrayList<InternalObservationModel> observationDATAArr = new ArrayList<InternalObservationModel>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<Quality_Inspection_Observation_Model>();
    /**
     * Static, so one value is shared by every instance. It decides which path onViewedInspection
     * takes when the inspection response reports success.
     */
    public static boolean  model_unfilled;
    /**
     * When this or swn_Form is true, a successful observation response also opens the update
     * dialog through callTo_NextScreen. Both flags are passed to it as NC_FORM and SWN_FORM.
     */
    public  boolean  nc_FORM = false;
    public  boolean  swn_Form = false;
    private LinearLayout text_Escalated_To_NC, text_Escalated_To_SWN;
    String obsType, regionId, ProjectId, ProjectLocationId;
    String inspectionTypeName,inspectionTypeID;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private SharedPreferences sharedPreferences;
    private boolean isClosureCommitmentRequestPresent = false;
    private String Observationdata,Insptiondata;
    /**
     * callTo_NextScreen reads ObservationTypeId and then ObservationTypeName from this. If the
     * first key is missing, neither typeID nor typeName reaches the bundle. If only the second is
     * missing, typeID is still set.
     */
    JSONObject observationDetailObject;
    /**
     * Index into inspectionObservationsArrayList that callTo_NextScreen sends. It must point at an
     * existing entry, or get throws IndexOutOfBoundsException.
     */
    private int globalposition;

    @Override
    public void onFetchedAllDataInspection(boolean flag, String object) {
        // A null, empty or literal "null" response is ignored: no toast and no parsing.
        if ((object != null) && (!object.isEmpty()) && (!object.equals("null") )) {
            try {
                JSONObject jsonObject = new JSONObject(object);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));

                if (flag) {
                    jsonObject.getJSONObject("Data");
                }
            }
            catch (JSONException e) {
            } }
    }
    /**
     * Shows no loader of its own. onViewedInspection calls it while its loader is still up.
     */
    public  void  callToGetObservationDetails(){
        JSONObject jsonObject=new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");

            jsonObject.put("UserId",Constants.USER_ID);
            jsonObject.put("RoleId",Constants.ROLE_ID);
            jsonObject.put("DepartmentName","Quality");
            jsonObject.put("InspectionId",Constants.InspectionID);
            jsonObject.put("ObservationId",Constants.ObservationID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject,viewedQualityObservation, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Uses a different payload shape from callToGetObservationDetails, with the user wrapped in
     * SessionData and a lower-case observationId key. Both requests report to the same callback.
     */
    public  void  call_For_SWN_ObservationDetails(){
        JSONObject jsonObject=new JSONObject();
        JSONObject wrapheader=new JSONObject();
        try {
            wrapheader.put("UserId",Constants.USER_ID);
            wrapheader.put("DepartmentName","Quality");
            jsonObject.put("SessionData", wrapheader);
            jsonObject.put("observationId",Constants.ObservationID);
            jsonObject.put("Processname","Observation");
            jsonObject.put("isNC",false);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject,viewedQualityObservation, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Requests are only sent when online; offline, only a toast is shown.
     */
    public void callToGetInspectionDetails() {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // Only accepted calls move the timestamp, so a burst of taps sends one request.
        // elapsedRealtime counts from boot and ignores wall-clock changes.
        mLastClickTime = SystemClock.elapsedRealtime();
        fetchDetailsRequestObject = new JSONObject();
        try {
            System.out.println("callToGetInspectionDetails");
            fetchDetailsRequestObject.put("UserId", Constants.USER_ID);
            fetchDetailsRequestObject.put("RoleId", Constants.ROLE_ID);
            fetchDetailsRequestObject.put("DepartmentName", "Quality");
            fetchDetailsRequestObject.put("InspectionId", Constants.InspectionID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), fetchDetailsRequestObject,this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    /**
     * Opens the observation update dialog for the entry at globalposition, carrying the location,
     * inspection type and observation type ids.
     */
    private void callTo_NextScreen() {

        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));

        bundle.putString("regionId", regionId);
        bundle.putBoolean("NC_FORM", nc_FORM);
        bundle.putBoolean("SWN_FORM", swn_Form);

        bundle.putString("projectId", ProjectId);
        bundle.putString("locationId", ProjectLocationId);

        bundle.putString("inspectionTypeID", inspectionTypeID);
        bundle.putString("inspectionTypeName", inspectionTypeName);

        try {
            bundle.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        bundle.putInt("index", globalposition);
        bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));

        Update_Quality_Internal_Observation_MainFragment dialogFragment = new Update_Quality_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        dialogFragment.setArguments(bundle);
        // Results from the dialog come back to this fragment under request code 102.
        dialogFragment.setTargetFragment(this, 102);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

    }

    /**
     * Handles the inspection response. Data and InspectionDetails are read before the flag is
     * checked. A response lacking either throws, which skips the token check and the UI changes
     * below.
     */
    @Override
    public void onViewedInspection(boolean flag, String object) {
        if ((object != null) && (!object.isEmpty()) && (!object.equals("null"))) {
            try {
                JSONObject jsonObject=new JSONObject(object);
                JSONObject jobject = jsonObject.getJSONObject("Data");
                Insptiondata = jsonObject.getJSONObject("Data").toString();
                // parseData and GetCLosureData run for failed responses too, whenever Data is
                // present.
                parseData(Insptiondata);
                GetCLosureData();
                JSONObject jsonObject1 = jobject.getJSONObject("InspectionDetails");
                JSONArray jsonArray = jsonObject1.getJSONArray("ObservationIdList");

                if (flag) {

                    Bundle arg = new Bundle();
                    arg.putString("data", jsonObject.getJSONObject("Data").toString());
                    if (model_unfilled) {
                        regionId = jsonObject1.getString("RegionId");
                        ProjectId = jsonObject1.getString("ProjectId");
                        ProjectLocationId = jsonObject1.getString("ProjectLocationId");
                        inspectionTypeID = jsonObject1.getString("InspectionFrequencyId");
                        inspectionTypeName = jsonObject1.getString("InspectionName");
                        // Entries are appended and the list is not cleared here. Each successful
                        // response taken on this path adds its observations again.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject pro = jsonArray.getJSONObject(i);
                            observationDATAArr.add(new InternalObservationModel(pro.getString("ObservationNumber"), pro.getString("ObservationTypeName"), pro.getString("ObservationTypeID")));
                        }
                        Log.e("MAC_REGIONID", regionId.toString());

                        obsType.equalsIgnoreCase("Non Conformity (NC)");
                        callToGetObservationDetails();
                        // the loader stays up until the observation details arrive
                        return;

                    } else {
                        // Edit path: the inspection edit screen replaces the current content and
                        // receives Data as text under "data".
                        Edit_Quality_Inspection_MainFragment edit_quality_inspection_mainFragment = new Edit_Quality_Inspection_MainFragment();
                        edit_quality_inspection_mainFragment.setArguments(arg);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.quality_container, edit_quality_inspection_mainFragment,
                                getResources().getString(R.string.sd_independent_observations_closure_header_label));
                        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                        // The callback arrives asynchronously and may land after state is saved.
                        // commitAllowingStateLoss avoids the IllegalStateException that commit
                        // would throw then.
                        fragmentTransaction.commitAllowingStateLoss();
                        Constants.initFirstTime = true;
                        new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                    }


                } else {
                    // log out when the server reports an invalid token
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }

                spcl_universalFunctions.hideSpaceLoader(getContext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for a host that is not an AppCompatActivity. A
        // non-Activity context leaves activity null, and onResume dereferences it.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Constants.isAddScreenClosure) {
            Constants.isAddScreenClosure = false;
        }

        // Applied to the whole activity window on every resume, so the window pans instead of
        // resizing when the keyboard opens.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Handles the observation response. On success it opens the observation edit screen, then
     * either opens the update dialog or hides the escalation options.
     */
    @Override
    public void onViewedQualityObservation(boolean flag, String object) {

        if ((object != null) && (!object.isEmpty()) && (!object.equals("null"))) {
            try {
                JSONObject jsonObject = new JSONObject(object);
                System.out.println("flag is :" + object);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (flag) {
                    Bundle bundle = new Bundle();

                    Update_Quality_Internal_Observation_MainFragment update_quality_internal_observation_mainFragment = new Update_Quality_Internal_Observation_MainFragment();
//Bundle --> Observation EDIT FORM
                    bundle.putString("Object", jsonObject.getString("Data"));
                    Observationdata = jsonObject.getJSONObject("Data").toString();
                    update_quality_internal_observation_mainFragment.setArguments(bundle);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // add, not replace, so the screen beneath stays in the container and is shown
                    // again on back.
                    fragmentTransaction.add(R.id.quality_container, update_quality_internal_observation_mainFragment, getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.commitAllowingStateLoss();

                    if (swn_Form || nc_FORM) {
                        callTo_NextScreen();
                    } else {
                        // updateQualityInspectionModel, sharedPreferences and both escalation
                        // views must be set before a successful response reaches this branch.
                        if (updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            text_Escalated_To_NC.setVisibility(View.GONE);
                            text_Escalated_To_SWN.setVisibility(View.GONE);
                        }

                        // Either condition alone hides both escalation options.
                        if (isClosureCommitmentRequestPresent) {
                            text_Escalated_To_NC.setVisibility(View.GONE);
                            text_Escalated_To_SWN.setVisibility(View.GONE);
                        }
                    } } else {
                    // log out when the server reports an invalid token
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }
                spcl_universalFunctions.hideSpaceLoader(getContext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }

}
