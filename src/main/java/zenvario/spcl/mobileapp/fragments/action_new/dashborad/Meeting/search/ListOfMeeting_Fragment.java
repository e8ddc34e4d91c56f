/*
 * Shows a paged list of inspection-type meetings fetched from the server, optionally narrowed by
 * filter criteria passed in the fragment arguments. onCreateView wires the views and adapter and
 * sets the title and MeetingTypeId from the local meeting-type table. It then either parses the
 * filter JSON in filterData or calls getSearchResult_Meetings directly, which turns the shared
 * query fields into a request for FetchActionInspection. Replies come back through the interface
 * callbacks: displaySearchResult appends rows, and a scroll listener asks for the next page while
 * loading is clear. Tapping a row fetches that meeting, and updateMeeting opens its detail screen.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action_new.MeetingListAdaptor;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.AddInspectionFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.PostCreate_Inspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.AddMeetingFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.Fragment_ActionInspection_FeaturesDashBorad;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.MeetingDraftStatus;
import zenvario.spcl.mobileapp.fragments.action_new.dialog.Action_DashBoard_Bottom_Sheet;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.MeetingData;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingSearchResult_Interface;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the result listener for FetchActionInspection calls and as the filter dialog's dismiss
 * callback. All paging and query state lives in instance fields, so each new instance starts from
 * page 1 with an empty list and the default query values.
 */
public class ListOfMeeting_Fragment extends Fragment implements MeetingSearchResult_Interface, Filter_Action_Fragment.DismissDialog {

    View view;
    private RecyclerView rv_meeting;
    ImageView add_Meet_list, img_Back_meetList, filter_list;
    SPCL_DatabaseHandler spcl_databaseHandler;
    SPCL_UniversalFunctions spcl_universalFunctions;
    RelativeLayout rlTop_list_meet;
    String colorTheme;
    /**
     * The list passed to MeetingListAdaptor in setAdapterLsit and created once per view in
     * initView; displaySearchResult only ever adds to it and then notifies the adapter.
     */
    private ArrayList<MeetingData> arraylistofMeeting;
    private MeetingListAdaptor meetingListAdaptor;
    private RelativeLayout rl_filter;
    CustomTextView txt_view_List, txt_fil_list;
    private FragmentTransaction fragmentTransaction;
    private LinearLayoutManager mLayoutManager;
    LinearLayout filter_sc;
    /**
     * Filled from the local database in setToolBarTitle and used there only to pick the title and
     * meeting type.
     */
    private ArrayList<UserGroups> userGroupsArrayList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // spcl_universalFunctions must exist before getDataFromBundle runs, because the search it
        // may start shows the loader through this object.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.list_of_meeting_view, null);
        // initView runs before any search is started, so the list, adapter and layout manager
        // already exist when a reply arrives.
        initView(view);
        // Besides the title, this sets MeetingTypeId, which an unfiltered search sends as its only
        // meeting type; filterData sets the same value itself.
        setToolBarTitle();
        getDataFromBundle();
        rlTop_list_meet.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // colorTheme must be text that Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parsing throws IllegalArgumentException and view creation fails.
        applyTheme(colorTheme);
        listener();
        return view;
    }

    /**
     * Swaps this screen for the features dashboard: removes this fragment, pops the top back-stack
     * entry, then adds a new dashboard into fl_actionInspection under back-stack name "back".
     */
    private void handleBackPressed() {
        Fragment_ActionInspection_FeaturesDashBorad fragment_actionInspection_featuresDashBorad = new Fragment_ActionInspection_FeaturesDashBorad();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(this);
        transaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment_actionInspection_featuresDashBorad).addToBackStack("back").commit();
    }

    /**
     * Scans the meeting types from the database for a key equal to
     * Constants.MEETING_INSPECTION_ID. On a match the title becomes "List Of " plus that type's
     * value and MeetingTypeId takes the constant as text. With no match the title keeps its layout
     * text and MeetingTypeId stays null, so the request sends an empty MeetingTypeId array; with
     * several matches the last one wins.
     */
    private void setToolBarTitle() {
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        userGroupsArrayList = spcl_databaseHandler.getMeetingType();
        for (int i = 0; i < userGroupsArrayList.size(); i++) {
            if (userGroupsArrayList.get(i).getKey() == Constants.MEETING_INSPECTION_ID) {
                txt_view_List.setText("List Of " + userGroupsArrayList.get(i).getValue());
                MeetingTypeId = String.valueOf(Constants.MEETING_INSPECTION_ID).toString();
            }
        }
    }

    /**
     * Decides how the first search starts. With is_filter true, the "getData" argument is parsed
     * as JSON and handed to filterData, which requests page 1 itself. Otherwise, or with no
     * arguments at all, the current pageNumber (1 after initView) is requested with the default
     * field values. A malformed filter string is rethrown unchecked rather than handled here.
     */
    private void getDataFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isfiter = bundle.getBoolean("is_filter");
            isfilter = isfiter;
            if (isfiter) {

                try {
                    JSONObject getDatabundleObjet = new JSONObject(getArguments().getString("getData"));
                    System.out.println("FILTERDATA_REQUEST: " + getDatabundleObjet.toString());
                    filterData(getDatabundleObjet);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            } else {
                getSearchResult_Meetings(pageNumber);
            }


            // isHSE_search is read only when present; without it the back button returns to the
            // dashboard instead of finishing the activity.
            if (bundle.containsKey("isHSE_search")) {
                isBackFromHSEQuality = bundle.getBoolean("isHSE_search");
            }
        } else {
            getSearchResult_Meetings(pageNumber);
        }
    }

    private void initView(View view) {
        img_Back_meetList = view.findViewById(R.id.img_Back_meetList);
        add_Meet_list = view.findViewById(R.id.add_Meet_list);
        txt_view_List = view.findViewById(R.id.txt_view_List);
        rlTop_list_meet = view.findViewById(R.id.rlTop_list_meet);
        rl_filter = view.findViewById(R.id.rl_filter);
        filter_list = view.findViewById(R.id.filter_list);
        txt_fil_list = view.findViewById(R.id.txt_fil_list);
        rv_meeting = view.findViewById(R.id.rv_meeting);
        // Reset to page 1 with a fresh list each time the view is built, so rows from an earlier
        // view are not mixed in.
        pageNumber = 1;
        arraylistofMeeting = new ArrayList<MeetingData>();
        // Load the next page once the last item is visible and more records remain
        rv_meeting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This check needs mLayoutManager and meetingListAdaptor, which setAdapterLsit
                // assigns right after the listener is added and before any scroll can happen.
                // Example with PageSize 10 and TotalRecordCount 25: after page 1 the adapter has
                // 10 items, reaching item 9 requests page 2, reaching item 19 requests page 3, and
                // at 25 items the totalCount test stops further requests.
                if (mLayoutManager.findLastVisibleItemPosition() == meetingListAdaptor.getItemCount() - 1) {
                    // loading is cleared in displaySearchResult, onError and the offline branch,
                    // so no further page is requested until the previous one is answered.
                    if (!loading && !isLastPage) {
                        loading = true;
                        if (totalCount > meetingListAdaptor.getItemCount()) {
                            // pageNumber advances before the request is sent; the offline branch
                            // of getSearchResult_Meetings rolls it back when nothing goes out.
                            pageNumber++;
                            getSearchResult_Meetings(pageNumber);
                        }
                    }
                }
            }
        });
        setAdapterLsit();
    }

    /**
     * The layout manager is vertical and not reversed, and it is kept in mLayoutManager so the
     * scroll listener can read the last visible position.
     */
    private void setAdapterLsit() {
        meetingListAdaptor = new MeetingListAdaptor(getActivity(), arraylistofMeeting, ListOfMeeting_Fragment.this);
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_meeting.setLayoutManager(mLayoutManager);
        rv_meeting.setAdapter(meetingListAdaptor);
    }


    /**
     * Raw filter values as received in filterData. Most hold JSON array text such as "[1,2]",
     * which getSearchResult_Meetings parses; MeetingNumber, PresidedBy and Topic are sent as plain
     * strings, or as JSON null when empty.
     */
    String
            MeetingNumber = "", IsPrioirtyHdn, MeetingCategoryId, MeetingTypeId, MeetingSubTypeId,
            PresidedBy, Topic, SelectedPageNumber = null, Vertical, Project, SelectedFunctionId,
            PointNumber, SelectedRegionId, SelectedMeetingStatusId;

    /**
     * Defaults for an unfiltered list: newest first, no sort column, no date range and assignment
     * option "RaisedByMe". The raiser comes from Constants.USER_ID, read when the fragment object
     * is created.
     */
    String
            SortOrder = "desc", SortColumn = null, startDate = null,
            endDate = null, assignmentOption = "RaisedByMe",
            actionById = null, raiesedById = Constants.USER_ID, escalatedToId = null, actionBy = null, actionRaisedByName = null;

    /**
     * Copies each field of the two nested models into the shared query fields and then requests
     * page 1. getString throws for a missing key, and that exception is rethrown unchecked, so the
     * filter JSON must carry every key read here. MeetingTypeId is forced to the inspection type
     * whatever the filter says, and IsPrioirtyHdn is cleared.
     */
    private void filterData(JSONObject getDatabundleObjet) {
        System.out.println("GETTINGFILTERDATA: " + getDatabundleObjet.toString());
        try {
            JSONObject meetingSearchModel = getDatabundleObjet.getJSONObject("MeetingSearchModel");
            MeetingNumber = meetingSearchModel.getString("MeetingNumber");
            MeetingCategoryId = meetingSearchModel.getString("MeetingCategoryId");
            MeetingTypeId = String.valueOf(Constants.MEETING_INSPECTION_ID).toString();
            MeetingSubTypeId = meetingSearchModel.getString("MeetingSubTypeId");
            PresidedBy = meetingSearchModel.getString("PresidedBy");
            Topic = meetingSearchModel.getString("Topic");
            Vertical = meetingSearchModel.getString("SelectedVerticalId");
            SelectedRegionId = meetingSearchModel.getString("SelectedRegionId");
            Project = meetingSearchModel.getString("SelectedProjectId");
            SelectedFunctionId = meetingSearchModel.getString("SelectedFunctionId");
            SelectedMeetingStatusId = meetingSearchModel.getString("SelectedMeetingStatusId");
            PageSize = meetingSearchModel.getInt("PageSize");
            SelectedPageNumber = meetingSearchModel.getString("SelectedPageNumber");
            JSONObject issueSearchModel = getDatabundleObjet.getJSONObject("IssueSearchModel");
            assignmentOption = issueSearchModel.getString("AssignmentOption");
            actionById = issueSearchModel.getString("ActionById");
            raiesedById = issueSearchModel.getString("RaisedById");
            escalatedToId = issueSearchModel.getString("EscalatedToId");
            IsPrioirtyHdn = null;
            // Dates, point number and AssignedtoSelf are only overwritten when present and
            // non-null; otherwise the defaults or earlier values stay.
            if (!issueSearchModel.isNull("ScheduleStartDateTime")) {
                startDate = issueSearchModel.getString("ScheduleStartDateTime");
            }
            if (!issueSearchModel.isNull("ScheduleEndDateTime")) {
                endDate = issueSearchModel.getString("ScheduleEndDateTime");
            }
            if (!issueSearchModel.isNull("PointNumber")) {
                PointNumber = issueSearchModel.getString("PointNumber");
            }

            if (!issueSearchModel.isNull("AssignedtoSelf")) {
                AssignedtoSelf = issueSearchModel.getBoolean("AssignedtoSelf");
            }
            PointStatusId = issueSearchModel.getString("PointStatusId");
            // Page 1 is passed directly; the pageNumber field itself is left as initView set it.
            getSearchResult_Meetings(1);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * PageSize defaults to 10 and is replaced by the filter's value. pageNumber is the last page
     * requested and totalCount is the TotalRecordCount from the latest reply; the scroll listener
     * reads both.
     */
    private int PageSize = 10;
    private int pageNumber = 1, totalCount = 0;
    private boolean AssignedtoSelf = false;

    /**
     * Builds the whole search request from the shared fields and sends it; the reply arrives later
     * in displaySearchResult or onError. Array fields are parsed from their JSON text only when
     * isNull reports content, so null, "" and "[]" all become an empty array. Any exception while
     * building or sending is only printed, so no request goes out and no callback follows.
     */
    private void getSearchResult_Meetings(int selectedPageNumber) {
        try {

            JSONArray jsonArrayCategoryId = new JSONArray();
            JSONArray jsonArrayTypeId = new JSONArray();
            JSONArray jsonArraySubTypeId = new JSONArray();
            JSONArray jsonArrayPointStatusId = new JSONArray();

            JSONObject jsonRequest = new JSONObject();
            JSONObject jsonMeetingSearchModel = new JSONObject();
            JSONObject jsonIssueSearchModel = new JSONObject();

            // These local arrays start empty on every call, so a value with no content is sent as
            // [].
            if (isNull(MeetingCategoryId)&& !MeetingCategoryId.equals("[]")) {
                jsonArrayCategoryId = new JSONArray(MeetingCategoryId);
            }

            // MeetingTypeId is not parsed; its text is wrapped as one string element, so "5" is
            // sent as ["5"].
            if (isNull(MeetingTypeId)&& !MeetingTypeId.equals("[]")) {
                jsonArrayTypeId = new JSONArray();
                jsonArrayTypeId.put(MeetingTypeId);

            }

            if (isNull(MeetingSubTypeId)&& !MeetingSubTypeId.equals("[]")) {
                jsonArraySubTypeId = new JSONArray(MeetingSubTypeId);
            }
            // jsonVertical, jsonRegion, jsonProject, jsonMeetingStatus and jsonFunctions are
            // fields. When their source text is empty they keep whatever an earlier call parsed
            // instead of resetting to [].
            if (Vertical != null && !Vertical.equals("") && !Vertical.equals("[]")) {
                jsonVertical = new JSONArray(Vertical);
            }

            if (isNull(SelectedRegionId)&& !SelectedRegionId.equals("[]")) {
                jsonRegion = new JSONArray(SelectedRegionId);
            }

            if (isNull(Project)&& !Project.equals("[]")) {
                jsonProject = new JSONArray(Project);
            }

            if (isNull(SelectedMeetingStatusId)&& !SelectedMeetingStatusId.equals("[]")) {
                jsonMeetingStatus = new JSONArray(SelectedMeetingStatusId);
            }

            if (isNull(PointStatusId)&& !PointStatusId.equals("[]")) {
                jsonArrayPointStatusId = new JSONArray(PointStatusId);
            }

            if (isNull(SelectedFunctionId)&& !SelectedFunctionId.equals("[]")) {
                jsonFunctions = new JSONArray(SelectedFunctionId);
            }


            // JSONObject.NULL keeps the key in the request with a JSON null value, so an empty
            // string is sent as null rather than "".
            jsonMeetingSearchModel.put("MeetingNumber", TextUtils.isEmpty(MeetingNumber)
                    ? JSONObject.NULL : MeetingNumber);

            jsonMeetingSearchModel.put("MeetingCategoryId", jsonArrayCategoryId);
            jsonMeetingSearchModel.put("MeetingTypeId", jsonArrayTypeId);

            jsonMeetingSearchModel.put("MeetingSubTypeId", jsonArraySubTypeId);

            jsonMeetingSearchModel.put("PresidedBy", TextUtils.isEmpty(PresidedBy)
                    ? JSONObject.NULL : PresidedBy);

            jsonMeetingSearchModel.put("Topic", TextUtils.isEmpty(Topic)
                    ? JSONObject.NULL : Topic);

            jsonMeetingSearchModel.put("SelectedVerticalId",jsonVertical);
            jsonMeetingSearchModel.put("SelectedRegionId", jsonRegion);
            jsonMeetingSearchModel.put("SelectedProjectId", jsonProject);
            jsonMeetingSearchModel.put("SelectedFunctionId", jsonFunctions);
            jsonMeetingSearchModel.put("SelectedMeetingStatusId", jsonMeetingStatus);
            jsonMeetingSearchModel.put("SortOrder", SortOrder);

            jsonMeetingSearchModel.put("SortColumn", TextUtils.isEmpty(SortColumn)
                    ? JSONObject.NULL : SortColumn);

            jsonMeetingSearchModel.put("PageSize", PageSize);

            // The page number comes from the argument, not the SelectedPageNumber field, so paging
            // always uses the caller's value.
            jsonMeetingSearchModel.put("SelectedPageNumber", selectedPageNumber);

            jsonRequest.put("MeetingSearchModel", jsonMeetingSearchModel);

            jsonIssueSearchModel.put("AssignmentOption", assignmentOption);
            // org.json removes a key whose value is Java null, so ActionById, RaisedById and
            // EscalatedToId are left out of the request while null, and ActionRaisedByName below
            // is never sent.
            jsonIssueSearchModel.put("ActionById", actionById);
            jsonIssueSearchModel.put("RaisedById", raiesedById);
            jsonIssueSearchModel.put("EscalatedToId", escalatedToId);

            jsonIssueSearchModel.put("ScheduleStartDateTime", TextUtils.isEmpty(startDate)
                    ? JSONObject.NULL : startDate);

            jsonIssueSearchModel.put("ScheduleEndDateTime", TextUtils.isEmpty(endDate)
                    ? JSONObject.NULL : endDate);

            jsonIssueSearchModel.put("ActionBy", TextUtils.isEmpty(actionBy)
                    ? JSONObject.NULL : actionBy);

            jsonIssueSearchModel.put("ActionRaisedByName", null);

            jsonIssueSearchModel.put("PointNumber", TextUtils.isEmpty(PointNumber)
                    ? JSONObject.NULL : PointNumber);

            jsonIssueSearchModel.put("IsPrioirtyHdn", TextUtils.isEmpty(IsPrioirtyHdn)
                    ? JSONObject.NULL : IsPrioirtyHdn);

            jsonIssueSearchModel.put("AssignedtoSelf", AssignedtoSelf);
            jsonIssueSearchModel.put("PointStatusId", jsonArrayPointStatusId);

            jsonRequest.put("IssueSearchModel", jsonIssueSearchModel);

            // SessionDto is added to jsonIssueSearchModel after that object was already placed in
            // jsonRequest; because the request holds the same object, the session data is still
            // part of what is sent.
            JSONObject jsonSessionDto = new JSONObject();
            jsonSessionDto.put("UserId", Constants.USER_ID);

            JSONArray getJsonArray = new JSONArray();
            JSONObject jsonuserAccess = new JSONObject();
            jsonuserAccess.put("DepartmentName", Constants.DEPT_NAME);
            getJsonArray.put(jsonuserAccess);

            jsonSessionDto.put("UserAccessPermissions", getJsonArray);
            jsonIssueSearchModel.put("SessionDto", jsonSessionDto);

            System.out.println("JSONREQUEST_FILTERDADTA: " + jsonRequest.toString());
            // The loader is shown before the connection check. The offline branch below hides it
            // at once; otherwise displaySearchResult or onError hides it.
            spcl_universalFunctions.showSpaceLoader(getContext());
            if (SPCL_UniversalFunctions.checkConnection(getContext())) {
                FetchActionInspection fetchActionInspection = new FetchActionInspection();
                fetchActionInspection.displayListOfMeetings(getContext(), jsonRequest, this);
            } else {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                loading = false;
                // Rolls back the page the scroll listener advanced: a request for page 3 made
                // offline leaves pageNumber at 2, so the next scroll asks for page 3 again.
                // loading is cleared to allow that retry.
                if (selectedPageNumber > 1)
                    pageNumber = selectedPageNumber - 1;
                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns true only when the string has content, meaning it is non-null, not empty and not
     * "[]"; every caller uses it as a has-value test.
     */
    private boolean isNull(String string) {
        return string != null && !string.equals("") && !string.equals("[]");
    }

    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        img_Back_meetList.setColorFilter(Color.parseColor(colorTheme));
        add_Meet_list.setColorFilter(Color.parseColor(colorTheme));
        txt_view_List.setTextColor(Color.parseColor(colorTheme));
        filter_list.setColorFilter(Color.parseColor(colorTheme));
        txt_fil_list.setTextColor(Color.parseColor(colorTheme));
    }


    boolean isBackFromHSEQuality = false;

    private void listener() {
        rl_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen is added on top of this one in fl_actionInspection rather than
                // replacing it, and it goes on the back stack so back returns here.
                Filter_Action_Fragment filter_action_fragment = new Filter_Action_Fragment();
                fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fl_actionInspection, filter_action_fragment, "FilterFragment");
                fragmentTransaction.addToBackStack("FilterFragment");
                fragmentTransaction.commit();
            }
        });


        add_Meet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 107 on the target fragment routes the bottom sheet's choice back to
                // onActivityResult.
                Action_DashBoard_Bottom_Sheet actionInspection_account_bottomSheet = new Action_DashBoard_Bottom_Sheet();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Select");
                actionInspection_account_bottomSheet.setArguments(bundle);
                actionInspection_account_bottomSheet.setTargetFragment(ListOfMeeting_Fragment.this, 107);
                actionInspection_account_bottomSheet.show(getFragmentManager(), "MEETING");
            }
        });
        img_Back_meetList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Otherwise this fragment is removed, the top back-stack entry is popped,
                // Constants.doubleBack is set, and a new dashboard is added under back-stack name
                // "ActionInspection".
                if (isBackFromHSEQuality) {
                    getActivity().finish();
                } else {
                    Fragment_ActionInspection_FeaturesDashBorad fragment_actionInspection_featuresDashBorad = new Fragment_ActionInspection_FeaturesDashBorad();
                    fragmentTransaction = getParentFragmentManager().beginTransaction();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(ListOfMeeting_Fragment.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    Constants.doubleBack = true;
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment_actionInspection_featuresDashBorad).addToBackStack("ActionInspection").commit();
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            if (data.getStringExtra("meetingKey") != null && data.getStringExtra("meetingName") != null) {
                String meetingKey = data.getStringExtra("meetingKey");
                String meetingName = data.getStringExtra("meetingName");
                System.out.println("THIS IS 107 Event" + meetingKey);
                if (meetingName.equals("Add Meeting")) {
                    AddMeetingFragment addMeetingFragment = new AddMeetingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingType", "Meeting");
                    bundle.putInt("type", Integer.parseInt(meetingKey));
                    addMeetingFragment.setArguments(bundle);
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.add(R.id.fl_actionInspection, addMeetingFragment, "ActionInspection");
                    transaction.addToBackStack("ActionInspection");
                    transaction.commit();
                } else if (meetingName.equals("Add Inspection")) {
                    AddInspectionFragment addInspectionFragment = new AddInspectionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingType", "Inspection");
                    bundle.putInt("type", Integer.parseInt(meetingKey));
                    addInspectionFragment.setArguments(bundle);
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.add(R.id.fl_actionInspection, addInspectionFragment, "ActionInspection");
                    transaction.addToBackStack("ActionInspection");
                    transaction.commit();
                }
            }
        }
    }

    @Override
    public void displaySearchResult(boolean isSuccess, String message) {
        isLastPage = false;
        loading = false;

        // An empty message skips parsing; only the loader hide at the end runs.
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject jsonObjectnew = new JSONObject(message);
                boolean wasSuccessful = jsonObjectnew.getBoolean("WasSuccessful");
                String message1 = jsonObjectnew.getString("Message");
                String getMessage = "Records fetch successfully.";
                // An empty Message falls back to the fixed success text shown in the toast.
                if (message1 != null && !message1.equals("")) {
                    getMessage = jsonObjectnew.getString("Message");
                } else {
                    getMessage = "Records fetch successfully.";
                }
                if (wasSuccessful) {
                    JSONArray jsonArray = jsonObjectnew.getJSONArray("Data");
                    if (jsonArray.length() > 0) {
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject jsonObjectData = jsonArray.getJSONObject(index);
                            MeetingData meetingData = new MeetingData();
                            // Every row carries TotalRecordCount, and the last row parsed sets
                            // totalCount for the scroll listener; for example, 25 total with 20
                            // items shown allows one more page.
                            totalCount = Integer.parseInt(jsonObjectData.getString("TotalRecordCount"));
                            meetingData.setMeeting_Id(jsonObjectData.getString("MeetingId"));
                            meetingData.setmMetingId(jsonObjectData.getString("MeetingNumber"));
                            meetingData.setmCategory(jsonObjectData.getString("MeetingCategoryName"));
                            meetingData.setmType(jsonObjectData.getString("MeetingTypeName"));
                            meetingData.setmSubType(jsonObjectData.getString("MeetingSubTypeName"));
                            meetingData.setmTopic(jsonObjectData.getString("Topic"));
                            // A JSON null read through getString arrives as the text "null", and
                            // only PresidedByName passes through checkNotNullValue, which turns
                            // that text into a blank.
                            meetingData.setmPresdiedBy(checkNotNullValue(jsonObjectData.getString("PresidedByName")));
                            meetingData.setmDate(jsonObjectData.getString("MeetingDate"));
                            meetingData.setmStatus(jsonObjectData.getString("MeetingStatusName"));

                            meetingData.setmStatus(jsonObjectData.getString("MeetingStatusName"));
                            meetingData.setOpenPointsCount(jsonObjectData.getString("OpenPointsCount"));
                            arraylistofMeeting.add(meetingData);
                        }

                        meetingListAdaptor.notifyDataSetChanged();
                        new GlobalToast().showToastMessage(getContext(), getMessage);
                    } else {
                        // An empty Data array leaves the list unchanged and only shows a toast.
                        new GlobalToast().showToastMessage(getContext(), "No records found");

                    }
                } else {


                    // When the server message is recognised as an invalid token, the user is
                    // logged out before the message is shown.
                    if (spcl_universalFunctions.checkForTokenInvalid(getMessage))
                        spcl_universalFunctions.logout(getActivity());
                    new GlobalToast().showToastMessage(getActivity(), getMessage);
                }


            } catch (Exception e) {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                e.printStackTrace();
            }
        }

        spcl_universalFunctions.hideSpaceLoader(getContext());

    }

    /**
     * Returns "" for null, empty or the literal text "null", and returns the input unchanged
     * otherwise; for example, "null" becomes "" while "Site review" stays as it is.
     */
    private String checkNotNullValue(String data) {
        if (data != null && !data.isEmpty() && data.length() > 0 && !data.equals("null")) {
            return data;
        }
        return "";
    }


    @Override
    public void onError(boolean isError, String message) {
        // Failure callback for the list request: clears loading so a later scroll can request
        // again, hides the loader and shows the message as a toast.
        loading = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), message);

    }


    /**
     * loading blocks overlapping page requests from the scroll listener. isLastPage is reset in
     * displaySearchResult and tested by the listener, and isfilter records the is_filter argument.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    private boolean isfilter = false;

    @Override
    public void onClickMeeting(String selectedOption, int position, String arrayList, boolean _isEditable) {

        JSONObject getjsonObjet = new JSONObject();
        // Kept so that updateMeeting can pass the flag into the detail screen's arguments.
        IsEditable = _isEditable;
        try {
            if (selectedOption.equals("Inspection")) {
                getjsonObjet.put("meetingId", arrayList);
                getjsonObjet.put("isEditable", _isEditable);
                getjsonObjet.put("actionPointId", 0);
                getjsonObjet.put("UserId", Constants.USER_ID);
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchActionInspection fetchActionInspection = new FetchActionInspection();
                fetchActionInspection.updateMeeting(getContext(), getjsonObjet, this);
            }
            if (selectedOption.equals("Meeting")) {
                getjsonObjet.put("meetingId", arrayList);
                Constants.MEETING_ID = arrayList;
                getjsonObjet.put("isEditable", _isEditable);
                getjsonObjet.put("actionPointId", 0);
                getjsonObjet.put("UserId", Constants.USER_ID);
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchActionInspection fetchActionInspection = new FetchActionInspection();
                fetchActionInspection.updateMeeting(getContext(), getjsonObjet, this);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * PointStatusId is set only by filterData, so an unfiltered list sends an empty PointStatusId
     * array.
     */
    String PointStatusId;
    private boolean IsEditable = false;

    //VERTICAL
    JSONArray jsonVertical = new JSONArray();
    JSONArray jsonRegion = new JSONArray();
    JSONArray jsonProject = new JSONArray();
    JSONArray jsonMeetingStatus = new JSONArray();
    JSONArray jsonFunctions = new JSONArray();
    JSONArray jsonLevel = new JSONArray();
    JSONArray jsonTemplateType = new JSONArray();
    JSONArray jsonTemplateCategory = new JSONArray();
    JSONArray jsonCHKWPNameId = new JSONArray();
    String pointNumber;

    @Override
    public void updateMeeting(boolean isError, String message) {
        try {


            JSONObject jsonObject = new JSONObject(message);
            JSONObject actObject = jsonObject.getJSONObject("ActionRequestDetails");
            String TypeName = actObject.getString("TypeName");
            if (TypeName.equals("Meeting")) {
                MeetingDraftStatus fragment_actionInspection_featuresDashBorad = new MeetingDraftStatus();
                fragmentTransaction = this.getParentFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("meetingSuccessResponse",  message);
                bundle.putString("START_SCHEDULE" ,"");
                bundle.putBoolean("isCreated",false);
                bundle.putBoolean("IsEditable", IsEditable);
                fragment_actionInspection_featuresDashBorad.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_actionInspection, fragment_actionInspection_featuresDashBorad, "ActionInspection");
                fragmentTransaction.addToBackStack("ActionInspection");
                fragmentTransaction.commit();
            }
            if (TypeName.equals("Inspection")) {
                // The global flag is cleared before the inspection screen opens, so that screen
                // starts with it false.
                Constants.isInspectionEndMeeting=false;
                PostCreate_Inspection fragment_actionInspection_featuresDashBorad = new PostCreate_Inspection();
                fragmentTransaction = this.getParentFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCreated",false);
                bundle.putBoolean("IsEditable", IsEditable);
                bundle.putString("START_SCHEDULE" ,"");
                bundle.putString("inspectionSuccessResponse", message);
                fragment_actionInspection_featuresDashBorad.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_actionInspection, fragment_actionInspection_featuresDashBorad, "ActionInspection");
                fragmentTransaction.addToBackStack("ActionInspection");
                fragmentTransaction.commit();
            }

        } catch (JSONException e) {
            // The loader is hidden here, because the delayed hide below is never reached.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            new GlobalToast().showToastMessage(getContext(), e.getMessage());
            return;
        }
        // On the normal path the loader stays up for one more second after the transaction is
        // committed and is then hidden; getContext() is read when the runnable runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }
        },1000);
    }

    @Override
    public void updateAgenda(boolean isError, String message) {

    }

    @Override
    public void deleteMember(boolean isError, String message) {

    }

    @Override
    public void dismissFilter() {

    }
}
