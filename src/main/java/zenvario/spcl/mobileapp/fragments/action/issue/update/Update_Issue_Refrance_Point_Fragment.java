/*
 * Shows the reference points linked to one action point and lets the user open, add or delete
 * them. onCreateView reads the point from the Data argument and removes references that share an
 * issue number. It then decides from the point's status and access rights whether adding and
 * deleting are allowed, and binds the list to an adapter that calls back into this fragment. A tap
 * on the add button opens the issue search screen on top of this one, and the chosen issues come
 * back through an EventBus event that appends rows. A tap on a row fetches that issue's full
 * details and opens View_Issue_Activity. A delete posts a JSON request and removes the row once
 * the response reports success, storing the non-empty list in the application object after each
 * change.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Update_Action_Refrence_Point_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action.UpdateIssueReferencePointTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.View_Issue_Activity;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.DeleteDataItem;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.ReferancePointListner;
import zenvario.spcl.mobileapp.fragments.action.issue.create.ActionReferenceDataEvent;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SaveUpdateDataModel;
import zenvario.spcl.mobileapp.fragments.action.search.Search_Meeting_Issue_List_Fragment;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.Fetch_UserGrop_List_Service;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the add button's click listener, as the listener handed to the adapter, and as the
 * callback for the fetch and delete tasks, so every result lands in this instance's fields and
 * list.
 */
public class Update_Issue_Refrance_Point_Fragment extends Fragment implements View.OnClickListener, ReferancePointListner, DeleteDataItem, onIssuefetchDeatils {

    private RelativeLayout rlTop;
    ImageView button_Add_Refrence;
    RelativeLayout button_Save_Issue;
    private TextView textView_Title;
    ImageView img_Back;
    String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LinearLayoutManager layoutManager;
    /**
     * Rows shown in the list. It is replaced by a de-duplicated copy in onCreateView and on every
     * onResume, grows in onDataEvent and shrinks on a successful delete. The adapter is always
     * built over this same object, so adapter positions index it directly.
     */
    private ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList = new ArrayList<>();
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    RecyclerView refrence_point_list;
    /**
     * Passed to the adapter as its delete switch. It starts true and stays true when the point has
     * no status; it becomes false for resolved points and for points where the user has none of
     * the forward, resolve or wrongly-assigned rights.
     */
    private boolean deleteIsVisibleOrNot = true;
    /**
     * Read from the DeleteFalg argument, false when the key is absent, and handed to the adapter
     * unchanged.
     */
    private boolean deleteFalg = false;
    Update_Action_Refrence_Point_Adaptor updateActionRefrencePointAdaptor;
    private Bundle bundle;
    /**
     * Point being shown. It starts as an empty model and is replaced from the Data argument, so
     * onClick reads the empty model's action point id when that argument was not given.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
    private boolean DisplayOnly;
    /**
     * Set by onDeleteData from the response. It stays false until a response parses with
     * WasSuccessful true, and it keeps its last value when a later response fails to parse.
     */
    private boolean WasSuccessful;
    AlertDialog.Builder builder;
    /**
     * Plain issue id of the tapped row, set by onCardClickListner and encrypted in onCallApi
     * before it is sent.
     */
    private String Issue_Id;
    Action_Point_Refrance_Details_Model action_point_refrance_details_model;
    /**
     * Reused by every getDeatils call: it is cleared at the start and then handed to the new
     * details model, so the model built by one call shares this list object with the next call.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    RelativeLayout title_rl;
    /**
     * Last selection delivered by onDataEvent; null leaves the list untouched.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    SaveUpdateDataModel updateDataModel = new SaveUpdateDataModel();

    /**
     * The order of steps matters. initUI must find the views before initListner and the visibility
     * rules use them, and the arguments must be read before the adapter is created, because the
     * adapter receives the list and both delete flags when it is constructed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View view = inflater.inflate(R.layout.update_issue_refrence_point_fragment, container, false);

        initUI(view);

        initListner();

        // Resets checkForDialog to false each time the view is built; onResume does the same.
        Constants constants = new Constants();
        constants.checkForDialog = false;

        // Returning true consumes every touch on the root view, so taps do not fall through to
        // views lying under this fragment in a shared container.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is delegated to the activity, which pops the back stack or finishes as it
                // normally would.
                getActivity().onBackPressed();
            }
        });

        builder = new AlertDialog.Builder(getActivity());

        // This local variable hides the field of the same name for the rest of the method and is
        // built without an activity. The theme calls near the end of this method use this
        // instance, not the field.
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();


        System.out.println("UserNameLoged :" + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME + " " + Constants.USER_ID + "  " + Constants.KEY_CATEGORY_ID);

        // The database is queried later in onClick. The application object receives the reference
        // list below, and getDeatils uses it to pass details to the next screen.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();

        updateDataModel = new SaveUpdateDataModel();

        bundle = getArguments();

        // Without arguments or without a Data entry, the list stays empty, no adapter is attached
        // here, and the add button keeps its layout visibility.
        if (bundle != null) {
            if (bundle.getSerializable("Data") != null) {

                // getBoolean gives false when the key is missing, so the screen is editable unless
                // DisplayOnly is passed as true.
                DisplayOnly = bundle.getBoolean("DisplayOnly");

                saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("Data");

                // The Data model must carry a non-null reference list in which every item has an
                // issue number; otherwise removeDuplicates throws NullPointerException here. The
                // result is a new sorted list, and the model's own list is left as it is.
                new_referencePoinArrayList = (ArrayList<Action_Point_Refrance_Details_Model>) removeDuplicates(saerch_issue_deatils_point.getActionPointReferenceDetails());

                Log.d("new_referenceArrayList", String.valueOf(new_referencePoinArrayList));

                // An empty list is not stored, so the application keeps whatever list it held
                // before.
                if (!new_referencePoinArrayList.isEmpty()) {
                    spcl_application.setUpdate_referencePoinArrayList(new_referencePoinArrayList);
                }

                deleteFalg = bundle.getBoolean("DeleteFalg");

                // Resolved points, matched ignoring case, never allow adding or deleting. Any
                // other status allows both when at least one of the three access rights is true.
                // For example, status Open with only the forward right gives deleteIsVisibleOrNot
                // true and the add button visible. When the status is null, none of this runs and
                // both keep their defaults.
                if (saerch_issue_deatils_point.getPointStatus() != null) {
                    if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {

                        if ((saerch_issue_deatils_point.isDoActionPointForward() || saerch_issue_deatils_point.isDoActionPointResolved() || saerch_issue_deatils_point.isDoActionPointWronglyAssigned())) {
                            button_Add_Refrence.setVisibility(View.VISIBLE);

                            // DisplayOnly hides only the add button; deleteIsVisibleOrNot is still
                            // set true on the next line, so deletes stay enabled.
                            if (DisplayOnly) {
                                button_Add_Refrence.setVisibility(View.GONE);
                            } else {
                                button_Add_Refrence.setVisibility(View.VISIBLE);
                            }
                            deleteIsVisibleOrNot = true;
                        } else {
                            button_Add_Refrence.setVisibility(View.GONE);
                            deleteIsVisibleOrNot = false;
                        }
                    } else {
                        button_Add_Refrence.setVisibility(View.GONE);
                        deleteIsVisibleOrNot = false;
                    }
                }
            }
        }

        for (Action_Point_Refrance_Details_Model new_item : new_referencePoinArrayList) {
            System.out.println("ActionPointRefrenceListData :" + new_item.getIssueNumber() + "   ,  " + new_item.getActionBy());
        }

        // The adapter is attached here only when there are rows. onResume, which runs after this,
        // attaches a fresh adapter in either case.
        if (!new_referencePoinArrayList.isEmpty() && new_referencePoinArrayList != null) {

            layoutManager = new LinearLayoutManager(getActivity());
            refrence_point_list.setLayoutManager(layoutManager);
            updateActionRefrencePointAdaptor = new Update_Action_Refrence_Point_Adaptor(getActivity(), new_referencePoinArrayList, this, deleteIsVisibleOrNot, deleteFalg);
            refrence_point_list.setAdapter(updateActionRefrencePointAdaptor);

        }
        // globalImageTheme and toolBarBgColor receive a context explicitly, because the instance
        // used here was built without one.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // Theming needs the views found by initUI and the colour string read on the line above.
        applyTheme(colorTheme);

        return view;
    }


    /**
     * Only the add button is wired here; the back button gets its own listener in onCreateView.
     */
    private void initListner() {
        button_Add_Refrence.setOnClickListener(this);
    }

    private void initUI(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        button_Add_Refrence = view.findViewById(R.id.button_Add_Refrence);
        button_Save_Issue = view.findViewById(R.id.button_Save_Issue);
        refrence_point_list = view.findViewById(R.id.list_of_add_refrence);
        textView_Title = view.findViewById(R.id.textView_Title);
        img_Back = view.findViewById(R.id.img_Back);
        // The save button is always hidden on this screen, whatever the layout declares.
        button_Save_Issue.setVisibility(View.GONE);


    }


    /**
     * Opens the issue search on top of this fragment so the user can pick issues to reference. The
     * picked issues return through onDataEvent.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_Add_Refrence) {

            // When the point has no id, the shared value is left unchanged, so an id from an
            // earlier screen may remain.
            if (saerch_issue_deatils_point.getActionPointId() != null) {
                CheckBoxAvailability.issueIdForUpdateReferencePoint = saerch_issue_deatils_point.getActionPointId();
            }

            // flag is a static field even though it is written through an instance. Setting it
            // true makes onCardClickListner ignore row taps until other code sets it back to
            // false.
            CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
            checkBoxAvailability.flag = true;
            CheckBoxAvailability.updateOrCreateRefracePoint = false;

            // Without cached user groups, this tap only starts the fetch service and the search
            // screen is not opened. The user has to tap again after the table has been filled.
            if (onCheckDBGroup()) {
                boolean networkAvailable = checkConnection(getActivity());
                if (networkAvailable) {
                    Search_Meeting_Issue_List_Fragment serachMeetingIssueListFragment = new Search_Meeting_Issue_List_Fragment();
                    // Every filter key is sent empty, so the search starts unfiltered. The
                    // addReferenceFromReference entry marks where the request came from, and
                    // back_button_value is sent as the string 0.
                    Bundle bundle = new Bundle();
                    bundle.putString("addReferenceFromReference", "addReferenceFromReference");
                    bundle.putString("ActionBy", "");
                    bundle.putString("RaisedBy", "");
                    bundle.putString("Issue_Num", "");
                    bundle.putString("StartDate", "");
                    bundle.putString("EndDate", "");
                    bundle.putString("Fuction", "");
                    bundle.putString("Project", "");
                    bundle.putString("Region", "");
                    bundle.putString("Vertical", "");
                    bundle.putString("Priority", "");
                    bundle.putString("IssueStatus", "");
                    bundle.putString("isAddButton", "true");
                    bundle.putBoolean("AddReffrence", false);
                    bundle.putBoolean("UpdateReadOnly", true);
                    // This second put replaces the empty Priority string put above, so the bundle
                    // carries null for Priority. The repeated IssueStatus put keeps the empty
                    // string.
                    bundle.putString("Priority", null);
                    bundle.putString("IssueStatus", "");
                    bundle.putString("back_button_value", "0");
                    serachMeetingIssueListFragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                    // add, rather than replace, keeps this fragment alive underneath, so its
                    // EventBus registration and list survive while the search is open.
                    // commitAllowingStateLoss lets the commit proceed even after the activity
                    // state has been saved, at the risk of the transaction being lost on restore.
                    fragmentManager.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).
                            add(R.id.Action_view_issue_container, serachMeetingIssueListFragment, "serachMetting").
                            addToBackStack("serachMetting").commitAllowingStateLoss();

                } else {

                    // Offline: only a toast is shown and nothing is opened. The static flags set
                    // above remain set.
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));

                }
            } else {
                // Starts the service that fills User_Group. Nothing here waits for it to finish.
                Intent getuserGrouplist = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                getActivity().startService(getuserGrouplist);
            }
        }
    }

    /**
     * Counts the rows returned by a select-all on User_Group; any positive count means the group
     * list is already cached.
     */
    private boolean onCheckDBGroup() {
        boolean gotGroupList = false;
        int user_group_counts = spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group");
        if (user_group_counts > 0)
            gotGroupList = true;
        return gotGroupList;
    }

    /* Check Internet Connection */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo wifi = connMgr
                .getActiveNetworkInfo();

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
     * Row taps are ignored while CheckBoxAvailability.flag is true. The position comes from the
     * adapter, which is built over new_referencePoinArrayList, so it indexes that list directly.
     */
    @Override
    public void onCardClickListner(int position) {
        if (!CheckBoxAvailability.flag) {
            Issue_Id = String.valueOf(new_referencePoinArrayList.get(position).getIssueId());
            System.out.println("IssueIds : " + Issue_Id);
            onCallApi();
        }
    }

    /**
     * Both ids go through getEncryptedID before they are sent, and the result comes back
     * asynchronously to getDeatils with this fragment as the callback.
     */
    private void onCallApi() {
        String Issue_id = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        boolean networkAvailable = checkConnection(getActivity());
        if (networkAvailable) {
            // The loader shown here is hidden in getDeatils, which also runs when the fetch fails.
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
            fetchIssueDetailsTask.fetchData(getActivity(), Issue_id, userId, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Builds the delete request for one row and hands it to the task with this fragment as the
     * callback; onDeleteData performs the removal when the response arrives.
     */
    @Override
    public void onDeletClickListner(Action_Point_Refrance_Details_Model data) {
        try {
            JSONObject payload = getDeleteItemRequest(data);
            System.out.println("Request of delete :" + payload.toString());
            UpdateIssueReferencePointTask deleteDataTask = new UpdateIssueReferencePointTask();
            deleteDataTask.deleteData(getActivity(), payload, Update_Issue_Refrance_Point_Fragment.this, data);
            // WasSuccessful is the field written by onDeleteData. When it is already true, the
            // same removal steps as in onDeleteData run here; removing a row that is no longer in
            // the list has no effect.
            if (WasSuccessful) {
                new_referencePoinArrayList.remove(data);
                updateActionRefrencePointAdaptor.notifyDataSetChanged();
                // The application list is updated only while rows remain. After the last row is
                // deleted, the application keeps its previous non-empty list.
                if (!new_referencePoinArrayList.isEmpty()) {
                    spcl_application.setUpdate_referencePoinArrayList(new_referencePoinArrayList);
                }
            }


        } catch (Exception e) {
            // Any failure building the payload or starting the task is only printed, and the row
            // stays in the list.
            e.printStackTrace();
        }

    }


    /**
     * The request identifies the link by its two action point ids and names the acting user.
     * UserId is sent as stored, unlike onCallApi, which encrypts it, and UserName is the first and
     * last name joined by one space.
     */
    public JSONObject getDeleteItemRequest(Action_Point_Refrance_Details_Model data) throws Exception {
        JSONObject payload = new JSONObject();
        payload.put("ToActionPointId", data.getToActionPointId());
        payload.put("FromActionPointId", data.getFromActionPointId());
        payload.put("UserId", Constants.USER_ID);
        payload.put("UserName", Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME);
        return payload;
    }

    /**
     * Called with the delete task's outcome for the same row that was passed to deleteData. When
     * isSuccess is false, nothing changes.
     */
    @Override
    public void onDeleteData(boolean isSuccess, String response, Action_Point_Refrance_Details_Model data) {
        if (isSuccess) {
            try {
                // A body that is not JSON or lacks WasSuccessful throws; the error is printed and
                // the flag keeps its previous value, which then decides the step below.
                JSONObject object = new JSONObject(response);
                WasSuccessful = object.getBoolean("WasSuccessful");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The row is removed by object identity, so it must be the same instance the adapter
            // shows, which it is when it comes through onDeletClickListner.
            if (WasSuccessful) {
                new_referencePoinArrayList.remove(data);
                updateActionRefrencePointAdaptor.notifyDataSetChanged();
                if (!new_referencePoinArrayList.isEmpty()) {
                    spcl_application.setUpdate_referencePoinArrayList(new_referencePoinArrayList);
                }
            }
        }
    }

    /**
     * Turns the fetched issue JSON into a details model and opens View_Issue_Activity with it.
     * Every value read with a get method is required: a missing key throws, nothing is opened and
     * only the loader is hidden.
     */
    @Override
    public void getDeatils(boolean isSucess, String result) {
        try {
            // Empties the shared list left over from the previous call before new references are
            // added to it.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {
                    ActionPointReferenceDetails.clear();
                }
            }
            if (isSucess) {
                JSONObject object = new JSONObject(result);
                // Both IsSuccessful and Message must be present, even on success, because both are
                // read before either is checked.
                boolean isaccessible = object.getBoolean("IsSuccessful");
                String Message = object.getString("Message");
                System.out.println("#@ The data is 6" + result);
                if (isaccessible) {
                    // A fresh model per fetch, so nothing carries over from the point shown on
                    // this screen.
                    Saerch_Issue_Deatils_Point issueDeatilsPoint = new Saerch_Issue_Deatils_Point();
                    JSONObject dataJsonData = object.getJSONObject("Data");
                    JSONObject addActionPointDto = dataJsonData.getJSONObject("addActionPointDto");
                    JSONObject ActionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                    JSONObject SelectedPointByDetailsDto = dataJsonData.getJSONObject("SelectedPointByDetailsDto");
                    // optJSONObject returns null instead of throwing, so this DTO is the only one
                    // of the four that may be missing. Its later use is guarded by the isNull
                    // check further down.
                    JSONObject ActionpointReferencePointDto = dataJsonData.optJSONObject("actionReferencePointDto");
                    // Review permissions come from the top level of Data, not from
                    // addActionPointDto.
                    issueDeatilsPoint.setReviewEdit(dataJsonData.getBoolean("IsReviewEdit"));
                    issueDeatilsPoint.setReviewView(dataJsonData.getBoolean("IsReviewView"));
                    issueDeatilsPoint.setReviewNoAccess(dataJsonData.getBoolean("IsReviewNoAccess"));

                    issueDeatilsPoint.setReviwer(dataJsonData.getBoolean("IsReviewer"));
                    issueDeatilsPoint.setCyrrent_Date(dataJsonData.getString("CurrentDate"));
                    issueDeatilsPoint.setActionPointId(addActionPointDto.getString("ActionPointId"));
                    issueDeatilsPoint.setActionPointIds(addActionPointDto.getString("ActionPointIds"));
                    issueDeatilsPoint.setPointNumber(addActionPointDto.getString("PointNumber"));
                    issueDeatilsPoint.setActionMeetingId(addActionPointDto.getString("ActionMeetingId"));
                    issueDeatilsPoint.setPointDiscussed(addActionPointDto.getString("PointDiscussed"));
                    issueDeatilsPoint.setActionNeeded(addActionPointDto.getBoolean("IsActionNeeded"));
                    issueDeatilsPoint.setActionSuggested(addActionPointDto.getString("ActionSuggested"));
                    issueDeatilsPoint.setCompleteByDate(addActionPointDto.getString("CompleteByDate"));
                    issueDeatilsPoint.setPriorityId(addActionPointDto.getString("PriorityId"));
                    issueDeatilsPoint.setCreatedDate(addActionPointDto.getString("CreatedDate"));
                    issueDeatilsPoint.setPointStatusId(addActionPointDto.getString("PointStatusId"));
                    issueDeatilsPoint.setPointStatus(addActionPointDto.getString("PointStatus"));
                    issueDeatilsPoint.setActionRaisedByIsSPCPL(addActionPointDto.getBoolean("ActionRaisedByIsSPCPL"));
                    issueDeatilsPoint.setActionRaisedBy(addActionPointDto.getString("ActionRaisedBy"));
                    issueDeatilsPoint.setActionRaisedByName(addActionPointDto.getString("ActionRaisedByName"));
                    issueDeatilsPoint.setRaisedByUserTitle(addActionPointDto.getString("RaisedByUserTitle"));
                    issueDeatilsPoint.setActionRaisedByEmail(addActionPointDto.getString("ActionRaisedByEmail"));
                    issueDeatilsPoint.setEditable(addActionPointDto.getBoolean("IsEditable"));
                    issueDeatilsPoint.setCurrentActionBy(addActionPointDto.getString("CurrentActionBy"));
                    issueDeatilsPoint.setCurrentActionByEmailId(addActionPointDto.getString("CurrentActionByEmailId"));
                    issueDeatilsPoint.setCurrentActionByName(addActionPointDto.getString("CurrentActionByName"));
                    issueDeatilsPoint.setPriorityName(addActionPointDto.getString("PriorityName"));

                    issueDeatilsPoint.setLevelId(SelectedPointByDetailsDto.getString("LevelId"));
                    issueDeatilsPoint.setLevelName(SelectedPointByDetailsDto.getString("LevelName"));

                    // The three action rights come from ActionPointAccess, the same rights
                    // onCreateView uses to allow adding and deleting.
                    issueDeatilsPoint.setDoActionPointResolved(ActionPointAccess.getBoolean("IsDoActionPointResolved"));
                    issueDeatilsPoint.setDoActionPointForward(ActionPointAccess.getBoolean("IsDoActionPointForward"));
                    issueDeatilsPoint.setDoActionPointWronglyAssigned(ActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));

                    issueDeatilsPoint.setResolutionDate(addActionPointDto.getString("ResolutionDate"));
                    issueDeatilsPoint.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));
                    issueDeatilsPoint.setResolutionTime(addActionPointDto.getString("ResolutionTime"));

                    // actionAuditModel and its six name fields are required for every point, not
                    // only audit points, because they are read before the meeting type is checked.
                    JSONObject actionAuditModel = dataJsonData.getJSONObject("actionAuditModel");
                    issueDeatilsPoint.setImmediateCorrection(addActionPointDto.getString("ImmediateCorrection"));
                    issueDeatilsPoint.setRootCause(addActionPointDto.getString("RootCause"));
                    issueDeatilsPoint.setCorrectiveAction(addActionPointDto.getString("CorrectiveAction"));
                    issueDeatilsPoint.setAuditFunctionName(actionAuditModel.getString("FunctionName"));
                    issueDeatilsPoint.setStandardName(actionAuditModel.getString("StandardName"));
                    issueDeatilsPoint.setSubClauseName(actionAuditModel.getString("SubClauseName"));
                    issueDeatilsPoint.setClauseName(actionAuditModel.getString("ClauseName"));
                    issueDeatilsPoint.setProcessNumber(actionAuditModel.getString("ProcessNumber"));
                    issueDeatilsPoint.setAnnexureNumber(actionAuditModel.getString("AnnexureNumber"));
                    issueDeatilsPoint.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
                    issueDeatilsPoint.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));
                    JSONArray Function;
                    JSONArray Project;
                    JSONArray Region;
                    JSONArray Vertical;

                    // Failures from here to startActivity are caught by this inner block, so the
                    // activity is not started and the outer code still hides the loader.
                    try {
                        if (addActionPointDto.getString("MeetingType") != null && addActionPointDto.getString("MeetingSubType") != null) {
                            // The audit dropdown lists are filled only when MeetingType is exactly
                            // Audit and MeetingSubType is exactly IMSAudit, matched with case. For
                            // other points, those lists are never set on the model.
                            if (addActionPointDto.getString("MeetingType").equals("Audit") && addActionPointDto.getString("MeetingSubType").equals("IMSAudit")) {
                                JSONArray Standard = actionAuditModel.getJSONArray("StandardDto");
                                JSONArray Clause = actionAuditModel.getJSONArray("ClauseDto");
                                JSONArray SubClause = actionAuditModel.getJSONArray("SubClauseDto");
                                JSONArray Process = actionAuditModel.getJSONArray("ProcessDto");
                                JSONArray Annexure = actionAuditModel.getJSONArray("AnnexureDto");
                                JSONArray Department = addActionPointDto.getJSONArray("DepartmentDto");

                                // add data Model dropdown
                                ArrayList<Details_Dropdown> list_StandardDto_Show = new ArrayList<>();
                                ArrayList<Details_Dropdown> list_ClauseDto_Show = new ArrayList<>();
                                ArrayList<Details_Dropdown> list_SubClauseDto_Show = new ArrayList<>();
                                ArrayList<Details_Dropdown> list_ProcessDto_Show = new ArrayList<>();
                                ArrayList<Details_Dropdown> list_AnnexureDto_Show = new ArrayList<>();
                                ArrayList<Details_Dropdown> list_DepartmentDto_Show = new ArrayList<>();

                                // Each array item must be an object with string Key and Value; the
                                // order of items is kept as received.
                                for (int i = 0; i < Standard.length(); i++) {
                                    JSONObject prio = Standard.getJSONObject(i);
                                    Details_Dropdown itemData = new Details_Dropdown();
                                    itemData.setKey(prio.getString("Key"));
                                    itemData.setValue(prio.getString("Value"));
                                    list_StandardDto_Show.add(itemData);
                                }

                                for (int i = 0; i < Clause.length(); i++) {
                                    JSONObject prio = Clause.getJSONObject(i);
                                    Details_Dropdown itemData = new Details_Dropdown();
                                    itemData.setKey(prio.getString("Key"));
                                    itemData.setValue(prio.getString("Value"));
                                    list_ClauseDto_Show.add(itemData);
                                }

                                for (int i = 0; i < SubClause.length(); i++) {
                                    JSONObject prio = SubClause.getJSONObject(i);
                                    Details_Dropdown itemData = new Details_Dropdown();
                                    itemData.setKey(prio.getString("Key"));
                                    itemData.setValue(prio.getString("Value"));
                                    list_SubClauseDto_Show.add(itemData);
                                }

                                for (int i = 0; i < Process.length(); i++) {
                                    JSONObject prio = Process.getJSONObject(i);
                                    Details_Dropdown itemData = new Details_Dropdown();
                                    itemData.setKey(prio.getString("Key"));
                                    itemData.setValue(prio.getString("Value"));
                                    list_ProcessDto_Show.add(itemData);
                                }

                                for (int i = 0; i < Annexure.length(); i++) {
                                    JSONObject prio = Annexure.getJSONObject(i);
                                    Details_Dropdown itemData = new Details_Dropdown();
                                    itemData.setKey(prio.getString("Key"));
                                    itemData.setValue(prio.getString("Value"));
                                    list_AnnexureDto_Show.add(itemData);
                                }

                                for (int i = 0; i < Department.length(); i++) {
                                    JSONObject prio = Department.getJSONObject(i);
                                    Details_Dropdown itemData = new Details_Dropdown();
                                    itemData.setKey(prio.getString("Key"));
                                    itemData.setValue(prio.getString("Value"));
                                    list_DepartmentDto_Show.add(itemData);
                                }

                                issueDeatilsPoint.setList_StandardDto(list_StandardDto_Show);
                                issueDeatilsPoint.setList_ClauseDto(list_ClauseDto_Show);
                                issueDeatilsPoint.setList_SubClauseDto(list_SubClauseDto_Show);
                                issueDeatilsPoint.setList_ProcessDto(list_ProcessDto_Show);
                                issueDeatilsPoint.setList_AnnexureDto(list_AnnexureDto_Show);
                                issueDeatilsPoint.setList_DepartmentDto(list_DepartmentDto_Show);

                            }
                        }

                        // The four selection arrays are required for every point; an empty array
                        // gives an empty list.
                        Function = SelectedPointByDetailsDto.getJSONArray("Function");
                        Project = SelectedPointByDetailsDto.getJSONArray("Project");
                        Region = SelectedPointByDetailsDto.getJSONArray("Region");
                        Vertical = SelectedPointByDetailsDto.getJSONArray("Vertical");

                        // add data Model dropdown
                        ArrayList<Details_Dropdown> list_Vertical_Show = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_Project_Show = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_Region_Show = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_Function_Show = new ArrayList<>();

                        // The same Key and Value conversion as for the audit lists above.
                        for (int i = 0; i < Vertical.length(); i++) {
                            JSONObject prio = Vertical.getJSONObject(i);
                            Details_Dropdown itemData = new Details_Dropdown();
                            itemData.setKey(prio.getString("Key"));
                            itemData.setValue(prio.getString("Value"));
                            list_Vertical_Show.add(itemData);
                        }

                        for (int i = 0; i < Region.length(); i++) {
                            JSONObject prio = Region.getJSONObject(i);
                            Details_Dropdown itemData = new Details_Dropdown();
                            itemData.setKey(prio.getString("Key"));
                            itemData.setValue(prio.getString("Value"));
                            list_Region_Show.add(itemData);
                        }

                        for (int i = 0; i < Project.length(); i++) {
                            JSONObject prio = Project.getJSONObject(i);
                            Details_Dropdown itemData = new Details_Dropdown();
                            itemData.setKey(prio.getString("Key"));
                            itemData.setValue(prio.getString("Value"));
                            list_Project_Show.add(itemData);
                        }

                        for (int i = 0; i < Function.length(); i++) {
                            JSONObject prio = Function.getJSONObject(i);
                            Details_Dropdown itemData = new Details_Dropdown();
                            itemData.setKey(prio.getString("Key"));
                            itemData.setValue(prio.getString("Value"));
                            list_Function_Show.add(itemData);
                        }

                        issueDeatilsPoint.setList_Show_Function(list_Function_Show);
                        issueDeatilsPoint.setList_Show_Project(list_Project_Show);
                        issueDeatilsPoint.setList_Show_Region(list_Region_Show);
                        issueDeatilsPoint.setList_Show_Vertical(list_Vertical_Show);

                        //Attachment

                        if (!dataJsonData.isNull("actionPointAttachmentDtoList")) {
                            if (dataJsonData.has("actionPointAttachmentDtoList")) {
                                if (dataJsonData.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> al_documnet_filePath = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> al_image_filePath = new ArrayList<>();
                                    for (int j = 0; j < dataJsonData.getJSONArray("actionPointAttachmentDtoList").length(); j++) {

                                        JSONObject object1 = dataJsonData.getJSONArray("actionPointAttachmentDtoList").getJSONObject(j);

                                        // Files ending in .png, .jpeg or .jpg, compared ignoring
                                        // case, become images, and all others become documents.
                                        // For example, .JPG goes to the image list and .pdf goes
                                        // to the document list. An extension without the leading
                                        // dot, such as png, counts as a document.
                                        if (!object1.getString("FileExtension").equalsIgnoreCase(".png") &&
                                                !object1.getString("FileExtension").equalsIgnoreCase(".JPEG") &&
                                                !object1.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model.setFileName(object1.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model.setFileUrl(object1.getString("FilePath"));
                                            // An empty description, or the literal text null in
                                            // any case, is stored as an empty string.
                                            if (!TextUtils.isEmpty(object1.getString("AttachmentDescription")) && !object1.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                                sd_best_practices_document_attachments_model.setDescription(object1.getString("AttachmentDescription"));
                                            } else {
                                                sd_best_practices_document_attachments_model.setDescription("");
                                            }
                                            // The attachment content arrives as a string inside
                                            // the JSON, and it is stored on the model alongside
                                            // the file path.
                                            sd_best_practices_document_attachments_model.setFileBase64(object1.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + object1.getString("MobilAttachmentString"));
                                            al_documnet_filePath.add(sd_best_practices_document_attachments_model);

                                        } else {

                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();

                                            sd_best_practices_image_attachments_model.setFileName(object1.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(object1.getString("FilePath"));
                                            if (!TextUtils.isEmpty(object1.getString("AttachmentDescription")) && !object1.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                                sd_best_practices_image_attachments_model.setImageDescription(object1.getString("AttachmentDescription"));
                                            } else {
                                                sd_best_practices_image_attachments_model.setImageDescription("");
                                            }
                                            sd_best_practices_image_attachments_model.setImageBase64(object1.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + object1.getString("MobilAttachmentString"));
                                            al_image_filePath.add(sd_best_practices_image_attachments_model);
                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- " + al_image_filePath.size());
                                    System.out.println("Set Document Array List Size :- " + al_documnet_filePath.size());

                                    issueDeatilsPoint.setSd_best_practices_document(al_documnet_filePath);
                                    issueDeatilsPoint.setSd_best_practices_image(al_image_filePath);
                                }
                            }
                        }

                        // Passing this check means the DTO exists as a non-null value, so
                        // optJSONObject above returned it. References are read only when
                        // ActionPointReferenceDetails is present and non-null.
                        if (!dataJsonData.isNull("actionReferencePointDto")) {
                            if (!ActionpointReferencePointDto.isNull("ActionPointReferenceDetails")) {
                                if (ActionpointReferencePointDto.has("ActionPointReferenceDetails")) {
                                    if (ActionpointReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                        JSONArray ActionPointRerefencelist = ActionpointReferencePointDto.getJSONArray("ActionPointReferenceDetails");
                                        for (int i = 0; i < ActionPointRerefencelist.length(); i++) {
                                            JSONObject ActionPointRefenceObject = ActionPointRerefencelist.getJSONObject(i);
                                            Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                                            // The id fields, CreatedBy and ModifiedBy are read as
                                            // ints; a value that cannot be converted throws and
                                            // stops the whole parse.
                                            action_point_refrance_details_model.setPointReferenceId(ActionPointRefenceObject.getInt("PointReferenceId"));
                                            action_point_refrance_details_model.setFromActionPointId(ActionPointRefenceObject.getInt("FromActionPointId"));
                                            action_point_refrance_details_model.setToActionPointId(ActionPointRefenceObject.getInt("ToActionPointId"));
                                            action_point_refrance_details_model.setDeleted(ActionPointRefenceObject.getBoolean("IsDeleted"));
                                            action_point_refrance_details_model.setDeletedBy(ActionPointRefenceObject.getString("DeletedBy"));
                                            action_point_refrance_details_model.setDeletedByName(ActionPointRefenceObject.getString("DeletedByName"));
                                            action_point_refrance_details_model.setDeletedDate(ActionPointRefenceObject.getString("DeletedDate"));
                                            action_point_refrance_details_model.setActive(ActionPointRefenceObject.getBoolean("IsActive"));
                                            action_point_refrance_details_model.setCreatedBy(ActionPointRefenceObject.getInt("CreatedBy"));
                                            action_point_refrance_details_model.setCreatedDate(ActionPointRefenceObject.getString("CreatedDate"));
                                            action_point_refrance_details_model.setModifiedBy(ActionPointRefenceObject.getInt("ModifiedBy"));
                                            action_point_refrance_details_model.setModifiedDate(ActionPointRefenceObject.getString("ModifiedDate"));
                                            action_point_refrance_details_model.setRemark(ActionPointRefenceObject.getString("Remark"));

                                            action_point_refrance_details_model.setIssueNumber(ActionPointRefenceObject.getString("IssueNumber"));
                                            action_point_refrance_details_model.setIssueDescription(ActionPointRefenceObject.getString("IssueDescription"));
                                            action_point_refrance_details_model.setIssueCreatedDateTime(ActionPointRefenceObject.getString("IssueCreatedDateTime"));
                                            action_point_refrance_details_model.setRaisedBy(ActionPointRefenceObject.getString("RaisedBy"));
                                            action_point_refrance_details_model.setActionBy(ActionPointRefenceObject.getString("ActionBy"));
                                            action_point_refrance_details_model.setPriority(ActionPointRefenceObject.getString("Priority"));
                                            action_point_refrance_details_model.setStatus(ActionPointRefenceObject.getString("Status"));

                                            action_point_refrance_details_model.setIssueId(ActionPointRefenceObject.getInt("IssueId"));
                                            action_point_refrance_details_model.setIssueCompleteByDate(ActionPointRefenceObject.getString("IssueCompleteByDate"));
                                            action_point_refrance_details_model.setUpdate(ActionPointRefenceObject.getBoolean("IsUpdate"));
                                            action_point_refrance_details_model.setMeetingType(ActionPointRefenceObject.getString("MeetingType"));

                                            ActionPointReferenceDetails.add(action_point_refrance_details_model);
                                        }
                                    }
                                    System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                                    // Set whenever the key is present, even if the array is empty,
                                    // in which case the model gets the emptied shared list.
                                    issueDeatilsPoint.setActionPointReferenceDetails(ActionPointReferenceDetails);
                                }
                            }

                            ActionpointReferencePointDto.isNull("ActionPointReferenceList");
                        }

                        // The model is passed through the application object rather than the
                        // intent. View_Issue_Activity therefore has to read it from there, and a
                        // later fetch overwrites it.
                        Intent intent = new Intent(getActivity(), View_Issue_Activity.class);
                        Bundle bundle = new Bundle();
                        SPCL_Application global_variables = (SPCL_Application) getActivity().getApplication();
                        global_variables.setSaerchIssueDeatilsPoints(issueDeatilsPoint);
                        bundle.putBoolean("UpdateReadOnly", true);
                        // ViewOnly carries the current static flag. Because onCardClickListner
                        // only fetches while the flag is false, it is false here unless other code
                        // sets it during the fetch.
                        bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
            // The loader is hidden here and again after the outer try, so it is also hidden when
            // the outer parse throws.
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Returns a new list and leaves the argument as it is. The list must not be null, and every
     * element needs a non-null issue number, because compare calls compareToIgnoreCase on it.
     */
    public List<Action_Point_Refrance_Details_Model> removeDuplicates(List<Action_Point_Refrance_Details_Model> list) {

        Set<Action_Point_Refrance_Details_Model> set = new TreeSet<>(new Comparator<Action_Point_Refrance_Details_Model>() {

            @Override
            public int compare(Action_Point_Refrance_Details_Model o1, Action_Point_Refrance_Details_Model o2) {
                // When a compare finds the same issue number, ignoring case, it returns 0 and the
                // incoming item is not added. The result is sorted by issue number.
                return o1.getIssueNumber().compareToIgnoreCase(o2.getIssueNumber());
            }
        });

        // A TreeSet keeps the first item it sees for each key, so earlier items win. For issue
        // numbers B1, a1 and A1, in that order, A1 is dropped as equal to a1, and the result is a1
        // then B1.
        set.addAll(list);

        return new ArrayList<Action_Point_Refrance_Details_Model>(set);
    }

    @Override
    public void onResume() {
        super.onResume();
        Constants constants = new Constants();
        constants.checkForDialog = false;
        // The list is rebuilt from the rows currently shown on every resume, so rows appended by
        // onDataEvent and removals made by a delete are kept.
        new_referencePoinArrayList = (ArrayList<Action_Point_Refrance_Details_Model>) removeDuplicates(new_referencePoinArrayList);
        // A new layout manager and adapter are attached on every resume, even when the list is
        // empty. Rows added by onDataEvent must therefore have issue numbers for removeDuplicates
        // above.
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        updateActionRefrencePointAdaptor = new Update_Action_Refrence_Point_Adaptor(getActivity(), new_referencePoinArrayList, this, deleteIsVisibleOrNot, deleteFalg);
        refrence_point_list.setAdapter(updateActionRefrencePointAdaptor);
    }

    /*Apply Theme*/

    public void applyTheme(String colortheme) {
        img_Back.setColorFilter(Color.parseColor(colortheme));
        textView_Title.setTextColor(Color.parseColor(colortheme));
        button_Add_Refrence.setColorFilter(Color.parseColor(colortheme));


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so selections posted while the fragment is
        // stopped are not delivered, since the subscription is not sticky.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can rebuild the adapter directly. It runs when the
     * search screen posts the issues the user picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(ActionReferenceDataEvent event) {
        seleced_IssueData = event.getSelectedIssueData();
        Log.d("onDataEvent", String.valueOf(seleced_IssueData));
        if (seleced_IssueData != null) {
            for (Search_Issue_List_Model list_issue_show : seleced_IssueData) {
                // The field is reused as a scratch object, and each pass creates a new instance,
                // so every row is a separate object.
                action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                action_point_refrance_details_model.setRemark(list_issue_show.getRemark());
                action_point_refrance_details_model.setStatus(list_issue_show.getStatus());
                action_point_refrance_details_model.setPriority(list_issue_show.getPriority());
                action_point_refrance_details_model.setRaisedBy(list_issue_show.getRaisedByName());
                action_point_refrance_details_model.setActionBy(list_issue_show.getUsername());
                action_point_refrance_details_model.setIssueCreatedDateTime(list_issue_show.getCreatedDate());
                action_point_refrance_details_model.setIssueCompleteByDate(list_issue_show.getCompleteByDate());
                action_point_refrance_details_model.setIssueNumber(list_issue_show.getIssueNumber());
                action_point_refrance_details_model.setIssueDescription(list_issue_show.getIssue());
                action_point_refrance_details_model.setMeetingType(list_issue_show.getMeetingType());
                // New rows are marked as not updated and carry no reference or action point ids;
                // only the display fields from the search result are copied.
                action_point_refrance_details_model.setUpdate(false);
                // Rows are appended without a duplicate check. Duplicates by issue number are
                // dropped on the next onResume, and the application list is not updated here.
                new_referencePoinArrayList.add(action_point_refrance_details_model);
                Log.d("getAddedReferenceList", String.valueOf(new_referencePoinArrayList));
            }
            // The adapter is rebuilt over the grown list with the same delete flags.
            layoutManager = new LinearLayoutManager(getActivity());
            refrence_point_list.setLayoutManager(layoutManager);
            updateActionRefrencePointAdaptor = new Update_Action_Refrence_Point_Adaptor(getActivity(), new_referencePoinArrayList, this, deleteIsVisibleOrNot, deleteFalg);
            refrence_point_list.setAdapter(updateActionRefrencePointAdaptor);
        }
    }

    /**
     * Does nothing; deletes of rows shown here arrive through the overload taking
     * Action_Point_Refrance_Details_Model.
     */
    @Override
    public void onDeletClickListner(Search_Issue_List_Model data) {

    }
}
