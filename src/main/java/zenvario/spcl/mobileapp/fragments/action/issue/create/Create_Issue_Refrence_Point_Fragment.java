/*
 * Runs the last page of a multi-page issue-creation flow. It lists the reference issues already
 * picked into the shared Create_Issue_Model held by SPCL_Application, and lets the user add, open
 * or remove them. On save it checks each earlier page's required fields, in page order, before
 * calling CreateIssueTask. A successful create response queues every image and document attachment
 * as offline upload rows tagged with this fragment's GUID. It then either posts the new point to a
 * checklist or work-permit submission or moves to the inspection dashboard. Tapping a reference
 * fetches its full details and opens them read-only in View_Issue_Activity, and static flags in
 * Constants and CheckBoxAvailability carry state between this page and the search, attachment and
 * discard screens.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Action_Refrence_Point_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.checklistWorkpermit.CHKWP_AddObservation;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.Action_Create_Request_Issue;
import zenvario.spcl.mobileapp.fragments.action.ButtonFragmentActionModule;
import zenvario.spcl.mobileapp.fragments.action.View_Issue_Activity;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.ReferancePointListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Add_Reference_Point_Mode;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SelectedListModel;
import zenvario.spcl.mobileapp.fragments.action.search.Search_Meeting_Issue_List_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.Fragment_ActionInspection_FeaturesDashBorad;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync.SaveChecklistDetailsAsync;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.AddPointObservationCHKWP_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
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
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own click, reference-list, create-response, detail-fetch, discard and observation
 * callback, so each task or sheet it starts with "this" reports back into one of the methods
 * below. Most page switches here remove this fragment first and then add the next page into
 * R.id.Action_issue_container. Opening the search page is the exception: it is added on top while
 * this page stays underneath.
 */
public class Create_Issue_Refrence_Point_Fragment extends Fragment implements Transaction_interface, View.OnClickListener, onAddIssue, ReferancePointListner, onIssuefetchDeatils, AddPointObservationCHKWP_Interface {

    /**
     * Root layout, looked up in onCreateView after initUI. It and the list each get their own
     * OnSwipeTouchListener, so a right fling on either one returns to the attachment page.
     */
    public RelativeLayout llMain;
    CustomTextView textView_Title;
    CustomTextView textView_Status;
    RecyclerView refrence_point_list;
    /**
     * Bound to seleced_IssueData with this fragment as its listener. onCreateView and onResume
     * each build a fresh adapter, and a delete calls notifyDataSetChanged on whichever adapter is
     * current.
     */
    private Action_Refrence_Point_Adaptor refrence_point_adaptor;
    private LinearLayoutManager layoutManager;
    /**
     * img_Back opens the discard sheet while img_back (the RelativeLayout below) goes back to the
     * attachment page. The two names differ only in letter case, so match them to their R.id
     * values when editing.
     */
    ImageView img_Back, button_Add_Refrence;
    RelativeLayout button_Save_Issue, img_back;
    /**
     * The model instance the application held when onCreateView ran. checkValidation reads the
     * model from the application again instead of using this field.
     */
    private Create_Issue_Model create_issue_model;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<Add_Reference_Point_Mode> referencePoinArrayList = new ArrayList<>();
    private ArrayList<Search_Issue_List_Model> referencePoinArrayListUpdate =new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    /**
     * A random UUID made on each onCreateView. Every attachment row that ImgeUpload writes during
     * one save carries this same value.
     */
    private String GUID;
    private Bundle bundle;
    private boolean defaultFlag = false;
    private SPCL_Application spcl_application;
    private String Issue_Id;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Reused across detail fetches: getDeatils clears it first and then hands this same list
     * object to the details model. A later fetch therefore also changes the list held by the model
     * from the previous fetch.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    private SelectedListModel selectedListModel = new SelectedListModel();
    private ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList = new ArrayList<>();
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    String colorTheme;
    /**
     * Working copy of the picked references shown in the list. It is filled from the shared model
     * and deduplicated by issue number in onCreateView, and it is written back to the model after
     * each delete.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();

    private RelativeLayout rlTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        final View view = inflater.inflate(R.layout.pos_reference_point, container, false);
        Constants constants = new Constants();
        // Cleared on every creation so the discard sheet can appear. The back key and img_Back
        // open that sheet only while this flag is false.
        Constants.checkForDialog = false;
        // initUI must run before initListner, because initListner attaches listeners to the views
        // that initUI looks up.
        initUI(view);
        initListner();
        GUID = UUID.randomUUID().toString();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        create_issue_model = spcl_application.getCreate_issue_model();
        bundle = getArguments();
        // Copies references only when the shared model already holds some; otherwise the list
        // starts empty. removeDuplicates returns a new list sorted by issue number, and that new
        // list replaces the field, so the adapter below is bound to it.
        if (spcl_application.getCreate_issue_model().getSeleced_IssueData()!=null){

            seleced_IssueData.addAll(spcl_application.getCreate_issue_model().getSeleced_IssueData());
            seleced_IssueData= (ArrayList<Search_Issue_List_Model>) removeDuplicates(seleced_IssueData);
        }

        for (Search_Issue_List_Model model:seleced_IssueData) {

            System.out.println("Created selected data :"+model.getIssueNumber());
        }

        create_issue_model.setDefaultFlag(false);


        create_issue_model.setDefaultFlag(true);
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        refrence_point_adaptor = new Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, Create_Issue_Refrence_Point_Fragment.this);
        refrence_point_list.setAdapter(refrence_point_adaptor);

        // Attachments are copied into this fragment's own lists here. ImgeUpload reads them from
        // the model again at save time rather than from these copies.
        if (create_issue_model.getList_Image_Attach() != null) {
            imageAttachmentsArrayList.addAll(create_issue_model.getList_Image_Attach());
        }
        if (create_issue_model.getList_Doc_Attach() != null) {
            documentAttachmentsArrayList.addAll(create_issue_model.getList_Doc_Attach());
        }

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        llMain = view.findViewById(R.id.llMain);
        // Each view gets its own gesture detector, so a horizontal fling on either the background
        // or the list is recognised.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        refrence_point_list.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // globalImageTheme supplies the header drawable. globalTheme supplies the color string
        // that applyTheme and the discard sheet pass to Color.parseColor, so it must be in a form
        // that method accepts, such as #RRGGBB.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        // intercept the back press to ask before discarding
        view.setFocusableInTouchMode(true);
        // The root view must be focusable in touch mode and hold focus, or its OnKeyListener never
        // receives key events.
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of BACK is consumed. The press of BACK and every other key
                // return false and pass on to normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    if (!Constants.checkForDialog) {
                        // The sheet is given this fragment as its callback, together with a
                        // heading and a title in its arguments. It is shown through the child
                        // fragment manager, so it belongs to this page.
                        IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_Issue_Refrence_Point_Fragment.this);
                        Bundle bundle1=new Bundle();
                        bundle1.putString("Heading","Do you want to discard the transaction?");
                        bundle1.putString("Title","Warning");
                        ipo_discard_transaction_bottomsheet.setArguments(bundle1);
                        ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(),"");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        return view;
    }

    /**
     * Tints the back arrow, title, save button and add icon with one color string.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and here that
     * would abort onCreateView.
     */
    public void applyTheme(String color) {

        img_Back.setColorFilter(Color.parseColor(color));
        textView_Title.setTextColor(Color.parseColor(color));

        button_Save_Issue.setBackgroundColor(Color.parseColor(color));

        button_Add_Refrence.setColorFilter(Color.parseColor(color));
    }

    private void initListner() {

        // Saving does not submit directly: it goes through checkValidation, which may redirect the
        // user to an earlier page instead of creating the issue.
        button_Save_Issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkValidation();
            }
        });

        button_Add_Refrence.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_Back.setOnClickListener(this);
    }

    /**
     * Looks up the header, buttons, list and title by id; llMain is looked up later, in
     * onCreateView. img_back is made visible here, so the previous-page control shows on this
     * page.
     */
    private void initUI(View view) {

        rlTop = view.findViewById(R.id.rlTop);
        button_Add_Refrence = view.findViewById(R.id.button_Add_Refrence);
        button_Save_Issue = view.findViewById(R.id.button_Save_Issue);
        refrence_point_list = view.findViewById(R.id.list_of_add_refrence);
        img_back = view.findViewById(R.id.img_back);
        img_Back = view.findViewById(R.id.img_Back);
        textView_Title = view.findViewById(R.id.textView_Title);

        img_back.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a material bottom sheet from delete_reference_bottomsheet and forces its
     * design_bottom_sheet container to STATE_EXPANDED so the whole sheet shows at once. YES
     * finishes the hosting activity, which ends the whole flow. CANCEL only dismisses the sheet.
     */
    private void showBottomSheetDiscardDialog() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        // Buttons are tinted with the same theme color string as the page, so colorTheme must
        // already be set, which happens in onCreateView.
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
                bottomSheetDialog.dismiss();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Handles the add-reference icon and both back controls. The save button has its own listener,
     * set in initListner, and does not reach this switch.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.button_Add_Refrence:

                new CheckBoxAvailability();
                // Static flags shared with other screens are set for the add-reference case before
                // search opens. The application's issue number is also reset to an empty string.
                CheckBoxAvailability.flag = true;
                Constants.addIssue = true;
                Constants.checkIssue = false;
                spcl_application.setIssueNumber("");

                // references are being picked while creating an issue
                CheckBoxAvailability.updateOrCreateRefracePoint = true;

                // Search opens only when the local User_Group table has rows. Otherwise
                // Fetch_UserGrop_List_Service is started and nothing else happens here, so the
                // user has to tap again.
                if (onCheckDBGroup()) {


                    boolean isInternetPresent = checkConnection(getActivity());
                    if (isInternetPresent) {
                        // Every text filter is passed empty and Priority as null. Only the
                        // AddReffrence, UpdateReadOnly and back_button_value entries carry real
                        // values.
                        Search_Meeting_Issue_List_Fragment search_meeting_issue_list_fragment = new Search_Meeting_Issue_List_Fragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("ActionBy", "");
                        bundle1.putString("RaisedBy", "");
                        bundle1.putString("Issue_Num", "");
                        bundle1.putString("StartDate", "");
                        bundle1.putString("EndDate", "");
                        bundle1.putString("Fuction", "");
                        bundle1.putString("Project", "");
                        bundle1.putString("Region", "");
                        bundle1.putString("Vertical", "");
                        bundle1.putBoolean("AddReffrence", false);

                        bundle1.putBoolean("UpdateReadOnly", true);
                        bundle1.putString("Priority", null);
                        bundle1.putString("IssueStatus", "");
                        bundle1.putString("back_button_value", "1");

                        search_meeting_issue_list_fragment.setArguments(bundle1);
                        // The search page is added over this one, not in its place, so this
                        // fragment and its list stay in the container underneath.
                        // commitAllowingStateLoss lets the commit go ahead even after the activity
                        // has saved its state, at the cost of losing it if that state is restored.
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                                .add(R.id.Action_issue_container, search_meeting_issue_list_fragment, "serachMetting")
                                .addToBackStack("serachMetting")
                                .commitAllowingStateLoss();


                    } else {

                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }


                } else {
                    Intent intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(intent);
                }
                break;
            // Goes to the previous page, the attachment page, by the same steps as a right swipe.
            case R.id.img_back:
                onAttachmentFragment();

                break;
            case R.id.img_Back:
                if (!Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_Issue_Refrence_Point_Fragment.this);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Heading", "Do you want to discard the transaction?");
                    bundle1.putString("Title", "Warning");
                    ipo_discard_transaction_bottomsheet.setArguments(bundle1);
                    ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;

        }
    }

    /**
     * Removes this page, pops the newest back-stack entry, then adds a fresh attachment page under
     * the back-stack name "back". popBackStack is queued rather than run at once, so it runs after
     * the remove commit that precedes it.
     */
    private void onAttachmentFragment() {
        Create_Issue_Attachment_Fragment attachment_fragment = new Create_Issue_Attachment_Fragment();
        attachment_fragment.setArguments(new Bundle());
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(Create_Issue_Refrence_Point_Fragment.this);
        transaction.commit();
        fm.popBackStack();

        getFragmentManager().beginTransaction()
                .add(R.id.Action_issue_container, attachment_fragment)
                .addToBackStack("back")
                .commit();
    }

    /**
     * Checks the earlier pages in order: point and action text, then action-by, then complete-by
     * date, then raised-by. The first check that fails sends the user to that page through
     * call_Screen(0 to 3). For example, a model with both texts and an action-by group but no
     * complete-by date fails the third check and opens screen 2. CreateIssueTask runs only when
     * all four checks pass and a Wi-Fi or mobile network is active, and this fragment is passed to
     * it as the callback.
     */
    private void checkValidation() {

        // Reads the model the application holds at this moment, so the values entered on the other
        // pages of the flow are the ones validated.
        Create_Issue_Model create_issue_model = spcl_application.getCreate_issue_model();


        boolean isChekPointPage = ChekPointPage(create_issue_model);
        if (isChekPointPage) {

            boolean isCheckActionPage = CheckActionPage(create_issue_model);
            if (isCheckActionPage) {

                boolean isCheckActionProcessPage = CheckActionProcessPage(create_issue_model);
                if (isCheckActionProcessPage) {

                    boolean isCheckActionRaisedByPage = CheckActionRaisedByPage(create_issue_model);
                    if (isCheckActionRaisedByPage) {

                        boolean isInternetPresent = checkConnection(getActivity());
                        if (isInternetPresent) {
                            new CreateIssueTask().createIssueAPI(getActivity(), create_issue_model, this);
                            System.out.println("Json Request Data  " + create_issue_model.getJsonRequest(create_issue_model) + " priority" + create_issue_model.getPriorityId());

                        } else {
                            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                        }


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
     * True when a SELECT over User_Group returns at least one row, that is, when user groups are
     * already stored locally.
     */
    private boolean onCheckDBGroup() {
        return spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group") > 0;
    }

    /**
     * PointDiscussed and ActionSuggested must both be non-empty. TextUtils.isEmpty treats null and
     * "" alike, while a string of spaces still passes.
     */
    private boolean ChekPointPage(Create_Issue_Model create_issue_model) {
        return !TextUtils.isEmpty(create_issue_model.getPointDiscussed()) && !TextUtils.isEmpty(create_issue_model.getActionSuggested());

    }

    /**
     * The rule depends on the user type stored in the model. When isSpCpl_User is true, at least
     * one multi-action-by entry is needed, and that list getter must not return null. Otherwise a
     * non-empty ActionByGroupId is required.
     */
    private boolean CheckActionPage(Create_Issue_Model create_issue_model) {


        if (create_issue_model.isSpCpl_User()) {
            return !create_issue_model.getMultiActionByModelArrayList().isEmpty();
        } else {
            return !TextUtils.isEmpty(create_issue_model.getActionByGroupId());
        }


    }

    /**
     * Only presence is checked: any non-empty complete-by date string passes, whatever its format.
     */
    private boolean CheckActionProcessPage(Create_Issue_Model create_issue_model) {
        return !TextUtils.isEmpty(create_issue_model.getCompleteByDate());
    }

    /**
     * Passes for any non-empty raised-by value; an empty string or null sends the user to screen
     * 3.
     */
    private boolean CheckActionRaisedByPage(Create_Issue_Model create_issue_model) {
        return !TextUtils.isEmpty(create_issue_model.getActionRaisedBy());
    }

    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile. No active
     * network, or any other type such as Ethernet, gives false. It checks for a local connection,
     * not whether the server can be reached.
     */
    private static boolean checkConnection(Context context) {
        boolean isMobileDataEnabled = false;
        boolean isWifiEnabled = false;
        NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            // connected to wifi
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                isWifiEnabled=true;
                return  isWifiEnabled;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                isMobileDataEnabled=true;
                // connected to the mobile provider's data plan
                return isMobileDataEnabled;
            }
            return isMobileDataEnabled;
        }

        return isMobileDataEnabled;
    }

    /**
     * Parses the create response. IsSuccessful and Message must both be present; a missing key
     * throws JSONException, which the catch below only prints, leaving the page as it is. The
     * message is shown as a toast whether or not the create succeeded.
     */
    @Override
    public void onIssue(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            toastMsg(message);
            StringBuffer pointActionById = new StringBuffer();
            String actionPointId = "";
            if (success) {
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                // Each Data entry adds "ActionPointId:PointActionbyId;" to the buffer, so entries
                // (10,5) and (10,7) give "10:5;10:7;". actionPointId keeps the last entry's id,
                // and stays "" when Data is empty.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    actionPointId = object.getString("ActionPointId");
                    String PointActionbyId = object.getString("PointActionbyId");
                    pointActionById.append(actionPointId + ":" + PointActionbyId + ";");

                }

                // Attachments are queued before any navigation. ImgeUpload also pops the back
                // stack to "IssueMainPage" before the branches below change pages.
                ImgeUpload(success, actionPointId, pointActionById.toString());
                Constants.checkForDialog = false;
                Constants.sendtoButtonAction = false;
                // The dialog and send-to flags are cleared and the local reference list emptied,
                // so a later issue does not start with this issue's state.
                referencePoinArrayList.clear();


                // reset the reference selection flags
                new CheckBoxAvailability();
                CheckBoxAvailability.flag = false;
                CheckBoxAvailability.updateOrCreateRefracePoint = false;

                // Chooses the next step from the static CHECKLIST_WORKPERMIT_OBSERVATION mode,
                // compared case-insensitively; the value must not be null here. In checklist or
                // work-permit mode the new point is linked to the stored submission. onSuccess and
                // onError both hide the loader shown here.
                if (Constants.CHECKLIST_WORKPERMIT_OBSERVATION.equalsIgnoreCase("WORKPERMIT") || Constants.CHECKLIST_WORKPERMIT_OBSERVATION.equalsIgnoreCase("CHECKLIST")) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    SaveChecklistDetailsAsync saveChecklistDetailsAsync = new SaveChecklistDetailsAsync();
                    JSONObject jsonObject1 = new JSONObject();
                    JSONArray jsonArraypoit = new JSONArray();
                    jsonArraypoit.put(actionPointId);
                    // Only the last actionPointId from the response goes into ActionPointIdList.
                    // The body looks like
                    // {"ActionPointIdList":["10"],"SubmissionId":...,"LoggedInUserId":...,"MobileGUID":"","MobileDeviceNumber":"","IsAddedFromMobile":true}.
                    jsonObject1.put("ActionPointIdList", jsonArraypoit);
                    jsonObject1.put("SubmissionId", Constants.CHECKLIST_WORKPERMIT_SUBMITIONID);
                    jsonObject1.put("LoggedInUserId", Constants.USER_ID);
                    jsonObject1.put("MobileGUID", "");
                    jsonObject1.put("MobileDeviceNumber", "");
                    jsonObject1.put("IsAddedFromMobile", true);
                    CHKWP_AddObservation.addActionPointObservation_CHKWP(getContext(), jsonObject1, this);

                } else {
                    // Outside those modes the flow moves to the dashboard. This fragment is
                    // removed, and so is the fragment tagged "Craete_Issue_first_page" if present;
                    // when that fragment is found and the activity is an
                    // Action_Create_Request_Issue, the activity is finished. Two back-stack pops
                    // then run, and the dashboard is added under "ActionInspection_dashboard".
                    Fragment_ActionInspection_FeaturesDashBorad create_issue_page = new Fragment_ActionInspection_FeaturesDashBorad();
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.remove(Create_Issue_Refrence_Point_Fragment.this);
                    transaction.commit();
                    Fragment frag = fm.findFragmentByTag("Craete_Issue_first_page");
                    if (frag != null) {
                        fm.beginTransaction().remove(frag).commit();
                        if (getActivity() instanceof Action_Create_Request_Issue) {
                            ((Action_Create_Request_Issue) getActivity()).finish();
                        }


                    }
                    // popBackStackImmediate runs pending transactions and pops at once, while
                    // popBackStack is only queued. Together they can drop up to two entries before
                    // the dashboard is added.
                    fm.popBackStackImmediate();
                    fm.popBackStack();

                    getFragmentManager().beginTransaction()
                            .add(R.id.Action_issue_container, create_issue_page)
                            .addToBackStack("ActionInspection_dashboard")
                            .commit();
                }

            } else {
                // On failure only an invalid-token message triggers logout. Any other failure
                // leaves the user on this page after the toast.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }


            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Turns each image and document from the shared model into an UploadImageModel and stores its
     * JSON as an offline file request row under this fragment's GUID. Images are flagged "true"
     * and documents "false". ProcessId is the action point id, and PointActionById is the combined
     * string built in onIssue. Nothing is written when save is false. Each item has its own try,
     * so one bad attachment is printed and skipped while the rest are still queued.
     */
    private void ImgeUpload(boolean save, String actionPointId, String pointActionById) {
        // These locals hide the fields of the same name. The lists used below come from the model,
        // not from the copies taken in onCreateView.
        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
        if (create_issue_model.getList_Image_Attach() != null) {
            // The local now refers to the model's own list object, so the loop below reads that
            // list directly.
            imageAttachmentsArrayList = create_issue_model.getList_Image_Attach();
        }
        if (create_issue_model.getList_Doc_Attach() != null) {
            documentAttachmentsArrayList = create_issue_model.getList_Doc_Attach();
        }

        try {
            if (save) {

                try {
                    for (int i = 0; i < imageAttachmentsArrayList.size(); i++) {
                        try {
                            UploadImageModel uploadImageModel = new UploadImageModel();
                            uploadImageModel.setBase64String(imageAttachmentsArrayList.get(i).getImageBase64());
                            uploadImageModel.setFileName(imageAttachmentsArrayList.get(i).getFileName());
                            uploadImageModel.setProjectId("0");
                            uploadImageModel.setProcessId(actionPointId);
                            uploadImageModel.setProcessName("ActionPoint");
                            uploadImageModel.setModuleId("0");
                            uploadImageModel.setModuleName("ActionPoint");
                            uploadImageModel.setModuleStatus("");
                            uploadImageModel.setUserId(Constants.USER_ID);
                            uploadImageModel.setAttachmentDescription(imageAttachmentsArrayList.get(i).getImageDescription());
                            uploadImageModel.setDepartmentName("null");
                            uploadImageModel.setPointActionById(pointActionById);
                            uploadImageModel.setSection("ActionPoint");

                            spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                                    GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    for (int i = 0; i < documentAttachmentsArrayList.size(); i++) {
                        try {

                            UploadImageModel uploadImageModel = new UploadImageModel();
                            uploadImageModel.setBase64String(documentAttachmentsArrayList.get(i).getFileBase64());
                            uploadImageModel.setFileName(documentAttachmentsArrayList.get(i).getFileName());
                            uploadImageModel.setProjectId("0");
                            uploadImageModel.setProcessId(actionPointId);
                            uploadImageModel.setProcessName("ActionPoint");
                            uploadImageModel.setModuleId("0");
                            uploadImageModel.setModuleName("ActionPoint");
                            uploadImageModel.setModuleStatus("");
                            uploadImageModel.setUserId(Constants.USER_ID);
                            uploadImageModel.setAttachmentDescription(documentAttachmentsArrayList.get(i).getDescription());
                            uploadImageModel.setDepartmentName("null");
                            uploadImageModel.setPointActionById(pointActionById);
                            uploadImageModel.setSection("ActionPoint");

                            spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                                    GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // The upload service is started only on Wi-Fi. On mobile data the rows are
                    // written to the database, but no service is started from here.
                    if (Connectivity.isConnectedWifi(getActivity())) {
                        Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                        getActivity().startService(intent);
                    }

                    Constants.checkForDialog = false;
                    // With flags 0 this pops every entry above the one named "IssueMainPage" and
                    // keeps that entry. If no entry has that name, nothing is popped.
                    getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes this page, queues a pop of the top back-stack entry, then adds the page for index i
     * under the back-stack name "back" and shows a toast asking for all data. 0 is the main page,
     * 1 action-by, 2 action process and 3 raised-by, matching the order checkValidation tests. Any
     * other value only removes and pops.
     */
    private void call_Screen(int i) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(Create_Issue_Refrence_Point_Fragment.this);
        transaction.commit();
        fm.popBackStack();

        switch (i) {
            case 0:

                Create_Issue_Main_Page_Fragment create_issue_main_page_fragment = new Create_Issue_Main_Page_Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", true);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_issue_container, create_issue_main_page_fragment)
                        .addToBackStack("back")
                        .commit();
                toastMsg("Fill All Data.");
                break;
            case 1:

                Create_Issue_Action_By_Fragment create_issue_action_by_fragment = new Create_Issue_Action_By_Fragment();
                Bundle bundle1 = new Bundle();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_issue_container, create_issue_action_by_fragment, "back")
                        .addToBackStack("back")
                        .commit();
                toastMsg("Fill All Data.");
                break;

            case 2:

                Create_Issue_Action_Process create_issue_action_process = new Create_Issue_Action_Process();
                Bundle bundle2 = new Bundle();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_issue_container, create_issue_action_process, "back")
                        .addToBackStack("back")
                        .commit();
                toastMsg("Fill All Data.");
                break;

            case 3:

                Create_Issue_Action_Raised_By create_issue_action_raised_by = new Create_Issue_Action_Raised_By();
                Bundle bundle3 = new Bundle();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_issue_container, create_issue_action_raised_by, "back")
                        .addToBackStack("back")
                        .commit();
                toastMsg("Fill All Data.");
                break;


        }


    }

    /**
     * Takes a list position as an index into seleced_IssueData, the same list the adapter was
     * built with, so the position must lie within it. The static ViewDeleteFalg is set before the
     * fetch starts.
     */
    @Override
    public void onCardClickListner(int position) {

        CheckBoxAvailability.ViewDeleteFalg = true;

        Issue_Id = seleced_IssueData.get(position).getIssueId();
        System.out.println("Issue_id add reference " + Issue_Id);

        // fetch the details of the selected reference issue
        onCallApi();

    }

    /**
     * Both ids pass through getEncryptedID before the request. The loader is shown only when a
     * network is present, and getDeatils hides it at the end of its normal path and in its catch.
     */
    private void onCallApi() {
        String IssueId = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

        boolean isInternetPresent = checkConnection(getActivity());
        if (isInternetPresent) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchIssueDetailsTask().fetchData(getActivity(), IssueId, UserId, this);


        } else {

            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * List.remove(Object) drops the first element equal to model, using
     * Search_Issue_List_Model.equals. The adapter is then refreshed, and the shared model receives
     * this list, so the create request and other pages see the removal.
     */
    @Override
    public void onDeletClickListner(Search_Issue_List_Model model) {

        seleced_IssueData.remove(model);
        refrence_point_adaptor.notifyDataSetChanged();
        create_issue_model.setSeleced_IssueData(seleced_IssueData);

    }

    @Override
    public void onDeletClickListner(Action_Point_Refrance_Details_Model model) {

    }

    /**
     * Maps a fetched issue-details response into a Saerch_Issue_Deatils_Point, stores it on the
     * application and opens View_Issue_Activity read-only. Most fields are read with getString or
     * getBoolean, so any missing key throws JSONException; the catch then hides the loader and no
     * screen opens. When result is false, nothing is parsed and only the loader is hidden.
     */
    @Override
    public void getDeatils(boolean result, String response) {

        JSONArray jsonArrayActionReferenceDetails;
        JSONObject addActionPointDto;
        try {

            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }


            if (result) {
                JSONObject jsonObject = new JSONObject(response);
                boolean success = jsonObject.getBoolean("IsSuccessful");
                String message = jsonObject.getString("Message");
                System.out.println("The data is " + response);

                if (success) {


                    // This local hides the field of the same name; only this local is filled and
                    // stored on the application.
                    Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                    JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                    addActionPointDto = jsonObjectData.getJSONObject("addActionPointDto");

                    JSONObject actionPointAccessjsonObject = addActionPointDto.getJSONObject("ActionPointAccess");

                    JSONObject SelectedPointByDetailsDtojsonObject = jsonObjectData.getJSONObject("SelectedPointByDetailsDto");


                    // optJSONObject returns null instead of throwing when actionReferencePointDto
                    // is absent or is not an object. The value is used only inside the isNull
                    // check further down.
                    JSONObject actionReferencePointDtojsonObject = jsonObjectData.optJSONObject("actionReferencePointDto");

                    saerch_issue_deatils_point.setReviewEdit(jsonObjectData.getBoolean("IsReviewEdit"));
                    saerch_issue_deatils_point.setReviewView(jsonObjectData.getBoolean("IsReviewView"));
                    saerch_issue_deatils_point.setReviewNoAccess(jsonObjectData.getBoolean("IsReviewNoAccess"));

                    saerch_issue_deatils_point.setReviwer(jsonObjectData.getBoolean("IsReviewer"));
                    saerch_issue_deatils_point.setCyrrent_Date(jsonObjectData.getString("CurrentDate"));

                    saerch_issue_deatils_point.setActionPointId(addActionPointDto.getString("ActionPointId"));
                    saerch_issue_deatils_point.setActionPointIds(addActionPointDto.getString("ActionPointIds"));

                    saerch_issue_deatils_point.setPointNumber(addActionPointDto.getString("PointNumber"));
                    saerch_issue_deatils_point.setActionMeetingId(addActionPointDto.getString("ActionMeetingId"));

                    saerch_issue_deatils_point.setPointDiscussed(addActionPointDto.getString("PointDiscussed"));
                    saerch_issue_deatils_point.setActionNeeded(addActionPointDto.getBoolean("IsActionNeeded"));

                    saerch_issue_deatils_point.setActionSuggested(addActionPointDto.getString("ActionSuggested"));
                    saerch_issue_deatils_point.setCompleteByDate(addActionPointDto.getString("CompleteByDate"));
                    saerch_issue_deatils_point.setPriorityId(addActionPointDto.getString("PriorityId"));
                    saerch_issue_deatils_point.setCreatedDate(addActionPointDto.getString("CreatedDate"));
                    saerch_issue_deatils_point.setPointStatusId(addActionPointDto.getString("PointStatusId"));
                    saerch_issue_deatils_point.setPointStatus(addActionPointDto.getString("PointStatus"));
                    saerch_issue_deatils_point.setActionRaisedByIsSPCPL(addActionPointDto.getBoolean("ActionRaisedByIsSPCPL"));
                    saerch_issue_deatils_point.setActionRaisedBy(addActionPointDto.getString("ActionRaisedBy"));


                    saerch_issue_deatils_point.setActionRaisedByName(addActionPointDto.getString("ActionRaisedByName"));
                    saerch_issue_deatils_point.setRaisedByUserTitle(addActionPointDto.getString("RaisedByUserTitle"));
                    saerch_issue_deatils_point.setActionRaisedByEmail(addActionPointDto.getString("ActionRaisedByEmail"));
                    saerch_issue_deatils_point.setEditable(addActionPointDto.getBoolean("IsEditable"));


                    saerch_issue_deatils_point.setCurrentActionBy(addActionPointDto.getString("CurrentActionBy"));
                    saerch_issue_deatils_point.setCurrentActionByEmailId(addActionPointDto.getString("CurrentActionByEmailId"));
                    saerch_issue_deatils_point.setCurrentActionByName(addActionPointDto.getString("CurrentActionByName"));

                    saerch_issue_deatils_point.setPriorityName(addActionPointDto.getString("PriorityName"));
                    saerch_issue_deatils_point.setLevelId(SelectedPointByDetailsDtojsonObject.getString("LevelId"));
                    saerch_issue_deatils_point.setLevelName(SelectedPointByDetailsDtojsonObject.getString("LevelName"));


                    saerch_issue_deatils_point.setDoActionPointResolved(actionPointAccessjsonObject.getBoolean("IsDoActionPointResolved"));
                    saerch_issue_deatils_point.setDoActionPointForward(actionPointAccessjsonObject.getBoolean("IsDoActionPointForward"));
                    saerch_issue_deatils_point.setDoActionPointWronglyAssigned(actionPointAccessjsonObject.getBoolean("IsDoActionPointWronglyAssigned"));

                    saerch_issue_deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));

                    saerch_issue_deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));
                    saerch_issue_deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));


                    JSONObject actionAuditModeljsonObject = jsonObjectData.getJSONObject("actionAuditModel");


                    saerch_issue_deatils_point.setImmediateCorrection(addActionPointDto.getString("ImmediateCorrection"));
                    saerch_issue_deatils_point.setRootCause(addActionPointDto.getString("RootCause"));
                    saerch_issue_deatils_point.setCorrectiveAction(addActionPointDto.getString("CorrectiveAction"));
                    saerch_issue_deatils_point.setAuditFunctionName(actionAuditModeljsonObject.getString("FunctionName"));
                    saerch_issue_deatils_point.setStandardName(actionAuditModeljsonObject.getString("StandardName"));
                    saerch_issue_deatils_point.setSubClauseName(actionAuditModeljsonObject.getString("SubClauseName"));
                    saerch_issue_deatils_point.setClauseName(actionAuditModeljsonObject.getString("ClauseName"));
                    saerch_issue_deatils_point.setProcessNumber(actionAuditModeljsonObject.getString("ProcessNumber"));
                    saerch_issue_deatils_point.setAnnexureNumber(actionAuditModeljsonObject.getString("AnnexureNumber"));


                    saerch_issue_deatils_point.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
                    saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));


                    // The six audit dropdown lists are filled only for an Audit meeting of sub
                    // type IMSAudit. For other meetings those lists stay unset on the model, while
                    // the audit names above are read for every meeting.
                    if (addActionPointDto.getString("MeetingType") != null && addActionPointDto.getString("MeetingSubType") != null && addActionPointDto.getString("MeetingType").equals("Audit")
                            && addActionPointDto.getString("MeetingSubType").equals("IMSAudit")) {

                        JSONArray StandardDtojsonArray, ClauseDtojsonArray, SubClauseDtojsonArray, ProcessDtojsonArray, AnnexureDtojsonArray;
                        JSONObject standardJsonObj, clauseDtoJsonObj, subClauseDtoJsonObj, processDtoJsonObj, annexureDtoJsonObj, departmentDtoJsonObj;


                        StandardDtojsonArray = actionAuditModeljsonObject.getJSONArray("StandardDto");
                        ClauseDtojsonArray = actionAuditModeljsonObject.getJSONArray("ClauseDto");
                        SubClauseDtojsonArray = actionAuditModeljsonObject.getJSONArray("SubClauseDto");
                        ProcessDtojsonArray = actionAuditModeljsonObject.getJSONArray("ProcessDto");
                        AnnexureDtojsonArray = actionAuditModeljsonObject.getJSONArray("AnnexureDto");
                        JSONArray DepartmentDtoArray = addActionPointDto.getJSONArray("DepartmentDto");


                        ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();


                        // Each array entry must carry Key and Value strings. The dropdown lists
                        // keep the order of the response array.
                        for (int k = 0; k < StandardDtojsonArray.length(); k++) {


                            standardJsonObj = StandardDtojsonArray.getJSONObject(k);
                            Details_Dropdown Standarddeatils_dropdown = new Details_Dropdown();
                            Standarddeatils_dropdown.setKey(standardJsonObj.getString("Key"));
                            Standarddeatils_dropdown.setValue(standardJsonObj.getString("Value"));
                            list_StandardDto.add(Standarddeatils_dropdown);

                        }

                        for (int k = 0; k < ClauseDtojsonArray.length(); k++) {


                            clauseDtoJsonObj = ClauseDtojsonArray.getJSONObject(k);
                            Details_Dropdown Clausesdeatils_dropdown = new Details_Dropdown();
                            Clausesdeatils_dropdown.setKey(clauseDtoJsonObj.getString("Key"));
                            Clausesdeatils_dropdown.setValue(clauseDtoJsonObj.getString("Value"));
                            list_ClauseDto.add(Clausesdeatils_dropdown);

                        }

                        for (int k = 0; k < SubClauseDtojsonArray.length(); k++) {


                            subClauseDtoJsonObj = SubClauseDtojsonArray.getJSONObject(k);
                            Details_Dropdown SubClausesdeatils_dropdown = new Details_Dropdown();
                            SubClausesdeatils_dropdown.setKey(subClauseDtoJsonObj.getString("Key"));
                            SubClausesdeatils_dropdown.setValue(subClauseDtoJsonObj.getString("Value"));
                            list_SubClauseDto.add(SubClausesdeatils_dropdown);

                        }


                        for (int k = 0; k < ProcessDtojsonArray.length(); k++) {


                            processDtoJsonObj = ProcessDtojsonArray.getJSONObject(k);
                            Details_Dropdown Process_dropdown = new Details_Dropdown();
                            Process_dropdown.setKey(processDtoJsonObj.getString("Key"));
                            Process_dropdown.setValue(processDtoJsonObj.getString("Value"));
                            list_ProcessDto.add(Process_dropdown);

                        }
                        for (int k = 0; k < AnnexureDtojsonArray.length(); k++) {


                            annexureDtoJsonObj = AnnexureDtojsonArray.getJSONObject(k);
                            Details_Dropdown Annexure_dropdown = new Details_Dropdown();
                            Annexure_dropdown.setKey(annexureDtoJsonObj.getString("Key"));
                            Annexure_dropdown.setValue(annexureDtoJsonObj.getString("Value"));
                            list_AnnexureDto.add(Annexure_dropdown);

                        }
                        for (int k = 0; k < DepartmentDtoArray.length(); k++) {


                            departmentDtoJsonObj = DepartmentDtoArray.getJSONObject(k);
                            Details_Dropdown Department_dropdown = new Details_Dropdown();
                            Department_dropdown.setKey(departmentDtoJsonObj.getString("Key"));
                            Department_dropdown.setValue(departmentDtoJsonObj.getString("Value"));
                            list_DepartmentDto.add(Department_dropdown);

                        }


                        saerch_issue_deatils_point.setList_StandardDto(list_StandardDto);
                        saerch_issue_deatils_point.setList_ClauseDto(list_ClauseDto);
                        saerch_issue_deatils_point.setList_SubClauseDto(list_SubClauseDto);
                        saerch_issue_deatils_point.setList_ProcessDto(list_ProcessDto);
                        saerch_issue_deatils_point.setList_AnnexureDto(list_AnnexureDto);
                        saerch_issue_deatils_point.setList_DepartmentDto(list_DepartmentDto);
                    }


                    // Vertical, Region, Project and Function arrays are required for every issue.
                    // Each is turned into Key/Value dropdown items in response order.
                    JSONArray VerticaljsonArray = SelectedPointByDetailsDtojsonObject.getJSONArray("Vertical");
                    JSONArray RegionjsonArray = SelectedPointByDetailsDtojsonObject.getJSONArray("Region");


                    JSONArray ProjectjsonArray = SelectedPointByDetailsDtojsonObject.getJSONArray("Project");
                    JSONArray FunctionjsonArray = SelectedPointByDetailsDtojsonObject.getJSONArray("Function");


                    JSONObject verticalJsonobj, regionJsonObj, projectJsonObj, functionJsonObj;


                    ArrayList<Details_Dropdown> list_Vertical_details = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Region = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Project = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Function = new ArrayList<>();


                    for (int k = 0; k < VerticaljsonArray.length(); k++) {


                        verticalJsonobj = VerticaljsonArray.getJSONObject(k);
                        Details_Dropdown vertical_deatils_dropdown = new Details_Dropdown();
                        vertical_deatils_dropdown.setKey(verticalJsonobj.getString("Key"));
                        vertical_deatils_dropdown.setValue(verticalJsonobj.getString("Value"));
                        list_Vertical_details.add(vertical_deatils_dropdown);

                    }

                    for (int k = 0; k < RegionjsonArray.length(); k++) {


                        regionJsonObj = RegionjsonArray.getJSONObject(k);
                        Details_Dropdown Region_deatils_dropdown = new Details_Dropdown();
                        Region_deatils_dropdown.setKey(regionJsonObj.getString("Key"));
                        Region_deatils_dropdown.setValue(regionJsonObj.getString("Value"));
                        list_Region.add(Region_deatils_dropdown);

                    }


                    for (int k = 0; k < ProjectjsonArray.length(); k++) {


                        projectJsonObj = ProjectjsonArray.getJSONObject(k);
                        Details_Dropdown Project_deatils_dropdown = new Details_Dropdown();
                        Project_deatils_dropdown.setKey(projectJsonObj.getString("Key"));
                        Project_deatils_dropdown.setValue(projectJsonObj.getString("Value"));
                        list_Project.add(Project_deatils_dropdown);

                    }
                    for (int k = 0; k < FunctionjsonArray.length(); k++) {


                        functionJsonObj = FunctionjsonArray.getJSONObject(k);
                        Details_Dropdown Function_deatils_dropdown = new Details_Dropdown();
                        Function_deatils_dropdown.setKey(functionJsonObj.getString("Key"));
                        Function_deatils_dropdown.setValue(functionJsonObj.getString("Value"));
                        list_Function.add(Function_deatils_dropdown);

                    }
                    saerch_issue_deatils_point.setList_Show_Function(list_Function);
                    saerch_issue_deatils_point.setList_Show_Project(list_Project);
                    saerch_issue_deatils_point.setList_Show_Region(list_Region);
                    saerch_issue_deatils_point.setList_Show_Vertical(list_Vertical_details);


                    // isNull is true both for a missing key and for JSON null, so an absent list
                    // is skipped. An empty array is skipped too, leaving the model's attachment
                    // lists unset.
                    if (!jsonObjectData.isNull("actionPointAttachmentDtoList") && jsonObjectData.has("actionPointAttachmentDtoList") && jsonObjectData.getJSONArray("actionPointAttachmentDtoList").length() > 0) {

                        ArrayList<SD_Best_Practices_Image_Attachments_Model> SD_best_practices_image = new ArrayList<>();
                        ArrayList<SD_Best_Practices_Document_Attachments_Model> SD_best_practices_document = new ArrayList<>();

                        for (int k = 0; k < jsonObjectData.getJSONArray("actionPointAttachmentDtoList").length(); k++) {

                            JSONObject jsonObject1 = jsonObjectData.getJSONArray("actionPointAttachmentDtoList").getJSONObject(k);
                            // Images are picked by FileExtension, compared case-insensitively with
                            // .png, .JPEG and .JPG. So ".jpeg" is sorted as an image, while ".gif"
                            // or ".pdf" is sorted as a document.
                            if (jsonObject1.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject1.getString("FileExtension").equalsIgnoreCase(".JPEG") || jsonObject1.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();


                                sd_best_practices_image_attachments_model.setFileName(jsonObject1.getString("AttachmentFileName"));
                                sd_best_practices_image_attachments_model.setFileUrl(jsonObject1.getString("FilePath"));

                                // A description that is empty or is the literal text "null" is
                                // stored as "". Otherwise the description is kept as sent.
                                if (!TextUtils.isEmpty(jsonObject1.getString("AttachmentDescription")) && !jsonObject1.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                    sd_best_practices_image_attachments_model.setImageDescription(jsonObject1.getString("AttachmentDescription"));
                                } else {
                                    sd_best_practices_image_attachments_model.setImageDescription("");
                                }

                                sd_best_practices_image_attachments_model.setImageBase64(jsonObject1.getString("MobilAttachmentString"));

                                System.out.println("Image Base 64 :- " + jsonObject1.getString("MobilAttachmentString"));
                                SD_best_practices_image.add(sd_best_practices_image_attachments_model);

                            } else {


                                SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();


                                sd_best_practices_document_attachments_model.setFileName(jsonObject1.getString("AttachmentFileName"));
                                sd_best_practices_document_attachments_model.setFileUrl(jsonObject1.getString("FilePath"));

                                if (!TextUtils.isEmpty(jsonObject1.getString("AttachmentDescription")) && !jsonObject1.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                    sd_best_practices_document_attachments_model.setDescription(jsonObject1.getString("AttachmentDescription"));
                                } else {
                                    sd_best_practices_document_attachments_model.setDescription("");
                                }


                                sd_best_practices_document_attachments_model.setFileBase64(jsonObject1.getString("MobilAttachmentString"));
                                System.out.println("Document Base 64 :- " + jsonObject1.getString("MobilAttachmentString"));
                                SD_best_practices_document.add(sd_best_practices_document_attachments_model);


                            }


                        }
                        System.out.println("Set Image Array List Size :- " + SD_best_practices_image.size());
                        System.out.println("Set Document Array List Size :- " + SD_best_practices_document.size());


                        saerch_issue_deatils_point.setSd_best_practices_document(SD_best_practices_document);
                        saerch_issue_deatils_point.setSd_best_practices_image(SD_best_practices_image);

                    }

                    // Reference details are read only when actionReferencePointDto is present and
                    // not null, and then only when its ActionPointReferenceDetails list is also
                    // present and not null. Each item needs every key listed, including the
                    // integer ids read with getInt.
                    if (!jsonObjectData.isNull("actionReferencePointDto")) {


                        if (!actionReferencePointDtojsonObject.isNull("ActionPointReferenceDetails") && actionReferencePointDtojsonObject.has("ActionPointReferenceDetails")) {

                            if (actionReferencePointDtojsonObject.getJSONArray("ActionPointReferenceDetails").length() > 0) {

                                jsonArrayActionReferenceDetails = actionReferencePointDtojsonObject.getJSONArray("ActionPointReferenceDetails");

                                for (int k = 0; k < jsonArrayActionReferenceDetails.length(); k++) {
                                    JSONObject jsonObjectActionRefernceDetails = jsonArrayActionReferenceDetails.getJSONObject(k);
                                    Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                                    action_point_refrance_details_model.setPointReferenceId(jsonObjectActionRefernceDetails.getInt("PointReferenceId"));
                                    action_point_refrance_details_model.setFromActionPointId(jsonObjectActionRefernceDetails.getInt("FromActionPointId"));
                                    action_point_refrance_details_model.setToActionPointId(jsonObjectActionRefernceDetails.getInt("ToActionPointId"));
                                    action_point_refrance_details_model.setDeleted(jsonObjectActionRefernceDetails.getBoolean("IsDeleted"));
                                    action_point_refrance_details_model.setDeletedBy(jsonObjectActionRefernceDetails.getString("DeletedBy"));
                                    action_point_refrance_details_model.setDeletedByName(jsonObjectActionRefernceDetails.getString("DeletedByName"));
                                    action_point_refrance_details_model.setDeletedDate(jsonObjectActionRefernceDetails.getString("DeletedDate"));
                                    action_point_refrance_details_model.setActive(jsonObjectActionRefernceDetails.getBoolean("IsActive"));
                                    action_point_refrance_details_model.setCreatedBy(jsonObjectActionRefernceDetails.getInt("CreatedBy"));
                                    action_point_refrance_details_model.setCreatedDate(jsonObjectActionRefernceDetails.getString("CreatedDate"));
                                    action_point_refrance_details_model.setModifiedBy(jsonObjectActionRefernceDetails.getInt("ModifiedBy"));
                                    action_point_refrance_details_model.setModifiedDate(jsonObjectActionRefernceDetails.getString("ModifiedDate"));
                                    action_point_refrance_details_model.setRemark(jsonObjectActionRefernceDetails.getString("Remark"));
                                    action_point_refrance_details_model.setIssueNumber(jsonObjectActionRefernceDetails.getString("IssueNumber"));
                                    action_point_refrance_details_model.setIssueDescription(jsonObjectActionRefernceDetails.getString("IssueDescription"));
                                    action_point_refrance_details_model.setIssueCreatedDateTime(jsonObjectActionRefernceDetails.getString("IssueCreatedDateTime"));
                                    action_point_refrance_details_model.setRaisedBy(jsonObjectActionRefernceDetails.getString("RaisedBy"));
                                    action_point_refrance_details_model.setActionBy(jsonObjectActionRefernceDetails.getString("ActionBy"));
                                    action_point_refrance_details_model.setPriority(jsonObjectActionRefernceDetails.getString("Priority"));
                                    action_point_refrance_details_model.setStatus(jsonObjectActionRefernceDetails.getString("Status"));
                                    action_point_refrance_details_model.setIssueId(jsonObjectActionRefernceDetails.getInt("IssueId"));
                                    action_point_refrance_details_model.setIssueCompleteByDate(jsonObjectActionRefernceDetails.getString("IssueCompleteByDate"));


                                    ActionPointReferenceDetails.add(action_point_refrance_details_model);
                                }
                            }

                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());

                            // The model receives the fragment's own list, which may still be empty
                            // after the clear at the top.
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);

                        }


                        if (!actionReferencePointDtojsonObject.isNull("ActionPointReferenceList")) {
                        }

                    }
                    Intent View_Issue = new Intent(getActivity(), View_Issue_Activity.class);

                    Bundle bundle = new Bundle();
                    // A static page marker on ButtonFragmentActionModule is set before launch. The
                    // details travel through the application object rather than the intent, which
                    // carries only UpdateReadOnly.
                    ButtonFragmentActionModule.updateissuemainfragment = "Update_Issue_Main_Fragment";
                    spcl_application.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    bundle.putBoolean("UpdateReadOnly", true);
                    View_Issue.putExtras(bundle);
                    startActivity(View_Issue);
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }


            }

            // Hides the loader on the normal path, whether or not the response was parsed, so each
            // fetch started by onCallApi ends with the loader gone.
            spcl_universalFunctions.hideSpaceLoader(getContext());

        } catch (Exception e) {
            e.printStackTrace();
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }


    }

    /**
     * Feeds every touch on its view to a GestureDetector and returns the detector's result as the
     * touch result. A right fling calls onrightSwap; a left fling is consumed but does nothing.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeRight() {
            onrightSwap();
        }

        public void onSwipeLeft() {
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both limits are in pixels: the distance in pixels moved, and the velocity in pixels
             * per second as the detector reports it.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true for the down event makes onTouch report the gesture as handled. The
             * view then keeps receiving the move and up events, which lets onFling fire.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * For example, a fling from x=50 to x=200 with a y change of 30 and velocityX 400
             * gives |dx|=150 > |dy|=30, 150 > 100 and 400 > 100, so it counts as a right swipe.
             * The same move at velocityX 80 is ignored and returns false.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;

                // The start event can be null when the detector did not see the down event, in
                // which case no distance can be measured.
                if (e1 == null || e2 == null) {
                    return false;
                }

                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();

                // only horizontal flings count, so vertical scrolling is not taken as a swipe
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {

                    if (distanceX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    result = true;
                }

                return result;

            }
        }
    }

    /**
     * Hides the loader shown before the checklist or work-permit call and shows the error text as
     * a toast. The activity stays open, so the user remains on this page.
     */
    @Override
    public void onError(boolean result, String error) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), error);
    }

    /**
     * Always hides the loader and shows the fixed success text, even when result is false. Only a
     * true result finishes the activity and ends the flow.
     */
    @Override
    public void onSuccess(boolean result, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), "Point/Observation added successfully.");
        if (result) {
            getActivity().finish();
        }

    }

    /**
     * Ignores value and swaps this page for a new Create_Issue_First_Page. The new page is added
     * under the back-stack name "ActionInspection_dashboard" after this page is removed and a pop
     * of the top entry is queued.
     */
    @Override
    public void discardTransaction(boolean value) {

        Create_Issue_First_Page create_issue_first_page = new Create_Issue_First_Page();
        create_issue_first_page.setArguments(new Bundle());

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(Create_Issue_Refrence_Point_Fragment.this);
        transaction.commit();
        fm.popBackStack();

        getFragmentManager().beginTransaction()
                .add(R.id.Action_issue_container, create_issue_first_page)
                .addToBackStack("ActionInspection_dashboard")
                .commit();

    }

    /**
     * Same steps as onAttachmentFragment: remove this page, queue a pop of the top entry, then add
     * a new attachment page under "back".
     */
    private void onrightSwap() {

        Create_Issue_Attachment_Fragment attachment_fragment = new Create_Issue_Attachment_Fragment();
        attachment_fragment.setArguments(new Bundle());

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(Create_Issue_Refrence_Point_Fragment.this);
        transaction.commit();
        fm.popBackStack();

        getFragmentManager().beginTransaction()
                .add(R.id.Action_issue_container, attachment_fragment)
                .addToBackStack("back")
                .commit();


    }

    /**
     * Keeps one item per issue number, compared case-insensitively, and returns the items sorted
     * by that number. TreeSet.add ignores an item equal to one already present, so the earliest
     * occurrence wins: issue numbers ["B2","a1","A1"] give ["a1","B2"]. Every issue number must be
     * non-null, or compareToIgnoreCase throws NullPointerException.
     */
    public List<Search_Issue_List_Model> removeDuplicates(List<Search_Issue_List_Model> list) {
        // entries with the same issue number count as duplicates
        Set<Search_Issue_List_Model> set = new TreeSet<Search_Issue_List_Model>(new Comparator<Search_Issue_List_Model>() {
            @Override
            public int compare(Search_Issue_List_Model o1, Search_Issue_List_Model o2) {
                return o1.getIssueNumber().compareToIgnoreCase(o2.getIssueNumber());
            }
        });
        set.addAll(list);

        // A raw ArrayList built from the set in its sorted order. The caller casts the result to
        // ArrayList<Search_Issue_List_Model>, which works because the object really is an
        // ArrayList.
        final List arrayList = new ArrayList(set);
        return arrayList;
    }
    /**
     * Binds a new layout manager and adapter to seleced_IssueData on each resume and clears the
     * static checkIssue flag. The shared model is not read again here, so the list shows this
     * fragment's own copy.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;
        Log.d("onResume", "onResume");
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        refrence_point_adaptor = new Action_Refrence_Point_Adaptor(getActivity(),seleced_IssueData, Create_Issue_Refrence_Point_Fragment.this);
        refrence_point_list.setAdapter(refrence_point_adaptor);
    }

    /**
     * Creates a GlobalToast on each call and shows msg with this fragment's current context.
     */
    private void toastMsg(String msg) {

        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), msg);
    }
}
