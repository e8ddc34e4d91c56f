package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action_new.IPOS_Action_Refrence_Point_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.ReferancePointListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Add_Reference_Point_Mode;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SelectedListModel;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.PostCreate_Inspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.InspectionPointObservation;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new.MPOS_Update_Issue_New_Main_Fragment;
import zenvario.spcl.mobileapp.interfaces.APISuccess_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.services.Fetch_UserGrop_List_Service;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks from the list adapter, the discard bottom sheet and the async tasks all reach this one
 * fragment through the interfaces it implements, and the overridden methods below are those entry
 * points. Navigation never uses replace. Each move removes this fragment, pops back-stack entries
 * and adds the next screen into fl_actionInspection, so the order of pops and commits decides
 * which screens stay underneath.
 */
public class Update_IPOS_Reference_Point_Fragment extends Fragment implements View.OnClickListener, Transaction_interface, onAddIssue, ReferancePointListner, onIssuefetchDeatils, Observer, APISuccess_Interface {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * A random identifier made anew in each onCreateView. ImgeUpload and ImgeUploadAfterNCorSWN
     * pass it with every attachment they queue, so the files queued from one view of this screen
     * share one key in the offline request table.
     */
    private String GUID;
    /**
     * Reference details parsed by getDeatils. The list is cleared at the start of each getDeatils
     * call and then passed to the shared model's setActionPointReferenceDetails.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();

    /**
     * Filled once in onCreateView from the shared model's List_Image_Attach and List_Doc_Attach,
     * when those are non-null.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();

    //List Of Data addeed when action refrence point is added
    private ArrayList<Add_Reference_Point_Mode> referencePoinArrayList = new ArrayList<>();
    private ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList = new ArrayList<>();
    private ArrayList<Search_Issue_List_Model> referencePoinArrayListUpdate = new ArrayList<>();


    private boolean defaultFlag = false;
    private IPOS_Action_Refrence_Point_Adaptor refrence_point_adaptor;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private SelectedListModel selectedListModel = new SelectedListModel();
    private Bundle bundle;
    private RelativeLayout rlTop;
    /**
     * The rows shown by the adapter. The adapter is built over this same list object, so removing
     * from it in onDeletClickListner and then calling notifyDataSetChanged updates the screen.
     * onCardClickListner also reads a row from this list by adapter position.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    private String Issue_Id;
    ImageView img_Back, img_Done;

    private boolean isEditable = false;

    private LinearLayoutManager layoutManager;
    RecyclerView refrence_point_list;
    RelativeLayout img_back;
    CustomTextView textView_Title;
    ImageView button_Add_Refrence;
    Button button_Escalate_To_NC, button_Escalate_To_SWN;
    RelativeLayout button_Save_Issue;
    LinearLayout ll_buttons;
    /**
     * A colour string from the global theme, parsed with Color.parseColor in applyTheme and in the
     * escalation sheet. A string that parseColor cannot read makes it throw
     * IllegalArgumentException.
     */
    String colorTheme;
    CustomTextView textView_Status;
    private ActionRequestDetails_Model actionRequestDetails_model;
    public RelativeLayout llMain;
    /**
     * Observation types loaded from the local database in onCreateView. showButtons looks up the
     * point's observation type id here to get a value constant, and the escalate handlers search
     * this list for the NC or SWN entry. It must be loaded before showButtons runs.
     */
    ArrayList<UserGroups> arrayListInspectionTypes = new ArrayList<>();
    /**
     * Whether the user may add references and save. checkAccess sets it. showButtons uses it to
     * choose between add/save and the done icon, and checkValidation sends an update only when it
     * is true. It starts false, so the branches of onCreateView that skip checkAccess leave it
     * false.
     */
    private boolean isActionByEditAccess = false;
    /**
     * Set by getDeatils, true when the fetched issue carries an Observation object. It decides
     * whether the screen opened next is one of the observation first pages or the meeting update
     * screen.
     */
    private boolean isOnlyObservation = false;

    /**
     * Builds the view and wires it to the shared state. It registers as observer on both shared
     * models, copies the deduplicated selected issues and the attachment lists, loads observation
     * types from the database, applies the theme, and installs the back-key and swipe handlers.
     * The closing block sets button visibility. That block needs the views from initUI, the types
     * from the database and the applied theme, and within it checkAccess must run before
     * showButtons.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("onCreateView", "onCreateView");
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.create_issue_refrence_point_addinspection_fragment, null, false);
        GUID = UUID.randomUUID().toString();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Both models live on the application, so onDestroyView removes these registrations.
        // Without that, the models would keep this fragment reachable after its view is gone. A
        // recreated view registers again.
        actionRequestDetails_model.addObserver(this);
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        new Constants();
        initUI(view);
        initListner();
        bundle = getArguments();


        if (saerch_issue_deatils_point.getSeleced_IssueData() != null) {
            // removeDuplicates returns an ArrayList, which is what lets this cast hold. When the
            // shared list is null, the field keeps its empty list. Example: issue numbers IS-2,
            // is-1, IS-2 become is-1, IS-2. They come out sorted, and the later IS-2 is dropped.
            seleced_IssueData = (ArrayList<Search_Issue_List_Model>) removeDuplicates(spcl_application.getSaerchIssueDeatilsPoints().getSeleced_IssueData());
        }

        saerch_issue_deatils_point.getActionPointReferenceDetails();

        for (Search_Issue_List_Model newData : seleced_IssueData) {
            System.out.println("Created selected data :" + newData.getIssueNumber());
        }

        saerch_issue_deatils_point.setDefaultFlag(false);
        saerch_issue_deatils_point.setDefaultFlag(true);
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        // The adapter gets this fragment as its listener, which is how delete and card taps reach
        // onDeletClickListner and onCardClickListner. onResume builds a fresh layout manager and
        // adapter over the same list again.
        refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
        refrence_point_list.setAdapter(refrence_point_adaptor);


        if (saerch_issue_deatils_point.getList_Image_Attach() != null)
            imageAttachmentsArrayList.addAll(saerch_issue_deatils_point.getList_Image_Attach());

        if (saerch_issue_deatils_point.getList_Doc_Attach() != null)
            documentAttachmentsArrayList.addAll(saerch_issue_deatils_point.getList_Doc_Attach());

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        llMain = view.findViewById(R.id.llMain);
        // The same swipe handler is attached to the main layout and to the list, so a right fling
        // on either one opens the attachment screen through onrightSwap.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        refrence_point_list.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        arrayListInspectionTypes = spcl_databaseHandler.getMeetingTypeInspectionObservationType();

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        view.findViewById(R.id.cardView_redirect).setVisibility(View.GONE);
        view.findViewById(R.id.textView_Status).setVisibility(View.VISIBLE);
        // The save button gets its listener here rather than in initListner. The tap is handled by
        // the button_Save_Issue case in onClick.
        button_Save_Issue.setOnClickListener(Update_IPOS_Reference_Point_Fragment.this);


        // Example: point number 12 with status Open gives "Point No: 12 Status: Open". A null
        // value is printed as the word null.
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() +
                " Status: " + saerch_issue_deatils_point.getPointStatus());

        // The key listener fires only while this view holds focus. That is why the view is made
        // focusable in touch mode and asked for focus before the listener is set.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of the back key is acted on, and it is consumed by returning
                // true, so one press runs the handler once. Every other key, and the key-down,
                // returns false and passes on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // This is the same three-way choice as the img_Back click and
                        // crossIconClick. With checkForDialog set (the escalate handlers set it),
                        // the user is asked to confirm discarding. When the screen was opened from
                        // the inspection point list, one entry is popped. Otherwise the first
                        // update page is rebuilt.
                        if (Constants.checkForDialog == true) {
                            IPO_Discard_Transaction_Bottomsheet bottomSheetDialog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Reference_Point_Fragment.this);
                            Bundle bundle = new Bundle();
                            bundle.putString("Heading", "Do you want to discard the transaction?");
                            bundle.putString("Title", "Warning");
                            bottomSheetDialog.setArguments(bundle);
                            bottomSheetDialog.show(getChildFragmentManager(), "");
                        } else if (Constants.isClickFromInspecionPO) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            // The 1 passed to popBackStack below is the value of
                            // POP_BACK_STACK_INCLUSIVE, so the entry named
                            // ActionInspection_POST_SCREEN is popped too. popBackStackImmediate
                            // first runs that queued pop and then pops one more entry. After that,
                            // the removal of this fragment, one further pop, and the add of a new
                            // first page under the name back are queued and run in that order.
                            Update_IPOS_First_Page firstPage = new Update_IPOS_First_Page();
                            Bundle bundle = new Bundle();
                            firstPage.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.remove(Update_IPOS_Reference_Point_Fragment.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            fragmentTransaction.commit();
                            fragmentManager.popBackStack();
                            fragmentManager.beginTransaction().add(R.id.fl_actionInspection, firstPage).addToBackStack("back").commit();
                        }
                        return true;
                    }
                }
                return false;
            }
        });


        // With the global NoActionFlag set, an inspection point in an ongoing meeting is read-only
        // unless two things hold: the logged-in user raised it, and someone else is now its
        // current action-by. Meeting type and meeting status must be non-null here, or
        // equalsIgnoreCase throws a NullPointerException.
        if (Constants.NoActionFlag) {
            if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Inspection") &&
                    actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
                if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                    button_Escalate_To_SWN.setVisibility(View.GONE);
                    button_Escalate_To_NC.setVisibility(View.GONE);
                    ll_buttons.setVisibility(View.GONE);
                    button_Add_Refrence.setVisibility(View.GONE);
                    button_Save_Issue.setVisibility(View.GONE);
                    img_Done.setVisibility(View.GONE);
                } else {
                    // Raiser and current action-by are compared ignoring case. Equal values mean
                    // the point sits with its raiser, so every action control is hidden.
                    if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                        button_Escalate_To_SWN.setVisibility(View.GONE);
                        button_Escalate_To_NC.setVisibility(View.GONE);
                        ll_buttons.setVisibility(View.GONE);
                        button_Add_Refrence.setVisibility(View.GONE);
                        button_Save_Issue.setVisibility(View.GONE);
                        img_Done.setVisibility(View.GONE);

                    } else {
                        // checkAccess sets isActionByEditAccess, which showButtons reads, so these
                        // two calls cannot be swapped.
                        checkAccess();
                        showButtons();
                    }

                }
            } else {
                checkAccess();
                showButtons();
                // This runs after showButtons, so a resolved point loses add and save even when
                // showButtons granted them. A null point status throws here.
                if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                    button_Add_Refrence.setVisibility(View.GONE);
                    button_Save_Issue.setVisibility(View.GONE);
                }
            }
        } else {
            checkAccess();
            showButtons();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        actionRequestDetails_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * The final pass over button visibility, run after checkAccess. Each later block can override
     * the earlier ones. Escalation buttons start hidden, are shown per observation type, and are
     * hidden again for terminal states. Edit access then picks add/save or the done icon, and a
     * non-clickable reference point forces read-only last. Example: type NC, raised by the current
     * user, meeting Completed, point Open, no edit access, clickable set. The result is the SWN
     * escalate button plus the done icon.
     */
    private void showButtons() {
        String Model = null;
        // Model ends as the value constant of the last stored type whose key matches the point's
        // observation type, or null if none does. A null Model matches none of the types below.
        for (int i = 0; i < arrayListInspectionTypes.size(); i++) {
            if (arrayListInspectionTypes.get(i).getKey() == saerch_issue_deatils_point.getObservationTypeId()) {
                Model = arrayListInspectionTypes.get(i).getValueConstant();
            }
        }

        // Escalation starts hidden, so a type with no matching rule below, or a null type, shows
        // no escalate button.
        button_Escalate_To_SWN.setVisibility(View.GONE);
        button_Escalate_To_NC.setVisibility(View.GONE);
        ll_buttons.setVisibility(View.GONE);

        // Escalation is offered only outside edit mode. The escalate handlers in onClick set
        // Temp_isEditOrNot true, so once an escalation starts these buttons stay hidden.
        if (saerch_issue_deatils_point != null && !saerch_issue_deatils_point.isTemp_isEditOrNot()) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Completed")) {
                    // For SWN this block restates the hidden default, and no escalate button
                    // appears.
                    if ("SWN".equals(Model)) {
                        button_Escalate_To_SWN.setVisibility(View.GONE);
                        button_Escalate_To_NC.setVisibility(View.GONE);
                        ll_buttons.setVisibility(View.GONE);
                    }
                    // For SOSR, both escalate buttons appear, but only for the raiser. The raiser
                    // id must equal USER_ID exactly, including case. When the type is SOSR, a null
                    // raiser throws here.
                    if ("SOSR".equals(Model) && saerch_issue_deatils_point.getActionRaisedBy().equals(Constants.USER_ID)) {
                        button_Escalate_To_SWN.setVisibility(View.VISIBLE);
                        button_Escalate_To_NC.setVisibility(View.VISIBLE);
                        ll_buttons.setVisibility(View.VISIBLE);
                    }
                    // For NC, only the SWN escalate button appears, again only for the raiser.
                    if ("NC".equals(Model) && saerch_issue_deatils_point.getActionRaisedBy().equals(Constants.USER_ID)) {
                        button_Escalate_To_SWN.setVisibility(View.VISIBLE);
                        button_Escalate_To_NC.setVisibility(View.GONE);
                        ll_buttons.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // A resolved point, or a closed or cancelled meeting, hides escalation whatever the type
        // rules decided. The block is skipped when either status is null.
        if (saerch_issue_deatils_point.getPointStatus() != null &&
                actionRequestDetails_model.getMeetingStatus() != null &&
                actionRequestDetails_model.getMeetingStatus() != null
        ) {

            if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved") ||
                    actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Closed") ||
                    actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Cancelled")
            ) {
                button_Escalate_To_SWN.setVisibility(View.GONE);
                button_Escalate_To_NC.setVisibility(View.GONE);
                ll_buttons.setVisibility(View.GONE);
            }

        }


        // Edit access swaps the controls. With it, add and save replace the done icon; without it,
        // only the done icon remains.
        if (isActionByEditAccess) {
            button_Add_Refrence.setVisibility(View.VISIBLE);
            button_Save_Issue.setVisibility(View.VISIBLE);
            img_Done.setVisibility(View.GONE);
        } else {
            button_Add_Refrence.setVisibility(View.GONE);
            button_Save_Issue.setVisibility(View.GONE);
            img_Done.setVisibility(View.VISIBLE);
        }

        // A reference point marked not clickable is read-only regardless of access. getDeatils
        // sets this flag false before opening a reference, and this block runs last so nothing
        // above can undo it.
        if (!Constants.isReferencePointClickable) {
            button_Escalate_To_SWN.setVisibility(View.GONE);
            button_Escalate_To_NC.setVisibility(View.GONE);
            ll_buttons.setVisibility(View.GONE);
            button_Add_Refrence.setVisibility(View.GONE);
            button_Save_Issue.setVisibility(View.GONE);
            img_Done.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Tints the header, add and done icons, and colours the action buttons and status text, all
     * with one colour string. It dereferences the bound views, so initUI must run first.
     * parseColor throws IllegalArgumentException for a string it cannot read.
     */
    public void applyTheme(String automaticTheme) {
        img_Back.setColorFilter(Color.parseColor(automaticTheme));
        textView_Title.setTextColor(Color.parseColor(automaticTheme));
        button_Add_Refrence.setColorFilter(Color.parseColor(automaticTheme));
        button_Escalate_To_SWN.setBackgroundColor(Color.parseColor(automaticTheme));
        button_Escalate_To_NC.setBackgroundColor(Color.parseColor(automaticTheme));
        button_Save_Issue.setBackgroundColor(Color.parseColor(automaticTheme));
        textView_Status.setTextColor(Color.parseColor(automaticTheme));
        img_Done.setColorFilter(Color.parseColor(automaticTheme));

    }

    /**
     * Routes add, both escalate buttons, both back views and the done icon to onClick. img_back (a
     * layout) and img_Back (an icon) are separate views with separate cases: the first opens the
     * attachment screen, and the second runs the back logic.
     */
    private void initListner() {
        button_Add_Refrence.setOnClickListener(this);
        button_Escalate_To_NC.setOnClickListener(this);
        button_Escalate_To_SWN.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        img_Done.setOnClickListener(this);
    }

    /**
     * Binds the views that the other methods use. initListner, applyTheme and the visibility
     * methods all dereference these fields, so this runs first in onCreateView.
     */
    private void initUI(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        textView_Status = view.findViewById(R.id.textView_Status);
        button_Add_Refrence = view.findViewById(R.id.button_Add_Refrence);
        button_Escalate_To_NC = view.findViewById(R.id.button_Escalate_To_NC);
        button_Escalate_To_SWN = view.findViewById(R.id.button_Escalate_To_SWN);
        ll_buttons = view.findViewById(R.id.ll_buttons);
        refrence_point_list = view.findViewById(R.id.list_of_add_refrence);
        img_back = view.findViewById(R.id.img_back);
        img_Back = view.findViewById(R.id.img_Back);
        textView_Title = view.findViewById(R.id.textView_Title);
        button_Save_Issue = view.findViewById(R.id.button_Save_Issue);
        img_Done = view.findViewById(R.id.img_Done);
    }


    /**
     * Sets the starting visibility and computes isActionByEditAccess and the shared static
     * CheckBoxAvailability.flag, which is set false where edit is granted and true where it is
     * denied. The first block picks edit or view controls from the Temp_isEditOrNot flag. The
     * second block decides access from the meeting status, falling back to the point's own meeting
     * status when the meeting model has none. Example: meeting Ongoing, user 42 not the raiser,
     * current action-by "42", status "open". That grants edit access and sets the flag false,
     * unless isReferencePointClickable is false.
     */
    private void checkAccess() {

        if (saerch_issue_deatils_point != null) {
            // Edit mode, as set by the escalate handlers: show add and save, and hide escalation
            // and the done icon.
            if (saerch_issue_deatils_point.isTemp_isEditOrNot()) {
                button_Escalate_To_SWN.setVisibility(View.GONE);
                button_Escalate_To_NC.setVisibility(View.GONE);
                ll_buttons.setVisibility(View.GONE);
                button_Add_Refrence.setVisibility(View.VISIBLE);
                button_Save_Issue.setVisibility(View.VISIBLE);
                img_Done.setVisibility(View.GONE);
            } else {
                // View mode: show escalation and the done icon, and hide add and save. showButtons
                // later narrows escalation by observation type.
                button_Escalate_To_SWN.setVisibility(View.VISIBLE);
                button_Escalate_To_NC.setVisibility(View.VISIBLE);
                ll_buttons.setVisibility(View.VISIBLE);
                button_Add_Refrence.setVisibility(View.GONE);
                button_Save_Issue.setVisibility(View.GONE);
                img_Done.setVisibility(View.VISIBLE);
            }

            // In an ongoing meeting, the raiser of a point that is not resolved gets edit access
            // and every action. The hide-then-show pairs below leave everything visible except the
            // done icon. When the logged-in user raised the point and the meeting status is set,
            // the point status must be non-null, or toUpperCase throws.
            if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                if (actionRequestDetails_model.getMeetingStatus() != null && actionRequestDetails_model.getMeetingStatus().toUpperCase().equals("ONGOING") && !saerch_issue_deatils_point.getPointStatus().toUpperCase().equals("RESOLVED")) {
                    button_Escalate_To_SWN.setVisibility(View.GONE);
                    button_Escalate_To_NC.setVisibility(View.GONE);
                    ll_buttons.setVisibility(View.GONE);
                    button_Add_Refrence.setVisibility(View.GONE);
                    button_Save_Issue.setVisibility(View.GONE);
                    img_Done.setVisibility(View.VISIBLE);

                    button_Escalate_To_SWN.setVisibility(View.VISIBLE);
                    button_Escalate_To_NC.setVisibility(View.VISIBLE);
                    ll_buttons.setVisibility(View.VISIBLE);
                    button_Add_Refrence.setVisibility(View.VISIBLE);
                    button_Save_Issue.setVisibility(View.VISIBLE);
                    isActionByEditAccess = true;
                    img_Done.setVisibility(View.GONE);
                }
            }

        }

        if (saerch_issue_deatils_point != null) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") ||
                        actionRequestDetails_model.getMeetingStatus() == "Ongoing") {
                    // Access goes to the raiser, or to the current action-by user while the point
                    // is Open, with user ids compared ignoring case. When the logged-in user is
                    // not the raiser, a null Constants.USER_ID throws here.
                    if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() || (Constants.USER_ID.equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy()) && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open"))) {
                        isActionByEditAccess = true;
                        CheckBoxAvailability.flag = false;
                        // A non-clickable reference point takes back the access granted just
                        // above.
                        if (!Constants.isReferencePointClickable) {
                            isActionByEditAccess = false;
                            CheckBoxAvailability.flag = true;
                        }
                    } else {
                        isActionByEditAccess = false;
                        CheckBoxAvailability.flag = true;
                    }
                } else {
                    // Outside an ongoing meeting, access starts denied. In the individual branch,
                    // a denied user leaves CheckBoxAvailability.flag at whatever value it already
                    // had, while the other branch sets it true.
                    isActionByEditAccess = false;
                    if (saerch_issue_deatils_point.isActionPointIndividual()) {
                        if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() || (Constants.USER_ID.equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy()) && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open"))) {
                            isActionByEditAccess = true;
                            CheckBoxAvailability.flag = false;
                        }
                    } else {
                        if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() || (Constants.USER_ID.equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy()) && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open"))) {
                            isActionByEditAccess = true;
                            CheckBoxAvailability.flag = false;

                            // Only the non-individual branch consults isReferencePointClickable.
                            if (!Constants.isReferencePointClickable) {
                                isActionByEditAccess = false;
                                CheckBoxAvailability.flag = true;
                            }

                        } else {
                            isActionByEditAccess = false;
                            CheckBoxAvailability.flag = true;
                        }
                    }
                }
            } else {
                // The meeting model has no status, so the point's own meeting status decides. If
                // that is null too, isActionByEditAccess keeps its earlier value.
                if (saerch_issue_deatils_point.getMeetingStatus() != null) {
                    if (saerch_issue_deatils_point.getMeetingStatus().equalsIgnoreCase("Ongoing") ||
                            saerch_issue_deatils_point.getMeetingStatus() == "Ongoing") {
                        // When the point's meeting is ongoing, only the raiser of an Open point
                        // gets access.
                        if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                            isActionByEditAccess = true;
                            CheckBoxAvailability.flag = false;
                        }
                    } else {
                        // When the point's meeting is not ongoing, an Open point grants access
                        // without checking which user is logged in.
                        if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                            isActionByEditAccess = true;
                            CheckBoxAvailability.flag = false;
                        }
                    }
                }

            }
        }

    }


    /**
     * Dispatches taps by view id. Add reference opens the issue search. Each escalate button
     * switches the shared model to edit mode, clears its action point attachments, opens the
     * inspection info screen, and sets the observation type to NC or SWN. The back views, the done
     * icon and the save button go to the helpers below.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sets global flags that other screens read: addIssue and updateOrCreateRefracePoint
            // become true, checkIssue becomes false, and the application's issue number is
            // emptied. flag is static, so setting it through a new instance sets it for every
            // reader.
            case R.id.button_Add_Refrence:
                CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
                checkBoxAvailability.flag = true;
                Constants.addIssue = true;
                Constants.checkIssue = false;
                spcl_application.setIssueNumber("");
                CheckBoxAvailability.updateOrCreateRefracePoint = true;

                Boolean addReffrence = false;
                // The search needs user groups cached locally. With an empty table, the group
                // fetch service is started instead and this tap opens nothing. With groups cached
                // but no network, a toast is shown.
                if (onCheckDBGroup()) {
                    if (checkConnection(getActivity())) {
                        // Every filter is blank, so the search starts unfiltered. Priority is the
                        // only one passed as null rather than empty.
                        Update_IPOS_Search_Inspection_Issue_List_Fragment serachActionFragment = new Update_IPOS_Search_Inspection_Issue_List_Fragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("ActionBy", "");
                        bundle.putString("RaisedBy", "");
                        bundle.putString("Issue_Num", "");
                        bundle.putString("StartDate", "");
                        bundle.putString("EndDate", "");
                        bundle.putString("Fuction", "");
                        bundle.putString("Project", "");
                        bundle.putString("Region", "");
                        bundle.putString("Vertical", "");
                        bundle.putBoolean("AddReffrence", addReffrence);
                        bundle.putBoolean("UpdateReadOnly", true);
                        bundle.putString("Priority", null);
                        bundle.putString("IssueStatus", "");
                        bundle.putString("back_button_value", "1");
                        serachActionFragment.setArguments(bundle);
                        getActivity().getSupportFragmentManager().beginTransaction().commit();
                        // The search screen is added, not swapped in, so this fragment stays below
                        // it, and back from the serachMetting entry returns here.
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, serachActionFragment, "serachMetting").addToBackStack("serachMetting").commit();
                    } else
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                } else {
                    Intent intent_actionGroup = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(intent_actionGroup);
                }
                break;
            // Starts an escalation. checkForDialog makes back ask before discarding, and
            // EscalationClick makes save show the escalation confirmation instead of sending an
            // update. Temp_isEditOrNot is the flag that checkAccess and showButtons treat as edit
            // mode.
            case R.id.button_Escalate_To_NC:

                Constants.checkForDialog = true;
                Constants.EscalationClick = true;
                Constants.isEscalation = true;
                saerch_issue_deatils_point.setTemp_isEditOrNot(true);
                new Update_IPOS_First_Page();
                getActivity().getSupportFragmentManager();
                // The point's attachment lists are emptied, so the escalated point starts with
                // none. These are the lists that ImgeUploadAfterNCorSWN queues once the escalation
                // succeeds.
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.isLandingPage()) {
                    saerch_issue_deatils_point.setLandingPage(true);
                } else {
                    saerch_issue_deatils_point.setLandingPage(false);
                }

                // The two pops are queued before this transaction commits, so they run first. Then
                // this fragment is removed and the info screen is added under the tag
                // UpdateTag_Observation, which is the tag the SWN branch pops by name.
                Update_IPOS_Inspection_Info info = new Update_IPOS_Inspection_Info();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                bundle = new Bundle();
                info.setArguments(bundle);
                transaction.remove(this);
                fragmentManager.popBackStack();
                fragmentManager.popBackStack();
                transaction.add(R.id.fl_actionInspection, info, "UpdateTag_Observation");
                transaction.addToBackStack(null);
                transaction.commit();
                // The queued transaction runs after this handler returns, so the type set here is
                // already in place when the info screen is built. The last entry whose constant is
                // NC wins. With no such entry, the type stays unchanged, and a null constant
                // throws.
                for (int i = 0; i < arrayListInspectionTypes.size(); i++) {
                    if (arrayListInspectionTypes.get(i).getValueConstant().equals("NC")) {
                        saerch_issue_deatils_point.setObservationTypeId(arrayListInspectionTypes.get(i).getKey());
                        saerch_issue_deatils_point.setObervationName(arrayListInspectionTypes.get(i).getValueConstant());
                    }
                }

                break;
            // Same steps as the NC branch, with two differences. It first pops at once to and
            // including the entry named UpdateTag_Observation, which does nothing if no such entry
            // exists. It also sets checkForDialog at the end instead of the start.
            case R.id.button_Escalate_To_SWN:
                saerch_issue_deatils_point.setTemp_isEditOrNot(true);
                Constants.EscalationClick = true;
                Constants.isEscalation = true;
                fragmentManager.popBackStackImmediate("UpdateTag_Observation", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.isLandingPage()) {
                    saerch_issue_deatils_point.setLandingPage(true);
                } else {
                    saerch_issue_deatils_point.setLandingPage(false);
                }

                Update_IPOS_Inspection_Info infoSwn = new Update_IPOS_Inspection_Info();
                FragmentTransaction transactionForSwn = fragmentManager.beginTransaction();
                bundle = new Bundle();
                infoSwn.setArguments(bundle);
                transactionForSwn.remove(this);
                fragmentManager.popBackStack();
                fragmentManager.popBackStack();
                transactionForSwn.add(R.id.fl_actionInspection, infoSwn, "UpdateTag_Observation");
                transactionForSwn.addToBackStack(null);
                transactionForSwn.commit();

                for (int i = 0; i < arrayListInspectionTypes.size(); i++) {
                    if (arrayListInspectionTypes.get(i).getValueConstant().equals("SWN")) {
                        saerch_issue_deatils_point.setObservationTypeId(arrayListInspectionTypes.get(i).getKey());
                        saerch_issue_deatils_point.setObervationName(arrayListInspectionTypes.get(i).getValueConstant());
                    }
                }

                Constants.checkForDialog = true;
                break;
            // Opens the attachment screen, the same move as a right swipe.
            case R.id.img_back:
                onAttachmentFragment();
                break;

            // Same back logic as the hardware back key and crossIconClick.
            case R.id.img_Back:
                if (Constants.checkForDialog == true) {
                    IPO_Discard_Transaction_Bottomsheet bottomSheetDialog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Reference_Point_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    bottomSheetDialog.setArguments(bundle);
                    bottomSheetDialog.show(getChildFragmentManager(), "");
                } else if (Constants.isClickFromInspecionPO) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    Update_IPOS_First_Page firstPage = new Update_IPOS_First_Page();
                    Bundle bundle = new Bundle();
                    firstPage.setArguments(bundle);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(Update_IPOS_Reference_Point_Fragment.this);
                    fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    fragmentManager.beginTransaction().add(R.id.fl_actionInspection, firstPage).addToBackStack("back").commit();
                }
                break;

            // The done icon is the exit shown when edit access is absent, and it leaves through
            // the same back logic.
            case R.id.img_Done:
                crossIconClick();
                break;

            // Save goes through validation first, and only a complete shared model is sent.
            case R.id.button_Save_Issue:
                checkValidation();
                break;

        }

    }

    /**
     * The third copy of the back logic, also used by the key listener and the img_Back case. A
     * change to one of the three needs the same change in the other two to keep every exit
     * consistent.
     */
    private void crossIconClick() {
        if (Constants.checkForDialog == true) {
            IPO_Discard_Transaction_Bottomsheet bottomSheetDialog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Reference_Point_Fragment.this);
            Bundle bundle = new Bundle();
            bundle.putString("Heading", "Do you want to discard the transaction?");
            bundle.putString("Title", "Warning");
            bottomSheetDialog.setArguments(bundle);
            bottomSheetDialog.show(getChildFragmentManager(), "");
        } else if (Constants.isClickFromInspecionPO) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            Update_IPOS_First_Page firstPage = new Update_IPOS_First_Page();
            Bundle bundle = new Bundle();
            firstPage.setArguments(bundle);
            fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(Update_IPOS_Reference_Point_Fragment.this);
            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
            getActivity().getSupportFragmentManager().popBackStackImmediate();
            fragmentTransaction.commit();
            fragmentManager.popBackStack();
            fragmentManager.beginTransaction().add(R.id.fl_actionInspection, firstPage).addToBackStack("back").commit();
        }
    }

    /**
     * Moves to the attachment screen. It commits the removal of this fragment, queues one pop, and
     * then adds a new Update_IPOS_Attachment_Fragment under the name back. onrightSwap does the
     * same for a swipe.
     */
    private void onAttachmentFragment() {
        Update_IPOS_Attachment_Fragment copyFrameTwoFragment = new Update_IPOS_Attachment_Fragment();
        Bundle bundle = new Bundle();
        copyFrameTwoFragment.setArguments(bundle);
        FragmentManager fragmentManager_change_right = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction_change_right = fragmentManager_change_right.beginTransaction();
        fragmentTransaction_change_right.remove(Update_IPOS_Reference_Point_Fragment.this);
        fragmentTransaction_change_right.commit();
        fragmentManager_change_right.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, copyFrameTwoFragment).addToBackStack("back").commit();
    }


    /**
     * Check validation
     */
    private void checkValidation() {
        // Takes the shared model again from the application and checks it in the order of the
        // flow's pages. The first failing check opens that page through call_Screen, with an index
        // from 0 to 3. Example: point discussed is filled, an action is needed, and a user flagged
        // isSpCpl_User has an empty multi action-by list. CheckActionPage then fails and
        // call_Screen(1) opens the action-by page.
        Saerch_Issue_Deatils_Point init = spcl_application.getSaerchIssueDeatilsPoints();
        if (ChekPointPage(init)) {
            if (CheckActionPage(init)) {
                if (CheckActionProcessPage(init)) {
                    if (CheckActionRaisedByPage(init)) {
                        // The network is checked only after validation, so an incomplete model is
                        // sent back to its page even when offline.
                        if (checkConnection(getActivity())) {
                            new CreateIssueTask();
                            // An escalation is not sent here. The confirmation sheet sends it when
                            // the user taps its yes button.
                            if (Constants.EscalationClick) {
                                // Example: observation name SWN gives the button text "Esclate to
                                // SWN" and the second message. Any name other than NC gets that
                                // second message. A null name throws at equalsIgnoreCase.
                                String exclateTitle = "Esclate to " + saerch_issue_deatils_point.getObervationName();
                                String bottomMsg = "Current observation will be closed and escalate to Non Conformity (" + saerch_issue_deatils_point.getObervationName() + ")";
                                if (saerch_issue_deatils_point.getObervationName().equalsIgnoreCase("NC") || saerch_issue_deatils_point.getObervationName() == "NC") {
                                    bottomMsg = "Current observation will be closed and escalate to Non Conformity (" + saerch_issue_deatils_point.getObervationName() + ")";
                                } else {
                                    bottomMsg = "Current observation will be closed and escalate to Stop Work Notification (" + saerch_issue_deatils_point.getObervationName() + ")";
                                }
                                showBottomSheetDiscardDialog(bottomMsg, exclateTitle);
                            } else if (isActionByEditAccess) {
                                CreateIssueTask task = new CreateIssueTask();

                                // Constants.USER_ID must be a numeric string, or parseInt throws
                                // NumberFormatException, and nothing here catches it.
                                init.setCreatedBy(Integer.parseInt(Constants.USER_ID));
                                Calendar cal = Calendar.getInstance();
                                // android.icu.text.SimpleDateFormat exists only from API 24 (N),
                                // so on older devices CreatedDate keeps its earlier value. The
                                // format is local date and time with a literal T between them and
                                // no zone.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                                    init.setCreatedDate(sdf.format(cal.getTime()));
                                }

                                // The department is the first function id. Brackets and whitespace
                                // are stripped and the rest is split on commas, so "[12, 15]"
                                // becomes "12,15" and yields "12". A null function id throws.
                                List<String> FID_list = new ArrayList<>();
                                String fuctions = actionRequestDetails_model.getFunctionId();
                                fuctions = fuctions.replaceAll("[\\[\\]\\s]", "");
                                String[] words = fuctions.split(",");
                                for (String word : words) {
                                    FID_list.add(word);
                                }
                                init.setDepartmentID(FID_list.get(0));
                                init.setActive(actionRequestDetails_model.isActive());
                                // This fragment is passed as the callback, so the task's reply
                                // comes back through one of its interface methods.
                                task.updateIPOS_Issue(getActivity(), false, init, this);

                                System.out.println("Json Request Data  " + init.getJsonRequest_Inspection_Update(init) + " priority" + init.getPriorityId());
                            }

                        } else
                            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    } else {
                        call_Screen(3);
                    }
                } else {
                    call_Screen(2);
                }
            } else {
                call_Screen(1);
            }
        } else {
            call_Screen(0);
        }
    }

    /**
     * Asks the user to confirm an escalation; msg fills the body and yesMsg labels the confirm
     * button. Confirming clears checkForDialog and sets the shared model's department from the
     * first function id, as checkValidation does. It then shows the loader and sends the
     * escalation with this fragment as callback. The loader is hidden again in onSuccess or
     * onError.
     */
    private void showBottomSheetDiscardDialog(String msg, String yesMsg) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.delete_reference_bottomsheet);
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        // The sheet opens fully expanded, so all of it shows without a drag. The cast assumes the
        // sheet container is a FrameLayout.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_msg = (TextView) dialog.findViewById(R.id.txt_heading);
        TextView txt_yes = (TextView) dialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Confirm!");
        txt_msg.setText(msg);
        txt_yes.setText(yesMsg);
        txt_cancel.setText("CANCEL");
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("Inside ");
                Constants.checkForDialog = false;
                // Builds the escalation request only for the log, with backslashes stripped from
                // its text.
                Log.e("EXCLATE: ", saerch_issue_deatils_point.SaveEscalateToNCOrSWN(saerch_issue_deatils_point).toString().replaceAll("\\\\", "").toString());
                // Same department rule as the save path: the first comma-separated function id,
                // after brackets and spaces are removed.
                List<String> FID_list = new ArrayList<>();
                String fuctions = actionRequestDetails_model.getFunctionId();
                fuctions = fuctions.replaceAll("[\\[\\]\\s]", "");
                String[] words = fuctions.split(",");
                for (String word : words) {
                    FID_list.add(word);
                }
                saerch_issue_deatils_point.setDepartmentID(FID_list.get(0));
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchActionInspection().SaveEscalateToNCOrSWN(getContext(), saerch_issue_deatils_point, Update_IPOS_Reference_Point_Fragment.this);
                dialog.dismiss();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Checks whether user groups are stored in the local database
     */

    private boolean onCheckDBGroup() {
        // Any row in User_Group counts. The count decides whether add reference opens the search
        // or starts the group fetch service.
        int groupcount = spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group");
        if (groupcount > 0)
            return true;
        else
            return false;
    }

    /**
     * Point Discussed Check Validation
     */
    private boolean ChekPointPage(Saerch_Issue_Deatils_Point init) {
        // Only PointDiscussed decides the result. Both branches on ActionSuggested return true, so
        // an empty or null suggestion still passes, while an empty or null PointDiscussed sends
        // the user to page 0.
        if (!TextUtils.isEmpty(init.getPointDiscussed())) {
            if (!TextUtils.isEmpty(init.getActionSuggested())) {
                return true;
            } else if (TextUtils.isEmpty(init.getActionSuggested())) {
                return true;
            }
        } else {
            return false;
        }

        return false;
    }

    /**
     * Check Action By Page Validation
     */
    private boolean CheckActionPage(Saerch_Issue_Deatils_Point init) {
        // When an action is needed, a user flagged isSpCpl_User needs at least one entry in the
        // multi action-by list, and a null list throws. Any other user needs an action-by group
        // id. With no action needed, the page passes.
        if (init.isActionNeeded()) {
            if (init.isSpCpl_User()) {
                if (!init.getMultiActionByModelArrayList().isEmpty()) {
                    return true;
                }
            } else {
                if (!TextUtils.isEmpty(init.getActionByGroupId())) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Check Action Process Page Validation
     */
    private boolean CheckActionProcessPage(Saerch_Issue_Deatils_Point init) {
        // A needed action must have a complete-by date. With no action needed, the page passes.
        if (init.isActionNeeded()) {
            if (!TextUtils.isEmpty(init.getCompleteByDate())) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Check Action Raised Page Validation
     */
    private boolean CheckActionRaisedByPage(Saerch_Issue_Deatils_Point init) {
        // The raiser must be set. An empty or null value sends the user to page 3.
        if (!TextUtils.isEmpty(init.getActionRaisedBy())) {
            return true;
        }
        return false;
    }

    /**
     * Checking Connection
     */
    private static boolean checkConnection(Context ctx) {
        // Counts as connected only when an active network of type WiFi or mobile exists. Other
        // types, such as ethernet or VPN, count as offline, and whether the server can actually be
        // reached is not tested.
        boolean connected = false;

        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which leaves connected
        // false.
        if (activeNetwork != null) {
            // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                connected = true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                connected = true;
            }
        }
        return connected;
    }


    /**
     * Handles a JSON save reply. The success flag is read from IsSuccessful and then
     * WasSuccessful, and the latter wins when both are present. On success, it queues the point's
     * attachments, resets the escalation flags and leaves the screen: it finishes the activity
     * when opened from the landing page or the list page, and otherwise returns to
     * PostCreate_Inspection. A failure whose message marks the token invalid logs the user out.
     * Any exception, such as an absent Message key, is only printed.
     */
    @Override
    public void onIssue(String msg) {
        try {
            JSONObject response = new JSONObject(msg);
            boolean isSuccess = false;

            if (!response.isNull("IsSuccessful")) {
                isSuccess = response.getBoolean("IsSuccessful");
            }

            if (!response.isNull("WasSuccessful")) {
                isSuccess = response.getBoolean("WasSuccessful");
            }

            // Message is required, and it is shown whether or not the call succeeded.
            String message = response.getString("Message");
            toastMsg(message);

            StringBuffer sbr = new StringBuffer();
            String pointActionId = "";
            if (isSuccess) {
                if (!response.isNull("Data")) {
                    JSONArray array = response.getJSONArray("Data");
                    if (array != null) {
                        JSONObject dataObj;
                        // Each Data row adds ActionPointId:PointActionbyId; to the string, and the
                        // last row's id is kept. Example: rows (7, 3) and (7, 4) give "7:3;7:4;"
                        // with id 7.
                        for (int i = 0; i < array.length(); i++) {
                            dataObj = array.getJSONObject(i);
                            pointActionId = dataObj.getString("ActionPointId");
                            sbr.append(pointActionId + ":" + dataObj.getString("PointActionbyId") + ";");
                        }
                        ImgeUploadAfterNCorSWN(true, pointActionId, sbr.toString());
                    }
                } else {
                    // When the reply has no Data, the ids come from the shared model instead,
                    // giving a single pair.
                    pointActionId = saerch_issue_deatils_point.getActionPointId();
                    sbr.append(pointActionId + ":" + saerch_issue_deatils_point.getPointActionById() + ";");
                    ImgeUploadAfterNCorSWN(true, pointActionId, sbr.toString());
                }
                // Leaving after a save: the discard prompt is turned off, and the shared
                // add-reference flags go back to false. flag and updateOrCreateRefracePoint are
                // static, so setting them through an instance sets them globally.
                Constants.checkForDialog = false;
                Constants.sendtoButtonAction = true;
                referencePoinArrayList.clear();
                CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
                checkBoxAvailability.flag = false;
                checkBoxAvailability.updateOrCreateRefracePoint = false;

                // LISTPAGE is a global flag. In either case the whole activity is closed rather
                // than screens being popped.
                if (saerch_issue_deatils_point.isLandingPage()) {
                    getActivity().finish();
                }else if (Constants.LISTPAGE)
                {
                    getActivity().finish();
                }else {
                    // Pops up to and including the dashboard entry. It then removes this fragment,
                    // queues one more pop, and adds PostCreate_Inspection with the stored
                    // Constants.API_RESPONSE, the same exit that onSuccess uses.
                    getActivity().getSupportFragmentManager().popBackStack("ActionInspection_dashboard", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    PostCreate_Inspection postCreateFragment = new PostCreate_Inspection();
                    Bundle postBundle = new Bundle();
                    postBundle.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                    postBundle.putBoolean("isCreated", false);
                    postBundle.putBoolean("IsEditable", false);
                    postCreateFragment.setArguments(postBundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(Update_IPOS_Reference_Point_Fragment.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreateFragment).addToBackStack("back").commit();
                }
            } else if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                spcl_universalFunctions.logout(getActivity());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues each image and document from the shared model's List_Image_Attach and List_Doc_Attach
     * as an offline file request in the local database, with "true" marking images, "false"
     * marking documents, and GUID as the shared key. Each item has its own try, so one bad item
     * does not stop the rest. ExecuteAttachmentsService is started only on WiFi; otherwise the
     * rows simply stay queued. Finally it pops back to the entry named IssueMainPage, keeping that
     * entry.
     */
    private void ImgeUpload(boolean isSuccess, String pointActionId, String actionPointByID) {
        List<SD_Best_Practices_Image_Attachments_Model> imageBase64List = new ArrayList<>();
        List<SD_Best_Practices_Document_Attachments_Model> documentBAse64List = new ArrayList<>();

        if (saerch_issue_deatils_point.getList_Image_Attach() != null) {
            imageBase64List = saerch_issue_deatils_point.getList_Image_Attach();
        }

        if (saerch_issue_deatils_point.getList_Doc_Attach() != null) {
            documentBAse64List = saerch_issue_deatils_point.getList_Doc_Attach();
        }


        // Nothing is queued when isSuccess is false.
        if (isSuccess) {
            try {
                for (int i = 0; i < imageBase64List.size(); i++) {
                    try {
                        UploadImageModel imageModel = new UploadImageModel();
                        imageModel.setBase64String(imageBase64List.get(i).getImageBase64());
                        imageModel.setFileName(imageBase64List.get(i).getFileName());
                        // Every item gets the same fixed metadata: project and module 0, the
                        // ActionPoint names, and the literal string "null" as department. The
                        // point id goes into the process id, and the whole pair string goes into
                        // PointActionById.
                        imageModel.setProjectId("0");
                        imageModel.setProcessId(pointActionId);
                        imageModel.setProcessName("ActionPoint");
                        imageModel.setModuleId("0");
                        imageModel.setModuleName("ActionPoint");
                        imageModel.setModuleStatus("");
                        imageModel.setUserId(Constants.USER_ID);
                        imageModel.setAttachmentDescription(imageBase64List.get(i).getImageDescription());
                        imageModel.setDepartmentName("null");
                        imageModel.setPointActionById(actionPointByID);
                        imageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(imageModel.generateJSONRequest().toString(), GUID, "true", imageModel.getModuleId(), imageModel.getModuleName(), imageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < documentBAse64List.size(); i++) {
                    try {
                        UploadImageModel imageModel = new UploadImageModel();
                        imageModel.setBase64String(documentBAse64List.get(i).getFileBase64());
                        imageModel.setFileName(documentBAse64List.get(i).getFileName());
                        imageModel.setProjectId("0");
                        imageModel.setProcessId(pointActionId);
                        imageModel.setProcessName("ActionPoint");
                        imageModel.setModuleId("0");
                        imageModel.setModuleName("ActionPoint");
                        imageModel.setModuleStatus("");
                        imageModel.setUserId(Constants.USER_ID);
                        imageModel.setAttachmentDescription(documentBAse64List.get(i).getDescription());
                        imageModel.setDepartmentName("null");
                        imageModel.setPointActionById(actionPointByID);
                        imageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(imageModel.generateJSONRequest().toString(), GUID, "false", imageModel.getModuleId(), imageModel.getModuleName(), imageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // ExecuteAttachmentsService is started only on a WiFi connection.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent_actionGroup = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent_actionGroup);
                }

                Constants.checkForDialog = false;
                // Flag 0 pops every entry above IssueMainPage but keeps that entry. With no such
                // entry, nothing is popped.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same queueing as ImgeUpload, but reading Sd_best_practices_image and
     * Sd_best_practices_document. getDeatils fills those lists from the point's own attachments,
     * and the escalate handlers empty them, so after an escalation only files added to them since
     * then are queued.
     */
    private void ImgeUploadAfterNCorSWN(boolean isSuccess, String pointActionId, String actionPointByID) {
        List<SD_Best_Practices_Image_Attachments_Model> imageBase64List = new ArrayList<>();
        List<SD_Best_Practices_Document_Attachments_Model> documentBAse64List = new ArrayList<>();

        // A null list leaves the empty local list in place, so nothing is queued for it.
        if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
            imageBase64List = saerch_issue_deatils_point.getSd_best_practices_image();
        }
        if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
            documentBAse64List = saerch_issue_deatils_point.getSd_best_practices_document();
        }


        if (isSuccess) {
            try {
                for (int i = 0; i < imageBase64List.size(); i++) {
                    try {
                        UploadImageModel imageModel = new UploadImageModel();
                        imageModel.setBase64String(imageBase64List.get(i).getImageBase64());
                        imageModel.setFileName(imageBase64List.get(i).getFileName());
                        imageModel.setProjectId("0");
                        imageModel.setProcessId(pointActionId);
                        imageModel.setProcessName("ActionPoint");
                        imageModel.setModuleId("0");
                        imageModel.setModuleName("ActionPoint");
                        imageModel.setModuleStatus("");
                        imageModel.setUserId(Constants.USER_ID);
                        imageModel.setAttachmentDescription(imageBase64List.get(i).getImageDescription());
                        imageModel.setDepartmentName("null");
                        imageModel.setPointActionById(actionPointByID);
                        imageModel.setSection("ActionPoint");
                        // The third argument is "true" for an image row and "false" for a document
                        // row, as in ImgeUpload.
                        spcl_databaseHandler.addNewOfflineFileRequest(imageModel.generateJSONRequest().toString(), GUID, "true", imageModel.getModuleId(), imageModel.getModuleName(), imageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < documentBAse64List.size(); i++) {
                    try {
                        UploadImageModel imageModel = new UploadImageModel();
                        imageModel.setBase64String(documentBAse64List.get(i).getFileBase64());
                        imageModel.setFileName(documentBAse64List.get(i).getFileName());
                        imageModel.setProjectId("0");
                        imageModel.setProcessId(pointActionId);
                        imageModel.setProcessName("ActionPoint");
                        imageModel.setModuleId("0");
                        imageModel.setModuleName("ActionPoint");
                        imageModel.setModuleStatus("");
                        imageModel.setUserId(Constants.USER_ID);
                        imageModel.setAttachmentDescription(documentBAse64List.get(i).getDescription());
                        imageModel.setDepartmentName("null");
                        imageModel.setPointActionById(actionPointByID);
                        imageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(imageModel.generateJSONRequest().toString(), GUID, "false", imageModel.getModuleId(), imageModel.getModuleName(), imageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent_actionGroup = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent_actionGroup);
                }

                Constants.checkForDialog = false;
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends the user to an incomplete page of the flow. It removes this fragment, queues one pop,
     * and then adds the page for the index along with a Fill All Data toast. Index 0 is the
     * observation info page, 1 is the action-by page, and 2 and 3 both open the action process
     * page. Any other index removes this screen and adds nothing.
     */
    private void call_Screen(int details_No) {
        FragmentManager fragmentManager_change_right = getActivity().getSupportFragmentManager();

        FragmentTransaction fragmentTransaction_change_right = fragmentManager_change_right.beginTransaction();

        fragmentTransaction_change_right.remove(Update_IPOS_Reference_Point_Fragment.this);

        fragmentTransaction_change_right.commit();

        fragmentManager_change_right.popBackStack();

        switch (details_No) {
            case 0:

                Update_IPOS_Observation_Info_Fragment observationInfoFragment = new Update_IPOS_Observation_Info_Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", true);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, observationInfoFragment).addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;
            case 1:

                Update_IPOS_Action_By_Fragment fragmentActionBy = new Update_IPOS_Action_By_Fragment();
                Bundle bundle1 = new Bundle();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragmentActionBy, "back").addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;
            case 2:

                Update_IPOS_Action_Process_Fragment fragmentActionProcess = new Update_IPOS_Action_Process_Fragment();
                Bundle bundle2 = new Bundle();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, fragmentActionProcess, "back").addToBackStack("back").commit();

                toastMsg("Fill All Data.");
                break;
            case 3:

                Update_IPOS_Action_Process_Fragment fragmentActionRaisedBy = new Update_IPOS_Action_Process_Fragment();
                Bundle bundle3 = new Bundle();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, fragmentActionRaisedBy, "back").addToBackStack("back").commit();

                toastMsg("Fill All Data.");
                break;
        }
    }

    /**
     * Transaction_interface callback; the discard sheets in this class are created with this
     * fragment as their listener. Whatever result holds, it removes this fragment, queues a pop,
     * and adds InspectionPointObservation with the stored API response. The new entry goes under
     * the back-stack name ActionInspection_dashboard, the entry that onIssue and onSuccess pop
     * inclusively.
     */
    @Override
    public void discardTransaction(boolean result) {
        InspectionPointObservation imsmainfragment = new InspectionPointObservation("0");
        Bundle savedListDataBundle = new Bundle();
        savedListDataBundle.putString("successResponse", Constants.API_RESPONSE);
        imsmainfragment.setArguments(savedListDataBundle);

        FragmentManager fragmentManager_change_right = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction_change_right = fragmentManager_change_right.beginTransaction();
        fragmentTransaction_change_right.remove(Update_IPOS_Reference_Point_Fragment.this);
        fragmentTransaction_change_right.commit();
        fragmentManager_change_right.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, imsmainfragment).addToBackStack("ActionInspection_dashboard").commit();
    }

    /**
     * Removes the first row equal to the argument from the list the adapter shows and redraws the
     * list. It then stores the shortened list back on the shared model, so the model holds the
     * removal too.
     */
    @Override
    public void onDeletClickListner(Search_Issue_List_Model search_issue_list_model) {
        seleced_IssueData.remove(search_issue_list_model);
        refrence_point_adaptor.notifyDataSetChanged();
        saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);
    }

    @Override
    public void onDeletClickListner(Action_Point_Refrance_Details_Model search_issue_list_model) {

    }

    /**
     * pos indexes seleced_IssueData, the adapter's list, so a position outside it throws
     * IndexOutOfBoundsException. The static ViewDeleteFalg is set before the fetch starts.
     */
    @Override
    public void onCardClickListner(int pos) {
        CheckBoxAvailability.ViewDeleteFalg = true;
        Issue_Id = seleced_IssueData.get(pos).getIssueId();
        System.out.println("Issue_id add reference " + Issue_Id);
        onCallApi();
    }

    /*
     * Getting information of selected refrence
     * */
    private void onCallApi() {
        // Both the issue id from the tapped card and the user id pass through getEncryptedID
        // before the request. The loader shown below is hidden in getDeatils.
        String Token = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String UserID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        // Without a network, only a toast appears and no loader is shown.
        if (checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask task = new FetchIssueDetailsTask();
            task.fetchData(getActivity(), Token, UserID, this);
        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /*
     * On GetDetails
     * */
    @Override
    public void getDeatils(boolean flag, String response) {
        // Loads a fetched issue into the shared model and opens a screen for it. An absent
        // required key throws JSONException, which is only printed, and whatever was set before
        // the failure stays on the shared model. When flag is false, only the loader is hidden.
        try {
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null)
                ActionPointReferenceDetails.clear();

            if (flag) {
                // Reset before parsing, so only a reply carrying an Observation object sets it
                // true.
                isOnlyObservation = false;
                JSONObject jsonObject = new JSONObject(response);
                System.out.println("The data is 2" + response);
                JSONObject dataObj = jsonObject.getJSONObject("Data");
                // Search and saerch_issue_deatils_point are the same object, and both names are
                // used below.
                Saerch_Issue_Deatils_Point Search = saerch_issue_deatils_point;
                JSONObject jsonObji = dataObj.getJSONObject("addActionPointDto");
                if (!dataObj.isNull("actionPointByDto")) {
                    dataObj.getJSONObject("actionPointByDto");
                }
                if (!dataObj.isNull("actionPointByDetailsDto")) {
                    dataObj.getJSONObject("actionPointByDetailsDto");
                }
                // These keys are required. actionReferencePointDto is read with optJSONObject and
                // may be null, which the check before the reference block guards against.
                JSONObject SelectedPointByDetailsDto = dataObj.getJSONObject("SelectedPointByDetailsDto");
                JSONObject ActionPointAccess = jsonObji.getJSONObject("ActionPointAccess");
                JSONObject ReferencePointList = dataObj.optJSONObject("actionReferencePointDto");

                // From here the shared model's access, status and raiser fields are overwritten,
                // so the model now describes the fetched issue instead of the point this screen
                // was showing.
                Search.setReviewEdit(dataObj.getBoolean("IsReviewEdit"));
                Search.setReviewView(dataObj.getBoolean("IsReviewView"));
                Search.setReviewNoAccess(dataObj.getBoolean("IsReviewNoAccess"));
                Search.setReviwer(dataObj.getBoolean("IsReviewer"));
                Search.setCyrrent_Date(dataObj.getString("CurrentDate"));
                Search.setActionPointId(jsonObji.getString("ActionPointId"));
                // The second call overwrites the first, leaving the ActionPointIds value stored.
                Search.setActionPointIds(jsonObji.getString("IsDeleteActionPoint"));
                Search.setActionPointIds(jsonObji.getString("ActionPointIds"));
                Search.setPointNumber(jsonObji.getString("PointNumber"));
                Search.setActionMeetingId(jsonObji.getString("ActionMeetingId"));
                Search.setMeetingType(jsonObji.getString("MeetingType"));
                Search.setPointDiscussed(jsonObji.getString("PointDiscussed"));
                // IsActionNeeded fills both the main and the working action-needed flags.
                Search.setActionNeeded_main(jsonObji.getBoolean("IsActionNeeded"));
                Search.setActionNeeded(jsonObji.getBoolean("IsActionNeeded"));
                Search.setActionSuggested(jsonObji.getString("ActionSuggested"));
                Search.setCompleteByDate(jsonObji.getString("CompleteByDate"));
                Search.setPriorityId(jsonObji.getString("PriorityId"));
                Search.setCreatedDate(jsonObji.getString("CreatedDate"));
                Search.setPointStatusId(jsonObji.getString("PointStatusId"));
                Search.setPointStatus(jsonObji.getString("PointStatus"));
                Search.setActionRaisedByIsSPCPL(jsonObji.getBoolean("ActionRaisedByIsSPCPL"));
                Search.setActionRaisedBy(jsonObji.getString("ActionRaisedBy"));
                Search.setActionRaisedByName(jsonObji.getString("ActionRaisedByName"));
                Search.setRaisedByUserTitle(jsonObji.getString("RaisedByUserTitle"));
                Search.setActionRaisedByEmail(jsonObji.getString("ActionRaisedByEmail"));
                Search.setEditable(jsonObji.getBoolean("IsEditable"));
                Search.setCurrentActionBy(jsonObji.getString("CurrentActionBy"));
                Search.setCurrentActionByEmailId(jsonObji.getString("CurrentActionByEmailId"));
                Search.setCurrentActionByName(jsonObji.getString("CurrentActionByName"));
                Search.setPriorityName(jsonObji.getString("PriorityName"));
                Search.setLevelId(SelectedPointByDetailsDto.getString("LevelId"));
                Search.setLevelName(SelectedPointByDetailsDto.getString("LevelName"));
                Search.setDoActionPointEditable(ActionPointAccess.getBoolean("IsDoActionPointEditable"));
                Search.setDoActionPointResolved(ActionPointAccess.getBoolean("IsDoActionPointResolved"));
                Search.setDoActionPointForward(ActionPointAccess.getBoolean("IsDoActionPointForward"));
                Search.setDoActionPointWronglyAssigned(ActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                Search.setActionPointIndividual(ActionPointAccess.getBoolean("IsActionPointIndividual"));
                Search.setIsloggedInUserCreator(ActionPointAccess.getBoolean("IsloggedInUserCreator"));
                Search.setResolutionDate(jsonObji.getString("ResolutionDate"));
                Search.setResolutionNotes(jsonObji.getString("ResolutionNotes"));
                Search.setResolutionTime(jsonObji.getString("ResolutionTime"));

                JSONArray vartical_array;
                vartical_array = SelectedPointByDetailsDto.getJSONArray("Vertical");
                JSONArray region_array;
                region_array = SelectedPointByDetailsDto.getJSONArray("Region");
                JSONArray project_array;
                project_array = SelectedPointByDetailsDto.getJSONArray("Project");
                JSONArray function_array;
                function_array = SelectedPointByDetailsDto.getJSONArray("Function");

                // actionAuditModel is required for every meeting type, although its lists are read
                // only for an IMS audit.
                JSONObject actionAuditModel = dataObj.getJSONObject("actionAuditModel");
                Search.setImmediateCorrection(jsonObji.getString("ImmediateCorrection"));
                Search.setRootCause(jsonObji.getString("RootCause"));
                Search.setCorrectiveAction(jsonObji.getString("CorrectiveAction"));
                Search.setAuditFunctionName(actionAuditModel.getString("FunctionName"));
                Search.setStandardName(actionAuditModel.getString("StandardName"));
                Search.setSubClauseName(actionAuditModel.getString("SubClauseName"));
                Search.setClauseName(actionAuditModel.getString("ClauseName"));
                Search.setProcessNumber(actionAuditModel.getString("ProcessNumber"));
                Search.setAnnexureNumber(actionAuditModel.getString("AnnexureNumber"));
                Search.setMeetingTypeName(jsonObji.getString("MeetingType"));
                Search.setMeetingSubTypeName(jsonObji.getString("MeetingSubType"));


                // The standard, clause, sub-clause, process, annexure and department dropdown
                // lists are built only for an Audit of sub-type IMSAudit. Other types keep the
                // lists already on the shared model.
                if (jsonObji.getString("MeetingType") != null && jsonObji.getString("MeetingSubType") != null && (jsonObji.getString("MeetingType").equals("Audit") && jsonObji.getString("MeetingSubType").equals("IMSAudit"))) {
                    JSONArray list_StandardDto = actionAuditModel.getJSONArray("StandardDto");
                    JSONArray list_ClauseDto = actionAuditModel.getJSONArray("ClauseDto");
                    JSONArray list_SubClauseDto = actionAuditModel.getJSONArray("SubClauseDto");
                    JSONArray list_ProcessDto = actionAuditModel.getJSONArray("ProcessDto");
                    JSONArray list_AnnexureDto = actionAuditModel.getJSONArray("AnnexureDto");
                    JSONArray list_DepartmentDto = jsonObji.getJSONArray("DepartmentDto");
                    ArrayList<Details_Dropdown> list_StandardDtoArray = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_ClauseDtoArray = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_SubClauseDtoArray = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_ProcessDtoArray = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_AnnexureDtoArray = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_DepartmentDtoArray = new ArrayList<>();

                    for (int o = 0; o < list_StandardDto.length(); o++) {
                        JSONObject jsonObject1 = list_StandardDto.getJSONObject(o);
                        Details_Dropdown object_inspection = new Details_Dropdown();
                        object_inspection.setKey(jsonObject1.getString("Key"));
                        object_inspection.setValue(jsonObject1.getString("Value"));
                        list_StandardDtoArray.add(object_inspection);
                    }
                    for (int s = 0; s < list_ClauseDto.length(); s++) {
                        JSONObject jsonObject1 = list_ClauseDto.getJSONObject(s);
                        Details_Dropdown object_inspection = new Details_Dropdown();
                        object_inspection.setKey(jsonObject1.getString("Key"));
                        object_inspection.setValue(jsonObject1.getString("Value"));
                        list_ClauseDtoArray.add(object_inspection);
                    }
                    for (int x = 0; x < list_SubClauseDto.length(); x++) {
                        JSONObject jsonObject1 = list_SubClauseDto.getJSONObject(x);
                        Details_Dropdown object_inspection = new Details_Dropdown();
                        object_inspection.setKey(jsonObject1.getString("Key"));
                        object_inspection.setValue(jsonObject1.getString("Value"));
                        list_SubClauseDtoArray.add(object_inspection);
                    }
                    for (int z = 0; z < list_ProcessDto.length(); z++) {
                        JSONObject jsonObject1 = list_ProcessDto.getJSONObject(z);
                        Details_Dropdown object_inspection = new Details_Dropdown();
                        object_inspection.setKey(jsonObject1.getString("Key"));
                        object_inspection.setValue(jsonObject1.getString("Value"));
                        list_ProcessDtoArray.add(object_inspection);
                    }
                    for (int h = 0; h < list_AnnexureDto.length(); h++) {
                        JSONObject jsonObject1 = list_AnnexureDto.getJSONObject(h);
                        Details_Dropdown object_inspection = new Details_Dropdown();
                        object_inspection.setKey(jsonObject1.getString("Key"));
                        object_inspection.setValue(jsonObject1.getString("Value"));
                        list_AnnexureDtoArray.add(object_inspection);
                    }
                    for (int r = 0; r < list_DepartmentDto.length(); r++) {
                        JSONObject jsonObject1 = list_DepartmentDto.getJSONObject(r);
                        Details_Dropdown object_inspection = new Details_Dropdown();
                        object_inspection.setKey(jsonObject1.getString("Key"));
                        object_inspection.setValue(jsonObject1.getString("Value"));
                        list_DepartmentDtoArray.add(object_inspection);
                    }
                    saerch_issue_deatils_point.setList_StandardDto(list_StandardDtoArray);
                    saerch_issue_deatils_point.setList_ClauseDto(list_ClauseDtoArray);
                    saerch_issue_deatils_point.setList_SubClauseDto(list_SubClauseDtoArray);
                    saerch_issue_deatils_point.setList_ProcessDto(list_ProcessDtoArray);
                    saerch_issue_deatils_point.setList_AnnexureDto(list_AnnexureDtoArray);
                    saerch_issue_deatils_point.setList_DepartmentDto(list_DepartmentDtoArray);


                }


                // For vertical, region, project and function, each entry goes into three places: a
                // display list with a string key, a cascading list with the key parsed as int, and
                // a comma-joined id string with a trailing comma. Example: keys 3 and 8 give
                // "3,8,". A non-numeric key throws NumberFormatException.
                ArrayList<Details_Dropdown> VerticalArrayList = new ArrayList<>();
                ArrayList<Details_Dropdown> RegionArrayList = new ArrayList<>();
                ArrayList<Details_Dropdown> ProjectArrayList = new ArrayList<>();
                ArrayList<Details_Dropdown> FunctionArrayList = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> VerticalCascading_ArrayList = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> RegionCascading_ArrayList = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> ProjectCascading_ArrayList = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> FunctionCascading_ArrayList = new ArrayList<>();

                String verticalIds = "";
                for (int i = 0; i < vartical_array.length(); i++) {
                    JSONObject jsonObject1 = vartical_array.getJSONObject(i);
                    Details_Dropdown object_vartical = new Details_Dropdown();
                    object_vartical.setKey(jsonObject1.getString("Key"));
                    object_vartical.setValue(jsonObject1.getString("Value"));
                    VerticalArrayList.add(object_vartical);

                    Deatils_Assigment_Cascading_Model vertical_Cascading_model = new Deatils_Assigment_Cascading_Model();
                    vertical_Cascading_model.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                    vertical_Cascading_model.setValue(jsonObject1.getString("Value"));
                    VerticalCascading_ArrayList.add(vertical_Cascading_model);
                    verticalIds = verticalIds + jsonObject1.getString("Key") + ",";
                }
                String regionIds = "";
                for (int i = 0; i < region_array.length(); i++) {
                    JSONObject jsonObject1 = region_array.getJSONObject(i);
                    Details_Dropdown object_region = new Details_Dropdown();
                    object_region.setKey(jsonObject1.getString("Key"));
                    object_region.setValue(jsonObject1.getString("Value"));
                    RegionArrayList.add(object_region);

                    Deatils_Assigment_Cascading_Model region_Cascading_model = new Deatils_Assigment_Cascading_Model();
                    region_Cascading_model.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                    region_Cascading_model.setValue(jsonObject1.getString("Value"));
                    RegionCascading_ArrayList.add(region_Cascading_model);
                    regionIds = regionIds + jsonObject1.getString("Key") + ",";

                }
                String projectIds = "";
                for (int i = 0; i < project_array.length(); i++) {
                    JSONObject jsonObject1 = project_array.getJSONObject(i);
                    Details_Dropdown object_project = new Details_Dropdown();
                    object_project.setKey(jsonObject1.getString("Key"));
                    object_project.setValue(jsonObject1.getString("Value"));
                    ProjectArrayList.add(object_project);

                    Deatils_Assigment_Cascading_Model ptoject_Cascading_model = new Deatils_Assigment_Cascading_Model();
                    ptoject_Cascading_model.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                    ptoject_Cascading_model.setValue(jsonObject1.getString("Value"));
                    ProjectCascading_ArrayList.add(ptoject_Cascading_model);
                    projectIds = projectIds + jsonObject1.getString("Key") + ",";
                }
                String functionIds = "";
                for (int i = 0; i < function_array.length(); i++) {
                    JSONObject jsonObject1 = function_array.getJSONObject(i);
                    Details_Dropdown object_function = new Details_Dropdown();
                    object_function.setKey(jsonObject1.getString("Key"));
                    object_function.setValue(jsonObject1.getString("Value"));
                    FunctionArrayList.add(object_function);

                    Deatils_Assigment_Cascading_Model function_Cascading_model = new Deatils_Assigment_Cascading_Model();
                    function_Cascading_model.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                    function_Cascading_model.setValue(jsonObject1.getString("Value"));
                    FunctionCascading_ArrayList.add(function_Cascading_model);
                    functionIds = functionIds + jsonObject1.getString("Key") + ",";
                }

                saerch_issue_deatils_point.setFunctionIdsArray(functionIds);
                saerch_issue_deatils_point.setProjectIdsArray(projectIds);
                saerch_issue_deatils_point.setRegionIdsArray(regionIds);
                saerch_issue_deatils_point.setVerticalIdsArray(verticalIds);

                Search.setListFuctions(FunctionCascading_ArrayList);
                Search.setList_Projects(ProjectCascading_ArrayList);
                Search.setList_Regions(RegionCascading_ArrayList);
                Search.setList_Verticals(VerticalCascading_ArrayList);

                Search.setList_Show_Function(FunctionArrayList);
                Search.setList_Show_Project(ProjectArrayList);
                Search.setList_Show_Region(RegionArrayList);
                Search.setList_Show_Vertical(VerticalArrayList);

                // createObservationModel is required. A present Observation object marks the issue
                // as an observation, which later picks a first-page screen over the meeting update
                // screen.
                JSONObject observationData = dataObj.getJSONObject("createObservationModel");
                saerch_issue_deatils_point.setFunctionName(observationData.getString("FunctionName"));

                if (!observationData.isNull("Observation")) {
                    isOnlyObservation = true;
                    JSONObject observation = observationData.getJSONObject("Observation");
                    JSONObject observationData1 = observation.getJSONObject("ObservationDetail");
                    JSONObject observationTypeDetail = observation.getJSONObject("ObservationType");
                    JSONObject SWN = observation.getJSONObject("SWN");
                    JSONObject BestPractiece = observation.getJSONObject("BestPractice");
                    // Best practice level fields are set only when present, so an absent value
                    // leaves the earlier one.
                    if (!BestPractiece.isNull("BestPracticeLevel"))
                        saerch_issue_deatils_point.setBestPracticeLevel(BestPractiece.getString("BestPracticeLevel"));

                    if (!BestPractiece.isNull("BestPracticeLevelId")) {
                        saerch_issue_deatils_point.setBestPracticeLevelID(BestPractiece.getString("BestPracticeLevelId"));
                        saerch_issue_deatils_point.setBestPracticeLevelId(BestPractiece.getString("BestPracticeLevelId"));
                    }

                    // An absent SWNTo clears the issued-to name rather than keeping an earlier
                    // one.
                    if (!SWN.isNull("SWNTo"))
                        saerch_issue_deatils_point.setSWN_IssuedToName(SWN.getString("SWNTo"));
                    else
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);

                    Log.e("ObservationType", observationTypeDetail.toString());

                    saerch_issue_deatils_point.setObservationId(observationData1.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(observationData1.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(observationData1.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(observationData1.getString("ObservationDateDt"));
                    if (!observationData1.isNull("ProjectId"))
                        saerch_issue_deatils_point.setProjectId(observationData1.getString("ProjectId"));

                    saerch_issue_deatils_point.setProjectName(observationData1.getString("ProjectName"));
                    if (!observationData1.isNull("ProjectLocationId"))
                        saerch_issue_deatils_point.setProjectLocationId(observationData1.getInt("ProjectLocationId"));

                    saerch_issue_deatils_point.setProjectLocationName(observationData1.getString("ProjectLocationName"));
                    if (!observationData1.isNull("ProjectSubLocationId"))
                        saerch_issue_deatils_point.setProjectSubLocationId(observationData1.getInt("ProjectSubLocationId"));

                    saerch_issue_deatils_point.setProjectSubLocationName(observationData1.getString("ProjectSubLocationName"));
                    saerch_issue_deatils_point.setSourceType(observationData1.getString("SourceType"));
                    // The observation type id is kept only when present. The best-practice check
                    // near the end compares it with the stored types.
                    if (!observationData1.isNull("ObservationTypeId"))
                        saerch_issue_deatils_point.setObservationTypeId(observationData1.getInt("ObservationTypeId"));

                    saerch_issue_deatils_point.setObservationTypeName(observationData1.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(observationData1.getString("ObservationTypeNameConstant"));

                    saerch_issue_deatils_point.setObservationStatusId(observationData1.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(observationData1.getString("ObservationStatusName"));
                    saerch_issue_deatils_point.setActive(observationData1.getBoolean("IsActive"));

                    saerch_issue_deatils_point.setRegionId(observationData1.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(observationData1.getString("LocationDetails"));

                    if (!observation.isNull("ObservationType")) {

                        // Customer name is set for the customer complaint inspection type and
                        // blanked for the others. With no inspection type name, it keeps its
                        // earlier value.
                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :-" + " " + observationTypeDetail.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(observationTypeDetail.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }

                        if (!observationTypeDetail.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(observationTypeDetail.getString("ConstructionActivityId"));
                        }
                        saerch_issue_deatils_point.setConstructionActivityName(observationTypeDetail.getString("ConstructiveActivityName"));

                        if (!observationTypeDetail.isNull("ObservationCategoryId")) {
                            saerch_issue_deatils_point.setCategoryID(observationTypeDetail.getString("ObservationCategoryId"));
                        }

                        saerch_issue_deatils_point.setCategoryName(observationTypeDetail.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(observationTypeDetail.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(observationTypeDetail.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(observationTypeDetail.getString("DefectName"));
                        if (!observationTypeDetail.isNull("DefectId")) {
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(observationTypeDetail.getString("DefectId")));
                        }

                        if (!observationTypeDetail.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(observationTypeDetail.getString("RootCauseId"));
                        }

                        saerch_issue_deatils_point.setRootCauseName(observationTypeDetail.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(observationTypeDetail.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(observationTypeDetail.getString("Comment"));

                        saerch_issue_deatils_point.setActionBy(observationTypeDetail.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(observationTypeDetail.getString("ActionByName"));
                        // The same CorrectiveActionId fills both the corrective action id and the
                        // proposed corrective action id.
                        if (!observationTypeDetail.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(observationTypeDetail.getString("CorrectiveActionId"));
                        }
                        if (!observationTypeDetail.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(observationTypeDetail.getString("CorrectiveActionId"));
                        }
                        saerch_issue_deatils_point.setCorrectiveActionName(observationTypeDetail.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(observationTypeDetail.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(observationTypeDetail.getString("CorrectiveActionDescription"));
                        saerch_issue_deatils_point.setSubActivity(observationTypeDetail.getString("SubActivity"));

                        System.out.println("Set Other Action By :-" + " " + observationTypeDetail.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(observationTypeDetail.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :-" + " " + observationTypeDetail.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(observationTypeDetail.getString("TargetDate"));
                        if (!observationTypeDetail.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(observationTypeDetail.getString("ImpactId"));
                        }
                        if (!observationTypeDetail.isNull("LikelihoodId")) {
                            saerch_issue_deatils_point.setLikelihoodId(observationTypeDetail.getInt("LikelihoodId"));
                        }

                        if (!observationTypeDetail.isNull("ObservationAttachments")) {
                            if (observationTypeDetail.has("ObservationAttachments")) {
                                if (observationTypeDetail.getJSONArray("ObservationAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentModelList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageModelList = new ArrayList<>();

                                    for (int f = 0; f < observationTypeDetail.getJSONArray("ObservationAttachments").length(); f++) {
                                        JSONObject attachmnetOpjc = observationTypeDetail.getJSONArray("ObservationAttachments").getJSONObject(f);
                                        // Files with extension .png, .jpeg or .jpg, in any case,
                                        // become images. Every other extension, such as .pdf or
                                        // .gif, becomes a document.
                                        if (attachmnetOpjc.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                attachmnetOpjc.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                                attachmnetOpjc.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model model = new SD_Best_Practices_Image_Attachments_Model();
                                            model.setFileName(attachmnetOpjc.getString("AttachmentFileName"));
                                            model.setFileUrl(attachmnetOpjc.getString("FilePath"));
                                            model.setImageDescription(attachmnetOpjc.getString("AttachmentDescription"));
                                            model.setImageBase64(attachmnetOpjc.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + attachmnetOpjc.getString("MobilAttachmentString"));
                                            imageModelList.add(model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model model = new SD_Best_Practices_Document_Attachments_Model();
                                            model.setFileName(attachmnetOpjc.getString("AttachmentFileName"));
                                            model.setFileUrl(attachmnetOpjc.getString("FilePath"));
                                            model.setDescription(attachmnetOpjc.getString("AttachmentDescription"));
                                            model.setFileBase64(attachmnetOpjc.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + attachmnetOpjc.getString("MobilAttachmentString"));
                                            documentModelList.add(model);
                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- " + imageModelList.size());
                                    System.out.println("Set Document Array List Size :- " + documentModelList.size());

                                    saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(documentModelList);
                                    saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(imageModelList);
                                }
                            }
                        }

                    }

                }


                // The point's attachment lists are emptied before loading, so a fetched issue
                // without attachments shows none instead of the previous issue's.
                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }

                if (!dataObj.isNull("actionPointAttachmentDtoList")) {
                    if (dataObj.has("actionPointAttachmentDtoList")) {
                        if (dataObj.getJSONArray("actionPointAttachmentDtoList").length() > 0) {

                            ArrayList<SD_Best_Practices_Document_Attachments_Model> documentModelList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> imageModelList = new ArrayList<>();

                            for (int f = 0; f < dataObj.getJSONArray("actionPointAttachmentDtoList").length(); f++) {
                                JSONObject attachmnetOpjc = dataObj.getJSONArray("actionPointAttachmentDtoList").getJSONObject(f);
                                if (attachmnetOpjc.getString("FileExtension").equalsIgnoreCase(".png") || attachmnetOpjc.getString("FileExtension").equalsIgnoreCase(".JPEG") || attachmnetOpjc.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Image_Attachments_Model model = new SD_Best_Practices_Image_Attachments_Model();
                                    model.setFileName(attachmnetOpjc.getString("AttachmentFileName"));
                                    model.setFileUrl(attachmnetOpjc.getString("FilePath"));
                                    model.setAttachmentID(attachmnetOpjc.getInt("AttachmentId"));
                                    // An empty description, or the text null, is stored as an
                                    // empty string.
                                    if (!TextUtils.isEmpty(attachmnetOpjc.getString("AttachmentDescription")) && !attachmnetOpjc.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        model.setImageDescription(attachmnetOpjc.getString("AttachmentDescription"));
                                    } else {
                                        model.setImageDescription("");
                                    }
                                    model.setImageBase64(attachmnetOpjc.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + attachmnetOpjc.getString("MobilAttachmentString"));
                                    imageModelList.add(model);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model model = new SD_Best_Practices_Document_Attachments_Model();
                                    model.setFileName(attachmnetOpjc.getString("AttachmentFileName"));
                                    model.setFileUrl(attachmnetOpjc.getString("FilePath"));
                                    if (!TextUtils.isEmpty(attachmnetOpjc.getString("AttachmentDescription")) && !attachmnetOpjc.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        model.setDescription(attachmnetOpjc.getString("AttachmentDescription"));
                                    } else {
                                        model.setDescription("");
                                    }
                                    model.setFileBase64(attachmnetOpjc.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + attachmnetOpjc.getString("MobilAttachmentString"));
                                    documentModelList.add(model);
                                }
                            }

                            System.out.println("Set Image Array List Size :- " + imageModelList.size());
                            System.out.println("Set Document Array List Size :- " + documentModelList.size());

                            saerch_issue_deatils_point.setSd_best_practices_document(documentModelList);
                            saerch_issue_deatils_point.setSd_best_practices_image(imageModelList);
                        }
                    }
                }


                // Reference point details
                ArrayList<Search_Issue_List_Model> Add_Reference_ceatils = new ArrayList<>();
                // The rest of the set-up, including the navigation, happens only when
                // actionReferencePointDto is present. Otherwise the user sees No records found.
                if (!dataObj.isNull("actionReferencePointDto")) {
                    if (!ReferencePointList.isNull("ActionPointReferenceDetails")) {
                        if (ReferencePointList.has("ActionPointReferenceDetails")) {
                            if (ReferencePointList.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONArray ActionPointReferenceDetails_array;
                                ActionPointReferenceDetails_array = ReferencePointList.getJSONArray("ActionPointReferenceDetails");
                                // Each reference becomes both a full details model and a list row.
                                // The row stores ToActionPointId in its meeting id field and
                                // FromActionPointId in its action point id.
                                for (int temp = 0; temp < ActionPointReferenceDetails_array.length(); temp++) {

                                    JSONObject ActionPointReference = ActionPointReferenceDetails_array.getJSONObject(temp);
                                    Action_Point_Refrance_Details_Model actionPointReferenceData = new Action_Point_Refrance_Details_Model();

                                    actionPointReferenceData.setPointReferenceId(ActionPointReference.getInt("PointReferenceId"));
                                    actionPointReferenceData.setFromActionPointId(ActionPointReference.getInt("FromActionPointId"));
                                    actionPointReferenceData.setToActionPointId(ActionPointReference.getInt("ToActionPointId"));
                                    actionPointReferenceData.setDeleted(ActionPointReference.getBoolean("IsDeleted"));
                                    actionPointReferenceData.setDeletedBy(ActionPointReference.getString("DeletedBy"));
                                    actionPointReferenceData.setDeletedByName(ActionPointReference.getString("DeletedByName"));
                                    actionPointReferenceData.setDeletedDate(ActionPointReference.getString("DeletedDate"));
                                    actionPointReferenceData.setActive(ActionPointReference.getBoolean("IsActive"));
                                    actionPointReferenceData.setCreatedBy(ActionPointReference.getInt("CreatedBy"));
                                    actionPointReferenceData.setCreatedDate(ActionPointReference.getString("CreatedDate"));
                                    actionPointReferenceData.setModifiedBy(ActionPointReference.getInt("ModifiedBy"));
                                    actionPointReferenceData.setModifiedDate(ActionPointReference.getString("ModifiedDate"));
                                    actionPointReferenceData.setRemark(ActionPointReference.getString("Remark"));
                                    actionPointReferenceData.setIssueNumber(ActionPointReference.getString("IssueNumber"));
                                    actionPointReferenceData.setIssueDescription(ActionPointReference.getString("IssueDescription"));
                                    actionPointReferenceData.setIssueCreatedDateTime(ActionPointReference.getString("IssueCreatedDateTime"));
                                    actionPointReferenceData.setRaisedBy(ActionPointReference.getString("RaisedBy"));
                                    actionPointReferenceData.setActionBy(ActionPointReference.getString("ActionBy"));
                                    actionPointReferenceData.setPriority(ActionPointReference.getString("Priority"));
                                    actionPointReferenceData.setStatus(ActionPointReference.getString("Status"));
                                    actionPointReferenceData.setIssueId(ActionPointReference.getInt("IssueId"));
                                    actionPointReferenceData.setIssueCompleteByDate(ActionPointReference.getString("IssueCompleteByDate"));
                                    actionPointReferenceData.setUpdate(ActionPointReference.getBoolean("IsUpdate"));
                                    actionPointReferenceData.setMeetingType(ActionPointReference.getString("MeetingType"));
                                    ActionPointReferenceDetails.add(actionPointReferenceData);

                                    Search_Issue_List_Model list_Data = new Search_Issue_List_Model();
                                    list_Data.setActionMeetingId(ActionPointReference.getString("ToActionPointId"));
                                    list_Data.setActionPointId(ActionPointReference.getInt("FromActionPointId"));
                                    list_Data.setCreatedDate(ActionPointReference.getString("CreatedDate"));
                                    list_Data.setIssueNumber(ActionPointReference.getString("IssueNumber"));
                                    list_Data.setIssueId(ActionPointReference.getString("IssueId"));
                                    list_Data.setRaisedByName(ActionPointReference.getString("RaisedBy"));
                                    list_Data.setPriority(ActionPointReference.getString("Priority"));
                                    list_Data.setStatus(ActionPointReference.getString("Status"));
                                    list_Data.setIssue(ActionPointReference.getString("IssueDescription"));
                                    list_Data.setRemark(ActionPointReference.getString("Remark"));
                                    list_Data.setMeetingType(ActionPointReference.getString("MeetingType"));
                                    list_Data.setActionBy(ActionPointReference.getString("ActionBy"));
                                    list_Data.setIssueCreatedDateTime(ActionPointReference.getString("IssueCreatedDateTime"));
                                    list_Data.setIssueCompleteByDate(ActionPointReference.getString("IssueCompleteByDate"));
                                    list_Data.setObservationTypeName(ActionPointReference.getString("ObservationTypeName"));

                                    Add_Reference_ceatils.add(list_Data);

                                }

                            }
                            // These setters run whenever the details key exists, so an empty array
                            // replaces the shared selected issues and details with empty lists.
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                            saerch_issue_deatils_point.setSeleced_IssueData(Add_Reference_ceatils);
                        }
                    }

                    // Complete By Date
                    JSONObject CompleteByDateData = dataObj.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    // The complete-by-date request model and its proposed details are both
                    // required.
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(CompleteByDateData.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(CompleteByDateData.getInt("ActionPointId"));
                    JSONObject CompleteByDateProposedDetails = CompleteByDateData.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(CompleteByDateProposedDetails.getString("PreviousCompleteByDate"));
                    // An absent access value is stored as the marker non.
                    if (!CompleteByDateData.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(CompleteByDateData.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }
                    saerch_issue_deatils_point.setSpaceAdmin(CompleteByDateData.getBoolean("IsSpaceAdmin"));


                    ReferencePointList.isNull("ActionPointReferenceList");


                    //Escalation
                    saerch_issue_deatils_point.setTemp_isEditOrNot(false);
                    // The opened issue is shown as a read-only reference: not raised by this user,
                    // not clickable, not a new issue, and with no pending discard prompt.
                    // showButtons honours the non-clickable flag by hiding every action.
                    saerch_issue_deatils_point.setLoggedInUserRaisedByUser(false);
                    saerch_issue_deatils_point.setReferencePoint_ReadOnly(true);
                    Constants.checkForDialog = false;
                    Constants.isReferencePointClickable = false;
                    Constants.addIssue = false;
                    saerch_issue_deatils_point.setTemp_isEditOrNot(false);
                    Constants.checkForDialog = false;

                    // Observation issues pick their first page by type. The types are read again
                    // from the database, and a type whose constant is BP, ignoring case and
                    // surrounding spaces, opens the best-practice page. If no stored type matches
                    // the id, the best-practice flag keeps its earlier value. Issues without an
                    // observation open the meeting update screen.
                    if (isOnlyObservation) {
                        ArrayList<UserGroups> arrayListInspectionTypes = new ArrayList<>();
                        arrayListInspectionTypes = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int i = 0; i < arrayListInspectionTypes.size(); i++) {
                            if (saerch_issue_deatils_point.getObservationTypeId() == arrayListInspectionTypes.get(i).getKey()) {
                                if (arrayListInspectionTypes.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }

                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            Update_IPOS_First_Page_BestPractice copyFrameTwoFragment = new Update_IPOS_First_Page_BestPractice();
                            Bundle bundle1 = new Bundle();
                            bundle1.putBoolean("ViewOnly", false);
                            bundle1.putBoolean("UpdateReadOnly", false);
                            copyFrameTwoFragment.setArguments(bundle1);
                            getActivity().getSupportFragmentManager().beginTransaction().commit();
                            // Added on top of this fragment with the tag and back-stack name
                            // UpdateTag_Observation_new, so back returns here.
                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, copyFrameTwoFragment, "UpdateTag_Observation_new").addToBackStack("UpdateTag_Observation_new").commit();
                        } else {
                            Update_IPOS_First_Page copyFrameTwoFragment = new Update_IPOS_First_Page();
                            Bundle bundle1 = new Bundle();
                            bundle1.putBoolean("ViewOnly", false);
                            bundle1.putBoolean("UpdateReadOnly", false);
                            copyFrameTwoFragment.setArguments(bundle1);
                            getActivity().getSupportFragmentManager().beginTransaction().commit();
                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, copyFrameTwoFragment, "UpdateTag_Observation_new").addToBackStack("UpdateTag_Observation_new").commit();
                        }
                    } else {
                        MPOS_Update_Issue_New_Main_Fragment copyFrameTwoFragment = new MPOS_Update_Issue_New_Main_Fragment();
                        Bundle bundle = new Bundle();
                        Constants.isReferencePointClickable = false;
                        bundle.putBoolean("ViewOnly", false);
                        bundle.putBoolean("UpdateReadOnly", false);
                        bundle.putBoolean("isReferenceClick", false);
                        copyFrameTwoFragment.setArguments(bundle);
                        getActivity().getSupportFragmentManager().beginTransaction().commit();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, copyFrameTwoFragment, "UpdateTag_Observation_new").addToBackStack("UpdateTag_Observation_new").commit();


                    }

                } else {
                    toastMsg("No records found.");
                }
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also runs after the catch, so the loader is hidden even when parsing throws.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * APISuccess_Interface success callback. It hides the loader and shows Message. On success, it
     * queues attachments through uploadImage and returns to PostCreate_Inspection the same way
     * onIssue does. An absent Message key becomes an unchecked RuntimeException instead of being
     * shown.
     */
    @Override
    public void onSuccess(boolean isSuccess, JSONObject result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            String msg = result.getString("Message");
            new GlobalToast().showToastMessage(getContext(), msg);
            if (isSuccess) {
                // Attachments are queued before navigating, while this fragment's GUID and the
                // shared model's lists are still at hand.
                uploadImage(result);
                getActivity().getSupportFragmentManager().popBackStack("ActionInspection_dashboard", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                PostCreate_Inspection postCreateFragment = new PostCreate_Inspection();
                Bundle postBundle = new Bundle();
                postBundle.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                postBundle.putBoolean("isCreated", false);
                postBundle.putBoolean("IsEditable", false);
                postCreateFragment.setArguments(postBundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(Update_IPOS_Reference_Point_Fragment.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreateFragment).addToBackStack("back").commit();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Extracts the id pairs from the reply the same way onIssue does, then queues the attachments
     * with ImgeUploadAfterNCorSWN. WasSuccessful is required, and so is Data on success; a
     * JSONException shows an upload error toast instead. Message is toasted here as well as in
     * onSuccess.
     */
    private void uploadImage(JSONObject result) {
        try {
            JSONObject response = new JSONObject(result.toString());
            boolean isSuccess = response.getBoolean("WasSuccessful");

            String message = response.getString("Message");
            toastMsg(message);

            StringBuffer sbr = new StringBuffer();
            String pointActionId = "";
            if (isSuccess) {
                // Data is read with getJSONArray, so a success reply without it lands in the catch
                // below.
                JSONArray array = response.getJSONArray("Data");
                JSONObject dataObj;
                for (int i = 0; i < array.length(); i++) {
                    dataObj = array.getJSONObject(i);
                    pointActionId = dataObj.getString("ActionPointId");
                    sbr.append(pointActionId + ":" + dataObj.getString("PointActionbyId") + ";");
                }
                ImgeUploadAfterNCorSWN(true, pointActionId, sbr.toString());
            }
        } catch (JSONException e) {
            new GlobalToast().showToastMessage(requireContext(), "There was an error while image/file upload");
        }
    }

    /**
     * Failure callback: hides any loader and shows result as the message.
     */
    @Override
    public void onError(boolean isError, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), result);
    }


    /**
     * Class For Screen Swip Control
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        /**
         * Right swipes on the main layout and on the list open the attachment screen, and left
         * swipes do nothing. The detector receives every touch event, and its verdict is returned
         * as the result of onTouch.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * A horizontal fling must exceed both this distance in pixels and this speed in pixels
             * per second. Example: 150 px right and 40 px down at 800 px/s is a right swipe, while
             * 90 px right is ignored.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true claims the gesture, so the detector keeps receiving the following
             * moves and can report a fling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // The start event can be null, so a fling without both events is ignored.
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // A positive diffX means the finger moved right.
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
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
        }
    }

    /**
     * Same transition as onAttachmentFragment: remove this fragment, queue a pop, and add a new
     * attachment screen under the name back.
     */
    private void onrightSwap() {

        Update_IPOS_Attachment_Fragment copyFrameTwoFragment = new Update_IPOS_Attachment_Fragment();
        Bundle bundle1 = new Bundle();
        copyFrameTwoFragment.setArguments(bundle1);
        FragmentManager fragmentManager_change_right = getActivity().getSupportFragmentManager();

        FragmentTransaction fragmentTransaction_change_right = fragmentManager_change_right.beginTransaction();

        fragmentTransaction_change_right.remove(Update_IPOS_Reference_Point_Fragment.this);

        fragmentTransaction_change_right.commit();

        fragmentManager_change_right.popBackStack();


        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, copyFrameTwoFragment).addToBackStack("back").commit();
    }

    /**
     * Returns a new ArrayList of the distinct issues and leaves the input list as it is.
     * onCreateView relies on the result being an ArrayList when it casts it.
     */
    public List<Search_Issue_List_Model> removeDuplicates(List<Search_Issue_List_Model> list) {
        // The comparator orders issue numbers ignoring case, so the surviving items are sorted by
        // issue number. An item is dropped when its number matches an earlier one, and the
        // earlier item is the one kept. An item with a null issue number makes the comparison
        // throw.
        Set<Search_Issue_List_Model> set = new TreeSet<>(new Comparator<Search_Issue_List_Model>() {

            @Override
            public int compare(Search_Issue_List_Model o1, Search_Issue_List_Model o2) {
                return o1.getIssueNumber().compareToIgnoreCase(o2.getIssueNumber());
            }
        });

        set.addAll(list);

        final List<Search_Issue_List_Model> newList = new ArrayList<>(set);
        return newList;
    }

    /**
     * Each resume clears the global checkIssue flag and rebuilds the layout manager and adapter
     * over seleced_IssueData. On first display this replaces the adapter made in onCreateView. The
     * list itself is not reloaded from the shared model here.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;
        Log.d("onResume", "onResume");
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
        refrence_point_list.setAdapter(refrence_point_adaptor);
    }

    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    /**
     * Observer callback for both shared models. Their notifications change nothing on this screen.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}
