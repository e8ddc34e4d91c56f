/*
 * Picks the first screen of the quality section from the launching intent and handles back presses
 * for it. onCreate reads the extras in order. A "checklistData" bundle flagged by "commonSearch"
 * opens the checklist update fragment. An "inspectionData" bundle flagged by "inspection" opens
 * the inspection edit fragment with data held on the application object. Any other intent adds the
 * quality home fragment and copies the department id and name from login preferences into
 * Constants. The two search paths set updatebackpress and Constants.checkForDialog, which
 * onBackPressed reads to choose between a discard bottom sheet, finishing, or restarting this
 * activity.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.checklist.quality.update.Update_Safety_Checklist_MainFragment;
import zenvario.spcl.mobileapp.fragments.dms.Close_Transaction_BottomSheet;
import zenvario.spcl.mobileapp.fragments.inspection.Common_Back_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Edit_Quality_Inspection_MainFragment;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Quality_Main_Page extends AppCompatActivity {

    private SPCL_UniversalFunctions universalFunctions;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    SharedPreferences sharedPreferences1;
    /**
     * Set to "Commonsearch" only by the two search paths; on the home path it stays null, so
     * onBackPressed takes its last branch.
     */
    String updatebackpress = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever fontTheme applies to this
        // activity is in place before the layout inflates.
        universalFunctions = new SPCL_UniversalFunctions(this);
        universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quality_main_page);

        // A second instance bound to the application context does the gallery permission check,
        // which still gets this activity as the host for the request.
        universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());
        universalFunctions.checkAndRequestPermissionsForGallery(this);

        fragmentManager = getSupportFragmentManager();
        sharedPreferences1 = getSharedPreferences("LogInPrefs", MODE_PRIVATE);

        // This transaction is committed only on the home path; the two search paths begin their
        // own.
        fragmentTransaction = fragmentManager.beginTransaction();

        // Written to shared Constants on every launch, before the intent is examined.
        Constants.FLOW_CHECK_ID = 2;
        Intent intent = getIntent();
        if (intent != null) {

            // The checklist extra is tested first, so an intent carrying both extras takes this
            // path and the inspection extra is ignored.
            if (intent.hasExtra("checklistData")) {
                Bundle bundle = intent.getExtras();
                Bundle bundle1 = bundle.getBundle("checklistData");
                String data = bundle1 != null ? bundle1.getString("checklistDetails") : null;
                String checkClicked = bundle1 != null ? bundle1.getString("commonSearch") : null;
                System.out.println("bundle::::::" + bundle1);
                System.out.println("data::::::" + data);

                // Only the exact string "true" opens the fragment; a missing bundle or any other
                // flag leaves the container empty.
                if (bundle1 != null &&
                        "true".equals(checkClicked)) {

                    // With this flag set, a later back press shows the discard sheet instead of
                    // finishing.
                    Constants.checkForDialog = true;
                    updatebackpress = "Commonsearch";
                    Bundle args = new Bundle();
                    args.putString("checklistDetails", data);
                    Update_Safety_Checklist_MainFragment fragmentMrContainer = new Update_Safety_Checklist_MainFragment();
                    fragmentMrContainer.setArguments(args);
                    fragmentManager = getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // The fragment is added rather than replaced, and pushed on the back stack
                    // under the checklist screen name.
                    fragmentTransaction.add(R.id.quality_container, fragmentMrContainer, getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.commit(); // save the changes
                }
            } else if (intent.hasExtra("inspectionData")) {
                System.out.println("INSPECTION_PAGE_TO REDIRECT SEARCH");
                Bundle bundle = intent.getExtras();
                Bundle bundle1 = bundle.getBundle("inspectionData");

                // Set before the flag test, so even when no fragment is opened a back press still
                // asks to discard.
                Constants.checkForDialog = true;
                String checkClicked = bundle1 != null ? bundle1.getString("inspection") : null;

                if (bundle1 != null &&
                        "true".equals(checkClicked)) {
                    bundle1.getString("data");
                    updatebackpress = "Commonsearch";
                    System.out.println("SPCL_Application.getInspectionData(): " + SPCL_Application.getInspectionData());
                    Bundle args = new Bundle();
                    // The payload passed on comes from the application object, not from the intent
                    // bundle.
                    args.putString("data", SPCL_Application.getInspectionData());
                    Edit_Quality_Inspection_MainFragment fragmentMrContainer = new Edit_Quality_Inspection_MainFragment();
                    fragmentMrContainer.setArguments(args);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // The tag and the back-stack name come from two different string resources, so
                    // a lookup by either must use the matching one.
                    fragmentTransaction.add(R.id.quality_container, fragmentMrContainer, getResources().getString(R.string.incident_reporting_screen_header));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    // Commits even after state has been saved, where commit would throw.
                    fragmentTransaction.commitAllowingStateLoss(); // save the changes
                }
            } else {
                Constants.COMMON_SEARCH_ISREDIRECT = false;
                QualityHomeFragment fragmentQualityMainPage = new QualityHomeFragment();
                Bundle args = new Bundle();
                args.putBoolean("isCreate", false);
                args.putString("screenName", "Quality Home");
                fragmentQualityMainPage.setArguments(args);
                fragmentTransaction.add(R.id.quality_container, fragmentQualityMainPage, "Quality Home");
                fragmentTransaction.commitAllowingStateLoss(); // save the changes

                // A missing preference falls back to "Q" for both name and id, and that value is
                // then published as the current department.
                String qualityName = sharedPreferences1.getString("Qualityname", "Q");
                String qualityID = sharedPreferences1.getString("Qualityid", "Q");
                System.out.println("to check id" + qualityID + " " + qualityName);
                Constants.DEPARTMENT_ID = qualityID;
                Constants.DEPARTMENT_NAME = qualityName;
            }
        }
    }

    /**
     * Shows the discard confirmation with redirection "1"; the bottom sheet decides what happens
     * on confirm.
     */
    public void closeTransaction() {
        Close_Transaction_BottomSheet bottomSheet = new Close_Transaction_BottomSheet();
        Bundle args = new Bundle();
        args.putString("Heading", "Do you want to discard the transaction?");
        args.putString("Title", "Warning");
        args.putString("redirection", "1");
        bottomSheet.setArguments(args);
        bottomSheet.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onBackPressed() {
        // Set on every back press, before any branch runs.
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;
        if (updatebackpress != null) {

            // With "Commonsearch" and checkForDialog still true the discard sheet appears; once
            // the flag is cleared elsewhere, a back press finishes the activity without popping
            // fragments.
            if (updatebackpress.equals("Commonsearch")) {
                if (Constants.checkForDialog) {
                    closeTransaction();
                } else {
                    finish();
                }
            } else {
                // Any other non-null value starts this activity again and closes the current one.
                Intent intent = new Intent(this, Quality_Main_Page.class);
                startActivity(intent);
                finish();
            }
        } else {
            if (Constants.checkForDialog) {
                closeTransaction();
            } else {
                // Home path with no pending dialog: the default handling pops the back stack or
                // finishes.
                super.onBackPressed();
            }
        }
    }

    /**
     * Uses the same heading, title and redirection as closeTransaction, but shows them in
     * Common_Back_Bottomsheet.
     */
    public void closeTransaction_RedirectOnCommonSearch() {
        Common_Back_Bottomsheet bottomSheet = new Common_Back_Bottomsheet();
        Bundle args = new Bundle();
        args.putString("Heading", "Do you want to discard the transaction?");
        args.putString("Title", "Warning");
        args.putString("redirection", "1");
        bottomSheet.setArguments(args);
        bottomSheet.show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards the saved fragment and view state, so a recreated activity
        // does not restore old fragments before onCreate adds new ones from the intent.
        outState.clear();
    }

}
