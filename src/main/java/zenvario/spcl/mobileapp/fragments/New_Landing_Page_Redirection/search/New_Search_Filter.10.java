package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.CommonSearchMeetingFunctionDepList;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.CommonSearch_CHKWP_DialogFragment;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.List_Incident_Location;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.CHKWP_dropDownModel;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.DataBindingAndValue;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.rv_seaction.new_rv.RecyclerViewAdapter;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.rv_seaction.new_rv.RecyclerViewItem;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Dialog that gathers common-search filter values from several picker dialogs. Each picker is
 * opened with this fragment as its target and a request code (105 location, 111 function, 120
 * checklist or work permit template). onActivityResult keeps the chosen keys in fields and puts
 * the display text into static Constants fields.
 */
public class New_Search_Filter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface,
        inSearchIssueDeatilsElements,
        check_update_listner, get_click_data,
        GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {
    private ArrayList<Key_Word_Model> model_Keyward;
    private FlowLayout flowLayout;
    private RecyclerView rv_risidedynamic;
    private RecyclerViewAdapter recyclerViewAdapter;
    private String FUNCTION_BINDING;
    private String FUNCTION_DATAKEYBINDING;
    private boolean isSubModuleFilter;
    String CHKWP_CHECKLIST_TEMPLATE_BINDING;
    private String BINDING_PROPERTY;
    String selectedRadioButton;
    String radioSelectDataBinding = "";
    String checkboxSelectedDataBinding = "";
    ArrayList<String> selectedItem = new ArrayList();
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<DataBindingAndValue>();
    String DataBinding = "";
    String DataKey = "";
    String dataKeyValue = "";
    String CHKWP_CHECKLIST_TEMPLATE;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String DMS_CUSTOM_KEYWORDS = null;
    private String DMS_MASTER_KEYWORDS = null;
    private String INCIDENT_LOCATION = null;
    private String getSelectedProject = null;
    public ArrayList<ProjectDetail> projectListss = new ArrayList();
    String CHKWP_WORKPERMIT_TEMPLATE_DATABINDING;
    String INCIDENT_LOCATION_DATABINDING;
    String CHKWP_WORKPERMIT_TEMPLATE;
    private String locationSelected;

    /**
     * Every call appends one DataBindingAndValue, and nothing here clears the list. Clicking the
     * same binding twice leaves two entries. The single-value fields keep only the latest click.
     */
    @Override
    public void onleftSideOnClick(int RCA, int ACTION_MODULE, String title, String dataKey, String dateLinkText1, String dataLinkText2, String datarange, int moduleNumber, boolean isPdfEnable, String checkedKeyValue, String dataBinding, ArrayList<String> selectedData,
                                  String selectedRadioButton, String checkboxSelectedDataBinding, String radioSelectDataBinding, String controlType) {
        DataBinding = dataBinding;
        DataKey = dataKey;
        this.checkboxSelectedDataBinding = checkboxSelectedDataBinding;
        this.radioSelectDataBinding = radioSelectDataBinding;
        selectedItem = selectedData;
        this.selectedRadioButton = selectedRadioButton;
        DataBindingAndValue dataBindingAndValue = new DataBindingAndValue();
        dataBindingAndValue.setDataBinding(dataBinding);
        dataBindingAndValue.setValues(dataKey);
        dataBindingAndValue.setControlType(controlType);
        dataBindingAndValueArrayList.add(dataBindingAndValue);
        for (int k = 0; k < dataBindingAndValueArrayList.size(); k++) {
            System.out.println("DATABINDING: " + dataBindingAndValueArrayList.get(k).getControlType() + "DATABINDING " + dataBindingAndValueArrayList.get(k).getDataBinding());
        }
        isSubModuleFilter = true;
        System.out.println("ADAPTER_CLICK: CheckBox DATA_BINDING: " + dataBinding + " Selected Data: " + selectedData + " RadioSelection " + this.selectedRadioButton + " RadioButtonDataBinding " + this.radioSelectDataBinding);
    }

    @Override
    public void keyWordList(ArrayList<Key_Word_Model> keyWordList) {
        // Old chips are removed first, so calling this again does not add duplicate tags.
        flowLayout.removeAllViews();

        for (int i = 0; i < keyWordList.size(); i++) {
            setTag(keyWordList.get(i).getKey_Title(), keyWordList.get(i).isCustome());
        }
        // model_Keyward is refilled with the incoming contents, so setKeywords later works from
        // this latest list.
        model_Keyward.clear();
        model_Keyward.addAll(keyWordList);

    }



    /**
     * Joins keyword titles into two pipe-separated strings, split by isCustome(). For example,
     * titles "A" and "B" in the same group become "A|B". A group with no keywords stays null
     * instead of becoming an empty string.
     */
    private void setKeywords() {
        String custom = null;
        String master = null;
        for (int i = 0; i < model_Keyward.size(); i++) {
            if (model_Keyward.get(i).isCustome()) {
                // TextUtils.isEmpty covers the first title, while master is still null, so the
                // result never starts with "|".
                if (TextUtils.isEmpty(master)) {
                    master = model_Keyward.get(i).getKey_Title();
                } else {
                    master = master + "|" + model_Keyward.get(i).getKey_Title();
                }


            } else {
                if (TextUtils.isEmpty(custom)) {
                    custom = model_Keyward.get(i).getKey_Title();
                } else {
                    custom = custom + "|" + model_Keyward.get(i).getKey_Title();
                }
            }


        }

        this.DMS_CUSTOM_KEYWORDS = custom;
        this.DMS_MASTER_KEYWORDS = master;

    }

    @Override
    public void onclick() {
        // The static flag blocks a second location dialog while one is open. This class only ever
        // sets it to true, so taps do nothing until it becomes false again.
        if (!Constants.IS_LOCATION_OPEN) {
            Constants.IS_LOCATION_OPEN = true;
            String id = "";

            if (getSelectedProject != null && !getSelectedProject.equals("")) {
                // Strips list brackets from the stored project value, e.g. "[12, 15]" becomes "12,
                // 15". Null or empty leaves an empty project ID.
                id = getSelectedProject.replace("[", "").replace("]", "");
            }

            List_Incident_Location incident_location = new List_Incident_Location(getContext(), this);
            Bundle dataBundle = new Bundle();
            dataBundle.putString("projectID", id);
            dataBundle.putBoolean("selecteLocationfalg", true);
            dataBundle.putString("title", "Location List");
            dataBundle.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);
            dataBundle.putBoolean("doShowCheckbox", true);
            dataBundle.putBoolean("isComSearch", true);

            // 105 must match the incident-location case in onActivityResult.
            incident_location.setTargetFragment(this, 105);
            incident_location.setArguments(dataBundle);
            incident_location.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            incident_location.show(getFragmentManager(), "Vertical");
        }
    }


    @Override
    public void onCLickLocation(String B_property, String datakey, boolean isServerCall) {
        ArrayList<DepartmentModel> type1List = new ArrayList<>();
        type1List = (ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();

        // locationSelected holds the raw "locationId" from the last function result (request 111).
        // Matching IDs are marked so the list opens with earlier choices already checked.
        if (locationSelected != null && !locationSelected.equals("")) {
            // For example, "[3, 7]" splits into "3" and " 7". Both sides are trimmed before
            // comparing, so the spaces after commas do not block a match.
            String[] parts = locationSelected.replace("[", "").replace("]", "").split(",");


            for (int k = 0; k < parts.length; k++) {
                for (int i = 0; i < type1List.size(); i++) {
                    System.out.println(" FUNCTION: " + type1List.get(i).getDepartmentID() + "," + parts[k]);
                    if (type1List.get(i).getDepartmentID().trim().equals(parts[k].trim())) {
                        type1List.get(i).setDepartmentSelected(true);
                    }

                }

            }
        }

        CommonSearchMeetingFunctionDepList meetingFunctionDepList = new CommonSearchMeetingFunctionDepList();

        Bundle bundle = new Bundle();
        bundle.putBoolean("doShowCheckbox", true);
        bundle.putString("dataBinding", B_property);
        bundle.putString("dataKey", datakey);
        bundle.putSerializable("FunctionList", type1List);
        meetingFunctionDepList.setArguments(bundle);
        // 111 must match the function case in onActivityResult.
        meetingFunctionDepList.setTargetFragment(this, 111);
        meetingFunctionDepList.setStyle((DialogFragment.STYLE_NORMAL), R.style.MyTheme);
        meetingFunctionDepList.show(getFragmentManager(), "Function");

    }


    @Override
    public void onclick_chkwp(String title, String BINDING_PROPERTIES, ArrayList<CHKWP_dropDownModel> LIST) {
        CommonSearch_CHKWP_DialogFragment commonSearch_chkwp_dialogFragment = new CommonSearch_CHKWP_DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("BINDING_PROPERTIES", BINDING_PROPERTIES);
        bundle.putSerializable("LIST", LIST);
        // 120 must match the checklist / work permit case in onActivityResult.
        commonSearch_chkwp_dialogFragment.setTargetFragment(this, 120);
        commonSearch_chkwp_dialogFragment.setArguments(bundle);
        commonSearch_chkwp_dialogFragment.setStyle((DialogFragment.STYLE_NORMAL), R.style.MyTheme);
        commonSearch_chkwp_dialogFragment.show(getFragmentManager(), "Vertical");
        
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check which fragment sent the data.
        switch (requestCode) {
            case 105://Incident Location
                ArrayList type1List3 = new ArrayList<>();
                if (data.getSerializableExtra("Object_List") != null) {
                    isSubModuleFilter = true;
                    INCIDENT_LOCATION_DATABINDING = "INCIDENT_LOCATION";
                    RecyclerViewItem viewItem = new RecyclerViewItem(4, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);

                    type1List3.addAll((ArrayList) data.getSerializableExtra("Object_List"));

                    // The label depends on how many locations were picked: one shows its name,
                    // none shows a placeholder, and several show a count such as "3 Selected".
                    // Every branch stores "locationId" as the filter key.
                    if (type1List3.size() == 1) {
                        viewItem.setInspectionText(String.valueOf(data.getSerializableExtra("locationName")));
                        Constants.COMMON_SEARCH_INCIDEDENT = String.valueOf(data.getSerializableExtra("locationName"));
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        // Setting the same adapter again makes the RecyclerView rebind its items,
                        // so the new label text from Constants is shown.
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    } else if (type1List3.size() == 0) {
                        viewItem.setInspectionText("Location list");
                        Constants.COMMON_SEARCH_INCIDEDENT = "Location list";
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    } else {
                        viewItem.setInspectionText(type1List3.size() + " Selected");
                        Constants.COMMON_SEARCH_INCIDEDENT = type1List3.size() + " Selected";
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                }


                break;


            case 111://function
                if (data.getStringExtra("dataKey") != null && data.getStringExtra("dataBinding") != null) {
                    RecyclerViewItem viewItem1 = new RecyclerViewItem(6, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
                    ArrayList<DepartmentModel> type1List2 = new ArrayList<>();
                    type1List2.addAll((ArrayList<DepartmentModel>) data.getSerializableExtra("Object_List"));
                    // The bracket-free form is used as the filter key, e.g. "[4, 9]" becomes "4,
                    // 9". The bracketed form goes into locationSelected so that onCLickLocation
                    // can split it later.
                    String replace = String.valueOf(data.getSerializableExtra("locationId").toString().replace("[", "").replace("]", ""));
                    String locationID = data.getSerializableExtra("locationId").toString();

                    FUNCTION_BINDING = data.getStringExtra("dataBinding");
                    if (type1List2.size() == 1) {
                        viewItem1.setInspectionText(type1List2.get(0).getDepartmentName());
                        Constants.COMMON_SEARCH_FUNCTION = type1List2.get(0).getDepartmentName();
                        FUNCTION_DATAKEYBINDING = replace;
                        locationSelected = locationID;
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);


                    } else if (type1List2.size() > 1) {
                        viewItem1.setInspectionText(type1List2.size() + " Selected");
                        Constants.COMMON_SEARCH_FUNCTION = type1List2.size() + " Selected";
                        FUNCTION_DATAKEYBINDING = replace;
                        locationSelected = locationID;
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);


                    } else if (type1List2.isEmpty()) {
                        Constants.COMMON_SEARCH_FUNCTION = "Select Location";
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }


                }
                break;

            case 120://checklist / work permit template
                // The filter is flagged as set even when the result has no "functionname".
                isSubModuleFilter = true;

                if (data.getStringExtra("functionname") != null) {
                    RecyclerViewItem viewItem2 = new RecyclerViewItem(6, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
                    // These checks are separate ifs, but BINDING_PROPERTIES can equal only one of
                    // the three literals, so at most one branch runs. Each branch writes its own
                    // key and binding fields.
                    if (data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_CHECKLIST_TEMPLATE")) {
                        viewItem2.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP = String.valueOf(data.getSerializableExtra("functionname"));
                        CHKWP_CHECKLIST_TEMPLATE_BINDING = data.getStringExtra("BINDING_PROPERTIES");
                        CHKWP_CHECKLIST_TEMPLATE = data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }

                    if (data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_WORKPERMIT_TEMPLATE")) {
                        viewItem2.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP = String.valueOf(data.getSerializableExtra("functionname"));
                        CHKWP_WORKPERMIT_TEMPLATE_DATABINDING = data.getStringExtra("BINDING_PROPERTIES");
                        CHKWP_WORKPERMIT_TEMPLATE = data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }

                    if (data.getStringExtra("BINDING_PROPERTIES").equals("FUNCTION")) {
                        viewItem2.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        // The FUNCTION choice uses COMMON_SEARCH_CHKWP_FUNCTION for its label, so
                        // it does not overwrite the template label in COMMON_SEARCH_CHKWP.
                        Constants.COMMON_SEARCH_CHKWP_FUNCTION = String.valueOf(data.getSerializableExtra("functionname"));
                        BINDING_PROPERTY = data.getStringExtra("BINDING_PROPERTIES");
                        dataKeyValue = data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);

                    }

                }


                break;

        }
    }

    public void addTextListener() {
    }

    @Override
    public void titelEnable() {

    }


    @Override
    public void getdatafromLocation(String INCIDENTLOCATION, String locationName) {
        isSubModuleFilter = true;
        INCIDENT_LOCATION_DATABINDING = "INCIDENT_LOCATION";
        INCIDENT_LOCATION = INCIDENTLOCATION;
        RecyclerViewItem viewItem = new RecyclerViewItem(6, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
        viewItem.setInspectionText(INCIDENT_LOCATION);
        Constants.COMMON_SEARCH_INCIDEDENT = locationName;
        recyclerViewAdapter.notifyDataSetChanged();
        System.out.println("REQUESTEDDATA: " + INCIDENTLOCATION + " LOCATIONID: " + locationName);
    }

    @Override
    public void getProList(ArrayList<ProjectDetail> projectDetails) {
        // Appends and never clears, so repeated calls collect every project list delivered.
        projectListss.addAll(projectDetails);

    }

}
