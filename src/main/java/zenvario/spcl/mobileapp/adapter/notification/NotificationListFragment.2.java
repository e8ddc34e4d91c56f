package zenvario.spcl.mobileapp.adapter.notification;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PriorityInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_PendingUserRequest_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetSmartNotificationPriorityClickInterface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Notification.NotificationModel;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.new_home_page.Notifications.Notifications_Module_Array;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Observer;
import org.json.JSONObject;

/**
 * Lists the user's notifications and routes a tapped one to its module screen, chosen by the row's
 * department name. It also handles the callbacks of the requests it starts, such as inspection,
 * issue and document details.
 */
public class NotificationListFragment extends Fragment implements NotificationInterface, OnRecylerViewClickable, Notification_page_sync, PrirityCountInterface, GetSmartNotificationPriorityClickInterface, View.OnClickListener, PriorityInterface,
        OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, SmartNotificationListMainAdapter.OnItemClickListener, SmartNotificationListMainAdapter.OnclickNotification, Observer, MeetingDetails_Interface {

    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ArrayList<NotificationModel> UnreadAArrayList;
    ArrayList<NotificationModel> readArrayList;
    ArrayList<NotificationModel> redirectionList = new ArrayList<>();
    private String DPName;
    private String ObsId, InsId;

    Context context;
    ArrayList<Notifications_Module_Array> notificationsArrays = new ArrayList<>();

    /**
     * Shows the loader first. The priority-wise list for the current user comes back through this
     * fragment's callback.
     */
    private void getPriorityList(int id) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        NotificationAsync.getPriorityWiseList(getContext(), Constants.USER_ID, id, this);
    }

    /**
     * Same request as getPriorityList.
     */
    private void getnewPriorityList(int id) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        NotificationAsync.getPriorityWiseList(getContext(), Constants.USER_ID, id, this);
    }

    /**
     * Converts using the screen density. For example, at density 3.0, 30 dp becomes 90 px.
     */
    private float dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density;
    }

    /**
     * Order is kept, and an empty input gives an empty list. When VIEW_READ_ALL_NOTIFICATION is
     * true, every item is returned. Otherwise only items with isRead() false are returned.
     */
    private ArrayList<NotificationModel> getUnreadNotifications(ArrayList<NotificationModel> arrayList){
        ArrayList<NotificationModel> allNonReadNotificationList = new ArrayList<>();
        for(NotificationModel notificationModel : arrayList){
           if(Constants.VIEW_READ_ALL_NOTIFICATION){
               allNonReadNotificationList.add(notificationModel);
            }else if(!notificationModel.isRead()) {
                if(allNonReadNotificationList.isEmpty()){
                    allNonReadNotificationList.add(notificationModel);
                    }
                else{
                    allNonReadNotificationList.add(notificationModel);
                    }
                }
            }
        return allNonReadNotificationList;
    }
    /**
     * Same filtering rule and order as getUnreadNotifications.
     */
    private ArrayList<NotificationModel> getTotalNotifications(ArrayList<NotificationModel> arrayList){
        ArrayList<NotificationModel> allphotoDescription = new ArrayList<>();
        for(NotificationModel notificationModel : arrayList){
            if(Constants.VIEW_READ_ALL_NOTIFICATION) {
                allphotoDescription.add(notificationModel);
            }else if(!notificationModel.isRead()){
                allphotoDescription.add(notificationModel);
            }
        }
        return allphotoDescription;
    }

    /**
     * Keeps items created strictly after the same moment one calendar month ago. Items exactly at
     * the cutoff are dropped. Dates have no zone, so they are read in the device's default time
     * zone.
     */
    public static ArrayList<NotificationModel> filterNotificationsForLastMonth(ArrayList<NotificationModel> dataList) {

        // Create an ArrayList to hold the filtered data
        ArrayList<NotificationModel> filteredData = new ArrayList<>();

        // Get the current date
        Calendar oneMonthAgoCalendar = Calendar.getInstance();
        // This is a calendar month, not 30 days. When the earlier month is shorter, the day of
        // month is clamped to that month's last day.
        oneMonthAgoCalendar.add(Calendar.MONTH, -1); // Subtract one month
        Date oneMonthAgo = oneMonthAgoCalendar.getTime();

        // Define the date format (adjust if needed)
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

        // Iterate over the data list and filter notifications from the last month
        for (NotificationModel notification : dataList) {
            // An unparseable date drops only that item; the loop goes on with the rest. parse
            // reads from the start of the string, so text after the seconds field does not cause a
            // failure.
            try {
                // Parse the date string from the notification
                Date notificationDate = dateFormat.parse(notification.getCreatedOnDate());

                // Check if the notification date is after the date one month ago
                if (notificationDate.after(oneMonthAgo)) {
                    filteredData.add(notification); // Add the notification to the filtered list
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return filteredData;
    }

    /**
     * Clears the module arrays each time a priority is chosen.
     */
    @Override
    public void GetSmartNotificationPriorityValue(String string) {
        new GlobalToast().showToastMessage(getContext(), string + "click");
        notificationsArrays.clear();
    }
    @Override
    public void onRecyclerItemClicked(int position, String action, String moduleId) {
        updatePriorityCount();
    }

    /**
     * The middle colour is repeated, so with four evenly spaced stops it fills the central third
     * of the width. All corners use 30 dp radii. This uses the context field, so that field must
     * be assigned before the call.
     */
    public void GradientColorCritical(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.notification_critical_start_color),
                        ContextCompat.getColor(context, R.color.notification_critical_middle_color),
                        ContextCompat.getColor(context, R.color.notification_critical_middle_color),
                        ContextCompat.getColor(context, R.color.notification_critical_end_color),
                });
        // x/y radius pairs for top-left, top-right, bottom-right and bottom-left
        gradientDrawable.setCornerRadii(new float[] {
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30)
        });
        view.setBackground(gradientDrawable);
    }

    public void GradientColorHigh(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.notification_high_start_color),
                        ContextCompat.getColor(context, R.color.notification_high_middle_color),
                        ContextCompat.getColor(context, R.color.notification_high_middle_color),
                        ContextCompat.getColor(context, R.color.notification_high_end_color),
                });
        // x/y radius pairs for top-left, top-right, bottom-right and bottom-left
        gradientDrawable.setCornerRadii(new float[] {
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30)
        });
        view.setBackground(gradientDrawable);
    }

    /**
     * Medium priority reuses the dashboard quality colours.
     */
    public void GradientColorMedium(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.dashboard_quality_start_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_end_color),
                });
        // x/y radius pairs for top-left, top-right, bottom-right and bottom-left
        gradientDrawable.setCornerRadii(new float[] {
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30)
        });
        view.setBackground(gradientDrawable);
    }

    public void GradientColorLow(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.notification_low_start_color),
                        ContextCompat.getColor(context, R.color.notification_low_middle_color),
                        ContextCompat.getColor(context, R.color.notification_low_middle_color),
                        ContextCompat.getColor(context, R.color.notification_low_end_color),
                });
        // x/y radius pairs for top-left, top-right, bottom-right and bottom-left
        gradientDrawable.setCornerRadii(new float[] {
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30)
        });
        view.setBackground(gradientDrawable);
    }
    /**
     * The position indexes UnreadAArrayList when read notifications are hidden, and readArrayList
     * otherwise. It must come from the list the adapter is showing under the same flag, or the
     * wrong row is routed or get() throws. Department checks are separate ifs rather than
     * else-ifs, so every matching branch runs. updatePriorityCount runs after routing even when no
     * department matched.
     */
    @Override
    public void getNotiClickData(int position, String action, String cmsObId,
                                 String dPId, String DPName, String moduleID, String contentTypeId) {
        System.out.println("#############" + action +", "+ cmsObId +", "+ dPId + ", " + DPName);
        if (!Constants.VIEW_READ_ALL_NOTIFICATION) {
            // This assigns a reference, not a copy. getDocumentDetails and getPending read the row
            // through redirectionList, so it must be set before they are called.
            redirectionList = UnreadAArrayList;
            String titleModule = UnreadAArrayList.get(position).getDepartmentName();
            if (!TextUtils.isEmpty(titleModule)) {
                if (titleModule.equalsIgnoreCase("HSE") || titleModule.equalsIgnoreCase("Quality")) {
                    getObservation(position, action, cmsObId, dPId, DPName);
                }
                if (titleModule.equalsIgnoreCase("Action")) {
                    getActionIssue(position, cmsObId, moduleID);

                }
                // DMS rows open document details only when the title is "DMS - Document Shared",
                // compared ignoring case. Other DMS rows do nothing here.
                if (titleModule.equalsIgnoreCase("DMS") && redirectionList.get(position).getNotificationTitle().equalsIgnoreCase("DMS - Document Shared")) {
                    getDocumentDetails(position);
                }
                if (titleModule.equalsIgnoreCase("DocumentRequest") || action.equalsIgnoreCase("DocumentRequestAccept") || action.equalsIgnoreCase("DocumentRequestReject")) {
                }
                if (titleModule.equalsIgnoreCase("Incident")) {
                    if (redirectionList.get(position).isAllowedRedirect()) {
                        // These static flags are set before the activity starts, so they are
                        // already in place when it opens in view mode.
                        Constants.incidentStatus = "VIEW";
                        Constants.ISCOMMONSEARCH_NAVIGATION = true;
                        Intent intent = new Intent(getContext(), IncidentReportingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("incidentId", cmsObId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                if (titleModule.equalsIgnoreCase("Spark")||titleModule.equalsIgnoreCase("spark")) {
                    if (redirectionList.get(position).getNotificationTitle().equalsIgnoreCase("We miss you on Spark")) {
                        // Copies the current session into SharedConfig before LandingActivity
                        // opens. The same auth token is stored as the auth, JWT and DMS token.
                        SharedConfig.getInstance(context).setAuthToken(Constants.authToken);
                        SharedConfig.getInstance(context).setIsLogin(String.valueOf(true));
                        SharedConfig.getInstance(context).setUserId(Constants.USER_ID);
                        SharedConfig.getInstance(context).setJWTToken(Constants.authToken);
                        SharedConfig.getInstance(context).setIssuedon(Constants.IssuedOnSpark);
                        SharedConfig.getInstance(context).setExpiredon(Constants.ExpiresOnSpark);
                        SharedConfig.getInstance(context).setDMSToken(Constants.authToken);
                        Intent intent = new Intent(context, LandingActivity.class);
                        intent.putExtra("fromNotificationList", true);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CaseStudyActivity.class);
                        // If either id is null, nothing opens and no feedback is shown.
                        if (cmsObId != null && dPId != null) {
                            SharedConfig.getInstance(context).setAuthToken(Constants.authToken);
                            intent.putExtra("id", "" + cmsObId);
                            intent.putExtra("contenttypeId", "" + dPId);
                            intent.putExtra("token", "" + Constants.authToken);
                            intent.putExtra("createdby", "" + SharedConfig.getInstance(getActivity()).getUserId());
                            startActivity(intent);
                        }
                    }
                }
                if (titleModule.equalsIgnoreCase("BMS") || titleModule.equalsIgnoreCase("CMS")) {
                    new GlobalToast().showToastMessage(getContext(), "Feature will be coming soon for access.");
                }
                if (titleModule.equalsIgnoreCase("Checklist / Work Permit")) {
                    // Action is trimmed and upper-cased. contentTypeId loses all spaces and is
                    // upper-cased, so "Work Permit" becomes "WORKPERMIT" as the sub-module name.
                    checklistWorkPermit(cmsObId,action.toString().trim().toUpperCase(),contentTypeId.replace(" ","").toUpperCase());
                }

            }
        }
        else {
            redirectionList = readArrayList;
            String titleModule = readArrayList.get(position).getDepartmentName();
            if (!TextUtils.isEmpty(titleModule)) {
                if (titleModule.equalsIgnoreCase("HSE") || titleModule.equalsIgnoreCase("Quality")) {
                    getObservation(position, action, cmsObId, dPId, DPName);
                } if (titleModule.equalsIgnoreCase("Action")) {
                    getActionIssue(position, cmsObId, moduleID);
                } if (titleModule.equalsIgnoreCase("DMS") && redirectionList.get(position).getNotificationTitle().equalsIgnoreCase("DMS - Document Shared")) {
                    getDocumentDetails(position);
                } if (titleModule.equalsIgnoreCase("BMS") || titleModule.equalsIgnoreCase("CMS")) {
                    new GlobalToast().showToastMessage(getContext(), "Feature will be coming soon for access.");
                } if (titleModule.equalsIgnoreCase("DocumentRequest") || action.equalsIgnoreCase("DocumentRequestAccept") || action.equalsIgnoreCase("DocumentRequestReject")) {
                } if (titleModule.equalsIgnoreCase("Incident")) {
                    if (redirectionList.get(position).isAllowedRedirect()) {
                        Constants.incidentStatus = "VIEW";
                        Constants.ISCOMMONSEARCH_NAVIGATION = true;
                        Intent intent = new Intent(getContext(), IncidentReportingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("incidentId", cmsObId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } if (titleModule.equalsIgnoreCase("Spark")||titleModule.equalsIgnoreCase("spark")) {
                    if (redirectionList.get(position).getNotificationTitle().equalsIgnoreCase("We miss you on Spark")) {
                        SharedConfig.getInstance(context).setAuthToken(Constants.authToken);
                        SharedConfig.getInstance(context).setIsLogin(String.valueOf(true));
                        SharedConfig.getInstance(context).setUserId(Constants.USER_ID);
                        SharedConfig.getInstance(context).setJWTToken(Constants.authToken);
                        SharedConfig.getInstance(context).setIssuedon(Constants.IssuedOnSpark);
                        SharedConfig.getInstance(context).setExpiredon(Constants.ExpiresOnSpark);
                        SharedConfig.getInstance(context).setDMSToken(Constants.authToken);
                        Intent intent = new Intent(context, LandingActivity.class);
                        intent.putExtra("fromNotificationList", true);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CaseStudyActivity.class);
                        if (cmsObId != null && dPId != null) {
                            SharedConfig.getInstance(context).setAuthToken(Constants.authToken);
                            intent.putExtra("id", "" + cmsObId);
                            intent.putExtra("contenttypeId", "" + dPId);
                            intent.putExtra("token", "" + Constants.authToken);
                            intent.putExtra("createdby", "" + SharedConfig.getInstance(getActivity()).getUserId());
                            startActivity(intent);
                        }
                    }
                } if (titleModule.equalsIgnoreCase("Checklist / Work Permit")) {
                    checklistWorkPermit(cmsObId,action.toString().trim().toUpperCase(),contentTypeId.replace(" ","").toUpperCase());
                }
            }
        }
        updatePriorityCount();

    }
    /**
     * The back-navigation flag is set before the launch, so it is already set when the activity
     * opens.
     */
    private void checklistWorkPermit(String cmsObId, String action, String moduleID_SubModuleName) {
        Constants.CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;

        Intent intent = new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch",true);
        bundle.putString("submitionId",cmsObId);
        bundle.putString("subModuleName",moduleID_SubModuleName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /****
     *
     * Action Management
     *
     *
     * */

    private void getActionIssue(int position, String dPId, String moduleID) {

        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.update_referencePoinArrayList.clear();
        if (moduleID.equalsIgnoreCase("Training is Scheduled") || moduleID.equalsIgnoreCase("Audit is Scheduled")) {
            Log.d("NotificationTitle", moduleID);
            toastMsg("Feature will be coming soon for access.");
        } else if (moduleID.equalsIgnoreCase("Inspection is Scheduled") || moduleID.equalsIgnoreCase("Meeting is Scheduled")) {
            Intent intent = new Intent(getActivity(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("ViewOnly", false);
            bundle.putBoolean("isIndepndentPointObservation", false);
            bundle.putBoolean("isCommonSearchMeeting", true);
            bundle.putBoolean("isEditable", true);
            bundle.putString("meetingId", dPId);
            // ActionInspection receives the meeting id nested inside the "HSE_Q_Module" bundle,
            // not as a top-level extra.
            intent.putExtra("HSE_Q_Module", bundle);
            intent.putExtra("UserId", Constants.USER_ID);
            startActivity(intent);
        }else  {
            // Any other title is treated as an issue and fetched by id.
            onCallApi(position, dPId);
        }
    }

    /**
     * The document id is stored under the key " " (a single space), so the receiving fragment must
     * read that exact key. The fragment is added over R.id.body_container on the "Shared With"
     * back stack entry, which needs the fragment to be attached to an activity.
     */
    private void getPending(int position) {
        String documentID = redirectionList.get(position).getParentID();
        System.out.println("Module id -> " + redirectionList.get(position).getModuleId() + "  Document id -> " + documentID);
        if (!TextUtils.isEmpty(documentID)) {
            Bundle bundle = new Bundle();
            bundle.putString(" ", documentID);
            Edit_PendingUserRequest_Fragment app = new Edit_PendingUserRequest_Fragment();
            app.setArguments(bundle);
            FragmentTransaction xfragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            xfragmentTransaction.add(R.id.body_container, app).addToBackStack("Shared With").commit();
        }
    }

    /**
     * Both ids are encrypted before sending. The loader is shown only when a request is actually
     * started. An empty id shows the "existing notification" message instead.
     */
    private void onCallApi(int position, String dpID) {
        if (!TextUtils.isEmpty(dpID)) {

            String issueID = spcl_universalFunctions.getEncryptedID(dpID);
            String userID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchIssueDetailsTask().fetchData(getActivity(), issueID, userID, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {

            toastMsg("This notification is not redirect because of this is existing notification.");
        }


    }

    @Override
    public void onClick(View v) {
        // Only the filter icon is handled; clicks on other views are ignored.
        if (v.getId() == R.id.img_filter_option_view) {
            showBottomSheetDialog();
        }

    }

    /**
     * The request key is "<encrypted user id>/<encrypted module id>", with the user id first.
     * Unlike the other fetches, no loader is shown here.
     */
    private void getDocumentDetails(int position) {

        String moduleID = redirectionList.get(position).getModuleId();
        String documentID = redirectionList.get(position).getParentID();
        System.out.println("Module id -> " + moduleID + "  Document id -> " + documentID);

        if (!TextUtils.isEmpty(moduleID)) {
            String id = spcl_universalFunctions.getEncryptedID(moduleID);
            String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            String encrypteId = userId + "/" + id;
            if (Connectivity.isConnected(getActivity())) {
                new Get_Document_Details().getAllDeatils(getActivity(), encrypteId, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {
            // An empty module id shows the same message as having no connection.
            toastMsg("Please Check Internet Connection.");
        }

    }

    /***
     * getting observation details
     * for simple observation
     */
    private void getObservation(int position, String action, String cmsObId, String dPId, String DPName) {

        try {
            this.DPName = DPName;
            this.ObsId = cmsObId;
            this.InsId = dPId;
            System.out.println("DP name :" + this.DPName);

            // An empty department name shows the "existing notification" message and sends no
            // request.
            if (!TextUtils.isEmpty(this.DPName))
            {
                // Stored globally before the request, so screens opened from the result can read
                // the department type.
                Constants.isDpTypeName = this.DPName;

                if (this.DPName.equalsIgnoreCase("Quality"))
                {
                    JSONObject object = new JSONObject();
                    object.put("InspectionId", InsId);
                    object.put("UserId", Constants.USER_ID);
                    object.put("RoleId", Constants.ROLE_ID);
                    object.put("DepartmentName", "Quality");

                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI( getActivity(), object, this);
                    } else {
                        // The offline message for Quality comes from a string resource, while HSE
                        // uses a literal text.
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                }

                if (this.DPName.equalsIgnoreCase("HSE"))
                {
                    JSONObject object = new JSONObject();
                    object.put("InspectionId", InsId);
                    object.put("UserId", Constants.USER_ID);
                    object.put("RoleId", Constants.ROLE_ID);
                    object.put("DepartmentName", "HSE");

                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI( getActivity(), object, this);
                    } else {
                        toastMsg("Please Check Internet Connection.");
                    }
                }
            } else {

                toastMsg("This notification is not redirect because of this is existing notification.");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }





    /**
     * Animates the view's height from its current value to targetHeight over duration
     * milliseconds, slowing down at the end. A view that has not been laid out starts from 0. The
     * final height is a fixed pixel value, not wrap_content.
     */
    public static void expand(final View v, int duration, int targetHeight) {

        int prevHeight = v.getHeight();
        // The view is made visible before animating, so the growing height is visible from the
        // first frame.
        v.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writing the layout height and requesting layout on every frame is what resizes
                // the view; the animator alone changes nothing on screen.
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }


}
