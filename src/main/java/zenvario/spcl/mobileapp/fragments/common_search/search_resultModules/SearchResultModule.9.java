package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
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
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchOccupationalReviewResultList_Adapter;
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchOccupationalReviewResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that shows common-search results for one module at a time in a single RecyclerView.
 * Each setSearchList method turns one page of JSON rows into that module's model list. It then
 * either refreshes the current adapter or installs a new one, and passes itself to each adapter as
 * the click callback.
 */
public class SearchResultModule extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick,
        OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting
        , OnUpdatedInspection, Commonsearch_LeftSideFilterData
        , MeetingDetails_Interface, Observer {
    private RecyclerView rv_searchlist;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * The setters only ever append to these lists and never create or clear them. Each list must
     * be non-null before its setter runs, and earlier rows remain unless the list is cleared
     * before a new search is loaded.
     */
    ArrayList<CommonSearchInspectionResultList_Model> commonSearchInspectionResultList_array;
    ArrayList<CommonSearchManpowerResultList_Model> commonSearchManpowerResultList_array;
    ArrayList<CommonSearchFireDrillResultList_Model> commonSearchFireDrillResultList_array;
    ArrayList<CommonSearchEnvironmentalReviewResultList_Model> commonSearchEnvironmentalReviewResultList_array;
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;
    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;
    CommonSearchCheckListResultList_Adapter commonSearchCheckListResultList_adapter;
    CommonSearchIncidentResultList_Adapter commonSearchIncidentResultList_adapter;
    ArrayList<CommonSearchOccupationalReviewResultList_Model> commonSearchOccupationalReviewResultList_array;
    ArrayList<CommonSearchCheckListResultList_Model> commonSearchCheckListResultList_array;
    ArrayList<CommonSearchIncidentResultList_Model> commonSearchIncidentResultList_array;

    /**
     * TotalCount of the first row of the latest non-empty page. On a fresh (non-loading) page, 0
     * hides the list and anything else shows it.
     */
    private int totalCount;
    /**
     * When true, a page is treated as an addition to rows already shown. The setters then only
     * notify the existing adapter instead of building a new one.
     */
    private boolean loading;

    /**
     * Fills the occupational review list from one page of rows. Every row must carry all the keys
     * read below, or the rest of the page is dropped.
     */
    private void setSearchListOCCUPATIONAL_LIST_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    // totalCount is read from row 0 on every pass, so it always ends up holding
                    // the first row's TotalCount, not a sum. On an empty array the loop body never
                    // runs and totalCount keeps whatever the previous call left. The visibility
                    // branch below is then decided by that earlier value.
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchOccupationalReviewResultList_Model om = new CommonSearchOccupationalReviewResultList_Model();
                om.setObjectId(Long.parseLong(_jsonArray.getJSONObject(i_).getString("ObjectId")));
                om.setProjectName(_jsonArray.getJSONObject(i_).getString("ProjectName"));
                om.setRegionName(_jsonArray.getJSONObject(i_).getString("RegionName"));
                om.setTotalCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("TotalCount")));
                om.setReviewDateStr(_jsonArray.getJSONObject(i_).getString("ReviewDateStr"));
                // ReviewDate goes through convertDateIntoStandardFormat while ReviewDateStr is
                // stored as received, so the model holds both forms.
                om.setReviewDate(spcl_universalFunctions.convertDateIntoStandardFormat(_jsonArray.getJSONObject(i_).getString("ReviewDate")));
                om.setCreatedByName(_jsonArray.getJSONObject(i_).getString("CreatedByName"));
                // Boolean.parseBoolean gives true only for "true" in any letter case. An empty
                // string or any other text gives false.
                om.setAllowToRedirect(Boolean.parseBoolean(_jsonArray.getJSONObject(i_).getString("IsAllowToRedirect")));
                commonSearchOccupationalReviewResultList_array.add(om);
            }
            // With loading set, the rows were appended to the list already in use, so only a
            // notify is sent and the scroll position is kept. The totalCount check is skipped, so
            // an empty page never hides the list. If no adapter exists yet for this module, the
            // new rows stay in the list unseen until one is built.
            if (loading) {
                if (commonSearchOccupationalReviewResultList_adapter != null) {
                    commonSearchOccupationalReviewResultList_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                // The previously set adapter stays attached to the hidden view; only its
                // visibility changes.
                rv_searchlist.setVisibility(View.GONE);
            } else {
                rv_searchlist.setVisibility(View.VISIBLE);
                // This path replaces whatever the RecyclerView showed before, including another
                // module's adapter. The loading path later only notifies this adapter, so appended
                // rows appear only while the adapter reads the same list they are added to.
                commonSearchOccupationalReviewResultList_adapter = new CommonSearchOccupationalReviewResultList_Adapter(getContext(), commonSearchOccupationalReviewResultList_array, this);
                // A new LinearLayoutManager is set with every new adapter, so a fresh result
                // always starts at the top rather than at the old scroll offset.
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(commonSearchOccupationalReviewResultList_adapter);
                commonSearchOccupationalReviewResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Environmental review rows have the same keys as occupational ones. They are bound through
     * sd_checklist_search_list_adapter, which holds the environmental adapter despite its name.
     */
    private void setSearchListENVIRMENTAL_LIST_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchEnvironmentalReviewResultList_Model om = new CommonSearchEnvironmentalReviewResultList_Model();
                om.setObjectId(Long.parseLong(_jsonArray.getJSONObject(i_).getString("ObjectId")));
                om.setProjectName(_jsonArray.getJSONObject(i_).getString("ProjectName"));
                om.setRegionName(_jsonArray.getJSONObject(i_).getString("RegionName"));
                om.setTotalCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("TotalCount")));
                om.setReviewDateStr(_jsonArray.getJSONObject(i_).getString("ReviewDateStr"));
                om.setReviewDate(spcl_universalFunctions.convertDateIntoStandardFormat(_jsonArray.getJSONObject(i_).getString("ReviewDate")));
                om.setCreatedByName(_jsonArray.getJSONObject(i_).getString("CreatedByName"));
                om.setAllowToRedirect(Boolean.parseBoolean(_jsonArray.getJSONObject(i_).getString("IsAllowToRedirect")));
                commonSearchEnvironmentalReviewResultList_array.add(om);

            }
            if (loading) {
                if (sd_checklist_search_list_adapter != null) {
                    sd_checklist_search_list_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                rv_searchlist.setVisibility(View.GONE);
            } else {
                rv_searchlist.setVisibility(View.VISIBLE);
                sd_checklist_search_list_adapter = new CommonSearchEnvironmentalReviewResultList_Adapter(getContext(), commonSearchEnvironmentalReviewResultList_array, this);
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(sd_checklist_search_list_adapter);
                sd_checklist_search_list_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fire drill rows: FireDrillDate is converted and FireDrillDateStr is kept as received.
     */
    private void setSearchListFIRDRIL_LIST_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchFireDrillResultList_Model om = new CommonSearchFireDrillResultList_Model();
                om.setObjectId(Long.parseLong(_jsonArray.getJSONObject(i_).getString("ObjectId")));
                om.setProjectName(_jsonArray.getJSONObject(i_).getString("ProjectName"));
                om.setRegionName(_jsonArray.getJSONObject(i_).getString("RegionName"));
                om.setTotalCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("TotalCount")));
                om.setFireDrillNumber(_jsonArray.getJSONObject(i_).getString("FireDrillNumber"));
                om.setFireDrillDate(spcl_universalFunctions.convertDateIntoStandardFormat(_jsonArray.getJSONObject(i_).getString("FireDrillDate")));
                om.setFireDrillDateStr(_jsonArray.getJSONObject(i_).getString("FireDrillDateStr"));
                om.setFireDrillObjective(_jsonArray.getJSONObject(i_).getString("FireDrillObjective"));
                om.setAllowToRedirect(Boolean.parseBoolean(_jsonArray.getJSONObject(i_).getString("IsAllowToRedirect")));
                commonSearchFireDrillResultList_array.add(om);

            }
            if (loading) {
                if (commonSearchFireDrillResultList_adapter != null) {
                    commonSearchFireDrillResultList_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                rv_searchlist.setVisibility(View.GONE);
            } else {
                rv_searchlist.setVisibility(View.VISIBLE);
                commonSearchFireDrillResultList_adapter = new CommonSearchFireDrillResultList_Adapter(getContext(), commonSearchFireDrillResultList_array, this);
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(commonSearchFireDrillResultList_adapter);
                commonSearchFireDrillResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Manpower rows carry two extra integer counts. Both must parse as int, or the page stops at
     * that row.
     */
    private void setSearchListMANPOWER_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchManpowerResultList_Model om = new CommonSearchManpowerResultList_Model();
                om.setObjectId(Long.parseLong(_jsonArray.getJSONObject(i_).getString("ObjectId")));
                om.setProjectName(_jsonArray.getJSONObject(i_).getString("ProjectName"));
                om.setRegionName(_jsonArray.getJSONObject(i_).getString("RegionName"));
                om.setTotalCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("TotalCount")));
                om.setManPowerNumber(_jsonArray.getJSONObject(i_).getString("ManPowerNumber"));
                // In this module the Str field itself is passed through
                // convertDateIntoStandardFormat; no separate raw date is stored.
                om.setManPowerDateStr(spcl_universalFunctions.convertDateIntoStandardFormat(_jsonArray.getJSONObject(i_).getString("ManPowerDateStr")));
                om.setSPCPLCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("SPCPLCount")));
                om.setContractorCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("ContractorCount")));
                om.setAllowToRedirect(Boolean.parseBoolean(_jsonArray.getJSONObject(i_).getString("IsAllowToRedirect")));
                commonSearchManpowerResultList_array.add(om);

            }
            if (loading) {
                if (commonSearchManpowerResultList_adapter != null) {
                    commonSearchManpowerResultList_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                rv_searchlist.setVisibility(View.GONE);
            } else {
                // Unlike the other setters, this path does not set the list to VISIBLE before
                // attaching the adapter.
                commonSearchManpowerResultList_adapter = new CommonSearchManpowerResultList_Adapter(getContext(), commonSearchManpowerResultList_array, this);
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(commonSearchManpowerResultList_adapter);
                commonSearchManpowerResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*###########INSPECTION############*/
    private void setSearchList_Inspection_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchInspectionResultList_Model om = new CommonSearchInspectionResultList_Model();
                // Here ObjectId is parsed as an int, while the other modules use long. An id above
                // 2147483647 throws and sends this page to the catch below.
                om.setObjectId(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("ObjectId")));
                om.setTotalCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("TotalCount")));
                om.setProjectName(_jsonArray.getJSONObject(i_).getString("ProjectName"));
                om.setRegionName(_jsonArray.getJSONObject(i_).getString("RegionName"));
                om.setInspectionDate(_jsonArray.getJSONObject(i_).getString("InspectionDate"));
                om.setInspectionDateStr(_jsonArray.getJSONObject(i_).getString("InspectionDateStr"));
                om.setRaisedByName(_jsonArray.getJSONObject(i_).getString("RaisedByName"));
                om.setActionByName(_jsonArray.getJSONObject(i_).getString("ActionByName"));
                om.setInspectionNumber(_jsonArray.getJSONObject(i_).getString("InspectionNumber"));
                om.setAllowToRedirect(Boolean.parseBoolean(_jsonArray.getJSONObject(i_).getString("IsAllowToRedirect")));
                commonSearchInspectionResultList_array.add(om);
            }
            if (loading) {
                if (commonSearchInspectionResultList_adapter != null) {
                    commonSearchInspectionResultList_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                rv_searchlist.setVisibility(View.GONE);
            } else {
                rv_searchlist.setVisibility(View.VISIBLE);
                commonSearchInspectionResultList_adapter = new CommonSearchInspectionResultList_Adapter(getContext(), commonSearchInspectionResultList_array, this);
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(commonSearchInspectionResultList_adapter);
                commonSearchInspectionResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Checklist rows carry both an int RecordId and a long ObjectId. RecordId must fit in an int.
     */
    private void setSearchListCHECKLIST_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchCheckListResultList_Model om = new CommonSearchCheckListResultList_Model();
                om.setRecordId(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("RecordId")));
                om.setObjectId(Long.parseLong(_jsonArray.getJSONObject(i_).getString("ObjectId")));
                om.setTotalCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("TotalCount")));
                // The checklist number comes from the SubmissionNumber key, not from a key named
                // after the checklist.
                om.setCheckListNumber(_jsonArray.getJSONObject(i_).getString("SubmissionNumber"));
                om.setProjectName(_jsonArray.getJSONObject(i_).getString("ProjectName"));
                om.setRegionName(_jsonArray.getJSONObject(i_).getString("RegionName"));
                om.setCaptureDate(_jsonArray.getJSONObject(i_).getString("CaptureDate"));
                om.setCaptureDateStr(_jsonArray.getJSONObject(i_).getString("CaptureDateStr"));
                om.setRaisedByName(_jsonArray.getJSONObject(i_).getString("RaisedByName"));
                om.setActionByName(_jsonArray.getJSONObject(i_).getString("ActionByName"));
                om.setAllowToRedirect(Boolean.parseBoolean(_jsonArray.getJSONObject(i_).getString("IsAllowToRedirect")));
                commonSearchCheckListResultList_array.add(om);
            }
            if (loading) {
                if (commonSearchCheckListResultList_adapter != null) {
                    commonSearchCheckListResultList_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                rv_searchlist.setVisibility(View.GONE);
            } else {
                rv_searchlist.setVisibility(View.VISIBLE);
                commonSearchCheckListResultList_adapter = new CommonSearchCheckListResultList_Adapter(getContext(), commonSearchCheckListResultList_array, this);
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(commonSearchCheckListResultList_adapter);
                commonSearchCheckListResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Incident rows use the same id pair as checklist rows: RecordId as int, ObjectId as long.
     */
    private void setSearchList_INSCIDENTREPORT_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchIncidentResultList_Model om = new CommonSearchIncidentResultList_Model();
                // The row object is looked up once and reused for every field. The values read are
                // the same as with per-field lookups.
                JSONObject jsonObject_ = _jsonArray.getJSONObject(i_);
                om.setRecordId(Integer.parseInt(jsonObject_.getString("RecordId")));
                om.setObjectId(Long.parseLong(jsonObject_.getString("ObjectId")));
                om.setTotalCount(Integer.parseInt(jsonObject_.getString("TotalCount")));
                om.setIncidentNumber(jsonObject_.getString("IncidentNumber"));
                om.setProjectName(jsonObject_.getString("ProjectName"));
                om.setRegionName(jsonObject_.getString("RegionName"));
                om.setIncidentDate(jsonObject_.getString("IncidentDate"));
                om.setIncidentDateStr(jsonObject_.getString("IncidentDateStr"));
                om.setRaisedByName(jsonObject_.getString("RaisedByName"));
                om.setActionByName(jsonObject_.getString("ActionByName"));
                om.setAllowToRedirect(Boolean.parseBoolean(jsonObject_.getString("IsAllowToRedirect")));
                commonSearchIncidentResultList_array.add(om);
            }
            if (loading) {
                if (commonSearchIncidentResultList_adapter != null) {
                    commonSearchIncidentResultList_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                rv_searchlist.setVisibility(View.GONE);
            } else {
                rv_searchlist.setVisibility(View.VISIBLE);
                commonSearchIncidentResultList_adapter = new CommonSearchIncidentResultList_Adapter(getContext(), commonSearchIncidentResultList_array, this);
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(commonSearchIncidentResultList_adapter);
                commonSearchIncidentResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
