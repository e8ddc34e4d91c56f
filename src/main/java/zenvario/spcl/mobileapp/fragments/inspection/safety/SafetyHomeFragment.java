/*
 * Builds the HSE home menu: a single "Safety" section in an expandable recycler list. Its entries
 * are the features whose keys exist in shared preferences, ordered by per-feature sequence
 * numbers. The fragment registers itself as the list's click listener, so itemClicked receives the
 * tapped Item and switches on the numeric id assigned when the list was built. It then stacks the
 * matching feature fragment onto the host's hse_container, or shows a toast when access, sync
 * state or connectivity rules it out. The host activity is captured in onAttach and must be set
 * before onCreateView, which uses its fragment manager and drawables.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist.safety.Safety_CheckList_Button_Fragment;
import zenvario.spcl.mobileapp.fragments.dashboard.safety.Sample_Safety_Region_Dashboard_Fragment;
import zenvario.spcl.mobileapp.fragments.incident.safety.Incident_Button_ListFragment;
import zenvario.spcl.mobileapp.fragments.todos.TodoButtonFragment;
import zenvario.spcl.mobileapp.fragments.workpermit.Work_Permit_Button_ListFragment;
import zenvario.spcl.mobileapp.listeners.ItemClickListener;
import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.model.Section;
import zenvario.spcl.mobileapp.services.Fetch_Incident_Look_Ups_Service_1;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SectionedExpandableLayoutHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SafetyHomeFragment extends Fragment implements ItemClickListener   {


  private   ImageView img_Back;
  private   TextView textView_Screen_Name;
  private RelativeLayout rlTop;
  private FragmentTransaction fragmentTransaction;
  private FragmentManager fragmentManager;
  private RecyclerView mRecyclerView;
  /**
   * Color string from globalTheme; every use passes it through Color.parseColor, so it must be in
   * a format that method accepts.
   */
  private String colorTheme;
  /**
   * Set only in onAttach and only when the context is an Activity; onCreateView and the click
   * handlers read it without a null check.
   */
  private AppCompatActivity activity;
  private SharedPreferences sharedPreferences;
  private Toolbar toolbar;
  private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts in to options-menu callbacks; onCreateOptionsMenu below adds no items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());


        // Applied before the layout is inflated.
        spcl_universalFunctions.fontTheme();


        View view = inflater.inflate(R.layout.fragment_safety_home, container, false);
        // Feature keys, display names and sequence numbers come from the preferences file named in
        // Constants, not the LogInPrefs file the host activity reads.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Uses the activity field captured in onAttach, which the fragment lifecycle runs before
        // onCreateView.
        fragmentManager = activity.getSupportFragmentManager();
        spcl_databaseHandler= new SPCL_DatabaseHandler(getActivity());
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The helper gets this fragment as its ItemClickListener, which is how taps on entries
        // reach itemClicked.
        SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper =
                new SectionedExpandableLayoutHelper(getActivity(), mRecyclerView, this,2);

        textView_Screen_Name = (TextView) view.findViewById(R.id.textView_Screen_Name);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        // The theme color is resolved once per view creation and reused for the toolbar, icon
        // tints, title text and back arrow.
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        ArrayList<Item> item = new ArrayList<>();


        // Each block adds a feature only when its preference key exists, whatever the key's value.
        // The Item's second argument is the id itemClicked switches on (0 inspection through 5
        // reports). The last argument is the sort position read from a separate key, defaulting to
        // 1 through 6 in block order.
        if (sharedPreferences.contains("Safety_Inspection")) {
            int inspectionSequenceValue = sharedPreferences.getInt("SInspeSQ", 1);
            item.add(new Item(sharedPreferences.getString("Safety_Inspection_DisplayName", ""), 0, R.drawable.ic_inspection_4,inspectionSequenceValue));
            // Tints the drawable for this icon resource with the theme color; the cast requires
            // the resource to load as a platform VectorDrawable.
            VectorDrawable imgDrawable = (VectorDrawable) activity.getDrawable(R.drawable.ic_inspection_4);
            imgDrawable.setTint(Color.parseColor(colorTheme));
        }

        if (sharedPreferences.contains("Safety_Checklist")) {
            int checklistSequenceValue = sharedPreferences.getInt("SCheckSQ", 2);
            item.add(new Item(sharedPreferences.getString("Safety_Checklist_DisplayName", ""), 1, R.drawable.ic_checklist_4,checklistSequenceValue));
            VectorDrawable imgDrawable1 = (VectorDrawable) activity.getDrawable(R.drawable.ic_checklist_4);
            imgDrawable1.setTint(Color.parseColor(colorTheme));
        }

        if (sharedPreferences.contains("Safety_WorkPermit")) {
            int workSequenceValue = sharedPreferences.getInt("SWorkSQ", 3);
            item.add(new Item(sharedPreferences.getString("Safety_WorkPermit_DisplayName", ""), 2, R.drawable.ic_wp_1,workSequenceValue));
            VectorDrawable imgDrawable2 = (VectorDrawable) activity.getDrawable(R.drawable.ic_wp_1);
            imgDrawable2.setTint(Color.parseColor(colorTheme));
        }

        // The incident icon is the one entry whose drawable is not tinted here.
        if (sharedPreferences.contains("Safety_IncidentReporting")) {
            int incidentSequenceValue = sharedPreferences.getInt("SInciSQ", 4);
            item.add(new Item(sharedPreferences.getString("Safety_IncidentReporting_DisplayName", ""), 3, R.drawable.incident_icon, incidentSequenceValue));
        }

        if (sharedPreferences.contains("Safety_Dashboard")) {
            int DashboardSequenceValue = sharedPreferences.getInt("SDashSQ", 5);
            item.add(new Item(sharedPreferences.getString("Safety_Dashboard_DisplayName", ""), 4, R.drawable.ic_dashbord_4,DashboardSequenceValue));
            VectorDrawable imgDrawable4 = (VectorDrawable) activity.getDrawable(R.drawable.ic_dashbord_4);
            imgDrawable4.setTint(Color.parseColor(colorTheme));
        }

        if (sharedPreferences.contains("Safety_Reports")) {
            int ReportSequenceValue = sharedPreferences.getInt("SRepoSQ", 6);
            item.add(new Item(sharedPreferences.getString("Safety_Reports_DisplayName", ""), 5, R.drawable.ic_reports_4,ReportSequenceValue));
            VectorDrawable imgDrawable5 = (VectorDrawable) activity.getDrawable(R.drawable.ic_reports_4);
            imgDrawable5.setTint(Color.parseColor(colorTheme));
        }


        //sort item list
        Collections.sort(item, new Comparator<Item>() {
            @Override
            public int compare(Item obj1, Item obj2) {
                // Sorts ascending by sequence number. Collections.sort is stable, so entries with
                // equal numbers keep the insertion order above. Example: inspection with no
                // SInspeSQ (default 1) and dashboard with SDashSQ stored as 0 sort as dashboard,
                // then inspection.
                return obj1.getSqnumber() - obj2.getSqnumber();
            }
        });

        // The section is added even when the list is empty; the toast below is then the only
        // signal that no feature is enabled.
        sectionedExpandableLayoutHelper.addSection("Safety", item);
        sectionedExpandableLayoutHelper.notifyDataSetChanged();

        if(item.size() == 0) {
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), getResources().getString(R.string.no_features_access_error_msg));
        }


        textView_Screen_Name.setTextColor(Color.parseColor(colorTheme));

        // Delegates to the host activity's back handling, so this button follows the same prompt,
        // finish and pop rules as the system back key.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Loads the back arrow through VectorDrawableCompat and wraps it so DrawableCompat can
        // apply the theme tint.
        Drawable imgDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(imgDrawable, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(imgDrawable);

        return view;

    }


    /**
     * Tints the framework up arrow with colorPrimary and installs it as the home-as-up indicator;
     * the cast requires the host to be an AppBaseActivity.
     */
    private void setHeader() {
        toolbar = getActivity().findViewById(R.id.toolbar);

        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);


    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {


    }


    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();


        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when the database yields a non-null, non-empty injury-cause list. In
     * either other case it clears the incident employee table, starts the incident lookup service
     * and returns false.
     */
    private boolean checkForIncidentEmployeeList(){

        if (spcl_databaseHandler.getAllInjuryCause()!=null) {
            if (spcl_databaseHandler.getAllInjuryCause().size() > 0) {
                return true;
            }else {
                spcl_databaseHandler.clearIncidentEmployeeTable();
                callToIncidentLookBackgroundServices();
            }
        }else {
            spcl_databaseHandler.clearIncidentEmployeeTable();
            callToIncidentLookBackgroundServices();
        }

        return false;
    }

    /**
     * Starts the service with an explicit intent and no extras; nothing here waits for it to
     * finish.
     */
    private void callToIncidentLookBackgroundServices() {
        Intent intent = new Intent(getActivity(), Fetch_Incident_Look_Ups_Service_1.class);
        getActivity().startService(intent);
    }



    /**
     * Each case re-checks its preference key at tap time, so a key removed after the list was
     * built gives the not-allowed toast. Feature screens are added on top of this fragment in
     * hse_container with a back-stack entry, so back pops them and shows this menu again.
     */
    @Override
    public void itemClicked(Item item) {
        switch (item.getId()) {
            case 0:
                if (sharedPreferences.contains("Safety_Inspection")) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    Safety_Inspection_Button_ListFragment safetyInspectionFragment = new Safety_Inspection_Button_ListFragment();
                    fragmentTransaction.add(R.id.hse_container, safetyInspectionFragment, getResources().getString(R.string.safety_inspection_walk_fragment_page));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_inspection_walk_fragment_page));
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
                }
                break;
            case 1:
                if (sharedPreferences.contains("Safety_Checklist")) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    Safety_CheckList_Button_Fragment safetyCheckListFragment = new Safety_CheckList_Button_Fragment();
                    Bundle args = new Bundle();
                    args.putString("screenName", getResources().getString(R.string.safety_checklist_button_page));
                    safetyCheckListFragment.setArguments(args);
                    fragmentTransaction.add(R.id.hse_container, safetyCheckListFragment, getResources().getString(R.string.safety_checklist_button_page));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_checklist_button_page));
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
                }
                break;
            case 2:
                if (sharedPreferences.contains("Safety_WorkPermit")) {
                    fragmentTransaction = fragmentManager.beginTransaction();

                    Work_Permit_Button_ListFragment workPermitHomeFragment = new Work_Permit_Button_ListFragment();
                    Bundle args = new Bundle();
                    args.putString("screenName", getResources().getString(R.string.work_permit_main_screen_name));
                    workPermitHomeFragment.setArguments(args);
                    fragmentTransaction.add(R.id.hse_container, workPermitHomeFragment, getResources().getString(R.string.safety_inspection_walk_fragment_page));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_inspection_walk_fragment_page));
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
                }
                break;
            case 3:
                List<?> incidentEmployeedetailsLists =spcl_databaseHandler.getAllIncidentEmployee();
                System.out.println("Incident Employee List Size :- "+incidentEmployeedetailsLists.size());
                if (sharedPreferences.contains("Safety_IncidentReporting")) {
                    // Opening incidents needs the isAllIncidentDDPulledSuccessfully flag both
                    // present and true. If the key is absent or false, an online device gets the
                    // sync-in-progress toast, while an offline device gets no message at all.
                    if (sharedPreferences.contains("isAllIncidentDDPulledSuccessfully")) {
                        if (sharedPreferences.getBoolean("isAllIncidentDDPulledSuccessfully", false)) {
                            fragmentTransaction = fragmentManager.beginTransaction();
                            Incident_Button_ListFragment incidentReportingFragment = new Incident_Button_ListFragment();
                            fragmentTransaction.add(R.id.hse_container, incidentReportingFragment, getResources().getString(R.string.incident_reporting_screen_header));
                            fragmentTransaction.addToBackStack(getResources().getString(R.string.incident_reporting_screen_header));
                            fragmentTransaction.commitAllowingStateLoss();
                        } else {
                            if (Connectivity.isConnected(activity)) {
                                GlobalToast toast = new GlobalToast();
                                toast.showToastMessage(getActivity(), getResources().getString(R.string.sync_progress_msg));
                            }
                        }
                    } else {
                        if (Connectivity.isConnected(activity)) {
                            GlobalToast toast = new GlobalToast();
                            toast.showToastMessage(getActivity(), getResources().getString(R.string.sync_progress_msg));
                        }
                    }
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
                }
                break;



            case 4:
                if (sharedPreferences.contains("Safety_Dashboard")) {

                    // The dashboard needs a connection in addition to access. Constants.isFilter
                    // is reset to false before the dashboard fragment is created.
                    if (Connectivity.isConnected(activity)) {

                        fragmentTransaction = fragmentManager.beginTransaction();

                        Sample_Safety_Region_Dashboard_Fragment safetyRegionDashboardFragment = new Sample_Safety_Region_Dashboard_Fragment();
                        Bundle args = new Bundle();
                        Constants.isFilter = false;
                        args.putString("screenName", "HSE Dashboard");
                        safetyRegionDashboardFragment.setArguments(args);
                        fragmentTransaction.add(R.id.hse_container, safetyRegionDashboardFragment, "HSE Dashboard");
                        fragmentTransaction.addToBackStack("HSE Dashboard");
                        fragmentTransaction.commitAllowingStateLoss();
                    } else {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
                }
                break;

            case 5:
                // Reports open outside the app. Connectivity is checked first. Then WEB_APP_URL
                // must exist and be non-empty, otherwise "No link available" is shown. A stored
                // URL is parsed and launched with ACTION_VIEW.
                if (Connectivity.isConnected(activity)) {
                    if (sharedPreferences.contains("WEB_APP_URL")){
                        // Example: a stored value of "" matches the first test and shows the
                        // toast; a missing key reaches the outer else, which shows the same text.
                        if (sharedPreferences.getString("WEB_APP_URL", "").equalsIgnoreCase("") || sharedPreferences.getString("WEB_APP_URL", "").isEmpty() || sharedPreferences.getString("WEB_APP_URL", "") == null) {
                            new GlobalToast().showToastMessage(getActivity(),"No link available");
                        }
                     else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse((sharedPreferences.getString("WEB_APP_URL", ""))));
                            startActivity(intent);
                        }
                    }else {
                        new GlobalToast().showToastMessage(getActivity(),"No link available");

                    }
                }
                else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;


            case 6:
                TodoButtonFragment todosMenuFragment = new TodoButtonFragment();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.hse_container, todosMenuFragment, "HSE Dashboard");
                fragmentTransaction.addToBackStack("Todos Dashboard");
                fragmentTransaction.commitAllowingStateLoss();
                break;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // The cast requires an AppCompatActivity host; a non-Activity context leaves activity
            // null.
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void itemClicked(Section section) {

    }
}
