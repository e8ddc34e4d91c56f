/*
 * Hosts the action-module screen. onCreate reads pass_value, request_data and the HSE/Quality
 * flags from the launching intent and wires the filter button. It then calls checkDirection, which
 * picks a fragment for Action_body_container from the direction string stored on SPCL_Application.
 * Several branches reset that string to "list", so a later launch falls back to the issue list.
 * The filter button opens the search screen only when user groups are cached in the local database
 * and a network is up; otherwise it starts a background fetch service. Back presses check two
 * static flags in Constants before falling back to the fragment back stack.
 */
package zenvario.spcl.mobileapp.activities;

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
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.ButtonFragmentActionModule;
import zenvario.spcl.mobileapp.fragments.action.FilterActionSearchModule;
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

public class ActionModuleBaseActivity extends AppCompatActivity {
    RelativeLayout rel_filter, rel_sort;
    public CardView cd_bottom;
    /**
     * Overwritten in onCreate by getStringExtra, which returns null when the extra is absent, so
     * these can end up null despite the "" initializers.
     */
    String passvalue = "";
    String request_data = "";
    /**
     * Forwarded to the filter screen and to the list fragment; deptHSEQUALITY holds the label of
     * the last matching extra.
     */
    boolean HSE = false;
    boolean Quality = false;
    String deptHSEQUALITY = "";
    private SPCL_UniversalFunctions universalFunctions;
    private Intent intent1;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private TextView textview_title;
    private ImageView iv_filter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    private SharedPreferences sharedPreferences;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fontTheme runs before super.onCreate and setContentView, so whatever it applies to the
        // activity is in place before the layout is inflated.
        universalFunctions = new SPCL_UniversalFunctions(this);
        universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_action_module_base);

        rel_filter = (RelativeLayout) findViewById(R.id.rel_filter);
        rel_sort = (RelativeLayout) findViewById(R.id.rel_sort);
        cd_bottom = (CardView)findViewById(R.id.cd_bottom);

        // Replaces the activity-bound instance with one bound to the application context; this
        // second instance serves globalTheme and applyTheme.
        universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());
        universalFunctions.checkAndRequestPermissionsForGallery(this);

        spcl_databaseHandler = new SPCL_DatabaseHandler(this);

        sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        fragmentManager = getSupportFragmentManager();

        passvalue = getIntent().getStringExtra("pass_value");
        request_data = getIntent().getStringExtra("request_data");

        intent1 = getIntent();
        if (intent1 != null) {

            // The label is set whenever the extra is present, even if its value is false. When
            // both extras are sent, "Quality" overwrites "HSE" because it is checked second.
            if (intent1.hasExtra("HSE")) {
                HSE = intent1.getBooleanExtra("HSE", false);
                deptHSEQUALITY = "HSE";
            }
            if (intent1.hasExtra("Quality")) {
                Quality = intent1.getBooleanExtra("Quality", false);
                deptHSEQUALITY = "Quality";
            }

        }

        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CheckBoxAvailability();
                // flag is static, so it is cleared here before every search; the filter_list
                // branch of checkDirection clears it too.
                CheckBoxAvailability.flag = false;
                // onCheckDBGroup is true only when the User_Group table has at least one row.
                if (onCheckDBGroup()) {
                    if (checkConnection(ActionModuleBaseActivity.this)) {
                        SPCL_Application spcl_application = (SPCL_Application) getApplicationContext();
                        // Replaces the status data held on the application object with an empty
                        // array before the filter screen opens.
                        spcl_application.setStatusData(new JSONArray());
                        Intent intent = new Intent(ActionModuleBaseActivity.this, FilterActionSearchModule.class);
                        intent.putExtra("HSE", HSE);
                        intent.putExtra("Quality", Quality);
                        startActivity(intent);
                    }
                    else {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                else {
                    // User groups not cached yet: fetch them in the background
                    Intent service = new Intent(ActionModuleBaseActivity.this, Fetch_UserGrop_List_Service.class);
                    // Nothing else happens on this tap. A later tap re-runs the row count and
                    // proceeds once the service has stored groups.
                    startService(service);
                }
            }
        });
        rel_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        checkDirection();

        //Applying theme
        colorTheme = universalFunctions.globalTheme();
        // Color.parseColor inside applyTheme throws IllegalArgumentException on an unrecognised
        // string, so globalTheme must return a parseable colour such as "#RRGGBB".
        applyTheme(colorTheme);
        //-------------------------------------------
    }

    /**
     * This method is used to apply different theme colors to this screen
     **/
    private void applyTheme(String themeColorCode) {

        //Toolbar
        universalFunctions.toolBarBgColor(this, themeColorCode);

        //Title Text
        textview_title = findViewById(R.id.textview_title);
        // The same colour tints the toolbar, the title text and the filter icon.
        textview_title.setTextColor(Color.parseColor(themeColorCode));

        //Filter Icon
        Drawable wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(themeColorCode));
        iv_filter = findViewById(R.id.iv_filter);
        iv_filter.setImageDrawable(wrappedDrawable);
    }

    /**
     * Reads the direction from SPCL_Application and compares it case-insensitively. When it is
     * null nothing is added, leaving the container empty. Every branch uses add, not replace, so
     * each call stacks a new fragment on top of any already in the container.
     */
    public void checkDirection() {
        if (((SPCL_Application) getApplicationContext()).getDirection() != null) {
            if (((SPCL_Application) getApplicationContext()).getDirection().equalsIgnoreCase("list")) {

                 // Only the presence of the key is tested, not its value. Without it nothing is
                 // added and cd_bottom keeps its layout visibility.
                 if(sharedPreferences.contains("isAllDDPulledSuccessfully")){
                     Log.d("getDirection", "isAllDDPulledSuccessfully");

                    // True when either department flag is set; for example HSE=true and
                    // Quality=false gives true with deptHSEQUALITY "HSE".
                    boolean bool = false;
                    if(HSE || Quality){
                        bool = true;
                    }
                    ButtonFragmentActionModule buttonFragment = new ButtonFragmentActionModule(passvalue, deptHSEQUALITY, bool);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.Action_body_container, buttonFragment, "IssueMainPage");
                    // commitAllowingStateLoss commits even after the activity state has been
                    // saved, at the cost of losing the transaction if the activity is later
                    // restored.
                    fragmentTransaction.commitAllowingStateLoss();

                    ((SPCL_Application) getApplicationContext()).setDirection("list");

                    cd_bottom.setVisibility(View.VISIBLE);
                }
            }
            else if (((SPCL_Application) getApplicationContext()).getDirection().equalsIgnoreCase("filter_list")) {
                Log.d("getDirection", "filter_list");

                // Each filter criterion is copied from the intent into the fragment's arguments.
                // Absent string extras become null, and AssignedtoSelf defaults to true.
                String ActionById=getIntent().getStringExtra("ActionById");
                String RaisedById=getIntent().getStringExtra("RaisedById");
                String EscalatedToId=getIntent().getStringExtra("EscalatedToId");
                String AssignmentOption=getIntent().getStringExtra("AssignmentOption");
                String ActionBy=getIntent().getStringExtra("ActionBy");
                String RaisedBy=getIntent().getStringExtra("RaisedBy");
                String Issue_Num=getIntent().getStringExtra("Issue_Num");
                String StartDate=getIntent().getStringExtra("StartDate");
                String EndDate=getIntent().getStringExtra("EndDate");
                String Fuction=getIntent().getStringExtra("Fuction");
                String Project=getIntent().getStringExtra("Project");
                String Region=getIntent().getStringExtra("Region");
                String Vertical=getIntent().getStringExtra("Vertical");
                Boolean AssignedtoSelf=getIntent().getBooleanExtra("AssignedtoSelf",true);
                // The value read here is discarded; the bundle below stores true for AddReffrence
                // whatever the intent held.
                getIntent().getStringExtra("AddReffrence");
                String Priority=getIntent().getStringExtra("Priority");
                String IssueStatus=getIntent().getStringExtra("IssueStatus");
                String MeetingTypeId=getIntent().getStringExtra("MeetingTypeId");
                String MeetingNumber=getIntent().getStringExtra("MeetingNumber");
                String MeetingSubTypeId=getIntent().getStringExtra("MeetingSubTypeId");
                String Topic=getIntent().getStringExtra("Topic");

                CheckBoxAvailability.flag = false;
                // Uses the one-argument constructor, so no department label or flag reaches this
                // fragment, unlike the "list" branch.
                ButtonFragmentActionModule buttonFragment = new ButtonFragmentActionModule(passvalue);
                Bundle bundle = new Bundle();

                bundle.putString("ActionById", ActionById);
                bundle.putString("RaisedById", RaisedById);
                bundle.putString("EscalatedToId", EscalatedToId);
                bundle.putString("AssignmentOption", AssignmentOption);
                bundle.putString("ActionBy", ActionBy);
                bundle.putString("RaisedBy", RaisedBy);
                bundle.putString("Issue_Num", Issue_Num);
                bundle.putString("StartDate", StartDate);
                bundle.putString("EndDate", EndDate);
                bundle.putString("Fuction", Fuction);
                bundle.putString("Project", Project);
                bundle.putString("Region", Region);
                bundle.putString("Vertical", Vertical);
                bundle.putBoolean("AssignedtoSelf", AssignedtoSelf);
                bundle.putBoolean("AddReffrence", true);
                bundle.putString("Priority", Priority);
                bundle.putString("IssueStatus", IssueStatus);
                bundle.putString("MeetingTypeId", MeetingTypeId);
                bundle.putString("MeetingNumber", MeetingNumber);
                bundle.putString("MeetingSubTypeId", MeetingSubTypeId);
                bundle.putString("Topic", Topic);
                buttonFragment.setArguments(bundle);
                FragmentManager manager = getSupportFragmentManager();
                ((SPCL_Application) getApplicationContext()).setDirection("filter_list");
                // This branch alone uses addToBackStack and plain commit. A back press therefore
                // pops the fragment through onBackPressed instead of finishing the activity, and
                // commit throws IllegalStateException if it is called after state has been saved.
                // The direction stays "filter_list".
                manager.beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_body_container, buttonFragment, "IssueMainPage")
                        .addToBackStack("bcacktosech")
                        .commit();

                cd_bottom.setVisibility(View.VISIBLE);
            }
            else if (((SPCL_Application) getApplicationContext()).getDirection().equalsIgnoreCase("pending")) {
                Log.d("getDirection", "pending");
                // Pending and submitted request lists hide the bottom card and reset the direction
                // to "list".
                PendingRequestListFragment pendingRequestListFragment = new PendingRequestListFragment();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.Action_body_container, pendingRequestListFragment, "pendingRequest");
                fragmentTransaction.commitAllowingStateLoss();

                ((SPCL_Application) getApplicationContext()).setDirection("list");
                cd_bottom.setVisibility(View.GONE);
            } else if (((SPCL_Application) getApplicationContext()).getDirection().equalsIgnoreCase("submit")) {
                Log.d("getDirection", "submit");

                rel_sort.setClickable(true);
                SubmitedRequestFragment requestFragment = new SubmitedRequestFragment();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.Action_body_container, requestFragment, "submitedRequest");
                fragmentTransaction.commitAllowingStateLoss();
                ((SPCL_Application) getApplicationContext()).setDirection("list");
                cd_bottom.setVisibility(View.GONE);
            }
            else if (((SPCL_Application) getApplicationContext()).getDirection().equalsIgnoreCase("Notification")) {
                Log.d("getDirection", "Notification");
                // The direction is not reset and cd_bottom's visibility is untouched, so a
                // repeated launch lands here again. The fragment shares the tag "submitedRequest"
                // with the submit branch.
                Update_Issue_Main_Fragment update_issue_main_fragment = new Update_Issue_Main_Fragment();
                Bundle notification = new Bundle();
                notification.putString("Notification_List", "notify");
                update_issue_main_fragment.setArguments(notification);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.Action_body_container, update_issue_main_fragment, "submitedRequest");
                fragmentTransaction.commitAllowingStateLoss();
            }
            else {
                // Handles any other direction string, and only when the dropdown-data key exists
                // in preferences.
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    Log.d("getDirection", "last");

                    ButtonFragmentActionModule buttonFragment = new ButtonFragmentActionModule(passvalue);   //Actionmodule
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(buttonFragment);
                    fragmentTransaction.add(R.id.Action_body_container, buttonFragment, "IssueMainPage");
                    fragmentTransaction.commitAllowingStateLoss();

                    ((SPCL_Application) getApplicationContext()).setDirection("list");
                    cd_bottom.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile; other types such as Ethernet
     * count as offline. Unlike isNetworkAvailable in Notification_Activity, it does not test
     * isConnected.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    private boolean onCheckDBGroup() {
        boolean userStatus;
        int UsergroupCount = spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group");
        if (UsergroupCount > 0) {
            userStatus = true;
        } else {
            userStatus = false;
        }
        return userStatus;
    }

    @Override
    public void onBackPressed() {
        // The order matters: dateIssue wins over sendtoButtonAction, and both take priority over
        // the back stack. Each static flag is cleared after use, so it affects a single back
        // press. The direction set here is what checkDirection reads when this activity is next
        // created.
        if(Constants.dateIssue){
            Log.d("onBackPressed", "dateIssue");
            Intent intent = new Intent(ActionModuleBaseActivity.this, AppBaseActivity.class);
            intent.putExtra("pass_value", "0");
            startActivity(intent);
            finish();

            ((SPCL_Application) getApplication()).setDirection("pending");
            Constants.dateIssue = false;
        }else if(Constants.sendtoButtonAction){
            Log.d("onBackPressed", "sendtoButtonAction");
            Intent intent = new Intent(ActionModuleBaseActivity.this, AppBaseActivity.class);
            intent.putExtra("pass_value", "0");
            startActivity(intent);
            finish();

            ((SPCL_Application) getApplication()).setDirection("list");
            Constants.sendtoButtonAction = false;
        }else if(getSupportFragmentManager().getBackStackEntryCount() > 0){
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows msg through GlobalToast using the application context.
     */
    private void toastMsg(String msg){
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getApplicationContext(),msg);
    }
}
