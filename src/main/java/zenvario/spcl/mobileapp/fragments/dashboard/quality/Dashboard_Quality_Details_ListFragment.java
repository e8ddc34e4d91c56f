/*
 * Shows one quality-dashboard drill-down as a paged list: inspections when selectedPosition is 0,
 * pending observations when it is 1, and client observations otherwise. onCreateView reads the
 * filters from the fragment arguments, picks the adapter and visible rows for that category, and
 * requests page 1 through callToFetchDashboardDetailsList. That method fills the shared
 * dashboardModel and hands it to FetchDashboardDataAsync. The onFetchDashboardData callback then
 * parses the JSON reply and appends rows to the list behind the active adapter. A scroll listener
 * asks for the next page near the end of the list, with the loading and pageNumber fields keeping
 * requests one at a time. Tapping the header slides a summary section open or closed by animating
 * its height.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.quality;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.common.FetchDashboardDataAsync;
import zenvario.spcl.mobileapp.interfaces.OnFetchDashboardData;
import zenvario.spcl.mobileapp.model.DashboardModel1;
import zenvario.spcl.mobileapp.model.InspectionDetail;
import zenvario.spcl.mobileapp.model.QualityInternalObservationDetail;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that also acts as the click listener for the collapsible header. Paging state lives in
 * pageNumber and loading, which the scroll listener, the request method and the response callback
 * all read and change.
 */
public class Dashboard_Quality_Details_ListFragment extends Fragment implements View.OnClickListener{

    /**
     * Created in onCreateView; nothing in this class posts to it.
     */
    protected Handler handler;
    private Toolbar toolbar;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private Context context = getActivity();
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Expand animator from 0 up to the summary section's full measured height. It is built once,
     * in the first pre-draw pass, and reused by each expand; collapse builds its own animator
     * instead.
     */
    private ValueAnimator mAnimator;
    private Bundle bundle;
    private View view;
    private LinearLayoutManager mLayoutManager;
    private LinearLayout expandableLinearLayout;
    private Searched_Quality_Dashboard_Details_InspectionListAdapter inspectionListAdapter;
    private Searched_Quality_Dashboard_Details_ObservationListAdapter observationListAdapter;
    private ImageView imageViewUserImage;
    private RecyclerView inspectionRecyclerView;
    private ListView popuplist;
    private ArrayAdapter<String> adapter;
    ImageView img_Back;
    private LayoutInflater layoutInflater;
    private TextView textViewProjectName, textViewRegionName, textViewTitle, textViewInspection,textViewObservationType,textViewInspectionType,textViewTypeLabel,textViewTypeDetailsLabel;
    private RelativeLayout relativeLayoutHeader,rlTop,rlInspectionType,rlObservationType,rlIncidentType;

    /**
     * Time of the last accepted header tap, from SystemClock.elapsedRealtime, used to ignore taps
     * that come within 1000 ms of it.
     */
    private long mLastClickTime = 0;

    /**
     * Rows for the inspection adapter. Each page's rows are appended here, so the list grows page
     * by page and is never cleared in this class.
     */
    private ArrayList<InspectionDetail> detailsArrayList = new ArrayList<>();
    /**
     * Rows shared by the pending-observation and client-observation views, because both categories
     * use the same observation adapter.
     */
    private ArrayList<QualityInternalObservationDetail> observationArrayList = new ArrayList<>();
    private JSONArray projectArray;
    private JSONArray locationArray;
    private JSONArray regionArray;
    private JSONArray inspectionTypeArray,observationTypeArray,complaintTypeArray;
    private JSONObject mainJsonObject;
    /**
     * Number of rows the server reports for this drill-down, passed in the arguments. Paging stops
     * asking once the adapter holds this many rows.
     */
    private int totalCount=0;
    /**
     * Category index from the arguments: 0 means inspections, 1 means pending observations, and
     * any other value means client observations. It defaults to 0 when no arguments are given.
     */
    private int selectedPosition = 0;
    private String strRegionId,strProjectId,strInspectionTypeId,strObservationTypeId,strComplaintObservationTypeId,strStartDate,strEndDate,strDatesArray;
    /**
     * One request model reused for every page. Each call to callToFetchDashboardDetailsList sets
     * all its filter fields again and changes the start index.
     */
    private DashboardModel1 dashboardModel = new DashboardModel1();

    /**
     * True while a next-page request is in flight. The scroll listener will not send another while
     * it is set.
     */
    private boolean loading = false;
    private boolean isLastPage = false;

    /**
     * Page last requested. It starts at 1, rises before each next-page fetch and is stepped back
     * when a fetch cannot be sent or fails.
     */
    private int pageNumber=1;


    /**
     * Builds the view, reads the arguments, wires the list for the chosen category and sends the
     * first page request before any scrolling can happen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_searched_quality_dashboard_details_list_screen, container, false);
        // These arrays collect the type id sent with each request. callToFetchDashboardDetailsList
        // serialises them with JSONArray.toString before putting them in the model.
        inspectionTypeArray = new JSONArray();
        observationTypeArray = new JSONArray();
        complaintTypeArray = new JSONArray();
        handler = new Handler();
        fragmentManager = getActivity().getSupportFragmentManager();
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        rlTop = (RelativeLayout)view.findViewById(R.id.rlTop);
        textViewTypeLabel = (TextView)view.findViewById(R.id.textView_Type_Label);
        textViewTypeDetailsLabel = (TextView)view.findViewById(R.id.textView_TypeDetails_Label);
        textViewTitle = (TextView)view.findViewById(R.id.textView_User_Name);
        textViewProjectName = (TextView)view.findViewById(R.id.textView_Project_Value);
        textViewRegionName = (TextView)view.findViewById(R.id.textView_Region_Value);
        textViewInspectionType = (TextView)view.findViewById(R.id.textView_Inspection_Type_Value);
        textViewObservationType = (TextView)view.findViewById(R.id.textView_Observation_Type_Value);

        expandableLinearLayout = (LinearLayout)view.findViewById(R.id.ll_expandable);
        relativeLayoutHeader = (RelativeLayout)view.findViewById(R.id.rl_header);
        relativeLayoutHeader.setOnClickListener(this);
        rlInspectionType =(RelativeLayout)view.findViewById(R.id.rl_InspectionType);
        rlObservationType =(RelativeLayout)view.findViewById(R.id.rl_ObservationType);
        rlIncidentType =(RelativeLayout)view.findViewById(R.id.rl_IncidentType);

        // Runs once, just before the first draw, so the section's natural height can be measured
        // before the user can tap the header.
        expandableLinearLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first keeps this from running on every later frame.
                expandableLinearLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                expandableLinearLayout.setVisibility(View.VISIBLE);

                // UNSPECIFIED specs with size 0 let the layout report the full height its content
                // wants, not a height bound by the parent.
                final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                expandableLinearLayout.measure(widthSpec, heightSpec);

                // The section is left VISIBLE at full height, so the first header tap collapses it
                // and a later tap uses this animator to grow it back.
                mAnimator = slideAnimator(0, expandableLinearLayout.getMeasuredHeight());
                return true;
            }
        });

        // With no arguments all filter strings stay null and the category stays at 0.
        if ((bundle = getArguments()) != null) {
            totalCount = getArguments().getInt("totalCount");
            selectedPosition = getArguments().getInt("selectedPosition");
            strRegionId = getArguments().getString("regionId");
            strProjectId = getArguments().getString("projectId");
            strStartDate = getArguments().getString("startDate");
            strEndDate = getArguments().getString("endDate");
            strDatesArray = getArguments().getString("datesArray");

        }
        System.out.println("Selected Position :- "+selectedPosition);
        System.out.println("Region Id :- "+strRegionId);
        System.out.println("Project Id :- "+strProjectId);
        System.out.println("Start Date :- "+strStartDate);
        System.out.println("End Date :- "+strEndDate);
        System.out.println("Date Array :- "+strDatesArray);

        inspectionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Inspections);
        // Fixed size is off because the list keeps growing as pages arrive.
        inspectionRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inspectionRecyclerView.setLayoutManager(mLayoutManager);

        textViewInspection = (CustomTextView) view.findViewById(R.id.textView_Inspection_Label);
        // The inspection adapter also gets this fragment as its first argument, unlike the
        // observation adapter.
        inspectionListAdapter = new Searched_Quality_Dashboard_Details_InspectionListAdapter(this,getActivity(), detailsArrayList);
        observationListAdapter = new Searched_Quality_Dashboard_Details_ObservationListAdapter(getActivity(), observationArrayList);
        // Chooses the heading, the matching type row and the adapter. Categories 1 and 2 differ
        // here only in the heading text; both show the observation-type row.
        if(selectedPosition == 0) {
            textViewTypeDetailsLabel.setText("Inspection Details");
            rlInspectionType.setVisibility(View.VISIBLE);
            rlObservationType.setVisibility(View.GONE);
            rlIncidentType.setVisibility(View.GONE);
            inspectionRecyclerView.setAdapter(inspectionListAdapter);
        }
        else if(selectedPosition == 1){
            textViewTypeDetailsLabel.setText("Pending Observation Details");
            rlInspectionType.setVisibility(View.GONE);
            rlObservationType.setVisibility(View.VISIBLE);
            rlIncidentType.setVisibility(View.GONE);
            inspectionRecyclerView.setAdapter(observationListAdapter);
        }
        else {
            textViewTypeDetailsLabel.setText("Client Observations");
            rlInspectionType.setVisibility(View.GONE);
            rlObservationType.setVisibility(View.VISIBLE);
            rlIncidentType.setVisibility(View.GONE);
            inspectionRecyclerView.setAdapter(observationListAdapter);
        }

        // The first request always asks for page 1, sent as the string "1".
        callToFetchDashboardDetailsList(""+pageNumber);


        // Checks only when the scroll state changes, not on every scrolled pixel. A fetch starts
        // only when the last visible position is the adapter's last row.
        inspectionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Index of the bottom-most visible row. With 10 rows loaded, reaching index 9
                // matches getItemCount() - 1 and counts as the end of the list.
                int pastVisibleItem = mLayoutManager.findLastVisibleItemPosition();


                if(selectedPosition == 0) {
                    if (pastVisibleItem == inspectionListAdapter.getItemCount() - 1) {
                        if (!loading && !isLastPage) {
                            // The flag is set only when a page is requested. Once all totalCount
                            // rows are loaded, no fetch is made, so later scrolls to the end
                            // request nothing. Example: totalCount 25
                            // with 10 rows loaded asks for page 2; with 25 of 25 loaded nothing is
                            // sent.
                            if (totalCount > inspectionListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                                loading = true;
                                pageNumber = pageNumber + 1;
                                callToFetchDashboardDetailsList("" + pageNumber);
                            } else if (totalCount > inspectionListAdapter.getItemCount()) {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }
                } else if(selectedPosition == 1){
                    // Same paging rule as the inspection branch, applied to the observation
                    // adapter.
                    if (pastVisibleItem == observationListAdapter.getItemCount() - 1) {
                        if (!loading && !isLastPage) {
                            if (totalCount > observationListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                                loading = true;
                                pageNumber = pageNumber + 1;
                                callToFetchDashboardDetailsList("" + pageNumber);
                            } else if (totalCount > observationListAdapter.getItemCount()) {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }
                }
                else {
                    // Client observations share the observation adapter, so this branch repeats
                    // the check for category 1.
                    if (pastVisibleItem == observationListAdapter.getItemCount() - 1) {
                        if (!loading && !isLastPage) {
                            if (totalCount > observationListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                                loading = true;
                                pageNumber = pageNumber + 1;
                                callToFetchDashboardDetailsList("" + pageNumber);
                            } else if (totalCount > observationListAdapter.getItemCount()) {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }
                }

            }
        });

        // The header background image and the colour theme both come from the shared helper.
        // applyTheme must run after all the views it colours have been found above.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Hides the progress loader so it does not stay on screen if the fragment is destroyed while a
     * request is still pending.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Fills the shared dashboardModel for the current category and starts the request for one
     * page. When offline, a toast is shown and the page is released for a later retry: no request
     * is made and onFetchDashboardData is not called.
     */
    public void callToFetchDashboardDetailsList(String startIndex){
        // Each call adds the type id from the arguments to the array again before serialising it.
        // The string sent therefore reflects every id added so far, not just the current one.
        if(selectedPosition == 0) {
            inspectionTypeArray.put(getArguments().getString("inspectionTypeId"));
            strInspectionTypeId = inspectionTypeArray.toString();
            System.out.println("Inspection Type Id :- " + strInspectionTypeId);
            dashboardModel.setRegionId(strRegionId);
            dashboardModel.setProjectId(strProjectId);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setInspectionTypeId(strInspectionTypeId);
            // The department id is fixed in all three branches.
            dashboardModel.setDepartmentId("2");
            dashboardModel.setFromDate(strStartDate);
            dashboardModel.setToDate(strEndDate);
            dashboardModel.setDatesArray(strDatesArray);
            // startIndex carries the page number as a string, for example "2" for the second page,
            // and not a row offset.
            dashboardModel.setStartIndex(startIndex);
            // The loader is shown only when a request is really sent. The callback hides it again.
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchQualityDashboardDetailsListAPI(getActivity(), selectedPosition, dashboardModel, onFetchDashboardData);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                loading = false;
                // Stepping back undoes the increment made by the scroll listener. For example,
                // page 3 requested offline returns pageNumber to 2, so the next scroll to the end
                // asks for page 3 again.
                pageNumber = pageNumber - 1;
            }
        } else if(selectedPosition ==1) {
            // Pending observations send their id through the observation-type field and leave the
            // inspection-type field untouched.
            observationTypeArray.put(getArguments().getString("observationTypeId"));
            strObservationTypeId = observationTypeArray.toString();
            System.out.println("Observation Type Id :- " + strObservationTypeId);
            dashboardModel.setRegionId(strRegionId);
            dashboardModel.setProjectId(strProjectId);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setObservationTypeId(strObservationTypeId);
            dashboardModel.setDepartmentId("2");
            dashboardModel.setFromDate(strStartDate);
            dashboardModel.setToDate(strEndDate);
            dashboardModel.setDatesArray(strDatesArray);
            dashboardModel.setStartIndex(startIndex);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchQualityDashboardDetailsListAPI(getActivity(), selectedPosition, dashboardModel, onFetchDashboardData);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                loading = false;
                pageNumber = pageNumber - 1;
            }
        } else {
            // Client observations send their id as the observation type and also set the
            // inspection type from strInspectionTypeId, which only the category-0 branch assigns.
            complaintTypeArray.put(getArguments().getString("complaintObservationTypeId"));
            strComplaintObservationTypeId = complaintTypeArray.toString();
            System.out.println("Customer Complaint Observation Type Id :- " + strComplaintObservationTypeId);
            dashboardModel.setRegionId(strRegionId);
            dashboardModel.setProjectId(strProjectId);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setInspectionTypeId(strInspectionTypeId);
            dashboardModel.setObservationTypeId(strComplaintObservationTypeId);
            dashboardModel.setDepartmentId("2");
            dashboardModel.setFromDate(strStartDate);
            dashboardModel.setToDate(strEndDate);
            dashboardModel.setDatesArray(strDatesArray);
            dashboardModel.setStartIndex(startIndex);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchQualityDashboardDetailsListAPI(getActivity(), selectedPosition, dashboardModel, onFetchDashboardData);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                loading = false;
                pageNumber = pageNumber - 1;
            }
        }

    }

    /**
     * Response handler for every page request. On success it appends rows to the list for the
     * current category, and in all parsed cases it clears the paging flags so the next page can be
     * asked for.
     */
    public OnFetchDashboardData onFetchDashboardData = new OnFetchDashboardData() {

        @Override
        public void onFetchDashboardData(boolean isSuccess, String result) {
            // The loader is hidden first so it goes away even when the reply is empty or cannot be
            // parsed.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            // A null reply, an empty string and the literal text "null" are all treated as no
            // data. In these cases nothing else runs, and loading keeps its value.
            if(result != null && !result.isEmpty() && !result.equals("null")){
                try{
                    mainJsonObject = new JSONObject(result);
                    if(isSuccess) {
                        // The project and region names are rewritten from each page's Data object,
                        // so the last page received sets them.
                        JSONObject responseObject = mainJsonObject.getJSONObject("Data");
                        textViewProjectName.setText(responseObject.getString("ProjectName"));
                        textViewRegionName.setText(responseObject.getString("RegionName"));

                        // The category is read again here, so the JSON keys parsed must match the
                        // category used when the request was built.
                        if(selectedPosition == 0){
                            textViewInspectionType.setText(responseObject.getString("inspectionType"));
                            textViewTypeLabel.setText(responseObject.getString("inspectionType"));


                            // Each element of WalkCountResult becomes one InspectionDetail;
                            // getString throws JSONException if any listed key is missing.
                            JSONArray jsonArray = responseObject.getJSONArray("WalkCountResult");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                InspectionDetail detail = new InspectionDetail();
                                detail.setInspectionID(jsonArray.getJSONObject(i).getString("InspectionId"));
                                detail.setInspectionDate(jsonArray.getJSONObject(i).getString("inspectionDate"));
                                detail.setInspectionNumber(jsonArray.getJSONObject(i).getString("InspectionNumber"));
                                detail.setOpenObservationCount(jsonArray.getJSONObject(i).getString("OpenObservations"));
                                detail.setCloseObservationCount(jsonArray.getJSONObject(i).getString("ClosedObservations"));
                                detail.setBestPracticeCount(jsonArray.getJSONObject(i).getString("BestPracticesCount"));
                                detailsArrayList.add(detail);

                            }

                            // notifyDataSetChanged redraws the whole list after the new page is
                            // appended, not just the inserted range.
                            inspectionListAdapter.notifyDataSetChanged();
                            System.out.println("Inspection Count :- " + detailsArrayList.size());
                        } else if(selectedPosition == 1){
                            textViewObservationType.setText(responseObject.getString("ObservationType"));
                            textViewTypeLabel.setText(responseObject.getString("ObservationType"));


                            JSONArray jsonArray = responseObject.getJSONArray("pendingObservationResults");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                QualityInternalObservationDetail detail = new QualityInternalObservationDetail();
                                detail.setObservationID(jsonArray.getJSONObject(i).getString("ObservationId"));
                                detail.setObservationDate(jsonArray.getJSONObject(i).getString("ObservationDate"));
                                detail.setObservationNumber(jsonArray.getJSONObject(i).getString("ObservationNumber"));
                                detail.setObservationDescription(jsonArray.getJSONObject(i).getString("Description"));
                                // When the page's observation type matches the SWN type name,
                                // ignoring case, the two elevation fields are set to empty strings
                                // and not read from the row, so those rows need no ElevatedToNCR
                                // or ElevatedToSWN keys.
                                if(responseObject.getString("ObservationType").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                    detail.setElevateNCR("");
                                    detail.setElevateSWN("");
                                } else {
                                    detail.setElevateNCR(jsonArray.getJSONObject(i).getString("ElevatedToNCR"));
                                    detail.setElevateSWN(jsonArray.getJSONObject(i).getString("ElevatedToSWN"));
                                }
                                observationArrayList.add(detail);

                            }

                            observationListAdapter.notifyDataSetChanged();
                            System.out.println("Open Observation Count :- " + observationArrayList.size());
                        } else {
                            // Client observations read the same array key as pending observations
                            // but set no elevation fields.
                            textViewObservationType.setText(responseObject.getString("ObservationType"));
                            textViewTypeLabel.setText(responseObject.getString("ObservationType"));


                            JSONArray jsonArray = responseObject.getJSONArray("pendingObservationResults");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                QualityInternalObservationDetail detail = new QualityInternalObservationDetail();
                                detail.setObservationID(jsonArray.getJSONObject(i).getString("ObservationId"));
                                detail.setObservationDate(jsonArray.getJSONObject(i).getString("ObservationDate"));
                                detail.setObservationNumber(jsonArray.getJSONObject(i).getString("ObservationNumber"));
                                detail.setObservationDescription(jsonArray.getJSONObject(i).getString("Description"));
                                observationArrayList.add(detail);

                            }

                            observationListAdapter.notifyDataSetChanged();
                            System.out.println("Client Observation Count :- " + observationArrayList.size());
                        }
                    }
                    else {
                        // An error message that the helper recognises as an invalid token logs the
                        // user out. Any other failure steps the page back so the same page is
                        // asked for again.
                        if(spcl_universalFunctions.checkForTokenInvalid(mainJsonObject.getString("Message")))
                        {
                            spcl_universalFunctions.logout(getActivity());
                        }
                        else {
                            pageNumber = pageNumber - 1;
                        }
                    }
                    // Reached after success or a handled failure, this clears both flags so the
                    // scroll listener may request again. A JSONException skips it and leaves
                    // loading as it was.
                    loading = isLastPage = false;
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }

    };

    /**
     * Only the header is routed here. The back arrow has its own listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_header:
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                if (expandableLinearLayout.getVisibility() == View.GONE) {
                    expand();
                }
                else {
                    collapse();
                }
                break;
        }

    }

    /**
     * Makes the section visible before starting the shared animator, so each frame's height change
     * shows. This needs the pre-draw pass to have built mAnimator first.
     */
    private void expand() {
        //set Visible
        expandableLinearLayout.setVisibility(View.VISIBLE);
        mAnimator.start();
    }

    /**
     * Animates from the current on-screen height down to 0 and only then sets GONE, so the next
     * tap sees GONE and expands.
     */
    private void collapse() {
        int finalHeight = expandableLinearLayout.getHeight();
        // This local animator shadows the field, so the field keeps the expand animator for the
        // next expand.
        ValueAnimator mAnimator = slideAnimator(finalHeight, 0);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //Height=0, but it set visibility to GONE
                expandableLinearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mAnimator.start();
    }

    /**
     * Builds an animator that writes each interpolated value into the section's layout height. For
     * example, slideAnimator(0, 240) grows the height frame by frame from 0 to 240 pixels.
     */
    private ValueAnimator slideAnimator(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();
                // The params are set back after each change so the layout picks up the new height.
                ViewGroup.LayoutParams layoutParams = expandableLinearLayout.getLayoutParams();
                layoutParams.height = value;
                expandableLinearLayout.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }


    /**
     * theme must be a colour string that Color.parseColor accepts, such as "#1E88E5". Any other
     * text makes parseColor throw IllegalArgumentException.
     */
    public void applyTheme( String theme){
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
        // The same colour tints the back arrow and the three heading labels, matching the toolbar
        // colour set just above.
        img_Back.setColorFilter(Color.parseColor(theme));
        textViewTypeLabel.setTextColor(Color.parseColor(theme));
        textViewTypeDetailsLabel.setTextColor(Color.parseColor(theme));
        textViewTitle.setTextColor(Color.parseColor(theme));
    }
}
