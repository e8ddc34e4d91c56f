/*
 * Shows the quality checklist start screen with a create button and a view button, and makes sure
 * the offline reference data is in the local database before a new checklist can be started. When
 * the view is created (if online) and on each create click, it counts rows in the Material and
 * Vendor tables and compares AdditionalTab entries with the stored checklists. Any shortfall shows
 * a toast and starts the matching fetch service. Those services report back through EventBus
 * events, which this fragment receives from onResume until onDestroy; the events close progress
 * dialogs or start the checklist details download. The view button builds default search criteria
 * and opens the checklist list over this screen.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist.quality.create.Quality_New_CheckList_Fragment;
import zenvario.spcl.mobileapp.fragments.checklist.quality.search.SD_Checklist_ListFragment;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.model.ChecklistDefinationTask;
import zenvario.spcl.mobileapp.model.Material_List_Completed_Event;
import zenvario.spcl.mobileapp.model.SD_Checklist_Search_Criteria_Model;
import zenvario.spcl.mobileapp.model.Vendor_List_Completed_Event;
import zenvario.spcl.mobileapp.model.quality.checklist.VendorListAction;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Details_Service;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Material_List_Service;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Vendor_List_Service;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment itself handles clicks on both buttons. onAttach stores the host activity before
 * onCreateView runs, and onCreateView needs that activity to get the fragment manager.
 */
public class Quality_CheckList_Button_Fragment extends Fragment implements View.OnClickListener {


    private View view;
    private LinearLayout buttonCreate, buttonView;
    private TextView textViewTitle;
    private Bundle bundle;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_Application spcl_application;
    private String colorTheme;
    private RelativeLayout rlTop;
    private ImageView imageViewUserImage;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Static, so the value is shared by every instance of this fragment and outlives any one of
     * them; it is set to true when the vendor list completed event arrives.
     */
    private static boolean VendorListFetched;
    private VendorListAction vendorListAction;
    /**
     * Elapsed-realtime timestamp of the last accepted view click, used for the one-second
     * debounce; it starts at 0, so the first click always passes.
     */
    private long mLastClickTime = 0;
    /**
     * Loaded from default shared preferences on each resume.
     */
    private int checklistcount = 0;
    /**
     * Row count of AdditionalTab, refreshed by each call to checkForChecklistDataPresent.
     */
    private int long_count;
    /**
     * Set to true when the vendor download finishes and its dialog is closed.
     */
    private boolean Dialog_close = false;
    ImageView img_Back, imageViewAdd, imageViewSearch;
    private AppCompatActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_safety_checklist_button_list, container, false);
        // Relies on the activity stored in onAttach; the fragment manager is the host's, so the
        // screens opened below go into the host's container.
        fragmentManager = activity.getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        vendorListAction = spcl_application.getVendorListAction();

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        buttonCreate = (LinearLayout) view.findViewById(R.id.button_Create);
        buttonView = (LinearLayout) view.findViewById(R.id.button_View);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewAdd = (ImageView) view.findViewById(R.id.imageViewAdd);
        imageViewSearch = (ImageView) view.findViewById(R.id.imageViewSearch);

        // View-only users see no create button; its listener is still set below, but a view that
        // is GONE receives no clicks.
        if (Constants.IS_QUALITY_VIEW_ACCESS) {
            buttonCreate.setVisibility(View.GONE);
        } else {
            buttonCreate.setVisibility(View.VISIBLE);
        }

        buttonCreate.setOnClickListener(this);
        buttonView.setOnClickListener(this);
        // The prefetch runs only when online. The vendor check runs only if Material already has
        // rows, so this step starts at most one of the two downloads, material first.
        if (Connectivity.isConnected(getActivity())) {
            boolean isMaterialListExists = checkForMaterialList();
            if (isMaterialListExists) {
                checkForVendorList();
            }
        }


        // Kept so the create flow can pass the isFromSpace flag on to the new checklist screen.
        bundle = getArguments();

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().onBackPressed();

            }
        });


        // Set background and theme colors
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // globalTheme returns a colour string that applyTheme passes to Color.parseColor, so it
        // must be a form that method accepts, such as "#RRGGBB".
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    private boolean FreeMemoryAllocation() {

        long availableSpace = -1L;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long availableSize;
        if (Build.VERSION.SDK_INT >= 18) {
            availableSize = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            availableSpace = availableSize / (1024 * 1024);
        } else {
            availableSize = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
            availableSpace = availableSize / (1024 * 1024);
        }


        System.out.println("Available blocks MB : " + availableSpace);
        System.out.println("Free blocks in MB " + stat.getBlockSizeLong() / (1024 * 1024));

        return availableSpace >= Long.valueOf("70");
    }

    /**
     * Returns true only when the Vendor table has at least one row. Otherwise it clears the table,
     * shows the downloading toast, starts the vendor fetch service and returns false. For example,
     * a count of 0 gives false plus a new download, and a count of 12 gives true with no side
     * effects.
     */
    private boolean checkForVendorList() {
        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");
        if (count == 0) {
            // Clear vendor list and start downloading it again
            spcl_databaseHandler.clearVendorTable();
            Handler myHandler = new Handler(Looper.getMainLooper());
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });

            Log.e("checkForVendorList", "************VENDOR LIST START 1************");
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));

            Intent checklistvendorlist = new Intent(getActivity(), Fetch_Checklist_Vendor_List_Service.class);
            getActivity().startService(checklistvendorlist);
            return false;
        } else if (count > 0) {
            return true;
        } else {
            spcl_databaseHandler.clearVendorTable();
            Handler myHandler = new Handler(Looper.getMainLooper());
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));

            Log.e("checkForVendorList", "************VENDOR LIST START 2************");
            Intent checklistvendorlist = new Intent(getActivity(), Fetch_Checklist_Vendor_List_Service.class);
            getActivity().startService(checklistvendorlist);
            return false;
        }
    }

    /**
     * Same pattern as the vendor check, applied to the Material table, but it uses the fragment's
     * shared database handler instead of creating a new one.
     */
    private boolean checkForMaterialList() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");
        if (count == 0) {
            spcl_databaseHandler.clearMaterialTable();
            Handler myHandler = new Handler(Looper.getMainLooper());
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));
            Intent materiallist = new Intent(getActivity(), Fetch_Checklist_Material_List_Service.class);
            getActivity().startService(materiallist);
            return false;
        } else if (count > 0) {
            return true;
        } else {
            spcl_databaseHandler.clearMaterialTable();
            Handler myHandler = new Handler(Looper.getMainLooper());
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));
            Intent materiallist1 = new Intent(getActivity(), Fetch_Checklist_Material_List_Service.class);
            getActivity().startService(materiallist1);
            return false;
        }
    }

    private void setHeader() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        textViewTitle.setText(getResources().getString(R.string.safety_check_list_checklist_screen_name));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Create:
                // Each check starts fetching its data if it is not downloaded yet

                if (checkForMaterialList() && checkForVendorList() && checkForChecklistDataPresent()) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    Quality_New_CheckList_Fragment quality_new_checkList_fragment = new Quality_New_CheckList_Fragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("screenName", getResources().getString(R.string.new_checklist_fragment));
                    // Only the presence of the key is checked; the flag is forwarded as true
                    // whatever value was stored under it.
                    if (bundle != null) {
                        if (bundle.containsKey("isFromSpace")) {
                            bundle1.putBoolean("isFromSpace", true);
                        }
                    }

                    quality_new_checkList_fragment.setArguments(bundle1);
                    // The new screen is added over this one rather than replacing it, so back pops
                    // the new screen and shows this one again. commitAllowingStateLoss avoids an
                    // IllegalStateException if the host has already saved its state, but the
                    // transaction may then be lost on restore.
                    fragmentTransaction.add(R.id.quality_container, quality_new_checkList_fragment, getResources().getString(R.string.new_checklist_fragment));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.new_checklist_fragment));
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
            case R.id.button_View:
                // Ignore repeated clicks within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                SD_Checklist_Search_Criteria_Model gmodel = new SD_Checklist_Search_Criteria_Model();

                // Uses the static connectivity helper from the work permit search screen. Without
                // a connection, only the no-internet toast is shown.
                if (Work_Permit_SearchFragment.checkConnection(getActivity())) {

                    // Default criteria: type id "112" named General, an empty checklist id, empty
                    // region and project lists, no start date, and today as the end date.
                    gmodel.setChecklistTypeID("112");
                    gmodel.setChecklistTypeName("General");
                    gmodel.setChecklistID("");

                    ArrayList<String> regionlist = new ArrayList<>();
                    ArrayList<String> regionNameslist = new ArrayList<>();
                    gmodel.setRegions(regionlist);
                    gmodel.setRegionsNames(regionNameslist);
                    ArrayList<String> projectlist = new ArrayList<>();
                    ArrayList<String> projectNamelist = new ArrayList<>();
                    gmodel.setProjects(projectlist);
                    gmodel.setProjectsNames(projectNamelist);

                    gmodel.setCaptureStartDate("");


                    // Formats as day/month/four-digit year, with day and month zero-padded, using
                    // the device's default time zone and locale.
                    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Calendar cal = Calendar.getInstance();
                    String date = dateFormat.format(cal.getTime());
                    gmodel.setCaptureEndDate(date);

                    fragmentTransaction = fragmentManager.beginTransaction();
                    SD_Checklist_ListFragment sdChecklistListFragment = new SD_Checklist_ListFragment();
                    Bundle Args = new Bundle();
                    Args.putSerializable("model", gmodel);
                    sdChecklistListFragment.setArguments(Args);
                    fragmentTransaction.add(R.id.quality_container, sdChecklistListFragment, getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    // Unlike the create path, this uses plain commit, which throws
                    // IllegalStateException if it runs after the host has saved its state.
                    fragmentTransaction.commit();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; the check only rules out non-Activity contexts,
        // so any other Activity subclass would fail the cast.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Falls back to Constants.CHECKLIST_LAST_COUNT when the preference has never been written;
        // the value is only printed here.
        checklistcount = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("CHECKLIST_LAST_COUNT", Constants.CHECKLIST_LAST_COUNT);
        System.out.println("CHECKLIST_LAST_COUNT" + " " + checklistcount);
        // onResume runs every time the fragment returns to the foreground, and EventBus throws if
        // the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only at destroy, so events are still delivered while the fragment is paused
        // or stopped, on the posting thread by default.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Posted when the vendor download finishes; closes the vendor progress dialog and records
     * completion.
     */
    @Subscribe
    public void onEvent(Vendor_List_Completed_Event vendorListCompletedEvent) {
        Dialog_close = true;
        spcl_universalFunctions.disposeGenericVendorListProgressDialog();
        System.out.println("#@ Vendor_List_Completed_Event ");
        System.out.println("*********************CLOSE VENDOR LIST DIALOG*********************");
        VendorListFetched = true;
    }

    @Subscribe
    public void onEvent(Material_List_Completed_Event materialListCompletedEvent) {

        // Once materials are in, the checklist definitions are checked next. When they are short,
        // checkForChecklistDataPresent has already shown the toast and started the details
        // service, and this branch sends the service another start request.
        boolean isChecklistSizeValid = checkForChecklistDataPresent();
        if (isChecklistSizeValid) {
            spcl_universalFunctions.disposeGenericMaterialListProgressDialog();
            System.out.println("#@ checkForChecklistDataPresent : " + "True");
            System.out.println("==============================checkForChecklistDataPresent : True==================================");
        } else {
            // Download checklist details
            Intent checklistdetails = new Intent(getActivity(), Fetch_Checklist_Details_Service.class);
            getActivity().startService(checklistdetails);
            System.out.println("#@ checkForChecklistDataPresent : " + "False");
            System.out.println("==============================checkForChecklistDataPresent : False==================================");

        }
    }

    @Subscribe
    public void onEvent(ChecklistDefinationTask checklistDefinationTask) {

        spcl_universalFunctions.disposeGenericMaterialListProgressDialog();
        System.out.println("==============================DisposeGenericMaterialListProgressDialog==================================");
    }

    /**
     * Compares the AdditionalTab row count with the number of stored checklists and returns true
     * when the count is at least that number. With 3 rows and 5 checklists it shows the toast,
     * starts the details service and returns false; with 5 and 5 it returns true. With no stored
     * checklists it always returns true.
     */
    public boolean checkForChecklistDataPresent() {

        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // A second handler instance opens a readable database only for the count and closes it
        // right away; the list query below uses the other handler.
        SQLiteDatabase db = new SPCL_DatabaseHandler(getContext()).getReadableDatabase();
        // queryNumEntries returns a long, which is narrowed to int before it is stored.
        long_count = (int) DatabaseUtils.queryNumEntries(db, "AdditionalTab");
        db.close();

        System.out.println("TABLE_CHECKLIST_ADDITIONAL" + " " + long_count);

        List<?> listContact_get_new_Offlne = spcl_databaseHandler.getAllChecklists();
        int SD_checklistCount = listContact_get_new_Offlne.size();

        System.out.println("SD_Checklist_Name_Model" + " " + SD_checklistCount);
        if (long_count < SD_checklistCount) {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));
            // Download checklist details
            Intent checklistdetails = new Intent(getActivity(), Fetch_Checklist_Details_Service.class);
            getActivity().startService(checklistdetails);
        }


        return long_count >= SD_checklistCount;
    }

    /**
     * Tints the toolbar, the back, add and search icons and the title with one colour.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        imageViewAdd.setColorFilter(Color.parseColor(colorTheme));
        imageViewSearch.setColorFilter(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }

}
