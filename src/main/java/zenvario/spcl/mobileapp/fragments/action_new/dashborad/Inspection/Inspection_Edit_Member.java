/*
 * Lets a user view, add and delete the members of the inspection held in the shared
 * ActionRequestDetails_Model, and mark whether each is present, talking to the server through
 * FetchActionInspection. onCreateView filters the stored roles to the current request type, binds
 * and themes the views, and fills the existing-member list. The Add Member tab gathers either an
 * employee picked from a dialog or an external name and email typed by hand; an employee's email
 * comes from two lookups, GetLevelTask and then GetAssigmentDestailsTask. Saving sends the draft
 * stakeholderDetails, and onSuccess and deleteMember rebuild the model's stakeholder list from the
 * reply and redraw it. A successful add also refetches the meeting so newresponse stays current,
 * and the back key, back icon, Done, Next and Previous each swap this fragment for a sibling in
 * fl_actionInspection, passing the saved response strings along.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for each task and dialog it starts: the member list adapter,
 * FetchActionInspection, GetLevelTask and GetAssigmentDestailsTask are all handed this instance
 * and report back through the interface methods it implements.
 */
public class Inspection_Edit_Member extends Fragment implements OnMemberAssigmentDeatails, MeetingSearchResult_Interface, Observer, DeleteMember_interface, InGetLevelList, GetActionByUserListInterface, APISuccess_Interface {

    View view;
    SPCL_Application spcl_application;
    SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Application-wide model of the inspection being edited; this fragment observes it from
     * onCreateView until onDestroyView and replaces its stakeholder list after each add or delete.
     */
    ActionRequestDetails_Model actionRequestDetails_model;
    FragmentManager fragmentManager;
    SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Copy of the model's stakeholder list that backs the adapter; every setAdapter call rebuilds
     * it, so changes to the model show only after that call.
     */
    private ArrayList<StakeholderDetails> stakeholderDetailsList;
    /**
     * Draft of the member being added: the radio handlers clear its name, email and role, the
     * pickers and lookups fill it, and addMember sends it. The same object is reused across saves.
     */
    StakeholderDetails stakeholderDetails;
    private ListOfMembers_Adapter listOfMembers_adapter;
    RecyclerView.LayoutManager layoutManager;
    com.rey.material.widget.ImageView img_Back_edt_insp, img_Done;
    RecyclerView rv_memberlist_edt_insp;
    TextView txt_topic_count_insp, textView_Status;
    /**
     * Response string received in the arguments and forwarded unchanged to every sibling fragment
     * this one navigates to.
     */
    String response;
    /**
     * Latest meeting-details response; read from the arguments, replaced by updateMeeting after a
     * successful add, and passed on under the key inspectionSuccessResponse.
     */
    String newresponse;
    /**
     * Encrypted form of the picked employee's user id, set in onActivityResult and reused by
     * getLevelListAPI to build the assignment-details path.
     */
    private String IncripteUserId;
    String memberType;

    RelativeLayout rv_memberDropdown_edt_insp, rv_role_drop_insp, btn_previous_mem, imageView_Next_mem;
    RadioButton radioSPCPL_edt_insp, radioExternal_edt_insp;
    CustomEditText emailAddress_edt_insp, externalmemberName_edt_insp;
    CustomTextView txt_Role_lbl_inspe, txt_Name_lbl_inspe, txt_Email_lbl_inspe, txt_Type_lbl_inspe;
    CustomTextView txt_existing_edt_insp, txt_add_member_edt_insp, save_edt_insp, txt_next_edt_insp, btn_back;
    CustomTextView SectionTitle_edt_insp, memberRole_edt_insp, memberNameText_edt_insp;
    CustomTextView member_type_label_edt_insp, memberNameLabel_edt_insp, emailAddressLabel_edt_insp, textView_Role_Label_edt_insp, externalMemberNameLabel_edt_insp, saveIncident_edt_insp, textView_member_inspe;
    RadioGroup radioGroup;
    LinearLayout linearLayoutName_edt_insp, linearLayoutExternal_edt_insp, addMemberLayout_edt_insp, addMemberTab_insp, existingMemberTab_edt_insp;
    RelativeLayout existingMemberLayout_edt_insp;
    private ImageView imageView_arrow_role_insp, imageView_injured_person_name_Arrow;
    private FragmentTransaction fragmentTransaction;
    /**
     * Roles offered in the role dialog, limited in onCreateView to those whose filter id equals
     * the model's selected request type id.
     */
    private ArrayList<UserGroups> memberRolearrayList = new ArrayList<>();
    private boolean isEditable = false;
    String colorTheme;
    com.rey.material.widget.RelativeLayout relativeLayout;
    CardView cardView_edt_insp;

    /**
     * Order matters here: the role list must be filtered before setDefaultRole looks for Attendee,
     * and stakeholderDetails must exist before initView, because initView calls displaySPCPLUser,
     * which writes into it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.edit_member_inspection, container, false);
        spcl_application = (SPCL_Application) requireActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Registered so the model can notify this fragment; onDestroyView removes it again, so the
        // model holds this fragment only while its view exists.
        actionRequestDetails_model.addObserver(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        memberRolearrayList.clear();
        memberRolearrayList = spcl_databaseHandler.getMeetingRole();
        ArrayList<UserGroups> updatedList = new ArrayList<>();

        // Keeps a fresh copy of each role whose filter id equals the selected request type id.
        // Example: with roles carrying filter ids 3, 5 and 3 and a selected type of 3, the first
        // and third are kept.
        for (int i = 0; i < memberRolearrayList.size(); i++) {
            if (actionRequestDetails_model.getSelectedRequestTypeId().equals(memberRolearrayList.get(i).getFilterId())) {
                UserGroups user = new UserGroups();
                user.setKey(memberRolearrayList.get(i).getKey());
                user.setValue(memberRolearrayList.get(i).getValue());
                user.setValueConstant(memberRolearrayList.get(i).getValueConstant());
                user.setFilterId(memberRolearrayList.get(i).getFilterId());
                user.setSelected(memberRolearrayList.get(i).getSelected());
                updatedList.add(user);  // Add matching items to the new list
            }
        }
        // Set the memberRolearrayList with the filtered list
        memberRolearrayList.clear();
        memberRolearrayList.addAll(updatedList);

        stakeholderDetails = new StakeholderDetails();
        initView(view);
        setDefaultRole();
        relativeLayout.setBackground(spcl_universalFunctions.globalImageTheme(getContext()));
        mandatoryField();
        // Kept in a field because clickOnExistingMember and clickOnAddMember tint the selected tab
        // with it later.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        getData();
        setAdapter();
        listener();
        // Header text, e.g. "Inspection Id: 12 Status: Open" for meeting number 12 with status
        // Open.
        textView_Status.setText("Inspection Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus());
        textWatcher();
        // The root view takes focus so that its key listener receives the hardware back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acts on key-up only, so one press swaps fragments once; returning true consumes
                // it, while other keys and the key-down return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {

                        // Goes back to PostCreate_Inspection with the same two strings the back
                        // icon and Done pass.
                        PostCreate_Inspection fragment = new PostCreate_Inspection();
                        Bundle bundle = new Bundle();
                        bundle.putString("response", response);
                        bundle.putString("inspectionSuccessResponse", newresponse);
                        fragment.setArguments(bundle);
                        // Removes this fragment and pops the top back-stack entry, then adds the
                        // new fragment to fl_actionInspection and records it under "back"; the
                        // navigation handlers in listener repeat this sequence.
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.remove(Inspection_Edit_Member.this);
                        fragmentTransaction.commit();
                        fm.popBackStack();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                        return true;
                    }
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the observer added in onCreateView; the model lives in the application and would
        // otherwise keep referencing this fragment.
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Looks up every view, sets the radio listener, opens the form in employee mode through
     * displaySPCPLUser and then runs completeMeetingStatus, which needs the views bound before it
     * can disable them.
     */
    private void initView(View view) {
        SectionTitle_edt_insp = view.findViewById(R.id.SectionTitle_edt_insp);
        save_edt_insp = view.findViewById(R.id.save_edt_insp);
        txt_existing_edt_insp = view.findViewById(R.id.txt_existing_edt_insp);
        txt_add_member_edt_insp = view.findViewById(R.id.txt_add_member_edt_insp);
        memberNameText_edt_insp = view.findViewById(R.id.memberNameText_edt_insp);
        rv_memberDropdown_edt_insp = view.findViewById(R.id.rv_memberDropdown_edt_insp);
        imageView_injured_person_name_Arrow = view.findViewById(R.id.imageView_injured_person_name_Arrow);
        imageView_arrow_role_insp = view.findViewById(R.id.imageView_arrow_role_insp);
        txt_topic_count_insp = view.findViewById(R.id.txt_topic_count_insp);
        emailAddress_edt_insp = view.findViewById(R.id.emailAddress_edt_insp);
        memberRole_edt_insp = view.findViewById(R.id.memberRole_edt_insp);
        rv_role_drop_insp = view.findViewById(R.id.rv_role_drop_insp);
        externalMemberNameLabel_edt_insp = view.findViewById(R.id.externalMemberNameLabel_edt_insp);
        externalmemberName_edt_insp = view.findViewById(R.id.externalmemberName_edt_insp);
        radioGroup = view.findViewById(R.id.memberType_edt_insp);
        relativeLayout = view.findViewById(R.id.rlTopView);
        addMemberTab_insp = view.findViewById(R.id.addMemberTab_insp);
        existingMemberTab_edt_insp = view.findViewById(R.id.existingMemberTab_edt_insp);
        member_type_label_edt_insp = view.findViewById(R.id.member_type_label_edt_insp);
        memberNameLabel_edt_insp = view.findViewById(R.id.memberNameLabel_edt_insp);
        emailAddressLabel_edt_insp = view.findViewById(R.id.emailAddressLabel_edt_insp);
        textView_Role_Label_edt_insp = view.findViewById(R.id.textView_Role_Label_edt_insp);
        radioSPCPL_edt_insp = view.findViewById(R.id.radioSPCPL_edt_insp);
        radioExternal_edt_insp = view.findViewById(R.id.radioExternal_edt_insp);
        txt_next_edt_insp = view.findViewById(R.id.txt_next_edt_insp);
        addMemberLayout_edt_insp = view.findViewById(R.id.addMemberLayout_edt_insp);
        existingMemberLayout_edt_insp = view.findViewById(R.id.existingMemberLayout_edt_insp);
        linearLayoutName_edt_insp = view.findViewById(R.id.linearLayoutName_edt_insp);
        linearLayoutExternal_edt_insp = view.findViewById(R.id.linearLayoutExternal_edt_insp);
        textView_member_inspe = view.findViewById(R.id.textView_view_member);
        img_Back_edt_insp = view.findViewById(R.id.img_Back_edt_insp);
        rv_memberlist_edt_insp = view.findViewById(R.id.rv_memberlist_edt_insp);
        btn_back = view.findViewById(R.id.btn_back);
        btn_previous_mem = view.findViewById(R.id.btn_previous_mem);
        imageView_Next_mem = view.findViewById(R.id.imageView_Next_mem);
        // Set before any check change, so switching member type redraws the form.
        radioGroup.setOnCheckedChangeListener(groupCheckChangeListener);
        // The member and role dialogs are shown with this manager.
        fragmentManager = getFragmentManager();
        textView_Status = view.findViewById(R.id.textView_Status);
        cardView_edt_insp = view.findViewById(R.id.cardView_edt_insp);
        img_Done = view.findViewById(R.id.img_Done);
        displaySPCPLUser();
        completeMeetingStatus();
    }

    /**
     * Cancelled, Completed and Closed meetings lock the form; any other status leaves it editable.
     */
    private void completeMeetingStatus() {
        String Status = actionRequestDetails_model.getMeetingStatus();
        // Check the meeting status content
        switch (Status) {
            case "Cancelled":
            case "Completed":
                DisableAccess();
                break;
            case "Closed":
                DisableAccess();
                break;
        }
    }

    /**
     * Disables the inputs and hides Save, so no add request can be sent, and greys the role text
     * to show it is locked. Tabs and navigation buttons are not touched here.
     */
    private void DisableAccess() {
        radioSPCPL_edt_insp.setEnabled(false);
        radioExternal_edt_insp.setEnabled(false);
        rv_memberDropdown_edt_insp.setEnabled(false);
        emailAddress_edt_insp.setEnabled(false);
        rv_role_drop_insp.setEnabled(false);
        save_edt_insp.setEnabled(false);
        memberRole_edt_insp.setEnabled(false);
        save_edt_insp.setVisibility(View.GONE);
        memberRole_edt_insp.setTextColor(Color.parseColor("#C2C2C2"));
    }

    /**
     * Shows the email length against 200 as it is typed, e.g. 15 characters give "15/200"; the
     * counter is visible only in external mode, where the email is typed by hand.
     */
    private void textWatcher() {
        emailAddress_edt_insp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = 0;
                // A null Editable leaves length at 0, so the counter reads "0/200".
                if (editable != null) {
                    length = editable.length();
                }
                txt_topic_count_insp.setText(length + "/200");
            }
        });
    }

    private void getDataFromDB() {
        memberRolearrayList = spcl_databaseHandler.getMeetingRole();
        ArrayList<UserGroups> updatedList = new ArrayList<>();
        for (int i = 0; i < memberRolearrayList.size(); i++) {
            if (actionRequestDetails_model.getSelectedRequestTypeId().equals(memberRolearrayList.get(i).getFilterId())) {
                UserGroups user = new UserGroups();
                user.setFilterId(memberRolearrayList.get(i).getFilterId());
                user.setValueConstant(memberRolearrayList.get(i).getValueConstant());
                user.setValue(memberRolearrayList.get(i).getValue());
                user.setSortSequence(memberRolearrayList.get(i).getSortSequence());
                user.setSelected(memberRolearrayList.get(i).getSelected());
                updatedList.add(user); // Add matching items to the new list
            }
        }
        memberRolearrayList.addAll(updatedList);
    }

    /**
     * Preselects Attendee when the filtered role list contains it, storing role id 11756 in the
     * draft; when Attendee is absent, the role text and the draft role stay as they were.
     */
    private void setDefaultRole() {
        String roleAttId = "";

        for (UserGroups item : memberRolearrayList) {
            if (item.getValue().equals("Attendee")) {
                roleAttId = String.valueOf(11756);
                break;
            }
        }
        // roleAttId stays empty when no Attendee role matched, which skips the preselect.
        if (!roleAttId.isEmpty()) {
            memberRole_edt_insp.setText("Attendee");
            stakeholderDetails.setRole(Integer.parseInt(roleAttId));
        }
    }

    /**
     * Reads the incoming strings; a missing key leaves its field null, and that null is forwarded
     * as is to the next fragment.
     */
    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if(bundle.containsKey("response")) {
                response = bundle.getString("response");
            }
            if (bundle.containsKey("meetingSuccessResponse")) {
                newresponse = bundle.getString("meetingSuccessResponse");
            }
        }
    }

    /**
     * Adds the required-field asterisk to five labels, using each label's current layout text.
     */
    private void mandatoryField() {
        member_type_label_edt_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(member_type_label_edt_insp.getText().toString()));
        memberNameLabel_edt_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(memberNameLabel_edt_insp.getText().toString()));
        emailAddressLabel_edt_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(emailAddressLabel_edt_insp.getText().toString()));
        externalMemberNameLabel_edt_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(externalMemberNameLabel_edt_insp.getText().toString()));
        textView_Role_Label_edt_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Role_Label_edt_insp.getText().toString()));
    }

    /**
     * Tints header, tabs, radios, arrows and buttons with one colour string; Color.parseColor
     * throws IllegalArgumentException if the theme is not a colour string such as "#1E88E5".
     */
    private void applyTheme(String colour) {
        img_Back_edt_insp.setColorFilter(Color.parseColor(colour));
        textView_member_inspe.setTextColor(Color.parseColor(colour));
        addMemberTab_insp.setBackgroundColor((Color.parseColor(colour)));
        radioSPCPL_edt_insp.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colour)));
        radioExternal_edt_insp.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colour)));
        save_edt_insp.setBackgroundColor((Color.parseColor(colour)));
        txt_next_edt_insp.setTextColor(Color.parseColor(colour));
        textView_Status.setTextColor(Color.parseColor(colour));
        imageView_arrow_role_insp.setColorFilter(Color.parseColor(colour));
        imageView_injured_person_name_Arrow.setColorFilter(Color.parseColor(colour));
        img_Done.setColorFilter(Color.parseColor(colour));
        SectionTitle_edt_insp.setTextColor(Color.parseColor(colour));
    }

    /**
     * Rebuilds the adapter from a copy of the model's stakeholder list and updates the tab count,
     * e.g. three members give "Existing Member (3)". It is called after each change so the list
     * matches the model.
     */
    private void setAdapter() {
        stakeholderDetailsList = new ArrayList<>(actionRequestDetails_model.getStakeholderDetails());
        txt_existing_edt_insp.setText("Existing Member (" + stakeholderDetailsList.size() + ")");
        listOfMembers_adapter = new ListOfMembers_Adapter(getContext(), stakeholderDetailsList, this);
        // reverseLayout true lays items out from the bottom, so the list's first member appears at
        // the bottom and the last one at the top.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, true);
        rv_memberlist_edt_insp.setLayoutManager(layoutManager);
        rv_memberlist_edt_insp.setAdapter(listOfMembers_adapter);
        listOfMembers_adapter.notifyDataSetChanged();
    }

    private void listener() {

        img_Back_edt_insp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PostCreate_Inspection fragment = new PostCreate_Inspection();
                Bundle bundle = new Bundle();
                bundle.putString("response", response);
                bundle.putString("inspectionSuccessResponse", newresponse);
                fragment.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.remove(Inspection_Edit_Member.this);
                fragmentTransaction.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
            }
        });

        // Next moves on to InspectionView_Agenda with both response strings.
        imageView_Next_mem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InspectionView_Agenda fragment = new InspectionView_Agenda();
                Bundle bundle = new Bundle();
                bundle.putString("response", response);
                bundle.putString("inspectionSuccessResponse", newresponse);
                fragment.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.remove(Inspection_Edit_Member.this);
                fragmentTransaction.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
            }
        });

        // Previous returns to Inspection_Information_Fragment and passes only response.
        btn_previous_mem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Inspection_Information_Fragment fragment = new Inspection_Information_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("response", response);
                fragment.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.remove(Inspection_Edit_Member.this);
                fragmentTransaction.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
            }
        });

        existingMemberTab_edt_insp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickOnExistingMember();
            }
        });


        addMemberTab_insp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickOnAddMember();
            }
        });


        // The member list dialog needs a connection; offline the user gets a toast and no dialog
        // opens.
        rv_memberDropdown_edt_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPCL_UniversalFunctions.checkConnection(getActivity())) {
                    ActionByListWithOutHeaderFragment fragment = new ActionByListWithOutHeaderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Members");
                    // setTargetFragment routes the dialog's pick back to this fragment's
                    // onActivityResult under Constants.ACTION_BY_KEY.
                    fragment.setTargetFragment(Inspection_Edit_Member.this, Constants.ACTION_BY_KEY);
                    fragment.setArguments(bundle);
                    fragment.show(fragmentManager, "MEETING");
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getContext(),getResources().getString(R.string.no_internet_connection_msg));
                }
            }
        });


        // The role dialog receives the filtered role list and answers through onActivityResult
        // with request code 120.
        memberRole_edt_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Action_Role_DialogFragment fragment = new Action_Role_DialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Role");
                bundle.putSerializable("RoleList", memberRolearrayList);
                fragment.setArguments(bundle);
                fragment.setTargetFragment(Inspection_Edit_Member.this, 120);
                fragment.show(fragmentManager, "MEETING");
            }
        });


        // Checks run in order and stop at the first empty field: employee mode needs a picked name
        // and an email, external mode a typed name and an email.
        save_edt_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(radioSPCPL_edt_insp.isChecked()){
                        // In employee mode the email field is disabled, so it holds only what
                        // responseAssigment wrote; an empty email means the lookup has not filled
                        // it yet.
                        if (memberNameText_edt_insp.getText().toString().trim().length() == 0) {
                            GlobalToast toast = new GlobalToast();
                            toast.showToastMessage(requireContext(), "Please Select Members.");
                            return;
                        }

                        if (emailAddress_edt_insp.getText().toString().trim().length() == 0) {
                            GlobalToast toast = new GlobalToast();
                            toast.showToastMessage(requireContext(), "Please enter mailid");
                            return;
                        }

                        if (memberNameText_edt_insp.getText().toString().trim().length() == 0 || emailAddress_edt_insp.getText().toString().trim().length() == 0) {
                            GlobalToast toast = new GlobalToast();
                            toast.showToastMessage(requireContext(), "Name and email is mandatory");
                        } else {
                            addMember();
                        }
                    }

                if(radioExternal_edt_insp.isChecked()){
                    if (externalmemberName_edt_insp.getText().toString().trim().length() == 0) {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(requireContext(), "Please Enter Name");
                        return;
                    }

                    if (emailAddress_edt_insp.getText().toString().trim().length() == 0) {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(requireContext(), "Please Enter Email Id");
                        return;
                    }

                    if (externalmemberName_edt_insp.getText().toString().trim().length() == 0 || emailAddress_edt_insp.getText().toString().trim().length() == 0) {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(requireContext(), "Name and email is mandatory");
                    } else {
                        addMember();
                    }
                }
            }
        });

        // Done returns to PostCreate_Inspection, like the back icon.
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostCreate_Inspection fragment = new PostCreate_Inspection();
                Bundle bundle = new Bundle();
                bundle.putString("response", response);
                bundle.putString("inspectionSuccessResponse", newresponse);
                fragment.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.remove(Inspection_Edit_Member.this);
                fragmentTransaction.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
            }
        });
    }

    /**
     * Switching member type redraws the form and clears the draft; ids other than the two radios
     * are ignored.
     */
    RadioGroup.OnCheckedChangeListener groupCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.radioExternal_edt_insp) {
                displayExternalUser();
            } else if (checkedId == R.id.radioSPCPL_edt_insp) {
                displaySPCPLUser();
            }
        }
    };

    /**
     * Employee mode: shows the picker, disables the email field for responseAssigment to fill,
     * clears name, email and role in both the form and the draft, then reapplies the Attendee
     * default.
     */
    private void displaySPCPLUser() {
        memberNameText_edt_insp.requestFocus();
        linearLayoutName_edt_insp.setVisibility(View.VISIBLE);
        linearLayoutExternal_edt_insp.setVisibility(View.GONE);
        emailAddress_edt_insp.setText("");
        emailAddress_edt_insp.setHint("Email ID");
        emailAddress_edt_insp.setEnabled(false);
        memberNameText_edt_insp.setText("");
        memberNameText_edt_insp.setHint("Select");
        memberRole_edt_insp.setText("");
        memberRole_edt_insp.setHint("Role");
        stakeholderDetails.setSPCPLEmployee(true);
        stakeholderDetails.setStakeholderName(null);
        stakeholderDetails.setEmailId(null);
        stakeholderDetails.setRole(0);
        // Runs after the role text was blanked, so Attendee reappears whenever the filtered list
        // offers it.
        setDefaultRole();
        txt_topic_count_insp.setVisibility(View.GONE);
    }

    /**
     * External mode: name and email are typed, so the email field is enabled and the draft's user
     * id is cleared along with name, email and role.
     */
    private void displayExternalUser() {
        linearLayoutName_edt_insp.setVisibility(View.GONE);
        linearLayoutExternal_edt_insp.setVisibility(View.VISIBLE);
        externalmemberName_edt_insp.setText("");
        externalmemberName_edt_insp.setHint("Name");
        memberRole_edt_insp.setText("");
        memberRole_edt_insp.setHint("Role");
        emailAddress_edt_insp.setText("");
        emailAddress_edt_insp.setEnabled(true);
        emailAddress_edt_insp.setHint("Email ID");
        stakeholderDetails.setSPCPLEmployee(false);
        stakeholderDetails.setStakeholderName(null);
        stakeholderDetails.setEmailId(null);
        stakeholderDetails.setUserId(null);
        stakeholderDetails.setRole(0);
        setDefaultRole();
        txt_topic_count_insp.setVisibility(View.VISIBLE);
    }

    /**
     * Completes the draft from the form and sends it; the loader shown here is hidden in onSuccess
     * or onError. In employee mode the draft email was already set by responseAssigment.
     * Integer.parseInt throws NumberFormatException if the model's action request id is not
     * numeric.
     */
    private void addMember() {
        stakeholderDetails.setActionRequestId(Integer.parseInt(actionRequestDetails_model.getActionRequestId()));
        if (!radioSPCPL_edt_insp.isChecked()) {
            stakeholderDetails.setSPCPLEmployee(false);
            stakeholderDetails.setStakeholderName(externalmemberName_edt_insp.getText().toString().trim());
            stakeholderDetails.setEmailId(emailAddress_edt_insp.getText().toString().trim());
        } else{
            stakeholderDetails.setStakeholderName(memberNameText_edt_insp.getText().toString().trim());
            stakeholderDetails.setSPCPLEmployee(true);
        }
        // This string is built for the log line; the request itself is sent from the
        // stakeholderDetails object.
        String jsonRequest = stakeholderDetails.generateJSONRequest().toString().replaceAll("\\\\", "");
        System.out.println("ADD MEMBER JSON REQUEST: "+jsonRequest);
        spcl_universalFunctions.showSpaceLoader(getContext());
        new FetchActionInspection().addMeetingMember(getContext(), stakeholderDetails,this);
    }

    private void showToast(String message){
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getContext(),message);
    }

    /**
     * Handles the two pickers by request code; other codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 107:
                // An empty employee id resets the name to the select label and leaves the draft
                // untouched.
                if(TextUtils.isEmpty(data.getStringExtra("employeeID"))){
                    memberNameText_edt_insp.setText(getResources().getText(R.string.select_label));
                }else {
                    String actionBy = (String) data.getSerializableExtra("employeeName");
                    memberNameText_edt_insp.setText(actionBy);
                    stakeholderDetails.setStakeholderName(actionBy);
                    Log.d("witnessNameId", data.getStringExtra("employeeID"));
                    // The raw id goes into the draft; its encrypted form starts the level lookup,
                    // whose reply reaches getLevelListAPI.
                    String witUserId = (String) data.getSerializableExtra("employeeID");
                    stakeholderDetails.setUserId(witUserId);
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(witUserId);
                    new GetLevelTask().getAllDeatils(getContext(), IncripteUserId,this);
                }
                break;

            case 120:
                // Only a returned role key updates the role, so a dialog closed without one
                // changes nothing; the key is parsed as an int.
                if(data.getStringExtra("roleIdKey") != null) {
                    memberRole_edt_insp.setText(data.getStringExtra("roleName"));
                    int roleId = Integer.parseInt(data.getStringExtra("roleIdKey"));
                    stakeholderDetails.setRole(roleId);
                }
                break;
        }
    }

    /**
     * Shows the member list with a freshly rebuilt adapter, highlights its tab with the theme
     * colour and greys the other. Checking the employee radio resets the form through the group
     * listener when external mode was on.
     */
    private void clickOnExistingMember() {
        setAdapter();
        existingMemberLayout_edt_insp.setVisibility(View.VISIBLE);
        addMemberLayout_edt_insp.setVisibility(View.GONE);
        // The tab background is a vector drawable tinted at run time, so one resource follows
        // whatever theme colour is active.
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        existingMemberTab_edt_insp.setBackground(wrappedDrawable);
        existingMemberLayout_edt_insp.setVisibility(View.VISIBLE);
        addMemberTab_insp.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_add_member_edt_insp.setTextColor(Color.parseColor("#000000"));
        txt_existing_edt_insp.setTextColor(Color.parseColor("#FFFFFF"));
        addMemberLayout_edt_insp.setVisibility(View.GONE);
        radioSPCPL_edt_insp.setChecked(true);
        radioExternal_edt_insp.setChecked(false);
    }

    /**
     * Shows the add form with its tab highlighted and empties name, email and role before
     * reapplying the Attendee default; the draft is cleared only when the radio change triggers
     * displaySPCPLUser.
     */
    private void clickOnAddMember() {
        existingMemberLayout_edt_insp.setVisibility(View.GONE);
        addMemberLayout_edt_insp.setVisibility(View.VISIBLE);
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        addMemberTab_insp.setBackground(wrappedDrawable);
        existingMemberTab_edt_insp.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_existing_edt_insp.setTextColor(Color.parseColor("#000000"));
        txt_add_member_edt_insp.setTextColor(Color.parseColor("#FFFFFF"));
        radioSPCPL_edt_insp.setChecked(true);
        radioExternal_edt_insp.setChecked(false);
        existingMemberLayout_edt_insp.setVisibility(View.GONE);
        addMemberLayout_edt_insp.setVisibility(View.VISIBLE);
        emailAddress_edt_insp.setText("");
        emailAddress_edt_insp.setHint("Email ID");
        memberNameText_edt_insp.setText("");
        memberNameText_edt_insp.setHint("Select");
        memberRole_edt_insp.setText("");
        memberRole_edt_insp.setHint("Role");
        setDefaultRole();
    }

    /**
     * The observer callback has no body; the list is redrawn through setAdapter instead.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Empty bodies that satisfy the implemented interfaces.
     */
    @Override
    public void displaySearchResult(boolean status, String results) {}

    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> actionByDetailsList) {}

    @Override
    public void onClickMeeting(String name, int position, String id, boolean status) {
    }

    @Override
    public void updateAgenda(boolean duration, String topicCategoryString) {

    }

    /**
     * Last step of the employee lookup chain: fills the disabled email field and the draft email
     * from the assignment details.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatils) {
        emailAddress_edt_insp.setText(assigmentDeatils.getEmailId());
        stakeholderDetails.setEmailId(assigmentDeatils.getEmailId());
    }

    /**
     * Parses the level list for the picked employee; on an unsuccessful reply a token-invalid
     * message logs the user out, and any exception during parsing is caught, leaving the email
     * empty.
     */
    @Override
    public void getLevelListAPI(String response) {
        try {
            JSONObject jobjonj = new JSONObject(response);
            boolean isSuccessful = jobjonj.getBoolean("IsSuccessful");
            String message = jobjonj.getString("Message");

            if (isSuccessful) {
                // Each parsed level is added to listLevelon, which is cleared first, so it holds
                // only the levels of the current pick.
                JSONObject jobj_data = jobjonj.getJSONObject("Data");
                JSONArray jobj_array = jobj_data.getJSONArray("Level");
                listLevelon.clear();
                for (int i = 0; i < jobj_array.length(); i++) {
                    JSONObject jsonObject = jobj_array.getJSONObject(i);
                    ArrayList<Integer> filter_id = new ArrayList<>();
                    Level_Data data = new Level_Data();
                    // Each level's FilterArray is copied into a list of ints on its Level_Data.
                    data.setKey(jsonObject.getInt("Key"));
                    data.setValue(jsonObject.getString("Value"));
                    JSONArray filtarr_obj = jsonObject.getJSONArray("FilterArray");
                    for (int k = 0; k < filtarr_obj.length(); k++) {
                        filter_id.add(filtarr_obj.getInt(k));
                    }
                    data.setFiler_Id(filter_id);
                    listLevelon.add(data);

                    // The assignment request path joins the encrypted user id from
                    // onActivityResult and the encrypted key of the first level in listLevelon
                    // with "/"; its reply arrives in responseAssigment.
                    ArrayList<Integer> filter_ids_num = listLevelon.get(0).getFiler_Id();
                    String encId = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + encId,this);
                }
            } else {
                // Only a message recognised as an invalid token forces logout; other failures show
                // nothing.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Levels of the currently picked employee, filled by getLevelListAPI.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();

    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> actionByDetailsList) {
        ArrayList<ActionByDetail> actionByUserList = new ArrayList<>();
        for (ActionByDetail actionUsers : actionByUserList) {
            if (Constants.USER_ID.equals(actionUsers.getActionByID())) {
                memberNameText_edt_insp.setText(actionUsers.getActionByName());
                emailAddress_edt_insp.setText(actionUsers.getEmail());
                break;
            }
        }
    }


    /**
     * Handles the add-member reply: when Data is present it replaces the model's stakeholders with
     * the parsed list and switches to the existing-member tab, then shows the server message and
     * refetches the meeting.
     */
    @Override
    public void onSuccess(boolean status, JSONObject response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        System.out.println("RESPONSE MEMBERS: "+response.toString());
       try{
           if(!response.isNull("Data")) {
               actionRequestDetails_model.getStakeholderDetails().clear();
               JSONArray jArray = response.getJSONArray("Data");
               ArrayList<StakeholderDetails> stakeholderDetailsArrayList = new ArrayList<>();
               for (int i = 0; i < jArray.length(); i++) {
                   StakeholderDetails stakeholderDetails = new StakeholderDetails();
                   JSONObject jsonObject = jArray.getJSONObject(i);
                   // Each entry is read with strict getters, so a missing or wrongly typed key
                   // throws JSONException, which is rethrown as RuntimeException.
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
                   stakeholderDetailsArrayList.add(stakeholderDetails);
               }
               actionRequestDetails_model.setStakeholderDetails(stakeholderDetailsArrayList);
               clickOnExistingMember();
           }
           // Runs whether or not Data was present, so the toast and the meeting refresh follow
           // every reply that reaches onSuccess.
           showToast(response.getString("Message"));
           callMeeting();
       }catch (JSONException e){
           throw new RuntimeException(e);
       }
    }

    /**
     * Hides the loader and shows the error text; the form and draft keep their values for another
     * try.
     */
    @Override
    public void onError(boolean status, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(response);
    }

    /**
     * Requests the meeting details again with isEditable false and actionPointId 0; the reply
     * arrives in updateMeeting.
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
        } catch (JSONException e){
            throw new RuntimeException(e);
        }
    }

    @Override
    public void updateMeeting(boolean status, String response) {
       try{
           // The loader shown by callMeeting is hidden on both the success and the JSONException
           // path.
           spcl_universalFunctions.hideSpaceLoader(getContext());
           JSONObject jObject = new JSONObject(response);
           JSONObject jsonObject = jObject.getJSONObject("ActionRequestDetails");
           String meetingTypeID = jsonObject.getString("TypeName");
           // newresponse is replaced only after "ActionRequestDetails" and its "TypeName" parse.
           // If either is missing, an error toast is shown and the old value is kept.
           newresponse = response;
       }catch (JSONException e) {
           spcl_universalFunctions.hideSpaceLoader(getContext());
           new GlobalToast().showToastMessage(getContext(), e.getMessage());
       }
    }

    /**
     * Handles the delete reply: on WasSuccessful with Data it shows the message and rebuilds the
     * model's stakeholders from the array. Every path ends in setAdapter, so the list is redrawn
     * even when nothing changed.
     */
    @Override
    public void deleteMember(boolean status, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        System.out.println("RESPONSE MEMBERS: "+response.toString());
        try{
            JSONObject jsonObject = new JSONObject(response);
            Boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
            if(WasSuccessful){
                if(!jsonObject.isNull("Data")) {
                    actionRequestDetails_model.getStakeholderDetails().clear();
                    JSONArray jArray = jsonObject.getJSONArray("Data");
                    String message = jsonObject.getString("Message");
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(), message);
                    ArrayList<StakeholderDetails> stakeholderDetailsArrayList = new ArrayList<>();
                    for (int i = 0; i < jArray.length(); i++) {
                        StakeholderDetails stakeholderDetails = new StakeholderDetails();
                        JSONObject jsonObj = jArray.getJSONObject(i);
                        stakeholderDetails.setStakeholderId(jsonObj.getInt("StakeholderId"));
                        stakeholderDetails.setSPCPLEmployee(jsonObj.getBoolean("IsSPCPLEmployee"));
                        stakeholderDetails.setStakeholderName(jsonObj.getString("StakeholderName"));
                        stakeholderDetails.setUserTitle(jsonObj.getString("UserTitle"));
                        stakeholderDetails.setUserId(jsonObj.getString("UserId"));
                        stakeholderDetails.setEmailId(jsonObj.getString("EmailId"));
                        stakeholderDetails.setPreside(jsonObj.getBoolean("IsPreside"));
                        stakeholderDetails.setPresentInMeeting(jsonObj.getBoolean("IsPresentInMeeting"));
                        stakeholderDetails.setTitle(jsonObj.getString("Title"));
                        stakeholderDetails.setRole(jsonObj.getInt("Role"));
                        stakeholderDetails.setRoleName(jsonObj.getString("RoleName"));
                        stakeholderDetails.setDefualtcreator(jsonObj.getBoolean("IsDefualtcreator"));
                        stakeholderDetails.setActionRequestId(jsonObj.getInt("ActionRequestId"));
                        stakeholderDetails.setLoggedInUserID(jsonObj.getInt("LoggedInUserID"));
                        stakeholderDetails.setStakeholderList(jsonObj.getString("StakeholderList"));
                        stakeholderDetailsArrayList.add(stakeholderDetails);
                    }
                    actionRequestDetails_model.setStakeholderDetails(stakeholderDetailsArrayList);
                    setAdapter();
                }else{
                    setAdapter();
                }
            }else{
                setAdapter();
            }
        }catch (JSONException e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Called by the list adapter; position is not sent, only the meeting id, the member's
     * stakeholder id and the current user id, and the reply is handled by deleteMember.
     */
    @Override
    public void onDeleteMember(int position, int stakeholderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meetingId", actionRequestDetails_model.getActionRequestId());
            jsonObject.put("meetingMemberID", stakeholderId);
            jsonObject.put("UserID", Constants.USER_ID);
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchActionInspection().deleteMeetingMember(getContext(), jsonObject,this);
        } catch (JSONException e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends the present/absent flag for one stakeholder of this meeting; the action request id is
     * parsed to an int, so it must be numeric.
     */
    @Override
    public void isCheckMemberIsPresent(int position, int stakeholderId, boolean status) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        System.out.println("MeetingId: "+position+" meetingMemberID:"+stakeholderId+" isPresent: "+status);
        new FetchActionInspection().memberIsPresent(getContext(),
                Integer.parseInt(actionRequestDetails_model.getActionRequestId()),
                stakeholderId,
                status,
                this);
    }
}
