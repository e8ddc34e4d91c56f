/*
 * Hosts the HSE screens in one container and decides at launch which screen goes there. onCreate
 * checks the launching intent for one of four bundles (checklist, incident, work permit,
 * inspection). The first one present whose flag reads "true" opens its edit fragment and marks the
 * activity as redirected. An intent with none of them opens the home fragment and copies the
 * department from login preferences into Constants. Back presses then use the redirect marker and
 * the shared Constants.checkForDialog flag to show a discard prompt, finish, or let the fragment
 * back stack pop.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.checklist.safety.update.Update_Safety_Checklist_MainFragment;
import zenvario.spcl.mobileapp.fragments.dms.Close_Transaction_BottomSheet;
import zenvario.spcl.mobileapp.fragments.incident.safety.edit.Edit_IncidentMainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.Edit_HSE_Inspection_MainFragment;
import zenvario.spcl.mobileapp.fragments.workpermit.update.Update_Work_Permit_MainFragment;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class HSE_Main_Page extends AppCompatActivity {

    private FragmentManager fragmentManager;
    /**
     * Begun once in onCreate for the home path; each redirect branch replaces it with a fresh
     * transaction before adding its fragment.
     */
    private FragmentTransaction fragmentTransaction;
    SharedPreferences logInPrefs;
    /**
     * Stays null when launched without a redirect bundle. Any redirect branch whose flag is "true"
     * sets it to "commonSearch", which makes onBackPressed finish the activity instead of popping
     * the back stack.
     */
    String updateBackPress = null;

    private SPCL_UniversalFunctions universalFunctions;
    private SPCL_Application spcl_application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // fontTheme runs before super.onCreate and setContentView, ahead of any view inflation.
        // This first instance uses the activity context and is replaced just after by one built on
        // the application context.
        universalFunctions = new SPCL_UniversalFunctions(this);
        spcl_application = new SPCL_Application();



        universalFunctions.fontTheme();


        super.onCreate(savedInstanceState);
        setContentView(R.layout.hse_main_page);
        universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());
        fragmentManager = getSupportFragmentManager();
        logInPrefs = getSharedPreferences("LogInPrefs", MODE_PRIVATE);
        universalFunctions.checkAndRequestPermissionsForGallery(this);
        fragmentTransaction = fragmentManager.beginTransaction();

        Constants.FLOW_CHECK_ID = 1;

        Intent assetPageIntent = getIntent();

        // Only one branch runs. The extras are tested in the order checklist, incident, work
        // permit, inspection, so an intent carrying several bundles opens only the first. A bundle
        // that is present but whose flag is missing or not exactly "true" adds no fragment,
        // leaving the container empty.
        if (assetPageIntent != null) {

            if (assetPageIntent.hasExtra("checklistData")) {
                Bundle checklistData = assetPageIntent.getExtras().getBundle("checklistData");
                String redirectionType = checklistData != null ? checklistData.getString("commonSearch") : null;
                // Both the dialog flag and the redirect marker are set so that a back press shows
                // the discard prompt; in this path no home fragment is ever added beneath the edit
                // screen.
                if (checklistData != null && "true".equals(redirectionType)) {
                    Constants.checkForDialog = true;
                    updateBackPress = "commonSearch";
                    String checklistDetails = checklistData.getString("checklistDetails");
                    System.out.println("data::::::" + checklistDetails);
                    Bundle args = new Bundle();
                    args.putString("checklistDetails", checklistDetails);
                    Update_Safety_Checklist_MainFragment checklistFragment = new Update_Safety_Checklist_MainFragment();
                    checklistFragment.setArguments(args);
                    fragmentManager = getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // Added with commit(), while the other branches use commitAllowingStateLoss.
                    // The fragment's back-stack entry is the only one on the container.
                    fragmentTransaction.add(R.id.hse_container, checklistFragment, getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.commit();
                }
            } else if (assetPageIntent.hasExtra("incidentData")) {
                Bundle incidentData = assetPageIntent.getExtras().getBundle("incidentData");
                String redirectionType = incidentData != null ? incidentData.getString("incident") : null;
                if (incidentData != null && "true".equals(redirectionType)) {
                    Constants.checkForDialog = true;
                    updateBackPress = "commonSearch";
                    String assetData = incidentData.getString("data");
                    Bundle args = new Bundle();
                    args.putString("data", assetData);
                    Edit_IncidentMainFragment incidentChecklistFragment = new Edit_IncidentMainFragment();
                    incidentChecklistFragment.setArguments(args);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.hse_container, incidentChecklistFragment, getResources().getString(R.string.incident_reporting_screen_header));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.incident_reporting_screen_header));
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }else if (assetPageIntent.hasExtra("workPermitData")) {
                Bundle workPermitData = assetPageIntent.getExtras().getBundle("workPermitData");
                String redirectionType = workPermitData != null ? workPermitData.getString("workpermit") : null;
                if (workPermitData != null && "true".equals(redirectionType)) {
                    Constants.checkForDialog = true;
                    updateBackPress = "commonSearch";
                    String checklistDetails = workPermitData.getString("data");
                    Bundle args = new Bundle();
                    args.putString("data", checklistDetails);
                    args.putBoolean("isDraftRecord", false);
                    Update_Work_Permit_MainFragment checklistFragment = new Update_Work_Permit_MainFragment();
                    checklistFragment.setArguments(args);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.hse_container, checklistFragment, getResources().getString(R.string.update_work_permit));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.update_work_permit));
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }else if (assetPageIntent.hasExtra("inspectionData")) {
                System.out.println("INSPECTION_PAGE_TO REDIRECT SEARCH");
                Bundle inspectionData = assetPageIntent.getExtras().getBundle("inspectionData");
                String redirectionType = inspectionData != null ? inspectionData.getString("inspection") : null;
                if (inspectionData != null && "true".equals(redirectionType)) {
                    Constants.checkForDialog = true;
                    String checklistDetails = inspectionData.getString("data");
                    System.out.println("SPCL_Application.getInspectionData(): "+SPCL_Application.getInspectionData());
                    Bundle args = new Bundle();
                    // The fragment's data argument comes from the application-wide value held by
                    // SPCL_Application, not from the string read out of the intent bundle just
                    // above.
                    args.putString("data", SPCL_Application.getInspectionData());
                    Edit_HSE_Inspection_MainFragment checklistFragment = new Edit_HSE_Inspection_MainFragment();
                    checklistFragment.setArguments(args);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.hse_container, checklistFragment, getResources().getString(R.string.incident_reporting_screen_header));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.commitAllowingStateLoss();
                    updateBackPress = "commonSearch";
                }
            }
            else {
                // Normal launch: the home fragment is added without a back-stack entry, so it is
                // the root that a back press cannot pop; at that root, super.onBackPressed
                // finishes the activity.
                Constants.COMMON_SEARCH_ISREDIRECT = false;
                SafetyHomeFragment assetHomeFragment = new SafetyHomeFragment();
                Bundle args = new Bundle();
                args.putBoolean("isCreate", true);
                args.putString("screenName", "HSE Home");
                assetHomeFragment.setArguments(args);
                fragmentTransaction.add(R.id.hse_container, assetHomeFragment, "HSE Home");
                fragmentTransaction.commitAllowingStateLoss();

                // Both department values fall back to "Q" when the login preferences hold no
                // entry, and both are published through Constants for other screens.
                String departmentName = logInPrefs.getString("HSEname", "Q");
                String departmentID = logInPrefs.getString("HSEid", "Q");
                System.out.println("to check id" + departmentID + " " + departmentName);
                Constants.DEPARTMENT_ID = departmentID;
                Constants.DEPARTMENT_NAME = departmentName;
            }
        }

    }


    /**
     * Shows the discard-confirmation bottom sheet with its heading, title and a "redirection"
     * value of "1". This method itself neither finishes the activity nor pops anything.
     */
    public void closeTransaction() {
        Close_Transaction_BottomSheet bottomSheet = new Close_Transaction_BottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("Heading", "Do you want to discard the transaction?");
        bundle.putString("Title", "Warning");
        bundle.putString("redirection", "1");
        bottomSheet.setArguments(bundle);
        bottomSheet.show(getSupportFragmentManager(), "");
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards the state super just wrote, so a recreated activity
        // receives an empty bundle. onCreate then rebuilds the screen from the intent instead of
        // restoring old fragments under the new ones.
        outState.clear();
    }

    @Override
    public void onBackPressed() {
        // Set on every back press, whichever path follows.
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;
        // Redirected launches have no home fragment beneath them, so without the dialog flag the
        // whole activity is finished. For a normal launch, default handling pops the topmost added
        // fragment or, at the home root, finishes. In both cases a true Constants.checkForDialog
        // shows the discard prompt instead, and nothing is popped.
        if (updateBackPress != null) {
            if (Constants.checkForDialog) {
                closeTransaction();
            } else
                finish();
        } else {
            if (Constants.checkForDialog) {
                closeTransaction();
            } else
            super.onBackPressed();
        }




    }







}
