/*
 * Runs the "raised by" step of a multi-page wizard that builds a meeting point-observation issue,
 * kept in a model shared through the application object. On open it restores the raiser already
 * stored in that model; otherwise it loads the user list from the local database and preselects
 * the logged-in user. When a person is picked, onActivityResult requests that person's levels, and
 * getLevelListAPI then requests assignment details, whose email fills the form. Next writes the
 * chosen id, name and email back into the shared model and swaps in the attachment page, while
 * Previous goes to the action-process or main page depending on whether an action is needed. Back
 * and cancel either ask whether to discard, through a bottom sheet, or return to the first page.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getActionByUserListAllDataTask;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.ActionByUserList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements several callback interfaces so the database task, the level and assignment requests,
 * the radio group and the discard sheet can all report back to this one instance; it also
 * registers as an Observer of two shared models.
 */
public class Create_MPOS_Raised_By_Fragment extends Fragment implements View.OnClickListener, OnMemberAssigmentDeatails,
        InGetLevelList, GetActionByUserListInterface, RadioGroup.OnCheckedChangeListener, Observer, Transaction_interface {
    /**
     * Shared issue model taken from the application; the raiser fields written here are what later
     * wizard pages read.
     */
    private MPOS_Create_Issue_Model create_issue_model;
    RadioButton radio_btn_SpclUser, radio_btn_external;
    RadioGroup radioGroup;
    /**
     * Set from the assignment-details response; within this class it is only written and logged.
     */
    String UserId;
    private RelativeLayout imageView_Next, imageView_Previous;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView img_Done, img_cancel, img_Back;
    private TextView textView_Title, txt_next, textView_Status;
    private RelativeLayout llMain;
    private TextView textView_Email_Value, textView_Action_By_Value;
    private TextView txtview_Label_Raised_By, txtview_Label_Spcpl_Extenal;
    private RelativeLayout rlTop;
    private String UserName = "", Email = "";
    String colorTheme;
    /**
     * Local copy of the user list, cleared and refilled each time the database task reports back.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    /**
     * Levels parsed from the latest level response; clearData empties it before each parse so
     * index 0 always belongs to the current response.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private String selected_Level;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    ActionRequestDetails_Model actionRequestDetails_model;
    private SPCL_Application spcl_application;
    /**
     * Guard against opening the user list twice; set false when the sheet opens and back to true
     * 500 ms later.
     */
    private boolean isBottomSheetListVisible = true;
    /**
     * Id of the chosen raiser; while it is null or empty, Next and a left swipe only show the
     * mandatory-field toast.
     */
    private String selectedId;
    /**
     * Encrypted form of the chosen user id, kept so getLevelListAPI can build the
     * assignment-details request path after the level response arrives.
     */
    private String IncripteUserId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View rootview = inflater.inflate(R.layout.create_issue_action_raised, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Each view creation adds one registration to both shared models, and onDestroyView
        // removes both, so repeated visits do not pile up observers.
        actionRequestDetails_model.addObserver(this);
        create_issue_model = spcl_application.getMpos_create_issue_model();
        create_issue_model.addObserver(this);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        Log.d("priority", "onCreateView: " + create_issue_model.getPriorityId());
        // initView must run first, because the background, the raiser restore and completeMeeting
        // all use views it looks up.
        initView(rootview);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        if (create_issue_model != null) {
            // A stored raiser name means this page was visited before, so name, email and id are
            // restored without querying the database; otherwise the list is loaded and
            // getListActionUserList preselects the current user.
            if (!TextUtils.isEmpty(create_issue_model.getActionRaisedByName())) {
                textView_Action_By_Value.setText(create_issue_model.getActionRaisedByName());
                textView_Email_Value.setText(create_issue_model.getActionRaisedByEmail());
                selectedId = create_issue_model.getActionRaisedBy();
            } else {
                actionByDetailArrayList.clear();
                // The task's result comes back through getListActionUserList on this fragment.
                getActionByUserListAllDataTask task = new getActionByUserListAllDataTask(getActivity(), "", this, spcl_databaseHandler, "");
                task.execute(new Void[]{null});

            }
        } else {
            actionByDetailArrayList.clear();
            getActionByUserListAllDataTask task = new getActionByUserListAllDataTask(getActivity(), "", this, spcl_databaseHandler, "");
            task.execute(new Void[]{null});
        }
        rootview.setBackgroundColor(Color.WHITE);
        // Consume clicks so they do not reach fragments underneath
        rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Log.d("Create isssue Rais", "checkValidation: " + create_issue_model.getPriorityId() + " ,issue data " + create_issue_model.getCompleteByDate());
        imageView_Next = (RelativeLayout) rootview.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);
        imageView_Previous = (RelativeLayout) rootview.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToPrevious();
            }
        });
        llMain = (RelativeLayout) rootview.findViewById(R.id.llMain);
        textView_Status.setVisibility(View.VISIBLE);
        textView_Status.setText("Meeting Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus());
        // Runs after the restore above, so for a finished meeting the fields are locked and filled
        // with the model's stored raiser values.
        completeMeeting();
        // Making the root focusable and requesting focus lets its key listener receive the
        // hardware back key.
        rootview.setFocusableInTouchMode(true);
        rootview.requestFocus();
        rootview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one press acts once; true is returned even when no
                // discard prompt is shown, so back is consumed on this page either way.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet observationDescription_Bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_MPOS_Raised_By_Fragment.this);
                        Bundle arg = new Bundle();
                        arg.putString("Heading", "Do you want to discard the transaction?");
                        arg.putString("Title", "Warning");
                        observationDescription_Bottomsheet.setArguments(arg);
                        observationDescription_Bottomsheet.show(getChildFragmentManager(), "");
                    }
                    return true;
                }

                return false;

            }
        });

        return rootview;

    }

    /**
     * Looks up the views, marks the two mandatory labels with an asterisk, wires click listeners
     * and applies the colour theme.
     */
    private void initView(View rootview) {
        rlTop = (RelativeLayout) rootview.findViewById(R.id.rlTop);
        textView_Status = (TextView) rootview.findViewById(R.id.textView_Status);

        txtview_Label_Spcpl_Extenal = (TextView) rootview.findViewById(R.id.txtview_Label_Spcpl_Extenal);
        // The asterisk is added to whatever label text the layout defines, so changing the label
        // in the layout keeps the marker.
        txtview_Label_Spcpl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Spcpl_Extenal.getText().toString()));
        textView_Email_Value = (TextView) rootview.findViewById(R.id.textView_Email_Value);
        txtview_Label_Raised_By = (TextView) rootview.findViewById(R.id.txtview_Label_Raised_By);
        txt_next = (TextView) rootview.findViewById(R.id.txt_next);
        txtview_Label_Raised_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Raised_By.getText().toString()));
        textView_Action_By_Value = (TextView) rootview.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        img_Done = (ImageView) rootview.findViewById(R.id.img_Done);
        img_cancel = (ImageView) rootview.findViewById(R.id.img_cancel);
        img_Back = (ImageView) rootview.findViewById(R.id.img_Back);
        textView_Title = (TextView) rootview.findViewById(R.id.textView_Title);
        radio_btn_external = (RadioButton) rootview.findViewById(R.id.radio_btn_external);
        radio_btn_SpclUser = (RadioButton) rootview.findViewById(R.id.radio_btn_SpclUser);
        radioGroup = (RadioGroup) rootview.findViewById(R.id.radioGroup);

        img_Done.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        // The theme string is kept in colorTheme because onCheckedChanged and onActivityResult
        // reuse it after initView.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    // Finished meetings are read-only: lock the raised-by fields
    private void completeMeeting() {
        // Only these three exact status strings lock the fields; any other status, including an
        // empty one, leaves them editable.
        switch (actionRequestDetails_model.getMeetingStatus()) {
            case "Cancelled":
            case "Completed":
            case "Closed":
                textView_Action_By_Value.setEnabled(false);
                textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Action_By_Value.setText(create_issue_model.getActionRaisedByName());
                textView_Email_Value.setEnabled(false);
                textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Email_Value.setText(create_issue_model.getActionRaisedByEmail());


                break;
            default:
                break;
        }
    }

    /**
     * Chooses the page before this one by isActionNeeded: false goes to the main page, true goes
     * to the action-process page.
     */
    private void navigateToPrevious() {
        if (create_issue_model.isActionNeeded() == false) {
            Create_MPOS_Main_Page_Fragment create_mpos_main_page_fragment = new Create_MPOS_Main_Page_Fragment();
            Bundle bundle = new Bundle();
            create_mpos_main_page_fragment.setArguments(bundle);
            // Every page change in this class uses the same sequence: remove this fragment, pop
            // the top back-stack entry, then add the new page to fl_actionInspection with a
            // back-stack entry named "back".
            FragmentManager fm2 = getActivity().getSupportFragmentManager();
            FragmentTransaction ft2 = fm2.beginTransaction();
            ft2.remove(this);
            ft2.commit();
            fm2.popBackStack();
            getFragmentManager().beginTransaction()
                    .add(R.id.fl_actionInspection, create_mpos_main_page_fragment)
                    .addToBackStack("back").commit();
        } else {

            Create_MPOS_Action_Process_Fragment create_mpos_action_type_fragment = new Create_MPOS_Action_Process_Fragment();
            Bundle bundle = new Bundle();
            create_mpos_action_type_fragment.setArguments(bundle);
            FragmentManager fm2 = getActivity().getSupportFragmentManager();
            FragmentTransaction ft2 = fm2.beginTransaction();
            ft2.remove(this);
            ft2.commit();
            fm2.popBackStack();
            getFragmentManager().beginTransaction()
                    .add(R.id.fl_actionInspection, create_mpos_action_type_fragment)
                    .addToBackStack("back").commit();

        }
    }

    /**
     * Tints the title, next label, status text, toolbar icons and both radio buttons; theme must
     * be a colour string that Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    private void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
        textView_Title.setTextColor(Color.parseColor(theme));
        txt_next.setTextColor(Color.parseColor(theme));
        textView_Status.setTextColor(Color.parseColor(theme));
        img_Back.setColorFilter(Color.parseColor(theme));
        img_cancel.setColorFilter(Color.parseColor(theme));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Cancel and back share one path: with Constants.checkForDialog set, the user is asked
            // before discarding; otherwise the wizard jumps straight to the first page.
            case R.id.img_cancel:
            case R.id.img_Back:
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet observationDescription_Bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_MPOS_Raised_By_Fragment.this);
                    Bundle arg = new Bundle();
                    arg.putString("Heading", "Do you want to discard the transaction?");
                    arg.putString("Title", "Warning");
                    observationDescription_Bottomsheet.setArguments(arg);
                    observationDescription_Bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    Create_MPOS_First_Page add_mpos_first_page_fragment = new Create_MPOS_First_Page();
                    Bundle bundle = new Bundle();
                    add_mpos_first_page_fragment.setArguments(bundle);
                    FragmentManager fm2 = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft2 = fm2.beginTransaction();
                    ft2.remove(this);
                    ft2.commit();
                    fm2.popBackStack();
                    getFragmentManager().beginTransaction()
                            .add(R.id.fl_actionInspection, add_mpos_first_page_fragment)
                            .addToBackStack("back").commit();
                    break;
                }
                break;
            case R.id.textView_Action_By_Value:
                if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                    // The flag drops to false before the sheet is shown, and delayBottomSheet
                    // restores it, so a second tap within 500 ms is ignored.
                    if (isBottomSheetListVisible) {
                        isBottomSheetListVisible = false;
                        ActionByUserList actionByUserList = new ActionByUserList();
                        Bundle args = new Bundle();
                        args.putString("title", "Raised By");
                        actionByUserList.setArguments(args);
                        actionByUserList.show(getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                        delayBottomSheet();
                    }
                } else {
                    // Opening the raiser list needs a network connection; without one only a toast
                    // is shown.
                    showToast(getResources().getString(R.string.no_internet_connection_msg));
                }

                break;
            case R.id.imageView_Next:
                // The id, not the displayed text, decides whether the step is complete, because
                // the label can read "Select" after a selection is cleared.
                if (!TextUtils.isEmpty(selectedId)) {
                    // Pops back to the entry named "meeting_button" while keeping that entry (flag
                    // 0), before the model is updated and the next page is added.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                    create_issue_model.setActionRaisedBy(selectedId);
                    create_issue_model.setActionRaisedByEmail(textView_Email_Value.getText().toString());
                    create_issue_model.setActionRaisedByName(textView_Action_By_Value.getText().toString());
                    // The raiser is always recorded as an internal user here, whichever radio
                    // button is checked.
                    create_issue_model.setActionRaisedByIsSPCPL(true);
                    Create_MPOS_Attachment_Fragment create_mpos_issue_type_raised_by_Fragment = new Create_MPOS_Attachment_Fragment();
                    Bundle bundle = new Bundle();
                    create_mpos_issue_type_raised_by_Fragment.setArguments(bundle);
                    FragmentManager fm2 = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft2 = fm2.beginTransaction();
                    ft2.remove(this);
                    ft2.commit();
                    fm2.popBackStack();
                    getFragmentManager().beginTransaction()
                            .add(R.id.fl_actionInspection, create_mpos_issue_type_raised_by_Fragment)
                            .addToBackStack("back").commit();
                } else {
                    showToast("Raised By is a mandatory field.");
                }
                break;

            default:
                break;
        }
    }

    // Re-enables opening the user list shortly after it was shown, to ignore double taps
    private void delayBottomSheet() {
        // The Handler is tied to the calling thread's looper, here the UI thread, so the flag is
        // reset on the thread that reads it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_btn_SpclUser:
                radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;
            case R.id.radio_btn_external:
                radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 107 is handled; data is dereferenced without a null check, so this
        // path expects an Intent to be present.
        if (requestCode == 107) {
            if (data.getSerializableExtra("object_Action") != null) {
                ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                if (!TextUtils.isEmpty(actionByDetail.getActionByID())) {
                    String employeeName = (String) data.getSerializableExtra("employeeName");
                    String useId = (String) data.getSerializableExtra("employeeID");
                    // The selected id comes from the "employeeID" extra, not from actionByDetail,
                    // which is only used to decide between selecting and clearing.
                    selectedId = useId;
                    Log.d("ActionByName", "onActivityResult: " + actionByDetail.getActionByName());
                    Log.d("EmpName", "onActivityResult: " + employeeName);
                    textView_Action_By_Value.setText(employeeName);
                    // The email is cleared until responseAssigment fills it with the address from
                    // the assignment details.
                    textView_Email_Value.setText("");
                    txt_next.setTextColor(Color.parseColor(colorTheme));
                    String EncId = spcl_universalFunctions.getEncryptedID(useId);
                    // Kept for getLevelListAPI, which prefixes it to the assignment-details path.
                    IncripteUserId = EncId;
                    GetLevelTask getLevelTask = new GetLevelTask();
                    Log.d("Raised_param", "onActivityResult: " + EncId);
                    // Starts the chain: the level response arrives in getLevelListAPI, which then
                    // requests assignment details.
                    getLevelTask.getAllDeatils(getActivity(), EncId, this);

                } else {
                    // An empty id clears the screen and the model's raiser fields, so Next is
                    // blocked until a new person is picked.
                    selectedId = null;
                    textView_Action_By_Value.setText("Select");
                    textView_Email_Value.setText("");
                    create_issue_model.setActionRaisedBy("");
                    create_issue_model.setActionRaisedByEmail("");
                    create_issue_model.setActionRaisedByName("");
                }
            }
        }


    }

    /**
     * Same checks and page change as the Next button, reached from a left swipe.
     */
    private void onCheckValidation() {
        if (!TextUtils.isEmpty(selectedId)) {
            getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
            create_issue_model.setActionRaisedBy(selectedId);
            create_issue_model.setActionRaisedByEmail(textView_Email_Value.getText().toString());
            create_issue_model.setActionRaisedByName(textView_Action_By_Value.getText().toString());
            create_issue_model.setActionRaisedByIsSPCPL(true);
            Create_MPOS_Attachment_Fragment create_mpos_issue_type_raised_by_Fragment = new Create_MPOS_Attachment_Fragment();
            Bundle bundle = new Bundle();
            create_mpos_issue_type_raised_by_Fragment.setArguments(bundle);
            FragmentManager fm2 = getActivity().getSupportFragmentManager();
            FragmentTransaction ft2 = fm2.beginTransaction();
            ft2.remove(this);
            ft2.commit();
            fm2.popBackStack();
            getFragmentManager().beginTransaction()
                    .add(R.id.fl_actionInspection, create_mpos_issue_type_raised_by_Fragment)
                    .addToBackStack("back").commit();
        } else {
            showToast("Raised-by is a mandatory field.");
        }

    }

    /**
     * Left empty; this screen needs only the user list from getListActionUserList.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> getActivityactionByDetailsList) {

    }

    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> getActivityactionByDetailsList) {
        // Replaces rather than appends, so repeated loads do not duplicate users.
        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(getActivityactionByDetailsList);
        for (ActionByDetail actionByDetail : actionByDetailArrayList) {
            Log.d("ListOfElement_RaisedBy", "getListActionUserList: " + actionByDetail.getActionByID() + "Employee name :" + actionByDetail.getActionByName() + " Region:" + actionByDetail.getRegion_name() + " Email : " + actionByDetail.getEmail());
        }
        // Preselect the logged-in user as the raiser
        for (ActionByDetail actionByDetail : actionByDetailArrayList) {
            // If no entry matches Constants.USER_ID, the fields and selectedId stay as they were
            // and Next stays blocked until someone is picked.
            if (Constants.USER_ID.equals(actionByDetail.getActionByID())) {
                textView_Action_By_Value.setText(actionByDetail.getActionByName());
                textView_Email_Value.setText(actionByDetail.getEmail());
                selectedId = actionByDetail.getActionByID();
                break;
            }
        }
    }


    @Override
    public void getLevelListAPI(String data_raised) {
        try {
            // Clearing first stops levels from an earlier selection from accumulating, so index 0
            // below refers to this response's first level.
            clearData();
            JSONObject responceJson = new JSONObject(data_raised);
            boolean isSuccessful = responceJson.getBoolean("IsSuccessful");
            String message = responceJson.getString("Message");
            if (isSuccessful) {
                JSONObject jobdata = responceJson.getJSONObject("Data");
                JSONArray customer_location = jobdata.getJSONArray("Level");
                // Each pass starts one assignment request, always with the first level's key; with
                // two levels, two identical requests go out and their responses both reach
                // responseAssigment.
                for (int i = 0; i < customer_location.length(); i++) {
                    JSONObject levelObject = customer_location.getJSONObject(i);
                    ArrayList<Integer> getNum_jsonArray = new ArrayList<>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(levelObject.getInt("Key"));
                    level_data.setValue(levelObject.getString("Value"));
                    JSONArray getID = levelObject.getJSONArray("FilterArray");

                    for (int j = 0; j < getID.length(); j++) {

                        getNum_jsonArray.add(getID.getInt(j));

                    }
                    level_data.setFiler_Id(getNum_jsonArray);
                    listLevelon.add(level_data);

                    listLevelon.get(0).getFiler_Id();
                    String enc_ID = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));
                    GetAssigmentDestailsTask getAssigmentDestails = new GetAssigmentDestailsTask();
                    // The request path is the encrypted user id, a slash, then the encrypted level
                    // key; its result arrives in responseAssigment.
                    getAssigmentDestails.getAllDeatils(getActivity(), IncripteUserId + "/" + enc_ID, this);

                }

            } else {
                // On failure only an invalid-token message leads to a toast and logout; other
                // failures, and any parse exception below, leave the email empty.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    showToast(message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Goes to the action-process page regardless of isActionNeeded, unlike navigateToPrevious.
     */
    private void onrightSwap() {
        Create_MPOS_Action_Process_Fragment create_mpos_action_type_fragment = new Create_MPOS_Action_Process_Fragment();
        Bundle bundle = new Bundle();
        create_mpos_action_type_fragment.setArguments(bundle);
        FragmentManager fm2 = getActivity().getSupportFragmentManager();
        FragmentTransaction ft2 = fm2.beginTransaction();
        ft2.remove(this);
        ft2.commit();
        fm2.popBackStack();
        getFragmentManager().beginTransaction()
                .add(R.id.fl_actionInspection, create_mpos_action_type_fragment)
                .addToBackStack("back").commit();

    }

    /**
     * Empties the parsed level list so getLevelListAPI starts from nothing.
     */
    private void clearData() {
        listLevelon.clear();
    }


    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());

        Log.d("responseAssigment", "responseAssigment: " + UserId + "Email" + assigmentDeatilsModel.getEmailId());
    }

    /**
     * Maps horizontal flings to page changes: left validates and advances as Next does, right goes
     * to the action-process page.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new Create_MPOS_Raised_By_Fragment.OnSwipeTouchListener.GestureListener());
        }

        public void onSwipeLeft() {
            onCheckValidation();
        }

        public void onSwipeRight() {
            onrightSwap();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * Both thresholds are compared against absolute values, in pixels for distance and pixels
         * per second for velocity.
         */
        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector keep following the gesture so it
                // can report onFling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The start or end event can be null; such a fling is not treated as a swipe.
                if (e1 == null || e2 == null) return false;
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Example: a fling from x 300 to x 150 with a y change of 20 at velocityX -800
                // passes all three checks (150 > 20, 150 > 100, 800 > 100); diffX is negative, so
                // it counts as a left swipe and runs onCheckValidation.
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }

        }
    }


    private void showToast(String message) {
        // One place for toasts so every message on this page uses GlobalToast with this fragment's
        // context.
        new GlobalToast().showToastMessage(getContext(), message);
    }

    @Override
    public void discardTransaction(boolean value) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addObserver calls in onCreateView so the shared models do not keep a
        // reference to a destroyed view.
        actionRequestDetails_model.deleteObserver(this);
        create_issue_model.deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

}
