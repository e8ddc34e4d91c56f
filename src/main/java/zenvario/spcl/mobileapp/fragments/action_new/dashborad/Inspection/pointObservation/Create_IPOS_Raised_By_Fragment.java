/*
 * Collects the "raised by" user for an inspection point observation in a multi-screen creation
 * flow, and stores the choice in the MPOS_Create_Issue_Model held by SPCL_Application rather than
 * in fragment arguments. On open it either restores a saved name, email and id from that model, or
 * loads the user list from the local database and preselects the entry matching Constants.USER_ID.
 * A pick returned through onActivityResult encrypts the id and chains a level request, then an
 * assignment request whose response fills the email. Next moves to the attachment step only when
 * selectedId is non-empty, and Previous returns to a step chosen from the function name and
 * isActionNeeded.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Implements the callback interfaces of the tasks and dialogs it starts, so the local user-list
 * load, the level and assignment requests and the discard bottom sheet all call straight back into
 * this fragment.
 */
public class Create_IPOS_Raised_By_Fragment extends Fragment implements View.OnClickListener, Transaction_interface, OnMemberAssigmentDeatails, InGetLevelList, GetActionByUserListInterface, RadioGroup.OnCheckedChangeListener,Observer {
    private TextView textView_Action_By_Value;
    private TextView textView_Email_Value;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_Title,textView_Status;
    private ImageView img_Back,img_Done,img_cancel;
    private TextView txt_next;
    private RelativeLayout imageView_Next,imageView_Previous,llMain,rlTop;
    String colorTheme;
    RadioGroup radioGroup;
    RadioButton radio_btn_SpclUser,radio_btn_external;
    private MPOS_Create_Issue_Model create_issue_model;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String UserName = "";
    private String Email ="";
    String UserId;
    /**
     * Holds the users loaded from the local database; getListActionUserList replaces its contents
     * on each load.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    /**
     * Id of the chosen raised-by user; Next and onCheckValidation proceed only when it is
     * non-empty. It is filled from the saved model, the preselection in getListActionUserList or
     * the picker result.
     */
    private String selectedId;
    private TextView textView_Level_Value;
    private String selected_Level;
    /**
     * Encrypted form of selectedId, sent to the level request and used as the first half of the
     * assignment request key in getLevelListAPI.
     */
    private String IncripteUserId;
    /**
     * Levels parsed from the latest level response; cleared at the start of each parse, so results
     * of an earlier pick do not accumulate.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private TextView txtview_Label_Spcpl_Extenal, txtview_Label_Raised_By;
    /**
     * Shared request details from the application; they supply the function name that steers
     * Previous and the number and status shown in the header.
     */
    ActionRequestDetails_Model actionRequestDetails_model;

    public Create_IPOS_Raised_By_Fragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View rootView = inflater.inflate(R.layout.create_issue_action_raised, null);

        spcl_application =(SPCL_Application)getActivity().getApplication();
        create_issue_model = spcl_application.getMpos_create_issue_model();
        // The issue model lives in SPCL_Application and outlasts this fragment, which is why the
        // registration is undone in onDestroyView.
        create_issue_model.addObserver(this);

        actionRequestDetails_model=spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        Log.d("priority", "onCreateView: " + create_issue_model.getPriorityId());
        // initView binds rlTop and the text views, so it must run before the background is set
        // below and before any saved values are written into the views.
        initView(rootView);

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        if (create_issue_model!=null)
        {

            // No saved name means this screen has not been completed yet, so users are loaded and
            // the current user is preselected. Otherwise the earlier choice is restored, including
            // selectedId, so Next works without picking again.
            if (TextUtils.isEmpty(create_issue_model.getActionRaisedByName())) {
                actionByDetailArrayList.clear();
                new getActionByUserListAllDataTask(getActivity(), "", this, spcl_databaseHandler,"").execute((Void) null);
            }else {
                textView_Action_By_Value.setText(create_issue_model.getActionRaisedByName());
                textView_Email_Value.setText(create_issue_model.getActionRaisedByEmail());
                selectedId=create_issue_model.getActionRaisedBy();

            }
        }else {
            actionByDetailArrayList.clear();
            new getActionByUserListAllDataTask(getActivity(), "", this, spcl_databaseHandler,"").execute((Void) null);
        }

        // consume clicks so they don't reach the views underneath
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        Log.d("Create isssue Rais", "checkValidation: " + create_issue_model.getPriorityId() + " ,issue data " + create_issue_model.getCompleteByDate());

        imageView_Next= rootView.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);

        imageView_Previous= rootView.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With isActionNeeded true, Previous always goes to the action process screen.
                // Otherwise a QUALITY function (compared upper-cased, so "Quality" matches too)
                // returns to observation details, and any other function returns to the risk
                // screen.
                if (actionRequestDetails_model.getFunctionName().toUpperCase().equals("QUALITY")){


                    if (create_issue_model.isActionNeeded())
                    {
                        Fragment fragment = new Create_IPOS_Action_Process_Fragment();
                        fragment.setArguments(new Bundle());
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        // Each screen change removes this fragment, pops the top back-stack entry,
                        // then adds the next screen into fl_actionInspection under the back-stack
                        // name "back". commit and popBackStack only schedule work, so these steps
                        // run in that queued order.
                        fragmentTransaction.remove(Create_IPOS_Raised_By_Fragment.this);
                        fragmentTransaction.commit();
                        fm.popBackStack();

                        getFragmentManager().beginTransaction()
                                .add(R.id.fl_actionInspection, fragment)
                                .addToBackStack("back").commit();
                    }else {

                        Fragment fragment = new Create_IPOS_Observation_Detail_Fragment();
                        fragment.setArguments(new Bundle());
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.remove(Create_IPOS_Raised_By_Fragment.this);
                        fragmentTransaction.commit();
                        fm.popBackStack();

                        getFragmentManager().beginTransaction()
                                .add(R.id.fl_actionInspection, fragment)
                                .addToBackStack("back").commit();

                    }


                }else {
                    if (create_issue_model.isActionNeeded())
                    {
                        Fragment fragment = new Create_IPOS_Action_Process_Fragment();
                        fragment.setArguments(new Bundle());
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.remove(Create_IPOS_Raised_By_Fragment.this);
                        fragmentTransaction.commit();
                        fm.popBackStack();

                        getFragmentManager().beginTransaction()
                                .add(R.id.fl_actionInspection, fragment)
                                .addToBackStack("back").commit();
                    }else {
                        FragmentManager fm;

                        Fragment fragment = new Create_IPOS_Risk_Fragment();
                        fragment.setArguments(new Bundle());
                        fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.remove(Create_IPOS_Raised_By_Fragment.this);
                        fragmentTransaction.commit();
                        fm.popBackStack();

                        getFragmentManager().beginTransaction()
                                .add(R.id.fl_actionInspection, fragment)
                                .addToBackStack("back").commit();
                    }

                }

            }
        });

        llMain = rootView.findViewById(R.id.llMain);

        textView_Status.setVisibility(View.VISIBLE);
        // For meeting number 12 and status Draft, this reads "Inspection Id: 12 Status: Draft".
        textView_Status.setText("Inspection Id: "+actionRequestDetails_model.getMeetingNumber()+" Status: "+actionRequestDetails_model.getMeetingStatus());

        // to make lock on back button
        rootView.setFocusableInTouchMode(true);
        // Key events go to the focused view, so the root must be focusable and focused for the
        // listener below to receive the back key.
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of back is consumed; the press still returns false. Consuming
                // the release stops default back handling whether or not the sheet is shown, so
                // with checkForDialog false the back key does nothing here.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (Constants.checkForDialog) {
                        // The sheet receives this fragment as its Transaction_interface, so
                        // confirming reaches discardTransaction below.
                        IPO_Discard_Transaction_Bottomsheet discard_transaction = new IPO_Discard_Transaction_Bottomsheet(getContext(),Create_IPOS_Raised_By_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        discard_transaction.setArguments(bundle);
                        discard_transaction.show(getChildFragmentManager(), "");
                    }
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }


    /**
     * Turns a horizontal fling into step navigation: a right swipe goes to the action process
     * screen via onrightSwap, and a left swipe runs the same validation as Next.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are compared against absolute values, distance in pixels and
             * velocity in pixels per second.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector keep tracking the gesture, so a
                // later fling can be reported.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    // A swipe counts only if it is mostly horizontal and both distance and speed
                    // exceed 100. For example, start x 300, end x 150, y drift 20 and velocity
                    // -900 give diffX -150, a left swipe; a 60-pixel move is ignored.
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                }
                return false;
            }
        }

        public void onSwipeRight() {

            onrightSwap();
        }

        public void onSwipeLeft() {

            onCheckValidation();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event is passed to the detector and its result is returned, so the view
            // consumes only the touches the detector handled.
            return gestureDetector.onTouchEvent(event);
        }
    }

    /**
     * Looks up the views and wires click handlers. Both mandatory labels pass through
     * setCompulsoryAsterisk, and the theme is applied last because applyTheme tints views bound
     * here.
     */
    private void initView(View rootView) {
        rlTop=rootView.findViewById(R.id.rlTop);
        textView_Status=rootView.findViewById(R.id.textView_Status);
        txtview_Label_Spcpl_Extenal = (TextView) rootView.findViewById(R.id.txtview_Label_Spcpl_Extenal);
        txtview_Label_Spcpl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Spcpl_Extenal.getText().toString()));

        textView_Email_Value = (TextView) rootView.findViewById(R.id.textView_Email_Value);

        txtview_Label_Raised_By = (TextView) rootView.findViewById(R.id.txtview_Label_Raised_By);
        txt_next = (TextView) rootView.findViewById(R.id.txt_next);
        txtview_Label_Raised_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Raised_By.getText().toString()));

        textView_Action_By_Value = (TextView) rootView.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);

        img_Done = (ImageView) rootView.findViewById(R.id.img_Done);
        img_cancel = (ImageView) rootView.findViewById(R.id.img_cancel);
        img_Back =  rootView.findViewById(R.id.img_Back);
        textView_Title = (TextView) rootView.findViewById(R.id.textView_Title);
        radio_btn_external=rootView.findViewById(R.id.radio_btn_external);
        radio_btn_SpclUser=rootView.findViewById(R.id.radio_btn_SpclUser);
        radioGroup=rootView.findViewById(R.id.radioGroup);


        img_Done.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    /**
     * colorTheme must be a string Color.parseColor accepts, such as "#1E88E5"; an unparsable value
     * throws IllegalArgumentException at the first parse.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_cancel.setColorFilter(Color.parseColor(colorTheme));


        // Each radio button gets a ColorStateList of the single theme colour, so it looks the same
        // checked and unchecked.
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }


    @Override
    public void onClick(View v) {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager;

        // img_cancel and img_Back fall through to the same discard confirmation as the hardware
        // back key.
        switch (v.getId()) {
            case R.id.img_cancel:
            case R.id.img_Back:

                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet discard_transaction = new IPO_Discard_Transaction_Bottomsheet(getContext(),Create_IPOS_Raised_By_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    discard_transaction.setArguments(bundle);
                    discard_transaction.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.imageView_Next:

                // The stored email and name are read from the views at tap time, and the SPCPL
                // flag is always set true on this path.
                if (!TextUtils.isEmpty(selectedId)) {

                    // Flag 0 makes the pop non-inclusive: every entry above the one named
                    // "meeting_button" is removed and that entry stays. If no entry has that name,
                    // nothing is popped.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                    create_issue_model.setActionRaisedBy(selectedId);
                    create_issue_model.setActionRaisedByEmail(textView_Email_Value.getText().toString());
                    create_issue_model.setActionRaisedByName(textView_Action_By_Value.getText().toString());
                    create_issue_model.setActionRaisedByIsSPCPL(true);

                    Fragment fragment = new Create_IPOS_Attachment_Fragment();
                    fragment.setArguments(new Bundle());
                    fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(Create_IPOS_Raised_By_Fragment.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();

                    getFragmentManager().beginTransaction()
                            .add(R.id.fl_actionInspection, fragment)
                            .addToBackStack("back").commit();

                } else {

                    showToast("Raised By is a mandatory field.");
                }

                break;


            case R.id.textView_Action_By_Value:

                // The picker dialog opens only when checkConnection reports a connection;
                // otherwise only a toast appears.
                if (Work_Permit_SearchFragment.checkConnection(getActivity())) {

                    ActionByUserList dialogFragment = new ActionByUserList();
                    Bundle args = new Bundle();
                    args.putString("title", "Raised By");
                    dialogFragment.setArguments(args);
                    dialogFragment.show(getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                } else {
                    showToast(getResources().getString(R.string.no_internet_connection_msg));
                }
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Re-tints whichever button was checked with the theme colour; other ids leave tints
        // unchanged.
        switch (checkedId)
        {
            case R.id.radio_btn_SpclUser:
                radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;
            case R.id.radio_btn_external:
                radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Constants.checkIssue = false;
    }

    @Override
    public void onDestroyView() {
        // Mirrors both registrations in onCreateView; without this, the application-held models
        // would keep pointing at this fragment after its view is gone.
        create_issue_model.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 107 is handled. The result carries the picked ActionByDetail plus
        // separate employeeName, employeeID and employeeEmail extras; the displayed values and
        // stored id come from the extras, not from the object.
        if (requestCode == 107)
        {

            if (data.getSerializableExtra("object_Action")!=null)
            {
                ActionByDetail actionByDetail=(ActionByDetail)data.getSerializableExtra("object_Action");
                // An empty id in the returned object is treated as clearing the choice.
                if (!TextUtils.isEmpty(actionByDetail.getActionByID())){
                    String employeeName = (String) data.getSerializableExtra("employeeName");
                    selectedId =(String) data.getSerializableExtra("employeeID");
                    Log.d("ActionByName", "onActivityResult: "+actionByDetail.getActionByName());
                    Log.d("EmpName", "onActivityResult: "+employeeName);

                    textView_Action_By_Value.setText(employeeName);
                    textView_Email_Value.setText((String) data.getSerializableExtra("employeeEmail"));
                    txt_next.setTextColor(Color.parseColor(colorTheme));
                    // Starts a two-step lookup: the encrypted id goes to GetLevelTask, whose
                    // response reaches getLevelListAPI, which requests assignment details that end
                    // in responseAssigment.
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(selectedId);

                    GetLevelTask getLevelList = new GetLevelTask();
                    Log.d("Raised_param", "onActivityResult: "+IncripteUserId);
                    getLevelList.getAllDeatils(getActivity(),IncripteUserId, this);

                    // The model is updated at once with the email from the extras; a later Next
                    // overwrites it with the email view's text.
                    create_issue_model.setActionRaisedBy(selectedId);
                    create_issue_model.setActionRaisedByEmail((String) data.getSerializableExtra("employeeEmail"));
                    create_issue_model.setActionRaisedByName(textView_Action_By_Value.getText().toString());
                    create_issue_model.setActionRaisedByIsSPCPL(true);
                }
                else {
                    // The model is reset to empty values and the SPCPL flag is set false.
                    // selectedId is cleared as well.
                    selectedId = "";
                    textView_Action_By_Value.setText("Select");
                    textView_Email_Value.setText("");
                    create_issue_model.setActionRaisedBy("");
                    create_issue_model.setActionRaisedByEmail("");
                    create_issue_model.setActionRaisedByName("");
                    create_issue_model.setActionRaisedByIsSPCPL(false);
                }
            }
        }
    }

    /**
     * Swipe-left counterpart of Next, with the same gate on selectedId, the same model writes and
     * the same hand-off to the attachment screen; only the toast text differs.
     */
    private void onCheckValidation() {

        if (!TextUtils.isEmpty(selectedId)) {

            getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
            create_issue_model.setActionRaisedBy(selectedId);
            create_issue_model.setActionRaisedByEmail(textView_Email_Value.getText().toString());
            create_issue_model.setActionRaisedByName(textView_Action_By_Value.getText().toString());
            create_issue_model.setActionRaisedByIsSPCPL(true);

            Fragment fragment = new Create_IPOS_Attachment_Fragment();
            fragment.setArguments(new Bundle());
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(Create_IPOS_Raised_By_Fragment.this);
            fragmentTransaction.commit();
            fm.popBackStack();

            getFragmentManager().beginTransaction()
                    .add(R.id.fl_actionInspection, fragment)
                    .addToBackStack("back").commit();

        } else {

            showToast("Raised-by is a mandatory field.");
        }
    }



    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> actionByDetailArrayList) {
        // The list is replaced rather than appended, so repeated loads leave one copy of each
        // user.
        this.actionByDetailArrayList.clear();
        this.actionByDetailArrayList.addAll(actionByDetailArrayList);

        for (ActionByDetail byDetail : this.actionByDetailArrayList) {
            Log.d("ListOfElement_RaisedBy", "getListActionUserList: "+byDetail.getActionByID()+"Employee name :"+byDetail.getActionByName()+" Region:"+byDetail.getRegion_name()+" Email : "+byDetail.getEmail());
        }

        // Compares Constants.USER_ID with each id using equals, and the first match wins. If none
        // matches, the fields and selectedId stay as they were, so Next still demands a pick.
        for (ActionByDetail actionByDetail : this.actionByDetailArrayList) {
            if (Constants.USER_ID.equals(actionByDetail.getActionByID())) {
                textView_Action_By_Value.setText(actionByDetail.getActionByName());
                textView_Email_Value.setText(actionByDetail.getEmail());
                selectedId = actionByDetail.getActionByID();
                break;
            }
        }
    }

    @Override
    public void getLevelListAPI(String response)
    {
        try {

            // Levels from an earlier pick are dropped before parsing, so listLevelon reflects only
            // this response.
            clearData();

            JSONObject jsonObject = new JSONObject(response);
            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            // getBoolean and getString throw when a key is missing; such errors land in the catch
            // below and end the parse with whatever levels were already added.
            String message = jsonObject.getString("Message");

            if (isSuccessful) {

                JSONObject jsonObject_data = jsonObject.getJSONObject("Data");
                // Expected shape: Data.Level is an array of objects, each with Key, Value and
                // FilterArray.
                JSONArray jsonArray_Level = jsonObject_data.getJSONArray("Level");


                for (int i = 0; i < jsonArray_Level.length(); i++) {

                    JSONObject jsonObject_level = jsonArray_Level.getJSONObject(i);

                    ArrayList<Integer> discipline_Id = new ArrayList<>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(jsonObject_level.getInt("Key"));
                    level_data.setValue(jsonObject_level.getString("Value"));
                    JSONArray jsonArray = jsonObject_level.getJSONArray("FilterArray");


                    // FilterArray ints are copied in order. For example,
                    // {"Key":2,"Value":"L2","FilterArray":[4,7]} gives key 2, value "L2" and
                    // filter ids [4, 7].
                    for ( int  z = 0 ; z < jsonArray.length(); z++) {
                        discipline_Id.add(jsonArray.getInt(z));
                    }
                    level_data.setFiler_Id(discipline_Id);
                    listLevelon.add(level_data);

                    GetAssigmentDestailsTask assigmentDeatilsTask = new GetAssigmentDestailsTask();

                    /// default with level 1;
                    String incripted_id = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));
                    // The assignment key joins the encrypted user id and the encrypted level key
                    // with a slash; the answer comes back through responseAssigment.
                    assigmentDeatilsTask.getAllDeatils(getActivity(),IncripteUserId+"/"+incripted_id, this);

                }


            } else {

                // A failed response has an effect only when checkForTokenInvalid flags its
                // message; then the message is shown and the user is logged out. Other failures
                // leave listLevelon empty.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    showToast(message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }


        } catch (Exception e)
        {

        }
    }

    /**
     * Used by a right swipe; always returns to the action process screen, using the same remove,
     * pop and add sequence as the other navigations.
     */
    private void onrightSwap()
    {
        Fragment fragment = new Create_IPOS_Action_Process_Fragment();
        fragment.setArguments(new Bundle());
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(Create_IPOS_Raised_By_Fragment.this);
        fragmentTransaction.commit();
        fm.popBackStack();

        getFragmentManager().beginTransaction()
                .add(R.id.fl_actionInspection, fragment)
                .addToBackStack("back").commit();

    }

    private void clearData()
    {

        listLevelon.clear();
    }


    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel)
    {
        // This response overwrites the email view. Next and onCheckValidation save the email from
        // that view, so once a response arrives the stored email is whatever it wrote, not the
        // employeeEmail extra.
        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());
        Log.d("responseAssigment", "responseAssigment: "+UserId +"Email"+ assigmentDeatilsModel.getEmailId());
    }

    /**
     * Builds a new GlobalToast for each message and shows it against getContext().
     */
    private void showToast(String msg) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), msg);
    }

    /**
     * Clearing the static flag before popping stops the discard prompt from showing again until
     * something sets the flag back. popBackStack then removes the top entry of the activity's back
     * stack asynchronously.
     */
    @Override
    public void discardTransaction(boolean flag) {

        Constants.checkForDialog = false;
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Required by Observer; changes to either shared model trigger no refresh, so the views keep
     * what was written when they were filled.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Required by one of the callback interfaces; an admin member list is ignored on this screen.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> actionByDetailsList) {

    }


}
