package zenvario.spcl.mobileapp.database;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the local database named DATABASE_NAME at DATABASE_VERSION. The string values of the KEY_
 * constants and the CREATE statements are the names already stored on disk in existing installs.
 * Changing a value changes the name the code asks for, not the name that is already stored.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this value with the version stored in the database file and calls
     * onUpgrade when this one is higher. It must only increase: a value lower than the stored one
     * triggers onDowngrade, which throws by default.
     */
    private static final int DATABASE_VERSION = 90;
    /**
     * This is the database file name. Changing it makes the helper open a new, empty file and
     * leaves the old file in place.
     */
    private static final String DATABASE_NAME = "spclManager";
    private static final String IS_DEPARTMENT_SELECTED = "is_Department_Selected";
    private static final String KEY_CHECKLIST_ID = "Checklist_ID";
    private static final String KEY_CADRE_ID = "cadre_ID";
    private static final String KEY_CATEGORY_ID = "categoryID";
    private static final String KEY_CATEGORY_NAME = "category_name";
    private static final String KEY_ACTUAL_ID = "trsactionID";
    private static final String KEY_CADRE_NAME = "cadre_name";

    private static final String KEY_ACTIONBY_ID = "actionBy_ID";
    private static final String KEY_ACTIONBY_NAME = "actionBy_name";
    private static final String KEY_ACTIONBY_MEMBERLIST_ID = "actionBy_member_ID";
    private static final String KEY_ACTIONBY_MEMBERLIST_NAME = "actionBy_member_name";
    private static final String KEY_ACTIONBY_CATEGORY_NAME = "category";
    private static final String KEY_ACTIONBY_DEPARTMENT = "department";
    private static final String KEY_ACTIONBY_MODULE_NAME = "module_name";
    private static final String KEY_ACTIONBY_PROJECT_ID = "projectId";
    private static final String KEY_ACTIONBY_MEMBERSTATUS_NAME = "status";
    private static final String KEY_ACTIONBY_MEMBERLIST_CADRE = "cadre";
    private static final String KEY_ACTIONBY_MEMBERLIST_DEPT_ID = "dept_id";
    private static final String KEY_ACTIONBY_MEMBERLIST_DESIGNATION = "designation";
    private static final String KEY_ACTIONBY_MEMBERLIST_EMAIL = "email";
    private static final String KEY_ACTIONBY_MEMBERLIST_EMP_AGE = "emp_age";
    private static final String KEY_ACTIONBY_MEMBERLIST_KEY = "key";
    private static final String KEY_ACTIONBY_MEMBERLIST_MOBILE_NO = "mobile_no";
    /**
     * This has the same value as KEY_ACTIONBY_MODULE_NAME, and the next constant matches
     * KEY_ACTIONBY_PROJECT_ID. Each pair names a single column.
     */
    private static final String KEY_ACTIONBY_MEMBERLIST_MODULE_NAME = "module_name";
    private static final String KEY_ACTIONBY_MEMBERLIST_PROJECT_ID = "projectId";
    private static final String KEY_ACTIONBY_MEMBERLIST_PROJECT_NAME = "project_name";
    private static final String KEY_ACTIONBY_MEMBERLIST_SEQUANCEID = "sequance_ID";

    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_Age = "Age";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_Cadre = "Cadre";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_Category = "Category";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_Department = "Department";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_DepartmentId = "DepartmentId";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_Designation = "Designation";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_Email = "Email";
    /**
     * This is the same "key" as KEY_ACTIONBY_MEMBERLIST_KEY. SQLite also treats KEY_BIRTHDAY_KEY's
     * "Key" as the same name, just as it treats this group's "Value" and KEY_BIRTHDAY_VALUE as one
     * name.
     */
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_KEY = "key";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_MobileNo = "MobileNo";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_Name = "Name";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_ProjectName = "ProjectName";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_SortOrderByFirstName = "SortOrderByFirstName";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_SortSequence = "SortSequence";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_Status = "Status";
    private static final String KEY_ACTIONBY_ADMIN_MEMBERLIST_Value = "Value";

    private static final String KEY_CHECKLIST_ANNEXURE_NUMBER = "KEY_CHECKLIST_ANNEXURE_NUMBER";

    /**
     * "checklist_ID" differs from KEY_CHECKLIST_ID's "Checklist_ID" only in case. SQLite column
     * names are case-insensitive, so the two cannot both be columns of one table.
     */
    private static final String KEY_ADDITIONAL_CHECKLIST_ID = "checklist_ID";
    private static final String KEY_ADDITIONAL_CHECKLIST_DETAILS = "checklist_details";
    private static final String KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_DEFINITION = "KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_DEFINITION";
    private static final String KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_STATUS = "KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_STATUS";
    /**
     * These hold the same strings as the two constants above, so both pairs name the same two
     * columns. Keep all four equal to the column names written in
     * CREATE_WORKPERMIT_DEFINITION_TABLE.
     */
    private static final String KEY_ADDITIONAL_WORKPERMIT_DEFINITION = "KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_DEFINITION";
    private static final String KEY_ADDITIONAL_WORKPERMIT_STATUS = "KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_STATUS";

    /**
     * IF NOT EXISTS makes this a no-op when the table is already there, so an existing install
     * keeps its old columns. Adding or renaming a column here only reaches devices that create the
     * table fresh, unless an upgrade step alters or drops the table. The same holds for every
     * CREATE statement in this class.
     */
    private static final String CREATE_WORKPERMIT_DEFINITION_TABLE =
            "CREATE TABLE IF NOT EXISTS TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION(KEY_DEFINITION_TEMPLATE_ID TEXT, KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_DEFINITION TEXT, KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_STATUS TEXT)";

    private static final String KEY_BEST_PRACTICE_LEVEL_ID = "best_practice_level_ID";
    private static final String KEY_BEST_PRACTICE_LEVEL_NAME = "best_practice_level_name";
    private static final String KEY_BEST_PRACTICE_STATUS_ID = "best_practice_status_ID";
    private static final String KEY_BEST_PRACTICE_STATUS_NAME = "best_practice_status_name";
    private static final String KEY_AUTO_GENRATED = "KEY_AUTO_GENRATED";
    private static final String KEY_CHECKLIST_FREQUENCY = "KEY_CHECKLIST_FREQUENCY";

    /**
     * This is the only public constant, so it is visible to other classes, and renaming it affects
     * code outside this class.
     */
    public static final String KEY_ALL_TEMPLATE_STATUS = "KEY_ALL_TEMPLATE_STATUS";
    private static final String KEY_ALL_TEMPLATE_ID = "KEY_ALL_TEMPLATE_ID";
    private static final String KEY_ALL_TEMPLATE_NAME = "KEY_ALL_TEMPLATE_NAME";
    private static final String KEY_ALL_TEMPLATE_FILTER_ID = "KEY_ALL_TEMPLATE_FILTER_ID";
    private static final String KEY_ALL_TEMPLATE_FILTER_MODULE_NAME = "KEY_ALL_TEMPLATE_FILTER_MODULE_NAME";
    private static final String KEY_ALL_TEMPLATE_FREQUENCY_NAME = "KEY_ALL_TEMPLATE_FREQUENCY_NAME";
    private static final String KEY_CHECKLIST_FREQUENCY_NAME = "checklist_Frequency_Name";
    private static final String KEY_CHECKLIST_FILTER_MODULE_NAME = "checklist_module_name";
    private static final String KEY_CHECKLIST_FILTER_TYPE_ID = "checklist_type_id";
    private static final String KEY_CHECKLIST_LOCATION = "KEY_CHECKLIST_LOCATION";

    private static final String KEY_CHECKLIST_ANSWER = "KEY_CHECKLIST_ANSWER";
    private static final String KEY_CHECKLIST_CAPTURE_DATE = "KEY_CHECKLIST_CAPTURE_DATE";
    private static final String KEY_CHECKLIST_COLUMN_NAME = " KEY_CHECKLIST_COLUMN_NAME";
    private static final String KEY_CHECKLIST_FINAL_REMARKS = "KEY_CHECKLIST_FINAL_REMARKS";
    private static final String KEY_CHECKLIST_FUNCTION = "KEY_CHECKLIST_FUNCTION";
    private static final String KEY_CHECKLIST_FUNCTION_ID = "KEY_CHECKLIST_FUNCTION_ID";
    private static final String KEY_CHECKLIST_LEVEL = "KEY_CHECKLIST_LEVEL";
    private static final String KEY_CHECKLIST_LEVEL_ID = "KEY_CHECKLIST_LEVEL_ID";

    private static final String KEY_CEHCKLIST_CATEGORY_ID = "KEY_CEHCKLIST_CATEGORY_ID";
    private static final String KEY_CEHCKLIST_FILTER_ID = "KEY_CEHCKLIST_FILTER_ID";
    private static final String KEY_CEHCKLIST_SORT_SEQUENCE = "KEY_CEHCKLIST_SORT_SEQUENCE";
    private static final String KEY_CEHCKLIST_VALUE = "KEY_CEHCKLIST_VALUE";
    private static final String KEY_CEHCKLIST_VALUE_CONSTANT = "KEY_CEHCKLIST_VALUE_CONSTANT";

    private static final String KEY_ANNEXURE_NUMBER = "KEY_ANNEXURE_NUMBER";
    private static final String KEY_ATTACHMENT_DESCRIPTION = "attachment_description";
    private static final String KEY_ATTACHMENT_FILE_NAME = "attachmentFileName";
    private static final String KEY_ATTACHMENT_FILE_PATH = "attachmentFilePath";
    private static final String KEY_ATTACHMENT_PATH = "attachment_path";
    private static final String KEY_BIRTHDAY_KEY = "Key";
    private static final String KEY_BIRTHDAY_VALUE = "Value";

    private static final String CREATE_TEMPLATE_CATEGORY_TABLE =
            "CREATE TABLE IF NOT EXISTS TemplateCategory(KEY_TEMPLATE_CATEGORY_KEY TEXT, " +
                    "KEY_TEMPLATE_CATEGORY_VALUE TEXT, " +
                    "KEY_TEMPLATE_CATEGORY_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_CATEGORY_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_CATEGORY_VALUE_CONSTANT TEXT)";

    /**
     * PriorityList and the tables declared after it, down to MeetingSubType, share one five-column
     * layout whose first column is named KEY. A column change made to one of them does not reach
     * the others.
     */
    private static final String CREATE_TEMPLATE_PRIORITY_TABLE =
            "CREATE TABLE IF NOT EXISTS PriorityList(KEY TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE TEXT, " +
                    "KEY_TEMPLATE_STATUS_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";
    private static final String CREATE_TEMPLATE_POINTSTATUS_TABLE =
            "CREATE TABLE IF NOT EXISTS PointStatusList(KEY TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE TEXT, " +
                    "KEY_TEMPLATE_STATUS_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

    private static final String CREATE_TEMPLATE_MEETINGSTATUS_TABLE =
            "CREATE TABLE IF NOT EXISTS addMeetingStatus(KEY TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE TEXT, " +
                    "KEY_TEMPLATE_STATUS_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";
    private static final String CREATE_TEMPLATE_MEETINGROLES_TABLE =
            "CREATE TABLE IF NOT EXISTS MeetingRoles(KEY TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE TEXT, " +
                    "KEY_TEMPLATE_STATUS_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";
    private static final String CREATE_TEMPLATE_MEETINGTYPE_TABLE =
            "CREATE TABLE IF NOT EXISTS MeetingType(KEY TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE TEXT, " +
                    "KEY_TEMPLATE_STATUS_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";
    private static final String CREATE_TEMPLATE_MEETINGCATEGORY_TABLE =
            "CREATE TABLE IF NOT EXISTS MeetingCategory(KEY TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE TEXT, " +
                    "KEY_TEMPLATE_STATUS_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";
    private static final String CREATE_TEMPLATE_USERGROUP_TABLE =
            "CREATE TABLE IF NOT EXISTS UserGroups(KEY TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE TEXT, " +
                    "KEY_TEMPLATE_STATUS_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

    private static final String CREATE_TEMPLATE_MEETINGINSPECTIONOBSERVATION_TABLE =
            "CREATE TABLE IF NOT EXISTS MeetingTypeInspectionObservationType(KEY TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE TEXT, " +
                    "KEY_TEMPLATE_STATUS_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";
    private static final String CREATE_TEMPLATE_MEETINGSUBTYPE_TABLE =
            "CREATE TABLE IF NOT EXISTS MeetingSubType(KEY TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE TEXT, " +
                    "KEY_TEMPLATE_STATUS_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

    /**
     * CHKWPFunction uses the same column names as TemplateSubmissionStatus below, so the two
     * tables have identical layouts.
     */
    private static final String CREATE_TEMPLATE_CHKUP_FUNCTION_TABLE =
            "CREATE TABLE IF NOT EXISTS CHKWPFunction(KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_KEY TEXT, " +
                    "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE TEXT, " +
                    "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE_CONSTANT TEXT)";
    private static final String CREATE_TEMPLATE_SUBMISSION_STATUS_TYPE_TABLE =
            "CREATE TABLE IF NOT EXISTS TemplateSubmissionStatus(KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_KEY TEXT, " +
                    "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE TEXT, " +
                    "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE_CONSTANT TEXT)";

    private static final String CREATE_TEMPLATE_TYPE_TABLE =
            "CREATE TABLE IF NOT EXISTS TemplateType(KEY_TEMPLATE_TYPE_KEY TEXT, " +
                    "KEY_TEMPLATE_TYPE_VALUE TEXT, " +
                    "KEY_TEMPLATE_TYPE_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_TYPE_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_TYPE_VALUE_CONSTANT TEXT)";

    /**
     * Every column in these tables is TEXT, and none has a key or UNIQUE constraint. Inserting the
     * same row twice therefore keeps both copies. SORT_SEQUENCE values also compare as strings, so
     * "10" sorts before "9" unless ordered by CAST(... AS INTEGER).
     */
    private static final String CREATE_TEMPLATE_STATUS_TABLE =
            "CREATE TABLE IF NOT EXISTS TemplateStatus(KEY_TEMPLATE_STATUS_KEY TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE TEXT, " +
                    "KEY_TEMPLATE_STATUS_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

    /**
     * The ISFORALL flags are TEXT like the other columns, so they hold whatever string is written;
     * the schema applies no boolean check.
     */
    private static final String CREATE_TEMPLATE_NAME_TABLE =
            "CREATE TABLE IF NOT EXISTS TemplateName(KEY_TEMPLATE_NAME_KEY TEXT, " +
                    "KEY_TEMPLATE_NAME_VALUE TEXT, " +
                    "KEY_TEMPLATE_NAME_FILTER_ID TEXT, " +
                    "KEY_TEMPLATE_NAME_SORT_SEQUENCE TEXT, " +
                    "KEY_TEMPLATE_NAME_CATEGORY_ID TEXT," +
                    "KEY_TEMPLATE_NAME_FUNCTION_ID TEXT," +
                    "KEY_TEMPLATE_NAME_LEVEL_ID TEXT," +
                    "KEY_TEMPLATE_NAME_VERTICAL_ID TEXT," +
                    "KEY_TEMPLATE_NAME_REGION_ID TEXT," +
                    "KEY_TEMPLATE_NAME_PROJECT_ID TEXT," +
                    "KEY_TEMPLATE_NAME_ISFORALLVERTICAL TEXT," +
                    "KEY_TEMPLATE_NAME_ISFORALLREGION TEXT," +
                    "KEY_TEMPLATE_NAME_ISFORALLPROJECT TEXT)";
    /**
     * The KEY_ANNEXURE_NUMBER column here is the same string as the KEY_ANNEXURE_NUMBER constant.
     * KEY_CHECKLIST_ANNEXURE_NUMBER is a different name.
     */
    private static final String CREATE_TEMPLATE_DETAILS_TABLE =
            "CREATE TABLE IF NOT EXISTS TemplateDetails(" +
                    "KEY_TEMPLATE_ID TEXT, " +
                    "KEY_SUB_TYPE TEXT, " +
                    "KEY_FREQUENCY TEXT, " +
                    "KEY_PROCESS_NUMBER TEXT, " +
                    "KEY_ANNEXURE_NUMBER TEXT, " +
                    "KEY_WEIGHTAGE TEXT)";
    private static final String CREATE_dropdownMappingDtos_TABLE =
            "CREATE TABLE IF NOT EXISTS dropdownMappingDtos(" +
                    "dropdownMappingDtos_KEY TEXT, " +
                    "dropdownMappingDtos_Value TEXT, " +
                    "dropdownMappingDtos_FilterId TEXT, " +
                    "dropdownMappingDtos_ParentPickListItemMappingId TEXT)";
    private static final String CREATE_pickListMappingDTOs_TABLE =
            "CREATE TABLE IF NOT EXISTS pickListMappingDTOs(" +
                    "PickListItemMappingId TEXT, " +
                    "PickListItemParentId TEXT, " +
                    "PickListItemChildId TEXT)";

    private static final String CREATE_USER_GRUOP_TABLE = "CREATE TABLE IF NOT EXISTS User_Group(Id TEXT,name TEXT,fiter_Id TEXT,con_name TEXT)";
    private static final String CREATE_VENDOR_TABLE = "CREATE TABLE IF NOT EXISTS Vendor(vendor_ID TEXT, vendor_name TEXT)";
    private static final String CREATE_VERTICALS_TABLE = "CREATE TABLE IF NOT EXISTS Verticals(verticalID TEXT, vertical_name TEXT)";
    /**
     * This table and the next one both store verticals by assignment under different table and
     * column names. A row written to one does not appear in the other.
     */
    private static final String CREATE_VERTICALS_TABLE_BASEDONASSIGMNET = "CREATE TABLE IF NOT EXISTS VerticalBasedOnAssignment(verticalID TEXT, vertical_name TEXT)";
    private static final String CREATE_VERTICALS_TABLE_BASED_ON_ASSIGNMENT = "CREATE TABLE IF NOT EXISTS TABLE_VERTICALS_BASED_ON_ASSIGNMENT(KEY_VERTICALS TEXT, KEY_VERTICALS_VALUE TEXT)";
    /**
     * This is the only table with a generated key. AUTOINCREMENT keeps ids rising even after rows
     * are deleted, so the id of a removed row is never handed out again.
     */
    private static final String CREATE_WITNESS_DETAILS_TABLE = "CREATE TABLE IF NOT EXISTS AddWitnessDetails(column_name INTEGER PRIMARY KEY AUTOINCREMENT,witness_spectator_id TEXT,witness_name_id TEXT,witness_type TEXT,witness_name TEXT,witness_address TEXT,witness_phone_number TEXT,witness_employer TEXT,witness_occupation TEXT,IsNew TEXT)";
    private static final String CREATE_WORKPERMIT_STATUS_TABLE = "CREATE TABLE IF NOT EXISTS WorkPermitStatus(work_permit_status_id TEXT, work_permit_status_name TEXT)";
    private static final String CREATE_WORK_PERMIT_REF_NO_TABLE = "CREATE TABLE IF NOT EXISTS AdditionalInfoRefNoList(work_permit_refno_key TEXT, work_permit_refno_value TEXT)";
    private static final String CREATE_WORK_PERMIT_TABLE = "CREATE TABLE IF NOT EXISTS WorkPermitTypes(work_permit_ID TEXT, work_permit_name TEXT)";
    private static final String CREATE_WORK_PERMIT_TYPE_DETAILS_TABLE = "CREATE TABLE IF NOT EXISTS WorkPermitTypesDetails(work_permit_type_ID TEXT, work_permit_project_ID TEXT, work_permit_type_details TEXT)";
    private static final String CREATE_projectDetail_TABLE = "CREATE TABLE IF NOT EXISTS project_for_inspection(project_key TEXT, project_value TEXT, project_filterID TEXT, project_ValueConstant TEXT)";
    private static final String CREATE_regionDetail_TABLE = "CREATE TABLE IF NOT EXISTS region_for_inspection(region_key TEXT, region_value TEXT, region_filterID TEXT, region_ValueConstant TEXT)";
    private static final String CRETE_TABLE_Action_Priority = "CREATE TABLE IF NOT EXISTS action_issue_priority(key TEXT,value TEXT,val_con TEXT,afid TEXT)";
    private static final String CRETE_TABLE_Action_Status = "CREATE TABLE IF NOT EXISTS issue_status_tb(key TEXT,value TEXT,filterId TEXT,valueconstant TEXT)";

}
