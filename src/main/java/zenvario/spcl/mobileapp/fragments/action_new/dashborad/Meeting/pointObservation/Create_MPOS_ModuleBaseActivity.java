/*
 * Hosts one fragment screen picked from a direction string kept on the application object, and
 * sends the user on to a filter screen. onCreate sets up views, database and preferences, reads
 * the launching intent, then calls checkDirection, which adds the fragment for the current
 * direction and usually resets the direction for the next visit. The filter button opens
 * MPOS_Reference_Filter only when user groups are stored locally and a network is up; otherwise it
 * starts a service to fetch the groups. Back presses are routed by static flags in Constants, each
 * cleared once used.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.ButtonFragmentActionModule;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Issue_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.request.PendingRequestListFragment;
import zenvario.spcl.mobileapp.fragments.action.request.SubmitedRequestFragment;
import zenvario.spcl.mobileapp.services.Fetch_UserGrop_List_Service;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.json.JSONArray;

public class Create_MPOS_ModuleBaseActivity extends AppCompatActivity {
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions universalFunctions;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private ImageView iv_filter;
    RelativeLayout rel_filter, rel_sort;
    private TextView textview_title;
    private String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    Intent intent;
    /**
     * Passed from the intent's "pass_value" extra into every ButtonFragmentActionModule this
     * activity builds; stays null if the extra is missing.
     */
    String passvalue = "";
    String request_data = "";
    /**
     * Bottom card whose visibility checkDirection switches: shown for the list and filter views,
     * hidden for the pending and submitted request lists.
     */
    public CardView cd_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so any theme it sets is in place before
        // the layout is inflated.
        universalFunctions = new SPCL_UniversalFunctions(this);
        universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_module_base);


        rel_filter = (RelativeLayout) findViewById(R.id.rel_filter);
        rel_sort = (RelativeLayout) findViewById(R.id.rel_sort);
        cd_bottom = (CardView) findViewById(R.id.cd_bottom);

        // Replaces the first instance with one built on the application context; this one is later
        // used for the permission request and for the theme colour.
        universalFunctions = new SPCL_UniversalFunctions(this.getApplicationContext());
        universalFunctions.checkAndRequestPermissionsForGallery(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(this);
        sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);

        fragmentManager = getSupportFragmentManager();
        passvalue = getIntent().getStringExtra("pass_value");
        request_data = getIntent().getStringExtra("request_data");

        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
                // Resets the shared checkbox flag to false before any filter flow starts, so the
                // filter screen begins with it unset.
                checkBoxAvailability.flag = false;

                // onCheckDBGroup is true only when the local User_Group table has at least one
                // row.
                if (onCheckDBGroup()) {
                    // Connectivity is checked only once groups exist locally; the application's
                    // status data is cleared to an empty JSONArray before the filter screen opens.
                    if (checkConnection(Create_MPOS_ModuleBaseActivity.this)) {
                        ((SPCL_Application) getApplicationContext()).setStatusData(new JSONArray());
                        Intent intent = new Intent(Create_MPOS_ModuleBaseActivity.this, MPOS_Reference_Filter.class);
                        startActivity(intent);
                    } else {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }

                } else {
                    // With no stored groups, this tap starts the fetch service and opens no
                    // screen, so the user must tap again once the groups are saved.
                    Intent intent = new Intent(Create_MPOS_ModuleBaseActivity.this, Fetch_UserGrop_List_Service.class);
                    startService(intent);
                }
            }
        });
        rel_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        checkDirection();
        // globalTheme's string goes to Color.parseColor in applyTheme, so it must be a colour
        // format Android accepts, such as "#RRGGBB"; otherwise parseColor throws
        // IllegalArgumentException.
        colorTheme = universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    private void applyTheme(String colorTheme) {
        universalFunctions.toolBarBgColor(Create_MPOS_ModuleBaseActivity.this, colorTheme);
        textview_title = (TextView) findViewById(R.id.textview_title);
        textview_title.setTextColor(Color.parseColor(colorTheme));
        Drawable d1 = VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null);
        // Wrapping gives a drawable that DrawableCompat.setTint can tint on all supported API
        // levels before the filter icon shows it.
        d1 = DrawableCompat.wrap(d1);
        DrawableCompat.setTint(d1, Color.parseColor(colorTheme));
        iv_filter = (ImageView) findViewById(R.id.iv_filter);
        iv_filter.setImageDrawable(d1);
    }

    /**
     * Compares the stored direction case-insensitively and adds one fragment for it; a null
     * direction adds nothing. The "list" branch and the final fallback add the fragment only if
     * the preference key exists. "list" uses Action_body_container while the other branches use
     * fl_actionInspection. Afterwards the direction becomes "list", except that "filter_list"
     * keeps "filter_list" and "Notification" is left unchanged.
     */
    public void checkDirection() {
        if (((SPCL_Application) getApplicationContext()).getDirection() != null) {
            if (((SPCL_Application) getApplicationContext()).getDirection().equalsIgnoreCase("list")) {
                // Tests only that the key exists, not its stored value, so the branch runs even if
                // the saved value is false.
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    Log.d("getDirection", "isAllDDPulledSuccessfully");
                    ButtonFragmentActionModule fragmentIssueMainPage = new ButtonFragmentActionModule(passvalue);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.Action_body_container, fragmentIssueMainPage, "IssueMainPage");
                    // commitAllowingStateLoss lets the transaction run after the activity state is
                    // saved, though the change may then be lost if the activity is restored.
                    fragmentTransaction.commitAllowingStateLoss();
                    ((SPCL_Application) getApplicationContext()).setDirection("list");
                    cd_bottom.setVisibility(View.VISIBLE);
                }
            } else if (((SPCL_Application) getApplicationContext()).getDirection().equalsIgnoreCase("filter_list")) {


                Log.d("getDirection", "filter_list");
                // Copies each filter value from the launching intent into the fragment bundle
                // under the same key. Missing string extras stay null, and AssignedtoSelf defaults
                // to true when absent.
                String actionById = getIntent().getStringExtra("ActionById");
                String raisedById = getIntent().getStringExtra("RaisedById");
                String escalatedToId = getIntent().getStringExtra("EscalatedToId");
                String assignmentOption = getIntent().getStringExtra("AssignmentOption");
                String actionBy = getIntent().getStringExtra("ActionBy");
                String raisedBy = getIntent().getStringExtra("RaisedBy");
                String issueNum = getIntent().getStringExtra("Issue_Num");
                String startDate = getIntent().getStringExtra("StartDate");
                String endDate = getIntent().getStringExtra("EndDate");
                String fuction = getIntent().getStringExtra("Fuction");
                String project = getIntent().getStringExtra("Project");
                String region = getIntent().getStringExtra("Region");
                String vertical = getIntent().getStringExtra("Vertical");
                boolean assignedtoSelf = getIntent().getBooleanExtra("AssignedtoSelf", true);
                boolean advance = true;
                getIntent().getStringExtra("AddReffrence");
                String priority = getIntent().getStringExtra("Priority");
                String issueStatus = getIntent().getStringExtra("IssueStatus");

                CheckBoxAvailability.flag = false;

                ButtonFragmentActionModule ldf = new ButtonFragmentActionModule(passvalue);

                Bundle bundle = new Bundle();
                bundle.putString("ActionById", actionById);
                bundle.putString("RaisedById", raisedById);
                bundle.putString("EscalatedToId", escalatedToId);
                bundle.putString("AssignmentOption", assignmentOption);
                bundle.putString("ActionBy", actionBy);
                bundle.putString("RaisedBy", raisedBy);
                bundle.putString("Issue_Num", issueNum);
                bundle.putString("StartDate", startDate);
                bundle.putString("EndDate", endDate);
                bundle.putString("Fuction", fuction);
                bundle.putString("Project", project);
                bundle.putString("Region", region);
                bundle.putString("Vertical", vertical);
                bundle.putBoolean("AssignedtoSelf", assignedtoSelf);
                // AddReffrence is always stored as true here, whatever the intent carries.
                bundle.putBoolean("AddReffrence", advance);
                bundle.putString("Priority", priority);
                bundle.putString("IssueStatus", issueStatus);

                ldf.setArguments(bundle);

                FragmentManager manager = getSupportFragmentManager();
                ((SPCL_Application) getApplicationContext()).setDirection("filter_list");
                // Added to the back stack as "bcacktosech", so the else path in onBackPressed pops
                // this fragment instead of leaving the activity. Unlike the other branches this
                // uses commit(), which throws IllegalStateException if it runs after the state has
                // been saved.
                manager.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, ldf, "IssueMainPage").addToBackStack("bcacktosech").commit();
                cd_bottom.setVisibility(View.VISIBLE);

            } else if (((SPCL_Application) getApplicationContext()).getDirection().equalsIgnoreCase("pending")) {
                Log.d("getDirection", "pending");
                PendingRequestListFragment fragment = new PendingRequestListFragment();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fl_actionInspection, fragment, "pendingRequest");
                fragmentTransaction.commitAllowingStateLoss();
                ((SPCL_Application) getApplicationContext()).setDirection("list");
                cd_bottom.setVisibility(View.GONE);

            } else if (((SPCL_Application) getApplicationContext()).getDirection().equalsIgnoreCase("submit")) {
                Log.d("getDirection", "submit");
                // Only the submitted-requests branch makes the sort area clickable.
                rel_sort.setClickable(true);
                SubmitedRequestFragment fragment = new SubmitedRequestFragment();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fl_actionInspection, fragment, "submitedRequest");
                fragmentTransaction.commitAllowingStateLoss();
                ((SPCL_Application) getApplicationContext()).setDirection("list");
                cd_bottom.setVisibility(View.GONE);

            } else if (((SPCL_Application) getApplicationContext()).getDirection().equalsIgnoreCase("Notification")) {
                Log.d("getDirection", "Notification");
                Update_Issue_Main_Fragment fragment = new Update_Issue_Main_Fragment();
                Bundle bundle = new Bundle();
                // The "notify" value under Notification_List tells Update_Issue_Main_Fragment it
                // was opened from a notification; the direction stays "Notification" after this
                // branch.
                bundle.putString("Notification_List", "notify");
                fragment.setArguments(bundle);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fl_actionInspection, fragment, "submitedRequest");
                fragmentTransaction.commitAllowingStateLoss();
            } else if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                Log.d("getDirection", "last");
                ButtonFragmentActionModule fragmentIssueMainPage = new ButtonFragmentActionModule(passvalue);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(fragmentIssueMainPage);
                fragmentTransaction.add(R.id.fl_actionInspection, fragmentIssueMainPage, "IssueMainPage");
                fragmentTransaction.commitAllowingStateLoss();
                ((SPCL_Application) getApplicationContext()).setDirection("list");
                cd_bottom.setVisibility(View.VISIBLE);
            }
        }
    }

    // for check internet connection
    private static boolean checkConnection(Context context) {

        // Returns true only when an active network exists and its type is Wi-Fi or mobile. Any
        // other type, or no active network, gives false, and the filter click then shows the
        // no-internet toast.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            if (ni.getType() == ConnectivityManager.TYPE_WIFI)
                return true;
            if (ni.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }

    private boolean onCheckDBGroup() {
        // Counts the rows the User_Group query returns; any count above zero counts as groups
        // being present.
        return spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group") > 0;

    }

    @Override
    public void onBackPressed() {

        // The Constants flags are static and checked in order: if dateIssue and sendtoButtonAction
        // are both set, only dateIssue is cleared on this press and the other remains for later.
        if (Constants.dateIssue) {
            Log.d("onBackPressed", "dateIssue");
            // Runs the default back handling, then opens AppBaseActivity with pass_value "0" and
            // finishes this activity. Setting the direction to "pending" makes the next
            // checkDirection show the pending-request list, unless the direction changes before
            // then.
            super.onBackPressed();
            Intent actionInt = new Intent(Create_MPOS_ModuleBaseActivity.this, AppBaseActivity.class);
            actionInt.putExtra("pass_value", "0");
            startActivity(actionInt);
            finish();
            ((SPCL_Application) Create_MPOS_ModuleBaseActivity.this.getApplication()).setDirection("pending");
            Constants.dateIssue = false;
        } else if(Constants.sendtoButtonAction) {

            Log.d("onBackPressed", "sendtoButtonAction");
            super.onBackPressed();

            Intent actionInt = new Intent(Create_MPOS_ModuleBaseActivity.this, AppBaseActivity.class);
            actionInt.putExtra("pass_value", "0");
            startActivity(actionInt);
            finish();
            ((SPCL_Application) Create_MPOS_ModuleBaseActivity.this.getApplication()).setDirection("list");
            Constants.sendtoButtonAction = false;
        } else {
            // Pops a fragment on the back stack, such as the filter list, before leaving; the
            // activity closes only when the stack is empty.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        }


    }

    private void toastMsg(String msg) {
        // Uses the application context, so the toast does not hold a reference to this activity.
        new GlobalToast().showToastMessage(getApplicationContext(), msg);
    }
}
