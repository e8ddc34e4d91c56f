package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.New_SearchModule_Fragment;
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
import zenvario.spcl.mobileapp.model.common_search.CommonSearchSubModuleModel;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchTabModel_SubTab;
import zenvario.spcl.mobileapp.model.common_search.filter_model.FilterFieldToList_Model;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

/**
 * A filter dialog that gathers the user's search selections. gotoApply packs them as arguments for
 * New_SearchModule_Fragment and opens it.
 */
public class New_Search_Filter extends DialogFragment implements
        OnRecylerViewClickable, getProjectListInterface,
        inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList,
        LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick,
        Commonsearch_LeftSideFilterData {


    private FlowLayout flowLayout;
   private EditText editTextDMSFileName, editTextDMSDocNo;
    private String strInspectionStartDate, strInspectionEndDate;
    private FragmentTransaction fragmentTransaction;
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();
    private String dataFilterName;
    private ArrayList<String> meetingCheckbox_selected;
    private String getSelectedProject = null;
    private String actionByID = "";
    private String raisedByID = "";
    private String getSelectedVertical;
    private String getSelectedRegion, getSelectedFunctionID;
    private String BINDING_PROPERTY;

    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    String moduleName = "", SubModuleName = "", radioSelectDataBinding = "", checkboxSelectedDataBinding = "";
    ArrayList<String> selectedItem = new ArrayList<>();
    String selectedRadioButton;
    String TAB_SELECT_SUBMODULENAME = "";
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();
    String DataBinding = "", dataKeyValue = "";
    String BindingProperty_meeting = "", BindingPropertyCategory_meeting = "";
    String DataKeyMeeting = "", DataKeyMeetingCategory = "", BindingPropertyCheckBox_meeting = "";
    //Document level and status with Data binding and status,
    String BindingProperty_DOCUMENT_LEVEL, DataKeyDMS_Doc_Level = "";
    String BindingProperty_DOCUMENT_STATUS, DataKeyDMS_Doc_Status = "";
    private String stringDMSFileName = "", stringDMSDocNo = "", stringDMSKeywords = "";
    private String BindingPropertyDMSFileName = "", BindingPropertyDMSDocNo = "", BindingPropertyDMSKeywords = "";
    private String BindingPropertyAccess="";
    String DataKeyDMS_Access;


    private String DMS_CUSTOM_KEYWORDS = null, DMS_MASTER_KEYWORDS = null,
            INCIDENT_LOCATION = null;
    String INCIDENT_LOCATION_DATABINDING;
    String CHKWP_WORKPERMIT_TEMPLATE_DATABINDING, CHKWP_WORKPERMIT_TEMPLATE,
            CHKWP_CHECKLIST_TEMPLATE_BINDING, CHKWP_CHECKLIST_TEMPLATE;
    /**
     * Written to the log on each apply.
     */
    public boolean subModuleFilterApplyClick = false;
    String departmentId;
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    private String FUNCTION_BINDING, FUNCTION_DATAKEYBINDING;


    /**
     * Adds one tag chip to flowLayout. isbackground chooses between the two blue box drawables.
     * Empty text is inflated but never attached, so no blank chip appears.
     */
    private void setTag(String taggetText, boolean isbackground) {

        taggetText.split(",");

        TextView  singleView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.single_text_view, flowLayout, false);

        RelativeLayout.LayoutParams layoutParamsSubModuleValues = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixel values and are not scaled by screen density.
        layoutParamsSubModuleValues.setMargins(8, 14, 14, 14);
        if (isbackground) {
            singleView.setBackgroundResource(R.drawable.squre_box_blue);
            singleView.setPadding(5,5,5,5);
        } else {
            singleView.setBackgroundResource(R.drawable.squre_box_blue_custome);
            singleView.setPadding(5,5,5,5);
        }

        singleView.setText(taggetText);
        singleView.setLayoutParams(layoutParamsSubModuleValues);
        if (!TextUtils.isEmpty(taggetText)) {
            flowLayout.addView(singleView, layoutParamsSubModuleValues);
        }
    }

    /**
     * Starts at 0, so the first apply passes unless it happens within one second of boot.
     */
    private long mLastClickTime = 0;

    public void gotoApply() {

        setKeywords();
        Log.d("subModuleFilterClick", String.valueOf(subModuleFilterApplyClick));
        //Convert string datatype
        stringDMSFileName = editTextDMSFileName.getText().toString();
        stringDMSDocNo = editTextDMSDocNo.getText().toString();

        if (!stringDMSFileName.isEmpty() && stringDMSFileName != null) {
            // The binding is set only for non-empty text and is never cleared in this method. Once
            // a name has been entered, the binding stays set on later applies even if the field is
            // emptied.
            BindingPropertyDMSFileName = "DMS_FILE_NAME";
        }
        if (!stringDMSDocNo.isEmpty() && stringDMSDocNo != null) {
            BindingPropertyDMSDocNo = "DMS_DOCUMENT_NO";
        }
        if (!stringDMSKeywords.isEmpty() && stringDMSKeywords != null) {
            BindingPropertyDMSKeywords = "DMS_KEYWORD";
        }

        Bundle i = new Bundle();
        i.putString("regionId", getSelectedRegion);
        i.putString("function", getSelectedFunctionID);
        i.putString("projectId", getSelectedProject);
        i.putString("Vertical", getSelectedVertical);
        i.putString("startdate", strInspectionStartDate);
        i.putString("enddate", strInspectionEndDate);
        i.putString("raisedBy", raisedByID);
        i.putString("actionBy", actionByID);
        // Logs the binding pair that is sent under "dataBinding" and "BINDING_PROPERTY".
        System.out.println("DataBINDIN_PROPERTY=" + DataBinding+","+BINDING_PROPERTY);
        i.putString("dataBinding", DataBinding);
        i.putString("dataValue", dataKeyValue);
        i.putString("BINDING_PROPERTY", BINDING_PROPERTY);
        i.putString("DMSCustomKeywords", DMS_CUSTOM_KEYWORDS);
        i.putString("DMSMasterKeywords", DMS_MASTER_KEYWORDS);

        //Incident Location
        i.putString("INCIDENT_LOCATION_DATABINDING", INCIDENT_LOCATION_DATABINDING);
        i.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);
        //Check list update
        i.putString("CHKWP_WORKPERMIT_TEMPLATE_DATABINDING", CHKWP_WORKPERMIT_TEMPLATE_DATABINDING);
        i.putString("CHKWP_WORKPERMIT_TEMPLATE", CHKWP_WORKPERMIT_TEMPLATE);
        i.putString("CHKWP_CHECKLIST_TEMPLATE_BINDING", CHKWP_CHECKLIST_TEMPLATE_BINDING);
        i.putString("CHKWP_CHECKLIST_TEMPLATE", CHKWP_CHECKLIST_TEMPLATE);
        i.putString("BindingProperty_meeting", BindingProperty_meeting);
        i.putString("DataKeyMeeting", DataKeyMeeting);
        i.putString("FUNCTION_BINDING", FUNCTION_BINDING);
        i.putString("FUNCTION_BINDING_DataKey", FUNCTION_DATAKEYBINDING);



        //meeting category.
        i.putString("BindingPropertyCategory_meeting", BindingPropertyCategory_meeting);
        i.putString("DataKeyMeetingCategory", DataKeyMeetingCategory);
        i.putString("BindingPropertyCheckBox_meeting", BindingPropertyCheckBox_meeting);
        //What ever we select checkbox what ever we choose that all data send through it.
        i.putString("meetingCheckbox_selected", meetingCheckbox_selected.toString());
        // dataFilterName must be set before this call, because it is dereferenced here. The same
        // holds for meetingCheckbox_selected above and JSONOBJECT_LEFTSIDEBARMODEL below.
        i.putString("dataFilterName", dataFilterName.toString());


        //Document level and status
        if (BindingProperty_DOCUMENT_LEVEL != null) {
            i.putString("BindingProperty_DOCUMENT_LEVEL", BindingProperty_DOCUMENT_LEVEL.toString());
            i.putString("DataKeyDMS_Doc_Level", DataKeyDMS_Doc_Level.toString());
        }
        if (BindingProperty_DOCUMENT_STATUS != null) {
            i.putString("BindingProperty_DOCUMENT_STATUS", BindingProperty_DOCUMENT_STATUS.toString());
            i.putString("DataKeyDMS_Doc_Status", DataKeyDMS_Doc_Status.toString());
        }

       // The access value is sent only if it is non-null, independently of its binding.
       if (BindingPropertyAccess != null) {
           if(BindingPropertyAccess != null)
            i.putString("BindingPropertyAccess", BindingPropertyAccess.toString());
           if(DataKeyDMS_Access != null)
            i.putString("DataKeyDMS_Access",DataKeyDMS_Access.toString());
        }

        // These three binding fields start as "" and are only ever set to a constant here, so the
        // keys are always written. An empty binding value means that field is not filtered.
        if (BindingPropertyDMSFileName != null) {
            i.putString("BindingPropertyDMSFileName", BindingPropertyDMSFileName.toString());
            i.putString("stringDMSFileName", stringDMSFileName.toString());
        }
        if (BindingPropertyDMSDocNo != null) {
            i.putString("BindingPropertyDMSDocNo", BindingPropertyDMSDocNo.toString());
            i.putString("stringDMSDocNo", stringDMSDocNo.toString());
        }
        if (BindingPropertyDMSKeywords != null) {
            i.putString("BindingPropertyDMSKeywords", BindingPropertyDMSKeywords.toString());
            i.putString("stringDMSKeywords", stringDMSKeywords.toString());
        }

        String removedBracketSelectedItem = selectedItem.toString();
        // ArrayList.toString() gives "[a, b]"; stripping the outer brackets and the ", "
        // separators turns it into "a,b". An empty list gives "[]", which becomes "". Any ", "
        // inside an item is also collapsed to ",".
        String removedBracketSelectedItemInNotification = removedBracketSelectedItem.substring(1, removedBracketSelectedItem.length() - 1).replace(", ", ",");

        i.putString("SingleData", selectedRadioButton);
        i.putString("MultipleData", removedBracketSelectedItemInNotification);
        i.putString("SingleSelection_DataBinding", radioSelectDataBinding);
        i.putString("multipleSelection_DataBinding", checkboxSelectedDataBinding);
        i.putSerializable("dataBindingAndValueArrayList", dataBindingAndValueArrayList);
        i.putSerializable("commonSearchSubModuleModel_array", commonSearchSubModuleModel_array);
        i.putSerializable("commonSearchTABModuleModels_array", commonSearchTABModuleModels_array);
        i.putSerializable("filterFieldToList_models_array", filterFieldToList_models_array);
        i.putString("ModuleName", moduleName);
        i.putString("SUBMODULENAME", SubModuleName);
        i.putString("TAB_SELECT_SUBMODULENAME", TAB_SELECT_SUBMODULENAME);
        i.putString("JSONOBJECT_LEFTSIDEBARMODEL", JSONOBJECT_LEFTSIDEBARMODEL.toString());
        i.putString("departmentId", departmentId);
        // Every apply from this dialog marks the results as both a sub-module filter and a main
        // search.
        i.putBoolean("isSubModuleFilter", true);
        i.putBoolean("isMainSearch", true);
        //mis-click prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        New_SearchModule_Fragment subModuleTableShowFilter = new New_SearchModule_Fragment();
        subModuleTableShowFilter.setArguments(i);
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The results fragment is added over main_landing_page rather than replacing it. Because
        // it goes on the back stack, Back pops it and shows the earlier content again.
        fragmentTransaction.add(R.id.main_landing_page, subModuleTableShowFilter, getResources().getString(R.string.searched_quality_inspection_title_label));
        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_title_label));
        fragmentTransaction.commit();
        // Dismissal comes after commit, so the dialog closes only once navigation has been queued.
        dismiss();
    }

    /**
     * Closes the dialog without applying any filter.
     */
    private void gotoRequest() {
        dismiss();
    }


}
