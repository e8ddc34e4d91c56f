/*
 * Shows the signed-in user's pending requests as a paged list and routes each row's view, approve
 * and reject buttons. onCreateView builds the list and adapter and asks for page 1 through
 * onNextCall, which posts a request built by getRequest to GetPendingReqList; rows come back
 * through getPendingReqList and are appended to the adapter's list. A scroll listener asks for the
 * next page when the last row is visible, using the shared PageNumber, loading and totalCount
 * fields to keep track of progress. A view click goes through onCallApi to FetchIssueDetailsTask,
 * whose reply reaches getDeatils; that method parses the issue into a model, stores it on the
 * application object and opens View_Issue_Activity. Approve and reject swap this fragment for
 * CommonProposeOrReviseCompleteByFragment, with flags saying which action started it.
 */
package zenvario.spcl.mobileapp.fragments.action.request;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action.PendingListAdaper;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action.request.GetPendingReqList;
import zenvario.spcl.mobileapp.fragments.action.View_Issue_Activity;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingReqListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.PendinglistReqApproveRejcectViewListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.PendingListModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for three callbacks: page results from GetPendingReqList, row button
 * clicks from PendingListAdaper, and issue details from FetchIssueDetailsTask.
 */
public class PendingRequestListFragment extends Fragment implements GetPendingReqListner, PendinglistReqApproveRejcectViewListner, onIssuefetchDeatils {
    private RelativeLayout rlTop;
    private TextView textView_Title;
    ImageView img_Back;
    ImageView goto_top_btn;
    RecyclerView pending_req_recyclerView;
    /**
     * Backing list shared with the adapter by reference, so rows appended here show once the
     * adapter is notified; it is re-created empty each time the view is built.
     */
    ArrayList<PendingListModel> pendingReqList;
    PendingListAdaper adapter;
    /**
     * Theme colour string read from the shared utilities and passed to applyTheme;
     * Color.parseColor must be able to parse it.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    //this is for pagination
    private int PageNumber = 1;
    /**
     * Checked before a next page is requested; every page response sets it back to false.
     */
    private boolean isLastPage;
    /**
     * Set when the scroll listener starts a next-page load and cleared when a page arrives or when
     * the device is offline, so repeated scroll events cannot start overlapping loads.
     */
    private boolean loading;
    /**
     * Server-reported total number of records, read from the first row of the latest page; a next
     * page is only requested while it is larger than the number of rows already shown.
     */
    private int totalCount = 0;
    /**
     * Kept as a field so both the scroll listener and the go-to-top button can use the same layout
     * manager as the RecyclerView.
     */
    LinearLayoutManager layoutManager;

    /**
     * Reference rows for the issue being opened; getDeatils empties this list at the start of each
     * call and then refills it from the response.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    ArrayList<Action_Point_Refrance_Details_Model> UpdateListActionPointReferenceDetails = new ArrayList<>();

    /**
     * Builds the views, resets paging, starts the first page fetch, then wires scrolling, the
     * buttons and the theme before returning the root view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created first because onNextCall, called a few steps later, uses it to show the loading
        // indicator.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_pending_request_list, container, false);
        // Resetting the list and page here means that returning from the back stack, which
        // rebuilds the view, starts again from an empty list and page 1 instead of appending to
        // the old rows.
        pendingReqList = new ArrayList<>();
        PageNumber = 1;
        pending_req_recyclerView = (RecyclerView) view.findViewById(R.id.pending_req_recyclerView);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        System.out.println("#@ onCreateView");
        // Fetches page 1 with the page number that was just reset.
        onNextCall(PageNumber);
        layoutManager = new LinearLayoutManager(getActivity());
        pending_req_recyclerView.setLayoutManager(layoutManager);
        adapter = new PendingListAdaper(getActivity(), pendingReqList, this);
        pending_req_recyclerView.setAdapter(adapter);
        // Paging trigger. Example with pages of 10 and a total of 25: after page 1 the adapter
        // holds 10 rows, so when position 9 is the last visible row, loading becomes true, 25 > 10
        // moves PageNumber to 2 and page 2 is requested; after page 3 the adapter holds 25 rows
        // and no further request is made.
        pending_req_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on scroll state changes, such as a drag starting or settling, not on every
                // scroll offset, and fires only when the last adapter row is on screen.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    if (!loading) {
                        if (!isLastPage) {
                            loading = true;
                            if (totalCount > adapter.getItemCount()) {
                                PageNumber++;
                                if (PageNumber <= totalCount) {
                                    onNextCall(PageNumber);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Smooth-scrolls back to index 0; onCreateView looks this button up before applyTheme
        // runs, because applyTheme sets its background.
        goto_top_btn = (ImageView) view.findViewById(R.id.goto_top_btn);
        goto_top_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutManager.smoothScrollToPosition(pending_req_recyclerView, new RecyclerView.State(), 0);
            }
        });
        // Back leaves this screen by starting AppBaseActivity, finishing the host activity and
        // setting the application's direction to "list".
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AppBaseActivity.class);
                startActivity(intent);
                getActivity().finish();
                ((SPCL_Application) getActivity().getApplication()).setDirection("list");

            }
        });
        // The header background and the colour theme are applied last because applyTheme changes
        // the title, the back icon and the go-to-top button, and all three must already have been
        // found in the layout.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Hides the loading indicator so it does not stay on screen if the fragment is paused while a
     * request is in progress.
     */
    @Override
    public void onPause() {
        super.onPause();
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Shows the loader and, when the device is online, sends the page request with this fragment
     * as the callback; the loader is hidden again in getPendingReqList.
     */
    private void onNextCall(int pageNumber) {
        spcl_universalFunctions.showSpaceLoader(getActivity());
        if (Connectivity.isConnected(getActivity())) {
            JSONObject jsonObject = getRequest(pageNumber);
            new GetPendingReqList().getAllPendingReqList(getContext(), jsonObject, this);
        } else {
            // When offline, a toast is shown, no request is made, and the page can be asked for again.
            spcl_universalFunctions.hideSpaceLoader(getActivity());
            loading = false;
            // Undoes the increment made by the scroll listener, so the next scroll trigger asks
            // for the same page again. Example: scrolling moved PageNumber to 3, the device was
            // offline, PageNumber drops back to 2, and the next trigger raises it to 3 again. On
            // the first call, 1 becomes 0 and the next trigger asks for page 1.
            PageNumber = pageNumber - 1;
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Builds the list request: a fixed status filter, ten rows per page, ascending order, the
     * requested page, and a session object holding the current user id.
     */
    private JSONObject getRequest(int pageNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SelectedRequestStatus", 11312);
            jsonObject.put("PageSize", 10);
            jsonObject.put("SortOrder", "Asc");
            // With Android's JSONObject, put with a null value removes the key, so SortColumn is
            // left out of the request and the server decides the sort column.
            jsonObject.put("SortColumn", null);
            jsonObject.put("SelectedPageNumber", pageNumber);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("UserId", Constants.USER_ID);
            jsonObject.put("sessionDto", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("#@ Request for access list : " + jsonObject.toString());
        return jsonObject;
    }

    /**
     * Page callback: hides the loader, clears the paging flags, updates the total count and
     * appends the page to the shown rows.
     */
    @Override
    public void getPendingReqList(ArrayList<PendingListModel> getPendingReqList) {
        spcl_universalFunctions.hideSpaceLoader(getActivity());
        isLastPage = false;
        loading = false;
        // Expects at least one row, because the total record count is read from row 0 of each
        // page.
        totalCount = getPendingReqList.get(0).getTotalRecordCount();
        // Appends the rows and then redraws the whole list with notifyDataSetChanged.
        pendingReqList.addAll(getPendingReqList);
        adapter.notifyDataSetChanged();
    }

    /**
     * The view button fetches the full issue details; navigation happens later, in getDeatils.
     */
    @Override
    public void onViewClick(PendingListModel pendingListModel) {
        onCallApi(pendingListModel);
    }

    /**
     * Opens the complete-by-date screen for approval only: of the mode flags, only
     * isFromApproveOnlyFromPending is true. It passes the issue id and the change-request id from
     * the row. Adding the transaction to the back stack lets Back return here, which rebuilds this
     * view from page 1.
     */
    @Override
    public void onApproveClick(PendingListModel pendingListModel) {
        Bundle bundle = new Bundle();
        bundle.putInt("ActionPointId", pendingListModel.getIssueId());
        bundle.putInt("CompleteByDateChangeRequestId", pendingListModel.getCompleteByDateChangeRequestId());
        bundle.putBoolean("isProposeCompletedBydate", false);
        bundle.putBoolean("isReviseCompletedBydate", false);
        bundle.putBoolean("isFromApproveOnlyFromPending", true);
        bundle.putBoolean("isFromRejectOnlyFromPending", false);
        bundle.putBoolean("isProposeCompletedBydateWithApproveReject", false);
        bundle.putBoolean("havePendingReq", false);
        bundle.putBoolean("isFromSearch", false);
        Fragment fragment = new CommonProposeOrReviseCompleteByFragment();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.Action_body_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Same as onApproveClick except that isFromRejectOnlyFromPending is the only mode flag set to
     * true.
     */
    @Override
    public void onRejectClick(PendingListModel pendingListModel) {
        Bundle bundle = new Bundle();
        bundle.putInt("ActionPointId", pendingListModel.getIssueId());
        bundle.putInt("CompleteByDateChangeRequestId", pendingListModel.getCompleteByDateChangeRequestId());
        bundle.putBoolean("isProposeCompletedBydate", false);
        bundle.putBoolean("isReviseCompletedBydate", false);
        bundle.putBoolean("isFromApproveOnlyFromPending", false);
        bundle.putBoolean("isFromRejectOnlyFromPending", true);
        bundle.putBoolean("isProposeCompletedBydateWithApproveReject", false);
        bundle.putBoolean("havePendingReq", false);
        bundle.putBoolean("isFromSearch", false);
        Fragment fragment = new CommonProposeOrReviseCompleteByFragment();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.Action_body_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Encrypts the issue id and the user id with getEncryptedID before sending them, and shows the
     * loader only when the request is actually sent; getDeatils hides it again.
     */
    private void onCallApi(PendingListModel pendingListModel) {
        String encryptIssueId, encryptUserId;
        encryptIssueId = spcl_universalFunctions.getEncryptedID(String.valueOf(pendingListModel.getIssueId()));
        encryptUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        // Uses Work_Permit_SearchFragment.checkConnection, unlike onNextCall, which uses
        // Connectivity.isConnected.
        boolean check = Work_Permit_SearchFragment.checkConnection(getActivity());

        if (check) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchIssueDetailsTask().fetchData(getActivity(), encryptIssueId, encryptUserId, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), "Please check Internet Connection ");
        }
    }

    /**
     * Detail callback: parses the server reply into a Saerch_Issue_Deatils_Point, hands it to
     * View_Issue_Activity through the application object, and logs the user out when the message
     * reports an invalid token.
     */
    @Override
    public void getDeatils(boolean status, String serverResponse) {
        String jsondata = serverResponse;
        try {
            // Empties the shared reference list first so that references from an issue opened
            // earlier do not appear for this one.
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }
            // When the call failed, parsing is skipped entirely and only the loader is hidden.
            if (status) {
                JSONObject object = new JSONObject(jsondata);
                // getBoolean, getString and getJSONObject throw when a key is missing; the catch
                // at the end prints the error, so no screen is opened for that reply.
                boolean Success = object.getBoolean("IsSuccessful");
                String message = object.getString("Message");
                System.out.println("The data is " + jsondata);

                if (Success) {
                    JSONObject Data = object.getJSONObject("Data");

                    JSONObject addActionPointDto = Data.getJSONObject("addActionPointDto");
                    JSONObject actionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                    JSONObject selectedPointByDetailsDto = Data.getJSONObject("SelectedPointByDetailsDto");
                    JSONObject actionAuditModel = Data.getJSONObject("actionAuditModel");
                    // Read with optJSONObject because this block may be missing or JSON null; it
                    // is only used after the Data.isNull check further down.
                    JSONObject actionReferencePointDto = Data.optJSONObject("actionReferencePointDto");

                    Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                    // CurrentDate sits directly under Data, while most fields come from
                    // addActionPointDto; the level fields come from SelectedPointByDetailsDto, and
                    // the three access flags come from ActionPointAccess.
                    saerch_issue_deatils_point.setCyrrent_Date(Data.getString("CurrentDate"));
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
                    saerch_issue_deatils_point.setLevelId(selectedPointByDetailsDto.getString("LevelId"));
                    saerch_issue_deatils_point.setLevelName(selectedPointByDetailsDto.getString("LevelName"));
                    saerch_issue_deatils_point.setDoActionPointResolved(actionPointAccess.getBoolean("IsDoActionPointResolved"));
                    saerch_issue_deatils_point.setDoActionPointForward(actionPointAccess.getBoolean("IsDoActionPointForward"));
                    saerch_issue_deatils_point.setDoActionPointWronglyAssigned(actionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                    saerch_issue_deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));
                    saerch_issue_deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));
                    saerch_issue_deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));
                    saerch_issue_deatils_point.setImmediateCorrection(addActionPointDto.getString("ImmediateCorrection"));
                    saerch_issue_deatils_point.setRootCause(addActionPointDto.getString("RootCause"));
                    saerch_issue_deatils_point.setCorrectiveAction(addActionPointDto.getString("CorrectiveAction"));
                    saerch_issue_deatils_point.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
                    saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));

                    // Audit dropdowns are parsed only when MeetingType is exactly "Audit" and
                    // MeetingSubType is exactly "IMSAudit" (case-sensitive); for any other meeting
                    // the model's audit lists are not set here.
                    if ((addActionPointDto.getString("MeetingType") != null
                            && addActionPointDto.getString("MeetingSubType") != null)
                            && (addActionPointDto.getString("MeetingType").equals("Audit")
                            && addActionPointDto.getString("MeetingSubType").equals("IMSAudit"))) {
                        JSONArray StandardArray = actionAuditModel.getJSONArray("StandardDto");
                        JSONArray ClauseArray = actionAuditModel.getJSONArray("ClauseDto");
                        JSONArray SubClauseArray = actionAuditModel.getJSONArray("SubClauseDto");
                        JSONArray ProcessArray = actionAuditModel.getJSONArray("ProcessDto");
                        JSONArray AnnexureArray = actionAuditModel.getJSONArray("AnnexureDto");
                        // Departments are read from addActionPointDto, while the other five audit
                        // arrays come from actionAuditModel.
                        JSONArray DepartmentArray = addActionPointDto.getJSONArray("DepartmentDto");

                        ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();

                        // Each array is turned into Details_Dropdown entries in server order,
                        // taking the Key and Value of every element; each of the six arrays must
                        // be present even when it is empty.
                        for (int i = 0; i < StandardArray.length(); i++) {
                            JSONObject jobjt = StandardArray.getJSONObject(i);
                            Details_Dropdown st = new Details_Dropdown();
                            st.setKey(jobjt.getString("Key"));
                            st.setValue(jobjt.getString("Value"));
                            list_StandardDto.add(st);
                        }
                        for (int i = 0; i < ClauseArray.length(); i++) {
                            JSONObject jobjt = ClauseArray.getJSONObject(i);
                            Details_Dropdown st = new Details_Dropdown();
                            st.setKey(jobjt.getString("Key"));
                            st.setValue(jobjt.getString("Value"));
                            list_ClauseDto.add(st);
                        }
                        for (int i = 0; i < SubClauseArray.length(); i++) {
                            JSONObject jobjt = SubClauseArray.getJSONObject(i);
                            Details_Dropdown st = new Details_Dropdown();
                            st.setKey(jobjt.getString("Key"));
                            st.setValue(jobjt.getString("Value"));
                            list_SubClauseDto.add(st);
                        }
                        for (int i = 0; i < ProcessArray.length(); i++) {
                            JSONObject jobjt = ProcessArray.getJSONObject(i);
                            Details_Dropdown st = new Details_Dropdown();
                            st.setKey(jobjt.getString("Key"));
                            st.setValue(jobjt.getString("Value"));
                            list_ProcessDto.add(st);
                        }
                        for (int i = 0; i < AnnexureArray.length(); i++) {
                            JSONObject jobjt = AnnexureArray.getJSONObject(i);
                            Details_Dropdown st = new Details_Dropdown();
                            st.setKey(jobjt.getString("Key"));
                            st.setValue(jobjt.getString("Value"));
                            list_AnnexureDto.add(st);
                        }
                        for (int i = 0; i < DepartmentArray.length(); i++) {
                            JSONObject jobjt = DepartmentArray.getJSONObject(i);
                            Details_Dropdown st = new Details_Dropdown();
                            st.setKey(jobjt.getString("Key"));
                            st.setValue(jobjt.getString("Value"));
                            list_DepartmentDto.add(st);
                        }

                        saerch_issue_deatils_point.setList_StandardDto(list_StandardDto);
                        saerch_issue_deatils_point.setList_ClauseDto(list_ClauseDto);
                        saerch_issue_deatils_point.setList_SubClauseDto(list_SubClauseDto);
                        saerch_issue_deatils_point.setList_ProcessDto(list_ProcessDto);
                        saerch_issue_deatils_point.setList_AnnexureDto(list_AnnexureDto);
                        saerch_issue_deatils_point.setList_DepartmentDto(list_DepartmentDto);
                    }


                    // The vertical, region, project and function arrays are read for every issue,
                    // not only audits, so all four must be present in SelectedPointByDetailsDto.
                    JSONArray Vertical_Array = selectedPointByDetailsDto.getJSONArray("Vertical");
                    JSONArray Region_Array = selectedPointByDetailsDto.getJSONArray("Region");
                    JSONArray Project_Array = selectedPointByDetailsDto.getJSONArray("Project");
                    JSONArray Function_Array = selectedPointByDetailsDto.getJSONArray("Function");

                    ArrayList<Details_Dropdown> list_Show_Vertical = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Show_Region = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Show_Project = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Show_Function = new ArrayList<>();

                    for (int i = 0; i < Vertical_Array.length(); i++) {
                        JSONObject jobjt = Vertical_Array.getJSONObject(i);
                        Details_Dropdown st = new Details_Dropdown();
                        st.setKey(jobjt.getString("Key"));
                        st.setValue(jobjt.getString("Value"));
                        list_Show_Vertical.add(st);
                    }
                    for (int i = 0; i < Region_Array.length(); i++) {
                        JSONObject jobjt = Region_Array.getJSONObject(i);
                        Details_Dropdown st = new Details_Dropdown();
                        st.setKey(jobjt.getString("Key"));
                        st.setValue(jobjt.getString("Value"));
                        list_Show_Region.add(st);
                    }
                    for (int i = 0; i < Project_Array.length(); i++) {
                        JSONObject jobjt = Project_Array.getJSONObject(i);
                        Details_Dropdown st = new Details_Dropdown();
                        st.setKey(jobjt.getString("Key"));
                        st.setValue(jobjt.getString("Value"));
                        list_Show_Project.add(st);
                    }
                    for (int i = 0; i < Function_Array.length(); i++) {
                        JSONObject jobjt = Function_Array.getJSONObject(i);
                        Details_Dropdown st = new Details_Dropdown();
                        st.setKey(jobjt.getString("Key"));
                        st.setValue(jobjt.getString("Value"));
                        list_Show_Function.add(st);
                    }

                    saerch_issue_deatils_point.setList_Show_Function(list_Show_Function);
                    saerch_issue_deatils_point.setList_Show_Project(list_Show_Project);
                    saerch_issue_deatils_point.setList_Show_Region(list_Show_Region);
                    saerch_issue_deatils_point.setList_Show_Vertical(list_Show_Vertical);


                    // Attachment lists are set on the model only when the array is present, not
                    // null and not empty; otherwise both attachment lists stay unset.
                    if (!Data.isNull("actionPointAttachmentDtoList") && Data.has("actionPointAttachmentDtoList")) {
                        if (Data.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> list_Document_Attachments_Models = new
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> list_Image_Attachments_Models = new
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model>();
                            for (int i = 0; i < Data.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                JSONObject jsonObject = Data.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);

                                // Files ending in .png, .jpeg or .jpg, ignoring case, become image
                                // attachments; everything else becomes a document. Example: ".PNG"
                                // counts as an image, while ".gif" or ".pdf" counts as a document.
                                if (jsonObject.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject.getString("FileExtension").equalsIgnoreCase(".JPEG")
                                        || jsonObject.getString("FileExtension").equalsIgnoreCase(".JPG")
                                ) {
                                    SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new
                                            SD_Best_Practices_Image_Attachments_Model();
                                    sd_best_practices_image_attachments_model.setFileName(jsonObject.getString("AttachmentFileName"));
                                    sd_best_practices_image_attachments_model.setFileUrl(jsonObject.getString("FilePath"));
                                    // Android's getString returns the text "null" for a JSON null,
                                    // so both an empty description and that literal text are
                                    // stored as "".
                                    if (!TextUtils.isEmpty(jsonObject.getString("AttachmentDescription")) && !jsonObject.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        sd_best_practices_image_attachments_model.setImageDescription(jsonObject.getString("AttachmentDescription"));
                                    } else {
                                        sd_best_practices_image_attachments_model.setImageDescription("");
                                    }
                                    // Each attachment's content is carried as the Base64 text in
                                    // MobilAttachmentString, next to its name and server path.
                                    sd_best_practices_image_attachments_model.setImageBase64(jsonObject.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + jsonObject.getString("MobilAttachmentString"));
                                    list_Image_Attachments_Models.add(sd_best_practices_image_attachments_model);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new
                                            SD_Best_Practices_Document_Attachments_Model();
                                    sd_best_practices_document_attachments_model.setFileName(jsonObject.getString("AttachmentFileName"));
                                    sd_best_practices_document_attachments_model.setFileUrl(jsonObject.getString("FilePath"));
                                    if (!TextUtils.isEmpty(jsonObject.getString("AttachmentDescription")) && !jsonObject.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        sd_best_practices_document_attachments_model.setDescription(jsonObject.getString("AttachmentDescription"));
                                    } else {
                                        sd_best_practices_document_attachments_model.setDescription("");
                                    }
                                    sd_best_practices_document_attachments_model.setFileBase64(jsonObject.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + jsonObject.getString("MobilAttachmentString"));
                                    list_Document_Attachments_Models.add(sd_best_practices_document_attachments_model);
                                }
                            }
                            System.out.println("Set Image Array List Size :- " + list_Image_Attachments_Models.size());
                            System.out.println("Set Document Array List Size :- " + list_Document_Attachments_Models.size());
                            saerch_issue_deatils_point.setSd_best_practices_document(list_Document_Attachments_Models);
                            saerch_issue_deatils_point.setSd_best_practices_image(list_Image_Attachments_Models);
                        }
                    }

                    // The change-request block must be present; it supplies the change-request id,
                    // the ActionPointId (stored as the issue id) and the previous complete-by
                    // date.
                    JSONObject actionPointCompleteByDateChangeRequestModel = Data.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                    JSONObject CompleteByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    String PreviousCompleteByDate=CompleteByDateProposedDetails.getString("PreviousCompleteByDate");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(PreviousCompleteByDate);

                    // A missing or null ProposeOrReviseAccess is stored as the text "non", so the
                    // model always gets a non-null value.
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));

                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }
                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                    // Guards every use of actionReferencePointDto, which optJSONObject returned as
                    // null when the key was missing or JSON null.
                    if (!Data.isNull("actionReferencePointDto")) {

                        // Once the details array is present, the model receives the shared list
                        // even if the array is empty, in which case that list is empty after the
                        // clear above.
                        if (!actionReferencePointDto.isNull("ActionPointReferenceDetails") && actionReferencePointDto.has("ActionPointReferenceDetails")) {
                            if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONArray arrayreferenceDetails = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");

                                for (int r = 0; r < arrayreferenceDetails.length(); r++) {
                                    JSONObject jsonReferenceDetails = arrayreferenceDetails.getJSONObject(r);
                                    Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                                    // IDs and user fields here are read with getInt and the rest
                                    // with getString or getBoolean; a null or non-numeric id makes
                                    // getInt throw, which ends the parse in the catch.
                                    action_point_refrance_details_model.setPointReferenceId(jsonReferenceDetails.getInt("PointReferenceId"));
                                    action_point_refrance_details_model.setFromActionPointId(jsonReferenceDetails.getInt("FromActionPointId"));
                                    action_point_refrance_details_model.setToActionPointId(jsonReferenceDetails.getInt("ToActionPointId"));
                                    action_point_refrance_details_model.setDeleted(jsonReferenceDetails.getBoolean("IsDeleted"));
                                    action_point_refrance_details_model.setDeletedBy(jsonReferenceDetails.getString("DeletedBy"));
                                    action_point_refrance_details_model.setDeletedByName(jsonReferenceDetails.getString("DeletedByName"));
                                    action_point_refrance_details_model.setDeletedDate(jsonReferenceDetails.getString("DeletedDate"));
                                    action_point_refrance_details_model.setActive(jsonReferenceDetails.getBoolean("IsActive"));
                                    action_point_refrance_details_model.setMeetingType(jsonReferenceDetails.getString("MeetingType"));
                                    action_point_refrance_details_model.setCreatedBy(jsonReferenceDetails.getInt("CreatedBy"));
                                    action_point_refrance_details_model.setCreatedDate(jsonReferenceDetails.getString("CreatedDate"));
                                    action_point_refrance_details_model.setModifiedBy(jsonReferenceDetails.getInt("ModifiedBy"));
                                    action_point_refrance_details_model.setModifiedDate(jsonReferenceDetails.getString("ModifiedDate"));
                                    action_point_refrance_details_model.setRemark(jsonReferenceDetails.getString("Remark"));
                                    action_point_refrance_details_model.setIssueNumber(jsonReferenceDetails.getString("IssueNumber"));
                                    action_point_refrance_details_model.setIssueDescription(jsonReferenceDetails.getString("IssueDescription"));
                                    action_point_refrance_details_model.setIssueCreatedDateTime(jsonReferenceDetails.getString("IssueCreatedDateTime"));
                                    action_point_refrance_details_model.setRaisedBy(jsonReferenceDetails.getString("RaisedBy"));
                                    action_point_refrance_details_model.setActionBy(jsonReferenceDetails.getString("ActionBy"));
                                    action_point_refrance_details_model.setPriority(jsonReferenceDetails.getString("Priority"));
                                    action_point_refrance_details_model.setStatus(jsonReferenceDetails.getString("Status"));
                                    action_point_refrance_details_model.setIssueId(jsonReferenceDetails.getInt("IssueId"));
                                    action_point_refrance_details_model.setIssueCompleteByDate(jsonReferenceDetails.getString("IssueCompleteByDate"));
                                    action_point_refrance_details_model.setUpdate(jsonReferenceDetails.getBoolean("IsUpdate"));
                                    ActionPointReferenceDetails.add(action_point_refrance_details_model);
                                }
                            }
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        }

                        if (actionReferencePointDto.isNull("ActionPointReferenceList")) {
                        }
                    }

                    // The parsed model is passed through the application object, not the intent;
                    // the bundle carries only the ViewOnly flag, taken from the static
                    // CheckBoxAvailability.flag.
                    Intent intent = new Intent(getActivity(), View_Issue_Activity.class);
                    Bundle bundle = new Bundle();
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                    ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // An unsuccessful reply opens nothing; only a message that
                    // checkForTokenInvalid recognises leads to a logout.
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after the catch as well, so the loader is hidden even when parsing threw.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Uses one colour for the toolbar, the title text, the back icon tint and the go-to-top
     * button; Color.parseColor throws IllegalArgumentException for any string it cannot parse,
     * such as an empty string.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        textView_Title.setTextColor(Color.parseColor(color));
        img_Back.setColorFilter(Color.parseColor(color));
        goto_top_btn.setBackground(drawCircle(Color.parseColor(color), Color.parseColor(color)));
    }

    /**
     * Builds the round background for the go-to-top button, filled and outlined with the given
     * colours; it is static, so it needs no fragment instance.
     */
    public static GradientDrawable drawCircle(int innerColor, int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        // GradientDrawable uses corner radii only for rectangle shapes, so these zero radii have
        // no visible effect on the oval.
        gradientDrawable.setCornerRadii(new float[]{
                0, 0,
                0, 0,
                0, 0,
                0, 0
        });
        gradientDrawable.setColor(innerColor);
        // Stroke width is given in pixels, so the outline looks thinner on denser screens.
        gradientDrawable.setStroke(10, strokeColor);
        return gradientDrawable;
    }
}
