/*
 * Runs one step of a multi-screen flow that creates an inspection observation: the user picks who
 * raised it, and the choice is written into a create-issue model held by the application object,
 * which other steps also reach. On creation the step restores an earlier pick from that model, or
 * loads all users from the local database and preselects the one whose id equals
 * Constants.USER_ID. A pick made in the ActionByUserList sheet comes back through
 * onActivityResult, which starts a level lookup; getLevelListAPI then requests assignment details,
 * and responseAssigment may replace the shown email. Moving on requires a non-empty selectedId,
 * and every move swaps this fragment for another in fl_actionInspection. Observers added in
 * onCreateView are removed in onDestroyView, and Constants.checkForDialog decides whether back and
 * cancel ask before discarding.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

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
 * Takes callbacks from the async tasks (user list, level list, assignment details), from the
 * discard bottom sheet and from the radio group; each callback writes into the fields below or
 * into the shared model.
 */
public class Create_IPOS_Raised_By_BestPractice_Fragment extends Fragment implements View.OnClickListener, Transaction_interface, OnMemberAssigmentDeatails, InGetLevelList, GetActionByUserListInterface, RadioGroup.OnCheckedChangeListener,Observer {
    private TextView textView_Title, textView_Status, txtview_Label_Spcpl_Extenal, textView_Email_Value, txtview_Label_Raised_By, textView_Action_By_Value, txt_next;
    private RelativeLayout imageView_Next;
    private ImageView img_Back, img_cancel, img_Done;
    /**
     * Hex colour string from globalTheme, read again by Color.parseColor in onCheckedChanged and
     * onActivityResult, so it must be set by initView before those run.
     */
    String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout llMain,rlTop;
    ActionRequestDetails_Model actionRequestDetails_model;
    private RelativeLayout imageView_Previous;
    RadioButton radio_btn_SpclUser, radio_btn_external;
    RadioGroup radioGroup;
    private MPOS_Create_Issue_Model create_issue_model;
    /**
     * Filled only from the assignment details response.
     */
    String UserId;
    /**
     * selectedId holds the id of the chosen raised-by user; while it is null or empty, Next and a
     * left swipe only show a toast.
     */
    private String selected_Level, selectedId;
    /**
     * Encrypted form of selectedId, set in onActivityResult before the level request starts;
     * getLevelListAPI puts it before the slash in the assignment path, so it must be set before
     * that response arrives.
     */
    private String IncripteUserId;
    private String UserName = "", Email = "";
    /**
     * Filled from the local database by getListActionUserList and searched there for the signed-in
     * user.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    /**
     * Emptied by clearData at the start of each level response, so levels from different responses
     * do not pile up.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private SPCL_Application spcl_application;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built first because initView and applyTheme call it for asterisks, theme colour and
        // toolbar colour.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View rootview = inflater.inflate(R.layout.create_issue_action_raised, null);
        spcl_application = ((SPCL_Application) getActivity().getApplication());
        // Both models come from the application object, so values written here are still there
        // when another step of the flow reads them.
        create_issue_model = spcl_application.getMpos_create_issue_model();
        create_issue_model.addObserver(this);
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        Log.d("priority", "onCreateView: " + create_issue_model.getPriorityId());
        initView(rootview);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // A stored raised-by name means the user is coming back to this step, so the earlier pick
        // is restored instead of reloading the user list; otherwise the database task later calls
        // getListActionUserList.
        if (create_issue_model != null) {
            if (!TextUtils.isEmpty(create_issue_model.getActionRaisedByName())) {
                textView_Action_By_Value.setText(create_issue_model.getActionRaisedByName());
                textView_Email_Value.setText(create_issue_model.getActionRaisedByEmail());
                selectedId =create_issue_model.getActionRaisedBy();
            } else {
                actionByDetailArrayList.clear();
                new getActionByUserListAllDataTask(getActivity(), "", this, spcl_databaseHandler, "").execute((Void) null);
            }
        } else {
            actionByDetailArrayList.clear();
            new getActionByUserListAllDataTask(getActivity(), "", this, spcl_databaseHandler, "").execute((Void) null);
        }
        // An empty click listener makes the root clickable, so taps on empty space are consumed
        // rather than reaching views of fragments added beneath it in the same container.
        rootview.setBackgroundColor(Color.WHITE);
        rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        Log.d("Create isssue Rais", "checkValidation: " + create_issue_model.getPriorityId() + " ,issue data " + create_issue_model.getCompleteByDate());
        imageView_Next = rootview.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);
        imageView_Previous = rootview.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        // Going back removes this fragment, pops one back stack entry and adds the observation
        // info step under the back stack name "back"; the selection is not written to the model on
        // this path.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Create_IPOS_Observation_Info_Fragment scendFragment = new Create_IPOS_Observation_Info_Fragment();
                Bundle bundles = new Bundle();
                scendFragment.setArguments(bundles);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.remove(Create_IPOS_Raised_By_BestPractice_Fragment.this);
                fragmentTransaction.commit();
                fm.popBackStack();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.fl_actionInspection, scendFragment).addToBackStack("back").commit();
            }
        });


        llMain = (RelativeLayout) rootview.findViewById(R.id.llMain);
        textView_Status.setVisibility(View.VISIBLE);
        String string_Meeting_ID = actionRequestDetails_model.getMeetingNumber();
        String stringMeeting_Status = actionRequestDetails_model.getMeetingStatus();
        // Header text is built from the meeting number and status of the action request model,
        // shown after the label "Inspection Id".
        textView_Status.setText("Inspection Id: "+string_Meeting_ID +" Status: "+stringMeeting_Status);


        // The root must be focusable in touch mode and hold focus, or the key listener below never
        // receives the back key.
        rootview.setFocusableInTouchMode(true);
        rootview.requestFocus();
        rootview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled so one press opens at most one sheet; the back key is
                // consumed even when checkForDialog is false, and then nothing else happens.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if(Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet discard_dailog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Raised_By_BestPractice_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        discard_dailog.setArguments(bundle);
                        discard_dailog.show(getChildFragmentManager(), "");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        return rootview;
    }

    /**
     * Looks up every view used later and appends the compulsory asterisk to both labels;
     * applyTheme is called last because it colours views found here.
     */
    private void initView(View view) {
        rlTop=view.findViewById(R.id.rlTop);
        textView_Status = view.findViewById(R.id.textView_Status);
        txtview_Label_Spcpl_Extenal = (TextView) view.findViewById(R.id.txtview_Label_Spcpl_Extenal);
        txtview_Label_Spcpl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Spcpl_Extenal.getText().toString()));
        textView_Email_Value = view.findViewById(R.id.textView_Email_Value);
        txtview_Label_Raised_By = view.findViewById(R.id.txtview_Label_Raised_By);
        txt_next = view.findViewById(R.id.txt_next);
        txtview_Label_Raised_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Raised_By.getText().toString()));
        textView_Action_By_Value = view.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        img_Done = view.findViewById(R.id.img_Done);
        img_cancel = view.findViewById(R.id.img_cancel);
        img_Back = view.findViewById(R.id.img_Back);
        textView_Title = view.findViewById(R.id.textView_Title);
        radio_btn_external = view.findViewById(R.id.radio_btn_external);
        radio_btn_SpclUser = view.findViewById(R.id.radio_btn_SpclUser);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        img_Done.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }
    /**
     * Every colour comes from one hex string; Color.parseColor throws IllegalArgumentException if
     * the string cannot be parsed.
     */
    private void applyTheme(String tvColorcode) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), tvColorcode);
        textView_Title.setTextColor(Color.parseColor(tvColorcode));
        txt_next.setTextColor(Color.parseColor(tvColorcode));
        textView_Status.setTextColor(Color.parseColor(tvColorcode));
        img_Back.setColorFilter(Color.parseColor(tvColorcode));
        img_cancel.setColorFilter(Color.parseColor(tvColorcode));

        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(tvColorcode)));
        radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(tvColorcode)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Next:
                // popBackStackImmediate with flag 0 pops every entry above the one named
                // "meeting_button" but keeps that entry, and it runs before the model is written
                // and the attachment step is added.
                if(!TextUtils.isEmpty(selectedId)) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                    create_issue_model.setActionRaisedBy(selectedId);
                    create_issue_model.setActionRaisedByEmail(textView_Email_Value.getText().toString());
                    create_issue_model.setActionRaisedByName(textView_Action_By_Value.getText().toString());
                    // The flag is set to true here and on a pick in onActivityResult, and to false
                    // only when the picker returns an empty id.
                    create_issue_model.setActionRaisedByIsSPCPL(true);
                    Create_IPOS_Attachment_BestPractice_Fragment scendFragment = new Create_IPOS_Attachment_BestPractice_Fragment();
                    Bundle bundles = new Bundle();
                    scendFragment.setArguments(bundles);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.remove(Create_IPOS_Raised_By_BestPractice_Fragment.this);
                    fragmentTransaction.commit();
                    fm.popBackStack();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.fl_actionInspection, scendFragment).addToBackStack("back").commit();
                }else{
                    showToast("Raised By is a mandatory field.");
                }
                break;
            case R.id.img_Back:
            case R.id.img_cancel:
                // While the flag is set, back and cancel open the discard sheet, whose answer
                // arrives in discardTransaction; with the flag clear they go straight to the
                // observation info step.
                if(Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet discard_dailog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Raised_By_BestPractice_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    discard_dailog.setArguments(bundle);
                    discard_dailog.show(getChildFragmentManager(), "");
                }else{
                    Create_IPOS_Observation_Info_Fragment scendFragment = new Create_IPOS_Observation_Info_Fragment();
                    Bundle bundles = new Bundle();
                    scendFragment.setArguments(bundles);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.remove(Create_IPOS_Raised_By_BestPractice_Fragment.this);
                    fragmentTransaction.commit();
                    fm.popBackStack();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.fl_actionInspection, scendFragment).addToBackStack("back").commit();
                }

                break;

            case R.id.textView_Action_By_Value:
                // Simple debounce: the first tap clears the flag and delayBottomSheet sets it back
                // after 500 ms, so a double tap cannot open two picker sheets.
                if(isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    // The picker is opened only when a connection is reported; without one a toast
                    // is shown instead.
                    if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                        ActionByUserList actionByUserList = new ActionByUserList();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "Raised By");
                        actionByUserList.setArguments(bundle);
                        actionByUserList.show(getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                        delayBottomSheet();
                    }else{
                        showToast(getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                break;
            default:
                break;
        }
    }
    private boolean isBottomSheetListVisible=true;
    /**
     * Handler with no arguments posts to the looper of the calling thread, here the main thread,
     * so the flag is reset on the UI thread.
     */
    private void delayBottomSheet(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible=true;
            }
        }, 500);
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_SpclUser:
                radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;
            case R.id.radio_btn_external:
                radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                break;
            default:
                break;
        }

    }

    public void onResume() {
        super.onResume();
        // Clears the shared Constants.checkIssue flag each time this step comes to the front.
        Constants.checkIssue = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Nullcheck for data, because it may be coming from other screen with no data(ActionBack)
        if (requestCode == 107 && data != null && data.getSerializableExtra("object_Action") != null) {
            ActionByDetail action_by_data = (ActionByDetail) data.getSerializableExtra("object_Action");
            // A non-empty id is a real pick; an empty one resets the screen to "Select" and clears
            // every raised-by field in the model, so Next is blocked again.
            if(!TextUtils.isEmpty(action_by_data.getActionByID())) {
                String actionbyname = (String) data.getSerializableExtra("employeeName");
                selectedId = (String) data.getSerializableExtra("employeeID");
                Log.d("ActionByName", "onActivityResult: " + action_by_data.getActionByName());
                Log.d("EmpName", "onActivityResult: " + actionbyname);
                textView_Action_By_Value.setText(actionbyname);
                txt_next.setTextColor(Color.parseColor(colorTheme));
                String string_combination = selectedId;
                // The selected id is encrypted and kept in IncripteUserId before GetLevelTask
                // starts, because getLevelListAPI builds its request path from that field.
                String raised_param = spcl_universalFunctions.getEncryptedID(string_combination);
                IncripteUserId = raised_param;
                GetLevelTask getLevelTask = new GetLevelTask();
                Log.d("Raised_param", "onActivityResult: " + raised_param);
                getLevelTask.getAllDeatils(getActivity(), raised_param, this);
                // Writing the model here keeps the pick even if the user leaves the step by a path
                // that does not save it, such as the previous button.
                create_issue_model.setActionRaisedBy(selectedId);
                // The model and the email text view take the email from the picker result now.
                // The text view may be replaced later, by responseAssigment.
                textView_Email_Value.setText((String) data.getSerializableExtra("employeeEmail"));
                create_issue_model.setActionRaisedByEmail((String) data.getSerializableExtra("employeeEmail"));
                create_issue_model.setActionRaisedByName(textView_Action_By_Value.getText().toString());
                create_issue_model.setActionRaisedByIsSPCPL(true);
            }else{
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

    /**
     * Turns a horizontal fling into a step change: a right fling opens the action process step and
     * a left fling runs onCheckValidation.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true from onDown lets the GestureDetector keep receiving the gesture,
             * which a fling needs in order to be reported.
             */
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
                    // Example: a fling from x 50 to x 220 with a vertical drift of 30 and
                    // velocityX 400 gives distanceX 170, larger than 30 and than 100, with speed
                    // over 100, so it counts as a right swipe; a 90 pixel fling is ignored.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0) {
                            onSwipeRight();
                        }
                        else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                }
                return result;
            }
        }

        public void onSwipeRight() {
            onrightSwap();
        }

        public void onSwipeLeft() {
            onCheckValidation();
        }
    }
    /**
     * Same checks and model writes as Next, but the step added afterwards is
     * Create_IPOS_Attachment_Fragment rather than the best-practice attachment step.
     */
    private void onCheckValidation() {
        if(!TextUtils.isEmpty(selectedId)){
            getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
            create_issue_model.setActionRaisedBy(selectedId);
            create_issue_model.setActionRaisedByEmail(textView_Email_Value.getText().toString());
            create_issue_model.setActionRaisedByName(textView_Action_By_Value.getText().toString());
            create_issue_model.setActionRaisedByIsSPCPL(true);
            Create_IPOS_Attachment_Fragment scendFragment = new Create_IPOS_Attachment_Fragment();
            Bundle bundles = new Bundle();
            scendFragment.setArguments(bundles);
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(Create_IPOS_Raised_By_BestPractice_Fragment.this);
            fragmentTransaction.commit();
            fm.popBackStack();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.fl_actionInspection, scendFragment).addToBackStack("back").commit();
        }else{
            showToast("Raised-by is a mandatory field.");
        }
    }
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> arrayList) {

    }

    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> arrayList) {
        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(arrayList);
        for (ActionByDetail user_data : actionByDetailArrayList) {
            Log.d("ListOfElement_RaisedBy", "getListActionUserList: " + user_data.getActionByID() + "Employee name :" + user_data.getActionByName() + " Region:" + user_data.getRegion_name() + " Email : " + user_data.getEmail());
        }
        for (ActionByDetail action_by_detail :
                actionByDetailArrayList) {
            if (Constants.USER_ID.equals(action_by_detail.getActionByID())) {
                textView_Action_By_Value.setText(action_by_detail.getActionByName());
                textView_Email_Value.setText(action_by_detail.getEmail());
                selectedId = action_by_detail.getActionByID();
                break;
            }
        }
    }

    @Override
    public void getLevelListAPI(String response) {
        try {
            clearData();
            JSONObject jsonObject = new JSONObject(response);
            boolean issuccess = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            if (issuccess) {
                JSONObject data_JsonObject = jsonObject.getJSONObject("Data");
                JSONArray level_array = data_JsonObject.getJSONArray("Level");
                for (int i = 0; i < level_array.length(); i++) {
                    JSONObject levelop = level_array.getJSONObject(i);
                    final ArrayList<Integer> arrayFilter = new ArrayList<Integer>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(levelop.getInt("Key"));
                    level_data.setValue(levelop.getString("Value"));
                    JSONArray arrayJson = levelop.getJSONArray("FilterArray");
                    for (int j = 0; j < arrayJson.length(); j++) {
                        arrayFilter.add(arrayJson.getInt(j));
                    }
                    level_data.setFiler_Id(arrayFilter);
                    listLevelon.add(level_data);

                    // The assignment request is built from the first stored level's key, so for
                    // encrypted user id A and encrypted key B the path is A/B.
                    listLevelon.get(0).getFiler_Id();
                    String strlvl = String.valueOf(listLevelon.get(0).getKey());
                    String string_combination = IncripteUserId + "/" + spcl_universalFunctions.getEncryptedID(strlvl);
                    GetAssigmentDestailsTask assigmentDestailsTask = new GetAssigmentDestailsTask();
                    assigmentDestailsTask.getAllDeatils(getActivity(), string_combination, this);

                }

            } else {
                // A failed response leads to a toast and logout only when its message is
                // recognised as an invalid token; other failures change nothing on screen.
                boolean existCom = spcl_universalFunctions.checkForTokenInvalid(message);
                if (existCom) {

                    showToast(message);
                    spcl_universalFunctions.logout(getActivity());

                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onDestroyView() {
        // Removes this fragment from both shared models so they stop holding a reference to a
        // fragment whose view is gone.
        create_issue_model.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        // Replaces the email taken from the picker on screen only; the model keeps the picker
        // email until Next or a left swipe copies the text view into it.
        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());
        Log.d("responseAssigment", "responseAssigment: " + UserId + "Email" + assigmentDeatilsModel.getEmailId());
    }

    /**
     * Opens the action process step the same way as the other moves: remove this fragment, pop one
     * entry, add the new step named "back".
     */
    private void onrightSwap() {
        Create_IPOS_Action_Process_Fragment scendFragment = new Create_IPOS_Action_Process_Fragment();
        Bundle bundles = new Bundle();
        scendFragment.setArguments(bundles);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(Create_IPOS_Raised_By_BestPractice_Fragment.this);
        fragmentTransaction.commit();
        fm.popBackStack();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.fl_actionInspection, scendFragment).addToBackStack("back").commit();
    }

    private void clearData() {
        listLevelon.clear();
    }
    /**
     * Shows the message through GlobalToast with the current context.
     */
    private void showToast(String strmsg) {
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getContext(), strmsg);
    }
    @Override
    public void discardTransaction(boolean isFlag) {
        Constants.checkForDialog=false;
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
