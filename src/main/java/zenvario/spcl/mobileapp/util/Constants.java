/*
 * Gathers in one class the string keys, integer codes and lookup names shared across the app,
 * together with many mutable static fields that carry app-wide state between screens. The static
 * final Strings and ints with literal initializers are compile-time constants: their values are
 * copied into every class compiled against them, so changing one means rebuilding those classes.
 * The non-final statics act as one shared store. Any caller may read or overwrite them, nothing
 * here guards or resets them, and they return to their initializers only when the class is loaded
 * again. A few accessors at the end wrap fields of that store.
 */
package zenvario.spcl.mobileapp.util;

import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;
import zenvario.spcl.mobileapp.model.SWNEnggSupervisorModel;
import zenvario.spcl.mobileapp.model.incidentReporting.ExistingWitnessList;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance is needed
 * only for getAttchIDList, the single non-static method; every field and every other method is
 * static and is reached through the class name. Static fields are initialized in textual order
 * when the class is first initialized, which matters for the one field whose initializer reads
 * another field.
 */
public class Constants {
    // SYSTEM
    public static final String IsFromNMROTP = "IsFromNMROTP";
    /**
     * Each static final String with a literal initializer is a compile-time constant, so reading
     * it from another class does not trigger initialization of this class. String.equals compares
     * case-sensitively, so "token" would not match this key; reusing the field instead of retyping
     * the literal keeps the spelling exact.
     */
    public static final String KEY_TOKEN = "Token";
    public static final String IsAzureAuthentication = "IsAzureAuthentication";
    public static final String OS_NAME = "OS";
    public static final String VERSION_NAME = "Version";
    /**
     * Going by the trailing note, the unit is milliseconds: 15 minutes × 60 seconds × 1000 ms =
     * 900000. The value is an int, so further arithmetic must stay under 2147483647. Multiplying
     * it by 10000 as an int would need 9000000000, which overflows and wraps, so widen to long
     * before such steps.
     */
    public static final int VOLLEY_EXPIRE_TIME = 900000;    // 15 minutes
    public static final String PASSWORD = "Password";
    public static final String EMAIL_ID = "EmailId";
    /**
     * Differs from INCIDENT_SESSION_DATA only in the case of its first letter ("sessionData"
     * against "SessionData"). equals treats them as different keys, so each reader must pick the
     * field whose exact value it expects. KEY_SESSION_DATA also holds the capitalized form, but it
     * is not final and can be reassigned.
     */
    public static final String SESSION_DATA = "sessionData";
    public static final String INCIDENT_SESSION_DATA = "SessionData";

    /**
     * These labels carry the same literals as LABEL_WP_TEXT, LABEL_RESPONSE_TEXT and their date,
     * time and numeric siblings. Equal string constants are interned, so LABEL_TEXT ==
     * LABEL_WP_TEXT is true as well as equals, and a value alone cannot show which of these fields
     * it came from.
     */
    public static final String LABEL_MATERIAL = "Material";
    public static final String LABEL_VENDOR = "Vendor";
    public static final String LABEL_DATE = "Date";
    public static final String LABEL_TIME = "Time";
    public static final String LABEL_TEXT = "Text";
    public static final String LABEL_NUMERIC = "Numeric";

    /**
     * Five final ints numbered 1 to 5 in order. As constant expressions with distinct values, they
     * can all be case labels in one switch. Adding another constant equal to one of them, for
     * example a second 3, would make a switch that lists both fail to compile.
     */
    public static final int TEXT = 1;
    public static final int DATE = 2;
    public static final int TIME = 3;
    public static final int NUMERIC = 4;
    public static final int VENDOR = 5;

    /**
     * The values 454, 6, 7, 457 and 458 are not consecutive. None of them equals 1 to 5 or 13 to
     * 17, so these five can share a switch with the TEXT group or the RESPONSE group. A loop over
     * a numeric range would pass through many unrelated numbers before reaching them, so name each
     * constant explicitly.
     */
    public static final int NEW_TEXT = 454;
    public static final int NEW_DATE = 6;
    public static final int NEW_TIME = 7;
    public static final int NEW_NUMERIC = 457;
    public static final int NEW_VENDOR = 458;

    /**
     * Consecutive 13 to 17, in the order text, date, time, numeric, three radios. WP_RESPONSE_TEXT
     * through WP_RESPONSE_THREE_RADIOS hold the same five numbers. One switch therefore cannot
     * list a RESPONSE_ constant and its WP_RESPONSE_ twin as separate cases; the compiler rejects
     * the repeated label.
     */
    public static final int RESPONSE_TEXT = 13;
    public static final int RESPONSE_DATE = 14;
    public static final int RESPONSE_TIME = 15;
    public static final int RESPONSE_NUMERIC = 16;
    public static final int RESPONSE_THREE_RADIOS = 17;

    /**
     * Same order as the RESPONSE_ group, and each value is its counterpart plus 13959: 13 + 13959
     * = 13972 for text, 17 + 13959 = 13976 for the three radios. Any value in one group converts
     * to the other by adding or subtracting 13959, as long as every member keeps that offset.
     */
    public static final int CW_RESPONSE_TEXT = 13972;
    public static final int CW_RESPONSE_DATE = 13973;
    public static final int CW_RESPONSE_TIME = 13974;
    public static final int CW_RESPONSE_NUMERIC = 13975;
    public static final int CW_RESPONSE_THREE_RADIOS = 13976;

    /**
     * Holds "WorkPermitDefinationId", while NEW_WORK_PERMIT_TYPE_ID holds
     * "WorkPermitDefinitionId". The two literals differ in one letter, so equals returns false
     * between them and each names a separate key.
     */
    public static final String WORK_PERMIT_DEFINITION_ID = "WorkPermitDefinationId";
    public static final String WORK_PERMIT_ISSUE_START_DATE = "IssueStartDate";
    public static final String WORK_PERMIT_ISSUE_END_DATE = "IssueEndDate";
    public static final String WP_IS_ISSUED = "IsIssued";
    public static final String IssuedOn = "IssuedOn";
    public static final String ExpiresOn = "ExpiresOn";
    public static final String INCHARGE_USER_IDS = "InchargeUserIds";
    public static final String ADDITONAL_WORK_PERMIT_RESPONSE_LIST = "AdditionalWorkPermitResponseList";
    /**
     * Shares "SPCPL" with the non-final SHARED_PREFERENCES_NAME, so on Android
     * getSharedPreferences with either name opens the same preferences file. If the non-final
     * field is reassigned, the two stop agreeing, and reads through one no longer see writes made
     * through the other.
     */
    public static final String SHARED_PREFERENCE_NAME = "SPCPL";
    public static final String IS_CANCELABLE = "is_cancelable";
    public static final String USER_NAME_DESIGNATION = "UserNameDesignation";
    // Text
    public static final int WP_TEXT = 169;
    public static final String LABEL_WP_TEXT = "Text";
    public static final String NAME_WP_RESPONSE_TEXT = "Text";
    // Date
    public static final int WP_DATE =  170;
    public static final String LABEL_WP_DATE = "Date";
    public static final String NAME_WP_RESPONSE_DATE = "Date";
    // Time
    public static final int WP_TIME =  171;
    public static final String LABEL_WP_TIME = "Time";
    public static final String NAME_WP_RESPONSE_TIME = "Time";
    // Numeric
    public static final int WP_NUMERIC =  172;
    public static final String LABEL_WP_NUMERIC = "Numeric";
    public static final String NAME_WP_RESPONSE_NUMERIC = "Numeric";
    // Other
    public static final int WP_RESPONSE_TEXT = 13;
    public static final int WP_RESPONSE_DATE = 14;
    public static final int WP_RESPONSE_TIME = 15;
    public static final int WP_RESPONSE_NUMERIC = 16;
    public static final int WP_RESPONSE_THREE_RADIOS = 17;

    /**
     * Final int 11251, distinct from the non-final MANUAL_REF_NO of 1001. Only this one is a
     * constant expression usable as a case label. LABEL_WP_HSE_MANUAL_REF_NO is its string
     * counterpart.
     */
    public static final int WP_MANUAL_REF_NO = 11251;
    public static final String LABEL_WP_HSE_MANUAL_REF_NO = "HSEManualRefNo";
    /**
     * "Options" is also the value of LABEL_RESPONSE_THREE_RADIOS and
     * CW_RESPONSE_THREE_RADIOS_EDIT_WORKPERMIT, so the three-radio type is spelled "Options" in
     * every mixed-case label group.
     */
    public static final String LABEL_WP_OPTIONS = "Options";

    /**
     * Not final, so any class can change it and every reader sees the new value. It starts at -1,
     * which no non-negative number equals, so GROUP_FLAG >= 0 is false until a non-negative value
     * is stored. As a non-constant it cannot be a case label.
     */
    public static int GROUP_FLAG = -1;

    // Departments and roles
    public static final String HSE_KEY = "HSE";
    /**
     * Repeats HSE_KEY's "HSE", while LOGIN_SAFETY_DEPARTMENT_KEY holds "Safety". A department
     * string equal to one of these does not equal the other, so the field chosen decides which
     * spelling is matched. The two quality keys both hold "Quality" and are interchangeable under
     * equals.
     */
    public static final String SAFETY_DEPARTMENT_KEY = "HSE";
    public static final String QUALITY_DEPARTMENT_KEY = "Quality";
    public static final String LOGIN_QUALITY_DEPARTMENT_KEY = "Quality";
    public static final String LOGIN_SAFETY_DEPARTMENT_KEY = "Safety";
    /**
     * Role names compared with equals must match these exact PascalCase values. "SiteSafetyHead"
     * matches, while "Site Safety Head" or "siteSafetyHead" does not.
     */
    public static final String DIRECTOR_QUALITY_HEAD = "DirectorOperations";
    public static final String REGIONAL_QUALITY_HEAD = "RegionalQAHead";
    public static final String SITE_SAFETY_HEAD = "SiteSafetyHead";
    /**
     * Unlike most keys here, these contain a space and are upper case, so neither "Our Space" nor
     * "OUR_SPACE" equals OUR_SPACE_KEY.
     */
    public static final String OUR_SPACE_KEY = "OUR SPACE";
    public static final String YOUR_SPACE_KEY = "YOUR SPACE";

    // Offline request types
    public static final String OFFLINE_REQUEST_TYPE_ACTION_DEPARTMENTNAME = "Action";
    /**
     * The request-type literals mix styles: the incident one is upper case with an underscore
     * ("INCIDENT_REPORT"), while the others are PascalCase words. Comparisons are exact, so a
     * value stored under one of these is found again only through the same field.
     */
    public static final String OFFLINE_REQUEST_TYPE_ACTION_SECTION = "Meeting";
    public static final String OFFLINE_REQUEST_TYPE_HST = "HandSkillTraining";
    public static final String OFFLINE_REQUEST_TYPE_INCIDENT = "INCIDENT_REPORT";
    public static final String OFFLINE_REQUEST_TYPE_INSPECTION = "Inspection";

    public static final String INJURED_PERSON = "INJURED_PERSON";
    /**
     * Contains spaces and is upper case ("STATUS AFTER FIRST AID"), so an underscore form of the
     * same words is a different string under equals.
     */
    public static final String STATUS_AFTER_FIRST_AID = "STATUS AFTER FIRST AID";
    public static final String MEMBER_LIST = "MemberList";
    public static final String QUESTION = "Question";
    public static final String CLOSURE_COMMITMENT = "ClosureCommitment";
    public static final String CLOSURE_REMARK = "ClosureRemark";
    public static final String CAPTURE_DATE = "CaptureDate";
    public static final String SYSTEM_CAPTURE_DATE = "SystemCaptureDate";
    /**
     * The NEW_ forms, and NEW_CAPTURE_DATE further down, append "String" to an older key:
     * "SystemCaptureDate" becomes "SystemCaptureDateString". The two keys of each pair are
     * distinct strings, so a reader must use the one matching the data it receives.
     * NEW_SYSTEM_CAPTURE_Time applies the same suffix to a Time stem.
     */
    public static final String NEW_SYSTEM_CAPTURE_DATE = "SystemCaptureDateString";
    public static final String NEW_SYSTEM_CAPTURE_Time = "SystemCaptureTimeString";


    // Observation Types
    public static final int OBSERVATION_TYPE_OBSERVATION_KEY = 100;
    /**
     * Both observation keys are final. OBSERVATION_TYPE_NONCONFORMITY_KEY shares 101 with
     * SAFETY_OBSERVATION_TYPES_NC, so the two compare equal and cannot both be case labels in one
     * switch.
     */
    public static final int OBSERVATION_TYPE_NONCONFORMITY_KEY = 101;
    /**
     * "Internal Observation" has a space and equals
     * KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME.
     * INSPECTION_TYPE_OBSERVATION_NAME is the single word "Observation", so the long form and the
     * short form are different strings.
     */
    public static final String NAME_INSPECTION_TYPE_OBSERVATION = "Internal Observation";
    public static final int INSPECTION_TYPE_OBSERVATION_ID = 1;
    public static final String INSPECTION_TYPE_OBSERVATION_NAME = "Observation";
    public static final String NAME_SAFETY_OBSERVATION_TYPES_NC = "NC";
    public static final String NAME_SAFETY_OBSERVATION_TYPES_SWN = "SWN";
    /**
     * The short code "SWN" and the long form "Stop Work Notification (SWN)" are separate values,
     * and equals between them is false. The same holds for "BestPractice" against "Best Practice
     * (BP)", so any mapping between short and long forms has to be written out.
     */
    public static final String NAME_SAFETY_OBSERVATION_TYPES_SWN_UPDATE = "Stop Work Notification (SWN)";
    public static final String NAME_SAFETY_OBSERVATION_TYPES_BEST_PRACTICES = "BestPractice";
    public static final String NAME_SAFETY_OBSERVATION_TYPES_BEST_PRACTICES_BP = "Best Practice (BP)";
    /**
     * The safety types run 101, 102 and 103 for NC, SWN and best practice. They are final ints,
     * while the NAME_ fields above hold matching strings; the pairing between number and name
     * exists only in these declarations.
     */
    public static final int SAFETY_OBSERVATION_TYPES_NC = 101;
    public static final int SAFETY_OBSERVATION_TYPES_SWN = 102;
    public static final int SAFETY_OBSERVATION_TYPES_BEST_PRACTICES =    103;
    /**
     * Display-style strings, two of them with spaces. NAME_OTHER_ROOT_CAUSE is the single word
     * "Other", so only that exact capitalization matches.
     */
    public static final String NAME_PERSONAL_PROTECTIVE_EQUIPMENT =    "Personal Protective Equipment";
    public static final String NAME_OTHER_ROOT_CAUSE =    "Other";
    public static final String NAME_PENDING_APPROVAL =    "Pending Approval";

    // Defect
    public static final String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_DEFECT_ID = "DefectId";
    /**
     * Despite the _NAME suffix, the value is the two-word phrase "Select Defect", unlike the
     * single-word keys around it. The type-defect key holds "DefectName" instead.
     */
    public static final String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_DEFECT_NAME = "Select Defect";
    public static final String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_DEFECT = "DefectName";
    public static final String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_DEFECT_DESCRIPTION = "DefectDescription";
    public static final String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOTCAUSENAME = "RootcauseName";
    public static final String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_SUBACTIVITY = "SubActivity";

    // RootCause
    public static final int OTHER_ROOT_CAUSE = 103;

    // CorrectiveAction
    public static final int OTHER_CORRECTIVE_ACTION = 297;

    // File Option

    public static final int SELECT_PHOTO_OPTION_CHOOSE_PHOTO = 0;
    /**
     * 0 and 1 are the first two zero-based indexes, so these can be used directly as positions in
     * a two-entry array or list.
     */
    public static final int SELECT_PHOTO_OPTION_CHOOSE_FILE = 1;
    public static final String GENERAL_CHECKLIST = "General";
    /**
     * "QC-Material" contains a hyphen, while GENERAL_CHECKLIST is the plain word "General".
     */
    public static final String QC_MATERIAL_CHECKLIST = "QC-Material";

    /**
     * Non-final flag, false until set. It is shared by every reader, so a value left true by one
     * screen is still true for the next screen that reads it.
     */
    public static boolean LISTPAGE= false;
    /**
     * Starts at -1, below any valid zero-based position. Passing it to ArrayList.get before a real
     * position is stored throws IndexOutOfBoundsException.
     */
    public static int POSITION =   -1;

    /**
     * Both lists are created once during class initialization and typed as ArrayList<Object>, so
     * any object can be added. Readers must cast, and a wrong cast fails with ClassCastException
     * when the element is read, not when it was added. Nothing in this class clears or replaces
     * them, so contents accumulate until a caller does.
     */
    public static ArrayList<Object> attchIDList= new ArrayList<>();
    public static ArrayList<Object> imageIDs= new ArrayList<>();

    /**
     * Instance method that returns the static list itself, not a copy. Adding or removing through
     * the result changes what every other reader sees. Calling it needs a Constants instance,
     * whereas reading attchIDList directly or calling getImageIDs needs none.
     */
    public ArrayList<Object> getAttchIDList() {
        return attchIDList;
    }

    /**
     * Returns the same shared imageIDs object, so changes made through the returned reference are
     * visible wherever the field is read.
     */
    public static ArrayList<Object> getImageIDs() {
        return imageIDs;
    }

    /**
     * Three independent flags, all false at start. Nothing here keeps them mutually exclusive, so
     * more than one can be true at once unless callers set them together.
     */
    public static boolean SAFETY_USER =   false;
    public static boolean QUALITY_USER =   false;
    public static boolean COMMON_USER =   false;
    /**
     * Starts at -1, like POSITION, so SELECTED_POSITION >= 0 is false until a real position is
     * stored.
     */
    public static int SELECTED_POSITION=-1;
////-----------------------------------Incident------------------------------
    public static boolean CreateIncident=   false;
    /**
     * Separate from CreateIncident; setting one does not clear the other, so both can be true
     * together.
     */
    public static boolean SearchIncident=   false;

    /**
     * Unlike the final string keys, these role names are non-final. A reassignment anywhere
     * changes the value seen by every later comparison, and as non-constants they cannot be case
     * labels in a switch on String.
     */
    public static String CreatorRole=   "Creator";
    public static String DistributionRole=   "Distribution";
    public static String AttendeeRole=   "Attendee";

    /**
     * Shared boolean; starts false and keeps whatever was last written.
     */
    public static boolean EscalationClick=   false;

    /**
     * backFlag is an int counter starting at 0, separate from the boolean doubleBack; nothing here
     * links their values.
     */
    public static int backFlag =   0;
    public static boolean doubleBack =   false;
    public static boolean isFilter=   false;

    /**
     * An int rather than a flag, starting at -1, so Incident >= 0 is false until a non-negative
     * value is stored.
     */
    public static int Incident=   -1;
    public static boolean FromCommonSearch=   false;

    public static boolean NoActionFlag=   false;

    /**
     * Boxed Integer with no initializer, so it is null until assigned. In that state, unboxing it,
     * as in int id = getAPIIncidentId, throws NullPointerException. Comparing two Integer values
     * with == tests identity, which is reliable only for cached small values such as 100, so
     * compare with equals or intValue. It is independent of the int IncidentId.
     */
    public static Integer getAPIIncidentId;
    /**
     * Primitive boolean with no initializer, so it reads false until set and can never be null,
     * unlike getAPIIncidentId.
     */
    public static boolean getAPIIsSubmittedFlag;

    /**
     * Two distinct list objects with the same element type. Adding to one leaves the other
     * unchanged, so code that wants both sets of witnesses has to combine them itself.
     */
    public static ArrayList<ExistingWitnessList> existingWitnessListFromDatabase= new ArrayList<>();

    public static ArrayList<ExistingWitnessList> existingWitnessListFromAPI= new ArrayList<>();

    /**
     * Shared mutable list of Issue_Search_Model_Project elements. As with the other static lists,
     * entries persist until a caller clears or replaces the list.
     */
    public static List<Issue_Search_Model_Project> ocupationalDeseaseList= new ArrayList<>();

    /**
     * Image and document attachments are kept in separate lists of different model types, so an
     * element cannot be moved from one to the other without conversion.
     */
    public static List<SD_Best_Practices_Image_Attachments_Model> incidentEditImageAttachmentList= new ArrayList<>();
    public static List<SD_Best_Practices_Document_Attachments_Model> incidentEditDocumentAttachmentList= new ArrayList<>();

    //Create Incident Master Key

    public static String regions=   "Regions";
    /**
     * These master-data keys are non-final Strings, so they are not compile-time constants. They
     * cannot be case labels, and a reassignment in one place changes the key for every later
     * reader. equals compares against their exact spellings, including "Categorys" and
     * "BestPracticeStatuss".
     */
    public static String Projects=   "Projects";
    public static String Locations  = "Locations";
    public static String ConstructionActivity = "ConstructionActivity";
    public static String Categorys = "Categorys";
    public static String Defects = "Defects";
    public static String RootCauses = "RootCauses";
    public static String AnalysedRootCauses = "AnalysedRootCauses";
    public static String BestPracticeLevels = "BestPracticeLevels";
    public static String BestPracticeStatuss = "BestPracticeStatuss";
    public static String ProjectLocations = "ProjectLocations";
    /**
     * Each _Key field holds its own name without the suffix; for example, SourceType_Key is
     * "SourceType".
     */
    public static String SourceType_Key = "SourceType";
    public static String  ObservationTypeNameConstant_Key = "ObservationTypeNameConstant";
    public static String  ProjectCode_Key = "ProjectCode";
    public static String  CapturedById_Key = "CapturedById";
    public static String  CapturedByName_Key = "CapturedByName";
    public static String  ClosureCommitmentRequest_Key = "ClosureCommitmentRequest";
    /**
     * Every value in this family has three hyphen-separated parts. Splitting
     * "DEPARTMENT-INSPECTION-RAISEDBYME" on "-" gives DEPARTMENT, INSPECTION and RAISEDBYME, and
     * the same split gives exactly three pieces for each of its siblings.
     */
    public static String raised_For_INSPECTION_RAISEDBYME = "DEPARTMENT-INSPECTION-RAISEDBYME";
    public static String raised_For_INSPECTION_MYTEAM = "DEPARTMENT-INSPECTION-MYTEAM";
    public static String raised_For_OBSERVATION_ASSIGNEDTOME = "DEPARTMENT-OBSERVATION-ASSIGNEDTOME";
    public static String raised_For_OBSERVATION_RAISEDBYME = "DEPARTMENT-OBSERVATION-RAISEDBYME";
    public static String raised_For_OBSERVATION_ESCALATEDTOME = "DEPARTMENT-OBSERVATION-ESCALATEDTOME";
    public static String raised_For_OBSERVATION_MYTEAM = "DEPARTMENT-OBSERVATION-MYTEAM";

    /**
     * The OTHER- group repeats the four observation suffixes of the DEPARTMENT- group. Replacing
     * "DEPARTMENT-" with "OTHER-" turns the value of raised_For_OBSERVATION_MYTEAM into that of
     * raised_For_OTHER_OBSERVATION_MYTEAM. The two inspection values have no OTHER- counterparts.
     */
    public static String raised_For_OTHER_OBSERVATION_ASSIGNEDTOME = "OTHER-OBSERVATION-ASSIGNEDTOME";
    public static String raised_For_OTHER_OBSERVATION_RAISEDBYME = "OTHER-OBSERVATION-RAISEDBYME";
    public static String raised_For_OTHER_OBSERVATION_ESCALATEDTOME = "OTHER-OBSERVATION-ESCALATEDTOME";
    public static String raised_For_OTHER_OBSERVATION_MYTEAM = "OTHER-OBSERVATION-MYTEAM";

    /**
     * Final dashboard keys. "UserId", "RoleId", "DepartmentId" and "ProjectId" equal the non-final
     * KEY_USER_ID, KEY_ROLE_ID, KEY_DEPARTMENT_ID and KEY_PROJECT_ID, so each pair agrees only
     * while the non-final field keeps its initializer.
     */
    public static final String KEY_DASHBOARD_USER_ID=   "UserId";
    public static final String KEY_DASHBOARD_ROLE_ID=   "RoleId";
    public static final String KEY_DASHBOARD_DEPARTMENT_ID=   "DepartmentId";
    public static final String KEY_DASHBOARD_IsOpen=   "IsOpen";
    public static final String KEY_DASHBOARD_REGION_ID=   "RegionId";
    public static final String KEY_DASHBOARD_PROJECT_ID=   "ProjectId";


    /**
     * These three flags start true, unlike most flags in this class. Once a caller sets one to
     * false, it stays false for every reader until it is set again.
     */
    public static boolean initFirstTime = true;
    public static boolean CLICK_ON_ADD_MEMBER = true;
    public static boolean CALL_TO_OBSEVARTION_SCREEN = true;
    /**
     * Starts false and is independent of isInsRaisedBy and isActionBy, which are separate fields.
     */
    public static boolean isRaisedBy=   false;

    // get header authentication
    public static String authToken=   "";


    /**
     * String with no initializer, so it is null until set; before that, a call such as
     * SetProjectId.isEmpty() throws NullPointerException.
     */
    public static String SetProjectId;

    /**
     * Defaults to 0 because it has no initializer. As a plain int, it cannot show the difference
     * between "never set" and a stored 0.
     */
    public static int isRequestCode;
    public static final String KEY_DASHBOARD_DATE_ARRAY=   "ArrDate";
    public static final String KEY_DASHBOARD_START_INDEX=   "StartIndex";
    public static final String KEY_DASHBOARD_FROM_DATE=   "FromDate";
    public static final String KEY_DASHBOARD_TO_DATE=   "ToDate";
    /**
     * Holds "CustomerComplaintId", the same value as the non-final KEY_CUSTOMER_COMPLAINT_ID; this
     * final one cannot be reassigned.
     */
    public static final String KEY_DASHBOARD_CUSTOMER_COMPLAINT_ID=   "CustomerComplaintId";
    public static final String KEY_DASHBOARD_OBSERVATION_TYPE_ID=   "ObservationTypeId";
    public static final String KEY_DASHBOARD_INSPECTION_TYPE_ID=   "InspectionTypeId";
    public static final String KEY_DASHBOARD_INCIDENT_TYPE_ID=   "IncidentTypeId";
    public static final String KEY_DASHBOARD_INCIDENT_CATEGORY_ID=   "IncidentCategoryId";



    /**
     * Int defaulting to 0, distinct from the boxed getAPIIncidentId; writing one does not update
     * the other.
     */
    public static int IncidentId;

    /**
     * This flag and those that follow start false, are shared app-wide, and each keeps its last
     * written value until overwritten.
     */
    public static boolean checkForDialog = false;

    public static boolean back_button_check = false;
    public static boolean checkIssue = false;
    public static boolean isActionBy = false;
    public static boolean addIssue = false;
    public static boolean dateIssue = false;
    public static boolean sendtoButtonAction = false;
    public static boolean doc_issue_list = false;
    public static boolean closure_file_path = false;
    public static boolean search_inspection_list = false;
    public static boolean file_path_deleted = false;
    /**
     * These four booleans have no initializer, which for a static field gives false, the same as
     * writing = false.
     */
    public static boolean isClosureRequst;
    public static boolean isCorrectiveValue;
    public static boolean isLogAvailable;
    public static boolean ACTION_CKWP;
    /**
     * These strings start non-null, so calling a method on them, for example SWN_success.length(),
     * is allowed before any assignment.
     */
    public static String SWN_success = "";
    public static String NC_success = "";
    public static String BP_success = "";
    /**
     * No initializer, so null until set; unlike the strings just above, it cannot be dereferenced
     * before assignment.
     */
    public static String isHeader;


    /**
     * Holds whatever text was last assigned. As a static field it keeps that string reachable
     * until replaced, so large encoded content stays in memory while referenced here.
     */
    public static String base64 = "";
    public static String region_Filled = "";
    public static boolean action_by_name;
    /**
     * Explicitly null. A null-tolerant test is "x".equals(ACTIONBY), whereas ACTIONBY.equals("x")
     * throws NullPointerException until a value is stored. The boolean action_by_name is a
     * separate field and is not kept in step with it.
     */
    public static String ACTIONBY = null;
    /**
     * The escalation-related strings start empty and are non-final, so each holds the last text
     * written by any caller.
     */
    public static String from_elevation_tab = "";
    public static String escalation_option = "";
    public static String escalateNC = "";
    public static String escalation_API_hit = "";
    public static String escale_swn_data_fill = "";
    public static String fromHSE = "";

    public static boolean isLogout = false;

    public static String from_bottom_sheet = "";

    /**
     * Held as the String "10", not an int, so numeric use needs Integer.parseInt, which gives 10.
     * A non-numeric value stored here would make that call throw NumberFormatException.
     */
    public static String SEARCH_LIST_PAGE_SIZE = "10";

    /**
     * Starts true while isLogout starts false; the two begin in opposite states and are set
     * independently.
     */
    public static boolean isTokenLogout = true;



  //OBSERVATION TYPE--------------------------------

    public static String Key_Observation_Type_SOSR=   "SOSR";
  /**
   * Holds "NCR", while NAME_SAFETY_OBSERVATION_TYPES_NC holds "NC"; the two strings do not compare
   * equal.
   */
  public static String Key_Observation_Type_NC=   "NCR";
    public static String Key_Observation_Type_SWN=   "SWN";
    public static String Key_Observation_Type_BP=   "BestPractice";
    /**
     * Holds "SOSR", the same as Key_Observation_Type_SOSR. Both are non-final, so they stay equal
     * only while neither is reassigned.
     */
    public static String Key_Observation_Type_SOSRAnd=   "SOSR";

    public static boolean MEETINGBACK=   false;
    /**
     * No initializer, so null until written.
     */
    public static String notdone;

    /**
     * Each path segment ends with "/", so appending an identifier gives a nested path: "HSEToDos/"
     * + "42" is "HSEToDos/42". Inserting another slash before the identifier would produce
     * "HSEToDos//42".
     */
    public static final String HSETODOS =   "HSEToDos/";
    public static final String HSEEscalationToDos =   "HSEEscalationToDos/";
    public static final String QualityToDos =   "QualityToDos/";
    public static final String QualityEscalationToDos =   "QualityEscalationToDos/";
    public static final String ActionToDos =   "ActionToDos/";
    public static final String ActionEscalationToDos =   "ActionEscalationToDos/";

    /**
     * Final twins of Key_Observation_Type_SOSR, _SWN and _BP with the same values "SOSR", "SWN"
     * and "BestPractice". These can be case labels in a switch on String; the non-final ones
     * cannot.
     */
    public static final String QUALITY_OBSERVATION_TYPES_SOSR_NAME =   "SOSR";
    public static final String QUALITY_OBSERVATION_TYPES_SWN_NAME =   "SWN";
    public static final String QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME =   "BestPractice";


    /**
     * Non-final ints, so they are not constant expressions. Code comparing against them has to use
     * == or if chains rather than case labels, and any caller can change them for every later
     * reader.
     */
    public static int OBSERVATION_TYPE_KEY =   201;
    public static int OBSERVATION_STATUS_KEY =   202;

    public static int INSPECTION_TYPE_KEY =   202;
    public static int BEST_PRACTICE_STATUS_KEY =   112;
    /**
     * The String "88", so comparisons use "88".equals(x), and numeric use needs Integer.parseInt,
     * which gives 88. It has the same value as
     * KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_OBSERVATION_NCR_TYPE_ID.
     */
    public static final String QUALITY_OBSERVATION_TYPES_SOSR_ID =   "88";

    /**
     * The int 89, while QUALITY_OBSERVATION_TYPES_COMPLAINT_ID is the String "89". Values of
     * different types never compare equal: Integer.valueOf(89).equals("89") is false, so the
     * String must be parsed before a numeric comparison.
     */
    public static final int QUALITY_OBSERVATION_TYPES_SWN =   89;


    /**
     * The _ID fields in this group are Strings ("91", "89", "92", "90", "93"), while the
     * unsuffixed SWN and BEST_PRACTICES fields are ints. The string and int forms are separate
     * values, and nothing here keeps them in step.
     */
    public static final String QUALITY_OBSERVATION_TYPES_SWN_ID =   "91";
    public static final String QUALITY_OBSERVATION_TYPES_COMPLAINT_ID =   "89";
    public static final String QUALITY_OBSERVATION_TYPES_COMPLAINT_NAME =   "Complaint";

    public static final int QUALITY_OBSERVATION_TYPES_BEST_PRACTICES =   90;

    public static final String QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_ID =   "92";

    public static final String QUALITY_OBSERVATION_TYPES_NCR_NAME =   "NCR";
    public static final String QUALITY_OBSERVATION_TYPES_NCR_ID =   "90";

    public static final String QUALITY_OBSERVATION_TYPES_NOTEWORTHY_EFFORTS_NAME =   "Noteworthy Efforts";
    /**
     * "Noteworthy Efforts" contains a space, unlike the single-word NAME values for SOSR, SWN and
     * BestPractice.
     */
    public static final String QUALITY_OBSERVATION_TYPES_NOTEWORTHY_EFFORTS_ID =   "93";

    /**
     * "ClosedRemark" differs from CLOSURE_REMARK's "ClosureRemark", so the two are separate keys
     * under equals.
     */
    public static String KEY_CLOSURE_REMARKS=   "ClosedRemark";
    /**
     * Despite its getter-like name, this is a String field, not a method, and it is null until
     * assigned.
     */
    public static String getObservationID;
    public static String OBSERVATION_LIST_KEY=   "ObservationList";
    /**
     * Value "ObservationIdlist" with a lower-case l; "ObservationIdList" would not match.
     */
    public static String KEY_CLOSE_OBSERVATION_ID=   "ObservationIdlist";
    /**
     * The value starts with a lower-case letter, "observationStatusString", unlike the PascalCase
     * keys around it.
     */
    public static final String OBSERVATION_STATUS_STRING=   "observationStatusString";
    public static String KEY_ELEVATE=   "Elevate";
    public static String KEY_ELEVATED_TO_OBSERVATION_TYPE_ID=   "ElevatedToObservationTypeId";
    public static String KEY_ELEVATED_FROM_OBSERVATION_ID=   "ElevatedFromObservationId";


    /**
     * Holds the word "SPACE" in upper case, not a space character.
     */
    public static String SPACE=   "SPACE";

    public static String modulename;
    /**
     * Read and written both directly and through getSetChecklistStatus and setSetChecklistStatus.
     * Both routes touch this one field, so each sees the other's writes. Null until set.
     */
    public static String setChecklistStatus;


    //-------Search Screen---------------
    public static String COMMON_SEARCH_TEXT = "";
    /**
     * Both search counters are ints starting at 0, so a stored 0 cannot be told apart from the
     * initial state.
     */
    public static int COMMONSEARCH_DEPID = 0;
    public static int COMMON_SEARCH_PAGE_COUNT = 0;

    /**
     * The tab selection starts as "BIRTHDAY", in upper case; equals against "Birthday" is false.
     */
    public static String BIRTHDAY_ANNIVERSARY_TAB_SELECTED = "BIRTHDAY";
    public static String BIRTHDAY_ANNIVERSARY_CHAR = "";
    public static String BIRTHDAY_LOGGEDIN_USER_FULL_NAME = "";
    /**
     * Starts false. Like the other common-search flags, it is shared across screens and keeps its
     * value until overwritten.
     */
    public static boolean COMMON_SEARCH_ISREDIRECT = false;

//--------Response Model----------
    public static String SEARCH_RESULT_MODEL_DATA_VALUE = "";

//-------Module Name--------
    public static String COMMON_SEARCH_INCIDEDENT = "";
    /**
     * Non-final strings that hold the last text written by any caller.
     */
    public static String COMMON_SEARCH_CHKWP = "";
    public static String COMMON_SEARCH_CHKWP_FUNCTION = "";

    //---REFRESH FRAGMENT----------
    public static boolean REFRESH_FRAGMENT = false;

    /**
     * A String department id alongside the int COMMONSEARCH_DEPID; nothing in this class converts
     * between them or keeps them equal.
     */
    public static String COMMONSEARCH_DEPARTMENTID_NEW = "";
    public static boolean IS_DYNAMICFILTER_CLICK = false;
    public static String COMMON_SEARCH_FUNCTION = "";
    public static String COMMON_SEARCH_MODULE_NAME = "";
    /**
     * Non-final, so unlike the final keys it may be reassigned. Its value "navigateFromInside"
     * starts with a lower-case letter.
     */
    public static String NAVIGATE_FROM_INSIDE = "navigateFromInside";

    /**
     * Navigation flag, false at start and independent of the flags around it, so setting one has
     * no effect on the others.
     */
    public static boolean IS_COMMON_SEARCH_ACTION_MODULE_BACK_PRESS = false;

    public static boolean navigatePreviousDMS = false;

    public static boolean backFromSharedWith = false;

    public static boolean IS_CLICK_INCIDENT_FILTER = false;

    public static boolean IS_LOCATION_OPEN= false;
    public static boolean ISCOMMONSEARCH_NAVIGATION= false;

    public static boolean CHECKLIST_NAVIGATION_ON_BACK= false;
    public static boolean WORKPERMIT_SEARCH_NAVIGATION_ON_BACK= false;
    public static boolean CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK= false;
    public static String USER_ACTION= "";


    /**
     * Boxed Boolean, so unlike the primitive flags it can hold null. If null is ever stored, using
     * it as a condition, as in if (IS_CHECKLIST_WORKPERMIT_EDITABLE), throws NullPointerException
     * during unboxing.
     */
    public static Boolean IS_CHECKLIST_WORKPERMIT_EDITABLE= false;
    /**
     * A long, so it holds identifiers above 2147483647 without overflow. It starts at 0 and is
     * separate from the final String SUBMISSION_ID, which holds "0".
     */
    public static long CHECKLIST_WORKPERMIT_SUBMITIONID= 0;

    public static String CHECKLIST_WORKPERMIT_OBSERVATION= "";

    public static boolean IS_LAST_FRAGMENT= false;

    /**
     * The value equals the field's own name. Because the field is non-final, that holds only while
     * it keeps its initializer.
     */
    public static String KEY_SEND_CHECKLIST_TYPE_LIST= "KEY_SEND_CHECKLIST_TYPE_LIST";

    public static boolean NAVIAGTION_TO_QUESTION_ANSWER_HOST= false;

    /**
     * Status names compared with equals must match exactly, including spaces and case. "Review In
     * progress" has a lower-case p, so "Review In Progress" does not match.
     */
    public static String CW_STATUS_DRAFT =   "Draft";
    public static String CW_STATUS_SUBMIT =   "Submitted";
    public static String CW_STATUS_REVIEW_IN_PROGRESS =   "Review In progress";
    public static String CW_STATUS_APPROVED =   "Approved";
    public static String CW_STATUS_REOPEN =   "Reopened";
    public static String CW_STATUS_RESUBMITTED =   "Resubmitted";
    public static String CW_STATUS_WITHDRAWN =   "Withdrawn";
    public static String CW_STATUS_CLOSED =   "Closed";

    /**
     * Search keys here mix forms. Verticals use "SelectedVerticalIds" while locations use plain
     * "Location"; the regions and projects keys use "SelectedRegionIds" and "SelectedProjectIds".
     */
    public static String KEY_SEARCH_CHECKLIST_STATUS=  "Status";
    public static String KEY_SEARCH_CHECKLIST_LEVEL_ID =   "LevelId";
    public static String KEY_SEARCH_CHECKLIST_NUMBER=   "checklistNumber";
    public static String KEY_SEARCH_CHECKLIST_VERTICALS_ID=   "SelectedVerticalIds";
    public static String KEY_SEARCH_CHECKLIST_LOCATIONS_ID=   "Location";

    /**
     * Filter names with spaces and title case, such as "Assigned To Me". They are non-final
     * Strings and cannot be case labels.
     */
    public static String KEY_SEARCH_CHECKLIST_ASSIGNED_TO_ME =   "Assigned To Me";

    public static String KEY_SEARCH_CHECKLIST_ASSIGNED_BY_ME =   "Assigned By Me";

    public static String KEY_SEARCH_CHECKLIST_MY_TEAM =   "My Team";

    public static String KEY_SEARCH_CHECKLIST_RAISED_BY=   "Raised By";

    public static String KEY_SEARCH_CHECKLIST_ACTION_BY=   "Action By";

    /**
     * Despite the IS_ prefix, these are Strings, not booleans. IS_CHECKLIST equals
     * DB_REQUEST_TYPE_CHECKLIST, while "Work Permit" with a space differs from
     * DB_REQUEST_TYPE_WORKPERMIT's "WorkPermit".
     */
    public static String IS_CHECKLIST=   "Checklist";
    public static String IS_WORKPERMIT=   "Work Permit";
    public static String TemplateCategoryID=   "";

    public static boolean isCloser=   false;
    public static boolean isCommSearch=   false;
    /**
     * IS_Meeting starts true while the flags around it start false.
     */
    public static boolean IS_Meeting=   true;
    public static boolean isFileUploaded=   false;
    public static boolean isAddScreenClosure = false;
    public static boolean isObservationLogBack = false;
    public static boolean isObservationClickCall = false;

    /**
     * Also reached through getLastCount and setLastCount, which read and write this same field, so
     * direct access and accessor calls stay consistent. CHECKLIST_LAST_COUNT has no initializer
     * and therefore also starts at 0.
     */
    public static int LAST_COUNT = 0;
    public static int CHECKLIST_LAST_COUNT;
    public static boolean isBackRefresh = false;
    public static String API_RESPONSE =   "";
    /**
     * The int MEETING_INSPECTION_ID starts at 0, while MEETING_ID and INSPECTION_ID are the
     * Strings "0". Integer.parseInt(MEETING_ID) gives 0, but nothing here keeps the int and string
     * forms equal.
     */
    public static int MEETING_INSPECTION_ID=   0;

    public static String MEETING_ID=   "0";
    public static String INSPECTION_ID=   "0";

    /**
     * Counter starting at 0, separate from LAST_COUNT and CHECKLIST_LAST_COUNT.
     */
    public static int TEMPLATE_LAST_COUNT =   0;

    /**
     * Access flags start false and are set independently; isClick starts true.
     */
    public static boolean isHSEAccess =   false;
    public static boolean isQualityAccess =   false;
    public static boolean isClick =   true;
    /**
     * Appends "String" to CAPTURE_DATE's "CaptureDate", giving "CaptureDateString", the same
     * pattern as NEW_SYSTEM_CAPTURE_DATE.
     */
    public static final String NEW_CAPTURE_DATE =   "CaptureDateString";

    /**
     * All lower case ("items"), unlike the PascalCase keys nearby.
     */
    public static final String ITEMS =  "items";
    public static final String KEY_PrepareDashboardForDepartment =   "PrepareDashboardForDepartment";

    /**
     * Mixed-case labels. The CW_RESPONSE_TYPE_ values are the same words in upper case, so
     * "Text".equals("TEXT") is false while "Text".equalsIgnoreCase("TEXT") is true.
     */
    public static final String LABEL_RESPONSE_DATE =  "Date";
    public static final String LABEL_RESPONSE_TIME =  "Time";
    public static final String LABEL_RESPONSE_NUMERIC =  "Numeric";
    public static final String LABEL_RESPONSE_THREE_RADIOS =   "Options";
    public static final String LABEL_RESPONSE_TEXT =  "Text";

    /**
     * Upper-case forms. The three-radio type is "OPTIONS", so its mixed-case counterpart in the
     * label groups is "Options".
     */
    public static final String CW_RESPONSE_TYPE_TEXT =   "TEXT";
    public static final String CW_RESPONSE_TYPE_TIME =   "TIME";
    public static final String CW_RESPONSE_TYPE_NUMERIC =   "NUMERIC";
    public static final String CW_RESPONSE_TYPE_DATE =   "DATE";
    public static final String CW_RESPONSE_TYPE_THREE_RADIOS =   "OPTIONS";

    /**
     * Same five literals as the LABEL_RESPONSE_ group, so each pair compares equal, even with ==,
     * since equal string constants are interned.
     */
    public static final String CW_RESPONSE_TEXT_EDIT_WORKPERMIT =   "Text";
    public static final String CW_RESPONSE_DATE_EDIT_WORKPERMIT =   "Date";
    public static final String CW_RESPONSE_TIME_EDIT_WORKPERMIT =   "Time";
    public static final String CW_RESPONSE_NUMERIC_EDIT_WORKPERMIT =   "Numeric";
    public static final String CW_RESPONSE_THREE_RADIOS_EDIT_WORKPERMIT =   "Options";

    /**
     * Starts true, so readers see true until a caller sets it to false.
     */
    public static boolean ISFIRSTCALL_HSE_QUALITY=   true;
    public static boolean IS_NOTIFICATION_REDIRECT=   false;
    /**
     * Null at start, unlike LIST_NOTIFICATION, which starts as a non-null string. This one throws
     * NullPointerException if dereferenced before assignment.
     */
    public static String NOTIFICATION_MODULE=   null;
    public static String LIST_NOTIFICATION=   "";
    /**
     * Both start at -1, below any real index or count, so currentReadNotification >= 0 and
     * TOTAL_NOTIFICATION >= 0 are false until values are stored.
     */
    public static int currentReadNotification=   -1;
    public static int TOTAL_NOTIFICATION=   -1;
    public static boolean VIEW_READ_ALL_NOTIFICATION=   false;
    public static boolean VIEW_GROUP_NOTIFICATION=   false;
    /**
     * Starts at 0, the first zero-based position.
     */
    public static int PrioritySelected=   0;

    /**
     * Redirection flags start false and are independent of each other.
     */
    public static boolean checklistWorkPermitRedirection=   false;
    public static boolean actionRedirection=   false;
    public static boolean isInspectionEndMeeting=   false;


    /**
     * The array key ends in "List" and CHECKLIST_ADDITIONAL_INFORMATION ends in "FieldId", so the
     * two are different keys and are not interchangeable.
     */
    public static final String CHECKLIST_RESPONSE =   "CheckListResponse";
    public static final String CHECKLIST_ADDITIONAL_INFORMATION_ARRAY =   "CheckListAdditionalInformationList";
    /**
     * Its value "CheckListAdditionalResponseList" uses "CheckList" with a capital L, like the
     * other values in this group.
     */
    public static final String CEHCKLIST_ADDITIONAL_RESPONSE =   "CheckListAdditionalResponseList";
    public static final String CHECKLIST_QUESTION_RESPONSE_ID =   "CheckListResponseId";
    public static final String CHECKLIST_QUESTION_RESPONSE =   "CheckListQuestionResponseList";
    public static final String CHECKLIST_ADDITIONAL_INFORMATION =   "CheckListAdditionalInformationFieldId";

    /**
     * Non-final, unlike most other keys in this area, so it can be reassigned.
     */
    public static String KEY_CURRENT_ROLE_NAME =   "CurrentRoleName";

    /**
     * Final pair "AnalysedRootCauseId" and "AnalysedRootCauseDescription". The master-data key
     * AnalysedRootCauses is a separate, non-final string.
     */
    public static final String ANALYSED_ROOT_CAUSE_ID =   "AnalysedRootCauseId";
    public static final String ANALYSED_ROOT_CAUSE_DESCRIPTION =   "AnalysedRootCauseDescription";


    /**
     * Work-permit counterparts of the checklist keys: "WorkPermitAdditionalInformationList"
     * mirrors "CheckListAdditionalInformationList", and the FieldId key mirrors its checklist
     * twin. The extra id key has no checklist counterpart here.
     */
    public static final String WP_ADDITIONAL_INFORMATION_ARRAY =   "WorkPermitAdditionalInformationList";
    public static final String WP_ADDITIONAL_INFORMATION =   "WorkPermitAdditionalInformationFieldId";
    public static final String WP_ADDITIONAL_INFORMATION_ID =   "WorkPermitAdditionalInformationId";


    /**
     * Holds "InspectionMembers", the same value as
     * KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION; this one is final and the other may be
     * reassigned.
     */
    public static final String INSPECTION_MEMBERS_KEY =   "InspectionMembers";

    /**
     * User fields in this block start empty. DEPT_ID and DEPARTMENT_ID, like DEPT_NAME and
     * DEPARTMENT_NAME, are separate fields, so writing one of a pair leaves the other unchanged.
     */
    public static String USER_ID =   "";//UserId
    public static String DEPT_ID =   "";
    public static String ROLE_ID =   "";
    public static String ROLE_NAME =   "";
    public static String DEPARTMENT_ID ="" ;//Department Id
    public static String DEPARTMENT_NAME =   "";
    public static String DEPT_NAME =   "";
    public static String LEVEL_NAME =   "";
    /**
     * LEVEL_ID is an int starting at 1, while INCIDENTLEVEL_ID is a String starting at "0"; they
     * differ in both type and starting value.
     */
    public static int LEVEL_ID =   1;
    public static String INCIDENTLEVEL_ID =   "0";

    public static String USER_FIRST_NAME =   "";
    public static String USER_LAST_NAME =   "";
    public static String TITLE_NAME =   "";
    public static String EMPLOYEE_ID =   "";
    /**
     * View-access flags start false and are separate from isHSEAccess and isQualityAccess.
     */
    public static boolean IS_HSE_VIEW_ACCESS =   false;
    public static boolean IS_QUALITY_VIEW_ACCESS =   false;

    public static final String OTP =   "OTP";

    /**
     * A final key string; FCMTOKENNEW is a separate, non-final field.
     */
    public static final String FCMTOKEN =   "FCMToken";

    // Action API Work
    public static String KEY_FLAG =   "IsSuccessful";
    /**
     * Despite the KEY_ prefix, these two are booleans starting false, not strings like KEY_FLAG.
     */
    public static boolean KEY_FLAG2 =   false;
    public static boolean KEY_FLAG3 =   false;
    /**
     * Final, unlike KEY_FLAG and the other non-final keys in this block.
     */
    public static final String MODULE_ID =   "ModuleId";

    /**
     * "WasSuccessful" and KEY_FLAG's "IsSuccessful" are distinct keys; equals between them is
     * false.
     */
    public static String KEY_WAS_FLAG =   "WasSuccessful";
    public static String KEY_MESSAGE =   "Message";
    public static final String FIELD_NAME =   "FieldName";
    public static final String FIELD_VALUE =   "FieldValue";
    /**
     * Non-final KEY_ forms. KEY_SESSION_DATA equals INCIDENT_SESSION_DATA and KEY_USER_ID equals
     * KEY_DASHBOARD_USER_ID only while none of them is reassigned.
     */
    public static String KEY_SESSION_DATA =   "SessionData";
    public static String KEY_USER_ID =   "UserId";
    public static String KEY_ROLE_ID =   "RoleId";
    public static String KEY_DEPARTMENT_ID =   "DepartmentId";
    public static String KEY_DEPARTMENT_NAME =   "DepartmentName";

    public static String KEY_IS_OFFLINE_CREATED =   "IsOfflineData";

    public static String KEY_DATA_CREATION_DATE =   "DataCreationDate";

    /**
     * Final pair: "FieldTypeId" for the id and "FieldType" for the name.
     */
    public static final String FIELD_TYPE_ID =   "FieldTypeId";
    public static final String FIELD_TYPE_NAME =   "FieldType";


    //-------------- Observation API Parameter == Incident APIs Key -------------------//

    public static String KEY_OBSERVATION_ID =   "ObservationId";
    /**
     * Observation keys are non-final Strings, and several share values with keys in other groups;
     * for example, "ObservationId" is also the value of KEY_CUSTOMER_COMPLAINT_OBSERVATION_ID and
     * KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_ID.
     */
    public static String KEY_OBSERVATION_NUMBER =   "ObservationNumber";
    public static String KEY_OBSERVATION_DETAIL =   "ObservationDetail";
    public static String KEY_OBSERVATION_TYPE_ID =   "ObservationTypeId";
    public static String KEY_OBSERVATION_TYPE_NAME =   "ObservationTypeName";
    public static String KEY_PROJECT_ID =   "ProjectId";
    public static String KEY_PROJECT_LOCATION_ID =   "ProjectLocationId";
    public static String KEY_LOCATION_DETAILS =   "LocationDetails";
    public static String KEY_OBSERVATION_STATUS =   "ObservationStatus";
    public static String KEY_OBSERVATION_DATE =   "ObservationDate";
    /**
     * "ObservationDateDt" differs from KEY_OBSERVATION_DATE's "ObservationDate" by the Dt suffix,
     * so they are separate keys.
     */
    public static String KEY_OBSERVATION_DATE_DT =   "ObservationDateDt";
    public static String KEY_CreatedBy =   "CreatedBy";
    public static String KEY_CreatedByUser =   "CreatedByUser";
    public static String KEY_AttachmentString =   "AttachmentString";
    public static String KEY_ObservationAttachments =   "ObservationAttachments";
    public static String KEY_ImpactName =   "ImpactName";
    public static String KEY_OBSERVATION_STATUS_ID =   "ObservationStatusId";
    public static String KEY_OBSERVATION_TYPE =   "ObservationType";
    public static String KEY_CONSTRUCTION_ACTIVITY_ID =   "ConstructionActivityId";
    /**
     * The id key uses "Construction", but this key and the description key use "Constructive"
     * ("ConstructiveActivityName"); equals treats the two stems as different.
     */
    public static String KEY_CONSTRUCTION_ACTIVITY_NAME =   "ConstructiveActivityName";
    public static String KEY_CONSTRUCTION_ACTIVITY_DESCRIPTION =   "ConstructiveActivityDescription";
    public static String KEY_CATEGORY_ID =   "ObservationCategoryId";
    /**
     * "ObservationcategoryName" has a lower-case c, while the id key is "ObservationCategoryId";
     * matching is case-sensitive.
     */
    public static String KEY_CATEGORY_NAME =   "ObservationcategoryName";
    public static String KEY_OBSERVATION_DESCRIPTION =   "ObservationDescription";
    public static String KEY_ROOT_CAUSE_ID =   "RootCauseId";
    public static String KEY_OTHER_ROOT_CAUSE =   "OtherRootCause";
    public static String KEY_OTHER_ROOT_CAUSE_DESCRIPTION =   "OtherRootCauseDescription";
    public static String KEY_ACTION_BY =   "ActionBy";
    public static String KEY_OTHER_ACTION_BY =   "OtherActionBy";
    public static String KEY_CORRECTIVE_ACTION_ID =   "CorrectiveActionId";
    public static String KEY_CORRECTIVE_ACTION_NAME =   "CorrectiveActionName";
    public static String KEY_OTHER_CORRECTIVE_ACTION =   "OtherCorrectiveAction";
    /**
     * The value "CorrectiveActionDescription" has no Other prefix. It is shared with the
     * complaint, quality internal and quality inspection corrective-action description keys.
     */
    public static String KEY_OTHER_CORRECTIVE_ACTION_DESCRIPTION =   "CorrectiveActionDescription";
    public static String KEY_TARGET_DATE =   "TargetDate";
    /**
     * "Comment" is also the value of the root-cause description keys in the complaint and quality
     * groups, so those fields and this one name the same key.
     */
    public static String KEY_COMMENT =   "Comment";
    public static String KEY_IMPACT_ID =   "ImpactId";
    public static String KEY_LIKELIHOOD_ID =   "LikelihoodId";
    public static String KEY_LIKELIHOOD_NAME =   "LikelihoodName";
    public static String KEY_BEST_PRACTICES =   "BestPractice";
    public static String KEY_BEST_PRACTICES_LEVEL_ID =   "BestPracticeLevelId";
    public static String KEY_BEST_PRACTICES_LEVEL_NAME =   "BestPracticeLevel";
    public static String KEY_BEST_PRACTICES_DESCRIPTION =   "BestPracticeDescription";
    public static String KEY_BEST_PRACTICES_STATUS_ID =   "BestPracticeStatusId";
    public static String KEY_BEST_PRACTICES_STATUS_NAME =   "BestPracticeStatusName";
    public static String KEY_BEST_PRACTICES_APPROVED_BY =   "BestPracticeApprovedBy";
    public static String KEY_BEST_PRACTICES_APPROVED_ON =   "BestPracticeApprovedOn";
    /**
     * Same value, "ClosureRemark", as CLOSURE_REMARK and
     * KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_CLOSURE_REMARK.
     */
    public static String KEY_BEST_PRACTICES_CLOSURE_REMARK =   "ClosureRemark";
    public static String KEY_STATUS =   "Status";
    public static String KEY_SWN =   "SWN";

    public static String KEY_SWN_PROJECT_MANAGER_ID =   "SWNProjectManagerId";
    public static String KEY_SWN_PROJECT_MANAGER_NAME =   "SWNProjectManagerName";
    /**
     * The value is "SWNEnggSuperviosrName"; only that exact spelling matches under equals.
     */
    public static String KEY_SWN_ENGG_SUPERVISOR_NAME =   "SWNEnggSuperviosrName";

    //-------------- Incident API Parameter -------------------//

    public static String KEY_CREATE_INCIDENT_DETAIL =   "IncidentDto";
    /**
     * "attachmentDto" begins with a lower-case letter, while KEY_CREATE_INCIDENT_DETAIL is
     * "IncidentDto"; "primaryInvistigationDto" also starts lower case.
     */
    public static String KEY_CREATE_INCIDENT_ATTACHMENT_DETAILS =   "attachmentDto";
    public static String KEY_CREATE_INCIDENT_FUNCTION_ID =   "FunctionId";
    public static String KEY_CREATE_INCIDENT_LEVEL_ID =   "LevelId";
    public static String KEY_CREATE_INCIDENT_VERTICAL_ID =   "VerticalId";
    public static String KEY_CREATE_INCIDENT_REGION_ID =   "RegionId";
    public static String KEY_CREATE_INCIDENT_PROJECT_ID =   "ProjectId";
    public static String KEY_CREATE_INCIDENT_LOCATION_DETAILS =   "LocationDetails";
    public static String KEY_CREATE_INCIDENT_LOCATION_ID =   "ProjectLocationId";
    public static String KEY_CREATE_INCIDENT_REPORTING_DATE =   "ReportingDate";
    public static String KEY_CREATE_INCIDENT_DATE =   "IncidentDate";
    public static String KEY_CREATE_INCIDENT_TIME =   "IncidentTime";
    public static String KEY_CREATE_INCIDENT_DESCRIPTION =   "IncidentDescription";
    public static String KEY_CREATE_INCIDENT_WITNESS_ONE_NAME =   "WitnessOneName";
    public static String KEY_CREATE_INCIDENT_WITNESS_ONE_ADDRESS =   "WitnessOneAddress";
    public static String KEY_CREATE_INCIDENT_WITNESS_TWO_NAME =   "WitnessTwoName";
    public static String KEY_CREATE_INCIDENT_WITNESS_TWO_ADDRESS =   "WitnessTwoAddress";
    public static String KEY_CREATE_INCIDENT_CORRECTIVE_ACTION =   "CorrectiveActions";
    public static String KEY_CREATE_INCIDENT_HSE_OFFICER_ID =   "HSEOfficerId";
    public static String KEY_CREATE_INCIDENT_INJURED_WORKER_DETAIL =   "InjuredWorkerDto";
    public static String KEY_CREATE_INCIDENT_PRIMARY_INVESTIGATION_DTO =   "primaryInvistigationDto";
    public static String KEY_CREATE_INCIDENT_WITNESSES =   "IncidentWitnessess";
    /**
     * KEY_CREATE_INCIDENT_INJURED_WORKER_ID and KEY_CREATE_INCIDENT_INJURED_EMPLOYEE_ID both hold
     * "EmployeeId", so either field yields the same key.
     */
    public static String KEY_CREATE_INCIDENT_INJURED_WORKER_ID =   "EmployeeId";

    public static String KEY_CREATE_INCIDENT_ID =   "IncidentId";
    public static String KEY_CREATE_INCIDENT_IS_SPCPL_EMPLOYEE =   "IsSPCPLEmployee";
    public static String KEY_CREATE_INCIDENT_IS_OTHERS =   "IsOtherEmployee";
    public static String KEY_CREATE_INCIDENT_INJURED_EMPLOYEE_ID =   "EmployeeId";
    public static String KEY_CREATE_INCIDENT_CONTRACTOR_NAME =   "ContractorName";
    public static String KEY_CREATE_INCIDENT_CONTRACTOR_CODE =   "ContractorCode";
    public static String KEY_CREATE_INCIDENT_INJURED_EMPLOYEE_NAME =   "EmployeeName";
    public static String KEY_CREATE_INCIDENT_INJURED_EMPLOYEE_AGE =   "Age";
    public static String KEY_CREATE_INCIDENT_CADRE =   "Cadre";
    public static String KEY_CREATE_INCIDENT_IS_EMPLOYEE_FIT =   "IsEmployeeFit";
    public static String KEY_CREATE_INCIDENT_IS_PERSON_HOSPITALIZED =   "IsPersonHospitalized";
    public static String KEY_CREATE_INCIDENT_TYPE_ID =   "IncidentTypeId";
    public static String KEY_CREATE_INCIDENT_INJURY_CAUSE_ID =   "InjuryCauseId";
    public static String KEY_CREATE_INCIDENT_REPORT_ID =   "ReportOfId";
    public static String KEY_CREATE_INCIDENT_DEPARTMENT_ID =   "DepartmentId";
    public static String KEY_CREATE_INCIDENT_NATURE_OF_BUSINESS_ID =   "NatureofBusinessId";
    /**
     * Spectator keys share the "Spectator" stem; SpectatorUserId and SpectatorUserName form an
     * id-name pair.
     */
    public static String KEY_CREATE_INCIDENT_SPECTACOR_ID =   "SpectatorId";
    public static String KEY_CREATE_INCIDENT_SPECTACOR_TYPE =   "SpectatorType";
    public static String KEY_CREATE_INCIDENT_SPECTACOR_USER_ID =   "SpectatorUserId";
    public static String KEY_CREATE_INCIDENT_SPECTACOR_ADDRESS =   "SpectatorAddress";
    public static String KEY_CREATE_INCIDENT_SPECTACOR_PHONE =   "SpectatorPhone";
    public static String KEY_CREATE_INCIDENT_IS_ACTIVE =   "IsActive";
    public static String KEY_CREATE_INCIDENT_CREATED_BY =   "CreatedBy";
    public static String KEY_CREATE_INCIDENT_CREATED_DATE =   "CreatedDate";
    public static String KEY_CREATE_INCIDENT_MODIFIED_BY =   "ModifiedBy";
    public static String KEY_CREATE_INCIDENT_MODIFIED_DATE =   "ModifiedDate";
    public static String KEY_CREATE_INCIDENT_SPECTACOR_USER_NAME =   "SpectatorUserName";

    //-------------- Search INCIDENT API Parameter -------------------//

    public static String KEY_SEARCH_INCIDENT_ASSIGNMENT_OPTION =   "AssignmentOption";
    /**
     * The id filters end in Id ("ActionById", "RaisedById", "EscalatedToId"), while the Selected*
     * filters do not; the region key, for example, is "SelectedRegion".
     */
    public static String KEY_SEARCH_INCIDENT_ACTION_BY_ID =   "ActionById";
    public static String KEY_SEARCH_INCIDENT_RAISED_BY_ID =   "RaisedById";
    public static String KEY_SEARCH_INCIDENT_ESCALATED_TO_ID =   "EscalatedToId";
    public static String KEY_SEARCH_INCIDENT_SELECTED_FUNCTION =   "SelectedFunction";
    public static String KEY_SEARCH_INCIDENT_SELECTED_VERTICAL =   "SelectedVertical";
    public static String KEY_SEARCH_INCIDENT_SELECTED_LEVEL =   "SelectedLevel";
    public static String KEY_SEARCH_INCIDENT_SELECTED_REGION_ID =   "SelectedRegion";
    public static String KEY_SEARCH_INCIDENT_SELECTED_PROJECT_ID =   "SelectedProject";
    public static String KEY_SEARCH_INCIDENT_SELECTED_LOCATION_ID =   "SelectedLocation";
    public static String KEY_SEARCH_INCIDENT_SELECTED_TYPE_ID =   "SelectedIncidentType";
    public static String KEY_SEARCH_INCIDENT_NUMBER =   "IncidentNumber";
    public static String KEY_SEARCH_INCIDENT_START_DATE =   "IncidentStartDate";
    public static String KEY_SEARCH_INCIDENT_END_DATE =   "IncidentEndDate";
    /**
     * "PageSize", "SelectedPageNumber", "SortOrder" and "SortColumn" recur with the same values in
     * the HST, checklist, customer complaint, best-practice, quality observation and quality
     * inspection groups. Any of those fields yields the same key.
     */
    public static String KEY_SEARCH_INCIDENT_PAGE_SIZE =   "PageSize";
    public static String KEY_SEARCH_INCIDENT_PAGE_NUMBER =   "SelectedPageNumber";
    public static String KEY_SEARCH_INCIDENT_SORT_ORDER =   "SortOrder";
    public static String KEY_SEARCH_INCIDENT_SORT_COLUMN =   "SortColumn";


    //--------------HST API Parameter  -------------------//

    public static String KEY_HST_PROJECT_DETAIL =   "Project";
    /**
     * Same value, "Key", as KEY_HST_TRAINING_TOPIC_KEY.
     */
    public static String KEY_HST_PROJECT_KEY =   "Key";

    public static String KEY_HST_DTO_DETAIL =   "HandSkillTrainingDto";

    public static String KEY_HST_TRAINING_ID =   "HandSkillTrainingId";
    public static String KEY_HST_TRAINING_TOPIC =   "TrainingTopic";
    public static String KEY_HST_TRAINING_TOPIC_KEY =   "Key";
    public static String KEY_HST_TRAINING_TOPIC_VALUE =   "Value";
    public static String KEY_HST_TRAINING_TRAINER_NAME =   "TrainerName";
    public static String KEY_HST_TRAINING_DATE =   "TrainingDate";
    public static String KEY_HST_TRAINING_TRAINER_DESIGNATION =   "TrainerDesignation";
    public static String KEY_HST_TRAINING_FROM_TIME =   "TimeFrom";
    public static String KEY_HST_TRAINING_TO_TIME =   "TimeTo";
    public static String KEY_HST_TRAINING_DETAIL =   "HandSkillTrainingDetails";
    /**
     * Training and tools details share "TrainingDescription" and "InformationType". Only the
     * container keys "HandSkillTrainingDetails" and "HandSkillToolsDetails" tell them apart.
     */
    public static String KEY_HST_TRAINING_DESCRIPTION =   "TrainingDescription";
    public static String KEY_HST_TRAINING_INFORMATION_TYPE =   "InformationType";

    public static String KEY_HST_TOOLS_DETAIL =   "HandSkillToolsDetails";
    public static String KEY_HST_TOOLS_DESCRIPTION =   "TrainingDescription";
    public static String KEY_HST_TOOLS_INFORMATION_TYPE =   "InformationType";

    public static String KEY_HST_ATTENDEE_DETAIL =   "HandSkillTrainingAttendees";
    public static String KEY_HST_ATTENDEE_NAME =   "Name";
    public static String KEY_HST_ATTENDEE_USER_ID =   "UserId";
    public static String KEY_HST_ATTENDEE_EMPLOYEE_ID =   "EmployeeId";
    public static String KEY_HST_ATTENDEE_DESIGNATION =   "Designation";
    public static String KEY_HST_ATTENDEE_CADRE =   "Cadre";
    public static String KEY_HST_ATTENDEE_PROJECT_ID =   "ProjectId";
    public static String KEY_HST_ATTENDEE_DEPARTMENT =   "Department";
    public static String KEY_HST_ATTENDEE_EMAIL =   "Email";
    public static String KEY_HST_ATTENDEE_MOBILE_NUMBER =   "MobileNo";
    public static String KEY_HST_ATTENDEE_REMARK =   "Remark";
    /**
     * The value is "IsOtherAttendee"; the other attendee keys are plain nouns such as "Name" and
     * "Email".
     */
    public static String KEY_HST_ATTENDEE_OTEHR =   "IsOtherAttendee";

    //-------------- Search HST API Parameter -------------------//

    public static String KEY_SEARCH_HST_REGION_ID =   "SelectedRegionId";
    /**
     * The HST search uses the singular "SelectedRegionId" and "SelectedProjectId", while the
     * checklist and complaint searches use plural "Ids" forms; the spellings are not
     * interchangeable.
     */
    public static String KEY_SEARCH_HST_PROJECT_ID =   "SelectedProjectId";
    public static String KEY_SEARCH_HST_START_DATE =   "StartDate";
    public static String KEY_SEARCH_HST_END_DATE =   "EndDate";
    public static String KEY_SEARCH_HST_TRAINING_TYPE =   "SelectedTrainingType";
    public static String KEY_SEARCH_HST_PAGE_SIZE =   "PageSize";
    public static String KEY_SEARCH_HST_PAGE_NUMBER =   "SelectedPageNumber";
    public static String KEY_SEARCH_HST_SORT_ORDER =   "SortOrder";
    public static String KEY_SEARCH_HST_SORT_COLUMN =   "SortColumn";


    /**
     * Non-final ints, so they cannot be case labels. The values run 101 to 111 in steps of one,
     * apart from MANUAL_REF_NO at 1001. REGION_KEY, PROJECT_KEY and LOCATION_KEY hold 101 to 103,
     * numerically equal to the three SAFETY_OBSERVATION_TYPES_ constants.
     */
    public static int REGION_KEY =   101;
    public static int PROJECT_KEY =   102;
    public static int LOCATION_KEY =   103;
    public static int INJURED_PERSON_KEY =   104;
    public static int HST_TYPE_KEY =   105;
    public static int INCIDENT_TYPE_KEY =   106;
    public static int ACTION_BY_KEY =   107;
    public static int MANUAL_REF_NO =   1001;
    public static int CC_QA_QC_MANAGER_KEY =   108;
    public static int ENGINEER_SUPERVISOR_KEY =   109;
    public static int PROJECT_MANAGER_KEY =   110;
    public static int COMPLAINT_STATUS_KEY =   111;
    /**
     * Copies ACTION_BY_KEY's value, 107, when the class is initialized. A later ACTION_BY_KEY =
     * 200 leaves this field at 107. Order matters: moving this declaration above ACTION_BY_KEY is
     * an illegal forward reference and does not compile.
     */
    public static int HST_ATTENDEE_KEY =   ACTION_BY_KEY;



    //--------------Checklist API Parameter -------------------//

    public static String KEY_SEARCH_CHECKLIST_REGIONS_ID =   "SelectedRegionIds";
    public static String KEY_SEARCH_CHECKLIST_PROJECTS_ID =   "SelectedProjectIds";
    public static String KEY_SEARCH_CHECKLIST_CAPTURE_START_DATE =   "CaptureStartDate";
    /**
     * The value is "CaptureEndDate" even though the field name lacks CAPTURE; it pairs with
     * "CaptureStartDate".
     */
    public static String KEY_SEARCH_CHECKLIST_END_DATE =   "CaptureEndDate";
    public static String KEY_SEARCH_CHECKLIST_ID =   "CheckListId";
    public static String KEY_SEARCH_CHECKLIST_TYPE_ID =   "CheckListTypeId";
    public static String KEY_SEARCH_CHECKLIST_PAGE_SIZE =   "PageSize";
    public static String KEY_SEARCH_CHECKLIST_SELECTED_PAGE_NUMBER =   "SelectedPageNumber";
    public static String KEY_SEARCH_CHECKLIST_SORT_ORDER =   "SortOrder";
    public static String KEY_SEARCH_CHECKLIST_SORT_COLUMN =   "SortColumn";

    //--------------Customer Complaint API Parameter -------------------//

    public static String KEY_CUSTOMER_COMPLAINT_DETAILS =   "CustomerComplaintDetails";
    public static String KEY_CUSTOMER_COMPLAINT_PROJECT_ID =   "ProjectId";
    public static String KEY_CUSTOMER_COMPLAINT_DATES =   "ComplaintDates";
    public static String KEY_CUSTOMER_COMPLAINT_QA_QC_MANAGER_ENGINEER_MEMBER_ID =   "MemberId";
    public static String KEY_CUSTOMER_COMPLAINT_ID =   "CustomerComplaintId";
    public static String KEY_CUSTOMER_COMPLAINT_CREATE_OBSERVATION_DETAILS =   "CreateObservation";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_OBJECT =   "Observation";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_DETAILS =   "ObservationDetail";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_ID =   "ObservationId";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_ID =   "ObservationTypeId";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_NAME =   "ObservationTypeName";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_STATUS_ID =   "ObservationStatusId";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_DETAILS =   "ObservationType";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_CONSTRUCTION_ACTIVITY_ID =   "ConstructionActivityId";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_DESCRIPTION =   "ObservationDescription";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_ROOT_CAUSE_ID =   "RootCauseId";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_OTHER_ROOT_CAUSE =   "OtherRootCause";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_ACTION_BY_ID =   "ActionBy";
    /**
     * "RaisedByActionBy" is a separate key from "ActionBy".
     */
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_RAISED_BY_ACTION_BY_ID =   "RaisedByActionBy";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_ESCALATED_TO_USER =   "EscalatedToUserId";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_CORRECTIVE_ACTION_ID =   "CorrectiveActionId";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_OTHER_CORRECTIVE_ACTION =   "OtherCorrectiveAction";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_CORRECTIVE_ACTION_DESCRIPTION =   "CorrectiveActionDescription";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_TARGET_DATE =   "TargetDate";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_ROOT_CAUSE_DESCRIPTION =   "Comment";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_SWN_DETAILS =   "SWN";
    /**
     * "SWNTo" is also the value of KEY_SWN_NAME_OF_ENGG_SUPERVISOR_ID,
     * KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_TO_ID and
     * KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_ENGINEER_SUPERVISOR_ID.
     */
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_SWN_ENGINEER_ID =   "SWNTo";
    public static String KEY_CUSTOMER_COMPLAINT_OBSERVATION_SWN_PROJECT_MANAGER_ID =   "SWNProjectManagerId";

    //-------------- Search Customer Complaint API Parameter -------------------//

    public static String KEY_SEARCH_CUSTOMER_COMPLAINT_REGION_ID =   "SelectedRegionIds";
    public static String KEY_SEARCH_CUSTOMER_COMPLAINT_PROJECT_ID =   "SelectedProjectIds";
    public static String KEY_SEARCH_CUSTOMER_COMPLAINT_NUMBER =   "ComplaintNumber";
    public static String KEY_SEARCH_CUSTOMER_COMPLAINT_START_DATE =   "ComplaintStartDate";
    public static String KEY_SEARCH_CUSTOMER_COMPLAINT_END_DATE =   "ComplaintEndDate";
    /**
     * The status key is "SelectedComplaintStatus", while the type key is
     * "SelectedCustomerComplaintType"; the two use different stems.
     */
    public static String KEY_SEARCH_CUSTOMER_COMPLAINT_STATUS =   "SelectedComplaintStatus";
    public static String KEY_SEARCH_CUSTOMER_COMPLAINT_TYPE_ID =   "SelectedCustomerComplaintType";
    public static String KEY_SEARCH_CUSTOMER_COMPLAINT_PAGE_SIZE =   "PageSize";
    public static String KEY_SEARCH_CUSTOMER_COMPLAINT_PAGE_NUMBER =   "SelectedPageNumber";
    public static String KEY_SEARCH_CUSTOMER_COMPLAINT_SORT_ORDER =   "SortOrder";
    public static String KEY_SEARCH_CUSTOMER_COMPLAINT_SORT_COLUMN =   "SortColumn";


    //-------------- Search Observation API Parameter -------------------//

    public static String KEY_SEARCH_OBSERVATION_CAPTURE_START_DATE =   "ObservationStartDate";
    public static String KEY_SEARCH_OBSERVATION_END_DATE =   "ObservationEndDate";
    public static String KEY_SEARCH_OBSERVATION_DESCRIPTION =   "Description";
    public static String KEY_SEARCH_OBSERVATION_TYPE =   "SelectedObservationType";
    /**
     * The STATUSS field holds "SelectedStatus".
     */
    public static String KEY_SEARCH_OBSERVATION_STATUSS =   "SelectedStatus";

    /**
     * Holds "WorkPermitTypeId", the same as KEY_WORK_PERMIT_TYPE_ID, whereas WORK_PERMIT_ID and
     * KEY_GENERATED_WORK_PERMIT_ID hold "WorkPermitId". The field name alone does not show which
     * value it carries.
     */
    public static String KEY_WORK_PERMIT_ID =   "WorkPermitTypeId";

    //-------------- Search WorkPermit API Parameter -------------------//
    public static String KEY_SEARCH_WORK_PERMIT_TYPE =   "SelectedWorkPermitTypes";
    public static String KEY_SEARCH_WORK_PERMIT_STATUSS =   "SelectedWorkPermitStatus";

    /**
     * The value is "IsIssuedHdn", separate from WP_IS_ISSUED's "IsIssued".
     */
    public static String KEY_SHOW_ALL_FOR_MOBILE =   "IsIssuedHdn";
    public static String KEY_IS_ELEVATED =   "IsElevated";

    //-------------- WORK PERMIT API Parameter -------------------//
    public static String KEY_WORK_PERMIT_TYPE_ID =   "WorkPermitTypeId";
    public static String KEY_WORK_PERMIT_SUBCONTRACTOR =   "Subcontractor";
    public static String KEY_WORK_PERMIT_SUBCONTRACTOR_SUPERVISOR =   "SubcontractorSupervisor";
    public static String KEY_WORK_PERMIT_NIGHT_WORK_FROM_TIME =   "NIghtWorkFromTime";
    public static String KEY_WORK_PERMIT_NIGHT_WORK_TO_TIME =   "NIghtWorkToTime";
    public static String KEY_WORK_PERMIT_SITE_ENGG_ID =   "SiteEngineerId";
    public static String KEY_WORK_PERMIT_HSE_OFFICER_ID =   "HSEOfficerId";
    public static String KEY_WORK_PERMIT_ISSUE_BY_SITE_ENGG_ID =   "IssueBySiteEngineerId";
    public static String KEY_WORK_PERMIT_ISSUE_BY_INCHARGE_ENGG_ID =   "IssuedPMVInchargeId";

    /**
     * The value has three f letters ("VerifiedByHSEOffficerId"), and
     * KEY_WORK_PERMIT_VERIFIED_BY_HSE_OFFICER_NAME uses the same spelling with Name.
     */
    public static String KEY_WORK_PERMIT_VERIFIED_BY_HSE_OFFICER_ID =   "VerifiedByHSEOffficerId";
    public static String KEY_WORK_PERMIT_PROJECT_INCHARGE_ID =   "ProjectInchargeId";
    public static String KEY_WORK_PERMIT_CANCELLED_BY_HSE_OFFICER_ID =   "CancelledByHSEOfficerId";
    /**
     * "IssueDateString" and "WorkPermitIssuedTime" follow different naming styles;
     * NEW_WORK_PERMIT_STATUS_DATE is "StatusDateString".
     */
    public static String KEY_WORK_PERMIT_ISSUE_DATE_STRING =   "IssueDateString";
    public static String KEY_WORK_PERMIT_ISSUE_TIME =   "WorkPermitIssuedTime";
    public static String KEY_WORK_PERMIT_DELAY_DESCRIPTION =   "DelayDescription";
    public static String KEY_WORK_PERMIT_IS_SUBMITTED =   "IsSubmitted";
    public static String KEY_WORK_PERMIT_DTO =   "WorkPermitDto";
    public static String KEY_WORK_PERMIT_STATUS =   "WorkPermitStatus";
    public static String KEY_WORK_PERMIT_JOB_DETAILS_RESPONSES =   "WorkPermitJobDetailsResponses";

    /**
     * "StatusId" is also the value of KEY_THEME_STATUS_ID.
     */
    public static String KEY_WORK_PERMIT_STATUS_ID =   "StatusId";
    public static String KEY_WORK_PERMIT_STATUS_DATE =   "StatusDate";
    public static String KEY_WORK_PERMIT_ATTACHMENT_PATH =   "WorkPermitAttachmentPath";
    public static String KEY_WORK_PERMIT_ATTACHMENT_INFO =   "WorkPermitAttachmentInfo";
    public static String KEY_WORK_PERMIT_QUESTION_VALUE =   "QuestionValue";
    public static String KEY_WORK_PERMIT_QR_DTO_LIST =   "WorkPermitQRDtoList";
    public static String KEY_WORK_PERMIT_RESPONSE_VALUE =   "ResponseValue";

    /**
     * The name keys KEY_WORK_PERMIT_PSE_NAME and KEY_WORK_PERMIT_SSE_NAME replace the Id suffix
     * with Name, so "PrimarySiteEngineerId" becomes "PrimarySiteEngineerName".
     */
    public static String KEY_WORK_PERMIT_PSE_ID =   "PrimarySiteEngineerId";
    public static String KEY_WORK_PERMIT_SSE_ID =   "SecondarySiteEngineerId";
    public static String KEY_GENERATED_WORK_PERMIT_ID =   "WorkPermitId";

    public static String KEY_SWN_NAME_OF_ENGG_SUPERVISOR_ID =   "SWNTo";
    //Add Inspection
    public static String KEY_INSPECTION_FREQUENCY_ID =   "InspectionFrequencyId";
    public static String KEY_INSPECTION_COMMENTS =   "Comments";
    /**
     * Lower-case "userId", distinct from "UserId" in KEY_USER_ID and KEY_HST_ATTENDEE_USER_ID.
     */
    public static String KEY_INSPECTION_USER_ID =   "userId";
    public static String KEY_INSPECTION_USER_NAME =   "UserName";
    public static String KEY_MEMBER_INFORMATION =   "MemberInformation";
    /**
     * Same value, "InspectionDetails", as KEY_CREATE_QUALITY_INSPECTION_INSPECTION_DETAILS_OBJECT.
     */
    public static String KEY_INSPECTION_DETAILS =   "InspectionDetails";

    /**
     * Same values as KEY_SEARCH_QUALITY_INSPECTION_TARGET_START_DATE and
     * KEY_SEARCH_QUALITY_INSPECTION_TARGET_END_DATE.
     */
    public static String KEY_SEARCH_OBSERVATION_TARGET_START_DATE =   "TargetStartDate";
    public static String KEY_SEARCH_OBSERVATION_TARGET_END_DATE =   "TargetEndDate";

    /**
     * "Checklist" equals IS_CHECKLIST; both are non-final.
     */
    public static String DB_REQUEST_TYPE_CHECKLIST =   "Checklist";

    /**
     * Non-final, unlike SHARED_PREFERENCE_NAME, which holds the same "SPCPL". Reassigning this
     * field changes only this one.
     */
    public static String SHARED_PREFERENCES_NAME =   "SPCPL";  // for Shared preferences key

    public static String KEY_SEARCH_INSPECTION_CAPTURE_START_DATE =   "InspectionStartDate";
    public static String KEY_SEARCH_INSPECTION_END_DATE =   "InspectionEndDate";
    /**
     * "InspectionNumber" is also the value of KEY_SEARCH_QUALITY_INSPECTION_NUMBER.
     */
    public static String KEY_SEARCH_INSPECTION_NUMBER =   "InspectionNumber";
    public static String KEY_SEARCH_INSPECTION_ID =   "InspectionId";

    public static String CHECKLIST_NAME_KEY =   "ChecklistName";
    public static String PROJECT_NAME_KEY =   "ProjectName";
    public static String LOCATION_NAME_KEY =   "LocationName";
    public static String CHECKLIST_TYPE_ID =   "ChecklistTypeId";
    public static String CHECKLIST_TYPE_NAME =   "ChecklistTypeName";
    /**
     * The value is "ChecklistFequency"; only that exact spelling matches. These keys write
     * "Checklist" with a lower-case l, while the checklist response keys use "CheckList".
     */
    public static String CHECKLIST_FREQUENCY_NAME =   "ChecklistFequency";

    public static String KEY_INCIDENT_REGION_NAME =   "RegionName";

    /**
     * Quality internal observation keys repeat the values of the general observation keys; for
     * example, "ObservationTypeId" equals KEY_OBSERVATION_TYPE_ID. They are separate non-final
     * fields, so reassigning one leaves the others unchanged.
     */
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_TYPE_ID =   "ObservationTypeId";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_TYPE_NAME =   "ObservationTypeName";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_PROJECT_ID =   "ProjectId";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_PROJECT_LOCATION_ID =   "ProjectLocationId";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LOCATION_DETAILS =   "LocationDetails";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_STATUS_ID =   "ObservationStatusId";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CONSTRUCTION_ACTIVITY_ID =   "ConstructionActivityId";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CATEGORY_ID =   "ObservationCategoryId";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_DESCRIPTION =   "ObservationDescription";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ROOT_CAUSE_ID =   "RootCauseId";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_OTHER_ROOT_CAUSE =   "OtherRootCause";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ACTION_BY_ID =   "ActionBy";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_ID =   "CorrectiveActionId";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_NAME =   "CorrectiveActionName";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_OTHER_CORRECTIVE_ACTION =   "OtherCorrectiveAction";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION__TARGET_DATE =   "TargetDate";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ROOT_CAUSE_DESCRIPTION =   "Comment";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_DESCRIPTION =   "CorrectiveActionDescription";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_IMPACT_ID =   "ImpactId";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LIKELIHHOD_ID =   "LikelihoodId";
    /**
     * "SubActivity" also equals the final
     * KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_SUBACTIVITY.
     */
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SubActivity =   "SubActivity";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_TO_ID =   "SWNTo";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_PROJECT_MANAGER_ID =   "SWNProjectManagerId";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_LEVEL_NAME =   "BestPracticeLevel";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_STATUS_ID =   "BestPracticeStatusId";
    public static String KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_DESCRIPTION =   "BestPracticeDescription";

    //-------------- Search Best Practices API Parameter -------------------//
    public static String KEY_SEARCH_SAFETY_BEST_PRACTICE_REGION_ID =   "SelectedRegionIds";
    /**
     * Reuses observation search values such as "SelectedProjectIds", "ObservationStartDate",
     * "Description", "SelectedObservationType" and "SelectedStatus".
     */
    public static String KEY_SEARCH_SAFETY_BEST_PRACTICE_PROJECT_ID =   "SelectedProjectIds";
    public static String KEY_SEARCH_SAFETY_BEST_PRACTICE_START_DATE =   "ObservationStartDate";
    public static String KEY_SEARCH_SAFETY_BEST_PRACTICE_END_DATE =   "ObservationEndDate";
    public static String KEY_SEARCH_SAFETY_BEST_PRACTICE_DESCRIPTION =   "Description";
    public static String KEY_SEARCH_SAFETY_BEST_PRACTICE_OBSERVATION_TYPE =   "SelectedObservationType";
    public static String KEY_SEARCH_SAFETY_BEST_PRACTICE_OBSERVATION_STATUS =   "SelectedStatus";
    public static String KEY_SEARCH_SAFETY_BEST_PRACTICE_OBSERVATION_NUMBER =   "ObservationNumber";
    public static String KEY_SEARCH_SAFETY_BEST_PRACTICE_PAGE_SIZE =   "PageSize";
    public static String KEY_SEARCH_SAFETY_BEST_PRACTICE_PAGE_NUMBER =   "SelectedPageNumber";
    public static String KEY_SEARCH_SAFETY_BEST_PRACTICE_SORT_ORDER =   "SortOrder";

    //-------------- Search Quality Internal Observation API Parameter -------------------//
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_REGION_ID =   "SelectedRegionIds";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PROJECT_ID =   "SelectedProjectIds";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_START_DATE =   "ObservationStartDate";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_END_DATE =   "ObservationEndDate";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_DESCRIPTION =   "Description";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ACTION_BY =   "ActionBy";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_RAISED_BY =   "RaisedBy";
    /**
     * The ASSIGNMENTTO field holds "AssignmentType", while ASSIGNMENTOPTION holds
     * "AssignmentOption"; they are separate keys.
     */
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ASSIGNMENTTO =   "AssignmentType";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ASSIGNMENTOPTION =   "AssignmentOption";
    /**
     * "EscalatedToUserId" and EscalatedToUser's "EscalatedToUser" differ by the Id suffix.
     */
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ESCALATED_TO_USERID =   "EscalatedToUserId";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ACTION_BY_ID =   "ActionById";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ESCALATED_TO_USER =   "EscalatedToUser";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_MODULENAME =   "ModuleName";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_FORMNAME =   "FormName";
    public static String KEY_SEARCH_QUALITY_INTERNAL_DATAFOR =   "DataFor";
    /**
     * Quality uses the plural "SelectedObservationTypes", while
     * KEY_SEARCH_HSE_INTERNAL_OBSERVATION_TYPE_ID uses the singular "SelectedObservationType"; one
     * letter makes them separate keys.
     */
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_TYPE_ID =   "SelectedObservationTypes";
    public static String KEY_SEARCH_HSE_INTERNAL_OBSERVATION_TYPE_ID =   "SelectedObservationType";
    public static String KEY_SEARCH_QUALITY_INTERNAL_Selected_Construction_Activity =   "SelectedConstructionActivity";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_OBSERVATION_STATUS_ID =   "SelectedStatus";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_NUMBER =   "ObservationNumber";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_SIZE =   "PageSize";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_NUMBER =   "SelectedPageNumber";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_SORT_ORDER =   "SortOrder";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_SORT_COLUMN =   "SortColumn";
    public static String KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_Selected_Inspection_Type =   "SelectedInspectionType";

    //------------ Create Inspection(Quality) API Parameter -------------------//

    public static String KEY_CREATE_QUALITY_INSPECTION_INSPECTION_DETAILS_OBJECT =   "InspectionDetails";
    public static String KEY_CREATE_QUALITY_INSPECTION_FREQUENCY_ID =   "InspectionFrequencyId";
    public static String KEY_CREATE_QUALITY_INSPECTION_COMMENTS =   "Comments";
    public static String KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_ID =   "userId";
    public static String KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_NAME =   "UserName";
    /**
     * This member-information field holds "InspectionMembers", not "MemberInformation";
     * KEY_MEMBER_INFORMATION holds the latter.
     */
    public static String KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION =   "InspectionMembers";
    public static String KEY_CREATE_QUALITY_INSPECTION_CREATE_OBSERVATION_OBJECT =   "CreateObservation";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LIST_ARRAY =   "ObservationList";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_DETAIL_OBJECT =   "ObservationDetail";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_ID =   "ObservationId";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_PROJECT_ID =   "ProjectId";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LOCATION_ID =   "ProjectLocationId";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LOCATION_DETAILS =   "LocationDetails";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID =   "ObservationTypeId";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_NAME =   "ObservationTypeName";

    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_ID =   "ObservationStatusId";
    /**
     * "ObservationStatusName" pairs with the "ObservationStatusId" key.
     */
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_NAME =   "ObservationStatusName";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IsActive =   "IsActive";

    public static String KEY_OtherCategoryActivityDescription =   "OtherCategoryActivityDescription";
    public static String KEY_ActionByName =   "ActionByName";
    /**
     * "isEscalateToNCSWN" starts with a lower-case letter, while "IsNC" starts upper case;
     * matching is exact.
     */
    public static String KEY_isEscalateToNCSWN =   "isEscalateToNCSWN";
    public static String KEY_IsNC =   "IsNC";


    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBJECT =   "ObservationType";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CONSTRUCTION_ACTIVITY_ID =   "ConstructionActivityId";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CATEGORY_ID =   "ObservationCategoryId";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBSERVATION_DESCRIPTION =   "ObservationDescription";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_ID =   "RootCauseId";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ROOT_CAUSE =   "OtherRootCause";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ACTION_BY_ID =   "ActionBy";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ACTION_BY =   "OtherActionBy";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_ID =   "CorrectiveActionId";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_CORRECTIVE_ACTION =   "OtherCorrectiveAction";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_DESCRIPTION =   "CorrectiveActionDescription";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_TARGET_DATE =   "TargetDate";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_IMPACT_ID =   "ImpactId";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_LIKELIHOOD_ID =   "LikelihoodId";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_DESCRIPTION =   "Comment";
    /**
     * "CustomerName" occurs only here among the observation-type keys.
     */
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CUSTOMER_NAME =   "CustomerName";

    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_OBJECT =   "BestPractice";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_LEVEL_NAME =   "BestPracticeLevel";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_STATUS_ID =   "BestPracticeStatusId";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_DESCRIPTION =   "BestPracticeDescription";


    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_OBJECT =   "SWN";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_ENGINEER_SUPERVISOR_ID =   "SWNTo";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_PROJECT_MANAGER_ID =   "SWNProjectManagerId";

    /**
     * These type ids are non-final Strings such as "2", "3" and "8"; numeric comparison needs
     * parsing, for example Integer.parseInt("8") gives 8.
     */
    public static String KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_ID =   "2";
    public static String KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_ID =   "3";
    public static String KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_ID =   "8";
    public static String KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_OBSERVATION_COMPLAINT_TYPE_ID =   "533";
    /**
     * "88" is also the value of QUALITY_OBSERVATION_TYPES_SOSR_ID, and the best-practice id "90"
     * is also QUALITY_OBSERVATION_TYPES_NCR_ID.
     */
    public static String KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_OBSERVATION_NCR_TYPE_ID =   "88";
    public static String KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_OBSERVATION_BEST_PRACTICE_TYPE_ID =   "90";

    //-------------------Search Quality Inspection API Parameter -------------------//

    public static String KEY_SEARCH_QUALITY_INSPECTION_REGION_ID =   "SelectedRegionIds"; // same KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_REGION_ID
    public static String KEY_SEARCH_QUALITY_INSPECTION_PROJECT_ID =   "SelectedProjectIds";//same KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PROJECT_ID
    public static String KEY_SEARCH_QUALITY_INSPECTION_OBSERVATION_TYPE_ID =   "SelectedObservationType";
    public static String KEY_SEARCH_QUALITY_INSPECTION_TYPE_ID =   "SelectedInspectionType";
    public static String KEY_SEARCH_QUALITY_INSPECTION_START_DATE =   "InspectionStartDate";
    public static String KEY_SEARCH_QUALITY_INSPECTION_END_DATE =   "InspectionEndDate";
    public static String KEY_SEARCH_QUALITY_INSPECTION_DESCRIPTION =   "Description";
    public static String KEY_SEARCH_QUALITY_INSPECTION_NUMBER =   "InspectionNumber";
    public static String KEY_SEARCH_QUALITY_INSPECTION_ACTION_BY =   "ActionBy";
    public static String KEY_SEARCH_QUALITY_INSPECTION_RAISED_BY =   "RaisedBy";
    public static String KEY_SEARCH_QUALITY_INSPECTION_RAISED_BY_ID =   "RaisedById";
    /**
     * "InspectionTo" is specific to the quality inspection search.
     */
    public static String KEY_SEARCH_QUALITY_INSPECTION_TO =   "InspectionTo";
    public static String KEY_SEARCH_QUALITY_DATA_FOR =   "DataFor";

    public static String KEY_SEARCH_QUALITY_INSPECTION_TARGET_START_DATE =   "TargetStartDate";
    public static String KEY_SEARCH_QUALITY_INSPECTION_TARGET_END_DATE =   "TargetEndDate";

    public static String KEY_SEARCH_QUALITY_INSPECTION_SORT_ORDER =   "SortOrder";
    public static String KEY_SEARCH_QUALITY_INSPECTION_SORT_COLUMN =   "SortColumn";
    public static String KEY_SEARCH_QUALITY_INSPECTION_PAGE_SIZE =   "PageSize";

    public static String KEY_SEARCH_QUALITY_INSPECTION_PAGE_NUMBER =   "SelectedPageNumber";

    /**
     * Final copy of "OtherActionBy", the same value as the non-final KEY_OTHER_ACTION_BY.
     */
    public static final String OTHER_EMPLOYEE_KEY =   "OtherActionBy";
    /**
     * "WorkPermitDefinitionId" differs by one letter from WORK_PERMIT_DEFINITION_ID's value, so
     * the two never compare equal.
     */
    public static String NEW_WORK_PERMIT_TYPE_ID = "WorkPermitDefinitionId";
    public static String NEW_WORK_PERMIT_STATUS_DATE = "StatusDateString";
    public static String WP_ADDITIONAL_PRECAUTIONS =   "AdditionalPrecautions";
    public static String WP_PRECAUTIONS_IN_PLACE =   "PrecautionsInPlace";
    public static String WP_HAS_ATTACHMENTS =   "HasAttachment";
    /**
     * The WP_ mobile keys and the KEY_ mobile keys hold identical values pairwise; both
     * WP_IS_SYNC_FROM_MOBILE and KEY_IS_SYNC_SUCCESSFULLY are "IsSyncSuccessfullyFromMobile". They
     * are separate non-final fields, so reassigning one does not change its twin.
     */
    public static String WP_IS_SYNC_FROM_MOBILE =   "IsSyncSuccessfullyFromMobile";
    public static String MOBILE_GUID =   "MobileGUID";
    public static String MOBILE_DEVICE_NUMBER =   "MobileDeviceNumber";
    public static String IS_ADDED_FROM_MOBILE =   "IsAddedFromMobile";
    public static String IS_UPDATED_FROM_MOBILE =   "IsUpdatedFromMobile";
    public static String IS_FROM_MOBILE =   "IsFromMobile";
    /**
     * "Issued" is a status word, distinct from the key "IsIssued".
     */
    public static String WP_STATUS_ISSUED =   "Issued";

    public static String ADDITONAL_WORK_PERMIT =   "AdditionalWorkPermit";

    /**
     * Same value as KEY_SEARCH_QUALITY_INSPECTION_TYPE_ID and
     * KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_Selected_Inspection_Type.
     */
    public static String KEY_SEARCH_INSPECTION_TYPE =   "SelectedInspectionType";
    public static String NAME_INSPECTION_CLOSED_STATUS =   "Closed";
    public static String KEY_HAS_ATTACHMENT =   "HasAttachment";
    public static String KEY_IS_SYNC_SUCCESSFULLY =   "IsSyncSuccessfullyFromMobile";
    public static String KEY_MOBILE_GUID =   "MobileGUID";
    public static String KEY_MOBILE_DEVICE_NUMBER =   "MobileDeviceNumber";
    public static String KEY_IS_ADDED_FROM_MOBILE =   "IsAddedFromMobile";
    public static String KEY_IS_UPDATED_FROM_MOBILE =   "IsUpdatedFromMobile";

    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IS_ELEVATED =   "IsElevated";
    public static String KEY_CREATE_QUALITY_INSPECTION_ID =   "InspectionId";
    public static String KEY_CREATE_QUALITY_INSPECTION_PROJECT_ID =   "ProjectId";
    public static String KEY_CREATE_QUALITY_INSPECTION_LOCATION_ID =   "ProjectLocationId";
    /**
     * These names contain spaces; "Internal Observation" equals NAME_INSPECTION_TYPE_OBSERVATION.
     */
    public static String KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME =   "Internal Observation";
    public static String KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME =   "Customer Complaint";
    public static String KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME =   "Walk With Client";

    /**
     * The closed status ids are ints (242 for inspections, 87 for observations), while the open
     * observation id is the String "86". Comparing an int status with
     * OBSERVATION_OPEN_STATUS_ID_KEY needs a conversion, such as Integer.parseInt or
     * String.valueOf.
     */
    public static int INSPECTION_CLOSED_STATUS_ID_KEY =   242;
    /**
     * Both closed names are "Closed", equal to NAME_INSPECTION_CLOSED_STATUS and CW_STATUS_CLOSED.
     */
    public static String INSPECTION_CLOSED_STATUS_NAME_KEY =   "Closed";

    public static int OBSERVATION_CLOSED_STATUS_ID_KEY =   87;
    public static String OBSERVATION_CLOSED_STATUS_NAME_KEY =   "Closed";

    public static String OBSERVATION_OPEN_STATUS_ID_KEY =   "86";
    public static String OBSERVATION_OPEN_STATUS_NAME_KEY =   "Open";

    public static String WORK_PERMIT_ID =   "WorkPermitId";

    //-------------------Closure Inspection(Internal Observation) API Parameter -------------------//
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_CLOSURE_OBJECT_DETAIL =   "ClosureCommitment";
    public static String KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_CLOSURE_REMARK =   "ClosureRemark";
    /**
     * "WorkPermitDefinitionName" pairs with NEW_WORK_PERMIT_TYPE_ID's "WorkPermitDefinitionId".
     */
    public static String NEW_WORK_PERMIT_TYPE_NAME = "WorkPermitDefinitionName";
    public static String KEY_PROJECT_LOCATION_NAME = "ProjectLocationName";

    public static String KEY_WORK_PERMIT_PSE_NAME = "PrimarySiteEngineerName";
    public static String KEY_WORK_PERMIT_SSE_NAME = "SecondarySiteEngineerName";
    public static String KEY_WORK_PERMIT_IS_ATTACHMENT_REQUIRED = "IsAttachmentRequired";

    public static String KEY_WORK_PERMIT_HSE_OFFICER_NAME = "HSEOfficerName";
    /**
     * Name keys mirror the id keys with Name in place of Id, so "IssuedPMVInchargeId" becomes
     * "IssuedPMVInchargeName".
     */
    public static String KEY_WORK_PERMIT_ISSUE_BY_INCHARGE_ENGG_NAME = "IssuedPMVInchargeName";

    public static String KEY_WORK_PERMIT_VERIFIED_BY_HSE_OFFICER_NAME = "VerifiedByHSEOffficerName";

    public static String KEY_WORK_PERMIT_PROJECT_INCHARGE_NAME = "ProjectInchargeName";
    public static String KEY_WORK_PERMIT_CANCELLED_BY_HSE_OFFICER_NAME = "CancelledByHSEOfficerName";


    public static String DB_REQUEST_TYPE_WORKPERMIT =   "WorkPermit";
    /**
     * Plural "SelectedObservationTypes", while KEY_SEARCH_INSPECTION_OBSERVATION_TYPES is the
     * singular form.
     */
    public static String KEY_SEARCH_OBSERVATION_TYPES =   "SelectedObservationTypes";
    public static String KEY_SEARCH_INSPECTION_OBSERVATION_TYPES =   "SelectedObservationType";



    public static String REPORT_URL =   "";
    public static boolean isReferencePointClickable =   false;
    /**
     * Boxed Boolean like IS_CHECKLIST_WORKPERMIT_EDITABLE, so storing null here would make
     * unboxing throw NullPointerException.
     */
    public static Boolean IS_OPENREFERPOINT_REFERENCES =   false;
    public static boolean isClickFromInPO =   false;
    public static boolean isClickFromInspecionPO =   false;

    /**
     * Starts at -1, so MSG >= 0 is false until a non-negative value is stored.
     */
    public static  int MSG = -1;
    //OBSERVATION TYPE
    public static String ObservationTypeId;
    /**
     * These Strings have no initializer and start null, and the ints start at 0.
     * PositionOfObservation at 0 equals the first zero-based position.
     */
    public static String ObservationTypeName;
    public static String ObservationNumber;
    public static String ObservationID;
    public static String InspectionObservationNumber;
    public static String InspectionID;
    public static int OngoingInspectionCount;
    public static int OpenObservationCount;
    public static int PositionOfObservation;



    /**
     * Inspection filter flags start false and are separate from isRaisedBy and isActionBy.
     */
    public static boolean isInsRaisedBy=   false;
    public static boolean isInsActionBy=   false;
    public static String isInspectionType;
    public static String typeValue;
    public static String New_Inspection_TypeName;
    public static String RegionName=   "";
    public static String ProjectName=   "";

    /**
     * Final String "0", so it is a compile-time constant that can be a case label in a switch on
     * String.
     */
    public static final String SUBMISSION_ID = "0";
    /**
     * These Strings have no initializer, so they are null until written. isRootCauseID.equals("x")
     * throws NullPointerException before then, while "x".equals(isRootCauseID) returns false.
     */
    public static String isRootCauseID;
    public static String isRootCauseDescription;
    public static String isMainObservationType;
    public static String isRootCauseName;
    public static String ProjectManagerId;
    public static String isDpTypeName;
    public static String isObservationType;
    public static String isDashType;
    public static String isRaisedbyName;
    public static String isCompleteObsInsID;
    public static String isCompleteObsStatus;

    /**
     * Visibility flags start false and are independent of each other.
     */
    public static boolean isHideShowNC=   false;
    public static boolean isHideShowSWN=   false;
    public static boolean isEscalation=   false;

    public static String IssuedOnSpark=   "";
    public static String ExpiresOnSpark=   "";
    public static String isAttachCount; //For Closure Attactment Count
    public static String incidentStatus;
    //validity __Work Permit
    public static int START_DATE_POSITION =   0;
    /**
     * Both positions start at 0, so they are equal until one is changed.
     */
    public static int END_DATE_POSITION =   0;

    public static String LOOKUP_DATA_OBJECT =   "";
    public static String FILE_WITH_PATH =   "";

    /**
     * Int starting at 0.
     */
    public static int FLOW_CHECK_ID =   0;

    /**
     * These three lists and LIST_KEYWORD_HEADER are created empty at class initialization and
     * never replaced by this class. Every holder of a reference sees changes made through any
     * other reference.
     */
    public static ArrayList<ActionByDetail> ACTIONBY_USER_LIST = new ArrayList<>();
    public static ArrayList<SWNEnggSupervisorModel> SWN_ENGG_SPUERVISOR_LIST = new ArrayList<>();
    public static ArrayList<HST_EmployeeDetailsModel> HST_EMPLOYEE_LIST = new ArrayList<>();
    public static boolean CLICK_ON_DIALOG = true;
    public static List<String> LIST_KEYWORD_HEADER = new ArrayList<>();
    /**
     * A get on an absent key returns null rather than an empty list; getOrDefault(key, new
     * ArrayList<>()) gives a list in every case.
     */
    public static HashMap<String, List<String>> LIST_KEYWOARD_CHILD = new HashMap<>();

    //--------firebase request parameter constant-----------
    public static String FCMTOKENNEW =   "";

    /**
     * Final compile-time constant in lower snake case, so it is copied into every class compiled
     * against it.
     */
    public static final String SPACE_NOTIFICATION_BROADCAST =   "space_app_notification_count_broadcast";


    /**
     * String "0", so numeric use needs Integer.parseInt, which gives 0.
     */
    public static String isfreqID =   "0";

    public static String KEY_THEME_COLOR_ID =   "ColorId";
    public static String KEY_THEME_COLOR_THEME_NAME =   "ColorThemeName";
    /**
     * "ColorHashCode" is also the value of KEY_THEME_COLOR_HASH_CODE_SHADES, so both fields name
     * one key.
     */
    public static String KEY_THEME_COLOR_HASH_CODE =   "ColorHashCode";

    public static String KEY_THEME_FONT_ID =   "FontId";
    public static String KEY_THEME_STATUS_ID =   "StatusId";
    public static String KEY_THEME_IS_DEFAULT =   "IsDefault";
    public static String KEY_THEME_IS_ACTIVE =   "IsActive";
    public static String KEY_THEME_FONT_NAME =   "FontName";



    public static String KEY_THEME_COLOR_SHADE_ID =   "ColorShadeId";
    public static String KEY_THEME_COLOR_HASH_CODE_SHADES =   "ColorHashCode";
    /**
     * Shade keys run "Shade1" to "Shade6", and the digit in each value matches the word ONE to SIX
     * in its field name.
     */
    public static String KEY_THEME_COLOR_HASH_SHADE_ONE =   "Shade1";
    public static String KEY_THEME_COLOR_HASH_SHADE_TWO =   "Shade2";
    public static String KEY_THEME_COLOR_HASH_SHADE_THREE =   "Shade3";
    public static String KEY_THEME_COLOR_HASH_SHADE_FOUR =   "Shade4";
    public static String KEY_THEME_COLOR_HASH_SHADE_FIVE =   "Shade5";
    public static String KEY_THEME_COLOR_HASH_SHADE_SIX =   "Shade6";

    //--------------------For Theme STARTS-------------------------
    public static String COLOR_ID =   "";
    /**
     * Theme state strings are non-final and separate from the theme key fields above.
     */
    public static String COLOR_THEME_NAME =   "";
    public static String COLOR_HASH_CODE =   "";

    public static String FONT_ID =   "";
    public static String STATUS_ID =   "";
    public static String IS_DEFAULT =   "";
    public static String IS_ACTIVE =   "";
    public static String FONT_NAME =   "";

    /**
     * Six shade value fields plus an id and a hash code, each independent of the others.
     */
    public static String COLOR_SHADE_COLOR_SHADE_ID =   "";
    public static String COLOR_SHADE_COLOR_HASH_CODE =   "";
    public static String COLOR_SHADE_ONE =   "";
    public static String COLOR_SHADE_TWO =   "";
    public static String COLOR_SHADE_THREE =   "";
    public static String COLOR_SHADE_FOUR =   "";
    public static String COLOR_SHADE_FIVE =   "";
    public static String COLOR_SHADE_SIX =   "";

    public static String FESTIVE_KEY_ID =   "FestiveId";
    public static String FESTIVE_KEY_THEME_NAME =   "FestiveThemeName";
    /**
     * "IsActive" is also the value of KEY_THEME_IS_ACTIVE, KEY_CREATE_INCIDENT_IS_ACTIVE and
     * KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IsActive.
     */
    public static String FESTIVE_KEY_IS_ACTIVE =   "IsActive";
    public static String FESTIVE_KEY_IS_SYSTEM =   "IsSystem";
    /**
     * The value is "AttachmentFileBase64String"; matching is exact.
     */
    public static String FESTIVE_KEY_BASE_64_IMAGE_STRING =   "AttachmentFileBase64String";
    //--------For Theme ENDS------------------



    public static boolean isbackpoint=   false;

    //--------For Festive STARTS------------------
    public static String FESTIVE_ID =   "";
    public static String FESTIVE_THEME_NAME =   "";
    /**
     * FESTIVE_IS_ACTIVE and FESTIVE_IS_SYSTEM are Strings, not booleans. If they hold the text
     * "true" in any case, Boolean.parseBoolean returns true, and any other text gives false.
     */
    public static String FESTIVE_IS_ACTIVE =   "";
    public static String FESTIVE_IS_SYSTEM =   "";
    public static String FESTIVE_BASE_64_IMAGE_STRING =   "";

    public static String isSplashImage =   "";

 //--------For Festive ENDS------------------

    public static String getModulename() {
        // Returns the field as stored, so the result is null until a value is set.
        return modulename;
    }

    /**
     * The parameter shares the field's name, so the assignment qualifies the field with the class
     * name; a bare modulename = modulename would only reassign the parameter.
     */
    public static void setModulename(String modulename) {
        Constants.modulename = modulename;
    }

    /**
     * Returns LAST_COUNT directly, so it matches any value written to the field without the
     * setter.
     */
    public static int getLastCount() {
        return LAST_COUNT;
    }

    /**
     * The parameter is lastCount, so nothing shadows LAST_COUNT and no qualifier is needed.
     */
    public static void setLastCount(int lastCount) {
        LAST_COUNT = lastCount;
    }

    /**
     * Returns setChecklistStatus as stored, null until set.
     */
    public static String getSetChecklistStatus() {
        return setChecklistStatus;
    }

    /**
     * Qualified with the class name because the parameter shadows the field, as in setModulename.
     */
    public static void setSetChecklistStatus(String setChecklistStatus) {
        Constants.setChecklistStatus = setChecklistStatus;
    }
}
