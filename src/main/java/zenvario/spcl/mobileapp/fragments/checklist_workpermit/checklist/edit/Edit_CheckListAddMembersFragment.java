/*
 * Lets the user view and edit the member list of a checklist submission that is being edited.
 * While the view is built, the member array in the edit model's stored API response is parsed,
 * written to the local database, and then read back to fill a RecyclerView adapter. The user's
 * role and the submission status decide whether the inputs are enabled. A new member is either
 * picked as an SPCPL user through a target-fragment dialog whose result comes back in
 * onActivityResult, or typed in as an external name and email. Each new member is checked for
 * duplicates in the database, inserted, and the adapter is rebuilt. The full database member list
 * is handed to the shared save model whenever the visibility hint changes, and EventBus delivers
 * the checklist name shown in the header.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.members.CheckListMembersAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListNameEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToNextFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionMemberDtoListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.userlist.SpcplUserListWithoutHeaderFragement;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, as an Observer of two application-wide models (update does
 * nothing), as the adapter's member-removal callback, and as the receiver of DMS user lists.
 */
public class Edit_CheckListAddMembersFragment extends DialogFragment implements View.OnClickListener, Observer, CheckListMembersAdapter.OnMemberRemoved, GetAllDMS_UserList {
    private View view;
    private CustomEditText etMemberEmail, etMemberName;
    private CustomTextView tvMemberName, tvAddMember, tvShowMembers, tvSave;
    private AppCompatImageView ivMember;
    RadioGroup rgUserType;
    private CheckListMembersAdapter checkListMembersAdapter;
    /**
     * Holds only members added since the last adapter rebuild, because initializeAdapter replaces
     * it with a fresh empty list each time. addNewMember therefore inserts just the one new
     * member.
     */
    private ArrayList<CHKWPSubmissionMemberDtoListObservationModel> checkListMembersArrayList;
    /**
     * The first list is filled from the parsed API response, then replaced by the database query
     * in initializeAdapter. After that it drives the adapter, the member counts and the Members
     * tab. The second list is loaded with the "LOCAL" query.
     */
    private List<CHKWPSubmissionMemberDtoListObservationModel> checkListMembersListFromDatabase, checkListMembersListFromDatabaseAddNew;
    /**
     * Every member row returned by the database. setUserVisibleHint pushes it into the save model.
     */
    private List<CHKWPSubmissionMemberDtoListObservationModel> allCkWpMemberList;
    private RecyclerView rvMembers;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ConstraintLayout clMainContainerLayout;
    /**
     * colorTheme is passed to Color.parseColor throughout, so it must be a parseable color string.
     * It is assigned in initializeViews before applyTheme runs. memberType is set to "SPCPL" or
     * "External" by addNewMember and passed to the database query.
     */
    private String colorTheme, memberType;
    private SPCL_Application spcl_application;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    EditCheckListObservationModel editCheckListObservationModel;
    private LinearLayoutCompat llAddNewMembers;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * JSON text expected to contain Data.CHKWPSubmissionMemberDtoList. It is parsed in
     * setRemoteData.
     */
    String getAPIResponseString;
    RadioButton btnSpcplUserType, btnExternalUserType;
    String selectedCheckListNameValue;
    /**
     * Passed to getCheckListMembersList as query arguments. addNewMember declares local variables
     * with the same names, so the values it reads do not reach these fields.
     */
    String memberNameValue, memberEmailValue;
    AppCompatTextView tvExistingMembers;
    /**
     * Employee ID parsed from the picker result in onActivityResult and stored on the next SPCPL
     * member. It stays 0 until a pick succeeds.
     */
    int memberUserID;
    private ScrollView rlCardMain;
    private TextWatcher textWatcher;
    private CustomTextView tvCheckListName, tvLabelUserType;
    /**
     * Maximum length of the typed external member name, enforced by the InputFilter in
     * setRemarksEdiTextCharLimit.
     */
    private static final int MAX_CHARACTER_LIMIT = 50;
    public SwitchToNextFragment switchToNextFragment;
    public SwitchToPreviousFragment switchToPreviousFragment;

    /**
     * Status-to-category header structures filled by setUserList. That method clears
     * listDataHeader, listDataChild and addressMap, but only appends to the other lists, so a
     * second call adds to what earlier calls left.
     */
    ArrayList<String> inactiveUSerTypeHeader = new ArrayList<>();
    ArrayList<String> deleteUserTypeHeader = new ArrayList<>();
    List<String> mainHeader = new ArrayList<>();
    LinkedHashMap<String, List<String>> listHashMap = new LinkedHashMap<>();
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();
    ArrayList<DMS_User_Data> getUserList = new ArrayList<>();
    ArrayList<String> getStatusList = new ArrayList<>();
    /**
     * Debounce flag for the member picker. launchMembersListFragment clears it and
     * delayBottomSheet sets it again after 500 ms, so rapid taps open only one dialog.
     */
    boolean isBottomSheetListVisible = true;
    /**
     * Computed in manageEditViewAccess from role and status. It stays false unless one of that
     * method's editable branches is taken.
     */
    boolean isFieldEditable = false;

    private List<String> listHeader = new ArrayList<>();

    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> listDataHeader = new ArrayList<>();
    private ArrayList<String> activechildHeader = new ArrayList<>();

    /**
     * Snapshots that setUserList appends to with addAll and putAll without clearing them first.
     */
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();


    /* This method is for Email Pattern  */
    public static boolean isValidEmail(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens once per creation and is paired with the unregister in onPause.
        registerEventBus();

    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // After unregistering, this fragment receives no further CheckListNameEventData posts.
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A non-blank name is lower-cased and shown with a prefix, so "Fire
     * Check" becomes "Monitoring fire check". A blank name only sets a fallback value and leaves
     * the header text unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListName(CheckListNameEventData checkListNameEventData) {
        if (!checkListNameEventData.getCheckListName().trim().isEmpty()) {
            selectedCheckListNameValue = checkListNameEventData.getCheckListName().toLowerCase();
            Log.d("selectedNameValue", selectedCheckListNameValue);
            tvCheckListName.setText("Monitoring " + selectedCheckListNameValue);
        } else {
            selectedCheckListNameValue = "CheckList For Fire fighting";
        }
    }

    public Edit_CheckListAddMembersFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initializeViews must run before the listeners and the theme, because both use the views
        // and the colorTheme it assigns.
        view = inflater.inflate(R.layout.fragment_create_check_list_add_members, container, false);

        initializeViews();
        initializeClickListeners();

        // Runs after initializeViews has already loaded the members, so it can use the member list
        // size to pick the initial panel.
        applyTheme(colorTheme);
        Log.e("Edit_CheckList", "AddMembersFragment");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the two observer registrations made in initializeViews, so the shared models
        // stop holding this fragment after its view is gone.
        saveChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }


    /*In this method all the theme related work is done.
     * @param colorTheme from SPCL_UniversalFunction class */
    private void applyTheme(String colorTheme) {

        // Tints the SPCPL radio button and the Save button with the theme color, then chooses a
        // panel. If the member list is empty, the add form is shown only when editing is allowed;
        // otherwise the list tab is selected. In read-only mode this overrides the add form that
        // initializeAdapter opened for an empty list.
        btnSpcplUserType.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        Drawable tempDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.button_click_effect, null));
        DrawableCompat.setTint(tempDrawable, Color.parseColor(colorTheme));
        tvSave.setBackground(tempDrawable);
        tvCheckListName.setTextColor(Color.parseColor(colorTheme));
        if (checkListMembersListFromDatabase.size() == 0) {

            if (isFieldEditable) {
                displayAddMemberLayout();
            } else {
                displayMemberList();
            }
        } else {
            displayMemberList();
        }
    }

    private void initializeViews() {
        // Both models are application-scoped and shared with other fragments. This fragment
        // registers as an observer of each and removes itself in onDestroyView.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
//manage edit view
        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);


        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Theme color string used by applyTheme, displayAddMemberLayout, displayMemberList and the
        // radio tints.
        colorTheme = spcl_universalFunctions.globalTheme();
        tvAddMember = view.findViewById(R.id.tvAddMember);
        tvShowMembers = view.findViewById(R.id.tvShowMemberList);
        rvMembers = view.findViewById(R.id.rvCheckListMembers);
        llAddNewMembers = view.findViewById(R.id.llAddNewMembers);
        llRecyclerview = view.findViewById(R.id.llRecyclerview);
        tvSave = view.findViewById(R.id.tvSave);
        tvMemberName = view.findViewById(R.id.tvMemberName);
        etMemberEmail = view.findViewById(R.id.etMemberEmail);
        etMemberName = view.findViewById(R.id.etMemberName);
        rgUserType = view.findViewById(R.id.rgUserType);
        ivMember = view.findViewById(R.id.ivMember);
        btnExternalUserType = view.findViewById(R.id.btnExternalUserType);
        btnSpcplUserType = view.findViewById(R.id.btnSpcplUserType);
        tvCheckListName = view.findViewById(R.id.tvCheckListName);
        tvExistingMembers = view.findViewById(R.id.tvExistingMembers);
        tvLabelUserType = view.findViewById(R.id.tvLabelUserType);

        clMainContainerLayout = view.findViewById(R.id.clMainContainerLayout);
        rlCardMain = view.findViewById(R.id.rlCardMain);


        String labelSample = tvLabelUserType.getText().toString();
        // Adds the compulsory marker to whatever label text the layout provides.
        tvLabelUserType.setText(spcl_universalFunctions.setCompulsoryAsterisk(labelSample));

        // Must run before setRemoteData, because initializeAdapter passes isFieldEditable into the
        // adapter it builds.
        manageEditViewAccess();

        setRemoteData();
        // Enables or disables the inputs from isFieldEditable. The next line disables the email
        // field in every case, and only choosing External in the radio group enables it again.
        manageFieldsEditViewAccess();
        etMemberEmail.setEnabled(false);

    }

    /**
     * Decides isFieldEditable from role and status, with statuses compared case-insensitively. A
     * creator who is also a reviewer, or a reviewer alone, gets editing only when the status is
     * review-in-progress and the global editable flag is set. A creator alone gets editing in
     * draft or reopen, and not in the other listed statuses. A status matched by no branch leaves
     * the previous value in place, which is false on first use. Users with neither role are
     * read-only.
     */
    private void manageEditViewAccess() {

        System.out.println("INSIDE manageEditViewAccess" + editCheckListObservationModel.isCreator());

        if (editCheckListObservationModel.isReviewer() && editCheckListObservationModel.isCreator()) {
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE) {
                    isFieldEditable = true;
                } else {
                    isFieldEditable = false;
                }
            }
        } else if (editCheckListObservationModel.isCreator()) {

            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)) {
                System.out.println("INSIDE DRAFT LOGIC");
                System.out.println("INSIDE DRAFT LOGIC" + Constants.CW_STATUS_DRAFT);
                isFieldEditable = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)) {
                isFieldEditable = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                isFieldEditable = false;
            }
        } else if (editCheckListObservationModel.isReviewer()) {
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE) {
                    isFieldEditable = true;
                } else {
                    isFieldEditable = false;
                }
            }
        } else {
            isFieldEditable = false;
        }
    }

    /**
     * Mirrors isFieldEditable onto every input and the Save button, then selects the member list
     * tab.
     */
    private void manageFieldsEditViewAccess() {
        tvMemberName.setEnabled(isFieldEditable);
        etMemberEmail.setEnabled(isFieldEditable);
        etMemberName.setEnabled(isFieldEditable);
        btnSpcplUserType.setEnabled(isFieldEditable);
        btnExternalUserType.setEnabled(isFieldEditable);
        tvSave.setEnabled(isFieldEditable);


        displayMemberList();

    }

    private void initializeClickListeners() {
        tvAddMember.setOnClickListener(this);
        tvShowMembers.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvMemberName.setOnClickListener(this);
        ivMember.setOnClickListener(this);
        manageSpcplAndExternalUserType();
        setRemarksEdiTextCharLimit();

        // Both containers get swipe detection. onSwipeLeft and onSwipeRight have empty bodies, so
        // a detected fling only produces a log line.
        clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

    }

    private void setRemarksEdiTextCharLimit() {
//to set character limit
        InputFilter[] qualityFilters = new InputFilter[1];
        // A single length filter of 50 characters is applied. setFilters replaces any filters the
        // field already had.
        qualityFilters[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etMemberName.setFilters(qualityFilters);
    }


    /* This method is use to change UI of SPCPL and external based on selection
     * .*/
    private void manageSpcplAndExternalUserType() {

        // Reconfigures the form whenever the user-type radio selection changes. Both branches
        // clear the typed name and email so values from the other mode are not carried over.
        rgUserType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rbSelectedType = view.findViewById(checkedId);
                RadioButton radioButton = view.findViewById(checkedId);
                // SPCPL mode resets the picker label to "Select" and keeps email read-only,
                // because the email is filled in from the picker result.
                if (rbSelectedType.getId() == R.id.btnSpcplUserType) {
                    etMemberEmail.setText("");
                    etMemberName.setText("");
                    tvMemberName.setText("Select");
                    etMemberEmail.setEnabled(false);
                    tvMemberName.setVisibility(View.VISIBLE);
                    etMemberName.setVisibility(View.GONE);
                    ivMember.setVisibility(View.VISIBLE);
                    rbSelectedType.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                } else if (radioButton.getId() == R.id.btnExternalUserType) {
                    etMemberEmail.setText("");
                    etMemberName.setText("");
                    etMemberEmail.setEnabled(true);
                    etMemberName.setVisibility(View.VISIBLE);
                    tvMemberName.setVisibility(View.GONE);
                    ivMember.setVisibility(View.GONE);
                    radioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                }
            }
        });

    }


    /**
     * Assigned in initializeViews. The list and add-member panels toggle its visibility.
     */
    private LinearLayoutCompat llRecyclerview;

    /**
     * Rebuilds the member list from the stored API response. Each JSON member becomes a model
     * marked as not existing, and the whole batch is inserted into the database before the adapter
     * is built from database queries.
     */
    private void setRemoteData() {
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        checkListMembersListFromDatabase = new ArrayList<>();
        checkListMembersListFromDatabaseAddNew = new ArrayList<>();
        getAPIResponseString = editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString" + getAPIResponseString);

        try {
            // A missing key or a malformed response raises a JSONException, which is rethrown as a
            // RuntimeException and stops view creation.
            JSONObject jsonObject = new JSONObject(getAPIResponseString);
            JSONArray chkwpSubmissionMemberDtoListObj = jsonObject.getJSONObject("Data").getJSONArray("CHKWPSubmissionMemberDtoList");
            for (int i = 0; i < chkwpSubmissionMemberDtoListObj.length(); i++) {
                JSONObject chkwpSubmissionMemberDtoListJSONObject = chkwpSubmissionMemberDtoListObj.getJSONObject(i);
                CHKWPSubmissionMemberDtoListObservationModel chkwpSubmissionMemberDtoListModel = new CHKWPSubmissionMemberDtoListObservationModel();
                chkwpSubmissionMemberDtoListModel.setMemberUserName(chkwpSubmissionMemberDtoListJSONObject.getString("MemberUserName"));
                chkwpSubmissionMemberDtoListModel.setMemberEmail(chkwpSubmissionMemberDtoListJSONObject.getString("MemberEmail"));
                chkwpSubmissionMemberDtoListModel.setIschkSPCPL(chkwpSubmissionMemberDtoListJSONObject.getBoolean("IschkSPCPL"));
                chkwpSubmissionMemberDtoListModel.setIschkExternal(chkwpSubmissionMemberDtoListJSONObject.getBoolean("IschkExternal"));
                chkwpSubmissionMemberDtoListModel.setMemberType(chkwpSubmissionMemberDtoListJSONObject.getString("MemberType"));
                chkwpSubmissionMemberDtoListModel.setMemberUserId(chkwpSubmissionMemberDtoListJSONObject.getInt("MemberUserId"));
                chkwpSubmissionMemberDtoListModel.setSubmissionId(chkwpSubmissionMemberDtoListJSONObject.getInt("SubmissionId"));
                chkwpSubmissionMemberDtoListModel.setIsActive(chkwpSubmissionMemberDtoListJSONObject.getBoolean("IsActive"));
                // getString turns a numeric JSON value into text, so a SubmissionMemberId of 12
                // becomes "12" and then 12L. Non-numeric text throws NumberFormatException, which
                // the JSONException catch does not cover.
                chkwpSubmissionMemberDtoListModel.setSubmissionMemberId(Long.parseLong(chkwpSubmissionMemberDtoListJSONObject.getString("SubmissionMemberId")));
                chkwpSubmissionMemberDtoListModel.setMemberExisting(false);
                checkListMembersListFromDatabase.add(chkwpSubmissionMemberDtoListModel);

            }

            // A failed insert is only logged, and the adapter is still built from whatever the
            // database returns.
            try {
                spcl_databaseHandler.insertCheckListMembersList(checkListMembersListFromDatabase);
            } catch (Exception e) {
                Log.d("Exception Insert Member", e.toString());
            }
            initializeAdapter();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rebuilds the whole list display from the database rather than patching the old adapter. It
     * is called after the initial load, after each add and after each removal.
     */
    private void initializeAdapter() {

        // Reads the rows matching the "LOCAL" query into the second member list.
        checkListMembersListFromDatabaseAddNew = spcl_databaseHandler.getCheckListMembersListAddNew("LOCAL");
        // Starts a fresh pending list, so the next addNewMember inserts only its own member.
        checkListMembersArrayList = new ArrayList<>();
        checkListMembersListFromDatabase.clear();
        // Detaches the previous adapter before a new one replaces it.
        rvMembers.setAdapter(null);
        // This query result becomes the list the adapter shows and the one that is counted below.
        checkListMembersListFromDatabase = spcl_databaseHandler.getCheckListMembersList(memberNameValue, memberEmailValue, memberType, memberUserID);
        allCkWpMemberList = new ArrayList<>();
        allCkWpMemberList.clear();
        // Holds every stored member so setUserVisibleHint can pass the complete set to the save
        // model.
        allCkWpMemberList = spcl_databaseHandler.getAllCheckListMembersList();
        // Posts the displayed member list to EventBus subscribers on every rebuild.
        EventBus.getDefault().post(checkListMembersListFromDatabase);
        checkListMembersAdapter = new CheckListMembersAdapter(checkListMembersListFromDatabase, getActivity(), isFieldEditable);
        checkListMembersAdapter.setMemberRemovedCallBack(this);

        // Reverse layout places the first item at the bottom of the list.
        rvMembers.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true));
        rvMembers.setItemAnimator(new DefaultItemAnimator());
        rvMembers.setAdapter(checkListMembersAdapter);
        checkListMembersAdapter.notifyDataSetChanged();
        // With 3 rows both labels read "(3)". With 0 rows the add form opens instead of the list.
        int totalMembers = checkListMembersListFromDatabase.size();
        tvShowMembers.setText("Members (" + totalMembers + ")");
        tvExistingMembers.setText("Existing Members (" + totalMembers + ")");

        if (checkListMembersListFromDatabase.size() == 0) {
            displayAddMemberLayout();
        } else {
            displayMemberList();
            llRecyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The null check covers calls that arrive before initializeViews has fetched the save model.
     * After that, every visibility change copies the current full member list into the model.
     */
    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionMemberDtoList(allCkWpMemberList);
        }
    }

    /**
     * Observer notifications from either shared model are ignored. The registrations exist so that
     * onDestroyView can remove them.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void onClick(View v) {
        // Add and picker actions are ignored when editing is off. The Members tab opens only when
        // there is at least one member. Any view id without a case throws IllegalStateException,
        // so each view given this listener needs a case here.
        switch (v.getId()) {

            case R.id.tvAddMember:
                if (isFieldEditable)
                    displayAddMemberLayout();
                break;
            case R.id.tvSave:
                addNewMember();
                break;
            case R.id.tvShowMemberList:
                if (checkListMembersListFromDatabase.size() > 0) {
                    displayMemberList();
                    llRecyclerview.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvMemberName:
            case R.id.ivMember:
                if (isFieldEditable)
                    launchMembersListFragment();
                break;
            // etMemberEmail is not given this click listener in initializeClickListeners.
            case R.id.etMemberEmail:
                etMemberEmail.requestFocus();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());

        }
    }

    /**
     * Uses a Handler bound to the calling thread's looper to clear the debounce 500 ms after a
     * launch.
     */
    private void delayBottomSheet() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    /**
     * Opens the full-screen user picker with this fragment as its target and
     * Constants.ACTION_BY_KEY as the request code, so the picker can return its selection here. A
     * second tap within the debounce window does nothing.
     */
    private void launchMembersListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.select_member_name_title));
            bundle.putString("hint", getString(R.string.select_member_name_hint));
            SpcplUserListWithoutHeaderFragement spcplUserListWithoutHeaderFragement = new SpcplUserListWithoutHeaderFragement();
            spcplUserListWithoutHeaderFragement.setTargetFragment(Edit_CheckListAddMembersFragment.this, Constants.ACTION_BY_KEY);
            spcplUserListWithoutHeaderFragement.setArguments(bundle);
            spcplUserListWithoutHeaderFragement.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            spcplUserListWithoutHeaderFragement.show(getFragmentManager(), "Member name");

            delayBottomSheet();
        }
    }

    /**
     * Shows a toast through GlobalToast using this fragment's context.
     */
    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    /**
     * Validates the form for the selected user type, rejects any email that checkMemberInDatabase
     * reports as present, then builds a member model. It inserts only the pending list and
     * rebuilds the adapter. If neither radio button is checked, nothing happens.
     */
    private void addNewMember() {
        String memberEmailValue = etMemberEmail.getText().toString();
        String memberNameValue;
        // In SPCPL mode, the name is the picker label and the email comes from the picker result.
        // validateField rejects the untouched "Select" label, and no email format check is
        // applied.
        if (btnSpcplUserType.isChecked()) {
            memberType = "SPCPL";
            memberNameValue = tvMemberName.getText().toString();
            if (validateField(memberNameValue, getString(R.string.member_name_required))) {
                if (validateField(memberEmailValue, getString(R.string.member_email_required))) {
                    if (spcl_databaseHandler.checkMemberInDatabase(etMemberEmail.getText().toString()) == false) {
                        CHKWPSubmissionMemberDtoListObservationModel checkListMembersModel = new CHKWPSubmissionMemberDtoListObservationModel();
                        checkListMembersModel.setMemberUserName(memberNameValue);
                        // Uses the employee ID from the most recent picker result. The submission
                        // IDs come from the edit model, and the email is also stored as the
                        // location.
                        checkListMembersModel.setMemberUserId(memberUserID);
                        checkListMembersModel.setMemberEmail(memberEmailValue);
                        checkListMembersModel.setMemberType(memberType);
                        checkListMembersModel.setMemberLocation(memberEmailValue);
                        checkListMembersModel.setIsActive(true);
                        checkListMembersModel.setMemberExisting(true);
                        checkListMembersModel.setSubmissionId(editCheckListObservationModel.getSubmissionID());
                        checkListMembersModel.setSubmissionMemberId(editCheckListObservationModel.getSubmissionMemberId());


                        checkListMembersArrayList.add(checkListMembersModel);
                        etMemberName.setText("");
                        etMemberEmail.setText("");
                        tvMemberName.setText("Select");
                        llRecyclerview.setVisibility(View.VISIBLE);
                        displayMemberList();
                        // The pending list holds only this member, because initializeAdapter
                        // emptied it at the last rebuild. initializeAdapter then reloads the
                        // display from the database.
                        spcl_databaseHandler.insertCheckListMembersList(checkListMembersArrayList);
                        initializeAdapter();
                    } else {

                        new GlobalToast().showToastMessage(requireContext(), getString(R.string.member_present_toast));

                    }
                } else {
                    // Reached when the email is empty. validateField has already shown the
                    // required-email toast, so the user sees two toasts.
                    new GlobalToast().showToastMessage(getActivity(), "Please enter valid email");
                }
            }
        } else if (btnExternalUserType.isChecked()) {
            memberType = "External";
            memberNameValue = etMemberName.getText().toString();
            if (validateField(memberNameValue, getString(R.string.member_name_required))) {
                if (validateField(memberEmailValue, getString(R.string.member_email_required))) {
                    if (isValidEmail(memberEmailValue)) {
                        if (spcl_databaseHandler.checkMemberInDatabase(etMemberEmail.getText().toString()) == false) {
                            CHKWPSubmissionMemberDtoListObservationModel checkListMembersModel = new CHKWPSubmissionMemberDtoListObservationModel();
                            checkListMembersModel.setMemberUserName(memberNameValue);
                            checkListMembersModel.setMemberEmail(memberEmailValue);
                            checkListMembersModel.setMemberType(memberType);
                            checkListMembersModel.setMemberLocation(memberEmailValue);
                            // External members get a submission member ID of 0 (set twice) and a
                            // fixed member user ID of 1. No submission ID is set on them.
                            checkListMembersModel.setSubmissionMemberId(0L);
                            checkListMembersModel.setIsActive(true);
                            checkListMembersModel.setMemberExisting(true);
                            checkListMembersModel.setSubmissionMemberId(Long.parseLong("0"));
                            checkListMembersModel.setMemberUserId(1);

                            // Follows the same insert-then-rebuild path as the SPCPL branch, so
                            // the new row appears only through the database reload.
                            checkListMembersArrayList.add(checkListMembersModel);
                            etMemberName.setText("");
                            etMemberEmail.setText("");
                            tvMemberName.setText("Select");
                            llRecyclerview.setVisibility(View.VISIBLE);
                            displayMemberList();
                            spcl_databaseHandler.insertCheckListMembersList(checkListMembersArrayList);
                            initializeAdapter();
                        } else {
                            new GlobalToast().showToastMessage(requireContext(), getString(R.string.member_present_toast));
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Please enter valid email");
                    }

                }
            }
        }
    }

    /* It checks whether field is not empty.*/
    private boolean validateField(String string, String toastMsg) {
        // Rejects null, an empty string, and the picker placeholder "Select", showing the given
        // toast. Whitespace-only text passes.
        if (string == null || string.isEmpty() || string.equals("Select")) {
            new GlobalToast().showToastMessage(getActivity(), toastMsg);
            return false;
        }

        return true;
    }


    /*In this method all the UI will be changed to display Add Member layout
     * */
    private void displayAddMemberLayout() {
        // Highlights the Add tab with a theme-tinted background, greys the Members tab, shows the
        // form and hides the list.
        Drawable tempDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(tempDrawable, Color.parseColor(colorTheme));
        tvAddMember.setBackground(tempDrawable);
        tvShowMembers.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvAddMember.setTextColor(Color.parseColor("#FFFFFF"));
        tvShowMembers.setTextColor(Color.parseColor("#000000"));
        llAddNewMembers.setVisibility(View.VISIBLE);
        llRecyclerview.setVisibility(View.GONE);
    }

    /*In this method all the UI will be changed to display Member list layout
     * */
    private void displayMemberList() {
        // Highlights the Members tab and hides the add form. It leaves the RecyclerView
        // container's visibility alone, so callers that need the list shown set it themselves.
        Drawable tempDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(tempDrawable, Color.parseColor(colorTheme));
        tvShowMembers.setBackground(tempDrawable);
        tvAddMember.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvShowMembers.setTextColor(Color.parseColor("#FFFFFF"));
        tvAddMember.setTextColor(Color.parseColor("#000000"));
        llAddNewMembers.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 107. An empty employee name resets the label to "Select" and
        // keeps the previous email and ID.
        if (requestCode == 107) {
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                tvMemberName.setText("Select");

            } else {
                Log.d("memberName", data.getStringExtra("employeeName").toString());
                tvMemberName.setText(data.getStringExtra("employeeName"));
                etMemberEmail.setText(data.getStringExtra("employeeEmailID"));
                // The ID must be numeric text. For example, "42" sets memberUserID to 42, while
                // non-numeric text throws NumberFormatException.
                memberUserID = Integer.parseInt(data.getStringExtra("employeeID"));
                System.out.println("GET MEMBER ID>>>>>>>>>>>" + memberUserID);
            }
        }
    }

    @Override
    public void onMemberRemoved(int position) {
        Log.d("onItemRemoved", String.valueOf(position));
        checkListMembersAdapter.notifyItemRemoved(position);
        initializeAdapter();
    }

    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> getUserList, ArrayList<String> getStatusList) {
        setUserList(getUserList, getStatusList);
    }

    /**
     * Groups users by sort sequence into the fixed headers Active (10), Inactive (20) and Deleted
     * (30), and drops any other value. It then derives the distinct categories for each status and
     * maps "Category@Status" keys to per-category user lists. The two input lists are kept in
     * fields as passed.
     */
    public void setUserList(ArrayList<DMS_User_Data> getUserList, ArrayList<String> getStatusList) {

        this.getUserList = getUserList;
        this.getStatusList = getStatusList;

        ArrayList<DMS_User_Data> active = new ArrayList<>();
        ArrayList<DMS_User_Data> inactive = new ArrayList<>();
        ArrayList<DMS_User_Data> deleted = new ArrayList<>();

        listDataHeader.clear();
        listDataChild.clear();

        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");

        for (DMS_User_Data object : this.getUserList) {
            switch (object.getSortSequence()) {
                case 10:
                    active.add(object);
                    break;
                case 20:
                    inactive.add(object);
                    break;
                case 30:
                    deleted.add(object);
                    break;
                default:
                    break;
            }
        }

        listDataChild.put(listDataHeader.get(0), active);// Header, Child data
        listDataChild.put(listDataHeader.get(1), inactive);
        listDataChild.put(listDataHeader.get(2), deleted);

        // Appends to the copies without clearing, so repeated calls accumulate entries in
        // copy_listDataHeader.
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);


        /*Getting Category from the DMS_User_Data* Active *Model Via List*/
        List<String> activeCategoryList = new ArrayList<>();
        for (DMS_User_Data category : active) {
            activeCategoryList.add(category.getCategory());
        }
        //to get the distinct User Category
        Set<String> Active = new HashSet<>();
        // A HashSet removes duplicate categories, so the resulting order follows hashing, not
        // input order.
        Active.addAll(activeCategoryList);
        activeCategoryList.clear();
        activeCategoryList.addAll(Active);

        //Adding the distinct categories as headers
        for (String userTypeName : activeCategoryList) {
            this.activechildHeader.add(userTypeName);
            // mainHeader keys are "Status@Category", for example "Active@NMR". They are added
            // before the sort below, so they keep the hash order.
            mainHeader.add("Active" + "@" + userTypeName);
        }

        Collections.sort(activechildHeader);
        // The reverse sort overrides the ascending sort just before it. For example, NMR, Project
        // Based and SPCPL User end up as SPCPL User, Project Based, NMR.
        Collections.sort(activechildHeader, Collections.reverseOrder());

        /*Getting Category from the DMS_User_Data* Inactive *Model Via List*/
        List<String> inactiveCategoryList = new ArrayList<>();
        for (DMS_User_Data category : inactive) {
            inactiveCategoryList.add(category.getCategory());
        }
        //to get the distinct User Category
        Set<String> Inactive = new HashSet<>();
        Inactive.addAll(inactiveCategoryList);
        inactiveCategoryList.clear();
        inactiveCategoryList.addAll(Inactive);

        //Adding the distinct categories as headers
        for (String muserTypeName : inactiveCategoryList) {
            inactiveUSerTypeHeader.add(muserTypeName);
            mainHeader.add("Inactive" + "@" + muserTypeName);
        }

        /*Getting Category from the DMS_User_Data* Deleted *Model Via List*/
        List<String> deletedCategoryList = new ArrayList<>();
        for (DMS_User_Data category : deleted) {
            deletedCategoryList.add(category.getCategory());
        }
        //to get the distinct User Category
        Set<String> Deleted = new HashSet<>();
        Deleted.addAll(deletedCategoryList);
        deletedCategoryList.clear();
        deletedCategoryList.addAll(Deleted);

        //Adding the distinct categories as headers
        for (String duserTypeName : deletedCategoryList) {
            deleteUserTypeHeader.add(duserTypeName);
            mainHeader.add("Deleted" + "@" + duserTypeName);
        }


        // Maps each status header to its distinct category list. The Inactive and Deleted lists
        // are left in hash order.
        listHashMap.put(listDataHeader.get(0), activechildHeader);
        listHashMap.put(listDataHeader.get(1), inactiveUSerTypeHeader);
        listHashMap.put(listDataHeader.get(2), deleteUserTypeHeader);

        /*Add Category from ArrayList To SET*/
        List<String> userCategoryList = new ArrayList<>();
        for (DMS_User_Data category : this.getUserList) {
            userCategoryList.add(category.getCategory());
        }

        //to get the distinct User Category
        Set<String> userCategorySet = new HashSet<>();
        // Distinct categories across all statuses, in hash order, copied into listData.
        userCategorySet.addAll(userCategoryList);
        userCategoryList.clear();
        userCategoryList.addAll(userCategorySet);

        ArrayList<String> listData = new ArrayList<>();
        for (String userTypeName : userCategoryList) {
            listData.add(userTypeName);
        }

        //initilized temp list of all the list elements
        List<DMS_User_Data> tempAllActiveUserFormattedNameList = new ArrayList<>();
        Map<String, List<DMS_User_Data>> alLActiveUserList = new HashMap<>();

        List<DMS_User_Data> tempAllInactiveUserFormattedNameList = new ArrayList<>();
        Map<String, List<DMS_User_Data>> alLInActiveUserList = new HashMap<>();

        List<DMS_User_Data> tempAllDeletedUserFormattedNameList = new ArrayList<>();
        Map<String, List<DMS_User_Data>> alLDeletedUserList = new HashMap<>();

        ArrayList<DMS_User_Data> spcplUserList_A, projectUserList_A, NMRUserList_A;
        ArrayList<DMS_User_Data> spcplUserList_I, projectUserList_I, NMRUserList_I;

        ArrayList<DMS_User_Data> spcplUserList_D, projectUserList_D, NMRUserList_D;

        spcplUserList_A = new ArrayList<>();
        projectUserList_A = new ArrayList<>();
        NMRUserList_A = new ArrayList<>();

        spcplUserList_I = new ArrayList<>();
        projectUserList_I = new ArrayList<>();
        NMRUserList_I = new ArrayList<>();

        spcplUserList_D = new ArrayList<>();
        projectUserList_D = new ArrayList<>();
        NMRUserList_D = new ArrayList<>();


        //active
        tempAllActiveUserFormattedNameList.clear();
        // Splits active users into the three known categories by exact string match. Other
        // categories are left out, and a null category throws NullPointerException at the switch.
        for (DMS_User_Data allActiveUSerList : active) {
            switch (allActiveUSerList.getCategory()) {
                case "SPCPL User":
                    spcplUserList_A.add(allActiveUSerList);
                    break;
                case "Project Based":
                    projectUserList_A.add(allActiveUSerList);
                    break;
                case "NMR":
                    NMRUserList_A.add(allActiveUSerList);
                    break;
            }
        }

        //inactive

        tempAllInactiveUserFormattedNameList.clear();
        // Same exact-match split for inactive users.
        for (DMS_User_Data allInactiveUSerList : inactive) {

            switch (allInactiveUSerList.getCategory()) {
                case "SPCPL User":
                    spcplUserList_I.add(allInactiveUSerList);
                    break;
                case "Project Based":
                    projectUserList_I.add(allInactiveUSerList);
                    break;
                case "NMR":
                    NMRUserList_I.add(allInactiveUSerList);
                    break;
            }
        }

        //deleted
        tempAllDeletedUserFormattedNameList.clear();
        // Same exact-match split for deleted users.
        for (DMS_User_Data allDeletedUSerList : deleted) {

            switch (allDeletedUSerList.getCategory()) {
                case "SPCPL User":
                    spcplUserList_D.add(allDeletedUSerList);
                    break;
                case "Project Based":
                    projectUserList_D.add(allDeletedUSerList);

                    break;
                case "NMR":
                    NMRUserList_D.add(allDeletedUSerList);

                    break;
            }
        }
        // Cleared here, unlike mapForChildDataHeader, which keeps growing across calls.
        addressMap.clear();


        // Builds keys in "Category@Status" order, for example "SPCPL User@Active" mapped to the
        // active SPCPL list. A category outside the three known names gets no key.
        for (int i = 0; i < listDataHeader.size(); i++) {
            if (listDataHeader.get(i).equals("Active")) {
                for (int j = 0; j < activechildHeader.size(); j++) {
                    if (activechildHeader.get(j).equals("SPCPL User")) {
                        addressMap.put(activechildHeader.get(j) + "@" + listDataHeader.get(i), spcplUserList_A);
                        mapForChildDataHeader.add(activechildHeader.get(j) + "@" + listDataHeader.get(i));
                    } else if (activechildHeader.get(j).equals("Project Based")) {
                        addressMap.put(activechildHeader.get(j) + "@" + listDataHeader.get(i), projectUserList_A);
                        mapForChildDataHeader.add(activechildHeader.get(j) + "@" + listDataHeader.get(i));
                    } else if (activechildHeader.get(j).equals("NMR")) {
                        addressMap.put(activechildHeader.get(j) + "@" + listDataHeader.get(i), NMRUserList_A);
                        mapForChildDataHeader.add(activechildHeader.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Inactive")) {

                for (int k = 0; k < inactiveUSerTypeHeader.size(); k++) {
                    if (inactiveUSerTypeHeader.get(k).equals("SPCPL User")) {
                        addressMap.put(inactiveUSerTypeHeader.get(k) + "@" + listDataHeader.get(i), spcplUserList_I);
                        mapForChildDataHeader.add(inactiveUSerTypeHeader.get(k) + "@" + listDataHeader.get(i));
                    } else if (inactiveUSerTypeHeader.get(k).equals("Project Based")) {
                        addressMap.put(inactiveUSerTypeHeader.get(k) + "@" + listDataHeader.get(i), projectUserList_I);
                        mapForChildDataHeader.add(inactiveUSerTypeHeader.get(k) + "@" + listDataHeader.get(i));
                    } else if (inactiveUSerTypeHeader.get(k).equals("NMR")) {
                        addressMap.put(inactiveUSerTypeHeader.get(k) + "@" + listDataHeader.get(i), NMRUserList_I);
                        mapForChildDataHeader.add(inactiveUSerTypeHeader.get(k) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Deleted")) {
                for (int l = 0; l < deleteUserTypeHeader.size(); l++) {
                    if (deleteUserTypeHeader.get(l).equals("SPCPL User")) {
                        addressMap.put(deleteUserTypeHeader.get(l) + "@" + listDataHeader.get(i), spcplUserList_D);
                        mapForChildDataHeader.add(deleteUserTypeHeader.get(l) + "@" + listDataHeader.get(i));
                    } else if (deleteUserTypeHeader.get(l).equals("Project Based")) {
                        addressMap.put(deleteUserTypeHeader.get(l) + "@" + listDataHeader.get(i), projectUserList_D);
                        mapForChildDataHeader.add(deleteUserTypeHeader.get(l) + "@" + listDataHeader.get(i));
                    } else if (deleteUserTypeHeader.get(l).equals("NMR")) {
                        addressMap.put(deleteUserTypeHeader.get(l) + "@" + listDataHeader.get(i), NMRUserList_D);
                        mapForChildDataHeader.add(deleteUserTypeHeader.get(l) + "@" + listDataHeader.get(i));
                    }
                }
            }
        }
    }

    /**
     * Detects horizontal flings on the container views and routes them to the swipe hooks below.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            // The detector takes its callbacks from GestureListener and receives every touch event
            // through onTouch.
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns whether the detector consumed the event. Since onDown returns true, down
            // events are always reported as handled.
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * Has an empty body, so a left fling changes nothing beyond the log line.
         */
        public void onSwipeLeft() {

        }

        /**
         * Has an empty body, so a right fling changes nothing beyond the log line.
         */
        public void onSwipeRight() {
        }

        /**
         * Classifies a fling as a left or right swipe using distance and velocity thresholds.
         */
        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are 100: pixels of horizontal travel and pixels per second of
             * horizontal velocity.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture and report
                // the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Without both start and end events no distance can be measured, so no swipe is
                // reported.
                if (e1 == null || e2 == null)
                    return false;
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // The move must be more horizontal than vertical and exceed both thresholds. For
                // example, going from (10,50) to (150,70) at 300 px/s gives dx 140 > dy 20 and 140
                // > 100, so it counts as a swipe.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    // A positive dx means a rightward move. Both branches log under the same tag.
                    if (distanceX > 0) {
                        onSwipeRight();
                        Log.d("onSwipeRight", "onSwipeRight");
                    } else {
                        onSwipeLeft();
                        Log.d("onSwipeRight", "onSwipeLeft");
                    }
                    // Returns true only for a recognized swipe. Any other fling returns false.
                    return true;
                }
                return false;
            }
        }

    }
}
