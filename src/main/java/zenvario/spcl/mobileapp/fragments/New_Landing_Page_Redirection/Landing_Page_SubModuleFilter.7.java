package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.SubModule_DiaplayNames;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Tab_Module_List;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.DataBindingAndValue;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.common_search.filter_model.FilterFieldToList_Model;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Dialog that gathers filter selections and opens Update_SubModule_Home_Page with them packed into
 * one Bundle.
 */
@SuppressWarnings("ALL")
public class Landing_Page_SubModuleFilter extends DialogFragment implements
        OnRecylerViewClickable, Filter_Data_OnModule_Change, getProjectListInterface,
        inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList,
        LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    /**
     * Time of the last accepted apply tap in elapsedRealtime milliseconds. It starts at 0, so the
     * first tap passes.
     */
    private long mLastClickTime;
    private String getSelectedRegion, getSelectedVertical, getSelectedFunctionID, getSelectedProject;
    private String raisedByID, actionByID;
    private String strInspectionStartDate, strInspectionEndDate;
    String departmentId, assignment_option, status_Digest, moduleName, SubModuleName, TAB_SELECT_SUBMODULENAME,DataBinding,dataKeyValue;
    String radioSelectDataBinding, checkboxSelectedDataBinding;
    ArrayList<String> selectedItem;
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList;
    private ArrayList<Tab_Module_List> commonSearchTABModuleModels_array;
    private ArrayList<SubModule_DiaplayNames> commonSearchSubModuleModel_array;
    private String BINDING_PROPERTY, DMS_CUSTOM_KEYWORDS, DMS_MASTER_KEYWORDS,INCIDENT_LOCATION,BindingPropertyAccess;
    String INCIDENT_LOCATION_DATABINDING,CHKWP_WORKPERMIT_TEMPLATE_DATABINDING, CHKWP_WORKPERMIT_TEMPLATE,
            CHKWP_CHECKLIST_TEMPLATE_BINDING, CHKWP_CHECKLIST_TEMPLATE,BindingProperty_meeting,BindingPropertyCategory_meeting,DataKeyMeeting,DataKeyMeetingCategory,
            BindingPropertyCheckBox_meeting,BindingProperty_DOCUMENT_STATUS,DataKeyDMS_Doc_Status,BindingProperty_DOCUMENT_LEVEL,DataKeyDMS_Doc_Level
            ,DataKeyDMS_Access;
    private FragmentTransaction fragmentTransaction;
    private String dataFilterName;
    String selectedRadioButton;
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    /**
     * This flag is only logged in this class.
     */
    public boolean subModuleFilterApplyClick;

    private ArrayList<String> meetingCheckbox_selected;
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array;

    /*** All Data binding values here */
    private String FUNCTION_BINDING, FUNCTION_DATAKEYBINDING;

    /**
     * Declaration DMS Module Keywords here
     **/
    private EditText editTextDMSFileName, editTextDMSDocNo;
    private String stringDMSFileName, stringDMSDocNo, stringDMSKeywords;
    private String BindingPropertyDMSFileName, BindingPropertyDMSDocNo, BindingPropertyDMSKeywords;
    private FlowLayout flowLayout;


    private void setTag(String data, boolean isComplete) {
        String[] items = data.split(",");
        final TextView text;
        text = (TextView) LayoutInflater.from(getActivity()).inflate(
                R.layout.single_text_view, flowLayout, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, not dp, so the spacing changes with screen density.
        lp.setMargins(8, 14, 14, 14);
        // A completed tag gets the plain blue box, and any other tag gets the custom blue box.
        if (isComplete){
            text.setBackgroundResource(R.drawable.squre_box_blue);
        }else{
            text.setBackgroundResource(R.drawable.squre_box_blue_custome);
        }
        text.setPadding(5, 5, 5, 5);
        text.setText(data);
        text.setLayoutParams(lp);
        // The tag is inflated with attachToRoot false, so it is attached only here and only for
        // non-empty text.
        boolean isFilterName = !TextUtils.isEmpty(data);
        if (isFilterName) {
            flowLayout.addView(text, lp);
        }
    }


    /**
     * Go to Apply Common Search
     **/
    public void gotoApply() {
        // setKeywords runs first because the DMS checks below read stringDMSKeywords.
        setKeywords();
        Log.d("subModuleFilterClick", String.valueOf(subModuleFilterApplyClick));
        /** DMS Module**/
        stringDMSFileName = editTextDMSFileName.getText().toString();
        stringDMSDocNo = editTextDMSDocNo.getText().toString();
        // The DMS binding names are assigned only when the matching text is non-empty. They are
        // fields, so a value set on an earlier call stays set.
        if (!stringDMSFileName.isEmpty() && stringDMSFileName != null) {
            BindingPropertyDMSFileName = "DMS_FILE_NAME";
        }
        if (!stringDMSDocNo.isEmpty() && stringDMSDocNo != null) {
            BindingPropertyDMSDocNo = "DMS_DOCUMENT_NO";
        }
        if (!stringDMSKeywords.isEmpty() && stringDMSKeywords != null) {
            BindingPropertyDMSKeywords = "DMS_KEYWORD";
        }

        /** MASTER FILTER**/
        Bundle bundle = new Bundle();
        bundle.putString("regionId", getSelectedRegion);
        bundle.putString("function", getSelectedFunctionID);
        bundle.putString("projectId", getSelectedProject);
        bundle.putString("Vertical", getSelectedVertical);
        bundle.putString("startdate", strInspectionStartDate);
        bundle.putString("enddate", strInspectionEndDate);
        bundle.putString("raisedBy", raisedByID);
        bundle.putString("actionBy",actionByID);
        System.out.println("DataBINDIN_PROPERTY="+DataBinding+","+BINDING_PROPERTY);
         bundle.putString("dataBinding",DataBinding);
        bundle.putString("dataValue",dataKeyValue);
        bundle.putString("BINDING_PROPERTY", BINDING_PROPERTY);
        bundle.putString("DMSCustomKeywords", DMS_CUSTOM_KEYWORDS);
        bundle.putString("DMSMasterKeywords", DMS_MASTER_KEYWORDS);
        bundle.putString("INCIDENT_LOCATION_DATABINDING", INCIDENT_LOCATION_DATABINDING);
        bundle.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);
        bundle.putString("CHKWP_WORKPERMIT_TEMPLATE_DATABINDING", CHKWP_WORKPERMIT_TEMPLATE_DATABINDING);
        bundle.putString("CHKWP_WORKPERMIT_TEMPLATE", CHKWP_WORKPERMIT_TEMPLATE);
        bundle.putString("CHKWP_CHECKLIST_TEMPLATE_BINDING",CHKWP_CHECKLIST_TEMPLATE_BINDING);
        bundle.putString("CHKWP_CHECKLIST_TEMPLATE",CHKWP_CHECKLIST_TEMPLATE);
        bundle.putString("BindingProperty_meeting",BindingProperty_meeting);
        bundle.putString("DataKeyMeeting",DataKeyMeeting);
        bundle.putString("FUNCTION_BINDING", FUNCTION_BINDING);
        bundle.putString("FUNCTION_BINDING_DataKey", FUNCTION_DATAKEYBINDING);
        bundle.putString("BindingPropertyCategory_meeting",BindingPropertyCategory_meeting);
        bundle.putString("DataKeyMeetingCategory",DataKeyMeetingCategory);
        bundle.putString("BindingPropertyCheckBox_meeting",BindingPropertyCheckBox_meeting);
        // This is sent as the raw list string with brackets, unlike MultipleData, so the receiver
        // must parse "[a, b]". meetingCheckbox_selected must be non-null here, as must
        // dataFilterName and JSONOBJECT_LEFTSIDEBARMODEL below, or toString throws.
        bundle.putString("meetingCheckbox_selected", meetingCheckbox_selected.toString());
        bundle.putString("dataFilterName",dataFilterName.toString());
        // Each binding property and its data key travel as a pair and are put only when the
        // binding property is set. Absent keys read back as null.
        if (BindingProperty_DOCUMENT_LEVEL!=null){
            bundle.putString("BindingProperty_DOCUMENT_LEVEL",BindingProperty_DOCUMENT_LEVEL.toString());
            bundle.putString("DataKeyDMS_Doc_Level",DataKeyDMS_Doc_Level.toString());
        }
        if (BindingProperty_DOCUMENT_STATUS!=null){
            bundle.putString("BindingProperty_DOCUMENT_STATUS",BindingProperty_DOCUMENT_STATUS.toString());
            bundle.putString("DataKeyDMS_Doc_Status",DataKeyDMS_Doc_Status.toString());
        }
        if(BindingPropertyAccess!=null){
            if (BindingPropertyAccess!=null){
                bundle.putString("BindingPropertyAccess",BindingPropertyAccess.toString());
            }
            if (DataKeyDMS_Access!=null){
                bundle.putString("DataKeyDMS_Access",DataKeyDMS_Access.toString());
            }
        }
        if (BindingPropertyDMSFileName != null) {
            bundle.putString("BindingPropertyDMSFileName", BindingPropertyDMSFileName.toString());
            bundle.putString("stringDMSFileName", stringDMSFileName.toString());
        }
        if (BindingPropertyDMSDocNo != null) {
            bundle.putString("BindingPropertyDMSDocNo", BindingPropertyDMSDocNo.toString());
            bundle.putString("stringDMSDocNo", stringDMSDocNo.toString());

        }
        if (BindingPropertyDMSKeywords != null) {
            bundle.putString("BindingPropertyDMSKeywords", BindingPropertyDMSKeywords.toString());
            bundle.putString("stringDMSKeywords", stringDMSKeywords.toString());
        }
        //collect selected values
        String multipleSelected_String = selectedItem.toString();
        // ArrayList.toString gives "[a, b]", so the brackets are cut off and ", " becomes ",",
        // e.g. [A, B] gives "[A, B]", then "A, B", then "A,B". An empty list gives "". Any value
        // that itself holds ", " is collapsed the same way.
        String multipleData = multipleSelected_String.substring(1, multipleSelected_String.length() - 1);
        multipleData = multipleData.replace(", ", ",");
        bundle.putString("SingleData", selectedRadioButton);
        bundle.putString("MultipleData", multipleData);
        bundle.putString("SingleSelection_DataBinding", radioSelectDataBinding);
        bundle.putString("multipleSelection_DataBinding", checkboxSelectedDataBinding);
        // The lists go in as Serializable, so their elements must be Serializable for the
        // arguments to survive fragment state saving.
        bundle.putSerializable("dataBindingAndValueArrayList", dataBindingAndValueArrayList);
        bundle.putSerializable("commonSearchSubModuleModel_array", commonSearchSubModuleModel_array);
        bundle.putSerializable("commonSearchTABModuleModels_array", commonSearchTABModuleModels_array);
        bundle.putSerializable("filterFieldToList_models_array", filterFieldToList_models_array);
        bundle.putString("moduleName", moduleName);
        bundle.putString("subModuleName", SubModuleName);
        bundle.putString("Assignment_Option", assignment_option);
        bundle.putString("Status_Digest", status_Digest);
        bundle.putString("TAB_SELECT_SUBMODULENAME", TAB_SELECT_SUBMODULENAME);
        bundle.putString("JSONOBJECT_LEFTSIDEBARMODEL", JSONOBJECT_LEFTSIDEBARMODEL.toString());
        bundle.putString("departmentId",departmentId);
        // Both flags are always true from this path, marking the target page as opened by the
        // sub-module filter.
        bundle.putBoolean("isSubModuleFilter",true);
        bundle.putBoolean("isMainSearch",true);

        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        Update_SubModule_Home_Page subModule_home_page = new Update_SubModule_Home_Page();
        subModule_home_page.setArguments(bundle);
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The page is added over the landing container rather than replacing it. It is put on the
        // back stack, so Back returns to the page underneath. getActivity must be non-null, so
        // this dialog must still be attached.
        fragmentTransaction.add(R.id.main_landing_page, subModule_home_page,
                getResources().getString(R.string.searched_quality_inspection_title_label));
        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_title_label));
        fragmentTransaction.commit();
        // The dialog is closed only after the transaction is committed, and only on a tap that
        // passed the one-second check.
        dismiss();
    }

    /**
     * Close the dialog
     **/
    private void gotoRequest() {
        // Closes the dialog without applying any filter.
        dismiss();
    }

}
