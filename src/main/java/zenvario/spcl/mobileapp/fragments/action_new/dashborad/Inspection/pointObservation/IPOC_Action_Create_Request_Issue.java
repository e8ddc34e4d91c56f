/*
 * Entry fragment for creating an issue. It colours the toolbar, then checks whether the local
 * User_Group table has rows. With rows and a Wi-Fi or mobile network, it sets
 * CheckBoxAvailability.flag and adds Create_IPOS_First_Page into fl_actionInspection under the tag
 * "Craete_Issue". With rows but no such network, it only shows a toast. With no rows, it starts
 * Fetch_UserGrop_List_Service. Its own inflated view is returned in all three cases.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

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

public class IPOC_Action_Create_Request_Issue extends Fragment {
    private FragmentManager fragmentManager;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    SPCL_UniversalFunctions universalFunctions;
    private FragmentTransaction fragmentTransaction;
    private SPCL_Application spcl_application;
    String add_issue;
    private SharedPreferences sharedPreferences;
    private String colorTheme;

    /**
     * The framework needs a public no-argument constructor to re-instantiate the fragment.
     */
    public IPOC_Action_Create_Request_Issue(){

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();


        View view = inflater.inflate(R.layout.action_create_request_issue, null);
        universalFunctions = new SPCL_UniversalFunctions(getContext());
        universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);

        colorTheme = universalFunctions.globalTheme();
        // applyTheme uses only universalFunctions, so it can run before the database handler and
        // the fragment manager are set up.
        applyTheme(colorTheme);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        fragmentManager = getActivity().getSupportFragmentManager();

        // The group check comes first, so the network is checked only when group rows exist
        // locally.
        if (onCheckDBGroup()) {
            if (checkConnection(getContext())) {
                CheckBoxAvailability.flag = true;
                Create_IPOS_First_Page cra=new Create_IPOS_First_Page();
                fragmentTransaction = fragmentManager.beginTransaction();
                // The tag lookup runs on the activity's fragment manager. It stops a second
                // Create_IPOS_First_Page from being added while one tagged "Craete_Issue" is
                // already there, for example when this view is created again.
                if (fragmentManager.findFragmentByTag("Craete_Issue") == null) {
                    // commit() is asynchronous, so the page is attached on a later main-thread
                    // pass rather than during this call.
                    fragmentTransaction.add(R.id.fl_actionInspection,cra,"Craete_Issue").commit();
                }
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom,R.anim.down_from_top);

            } else {
                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else {
            Intent intent = new Intent(getContext(), Fetch_UserGrop_List_Service.class);
            getContext().startService(intent);
        }
        return view;
    }

    private void applyTheme(String color) {
        universalFunctions.toolBarBgColor(getActivity(), color);
    }

    /**
     * Returns true only when the count for the User_Group query is above zero. A count of zero, or
     * a negative count, returns false.
     */
    private boolean onCheckDBGroup() {
        if (spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group") > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only Wi-Fi and mobile networks count. When there is no active network, getActiveNetworkInfo
     * returns null and this returns false. An active network of any other type, such as Ethernet,
     * also returns false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                return true;

            else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }

}
