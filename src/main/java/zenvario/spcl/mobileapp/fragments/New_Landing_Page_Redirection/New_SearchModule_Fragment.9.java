package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchCheckListResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchEnvironmentalReviewResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchFireDrillResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchIncidentResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchInspectionResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchManpowerResultList_Adapter;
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchCheckListResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchEnvironmentalReviewResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchFireDrillResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchIncidentResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchInspectionResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchManpowerResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Search module screen. Turns JSON search results of several search categories
 * into list models and shows them in the results list.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener,
        CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue,
        Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist,
        OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface {

    /**
     * One RecyclerView serves every search category. Whichever setter last runs with loading false
     * attaches its own adapter and layout manager here.
     */
    private  RecyclerView rv_searchlist;
    ArrayList<CommonSearchManpowerResultList_Model> commonSearchManpowerResultList_array;
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    ArrayList<CommonSearchInspectionResultList_Model> commonSearchInspectionResultList_array;
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    ArrayList<CommonSearchFireDrillResultList_Model> commonSearchFireDrillResultList_array;
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;
    ArrayList<CommonSearchEnvironmentalReviewResultList_Model> commonSearchEnvironmentalReviewResultList_array;
    /**
     * This field holds the environmental review adapter. The checklist category uses
     * commonSearchCheckListResultList_adapter instead.
     */
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;
    ArrayList<CommonSearchCheckListResultList_Model> commonSearchCheckListResultList_array;
    LinearLayoutManager linearLayoutManager;
    CommonSearchCheckListResultList_Adapter commonSearchCheckListResultList_adapter;
    /**
     * Must be set before the manpower, fire drill or environmental review setters run, because
     * each of them calls it once per row.
     */
    private  SPCL_UniversalFunctions spcl_universalFunctions;
    ArrayList<CommonSearchIncidentResultList_Model> commonSearchIncidentResultList_array;
    CommonSearchIncidentResultList_Adapter commonSearchIncidentResultList_adapter;
    /**
     * False means a fresh result set, so the setters build and attach a new adapter. True means
     * more rows are being appended, so only the existing adapter of that category is notified. If
     * that adapter was never built, nothing is refreshed.
     */
    private boolean loading;
    /**
     * Total number of matches reported by the server for the current search, not the number of
     * rows held. It is shared by all categories, so the category parsed last decides whether the
     * list is hidden.
     */
    private int totalCount;



    /**
     * Appends one manpower model per JSON row and then refreshes the list. The array is never
     * cleared here, so a new search needs commonSearchManpowerResultList_array emptied first, and
     * the array must already exist. An empty JSON array adds nothing and leaves totalCount at its
     * previous value.
     */
    private  void setSearchListMANPOWER_Result(JSONArray serviceResponseMessageArray){
        try {
            int serviceResponseMessageArrayLength = serviceResponseMessageArray.length();
            for (int dataIndex = 0; dataIndex < serviceResponseMessageArrayLength; dataIndex++) {
                JSONObject commonsearchResultJSONObject;
                // The server repeats the overall TotalCount on every row, and only the first row's
                // value is kept. For example, a page of 10 rows each carrying "37" gives
                // totalCount 37, so the list is shown even though only 10 rows are held.
                if (serviceResponseMessageArray.length() > 0) {
                    commonsearchResultJSONObject = serviceResponseMessageArray.getJSONObject(0);
                    // TotalCount arrives as text. A missing key, an empty string or a decimal
                    // value throws here and ends the whole method.
                    this.totalCount = Integer.parseInt(commonsearchResultJSONObject.getString("TotalCount"));
                }
                JSONObject commonObj = serviceResponseMessageArray.getJSONObject(dataIndex);
                CommonSearchManpowerResultList_Model commonSearchManpowerResultList_model = new CommonSearchManpowerResultList_Model();
                // ObjectId is parsed as a long, so ids beyond the int range are accepted in this
                // category.
                commonSearchManpowerResultList_model.setObjectId(Long.parseLong(commonObj.getString("ObjectId")));
                commonSearchManpowerResultList_model.setProjectName(commonObj.getString("ProjectName"));
                commonSearchManpowerResultList_model.setRegionName(commonObj.getString("RegionName"));
                commonSearchManpowerResultList_model.setTotalCount(Integer.parseInt(commonObj.getString("TotalCount")));
                commonSearchManpowerResultList_model.setManPowerNumber(commonObj.getString("ManPowerNumber"));
                // Only the value returned by convertDateIntoStandardFormat is stored for
                // ManPowerDateStr, not the raw string.
                commonSearchManpowerResultList_model.setManPowerDateStr(spcl_universalFunctions.convertDateIntoStandardFormat(commonObj.getString("ManPowerDateStr")));
                commonSearchManpowerResultList_model.setSPCPLCount(Integer.parseInt(commonObj.getString("SPCPLCount")));
                commonSearchManpowerResultList_model.setContractorCount(Integer.parseInt(commonObj.getString("ContractorCount")));
                // Any text other than "true", in any letter case, gives false.
                commonSearchManpowerResultList_model.setAllowToRedirect(Boolean.parseBoolean(commonObj.getString("IsAllowToRedirect")));
                this.commonSearchManpowerResultList_array.add(commonSearchManpowerResultList_model);
            }
            // On a fresh result set, totalCount decides between hiding the list and attaching a
            // new adapter. While appending, the array has grown, so the existing adapter only
            // needs a change notice.
            if (!this.loading) {
                if (this.totalCount == 0) {
                    this.rv_searchlist.setVisibility(View.GONE);
                } else {
                    // The adapter receives the field array, so later appends in the loading branch
                    // go into the same list object that was handed to it.
                    this.commonSearchManpowerResultList_adapter = new CommonSearchManpowerResultList_Adapter(this.getContext(), this.commonSearchManpowerResultList_array, this);
                    this.linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                    this.rv_searchlist.setLayoutManager(this.linearLayoutManager);
                    this.rv_searchlist.setAdapter(this.commonSearchManpowerResultList_adapter);
                    this.commonSearchManpowerResultList_adapter.notifyDataSetChanged();
                }
            } else if (this.commonSearchManpowerResultList_adapter != null) {
                this.commonSearchManpowerResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Same flow as the manpower setter, for inspection results. On a non-zero total it also makes
     * the list visible again in case an earlier empty search hid it.
     */
    private void setSearchList_Inspection_Result(JSONArray serviceResponseMessageArray){
        try {
            for (int dataIndex = 0; dataIndex < serviceResponseMessageArray.length(); dataIndex++) {
                JSONObject commonsearchResultJSONObject;
                if (serviceResponseMessageArray.length() > 0) {
                    commonsearchResultJSONObject = serviceResponseMessageArray.getJSONObject(0);
                    this.totalCount = Integer.parseInt(commonsearchResultJSONObject.getString("TotalCount"));
                }
                JSONObject commonObj = serviceResponseMessageArray.getJSONObject(dataIndex);
                CommonSearchInspectionResultList_Model commonSearchInspectionResultList_model = new CommonSearchInspectionResultList_Model();
                // ObjectId is parsed as an int here, unlike the other categories. A value above
                // 2147483647 throws NumberFormatException and ends the method, keeping only the
                // rows already added.
                commonSearchInspectionResultList_model.setObjectId(Integer.parseInt(commonObj.getString("ObjectId")));
                commonSearchInspectionResultList_model.setTotalCount(Integer.parseInt(commonObj.getString("TotalCount")));
                commonSearchInspectionResultList_model.setProjectName(commonObj.getString("ProjectName"));
                commonSearchInspectionResultList_model.setRegionName(commonObj.getString("RegionName"));
                // Both the raw date and its text form are stored exactly as received, with no
                // conversion.
                commonSearchInspectionResultList_model.setInspectionDate(commonObj.getString("InspectionDate"));
                commonSearchInspectionResultList_model.setInspectionDateStr(commonObj.getString("InspectionDateStr"));
                commonSearchInspectionResultList_model.setRaisedByName(commonObj.getString("RaisedByName"));
                commonSearchInspectionResultList_model.setActionByName(commonObj.getString("ActionByName"));
                commonSearchInspectionResultList_model.setInspectionNumber(commonObj.getString("InspectionNumber"));
                commonSearchInspectionResultList_model.setAllowToRedirect(Boolean.parseBoolean(commonObj.getString("IsAllowToRedirect")));
                this.commonSearchInspectionResultList_array.add(commonSearchInspectionResultList_model);
            }
            if (!this.loading) {
                if (this.totalCount == 0) {
                    this.rv_searchlist.setVisibility(View.GONE);
                } else {
                    this.rv_searchlist.setVisibility(View.VISIBLE);
                    this.commonSearchInspectionResultList_adapter = new CommonSearchInspectionResultList_Adapter(this.getContext(), this.commonSearchInspectionResultList_array, this);
                    this.linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                    this.rv_searchlist.setLayoutManager(this.linearLayoutManager);
                    this.rv_searchlist.setAdapter(this.commonSearchInspectionResultList_adapter);
                    this.commonSearchInspectionResultList_adapter.notifyDataSetChanged();
                }
            } else if (this.commonSearchInspectionResultList_adapter != null) {
                this.commonSearchInspectionResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

   /**
    * Same flow as the inspection setter, for fire drill results.
    */
   private void setSearchListFIRDRIL_LIST_Result(JSONArray serviceResponseMessageArray){
       try {
           for (int dataIndex = 0; dataIndex < serviceResponseMessageArray.length(); dataIndex++) {
               JSONObject commonsearchResultJSONObject;
               if (serviceResponseMessageArray.length() > 0) {
                   commonsearchResultJSONObject = serviceResponseMessageArray.getJSONObject(0);
                   this.totalCount = Integer.parseInt(commonsearchResultJSONObject.getString("TotalCount"));
               }
               JSONObject commonObj = serviceResponseMessageArray.getJSONObject(dataIndex);
               CommonSearchFireDrillResultList_Model commonSearchFireDrillResultList_model = new CommonSearchFireDrillResultList_Model();
               commonSearchFireDrillResultList_model.setObjectId(Long.parseLong(commonObj.getString("ObjectId")));
               commonSearchFireDrillResultList_model.setProjectName(commonObj.getString("ProjectName"));
               commonSearchFireDrillResultList_model.setRegionName(commonObj.getString("RegionName"));
               commonSearchFireDrillResultList_model.setTotalCount(Integer.parseInt(commonObj.getString("TotalCount")));
               commonSearchFireDrillResultList_model.setFireDrillNumber(commonObj.getString("FireDrillNumber"));
               // The converted value comes from FireDrillDate, while FireDrillDateStr on the next
               // line is kept exactly as received.
               commonSearchFireDrillResultList_model.setFireDrillDate(spcl_universalFunctions.convertDateIntoStandardFormat(commonObj.getString("FireDrillDate")));
               commonSearchFireDrillResultList_model.setFireDrillDateStr(commonObj.getString("FireDrillDateStr"));
               commonSearchFireDrillResultList_model.setFireDrillObjective(commonObj.getString("FireDrillObjective"));
               commonSearchFireDrillResultList_model.setAllowToRedirect(Boolean.parseBoolean(commonObj.getString("IsAllowToRedirect")));
               this.commonSearchFireDrillResultList_array.add(commonSearchFireDrillResultList_model);
           }
           if (!this.loading) {
               if (this.totalCount == 0) {
                   this.rv_searchlist.setVisibility(View.GONE);
               } else {
                   this.rv_searchlist.setVisibility(View.VISIBLE);
                   this.commonSearchFireDrillResultList_adapter = new CommonSearchFireDrillResultList_Adapter(this.getContext(), this.commonSearchFireDrillResultList_array, this);
                   this.linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                   this.rv_searchlist.setLayoutManager(this.linearLayoutManager);
                   this.rv_searchlist.setAdapter(this.commonSearchFireDrillResultList_adapter);
                   this.commonSearchFireDrillResultList_adapter.notifyDataSetChanged();
               }
           } else if (this.commonSearchFireDrillResultList_adapter != null) {
               this.commonSearchFireDrillResultList_adapter.notifyDataSetChanged();
           }
       } catch (Exception exception) {
           exception.printStackTrace();
       }
   }

    /**
     * Same flow as the inspection setter, for environmental review results. The adapter is kept in
     * sd_checklist_search_list_adapter.
     */
    private void setSearchListENVIRMENTAL_LIST_Result(JSONArray serviceResponseMessageArray){
        try {
            for (int dataIndex = 0; dataIndex < serviceResponseMessageArray.length(); dataIndex++) {
                JSONObject commonsearchResultJSONObject;
                if (serviceResponseMessageArray.length() > 0) {
                    commonsearchResultJSONObject = serviceResponseMessageArray.getJSONObject(0);
                    this.totalCount = Integer.parseInt(commonsearchResultJSONObject.getString("TotalCount"));
                }
                JSONObject commonObj = serviceResponseMessageArray.getJSONObject(dataIndex);
                CommonSearchEnvironmentalReviewResultList_Model commonSearchEnvironmentalReviewResultList_model = new CommonSearchEnvironmentalReviewResultList_Model();
                commonSearchEnvironmentalReviewResultList_model.setObjectId(Long.parseLong(commonObj.getString("ObjectId")));
                commonSearchEnvironmentalReviewResultList_model.setProjectName(commonObj.getString("ProjectName"));
                commonSearchEnvironmentalReviewResultList_model.setRegionName(commonObj.getString("RegionName"));
                commonSearchEnvironmentalReviewResultList_model.setTotalCount(Integer.parseInt(commonObj.getString("TotalCount")));
                commonSearchEnvironmentalReviewResultList_model.setReviewDateStr(commonObj.getString("ReviewDateStr"));
                // The converted value comes from ReviewDate. ReviewDateStr above is stored exactly
                // as received.
                commonSearchEnvironmentalReviewResultList_model.setReviewDate(spcl_universalFunctions.convertDateIntoStandardFormat(commonObj.getString("ReviewDate")));
                commonSearchEnvironmentalReviewResultList_model.setCreatedByName(commonObj.getString("CreatedByName"));
                commonSearchEnvironmentalReviewResultList_model.setAllowToRedirect(Boolean.parseBoolean(commonObj.getString("IsAllowToRedirect")));
                this.commonSearchEnvironmentalReviewResultList_array.add(commonSearchEnvironmentalReviewResultList_model);
            }
            if (!this.loading) {
                if (this.totalCount == 0) {
                    this.rv_searchlist.setVisibility(View.GONE);
                } else {
                    this.rv_searchlist.setVisibility(View.VISIBLE);
                    this.sd_checklist_search_list_adapter = new CommonSearchEnvironmentalReviewResultList_Adapter(this.getContext(), this.commonSearchEnvironmentalReviewResultList_array, this);
                    this.linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                    this.rv_searchlist.setLayoutManager(this.linearLayoutManager);
                    this.rv_searchlist.setAdapter(this.sd_checklist_search_list_adapter);
                    this.sd_checklist_search_list_adapter.notifyDataSetChanged();
                }
            } else if (this.sd_checklist_search_list_adapter != null) {
                this.sd_checklist_search_list_adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same flow as the inspection setter, for checklist results. Each row needs both a RecordId
     * and an ObjectId.
     */
    private void setSearchListCHECKLIST_Result(JSONArray serviceResponseMessageArray){
      try {
            for (int dataIndex = 0; dataIndex < serviceResponseMessageArray.length(); dataIndex++) {
                JSONObject commonsearchResultJSONObject;
                if (serviceResponseMessageArray.length() > 0) {
                    commonsearchResultJSONObject = serviceResponseMessageArray.getJSONObject(0);
                    this.totalCount = Integer.parseInt(commonsearchResultJSONObject.getString("TotalCount"));
                }
                JSONObject commonObj = serviceResponseMessageArray.getJSONObject(dataIndex);
                CommonSearchCheckListResultList_Model commonSearchCheckListResultList_model = new CommonSearchCheckListResultList_Model();
                // RecordId is parsed as an int and ObjectId as a long, so the two ranges differ.
                commonSearchCheckListResultList_model.setRecordId(Integer.parseInt(commonObj.getString("RecordId")));
                commonSearchCheckListResultList_model.setObjectId(Long.parseLong(commonObj.getString("ObjectId")));
                commonSearchCheckListResultList_model.setTotalCount(Integer.parseInt(commonObj.getString("TotalCount")));
                // The checklist number shown comes from the SubmissionNumber key, not from a key
                // named after the checklist.
                commonSearchCheckListResultList_model.setCheckListNumber(commonObj.getString("SubmissionNumber"));
                commonSearchCheckListResultList_model.setProjectName(commonObj.getString("ProjectName"));
                commonSearchCheckListResultList_model.setRegionName(commonObj.getString("RegionName"));
                commonSearchCheckListResultList_model.setCaptureDate(commonObj.getString("CaptureDate"));
                commonSearchCheckListResultList_model.setCaptureDateStr(commonObj.getString("CaptureDateStr"));
                commonSearchCheckListResultList_model.setRaisedByName(commonObj.getString("RaisedByName"));
                commonSearchCheckListResultList_model.setActionByName(commonObj.getString("ActionByName"));
                commonSearchCheckListResultList_model.setAllowToRedirect(Boolean.parseBoolean(commonObj.getString("IsAllowToRedirect")));
                this.commonSearchCheckListResultList_array.add(commonSearchCheckListResultList_model);
            }
            if (!this.loading) {
                if (this.totalCount == 0) {
                    this.rv_searchlist.setVisibility(View.GONE);
                } else {
                    this.rv_searchlist.setVisibility(View.VISIBLE);
                    this.commonSearchCheckListResultList_adapter = new CommonSearchCheckListResultList_Adapter(this.getContext(), this.commonSearchCheckListResultList_array, this);
                    this.linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                    this.rv_searchlist.setLayoutManager(this.linearLayoutManager);
                    this.rv_searchlist.setAdapter(this.commonSearchCheckListResultList_adapter);
                    this.commonSearchCheckListResultList_adapter.notifyDataSetChanged();
                }
            } else if (this.commonSearchCheckListResultList_adapter != null) {
                this.commonSearchCheckListResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same flow as the inspection setter, for incident results. As with checklists, each row
     * carries a RecordId parsed as an int and an ObjectId parsed as a long.
     */
    private void setSearchList_INSCIDENTREPORT_Result(JSONArray serviceResponseMessageArray){
        try {
            int serviceResponseMessageArrayLength = serviceResponseMessageArray.length();
            for (int dataIndex = 0; dataIndex < serviceResponseMessageArrayLength; dataIndex++) {
                JSONObject commonsearchResultJSONObject;
                if (serviceResponseMessageArray.length() > 0) {
                    commonsearchResultJSONObject = serviceResponseMessageArray.getJSONObject(0);
                    this.totalCount = Integer.parseInt(commonsearchResultJSONObject.getString("TotalCount"));
                }
                // Every key read below must be present in the row. The first missing key throws,
                // and only the rows before it are kept.
                JSONObject commonObj = serviceResponseMessageArray.getJSONObject(dataIndex);
                CommonSearchIncidentResultList_Model commonSearchIncidentResultList_model = new CommonSearchIncidentResultList_Model();
                commonSearchIncidentResultList_model.setRecordId(Integer.parseInt(commonObj.getString("RecordId")));
                commonSearchIncidentResultList_model.setObjectId(Long.parseLong(commonObj.getString("ObjectId")));
                commonSearchIncidentResultList_model.setTotalCount(Integer.parseInt(commonObj.getString("TotalCount")));
                commonSearchIncidentResultList_model.setIncidentNumber(commonObj.getString("IncidentNumber"));
                commonSearchIncidentResultList_model.setProjectName(commonObj.getString("ProjectName"));
                commonSearchIncidentResultList_model.setRegionName(commonObj.getString("RegionName"));
                commonSearchIncidentResultList_model.setIncidentDate(commonObj.getString("IncidentDate"));
                commonSearchIncidentResultList_model.setIncidentDateStr(commonObj.getString("IncidentDateStr"));
                commonSearchIncidentResultList_model.setRaisedByName(commonObj.getString("RaisedByName"));
                commonSearchIncidentResultList_model.setActionByName(commonObj.getString("ActionByName"));
                commonSearchIncidentResultList_model.setAllowToRedirect(Boolean.parseBoolean(commonObj.getString("IsAllowToRedirect")));
                this.commonSearchIncidentResultList_array.add(commonSearchIncidentResultList_model);
            }
            if (!this.loading) {
                if (this.totalCount == 0) {
                    this.rv_searchlist.setVisibility(View.GONE);
                } else {
                    this.rv_searchlist.setVisibility(View.VISIBLE);
                    this.commonSearchIncidentResultList_adapter = new CommonSearchIncidentResultList_Adapter(this.getContext(), this.commonSearchIncidentResultList_array, this);
                    this.linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                    this.rv_searchlist.setLayoutManager(this.linearLayoutManager);
                    this.rv_searchlist.setAdapter(this.commonSearchIncidentResultList_adapter);
                    this.commonSearchIncidentResultList_adapter.notifyDataSetChanged();
                }
            } else if (this.commonSearchIncidentResultList_adapter != null) {
                this.commonSearchIncidentResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
