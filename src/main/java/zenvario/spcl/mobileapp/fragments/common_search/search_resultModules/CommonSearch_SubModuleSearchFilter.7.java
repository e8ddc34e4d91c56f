package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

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
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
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
 * Dialog that collects search filter choices across modules, packs them into a Bundle and opens
 * SearchResultModule with it in place of the dialog.
 */
public class CommonSearch_SubModuleSearchFilter extends DialogFragment implements OnRecylerViewClickable,
        getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    private FragmentTransaction fragmentTransaction;
    /**
     * Starts at 0 so the first tap always passes the one-second check, because elapsedRealtime
     * counts from boot and is not moved by wall-clock changes.
     */
    private long mLastClickTime = 0;
    private FlowLayout flowLayout;
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<FilterFieldToList_Model>();
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<CommonSearchTabModel_SubTab>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<CommonSearchSubModuleModel>();

    private String getSelectedRegion, getSelectedFunctionID, getSelectedVertical, getSelectedProject = null, strInspectionStartDate, strInspectionEndDate, actionByID = "", raisedByID = "";

    String moduleName = "", SubModuleName = "", radioSelectDataBinding = "", checkboxSelectedDataBinding = "";
    ArrayList<String> selectedItem = new ArrayList<>();
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    private String dataFilterName;

    String TAB_SELECT_SUBMODULENAME = "";
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();
    String DataBinding = "", dataKeyValue = "";

    String BindingProperty_meeting = "";
    String BindingPropertyCategory_meeting = "";
    String DataKeyMeeting = "";
    String DataKeyMeetingCategory = "";
    String BindingPropertyCheckBox_meeting = "";

    String BindingProperty_DOCUMENT_STATUS, BindingProperty_DOCUMENT_LEVEL, DataKeyDMS_Doc_Status = "", DataKeyDMS_Doc_Level = "";

    private EditText editTextDMSFileName, editTextDMSDocNo;
    private String stringDMSFileName = "";
    private String stringDMSDocNo = "";
    private String stringDMSKeywords = "";
    private String BindingPropertyDMSFileName = "", BindingPropertyDMSDocNo = "", BindingPropertyDMSKeywords = "";
    private String BindingPropertyAccess = "";
    String DataKeyDMS_Access;
    private String DMS_CUSTOM_KEYWORDS = null;
    private String DMS_MASTER_KEYWORDS = null;
    private String INCIDENT_LOCATION = null;

    String INCIDENT_LOCATION_DATABINDING;
    String CHKWP_WORKPERMIT_TEMPLATE_DATABINDING;
    String CHKWP_WORKPERMIT_TEMPLATE;
    String CHKWP_CHECKLIST_TEMPLATE_BINDING;
    String CHKWP_CHECKLIST_TEMPLATE;

    String selectedRadioButton;
    private String BINDING_PROPERTY;
    public boolean subModuleFilterApplyClick = false;

    private String FUNCTION_BINDING;
    private String FUNCTION_DATAKEYBINDING;

    private ArrayList<String> meetingCheckbox_selected;
    String departmentId;


    /**
     * Adds one chip to the flow layout. The flag picks the plain or the custom blue box, and an
     * empty tag still inflates a view but never adds it.
     */
    private void setTag(String tag, boolean singleselectedflat) {
        tag.split(",");
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        TextView mChip = (TextView) inflater.inflate(R.layout.single_text_view, flowLayout, false);
        RelativeLayout.LayoutParams paramsListview = new RelativeLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        // These values are in pixels, not dp, so the chip spacing varies with screen density.
        paramsListview.setMargins(8, 14, 14, 14);
        if (singleselectedflat) {
            mChip.setBackgroundResource(R.drawable.squre_box_blue);
        } else {
            mChip.setBackgroundResource(R.drawable.squre_box_blue_custome);
        }
        mChip.setPadding(5, 5, 5, 5);
        mChip.setText(tag);
        mChip.setLayoutParams(paramsListview);
        if (!TextUtils.isEmpty(tag)) {
            flowLayout.addView(mChip, paramsListview);
        }
    }

    /**
     * Builds the argument bundle from the current selections, then opens the results screen over
     * this one and closes the dialog.
     */
    public void gotoApply() {

        // Runs first so stringDMSKeywords is filled before the keyword binding check below reads
        // it.
        setKeywords();

        Log.d("subModuleFilterClick", String.valueOf(subModuleFilterApplyClick));
        // Reads the typed text at apply time, so edits made after the last callback still count.
        stringDMSFileName = editTextDMSFileName.getText().toString();
        stringDMSDocNo = editTextDMSDocNo.getText().toString();

        if (!stringDMSFileName.isEmpty() && stringDMSFileName != null) {
            BindingPropertyDMSFileName = "DMS_FILE_NAME";
        }
        if (!stringDMSDocNo.isEmpty() && stringDMSDocNo != null) {
            BindingPropertyDMSDocNo = "DMS_DOCUMENT_NO";
        }
        if (!stringDMSKeywords.isEmpty() && stringDMSKeywords != null) {
            BindingPropertyDMSKeywords = "DMS_KEYWORD";
        }

        Bundle bundle = new Bundle();
        bundle.putString("regionId", getSelectedRegion);
        bundle.putString("function", getSelectedFunctionID);
        bundle.putString("projectId", getSelectedProject);
        bundle.putString("Vertical", getSelectedVertical);
        bundle.putString("startdate", strInspectionStartDate);
        bundle.putString("enddate", strInspectionEndDate);
        bundle.putString("raisedBy", raisedByID);
        bundle.putString("actionBy", actionByID);

        System.out.println("DataBINDIN_PROPERTY=" + DataBinding + "," + BINDING_PROPERTY);

        bundle.putString("dataBinding", DataBinding);
        bundle.putString("dataValue", dataKeyValue);
        bundle.putString("BINDING_PROPERTY", BINDING_PROPERTY);
        bundle.putString("DMSCustomKeywords", DMS_CUSTOM_KEYWORDS);
        bundle.putString("DMSMasterKeywords", DMS_MASTER_KEYWORDS);
        bundle.putString("INCIDENT_LOCATION_DATABINDING", INCIDENT_LOCATION_DATABINDING);
        bundle.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);
        bundle.putString("CHKWP_WORKPERMIT_TEMPLATE_DATABINDING", CHKWP_WORKPERMIT_TEMPLATE_DATABINDING);
        bundle.putString("CHKWP_WORKPERMIT_TEMPLATE", CHKWP_WORKPERMIT_TEMPLATE);
        bundle.putString("CHKWP_CHECKLIST_TEMPLATE_BINDING", CHKWP_CHECKLIST_TEMPLATE_BINDING);
        bundle.putString("CHKWP_CHECKLIST_TEMPLATE", CHKWP_CHECKLIST_TEMPLATE);
        bundle.putString("BindingProperty_meeting", BindingProperty_meeting);
        bundle.putString("DataKeyMeeting", DataKeyMeeting);
        bundle.putString("FUNCTION_BINDING", FUNCTION_BINDING);
        bundle.putString("FUNCTION_BINDING_DataKey", FUNCTION_DATAKEYBINDING);
        bundle.putString("BindingPropertyCategory_meeting", BindingPropertyCategory_meeting);
        bundle.putString("DataKeyMeetingCategory", DataKeyMeetingCategory);
        bundle.putString("BindingPropertyCheckBox_meeting", BindingPropertyCheckBox_meeting);
        // meetingCheckbox_selected, dataFilterName and JSONOBJECT_LEFTSIDEBARMODEL must be set
        // before apply. Calling toString on a null one throws before any navigation.
        bundle.putString("meetingCheckbox_selected", meetingCheckbox_selected.toString());
        bundle.putString("dataFilterName", dataFilterName.toString());

        // Level and status keys are only put when their binding property was set. Otherwise the
        // receiver finds them absent rather than empty.
        if (BindingProperty_DOCUMENT_LEVEL != null) {
            bundle.putString("BindingProperty_DOCUMENT_LEVEL", BindingProperty_DOCUMENT_LEVEL.toString());
            bundle.putString("DataKeyDMS_Doc_Level", DataKeyDMS_Doc_Level.toString());

        }
        if (BindingProperty_DOCUMENT_STATUS != null) {
            bundle.putString("BindingProperty_DOCUMENT_STATUS", BindingProperty_DOCUMENT_STATUS.toString());
            bundle.putString("DataKeyDMS_Doc_Status", DataKeyDMS_Doc_Status.toString());
        }
        if (BindingPropertyAccess != null) {
            if (BindingPropertyAccess != null)
                bundle.putString("BindingPropertyAccess", BindingPropertyAccess.toString());
            if (DataKeyDMS_Access != null)
                bundle.putString("DataKeyDMS_Access", DataKeyDMS_Access.toString());
        }

        // The three DMS binding fields start as "" and only ever get a literal here. The keys are
        // therefore put with an empty value when nothing was typed, and the receiver must treat ""
        // as no filter.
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
        // "[a, b]" -> "a,b"
        String string = selectedItem.toString();
        // An empty list prints as "[]", so this yields "". A value that itself holds ", " is also
        // merged into one comma.
        String selectedItems = string.substring(1, string.length() - 1).replace(", ", ",");

        // May be null if no radio button was chosen, and Bundle stores the null as is.
        bundle.putString("SingleData", selectedRadioButton);
        bundle.putString("MultipleData", selectedItems);

        bundle.putString("SingleSelection_DataBinding", radioSelectDataBinding);
        bundle.putString("multipleSelection_DataBinding", checkboxSelectedDataBinding);

        bundle.putSerializable("dataBindingAndValueArrayList", dataBindingAndValueArrayList);
        bundle.putSerializable("commonSearchSubModuleModel_array", commonSearchSubModuleModel_array);
        bundle.putSerializable("commonSearchTABModuleModels_array", commonSearchTABModuleModels_array);
        bundle.putSerializable("filterFieldToList_models_array", filterFieldToList_models_array);

        bundle.putString("ModuleName", moduleName);
        bundle.putString("SUBMODULENAME", SubModuleName);
        bundle.putString("TAB_SELECT_SUBMODULENAME", TAB_SELECT_SUBMODULENAME);
        bundle.putString("JSONOBJECT_LEFTSIDEBARMODEL", JSONOBJECT_LEFTSIDEBARMODEL.toString());
        bundle.putString("departmentId", departmentId);

        // Both flags are fixed to true here, so the results screen can tell it was opened from
        // this sub-module filter.
        bundle.putBoolean("isSubModuleFilter", true);

        bundle.putBoolean("isMainSearch", true);

        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            // A rejected tap also skips dismiss, so the dialog stays open while the first tap's
            // transaction completes.
            return;
        }
        // The time is stored only for accepted taps, so the window is measured from the last
        // navigation, not the last tap.
        mLastClickTime = SystemClock.elapsedRealtime();
        SearchResultModule fragobj = new SearchResultModule();
        fragobj.setArguments(bundle);
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Uses add, not replace, so the screen under the dialog stays in place. The tag and the
        // back-stack name come from two different string resources.
        fragmentTransaction.add(R.id.commsearch, fragobj,
                getResources().getString(R.string.searched_quality_inspection_title_label));
        // Back then pops the results and shows the screen below again. The dialog does not come
        // back because it was dismissed.
        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_title_label));
        fragmentTransaction.commit();

        // Dismissed after commit so the dialog leaves in the same step that shows the results.
        dismiss();

    }

    private void gotoRequest() {
        dismiss();
    }

}
