/*
 * Hosts the create-issue flow in a single activity that picks its first screen from the launch
 * extras, the local user-group table and network state. In onCreate, a work-permit launch adds
 * Create_Issue_First_Page at once with the flag passed on. Any other launch adds that page only
 * when user-group rows exist and a Wi-Fi or mobile network is active. With no group rows, onCreate
 * starts the group-fetch service instead. onResume and onBackPressed share the static Constants
 * flags checkIssue and checkForDialog to decide whether back shows a discard prompt or leaves.
 */
package zenvario.spcl.mobileapp.fragments.action;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.Create_Issue_First_Page;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.services.Fetch_UserGrop_List_Service;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

/**
 * Activity that opens the create-issue screens and asks for confirmation before a back press
 * discards the transaction.
 */
public class Action_Create_Request_Issue extends AppCompatActivity {
    private SharedPreferences sharedPreferences;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    SPCL_UniversalFunctions universalFunctions;
    /**
     * Starts as true but nothing in this class reads it.
     */
    private boolean isActionSuggestion = true;
    boolean isWorkPermit;
    String add_issue;

    private String colorTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both calls run before super.onCreate and setContentView, so they come ahead of any view
        // inflation for this activity.
        universalFunctions = new SPCL_UniversalFunctions(this);
        universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_create_request_issue);
        // colorTheme is kept in a field because showBottomSheetDiscardDialog later parses it as a
        // colour, so it must hold a string that Color.parseColor accepts.
        colorTheme = universalFunctions.globalTheme();
        applyTheme(colorTheme);
        spcl_databaseHandler = new SPCL_DatabaseHandler(this);
        sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        fragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, isWorkPermit keeps its default of false and the launch is treated as an
        // ordinary issue.
        if (bundle != null) {
            // The chained assignment stores the same extra in the field and in the shared static
            // Constants.ACTION_CKWP, and getBoolean yields false when the key is absent.
            Constants.ACTION_CKWP = isWorkPermit = bundle.getBoolean("isWorkPermit");
            if (isWorkPermit) {
                Constants.checkForDialog = true;
            }
            // The savedInstanceState check stops a second copy of the page being added after
            // recreation, since the fragment manager restores the existing one.
            if (isWorkPermit && savedInstanceState == null) {
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isWorkPermit", isWorkPermit);
                Create_Issue_First_Page fragment = new Create_Issue_First_Page();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragment.setArguments(bundle1);
                fragmentTransaction.add(R.id.Action_issue_container, fragment, "Craete_Issue_first_page").commit();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top);
            }
        }
        // The work-permit page is already added above this check, whatever its outcome, while a
        // non-work-permit launch gets a page only on the online path below.
        if (onCheckDBGroup()) {
            if (check_internet(this)) {
                CheckBoxAvailability.flag = true;
                if (!isWorkPermit && savedInstanceState == null) {
                    Create_Issue_First_Page fragment = new Create_Issue_First_Page();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.Action_issue_container, fragment, "Craete_Issue_first_page").commit();
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top);
                }
            } else {
                // Offline with groups present, an ordinary launch gets this toast and its
                // container stays empty.
                new GlobalToast().showToastMessage(Action_Create_Request_Issue.this, getResources().getString(R.string.no_internet_connection_msg));
            }
        } else {
            // When the User_Group table is empty, no page is added here for an ordinary launch.
            Intent service = new Intent(this, Fetch_UserGrop_List_Service.class);
            // intent service fetch user group
            startService(service);
        }
    }

    private void applyTheme(String colorTheme) {
        universalFunctions.toolBarBgColor(Action_Create_Request_Issue.this, colorTheme);
    }

    /**
     * Counts every row of User_Group through the handler and treats any count of one or more as
     * loaded, so a count of 0 sends onCreate to the fetch service.
     */
    private boolean onCheckDBGroup() {
        String query = "Select * from User_Group";
        int usersGroupCount = spcl_databaseHandler.GetCountFromQueryTable(query);
        return usersGroupCount > 0;
    }

    /**
     * Accepts only an active network of type Wi-Fi or mobile. A null active network, or any other
     * type such as Ethernet, returns false.
     */
    private static boolean check_internet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting this on every resume makes the first branch of onBackPressed the one normally
        // taken, unless the flag is cleared after resume.
        Constants.checkIssue = true;
    }

    @Override
    public void onBackPressed() {
        // Branches are checked in order. The shared-bottom-sheet prompt wins over the work-permit
        // dialog, and only when no flag is set does back close the activity, with checkIssue first
        // reset to true.
        if (Constants.checkIssue) {
            Discard_Transaction_Bottomsheet InputFragment = new Discard_Transaction_Bottomsheet();
            Bundle bundle = new Bundle();
            bundle.putString("Heading", "Do you want to discard the transaction?");
            bundle.putString("Title", "Warning");
            // redirection "1" is passed unchanged to Discard_Transaction_Bottomsheet.
            bundle.putString("redirection", "1");
            InputFragment.setArguments(bundle);
            InputFragment.show(getSupportFragmentManager(), "");
        } else if (isWorkPermit) {
            showBottomSheetDiscardDialog();
        } else if (Constants.checkForDialog) {
            Discard_Transaction_Bottomsheet InputFragment = new Discard_Transaction_Bottomsheet();
            Bundle bundle = new Bundle();
            bundle.putString("Heading", "Do you want to discard the transaction?");
            bundle.putString("Title", "Warning");
            bundle.putString("redirection", "1");
            InputFragment.setArguments(bundle);
            InputFragment.show(getSupportFragmentManager(), "");
        } else {
            Constants.checkIssue = true;
            super.onBackPressed();
        }
    }

    /**
     * Builds a local confirmation sheet tinted with the current theme colour.
     */
    private void showBottomSheetDiscardDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(Action_Create_Request_Issue.this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Forces the sheet fully open so its title and both buttons show at once.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yes.setText("YES, DISCARD");
        txt_cancel.setText("CANCEL");
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // YES finishes the activity and then dismisses the sheet, while CANCEL only
                // dismisses it and leaves the transaction in place.
                Action_Create_Request_Issue.this.finish();
                bottomSheetDialog.dismiss();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }
}
