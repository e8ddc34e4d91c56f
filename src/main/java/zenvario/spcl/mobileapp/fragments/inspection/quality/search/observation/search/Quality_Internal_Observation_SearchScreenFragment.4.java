package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;

public class Quality_Internal_Observation_SearchScreenFragment extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, get_click_data, getProjectListInterface,
        getInspectionListInterface, GetAllDMS_UserList, GetActionByUserListInterface, getListConstrcutionActivity {

    private TextView textViewTitle;


    private void setHeader(String title) {

        textViewTitle.setText(title);

    }

    private RadioButton rb_raisedByMe;
    private RadioButton rb_assignedToMe;
    private RadioButton rb_EscalatedToMe;
    private RadioButton rb_My_Team;


    private RadioGroup mRadioGroup;


    /**
     * Built once when the fragment is created, in the form "Title First Last (EmployeeId)". Later
     * changes to these Constants values do not reach this label.
     */
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME + " (" + Constants.EMPLOYEE_ID + ")";
    private String strActionBy = "";
    private String strRaiseBy = "";
    private String strEscalatedToUser = "";

    /**
     * Takes one of "AssignedToMe", "RaisedByMe", "EscalatedToMe" or "MyTeam". The default matches
     * the option whose branch locks Action By to the logged-in user.
     */
    private String AssignmentOption = "AssignedToMe";
    private String escalatedToUserId = "";
    private String actionByID = "";
    private String raisedByID = "";


    private CustomEditText editText_Action_By;

    @Override
    public void onResume() {
        super.onResume();
        // Adjust the user and status filters to the chosen assignment option
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any option change wipes the name filters, raisedByID and the status before the
                // branch below refills them. actionByID and escalatedToUserId keep their values
                // here.
                strActionBy = "";
                strRaiseBy = "";
                raisedByID = "";
                strEscalatedToUser = "";
                textViewStatus.setText("Select");

                // Each branch checks its own button and unchecks the other three itself.
                if (checkedId == R.id.rb_assignedToMe) {

                    rb_My_Team.setChecked(false);
                    rb_assignedToMe.setChecked(true);
                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);

                    // Assigned-to-me pins Action By to the logged-in user and disables it so it
                    // can't be changed.
                    customTextView_Action_By.setText(loginUser);
                    customTextView_Action_By.setEnabled(false);

                    customTextViewEscalatedToUser.setText("");
                    customTextViewEscalatedToUser.setEnabled(true);

                    customTextViewRaisedBy.setText("");
                    customTextViewRaisedBy.setEnabled(true);

                    textViewStatus.setEnabled(true);
                    textViewStatus.setText("Select");

                    AssignmentOption = "AssignedToMe";

                }
                if (checkedId == R.id.rb_raisedByMe) {

                    rb_My_Team.setChecked(false);
                    rb_raisedByMe.setChecked(true);
                    rb_EscalatedToMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);


                    customTextView_Action_By.setText("");
                    customTextView_Action_By.setEnabled(true);

                    customTextViewEscalatedToUser.setText("");
                    customTextViewEscalatedToUser.setEnabled(true);

                    customTextViewRaisedBy.setText(loginUser);
                    customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.black));
                    customTextView_Action_By.setTextColor(getResources().getColor(R.color.gray));
                    customTextViewRaisedBy.setEnabled(true);

                    textViewStatus.setEnabled(true);
                    textViewStatus.setText("Select");

                    AssignmentOption = "RaisedByMe";
                    // This is the only branch that fills an id. Raised-by-me filters on the
                    // logged-in user's USER_ID.
                    raisedByID = Constants.USER_ID;

                }
                if (checkedId == R.id.rb_EscalatedToMe) {
                    rb_My_Team.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);
                    rb_EscalatedToMe.setChecked(true);

                    customTextView_Action_By.setText("");
                    customTextView_Action_By.setEnabled(true);
                    customTextView_Action_By.setTextColor(getResources().getColor(R.color.gray));

                    customTextViewEscalatedToUser.setText(loginUser);
                    customTextViewEscalatedToUser.setTextColor(getResources().getColor(R.color.black));
                    customTextViewEscalatedToUser.setEnabled(false);

                    customTextViewRaisedBy.setText("");
                    customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.gray));
                    customTextViewRaisedBy.setEnabled(false);


                    // Escalated-to-me forces the status to "Open" and locks it. It also locks
                    // Raised By as empty.
                    textViewStatus.setText("Open");
                    textViewStatus.setEnabled(false);

                    AssignmentOption = "EscalatedToMe";
                }
                if (checkedId == R.id.rb_My_Team) {

                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);
                    rb_My_Team.setChecked(true);

                    editText_Action_By.setEnabled(true);

                    customTextViewEscalatedToUser.setText("");
                    customTextViewEscalatedToUser.setEnabled(true);
                    customTextViewRaisedBy.setText("");
                    customTextViewRaisedBy.setEnabled(true);

                    customTextView_Action_By.setText("");
                    // My-team leaves Action By open for choosing a team member and shows the
                    // "Select" placeholder.
                    customTextView_Action_By.setText("Select");
                    customTextView_Action_By.setTextColor(getResources().getColor(R.color.gray));
                    textViewStatus.setEnabled(true);
                    textViewStatus.setText("Select");

                    AssignmentOption = "MyTeam";

                }

            }
        });
        // Every resume clears the selected ids and the JSON filter arrays, but leaves the radio
        // choice and AssignmentOption as they were.
        getConId = "";
        conTypeId = new JSONArray();

        // Filter dates use a two-digit day and month and a four-digit year, separated by slashes.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        getSelectedRegionId = "";
        getSelectedProjectId = "";
        getSelectedTypeId = "";
        getSelectedStatusId = "";
        escalatedToUserId = "";
        actionByID = "";
        raisedByID = "";

        arrayRegion = new JSONArray();
        arrayProject = new JSONArray();
        arrayType = new JSONArray();
        arrayStatus = new JSONArray();


        // The region label follows the list size. Three entries show "3 Selected", one entry shows
        // its region name, and an empty list shows "Select".
        if (regionDetailArrayList.size() > 1) {
            textViewRegion.setText(regionDetailArrayList.size() + " Selected");

        } else if (regionDetailArrayList.size() == 1) {
            textViewRegion.setText(regionDetailArrayList.get(0).getRegionName());

        } else {
            textViewRegion.setText("Select");
        }


    }


    /**
     * These hold the selected filter ids. They are empty strings until something is chosen, and
     * every resume resets them.
     */
    private String getSelectedRegionId, getSelectedProjectId, getSelectedTypeId, getSelectedStatusId;

    private TextView textViewRegion;


    private CustomEditText textViewStatus;
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private JSONArray arrayRegion;
    private JSONArray arrayProject;
    private JSONArray arrayType, arrayStatus;
    private JSONArray conTypeId;
    SimpleDateFormat simpleDateFormat;


    CustomEditText customTextViewEscalatedToUser;
    CustomEditText customTextViewRaisedBy;
    CustomEditText customTextView_Action_By;
    private String getConId;

}
