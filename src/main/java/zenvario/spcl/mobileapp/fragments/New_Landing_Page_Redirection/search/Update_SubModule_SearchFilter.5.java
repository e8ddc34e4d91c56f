package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.adapter.GenericFunctionSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.adapter.Status_Adapter;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.OnFilterRec_View_Clickable;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Tab_Module_List;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.dms.create.Document_Properties_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Dialog;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Filter dialog with a left column of tabs, each of which reveals one right-side panel. Selections
 * arrive through the many listener interfaces it implements.
 */
public class Update_SubModule_SearchFilter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData, OnFilterRec_View_Clickable {


    /**
     * Set to true by every tab click. The clear and apply buttons leave it unchanged.
     */
    private  boolean isSubModuleFilter ;

    LinearLayout lin_stat_digest,lin_action_by, lin_doc_prop,lin_meeting,lin_start_date, lin_end_date, lin_function, lin_project, lin_vertical, lin_region, lin_raised_by;
    RelativeLayout   rel_start_date, rel_end_date, rel_action_by, rec_raised_by, rel_function, rel_project, rel_vertical, rel_region, rel_meeting,rel_status,rel_doc_prop;
    RelativeLayout  rel_apply_button;
    private TextView txt_clear_filter;
    RecyclerView  rec_function, rec_project,  rec_vertical, rec_region;
    ExpandableListView action_expandede_View;
    /**
     * One tile per HeadingTiles entry, indexed in the same order.
     */
    RelativeLayout[]relativeLayout;
    EditText function_search, region_search, vertical_search, project_search;
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    boolean ActionByClick=false;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<RegionDetail> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private String shade_One, shade_Four;
    List<String> HeadingTiles;

    private LinearLayout lin_rightSideFilterDynamic;
    private GenericRegionSearch_ActionAdapter genericRegionSearch_actionAdapter;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private GenericFunctionSearch_ActionAdapter genericFunctionSearch_actionAdapter;

    private  boolean initial_request=false;
    private RecyclerView.LayoutManager mLayoutManager;

    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar;
    private ArrayList<Key_Word_Model>model_Keyward;
    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value, textView_Keyword_select;
    /**
     * Each selection is a bracketed, comma-separated id list such as "[12,15]", or null before
     * anything is chosen. Fields default to null, so all three start null.
     */
    private String getSelectedRegion,getSelectedVertical,getSelectedProject=null;
   RecyclerView rv_stat_digest;
    ArrayList<Tab_Module_List> statusDigest_List=new ArrayList<>();

    /**
     * Wires every tab, button and field. All views, both Calendars, the shades, HeadingTiles and
     * the data lists must be set before this runs, because the handlers dereference them without
     * null checks. Each tab follows one pattern: flag the submodule filter, clear the search
     * boxes, highlight itself, show its own panel and hide the rest.
     */
    private void onClickItems(){
        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubModuleFilter=true;
                // Every tab switch empties all four search boxes, so text typed to filter one list
                // does not carry over to the next.
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();


                // Color.parseColor throws on null or unparseable text, so shade_One and shade_Four
                // must hold colour strings such as "#RRGGBB" before any tab is clicked. The
                // clicked tab gets shade_One and every other fixed tab gets shade_Four.
                rel_action_by.setBackgroundColor(Color.parseColor(shade_One));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                lin_action_by.setVisibility(View.VISIBLE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                // One dynamic tile exists for each HeadingTiles entry, so relativeLayout must have
                // at least HeadingTiles.size() elements. HeadingTiles must be non-null whenever
                // relativeLayout is. The reset is skipped when the headings include "Meeting" or
                // "Document Properties".
                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                }
            }
                // The only difference between the action-by and raised-by tabs is this flag. Both
                // request the same user list with the same arguments, so the result handler must
                // read ActionByClick to know which panel the users belong to.
                ActionByClick=true;
                // The request is asynchronous with this fragment as listener. The expandable list
                // is shown immediately and fills when the callback arrives.
                new GetAllDMSUser().getAllDMSUserList(getContext(),"",Update_SubModule_SearchFilter.this);
                action_expandede_View.setVisibility(View.VISIBLE);
            }
        });
        rec_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubModuleFilter=true;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();


                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.VISIBLE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                }
            }
                // False marks the list as raised-by. Keep this in step with the true value set by
                // the action-by tab.
                ActionByClick=false;
                new GetAllDMSUser().getAllDMSUserList(getContext(),"",Update_SubModule_SearchFilter.this);
                action_expandede_View.setVisibility(View.VISIBLE);
            }
        });

        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubModuleFilter=true;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();


                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                }
            }

                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);



                System.out.println("listFunctionData::::"+listFunctionData.size());

                // listFunctionData must be non-null here, since its size is read before the
                // adapter is built. This adapter is stored in genericRegionListAdapter, not in a
                // function-specific field.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listFunctionData, Update_SubModule_SearchFilter.this,Update_SubModule_SearchFilter.this, "function", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(genericRegionListAdapter);
            }
        });

        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubModuleFilter=true;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();


                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                }
            }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);



                System.out.println("REGION_ID: "+getSelectedRegion);
                // Emptied and then replaced by whichever query below applies, so the old contents
                // never survive a project-tab click.
                projectListss.clear();

                // selected region ids come as a bracketed, comma-separated list
                if (getSelectedRegion!=null &&getSelectedRegion.length()>0&& !getSelectedRegion.isEmpty()&&!getSelectedRegion.equals("[]")&& !getSelectedRegion.equals("")){
                    // Strips the first and last character, so the value must be a bracketed list.
                    // For example, "[12, 15]" becomes "12, 15", which splits to "12" and " 15" and
                    // is trimmed to "12" and "15". The length checks above keep an empty string
                    // away from this substring call.
                    String tempArray[]=getSelectedRegion.substring(1,getSelectedRegion.length()-1).split(",");
                    for (int i =0;i<tempArray.length;i++){
                        tempArray[i]=tempArray[i].trim();
                    }

                    // String.split always returns at least one element, so this test holds
                    // whenever the branch above is entered.
                    if (tempArray.length>0){
                        for (int i =0;i<tempArray.length;i++){
                            // Only the exact single-entry list ["9999999"] loads every project.
                            // Any other list, even one that contains 9999999, goes to the array
                            // lookup. Each pass reassigns projectListss from the same tempArray,
                            // so the result depends only on that one case.
                            if (tempArray[i].contains("9999999")){
                                if (tempArray.length==1&& tempArray[i].equals("9999999")){
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                                }
                                else {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(tempArray);
                                }
                            }
                            else {
                                projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(tempArray);
                            }
                        }
                    }
                    else {
                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(tempArray);
                    }
                    // Clear every flag first so that only ids still present in getSelectedProject
                    // come out ticked below.
                    for (int i=0;i<projectListss.size();i++) {
                        projectListss.get(i).setProjectSelected(false);
                    }
                }else{
                    // With no region chosen, or with "[]", all projects are listed.
                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                    for (int i=0;i<projectListss.size();i++) {
                        projectListss.get(i).setProjectSelected(false);
                    }
                }


                if (projectListss.size() > 0 && projectListss.get(0).getProjectName().contains("Not Applicable")) {
                }
                // Alias, not a copy: projectList and projectListss are the same list, so index i
                // in both refers to the same ProjectDetail.
                ArrayList<ProjectDetail> projectList = projectListss;
                if (getSelectedProject!=null){
                    // Project ids here are compared untrimmed. With "[12, 15]", the second entry
                    // is " 15" and never matches "15", so ids must be joined without spaces to be
                    // marked. "[]" yields the single entry "", which matches no non-empty id.
                    String workFlow_ProjectList = getSelectedProject.substring(1, getSelectedProject.length() - 1);
                    String array[] = workFlow_ProjectList.split(",");
                    if (projectList.size() > 0) {
                        for (int i = 0; i < projectList.size(); i++) {
                            for (int j = 0; j < array.length; j++) {

                                Log.d("SELECTED", array[j]);

                                // The stored id is trimmed and compared case-insensitively. The
                                // marking goes through projectListss, which is the same list.
                                if (projectList.get(i).getProjectID().trim().equalsIgnoreCase(array[j])) {
                                    projectListss.get(i).setProjectSelected(true);
                                }
                            }

                        }

                    }

                }

                        // The adapter is rebuilt on every click so it shows the freshly queried
                        // list with current selection flags.
                        genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(getContext(), projectListss, Update_SubModule_SearchFilter.this::onRecyclerItemClicked, Update_SubModule_SearchFilter.this, "project", true);
                        mLayoutManager = new LinearLayoutManager(getContext());
                        rec_project.setLayoutManager(mLayoutManager);
                        rec_project.setAdapter(genericProjectListAdapter);
                        genericProjectListAdapter.notifyDataSetChanged();

            }
        });
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubModuleFilter=true;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();


                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_One));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                    for (int i =0;i<HeadingTiles.size();i++){
                        relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                    }
                }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.VISIBLE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);



                // listRegionData must already be non-null before the first region click. It is
                // reassigned right after, so this clear only empties the previous list object.
                listRegionData.clear();
                // Regions are narrowed by the selected verticals. With no vertical selected, or
                // "[]", every region comes from the common-search query instead. Every branch
                // inside, including the lone-9999999 case, makes the same array query, so 9999999
                // gets no special handling here.
                if (getSelectedVertical!=null &&getSelectedVertical.length()>0&& !getSelectedVertical.isEmpty()&&!getSelectedVertical.equals("[]")&& !getSelectedVertical.equals("")){
                    // Same bracketed-list rule as the region list in the project tab: "[3, 7]"
                    // gives "3" and "7" after the trim.
                    String tempArray[]=getSelectedVertical.substring(1,getSelectedVertical.length()-1).split(",");
                    for (int i =0;i<tempArray.length;i++){
                        tempArray[i]=tempArray[i].trim();
                    }

                    if (tempArray.length>0){
                        for (int i =0;i<tempArray.length;i++){
                            if (tempArray[i].contains("9999999")){
                                if (tempArray.length==1&& tempArray[i].equals("9999999")){
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(tempArray);
                                }
                                else {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(tempArray);
                                }
                            }
                            else {
                                listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(tempArray);
                            }
                        }
                    }
                    else {
                        listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(tempArray);
                    }
                    for (int i=0;i<listRegionData.size();i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }
                }
                else {
                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetailsCommonSearch();
                    for (int i=0;i<listRegionData.size();i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }
                }

                ArrayList<RegionDetail> projectList = listRegionData;
                // Region ids are also compared untrimmed, so only a list without spaces after
                // commas, such as "[3,7]", marks every chosen region. Empty and "[]" skip marking,
                // so all rows stay unticked.
                if (getSelectedRegion!=null &&!getSelectedRegion.equals("[]")&&getSelectedRegion.length()>0) {


                    // Requires getSelectedRegion to be at least two characters. The checks above
                    // exclude "" and "[]" but not a one-character value.
                    String workFlow_ProjectList = getSelectedRegion.substring(1, getSelectedRegion.length() - 1);
                    String array[] = workFlow_ProjectList.split(",");

                    if (projectList.size() > 0) {
                         for (int i = 0; i < projectList.size(); i++) {
                             for (int j = 0; j < array.length; j++) {

                                 Log.d("SELECTED", array[j]);

                                 // Compares case-insensitively against the trimmed stored id.
                                 // projectList aliases listRegionData, so the flag is set on the
                                 // row being tested.
                                 if (projectList.get(i).getRegionID().trim().equalsIgnoreCase(array[j])) {
                                     listRegionData.get(i).setRegionSelected(true);
                                 }
                             }

                        }

                    }
                }

                // A new adapter and layout manager are built on each click, so the list always
                // reflects the latest vertical and region selections.
                genericRegionSearch_actionAdapter = new GenericRegionSearch_ActionAdapter(getContext(), listRegionData, Update_SubModule_SearchFilter.this,Update_SubModule_SearchFilter.this, "region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionSearch_actionAdapter);
            }
        });


        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubModuleFilter=true;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();


                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_One));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                }
            }
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.VISIBLE);


                // Regions depend on the chosen verticals, so the old region list is emptied here.
                // It is rebuilt from getSelectedVertical the next time the region tab is opened.
                listRegionData.clear();
                // Verticals use the function-search adapter over listVerticalData, told apart by
                // the "vertical" key.
                genericFunctionSearch_actionAdapter = new GenericFunctionSearch_ActionAdapter(getContext(), listVerticalData, Update_SubModule_SearchFilter.this,Update_SubModule_SearchFilter.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericFunctionSearch_actionAdapter);
            }
        });


        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubModuleFilter=true;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();


                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                }
            }
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
            }
        });
        rel_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubModuleFilter=true;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();


                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_One));


                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                }
            }
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.VISIBLE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
            }
        });

        rel_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubModuleFilter=true;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();


                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_One));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
            }
        });
        rel_doc_prop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubModuleFilter=true;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();


                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_One));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
            }
        });

       txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear_filter();



            }
        });

        // The status tab shows the document-properties panel together with the status digest list.
        rel_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubModuleFilter=true;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();


                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_One));
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                lin_action_by.setVisibility(View.GONE);

                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);

                lin_stat_digest.setVisibility(View.VISIBLE);
                // Built on each click over statusDigest_List, with this fragment receiving row
                // clicks.
                Status_Adapter status_adapter = new Status_Adapter(getContext(), statusDigest_List,Update_SubModule_SearchFilter.this);
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
                rv_stat_digest.setLayoutManager(linearLayoutManager);
                rv_stat_digest.setAdapter(status_adapter);
            }
        });

        rel_apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initial_request, false by default, chooses between a first request and applying
                // the current filter.
                if (initial_request){
                    gotoRequest();
                }
                else{
                    gotoApply();
                }


            }
        });

        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the date held in the start Calendar. Calendar.MONTH is 0-based, which
                // is what DatePickerDialog expects, so March is passed as 2 with no adjustment.
                new DatePickerDialog(getContext(), inspectionStartDate, inspectionStartDateCalendar
                        .get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start picker, driven by the end Calendar and its own listener.
                new DatePickerDialog(getContext(), inspectionEndDate, inspectionEndDateCalendar
                        .get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        textView_Keyword_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide the soft keyboard so it does not cover the keyword dialog.
                Document_Properties_Fragment.hideKeyboard(Update_SubModule_SearchFilter.this);
                Key_Word_Dialog key_word_dialog = new Key_Word_Dialog();
                Bundle bundle = new Bundle();
                // Passes the current keyword list so the dialog opens with it. putSerializable
                // needs a Serializable value, which ArrayList is.
                bundle.putSerializable("Data", model_Keyward);
                bundle.putBoolean("isAdd", true);
                bundle.putBoolean("isRevoke", true);
                bundle.putBoolean("isFrom", true);
                bundle.putBoolean("isFromSearch", false);
                // Register the callback before showing so the chosen keywords come back through
                // SelectedKeyword.
                key_word_dialog.onSelectKeyword(Update_SubModule_SearchFilter.this);
                key_word_dialog.setArguments(bundle);
                // The child fragment manager ties the dialog's lifecycle to this fragment.
                key_word_dialog.show(getChildFragmentManager(), "");
            }
        });
    }

}
