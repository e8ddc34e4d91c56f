/*
 * Hosts the incident reporting screens in one container and chooses the first fragment from the
 * launching intent's extras. A "msg" extra shows the saved toast. An "insd" extra, or no extras at
 * all, adds the reporting home fragment and copies the department name and id from "LogInPrefs"
 * into Constants. Any other extras open the edit fragment on the back stack. Back presses read the
 * static Constants.CreateIncident and Constants.SearchIncident flags, which this activity shares
 * with its fragments: they step a wizard pager back one page, and on its first page they offer a
 * discard sheet.
 */
package zenvario.spcl.mobileapp.activities.IncidentReporting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.sparkapplication.sparkapplication.Helper.CustomViewPager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.dms.Close_Transaction_BottomSheet;
import zenvario.spcl.mobileapp.fragments.incident_reporting.AddIncidentFragment;
import zenvario.spcl.mobileapp.fragments.incident_reporting.IncidentReportingFragment;
import zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident.EditIncidentFragment;
import zenvario.spcl.mobileapp.fragments.incident_reporting.search_incident.IncidentReportingSearchClickFragment;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class IncidentReportingActivity extends AppCompatActivity
{
    //Objects & Components Declaration Here
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_UniversalFunctions universalFunctions;
    SharedPreferences sharedPreferences1;
    String updatebackpress = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate and setContentView, so whatever fontTheme applies is in place
        // before the layout is inflated.
        universalFunctions = new SPCL_UniversalFunctions(this);
        universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incident_reporting);
        Intent intent=getIntent();
        fragmentManager=getSupportFragmentManager();
        // finish() only schedules the close, so the rest of onCreate still runs after it.
        if(intent.getStringExtra("msg")!=null) {
            intent.getStringExtra("msg");
            new GlobalToast().showToastMessage(this, getResources().getString(R.string.incident_saved_successfully));

            // Clearing the flag before finishing stops a later launch from finishing straight away
            // as well.
            if (Constants.ISCOMMONSEARCH_NAVIGATION)
            {
                Constants.ISCOMMONSEARCH_NAVIGATION=false;
                finish();
            }
        }
        if(intent.getStringExtra("insd")!=null)
        {

            // Replaces the activity-based instance with one built on the application context, and
            // it is used only for the permission request below.
            universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());
            sharedPreferences1 = getSharedPreferences("LogInPrefs", Context.MODE_PRIVATE);

            universalFunctions.checkAndRequestPermissionsForGallery(this);

            fragmentTransaction = fragmentManager.beginTransaction();
            Constants.FLOW_CHECK_ID=1;
            IncidentReportingFragment incidentReportingFragment = new IncidentReportingFragment();

            Bundle bundle = new Bundle();
            bundle.putBoolean("isCreate", true);
            bundle.putString("screenName", "Incident Reporting Home");
            incidentReportingFragment.setArguments(bundle);
            // The home fragment is added without addToBackStack, so while it is showing the back
            // stack count stays 0.
            fragmentTransaction.add(R.id.incident_reporting_container, incidentReportingFragment, "Incident Reporting Home");
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved.
            fragmentTransaction.commitAllowingStateLoss();

            // If either key is missing, "Q" is stored in Constants in its place.
            String DepartmentIncident = sharedPreferences1.getString("IncidentReportingName", "Q");
            String DepartmentIdincident = sharedPreferences1.getString("IncidentReportingid", "Q");
            System.out.println("to check id"+DepartmentIdincident+" "+DepartmentIncident);
            Constants.DEPARTMENT_ID=DepartmentIdincident;
            Constants.DEPARTMENT_NAME=DepartmentIncident;
        }//for common search
        else {
            // Any other extras are treated as a common-search entry. The edit fragment gets the
            // incident's id with "comSearch", so it asks for the user's access first.
            Bundle bundle = getIntent().getExtras();//for common search
            if (bundle != null){
                // This is null when the extras have no "incidentId" key.
                String incIdCommonSearch = bundle.getString("incidentId");

                Bundle newbundle = new Bundle();
                newbundle.putString("incidentId", incIdCommonSearch);
                newbundle.putBoolean("comSearch", true);
                fragmentTransaction = fragmentManager.beginTransaction();
                EditIncidentFragment editIncidentFragment = new EditIncidentFragment();
                editIncidentFragment.setArguments(newbundle);
                fragmentTransaction.add(R.id.incident_reporting_container, editIncidentFragment, getResources().getString(R.string.incident_reporting_screen_header));
                // Putting the edit fragment on the back stack lets the discard sheet's
                // popBackStack remove it. Plain commit() throws if the state was already saved.
                fragmentTransaction.addToBackStack(getResources().getString(R.string.incident_reporting_screen_header));
                fragmentTransaction.commit();
            }

            else{
                // Reached only when the intent has no extras, and it builds the same home screen
                // as the "insd" branch.
                universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());
                sharedPreferences1 = getSharedPreferences("LogInPrefs", Context.MODE_PRIVATE);

                universalFunctions.checkAndRequestPermissionsForGallery(this);

                fragmentTransaction = fragmentManager.beginTransaction();
                Constants.FLOW_CHECK_ID=1;
                IncidentReportingFragment incidentReportingFragment = new IncidentReportingFragment();

                Bundle bundl = new Bundle();
                bundl.putBoolean("isCreate", true);
                bundl.putString("screenName", "Incident Reporting Home");
                incidentReportingFragment.setArguments(bundl);
                fragmentTransaction.add(R.id.incident_reporting_container, incidentReportingFragment, "Incident Reporting Home");
                fragmentTransaction.commitAllowingStateLoss();

                String DepartmentIncident = sharedPreferences1.getString("IncidentReportingName", "Q");
                String DepartmentIdincident = sharedPreferences1.getString("IncidentReportingid", "Q");
                System.out.println("to check id"+DepartmentIdincident+" "+DepartmentIncident);
                Constants.DEPARTMENT_ID=DepartmentIdincident;
                Constants.DEPARTMENT_NAME=DepartmentIncident;
            }


        }



    }

    /**
     * Shows the shared discard-confirmation sheet with heading, title and redirection "1" as
     * arguments. Its own layout and actions decide what happens next.
     */
    public void closeTransaction()
    {
        Close_Transaction_BottomSheet close_transaction_bottomSheet = new Close_Transaction_BottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("Heading", "Do you want to discard the transaction?");
        bundle.putString("Title", "Warning");
        bundle.putString("redirection", "1");
        close_transaction_bottomSheet.setArguments(bundle);
        close_transaction_bottomSheet.show(getSupportFragmentManager(), "");
    }



    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // super has already written the fragment state into outState, and clearing it afterwards
        // stops the FragmentManager from restoring fragments. A recreated activity therefore adds
        // a fresh fragment in onCreate instead of stacking it on a restored copy.
        outState.clear();
    }

    @Override
    public void onBackPressed() {
        // Example: on an AddIncidentFragment pager at page 2, back goes to page 1, then to page 0,
        // and the next press opens the discard sheet. A null pager makes back do nothing.
        if(Constants.CreateIncident){
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.incident_reporting_container);
            if(currentFragment instanceof AddIncidentFragment)
            {
                CustomViewPager viewPager=((AddIncidentFragment)currentFragment).mPager;
                if(viewPager!=null && viewPager.getCurrentItem() > 0)
                {
                    viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
                }
                else if(viewPager!=null && viewPager.getCurrentItem() == 0)
                {
                    closeTransactionCloseSearch();
                }
            }
            else {
                finish();
            }
        }
        // This is checked separately from CreateIncident, so when both flags are true both blocks
        // run on the same press.
        if(Constants.SearchIncident)
        {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.incident_reporting_container);
            if(currentFragment instanceof EditIncidentFragment)
            {
                CustomViewPager viewPager=((EditIncidentFragment)currentFragment).mPager;
                if(viewPager!=null && viewPager.getCurrentItem() > 0)
                {
                    viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
                }
                else if(viewPager!=null && viewPager.getCurrentItem() == 0)
                {
                    closeTransactionCloseSearch();
                }
            }
            else if (currentFragment instanceof IncidentReportingSearchClickFragment){

                // With an empty back stack this press does nothing, and the search fragment stays
                // on screen.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0)
                    getSupportFragmentManager().popBackStack();
            }
            else {
                finish();
            }
        }
        // With neither flow flag set, back just closes the activity.
        if(!Constants.SearchIncident && !Constants.CreateIncident) {
            finish();
        }

    }

    /**
     * Builds the discard sheet by hand for back presses on a pager's first page. "Yes" pops the
     * top back-stack entry, and "cancel" leaves the user where they were.
     */
    private void closeTransactionCloseSearch()
    {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(IncidentReportingActivity.this,R.style.BottomSheetDialog);

        bottomSheetDialog.setContentView(R.layout.dialog_layout_bottom_sheet);
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Forces the sheet fully open instead of its default peek height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(this);
        spcl_universalFunctions.fontTheme();
        // Color.parseColor throws IllegalArgumentException if this theme string is not a colour it
        // can parse.
        String colorTheme = spcl_universalFunctions.globalTheme();
        AppCompatButton appCompatButton_Yes = (AppCompatButton)bottomSheet.findViewById(R.id.txt_yes);
        TextView textView_clear = (TextView)bottomSheet.findViewById(R.id.txt_cancel);
        appCompatButton_Yes.setBackgroundColor(Color.parseColor(colorTheme));
        textView_clear.setTextColor(Color.parseColor(colorTheme));

        textView_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        appCompatButton_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // With only the root home fragment showing, the stack is empty, so "Yes" just
                // closes the dialog. popBackStack is asynchronous and runs after this handler
                // returns.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0)
                {
                    getSupportFragmentManager().popBackStack();
                    // Common-search entries close the whole activity after the pop, which returns
                    // the user to the screen that launched it.
                    if (Constants.ISCOMMONSEARCH_NAVIGATION)
                    {
                        Constants.ISCOMMONSEARCH_NAVIGATION=false;
                        finish();
                    }
                }
            }
        });
        bottomSheetDialog.show();
    }
}
