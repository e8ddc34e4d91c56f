/*
 * Builds the home screen's single "Space" section of feature tiles and sends taps on them to
 * feature screens. onCreateView reads feature flags, roles, department settings and display names
 * from the main preferences file and per-feature sort numbers from "LogInPrefs". It adds one Item
 * per enabled feature with a fixed id, sorts the list by sort number and hands it to
 * SectionedExpandableLayoutHelper, which reports taps back to itemClicked. itemClicked switches on
 * that id, re-checks access and sync preferences, adds the target fragment over
 * R.id.body_container with a back-stack entry, and for most features writes the department id and
 * name into static Constants fields. onAttach must have stored the host activity before
 * onCreateView runs.
 */
package zenvario.spcl.mobileapp.fragments.space;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist.quality.Quality_CheckList_Button_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Button_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.QualityHomeFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.SafetyHomeFragment;
import zenvario.spcl.mobileapp.fragments.space.handskilltraining.HandSkillTrainingTwoButtonsScreen;
import zenvario.spcl.mobileapp.fragments.todos.TodoButtonFragment;
import zenvario.spcl.mobileapp.fragments.workpermit.Work_Permit_Button_ListFragment;
import zenvario.spcl.mobileapp.listeners.ItemClickListener;
import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.model.Section;
import zenvario.spcl.mobileapp.services.FetchHSTAttendeeListService;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SectionedExpandableLayoutHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SpaceHomeFragment extends Fragment implements ItemClickListener {

    /**
     * Host activity captured in onAttach; onCreateView takes the fragment manager from it, so it
     * has to be set before the view is built.
     */
    private AppCompatActivity activity;
    /**
     * "LogInPrefs" file: supplies the per-feature sort numbers used to order tiles and the
     * department ids and names copied into Constants on tap.
     */
    SharedPreferences logInPreferences;
    private Toolbar toolbar;
    private RecyclerView mRecyclerView;
    /**
     * Main preferences file: feature flags, display names, SAFETY_USER and QUALITY_USER roles,
     * department ids and names, and the isAllDDPulledSuccessfully sync flag.
     */
    private SharedPreferences sharedPreferences;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    /**
     * Created in onCreateView; checkForHSTAttendeeList queries through it, so it must exist before
     * that call.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_our_space_home, container, false);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        logInPreferences = getActivity().getSharedPreferences("LogInPrefs", Context.MODE_PRIVATE);

        // activity is only assigned in onAttach when the context is an Activity, and this line
        // reads it.
        fragmentManager = activity.getSupportFragmentManager();

        // setHeader finds the toolbar in the activity's layout, not in v, so it can run before v
        // is returned.
        setHeader();
        setHasOptionsMenu(true);
        // Has to be created here, ahead of checkForHSTAttendeeList further down.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);

        // The helper draws sections into mRecyclerView and calls this fragment's itemClicked
        // overloads on taps.
        SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper(
                getActivity(), mRecyclerView, this, 3);

        // Add your data to be displayed using the section method
        ArrayList<zenvario.spcl.mobileapp.model.Item> mItems = new ArrayList<>();

        mItems.clear();
        // For each Item the second argument is the id itemClicked switches on and the last is the
        // sort number, read from LogInPrefs with a default that fixes the fallback order. These
        // first three tiles need only the key to exist, whatever its value, and their labels
        // default to empty strings.
        if (sharedPreferences.contains("Quality_TrainingVideos")) {
            int hstsqnumber = logInPreferences.getInt("HandskillTrainingSQ", 1);
            mItems.add(new zenvario.spcl.mobileapp.model.Item(sharedPreferences.getString("HandSkillTraining_DisplayName", ""), 0, R.drawable.new_handskill, hstsqnumber));
            // While the HST tile is shown, checks HST_ATTENDEE and empties it when it holds no
            // rows.
            checkForHSTAttendeeList();
        }
        if(sharedPreferences.contains("Our_Space_Work_Permit")){
            int workPermitsqnumber = logInPreferences.getInt("WorkPermitSQ", 2);
            mItems.add(new zenvario.spcl.mobileapp.model.Item(sharedPreferences.getString("Our_Space_Work_Permit_DisplayName", ""), 1, R.drawable.new_workpermit, workPermitsqnumber));
        }
        if(sharedPreferences.contains("Our_Space_Checklist")){
            int checklistsqnumber = logInPreferences.getInt("QualityChecklistSQ", 3);
            mItems.add(new zenvario.spcl.mobileapp.model.Item(sharedPreferences.getString("Our_Space_Checklist_DisplayName", ""), 2, R.drawable.new_checklist, checklistsqnumber));
        }

        // With both roles, HSE and Quality are added only if all four department strings are
        // non-empty; if any is empty neither tile appears, since the single-role branch in the
        // else is not reached.
        if (sharedPreferences.getBoolean("SAFETY_USER", false) && sharedPreferences.getBoolean("QUALITY_USER", false)) {
            if (!sharedPreferences.getString("DEPTID", "").equalsIgnoreCase("") && !sharedPreferences.getString("DEPTNAME", "").equalsIgnoreCase("") &&
                    !sharedPreferences.getString("QUALITY_DEPT_ID", "").equalsIgnoreCase("") && !sharedPreferences.getString("QUALITY_DEPT_NAME", "").equalsIgnoreCase("")) {
                int hsesqnumber = logInPreferences.getInt("SeftySQ", 4);
                int qualitysqnumber = logInPreferences.getInt("QualitySQ", 5);
                // The combined-role HSE tile uses safety_logo, while the single-role HSE tile
                // below uses ic_health_and_safety.
                mItems.add(new zenvario.spcl.mobileapp.model.Item("HSE", 3, R.drawable.safety_logo, hsesqnumber));
                mItems.add(new zenvario.spcl.mobileapp.model.Item("Quality", 4, R.drawable.ic_workspace_premium, qualitysqnumber));
            }
        } else {
            // Single-role case: each role adds its own tile when its own two department strings
            // are non-empty.
            if (sharedPreferences.getBoolean("SAFETY_USER", false) && !sharedPreferences.getString("DEPTID", "").equalsIgnoreCase("") &&
                    !sharedPreferences.getString("DEPTNAME", "").equalsIgnoreCase("")) {
                int hsesqnumber = logInPreferences.getInt("SeftySQ", 4);
                mItems.add(new zenvario.spcl.mobileapp.model.Item("HSE", 3, R.drawable.ic_health_and_safety, hsesqnumber));
            }
            if (sharedPreferences.getBoolean("QUALITY_USER", false) && !sharedPreferences.getString("QUALITY_DEPT_ID", "").equalsIgnoreCase("") &&
                    !sharedPreferences.getString("QUALITY_DEPT_NAME", "").equalsIgnoreCase("")) {
                int qualitysqnumber = logInPreferences.getInt("QualitySQ", 5);
                mItems.add(new zenvario.spcl.mobileapp.model.Item("Quality", 4, R.drawable.ic_workspace_premium, qualitysqnumber));
            }
        }

            // To Dos, Action and DMS need the key to exist and hold true; their labels fall back
            // to fixed text.
            if (sharedPreferences.contains("Our_Space_ToDo") && sharedPreferences.getBoolean("Our_Space_ToDo", false)) {
                int todossqnumber = logInPreferences.getInt("TODOSQ",6);
                mItems.add(new zenvario.spcl.mobileapp.model.Item(sharedPreferences.getString("Our_Space_ToDos_DisplayName", "To Dos"), 5, R.drawable.new_todo, todossqnumber));
            }

        if (sharedPreferences.contains("Our_Space_Action") && sharedPreferences.getBoolean("Our_Space_Action", false)) {
            int actionplansqnumber = logInPreferences.getInt("ActionSQ", 7);
            mItems.add(new zenvario.spcl.mobileapp.model.Item(sharedPreferences.getString("Our_Space_Action_DisplayName", "Action"), 6, R.drawable.ic_diversity_3, actionplansqnumber));
        }

        if (sharedPreferences.contains("DMS") && sharedPreferences.getBoolean("DMS", false)) {
            // Default 7 equals Action's default; Collections.sort is stable, so with neither
            // stored Action stays ahead of DMS.
            int dmssqnumber = logInPreferences.getInt("DMSSQ", 7);
            mItems.add(new zenvario.spcl.mobileapp.model.Item(sharedPreferences.getString("Our_Space_DMS_DisplayName", "DMS"), 7, R.drawable.ic_backup, dmssqnumber));
        }

        // Ascending by sort number. Example with nothing stored and every feature enabled: HST 1,
        // Work Permit 2, Checklist 3, HSE 4, Quality 5, To Dos 6, Action 7, DMS 7.
        Collections.sort(mItems,new Comparator<zenvario.spcl.mobileapp.model.Item>() {
            @Override
           public int compare(zenvario.spcl.mobileapp.model.Item o1, zenvario.spcl.mobileapp.model.Item o2) {
                return o1.getSqnumber()-o2.getSqnumber();
            }
        });

        // All tiles go into one section titled "Space"; notifyDataSetChanged makes the
        // RecyclerView draw it.
        sectionedExpandableLayoutHelper.addSection("Space", mItems);
        sectionedExpandableLayoutHelper.notifyDataSetChanged();

        // An empty list means no feature passed its checks; the screen still returns with an empty
        // section and shows the no-access toast.
        if (mItems.size() == 0)
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_features_access_error_msg));

        return v;
    }

    /**
     * Counts rows of HST_ATTENDEE through the database handler; a positive count returns true, and
     * any other count, zero included, empties the table and returns false.
     */
    private boolean checkForHSTAttendeeList() {
        boolean isHSTAttendeeAvailable = false;
        String selQuery = "SELECT  * FROM HST_ATTENDEE";
        int isHSTAttendeeAvailableCount = spcl_databaseHandler.GetCountFromQueryTable(selQuery);
        if (isHSTAttendeeAvailableCount != 0) {
            if (isHSTAttendeeAvailableCount > 0) {
                isHSTAttendeeAvailable = true;
            } else {
                isHSTAttendeeAvailable = false;
                spcl_databaseHandler.clearHSTAttendeeTable();
            }
        } else {
            isHSTAttendeeAvailable = false;
            spcl_databaseHandler.clearHSTAttendeeTable();
        }
        return isHSTAttendeeAvailable;
    }

    /**
     * Tints the stock back arrow with colorPrimary using SRC_ATOP and sets it as the home-as-up
     * indicator; the host must be an AppBaseActivity with a support action bar.
     */
    private void setHeader() {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        int colorPrimary = getResources().getColor(R.color.colorPrimary);
        upArrow.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    /**
     * Starts FetchHSTAttendeeListService with an explicit intent that carries no extras.
     */
    private void callToHSTAttendeeListBackgroundServices() {
        Intent intentUploadService = new Intent(getContext(), FetchHSTAttendeeListService.class);
        getActivity().startService(intentUploadService);
    }

    /**
     * Adds no menu items, so this fragment contributes nothing to the toolbar menu despite
     * setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * Passes every item to the superclass; this fragment handles no menu item itself.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void itemClicked(Item item) {

        // Cases match the ids given in onCreateView: 0 HST, 1 work permit, 2 checklist, 3 HSE, 4
        // Quality, 5 To Dos, 7 DMS. Id 6, Action, has no case and reaches default.
        switch (item.getId()) {
            case 0:
                // Re-checks the HST key, then requires the sync flag to exist and be true; a
                // missing or false flag shows the sync-in-progress toast instead.
                if (sharedPreferences.contains("Quality_TrainingVideos")) {
                    if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                        if (sharedPreferences.getBoolean("isAllDDPulledSuccessfully", false)) {
                            fragmentTransaction = fragmentManager.beginTransaction();
                            HandSkillTrainingTwoButtonsScreen handSkillTrainingTwoButtonsScreen = new HandSkillTrainingTwoButtonsScreen();
                            // add rather than replace keeps this fragment in the container beneath
                            // the new one, and the back-stack entry lets Back remove it.
                            // commitAllowingStateLoss lets a tap commit even after the activity
                            // has saved its state.
                            fragmentTransaction.add(R.id.body_container, handSkillTrainingTwoButtonsScreen, getResources().getString(R.string.hst_module_name_header));
                            fragmentTransaction.addToBackStack(getResources().getString(R.string.hst_module_name_header));
                            fragmentTransaction.commitAllowingStateLoss();
                            String name = logInPreferences.getString("Hand skill Trainingname", "Q");
                            String ID = logInPreferences.getString("Hand skill Trainingid", "Q");
                            System.out.println("to check id"+ID+" "+name);
                            // The commit only schedules the transaction, so these static
                            // department values are set before the new fragment is created. "Q" is
                            // the default for a missing value.
                            Constants.DEPARTMENT_ID = ID;
                            Constants.DEPARTMENT_NAME = name;
                            // Fallback when no id was stored: name "Quality" gives id "2",
                            // anything else "1". Example: both keys absent gives name "Q" and id
                            // "1"; only the name "Quality" stored gives id "2".
                            if(ID.equalsIgnoreCase("Q")){
                                if(name.equalsIgnoreCase("Quality")){
                                    Constants.DEPARTMENT_ID = "2";
                                }
                                else{
                                    Constants.DEPARTMENT_ID = "1";
                                }
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sync_progress_msg));
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sync_progress_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
                }
                break;

            case 1:
                // Checks sync before the feature key, the reverse of case 0, and gates on
                // "Safety_WorkPermit" rather than "Our_Space_Work_Permit", which made the tile
                // visible, so a visible tile can still show the not-allowed toast.
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    if (sharedPreferences.getBoolean("isAllDDPulledSuccessfully", false)) {
                        if (sharedPreferences.contains("Safety_WorkPermit")) {
                            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            Work_Permit_Button_ListFragment workPermitForm = new Work_Permit_Button_ListFragment();
                            Bundle args = new Bundle();
                            args.putString("screenName", getResources().getString(R.string.work_permit_main_screen_name));
                            args.putBoolean("isFromSpace",true);
                            workPermitForm.setArguments(args);
                            fragmentTransaction.add(R.id.body_container, workPermitForm, getResources().getString(R.string.safety_inspection_walk_fragment_page));
                            fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_inspection_walk_fragment_page));
                            fragmentTransaction.commitAllowingStateLoss();
                            // Unlike case 0 there is no fallback here: a missing id stays "Q" in
                            // Constants.DEPARTMENT_ID.
                            String name = logInPreferences.getString("Work Permitname", "Q");
                            String ID = logInPreferences.getString("Work Permitid", "Q");
                            System.out.println("to check id"+ID+" "+name);
                            Constants.DEPARTMENT_ID = ID;
                            Constants.DEPARTMENT_NAME = name;
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sync_progress_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sync_progress_msg));
                }
                break;

            case 2:
                // No sync check for the checklist; access keys on "Quality_Checklist", while
                // visibility keyed on "Our_Space_Checklist".
                if (sharedPreferences.contains("Quality_Checklist")) {
                    fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Quality_CheckList_Button_Fragment check_list_button_fragment = new Quality_CheckList_Button_Fragment();
                    Bundle args = new Bundle();
                    args.putString("screenName", getResources().getString(R.string.check_list_button_screen_name));
                    args.putBoolean("isFromSpace",true);
                    check_list_button_fragment.setArguments(args);
                    fragmentTransaction.add(R.id.body_container, check_list_button_fragment, getResources().getString(R.string.check_list_button_screen_name));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.check_list_button_screen_name));
                    fragmentTransaction.commitAllowingStateLoss();
                    String name = logInPreferences.getString("Checklistname", "Q");
                    String ID = logInPreferences.getString("Checklistid", "Q");
                    System.out.println("to check id"+ID+" "+name);
                    Constants.DEPARTMENT_ID = ID;
                    Constants.DEPARTMENT_NAME = name;
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
                }
                break;

            case 3:
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    if (sharedPreferences.getBoolean("isAllDDPulledSuccessfully", false)) {
                        fragmentTransaction = fragmentManager.beginTransaction();
                        // FLOW_CHECK_ID is set before the home fragment opens, 1 here for HSE and
                        // 2 in case 4 for Quality, and isCreate is true here but false there.
                        Constants.FLOW_CHECK_ID = 1;
                        SafetyHomeFragment safetyHomeFragment = new SafetyHomeFragment();
                        Bundle bundleSafety = new Bundle();
                        bundleSafety.putBoolean("isCreate", true);
                        bundleSafety.putString("screenName", "HSE Home");
                        safetyHomeFragment.setArguments(bundleSafety);
                        fragmentTransaction.add(R.id.body_container, safetyHomeFragment, "HSE Home");
                        fragmentTransaction.addToBackStack("HSE Home");
                        fragmentTransaction.commitAllowingStateLoss();
                        // Same department copy as case 1, read from the HSE keys with no "Q"
                        // fallback.
                        String name = logInPreferences.getString("HSEname", "Q");
                        String ID = logInPreferences.getString("HSEid", "Q");
                        System.out.println("to check id"+ID+" "+name);
                        Constants.DEPARTMENT_ID = ID;
                        Constants.DEPARTMENT_NAME = name;
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sync_progress_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sync_progress_msg));
                }
                break;

            case 4:
                if (sharedPreferences.contains("isAllDDPulledSuccessfully")) {
                    if (sharedPreferences.getBoolean("isAllDDPulledSuccessfully", false)) {
                        fragmentTransaction = fragmentManager.beginTransaction();
                        // Mirrors case 3 with the Quality flow id, Quality home fragment, Quality
                        // tag and the Quality department keys.
                        Constants.FLOW_CHECK_ID = 2;
                        QualityHomeFragment qualityHomeFragment = new QualityHomeFragment();
                        Bundle bundleQuality = new Bundle();
                        bundleQuality.putBoolean("isCreate", false);
                        bundleQuality.putString("screenName", "Quality Home");
                        qualityHomeFragment.setArguments(bundleQuality);
                        fragmentTransaction.add(R.id.body_container, qualityHomeFragment, "Quality Home");
                        fragmentTransaction.addToBackStack("Quality Home");
                        fragmentTransaction.commitAllowingStateLoss();
                        String name = logInPreferences.getString("Qualityname", "Q");
                        String ID = logInPreferences.getString("Qualityid", "Q");
                        System.out.println("to check id"+ID+" "+name);
                        Constants.DEPARTMENT_ID = ID;
                        Constants.DEPARTMENT_NAME = name;
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sync_progress_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sync_progress_msg));
                }
                break;

            case 5:
                // No access or sync check on tap; the tile only appears when Our_Space_ToDo is
                // true. Constants department values are left as they were.
                TodoButtonFragment todosHome_3screen = new TodoButtonFragment();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.body_container, todosHome_3screen, "HSE Dashboard");
                fragmentTransaction.addToBackStack("Todos Dashboard");
                fragmentTransaction.commitAllowingStateLoss();
                System.out.println("click to do");
                break;

            case 7:
                // Only checks that the sync key exists, not its value; when it is absent the tap
                // does nothing and no toast appears.
                if(sharedPreferences.contains("isAllDDPulledSuccessfully")){
                    DMS_Button_Fragment dms_button_fragment = new DMS_Button_Fragment();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.body_container, dms_button_fragment,"DMS_Button");
                    fragmentTransaction.addToBackStack("IssueMainPage");
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;

            default:
                break;
        }

    }

    /**
     * Taps on the section header are ignored.
     */
    @Override
    public void itemClicked(Section section) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set only for an Activity context, and the cast assumes that Activity is an
        // AppCompatActivity.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }
}
