/*
 * Holds the app's shared, process-wide state: one Android Application object that many screens
 * read and write through plain getters and setters instead of passing data between them. The
 * framework calls attachBaseContext first, which installs MultiDex, and then onCreate, which
 * builds fresh instances of most form, request and observable models. Until onCreate has run,
 * those getters return null. Fields that onCreate does not touch stay null until their setter is
 * called, unless the field has its own initializer. A few static fields hold values shared by
 * every caller in the process, and clearDb/clearDatabase delete the local database named
 * "spclManager".
 */
package zenvario.spcl.mobileapp.application;

import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import zenvario.spcl.mobileapp.adapter.notification.model.PriorityCount_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SaveUpdateDataModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SelectedListModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.model.PointObservationMainModel;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action_new.model.CreateInspection_model;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.ChecklistObserver;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.WorkpermitObserver;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.model.Notification.NotificationModel;
import zenvario.spcl.mobileapp.model.ObservationDetailObservable;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.SafetyObservationObservable;
import zenvario.spcl.mobileapp.model.SafetyWalkObservable;
import zenvario.spcl.mobileapp.model.WalkObservable;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.CreateMeeting_Model;
import zenvario.spcl.mobileapp.model.action_meeting.Dashboard_Model;
import zenvario.spcl.mobileapp.model.action_meeting.StartMeeting_Model;
import zenvario.spcl.mobileapp.model.dms.Create_Document;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Share_With_Request;
import zenvario.spcl.mobileapp.model.incidentReporting.ExistingWitnessList;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.UpdateIncidentReportingRequestModel;
import zenvario.spcl.mobileapp.model.quality.checklist.VendorListAction;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.common_search.request.GetCommonSearchWithModuleList_requestModel;
import zenvario.spcl.mobileapp.observers.quality.best_practices.create.Create_Quality_BestPracticeModel;
import zenvario.spcl.mobileapp.observers.quality.best_practices.update.Update_Quality_BestPracticeModel;
import zenvario.spcl.mobileapp.observers.quality.customer_complaint.create.CreateCustomerComplaintModel;
import zenvario.spcl.mobileapp.observers.quality.customer_complaint.update.UpdateCustomerComplaintModel;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.create.CreateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.update.UpdateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityCustomerComplaintObservationModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityUserDefinedObservationModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityCustomerComplaintObservationModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityUserDefinedObservationModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.best_practices.create.Create_Safety_BestPracticeModel;
import zenvario.spcl.mobileapp.observers.safety.best_practices.update.Update_Safety_BestPracticeModel;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.update.UpdateIncidentReportingModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.observers.safety.work_permit.update.UpdateWorkPermitModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends MultiDexApplication, so the manifest must name this class as the application. Android
 * then creates exactly one instance per process, and every reference obtained from the application
 * context points at the same object and fields.
 */
public class SPCL_Application extends MultiDexApplication
{
    /**
     * These model fields start as null and are filled in by onCreate. A caller that reaches a
     * getter before onCreate has finished, such as a ContentProvider that is initialised earlier,
     * would receive null.
     */
    private Dashboard_Model dashboard_model;
    private CreateMeeting_Model createMeeting_model;
    private StartMeeting_Model startMeeting_model;
    private EditCheckListObservationModel editCheckListModel;
    private CreateCustomerComplaintModel createCustomerComplaintModel;
    private UpdateCustomerComplaintModel updateCustomerComplaintModel;
    private GetCommonSearchWithModuleList_requestModel getCommonSearchWithModuleList_requestModel;
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    private UpdateHandSkillTrainingModel updateHandSkillTrainingModel;
    private UpdateIncidentReportingRequestModel updateIncidentReportingRequestModel;
    private IncidentReportingCreateRequestModel incidentReportingCreateRequestModel;
    private CreateIncidentReportingModel createIncidentReportingModel;
    private UpdateIncidentReportingModel updateIncidentReportingModel;
    private CreateWorkPermitModel createWorkPermitModel;
    private UpdateWorkPermitModel updateWorkPermitModel;
    private WalkObservable walkObservable;
    private ObservationDetailObservable observationObservable;
    private SafetyWalkObservable safetyWalkObservable;
    private SafetyObservationObservable safetyObservationObservable;
    private ChecklistObserver checklistObserver;
    private WorkpermitObserver workpermitObserver;
    /**
     * Package-private and not set in onCreate, so it stays null until setStatusData is called.
     * Callers must check for null before iterating over it.
     */
    JSONArray statusData;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private CreateInternalObservationModel createInternalObservationModel;
    private UpdateInternalObservationModel updateInternalObservationModel;
    private CreateQualityInternalObservationModel qualityCreateQualityInternalObservationModel;
    private CreateHSEInternalObservationModel createHSEInternalObservationModel;
    private UpdateHSEInternalObservationModel updateHSEInternalObservationModel;
    private CreateQualityInspectionModel createQualityInspectionModel;
    private CreateHSEInspectionModel createHSEInspectionModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateHSEInspectionModel updateHSEInspectionModel;
    private CreateQualityCustomerComplaintObservationModel createQualityCustomerComplaintObservationModel;
    private CreateQualityUserDefinedObservationModel createQualityUserDefinedObservationModel;
    private UpdateQualityCustomerComplaintObservationModel updateQualityCustomerComplaintObservationModel;
    private UpdateQualityUserDefinedObservationModel updateQualityUserDefinedObservationModel;
    private UpdateQualityInternalObservationModel qualityUpdateQualityInternalObservationModel;
    private Create_Quality_BestPracticeModel createQualityBestPracticeModel;
    private Update_Quality_BestPracticeModel updateQualityBestPracticeModel;
    private Create_Safety_BestPracticeModel createSafetyBestPracticeModel;
    private Update_Safety_BestPracticeModel updateSafetyBestPracticeModel;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private PriorityCount_Model priorityCount_model;
    /**
     * Created when the object is constructed, so it is non-null from the start. Because the field
     * is public and setBundle accepts any value, including null, callers can swap the shared
     * Bundle. Anyone still holding the old reference keeps using the old Bundle.
     */
    public Bundle bundle = new Bundle();
    /**
     * Package-private and never initialised, so getDirection returns null until setDirection has
     * been called.
     */
    String direction;
    /**
     * Static, so it belongs to the class and not to the instance. Its value is shared by every
     * caller and lasts only while the process is alive. It is lost when Android kills the process.
     */
    private static String inspectionData;
    private Create_Issue_Model create_issue_model;
    private VendorListAction vendorListAction;
    /**
     * A primitive boolean, so Java gives it the default false. Its accessor pair is
     * isCorrectiveValue/setCorrectiveValue, without the "is" prefix on the setter.
     */
    private boolean isCorrectiveValue;
    private boolean newActionByName = false;

    /**
     * Unlike most models, this one is created by its field initializer during construction. It is
     * therefore already non-null before attachBaseContext and onCreate run.
     */
    private Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();

    /**
     * Not initialised anywhere in this class, so getInspection_status returns null until a caller
     * sets it.
     */
    private String inspection_status;
    private SD_CreateInspectionObserverModel sd_createInspectionObserverModel;
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    private PointObservationMainModel pointObservationMainModel;

    public UpdateIncidentReportingRequestModel getUpdateIncidentReportingRequestModel() {
        return updateIncidentReportingRequestModel;
    }

    public void setUpdateIncidentReportingRequestModel(UpdateIncidentReportingRequestModel updateIncidentReportingRequestModel) {
        this.updateIncidentReportingRequestModel = updateIncidentReportingRequestModel;
    }

    /**
     * Returns the WorkpermitObserver created in onCreate. There is no setter, so every caller
     * shares that one instance for the life of the process.
     */
    public WorkpermitObserver getWorkpermitObservationModel() {
        return workpermitObserver;
    }

    /**
     * Returns the ChecklistObserver created in onCreate. With no setter, the instance cannot be
     * replaced, only changed through its own methods.
     */
    public ChecklistObserver getChecklistObservationModel() {
        return checklistObserver;
    }

    /**
     * The request model comes from onCreate and has no setter. Callers fill in its fields in
     * place, and later readers see those changes.
     */
    public GetCommonSearchWithModuleList_requestModel getGetCommonSearchWithModuleList_requestModel() {
        return getCommonSearchWithModuleList_requestModel;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Replaces the shared Bundle reference. Values put into the previous Bundle are not copied
     * across.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public JSONArray getStatusData() {
        return statusData;
    }

    /**
     * Stores the caller's JSONArray reference as is. Later changes made by the caller to that
     * array are visible through getStatusData.
     */
    public void setStatusData(JSONArray statusData) {
        this.statusData = statusData;
    }

    /**
     * Returns the MPOS model that onCreate assigns. A caller can replace it with
     * setMpos_create_issue_model.
     */
    public MPOS_Create_Issue_Model getMpos_create_issue_model() {
        return mpos_create_issue_model;
    }

    public void setMpos_create_issue_model(MPOS_Create_Issue_Model mpos_create_issue_model) {
        this.mpos_create_issue_model = mpos_create_issue_model;
    }

    /**
     * Declared after its accessors. In Java the order of fields does not affect methods, and the
     * value comes from onCreate.
     */
    private MPOS_Create_Issue_Model mpos_create_issue_model;

    public Saerch_Issue_Deatils_Point getSaerchIssueDeatilsPoints() {
        return saerchIssueDeatilsPoints;
    }

    public void setSaerchIssueDeatilsPoints(Saerch_Issue_Deatils_Point saerchIssueDeatilsPoints) {
        this.saerchIssueDeatilsPoints = saerchIssueDeatilsPoints;
    }

    /**
     * Public and created by its initializer, so it is non-null from construction. Direct field
     * access and the getter/setter read and write the same reference.
     */
    public Saerch_Issue_Deatils_Point saerchIssueDeatilsPoints = new Saerch_Issue_Deatils_Point();

    public Update_Issue_Point_Closure getUpdate_issue_point_closure() {
        return update_issue_point_closure;
    }

    public void setUpdate_issue_point_closure(Update_Issue_Point_Closure update_issue_point_closure) {
        this.update_issue_point_closure = update_issue_point_closure;
    }

    /**
     * Same pattern as the search model above: public, eagerly created, and reachable both directly
     * and through its accessors.
     */
    public Update_Issue_Point_Closure update_issue_point_closure = new Update_Issue_Point_Closure();

    public ActionRequestDetails_Model getActionRequestDetails_model() {
        return actionRequestDetails_model;
    }

    public void setActionRequestDetails_model(ActionRequestDetails_Model actionRequestDetails_model) {
        this.actionRequestDetails_model = actionRequestDetails_model;
    }

    /**
     * Assigned in onCreate, so getActionRequestDetails_model returns a fresh model after start-up
     * and null before it.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;

    /**
     * Static accessor, so callers can reach inspectionData without an instance of the application.
     */
    public static String getInspectionData() {
        return inspectionData;
    }

    public static void setInspectionData(String inspectionData) {
        SPCL_Application.inspectionData = inspectionData;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Static root-cause name and ID, both null until set. They hold one shared pair of values for
     * the whole process, and each new setter call overwrites the previous one.
     */
    private static String rootCauseName;
    private static String rootCauseID;
    /**
     * Static, public and created when the class loads, so it starts as an empty JSONObject.
     * Callers may add entries directly. setAttachImageList replaces the reference, and holders of
     * the old object do not see the new one.
     */
    public static JSONObject attachImageList = new JSONObject();

    public static String getRootCauseName() {
        return rootCauseName;
    }

    public static void setRootCauseName(String rootCauseName) {
        SPCL_Application.rootCauseName = rootCauseName;
    }

    public static String getRootCauseID() {
        return rootCauseID;
    }

    public static void setRootCauseID(String rootCauseID) {
        SPCL_Application.rootCauseID = rootCauseID;
    }


    public static JSONObject getAttachImageList() {
        return attachImageList;
    }

    /**
     * Replaces the static attachment object for every caller in the process. Passing null makes
     * getAttachImageList return null.
     */
    public static void setAttachImageList(JSONObject attachImageList) {
        SPCL_Application.attachImageList = attachImageList;
    }

    public boolean isCorrectiveValue() {
        return isCorrectiveValue;
    }

    public void setCorrectiveValue(boolean correctiveValue) {
        isCorrectiveValue = correctiveValue;
    }

    /**
     * Defaults to false through its initializer. setNewActionByName switches it, and the value
     * stays until it is set again.
     */
    public boolean isNewActionByName() {
        return newActionByName;
    }

    public void setNewActionByName(boolean newActionByName) {
        this.newActionByName = newActionByName;
    }

    public String getInspection_status() {
        return inspection_status;
    }

    public void setInspection_status(String inspection_status) {
        this.inspection_status = inspection_status;
    }

    /**
     * Starts as an empty string rather than null, so getClosure_Request can be used without a null
     * check until someone sets it to null.
     */
    String closure_Request = "";


    public String getClosure_Request() {
        return closure_Request;
    }

    public void setClosure_Request(String closure_Request) {
        this.closure_Request = closure_Request;
    }

    public Quality_Inspection_Observation_Model getQuality_inspection_observation_model() {
        return quality_inspection_observation_model;
    }

    /**
     * Replaces the eagerly created model. Passing null here is the only way
     * getQuality_inspection_observation_model can return null.
     */
    public void setQuality_inspection_observation_model(Quality_Inspection_Observation_Model quality_inspection_observation_model) {
        this.quality_inspection_observation_model = quality_inspection_observation_model;
    }


    /**
     * Defaults to "" so callers reading it before any issue is chosen get an empty value, not
     * null.
     */
    private String issueNumber = "";

    public String getIssueNumber() {
        return issueNumber;
    }

    public void setIssueNumber(String issueNumber) {
        this.issueNumber = issueNumber;
    }


    public ArrayList<Action_Point_Refrance_Details_Model> getUpdate_referencePoinArrayList() {
        return update_referencePoinArrayList;
    }

    /**
     * Stores the caller's list reference, not a copy. Later edits to that list show up through the
     * getter, and the previous list is dropped.
     */
    public void setUpdate_referencePoinArrayList(ArrayList<Action_Point_Refrance_Details_Model> update_referencePoinArrayList) {
        this.update_referencePoinArrayList = update_referencePoinArrayList;
    }

    /**
     * Public and created empty at construction. Callers may add to it directly or replace it
     * through the setter.
     */
    public ArrayList<Action_Point_Refrance_Details_Model> update_referencePoinArrayList = new ArrayList<>();


    /**
     * Not created in onCreate, so getSaveUpdateDataModel returns null until setSaveUpdateDataModel
     * supplies a value.
     */
    private SaveUpdateDataModel saveUpdateDataModel;

    public SaveUpdateDataModel getSaveUpdateDataModel() {
        return saveUpdateDataModel;
    }

    public void setSaveUpdateDataModel(SaveUpdateDataModel saveUpdateDataModel) {
        this.saveUpdateDataModel = saveUpdateDataModel;
    }

    public SelectedListModel getSelectedListModel() {
        return selectedListModel;
    }

    public void setSelectedListModel(SelectedListModel selectedListModel) {
        this.selectedListModel = selectedListModel;
    }

    /**
     * Declared below its accessors and never initialised here, so it is null until set.
     */
    private SelectedListModel selectedListModel;

    /**
     * The three document-management fields below (share request, details, create document) are
     * never created by this class. Each getter returns null until its setter has been called.
     */
    public Share_With_Request getShare_with_request() {
        return share_with_request;
    }

    public void setShare_with_request(Share_With_Request share_with_request) {
        this.share_with_request = share_with_request;
    }

    public DMS_Details getDms_details() {
        return dms_details;
    }

    public void setDms_details(DMS_Details dms_details) {
        this.dms_details = dms_details;
    }

    public Create_Document getCreate_document() {
        return create_document;
    }

    public void setCreate_document(Create_Document create_document) {
        this.create_document = create_document;
    }

    private Share_With_Request share_with_request;
    private DMS_Details dms_details;
    private Create_Document create_document;

    /**
     * Static helper that casts the given Context to this class. The argument must be the
     * application object itself, for example the result of getApplicationContext(). An Activity or
     * any other Context throws ClassCastException.
     */
    public static void clearDb(Context contextx) {
        SPCL_Application context = (SPCL_Application) contextx;
        context.clearDatabase();
    }
    /**
     * Not created in onCreate, so this returns null until setCreate_issue_model is called.
     */
    public Create_Issue_Model getCreate_issue_model() {
        return create_issue_model;
    }

    public void setCreate_issue_model(Create_Issue_Model create_issue_model) {
        this.create_issue_model = create_issue_model;
    }

    /**
     * onCreate builds a NotificationModel. The setter lets a caller replace it with another
     * instance, or with null.
     */
    public NotificationModel getNotificationModel() {
        return notificationModel;
    }

    public void setNotificationModel(NotificationModel notificationModel) {
        this.notificationModel = notificationModel;
    }

    private NotificationModel notificationModel;

    /**
     * Created in onCreate and replaceable through setPriorityCount_model.
     */
    public PriorityCount_Model getPriorityCount_model() {
        return priorityCount_model;
    }

    public void setPriorityCount_model(PriorityCount_Model priorityCount_model) {
        this.priorityCount_model = priorityCount_model;
    }

    /**
     * The framework calls this before onCreate. super.attachBaseContext must run first so the base
     * context exists. MultiDex.install then loads the secondary dex files so that classes stored
     * there can be resolved when onCreate starts creating models.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    /**
     * Package-private closure document attachments, created empty at construction. The setter
     * replaces the list reference rather than copying its contents.
     */
    ArrayList<SD_Best_Practices_Document_Attachments_Model> closure_sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getClosure_sd_best_practices_document_attachments_modelArrayList() {
        return closure_sd_best_practices_document_attachments_modelArrayList;
    }

    public void setClosure_sd_best_practices_document_attachments_modelArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> closure_sd_best_practices_document_attachments_modelArrayList) {
        this.closure_sd_best_practices_document_attachments_modelArrayList = closure_sd_best_practices_document_attachments_modelArrayList;
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getClosure_sd_best_practices_image_attachments_modelArrayList() {
        return closure_sd_best_practices_image_attachments_modelArrayList;
    }

    public void setClosure_sd_best_practices_image_attachments_modelArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> closure_sd_best_practices_image_attachments_modelArrayList) {
        this.closure_sd_best_practices_image_attachments_modelArrayList = closure_sd_best_practices_image_attachments_modelArrayList;
    }

    /**
     * Image attachments for closure follow the same pattern: an empty list from construction, with
     * the reference replaceable through the setter.
     */
    ArrayList<SD_Best_Practices_Image_Attachments_Model> closure_sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();

    public List<ExistingWitnessList> getExistingWitnessList() {
        return existingWitnessList;
    }

    public void setExistingWitnessList(List<ExistingWitnessList> existingWitnessList) {
        this.existingWitnessList = existingWitnessList;
    }

    /**
     * Starts as an empty ArrayList. The setter accepts any List implementation, including null or
     * an unmodifiable list.
     */
    List<ExistingWitnessList> existingWitnessList = new ArrayList<>();


    public CreateMeeting_Model getCreateMeeting_model() {
        return createMeeting_model;
    }
    /**
     * startMeeting_model has a getter but no setter. The instance created in onCreate is the only
     * one, so callers change its contents in place.
     */
    public StartMeeting_Model getStartMeeting_model() {
        return startMeeting_model;
    }



    public Dashboard_Model getDashboard_model() {
        return dashboard_model;
    }

    public void setDashboard_model(Dashboard_Model dashboard_model) {
        this.dashboard_model = dashboard_model;
    }
    public void setCreateMeeting_model(CreateMeeting_Model createMeeting_model) {
        this.createMeeting_model = createMeeting_model;
    }

    /**
     * createInspection_model is not created in onCreate. It stays null until this setter is
     * called.
     */
    public void setCreateInspection_model(CreateInspection_model createInspection_model) {
        this.createInspection_model = createInspection_model;
    }

    public CreateInspection_model getCreateInspection_model() {
        return createInspection_model;
    }

    private CreateInspection_model createInspection_model;

    /**
     * Runs once per process after attachBaseContext and before any activity, service or receiver
     * is created. Each model is a new, empty instance, so none of this state survives a process
     * restart. Only the fields with their own initializers, and the static fields, exist before
     * this point.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mpos_create_issue_model = new MPOS_Create_Issue_Model();
        vendorListAction = new VendorListAction();
        mpos_create_issue_model = new MPOS_Create_Issue_Model();
        walkObservable = new WalkObservable();
        observationObservable = new ObservationDetailObservable();
        safetyWalkObservable = new SafetyWalkObservable();
        safetyObservationObservable = new SafetyObservationObservable();
        mpos_create_issue_model = new MPOS_Create_Issue_Model();
        createChecklistObservationModel = new CreateChecklistObservationModel();
        saveChecklistObservationModel = new SaveChecklistWorkpermitObservationModel();
        createWorkPermitModel = new CreateWorkPermitModel();
        actionRequestDetails_model = new ActionRequestDetails_Model();
        workpermitObserver = new WorkpermitObserver();
        createInternalObservationModel = new CreateInternalObservationModel();
        updateInternalObservationModel = new UpdateInternalObservationModel();
        createHandSkillTrainingModel = new CreateHandSkillTrainingModel();
        updateHandSkillTrainingModel = new UpdateHandSkillTrainingModel();
        createIncidentReportingModel = new CreateIncidentReportingModel();
        updateIncidentReportingModel = new UpdateIncidentReportingModel();
        updateIncidentReportingRequestModel = new UpdateIncidentReportingRequestModel();
        incidentReportingCreateRequestModel = new IncidentReportingCreateRequestModel();
        notificationModel = new NotificationModel();
        priorityCount_model = new PriorityCount_Model();
        qualityCreateQualityInternalObservationModel = new CreateQualityInternalObservationModel();
        createHSEInternalObservationModel = new CreateHSEInternalObservationModel();
        updateHSEInternalObservationModel = new UpdateHSEInternalObservationModel();
        qualityUpdateQualityInternalObservationModel = new UpdateQualityInternalObservationModel();
        createCustomerComplaintModel = new CreateCustomerComplaintModel();
        updateCustomerComplaintModel = new UpdateCustomerComplaintModel();
        createSafetyBestPracticeModel = new Create_Safety_BestPracticeModel();
        updateSafetyBestPracticeModel = new Update_Safety_BestPracticeModel();
        createQualityBestPracticeModel = new Create_Quality_BestPracticeModel();
        updateQualityBestPracticeModel = new Update_Quality_BestPracticeModel();
        updateWorkPermitModel = new UpdateWorkPermitModel();
        sd_createInspectionObserverModel = new SD_CreateInspectionObserverModel();
        sd_updateInspectionModel = new SD_UpdateInspectionModel();
        createQualityInspectionModel = new CreateQualityInspectionModel();
        createHSEInspectionModel = new CreateHSEInspectionModel();
        updateHSEInspectionModel = new UpdateHSEInspectionModel();
        updateQualityInspectionModel = new UpdateQualityInspectionModel();
        createQualityCustomerComplaintObservationModel = new CreateQualityCustomerComplaintObservationModel();
        createQualityUserDefinedObservationModel = new CreateQualityUserDefinedObservationModel();
        updateQualityCustomerComplaintObservationModel = new UpdateQualityCustomerComplaintObservationModel();
        updateQualityUserDefinedObservationModel = new UpdateQualityUserDefinedObservationModel();
        editCheckListModel = new EditCheckListObservationModel();
        checklistObserver = new ChecklistObserver();
        getCommonSearchWithModuleList_requestModel = new GetCommonSearchWithModuleList_requestModel();
        createMeeting_model = new CreateMeeting_Model();
        startMeeting_model = new StartMeeting_Model();
        dashboard_model = new Dashboard_Model();
        pointObservationMainModel = new PointObservationMainModel();
    }

    /**
     * The getters from here on return the instances made in onCreate. Most have no setter, so each
     * screen that reads one shares the same object and sees every change made through it.
     */
    public VendorListAction getVendorListAction() {
        return vendorListAction;
    }

    public WalkObservable getWalkObservable() {
        return walkObservable;
    }

    public ObservationDetailObservable getObservationObservable() {
        return observationObservable;
    }

    public SafetyWalkObservable getSafetyWalkObservable() {
        return safetyWalkObservable;
    }

    public SafetyObservationObservable getSafetyObservationObservable() {
        return safetyObservationObservable;
    }

    public CreateInternalObservationModel getCreateInternalObservationModel() {
        return createInternalObservationModel;
    }

    public UpdateInternalObservationModel getUpdateInternalObservationModel() {
        return updateInternalObservationModel;
    }

    /**
     * Returns the quality internal-observation create model from the
     * qualityCreateQualityInternalObservationModel field. The method name and the field name
     * differ.
     */
    public CreateQualityInternalObservationModel getQualityCreateInternalObservationModel() {
        return qualityCreateQualityInternalObservationModel;
    }

    /**
     * Returns createHSEInternalObservationModel, the create-side HSE model. The update-side
     * counterpart is getHSEUpdateInternalObservationModel.
     */
    public CreateHSEInternalObservationModel getHSEInternalObservationModel() {
        return createHSEInternalObservationModel;
    }

    public UpdateQualityInternalObservationModel getQualityUpdateInternalObservationModel() {
        return qualityUpdateQualityInternalObservationModel;
    }


    public UpdateHSEInternalObservationModel getHSEUpdateInternalObservationModel() {
        return updateHSEInternalObservationModel;
    }

    public CreateChecklistObservationModel getCreateChecklistObservationModel() {
        return createChecklistObservationModel;
    }

    public SaveChecklistWorkpermitObservationModel getSaveChecklistObservationModel() {
        return saveChecklistObservationModel;
    }

    public CreateIncidentReportingModel getCreateIncidentReportingModel() {
        return createIncidentReportingModel;
    }

    public UpdateIncidentReportingModel getUpdateIncidentReportingModel() {
        return updateIncidentReportingModel;
    }

    /**
     * The incident create request model comes from onCreate and has no setter. The update request
     * model above does have a setter.
     */
    public IncidentReportingCreateRequestModel getIncidentReportingCreateRequestModel() {
        return incidentReportingCreateRequestModel;
    }


    public CreateHandSkillTrainingModel getCreateHandSkillTrainingModel() {
        return createHandSkillTrainingModel;
    }

    public UpdateHandSkillTrainingModel getUpdateHandSkillTrainingModel() {
        return updateHandSkillTrainingModel;
    }

    /**
     * Returns createCustomerComplaintModel, built in onCreate. The "Quality" prefix appears only
     * in this method name.
     */
    public CreateCustomerComplaintModel getQualityCreateCustomerComplaintModel() {
        return createCustomerComplaintModel;
    }

    public UpdateCustomerComplaintModel getUpdateCustomerComplaintModel() {
        return updateCustomerComplaintModel;
    }

    public CreateWorkPermitModel getCreateWorkPermitModel() {
        return createWorkPermitModel;
    }

    public Create_Safety_BestPracticeModel getCreateSafetyBestPracticeModel() {
        return createSafetyBestPracticeModel;
    }

    public Update_Safety_BestPracticeModel getUpdateSafetyBestPracticeModel() {
        return updateSafetyBestPracticeModel;
    }

    public Create_Quality_BestPracticeModel getCreateQualityBestPracticeModel() {
        return createQualityBestPracticeModel;
    }

    public Update_Quality_BestPracticeModel getUpdateQualityBestPracticeModel() {
        return updateQualityBestPracticeModel;
    }

    /**
     * Calls Context.deleteDatabase on the private SQLite database named "spclManager". Its boolean
     * result, which says whether a file was deleted, is ignored, and the console message prints
     * either way. The in-memory models held by this object are left untouched.
     */
    public void clearDatabase ( ) {
        deleteDatabase ( "spclManager" );
        System.out.println ( "============================================ Delete Database ====================================" );

    }

    /**
     * Every getter below returns its onCreate instance without a setter, so the reference stays
     * fixed for the life of the process.
     */
    public UpdateWorkPermitModel getUpdateWorkPermitModel() {
        return updateWorkPermitModel;
    }

    public SD_CreateInspectionObserverModel getSd_createInspectionObserverModel() {
        return sd_createInspectionObserverModel;
    }

    public SD_UpdateInspectionModel getSd_updateInspectionModel() {
        return sd_updateInspectionModel;
    }

    public CreateQualityInspectionModel getCreateQualityInspectionModel() {
        return createQualityInspectionModel;
    }

    public CreateHSEInspectionModel getCreateHSEInspectionModel() {
        return createHSEInspectionModel;
    }

    public UpdateQualityInspectionModel getUpdateQualityInspectionModel() {
        return updateQualityInspectionModel;
    }

    public UpdateHSEInspectionModel getUpdateHSEInspectionModel() {
        return updateHSEInspectionModel;
    }

    public CreateQualityCustomerComplaintObservationModel getCreateQualityCustomerComplaintObservationModel() {
        return createQualityCustomerComplaintObservationModel;
    }

    public CreateQualityUserDefinedObservationModel getCreateQualityUserDefinedObservationModel() {
        return createQualityUserDefinedObservationModel;
    }

    public UpdateQualityCustomerComplaintObservationModel getUpdateQualityCustomerComplaintObservationModel() {
        return updateQualityCustomerComplaintObservationModel;
    }

    public UpdateQualityUserDefinedObservationModel getUpdateQualityUserDefinedObservationModel() {
        return updateQualityUserDefinedObservationModel;
    }

    public EditCheckListObservationModel getEditCheckListModel() {
        return editCheckListModel;
    }

    /**
     * Returns the point-observation model created in onCreate, or whatever
     * setPointObservationMainModel last stored.
     */
    public PointObservationMainModel getPointObservationMainModel() {
        return pointObservationMainModel;
    }

    public void setPointObservationMainModel(PointObservationMainModel pointObservationMainModel) {
        this.pointObservationMainModel = pointObservationMainModel;
    }

}
