/*
 * Shows a paged list of submitted requests for the user in Constants.USER_ID. The list can be
 * filtered by status and date range, each request can be explained in a bottom sheet, and a row
 * can open its full issue view. onCreateView asks the server for the status keys. The getAllStatus
 * callback stores them, makes the Pending key the default filter and requests page one. Each
 * getSubmittedReqList callback replaces or extends the list shared with the adapter, and the
 * scroll listener asks for later pages. The filter popup rewrites appendedStatus, fromDate and
 * toDate, which getRequest reads for every later page. Tapping a row's view action fetches issue
 * details, which getDeatils parses and passes to View_Issue_Activity through the application
 * object.
 */
package zenvario.spcl.mobileapp.fragments.action.request;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action.SubmittedReqListAdaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action.request.GetSubmittedReqList;
import zenvario.spcl.mobileapp.fragments.action.View_Issue_Activity;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.ClickOnStatusListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetAllStatuseDataCallBack;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetSubmitReqListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.GetAllStatuseDataModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SubmittedReqModel;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the adapter's listener for both row actions, onClickOfStatus and onClickOnView. It is
 * also the callback target for the three server calls: the status list, the page results and the
 * issue details. Every dialog view field below is rebound each time its dialog is built, so these
 * fields always point at the most recently opened sheet or popup.
 */
public class SubmitedRequestFragment extends Fragment implements View.OnClickListener, ClickOnStatusListner, GetSubmitReqListner , onIssuefetchDeatils, GetAllStatuseDataCallBack {
    RecyclerView submittedReqList;
    ImageView filer_dialog;
    /**
     * Page requested most recently. It starts at 1 for the first load and goes up by one for each
     * scroll-triggered page. A filter search sends page 1 directly and leaves this field
     * unchanged.
     */
    private int PageNumber = 1;
    /**
     * Total record count taken from the first item of the latest non-empty page. It stays 0 until
     * data arrives, which keeps the scroll listener from paging before the first result.
     */
    private int totalCount = 0;

    /*variable for loading and last page*/
    private boolean loading;
    /**
     * Reset to false on every page result. The scroll listener requests pages only while this
     * field is false.
     */
    private boolean isLastPage;

    /*Layout manager of the request list*/
    LinearLayoutManager layoutManager;

    SubmittedReqListAdaptor adapter;
    /**
     * Backing list handed to the adapter in initView. getSubmittedReqList clears or extends this
     * same instance and then calls notifyDataSetChanged, so the rows follow each change.
     */
    ArrayList<SubmittedReqModel> submittedReqListData;

    /*Filter Design Code start*/
    ImageView img_moveToUpIcon;
    /**
     * Bound to the views of the current filter popup by initDialog. They are null until the popup
     * first opens.
     */
    TextView from_date, To_date;
    TextView Status_Value;
    CheckBox pending_checkbox, Approved_checkbox, Rejected_checkbox, Expired_checkbox;
    TextView search_btn;
    /**
     * Range sent as ScheduleStartDateTime and ScheduleEndDateTime, in the dd/MM/yyyy form that
     * showDatePicker writes. Empty means no bound. Both values change only when a filter search
     * passes checkDates.
     */
    String toDate = "", fromDate = "";
    /**
     * Comma-joined status keys sent as SelectedRequestStatus. It starts empty, becomes the Pending
     * key once the statuses load, and is rebuilt from the checked boxes on each filter search.
     */
    String appendedStatus = "";
    boolean isReload;
    /*Filter Dialog Data end*/

    /* Dialog Views Start */
    TextView RequestedByOrApprovedBy_lbl;
    /**
     * Like every sheet field up to the layouts below, this is bound by initBottomSheet to the
     * newest sheet and is null until a sheet first opens.
     */
    TextView ApproveOrRequestOn_lbl;
    TextView ProposeOrReviseCompletedByDate_lbl;
    TextView PreviousCompletedByDate_lbl;
    TextView ReasonOrRemark_lbl;
    TextView DiffrenceDate_lbl;

    /*value for dialogue textview*/
    TextView RequestedByOrApprovedBy_Value;
    TextView ApproveOrRequestOn_Value;
    TextView PreviousCompletedByDate_Value;
    TextView ProposeOrReviseCompletedByDate_Value;
    TextView DiffrenceDate_Value;
    TextView ReasonOrRemark_Value;
    TextView meetingIcon;
    TextView auditIcon;
    TextView trainingIcon;
    TextView expiredOn_read_more_lbl;
    TextView read_more_lbl;
    TextView expiredOn_remark_lbl, expiredOn_remark_Value;

    RelativeLayout expiredOrRejectedOnLayout;
    LinearLayout meetingll ;

    /*Valudes for Next panel View*/
    TextView ExpiredOrApprovedOn_lbl;
    TextView RejectedOrApprovedBy_lbl;
    TextView ReviseCompletedByDate_lbl;
    TextView DiffrenceDate_SecondPanel_lbl;
    TextView issueNo_Value ;

    TextView ExpiredOrApprovedOnOn_Value;
    TextView RejectedOrApprovedBy_Value;
    TextView ReviseCompletedByDate_Value;
    TextView DiffrenceDate_SecondPanel_Value;
    View  Divider ;
    RelativeLayout ApprovedOrRejectedByLayout;
    RelativeLayout ReviseCompletedByDateLayout;
    RelativeLayout Remark_SecondPanalLayout;
    RelativeLayout DiffrenceDate_secondPanelLayout;
    /**
     * Reference rows parsed from the latest issue-details response. getDeatils clears and refills
     * this one list and passes the same instance to each details model it builds.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    ArrayList<Action_Point_Refrance_Details_Model> UpdateListActionPointReferenceDetails = new ArrayList<>();
    /* Dialog Views End */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Remember which status boxes were ticked at the last search, so a new popup starts with the
     * same choices. Only Pending starts ticked, which matches the Pending key that getAllStatus
     * puts into appendedStatus.
     */
    boolean pendingFlag = true, approveFlag = false, rejectedFlag = false, expiredFlag = false;
    /**
     * Shared by both date pickers. Each picker opens on the date last picked in either field, or
     * on today before any pick.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Server keys for each status name, filled in by getAllStatus. Each stays empty until its
     * status name arrives from the server.
     */
    String allPendingStatusFromAPI = "", allApprovedStatusFromAPI = "",
            allRejectedStatusFromAPI = "", allExpiredStatusFromAPI = "", allSelfApprovedStatusFromAPI = "";
    ImageView img_Back;
    /**
     * Parses the picked dates in checkDates. Its pattern must match the one showDatePicker formats
     * with, or a valid range would fail to parse and be rejected.
     */
    SimpleDateFormat dfDate = new SimpleDateFormat("dd/MM/yyyy");
    private TextView textView_Title;
    private RelativeLayout rlTop;
    /**
     * Colour string from globalTheme, passed to Color.parseColor throughout. Color.parseColor
     * throws IllegalArgumentException for text it cannot read. onCreateView, initDialog and
     * initBottomSheet each read it again before use.
     */
    private String colorTheme;
    ImageView dismissDialog;
    public SubmitedRequestFragment() {
        // Required empty public constructor
    }

    /**
     * The order matters here. initView must bind rlTop, the title and the icons before applyTheme
     * tints them. It also creates the adapter and list that the later page callbacks fill.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View v = inflater.inflate(R.layout.fragment_submited_request, container, false);
        initView(v);
        // Starts the data chain. Its callback, getAllStatus(ArrayList), stores the status keys and
        // only then calls onNextCall for the first page.
        getAllStatus();
        initLister();

        // Sets the header background from the theme image before the colour theme is applied to
        // the text and icons.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return v;
    }

    /**
     * Requests the list of request statuses. The result reaches this fragment through the
     * GetAllStatuseDataCallBack method getAllStatus(ArrayList).
     */
    private void getAllStatus() {
        GetSubmittedReqList getSubmittedReqList = new GetSubmittedReqList();
        getSubmittedReqList.getAllStatuseReq(getContext(),this);
    }

    /**
     * These lifecycle hooks only log to standard output. Nothing is reloaded on resume, so the
     * list keeps the pages already loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("#@ onResume view called");
    }
    @Override
    public void onStart() {
        super.onStart();
        System.out.println("#@ onStart view called");
    }

    /**
     * Only these three header views use the fragment's onClick. The dialog views get their own
     * anonymous listeners when each dialog is built.
     */
    private void initLister() {
        img_moveToUpIcon.setOnClickListener(this);
        filer_dialog.setOnClickListener(this);
        img_Back.setOnClickListener(this);
    }

    /**
     * Binds the header views, creates the shared list and adapter, and installs the paging scroll
     * listener. It must run before applyTheme and before any page result arrives, because both use
     * the views and adapter made here.
     */
    private void initView(View v) {
        rlTop = v.findViewById(R.id.rlTop);
        textView_Title = v.findViewById(R.id.textView_Title);
        submittedReqList = v.findViewById(R.id.submittedReqList);
        img_moveToUpIcon = v.findViewById(R.id.img_moveToUpIcon);
        filer_dialog = v.findViewById(R.id.filer_dialog);
        img_Back = v.findViewById(R.id.img_Back);
        submittedReqListData = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        submittedReqList.setLayoutManager(layoutManager);
        adapter = new SubmittedReqListAdaptor(getActivity(), submittedReqListData, this);
        submittedReqList.setAdapter(adapter);
        // Paging is checked when the scroll state changes, not on every scroll offset, and only
        // when the last visible row is the adapter's last item.
        submittedReqList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The check is true when the bottom row is on screen. On an empty list both sides
                // are -1, because findLastVisibleItemPosition returns -1 when nothing is shown.
                // The check then passes, but totalCount 0 is not larger than 0, so nothing is
                // requested.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    /*Check the page is loading or not then call next all for Pagination*/
                    if (!loading && !isLastPage) {
                        // Another page is fetched only while the server reports more records than
                        // the adapter holds and the device is online. loading is set only then and
                        // is cleared in getSubmittedReqList. While it stays true, no further page
                        // is requested from scrolling.
                        if (totalCount > adapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                            loading = true;
                            // PageNumber is raised before the request, so after page 1 the next
                            // bottom scroll sends page 2. Example: with totalCount 25 and 10 rows
                            // loaded, page 2 is requested; with 20 rows, page 3; with 25 rows the
                            // count check above stops further requests.
                            PageNumber++;
                            if (PageNumber <= totalCount) {
                                onNextCall(PageNumber, false);
                            }
                        } else if (totalCount > adapter.getItemCount()) {
                            // When offline with more rows still on the server, the no-connection
                            // toast is shown instead. loading stays false, so the next bottom
                            // scroll tries again.
                            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a new bottom sheet for one request, rebinds all dialog fields to it, then fills
     * labels and values according to the request status. The same layout serves every status. Each
     * branch chooses which second-panel rows are visible and what the shared labels say.
     */
    private void showBottomSheetDialog(SubmittedReqModel submitRequest) {
        /*code added for dialog*/
        final BottomSheetDialog bottomSheetDialog;
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.tooltip_for_pending_layout);
        FrameLayout parentLayout_bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Forces the expanded state, so the whole detail panel shows at once instead of the
        // sheet's collapsed peek height.
        BottomSheetBehavior.from(parentLayout_bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // Must run before any field below is used. It points every label, value and layout field
        // at this new sheet, replacing the views of the previous one.
        initBottomSheet(bottomSheetDialog);
        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        /*code added for read more text*/
        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // Toggles the second-panel remark between 2 lines and up to 100 lines. The link text
        // itself holds the current state, so the string compared here must match the strings
        // written in both branches.
        expiredOn_read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(expiredOn_read_more_lbl.getText().toString().equals("Read More")){
                    /*code added for change hight*/
                    expiredOn_remark_Value.setMaxLines(100);
                    expiredOn_read_more_lbl.setText("Read Less");
                }else{
                    /*code added for change hight*/
                    expiredOn_remark_Value.setMaxLines(2);
                    expiredOn_read_more_lbl.setText("Read More");
                }
            }
        });
        // The same toggle for the reason text in the first panel.
        read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(read_more_lbl.getText().toString().equals("Read More")){
                    /*code added for change hight*/
                    ReasonOrRemark_Value.setMaxLines(100);
                    read_more_lbl.setText("Read Less");
                }else{
                    /*code added for change hight*/
                    ReasonOrRemark_Value.setMaxLines(2);
                    read_more_lbl.setText("Read More");
                }
            }
        });


        // Status names are matched ignoring case, and getRequestStatus must not be null because
        // equalsIgnoreCase is called on it. A status that matches none of the five branches keeps
        // the layout's labels, values and visibilities. The sheet still runs showReadMore and
        // opens.
        if (submitRequest.getRequestStatus().equalsIgnoreCase("Approved")) {
            /*Show both panels*/
            Divider.setVisibility(View.VISIBLE);
            // Approved requests show every row. The first panel describes the request as it was
            // made. The second panel describes the approval, with its own revised date, difference
            // days and remark.
            expiredOrRejectedOnLayout.setVisibility(View.VISIBLE);
            ApprovedOrRejectedByLayout.setVisibility(View.VISIBLE);
            ReviseCompletedByDateLayout.setVisibility(View.VISIBLE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.VISIBLE);
            Remark_SecondPanalLayout.setVisibility(View.VISIBLE);
            /*labels for the approved request*/
            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By Date: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By Date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            ReasonOrRemark_lbl.setText("Reason: ");
            RejectedOrApprovedBy_lbl.setText("Approved By: ");
            ExpiredOrApprovedOn_lbl.setText("Approved On: ");
            ReviseCompletedByDate_lbl.setText("Revised Complete By Date : ");
            DiffrenceDate_SecondPanel_lbl.setText("Difference Days: ");
            expiredOn_remark_lbl.setText("Remark: ");
            /*code added for set value in text view */
            issueNo_Value.setText(submitRequest.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(submitRequest.getActionPointIssueLog().getRequestedBy());
            ApproveOrRequestOn_Value.setText(submitRequest.getActionPointIssueLog().getRequestedOn());
            PreviousCompletedByDate_Value.setText(submitRequest.getActionPointIssueLog().getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(submitRequest.getActionPointIssueLog().getProposedCompleteByDate());
            DiffrenceDate_Value.setText(submitRequest.getActionPointIssueLog().getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(submitRequest.getActionPointIssueLog().getRequestReason());
            ExpiredOrApprovedOnOn_Value.setText(submitRequest.getActionPointIssueLog().getApprovedOn());
            RejectedOrApprovedBy_Value.setText(submitRequest.getActionPointIssueLog().getApprovedBy());
            ReviseCompletedByDate_Value.setText(submitRequest.getActionPointIssueLog().getRevisedCompleteByDate());
            DiffrenceDate_SecondPanel_Value.setText(submitRequest.getActionPointIssueLog().getApprovedDifferanceDays());
            expiredOn_remark_Value.setText(submitRequest.getActionPointIssueLog().getActionTakenRemark());
            Status_Value.setText("Approved");
            // Approved and SelfApproved both display the word Approved. Only the chip tint tells
            // them apart: Approve_blue here, Approve_green for self approval.
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_blue)));
            // Only the exact, case-sensitive values Meeting, Audit and Training show an icon, one
            // at a time; any other value hides all three. getMeetingType must not be null, since
            // equals is called on it. Each status branch below repeats this same block.
            String meetingType= submitRequest.getMeetingType();
            if(meetingType.equals("Meeting")){
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(meetingType.equals("Audit")){
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if (meetingType.equals("Training")){
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            }else{
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }

        } else if (submitRequest.getRequestStatus().equalsIgnoreCase("SelfApproved")) {
            /*Hide the whole second panel*/
            Divider.setVisibility(View.GONE);
            expiredOrRejectedOnLayout.setVisibility(View.GONE);
            ApprovedOrRejectedByLayout.setVisibility(View.GONE);
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.GONE);
            // A self-approved request has no separate decision, so the second panel stays hidden
            // and the first panel's labels read Approved By and Approved On. This branch fills
            // only the issue number and the status chip. The other value fields keep the text they
            // have in the new sheet's layout.
            RequestedByOrApprovedBy_lbl.setText("Approved By: ");
            ApproveOrRequestOn_lbl.setText("Approved On: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By Date: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Revised Complete By date: ");
            DiffrenceDate_SecondPanel_lbl.setText("Difference Days: ");
            ReasonOrRemark_lbl.setText("Remark: ");
            issueNo_Value.setText(submitRequest.getIssueNumber());
            Status_Value.setText("Approved");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));
            String meetingType= submitRequest.getMeetingType();
            if(meetingType.equals("Meeting")){
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(meetingType.equals("Audit")){
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if (meetingType.equals("Training")){
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            }else{
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }


        } else if (submitRequest.getRequestStatus().equalsIgnoreCase("Pending")) {
            /*code added for change the whole view*/
            Divider.setVisibility(View.GONE);
            expiredOrRejectedOnLayout.setVisibility(View.GONE);
            ApprovedOrRejectedByLayout.setVisibility(View.GONE);
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.GONE);
            // Pending requests show only the first panel, since nothing has been decided yet.
            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By Date: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By Date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            ReasonOrRemark_lbl.setText("Reason: ");
            /*code added for text value*/
            issueNo_Value.setText(submitRequest.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(submitRequest.getActionPointIssueLog().getRequestedBy());
            ApproveOrRequestOn_Value.setText(submitRequest.getActionPointIssueLog().getRequestedOn());
            PreviousCompletedByDate_Value.setText(submitRequest.getActionPointIssueLog().getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(submitRequest.getActionPointIssueLog().getProposedCompleteByDate());
            DiffrenceDate_Value.setText(submitRequest.getActionPointIssueLog().getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(submitRequest.getActionPointIssueLog().getRequestReason());
            Status_Value.setText("Pending");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Pending)));
            String meetingType= submitRequest.getMeetingType();
            if(meetingType.equals("Meeting")){
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(meetingType.equals("Audit")){
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if (meetingType.equals("Training")){
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            }else{
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }
        } else if (submitRequest.getRequestStatus().equalsIgnoreCase("Expired")) {
            /*code added for show view details*/
            Divider.setVisibility(View.VISIBLE);
            // Expired requests show the second panel with only its date row, labelled Expired On,
            // and the remark row. The approver, revised date and second difference rows stay
            // hidden.
            expiredOrRejectedOnLayout.setVisibility(View.VISIBLE);
            ApprovedOrRejectedByLayout.setVisibility(View.GONE);
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.VISIBLE);
            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By date: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            ExpiredOrApprovedOn_lbl.setText("Expired On: ");
            ReasonOrRemark_lbl.setText("Reason: ");
            expiredOn_remark_lbl.setText("Remark: ");
            /*code added for set value for text view*/
            issueNo_Value.setText(submitRequest.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(submitRequest.getActionPointIssueLog().getRequestedBy());
            ApproveOrRequestOn_Value.setText(submitRequest.getActionPointIssueLog().getRequestedOn());
            PreviousCompletedByDate_Value.setText(submitRequest.getActionPointIssueLog().getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(submitRequest.getActionPointIssueLog().getProposedCompleteByDate());
            DiffrenceDate_Value.setText(submitRequest.getActionPointIssueLog().getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(submitRequest.getActionPointIssueLog().getRequestReason());
            ExpiredOrApprovedOnOn_Value.setText(submitRequest.getActionPointIssueLog().getExpiredOn());
            expiredOn_remark_Value.setText(submitRequest.getActionPointIssueLog().getActionTakenRemark());
            Status_Value.setText("Expired");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Expier)));
            String meetingType= submitRequest.getMeetingType();
            if(meetingType.equals("Meeting")){
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(meetingType.equals("Audit")){
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if (meetingType.equals("Training")){
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            }else{
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }
        } else if (submitRequest.getRequestStatus().equalsIgnoreCase("Rejected")) {
            /*code added for show view details*/
            Divider.setVisibility(View.VISIBLE);
            // Rejected requests show the same rows as Expired, plus the decider row labelled
            // Rejected By. The date row holds the rejection date, and no revised date row is
            // shown.
            expiredOrRejectedOnLayout.setVisibility(View.VISIBLE);
            ApprovedOrRejectedByLayout.setVisibility(View.VISIBLE);
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.VISIBLE);
            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By date: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            ExpiredOrApprovedOn_lbl.setText("Rejection On: ");
            RejectedOrApprovedBy_lbl.setText("Rejected By: ");
            ReasonOrRemark_lbl.setText("Reason: ");
            expiredOn_remark_lbl.setText("Remark: ");
            /*code added for set value for text view*/
            issueNo_Value.setText(submitRequest.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(submitRequest.getActionPointIssueLog().getRequestedBy());
            ApproveOrRequestOn_Value.setText(submitRequest.getActionPointIssueLog().getRequestedOn());
            PreviousCompletedByDate_Value.setText(submitRequest.getActionPointIssueLog().getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(submitRequest.getActionPointIssueLog().getProposedCompleteByDate());
            DiffrenceDate_Value.setText(submitRequest.getActionPointIssueLog().getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(submitRequest.getActionPointIssueLog().getRequestReason());
            ExpiredOrApprovedOnOn_Value.setText(submitRequest.getActionPointIssueLog().getRejectionOn());
            RejectedOrApprovedBy_Value.setText(submitRequest.getActionPointIssueLog().getRejectedBy());
            expiredOn_remark_Value.setText(submitRequest.getActionPointIssueLog().getActionTakenRemark());
            Status_Value.setText("Rejected");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Reject)));
            String meetingType= submitRequest.getMeetingType();
            if(meetingType.equals("Meeting")){
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(meetingType.equals("Audit")){
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if (meetingType.equals("Training")){
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            }else{
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }
        }
        // Called after both texts are set, so the pre-draw check measures the final text. Both
        // remark fields start clamped to two lines.
        showReadMore(ReasonOrRemark_Value, read_more_lbl);
        showReadMore(expiredOn_remark_Value, expiredOn_read_more_lbl);
        bottomSheetDialog.show();
    }

    /**
     * Handles the three header views registered in initLister.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filer_dialog:
                showFilterDialog();
                break;

            case R.id.img_moveToUpIcon:
                layoutManager.smoothScrollToPosition(submittedReqList, new RecyclerView.State(), 0);
                break;
            case R.id.img_Back:
                // Back starts AppBaseActivity and finishes the hosting activity rather than
                // popping a fragment. It then sets the application-wide direction to list, the
                // same value getDeatils sets before opening an issue.
                Intent intent = new Intent(getContext(), AppBaseActivity.class);
                startActivity(intent);
                getActivity().finish();
                SPCL_Application spcl =((SPCL_Application) getActivity().getApplication());
                spcl.setDirection("list");
        }
    }

    /**
     * Builds a new popup each time and anchors it below the filter icon. The checkbox states come
     * from the four flags. The date fields are not filled from fromDate and toDate, though those
     * values stay in force for paging until the next successful search.
     */
    public void showFilterDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View promptView = layoutInflater.inflate(R.layout.submitted_req_filter_layout, null, false);
        // Created non-focusable, then made touchable, focusable and outside-touchable below, so
        // taps outside the popup reach it and close it.
        PopupWindow popUp = new PopupWindow(promptView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        popUp.setTouchable(true);
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(true);
        // Must run before the checkbox and listener code below, because it binds those fields to
        // this popup's views.
        initDialog(promptView);

        // Restores the last searched selection. The flags change only when Search is pressed, so
        // ticking boxes and then closing the popup another way leaves them unchanged.
        if (pendingFlag) {
            pending_checkbox.setChecked(true);
        } else {
            pending_checkbox.setChecked(false);
        }
        if (approveFlag) {
            Approved_checkbox.setChecked(true);
        } else {
            Approved_checkbox.setChecked(false);
        }
        if (rejectedFlag) {
            Rejected_checkbox.setChecked(true);
        } else {
            Rejected_checkbox.setChecked(false);
        }
        if (expiredFlag) {
            Expired_checkbox.setChecked(true);
        } else {
            Expired_checkbox.setChecked(false);
        }




        /*show date picker*/
        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each date field opens a picker that writes its result, as dd/MM/yyyy, back into
                // the same field.
                showDatePicker(from_date);
            }
        });

        /*To date picker show*/
        To_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(To_date);
            }
        });

        /*code added for search data base on the condition*/
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the status filter from the ticked boxes in the order Pending, Approved,
                // Rejected, Expired, with each key followed by a comma. Each box's state is saved
                // in its flag for the next popup.
                String appendedStatusTemp = "";
                if (pending_checkbox.isChecked()) {
                    appendedStatusTemp += allPendingStatusFromAPI + ",";
                    pendingFlag = true;
                } else {
                    pendingFlag = false;
                }
                if (Approved_checkbox.isChecked()) {
                    appendedStatusTemp += allApprovedStatusFromAPI + ",";
                    approveFlag = true;
                } else {
                    approveFlag = false;
                }
                if (Rejected_checkbox.isChecked()) {
                    appendedStatusTemp += allRejectedStatusFromAPI + ",";
                    rejectedFlag = true;
                } else {
                    rejectedFlag = false;
                }
                if (Expired_checkbox.isChecked()) {
                    appendedStatusTemp += allExpiredStatusFromAPI + ",";
                    expiredFlag = true;
                } else {
                    expiredFlag = false;
                }
                // Trims the trailing comma. Example: with Pending key 1 and Rejected key 3 ticked,
                // appendedStatusTemp is "1,3," and appendedStatus becomes "1,3".
                if (!appendedStatusTemp.isEmpty()) {
                    /*code added for remove last comma*/
                    appendedStatus = appendedStatusTemp.substring(0, appendedStatusTemp.length() - 1);
                }
                /*No status selected: send an empty status filter*/
                if (!pending_checkbox.isChecked() && !Approved_checkbox.isChecked() && !Rejected_checkbox.isChecked() && !Expired_checkbox.isChecked()) {
                    appendedStatus = "";
                }
                // The dates are checked after the status filter and flags are already stored. A
                // rejected range still leaves the new status choice in appendedStatus for later
                // pages; only fromDate and toDate keep their old values.
                if(checkDates(from_date.getText().toString(),To_date.getText().toString())) {
                    fromDate = from_date.getText().toString().trim();
                    toDate = To_date.getText().toString().trim();
                    // Sends page 1 with clearList true, so the result replaces the rows instead of
                    // being appended to them.
                    onNextCall(1, true);
                }else {
                    new GlobalToast().showToastMessage(getActivity(),"To Date should be greater than From Date.");
                }
                // The popup closes in both outcomes. After an invalid range, the user reopens the
                // popup to pick dates again.
                popUp.dismiss();
            }
        });
        popUp.showAsDropDown(filer_dialog);
    }

    /**
     * Returns true when either field is empty, since there is then no range to check, or when From
     * is on or before To. Text dfDate cannot parse lands in the catch and gives false, as does a
     * From date later than To. Example: a From date one day after To gives false; equal dates give
     * true.
     */
    public boolean checkDates(String fromDate, String toDate) {
        boolean b = false;
        try {
            if (!fromDate.isEmpty() && !toDate.isEmpty()) {
                if (dfDate.parse(fromDate).before(dfDate.parse(toDate))) {
                    b = true;//If start date is before end date
                } else if (dfDate.parse(fromDate).equals(dfDate.parse(toDate))) {
                    b = true;//If two dates are equal
                } else {
                    b = false; //If start date is after the end date
                }
            }else{
                b= true;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return b;
    }

    /**
     * Reads the theme colour again and reapplies it to the header, then binds the filter fields to
     * this popup's views and tints them.
     */
    private void initDialog(View promptView) {
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        from_date = promptView.findViewById(R.id.from_date);
        To_date = promptView.findViewById(R.id.To_date);
        Expired_checkbox = promptView.findViewById(R.id.Expired_checkbox);
        pending_checkbox = promptView.findViewById(R.id.pending_checkbox);
        Approved_checkbox = promptView.findViewById(R.id.Approved_checkbox);
        Rejected_checkbox = promptView.findViewById(R.id.Rejected_checkbox);
        search_btn = promptView.findViewById(R.id.search_btn);
        Expired_checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        pending_checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        Approved_checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        Rejected_checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        // Compound drawable tint exists only from API 23 (M), so on older devices the calendar
        // icons keep their own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            from_date.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            To_date.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        search_btn.setBackgroundColor(Color.parseColor(colorTheme));

    }

    /**
     * Reads the theme again, binds every dialog field to the given sheet, and tints the read-more
     * links, the issue number and the close icon. The sheet's content view must already be set, as
     * showBottomSheetDialog does before calling this.
     */
    private void initBottomSheet(BottomSheetDialog bottomSheetDialog) {
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        /*finde view by id for text lable*/
        RequestedByOrApprovedBy_lbl = bottomSheetDialog.findViewById(R.id.RequestedByOrApprovedBy_lbl);
        ApproveOrRequestOn_lbl = bottomSheetDialog.findViewById(R.id.ApproveOrRequestOn_lbl);
        ProposeOrReviseCompletedByDate_lbl = bottomSheetDialog.findViewById(R.id.ProposeOrReviseCompletedByDate_lbl);
        PreviousCompletedByDate_lbl = bottomSheetDialog.findViewById(R.id.PreviousCompletedByDate_lbl);
        ReasonOrRemark_lbl = bottomSheetDialog.findViewById(R.id.ReasonOrRemark_lbl);
        DiffrenceDate_lbl = bottomSheetDialog.findViewById(R.id.DiffrenceDate_lbl);
        DiffrenceDate_SecondPanel_lbl = bottomSheetDialog.findViewById(R.id.DiffrenceDate_SecondPanel_lbl);
        ExpiredOrApprovedOn_lbl = bottomSheetDialog.findViewById(R.id.ExpiredOrApprovedOn_lbl);
        RejectedOrApprovedBy_lbl = bottomSheetDialog.findViewById(R.id.RejectedOrApprovedBy_lbl);
        ReviseCompletedByDate_lbl = bottomSheetDialog.findViewById(R.id.ReviseCompletedByDate_lbl);
        expiredOn_remark_lbl = bottomSheetDialog.findViewById(R.id.expiredOn_remark_lbl);

        /*find view by id for text value*/
        RequestedByOrApprovedBy_Value = bottomSheetDialog.findViewById(R.id.RequestedByOrApprovedBy_Value);
        ApproveOrRequestOn_Value = bottomSheetDialog.findViewById(R.id.ApproveOrRequestOn_Value);
        PreviousCompletedByDate_Value = bottomSheetDialog.findViewById(R.id.PreviousCompletedByDate_Value);
        ProposeOrReviseCompletedByDate_Value = bottomSheetDialog.findViewById(R.id.ProposeOrReviseCompletedByDate_Value);
        DiffrenceDate_Value = bottomSheetDialog.findViewById(R.id.DiffrenceDate_Value);
        ReasonOrRemark_Value = bottomSheetDialog.findViewById(R.id.ReasonOrRemark_Value);
        ExpiredOrApprovedOnOn_Value = bottomSheetDialog.findViewById(R.id.ExpiredOrApprovedOnOn_Value);
        RejectedOrApprovedBy_Value = bottomSheetDialog.findViewById(R.id.RejectedOrApprovedBy_Value);
        ReviseCompletedByDate_Value = bottomSheetDialog.findViewById(R.id.ReviseCompletedByDate_Value);
        DiffrenceDate_SecondPanel_Value = bottomSheetDialog.findViewById(R.id.DiffrenceDate_SecondPanel_Value);
        expiredOn_remark_Value = bottomSheetDialog.findViewById(R.id.expiredOn_remark_Value);
        issueNo_Value = bottomSheetDialog.findViewById(R.id.issueNo_Value);
        Status_Value = bottomSheetDialog.findViewById(R.id.Status_Value);
        meetingll = bottomSheetDialog.findViewById(R.id.meetingll);
        meetingIcon = bottomSheetDialog.findViewById(R.id.meeting_icon);
        auditIcon = bottomSheetDialog.findViewById(R.id.audit_icon);
        trainingIcon = bottomSheetDialog.findViewById(R.id.training_icon);
        /*find view for layout to set vissibilty*/
        expiredOrRejectedOnLayout = bottomSheetDialog.findViewById(R.id.expiredOrRejectedOnLayout);
        ApprovedOrRejectedByLayout = bottomSheetDialog.findViewById(R.id.ApprovedOrRejectedByLayout);
        ReviseCompletedByDateLayout = bottomSheetDialog.findViewById(R.id.ReviseCompletedByDateLayout);
        Remark_SecondPanalLayout = bottomSheetDialog.findViewById(R.id.Remark_SecondPanalLayout);
        DiffrenceDate_secondPanelLayout = bottomSheetDialog.findViewById(R.id.DiffrenceDate_secondPanelLayout);
        Divider = bottomSheetDialog.findViewById(R.id.Divider);
        read_more_lbl = bottomSheetDialog.findViewById(R.id.read_more_lbl);
        expiredOn_read_more_lbl = bottomSheetDialog.findViewById(R.id.expiredOn_read_more_lbl);
        dismissDialog = bottomSheetDialog.findViewById(R.id.dismissDialog);
        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        issueNo_Value.setTextColor(Color.parseColor(colorTheme));
        dismissDialog.setColorFilter(Color.parseColor(colorTheme));

    }


    /*Show date picker for from date and TO date*/
    public void showDatePicker(TextView dateTime) {
        // Opens on the date held in myCalendar. When the user confirms, the picked day is stored
        // there and written into the given field as dd/MM/yyyy. The picker's month is zero-based
        // like Calendar.MONTH, so it is stored unchanged.
        DatePickerDialog
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Uses the same dd/MM/yyyy pattern as dfDate, which checkDates later uses to read
                // this text back.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                dateTime.setText(sdf.format(myCalendar.getTime()));
            }

        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /*for call next for Pagination*/
    private void onNextCall(int pageNumber, boolean clearList) {
        // When offline, only a toast is shown and the page request is never sent.
        if (Connectivity.isConnected(getActivity())) {
            // getRequest reads the current fromDate, toDate and appendedStatus, so every page
            // request carries the filter from the last search. clearList is passed to
            // getAllSubmittedReqList together with this fragment as the listener.
            JSONObject object = getRequest(pageNumber);
            GetSubmittedReqList getSubmittedReqList = new GetSubmittedReqList();
            getSubmittedReqList.getAllSubmittedReqList(getContext(), object, clearList, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Builds the JSON body for one page. Android's JSONObject.put with a null value removes the
     * key, so empty dates, CurrentPageNumber and SortColumn are left out of the body rather than
     * sent as JSON null. Example: with no dates and only Pending selected, the body holds
     * SelectedRequestStatus, PageSize 10, SortOrder Asc, SelectedPageNumber and sessionDto.
     */
    private JSONObject getRequest(int pageNumber) {
        JSONObject requestObject = new JSONObject();
        JSONObject sessionDto = null;

        try {
            if (fromDate.isEmpty()) {
                requestObject.put("ScheduleStartDateTime", null);
            } else {
                requestObject.put("ScheduleStartDateTime", this.fromDate);
            }
            if (toDate.isEmpty()) {
                requestObject.put("ScheduleEndDateTime", null);
            } else {
                requestObject.put("ScheduleEndDateTime", this.toDate);
            }
            requestObject.put("CurrentPageNumber", null);
            requestObject.put("SelectedRequestStatus", appendedStatus);
            // Asks for ten rows per page. The totalCount paging example in initView assumes this
            // page size.
            requestObject.put("PageSize", 10);
            requestObject.put("SortOrder", "Asc");
            requestObject.put("SortColumn", null);
            requestObject.put("SelectedPageNumber", pageNumber);
            sessionDto = new JSONObject();
            sessionDto.put("UserId", Constants.USER_ID);
            requestObject.put("sessionDto", sessionDto);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("#@ Request for access list : " + requestObject.toString());
        return requestObject;
    }


    /*Result of the submitted request list API call*/
    @Override
    public void getSubmittedReqList(ArrayList<SubmittedReqModel> arrayList, boolean clearlist) {
        // Any response, even an empty one, clears loading, so the scroll listener can request
        // again. totalCount comes from the first row of a non-empty page; an empty page keeps the
        // previous count.
        isLastPage = false;
        loading = false;
        if (clearlist) {
            if (arrayList.size() > 0) {
                this.totalCount = arrayList.get(0).getTotalRecordCount();
            }
            // Clearing in place keeps the same list instance the adapter was built with, and the
            // new rows replace the old ones, as after a filter search. The else branch appends
            // instead.
            this.submittedReqListData.clear();
            this.submittedReqListData.addAll(arrayList);
            adapter.notifyDataSetChanged();
        } else {
            if (arrayList.size() > 0) {
                this.totalCount = arrayList.get(0).getTotalRecordCount();
            }
            this.submittedReqListData.addAll(arrayList);
            adapter.notifyDataSetChanged();
        }
    }

    /*Set for custome call back*/
    @Override
    public void onClickOfStatus(SubmittedReqModel submitRequest) {
        // A tap on a row's status chip, reported by the adapter, opens the detail sheet for that
        // row.
        showBottomSheetDialog(submitRequest);
    }

    @Override
    public void onClickOnView(SubmittedReqModel submitRequest) {
        // The view action fetches the full issue first. Navigation happens later, in getDeatils.
        onCallApi(submitRequest);
    }

    /**
     * Both ids pass through getEncryptedID before the fetch. The loader is shown only after the
     * connectivity check passes. getDeatils hides it again on success, on failure and after an
     * exception.
     */
    private void onCallApi(SubmittedReqModel model) {
        String appId = spcl_universalFunctions.getEncryptedID(String.valueOf(model.getIssueId()));
        String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        // When offline, a toast is shown and the method returns, so no loader appears and no fetch
        // starts.
        if(!Work_Permit_SearchFragment.checkConnection(getActivity())){
            new GlobalToast().showToastMessage(getActivity(),"Please check Internet Connection ");
            return;
        }
        spcl_universalFunctions.showSpaceLoader(getContext());
        FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
        fetchIssueDetailsTask.fetchData(getActivity(), appId, userId,this);
    }

    /**
     * Handles the issue-details response. When flag is false, parsing is skipped and only the
     * loader is hidden. On success the JSON becomes a Saerch_Issue_Deatils_Point, which is stored
     * on the application object before View_Issue_Activity starts. A missing key makes a get call
     * throw, and the catch then prints the trace and hides the loader without navigating.
     */
    @Override
    public void getDeatils(boolean flag, String jsonObject) {

        try {
            // Cleared at the start of every response, because the same list instance went into the
            // previous details model. Without this, references from earlier issues would pile up.
            if(!ActionPointReferenceDetails.isEmpty()  && ActionPointReferenceDetails!= null){
                ActionPointReferenceDetails.clear();
            }
            if (flag) {
                JSONObject jsonObj = new JSONObject(jsonObject);

                // IsSuccessful and Message are required; getBoolean and getString throw if either
                // is missing.
                boolean isSuccessful = jsonObj.getBoolean("IsSuccessful");
                String strMessage = jsonObj.getString("Message");
                System.out.println("#@ respon : " + jsonObject);
                if (isSuccessful) {
                    // Data must contain addActionPointDto with its ActionPointAccess,
                    // SelectedPointByDetailsDto, actionAuditModel and
                    // actionPointCompleteByDateChangeRequestModel. actionReferencePointDto is read
                    // with optJSONObject because it may be missing or null.
                    JSONObject jsonObjectIssueDetails = jsonObj.getJSONObject("Data");
                    JSONObject jsonObject_addActionPoint = jsonObjectIssueDetails.getJSONObject("addActionPointDto");
                    JSONObject jsonObject_ActionPointAccess = jsonObject_addActionPoint.getJSONObject("ActionPointAccess");
                    JSONObject jsonObject_levelUserDto = jsonObjectIssueDetails.getJSONObject("SelectedPointByDetailsDto");
                    JSONObject actionReferencePointDto = jsonObjectIssueDetails.optJSONObject("actionReferencePointDto");
                    Saerch_Issue_Deatils_Point deatils_point = new Saerch_Issue_Deatils_Point();

                    deatils_point.setCyrrent_Date(jsonObjectIssueDetails.getString("CurrentDate"));
                    deatils_point.setActionPointId(jsonObject_addActionPoint.getString("ActionPointId"));
                    deatils_point.setActionPointIds(jsonObject_addActionPoint.getString("ActionPointIds"));
                    deatils_point.setPointNumber(jsonObject_addActionPoint.getString("PointNumber"));
                    deatils_point.setActionMeetingId(jsonObject_addActionPoint.getString("ActionMeetingId"));
                    deatils_point.setPointDiscussed(jsonObject_addActionPoint.getString("PointDiscussed"));
                    deatils_point.setActionNeeded(jsonObject_addActionPoint.getBoolean("IsActionNeeded"));
                    deatils_point.setActionSuggested(jsonObject_addActionPoint.getString("ActionSuggested"));
                    deatils_point.setCompleteByDate(jsonObject_addActionPoint.getString("CompleteByDate"));
                    deatils_point.setPriorityId(jsonObject_addActionPoint.getString("PriorityId"));
                    deatils_point.setCreatedDate(jsonObject_addActionPoint.getString("CreatedDate"));
                    deatils_point.setPointStatusId(jsonObject_addActionPoint.getString("PointStatusId"));
                    deatils_point.setPointStatus(jsonObject_addActionPoint.getString("PointStatus"));
                    deatils_point.setActionRaisedByIsSPCPL(jsonObject_addActionPoint.getBoolean("ActionRaisedByIsSPCPL"));
                    deatils_point.setActionRaisedBy(jsonObject_addActionPoint.getString("ActionRaisedBy"));
                    deatils_point.setActionRaisedByName(jsonObject_addActionPoint.getString("ActionRaisedByName"));
                    deatils_point.setRaisedByUserTitle(jsonObject_addActionPoint.getString("RaisedByUserTitle"));
                    deatils_point.setActionRaisedByEmail(jsonObject_addActionPoint.getString("ActionRaisedByEmail"));
                    deatils_point.setEditable(jsonObject_addActionPoint.getBoolean("IsEditable"));
                    deatils_point.setCurrentActionBy(jsonObject_addActionPoint.getString("CurrentActionBy"));
                    deatils_point.setCurrentActionByEmailId(jsonObject_addActionPoint.getString("CurrentActionByEmailId"));
                    deatils_point.setCurrentActionByName(jsonObject_addActionPoint.getString("CurrentActionByName"));
                    deatils_point.setPriorityName(jsonObject_addActionPoint.getString("PriorityName"));
                    deatils_point.setLevelId(jsonObject_levelUserDto.getString("LevelId"));
                    deatils_point.setLevelName(jsonObject_levelUserDto.getString("LevelName"));
                    deatils_point.setDoActionPointResolved(jsonObject_ActionPointAccess.getBoolean("IsDoActionPointResolved"));
                    deatils_point.setDoActionPointForward(jsonObject_ActionPointAccess.getBoolean("IsDoActionPointForward"));
                    deatils_point.setDoActionPointWronglyAssigned(jsonObject_ActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                    deatils_point.setResolutionDate(jsonObject_addActionPoint.getString("ResolutionDate"));
                    deatils_point.setResolutionNotes(jsonObject_addActionPoint.getString("ResolutionNotes"));
                    deatils_point.setResolutionTime(jsonObject_addActionPoint.getString("ResolutionTime"));
                    /* code added for audit Deatils*/
                    JSONObject jsonObject_actionAuditModel = jsonObjectIssueDetails.getJSONObject("actionAuditModel");

                    /*set values for Immediate Correction Taken, Root Cause & Corrective Action*/

                    deatils_point.setImmediateCorrection(jsonObject_addActionPoint.getString("ImmediateCorrection"));
                    deatils_point.setRootCause(jsonObject_addActionPoint.getString("RootCause"));
                    deatils_point.setCorrectiveAction(jsonObject_addActionPoint.getString("CorrectiveAction"));

                    deatils_point.setMeetingTypeName(jsonObject_addActionPoint.getString("MeetingType"));
                    deatils_point.setMeetingSubTypeName(jsonObject_addActionPoint.getString("MeetingSubType"));

                    // Audit lists are built only for MeetingType Audit with MeetingSubType
                    // IMSAudit, matched case-sensitively. For any other type, the model's audit
                    // list setters are not called.
                    if (jsonObject_addActionPoint.getString("MeetingType") != null && jsonObject_addActionPoint.getString("MeetingSubType") != null) {
                        if (jsonObject_addActionPoint.getString("MeetingType").equals("Audit") && jsonObject_addActionPoint.getString("MeetingSubType").equals("IMSAudit")) {
                            // Five arrays come from actionAuditModel and DepartmentDto comes from
                            // addActionPointDto. Each entry must have Key and Value, and each
                            // array is copied in server order into its own Details_Dropdown list.
                            JSONArray StandardDtoArray = jsonObject_actionAuditModel.getJSONArray("StandardDto");
                            JSONArray ClauseDtoArray = jsonObject_actionAuditModel.getJSONArray("ClauseDto");
                            JSONArray SubClauseDtoArray = jsonObject_actionAuditModel.getJSONArray("SubClauseDto");
                            JSONArray ProcessDtoArray = jsonObject_actionAuditModel.getJSONArray("ProcessDto");
                            JSONArray AnnexureDtoArray = jsonObject_actionAuditModel.getJSONArray("AnnexureDto");
                            JSONArray DepartmentDtoArray = jsonObject_addActionPoint.getJSONArray("DepartmentDto");

                            ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();

                            for (int i = 0; i < StandardDtoArray.length(); i++) {
                                JSONObject standardDto = StandardDtoArray.getJSONObject(i);
                                Details_Dropdown details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(standardDto.getString("Key"));
                                details_dropdown.setValue(standardDto.getString("Value"));
                                list_StandardDto.add(details_dropdown);
                            }
                            for (int i = 0; i < ClauseDtoArray.length(); i++) {
                                JSONObject clauseDto = ClauseDtoArray.getJSONObject(i);
                                Details_Dropdown details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(clauseDto.getString("Key"));
                                details_dropdown.setValue(clauseDto.getString("Value"));
                                list_ClauseDto.add(details_dropdown);
                            }
                            for (int i = 0; i < SubClauseDtoArray.length(); i++) {
                                JSONObject SubClauseDto = SubClauseDtoArray.getJSONObject(i);
                                Details_Dropdown details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(SubClauseDto.getString("Key"));
                                details_dropdown.setValue(SubClauseDto.getString("Value"));
                                list_SubClauseDto.add(details_dropdown);
                            }
                            for (int i = 0; i < ProcessDtoArray.length(); i++) {
                                JSONObject ProcessDto = ProcessDtoArray.getJSONObject(i);
                                Details_Dropdown details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(ProcessDto.getString("Key"));
                                details_dropdown.setValue(ProcessDto.getString("Value"));
                                list_ProcessDto.add(details_dropdown);
                            }
                            for (int i = 0; i < AnnexureDtoArray.length(); i++) {
                                JSONObject AnnexureDto = AnnexureDtoArray.getJSONObject(i);
                                Details_Dropdown details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(AnnexureDto.getString("Key"));
                                details_dropdown.setValue(AnnexureDto.getString("Value"));
                                list_AnnexureDto.add(details_dropdown);
                            }
                            for (int i = 0; i < DepartmentDtoArray.length(); i++) {
                                JSONObject DepartmentDto = DepartmentDtoArray.getJSONObject(i);
                                Details_Dropdown details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(DepartmentDto.getString("Key"));
                                details_dropdown.setValue(DepartmentDto.getString("Value"));

                                list_DepartmentDto.add(details_dropdown);
                            }
                            deatils_point.setList_StandardDto(list_StandardDto);
                            deatils_point.setList_ClauseDto(list_ClauseDto);
                            deatils_point.setList_SubClauseDto(list_SubClauseDto);
                            deatils_point.setList_ProcessDto(list_ProcessDto);
                            deatils_point.setList_AnnexureDto(list_AnnexureDto);
                            deatils_point.setList_DepartmentDto(list_DepartmentDto);
                        }
                    }

                    /*added for show spinner*/
                    JSONArray Vertical_Array = jsonObject_levelUserDto.getJSONArray("Vertical");
                    // The Vertical, Region, Project and Function arrays are required on every
                    // successful response, whatever the meeting type. They are copied the same way
                    // into key/value lists.
                    JSONArray Region_Array = jsonObject_levelUserDto.getJSONArray("Region");
                    JSONArray Project_Array = jsonObject_levelUserDto.getJSONArray("Project");
                    JSONArray Function_Array = jsonObject_levelUserDto.getJSONArray("Function");

                    ArrayList<Details_Dropdown> list_Show_Vertical = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Show_Region = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Show_Project = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Show_Function = new ArrayList<>();

                    for (int i = 0; i < Vertical_Array.length(); i++) {
                        JSONObject verticalObj = Vertical_Array.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(verticalObj.getString("Key"));
                        details_dropdown.setValue(verticalObj.getString("Value"));
                        list_Show_Vertical.add(details_dropdown);
                    }
                    for (int i = 0; i < Region_Array.length(); i++) {
                        JSONObject regionObj = Region_Array.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(regionObj.getString("Key"));
                        details_dropdown.setValue(regionObj.getString("Value"));
                        list_Show_Region.add(details_dropdown);
                    }
                    for (int i = 0; i < Project_Array.length(); i++) {
                        JSONObject projectObj = Project_Array.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(projectObj.getString("Key"));
                        details_dropdown.setValue(projectObj.getString("Value"));
                        list_Show_Project.add(details_dropdown);
                    }
                    for (int i = 0; i < Function_Array.length(); i++) {
                        JSONObject functionObj = Function_Array.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(functionObj.getString("Key"));
                        details_dropdown.setValue(functionObj.getString("Value"));
                        list_Show_Function.add(details_dropdown);
                    }

                    deatils_point.setList_Show_Function(list_Show_Function);
                    deatils_point.setList_Show_Project(list_Show_Project);
                    deatils_point.setList_Show_Region(list_Show_Region);
                    deatils_point.setList_Show_Vertical(list_Show_Vertical);
                    /*added for view Attchment*/
                    if (!jsonObjectIssueDetails.isNull("actionPointAttachmentDtoList") && jsonObjectIssueDetails.has("actionPointAttachmentDtoList")) {
                        // Attachments are read only when the list key exists, is not null and has
                        // at least one entry. Otherwise neither attachment setter is called.
                        if (jsonObjectIssueDetails.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> AddedDocList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageList = new ArrayList<>();
                               /*code added for set value in list */
                            for (int i = 0; i < jsonObjectIssueDetails.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                // The array is read from jsonObjectIssueDetails again for each
                                // entry. Entries keep their server order within the image list and
                                // within the document list.
                                JSONObject actionPointAttachmentObj = jsonObjectIssueDetails.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                                /*image part*/
                                if (actionPointAttachmentObj.getString("FileExtension").equalsIgnoreCase(".png") || actionPointAttachmentObj.getString("FileExtension").equalsIgnoreCase(".JPEG") || actionPointAttachmentObj.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    // Extensions .png, .jpeg and .jpg, compared ignoring case, go
                                    // to the image list. Every other extension goes to the
                                    // document list, including other image types such as .gif.
                                    SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                    sd_best_practices_image_attachments_model.setFileName(actionPointAttachmentObj.getString("AttachmentFileName"));
                                    sd_best_practices_image_attachments_model.setFileUrl(actionPointAttachmentObj.getString("FilePath"));
                                    // Android's getString returns the text null for a JSON null,
                                    // so both an empty description and that text are stored as an
                                    // empty string.
                                    if (!TextUtils.isEmpty(actionPointAttachmentObj.getString("AttachmentDescription")) && !actionPointAttachmentObj.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        sd_best_practices_image_attachments_model.setImageDescription(actionPointAttachmentObj.getString("AttachmentDescription"));
                                    } else {
                                        sd_best_practices_image_attachments_model.setImageDescription("");
                                    }
                                    // The file content arrives as a Base64 string in
                                    // MobilAttachmentString and is stored unchanged, next to the
                                    // file path.
                                    sd_best_practices_image_attachments_model.setImageBase64(actionPointAttachmentObj.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + actionPointAttachmentObj.getString("MobilAttachmentString"));
                                    ImageList.add(sd_best_practices_image_attachments_model);
                                    /*Document part*/
                                } else {
                                    // Document entries follow the same rules, using setDescription
                                    // and setFileBase64 in place of the image setters.
                                    SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                    sd_best_practices_document_attachments_model.setFileName(actionPointAttachmentObj.getString("AttachmentFileName"));
                                    sd_best_practices_document_attachments_model.setFileUrl(actionPointAttachmentObj.getString("FilePath"));
                                    if (!TextUtils.isEmpty(actionPointAttachmentObj.getString("AttachmentDescription")) && !actionPointAttachmentObj.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        sd_best_practices_document_attachments_model.setDescription(actionPointAttachmentObj.getString("AttachmentDescription"));
                                    } else {
                                        sd_best_practices_document_attachments_model.setDescription("");
                                    }
                                    sd_best_practices_document_attachments_model.setFileBase64(actionPointAttachmentObj.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + actionPointAttachmentObj.getString("MobilAttachmentString"));
                                    AddedDocList.add(sd_best_practices_document_attachments_model);
                                }
                            }
                            System.out.println("Set Image Array List Size :- " + ImageList.size());
                            System.out.println("Set Document Array List Size :- " + AddedDocList.size());
                            deatils_point.setSd_best_practices_document(AddedDocList);
                            deatils_point.setSd_best_practices_image(ImageList);
                        }
                    }



                    // isNull is true for both a missing key and JSON null. This check keeps the
                    // next line from calling into the null object that optJSONObject returned in
                    // those cases.
                    if (!jsonObjectIssueDetails.isNull("actionReferencePointDto")) {
                        if (!actionReferencePointDto.isNull("ActionPointReferenceDetails") && actionReferencePointDto.has("ActionPointReferenceDetails")) {
                            if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                // Ids and audit user fields are read with getInt, so each must be
                                // a number or numeric text; IsDeleted, IsActive and IsUpdate must
                                // be booleans. Any other value throws and ends the whole response
                                // in the catch.
                                JSONArray actionPointReferenceArry = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");
                                /*Code added for the Action Data */
                                for (int i = 0; i < actionPointReferenceArry.length(); i++) {
                                    JSONObject actionPointReferenceObj = actionPointReferenceArry.getJSONObject(i);
                                    Action_Point_Refrance_Details_Model data = new Action_Point_Refrance_Details_Model();
                                    data.setPointReferenceId(actionPointReferenceObj.getInt("PointReferenceId"));
                                    data.setFromActionPointId(actionPointReferenceObj.getInt("FromActionPointId"));
                                    data.setToActionPointId(actionPointReferenceObj.getInt("ToActionPointId"));
                                    data.setDeleted(actionPointReferenceObj.getBoolean("IsDeleted"));
                                    data.setDeletedBy(actionPointReferenceObj.getString("DeletedBy"));
                                    data.setDeletedByName(actionPointReferenceObj.getString("DeletedByName"));
                                    data.setMeetingType(actionPointReferenceObj.getString("MeetingType"));
                                    data.setDeletedDate(actionPointReferenceObj.getString("DeletedDate"));
                                    data.setActive(actionPointReferenceObj.getBoolean("IsActive"));
                                    data.setCreatedBy(actionPointReferenceObj.getInt("CreatedBy"));
                                    data.setCreatedDate(actionPointReferenceObj.getString("CreatedDate"));
                                    data.setModifiedBy(actionPointReferenceObj.getInt("ModifiedBy"));
                                    data.setModifiedDate(actionPointReferenceObj.getString("ModifiedDate"));
                                    data.setRemark(actionPointReferenceObj.getString("Remark"));
                                    data.setIssueNumber(actionPointReferenceObj.getString("IssueNumber"));
                                    data.setIssueDescription(actionPointReferenceObj.getString("IssueDescription"));
                                    data.setIssueCreatedDateTime(actionPointReferenceObj.getString("IssueCreatedDateTime"));
                                    data.setRaisedBy(actionPointReferenceObj.getString("RaisedBy"));
                                    data.setActionBy(actionPointReferenceObj.getString("ActionBy"));
                                    data.setPriority(actionPointReferenceObj.getString("Priority"));
                                    data.setStatus(actionPointReferenceObj.getString("Status"));
                                    data.setIssueId(actionPointReferenceObj.getInt("IssueId"));
                                    data.setIssueCompleteByDate(actionPointReferenceObj.getString("IssueCompleteByDate"));
                                    data.setUpdate(actionPointReferenceObj.getBoolean("IsUpdate"));
                                    ActionPointReferenceDetails.add(data);

                                }
                            }
                            // The setter runs whenever the key is present and not null, even for
                            // an empty array, in which case the model gets the list cleared at the
                            // top.
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                            deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        }
                    }



                    // The change-request model is required. Its ActionPointId becomes the model's
                    // issue id, and CompleteByDateProposedDetails must supply
                    // PreviousCompleteByDate.
                    JSONObject jsonObjectactionPointCompleteByDateChangeRequestModel = jsonObjectIssueDetails.getJSONObject("actionPointCompleteByDateChangeRequestModel");

                    deatils_point.setCompleteByDateChangeRequestId(jsonObjectactionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    deatils_point.setIssueId(jsonObjectactionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                    deatils_point.setPreviousCompleteByDate(jsonObjectactionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails").getString("PreviousCompleteByDate"));
                    // A null ProposeOrReviseAccess is stored as the marker non instead of being
                    // left unset.
                    if (!jsonObjectactionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        deatils_point.setProposeOrReviseAccess(jsonObjectactionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        deatils_point.setProposeOrReviseAccess("non");
                    }
                    deatils_point.setSpaceAdmin(jsonObjectactionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));
                    Intent intent = new Intent(getActivity(), View_Issue_Activity.class);
                    Bundle bundle = new Bundle();
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(deatils_point);
                    // The parsed model travels through the application object, not the Intent. The
                    // Intent carries only ViewOnly, read from the static CheckBoxAvailability.flag
                    // at this moment, and direction submit.
                    bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                    bundle.putString("direction", "submit");
                    // Sets the application-wide direction to list, the same value the back button
                    // sets.
                    SPCL_Application spcl =((SPCL_Application) getActivity().getApplication());
                    spcl.setDirection("list");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    /** code added for check Token valid ot not */
                    if (spcl_universalFunctions.checkForTokenInvalid(strMessage)) {
                        // Other unsuccessful replies show no message; the loader is still hidden
                        // below.
                        spcl_universalFunctions.logout(getActivity());

                    }
                }


            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }


    }


    /**
     * The line count is known only after layout, so the check waits for the text view's next
     * pre-draw pass. The listener removes itself first, so it runs once per call. Two lines or
     * fewer hides the link and more lines show it; both cases clamp the text to two lines.
     * Returning true lets that frame draw.
     */
    public void showReadMore(TextView Reason, TextView readMore){
        ViewTreeObserver vto = Reason.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver obs = Reason.getViewTreeObserver();
                obs.removeOnPreDrawListener(this);
                if(Reason.getLineCount()<=2){
                    readMore.setVisibility(View.GONE);
                    Reason.setMaxLines(2);
                }else{
                    readMore.setVisibility(View.VISIBLE);
                    /*code added for change hight*/
                    Reason.setMaxLines(2);
                }
                return true;

            }
        });

    }

    /**
     * Maps each status name to its server key by comparing getValueConstant ignoring case. The
     * Pending key is also copied into appendedStatus, which makes Pending the first filter,
     * matching pendingFlag. An entry with any other name clears all five keys, including keys set
     * by earlier entries, so a key survives only if its entry comes after the last unrecognised
     * one. appendedStatus is not cleared by that.
     */
    @Override
    public void getAllStatus(ArrayList<GetAllStatuseDataModel> allStatuseData) {
        for (GetAllStatuseDataModel statuseModel:allStatuseData){
            System.out.println("#@ list of submitted req statuse : "+statuseModel.getValueConstant()+" - "+statuseModel.getKey());

            if(statuseModel.getValueConstant().equalsIgnoreCase("Pending")){
                allPendingStatusFromAPI = statuseModel.getKey();
                appendedStatus = statuseModel.getKey();
            }else if(statuseModel.getValueConstant().equalsIgnoreCase("SelfApproved")){
                allSelfApprovedStatusFromAPI = statuseModel.getKey();
            }else if(statuseModel.getValueConstant().equalsIgnoreCase("Approved")){
                allApprovedStatusFromAPI = statuseModel.getKey();
            }else if(statuseModel.getValueConstant().equalsIgnoreCase("Expired")){
                allExpiredStatusFromAPI = statuseModel.getKey();
            }else if(statuseModel.getValueConstant().equalsIgnoreCase("Rejected")){
                allRejectedStatusFromAPI = statuseModel.getKey();
            }else{
                allPendingStatusFromAPI = "";
                allApprovedStatusFromAPI = "";
                allRejectedStatusFromAPI = "";
                allExpiredStatusFromAPI = "";
                allSelfApprovedStatusFromAPI = "";
            }
        }
        // Requested after the loop, even when the status list is empty. PageNumber is still 1
        // here, and clearList false appends to the empty list.
        onNextCall(PageNumber, false);
        }

    /**
     * Returns an oval filled and outlined in the given colours, with a 10-pixel stroke. applyTheme
     * passes the theme colour for both, which gives a solid circle behind the scroll-to-top icon.
     */
    public static GradientDrawable drawCircle(int backgroundColor, int strokeColor) {
        final GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        circle.setColor(backgroundColor);
        circle.setStroke(10, strokeColor);
        return circle;
    }


    /**
     * Tints the toolbar through toolBarBgColor, colours the title and the filter and back icons,
     * and puts a themed circle behind the scroll-to-top icon. It uses fields bound in initView, so
     * it must not run before initView. initDialog and initBottomSheet call it again each time a
     * dialog opens.
     */
    public void applyTheme(String themeColor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),themeColor);
        textView_Title.setTextColor(Color.parseColor(themeColor));
        filer_dialog.setColorFilter(Color.parseColor(themeColor));
        img_moveToUpIcon.setBackground(drawCircle(Color.parseColor(themeColor),Color.parseColor(themeColor)));
        img_Back.setColorFilter(Color.parseColor(themeColor));
    }


}
