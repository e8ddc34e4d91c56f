package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.os.Bundle;
import android.view.View;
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

/**
 * Search result screen that opens quality or HSE observation update dialogs and receives their
 * results.
 */
public class SearchResultModule extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner,
        CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue,
        Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit,
        GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection,
        Commonsearch_LeftSideFilterData, MeetingDetails_Interface, Observer {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private int globalposition;
    private FragmentManager fragmentManager;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
    JSONObject observationDetailObject;
    String InsId;

    /**
     * @Method Action:- Displaying the quality observation update screen for the selected observation
     */
    private void callTo_NextScreen() {
        Bundle b = new Bundle();
        b.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        b.putString("regionId", updateQualityInspectionModel.getRegionID());
        // Both form flags are always false on this path.
        b.putBoolean("NC_FORM", false);
        b.putBoolean("SWN_FORM", false);
        b.putString("projectId", updateQualityInspectionModel.getProjectID());
        b.putString("locationId", updateQualityInspectionModel.getLocationID());
        // The inspection type ID comes from the InsId field, not the model, so InsId must be
        // assigned before this runs.
        b.putString("inspectionTypeID", InsId);
        b.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());

        // If either key is missing, the JSONException is only logged and the dialog still opens. A
        // missing ObservationTypeId also skips typeName, so neither key reaches the bundle.
        try {
            b.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            b.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.putInt("index", globalposition);
        // globalposition must be a valid index into inspectionObservationsArrayList, or get throws
        // IndexOutOfBoundsException before any dialog is shown.
        b.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        // The loader is hidden before the dialog opens. If anything above throws, the loader stays
        // visible.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_Quality_Internal_Observation_MainFragment newFragment = new Update_Quality_Internal_Observation_MainFragment();
        // getActivity() must be non-null, so this only works while the fragment is attached.
        fragmentManager = getActivity().getSupportFragmentManager();
        newFragment.setArguments(b);
        // Results come back to this fragment under request code 102. Both update dialogs use the
        // same code, so the code alone does not tell the two screens apart.
        newFragment.setTargetFragment(this, 102);
        // Style 0 is DialogFragment.STYLE_NORMAL, and the theme is CustomDialog.
        newFragment.setStyle(0, R.style.CustomDialog);
        newFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }

    /**
     * @Method Action:- Displaying the HSE observation update screen for the selected observation
     */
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
        // globalposition indexes the HSE list here, so it must be in range for
        // inspectionObservationsArrayListHSE rather than the quality list.
        b.putSerializable("object", inspectionObservationsArrayListHSE.get(globalposition));
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Shared static flag, set before the HSE dialog is created. callTo_NextScreen never
        // assigns it, so it keeps whatever value it last had on that path.
        Constants.fromHSE = "YES";
        Update_HSE_Internal_Observation_MainFragment newFragment = new Update_HSE_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        newFragment.setArguments(b);
        newFragment.setTargetFragment(this, 102);
        newFragment.setStyle(0, R.style.CustomDialog);
        newFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }
}
