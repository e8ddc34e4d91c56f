/*
 * Shows and edits the member list of one meeting, kept in the application-wide
 * ActionRequestDetails_Model, and lets the user add a member with a role. A member is either
 * picked from a remote list (radioSPCPL), which starts a chain of lookups that ends with the email
 * filled in, or typed in by hand (radioExternal). Saving sends the draft StakeholderDetails
 * through FetchActionInspection, then onSuccess rebuilds the model's member list and callMeeting
 * reloads the meeting so that updateMeeting can store its JSON in newresponse. The back, done and
 * next controls remove this fragment and add the next screen in fl_actionInspection, passing the
 * successResponse and newresponse strings along. Closed, cancelled or completed meetings, and
 * users without access, get a read-only form.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action_new.ListOfMembers_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.Action_Role_DialogFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.APISuccess_Interface;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.DeleteMember_interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingSearchResult_Interface;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.StakeholderDetails;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the target for several async callbacks: onActivityResult for the picker and role
 * dialogs, getLevelListAPI and responseAssigment for the email lookup, onSuccess and onError for
 * adding a member, updateMeeting for the reload, and deleteMember, onDeleteMember and
 * isCheckMemberIsPresent for the adapter's row actions. The other interface methods are present
 * only to satisfy the interfaces and have empty bodies.
 */
public class Action_View_Edit_Member extends Fragment implements Observer, MeetingSearchResult_Interface, DeleteMember_interface,View.OnClickListener, GetActionByUserListInterface, InGetLevelList, OnMemberAssigmentDeatails, APISuccess_Interface {

    /**
     * Root view inflated in onCreateView. It also takes focus so its key listener can catch the
     * hardware back key.
     */
    View view;
    private LinearLayout linearLayoutExternal;

    private LinearLayout addMemberLayout;

    private CustomEditText memberEmailID, et_externalmemberName;

    private RadioButton radioSPCPL, radioExternal;

    private LinearLayout existingWitnessTab, addMemberTab;

    private RelativeLayout existingMemberLayout;


    private RecyclerView.LayoutManager mLayoutManager;


    private TextView txt_add_member, txt_existing_member;

    private RelativeLayout rv_memberDropdown;

    private TextView memberNameText, roleText;

    private CustomTextView witnessNameLabel;

    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private LinearLayout linearLayoutName;

    private TextView textView_view_member;

    private RelativeLayout rv_rolDropdown;


    private String colorTheme;

    RelativeLayout rl_next;

    RelativeLayout rl_back;


    TextView saveMember;
    ImageView imageView_injured_person_name_Arrow, iv_roleArrow;
    /**
     * Holds the meeting roles loaded from the local database, filtered in onCreateView to the
     * selected request type. Passed whole to the role dialog and searched by setDefaultRole.
     */
    private ArrayList<UserGroups> memberRolearrayList = new ArrayList<>();

    RecyclerView rv_memberlist;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CustomTextView witnessAddressLabel, memberRolLabel;
    private RadioGroup radioGroup;
    /**
     * Shared model taken from the Application object, so every meeting screen reads and writes the
     * same instance. This fragment registers as its observer in onCreateView and unregisters in
     * onDestroyView.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    CardView cardView;

    ImageView img_back;


    CustomTextView txt_next;

    TextView textView_Status;

    RelativeLayout rlTopMainView;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Encrypted form of the employee id chosen in the picker. Set in onActivityResult and used
     * again in getLevelListAPI as the first part of the assignment lookup path, so it must be set
     * before that callback arrives.
     */
    private String IncripteUserId;
    /**
     * Levels parsed from the level lookup. It is cleared on each successful response, and only its
     * first entry drives the next request.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private CustomTextView witnessSectionTitle;
    private CustomTextView txt_topic_count_insp;
    ImageView img_Done;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addObserver call in onCreateView. Without it the shared model would keep
        // a reference to this fragment after its views are gone, and each new view would register
        // once more.
        actionRequestDetails_model.deleteObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.view_action_edit_members, null);
        // The model outlives this fragment because it is owned by the Application, so the member
        // list survives moves between the meeting screens.
        actionRequestDetails_model = ((SPCL_Application) requireActivity().getApplication()).getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        memberRolearrayList.clear();
         // The database result replaces the list object outright, so the clear on the line before
         // affects only the old list.
         memberRolearrayList=spcl_databaseHandler.getMeetingRole();
        ArrayList<UserGroups>updaedMemberList=new ArrayList<>();
        // Keeps only the roles whose filterId equals the selected request type id, copying each
        // field into a new UserGroups. For example, with a selected type matching two of five
        // stored roles, the list shrinks to those two.
        for (int i = 0; i < memberRolearrayList.size(); i++) {
            if (actionRequestDetails_model.getSelectedRequestTypeId().equals(memberRolearrayList.get(i).getFilterId())) {
                UserGroups _storeMemberItem = new UserGroups();
                _storeMemberItem.setKey(memberRolearrayList.get(i).getKey());
                _storeMemberItem.setValue(memberRolearrayList.get(i).getValue());
                _storeMemberItem.setValueConstant(memberRolearrayList.get(i).getValueConstant());
                _storeMemberItem.setFilterId(memberRolearrayList.get(i).getFilterId());
                _storeMemberItem.setSelected(memberRolearrayList.get(i).getSelected());
                updaedMemberList.add(_storeMemberItem);
            }
        }
        // Refilling the field's own list, rather than assigning updaedMemberList, keeps the same
        // list object that is later serialized into the role dialog's arguments.
        memberRolearrayList.clear();
        memberRolearrayList.addAll(updaedMemberList);


        // A fresh draft for each view creation. It must exist before initView, because initView
        // calls displaySPCPL_User and setDefaultRole, which write into it.
        stakeholderDetails = new StakeholderDetails();


        colorTheme = spcl_universalFunctions.globalTheme();

        // Order matters here. The arguments are read first so the navigation strings exist,
        // initView binds the views that setDefaultRole and applyTheme write to, and applyTheme
        // needs colorTheme, which is set just above.
        getDataFromBundle(getArguments());
        initView(view);
        setDefaultRole();
        mandatoryField();
        setAdapter();
        applyTheme(colorTheme);
        textView_Status.setText("Meeting Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus());
        textWatcher();
        // Back arrow: builds MeetingDraftStatus carrying both response strings, removes this
        // fragment, pops the back stack, then adds the status screen under the back-stack name
        // "back". The done button and the hardware back key do exactly the same.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MeetingDraftStatus meetingDraftStatus = new MeetingDraftStatus();
                Bundle bundle = new Bundle();
                bundle.putString("successResponse", successResponse);
                bundle.putString("meetingSuccessResponse", newresponse);
                meetingDraftStatus.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.remove(Action_View_Edit_Member.this);
                fragmentTransaction.commit();
                fm.popBackStack();

                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, meetingDraftStatus).addToBackStack("back").commit();
            }
        });

        // The view must be focusable in touch mode and hold focus, or it never receives key events
        // and the back-key listener below never fires.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    // Both ACTION_DOWN and ACTION_UP arrive for one press, so acting only on UP
                    // navigates once. Returning true consumes the event so the activity's own back
                    // handling does not also run.
                    if (event.getAction() == KeyEvent.ACTION_UP) {

                        MeetingDraftStatus meetingDraftStatus = new MeetingDraftStatus();
                        Bundle bundle = new Bundle();
                        bundle.putString("successResponse", successResponse);
                        bundle.putString("meetingSuccessResponse", newresponse);
                        meetingDraftStatus.setArguments(bundle);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.remove(Action_View_Edit_Member.this);
                        fragmentTransaction.commit();
                        fm.popBackStack();

                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, meetingDraftStatus).addToBackStack("back").commit();
                        return true;
                    }
                }
                // Keys other than back, and the DOWN half of a back press, pass through unhandled.
                return false;
            }
        });

        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MeetingDraftStatus meetingDraftStatus = new MeetingDraftStatus();
                Bundle bundle = new Bundle();
                bundle.putString("successResponse", successResponse);
                bundle.putString("meetingSuccessResponse", newresponse);
                meetingDraftStatus.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.remove(Action_View_Edit_Member.this);
                fragmentTransaction.commit();
                fm.popBackStack();

                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, meetingDraftStatus).addToBackStack("back").commit();
            }
        });

        // initView already ran this check. Running it again after the theme and text watcher are
        // set leaves the read-only state as the last word for finished meetings.
        completeMeetingStatus();
        return view;
    }


    /**
     * Switching the radio resets the add-member form for the chosen kind of member, clearing what
     * was entered. It is registered on the RadioGroup in initView.
     */
    RadioGroup.OnCheckedChangeListener groupCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.radioSPCPL:
                    displaySPCPL_User();
                    break;
                case R.id.radioExternal:
                    displayExternalUser();
                    break;
            }
        }
    };


    /**
     * Draft of the member being added. The picker result, the role dialog, the assignment lookup
     * and addMember each fill parts of it, and the display methods reset it.
     */
    private StakeholderDetails stakeholderDetails;

    /**
     * Debounce flag for the two dropdown dialogs. It turns false when a dialog opens and back to
     * true 500 ms later through delayBottomSheet, so a quick second tap cannot open a second
     * dialog.
     */
    private boolean isBottomSheetListVisible = true;
    /**
     * Request code given to the role dialog through setTargetFragment and matched in
     * onActivityResult.
     */
    private static final int MemberRole_Code = 120;
    /**
     * Strings received in the arguments and forwarded to whichever screen comes next. newresponse
     * is replaced by updateMeeting after each successful reload of the meeting.
     */
    String successResponse, newresponse;

    /**
     * A null bundle, or a missing key, leaves the matching field as it was (null on first
     * creation).
     */
    private void getDataFromBundle(Bundle bundle) {

        if (bundle != null) {

            if (bundle.containsKey("successResponse")) {
                successResponse = bundle.getString("successResponse");
            }
            if (bundle.containsKey("meetingSuccessResponse")) {
                newresponse = bundle.getString("meetingSuccessResponse");
            }

        }
    }

    /**
     * Applies the Attendee role only when the filtered role list has an entry whose value is
     * "Attendee". Otherwise roleText and the draft role stay untouched, which after a
     * display-method reset means an empty role text and role 0. The key comes from the constant,
     * not from the matching entry.
     */
    private void setDefaultRole() {
        String defaultRoleKey = "";
        for (UserGroups userGroup : memberRolearrayList) {
            if (userGroup.getValue().equals("Attendee")) {
                // fixed role id used for the default "Attendee" role
                defaultRoleKey = String.valueOf(11756);
                 break;
            }
        }
        // An empty key means no Attendee entry was found, so the default is skipped.
        if (!defaultRoleKey.isEmpty()) {
            roleText.setText("Attendee");
            stakeholderDetails.setRole(Integer.parseInt(defaultRoleKey));
        }
    }

    /**
     * Rebuilds the member list from the model each time it is called. The model's list is copied
     * into a new ArrayList, so the adapter holds a separate list object. With three members the
     * tab reads "Existing Member (3)".
     */
    private void setAdapter() {
        ArrayList<StakeholderDetails> mLi = new ArrayList<>(actionRequestDetails_model.getStakeholderDetails());

        txt_existing_member.setText("Existing Member (" + mLi.size() + ")");

        ListOfMembers_Adapter actionListAdapter = new ListOfMembers_Adapter(getContext(), mLi, Action_View_Edit_Member.this);
        // reverseLayout true places position 0 at the bottom, so the last entry of the list shows
        // at the top.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        rv_memberlist.setLayoutManager(mLayoutManager);
        rv_memberlist.setAdapter(actionListAdapter);
        actionListAdapter.notifyDataSetChanged();
    }


    /**
     * Binds every view, routes the clickable containers to onClick, adds the required-field
     * asterisks, then puts the form into its initial add-member, radioSPCPL state before applying
     * any read-only rules.
     */
    private void initView(View view) {
        fragmentManager = getFragmentManager();
        img_back = view.findViewById(R.id.img_Back_edt);
        textView_view_member = view.findViewById(R.id.textView_view_member);
        rlTopMainView = view.findViewById(R.id.rlTopView);
        imageView_injured_person_name_Arrow = view.findViewById(R.id.imageView_injured_person_name_Arrow);
        iv_roleArrow = view.findViewById(R.id.iv_roleArrow);
        rv_memberlist = view.findViewById(R.id.rv_memberlist);
        addMemberLayout = view.findViewById(R.id.addMemberLayout);
        existingMemberLayout = view.findViewById(R.id.existingMemberLayout);
        existingWitnessTab = view.findViewById(R.id.existingWitnessTab);
        radioSPCPL = view.findViewById(R.id.radioSPCPL);
        radioExternal = view.findViewById(R.id.radioExternal);
        linearLayoutName = view.findViewById(R.id.linearLayoutName);
        linearLayoutExternal = view.findViewById(R.id.linearLayoutExternal);
        addMemberTab = view.findViewById(R.id.addMemberTab);
        rv_rolDropdown = view.findViewById(R.id.rv_rolDropdown);
        txt_add_member = view.findViewById(R.id.txt_add_member);
        txt_existing_member = view.findViewById(R.id.txt_existing_member);
        roleText = view.findViewById(R.id.roleText);
        rv_memberDropdown = view.findViewById(R.id.rv_memberDropdown);
        memberNameText = view.findViewById(R.id.memberNameText);
        memberEmailID = view.findViewById(R.id.memberEmailID);
        et_externalmemberName = view.findViewById(R.id.et_externalmemberName);
        saveMember = view.findViewById(R.id.saveMember);
        rl_next = view.findViewById(R.id.rl_next);
        rl_back = view.findViewById(R.id.rl_back);
        txt_next = view.findViewById(R.id.txt_next);
        textView_Status = view.findViewById(R.id.textView_Status);
        witnessSectionTitle = view.findViewById(R.id.witnessSectionTitle);
        txt_topic_count_insp = view.findViewById(R.id.txt_topic_count_insp);
        cardView = view.findViewById(R.id.cardView);
        img_Done = view.findViewById(R.id.img_Done);
        radioGroup = view.findViewById(R.id.memberType);
        radioGroup.setOnCheckedChangeListener(groupCheckChangeListener);

        addMemberLayout.setOnClickListener(this);
        existingWitnessTab.setOnClickListener(this);
        addMemberTab.setOnClickListener(this);
        rv_rolDropdown.setOnClickListener(this);
        rv_memberDropdown.setOnClickListener(this);
        saveMember.setOnClickListener(this);
        rl_next.setOnClickListener(this);
        rl_back.setOnClickListener(this);

        memberRolLabel = view.findViewById(R.id.memberRolLabel);
        memberRolLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(memberRolLabel.getText().toString()));
        witnessNameLabel = view.findViewById(R.id.witnessNameLabel);
        witnessNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(witnessNameLabel.getText().toString()));
        witnessAddressLabel = view.findViewById(R.id.witnessAddressLabel);
        witnessAddressLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(witnessAddressLabel.getText().toString()));

        // The explicit calls that follow put the form into the radioSPCPL state even if that radio
        // was already checked and no change event fires.
        radioSPCPL.setChecked(true);
        addMemberTabClick();
        displaySPCPL_User();

        completeMeetingStatus();
        // Either flag being false is enough to make the form read-only.
        if (!actionRequestDetails_model.isEditAccessAvailable_UnderData() || !actionRequestDetails_model.isAccessAvailable_UnderData()) {
            DisableAccess();
        }
    }


    /**
     * Only the statuses Closed, Cancelled and Completed disable editing. Any other status leaves
     * the controls as they are.
     */
    private void completeMeetingStatus() {

        switch (actionRequestDetails_model.getMeetingStatus()) {
            case "Closed":
                DisableAccess();
                break;
            case "Cancelled":
                DisableAccess();
                break;
            case "Completed":
                DisableAccess();
                break;
        }
    }

    /**
     * Turns off the radios, the member picker, the email field, the role dropdown and the save
     * button, hides save, and greys the role text. Tabs, navigation and the list rows keep
     * working.
     */
    private void DisableAccess() {
        radioSPCPL.setEnabled(false);
        radioExternal.setEnabled(false);
        rv_memberDropdown.setEnabled(false);
        memberEmailID.setEnabled(false);
        rv_rolDropdown.setEnabled(false);
        saveMember.setEnabled(false);
        saveMember.setVisibility(View.GONE);
        roleText.setTextColor(Color.parseColor("#C2C2C2"));
    }

    /**
     * colorTheme goes through Color.parseColor, so it must be a color string such as "#RRGGBB".
     * Any other string makes parseColor throw IllegalArgumentException.
     */
    private void applyTheme(String colorTheme) {
        rlTopMainView.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        radioSPCPL.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radioExternal.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        saveMember.setBackgroundColor(Color.parseColor(colorTheme));

        img_back.setColorFilter(Color.parseColor(colorTheme));
        textView_view_member.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        iv_roleArrow.setColorFilter(Color.parseColor(colorTheme));
        imageView_injured_person_name_Arrow.setColorFilter(Color.parseColor(colorTheme));
        witnessSectionTitle.setTextColor(Color.parseColor(colorTheme));
        img_Done.setColorFilter(Color.parseColor(colorTheme));

    }

    /**
     * External mode: shows the free-text name row, clears the name, email and role, enables typing
     * the email, shows the 200-character counter, and resets the draft, including its user id,
     * before reapplying the default role.
     */
    private void displayExternalUser() {
        linearLayoutExternal.setVisibility(View.VISIBLE);
        linearLayoutName.setVisibility(View.GONE);

        et_externalmemberName.setText("");
        et_externalmemberName.setHint("Name");

        memberEmailID.setText("");
        memberEmailID.setHint("EmailID");
        memberEmailID.setEnabled(true);

        roleText.setText("");
        roleText.setHint("Role");

        // Marking the draft as not radioSPCPL makes addMember take the name and email from the
        // text fields instead of from the picker chain.
        stakeholderDetails.setSPCPLEmployee(false);
        stakeholderDetails.setStakeholderName(null);
        stakeholderDetails.setEmailId(null);
        txt_topic_count_insp.setVisibility(View.VISIBLE);
        stakeholderDetails.setUserId(null);
        stakeholderDetails.setRole(0);
        setDefaultRole();

    }

    /**
     * Picker mode: the email field is disabled because the assignment lookup fills it after a
     * member is picked. The draft's user id is not cleared here; the next picker result overwrites
     * it.
     */
    private void displaySPCPL_User() {

        linearLayoutName.setVisibility(View.VISIBLE);
        linearLayoutExternal.setVisibility(View.GONE);

        memberNameText.setText("");
        memberNameText.setHint("Select");

        memberEmailID.setText("");
        memberEmailID.setHint("EmailID");
        memberEmailID.setEnabled(false);

        roleText.setText("");
        roleText.setHint("Role");

        stakeholderDetails.setSPCPLEmployee(true);
        stakeholderDetails.setStakeholderName(null);
        stakeholderDetails.setEmailId(null);
        stakeholderDetails.setRole(0);
        setDefaultRole();
        txt_topic_count_insp.setVisibility(View.GONE);

    }


    /**
     * Central click dispatcher for the views registered in initView. listOfMember_Tab_click later
     * gives addMemberTab its own listener, so after the list tab has been shown, that tab no
     * longer reaches this switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.addMemberTab:
                addMemberTabClick();
                break;

            case R.id.existingWitnessTab:
                listOfMember_Tab_click();
                break;
            // Going back to EditMeetingInfo passes only successResponse. The screens reached by
            // next, done and the back key also get newresponse.
            case R.id.rl_back:
                EditMeetingInfo editMeetingInfo = new EditMeetingInfo();
                fragmentTransaction = getParentFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("successResponse", successResponse);

                editMeetingInfo.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.remove(Action_View_Edit_Member.this);
                fragmentTransaction.commit();
                fm.popBackStack();

                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, editMeetingInfo).addToBackStack("back").commit();
                break;

            // Next moves to the agenda screen with the same remove, pop and add sequence as the
            // back arrow.
            case R.id.rl_next:
                Action_View_Agenda action_view_agenda = new Action_View_Agenda();
                this.fragmentTransaction = getParentFragmentManager().beginTransaction();
                bundle = new Bundle();
                bundle.putString("successResponse", successResponse);
                bundle.putString("meetingSuccessResponse", newresponse);
                action_view_agenda.setArguments(bundle);
                FragmentManager fm2 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction2 = fm2.beginTransaction();
                fragmentTransaction2.remove(Action_View_Edit_Member.this);
                fragmentTransaction2.commit();
                fm2.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_view_agenda).addToBackStack("back").commit();
                break;

            // Opening the member picker needs a network connection. Without one only a toast is
            // shown, and the debounce flag is left alone. The picker returns its choice to
            // onActivityResult through the target fragment.
            case R.id.rv_memberDropdown:
                if (Work_Permit_SearchFragment.checkConnection(getActivity())){
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    ActionByListWithOutHeaderFragment actionByListFragment = new ActionByListWithOutHeaderFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "Members");
                    actionByListFragment.setTargetFragment(Action_View_Edit_Member.this, Constants.ACTION_BY_KEY);
                    actionByListFragment.setArguments(bundle1);
                    actionByListFragment.show(fragmentManager, "MEETING");
                    delayBottomSheet();
                }}else{
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;

            // The role dialog gets the filtered role list and the selected request type id as its
            // key, and returns through onActivityResult with MemberRole_Code. No connection check
            // is made here because the roles come from the local database.
            case R.id.rv_rolDropdown:
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    Action_Role_DialogFragment action_role_dialogFragment = new Action_Role_DialogFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "Role");
                    bundle1.putSerializable("RoleList", memberRolearrayList);
                    bundle1.putString("key", String.valueOf(actionRequestDetails_model.getSelectedRequestTypeId()));
                    action_role_dialogFragment.setArguments(bundle1);
                    action_role_dialogFragment.setTargetFragment(Action_View_Edit_Member.this, MemberRole_Code);
                    action_role_dialogFragment.show(fragmentManager, "MEETING");
                    delayBottomSheet();
                }
                break;

            // Validates in order: name (the picked name in radioSPCPL mode, the typed name in
            // external mode), then email, so only the first missing field is reported. A
            // RadioGroup has at most one radio checked, so at most one of the two blocks runs.
            case R.id.saveMember:

                if (radioSPCPL.isChecked()) {

                    if (memberNameText.getText().toString().trim().length() == 0) {
                        new GlobalToast().showToastMessage(requireContext(), "Please Select Members.");
                    } else if (memberEmailID.getText().toString().trim().length() == 0) {
                        new GlobalToast().showToastMessage(requireContext(), "Please enter mailid");
                    } else {
                        if (memberNameText.getText().toString().trim().length() != 0 && memberEmailID.getText().toString().trim().length() != 0) {
                            addMember();

                        } else {
                            new GlobalToast().showToastMessage(requireContext(), "Name and email is mandatory");

                        }
                    }
                }

                if (radioExternal.isChecked()) {

                    if (et_externalmemberName.getText().toString().trim().length() == 0) {
                        new GlobalToast().showToastMessage(requireContext(), "Please Enter Name");
                    } else if (memberEmailID.getText().toString().trim().length() == 0) {
                        new GlobalToast().showToastMessage(requireContext(), "Please Enter Email Id");
                    } else {
                        if (et_externalmemberName.getText().toString().trim().length() != 0 && memberEmailID.getText().toString().trim().length() != 0) {
                            addMember();
                        } else {
                            new GlobalToast().showToastMessage(requireContext(), "Name and email is mandatory");

                        }
                    }

                }

                break;
        }

    }

    /**
     * After each edit the counter shows the email length against 200; typing 12 characters shows
     * "12/200". The watcher only displays the count and does not limit the input.
     */
    private void textWatcher() {
        memberEmailID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guards against a null Editable and counts it as length 0.
                int len = (s != null) ? s.length() : 0;
                txt_topic_count_insp.setText(len + "/200");

            }


        });

    }

    /**
     * Completes the draft and sends it. The action request id is parsed from the model's string,
     * so a non-numeric id throws NumberFormatException. In picker mode the name, user id and email
     * were already set by onActivityResult and responseAssigment. The loader shown here is hidden
     * in onSuccess or onError.
     */
    private void addMember() {
        stakeholderDetails.setActionRequestId(Integer.parseInt(actionRequestDetails_model.getActionRequestId()));
        if (!stakeholderDetails.isSPCPLEmployee()) {
            stakeholderDetails.setStakeholderName(et_externalmemberName.getText().toString().trim());
            stakeholderDetails.setEmailId(memberEmailID.getText().toString().trim());
        }
        // This JSON string, with its backslashes stripped, is only printed to the log. The request
        // itself is built from the stakeholderDetails object passed below.
        String postJsonString = stakeholderDetails.generateJSONRequest().toString();
        postJsonString = postJsonString.replaceAll("\\\\", "");
        System.out.println("ADD MEMBER JSON REQUEST: " + postJsonString);

        spcl_universalFunctions.showSpaceLoader(getContext());
        new FetchActionInspection().addMeetingMember(getContext(), stakeholderDetails, this);
    }

    /**
     * Shows the existing-members tab: refreshes the adapter, tints this tab with the theme color,
     * and greys the add tab. The visibility lines at the start are reversed at the end, so the
     * list ends up visible and the form hidden.
     */
    private void listOfMember_Tab_click() {
        setAdapter();
        addMemberLayout.setVisibility(View.VISIBLE);
        existingMemberLayout.setVisibility(View.GONE);

        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        existingWitnessTab.setBackground(wrappedDrawable);
        addMemberTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_add_member.setTextColor(Color.parseColor("#000000"));
        txt_existing_member.setTextColor(Color.parseColor("#FFFFFF"));
        radioSPCPL.setChecked(true);
        radioExternal.setChecked(false);
        existingMemberLayout.setVisibility(View.VISIBLE);
        addMemberLayout.setVisibility(View.GONE);

        // From now on, tapping the add tab also clears the name, email and role texts and
        // reapplies the default role, which the onClick route did not do.
        addMemberTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMemberTabClick();
                memberNameText.setText("");
                memberEmailID.setText("");
                roleText.setText("");
                setDefaultRole();
            }
        });

    }

    /**
     * Shows the add-member form with the theme tint and clears the visible name, email and role
     * texts. It does not reset the draft stakeholderDetails; the display methods do that.
     */
    private void addMemberTabClick() {
        addMemberLayout.setVisibility(View.VISIBLE);
        existingMemberLayout.setVisibility(View.GONE);

        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        addMemberTab.setBackground(wrappedDrawable);
        existingWitnessTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_add_member.setTextColor(Color.parseColor("#FFFFFF"));
        txt_existing_member.setTextColor(Color.parseColor("#000000"));
        radioSPCPL.setChecked(true);
        radioExternal.setChecked(false);
        linearLayoutName.setVisibility(View.VISIBLE);
        linearLayoutExternal.setVisibility(View.GONE);

        memberNameText.setText("");
        memberNameText.setHint("Select");
        memberEmailID.setText("");
        memberEmailID.setHint("EmailID");

        roleText.setText("");
        roleText.setHint("Role");

    }


    /**
     * Handles both dialogs that target this fragment. Request code 107 carries the picked member.
     * MemberRole_Code carries the chosen role, whose roleIdKey is parsed to an int, so a
     * non-numeric key throws NumberFormatException.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (107): {

                // An empty employee id resets the label to the "select" text and leaves the draft
                // as it was.
                if (TextUtils.isEmpty(data.getStringExtra("employeeID"))) {
                    memberNameText.setText(getResources().getText(R.string.select_label));
                } else {
                    String memberName = (String) data.getSerializableExtra("employeeName");
                    memberNameText.setText(memberName);
                    stakeholderDetails.setStakeholderName(memberName);
                    Log.d("witnessNameId", data.getStringExtra("employeeID"));
                    String employeeId = (String) data.getSerializableExtra("employeeID");
                    stakeholderDetails.setUserId(employeeId);
                    // The encrypted id is kept in a field because getLevelListAPI needs it again
                    // once GetLevelTask answers.
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(employeeId);

                 new GetLevelTask().getAllDeatils(getActivity(), IncripteUserId, this);

                }

            }
            break;
            case (MemberRole_Code): {
                // A dialog result without roleIdKey leaves the role text and the draft role
                // unchanged.
                if (data.getStringExtra("roleIdKey") != null) {
                    roleText.setText(data.getStringExtra("roleName"));
                      int roleKey  = Integer.parseInt(data.getStringExtra("roleIdKey"));
                    stakeholderDetails.setRole(roleKey);
                  }
            }
            break;
        }
    }


    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> actionByDetails) {

    }

    @Override
    public void displaySearchResult(boolean isSuccess, String result) {

    }

    @Override
    public void onClickMeeting(String constant, int key, String value, boolean isKeyWordSearch) {

    }

    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> listActionByDetails) {
        ArrayList<ActionByDetail> actionByDetailList = new ArrayList<>();
        for (ActionByDetail actionByDetail : actionByDetailList) {
            if (Constants.USER_ID.equals(actionByDetail.getActionByID())) {
                memberNameText.setText(actionByDetail.getActionByName());
                memberEmailID.setText(actionByDetail.getEmail());
                break;
            }
        }
    }

    /**
     * Second step of the email lookup. On success it parses every level into Level_Data with its
     * key, value and filter ids, then takes the first level's key, encrypts it, and requests the
     * assignment details at IncripteUserId + "/" + that encrypted key. For example, with levels
     * keyed 3 and 8, only key 3 is used. The answer arrives in responseAssigment.
     */
    @Override
    public void getLevelListAPI(String result) {
        JSONObject jobj = null;
        try {
            jobj = new JSONObject(result);
            boolean status = jobj.getBoolean("IsSuccessful");
            String statusMsg = jobj.getString("Message");
            if (status) {
                JSONArray levelArray = jobj.getJSONObject("Data").getJSONArray("Level");
                listLevelon.clear();
                for (int i = 0; i < levelArray.length(); i++) {
                    JSONObject jsonObject = levelArray.getJSONObject(i);
                    Level_Data account = new Level_Data();
                    ArrayList<Integer> mList = new ArrayList<>();
                    account.setKey(jsonObject.getInt("Key"));
                    account.setValue(jsonObject.getString("Value"));
                    JSONArray filter = jsonObject.getJSONArray("FilterArray");
                    for (int j = 0; j < filter.length(); j++) {
                        mList.add(filter.getInt(j));
                    }
                    account.setFiler_Id(mList);
                    listLevelon.add(account);
                }
                if (!listLevelon.isEmpty()) {
                    ArrayList<Integer> filterIds = listLevelon.get(0).getFiler_Id();
                    int mKey = listLevelon.get(0).getKey();
                    String incripteMId = spcl_universalFunctions.getEncryptedID(String.valueOf(mKey));
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + incripteMId, this);
                }
            } else {
                if (spcl_universalFunctions.checkForTokenInvalid(statusMsg)) {
                    spcl_universalFunctions.logout(requireActivity());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Last step of the picker chain. It fills the disabled email field and the draft, which lets
     * the save validation pass in picker mode.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        memberEmailID.setText(assigmentDeatilsModel.getEmailId());
        stakeholderDetails.setEmailId(assigmentDeatilsModel.getEmailId());
    }


    /**
     * Called after a member is added. It hides the loader and toasts the server message. When Data
     * is present it replaces the model's member list with the parsed entries and switches to the
     * list tab. callMeeting runs whether or not Data is present. A missing key in any entry throws
     * JSONException, which is rethrown as a RuntimeException.
     */
    @Override
    public void onSuccess(boolean wasSuccessful, JSONObject data) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        System.out.println("RESPONSE MEMBERS: " + data.toString());

        try {
            new GlobalToast().showToastMessage(getContext(), data.getString("Message"));
            if (!data.isNull("Data")) {
                // The model's current list is emptied first, then replaced by the new list below.
                actionRequestDetails_model.getStakeholderDetails().clear();
                JSONArray dataArray = data.getJSONArray("Data");
                ArrayList<StakeholderDetails> mList = new ArrayList<>();
                for (int i = 0; i < dataArray.length(); i++) {
                    // This local variable hides the field of the same name, so parsing the
                    // response never touches the add-member draft.
                    StakeholderDetails stakeholderDetails = new StakeholderDetails();
                    JSONObject jsonObject = dataArray.getJSONObject(i);

                    stakeholderDetails.setStakeholderId(jsonObject.getInt("StakeholderId"));
                    stakeholderDetails.setSPCPLEmployee(jsonObject.getBoolean("IsSPCPLEmployee"));
                    stakeholderDetails.setStakeholderName(jsonObject.getString("StakeholderName"));
                    stakeholderDetails.setUserTitle(jsonObject.getString("UserTitle"));
                    stakeholderDetails.setUserId(jsonObject.getString("UserId"));
                    stakeholderDetails.setEmailId(jsonObject.getString("EmailId"));
                    stakeholderDetails.setPreside(jsonObject.getBoolean("IsPreside"));
                    stakeholderDetails.setPresentInMeeting(jsonObject.getBoolean("IsPresentInMeeting"));
                    stakeholderDetails.setTitle(jsonObject.getString("Title"));
                    stakeholderDetails.setRole(jsonObject.getInt("Role"));
                    stakeholderDetails.setRoleName(jsonObject.getString("RoleName"));
                    stakeholderDetails.setDefualtcreator(jsonObject.getBoolean("IsDefualtcreator"));
                    stakeholderDetails.setActionRequestId(jsonObject.getInt("ActionRequestId"));
                    stakeholderDetails.setLoggedInUserID(jsonObject.getInt("LoggedInUserID"));
                    stakeholderDetails.setStakeholderList(jsonObject.getString("StakeholderList"));
                    mList.add(stakeholderDetails);
                }
                actionRequestDetails_model.setStakeholderDetails(mList);
                listOfMember_Tab_click();
            }
            callMeeting();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onError(boolean wasSuccessful, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), message);
    }


    /**
     * Reloads the meeting as not editable, with action point 0 and the current user. The loader is
     * shown again and hidden in updateMeeting, which receives the response.
     */
    private void callMeeting() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meetingId", actionRequestDetails_model.getActionRequestId());
            jsonObject.put("isEditable", false);
            jsonObject.put("actionPointId", 0);
            jsonObject.put("UserId", Constants.USER_ID);
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchActionInspection().updateMeeting(getContext(), jsonObject,this);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Final step of the add-member chain. The response must contain ActionRequestDetails.TypeName;
     * if either is missing, an error toast is shown and newresponse is not replaced. When it
     * succeeds, newresponse is the meeting JSON that every navigation path hands to the next
     * screen.
     */
    @Override
    public void updateMeeting(boolean wasSuccessful, String response) {
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jsonObject=new JSONObject(response);
            JSONObject jsonObject1 = jsonObject.getJSONObject("ActionRequestDetails");
            String typeName = jsonObject1.getString("TypeName");
            this.newresponse=response;

        } catch (JSONException e) {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            new GlobalToast().showToastMessage(getContext(), e.getMessage());
        }

    }

    @Override
    public void updateAgenda(boolean wasSuccessfull, String response) {

    }

    /**
     * Result of a delete. When WasSuccessful is true and Data is present, it toasts the message
     * and replaces the model's member list. The adapter is rebuilt in every branch, so the list
     * view always reflects the model afterwards. A JSON error is rethrown as a RuntimeException.
     */
    @Override
    public void deleteMember(boolean wasSuccessful, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        System.out.println("RESPONSE MEMBERS: " + response.toString());

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("WasSuccessful")) {
                if (!jsonObject.isNull("Data")) {
                    actionRequestDetails_model.getStakeholderDetails().clear();
                    JSONArray dataArray = jsonObject.getJSONArray("Data");
                    new GlobalToast().showToastMessage(getContext(), jsonObject.getString("Message"));

                    ArrayList<StakeholderDetails> mList = new ArrayList<>();
                    for (int i = 0; i < dataArray.length(); i++) {
                        StakeholderDetails stakeholderDetails = new StakeholderDetails();
                        JSONObject jsonObject1 = dataArray.getJSONObject(i);

                        stakeholderDetails.setStakeholderId(jsonObject1.getInt("StakeholderId"));
                        stakeholderDetails.setSPCPLEmployee(jsonObject1.getBoolean("IsSPCPLEmployee"));
                        stakeholderDetails.setStakeholderName(jsonObject1.getString("StakeholderName"));
                        stakeholderDetails.setUserTitle(jsonObject1.getString("UserTitle"));
                        stakeholderDetails.setUserId(jsonObject1.getString("UserId"));
                        stakeholderDetails.setEmailId(jsonObject1.getString("EmailId"));
                        stakeholderDetails.setPreside(jsonObject1.getBoolean("IsPreside"));
                        stakeholderDetails.setPresentInMeeting(jsonObject1.getBoolean("IsPresentInMeeting"));
                        stakeholderDetails.setTitle(jsonObject1.getString("Title"));
                        stakeholderDetails.setRole(jsonObject1.getInt("Role"));
                        stakeholderDetails.setRoleName(jsonObject1.getString("RoleName"));
                        stakeholderDetails.setDefualtcreator(jsonObject1.getBoolean("IsDefualtcreator"));
                        stakeholderDetails.setActionRequestId(jsonObject1.getInt("ActionRequestId"));
                        stakeholderDetails.setLoggedInUserID(jsonObject1.getInt("LoggedInUserID"));
                        stakeholderDetails.setStakeholderList(jsonObject1.getString("StakeholderList"));
                        mList.add(stakeholderDetails);
                    }
                    actionRequestDetails_model.setStakeholderDetails(mList);
                    setAdapter();
                }else{
                    setAdapter();
                }
            } else {
                setAdapter();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Called from the member adapter when a row's delete is tapped. It sends the meeting id, the
     * member's stakeholder id and the current user, shows the loader, and receives the result in
     * deleteMember.
     */
    @Override
    public void onDeleteMember(int deleteImgKey, int mStakeholderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meetingId", actionRequestDetails_model.getActionRequestId());
            jsonObject.put("meetingMemberID", mStakeholderId);
            jsonObject.put("UserID", Constants.USER_ID);
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchActionInspection().deleteMeetingMember(getContext(), jsonObject,this);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Called from the adapter when a member's presence is toggled. It sends the parsed action
     * request id, the stakeholder id and the new checked state. The loader shown here is left for
     * the request's callback to hide.
     */
    @Override
    public void isCheckMemberIsPresent(int mTabPosition, int mStakeholderId, boolean isChecked) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        System.out.println("MeetingId: "+mTabPosition+" meetingMemberID:"+mStakeholderId+ " isPresent: "+isChecked);
        new FetchActionInspection().memberIsPresent(getContext(),Integer.parseInt(actionRequestDetails_model.getActionRequestId()),mStakeholderId,isChecked,this);
    }


    /**
     * Re-enables the dropdowns 500 ms after one opens. For example, taps at 0 ms and 200 ms open
     * one dialog, while a tap at 600 ms can open another. The no-argument Handler posts to the
     * looper of the calling thread, here the main thread running the click.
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
     * Although registered as an observer of the shared model, this method does nothing, so the
     * list view changes only when setAdapter runs.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    private void mandatoryField() {

    }


}
