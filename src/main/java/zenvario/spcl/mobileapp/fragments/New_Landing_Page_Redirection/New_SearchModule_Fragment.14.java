package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_HSE_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

public class New_SearchModule_Fragment extends Fragment  implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick,
        OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist,
        OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface {
    /**
     * Sent as "inspectionTypeID" by both the quality and HSE screens.
     */
    String InsId;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;

    /**
     * The quality and HSE lists are both read at globalposition. Each screen method uses only its
     * own list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList, inspectionObservationsArrayListHSE;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    JSONObject observationDetailObject;
    /**
     * Shared position used as the bundle "index" and for picking the list entry in both screen
     * methods.
     */
    private int globalposition;

    /**
     * Opens the quality internal observation update dialog for the observation at globalposition.
     */
    private void callTo_NextScreen() {
        Bundle NextbundleInner = new Bundle();
        NextbundleInner.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        NextbundleInner.putString("regionId", updateQualityInspectionModel.getRegionID());
        NextbundleInner.putBoolean("NC_FORM", false);
        NextbundleInner.putBoolean("SWN_FORM", false);
        NextbundleInner.putString("projectId", updateQualityInspectionModel.getProjectID());
        NextbundleInner.putString("locationId", updateQualityInspectionModel.getLocationID());
        NextbundleInner.putString("inspectionTypeID", InsId);
        NextbundleInner.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
        // Only JSONException is caught. If ObservationTypeId is missing, neither typeID nor
        // typeName is added; if only ObservationTypeName is missing, typeID alone is added. The
        // dialog opens either way.
        try {
            NextbundleInner.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            NextbundleInner.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NextbundleInner.putInt("index", globalposition);
        // globalposition must be a valid index into the quality list, or this throws before the
        // dialog opens. "index" and "object" always describe the same entry.
        NextbundleInner.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        // The loader is hidden before the dialog is shown, so it is gone even though the dialog
        // opens afterwards.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_Quality_Internal_Observation_MainFragment observation_mainFragment = new Update_Quality_Internal_Observation_MainFragment();
        // Needs the fragment attached to an activity; the dialog is shown on the activity's
        // fragment manager, not this fragment's child manager.
        fragmentManager = getActivity().getSupportFragmentManager();
        observation_mainFragment.setArguments(NextbundleInner);
        // Results come back to this fragment with request code 102. The quality and HSE dialogs
        // share this code, so it cannot tell them apart.
        observation_mainFragment.setTargetFragment(this, 102);
        observation_mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        observation_mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }
    /**
     * Opens the HSE internal observation update dialog for the observation at globalposition.
     */
    private void callTo_HSENextScreen() {
        Bundle NextbundleInner = new Bundle();
        NextbundleInner.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        NextbundleInner.putString("regionId", updateQualityHSEModel.getRegionID());
        NextbundleInner.putBoolean("NC_FORM", false);
        NextbundleInner.putBoolean("SWN_FORM", false);
        NextbundleInner.putString("projectId", updateQualityHSEModel.getProjectID());
        NextbundleInner.putString("locationId", updateQualityHSEModel.getLocationID());
        NextbundleInner.putString("inspectionTypeID", InsId);
        NextbundleInner.putString("inspectionTypeName", updateQualityHSEModel.getInspectionTypeName());
        try {
            NextbundleInner.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            NextbundleInner.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NextbundleInner.putInt("index", globalposition);
        // Same index rule as the quality path, but against the HSE list.
        NextbundleInner.putSerializable("object", inspectionObservationsArrayListHSE.get(globalposition));
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // Static flag set before the HSE dialog is shown, for code outside this class to read.
        // callTo_NextScreen never changes it, so "YES" stays set after a later quality update.
        Constants.fromHSE = "YES";
        Update_HSE_Internal_Observation_MainFragment observation_mainFragment = new Update_HSE_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        observation_mainFragment.setArguments(NextbundleInner);
        observation_mainFragment.setTargetFragment(this, 102);
        observation_mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        observation_mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }
}
