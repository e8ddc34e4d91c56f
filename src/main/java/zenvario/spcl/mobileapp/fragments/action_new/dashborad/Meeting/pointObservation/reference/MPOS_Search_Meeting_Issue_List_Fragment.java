/*
 * Shows a paged, filterable list of meeting points and observations that the user can tick to
 * attach as reference points, or tap to open for update. onCreateView first reads the filter
 * values from the arguments, then init sends the page-1 request. The scroll listener asks for
 * later pages, and a result from the filter screen (launched through activityResultLauncher)
 * clears the list and starts again at page 1. Each search goes out through SerachIssueListTask and
 * returns in getListAllIssue, which appends rows and refreshes totalCount. A row tap goes through
 * onCallApi and FetchIssueDetailsTask to getDeatils, which fills the shared details object and
 * swaps in an update fragment. Save, Cancel, back and discard pass selections through the
 * application's create model and the static CheckBoxAvailability fields before replacing this
 * fragment in fl_actionInspection.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Search_Issue_List_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.async.action.UpdateIssueReferencePointTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnCheckListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnUpdateListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Recyler_View_item_Click;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Reference_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Issue_Refrance_Point_Fragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SelectedListModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.UpdateRefrencePointMode;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page_BestPractice;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Reference_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.MPOS_Reference_Filter;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new.MPOS_Update_Issue_New_Main_Fragment;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.Fetch_UserGrop_List_Service;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment passes itself as the listener to the async tasks it starts (list search, detail
 * fetch, reference update), to the list adapter, and to the discard sheet. Each network answer or
 * row event therefore arrives on one of the interface methods below: getListAllIssue, getDeatils,
 * onUpdate, onClick_Recyclerview_Lisner, onChecked or discardTransaction. Observer is implemented
 * only so the fragment can register on the shared request model.
 */
public class MPOS_Search_Meeting_Issue_List_Fragment extends Fragment implements Observer, Recyler_View_item_Click,
        list_Serach_Issue, onIssuefetchDeatils, OnUpdateListner, View.OnClickListener, OnCheckListner, Transaction_interface {
    /**
     * The scroll listener reads this adapter's item count, so it must be the adapter currently
     * attached to recyclerView_Metting. A filter result replaces it with a new adapter over the
     * same cleared list.
     */
    private RecyclerView.Adapter listAdaptor;
    private LinearLayoutManager layoutManager;
    /**
     * Stops the scroll listener from asking for another page while one is already being requested.
     * It is set true when scrolling reaches the end, and cleared by getListAllIssue when a
     * response arrives or by onPageRequestNotSent when no request went out.
     */
    private boolean loading;
    /**
     * Tested by the scroll listener. Within this class it is only ever assigned false (at the
     * start of getListAllIssue), so pagination actually stops on the totalCount comparison.
     */
    private boolean isLastPage;
    private RecyclerView recyclerView_Metting;
    /**
     * Rows shown by the adapter. Each successful page is appended to the end, and a filter result
     * clears the list before page 1 is requested again, so rows from an old search never mix with
     * a new one.
     */
    private ArrayList<Search_Issue_List_Model> list_allIssueData;

    private Bundle bundle;
    private SPCL_Application spcl_application;
    /**
     * Text filters, taken from the arguments or from the filter screen's result. onNextCall sends
     * each empty or null value as JSON null, except PriorityVal, which falls back to "All".
     */
    private String PointIssueNumVal = null;
    private String IssueStatusVal = null;
    private String RaisedByVal = null;
    private String ActionByVal = null;
    private String PriorityVal = null;
    private String StartDateVal = null;
    private String EndDateVal = null;
    /**
     * 1-based page number sent as SelectedPageNumber. The scroll listener increments it, a filter
     * result resets it to 1, and onPageRequestNotSent steps it back when a requested page never
     * went out.
     */
    private int PageNumber = 1;
    /**
     * Server-side total row count, copied from the TotalRecordCount of each returned row. It stays
     * 0 until a page arrives and is set back to 0 after an unsuccessful search; either way the
     * scroll listener's totalCount > 0 test then stops further page requests.
     */
    private int totalCount = 0;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ImageView img_Back;
    private ImageView iv_filter;
    private TextView textview_title;
    private RelativeLayout rlTop;
    private Intent getDataFromIntent;
    /**
     * Selections handed to the MPOS create model. In create mode, onCreateView seeds it with the
     * selections already stored on that model, and Save appends the rows ticked here, so earlier
     * picks are kept rather than replaced.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<Search_Issue_List_Model>();
    /**
     * Non-null only when the arguments carry addReferenceFromReference. In that case Save does
     * nothing, while Cancel, and the YES choice of the back button's sheet, return to the
     * UpdateRefrencePoint back-stack entry.
     */
    private String addReferenceFromReference=null;
    private Button button_Save, button_Cancel;
    String colorTheme;
    private TextView textView_User_Name;
    RelativeLayout add_remark_layout;
    /**
     * When arguments exist but lack the key, it defaults to "1". The value "0" leaves
     * Constants.checkIssue untouched and makes the back button open Reference_Bottomsheet instead
     * of the discard sheet. A filter result overwrites it and may set it to null.
     */
    private String back_button_value=null;
    private EditText et_add_remark;
    private boolean UpdateReadOnly;
    /**
     * Assignment filters. onCreateView sets ActionById to the logged-in user and AssignmentOption
     * to "AssignedToMe"; only a filter result changes them afterwards, and an empty value is sent
     * as JSON null.
     */
    private String ActionById = null;
    private String RaisedById = null;
    private String EscalatedToId = null;
    private String AssignmentOption = null;
    private ArrayList<Action_Point_Refrance_Details_Model> list_all_ActionData;
    private ArrayList<Action_Point_Refrance_Details_Model> selected_action_Data = new ArrayList<>();
    private ArrayList<Search_Issue_List_Model> NonDuplicate_seleced_IssueData = new ArrayList<>();
    private SelectedListModel selectedListModel = new SelectedListModel();
    private MPOS_Create_Issue_Model create_issue_model;
    /**
     * Decides whether onUpdate shows the success toast. The Save path in update mode sets it true
     * and Cancel sets it false; the toast also requires updateRefrencePointList to be non-empty.
     */
    private boolean massageDisplay;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private String Selected_MeetingTypeId = null;
    private String Selected_MeetingNumber = null;
    private String Selected_MeetingSubTypeId = null;
    private String Selected_Topic = null;
    /**
     * Id filter arrays, placed into the search request as they are. They are built from the
     * matching selected_ strings; an empty string becomes a one-element array holding JSON null.
     * They stay null until one of the two parse blocks runs.
     */
    private JSONArray Function;
    private JSONArray Project;
    private JSONArray Region;
    private JSONArray Vertical;
    private JSONArray MeetingTypeId;
    private JSONArray MeetingSubTypeId;
    /**
     * Id of the last tapped row. onCallApi fetches details only when it is not null, so a tap
     * before any row is read does nothing.
     */
    private String Issue_Id;
    Boolean AddReffrence;
    RelativeLayout rel_filter;
    private String selected_Project;
    private String selected_Region;
    private String selected_Vertical;
    private String selected_Function;
    boolean addIssue = false;
    private final Handler handler = new Handler();



    /**
     * One details object, created in onCreateView and refilled by every getDeatils call. Because
     * it is reused, any field that a later response does not set keeps the value from an earlier
     * tap.
     */
    Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    Action_Point_Refrance_Details_Model action_point_refrance_details_model;
    Boolean isIssueSelfAssigned;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private static final int REQUEST_CODE = 20;


    public MPOS_Search_Meeting_Issue_List_Fragment() {
        // Required empty public constructor
    }

    /**
     * Reference entries picked in update mode, recreated only when the view is created. Each Save
     * appends to it, and updateRefrencePointJsonReqest turns every entry into one
     * ActionPointReferenceList element.
     */
    ArrayList<UpdateRefrencePointMode> updateRefrencePointList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's layout attributes are not resolved against
        // the container. Everything else in this method runs in order: shared models, arguments,
        // then init, which needs the parsed filters.
        View rootView = inflater.inflate(R.layout.serach_meeting_issue_list, null);
        action_point_refrance_details_model= new Action_Point_Refrance_Details_Model();
        updateRefrencePointList = new ArrayList<UpdateRefrencePointMode>();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(requireContext());
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Registers on the shared request model. update() is empty, so notifications from that
        // model change nothing here.
        actionRequestDetails_model.addObserver((Observer) this);
        create_issue_model=spcl_application.getMpos_create_issue_model();
        Log.d("onCreateView", String.valueOf(CheckBoxAvailability.updateOrCreateRefracePoint));
        // In create mode, selections already stored on the MPOS create model are copied in first.
        // Save then appends new ticks to them, so the create screen receives the old and the new
        // references together.
        if (CheckBoxAvailability.updateOrCreateRefracePoint){
            if (create_issue_model!=null && create_issue_model.getSeleced_IssueData()!=null)
                seleced_IssueData.addAll(create_issue_model.getSeleced_IssueData());
        }

         saerch_issue_deatils_point= new Saerch_Issue_Deatils_Point();


        bundle = getArguments();

        // Arguments are optional. Without them, every filter string stays null and the id arrays
        // are never built, so the first request goes out with those keys missing.
        if (bundle != null) {

            ((SPCL_Application) getActivity().getApplication()).setStatusData(new JSONArray());
            addReferenceFromReference = bundle.getString("addReferenceFromReference",null);
            ActionByVal = bundle.getString("ActionBy",null);
            RaisedByVal = bundle.getString("RaisedBy",null);
            PointIssueNumVal = bundle.getString("Issue_Num",null);
            StartDateVal = bundle.getString("StartDate",null);
            EndDateVal = bundle.getString("EndDate",null);
            PriorityVal = bundle.getString("Priority",null);
            IssueStatusVal = bundle.getString("IssueStatus",null);
            // Bundle.getBoolean returns false for a missing key, so these three flags default to
            // false when the caller leaves them out.
            isIssueSelfAssigned = bundle.getBoolean("AssignedtoSelf");
            AddReffrence = bundle.getBoolean("AddReffrence");
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
            selected_Function = bundle.getString("Fuction",null);
            selected_Project = bundle.getString("Project",null);
            selected_Region = bundle.getString("Region",null);
            selected_Vertical = bundle.getString("Vertical",null);
            Selected_MeetingTypeId= bundle.getString("MeetingTypeId",null);
            Selected_MeetingNumber= bundle.getString("MeetingNumber",null);
            Selected_MeetingSubTypeId= bundle.getString("MeetingSubTypeId",null);
            Selected_Topic= bundle.getString("Topic",null);
            back_button_value= bundle.getString("back_button_value","1");
            Log.d("getbackButtonValue", back_button_value);
            // Each id string is read as JSON array text. For example, "[3,5]" gives an array
            // holding 3 and 5, and an empty string gives [null]. If one string fails to parse, the
            // arrays after it are not reassigned: they keep their previous values, and the error
            // is only printed.
            try {

                if (TextUtils.isEmpty(Selected_MeetingSubTypeId)){
                    MeetingSubTypeId =new JSONArray();
                    MeetingSubTypeId.put( JSONObject.NULL );
                }
                else
                    MeetingSubTypeId=new JSONArray(Selected_MeetingSubTypeId);
                if (TextUtils.isEmpty(Selected_MeetingTypeId)){
                    MeetingTypeId =new JSONArray();
                    MeetingTypeId.put( JSONObject.NULL );
                }
                else
                    MeetingTypeId=new JSONArray(Selected_MeetingTypeId);
                if (TextUtils.isEmpty(selected_Function)){
                    Function=new JSONArray();
                    Function.put( JSONObject.NULL );
                }
                else
                    Function=new JSONArray(selected_Function);
                if (TextUtils.isEmpty(selected_Project)){
                    Project=new JSONArray();
                    Project.put( JSONObject.NULL );
                }
                else
                    Project=new JSONArray(selected_Project);

                if (TextUtils.isEmpty(selected_Region)){
                    Region=new JSONArray();
                    Region.put( JSONObject.NULL );
                }
                else
                    Region=new JSONArray(selected_Region);
                if (TextUtils.isEmpty(selected_Vertical)){
                    Vertical=new JSONArray();
                    Vertical.put( JSONObject.NULL );
                }
                else
                    Vertical=new JSONArray(selected_Vertical);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Set after the arguments are read because no argument key supplies them. A filter result
        // later overwrites both values, possibly with null.
        ActionById=Constants.USER_ID;
        AssignmentOption= "AssignedToMe";
        // Must come after the argument parsing above, because init sends the page-1 request, which
        // reads every filter field and id array.
        init(rootView);

        // Takes the static CheckBoxAvailability list itself, not a copy. Any later change to that
        // list shows up in the ActionPointReferenceDetails part of the update request.
        UpdateListActionPointReferenceDetails =CheckBoxAvailability.ActionPointReferenceDetails;
        for (Action_Point_Refrance_Details_Model action_point_refrance_details_model : CheckBoxAvailability.ActionPointReferenceDetails)
        {
            System.out.println("Search pager_DataofIssueNumber : -"+action_point_refrance_details_model.getIssueNumber());
        }




        // The remark box is shown only while CheckBoxAvailability.flag is set, which is the mode
        // in which rows are ticked and a shared remark is saved with them.
        if (CheckBoxAvailability.flag){
            add_remark_layout.setVisibility(View.VISIBLE);
        }else {
            add_remark_layout.setVisibility(View.GONE);
        }
        // Clears Constants.checkIssue on every open, except when the caller passed
        // back_button_value "0".
        if (back_button_value==null || !back_button_value.equalsIgnoreCase("0"))
            Constants.checkIssue = false;
        // An empty click listener makes the root clickable, so taps on blank areas are consumed
        // here instead of reaching views beneath it in the shared container.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(!CheckBoxAvailability.referencePoinArrayListCopy.isEmpty()){
            if(CheckBoxAvailability.referencePoinArrayListCopy!=null){
                System.out.println("Size of copy file : "+CheckBoxAvailability.referencePoinArrayListCopy.size());
            }
        }

        if(!CheckBoxAvailability.ActionPointReferenceDetails.isEmpty()){
            if(CheckBoxAvailability.ActionPointReferenceDetails!=null){
                UpdateListActionPointReferenceDetails= CheckBoxAvailability.ActionPointReferenceDetails;
            }
        }
        // The header background and the theme colour both come from SPCL_UniversalFunctions.
        // applyTheme parses that colour, so it must be a valid colour string.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        // Registers the filter launcher while the view is being created. registerForActivityResult
        // throws if called once the fragment has passed the CREATED state. The rel_filter handler
        // set up in init uses the launcher only on a tap, after this method has returned.
        getFilterResultFromFragment(rootView);

        // The root must be focusable and focused to receive key events; without this, the key
        // listener never sees the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP keeps one press from opening two sheets (one on down,
                // one on up). Returning true consumes the press, so the activity does not also pop
                // the back stack.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    IPO_Discard_Transaction_Bottomsheet inspection_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), MPOS_Search_Meeting_Issue_List_Fragment.this);
                    Bundle args = new Bundle();
                    args.putString("Heading", "Do you want to discard the transaction?");
                    args.putString("Title", "Warning");
                    inspection_discard_transaction_bottomsheet.setArguments(args);
                    inspection_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                    return true;
                } else
                    return false;
            }
        });

        return rootView;
    }

    //result from filter
    private void getFilterResultFromFragment(View rootView) {
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            getDataFromIntent=data;
                            if(getDataFromIntent!=null) {
                                // Every filter field is overwritten from the extras. An extra the
                                // filter screen does not send becomes null (or false for booleans)
                                // rather than keeping its earlier value; for example, a missing
                                // AssignmentOption clears the default "AssignedToMe".
                                PageNumber=1;
                                ActionByVal=getDataFromIntent.getStringExtra("ActionBy");
                                RaisedByVal=getDataFromIntent.getStringExtra("RaisedBy");
                                PointIssueNumVal=getDataFromIntent.getStringExtra("Issue_Num");
                                StartDateVal=getDataFromIntent.getStringExtra("StartDate");
                                EndDateVal=getDataFromIntent.getStringExtra("EndDate");
                                PriorityVal=getDataFromIntent.getStringExtra("Priority");
                                IssueStatusVal=getDataFromIntent.getStringExtra("IssueStatus");
                                isIssueSelfAssigned = getDataFromIntent.getBooleanExtra("AssignedtoSelf", false);
                                AddReffrence= getDataFromIntent.getBooleanExtra("AddReffrence", false);
                                selected_Function= getDataFromIntent.getStringExtra("Fuction");
                                selected_Project= getDataFromIntent.getStringExtra("Project");
                                selected_Region=getDataFromIntent.getStringExtra("Region");
                                selected_Vertical = getDataFromIntent.getStringExtra("Vertical");
                                back_button_value= getDataFromIntent.getStringExtra("back_button_value");
                                AssignmentOption=getDataFromIntent.getStringExtra("AssignmentOption");
                                ActionById=getDataFromIntent.getStringExtra("ActionById");
                                RaisedById=getDataFromIntent.getStringExtra("RaisedById");
                                EscalatedToId=getDataFromIntent.getStringExtra("EscalatedToId");
                                Selected_MeetingTypeId=getDataFromIntent.getStringExtra("MeetingTypeId");
                                Selected_MeetingNumber=getDataFromIntent.getStringExtra("MeetingNumber");
                                Selected_MeetingSubTypeId=getDataFromIntent.getStringExtra("MeetingSubTypeId");
                                Selected_Topic=getDataFromIntent.getStringExtra("Topic");
                                // Same parsing rules as in onCreateView: an empty value becomes
                                // [null], and a parse failure leaves the remaining arrays as they
                                // were.
                                try {

                                    if (TextUtils.isEmpty(Selected_MeetingSubTypeId)){
                                        MeetingSubTypeId =new JSONArray();
                                        MeetingSubTypeId.put( JSONObject.NULL );
                                    }
                                    else
                                        MeetingSubTypeId=new JSONArray(Selected_MeetingSubTypeId);
                                    if (TextUtils.isEmpty(Selected_MeetingTypeId)){
                                        MeetingTypeId =new JSONArray();
                                        MeetingTypeId.put( JSONObject.NULL );
                                    }
                                    else
                                        MeetingTypeId=new JSONArray(Selected_MeetingTypeId);
                                    if (TextUtils.isEmpty(selected_Function)){
                                        Function=new JSONArray();
                                        Function.put( JSONObject.NULL );
                                    }
                                    else
                                        Function=new JSONArray(selected_Function);
                                    if (TextUtils.isEmpty(selected_Project)){
                                        Project=new JSONArray();
                                        Project.put( JSONObject.NULL );
                                    }
                                    else
                                        Project=new JSONArray(selected_Project);

                                    if (TextUtils.isEmpty(selected_Region)){
                                        Region=new JSONArray();
                                        Region.put( JSONObject.NULL );
                                    }
                                    else
                                        Region=new JSONArray(selected_Region);
                                    if (TextUtils.isEmpty(selected_Vertical)){
                                        Vertical=new JSONArray();
                                        Vertical.put( JSONObject.NULL );
                                    }
                                    else
                                        Vertical=new JSONArray(selected_Vertical);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // The list is cleared before page 1 is requested so that new
                                // results do not append to the old ones.
                                list_allIssueData.clear();

                                // The assignment inside the call sets the static
                                // CheckBoxAvailability.flag to true and passes that true to the
                                // new adapter. rel_filter's click handler had set the flag false
                                // just before opening the filter.
                                listAdaptor = new Search_Issue_List_Adaptor(getActivity(), MPOS_Search_Meeting_Issue_List_Fragment.this, list_allIssueData, MPOS_Search_Meeting_Issue_List_Fragment.this,CheckBoxAvailability.flag = true);
                                recyclerView_Metting.setAdapter(listAdaptor);
                                listAdaptor.notifyDataSetChanged();

                                // Requests page 1 with the new filters. loading is not reset here;
                                // getListAllIssue clears it when the response arrives.
                                onNextCall(PageNumber);

                            }
                        }
                    }
                });
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed colour, so a bad theme
     * string fails on the first call. The filter icon is rebuilt from its vector resource, and the
     * wrapped drawable is tinted before it is set on iv_filter.
     */
    public void applyTheme(String colorTheme){
        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        button_Save.setBackgroundColor(Color.parseColor(colorTheme));
        button_Cancel.setBackgroundColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        textview_title.setTextColor(Color.parseColor(colorTheme));
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        iv_filter.setImageDrawable(wrappedDrawable);
    }



    /**
     * Binds the views, attaches an adapter over the still-empty list, and sends the page-1
     * request. It then installs the pagination and filter listeners. Rows appear later, when
     * getListAllIssue appends them and notifies the adapter.
     */
    private void init(View rootView) {

        rlTop = rootView.findViewById(R.id.rlTop);
        textview_title = rootView.findViewById(R.id.textview_title);
        iv_filter=rootView.findViewById(R.id.iv_filter);
        add_remark_layout = rootView.findViewById(R.id.add_remark_layout);
        rel_filter = rootView.findViewById(R.id.rel_filter);
        spcl_universalFunctions =new SPCL_UniversalFunctions(getActivity());
        button_Save=rootView.findViewById(R.id.button_Save);
        button_Cancel=rootView.findViewById(R.id.button_Cancel);
        et_add_remark = rootView.findViewById(R.id.et_add_remark);
        img_Back = rootView.findViewById(R.id.img_Back);

        button_Save.setOnClickListener(this);
        button_Cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);

        bundle = getArguments();
        if (bundle != null) {
            String getMetting_Type = bundle.getString("Request");
        }
        list_allIssueData = new ArrayList<>();

        recyclerView_Metting = rootView.findViewById(R.id.recyclerView_Metting);
        layoutManager=new LinearLayoutManager(getActivity());
        recyclerView_Metting.setLayoutManager(layoutManager);
        // The adapter receives this fragment both as row-click listener and as checkbox listener,
        // plus the current CheckBoxAvailability.flag value, which fixes its mode until a filter
        // result replaces it.
        listAdaptor = new Search_Issue_List_Adaptor(getActivity(),MPOS_Search_Meeting_Issue_List_Fragment.this,list_allIssueData, this,CheckBoxAvailability.flag);
        recyclerView_Metting.setAdapter(listAdaptor);


        textView_User_Name = (TextView) rootView.findViewById(R.id.textView_User_Name);
        textView_User_Name.setText("Reference Point / Observation");


        // Sent before the scroll listener exists; the listener only handles later pages.
        onNextCall(PageNumber);

        //Pagination
        recyclerView_Metting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A page is requested only when the last row is visible, at least one page has
                // reported a total, and no request is pending. Example with PageSize 10 and
                // totalCount 25: after page 1 there are 10 rows; reaching position 9 requests page
                // 2, and after page 2 position 19 requests page 3.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int itemCount = listAdaptor.getItemCount();
                if ((lastVisibleItemPosition == itemCount - 1) && totalCount > 0  &&!loading && !isLastPage) {
                    // loading is set before the size check. Once every row is loaded (for example,
                    // 25 rows when totalCount is 25), no page is requested and loading stays true,
                    // so further scrolls do nothing until a new search reaches getListAllIssue.
                    loading = true;
                    if (totalCount > listAdaptor.getItemCount()) {
                        PageNumber++;
                        onNextCall(PageNumber);
                    }


                }
            }


        });
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the static checkbox flag before the filter opens; a filter result later
                // sets it back to true.
                CheckBoxAvailability checkBoxAvailability= new CheckBoxAvailability();
                checkBoxAvailability.flag = false;
                // The filter screen opens only when the User_Group table has rows and a network is
                // available. With an empty table, Fetch_UserGrop_List_Service is started instead
                // and the filter does not open on this tap.
                if (onCheckDBGroup()){
                    if (checkConnection(requireActivity())) {
                        ((SPCL_Application) requireActivity().getApplicationContext()).setStatusData(new JSONArray());
                        Intent intent = new Intent(requireActivity(), MPOS_Reference_Filter.class);
                        intent.putExtra(Constants.NAVIGATE_FROM_INSIDE, "yes");
                        activityResultLauncher.launch(intent);
                    }else
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                }else {
                    Intent i = new Intent(requireActivity(), Fetch_UserGrop_List_Service.class);
                    requireActivity().startService(i);
                }
            }
        });
    }

    private void toastMsg(String message){
        new GlobalToast().showToastMessage(requireContext(), message
        );
    }
    /**
     * Returns true when a count query over the User_Group table reports at least one row. The
     * table is read through the fragment's own database handler.
     */
    private boolean onCheckDBGroup() {
        boolean hasUserGroup = false;
        String sql = "Select * from User_Group";
        int count = spcl_databaseHandler.GetCountFromQueryTable(sql);
        if ( count > 0)
            hasUserGroup = true;

        return hasUserGroup;
    }
    //API calling
    private void onNextCall(int PageNumber) {
        try {
            JSONObject requestjson = new JSONObject();
            JSONObject SessionDto_requestjson = new JSONObject();
            JSONArray StatusDto_requestjson= new JSONArray();
            Log.d("getAssignment", AssignmentOption);
            // TextUtils.isEmpty treats null and "" alike, so each optional filter is sent as JSON
            // null rather than as an empty string.
            requestjson.put("AssignmentOption",TextUtils.isEmpty(AssignmentOption) ? JSONObject.NULL : AssignmentOption);
            requestjson.put("ActionById",TextUtils.isEmpty(ActionById) ? JSONObject.NULL : ActionById);
            requestjson.put("RaisedById",TextUtils.isEmpty(RaisedById) ? JSONObject.NULL : RaisedById);
            requestjson.put("EscalatedToId",TextUtils.isEmpty(EscalatedToId) ? JSONObject.NULL : EscalatedToId);
            requestjson.put("IsFromReferencePoint",true);
            requestjson.put("ScheduleStartDateTime",TextUtils.isEmpty(StartDateVal) ? JSONObject.NULL : StartDateVal);
            requestjson.put("ScheduleEndDateTime",TextUtils.isEmpty(EndDateVal) ? JSONObject.NULL : EndDateVal);
            requestjson.put("ActionBy",TextUtils.isEmpty(ActionByVal)?JSONObject.NULL:ActionByVal);
            requestjson.put("ActionRaisedByName",TextUtils.isEmpty(RaisedByVal)?JSONObject.NULL:RaisedByVal);
            requestjson.put("PointNumber",TextUtils.isEmpty(PointIssueNumVal)?JSONObject.NULL:PointIssueNumVal);
            // Priority falls back to the literal "All" instead of null.
            requestjson.put("IsPrioirtyHdn",TextUtils.isEmpty(PriorityVal)?"All":PriorityVal);
            requestjson.put("SortOrder", "desc");
            requestjson.put("SortColumn",JSONObject.NULL);
            // Pages are 10 rows, sorted descending. Page 3 therefore asks for rows 21 to 30 of the
            // server's ordering.
            requestjson.put("PageSize", 10);
            requestjson.put("SelectedPageNumber", PageNumber);
            // The id arrays are put as they are. Android's JSONObject.put removes the key when the
            // value is null, so arrays never built (no arguments and no filter result) leave these
            // keys out of the request.
            requestjson.put("SelectedVerticalId",Vertical);
            requestjson.put("SelectedProjectId",Project);
            requestjson.put("SelectedRegionId",Region);
            requestjson.put("SelectedFunctionId",Function);
            // The session part carries the logged-in user id and a single permission entry holding
            // the department name from Constants.
            SessionDto_requestjson.put("UserId", Constants.USER_ID);
            JSONArray userAccessPermission=new JSONArray();
            JSONObject userAccessPermissionobj=new JSONObject();
            userAccessPermissionobj.put("DepartmentName",Constants.DEPT_NAME);
            userAccessPermission.put(userAccessPermissionobj);
            SessionDto_requestjson.put("UserAccessPermissions", userAccessPermission);
            requestjson.put("SessionDto", SessionDto_requestjson);

            if (TextUtils.isEmpty(IssueStatusVal)) {
                StatusDto_requestjson.put(JSONObject.NULL);
            } else if (IssueStatusVal.contains(",")) {
                String[] selectedpoli = IssueStatusVal.split(",");
                for (int i = 0; i < selectedpoli.length; i++) {
                    StatusDto_requestjson.put(selectedpoli[i]);
                }
            }

            // PointStatusId comes from the application's status data, not from IssueStatusVal. It
            // is reset to an empty array when the fragment opens with arguments and before each
            // filter launch.
            requestjson.put("PointStatusId", ((SPCL_Application) getActivity().getApplication()).getStatusData());
            requestjson.put("MeetingTypeId", MeetingTypeId);
            requestjson.put("MeetingNumber",TextUtils.isEmpty(Selected_MeetingNumber)?JSONObject.NULL:Selected_MeetingNumber);
            requestjson.put("MeetingSubTypeId", MeetingSubTypeId);
            requestjson.put("Topic", TextUtils.isEmpty(Selected_Topic) ? JSONObject.NULL : Selected_Topic);

            // Shows the loader before the task starts; getListAllIssue hides it when the response
            // arrives.
            if (MPOS_Search_Meeting_Issue_List_Fragment.checkConnection(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                Log.d("search meeting", "SearchIssueList");
                SerachIssueListTask serachIssueListTask = new SerachIssueListTask();
                serachIssueListTask.SearchIssueList(getActivity(), requestjson, this);
            } else {
                new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
                // When offline, no request goes out. The toast explains why, and the page counter
                // is rolled back so the same page can be asked for again.
                onPageRequestNotSent(PageNumber);
            }

        }catch (Exception e){
            // Any exception while building the request, such as a failed put, is treated the same
            // as not sending it.
            e.printStackTrace();
            onPageRequestNotSent(PageNumber);
        }
    }

    /**
     * Lets the scroll listener ask for the same page again when no request went out.
     */
    private void onPageRequestNotSent(int requestedPage) {
        loading = false;
        // Steps back only when the field still holds the failed page. For example, if page 3
        // failed while PageNumber is 3, it becomes 2 and the next scroll asks for 3 again. If a
        // filter result has already reset PageNumber to 1, nothing changes, and page 1 is never
        // stepped back.
        if (requestedPage > 1 && this.PageNumber == requestedPage)
            this.PageNumber = requestedPage - 1;
    }

    /**
     * Assigned in getFilterResultFromFragment during onCreateView; it is null before that call.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public void onClick_Recyclerview_Lisner(final int position) {
        CheckBoxAvailability.ViewDeleteFalg = true;
        {
            spcl_application.update_referencePoinArrayList.clear();

            if (!CheckBoxAvailability.flag) {
                // The issue number is stored only outside checkbox mode. onChecked later compares
                // rows against this stored number.
                spcl_application.setIssueNumber(list_allIssueData.get(position).getIssueNumber());
            }

            Issue_Id = list_allIssueData.get(position).getIssueId();
            System.out.println("IssueIds : " + Issue_Id);
            onCallApi();

        }
    }

    /**
     * Encrypts both the issue id and the user id before sending. The loader shown here is hidden
     * in getDeatils. When offline, only a toast is shown and the loader is not shown.
     */
    private void onCallApi() {
        if (Issue_Id!=null){
            String enc_IssueID= spcl_universalFunctions.getEncryptedID(Issue_Id);
            String enc_LogInUserId=spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

            if (checkConnection(getActivity())){
                spcl_universalFunctions.showSpaceLoader(getContext());
                Log.d("onCallApi", "onCallApi");
                FetchIssueDetailsTask issueAsyncTask= new FetchIssueDetailsTask();
                issueAsyncTask.fetchData(getActivity(),enc_IssueID,enc_LogInUserId,this);
            }
            else
                new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
        }
    }



    @Override
    public void getListAllIssue( boolean flag, String output) {
        // Cleared before parsing so that even a failed or unparsable response lets the scroll
        // listener ask again.
        isLastPage = false;
        loading = false;
        if (flag) {
            JSONObject resObj = null;
            try {
                resObj = new JSONObject(output);
                // getBoolean and getString throw when a key is missing. The catch below then drops
                // the rest of the page, while rows parsed before the failing one stay in the list.
                boolean IsSuccessful = resObj.getBoolean("IsSuccessful");
                String Message = resObj.getString("Message");
                if (IsSuccessful) {
                    JSONArray issue_list= resObj.getJSONArray("Data");
                    for (int i=0;i<issue_list.length();i++) {
                        Search_Issue_List_Model search_issue_list_model = new Search_Issue_List_Model();
                        JSONObject jsonObject1 = issue_list.getJSONObject(i);
                        search_issue_list_model.setIssueId(jsonObject1.getString("IssueId"));
                        search_issue_list_model.setActionMeetingId(jsonObject1.getString("ActionMeetingId"));
                        search_issue_list_model.setMeetingType(jsonObject1.getString("MeetingType"));
                        search_issue_list_model.setActionMeetingId(jsonObject1.getString("ActionMeetingId"));
                        search_issue_list_model.setIssueNumber(jsonObject1.getString("IssueNumber"));
                        search_issue_list_model.setIssue(jsonObject1.getString("Issue"));
                        search_issue_list_model.setCompleteByDate(jsonObject1.getString("CompleteByDate"));
                        // Username is optional: a missing key leaves the model untouched, and an
                        // explicit null becomes "".
                        if (jsonObject1.has("Username")){
                            if (jsonObject1.isNull("Username")){
                                search_issue_list_model.setUsername("");
                            }else {
                                search_issue_list_model.setUsername(jsonObject1.getString("Username"));
                            }
                        }
                        search_issue_list_model.setPriority(jsonObject1.getString("Priority"));
                        search_issue_list_model.setStatus(jsonObject1.getString("Status"));
                        search_issue_list_model.setEditable(jsonObject1.getBoolean("IsEditable"));
                        search_issue_list_model.setActionNeeded(jsonObject1.getBoolean("IsActionNeeded"));
                        // Every row carries the same kind of total, and the last row read sets
                        // totalCount. An empty Data array leaves the previous total in place.
                        totalCount=jsonObject1.getInt("TotalRecordCount");
                        search_issue_list_model.setTotalRecordCount(jsonObject1.getInt("TotalRecordCount"));
                        search_issue_list_model.setRaisedByName(jsonObject1.getString("RaisedByName"));
                        search_issue_list_model.setReportedDate(jsonObject1.getString("ReportedDate"));
                        search_issue_list_model.setActionById(jsonObject1.getString("ActionById"));
                        search_issue_list_model.setCompleteByDateString(jsonObject1.getString("CompleteByDateString"));
                        search_issue_list_model.setReportedDateString(jsonObject1.getString("ReportedDateString"));

                        search_issue_list_model.setCreatedDate(jsonObject1.getString("CreatedDate"));
                        search_issue_list_model.setMeetingPoint(jsonObject1.getBoolean("isMeetingPoint"));
                        search_issue_list_model.setInfomativePointd( jsonObject1.getBoolean("isInfomativePoint"));
                        search_issue_list_model.setObservationTypeName(jsonObject1.getString("ObservationTypeName"));

                        list_allIssueData.add(search_issue_list_model);
                    }
                        // Notified once after the loop rather than once per row.
                        listAdaptor.notifyDataSetChanged();

                }else {
                    totalCount=0;

                    new GlobalToast().showToastMessage(getActivity(),
                            "No records found.");
                    // An invalid-token message logs the user out after the no-records toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(Message))
                        spcl_universalFunctions.logout(getActivity());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }


    @Override
    public void getDeatils(boolean flag, String output) {
        JSONObject resObj = null;

        try {
            // The reference list is emptied before parsing because it is handed to the details
            // object and rebuilt from this response.
            if(!ActionPointReferenceDetails.isEmpty()){
                if(ActionPointReferenceDetails!=null){
                    ActionPointReferenceDetails.clear();
                }
            }
            if (flag) {
                // Reset on each call; it becomes true only when the response contains a non-null
                // Observation.
                isOnlyObservation = false;
                resObj = new JSONObject(output);
                System.out.println("The data is 2"+output.toString());
                JSONObject data =  resObj.getJSONObject("Data");

                JSONObject actionPointDto =  data.getJSONObject("addActionPointDto");
                JSONObject actionPointBydto = null;
                // actionPointByDto, actionPointByDetailsDto and actionReferencePointDto are optional
                // and stay null when absent; the other objects read here are required.
                if(!data.isNull("actionPointByDto"))
                    actionPointBydto=  data.getJSONObject("actionPointByDto");
                JSONObject actionPointByDetaildto=null;

                if(!data.isNull("actionPointByDetailsDto"))
                    actionPointByDetaildto =  data.getJSONObject("actionPointByDetailsDto");
                JSONObject selectedPointByDetails =  data.getJSONObject("SelectedPointByDetailsDto");
                JSONObject actionPointAccess =  actionPointDto.getJSONObject("ActionPointAccess");
                JSONObject actionReferencePoint =  data.optJSONObject("actionReferencePointDto");
                // Review permissions and the server's current date are read first; each of these
                // keys is required.
                saerch_issue_deatils_point.setReviewEdit(data.getBoolean("IsReviewEdit"));
                saerch_issue_deatils_point.setReviewView(data.getBoolean("IsReviewView"));
                saerch_issue_deatils_point.setReviewNoAccess(data.getBoolean("IsReviewNoAccess"));
                saerch_issue_deatils_point.setReviwer(data.getBoolean("IsReviewer"));

                saerch_issue_deatils_point.setCyrrent_Date(data.getString("CurrentDate"));

                saerch_issue_deatils_point.setActionPointId(actionPointDto.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(actionPointDto.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setActionPointIds(actionPointDto.getString("ActionPointIds"));
                saerch_issue_deatils_point.setPointNumber(actionPointDto.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(actionPointDto.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(actionPointDto.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(actionPointDto.getString("PointDiscussed"));
                saerch_issue_deatils_point.setActionNeeded_main(actionPointDto.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionNeeded(actionPointDto.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionSuggested(actionPointDto.getString("ActionSuggested"));
                saerch_issue_deatils_point.setCompleteByDate(actionPointDto.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(actionPointDto.getString("PriorityId"));
                saerch_issue_deatils_point.setCreatedDate(actionPointDto.getString("CreatedDate"));
                saerch_issue_deatils_point.setPointStatusId(actionPointDto.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(actionPointDto.getString("PointStatus"));
                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(actionPointDto.getBoolean("ActionRaisedByIsSPCPL"));
                saerch_issue_deatils_point.setActionRaisedBy(actionPointDto.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(actionPointDto.getString("ActionRaisedByName"));
                saerch_issue_deatils_point.setRaisedByUserTitle(actionPointDto.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(actionPointDto.getString("ActionRaisedByEmail"));
                saerch_issue_deatils_point.setEditable(actionPointDto.getBoolean("IsEditable"));
                saerch_issue_deatils_point.setCurrentActionBy( actionPointDto.getString("CurrentActionBy"));
                saerch_issue_deatils_point.setCurrentActionByEmailId( actionPointDto.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName( actionPointDto.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setPriorityName( actionPointDto.getString("PriorityName"));


                saerch_issue_deatils_point.setLevelId(selectedPointByDetails.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(selectedPointByDetails.getString("LevelName"));

                saerch_issue_deatils_point.setDoActionPointEditable(actionPointAccess.getBoolean("IsDoActionPointEditable"));
                // Resolve, forward and wrongly-assigned are forced to false whatever the response
                // says; only the editable flag is taken from ActionPointAccess.
                saerch_issue_deatils_point.setDoActionPointResolved(false);
                saerch_issue_deatils_point.setDoActionPointForward(false);
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(false);


                saerch_issue_deatils_point.setActionPointIndividual(actionPointAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(actionPointAccess.getBoolean("IsloggedInUserCreator"));
                saerch_issue_deatils_point.setResolutionDate(actionPointDto.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(actionPointDto.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(actionPointDto.getString("ResolutionTime"));

                // The four selection arrays and actionAuditModel are required, even when the point
                // is not an audit.
                JSONArray Vertical_array=selectedPointByDetails.getJSONArray("Vertical");
                JSONArray Region_array =  selectedPointByDetails.getJSONArray("Region");
                JSONArray Project_array =  selectedPointByDetails.getJSONArray("Project");
                JSONArray Function_array =  selectedPointByDetails.getJSONArray("Function");
                JSONObject actionAuditModel =  data.getJSONObject("actionAuditModel");

                saerch_issue_deatils_point.setImmediateCorrection(actionPointDto.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(actionPointDto.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(actionPointDto.getString("CorrectiveAction"));
                saerch_issue_deatils_point.setAuditFunctionName(actionAuditModel.getString("FunctionName"));
                saerch_issue_deatils_point.setStandardName(actionAuditModel.getString("StandardName"));
                saerch_issue_deatils_point.setSubClauseName(actionAuditModel.getString("SubClauseName"));
                saerch_issue_deatils_point.setClauseName(actionAuditModel.getString("ClauseName"));
                saerch_issue_deatils_point.setProcessNumber(actionAuditModel.getString("ProcessNumber"));
                saerch_issue_deatils_point.setAnnexureNumber(actionAuditModel.getString("AnnexureNumber"));
                saerch_issue_deatils_point.setMeetingTypeName(actionPointDto.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(actionPointDto.getString("MeetingSubType"));
                // getString throws for a missing key rather than returning null. The six audit
                // dropdown lists are rebuilt only for MeetingType "Audit" with MeetingSubType
                // "IMSAudit"; otherwise the reused details object keeps whatever lists it already
                // held.
                if (actionPointDto.getString("MeetingType")!=null && actionPointDto.getString("MeetingSubType")!=null) {
                    if (actionPointDto.getString("MeetingType").equals("Audit") && actionPointDto.getString("MeetingSubType").equals("IMSAudit")){
                        JSONArray StandardDto_array = actionAuditModel.getJSONArray("StandardDto");
                        JSONArray ClauseDto_array = actionAuditModel.getJSONArray("ClauseDto");
                        JSONArray SubClauseDto_array = actionAuditModel.getJSONArray("SubClauseDto");
                        JSONArray ProcessDto_array = actionAuditModel.getJSONArray("ProcessDto");
                        JSONArray AnnexureDto_array = actionAuditModel.getJSONArray("AnnexureDto");
                        JSONArray departmentDto_array = actionPointDto.getJSONArray("DepartmentDto");
                        ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();

                        for (int i = 0; i < StandardDto_array.length(); i++) {
                            JSONObject  jsonObject = StandardDto_array.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(jsonObject.getString("Key"));
                            details_dropdown.setValue(jsonObject.getString("Value"));
                            list_StandardDto.add(details_dropdown);
                        }
                        for (int i = 0; i < ClauseDto_array.length(); i++) {
                            JSONObject  jsonObject = ClauseDto_array.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(jsonObject.getString("Key"));
                            details_dropdown.setValue(jsonObject.getString("Value"));
                            list_ClauseDto.add(details_dropdown);
                        }
                        for (int i = 0; i < SubClauseDto_array.length(); i++) {
                            JSONObject jsonObject = SubClauseDto_array.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(jsonObject.getString("Key"));
                            details_dropdown.setValue(jsonObject.getString("Value"));
                            list_SubClauseDto.add(details_dropdown);
                        }
                        for (int i = 0; i < ProcessDto_array.length(); i++) {
                            JSONObject jsonObject = ProcessDto_array.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(jsonObject.getString("Key"));
                            details_dropdown.setValue(jsonObject.getString("Value"));
                            list_ProcessDto.add(details_dropdown);
                        }
                        for (int i = 0; i < AnnexureDto_array.length(); i++) {
                            JSONObject jsonObject = AnnexureDto_array.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(jsonObject.getString("Key"));
                            details_dropdown.setValue(jsonObject.getString("Value"));
                            list_AnnexureDto.add(details_dropdown);
                        }
                        for (int i = 0; i < departmentDto_array.length(); i++) {
                            JSONObject jsonObject = departmentDto_array.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(jsonObject.getString("Key"));
                            details_dropdown.setValue(jsonObject.getString("Value"));
                            list_DepartmentDto.add(details_dropdown);
                        }
                        saerch_issue_deatils_point.setList_StandardDto(list_StandardDto);
                        saerch_issue_deatils_point.setList_ClauseDto(list_ClauseDto);
                        saerch_issue_deatils_point.setList_SubClauseDto(list_SubClauseDto);
                        saerch_issue_deatils_point.setList_ProcessDto(list_ProcessDto);
                        saerch_issue_deatils_point.setList_AnnexureDto(list_AnnexureDto);
                        saerch_issue_deatils_point.setList_DepartmentDto(list_DepartmentDto);
                    }
                }

                // Each selection array feeds three outputs: key/value display lists, integer-keyed
                // cascading lists, and comma-joined id strings.
                ArrayList<Details_Dropdown> list_Show_Function = new ArrayList<>();
                ArrayList<Details_Dropdown> list_Show_Project = new ArrayList<>();
                ArrayList<Details_Dropdown> list_Show_Region = new ArrayList<>();
                ArrayList<Details_Dropdown> list_Show_Vertical = new ArrayList<>();


                // get the function data Assignment option
                ArrayList<Deatils_Assigment_Cascading_Model> listFuctions = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Projects = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Regions = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals = new ArrayList<>();



                // Keys are joined with a trailing comma. For example, keys 4 and 7 give "4,7,",
                // and an empty array gives "".
                String ArrayList_Function_id ="";
                for (int i =0 ; i<Function_array.length();i++)
                {
                    JSONObject jsonObject = Function_array.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObject.getString("Key"));
                    details_dropdown.setValue(jsonObject.getString("Value"));
                    // add to list show
                    list_Show_Function.add(details_dropdown);

                    //Add to list _Save

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model_functios= new Deatils_Assigment_Cascading_Model();
                    // Integer.parseInt throws NumberFormatException on a non-numeric key. That
                    // aborts the whole detail handling through the outer catch, and no screen
                    // opens.
                    deatils_assigment_cascading_model_functios.setKey(Integer.parseInt(jsonObject.getString("Key")));
                    deatils_assigment_cascading_model_functios.setValue(jsonObject.getString("Value"));
                    listFuctions.add(deatils_assigment_cascading_model_functios);

                    // join for array
                    ArrayList_Function_id = ArrayList_Function_id + (jsonObject.getString("Key")+",");

                }

                String ArrayList_Projects_id ="";
                for (int i =0 ; i<Project_array.length();i++)
                {
                    JSONObject jsonObject = Project_array.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObject.getString("Key"));
                    details_dropdown.setValue(jsonObject.getString("Value"));
                    //add to list show
                    list_Show_Project.add(details_dropdown);

                    // add in list _save

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model_projects= new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model_projects.setKey(Integer.parseInt(jsonObject.getString("Key")));
                    deatils_assigment_cascading_model_projects.setValue(jsonObject.getString("Value"));
                    list_Projects.add(deatils_assigment_cascading_model_projects);
                    //for _Array

                    ArrayList_Projects_id = ArrayList_Projects_id + (jsonObject.getString("Key"))+",";

                }

                String ArrayList_Regions_id ="";
                for (int i =0 ; i<Region_array.length();i++)
                {
                    JSONObject jsonObject = Region_array.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObject.getString("Key"));
                    details_dropdown.setValue(jsonObject.getString("Value"));
                    //Add List_Show
                    list_Show_Region.add(details_dropdown);

                    //Add List_Save
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model_regions= new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model_regions.setKey(Integer.parseInt(jsonObject.getString("Key")));
                    deatils_assigment_cascading_model_regions.setValue(jsonObject.getString("Value"));
                    list_Regions.add(deatils_assigment_cascading_model_regions);

                    //add on _Array
                    ArrayList_Regions_id = ArrayList_Regions_id+ (jsonObject.getString("Key"))+",";



                }

                String ArrayList_Vertical_id ="";
                for (int i =0 ; i<Vertical_array.length();i++)
                {
                    JSONObject jsonObject = Vertical_array.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObject.getString("Key"));
                    details_dropdown.setValue(jsonObject.getString("Value"));
                    //Add on _Show
                    list_Show_Vertical.add(details_dropdown);

                    //Add on _Save
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model_vertical= new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model_vertical.setKey(Integer.parseInt(jsonObject.getString("Key")));
                    deatils_assigment_cascading_model_vertical.setValue(jsonObject.getString("Value"));
                    list_Verticals.add(deatils_assigment_cascading_model_vertical);

                    //Add on _Array
                    ArrayList_Vertical_id = ArrayList_Vertical_id+ (jsonObject.getString("Key"))+",";



                }

                //setting function data

                saerch_issue_deatils_point.setFunctionIdsArray(ArrayList_Function_id);
                saerch_issue_deatils_point.setProjectIdsArray(ArrayList_Projects_id);
                saerch_issue_deatils_point.setRegionIdsArray(ArrayList_Regions_id);
                saerch_issue_deatils_point.setVerticalIdsArray(ArrayList_Vertical_id);



                //setting on model_class
                saerch_issue_deatils_point.setListFuctions(listFuctions);
                saerch_issue_deatils_point.setList_Projects(list_Projects);
                saerch_issue_deatils_point.setList_Regions(list_Regions);
                saerch_issue_deatils_point.setList_Verticals(list_Verticals);


                // setting show data

                saerch_issue_deatils_point.setList_Show_Function(list_Show_Function);
                saerch_issue_deatils_point.setList_Show_Project(list_Show_Project);
                saerch_issue_deatils_point.setList_Show_Region(list_Show_Region);
                saerch_issue_deatils_point.setList_Show_Vertical(list_Show_Vertical);


                // Observation objects
                JSONObject createObservationModel= data.getJSONObject("createObservationModel");
                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));

                // check observation nullability
                boolean isObservationInspection = !createObservationModel.isNull("Observation");
                if (isObservationInspection) {
                    isOnlyObservation = true;
                    JSONObject observation = createObservationModel.getJSONObject("Observation");
                    JSONObject observationDetail = observation.getJSONObject("ObservationDetail");
                    JSONObject observationType = observation.getJSONObject("ObservationType");
                    JSONObject swn = observation.getJSONObject("SWN");
                    JSONObject bestPractice = observation.getJSONObject("BestPractice");
                    // Best-practice level and id are copied only when present. The id is stored
                    // under two setters, and a null leaves the previous value.
                    if (!bestPractice.isNull("BestPracticeLevel"))
                        saerch_issue_deatils_point.setBestPracticeLevel(bestPractice.getString("BestPracticeLevel"));
                    if (!bestPractice.isNull("BestPracticeLevelId")) {
                        saerch_issue_deatils_point.setBestPracticeLevelID(bestPractice.getString("BestPracticeLevelId"));
                        saerch_issue_deatils_point.setBestPracticeLevelId(bestPractice.getString("BestPracticeLevelId"));
                    }
                    // SWN recipient is cleared to null when absent, unlike most optional ids here,
                    // which keep their earlier value.
                    if (!swn.isNull("SWNTo"))
                        saerch_issue_deatils_point.setSWN_IssuedToName(swn.getString("SWNTo"));
                    else
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);

                    Log.e("ObservationType", observationType.toString());
                    saerch_issue_deatils_point.setObservationId(observationDetail.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(observationDetail.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(observationDetail.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(observationDetail.getString("ObservationDateDt"));
                    if (!observationDetail.isNull("ProjectId"))
                        saerch_issue_deatils_point.setProjectId(observationDetail.getString("ProjectId"));
                    saerch_issue_deatils_point.setProjectName(observationDetail.getString("ProjectName"));
                    if (!observationDetail.isNull("ProjectLocationId"))
                        saerch_issue_deatils_point.setProjectLocationId(observationDetail.getInt("ProjectLocationId"));
                    saerch_issue_deatils_point.setProjectLocationName(observationDetail.getString("ProjectLocationName"));
                    if (!observationDetail.isNull("ProjectSubLocationId"))
                        saerch_issue_deatils_point.setProjectSubLocationId(observationDetail.getInt("ProjectSubLocationId"));
                    saerch_issue_deatils_point.setProjectSubLocationName(observationDetail.getString("ProjectSubLocationName"));
                    saerch_issue_deatils_point.setSourceType(observationDetail.getString("SourceType"));
                    if (!observationDetail.isNull("ObservationTypeId"))
                        saerch_issue_deatils_point.setObservationTypeId(observationDetail.getInt("ObservationTypeId"));
                    saerch_issue_deatils_point.setObservationTypeName(observationDetail.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(observationDetail.getString("ObservationTypeNameConstant"));
                    saerch_issue_deatils_point.setObservationStatusId(observationDetail.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(observationDetail.getString("ObservationStatusName"));
                    saerch_issue_deatils_point.setActive(observationDetail.getBoolean("IsActive"));
                    saerch_issue_deatils_point.setRegionId(observationDetail.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(observationDetail.getString("LocationDetails"));

                    if (!observation.isNull("ObservationType")){

                        // The customer name is set only when the reused details object already
                        // carries an inspection type name. With no name yet, the customer name
                        // from an earlier tap stays.
                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                //CustomerName
                                System.out.println("Set Customer Name :- "+observationType.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(observationType.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }
                        if (!observationType.isNull("ConstructionActivityId"))
                            saerch_issue_deatils_point.setConstructionActivityID(observationType.getString("ConstructionActivityId"));
                        saerch_issue_deatils_point.setConstructionActivityName(observationType.getString("ConstructiveActivityName"));
                        if (!observationType.isNull("ObservationCategoryId"))
                            saerch_issue_deatils_point.setCategoryID(observationType.getString("ObservationCategoryId"));
                        saerch_issue_deatils_point.setCategoryName(observationType.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(observationType.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(observationType.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(observationType.getString("DefectName"));
                        if (!observationType.isNull("DefectId"))
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(observationType.getString("DefectId")));
                        if (!observationType.isNull("RootCauseId"))
                            saerch_issue_deatils_point.setRootCauseID(observationType.getString("RootCauseId"));
                        saerch_issue_deatils_point.setRootCauseName(observationType.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(observationType.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(observationType.getString("Comment"));
                        saerch_issue_deatils_point.setActionBy(observationType.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(observationType.getString("ActionByName"));
                        if (!observationType.isNull("CorrectiveActionId"))
                            saerch_issue_deatils_point.setCorrectiveActionID(observationType.getString("CorrectiveActionId"));
                        if (!observationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(observationType.getString("CorrectiveActionId"));
                        }
                        saerch_issue_deatils_point.setCorrectiveActionName(observationType.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(observationType.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(observationType.getString("CorrectiveActionDescription"));
                        saerch_issue_deatils_point.setSubActivity(observationType.getString("SubActivity"));
                        System.out.println("Set Other Action By :- "+observationType.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(observationType.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- "+observationType.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(observationType.getString("TargetDate"));
                        if (!observationType.isNull("ImpactId"))
                            saerch_issue_deatils_point.setImpactID_new(observationType.getString("ImpactId"));
                        if (!observationType.isNull("LikelihoodId"))
                            saerch_issue_deatils_point.setLikelihoodId(observationType.getInt("LikelihoodId"));

                        // Observation attachments are split into image and document lists by file
                        // extension. An absent or empty array leaves the earlier observation
                        // attachment lists untouched.
                        if (!observationType.isNull("ObservationAttachments") && observationType.has("ObservationAttachments")) {
                            if (observationType.getJSONArray("ObservationAttachments").length()>0){
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticesDocument = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticesImage = new ArrayList<>();
                                for (int i = 0; i < observationType.getJSONArray("ObservationAttachments").length(); i++) {
                                    // image or document, by FileExtension
                                    JSONObject jsonObject = observationType.getJSONArray("ObservationAttachments").getJSONObject(i);
                                    // Matching ignores case, so ".jpg", ".JPG" and ".jpeg" count
                                    // as images. Any other extension, such as ".jpe" or ".gif",
                                    // goes to the document list.
                                    if (jsonObject.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || jsonObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                        //AttachmentFileName	FilePath	AttachmentDescription
                                        sd_best_practices_image_attachments_model.setFileName(jsonObject.getString("AttachmentFileName"));
                                        String docUrl = jsonObject.getString("FilePath");
                                        sd_best_practices_image_attachments_model.setFileUrl(docUrl);
                                        sd_best_practices_image_attachments_model.setImageDescription(jsonObject.getString("AttachmentDescription"));
                                        sd_best_practices_image_attachments_model.setImageBase64(jsonObject.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- "+jsonObject.getString("MobilAttachmentString"));
                                        bestPracticesImage.add(sd_best_practices_image_attachments_model);
                                    }else {
                                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                        sd_best_practices_document_attachments_model.setFileName(jsonObject.getString("AttachmentFileName"));
                                        String docUrl = jsonObject.getString("FilePath");
                                        sd_best_practices_document_attachments_model.setFileUrl(docUrl);
                                        sd_best_practices_document_attachments_model.setDescription(jsonObject.getString("AttachmentDescription"));
                                        sd_best_practices_document_attachments_model.setFileBase64(jsonObject.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- "+jsonObject.getString("MobilAttachmentString"));
                                        bestPracticesDocument.add(sd_best_practices_document_attachments_model);
                                    }
                                }
                                System.out.println("Set Image Array List Size :- "+bestPracticesImage.size());
                                System.out.println("Set Document Array List Size :- "+bestPracticesDocument.size());
                                saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(bestPracticesDocument);
                                saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(bestPracticesImage);
                            }
                        }
                    }
                }


                // The point's own attachment lists are emptied in place first. A response without
                // attachments therefore shows none instead of the previous point's files.
                if (saerch_issue_deatils_point.getSd_best_practices_document()!=null){
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image()!=null){
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }

                // Point attachments follow the same image/document split as observation ones;
                // unlike those, image entries here also carry the attachment id.
                if (!data.isNull("actionPointAttachmentDtoList") && data.has("actionPointAttachmentDtoList")){
                    if (data.getJSONArray("actionPointAttachmentDtoList").length()>0){
                        ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticesDocument = new ArrayList<>();
                        ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticesImage = new ArrayList<>();
                        for (int i = 0; i < data.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                            // image or document, by FileExtension
                            JSONObject jsonObject = data.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                            if (jsonObject.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || jsonObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                //AttachmentFileName	FilePath	AttachmentDescription
                                sd_best_practices_image_attachments_model.setFileName(jsonObject.getString("AttachmentFileName"));
                                String docUrl = jsonObject.getString("FilePath");
                                sd_best_practices_image_attachments_model.setFileUrl(docUrl);
                                sd_best_practices_image_attachments_model.setAttachmentID(jsonObject.getInt("AttachmentId"));
                                // A description that is empty or the text "null" (what getString
                                // returns for JSON null) is stored as "".
                                if (!TextUtils.isEmpty(jsonObject.getString("AttachmentDescription")) &&  !jsonObject.getString("AttachmentDescription").equalsIgnoreCase("null")){
                                    sd_best_practices_image_attachments_model.setImageDescription(jsonObject.getString("AttachmentDescription"));}
                                else{
                                    sd_best_practices_image_attachments_model.setImageDescription("");
                                }
                                sd_best_practices_image_attachments_model.setImageBase64(jsonObject.getString("MobilAttachmentString"));
                                System.out.println("Image Base 64 :- "+jsonObject.getString("MobilAttachmentString"));
                                bestPracticesImage.add(sd_best_practices_image_attachments_model);
                            }else {
                                SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                sd_best_practices_document_attachments_model.setFileName(jsonObject.getString("AttachmentFileName"));
                                String docUrl = jsonObject.getString("FilePath");
                                sd_best_practices_document_attachments_model.setFileUrl(docUrl);
                                if (!TextUtils.isEmpty(jsonObject.getString("AttachmentDescription")) &&  !jsonObject.getString("AttachmentDescription").equalsIgnoreCase("null")){
                                    sd_best_practices_document_attachments_model.setDescription(jsonObject.getString("AttachmentDescription"));}
                                else{
                                    sd_best_practices_document_attachments_model.setDescription("");
                                }
                                sd_best_practices_document_attachments_model.setFileBase64(jsonObject.getString("MobilAttachmentString"));
                                System.out.println("Document Base 64 :- "+jsonObject.getString("MobilAttachmentString"));
                                bestPracticesDocument.add(sd_best_practices_document_attachments_model);
                            }
                        }
                        System.out.println("Set Image Array List Size :- "+bestPracticesImage.size());
                        System.out.println("Set Document Array List Size :- "+bestPracticesDocument.size());
                        saerch_issue_deatils_point.setSd_best_practices_document(bestPracticesDocument);
                        saerch_issue_deatils_point.setSd_best_practices_image(bestPracticesImage);
                    }
                }
                // This local list shadows the field of the same name, so references read here
                // never mix with the selections gathered for Save.
                ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();

                // The reference DTO gates everything that follows. When it is null, only "No
                // records found." is shown: the details parsed above are not published and no
                // screen opens.
                if (!data.isNull("actionReferencePointDto"))
                {

                    // Each reference entry is parsed twice, into a reference-detail model and into
                    // a list-row model, so it can be shown in both kinds of list.
                    if(!actionReferencePoint.isNull("ActionPointReferenceDetails")&&actionReferencePoint.has("ActionPointReferenceDetails")) {

                        if (actionReferencePoint.getJSONArray("ActionPointReferenceDetails").length() > 0) {

                            JSONArray actionPointReferenceDetails = actionReferencePoint.getJSONArray("ActionPointReferenceDetails");

                            for (int i = 0; i < actionPointReferenceDetails.length(); i++) {
                                JSONObject jsonObject = actionPointReferenceDetails.getJSONObject(i);
                                Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                                action_point_refrance_details_model.setPointReferenceId(jsonObject.getInt("PointReferenceId"));
                                action_point_refrance_details_model.setFromActionPointId(jsonObject.getInt("FromActionPointId"));
                                action_point_refrance_details_model.setToActionPointId(jsonObject.getInt("ToActionPointId"));
                                action_point_refrance_details_model.setDeleted(jsonObject.getBoolean("IsDeleted"));
                                action_point_refrance_details_model.setDeletedBy(jsonObject.getString("DeletedBy"));
                                action_point_refrance_details_model.setDeletedByName(jsonObject.getString("DeletedByName"));
                                action_point_refrance_details_model.setDeletedDate(jsonObject.getString("DeletedDate"));
                                action_point_refrance_details_model.setActive(jsonObject.getBoolean("IsActive"));
                                action_point_refrance_details_model.setCreatedBy(jsonObject.getInt("CreatedBy"));
                                action_point_refrance_details_model.setCreatedDate(jsonObject.getString("CreatedDate"));
                                action_point_refrance_details_model.setModifiedBy(jsonObject.getInt("ModifiedBy"));
                                action_point_refrance_details_model.setModifiedDate(jsonObject.getString("ModifiedDate"));
                                action_point_refrance_details_model.setRemark(jsonObject.getString("Remark"));

                                action_point_refrance_details_model.setIssueNumber(jsonObject.getString("IssueNumber"));
                                action_point_refrance_details_model.setIssueDescription(jsonObject.getString("IssueDescription"));
                                action_point_refrance_details_model.setIssueCreatedDateTime(jsonObject.getString("IssueCreatedDateTime"));
                                action_point_refrance_details_model.setRaisedBy(jsonObject.getString("RaisedBy"));
                                action_point_refrance_details_model.setActionBy(jsonObject.getString("ActionBy"));
                                action_point_refrance_details_model.setPriority(jsonObject.getString("Priority"));
                                action_point_refrance_details_model.setStatus(jsonObject.getString("Status"));
                                action_point_refrance_details_model.setIssueId(jsonObject.getInt("IssueId"));
                                action_point_refrance_details_model.setIssueCompleteByDate(jsonObject.getString("IssueCompleteByDate"));
                                action_point_refrance_details_model.setUpdate(jsonObject.getBoolean("IsUpdate"));
                                action_point_refrance_details_model.setMeetingType(jsonObject.getString("MeetingType"));
                                ActionPointReferenceDetails.add((action_point_refrance_details_model));
                                Search_Issue_List_Model search_issue_list_model = new Search_Issue_List_Model();
                                search_issue_list_model.setActionMeetingId(jsonObject.getString("ToActionPointId"));
                                search_issue_list_model.setActionPointId(jsonObject.getInt("FromActionPointId"));
                                //Set Creation Date for Issue and Observation
                                search_issue_list_model.setCreatedDate(jsonObject.getString("CreatedDate"));
                                search_issue_list_model.setIssueNumber(jsonObject.getString("IssueNumber"));
                                search_issue_list_model.setIssueId(jsonObject.getString("IssueId"));
                                search_issue_list_model.setRaisedByName(jsonObject.getString("RaisedBy"));
                                search_issue_list_model.setPriority(jsonObject.getString("Priority"));
                                search_issue_list_model.setStatus(jsonObject.getString("Status"));
                                search_issue_list_model.setIssue(jsonObject.getString("IssueDescription"));
                                search_issue_list_model.setRemark(jsonObject.getString("Remark"));
                                search_issue_list_model.setMeetingType(jsonObject.getString("MeetingType"));
                                search_issue_list_model.setActionBy(jsonObject.getString("ActionBy"));
                                search_issue_list_model.setIssueCreatedDateTime(jsonObject.getString("IssueCreatedDateTime"));
                                search_issue_list_model.setIssueCompleteByDate(jsonObject.getString("IssueCompleteByDate"));
                                search_issue_list_model.setObservationTypeName(jsonObject.getString("ObservationTypeName"));


                                seleced_IssueData.add(search_issue_list_model);
                            }}
                        System.out.println("Size of action refrence Details "+ActionPointReferenceDetails.size());

                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);

                    }


                    // The complete-by-date change model and its proposed-details object are
                    // required here; the action point id from that model becomes the details
                    // object's IssueId.
                    JSONObject actionPointCompleteByDateChangeRequestModel = data.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                    JSONObject CompleteByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(CompleteByDateProposedDetails.getString("PreviousCompleteByDate"));
                    // A null access value is stored as "non" rather than null.
                    if(!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess"))
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    else
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));
                    actionReferencePoint.isNull("ActionPointReferenceList");
                    saerch_issue_deatils_point.setTemp_isEditOrNot(false);
                    saerch_issue_deatils_point.setLoggedInUserRaisedByUser(false);
                    // The dialog and add-issue flags are reset, and the filled details object is
                    // set on the application before the next fragment is added.
                    Constants.checkForDialog=false;
                    Constants.addIssue=false;
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                    // Observations are routed by type. The details' ObservationTypeId is compared
                    // with each key from the meeting-type observation list, and a matching row
                    // whose constant, trimmed and upper-cased, is "BP" marks a best practice. For
                    // example, " bp " counts. If no key matches, the best-practice flag keeps its
                    // earlier value on the reused object.
                    if (isOnlyObservation){
                        ArrayList<UserGroups> userGroupsArray = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int i=0;i<userGroupsArray.size();i++){
                            if (saerch_issue_deatils_point.getObservationTypeId()==userGroupsArray.get(i).getKey()){
                                if(userGroupsArray.get(i).getValueConstant().trim().toUpperCase().equals("BP")){
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                }else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }
                        // Each route removes this fragment and adds the next one in the same
                        // transaction, under the tag and back-stack name
                        // "UpdateTag_Observation_new", so back returns to the state before this
                        // removal.
                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            Update_IPOS_First_Page_BestPractice fragment_MPOS = new Update_IPOS_First_Page_BestPractice();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly",false);
                            Constants.isClickFromInspecionPO=true;
                            Constants.isReferencePointClickable=false;
                            fragment_MPOS.setArguments(bundle);
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.remove(this);
                            ft.add(R.id.fl_actionInspection, fragment_MPOS, "UpdateTag_Observation_new");
                            ft.addToBackStack("UpdateTag_Observation_new");
                            ft.commit();
                        } else {
                            Update_IPOS_First_Page fragment_MPOS = new Update_IPOS_First_Page();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly",false);
                            Constants.isClickFromInspecionPO=true;
                            Constants.isReferencePointClickable=false;
                            fragment_MPOS.setArguments(bundle);
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.remove(this);
                            ft.add(R.id.fl_actionInspection, fragment_MPOS, "UpdateTag_Observation_new");
                            ft.addToBackStack("UpdateTag_Observation_new");
                            ft.commit();
                        }
                    }
                    else {
                        // Points that are not observations open the meeting issue update screen in
                        // normal, editable mode, with reference-point clicks disabled.
                        MPOS_Update_Issue_New_Main_Fragment update_issue_fragment =
                                new MPOS_Update_Issue_New_Main_Fragment();
                        Bundle bundle = new Bundle();

                        Constants.isReferencePointClickable = false;
                        Constants.isClickFromInspecionPO = true;
                        bundle.putBoolean("ViewOnly", false);
                        bundle.putBoolean("UpdateReadOnly",false);
                        bundle.putBoolean("isReferenceClick",false);
                        update_issue_fragment.setArguments(bundle);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager()
                                .beginTransaction();
                        ft.remove(this);
                        ft.add(R.id.fl_actionInspection, update_issue_fragment,
                                "UpdateTag_Observation_new");
                        ft.addToBackStack("UpdateTag_Observation_new");
                        ft.commit();
                    }
                }else {
                    toastMsg("No records found.");
                }
            }
            // On the normal path the loader is hidden here and again below; on an exception only
            // the second call runs.
            spcl_universalFunctions.hideSpaceLoader(getContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Counts only Wi-Fi and mobile data as connected. Any other active network type, and no active
     * network, returns false.
     */
    private static boolean checkConnection(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan

                return true;
            }
        }
        return false;
    }

    /**
     * Bottom Sheet Dialog
     * for discarding the transaction
     */

    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.discard_transaction_bottomsheet);
        BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel= (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yes.setText("YES,DISCARD");
        txt_cancel.setText("CANCEL");
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.remove(MPOS_Search_Meeting_Issue_List_Fragment.this);
                ft.commit();
                // Flag 0 pops entries above UpdateRefrencePoint but keeps that entry itself.
                getFragmentManager().popBackStack("UpdateRefrencePoint",0);
                bottomSheetDialog.dismiss();
            }
        });

        txt_cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Reference details parsed from the last detail or update response. It is emptied at the start
     * of each getDeatils and onUpdate call.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Existing reference details sent back unchanged as ActionPointReferenceDetails. onCreateView
     * points it at the static CheckBoxAvailability list.
     */
    ArrayList<Action_Point_Refrance_Details_Model> UpdateListActionPointReferenceDetails = new ArrayList<>();
    /**
     * Set by getDeatils and read there to choose between the observation screens and the issue
     * update screen.
     */
    private boolean isOnlyObservation = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Save:
                // When addReferenceFromReference is set, Save takes no action.
                if (addReferenceFromReference == null) {
                        Remark= et_add_remark.getText().toString().trim();
                        // Create mode: every ticked row is marked new, given the shared remark,
                        // and appended to the earlier selections, which are stored back on the
                        // create model. Control then returns to the create screen.
                        if (CheckBoxAvailability.updateOrCreateRefracePoint) {
                            for (Search_Issue_List_Model search_issue_list_model : list_allIssueData) {
                                if(search_issue_list_model.isSelected()){
                                    search_issue_list_model.setRemark(Remark);
                                    search_issue_list_model.setNew(true);
                                    seleced_IssueData.add(search_issue_list_model);
                                }
                            }
                            if (seleced_IssueData!=null && create_issue_model!=null ){
                                Log.d("clickOnSave", "inside seleced_IssueData");
                                create_issue_model.setSeleced_IssueData(seleced_IssueData);
                                spcl_application.setMpos_create_issue_model(create_issue_model);
                            }


                            Constants.checkForDialog=false;
                            Create_MPOS_Reference_Fragment create_issue_search_fragment = new Create_MPOS_Reference_Fragment();
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.remove(this);
                            ft.commit();
                            // Flag 0 keeps the meeting_button entry itself. The create screen is
                            // then added again on top, under the back-stack name "serachMetting".
                            getFragmentManager().popBackStack("meeting_button",0);
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .add(R.id.fl_actionInspection, create_issue_search_fragment).addToBackStack("serachMetting").commit();
                        }else {
                            CheckBoxAvailability.flag = false;
                            massageDisplay = true;
                            Remark= et_add_remark.getText().toString().trim();
                            for (Search_Issue_List_Model search_issue_list_model : list_allIssueData) {
                                if(search_issue_list_model.isSelected()){
                                    UpdateRefrencePointMode updateRefrencePointMode = new UpdateRefrencePointMode();
                                    updateRefrencePointMode.setActionPointReferenceId(search_issue_list_model.getIssueId());
                                    updateRefrencePointMode.setRemark(Remark);
                                    updateRefrencePointList.add(updateRefrencePointMode);
                                }
                            }
                            for (Search_Issue_List_Model search_issue_list_model : list_allIssueData) {
                                if(search_issue_list_model.isSelected()){
                                    search_issue_list_model.setRemark(Remark);
                                    seleced_IssueData.add(search_issue_list_model);
                                }
                            }
                            if (create_issue_model!=null ){
                                create_issue_model.setSeleced_IssueData(seleced_IssueData);
                                spcl_application.setMpos_create_issue_model(create_issue_model);
                            }
                            Create_MPOS_Reference_Fragment create_issue_search_fragment = new Create_MPOS_Reference_Fragment();
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.remove(this);
                            ft.commit();
                            // Flag 1 (POP_BACK_STACK_INCLUSIVE) also removes the meeting_button
                            // entry itself, unlike the create-mode Save path.
                            getActivity().getSupportFragmentManager().popBackStack("meeting_button",1);
                            try {
                                System.out.println("Updated List :"+updateRefrencePointJsonReqest(updateRefrencePointList).toString()+"issue Id"+CheckBoxAvailability.issueIdForUpdateReferencePoint);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                }
                break;

            case R.id.img_Back:
                // Back taps closer than 500 ms to the last accepted one are ignored; lastClickTime
                // moves only when a tap is accepted. For example, taps at 0, 300 and 600 ms open a
                // sheet at 0 and 600.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
                    // From a reference, the local bottom sheet is used. Otherwise
                    // back_button_value "0" opens Reference_Bottomsheet, and any other value,
                    // including null, opens the discard sheet that calls discardTransaction.
                    if (addReferenceFromReference != null) {
                        showBottomSheetDialog();
                        Constants.addIssue = true;
                    } else {
                        if (back_button_value != null) {
                            if (back_button_value.equalsIgnoreCase("0")) {
                                Reference_Bottomsheet addBottomSheetFragment = new Reference_Bottomsheet();
                                Bundle args = new Bundle();
                                args.putString("Heading", "Do you want to discard the transaction?");
                                args.putString("Title", "Warning");
                                addBottomSheetFragment.setArguments(args);
                                Constants.addIssue = true;
                                Constants.checkForDialog = false;
                                addBottomSheetFragment.show(getChildFragmentManager(), "");

                            } else {
                                IPO_Discard_Transaction_Bottomsheet inspection_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
                                Bundle args = new Bundle();
                                args.putString("Heading", "Do you want to discard the transaction?");
                                args.putString("Title", "Warning");
                                inspection_discard_transaction_bottomsheet.setArguments(args);
                                inspection_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                            }
                        } else {
                            IPO_Discard_Transaction_Bottomsheet inspection_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
                            Bundle args = new Bundle();
                            args.putString("Heading", "Do you want to discard the transaction?");
                            args.putString("Title", "Warning");
                            inspection_discard_transaction_bottomsheet.setArguments(args);
                            inspection_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                        }
                    }
                    lastClickTime = currentTime;
                }
                break;


            case R.id.button_Cancel:

                // From a reference, Cancel returns straight to UpdateRefrencePoint without asking.
                if (addReferenceFromReference != null) {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.remove(this);
                    ft.commit();
                    getFragmentManager().popBackStack("UpdateRefrencePoint", 0);

                } else {
                    // Create mode: the reference save button is hidden, the stack is popped past
                    // meeting_button, and the create screen is added again under "Search_back".
                    if (CheckBoxAvailability.updateOrCreateRefracePoint) {
                        CheckBoxAvailability.refranceButtonSaveHideAndShow=false;
                        Create_MPOS_Reference_Fragment create_issue_search_fragment = new Create_MPOS_Reference_Fragment();
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.remove(this);
                        ft.commit();
                        getActivity().getSupportFragmentManager().popBackStack("meeting_button",1);
                        getActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .add(R.id.fl_actionInspection, create_issue_search_fragment)
                                .addToBackStack("Search_back")
                                .commit();
                    }else {
                        CheckBoxAvailability.flag = false;
                        massageDisplay = false;
                        try {
                            onCallIssueUpdateReferenceApi(CheckBoxAvailability.issueIdForUpdateReferencePoint,
                                    updateRefrencePointJsonReqest(updateRefrencePointList));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                break;
        }

    }

    /**
     * Encrypts the issue id and the user id, then starts UpdateIssueReferencePointTask with this
     * fragment as listener; the answer arrives in onUpdate. When offline, only a toast is shown.
     */
    private void onCallIssueUpdateReferenceApi(String issueId, JSONObject updateRefrencePointJsonReqest) {
        String enc_IssueId= spcl_universalFunctions.getEncryptedID(issueId);
        String enc_LoginUserId= spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if (checkConnection(getActivity()))
            new UpdateIssueReferencePointTask().updateDate(getActivity(),enc_IssueId,enc_LoginUserId,updateRefrencePointJsonReqest,this);
        else
            new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
    }

    /**
     * Builds the update body with two arrays. ActionPointReferenceList holds the picked ids;
     * ActionPointReferenceDetails holds every existing reference. Example: two picked rows and
     * three existing references give arrays of 2 and 3 entries.
     */
    public JSONObject updateRefrencePointJsonReqest(ArrayList<UpdateRefrencePointMode> updateRefrencePointList ) throws Exception{
        JSONObject jsonObjectMain = new JSONObject();
        JSONArray ActionPointReferenceListArray = new JSONArray();

        for(int i = 0  ; i<updateRefrencePointList.size();i++){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ActionPointReferenceId",updateRefrencePointList.get(i).getActionPointReferenceId());
            // Every picked entry gets the current value of the Remark field, not the remark stored
            // on its own UpdateRefrencePointMode.
            jsonObject.put("Remark",Remark);
            ActionPointReferenceListArray.put(jsonObject);
        }

        JSONArray ActionPointReferenceListArray1 = new JSONArray();

        // Existing references are copied field by field from
        // UpdateListActionPointReferenceDetails, which onCreateView pointed at the static
        // CheckBoxAvailability list.
        for(int i = 0  ; i<UpdateListActionPointReferenceDetails.size();i++){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("PointReferenceId",UpdateListActionPointReferenceDetails.get(i).getPointReferenceId());
            jsonObject.put("FromActionPointId",UpdateListActionPointReferenceDetails.get(i).getFromActionPointId());
            jsonObject.put("ToActionPointId",UpdateListActionPointReferenceDetails.get(i).getToActionPointId());
            jsonObject.put("IsDeleted",UpdateListActionPointReferenceDetails.get(i).isDeleted());
            jsonObject.put("DeletedBy",UpdateListActionPointReferenceDetails.get(i).getDeletedBy());
            jsonObject.put("DeletedByName",UpdateListActionPointReferenceDetails.get(i).getDeletedByName());
            jsonObject.put("DeletedDate",UpdateListActionPointReferenceDetails.get(i).getDeletedDate());
            jsonObject.put("IsActive",UpdateListActionPointReferenceDetails.get(i).isActive());
            jsonObject.put("CreatedDate",UpdateListActionPointReferenceDetails.get(i).getCreatedDate());
            jsonObject.put("ModifiedBy",UpdateListActionPointReferenceDetails.get(i).getModifiedBy());
            jsonObject.put("ModifiedDate",UpdateListActionPointReferenceDetails.get(i).getModifiedDate());
            jsonObject.put("Remark",UpdateListActionPointReferenceDetails.get(i).getRemark());

            jsonObject.put("IssueNumber",UpdateListActionPointReferenceDetails.get(i).getIssueNumber());
            jsonObject.put("IssueDescription",UpdateListActionPointReferenceDetails.get(i).getIssueDescription());
            jsonObject.put("IssueCreatedDateTime",UpdateListActionPointReferenceDetails.get(i).getIssueCreatedDateTime());
            jsonObject.put("RaisedBy",UpdateListActionPointReferenceDetails.get(i).getRaisedBy());
            jsonObject.put("ActionBy",UpdateListActionPointReferenceDetails.get(i).getActionBy());
            jsonObject.put("Priority",UpdateListActionPointReferenceDetails.get(i).getPriority());
            jsonObject.put("Status",UpdateListActionPointReferenceDetails.get(i).getStatus());
            jsonObject.put("IssueId",UpdateListActionPointReferenceDetails.get(i).getIssueId());
            jsonObject.put("IssueCompleteByDate",UpdateListActionPointReferenceDetails.get(i).getIssueCompleteByDate());
            jsonObject.put("IsUpdate",UpdateListActionPointReferenceDetails.get(i).isUpdate());
            jsonObject.put("MeetingType",UpdateListActionPointReferenceDetails.get(i).getMeetingType());
            ActionPointReferenceListArray1.put(jsonObject);
        }

        jsonObjectMain.put("ActionPointReferenceList",ActionPointReferenceListArray);
        jsonObjectMain.put("ActionPointReferenceDetails",ActionPointReferenceListArray1);
        return jsonObjectMain;
    }


    /**
     * Remark typed in et_add_remark, trimmed when Save is pressed; it starts as "".
     */
    String Remark ="";
    @Override
    public void onUpdate(boolean flag, String output) {

        JSONObject resObj = null;

        try {
            if(!ActionPointReferenceDetails.isEmpty()){
                if(ActionPointReferenceDetails!=null){
                    ActionPointReferenceDetails.clear();
                }
            }
            if (flag) {
                resObj = new JSONObject(output);
                // This local details object shadows the shared field, so the response does not
                // overwrite the object that getDeatils fills.
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point= new Saerch_Issue_Deatils_Point();

                if(!resObj.isNull("ActionPointReferenceDetails")&&resObj.has("ActionPointReferenceDetails")) {
                    if (resObj.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                        JSONArray actionPointReferenceDetails = resObj.getJSONArray("ActionPointReferenceDetails");
                        for (int i = 0; i < actionPointReferenceDetails.length(); i++) {
                            JSONObject jsonObject = actionPointReferenceDetails.getJSONObject(i);
                            Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                            action_point_refrance_details_model.setPointReferenceId(jsonObject.getInt("PointReferenceId"));
                            action_point_refrance_details_model.setMeetingType(jsonObject.getString("MeetingType"));
                            action_point_refrance_details_model.setFromActionPointId(jsonObject.getInt("FromActionPointId"));
                            action_point_refrance_details_model.setToActionPointId(jsonObject.getInt("ToActionPointId"));
                            action_point_refrance_details_model.setDeleted(jsonObject.getBoolean("IsDeleted"));
                            action_point_refrance_details_model.setDeletedBy(jsonObject.getString("DeletedBy"));
                            action_point_refrance_details_model.setDeletedByName(jsonObject.getString("DeletedByName"));
                            action_point_refrance_details_model.setDeletedDate(jsonObject.getString("DeletedDate"));
                            action_point_refrance_details_model.setActive(jsonObject.getBoolean("IsActive"));
                            action_point_refrance_details_model.setCreatedBy(jsonObject.getInt("CreatedBy"));
                            action_point_refrance_details_model.setCreatedDate(jsonObject.getString("CreatedDate"));
                            action_point_refrance_details_model.setModifiedBy(jsonObject.getInt("ModifiedBy"));
                            action_point_refrance_details_model.setModifiedDate(jsonObject.getString("ModifiedDate"));
                            action_point_refrance_details_model.setRemark(jsonObject.getString("Remark"));

                            action_point_refrance_details_model.setIssueNumber(jsonObject.getString("IssueNumber"));
                            action_point_refrance_details_model.setIssueDescription(jsonObject.getString("IssueDescription"));
                            action_point_refrance_details_model.setIssueCreatedDateTime(jsonObject.getString("IssueCreatedDateTime"));
                            action_point_refrance_details_model.setRaisedBy(jsonObject.getString("RaisedBy"));
                            action_point_refrance_details_model.setActionBy(jsonObject.getString("ActionBy"));
                            action_point_refrance_details_model.setPriority(jsonObject.getString("Priority"));
                            action_point_refrance_details_model.setStatus(jsonObject.getString("Status"));
                            action_point_refrance_details_model.setIssueId(jsonObject.getInt("IssueId"));
                            action_point_refrance_details_model.setIssueCompleteByDate(jsonObject.getString("IssueCompleteByDate"));
                            action_point_refrance_details_model.setUpdate(jsonObject.getBoolean("IsUpdate"));
                            ActionPointReferenceDetails.add((action_point_refrance_details_model));
                        }                }
                    saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                }
                resObj.isNull("ActionPointReferenceList");

                // The success toast needs both the Save-path flag and at least one picked
                // reference.
                if (massageDisplay) {
                    if (!updateRefrencePointList.isEmpty()){
                        new GlobalToast().showToastMessage(getActivity(),"Reference points save successfully.");

                    }
                }
                // This fragment is removed in one transaction, and the reference screen is added
                // in a second one without a back-stack entry.
                Update_Issue_Refrance_Point_Fragment refranceFragment=new Update_Issue_Refrance_Point_Fragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", saerch_issue_deatils_point);
                refranceFragment.setArguments(bundle);
                FragmentTransaction ft = getActivity().getSupportFragmentManager()
                        .beginTransaction();
                ft.remove(this);
                ft.commit();
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_actionInspection, refranceFragment).commit();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChecked(int position) {
        if (list_allIssueData.get(position).isSelected()){
            list_allIssueData.get(position).setSelected(false);
            Log.d("onChecked if", String.valueOf(list_allIssueData.get(position).isSelected()));
        }
        else if (spcl_application.getIssueNumber().equals(list_allIssueData.get(position).getIssueNumber())) {
            list_allIssueData.get(position).setSelected(true);
            Log.d("onChecked else if", String.valueOf(list_allIssueData.get(position).isSelected()));
        }else {
            list_allIssueData.get(position).setSelected(true);
            Log.d("else else", String.valueOf(list_allIssueData.get(position).isSelected()));
        }


    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        CheckBoxAvailability.updateOrCreateRefracePoint = true;

    }

    /**
     * Timestamp in milliseconds of the last accepted back tap, used with DEBOUNCE_INTERVAL (500
     * ms).
     */
    private long lastClickTime = 0;
    private static final long DEBOUNCE_INTERVAL = 500;
    int backButton=0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        CheckBoxAvailability.updateOrCreateRefracePoint = true;
    }
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void discardTransaction(boolean flag) {
        Create_MPOS_Reference_Fragment caseFragment = new Create_MPOS_Reference_Fragment();
        Bundle args = new Bundle();
        caseFragment.setArguments(args);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.remove(this);
        ft.commit();
        fragmentManager.popBackStack();

        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, caseFragment).addToBackStack("back").commit();
    }
}
