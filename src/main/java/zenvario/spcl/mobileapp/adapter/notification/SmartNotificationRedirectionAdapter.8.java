package zenvario.spcl.mobileapp.adapter.notification;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.ParentRecyclerview;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.new_home_page.Notifications.Notifications_Array;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter whose view holders show a module name, a notification count and a nested
 * list, and which also receives the callbacks of the interfaces it implements.
 */
public class SmartNotificationRedirectionAdapter extends
        RecyclerView.Adapter<SmartNotificationRedirectionAdapter.DataObjectHolder> implements OnRecylerViewClickable,
        Notification_page_sync, onIssuefetchDeatils, OnViewedInspection,
        GetAPICallBack, list_Serach_Issue,
        Closure_Remark_Interface, OnViewedQualityObservation,
        ModuleNotificationAdapter.NotificationUpdateListener, Observer, MeetingDetails_Interface {

    private String member_comments;
    private Context mContext = null;
    private String ObsId;
    private String DPName;
    private DataObjectHolder dataObjectHolder;

    private SPCL_Application spcl_application;
    private UpdateHSEInspectionModel updateQualityHSEModel;

    private ArrayList< ActionByDetail > inspectionMembersArrayList;
    private ArrayList< ActionByDetail > PassinspectionMembersArrayList;
    private ArrayList< Quality_Inspection_Observation_Model > inspectionObservationsArrayListHSE;

    /**
     * Fills the shared HSE inspection model and several Constants fields from one inspection
     * response. Every getString and getBoolean call throws JSONException if its key is missing.
     * The catch then stops the parse partway, so the model and Constants keep whatever was already
     * written. Only JSONException is caught; a null ObsId or an uninitialised list field still
     * throws out of this method.
     */
    private void parseHSEData(String result) {
        try {
            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();
            JSONObject jsonObject = new JSONObject(result);
            // These two flags are read first. If either is missing, nothing else in the model is
            // changed.
            Constants.isInsActionBy = jsonObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject.getBoolean("isRaisedByUser");
            JSONObject parentJsonObject = jsonObject.getJSONObject("InspectionDetails");
            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(parentJsonObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = parentJsonObject.getString("InspectionId");
            updateQualityHSEModel.setInspectionCreatedBy(parentJsonObject.getString("CapturedBy"));
            updateQualityHSEModel.setInspectionName(parentJsonObject.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(parentJsonObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = parentJsonObject.getString("InspectionFrequencyId");
            updateQualityHSEModel.setInspectionTypeName(parentJsonObject.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(parentJsonObject.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(parentJsonObject.getString("InspectionFrequencyName"));
            updateQualityHSEModel.setInspectionNumber(parentJsonObject.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(parentJsonObject.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(parentJsonObject.getString("InspectionStatusName"));
            // This must be set before the member loop below, which reads it to decide
            // setShowCancel for every member.
            Constants.isCompleteObsStatus = parentJsonObject.getString("InspectionStatusName");
            updateQualityHSEModel.setInspectionByRole(parentJsonObject.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(parentJsonObject.getString("InspectionDateString"));

            updateQualityHSEModel.setRegionID(parentJsonObject.getString("RegionId"));
            updateQualityHSEModel.setRegionName(parentJsonObject.getString("RegionName"));
            updateQualityHSEModel.setProjectID(parentJsonObject.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(parentJsonObject.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(parentJsonObject.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(parentJsonObject.getString("ProjectLocationName"));

            updateQualityHSEModel.setInspectionProjectManagerInChargeName(parentJsonObject.getString("CapturedByName"));
            Constants.isRaisedbyName = parentJsonObject.getString("CapturedByName");
            updateQualityHSEModel.setCurrentInspectionClosedObsCount(parentJsonObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(parentJsonObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeId(parentJsonObject.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(parentJsonObject.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(parentJsonObject.getString("Comments"));
            member_comments = parentJsonObject.getString("Comments");
            updateQualityHSEModel.setInspectionImagesCount(parentJsonObject.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(parentJsonObject.getString("CurrentInspectionDocCount"));

            // isNull is true both for an absent key and for a JSON null. In either case the two
            // member lists are not cleared and keep their earlier contents, which are then stored
            // in the model.
            if (!parentJsonObject.isNull("InspectionMembers")) {
                JSONArray inspectionJSONArray = parentJsonObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int i = 0; i < inspectionJSONArray.length(); i++) {

                    ActionByDetail tempActionByDetail = new ActionByDetail();
                    tempActionByDetail.setActionByID(inspectionJSONArray.getJSONObject(i).getString("UserId"));
                    tempActionByDetail.setActionByName(inspectionJSONArray.getJSONObject(i).getString("UserName"));
                    tempActionByDetail.setActionByRole(inspectionJSONArray.getJSONObject(i).getString("Designation"));

                    // A status of "Closed" in any letter case hides the cancel option for every
                    // member. Any other status shows it.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        tempActionByDetail.setShowCancel(false);
                    } else {
                        tempActionByDetail.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(tempActionByDetail);
                    // The same ActionByDetail instance goes into both lists, so changing a member
                    // through one list also changes it in the other.
                    PassinspectionMembersArrayList.add(tempActionByDetail);
                }
            }
            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            if (!parentJsonObject.isNull("ObservationIdList")) {
                JSONArray observationJSONArray = parentJsonObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + observationJSONArray.length());
                for (int i = 0; i < observationJSONArray.length(); i++) {

                    Quality_Inspection_Observation_Model tempQuality_Inspection_Observation_Model = new Quality_Inspection_Observation_Model();
                    tempQuality_Inspection_Observation_Model.setObservationID(observationJSONArray.getJSONObject(i).getString("ObservationId"));
                    tempQuality_Inspection_Observation_Model.setObservationTypeName(observationJSONArray.getJSONObject(i).getString("ObservationTypeName"));
                    tempQuality_Inspection_Observation_Model.setObservationNumber(observationJSONArray.getJSONObject(i).getString("ObservationNumber"));
                    tempQuality_Inspection_Observation_Model.setIsObservationLogAvailable(observationJSONArray.getJSONObject(i).getString("isObservationLogAvailable"));

                    // Best-practice observations keep their text in a separate field. Every other
                    // type uses the plain description.
                    if (observationJSONArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        tempQuality_Inspection_Observation_Model.setBestPracticeDescription(observationJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        tempQuality_Inspection_Observation_Model.setDescription(observationJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayListHSE.add(tempQuality_Inspection_Observation_Model);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayListHSE.size());
            }
            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);

            if (!jsonObject.isNull("PreviousInspectionDetail")) {

                JSONObject previousInspectionJSONObject = jsonObject.getJSONObject("PreviousInspectionDetail");
                updateQualityHSEModel.setPreviousInspectionId(previousInspectionJSONObject.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(previousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(previousInspectionJSONObject.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(previousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(previousInspectionJSONObject.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(previousInspectionJSONObject.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(previousInspectionJSONObject.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(previousInspectionJSONObject.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionJSONObject.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionJSONObject.getString("CapturedByName"));

                if (!previousInspectionJSONObject.isNull("ObservationIdList")) {
                    // The count is the number of entries in the list, turned into a string: three
                    // entries give "3". If the list is null or absent, the model keeps its earlier
                    // value.
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount(previousInspectionJSONObject.getJSONArray("ObservationIdList").length() + "");
                }
                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- " + true);
            } else {
                System.out.println("Set Previous Inspection Available :- " + false);
                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }
            // Take the log availability from the observation this notification points to
            for (int i = 0; i < inspectionObservationsArrayListHSE.size(); i++) {
                // Only the first matching observation is used, and IDs are compared ignoring case.
                // If no observation matches, Constants.isLogAvailable keeps its previous value.
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(i).getObservationID())) {
                    // parseBoolean gives true only for "true" in any letter case. Anything else,
                    // such as "1" or null, gives false.
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(i).getIsObservationLogAvailable());
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the closure request for the current ObsId and sends it only when a connection is
     * available. When offline, no request is made and a toast is shown instead. Any exception,
     * including a null DPName, is caught and only printed.
     */
    private void GetCLosureData() {

        try {
            JSONObject mainObj = new JSONObject();
            mainObj.put("observationId", ObsId);
            JSONObject session_AfterJsonObject = new JSONObject();
            session_AfterJsonObject.put("UserId", Constants.USER_ID);
            // The department is matched ignoring case and sent in upper case. Any value other than
            // HSE or Quality sends SessionData with no DepartmentName key.
            if (DPName.equalsIgnoreCase("HSE")) {
                session_AfterJsonObject.put("DepartmentName", "HSE");
            } else if (DPName.equalsIgnoreCase("Quality")) {
                session_AfterJsonObject.put("DepartmentName", "QUALITY");
            }
            mainObj.put("SessionData", session_AfterJsonObject);

            System.out.println("#@ get closure request object main: " + mainObj);

            if (Work_Permit_SearchFragment.checkConnection(mContext)) {
                new SerachIssueListTask();
                // The callback target is this adapter, so the reply comes back through the
                // interface methods it implements.
                SerachIssueListTask.Closure_request(mContext, mainObj, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * position is the adapter position of the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Called with the adapter position of the row whose nested list should load.
     */
    public interface OnexpandListener {
        void expandAPI(int position);
    }

    @Override
    public void onRecyclerItemClicked(int position, String item_Name, String issue_Id) {

    }

    @Override
    public void getNotiAlllist(boolean status, String response) {

    }

    @Override
    public void getNotificationCount(JSONObject response) {

    }

    @Override
    public void Closure_Remark_Interface(boolean status, String response) {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        private ImageView ImageViewModuleIcon;
        TextView textview_module_name;
        TextView textview_notification_count;
        ConstraintLayout lin_name;
        ParentRecyclerview recv_group_list;
        CustomTextView LoadMoreTV;

        public DataObjectHolder(View itemView) {
            super(itemView);

            textview_notification_count = (TextView) itemView.findViewById(R.id.textview_notification_count);
            textview_module_name = (TextView) itemView.findViewById(R.id.textview_module_name);
            lin_name = (ConstraintLayout) itemView.findViewById(R.id.lin_name);
            ImageViewModuleIcon = (ImageView) itemView.findViewById(R.id.ImageViewModuleIcon);
            recv_group_list = itemView.findViewById(R.id.recv_expandable);
            LoadMoreTV = itemView.findViewById(R.id.loadMore_TV);
            cardView = itemView.findViewById(R.id.card);


            // Each new holder overwrites this adapter field. Only the most recently created holder
            // stays referenced, not the one being bound.
            dataObjectHolder = this;
        }


        /**
         * Only the count text is set here. The other views keep whatever an earlier bind left in
         * them.
         */
        public void bindData(Notifications_Array notifications_array) {
            textview_notification_count.setText(notifications_array.getValueConstant());
        }

    }

}
