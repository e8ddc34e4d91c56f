/*
 * Hosts the DMS screens in the dms_container layout. On a fresh start it shows either the edit
 * fragment, filled with the DMS details held by the application object, when the launching
 * intent's "notify" extra equals "notify", or else the button fragment. Back presses depend on two
 * static flags in Constants that the hosted fragments also set. navigatePreviousDMS makes back
 * step a create or edit ViewPager one page back. checkForDialog decides whether back shows the
 * discard bottom sheet or takes the default path, and onResume clears it.
 */
package zenvario.spcl.mobileapp.fragments.dms;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.dms.create.DMS_Create_Main_Fargment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Dms_Main_Fragment;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class DMS_Main_Buttons extends AppCompatActivity {

    private FragmentManager fragmentManager;
    private Bundle bundle;
    private SharedPreferences sharedPreferences;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions universalFunctions;
    private FragmentTransaction fragmentTransaction;
    private DMS_Details dms_details;
    String updatebackpress = null;
    private String notify=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so any theme fontTheme sets is already
        // in effect when the layout is inflated.
        universalFunctions = new SPCL_UniversalFunctions(this);
        universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dms_main_buttons);

        spcl_databaseHandler = new SPCL_DatabaseHandler(this);
        sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);



        fragmentManager = getSupportFragmentManager();
        bundle = getIntent().getExtras();

        universalFunctions.checkAndRequestPermissionsForGallery(this);
        // Runs only on a fresh start: after recreation the fragment manager restores whatever was
        // in dms_container, and adding again would stack a second fragment.
        if (savedInstanceState == null)
            doCall();
    }

    private void doCall() {
        notify = getIntent().getStringExtra("notify");

        // The null check comes first, so a missing extra falls through to the button screen; the
        // comparison ignores case.
        if (notify!= null && notify.equalsIgnoreCase("notify"))
        {
            Edit_DMS_main_Fragment();
        }
        else {
            DMS_Button_Fragment dmsButtonFragment = new DMS_Button_Fragment();

            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.dms_container, dmsButtonFragment, "DMS_Button");
            // Unlike commit, commitAllowingStateLoss does not throw if the activity state was
            // already saved; the add is then simply lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag means back on this screen will not show the discard sheet until a
        // hosted fragment sets it again, as the create fragment does in onCreateView.
        Constants.checkForDialog = false;
    }

    /**
     * Passes the application-held details under the "Data" key and replaces whatever is in the
     * container, tagged "list_doc", without adding to the back stack.
     */
    private void Edit_DMS_main_Fragment() {
        dms_details = ((SPCL_Application) getApplicationContext()).getDms_details();
        Bundle args = new Bundle();
        args.putSerializable("Data", dms_details);
        Edit_Dms_Main_Fragment moreFragment = new Edit_Dms_Main_Fragment();
        moreFragment.setArguments(args);

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.dms_container, moreFragment,
                "list_doc");
        fragmentTransaction.commit();
    }


    /**
     * Shows a bottom sheet asking whether to discard; the sheet receives its heading, its title
     * and a "redirection" value of "1" through its arguments.
     */
    public void closeTransaction()
    {
        Bundle args = new Bundle();
        Close_Transaction_BottomSheet close_transaction_bottomSheet = new Close_Transaction_BottomSheet();
        args.putString("Heading", "Do you want to discard the transaction?");
        args.putString("Title", "Warning");
        args.putString( "redirection", "1");
        close_transaction_bottomSheet.setArguments(args);
        close_transaction_bottomSheet.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onBackPressed() {
        // Set on every back press, before any branch is taken.
        Constants.CALL_TO_OBSEVARTION_SCREEN =true;
        // A non-null updatebackpress skips all fragment handling: it opens AppBaseActivity and
        // finishes this activity.
        if (updatebackpress!= null)
        {
            startActivity(new Intent(this,AppBaseActivity.class));
            finish();
        } else
        {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.dms_container);
            // With the flag set, back first walks the visible create or edit pager. Stepping a
            // page clears the flag, so the next press takes the else branch unless a fragment sets
            // it again.
            if (Constants.navigatePreviousDMS)
            {

                if (fragment instanceof Edit_Dms_Main_Fragment)
                {
                    Edit_Dms_Main_Fragment dms_editable_fragment = (Edit_Dms_Main_Fragment)fragment;
                    ViewPager mPager = dms_editable_fragment.mPager;
                    // Example: on page 2, back moves to page 1. On page 0, or with no pager, it
                    // arms checkForDialog and performs the default back.
                    if (mPager != null && mPager.getCurrentItem() > 0)
                    {
                        Constants.navigatePreviousDMS = false;
                        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    }
                    else
                    {
                        Constants.checkForDialog = true;
                        super.onBackPressed();
                    }
                }


                if (fragment instanceof DMS_Create_Main_Fargment)
                {
                    DMS_Create_Main_Fargment dms_create_main_fargment = (DMS_Create_Main_Fargment) fragment;
                    ViewPager mPager = dms_create_main_fargment.mPager;
                    if (mPager != null && mPager.getCurrentItem() > 0)
                    {
                        Constants.navigatePreviousDMS = false;
                        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    }
                    else
                    {
                        Constants.checkForDialog = true;
                        super.onBackPressed();
                    }
                }
            }else {

                // Without pager navigation, checkForDialog chooses between the discard sheet and
                // the default back.
                if (Constants.checkForDialog)
                    closeTransaction();
                else
                    super.onBackPressed();
            }
            // Re-arms the dialog after every press, but clears it when the back stack is empty;
            // with 0 entries, the next back press leaves without the sheet.
            Constants.checkForDialog = true;
            if(getSupportFragmentManager().getBackStackEntryCount() < 1)
            {
                Constants.checkForDialog = false;
            }
        }

    }

}
