package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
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
import zenvario.spcl.mobileapp.util.GlobalToast;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Dialog that gathers the sub-module search filters. Child dialogs report back through
 * onActivityResult with request codes 105, 111 and 120. Choices are kept in fields, and their
 * display text goes into Constants.
 */
public class CommonSearch_SubModuleSearchFilter extends DialogFragment implements
        OnRecylerViewClickable,
        getProjectListInterface,
        inSearchIssueDeatilsElements,
        check_update_listner,
        get_click_data,
        GetAllDMS_UserList,
        LeftSideOnClickListner,
        SelectedKeyword,
        SubFilterLocation_onClick,
        Commonsearch_LeftSideFilterData {

    private RecyclerView rv_risidedynamic;
    private RecyclerViewAdapter recyclerViewAdapter;
     private SPCL_DatabaseHandler spcl_databaseHandler;
     private String getSelectedProject=null;
     String CHKWP_CHECKLIST_TEMPLATE_BINDING;
     String CHKWP_CHECKLIST_TEMPLATE;
     String CHKWP_WORKPERMIT_TEMPLATE;
     String CHKWP_WORKPERMIT_TEMPLATE_DATABINDING;
    private String BINDING_PROPERTY;
    String selectedRadioButton;
    String radioSelectDataBinding = "";
    String checkboxSelectedDataBinding = "";
    ArrayList<String> selectedItem=new ArrayList<>();
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList=new ArrayList<>();
    private boolean isSubModuleFilter;
    String DataBinding="";
    String DataKey="";
    String dataKeyValue = "";
    private ArrayList<Key_Word_Model> model_Keyward;
     private FlowLayout flowLayout;
     private String DMS_CUSTOM_KEYWORDS=null;
     private String DMS_MASTER_KEYWORDS=null;
    private String INCIDENT_LOCATION=null;
    String INCIDENT_LOCATION_DATABINDING;
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    private String locationSelected;
    private String FUNCTION_DATAKEYBINDING;

    /**
     * Every call appends a new DataBindingAndValue, so clicking the same binding twice leaves two
     * entries. Nothing here removes earlier ones. selectedItem takes the caller's list by
     * reference.
     */
    @Override
    public void onleftSideOnClick(int cbpos,int iv ,String s, String key, String hint, String edt, String TAG, int cont, boolean editenable, String resposTag, String binding,
                                  ArrayList<String> selectedItem,
                                  String selectedRadioButton, String checkboxSelectedDataBinding, String radioSelectDataBinding, String controlType) {
        this.DataBinding=binding;
        this.DataKey=key;

        this.checkboxSelectedDataBinding=checkboxSelectedDataBinding;
        this.radioSelectDataBinding=radioSelectDataBinding;
        this.selectedItem=selectedItem;
        this.selectedRadioButton=selectedRadioButton;
        DataBindingAndValue d=new DataBindingAndValue();
        d.setDataBinding(binding);
        d.setValues(key);
        d.setControlType(controlType);
        dataBindingAndValueArrayList.add(d);
        for (int i=0;i<dataBindingAndValueArrayList.size();i++){
            System.out.println("DATABINDING: "+dataBindingAndValueArrayList.get(i).getControlType()+"DATABINDING "+dataBindingAndValueArrayList.get(i).getDataBinding());
        }
        isSubModuleFilter=true;
        System.out.println("ADAPTER_CLICK: "+"CheckBox"+" DATA_BINDING: "+binding +" Selected Data: "+selectedItem+" RadioSelection "+this.selectedRadioButton+" RadioButtonDataBinding "+this.radioSelectDataBinding);
    }

    @Override
    public void keyWordList(ArrayList<Key_Word_Model> list) {
        // Clears the chips before adding them back, so the layout shows only the new list. list
        // must not be model_Keyward itself, or clear() empties both before addAll runs.
        flowLayout.removeAllViews();
        for (int i=0;i<list.size();i++){
            setTag(list.get(i).getKey_Title(), list.get(i).isCustome());
        }
        model_Keyward.clear();
        model_Keyward.addAll(list);
    }

    /**
     * Joins keyword titles with "|", keeping custom and non-custom titles apart. For example,
     * custom titles "A" and "B" give "A|B". A group with no titles stays null.
     */
    private void setKeywords() {
        String stringOfCustome=null;
        String stringOfMAS=null;
        for (int i=0;i<this.model_Keyward.size();i++){
            if(model_Keyward.get(i).isCustome()){
                // TextUtils.isEmpty treats null and "" alike, so the first title gets no leading
                // "|". If the first title is "", the next title replaces it with no separator.
                if(TextUtils.isEmpty(stringOfCustome)){
                    stringOfCustome= model_Keyward.get(i).getKey_Title();
                }else {
                    stringOfCustome=stringOfCustome+"|"+model_Keyward.get(i).getKey_Title();
                }
            }else {
                if(TextUtils.isEmpty(stringOfMAS)){
                    stringOfMAS= model_Keyward.get(i).getKey_Title();
                }else {
                    stringOfMAS=stringOfMAS+"|"+model_Keyward.get(i).getKey_Title();
                }
            }
        }
        DMS_CUSTOM_KEYWORDS=stringOfMAS;
        DMS_MASTER_KEYWORDS=stringOfCustome;

    }

    @Override
    public void onclick() {
        // No location dialog opens while Constants.IS_LOCATION_OPEN is true.
        if(!Constants.IS_LOCATION_OPEN){
            String projectid="";
            // The selected project is stored as a bracketed list, so the brackets are removed for
            // the dialog. For example, "[12,15]" becomes "12,15".
            if(getSelectedProject!=null && !getSelectedProject.equals("")){
                projectid=    this.getSelectedProject.replace("[","").replace("]","");
            }
            // "[]" counts as no project, so the toast is shown instead of the dialog.
            if(getSelectedProject!=null && getSelectedProject.length()>0 && !getSelectedProject.isEmpty() && !getSelectedProject.equals("[]")&&!getSelectedProject.equals("")){
                List_Incident_Location dialog = new List_Incident_Location(getContext(), this);
                Bundle bundle = new Bundle();
                bundle.putString("projectID",projectid);
                bundle.putBoolean("selecteLocationfalg",true);
                bundle.putString("title","Location List");
                bundle.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);
                bundle.putBoolean("doShowCheckbox",true);
                bundle.putBoolean("isComSearch",true);
                // Request code 105 sends the chosen locations to the 105 branch of
                // onActivityResult.
                dialog.setTargetFragment(this, 105);
                dialog.setArguments(bundle);
                dialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                dialog.show(getFragmentManager(), "Vertical");
            }else {
                GlobalToast gt= new GlobalToast();
                gt.showToastMessage(this.getContext(),"Select Project");
            }
        }
    }
    private String FUNCTION_BINDING;
    @Override
    public void onCLickLocation(String title,String BINDING_FUNCTION,boolean isLocation) {
        ArrayList<DepartmentModel> temp_function_list=new ArrayList<>();
        temp_function_list=(ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();
        if(locationSelected!=null&&!locationSelected.equals("")){
        // Brackets are removed and IDs are trimmed before comparing. For example, "[3, 7]" marks
        // departments "3" and "7".
        String []locationSelectedFunction=locationSelected.replace("[","").replace("]","").split(",");
        for(int  i=0;i<locationSelectedFunction.length;i++){
            for(int  j=0;j< temp_function_list.size();j++){
                System.out.println(" FUNCTION: "+temp_function_list.get(j).getDepartmentID()+","+locationSelectedFunction[i]);
                if( temp_function_list.get(j).getDepartmentID().trim().equals(locationSelectedFunction[i].trim())){
                    temp_function_list.get(j).setDepartmentSelected(true);
                }
            }
        }
        }
        CommonSearchMeetingFunctionDepList commonSearchMeetingFunctionDepList = new CommonSearchMeetingFunctionDepList();
        Bundle bundle = new Bundle();
        bundle.putBoolean("doShowCheckbox",true);
        bundle.putString("dataBinding",title);
        bundle.putString("dataKey",BINDING_FUNCTION);
        bundle.putSerializable("FunctionList",temp_function_list);
        commonSearchMeetingFunctionDepList.setArguments(bundle);
        // Request code 111 sends the chosen functions to the 111 branch of onActivityResult.
        commonSearchMeetingFunctionDepList.setTargetFragment(this,111);
        commonSearchMeetingFunctionDepList.setStyle(STYLE_NORMAL, R.style.MyTheme);
        commonSearchMeetingFunctionDepList.show(getFragmentManager(), "Function");
    }

    @Override
    public void onclick_chkwp(String TITLE, String BINDING_PROPERTIES,ArrayList<CHKWP_dropDownModel> chkwp_dropDownModelArrayList) {
        CommonSearch_CHKWP_DialogFragment commonSearch_chkwp_dialogFragment = new CommonSearch_CHKWP_DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",TITLE);
        bundle.putString("BINDING_PROPERTIES",BINDING_PROPERTIES);
        bundle.putSerializable("LIST",chkwp_dropDownModelArrayList);
        // Request code 120 sends the chosen template or function to the 120 branch of
        // onActivityResult.
        commonSearch_chkwp_dialogFragment.setTargetFragment(this,120);
        commonSearch_chkwp_dialogFragment.setArguments(bundle);
        commonSearch_chkwp_dialogFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
        commonSearch_chkwp_dialogFragment.show(getFragmentManager(), "Vertical");
    }

    // 105: incident location list, 111: function list, 120: checklist / work permit template
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chooses what to do by requestCode alone. data is used without a null check in every
        // branch.
        switch (requestCode){
            case 105:
                if(data.getSerializableExtra("Object_List")!=null){
                    isSubModuleFilter=true;
                    INCIDENT_LOCATION_DATABINDING="INCIDENT_LOCATION";
                    RecyclerViewItem recyclerViewItem=new RecyclerViewItem(4,"","",false, 0,"",
                            "","","","","","","",0,0,null);
                    ArrayList list=new ArrayList<>();
                    list.addAll((ArrayList)data.getSerializableExtra("Object_List"));
                    // The label depends on how many locations came back. One shows its
                    // "locationName", none shows "Location list", and three shows "3 Selected".
                    // INCIDENT_LOCATION takes "locationId" in every case. A missing extra becomes
                    // the text "null" through String.valueOf.
                    if(list.size()==1){
                        recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("locationName")));
                        Constants.COMMON_SEARCH_INCIDEDENT= String.valueOf(data.getSerializableExtra("locationName"));
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        // Setting the adapter again makes the list redraw every row it shows.
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    else if(list.size()==0){
                        recyclerViewItem.setInspectionText("Location list");
                        Constants.COMMON_SEARCH_INCIDEDENT= "Location list";
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    else{
                        recyclerViewItem.setInspectionText(list.size()+" Selected");
                        Constants.COMMON_SEARCH_INCIDEDENT= list.size()+" Selected";
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                }
                break;
            case 111:
                if(data.getStringExtra("dataKey")!=null && data.getStringExtra("dataBinding")!=null){
                    RecyclerViewItem recyclerViewItem=new RecyclerViewItem(6,"","",false, 0,"",
                            "","","","","","","",0,0,null);
                    ArrayList<DepartmentModel> list=new ArrayList<>();
                    list.addAll((ArrayList<DepartmentModel>)data.getSerializableExtra("Object_List"));
                    // locationIdString drops the brackets for FUNCTION_DATAKEYBINDING, so "[3, 7]"
                    // becomes "3, 7". locationId keeps them and is read later by onCLickLocation.
                    String locationIdString=String.valueOf(data.getSerializableExtra("locationId").toString().replace("[","").replace("]",""));
                    String locationId=data.getSerializableExtra("locationId").toString();
                    FUNCTION_BINDING=data.getStringExtra("dataBinding");
                    if(list.size()==1){
                        recyclerViewItem.setInspectionText(list.get(0).getDepartmentName());
                        Constants.COMMON_SEARCH_FUNCTION=list.get(0).getDepartmentName();
                        FUNCTION_DATAKEYBINDING=locationIdString;
                        this.locationSelected=locationId;
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    else if(list.size()>1){
                        recyclerViewItem.setInspectionText(list.size()+" Selected");
                        Constants.COMMON_SEARCH_FUNCTION= list.size()+" Selected";
                        FUNCTION_DATAKEYBINDING=locationIdString;
                        this.locationSelected=locationId;
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    else if(list.isEmpty()){
                        Constants.COMMON_SEARCH_FUNCTION= "Select Location";
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                }
                break;
            case 120:
                // Set before the "functionname" check, so a result without it still marks a
                // sub-module filter.
                isSubModuleFilter=true;
                if(data.getStringExtra("functionname")!=null){
                    RecyclerViewItem recyclerViewItem1=new RecyclerViewItem(6,"","",false, 0,"",
                            "","","","","","","",0,0,null);
                    // BINDING_PROPERTIES decides which field pair receives "functionKey". Any
                    // value other than the three names changes no field. Checklist and work permit
                    // both write their label to Constants.COMMON_SEARCH_CHKWP, so the later choice
                    // replaces the earlier label.
                    if(data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_CHECKLIST_TEMPLATE")){
                        recyclerViewItem1.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP= String.valueOf(data.getSerializableExtra("functionname"));
                        CHKWP_CHECKLIST_TEMPLATE_BINDING=data.getStringExtra("BINDING_PROPERTIES");
                        CHKWP_CHECKLIST_TEMPLATE=data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    if(data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_WORKPERMIT_TEMPLATE")){
                        recyclerViewItem1.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP= String.valueOf(data.getSerializableExtra("functionname"));
                        CHKWP_WORKPERMIT_TEMPLATE_DATABINDING=data.getStringExtra("BINDING_PROPERTIES");
                        CHKWP_WORKPERMIT_TEMPLATE=data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    if(data.getStringExtra("BINDING_PROPERTIES").equals("FUNCTION")){
                        recyclerViewItem1.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP_FUNCTION= String.valueOf(data.getSerializableExtra("functionname"));
                        BINDING_PROPERTY=data.getStringExtra("BINDING_PROPERTIES");
                        dataKeyValue=data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                }
                break;

        }
    }

    @Override
    public void getdatafromLocation(String location_ID, String location_NAME) {
        // Single-location path. It stores the ID directly and refreshes the current adapter
        // instead of setting it again.
        isSubModuleFilter=true;
        INCIDENT_LOCATION_DATABINDING="INCIDENT_LOCATION";
        INCIDENT_LOCATION = location_ID;
        RecyclerViewItem recyclerViewItem1=new RecyclerViewItem(6,"","",false, 0,"",
                "","","","","","","",0,0,null);
        recyclerViewItem1.setInspectionText(INCIDENT_LOCATION);
         Constants.COMMON_SEARCH_INCIDEDENT=location_NAME;
        recyclerViewAdapter.notifyDataSetChanged();
        System.out.println("REQUESTEDDATA: "+INCIDENT_LOCATION+" LOCATIONID: "+location_NAME);
    }

    @Override
    public void getProList(ArrayList<ProjectDetail> projectListe) {
        // Adds to the existing list, so repeated calls pile up and duplicates are kept.
        this.projectListss.addAll(projectListe);
     }


    @Override
    public void titelEnable() {

    }

    public void addTextListener() {

    }






}
