package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Tab_Module_List;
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
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for a sub-module home page. It receives the dynamic filter response and keeps the
 * filter values it selects, which are then used for the search request.
 */
public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response, Observer, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist, OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, MeetingDetails_Interface {

    /**
     * Filter option lists filled by onFilterSuccess. They are appended to and not cleared here, so
     * they must already exist before the first response arrives.
     */
    private ArrayList<Tab_Module_List> statusList, priority_List,
            statusDigest_List,assignment_List,checkWp_status;

    /**
     * Current filter selections, one per binding property. Each is set either by setDataKey or
     * from the checked entries of the filter response.
     */
    private String
            ACTION_POINT_ASSIGNMENT_OPTION,
    ACTION_POINT_PRIORITY,
    ACTION_POINT_STATUS,
    ASSIGNMENT_OPTION,
    CHECKLIST_STATUS,
    CHECKLIST_TYPE,
    DEPARTMENT_ID,
    DMS_ACCESS,
    DMS_DOCUMENT_NO,
    DMS_FILE_NAME,
    DMS_KEYWORD,
    DOCUMENT_STATUS,
    DOCUMENT_LEVEL,
    ENVIRONMENTAL_REVIEW_STATUS,
    FUNCTION,
    HSE_ACTIVITY,
    INCIDENT_LOCATION,
    INCIDENT_TYPE,
    INSPECTION_STATUS,
    INSPECTION_TYPE,
    MEETING_CATEGORY,
    MEETING_STATUS,
    MEETING_SUBTYPE,
    MEETING_TYPE,
    MONTH_YEAR,
    OBSERVATION_STATUS,
    OBSERVATION_TYPE,
    OCCUPATIONAL_REVIEW_STATUS,
    WORK_PERMIT_STATUS,
    WORK_PERMIT_TYPE,
    STATUS_DIGEST
            ;

    /**
     * Raw text of the last filter response. It is stored before IsSuccessful is checked, so a
     * failed response also replaces it.
     */
    private String json_DynamicFilterData ;

    /**
     * BINDING_PROPERTY chooses which field setDataKey writes. A null value means setDataKey
     * changes nothing.
     */
    private String
            ASSIGNED_TO_ME,
            RAISED_BY_ME,
            MY_TEAM,
            ESCALATED_TO_ME,
            BINDING_PROPERTY,
    ACTION_POINT_GROUP_TYPE,
    CKWP_TYPE,
    CHKWP_ASSIGNMENT_OPTION,
    CKWP_STATUS,
    CKWP_CHECKLIST_TEMPLATE,
    CKWP_WORKPERMIT_TYPE


            ;

    /**
     * Writes datakey into the field named by BINDING_PROPERTY, using an exact, case-sensitive
     * match. A name with no branch, such as STATUS_DIGEST or CHKWP_ASSIGNMENT_OPTION, is ignored.
     */
    private void setDataKey (String datakey){
        if (BINDING_PROPERTY != null){
            if (BINDING_PROPERTY.equals("ACTION_POINT_ASSIGNMENT_OPTION")){
                ACTION_POINT_ASSIGNMENT_OPTION = datakey;
            }
            if (BINDING_PROPERTY.equals("ACTION_POINT_PRIORITY")){
                ACTION_POINT_PRIORITY = datakey;
            }
            if (BINDING_PROPERTY.equals("ACTION_POINT_STATUS")){
                ACTION_POINT_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("ASSIGNMENT_OPTION")){
                ASSIGNMENT_OPTION = datakey;
            }
            if (BINDING_PROPERTY.equals("CHECKLIST_STATUS")){
                CHECKLIST_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("CHECKLIST_TYPE")){
                CHECKLIST_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("DEPARTMENT_ID")){
                DEPARTMENT_ID = datakey;
            }
            // The binding name here is DOCUMENT_ACCESS, but the field written is DMS_ACCESS.
            if (BINDING_PROPERTY.equals("DOCUMENT_ACCESS")){
                DMS_ACCESS = datakey;
            }
            if (BINDING_PROPERTY.equals("DMS_DOCUMENT_NO")){
                DMS_DOCUMENT_NO = datakey;
            }
            if (BINDING_PROPERTY.equals("DMS_FILE_NAME")){
                DMS_FILE_NAME = datakey;
            }
            if (BINDING_PROPERTY.equals("DMS_KEYWORD")){
                DMS_KEYWORD = datakey;
            }
            if (BINDING_PROPERTY.equals("DOCUMENT_STATUS")){
                DOCUMENT_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("DOCUMENT_LEVEL")){
                DOCUMENT_LEVEL = datakey;
            }
            if (BINDING_PROPERTY.equals("ENVIRONMENTAL_REVIEW_STATUS")){
                ENVIRONMENTAL_REVIEW_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("FUNCTION")){
                FUNCTION = datakey;
            }
            if (BINDING_PROPERTY.equals("HSE_ACTIVITY")){
                HSE_ACTIVITY = datakey;
            }
            if (BINDING_PROPERTY.equals("INCIDENT_LOCATION")){
                INCIDENT_LOCATION = datakey;
            }
            if (BINDING_PROPERTY.equals("INCIDENT_TYPE")){
                INCIDENT_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("INSPECTION_STATUS")){
                INSPECTION_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("INSPECTION_TYPE")){
                INSPECTION_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("MEETING_CATEGORY")){
                MEETING_CATEGORY = datakey;
            }
            if (BINDING_PROPERTY.equals("MEETING_STATUS")){
                MEETING_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("MEETING_SUBTYPE")){
                MEETING_SUBTYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("MEETING_TYPE")){
                MEETING_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("MONTH_YEAR")){
                MONTH_YEAR = datakey;
            }
            if (BINDING_PROPERTY.equals("OBSERVATION_STATUS")){
                OBSERVATION_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("OBSERVATION_TYPE")){
                OBSERVATION_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("OCCUPATIONAL_REVIEW_STATUS")){
                OCCUPATIONAL_REVIEW_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("WORK_PERMIT_STATUS")){
                WORK_PERMIT_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("WORK_PERMIT_TYPE")){
                WORK_PERMIT_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("ASSIGNED_TO_ME")){
                ASSIGNED_TO_ME = datakey;
            }
            if (BINDING_PROPERTY.equals("RAISED_BY_ME")){
                RAISED_BY_ME = datakey;
            }
            if (BINDING_PROPERTY.equals("MY_TEAM")){
                MY_TEAM = datakey;
            }
            if (BINDING_PROPERTY.equals("ESCALATED_TO_ME")){
                ESCALATED_TO_ME = datakey;
            }
            // Binding names in this group start with CHKWP_, while the fields start with CKWP_.
            if (BINDING_PROPERTY.equals("CHKWP_TYPE")){
                CKWP_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("CHKWP_STATUS")){
                CKWP_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("CHKWP_CHECKLIST_TEMPLATE")){
                CKWP_CHECKLIST_TEMPLATE = datakey;
            }
            // The binding name CHKWP_WORKPERMIT_TEMPLATE writes CKWP_WORKPERMIT_TYPE.
            if (BINDING_PROPERTY.equals("CHKWP_WORKPERMIT_TEMPLATE")){
                CKWP_WORKPERMIT_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("ACTION_POINT_GROUP_TYPE")){
                ACTION_POINT_GROUP_TYPE = datakey;
            }
        }

    }

    /**
     * Builds the filter lists and default selections from the response, then runs the first
     * search. Any missing key or wrong type raises JSONException, which is rethrown unchecked.
     */
    @Override
    public void onFilterSuccess(JSONObject jsonObject) {
        json_DynamicFilterData = jsonObject.toString();

        try {
            // Nothing below runs unless IsSuccessful is true, including the search.
            if (jsonObject.getBoolean("IsSuccessful")){
                new GlobalToast().showToastMessage(getContext(),jsonObject.getString("Message"));

                JSONArray jsonArray = jsonObject.getJSONArray("Data");

                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    // Binding names are matched ignoring case here, unlike setDataKey.
                    if (jsonObject1.getString("BindingProperty").equalsIgnoreCase("STATUS_DIGEST")){
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("DataSourceDtoList");
                        for (int j =0; j <jsonArray1.length(); j++){

                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            Tab_Module_List tab_module_list = new Tab_Module_List();
                            tab_module_list.setDataValue(jsonObject2.getString("DataValue"));
                            tab_module_list.setDataKey(jsonObject2.getString("DataKey"));
                            tab_module_list.setChecked(jsonObject2.getBoolean("IsChecked"));

                            statusDigest_List.add(tab_module_list);

                            // If several entries are checked, the last one wins. For example,
                            // checked keys A then B leave STATUS_DIGEST as B.
                            if (tab_module_list.isChecked()) {
                                STATUS_DIGEST = tab_module_list.getDataKey();
                            }
                        }
                    }
                }

                // Each binding property is handled in its own pass over Data, so the order of
                // groups in the response does not matter.
                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    if (jsonObject1.getString("BindingProperty").equalsIgnoreCase("ACTION_POINT_STATUS")){
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("DataSourceDtoList");
                        for (int j =0; j <jsonArray1.length(); j++){

                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            Tab_Module_List tab_module_list = new Tab_Module_List();
                            tab_module_list.setDataValue(jsonObject2.getString("DataValue"));
                            tab_module_list.setDataKey(jsonObject2.getString("DataKey"));
                            tab_module_list.setChecked(jsonObject2.getBoolean("IsChecked"));

                            statusList.add(tab_module_list);
                        }
                    }
                }


                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    if (jsonObject1.getString("BindingProperty").equalsIgnoreCase("ACTION_POINT_PRIORITY")){
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("DataSourceDtoList");
                        for (int j =0; j <jsonArray1.length(); j++){

                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            Tab_Module_List tab_module_list = new Tab_Module_List();
                            tab_module_list.setDataValue(jsonObject2.getString("DataValue"));
                            tab_module_list.setDataKey(jsonObject2.getString("DataKey"));
                            tab_module_list.setChecked(jsonObject2.getBoolean("IsChecked"));

                            priority_List.add(tab_module_list);
                        }
                    }
                }

                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    if (jsonObject1.getString("BindingProperty").equalsIgnoreCase("ACTION_POINT_ASSIGNMENT_OPTION")){
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("DataSourceDtoList");
                        for (int j =0; j <jsonArray1.length(); j++){

                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            Tab_Module_List tab_module_list = new Tab_Module_List();
                            tab_module_list.setDataValue(jsonObject2.getString("DataValue"));
                            tab_module_list.setDataKey(jsonObject2.getString("DataKey"));
                            tab_module_list.setChecked(jsonObject2.getBoolean("IsChecked"));
                            // Assignment options also carry DataConstant, and the selection stores
                            // that value, not DataKey.
                            tab_module_list.setDataConstant(jsonObject2.getString("DataConstant"));

                            assignment_List.add(tab_module_list);
                            if (tab_module_list.isChecked()) {
                                // The last checked assignment option wins.
                                ACTION_POINT_ASSIGNMENT_OPTION = tab_module_list.getDataConstant();
                            }
                        }
                    }if (jsonObject1.getString("BindingProperty").equalsIgnoreCase("CHKWP_ASSIGNMENT_OPTION")){
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("DataSourceDtoList");
                        for (int j =0; j <jsonArray1.length(); j++){

                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            Tab_Module_List tab_module_list = new Tab_Module_List();
                            tab_module_list.setDataValue(jsonObject2.getString("DataValue"));
                            tab_module_list.setDataKey(jsonObject2.getString("DataKey"));
                            tab_module_list.setChecked(jsonObject2.getBoolean("IsChecked"));
                            tab_module_list.setDataConstant(jsonObject2.getString("DataConstant"));
                            if (tab_module_list.isChecked()) {
                                CHKWP_ASSIGNMENT_OPTION = tab_module_list.getDataConstant();
                            }

                        }
                    }
                }

                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    if (jsonObject1.getString("BindingProperty").equalsIgnoreCase("CHKWP_STATUS")){
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("DataSourceDtoList");
                        for (int j =0; j <jsonArray1.length(); j++){

                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            Tab_Module_List tab_module_list = new Tab_Module_List();
                            tab_module_list.setDataValue(jsonObject2.getString("DataValue"));
                            tab_module_list.setDataKey(jsonObject2.getString("DataKey"));
                            tab_module_list.setChecked(jsonObject2.getBoolean("IsChecked"));

                            checkWp_status.add(tab_module_list);
                        }
                    }

                }

                // The checked CHKWP_STATUS keys are joined with a trailing comma. For example,
                // checked keys 3 and 5 give "3,5,". CKWP_STATUS is rebuilt after each checked key,
                // so it ends up reflecting all of them. If none is checked, it keeps its earlier
                // value.
                String datakey_status = "" ;
                // This scans the whole list, so entries kept from earlier responses also count.
                for (int m = 0; m < checkWp_status.size(); m++){
                    if (checkWp_status.get(m).isChecked()){
                        datakey_status += checkWp_status.get(m).getDataKey()+",";

                        CKWP_STATUS = removeDuplicatesInCommaSeparatedString(datakey_status);
                    }
                }

                // The last checked status in statusList sets ACTION_POINT_STATUS. Entries kept
                // from earlier calls are included.
                for (Tab_Module_List tab_item : statusList){
                    if (tab_item.isChecked()){
                        ACTION_POINT_STATUS = tab_item.getDataKey();
                    }
                }
                // Runs only after every default selection above has been assigned, so the search
                // sees them.
                getSearchResult_AsPer_Criteria("1");
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

}
