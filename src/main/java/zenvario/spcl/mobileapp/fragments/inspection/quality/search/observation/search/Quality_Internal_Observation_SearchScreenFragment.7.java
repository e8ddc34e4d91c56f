package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.adapter.GenericInspectionTypeSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericObservationTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearchAdapter;
import zenvario.spcl.mobileapp.adapter.Generic_Observation_StatusListAdapter;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getActionByUserListBacgroundTask;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.quality.internal_observation.ObservationStatusModel;
import java.util.ArrayList;

/**
 * Dialog that holds the filter choices for searching internal quality observations. The fragment
 * itself implements every adapter and loader callback, so it passes itself as the listener.
 * Selection flags live in the field lists and carry over between openings of a row.
 */
public class Quality_Internal_Observation_SearchScreenFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data, getProjectListInterface, getInspectionListInterface,
        GetAllDMS_UserList, GetActionByUserListInterface, getListConstrcutionActivity {

    public GenericProjectSearchAdapter genericProjectListAdapter;
    /**
     * The lists start empty, never null, at construction. A row opened before its list is filled
     * shows an empty panel instead of throwing.
     */
    private ArrayList<ObservationStatusModel> statusArrayList = new ArrayList<>();
    private ArrayList<QD_CC_ConstructionActivityModel> qd_cc_constructionActivityModelArrayList = new ArrayList<>();
    private ArrayList<ObservationTypeModel> observationTypeArrayList = new ArrayList<>();
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<>();
    private GenericRegionSearchAdapter genericRegionListAdapter;
    private GenericObservationTypeListAdapter genericObservationTypeListAdapter;
    private GenericInspectionTypeSearchAdapter genericInspectionTypeListAdapter;
    private Generic_Observation_StatusListAdapter genericObservationStatusListAdapter;
    /**
     * This field holds only the most recently created manager. Each list row replaces it before
     * attaching it to its own RecyclerView.
     */
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Selected assignment filter, e.g.
     * AssignedToMe
     * RaisedByMe
     * EscalatedToMe
     */
    private String AssignmentOption = "AssignedToMe";

    /**
     * The project row reads and updates this list in place. It is public, so code outside this
     * class can fill it before the row is opened. Entries need non-null project IDs.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();

    /**
     * When true, opening the raised-by or action-by row loads the DMS user list.
     */
    private boolean raisedByCall = true;

    /**
     * These are sub-lists inside the raised-by, action-by and escalated panels. Each one is shown
     * or hidden on every opening of its row, according to AssignmentOption.
     */
    ExpandableListView raised_expandede_View, action_expandede_View, escalated_expandede_View;

    /**
     * Background colours passed to Color.parseColor on every tap: shade_One marks the open row,
     * and shade_Four marks every other row. Both must be set before onClickItems' handlers fire.
     */
    private String shade_One, shade_Four;
    RelativeLayout rel_assignment, rel_inspection_type, rel_observation_type, rel_number, rel_raised_by, rel_project, rel_region, rel_start_date, rel_end_date, rel_Description, rel_action_by,
            rel_escalated_to, rel_status, rel_construction;
    LinearLayout lin_assignment, lin_inspection_type, lin_observation_type, lin_document_no, lin_raised_by, lin_project, lin_region, lin_document_start_date, lin_document_end_date, lin_description, lin_action_by,
            lin_escalated_by, lin_status, lin_Construction_Activity;

    /**
     * False after the raised-by row is opened, and true after the action-by or construction row is
     * opened. The other rows never change it.
     */
    boolean ActionByClick = false;
    RecyclerView rec_project, rec_region, rec_observation_type, rec_inspection_type, rec_status;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Wires up the filter rows: each row highlights itself, shows its own panel,
     * and fills the matching list adapter when needed.
     */
    private void onClickItems() {
        // Every handler repaints all fourteen rows and hides all fourteen panels before showing
        // its own. Afterwards exactly one row carries shade_One and one panel is visible. A new
        // row needs its own line in every handler, or a stale highlight or panel stays on screen.
        // The rel_ rows must already be non-null when this method runs. The panels, lists and
        // shade strings are read only when a row is tapped.
        rel_assignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse and
                // also fails on null. shade_One and shade_Four must therefore hold values in a
                // form like "#RRGGBB" or "#AARRGGBB" before any row is tapped, or the tap ends
                // before the panels switch.
                rel_assignment.setBackgroundColor(Color.parseColor(shade_One));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.VISIBLE);
                lin_Construction_Activity.setVisibility(View.GONE);
            }
        });

        // The region row re-marks selections in the field list, then binds a new adapter and
        // layout manager.
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_One));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.VISIBLE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
                // This is the same list object as regionDetailArrayList, not a copy. The nested
                // loops below therefore compare the list with itself, and every entry meets itself
                // at least once, when j equals i. Opening the row changes only flags already in
                // the field list. Nothing is merged in from another source.
                ArrayList<RegionDetail> tempProjectDetailArrayList = regionDetailArrayList;

                Log.d("msg==", "tempProjectDetailArrayList.size()=1=" + tempProjectDetailArrayList.size());
                // On an empty region list the loops are skipped, and the panel shows an empty
                // adapter.
                if (tempProjectDetailArrayList.size() > 0) {
                    for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {

                        Log.d("msg==", "tp_pro_id==" + tempProjectDetailArrayList.get(i).getRegionID());

                        // Quadratic pass on the UI thread. With 50 regions it makes 2,500 ID
                        // comparisons on every tap of the row. getRegionID must be non-null on
                        // each entry, because equalsIgnoreCase is called on it. IDs that differ
                        // only in case, such as "r7" and "R7", count as the same region.
                        for (int j = 0; j < regionDetailArrayList.size(); j++) {
                            if (tempProjectDetailArrayList.get(i).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(j).getRegionID())) {
                                if (regionDetailArrayList.get(i).isRegionSelected()) {
                                    regionDetailArrayList.get(j).setRegionSelected(true);
                                }
                            }
                        }
                    }
                }
                // The adapter is rebuilt on every tap and given the field list itself, so it sees
                // the flags set by the loop just above. Replacing the adapter rebinds the visible
                // rows from scratch.
                genericRegionListAdapter = new GenericRegionSearchAdapter(getActivity(), regionDetailArrayList, Quality_Internal_Observation_SearchScreenFragment.this::onRecyclerItemClicked, Quality_Internal_Observation_SearchScreenFragment.this, "Region", true);
                // Each RecyclerView needs its own layout manager, because RecyclerView rejects one
                // that is already attached to another view. The shared mLayoutManager field is
                // overwritten with a fresh instance here instead of being reused across lists.
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter);

            }
        });

        rel_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);


                // Raised-by sets this flag to false, and action-by and construction set it to
                // true. Every other row leaves it untouched, so it reflects whichever of those
                // three rows was opened last.
                ActionByClick = false;

                // While raisedByCall is true, every opening of this row requests the DMS user list
                // again, with an empty string and this fragment as the GetAllDMS_UserList
                // callback. ActionByClick is set before the request is made, so it already holds
                // this row's value when any callback follows.
                if (raisedByCall) {
                    GetAllDMSUser userObject = new GetAllDMSUser();
                    userObject.getAllDMSUserList(getContext(), "", Quality_Internal_Observation_SearchScreenFragment.this);
                }
                // The comparison is exact and case-sensitive. Only the value "RaisedByMe" hides
                // the raised-by list. Any other value, including the default "AssignedToMe", shows
                // it.
                if (AssignmentOption.equals("RaisedByMe")) {
                    Log.d("msg", "rel_action_by=1=" + AssignmentOption);
                    raised_expandede_View.setVisibility(View.GONE);
                } else {
                    raised_expandede_View.setVisibility(View.VISIBLE);
                }
            }
        });


        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);

                lin_Construction_Activity.setVisibility(View.GONE);
                ArrayList<ProjectDetail> tempProjectDetailArrayList = projectListss;

                Log.d("msg==", "tempProjectDetailArrayList.size()=1=" + tempProjectDetailArrayList.size());
                // On an empty project list the pass is skipped, and the adapter below is still
                // built over the empty list.
                if (tempProjectDetailArrayList.size() > 0) {
                    for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {

                        Log.d("msg==", "tp_pro_id==" + tempProjectDetailArrayList.get(i).getProjectID());

                        // Both lists are one list, so an entry ends up selected when any entry
                        // sharing its ID, ignoring case, is already selected. Example: entries
                        // "P1" (selected) and "p1" (not selected) both come out selected. This
                        // pass only ever sets flags to true and never clears one, so a selection
                        // made earlier survives every reopening of the row.
                        for (int j = 0; j < projectListss.size(); j++) {
                            // getProjectID must be non-null on each entry, because it is the value
                            // equalsIgnoreCase is called on. A null here throws before the adapter
                            // below is built, and the project panel then shows no list.
                            if (tempProjectDetailArrayList.get(i).getProjectID().equalsIgnoreCase(projectListss.get(j).getProjectID())) {
                                if (tempProjectDetailArrayList.get(i).isProjectSelected()) {
                                    projectListss.get(j).setProjectSelected(true);
                                }
                            }
                        }
                    }
                }

                // The adapter receives projectListss itself, after the pass above, so rows show
                // the selections widened by the ID match.
                genericProjectListAdapter = new GenericProjectSearchAdapter(getActivity(), projectListss, Quality_Internal_Observation_SearchScreenFragment.this::onRecyclerItemClicked, Quality_Internal_Observation_SearchScreenFragment.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);

            }
        });


        rel_inspection_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.VISIBLE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);

                // Inspection types get no reselection pass. The list's flags are shown exactly as
                // they stand.
                genericInspectionTypeListAdapter = new GenericInspectionTypeSearchAdapter(getActivity(), inspectionTypesArrayList, Quality_Internal_Observation_SearchScreenFragment.this,
                        Quality_Internal_Observation_SearchScreenFragment.this, "inspection_type", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_inspection_type.setLayoutManager(mLayoutManager);
                rec_inspection_type.setAdapter(genericInspectionTypeListAdapter);
            }
        });

        rel_observation_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.VISIBLE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
                genericObservationTypeListAdapter = new GenericObservationTypeListAdapter(getActivity(), observationTypeArrayList, Quality_Internal_Observation_SearchScreenFragment.this,
                        Quality_Internal_Observation_SearchScreenFragment.this, "observation_type", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_observation_type.setLayoutManager(mLayoutManager);
                rec_observation_type.setAdapter(genericObservationTypeListAdapter);

            }
        });


        // The number, start date, end date, description and assignment rows only switch the
        // highlight and the panel. They load nothing and change no list.
        rel_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_One));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.VISIBLE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
            }
        });

        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.VISIBLE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
            }
        });

        rel_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.VISIBLE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
            }
        });


        rel_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_One));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.VISIBLE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
                // The status list is bound as it stands, with no reselection pass, and a new
                // adapter is created on each tap.
                genericObservationStatusListAdapter = new Generic_Observation_StatusListAdapter(getActivity(), statusArrayList, Quality_Internal_Observation_SearchScreenFragment.this,
                        Quality_Internal_Observation_SearchScreenFragment.this, "Status", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_status.setLayoutManager(mLayoutManager);
                rec_status.setAdapter(genericObservationStatusListAdapter);


            }
        });

        rel_escalated_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_One));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.VISIBLE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);

                // A new task object is created on every tap of the row, with empty string
                // arguments and the database handler. This fragment is passed as the listener, so
                // it receives the result through GetActionByUserListInterface. The escalated panel
                // is shown before any result arrives.
                getActionByUserListBacgroundTask getProjectList = new getActionByUserListBacgroundTask(getActivity(), "", Quality_Internal_Observation_SearchScreenFragment.this, spcl_databaseHandler, "");
                // The (Void) null cast makes Java pass a one-element array holding null as the
                // varargs argument, rather than a null array.
                getProjectList.execute((Void) null);

                // Only the exact value "EscalatedToMe" hides the escalated list. The task above
                // runs either way.
                if (AssignmentOption.equals("EscalatedToMe")) {
                    Log.d("msg", "rel_action_by=1=" + AssignmentOption);
                    escalated_expandede_View.setVisibility(View.GONE);
                } else {
                    escalated_expandede_View.setVisibility(View.VISIBLE);
                }
            }
        });

        rel_Description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_One));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.VISIBLE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
            }
        });

        // Action-by sets ActionByClick before asking for users. The sub-list's visibility depends
        // on AssignmentOption.
        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("msg", "rel_action_by==" + AssignmentOption);
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.VISIBLE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);

                ActionByClick = true;

                // This is the same user request as the raised-by row. The only difference at this
                // point is ActionByClick, which was set to true just above.
                if (raisedByCall) {
                    GetAllDMSUser userObject = new GetAllDMSUser();
                    userObject.getAllDMSUserList(getContext(), "", Quality_Internal_Observation_SearchScreenFragment.this);
                }
                // With the default "AssignedToMe", the action-by list starts hidden. It appears
                // only after AssignmentOption changes to another value.
                if (AssignmentOption.equals("AssignedToMe")) {
                    Log.d("msg", "rel_action_by=1=" + AssignmentOption);
                    action_expandede_View.setVisibility(View.GONE);
                } else {
                    action_expandede_View.setVisibility(View.VISIBLE);
                }
            }
        });

        // Unlike the other list rows, this handler sets no adapter or layout manager. It only
        // shows the panel and changes the flags in the list.
        rel_construction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("msg", "rel_action_by==" + AssignmentOption);
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_One));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.VISIBLE);

                // Opening construction sets the flag to true, the same as action-by, so a later
                // callback sees it exactly as it would after action-by.
                ActionByClick = true;

                ArrayList<QD_CC_ConstructionActivityModel>
                        tempProjectDetailArrayList = qd_cc_constructionActivityModelArrayList;

                // On an empty list this check skips both loops, and no flag changes.
                if (tempProjectDetailArrayList.size() > 0) {
                    for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                        // Because the temp list is the same object, each entry matches at least
                        // itself. Opening this row therefore clears the selection flag on every
                        // construction activity in the list. Whatever was chosen before is dropped
                        // each time the row is tapped. An empty list skips the loops and leaves
                        // nothing to clear.
                        for (int j = 0; j < qd_cc_constructionActivityModelArrayList.size(); j++) {
                            // getConstructionActivityID must be non-null for every entry, because
                            // the left-hand value calls equalsIgnoreCase and a null there throws.
                            // A null on the right side only compares false. The match ignores
                            // case, so "ca1" and "CA1" count as the same activity.
                            if (tempProjectDetailArrayList.get(i).getConstructionActivityID().equalsIgnoreCase(qd_cc_constructionActivityModelArrayList.get(j).getConstructionActivityID())) {
                                qd_cc_constructionActivityModelArrayList.get(j).setConstructionActivitySelected(false);
                            }
                        }
                    }
                }
            }
        });
    }

}
