package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import zenvario.spcl.mobileapp.async.quality.inspection.search.Fetch_Quality_Inspection_List_Async;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Filter screen for point observations. Four options (assigned to me, raised by me, escalated to
 * me, my team) act as one exclusive choice. Each of the first three fixes one party to the
 * logged-in user and clears the other two.
 */
public class MPOS_Reference_Filter extends AppCompatActivity implements OnRecylerViewClickable, getProjectListInterface,
        inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList {

    boolean ActionById_selection;
    String EscalatedToId;
    boolean EscalatedToId_selection;
    CustomEditText action_by_setName;
    ExpandableListView action_expandede_View;
    CustomEditText escalated_by_setName;
    ExpandableListView escalated_expandede_View;
    /**
     * Built once when the activity is created, so it shows the Constants values as they were at
     * that moment.
     */
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME +" "+ Constants.USER_LAST_NAME +" ("+ Constants.USER_LAST_NAME+")";
    /**
     * Starts as the current user so that the default "AssignedToMe" option below is consistent
     * before any radio callback runs.
     */
    String ActionById =Constants.USER_ID;
    String RaisedById;
    boolean RaisedById_selection;
    CustomEditText raised_by_setName;

    ExpandableListView raised_expandede_View;
    private RadioButton rb_My_Team;
    private RadioButton rb_assignedToMe;
    private RadioButton rb_raisedByMe;
    private RadioButton rb_EscalatedToMe;
    private CustomEditText editTextRaisedBy;

    private CustomEditText editText_Action_By,editText_escalated_By;

    /**
     * Takes only "AssignedToMe", "RaisedByMe", "EscalatedToMe" or "MyTeam", set by the matching
     * radio listener.
     */
    private String AssignmentOption = "AssignedToMe";

    /**
     * All views and radio buttons must be bound before this runs. The first lines apply part of
     * the AssignedToMe state directly, because the setChecked(true) at the end fires no listener
     * if the button was already checked.
     */
    private void additionalFilteradded() {
        action_by_setName.setEnabled(true);
        action_by_setName.setText(loginUser);
        ActionById_selection = true;
        RaisedById_selection = false;
        EscalatedToId_selection = false;
        editText_escalated_By.setEnabled(true);
        editText_Action_By.setEnabled(false);
        editTextRaisedBy.setEnabled(true);

        // Exclusivity is kept by hand. Each listener unchecks the other three buttons, so they
        // work without sharing a RadioGroup.
        rb_assignedToMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The uncheck callbacks fired by the setChecked(false) calls in the other
                // listeners arrive with isChecked false and are ignored here. This stops the
                // listeners from recursing.
                if (isChecked) {
                    rb_My_Team.setChecked(false);
                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    // Grey marks the field locked to the logged-in user. The other two are reset
                    // to black so that no earlier grey remains.
                    action_by_setName.setTextColor(Color.parseColor("#808080"));
                    raised_by_setName.setTextColor(Color.parseColor("#000000"));
                    escalated_by_setName.setTextColor(Color.parseColor("#000000"));
                    action_by_setName.setEnabled(false);
                    action_by_setName.setText(loginUser);
                    escalated_by_setName.setEnabled(true);
                    escalated_by_setName.setText("");
                    raised_by_setName.setEnabled(true);
                    raised_by_setName.setText("");
                    editText_escalated_By.setEnabled(true);
                    editText_Action_By.setEnabled(false);
                    editTextRaisedBy.setEnabled(true);
                    // The id fields mirror the text fields: the locked party gets USER_ID and the
                    // cleared ones get "". The _selection flags record which party is fixed.
                    ActionById =Constants.USER_ID;
                    RaisedById="";
                    EscalatedToId="";
                    AssignmentOption = "AssignedToMe";
                    ActionById_selection = true;
                    RaisedById_selection = false;
                    EscalatedToId_selection = false;

                    // The picker list is hidden only for the locked field, and the other two stay
                    // available for choosing.
                    raised_expandede_View.setVisibility(View.VISIBLE);
                    escalated_expandede_View.setVisibility(View.VISIBLE);
                    action_expandede_View.setVisibility(View.GONE);

                }
            }
        });

        rb_raisedByMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_My_Team.setChecked(false);
                    rb_EscalatedToMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);
                    raised_by_setName.setTextColor(Color.parseColor("#808080"));
                    action_by_setName.setTextColor(Color.parseColor("#000000"));
                    escalated_by_setName.setTextColor(Color.parseColor("#000000"));
                    action_by_setName.setEnabled(true);
                    action_by_setName.setText("");
                    raised_by_setName.setEnabled(false);
                    raised_by_setName.setText(loginUser);
                    ActionById_selection = false;
                    RaisedById_selection = true;
                    EscalatedToId_selection = false;
                    editText_escalated_By.setEnabled(true);
                    editText_Action_By.setEnabled(true);
                    editTextRaisedBy.setEnabled(false);
                    escalated_by_setName.setEnabled(true);
                    escalated_by_setName.setText("");
                    ActionById="";
                    RaisedById= Constants.USER_ID;
                    EscalatedToId="";
                    AssignmentOption = "RaisedByMe";
                    raised_expandede_View.setVisibility(View.GONE);
                    escalated_expandede_View.setVisibility(View.VISIBLE);
                    action_expandede_View.setVisibility(View.VISIBLE);
                }
            }
        });
        rb_EscalatedToMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_My_Team.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);
                    escalated_by_setName.setTextColor(Color.parseColor("#808080"));
                    raised_by_setName.setTextColor(Color.parseColor("#000000"));
                    action_by_setName.setTextColor(Color.parseColor("#000000"));
                    action_by_setName.setEnabled(true);
                    action_by_setName.setText("");
                    editText_escalated_By.setEnabled(false);
                    escalated_by_setName.setText(loginUser);
                    raised_by_setName.setEnabled(true);
                    raised_by_setName.setText("");
                    editText_escalated_By.setEnabled(false);
                    editText_Action_By.setEnabled(true);
                    editTextRaisedBy.setEnabled(true);
                    ActionById="";
                    RaisedById="";
                    EscalatedToId=Constants.USER_ID;
                    AssignmentOption = "EscalatedToMe";
                    ActionById_selection = false;
                    RaisedById_selection = false;
                    EscalatedToId_selection = true;
                    raised_expandede_View.setVisibility(View.VISIBLE);
                    escalated_expandede_View.setVisibility(View.GONE);
                    action_expandede_View.setVisibility(View.VISIBLE);
                }
            }
        });
        // My Team locks nothing. All fields are enabled and emptied, every id is cleared, and all
        // three _selection flags become true. Expandable list visibility is left as the previously
        // chosen option set it.
        rb_My_Team.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    escalated_by_setName.setTextColor(Color.parseColor("#000000"));
                    raised_by_setName.setTextColor(Color.parseColor("#000000"));
                    action_by_setName.setTextColor(Color.parseColor("#000000"));
                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);
                    action_by_setName.setEnabled(true);
                    action_by_setName.setText("");
                    editText_escalated_By.setEnabled(true);
                    editText_escalated_By.setText("");
                    raised_by_setName.setEnabled(true);
                    raised_by_setName.setText("");
                    escalated_by_setName.setEnabled(true);
                    escalated_by_setName.setText("");
                    ActionById="";
                    RaisedById="";
                    EscalatedToId="";
                    AssignmentOption = "MyTeam";
                    ActionById_selection = true;
                    RaisedById_selection = true;
                    EscalatedToId_selection = true;
                    editText_escalated_By.setEnabled(true);
                    editText_Action_By.setEnabled(true);
                    editTextRaisedBy.setEnabled(true);
                }
            }
        });
        // Runs after all listeners are registered, so the AssignedToMe listener applies its full
        // state when the check actually changes.
        rb_assignedToMe.setChecked(true);
        rb_assignedToMe.isChecked();

    }

    /**
     * The four call_for_other_* methods send the same request and differ only in LoadFor.
     * DepartmentId is sent as the string "1", not a number.
     */
    public void call_for_other_assignToMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "1");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_ASSIGNEDTOME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Fetch_Quality_Inspection_List_Async fetch_quality_inspection_list_async = new Fetch_Quality_Inspection_List_Async();
        // The application context is passed, not this activity.
        fetch_quality_inspection_list_async.fetchRegionListAPI(getApplicationContext(), jsonObject, "");
    }

    public void call_for_other_raisedByMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "1");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_RAISEDBYME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Fetch_Quality_Inspection_List_Async fetch_quality_inspection_list_async = new Fetch_Quality_Inspection_List_Async();
        fetch_quality_inspection_list_async.fetchRegionListAPI(getApplicationContext(), jsonObject, "");
    }

    public void call_for_other_escalatedToMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "1");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_ESCALATEDTOME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Fetch_Quality_Inspection_List_Async fetch_quality_inspection_list_async = new Fetch_Quality_Inspection_List_Async();
        fetch_quality_inspection_list_async.fetchRegionListAPI(getApplicationContext(), jsonObject, "");
    }

    public void call_for_other_myTeam() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "1");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_MYTEAM);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Fetch_Quality_Inspection_List_Async fetch_quality_inspection_list_async = new Fetch_Quality_Inspection_List_Async();
        fetch_quality_inspection_list_async.fetchRegionListAPI(getApplicationContext(), jsonObject, "");
    }



}
