/*
 * Hosts the app's main screen: a toolbar, a body container for fragments and a bottom navigation
 * bar. onCreate picks the first body fragment from the launch intent and, when online, fetches the
 * notification count and theme. It copies the saved login session from preferences into static
 * Constants fields that other screens read, logs out on an expired token, and may clear local
 * tables and start lookup sync services. Theme results come back through getThemeData and
 * getFestiveThemeData, which save shades in preferences and repaint the icons and avatar through
 * applyTheme and initialsTheme. The static frg_name records which body fragment is showing and
 * drives onBackPressed and the confirmation bottom sheet, while notification counts reach the
 * toolbar counter and a bottom navigation badge through a local broadcast and the list callback.
 */
package zenvario.spcl.mobileapp.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.FirebaseApp;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.notification.NotificationListFragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.notification.NotificationList;
import zenvario.spcl.mobileapp.async.theme.ColorThemeAsync;
import zenvario.spcl.mobileapp.broadcasts.ExecuteOfflineRequestsReceiver;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.database.SPCL_TableCountDB;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Issue_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.fragments.common_search.Comm_New_Main_Activity;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.new_home_page.Home.Space_New_Home_Page;
import zenvario.spcl.mobileapp.new_home_page.Settings.Home_Setting_Class;
import zenvario.spcl.mobileapp.services.Fetch_Common_Look_Ups_Service;
import zenvario.spcl.mobileapp.services.Fetch_Incident_Look_Ups_Service_1;
import zenvario.spcl.mobileapp.theme.Theme_page_sync;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.MyCrypter;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own listener for the notification list request, both popup menus, the bottom
 * navigation bar and the theme requests, so each callback below writes straight into views and
 * fields that onCreate looked up before registering this instance.
 */
public class AppBaseActivity extends AppCompatActivity implements
        Interface_getNotification_List, PopupMenu.OnMenuItemClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener, Theme_page_sync {

    /**
     * Same view as mbottomNavigationView; both come from R.id.navigation, one to attach the
     * selection listener and one to read item views and apply the icon tint.
     */
    public BottomNavigationView navigationView;

    private SharedPreferences sharedPreferences;

    static {
        // Runs once when the class loads, before any instance inflates a layout, so AppCompat
        // widgets here can load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Assigned in onCreate after the first body fragment is committed; onBackPressed,
     * removeFrgaments, clickHomePage and the logo handler read its back stack count.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    public Toolbar toolbar;
    private ImageView imageView_SPCL_SPACE_LOGO;
    /**
     * Extras of the launch intent; getExtras returns null when there are none, and onBackPressed
     * clears this bundle before switching to ActionModuleBaseActivity.
     */
    private Bundle bundle;
    public FrameLayout frameLayout;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Alias for the activity, used by the anonymous listeners and helper calls below that need a
     * Context.
     */
    private Context context = this;
    private ImageView img_menu, img_profile;
    ImageView img_logout, img_settings;
    private TextView txt_user_name;
    private PopupMenu popup;
    private Menu menu;
    private MyCrypter myCrypter;
    /**
     * Item ids for the popup built by the img_menu click handler; onMenuItemClick and
     * onOptionsItemSelected switch on the same ids, so a new entry needs a matching case in both
     * to do anything.
     */
    private static final int MENU_USER_NAME = 1;
    private static final int MENU_USER_ROLE = 2;
    private static final int MENU_HOME = 3;
    private static final int MENU_LOGOUT = 4;
    private static final int MENU_SETTING = 5;
    private static final int MENU_COMMON_SEARCH =6;
    private SPCL_Application spcl_application;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private boolean ViewOnly = false;
    /**
     * A non-null updateIssueMainFragment makes onCreate open Update_Issue_Main_Fragment and set
     * updatebackpress, and a non-null updatebackpress is the first case onBackPressed tests.
     */
    String updateIssueMainFragment = null, updatebackpress = null;
    private SharedPreferences sparkPreference;
    /**
     * Theme colour as a hex string for Color.parseColor; null until initialsTheme, getThemeData or
     * callToCloseFragmentDialog reads it from spcl_universalFunctions.globalTheme, which is why
     * the dialogs check it before tinting.
     */
    String colorTheme;
    private RelativeLayout rlTop;
    SharedPreferences preferences;
    private TextView tvInitials;
    ImageView img_space_logo;


    private BottomNavigationItemView itemView;
    BottomNavigationMenuView mbottomNavigationMenuView;
    BottomNavigationView mbottomNavigationView;
    private ImageView imgView_bell;
    public static int NOTFICATION_COUNT;
    /**
     * Last count shown in notif_count; a broadcast with a Count extra replaces it, one without
     * adds one, and getListNotification overwrites it with the count from the server.
     */
    private int Notification_Count = 0;
    private TextView notif_count;
    TextView tv_count;
    /**
     * Editor on the main preferences file; getThemeData writes theme shades through it, and
     * getFestiveThemeData replaces it with an editor from sharedPreferences, which opens the same
     * file name.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created and run ahead of super.onCreate and setContentView, so any theme change
        // fontTheme makes is in force when activity_app_base is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(this);
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_base);
        // onNavigationItemSelected checks this file for the two sync-complete keys before it opens
        // search or notifications.
        sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        /**
         * Go To Notification
         */
        goToNotification();
        //for Auto update the APK
        appUpdateManager = AppUpdateManagerFactory.create(this);
        getIntent();
        // Read again only in the update issue branch and in onBackPressed.
        bundle = getIntent().getExtras();
        Log.d("APPBASE_ACTIVITY", "ONCREATE()");
        Boolean IS_PROFILE = getIntent().getBooleanExtra("isProfile", false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(this);
        /**
         * Bottom Navigation View
         */
        notif_count = findViewById(R.id.notif_count);
         navigationView = findViewById(R.id.navigation);
        // Bottom bar selections go to onNavigationItemSelected, whose return value decides whether
        // the tapped item is drawn as selected.
        navigationView.setOnNavigationItemSelectedListener(this);
        img_space_logo = findViewById(R.id.img_space_logo);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.main_screen_name));
        imageView_SPCL_SPACE_LOGO = toolbar.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imgView_bell = toolbar.findViewById(R.id.img_bell);
        img_menu = toolbar.findViewById(R.id.img_menu);
        img_profile = toolbar.findViewById(R.id.img_profile);
        txt_user_name = toolbar.findViewById(R.id.txt_user_name);
        img_logout = toolbar.findViewById(R.id.img_logout);
        img_settings = toolbar.findViewById(R.id.img_settings);
        rlTop = toolbar.findViewById(R.id.rlTop);
        /**
         * Bottom Navigation View
         */
         mbottomNavigationView = findViewById(R.id.navigation);
        // This logo swaps the home page into the body on every tap, with no back stack entry,
        // unlike imageView_SPCL_SPACE_LOGO, which only acts when the back stack has entries.
        img_space_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new Space_New_Home_Page());
            }
        });

        //Firebase Cloud Messaging
        FirebaseApp.initializeApp(this);
        // Feeds count updates to mMessageReceiver, which writes them into notif_count; onDestroy
        // unregisters it from the same LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("space_app_notification_count_broadcast"));

        spcl_universalFunctions = new SPCL_UniversalFunctions(this);
        // The notification request and the theme request only run when a connection is present;
        // offline the counter is set to zero and the avatar fields below stay unset.
        if (Connectivity.isConnected(this)) {
            //Shared Preferences
            preferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
            // Second preferences file, read only for the profile1 flag and the img1 image string
            // that decide further down whether initialsTheme runs.
            sparkPreference = getSharedPreferences("com.example.sparkapplication.SharedConfig", MODE_PRIVATE);
            // Profile image from the main file, kept in checkimg so getThemeData can redraw the
            // avatar with it once the theme arrives.
            checkimg= preferences.getString("User_Profile_Image","");
             isSparkImage = sparkPreference.getBoolean("profile1", false);
                     imgurl = sparkPreference.getString("img1", "");
            String USER_ID = preferences.getString("USERID", "");
            String USER_DEPT_ID = preferences.getString("USER_DEPT_ID", "");
            String encryptedUserId = spcl_universalFunctions.getEncryptedID(USER_ID);
            // Set here for the notification request and set again from the same key further down,
            // so the offline path also gets the token.
            Constants.authToken = preferences.getString("TOKEN", "");

            JSONObject jParamsNotification = new JSONObject();
            try {
                jParamsNotification.put("UserId", USER_ID);
                jParamsNotification.put("DepartmentId", USER_DEPT_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NotificationList listOfNoti = new NotificationList();
            // Constants.USER_ID is read here before it is refreshed from preferences further down,
            // so this test sees the value stored by an earlier screen or an earlier onCreate; a
            // value of "0" skips the request.
            if (!(Constants.USER_ID.equals("0"))) {
                // Passing this as the callback routes the result to getListNotification and a
                // token error to getTokenerror, which may log the user out.
                listOfNoti.ListNotification(this, encryptedUserId, jParamsNotification, this);
            }

            //Calling ColorTheme API
            getColorTheme();

        } else {
            // Offline, the toolbar counter shows zero rather than a count from an earlier session.
            notif_count.setText("0");
        }
        spcl_application = (SPCL_Application) getApplication();
        /**
         * Shared Preference
         */

        preferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        editor = preferences.edit();
        myCrypter = new MyCrypter();

        // Copies the saved login session into static Constants fields that other screens read;
        // each key must match the key the session was saved under, spellings such as LAVELNAME
        // included, and missing keys give empty strings, false, or 1 for LEVEL_ID.
        Constants.authToken=preferences.getString("TOKEN","");
        Constants.USER_ID = preferences.getString("USERID","");
        Constants.ROLE_ID = preferences.getString("ROLEID","");
        Constants.ROLE_NAME=preferences.getString("ROLENAME","");
        // DEPARTMENT_ID and DEPARTMENT_NAME come from the quality department keys, while DEPT_NAME
        // comes from its own key; the safety DEPTID and DEPTNAME keys are only tested in the sync
        // gate below.
        Constants.DEPARTMENT_ID = preferences.getString("QUALITY_DEPT_ID","");
        Constants.DEPT_NAME = preferences.getString("DEPT_NAME","");
        Constants.LEVEL_NAME = preferences.getString("LAVELNAME","");
        Constants.LEVEL_ID = preferences.getInt("LAVELID",1);
        Constants.DEPARTMENT_NAME = preferences.getString("QUALITY_DEPT_NAME","");
        Constants.SAFETY_USER = preferences.getBoolean("SAFETY_USER",false);
        Constants.QUALITY_USER = preferences.getBoolean("QUALITY_USER",false);
        Constants.USER_FIRST_NAME = preferences.getString("FIRSTNAME","");
        Constants.USER_LAST_NAME = preferences.getString("LASTNAME","");
        Constants.TITLE_NAME = preferences.getString("TITLE","");
        Constants.EMPLOYEE_ID = preferences.getString("EMPLOYEID","");
        Constants.IS_HSE_VIEW_ACCESS = preferences.getBoolean("ISHSEVIEWACCESS",false);
        Constants.IS_QUALITY_VIEW_ACCESS = preferences.getBoolean("ISQUALITYVIEWACCESS",false);
        Constants.isHSEAccess = preferences.getBoolean("ISHSEASSIGNACCESS",false);
        Constants.isQualityAccess = preferences.getBoolean("ISQUALITYASSIGNACCESS",false);
        Constants.IssuedOnSpark = preferences.getString("IssuedOn","");
        Constants.ExpiresOnSpark = preferences.getString("ExpiresOn","");

        System.out.println("AppBase_Login_Data:::"+Constants.IssuedOnSpark +" : "+Constants.ExpiresOnSpark);
        // Logs only whether a token exists, never its value.
        System.out.println("TOKEN :- "+(TextUtils.isEmpty(preferences.getString("TOKEN","")) ? "absent" : "present"));
        System.out.println("USER ID :- "+preferences.getString("USERID",""));
        System.out.println("ROLE ID :- "+preferences.getString("ROLEID",""));
        System.out.println("ROLE NAME :- "+preferences.getString("ROLENAME",""));
        System.out.println("SAFETY DEPARTMENT ID :- "+preferences.getString("DEPTID",""));
        System.out.println("SAFETY DEPARTMENT NAME :- "+preferences.getString("DEPTNAME",""));
        System.out.println("QUALITY DEPARTMENT ID :- "+preferences.getString("QUALITY_DEPT_ID",""));
        System.out.println("QUALITY DEPARTMENT NAME :- "+preferences.getString("QUALITY_DEPT_NAME",""));
        System.out.println("SAFETY USER :- "+preferences.getBoolean("SAFETY_USER",false));
        System.out.println("QUALITY USER :- "+preferences.getBoolean("QUALITY_USER",false));
        System.out.println("is Token Logout :- "+Constants.isTokenLogout);
        System.out.println("IS_HSE_VIEW_ACCESS :- "+Constants.IS_HSE_VIEW_ACCESS);
        System.out.println("IS_QUALITY_VIEW_ACCESS :- "+Constants.IS_QUALITY_VIEW_ACCESS);

        Date tokenDateCurrentDate = Calendar.getInstance().getTime();
        System.out.println("Current time => " + tokenDateCurrentDate);

        // The current time is formatted with the device locale to whole seconds and then parsed
        // back with dateFormat, so the comparison below uses the current time without
        // milliseconds, in the same pattern as ExpiresOnSpark.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        String formatDate = df.format(tokenDateCurrentDate);
        System.out.println("formatDate :- "+formatDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date tokenDate = new Date();
        String currentDateTime = dateFormat.format(tokenDate);
        System.out.println("Current Date Time : " + currentDateTime);

        Date dateObjExpiresOnSpark = null;
        Date dateObjExpiresOnServer = new Date();
        Date dateObjCurrentDate = null;

            // A stored expiry that does not fit yyyy-MM-dd'T'HH:mm:ss makes parse throw
            // ParseException, which is caught, so the check is skipped and no logout happens.
            try {
                dateObjCurrentDate = dateFormat.parse(formatDate);
                Date ExpireDateSpark= dateFormat.parse(Constants.ExpiresOnSpark);
                // The test is strict: with an expiry of 10:00:00 and a current time of 10:00:00,
                // after() is false, so the token counts as expired from its exact expiry second
                // onward.
                if(ExpireDateSpark.after(dateObjCurrentDate)){
                    // this block is true if token is valid
                    // do nothing
                }
                else{
                    // this block is true if token is expire
                    spcl_universalFunctions.logout(this);
                    Intent LoginToSpark = new Intent(context, New_SPCL_LoginActivity.class);
                    startActivityForResult(LoginToSpark, 11);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Lookup sync only runs when a safety department id and name, or a quality department
            // id and name, are both non-empty in preferences.
            if ((!preferences.getString("DEPTID","").equalsIgnoreCase("") && !preferences.getString("DEPTNAME","").equalsIgnoreCase("")) || (!preferences.getString("QUALITY_DEPT_ID","").equalsIgnoreCase("") && !preferences.getString("QUALITY_DEPT_NAME","").equalsIgnoreCase(""))) 
            {
                /**
                 * checking for free space available
                 */

                boolean freeSpaceAvailableOrNo = FreeMemoryAllocation();

                // FreeMemoryAllocation is true only with at least 40 MB free on external storage;
                // below that a toast is shown and no sync starts.
                if (freeSpaceAvailableOrNo) {


                    /**
                     * checking for the 24 hrs are completed or not
                     */
                    if (Connectivity.isConnected(this) && getDiff()) {

                        // Reached only when online and when getDiff finds a full day since
                        // lastSyncTime, or no lastSyncTime at all; local tables are emptied before
                        // the lookup services are started to refill them.
                        SPCPL_Notification.getInstance().initiateProcess(this,false);

                        spcl_databaseHandler.deleteRecordsFromAllTables();


                    /*

                    This variable ensure the process is done only once per token generation

                     */
                        if (!Constants.isTokenLogout) {
                            // First pass after a login: isTokenLogout is false, so the progress
                            // dialog and the lookup services start and the flag becomes true;
                            // later passes take the else branch, and the logout handlers set the
                            // flag back to false.
                            SPCL_TableCountDB obj_Main_DB = new SPCL_TableCountDB(this);
                            obj_Main_DB.setProgressDailog();
                            Constants.isTokenLogout = true;
                            callToCommonLookupBackgroundServices();
                            callToChecklistLookBackgroundServices();
                            callToWorkPermitLookBackgroundServices();

                        } else {

                            // On later passes the services only restart when checkDataBase reports
                            // true for this context.
                            if (spcl_databaseHandler.checkDataBase(context)) {

                                SPCL_TableCountDB obj_Main_DB = new SPCL_TableCountDB(this);
                                obj_Main_DB.setProgressDailog();

                                callToCommonLookupBackgroundServices();
                                callToChecklistLookBackgroundServices();
                                callToWorkPermitLookBackgroundServices();

                            }
                        }

                    }

                } else {
                    new GlobalToast().showToastMessage(this, "Not Enough Memory.");
                }

            }
            // Assigned after goToNotification has already committed the first body fragment; the
            // listeners and onBackPressed use it only after onCreate returns.
            fragmentManager = getSupportFragmentManager();
            if (updateIssueMainFragment != null) {

                updatebackpress = "backpress";
                // ViewOnly is read from the launch extras, but the fragment receives
                // CheckBoxAvailability.flag under the same key.
                ViewOnly = bundle.getBoolean("ViewOnly");
                saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("Action_by_Issue_Data");
                Update_Issue_Main_Fragment Update_Issue_Main_Fragment = new Update_Issue_Main_Fragment();
                // This local Bundle shadows the field, so the launch extras held in the field stay
                // as they are.
                Bundle bundle = new Bundle();
                bundle.putSerializable("Action_by_Issue_Data", saerch_issue_deatils_point);
                bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                Update_Issue_Main_Fragment.setArguments(bundle);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.body_container, Update_Issue_Main_Fragment, getResources().getString(R.string.main_screen_name));
                // The back stack entry makes the count non-zero, so the logo handler and
                // onBackPressed take their back stack branches; onBackPressed still tests
                // updatebackpress first.
                fragmentTransaction.addToBackStack("Serach_Issue_Main_Page_Fragment");
                fragmentTransaction.commit();

            }

            // Before opening the profile screen the token is also stored in SharedConfig, and the
            // user id, token, current colorTheme and flag 1 travel as extras.
            img_profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(AppBaseActivity.this, UserProfileActivity.class);
                    SharedConfig.getInstance(context).setAuthToken(Constants.authToken);
                    intent.putExtra("UserId",Constants.USER_ID);
                    intent.putExtra("token",Constants.authToken);
                    intent.putExtra("theme",colorTheme);
                    intent.putExtra("flag",1);///invoke from appbase activity
                    startActivity(intent);

                }
            });
            // Logout sets the session flags, looks through the running processes for one named
            // after the package with a :service suffix, kills the first match and then calls
            // logout; onOptionsItemSelected and onMenuItemClick repeat the same steps.
            img_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constants.isLogout = true;
                    Constants.isTokenLogout = false;

                    /**
                     * Logout service kill
                     */
                    ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    // killProcess only affects processes running under this app's user id; the
                    // match here is by exact process name.
                    for (ActivityManager.RunningAppProcessInfo service : manager.getRunningAppProcesses()) {
                        if (service.processName.equals(getPackageName() + ":service")) {
                            android.os.Process.killProcess(service.pid);
                            break;
                        }
                    }

                    spcl_universalFunctions.logout(AppBaseActivity.this);

                }
            });
            // A new local PopupMenu is built on each tap, shadowing the popup field; whichever
            // entry of menu_settings is tapped, SettingActivity opens.
            img_settings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Creating the instance of PopupMenu
                    PopupMenu popup = new PopupMenu(AppBaseActivity.this, img_settings);
                    //Inflating the Popup using xml file
                    popup.getMenuInflater().inflate(R.menu.menu_settings, popup.getMenu());

                    //registering popup with OnMenuItemClickListener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            Intent intent=new Intent(AppBaseActivity.this, SettingActivity.class);
                            startActivity(intent);

                            return true;
                        }
                    });
                    popup.show(); //showing popup menu
                }

            });
             imgView_bell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
             notif_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Acts only when the back stack holds entries: with Constants.checkForDialog set,
        // callToHomePage asks for confirmation; otherwise the activity finishes and a fresh
        // AppBaseActivity starts, whose onCreate finds no extras and loads the home page.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new

                                                             View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View view) {
                                                                     if (fragmentManager.getBackStackEntryCount() != 0) {
                                                                         if (Constants.checkForDialog) {
                                                                             callToHomePage();
                                                                         } else {
                                                                             finish();
                                                                             Intent intent = new Intent(AppBaseActivity.this, AppBaseActivity.class);
                                                                             startActivity(intent);

                                                                         }
                                                                     }
                                                                 }
                                                             });

        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap and stored in popup and menu, and the name
                // statics are refreshed from preferences at click time.
                popup = new PopupMenu(AppBaseActivity.this, v);
                Constants.USER_FIRST_NAME=preferences.getString("FIRSTNAME","");
                Constants.USER_LAST_NAME = preferences.getString("LASTNAME","");
                menu = popup.getMenu();

                for (int i = 0; i < menu.size(); i++) {
                    Drawable icon = menu.getItem(i).getIcon();
                    if (icon != null) {
                        icon.mutate();
                        icon.setColorFilter(ContextCompat.getColor(context, Color.parseColor(colorTheme)), PorterDuff.Mode.SRC_ATOP);

                    }
                }
                // All entries share group 0 and order 0, so they appear in the order added;
                // onMenuItemClick acts on MENU_HOME and MENU_LOGOUT, while the name and search
                // entries fall through its switch.
                menu.add(0, MENU_USER_NAME, 0,preferences.getString("FIRSTNAME","")+" "+preferences.getString("LASTNAME",""));
                menu.add(0, MENU_HOME, 0, "Home");
                menu.add(0, MENU_LOGOUT, 0, "Logout");
                menu.add(0,MENU_COMMON_SEARCH,0,"Common_Search");


                popup.setOnMenuItemClickListener(AppBaseActivity.this);

                popup.show();
            }
        });
        // isSparkImage and imgurl are only set in the online branch, so offline both stay null and
        // no avatar is drawn here; an empty imgurl also skips it.
        if((isSparkImage != null && imgurl != null) && !imgurl.isEmpty()) {
            initialsTheme(imgurl);
        }


        // Schedules draft deletion through spcl_universalFunctions on every onCreate.
        spcl_universalFunctions.setAlarmForDeletingDrafts(this);
        // The receiver listens for CONNECTIVITY_ACTION; from API 24 that broadcast only reaches
        // receivers registered at runtime, so it is registered here and unregistered in onDestroy
        // under the same API check.
        executeOfflineRequestsReceiver = new ExecuteOfflineRequestsReceiver();
        // Below code is required only for android version 7 and higher
        if (Build.VERSION.SDK_INT >= 34) {
            // From API 34 the flag form is used, marking the receiver as not exported.
            registerReceiver(executeOfflineRequestsReceiver,   new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),   Context.RECEIVER_NOT_EXPORTED);

        }
        else if (Build.VERSION.SDK_INT >= 24) {


            registerReceiver(executeOfflineRequestsReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Logs only whether SharedConfig holds a token.
        Log.d("###########_APP", TextUtils.isEmpty(SharedConfig.getInstance(context).getAuthToken()) ? "token absent" : "token present");
        //For Global Theme
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(context));
        // Runs after setContentView, so the bottom navigation item views already exist when
        // bottomSheet looks up the badge.
        bottomSheet();
     }

    /**
     * checkimg holds a Base64 profile image from the main preferences file and imgurl one from the
     * second file; both stay null until the online branch of onCreate fills them.
     */
    String checkimg,imgurl;
    Boolean isSparkImage;
    ColorGenerator generator;
    /**
     * Draws the toolbar avatar and sets txt_user_name to the first name: an empty string gives a
     * round badge of the user's initials on the theme colour and refreshes colorTheme, and any
     * other string is decoded as Base64 image data and loaded circle-cropped through Glide.
     */
    private void initialsTheme(String checkimg_data) {
        txt_user_name.setText(preferences.getString("FIRSTNAME", ""));
        String userInitials = getInitials(preferences.getString("FIRSTNAME", ""), preferences.getString("LASTNAME", ""));
        System.out.println("checkimg_data "+ checkimg_data);
        if (checkimg_data.isEmpty()) {
            // 14 sp converted to pixels for the initials text, e.g. 42 px at a scale factor of 3.
            int fontSize = spToPx(getApplicationContext(), 14);
            colorTheme = spcl_universalFunctions.globalTheme();
            ColorGenerator generator;

            if (colorTheme != null && !colorTheme.isEmpty()) {
                try {
                    // A generator that holds a single colour; TextDrawable's ColorGenerator picks
                    // from its list by the key's hash, so any key yields that one colour.
                    generator = ColorGenerator.create(Collections.singletonList(Color.parseColor(colorTheme)));
                } catch (IllegalArgumentException e) {
                    // Handle invalid color format
                    int fallbackColor = Color.parseColor("#FFFFFF"); // Fallback color (e.g., white)
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read, so a bad theme string falls back to white instead of crashing.
                    generator = ColorGenerator.create(Collections.singletonList(fallbackColor));
                }
            } else {
                // Provide a default fallback color if colorTheme is empty or null
                int defaultColor = Color.parseColor("#FFFFFF");
                generator = ColorGenerator.create(Collections.singletonList(defaultColor));
            }

            if (generator != null) {
                int color;
                try {
                    // The key only selects an index in the list; with one colour the background is
                    // the theme colour, or the fallback when the theme string was bad.
                    color = generator.getColor(Color.parseColor("#A0A0A0"));
                } catch (IllegalArgumentException e) {
                    // Handle invalid color format and provide a fallback color
                    color = Color.parseColor("#FFFFFF"); // Default color (e.g., white)
                }
                // Builds a round drawable with the initials in bold white; getInitials may return
                // an empty string, which leaves only the coloured circle.
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE) // getting error when invalid colorTheme replace with Color.WHITE to avoid crash
                        .fontSize(fontSize)
                        .toUpperCase()
                        .useFont(Typeface.DEFAULT_BOLD)
                        .endConfig()
                        .buildRound(userInitials, color);
                img_profile.setImageDrawable(drawable);
            } else {
                // Fallback when generator creation fails
                int defaultColor = Color.parseColor("#A0A0A0");
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize(fontSize)
                        .toUpperCase()
                        .useFont(Typeface.DEFAULT_BOLD)
                        .endConfig()
                        .buildRound(userInitials, defaultColor);
                img_profile.setImageDrawable(drawable);
            }
        } else {
            try {
                if (checkimg_data != null && !checkimg_data.trim().isEmpty()) {
                    // Base64.decode throws IllegalArgumentException on malformed input; the catch
                    // below leaves the avatar as it was.
                    byte[] decodedString = Base64.decode(checkimg_data.trim(), Base64.DEFAULT);
                    // The bitmap is shown at once, then Glide replaces it with a circle-cropped
                    // copy of the same bytes, showing profile_icon while it loads.
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    img_profile.setImageBitmap(decodedByte);
                    Glide.with(getApplicationContext()).asBitmap().load(decodedString).circleCrop().placeholder(R.drawable.profile_icon).into(img_profile);

                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace(); // Handle the invalid characters case
            }
        }
    }

    /**
     * Takes the first character of each name when it is a letter and upper-cases the result:
     * ("anna", "lee") gives "AL", ("", "lee") gives "L", and ("1x", "") gives an empty string.
     */
    private String getInitials(String firstName, String lastName) {
        StringBuilder initialsBuilder = new StringBuilder();
        if (!firstName.isEmpty() && Character.isLetter(firstName.charAt(0))) {
            initialsBuilder.append(firstName.charAt(0));
        }
        if (!lastName.isEmpty() && Character.isLetter(lastName.charAt(0))) {
            initialsBuilder.append(lastName.charAt(0));
        }
        return initialsBuilder.toString().toUpperCase();
    }
    /**
     * Picks the first body fragment from the launch intent: a ViewNotification extra with a
     * non-null value opens NotificationListFragment with ModuleName set, clears
     * Constants.checkForDialog and sets frg_name; without the extra the home page loads, and an
     * extra that is present but null loads nothing.
     */
    private void goToNotification() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        if (intent.hasExtra("ViewNotification")) {
            String Redirect_Model = intent.getStringExtra("ViewNotification");
            System.out.println("VIEWNOTIFICATION: " + Redirect_Model);
            if (Redirect_Model != null) {
                bundle.putString("ModuleName", Constants.NOTIFICATION_MODULE);
                frg_name = "notification";
                Constants.checkForDialog=false;
                NotificationListFragment notificationListFragment = new NotificationListFragment();
                notificationListFragment.setArguments(bundle);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.body_container, notificationListFragment, "Noti_list");

                // commitAllowingStateLoss lets the transaction go through even after state has
                // been saved; no back stack entry is added, so back on this fragment shows the
                // bottom sheet that offers the home page.
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            loadFragment(new Space_New_Home_Page());
        }
    }

    //    Notification Count Icon For bottom Navigation View
    private void bottomSheet() {
        // Finds the badge TextView in the third bottom navigation item; it relies on the menu view
        // being child 0 of the navigation view and on an item at index 2 that contains
        // R.id.cart_badge.
        BottomNavigationView navigation = findViewById(R.id.navigation);
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        View v = bottomNavigationMenuView.getChildAt(2);
        LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_menu_item_custom_notifiction, bottomNavigationMenuView, false);
        //Action Items
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;
        tv_count = (TextView) itemView.findViewById(R.id.cart_badge);
    }

    //    This Method For Handel Fragmentation
    static String frg_name;

    /**
     * Replaces the body with the given fragment without a back stack entry and records its type in
     * the static frg_name, which onBackPressed and the bottom sheet read; other fragment types
     * leave frg_name as it was. A null fragment changes nothing and returns false, which
     * onNavigationItemSelected passes on so the tapped item is not shown as selected.
     */
    private boolean loadFragment(Fragment fragment) {
        //switching fragment
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.body_container, fragment)
                    .commit();
            if (fragment instanceof Space_New_Home_Page) {
                frg_name = "home";
            }else if (fragment instanceof NotificationListFragment) {
                frg_name = "notification";
            }else if (fragment instanceof Home_Setting_Class) {
                frg_name = "setting";
            }
            return true;
        }
        return false;
    }

    //space notification
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With a Count extra the value becomes the new total and the bottom navigation badge
            // is updated too; without one the toolbar counter goes up by one, e.g. 3 becomes 4,
            // and the badge is left alone.
            if (intent.hasExtra("Count")) {
                Notification_Count = intent.getIntExtra("Count", Notification_Count);
                notif_count.setText("" + Notification_Count);
                notification_count_status(String.valueOf(Notification_Count));
            } else {
                Notification_Count = Notification_Count + 1;
                notif_count.setText("" + Notification_Count);
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters only on API 24 and above, the same range in which onCreate registers the
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (executeOfflineRequestsReceiver != null){
                unregisterReceiver(executeOfflineRequestsReceiver);
            }
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super drops what the framework just saved, fragment state
        // included, so a recreated activity gets an empty bundle and onCreate rebuilds the body
        // fragment from the intent.
        outState.clear();
    }

    /**
     * Returns true when no lastSyncTime is stored or when printDifference finds at least a whole
     * day between it and now; a lastSyncTime that does not parse as yyyy-MM-dd HH:mm:ss leaves the
     * result false and blocks the daily sync.
     */
    private boolean getDiff() {
        boolean getCalculationDifferent = false;
        Date currentDate, lastDate;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The current time is formatted and parsed back, which drops milliseconds so both dates
        // are compared at whole-second precision.
        String inputString2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Calendar.getInstance().getTime());

        try {
            currentDate = simpleDateFormat.parse(inputString2);

            if (preferences.getString("lastSyncTime", "").isEmpty()) {
                getCalculationDifferent = true;
            } else {
                lastDate = simpleDateFormat.parse(preferences.getString("lastSyncTime", ""));
                getCalculationDifferent = printDifference(lastDate, currentDate);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return getCalculationDifferent;

    }

    //1 minute = 60 seconds
    //1 hour = 60 x 60 = 3600
    //1 day = 3600 x 24 = 86400
    public boolean printDifference(Date startDate, Date endDate) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        // Splits the span into days, hours, minutes and seconds for the log line; each step keeps
        // the remainder left by the larger unit.
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60; // 60000
        long hoursInMilli = minutesInMilli * 60; //3600000
        long daysInMilli = hoursInMilli * 24;// 86400000


        // Example: 90,061,000 ms gives 1 day, the 3,661,000 ms left gives 1 hour, and the
        // remaining 61,000 ms gives 1 minute and 1 second.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli; //different= different - (elapsedDays * daysInMilli)

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli; //different= different - (elapsedHours * hoursInMilli

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);

        // Hours are counted after whole days are removed, so they stay below 24, and the result is
        // true exactly when at least 86,400,000 ms have passed: 23 h 59 min gives false and 24 h
        // gives true. A negative span, with lastSyncTime later than now, gives false.
        if (elapsedDays > 0 || elapsedHours >= 24) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Starts the common lookup service and the HST attendee list service as separate started
     * services.
     */
    private void callToCommonLookupBackgroundServices() {
        Intent intent = new Intent(context, Fetch_Common_Look_Ups_Service.class);
        startService(intent);
        startService(new Intent(context, zenvario.spcl.mobileapp.services.FetchHSTAttendeeListService.class));
    }

    private void callToObservationLookBackgroundServices() {
    }

    /**
     * Returns true when the injury cause list already has entries; when it is null or empty,
     * clears the incident employee table, starts Fetch_Incident_Look_Ups_Service_1 and returns
     * false.
     */
    private boolean checkForIncidentEmployeeList() {
        if (spcl_databaseHandler.getAllInjuryCause() != null) {
            if (spcl_databaseHandler.getAllInjuryCause().size() > 0) {
                return true;
            } else {
                spcl_databaseHandler.clearIncidentEmployeeTable();
                callToIncidentLookBackgroundServices();
            }
        } else {
            spcl_databaseHandler.clearIncidentEmployeeTable();
            callToIncidentLookBackgroundServices();
        }
        return false;
    }


    private void callToIncidentLookBackgroundServices() {
        Intent intent = new Intent(context, Fetch_Incident_Look_Ups_Service_1.class);
        context.startService(intent);
    }

    private void callToWorkPermitLookBackgroundServices() {
    }

    private void callToChecklistLookBackgroundServices() {
    }

    /**
     * Reads the back stack size once and queues one pop per entry; popBackStack is asynchronous,
     * so the pops run after this method returns. The action bar then shows the up arrow.
     */
    public void removeFrgaments() {
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            fragmentManager.popBackStack();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Returns true without adding items, so the action bar carries no option entries; the
     * toolbar's own image views serve as the controls.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Handles the same ids as onMenuItemClick, except that navigation_create loads
     * Home_Setting_Class into the body instead of opening SettingActivity; android.R.id.home sends
     * the up arrow to onBackPressed, and the method returns false in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case MENU_HOME:
                removeFrgaments();
                break;
            case MENU_LOGOUT:
                Constants.isLogout = true;
                Constants.isTokenLogout = false;

                /**
                 * Logout service kill
                 */
                ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                for (ActivityManager.RunningAppProcessInfo service : manager.getRunningAppProcesses()) {
                    if (service.processName.equals(getPackageName() + ":service")) {
                        android.os.Process.killProcess(service.pid);
                        break;
                    }
                }

                spcl_universalFunctions.logout(this);
                break;

            case R.id.navigation_create:
                loadFragment(new Home_Setting_Class());
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return false;
    }
    private static final int AppUpdateCode = 1002;
    private AppUpdateManager appUpdateManager;


    InstallStateUpdatedListener listener = state -> {
        state.installStatus();
    };


    /**
     * Tests its cases in order and the first match wins: a pending update-issue return, an empty
     * back stack, Constants.checkForDialog set, and finally the notification redirect or a plain
     * pop.
     */
    @Override
    public void onBackPressed() {
        // Set on every back press, whichever branch runs.
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;

        if (updatebackpress != null) {
            // Clears the launch extras, opens ActionModuleBaseActivity and finishes this activity.
            bundle.clear();
            startActivity(new Intent(this, ActionModuleBaseActivity.class));
            finish();
            Log.d("checkBackStack", "finish");


        } else if (fragmentManager.getBackStackEntryCount() == 0) {
            // With nothing to pop, back shows the confirmation bottom sheet, whose text and action
            // depend on frg_name.
            callToCloseDialog();
            Log.d("checkBackStack", "fragmentManager");

        } else if (Constants.checkForDialog) {
            // With Constants.checkForDialog set, back pops the stack normally.
            super.onBackPressed();
            Log.d("checkBackStack", "callToCloseFragmentDialog");


        } else {
            Log.d("checkBackStack", "else after");
            if (frg_name == "notification") {
                if (Constants.checkForDialog) {
                    callToCloseDialog();
                } else {
                    Log.d("checkBackStack", "if after");
                    // When Constants.IS_NOTIFICATION_REDIRECT is set, the notification list is
                    // loaded into the body, the flag is cleared and the back stack is then popped.
                    if (Constants.IS_NOTIFICATION_REDIRECT) {
                        frg_name = "notification";
                        loadFragment(new NotificationListFragment());
                        Constants.IS_NOTIFICATION_REDIRECT = false;
                        super.onBackPressed();
                    } else {
                        super.onBackPressed();
                    }
                }

            } else {
                Log.d("checkBackStack", "onBackPressed");
                super.onBackPressed();

            }

        }

    }

    /**
     * The sheet is only shown on API 21 and above; below that, back with an empty stack does
     * nothing.
     */
    private void callToCloseDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showBottomSheetDialog();
        }

    }

    private void showBottomSheetDialog() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // design_bottom_sheet is the Material BottomSheetDialog's own container; forcing
        // STATE_EXPANDED shows the whole layout instead of the collapsed peek height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txtHeading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txtYes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txtCancel = bottomSheetDialog.findViewById(R.id.txt_cancel);
        if (colorTheme != null) {
            txtYes.setBackgroundColor(Color.parseColor(colorTheme));
            txtCancel.setTextColor(Color.parseColor(colorTheme));
        }

        txtTitle.setText("Warning");
        // Heading and Yes action follow frg_name: home asks to leave and finishAffinity finishes
        // this activity and those below it in the task with the same affinity, while notification
        // and setting offer the home page; any other value keeps the layout's default heading and
        // Yes does nothing.
        if (frg_name.equals("home")) {
            txtHeading.setText(getResources().getString(R.string.back_press_msg));
        }
        if (frg_name.equals("notification")) {
            txtHeading.setText("Do you want to goto home page");
        }
        if (frg_name.equals("setting")) {
            txtHeading.setText("Do you want to goto home page");
        }

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (frg_name.equals("home")) {
                    bottomSheetDialog.dismiss();
                    finishAffinity();
                }
                if (frg_name.equals("notification")) {
                    bottomSheetDialog.dismiss();
                    loadFragment(new Space_New_Home_Page());
                }
                // For setting, Yes finishes and restarts this activity with its own intent, so
                // onCreate runs again and picks the first fragment from the same extras.
                if (frg_name.equals("setting")) {
                    finish();
                    startActivity(getIntent());
                }
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();

    }

    /**
     * Shared by callToCloseFragmentDialog and callToHomePage: a call less than 1000 ms after the
     * last dialog was shown returns at once. With the last dialog at 5,000 ms elapsed, a call at
     * 5,600 ms is ignored and one at 6,000 ms opens a dialog; being static, the time carries over
     * to new instances.
     */
    private static long mLastClickTime = 0;

    /**
     * Asks before leaving a fragment flow: Yes clears Constants.checkForDialog and calls
     * onBackPressed again, which then skips the checkForDialog branch and redirects or pops as
     * usual.
     */
    private void callToCloseFragmentDialog() {
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        builder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Constants.checkForDialog = false;
                onBackPressed();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();

            }
        });
        AlertDialog alertDialog = builder.create();
        // colorTheme is refreshed before tinting, and the buttons only exist once show() has run,
        // so the tint comes after it.
        colorTheme = spcl_universalFunctions.globalTheme();
        alertDialog.show();
        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        nbutton.setBackgroundColor(Color.parseColor(colorTheme));// change color

        Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        pbutton.setTextColor(Color.parseColor(colorTheme));// change color

    }


    /**
     * Same confirmation as callToCloseFragmentDialog, but Yes only clears
     * Constants.checkForDialog; leaving takes a further logo tap, which then restarts the
     * activity.
     */
    private void callToHomePage() {
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        builder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Constants.checkForDialog = false;
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Tinting is skipped while colorTheme is still null.
        if (colorTheme != null) {
            Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            nbutton.setBackgroundColor(Color.parseColor(colorTheme));// change color

            Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            pbutton.setTextColor(Color.parseColor(colorTheme));// change color
        }

    }

    /**
     * Same logic as the imageView_SPCL_SPACE_LOGO handler, callable from outside; with an empty
     * back stack nothing happens.
     */
    public void clickHomePage() {

        if (fragmentManager.getBackStackEntryCount() != 0) {
            if (Constants.checkForDialog) {
                callToHomePage();
            } else {
                finish();
                startActivity(new Intent(this, AppBaseActivity.class));
            }
        }
    }

    /**
     * Copies the app's spclManager database file into the public Downloads folder under the same
     * name, replacing any file there; nothing is written if the database file does not exist, and
     * I/O errors propagate as IOException.
     */
    public void copyAppDbToDownloadFolder(Activity activity) throws
            IOException {

        File backupDB = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "spclManager");


        File appSparkDB = getApplicationContext().getDatabasePath("spclManager");


        if (appSparkDB.exists()) {
            FileChannel src = new FileInputStream(appSparkDB).getChannel();
            FileChannel dst = new FileOutputStream(backupDB).getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();


        }
    }


    /**
     * Free space on external storage in whole MB: 20,480 available blocks of 4,096 bytes give
     * 83,886,080 bytes, 80 MB, so true; 10,000 blocks give 39 MB after integer division, so false.
     */
    private boolean FreeMemoryAllocation() {
        File path = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(path.getPath());

        long blockSize, availableBlocks;

        // From API 18 the long getters are used, so block counts and sizes beyond int range are
        // read correctly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();

            availableBlocks = statFs.getAvailableBlocksLong();
        } else {

            blockSize = statFs.getBlockSize();

            availableBlocks = statFs.getAvailableBlocks();
        }

        long freeSpaceAvailable = (availableBlocks * blockSize) / 1024 / 1024; // value in MB

        return freeSpaceAvailable >= 40;
    }

    /**
     * Converts sp to px with the display metrics of the given context and truncates: 14 sp at a
     * scale factor of 3.0 gives 42.0, returned as 42.
     */
    public int spToPx(Context context, float sp) {

        Resources resources = context.getResources();

        DisplayMetrics metrics = resources.getDisplayMetrics();

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);

    }

    /**
     * Follows the same child path as bottomSheet to the third item's cart_badge; the count is set
     * as its text and compared with "0" to choose GONE or VISIBLE.
     */
    private void notification_count_status(String count) {
        BottomNavigationView navigation = findViewById(R.id.navigation);
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        View v = bottomNavigationMenuView.getChildAt(2);
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;
        TextView badgeTextView = itemView.findViewById(R.id.cart_badge);

        if (badgeTextView != null) {
            badgeTextView.setText(count);
            if (badgeTextView.getText().equals("0"))
                badgeTextView.setVisibility(View.GONE);
            else
                badgeTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("AppBase Activity On Stop Method Call");
    }

    /**
     * The notification list itself is not read here; a non-empty count string is parsed into
     * Notification_Count and shown in the toolbar counter, while the bottom navigation badge is
     * only updated on the broadcast path.
     */
    @Override
    public void getListNotification(ArrayList<Notification_List_Model> listNotificationArrayList, String countNotification) {

        if (!TextUtils.isEmpty(countNotification)) {
            Notification_Count = Integer.parseInt(countNotification);
            notif_count.setText(countNotification);
        }
    }

    /**
     * Logs the user out when checkForTokenInvalid accepts the error text from the notification
     * request.
     */
    @Override
    public void getTokenerror(String tokenerror) {
        if (spcl_universalFunctions.checkForTokenInvalid(tokenerror)) {
            spcl_universalFunctions.logout(this);
        }
    }

    /**
     * Handles the img_menu popup; before the switch it stores the first bottom navigation item
     * view in itemView. MENU_HOME pops the back stack, MENU_LOGOUT runs the logout steps,
     * navigation_create opens SettingActivity and android.R.id.home goes to onBackPressed;
     * returning false leaves the event to default handling.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        mbottomNavigationMenuView = (BottomNavigationMenuView) mbottomNavigationView.getChildAt(0);
        itemView = (BottomNavigationItemView) mbottomNavigationMenuView.getChildAt(0);
        switch (item.getItemId()) {
            case MENU_HOME:
                removeFrgaments();
                break;
            case MENU_LOGOUT:
                Constants.isLogout = true;
                Constants.isTokenLogout = false;

                /**
                 * Logout service kill
                 */
                ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                for (ActivityManager.RunningAppProcessInfo service : manager.getRunningAppProcesses()) {
                    if (service.processName.equals(getPackageName() + ":service")) {
                        android.os.Process.killProcess(service.pid);
                        break;
                    }
                }

                spcl_universalFunctions.logout(this);
                break;

            case R.id.navigation_create:
                Intent intent=new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent myApp = getIntent();
        Uri uri = myApp.getData();
        // The URI is removed from the launch intent once handled, so CaseStudyActivity opens
        // only once for it.
        if (uri != null) {
            myApp.setData(null);
            Intent intent = new Intent(getApplicationContext(), CaseStudyActivity.class);
            // The Uri travels to CaseStudyActivity as a Parcelable extra under SharedData.
            intent.putExtra("SharedData",uri);
            startActivity(intent);
        }
    }

    private ExecuteOfflineRequestsReceiver executeOfflineRequestsReceiver;

    /**
     * Guards the home tab: false for one second after a home selection, so repeated taps do not
     * reload the home page.
     */
    private boolean isBottomSheetListVisible = true;

    /**
     * Resets the guard after 1000 ms through a Handler on the calling thread's looper; a second
     * home tap 400 ms after the first yields no fragment and is not shown as selected.
     */
    private void delayBottomSheet() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 1000);
    }

    Fragment fragment;

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        fragment = null;
        switch (item.getItemId()) {
            case R.id.navigation_common_search:
                // Search and notifications open only when both sync keys exist in preferences;
                // contains() checks presence, not the stored value, and otherwise the
                // sync-in-progress toast is shown.
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    if (sharedPreferences.contains("isAllCheckWPDataSuccessfully")) {
                        Intent intent = new Intent(this, Comm_New_Main_Activity.class);
                        Constants.isCommSearch = true;
                        startActivity(intent);
                    } else {
                        new GlobalToast().showToastMessage(getApplicationContext(), getResources().getString(R.string.sync_progress_msg));

                    }
                } else {
                    new GlobalToast().showToastMessage(getApplicationContext(), getResources().getString(R.string.sync_progress_msg));

                }
                // Search opens an activity and leaves fragment null, so loadFragment returns false
                // and the search item is not marked selected.
                break;
            case R.id.navigation_home:
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    fragment = new Space_New_Home_Page();
                    delayBottomSheet();
                }

                break;
            case R.id.navigation_notifications:
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    if (sharedPreferences.contains("isAllCheckWPDataSuccessfully")) {
                        fragment = new NotificationListFragment();
                    } else {
                        new GlobalToast().showToastMessage(getApplicationContext(), getResources().getString(R.string.sync_progress_msg));

                    }
                } else {
                    new GlobalToast().showToastMessage(getApplicationContext(), getResources().getString(R.string.sync_progress_msg));

                }

                break;
        }
        return loadFragment(fragment);
    }

//Checklist Service Call for Template deta.

    public boolean checkForChecklistDataPresent() {
        // Compares the row count of TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION with the
        // number of templates from fetchAllTemplateData: 3 rows against 5 templates returns false
        // and starts FetchChecklistDefinitionServices, while 5 or more rows return true.
        boolean isTrue;
        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);

        // A separate readable database is opened just for the count and closed before the template
        // query runs.
        SQLiteDatabase db = new SPCL_DatabaseHandler(context).getReadableDatabase();
        int var = (int) DatabaseUtils.queryNumEntries(db, "TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        db.close();
        int dbCount = spcl_databaseHandler.fetchAllTemplateData().size();
        if (var < dbCount) {
            isTrue = false;
            Intent intent = new Intent(context, FetchChecklistDefinitionServices.class);
            context.startService(intent);
        } else isTrue = var >= dbCount;

        return isTrue;
    }

    /**
     * Applies one colour to the toolbar, the logout and settings icons and every bottom navigation
     * icon state; colorTheme must be a string Color.parseColor accepts, or
     * IllegalArgumentException reaches the caller.
     */
    public void applyTheme(String colorTheme) {
        System.out.println("AppBaseColor"+ Constants.COLOR_HASH_CODE);
        spcl_universalFunctions.toolBarBgColor(this, colorTheme);

        //logout
        Drawable drawableLogout = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_logout, null));
        // Each vector is wrapped before tinting, so setTint goes through DrawableCompat on every
        // API level.
        DrawableCompat.setTint(drawableLogout, Color.parseColor(colorTheme));
        img_logout.setImageDrawable(drawableLogout);
        //Settings
        Drawable drawableSettings = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_verticle_bar, null));
        DrawableCompat.setTint(drawableSettings, Color.parseColor(colorTheme));
        img_settings.setImageDrawable(drawableSettings);

        mbottomNavigationView.setItemIconTintList( ColorStateList.valueOf ( Color.parseColor ( colorTheme )));


    }

    /*
     *
     * Get response from the getThemeData.
     *
     * */
    @Override
    public void getThemeData(JSONObject theme_data) {
        System.out.println("get Theme data :" + theme_data);

        // The response needs IsSuccessful and, on success, every listed key in Data and
        // ThemeColorShades; a missing key throws JSONException, which keeps the Constants already
        // assigned but skips editor.apply, applyTheme and initialsTheme.
        try {
            JSONObject jsonObject = new JSONObject(theme_data.toString());
            Boolean check = jsonObject.getBoolean("IsSuccessful");

            if (check) {
                // Date arrived, storing response in string and set font/ Colortheme/hash code
                JSONObject colorThemeRes = jsonObject.getJSONObject("Data");
                System.out.println("colorThemeRes:" + colorThemeRes);
                Constants.COLOR_ID = colorThemeRes.getString(Constants.KEY_THEME_COLOR_ID);
                Constants.COLOR_THEME_NAME = colorThemeRes.getString(Constants.KEY_THEME_COLOR_THEME_NAME);
                Constants.COLOR_HASH_CODE = colorThemeRes.getString(Constants.KEY_THEME_COLOR_HASH_CODE);
                Constants.FONT_ID = colorThemeRes.getString(Constants.KEY_THEME_FONT_ID);
                Constants.STATUS_ID = colorThemeRes.getString(Constants.KEY_THEME_STATUS_ID);
                Constants.IS_DEFAULT = colorThemeRes.getString(Constants.KEY_THEME_IS_DEFAULT);
                Constants.IS_ACTIVE = colorThemeRes.getString(Constants.KEY_THEME_IS_ACTIVE);
                Constants.FONT_NAME = colorThemeRes.getString(Constants.KEY_THEME_FONT_NAME);
                //colorThemeshades

                JSONObject ThemeColorShades = colorThemeRes.getJSONObject("ThemeColorShades");
                System.out.println("JSON_ThemeColorShades_AB::" + ThemeColorShades);
                Constants.COLOR_SHADE_COLOR_SHADE_ID = ThemeColorShades.getString(Constants.KEY_THEME_COLOR_SHADE_ID);
                Constants.COLOR_SHADE_COLOR_HASH_CODE = ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_CODE_SHADES);
                Constants.COLOR_SHADE_ONE = ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_ONE);
                Constants.COLOR_SHADE_TWO = ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_TWO);
                Constants.COLOR_SHADE_THREE = ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_THREE);
                Constants.COLOR_SHADE_FOUR = ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_FOUR);
                Constants.COLOR_SHADE_FIVE = ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_FIVE);
                Constants.COLOR_SHADE_SIX = ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_SIX);
                System.out.println("ColorHashCode:::" + colorThemeRes.getString(Constants.KEY_THEME_COLOR_THEME_NAME));
                System.out.println("FontName:::" + colorThemeRes.getString(Constants.KEY_THEME_FONT_NAME));

                editor.putString("Shade_1",ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_ONE));
                editor.putString("Shade_2",ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_TWO));
                editor.putString("Shade_3",ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_THREE));
                editor.putString("Shade_4",ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_FOUR));
                editor.putString("Shade_5",ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_FIVE));
                editor.putString("Shade_6",ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_SIX));
                editor.putString("Hash_Code",ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_CODE_SHADES));
                editor.putString("Global_Font",colorThemeRes.getString(Constants.KEY_THEME_FONT_NAME));
                // The shades, hash code and font are saved together by one apply, only after every
                // key has been read.
                editor.apply();

                //For New Global Theme
                colorTheme = spcl_universalFunctions.globalTheme();
                // colorTheme is read back from globalTheme after the shades are saved, then used
                // to recolour the toolbar and icons and to redraw the avatar from checkimg.
                applyTheme(colorTheme);
                initialsTheme(checkimg);


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    @Override
    public void getFestiveThemeData(JSONObject festive_theme_data) {

        try {
            // Reassigns the shared editor field to one from sharedPreferences, which opens the
            // same file name as preferences.
            editor = sharedPreferences.edit();
            Boolean check_festive_theme = festive_theme_data.getBoolean("IsSuccessful");
            if (check_festive_theme) {
                // Date arrived, storing response in string and set font/ Colortheme/hash code
                JSONObject colorFestiveThemeRes = festive_theme_data.getJSONObject("Data");
                Constants.FESTIVE_ID = colorFestiveThemeRes.getString(Constants.FESTIVE_KEY_ID);
                Constants.FESTIVE_THEME_NAME = colorFestiveThemeRes.getString(Constants.FESTIVE_KEY_THEME_NAME);
                Constants.FESTIVE_IS_ACTIVE = colorFestiveThemeRes.getString(Constants.FESTIVE_KEY_IS_ACTIVE);
                Constants.FESTIVE_IS_SYSTEM = colorFestiveThemeRes.getString(Constants.FESTIVE_KEY_IS_SYSTEM);
                Constants.FESTIVE_BASE_64_IMAGE_STRING = colorFestiveThemeRes.getString(Constants.FESTIVE_KEY_BASE_64_IMAGE_STRING);
                editor.putString("Festive_Image", colorFestiveThemeRes.getString(Constants.FESTIVE_KEY_BASE_64_IMAGE_STRING));
                editor.putString("Festive_Theme_Name", colorFestiveThemeRes.getString(Constants.FESTIVE_KEY_THEME_NAME));
                System.out.println("Festive_Image: "+colorFestiveThemeRes.getString(Constants.FESTIVE_KEY_BASE_64_IMAGE_STRING));
                System.out.println("Festive_Theme_Name: "+colorFestiveThemeRes.getString(Constants.FESTIVE_KEY_THEME_NAME));
                editor.apply();

            } else {
                // Without a festive theme, a bundled white background image is encoded as PNG and
                // stored as Base64 under Festive_Image, so that key holds an image in either
                // outcome; the quality value 100 has no effect for PNG.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.white_image_background);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                System.out.println("byteArray"+byteArray.toString());
                editor.putString("Festive_Image",Base64.encodeToString(byteArray, Base64.DEFAULT));
                System.out.println("festive_theme_data_app_base: " + festive_theme_data.toString());
                editor.apply();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("festive_theme_data_app_base: " + festive_theme_data.toString());

    }

    /**
     * Starts the theme request and the festive theme request with this as the callback; results
     * arrive in getThemeData and getFestiveThemeData, and an exception thrown while starting them
     * is only printed.
     */
    public void getColorTheme() {
        try {
            new ColorThemeAsync().getColorTheme(context, this);
            new ColorThemeAsync().get_festive_theme_data(context, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
