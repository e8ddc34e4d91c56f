package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;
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
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.OnFilterRec_View_Clickable;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.DataBindingAndValue;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SearchResultModule;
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
 * Dialog that collects sub-module filter choices. On Apply it opens SearchResultModule with every
 * choice passed as an argument.
 */
public class Update_SubModule_SearchFilter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface,
        inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData, OnFilterRec_View_Clickable {

    private String BINDING_PROPERTY;
    String DataKeyDMS_Access;
    String INCIDENT_LOCATION_DATABINDING;
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    private String dataFilterName;
    String departmentId;
    private EditText editTextDMSDocNo;
    private EditText editTextDMSFileName;
    private FlowLayout flowLayout;
    private FragmentTransaction fragmentTransaction;
    /**
     * In this code the flag is only logged on Apply.
     */
    public boolean subModuleFilterApplyClick = false;
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    String moduleName = "";
    String SubModuleName = "";
    String radioSelectDataBinding = "", checkboxSelectedDataBinding = "";
    private String getSelectedFunctionID;
    private String getSelectedProject = null;
    private String getSelectedVertical;
    private String getSelectedRegion;
    private String strInspectionStartDate;
    private String strInspectionEndDate;
    private String actionByID = "";
    private String raisedByID = "";
    String BindingProperty_DOCUMENT_STATUS, BindingProperty_DOCUMENT_LEVEL;
    ArrayList<String> selectedItem = new ArrayList<>();
    String TAB_SELECT_SUBMODULENAME = "";
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();
    String DataBinding = "";
    String dataKeyValue = "";
    String CHKWP_WORKPERMIT_TEMPLATE_DATABINDING, CHKWP_WORKPERMIT_TEMPLATE;
    String CHKWP_CHECKLIST_TEMPLATE_BINDING, CHKWP_CHECKLIST_TEMPLATE;
    String BindingProperty_meeting = "";
    String BindingPropertyCategory_meeting = "";
    String DataKeyMeeting = "";
    String DataKeyMeetingCategory = "";
    String BindingPropertyCheckBox_meeting = "";
    String DataKeyDMS_Doc_Status = "";
    String DataKeyDMS_Doc_Level = "";
    String selectedRadioButton;
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();
    private String stringDMSFileName = "";
    private String stringDMSDocNo = "";
    private String stringDMSKeywords = "";
    private String BindingPropertyDMSFileName = "";
    private String BindingPropertyDMSDocNo = "";
    private String BindingPropertyDMSKeywords = "";
    private String BindingPropertyAccess = "";
    private String DMS_MASTER_KEYWORDS = null;
    private String DMS_CUSTOM_KEYWORDS = null;
    private String INCIDENT_LOCATION = null;
    private ArrayList<String> meetingCheckbox_selected = new ArrayList<>();
    private long mLastClickTime = 0;

    /**
     * Builds one chip for tagName and adds it to flowLayout. An empty tagName inflates a view but
     * never adds it.
     */
    private void setTag(String tagName, boolean custom) {
        String[] searchContent = tagName.split(",");
        TextView tag = (TextView) LayoutInflater.from(getActivity()).
                inflate(R.layout.single_text_view, flowLayout, false);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // These margins and the padding below are raw pixels, not dp, so chip spacing changes with
        // screen density.
        layoutParams.setMargins(8, 14, 14, 14);
        // custom chips use squre_box_blue; all other chips use squre_box_blue_custome.
        if (custom) {
            tag.setBackgroundResource(R.drawable.squre_box_blue);
        } else {
            tag.setBackgroundResource(R.drawable.squre_box_blue_custome);
        }
        tag.setPadding(5, 5, 5, 5);
        tag.setText(tagName);
        tag.setLayoutParams(layoutParams);
        if (TextUtils.isEmpty(tagName)) {
        } else {
            flowLayout.addView(tag, layoutParams);
        }
    }

    public void gotoApply() {
        setKeywords();
        Log.d("subModuleFilterClick",String.valueOf(subModuleFilterApplyClick));
        // Both DMS edit texts must exist before gotoApply is called; their text is read on every
        // Apply, even for other modules.
        stringDMSFileName = editTextDMSFileName.getText().toString();
        stringDMSDocNo = editTextDMSDocNo.getText().toString();

        // The binding name is set only when the user typed something. Otherwise it keeps its
        // current value, so the receiver can get an empty binding next to an empty value.
        if (!stringDMSFileName.isEmpty() && stringDMSFileName != null) {
            BindingPropertyDMSFileName = "DMS_FILE_NAME";
        }
        if (!stringDMSDocNo.isEmpty() && stringDMSDocNo != null) {
            BindingPropertyDMSDocNo = "DMS_DOCUMENT_NO";
        }
        if (!stringDMSKeywords.isEmpty() && stringDMSKeywords != null) {
            BindingPropertyDMSKeywords = "DMS_KEYWORD";
        }

        Bundle args = new Bundle();
        args.putString("regionId", getSelectedRegion);
        args.putString("function", getSelectedFunctionID);
        args.putString("projectId", getSelectedProject);
        args.putString("Vertical", getSelectedVertical);
        args.putString("startdate", strInspectionStartDate);
        args.putString("enddate", strInspectionEndDate);
        args.putString("raisedBy", raisedByID);
        args.putString("actionBy", actionByID);
        args.putString("dataBinding", DataBinding);
        args.putString("dataValue", dataKeyValue);
        args.putString("BINDING_PROPERTY", BINDING_PROPERTY);
        args.putString("DMSCustomKeywords", DMS_CUSTOM_KEYWORDS);
        args.putString("DMSMasterKeywords", DMS_MASTER_KEYWORDS);
        args.putString("INCIDENT_LOCATION_DATABINDING",INCIDENT_LOCATION_DATABINDING);
        args.putString("INCIDENT_LOCATION",INCIDENT_LOCATION);
        args.putString("CHKWP_WORKPERMIT_TEMPLATE_DATABINDING",CHKWP_WORKPERMIT_TEMPLATE_DATABINDING);
        args.putString("CHKWP_WORKPERMIT_TEMPLATE",CHKWP_WORKPERMIT_TEMPLATE);
        args.putString("CHKWP_CHECKLIST_TEMPLATE_BINDING",CHKWP_CHECKLIST_TEMPLATE_BINDING);
        args.putString("CHKWP_CHECKLIST_TEMPLATE",CHKWP_CHECKLIST_TEMPLATE);
        args.putString("BindingProperty_meeting", BindingProperty_meeting);
        args.putString("DataKeyMeeting", DataKeyMeeting);
        args.putString("BindingPropertyCategory_meeting", BindingPropertyCategory_meeting);
        args.putString("DataKeyMeetingCategory", DataKeyMeetingCategory);
        args.putString("BindingPropertyCheckBox_meeting", BindingPropertyCheckBox_meeting);
        args.putString("meetingCheckbox_selected", meetingCheckbox_selected.toString());

        // dataFilterName must be set before Apply; calling toString() on null throws and stops the
        // search from opening.
        args.putString("dataFilterName",dataFilterName.toString());
        // The level keys go into the bundle only when a level binding was picked. The same holds
        // for status below, so the receiver must allow these keys to be absent.
        if (BindingProperty_DOCUMENT_LEVEL!=null){
            args.putString("BindingProperty_DOCUMENT_LEVEL",BindingProperty_DOCUMENT_LEVEL.toString());
            args.putString("DataKeyDMS_Doc_Level",DataKeyDMS_Doc_Level.toString());
        }
        if (BindingProperty_DOCUMENT_STATUS!=null){
            args.putString("BindingProperty_DOCUMENT_STATUS",BindingProperty_DOCUMENT_STATUS.toString());
            args.putString("DataKeyDMS_Doc_Status",DataKeyDMS_Doc_Status.toString());
        }

        if (BindingPropertyAccess!=null){
            if (BindingPropertyAccess!=null)
                args.putString("BindingPropertyAccess", BindingPropertyAccess.toString());
            if (DataKeyDMS_Access!=null)
                args.putString("DataKeyDMS_Access", DataKeyDMS_Access.toString());
        }

        if (BindingPropertyDMSFileName!=null){
            args.putString("BindingPropertyDMSFileName", BindingPropertyDMSFileName.toString());
            args.putString("stringDMSFileName",stringDMSFileName.toString());
        }
        if (BindingPropertyDMSDocNo!=null){
            args.putString("BindingPropertyDMSDocNo", BindingPropertyDMSDocNo.toString());
            args.putString("stringDMSDocNo",stringDMSDocNo.toString());
        }
        if (BindingPropertyDMSKeywords!=null){
            args.putString("BindingPropertyDMSKeywords", BindingPropertyDMSKeywords.toString());
            args.putString("stringDMSKeywords",stringDMSKeywords.toString());
        }
        // Worked example: selectedItem ["A", "B"] prints as "[A, B]"; stripping the brackets and
        // turning ", " into "," gives "A,B". An empty list prints as "[]" and gives "".
        String getSelectedArrayListValue = selectedItem.toString();

        String delimiter = ",";
        //remove comma with space and add only Comma(,)
        String s1 = getSelectedArrayListValue.substring(1, getSelectedArrayListValue.length() - 1).replace(", ", delimiter);


        args.putString("SingleData", selectedRadioButton);
        args.putString("MultipleData", s1);
        args.putString("SingleSelection_DataBinding", radioSelectDataBinding);
        args.putString("multipleSelection_DataBinding", checkboxSelectedDataBinding);
        args.putSerializable("dataBindingAndValueArrayList", dataBindingAndValueArrayList);
        args.putSerializable("commonSearchSubModuleModel_array", commonSearchSubModuleModel_array);
        args.putSerializable("commonSearchTABModuleModels_array", commonSearchTABModuleModels_array);
        args.putSerializable("filterFieldToList_models_array",filterFieldToList_models_array);

        args.putString("ModuleName", moduleName);
        args.putString("SUBMODULENAME", SubModuleName);
        args.putString("TAB_SELECT_SUBMODULENAME", TAB_SELECT_SUBMODULENAME);
        // JSONOBJECT_LEFTSIDEBARMODEL has the same rule: it must not be null by the time Apply
        // runs.
        args.putString("JSONOBJECT_LEFTSIDEBARMODEL", JSONOBJECT_LEFTSIDEBARMODEL.toString());
        args.putString("departmentId",departmentId);
        args.putBoolean("isSubModuleFilter", true);
        args.putBoolean("isMainSearch", true);

        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            // The bundle is built and the DMS fields above are updated even when a repeated tap is
            // dropped here. Only the result fragment is skipped.
            return;
        }
        // The timestamp is taken only when a search is opened, so the one-second window counts
        // from the last accepted tap.
        mLastClickTime = SystemClock.elapsedRealtime();
        SearchResultModule _searchResultModule = new SearchResultModule();
        _searchResultModule.setArguments(args);
        // getActivity() must not be null here, so Apply is only valid while the dialog is
        // attached.
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The result screen is added on top of R.id.commsearch rather than replacing it, so the
        // screen below keeps its state.
        fragmentTransaction.add(R.id.commsearch, _searchResultModule, getResources()
                .getString(R.string.searched_quality_inspection_title_label));
        // Putting it on the back stack lets Back return to the screen below. The back-stack name
        // and the fragment tag are different strings.
        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_title_label));
        fragmentTransaction.commit();
        // The dialog is closed only after the transaction is committed, so the results stay on
        // screen when it goes away.
        dismiss();
    }

    /**
     * Closes the dialog without opening a search, so nothing picked is applied.
     */
    private void gotoRequest() {
        dismiss();
    }
}
