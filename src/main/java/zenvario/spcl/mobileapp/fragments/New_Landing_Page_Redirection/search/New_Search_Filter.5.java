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
 * Filter dialog with a column of headings on the left. Clicking a heading highlights it and shows
 * only its matching panel on the right. The class also receives the callbacks from the lists, user
 * search, keyword dialog and sub-filters it opens.
 */
public class New_Search_Filter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    LinearLayout lin_start_date, lin_end_date,  lin_project, lin_meeting, lin_region, lin_vertical, lin_doc_prop;
    LinearLayout lin_action_by, lin_raised_by, lin_function;
    RelativeLayout rel_apply_button, rel_project;
    EditText function_search, region_search, vertical_search, project_search;
    private boolean isSubModuleFilter=false;
    ExpandableListView action_expandede_View;
    RecyclerView rec_function, rec_vertical, rec_project;
    RecyclerView rec_region;
    RelativeLayout[] relativeLayout;
    boolean ActionByClick = false;
    List<String> HeadingTiles;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericRegionSearch_ActionAdapter genericRegionSearch_actionAdapter;
    private ArrayList<RegionDetail> listRegionData ;

    private TextView textView_Inspection_Start_Date_Value;
    private TextView textView_Inspection_End_Date_Value;
    private TextView textView_Keyword_select;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar;
    DatePickerDialog.OnDateSetListener inspectionStartDate, inspectionEndDate;

    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private String getSelectedProject = null, getSelectedRegion = null, getSelectedVertical = null;

    private boolean initial_request = false;
    private TextView txt_clear_filter;
    private LinearLayout lin_rightSideFilterDynamic;
    RelativeLayout rel_action_by, rec_raised_by, rel_function, rel_meeting, rel_start_date, rel_end_date, rel_region, rel_vertical, rel_doc_prop;
    private String shade_One, shade_Four;
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    private GenericFunctionSearch_ActionAdapter genericFunctionSearch_actionAdapter;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private ArrayList<Key_Word_Model> model_Keyward;
    private SPCL_DatabaseHandler spcl_databaseHandler;

        /**
         * Wires every heading, the clear and apply actions, the two date fields and the keyword
         * field. Each heading handler follows the same order: set isSubModuleFilter, clear the
         * four search boxes, recolor the headings, switch the panels, then load that panel's data.
         * The views, shade strings and lists used here must already be set up before any click
         * arrives.
         */
        private void onClickItems() {

        rec_raised_by.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Every heading click sets this, and none of the handlers here clears it.
                isSubModuleFilter=true;
                // Clearing all four boxes keeps text typed for one list from being applied to
                // another list when panels switch.
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                // shade_One and shade_Four must hold color strings such as "#RRGGBB" before any
                // heading can be clicked. shade_One marks the active heading and shade_Four the
                // rest.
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

                // When relativeLayout is set, it must have at least HeadingTiles.size() entries,
                // or the loop throws ArrayIndexOutOfBoundsException. The dynamic tiles are not
                // reset when HeadingTiles contains "Document Properties".
                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.VISIBLE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                // Raised By and Action By send the same user-list request with this fragment as
                // listener. This flag is the only thing that tells the two cases apart, so it is
                // set before the request goes out.
                ActionByClick = false;
                GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                // An empty string is passed as the search text, and this fragment receives the
                // result through GetAllDMS_UserList.
                getAllDMSUser.getAllDMSUserList(getContext(), "", New_Search_Filter.this);
                // Only the Raised By and Action By handlers change this view. The other headings
                // leave it as it is.
                action_expandede_View.setVisibility(View.VISIBLE);


            }
        });

        rel_action_by.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                isSubModuleFilter=true;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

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

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_action_by.setVisibility(View.VISIBLE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                // Set to true before the request, as opposed to false in the Raised By handler.
                // The same user list is then handled for Action By.
                ActionByClick = true;
                GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                getAllDMSUser.getAllDMSUserList(getContext(), "", New_Search_Filter.this);
                action_expandede_View.setVisibility(View.VISIBLE);


            }
        });

        rel_function.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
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

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                // listFunctionData must already be set here. A new adapter is built on every
                // click, so the list shows its current contents.
                System.out.println("listFunctionData::::" + listFunctionData.size());
                // The function-list adapter is held in genericRegionListAdapter. The "function"
                // tag and this fragment as both listeners are passed to the adapter.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listFunctionData, New_Search_Filter.this, New_Search_Filter.this, "function", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(genericRegionListAdapter);
            }
        });


        rel_project.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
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

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                //RegionList For getting Project Data Based on Region Data.....
                System.out.println("REGION_ID: " + getSelectedRegion);


                // This empties the list object that the previous project adapter still holds,
                // before projectListss is pointed at a new list from the database.
                projectListss.clear();


                if (getSelectedRegion != null &&
                        getSelectedRegion.length() > 0
                        && !getSelectedRegion.isEmpty()
                        && !getSelectedRegion.equals("[]")
                        && !getSelectedRegion.equals("")
                ) {
                    // getSelectedRegion is kept as a bracketed, comma-separated list, so the first
                    // and last characters are dropped before splitting. For example "[12, 34]"
                    // becomes "12, 34", then {"12", " 34"}, then {"12", "34"} after the trim loop
                    // below.
                    String[] array_getRegion = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                    for (int i = 0; i < array_getRegion.length; i++) {
                        array_getRegion[i] = array_getRegion[i].trim();
                    }
                    if (array_getRegion.length > 0) {
                        // Each pass reassigns projectListss, so the list that survives is the one
                        // from the branch taken for the last entry. With more than one entry,
                        // every branch runs the same array query.
                        for (int a = 0; a < array_getRegion.length; a++) {
                            // contains() also matches longer entries that include these digits,
                            // such as "19999999". Only a single entry exactly equal to "9999999"
                            // loads every project; any other mix queries by the whole array.
                            if (array_getRegion[a].contains("9999999")) {
                                if (array_getRegion.length == 1 && array_getRegion[a].equals("9999999")) {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                                } else {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(array_getRegion);
                                }
                                continue;
                            }

                            projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(array_getRegion);
                        }
                    } else {
                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(array_getRegion);
                    }

                    // Flags are cleared before the selection in getSelectedProject is applied.
                    // That way only the currently stored projects show as checked.
                    for (int i = 0; i < projectListss.size(); i++) {
                        projectListss.get(i).setProjectSelected(false);
                    }
                } else {
                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                    for (int i = 0; i < projectListss.size(); i++) {
                        projectListss.get(i).setProjectSelected(false);
                    }
                }

                if (projectListss.size() > 0) {
                    projectListss.get(0).getProjectName().contains("Not Applicable");
                }
                // This is the same list object as projectListss, not a copy, so index i points at
                // the same project in both. That is why the marking loop can read one list and
                // write the other.
                ArrayList<ProjectDetail> listSearchData = projectListss;


                if (getSelectedProject != null) {
                    // Only the stored project ID is trimmed here, not groupIds. So an entry
                    // matches only if it has no space after its comma, e.g. "[5,7]" marks both 5
                    // and 7, while "[5, 7]" marks only 5. The comparison ignores case.
                    String[] groupIds = getSelectedProject.substring(1, getSelectedProject.length() - 1).split(",");
                    if (listSearchData.size() > 0) {
                        for (int i = 0; i < listSearchData.size(); i++) {
                            for (int id = 0; id < groupIds.length; id++) {
                                Log.d("SELECTED", groupIds[id]);
                                if (listSearchData.get(i).getProjectID().trim().equalsIgnoreCase(groupIds[id])) {
                                    projectListss.get(i).setProjectSelected(true);
                                }
                            }
                        }
                    }
                }
                // A fresh adapter is built on every click over the list just loaded, with a method
                // reference to onRecyclerItemClicked for row clicks.
                genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(getContext(), projectListss, New_Search_Filter.this::onRecyclerItemClicked, New_Search_Filter.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
                genericProjectListAdapter.notifyDataSetChanged();


            }
        });


        rel_region.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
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

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.VISIBLE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);

                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                ArrayList<RegionDetail> listSearchData = null;
                // listRegionData must be non-null before the first Region click, or clear()
                // throws.
                listRegionData.clear();

                // A selected vertical narrows the region list to that vertical. Otherwise the full
                // common-search region list is loaded. getSelectedVertical uses the same bracketed
                // format as the region selection.
                if (getSelectedVertical != null &&
                        getSelectedVertical.length() > 0
                        && !getSelectedVertical.isEmpty()
                        && !getSelectedVertical.equals("[]")
                        && !getSelectedVertical.equals("")
                ) {
                    String[] array_getVertical = getSelectedVertical.substring(1, getSelectedVertical.length() - 1).split(",");
                    for (int i = 0; i < array_getVertical.length; i++) {
                        array_getVertical[i] = array_getVertical[i].trim();
                    }

                    if (array_getVertical.length > 0) {
                        for (int a = 0; a < array_getVertical.length; a++) {
                            // Both branches make the same call, so the region list always comes
                            // from the whole vertical array, whatever this check finds.
                            if (array_getVertical[a].contains("9999999")) {
                                if (array_getVertical.length == 1 && array_getVertical[a].equals("9999999")) {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(array_getVertical);
                                } else {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(array_getVertical);
                                }
                                continue;
                            }

                            listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(array_getVertical);
                        }
                    } else {
                        listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(array_getVertical);
                    }
                    // Flags are reset first so that only the regions named in getSelectedRegion
                    // end up marked below. Otherwise flags left over from an earlier load would
                    // show as selected.
                    for (int i = 0; i < listRegionData.size(); i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }
                } else {
                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetailsCommonSearch();
                    for (int i = 0; i < listRegionData.size(); i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }
                }

                // This is the same list as listRegionData, not a copy. Reading one and writing the
                // other at index i touches the same RegionDetail.
                listSearchData = listRegionData;

                // Mark the previously selected regions in the list
                if (getSelectedRegion != null && !getSelectedRegion.equals("[]") && getSelectedRegion.length() > 0) {
                    // Same format as getSelectedProject. Only the region ID from the database is
                    // trimmed, so entries must have no spaces after the commas to match.
                    String[] groupIds = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                    if (listSearchData.size() > 0) {
                        for (int i = 0; i < listSearchData.size(); i++) {
                            for (int id = 0; id < groupIds.length; id++) {
                                Log.d("SELECTED", groupIds[id]);
                                if (listSearchData.get(i).getRegionID().trim().equalsIgnoreCase(groupIds[id])) {
                                    listRegionData.get(i).setRegionSelected(true);
                                }
                            }
                        }
                    }
                }
                // A fresh region adapter is built each time, with the "region" tag and this
                // fragment as both listeners.
                genericRegionSearch_actionAdapter = new GenericRegionSearch_ActionAdapter(getContext(), listRegionData, New_Search_Filter.this, New_Search_Filter.this, "region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionSearch_actionAdapter);

            }
        });

        rel_vertical.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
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
                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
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
                // This empties the region list that the region adapter is built on. The Region
                // handler rebuilds it from getSelectedVertical the next time Region is opened, so
                // vertical changes are picked up there.
                listRegionData.clear();
                // The vertical list uses listVerticalData, which is never rebuilt here. Its
                // selection state carries over between openings.
                genericFunctionSearch_actionAdapter = new GenericFunctionSearch_ActionAdapter(getContext(), listVerticalData, New_Search_Filter.this, New_Search_Filter.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericFunctionSearch_actionAdapter);
            }
        });

        // The date headings only switch panels. Dates are picked through the value fields wired
        // further down.
        rel_start_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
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

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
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
            public void onClick(View arg0) {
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

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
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

        // Unlike the headings above, Meeting does not reset the dynamic relativeLayout tiles.
        // Their colors stay as they were.
        rel_meeting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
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

        // Like Meeting, this handler leaves the relativeLayout tile colors unchanged and loads no
        // data. It only switches the visible panel.
        rel_doc_prop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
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
            public void onClick(View arg0) {
                // Resetting every filter is left to clear_filter.
                clear_filter();
            }
        });
        rel_apply_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // initial_request decides what the apply button does: gotoRequest while it is set,
                // gotoApply otherwise.
                if (initial_request) {
                    gotoRequest();

                } else {
                    gotoApply();

                }
            }


        });
        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date currently held in inspectionStartDateCalendar.
                // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects. The
                // inspectionStartDate listener and the calendar must be set before this field is
                // tapped.
                new DatePickerDialog(getContext(), inspectionStartDate,
                        inspectionStartDateCalendar.get(Calendar.YEAR),
                        inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();


            }
        });
        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on inspectionEndDateCalendar's date. Start and end are held in separate
                // calendars, and nothing here checks their order.
                new DatePickerDialog(getContext(), inspectionEndDate,
                        inspectionEndDateCalendar.get(Calendar.YEAR),
                        inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
        textView_Keyword_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The soft keyboard is hidden first so it does not stay over the keyword dialog.
                Document_Properties_Fragment.hideKeyboard(New_Search_Filter.this);
                Key_Word_Dialog key_word_dialog = new Key_Word_Dialog();
                Bundle bundle = new Bundle();
                // The current keyword list goes to the dialog as a Serializable argument under
                // "Data", along with the flags it reads.
                bundle.putSerializable("Data", model_Keyward);
                bundle.putBoolean("isAdd", true);
                bundle.putBoolean("isRevoke", true);
                bundle.putBoolean("isFrom", true);
                bundle.putBoolean("isFromSearch", false);
                // This fragment is registered as the SelectedKeyword callback before the dialog is
                // shown, so chosen keywords come back here.
                key_word_dialog.onSelectKeyword(New_Search_Filter.this);
                key_word_dialog.setArguments(bundle);
                // The child fragment manager ties the dialog to this fragment's lifecycle. It is
                // shown with an empty tag.
                key_word_dialog.show(getChildFragmentManager(), "");
            }

        });

    }

}
