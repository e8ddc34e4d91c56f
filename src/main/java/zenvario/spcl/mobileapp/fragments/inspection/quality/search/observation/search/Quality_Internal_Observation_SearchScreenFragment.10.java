package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericInspectionTypeSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericObservationTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearchAdapter;
import zenvario.spcl.mobileapp.adapter.Generic_Observation_StatusListAdapter;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search.adapter.ActionByListNewWithOutHeaderAdapter;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Dialog used to build observation search filters. Lookup results arrive through the implemented
 * callback interfaces.
 */
public class Quality_Internal_Observation_SearchScreenFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data, getProjectListInterface, getInspectionListInterface, GetAllDMS_UserList, GetActionByUserListInterface, getListConstrcutionActivity {

    private ExpandableActionByList expandableListAdapter;
    private SPCL_UniversalFunctions universalFunctions;
    private  ActionByListNewWithOutHeaderAdapter genericActionByListAdapter;
    private TextView textViewTitle, textViewStartDate, textViewEndDate,textView_Target_End_Date_Value, textView_Target_Start_Date_Value, textview_title_target_end_date, textview_title_cons_activity;
    private Switch assignment;
    private RadioButton rb_assignedToMe, rb_raisedByMe, rb_EscalatedToMe, rb_My_Team;
    private GenericRegionSearchAdapter genericRegionListAdapter;
    public GenericProjectSearchAdapter genericProjectListAdapter;
    private GenericInspectionTypeSearchAdapter genericInspectionTypeListAdapter;
    private GenericObservationTypeListAdapter genericObservationTypeListAdapter;
    private Generic_Observation_StatusListAdapter genericObservationStatusListAdapter;


    private String escalatedToUserId = "", actionByID = "", raisedByID = "";
    CustomEditText
        region_search,
                project_search,
                inspection_search,
                observation_search,
                action_by_search,
                status_search,
                Construction_Activity_search;
    ImageView img_clear;
    CustomTextView txt_clear_filter;

    CustomEditText customTextViewRaisedBy,
                    customTextViewEscalatedToUser,
                    customTextView_Action_By,
                    editText_escalated_By,
                    editTextRaisedBy;
    private CustomEditText editText_Action_By;
    TextView textview_title_assigned,
            textview_title_region,
            textview_title_project,
            textview_title_inspection_type,
            textview_title_observation_type,
            textview_title_description,
            textview_title_number,
            textview_title_action_by,
            textview_title_raised_by,
            textview_title_escalated_to_user,
            textview_title_status,
            textview_title_doc_start_date,
            textview_title_doc_end_date,
            textview_title_target_start_date;

    private RelativeLayout buttonSearchObservation;

    // grouped user lists for "raised by" and "action by"
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>() ;
    /**
     * Group keys for addressMap in display order. Expandable list group positions are used as
     * indexes into this list, so it must be rebuilt whenever addressMap changes.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();


    ExpandableListView
            action_expandede_View;
    ExpandableListView
            raised_expandede_View, escalated_expandede_View;

    //for escated to user
    LinkedHashMap<String, List<ActionByDetail>> addressMapesc = new LinkedHashMap<>() ;
    /**
     * Group keys for addressMapesc in display order. The escalated-to child click uses it the same
     * way mapForChildDataHeader is used for addressMap.
     */
    List<String> mapForChildDataHeaderesc = new ArrayList<>();
    RelativeLayout
            rel_assignment,
            rel_region,
            rel_project,
            rel_inspection_type,
            rel_observation_type,
            rel_number,
            rel_raised_by,
            rel_action_by,
            rel_escalated_to,
            rel_Description,
            rel_status,
            rel_start_date,
            rel_end_date,
            rel_construction;


    /**
     * Attaches search-as-you-type filtering to every filter field and records the selection from
     * each expandable user list. Every view and adapter used here must already be assigned before
     * this is called; an unassigned one throws a NullPointerException on first use.
     */
    public void addRegionTextListener() {

        region_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering starts from onTextChanged, so every keystroke issues a new filter
                // request with the full current text. An empty string is passed through as-is.
                genericRegionListAdapter.getFilter().filter(s.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        project_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericProjectListAdapter.getFilter().filter(s.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inspection_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericInspectionTypeListAdapter.getFilter().filter(s.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        observation_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericObservationTypeListAdapter.getFilter().filter(s.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Both the action-by and raised-by fields filter the same expandableListAdapter, so typing
        // in either one narrows the single user list that adapter backs.
        editText_Action_By.addTextChangedListener(new TextWatcher() {

            // total_count is only written and logged here. It has no effect on filtering.
            int total_count = 0;

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Filtering runs on the final text after each edit. Android's Filter works off the UI
            // thread and publishes results later, so quick typing can briefly show results for an
            // earlier string.
            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });


        editTextRaisedBy.addTextChangedListener(new TextWatcher() {

            int total_count = 0;

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });

        editText_escalated_By.addTextChangedListener(new TextWatcher() {

            int total_count = 0;

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // The escalated-to field filters the flat genericActionByListAdapter, not the
                // expandable adapter used by the raised-by and action-by fields.
                genericActionByListAdapter.getFilter().filter(s.toString());
            }
        });


        status_search.addTextChangedListener(new TextWatcher() {

            int total_count = 0;

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                genericObservationStatusListAdapter.getFilter().filter(s.toString());
            }
        });


        //expandable onchild click

        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                customTextViewRaisedBy.setVisibility(View.VISIBLE);
                // The group position is turned into a key through mapForChildDataHeader and then
                // looked up in addressMap, so that list must hold the keys in the same order as
                // the groups shown in raised_expandede_View. A key missing from addressMap or a
                // stale child index throws here instead of being ignored.
                customTextViewRaisedBy.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                // The key is kept as a string. It stays at its last value until another child is
                // clicked, because nothing in this listener clears it.
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
            // Returning false leaves the click unconsumed, so the ExpandableListView still runs
            // its default child-click handling after the selection is recorded.
            return false;
            }
        });

        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                customTextView_Action_By.setVisibility(View.VISIBLE);
                // The action-by list resolves clicks through the same addressMap and
                // mapForChildDataHeader as the raised-by list, so both views must show the same
                // grouping for the indexes to line up.
                customTextView_Action_By.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                return false;
            }
        });

        escalated_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                Log.d("dsfsd=", "dfsskksjhd==");
                customTextViewEscalatedToUser.setText(addressMapesc.get(mapForChildDataHeaderesc.get(groupPosition)).get(childPosition).getActionByName());
                // The escalated-to selection reads ActionByDetail entries from addressMapesc, not
                // DMS_User_Data from addressMap, so it is indexed by mapForChildDataHeaderesc.
                escalatedToUserId = String.valueOf(addressMapesc.get(mapForChildDataHeaderesc.get(groupPosition)).get(childPosition).getActionByID());

                return false;
            }
        });
    }

    /**
     * Both arguments must be strings Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB". A
     * malformed value throws IllegalArgumentException and stops theming partway through.
     */
    public void applyTheme(String colorPrimary, String colorPrimaryWithTransparency)
    {
        // The toolbar is colored through the host activity, so this needs the fragment to be
        // attached when called.
        universalFunctions.toolBarBgColor(getActivity(), colorPrimary);

        // Section backgrounds use the variant that includes alpha. For example, "#33FF0000" has
        // alpha 0x33 = 51 of 255, about 20% opacity, so the rows appear as a light wash of the
        // primary color.
        rel_assignment.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_inspection_type.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_observation_type.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_number.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));

        rel_raised_by.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_project.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_region.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_start_date.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_end_date.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_Description.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_action_by.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_escalated_to.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_status.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_construction.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));




        //text color

        textViewTitle.setTextColor(Color.parseColor(colorPrimary));
        txt_clear_filter.setTextColor(Color.parseColor(colorPrimary));
        textview_title_assigned.setTextColor(Color.parseColor(colorPrimary));
        textview_title_region.setTextColor(Color.parseColor(colorPrimary));
        textview_title_project.setTextColor(Color.parseColor(colorPrimary));
        textview_title_inspection_type.setTextColor(Color.parseColor(colorPrimary));
        textview_title_observation_type.setTextColor(Color.parseColor(colorPrimary));
        textview_title_description.setTextColor(Color.parseColor(colorPrimary));
        textview_title_number.setTextColor(Color.parseColor(colorPrimary));

        textview_title_action_by.setTextColor(Color.parseColor(colorPrimary));
        textview_title_raised_by.setTextColor(Color.parseColor(colorPrimary));
        textview_title_escalated_to_user.setTextColor(Color.parseColor(colorPrimary));
        textview_title_status.setTextColor(Color.parseColor(colorPrimary));
        textview_title_doc_start_date.setTextColor(Color.parseColor(colorPrimary));
        textview_title_doc_end_date.setTextColor(Color.parseColor(colorPrimary));
        textview_title_target_start_date.setTextColor(Color.parseColor(colorPrimary));
        textview_title_target_end_date.setTextColor(Color.parseColor(colorPrimary));
        textview_title_cons_activity.setTextColor(Color.parseColor(colorPrimary));



        //color toggle Button ON/OFF
        assignment.setThumbTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        assignment.setTrackTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));

        //datepicker
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Target_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Target_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        }

        //drawable
      Drawable wrappedDrawable =
                DrawableCompat.wrap(this.getResources().getDrawable(R.drawable.icon_search_black));
        DrawableCompat.setTint(wrappedDrawable,Color.parseColor(colorPrimary));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);


        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        inspection_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        observation_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        action_by_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        status_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        Construction_Activity_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));


        //RadioButton tint

        rb_assignedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        rb_raisedByMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        rb_EscalatedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        rb_My_Team.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));

        //close button
        img_clear.setColorFilter(Color.parseColor(colorPrimary));

        //search button
        buttonSearchObservation.setBackgroundColor(Color.parseColor(colorPrimary));

    }

    /**
     * Row clicks reported through OnRecylerViewClickable produce no change on this screen.
     */
    @Override
    public void onRecyclerItemClicked(int position, String sreamedOnlyCount, String selectedPackageActitivity) {

    }

    /**
     * Status lists delivered through this callback are not used here.
     */
    @Override
    public void getStatus(ArrayList<String> statusArrayList) {

    }




    /**
     * Action-by user lists delivered here are not stored, so addressMapesc is not filled from this
     * callback.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> actionByListArrayList) {


    }

    /**
     * Construction activity lists delivered here are ignored by this screen.
     */
    @Override
    public void getListConActivity(ArrayList<QD_CC_ConstructionActivityModel> actionByListArrayList) {

    }
}
