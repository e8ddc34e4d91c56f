package zenvario.spcl.mobileapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

/**
 * Local SQLite database helper. Holds the key-name and table-name constants
 * used for storing and reading records, along with the fields and constructor
 * that open the local database and set up its helper objects.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {
	private Context context;
	/**
	 * With no access modifier this field is package-private, so other classes in the database
	 * package can read or replace it directly.
	 */
	SPCL_TableCountDB spcl_tableCountDB;
	private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Each string value in this class is a table or column name stored in the database file, and
     * only the value reaches SQLite, never the constant's name. Changing a value makes existing
     * installs look for a table or column that isn't there unless the version passed to the
     * superclass is raised and the upgrade carries the data across.
     */
    private static final String KEY_VENDOR_NAME = "vendor_name";
    private static final String KEY_VENDOR_ID = "vendor_ID";

    public static final String TABLE_pickListMappingDTOs = "pickListMappingDTOs";
    public static final String TABLE_dropdownMappingDtos = "dropdownMappingDtos";
    private static final String KEY_getPickListItemMappingId = "PickListItemMappingId";
    private static final String KEY_dropdownMappingDtos_ParentPickListItemMappingId = "dropdownMappingDtos_ParentPickListItemMappingId";
    private static final String KEY_dropdownMappingDtos_Value = "dropdownMappingDtos_Value";
    private static final String KEY_dropdownMappingDtos_KEY = "dropdownMappingDtos_KEY";
    private static final String KEY_dropdownMappingDtos_FilterId = "dropdownMappingDtos_FilterId";

    public static final String TABLE_projectDetail = "project_for_inspection";
    private static final String KEY_project_value = "project_value";
    private static final String KEY_project_key = "project_key";
    private static final String KEY_project_ValueConstant = "project_ValueConstant";
    private static final String KEY_project_filterID = "project_filterID";

    public static final String TABLE_ROOT_CAUSE = "RootCause";

    private static final String TABLE_Action_Priority = "action_issue_priority";
    /**
     * The names "value" and "key" are also used by the columns of issue_status_tb further down.
     * SQLite needs column names to be unique only within one table, so the repeat is allowed. A
     * query that joins the two tables must qualify these columns with the table name, or SQLite
     * rejects them as ambiguous.
     */
    private static final String TABLE_Action_Priority_Value = "value";
    private static final String TABLE_Action_Priority_Key = "key";
    private static final String TABLE_Action_Priority_Val_Const = "val_con";
    private static final String TABLE_Action_Priority_FId = "afid";

    private static final String KEY_region_value = "region_value";
    private static final String KEY_region_key = "region_key";
    private static final String KEY_region_ValueConstant = "region_ValueConstant";
    private static final String KEY_region_filterID = "region_filterID";

    public static final String TABLE_DEPARTMENT = "Department";
    public static final String TABLE_CHKWP_FUNCTION = "CHKWPFunction";
    public static final String TABLE_regionDetail = "region_for_inspection";
    public static final String TABLE_REPORT_OF = "ReportOf";
    public static final String TABLE_WORK_PERMIT_TYPES = "WorkPermitTypes";
    private static final String TABLE_WORK_PERMIT_TYPE_DETAILS = "WorkPermitTypesDetails";
    private static final String KEY_WORK_PERMIT_TYPE_DETAILS = "work_permit_type_details";
    private static final String TABLE_SWN_PROJECT_MANAGER = "SWNProjectManager";
    private static final String KEY_SWN_PROJECT_MANAGER_NAME = "sWNProjectManager_name";
    private static final String KEY_SWN_PROJECT_MANAGER_PROJECT_ID = "sWNProjectManager_project_ID";
    private static final String TABLE_SWN_ENGG_SUPERVISOR = "SWNEnggSupervisor";
    private static final String KEY_WITNESS_SPECTATOR_ID = "witness_spectator_id";
    private static final String KEY_WITNESS_PHONE_NUMBER = "witness_phone_number";

    public static final String TABLE_INCIDENT_STATUS_AFTER_FIRST_AID = "IncidentStatusAfterFirstAid";
    public static final String TABLE_INJURY_CAUSE = "InjuryCause";
    public static final String TABLE_OCCUPATIONAL_DESEASES = "OccupationalDiseases";
    public static final String TABLE_CORRECTIVE_ACTION = "CorrectiveActions";

    public static final String TABLE_TEMPLATE_TYPE = "TemplateType";
    public static final String TABLE_TEMPLATE_NAME = "TemplateName";
    public static final String TABLE_TEMPLATE_USERGROUP = "UserGroups";
    public static final String TABLE_TEMPLATE_STATUS = "TemplateStatus";
    public static final String TABLE_TEMPLATE_CATEGORY = "TemplateCategory";
    public static final String TABLE_TEMPLATE_SUBMISSION_STATUS = "TemplateSubmissionStatus";

    private static final String KEY_TEMPLATE_ID = "KEY_TEMPLATE_ID";

    private static final String KEY_TEMPLATE_TYPE_KEY = "KEY_TEMPLATE_TYPE_KEY";
    private static final String KEY_TEMPLATE_TYPE_VALUE = "KEY_TEMPLATE_TYPE_VALUE";
    private static final String KEY_TEMPLATE_TYPE_VALUE_CONSTANT = "KEY_TEMPLATE_TYPE_VALUE_CONSTANT";
    private static final String KEY_TEMPLATE_TYPE_FILTER_ID = "KEY_TEMPLATE_TYPE_FILTER_ID";
    private static final String KEY_TEMPLATE_TYPE_SORT_SEQUENCE = "KEY_TEMPLATE_TYPE_SORT_SEQUENCE";

    private static final String KEY_TEMPLATE_NAME_KEY = "KEY_TEMPLATE_NAME_KEY";
    private static final String KEY_TEMPLATE_NAME_VALUE = "KEY_TEMPLATE_NAME_VALUE";
    private static final String KEY_TEMPLATE_NAME_FILTER_ID = "KEY_TEMPLATE_NAME_FILTER_ID";
    private static final String KEY_TEMPLATE_NAME_SORT_SEQUENCE = "KEY_TEMPLATE_NAME_SORT_SEQUENCE";
    private static final String KEY_TEMPLATE_NAME_CATEGORY_ID = "KEY_TEMPLATE_NAME_CATEGORY_ID";
    private static final String KEY_TEMPLATE_NAME_FUNCTION_ID = "KEY_TEMPLATE_NAME_FUNCTION_ID";
    private static final String KEY_TEMPLATE_NAME_LEVEL_ID = "KEY_TEMPLATE_NAME_LEVEL_ID";
    private static final String KEY_TEMPLATE_NAME_PROJECT_ID = "KEY_TEMPLATE_NAME_PROJECT_ID";
    private static final String KEY_TEMPLATE_NAME_REGION_ID = "KEY_TEMPLATE_NAME_REGION_ID";
    private static final String KEY_TEMPLATE_NAME_VERTICAL_ID = "KEY_TEMPLATE_NAME_VERTICAL_ID";
    private static final String KEY_TEMPLATE_NAME_ISFORALLPROJECT = "KEY_TEMPLATE_NAME_ISFORALLPROJECT";
    private static final String KEY_TEMPLATE_NAME_ISFORALLREGION = "KEY_TEMPLATE_NAME_ISFORALLREGION";
    private static final String KEY_TEMPLATE_NAME_ISFORALLVERTICAL = "KEY_TEMPLATE_NAME_ISFORALLVERTICAL";

    // User group columns share the column names of the template status table
    private static final String KEY_TEMPLATE_USERGROUP_KEY = "KEY";
    /**
     * The key constant above uses "KEY", not the value of KEY_TEMPLATE_STATUS_KEY. Only the value,
     * constant, filter and sequence names below equal their template status counterparts.
     */
    private static final String KEY_TEMPLATE_USERGROUP_VALUE = "KEY_TEMPLATE_STATUS_VALUE";
    private static final String KEY_TEMPLATE_USERGROUP_CONSTANT = "KEY_TEMPLATE_STATUS_VALUE_CONSTANT";
    private static final String KEY_TEMPLATE_USERGROUP_FILTER_ID = "KEY_TEMPLATE_STATUS_FILTER_ID";
    private static final String KEY_TEMPLATE_USERGROUP_SEQUENCE = "KEY_TEMPLATE_STATUS_SORT_SEQUENCE";

    private static final String KEY_TEMPLATE_STATUS_KEY = "KEY_TEMPLATE_STATUS_KEY";
    private static final String KEY_TEMPLATE_STATUS_VALUE = "KEY_TEMPLATE_STATUS_VALUE";
    private static final String KEY_TEMPLATE_STATUS_VALUE_CONSTANT = "KEY_TEMPLATE_STATUS_VALUE_CONSTANT";
    private static final String KEY_TEMPLATE_STATUS_FILTER_ID = "KEY_TEMPLATE_STATUS_FILTER_ID";
    private static final String KEY_TEMPLATE_STATUS_SORT_SEQUENCE = "KEY_TEMPLATE_STATUS_SORT_SEQUENCE";

    private static final String KEY_TEMPLATE_CATEGORY_ID = "KEY_TEMPLATE_CATEGORY_ID";
    private static final String KEY_TEMPLATE_CATEGORY_KEY = "KEY_TEMPLATE_CATEGORY_KEY";
    private static final String KEY_TEMPLATE_CATEGORY_VALUE = "KEY_TEMPLATE_CATEGORY_VALUE";
    private static final String KEY_TEMPLATE_CATEGORY_VALUE_CONSTANT = "KEY_TEMPLATE_CATEGORY_VALUE_CONSTANT";
    private static final String KEY_TEMPLATE_CATEGORY_FILTER_ID = "KEY_TEMPLATE_CATEGORY_FILTER_ID";
    private static final String KEY_TEMPLATE_CATEGORY_SORT_SEQUENCE = "KEY_TEMPLATE_CATEGORY_SORT_SEQUENCE";

    private static final String KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_KEY = "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_KEY";
    private static final String KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE = "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE";
    private static final String KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE_CONSTANT = "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE_CONSTANT";
    private static final String KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_FILTER_ID = "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_FILTER_ID";
    private static final String KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_SORT_SEQUENCE = "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_SORT_SEQUENCE";

    public static final String TABLE_INCIDENT_INJURED_PERSON_STATUS = "IncidentInjuredPersonStatus";
    public static final String TABLE_INCIDENT_EMPLOYEE = "IncidentEmployee";
    public static final String TABLE_INCIDENT_CONTRACTOR_LIST = "IncidentContractorList";
    public static final String TABLE_INCIDENT_REPORTING = "Incident_Reporting";
    public static final String TABLE_INCIDENT_CAUSE = "IncidentCause";
    public static final String TABLE_INCIDENT_NATURE_OF_BUSINESS = "IncidentNatureOfBusiness";
    public static final String TABLE_DETAILED_INVESTIGATION = "DetailedInvestigation";
    public static final String TABLE_BEST_PRACTICE_STATUS = "BestPracticeStatus";
    public static final String TABLE_ADD_ATTACHMENT_DETAILS = "AttachmentDetails";
    public static final String TABLE_BEST_PRACTICE_LEVEL = "BestPracticeLevel";
    public static final String TABLE_TEMPLATE_DETAILS = "TemplateDetails";
    public static final String TABLE_ALL_TEMPLATES = "TABLE_ALL_TEMPLATES";
    private static final String TABLE_OFFLINE = "offline";
    public static final String TABLE_INCIDENT_TYPE = "IncidentType";
    public static final String TABLE_DEPARTMENT_COMMON_SEARCH_USERASSIGNMENTBASE = "Department_COMMON_SEARCH_UserAssignmentBase";

    public static final String TABLE_TEMPLATE_MEETINGINSPECTIONOBSERVATIONTYPE = "MeetingTypeInspectionObservationType";
    public static final String TABLE_TEMPLATE_MEETINGCATEGORYTYPE = "MeetingCategory";
    public static final String TABLE_TEMPLATE_MEETINGSUBTYPE = "MeetingSubType";
    public static final String TABLE_TEMPLATE_MEETINGTYPE = "MeetingType";
    public static final String TABLE_TEMPLATE_MEETINGROLES = "MeetingRoles";
    public static final String TABLE_TEMPLATE_MEETINGSTATUS = "addMeetingStatus";
    public static final String TABLE_TEMPLATE_POINTSTATUSLIST = "PointStatusList";
    public static final String TABLE_TEMPLATE_PRIORITYLIST = "PriorityList";
    public static final String TABLE_ACTIONBY = "ActionBy";

    public static final String TABLE_WORK_PERMIT_REF_NO = "AdditionalInfoRefNoList";
    public static final String TABLE_TEMPLATE_WORKPERMIT_NAMES = "TABLE_TEMPLATE_WORKPERMIT_NAMES";
    public static final String TABLE_TEMPLATE_CHECKLIST_NAMES = "TemplateChecklistNames";

    private static final String KEY_WORKPERMIT_NAMES = "KEY_WORKPERMIT_NAMES";
    private static final String KEY_WORKPERMIT_VALUE = "KEY_WORKPERMIT_VALUE";
    private static final String KEY_WORKPERMIT_VALUE_CONSTANT = "KEY_WORKPERMIT_VALUE_CONSTANT";
    private static final String KEY_WORKPERMIT_FILTER_ID = "KEY_WORKPERMIT_FILTER_ID";
    private static final String KEY_WORKPERMIT_SORT_SEQUENCE = "KEY_WORKPERMIT_SORT_SEQUENCE";
    private static final String KEY_WORKPERMIT_CATEGORY_ID = "KEY_WORKPERMIT_CATEGORY_ID";
    /**
     * The value has no WORKPERMIT part, so a search through SQL or stored data has to look for
     * "KEY_DEFINITION_TEMPLATE_ID".
     */
    private static final String KEY_WORKPERMIT_DEFINITION_TEMPLATE_ID = "KEY_DEFINITION_TEMPLATE_ID";

    public static final String TABLE_OBSERVATION_STATUS = "ObservationStatusModel";

    public static final String TABLE_FUNCTIONS = "Functions";


    private static final String TABLE_MATERIAL = "Material";
    public static final String TABLE_CUSTOMER_COMPLAINT_STATUS = "complaintStatus";
    public static final String TABLE_CUSTOMER_COMPLAINT_TYPE = "complaintType";
    public static final String TABLE_CONSTRUCTION_ACTIVITY = "ConstructionActivity";

    public static final String TABLE_CHECKLIST = "Checklist";
    public static final String TABLE_CHECKLIST_TYPE = "ChecklistType";
    public static final String TABLE_CHECKLIST_ADDITIONAL = "AdditionalTab";

    public static final String TABLE_HSE_OBSERVATIONDEFECTS = "HSEObservationDefects";
    public static final String TABLE_QUALITY_OBSERVATIONDEFECTS = "QualityObservationDefects";

    private static final String TABLE_ACTION_ISSUE_STATUS_TB = "issue_status_tb";
    private static final String TABLE_ACTION_ISSUE_KEY = "key";
    private static final String TABLE_ACTION_ISSUE_VALUE = "value";
    private static final String TABLE_ACTION_ISSUE_VC = "valueconstant";
    private static final String TABLE_ACTION_ISSUE_FID = "filterId";
    private static final String TABLE_USERGROUP = "User_Group";
    private static final String KEY_USERGROUP_NAME = "name";
    private static final String KEY_USERGROUP_ID = "Id";
    private static final String KEY_USERGROUP_CONSTANT_Name = "con_name";
    /**
     * The stored column is "fiter_Id" exactly as written. Queries should go through this constant
     * rather than a retyped name, or they will miss the column.
     */
    private static final String KEY_USERGROUP_FILTER_ID = "fiter_Id";

    private static final String TABLE_BIRTHDAY_ANNI_OCC = "Birthday_Anni_Occ";
    private static final String TABLE_BIRTHDAY_ANNI_EVENTS = "Birthday_Anni_Events";

    private static final String TABLE_HST_ATTENDEE = "HST_ATTENDEE";

    public static final String TABLE_HST_TYPE = "HandSkillTrainingType";
    private static final String TABLE_CADRE = "Cadre";

    private static final String KEY_WITNESS_NAME_ID = "witness_name_id";

    public static final String TABLE_OBSERVATION_TYPES = "ObservationTypes";
    public static final String TABLE_INSPECTION_TYPE = "InspectionsType";

    private static final String TABLE_IMPACT = "Impact";
    public static final String TABLE_LIKELIHOOD = "Likelihood";

    public static final String TABLE_DANGEROUS_OCCURRENCE = "DangarousOccurance";

    private static final String KEY_WITNESS_TYPE = "witness_type";
    private static final String KEY_WITNESS_NAME = "witness_name";
    private static final String KEY_WITNESS_ADDRESS = "witness_address";
    private static final String KEY_WITNESS_OCCUPATION = "witness_occupation";
    private static final String KEY_WITNESS_EMPLOYER = "witness_employer";

    public static final String TABLE_ADD_WITNESS_DETAILS = "AddWitnessDetails";

    private static final String KEY_VERTICALS = "KEY_VERTICALS";
    private static final String KEY_VERTICALS_VALUE = "KEY_VERTICALS_VALUE";
    private static final String KEY_VERTICALS_NAME = "vertical_name";
    private static final String KEY_VERTICALS_ID = "verticalID";

    private static final String KEY_WORK_PERMIT_ID = "work_permit_ID";
    private static final String KEY_WORK_PERMIT_PROJECT_ID = "work_permit_project_ID";
    private static final String KEY_WORK_PERMIT_TYPE_ID = "work_permit_type_ID";
    private static final String KEY_WORK_PERMIT_NAME = "work_permit_name";
    private static final String KEY_WORK_PERMIT_REF_NO_KEY = "work_permit_refno_key";
    private static final String KEY_WORK_PERMIT_REF_NO_VALUE = "work_permit_refno_value";
    public static final String TABLE_WORKPERMIT_STATUS = "WorkPermitStatus";
    private static final String KEY_WORKPERMIT_STATUS_NAME = "work_permit_status_name";
    private static final String KEY_WORKPERMIT_STATUS_ID = "work_permit_status_id";

    private static final String KEY_URL = "url";

    private static final String KEY_WEIGHTAGE = "KEY_WEIGHTAGE";

    public static final String TABLE_PROJECTS = "Projects";
    public static final String TABLE_REGIONS = "Regions";
    public static final String TABLE_VERTICALS = "Verticals";
    public static final String TABLE_LOCATIONS = "Locations";
    public static final String TABLE_CATEGORY = "Category";
    public static final String TABLE_LEVELS = "Levels";
    public static final String TABLE_LEVELS_BASED_ON_ASSIGNMENT = "TABLE_LEVELS_BASED_ON_ASSIGNMENT";
    public static final String TABLE_FUNCTIONS_BASED_ON_ASSIGNMENT = "TABLE_FUNCTIONS_BASED_ON_ASSIGNMENT";
    public static final String TABLE_VERTICALS_BASED_ON_ASSIGNMENT = "TABLE_VERTICALS_BASED_ON_ASSIGNMENT";
    public static final String TABLE_SUBLOCATION_BASED_ON_ASSIGNMENT = "TABLE_SUBLOCATION_BASED_ON_ASSIGNMENT";
    public static final String TABLE_NPRIORITY_BASED_ON_ASSIGNMENT = "TABLE_NPRIORITY_BASED_ON_ASSIGNMENT";
    /**
     * "VerticalBasedOnAssignment" differs from the value of TABLE_VERTICALS_BASED_ON_ASSIGNMENT,
     * so these two constants name separate tables. The same holds for
     * TABLE_LEVELSBASEEDONASSIGNMENT and TABLE_LEVELS_BASED_ON_ASSIGNMENT.
     */
    public static final String TABLE_VERTICALS_BASEDONASSIGNMENT = "VerticalBasedOnAssignment";
    public static final String TABLE_LEVELSBASEEDONASSIGNMENT = "LevelBasedOnAssignment";
    public static final String TABLE_ACTIONBY_MEMBERLIST = "ActionByMemberList";

    /**
     * This holds the same string as TABLE_ACTIONBY_MEMBERLIST, so both constants address one
     * table. Changing either value alone would split reads and writes across two tables.
     */
    public static final String TABLE_ACTIONBY_ADMIN_STRING = "ActionByMemberList";

    private static final String TABLE_VENDOR = "Vendor";

    private static final String TABLE_OFFLINE_FILES = "files_offline";

    private static final String TABLE_DRAFT_CHECKLIST = "DraftChecklist";
    private static final String TABLE_DRAFT_WORKPERMIT = "DraftWorkPermit";

    private static final String TABLE_NEW_CHECKLIST_MEMBERS = "TABLE_NEW_CHECKLIST_MEMBERS";
    private static final String TABLE_NEW_CHECKLIST_FEILDS_DATA = "TABLE_NEW_CHECKLIST_FEILDS_DATA";
    private static final String TABLE_NEW_CHECKLIST_WORK_PERMIT = "TABLE_NEW_CHECKLIST_WORK_PERMIT";

    // Both names refer to the same additional-definition table
    public static final String TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION = "TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION";
    public static final String TABLE_WORKPERMIT_ADDITIONAL_DEFINITION = "TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION";

    public SPCL_DatabaseHandler(Context context) {
        // "spclManager" is the database file name and 90 the schema version; a null cursor factory
        // means the platform's default cursor. SQLiteOpenHelper opens nothing here; the file is
        // created or opened on the first getReadableDatabase or getWritableDatabase call. An
        // installed database at version 89 then gets onUpgrade(db, 89, 90); one stored at a higher
        // version goes to onDowngrade, which by default throws.
        super(context, "spclManager", null, 90);
        this.context = context;
        // Both helpers are built every time this handler is constructed, from the same context,
        // before any database is opened. Each handler instance therefore holds its own pair.
        spcl_tableCountDB = new SPCL_TableCountDB(context);
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    }

}
