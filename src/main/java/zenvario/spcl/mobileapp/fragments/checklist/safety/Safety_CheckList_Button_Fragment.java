/*
 * Shows the safety checklist menu with a Create button and a View button. On creation it inflates
 * and themes the screen and hides Create when Constants.IS_HSE_VIEW_ACCESS is set. When online, it
 * checks that the local Vendor table has rows and starts a vendor download service if it is empty.
 * Create opens New_CheckList_Fragment only when vendors exist and AdditionalTab holds at least as
 * many rows as there are stored checklists; View opens SD_Checklist_ListFragment with fixed search
 * criteria. While resumed, EventBus events on finished downloads either start the checklist
 * details download or dismiss the shared progress dialog.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist.safety.create.New_CheckList_Fragment;
import zenvario.spcl.mobileapp.fragments.checklist.safety.search.SD_Checklist_ListFragment;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.model.ChecklistDefinationTask;
import zenvario.spcl.mobileapp.model.SD_Checklist_Search_Criteria_Model;
import zenvario.spcl.mobileapp.model.Vendor_List_Completed_Event;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Details_Service;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Vendor_List_Service;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Safety_CheckList_Button_Fragment extends Fragment implements View.OnClickListener {

    private View view;

    private TextView textViewTitle;
    ImageView imageViewChecklistAdd, imageViewChecklistSearch;
    private LinearLayout buttonCreate, buttonDraft, buttonView;
    private ImageView imageViewUserImage;
    ImageView img_Back;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private RelativeLayout rlTop;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Row count of AdditionalTab, written by checkForHSCChecklistDataPresent and compared there
     * against the number of stored checklists.
     */
    private int long_HSE_count;
    /**
     * Set to true only in onEvent(Vendor_List_Completed_Event), when checklist details are already
     * present.
     */
    boolean vendor_isDownload = false;
    /**
     * SystemClock.elapsedRealtime of the last accepted Create tap, used to drop repeat taps within
     * 1000 ms.
     */
    private long mLastClickTime = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_safety_hse_checklist_button_list, container, false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        setHeader();
        fragmentManager = getActivity().getSupportFragmentManager();
        buttonCreate = view.findViewById(R.id.button_Create);
        buttonView = view.findViewById(R.id.button_View);
        img_Back = view.findViewById(R.id.img_Back);
        imageViewChecklistAdd = view.findViewById(R.id.imageViewChecklistAdd);
        imageViewChecklistSearch = view.findViewById(R.id.imageViewChecklistSearch);
        // View-only access removes Create from the layout but leaves View usable.
        if (Constants.IS_HSE_VIEW_ACCESS) {
            buttonCreate.setVisibility(View.GONE);

        } else {
            buttonCreate.setVisibility(View.VISIBLE);

        }

        buttonCreate.setOnClickListener(this);
        buttonView.setOnClickListener(this);

        // if isConnected with internet then check for vendor list availability
        if (Connectivity.isConnected(getActivity())) {
            // The result is ignored here; the call matters for its side effect of clearing the
            // table and starting the vendor download when no vendor rows exist.
            checkForVendorList();
        }
        /* img back Listener*/
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().onBackPressed();
            }
        });

        rlTop = view.findViewById(R.id.rlTop);
        // Theming runs last because applyTheme uses img_Back, both checklist icons and the title,
        // which must already be found by this point.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Returns true only when the Vendor query count is positive. Otherwise it clears the Vendor
     * table, shows a message, starts Fetch_Checklist_Vendor_List_Service and returns false, so
     * Create does not proceed; completion arrives later as a Vendor_List_Completed_Event.
     */
    private boolean checkForVendorList() {

        int vendorCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");

        if (vendorCount != 0) {
            if (vendorCount > 0) {


                return true;

            } else {

                spcl_databaseHandler.clearVendorTable();

                new GlobalToast().showToastMessage(getActivity(), String.valueOf(R.string.checklist_definition_downloading_error_msg));

                Intent msgIntent = new Intent(getActivity(), Fetch_Checklist_Vendor_List_Service.class);
                getActivity().startService(msgIntent);

                return false;
            }


        } else {

            spcl_databaseHandler.clearVendorTable();


            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));
            Intent msgIntent = new Intent(getActivity(), Fetch_Checklist_Vendor_List_Service.class);
            getActivity().startService(msgIntent);
            return false;
        }
    }

    private void setHeader() {

        textViewTitle = view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(getResources().getString(R.string.safety_check_list_checklist_screen_name));

    }

    @Override
    public void onClick(View view) {


        int id = view.getId();

        if (id == R.id.button_Create) {

                // Debounce: taps at 5000 ms and 5600 ms differ by 600, so the second is dropped.
                // The timestamp only moves on accepted taps, so a third tap at 6100 ms (1100 after
                // 5000) goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The vendor check runs first; if it fails, the checklist data check is skipped.
                // Each failing check starts its own download service before the toast is shown.
                if (checkForVendorList()) {

                    if (checkForHSCChecklistDataPresent()) {

                        fragmentTransaction = fragmentManager.beginTransaction();
                        New_CheckList_Fragment nwchk = new New_CheckList_Fragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("screenName", getResources().getString(R.string.new_checklist_fragment));
                        nwchk.setArguments(bundle);

                        // add, not replace, keeps this fragment under the new one in
                        // hse_container, and the back stack entry lets Back pop to this menu.
                        fragmentTransaction.add(R.id.hse_container, nwchk, getResources().getString(R.string.new_checklist_fragment));
                        fragmentTransaction.addToBackStack(getResources().getString(R.string.new_checklist_fragment));
                        fragmentTransaction.commit();

                    } else {


                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));

                    }

                } else {

                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));


                }


        } else if (id == R.id.button_View) {
                fragmentTransaction = fragmentManager.beginTransaction();

                SD_Checklist_Search_Criteria_Model searchCriteria = new SD_Checklist_Search_Criteria_Model();

                // Offline, only the no-internet toast is shown and no list is opened.
                if (Work_Permit_SearchFragment.checkConnection(getActivity())) {


                    // Criteria are fixed: type "114" named General, an empty checklist ID, empty
                    // region and project lists, no start date, and today as the end date.
                    searchCriteria.setChecklistTypeID("114");
                    searchCriteria.setChecklistTypeName("General");

                    searchCriteria.setChecklistID("");

                    ArrayList<String> alRegions = new ArrayList<>();
                    ArrayList<String> alRegionsNames = new ArrayList<>();

                    searchCriteria.setRegions(alRegions);
                    searchCriteria.setRegionsNames(alRegionsNames);

                    ArrayList<String> alProjects = new ArrayList<>();
                    ArrayList<String> alProjectNames = new ArrayList<>();

                    searchCriteria.setProjects(alProjects);
                    searchCriteria.setProjectsNames(alProjectNames);

                    searchCriteria.setCaptureStartDate("");

                    Calendar c = Calendar.getInstance();
                    // Pattern gives a two-digit day and month and a four-digit year, separated by
                    // slashes.
                    SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                    String formattedDate = df.format(c.getTime());
                    searchCriteria.setCaptureEndDate(formattedDate);

                    fragmentTransaction = fragmentManager.beginTransaction();
                    SD_Checklist_ListFragment listFragment = new SD_Checklist_ListFragment();
                    Bundle bundle = new Bundle();
                    // The list fragment receives the criteria as a Serializable under the key
                    // "model".
                    bundle.putSerializable("model", searchCriteria);
                    listFragment.setArguments(bundle);

                    fragmentTransaction.add(R.id.hse_container, listFragment, getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.commit();

                }else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));

                }

        }

    }

    // once the vendor list is downloaded, fetch checklist details if they are missing
    @Subscribe
    public void onEvent(Vendor_List_Completed_Event event) {


        // If AdditionalTab already has rows, the progress dialog is dismissed. Otherwise the
        // details service starts, and the dialog stays up until a ChecklistDefinationTask event
        // arrives.
        if (checkForChecklistDataPresent()) {

            spcl_universalFunctions.disposeGenericVendorListProgressDialog();
            vendor_isDownload = true;
        } else {

            Intent msgIntent = new Intent(getActivity(), Fetch_Checklist_Details_Service.class);
            getActivity().startService(msgIntent);


        }


    }


    @Subscribe
    public void onEvent(ChecklistDefinationTask event) {

        spcl_universalFunctions.disposeGenericVendorListProgressDialog();


    }


    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means events posted while the fragment is
        // paused are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {

        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    // get count from additional table

    private boolean checkForChecklistDataPresent() {

        // Only whether any row exists matters; the rows themselves are not read.
        String selectQuery = "SELECT  * FROM AdditionalTab";

        int additionTabCount = spcl_databaseHandler.GetCountFromQueryTable(selectQuery);

        if (additionTabCount > 0) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * Counts AdditionalTab rows with queryNumEntries and compares them against the size of
     * getAllChecklists. For example, 3 rows against 5 checklists starts
     * Fetch_Checklist_Details_Service and returns false, while 5 against 5 returns true. A local
     * handler shadows the field, and the readable database is closed right after counting.
     */
    public boolean checkForHSCChecklistDataPresent() {
        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        SQLiteDatabase db = new SPCL_DatabaseHandler(getContext()).getReadableDatabase();
        long_HSE_count = (int) DatabaseUtils.queryNumEntries(db, "AdditionalTab");
        db.close();

        // Debug output of both counts goes to standard output.
        System.out.println("TABLE_CHECKLIST_ADDITIONAL " + long_HSE_count);
        int SD_Checklist_Name_Model = ((ArrayList<?>) spcl_databaseHandler.getAllChecklists()).size();


        System.out.println("SD_Checklist_Name_Model " + SD_Checklist_Name_Model);
        if (long_HSE_count < SD_Checklist_Name_Model) {

            Intent msgIntent = new Intent(getActivity(), Fetch_Checklist_Details_Service.class);
            getActivity().startService(msgIntent);

            return false;
        }else {

            return true;

        }

    }

    /**
     * str must be a color string Color.parseColor accepts, such as "#RRGGBB"; otherwise it throws
     * IllegalArgumentException. The back-arrow vector is wrapped so that tinting it leaves the
     * shared drawable resource as it was; the icons get color filters and the title gets the text
     * color.
     */
    public void applyTheme(String str) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), str);
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(this.getResources(), R.drawable.ic_black_back_arraow, null);

        Drawable drawable = DrawableCompat.wrap(vectorDrawable);

        DrawableCompat.setTint(drawable, Color.parseColor(str));
        img_Back.setImageDrawable(drawable);

        imageViewChecklistAdd.setColorFilter(Color.parseColor(str));
        imageViewChecklistSearch.setColorFilter(Color.parseColor(str));
        this.textViewTitle.setTextColor(Color.parseColor(str));
    }



}
