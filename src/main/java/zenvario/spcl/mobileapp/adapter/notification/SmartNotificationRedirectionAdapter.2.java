package zenvario.spcl.mobileapp.adapter.notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.ParentRecyclerview;
import zenvario.spcl.mobileapp.adapter.notification.model.ModuleList_Model;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_PendingUserRequest_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.new_home_page.Notifications.Notifications_Array;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartNotificationRedirectionAdapter extends RecyclerView.Adapter<SmartNotificationRedirectionAdapter.DataObjectHolder> implements OnRecylerViewClickable, Notification_page_sync, onIssuefetchDeatils, OnViewedInspection, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, ModuleNotificationAdapter.NotificationUpdateListener, Observer, MeetingDetails_Interface {


    private boolean isLoading, isLastPage;
    private ModuleNotificationAdapter moduleNotificationAdapter;
    private Context mContext = null;
    ArrayList<Notifications_Array> notificationsArrays = new ArrayList<>();
    ArrayList<ModuleList_Model> groupArrayList = new ArrayList<>();
    private int lastexpandedPosition;
    private boolean isClosureCommitmentRequestPresent;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ParentRecyclerview outerRecyclerview;
    private AppBaseActivity mActivity;

    private void loadNextPage(ArrayList<ModuleList_Model> modulesList, int startIndex, DataObjectHolder holder) {
        isLoading = true;

        // Pages hold at most 20 items; with 45 modules and startIndex 40, endIndex is 45, five
        // items are added and the load-more view is hidden.
        int endIndex = Math.min(startIndex + 20, modulesList.size());

        ArrayList<ModuleList_Model> nextPageViews = getNextPageItems(modulesList, startIndex, endIndex);

        moduleNotificationAdapter.addItems(nextPageViews);  // Add new items to the adapter

        isLastPage = endIndex >= modulesList.size();
        if (endIndex >= modulesList.size()) {
            holder.LoadMoreTV.setVisibility(View.GONE);
        }
        isLoading = false;
    }
    private ArrayList<ModuleList_Model> getNextPageItems(ArrayList<ModuleList_Model> modulesList, int startIndex, int endIndex) {
        if(modulesList.size()>0){ArrayList<ModuleList_Model> nextPageItems = new ArrayList<>();

            // startIndex and endIndex must lie within modulesList, or get(i) throws.
            for (int i = startIndex; i < endIndex; i++) {
                nextPageItems.add(modulesList.get(i));
            }
            return nextPageItems;
        }
        // An empty modulesList returns the groupArrayList field itself rather than a new list, so
        // the caller receives that shared list.
        return groupArrayList;

    }

    public void setBorderColor(View view, int color) {
        // The cast throws ClassCastException when the background is not a GradientDrawable; the
        // null check only covers a missing background.
        GradientDrawable background = (GradientDrawable) view.getBackground();  // Get the existing background drawable
        if (background != null) {
            // setStroke takes its width in pixels, so the border stays 2 px at any density.
            background.setStroke(2, color);  // 2 is the width of the border
        }
    }

    @Override
    public void getNotiData(JSONObject data) {
        // The loader shown here is hidden inside updateList only when the response succeeds.
        spcl_universalFunctions.showSpaceLoader(mContext);
        updateList(data);
        onRecylerViewClickable.onRecyclerItemClicked(0, "1", "2");

        System.out.println("noti module data :" + data.toString());
    }

    private void updateList(JSONObject jsonObject) {

        System.out.println("noti module data :" + jsonObject.toString());
        try {
            // Parsing from the string gives updateList its own JSONObject rather than the caller's
            // instance.
            JSONObject response = new JSONObject(jsonObject.toString());
            // The list is cleared before IsSuccessful is checked, so an unsuccessful response
            // leaves it empty.
            notificationsArrays.clear();
            if (response.getBoolean("IsSuccessful")) {
                JSONArray dataArray = response.getJSONArray("Data");

                for (int i = 0; i < dataArray.length(); i++) {
                    Notifications_Array model = new Notifications_Array();

                    JSONObject dataImp = dataArray.getJSONObject(i);
                    model.setKey(dataImp.getString("Key"));
                    model.setValue(dataImp.getString("Value"));
                    model.setFilterId(dataImp.getString("FilterId"));
                    model.setSortSequence(dataImp.getString("SortSequence"));
                    model.setValueConstant(dataImp.getString("UnreadCount"));
                    notificationsArrays.add(model);
                }
                // The loader is hidden only after every entry parses; a missing key throws
                // JSONException first, leaving the list partly filled and the loader shown by
                // getNotiData still visible.
                spcl_universalFunctions.hideSpaceLoader(mContext);

                // Refresh the unread count of the currently expanded group, if it is visible
                RecyclerView.ViewHolder viewHolder = outerRecyclerview.findViewHolderForAdapterPosition(lastexpandedPosition);
                // findViewHolderForAdapterPosition returns null when that row is not laid out,
                // which fails this instanceof check, so off-screen rows are skipped.
                if (viewHolder instanceof DataObjectHolder) {
                    DataObjectHolder dataObjectHolder = (DataObjectHolder) viewHolder;
                    // lastexpandedPosition indexes both the outer adapter and notificationsArrays,
                    // so it must be below notificationsArrays.size(); an out-of-range index throws
                    // IndexOutOfBoundsException, which the JSONException handler below does not
                    // catch.
                    Notifications_Array notificationsArray = notificationsArrays.get(lastexpandedPosition);
                    if(notificationsArray!=null && notificationsArray.getValue().equalsIgnoreCase(notificationsArrays.get(lastexpandedPosition).getValue())){
                        dataObjectHolder.textview_notification_count.setText(notificationsArrays.get(lastexpandedPosition).getValueConstant());

                    }

                }


            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }


    @Override
    public void getNotiClickData(int moduleId, String notificationId, String departmentId, String docId, String actionpointStatus, String actionPointRefId, String notificationTitle) {
        System.out.println("#############12354" + notificationId + ", " + departmentId + ", " + docId + ", " + actionpointStatus);
        String actionpoint = "";
        // moduleId is used as an index into groupArrayList, not as a module id, and must be in
        // range.
        actionpoint = groupArrayList.get(moduleId).getAction();
        // An empty notificationId skips every redirect and the onRecyclerItemClicked callback.
        if (!TextUtils.isEmpty(notificationId)) {
            // These checks are separate ifs, not else-ifs, so one click can run several branches,
            // for example an Observation in a Spark department.
            if (notificationId.equalsIgnoreCase("Observation") || actionpoint.equalsIgnoreCase("Inspection")) {
                getObservation(moduleId, notificationId, departmentId, docId, actionpointStatus);

            }
            if (notificationId.equalsIgnoreCase("ActionPoint")) {

                getActionIssue(moduleId, docId, actionPointRefId);
            }
            if (notificationId.equalsIgnoreCase("DocumentShare")) {
                getDocumentDetails(moduleId);
            }
            if (notificationId.equalsIgnoreCase("DocumentRequest")) {

                getPending(moduleId);
            }
            if (notificationId.equalsIgnoreCase("DocumentRequestAccept")) {
                getDocumentDetails(moduleId);

            }
            if (notificationId.equalsIgnoreCase("DocumentRequestReject")) {
            }
//HSE CASE STUDY
            if (groupArrayList.get(moduleId).getDepartmentName().equalsIgnoreCase("Spark") || groupArrayList.get(moduleId).getDepartmentName().equalsIgnoreCase("spark")) {
                if (groupArrayList.get(moduleId).getNotificationTitle().equalsIgnoreCase("We miss you on Spark")) {
                    // The same authToken is stored as auth, JWT and DMS token before
                    // LandingActivity starts.
                    SharedConfig.getInstance(mContext).setAuthToken(Constants.authToken);
                    SharedConfig.getInstance(mContext).setIsLogin(String.valueOf(true));
                    SharedConfig.getInstance(mContext).setUserId(Constants.USER_ID);
                    SharedConfig.getInstance(mContext).setJWTToken(Constants.authToken);
                    SharedConfig.getInstance(mContext).setIssuedon(Constants.IssuedOnSpark);
                    SharedConfig.getInstance(mContext).setExpiredon(Constants.ExpiresOnSpark);
                    SharedConfig.getInstance(mContext).setDMSToken(Constants.authToken);
                    Intent intent = new Intent(mContext, LandingActivity.class);
                    intent.putExtra("fromNotificationGroupList", true);
                    mContext.startActivity(intent);
                } else {
                    // this is case study
                    {
                        Intent intent = new Intent(mContext, CaseStudyActivity.class);
                        SharedConfig.getInstance(mContext).setAuthToken(Constants.authToken);
                        SharedConfig.getInstance(mContext).setIsLogin(String.valueOf(true));
                        SharedConfig.getInstance(mContext).setUserId(Constants.USER_ID);
                        SharedConfig.getInstance(mContext).setJWTToken(Constants.authToken);
                        // String concatenation turns a null docId or departmentId into the text
                        // "null".
                        intent.putExtra("id", "" + docId);
                        intent.putExtra("contenttypeId", "" + departmentId);
                        intent.putExtra("token", "" + Constants.authToken);
                        // This reads the user id just written above, so it equals
                        // Constants.USER_ID; the setters must stay before this line.
                        intent.putExtra("createdby", "" + SharedConfig.getInstance(mContext).getUserId());
                        mContext.startActivity(intent);
                    }
                }
            }
//Incident Module click data
            if (groupArrayList.get(moduleId).getDepartmentName().equalsIgnoreCase("Incident")) {
                if (groupArrayList.get(moduleId).isAllowedRedirect()) {
                    // These static flags are set before startActivity so they hold their values
                    // when the new activity starts.
                    Constants.incidentStatus = "VIEW";
                    Constants.ISCOMMONSEARCH_NAVIGATION = true;
                    Intent intent = new Intent(mContext, IncidentReportingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("incidentId", docId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
//BMS Module click data
            if (groupArrayList.get(moduleId).getDepartmentName().equalsIgnoreCase("BMS") || groupArrayList.get(moduleId).getDepartmentName().equalsIgnoreCase("CMS")) {
                new GlobalToast().showToastMessage(mContext, "Feature will be coming soon for access.");
            }
            //WorkPermit Data
            if (notificationId.equalsIgnoreCase("Work Permit") || notificationId.equalsIgnoreCase("Checklist")) {
                // For "Work Permit" this passes "WORK PERMIT" as status and "WORKPERMIT" as
                // subModuletype.
                checklistWorkPermit(docId, notificationId.toString().trim().toUpperCase(), notificationId.replace(" ", "").toUpperCase());

            }


            onRecylerViewClickable.onRecyclerItemClicked(0, "1", "2");
        }

    }

    private void getPending(int moduleId) {
        String Docid = "";
        Docid = groupArrayList.get(moduleId).getInspectionId();
        System.out.println("Module id -> " + groupArrayList.get(moduleId).getModuleId() + "  Document id -> " + Docid);
        // An empty InspectionId opens nothing.
        if (!TextUtils.isEmpty(Docid)) {

            Bundle data = new Bundle();
            data.putString(" ", Docid);
            Edit_PendingUserRequest_Fragment inspection_fragment = new Edit_PendingUserRequest_Fragment();
            inspection_fragment.setArguments(data);
            // The fragment is added over body_container, not replaced, and the transaction is
            // pushed on the back stack.
            mActivity.getSupportFragmentManager().beginTransaction().add(R.id.body_container, inspection_fragment).addToBackStack("Shared With").commit();

        }
    }

    private void checklistWorkPermit(String docid, String status, String subModuletype) {
        Constants.CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Intent intent = new Intent(mContext, CheckListWorkPermitParentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("submitionId", docid);
        bundle.putString("subModuleName", subModuletype);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void getListAllIssue(boolean successful, String jsonObject) {
        try {
            // The loader is hidden before parsing, so it is dismissed even when the response fails
            // to parse.
            spcl_universalFunctions.hideSpaceLoader(mContext);
            JSONObject jsobj = new JSONObject(jsonObject);
            boolean status = jsobj.getBoolean("IsSuccessful");
            String message = jsobj.getString("Message");
            if (status) {
                JSONObject data = jsobj.getJSONObject("Data");
                // Flags are written one by one; if a later key is missing, the earlier Constants
                // values stay updated while isClosureCommitmentRequestPresent keeps its previous
                // value.
                Constants.isActionBy = data.getBoolean("isActionByUser");
                Constants.isRaisedBy = data.getBoolean("isRaisedByUser");
                System.out.println("by values :" + Constants.isActionBy + "  " + Constants.isRaisedBy);
                JSONObject observationObj = data.getJSONObject("Observation");
                JSONObject closureCommitment = observationObj.getJSONObject("ClosureCommitment");
                isClosureCommitmentRequestPresent = closureCommitment.getBoolean("isClosureCommitmentRequestPresent");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
