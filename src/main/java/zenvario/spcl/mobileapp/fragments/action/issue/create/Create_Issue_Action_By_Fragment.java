/*
 * Drives the action-by step of issue creation. The user picks either an internal user or a user
 * group; for a user, they then choose level, function, project, region and vertical, and save each
 * complete user as an entry in a list shown in a RecyclerView. Picking a user starts a level
 * request, whose callback selects a level and requests that user's assignment details; the details
 * callback fills the full option lists. Each later pick narrows the next list through the filter
 * ids carried on every option, and selected keys are held as comma-separated strings that are
 * copied into each saved entry. Picker results arrive through onActivityResult, keyed by request
 * code. The Next arrow, or a left swipe, stores the entry list or the group choice in the shared
 * issue model before opening the following page; the Previous arrow, or a right swipe, returns to
 * the main page.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Multi_ActionBy_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.fragments.action.Action_Create_Request_Issue;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.ActionByUserList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.issue.SimpleGestureFilter;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Action_By_BottomSheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Action_By_User_Group_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Assigned_Project_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Function_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Project_Level_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Region_bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Vertical_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.OnMultiActionByListner;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own radio, click, assignment-details, level-list and entry-delete listener, so every
 * callback below works on the same instance fields and the same shared issue model.
 */
public class Create_Issue_Action_By_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList, OnMultiActionByListner {

    private RadioButton radio_btn_SpclUser, radio_btn_Spcl_Group, radio_btn_external;
    private TextView txtview_project_Function, textView_Action_By_Value, textView_Level_Value, textView_Fuction_Value, textView_Project_Value,
            textView_Email_Value, txtview_label_Function, txview_label_region, textView_Region_Value, textView_Vertical_Value,
            txtview_Label_Vertical, textView_Action_Group_Value, txtview_action_by_group, txt_next, textView_Title;
    CustomTextView textView_Status;
    private Button saveActionBy;
    private ImageView img_Done;
    private RelativeLayout rl_project;


    private TextView txt_lable_Action_By,txtview_label_Level;


    private LinearLayout spclGroup, ll_spclUser, ll_All;
    private RelativeLayout rlTop;
    private TextView txtview_Lable_Spacl_Extenal;
    ImageView img_Back;
    private ImageView addActionBy;
    private RadioGroup radioGroup;

    //Recycler View
    RecyclerView recyclerView;
    /**
     * llMain is one of the containers given the swipe listener; imageView_Previous is the Previous
     * arrow, which rebuilds the main page when tapped.
     */
    private RelativeLayout llMain,imageView_Previous;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;

    Action_By_BottomSheet action_by_bottomSheet;
    /**
     * Shared issue model taken from the application object in onCreateView. Next copies the entry
     * list or the group choice into it, the group result writes the group id and name straight
     * into it, and responseAssigment records a lone function key in it.
     */
    private Create_Issue_Model create_issue_model;

    /**
     * Levels returned for the chosen user, filled by getLevelListAPI and passed to the level
     * sheet. The level sheet only opens while this list holds at least one level.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<Level_Data>();

    /**
     * Each dimension keeps two lists: the full set assigned to the user (listFuction,
     * list_Project, list_Region, list_Vertical) and a narrowed set offered in its picker.
     * Functions are not narrowed: listFuction_casated receives the same option objects as
     * listFuction, and only their check flags change before the function sheet opens.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<>();

    /**
     * Projects whose keys appear in the filter ids of the chosen functions. When the project
     * picker opens, a synthetic "Not Applicable" entry may be placed first.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();

    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<>();

    /**
     * Regions narrowed by the filter ids of the chosen project or functions, or the full region
     * list when nothing narrows them. A leading "Not Applicable" entry is added or removed when
     * the region picker opens.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();

    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<>();
    /**
     * Verticals narrowed by the chosen region's filter ids, or the full vertical list. The
     * vertical picker may add or drop a leading "Not Applicable" entry.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();

    /**
     * Theme color string read once from the shared helper. Every tint passes it through
     * Color.parseColor, so it must be a string that method accepts.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;

    private int level_FId;
    /**
     * Selected keys per dimension: a single key such as "12", or several keys joined with commas
     * such as "12,15,". An empty string means nothing is chosen. selected_reg differs from the
     * others: it holds the display value, not the key, of a single chosen region, and the vertical
     * picker reads it.
     */
    private String selected_Level, selected_Function, selected_Project, selected_Region, selected_Vertical, selected_reg = "";
    /**
     * UserId is the plain id from the assignment details; it is stored on saved entries and
     * checked by ValidationOnSave. IncripteUserId is the encrypted id used to build the
     * assignment-details request path.
     */
    private String UserId, IncripteUserId;

    private SimpleGestureFilter detector;
    private RelativeLayout imageView_Next;

    private ActionByUserList actionByUserList;
    /**
     * Entries saved so far, newest first. The RecyclerView adapter is built over this same list
     * object, so an add or remove shows once notifyDataSetChanged runs.
     */
    ArrayList<MultiActionByModel> multiActionByModelArrayList = new ArrayList<>();
    /**
     * Count label beside the list title; it shows the entry count in parentheses, or is hidden
     * when the list is empty.
     */
    private CustomTextView textView_Count;

    /**
     * Builds the page. It reads the shared model, restores earlier entries, binds and themes all
     * views through init, and wires the arrow buttons and swipe listeners.
     */
    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The helper supplies fonts, theme colors, asterisk labels and id encryption, so it must
        // exist before init runs.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.pos_action_by, null);
        // The host activity's application must be SPCL_Application, because the shared issue model
        // is read from it.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        textView_Count = view.findViewById(R.id.textView_Count);
        img_Back = view.findViewById(R.id.img_Back);
        // When returning to this page, the entry list already stored in the shared model is
        // reused, so earlier entries reappear with their count, for example "(2)" for two entries.
        // This has to happen before init, because init builds the adapter over whatever list
        // object the field holds at that moment.
        create_issue_model = spcl_application.getCreate_issue_model();
        if (create_issue_model.getMultiActionByModelArrayList() != null && !create_issue_model.getMultiActionByModelArrayList().isEmpty()) {
            multiActionByModelArrayList = create_issue_model.getMultiActionByModelArrayList();
            textView_Count.setText("(" + multiActionByModelArrayList.size() + ")");
        }
        // init binds every view and applies the theme; rlTop and the other view fields stay null
        // until it returns.
        init(view);
        // The header background comes from the helper's theme image, drawn from this fragment's
        // context.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        view.setBackgroundColor(Color.WHITE);

        imageView_Next = view.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);

        imageView_Next.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);

        // Going back rebuilds the main page rather than reusing an old instance. This fragment is
        // removed in its own transaction and the back stack popped, then a fresh main page is
        // added to the Action_issue_container and recorded on the back stack under the name
        // "back".
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Create_Issue_Main_Page_Fragment pos_action_by = new Create_Issue_Main_Page_Fragment();
                pos_action_by.setArguments(new Bundle());
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                ft.remove(Create_Issue_Action_By_Fragment.this);
                ft.commit();
                fm.popBackStack();

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.Action_issue_container, pos_action_by).addToBackStack("back").commit();

            }
        });
        //data on swap
        llMain = view.findViewById(R.id.llMain);
        // The same swipe listener is attached to several containers, and to the scroll view, so a
        // horizontal fling almost anywhere on the form pages left or right. Right returns to the
        // main page; left runs the same checks as Next.
        llMain.setOnTouchListener(new Create_Issue_Action_By_Fragment.OnSwipeTouchListener(getActivity()));
        ll_All = view.findViewById(R.id.ll_All);
        ll_All.setOnTouchListener(new Create_Issue_Action_By_Fragment.OnSwipeTouchListener(getActivity()));
        scroll_View = view.findViewById(R.id.scroll_View);
        scroll_View.setOnTouchListener(new Create_Issue_Action_By_Fragment.OnSwipeTouchListener(getActivity()));
        return view;
    }

    /**
     * Sets the shared checkForDialog flag whenever the page pauses, so a later back press asks
     * through the discard bottom sheet instead of going straight to the issue list.
     */
    @Override
    public void onPause() {
        super.onPause();
        Constants.checkForDialog = true;
    }

    /**
     * Binds views and marks mandatory labels with an asterisk through the helper. It wires every
     * value field and button to onClick, creates the adapter over the current entry list, and
     * finally applies the theme color.
     */
    private void init(View view) {

        rlTop = view.findViewById(R.id.rlTop);
        ll_spclUser = view.findViewById(R.id.ll_spclUser);
        ll_spclUser.setOnTouchListener(new Create_Issue_Action_By_Fragment.OnSwipeTouchListener(getActivity()));
        spclGroup = view.findViewById(R.id.spclGroup);
        radioGroup = view.findViewById(R.id.radioGroup);
        // The radio group reports to onCheckedChanged, which switches between the per-user form
        // and the group picker.
        radioGroup.setOnCheckedChangeListener(this);

        radio_btn_SpclUser = view.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_Spcl_Group = view.findViewById(R.id.radio_btn_Spcl_Group);
        radio_btn_external = view.findViewById(R.id.radio_btn_external);



        txtview_project_Function = (TextView) view.findViewById(R.id.txtview_project_Function);
        // The asterisk is added to the label text taken from the layout, so each layout string
        // must already hold the plain label.
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));

        textView_Project_Value = (TextView) view.findViewById(R.id.textView_Project_Value);
        txt_next = view.findViewById(R.id.txt_next);

        rl_project = (RelativeLayout) view.findViewById(R.id.rl_project);

        txtview_Lable_Spacl_Extenal = (TextView) view.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        txtview_Lable_Spacl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Lable_Spacl_Extenal.getText().toString()));

        txt_lable_Action_By=view.findViewById(R.id.txt_lable_Action_By);
        txtview_label_Level =  view.findViewById(R.id.txtview_label_Level);

        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        txtview_label_Level.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Level.getText().toString()));


        txtview_label_Function = (TextView) view.findViewById(R.id.txtview_label_Function);
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));

        txview_label_region = (TextView) view.findViewById(R.id.txview_label_region);
        txview_label_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txview_label_region.getText().toString()));

        txtview_Label_Vertical = (TextView) view.findViewById(R.id.txtview_Label_Vertical);
        txtview_Label_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Vertical.getText().toString()));

        txtview_action_by_group = (TextView) view.findViewById(R.id.txtview_action_by_group);
        txtview_action_by_group.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_by_group.getText().toString()));

        textView_Action_By_Value = (TextView) view.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        textView_Level_Value = (TextView) view.findViewById(R.id.textView_Level_Value);
        textView_Fuction_Value = (TextView) view.findViewById(R.id.textView_Fuction_Value);
        textView_Email_Value = (TextView) view.findViewById(R.id.textView_Email_Value);
        textView_Vertical_Value = (TextView) view.findViewById(R.id.textView_Vertical_Value);
        textView_Region_Value = (TextView) view.findViewById(R.id.textView_Region_Value);
        textView_Action_Group_Value = (TextView) view.findViewById(R.id.textView_Action_Group_Value);
        addActionBy = view.findViewById(R.id.button_Add_ActionBy);
        saveActionBy = view.findViewById(R.id.button_Save_Action_By);

        textView_Title=view.findViewById(R.id.textView_Title);
        //Recycler View
        recyclerView = view.findViewById(R.id.multiActionByRecycelerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets this fragment as its delete listener; a tap on a row's delete control
        // calls onDeleteActionBy with that row's position.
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
        // The theme is read once here and kept in colorTheme, because later tints in click and
        // result handlers reuse it.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }
    /**
     * Tints the title, the Next label, the counter, both icons, the save button and all three
     * radio buttons with one color. A string that Color.parseColor cannot read throws
     * IllegalArgumentException.
     */
    public void applyTheme(String themeColor) {
        textView_Title.setTextColor(Color.parseColor(themeColor));
        txt_next.setTextColor(Color.parseColor(themeColor));
        textView_Count.setTextColor(Color.parseColor(themeColor));
        addActionBy.setColorFilter(Color.parseColor(themeColor));
        img_Back.setColorFilter(Color.parseColor(themeColor));
        saveActionBy.setBackgroundColor(Color.parseColor(themeColor));
        radio_btn_Spcl_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
        radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
    }

    private void onDataShow() {
        if (create_issue_model != null) {

            if (create_issue_model.isSpCpl_User()) {
                if (create_issue_model.getListLevelis() != null) {
                    listLevelon = create_issue_model.getListLevelis();
                    String level_id = create_issue_model.getLevelId();
                    selected_Level = create_issue_model.getLevelId();
                    for (int i = 0; i < listLevelon.size(); i++) {
                        if (listLevelon.get(i).getKey() == Integer.parseInt(level_id)) {
                            textView_Level_Value.setText(listLevelon.get(i).getValue());
                            break;
                        }
                    }
                }

                //method for set function
                if (create_issue_model.getListFuction() != null) {
                    listFuction = create_issue_model.getListFuction();
                    if (create_issue_model.getListFuction_casated() != null) {
                        listFuction_casated = create_issue_model.getListFuction_casated();
                    }
                    if (listFuction.size() > 0) {
                        selected_Function = create_issue_model.getFunctionIdsArray();
                        String[] items = create_issue_model.getFunctionIdsArray().split(",");
                        if (items.length == 1) {
                            for (int i = 0; i < listFuction.size(); i++) {
                                if (listFuction.get(i).getKey() == (Integer.parseInt(items[0]))) {
                                    textView_Fuction_Value.setText(listFuction.get(i).getValue());
                                    break;
                                }
                            }
                        } else {
                            textView_Fuction_Value.setText(items.length + " Selected");
                        }
                    }
                }
                //method for set project
                if (create_issue_model.getList_Project() != null) {
                    list_Project = create_issue_model.getList_Project();
                    if (create_issue_model.getListCascading_Project() != null) {

                        listCascading_Project = create_issue_model.getListCascading_Project();
                    }
                    if (list_Project.size() > 0) {
                        if (list_Project.size() == 1) {
                            textView_Project_Value.setText(list_Project.get(0).getValue());
                            selected_Project = create_issue_model.getProjectIdsArray();

                        } else {

                            selected_Project = create_issue_model.getProjectIdsArray();
                            String[] items = selected_Project.split(",");
                            if (items.length == 1) {
                                for (int i = 0; i < list_Project.size(); i++) {
                                    if (list_Project.get(i).getKey() == (Integer.parseInt(items[0]))) {
                                        textView_Project_Value.setText(list_Project.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Project_Value.setText(items.length + " Selected");
                            }
                        }
                    } else {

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

                //method for set region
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
                            String[] items = selected_Region.split(",");
                            if (items.length == 1) {
                                for (int i = 0; i < list_Region.size(); i++) {
                                    if (list_Region.get(i).getKey() == (Integer.parseInt(items[0]))) {
                                        textView_Region_Value.setText(list_Region.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Region_Value.setText(items.length + " Selected");
                            }

                        }
                    }
                }
                //method for set vertical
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
                            String[] items = selected_Vertical.split(",");
                            if (items.length == 1) {
                                for (int i = 0; i < list_Vertical.size(); i++) {
                                    if (list_Vertical.get(i).getKey() == (Integer.parseInt(items[0]))) {
                                        textView_Vertical_Value.setText(list_Vertical.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Vertical_Value.setText(items.length + " Selected");
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(create_issue_model.getActionBy())) {
                    String LocUserId = create_issue_model.getActionBy();
                    UserId = LocUserId;
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(LocUserId);
                    textView_Action_By_Value.setText(create_issue_model.getActionByName());
                    textView_Email_Value.setText(create_issue_model.getActionByEmail());
                }


            }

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
     * Choosing a user shows the per-user form and the add button. Choosing a group hides both and
     * shows the group value instead. Each case also re-tints its radio button with the theme
     * color.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_SpclUser:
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


    /**
     * Clears the shared checkIssue flag each time this page comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue=false;
    }

    /**
     * Builds a local confirmation sheet. Its confirm button finishes the whole host activity, and
     * its cancel button only closes the sheet. The back button uses it instead of the shared
     * discard sheet when Constants.ACTION_CKWP is set.
     */
    private void showBottomSheetDiscardDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.delete_reference_bottomsheet);
        // Forcing STATE_EXPANDED on the sheet's design_bottom_sheet frame shows the whole sheet at
        // once, instead of a half-open first stage.
        BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txt_heading = dialog.findViewById(R.id.txt_heading);
        TextView txt_yes = dialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);

        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yes.setText("YES, DISCARD");
        txt_cancel.setText("CANCEL");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                dialog.dismiss();

            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * One handler serves every clickable view; the switch on the view id picks add, save, next,
     * back, or one of the five pickers.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Add_ActionBy:
                // The add button saves nothing. It scrolls the form so the action-by field sits at
                // the top, ready for the next user to be picked; entries are saved by the save
                // button.
                focusOnView(scroll_View, textView_Action_By_Value, true);
                break;
            case R.id.button_Save_Action_By:
                // Save builds one entry from the form only after ValidationOnSave finds a user, a
                // function, a project (or a level that hides projects), a region and a vertical.
                if (ValidationOnSave()) {
                    //Model Class
                    MultiActionByModel multiActionByModel = new MultiActionByModel();
                    multiActionByModel.setSPCPLEmployee(true);
                    multiActionByModel.setActionBy(UserId);
                    multiActionByModel.setActionByEmail(textView_Email_Value.getText().toString());
                    multiActionByModel.setActionByName(textView_Action_By_Value.getText().toString());

                    // The entry keeps the comma-joined key strings exactly as held in the
                    // selection fields, so a saved entry may carry a trailing comma, as in
                    // "12,15,".
                    multiActionByModel.setLevelId(selected_Level);
                    multiActionByModel.setFunctionIdsArray(selected_Function);
                    multiActionByModel.setProjectIdsArray(selected_Project);
                    multiActionByModel.setRegionIdsArray(selected_Region);
                    multiActionByModel.setVerticalIdsArray(selected_Vertical);
                    //List Data

                    multiActionByModel.setList_Verticals(new ArrayList<>(list_Vertical));
                    // Each option list is copied into a new ArrayList. When emptyFields later
                    // clears the form's lists in place, the saved entry's lists stay filled. The
                    // option objects inside are shared, though, so a check flag changed later also
                    // shows in saved entries.
                    multiActionByModel.setListCascading_Verticals(new ArrayList<>(listCascading_Vertical));
                    multiActionByModel.setList_Regions(new ArrayList<>(list_Region));
                    multiActionByModel.setListCascading_Regions(new ArrayList<>(listCascading_Region));
                    multiActionByModel.setList_Projects(new ArrayList<>(list_Project));
                    multiActionByModel.setListCascading_Projects(new ArrayList<>(listCascading_Project));
                    multiActionByModel.setListFuctions(new ArrayList<>(listFuction));
                    multiActionByModel.setListFuction_casateds(new ArrayList<>(listFuction_casated));
                    multiActionByModel.setListLevels(new ArrayList<>(listLevelon));
                    // The level's display name is found by key in listLevelon. For example,
                    // selected_Level "2" with levels [(1,A),(2,B)] gives "B"; with no matching key
                    // the label stays empty.
                    String level_Name = "";

                    for (Level_Data ld : listLevelon) {
                        if (ld.getKey() == Integer.parseInt(selected_Level)) {
                            level_Name = ld.getValue();
                            break;
                        }
                    }
                    multiActionByModel.setLevalLable(level_Name);

                    // Turns the selected function keys into names. With several keys, every match
                    // is appended with a trailing comma: "3,7," with 3→A and 7→B gives "A,B,".
                    // With a single key no comma is added: "3" gives "A". String.split drops
                    // trailing empty pieces, so the final comma adds no extra key.
                    if (listFuction_casated != null) {
                        String[] funcArray = selected_Function.split(",");
                        String functionName = "";
                        if (selected_Function.contains(",")) {
                            for (int i = 0; i < funcArray.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(funcArray[i]) == listFuction_casated.get(j).getKey()) {
                                        functionName = functionName + listFuction_casated.get(j).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < listFuction_casated.size(); i++) {
                                if (Integer.parseInt(funcArray[0]) == listFuction_casated.get(i).getKey()) {
                                    functionName = listFuction_casated.get(i).getValue();
                                }

                            }
                        }
                        multiActionByModel.setAllFunction(functionName);
                    }
                    // Project names are built the same way, but they are stored on the entry only
                    // when the level is neither Corporate nor Region, the two levels for which the
                    // project row is hidden.
                    if (listCascading_Project != null) {
                        String[] proArray = selected_Project.split(",");
                        String proName = "";
                        if (selected_Project.contains(",")) {
                            for (int i = 0; i < proArray.length; i++) {
                                for (int j = 0; j < listCascading_Project.size(); j++) {
                                    if (Integer.parseInt(proArray[i]) == listCascading_Project.get(j).getKey()) {
                                        proName = proName + listCascading_Project.get(j).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < listCascading_Project.size(); i++) {
                                if (Integer.parseInt(proArray[0]) == listCascading_Project.get(i).getKey()) {
                                    proName = listCascading_Project.get(i).getValue();
                                }
                            }
                        }
                        System.out.println("AllProject :" + proName);
                        if (!level_Name.equalsIgnoreCase("Corporate") && !level_Name.equalsIgnoreCase("Region")) {
                            multiActionByModel.setAllProjects(proName);
                        }
                    }
                    // Region names are joined like function names, except that a single region
                    // also gets a trailing comma: key "4" with 4→N gives "N,". The string is
                    // stored on the entry even when it stays empty.
                    String regName = "";
                    if (listCascading_Region != null) {
                        String[] regArray = selected_Region.split(",");
                        if (selected_Region.contains(",")) {
                            for (int i = 0; i < regArray.length; i++) {
                                for (int j = 0; j < listCascading_Region.size(); j++) {
                                    if (Integer.parseInt(regArray[i]) == listCascading_Region.get(j).getKey()) {
                                        regName = regName + listCascading_Region.get(j).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < listCascading_Region.size(); i++) {
                                if (Integer.parseInt(regArray[0]) == listCascading_Region.get(i).getKey()) {
                                    regName = listCascading_Region.get(i).getValue() + ",";
                                }
                            }


                        }

                    }
                    multiActionByModel.setAllRegion(regName);
                    //This for get All Verticals.
                    String verName = "";
                    // Vertical names follow the region rule: several keys give "A,B," and a single
                    // key gives "A,", using the narrowed vertical list for the lookup.
                    if (listCascading_Vertical != null) {
                        String[] verArray = selected_Vertical.split(",");
                        if (selected_Vertical.contains(",")) {
                            for (int i = 0; i < verArray.length; i++) {
                                for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                    if (Integer.parseInt(verArray[i]) == listCascading_Vertical.get(j).getKey()) {
                                        verName = verName + listCascading_Vertical.get(j).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < listCascading_Vertical.size(); i++) {
                                if (Integer.parseInt(verArray[0]) == listCascading_Vertical.get(i).getKey()) {
                                    verName = listCascading_Vertical.get(i).getValue() + ",";
                                }
                            }


                        }

                    }
                    multiActionByModel.setAllVertical(verName);

                    //Validation condition

                    boolean isDuplicate = false;
                    // An entry counts as a duplicate when a saved entry has exactly the same
                    // action-by display name; the comparison is case-sensitive String.equals, and
                    // the user id is not compared.
                    if (multiActionByModelArrayList != null && !multiActionByModelArrayList.isEmpty()) {
                        for (MultiActionByModel m : multiActionByModelArrayList) {


                            if (m.getActionByName().equals(multiActionByModel.getActionByName())) {
                                isDuplicate = true;

                                break;
                            }
                        }
                    }
                    // Without a duplicate, the entry is inserted at index 0 so the newest shows
                    // first, and the form is emptied for the next user. A duplicate leaves the
                    // form filled and only shows a message.
                    if (!isDuplicate) {
                        if (ValidationOnSave()) {
                            //insert on first position
                            multiActionByModelArrayList.add(0, multiActionByModel);
                            mAdapter.notifyDataSetChanged();
                            //Empty DAta
                            emptyFields();
                        }
                    } else {

                        toastMsg("Action by user already added into the list.");

                    }
                    // After every save attempt, the Next label is tinted. The count label is
                    // hidden for an empty list, or shows the size in parentheses, such as "(3)".
                    txt_next.setTextColor(Color.parseColor(colorTheme));
                    System.out.println("Size of MultiAction by : " + multiActionByModelArrayList.size());
                    if (multiActionByModelArrayList.isEmpty()) {
                        textView_Count.setVisibility(View.GONE);
                    } else {
                        textView_Count.setVisibility(View.VISIBLE);
                        textView_Count.setText("(" + multiActionByModelArrayList.size() + ")");
                    }

                    // Writes every saved entry, with its keys and checked options, to standard
                    // output. Nothing in this loop changes state.
                    for (MultiActionByModel model : multiActionByModelArrayList) {
                        System.out.println("MultiActionBy : " + model.getActionBy());
                        System.out.println("MultiActionByActionByName : " + model.getActionByName());
                        System.out.println("MultiActionBySelectedLevelId : " + model.getLevelId());
                        System.out.println("MultiActionBySelectedFunction : " + model.getFunctionIdsArray());
                        System.out.println("MultiActionBySelectedProject : " + model.getProjectIdsArray());
                        System.out.println("MultiActionBySelectedRegion : " + model.getRegionIdsArray());
                        System.out.println("MultiActionBySelectedVerticals : " + model.getVerticalIdsArray());

                        //Level Data
                        ArrayList<Level_Data> levelData = model.getListLevels();
                        for (Level_Data ld : levelData) {
                            if (ld.isSelected() == true) {
                                System.out.println("MultiActionBy Level Data :" + ld.getValue() + "\n is check :" + ld.isSelected());
                            }

                        }
                        //Function Data
                        ArrayList<Deatils_Assigment_Cascading_Model> list_Function = model.getListFuctions();
                        for (Deatils_Assigment_Cascading_Model cm : list_Function) {
                            if (cm.isCheck() == true) {
                                System.out.println("MultiActionBy Function Data :" + cm.getValue() + "\n is check :" + cm.isCheck());
                            }
                        }
                        ArrayList<Deatils_Assigment_Cascading_Model> list_Function_Cas_Function = model.getListFuction_casateds();
                        for (Deatils_Assigment_Cascading_Model cm : list_Function_Cas_Function) {
                            if (cm.isCheck() == true) {
                                System.out.println("MultiActionBy casate Function Data :" + cm.getValue() + "\n is check :" + cm.isCheck());
                            }
                        }
                        //Project Data
                        ArrayList<Deatils_Assigment_Cascading_Model> list_Project = model.getList_Projects();
                        for (Deatils_Assigment_Cascading_Model cm : list_Project) {
                            if (cm.isCheck() == true) {
                                System.out.println("MultiActionBy Project Data value :" + cm.getValue());
                            }
                            System.out.println("MultiActionBy Project Data key :" + cm.getKey());
                        }

                        ArrayList<Deatils_Assigment_Cascading_Model> list_Cas_Project = model.getListCascading_Projects();
                        for (Deatils_Assigment_Cascading_Model cm : list_Cas_Project) {
                            System.out.println("MultiActionBy casate Project Data :" + cm.getValue() + "\n is check :" + cm.isCheck());
                        }

                        //Region Data
                        ArrayList<Deatils_Assigment_Cascading_Model> list_Region = model.getList_Regions();
                        for (Deatils_Assigment_Cascading_Model cm : list_Region) {
                            if (cm.isCheck() == true) {
                                System.out.println("MultiActionBy Region Data :" + cm.getValue() + "\n is check :" + cm.isCheck());
                            }
                        }
                        ArrayList<Deatils_Assigment_Cascading_Model> list_Cas_Region = model.getListCascading_Regions();
                        for (Deatils_Assigment_Cascading_Model cm : list_Cas_Region) {
                            if (cm.isCheck() == true) {
                                System.out.println("MultiActionBy casate Region Data :" + cm.getValue() + "\n is check :" + cm.isCheck());
                            }
                        }

                        //Vertical Data
                        ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = model.getList_Verticals();
                        for (Deatils_Assigment_Cascading_Model cm : list_Vertical) {
                            if (cm.isCheck() == true) {
                                System.out.println("MultiActionBy Vertical Data :" + cm.getValue() + "\n is check :" + cm.isCheck());
                            }
                        }
                        ArrayList<Deatils_Assigment_Cascading_Model> list_Cas_Ver = model.getListCascading_Verticals();
                        for (Deatils_Assigment_Cascading_Model mo : list_Cas_Ver) {
                            if (mo.isCheck() == true) {
                                System.out.println("MultiActionBy casate Vertical Data :" + mo.getValue() + "\n is check :" + mo.isCheck());
                            }
                        }

                    }

                    System.out.println("Size of MultilistArrayList is : " + multiActionByModelArrayList.size());
                }
                break;
            // For a user, moving on needs at least one saved entry, which is then stored in the
            // shared model. For a group, it needs a group id already in the model, and the model
            // is also flagged as an employee choice. Both paths set the user/group flags first,
            // then replace this fragment with the action process page, using the same remove, pop
            // and add sequence as going back.
            case R.id.imageView_Next:
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
                    create_issue_model.setSpCpl_User(true);
                    create_issue_model.setSpcpl_Group(false);
                    if (!multiActionByModelArrayList.isEmpty()) {
                        create_issue_model.setMultiActionByModelArrayList(multiActionByModelArrayList);
                        Create_Issue_Action_Process pos_action_by = new Create_Issue_Action_Process();
                        pos_action_by.setArguments(new Bundle());
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();

                        ft.remove(Create_Issue_Action_By_Fragment.this);
                        ft.commit();
                        fm.popBackStack();

                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.Action_issue_container, pos_action_by).addToBackStack("back").commit();
                    } else {
                        toastMsg("Please add Action by into the list.");
                    }

                } else {
                    if (!TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                        create_issue_model.setSpCpl_User(false);
                        create_issue_model.setSpcpl_Group(true);
                        create_issue_model.setSPCPLEmployee(true);
                        Create_Issue_Action_Process pos_action_by = new Create_Issue_Action_Process();
                        pos_action_by.setArguments(new Bundle());
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();

                        ft.remove(Create_Issue_Action_By_Fragment.this);
                        ft.commit();
                        fm.popBackStack();

                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.Action_issue_container, pos_action_by).addToBackStack("back").commit();
                    } else {
                        toastMsg("Action by is a mandatory field.");

                    }
                }
                break;
            // Back picks one of three exits. With Constants.ACTION_CKWP set, the local discard
            // sheet opens. Otherwise, once onPause has set checkForDialog, the shared discard
            // bottom sheet opens with a heading and title. Failing both, a fresh issue-list
            // activity starts with add_issue "0" and this activity finishes.
            case R.id.img_Back:
                if (Constants.ACTION_CKWP){
                    showBottomSheetDiscardDialog();
                } else if (Constants.checkForDialog) {
                    Discard_Transaction_Bottomsheet bottomsheet = new Discard_Transaction_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    bottomsheet.setArguments(bundle);
                    bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    Intent intent = new Intent(getContext(), Action_Create_Request_Issue.class);
                    intent.putExtra("add_issue", "0");
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            // The user picker is a full-screen dialog fragment with this fragment as its target
            // and Constants.ACTION_BY_KEY as its request code. A network connection is required,
            // because a pick leads straight into the level request.
            case R.id.textView_Action_By_Value:
                if (checkConnection(getActivity())) {
                    ActionByListWithOutHeaderFragment actionByListFragment = new ActionByListWithOutHeaderFragment();
                    actionByListFragment.setTargetFragment(this, Constants.ACTION_BY_KEY);
                    actionByListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    actionByListFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                } else {
                    toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            // The group picker is a child bottom sheet; it also needs a network connection.
            case R.id.textView_Action_Group_Value:
                if (checkConnection(getActivity())) {
                    Action_By_User_Group_Bottomsheet action_by_user_group_bottomsheet = new Action_By_User_Group_Bottomsheet();
                    action_by_user_group_bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            // Levels exist only after a user has been picked and the level request has answered.
            // An empty level list is therefore reported as a missing action-by.
            case R.id.textView_Level_Value:
                if (listLevelon.size() > 0) {
                    Project_Level_Bottomsheet project_level_bottomsheet = new Project_Level_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Level", listLevelon);
                    project_level_bottomsheet.setArguments(bundle);
                    project_level_bottomsheet.show(getChildFragmentManager(), "");

                } else {
                    toastMsg("Action by is a mandatory field.");
                }
                break;
            // Before the function sheet opens, every option's check flag is cleared, then set
            // again for each key in selected_Function, so the sheet shows the current choice. For
            // example, "3,7," checks keys 3 and 7, and an empty selection leaves every option
            // unchecked. Nothing opens when the user has no functions.
            case R.id.textView_Fuction_Value:

                if (listFuction_casated.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Function)) {
                        for (int j = 0; j < listFuction_casated.size(); j++) {
                            listFuction_casated.get(j).setCheck(false);
                        }
                        if (selected_Function.contains(",")) {
                            String[] keys = selected_Function.split(",");
                            for (int i = 0; i < keys.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(keys[i]) == listFuction_casated.get(j).getKey()) {
                                        listFuction_casated.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listFuction_casated.size(); j++) {
                                if (Integer.parseInt(selected_Function) == listFuction_casated.get(j).getKey()) {
                                    listFuction_casated.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int j = 0; j < listFuction_casated.size(); j++) {
                            listFuction_casated.get(j).setCheck(false);
                        }
                    }

                    Function_Bottomsheet function_bottomsheet = new Function_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Fuction", listFuction_casated);
                    function_bottomsheet.setArguments(bundle);
                    function_bottomsheet.show(getChildFragmentManager(), "");

                }
                break;
            // The project picker is refused while both the function value and the project value
            // still read "Select".
            case R.id.textView_Project_Value:
                if (textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select") && textView_Project_Value.getText().toString().equalsIgnoreCase("Select")) {
                    toastMsg("Please Select Function.");
                }else {

                    // Check flags on the narrowed projects are rebuilt from selected_Project
                    // exactly as for functions: first cleared, then set for each chosen key.
                    if (listCascading_Project.size() > 0) {

                        if (!TextUtils.isEmpty(selected_Project)) {
                            for (int j = 0; j < listCascading_Project.size(); j++) {
                                listCascading_Project.get(j).setCheck(false);
                            }
                            if (selected_Project.contains(",")) {
                                String[] keys = selected_Project.split(",");
                                for (int i = 0; i < keys.length; i++) {
                                    for (int j = 0; j < listCascading_Project.size(); j++) {
                                        if (Integer.parseInt(keys[i]) == listCascading_Project.get(j).getKey()) {
                                            listCascading_Project.get(j).setCheck(true);
                                        }
                                    }
                                }
                            } else {
                                for (int j = 0; j < listCascading_Project.size(); j++) {
                                    if (Integer.parseInt(selected_Project) == listCascading_Project.get(j).getKey()) {
                                        listCascading_Project.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Project.size(); j++) {
                                listCascading_Project.get(j).setCheck(false);
                            }
                        }


                        // A synthetic "Not Applicable" option is placed first, unless one is
                        // already there. Its filter ids are the union, without repeats, of every
                        // listed project's filter ids, so choosing it lets the region step see
                        // every region any project points to: projects with [1,2] and [2,5] give
                        // [1,2,5]. It gets key 9999999 and starts unchecked.
                        if (!listCascading_Project.get(0).getValue().contains("Not Applicable")) {
                            Deatils_Assigment_Cascading_Model deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                            ArrayList<Integer> filter_ids = new ArrayList<>();
                            ArrayList<Deatils_Assigment_Cascading_Model> list = listCascading_Project;

                            for (Deatils_Assigment_Cascading_Model dm : list) {
                                for (Integer filterArray : dm.getFilterArray()) {
                                    if (!filter_ids.contains(filterArray)) {
                                        filter_ids.add(filterArray);
                                    }
                                }
                            }
                            deatils_Assigment_Cascading_Model.setValue("Not Applicable");
                            deatils_Assigment_Cascading_Model.setKey(9999999);
                            deatils_Assigment_Cascading_Model.setCheck(false);
                            deatils_Assigment_Cascading_Model.setFilterArray(filter_ids);

                            listCascading_Project.add(0, deatils_Assigment_Cascading_Model);
                        }


                        Assigned_Project_Bottomsheet assigned_project_bottomsheet = new Assigned_Project_Bottomsheet();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("doShowCheckbox", false);
                        bundle.putSerializable("list_Object", listCascading_Project);
                        assigned_project_bottomsheet.setArguments(bundle);
                        assigned_project_bottomsheet.show(getChildFragmentManager(), "");

                    }
                }
                break;

            // Regions can be picked unless the project, region and function values all still read
            // "Select".
            case R.id.textView_Region_Value:
                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Select") && textView_Region_Value.getText().toString().equalsIgnoreCase("Select") && textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select")) {
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        toastMsg("Please Select Function.");
                    } else {
                        toastMsg("Please Select Function.");
                    }
                } else {
                    // Check flags on the narrowed regions are rebuilt from selected_Region before
                    // the sheet opens; an empty selection clears them all.
                    if (listCascading_Region.size() > 0) {
                        if (!TextUtils.isEmpty(selected_Region)) {
                            for (int j = 0; j < listCascading_Region.size(); j++) {
                                listCascading_Region.get(j).setCheck(false);
                            }
                            if (selected_Region.contains(",")) {
                                String[] keys = selected_Region.split(",");
                                for (int i = 0; i < keys.length; i++) {
                                    for (int j = 0; j < listCascading_Region.size(); j++) {
                                        if (Integer.parseInt(keys[i]) == listCascading_Region.get(j).getKey()) {
                                            listCascading_Region.get(j).setCheck(true);
                                        }
                                    }
                                }
                            } else {
                                for (int j = 0; j < listCascading_Region.size(); j++) {
                                    if (Integer.parseInt(selected_Region) == listCascading_Region.get(j).getKey()) {
                                        listCascading_Region.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Region.size(); j++) {
                                listCascading_Region.get(j).setCheck(false);
                            }
                        }


                        // A leading "Not Applicable" region is offered only when the project reads
                        // Not Applicable, or when the level is Corporate or Region. Its filter ids
                        // are the union of all listed regions' filter ids. In every other case,
                        // such an entry left at the front from an earlier visit is removed.
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                            if (!listCascading_Region.get(0).getValue().contains("Not Applicable")) {
                                Deatils_Assigment_Cascading_Model deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                                ArrayList<Integer> filter_ids = new ArrayList<>();
                                ArrayList<Deatils_Assigment_Cascading_Model> list = listCascading_Region;
                                for (Deatils_Assigment_Cascading_Model dm : list) {
                                    for (Integer filterArray : dm.getFilterArray()) {
                                        if (!filter_ids.contains(filterArray)) {
                                            filter_ids.add(filterArray);
                                        }
                                    }
                                }
                                deatils_Assigment_Cascading_Model.setValue("Not Applicable");
                                deatils_Assigment_Cascading_Model.setKey(9999999);
                                deatils_Assigment_Cascading_Model.setCheck(false);
                                deatils_Assigment_Cascading_Model.setFilterArray(filter_ids);

                                listCascading_Region.add(0, deatils_Assigment_Cascading_Model);
                            }
                        } else {
                            if (listCascading_Region.get(0).getValue().contains("Not Applicable")) {
                                listCascading_Region.remove(0);

                            }
                        }

                        Region_bottomsheet region_bottomsheet = new Region_bottomsheet();
                        Bundle regBundle = new Bundle();
                        regBundle.putBoolean("doShowCheckbox", false);
                        regBundle.putSerializable("list_Object", listCascading_Region);
                        region_bottomsheet.setArguments(regBundle);
                        region_bottomsheet.show(getChildFragmentManager(), "");

                    }
                }
                break;
            // Verticals can be picked unless the project, vertical and function values all still
            // read "Select".
            case R.id.textView_Vertical_Value:
                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Select") && textView_Vertical_Value.getText().toString().equalsIgnoreCase("Select") && textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select")) {
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        toastMsg("Please Select Function.");

                    } else {
                        toastMsg("Please Select Function.");
                    }
                } else {
                    // The vertical step also proceeds when the region value reads "Not
                    // Applicable", even with no narrowed verticals, so that choice can carry into
                    // the vertical picker.
                    if (listCascading_Vertical.size() > 0 || textView_Region_Value.getText().toString().equals("Not Applicable")) {

                        if (!TextUtils.isEmpty(selected_Vertical)) {
                            for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                listCascading_Vertical.get(j).setCheck(false);
                            }
                            if (selected_Vertical.contains(",")) {
                                String[] keys = selected_Vertical.split(",");
                                for (int i = 0; i < keys.length; i++) {
                                    for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                        if (Integer.parseInt(keys[i]) == listCascading_Vertical.get(j).getKey()) {
                                            listCascading_Vertical.get(j).setCheck(true);
                                        }
                                    }
                                }
                            } else {
                                for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                    if (Integer.parseInt(selected_Vertical) == listCascading_Vertical.get(j).getKey()) {
                                        listCascading_Vertical.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                listCascading_Vertical.get(j).setCheck(false);
                            }
                        }
                        // For a Not Applicable project, or a Corporate or Region level, a leading
                        // "Not Applicable" vertical is kept only while the single chosen region's
                        // value (selected_reg) is "Not Applicable". Otherwise such an entry is
                        // dropped. With no verticals at all, the entry is added with empty filter
                        // ids, so the sheet always has something to offer.
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                            if (listCascading_Vertical.size() > 0) {
                                if (selected_reg.equalsIgnoreCase("Not Applicable")) {
                                    if (!listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {

                                        Deatils_Assigment_Cascading_Model deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                                        ArrayList<Integer> filter_ids = new ArrayList<>();

                                        deatils_Assigment_Cascading_Model.setValue("Not Applicable");
                                        deatils_Assigment_Cascading_Model.setKey(9999999);
                                        deatils_Assigment_Cascading_Model.setCheck(false);
                                        deatils_Assigment_Cascading_Model.setFilterArray(filter_ids);

                                        listCascading_Vertical.add(0, deatils_Assigment_Cascading_Model);
                                    }
                                } else {
                                    if (listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                        Deatils_Assigment_Cascading_Model deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                                        listCascading_Vertical.remove(0);

                                    }

                                }

                            } else {
                                Deatils_Assigment_Cascading_Model deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                                ArrayList<Integer> filter_ids = new ArrayList<>();
                                deatils_Assigment_Cascading_Model.setValue("Not Applicable");
                                deatils_Assigment_Cascading_Model.setKey(9999999);
                                deatils_Assigment_Cascading_Model.setCheck(false);
                                deatils_Assigment_Cascading_Model.setFilterArray(filter_ids);

                                listCascading_Vertical.add(0, deatils_Assigment_Cascading_Model);
                            }


                        } else {
                            // In every other case, a leading "Not Applicable" vertical from an
                            // earlier visit is removed before the sheet opens.
                            if (listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                listCascading_Vertical.remove(0);

                            }
                        }
                        Vertical_Bottomsheet vertical_bottomsheet = new Vertical_Bottomsheet();
                        Bundle verticalBundle = new Bundle();
                        verticalBundle.putBoolean("doShowCheckbox", false);
                        verticalBundle.putSerializable("list_Object", listCascading_Vertical);
                        vertical_bottomsheet.setArguments(verticalBundle);
                        vertical_bottomsheet.show(getChildFragmentManager(), "");
                    }
                }
                break;
        }
    }

    /**
     * Treats the project as satisfied when the level is Corporate or Region (whose forms hide the
     * project row), or when at least one project key is selected. ValidationOnSave calls it
     * between the function and region checks.
     */
    private boolean checkProjectVal() {
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || !TextUtils.isEmpty(selected_Project)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Every picker reports back here. The request code tells which picker answered, and each case
     * reads its own extra; a case whose extra is missing changes nothing. Picks ripple forward: a
     * level reloads assignment details, functions narrow projects or regions, projects narrow
     * regions and verticals, and regions narrow verticals.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Action-by pick. With a connection, the chosen name is shown and the id is encrypted
            // and kept in IncripteUserId. The level list is then requested with this fragment as
            // callback, and the answer lands in getLevelListAPI. Offline, the whole user form, its
            // lists and the model's action-by fields are reset.
            case 107:
                if (data.getSerializableExtra("object_Action") != null) {
                    if (checkConnection(getActivity())) {
                        ActionByDetail actionUser = (ActionByDetail) data.getSerializableExtra("object_Action");
                        String ActionByName = (String) data.getSerializableExtra("employeeName");
                        String actionById = (String) data.getSerializableExtra("employeeID");
                        Log.d("ActionByName", "onActivityResult: "+actionUser.getActionByName());
                        Log.d("EmpName", "onActivityResult: "+ActionByName);
                        textView_Action_By_Value.setText(ActionByName);
                        String LoayUserId = spcl_universalFunctions.getEncryptedID(actionById);
                        IncripteUserId = LoayUserId;
                        new GetLevelTask().getAllDeatils(getActivity(), LoayUserId, this);

                    } else {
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
                        // clearData drops every list and selection, levels included, so nothing
                        // from the previous user survives.
                        clearData();
                        create_issue_model.setActionBy("");
                        create_issue_model.setActionByEmail("");
                        create_issue_model.setActionByName("");
                        textView_Email_Value.setText("");

                    }

                }
                // A "Select" extra means the picker was cleared. It resets the form and the
                // model's action-by fields the same way as the offline case.
                if (data.getStringExtra("Select") != null) {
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
            // Group pick. The group id and name go straight into the shared model, which Next
            // later checks, and the Next label is tinted to show the page can move on.
            case 909:
                if (data.getSerializableExtra("object_UserGroup") != null) {
                    ActionUserGroup ActionByGroupId = (ActionUserGroup) data.getSerializableExtra("object_UserGroup");
                    String ActionByName = (String) data.getSerializableExtra("employeeName");
                    String actionById = (String) data.getSerializableExtra("employeeID");
                    create_issue_model.setActionByGroupId(actionById);
                    textView_Action_Group_Value.setText(ActionByName);
                    create_issue_model.setActionGroupName(ActionByName);
                    txt_next.setTextColor(Color.parseColor(colorTheme));
                }
                // A "Select" extra clears the shown group and the model's group name.
                if (data.getStringExtra("Select") != null) {
                    textView_Action_Group_Value.setHint("Select");
                    textView_Action_Group_Value.setText("");
                    create_issue_model.setActionGroupName("");
                }
                break;

            // Level pick. The new level is stored in the model and in selected_Level, and all
            // function, project, region and vertical data is cleared while the level list stays.
            // Assignment details for this user and level are then requested, and responseAssigment
            // refills the lists.
            case 101:
                if (data.getSerializableExtra("Level_Object") != null) {
                    Level_Data level_data = (Level_Data) data.getSerializableExtra("Level_Object");
                    listFuction_casated.clear();
                    textView_Level_Value.setText(level_data.getValue());
                    create_issue_model.setLevelId(String.valueOf(level_data.getKey()));
                    selected_Level = level_data.getKey() + "";
                    clearDatas();
                    String LocSelectedLevel = spcl_universalFunctions.getEncryptedID(selected_Level);
                    // The request path is the encrypted user id and the encrypted level key joined
                    // by "/", so IncripteUserId must already hold a value from the action-by pick.
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + LocSelectedLevel, this);
                }
                break;

            // Function pick. The chosen functions' filter ids are merged without repeats, for
            // example [10,11] and [11,12] give [10,11,12]. These ids select the offered projects,
            // or the offered regions when the project row is hidden.
            case 102:
                if (data.getSerializableExtra("fuction_list") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> fuction_list = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");
                    ArrayList<Integer> ids = new ArrayList<>();
                    for (int i = 0; i < fuction_list.size(); i++) {
                        for (int j = 0; j < fuction_list.get(i).getFilterArray().size(); j++) {
                            if (!ids.contains(fuction_list.get(i).getFilterArray().get(j))) {
                                ids.add(fuction_list.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    //If level is Corporate or Region, the Project field is hidden
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
                        //Because pRoject is Not APplicbale.
                        listCascading_Project.clear();
                        // Corporate and Region levels have no project step, so the row is hidden
                        // and the merged function ids go straight to onFlowCheck to narrow
                        // regions.
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                        onFlowCheck(ids);
                    } else {
                        // Other levels show the project row and offer only the projects whose key
                        // is among the merged ids. With ids [10,11,12] and projects keyed 10, 20
                        // and 12, projects 10 and 12 are offered.
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);
                        listCascading_Project.clear();
                        for (int i = 0; i < ids.size(); i++) {
                            for (int j = 0; j < list_Project.size(); j++) {
                                if (ids.get(i) == list_Project.get(j).getKey()) {
                                    listCascading_Project.add(list_Project.get(j));
                                }
                            }
                        }
                        // With exactly one matching project, it is chosen at once, and its own
                        // filter ids narrow the regions through onFlowCheck.
                        if (listCascading_Project.size() == 1) {
                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = listCascading_Project.get(0).getKey() + "";

                            ArrayList<Integer> filter_ids = listCascading_Project.get(0).getFilterArray();
                            listCascading_Region.clear();
                            onFlowCheck(filter_ids);
                        } else {
                            // With zero or several matches, the project is cleared, and the region
                            // and vertical pickers get the user's full lists. A list holding a
                            // single entry is chosen at once.
                            selected_Project = "";
                            textView_Project_Value.setHint("Select");
                            textView_Project_Value.setText("");
                            listCascading_Region.clear();
                            listCascading_Vertical.clear();
                            if (list_Region.size() == 1) {
                                selected_Region = list_Region.get(0).getKey() + "";
                                textView_Region_Value.setText(list_Region.get(0).getValue());
                                listCascading_Region.addAll(list_Region);
                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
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
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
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

                    // The function label shows the name for one function, or a count such as "2
                    // Selected" for several, while the keys are kept comma-joined in
                    // selected_Function.
                    if (fuction_list.size() > 0) {
                        if (fuction_list.size() == 1) {
                            textView_Fuction_Value.setText(fuction_list.get(0).getValue());
                            selected_Function = fuction_list.get(0).getKey() + "";
                        } else {
                            textView_Fuction_Value.setText(fuction_list.size() + " Selected");
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < fuction_list.size(); i++) {
                                if (fuction_list.size() == i - 1) {
                                    sb.append(fuction_list.get(i).getKey());
                                } else {
                                    sb.append(fuction_list.get(i).getKey() + ",");
                                }
                                selected_Function = sb.toString();
                            }
                        }
                    }
                }
                break;
            // Project pick. The chosen keys are comma-joined into selected_Project, and the
            // projects' filter ids are merged without repeats. The label shows the one name, or a
            // count.
            case 103:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_Object = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");

                    ArrayList<Integer> ids = new ArrayList<>();
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < list_Object.size(); i++) {
                        if (list_Object.size() == i - 1) {
                            sb.append(list_Object.get(i).getKey());
                        } else {
                            sb.append(list_Object.get(i).getKey() + ",");
                        }
                        for (int j = 0; j < list_Object.get(i).getFilterArray().size(); j++) {
                            if (!ids.contains(list_Object.get(i).getFilterArray().get(j))) {
                                ids.add(list_Object.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    if (list_Object.size() == 1) {
                        textView_Project_Value.setText(list_Object.get(0).getValue());
                    } else {
                        textView_Project_Value.setText(list_Object.size() + " Selected");
                    }
                    selected_Project = sb.toString();
                    // With a single assigned region, a Not Applicable project clears region and
                    // vertical. That covers a shown Not Applicable value, or a synthetic entry
                    // first in the narrowed list. Otherwise that region's key is selected without
                    // changing its label.
                    if (list_Region.size() == 1) {
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                            textView_Region_Value.setHint("Select");
                            textView_Region_Value.setText("");
                            selected_Region = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";
                        } else {
                            if (listCascading_Project.get(0).getValue().equalsIgnoreCase("Not Applicable")) {
                                textView_Region_Value.setHint("Select");
                                textView_Region_Value.setText("");
                                selected_Region = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            } else {
                                selected_Region = list_Region.get(0).getKey() + "";
                            }
                        }
                    } else {
                        // With several assigned regions, the offered regions become those whose
                        // key is among the merged project filter ids.
                        listCascading_Region.clear();
                        for (int i = 0; i < ids.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (ids.get(i) == list_Region.get(j).getKey() && !listCascading_Region.contains(ids.get(i))) {
                                    listCascading_Region.add(list_Region.get(j));
                                }
                            }
                        }
                        // One matching region is chosen at once unless the project is Not
                        // Applicable. Verticals then follow: a lone vertical is chosen outright,
                        // and otherwise the verticals are narrowed by that region's filter ids.
                        if (listCascading_Region.size() == 1) {
                            if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                textView_Region_Value.setHint("Select");
                                textView_Region_Value.setText("");
                                selected_Region = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            } else {
                                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                                selected_Region = listCascading_Region.get(0).getKey() + "";
                            }

                            if (list_Vertical.size() == 1) {
                                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                    textView_Region_Value.setHint("Select");
                                    textView_Region_Value.setText("");
                                    selected_Region = "";
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                } else {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                                }


                            } else {
                                // Verticals are narrowed to those listed in the chosen region's
                                // filter ids, and a single match is chosen at once unless the
                                // project is Not Applicable.
                                ArrayList<Integer> filter_ids = listCascading_Region.get(0).getFilterArray();

                                listCascading_Vertical.clear();
                                for (int i = 0; i < filter_ids.size(); i++) {
                                    for (int j = 0; j < list_Vertical.size(); j++) {
                                        if (filter_ids.get(i) == list_Vertical.get(j).getKey()) {
                                            listCascading_Vertical.add(list_Vertical.get(j));
                                        }
                                    }
                                    if (listCascading_Vertical.size() == 1) {
                                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                            textView_Region_Value.setHint("Select");
                                            textView_Region_Value.setText("");
                                            selected_Region = "";
                                            textView_Vertical_Value.setHint("Select");
                                            textView_Vertical_Value.setText("");
                                            selected_Vertical = "";
                                        } else {
                                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                                        }
                                    } else {
                                        selected_Vertical = "";
                                        textView_Vertical_Value.setHint("Select");
                                        textView_Vertical_Value.setText("");
                                    }

                                }
                            }

                        } else {
                            // With no single region match, the region is cleared. The vertical is
                            // filled only when the user has exactly one vertical and the project
                            // is not Not Applicable.
                            textView_Region_Value.setHint("Select");
                            textView_Region_Value.setText("");
                            selected_Region = "";

                            if (list_Vertical.size() == 1) {
                                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                } else {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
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
            // Region pick. A single region keeps its key, plus its display value in selected_reg
            // for the vertical picker. Several regions are comma-joined and shown as a count such
            // as "3 Selected".
            case 104:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_Object = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> ids = new ArrayList<>();

                    if (list_Object.size() == 1) {
                        textView_Region_Value.setText(list_Object.get(0).getValue());
                        selected_reg = list_Object.get(0).getValue();
                        selected_Region = list_Object.get(0).getKey() + "";
                    } else {
                        textView_Region_Value.setText(list_Object.size() + " Selected");
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < list_Object.size(); i++) {
                            if (list_Object.size() == i - 1) {
                                sb.append(list_Object.get(i).getKey());
                            } else {
                                sb.append(list_Object.get(i).getKey() + ",");
                            }
                        }
                        selected_Region = sb.toString();
                    }
                    //This For Vertical Lis show
                    for (int i = 0; i < list_Object.size(); i++) {
                        // The chosen regions' filter ids are merged without repeats, for example
                        // [7] and [7,9] give [7,9]; these narrow the vertical list.
                        for (int j = 0; j < list_Object.get(i).getFilterArray().size(); j++) {
                            if (!ids.contains(list_Object.get(i).getFilterArray().get(j))) {
                                ids.add(list_Object.get(i).getFilterArray().get(j));
                            }
                        }
                    }

                    // With exactly one assigned vertical, the narrowed list and the current choice
                    // stay as they were. Otherwise the verticals are rebuilt from the merged ids,
                    // and a single match is chosen at once.
                    if (list_Vertical.size() == 1) {
                        //when we assign only one vertical on list cacde
                    } else {
                        listCascading_Vertical.clear();
                        for (int i = 0; i < ids.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (ids.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
                            }
                        }
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                        }
                    }
                }
                break;
            // Vertical pick ends the chain. One vertical stores its key. Several store every key
            // followed by a comma, so keys 5 and 8 give "5,8,", and the label shows "2 Selected".
            case 105:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_Object = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");

                    if (list_Object.size() == 1) {
                        textView_Vertical_Value.setText(list_Object.get(0).getValue());
                        selected_Vertical = list_Object.get(0).getKey() + "";
                    } else {
                        textView_Vertical_Value.setText(list_Object.size() + " Selected");
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < list_Object.size(); i++) {
                            sb.append(list_Object.get(i).getKey() + ",");
                        }
                        selected_Vertical = sb.toString();
                    }
                }
                break;

        }
    }

    /**
     * Resets every option list and every selected key, levels included. It runs when a user is
     * cleared or unreachable, and before new levels are parsed. The lists are cleared in place,
     * not replaced, so other fields pointing at the same list objects see them empty too.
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
        selected_Function = "";
        selected_Project = "";
        selected_Region = "";
        selected_Vertical = "";

    }

    /**
     * Same as clearData but keeps the level list and selected_Level, because it runs after a level
     * is chosen or its assignment details arrive, and that level choice must survive.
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
     * Resets the form after an entry is saved. Labels go back to the "Select" hint, the user id
     * and every selected key are emptied, and the level list and narrowed lists are cleared. The
     * full function, project, region and vertical lists remain until the next user's details
     * replace them.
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
        UserId = "";
        selected_Level = "";
        selected_Function = "";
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
     * Narrows regions from a set of filter ids, taken either from the chosen functions or from the
     * one auto-selected project. Verticals are set from the outcome, and a leading Not Applicable
     * project is added when needed.
     */
    private void onFlowCheck(ArrayList<Integer> ids) {
        // A user with a single region gets it offered without narrowing; the region label and
        // selection are not touched here.
        if (list_Region.size() == 1) {
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);
        } else {
            // Otherwise, only regions whose key is in ids are offered. For example, ids [4,6] with
            // regions 4, 5 and 6 offer regions 4 and 6.
            listCascading_Region.clear();
            for (int i = 0; i < ids.size(); i++) {
                for (int j = 0; j < list_Region.size(); j++) {
                    if (ids.get(i) == list_Region.get(j).getKey() && !listCascading_Region.contains(ids.get(i))) {
                        listCascading_Region.add(list_Region.get(j));
                    }
                }
            }
            // One matching region is chosen at once; a lone assigned vertical is chosen outright.
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = listCascading_Region.get(0).getKey() + "";

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    // Verticals are narrowed to those listed in the chosen region's filter ids,
                    // and a single match is chosen at once.
                    ArrayList<Integer> filter_ids = listCascading_Region.get(0).getFilterArray();

                    listCascading_Vertical.clear();
                    for (int i = 0; i < filter_ids.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filter_ids.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                        }

                    }


                }

                // When any narrowed project exists, a synthetic "Not Applicable" project is placed
                // first. Its filter ids are the union of all projects' ids, so the project picker
                // can offer it.
                if (listCascading_Project.size() > 0) {
                    if (!listCascading_Project.get(0).getValue().contains("Not Applicable")) {

                        Deatils_Assigment_Cascading_Model deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                        ArrayList<Integer> filter_ids_Pro = new ArrayList<>();
                        ArrayList<Deatils_Assigment_Cascading_Model> list = listCascading_Project;

                        for (Deatils_Assigment_Cascading_Model dm : list) {
                            for (Integer filterArray : dm.getFilterArray()) {
                                if (!filter_ids_Pro.contains(filterArray)) {
                                    filter_ids_Pro.add(filterArray);
                                }
                            }
                        }
                        deatils_Assigment_Cascading_Model.setValue("Not Applicable");
                        deatils_Assigment_Cascading_Model.setKey(9999999);
                        deatils_Assigment_Cascading_Model.setCheck(false);
                        deatils_Assigment_Cascading_Model.setFilterArray(filter_ids_Pro);

                        listCascading_Project.add(0, deatils_Assigment_Cascading_Model);
                    }
                }

            } else {
                // Without a single region match, the region is cleared and only a lone assigned
                // vertical is chosen automatically.
                textView_Region_Value.setHint("Select");
                textView_Region_Value.setText("");
                selected_Region = "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                }


            }
        }
    }

    /**
     * Callback for the assignment-details request. It records the plain user id and email, clears
     * everything below the level, and loads the user's functions, projects, regions and verticals.
     * A lone function is auto-selected and also written to the shared model. The remaining steps
     * are then filled by onCheckRegionValidation for Corporate or Region levels, or by onChecKAll
     * for others.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());

        clearDatas();

        // Both function lists receive the same option objects, so a check flag set through one
        // list shows through the other.
        listFuction.addAll(assigmentDeatilsModel.getListFunctionn());
        listFuction_casated.addAll(assigmentDeatilsModel.getListFunctionn());

        list_Project.addAll(assigmentDeatilsModel.getList_Projectn());
        list_Region.addAll(assigmentDeatilsModel.getList_Regionn());
        list_Vertical.addAll(assigmentDeatilsModel.getList_Verticaln());

        //Method for Fuction Assigned
        if (listFuction_casated.size() > 0) {
            // A single function is chosen and checked at once. With several, the label stays on
            // "Select" so the user must pick.
            if (listFuction_casated.size() == 1) {
                textView_Fuction_Value.setText(listFuction_casated.get(0).getValue());
                create_issue_model.setFunctionIdsArray(listFuction_casated.get(0).getKey() + "");
                listFuction_casated.get(0).setCheck(true);
                selected_Function = listFuction_casated.get(0).getKey() + "";
            } else {
                textView_Fuction_Value.setHint("Select");
                textView_Fuction_Value.setText("");
            }

        }

        //Onchecked All Data
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
            // Corporate and Region levels hide the project row and fill regions straight from the
            // functions, so the narrowed lists are emptied before onCheckRegionValidation runs.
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
     * Fills region and vertical for levels that have no project step. All three narrowed lists are
     * emptied first.
     */
    private void onCheckRegionValidation() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();


        // One function narrows the regions to its filter ids. With several functions nothing is
        // added, so the region stays on "Select". With no functions, every assigned region is
        // offered.
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> filter_Function_ids = listFuction_casated.get(0).getFilterArray();
                for (int r = 0; r < filter_Function_ids.size(); r++) {
                    for (int j = 0; j < list_Region.size(); j++) {
                        if (filter_Function_ids.get(r) == list_Region.get(j).getKey()) {
                            listCascading_Region.add(list_Region.get(j));
                        }
                    }
                }
            }
        } else {
            listCascading_Region.addAll(list_Region);
        }
        // A single offered region is chosen at once. Verticals then follow: a lone assigned
        // vertical is chosen outright, and otherwise verticals are narrowed by the region's filter
        // ids.
        if (listCascading_Region.size() > 0) {
            //Check For Region
            //Region Assigned
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = listCascading_Region.get(0).getKey() + "";

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    ArrayList<Integer> filter_Region_ids = listCascading_Region.get(0).getFilterArray();

                    listCascading_Vertical.clear();
                    for (int i = 0; i < filter_Region_ids.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filter_Region_ids.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                        }

                    }
                }
            } else {
                // Several offered regions leave the region on "Select", and every vertical is
                // offered, chosen at once when there is only one.
                textView_Region_Value.setHint("Select");
                textView_Region_Value.setText("");
                selected_Region = "";

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                    listCascading_Vertical.clear();
                    listCascading_Vertical.addAll(list_Vertical);

                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                    listCascading_Vertical.clear();
                    listCascading_Vertical.addAll(list_Vertical);
                }
            }
        } else {
            // With no region to offer, only the region label is reset.
            textView_Region_Value.setHint("Select");
            textView_Region_Value.setText("");
        }
    }

    /**
     * Fills project, region and vertical for levels with a project step. All three narrowed lists
     * are emptied first, then rebuilt from the user's full lists.
     */
    private void onChecKAll() {

        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        //Project filter with Function ID.
        if (list_Project.size() > 0) {

            // A single function narrows projects to its own filter ids. For example, filter ids
            // [10,12] offer the projects keyed 10 and 12.
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> filter_Function_ids = listFuction_casated.get(0).getFilterArray();
                for (int r = 0; r < filter_Function_ids.size(); r++) {
                    for (int j = 0; j < list_Project.size(); j++) {
                        if (filter_Function_ids.get(r) == list_Project.get(j).getKey()) {
                            listCascading_Project.add(list_Project.get(j));
                        }
                    }

                }
            } else {
                // Several functions narrow projects to the union of all their filter ids.
                listCascading_Project.clear();
                for (int i = 0; i < listFuction_casated.size(); i++) {
                    ArrayList<Integer> funArray = listFuction_casated.get(i).getFilterArray();
                    for (int j = 0; j < funArray.size(); j++) {
                        for (int x = 0; x < list_Project.size(); x++) {
                            // contains compares project objects, so a project reached through two
                            // functions is added once. For example, functions with [10,11] and
                            // [11] offer project 11 once.
                            if (list_Project.get(x).getKey() == funArray.get(j) && !listCascading_Project.contains(list_Project.get(x))) {
                                listCascading_Project.add(list_Project.get(x));
                            }
                        }
                    }
                }

            }
        }
        //Check List
        if (list_Project.size() > 0) {
            // With any assigned project the row is shown. A single narrowed project is chosen and
            // checked, and its filter ids drive the region step.
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);
            //Project Assigned
            if (listCascading_Project.size() == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                ArrayList<Integer> filter_Project_ids = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = listCascading_Project.get(0).getKey() + "";

                // A single assigned region is chosen and checked at once. Verticals are narrowed
                // by its filter ids unless there is only one vertical, which is then chosen and
                // checked.
                if (list_Region.size() > 0) {
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        ArrayList<Integer> filter_Region_ids = list_Region.get(0).getFilterArray();
                        list_Region.get(0).setCheck(true);
                        selected_Region = list_Region.get(0).getKey() + "";

                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = list_Vertical.get(0).getKey() + "";
                            list_Vertical.get(0).setCheck(true);
                            listCascading_Vertical.addAll(list_Vertical);

                        } else {
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            for (int i = 0; i < filter_Region_ids.size(); i++) {
                                for (int j = 0; j < list_Vertical.size(); j++) {
                                    if (filter_Region_ids.get(i) == list_Vertical.get(j).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(j));
                                    }
                                }

                            }


                        }
                        listCascading_Region.addAll(list_Region);
                    } else {
                        // With several assigned regions, the chosen project's filter ids decide
                        // which regions are offered. Every vertical is offered, chosen at once
                        // when there is only one.
                        textView_Region_Value.setHint("Select");
                        textView_Region_Value.setText("");
                        for (int i = 0; i < filter_Project_ids.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (filter_Project_ids.get(i) == list_Region.get(j).getKey()) {
                                    listCascading_Region.add(list_Region.get(j));
                                }
                            }
                        }
                        if (list_Vertical.size() > 0) {
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = list_Vertical.get(0).getKey() + "";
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
                // With zero or several narrowed projects, the project stays unselected. Regions
                // and verticals fall back to the full lists, with a single entry chosen at once.
                textView_Project_Value.setHint("Select");
                textView_Project_Value.setText("");
                selected_Project = "";

                if (list_Region.size() == 1) {
                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    ArrayList<Integer> filter_Region_ids = list_Region.get(0).getFilterArray();
                    list_Region.get(0).setCheck(true);
                    selected_Region = list_Region.get(0).getKey() + "";

                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = list_Vertical.get(0).getKey() + "";
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);

                    } else {
                        textView_Vertical_Value.setHint("Select");
                        textView_Vertical_Value.setText("");
                        for (int i = 0; i < filter_Region_ids.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (filter_Region_ids.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
                            }

                        }


                    }
                    listCascading_Region.addAll(list_Region);
                } else {
                    textView_Region_Value.setHint("Select");
                    textView_Region_Value.setText("");

                    listCascading_Region.addAll(list_Region);
                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = list_Vertical.get(0).getKey() + "";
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
            // With no projects assigned, the project row is hidden. The region and vertical steps
            // follow the same single-entry rules using the full lists.
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            //Region Assigned
            if (list_Region.size() == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                ArrayList<Integer> filter_Region_ids = list_Region.get(0).getFilterArray();
                list_Region.get(0).setCheck(true);
                selected_Region = list_Region.get(0).getKey() + "";

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                    for (int i = 0; i < filter_Region_ids.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filter_Region_ids.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }

                    }


                }

                listCascading_Region.addAll(list_Region);
            } else {
                textView_Region_Value.setHint("Select");
                textView_Region_Value.setText("");
                listCascading_Region.addAll(list_Region);
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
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
     * Counts only an active Wi-Fi or mobile network as connected. With no active network,
     * getActiveNetworkInfo returns null, and that case, like any other network type, returns
     * false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifi = connMgr.getActiveNetworkInfo();
        if (wifi != null) {
            if (wifi.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }


        return false;
    }

    /**
     * Callback for the level request. The response is read as an object with IsSuccessful, Message
     * and Data.Level, where each level has an integer Key, a string Value and an integer
     * FilterArray.
     */
    @Override
    public void getLevelListAPI(String response) {
        try {
            // Every earlier list and selection is cleared before parsing, so the new user's levels
            // never mix with the previous user's data.
            clearData();
            JSONObject jsonObject = new JSONObject(response);
            boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            if (IsSuccessful) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                JSONArray jsonArray = jsonObject1.getJSONArray("Level");
                // Each parsed level is appended with its filter ids. After each append, the first
                // level in the list is shown and selected, and assignment details for the user and
                // that level's encrypted key are requested; each request answers in
                // responseAssigment.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    ArrayList<Integer> filler_ids = new ArrayList<>();
                    Level_Data level_data_object = new Level_Data();
                    level_data_object.setKey(jsonObject2.getInt("Key"));
                    level_data_object.setValue(jsonObject2.getString("Value"));
                    JSONArray filterArray = jsonObject2.getJSONArray("FilterArray");
                    for (int j = 0; j < filterArray.length(); j++) {
                        filler_ids.add(filterArray.getInt(j));
                    }
                    level_data_object.setFiler_Id(filler_ids);
                    listLevelon.add(level_data_object);

                    listLevelon.get(0).getFiler_Id();
                    selected_Level = listLevelon.get(0).getKey() + "";
                    textView_Level_Value.setText(listLevelon.get(0).getValue());

                    String LocSelectedLevel = spcl_universalFunctions.getEncryptedID(listLevelon.get(0).getKey() + "");

                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + LocSelectedLevel, this);
                }
            } else {
                // On an unsuccessful response, a message the helper recognises as an invalid token
                // is shown and the user is logged out; other failures show nothing. Any JSON error
                // is caught below with nothing shown, leaving the lists as far as they were
                // filled.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    toastMsg(message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Runs the same checks and page change as the Next arrow and is reached by a left swipe; only
     * the wording of the empty-list message differs.
     */
    private void ValidationCheck() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
            create_issue_model.setSpCpl_User(true);
            create_issue_model.setSpcpl_Group(false);
            if (!multiActionByModelArrayList.isEmpty()) {
                create_issue_model.setMultiActionByModelArrayList(multiActionByModelArrayList);
                Create_Issue_Action_Process pos_action_by = new Create_Issue_Action_Process();
                pos_action_by.setArguments(new Bundle());
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                ft.remove(Create_Issue_Action_By_Fragment.this);
                ft.commit();
                fm.popBackStack();

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.Action_issue_container, pos_action_by).addToBackStack("back").commit();
            } else {
                toastMsg("Please add Action-by into the list.");
            }

        } else {

            if (!TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                create_issue_model.setSpCpl_User(false);
                create_issue_model.setSpcpl_Group(true);
                create_issue_model.setSPCPLEmployee(true);
                Create_Issue_Action_Process pos_action_by = new Create_Issue_Action_Process();
                pos_action_by.setArguments(new Bundle());
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                ft.remove(Create_Issue_Action_By_Fragment.this);
                ft.commit();
                fm.popBackStack();

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.Action_issue_container, pos_action_by).addToBackStack("back").commit();
            } else {
                toastMsg("Action by is a mandatory field.");

            }
        }
    }

    /**
     * Checks the user form in a fixed order: user id, function, project, region, vertical. The
     * first empty field shows its mandatory-field message and the result is false. The model is
     * marked as user mode before the checks.
     */
    private boolean ValidationOnSave() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
            create_issue_model.setSpCpl_User(true);
            create_issue_model.setSpcpl_Group(false);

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
                Create_Issue_Action_Process pos_action_by = new Create_Issue_Action_Process();
                pos_action_by.setArguments(new Bundle());
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                ft.remove(Create_Issue_Action_By_Fragment.this);
                ft.commit();
                fm.popBackStack();

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.Action_issue_container, pos_action_by).addToBackStack("back").commit();
            } else {
                toastMsg("Action By is a mandatory field.");
            }

        }
        return false;
    }

    /**
     * Scroll container bound in onCreateView; the add button scrolls it so the action-by field is
     * at the top.
     */
    private ScrollView scroll_View;

    /**
     * Called by the adapter with the row position. It removes that entry from the shared list,
     * redraws all rows, and updates or hides the count. The position must be a valid index in the
     * list.
     */
    @Override
    public void onDeleteActionBy(int position) {
        multiActionByModelArrayList.remove(position);
        mAdapter.notifyDataSetChanged();

        if (multiActionByModelArrayList.isEmpty()) {
            textView_Count.setVisibility(View.GONE);
        } else {
            textView_Count.setVisibility(View.VISIBLE);
            textView_Count.setText("(" + multiActionByModelArrayList.size() + ")");
        }

    }

    /**
     * Same return to the main page as the Previous arrow, reached by a right swipe.
     */
    private void rightSwap() {
        Create_Issue_Main_Page_Fragment pos_action_by = new Create_Issue_Main_Page_Fragment();
        pos_action_by.setArguments(new Bundle());
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.remove(Create_Issue_Action_By_Fragment.this);
        ft.commit();
        fm.popBackStack();

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.Action_issue_container, pos_action_by).addToBackStack("back").commit();
    }

    /**
     * Converts a horizontal fling into a page change. Every touch is fed to a GestureDetector,
     * whose answer is returned, so the view consumes the events the detector handles.
     */
    @SuppressLint("ClickableViewAccessibility")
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

            /**
             * A fling counts as a page swipe only when it moves more than 100 pixels horizontally,
             * at more than 100 pixels per second.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true for the down event tells the view the gesture is handled, so the
             * detector keeps receiving the rest of it and can see the fling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * Compares horizontal and vertical travel between the first and last events. For
             * example, a fling from x=50, y=200 to x=300, y=230 gives xDiff 250 and yDiff 30. With
             * velocityX 800, both limits pass and xDiff is positive, so it is a right swipe. A
             * null event, or a mostly vertical fling, returns false.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    final float xDiff = e2.getX() - e1.getX();
                    final float yDiff = e2.getY() - e1.getY();
                    if (Math.abs(xDiff) > Math.abs(yDiff)) {
                        if (Math.abs(xDiff) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (xDiff > 0) {
                                onSwipeRight();
                            } else {
                                onSwipeLeft();
                            }
                            result = true;
                        }
                    }
                    return result;
                } else {
                    return result;
                }
            }
        }

        /**
         * A right swipe returns to the main page, dropping any unsaved form input on this page.
         */
        public void onSwipeRight() {
            rightSwap();
        }

        /**
         * A left swipe moves on only when the same conditions as Next hold; otherwise it just
         * shows the matching message.
         */
        public void onSwipeLeft() {
            ValidationCheck();
        }
    }

    /**
     * Posts the scroll to a Handler on the current thread, so it runs after work already queued
     * there, and the view's position is read later rather than inside the click. With top set, the
     * view's top edge becomes the scroll's vertical offset; otherwise the view's bottom is used as
     * the horizontal offset.
     */
    private void focusOnView(ScrollView scroll, View view, boolean top) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (top) {
                    scroll.scrollTo(0, view.getTop());
                } else {
                    scroll.scrollTo(view.getBottom(), 0);
                }

            }
        });
    }

    /**
     * Every message goes through GlobalToast, using the fragment's current context.
     */
    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }


}
