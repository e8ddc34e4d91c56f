/*
 * Runs the app's home screen as a fragment: it inflates the dashboard, wires tab, tile and grid
 * clicks, and starts network requests that take this fragment as their callback target. JSON
 * handled in the overridden callbacks (getHomeData, getbannerData, getsplashData,
 * getuserProfileImage, getThemeData, getFestiveThemeData, home_page_moduleCount, onError_count) is
 * written into views, SharedPreferences and static Constants fields. onCreateView must bind views
 * through initView before teamData and listener attach handlers, and the colorTheme string is
 * shared by every highlight routine. The Our space grid is built from feature flags in the main
 * preferences file, ordered by sequence numbers kept in "LogInPrefs", and taps on it are routed by
 * item id in itemClicked. Many launches wait for the "isAllDDPulledSuccessfully" preference key
 * and show a sync-in-progress toast until it exists.
 */
package zenvario.spcl.mobileapp.new_home_page.Home;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.VectorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smarteist.autoimageslider.SliderView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.ActionModuleBaseActivity;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.adapter.SpacesItemDecoration;
import zenvario.spcl.mobileapp.adapter.Your_Space_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.theme.ColorThemeAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.Updated_Common_Search_Activity;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Home_Page_Data_Count;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Module_Data_Count;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.birthday_anniversary.Birthday_Anniversary_Main_Activity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.fragments.inspection.quality.Quality_Main_Page;
import zenvario.spcl.mobileapp.fragments.inspection.safety.HSE_Main_Page;
import zenvario.spcl.mobileapp.fragments.space.SpaceHomeFragment;
import zenvario.spcl.mobileapp.fragments.space.handskilltraining.Space_Hand_Skill_Training_Activity;
import zenvario.spcl.mobileapp.fragments.todos.ToDo_Main_Page;
import zenvario.spcl.mobileapp.fragments.todos.TodoButtonFragment;
import zenvario.spcl.mobileapp.listeners.ItemClickListener;
import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.model.Section;
import zenvario.spcl.mobileapp.model.UserProfileImageModel;
import zenvario.spcl.mobileapp.new_home_page.Home.HomeInterface.Home_Page_Data;
import zenvario.spcl.mobileapp.new_home_page.Home.HomeInterface.Home_Page_Sync;
import zenvario.spcl.mobileapp.theme.Theme_page_sync;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SectionedExpandableLayoutHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Space_New_Home_Page extends Fragment implements ItemClickListener, Home_Page_Sync, Theme_page_sync, Home_Page_Data_Count {

    /**
     * Request code sent with the storage permission request that onCreateView makes when the
     * permission is not yet granted.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Set in onAttach; used for drawables, colours and permission checks, and cast to Activity
     * when permissions are requested, so it must be the host activity at that point.
     */
    Context context;
    View root;
    TextView txt_hse_weekly_walk_count, txt_hse_swn_count, txt_hse_incident_count, txt_hse_nc_count, txt_hse_sosr_cnt, txt_hse_bp_cnt;
    TextView txt_Action_overdue_count, txt_Action_open_count, txt_by_me;
    TextView txt_quality_weekly_walk_count, txt_quality_swn_count, txt_quality_nc_count, txt_quality_sosr_count, txt_quality_bp_count;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    TextView txt_Lms_today_count, txt_Lms_yesterday_count, txt_Lms_this_month_count, txt_Lms_present_ns_count, txt_to_me, txt_to_my_team, txt_Lms_scheduled_ns_count;
    TextView txt_spark_case_study_count, txt_spark_snippet_count, txt_spark_spSocial_count, txt_dms_uploded_count, txt_dms_downloaded_count;
    LinearLayout lin_HSE_UI, lin_Quality_UI, lin_SPARK_UI, lin_Action_UI, lin_LMS_UI, lin_DMS_UI, ll_tile_main, lin_to_me, lin_action, lin_to_my_team, lin_to_me_line, lin_my_team_line, lin_by_me, lin_by_me_line;
    LinearLayout lin_todos, lin_our_space, lin_your_space;
    TextView txt_spark_case_study_CM, txt_spark_snippet_CM, txt_spark_spSocial_CM;
    TextView txt_our_space, txt_your_space;
    private RecyclerView mRecyclerView, your_recycler_view;
    private ImageView img_profile;
    private Toolbar toolbar;
    SliderView sliderView;
    Home_Slider_Adapter home_slider_adapter;
    private SharedPreferences.Editor editor;
    /**
     * Main preferences file named by Constants.SHARED_PREFERENCES_NAME: feature flags, display
     * names, department ids, sync keys and theme values are read from and written to it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * The "LogInPrefs" file; this class reads it only for the per-feature sequence numbers that
     * order the Our space grid.
     */
    SharedPreferences sharedPreferences1;
    private FragmentTransaction fragmentTransaction;
    /**
     * Built while the fragment is not yet attached, so getActivity() returns null at this point;
     * onCreate replaces it with an instance made from the attached activity.
     */
    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
    /**
     * Menu items and their URLs for Your space, filled side by side by callToLoadMenus so index i
     * of one list belongs to index i of the other; both lists are handed to Your_Space_Adaptor.
     */
    private ArrayList<Item> arrayList = new ArrayList<>();
    private ArrayList<String> arrayListURLs = new ArrayList<>();
    /**
     * Set in onAttach; supplies the support FragmentManager used for fragment transactions and the
     * bottom navigation view that carries the notification badge.
     */
    private AppCompatActivity activity;
    TextView txt_escalated, txt_open, txt_overdue, txt_this_week;
    private FragmentManager fragmentManager;
    private LinearLayout ll_overdue, ll_this_week, ll_open, ll_escalated;
    /**
     * Theme colour string from globalTheme(), parsed with Color.parseColor by every highlight
     * routine; a value that is not a valid colour string makes parseColor throw
     * IllegalArgumentException. It is refreshed in onCreateView, on each Our space tap and in
     * getThemeData.
     */
    private String colorTheme;


    /**
     * True until the first yourSpaceData call adds the item decoration, then false, so later calls
     * do not stack another SpacesItemDecoration and widen the gaps each time the tab is chosen.
     */
    boolean spacing_value = true;
    String img_Name;
    /**
     * Banner slides built by getbannerData and passed to Home_Slider_Adapter for the slider.
     */
    ArrayList<Slider_Array> slider_arrays = new ArrayList<>();
    String AssignedToMe_Overdue, AssignedToMe_ThisWeek, AssignedToMe_Open, AssignedToMe_Escalated;
    String RaisedByMe_Overdue, RaisedByMe_ThisWeek, RaisedByMe_Open, RaisedByMe_Escalated;
    String MyTeam_Overdue, MyTeam_ThisWeek, MyTeam_Open, MyTeam_Escalated;
    /**
     * Holds the four digest counts from the latest module-count response; the digest tile handlers
     * in listener read it to choose between opening the search screen and a "No Records Found"
     * toast.
     */
    Module_Data_Count moduleDataCount;
    /**
     * False until the first module-count response arrives, so the first getModuleCount request
     * runs without the loader and every later one shows it.
     */
    private boolean showLoader = false;
    /**
     * Tab and status sent to Updated_Common_Search_Activity; assignment_option follows the last
     * tab chosen in teamData and starts at "ASSIGNED_TO_ME", the tab applyTheme highlights.
     */
    private String assignment_option = "ASSIGNED_TO_ME", status_digest = "OVERDUE";

    /**
     * Keeps the context for later resource and view work; the cast assumes the host is an
     * AppCompatActivity, because onCreateView asks it for the support FragmentManager.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }


    }

    /**
     * Rebuilds the helper now that getActivity() returns the attached activity and applies its
     * font theme before the superclass call, then stores Constants.authToken in SharedConfig;
     * itemClicked stores the same token again before opening the Spark landing page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);

        SharedConfig.getInstance(context).setAuthToken(Constants.authToken);


    }

    /**
     * Inflates the layout, resets three static redirect flags, binds views, asks for storage
     * permission if needed, starts the home, profile image, banner, splash and theme requests, and
     * attaches click handlers. The toolbar and profile image are looked up in the host activity's
     * layout rather than in this fragment's root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.activity_new_home_page_ui, container, false);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Cleared every time the home view is built, so values left in these static flags by an
        // earlier visit do not carry over into this one.
        Constants.VIEW_READ_ALL_NOTIFICATION = false;
        Constants.checklistWorkPermitRedirection = false;
        Constants.actionRedirection = false;
        moduleDataCount = new Module_Data_Count();
        lin_todos = root.findViewById(R.id.lin_todos);
        lin_action = root.findViewById(R.id.lin_action);
        lin_our_space = root.findViewById(R.id.lin_our_space);
        lin_your_space = root.findViewById(R.id.lin_your_space);
        txt_our_space = root.findViewById(R.id.txt_our_space);
        txt_your_space = root.findViewById(R.id.txt_your_space);
        mRecyclerView = root.findViewById(R.id.recycler_view);
        your_recycler_view = root.findViewById(R.id.your_recycler_view);
        sliderView = root.findViewById(R.id.slider);
        ll_tile_main = root.findViewById(R.id.ll_tile_main);
        toolbar = getActivity().findViewById(R.id.toolbar);
        img_profile = getActivity().findViewById(R.id.img_profile);
        fragmentManager = activity.getSupportFragmentManager();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
        sharedPreferences1 = getActivity().getSharedPreferences("LogInPrefs", Context.MODE_PRIVATE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // checkPermissionForReadExtertalStorage returns true from API 33 on, so the request only
        // runs on older releases where READ_EXTERNAL_STORAGE is not granted; an exception from the
        // request is wrapped unchecked and ends view creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!checkPermissionForReadExtertalStorage()) {
                try {
                    requestPermissionForReadExtertalStorage();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        // initView must run before teamData and listener below, which attach handlers to the views
        // it finds; colorTheme is read right after because the tab and space handlers parse it.
        initView(root);
        colorTheme = spcl_universalFunctions.globalTheme();
        // HomePageApiCall shows the loader before sending; getHomeData hides it once the home
        // response has been handled.
        HomePageApiCall();
        UserProfileImageApiCall();
        GetBannerApiCall();
        GetSplashPageApiCall();
        teamData();

        ((SPCL_Application) getActivity().getApplication()).setStatusData(new JSONArray());

        // Starts the normal and festive theme requests; on a successful theme response
        // getThemeData applies the colour, builds the Our space grid and asks for the first module
        // counts.
        getColorTheme();

        // Opens the to-do dashboard by adding, not replacing, a fragment in the activity's
        // body_container and putting the transaction on the back stack so Back returns here;
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state.
        lin_todos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TodoButtonFragment todo_page_fragment = new TodoButtonFragment();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.body_container, todo_page_fragment, "HSE Dashboard");
                fragmentTransaction.addToBackStack("Todos Dashboard");
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
        // Opens the Action module once the "isAllDDPulledSuccessfully" key exists, without
        // checking its value; two static CheckBoxAvailability flags are cleared first and
        // "pass_value" is sent as "0".
        lin_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();

                    CheckBoxAvailability.flag = false;
                    CheckBoxAvailability.updateOrCreateRefracePoint = false;
                    Intent intent = new Intent(getActivity(), ActionModuleBaseActivity.class);
                    intent.putExtra("pass_value", "0");
                    startActivity(intent);
                } else {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                }
            }
        });
        // Switches to Your space: rebuilds its grid, then shows this tab in white on the theme
        // colour and the Our space tab in black on the grey background. colorTheme is not re-read
        // here, unlike in the Our space handler.
        lin_your_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spcl_universalFunctions.fontTheme();
                yourSpaceData();
                txt_your_space.setTextColor(ContextCompat.getColor(context, R.color.white));
                lin_your_space.setBackgroundColor(Color.parseColor(colorTheme));
                txt_our_space.setTextColor(ContextCompat.getColor(context, R.color.black));
                lin_our_space.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_grey));


            }
        });
        // Re-reads the theme colour before rebuilding the Our space grid so a theme change since
        // the last build is used, then swaps the tab highlight the other way round.
        lin_our_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorTheme = spcl_universalFunctions.globalTheme();
                ourSpaceData(view, colorTheme);
                txt_our_space.setTextColor(ContextCompat.getColor(context, R.color.white));
                lin_our_space.setBackgroundColor(Color.parseColor(colorTheme));
                txt_your_space.setTextColor(ContextCompat.getColor(context, R.color.black));
                lin_your_space.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_grey));

            }
        });
        listener();
        // Copies the splash image kept in preferences by getsplashData into Constants; with no
        // stored key the value is an empty string.
        Constants.isSplashImage = sharedPreferences.getString("Splash_Image", "");


        return root;


    }

    /**
     * Binds every count label, module panel, tab and digest tile from the inflated layout;
     * findViewById gives null for an id not present in this layout, and the later setText or
     * setOnClickListener call on that field would then throw.
     */
    private void initView(View root2) {
        txt_hse_weekly_walk_count = root2.findViewById(R.id.txt_hse_weekly_walk_count);
        txt_hse_swn_count = root2.findViewById(R.id.txt_hse_swn_count);
        txt_hse_incident_count = root2.findViewById(R.id.txt_hse_incident_count);
        txt_hse_nc_count = root2.findViewById(R.id.txt_hse_nc_count);
        txt_hse_sosr_cnt = root2.findViewById(R.id.txt_hse_sosr_cnt);
        txt_hse_bp_cnt = root2.findViewById(R.id.txt_hse_bp_cnt);

        txt_quality_weekly_walk_count = root2.findViewById(R.id.txt_quality_weekly_walk_count);
        txt_quality_swn_count = root2.findViewById(R.id.txt_quality_swn_count);
        txt_quality_nc_count = root2.findViewById(R.id.txt_quality_nc_count);
        txt_quality_sosr_count = root2.findViewById(R.id.txt_quality_sosr_count);
        txt_quality_bp_count = root2.findViewById(R.id.txt_quality_bp_count);

        txt_Action_overdue_count = root2.findViewById(R.id.txt_Action_overdue_count);
        txt_Action_open_count = root2.findViewById(R.id.txt_Action_open_count);
        txt_Lms_today_count = root2.findViewById(R.id.txt_Lms_today_count);
        txt_Lms_yesterday_count = root2.findViewById(R.id.txt_Lms_yesterday_count);
        txt_Lms_this_month_count = root2.findViewById(R.id.txt_Lms_this_month_count);
        txt_Lms_present_ns_count = root2.findViewById(R.id.txt_Lms_present_ns_count);
        txt_Lms_scheduled_ns_count = root2.findViewById(R.id.txt_Lms_scheduled_ns_count);

        txt_spark_case_study_count = root2.findViewById(R.id.txt_spark_case_study_count);
        txt_spark_snippet_count = root2.findViewById(R.id.txt_spark_snippet_count);
        txt_spark_spSocial_count = root2.findViewById(R.id.txt_spark_spSocial_count);

        txt_dms_uploded_count = root2.findViewById(R.id.txt_dms_uploded_count);
        txt_dms_downloaded_count = root2.findViewById(R.id.txt_dms_downloaded_count);

        lin_HSE_UI = root2.findViewById(R.id.lin_HSE_UI);
        lin_Quality_UI = root2.findViewById(R.id.lin_Quality_UI);
        lin_Action_UI = root2.findViewById(R.id.lin_Action_UI);
        lin_LMS_UI = root2.findViewById(R.id.lin_LMS_UI);
        lin_SPARK_UI = root2.findViewById(R.id.lin_SPARK_UI);
        lin_DMS_UI = root2.findViewById(R.id.lin_DMS_UI);

        //space UI
        lin_to_me = root2.findViewById(R.id.lin_to_me);
        lin_to_me_line = root2.findViewById(R.id.lin_to_me_line);
        lin_to_my_team = root2.findViewById(R.id.lin_to_my_team);
        lin_my_team_line = root2.findViewById(R.id.lin_my_team_line);
        lin_by_me = root2.findViewById(R.id.lin_by_me);
        lin_by_me_line = root2.findViewById(R.id.lin_by_me_line);

        txt_to_me = root2.findViewById(R.id.txt_to_me);
        txt_to_my_team = root2.findViewById(R.id.txt_to_my_team);
        txt_by_me = root2.findViewById(R.id.txt_by_me);

        txt_overdue = root2.findViewById(R.id.txt_overdue);
        txt_this_week = root2.findViewById(R.id.txt_this_week);
        txt_open = root2.findViewById(R.id.txt_open);
        txt_escalated = root2.findViewById(R.id.txt_escalated);

        ll_overdue = root2.findViewById(R.id.ll_overdue);
        ll_this_week = root2.findViewById(R.id.ll_this_week);
        ll_open = root2.findViewById(R.id.ll_open);
        ll_escalated = root2.findViewById(R.id.ll_escalated);

        txt_spark_case_study_CM = root2.findViewById(R.id.txt_spark_case_study_CM);
        txt_spark_snippet_CM = root2.findViewById(R.id.txt_spark_snippet_CM);
        txt_spark_spSocial_CM = root2.findViewById(R.id.txt_spark_spSocial_CM);
    }

    /**
     * Wires the three assignment tabs. Each click paints the chosen tab's underline and label in
     * the theme colour, resets the other two to the line colour and black, stores the matching
     * assignment_option and asks getModuleCount for counts for that tab.
     */
    public void teamData() {
        lin_to_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_to_me_line.setBackgroundColor(Color.parseColor(colorTheme));
                txt_to_me.setTextColor(Color.parseColor(colorTheme));

                lin_my_team_line.setBackgroundColor(getResources().getColor(R.color.home_t_line_color));
                txt_to_my_team.setTextColor(getResources().getColor(R.color.black));

                lin_by_me_line.setBackgroundColor(getResources().getColor(R.color.home_t_line_color));
                txt_by_me.setTextColor(getResources().getColor(R.color.black));

                // The digest tiles in listener send assignment_option with their search, so they
                // always search under the tab chosen last.
                assignment_option = "ASSIGNED_TO_ME";
                getModuleCount(assignment_option);
            }
        });

        lin_to_my_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_to_me_line.setBackgroundColor(getResources().getColor(R.color.home_t_line_color));
                txt_to_me.setTextColor(getResources().getColor(R.color.black));

                lin_my_team_line.setBackgroundColor(Color.parseColor(colorTheme));
                txt_to_my_team.setTextColor(Color.parseColor(colorTheme));

                lin_by_me_line.setBackgroundColor(getResources().getColor(R.color.home_t_line_color));
                txt_by_me.setTextColor(getResources().getColor(R.color.black));

                assignment_option = "ASSIGNED_TO_MY_TEAM";
                getModuleCount(assignment_option);
            }
        });

        lin_by_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_to_me_line.setBackgroundColor(getResources().getColor(R.color.home_t_line_color));
                txt_to_me.setTextColor(getResources().getColor(R.color.black));

                lin_my_team_line.setBackgroundColor(getResources().getColor(R.color.home_t_line_color));
                txt_to_my_team.setTextColor(getResources().getColor(R.color.black));

                lin_by_me_line.setBackgroundColor(Color.parseColor(colorTheme));
                txt_by_me.setTextColor(Color.parseColor(colorTheme));

                assignment_option = "ASSIGNED_BY_ME";
                getModuleCount(assignment_option);
            }
        });

    }

    /**
     * Builds the Our space grid: each enabled feature adds an Item whose label comes from a stored
     * display name, whose id picks the branch in itemClicked and whose sequence number from
     * LogInPrefs sets its place. The list is then sorted and shown as one "Space" section through
     * a new SectionedExpandableLayoutHelper on mRecyclerView, with this fragment as click
     * listener. The view argument is not read.
     */
    public void ourSpaceData(View view, String colorTheme) {
        your_recycler_view.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper(getActivity(), mRecyclerView, Space_New_Home_Page.this, 4);
        ArrayList<Item> al = new ArrayList<>();
        al.clear();
        // Hand skill training, id 0, default position 1. checkForHSTAttendeeList is called for its
        // side effect of clearing the attendee table when that table has no rows; its boolean
        // result is not used here.
        if (sharedPreferences.contains("Quality_TrainingVideos")) {
            int SQNumber = sharedPreferences1.getInt("HandskillTrainingSQ", 1);
            al.add(new Item(sharedPreferences.getString("HandSkillTraining_DisplayName", ""), 0, R.drawable.ic_hst_1, SQNumber));
            ((VectorDrawable) context.getDrawable(R.drawable.ic_hst_1)).setTint(Color.parseColor(colorTheme));
            checkForHSTAttendeeList();
        }
        if (sharedPreferences.contains("Our_Space_Work_Permit")) {
            int SQNumber = sharedPreferences1.getInt("WorkPermitSQ", 2);
            al.add(new Item(sharedPreferences.getString("Our_Space_Work_Permit_DisplayName", ""), 1, R.drawable.ic_wp_1, SQNumber));
            ((VectorDrawable) context.getDrawable(R.drawable.ic_wp_1)).setTint(Color.parseColor(colorTheme));
        }

        if (sharedPreferences.contains("Our_Space_Checklist")) {
            int SQNumber = sharedPreferences1.getInt("QualityChecklistSQ", 3);
            al.add(new Item(sharedPreferences.getString("Our_Space_Checklist_DisplayName", ""), 2, R.drawable.ic_checklist_3, SQNumber));
            ((VectorDrawable) context.getDrawable(R.drawable.ic_checklist_3)).setTint(Color.parseColor(colorTheme));
        }
        // When the user is both a safety and a quality user, HSE and Quality are added only if all
        // four department fields are non-empty; for example, with only DEPTID and DEPTNAME filled,
        // neither tile appears. Otherwise each role is checked on its own and needs only its own
        // two fields.
        if (sharedPreferences.getBoolean("SAFETY_USER", false) && sharedPreferences.getBoolean("QUALITY_USER", false)) {
            //item data and view
            if (!sharedPreferences.getString("DEPTID", "").equalsIgnoreCase("") && !sharedPreferences.getString("DEPTNAME", "").equalsIgnoreCase("") && !sharedPreferences.getString("QUALITY_DEPT_ID", "").equalsIgnoreCase("") && !sharedPreferences.getString("QUALITY_DEPT_NAME", "").equalsIgnoreCase("")) {
                int HSE_SQNumber = sharedPreferences1.getInt("SeftySQ", 4);
                int Quality_SQNumber = sharedPreferences1.getInt("QualitySQ", 5);

                al.add(new Item("HSE", 3, R.drawable.ic_hse_1, HSE_SQNumber));
                al.add(new Item("Quality", 4, R.drawable.ic_quality, Quality_SQNumber));
                ((VectorDrawable) context.getDrawable(R.drawable.ic_hse_1)).setTint(Color.parseColor(colorTheme));
                ((VectorDrawable) context.getDrawable(R.drawable.ic_quality)).setTint(Color.parseColor(colorTheme));
            }
        } else {
            if (sharedPreferences.getBoolean("SAFETY_USER", false)) {
                if (!sharedPreferences.getString("DEPTID", "").equalsIgnoreCase("") && !sharedPreferences.getString("DEPTNAME", "").equalsIgnoreCase("")) {
                    int SQNumber = sharedPreferences1.getInt("SeftySQ", 4);
                    al.add(new Item("HSE", 3, R.drawable.ic_hse_1, SQNumber));
                    ((VectorDrawable) context.getDrawable(R.drawable.ic_hse_1)).setTint(Color.parseColor(colorTheme));
                }
            }
            if (sharedPreferences.getBoolean("QUALITY_USER", false)) {
                if (!sharedPreferences.getString("QUALITY_DEPT_ID", "").equalsIgnoreCase("") && !sharedPreferences.getString("QUALITY_DEPT_NAME", "").equalsIgnoreCase("")) {
                    int SQNumber = sharedPreferences1.getInt("QualitySQ", 5);
                    al.add(new Item("Quality", 4, R.drawable.ic_quality, SQNumber));
                    ((VectorDrawable) context.getDrawable(R.drawable.ic_quality)).setTint(Color.parseColor(colorTheme));
                }
            }
        }
        // For To Dos, Action, DMS, SPARK, birthday/anniversary, incident and checklist work
        // permit, the flag must both exist and be true; the second argument to getString is the
        // label used when no display name is stored.
        if (sharedPreferences.contains("Our_Space_ToDo") && sharedPreferences.getBoolean("Our_Space_ToDo", false)) {
            int SQNumber = sharedPreferences1.getInt("TODOSQ", 6);
            al.add(new Item(sharedPreferences.getString("Our_Space_ToDos_DisplayName", "To Dos"), 5, R.drawable.ic_todos_1, SQNumber));
            ((VectorDrawable) context.getDrawable(R.drawable.ic_todos_1)).setTint(Color.parseColor(colorTheme));
        }
        if (sharedPreferences.contains("Our_Space_Action") && sharedPreferences.getBoolean("Our_Space_Action", false)) {
            int SQNumber = sharedPreferences1.getInt("ActionSQ", 7);
            al.add(new Item(sharedPreferences.getString("Our_Space_Action_DisplayName", "Action"), 6, R.drawable.ic_blue_action_1, SQNumber));
            ((VectorDrawable) context.getDrawable(R.drawable.ic_blue_action_1)).setTint(Color.parseColor(colorTheme));
        }
        // DMS defaults to sequence 7, the same as Action; on such a tie the stable sort keeps
        // insertion order, so Action stays ahead of DMS.
        if (sharedPreferences.contains("DMS") && sharedPreferences.getBoolean("DMS", false)) {
            int SQNumber = sharedPreferences1.getInt("DMSSQ", 7);
            al.add(new Item(sharedPreferences.getString("Our_Space_DMS_DisplayName", "DMS"), 7, R.drawable.ic_backup_1, SQNumber));
            ((VectorDrawable) context.getDrawable(R.drawable.ic_backup_1)).setTint(Color.parseColor(colorTheme));
        }
        // Spark is the one feature added here without tinting its icon in the theme colour.
        if (sharedPreferences.contains("SPARK") && sharedPreferences.getBoolean("SPARK", false)) {
            al.add(new Item(sharedPreferences.getString("Our_Space_SPARK_DisplayName", "Spark"), 8, R.drawable.ic_spark_2, sharedPreferences1.getInt("SPARKSQ", 8)));
        }
        if (sharedPreferences.contains("BirAnniversary") && sharedPreferences.getBoolean("BirAnniversary", false)) {
            int SQNumber = sharedPreferences1.getInt("BirAnni", 10);
            al.add(new Item(sharedPreferences.getString("Our_Space_BirAnni_DisplayName", "BirAnniversary"), 10, R.drawable.ic_birthday_anniversary, SQNumber));
            ((VectorDrawable) context.getDrawable(R.drawable.ic_birthday_anniversary)).setTint(Color.parseColor(colorTheme));
        }
        if (sharedPreferences.contains("INCIDENT") && sharedPreferences.getBoolean("INCIDENT", false)) {
            int SQNumber = sharedPreferences1.getInt("INCIDENTSQ", 9);
            al.add(new Item(sharedPreferences.getString("Our_Space_Incident_DisplayName", "Incident Reporting"), 9, R.drawable.ic_ir_1, SQNumber));
            ((VectorDrawable) context.getDrawable(R.drawable.ic_ir_1)).setTint(Color.parseColor(colorTheme));
        }

        // Reuses the checklist icon under id 11, which itemClicked routes to the checklist work
        // permit screen.
        if (sharedPreferences.contains("ChecklistWorkPermit") && sharedPreferences.getBoolean("ChecklistWorkPermit", false)) {
            int SQNumber = sharedPreferences1.getInt("ChecklistWorkPermitQ", 11);
            al.add(new Item(sharedPreferences.getString("Our_Space_ChecklistWorkPermit_DisplayName", "ChecklistWorkPermit"), 11, R.drawable.ic_checklist_3, SQNumber));
            ((VectorDrawable) context.getDrawable(R.drawable.ic_checklist_3)).setTint(Color.parseColor(colorTheme));
        }

        // Collections.sort is stable and orders by ascending sequence number: with defaults HST 1,
        // HSE 4, To Dos 6 and Incident 9, the grid reads HST, HSE, To Dos, Incident whatever order
        // they were added in.
        Collections.sort(al, new Comparator<Item>() {
            @Override
            public int compare(Item o1, Item o2) {
                return o1.getSqnumber() - o2.getSqnumber();
            }
        });
        sectionedExpandableLayoutHelper.addSection("Space", al);
        sectionedExpandableLayoutHelper.notifyDataSetChanged();


        // With no feature enabled the empty section is still added, and a toast tells the user
        // that no features are available.
        if (al.size() == 0) {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), getResources().getString(R.string.no_features_access_error_msg));
        }


    }

    /**
     * Counts rows of HST_ATTENDEE through the database handler; at least one row returns true,
     * while zero, or any negative count, clears the table and returns false.
     */
    private boolean checkForHSTAttendeeList() {
        String query = "SELECT  * FROM HST_ATTENDEE";
        int count = spcl_databaseHandler.GetCountFromQueryTable(query);
        if (count != 0) {
            if (count > 0) {
                return true;
            } else {
                spcl_databaseHandler.clearHSTAttendeeTable();
            }
        } else {
            spcl_databaseHandler.clearHSTAttendeeTable();
        }
        return false;
    }

    /**
     * Shows the Your space grid in place of Our space: reloads the menu lists from preferences,
     * then sets a fresh adapter and a four-column grid layout manager on every call.
     */
    public void yourSpaceData() {
        spcl_universalFunctions.fontTheme();
        your_recycler_view.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        callToLoadMenus();
        Your_Space_Adaptor your_space_adaptor = new Your_Space_Adaptor(getActivity(), arrayList, arrayListURLs);
        Log.d("arrayList", arrayList.toString());
        Log.d("arrayListURLs", arrayListURLs.toString());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        your_recycler_view.setLayoutManager(gridLayoutManager);
        // the item decoration is added only once
        if (spacing_value) {
            your_recycler_view.addItemDecoration(new SpacesItemDecoration(2, 15, false));
            your_recycler_view.setAdapter(your_space_adaptor);
            spacing_value = false;
        } else {
            your_recycler_view.setAdapter(your_space_adaptor);
        }


    }

    /**
     * Refills both lists from the "yourspace" JSON array in preferences, using each entry's
     * MenuDisplayName and URL, with the entry's index as item id. A missing key parses as an empty
     * string, which throws JSONException and leaves both lists empty; a malformed entry stops the
     * loop there and keeps the entries read before it.
     */
    private void callToLoadMenus() {
        arrayList.clear();
        arrayListURLs.clear();
        try {
            JSONArray jsonArray = new JSONArray(sharedPreferences.getString("yourspace", ""));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                arrayList.add(new Item(jsonObject.getString("MenuDisplayName"), i, R.drawable.space_logo));
                arrayListURLs.add(jsonObject.getString("URL"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the return from the Spark landing page, which itemClicked starts with request code
     * 11. On RESULT_OK it marks a logout in Constants, kills this app's process whose name ends in
     * ":service" if one is listed, then calls logout; the "isLogoutOut" extra is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "isLogout: " + requestCode + "resultCode" + resultCode);
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
                Log.d("TAG", "isLogout: test");
                String isLogout = data.getStringExtra("isLogoutOut");
                Log.d("TAG", "isLogout: " + isLogout);
                Constants.isLogout = true;
                Constants.isTokenLogout = false;
                //TO Stop Service..
                ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : procInfos) {
                    String packageName = getActivity().getPackageName();
                    if (runningAppProcessInfo.processName.equals(packageName + ":service")) {
                        android.os.Process.killProcess(runningAppProcessInfo.pid);
                        break;
                    }
                }
                spcl_universalFunctions.logout(getActivity());
            }
        }
    }

    @Override
    public void itemClicked(Section section) {

    }

    /**
     * Routes a tap on an Our space tile by the id set in ourSpaceData. Most targets need the
     * "isAllDDPulledSuccessfully" key to exist and otherwise show a sync-in-progress toast.
     */
    @Override
    public void itemClicked(Item item) {
        switch (item.getId()) {
            case 0:
                // The only case here that also needs isAllDDPulledSuccessfully to be true, not
                // merely present; it rechecks the feature flag and shows a not-allowed message if
                // the flag has gone since the grid was built.
                if (sharedPreferences.contains("Quality_TrainingVideos")) {
                    if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                        if (sharedPreferences.getBoolean("isAllDDPulledSuccessfully", false)) {
                            startActivity(new Intent(getActivity(), Space_Hand_Skill_Training_Activity.class));
                        } else {
                            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                        }
                    } else {
                        new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(), getResources().getString(R.string.not_allowed_feature_error_msg));
                }

                break;
            case 3:
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    startActivity(new Intent(getActivity(), HSE_Main_Page.class));
                }
                else {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                }
                break;
            case 4:
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    startActivity(new Intent(getActivity(), Quality_Main_Page.class));
                } else {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                }
                break;
            // To Dos opens with no sync check.
            case 5:
                startActivity(new Intent(getActivity(), ToDo_Main_Page.class));
                break;
            case 6:
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    {
                        CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();

                        CheckBoxAvailability.flag = false;
                        ((SPCL_Application) getActivity().getApplication()).setStatusData(new JSONArray());
                        // Action also needs a Wi-Fi or mobile connection as judged by
                        // checkConnection, after the static flag and the application's status data
                        // have been reset.
                        if (checkConnection(getContext())) {
                            CheckBoxAvailability.updateOrCreateRefracePoint = false;
                            Intent intent = new Intent(getActivity(), ActionInspection.class);
                            intent.putExtra("pass_value", "0");
                            startActivity(intent);
                        } else {
                            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                } else {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                }
                break;
            case 7:
                // The application-wide bundle is cleared right after the DMS screen is started, as
                // in the checklist work permit case.
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    startActivity(new Intent(getActivity(), DMS_Main_Buttons.class));
                    ((SPCL_Application) getActivity().getApplication()).getBundle().clear();
                } else {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                }
                break;
            // Spark opens without a sync check: SharedConfig is first loaded with the login flag,
            // user id, token (also stored as JWT and DMS token) and the Spark issue and expiry
            // times, then the landing page starts for result with request code 11, which
            // onActivityResult handles.
            case 8:
                SharedConfig.getInstance(getActivity()).setAuthToken(Constants.authToken);
                SharedConfig.getInstance(getActivity()).setIsLogin(String.valueOf(true));
                SharedConfig.getInstance(getActivity()).setUserId(Constants.USER_ID);
                SharedConfig.getInstance(getActivity()).setJWTToken(Constants.authToken);
                SharedConfig.getInstance(getActivity()).setIssuedon(Constants.IssuedOnSpark);
                SharedConfig.getInstance(getActivity()).setExpiredon(Constants.ExpiresOnSpark);
                SharedConfig.getInstance(getActivity()).setDMSToken(Constants.authToken);
                startActivityForResult(new Intent(getActivity(), com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity.class), 11);
                break;
            case 9:

                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    startActivity(new Intent(getActivity(), IncidentReportingActivity.class));
                } else {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                }
                break;
            case 10:
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    Intent intent = new Intent(getActivity(), Birthday_Anniversary_Main_Activity.class);
                    intent.putExtra("pass_value", "0");
                    startActivity(intent);
                } else {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                }

                break;
            case 11:
                // Checklist work permit needs the sync key to exist and
                // isAllCheckWPDataSuccessfully to be true.
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    if (sharedPreferences.getBoolean("isAllCheckWPDataSuccessfully", false)) {
                        launchCheckListWorkPermitMainActivity();
                        ((SPCL_Application) getActivity().getApplication()).getBundle().clear();
                    } else {
                        new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                }

                break;
            default:
                break;

        }
    }
    private void launchCheckListWorkPermitMainActivity() {
        Intent intent = new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the Space fragment in body_container when either the safety or the quality department
     * pair is filled and isAllDDPulledSuccessfully is true, setting Constants.FLOW_CHECK_ID to 2
     * and passing isCreate false with screen name "OUR SPACE". Empty departments give a
     * not-allowed toast; a sync key that is absent or false gives a sync-in-progress toast.
     */
    public void checkUser() {
        if ((!sharedPreferences.getString("DEPTID", "").equalsIgnoreCase("")
                && !sharedPreferences.getString("DEPTNAME", "").equalsIgnoreCase(""))
                || (!sharedPreferences.getString("QUALITY_DEPT_ID", "").equalsIgnoreCase("")
                && !sharedPreferences.getString("QUALITY_DEPT_NAME", "").equalsIgnoreCase(""))) {
            if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                if (sharedPreferences.getBoolean("isAllDDPulledSuccessfully", false)) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    Constants.FLOW_CHECK_ID = 2;
                    Fragment fragment1 = new SpaceHomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCreate", false);
                    bundle.putString("screenName", "OUR SPACE");
                    fragment1.setArguments(bundle);
                    fragmentTransaction.add(R.id.body_container, fragment1, "Space");
                    fragmentTransaction.addToBackStack("Space");
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                }
            } else {
                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
            }

        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), getResources().getString(R.string.not_allowed_feature_error_msg));
        }

    }

    /**
     * Each request helper makes a new Home_Page_Data and passes this fragment as the callback
     * argument for its response.
     */
    public void GetSplashPageApiCall() {
        Home_Page_Data home_page_data = new Home_Page_Data();
        home_page_data.get_splash_data(getActivity(), this);
    }

    /**
     * Shows the loader before the home request and sends the employee id in the form returned by
     * getEncryptedID.
     */
    public void HomePageApiCall() {
        spcl_universalFunctions.showSpaceLoader(getContext());
        String EmployeeIdEncrypted = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        Home_Page_Data home_page_data = new Home_Page_Data();
        home_page_data.get_home_data(getActivity(), EmployeeIdEncrypted, this);
    }

    /**
     * The profile image request carries only the user id, set as the model's object id.
     */
    public void UserProfileImageApiCall() {
        UserProfileImageModel userProfileImageModel = new UserProfileImageModel();
        userProfileImageModel.setObjectId(Constants.USER_ID);

        Home_Page_Data home_page_data = new Home_Page_Data();
        home_page_data.get_user_profile_image(getActivity(), userProfileImageModel, this);
    }

    public void GetBannerApiCall() {
        Home_Page_Data home_page_data = new Home_Page_Data();
        home_page_data.get_banner_data(getActivity(), this);
    }

    /**
     * Parses the home response: sends the notification count to the bottom bar badge, keeps the
     * AssignedToMe, AssignedByMe and MyTeam digest strings in fields, and writes each Statistics
     * value as text into its module label. A missing key throws JSONException, which is only
     * printed and stops the fill at that key.
     */
    @Override
    public void getHomeData(JSONObject response) {
        System.out.println("json data :" + response.toString());

        try {
            JSONObject obj = new JSONObject(response.toString());
            if (obj.getBoolean("IsSuccessful")) {
                JSONObject jsonObject = obj.getJSONObject("Data");
                JSONObject dashboardObj = jsonObject.getJSONObject("MyDashboardData");
                JSONObject statisticsObj = jsonObject.getJSONObject("Statistics");
                setNotification_Count(jsonObject.getString("TotalNotificationCount"));

                //My Space
                JSONObject AssignedToMe = dashboardObj.getJSONObject("AssignedToMe");
                JSONObject AssignedByMe = dashboardObj.getJSONObject("AssignedByMe");
                JSONObject MyTeam = dashboardObj.getJSONObject("MyTeam");

                AssignedToMe_Overdue = AssignedToMe.getString("AssignedToMe_Overdue");
                AssignedToMe_ThisWeek = AssignedToMe.getString("AssignedToMe_ThisWeek");
                AssignedToMe_Open = AssignedToMe.getString("AssignedToMe_Open");
                AssignedToMe_Escalated = AssignedToMe.getString("AssignedToMe_Escalated");

                RaisedByMe_Overdue = AssignedByMe.getString("RaisedByMe_Overdue");
                RaisedByMe_ThisWeek = AssignedByMe.getString("RaisedByMe_ThisWeek");
                RaisedByMe_Open = AssignedByMe.getString("RaisedByMe_Open");
                RaisedByMe_Escalated = AssignedByMe.getString("RaisedByMe_Escalated");

                MyTeam_Overdue = MyTeam.getString("MyTeam_Overdue");
                MyTeam_ThisWeek = MyTeam.getString("MyTeam_ThisWeek");
                MyTeam_Open = MyTeam.getString("MyTeam_Open");
                MyTeam_Escalated = MyTeam.getString("MyTeam_Escalated");

                //Get all Module Count Data

                //HSE
                txt_hse_weekly_walk_count.setText(statisticsObj.getString("HSE_THIS_MONTH_WEEKLY_WALK"));
                txt_hse_swn_count.setText(statisticsObj.getString("HSE_THIS_MONTH_SWN"));
                txt_hse_incident_count.setText(statisticsObj.getString("HSE_THIS_MONTH_INSIDENT"));
                txt_hse_nc_count.setText(statisticsObj.getString("HSE_CUMULATIVE_NC"));
                txt_hse_sosr_cnt.setText(statisticsObj.getString("HSE_CUMULATIVE_SOSR"));
                txt_hse_bp_cnt.setText(statisticsObj.getString("HSE_CUMULATIVE_BEST_PRACTICE"));

                //Quality
                txt_quality_weekly_walk_count.setText(statisticsObj.getString("QUALITY_THIS_MONTH_WEEKLY_WALK"));
                txt_quality_swn_count.setText(statisticsObj.getString("QUALITY_THIS_MONTH_SWN"));
                txt_quality_nc_count.setText(statisticsObj.getString("QUALITY_CUMULATIVE_NC"));
                txt_quality_sosr_count.setText(statisticsObj.getString("QUALITY_CUMULATIVE_SOSR"));
                txt_quality_bp_count.setText(statisticsObj.getString("QUALITY_CUMULATIVE_BEST_PRACTICE"));

                //Action
                txt_Action_overdue_count.setText(statisticsObj.getString("ACTION_OVERDUE"));
                txt_Action_open_count.setText(statisticsObj.getString("ACTION_OPEN"));

                //LMS
                txt_Lms_today_count.setText(statisticsObj.getString("LMS_TODAY"));
                txt_Lms_yesterday_count.setText(statisticsObj.getString("LMS_YESTERDAY"));
                txt_Lms_this_month_count.setText(statisticsObj.getString("LMS_THIS_MONTH"));
                txt_Lms_present_ns_count.setText(statisticsObj.getString("LMS_NIGHTSHIFT_YESTERDAY"));
                txt_Lms_scheduled_ns_count.setText(statisticsObj.getString("LMS_NIGHTSHIFT_TODAY"));

                //Spark
                txt_spark_case_study_count.setText(statisticsObj.getString("SPARK_CASE_STUDY_THIS_YEAR"));
                txt_spark_snippet_count.setText(statisticsObj.getString("SPARK_SNIPPET_THIS_YEAR"));
                txt_spark_spSocial_count.setText(statisticsObj.getString("SPARK_SPSOCIAL_THIS_YEAR"));

                //Spark - Cumulative
                txt_spark_case_study_CM.setText(statisticsObj.getString("SPARK_CASE_STUDY_CUMULATIVE"));
                txt_spark_snippet_CM.setText(statisticsObj.getString("SPARK_SNIPPET_CUMULATIVE"));
                txt_spark_spSocial_CM.setText(statisticsObj.getString("SPARK_SPSOCIAL_CUMULATIVE"));

                //DMS
                txt_dms_uploded_count.setText(statisticsObj.getString("DMS_UPLOADED"));
                txt_dms_downloaded_count.setText(statisticsObj.getString("DMS_DOWNLOADED"));
            }
            // Runs whether or not IsSuccessful was true; a JSONException from any lookup above
            // jumps straight to the catch and passes over this call.
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a badge view inflated from layout_menu_item_custom_notifiction to the third bottom
     * navigation item (index 2) and puts the count in it; a count of "0" hides the text and "5"
     * shows it. It relies on the menu view being child 0 of the BottomNavigationView.
     */
    private void setNotification_Count(String count) {

        BottomNavigationView bnv = activity.findViewById(R.id.navigation);
        BottomNavigationMenuView bnmv = (BottomNavigationMenuView) bnv.getChildAt(0);
        BottomNavigationItemView v = (BottomNavigationItemView) bnmv.getChildAt(2);
        View badge = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_menu_item_custom_notifiction, bnmv, false);
        v.addView(badge);
        TextView textView = v.findViewById(R.id.cart_badge);
        textView.setText(count);
        if (textView.getText().equals("0")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the response's Data string as "Splash_Image" when IsSuccessful is true; onCreateView
     * copies that stored key into Constants.isSplashImage.
     */
    @Override
    public void getsplashData(JSONObject response) {
        try {
            editor = sharedPreferences.edit();
            if (response.getBoolean("IsSuccessful")) {
                editor.putString("Splash_Image", response.getString("Data"));
                System.out.println("splash data " + response.toString());
                editor.apply();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("splash data " + response.toString());
    }

    /**
     * Turns each Data entry into a slide holding its base64 image, title and summary, then sets a
     * new adapter on the slider, moving right every 3 seconds with auto cycling started.
     */
    @Override
    public void getbannerData(JSONObject response) {
        try {

            System.out.println("json banner data :" + response.toString());
            JSONObject obj = new JSONObject(response.toString());
            if (obj.getBoolean("IsSuccessful")) {
                JSONArray dataArray = obj.getJSONArray("Data");

                for (int i = 0; i < dataArray.length(); i++) {
                    Slider_Array slider_array = new Slider_Array();

                    JSONObject dataObj = dataArray.getJSONObject(i);
                    slider_array.setBase64_image(dataObj.getString("BannerFileBase64String"));
                    slider_array.setTitle(dataObj.getString("Title"));
                    slider_array.setSummary(dataObj.getString("Summary"));

                    slider_arrays.add(slider_array);
                }
                home_slider_adapter = new Home_Slider_Adapter(getActivity(), slider_arrays);

                sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);

                sliderView.setSliderAdapter(home_slider_adapter);

                sliderView.setScrollTimeInSec(3);
                sliderView.setAutoCycle(true);
                sliderView.startAutoCycle();


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the WasSuccessful key, unlike the other responses here, which use IsSuccessful. On
     * success it stores the base64 string as "User_Profile_Image" and passes it to initialsTheme,
     * which draws the image or, for an empty string, the user's initials.
     */
    @Override
    public void getuserProfileImage(JSONObject response) {
        try {
            editor = sharedPreferences.edit();
            if (response.getBoolean("WasSuccessful")) {
                JSONObject obj = response.getJSONObject("Data");
                img_Name = obj.getString("attachmentBase64String");
                editor.putString("User_Profile_Image", img_Name);
                System.out.println("User_Profile_Image1 data " + img_Name);
                editor.apply();
                initialsTheme(img_Name);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("User_Profile_Image data " + response.toString());

    }
    /**
     * An empty image string draws a round badge with the user's initials in bold white on the
     * theme colour, falling back to white when the theme is null, empty or unparsable; any other
     * string is decoded as base64 and shown in img_profile cropped to a circle.
     */
    private void initialsTheme(String img_data) {
        ColorGenerator colorGenerator = null;
        System.out.println("checkimg_data "+img_data);
        String initials = getInitials(sharedPreferences.getString("FIRSTNAME", ""), sharedPreferences.getString("LASTNAME", ""));
        if (img_data.isEmpty()) {
            int fontSizeSp = spToPx(getContext(), 14);
            colorTheme = spcl_universalFunctions.globalTheme();
            if (colorTheme != null && !colorTheme.isEmpty()) {
                try {
                    int themeColor = Color.parseColor(colorTheme);
                    // A ColorGenerator built from a one-colour list can only return that colour,
                    // so the badge takes the theme colour whatever key is passed to getColor.
                    colorGenerator = ColorGenerator.create(Collections.singletonList(themeColor));
                } catch (IllegalArgumentException e) {
                    // Fallback to white if the parsing fails
                    int fallbackColor = Color.parseColor("#FFFFFF");
                    colorGenerator = ColorGenerator.create(Collections.singletonList(fallbackColor));
                }
            } else {
                // White is fallback if the color theme is null or empty
                int fallbackColor = Color.parseColor("#FFFFFF"); 
                colorGenerator = ColorGenerator.create(Collections.singletonList(fallbackColor));
            }
            if (colorGenerator != null) {
                int color;
                try {
                    int defaultColor = Color.parseColor("#A0A0A0");
                    color = colorGenerator.getColor(defaultColor);
                } catch (IllegalArgumentException e) {
                    // Fallback to white
                    color = Color.parseColor("#FFFFFF");
                }

                // Build text drawable with the color and initials
                TextDrawable textDrawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize(fontSizeSp)
                        .toUpperCase()
                        .useFont(Typeface.DEFAULT_BOLD)
                        .endConfig()
                        .buildRound(initials, color);
                img_profile.setImageDrawable(textDrawable);
            } else {
                // Fallback without color generator
                int fallbackColor = Color.parseColor("#A0A0A0");
                TextDrawable textDrawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize(fontSizeSp)
                        .toUpperCase()
                        .useFont(Typeface.DEFAULT_BOLD)
                        .endConfig()
                        .buildRound(initials, fallbackColor);
                img_profile.setImageDrawable(textDrawable);
            }
        } else {
            try {
                String base64Img = img_data.trim();
                if (base64Img != null && !base64Img.isEmpty()) {
                    byte[] decodedString = Base64.decode(base64Img, Base64.DEFAULT);
                    // The plain bitmap is set first; Glide then loads the same decoded bytes into
                    // the view, cropped to a circle, with profile_icon shown while it loads.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    img_profile.setImageBitmap(bitmap);
                    Glide.with(getContext())
                            .asBitmap()
                            .load(decodedString)
                            .circleCrop()
                            .placeholder(R.drawable.profile_icon)
                            .into(img_profile);
                }
            } catch (IllegalArgumentException e) {
                // Base64.decode throws IllegalArgumentException on input it cannot decode; the
                // error is printed and img_profile keeps whatever it showed before.
                e.printStackTrace();
            }
        }
    }
    /**
     * Takes the first character of each name only when it is a letter and upper-cases the result:
     * "alpha" and "beta" give "AB", "alpha" and "9x" give "A", and two empty names give an empty
     * string.
     */
    private String getInitials(String firstName, String lastName) {
        StringBuilder initials = new StringBuilder();

        if (!firstName.isEmpty() && Character.isLetter(firstName.charAt(0))) {
            initials.append(firstName.charAt(0));
        }
        if (!lastName.isEmpty() && Character.isLetter(lastName.charAt(0))) {
            initials.append(lastName.charAt(0));
        }
        return initials.toString().toUpperCase();
    }

    /**
     * Converts scale-independent pixels with the current display metrics and truncates: at a
     * scaled density of 2.625, 14 sp is 36.75 and becomes 36.
     */
    public int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * From API 33 (TIRAMISU) on it reports true without checking, so no request follows there;
     * below that, READ_EXTERNAL_STORAGE must already be granted for true.
     */
    public boolean checkPermissionForReadExtertalStorage() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Asks for read and write external storage together, with request code 1, only below API 33;
     * context must be an Activity for the cast, and any exception is printed and rethrown to the
     * caller.
     */
    public void requestPermissionForReadExtertalStorage() throws Exception {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Marks the "to me" tab and the Our space tab in the given colour and rebuilds the Our space
     * grid with it, the default state that getThemeData sets up to match the initial
     * assignment_option.
     */
    public void applyTheme(String colorTheme) {
        txt_to_me.setTextColor(Color.parseColor(colorTheme));
        lin_to_me_line.setBackgroundColor(Color.parseColor(colorTheme));
        lin_our_space.setBackgroundColor(Color.parseColor(colorTheme));

        ourSpaceData(root, colorTheme);
    }

    /**
     * On success, copies the theme fields and the six shades into static Constants, saves the
     * shades, hash code and font name to preferences, then re-reads colorTheme, applies it and
     * asks for counts for the "to me" tab. A missing key ends the method in the catch before
     * anything is saved.
     */
    @Override
    public void getThemeData(JSONObject response) {

        System.out.println("get Theme data :" + response);
        try {
            editor = sharedPreferences.edit();
            JSONObject obj = new JSONObject(response.toString());


            if (obj.getBoolean("IsSuccessful")) {

                JSONObject dataArray = obj.getJSONObject("Data");
                System.out.println("colorThemeRes:" + dataArray);

                Constants.COLOR_ID = dataArray.getString(Constants.KEY_THEME_COLOR_ID);
                Constants.COLOR_THEME_NAME = dataArray.getString(Constants.KEY_THEME_COLOR_THEME_NAME);
                Constants.COLOR_HASH_CODE = dataArray.getString(Constants.KEY_THEME_COLOR_HASH_CODE);
                Constants.FONT_ID = dataArray.getString(Constants.KEY_THEME_FONT_ID);
                Constants.STATUS_ID = dataArray.getString(Constants.KEY_THEME_STATUS_ID);
                Constants.IS_DEFAULT = dataArray.getString(Constants.KEY_THEME_IS_DEFAULT);
                Constants.IS_ACTIVE = dataArray.getString(Constants.KEY_THEME_IS_ACTIVE);
                Constants.FONT_NAME = dataArray.getString(Constants.KEY_THEME_FONT_NAME);


                JSONObject themeColorShades = dataArray.getJSONObject("ThemeColorShades");
                System.out.println("JSON_ThemeColorShades_SNHP::" + themeColorShades);
                Constants.COLOR_SHADE_COLOR_SHADE_ID = themeColorShades.getString(Constants.KEY_THEME_COLOR_SHADE_ID);
                Constants.COLOR_SHADE_COLOR_HASH_CODE = themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_CODE_SHADES);

                Constants.COLOR_SHADE_ONE = themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_ONE);
                Constants.COLOR_SHADE_TWO = themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_TWO);
                Constants.COLOR_SHADE_THREE = themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_THREE);
                Constants.COLOR_SHADE_FOUR = themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_FOUR);
                Constants.COLOR_SHADE_FIVE = themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_FIVE);
                Constants.COLOR_SHADE_SIX = themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_SIX);

                System.out.println("ColorHashCode:::" + dataArray.getString(Constants.KEY_THEME_COLOR_HASH_CODE));

                editor.putString("Shade_1", themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_ONE));
                editor.putString("Shade_2", themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_TWO));
                editor.putString("Shade_3", themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_THREE));
                editor.putString("Shade_4", themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_FOUR));
                editor.putString("Shade_5", themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_FIVE));
                editor.putString("Shade_6", themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_SIX));
                editor.putString("Hash_Code", themeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_CODE_SHADES));
                editor.putString("Global_Font", dataArray.getString(Constants.KEY_THEME_FONT_NAME));

                editor.apply();
                System.out.println("FontNameSNHP:::" + dataArray.getString(Constants.KEY_THEME_FONT_NAME));
                //set Default Color..
                colorTheme = spcl_universalFunctions.globalTheme();
                // colorTheme was re-read just above after editor.apply(), which updates the
                // in-memory preferences at once, so reads of these keys already see the new
                // values.
                applyTheme(colorTheme);
                getModuleCount("ASSIGNED_TO_ME");
            }

        } catch (JSONException je) {

            je.printStackTrace();
        }
    }

    /**
     * On success, copies the festive theme's id, name, active and system flags and base64 image
     * into Constants, and saves the image and name as "Festive_Image" and "Festive_Theme_Name".
     */
    @Override
    public void getFestiveThemeData(JSONObject response) {
        try {
            editor = sharedPreferences.edit();
            if (response.getBoolean("IsSuccessful")) {
                JSONObject obj = response.getJSONObject("Data");

                Constants.FESTIVE_ID = obj.getString(Constants.FESTIVE_KEY_ID);
                Constants.FESTIVE_THEME_NAME = obj.getString(Constants.FESTIVE_KEY_THEME_NAME);
                Constants.FESTIVE_IS_ACTIVE = obj.getString(Constants.FESTIVE_KEY_IS_ACTIVE);
                Constants.FESTIVE_IS_SYSTEM = obj.getString(Constants.FESTIVE_KEY_IS_SYSTEM);
                Constants.FESTIVE_BASE_64_IMAGE_STRING = obj.getString(Constants.FESTIVE_KEY_BASE_64_IMAGE_STRING);
                editor.putString("Festive_Image", obj.getString(Constants.FESTIVE_KEY_BASE_64_IMAGE_STRING));
                editor.putString("Festive_Theme_Name", obj.getString(Constants.FESTIVE_KEY_THEME_NAME));
                System.out.println("Festive_Image: " + obj.getString(Constants.FESTIVE_KEY_BASE_64_IMAGE_STRING));
                System.out.println("Festive_Theme_Name: " + obj.getString(Constants.FESTIVE_KEY_THEME_NAME));
                editor.apply();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("festive_theme_data_home_page: " + response.toString());
    }

    /**
     * Starts two independent requests on separate ColorThemeAsync objects, each given this
     * fragment as its callback; an exception thrown while starting either one is printed and
     * ignored.
     */
    public void getColorTheme() {
        try {
            ColorThemeAsync colorThemeAsync = new ColorThemeAsync();
            colorThemeAsync.getColorTheme(context, this);
            ColorThemeAsync colorThemeAsync1 = new ColorThemeAsync();
            colorThemeAsync1.get_festive_theme_data(context, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Wires the four digest tiles: overdue, this week, open points and escalated. Each needs the
     * "isAllDDPulledSuccessfully" and "isAllCheckWPDataSuccessfully" keys to exist, then opens
     * Updated_Common_Search_Activity with the current tab and its status code only when the
     * matching count is above zero; an overdue count of 0, for example, shows "No Records Found".
     */
    private void listener() {
        ll_overdue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                } else {
                    if (sharedPreferences.contains("isAllCheckWPDataSuccessfully")) {
                        if (moduleDataCount.getOverdueCount() > 0) {
                            // status_digest is set just before launch; the other three tiles send
                            // THIS_WEEK, OPEN_POINTS and ESCALATED in the same way.
                            status_digest = "OVERDUE";
                            Intent intent = new Intent(getActivity(), Updated_Common_Search_Activity.class);
                            intent.putExtra("ass_option", assignment_option);
                            intent.putExtra("Status_Digest", status_digest);
                            startActivity(intent, null);
                        } else {
                            new GlobalToast().showToastMessage(getContext(), "No Records Found");
                        }
                    } else {
                        new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                    }
                }
            }
        });
        ll_this_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                } else {
                    if (sharedPreferences.contains("isAllCheckWPDataSuccessfully")) {
                        if (moduleDataCount.getThisWeekCount() > 0) {
                            status_digest = "THIS_WEEK";
                            Intent intent = new Intent(getActivity(), Updated_Common_Search_Activity.class);
                            intent.putExtra("ass_option", assignment_option);
                            intent.putExtra("Status_Digest", status_digest);
                            startActivity(intent, null);
                        } else {
                            new GlobalToast().showToastMessage(getContext(), "No Records Found");
                        }
                    } else {
                        new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                    }
                }
            }
        });
        ll_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                } else {
                    if (sharedPreferences.contains("isAllCheckWPDataSuccessfully")) {
                        if (moduleDataCount.getOpenPointsCount() > 0) {
                            status_digest = "OPEN_POINTS";
                            Intent intent = new Intent(getActivity(), Updated_Common_Search_Activity.class);
                            intent.putExtra("ass_option", assignment_option);
                            intent.putExtra("Status_Digest", status_digest);
                            startActivity(intent, null);
                        } else {
                            new GlobalToast().showToastMessage(getContext(), "No Records Found");
                        }
                    } else {
                        new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                    }
                }
            }
        });
        ll_escalated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                } else {
                    if (sharedPreferences.contains("isAllCheckWPDataSuccessfully")) {
                        if (moduleDataCount.getEscalatedCount() > 0) {
                            status_digest = "ESCALATED";
                            Intent intent = new Intent(getActivity(), Updated_Common_Search_Activity.class);
                            intent.putExtra("ass_option", assignment_option);
                            intent.putExtra("Status_Digest", status_digest);
                            startActivity(intent, null);
                        } else {
                            new GlobalToast().showToastMessage(getContext(), "No Records Found");
                        }
                    } else {
                        new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.sync_progress_msg));
                    }
                }
            }
        });
    }

    /**
     * Requests digest counts for the given tab with the plain user id; the loader appears only
     * after an earlier count response has set showLoader.
     */
    private void getModuleCount(String assignment_option) {
        String checkUserId = Constants.USER_ID;
        Home_Page_Data home_page_data = new Home_Page_Data();
        if (showLoader) {
            spcl_universalFunctions.showSpaceLoader(getContext());
        }
        home_page_data.get_module_count(getContext(), assignment_option, checkUserId, this);
    }

    /**
     * Hides the loader, parses the four counts from their string values into moduleDataCount and
     * writes them to the tiles. Only JSONException is caught; a count that is not an integer
     * string makes Integer.parseInt throw NumberFormatException out of this method.
     */
    @Override
    public void home_page_moduleCount(JSONObject obj) {
        // Set before parsing, so every later getModuleCount call shows the loader even when this
        // response fails to parse.
        showLoader = true;
        Log.e("Get_Module_Count : ", obj.toString());
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            moduleDataCount.setOverdueCount(Integer.parseInt(obj.getString("overdueCount")));
            moduleDataCount.setThisWeekCount(Integer.parseInt(obj.getString("thisWeekCount")));
            moduleDataCount.setOpenPointsCount(Integer.parseInt(obj.getString("openPointsCount")));
            moduleDataCount.setEscalatedCount(Integer.parseInt(obj.getString("escalatedCount")));

            setModuleCount();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the stored counts as text on the four digest tiles, so the tiles display what the
     * click handlers test against.
     */
    private void setModuleCount() {
        txt_overdue.setText(String.valueOf(moduleDataCount.getOverdueCount()));
        txt_this_week.setText(String.valueOf(moduleDataCount.getThisWeekCount()));
        txt_open.setText(String.valueOf(moduleDataCount.getOpenPointsCount()));
        txt_escalated.setText(String.valueOf(moduleDataCount.getEscalatedCount()));
    }

    /**
     * Error path for count requests: hides the loader and shows the message as a toast, leaving
     * moduleDataCount with its previous counts, which the tiles keep using.
     */
    @Override
    public void onError_count(String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), message);
    }
    /**
     * Reports true only when an active network exists and its type is Wi-Fi or mobile; any other
     * active type, such as Ethernet, and having no active network both give false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) { // connected to the internet
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
                return true;
            }
        } else {
            return false;
        }

        return false;
    }
}
