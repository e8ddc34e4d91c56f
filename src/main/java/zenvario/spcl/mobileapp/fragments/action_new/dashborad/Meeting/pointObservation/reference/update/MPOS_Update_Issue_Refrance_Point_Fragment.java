/*
 * Shows the reference points linked to one issue and lets the user open, add or delete them. The
 * arguments carry a Saerch_Issue_Deatils_Point. Its reference rows are reduced to one row per
 * issue number into new_referencePoinArrayList, which backs the adapter and is copied into the
 * application object whenever it is non-empty. The Add button opens
 * Search_Meeting_Issue_List_Fragment, and the chosen issues come back as an
 * ActionReferenceDataEvent to onDataEvent, which can only receive it between onStart and onStop.
 * Tapping a row runs onCallApi, then FetchIssueDetailsTask, then getDeatils, which parses the full
 * issue and opens View_Issue_Activity. A delete tap sends a request through
 * UpdateIssueReferencePointTask, and onDeleteData drops the row when the server reports success.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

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

import com.rey.material.widget.Button;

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
 * Acts as its own click handler, row-tap handler (ReferancePointListner), delete handler
 * (DeleteDataItem) and details-fetch callback (onIssuefetchDeatils), so the adapter and both
 * network tasks report back to this instance.
 */
public class MPOS_Update_Issue_Refrance_Point_Fragment extends Fragment implements View.OnClickListener, ReferancePointListner, DeleteDataItem, onIssuefetchDeatils {

    RelativeLayout title_rl;
    ImageView img_Back;
    Button button_Add_Refrence, button_Save_Issue;
    private LinearLayoutManager layoutManager;
    RecyclerView refrence_point_list;
    Update_Action_Refrence_Point_Adaptor updateActionRefrencePointAdaptor;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Bundle bundle;
    /**
     * Read from the "DisplayOnly" argument when the arguments carry "Data"; it is false otherwise.
     */
    private boolean DisplayOnly;
    private SPCL_Application spcl_application;
    /**
     * Rows shown in the list. onCreateView and onResume assign a new list to this field, and each
     * time a new adapter is built around that list, so the adapter and this field always refer to
     * the same list instance.
     */
    private ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList = new ArrayList<>();
    /**
     * Issue being updated, taken from the "Data" argument; its ActionPointId is handed to the
     * search screen in onClick. getDeatils declares a local of the same name, so parsing a tapped
     * reference never replaces this one.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * String form of the tapped row's IssueId. onCardClickListner sets it and onCallApi reads it,
     * so it must be set before that call.
     */
    private String Issue_Id;
    private TextView textView_Title;
    String colorTheme;
    private RelativeLayout rlTop;
    /**
     * Server's WasSuccessful flag from the most recent delete response; it starts false and keeps
     * its old value if a response cannot be parsed.
     */
    private boolean WasSuccessful;
    AlertDialog.Builder builder;
    /**
     * Passed to every adapter built here. It defaults to true and becomes false when the issue is
     * resolved or the user has none of the forward, resolve or wrongly-assigned rights.
     */
    private boolean deleteIsVisibleOrNot = true;
    /**
     * Value of the "DeleteFalg" argument, passed straight through to the adapter.
     */
    private boolean deleteFalg = false;
    /**
     * Reusable buffer for parsed reference rows in getDeatils. It is cleared at the start of each
     * parse and then handed, as the same instance, to the newly parsed details object.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();

    /**
     * Last selection received in onDataEvent; it is replaced rather than merged on each event.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    /**
     * Scratch holder that onDataEvent fills once per selected issue; each loop pass assigns a new
     * instance before adding it to the list.
     */
    Action_Point_Refrance_Details_Model action_point_refrance_details_model;
    SaveUpdateDataModel updateDataModel = new SaveUpdateDataModel();

    /**
     * Builds the view, reads the issue from the arguments, works out whether adding and deleting
     * are allowed, fills the list and applies the colour theme. If the arguments lack "Data", the
     * list stays empty and only the theme is applied here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.update_issue_refrence_point_fragment, container, false);
        initUI(view);
        initListner();

        // checkForDialog is cleared through a Constants instance here and again in onResume, each
        // time this screen comes forward.
        Constants constants = new Constants();
        constants.checkForDialog = false;

        // Returning true consumes every touch that reaches the root view, so taps on empty parts
        // of this screen do not fall through to views laid out beneath it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The back arrow behaves like the system back button by delegating to the activity.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        builder = new AlertDialog.Builder(getActivity());
        // This local, built without an activity, shadows the field from here on. The theme calls
        // at the end of this method use it, while onCallApi and getDeatils use the field built
        // with the activity.
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
        System.out.println("UserNameLoged :" + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME + " " + Constants.USER_ID + "  " + Constants.KEY_CATEGORY_ID);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateDataModel = new SaveUpdateDataModel();

        // Both the bundle and its "Data" entry must be present; otherwise DisplayOnly, deleteFalg
        // and the list keep their defaults.
        bundle = getArguments();
        if (bundle != null && bundle.getSerializable("Data") != null) {
            DisplayOnly = bundle.getBoolean("DisplayOnly");
            saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("Data");
            // The assignment inside the log call is the real step. The issue's reference rows are
            // passed through removeDuplicates, and the cast holds because that method returns an
            // ArrayList. The issue's reference list must not be null, since removeDuplicates adds
            // it to a set.
            Log.d("new_referenceArrayList",String.valueOf(new_referencePoinArrayList = (ArrayList<Action_Point_Refrance_Details_Model>) removeDuplicates(saerch_issue_deatils_point.getActionPointReferenceDetails())));
            // The application copy is only overwritten with a non-empty list, so an issue with no
            // references leaves whatever list was stored there before.
            if (new_referencePoinArrayList.isEmpty() == false) {
                spcl_application.setUpdate_referencePoinArrayList(new_referencePoinArrayList);
            }
            deleteFalg = bundle.getBoolean("DeleteFalg");

            // With a null status, the Add button keeps its layout visibility and deleting stays
            // allowed.
            if (saerch_issue_deatils_point.getPointStatus() != null) {
                // "Resolved" is matched ignoring case, so "RESOLVED" also hides the Add button and
                // turns off deleting.
                if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                    button_Add_Refrence.setVisibility(View.GONE);
                    deleteIsVisibleOrNot = false;
                } else {
                    // Any one of the three access rights is enough; with none of them, adding and
                    // deleting are both switched off.
                    if (saerch_issue_deatils_point.isDoActionPointForward() || saerch_issue_deatils_point.isDoActionPointResolved() || saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                        // REFERENCE BUTTON WILL BE VISIBLE
                        button_Add_Refrence.setVisibility(View.VISIBLE);

                        if (DisplayOnly) {
                            button_Add_Refrence.setVisibility(View.VISIBLE);
                        } else {
                            button_Add_Refrence.setVisibility(View.VISIBLE);
                        }
                        deleteIsVisibleOrNot = true;
                    } else {
                        button_Add_Refrence.setVisibility(View.GONE);
                        deleteIsVisibleOrNot = false;
                    }
                }
            }
        }

        // Logs each row's issue number and action-by name for tracing only; the list is not
        // changed.
        Action_Point_Refrance_Details_Model ActionPointRefrenceData;
        for (int j = 0; j < new_referencePoinArrayList.size(); j++) {
            ActionPointRefrenceData = new_referencePoinArrayList.get(j);
            System.out.println("ActionPointRefrenceListData :" + ActionPointRefrenceData.getIssueNumber() + "   ,  " + ActionPointRefrenceData.getActionBy());
        }

        // An empty list leaves the RecyclerView with no adapter here; onResume builds one
        // regardless, so the screen still gets an adapter before it is shown.
        if (!new_referencePoinArrayList.isEmpty() && new_referencePoinArrayList != null) {
            layoutManager = new LinearLayoutManager(getActivity());
            refrence_point_list.setLayoutManager(layoutManager);
            updateActionRefrencePointAdaptor = new Update_Action_Refrence_Point_Adaptor(getActivity(), new_referencePoinArrayList, this, deleteIsVisibleOrNot, deleteFalg);
            refrence_point_list.setAdapter(updateActionRefrencePointAdaptor);
        }
        // Background, toolbar colour and theme colour all come from the local helper declared
        // above, not the field.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // colorTheme is passed to Color.parseColor inside applyTheme, so it must be a colour
        // string that method accepts.
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Only the Add button is wired to this fragment's onClick; the Save button is hidden in initUI
     * and gets no listener.
     */
    private void initListner() {
        button_Add_Refrence.setOnClickListener(this);
    }

    /**
     * Binds the views from update_issue_refrence_point_fragment. It must run before anything in
     * onCreateView touches the buttons or the list.
     */
    private void initUI(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);

        button_Add_Refrence = (Button) view.findViewById(R.id.button_Add_Refrence);
        button_Save_Issue = (Button) view.findViewById(R.id.button_Save_Issue);
        refrence_point_list = (RecyclerView) view.findViewById(R.id.list_of_add_refrence);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        // Save is always hidden on this screen, whatever the issue's status.
        button_Save_Issue.setVisibility(View.GONE);
    }

    /**
     * Handles the Add button. It first records which action point the new references belong to,
     * then needs both a cached user-group list and a network connection before it opens the search
     * screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_Add_Refrence) {
            // The current action point id is left in a static field of CheckBoxAvailability for
            // the search screen to read; when the id is null, the previous value stays.
            if (saerch_issue_deatils_point.getActionPointId() != null) {
                CheckBoxAvailability.issueIdForUpdateReferencePoint = saerch_issue_deatils_point.getActionPointId();
            }
            // flag is static, since onCardClickListner reads it through the class name. Setting it
            // true here makes row taps in this fragment do nothing for as long as it stays true.
            CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
            checkBoxAvailability.flag = true;
            checkBoxAvailability.updateOrCreateRefracePoint = false;
            // Without cached user groups, the user-group service is started and nothing else
            // happens, so the user has to tap Add again once the groups are stored.
            if (onCheckDBGroup()) {
                if (checkConnection(getActivity())) {
                    Search_Meeting_Issue_List_Fragment search_meeting_issue_list_fragment = new Search_Meeting_Issue_List_Fragment();
                    Bundle bundleResponse = new Bundle();
                    // Opens the search screen in add-reference mode with every filter blank.
                    bundleResponse.putString("addReferenceFromReference", "addReferenceFromReference");
                    bundleResponse.putString("ActionBy", "");
                    bundleResponse.putString("RaisedBy", "");
                    bundleResponse.putString("Issue_Num", "");
                    bundleResponse.putString("StartDate", "");
                    bundleResponse.putString("EndDate", "");
                    bundleResponse.putString("Fuction", "");
                    bundleResponse.putString("Project", "");
                    bundleResponse.putString("Region", "");
                    bundleResponse.putString("Vertical", "");
                    bundleResponse.putString("Priority", "");
                    bundleResponse.putString("IssueStatus", "");
                    bundleResponse.putString("isAddButton", "true");
                    bundleResponse.putBoolean("AddReffrence", false);
                    bundleResponse.putBoolean("UpdateReadOnly", true);
                    // "Priority" and "IssueStatus" are each put twice; a Bundle keeps the last
                    // value, so the search screen receives Priority as null and IssueStatus as an
                    // empty string.
                    bundleResponse.putString("Priority", null);
                    bundleResponse.putString("IssueStatus", "");
                    bundleResponse.putString("back_button_value", "0");

                    search_meeting_issue_list_fragment.setArguments(bundleResponse);
                    FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                    // The search screen is added over this one rather than replacing it. This
                    // fragment therefore stays started and keeps its EventBus registration, which
                    // lets onDataEvent receive the selection. commitAllowingStateLoss lets the
                    // transaction run even after the activity has saved its state.
                    fragmentManager1.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, search_meeting_issue_list_fragment, "serachMetting").addToBackStack("serachMetting").commitAllowingStateLoss();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            } else {
                // Starts Fetch_UserGrop_List_Service so the User_Group table can be filled before
                // the next Add tap.
                Intent i = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                getActivity().startService(i);
            }
        }
    }

    /**
     * True only when the User_Group table count is above zero; a count of zero, or any value below
     * it, gives false.
     */
    private boolean onCheckDBGroup() {
        int geUserGroupCount = spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group");
        if (geUserGroupCount > 0) {
            return true;
        }
        return false;
    }

    /**
     * Counts only Wi-Fi and mobile data as connected. No active network, or an active network of
     * another type, returns false, so the callers show the offline toast.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        if (activeInfo != null) {
            if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * position comes from the adapter, which holds this same list, so it indexes the tapped row.
     * The tap is ignored while the shared static flag is true.
     */
    @Override
    public void onCardClickListner(int position) {
        if (CheckBoxAvailability.flag == false) {
            Issue_Id = String.valueOf(new_referencePoinArrayList.get(position).getIssueId());
            System.out.println("IssueIds : " + Issue_Id);
            onCallApi();
        }
    }

    /**
     * Both ids are encrypted before sending. The loader is shown only on the online path, and
     * getDeatils is the callback that hides it.
     */
    private void onCallApi() {
        // Encrypt ID
        String encryptedIssueId = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String encryptedUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

        // check for internet
        if (checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask spcl_fetchIssueTaskNew = new FetchIssueDetailsTask();
            // Passing this fragment makes getDeatils the receiver of the result.
            spcl_fetchIssueTaskNew.fetchData(getActivity(), encryptedIssueId, encryptedUserId, MPOS_Update_Issue_Refrance_Point_Fragment.this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Builds the delete request from the row's two action point ids and sends it. JSON errors are
     * printed and the request is not sent.
     */
    @Override
    public void onDeletClickListner(Action_Point_Refrance_Details_Model model) {
        JSONObject requestJsonDelete;
        try {
            requestJsonDelete = getDeleteItemRequest(model);
            System.out.println("Request of delete :" + requestJsonDelete.toString());
            UpdateIssueReferencePointTask updateIssueReferencePointTask = new UpdateIssueReferencePointTask();
            // The request is built a second time for the call; the logged copy and the sent copy
            // hold the same fields.
            updateIssueReferencePointTask.deleteData(getActivity(), getDeleteItemRequest(model), MPOS_Update_Issue_Refrance_Point_Fragment.this, model);
            // This reads whatever WasSuccessful holds at this moment. onDeleteData performs the
            // same removal when the response arrives, and List.remove of a model that is already
            // gone returns false, so one model removes at most one row.
            if (WasSuccessful) {
                new_referencePoinArrayList.remove(model);
                updateActionRefrencePointAdaptor.notifyDataSetChanged();
                if (new_referencePoinArrayList.isEmpty() == false) {
                    spcl_application.setUpdate_referencePoinArrayList(new_referencePoinArrayList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Search-list rows are not shown on this screen, so this overload has no work to do.
     */
    @Override
    public void onDeletClickListner(Search_Issue_List_Model model) {
        // Do nothing
    }

    /**
     * Request body keys are ToActionPointId, FromActionPointId, UserId and UserName, where
     * UserName is the first and last name joined by a single space. JSONObject.put can throw,
     * which is why the method declares Exception.
     */
    public JSONObject getDeleteItemRequest(Action_Point_Refrance_Details_Model theModel) throws Exception {
        JSONObject jsonObjectSend = new JSONObject();
        jsonObjectSend.put("ToActionPointId", theModel.getToActionPointId());
        jsonObjectSend.put("FromActionPointId", theModel.getFromActionPointId());
        jsonObjectSend.put("UserId", Constants.USER_ID);
        jsonObjectSend.put("UserName", Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME);
        return jsonObjectSend;
    }

    /**
     * wasSuccessful reports whether the request completed; the server's own verdict is the
     * WasSuccessful field in the body. Only when both are true is the row removed.
     */
    @Override
    public void onDeleteData(boolean wasSuccessful, String result, Action_Point_Refrance_Details_Model theModel) {
        JSONObject response;
        if (wasSuccessful) {
            try {
                // If the body is not valid JSON or lacks WasSuccessful, the exception is printed
                // and the field keeps its previous value, which then decides the removal below.
                response = new JSONObject(result);
                WasSuccessful = response.getBoolean("WasSuccessful");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (WasSuccessful) {
                // Removal goes by the model's equals, and theModel is the instance the delete was
                // started with, so the tapped row is the one removed.
                new_referencePoinArrayList.remove(theModel);
                updateActionRefrencePointAdaptor.notifyDataSetChanged();
                // Removing the last row does not update the application copy, so it keeps the last
                // non-empty list.
                if (new_referencePoinArrayList.isEmpty() == false) {
                    spcl_application.setUpdate_referencePoinArrayList(new_referencePoinArrayList);
                }
            }
        }
    }

    /**
     * Parses the fetched issue into a new Saerch_Issue_Deatils_Point, stores it on the application
     * object and opens View_Issue_Activity. Any missing key or wrong type throws a JSONException,
     * which is printed; in that case the activity is not opened, and the loader is still hidden.
     */
    @Override
    public void getDeatils(boolean wasSuccessful, String result) {
        JSONObject mainJsonObject;
        try {
            // Clearing first keeps rows from an earlier tap from piling up in the shared buffer
            // before this parse adds the new ones.
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }
            if (wasSuccessful) {
                mainJsonObject = new JSONObject(result);
                // A false IsSuccessful skips parsing and goes to the token check in the else
                // branch.
                boolean IsSuccessful = mainJsonObject.getBoolean("IsSuccessful");
                String Message = mainJsonObject.getString("Message");
                System.out.println("#@ The data is 6" + result);
                if (IsSuccessful) {
                    // This local shadows the field, so the issue being updated on this screen is
                    // left unchanged.
                    Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                    // Data, addActionPointDto, ActionPointAccess, SelectedPointByDetailsDto and
                    // actionReferencePointDto are all required. If any one is missing, the parse
                    // stops here and no screen opens.
                    JSONObject jsonObject = mainJsonObject.getJSONObject("Data");
                    JSONObject addActionPointDto = jsonObject.getJSONObject("addActionPointDto");
                    JSONObject actionPointAccessJsonObject = addActionPointDto.getJSONObject("ActionPointAccess");
                    JSONObject selectedPointByDetailsDto = jsonObject.getJSONObject("SelectedPointByDetailsDto");
                    JSONObject actionReferencePoint = jsonObject.getJSONObject("actionReferencePointDto");

                    saerch_issue_deatils_point.setReviewEdit(jsonObject.getBoolean("IsReviewEdit"));
                    saerch_issue_deatils_point.setReviewView(jsonObject.getBoolean("IsReviewView"));
                    saerch_issue_deatils_point.setReviewNoAccess(jsonObject.getBoolean("IsReviewNoAccess"));
                    saerch_issue_deatils_point.setReviwer(jsonObject.getBoolean("IsReviewer"));

                    // On Android's org.json, getString on a JSON null gives the text "null" rather
                    // than throwing, so these fields can hold that literal.
                    saerch_issue_deatils_point.setCyrrent_Date(jsonObject.getString("CurrentDate"));
                    saerch_issue_deatils_point.setActionPointId(addActionPointDto.getString("ActionPointId"));
                    saerch_issue_deatils_point.setActionPointIds(addActionPointDto.getString("ActionPointIds"));
                    saerch_issue_deatils_point.setPointNumber(addActionPointDto.getString("PointNumber"));
                    saerch_issue_deatils_point.setActionMeetingId(addActionPointDto.getString("ActionMeetingId"));
                    saerch_issue_deatils_point.setPointDiscussed(addActionPointDto.getString("PointDiscussed"));
                    saerch_issue_deatils_point.setActionNeeded((addActionPointDto.getBoolean("IsActionNeeded")));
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

                    saerch_issue_deatils_point.setLevelId(selectedPointByDetailsDto.getString("LevelId"));
                    saerch_issue_deatils_point.setLevelName(selectedPointByDetailsDto.getString("LevelName"));

                    // These three rights are what onCreateView reads to decide whether Add and
                    // delete are allowed when this object is later passed back as arguments.
                    saerch_issue_deatils_point.setDoActionPointResolved((actionPointAccessJsonObject.getBoolean("IsDoActionPointResolved")));
                    saerch_issue_deatils_point.setDoActionPointForward((actionPointAccessJsonObject.getBoolean("IsDoActionPointForward")));
                    saerch_issue_deatils_point.setDoActionPointWronglyAssigned((actionPointAccessJsonObject.getBoolean("IsDoActionPointWronglyAssigned")));

                    saerch_issue_deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));
                    saerch_issue_deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));
                    saerch_issue_deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));

                    // actionAuditModel is read for every issue, not only audits, so it must be
                    // present even when the meeting type is not Audit.
                    JSONObject actionAuditModel = jsonObject.getJSONObject("actionAuditModel");

                    saerch_issue_deatils_point.setImmediateCorrection(addActionPointDto.getString("ImmediateCorrection"));
                    saerch_issue_deatils_point.setRootCause(addActionPointDto.getString("RootCause"));
                    saerch_issue_deatils_point.setCorrectiveAction(addActionPointDto.getString("CorrectiveAction"));
                    saerch_issue_deatils_point.setAuditFunctionName(actionAuditModel.getString("FunctionName"));
                    saerch_issue_deatils_point.setStandardName(actionAuditModel.getString("StandardName"));
                    saerch_issue_deatils_point.setSubClauseName(actionAuditModel.getString("SubClauseName"));
                    saerch_issue_deatils_point.setClauseName(actionAuditModel.getString("ClauseName"));
                    saerch_issue_deatils_point.setProcessNumber(actionAuditModel.getString("ProcessNumber"));
                    saerch_issue_deatils_point.setAnnexureNumber(actionAuditModel.getString("AnnexureNumber"));


                    saerch_issue_deatils_point.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
                    saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));

                    // getString never returns null (it throws instead), so these checks always
                    // pass. The real gate is the case-sensitive match of MeetingType "Audit" with
                    // MeetingSubType "IMSAudit".
                    if (addActionPointDto.getString("MeetingType") != null) {
                        if (addActionPointDto.getString("MeetingSubType") != null) {
                            if (addActionPointDto.getString("MeetingType").equals("Audit") && addActionPointDto.getString("MeetingSubType").equals("IMSAudit")) {
                                // Five arrays come from actionAuditModel, but DepartmentDto is
                                // read from addActionPointDto.
                                JSONArray actionAuditModelStandardJsonArray = actionAuditModel.getJSONArray("StandardDto");
                                JSONArray actionAuditModelClauseDto = actionAuditModel.getJSONArray("ClauseDto");
                                JSONArray actionAuditModelSubClauseDto = actionAuditModel.getJSONArray("SubClauseDto");
                                JSONArray actionAuditModelProcessDto = actionAuditModel.getJSONArray("ProcessDto");
                                JSONArray actionAuditModelAnnexureDto = actionAuditModel.getJSONArray("AnnexureDto");
                                JSONArray actionAuditModelDepartmentDto = addActionPointDto.getJSONArray("DepartmentDto");


                                ArrayList<Details_Dropdown> arrayList_StandardDto = new ArrayList<>();
                                ArrayList<Details_Dropdown> arrayList_ClauseDto = new ArrayList<>();
                                ArrayList<Details_Dropdown> arrayList_SubClauseDto = new ArrayList<>();
                                ArrayList<Details_Dropdown> arrayList_ProcessDto = new ArrayList<>();
                                ArrayList<Details_Dropdown> arrayList_AnnexureDto = new ArrayList<>();
                                ArrayList<Details_Dropdown> arrayList_DepartmentDto = new ArrayList<>();

                                // Each loop turns an array of Key/Value objects into
                                // Details_Dropdown items in the same order; an empty array gives
                                // an empty list.
                                for (int i = 0; i < actionAuditModelStandardJsonArray.length(); i++) {
                                    JSONObject objectStandardDto = actionAuditModelStandardJsonArray.getJSONObject(i);
                                    Details_Dropdown list_stand_dropdown = new Details_Dropdown();
                                    list_stand_dropdown.setKey(objectStandardDto.getString("Key"));
                                    list_stand_dropdown.setValue(objectStandardDto.getString("Value"));
                                    arrayList_StandardDto.add(list_stand_dropdown);
                                }

                                for (int i = 0; i < actionAuditModelClauseDto.length(); i++) {
                                    JSONObject objectClauseDto = actionAuditModelClauseDto.getJSONObject(i);
                                    Details_Dropdown list_clause_dropdown = new Details_Dropdown();
                                    list_clause_dropdown.setKey(objectClauseDto.getString("Key"));
                                    list_clause_dropdown.setValue(objectClauseDto.getString("Value"));
                                    arrayList_ClauseDto.add(list_clause_dropdown);
                                }

                                for (int i = 0; i < actionAuditModelSubClauseDto.length(); i++) {
                                    JSONObject objectSubClauseDto = actionAuditModelSubClauseDto.getJSONObject(i);
                                    Details_Dropdown list_sub_clause_dropdown = new Details_Dropdown();
                                    list_sub_clause_dropdown.setKey(objectSubClauseDto.getString("Key"));
                                    list_sub_clause_dropdown.setValue(objectSubClauseDto.getString("Value"));
                                    arrayList_SubClauseDto.add(list_sub_clause_dropdown);
                                }

                                for (int i = 0; i < actionAuditModelProcessDto.length(); i++) {
                                    JSONObject objectProcessDto = actionAuditModelProcessDto.getJSONObject(i);
                                    Details_Dropdown list_process_dropdown = new Details_Dropdown();
                                    list_process_dropdown.setKey(objectProcessDto.getString("Key"));
                                    list_process_dropdown.setValue(objectProcessDto.getString("Value"));
                                    arrayList_ProcessDto.add(list_process_dropdown);
                                }

                                for (int i = 0; i < actionAuditModelAnnexureDto.length(); i++) {
                                    JSONObject objectAnnexureDto = actionAuditModelAnnexureDto.getJSONObject(i);
                                    Details_Dropdown list_annexure_dropdown = new Details_Dropdown();
                                    list_annexure_dropdown.setKey(objectAnnexureDto.getString("Key"));
                                    list_annexure_dropdown.setValue(objectAnnexureDto.getString("Value"));
                                    arrayList_AnnexureDto.add(list_annexure_dropdown);
                                }

                                for (int i = 0; i < actionAuditModelDepartmentDto.length(); i++) {
                                    JSONObject objectActionAuditModelDepartmentDto = actionAuditModelDepartmentDto.getJSONObject(i);
                                    Details_Dropdown arrayList_department_dropdown = new Details_Dropdown();
                                    arrayList_department_dropdown.setKey(objectActionAuditModelDepartmentDto.getString("Key"));
                                    arrayList_department_dropdown.setValue(objectActionAuditModelDepartmentDto.getString("Value"));
                                    arrayList_DepartmentDto.add(arrayList_department_dropdown);
                                }
                                // The audit dropdown lists are set only for IMS audits; for other
                                // meeting types these setters are not called.
                                saerch_issue_deatils_point.setList_StandardDto(arrayList_StandardDto);
                                saerch_issue_deatils_point.setList_ClauseDto(arrayList_ClauseDto);
                                saerch_issue_deatils_point.setList_SubClauseDto(arrayList_SubClauseDto);
                                saerch_issue_deatils_point.setList_ProcessDto(arrayList_ProcessDto);
                                saerch_issue_deatils_point.setList_AnnexureDto(arrayList_AnnexureDto);
                                saerch_issue_deatils_point.setList_DepartmentDto(arrayList_DepartmentDto);

                            }
                        }
                    }
                    // Vertical, Region, Project and Function are required for every issue and are
                    // converted the same way as the audit arrays.
                    JSONArray verticalArray = selectedPointByDetailsDto.getJSONArray("Vertical");
                    JSONArray regionArray = selectedPointByDetailsDto.getJSONArray("Region");
                    JSONArray projectArray = selectedPointByDetailsDto.getJSONArray("Project");
                    JSONArray functionArray = selectedPointByDetailsDto.getJSONArray("Function");

                    ArrayList<Details_Dropdown> listShowVertical = new ArrayList<>();
                    ArrayList<Details_Dropdown> listShowRegion = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_show_project = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_show_Function = new ArrayList<>();


                    for (int i = 0; i < verticalArray.length(); i++) {
                        JSONObject objectVertical = verticalArray.getJSONObject(i);
                        Details_Dropdown list_vertical_dropdown = new Details_Dropdown();
                        list_vertical_dropdown.setKey(objectVertical.getString("Key"));
                        list_vertical_dropdown.setValue(objectVertical.getString("Value"));
                        listShowVertical.add(list_vertical_dropdown);
                    }

                    for (int i = 0; i < regionArray.length(); i++) {
                        JSONObject objRegion = regionArray.getJSONObject(i);
                        Details_Dropdown list_vertical_dropdown = new Details_Dropdown();
                        list_vertical_dropdown.setKey(objRegion.getString("Key"));
                        list_vertical_dropdown.setValue(objRegion.getString("Value"));
                        listShowRegion.add(list_vertical_dropdown);
                    }

                    for (int i = 0; i < projectArray.length(); i++) {
                        JSONObject objPrject = projectArray.getJSONObject(i);
                        Details_Dropdown list_vertical_dropdown = new Details_Dropdown();
                        list_vertical_dropdown.setKey(objPrject.getString("Key"));
                        list_vertical_dropdown.setValue(objPrject.getString("Value"));
                        list_show_project.add(list_vertical_dropdown);
                    }

                    for (int i = 0; i < functionArray.length(); i++) {
                        JSONObject objFunction = functionArray.getJSONObject(i);
                        Details_Dropdown list_vertical_dropdown = new Details_Dropdown();
                        list_vertical_dropdown.setKey(objFunction.getString("Key"));
                        list_vertical_dropdown.setValue(objFunction.getString("Value"));
                        list_show_Function.add(list_vertical_dropdown);
                    }
                    saerch_issue_deatils_point.setList_Show_Function(list_show_Function);
                    saerch_issue_deatils_point.setList_Show_Project(list_show_project);
                    saerch_issue_deatils_point.setList_Show_Region(listShowRegion);
                    saerch_issue_deatils_point.setList_Show_Vertical(listShowVertical);

                    // ------------------------- PARSING OF BEST PRACTICE DOCUMENT ATTACHMENTS ----------------------------------- //
                    if (jsonObject.isNull("actionPointAttachmentDtoList") == false) {
                        if (jsonObject.has("actionPointAttachmentDtoList") && jsonObject.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                            JSONObject objActionPointAttachmentDtoList;
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_arraylist = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_arraylist = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                objActionPointAttachmentDtoList = jsonObject.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                                // The extension is compared ignoring case with the leading dot.
                                // ".JPG" and ".jpeg" go to the image list, while ".gif" or ".pdf"
                                // go to the document list.
                                if (objActionPointAttachmentDtoList.getString("FileExtension").equalsIgnoreCase(".png") || objActionPointAttachmentDtoList.getString("FileExtension").equalsIgnoreCase(".JPEG") || objActionPointAttachmentDtoList.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    // Add an object of SD_Best_Practices_Image_Attachments_Model
                                    SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_model_object = new SD_Best_Practices_Image_Attachments_Model();
                                    sd_best_practices_image_model_object.setFileName(objActionPointAttachmentDtoList.getString("AttachmentFileName"));
                                    sd_best_practices_image_model_object.setFileUrl(objActionPointAttachmentDtoList.getString("FilePath"));
                                    // Both an empty description and the literal "null" that
                                    // getString gives for a JSON null become an empty description.
                                    if (TextUtils.isEmpty(objActionPointAttachmentDtoList.getString("AttachmentDescription")) || objActionPointAttachmentDtoList.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        sd_best_practices_image_model_object.setImageDescription("");
                                    } else {
                                        sd_best_practices_image_model_object.setImageDescription(objActionPointAttachmentDtoList.getString("AttachmentDescription"));
                                    }
                                    // The base64 text is stored exactly as received; nothing is
                                    // decoded here.
                                    sd_best_practices_image_model_object.setImageBase64(objActionPointAttachmentDtoList.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + objActionPointAttachmentDtoList.getString("MobilAttachmentString"));
                                    sd_best_practices_image_arraylist.add(sd_best_practices_image_model_object);
                                } else {
                                    // Add an object of SD_Best_Practices_Document_Attachments_Model
                                    SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_model_object = new SD_Best_Practices_Document_Attachments_Model();
                                    sd_best_practices_document_model_object.setFileName(objActionPointAttachmentDtoList.getString("AttachmentFileName"));
                                    sd_best_practices_document_model_object.setFileUrl(objActionPointAttachmentDtoList.getString("FilePath"));
                                    if (TextUtils.isEmpty(objActionPointAttachmentDtoList.getString("AttachmentDescription")) || objActionPointAttachmentDtoList.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        sd_best_practices_document_model_object.setDescription("");
                                    } else {
                                        sd_best_practices_document_model_object.setDescription(objActionPointAttachmentDtoList.getString("AttachmentDescription"));
                                    }
                                    sd_best_practices_document_model_object.setFileBase64(objActionPointAttachmentDtoList.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + objActionPointAttachmentDtoList.getString("MobilAttachmentString"));
                                    sd_best_practices_document_arraylist.add(sd_best_practices_document_model_object);
                                }
                            }
                            System.out.println("Set Image Array List Size :- " + sd_best_practices_image_arraylist.size());
                            System.out.println("Set Document Array List Size :- " + sd_best_practices_document_arraylist.size());
                            // The two lists keep the server's order within each kind, with images
                            // and documents split apart.
                            saerch_issue_deatils_point.setSd_best_practices_document(sd_best_practices_document_arraylist);
                            saerch_issue_deatils_point.setSd_best_practices_image(sd_best_practices_image_arraylist);
                        }

                    }

                    // ----------------------- PARSING FOR ACTION POINT REFERENCE DETAILS AND ACTION POINT REFERENCE LISTS -----------------------------//
                    if (jsonObject.isNull("actionReferencePointDto") == false) {
                        // ActionPointReferenceDetails must be present and non-null. An empty array
                        // still reaches the setter, giving the object an empty list.
                        if (actionReferencePoint.isNull("ActionPointReferenceDetails") == false && actionReferencePoint.has("ActionPointReferenceDetails")) {
                            if (actionReferencePoint.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONObject ActionPointReferenceDetailsJsonObject;
                                JSONArray ActionPointReferenceDetailJsonArray = actionReferencePoint.getJSONArray("ActionPointReferenceDetails");
                                for (int i = 0; i < ActionPointReferenceDetailJsonArray.length(); i++) {
                                    ActionPointReferenceDetailsJsonObject = ActionPointReferenceDetailJsonArray.getJSONObject(i);
                                    // Create the object of Action_Point_Refrance_Details_Model class
                                    Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                                    // Every field of each reference row is required; the ids and
                                    // CreatedBy/ModifiedBy are read as ints, so a non-numeric
                                    // value throws and the whole parse stops.
                                    action_point_refrance_details_model.setPointReferenceId(ActionPointReferenceDetailsJsonObject.getInt("PointReferenceId"));
                                    action_point_refrance_details_model.setFromActionPointId(ActionPointReferenceDetailsJsonObject.getInt("FromActionPointId"));
                                    action_point_refrance_details_model.setToActionPointId(ActionPointReferenceDetailsJsonObject.getInt("ToActionPointId"));
                                    action_point_refrance_details_model.setDeleted(ActionPointReferenceDetailsJsonObject.getBoolean("IsDeleted"));
                                    action_point_refrance_details_model.setDeletedBy(ActionPointReferenceDetailsJsonObject.getString("DeletedBy"));
                                    action_point_refrance_details_model.setDeletedByName(ActionPointReferenceDetailsJsonObject.getString("DeletedByName"));
                                    action_point_refrance_details_model.setDeletedDate(ActionPointReferenceDetailsJsonObject.getString("DeletedDate"));
                                    action_point_refrance_details_model.setActive(ActionPointReferenceDetailsJsonObject.getBoolean("IsActive"));
                                    action_point_refrance_details_model.setCreatedBy(ActionPointReferenceDetailsJsonObject.getInt("CreatedBy"));
                                    action_point_refrance_details_model.setCreatedDate(ActionPointReferenceDetailsJsonObject.getString("CreatedDate"));
                                    action_point_refrance_details_model.setModifiedBy(ActionPointReferenceDetailsJsonObject.getInt("ModifiedBy"));
                                    action_point_refrance_details_model.setModifiedDate(ActionPointReferenceDetailsJsonObject.getString("ModifiedDate"));
                                    action_point_refrance_details_model.setRemark(ActionPointReferenceDetailsJsonObject.getString("Remark"));
                                    action_point_refrance_details_model.setIssueNumber(ActionPointReferenceDetailsJsonObject.getString("IssueNumber"));
                                    action_point_refrance_details_model.setIssueDescription(ActionPointReferenceDetailsJsonObject.getString("IssueDescription"));
                                    action_point_refrance_details_model.setIssueCreatedDateTime(ActionPointReferenceDetailsJsonObject.getString("IssueCreatedDateTime"));
                                    action_point_refrance_details_model.setRaisedBy(ActionPointReferenceDetailsJsonObject.getString("RaisedBy"));
                                    action_point_refrance_details_model.setActionBy(ActionPointReferenceDetailsJsonObject.getString("ActionBy"));
                                    action_point_refrance_details_model.setPriority(ActionPointReferenceDetailsJsonObject.getString("Priority"));
                                    action_point_refrance_details_model.setStatus(ActionPointReferenceDetailsJsonObject.getString("Status"));
                                    action_point_refrance_details_model.setIssueId(ActionPointReferenceDetailsJsonObject.getInt("IssueId"));
                                    action_point_refrance_details_model.setIssueCompleteByDate(ActionPointReferenceDetailsJsonObject.getString("IssueCompleteByDate"));
                                    action_point_refrance_details_model.setUpdate(ActionPointReferenceDetailsJsonObject.getBoolean("IsUpdate"));
                                    action_point_refrance_details_model.setMeetingType(ActionPointReferenceDetailsJsonObject.getString("MeetingType"));
                                    ActionPointReferenceDetails.add(action_point_refrance_details_model);
                                }
                            }
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                            // The same buffer instance is handed over, and the next call of this
                            // method clears that instance.
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        }
                        if (actionReferencePoint.isNull("ActionPointReferenceList") == false) {
                        }
                    }
                    // The parsed object travels through the application object, not the intent.
                    // Only the two flags go in the extras, and "ViewOnly" carries the static
                    // CheckBoxAvailability.flag as it is at this moment.
                    Intent intent = new Intent(getActivity(), View_Issue_Activity.class);
                    Bundle bundle = new Bundle();
                    SPCL_Application spcl_application = (SPCL_Application) getActivity().getApplication();
                    spcl_application.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    bundle.putBoolean("UpdateReadOnly", true);
                    bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // A failed response whose message signals an invalid token logs the user out;
                    // other failure messages are ignored.
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            }
            // The loader is hidden here and again after the catch block, so it is hidden on
            // success, on a reported failure and after a parse exception.
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Keeps the first row seen for an issue number, compared ignoring case. The comparator never
     * returns a negative value, so every kept row sorts after the rows before it and the result
     * keeps the input order. Trace: with A, then B, then b, B goes to the right of A, and b
     * compares to A as 1 and to B as 0, so b is dropped and the result is [A, B]. The input list,
     * and each issue number compared, must be non-null.
     */
    public List<Action_Point_Refrance_Details_Model> removeDuplicates(List<Action_Point_Refrance_Details_Model> list) {
        Set<Action_Point_Refrance_Details_Model> set = new TreeSet<>(new Comparator<Action_Point_Refrance_Details_Model>() {

            @Override
            public int compare(Action_Point_Refrance_Details_Model o1, Action_Point_Refrance_Details_Model o2) {
                if (o1.getIssueNumber().equalsIgnoreCase(o2.getIssueNumber())) {
                    return 0;
                }
                return 1;
            }
        });


        // TreeSet.addAll inserts the rows one at a time in list order, so whichever row comes
        // first is the one kept.
        set.addAll(list);

        // The result is a new ArrayList, which is why both callers can cast it to ArrayList.
        final List<Action_Point_Refrance_Details_Model> newList = new ArrayList<>(set);
        return newList;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears checkForDialog in the same way onCreateView does, each time this fragment
        // resumes.
        Constants constants = new Constants();
        constants.checkForDialog = false;
        // The list is rebuilt from the current list on every resume, so rows added in onDataEvent
        // or removed after a delete are carried over.
        new_referencePoinArrayList = (ArrayList<Action_Point_Refrance_Details_Model>) removeDuplicates(new_referencePoinArrayList);
        // A new layout manager and a new adapter are built on every resume, so the list starts
        // from its first row again.
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        updateActionRefrencePointAdaptor = new Update_Action_Refrence_Point_Adaptor(getActivity(), new_referencePoinArrayList, this, deleteIsVisibleOrNot, deleteFalg);
        refrence_point_list.setAdapter(updateActionRefrencePointAdaptor);
    }


    /**
     * Tints the back arrow and title and colours both buttons. Color.parseColor throws
     * IllegalArgumentException for a string it cannot read, so colorValue must be a valid colour.
     */
    public void applyTheme(String colorValue) {
        img_Back.setColorFilter(Color.parseColor(colorValue));
        textView_Title.setTextColor(Color.parseColor(colorValue));
        button_Add_Refrence.setBackgroundColor(Color.parseColor(colorValue));
        button_Save_Issue.setBackgroundColor(Color.parseColor(colorValue));
    }

    /**
     * Registering here and unregistering in onStop keep exactly one registration while the
     * fragment is started, because EventBus rejects registering the same subscriber twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which lets this method rebuild the
     * adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(ActionReferenceDataEvent event) {
        // Handle the received data (selectedIssue)
        ArrayList<Search_Issue_List_Model> selectedIssueData = event.getSelectedIssueData();
        Log.d("onDataEvent", String.valueOf(selectedIssueData));
        // A null selection is stored but adds nothing, and the list stays as it was.
        seleced_IssueData = selectedIssueData;

        if (seleced_IssueData != null) {

            // Each selected issue becomes a reference row carrying only display fields; the ids
            // such as IssueId, FromActionPointId and ToActionPointId are not set from the search
            // result.
            for (Search_Issue_List_Model value : seleced_IssueData) {
                action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                action_point_refrance_details_model.setRemark(value.getRemark());
                action_point_refrance_details_model.setStatus(value.getStatus());
                action_point_refrance_details_model.setPriority(value.getPriority());
                action_point_refrance_details_model.setRaisedBy(value.getRaisedByName());
                action_point_refrance_details_model.setActionBy(value.getUsername());
                action_point_refrance_details_model.setIssueCreatedDateTime(value.getCreatedDate());
                action_point_refrance_details_model.setIssueCompleteByDate(value.getCompleteByDate());
                action_point_refrance_details_model.setIssueNumber(value.getIssueNumber());
                action_point_refrance_details_model.setIssueDescription(value.getIssue());
                action_point_refrance_details_model.setMeetingType(value.getMeetingType());
                // Rows added here are marked with setUpdate(false), while rows parsed from the
                // server take IsUpdate from the response.
                action_point_refrance_details_model.setUpdate(false);
                // No duplicate check happens here, so an issue already in the list can appear
                // twice until the next onResume runs removeDuplicates; the application copy is not
                // updated either.
                new_referencePoinArrayList.add(action_point_refrance_details_model);
                Log.d("getAddedReferenceList", String.valueOf(new_referencePoinArrayList));

            }
            // The adapter is rebuilt around the same list so the new rows show at once.
            layoutManager = new LinearLayoutManager(getActivity());
            refrence_point_list.setLayoutManager(layoutManager);
            updateActionRefrencePointAdaptor = new Update_Action_Refrence_Point_Adaptor(getActivity(), new_referencePoinArrayList, this, deleteIsVisibleOrNot, deleteFalg);
            refrence_point_list.setAdapter(updateActionRefrencePointAdaptor);

        }
    }
}
