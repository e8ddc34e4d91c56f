/*
 * Runs the action-by step of an inspection observation flow: the user builds a list of action-by
 * users, each with a level, function, project, region and vertical, or picks one user group.
 * Picking a user starts GetLevelTask, whose callback getLevelListAPI starts
 * GetAssigmentDestailsTask, whose callback responseAssigment fills the full option lists and the
 * narrowed cascading lists. Picker results arrive in onActivityResult by request code, and each
 * pick narrows the next list through FilterArray ids, from function to project to region to
 * vertical. Save prepends a validated MultiActionByModel; Next or a left swipe hands the list to
 * the application-wide MPOS_Create_Issue_Model and opens the process screen.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Multi_ActionBy_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.ActionByUserList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.issue.SimpleGestureFilter;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Action_By_BottomSheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Action_By_User_Group_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Assigned_Project_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Function_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Project_Level_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Region_bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Vertical_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.OnMultiActionByListner;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click, radio, assignment-details, level-list and row-delete listener, so the
 * async tasks, the adapter and the radio group all call back into this one object. The draft for
 * the user being entered (selected keys plus option lists) lives in fields and is reset by
 * clearData, clearDatas and emptyFields, while users already saved live in
 * multiActionByModelArrayList until Next hands them to the shared model.
 */
public class Create_IPOS_Action_By_Fragment extends Fragment implements View.OnClickListener, Transaction_interface, RadioGroup.OnCheckedChangeListener, OnMemberAssigmentDeatails, InGetLevelList, OnMultiActionByListner, Observer {
    private RelativeLayout imageView_Next;
    private TextView txt_next;
    private SimpleGestureFilter detector;
    /**
     * Shared draft held by the application object. onDataShow reads a saved selection from it, and
     * Next writes the user list and the user-or-group flags back, so the state outlives this
     * fragment when the user leaves and re-enters the step.
     */
    private MPOS_Create_Issue_Model create_issue_model;
    private TextView textView_Level_Value, textView_Fuction_Value, textView_Email_Value, textView_Vertical_Value, textView_Region_Value, textView_Action_By_Value, textView_Action_Group_Value;
    private RadioGroup radioGroup;
    private RadioButton radio_btn_SpclUser, radio_btn_Spcl_Group, radio_btn_external;
    private String colorTheme;
    private Button saveActionBy;
    private LinearLayout ll_spclUser;
    private TextView textView_Status;
    private LinearLayout spclGroup;
    private ImageView addActionBy;
    /**
     * UserId is the plain id of the user being drafted; ValidationOnSave requires it and Save
     * copies it into each entry. IncripteUserId is its encrypted form and becomes the first path
     * segment of the assignment-details request.
     */
    private String IncripteUserId, UserId;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    private RelativeLayout imageView_Previous;
    /**
     * Level options for the drafted user, filled by getLevelListAPI and offered by the level
     * sheet; the key of the chosen entry is kept separately in selected_Level.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private int level_FId;
    private FragmentManager fragmentManager;
    /**
     * Full function list from the assignment reply; listFuction_casated starts with the same
     * entries and is the list whose check flags the function sheet shows and whose FilterArray ids
     * choose projects or, at Corporate and Region level, regions.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<>();
    /**
     * Each full list below holds every option from the assignment reply; its listCascading_
     * partner holds only the options reachable from the current upstream pick, and that partner is
     * what the matching sheet shows and what Save reads names from.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();
    /**
     * Comma-separated key strings for the current draft, for example "4" or "4,9,"; an empty or
     * null value means nothing is chosen, which ValidationOnSave rejects for function, region and
     * vertical.
     */
    private String selected_Level, selected_Function, selected_Project, selected_Region, selected_Vertical;
    /**
     * Display text of a single picked region, set only when the region sheet returns exactly one
     * entry; the vertical sheet offers Not Applicable only when this equals Not Applicable.
     */
    private String selected_reg = "";
    private RelativeLayout rl_project;
    private LinearLayout ll_All;
    private ScrollView scroll_View;
    ImageView img_Back;
    private TextView txview_label_region, txtview_Label_Vertical, txtview_action_by_group, txtview_label_Function, txtview_project_Function, txtview_Lable_Spacl_Extenal;
    private TextView txt_lable_Action_By, txtview_label_Level, textView_Title,textView_Project_Value;
    private SPCL_Application spcl_application;
    private ActionByUserList actionByUserList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    Action_By_BottomSheet action_by_bottomSheet;
    ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Saved action-by users, newest first. The adapter is built on this same list object, so
     * entries added or removed here appear after notifyDataSetChanged without handing the adapter
     * a new list.
     */
    ArrayList<MultiActionByModel> multiActionByModelArrayList = new ArrayList<>();
    private RelativeLayout llMain, rlTop;
    /**
     * Guards the action-by list against a second open while one is showing; the click handler
     * clears it on open and delayBottomSheet sets it again 500 ms later.
     */
    private boolean isBottomSheetListVisible = true;
    /**
     * Shows the saved-user count as "(n)", for example "(3)"; it is hidden whenever a save or
     * delete leaves the list empty.
     */
    private CustomTextView textView_Count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper must exist before init, because init reads its theme colour and asterisk
        // formatting and applyTheme parses that colour.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // The layout is inflated with a null parent, so its root layout parameters are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.create_issue_action_by, null);

        // The shared models come from the application object, so every screen of this flow reads
        // and writes the same instances.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        textView_Count =view.findViewById(R.id.textView_Count);
        img_Back=view.findViewById(R.id.img_Back);

        create_issue_model = spcl_application.getMpos_create_issue_model();
        // Both models get this fragment as an observer here and drop it in onDestroyView; update
        // has an empty body, so the registration does not change the screen.
        create_issue_model.addObserver(this);

        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);

        // A non-empty list already on the shared model becomes the working list before init builds
        // the adapter, so the adapter wraps the restored entries; two saved users show "(2)".
        if (create_issue_model.getMultiActionByModelArrayList() != null) {
            if (!create_issue_model.getMultiActionByModelArrayList().isEmpty()) {
                multiActionByModelArrayList = create_issue_model.getMultiActionByModelArrayList();
                textView_Count.setText("("+multiActionByModelArrayList.size()+")");
            }
        }

        // init must run before onDataShow and before the rlTop background call, since both use
        // views that init looks up.
        init(view);
        onDataShow();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        view.setBackgroundColor(Color.WHITE);

        imageView_Next = view.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);

        imageView_Next.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Previous goes back to the observation detail screen when the function name upper-cased
        // equals QUALITY, and to the risk screen otherwise.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionRequestDetails_model.getFunctionName().toUpperCase().equals("QUALITY")){
                    Create_IPOS_Observation_Detail_Fragment actionByFragment = new Create_IPOS_Observation_Detail_Fragment();
                    Bundle b = new Bundle();
                    actionByFragment.setArguments(b);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    // This fragment is removed and the back stack popped before the target is
                    // added with its own "back" entry, so this screen does not remain under the
                    // new one in fl_actionInspection.
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.remove(Create_IPOS_Action_By_Fragment.this);
                    ft.commit();
                    fm.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, actionByFragment)
                            .addToBackStack("back").commit();
                }
                else {
                    Create_IPOS_Risk_Fragment actionByFragment = new Create_IPOS_Risk_Fragment();
                    Bundle b = new Bundle();
                    actionByFragment.setArguments(b);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.remove(Create_IPOS_Action_By_Fragment.this);
                    ft.commit();
                    fm.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, actionByFragment)
                            .addToBackStack("back").commit();
                }
            }
        });

        llMain = view.findViewById(R.id.llMain);
        // The swipe listener sits on the outer layouts and the scroll view so a horizontal fling
        // over most of the form moves through the flow.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        ll_All = view.findViewById(R.id.ll_All);
        ll_All.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        scroll_View = view.findViewById(R.id.scroll_View);
        scroll_View.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        textView_Status.setVisibility(View.VISIBLE);
        // The header reads "Inspection Id: <number> Status: <status>", both taken from the request
        // details model.
        textView_Status.setText("Inspection Id: "+actionRequestDetails_model.getMeetingNumber()+" Status: "+actionRequestDetails_model.getMeetingStatus());
        // The root view has to be focusable and hold focus for its key listener to receive the
        // back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of BACK is handled, so one press opens at most one discard
                // sheet. It returns true even when checkForDialog is false, so back is then
                // consumed without any action.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if(Constants.checkForDialog) {
                        // The sheet receives this fragment, which implements discardTransaction
                        // from Transaction_interface.
                        IPO_Discard_Transaction_Bottomsheet transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Action_By_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        transaction_bottomsheet.setArguments(bundle);
                        transaction_bottomsheet.show(getChildFragmentManager(), "");
                    }
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removal mirrors the registration in onCreateView, so the long-lived models stop
        // referencing this fragment once its view is gone.
        create_issue_model.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Re-arms the static flag that lets the back key and the back image open the discard
        // sheet; discardTransaction clears it.
        Constants.checkForDialog = true;
    }

    /**
     * Looks up every view, marks required labels with an asterisk, routes clicks to onClick and
     * applies the theme colour. The adapter built here wraps multiActionByModelArrayList, so
     * onCreateView must have restored that list first.
     */
    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        ll_spclUser = view.findViewById(R.id.ll_spclUser);
        ll_spclUser.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        spclGroup = view.findViewById(R.id.spclGroup);
        radioGroup = view.findViewById(R.id.radioGroup);
        textView_Status = view.findViewById(R.id.textView_Status);
        radioGroup.setOnCheckedChangeListener(this);
        radio_btn_SpclUser = view.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_Spcl_Group = view.findViewById(R.id.radio_btn_Spcl_Group);
        radio_btn_external = view.findViewById(R.id.radio_btn_external);
        // The group choice is hidden from the start; onDataShow can still check it when the saved
        // draft was in group mode.
        radio_btn_Spcl_Group.setVisibility(View.GONE);

        txtview_project_Function = view.findViewById(R.id.txtview_project_Function);
        // setCompulsoryAsterisk is applied to the label's current text from the layout, so the
        // required mark is added to whatever wording the layout supplies.
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));
        textView_Project_Value = view.findViewById(R.id.textView_Project_Value);
        txt_next = view.findViewById(R.id.txt_next);
        rl_project = view.findViewById(R.id.rl_project);

        txtview_Lable_Spacl_Extenal = view.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        txtview_Lable_Spacl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Lable_Spacl_Extenal.getText().toString()));
        txt_lable_Action_By = view.findViewById(R.id.txt_lable_Action_By);
        txtview_label_Level  = view.findViewById(R.id.txtview_label_Level);
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        txtview_label_Level.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Level.getText().toString()));

        txtview_label_Function = view.findViewById(R.id.txtview_label_Function);
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));

        txview_label_region = view.findViewById(R.id.txview_label_region);
        txview_label_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txview_label_region.getText().toString()));

        txtview_Label_Vertical = view.findViewById(R.id.txtview_Label_Vertical);
        txtview_Label_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Vertical.getText().toString()));

        txtview_action_by_group = view.findViewById(R.id.txtview_action_by_group);
        txtview_action_by_group.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_by_group.getText().toString()));
        textView_Action_By_Value = view.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        textView_Level_Value = view.findViewById(R.id.textView_Level_Value);
        textView_Fuction_Value = view.findViewById(R.id.textView_Fuction_Value);
        textView_Email_Value = view.findViewById(R.id.textView_Email_Value);
        textView_Vertical_Value = view.findViewById(R.id.textView_Vertical_Value);
        textView_Region_Value = view.findViewById(R.id.textView_Region_Value);
        textView_Action_Group_Value = view.findViewById(R.id.textView_Action_Group_Value);
        addActionBy = view.findViewById(R.id.button_Add_ActionBy);
        saveActionBy = view.findViewById(R.id.button_Save_Action_By);
        textView_Title = view.findViewById(R.id.textView_Title);


        recyclerView = view.findViewById(R.id.multiActionByRecycelerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets this fragment as its OnMultiActionByListner, so deleting a row reaches
        // onDeleteActionBy with that row's position.
        mAdapter = new Multi_ActionBy_Adaptor(getActivity(), multiActionByModelArrayList, this);
        recyclerView.setAdapter(mAdapter);

        addActionBy.setOnClickListener(this);
        textView_Action_Group_Value.setOnClickListener(this);
        textView_Level_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Vertical_Value.setOnClickListener(this);
        saveActionBy.setOnClickListener(this);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot read, so the string from
     * globalTheme must be a colour such as "#RRGGBB"; every themed view, the radio tints included,
     * uses that one value.
     */
    public void applyTheme(String theme) {
        textView_Title.setTextColor(Color.parseColor(theme));
        txt_next.setTextColor(Color.parseColor(theme));
        textView_Count.setTextColor(Color.parseColor(theme));
        addActionBy.setColorFilter(Color.parseColor(theme));
        img_Back.setColorFilter(Color.parseColor(theme));
        saveActionBy.setBackgroundColor(Color.parseColor(theme));
        textView_Status.setTextColor(Color.parseColor(theme));
        radio_btn_Spcl_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
    }

    /**
     * Re-enables the action-by list opener 500 ms after it was shown, so a quick double tap opens
     * one list and a later tap can open another.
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
     * Rebuilds the form from the shared draft. For a saved user choice it restores each option
     * list and shows the stored keys as a name or a count; for a saved group choice it checks the
     * group radio and shows the group name. A null model leaves the form blank.
     */
    private void onDataShow() {
        if (create_issue_model != null) {
                if (create_issue_model.isSpCpl_User()) {
                    if (create_issue_model.getListLevelis() != null) {

                        listLevelon = create_issue_model.getListLevelis();
                        // The stored level id is parsed with Integer.parseInt, so it must be
                        // numeric; the first level whose key matches gives the displayed name.
                        String Level_Id = create_issue_model.getLevelId();
                        selected_Level=create_issue_model.getLevelId();
                        for (int i = 0; i < listLevelon.size(); i++) {
                            if (listLevelon.get(i).getKey() == Integer.parseInt(Level_Id)) {
                                textView_Level_Value.setText(listLevelon.get(i).getValue());
                                break;
                            }
                        }
                    }
                    if (create_issue_model.getListFuction() != null) {
                        listFuction = create_issue_model.getListFuction();
                        if (create_issue_model.getListFuction_casated() != null) {
                            // The cascading function list is restored only when one was saved;
                            // otherwise the empty list from the field initialiser stays.
                            listFuction_casated = create_issue_model.getListFuction_casated();
                        }
                        if (listFuction.size() > 0) {
                            selected_Function=create_issue_model.getFunctionIdsArray();
                            // One stored key shows the matching function name, more keys show a
                            // count, so "4,9" shows "2 Selected".
                            String[] selected_function_array = create_issue_model.getFunctionIdsArray().split(",");
                            if (selected_function_array.length == 1) {
                                for (int i = 0; i < listFuction.size(); i++) {
                                    if (listFuction.get(i).getKey() == Integer.parseInt(selected_function_array[0])) {
                                        textView_Fuction_Value.setText(listFuction.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Fuction_Value.setText(selected_function_array.length + " Selected");
                            }
                        }
                    }
                    if (create_issue_model.getList_Project() != null) {
                        list_Project = create_issue_model.getList_Project();
                        if (create_issue_model.getListCascading_Project() != null) {
                            listCascading_Project = create_issue_model.getListCascading_Project();
                        }
                        if (list_Project.size() > 0) {
                            // With exactly one project option its name is shown directly and the
                            // stored key string is taken as it is, without a lookup.
                            if (list_Project.size() == 1) {
                                textView_Project_Value.setText(list_Project.get(0).getValue());
                                selected_Project = create_issue_model.getProjectIdsArray();
                            } else {
                                selected_Project = create_issue_model.getProjectIdsArray();
                                String[] selected_project_array = selected_Project.split(",");
                                if (selected_project_array.length == 1) {
                                    for (int i = 0; i < list_Project.size(); i++) {
                                        if (list_Project.get(i).getKey() == Integer.parseInt(selected_project_array[0])) {
                                            textView_Project_Value.setText(list_Project.get(i).getValue());
                                            break;
                                        }
                                    }
                                } else {
                                    textView_Project_Value.setText(selected_project_array.length + " Selected");
                                }
                            }
                        } else {
                            // Corporate and Region levels have no project row, so it is hidden
                            // when no projects are stored at those levels; at other levels the row
                            // stays visible.
                            if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                                rl_project.setVisibility(View.GONE);
                                txtview_project_Function.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                            rl_project.setVisibility(View.GONE);
                            txtview_project_Function.setVisibility(View.GONE);
                        }
                    }
                    // Regions and verticals follow the project pattern: one option is shown by
                    // name, otherwise the stored keys show as a name or as "n Selected"; unlike
                    // projects, an empty list hides nothing.
                    if (create_issue_model.getList_Region() != null) {
                        list_Region = create_issue_model.getList_Region();
                        if (create_issue_model.getListCascading_Region() != null) {
                            listCascading_Region = create_issue_model.getListCascading_Region();
                        }
                        if (list_Region.size() > 0) {
                            if (list_Region.size() == 1) {
                                textView_Region_Value.setText(list_Region.get(0).getValue());
                                selected_Region = create_issue_model.getRegionIdsArray();
                            } else {
                                selected_Region = create_issue_model.getRegionIdsArray();
                                String[] selected_region_array = selected_Region.split(",");
                                if (selected_region_array.length == 1) {
                                    for (int i = 0; i < list_Region.size(); i++) {
                                        if (list_Region.get(i).getKey() == Integer.parseInt(selected_region_array[0])) {
                                            textView_Region_Value.setText(list_Region.get(i).getValue());
                                            break;
                                        }
                                    }
                                } else {
                                    textView_Region_Value.setText(selected_region_array.length + " Selected");
                                }
                            }
                        }
                    }
                    if (create_issue_model.getList_Vertical() != null) {
                        list_Vertical = create_issue_model.getList_Vertical();
                        if (create_issue_model.getListCascading_Vertical() != null) {
                            listCascading_Vertical = create_issue_model.getListCascading_Vertical();
                        }
                        if (list_Vertical.size() > 0) {
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = create_issue_model.getVerticalIdsArray();
                            } else {
                                selected_Vertical = create_issue_model.getVerticalIdsArray();
                                String[] selected_vertical_array = selected_Vertical.split(",");
                                if (selected_vertical_array.length == 1) {
                                    for (int i = 0; i < list_Vertical.size(); i++) {
                                        if (list_Vertical.get(i).getKey() == Integer.parseInt(selected_vertical_array[0])) {
                                            textView_Vertical_Value.setText(list_Vertical.get(i).getValue());
                                            break;
                                        }
                                    }
                                } else {
                                    textView_Vertical_Value.setText(selected_vertical_array.length + " Selected");
                                }
                            }
                        }
                    }
                    // The encrypted id is recomputed from the stored plain id so a later level
                    // pick can build its request path.
                    if (!TextUtils.isEmpty(create_issue_model.getActionBy())) {
                        UserId = create_issue_model.getActionBy();
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(UserId);
                        textView_Action_By_Value.setText(create_issue_model.getActionByName());
                        textView_Email_Value.setText(create_issue_model.getActionByEmail());
                    }
                }
            // Group mode is restored after the user branch, switching the panels to the group
            // picker and showing the stored group name.
            if (create_issue_model.isSpcpl_Group()) {
                radioGroup.check(R.id.radio_btn_Spcl_Group);
                ll_spclUser.setVisibility(View.GONE);
                spclGroup.setVisibility(View.VISIBLE);
                textView_Action_Group_Value.setText(create_issue_model.getActionGroupName());
                create_issue_model.setSpcpl_Group(true);
            }
        }
    }

    /**
     * Only the user and group buttons change the layout: the user choice shows the user panel and
     * the add button, the group choice shows the group panel and hides the add button. Any other
     * button id leaves the panels as they were.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_btn_SpclUser:
                // The tint is reapplied from colorTheme on each switch, the same colour applyTheme
                // set.
                radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ll_spclUser.setVisibility(View.VISIBLE);
                spclGroup.setVisibility(View.GONE);
                addActionBy.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_btn_Spcl_Group:
                radio_btn_Spcl_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ll_spclUser.setVisibility(View.GONE);
                spclGroup.setVisibility(View.VISIBLE);
                addActionBy.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the static checkIssue flag each time this screen resumes.
        Constants.checkIssue = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Save builds one MultiActionByModel from the current draft only after
            // ValidationOnSave passes, then copies the keys, the display texts and every option
            // list into it.
            case R.id.button_Save_Action_By:
                if (ValidationOnSave()) {
                    MultiActionByModel multiActionByModel = new MultiActionByModel();
                    // Every saved entry is marked as an SPCPL employee and carries the plain
                    // UserId from the assignment reply.
                    multiActionByModel.setSPCPLEmployee(true);
                    multiActionByModel.setActionBy(UserId);
                    multiActionByModel.setActionByEmail(textView_Email_Value.getText().toString());
                    multiActionByModel.setActionByName(textView_Action_By_Value.getText().toString());
                    multiActionByModel.setLevelId(selected_Level);
                    multiActionByModel.setFunctionIdsArray(selected_Function);
                    multiActionByModel.setProjectIdsArray(selected_Project);
                    multiActionByModel.setRegionIdsArray(selected_Region);
                    multiActionByModel.setVerticalIdsArray(selected_Vertical);
                    multiActionByModel.setList_Verticals(list_Vertical);
                    multiActionByModel.setListCascading_Verticals(listCascading_Vertical);
                    multiActionByModel.setList_Regions(list_Region);
                    multiActionByModel.setListCascading_Regions(listCascading_Region);
                    multiActionByModel.setList_Projects(list_Project);
                    multiActionByModel.setListCascading_Projects(listCascading_Project);
                    multiActionByModel.setListFuctions(listFuction);
                    multiActionByModel.setListFuction_casateds(listFuction_casated);
                    // The option lists are handed to the entry in their current state, with the
                    // check flags the sheets set.
                    multiActionByModel.setListLevels(listLevelon);

                    String allVertical = "";
                    String allProjects;
                    String allRegion = "";
                    String allFunctioan;

                    String levalLable = "";
                    // selected_Level is parsed as an int here, so it must hold a numeric key; the
                    // label stays empty when no level matches.
                    for (Level_Data levelData : listLevelon) {
                        if (levelData.getKey() == Integer.parseInt(selected_Level)) {
                            levalLable = levelData.getValue();
                            break;
                        }
                    }
                    multiActionByModel.setLevalLable(levalLable);
                    if (listFuction_casated != null) {
                        // Function keys are turned into names: several keys give a comma-ended
                        // list, so keys "4,9" with names A and B give "A,B,", while one key gives
                        // just "A". A key with no match adds nothing.
                        String selected_items_data_casated[] = selected_Function.split(",");
                        if (selected_Function.contains(",")) {
                            allFunctioan = "";
                            for (int i = 0; i < selected_items_data_casated.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(selected_items_data_casated[i]) == listFuction_casated.get(j).getKey()) {
                                        allFunctioan += listFuction_casated.get(j).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            allFunctioan = "";
                            for (int i = 0; i < listFuction_casated.size(); i++) {
                                if (Integer.parseInt(selected_items_data_casated[0]) == listFuction_casated.get(i).getKey()) {
                                    allFunctioan = listFuction_casated.get(i).getValue();
                                }
                            }
                        }
                        multiActionByModel.setAllFunction(allFunctioan);
                    }
                    // Project names are joined the same way as functions; for Corporate and Region
                    // levels they are not stored, since those levels have no project row.
                    if (listCascading_Project != null) {
                        String selected_items_project[] = selected_Project.split(",");
                        if (selected_Project.contains(",")) {
                            allProjects = "";
                            for (int i = 0; i < selected_items_project.length; i++) {
                                for (int j = 0; j < listCascading_Project.size(); j++) {
                                    if (Integer.parseInt(selected_items_project[i]) == listCascading_Project.get(j).getKey()) {
                                        allProjects += listCascading_Project.get(j).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            allProjects = "";
                            for (int i = 0; i < listCascading_Project.size(); i++) {
                                if (Integer.parseInt(selected_items_project[0]) == listCascading_Project.get(i).getKey()) {
                                    allProjects = listCascading_Project.get(i).getValue();
                                }
                            }
                        }
                        System.out.println("AllProject :" + allProjects);
                        if (!levalLable.equalsIgnoreCase("Corporate") && !levalLable.equalsIgnoreCase("Region")) {
                            multiActionByModel.setAllProjects(allProjects);
                        }

                    }
                    if (listCascading_Region != null) {
                        String selected_items_region[] = selected_Region.split(",");
                        if (selected_Region.contains(",")) {
                            allRegion = "";
                            for (int i = 0; i < selected_items_region.length; i++) {
                                for (int j = 0; j < listCascading_Region.size(); j++) {
                                    if (Integer.parseInt(selected_items_region[i]) == listCascading_Region.get(j).getKey()) {
                                        allRegion += listCascading_Region.get(j).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            allRegion = "";
                            for (int i = 0; i < listCascading_Region.size(); i++) {
                                if (Integer.parseInt(selected_items_region[0]) == listCascading_Region.get(i).getKey()) {
                                    // A single region name keeps a trailing comma, unlike a single
                                    // function name, so one region A is stored as "A,".
                                    allRegion = listCascading_Region.get(i).getValue() + ",";
                                }
                            }
                        }
                    }
                    // allRegion stays empty when there is no cascading region list, so the entry
                    // then gets an empty region label.
                    multiActionByModel.setAllRegion(allRegion);
                    if (listCascading_Vertical != null) {
                        String selected_items_vertical[] = selected_Vertical.split(",");
                        if (selected_Vertical.contains(",")) {
                            for (int i = 0; i < selected_items_vertical.length; i++) {
                                for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                    if (Integer.parseInt(selected_items_vertical[i]) == listCascading_Vertical.get(j).getKey()) {
                                        // Verticals follow the region pattern: one vertical A
                                        // becomes "A,", verticals A and B become "A,B,".
                                        allVertical += listCascading_Vertical.get(j).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < listCascading_Vertical.size(); i++) {
                                if (Integer.parseInt(selected_items_vertical[0]) == listCascading_Vertical.get(i).getKey()) {
                                    allVertical = listCascading_Vertical.get(i).getValue() + ",";
                                }
                            }
                        }
                    }
                    multiActionByModel.setAllVertical(allVertical);
                    // A user already in the list is found by display name, not by id, so two users
                    // with the same name cannot both be added.
                    boolean isAddedToList = false;
                    if (multiActionByModelArrayList != null && !multiActionByModelArrayList.isEmpty()) {

                        for (MultiActionByModel multiActionByModel1 : multiActionByModelArrayList) {
                            if (multiActionByModel1.getActionByName().equals(multiActionByModel.getActionByName())) {
                                isAddedToList = true;
                                break;
                            }
                        }

                        if (!isAddedToList) {
                            // Validation runs again before the insert; it passed just above, and
                            // it also sets the user flags on the shared model once more.
                            if (ValidationOnSave()) {
                                // New entries go to index 0, so the newest user is the first row;
                                // emptyFields then clears the draft for the next user.
                                multiActionByModelArrayList.add(0, multiActionByModel);
                                mAdapter.notifyDataSetChanged();
                                emptyFields();
                            }
                        } else {
                            toastMsg("Action by user already added into the list.");
                        }
                    } else {
                        if (ValidationOnSave()) {
                            multiActionByModelArrayList.add(0, multiActionByModel);
                            mAdapter.notifyDataSetChanged();
                            emptyFields();
                        }

                    }

                    // The Next label takes the theme colour after every save attempt that passed
                    // validation, whether or not an entry was added.
                    txt_next.setTextColor(Color.parseColor(colorTheme));
                    System.out.println("Size of MultiAction by : " + multiActionByModelArrayList.size());
                    // The count label follows the list size after the attempt, for example "(2)"
                    // after a second user.
                    if (multiActionByModelArrayList.isEmpty()) {
                        textView_Count.setVisibility(View.GONE);
                    } else {
                        textView_Count.setVisibility(View.VISIBLE);
                        textView_Count.setText("("+multiActionByModelArrayList.size()+")");
                    }
                    // Prints every saved entry's keys and its checked options to standard output;
                    // the loop only reads the lists and changes nothing.
                    for (MultiActionByModel multiActionByModel2 : multiActionByModelArrayList) {

                        System.out.println("MultiActionBy : " + multiActionByModel2.getActionBy());
                        System.out.println("MultiActionByActionByName : " + multiActionByModel2.getActionByName());
                        System.out.println("MultiActionBySelectedLevelId : " + multiActionByModel2.getLevelId());
                        System.out.println("MultiActionBySelectedFunction : " + multiActionByModel2.getFunctionIdsArray());
                        System.out.println("MultiActionBySelectedProject : " + multiActionByModel2.getProjectIdsArray());
                        System.out.println("MultiActionBySelectedRegion : " + multiActionByModel2.getRegionIdsArray());
                        System.out.println("MultiActionBySelectedVerticals : " + multiActionByModel2.getVerticalIdsArray());

                        for (Level_Data levelData : multiActionByModel2.getListLevels()) {
                            if (levelData.isSelected()) {
                                System.out.println("MultiActionBy Level Data :" + levelData.getValue() + "\n is check :" + levelData.isSelected());
                            }
                        }

                        for (Deatils_Assigment_Cascading_Model cascadingModel : multiActionByModel2.getListFuctions()) {
                            if (cascadingModel.isCheck()) {
                                System.out.println("MultiActionBy Function Data :" + cascadingModel.getValue() + "\n is check :" + cascadingModel.isCheck());
                            }
                        }
                        for (Deatils_Assigment_Cascading_Model casatedModel : multiActionByModel2.getListFuction_casateds()) {
                            if (casatedModel.isCheck()) {
                                System.out.println("MultiActionBy casate Function Data :" + casatedModel.getValue() + "\n is check :" + casatedModel.isCheck());
                            }
                        }
                        for (Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model : multiActionByModel2.getList_Projects()) {
                            if (deatils_assigment_cascading_model.isCheck()) {
                                System.out.println("MultiActionBy Project Data value :" + deatils_assigment_cascading_model.getValue());
                            }
                            System.out.println("MultiActionBy Project Data key :" + deatils_assigment_cascading_model.getKey());
                        }
                        for (Deatils_Assigment_Cascading_Model cascadingModel1 : multiActionByModel2.getListCascading_Projects()) {
                            System.out.println("MultiActionBy casate Project Data :" + cascadingModel1.getValue() + "\n is check :" + cascadingModel1.isCheck());
                        }
                        for (Deatils_Assigment_Cascading_Model fuctionModel : multiActionByModel2.getList_Regions()) {
                            if (fuctionModel.isCheck()) {
                                System.out.println("MultiActionBy Region Data :" + fuctionModel.getValue() + "\n is check :" + fuctionModel.isCheck());
                            }
                        }
                        for (Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model1 : multiActionByModel2.getListCascading_Regions()) {
                            if (deatils_assigment_cascading_model1.isCheck()) {
                                System.out.println("MultiActionBy casate Region Data :" + deatils_assigment_cascading_model1.getValue() + "\n is check :" + deatils_assigment_cascading_model1.isCheck());
                            }
                        }
                        for (Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model2 : multiActionByModel2.getList_Verticals()) {
                            if (deatils_assigment_cascading_model2.isCheck()) {
                                System.out.println("MultiActionBy Vertical Data :" + deatils_assigment_cascading_model2.getValue() + "\n is check :" + deatils_assigment_cascading_model2.isCheck());
                            }
                        }
                        for (Deatils_Assigment_Cascading_Model assigment_cascading_modelList : multiActionByModel2.getListCascading_Verticals()) {
                            if (assigment_cascading_modelList.isCheck()) {
                                System.out.println("MultiActionBy casate Vertical Data :" + assigment_cascading_modelList.getValue() + "\n is check :" + assigment_cascading_modelList.isCheck());
                            }
                        }

                    }
                    System.out.println("Size of MultilistArrayList is : " + multiActionByModelArrayList.size());
                }
                break;
            case R.id.button_Add_ActionBy:
                // The add button only scrolls the form so the action-by field sits at the top;
                // entries are added by Save.
                focusOnView(scroll_View, textView_Action_By_Value, true);
                break;
            case R.id.textView_Action_By_Value:
                // The action-by list opens only when online and when none was opened in the last
                // 500 ms. setTargetFragment links it to this fragment with Constants.ACTION_BY_KEY
                // as the request code.
                if (checkConnection(getActivity())) {
                    if (isBottomSheetListVisible) {
                        isBottomSheetListVisible = false;
                        ActionByListWithOutHeaderFragment actionByListFragment = new ActionByListWithOutHeaderFragment();
                        actionByListFragment.setTargetFragment(this, Constants.ACTION_BY_KEY);
                        actionByListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        actionByListFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                        delayBottomSheet();
                    }
                } else {
                    toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_Action_Group_Value:
                if (checkConnection(getActivity())) {
                    // The group sheet is shown on the child manager without arguments, and only
                    // when a network is active.
                    Action_By_User_Group_Bottomsheet action_by_user_group_bottomsheet = new Action_By_User_Group_Bottomsheet();
                    action_by_user_group_bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    toastMsg((getResources().getString(R.string.no_internet_connection_msg)));
                }
                break;
            case R.id.textView_Fuction_Value:

                // Before the function sheet opens, every function's check flag is reset and then
                // set for each key in selected_Function, so the sheet shows the current draft;
                // "4,9" checks keys 4 and 9. With no function options nothing opens.
                if(listFuction_casated.size() > 0) {

                    if (!TextUtils.isEmpty(selected_Function)) {
                        for(int i=0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                        if(selected_Function.contains(",")){

                            String[] selected_items_list = selected_Function.split(",");

                            for (int i = 0; i < selected_items_list.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(selected_items_list[i]) == listFuction_casated.get(j).getKey()) {
                                        listFuction_casated.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else{
                            for(int i=0;i < listFuction_casated.size();i++){
                                if(Integer.parseInt(selected_Function) == listFuction_casated.get(i).getKey()){
                                    listFuction_casated.get(i).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for(int i=0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                    }

                    Function_Bottomsheet function_bottomsheet = new Function_Bottomsheet();
                    Bundle b = new Bundle();
                    b.putBoolean("doShowCheckbox", false);
                    // The sheet gets the cascading list as a serialized argument plus
                    // doShowCheckbox set to false; the level, project, region and vertical sheets
                    // get the same two arguments.
                    b.putSerializable("list_Fuction", listFuction_casated);
                    function_bottomsheet.setArguments(b);
                    function_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Level_Value:
                // An empty level list means no user has been picked yet, so the message asks for
                // the action-by user.
                if (listLevelon.size() > 0) {

                    Project_Level_Bottomsheet level_bottomsheet = new Project_Level_Bottomsheet();
                    Bundle b = new Bundle();
                    b.putBoolean("doShowCheckbox", false);
                    b.putSerializable("list_Level", listLevelon);
                    level_bottomsheet.setArguments(b);
                    level_bottomsheet.show(getChildFragmentManager(), "");

                } else {
                    toastMsg("Action by is a mandatory field.");
                }
                break;
            case R.id.textView_Project_Value:
                // The project sheet is refused while both the function and the project text read
                // "Select".
                if(textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select") && textView_Project_Value.getText().toString().equalsIgnoreCase("Select")) {
                    toastMsg("Please Select Function.");
                } else {
                    // Check flags on the projects are rebuilt from selected_Project the same way
                    // as for functions.
                    if(listCascading_Project.size() > 0) {

                        if(!TextUtils.isEmpty(selected_Project)) {
                            for(int i=0;i < listCascading_Project.size();i++){
                                listCascading_Project.get(i).setCheck(false);
                            }
                            if(selected_Project.contains(",")){

                                String[] selected_items_list = selected_Project.split(",");

                                for(int i=0;i < selected_items_list.length;i++){
                                    for(int j=0;j < listCascading_Project.size();j++){
                                        if(Integer.parseInt(selected_items_list[i]) == listCascading_Project.get(j).getKey()){
                                            listCascading_Project.get(j).setCheck(true);
                                        }
                                    }
                                }
                            } else{
                                for(int i=0;i < listCascading_Project.size();i++){
                                    if(Integer.parseInt(selected_Project) == listCascading_Project.get(i).getKey()){
                                        listCascading_Project.get(i).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for(int i=0;i < listCascading_Project.size();i++){
                                listCascading_Project.get(i).setCheck(false);
                            }
                        }
                        // A Not Applicable entry keyed 9999999 is put at the top once; its
                        // FilterArray is the union of all project filters, so projects with [2,5]
                        // and [5,7] give [2,5,7], every region key the listed projects name.
                        if(!listCascading_Project.get(0).getValue().contains("Not Applicable")){

                            Deatils_Assigment_Cascading_Model project = new Deatils_Assigment_Cascading_Model();
                            ArrayList<Integer> fid = new ArrayList<>();

                            for(Deatils_Assigment_Cascading_Model project_filterArray : listCascading_Project){
                                for(Integer filterArray : project_filterArray.getFilterArray()){
                                    if(!fid.contains(filterArray)){
                                        fid.add(filterArray);
                                    }
                                }
                            }
                            project.setValue("Not Applicable");
                            project.setKey(9999999);
                            project.setCheck(false);
                            project.setFilterArray(fid);
                            listCascading_Project.add(0, project);
                        }

                        Assigned_Project_Bottomsheet assigned_project_bottomsheet = new Assigned_Project_Bottomsheet();
                        Bundle b = new Bundle();
                        b.putBoolean("doShowCheckbox", false);
                        b.putSerializable("list_Object", listCascading_Project);
                        assigned_project_bottomsheet.setArguments(b);
                        assigned_project_bottomsheet.show(getChildFragmentManager(), "");
                    }
                }
                break;
            case R.id.textView_Region_Value:
                // The same message appears at every level when function, project and region all
                // read "Select".
                if(textView_Project_Value.getText().toString().equalsIgnoreCase("Select") && textView_Region_Value.getText().toString().equalsIgnoreCase("Select")
                        && textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select")) {
                    if(textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        toastMsg("Please Select Function.");
                    } else {
                        toastMsg("Please Select Function.");
                    }
                } else {

                    if (listCascading_Region.size() > 0) {

                        if (!TextUtils.isEmpty(selected_Region)) {

                            for (int i = 0; i < listCascading_Region.size(); i++) {
                                listCascading_Region.get(i).setCheck(false);
                            }
                            if (selected_Region.contains(",")) {

                                String[] selected_items_list = selected_Region.split(",");
                                for (int i = 0; i < selected_items_list.length; i++) {
                                    for (int j = 0; j < listCascading_Region.size(); j++) {
                                        if (Integer.parseInt(selected_items_list[i]) == listCascading_Region.get(j).getKey()) {
                                            listCascading_Region.get(j).setCheck(true);
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < listCascading_Region.size(); i++) {
                                    if (Integer.parseInt(selected_Region) == listCascading_Region.get(i).getKey()) {
                                        listCascading_Region.get(i).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < listCascading_Region.size(); i++) {
                                listCascading_Region.get(i).setCheck(false);
                            }
                        }
                        // Not Applicable is offered as a region only when the project reads Not
                        // Applicable or the level is Corporate or Region, and it is taken off the
                        // top otherwise; its FilterArray is the union of the region filters.
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                            if(!listCascading_Region.get(0).getValue().contains("Not Applicable")){
                                Deatils_Assigment_Cascading_Model cascading_model = new Deatils_Assigment_Cascading_Model();
                                ArrayList<Integer> list = new ArrayList<>();
                                for (Deatils_Assigment_Cascading_Model project_filterArray : listCascading_Region) {
                                    for (Integer filterArray : project_filterArray.getFilterArray()) {
                                        if(!list.contains(filterArray)) {
                                            list.add(filterArray);
                                        }
                                    }
                                }
                                cascading_model.setValue("Not Applicable");
                                cascading_model.setKey(9999999);
                                cascading_model.setCheck(false);
                                cascading_model.setFilterArray(list);
                                listCascading_Region.add(0, cascading_model);
                            }
                        } else {
                            if (listCascading_Region.get(0).getValue().contains("Not Applicable")) {
                                listCascading_Region.remove(0);
                            }
                        }

                        Region_bottomsheet region_bottomsheet = new Region_bottomsheet();
                        Bundle b = new Bundle();
                        b.putBoolean("doShowCheckbox", false);
                        b.putSerializable("list_Object", listCascading_Region);
                        region_bottomsheet.setArguments(b);
                        region_bottomsheet.show(getChildFragmentManager(), "");
                    }
                }
                break;
            case R.id.textView_Vertical_Value:
                if(textView_Project_Value.getText().toString().equalsIgnoreCase("Select") && textView_Vertical_Value.getText().toString().equalsIgnoreCase("Select")
                        && textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select")) {
                    if(textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        toastMsg("Please Select Function.");
                    } else {
                        toastMsg("Please Select Function.");
                    }
                } else {
                    // The vertical sheet opens when there are vertical options or the region reads
                    // Not Applicable; with an empty list at Corporate or Region level or with a
                    // Not Applicable project, Not Applicable becomes its only entry.
                    if (listCascading_Vertical.size() > 0 || textView_Region_Value.getText().toString().equals("Not Applicable")) {

                        if (!TextUtils.isEmpty(selected_Vertical)) {

                            for (int i = 0; i < listCascading_Vertical.size(); i++) {
                                listCascading_Vertical.get(i).setCheck(false);
                            }
                            if (selected_Vertical.contains(",")) {

                                String[] selected_items_list = selected_Vertical.split(",");
                                for (int i = 0; i < selected_items_list.length; i++) {
                                    for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                        if (Integer.parseInt(selected_items_list[i]) == listCascading_Vertical.get(j).getKey()) {
                                            listCascading_Vertical.get(j).setCheck(true);
                                        }
                                    }
                                }

                            } else {
                                for (int i = 0; i < listCascading_Vertical.size(); i++) {
                                    if (Integer.parseInt(selected_Vertical) == listCascading_Vertical.get(i).getKey()) {
                                        listCascading_Vertical.get(i).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < listCascading_Vertical.size(); i++) {
                                listCascading_Vertical.get(i).setCheck(false);
                            }
                        }
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                            if(listCascading_Vertical.size() > 0) {
                                // In that context Not Applicable is added only when the picked
                                // region itself is Not Applicable, and removed from the top
                                // otherwise.
                                if (selected_reg.equalsIgnoreCase("Not Applicable")) {
                                    if (!listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                        Deatils_Assigment_Cascading_Model cascading_model = new Deatils_Assigment_Cascading_Model();
                                        ArrayList<Integer> list = new ArrayList<>();
                                        cascading_model.setValue("Not Applicable");
                                        cascading_model.setKey(9999999);
                                        cascading_model.setCheck(false);
                                        cascading_model.setFilterArray(list);
                                        listCascading_Vertical.add(0, cascading_model);
                                    }
                                } else {
                                    if (listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                        Deatils_Assigment_Cascading_Model verticalModel = new Deatils_Assigment_Cascading_Model();
                                        listCascading_Vertical.remove(0);
                                    }
                                }
                            } else {
                                Deatils_Assigment_Cascading_Model cascading_model = new Deatils_Assigment_Cascading_Model();
                                ArrayList<Integer> list = new ArrayList<>();
                                cascading_model.setValue("Not Applicable");
                                cascading_model.setKey(9999999);
                                cascading_model.setCheck(false);
                                cascading_model.setFilterArray(list);
                                listCascading_Vertical.add(0, cascading_model);
                            }
                        } else {
                            if (listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                listCascading_Vertical.remove(0);
                            }
                        }

                        Vertical_Bottomsheet vertical_bottomsheet = new Vertical_Bottomsheet();
                        Bundle b = new Bundle();
                        b.putBoolean("doShowCheckbox", false);
                        b.putSerializable("list_Object", listCascading_Vertical);
                        vertical_bottomsheet.setArguments(b);
                        vertical_bottomsheet.show(getChildFragmentManager(), "");
                    }
                }
                break;
            case R.id.img_Back:
                // The back image shows the discard sheet only while checkForDialog is set; the
                // sheet receives this fragment as its Transaction_interface.
                if(Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Action_By_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    transaction_bottomsheet.setArguments(bundle);
                    transaction_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.imageView_Next:
                // Next needs at least one saved user in user mode, or a stored group id in group
                // mode; any radio state other than the user button, none included, takes the group
                // path. The flags on the shared model are set first.
                int Id = radioGroup.getCheckedRadioButtonId();
                if(Id == R.id.radio_btn_SpclUser) {
                    create_issue_model.setSpCpl_User(true);
                    create_issue_model.setSpcpl_Group(false);

                    if(!multiActionByModelArrayList.isEmpty()) {
                        // The working list object itself is stored on the shared model, which
                        // onCreateView reads back when this step is shown again.
                        create_issue_model.setMultiActionByModelArrayList(multiActionByModelArrayList);

                        Create_IPOS_Action_Process_Fragment actionByFragment = new Create_IPOS_Action_Process_Fragment();
                        Bundle b = new Bundle();
                        actionByFragment.setArguments(b);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.remove(Create_IPOS_Action_By_Fragment.this);
                        ft.commit();
                        fm.popBackStack();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, actionByFragment)
                                .addToBackStack("back").commit();
                    } else {
                        toastMsg("Please add Action by into the list.");
                    }


                } else {

                    // Group mode is accepted when the shared model holds a group id, written by
                    // the 909 result; it also marks the model as an SPCPL employee.
                    if (!TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                        create_issue_model.setSpCpl_User(false);
                        create_issue_model.setSpcpl_Group(true);
                        create_issue_model.setSPCPLEmployee(true);

                        Create_IPOS_Action_Process_Fragment actionByFragment = new Create_IPOS_Action_Process_Fragment();
                        Bundle b = new Bundle();
                        actionByFragment.setArguments(b);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.remove(Create_IPOS_Action_By_Fragment.this);
                        ft.commit();
                        fm.popBackStack();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, actionByFragment)
                                .addToBackStack("back").commit();
                    } else {
                        toastMsg("Action by is a mandatory field.");
                    }


                }
                break;
        }
    }


    /**
     * A project counts as chosen at Corporate and Region levels, which have no project row, or
     * when selected_Project is non-empty.
     */
    private boolean checkProjectVal() {
        if(textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")|| !TextUtils.isEmpty(selected_Project)){
            return true;
        } else {
            return false;
        }
    }


    /**
     * Each request code matches one picker's extras: 107 carries an action-by user, 909 a group,
     * 101 a level, 102 functions, 103 projects, 104 regions and 105 verticals. Codes 101 to 105
     * update the selected_ strings and narrow the lists below them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 107:
                if (data.getSerializableExtra("object_Action") != null) {

                    if(checkConnection(getActivity())) {

                        ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                        String employeeName = (String) data.getSerializableExtra("employeeName");
                        String employeeID = (String) data.getSerializableExtra("employeeID");

                        Log.d("ActionByName", "onActivityResult: " + actionByDetail.getActionByName());
                        Log.d("EmpName", "onActivityResult: " + employeeName);

                        textView_Action_By_Value.setText(employeeName);
                        String ID = employeeID;
                        // The picked id is encrypted and passed to GetLevelTask with this fragment
                        // as its InGetLevelList, whose method here is getLevelListAPI; the name
                        // shows at once, the email after the assignment reply.
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(ID);

                        new GetLevelTask().getAllDeatils(getActivity(), IncripteUserId, this);

                    } else {
                        // Offline, the pick is dropped and both the draft and the action-by stored
                        // on the shared model are cleared.
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                        textView_Action_By_Value.setHint("Select");
                        textView_Action_By_Value.setText("");
                        textView_Email_Value.setText("");
                        textView_Level_Value.setHint("Select");
                        textView_Level_Value.setText("");
                        textView_Fuction_Value.setHint("Select");
                        textView_Fuction_Value.setText("");
                        textView_Project_Value.setHint("Select");
                        textView_Project_Value.setText("");
                        textView_Region_Value.setHint("Select");
                        textView_Region_Value.setText("");
                        textView_Vertical_Value.setHint("Select");
                        textView_Vertical_Value.setText("");
                        // clearData empties the option lists and keys but keeps UserId, so a later
                        // Save stops at the function check until a new user is picked.
                        clearData();
                        create_issue_model.setActionBy("");
                        create_issue_model.setActionByEmail("");
                        create_issue_model.setActionByName("");
                        textView_Email_Value.setText("");
                    }

                }
                // A "Select" extra clears the draft the same way as the offline path, whether or
                // not a user object came back too.
                if ((String) data.getStringExtra("Select") != null) {
                    textView_Action_By_Value.setHint("Select");
                    textView_Action_By_Value.setText("");
                    textView_Email_Value.setText("");
                    textView_Level_Value.setHint("Select");
                    textView_Level_Value.setText("");
                    textView_Fuction_Value.setHint("Select");
                    textView_Fuction_Value.setText("");
                    textView_Project_Value.setHint("Select");
                    textView_Project_Value.setText("");
                    textView_Region_Value.setHint("Select");
                    textView_Region_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                    clearData();
                    create_issue_model.setActionBy("");
                    create_issue_model.setActionByEmail("");
                    create_issue_model.setActionByName("");
                    textView_Email_Value.setText("");

                }
                break;
            case 909:
                if (data.getSerializableExtra("object_UserGroup") != null) {
                    ActionUserGroup actionUserGroup = null;
                    actionUserGroup = (ActionUserGroup) data.getSerializableExtra("object_UserGroup");
                    String employeeName = (String) data.getSerializableExtra("employeeName");
                    String employeeID = (String) data.getSerializableExtra("employeeID");

                    // The group's id and name go straight to the shared model; Next checks that
                    // id, not a field of this fragment.
                    create_issue_model.setActionByGroupId(employeeID);
                    textView_Action_Group_Value.setText(employeeName);
                    create_issue_model.setActionGroupName(employeeName);
                    // The Next label takes the theme colour once a group is chosen.
                    txt_next.setTextColor(Color.parseColor(colorTheme));
                }
                if ((String) data.getStringExtra("Select") != null) {
                    textView_Action_Group_Value.setHint("Select");
                    textView_Action_Group_Value.setText("");
                    create_issue_model.setActionGroupName("");
                }
                break;
            case 101:
                if (data.getSerializableExtra("Level_Object") != null) {
                    Level_Data level_data = (Level_Data) data.getSerializableExtra("Level_Object");
                    // A new level wipes the function, project, region and vertical options and
                    // keys, then requests assignment details as "<encrypted user>/<encrypted
                    // level>"; responseAssigment refills them.
                    listFuction_casated.clear();
                    textView_Level_Value.setText(level_data.getValue());
                    // The level key is written to the shared model as well as to selected_Level.
                    create_issue_model.setLevelId(String.valueOf(level_data.getKey()));
                    selected_Level = String.valueOf(level_data.getKey());
                    clearDatas();
                    String incriptedLevelId = spcl_universalFunctions.getEncryptedID(selected_Level);
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + incriptedLevelId, this);
                }
                break;
            case 102:
                if (data.getSerializableExtra("fuction_list") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_fuction = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");
                    ArrayList<Integer> project_filter_id = new ArrayList<>();

                    // The FilterArray ids of all returned functions are merged without duplicates,
                    // so functions with [10,11] and [11,12] give [10,11,12], the project keys they
                    // reach.
                    for (int i = 0; i < list_fuction.size(); i++) {
                        for (int j = 0; j < list_fuction.get(i).getFilterArray().size(); j++) {
                            if(!project_filter_id.contains(list_fuction.get(i).getFilterArray().get(j))) {
                                project_filter_id.add(list_fuction.get(i).getFilterArray().get(j));
                            }
                        }
                    }

                    // At Corporate or Region level the project step is skipped and the merged
                    // function ids are matched against region keys in onFlowCheck.
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {

                        listCascading_Project.clear();
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);

                        onFlowCheck(project_filter_id);
                    } else {
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);
                        listCascading_Project.clear();
                        // Projects whose key is among the merged ids form the new project list, in
                        // the order of the ids.
                        for(int i = 0; i < project_filter_id.size() ;i++) {
                            for (int j = 0; j < list_Project.size(); j++) {
                                if (project_filter_id.get(i) == list_Project.get(j).getKey()) {
                                        listCascading_Project.add(list_Project.get(j));
                                }
                            }
                        }
                        int cascatingPropjectSize = listCascading_Project.size();
                        // A single reachable project is picked at once and its FilterArray narrows
                        // the regions.
                        if (cascatingPropjectSize == 1) {
                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = String.valueOf(listCascading_Project.get(0).getKey());
                            ArrayList<Integer> region_filter_ids = listCascading_Project.get(0).getFilterArray();

                            listCascading_Region.clear();
                            onFlowCheck(region_filter_ids);
                        } else {
                            // With several or no reachable projects the project pick is cleared
                            // and the region and vertical lists are refilled from the full lists.
                            selected_Project = "";
                            textView_Project_Value.setHint("Select");
                            textView_Project_Value.setText("");
                            listCascading_Region.clear();
                            listCascading_Vertical.clear();

                            int Regionssize = list_Region.size();
                            // With one region overall it is preselected. If the verticals are not
                            // a single entry, the vertical selection is cleared.
                            if (Regionssize == 1) {
                                selected_Region = String.valueOf(list_Region.get(0).getKey());
                                textView_Region_Value.setText(list_Region.get(0).getValue());
                                listCascading_Region.addAll(list_Region);

                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                                    listCascading_Vertical.addAll(list_Vertical);
                                } else {
                                    selected_Vertical = "";
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    listCascading_Vertical.addAll(list_Vertical);
                                }
                            } else {
                                selected_Region = "";
                                textView_Region_Value.setHint("Select");
                                textView_Region_Value.setText("");

                                listCascading_Region.addAll(list_Region);

                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                                    listCascading_Vertical.addAll(list_Vertical);
                                } else {
                                    selected_Vertical = "";
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    listCascading_Vertical.addAll(list_Vertical);
                                }
                            }
                        }
                    }
                    if (list_fuction.size() > 0) {

                        int functionSize = list_fuction.size();
                        // One function stores its key; several build "k1,k2," with a trailing
                        // comma, so keys 4 and 9 give "4,9,", and String.split(",") later drops
                        // the empty last piece.
                        if (functionSize == 1) {
                            textView_Fuction_Value.setText(list_fuction.get(0).getValue());
                            selected_Function = String.valueOf(list_fuction.get(0).getKey());
                        } else {
                            textView_Fuction_Value.setText(functionSize + " Selected");
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < list_fuction.size(); i++) {
                                if (list_fuction.size() == i - 1) {
                                    buffer.append(list_fuction.get(i).getKey());
                                } else {
                                    buffer.append(list_fuction.get(i).getKey() + ",");
                                }
                                selected_Function = String.valueOf(buffer.toString());
                            }
                        }
                    }
                }
                break;
            case 103:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_project = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> vertical_filter_id = new ArrayList<>();

                    // Keys are joined the same way as functions, so projects 21 and 22 give
                    // "21,22,", while the FilterArray ids of the picked projects are merged into
                    // the region keys they reach.
                    StringBuffer buffer = new StringBuffer();
                    for(int i=0; i < list_project.size(); i++){
                        if(list_project.size() == i-1) {
                            buffer.append(list_project.get(i).getKey());
                        } else {
                            buffer.append(list_project.get(i).getKey() + ",");
                        }
                        for(int j=0;j < list_project.get(i).getFilterArray().size(); j ++) {
                            if(!vertical_filter_id.contains(list_project.get(i).getFilterArray().get(j))) {
                                vertical_filter_id.add(list_project.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    if(list_project.size() == 1) {
                        textView_Project_Value.setText(list_project.get(0).getValue());
                    } else {
                        // Several projects show a count, so two picks show "2 Selected".
                        textView_Project_Value.setText(list_project.size() + " Selected");
                    }
                    selected_Project = String.valueOf(buffer.toString());

                    // With one region overall, a Not Applicable project or a Not Applicable entry
                    // at the top of the region list clears region and vertical; otherwise that one
                    // region is picked.
                    if (list_Region.size() == 1) {
                        if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                            textView_Region_Value.setHint("Select");
                            textView_Region_Value.setText("");
                            selected_Region = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";
                        } else {
                            if (listCascading_Region.get(0).getValue().equalsIgnoreCase("Not Applicable")) {
                                textView_Region_Value.setHint("Select");
                                textView_Region_Value.setText("");
                                selected_Region = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            } else {
                                selected_Region = String.valueOf(list_Region.get(0).getKey());
                                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                            }
                        }
                    } else {
                        // Otherwise the region list is rebuilt from the merged project filters, in
                        // filter order, and a region is picked when exactly one is reachable.
                        listCascading_Region.clear();
                        for(int j = 0; j < vertical_filter_id.size() ;j++) {
                            for (int z = 0; z < list_Region.size(); z++) {
                                if (vertical_filter_id.get(j) == list_Region.get(z).getKey()) {
                                    if(!listCascading_Region.contains(vertical_filter_id.get(j))) {
                                        listCascading_Region.add(list_Region.get(z));
                                    }
                                }
                            }
                        }
                        int Regionssize = listCascading_Region.size();
                        if (Regionssize == 1) {
                            // A Not Applicable project clears both region and vertical even when a
                            // single region is reachable.
                            if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                                textView_Region_Value.setHint("Select");
                                textView_Region_Value.setText("");
                                selected_Region = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            } else {
                                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                                selected_Region = String.valueOf(listCascading_Region.get(0).getKey());
                            }
                            if (list_Vertical.size() == 1) {
                                if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                                    textView_Region_Value.setHint("Select");
                                    textView_Region_Value.setText("");
                                    selected_Region = "";
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                } else {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                                }
                            } else {

                                // Verticals are matched against the single reachable region's
                                // FilterArray; the pick is re-evaluated after each filter id, so
                                // the final state reflects the count after the last id.
                                ArrayList<Integer> vertical_filter_ids = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();

                                for (int x = 0; x < vertical_filter_ids.size(); x++) {
                                    for (int y = 0; y < list_Vertical.size(); y++) {
                                        if (vertical_filter_ids.get(x) == list_Vertical.get(y).getKey()) {
                                            listCascading_Vertical.add(list_Vertical.get(y));
                                        }
                                    }
                                    if (listCascading_Vertical.size() == 1) {
                                        if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                                            textView_Region_Value.setHint("Select");
                                            textView_Region_Value.setText("");
                                            selected_Region = "";
                                            textView_Vertical_Value.setHint("Select");
                                            textView_Vertical_Value.setText("");
                                            selected_Vertical = "";
                                        } else {
                                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                                            selected_Vertical = String.valueOf(listCascading_Vertical.get(0).getKey());
                                        }
                                    } else {
                                        selected_Vertical = "";
                                        textView_Vertical_Value.setHint("Select");
                                        textView_Vertical_Value.setText("");
                                    }
                                }
                            }
                        } else {
                            // With several or no reachable regions the region is cleared, and a
                            // lone vertical is picked unless the project is Not Applicable.
                            textView_Region_Value.setHint("Select");
                            textView_Region_Value.setText("");
                            selected_Region = "";
                            if (list_Vertical.size() == 1) {
                                if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                }else{
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                                }
                            } else {
                                selected_Vertical = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                            }
                        }
                    }


                    // A second pass runs on the vertical count: with one vertical overall it is
                    // picked unless the project or the top vertical entry reads Not Applicable;
                    // otherwise the regions are rebuilt and resolved again.
                    int verticalSize = list_Vertical.size();
                    if(verticalSize == 1) {
                        if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";
                        } else {
                            if (listCascading_Vertical.get(0).getValue().equalsIgnoreCase("Not Applicable")) {
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            } else {
                                selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                                textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            }
                        }
                    } else {

                        // This rebuild repeats the region narrowing above, so with several
                        // verticals the region and vertical picks are derived again from the
                        // project filters.
                        listCascading_Region.clear();
                        for(int j = 0; j < vertical_filter_id.size() ;j++) {
                            for (int z = 0; z < list_Region.size(); z++) {
                                if (vertical_filter_id.get(j) == list_Region.get(z).getKey()) {
                                    if(!listCascading_Region.contains(vertical_filter_id.get(j))) {
                                        listCascading_Region.add(list_Region.get(z));
                                    }
                                }
                            }
                        }

                        int Regionssize = listCascading_Region.size();
                        if (Regionssize == 1) {
                            if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                                textView_Region_Value.setHint("Select");
                                textView_Region_Value.setText("");
                                selected_Region = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            } else {
                                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                                selected_Region = String.valueOf(listCascading_Region.get(0).getKey());
                            }
                            // Here the vertical count is that of the cascading list, which the
                            // first pass may already have rebuilt.
                            if (listCascading_Vertical.size() == 1) {
                                if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                                    textView_Region_Value.setHint("Select");
                                    textView_Region_Value.setText("");
                                    selected_Region = "";
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                } else {
                                    textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                                    selected_Vertical = String.valueOf(listCascading_Vertical.get(0).getKey());
                                }
                            } else {

                                ArrayList<Integer> vertical_filter_ids = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();

                                for (int x = 0; x < vertical_filter_ids.size(); x++) {
                                    for (int y = 0; y < list_Vertical.size(); y++) {
                                        if (vertical_filter_ids.get(x) == list_Vertical.get(y).getKey()) {
                                            listCascading_Vertical.add(list_Vertical.get(y));
                                        }
                                    }
                                    if (listCascading_Vertical.size() == 1) {
                                        if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                                            textView_Region_Value.setHint("Select");
                                            textView_Region_Value.setText("");
                                            selected_Region = "";
                                            textView_Vertical_Value.setHint("Select");
                                            textView_Vertical_Value.setText("");
                                            selected_Vertical = "";
                                        } else {
                                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                                            selected_Vertical = String.valueOf(listCascading_Vertical.get(0).getKey());
                                        }
                                    } else {
                                        selected_Vertical = "";
                                        textView_Vertical_Value.setHint("Select");
                                        textView_Vertical_Value.setText("");
                                    }
                                }
                            }
                        } else {
                            textView_Region_Value.setHint("Select");
                            textView_Region_Value.setText("");
                            selected_Region = "";
                            if (list_Vertical.size() == 1) {
                                if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                }else{
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                                }
                            } else {
                                selected_Vertical = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                            }
                        }
                    }
                }
                break;
            case 104:
                if (data.getSerializableExtra("Object_List") != null) {
                    // This local list_Region holds the returned selection and hides the field of
                    // the same name inside this case.
                    ArrayList<Deatils_Assigment_Cascading_Model> list_Region = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> vertical_filter_id = new ArrayList<>();
                    if(list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        // selected_reg keeps the region text only for a single pick, for the
                        // vertical sheet's Not Applicable rule.
                        selected_reg = list_Region.get(0).getValue();
                        selected_Region = String.valueOf(list_Region.get(0).getKey());
                    } else {
                        // Several regions show a count such as "3 Selected", store keys like
                        // "5,6,7," and leave selected_reg at its earlier value.
                        textView_Region_Value.setText(list_Region.size() + " Selected");
                        StringBuffer buffer = new StringBuffer();
                        for(int i=0; i < list_Region.size(); i++){
                            if(list_Region.size() == i-1) {
                                buffer.append(list_Region.get(i).getKey());
                            } else {
                                buffer.append(list_Region.get(i).getKey() + ",");
                            }
                        }
                        selected_Region = String.valueOf(buffer.toString());
                    }

                    // FilterArray ids of the picked regions are merged, without duplicates, into
                    // the vertical keys they reach.
                    for(int i=0; i < list_Region.size(); i++){
                        for(int j=0;j < list_Region.get(i).getFilterArray().size(); j ++) {
                            if(!vertical_filter_id.contains(list_Region.get(i).getFilterArray().get(j))) {
                                vertical_filter_id.add(list_Region.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    int verticalSize = listCascading_Vertical.size();
                    // With one vertical option it is picked unless the region or that vertical
                    // reads Not Applicable; otherwise the verticals are rebuilt from the merged
                    // ids and picked only when one remains.
                    if(verticalSize == 1) {
                        if(textView_Region_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";
                        } else {
                            if (listCascading_Vertical.get(0).getValue().equalsIgnoreCase("Not Applicable")) {
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            } else {
                                selected_Vertical = String.valueOf(listCascading_Vertical.get(0).getKey());
                                textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            }
                        }
                    } else {
                        listCascading_Vertical.clear();
                        for(int j = 0; j < vertical_filter_id.size() ;j++) {
                            for (int z = 0; z < list_Vertical.size(); z++) {
                                if (vertical_filter_id.get(j) == list_Vertical.get(z).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(z));
                                }
                            }
                        }

                        int verticalsize = listCascading_Vertical.size();
                        if (verticalsize == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = String.valueOf(listCascading_Vertical.get(0).getKey());
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                        }
                    }
                }
                break;
            case 105:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    // Several verticals are stored as "k1,k2," with a trailing comma, so 31 and 32
                    // give "31,32,".
                    if(list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    } else {
                        textView_Vertical_Value.setText(list_Vertical.size() + " Selected");
                        StringBuffer buffer = new StringBuffer();
                        for(int i=0; i < list_Vertical.size(); i++){
                            buffer.append(list_Vertical.get(i).getKey() + ",");
                        }
                        selected_Vertical = String.valueOf(buffer.toString());
                    }
                }
                break;
        }
    }


    /**
     * Resets the whole draft, levels included; the lists are emptied in place rather than
     * replaced.
     */
    private void clearData() {
        listFuction.clear();
        listLevelon.clear();
        list_Project.clear();
        list_Region.clear();
        list_Vertical.clear();
        listFuction_casated.clear();
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        selected_Level = "";
        selected_Function= "";
        selected_Project = "";
        selected_Region = "";
        selected_Vertical = "";
    }

    /**
     * Like clearData but keeps the level list and selected_Level, for use when the level stays and
     * only its assignment details are replaced.
     */
    private void clearDatas() {
        listFuction.clear();
        list_Project.clear();
        list_Region.clear();
        list_Vertical.clear();
        listFuction_casated.clear();
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        selected_Function = "";
        selected_Project = "";
        selected_Region = "";
        selected_Vertical = "";
    }

    /**
     * Clears the inputs and draft keys after a save; the full function, project, region and
     * vertical lists are left as they were, while the level and cascading lists are emptied.
     */
    private void emptyFields() {
        textView_Action_By_Value.setHint("Select");
        textView_Action_By_Value.setText("");
        textView_Email_Value.setText(" ");
        textView_Level_Value.setHint("Select");
        textView_Level_Value.setText("");
        textView_Fuction_Value.setHint("Select");
        textView_Fuction_Value.setText("");
        textView_Project_Value.setHint("Select");
        textView_Project_Value.setText("");
        textView_Vertical_Value.setHint("Select");
        textView_Vertical_Value.setText("");
        textView_Region_Value.setHint("Select");
        textView_Region_Value.setText("");
        // UserId is cleared too, so ValidationOnSave rejects the next save until another user is
        // picked.
        UserId = "";
        selected_Level = "";
        selected_Function= "";
        selected_Project = "";
        selected_Region = "";
        selected_Vertical = "";
        listLevelon.clear();
        listFuction_casated.clear();
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
    }


    /**
     * Narrows regions from the given key list, which holds function or project filter ids, picks a
     * region when exactly one is reachable, and lets verticals follow that region's FilterArray.
     */
    private void onFlowCheck(ArrayList<Integer> project_filter_id) {
        // With one region overall the cascading list is just that region, and no pick or vertical
        // change is made here.
        if (list_Region.size() == 1) {
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);
        } else {
            listCascading_Region.clear();
            for(int i = 0; i < project_filter_id.size() ;i++) {
                for (int j = 0; j < list_Region.size(); j++) {
                    if (project_filter_id.get(i) == list_Region.get(j).getKey()) {
                        if(!listCascading_Region.contains(project_filter_id.get(i))) {
                            listCascading_Region.add(list_Region.get(j));
                        }
                    }
                }
            }

            int Regionssize = listCascading_Region.size();
            if (Regionssize == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = String.valueOf(listCascading_Region.get(0).getKey());

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                } else {

                    ArrayList<Integer> vertical_filter_ids = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();

                    for (int x = 0; x < vertical_filter_ids.size(); x++) {
                        for (int y = 0; y < list_Vertical.size(); y++) {
                            if (vertical_filter_ids.get(x) == list_Vertical.get(y).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(y));
                            }
                        }

                        if(listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = String.valueOf(listCascading_Vertical.get(0).getKey());
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");

                        }
                    }
                }

                // After a region is picked here, a Not Applicable project entry is put at the top
                // once, built the same way as the one the project sheet adds.
                if(listCascading_Project.size() > 0) {
                    if(!listCascading_Project.get(0).getValue().contains("Not Applicable")){

                        Deatils_Assigment_Cascading_Model project = new Deatils_Assigment_Cascading_Model();
                        ArrayList<Integer> fid = new ArrayList<>();

                        for(Deatils_Assigment_Cascading_Model project_filterArray : listCascading_Project){
                            for(Integer filterArray : project_filterArray.getFilterArray()){
                                if(!fid.contains(filterArray)){
                                    fid.add(filterArray);
                                }
                            }
                        }
                        project.setValue("Not Applicable");
                        project.setKey(9999999);
                        project.setCheck(false);
                        project.setFilterArray(fid);
                        listCascading_Project.add(0, project);
                    }
                }

            }else {
                // With several or no reachable regions the region is cleared, and a lone vertical
                // is still picked.
                selected_Region = "";
                textView_Region_Value.setHint("Select");
                textView_Region_Value.setText("");

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());

                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                }
            }
        }
    }

    /**
     * Handles the assignment-details reply: stores the user's plain id and email, replaces all
     * option lists and picks the function when only one exists; the level label then chooses the
     * region-only path or the project path.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());

        // clearDatas runs before the new lists are added, so a second reply replaces the options
        // instead of duplicating them; the level list is kept.
        clearDatas();

        listFuction.addAll(assigmentDeatilsModel.getListFunctionn());
        listFuction_casated.addAll(assigmentDeatilsModel.getListFunctionn());
        list_Project.addAll(assigmentDeatilsModel.getList_Projectn());
        list_Region.addAll(assigmentDeatilsModel.getList_Regionn());
        list_Vertical.addAll(assigmentDeatilsModel.getList_Verticaln());

        int functionSize = listFuction_casated.size();

        if (functionSize > 0) {
            if (functionSize == 1) {
                textView_Fuction_Value.setText(listFuction_casated.get(0).getValue());
                // A single function is also written to the shared model and checked, so the
                // function sheet shows it ticked.
                create_issue_model.setFunctionIdsArray(String.valueOf(listFuction_casated.get(0).getKey()));
                listFuction_casated.get(0).setCheck(true);
                selected_Function = String.valueOf(listFuction_casated.get(0).getKey());

            } else {
                textView_Fuction_Value.setHint("Select");
                textView_Fuction_Value.setText("");
            }
        }

        // The level label, set before this request, picks the path; Corporate and Region hide the
        // project row.
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {

            listCascading_Project.clear();
            listCascading_Region.clear();
            listCascading_Vertical.clear();

            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);

            onCheckRegionValidation();

        } else {
            onChecKAll();
        }
    }

    /**
     * Region-only path for Corporate and Region levels: with one function its FilterArray is read
     * as region keys; with several functions nothing is added and the region reads "Select".
     */
    private void onCheckRegionValidation() {

        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();

        int functionSize = listFuction_casated.size();

        if(functionSize > 0) {
            if(functionSize == 1) {
                ArrayList<Integer> project_filter_id = listFuction_casated.get(0).getFilterArray();
                for (int j=0; j < project_filter_id.size(); j++) {
                    for (int k = 0; k < list_Region.size(); k++) {
                        if (project_filter_id.get(j) == list_Region.get(k).getKey()) {
                            listCascading_Region.add(list_Region.get(k));
                        }
                    }
                }
            }
        } else {
            // With no functions, every region is a candidate.
            listCascading_Region.addAll(list_Region);
        }

        // One reachable region is picked and verticals follow its FilterArray unless just one
        // vertical exists; several regions leave region unpicked and offer every vertical.
        int Regionssize = listCascading_Region.size();
        if(Regionssize > 0) {
            if(Regionssize == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = String.valueOf(listCascading_Region.get(0).getKey());

                if(list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    listCascading_Vertical.addAll(list_Vertical);
                }else{

                    ArrayList<Integer> vertical_filter_ids = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();

                    for (int x = 0; x < vertical_filter_ids.size(); x++) {
                        for (int y = 0; y < list_Vertical.size(); y++) {
                            if (vertical_filter_ids.get(x) == list_Vertical.get(y).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(y));
                            }
                        }
                        if(listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = String.valueOf(listCascading_Vertical.get(0).getKey());
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                        }
                    }

                }
            } else {
                textView_Region_Value.setHint("Select");
                textView_Region_Value.setText("");
                selected_Region = "";

                if(list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    listCascading_Vertical.clear();
                    listCascading_Vertical.addAll(list_Vertical);
                }else{
                    selected_Vertical = "";
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                    listCascading_Vertical.clear();
                    listCascading_Vertical.addAll(list_Vertical);
                }
            }
        } else {
            textView_Region_Value.setHint("Select");
            textView_Region_Value.setText("");
        }
    }

    /**
     * Project path: with one function its FilterArray picks the projects in filter order; with
     * several, their filters are combined without duplicates, so functions reaching [21] and
     * [21,22] give projects 21 and 22.
     */
    private void onChecKAll() {

        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();

        int propject_size = list_Project.size();
        if(propject_size > 0) {
            int functionSize = listFuction_casated.size();
            if(functionSize == 1) {
                ArrayList<Integer> project_filter_id = listFuction_casated.get(0).getFilterArray();
                for (int j=0; j < project_filter_id.size(); j++) {
                    for (int k = 0; k < list_Project.size(); k++) {
                        if (project_filter_id.get(j) == list_Project.get(k).getKey()) {
                            listCascading_Project.add(list_Project.get(k));
                        }
                    }
                }
            } else {
                listCascading_Project.clear();
                for ( int i= 0; i < listFuction_casated.size(); i++) {
                    ArrayList<Integer> project_filter_id = listFuction_casated.get(i).getFilterArray();
                    for (int j=0; j < project_filter_id.size(); j++) {
                        for (int k = 0; k < list_Project.size(); k++) {
                            if (list_Project.get(k).getKey() == project_filter_id.get(j)) {
                                if(!listCascading_Project.contains(list_Project.get(k))){
                                    listCascading_Project.add(list_Project.get(k));
                                }
                            }
                        }
                    }
                }
            }
        }

        int propject_size_new = list_Project.size();
        if(propject_size_new > 0) {
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);

            int projectssize = listCascading_Project.size();
            // A single reachable project is picked and checked; regions come from its FilterArray
            // only when more than one region exists, and one region overall is picked outright.
            if (projectssize == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                ArrayList<Integer> region_filter_ids = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = String.valueOf(listCascading_Project.get(0).getKey());

                int regionsize = list_Region.size();
                if (regionsize > 0) {
                    if (regionsize == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        ArrayList<Integer> vertical_filter_ids = list_Region.get(0).getFilterArray();
                        list_Region.get(0).setCheck(true);
                        selected_Region = String.valueOf(list_Region.get(0).getKey());

                        int verticalsize = list_Vertical.size();
                        if (verticalsize == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                            list_Vertical.get(0).setCheck(true);
                            listCascading_Vertical.addAll(list_Vertical);
                        } else {
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");

                            for (int y = 0; y < vertical_filter_ids.size(); y++) {
                                for (int y1 = 0; y1 < list_Vertical.size(); y1++) {
                                    if (vertical_filter_ids.get(y) == list_Vertical.get(y1).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(y1));
                                    }
                                }
                            }
                        }

                        listCascading_Region.addAll(list_Region);
                    } else {
                        textView_Region_Value.setHint("Select");
                        textView_Region_Value.setText("");

                        for (int x = 0; x < region_filter_ids.size(); x++) {
                            for (int x1 = 0; x1 < list_Region.size(); x1++) {
                                if (region_filter_ids.get(x) == list_Region.get(x1).getKey()) {
                                    listCascading_Region.add(list_Region.get(x1));
                                }
                            }
                        }

                        int Regionssize = listCascading_Region.size();

                        int verticalsize = list_Vertical.size();
                        if (verticalsize > 0) {
                            if (verticalsize == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                                list_Vertical.get(0).setCheck(true);
                                listCascading_Vertical.addAll(list_Vertical);
                            } else {
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                listCascading_Vertical.addAll(list_Vertical);
                            }
                        }
                    }
                }
            } else {
                // With several or no reachable projects the project stays unpicked; a single
                // region is picked and narrows the verticals, several regions offer the full
                // region and vertical lists, and a lone vertical is picked.
                selected_Project = "";
                textView_Project_Value.setHint("Select");
                textView_Project_Value.setText("");

                int regionsize = list_Region.size();
                if(regionsize == 1) {
                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    ArrayList<Integer> vertical_filter_ids = list_Region.get(0).getFilterArray();
                    list_Region.get(0).setCheck(true);
                    selected_Region = String.valueOf(list_Region.get(0).getKey());

                    int verticalsize_ = list_Vertical.size();
                    if(verticalsize_ == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    }else {
                        textView_Vertical_Value.setHint("Select");
                        textView_Vertical_Value.setText("");

                        for (int y = 0; y < vertical_filter_ids.size(); y++) {
                            for (int x1 = 0; x1 < list_Vertical.size(); x1++) {
                                if (vertical_filter_ids.get(y) == list_Vertical.get(x1).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(x1));
                                }
                            }
                        }
                    }
                    listCascading_Region.addAll(list_Region);

                } else {
                    textView_Region_Value.setHint("Select");
                    textView_Region_Value.setText("");

                    listCascading_Region.addAll(list_Region);

                    int verticalsize = list_Vertical.size();
                    if(verticalsize == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setHint("Select");
                        textView_Vertical_Value.setText("");
                        listCascading_Vertical.addAll(list_Vertical);
                    }
                }
            }
        } else {
            // With no projects at all the project row is hidden and the same region and vertical
            // fallback applies.
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);

            int regionssize_ = list_Region.size();
            if(regionssize_ == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                ArrayList<Integer> vertical_filter_ids = list_Region.get(0).getFilterArray();
                list_Region.get(0).setCheck(true);
                selected_Region = String.valueOf(list_Region.get(0).getKey());
                int verticalsize_ = list_Vertical.size();
                if(verticalsize_ == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                }else {
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");

                    for (int y = 0; y < vertical_filter_ids.size(); y++) {
                        for (int x1 = 0; x1 < list_Vertical.size(); x1++) {
                            if (vertical_filter_ids.get(y) == list_Vertical.get(x1).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(x1));
                            }
                        }
                    }
                }
                listCascading_Region.addAll(list_Region);

            } else {
                textView_Region_Value.setHint("Select");
                textView_Region_Value.setText("");

                listCascading_Region.addAll(list_Region);

                int verticalsize = list_Vertical.size();
                if(verticalsize == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                    listCascading_Vertical.addAll(list_Vertical);
                }
            }
        }
    }

    /**
     * Reports online only for an active Wi-Fi or mobile network; any other type, or no active
     * network, counts as offline.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getLevelListAPI(String response) {
        try {
            // The draft is cleared before parsing, so a failed or unparsable reply leaves empty
            // lists; the catch drops every exception.
            clearData();
            JSONObject jsonObject = new JSONObject(response);
            // The reply must carry IsSuccessful and Message; a missing key throws JSONException,
            // which the catch drops.
            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            if (isSuccessful) {
                // Each entry of Data.Level becomes a Level_Data with its Key, Value and
                // FilterArray ids.
                JSONArray levelArray = jsonObject.getJSONObject("Data").getJSONArray("Level");
                for (int i = 0; i < levelArray.length(); i++) {
                    JSONObject levelObject = levelArray.getJSONObject(i);
                    ArrayList<Integer> filterIds = new ArrayList<>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(levelObject.getInt("Key"));
                    level_data.setValue(levelObject.getString("Value"));
                    JSONArray filterArray = levelObject.getJSONArray("FilterArray");
                    for (int j = 0; j < filterArray.length(); j++) {
                        filterIds.add(filterArray.getInt(j));
                    }
                    level_data.setFiler_Id(filterIds);
                    listLevelon.add(level_data);
                    listLevelon.get(0).getFiler_Id();
                    // Inside the loop the first level is selected and an assignment request for it
                    // starts on every pass, so a reply with three levels starts three requests,
                    // all for the first level.
                    selected_Level = String.valueOf(listLevelon.get(0).getKey());
                    textView_Level_Value.setText(listLevelon.get(0).getValue());
                    String incriptedLevelId = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + incriptedLevelId, this);
                }
            } else if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                toastMsg(message);
                spcl_universalFunctions.logout(getActivity());
            }
        } catch (Exception e) {
        }
    }


    /**
     * Turns horizontal flings on the form into flow navigation: right opens the observation info
     * screen, left runs the same checks as Next.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;
        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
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
            public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
                // Either event can arrive as null from GestureDetector; a fling without both ends
                // is ignored.
                if(downEvent == null || moveEvent == null) {
                    return false;
                }
                float distanceX = moveEvent.getX() - downEvent.getX();
                float distanceY = moveEvent.getY() - downEvent.getY();
                // A fling counts only when it is more horizontal than vertical, moves over 100 px
                // and is faster than 100 px/s; dx -150, dy 20, vx -800 is a left swipe.
                if (Math.abs(distanceX) > Math.abs(distanceY) &&
                        Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD &&
                        Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }
        }

        public void onSwipeRight() {
            rightSwap();
        }

        public void onSwipeLeft() {
            ValidationCheck();
        }
    }

    /**
     * Same checks and navigation as the Next click, with its own wording of the empty-list
     * message.
     */
    private void ValidationCheck() {
        int Id = radioGroup.getCheckedRadioButtonId();
        if (Id == R.id.radio_btn_SpclUser) {
            create_issue_model.setSpCpl_User(true);
            create_issue_model.setSpcpl_Group(false);

            if (!multiActionByModelArrayList.isEmpty()) {
                create_issue_model.setMultiActionByModelArrayList(multiActionByModelArrayList);

                Create_IPOS_Action_Process_Fragment actionByFragment = new Create_IPOS_Action_Process_Fragment();
                Bundle b = new Bundle();
                actionByFragment.setArguments(b);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(Create_IPOS_Action_By_Fragment.this);
                ft.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, actionByFragment)
                        .addToBackStack("back").commit();
            } else {
                toastMsg("Please add Action-by into the list.");
            }
        } else {
            if (!TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                create_issue_model.setSpCpl_User(false);
                create_issue_model.setSpcpl_Group(true);
                create_issue_model.setSPCPLEmployee(true);
                Create_IPOS_Action_Process_Fragment actionByFragment = new Create_IPOS_Action_Process_Fragment();
                Bundle b = new Bundle();
                actionByFragment.setArguments(b);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(Create_IPOS_Action_By_Fragment.this);
                ft.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, actionByFragment)
                        .addToBackStack("back").commit();
            } else {
                toastMsg("Action by is a mandatory field.");
            }
        }
    }

    /**
     * In user mode it returns true only when user, function, project (see checkProjectVal), region
     * and vertical are all set, toasting the first missing one. In group mode it never returns
     * true and, when a group id is stored, opens the process screen itself.
     */
    private boolean ValidationOnSave() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
            create_issue_model.setSpCpl_User(true);
            create_issue_model.setSpcpl_Group(false);

            // Checks run in screen order and stop at the first missing field, so each attempt
            // shows at most one message.
            if (!TextUtils.isEmpty(UserId)) {

                if (!TextUtils.isEmpty(selected_Function)) {

                    if (checkProjectVal()) {

                        if (!TextUtils.isEmpty(selected_Region)) {

                            if (!TextUtils.isEmpty(selected_Vertical)) {

                                return true;
                            } else {
                                toastMsg("Vertical is a mandatory field.");

                            }
                        } else {
                            toastMsg("Region is a mandatory field.");

                        }
                    } else {
                        toastMsg("Project is a mandatory field.");

                    }
                } else {
                    toastMsg("Function is a mandatory field.");

                }
            } else {
                toastMsg("Action By is a mandatory field.");

            }
        } else {

            if (!TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                create_issue_model.setSpCpl_User(false);
                create_issue_model.setSpcpl_Group(true);
                create_issue_model.setSPCPLEmployee(true);

                Create_IPOS_Action_Process_Fragment actionByFragment = new Create_IPOS_Action_Process_Fragment();
                Bundle b = new Bundle();
                actionByFragment.setArguments(b);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(Create_IPOS_Action_By_Fragment.this);
                ft.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, actionByFragment)
                        .addToBackStack("back").commit();
            } else {
                toastMsg("Action By is a mandatory field.");

            }
        }
        return false;
    }

    @Override
    public void onDeleteActionBy(int position) {
        // The position comes from the adapter row; the count label is hidden when the last entry
        // goes.
        multiActionByModelArrayList.remove(position);
        mAdapter.notifyDataSetChanged();
        if (multiActionByModelArrayList.isEmpty()) {
            textView_Count.setVisibility(View.GONE);
        } else {
            textView_Count.setVisibility(View.VISIBLE);
            textView_Count.setText("("+multiActionByModelArrayList.size()+")");
        }
    }

    /**
     * Empty body, so notifications from the two observed models change nothing here.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * The right swipe opens the observation info screen, a different target from the Previous
     * button's detail or risk screen, with the same remove, pop and add sequence.
     */
    private void rightSwap() {
        Create_IPOS_Observation_Info_Fragment create_observation_fragment = new Create_IPOS_Observation_Info_Fragment();
        Bundle b = new Bundle();
        create_observation_fragment.setArguments(b);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(Create_IPOS_Action_By_Fragment.this);
        ft.commit();
        fm.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_observation_fragment)
                .addToBackStack("back").commit();
    }


    /**
     * The scroll is posted so it runs later on the UI thread, once the view has its position; with
     * focus true the view's top goes to the top, otherwise it scrolls horizontally by the view's
     * bottom.
     */
    private void focusOnView(ScrollView scrollView, final View view, boolean focus) {
        if (!focus) {
            new android.os.Handler().post(new Runnable() {
                public void run() {
                    scrollView.scrollTo(view.getBottom(), 0);
                }
            });
        } else {
            new android.os.Handler().post(new Runnable() {
                public void run() {
                    scrollView.scrollTo(0, view.getTop());
                }
            });
        }

    }

    private void toastMsg(String msgStr) {
        new GlobalToast().showToastMessage(getContext(),msgStr);
    }

    @Override
    public void discardTransaction(boolean status) {
        // Clearing the flag stops the back key and back image from opening the sheet again until
        // onPause re-arms it; popping the back stack leaves this screen.
        Constants.checkForDialog = false;
        getActivity().getSupportFragmentManager().popBackStack();
    }

}
