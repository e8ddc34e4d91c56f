/*
 * Hosts the action inspection and meeting screens in a single container, fl_actionInspection, and
 * picks the first fragment from the launching intent. onCreate loads meeting types from the local
 * database. getDataFromBundle then reads the "HSE_Q_Module" bundle and checks its boolean flags in
 * a fixed priority order. Depending on the flags it adds an update, add, search or dashboard
 * fragment, or sends a fetch request with this activity as the MeetingSearchResult_Interface
 * callback. updateMeeting parses that response and pushes an inspection or meeting detail
 * fragment. Several fragments are steered through static fields in Constants that are set here
 * before the fragment is created.
 */
package zenvario.spcl.mobileapp.fragments.action_new;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Fragment_ActionInspection_DashBoard;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.AddInspectionFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.PostCreate_Inspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page_BestPractice;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.MeetingDraftStatus;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new.MPOS_Update_Issue_New_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.search.ListOfMeeting_Fragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingSearchResult_Interface;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionInspection extends AppCompatActivity implements MeetingSearchResult_Interface {

    /**
     * Shared by every branch: each one begins a new transaction here and commits it, so the field
     * only holds the most recent one.
     */
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Filled from getMeetingType in onCreate. The add and search branches scan it for the group
     * whose value contains "Inspection" to get its key.
     */
    private ArrayList<UserGroups> userGroupsArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions universalFunctions;
    FrameLayout fl_actionInspection;
    /**
     * Set from the incoming bundle in getDataFromBundle. It stays false when the intent has no
     * module bundle.
     */
    boolean isCommonSearchMeeting = false;
    /**
     * Assigned only in the isHSE_search branch. Every other branch calls getSupportFragmentManager
     * directly.
     */
    FragmentManager fragmentManager = null;
    /**
     * A second SPCL_UniversalFunctions built from the same context as universalFunctions. The
     * loader show and hide calls go through this one, and the gallery permission request goes
     * through the other.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Working list for checkInspectionAccessOrNot. It ends up holding only the HSE or Quality
     * entries that the check grants.
     */
    List<AssignmentBasedUser> functionDetailArrayList = new ArrayList<>();
    /**
     * Snapshot of every assignment from the database, taken before filtering, so its size and role
     * names can still be checked afterwards.
     */
    List<AssignmentBasedUser> copyFunctionDetailArrayList = new ArrayList<>();

    /**
     * Role names filled by superFunctionsList. They are compared with assignment values using
     * exact, case-sensitive equals.
     */
    ArrayList<String>superFunctions = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_main_dashboard);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());

        fl_actionInspection = findViewById(R.id.fl_actionInspection);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getApplicationContext());
        // Must load before getDataFromBundle runs, because the add and search branches look up the
        // inspection type key in this list.
        userGroupsArrayList = spcl_databaseHandler.getMeetingType();
        universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());
        universalFunctions.checkAndRequestPermissionsForGallery(this);
        getDataFromBundle();
    }

    private void getDataFromBundle() {
        Intent intent = getIntent();

        // Without the "HSE_Q_Module" extra the dashboard fragment is shown. If the extra exists
        // but is not a Bundle, getBundle returns null and no fragment is added at all.
        if (intent != null) {
            if (intent.hasExtra("HSE_Q_Module")) {
                Bundle bundle = getIntent().getExtras().getBundle("HSE_Q_Module");
                if (bundle != null) {
                    // getBoolean returns false for absent keys, so each missing flag falls through
                    // to the next check. The first true flag in the order point observation,
                    // HSE/Quality best practice, add, search, common meeting search, common
                    // inspection search wins. If none is true, the container stays empty.
                    boolean isIndendentPointOservation = bundle.getBoolean("isIndepndentPointObservation");

                    if (isIndendentPointOservation) {
                        MPOS_Update_Issue_New_Main_Fragment fragment = new MPOS_Update_Issue_New_Main_Fragment();
                        Bundle addbundle = new Bundle();
                        // Static flags are written before the fragment is created so they are
                        // already set when it runs.
                        Constants.isClickFromInPO = true;
                        Constants.isReferencePointClickable = true;
                        addbundle.putBoolean("ViewOnly", false);
                        addbundle.putBoolean("UpdateReadOnly", false);
                        addbundle.putBoolean("isReferenceClick", false);
                        bundle.putString("START_SCHEDULE", "");
                        // The fragment receives the incoming module bundle, with the
                        // START_SCHEDULE entry added just above, as its arguments.
                        fragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment, "UpdateTag_Observation_new").addToBackStack("UpdateTag_Observation_new").commit();
                    } else {
                        // isBestPractic chooses between the best-practice first page and the
                        // standard IPOS first page. Both get the same static flags.
                        Boolean isBestpractices = bundle.getBoolean("isHSEQualityBPSOSRNC");
                        if (isBestpractices) {
                            boolean isBestpractices_ = bundle.getBoolean("isBestPractic");
                            if (isBestpractices_) {
                                Update_IPOS_First_Page_BestPractice fragment = new Update_IPOS_First_Page_BestPractice();
                                Bundle addbundle = new Bundle();
                                addbundle.putBoolean("ViewOnly", false);
                                Constants.isReferencePointClickable = true;
                                Constants.isClickFromInPO = true;
                                addbundle.putBoolean("UpdateReadOnly", false);
                                addbundle.putString("START_SCHEDULE", "");
                                // This page gets only the freshly built flag bundle, not the
                                // incoming module bundle.
                                fragment.setArguments(addbundle);
                                getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment, "UpdateTag_Observation_new").addToBackStack("UpdateTag_Observation_new").commit();
                            } else {
                                Update_IPOS_First_Page fragment = new Update_IPOS_First_Page();
                                Bundle addbundle = new Bundle();
                                Constants.isClickFromInPO = true;
                                Constants.isReferencePointClickable = true;
                                addbundle.putBoolean("ViewOnly", false);
                                addbundle.putBoolean("UpdateReadOnly", false);
                                addbundle.putBoolean("isReferenceClick", false);
                                addbundle.putString("START_SCHEDULE", "");
                                // The standard page receives the incoming module bundle as its
                                // arguments.
                                fragment.setArguments(bundle);
                                getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment, "UpdateTag_Observation_new").addToBackStack("UpdateTag_Observation_new").commit();

                            }
                        } else {

                            boolean isHseAdd = bundle.getBoolean("isHSE_Add");

                            if (isHseAdd) {
                                String isQualityValue = bundle.getString("ISQUALITY_VALUE");

                                AddInspectionFragment addInspectionFragment = new AddInspectionFragment();
                                Bundle addbundle = new Bundle();
                                addbundle.putString("meetingType", "Inspection");
                                addbundle.putString("ISQUALITY_VALUE",isQualityValue);
                                addbundle.putBoolean("isHSE_add", isHseAdd);
                                // Substring match with no break, so the key of the last matching
                                // group wins. For groups (2,"Meeting"), (5,"Inspection"), (8,"Site
                                // Inspection"), "type" ends as 8. With no match, "type" is never
                                // put.
                                for (int i = 0; i < userGroupsArrayList.size(); i++) {
                                    if (userGroupsArrayList.get(i).getValue().contains("Inspection")) {
                                        addbundle.putInt("type", userGroupsArrayList.get(i).getKey());
                                    }
                                }
                                addInspectionFragment.setArguments(addbundle);

                                // Added with addToBackStack, so this becomes back-stack entry 1,
                                // and a back press from it finishes the activity.
                                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.add(R.id.fl_actionInspection, addInspectionFragment, "ActionInspection");
                                fragmentTransaction.addToBackStack("ActionInspection");
                                fragmentTransaction.commit();
                            } else {
                                boolean isHseSearch = bundle.getBoolean("isHSE_search");
                                if (isHseSearch) {
                                    // Same last-match rule as the add branch. The key goes into
                                    // the static Constants.MEETING_INSPECTION_ID before the list
                                    // fragment is created. If nothing matches, the previous value
                                    // stays.
                                    for (int i = 0; i < userGroupsArrayList.size(); i++) {
                                        if (userGroupsArrayList.get(i).getValue().contains("Inspection")) {
                                            Constants.MEETING_INSPECTION_ID = userGroupsArrayList.get(i).getKey();
                                        }
                                    }
                                    ListOfMeeting_Fragment listOfMeeting_fragment = new ListOfMeeting_Fragment();
                                    fragmentManager = getSupportFragmentManager();
                                    fragmentTransaction = fragmentManager.beginTransaction();
                                    Bundle addbundle = new Bundle();
                                    addbundle.putBoolean("isHSE_search", true);
                                    listOfMeeting_fragment.setArguments(addbundle);

                                    // Uses replace rather than add, so any fragment already in the
                                    // container is removed first.
                                    fragmentTransaction.replace(R.id.fl_actionInspection, listOfMeeting_fragment, "ActionInspection");
                                    fragmentTransaction.addToBackStack("ActionInspection");
                                    fragmentTransaction.commit();
                                } else {

                                    isCommonSearchMeeting = bundle.getBoolean("isCommonSearchMeeting");
                                    if (isCommonSearchMeeting) {
                                        // Request body for the common meeting search. If
                                        // "meetingId" is missing from the bundle, getString gives
                                        // null, and org.json's put with a null value leaves that
                                        // key out.
                                        JSONObject jsonObject = new JSONObject();
                                        String meetingID = bundle.getString("meetingId");
                                        boolean isEditable = bundle.getBoolean("isEditable");
                                        try {
                                            jsonObject.put("meetingId", meetingID);
                                            jsonObject.put("isEditable", isEditable);
                                            // actionPointId is fixed at 0 and UserId comes from
                                            // the static Constants.USER_ID.
                                            jsonObject.put("actionPointId", 0);
                                            jsonObject.put("UserId", Constants.USER_ID);
                                            // The loader shown here is hidden only in this class's
                                            // onError and updateMeeting.
                                            spcl_universalFunctions.showSpaceLoader(this);
                                            FetchActionInspection fetchActionMeeting = new FetchActionInspection();
                                            fetchActionMeeting.updateMeeting(getApplication(), jsonObject, this);
                                        } catch (JSONException e) {
                                            // Any JSONException while building the request is
                                            // rethrown unchecked, so onCreate ends with a crash.
                                            throw new RuntimeException(e);
                                        }

                                    } else {
                                        // Builds exactly the same request as the meeting branch.
                                        // The TypeName in the response, not this flag, decides
                                        // which screen updateMeeting opens.
                                        if (bundle.getBoolean("isCommonSearchInspection")) {
                                            JSONObject jsonObject = new JSONObject();
                                            String meetingID = bundle.getString("meetingId");
                                            boolean isEditable = bundle.getBoolean("isEditable");
                                            try {
                                                jsonObject.put("meetingId", meetingID);
                                                jsonObject.put("isEditable", isEditable);
                                                jsonObject.put("actionPointId", 0);
                                                jsonObject.put("UserId", Constants.USER_ID);
                                                spcl_universalFunctions.showSpaceLoader(this);
                                                FetchActionInspection fetchActionInspection = new FetchActionInspection();
                                                fetchActionInspection.updateMeeting(getApplication(), jsonObject, this);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }

                                        }
                                    }

                                }
                            }
                        }
                    }
                }

            } else {
                // Default screen when the intent carries no module bundle.
                Fragment_ActionInspection_DashBoard ActionInspection_DashBoard = new Fragment_ActionInspection_DashBoard();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fl_actionInspection, ActionInspection_DashBoard, "ActionInspection");
                fragmentTransaction.addToBackStack("ActionInspection");
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first fragment is always pushed with addToBackStack, so a count of 1 means only it
        // remains. Popping it would leave the container empty, so the activity finishes instead.
        // With the dashboard plus an add form the count is 2, and a back press pops back to the
        // dashboard.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Public way to close this activity for code that holds a reference to it.
     */
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after the super call throws away everything it saved, including fragment state.
        // A recreated activity therefore rebuilds its first fragment from the intent in
        // getDataFromBundle instead of restoring earlier fragments.
        outState.clear();
    }

    @Override
    public void onClickMeeting(String name, int number, String date, boolean isMeetingEditable) {

    }

    @Override
    public void onError(boolean b, String error) {
        // Failure path for the fetch request: hides the loader at once and toasts the error text.
        spcl_universalFunctions.hideSpaceLoader(getApplicationContext());
        new GlobalToast().showToastMessage(getApplicationContext(), error);
    }

    @Override
    public void displaySearchResult(boolean b, String response) {

    }

    @Override
    public void updateMeeting(boolean b, String response) {
        try {
            // The response must contain an "ActionRequestDetails" object with a "TypeName" string.
            // If either is missing, a JSONException goes to the catch below.
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonObjectAction = jsonObject.getJSONObject("ActionRequestDetails");
            String typeName = jsonObjectAction.getString("TypeName");
            // Exact, case-sensitive comparison. A TypeName other than "Inspection" or "Meeting"
            // pushes no fragment, but the loader is still hidden after the delay.
            if (typeName.equals("Inspection")){
                // Static flag set before the detail fragment is created.
                Constants.actionRedirection = true;
                PostCreate_Inspection postCreateAddInspection = new PostCreate_Inspection();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCreated", false);
                bundle.putBoolean("IsEditable", false);
                bundle.putString("START_SCHEDULE", "");
                // The whole raw response is passed to the fragment as a string argument.
                bundle.putString("inspectionSuccessResponse", response);
                postCreateAddInspection.setArguments(bundle);
                // Added on top of whatever is in the container, so back returns to the previous
                // fragment or finishes the activity.
                fragmentTransaction.add(R.id.fl_actionInspection, postCreateAddInspection, "ActionInspection");
                fragmentTransaction.addToBackStack("ActionInspection");
                fragmentTransaction.commit();
            }
            if (typeName.equals("Meeting")){
                Constants.actionRedirection = true;

                MeetingDraftStatus meetingDraftStatus = new MeetingDraftStatus();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("meetingSuccessResponse", response);
                bundle.putBoolean("isCreated", false);
                bundle.putBoolean("IsEditable", false);
                bundle.putString("START_SCHEDULE", "");
                meetingDraftStatus.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_actionInspection, meetingDraftStatus, "ListActionInspection");
                fragmentTransaction.addToBackStack("ListActionInspection");
                fragmentTransaction.commit();
            }
        } catch (JSONException e) {
            // On a parse failure the loader is hidden at once and the message toasted. The return
            // skips the delayed hide below.
            spcl_universalFunctions.hideSpaceLoader(getApplicationContext());
            new GlobalToast().showToastMessage(getApplicationContext(), e.getMessage());
            return;
        }
        // The no-argument Handler binds to the calling thread's Looper. The loader is hidden 1000
        // ms after the fragment transaction is committed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spcl_universalFunctions.hideSpaceLoader(getApplicationContext());
            }
        }, 1000);


    }

    @Override
    public void deleteMember(boolean b, String response) {

    }

    @Override
    public void updateAgenda(boolean b, String response) {

    }

    /**
     * Returns true when the user may act for HSE or Quality. Assignments whose value is "HSE" or
     * "QUALITY" (any case) grant access directly. If there are none, or the user has more than one
     * assignment of any kind, the list is rebuilt. Each assignment that exactly matches a
     * superFunctions role adds every department named HSE or Quality. For example, ["Project
     * Manager"] with departments HSE id 4 and Quality id 9 gives two entries and returns true,
     * while ["HSE","Site Engineer"] is cleared, matches no role and returns false.
     */
    private boolean checkInspectionAccessOrNot() {
        // Fills superFunctions before the role comparison below reads it.
        superFunctionsList();
        functionDetailArrayList = spcl_databaseHandler.getFunctionsBasedOnAssignement();
        copyFunctionDetailArrayList.clear();
        copyFunctionDetailArrayList.addAll(functionDetailArrayList);
        List<AssignmentBasedUser> assignmentBasedUserList =  new ArrayList<>();
        for (int i = 0;i<functionDetailArrayList.size();i++){
            if (functionDetailArrayList.get(i).getValue().equalsIgnoreCase("HSE") || functionDetailArrayList.get(i).getValue().equalsIgnoreCase("QUALITY")){
                assignmentBasedUserList.add(functionDetailArrayList.get(i));
            }
        }
        functionDetailArrayList.clear();
        functionDetailArrayList.addAll(assignmentBasedUserList);

        // Rebuild case: the direct HSE/Quality entries are discarded and replaced by department
        // entries derived from super roles.
        if (functionDetailArrayList.size() == 0 || copyFunctionDetailArrayList.size() > 1) {
            functionDetailArrayList.clear();
            ArrayList<DepartmentModel> departmentModelList = (ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();
            for (int i = 0;i<copyFunctionDetailArrayList.size();i++){
                for (int j = 0;j<superFunctions.size();j++){
                    // The break stops at the first matching role, so each qualifying assignment
                    // adds the HSE/Quality departments once. Two qualifying assignments still add
                    // them twice, which the passes below collapse.
                    if (copyFunctionDetailArrayList.get(i).getValue().equals(superFunctions.get(j))){
                        for (int k = 0;k<departmentModelList.size();k++){
                            if (departmentModelList.get(k).getDepartmentName().equalsIgnoreCase("HSE")){
                                AssignmentBasedUser assignmentBasedUser = new AssignmentBasedUser();
                                assignmentBasedUser.setKey(Long.valueOf(departmentModelList.get(k).getDepartmentID()));
                                assignmentBasedUser.setValue(departmentModelList.get(k).getDepartmentName());
                                functionDetailArrayList.add(assignmentBasedUser);
                            }
                            if (departmentModelList.get(k).getDepartmentName().equalsIgnoreCase("Quality")){
                                AssignmentBasedUser assignmentBasedUser = new AssignmentBasedUser();
                                assignmentBasedUser.setKey(Long.valueOf(departmentModelList.get(k).getDepartmentID()));
                                assignmentBasedUser.setValue(departmentModelList.get(k).getDepartmentName());
                                functionDetailArrayList.add(assignmentBasedUser);
                            }
                        }
                        break;
                    }
                }
            }

            List<AssignmentBasedUser> assignmentBasedUserList2 =  new ArrayList<>();
            if (functionDetailArrayList.size()>0){
                for (int i = 0 ;i<functionDetailArrayList.size();i++){
                    // First pass removes entries equal to an earlier one under
                    // AssignmentBasedUser's equals.
                    if (!assignmentBasedUserList2.contains(functionDetailArrayList.get(i))){
                        assignmentBasedUserList2.add(functionDetailArrayList.get(i));
                    }
                }
            }
            functionDetailArrayList.clear();
            functionDetailArrayList.addAll(assignmentBasedUserList2);
            List<AssignmentBasedUser> uniqueUserList = new ArrayList<>();
            List<Long> keyList = new ArrayList<>();
            // Second pass keeps the first entry for each key. Different departments sharing a name
            // but not an ID all remain.
            for (AssignmentBasedUser user : functionDetailArrayList) {
                if (!keyList.contains(user.getKey())) {
                    keyList.add(user.getKey());
                    uniqueUserList.add(user);
                }
            }
            functionDetailArrayList.clear();
            functionDetailArrayList.addAll(uniqueUserList);
        }
        // True exactly when at least one HSE or Quality entry survives.
        if (functionDetailArrayList.size()>0)
            return true;
        else
            return false;
    }
    /**
     * Clears the list first, so repeated calls do not add the roles twice.
     */
    private void superFunctionsList() {
        superFunctions.clear();
        superFunctions.add("Project Manager");
        superFunctions.add("Project Coordinator");
        superFunctions.add("Operation Head");
        superFunctions.add("Regional Head");
        superFunctions.add("Business Head");
        superFunctions.add("Director Operations");
        superFunctions.add("SPACE Admin");
    }

}
