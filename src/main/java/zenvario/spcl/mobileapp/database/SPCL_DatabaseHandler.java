package zenvario.spcl.mobileapp.database;
import android.database.sqlite.SQLiteOpenHelper;

/*
 * SQLite helper holding the SQL statements that create the application's tables.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {

    // table Templates
    public static final String CREATE_ALL_TEMPLATE_TABLE = "CREATE TABLE IF NOT EXISTS TABLE_ALL_TEMPLATES("
            + "KEY_ALL_TEMPLATE_ID TEXT, "
            + "KEY_ALL_TEMPLATE_STATUS TEXT, "
            + "KEY_ALL_TEMPLATE_NAME TEXT, "
            + "KEY_ALL_TEMPLATE_FREQUENCY_NAME TEXT, "
            + "KEY_ALL_TEMPLATE_FILTER_ID TEXT, "
            + "KEY_ALL_TEMPLATE_FILTER_MODULE_NAME TEXT, "
            + "KEY_TEMPLATE_CATEGORY_ID TEXT)";
    // Create table SQL query

    // Action by member list (admin)
    private static final String CREATE_ACTIONBY_ADMIN_MEMBERLIST_TABLE = "CREATE TABLE IF NOT EXISTS ActionByMemberList(DepartmentId TEXT, Designation TEXT, Cadre TEXT, Age TEXT, ProjectName TEXT, Department TEXT, Email TEXT, MobileNo TEXT, Status TEXT, SortSequence TEXT, SortOrderByFirstName TEXT)";
    // Create table SQL query

    private static final String CREATE_ACTIONBY_TABLE = "CREATE TABLE IF NOT EXISTS ActionBy(actionBy_ID TEXT, actionBy_name TEXT, module_name TEXT)";
    // Create table SQL query

    private static final String CREATE_ACTIONBY_MEMBERLIST_TABLE = "CREATE TABLE IF NOT EXISTS ActionByMemberList(actionBy_member_ID TEXT, actionBy_member_name TEXT, module_name TEXT, cadre TEXT, emp_age TEXT, designation TEXT, mobile_no TEXT, email TEXT, key TEXT, project_name TEXT, dept_id TEXT, category TEXT, projectId TEXT, sequance_ID TEXT, department TEXT, status TEXT)";
    // Create table SQL query

    // Offline requests table
    private static final String CREATE_OFFLINE_TABLE = "CREATE TABLE IF NOT EXISTS offline(primaryID INTEGER PRIMARY KEY, json_request TEXT, trsactionID TEXT, observationID TEXT, guid TEXT, attachment_description TEXT, attachment_path TEXT, url TEXT, request_type TEXT, mapping_id TEXT, observation_id TEXT)";

    // Files Offline table
    private static final String CREATE_OFFLINE_FILES_TABLE = "CREATE TABLE IF NOT EXISTS files_offline(files_primaryID INTEGER PRIMARY KEY, files_json_request TEXT, files_guid TEXT, files_file_type TEXT, observations_guid TEXT, module_id TEXT, module_name TEXT, module_status TEXT)";

    /**
     * Every statement here uses CREATE TABLE IF NOT EXISTS, so running it again on an existing
     * database is a no-op rather than an error. For the same reason, adding a column to one of
     * these strings never changes a table that already exists on a device; only a new install gets
     * the new column.
     */
    private static final String CREATE_CHECKLIST_TABLE = "CREATE TABLE IF NOT EXISTS Checklist(Checklist_ID TEXT, Checklist_Name TEXT, checklist_Frequency_Name TEXT, Status TEXT, checklist_type_id TEXT, checklist_module_name TEXT)";
    // Create table SQL query

    // Additional tab of a checklist
    private static final String CREATE_CHECKLIST_ADDITIONAL_TABLE = "CREATE TABLE IF NOT EXISTS AdditionalTab(checklist_ID TEXT, checklist_details TEXT, Status TEXT)";

    /**
     * AttachmentDetails stores the file path as text only, and nothing ties the row to the file on
     * disk. There is no key, so duplicate attachment IDs are kept.
     */
    private static final String CREATE_ATTACHMENT_TABLE = "CREATE TABLE IF NOT EXISTS AttachmentDetails(attachmentId TEXT,attachmentdescription TEXT,attachmentFileName TEXT,attachmentFilePath TEXT)";
    // Create table SQL query

    private static final String CREATE_CHECKLIST_TYPE_TABLE = "CREATE TABLE IF NOT EXISTS ChecklistType(module_name TEXT, checklist_Type_ID TEXT, checklist_Type_Name TEXT)";
    // Create table SQL query

    private static final String CREATE_DETAILED_INVESTIGATION_TABLE = "CREATE TABLE IF NOT EXISTS DetailedInvestigation(DetailedInvestigationKey TEXT,DetailedInvestigation_value TEXT,DetailedInvestigation_id TEXT,DetailedInvestigation_sequence TEXT,DetailedInvestigation_constant TEXT)";
    // Create table SQL query

    // Functions Based on Assignments
    private static final String CREATE_FUNCTIONS_TABLE_BASED_ON_ASSIGNMENT = "CREATE TABLE IF NOT EXISTS TABLE_FUNCTIONS_BASED_ON_ASSIGNMENT(KEY_FUNCTIONS TEXT, KEY_FUNCTIONS_VALUE TEXT)";
    // Create table SQL query

    // Levels Based on assignments
    private static final String CREATE_LEVELS_TABLE_BASED_ON_ASSIGNMENT = "CREATE TABLE IF NOT EXISTS TABLE_LEVELS_BASED_ON_ASSIGNMENT(KEY_LEVELS TEXT, KEY_LEVELS_VALUE TEXT)";
    // Create table SQL query


    private static final String CREATE_FUNCTIONS_TABLE = "CREATE TABLE IF NOT EXISTS Functions(functionID TEXT, function_name TEXT)";
    // Create table SQL query

    private static final String CREATE_INSPECTION_TYPE_TABLE = "CREATE TABLE IF NOT EXISTS InspectionsType(inspection_ID TEXT, inspection_name TEXT, inspection_frequency TEXT, department TEXT, inspection_by TEXT)";
    // Create table SQL query
    private static final String CREATE_LEVELS_TABLE = "CREATE TABLE IF NOT EXISTS Levels(levelID TEXT, level_name TEXT)";
    /**
     * Locations carries projectID, so locations can be narrowed to one project. The chain is
     * Regions (verticalID), then Projects (regionID), then Locations (projectID). All these IDs
     * are TEXT, so a lookup is a string comparison, and "7" does not match "07".
     */
    private static final String CREATE_LOCATIONS_TABLE = "CREATE TABLE IF NOT EXISTS Locations(locationID TEXT, location_name TEXT, projectID TEXT)";


    //-------------create table for observations-----------------//
    private static final String CREATE_LIKELIHOOD_TABLE = "CREATE TABLE IF NOT EXISTS Likelihood(likelihood_ID TEXT, likelihood_name TEXT)";
    /**
     * This is a plain ID and name lookup with no key, like Likelihood above. Duplicate rows stay
     * unless the table is cleared before reloading.
     */
    private static final String CREATE_MATERIAL_TABLE = "CREATE TABLE IF NOT EXISTS Material(material_ID TEXT, material_name TEXT)";
    /**
     * module_name is part of each row, so the same observationTypeID can appear once per module.
     * Reading a single type therefore needs both the ID and the module name.
     */
    private static final String CREATE_OBSERVATION_TYPES_TABLE = "CREATE TABLE IF NOT EXISTS ObservationTypes(module_name TEXT, observationTypeID TEXT, observationType_name TEXT, observation_DPName TEXT)";
    /**
     * This is a plain ID and name lookup of observation statuses, with no key or unique
     * constraint.
     */
    private static final String CREATE_OBSERVATION_STATUS_TABLE = "CREATE TABLE IF NOT EXISTS ObservationStatusModel(observation_status_ID TEXT, observation_status_name TEXT)";
    /**
     * Regions is the top of the region, project and location chain. Each region row holds the
     * verticalID it belongs to.
     */
    private static final String CREATE_REGIONS_TABLE = "CREATE TABLE IF NOT EXISTS Regions(regionID TEXT, region_name TEXT,verticalID TEXT)";
    /**
     * Project managers are stored per project and department. The same manager ID can repeat
     * across projects.
     */
    private static final String CREATE_SWN_PROJECT_MANAGER_TABLE = "CREATE TABLE IF NOT EXISTS SWNProjectManager(SWNProjectManager_ID TEXT, sWNProjectManager_project_ID TEXT, sWNProjectManager_name TEXT, department TEXT)";
    /**
     * Engineering supervisors use the same per-project and per-department layout as
     * SWNProjectManager.
     */
    private static final String CREATE_SWN_ENGG_SUPERVISOR_TABLE = "CREATE TABLE IF NOT EXISTS SWNEnggSupervisor(sWNEnggSupervisor_ID TEXT, sWNEnggSupervisor_project_ID TEXT, sWNEnggSupervisor_name TEXT, department TEXT)";
    /**
     * Each project row holds the regionID it belongs to, which links Regions to Locations.
     */
    private static final String CREATE_PROJECTS_TABLE = "CREATE TABLE IF NOT EXISTS Projects(projectID TEXT, project_name TEXT, regionID TEXT)";
    /**
     * This is a plain ID and name lookup with no key. Department IDs are TEXT, so matching them is
     * a string comparison.
     */
    private static final String CREATE_DEPARTMENT_TABLE = "CREATE TABLE IF NOT EXISTS Department(department_ID TEXT, department_name TEXT)";
    /**
     * This is a plain ID and name lookup with no key. Cadre IDs are TEXT, so matching them is a
     * string comparison.
     */
    private static final String CREATE_CADRE_TABLE = "CREATE TABLE IF NOT EXISTS Cadre(cadre_ID TEXT, cadre_name TEXT)";
    private static final String CREATE_HST_TYPE_TABLE = "CREATE TABLE IF NOT EXISTS HandSkillTrainingType(cadre_ID TEXT, cadre_name TEXT)";
    /**
     * There is no key or unique constraint here, so inserting the same attendee twice keeps both
     * rows. The user id and the employee id are stored as separate columns.
     */
    private static final String CREATE_HST_ATTENDEE_TABLE = "CREATE TABLE IF NOT EXISTS HST_ATTENDEE(attendee_user_id TEXT, attendee_employee_id TEXT, attendee_name TEXT, attendee_designation TEXT, attendee_cadre TEXT, attendee_project_id TEXT, attendee_project_name TEXT, attendee_departmentName TEXT, attendee_email TEXT, attendee_mobile_number TEXT, attendee_remark TEXT)";
    /**
     * Corrective actions carry a department and a filter id, so the list can be narrowed on
     * either.
     */
    private static final String CREATE_CORRECTIVE_ACTION_TABLE = "CREATE TABLE IF NOT EXISTS CorrectiveActions(corrective_action_ID TEXT, corrective_action_name TEXT, corrective_action_department TEXT, corrective_action_filter_id TEXT)";
    /**
     * Root causes carry a department and a filter id, matching the layout of CorrectiveActions.
     */
    private static final String CREATE_ROOT_CAUSE_TABLE = "CREATE TABLE IF NOT EXISTS RootCause(root_cause_ID TEXT, root_cause_name TEXT, root_cause_department TEXT, root_cause_FilterId TEXT)";
    /**
     * HSE defects have only an ID and a name, with no filter id, unlike QualityObservationDefects
     * below.
     */
    private static final String CREATE_HSE_OBSERVATIONDEFECTS_TABLE = "CREATE TABLE IF NOT EXISTS HSEObservationDefects(HSEObservationDefects_ID TEXT, HSEObservationDefects_name TEXT)";
    /**
     * Quality defects carry a filter id that HSE defects lack.
     */
    private static final String CREATE_QUALITY_OBSERVATIONDEFECTS_TABLE = "CREATE TABLE IF NOT EXISTS QualityObservationDefects(QualityObservationDefects_ID TEXT, QualityObservationDefects_name TEXT, QualityObservationDefects_FilterId TEXT)";
    //-------------create table for observations-----------------//

    // Best practice tables
    private static final String CREATE_BEST_PRACTICE_LEVEL_TABLE = "CREATE TABLE IF NOT EXISTS BestPracticeLevel(best_practice_level_ID TEXT, best_practice_level_name TEXT)";
    /**
     * Best practice statuses are a plain ID and name lookup, with the same shape as
     * BestPracticeLevel.
     */
    private static final String CREATE_BEST_PRACTICE_STATUS_TABLE = "CREATE TABLE IF NOT EXISTS BestPracticeStatus(best_practice_status_ID TEXT, best_practice_status_name TEXT)";

    //-------------create table for incidents-----------------//
    private static final String CREATE_INCIDENT_REPORTING_TABLE = "CREATE TABLE IF NOT EXISTS Incident_Reporting(Function TEXT, Type TEXT, Level TEXT, Region TEXT, Project TEXT, Location TEXT, Location_Details TEXT, Report_Date TEXT, Incident_Date_And_Time TEXT, Incident_Details TEXT, Employee_Of TEXT, Contractor TEXT, Contractor_Code TEXT, Name_Of_Injured TEXT, Department TEXT, Age TEXT, Cader TEXT, Injured_Person_Is_Fit TEXT, Is_Person_Hospitalized TEXT, Present_Address TEXT, Phone TEXT, Nature_Of_Business TEXT, Attachment_Description TEXT, Uploaded_Images_Count TEXT, Uploaded_Files_Count TEXT, Report_Of TEXT, Cause_Of_Incident TEXT, Root_Cause TEXT, Corrective_Action TEXT, Incident_Cause TEXT, Status_After_First_Aid TEXT, Injured_Person TEXT, Detailed_Investigation TEXT, Type_Selected TEXT, Type_Selected_Other TEXT, HSE_Officer TEXT )";

    /**
     * IncidentCause, DangarousOccurance and OccupationalDiseases share one five-column shape: key,
     * value, filter id, sort sequence and value constant. The sort sequence is TEXT, so a plain
     * ORDER BY compares strings, and "10" sorts before "9" unless the column is cast to a number.
     */
    private static final String CREATE_INCIDENT_CAUSE_TABLE = "CREATE TABLE IF NOT EXISTS IncidentCause(IncidentCauseKey TEXT,IncidentCause_value TEXT,IncidentCause_filter_id TEXT,IncidentCause_sort_sequence TEXT,IncidentCause_value_constant TEXT)";

    /**
     * This table has the same layout as IncidentCause, with its own column prefix. Its sort
     * sequence is TEXT too, so it orders as a string unless cast.
     */
    private static final String CREATE_DANGEROUS_OCCURRENCE_TABLE = "CREATE TABLE IF NOT EXISTS DangarousOccurance(dangarousOccuranceKey TEXT,dangarousOccurance_value TEXT,dangarousOccurance_filter_id TEXT,dangarousOccurance_sort_sequence TEXT,dangarousOccurance_value_constant TEXT)";

    /**
     * This table has the same layout as IncidentCause, with its own column prefix. Its sort
     * sequence is TEXT too, so it orders as a string unless cast.
     */
    private static final String CREATE_OCCUPATIONAL_DESEASES_TABLE = "CREATE TABLE IF NOT EXISTS OccupationalDiseases(occupationalDiseasesKey TEXT,occupationalDiseases_value TEXT,occupationalDiseases_filter_id TEXT,occupationalDiseases_sort_sequence TEXT,occupationalDiseases_value_constant TEXT)";

    /**
     * This is a separate table from TABLE_LEVELS_BASED_ON_ASSIGNMENT above. It uses the levelID
     * and level_name columns of Levels, not the KEY_LEVELS pair.
     */
    private static final String CREATE_TABLE_LEVELSBASEEDONASSIGNMENT = "CREATE TABLE IF NOT EXISTS LevelBasedOnAssignment(levelID TEXT, level_name TEXT)";

    /**
     * SQLite has no boolean column type, so the selection state of a department is held as an
     * INTEGER here. All the other columns in this file are TEXT.
     */
    private static final String CREATE_DEPARTMENT_COMMON_SEARCH_USERASSIGNMENTBASE = "CREATE TABLE IF NOT EXISTS Department_COMMON_SEARCH_UserAssignmentBase (department_ID TEXT, department_name TEXT, is_Department_Selected INTEGER)";

    /**
     * Sublocations carry a filter id, so each row can be matched to the value it is filtered by.
     */
    private static final String CREATE_SUBLOCATION_TABLE_BASED_ON_ASSIGNMENT = "CREATE TABLE IF NOT EXISTS TABLE_SUBLOCATION_BASED_ON_ASSIGNMENT(KEY_SUBLOCATION TEXT, KEY_SUBLOCATION_VALUE TEXT, KEY_SUBLOCATION_FILTER_ID TEXT)";
    // Create table SQL query

    private static final String CREATE_NPRIORITY_TABLE_BASED_ON_ASSIGNMENT = "CREATE TABLE IF NOT EXISTS TABLE_NPRIORITY_BASED_ON_ASSIGNMENT(KEY_NPRIORITY TEXT, KEY_NPRIORITY_VALUE TEXT, KEY_NPRIORITY_VALUE_CONSTANT TEXT, KEY_NPRIORITY_FILTER_ID TEXT)";
    // Create table SQL query


    private static final String CREATE_IMPACT_TABLE = "CREATE TABLE IF NOT EXISTS Impact(impact_ID TEXT, impact_name TEXT)";
    // Create table SQL query


    private static final String CREATE_INCIDENT_EMPLOYEE_TABLE = "CREATE TABLE IF NOT EXISTS IncidentEmployee(employee_id TEXT, employee_name TEXT, employee_cadre TEXT, employee_age TEXT, employee_departmentID TEXT, employee_departmentName TEXT)";
    // Create table SQL query

    private static final String CREATE_INCIDENT_CONTRACTOR_TABLE = "CREATE TABLE IF NOT EXISTS IncidentContractorList(incidentContractorID TEXT, incident_contractor_name TEXT, incident_contractor_sap_code TEXT,Status TEXT)";
    // Create table SQL query

    private static final String CREATE_NATURE_OF_BUSINESS_TABLE = "CREATE TABLE IF NOT EXISTS IncidentNatureOfBusiness(natureOfBusinessID TEXT, nature_of_business_name TEXT)";
    // Create table SQL query

    private static final String CREATE_STATUS_AFTER_FIRST_AID_TABLE = "CREATE TABLE IF NOT EXISTS IncidentStatusAfterFirstAid(statusAfterFirstAidID TEXT, status_after_first_aid_name TEXT)";
    // Create table SQL query

    private static final String CREATE_INCIDENT_TYPE_TABLE = "CREATE TABLE IF NOT EXISTS IncidentType(incident_type_ID TEXT, incident_type_name TEXT)";
    // Create table SQL query

    private static final String CREATE_INJURY_CAUSE_TABLE = "CREATE TABLE IF NOT EXISTS InjuryCause(injury_cause_ID TEXT, injury_cause_name TEXT)";
    // Create table SQL query

    private static final String CREATE_INJURED_PERSON_STATUS_TABLE = "CREATE TABLE IF NOT EXISTS IncidentInjuredPersonStatus(injuredPersonStatusID TEXT, injured_person_status_name TEXT)";
    // Create table SQL query

    private static final String CREATE_CONSTRUCTION_ACTIVITY_TABLE = "CREATE TABLE IF NOT EXISTS ConstructionActivity(construction_activity_ID TEXT, construction_activity_name TEXT)";
    // Create table SQL query

    private static final String CREATE_REPORT_OF_TABLE = "CREATE TABLE IF NOT EXISTS ReportOf(report_of_ID TEXT, report_of_name TEXT)";
    // Create table SQL query

    private static final String CREATE_CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS Category(categoryID TEXT, category_name TEXT)";
    // Create table SQL query

    /////////////////////////////////////////Birthday and Anniversary Tables/////////////////////////////////////////////////
    private static final String CREATE_BIRTHDAY_ANNI_OCC_TABLE = "CREATE TABLE IF NOT EXISTS Birthday_Anni_Occ(Key INTEGER PRIMARY KEY, Value TEXT )";
    // Create table SQL query

    ////////////////////////customer Complaints
    private static final String CREATE_CUSTOMER_COMPLAINT_TYPE_TABLE = "CREATE TABLE IF NOT EXISTS complaintType(complaintTypeId TEXT, complaintTypeName TEXT)";
    // Create table SQL query

    private static final String CREATE_CUSTOMER_COMPLAINT_STATUS_TABLE = "CREATE TABLE IF NOT EXISTS complaintStatus(complaintStatusId TEXT, complaintStatusName TEXT)";
    // Create table SQL query

    private static final String CREATE_BIRTHDAY_ANNI_EVENTS_TABLE = "CREATE TABLE IF NOT EXISTS Birthday_Anni_Events(Key INTEGER PRIMARY KEY, Value TEXT )";
    // Create table SQL query

    private static final String CREATE_DRAFT_WORKPERMIT_TABLE = "CREATE TABLE IF NOT EXISTS DraftWorkPermit(draft_workpermit_id INTEGER PRIMARY KEY, workpermit_type_id TEXT, draft_workpermit_type_name TEXT, draft_region_name TEXT, draft_project_name TEXT, draft_location_name TEXT, draft_workpermit_request TEXT, draft_workpermit_record BOOLEAN, draft_workpermit_mapping_id TEXT, draft_workpermit_issue_date TEXT)";
    // Create table SQL query

    private static final String CREATE_DRAFT_CHECKLIST_TABLE = "CREATE TABLE IF NOT EXISTS DraftChecklist(draft_checklist_id INTEGER PRIMARY KEY, checklist_id TEXT, draft_checklist_name TEXT, draft_project_name TEXT, draft_region_name TEXT, draft_location_name TEXT, draft_date TEXT, draft_checklist_request TEXT, draft_checklist_record BOOLEAN, draft_checklist_mapping_id TEXT, draft_checklist_type TEXT)";
    // Create table SQL query

    // New Checklist Tables to declare the variables helpful for storing data
    //PTW Tables and its data Is here
    private static final String CREATE_TABLE_WORK_PERMIT = "CREATE TABLE IF NOT EXISTS TABLE_NEW_CHECKLIST_WORK_PERMIT(KEY_AUTO_GENRATED INTEGER PRIMARY KEY AUTOINCREMENT,KEY_CHECKLIST_QUESTION TEXT, KEY_CHECKLIST_ANSWER TEXT, KEY_CREATED_BY TEXT,KEY_OTHERQUESTIONID TEXT,KEY_SUBMITIONID TEXT,KEY_ISACTIVE TEXT,KEY_ISEXISTING TEXT)";

    // Checklist Master Tables who returns creating table for returning values
    private static final String CREATE_TABLE_NEW_CHECKLIST_FEILDS_DATA = "CREATE TABLE IF NOT EXISTS TABLE_NEW_CHECKLIST_FEILDS_DATA(KEY_CHECKLIST_FUNCTION TEXT, KEY_CHECKLIST_FUNCTION_ID TEXT, KEY_CHECKLIST_LEVEL TEXT, KEY_CHECKLIST_LEVEL_ID TEXT, KEY_CHECKLIST_VERTICAL TEXT, KEY_CHECKLIST_VERTICAL_ID TEXT, KEY_CHECKLIST_REGION TEXT, KEY_CHECKLIST_REGION_ID TEXT, KEY_CHECKLIST_PROJECT TEXT, KEY_CHECKLIST_PROJECT_ID TEXT, KEY_CHECKLIST_LOCATION TEXT, KEY_CHECKLIST_LOCATION_ID TEXT, KEY_CHECKLIST_LOCATION_DETAILS TEXT, KEY_CHECKLIST_TYPE TEXT, KEY_NEW_CHECKLIST_NAME TEXT, KEY_CHECKLIST_SUB_TYPE TEXT, KEY_CHECKLIST_ANNEXURE_NUMBER TEXT, KEY_CHECKLIST_FREQUENCY TEXT, KEY_CHECKLIST_PROCESS_NUMBER TEXT, KEY_CHECKLIST_WEIGTAGE TEXT, KEY_CHECKLIST_CAPTURE_DATE TEXT, KEY_CHECKLIST_NUMBER TEXT, KEY_CHECKLIST_FINAL_REMARKS TEXT)";


    // Checklist Members Tables
    private static final String CREATE_TABLE_CHECKLIST_MEMBERS = "CREATE TABLE IF NOT EXISTS TABLE_NEW_CHECKLIST_MEMBERS( KEY_CHECKLIST_COLUMN_NAME INTEGER PRIMARY KEY AUTOINCREMENT,KEY_CHECKLIST_MEMBER_NAME TEXT, KEY_CHECKLIST_MEMBER_EMAIL TEXT, KEY_CHECKLIST_MEMBER_TYPE TEXT, KEY_CHECKLIST_LOCATION TEXT, KEY_CHECKLIST_MEMBER_USER_ID TEXT,KEY_CHECKLIST_MEMBER_ISACTIVE TEXT,KEY_CHECKLIST_MEMBER_SUBMISSION_MEMBER_ID TEXT,KEY_CHECKLIST_MEMBER_EXISTING TEXT)";



    //Checklist Template Names Tables
    private static final String CREATE_TABLE_TEMPLATE_CHECKLIST_NAMES = "CREATE TABLE IF NOT EXISTS TemplateChecklistNames(KEY_CHECKLIST_NAMES TEXT, KEY_CEHCKLIST_CATEGORY_ID TEXT, KEY_CEHCKLIST_FILTER_ID TEXT, KEY_CEHCKLIST_VALUE TEXT, KEY_CEHCKLIST_VALUE_CONSTANT TEXT, KEY_CEHCKLIST_SORT_SEQUENCE TEXT)";
    // Checklist Template Work Permit Name Tables
    private static final String CREATE_TABLE_TEMPLATE_WORKPERMIT_NAMES = "CREATE TABLE IF NOT EXISTS TABLE_TEMPLATE_WORKPERMIT_NAMES(KEY_WORKPERMIT_NAMES TEXT, KEY_WORKPERMIT_CATEGORY_ID TEXT, KEY_WORKPERMIT_FILTER_ID TEXT, KEY_WORKPERMIT_VALUE TEXT, KEY_WORKPERMIT_VALUE_CONSTANT TEXT, KEY_WORKPERMIT_SORT_SEQUENCE TEXT)";

    // Additional definitions of checklist and work permit templates
    private static final String CREATE_CHECKLIST_WORKPERMIT_DEFINITION_TABLE = "CREATE TABLE IF NOT EXISTS TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION(KEY_DEFINITION_TEMPLATE_ID TEXT, KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_DEFINITION TEXT, KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_STATUS TEXT)";


}
