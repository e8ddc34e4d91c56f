/*
 * Runs the "Raised By" step of a multi-screen issue-creation flow, reading and writing the shared
 * Create_Issue_Model held by SPCL_Application. On creation it either restores a raiser already
 * stored in the model or loads the user list and preselects the entry matching Constants.USER_ID.
 * Picking another user through the ActionByUserList dialog returns via onActivityResult, which
 * starts a level lookup; its response triggers an assignment-details lookup that fills in the
 * e-mail. The Next button or a left swipe saves the selection into the model and moves on to the
 * attachment step. The Previous button or a right swipe goes back to the process step.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getActionByUserListAllDataTask;
import zenvario.spcl.mobileapp.fragments.action.Action_Create_Request_Issue;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.ActionByUserList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, picker callbacks, level and user-list responses, and radio
 * changes, so the async tasks it starts report straight back into this instance.
 */
public class Create_Issue_Action_Raised_By extends Fragment implements View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList, GetActionByUserListInterface,RadioGroup.OnCheckedChangeListener {

    private TextView txtview_Label_Spcpl_Extenal;
    /**
     * Encrypted form of the picked user's ID, saved in onActivityResult so getLevelListAPI can
     * build the assignment-details path from it.
     */
    private String IncripteUserId;
    /**
     * User ID taken from the assignment-details response in responseAssigment.
     */
    String UserId;
    private TextView textView_Email_Value;
    private TextView textView_Level_Value;
    private String UserName = "";
    private String Email = "";
    /**
     * ID of the chosen raiser; a non-empty value is the only condition checked before moving to
     * the next step.
     */
    private String selectedId;
    private TextView textView_Action_By_Value;
    /**
     * Copy of the latest user list delivered by getListActionUserList, used to find the default
     * raiser.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    private RelativeLayout imageView_Next, imageView_Previous;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout rlTop;
    /**
     * Levels parsed from the most recent level response; cleared at the start of each response so
     * entries never accumulate across picks.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private String selected_Level;
    private ImageView img_Back, img_cancel,img_Done;
    private TextView textView_Title,txt_next;
    /**
     * Theme colour string shared by applyTheme, the radio handler, the discard sheet and
     * onActivityResult; it must parse with Color.parseColor or those calls throw
     * IllegalArgumentException.
     */
    String colorTheme;
    RadioButton radio_btn_external, radio_btn_SpclUser;
    RadioGroup radioGroup;
    /**
     * Shared model taken from the application object, so values written here stay visible to the
     * other steps of the flow.
     */
    private Create_Issue_Model create_issue_model;
    private RelativeLayout llMain;
    private TextView txtview_Label_Raised_By;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme helpers are created first because inti and applyTheme rely on
        // spcl_universalFunctions.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.pos_raised_by, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model is read from the application object rather than from fragment arguments; all
        // steps pass state through this one instance.
        create_issue_model = spcl_application.getCreate_issue_model();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        Log.d("priority", "onCreateView: " + create_issue_model.getPriorityId());
        // Binds views and applies the theme colour; it must run before rlTop and the value views
        // are used below.
        inti(view);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // A stored raiser name means the user has returned to this step, so the earlier pick is
        // restored without reloading the user list.
        if (create_issue_model != null) {
            if (!TextUtils.isEmpty(create_issue_model.getActionRaisedByName())) {
                textView_Action_By_Value.setText(create_issue_model.getActionRaisedByName());
                textView_Email_Value.setText(create_issue_model.getActionRaisedByEmail());
                selectedId = create_issue_model.getActionRaisedBy();
            } else {
                // No stored raiser, so the list is cleared and reloaded; getListActionUserList
                // then picks the default raiser asynchronously.
                actionByDetailArrayList.clear();
                new getActionByUserListAllDataTask(getActivity(),
                        "", Create_Issue_Action_Raised_By.this, spcl_databaseHandler, "").execute((Void) null);
            }
        } else {
            actionByDetailArrayList.clear();
            new getActionByUserListAllDataTask(getActivity(),
                    "", Create_Issue_Action_Raised_By.this, spcl_databaseHandler, "").execute((Void) null);

        }

        // An opaque background keeps earlier steps in the same container from showing through,
        // since steps are added rather than replaced.
        view.setBackgroundColor(Color.WHITE);
        // Consume clicks so they do not reach views underneath this fragment
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        Log.d("Create isssue Rais", "checkValidation: " + create_issue_model.getPriorityId() + " ,issue data " + create_issue_model.getCompleteByDate());

        // Next goes through onClick, the same path as a left swipe's onCheckValidation, and only
        // advances once a raiser is selected.
        imageView_Next = view.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);

        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        // Back to the process step; nothing is written to the model, so a raiser picked here but
        // not confirmed with Next is dropped.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Create_Issue_Action_Process create_issue_action_process = new Create_Issue_Action_Process();
                create_issue_action_process.setArguments(new Bundle());
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Removes this fragment and pops the current back-stack entry before adding the
                // previous step under the "back" name, so steps do not pile up in the container.
                fragmentTransaction.remove(Create_Issue_Action_Raised_By.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction()
                        .add(R.id.Action_issue_container, create_issue_action_process).addToBackStack("back")
                        .commit();

            }
        });
        // Swipes are detected on the main layout only; a horizontal fling there does the same as
        // the Next and Previous buttons.
        llMain = view.findViewById(R.id.llMain);
        llMain.setOnTouchListener(new OnSwipeTouchListener(getContext()));
        return view;
    }


    /**
     * Marks that the screen has been paused, so a later cancel or back press shows the discard
     * confirmation instead of restarting the flow at once.
     */
    @Override
    public void onPause() {
        super.onPause();
        Constants.checkForDialog = true;
    }

    /**
     * Looks up views, marks both labels as mandatory with an asterisk, wires click listeners and
     * applies the theme colour.
     */
    private void inti(View view) {
        rlTop =view.findViewById(R.id.rlTop);
        txtview_Label_Spcpl_Extenal = view.findViewById(R.id.txtview_Label_Spcpl_Extenal);
        txtview_Label_Spcpl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Spcpl_Extenal.getText().toString()));
        textView_Email_Value = view.findViewById(R.id.textView_Email_Value);
        txtview_Label_Raised_By = view.findViewById(R.id.txtview_Label_Raised_By);
        txt_next = view.findViewById(R.id.txt_next);
        txtview_Label_Raised_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Raised_By.getText().toString()));
        textView_Action_By_Value = view.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        img_Done=view.findViewById(R.id.img_Done);
        img_cancel = view.findViewById(R.id.img_cancel);
        img_Back = view.findViewById(R.id.img_Back);
        textView_Title = view.findViewById(R.id.textView_Title);
        radio_btn_external = view.findViewById(R.id.radio_btn_external);
        radio_btn_SpclUser = view.findViewById(R.id.radio_btn_SpclUser);
        radioGroup = view.findViewById(R.id.radioGroup);
        img_Done.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);

        // Theme colour is read once and stored in the field, because later dialogs and result
        // handlers reuse it.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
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
        }
    }
    /**
     * Tints the toolbar, title, Next label, back and cancel icons and both radio buttons with the
     * same parsed colour.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_cancel.setColorFilter(Color.parseColor(colorTheme));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

    }
    /**
     * Local discard confirmation used when Constants.ACTION_CKWP is set; it expands the material
     * bottom-sheet container fully so both buttons are visible.
     */
    private void showBottomSheetDiscardDialog() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(),R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        // design_bottom_sheet is the Material library's container view inside the dialog; its
        // behaviour controls the expanded state.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout)bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title=bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading=bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_Yes=bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_Cancel=bottomSheetDialog.findViewById(R.id.txt_cancel);

        txt_Yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_Cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_Yes.setText("YES, DISCARD");
        txt_Cancel.setText("CANCEL");
        txt_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming the discard finishes the whole host activity, ending the issue
                // creation.
                getActivity().finish();
                bottomSheetDialog.dismiss();
            }
        });
        txt_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }
    /**
     * Handles Next, cancel/back and the raiser field; cancel and back share one branch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Next:
                // With no selected ID the step stays put and a toast asks for the mandatory field.
                if(!TextUtils.isEmpty(selectedId)) {
                    // Pops back-stack entries above the one named "meeting_button"; flag 0 keeps
                    // that entry itself.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                    create_issue_model.setActionRaisedBy(selectedId);
                    // E-mail and name come from what is currently shown, so an e-mail still
                    // loading from the assignment lookup is saved as shown, possibly empty.
                    create_issue_model.setActionRaisedByEmail(textView_Email_Value.getText().toString());
                    create_issue_model.setActionRaisedByName(textView_Action_By_Value.getText().toString());
                    // The raiser is always recorded as an internal user here, whichever radio
                    // button is set.
                    create_issue_model.setActionRaisedByIsSPCPL(true);
                    Create_Issue_Attachment_Fragment create_issue_attachment_fragment = new Create_Issue_Attachment_Fragment();
                    create_issue_attachment_fragment.setArguments(new Bundle());
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(Create_Issue_Action_Raised_By.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction()
                            .add(R.id.Action_issue_container, create_issue_attachment_fragment).addToBackStack("back")
                            .commit();
                }else {
                    toastMsg("Raised By is a mandatory field.");
                }
                break;


            case R.id.img_cancel:
            case R.id.img_Back:
                // Three outcomes: the local discard sheet when ACTION_CKWP is set; otherwise the
                // shared discard sheet if the screen has been paused; otherwise a fresh
                // Action_Create_Request_Issue with add_issue "0" and this activity finished.
                if (Constants.ACTION_CKWP) {
                    showBottomSheetDiscardDialog();
                } else {
                    if (Constants.checkForDialog) {
                        Discard_Transaction_Bottomsheet transaction_bottomsheet = new Discard_Transaction_Bottomsheet();
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        transaction_bottomsheet.setArguments(bundle);
                        transaction_bottomsheet.show(getChildFragmentManager(), "");
                    } else {
                        Intent createissue = new Intent(getContext(), Action_Create_Request_Issue.class);
                        createissue.putExtra("add_issue", "0");
                        startActivity(createissue);
                        getActivity().finish();
                    }
                }
                break;
            case R.id.textView_Action_By_Value:

                // The picker loads users from the network, so it opens only when a connection
                // check passes; otherwise a no-internet toast is shown.
                if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                    ActionByUserList action_By_List = new ActionByUserList();
                    Bundle bundle = new Bundle();
                    // The "title" argument is what the picker shows as its heading, reusing the
                    // same list dialog for this field.
                    bundle.putString("title", "Raised By");
                    action_By_List.setArguments(bundle);
                    action_By_List.show(getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                } else {
                    toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                }

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107: result of the "Raised By" user picker
        if (requestCode == 107 && (ActionByDetail) data.getSerializableExtra("object_Action") != null) {
            ActionByDetail actionbydetail = (ActionByDetail) data.getSerializableExtra("object_Action");
            // A result with an empty ID is treated as clearing the selection, which resets both
            // the view and the model fields.
            if (!TextUtils.isEmpty(actionbydetail.getActionByID())) {
                // Displayed name and selected ID come from the "employeeName" and "employeeID"
                // extras, not from the ActionByDetail object itself.
                String name = (String) data.getSerializableExtra("employeeName");
                selectedId = (String) data.getSerializableExtra("employeeID");
                Log.d("ActionByName", "onActivityResult: " + actionbydetail.getActionByName());
                Log.d("EmpName", "onActivityResult: " + name);
                textView_Action_By_Value.setText(name);
                // The old e-mail is cleared at once so it cannot be shown with the new name while
                // the lookup is running; responseAssigment fills in the new one.
                textView_Email_Value.setText("");
                txt_next.setTextColor(Color.parseColor(colorTheme));
                // The level lookup is called with the encrypted ID, which is also kept in
                // IncripteUserId for the follow-up assignment request.
                String employeeID = spcl_universalFunctions.getEncryptedID(selectedId);
                IncripteUserId = employeeID;
                Log.d("Raised_param", "onActivityResult: " + employeeID);
                new GetLevelTask().getAllDeatils(getActivity(), employeeID, Create_Issue_Action_Raised_By.this);

            } else {
                // Resets the selection so Next shows the mandatory-field toast until another user
                // is picked.
                selectedId = "";
                textView_Action_By_Value.setText("Select");
                textView_Email_Value.setText("");
                create_issue_model.setActionRaisedBy("");
                create_issue_model.setActionRaisedByEmail("");
                create_issue_model.setActionRaisedByName("");
            }


        }
    }

    /**
     * Same save-and-advance steps as the Next button, reached through a left swipe; keep the two
     * in step when changing either.
     */
    private void onCheckValidation() {
        if (!TextUtils.isEmpty(selectedId)) {
            getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
            create_issue_model.setActionRaisedBy(selectedId);
            create_issue_model.setActionRaisedByEmail(textView_Email_Value.getText().toString());
            create_issue_model.setActionRaisedByName(textView_Action_By_Value.getText().toString());
            create_issue_model.setActionRaisedByIsSPCPL(true);
            Create_Issue_Attachment_Fragment create_issue_attachment_fragment = new Create_Issue_Attachment_Fragment();
            create_issue_attachment_fragment.setArguments(new Bundle());
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(Create_Issue_Action_Raised_By.this);
            fragmentTransaction.commit();
            fragmentManager.popBackStack();
            getFragmentManager().beginTransaction()
                    .add(R.id.Action_issue_container, create_issue_attachment_fragment).addToBackStack("back")
                    .commit();
        } else {
            toastMsg("Raised-by is a mandatory field.");
        }


    }


    /**
     * Last step of the pick chain (picker result, level lookup, assignment details); it sets the
     * e-mail text that Next later saves into the model.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel user_list) {
        UserId = user_list.getUser_Id();
        textView_Email_Value.setText(user_list.getEmailId());
        Log.d("responseAssigment", "responseAssigment: " + UserId +"Email"+user_list.getEmailId());
    }

    /**
     * Turns horizontal flings on the main layout into the same forward and back moves as the
     * buttons.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new OnSwipeTouchListener.GestureListener());
        }

        public void onSwipeLeft() {
            onCheckValidation();
        }

        public void onSwipeRight() {
            onrightSwap();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The gesture detector's return value is passed back, so the touch counts as consumed
            // whenever the detector handles it.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are in raw touch units: pixels for distance, pixels per second for
             * velocity.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is needed, or the detector never sees the rest of the
                // gesture and onFling is not called.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // A fling counts only if it is mostly horizontal and passes both thresholds.
                    // Example: start x=300, end x=150, vertical drift 20, velocityX −800 gives
                    // distanceX −150; 150 > 20, 150 > 100 and 800 > 100, so it is a left swipe and
                    // moves to the next step.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0)
                            onSwipeRight();
                        else
                            onSwipeLeft();
                        result = true;
                    }
                }


                return result;
            }
        }
    }

    /**
     * Required by the user-list interface; this step does nothing with the admin member list.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> tempList) {

    }


    /**
     * Parses the level response for the picked user. On success each level's key, value and
     * FilterArray ints become a Level_Data entry; on failure only an invalid-token message leads
     * to a toast and logout.
     */
    @Override
    public void getLevelListAPI(String result) {
        try {

            // Cleared first so levels from an earlier pick do not mix with this response.
            clearData();
            JSONObject jsonObject = new JSONObject(result);
            boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");

            if (IsSuccessful) {
                JSONObject dataObject = jsonObject.getJSONObject("Data");
                JSONArray Level = dataObject.getJSONArray("Level");
                for (int i = 0; i < Level.length(); i++) {
                    JSONObject tempObj = Level.getJSONObject(i);
                    // A new filter list for each level, so entries do not share one list.
                    ArrayList<Integer> filterId = new ArrayList<>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(tempObj.getInt("Key"));
                    level_data.setValue(tempObj.getString("Value"));
                    JSONArray filter_id = tempObj.getJSONArray("FilterArray");
                    for (int j = 0; j < filter_id.length(); j++) {
                        int value = filter_id.getInt(j);
                        filterId.add(value);
                    }
                    level_data.setFiler_Id(filterId);
                    listLevelon.add(level_data);
                    Level_Data level;
                    // Runs inside the loop, so one assignment-details request starts per level
                    // entry, each built from the first level's key.
                    level = listLevelon.get(0);
                    ArrayList<Integer> filerIds = level.getFiler_Id();


                    // The first level key is encrypted like the user ID, and the request path is
                    // "<encrypted user>/<encrypted level>".
                    String employeeID = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));

                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + employeeID, Create_Issue_Action_Raised_By.this);

                }
            } else {
                // Only an invalid-token message triggers a toast and logout; other failure
                // messages are ignored.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    toastMsg(message);
                    spcl_universalFunctions.logout(getActivity());

                }
            }
        } catch (Exception e) {

        }

    }

    private void clearData() {
        listLevelon.clear();
    }

    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> list) {

        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(list);

        for (ActionByDetail actionByDetail : actionByDetailArrayList) {
            Log.d("ListOfElement_RaisedBy", "getListActionUserList: " + actionByDetail.getActionByID() + "Employee name :" + actionByDetail.getActionByName() + " Region:" + actionByDetail.getRegion_name() + " Email : " + actionByDetail.getEmail());
        }
        for (ActionByDetail actionByDetail : actionByDetailArrayList) {
            // The first entry whose ID equals Constants.USER_ID wins; if none matches, selectedId
            // is not set and Next will ask for a raiser.
            if (Constants.USER_ID.equals(actionByDetail.getActionByID())) {
                textView_Action_By_Value.setText(actionByDetail.getActionByName());
                textView_Email_Value.setText(actionByDetail.getEmail());
                selectedId = actionByDetail.getActionByID();
                break;
            }
        }
    }

    /**
     * Same back navigation as the Previous button, reached through a right swipe; keep the two in
     * step.
     */
    private void onrightSwap() {
        Create_Issue_Action_Process create_issue_action_process = new Create_Issue_Action_Process();
        create_issue_action_process.setArguments(new Bundle());
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(Create_Issue_Action_Raised_By.this);
        fragmentTransaction.commit();
        // popBackStack is asynchronous, unlike the popBackStackImmediate used on the Next path, so
        // it takes effect after this method returns.
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction()
                .add(R.id.Action_issue_container, create_issue_action_process).addToBackStack("back")
                .commit();
    }


    @Override
    public void onResume() {
        // Resets the shared checkIssue flag each time this step becomes visible.
        super.onResume();
        Constants.checkIssue = false;
    }


    /**
     * Every message on this screen goes through GlobalToast, so they all share one look.
     */
    private void toastMsg(String toast){
        new GlobalToast().showToastMessage(getContext(), toast);
    }
}
