/*
 * Shows the landing grid with up to two entries, YOUR SPACE and OUR SPACE, each included only when
 * its flag in shared preferences is true. It also checks the Play Store for an immediate app
 * update each time the fragment resumes. onAttach stores the host activity, and onCreateView uses
 * it to get the fragment manager, so attachment must come before view creation. Taps arrive
 * through itemClicked. ID 0 opens New_Home_Page_Activity if a "yourspace" key is stored. ID 1
 * pushes a SpaceHomeFragment only for non-admin users who have a department or quality department
 * set and whose data pull has finished. Each refusal is reported with a toast.
 */
package zenvario.spcl.mobileapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.fragments.space.SpaceHomeFragment;
import zenvario.spcl.mobileapp.listeners.ItemClickListener;
import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.model.Section;
import zenvario.spcl.mobileapp.new_home_page.New_Home_Page_Activity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.HomeGridExpandableLayoutHelper;

import java.util.ArrayList;

public class NewHomeFragment extends Fragment implements ItemClickListener {

    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private RecyclerView mRecyclerView;
    private View view;
    HomeGridExpandableLayoutHelper sectionedExpandableLayoutHelper;
    private SharedPreferences sharedPreferences;
    /**
     * Request code passed to the immediate update flow; onActivityResult here only forwards to the
     * superclass and does not check it.
     */
    private static final int AppUpdateCode = 1002;
    private AppUpdateManager appUpdateManager;
    /**
     * Set in onAttach and used in onCreateView to reach the activity's support fragment manager.
     */
    private AppCompatActivity activity;

    public NewHomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_home, container, false);

        appUpdateManager = AppUpdateManagerFactory.create(getActivity());
        setHeader();
       
        // The manager belongs to the activity, so the pushed SpaceHomeFragment goes into the
        // activity's body container, not into a child of this fragment.
        fragmentManager = activity.getSupportFragmentManager();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Created once per view; onResume calls notifyDataSetChanged on it, so onCreateView has to
        // run first.
        sectionedExpandableLayoutHelper = new HomeGridExpandableLayoutHelper(getActivity(), mRecyclerView, this, 1);

        ArrayList<Item> items = new ArrayList<>();

        // Both flags default to false, so with nothing stored the list is empty; with only
        // SHOW_OUR_SPACE true, the grid holds a single OUR SPACE item with ID 1.
        if (sharedPreferences.getBoolean("SHOW_YOUR_SPACE", false)) {
            items.add(new Item("YOUR SPACE", 0, R.drawable.ic_name));
        }
        if (sharedPreferences.getBoolean("SHOW_OUR_SPACE", false)) {
            items.add(new Item("OUR SPACE", 1, R.drawable.ic_name));
        }

        // The section is added with an empty title even when it has no items; the toast below then
        // tells the user that no feature is available.
        sectionedExpandableLayoutHelper.addSection("", items);

        if (items.size() == 0) {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
        }

        return view;
    }

    private void setHeader() {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        Resources res = getResources();

        // Tints the standard back arrow with the primary color and sets it as the action bar's
        // home button; the casts require the host to be an AppBaseActivity.
        Drawable drawable = ResourcesCompat.getDrawable(res, R.drawable.abc_ic_ab_back_material, null);
        int colorCodeDark = getResources().getColor(R.color.colorPrimary);
        drawable.setColorFilter(colorCodeDark, PorterDuff.Mode.SRC_ATOP);
        (((AppBaseActivity) getActivity()).getSupportActionBar()).setHomeAsUpIndicator(drawable);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Receives install state changes once it is registered in onResume; it reads the install
     * status.
     */
    InstallStateUpdatedListener listener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            int installStatus = state.installStatus();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        sectionedExpandableLayoutHelper.notifyDataSetChanged();

        // The update check is asynchronous; the callback runs later and acts only when an update
        // is available and the immediate type is allowed, otherwise the screen stays as it is.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // Request the update.
                        try {
                            // Before the update flow starts, this sets the static isTokenLogout
                            // flag and stores IS_FIRST_TIME_LOGIN as false.
                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            Constants.isTokenLogout = true;
                            editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                            editor.commit();
                            editor.apply();
                            // Starts the full-screen immediate update from the host activity; a
                            // SendIntentException is only printed, which leaves the user on this
                            // screen.
                            appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    // The current activity making the update request.
                                    getActivity(),
                                    // Include a request code to later monitor this update request.
                                    AppUpdateCode);

                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        appUpdateManager.registerListener(listener);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void itemClicked(Item item) {
        int itemID = item.getId();

        // IDs match those given in onCreateView, 0 for YOUR SPACE and 1 for OUR SPACE; any other
        // ID does nothing.
        switch (itemID) {
            case 0:
                callToLoadYouSpaceScreen();
                break;
            case 1:
                // The role name is compared case-insensitively, so "admin" or "ADMIN" is blocked
                // too; a missing role defaults to empty and passes this check.
                if (sharedPreferences.getString("ROLENAME", "").equalsIgnoreCase("Admin")) {
                    new GlobalToast().showToastMessage(getActivity(), "Admin has no feature access in mobile app");
                } else {
                    String deptID = sharedPreferences.getString("DEPTID", "");
                    String deptName = sharedPreferences.getString("DEPTNAME", "");
                    String qualityDeptID = sharedPreferences.getString("QUALITY_DEPT_ID", "");
                    String qualityDeptName = sharedPreferences.getString("QUALITY_DEPT_NAME", "");

                    // This blocks only when both department pairs are incomplete; for example, an
                    // empty DEPTID with QUALITY_DEPT_ID and QUALITY_DEPT_NAME both set still
                    // proceeds.
                    if ((deptID.equalsIgnoreCase("") == true || (deptName.equalsIgnoreCase("") == true)) && (qualityDeptID.equalsIgnoreCase("") == true || qualityDeptName.equalsIgnoreCase("") == true)) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
                    } else {
                        // A missing key and a stored false both mean the data pull has not
                        // finished, and both show the same sync-in-progress toast.
                        if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                            boolean isAllDDPulledSuccessfully = sharedPreferences.getBoolean("isAllDDPulledSuccessfully", false);
                            if (isAllDDPulledSuccessfully == true) {
                                fragmentTransaction = fragmentManager.beginTransaction();
                                // Sets the static flow marker to 2 before the space screen is
                                // created.
                                Constants.FLOW_CHECK_ID = 2;
                                SpaceHomeFragment spaceHomeFragment = new SpaceHomeFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isCreate", false);
                                bundle.putString("screenName", "OUR SPACE");
                                spaceHomeFragment.setArguments(bundle);
                                // Adds rather than replaces, so this fragment stays underneath and
                                // the back-stack entry lets Back return here;
                                // commitAllowingStateLoss lets the commit go through even after
                                // the activity's state has been saved.
                                fragmentTransaction.add(R.id.body_container, spaceHomeFragment, "Space");
                                fragmentTransaction.addToBackStack("Space");
                                fragmentTransaction.commitAllowingStateLoss();
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sync_progress_msg));
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sync_progress_msg));
                        }
                    }
                }
                break;
        }
    }

    private void callToLoadYouSpaceScreen() {
        // Only the presence of the "yourspace" key is checked, not its value.
        if (sharedPreferences.contains("yourspace") == true) {
            startActivity(new Intent(getContext(), New_Home_Page_Activity.class));
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.your_space_error_msg));
        }
    }

    @Override
    public void itemClicked(Section section) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = ((AppCompatActivity) context);
        }
    }
}
