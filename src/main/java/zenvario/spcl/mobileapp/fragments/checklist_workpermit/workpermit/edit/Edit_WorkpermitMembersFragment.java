/*
 * Shows and edits the member list of a work permit inside a dialog fragment, switching between an
 * add-member form and a member list like two tabs. When the view is built, members are parsed from
 * the edit model's stored API response and written to the local database. The RecyclerView is then
 * filled from that database, so every add or remove ends by rebuilding the adapter through
 * initializeAdapter. An editable flag, worked out from the edit model's creator and reviewer flags
 * and its status, controls the form, the member picker and the adapter. New members come either
 * from a picker dialog, whose result arrives in onActivityResult, or from a typed external name
 * and email; the full list is posted on EventBus and passed to the save model. A DMS user list
 * that arrives through the GetAllDMS_UserList callback is grouped by status and category into
 * header lists and maps.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener for the tabs and buttons, as Observer of the two application-level
 * models, as the adapter's removal callback and as receiver of the DMS user list.
 */
public class Edit_WorkpermitMembersFragment extends DialogFragment implements View.OnClickListener, Observer, CheckListMembersAdapter.OnMemberRemoved, GetAllDMS_UserList {

    /**
     * Set by getCheckListName: either the lowercased name from the event, or a fixed default when
     * that name is blank.
     */
    String selectedCheckListNameValue;
    String memberNameValue;
    String memberEmailValue;
    /**
     * Parsed from the picker's "employeeID" extra in onActivityResult; copied into members added
     * through btnSpcplUserType and passed as a query argument in initializeAdapter.
     */
    int memberUserID;
    RadioButton btnSpcplUserType, btnExternalUserType;
    private CustomTextView tvAddMember;
    private CustomTextView tvShowMembers;
    private RecyclerView rvMembers;
    private LinearLayoutCompat llAddNewMembers, llRecyclerview;
    private CustomTextView tvSave;
    private CustomEditText etMemberName;

    public SwitchToNextFragment switchToNextFragment;
    public SwitchToPreviousFragment switchToPreviousFragment;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CheckListMembersAdapter checkListMembersAdapter;
    /**
     * Holds members waiting to be inserted. initializeAdapter replaces it with an empty list, so
     * when addNewMember inserts it, it holds only the member just added.
     */
    private ArrayList<CHKWPSubmissionMemberDtoListObservationModel> checkListMembersArrayList;
    /**
     * Rows shown by the adapter, replaced on each initializeAdapter call; its size sets both count
     * labels and decides whether the form or the list is shown.
     */
    private List<CHKWPSubmissionMemberDtoListObservationModel> checkListMembersListFromDatabase;
    /**
     * Reloaded from getCheckListMembersListAddNew("LOCAL") at the start of each initializeAdapter
     * call.
     */
    private List<CHKWPSubmissionMemberDtoListObservationModel> checkListMembersListFromDatabaseAddNew;

    private CustomTextView tvCheckListName;
    private CustomEditText etMemberEmail;
    private CustomTextView tvMemberName;
    RadioGroup rgUserType;
    /**
     * Applied only to etMemberName, by setRemarksEdiTextCharLimit.
     */
    private static final int MAX_CHARACTER_LIMIT = 50;
    private ConstraintLayout clMainContainerLayout;
    private ScrollView rlCardMain;
    private TextWatcher textWatcher;
    private CustomTextView tvLabelUserType;
    private AppCompatImageView ivMember;

    public static boolean isValidEmail(String target) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters on every pause, so events posted while the fragment is paused are not delivered
     * to it; onResume subscribes again.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered guard is needed because EventBus throws if the same subscriber is
        // registered twice, and on the first resume after onCreate the fragment is still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            registerEventBus();
        }
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the label can be set directly. For a name such as "Fire
     * Safety" the label becomes "Monitoring fire safety". A blank or whitespace-only name stores
     * the default value and leaves the label unchanged.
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

    /**
     * Hex colour string from globalTheme, assigned in initializeViews; the theme and tab methods
     * pass it to Color.parseColor, which throws on an unparseable string, so it must be set before
     * any of them run.
     */
    private String colorTheme;
    private View view;

    /**
     * initializeViews loads and stores the members and builds the adapter once.
     * initializeClickListeners then wires the views, initializeAdapter rebuilds the list from the
     * database, and applyTheme picks the opening tab from the rebuilt list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit__workpermit_members, container, false);
        initializeViews();
        initializeClickListeners();
        initializeAdapter();
        applyTheme(colorTheme);
        Log.e("Edit_CheckList", "AddMembersFragment");
        return view;
    }

    /**
     * Removes the registrations made in initializeViews, so the application-scoped models stop
     * calling update on this fragment once its view is destroyed.
     */
    @Override
    public void onDestroyView() {
        saveChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Tints the btnSpcplUserType radio, the save button background and the checklist title with
     * colorTheme, then chooses which tab to show.
     */
    private void applyTheme(String colorTheme) {


        btnSpcplUserType.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.button_click_effect, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        tvSave.setBackground(drawable);
        tvCheckListName.setTextColor(Color.parseColor(colorTheme));

        // With no members, editable users land on the add form and read-only users on the empty
        // list; any existing members always open the list.
        if (checkListMembersListFromDatabase.size() == 0) {
            if (isFieldEditable)
                displayAddMemberLayout();
            else
                displayMemberList();
        } else {
            displayMemberList();
        }
    }

    /**
     * Looks up the application models and views, then works out edit access, loads the remote
     * members and applies the enabled state, in that order.
     */
    private void initializeViews() {
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        //get database instance
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Must be assigned before setRemoteData, because its initializeAdapter call reaches
        // displayAddMemberLayout or displayMemberList, both of which parse colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();

        tvAddMember = (CustomTextView) view.findViewById(R.id.tvAddMember);
        tvShowMembers = (CustomTextView) view.findViewById(R.id.tvShowMemberList);

        rvMembers = (RecyclerView) view.findViewById(R.id.rvCheckListMembers);
        llAddNewMembers = (LinearLayoutCompat) view.findViewById(R.id.llAddNewMembers);
        llRecyclerview = (LinearLayoutCompat) view.findViewById(R.id.llRecyclerview);

        tvSave = (CustomTextView) view.findViewById(R.id.tvSave);

        tvMemberName = (CustomTextView) view.findViewById(R.id.tvMemberName);
        etMemberEmail = (CustomEditText) view.findViewById(R.id.etMemberEmail);
        etMemberName = (CustomEditText) view.findViewById(R.id.etMemberName);
        rgUserType = (RadioGroup) view.findViewById(R.id.rgUserType);

        ivMember = (AppCompatImageView) view.findViewById(R.id.ivMember);
        btnExternalUserType = (RadioButton) view.findViewById(R.id.btnExternalUserType);
        btnSpcplUserType = (RadioButton) view.findViewById(R.id.btnSpcplUserType);
        tvCheckListName = (CustomTextView) view.findViewById(R.id.tvCheckListName);
        tvExistingMembers = (AppCompatTextView) view.findViewById(R.id.tvExistingMembers);
        tvLabelUserType = (CustomTextView) view.findViewById(R.id.tvLabelUserType);
        clMainContainerLayout = (ConstraintLayout) view.findViewById(R.id.clMainContainerLayout);
        rlCardMain = (ScrollView) view.findViewById(R.id.rlCardMain);
        // Adds the required-field marker to the user-type label's existing text.
        tvLabelUserType.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvLabelUserType.getText().toString()));
        // Edit access is decided before setRemoteData because that call builds the adapter with
        // isFieldEditable, and before manageFieldsEditViewAccess, which applies it to the inputs.
        manageEditViewAccess();
        setRemoteData();
        manageFieldsEditViewAccess();
        // The email field starts disabled whatever isFieldEditable is; only checking
        // btnExternalUserType enables it. In the picker mode the email is filled from the picker
        // result.
        etMemberEmail.setEnabled(false);

    }

    /**
     * Sets isFieldEditable from role and status. Any combination that no branch assigns keeps the
     * value the field already holds, which starts as false.
     */
    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess" + editCheckListObservationModel.isCreator());
        // A user who is both reviewer and creator is treated like a reviewer. Only the
        // review-in-progress status changes the flag, and then the global
        // IS_CHECKLIST_WORKPERMIT_EDITABLE setting decides it.
        if (editCheckListObservationModel.isReviewer() && editCheckListObservationModel.isCreator()) {
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE) {
                    isFieldEditable = true;
                } else {
                    isFieldEditable = false;
                }
            }
        } else if (editCheckListObservationModel.isCreator()) {
            // A creator alone may edit only in draft or reopen status; every other listed status
            // makes the fields read-only.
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
            // A reviewer alone follows the same rule as reviewer-and-creator: only
            // review-in-progress changes the flag, according to the global setting.
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE) {
                    isFieldEditable = true;
                } else {
                    isFieldEditable = false;
                }
            }
        } else {
            // Users who are neither creator nor reviewer can never edit.
            isFieldEditable = false;
        }


    }

    /**
     * Applies the flag to each input and the save button, then shows the list tab. initializeViews
     * disables the email field again right after this call.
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

    /**
     * Wires the click targets, the user-type radio listener and the name length limit, and
     * attaches a swipe detector to both the outer container and the scroll view.
     */
    private void initializeClickListeners() {
        tvAddMember.setOnClickListener(this);
        tvShowMembers.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvMemberName.setOnClickListener(this);
        ivMember.setOnClickListener(this);
        manageSpcplAndExternalUserType();
        setRemarksEdiTextCharLimit();
        // Separate detector instances are used so that a fling on either view, including inside
        // the scroll area, reaches onFling.
        clMainContainerLayout.setOnTouchListener(new Edit_WorkpermitMembersFragment.OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new Edit_WorkpermitMembersFragment.OnSwipeTouchListener(getActivity()));
    }


    /**
     * setFilters replaces any filters already set on etMemberName with this single length filter.
     */
    private void setRemarksEdiTextCharLimit() {
        // Limit the character count to MAX_CHARACTER_LIMIT
        InputFilter[] filterArray = new InputFilter[1];
        // LengthFilter keeps only what fits, so pasting 60 characters into the empty field leaves
        // the first 50.
        filterArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etMemberName.setFilters(filterArray);
    }


    /**
     * Switches the form between picker mode (btnSpcplUserType) and free-entry mode
     * (btnExternalUserType), clearing both inputs on each switch so values never carry over from
     * the other mode.
     */
    private void manageSpcplAndExternalUserType() {
        rgUserType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both variables refer to the same checked button; the branches below decide the
                // mode by that button's id.
                RadioButton spcplBtn = view.findViewById(checkedId);
                RadioButton externalBtn = view.findViewById(checkedId);
                // Picker mode: the name comes from the tvMemberName picker, reset to the "Select"
                // placeholder, and the email stays disabled because it is filled from the picker
                // result.
                if (spcplBtn.getId() == R.id.btnSpcplUserType) {
                    etMemberEmail.setText("");
                    etMemberName.setText("");
                    tvMemberName.setText("Select");
                    etMemberEmail.setEnabled(false);
                    tvMemberName.setVisibility(View.VISIBLE);
                    etMemberName.setVisibility(View.GONE);
                    ivMember.setVisibility(View.VISIBLE);
                    spcplBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));


                } else if (externalBtn.getId() == R.id.btnExternalUserType) {
                    // Free-entry mode: the user types both name and email, so the email field is
                    // enabled and the picker text and icon are hidden.
                    etMemberEmail.setText("");
                    etMemberName.setText("");
                    etMemberEmail.setEnabled(true);
                    etMemberName.setVisibility(View.VISIBLE);
                    tvMemberName.setVisibility(View.GONE);
                    ivMember.setVisibility(View.GONE);
                    externalBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));


                }
            }
        });
    }

    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    /**
     * Every stored member read from the database in initializeAdapter; posted on EventBus and
     * handed to the save model in setUserVisibleHint.
     */
    private List<CHKWPSubmissionMemberDtoListObservationModel> allCkWpMemberList;
    EditCheckListObservationModel editCheckListObservationModel;
    AppCompatTextView tvExistingMembers;
    int submissionID;
    /**
     * Set by manageEditViewAccess; gates the add tab, the picker and the inputs, and is passed to
     * the adapter when it is created.
     */
    boolean isFieldEditable = false;
    /**
     * "SPCPL" or "External", set by addNewMember before validation and passed to the database
     * query in initializeAdapter.
     */
    private String memberType;
    String getAPIResponseString;

    /**
     * Parses Data.CHKWPSubmissionMemberDtoList from the stored API response into member models,
     * inserts them into the local database and then builds the adapter from the database.
     */
    private void setRemoteData() {
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        checkListMembersListFromDatabase = new ArrayList<>();
        checkListMembersListFromDatabaseAddNew = new ArrayList<>();
        getAPIResponseString = editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString" + getAPIResponseString);

        try {
            JSONObject jsonObjectProjectInspection = new JSONObject(getAPIResponseString);
            JSONObject dataObject = jsonObjectProjectInspection.getJSONObject("Data");
            // getJSONObject and getJSONArray throw JSONException when a key is missing, and each
            // getString, getBoolean, getInt or getLong below throws likewise when a field is
            // missing or of the wrong type.
            JSONArray jsonArray = dataObject.getJSONArray("CHKWPSubmissionMemberDtoList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CHKWPSubmissionMemberDtoListObservationModel chkwpSubmissionMemberDtoListObservationModel = new CHKWPSubmissionMemberDtoListObservationModel();
                chkwpSubmissionMemberDtoListObservationModel.setMemberUserName(jsonObject.getString("MemberUserName"));
                chkwpSubmissionMemberDtoListObservationModel.setMemberEmail(jsonObject.getString("MemberEmail"));
                chkwpSubmissionMemberDtoListObservationModel.setIschkSPCPL(jsonObject.getBoolean("IschkSPCPL"));
                chkwpSubmissionMemberDtoListObservationModel.setIschkExternal(jsonObject.getBoolean("IschkExternal"));
                chkwpSubmissionMemberDtoListObservationModel.setMemberType(jsonObject.getString("MemberType"));
                chkwpSubmissionMemberDtoListObservationModel.setMemberUserId(jsonObject.getInt("MemberUserId"));
                chkwpSubmissionMemberDtoListObservationModel.setSubmissionId(jsonObject.getInt("SubmissionId"));
                chkwpSubmissionMemberDtoListObservationModel.setIsActive(jsonObject.getBoolean("IsActive"));
                chkwpSubmissionMemberDtoListObservationModel.setSubmissionMemberId(Long.parseLong(jsonObject.getString("SubmissionMemberId")));
                chkwpSubmissionMemberDtoListObservationModel.setSubmissionMemberId(jsonObject.getLong("SubmissionMemberId"));
                // Members loaded from the server get memberExisting false; those added in
                // addNewMember get true.
                chkwpSubmissionMemberDtoListObservationModel.setMemberExisting(false);
                checkListMembersListFromDatabase.add(chkwpSubmissionMemberDtoListObservationModel);
            }
            // A failed insert is only logged; the adapter is still built from whatever the
            // database returns.
            try {
                spcl_databaseHandler.insertCheckListMembersList(checkListMembersListFromDatabase);
            } catch (Exception e) {
                Log.d("Exception Insert Member", e.toString());
            }
            initializeAdapter();
        } catch (
                JSONException e) {
            // Rethrown unchecked, so a malformed response aborts onCreateView instead of showing
            // an empty list.
            throw new RuntimeException(e);
        }
    }

    /**
     * Rebuilds the list view from the database after every change: it reloads the lists, posts the
     * full member list on EventBus, creates a fresh adapter and updates the counts and the visible
     * tab.
     */
    private void initializeAdapter() {
        checkListMembersListFromDatabaseAddNew = spcl_databaseHandler.getCheckListMembersListAddNew("LOCAL");
        // Reset on every rebuild, so the next addNewMember starts from an empty pending list and
        // never reinserts earlier members.
        checkListMembersArrayList = new ArrayList<>();
        checkListMembersListFromDatabase.clear();
        rvMembers.setAdapter(null);
        // The shown rows are queried with the current memberNameValue, memberEmailValue,
        // memberType and memberUserID field values.
        checkListMembersListFromDatabase = spcl_databaseHandler.getCheckListMembersList(memberNameValue, memberEmailValue, memberType, memberUserID);
        allCkWpMemberList = new ArrayList<>();
        allCkWpMemberList.clear();
        allCkWpMemberList = spcl_databaseHandler.getAllCheckListMembersList();
        // Posts the list object itself, so EventBus subscribers for that list type receive every
        // stored member after each rebuild.
        EventBus.getDefault().post(allCkWpMemberList);
        checkListMembersAdapter = new CheckListMembersAdapter(checkListMembersListFromDatabase, getActivity(), isFieldEditable);
        checkListMembersAdapter.setMemberRemovedCallBack(this);
        // reverseLayout true lays out item 0 at the bottom, so the last row returned by the
        // database is shown at the top.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        rvMembers.setLayoutManager(mLayoutManager);
        rvMembers.setItemAnimator(new DefaultItemAnimator());

        rvMembers.setAdapter(checkListMembersAdapter);
        checkListMembersAdapter.notifyDataSetChanged();

        // Three rows give "Members (3)" and "Existing Members (3)"; an empty result gives "(0)"
        // and the add form.
        int listSize = checkListMembersListFromDatabase.size();
        tvShowMembers.setText("Members (" + listSize + ")");
        tvExistingMembers.setText("Existing Members (" + listSize + ")");

        // Unlike applyTheme, this switches to the add form whenever the list is empty, without
        // checking isFieldEditable.
        if (checkListMembersListFromDatabase.size() == 0) {
            displayAddMemberLayout();
        } else {
            displayMemberList();
            llRecyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands the latest full member list to the save model whenever the visibility hint changes;
     * the null check covers calls made before initializeViews has fetched the model.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionMemberDtoList(allCkWpMemberList);
        }

    }

    /**
     * Ids must match the cases exactly, because the default branch throws for any other view that
     * routes its clicks here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddMember:
                if (isFieldEditable)
                    displayAddMemberLayout();

                break;
            case R.id.tvShowMemberList:
                if (checkListMembersListFromDatabase.size() > 0) {
                    displayMemberList();
                    llRecyclerview.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tvSave:
                addNewMember();
                break;
            case R.id.tvMemberName:
            case R.id.ivMember:
                if (isFieldEditable)
                    launchMembersListFragment();
                break;
            case R.id.etMemberEmail:
                etMemberEmail.requestFocus();
                break;
            default:
                // Throws for any unlisted view id, so a new click target needs its own case before
                // it gets this listener.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    /**
     * Debounce flag for the picker dialog: false while a launch is under way, and restored to true
     * 500 ms later.
     */
    boolean isBottomSheetListVisible = true;

    /**
     * The Handler is created on the calling (main) thread, so the flag is reset on that thread 500
     * ms after launch.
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
     * Opens the member picker with a title and hint. A second tap within 500 ms finds the flag
     * false and does nothing, so two dialogs cannot stack.
     */
    private void launchMembersListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            Bundle args = new Bundle();
            args.putString("title", getString(R.string.select_member_name_title));
            args.putString("hint", getString(R.string.select_member_name_hint));

            SpcplUserListWithoutHeaderFragement spcplUserListWithoutHeaderFragement = new SpcplUserListWithoutHeaderFragement();
            // Sets this fragment as the target so the picker's result comes back to
            // onActivityResult with the ACTION_BY_KEY request code.
            spcplUserListWithoutHeaderFragement.setTargetFragment(this, Constants.ACTION_BY_KEY);
            spcplUserListWithoutHeaderFragement.setArguments(args);
            spcplUserListWithoutHeaderFragement.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            spcplUserListWithoutHeaderFragement.show(getFragmentManager(), "Member name");
            delayBottomSheet();
        }

    }

    /**
     * Shows a message through GlobalToast using the fragment's context.
     */
    private void toastMsg(String message) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), message);
    }

    /**
     * Validates the form for the checked user type, rejects an email already stored, builds a
     * member with submissionMemberId 0 and memberExisting true, inserts it, and rebuilds the list.
     * If neither radio is checked, nothing happens.
     */
    private void addNewMember() {
        String memberEmailValue = etMemberEmail.getText().toString();

        // Picker mode: the name is tvMemberName's text, and "Select" is rejected by validateField;
        // the email comes from the picker and is not checked against the email pattern.
        if (btnSpcplUserType.isChecked()) {

            memberType = "SPCPL";
            String memberNameValue = tvMemberName.getText().toString();
            if (validateField(memberNameValue, getString(R.string.member_name_required))) {
                if (validateField(memberEmailValue, getString(R.string.member_email_required))) {
                    // Duplicates are detected by email alone, so the same address cannot be added
                    // twice even under a different name or type.
                    if (spcl_databaseHandler.checkMemberInDatabase(etMemberEmail.getText().toString())) {
                        new GlobalToast().showToastMessage(requireContext(), getString(R.string.member_present_toast));
                    } else {
                        CHKWPSubmissionMemberDtoListObservationModel chkwpSubmissionMemberDtoListObservationModel = new CHKWPSubmissionMemberDtoListObservationModel();
                        chkwpSubmissionMemberDtoListObservationModel.setMemberUserName(memberNameValue);
                        // Uses the ID stored by onActivityResult for the picked user.
                        chkwpSubmissionMemberDtoListObservationModel.setMemberUserId(memberUserID);
                        chkwpSubmissionMemberDtoListObservationModel.setMemberEmail(memberEmailValue);
                        chkwpSubmissionMemberDtoListObservationModel.setMemberType(memberType);
                        chkwpSubmissionMemberDtoListObservationModel.setMemberLocation(memberEmailValue);
                        chkwpSubmissionMemberDtoListObservationModel.setIsActive(true);
                        chkwpSubmissionMemberDtoListObservationModel.setMemberExisting(true);
                        chkwpSubmissionMemberDtoListObservationModel.setSubmissionId(editCheckListObservationModel.getSubmissionID());
                        // A submissionMemberId of 0 marks a row created on the device rather than
                        // loaded from the server.
                        chkwpSubmissionMemberDtoListObservationModel.setSubmissionMemberId(Long.parseLong("0"));
                        checkListMembersArrayList.add(chkwpSubmissionMemberDtoListObservationModel);
                        etMemberName.setText("");
                        etMemberEmail.setText("");
                        tvMemberName.setText("Select");
                        llRecyclerview.setVisibility(View.VISIBLE);
                        displayMemberList();
                        // Only the one new member is in the list at this point; initializeAdapter
                        // then reloads from the database and clears the list again.
                        spcl_databaseHandler.insertCheckListMembersList(checkListMembersArrayList);
                        initializeAdapter();
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "Please enter valid email");
                }
            }
        } else if (btnExternalUserType.isChecked()) {
            memberType = "External";
            String memberNameValue = etMemberName.getText().toString();

            if (validateField(memberNameValue, getString(R.string.member_name_required))) {
                if (validateField(memberEmailValue, getString(R.string.member_email_required))) {
                    // For example, "x@y" is rejected here with "Please enter valid email" even
                    // though it passed the presence check.
                    if (isValidEmail(memberEmailValue)) {
                        if (spcl_databaseHandler.checkMemberInDatabase(etMemberEmail.getText().toString())) {
                            new GlobalToast().showToastMessage(requireContext(), getString(R.string.member_present_toast));
                        } else {
                            CHKWPSubmissionMemberDtoListObservationModel chkwpSubmissionMemberDtoListObservationModel = new CHKWPSubmissionMemberDtoListObservationModel();
                            chkwpSubmissionMemberDtoListObservationModel.setMemberUserName(memberNameValue);
                            chkwpSubmissionMemberDtoListObservationModel.setMemberEmail(memberEmailValue);
                            chkwpSubmissionMemberDtoListObservationModel.setMemberType(memberType);
                            chkwpSubmissionMemberDtoListObservationModel.setMemberLocation(memberEmailValue);
                            chkwpSubmissionMemberDtoListObservationModel.setSubmissionMemberId(0L);
                            chkwpSubmissionMemberDtoListObservationModel.setIsActive(true);
                            chkwpSubmissionMemberDtoListObservationModel.setMemberExisting(true);
                            chkwpSubmissionMemberDtoListObservationModel.setSubmissionMemberId(Long.parseLong("0"));
                            // External members get a fixed memberUserId of 1 instead of a picked
                            // ID.
                            chkwpSubmissionMemberDtoListObservationModel.setMemberUserId(1);
                            checkListMembersArrayList.add(chkwpSubmissionMemberDtoListObservationModel);
                            etMemberName.setText("");
                            etMemberEmail.setText("");
                            tvMemberName.setText("Select");
                            llRecyclerview.setVisibility(View.VISIBLE);
                            displayMemberList();
                            spcl_databaseHandler.insertCheckListMembersList(checkListMembersArrayList);
                            initializeAdapter();
                        }
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), "Please enter valid email");
                    }
                }
            }

        }
    }

    /**
     * Treats null, "" and the picker placeholder "Select" as missing and shows msg; whitespace
     * such as " " counts as present.
     */
    private boolean validateField(String value, String msg) {
        if (value != null && !value.isEmpty() && !value.equals("Select")) {
            return true;
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), msg);
            return false;
        }
    }

    /**
     * Highlights the add tab with the theme colour, greys the list tab, and shows the form while
     * hiding the list container.
     */
    private void displayAddMemberLayout() {
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        tvAddMember.setBackground(drawable);
        tvShowMembers.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvAddMember.setTextColor(Color.parseColor("#FFFFFF"));
        tvShowMembers.setTextColor(Color.parseColor("#000000"));
        llAddNewMembers.setVisibility(View.VISIBLE);
        llRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Highlights the list tab and hides the form, but leaves the list container's visibility
     * unchanged; callers that need the list shown set llRecyclerview VISIBLE themselves.
     */
    private void displayMemberList() {
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        tvShowMembers.setBackground(drawable);
        tvAddMember.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvShowMembers.setTextColor(Color.parseColor("#FFFFFF"));
        tvAddMember.setTextColor(Color.parseColor("#000000"));
        llAddNewMembers.setVisibility(View.GONE);
    }

    /**
     * Handles the picker result for request code 107. The name, email and ID extras are read from
     * the returned Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {

            // An empty name resets the placeholder, which validateField then rejects, and leaves
            // the email and memberUserID unchanged.
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                tvMemberName.setText("Select");
            } else {
                Log.d("memberName", data.getStringExtra("employeeName").toString());
                tvMemberName.setText(data.getStringExtra("employeeName"));
                etMemberEmail.setText(data.getStringExtra("employeeEmailID"));
                // Integer.parseInt throws NumberFormatException if the "employeeID" extra is
                // missing or not numeric.
                memberUserID = Integer.parseInt(data.getStringExtra("employeeID"));
                System.out.println("GET MEMBER ID>>>>>>>>>>>" + memberUserID);
            }


        }
    }

    /**
     * Observer callback from the save and edit models registered in initializeViews; its body is
     * empty, so their notifications change nothing here.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Animates the removal at the given position, then rebuilds from the database, which refreshes
     * both counts and switches to the add form if the list is now empty.
     */
    @Override
    public void onMemberRemoved(int position) {
        Log.d("onItemRemoved", String.valueOf(position));
        checkListMembersAdapter.notifyItemRemoved(position);
        initializeAdapter();
    }


    /**
     * Passes the received DMS users and statuses straight to setUserList.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> getUserList, ArrayList<String> getStatusList) {
        setUserList(getUserList, getStatusList);
    }

    /**
     * Category names per status bucket and combined "status@category" labels, filled by
     * setUserList.
     */
    ArrayList<String> inactiveUSerTypeHeader = new ArrayList<>();
    ArrayList<String> deleteUserTypeHeader = new ArrayList<>();
    List<String> mainHeader = new ArrayList<>();


    /**
     * listHashMap maps a status to its category names; addressMap maps "category@status" keys,
     * such as "NMR@Active", to the users in that bucket.
     */
    LinkedHashMap<String, List<String>> listHashMap = new LinkedHashMap<>();
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();

    /**
     * Keys added to addressMap, in insertion order.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();

    ArrayList<DMS_User_Data> getUserList = new ArrayList<>();
    ArrayList<String> getStatusList = new ArrayList<>();

    /**
     * listDataHeader holds the three status names; listDataChild maps each status to its users.
     */
    private List<String> listHeader = new ArrayList<>();
    private List<String> listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private ArrayList<String> activechildHeader = new ArrayList<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();

    /**
     * Groups users into Active, Inactive and Deleted by sort sequence, collects the distinct
     * categories in each status, and maps each known "category@status" pair to its users in
     * addressMap.
     */
    public void setUserList(ArrayList<DMS_User_Data> getUserList, ArrayList<String> getStatusList) {
        this.getUserList = getUserList;
        this.getStatusList = getStatusList;

        listDataHeader.clear();
        listDataChild.clear();

        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> getListData_active = new ArrayList<>();
        ArrayList<DMS_User_Data> getListData_inactive = new ArrayList<>();
        ArrayList<DMS_User_Data> getListData_delete = new ArrayList<>();
        // Sort sequence 10, 20 and 30 select Active, Inactive and Deleted; users with any other
        // value are left out of every grouping below.
        for (DMS_User_Data obj : getUserList) {
            int STATUS = obj.getSortSequence();
            switch (STATUS) {
                case 10:
                    getListData_active.add(obj);
                    break;
                case 20:
                    getListData_inactive.add(obj);
                    break;
                case 30:
                    getListData_delete.add(obj);
                    break;
            }

        }

        // LinkedHashMap keeps insertion order, so statuses iterate as Active, Inactive, Deleted.
        listDataChild.put("Active", getListData_active);
        listDataChild.put("Inactive", getListData_inactive);
        listDataChild.put("Deleted", getListData_delete);

        // Copies the headers and status-to-users map built above into the copy_ fields.
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);


        List<String> userTypeList = new ArrayList<>();
        userTypeList.clear();
        for (DMS_User_Data obj_1 : getListData_active) {
            String USER_TYPE = obj_1.getCategory();
            userTypeList.add(USER_TYPE);
        }

        // A HashSet removes duplicate categories; the resulting list order follows HashSet
        // iteration, not input order.
        HashSet<String> user_type = new HashSet<>();
        user_type.addAll(userTypeList);
        userTypeList.clear();
        userTypeList.addAll(user_type);

        for (String listVal : userTypeList) {
            activechildHeader.add(listVal);

            // Labels here are "status@category", such as "Active@NMR", the reverse of the
            // addressMap key order.
            mainHeader.add("Active" + "@" + listVal);
        }
        // Only the second sort decides the order: categories end up descending, so "SPCPL User",
        // "Project Based" and "NMR" come in that order.
        Collections.sort(activechildHeader);
        Collections.sort(activechildHeader, Collections.reverseOrder());


        List<String> inactiveuserTypeList = new ArrayList<>();
        inactiveuserTypeList.clear();
        for (DMS_User_Data obj_1 : getListData_inactive) {
            String USER_TYPE = obj_1.getCategory();
            inactiveuserTypeList.add(USER_TYPE);
        }

        HashSet<String> user_type_inactive = new HashSet<>();
        user_type_inactive.addAll(inactiveuserTypeList);
        inactiveuserTypeList.clear();
        inactiveuserTypeList.addAll(user_type_inactive);

        // Inactive categories keep HashSet iteration order, because no sort is applied to them.
        for (String listVal : inactiveuserTypeList) {
            inactiveUSerTypeHeader.add(listVal);

            mainHeader.add("Inactive" + "@" + listVal);
        }


        List<String> delete_inactive = new ArrayList<>();
        delete_inactive.clear();
        for (DMS_User_Data obj_1 : getListData_delete) {
            String USER_TYPE = obj_1.getCategory();
            delete_inactive.add(USER_TYPE);
        }

        HashSet<String> delete_inactive_type = new HashSet<>();
        delete_inactive_type.addAll(delete_inactive);
        delete_inactive.clear();
        delete_inactive.addAll(delete_inactive_type);

        // Deleted categories are likewise unsorted and labelled "Deleted@category".
        for (String listVal : delete_inactive) {
            deleteUserTypeHeader.add(listVal);
            mainHeader.add("Deleted" + "@" + listVal);
        }

        // Maps each status name to its category list.
        listHashMap.put("Active", activechildHeader);
        listHashMap.put("Inactive", inactiveUSerTypeHeader);
        listHashMap.put("Deleted", deleteUserTypeHeader);

        //Final List of user type
        ArrayList<String> userType_list = new ArrayList<>();
        List<String> list_temp = new ArrayList<>();
        userType_list.clear();
        for (DMS_User_Data user : getUserList) {
            String TYPE = user.getCategory();
            userType_list.add(TYPE);
        }

        HashSet<String> ut = new HashSet<>();
        ut.addAll(userType_list);
        userType_list.clear();
        userType_list.addAll(ut);

        for (String user_header : userType_list) {
            list_temp.add(user_header);
        }


        // Splits each status's users into three buckets by exact category string; any other
        // category gets no bucket and never appears in addressMap. Switching on a null category
        // throws NullPointerException.
        Map<String, String> getAdd_Group = new HashMap<>();
        Map<String, String> getAdd = new HashMap<>();
        Map<String, String> getAdd_Type = new HashMap<>();
        ArrayList<DMS_User_Data> getActiveNMR_user = new ArrayList<>();
        ArrayList<DMS_User_Data> getActiveSPCPL_user = new ArrayList<>();
        ArrayList<DMS_User_Data> getActiveProject_user = new ArrayList<>();

        ArrayList<DMS_User_Data> getInactiveNMR_user = new ArrayList<>();
        ArrayList<DMS_User_Data> getInactiveSPCPL_user = new ArrayList<>();
        ArrayList<DMS_User_Data> getInactiveProject_user = new ArrayList<>();

        ArrayList<DMS_User_Data> getDeleteNMR_user = new ArrayList<>();
        ArrayList<DMS_User_Data> getDeleteSPCPL_user = new ArrayList<>();
        ArrayList<DMS_User_Data> getDeleteProject_user = new ArrayList<>();

        list_temp.clear();
        for (DMS_User_Data obj : getListData_active) {
            String USER_TYPE = obj.getCategory();
            switch (USER_TYPE) {
                case "NMR":
                    getActiveNMR_user.add(obj);
                    break;
                case "SPCPL User":
                    getActiveSPCPL_user.add(obj);
                    break;
                case "Project Based":
                    getActiveProject_user.add(obj);
                    break;

            }


        }

        list_temp.clear();
        for (DMS_User_Data obj : getListData_inactive) {
            String USER_TYPE = obj.getCategory();
            switch (USER_TYPE) {
                case "NMR":
                    getInactiveNMR_user.add(obj);
                    break;
                case "SPCPL User":
                    getInactiveSPCPL_user.add(obj);
                    break;
                case "Project Based":
                    getInactiveProject_user.add(obj);
                    break;

            }


        }

        list_temp.clear();
        for (DMS_User_Data obj : getListData_delete) {
            String USER_TYPE = obj.getCategory();
            switch (USER_TYPE) {
                case "NMR":
                    getDeleteNMR_user.add(obj);
                    break;
                case "SPCPL User":
                    getDeleteSPCPL_user.add(obj);
                    break;
                case "Project Based":
                    getDeleteProject_user.add(obj);
                    break;

            }


        }
        // Walks statuses in Active, Inactive, Deleted order and, within each, categories in their
        // header order, adding one addressMap entry per known category present.
        addressMap.clear();
        for (int i = 0; i < listDataHeader.size(); i++) {
            if (listDataHeader.get(i).equals("Active")) {

                for (int k = 0; k < activechildHeader.size(); k++) {
                    if (activechildHeader.get(k).equals("SPCPL User")) {
                        // For example, the category "SPCPL User" under "Active" produces the key
                        // "SPCPL User@Active" mapped to the active users in that category.
                        addressMap.put(activechildHeader.get(k) + "@" + listDataHeader.get(i), getActiveSPCPL_user);
                        mapForChildDataHeader.add(activechildHeader.get(k) + "@" + listDataHeader.get(i));

                    } else if (activechildHeader.get(k).equals("Project Based")) {
                        addressMap.put(activechildHeader.get(k) + "@" + listDataHeader.get(i), getActiveProject_user);
                        mapForChildDataHeader.add(activechildHeader.get(k) + "@" + listDataHeader.get(i));

                    } else if (activechildHeader.get(k).equals("NMR")) {
                        addressMap.put(activechildHeader.get(k) + "@" + listDataHeader.get(i), getActiveNMR_user);
                        mapForChildDataHeader.add(activechildHeader.get(k) + "@" + listDataHeader.get(i));

                    }

                }

            } else if (listDataHeader.get(i).equals("Inactive")) {

                for (int j = 0; j < inactiveUSerTypeHeader.size(); j++) {
                    if (inactiveUSerTypeHeader.get(j).equals("SPCPL User")) {
                        addressMap.put(inactiveUSerTypeHeader.get(j) + "@" + listDataHeader.get(i), getInactiveSPCPL_user);
                        mapForChildDataHeader.add(inactiveUSerTypeHeader.get(j) + "@" + listDataHeader.get(i));

                    } else if (inactiveUSerTypeHeader.get(j).equals("Project Based")) {
                        addressMap.put(inactiveUSerTypeHeader.get(j) + "@" + listDataHeader.get(i), getInactiveProject_user);
                        mapForChildDataHeader.add(inactiveUSerTypeHeader.get(j) + "@" + listDataHeader.get(i));

                    } else if (inactiveUSerTypeHeader.get(j).equals("NMR")) {
                        addressMap.put(inactiveUSerTypeHeader.get(j) + "@" + listDataHeader.get(i), getInactiveNMR_user);
                        mapForChildDataHeader.add(inactiveUSerTypeHeader.get(j) + "@" + listDataHeader.get(i));
                    }

                }

            } else if (listDataHeader.get(i).equals("Deleted")) {

                for (int p = 0; p < deleteUserTypeHeader.size(); p++) {
                    if (deleteUserTypeHeader.get(p).equals("SPCPL User")) {
                        addressMap.put(deleteUserTypeHeader.get(p) + "@" + listDataHeader.get(i), getDeleteSPCPL_user);
                        mapForChildDataHeader.add(deleteUserTypeHeader.get(p) + "@" + listDataHeader.get(i));
                    } else if (deleteUserTypeHeader.get(p).equals("Project Based")) {
                        addressMap.put(deleteUserTypeHeader.get(p) + "@" + listDataHeader.get(i), getDeleteProject_user);
                        mapForChildDataHeader.add(deleteUserTypeHeader.get(p) + "@" + listDataHeader.get(i));
                    } else if (deleteUserTypeHeader.get(p).equals("NMR")) {
                        addressMap.put(deleteUserTypeHeader.get(p) + "@" + listDataHeader.get(i), getDeleteNMR_user);
                        mapForChildDataHeader.add(deleteUserTypeHeader.get(p) + "@" + listDataHeader.get(i));
                    }
                }


            }


        }


    }

    /**
     * Turns horizontal flings on the attached views into onSwipeRight and onSwipeLeft calls
     * through a GestureDetector.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new Edit_WorkpermitMembersFragment.OnSwipeTouchListener.GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0) {
                            onSwipeRight();
                            Log.d("onSwipeRight", "onSwipeRight");
                        } else {
                            onSwipeLeft();
                            Log.d("onSwipeRight", "onSwipeLeft");
                        }
                        result = true;
                    }
                }
                return result;
            }
        }

        /**
         * Called for a rightward swipe. The body is empty, so a recognised swipe only consumes the
         * touch event.
         */
        public void onSwipeRight() {
        }

        /**
         * Called for a leftward swipe. The body is empty, like onSwipeRight.
         */
        public void onSwipeLeft() {
        }
    }


}
