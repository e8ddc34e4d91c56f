package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.OnFilterRec_View_Clickable;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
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
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Dialog that gathers sub-module search filters from child dialogs and callbacks: location,
 * checklist or work-permit template, function and keywords. Every path that accepts a choice sets
 * isSubModuleFilter to true.
 */
public class Update_SubModule_SearchFilter extends DialogFragment implements OnRecylerViewClickable,
        getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList
        , LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData, OnFilterRec_View_Clickable {

    private boolean isSubModuleFilter;
    private FlowLayout flowLayout;
    private ArrayList<Key_Word_Model> model_Keyward;
    String CHKWP_CHECKLIST_TEMPLATE, CHKWP_WORKPERMIT_TEMPLATE, CHKWP_CHECKLIST_TEMPLATE_BINDING
            , CHKWP_WORKPERMIT_TEMPLATE_DATABINDING, INCIDENT_LOCATION_DATABINDING;
    private String BINDING_PROPERTY;
    private RecyclerViewAdapter recyclerViewAdapter;
    private RecyclerView rv_risidedynamic;
    String selectedRadioButton;
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();

    @Override
    public void titelEnable() {

    }

    @Override
    public void onclick() {
        // The static flag stops a second location dialog from stacking on top of one that is
        // already open. It is shared through Constants, so any screen reading it sees the same
        // state.
        if (Constants.IS_LOCATION_OPEN == false) {
            Constants.IS_LOCATION_OPEN = true;

            String pid = "";
            if (getSelectedProject != null)
                if (!getSelectedProject.equals("")) {
                    // Strips every square bracket from the stored project id. For example, "[12,
                    // 15]" becomes "12, 15".
                    pid = getSelectedProject.replace("[", "")
                            .replace("]", "");
                }
            List_Incident_Location location_incidentlist = new List_Incident_Location(getContext(), this);
            Bundle bundle = new Bundle();
            bundle.putString("projectID", pid);
            bundle.putBoolean("selecteLocationfalg", true);
            bundle.putString("title", "Location List");
            bundle.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);


            bundle.putBoolean("doShowCheckbox", true);
            bundle.putBoolean("isComSearch", true);

            // Request code 105 routes this dialog's result to the location branch of
            // onActivityResult.
            location_incidentlist.setTargetFragment(this, 105);
            location_incidentlist.setArguments(bundle);
            location_incidentlist.setStyle(STYLE_NORMAL, R.style.MyTheme);
            location_incidentlist.show(getFragmentManager(), "Vertical");
        }
    }

    @Override
    public void onclick_chkwp(String title, String bindingProp, ArrayList<CHKWP_dropDownModel> list) {
        CommonSearch_CHKWP_DialogFragment commonSearch_chkwp_dialogFragment = new CommonSearch_CHKWP_DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("BINDING_PROPERTIES", bindingProp);
        bundle.putSerializable("LIST", list);
        // Request code 120 routes this dialog's result to the template/function branch of
        // onActivityResult.
        commonSearch_chkwp_dialogFragment.setTargetFragment(this, 120);

        commonSearch_chkwp_dialogFragment.setArguments(bundle);
        commonSearch_chkwp_dialogFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
        commonSearch_chkwp_dialogFragment.show(getFragmentManager(), "Vertical");
    }

    String DataBinding = "";
    private String getSelectedProject = null;
    private String INCIDENT_LOCATION = null;
    String checkboxSelectedDataBinding = "";
    ArrayList<String> selectedItem = new ArrayList<>();
    String radioSelectDataBinding = "";
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();
    String DataKey = "";

    public void addTextListener() {

    }

    @Override
    public void onCLickLocation(String url, String name, boolean isComing) {

    }

    String dataKeyValue = "";

    @Override
    public void onleftSideOnClick(int Position, int secPosition, String dataKey, String dataKeyValue,
                                  String functionname, String functionKey, String vendordataBinding,
                                  int itemPosition, boolean itemCheck, String dataValue, String data_Binding,
                                  ArrayList<String> hashmap, String selectedRadioButtonTitle,
                                  String CheckListDataBinding, String RadioButtonDataBinding, String spinnerDataBinding) {
        DataBinding = data_Binding;
        // Here dataKeyValue is the parameter, which shadows the field of the same name. The field
        // is set only by the FUNCTION result of request 120.
        DataKey = dataKeyValue;
        checkboxSelectedDataBinding = CheckListDataBinding;
        radioSelectDataBinding = RadioButtonDataBinding;
        selectedItem = hashmap;
        selectedRadioButton = selectedRadioButtonTitle;
        DataBindingAndValue dataBindingAndValue = new DataBindingAndValue();
        dataBindingAndValue.setDataBinding(data_Binding);
        dataBindingAndValue.setValues(dataKeyValue);
        dataBindingAndValue.setControlType(spinnerDataBinding);
        // Each call appends a new entry, so repeated clicks on the same control add another entry
        // rather than replacing the earlier one.
        dataBindingAndValueArrayList.add(dataBindingAndValue);

        for (int i = 0; i < dataBindingAndValueArrayList.size(); i++) {
            System.out.println("DATABINDING: " + dataBindingAndValueArrayList.get(i)
                    .getControlType() + "DATABINDING " + dataBindingAndValueArrayList.get(i).getDataBinding());
        }

        isSubModuleFilter = true;
        System.out.println("ADAPTER_CLICK: CheckBox DATA_BINDING: " + data_Binding + " Selected Data: " + hashmap +
                " RadioSelection " + selectedRadioButton + " RadioButtonDataBinding " + radioSelectDataBinding);

    }

    @Override
    public void keyWordList(ArrayList<Key_Word_Model> key_word_list) {
        // Keyword chips are rebuilt from the full list on each call, so the layout matches the
        // latest selection instead of accumulating chips.
        flowLayout.removeAllViews();
        for (int i = 0; i < key_word_list.size(); i++) {
            setTag(key_word_list.get(i).getKey_Title(), key_word_list.get(i).isCustome());
        }
        model_Keyward.clear();
        model_Keyward.addAll(key_word_list);
    }

    private String DMS_CUSTOM_KEYWORDS = null, DMS_MASTER_KEYWORDS = null;

    // Joins the selected keyword titles with "|" into two groups by their custom flag.
    private void setKeywords() {
        String CustomeKeywords = null;
        String MasterKeywords = null;

        for (int i = 0; i < model_Keyward.size(); i++) {
            if (model_Keyward.get(i).isCustome()) {
                if (TextUtils.isEmpty(MasterKeywords)) {
                    MasterKeywords = model_Keyward.get(i).getKey_Title();
                } else {
                    MasterKeywords = MasterKeywords + "|" + model_Keyward.get(i).getKey_Title();
                }
            } else {
                if (TextUtils.isEmpty(CustomeKeywords)) {
                    CustomeKeywords = model_Keyward.get(i).getKey_Title();
                } else {
                    CustomeKeywords = CustomeKeywords + "|" + model_Keyward.get(i).getKey_Title();
                }
            }
        }
        // A group with no keywords leaves its field null. Two titles "A" and "B" with the same
        // flag give "A|B".
        DMS_CUSTOM_KEYWORDS = CustomeKeywords;
        DMS_MASTER_KEYWORDS = MasterKeywords;
    }

    @Override
    public void onFilterRecClick() {

    }

    // 105: result of the location list dialog, 120: result of the CHKWP dropdown dialog.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 105) {
            if (data.getSerializableExtra("Object_List") != null) {
                isSubModuleFilter = true;
                INCIDENT_LOCATION_DATABINDING = "INCIDENT_LOCATION";
                RecyclerViewItem rv = new RecyclerViewItem(4, "", "",
                        false, 0, "", "", "", "", "",
                        "", "", "", 0, 0, null);

                ArrayList list = new ArrayList<>();
                list.addAll((ArrayList) data.getSerializableExtra( "Object_List"));
                // The label depends on how many locations were picked. One shows the location
                // name, none shows "Location list", and three would show "3 Selected".
                if (list.size() == 1) {
                    rv.setInspectionText(String.valueOf(data.getSerializableExtra("locationName")));
                    Constants.COMMON_SEARCH_INCIDEDENT = String.valueOf(data.getSerializableExtra("locationName"));
                    INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                    // Setting the adapter again makes every row rebind, which refreshes what the
                    // list shows.
                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                } else if (list.size() == 0) {
                    rv.setInspectionText("Location list");
                    Constants.COMMON_SEARCH_INCIDEDENT = "Location list";
                    INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                } else {
                    rv.setInspectionText(list.size() + " Selected");
                    Constants.COMMON_SEARCH_INCIDEDENT = list.size() + " Selected";
                    INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                }

            }
        } else if (requestCode == 120) {
            isSubModuleFilter = true;
            // BINDING_PROPERTIES must be present whenever functionname is, because it is
            // dereferenced without a null check.
            if (data.getStringExtra("functionname") != null) {
                RecyclerViewItem recyclerViewItem = new RecyclerViewItem(6, "", "",
                        false, 0, "", "", "", "", "",
                        "", "", "", 0, 0, null);
                // The three binding checks are independent ifs. A single result updates at most
                // one group, since the values are distinct.
                if (data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_CHECKLIST_TEMPLATE")) {
                    recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                    Constants.COMMON_SEARCH_CHKWP = String.valueOf(data.getSerializableExtra("functionname"));
                    CHKWP_CHECKLIST_TEMPLATE_BINDING = data.getStringExtra("BINDING_PROPERTIES");
                    CHKWP_CHECKLIST_TEMPLATE = data.getStringExtra("functionKey");
                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                }
                if (data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_WORKPERMIT_TEMPLATE")) {
                    recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                    Constants.COMMON_SEARCH_CHKWP = String.valueOf(data.getSerializableExtra("functionname"));
                    CHKWP_WORKPERMIT_TEMPLATE_DATABINDING = data.getStringExtra("BINDING_PROPERTIES");
                    CHKWP_WORKPERMIT_TEMPLATE = data.getStringExtra("functionKey");
                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                }
                // FUNCTION results store the key in the dataKeyValue field and the name in
                // COMMON_SEARCH_CHKWP_FUNCTION. They do not touch the template bindings.
                if (data.getStringExtra("BINDING_PROPERTIES").equals("FUNCTION")) {
                    recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                    Constants.COMMON_SEARCH_CHKWP_FUNCTION = String.valueOf(data.getSerializableExtra("functionname"));
                    BINDING_PROPERTY = data.getStringExtra("BINDING_PROPERTIES");
                    dataKeyValue = data.getStringExtra("functionKey");
                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                }
            }
        }
    }


    @Override
    public void getdatafromLocation(String requestedLocationId, String location) {
        // Single-location callback: stores the id for the filter and the display name in the
        // shared search text, then refreshes the rows.
        isSubModuleFilter = true;
        INCIDENT_LOCATION_DATABINDING = "INCIDENT_LOCATION";
        INCIDENT_LOCATION = requestedLocationId;
        RecyclerViewItem rv = new RecyclerViewItem(6, "", "",
                false, 0, "", "", "", "",
                "", "", "", "", 0,
                0, null);
        rv.setInspectionText(INCIDENT_LOCATION);
        Constants.COMMON_SEARCH_INCIDEDENT = location;
        recyclerViewAdapter.notifyDataSetChanged();
        String requestedLocation = requestedLocationId;
        String locationName = location;
        System.out.println("REQUESTEDDATA: " + requestedLocation + " LOCATIONID: " + locationName);
    }

    @Override
    public void getProList(ArrayList<ProjectDetail> prolist) {
        // Appends without clearing first, so each call adds to any projects already held.
        projectListss.addAll(prolist);
    }
}
