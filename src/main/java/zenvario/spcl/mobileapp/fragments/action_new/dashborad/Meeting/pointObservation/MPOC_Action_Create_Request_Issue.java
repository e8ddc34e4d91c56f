/*
 * Sets up the screen for starting a new issue. The theme is applied first, then the local
 * User_Group table is checked. If it has rows and the device has Wi-Fi or mobile data, a
 * Create_MPOS_First_Page is added into fl_actionInspection. Without a connection it shows a toast
 * and adds nothing. With an empty table it starts Fetch_UserGrop_List_Service instead. The
 * inflated layout is returned in every case.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.services.Fetch_UserGrop_List_Service;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class MPOC_Action_Create_Request_Issue extends Fragment {
    private SPCL_Application spcl_application;
    private SharedPreferences sharedPreferences;
    private String colorTheme;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    SPCL_UniversalFunctions universalFunctions;

    String add_issue;




    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();


        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The layout is inflated with a null parent, so layout attributes on its root are not
        // resolved against the container.
        final View view = inflater.inflate(R.layout.action_create_request_issue, null);
        universalFunctions = new SPCL_UniversalFunctions(getContext());
        universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        colorTheme = universalFunctions.globalTheme();

        applyTheme(colorTheme);

        // The handler must exist before onCheckDBGroup runs below, because that method queries
        // through it.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
        fragmentManager = getActivity().getSupportFragmentManager();



        // Three outcomes: groups present and online adds the first page; groups present and
        // offline shows a toast; no groups starts the fetch service.
        if (onCheckDBGroup()) {

            if(checkConnection(getContext()))
            {
                // A static flag on CheckBoxAvailability, so the new value is seen by any code
                // reading that class, not just this fragment.
                CheckBoxAvailability.flag = true;
                // Looking up the tag first keeps a recreated view from stacking a second copy
                // while one is still attached to the activity's manager. The tag string must match
                // the one used in the add below exactly.
                if (fragmentManager.findFragmentByTag("Craete_Issue") == null) {
                    Create_MPOS_First_Page fragment = new Create_MPOS_First_Page();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.fl_actionInspection, fragment, "Craete_Issue").commit();
                }
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top);
            }else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));

            }

        } else {
            // No child page is added on this path, so only the bare layout is shown.
            Intent intentTimeSync = new Intent(getContext(), Fetch_UserGrop_List_Service.class);
            getContext().startService(intentTimeSync);

        }

        return view;


    }


    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile. A null
     * active network, or any other type, gives false.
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
        }
        return false;
    }



    private void applyTheme(String colortheme) {
        universalFunctions.toolBarBgColor(getActivity(), colortheme);

    }


    /**
     * Passes a select over User_Group to the handler's count method and treats any positive count
     * as filled. For example, a count of 0 gives false, while 3 gives true.
     */
    private boolean onCheckDBGroup() {
        boolean isDBUpdated = false;
        String query = "Select * from User_Group";
        int count = spcl_databaseHandler.GetCountFromQueryTable(query);
        if (count > 0)
            isDBUpdated = true;
        return isDBUpdated;
    }

}
