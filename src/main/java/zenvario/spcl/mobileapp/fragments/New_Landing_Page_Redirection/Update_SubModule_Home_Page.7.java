package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchActionMeetingResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchDMSResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchOccupationalReviewResultList_Adapter;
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchActionMeetingResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchCheckListResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchDMSResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchEnvironmentalReviewResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchFireDrillResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchIncidentResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchInspectionResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchManpowerResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchObservationResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchOccupationalReviewResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchPointObservationResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchWorkPermitResultList_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that receives common search responses and turns each category's JSON array into a list
 * of row models shown in one RecyclerView. It also implements many view and click callbacks.
 */
public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response, Observer, list_Serach_Issue,
        Closure_Remark_Interface, OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist,
        OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner,
        Filter_Data_OnModule_Change, CommonSearch_SearchResultModuleI_Interface
        , CommonSearchResultClick, MeetingDetails_Interface {
    /**
     * These lists are appended to by the setters and emptied by clearAdapter. They must be
     * non-null before the first response, or add() throws inside the setter's catch and that
     * category is skipped.
     */
    ArrayList<CommonSearchInspectionResultList_Model> commonSearchInspectionResultList_array;
    ArrayList<CommonSearchManpowerResultList_Model> commonSearchManpowerResultList_array;
    ArrayList<CommonSearchFireDrillResultList_Model> commonSearchFireDrillResultList_array;
    ArrayList<CommonSearchEnvironmentalReviewResultList_Model> commonSearchEnvironmentalReviewResultList_array;
    ArrayList<CommonSearchOccupationalReviewResultList_Model> commonSearchOccupationalReviewResultList_array;
    ArrayList<CommonSearchDMSResultList_Model> commonSearchDMSResultList_array;
    ArrayList<CommonSearchActionMeetingResultList_Model> commonSearchActionMeetingResultList_array;
    ArrayList<CommonSearchPointObservationResultList_Model> commonSearchPointObservationResultList_array;
    ArrayList<CommonSearchObservationResultList_Model> commonSearchObservationResultList_array;
    ArrayList<CommonSearchWorkPermitResultList_Model> commonSearchWorkPermitResultList_array;
    ArrayList<CommonSearchCheckListResultList_Model> commonSearchCheckListResultList_array;
    ArrayList<CommonSearchIncidentResultList_Model> commonSearchIncidentResultList_array;
    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;
    private RecyclerView rv_searchlist;
    private boolean isMainSearch;
    private boolean tabSelected;
    private int JSONOBJECT_PageSize;

    private LinearLayoutManager linearLayoutManager;
       /**
        * loading marks a response that continues an existing result list. isLastPage marks that no
        * further page is expected. Both are cleared after each handled response.
        */
       private boolean loading;
    private int pageNumber;
    private boolean isLastPage;
    private int totalCount;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CustomTextView tv_matchRecods;
    /**
     * Records which category's block ran last in searchResultWithDepartment_Types. It is 0 when no
     * category had rows, otherwise 1 to 12 as assigned there. It is reset to 0 at the start of
     * every response.
     */
    int getAdapter;



    @Override
    public void searchResultWithDepartment_Types(JSONObject responseObj) {
        // The loader is hidden before any parsing. A malformed response still clears it, even
        // though the catch below only logs.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {

            // This clears the per-response state so that visibility and match text depend only on
            // this response. Each non-empty category below shows the list again.
            getAdapter=0;
            totalCount = 0;
            tabSelected = false;
            isMainSearch = false;
            tv_matchRecods.setText("");
            rv_searchlist.setVisibility(View.GONE);


            // Every key read with getJSONObject, getJSONArray or getInt throws JSONException when
            // missing, and that includes all twelve result lists and TabCountDtoList. The outer
            // catch then leaves the reset state from above: list hidden, empty match text and no
            // toast.
            JSONObject js = responseObj.getJSONObject("Data");

            // CurrentPageNumber arrives as a string and is parsed. A non-numeric value throws
            // NumberFormatException, which skips the rest of this method.
            pageNumber = Integer.parseInt(js.getString("CurrentPageNumber").toString());
            JSONObject js1 = js.getJSONObject("SearchData");

            JSONOBJECT_PageSize = js.getInt("PageSize");
            Log.d("JSONOBJECT_PageSize", String.valueOf(JSONOBJECT_PageSize));
            JSONArray jsonArray = new JSONArray();

            JSONArray array4 = js1.getJSONArray("CommonSearchInspectionResultList");
            JSONArray array5 = js1.getJSONArray("CommonSearchObservationResultList");
            JSONArray array7 = js1.getJSONArray("CommonSearchWorkPermitResultList");
            JSONArray array8 = js1.getJSONArray("CommonSearchIncidentResultList");
            JSONArray array9 = js1.getJSONArray("CommonSearchCheckListResultList");
            JSONArray array10 = js1.getJSONArray("CommonSearchManpowerResultList");
            JSONArray array11 = js1.getJSONArray("CommonSearchFireDrillResultList");
            JSONArray array12 = js1.getJSONArray("CommonSearchEnvironmentalReviewResultList");
            JSONArray array13 = js1.getJSONArray("CommonSearchOccupationalReviewResultList");
            JSONArray array14 = js1.getJSONArray("CommonSearchDMSResultList");
            JSONArray array15 = js1.getJSONArray("CommonSearchActionMeetingResultList");
            JSONArray array16 = js1.getJSONArray("CommonSearchPointObservationResultList");

            // Each non-empty category's setter attaches its own adapter to the same rv_searchlist,
            // so a later match replaces an earlier one. The list ends up showing the last
            // non-empty category in this check order, not in key order. Observation (3) is checked
            // after work permit (2). For example, if inspection and DMS rows both arrive, the DMS
            // adapter is attached last and getAdapter ends at 10.
            if (array4 != null && !array4.equals("") && array4.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_Inspection_Result(array4);
                getAdapter = 1;
            }
            if (array7 != null && !array7.equals("") && array7.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_WORKPERMIT_Result(array7);
                getAdapter = 2;
            }
            if (array5 != null && !array5.equals("") && array5.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_OBSERVATION_Result(array5);
                getAdapter = 3;
            }

            if (array8 != null && !array8.equals("") && array8.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_INSCIDENTREPORT_Result(array8);
                getAdapter = 4;
            }
            if (array9 != null && !array9.equals("") && array9.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListCHECKLIST_Result(array9);
                getAdapter = 5;
            }
            if (array10 != null && !array10.equals("") && array10.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListMANPOWER_Result(array10);
                getAdapter = 6;
            }
            if (array11 != null && !array11.equals("") && array11.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListFIRDRIL_LIST_Result(array11);
                getAdapter = 7;
            }
            if (array12 != null && !array12.equals("") && array12.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListENVIRMENTAL_LIST_Result(array12);
                getAdapter = 8;
            }
            if (array13 != null && !array13.equals("") && array13.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListOCCUPATIONAL_LIST_Result(array13);
                getAdapter = 9;
            }
            if (array14 != null && !array14.equals("") && array14.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListDMS_LIST_Result(array14);
                getAdapter = 10;
            }
            if (array15 != null && !array15.equals("") && array15.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchACTIONMEETING_LIST_Result(array15);
                getAdapter = 11;
            }
            if (array16 != null && !array16.equals("") && array16.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchPOINT_OBSERVATION_LIST_Result(array16);
                getAdapter = 12;
            }


            JSONArray array17 = js1.getJSONArray("TabCountDtoList");

            // Only when all twelve categories are empty is the response treated as no records. An
            // empty page reached while loading with isLastPage set also empties every result list.
            if (array4.length() == 0 && array5.length() == 0 && array7.length() == 0 && array8.length() == 0 && array9.length() == 0 && array10.length() == 0 && array11.length() == 0 && array12.length() == 0 && array13.length() == 0 && array14.length() == 0 && array15.length() == 0 && array16.length() == 0) {
                new GlobalToast().showToastMessage(getContext(), "No Records Found.");
                tv_matchRecods.setText(" No Records Found.");
                if (isLastPage && loading) {
                    clearAdapter();
                } else {
                    isLastPage = false;
                    loading = false;
                }


            } else {

                // TotalDataCount is shown as the overall match count from the response. It is
                // separate from the per-category totalCount read by the setters.
                tv_matchRecods.setText(js.getString("TotalDataCount") + " Records found.");
                new GlobalToast().showToastMessage(getContext(), responseObj.getString("Message"));
            }
            // These flags are cleared on every successfully parsed response, whichever branch ran
            // above. Both paging paths therefore leave loading false for the next request.
            isLastPage = false;
            loading = false;
            tabSelected = false;

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Empties every category's backing list in place. The adapters keep referencing the same list
     * objects, so they see the cleared data, but none is notified here.
     */
    private void clearAdapter() {
        commonSearchInspectionResultList_array.clear();
        commonSearchManpowerResultList_array.clear();
        commonSearchFireDrillResultList_array.clear();
        commonSearchEnvironmentalReviewResultList_array.clear();
        commonSearchOccupationalReviewResultList_array.clear();
        commonSearchDMSResultList_array.clear();
        commonSearchActionMeetingResultList_array.clear();
        commonSearchPointObservationResultList_array.clear();
        commonSearchObservationResultList_array.clear();
        commonSearchWorkPermitResultList_array.clear();
        commonSearchCheckListResultList_array.clear();
        commonSearchIncidentResultList_array.clear();
    }

    private void setSearchACTIONMEETING_LIST_Result(JSONArray array3) {
        try {
            for (int j = 0; j < array3.length(); j++) {
                if (array3.length() > 0) {
                    // totalCount is one field shared by all categories. It is taken from the first
                    // row's TotalCount, so each setter overwrites the value left by the previous
                    // category. A first row with "0" hides the list even when rows were added,
                    // until a later category shows it again.
                    totalCount = Integer.parseInt(array3.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchActionMeetingResultList_Model commonSearchActionMeetingResultList_model = new CommonSearchActionMeetingResultList_Model();
                // ObjectId is parsed as a long here, so ids above the int range (e.g.
                // "3000000000") are accepted. Any non-numeric field in a row throws and stops the
                // loop, keeping rows already added, and no adapter update happens for this
                // category.
                commonSearchActionMeetingResultList_model.setActionMeetingId(Long.parseLong(array3.getJSONObject(j).getString("ObjectId")));
                commonSearchActionMeetingResultList_model.setTotalCount(Integer.parseInt(array3.getJSONObject(j).getString("TotalCount")));
                commonSearchActionMeetingResultList_model.setMeetingNumber(array3.getJSONObject(j).getString("MeetingNumber"));
                commonSearchActionMeetingResultList_model.setSubType(array3.getJSONObject(j).getString("SubType"));
                commonSearchActionMeetingResultList_model.setCategory(array3.getJSONObject(j).getString("Category"));
                // The PresidedBy field is stored as the request-by name on the model.
                commonSearchActionMeetingResultList_model.setRequestByName(array3.getJSONObject(j).getString("PresidedBy"));
                commonSearchActionMeetingResultList_model.setScheduleStartDateTime(array3.getJSONObject(j).getString("ScheduleStartDateTime"));
                commonSearchActionMeetingResultList_model.setScheduleStartDateTimeStr(array3.getJSONObject(j).getString("ScheduleStartDateTimeStr"));
                commonSearchActionMeetingResultList_model.setMeetingStatus(array3.getJSONObject(j).getString("MeetingStatus"));
                commonSearchActionMeetingResultList_model.setOpenPoints(Integer.parseInt(array3.getJSONObject(j).getString("OpenPoints")));
                // Boolean.parseBoolean yields true only for "true" in any case. Values such as "1"
                // or "yes" give false.
                commonSearchActionMeetingResultList_model.setAllowToRedirect(Boolean.parseBoolean(array3.getJSONObject(j).getString("IsAllowToRedirect")));

                commonSearchActionMeetingResultList_array.add(commonSearchActionMeetingResultList_model);
            }
            // While loading is true, rows are appended to the existing list and only the current
            // adapter is notified; no new adapter or layout manager is built. When loading is
            // false, a fresh adapter is built over the same list. Rows still accumulate across
            // responses, because the list is only emptied by clearAdapter.
            if (loading) {
                if (commonSearchActionMeetingResultList_adapter != null) {
                    commonSearchActionMeetingResultList_adapter.notifyDataSetChanged();
                }
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);

                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchActionMeetingResultList_adapter = new CommonSearchActionMeetingResultList_Adapter(getContext(), commonSearchActionMeetingResultList_array, this);
                    // A new vertical layout manager is attached along with each new adapter, so
                    // the scroll position resets when a category's list is rebuilt.
                    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchActionMeetingResultList_adapter);
                    commonSearchActionMeetingResultList_adapter.notifyDataSetChanged();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSearchListDMS_LIST_Result(JSONArray array3) {
        try {
            for (int j = 0; j < array3.length(); j++) {
                if (array3.length() > 0) {
                    // DMS rows carry their count under TotalNumberOfRecords rather than
                    // TotalCount, so this key must match the DMS payload.
                    totalCount = Integer.parseInt(array3.getJSONObject(0).getString("TotalNumberOfRecords"));
                }
                CommonSearchDMSResultList_Model commonSearchDMSResultList_model = new CommonSearchDMSResultList_Model();
                // The DMS ObjectId is parsed as an int. A value such as "3000000000" throws
                // NumberFormatException and ends the DMS loop at that row.
                commonSearchDMSResultList_model.setObjectId(Integer.parseInt(array3.getJSONObject(j).getString("ObjectId")));
                commonSearchDMSResultList_model.setDocumentNumber(array3.getJSONObject(j).getString("DocumentNumber"));
                commonSearchDMSResultList_model.setDocumentFileName(array3.getJSONObject(j).getString("DocumentFileName"));
                commonSearchDMSResultList_model.setDocumentDate(array3.getJSONObject(j).getString("DocumentDate"));
                commonSearchDMSResultList_model.setDocumentDateStr(array3.getJSONObject(j).getString("DocumentDateStr"));
                commonSearchDMSResultList_model.setLastUpdatedDate(array3.getJSONObject(j).getString("LastUpdatedDate"));
                commonSearchDMSResultList_model.setLastUpdatedDateStr(array3.getJSONObject(j).getString("LastUpdatedDateStr"));
                commonSearchDMSResultList_model.setLastUpdatedBy(array3.getJSONObject(j).getString("LastUpdatedBy"));
                commonSearchDMSResultList_model.setRegionProject(array3.getJSONObject(j).getString("RegionProject"));
                commonSearchDMSResultList_model.setProjectCount(Integer.parseInt(array3.getJSONObject(j).getString("ProjectCount")));
                commonSearchDMSResultList_model.setTotalNumberOfRecords(Integer.parseInt(array3.getJSONObject(j).getString("TotalNumberOfRecords")));
                commonSearchDMSResultList_model.setNoofPages(Integer.parseInt(array3.getJSONObject(j).getString("NoofPages")));
                commonSearchDMSResultList_model.setAllowToRedirect(Boolean.parseBoolean(array3.getJSONObject(j).getString("IsAllowToRedirect")));

                commonSearchDMSResultList_array.add(commonSearchDMSResultList_model);
            }
            if (loading) {
                if (commonSearchDMSResultList_adapter != null) {
                    commonSearchDMSResultList_adapter.notifyDataSetChanged();
                }
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);

                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchDMSResultList_adapter = new CommonSearchDMSResultList_Adapter(getContext(), commonSearchDMSResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchDMSResultList_adapter);
                    commonSearchDMSResultList_adapter.notifyDataSetChanged();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSearchListOCCUPATIONAL_LIST_Result(JSONArray array3) {
        try {
            for (int j = 0; j < array3.length(); j++) {

                if (array3.length() > 0) {
                    totalCount = Integer.parseInt(array3.getJSONObject(0).getString("TotalCount"));
                }

                CommonSearchOccupationalReviewResultList_Model commonSearchOccupationalReviewResultList_model = new CommonSearchOccupationalReviewResultList_Model();
                commonSearchOccupationalReviewResultList_model.setObjectId(Long.parseLong(array3.getJSONObject(j).getString("ObjectId")));
                commonSearchOccupationalReviewResultList_model.setProjectName(array3.getJSONObject(j).getString("ProjectName"));
                commonSearchOccupationalReviewResultList_model.setRegionName(array3.getJSONObject(j).getString("RegionName"));
                commonSearchOccupationalReviewResultList_model.setTotalCount(Integer.parseInt(array3.getJSONObject(j).getString("TotalCount")));
                commonSearchOccupationalReviewResultList_model.setReviewDateStr(array3.getJSONObject(j).getString("ReviewDateStr"));
                // ReviewDate is passed through convertDateIntoStandardFormat, while ReviewDateStr
                // is stored exactly as received.
                commonSearchOccupationalReviewResultList_model.setReviewDate(spcl_universalFunctions.convertDateIntoStandardFormat(array3.getJSONObject(j).getString("ReviewDate")));
                commonSearchOccupationalReviewResultList_model.setCreatedByName(array3.getJSONObject(j).getString("CreatedByName"));
                commonSearchOccupationalReviewResultList_model.setAllowToRedirect(Boolean.parseBoolean(array3.getJSONObject(j).getString("IsAllowToRedirect")));
                commonSearchOccupationalReviewResultList_array.add(commonSearchOccupationalReviewResultList_model);

            }
            if (loading) {
                if (commonSearchOccupationalReviewResultList_adapter != null) {
                    commonSearchOccupationalReviewResultList_adapter.notifyDataSetChanged();
                }
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);

                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchOccupationalReviewResultList_adapter = new CommonSearchOccupationalReviewResultList_Adapter(getContext(), commonSearchOccupationalReviewResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchOccupationalReviewResultList_adapter);
                    commonSearchOccupationalReviewResultList_adapter.notifyDataSetChanged();

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
