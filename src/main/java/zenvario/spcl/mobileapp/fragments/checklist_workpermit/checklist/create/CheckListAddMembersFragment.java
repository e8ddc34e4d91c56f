/*
 * Lets the user build the member list of a checklist being created, using two tabs that switch
 * between an add-member form and a list of members stored in the local database. A member is
 * either picked from a user-list dialog (the SPCPL branch, whose name, email and id arrive in
 * onActivityResult) or typed in by hand (the External branch). In both cases the entry is
 * validated, written to the database, and the list is reloaded through initializeAdapter. The
 * event bus delivers the checklist name for the heading and carries the member list posted on each
 * reload. When the fragment is hidden, the current list is handed to the save model held by the
 * application object, while setUserList separately groups a received user list by status and
 * category into fields.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToNextFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionMemberDtoListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.spinner.userlist.SpcplUserListWithoutHeaderFragement;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as observer of the shared save model, as the adapter's removal callback and as receiver of
 * user lists; update has an empty body, so observing only links the fragment to the model until
 * onDestroyView removes it.
 */
public class CheckListAddMembersFragment extends DialogFragment implements View.OnClickListener, Observer, CheckListMembersAdapter.OnMemberRemoved, GetAllDMS_UserList {
    /**
     * Length given to the name field's LengthFilter; text beyond 50 characters is cut off whether
     * typed or pasted.
     */
    private static final int MAX_CHARACTER_LIMIT = 50;
    public SwitchToPreviousFragment switchToPreviousFragment;
    public SwitchToNextFragment switchToNextFragment;
    private CustomTextView tvAddMember, tvShowMembers;
    private CustomTextView tvCheckListName;
    private RecyclerView rvMembers;
    private LinearLayoutCompat llAddNewMembers, llRecyclerview;
    private CustomTextView tvSave;
    private CheckListMembersAdapter checkListMembersAdapter;
    private CustomTextView tvMemberName;
    private CustomEditText etMemberEmail, etMemberName;
    private AppCompatImageView ivMember;
    /**
     * Pending new members handed to insertCheckListMembersList; initializeAdapter recreates it
     * empty, and it runs after every insert, so each insert receives only the member just added.
     */
    private ArrayList<CHKWPSubmissionMemberDtoListObservationModel> checkListMembersArrayList;
    /**
     * Members as read from the database; the adapter shows this list, the tab counts use its size,
     * and setUserVisibleHint passes it to the save model.
     */
    private List<CHKWPSubmissionMemberDtoListObservationModel> checkListMembersListFromDatabase;
    /**
     * Theme color string read in initializeViews and parsed with Color.parseColor wherever a tint
     * is applied; a string that cannot be parsed makes parseColor throw IllegalArgumentException.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private TextWatcher textWatcher;
    private String memberType;
    private View view;
    /**
     * Stops the picker dialog from opening twice on quick repeated taps: launchMembersListFragment
     * clears it and delayBottomSheet sets it back after 500 ms.
     */
    boolean isBottomSheetListVisible = true;

    RadioGroup rgUserType;
    RadioButton btnSpcplUserType, btnExternalUserType;
    private ConstraintLayout clMainContainerLayout;
    private ScrollView rlCardMain;
    AppCompatTextView tvExistingMembers;
    private CustomTextView tvLabelUserType;



    /**
     * memberNameValue and memberEmailValue go, with memberType and memberUserID, into the database
     * query in initializeAdapter; selectedCheckListNameValue holds the lower-cased checklist name
     * from the event bus.
     */
    String memberNameValue, memberEmailValue, selectedCheckListNameValue;

    /**
     * True only when the whole string matches the platform email pattern; only the External branch
     * calls it, and the SPCPL branch takes the picker's email without this check.
     */
    public static boolean isValidEmail(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the view exists; onPause unregisters and onResume registers again, so
        // events are received from onCreate until the first pause and then only while resumed.
        registerEventBus();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        unregisterEventBus();
    }
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, where registration already happened, and
        // EventBus throws when the same subscriber is registered twice, so the check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            registerEventBus();
        }
    }
    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListName(CheckListNameEventData event) {
        if (!event.getCheckListName().trim().isEmpty()) {
            selectedCheckListNameValue = event.getCheckListName().toLowerCase();
            Log.d("selectedNameValue", selectedCheckListNameValue);
            tvCheckListName.setText("Monitoring " + selectedCheckListNameValue);
        } else {
            selectedCheckListNameValue = "CheckList For Fire fighting";
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initializeViews finds the views and reads colorTheme, and the listeners,
        // the adapter and applyTheme all depend on both.
        view = inflater.inflate(R.layout.fragment_create_check_list_add_members, container, false);
        initializeViews();
        initializeClickListeners();
        initializeAdapter();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the observer added in initializeViews; java.util.Observable ignores a second add
        // of the same observer, so one removal per destroyed view is enough.
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Sets the starting look: the add tab filled with the theme color, the members tab in fixed
     * colors, and the SPCPL radio, save button and checklist title in the theme color. Each call
     * creates a fresh vector drawable, so tinting one view does not change another.
     */
    private void applyTheme(String colorCode) {

        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorCode));
        tvAddMember.setBackground(drawable);
        tvShowMembers.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvAddMember.setTextColor(Color.parseColor("#FFFFFF"));
        tvShowMembers.setTextColor(Color.parseColor("#000000"));
          btnSpcplUserType.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));

            Drawable drawableTemp = VectorDrawableCompat.create(getResources(), R.drawable.button_click_effect, null);
            drawableTemp = DrawableCompat.wrap(drawableTemp);
            DrawableCompat.setTint(drawableTemp, (Color.parseColor(colorCode)));
            tvSave.setBackground(drawableTemp);
            tvCheckListName.setTextColor(Color.parseColor(colorCode));

    }

    private void initializeViews() {
        // getActivity() must be attached here, which holds during onCreateView; the save model is
        // fetched from the application object rather than created, and this fragment subscribes to
        // it.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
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
        // Marks the user-type label as required by passing its text through the helper's asterisk
        // formatting.
        tvLabelUserType.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvLabelUserType.getText().toString()));
        // The email stays read-only while a listed user is picked, because the picker result fills
        // it in; choosing the External radio enables it.
        etMemberEmail.setEnabled(false);




    }

    /**
     * Besides the click listeners, this wires the radio group, the name length limit and swipe
     * detection on both the outer layout and the scroll view.
     */
    private void initializeClickListeners() {
        tvAddMember.setOnClickListener(this);
        tvShowMembers.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvMemberName.setOnClickListener(this);
        ivMember.setOnClickListener(this);
        manageSpcplAndExternalUserType();
        setRemarksEdiTextCharLimit();
        // Both containers get their own listener instance; the swipe hooks are empty, so a
        // recognised fling only produces a log line.
        clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
    }
    private void setRemarksEdiTextCharLimit() {
        // Set the maximum character limit
        InputFilter[] filterArray = new InputFilter[1];
        // LengthFilter keeps the part that fits, so pasting 60 characters leaves the first 50.
        filterArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etMemberName.setFilters(filterArray);
    }

    private void manageSpcplAndExternalUserType() {
        // Each switch clears both text inputs, so a name or email entered in one mode is not saved
        // under the other member type.
        rgUserType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Both variables refer to the same view, the one whose id is checkedId.
                RadioButton rb = (RadioButton) view.findViewById(checkedId);
                RadioButton radioSelectedButton = (RadioButton) view.findViewById(checkedId);
                // If the selected button is 'Spcpl' radio button
                if (rb.getId() == R.id.btnSpcplUserType) {
                    etMemberEmail.setText("");
                    etMemberName.setText("");
                    tvMemberName.setText("Select");
                    // SPCPL mode: the name comes from the picker label and icon, and the email
                    // stays read-only; resetting the label to "Select" makes validateField reject
                    // it until a user is picked.
                    etMemberEmail.setEnabled(false);
                    tvMemberName.setVisibility(View.VISIBLE);
                    etMemberName.setVisibility(View.GONE);
                    ivMember.setVisibility(View.VISIBLE);
                    // Tint the selected radio button with the theme color
                    rb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                }
                // If the selected button is 'External' radio button
                else if (radioSelectedButton.getId() == R.id.btnExternalUserType) {
                    etMemberEmail.setText("");
                    etMemberName.setText("");
                    // External mode: name and email are both typed, so the picker label and icon
                    // are hidden and the email field is enabled.
                    etMemberEmail.setEnabled(true);
                    etMemberName.setVisibility(View.VISIBLE);
                    tvMemberName.setVisibility(View.GONE);
                    ivMember.setVisibility(View.GONE);
                    // Tint the selected radio button with the theme color
                    radioSelectedButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                }
            }
        });
    }

    /**
     * Rebuilds everything from the database and is called after each insert and removal. The steps
     * are: reset the pending list, query with the current memberNameValue, memberEmailValue,
     * memberType and memberUserID, post the result on the event bus, bind a new adapter, refresh
     * both counts, then choose which panel is visible.
     */
    private void initializeAdapter() {
        checkListMembersArrayList = new ArrayList<>();
        // This empty list is replaced on the next line by the database result.
        checkListMembersListFromDatabase = new ArrayList<>();
        checkListMembersListFromDatabase = spcl_databaseHandler.getCheckListMembersList(memberNameValue, memberEmailValue, memberType,memberUserID);
        // Sends the freshly read list on the default bus each time the list is rebuilt, including
        // after every insert and removal.
        EventBus.getDefault().post(checkListMembersListFromDatabase);
        checkListMembersAdapter = new CheckListMembersAdapter(checkListMembersListFromDatabase, getActivity(), true);
        checkListMembersAdapter.setMemberRemovedCallBack(this);
        // The third argument reverses the layout, so the first item is drawn at the bottom and the
        // list fills upward.
        rvMembers.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
        rvMembers.setItemAnimator(new DefaultItemAnimator());
        rvMembers.setAdapter(checkListMembersAdapter);
        int sizeOfList = checkListMembersListFromDatabase.size();
        // Three stored members give "Members (3)" on the tab and "Existing Members (3)" on the
        // label.
        tvShowMembers.setText("Members (" + sizeOfList + ")");
        tvExistingMembers.setText("Existing Members (" + sizeOfList + ")");
        // An empty result opens the add form; otherwise displayMemberList hides the form.
        if (checkListMembersListFromDatabase.size() == 0) {
            displayAddMemberLayout();
        } else {
            displayMemberList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (saveChecklistObservationModel != null)
                saveChecklistObservationModel.setChkwpSubmissionMemberDtoList(checkListMembersListFromDatabase);
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches by the tapped view's id; an id with no case reaches the default branch and
        // throws IllegalStateException.
        switch (view.getId()) {
            case R.id.tvAddMember:
                displayAddMemberLayout();
                break;
            case R.id.tvShowMemberList:
                // With no stored members the tap does nothing, and the current panel stays as it
                // is.
                if (checkListMembersListFromDatabase.size() == 0) {
                } else {
                    displayMemberList();
                    // displayMemberList hides the form but does not touch the list container, so
                    // this line makes the container visible.
                    llRecyclerview.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvSave:
                addNewMember();
                break;

            case R.id.tvMemberName:
            case R.id.ivMember:
                launchMembersListFragment();
                break;
            case R.id.etMemberEmail:
                etMemberEmail.requestFocus();

                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * The Handler is bound to the looper of the calling thread, here the main thread from onClick,
     * so the flag is reset there 500 ms after the dialog is shown.
     */
    private void delayBottomSheet() {
        // Allow the member list to be opened again after a short delay
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    /**
     * Opens the user picker in the MyTheme style with title and hint arguments. This fragment is
     * set as target with a request code so a result can come back through onActivityResult, which
     * reads the name, email and id extras. A second tap within 500 ms is ignored.
     */
    private void launchMembersListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            Bundle args = new Bundle();
            args.putString("title", getString(R.string.select_member_name_title));
            args.putString("hint", getString(R.string.select_member_name_hint));
            SpcplUserListWithoutHeaderFragement membersListFragment = new SpcplUserListWithoutHeaderFragement();
            membersListFragment.setTargetFragment(this, Constants.ACTION_BY_KEY);
            membersListFragment.setArguments(args);
            membersListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            // Shows the dialog in the fragment manager this fragment belongs to, under the given
            // tag.
            membersListFragment.show(getFragmentManager(), "Member name");
            delayBottomSheet();

        }


    }

    /**
     * Shows msg as a toast through GlobalToast, using this fragment's context.
     */
    private void toastMsg(String msg) {
        GlobalToast showToast = new GlobalToast();
        showToast.showToastMessage(getContext(), msg);
    }
    /**
     * Id of the user chosen in the picker, set in onActivityResult and copied into new SPCPL
     * members. It stays 0 until a pick arrives and keeps the last picked value after the form is
     * reset; it is also passed to the query in initializeAdapter.
     */
    int   memberUserID;
    /**
     * Builds one member from the form according to the checked radio and saves it only if name and
     * email pass validateField and checkMemberInDatabase reports the email absent. With neither
     * radio checked nothing happens. memberType is set before validation, so it changes even when
     * the save is refused.
     */
    private void addNewMember() {

        String memberEmail = etMemberEmail.getText().toString();
        // SPCPL branch: the name is the picker label text, so a label still reading "Select"
        // counts as missing; the email is whatever the picker wrote into the read-only field.
        if (btnSpcplUserType.isChecked()) {

                memberType = "SPCPL";
                String memberName = tvMemberName.getText().toString();
                if (validateField(memberName, getString(R.string.member_name_required))) {
                    boolean validateEmail = validateField(memberEmail, getString(R.string.member_email_required));
                    if (validateEmail) {
                        String email = etMemberEmail.getText().toString();

                        // The duplicate check uses the email only, so a second entry with a
                        // different name but the same email is refused with the member-present
                        // toast.
                        if (!spcl_databaseHandler.checkMemberInDatabase(etMemberEmail.getText().toString())) {

                            CHKWPSubmissionMemberDtoListObservationModel memberList = new CHKWPSubmissionMemberDtoListObservationModel();
                            memberList.setMemberUserName(memberName);
                            memberList.setMemberEmail(email);
                            memberList.setMemberType(memberType);
                            memberList.setIsActive(true);
                            memberList.setMemberExisting(true);
                            System.out.println("GET MEMBERS USER ID SPCPL" + Long.parseLong(Constants.USER_ID));
                            memberList.setMemberUserId(memberUserID);
                            checkListMembersArrayList.add(memberList);
                            etMemberName.setText("");
                            etMemberEmail.setText("");
                            tvMemberName.setText("Select");
                            llRecyclerview.setVisibility(View.VISIBLE);
                            displayMemberList();
                            // The insert receives the pending list, which holds only this member,
                            // and initializeAdapter then rereads the database so the new row shows
                            // in the list and in both counts.
                            spcl_databaseHandler.insertCheckListMembersList(checkListMembersArrayList);
                            initializeAdapter();

                        } else {

                            GlobalToast showToast = new GlobalToast();
                            showToast.showToastMessage(requireContext(), getString(R.string.member_present_toast));
                        }

                    } else {
                        GlobalToast showToast = new GlobalToast();
                        showToast.showToastMessage(getActivity(), "Please enter valid email");
                    }
                }

        } else if (btnExternalUserType.isChecked()) {
            // External branch: typed name and email, and the email must also match isValidEmail
            // before the duplicate check runs.
            memberType = "External";
            String memberName = etMemberName.getText().toString();
            if (validateField(memberName, getString(R.string.member_name_required))) {
                boolean validateEmail = validateField(memberEmail, getString(R.string.member_email_required));
                if (validateEmail) {
                    String email = etMemberEmail.getText().toString();
                    if (isValidEmail(email)) {
                        if (!spcl_databaseHandler.checkMemberInDatabase(etMemberEmail.getText().toString())) {
                            System.out.println("GET MEMBERS USER ID" + Long.parseLong(Constants.USER_ID));
                            CHKWPSubmissionMemberDtoListObservationModel memberList = new CHKWPSubmissionMemberDtoListObservationModel();
                            memberList.setMemberUserName(memberName);
                            memberList.setMemberEmail(email);
                            // External members take their id from Constants.USER_ID, parsed as an
                            // int, rather than from a picked user.
                            memberList.setMemberUserId(Integer.parseInt(Constants.USER_ID));
                            memberList.setMemberType(memberType);
                            memberList.setIsActive(true);
                            memberList.setMemberExisting(true);
                            checkListMembersArrayList.add(memberList);
                            etMemberName.setText("");
                            etMemberEmail.setText("");
                            tvMemberName.setText("Select");
                            llRecyclerview.setVisibility(View.VISIBLE);
                            displayMemberList();
                            spcl_databaseHandler.insertCheckListMembersList(checkListMembersArrayList);
                            initializeAdapter();
                        } else {
                            GlobalToast showToast = new GlobalToast();
                            showToast.showToastMessage(requireContext(), getString(R.string.member_present_toast));
                        }
                    } else {
                        GlobalToast showToast = new GlobalToast();
                        showToast.showToastMessage(getActivity(), "Please enter valid email");
                    }
                }
            }
        }

    }

    /**
     * Accepts a value only if it is non-null, non-empty and not the placeholder "Select";
     * otherwise it shows msg as a toast and returns false. Text made only of spaces, such as " ",
     * passes.
     */
    private boolean validateField(String data, String msg) {
        if (data != null && !data.isEmpty() && !(data.equals("Select"))) {
            return true;
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), msg);
        }
        return false;
    }

    /**
     * Styles the add tab as selected: the theme-tinted drawable and the light text go on the add
     * tab, and the fixed background and dark text go on the members tab. It then shows the form
     * and hides the list container.
     */
    private void displayAddMemberLayout() {
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        tvAddMember.setBackground(drawable);
        tvShowMembers.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvAddMember.setTextColor(Color.parseColor("#FFFFFF"));
        tvShowMembers.setTextColor(Color.parseColor("#000000"));
        llAddNewMembers.setVisibility(View.VISIBLE);
        llRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Mirror of displayAddMemberLayout for the members tab; it hides the form but leaves the list
     * container's visibility to its callers, which set it themselves.
     */
    private void displayMemberList() {
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        tvShowMembers.setBackground(drawable);
        tvAddMember.setBackgroundColor(Color.parseColor("#EAE9E9"));
        tvShowMembers.setTextColor(Color.parseColor("#FFFFFF"));
        tvAddMember.setTextColor(Color.parseColor("#000000"));
        llAddNewMembers.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                tvMemberName.setText("Select" );
            } else {
                Log.d("memberName", data.getStringExtra("employeeName").toString());
                tvMemberName.setText(data.getStringExtra("employeeName"));
                etMemberEmail.setText(data.getStringExtra("employeeEmailID"));
                memberUserID = Integer.parseInt(data.getStringExtra("employeeID"));
                System.out.println("GET MEMBER ID>>>>>>>>>>>"+memberUserID);
                System.out.println("etMemberEmail"+etMemberEmail);
                System.out.println("GET MEMBER ID>>>>>>>>>>>"+data.getStringExtra("employeeEmailID"));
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
    public void update(Observable observable, Object o) {

    }
    /**
     * Feeds touches to a GestureDetector and maps horizontal flings to onSwipeRight or
     * onSwipeLeft.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        public boolean onTouch(View v, MotionEvent event) {
            // Returns the detector's result, so the view treats an event as handled when onDown or
            // onFling return true.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector reports a fling only for a gesture whose down event was
                // accepted, so onDown must return true.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
                boolean result = false;
                if (event1 != null && event2 != null) {
                    float xDiff = event2.getX() - event1.getX();
                    float yDiff = event2.getY() - event1.getY();
                    if (Math.abs(xDiff) > Math.abs(yDiff)) {
                        if (Math.abs(xDiff) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (xDiff > 0) {
                                onSwipeRight();
                                Log.d("onSwipeRight","onSwipeRight");
                            } else {
                                onSwipeLeft();
                                Log.d("onSwipeRight","onSwipeLeft");
                            }
                            result = true;
                        }
                    }
                }
                return result;
            }


        }

        /**
         * Hooks called from onFling; both bodies are empty.
         */
        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }


    }

    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> userList, ArrayList<String> statusList) {
        setUserList(userList, statusList);
    }
    /**
     * The last lists received by setUserList; each call replaces them rather than merging.
     */
    ArrayList<DMS_User_Data> getUserList = new ArrayList<>();
    ArrayList<String> getStatusList = new ArrayList<>();
    /**
     * Sorts users into status groups by sort sequence: 10 Active, 20 Inactive, 30 Deleted, and any
     * other value is dropped. Distinct categories per status go into the three header lists and
     * into mainHeader as "Status@Category". addressMap maps "Category@Status" to that group's
     * users for the three known categories. For example, two active NMR users and one deleted
     * "SPCPL User" give the keys "NMR@Active" and "SPCPL User@Deleted".
     */
    public void setUserList(ArrayList<DMS_User_Data> userListData, ArrayList<String> statusListData) {
        this.getUserList = userListData;
        this.getStatusList = statusListData;
        // Only these two and addressMap are cleared; the copy fields, the three category header
        // lists, mainHeader, listHashMap's lists and mapForChildDataHeader keep earlier entries
        // and are appended to on each call.
        listDataHeader.clear();
        listDataChild.clear();

        // This insertion order fixes indexes 0, 1 and 2, which the get calls below use for Active,
        // Inactive and Deleted.
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> activeList = new ArrayList<DMS_User_Data>();
        ArrayList<DMS_User_Data> inactiveList = new ArrayList<DMS_User_Data>();
        ArrayList<DMS_User_Data> deletedList = new ArrayList<DMS_User_Data>();

        for (DMS_User_Data userList : userListData) {

            int sortSequence = userList.getSortSequence();

            switch (sortSequence) {
                case 10:
                    activeList.add(userList);
                    break;
                case 20:
                    inactiveList.add(userList);

                    break;

                case 30:

                    deletedList.add(userList);

                    break;
            }
        }

        // listDataChild is a LinkedHashMap, so its entries iterate in the order Active, Inactive,
        // Deleted.
        listDataChild.put(listDataHeader.get(0), activeList);
        listDataChild.put(listDataHeader.get(1), inactiveList);
        listDataChild.put(listDataHeader.get(2), deletedList);

        //copied

        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);

        List<String> addActiveCategory = new ArrayList<>();
        for (DMS_User_Data userList : activeList) {

            String category = userList.getCategory();

            addActiveCategory.add(category);

        }

        // Passing through a HashSet removes repeated categories but leaves them in hash order, not
        // input order.
        Set<String> mySet = new HashSet<String>();
        //add ArrayList elements to the set
        mySet.addAll(addActiveCategory);
        //clear the list
        addActiveCategory.clear();
        //add the set elements to ArrayList
        addActiveCategory.addAll(mySet);

        Iterator<String> iterator = addActiveCategory.iterator();

        while (iterator.hasNext()) {

            String category = iterator.next();

            activechildHeader.add(category);

            mainHeader.add(listDataHeader.get(0) + "@" + category);
        }

        // The second sort decides the final order, so activechildHeader ends up descending; for
        // example, NMR, Project Based, SPCPL User becomes SPCPL User, Project Based, NMR. The
        // inactive and deleted headers keep hash order.
        Collections.sort(activechildHeader);

        Collections.sort(activechildHeader, Collections.reverseOrder());

        List<String> inactiveCategoryList = new ArrayList<>();
        for (DMS_User_Data userList : inactiveList) {

            String category = userList.getCategory();

            inactiveCategoryList.add(category);
        }

        Set<String> inactiveSet = new HashSet<String>();
        //add ArrayList elements to the set
        inactiveSet.addAll(inactiveCategoryList);
        //clear the list
        inactiveCategoryList.clear();
        //add the set elements to ArrayList
        inactiveCategoryList.addAll(inactiveSet);

        Iterator<String> inactiveCategoryIterator = inactiveCategoryList.iterator();

        while (inactiveCategoryIterator.hasNext()) {

            String category = inactiveCategoryIterator.next();

            inactiveUSerTypeHeader.add(category);

            mainHeader.add(listDataHeader.get(1) + "@" + category);
        }

        List<String> deletedCategoryList = new ArrayList<>();
        for (DMS_User_Data userList : deletedList) {

            String category = userList.getCategory();

            deletedCategoryList.add(category);
        }

        Set<String> deletedSet = new HashSet<String>();
        //add ArrayList elements to the set
        deletedSet.addAll(deletedCategoryList);
        //clear the list
        deletedCategoryList.clear();
        //add the set elements to ArrayList
        deletedCategoryList.addAll(deletedSet);

        Iterator<String> deletedCategoryIterator = deletedCategoryList.iterator();

        while (deletedCategoryIterator.hasNext()) {

            String category = deletedCategoryIterator.next();

            deleteUserTypeHeader.add(category);

            mainHeader.add(listDataHeader.get(2) + "@" + category);
        }

        // The map holds the header list objects themselves, so later additions to those fields
        // show through listHashMap.
        listHashMap.put(listDataHeader.get(0), activechildHeader);
        listHashMap.put(listDataHeader.get(1), inactiveUSerTypeHeader);
        listHashMap.put(listDataHeader.get(2), deleteUserTypeHeader);


        // Collects the category of every user, whatever the status, and deduplicates it the same
        // way into userCategory.
        ArrayList<String> addUserTypeCategory = new ArrayList<>();
        for (DMS_User_Data userList : userListData) {

            String category = userList.getCategory();

            addUserTypeCategory.add(category);

        }

        Set<String> userTypeSet = new HashSet<String>();
        //add ArrayList elements to the set
        userTypeSet.addAll(addUserTypeCategory);
        //clear the list
        addUserTypeCategory.clear();
        //add the set elements to ArrayList
        addUserTypeCategory.addAll(userTypeSet);

        ArrayList<String> userCategory = new ArrayList<String>();
        Iterator<String> userIterator = addUserTypeCategory.iterator();
        while (userIterator.hasNext()) {
            String userSortCategory = userIterator.next();
            userCategory.add(userSortCategory);
        }

        List<String> userType = new ArrayList<>();

        Map<Integer, Object> first = new HashMap<>();

        Map<Integer, Object> second = new HashMap<>();

        Map<Integer, Object> third = new HashMap<>();


        ArrayList<DMS_User_Data> activeNMRUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> activeSPCPLUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> activeProjectBasedUserList = new ArrayList<>();

        ArrayList<DMS_User_Data> inactiveNMRUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveSPCPLUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveProjectBasedUserList = new ArrayList<>();

        ArrayList<DMS_User_Data> deleteNMRUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> deleteSPCPLUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> deleteProjectBasedUserList = new ArrayList<>();

        userType.clear();

        // Splits each status group by category; only the exact, case-sensitive strings "NMR",
        // "SPCPL User" and "Project Based" are kept, and users with other categories are not
        // stored in any of these lists.
        for (DMS_User_Data userList : activeList) {
            String childUserCategory = userList.getCategory();
            switch (childUserCategory) {
                case "NMR":
                    activeNMRUserList.add(userList);
                    break;
                case "SPCPL User":
                    activeSPCPLUserList.add(userList);
                    break;
                case "Project Based":
                    activeProjectBasedUserList.add(userList);
                    break;
            }
        }

        List<String> activeList_childHeader_LeftSwipe = new ArrayList<>();
        activeList_childHeader_LeftSwipe.clear();

        for (DMS_User_Data userList : inactiveList) {
            String childUserCategory = userList.getCategory();
            switch (childUserCategory) {
                case "NMR":

                    inactiveNMRUserList.add(userList);
                    break;
                case "SPCPL User":
                    inactiveSPCPLUserList.add(userList);
                    break;
                case "Project Based":
                    inactiveProjectBasedUserList.add(userList);
                    break;
            }
        }

        List<String> inactiveList_childHeader_LeftSwipe = new ArrayList<>();
        inactiveList_childHeader_LeftSwipe.clear();

        for (DMS_User_Data userList : deletedList) {
            String childUserCategory = userList.getCategory();
            switch (childUserCategory) {
                case "NMR":
                    deleteNMRUserList.add(userList);

                    break;
                case "SPCPL User":
                    deleteSPCPLUserList.add(userList);

                    break;
                case "Project Based":
                    deleteProjectBasedUserList.add(userList);

                    break;
            }
        }

        // For each status in header order, every header entry naming one of the three known
        // categories gets its matching user list in addressMap under "Category@Status", and the
        // same key is appended to mapForChildDataHeader; other category names get no key.
        addressMap.clear();

        for (int i = 0; i < listDataHeader.size(); i++) {
            if (listDataHeader.get(i).equals("Active")) {

                for (int k = 0; k < activechildHeader.size(); k++) {
                    if (activechildHeader.get(k).equals("SPCPL User")) {

                        addressMap.put(activechildHeader.get(k) + "@" + listDataHeader.get(i), activeSPCPLUserList);

                        mapForChildDataHeader.add(activechildHeader.get(k) + "@" + listDataHeader.get(i));

                    } else if (activechildHeader.get(k).equals("Project Based")) {
                        addressMap.put(activechildHeader.get(k) + "@" + listDataHeader.get(i), activeProjectBasedUserList);

                        mapForChildDataHeader.add(activechildHeader.get(k) + "@" + listDataHeader.get(i));

                    } else if (activechildHeader.get(k).equals("NMR")) {
                        addressMap.put(activechildHeader.get(k) + "@" + listDataHeader.get(i), activeNMRUserList);

                        mapForChildDataHeader.add(activechildHeader.get(k) + "@" + listDataHeader.get(i));

                    }

                }

            } else if (listDataHeader.get(i).equals("Inactive")) {

                for (int k = 0; k < inactiveUSerTypeHeader.size(); k++) {
                    if (inactiveUSerTypeHeader.get(k).equals("SPCPL User")) {

                        addressMap.put(inactiveUSerTypeHeader.get(k) + "@" + listDataHeader.get(i), inactiveSPCPLUserList);

                        mapForChildDataHeader.add(inactiveUSerTypeHeader.get(k) + "@" + listDataHeader.get(i));

                    } else if (inactiveUSerTypeHeader.get(k).equals("Project Based")) {
                        addressMap.put(inactiveUSerTypeHeader.get(k) + "@" + listDataHeader.get(i), inactiveProjectBasedUserList);

                        mapForChildDataHeader.add(inactiveUSerTypeHeader.get(k) + "@" + listDataHeader.get(i));

                    } else if (inactiveUSerTypeHeader.get(k).equals("NMR")) {
                        addressMap.put(inactiveUSerTypeHeader.get(k) + "@" + listDataHeader.get(i), inactiveNMRUserList);

                        mapForChildDataHeader.add(inactiveUSerTypeHeader.get(k) + "@" + listDataHeader.get(i));

                    }

                }


            } else if (listDataHeader.get(i).equals("Deleted")) {

                for (int k = 0; k < deleteUserTypeHeader.size(); k++) {
                    if (deleteUserTypeHeader.get(k).equals("SPCPL User")) {

                        addressMap.put(deleteUserTypeHeader.get(k) + "@" + listDataHeader.get(i), deleteSPCPLUserList);

                        mapForChildDataHeader.add(deleteUserTypeHeader.get(k) + "@" + listDataHeader.get(i));

                    } else if (deleteUserTypeHeader.get(k).equals("Project Based")) {
                        addressMap.put(deleteUserTypeHeader.get(k) + "@" + listDataHeader.get(i), deleteProjectBasedUserList);

                        mapForChildDataHeader.add(deleteUserTypeHeader.get(k) + "@" + listDataHeader.get(i));

                    } else if (deleteUserTypeHeader.get(k).equals("NMR")) {
                        addressMap.put(deleteUserTypeHeader.get(k) + "@" + listDataHeader.get(i), deleteNMRUserList);

                        mapForChildDataHeader.add(deleteUserTypeHeader.get(k) + "@" + listDataHeader.get(i));

                    }

                }

            }


        }
    }
    private List<String> listHeader = new ArrayList<>();
    private List<String> listDataHeader = new ArrayList<String>();
    /**
     * Maps each status name to its users, keeping insertion order.
     */
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<String, List<DMS_User_Data>>();
    private ArrayList<String> activechildHeader = new ArrayList<>();
    ArrayList<String> inactiveUSerTypeHeader = new ArrayList<>();
    ArrayList<String> deleteUserTypeHeader = new ArrayList<>();
    List<String> mainHeader = new ArrayList<>();
    /**
     * Maps each status name to its list of category headers.
     */
    LinkedHashMap<String, List<String>> listHashMap = new LinkedHashMap<String, List<String>>();
    /**
     * Maps "Category@Status" keys to the users in that category and status.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();
    /**
     * Filled by addAll and putAll, so the copied map shares the same user lists as listDataChild
     * rather than holding separate ones.
     */
    private List<String> copy_listDataHeader = new ArrayList<String>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<String, List<DMS_User_Data>>();

}
