package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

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
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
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
 * Dialog that shows one filter row at a time. Clicking a row highlights it with shade_One, resets
 * every other row to shade_Four, shows only that row's panel and rebuilds the list in it. The
 * selection strings held here decide which entries come up marked.
 */
public class Landing_Page_SubModuleFilter extends DialogFragment implements OnRecylerViewClickable, Filter_Data_OnModule_Change, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    List<String> HeadingTiles;
    ExpandableListView action_expandede_View;
    RelativeLayout rel_apply_button,rel_region, rel_function, rec_raised_by,rel_action_by, rel_project,rel_vertical ,rel_start_date, rel_end_date, rel_meeting, rel_doc_prop;
    /**
     * Indexed in step with HeadingTiles, so it must hold at least HeadingTiles.size() entries.
     * Each fixed-row click below reads index 0 up to HeadingTiles.size() - 1.
     */
    RelativeLayout[] relativeLayout;
    /**
     * View
     */
    LinearLayout lin_raised_by, lin_function, lin_region, lin_project, lin_vertical, lin_start_date, lin_end_date, lin_meeting, lin_doc_prop, lin_action_by;
    RecyclerView rec_function, rec_region, rec_project, rec_vertical;
    /**
     * Recycler View Adapter
     */
    private GenericFunctionSearch_ActionAdapter genericFunctionSearch_actionAdapter;
    private GenericRegionSearch_ActionAdapter genericRegionSearch_actionAdapter;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    /**
     * Search Edittext
     */
    EditText function_search, region_search, vertical_search, project_search;
    public ArrayList<ProjectDetail> projectListss;
    /**
     * The three selection strings are read in bracketed, comma-separated form. The first and last
     * characters are cut off and the rest is split on commas, so "[12, 34]" yields "12" and " 34".
     * The value "[]" counts as no selection.
     */
    private String getSelectedVertical;
    private String getSelectedRegion;
    private String getSelectedProject;
    private String shade_One, shade_Four;
    /**
     * Chooses what the apply button runs: gotoRequest() when true, gotoApply() when false.
     */
    private boolean initial_request;
    private boolean isSubModuleFilter;
    private LinearLayout lin_rightSideFilterDynamic;
    /**
     * True after the action-by row is clicked and false after the raised-by row. Both rows send
     * the same user-list request, so this flag is what tells the two apart.
     */
    boolean ActionByClick;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<RegionDetail> listRegionData;
    private ArrayList<Key_Word_Model> model_Keyward;
    // The layout manager that the RecyclerView uses.
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextView txt_clear_filter;
    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value, textView_Keyword_select;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar;
    DatePickerDialog.OnDateSetListener inspectionStartDate;
    DatePickerDialog.OnDateSetListener inspectionEndDate;

    // Wires the click listeners of the filter rows, the date and keyword fields and the buttons.
    private void onClickItems() {
        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row handler sets this flag to true. None of them sets it back.
                isSubModuleFilter = true;
                // The four search boxes are emptied on every row switch, so a newly shown list
                // does not start out filtered by text typed for another row.
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                // shade_One and shade_Four must both be set to valid colour strings before any row
                // is clicked.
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
                // The dynamic tiles are reset only when relativeLayout exists and HeadingTiles has
                // no "Document Properties" entry. Otherwise they keep whatever background they
                // had.
                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                }
                ActionByClick = true;
                GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                // The empty string is passed as the second argument on both the action-by and
                // raised-by paths. This fragment receives the result through GetAllDMS_UserList.
                getAllDMSUser.getAllDMSUserList(getContext(), "", Landing_Page_SubModuleFilter.this);
                action_expandede_View.setVisibility(View.VISIBLE);
            }
        });
        rec_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                }
                // Differs from the action-by handler only in this flag and in which row and panel
                // are shown.
                ActionByClick = false;
                GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                getAllDMSUser.getAllDMSUserList(getContext(), "", Landing_Page_SubModuleFilter.this);
                action_expandede_View.setVisibility(View.VISIBLE);
            }
        });
        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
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
                // listFunctionData must be non-null here. Both size() and the adapter constructor
                // below use it directly.
                System.out.println("listFunctionData::::" + listFunctionData.size());
                // A new adapter and layout manager are built on every click, so the list always
                // starts from the current listFunctionData. The "function" tag and true are passed
                // to the adapter unchanged.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listFunctionData, Landing_Page_SubModuleFilter.this, Landing_Page_SubModuleFilter.this, "function", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(genericRegionListAdapter);
            }
        });

        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                    if (!HeadingTiles.contains("Document Properties"))

                        for (int i = 0; i < HeadingTiles.size(); i++) {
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
                System.out.println("REGION_ID: " + getSelectedRegion);

                // Empties the list object held before the click. The branches below then assign
                // projectListss a new list from the database.
                projectListss.clear();
                // A null, empty or "[]" region selection falls to the else branch, which loads
                // every project.
                if (getSelectedRegion != null && getSelectedRegion.length() > 0 && !getSelectedRegion.isEmpty() && !getSelectedRegion.equals("[]") && !getSelectedRegion.equals("")) {
                    // Needs at least two characters. For "[5, 7]" this gives "5, 7", which splits
                    // into "5" and " 7" and is trimmed to "5" and "7".
                    String substring = getSelectedRegion.substring(1, getSelectedRegion.length() - 1);
                    String[] fields = substring.split(",");
                    for (int i = 0; i < fields.length; i++) {
                        //trim blanks
                        fields[i] = fields[i].trim();
                    }
                    if (fields.length > 0) {
                        // Each pass assigns projectListss again with the same arguments. The net
                        // result is therefore the full project list when the only field is exactly
                        // "9999999", and getAllProjectDetails_withArray(fields) in every other
                        // case. With "[9999999, 4]" the array query is used.
                        for (int i = 0; i < fields.length; i++) {
                            if (fields[i].contains("9999999")) {
                                if (fields.length == 1 && fields[i].equals("9999999")) {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                                } else {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(fields);
                                }
                            } else {
                                projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(fields);
                            }
                        }
                    } else {
                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(fields);
                    }

                    // Clears every selected flag before the saved project selection is applied
                    // below. This way a list loaded from the database never shows stale ticks.
                    for (int i = 0; i < projectListss.size(); i++) {
                        projectListss.get(i).setProjectSelected(false);
                    }

                } else {


                    // With no region chosen, the project list is not narrowed by region.
                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                    for (int i = 0; i < projectListss.size(); i++) {
                        projectListss.get(i).setProjectSelected(false);
                    }
                }

                if (projectListss.size() > 0) {
                    projectListss.get(0).getProjectName().contains("Not Applicable");
                }
                // Both names refer to the same list, so index i means the same element in each.
                // Setting the flag through projectListss changes the element that was just
                // matched.
                ArrayList<ProjectDetail> localProjects = projectListss;
                if (getSelectedProject != null) {
                    String[] fields;
                    // getSelectedProject is not checked for emptiness or "[]" the way the region
                    // string is. It must be at least two characters long to be cut here. These
                    // fields are not trimmed, unlike the region fields above.
                    String local_str = getSelectedProject.substring(1, getSelectedProject.length() - 1);
                    fields = local_str.split(",");
                    if (localProjects.size() > 0) {
                        for (int i = 0; i < localProjects.size(); i++) {
                            for (int j = 0; j < fields.length; j++) {
                                Log.d("SELECTED", fields[j]);
                                // A project counts as selected when its trimmed ID equals a field,
                                // ignoring case. Every project is compared against every field, so
                                // duplicates in the selection just mark the same project again.
                                if (localProjects.get(i).getProjectID().trim().equalsIgnoreCase(fields[j])) {
                                    projectListss.get(i).setProjectSelected(true);
                                }

                            }
                        }
                    }
                }

                // Item clicks reach onRecyclerItemClicked through the method reference. The
                // fragment itself is also passed as the second listener.
                genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(getContext(), projectListss, Landing_Page_SubModuleFilter.this::onRecyclerItemClicked, Landing_Page_SubModuleFilter.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
                genericProjectListAdapter.notifyDataSetChanged();
            }
        });

        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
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
                // Empties the list object held before the click. Each branch below assigns
                // listRegionData a new list from the database.
                listRegionData.clear();

                // The regions offered depend on the selected verticals. With no vertical chosen,
                // including "[]", getAllRegionDetailsCommonSearch() supplies the list instead.
                if (getSelectedVertical != null && getSelectedVertical.length() > 0 && !getSelectedVertical.isEmpty() && !getSelectedVertical.equals("[]") && !getSelectedVertical.equals("")) {

                    // Same cutting as for regions under projects: "[3, 8]" becomes the trimmed
                    // fields "3" and "8".
                    String substring = getSelectedVertical.substring(1, getSelectedVertical.length() - 1);
                    String[] fields = substring.split(",");
                    for (int i = 0; i < fields.length; i++) {
                        //trim blanks
                        fields[i] = fields[i].trim();
                    }

                    if (fields.length > 0) {
                        // Every branch in this loop makes the same
                        // getAllRegionDetails_withArray(fields) call. So any non-empty vertical
                        // selection, including a lone "9999999", ends with that query.
                        for (int i = 0; i < fields.length; i++) {
                            if (fields[i].contains("9999999")) {
                                if (fields.length == 1 && fields[i].equals("9999999")) {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(fields);

                                } else {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(fields);

                                }
                            } else {
                                listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(fields);
                            }
                        }
                    } else {
                        listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(fields);
                    }

                    // Clears all selected flags so that only the saved region selection below
                    // ticks entries.
                    for (int i = 0; i < listRegionData.size(); i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }

                } else {

                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetailsCommonSearch();
                    for (int i = 0; i < listRegionData.size(); i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }
                }
                // Same list as listRegionData, so marking through either name changes the same
                // element.
                ArrayList<RegionDetail> localRegion = listRegionData;

                // Unlike the vertical check above, this one does not compare against the empty
                // string. The length test is what keeps substring from being reached with fewer
                // than one character.
                if (getSelectedRegion != null && !getSelectedRegion.equals("[]") && getSelectedRegion.length() > 0) {
                    String local_str = getSelectedRegion.substring(1, getSelectedRegion.length() - 1);
                    String[] fields = local_str.split(",");
                    if (localRegion.size() > 0) {
                        for (int i = 0; i < localRegion.size(); i++) {
                            for (int j = 0; j < fields.length; j++) {
                                Log.d("SELECTED", fields[j]);
                                // The region ID is trimmed, but the field is not. With "[3, 8]"
                                // the second field is " 8", which would only match an ID that
                                // still equals " 8" after trimming.
                                if (localRegion.get(i).getRegionID().trim().equalsIgnoreCase(fields[j])) {
                                    listRegionData.get(i).setRegionSelected(true);
                                }

                            }
                        }
                    }
                }
                // Rebuilt on every click from the freshly loaded and marked listRegionData.
                genericRegionSearch_actionAdapter = new GenericRegionSearch_ActionAdapter(getContext(), listRegionData, Landing_Page_SubModuleFilter.this, Landing_Page_SubModuleFilter.this, "region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionSearch_actionAdapter);
            }
        });
        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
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
                // Empties the region list while the vertical panel is open. The region list is
                // loaded again the next time the region row is clicked.
                listRegionData.clear();
                // Verticals are shown through the function adapter class, with listVerticalData
                // and the "vertical" tag. listVerticalData is not reloaded here, so it keeps
                // whatever the adapter and callbacks last left in it.
                genericFunctionSearch_actionAdapter = new GenericFunctionSearch_ActionAdapter(getContext(), listVerticalData, Landing_Page_SubModuleFilter.this, Landing_Page_SubModuleFilter.this, "vertical", true);

                mLayoutManager = new LinearLayoutManager(getContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericFunctionSearch_actionAdapter);
            }
        });
        // The date rows only switch panels. Dates are picked through the value fields further
        // down.
        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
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
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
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
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                // The meeting and document-properties rows do not touch the relativeLayout tiles.
                // Any tile highlighted earlier keeps its colour while these panels are shown.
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
            public void onClick(View view) {
                isSubModuleFilter = true;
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
            public void onClick(View view) {
                clear_filter();
            }
        });

        rel_apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initial_request selects which of the two submit paths the apply button takes.
                // The button itself does nothing else.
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
                // Opens at the date currently held in inspectionStartDateCalendar. Calendar.MONTH
                // is zero-based, as DatePickerDialog expects, so it is passed on without
                // adjustment. The chosen date comes back through inspectionStartDate.
                new DatePickerDialog(getContext(), inspectionStartDate, inspectionStartDateCalendar.get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH), inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the start date, but reads inspectionEndDateCalendar and reports to
                // inspectionEndDate. The two pickers are independent, and nothing here keeps the
                // end date after the start date.
                new DatePickerDialog(getContext(), inspectionEndDate, inspectionEndDateCalendar.get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH), inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        textView_Keyword_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard first so it does not cover the keyword dialog.
                Document_Properties_Fragment.hideKeyboard(Landing_Page_SubModuleFilter.this);
                Key_Word_Dialog keyDial = new Key_Word_Dialog();
                Bundle bundle = new Bundle();
                // model_Keyward goes in as a Serializable extra. Every Key_Word_Model in it must
                // be serializable when the bundle is saved.
                bundle.putSerializable("Data", model_Keyward);
                bundle.putBoolean("isAdd", true);
                bundle.putBoolean("isRevoke", true);
                bundle.putBoolean("isFrom", true);
                bundle.putBoolean("isFromSearch", false);
                // Registers this fragment as the SelectedKeyword receiver before the dialog is
                // shown, so a selection made in the dialog comes back here.
                keyDial.onSelectKeyword(Landing_Page_SubModuleFilter.this);
                keyDial.setArguments(bundle);
                // Shown through the child fragment manager, which ties the dialog to this fragment
                // rather than to the hosting activity.
                keyDial.show(getChildFragmentManager(), "");

            }
        });

    }

}
