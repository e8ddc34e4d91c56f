/*
 * Holds the web service addresses the mobile app calls, as public static final strings with no
 * methods and no mutable state. Most are built by joining the base address MAIN_URL to a path, and
 * some also insert API_URL between them. Others spell out the full address literally, and a few
 * are bare path segments with no host. Every initializer uses only literals and other constants,
 * so each field is a compile-time constant. The compiler copies its value into every class that
 * reads it, so a change here reaches those classes only after they are recompiled.
 */
package zenvario.spcl.mobileapp.util;

public class SPCPLWebServices {

    /**
     * PRODUCTION SERVER
     */
    public static final String MAIN_URL = "https://app.example/";



    public static final String API_URL = "api/";

    public static final String PREPARE_SEARCH = MAIN_URL + "/PrepareSearch";

    /**
     * Points under LandingPage/CommonSearch/, while COMMON_SEARCH_GETDADTAONSUBMODULENAMEPAGE
     * further down points at CommonSearch/ with the same final segment. These are two distinct
     * addresses, not aliases.
     */
    public static final String GET_DATA_ON_SUBMODULE_NAME_CHANGE = MAIN_URL + "LandingPage/CommonSearch/GetDataOnSubModuleNameChange";

    /**
     * Holds the same text as COMMON_SEARCH_GENERIC_FILTER_LIST. Because each field has its own
     * initializer, editing one leaves the other unchanged.
     */
    public static final String GET_SUB_MODULE_TAB_MODULE_DATA = MAIN_URL + "CommonSearch/GetCommonSearchGenericFilterList";

    /**
     * Equals MAIN_URL joined with INCIDENT_MODULE_NAME. The trailing slash lets a caller append a
     * further segment to form a child path.
     */
    public static final String FETCH_INCIDENT_OPERATION_URL = MAIN_URL + "Incident/";

    /**
     * Same text as CREATE_INCIDENT_OPERATION_URL on the next line, so create and update go to one
     * server path. Changing one of them here splits them.
     */
    public static final String UPDATE_INCIDENT_OPERATION_URL = MAIN_URL + "Incident/Save/";

    public static final String CREATE_INCIDENT_OPERATION_URL = MAIN_URL + "Incident/Save/";

    public static final String SEARCH_INCIDENT_OPERATION_URL = MAIN_URL + "Incident/Search/";

    /**
     * From here to the end of this block, most entries hard-code the host instead of using
     * MAIN_URL. A change to MAIN_URL does not move them, and each must be edited on its own.
     */
    public static final String LOGIN = "https://app.example/Login/";
    public static final String RESEND_OTP = "https://app.example/NMRLogin/ResendOTP/";
    public static final String DASHBOARD_DATA = "https://app.example/LandingPage/GetStatistics/";
    /**
     * Together with the module names below it, this is a bare path segment without scheme or host.
     * It forms a full address only once joined to a base that ends in "/".
     */
    public static final String MODULE_NAME = "Observation/";
    public static final String OBSERVATION_MODULE_NAME = "https://app.example/Observation/";
    /**
     * Its text equals MAIN_URL + API_URL + "Observation/CreateObservationModel/", but it is
     * written out literally and so does not follow either constant.
     */
    public static final String OPERATION_NAME_URL = "https://app.example/api/Observation/CreateObservationModel/";
    /**
     * Ends in "?", so whatever is appended directly becomes the query string of this address.
     */
    public static final String FETCH_LOOK_UP = "https://app.example/api/Observation/LoadCreateObservationModel?";
    /**
     * Same text as MAIN_URL, written literally. It carries no path of its own, so any path must
     * come from whatever is appended.
     */
    public static final String SECURITY_QUESTION = "https://app.example/";
    public static final String SEARCH_LIST_SD_INTERNAL_OBSERVATION = "https://app.example/Observation/Search/";
    public static final String UPDATE_SAFETY_INTERNAL_OBSERVATION_NAME_URL = "https://app.example/api/Observation/UpdateObservationModel/";
    public static final String FETCH_OBSERVATION_DETAILS = "https://app.example/api/Observation/FetchEditObservationModel/";
    public static final String INSPECTION_MODULE_NAME = "Inspection/";
    public static final String DASHBOARD_MODULE_NAME = "Dashboard/";
    public static final String INCIDENT_MODULE_NAME = "Incident/";
    public static final String CHECKLIST_MODULE_NAME = "CheckListEndUser/";
    public static final String COMMON_SEARCH = "CommonSearch/";
    public static final String CUSTOMER_COMPLAINT_MODULE_NAME = "CustomerComplaint/";
    public static final String INSPECTION_WITHOUT_OBSERVATION_MODULE_NAME = "SaveInspection/";

    /**
     * Notification
     */
    public static final String GETNOTIMODULEDATA = MAIN_URL + "NotificationList";
    /**
     * Identical in text to NOTIFICATION_MODULE_LIST_COUNT on the next line.
     */
    public static final String GETNOTIDATA = MAIN_URL + "NotificationModuleList/";
    public static final String NOTIFICATION_MODULE_LIST_COUNT = MAIN_URL + "NotificationModuleList/";
    /**
     * Identical to NOTIFICATIONLIST below. GETNOTIMODULEDATA above has the same path but without
     * the trailing slash, so the three are not all interchangeable.
     */
    public static final String NOTIFICATION_LIST = MAIN_URL + "NotificationList/";
    public static final String NOTIFICATIONREDERECTION = MAIN_URL + "NotificationRedirection/";
    public static final String UPDATENOTIFICATIONSTATUS = MAIN_URL + "UpdateNotificationStatus/";
    public static final String NOTIFICATIONLIST = MAIN_URL + "NotificationList/";


    /**
     * Smart Meeting Notification
     */
    public static final String GET_PRIORITY_LIST = MAIN_URL + "Space/SmartNotification/GetPriorityWiseList/";

    /**
     * Pairs with GET_PRIORITY_LIST above. Both sit under Space/SmartNotification/ but reach
     * different final paths, one for the counts and one for the list.
     */
    public static final String GET_PRIORITY_COUNT = MAIN_URL + "Space/SmartNotification/GetPriorityList/";

    public static final String VIEW_NOTIFICATION = MAIN_URL + "Space/SmartNotification/ListViewNotification/";

    /**
     * Uses a different host and a spaceapi/UM prefix, not MAIN_URL. It has no trailing slash, so
     * anything appended runs straight onto the last segment.
     */
    public static final String USERPROFILEIMAGE = "https://uat.example/spaceapi/UM/Attachment/SPACE_USER_Profile";

    // dashboard functionality-----------------
    public static final String FETCH_DASHBOARD_INCIDENT_CATEGORY_DATA_URL = MAIN_URL + "Dashboard/GetIncidentCategory/";

    /**
     * The dashboard entries mostly come in pairs: a summary path and a matching Details path, as
     * GetIncidentCategory pairs with GetIncidentCategoryDetails here.
     */
    public static final String FETCH_DASHBOARD_INCIDENT_CATEGORY_LIST_DETAILS_URL = MAIN_URL + "Dashboard/GetIncidentCategoryDetails/";

    public static final String FETCH_DASHBOARD_INCIDENT_TYPE_DATA_URL = MAIN_URL + "Dashboard/GetIncidentManDaysLost/";

    public static final String FETCH_DASHBOARD_INCIDENT_TYPE_LIST_DETAILS_URL = MAIN_URL + "Dashboard/GetIncidentManDaysLostDetails/";

    /**
     * Reaches GetIncidentCustomerComplaintCount. FETCH_DASHBOARD_GetCustomerComplaintCount below
     * reaches the different path GetCustomerComplaintCount, and that one has no Details partner.
     */
    public static final String FETCH_DASHBOARD_CUSTOMER_COMPLAINTS_DATA_URL = MAIN_URL + "Dashboard/GetIncidentCustomerComplaintCount/";

    public static final String FETCH_DASHBOARD_CUSTOMER_COMPLAINT_LIST_DETAILS_URL = MAIN_URL + "Dashboard/GetCustomerComplaintDetails/";

    public static final String FETCH_DASHBOARD_GetCustomerComplaintCount = MAIN_URL + "Dashboard/GetCustomerComplaintCount/";

    public static final String FETCH_DASHBOARD_PENDING_OBSERVATION_DATA_URL = MAIN_URL + "Dashboard/GetPendingObservations/";

    public static final String FETCH_DASHBOARD_PENDING_OBSERVATION_LIST_DETAILS_URL = MAIN_URL + "Dashboard/GetPendingObservationsDetailsByObseravtionType/";

    public static final String FETCH_DASHBOARD_INSPECTION_DATA_URL = MAIN_URL + "Dashboard/GetWalkCount/";

    public static final String FETCH_DASHBOARD_INSPECTION_LIST_DETAILS_URL = MAIN_URL + "Dashboard/GetWalkCountDetailsByInspectionType/";

    // ----------------------------------------------------------------
    public static final String FETCH_PREVIOUS_INSPECTION = MAIN_URL + "Inspection/";
    /**
     * Same text as GETLEVELDETAILSForDMS further down. The two names differ only in letter case,
     * so both are separate fields.
     */
    public static final String GetLevelDetailsForDMS = MAIN_URL + "GetLevelDetailsForDMS/";
    /**
     * Both this and RESET_PASSWORD are exactly MAIN_URL, the site root, so the specific path has
     * to be appended where they are used.
     */
    public static final String FORGOT_PASSWORD = MAIN_URL;
    public static final String RESET_PASSWORD = MAIN_URL;

    public static final String GET_SUBMITTED_REQ_LIST = MAIN_URL + "Action/Request/SearchSubmittedRequestForAPI";
    public static final String GET_PENDING_LIST = MAIN_URL + "Action/Request/SearchPendingRequestForAPI";

    public static final String GET_ALL_STATUSE = MAIN_URL + "Action/Request/GetAllComplteByRequestStatusDetails";

    /**
     * This entry and several below share the Space/API/Action/Request/ prefix, unlike the
     * Action/Request/ entries just above, which omit Space/API/.
     */
    public static final String FETCH_ACTIONPOINT_SEARCH = MAIN_URL + "Space/API/Action/Request/ActionPointSearch";

    public static final String FETCH_CREATE_MEETING_INVITE = MAIN_URL + "Space/API/Action/Request/CreateSendMeetingInvite";

    public static final String FETCH_CREATE_SEND_INSPECTION_INVITE = MAIN_URL + "Space/API/Action/Request/CreateActionRequest";

    public static final String FETCH_SWN_LIST = MAIN_URL + "Inspection/SWN/";

    public static final String FETCH_SAVE_ESCALATEDTONCORSWN = MAIN_URL + "Space/API/Action/Request/SaveEscalateToNCOrSWN";

    public static final String FETCH_ACTION_BY_MEMBER_LIST_URL = MAIN_URL + "Inspection/UserList/";

    public static final String EscalationAPI = MAIN_URL + "Observation/Search/GetObservationDetailsForEscalateToNCorSWN";

    public static final String FILE_UPLOAD = MAIN_URL + "api/Attachment/SaveAttachmentDetails";

    public static final String UPLOAD_IMAGE_URL = MAIN_URL + API_URL + "Attachment/SaveAttachmentFile/";

    /**
     * Same text as CLOSE_OBSERVATION on the next line.
     */
    public static final String CLOSE_OPEN_OBSERVATION = MAIN_URL + "Inspection/CloseObservations/";

    public static final String CLOSE_OBSERVATION = MAIN_URL + "Inspection/CloseObservations/";

    public static final String SAVE_REVISE_OR_PROPOSED_COMPLETED_BY_DATE = MAIN_URL + "Action/Request/SaveProposedORRevisedAutoAprovalCompleteByDate/";

    public static final String APPROVE_REJECT_REQUEST = MAIN_URL + "Action/SaveApproveRejectPopup/SaveCompleteByDateRevisedDetails";

    public static final String GET_MODULE_COUNT_ON_SELECTION = MAIN_URL + "LandingPage/GetModuleCountOnSelection/";

    public static final String GET_PENDING_REQUEST_ID = MAIN_URL + "SearchPendingRequestByActionId/";

    /**
     * Points at Inspection/Status/Complete/. NEW_CLOSE_INSPECTION reaches Inspection/Complete/ and
     * COMPLETE_OBSERVATION reaches Inspection/Complete without a slash, so these are three
     * distinct strings.
     */
    public static final String CLOSE_INSPECTION = MAIN_URL + "Inspection/Status/Complete/";

    public static final String VIEW_INSPECTION_DETAILS = MAIN_URL + "Inspection/GetInspection/";

    public static final String GETCOLORTHEME = MAIN_URL + "GetColorTheme";

    public static final String GETFESTIVETHEME = MAIN_URL + "GetFestiveTheme";

    public static final String GETLEVELDETAILS = MAIN_URL + "GetLevelDetails/";

    public static final String GET_INSPECTION_OBSERVATION_DETAILS = MAIN_URL + "Inspection/GetObservations/";

    public static final String CREATE_INSPECTION = MAIN_URL + "Inspection/Save/";

    /**
     * Identical to CREATE_INSPECTION_WITHOUT_OBSERVATION_URL, and equal to MAIN_URL joined with
     * INSPECTION_WITHOUT_OBSERVATION_MODULE_NAME.
     */
    public static final String CREATE_INSPECTION_WITHOUT_OBSERVATION = MAIN_URL + "SaveInspection/";

    public static final String CREATE_INSPECTION_WITHOUT_OBSERVATION_URL = MAIN_URL + "SaveInspection/";

    public static final String UPDATE_INSPECTION = MAIN_URL + "Inspection/UpdateInspection/";

    public static final String FETCH_OBSERVATION_LOOK_UP = MAIN_URL + "ObservationLookups/";

    public static final String FETCH_INCIDENT_LOOK_UP = MAIN_URL + "IncidentLookups/";

    public static final String FETCH_CHECKLIST_LOOK_UP = MAIN_URL + "CheckListLookups/";

    public static final String FETCH_CUSTOMER_COMPLAINT_OPERATION_URL = MAIN_URL + API_URL + "CustomerComplaint/FetchCustomerComplaint/";

    public static final String SEARCH_INSPECTION = MAIN_URL + "Inspection/Search";

    public static final String SEARCH_OPEN_OBSERVATION = MAIN_URL + "Inspection/Observations/";

    public static final String COMPLETE_OBSERVATION = MAIN_URL + "Inspection/Complete";

    public static final String CREATE_CUSTOMER_COMPLAINT_OPERATION_URL = MAIN_URL + API_URL + "CustomerComplaint/CreateCustomerComplaint/";

    public static final String SEARCH_CUSTOMER_COMPLAINT_OPERATION_URL = MAIN_URL + API_URL + "CustomerComplaint/SearchCustomerComplaint/";

    public static final String UPDATE_CUSTOMER_COMPLAINT_OPERATION_URL = MAIN_URL + API_URL + "CustomerComplaint/UpdateCustomerComplaint/";

    public static final String GETSPLASHPAGEDATA = MAIN_URL + "LandingPage/GetSplashScreen/";

    /**
     * Same path as DASHBOARD_DATA near the top, but built from MAIN_URL instead of a literal host.
     * The two differ only if MAIN_URL changes.
     */
    public static final String GETHOMEPAGEDATA = MAIN_URL + "LandingPage/GetStatistics/";

    public static final String GETBANNERDATA = MAIN_URL + "LandingPage/GetBanner";

    public static final String LETEST_REQUEST_DETAILS = MAIN_URL + "SearchLatestRequestByActionId/";

    public static final String CANCEL_MEETING = MAIN_URL + "Space/API/Action/Request/CancelMeeting/";

    public static final String FETCH_SAVE_PRESENTMEMBER = MAIN_URL + "Space/API/Action/Request/PresentMember/";

    public static final String START_MEETING = MAIN_URL + "Space/API/Action/Request/StartMeeting/";

    /**
     * Ends in "?", so the appended text is read as query parameters instead of a further path
     * segment.
     */
    public static final String END_MEETING = MAIN_URL + "EndMeeting?";

    public static final String GET_STATUS_TOTAL_MODULE_COUNT = MAIN_URL + "LandingPage/GetStatusTotalModuleCount/";

    public static final String METTING_TODOS = MAIN_URL + "/MeetingToDos/";

    /**
     * Bare segment. MAIN_URL joined with it gives the same text as
     * FETCH_HAND_SKILL_TRAINING_OPERATION_URL.
     */
    public static final String HST_MODULE_NAME = "HandSkillTraining/";

    public static final String FETCH_CHECKLIST_DETAILS   = MAIN_URL+"CheckListResponse/";

    /**
     * Bare segment. MAIN_URL joined with it gives the same text as UPDATE_WORK_PERMIT.
     */
    public static final String WORK_PERMIT_MODULE   = "WorkPermit/";

    public static final String GET_CHECKLIST_DETAILS   = MAIN_URL+"CheckListDefination/";

    public static final String SAVE_CHECKLIST_WORKPERMIT   = MAIN_URL+"CheckListWorkPermit/SaveUpdateDetails/";

    public static final String REGION_WISE_PROJECT = MAIN_URL+"GetRegionAndProjectForObservation";

    /**
     * The DMS entries from here on mix forms with and without a slash after MAIN_URL. Each string
     * is used exactly as written, so compare the resolved text when matching two addresses.
     */
    public static final String ADD_DOCUMENT_REFERENCE = MAIN_URL+"DMS/AddNewReference/";

    public static final String DELETE_DOCUMENT_REFERENCE = MAIN_URL+"DMS/DeleteDocumentReference/";

    public static final String GET_DOCUMENT_REFERENCE_LIST = MAIN_URL+"DMS/GetDocumentReferenceList/";

    public static final String GET_DOCUMENT_PROPERTIES = MAIN_URL+"/DMS/GetDocumentProperties/";

    public static final String UPDATE_DOCUMENT_PROPERTIES = MAIN_URL + "/DMS/UpdateDocumentProperties";

    public static final String GET_DOWNLOAD_HISTORY = MAIN_URL + "DMS/DownloadHistory/";

    public static final String SHARE_WITH_USER    = MAIN_URL+"/DMS/PrepareShareWithType/";

    public static final String SHARE_WITH  = MAIN_URL+"/DMS/ShareWithDocument/";

    public static final String GET_SHARED_WITH_LIST    = MAIN_URL+"DMS/SharedWithDocumentList/";

    public static final String SHARED_REVOKE_ACCESS  = MAIN_URL+"/DMS/RemoveSharedAccess";

    public static final String REQUEST_FOR_ACESS = MAIN_URL + "/DMS/SendAccessRequest";

    /**
     * Ends in "/", so an appended identifier becomes the last path segment.
     */
    public static final String GET_CASCADING_DATA=MAIN_URL+"DMS/GetCascadingData/";

    public static final String DMS_UPLOADED_STATUS=MAIN_URL+"/DMS/UploadStatus/";

    public static final String DMS_FILE_UPLOAD=MAIN_URL+"/api/Attachment/UploadDocument";

    public static final String DMS_UPLODED_FILE_UPLOAD=MAIN_URL+"/api/Attachment/UploadFailedDocument";

    public static final String DMS_UPLOAD_DOCUMENT=MAIN_URL+"/DMS/UploadAllDocuments";

    public static final String CREATE_DOCUMENT=MAIN_URL+"/DMS/CreateDocument";

    public static final String DMS_CANCLE_DOCUMENT=MAIN_URL+"DMS/CancelUploadDocument";

    public static final String DMS_UPLOAD_NEW_VERSION=MAIN_URL+"/api/Attachment/UploadNewVersion";

    public static final String UPDATE_CURRENT_VERSION =MAIN_URL+"/DMS/EditCurrentVersion/";

    public static final String DOWNLOAD_ATTCHMENT=MAIN_URL+"/DMS/DownloadAttachment";

    public static final String GET_INCIDENT_ACCESS_STATUS=MAIN_URL+"GetInicidentAccessStatus/";

    public static final String GET_REQUEST_PENDING_USER=MAIN_URL+"DMS/GetPendingUserRequests/";

    /**
     * No trailing slash, so this address is complete as written unless a query string is added.
     */
    public static final String DMS_SEARCH= MAIN_URL+"DMS/Search";

    public static final String SHARE_MEETING_INVITE = MAIN_URL + "Space/API/Action/Request/SendInvitationEmail/";

    public static  final String GET_ALL_DMS_USER= MAIN_URL+"DMS/GetDMSSearchUserList";

    public static final String GETLEVELDETAILSForDMS = MAIN_URL + "GetLevelDetailsForDMS/";

    /**
     * The CommonSearch group here shares one prefix. Each final segment names a separate server
     * operation.
     */
    public static final String COMMON_SEARCH_GETDADTAONSUBMODULENAMEPAGE = MAIN_URL + "CommonSearch/GetDataOnSubModuleNameChange";
    public static final String COMMON_SEARCH_PROVIDE_SEARCH_RESULT_AS_PER_CRITERIA = MAIN_URL + "CommonSearch/ProvideSearchResultAsPerCriteria";
    public static final String COMMON_SEARCH_WITH_MODULE_LIST = MAIN_URL + "CommonSearch/GetCommonSearchWithModuleList";
    public static final String COMMON_SEARCH_GENERIC_FILTER_LIST = MAIN_URL + "CommonSearch/GetCommonSearchGenericFilterList";
    public static final String COMMON_SEARCH_PROVIDE_SEARCH_RESULT_FOR_COUNT_DATA = MAIN_URL + "CommonSearch/ProvideSearchResultForCountData";


    /**
     * Ends in "/", so the caller supplies the remaining segment.
     */
    public static final String GET_INCIDENT_REVIEW_LOG = MAIN_URL + "IncidentReviewLogDetails/";

    /*
     * Hand Skill Training
     */

    public static final String CREATE_HAND_SKILL_TRAINING_OPERATION_URL = MAIN_URL + "HandSkillTraining/Save/";

    /**
     * Equals MAIN_URL + HST_MODULE_NAME. The create and update entries around it both use
     * HandSkillTraining/Save/, so they are one server path.
     */
    public static final String FETCH_HAND_SKILL_TRAINING_OPERATION_URL = MAIN_URL + "HandSkillTraining/";

    public static final String UPDATE_HAND_SKILL_TRAINING_OPERATION_URL = MAIN_URL + "HandSkillTraining/Save/";

    public static final String SEARCH_HAND_SKILL_TRAINING_OPERATION_URL = MAIN_URL + "HandSkillTraining/Search/";

    /**
     * Identical in text to GET_HST_ATTENDEE_DETAILS_OPERATION_URL on its following line.
     */
    public static final String GET_HST_ATTENDEE_LIST_OPERATION_URL = MAIN_URL + "HandSkillTraining/Attendee/";

    public static final String GET_HST_ATTENDEE_DETAILS_OPERATION_URL = MAIN_URL + "HandSkillTraining/Attendee/";

    /*
     * Save CheckList
     */

    public static final String CREATE_CHECKLIST   = MAIN_URL+"CheckListResponse/Save/";

    /**
     * Shares the CheckListResponse/ prefix with FETCH_CHECKLIST_DETAILS and CREATE_CHECKLIST,
     * differing only in the Search/ segment.
     */
    public static final String SEARCH_CHECKLIST   = MAIN_URL+"CheckListResponse/Search/";

    public static final String ACCEPTREJECTREQUEST =  MAIN_URL + "DMS/SaveProcessRequests/";

    public static final String GET_DOCUMENT_DETAILS = MAIN_URL + "DMS/GetDocumentDetails/";

    public static final String GET_DOCUMENT_NUMBER_LIST = MAIN_URL + "DMS/GetDocumentNoList/";

    /**
     * No trailing slash. SEARCH_ISSUE_URL extends the same Issue path with /Search, which is
     * written into its own literal.
     */
    public static final String FETCH_ISSUE = MAIN_URL + "Issue";

    public static final String SEARCH_ISSUE_URL = MAIN_URL + "Issue/Search";

    public static final String FETCH_ISSUE_Log = MAIN_URL + "IssueLogDetails";

    public static final String FETCH_SAVE_NOTES = MAIN_URL + "Action/Request/SaveNote";

    public static final String FETCH_MATERIAL_LIST = MAIN_URL + "Materials/";

    public static final String FETCH_VENDOR_LIST = MAIN_URL + "Vendors/";

    /**
     * Together with the next line, these sit directly under the root with no module segment.
     */
    public static final String DELETE_ISSUE_REFERENCE_POINT = MAIN_URL + "DeleteReferencePoint";
    public static final String UPDATE_ISSUE_REFERENCE_POINT = MAIN_URL + "UpdateReferencePoint";

    public static final String CREATE_ISSUE_URL = MAIN_URL + "CreateIssue";

    public static final String UPDATE_ISSUE = MAIN_URL + "UpdateIssue";

    public static final String FETCH_ACTION_LOOK_UP = MAIN_URL + "ActionLookups";

    public static final String APILOGOUT = MAIN_URL+"Logout/";

    public static final String FETCH_CHECKLIST_WORKPERMIT_LOOK_UP = MAIN_URL + "CheckListWorkPermitLookups/";

    public static final String CREATE_DATAFOR_WORK_PERMIT_TYPE_ID = MAIN_URL + "WorkPermitDefination/";

    public static final String FETCH_WORK_PERMIT_TYPE_BASED_QUESTIONARIES = MAIN_URL + API_URL + "WorkPermit/PrepareViewWorkPermitApiModel/";

    public static final String SAVE_WORK_PERMIT = MAIN_URL + "WorkPermit/Save/";

    public static final String UPDATE_WORK_PERMIT = MAIN_URL + "WorkPermit/";

    public static final String GET_ALL_KEYWORD = MAIN_URL + "GetAllKeywords/";

    public static final String FETCH_WORK_PERMIT_LIST = MAIN_URL + "WorkPermit/Search/";

    public static final String FETCH_WORK_PERMIT_LOOK_UP = MAIN_URL + "WorkPermitLookups/";

    public static final String FETCH_COMMON_LOOK_UP = MAIN_URL + "CommonLookups/";

    /**
     * Ends in "/", like the other lookup addresses above it.
     */
    public static final String FETCH_COUNT_OF_ALL_LOOKUP = MAIN_URL + "CountOfAllLookups/";

    public static final String FETCH_LIST_MEETING_SEARCH = MAIN_URL + "Meeting/Search";

    public static final String FETCH_SAVE_STACKE_HOLDER = MAIN_URL + "Space/API/Action/Request/SaveStakeholder";

    public static final String FETCH_SAVE_UPDATE_AGENDA = MAIN_URL + "Space/API/Action/Request/SaveUpdateAgenda";

    public static final String FETCH_DELETE_MEMBER = MAIN_URL + "Space/API/Action/Request/DeleteMember";

    /**
     * One meeting or inspection with its members, agenda, notes and reference attachments. No
     * address of the first commit names this call; the path follows its siblings above.
     */
    public static final String FETCH_MEETING_DETAILS = MAIN_URL + "Space/API/Action/Request/GetMeetingDetails";

    /**
     * Bare segment. BIRTHDAY_ANNIVERSARY_EVENT_DETAILS on the next line spells the same folder out
     * with MAIN_URL instead of reusing this field.
     */
    public static final String BIRTHDAY_ANNIVERSARY = "BirthDayAnniversary/";

    public static final String BIRTHDAY_ANNIVERSARY_EVENT_DETAILS = MAIN_URL + "BirthDayAnniversary/EventDetails";

    public static final String FETCH_CHECKLIST_WORKPERMIT_SEARCH = MAIN_URL + "CheckListWorkPermit/Search";

    /**
     * Unlike the other bare segments, this one starts with "/" and has no trailing slash.
     */
    public static final String SEND_MAIL_MODULE_NAME = "/SendEmailNotification";

    public static final String CLOSE_CANCEL_WORKPERMIT = MAIN_URL + "WorkPermit/UpdateWorkPermitStatus/";

    public final static String GET_PRESIDED_BY=MAIN_URL+"/Space/API/Action/Request/SavePresidedBy";

    /**
     * This entry and the observation entries after it share the Observation/ prefix but name
     * different operations.
     */
    public static final String GET_CLOSURE_REQUEST = MAIN_URL + "Observation/Search/GetObservationClosureDetails";

    public static final String ADD_DELETE_CLOSURE_REQUEST = MAIN_URL + "Observation/closurecommentApproveorReject";

    public final static String GET_OBSERVATION_LOG = MAIN_URL+"/Observation/Search/GetObservationLogs";

    public static final String FETCH_CHECKLIST_WORKPERMIT_DEFINITIONS = MAIN_URL + "CheckListWorkPermitDefination/";

    public static final String FETCH_CHECKLIST_WORKPERMIT_SEARCH_GETSUBMISSIONDETAILS = MAIN_URL + "CheckListWorkPermit/GetSubmissionDetails/";

    /**
     * Differs from COMPLETE_OBSERVATION only by its trailing slash.
     */
    public static final String NEW_CLOSE_INSPECTION = MAIN_URL + "Inspection/Complete/";

    /**
     * Same text as SEARCH_OPEN_OBSERVATION.
     */
    public static final String NEW_CLOSE_OPEN_OBSERVATION = MAIN_URL + "Inspection/Observations/";

    public static final String GETASSIGMENTDETAILS = MAIN_URL + "GetAssignmentDetails/";

    public static final String CHECKLIST_WORKPERMIT_LOG_DETAILS = MAIN_URL + "ChekListWorkPermit/LogDetails";

    public static final String CHECKLIST_WORKPERMIT_SAVE_OBSERVATION = MAIN_URL + "CheckListWorkPermit/SaveObservation";

    public static final String getProjectManagerName = MAIN_URL + "/Observation/Search/GetProjectManager";

    public static final String getInspectionData = MAIN_URL + "getInspectionObservationDetails";

    /**
     * Shares its final segment with FETCH_SAVE_ESCALATEDTONCORSWN but sits directly under the root
     * instead of under Space/API/Action/Request/, so the two are different addresses.
     */
    public static final String SWNORNC = MAIN_URL + "SaveEscalateToNCOrSWN";

    /**
     * Lies under Space/API/AuditAction/, a prefix no other entry here uses.
     */
    public static final String AUDIT_REOPEN = MAIN_URL + "Space/API/AuditAction/Meeting/UpdateIssuePointReviewCorrective";

    /**
     * Writes "api/" literally. The result matches MAIN_URL + API_URL +
     * "Observation/saveObservationDetailsForEscalateToNCorSWN", but it will not follow a change to
     * API_URL.
     */
    public static final String ESC_NC_SWN = MAIN_URL + "api/Observation/saveObservationDetailsForEscalateToNCorSWN";

}
