/*
 * Shows one issue's details by placing Update_Issue_Main_Fragment in this activity's container.
 * The issue object comes from the application instance, while the launch extras supply the
 * ViewOnly and UpdateReadOnly flags. dataCall builds the fragment only on a fresh start, because
 * after recreation the fragment manager restores the existing one. Back opens a discard prompt
 * while the shared Constants.checkForDialog flag is set.
 */
package zenvario.spcl.mobileapp.fragments.action;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Discard_Point_Closure_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Issue_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class View_Issue_Activity extends AppCompatActivity {

    private SPCL_UniversalFunctions universalFunctions;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private boolean ViewOnly = false;
    private boolean UpdateReadOnly;
    private FragmentTransaction fragmentTransaction;
    private Bundle bundle;

    String updateIssueMainFragment = null;
    String colorTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());
        universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_issue_activity);

        // The extras are kept in a field for dataCall, which needs the launching intent to carry a
        // non-null extras bundle.
        bundle = getIntent().getExtras();

        universalFunctions.checkAndRequestPermissionsForGallery(View_Issue_Activity.this);

        // On recreation only the static update-fragment reference is re-read, which avoids
        // stacking a second fragment on the restored one.
        if (savedInstanceState == null) {
            dataCall();
        } else {
            updateIssueMainFragment = ButtonFragmentActionModule.updateissuemainfragment;
        }

        colorTheme = universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    public void applyTheme(String colorTheme) {
        universalFunctions.toolBarBgColor(View_Issue_Activity.this, colorTheme);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The issue passes to the fragment as a Serializable argument, along with both flags.
     * getBoolean yields false for either flag when it is missing, so a bare launch gives an
     * editable, not read-only, view.
     */
    public void dataCall() {
        updateIssueMainFragment = ButtonFragmentActionModule.updateissuemainfragment;
        ViewOnly = bundle.getBoolean("ViewOnly");
        UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        saerch_issue_deatils_point = ((SPCL_Application) getApplicationContext()).getSaerchIssueDeatilsPoints();
        Update_Issue_Main_Fragment fragment = new Update_Issue_Main_Fragment();
        // This local bundle shadows the field, so the fragment gets a fresh argument bundle rather
        // than the launch extras.
        Bundle bundle = new Bundle();
        bundle.putSerializable("Action_by_Issue_Data", saerch_issue_deatils_point);
        bundle.putBoolean("ViewOnly", ViewOnly);
        bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
        fragment.setArguments(bundle);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace, not add, leaves at most one fragment in the container, tagged with the
        // main_screen_name string for later lookup.
        fragmentTransaction.replace(R.id.Action_view_issue_container, fragment, getResources().getString(R.string.main_screen_name));
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // checkForDialog is static and shared with the create-issue activity, which sets it for
        // work-permit launches.
        if (Constants.checkForDialog) {
            Discard_Point_Closure_Bottomsheet InputFragment = new Discard_Point_Closure_Bottomsheet();
            Bundle bundle = new Bundle();
            bundle.putString("Heading", "Do you want to discard the transaction?");
            bundle.putString("Title", "Warning");
            InputFragment.setArguments(bundle);
            InputFragment.show(getSupportFragmentManager(), "");
        } else {
            super.onBackPressed();
        }
    }
}
