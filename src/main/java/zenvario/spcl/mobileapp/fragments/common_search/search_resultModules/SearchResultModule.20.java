package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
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
import zenvario.spcl.mobileapp.util.Constants;
import java.util.Observable;
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment implements each callback interface itself, so it can pass this as the listener to
 * async helpers such as FetchActionInspection.
 */
public class SearchResultModule extends Fragment  implements View.OnClickListener, CommonSearchSubModule_onClicklistner , CommonSearch_SearchResultModuleI_Interface ,CommonSearchResultClick, OnViewedInspection,list_Serach_Issue, Closure_Remark_Interface , OnViewedQualityObservation,onIssuefetchDeatils,OnViewedChecklist, OnViewedWorkPermit,GetAPICallBack , OnViewedIncidentReporting,OnUpdatedInspection, Commonsearch_LeftSideFilterData, MeetingDetails_Interface , Observer {



    @Override
    public void getLeftSideFilterData(JSONObject jsonObject) {

    }



    @Override
    public void update(Observable observable, Object arg) {

    }

    /**
     * Builds the meeting-details request for one meetingId and sends it. The result comes back
     * through the MeetingDetails_Interface methods on this fragment.
     */
    private void getMeetingInfor(String meetingId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meetingId",meetingId);
            jsonObject.put("isEditable",true);
            jsonObject.put("actionPointId",0);
            jsonObject.put("UserId",Constants.USER_ID);
            // Call only while the fragment is attached, because getContext() returns null
            // otherwise.
            new FetchActionInspection().getMeetingDetails(getContext(),jsonObject,this);

        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked with its cause kept, so callers need
            // not declare it.
            throw new RuntimeException(e);
        }


    }




}
