package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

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
 * Filter dialog for common search. The left column is a set of tabs. Tapping one highlights it,
 * hides every other right-hand panel, shows its own, and loads its list where it has one.
 */
public class CommonSearch_SubModuleSearchFilter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {



    RecyclerView rec_region, rec_function, rec_project, rec_vertical;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    private GenericRegionSearch_ActionAdapter genericRegionSearch_actionAdapter;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private boolean initial_request = false;
    /**
     * Region and vertical selections are held as bracketed id strings such as "[12, 34]". The
     * handlers below split them apart.
     */
    private String getSelectedRegion, getSelectedVertical;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private GenericFunctionSearch_ActionAdapter genericFunctionSearch_actionAdapter;
    /**
     * Null means no project is preselected. Otherwise the value uses the same bracketed form as
     * the region ids.
     */
    private String getSelectedProject = null;
    private ArrayList<Issue_Search_Model_Project> listVerticalData, listFunctionData;
    private String shade_One;
    private String shade_Four;

    private ArrayList<RegionDetail> listRegionData;
    RelativeLayout rel_action_by, rec_raised_by, rel_function, rel_project, rel_region, rel_vertical, rel_meeting, rel_doc_prop, rel_start_date, rel_end_date, rel_apply_button;
    /**
     * Parallel to HeadingTiles: relativeLayout[i] is the tile for HeadingTiles.get(i).
     */
    RelativeLayout[] relativeLayout;
    LinearLayout lin_action_by, lin_raised_by, lin_function, lin_project, lin_region, lin_vertical, lin_meeting, lin_doc_prop, lin_start_date, lin_end_date;
    private LinearLayout lin_rightSideFilterDynamic;
    private TextView txt_clear_filter;
    EditText function_search, project_search, region_search, vertical_search;
    private boolean isSubModuleFilter;
    ExpandableListView action_expandede_View;
    List<String> HeadingTiles;
    boolean ActionByClick = false;
    private Calendar inspectionStartDateCalendar;
    private Calendar inspectionEndDateCalendar;
    private TextView textView_Inspection_Start_Date_Value;
    private TextView textView_Inspection_End_Date_Value;
    private TextView textView_Keyword_select;
    private ArrayList<Key_Word_Model> model_Keyward;
    DatePickerDialog.OnDateSetListener inspectionStartDate;
    DatePickerDialog.OnDateSetListener inspectionEndDate;


    /**
     * Wires every tab, date, keyword, clear and apply click. All views, both shade strings and the
     * lists read in the handlers must be set before any click arrives.
     */
    private void onClickItems() {
        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every tab handler sets this, so any tab switch marks the dialog as a sub-module
                // filter.
                isSubModuleFilter = true;


                // All four search boxes are emptied on every tab switch, so text typed on one tab
                // does not remain when another opens.
                function_search.getText().clear();

                project_search.getText().clear();

                region_search.getText().clear();

                vertical_search.getText().clear();
                // shade_One marks the tapped tab and shade_Four every other one. Both must hold
                // colour strings that Color.parseColor accepts, or it throws
                // IllegalArgumentException.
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

                // relativeLayout holds one tile per HeadingTiles entry at the same position, so it
                // must be at least as long as HeadingTiles, and HeadingTiles must be non-null
                // whenever relativeLayout is. The reset is skipped when the headings include
                // "Meeting" or "Document Properties".
                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                // ActionByClick is true only after Action By and false after Raised By. The
                // GetAllDMSUser request itself is identical for both tabs.
                ActionByClick = true;
                new GetAllDMSUser().getAllDMSUserList(getContext(), "", CommonSearch_SubModuleSearchFilter.this);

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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                ActionByClick = false;
                new GetAllDMSUser().getAllDMSUserList(getContext(), "", CommonSearch_SubModuleSearchFilter.this);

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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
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
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);


                // listFunctionData must be non-null here. A new adapter and layout manager are
                // built on every click, so the list is rebound from listFunctionData each time.
                System.out.println("listFunctionData::::" + listFunctionData.size());
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listFunctionData, CommonSearch_SubModuleSearchFilter.this, CommonSearch_SubModuleSearchFilter.this, "function", true);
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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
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
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);


                System.out.println("REGION_ID: " + getSelectedRegion);


                projectListss.clear();
                // Null, empty and "[]" all fall through to the unfiltered project list. "[]" must
                // be caught here because stripping its brackets leaves "", and split would still
                // return one empty id.
                if (getSelectedRegion != null && getSelectedRegion.length() > 0 && !getSelectedRegion.isEmpty() && !getSelectedRegion.equals("[]") && !getSelectedRegion.equals("")) {
                    // selected region ids arrive as "[id1, id2, ...]"
                    String[] id_split = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                    // Trimming drops the space left after each comma. For example, "[12, 34]"
                    // becomes "12, 34", splits into "12" and " 34", and ends as "12" and "34".
                    for (int i = 0; i < id_split.length; i++) {
                        id_split[i] = id_split[i].trim();
                    }
                    if (id_split.length > 0) {

                        // Each pass overwrites projectListss, so only the last id decides the
                        // query. All projects load unfiltered only when the list holds exactly one
                        // id equal to "9999999". Any other mix, including "9999999" alongside
                        // other ids, goes through getAllProjectDetails_withArray with every id.
                        for (int i = 0; i < id_split.length; i++) {
                            if (id_split[i].contains("9999999")) {
                                if (id_split.length == 1 && id_split[i].equals("9999999")) {

                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                                } else {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(id_split);

                                }
                            } else {
                                projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(id_split);

                            }
                        }


                    } else {
                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(id_split);

                    }

                    // Every project starts unselected, so only ids found in getSelectedProject end
                    // up ticked below.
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

                // projects is the same list object as projectListss, not a copy, so index i in the
                // loop below addresses the same item in both.
                ArrayList<ProjectDetail> projects = projectListss;


                if (getSelectedProject != null) {
                    // The saved project selection uses the same bracketed form. Its brackets are
                    // stripped the same way before each part is compared with every project ID.
                    String[] parts = getSelectedProject.substring(1, getSelectedProject.length() - 1).split(",");
                    if (projects.size() > 0) {

                        for (int i = 0; i < projects.size(); i++) {
                            for (int j = 0; j < parts.length; j++) {
                                Log.d("SELECTED", parts[j]);

                                // Project IDs are trimmed and compared without regard to case.
                                if (projects.get(i).getProjectID().trim().equalsIgnoreCase(parts[j])) {
                                    projectListss.get(i).setProjectSelected(true);

                                }

                            }


                        }
                    }
                }

                // A fresh adapter is created on every click over the list just rebuilt. This
                // dialog serves as both the item click listener and the data callback.
                genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(getContext(), projectListss, CommonSearch_SubModuleSearchFilter.this::onRecyclerItemClicked, CommonSearch_SubModuleSearchFilter.this, "project", true);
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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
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
                lin_region.setVisibility(View.VISIBLE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);


                // listRegionData must already be non-null here. It is cleared and then replaced
                // with a fresh list from the database.
                listRegionData.clear();
                // With no vertical chosen (null, empty or "[]"), the region list comes from
                // getAllRegionDetailsCommonSearch instead.
                if (getSelectedVertical != null && getSelectedVertical.length() > 0 && !getSelectedVertical.isEmpty() && !getSelectedVertical.equals("[]") && !getSelectedVertical.equals("")) {
                    // This uses the same bracket stripping as the region ids. For example, "[5,
                    // 7]" gives "5" and "7" after the trim below.
                    String[] id_split = getSelectedVertical.substring(1, getSelectedVertical.length() - 1).split(",");
                    for (int i = 0; i < id_split.length; i++) {
                        id_split[i] = id_split[i].trim();
                    }
                    if (id_split.length > 0) {

                        for (int i = 0; i < id_split.length; i++) {
                            // Unlike the project tab, every branch here calls
                            // getAllRegionDetails_withArray with the full id list. A lone
                            // "9999999" vertical id is passed to the query like any other id.
                            if (id_split[i].contains("9999999")) {
                                if (id_split.length == 1 && id_split[i].equals("9999999")) {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(id_split);
                                } else {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(id_split);

                                }
                            } else {
                                listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(id_split);

                            }
                        }

                    } else {
                        listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(id_split);
                    }

                    for (int i = 0; i < listRegionData.size(); i++) {

                        listRegionData.get(i).setRegionSelected(false);
                    }


                } else {
                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetailsCommonSearch();
                    for (int i = 0; i < listRegionData.size(); i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }
                }

                // regions aliases listRegionData, so index i below marks the same object.
                ArrayList<RegionDetail> regions = listRegionData;
                // Selection marks come from getSelectedRegion, even though the list itself was
                // filtered by vertical. A selected region id that is not in this list is simply
                // not marked.
                if (getSelectedRegion != null && !getSelectedRegion.equals("[]") && getSelectedRegion.length() > 0) {
                    String[] parts = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                    if (regions.size() > 0) {
                        for (int i = 0; i < regions.size(); i++) {
                            for (int j = 0; j < parts.length; j++) {
                                Log.d("SELECTED", parts[j]);

                                if (regions.get(i).getRegionID().trim().equalsIgnoreCase(parts[j])) {
                                    listRegionData.get(i).setRegionSelected(true);

                                }

                            }


                        }
                    }

                }

                genericRegionSearch_actionAdapter = new GenericRegionSearch_ActionAdapter(getContext(), listRegionData, CommonSearch_SubModuleSearchFilter.this, CommonSearch_SubModuleSearchFilter.this, "region", true);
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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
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
                // Opening Vertical empties the region list. The Region tab rebuilds it from the
                // database on its next click.
                listRegionData.clear();
                // The vertical list reuses the function adapter type, told apart by the "vertical"
                // tag.
                genericFunctionSearch_actionAdapter = new GenericFunctionSearch_ActionAdapter(getContext(), listVerticalData, CommonSearch_SubModuleSearchFilter.this, CommonSearch_SubModuleSearchFilter.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericFunctionSearch_actionAdapter);

            }
        });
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
                // The date tabs only swap panels. No picker opens until the date value text is
                // tapped.
                rel_start_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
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
                // Meeting and Document Properties leave the relativeLayout tiles untouched, unlike
                // the other tabs.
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
                // initial_request picks gotoRequest over gotoApply. The field starts false, so
                // gotoApply runs unless it has been set.
                if (initial_request) {
                    gotoRequest();
                } else {

                    gotoApply();
                }
            }
        });
        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calendar.MONTH is zero-based and DatePickerDialog expects the same, so it is
                // passed unchanged; March is 2. The picker opens on the date already held in the
                // calendar, and inspectionStartDate receives the choice.
                new DatePickerDialog(getContext(), inspectionStartDate, inspectionStartDateCalendar.get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the start date. The picker opens on inspectionEndDateCalendar and
                // reports to inspectionEndDate.
                new DatePickerDialog(getContext(), inspectionEndDate, inspectionEndDateCalendar.get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        textView_Keyword_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle;
                Key_Word_Dialog key_word_dialog = null;

                // The keyboard is hidden first so it does not stay open over the keyword dialog.
                Document_Properties_Fragment.hideKeyboard(CommonSearch_SubModuleSearchFilter.this);

                key_word_dialog = new Key_Word_Dialog();

                bundle = new Bundle();
                // The current keywords go in under "Data". ArrayList is Serializable, so
                // putSerializable accepts it.
                bundle.putSerializable("Data", model_Keyward);
                bundle.putBoolean("isAdd", true);
                bundle.putBoolean("isRevoke", true);
                bundle.putBoolean("isFrom", true);
                bundle.putBoolean("isFromSearch", false);
                // The selection callback is registered before the dialog is shown, so picks made
                // in it can be reported back here.
                key_word_dialog.onSelectKeyword(CommonSearch_SubModuleSearchFilter.this);
                key_word_dialog.setArguments(bundle);
                // The child fragment manager ties the keyword dialog to this dialog's lifecycle
                // rather than to the activity's.
                key_word_dialog.show(getChildFragmentManager(), "");

            }
        });

    }

}
