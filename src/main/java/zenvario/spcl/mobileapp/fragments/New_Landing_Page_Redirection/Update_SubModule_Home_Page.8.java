package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchCheckListResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchEnvironmentalReviewResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchFireDrillResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchIncidentResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchManpowerResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchPointObservationResultList_Adapter;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchCheckListResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchEnvironmentalReviewResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchFireDrillResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchIncidentResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchManpowerResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchPointObservationResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that shows common-search results for several modules in a single RecyclerView. Each
 * setSearch...Result method turns one JSONArray of rows into models and appends them to that
 * module's list. It then either refreshes the adapter it already holds or builds and attaches a
 * new one.
 */
public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response,Observer, list_Serach_Issue,Closure_Remark_Interface, OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist, OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change,CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, MeetingDetails_Interface {
    private LinearLayoutManager linearLayoutManager;

    /**
     * One RecyclerView is shared by all six result types. Whichever setter last ran with loading
     * false decides which adapter and layout manager it holds.
     */
    private RecyclerView rv_searchlist;
    /**
     * Chooses the display path after parsing. True means rows are appended and only the adapter
     * already held is notified, with no change to visibility or layout. False means a new adapter
     * is built over the same list and attached.
     */
    private boolean loading;
    /**
     * Holds the environmental review adapter. Only setSearchListENVIRMENTAL_LIST_Result assigns or
     * notifies it.
     */
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;
    /**
     * Server-reported total, read from row 0 of the last non-empty array and shared by every
     * module. An empty array skips the loop and leaves the previous value, so the zero check after
     * the loop can act on a count from an earlier response.
     */
    private int totalCount;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * These lists are only ever appended to in the code shown. Each adapter is built over the list
     * instance itself, so rows added after construction show up on the next notifyDataSetChanged.
     */
    ArrayList<CommonSearchManpowerResultList_Model> commonSearchManpowerResultList_array;
    ArrayList<CommonSearchFireDrillResultList_Model> commonSearchFireDrillResultList_array;
    ArrayList<CommonSearchEnvironmentalReviewResultList_Model> commonSearchEnvironmentalReviewResultList_array;
    ArrayList<CommonSearchPointObservationResultList_Model> commonSearchPointObservationResultList_array;
    ArrayList<CommonSearchCheckListResultList_Model> commonSearchCheckListResultList_array;
    ArrayList<CommonSearchIncidentResultList_Model> commonSearchIncidentResultList_array;

    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;
    CommonSearchCheckListResultList_Adapter commonSearchCheckListResultList_adapter;
    CommonSearchPointObservationResultList_Adapter commonSearchPointObservationResultList_adapter;
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    CommonSearchIncidentResultList_Adapter commonSearchIncidentResultList_adapter;



    /**
     * Parses environmental review rows. Every key read below must be present, because getString
     * throws JSONException when one is absent. ObjectId and TotalCount must also parse as numbers.
     * Otherwise the catch stops at that row, keeps the rows already added and skips the adapter
     * update.
     */
    private void setSearchListENVIRMENTAL_LIST_Result(JSONArray response) {
        try {
            int sd_knowledge_jsonarraynsize = response.length();  //size of the JSONArray
            for (int i = 0; i < sd_knowledge_jsonarraynsize; i++) {  // iterating JSONArray
                if (response.length() > 0) {
                    // Reread from row 0 on every pass, so only the first row's TotalCount matters.
                    // For rows whose TotalCount is "12", "12", "12", totalCount ends as 12
                    // whatever the row count.
                    totalCount = Integer.parseInt(response.getJSONObject(0).getString("TotalCount"));
                }

                CommonSearchEnvironmentalReviewResultList_Model environmentalReviewResultList_model = new CommonSearchEnvironmentalReviewResultList_Model();
                // ObjectId goes through Long.parseLong, so values beyond int range are kept. A
                // blank or non-numeric value throws NumberFormatException.
                environmentalReviewResultList_model.setObjectId(Long.parseLong(response.getJSONObject(i).getString("ObjectId")));
                environmentalReviewResultList_model.setProjectName(response.getJSONObject(i).getString("ProjectName"));
                environmentalReviewResultList_model.setRegionName(response.getJSONObject(i).getString("RegionName"));
                environmentalReviewResultList_model.setTotalCount(Integer.parseInt(response.getJSONObject(i).getString("TotalCount")));
                environmentalReviewResultList_model.setReviewDateStr(response.getJSONObject(i).getString("ReviewDateStr"));
                // ReviewDate goes through convertDateIntoStandardFormat, while ReviewDateStr above
                // is stored as received.
                environmentalReviewResultList_model.setReviewDate(spcl_universalFunctions.convertDateIntoStandardFormat(response.getJSONObject(i).getString("ReviewDate")));
                environmentalReviewResultList_model.setCreatedByName(response.getJSONObject(i).getString("CreatedByName"));
                // Boolean.parseBoolean gives true only for "true" in any letter case. Values such
                // as "1" or "yes" give false.
                environmentalReviewResultList_model.setAllowToRedirect(Boolean.parseBoolean( response.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchEnvironmentalReviewResultList_array.add(environmentalReviewResultList_model);

            }
            // In append mode nothing is displayed when no adapter exists yet. The rows still land
            // in the list and appear once an adapter is built over it.
            if (loading) {
                if (sd_checklist_search_list_adapter != null)
                    sd_checklist_search_list_adapter.notifyDataSetChanged();
            } else {

                // Zero hides the list but keeps the rows already in the array and the adapter
                // still attached.
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    // The adapter wraps this same array, so later appends in loading mode reach
                    // it.
                    sd_checklist_search_list_adapter = new CommonSearchEnvironmentalReviewResultList_Adapter(getContext(), commonSearchEnvironmentalReviewResultList_array,this);
                    // A new layout manager carries no scroll state from the previous one.
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(sd_checklist_search_list_adapter);
                    sd_checklist_search_list_adapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e) {
            // Any parse failure lands here. The list may then hold part of the array while the
            // view stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Fire drill rows follow the same flow as environmental review: first row's TotalCount,
     * append, then notify or rebuild.
     */
    private void setSearchListFIRDRIL_LIST_Result(JSONArray response) {
        try {
            int sd_knowledge_jsonarraynsize = response.length();  //size of the JSONArray
            for (int i = 0; i < sd_knowledge_jsonarraynsize; i++) {  // iterating JSONArray
                if (response.length() > 0) {
                    totalCount = Integer.parseInt(response.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchFireDrillResultList_Model fireDrillResultList_model = new CommonSearchFireDrillResultList_Model();
                fireDrillResultList_model.setObjectId(Long.parseLong(response.getJSONObject(i).getString("ObjectId")));
                fireDrillResultList_model.setProjectName(response.getJSONObject(i).getString("ProjectName"));
                fireDrillResultList_model.setRegionName(response.getJSONObject(i).getString("RegionName"));
                fireDrillResultList_model.setTotalCount(Integer.parseInt(response.getJSONObject(i).getString("TotalCount")));
                fireDrillResultList_model.setFireDrillNumber(response.getJSONObject(i).getString("FireDrillNumber"));
                // FireDrillDate is converted, while FireDrillDateStr is stored as received.
                fireDrillResultList_model.setFireDrillDate(spcl_universalFunctions.convertDateIntoStandardFormat(response.getJSONObject(i).getString("FireDrillDate")));
                fireDrillResultList_model.setFireDrillDateStr(response.getJSONObject(i).getString("FireDrillDateStr"));
                fireDrillResultList_model.setFireDrillObjective(response.getJSONObject(i).getString("FireDrillObjective"));
                fireDrillResultList_model.setAllowToRedirect(Boolean.parseBoolean( response.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchFireDrillResultList_array.add(fireDrillResultList_model);

            }
            if (loading) {
                if (commonSearchFireDrillResultList_adapter != null)
                    commonSearchFireDrillResultList_adapter.notifyDataSetChanged();
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchFireDrillResultList_adapter = new CommonSearchFireDrillResultList_Adapter(getContext(), commonSearchFireDrillResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchFireDrillResultList_adapter);
                    commonSearchFireDrillResultList_adapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Manpower rows. SPCPLCount and ContractorCount must be integer strings, or the rest of the
     * array is skipped.
     */
    private void setSearchListMANPOWER_Result(JSONArray response) {
        try {
            int sd_knowledge_jsonarraynsize = response.length();  //size of the JSONArray
            for (int i = 0; i < sd_knowledge_jsonarraynsize; i++) {  // iterating JSONArray
                if (response.length() > 0) {
                    totalCount = Integer.parseInt(response.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchManpowerResultList_Model manpownerResultList_model = new CommonSearchManpowerResultList_Model();
                manpownerResultList_model.setObjectId(Long.parseLong(response.getJSONObject(i).getString("ObjectId")));
                manpownerResultList_model.setProjectName(response.getJSONObject(i).getString("ProjectName"));
                manpownerResultList_model.setRegionName(response.getJSONObject(i).getString("RegionName"));
                manpownerResultList_model.setTotalCount(Integer.parseInt(response.getJSONObject(i).getString("TotalCount")));
                manpownerResultList_model.setManPowerNumber(response.getJSONObject(i).getString("ManPowerNumber"));
                // Here the Str field is the one passed through convertDateIntoStandardFormat,
                // unlike the other modules.
                manpownerResultList_model.setManPowerDateStr(spcl_universalFunctions.convertDateIntoStandardFormat(response.getJSONObject(i).getString("ManPowerDateStr")));
                manpownerResultList_model.setSPCPLCount(Integer.parseInt(response.getJSONObject(i).getString("SPCPLCount")));
                manpownerResultList_model.setContractorCount(Integer.parseInt(response.getJSONObject(i).getString("ContractorCount")));
                manpownerResultList_model.setAllowToRedirect(Boolean.parseBoolean( response.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchManpowerResultList_array.add(manpownerResultList_model);

            }
            if (loading) {
                if (commonSearchManpowerResultList_adapter != null)
                    commonSearchManpowerResultList_adapter.notifyDataSetChanged();
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    commonSearchManpowerResultList_adapter = new CommonSearchManpowerResultList_Adapter(getContext(), commonSearchManpowerResultList_array,this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchManpowerResultList_adapter);
                    commonSearchManpowerResultList_adapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checklist rows. RecordId must fit an int because it goes through Integer.parseInt, while
     * ObjectId is parsed as a long.
     */
    private void setSearchListCHECKLIST_Result(JSONArray response) {
        try {
            int sd_knowledge_jsonarraynsize = response.length();  //size of the JSONArray
            for (int i = 0; i < sd_knowledge_jsonarraynsize; i++) {  // iterating JSONArray
                if (response.length() > 0) {
                    totalCount = Integer.parseInt(response.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchCheckListResultList_Model commonSearchCheckListResultList_model = new CommonSearchCheckListResultList_Model();
                commonSearchCheckListResultList_model.setRecordId(Integer.parseInt(response.getJSONObject(i).getString("RecordId")));
                commonSearchCheckListResultList_model.setObjectId(Long.parseLong(response.getJSONObject(i).getString("ObjectId")));
                commonSearchCheckListResultList_model.setTotalCount(Integer.parseInt(response.getJSONObject(i).getString("TotalCount")));
                // The response's SubmissionNumber fills the checklist number.
                commonSearchCheckListResultList_model.setCheckListNumber(response.getJSONObject(i).getString("SubmissionNumber"));
                commonSearchCheckListResultList_model.setProjectName(response.getJSONObject(i).getString("ProjectName"));
                commonSearchCheckListResultList_model.setRegionName(response.getJSONObject(i).getString("RegionName"));
                commonSearchCheckListResultList_model.setCaptureDate(response.getJSONObject(i).getString("CaptureDate"));
                commonSearchCheckListResultList_model.setCaptureDateStr(response.getJSONObject(i).getString("CaptureDateStr"));
                commonSearchCheckListResultList_model.setRaisedByName(response.getJSONObject(i).getString("RaisedByName"));
                commonSearchCheckListResultList_model.setActionByName(response.getJSONObject(i).getString("ActionByName"));
                commonSearchCheckListResultList_model.setAllowToRedirect(Boolean.parseBoolean(response.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchCheckListResultList_array.add(commonSearchCheckListResultList_model);

            }
            if (loading) {
                if (commonSearchCheckListResultList_adapter != null)
                    commonSearchCheckListResultList_adapter.notifyDataSetChanged();
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchCheckListResultList_adapter = new CommonSearchCheckListResultList_Adapter(getContext(), commonSearchCheckListResultList_array,this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchCheckListResultList_adapter);
                    commonSearchCheckListResultList_adapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Point observation rows read no ProjectName or RegionName. Their ObjectId fills the action
     * point id.
     */
    private void setSearchPOINT_OBSERVATION_LIST_Result(JSONArray response) {
        try {
            int sd_knowledge_jsonarraynsize = response.length();  //size of the JSONArray
            for (int i = 0; i < sd_knowledge_jsonarraynsize; i++) {  // iterating JSONArray
                if (response.length() > 0) {
                    totalCount = Integer.parseInt(response.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchPointObservationResultList_Model pointobservationResultList_model = new CommonSearchPointObservationResultList_Model();
                pointobservationResultList_model.setActionPointId(Long.parseLong(response.getJSONObject(i).getString("ObjectId")));
                pointobservationResultList_model.setTotalCount(Integer.parseInt(response.getJSONObject(i).getString("TotalCount")));
                pointobservationResultList_model.setPointNumber(response.getJSONObject(i).getString("PointNumber"));
                pointobservationResultList_model.setPointDiscussed(response.getJSONObject(i).getString("PointDiscussed"));
                pointobservationResultList_model.setCreatedDate(response.getJSONObject(i).getString("CreatedDate"));
                pointobservationResultList_model.setCreatedDateStr(response.getJSONObject(i).getString("CreatedDateStr"));
                pointobservationResultList_model.setResolutionDate(response.getJSONObject(i).getString("ResolutionDate"));
                pointobservationResultList_model.setResolutionDateStr(response.getJSONObject(i).getString("ResolutionDateStr"));
                pointobservationResultList_model.setRaisedByName(response.getJSONObject(i).getString("RaisedByName"));
                // ActionByName from the response fills the resolved-by name.
                pointobservationResultList_model.setResoulvedByName(response.getJSONObject(i).getString("ActionByName"));
                pointobservationResultList_model.setPriority(response.getJSONObject(i).getString("Priority"));
                pointobservationResultList_model.setPointStatus(response.getJSONObject(i).getString("PointStatus"));
                pointobservationResultList_model.setAllowToRedirect(Boolean.parseBoolean(response.getJSONObject(i).getString("IsAllowToRedirect")));
                // The key is read as IsInfomativePoint. The response must use that exact spelling,
                // or getString throws and the remaining rows are skipped.
                pointobservationResultList_model.setInfomativePoint((Boolean.parseBoolean(response.getJSONObject(i).getString("IsInfomativePoint"))));
                pointobservationResultList_model.setMeetingPoint((Boolean.parseBoolean(response.getJSONObject(i).getString("IsMeetingPoint"))));
                pointobservationResultList_model.setMeetingType(response.getJSONObject(i).getString("MeetingType"));
                pointobservationResultList_model.setObservationType(response.getJSONObject(i).getString("ObservationType"));

                commonSearchPointObservationResultList_array.add(pointobservationResultList_model);

            }
            if (loading) {
                if (commonSearchPointObservationResultList_adapter != null)
                    commonSearchPointObservationResultList_adapter.notifyDataSetChanged();
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchPointObservationResultList_adapter = new CommonSearchPointObservationResultList_Adapter(getContext(), commonSearchPointObservationResultList_array,this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchPointObservationResultList_adapter);
                    commonSearchPointObservationResultList_adapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Incident rows. RecordId is parsed as an int and ObjectId as a long, and both dates are
     * stored as received with no conversion.
     */
    private void setSearchList_INSCIDENTREPORT_Result(JSONArray response) {
        try {
            int sd_knowledge_jsonarraynsize = response.length();  //size of the JSONArray
            for (int i = 0; i < sd_knowledge_jsonarraynsize; i++) {  // iterating JSONArray
                if (response.length() > 0) {
                    totalCount = Integer.parseInt(response.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchIncidentResultList_Model incidentResultList_model = new CommonSearchIncidentResultList_Model();
                // The row is fetched once and reused for every field, where the other setters call
                // getJSONObject(i) per field. The values read are the same.
                JSONObject jsonObject = response.getJSONObject(i);
                incidentResultList_model.setRecordId(Integer.parseInt(jsonObject.getString("RecordId")));
                incidentResultList_model.setObjectId(Long.parseLong(jsonObject.getString("ObjectId")));
                incidentResultList_model.setTotalCount(Integer.parseInt(jsonObject.getString("TotalCount")));
                incidentResultList_model.setIncidentNumber(jsonObject.getString("IncidentNumber"));
                incidentResultList_model.setProjectName(jsonObject.getString("ProjectName"));
                incidentResultList_model.setRegionName(jsonObject.getString("RegionName"));
                incidentResultList_model.setIncidentDate(jsonObject.getString("IncidentDate"));
                incidentResultList_model.setIncidentDateStr(jsonObject.getString("IncidentDateStr"));
                incidentResultList_model.setRaisedByName(jsonObject.getString("RaisedByName"));
                incidentResultList_model.setActionByName(jsonObject.getString("ActionByName"));
                incidentResultList_model.setAllowToRedirect(Boolean.parseBoolean(jsonObject.getString("IsAllowToRedirect")));
                commonSearchIncidentResultList_array.add(incidentResultList_model);
            }
            if (loading) {
                if (commonSearchIncidentResultList_adapter != null)
                    commonSearchIncidentResultList_adapter.notifyDataSetChanged();
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchIncidentResultList_adapter = new CommonSearchIncidentResultList_Adapter(getContext(), commonSearchIncidentResultList_array,this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchIncidentResultList_adapter);
                    commonSearchIncidentResultList_adapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
